package unnamed;

/**
 * Defaults are read from RemoteConfig at construction; active starts false.
 */
public final class DisplayOptions {

	public int defaultWidth = RemoteConfig.ids[DisplayOptions.constants[0]];
	public boolean showBorder = RemoteConfig.flags[DisplayOptions.constants[1]];
	private static int[] constants;
	public boolean active;

	static {
		initConstants();
	}

	private static void initConstants() {
		constants = new int[2];
		constants[0] = 1;
		constants[1] = (0x44 ^ 0x72) & ~(0x57 ^ 0x61);
	}
}
