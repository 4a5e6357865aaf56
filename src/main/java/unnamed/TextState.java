package unnamed;

/**
 * Holds the state of a framed text panel: the main text, an optional second line drawn with
 * another font, whether the panel is shown, an {@code active} mode flag and an {@code offset}
 * value that limits when the panel is drawn in active mode.
 *
 * <p>{@link #render(ScaledGraphics)} draws the frame and the text, using
 * {@link ConnectionState#fallbackText} in place of the main text when one is set.</p>
 *
 * @see ConnectionState
 */
public final class TextState {

	public static int offset;
	private static int[] constants;
	public static boolean active;
	private static String text;
	private static String target;
	static boolean ready;

	static {
		initConstants();
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	/**
	 * The second line is cleared, so render uses the single-line layout.
	 */
	public static void setText(String s) {
		setTextAt(s, (String) null, constants[1]);

		active = constants[0] != 0;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	public static void render(ScaledGraphics graphics) {
		String displayText = text;

		// A non-null fallback text always replaces the main text for drawing.
		if (isNotNull(ConnectionState.fallbackText)) {
			displayText = ConnectionState.fallbackText;
		}

		// Returns without drawing when not ready, when busy, or in active mode while offset
		// exceeds 4990. setText leaves offset at 5000, so active mode stays hidden until offset is
		// 4990 or less.
		if (!isNonZero(ready ? 1 : 0) || isNonZero(active ? 1 : 0) && !isAtMost(offset, constants[2])
				|| !isZero(Session.busy ? 1 : 0)) {
			return;
		}

		PanelRenderer.drawFramedRect(GameEngine.halfScreenWidth - constants[3],
				constants[4], constants[5], constants[6], graphics);

		if (isNonZero(active ? 1 : 0)) {
			// Placed left of the centred text: for a text width of 100, x is halfScreenWidth - 50
			// - 10.
			GameEngine.render(GameEngine.halfScreenWidth - TextRenderer7.font.textWidth(displayText) / constants[7]
					- constants[4], constants[8], graphics, constants[9]!=0);
			TextRenderer7.font.drawText(graphics, displayText,
					GameEngine.halfScreenWidth + constants[10], constants[11], constants[7]);
		} else if (isNotNull(target)) {
			TextRenderer7.font.drawText(graphics, displayText,
					GameEngine.halfScreenWidth, constants[12], constants[7]);
			TextRenderer7.targetFont.drawText(graphics, target,
					GameEngine.halfScreenWidth, constants[13], constants[7]);
		} else {
			TextRenderer7.font.drawText(graphics, displayText,
					GameEngine.halfScreenWidth, constants[11], constants[7]);
		}
	}

	private static void initConstants() {
		constants = new int[14];
		constants[0] = 1;
		constants[1] = 5000;
		constants[2] = 4990;
		constants[3] = 64;
		constants[4] = 10;
		constants[5] = 128;
		constants[6] = 40;
		constants[7] = 2;
		constants[8] = 30;
		constants[9] = 0;
		constants[10] = 5;
		constants[11] = 23;
		constants[12] = 18;
		constants[13] = 32;
	}

	public static void showDefault() {
		setTextAt(ConstantTable3.defaultText, (String) null, constants[1]);

		active = constants[0] != 0;
	}

	private static boolean isAtMost(int i, int i1) {
		return i <= i1;
	}

	/**
	 * With ready false, render draws nothing until text is set again.
	 */
	public static void clearState() {
		text = "";
		target = null;
		active = constants[9]!=0;
		offset = constants[9];
		ready = constants[9]!=0;
	}

	public static void setTextAt(String s, String sub, int time) {
		// Null text is ignored and leaves all state, including ready, unchanged.
		if (isNotNull(s)) {
			ready = constants[0] != 0;
			text = s;
			target = sub;
			offset = time;
		}
	}
}
