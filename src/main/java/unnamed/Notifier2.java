/*
 * Holds one static on-screen notice and draws it centred on a Canvas. storeContext fills the
 * message, tag and code and activates the notice; report and reportDefault also set flagged and
 * code 5000; reset clears everything. reportEvent is the per-draw step: it picks the text, checks
 * the gating rules, then lays out one of three styles.
 */
package unnamed;

public final class Notifier2 {
	static boolean active;
	public static boolean flagged;
	public static int errorCode;
	private static String message;
	private static String tag;
	private static int[] config = new int[14];
	
	static {
		initConfig();
	}
	
	/**
	 * A null text leaves the previous state in place, yet flagged is still set to true.
	 */
	public static void report(String text) {
		storeContext(text, null, config[1] );
		flagged = isTrue(config[0]);
	}
	
	public static void reportDefault() {
		storeContext(EncodedStrings.defaultReport, null, config[1] );
		flagged = isTrue(config[0]);
	}
	
	public static void reportEvent(Canvas canvas) {
		// A non-null MathUtil.fallbackMessage replaces the stored message for drawing only.
		String text = message;
		if (isNotNull(MathUtil.fallbackMessage)) {
			text = MathUtil.fallbackMessage;
		}
		// A flagged notice is skipped while errorCode is above 4990. A fresh report stores 5000,
		// so it stays hidden until errorCode drops to 4990 or below.
		if ((!active) || (
				(flagged) && (!isLessOrEqual(errorCode, config[2])))) {
			return;
		}
		// Nothing is drawn while Table.ready is true.
		if (!isZero(Table.ready ? 1 : 0)) {
			return;
		}
		FrameRenderer.drawFrameWithShadow(CommandRouter.halfWidth - config[3], config[4], config[5], config[6], canvas );
		if (flagged) {
			// The tile sits left of the centred text: x = halfWidth - textWidth/2 - 10, so a
			// 60-wide text gives halfWidth - 40.
			CommandRouter.drawTile(CommandRouter.halfWidth - TextRenderer4.textRenderer.measure(text) / config[7]
					- config[4], config[8], canvas, isTrue(config[9]));
			TextRenderer4.textRenderer.draw(canvas, text,
					CommandRouter.halfWidth + config[10], config[11], config[7]);
		} else if (isNotNull(tag)) {
			// With a tag, the message is drawn at y 18 and the tag, in the shadow renderer, at y
			// 32.
			TextRenderer4.textRenderer.draw(canvas, text, CommandRouter.halfWidth, config[12], config[7]);
			TextRenderer4.shadowRenderer.draw(canvas, tag, CommandRouter.halfWidth, config[13], config[7]);
		} else {
			TextRenderer4.textRenderer.draw(canvas, text, CommandRouter.halfWidth, config[11], config[7]);
		}
	}
	
	public static void reset() {
		message = "";
		tag = null;
		flagged = isTrue(config[9]);
		errorCode = config[9];
		active = isTrue(config[9]);
	}
	
	public static void storeContext(String text, String tagText, int code ) {
		if (isNotNull(text)) {
			active = isTrue(config[0]);
			message = text;
			tag = tagText;
			errorCode = code;
		}
	}
	
	private static boolean isTrue(int value) {
		return value != 0;
	}
	
	private static boolean isZero(int value) {
		return value == 0;
	}
	
	private static boolean isNotNull(Object obj) {
		return obj != null;
	}
	
	private static boolean isLessOrEqual(int left, int right) {
		return left <= right;
	}
	
	private static void initConfig() {
		config[0] = 1;
		config[1] = 5000;
		config[2] = 4990;
		config[3] = 64;
		config[4] = 10;
		config[5] = 128;
		config[6] = 40;
		config[7] = 2;
		config[8] = 30;
		config[9] = 0;
		config[10] = 5;
		config[11] = 23;
		config[12] = 18;
		config[13] = 32;
	}
}
