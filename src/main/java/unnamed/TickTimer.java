/*
 * Advances a shared static tick counter by a fixed step each tick; once it passes a fixed
 * threshold, each tick initializes the game and activates the login screen.
 */
package unnamed;

public final class TickTimer extends GameScreen11 {
	private static int[] constants;
	public static int ticks;

	static {
		initConstants();
	}

	@Override
	public final void tick() {
		if (isAbove(ticks,
				constants[0])) {
			BackgroundScene.initGame();
			BackgroundScene.loginScreen.activate();
		}
		ticks += constants[1];
	}

	private static boolean isAbove(int first, int second) {
		return first > second;
	}

	private static void initConstants() {
		constants = new int[2];
		constants[0] = (0x6a ^ 0x6f);
		constants[1] = " ".length();
	}
}
