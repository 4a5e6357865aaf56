/*
 * Draws a backdrop and three icon slots for its handles, records key presses in GameEngine's flag
 * arrays, and fires handle actions on each process() pass. handleKey writes GameEngine.flags and
 * GameEngine.framesFlagged at one index per pair of key codes. process() reads framesFlagged at
 * three of those indices. For the secondary, then tertiary, then primary handle, it fires the
 * action when that entry is set or when ScreenController.isValidTarget accepts the handle. It then
 * resets the shared flag arrays.
 */
package unnamed;

public abstract class Painter {
	/**
	 * Index and value table filled once by initConstants; paint, process and handleKey all read
	 * from it.
	 */
	private static int[] constants;

	Button primaryHandle;

	Button secondaryHandle;

	Button tertiaryHandle;

	static {
		// Must run before any instance method, because every one of them indexes constants.
		initConstants();
	}

	public void paint(final ScaledGraphics graphics) {
		// Shifts the origin back by the graphics object's own width and height before the
		// full-screen fill.
		graphics.moveTo(-graphics.getWidth(), -graphics.getHeight());
		graphics.fillRect(Painter.constants[0], Painter.constants[0], GameEngine.refreshRate, GameEngine.screenHeight);
		PanelRenderer.drawBackdrop(graphics);
		// Slots receive the handles in the order tertiary, secondary, primary.
		PanelRenderer.drawIconSlots(graphics, this.tertiaryHandle, this.secondaryHandle, this.primaryHandle);
	}

	public void process() {
		// True when the handle exists and either its framesFlagged entry is set or
		// ScreenController.isValidTarget returns true; the ternary-to-int and isZero negation
		// reduce to that boolean test.
		if (Painter.isNotNull(this.secondaryHandle) && (!Painter.isZero(GameEngine.framesFlagged[Painter.constants[6]] ? 1 : 0) || Painter
				.isNonZero(ScreenController.isValidTarget(this.secondaryHandle) ? 1 : 0))) {
			GameEngine.framesFlagged[Painter.constants[6]] = (Painter.constants[0] != 0);
			GameEngine.mouseMoved = (Painter.constants[0] != 0);
			// currentState is written to -1 both before and after fireAction, so whatever the
			// action leaves there is overwritten.
			ScreenController.currentState = Painter.constants[7];
			GameEngine.clipped = (Painter.constants[0] != 0);
			if (Painter.isNotNull(this.secondaryHandle)) {
				this.secondaryHandle.fireAction();
			}
			ScreenController.currentState = Painter.constants[7];
		}
		if (Painter.isNotNull(this.tertiaryHandle) && (!Painter.isZero(GameEngine.framesFlagged[Painter.constants[5]] ? 1 : 0) || Painter
				.isNonZero(ScreenController.isValidTarget(this.tertiaryHandle) ? 1 : 0))) {
			GameEngine.framesFlagged[Painter.constants[5]] = (Painter.constants[0] != 0);
			GameEngine.mouseMoved = (Painter.constants[0] != 0);
			ScreenController.currentState = Painter.constants[7];
			GameEngine.clipped = (Painter.constants[0] != 0);
			if (Painter.isNotNull(this.tertiaryHandle)) {
				this.tertiaryHandle.fireAction();
			}
			ScreenController.currentState = Painter.constants[7];
		}
		if (Painter.isNotNull(this.primaryHandle) && (!Painter.isZero(GameEngine.framesFlagged[Painter.constants[4]] ? 1 : 0) || Painter
				.isNonZero(ScreenController.isValidTarget(this.primaryHandle) ? 1 : 0))) {
			GameEngine.framesFlagged[Painter.constants[4]] = (Painter.constants[0] != 0);
			GameEngine.mouseMoved = (Painter.constants[0] != 0);
			GameEngine.clipped = (Painter.constants[0] != 0);
			ScreenController.currentState = Painter.constants[7];
			if (Painter.isNotNull(this.primaryHandle)) {
				this.primaryHandle.fireAction();
			}
			ScreenController.currentState = Painter.constants[7];
		}
		// Runs after all three checks whether or not any handle fired.
		GameEngine.resetFlagArrays();
		GameEngine.clearFlags();
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	private static boolean isNotNull(final Object o) {
		return o != null;
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	/**
	 * Each pair of codes maps to one index, and both arrays get true because constants[2] is 1;
	 * unlisted codes are ignored. Example: -7 or -22 sets index constants[4], which process reads
	 * for the primary handle. -6 or -21 feeds the tertiary handle, and 10 or -5 feeds the
	 * secondary. The indices set by -2/-39 and -1/-38 are not read by process.
	 */
	public void handleKey(final int n) {
		switch (n) {
		case -2:
		case -39: {
			GameEngine.flags[Painter.constants[1]] = (Painter.constants[2] != 0);
			GameEngine.framesFlagged[Painter.constants[1]] = (Painter.constants[2] != 0);
			break;
		}
		case -1:
		case -38: {
			GameEngine.flags[Painter.constants[3]] = (Painter.constants[2] != 0);
			GameEngine.framesFlagged[Painter.constants[3]] = (Painter.constants[2] != 0);
			break;
		}
		case -7:
		case -22: {
			GameEngine.flags[Painter.constants[4]] = (Painter.constants[2] != 0);
			GameEngine.framesFlagged[Painter.constants[4]] = (Painter.constants[2] != 0);
			break;
		}
		case -6:
		case -21: {
			GameEngine.flags[Painter.constants[5]] = (Painter.constants[2] != 0);
			GameEngine.framesFlagged[Painter.constants[5]] = (Painter.constants[2] != 0);
			break;
		}
		case 10:
		case -5: {
			GameEngine.flags[Painter.constants[6]] = (Painter.constants[2] != 0);
			GameEngine.framesFlagged[Painter.constants[6]] = (Painter.constants[2] != 0);
			break;
		}
		}
	}

	/**
	 * Entries 2, 3 and 7 are 1, 2 and -1; the rest come from the bitwise expressions.
	 */
	private static void initConstants() {
		Painter.constants = new int[8];
		Painter.constants[0] = ((" ".length() ^ (0x77 ^ 0x5A)) & (181 + 150 - 237 + 139 ^ 170 + 180 - 188 + 35 ^ -" ".length()));
		Painter.constants[1] = (0xBD ^ 0x88 ^ (0xA6 ^ 0x9B));
		Painter.constants[2] = " ".length();
		Painter.constants[3] = "  ".length();
		Painter.constants[4] = (0x5 ^ 0x8);
		Painter.constants[5] = (11 + 105 - 47 + 58 ^ (0x35 ^ 0x46));
		Painter.constants[6] = (0xE ^ 0xB);
		Painter.constants[7] = -" ".length();
	}
}
