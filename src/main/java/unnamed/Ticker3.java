/*
 * Counts ticks in a static counter and, once it passes a threshold, reinitialises asset subsystems
 * and resets the options screen.
 */
package unnamed;

public final class Ticker3 extends Screen3 {
	@Override
	public final void tick() {
		// This class never resets counter, so every tick after it passes constants57[0] repeats
		// the reinitialisation.
		if (exceeds(counter, constants57[0])) {
			AssetLoader.initSubsystems();
			AssetLoader.optionsScreen.reset();
		}
		counter += constants57[1];
	}

	public static int counter;

	private static int[] constants57;
	static {
		initConstants51();
	}

	private static void initConstants51() {
		constants57 = new int[2];
		constants57[0] = 0x71 ^ 0x74;
		constants57[1] = " ".length();
	}

	private static boolean exceeds(int left, int right) {
		return left > right;
	}
}
