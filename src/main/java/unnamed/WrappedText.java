/*
 * Draws a framed box of wrapped text above an Entity2 and keeps it tied to that entity. create
 * wraps the string, adds the object to EffectQueue2.layerA and makes it the parent's activeText.
 * tick follows the parent and removes the object from both effect lists once the parent drops or
 * replaces it or the timer reaches zero. start splits input on newlines, and for several parts it
 * keeps the shown page in the static current, which handle advances one part at a time.
 */
package unnamed;

public final class WrappedText extends EffectQueue2 implements Handler {
	// Layout, colour and timing values used by this class
	private static int[] CONSTANTS;
	
	static {
		WrappedText.initConstants();
	}
	
	/**
	 * The page now shown of the latest multi-part message from start; handle reads it and replaces
	 * it.
	 */
	public static WrappedText current;
	public Label label;
	private Entity2 parent;
	private int timer;
	private int lineIndex;
	private int offsetY;
	private int delay;
	/**
	 * Rows from wrapping this page; lines holds every newline-separated part and is set only for
	 * multi-part messages, with lineIndex pointing into it.
	 */
	private String[] glyphs;
	private String[] lines;
	private int fontSize;
	
	{
		fontSize = Tables.ids[CONSTANTS[0]];
	}
	
	private int left;
	private int top;
	private boolean selected;
	
	{
		selected = Tables.flags[CONSTANTS[1]];
	}
	
	private static void initConstants() {
		(CONSTANTS = new int[17])[0] = 19;
		// Evaluates to 0, so it serves as the first index, the loop start and the value passed to
		// setColor.
		WrappedText.CONSTANTS[1] = (0xAB ^ 0x83) & ~(0x60 ^ 0x18);
		WrappedText.CONSTANTS[2] = " ".length();
		WrappedText.CONSTANTS[3] = 1000;
		WrappedText.CONSTANTS[4] = 8000;
		WrappedText.CONSTANTS[5] = 10;
		WrappedText.CONSTANTS[6] = 64;
		WrappedText.CONSTANTS[7] = 128;
		WrappedText.CONSTANTS[8] = 7;
		WrappedText.CONSTANTS[9] = 0xFFFFFF;
		WrappedText.CONSTANTS[10] = "  ".length();
		WrappedText.CONSTANTS[11] = 15;
		WrappedText.CONSTANTS[12] = 12;
		WrappedText.CONSTANTS[13] = 941;
		WrappedText.CONSTANTS[14] = "   ".length();
		WrappedText.CONSTANTS[15] = 17;
		WrappedText.CONSTANTS[16] = 4;
	}
	
	private static boolean isSame(final Object o, final Object o2) {
		return o == o2;
	}
	
	private static boolean isLess(final int n, final int n2) {
		return n < n2;
	}
	
	@Override
	public final void render(final Canvas canvas) {
		final int left = this.left;
		final int top = this.top;
		canvas.setColor(WrappedText.CONSTANTS[9]);
		// The box is centred on left, and its top is top - offsetY - 15 + delay - 12 per row - 10;
		// with 2 rows, top 100, offsetY 20 and delay 7 it starts at 38 and is (2+1)*12+1 = 37
		// high.
		canvas.fillGradient(left - this.fontSize / WrappedText.CONSTANTS[10] - WrappedText.CONSTANTS[2], top - this.offsetY - WrappedText.CONSTANTS[11] + this.delay - WrappedText.CONSTANTS[12] * this.glyphs.length - WrappedText.CONSTANTS[5], this.fontSize + WrappedText.CONSTANTS[10], (this.glyphs.length + WrappedText.CONSTANTS[2]) * WrappedText.CONSTANTS[12] + WrappedText.CONSTANTS[2], WrappedText.CONSTANTS[12], WrappedText.CONSTANTS[12]);
		canvas.setColor(WrappedText.CONSTANTS[1]);
		canvas.drawGradient(left - this.fontSize / WrappedText.CONSTANTS[10] - WrappedText.CONSTANTS[2], top - this.offsetY - WrappedText.CONSTANTS[11] + this.delay - WrappedText.CONSTANTS[12] * this.glyphs.length - WrappedText.CONSTANTS[5], this.fontSize + WrappedText.CONSTANTS[2], (this.glyphs.length + WrappedText.CONSTANTS[2]) * WrappedText.CONSTANTS[12], WrappedText.CONSTANTS[12], WrappedText.CONSTANTS[12]);
		Painter.drawFrame(canvas, WrappedText.CONSTANTS[13], left - WrappedText.CONSTANTS[14], top - this.offsetY - WrappedText.CONSTANTS[11] + this.delay + WrappedText.CONSTANTS[10], WrappedText.CONSTANTS[1], WrappedText.CONSTANTS[15]);
		int i = WrappedText.CONSTANTS[1];
		while (isLess(i, this.glyphs.length)) {
			// Row i is drawn 12*(length-i)+4 above top - offsetY - 15 + delay, so row 0 is the
			// highest.
			Hud.textLayer.drawText(canvas, this.glyphs[i], left, top - this.offsetY - WrappedText.CONSTANTS[11] + this.delay + i * WrappedText.CONSTANTS[12] - WrappedText.CONSTANTS[12] * this.glyphs.length - WrappedText.CONSTANTS[16], WrappedText.CONSTANTS[10]);
			++i;
			"".length();
			if (((0xB ^ 0x46 ^ (0x85 ^ 0xB6)) & (0x47 ^ 0x24 ^ (0xBB ^ 0xA6) ^ -" ".length())) != 0x0) {
				return;
			}
		}
	}
	
	private static boolean isAtLeast(final int n, final int n2) {
		return n >= n2;
	}
	
	@Override
	public final void tick() {
		if (isNotNull(this.parent)) {
			// Refreshed every tick so the box follows the parent as it moves.
			this.left = this.parent.baseX;
			this.top = this.parent.position2;
			this.offsetY = this.parent.bitMask + WrappedText.CONSTANTS[5];
		}
		// A timer created at 0 removes the object on its first tick; a negative one never counts
		// down, so only the parent checks remove it.
		if (isPositive(this.timer)) {
			this.timer -= WrappedText.CONSTANTS[2];
		}
		// delay starts at 7 and drops by 1 per tick until it reaches 1, so the drawn y values fall
		// by 6 over the first six ticks.
		if (isGreater(this.delay, WrappedText.CONSTANTS[2])) {
			this.delay -= WrappedText.CONSTANTS[2];
		}
		// Remove when the parent shows other text, has dropped this one, or the timer ran out
		if ((isNotNull(this.parent) && isNotNull(this.parent.activeText) && !isSame(this.parent.activeText, this)) || (isNotNull(this.parent) && !isNotNull(this.parent.activeText)) || isZero(this.timer)) {
			EffectQueue2.globalQueue.removeElement(this);
			"".length();
			EffectQueue2.layerA.removeElement(this);
			"".length();
		}
	}
	
	private static boolean isPositive(final int n) {
		return n > 0;
	}
	
	private static boolean isGreater(final int n, final int n2) {
		return n > n2;
	}
	
	/**
	 * s and parent must be non-null because both are dereferenced. The screen-width check comes
	 * second, so on a 128-wide screen it overrides the short-string size; text wraps at fontSize -
	 * 10, e.g. 54 for a string under 10 characters.
	 */
	public static WrappedText create(final String s, final int timer, final Entity2 parent) {
		final WrappedText wrappedText = new WrappedText();
		if (isLess(s.length(), WrappedText.CONSTANTS[5])) {
			wrappedText.fontSize = WrappedText.CONSTANTS[6];
		}
		if (isEqual(CommandRouter.screenWidth, WrappedText.CONSTANTS[7])) {
			wrappedText.fontSize = WrappedText.CONSTANTS[7];
		}
		wrappedText.glyphs = Hud.textWrapper.wrap(s, wrappedText.fontSize - WrappedText.CONSTANTS[5]);
		wrappedText.timer = timer;
		wrappedText.parent = parent;
		wrappedText.left = parent.baseX;
		wrappedText.top = parent.position2;
		// Taking over parent.activeText makes any earlier text of this parent remove itself on its
		// next tick.
		parent.activeText = wrappedText;
		wrappedText.delay = WrappedText.CONSTANTS[8];
		EffectQueue2.layerA.addElement(wrappedText);
		return wrappedText;
	}
	
	private static boolean isNotNull(final Object o) {
		return o != null;
	}
	
	public static void start(final String s, final int n, final Entity2 entity2) {
		final String[] splitString = MathUtil2.splitString(s, "\n", WrappedText.CONSTANTS[1]);
		// A single part is shown alone and leaves current as it was.
		if (isEqual(splitString.length, WrappedText.CONSTANTS[2])) {
			create(splitString[WrappedText.CONSTANTS[1]], n, entity2);
			"".length();
			if (((0x8F ^ 0xA0 ^ (0x34 ^ 0x31)) & (0xC1 ^ 0x85 ^ (0x85 ^ 0xAF) ^ -" ".length())) != 0x0) {
				return;
			}
		}
		else {
			// Several lines: show the first and keep the rest for the handler to page through
			WrappedText.current = create(splitString[WrappedText.CONSTANTS[1]], n, entity2);
			WrappedText.current.lineIndex = WrappedText.CONSTANTS[1];
			WrappedText.current.lines = splitString;
			WrappedText.current.label = new Label(Strings.labelText, WrappedText.current, WrappedText.CONSTANTS[4], null);
		}
	}
	
	private static boolean isEqual(final int n, final int n2) {
		return n == n2;
	}
	
	private static boolean isZero(final int n) {
		return n == 0;
	}
	
	@Override
	public final void handle(final int n, final Object o) {
		// Only code 8000, the value given to the Label in start, advances a page; other codes are
		// ignored.
		if (isEqual(n, WrappedText.CONSTANTS[4])) {
			int lineIndex = WrappedText.current.lineIndex;
			++lineIndex;
			// After the last part, e.g. index 3 of 3 parts, clearing the parent's activeText makes
			// the last page remove itself on its next tick.
			if (isAtLeast(lineIndex, WrappedText.current.lines.length)) {
				WrappedText.current.parent.activeText = null;
				WrappedText.current = null;
				return;
			}
			// Works through the static current whatever the receiver. The next page gets the
			// remaining timer, not a fresh one, and shares the label.
			final WrappedText create = create(WrappedText.current.lines[lineIndex], WrappedText.current.timer, WrappedText.current.parent);
			// create has already replaced the parent's activeText with the new page, so the
			// previous page removes itself on its next tick.
			create.lineIndex = lineIndex;
			create.lines = WrappedText.current.lines;
			create.label = WrappedText.current.label;
			WrappedText.current = create;
		}
	}
}
