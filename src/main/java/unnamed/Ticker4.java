/*
 * Counts release calls in a static counter that all instances share. Once the counter is past a
 * threshold, each further release starts the game and plays the login screen.
 */
package unnamed;

public final class Ticker4 extends SpriteBoard {

	public static int ticks;

	private static int[] constants;

	static {
		initData();
	}

	@Override
	public final void release() {
		if (greaterThan(ticks, constants[0])) {
			BackgroundScene.initGame();
			BackgroundScene.loginScreen.play();
		}
		// The counter goes up after the check, so the current call still compares the old value.
		ticks += constants[1];
	}

	private static boolean greaterThan(final int i, final int j) {
		return i > j;
	}

	private static void initData() {
		constants = new int[2];

		constants[0] = ((37 + 58) - 70 + 150) ^ ((132 + 97) - 61 + 2);
		constants[1] = 1;
	}

}
