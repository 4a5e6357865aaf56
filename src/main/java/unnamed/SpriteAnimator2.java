package unnamed;

/**
 * Animates a sprite sheet at a fixed location.
 * The mode selects the sprite, its frame size and the frame timing.
 */
public final class SpriteAnimator2 {

	// ── Constants ────────────────────────────────────────────────

	private static int[] constants;

	// ── State ────────────────────────────────────────────────────

	/** Animation mode; selects the sprite and timing */
	private int remaining;

	/** Current animation frame index */
	public int frame = Tables.ids[constants[0]];

	/** Frame tick counter */
	private int timer = Tables.ids[constants[0]];

	/** X position of the animation */
	private int originX;

	/** Y position of the animation */
	private int originY;

	// ── Drawing ──────────────────────────────────────────────────

	/**
	 * Draws the current frame of the sprite sheet.
	 */
	public final void emitVertices(ScaledPainter painter) {
		// Modes are matched against zero and constants[1] to constants[5]; any other mode draws
		// nothing here, and advance leaves it unchanged as well.
		if (isZero(remaining)) {
			// The offset argument is frame times 3, the same value passed as the frame size, so
			// frame 2 starts at offset 6.
			painter.drawTexture(ActionRegistry.DRAW_SPRITE_A, constants[0], frame * constants[3], constants[3], constants[3], constants[0], originX, originY, constants[0]);

		} else if (isEqual(remaining, constants[1])) {
			painter.drawTexture(ActionRegistry.DRAW_SPRITE_B, constants[0], frame * constants[6], constants[6], constants[6], constants[0], originX, originY, constants[7]);

		} else if (isEqual(remaining, constants[2])) {
			painter.drawTexture(ActionRegistry.DRAW_SPRITE_C, constants[0], frame * constants[8], constants[9], constants[8], constants[0], originX + constants[6], originY + constants[4], constants[6]);

		} else if (isEqual(remaining, constants[3])) {
			// Shifting by constants[3], which is 3, multiplies by 8, so frame 2 starts at offset
			// 16; mode 4 below uses the same step.
			painter.drawTexture(ActionRegistry.DRAW_SPRITE_D, constants[0], frame << constants[3], constants[10], constants[10], constants[0], originX + constants[6], originY + constants[4], constants[6]);

		} else if (isEqual(remaining, constants[4])) {
			painter.drawTexture(ActionRegistry.DRAW_SPRITE_E, constants[0], frame << constants[3], constants[10], constants[10], constants[0], originX + constants[6], originY + constants[4], constants[6]);

		} else if (isEqual(remaining, constants[5])) {
			painter.drawTexture(ActionRegistry.DRAW_SPRITE_F, constants[0], frame * constants[9], constants[9], constants[9], constants[0], originX + constants[6], originY + constants[4], constants[6]);
		}
	}

	// ── Static initialization ────────────────────────────────────

	private static void initConstants() {
		constants = new int[11];
		constants[0] = (0x50 ^ 0x66) & ~(0x23 ^ 0x15);
		constants[1] = " ".length();
		constants[2] = "  ".length();
		constants[3] = "   ".length();
		constants[4] = 138 + 41 - 156 + 133 ^ 24 + 138 - 89 + 79;
		constants[5] = "  ".length() ^ (0x16 ^ 0x11);
		constants[6] = 0x24 ^ 0x30;
		constants[7] = 0x56 ^ 0x24 ^ (0x38 ^ 0x6b);
		constants[8] = 0x12 ^ 0x1d;
		constants[9] = 0xaf ^ 0xa1;
		constants[10] = 0x6b ^ 0x63;
	}

	// ── Frame advancement ────────────────────────────────────────

	/**
	 * Advances the animation by one tick; mode 0 steps every tick, the others every second tick.
	 */
	public final void advance() {
		// advance only ever increases frame; nothing in this class wraps it back to the start of
		// the sheet.
		if (isEqual(remaining, constants[1])) {
			timer += constants[1];
			// timer rises by one per call and frame moves only when timer is even, so whether the
			// first call steps depends on the starting timer value.
			if (isZero(timer % constants[2])) {
				frame += constants[1];
				return;
			}

		} else {
			if (isZero(remaining)) {
				frame += constants[1];
				return;
			}

			// Applies the same two-tick rule as mode 1 to the other drawn modes; unmatched modes
			// change neither timer nor frame.
			if (!notEqual(remaining, constants[2]) || !notEqual(remaining, constants[3]) || !notEqual(remaining, constants[4]) || isEqual(remaining, constants[5])) {
				timer += constants[1];
				if (isZero(timer % constants[2])) {
					frame += constants[1];
				}
			}
		}
	}

	// ── Constructor ──────────────────────────────────────────────

	public SpriteAnimator2(int x, int y, int mode) {
		// The mode is stored without a range check.
		originX = x;
		originY = y;
		remaining = mode;
	}

	static {
		initConstants();
	}

	private static boolean isZero(int n) {
		return n == 0;
	}

	private static boolean isEqual(int n, int n2) {
		return n == n2;
	}

	private static boolean notEqual(int n, int n2) {
		return n != n2;
	}
}
