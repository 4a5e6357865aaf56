package unnamed;

public final class TimeLabel2 {
	private String cachedText;
	public int valueMillis;
	public NamedValue2 settings;
	private static int[] keys;

	static {
		initKeys();
	}

	/**
	 * Formats the label once and caches it: for three special amounts the value is shown as-is, otherwise it is shown in seconds.
	 */
	public final String formatText() {
		// Built only on the first call and never rebuilt inside this class, so later changes to
		// valueMillis or settings do not show. settings must be non-null by then.
		if (isNull(this.cachedText)) {
			// An amount equal to any of keys[0], keys[1] or keys[2] shows seconds. Every other
			// amount shows the raw valueMillis.
			if (!(notEquals(this.settings.amount,
					keys[0])
					&& notEquals(this.settings.amount,
							keys[1])
					&& notEquals(this.settings.amount,
							keys[2]))) {
				// show the value in seconds
				float seconds = valueMillis / 1000.0F;
				this.cachedText = StringTools.replaceAll(this.settings.label,
						RemoteConfig.keys[keys[3]],
						String.valueOf(seconds));
			} else {
				this.cachedText = StringTools.replaceAll(this.settings.label,
						RemoteConfig.keys[keys[3]],
						String.valueOf(valueMillis));
				"".length();
				if (((0x14 ^ 0x1d ^ (4 ^ 0x2d)) & (0x45 ^ 0x2a ^ (0xf6 ^ 0xb9) ^ -" ".length())) != 0) {
					return null;
				}
			}
		}
		return this.cachedText;
	}

	private static boolean notEquals(int first, int second) {
		return first != second;
	}

	private static boolean isNull(Object value) {
		return value == null;
	}

	private static void initKeys() {
		keys = new int[4];
		keys[0] = (0x19 ^ 0x27);
		keys[1] = (2 ^ 0x14) ^ (0x20 ^ 0x76);
		keys[2] = (0x34 ^ 0x72);
		keys[3] = ~0x7802 & 0x793f;
	}
}
