/*
 * Builds a display string for a duration by putting a number into the label template of its
 * TimeSegment. Most segment kinds get the raw milliseconds; three kinds get seconds. The result is
 * computed on the first getText call and cached, so later changes to millis or info are not shown.
 */
package unnamed;

public final class DurationLabel {

	public int millis;
	public TimeSegment info;

	private String text;
	private static int[] constants;

	static {
		initData();
	}

	public final String getText() {
		// The text is built only once; a null field means it has not been built yet.
		if (isNull(text)) {
			// three segment kinds show the duration in seconds instead of milliseconds
			if (notEquals(info.count, constants[0]) && notEquals(info.count, constants[1]) && notEquals(info.count, constants[2])) {
				text = Strings.replace(info.label, RemoteConfig.keys[constants[3]], String.valueOf(millis));

			} else {
				// For example, 1500 millis becomes 1.5 and 2000 becomes 2.0.
				final float seconds = (float) millis / 1000F;
				text = Strings.replace(info.label, RemoteConfig.keys[constants[3]], String.valueOf(seconds));
			}
		}
		return text;
	}

	private static boolean notEquals(final int i, final int j) {
		return i != j;
	}

	private static void initData() {
		constants = new int[4];

		constants[0] = 0x4b ^ 0x75;
		constants[1] = 65 ^ 1;
		constants[2] = 0x18 ^ 0x5e;
		constants[3] = -(~0x5010 & 0x7ad3) & (~0x400 & 0x2fff);
	}

	private static boolean isNull(final Object o) {
		return o == null;
	}

}
