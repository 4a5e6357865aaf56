/*
 * Shows a block of wrapped message text above an embedded TextEditor2 and places up to three child
 * elements along the bottom of the screen. The constructor sizes and positions the editor from the
 * screen size. setText then clears the editor, wraps the message, lays out the children and makes
 * this panel AssetLoader.activeMessage. Key presses, ticks and painting go to the editor first and
 * then to the superclass.
 */
package unnamed;

public final class TextPanel2 extends WidgetGroup {
	// Layout values used by this class
	private static int[] CONSTANTS;
	
	static {
		TextPanel2.initConstants();
	}
	
	public TextEditor2 settings;
	/**
	 * Stays null until setText wraps a message into it.
	 */
	private String[] lines;
	private int textSize;
	
	{
		// Runs before the constructor body, so the narrow-screen value chosen there replaces this
		// default.
		this.textSize = Tables.ids[TextPanel2.CONSTANTS[0]];
	}
	
	private static boolean isNotNull(final Object o) {
		return o != null;
	}
	
	@Override
	public final void updateChildren() {
		this.settings.tick();
		super.updateChildren();
	}
	
	private static void initConstants() {
		(CONSTANTS = new int[13])[0] = 43;
		TextPanel2.CONSTANTS[1] = 176;
		TextPanel2.CONSTANTS[2] = 18;
		TextPanel2.CONSTANTS[3] = 10;
		TextPanel2.CONSTANTS[4] = "  ".length();
		TextPanel2.CONSTANTS[5] = " ".length();
		TextPanel2.CONSTANTS[6] = 8882;
		TextPanel2.CONSTANTS[7] = 160;
		TextPanel2.CONSTANTS[8] = 26;
		TextPanel2.CONSTANTS[9] = 35;
		TextPanel2.CONSTANTS[10] = 88;
		TextPanel2.CONSTANTS[11] = 77;
		TextPanel2.CONSTANTS[12] = 69;
	}
	
	@Override
	public final void onKey(final int n) {
		this.settings.handleKey(n);
		super.onKey(n);
	}
	
	@Override
	public final void paint(final ScaledPainter scaledPainter) {
		// The width is screenWidth minus twice textSize, the same width setText wraps to, so each
		// wrapped line fits; with screenWidth 240 and textSize 10 both are 220.
		AssetLoader.screen.drawLines(scaledPainter, this.textSize, AssetLoader.screenHeight - TextPanel2.CONSTANTS[11] - Screen3.phase, AssetLoader.screenWidth - (this.textSize << TextPanel2.CONSTANTS[5]), TextPanel2.CONSTANTS[12], this.lines, null);
		this.settings.draw(scaledPainter);
		super.paint(scaledPainter);
	}
	
	private static boolean isAtMost(final int n, final int n2) {
		return n <= n2;
	}
	
	public TextPanel2() {
		if (isAtMost(AssetLoader.screenWidth, TextPanel2.CONSTANTS[1])) {
			this.textSize = Tables.ids[TextPanel2.CONSTANTS[2]];
		}
		this.settings = new TextEditor2();
		// The editor starts textSize+10 from the left, and fieldWidth subtracts that margin twice,
		// so both margins are equal; screenWidth 240 and textSize 10 give originX 20 and
		// fieldWidth 200.
		this.settings.originX = this.textSize + TextPanel2.CONSTANTS[3];
		this.settings.originY = AssetLoader.screenHeight - Screen3.maxSlots - TextPanel2.CONSTANTS[0];
		this.settings.fieldWidth = AssetLoader.screenWidth - TextPanel2.CONSTANTS[4] * (this.textSize + TextPanel2.CONSTANTS[3]);
		this.settings.boxHeight = Screen3.maxSlots + TextPanel2.CONSTANTS[4];
		// CONSTANTS[5] is 1, so this is always true.
		this.settings.changed = (TextPanel2.CONSTANTS[5] != 0);
		// The editor's cursorTimer becomes the bottom child, which setText places right of centre.
		this.bottomChild = this.settings.cursorTimer;
	}
	
	public final void setText(final String s, final UiElement topChild, final int mode) {
		try {
			// Empties the editor so no earlier input carries into the new message.
			this.settings.setText("");
			this.settings.setMode(mode);
			this.lines = Graphics2.FontMetrics.wrapLines(s, AssetLoader.screenWidth - (this.textSize << TextPanel2.CONSTANTS[5]));
			super.middleChild = new UiElement(StringConstants.encodedText238, AssetLoader.getInstance(), TextPanel2.CONSTANTS[6], null);
			this.topChild = topChild;
			// Lay the three child elements out in a row near the bottom of the screen
			if (isNotNull(super.middleChild)) {
				// Offsets from the screen centre: the middle child 160 left, the top child 35 left
				// and the bottom child 88 right, all 26 above the bottom edge.
				super.middleChild.posX = AssetLoader.screenWidth / TextPanel2.CONSTANTS[4] - TextPanel2.CONSTANTS[7];
				super.middleChild.posY = AssetLoader.screenHeight - TextPanel2.CONSTANTS[8];
			}
			if (isNotNull(this.topChild)) {
				this.topChild.posX = AssetLoader.screenWidth / TextPanel2.CONSTANTS[4] - TextPanel2.CONSTANTS[9];
				this.topChild.posY = AssetLoader.screenHeight - TextPanel2.CONSTANTS[8];
			}
			if (isNotNull(this.bottomChild)) {
				this.bottomChild.posX = AssetLoader.screenWidth / TextPanel2.CONSTANTS[4] + TextPanel2.CONSTANTS[10];
				this.bottomChild.posY = AssetLoader.screenHeight - TextPanel2.CONSTANTS[8];
			}
			// Reached only if every step above succeeded; on an exception the stack trace is
			// printed and activeMessage keeps its previous value.
			AssetLoader.activeMessage = this;
		}
		catch (Exception ex) {
			ex.printStackTrace();
			"".length();
			if (" ".length() != " ".length()) {}
		}
	}
}
