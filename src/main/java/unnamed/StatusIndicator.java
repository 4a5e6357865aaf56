package unnamed;

/**
 * Per-update task that either waits on the entity's limit or moves toward posX/posY, depending on
 * the mode set by setState.
 */
public class StatusIndicator extends BaseTask {
	private int maxLevel;
	private int remainingDelay;
	private boolean enabled;

	private static int[] constants;

	private static final int hiddenKey;

	static {
		initConstants();
		char[] cs = new char[StatusIndicator.constants[11]];
		cs[StatusIndicator.constants[0]] = (char) StatusIndicator.constants[12];
		cs[StatusIndicator.constants[5]] = (char) StatusIndicator.constants[13];
		cs[StatusIndicator.constants[2]] = (char) StatusIndicator.constants[14];
		cs[StatusIndicator.constants[15]] = (char) StatusIndicator.constants[16];
		cs[StatusIndicator.constants[17]] = (char) StatusIndicator.constants[18];
		cs[StatusIndicator.constants[19]] = (char) StatusIndicator.constants[20];
		cs[StatusIndicator.constants[21]] = (char) StatusIndicator.constants[22];
		cs[StatusIndicator.constants[23]] = (char) StatusIndicator.constants[18];
		cs[StatusIndicator.constants[24]] = (char) StatusIndicator.constants[20];
		cs[StatusIndicator.constants[25]] = (char) StatusIndicator.constants[26];
		cs[StatusIndicator.constants[27]] = (char) StatusIndicator.constants[28];
		cs[StatusIndicator.constants[29]] = (char) StatusIndicator.constants[30];
		cs[StatusIndicator.constants[31]] = (char) StatusIndicator.constants[32];
		cs[StatusIndicator.constants[33]] = (char) StatusIndicator.constants[34];
		// Built once at class load. update stays idle until Tables reports this key cached.
		hiddenKey = Tables.registerKey(new String(cs));
	}

	private static void initConstants() {
		constants = new int[35];
		constants[0] = (0xF5 ^ 0xB9) & ~(0xA ^ 0x46);
		constants[1] = -" ".length();
		constants[2] = "  ".length();
		constants[3] = 0x37 ^ 0x18;
		constants[4] = 0x6B ^ 0xF;
		constants[5] = " ".length();
		constants[6] = 0x6D ^ 0x5D;
		constants[7] = 8 ^ 0x63 ^ (0x19 ^ 0x43);
		constants[8] = 104 + 91 - 120 + 100 ^ 41 + 5 - -108 + 3;
		constants[9] = 232 + 185 - 313 + 136 ^ 165 + 50 - 195 + 175;
		constants[10] = 0x90 ^ 0xA4;
		constants[11] = 0x68 ^ 0x66;
		constants[12] = 0xCF ^ 0xB3 ^ (0x54 ^ 0x69);
		constants[13] = 0x37 ^ 0x23 ^ (0x4E ^ 0x2F);
		constants[14] = 0x13 ^ 0x67;
		constants[15] = "   ".length();
		constants[16] = 0x5A ^ 0x35;
		constants[17] = 9 ^ 0xD;
		constants[18] = 0x73 ^ 0x2C;
		constants[19] = 0x3C ^ 0x21 ^ (0x23 ^ 0x3B);
		constants[20] = 0x7A ^ 0x2A;
		constants[21] = 68 + 83 - 35 + 64 ^ 11 + 104 - -3 + 60;
		constants[22] = 0xCB ^ 0x96 ^ (9 ^ 0x1F);
		constants[23] = 0x66 ^ 0x61;
		constants[24] = 0xCB ^ 0xC3;
		constants[25] = 0x63 ^ 0x59 ^ (0x95 ^ 0xA6);
		constants[26] = 4 ^ 0x68;
		constants[27] = 0x62 ^ 0x73 ^ (4 ^ 0x1F);
		constants[28] = 0xF ^ 0x6E;
		constants[29] = 0xBF ^ 0xB4;
		constants[30] = 0xF ^ 0x11 ^ (0x64 ^ 3);
		constants[31] = 0x9E ^ 0x92;
		constants[32] = 0x32 ^ 0x1E ^ (0xF9 ^ 0xB0);
		constants[33] = 0x9F ^ 0x92;
		constants[34] = 0xB5 ^ 0xC7;
	}

	public StatusIndicator() {
		enabled = Tables.flags[StatusIndicator.constants[0]];
	}

	@Override
	protected void update() {
		// Nothing to do unless the key is cached
		if (isZero(Tables.isCached(hiddenKey) ? 1 : 0)) {
			return;
		}

		// If the entity is active, only restart when the alternate lookup is enabled
		if (isNonZero(BaseTask.isEntityActive(Entity2.getInstance()) ? 1 : 0)) {
			if (isNonZero(Entity2.useAltLookup ? 1 : 0)) {
				BaseTask.setRunning(constants[5] != 0);
			}
			return;
		}

		// Runs on every update that gets past the active-entity check, before the limit logic.
		CommandHandler2.scheduleRequest();

		// A positive threshold enables the limit check
		if (isPositive(GameSettings3.maxLevel)) {
			if (isNonZero(enabled ? 1 : 0)) {
				// Once the limit is reached, stop waiting
				if (isAtLeast(Entity2.getInstance().limit, Entity2.getInstance().divisor)) {
					enabled = constants[0] != 0;
					return;
				}
				// Wait before checking again
				Settings2.setAnimating(constants[0]);
				Sleeper.sleep(200L);
				Settings2.pause(200L);
				return;
			}

			// Start waiting once the scaled value drops to the threshold
			if (isAtMost(scaleValue(Entity2.getInstance().limit, Entity2.getInstance().divisor),
					GameSettings3.maxLevel)) {
				enabled = constants[5] != 0;
				return;
			}
		}

		// If current position matches target, reset state
		if (isEqual(Settings2.savedX, posX) && isEqual(Settings2.savedY, posY)) {
			// In mode 2, move back to the stored position
			if (isEqual(GameSettings3.screenWidthUnused, constants[2])) {
				// In mode 2 the entity's baseX and position2 captured by setState are the return
				// point. In other modes those fields hold -1.
				CheatMenu.moveTo(maxLevel, remainingDelay);
			}
			resetPosition();
		} else {
			animateTo(posX, posY, maxLevel, remainingDelay);
		}
	}

	/**
	 * Throws for a zero or negative divisor. The multiplication comes before the division so small
	 * ratios are not truncated to zero first.
	 */
	public static int scaleValue(int value, int divisor) {
		if (isNotPositive(divisor)) {
			throw new IllegalArgumentException(Tables.keys[constants[3]]);
		}
		return value * constants[4] / divisor;
	}

	@Override
	public String toString() {
		String s;
		// Label depends on the mode: 0, 2, or any other value.
		if (isZero(GameSettings3.screenWidthUnused)) {
			s = Tables.keys[constants[6]];
		} else if (isEqual(GameSettings3.screenWidthUnused, constants[2])) {
			s = Tables.keys[constants[7]];
		} else {
			s = Tables.keys[constants[8]];
		}
		return String.valueOf(
				new StringBuilder().append(Tables.keys[constants[9]]).append(s).append(Tables.keys[constants[10]]));
	}

	public void setPosition(int x, int y) {
		// State is reset first, and the new target is assigned after it.
		resetState();
		posX = x;
		posY = y;
	}

	/**
	 * Targets the saved position and sets the mode. The stored coordinates stay -1 unless the mode
	 * is 2. The wait latch is always cleared.
	 */
	public void setState(int state) {
		resetState();
		posX = Settings2.savedX;
		posY = Settings2.savedY;

		maxLevel = constants[1];
		remainingDelay = constants[1];

		GameSettings3.screenWidthUnused = state;
		if (isEqual(GameSettings3.screenWidthUnused, constants[2])) {
			maxLevel = Entity2.getInstance().baseX;
			remainingDelay = Entity2.getInstance().position2;
		}

		enabled = constants[0] != 0;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isNotPositive(int value) {
		return value <= 0;
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	private static boolean isAtLeast(int a, int b) {
		return a >= b;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isAtMost(int a, int b) {
		return a <= b;
	}

	private static boolean isEqual(int a, int b) {
		return a == b;
	}
}
