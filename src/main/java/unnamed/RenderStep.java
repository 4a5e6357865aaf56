/*
 * Task that moves toward a stored target (posX, tileOffsetsY) and, on reaching it, optionally
 * calls AutoWalker.dispatcher with index and level before calling reset2. The static initializer
 * registers a key with RemoteConfig, and update() does nothing until that key is cached.
 * SettingsScreen2.savedVersion is static and shared by every instance. Set by setState, its value
 * of 2 selects capturing the actor's baseX/position2 and dispatching on arrival; the same value
 * also picks toString's label. When SettingsScreen2.maxLength is positive, an active flag driven
 * by the actor's clockTicks and fixedStep holds the task in 200 ms waits.
 */
package unnamed;

public class RenderStep extends BaseTask2 {
	private static int[] constants;

	/**
	 * Handle returned by RemoteConfig.registerKey, checked at the start of every update.
	 */
	private static final int cachedKey;

	static {
		initConstants();
		// Lookup key assembled character by character from the constant table
		final char[] denseConfig = new char[RenderStep.constants[11]];
		denseConfig[RenderStep.constants[0]] = (char)RenderStep.constants[12];
		denseConfig[RenderStep.constants[5]] = (char)RenderStep.constants[13];
		denseConfig[RenderStep.constants[2]] = (char)RenderStep.constants[14];
		denseConfig[RenderStep.constants[15]] = (char)RenderStep.constants[16];
		denseConfig[RenderStep.constants[17]] = (char)RenderStep.constants[18];
		denseConfig[RenderStep.constants[19]] = (char)RenderStep.constants[20];
		denseConfig[RenderStep.constants[21]] = (char)RenderStep.constants[22];
		denseConfig[RenderStep.constants[23]] = (char)RenderStep.constants[18];
		denseConfig[RenderStep.constants[24]] = (char)RenderStep.constants[20];
		denseConfig[RenderStep.constants[25]] = (char)RenderStep.constants[26];
		denseConfig[RenderStep.constants[27]] = (char)RenderStep.constants[28];
		denseConfig[RenderStep.constants[29]] = (char)RenderStep.constants[30];
		denseConfig[RenderStep.constants[31]] = (char)RenderStep.constants[32];
		denseConfig[RenderStep.constants[33]] = (char)RenderStep.constants[34];
		// The array length is constants[11], and each slot is written from the table before the
		// string is built.
		cachedKey = RemoteConfig.registerKey(new String(denseConfig));
	}

	/**
	 * Together with index, forwarded to moveTo and dispatcher; setState defaults both to -1.
	 */
	private int level;

	private int index;

	private boolean active;

	public RenderStep() {
		super();
	}

	{
		// Instance initializer, run on each construction before the constructor body finishes.
		RenderStep.this.active = RemoteConfig.flags[RenderStep.constants[0]];
	}

	/**
	 * The target becomes the current ConnectionState position. With an unchanged position, the
	 * next update finds it arrived at once and calls reset2. With version 2 (constants[2]), it
	 * first calls dispatcher with the actor's baseX and position2.
	 */
	public void setState(final int version) {
		RenderStep.this.reset();
		RenderStep.this.posX = ConnectionState.status;
		RenderStep.this.tileOffsetsY = ConnectionState.maxX;
		RenderStep.this.index = RenderStep.constants[1];
		RenderStep.this.level = RenderStep.constants[1];
		SettingsScreen2.savedVersion = version;
		if (RenderStep.isEqual(SettingsScreen2.savedVersion, RenderStep.constants[2])) {
			RenderStep.this.index = Actor.getInstance().baseX;
			RenderStep.this.level = Actor.getInstance().position2;
		}
		RenderStep.this.active = (RenderStep.constants[0] != 0);
	}

	/**
	 * Leaves index, level and savedVersion as they were.
	 */
	public void setPosition(final int x, final int y) {
		RenderStep.this.reset();
		RenderStep.this.posX = x;
		RenderStep.this.tileOffsetsY = y;
	}

	/**
	 * Integer result truncated toward zero, e.g. value 5 with divisor 2 gives 5*constants[4]/2;
	 * int multiplication wraps for very large values. A divisor of zero or less throws with a
	 * message from RemoteConfig.keys.
	 */
	public static int scale(final int value, final int divisor) {
		if (RenderStep.isNotPositive(divisor)) {
			throw new IllegalArgumentException(RemoteConfig.keys[RenderStep.constants[3]]);
		}
		return value * RenderStep.constants[4] / divisor;
	}

	@Override
	public String toString() {
		String status;
		// Picks one of three labels for savedVersion 0, 2 or anything else, then wraps it between
		// two further keys.
		if (RenderStep.isZero(SettingsScreen2.savedVersion)) {
			status = RemoteConfig.keys[RenderStep.constants[6]];
		} else if (RenderStep.isEqual(SettingsScreen2.savedVersion, RenderStep.constants[2])) {
			status = RemoteConfig.keys[RenderStep.constants[7]];
		} else {
			status = RemoteConfig.keys[RenderStep.constants[8]];
		}
		return String.valueOf(new StringBuilder().append(RemoteConfig.keys[RenderStep.constants[9]]).append(status)
				.append(RemoteConfig.keys[RenderStep.constants[10]]));
	}

	@Override
	protected void update() {
		if (RenderStep.isZero(RemoteConfig.isCached(RenderStep.cachedKey) ? 1 : 0)) {
			return;
		}
		// While checkActor holds, every tick returns here, re-enabling BaseTask2 only when
		// Actor.hintShown is set.
		if (RenderStep.isNonZero(BaseTask2.checkActor(Actor.getInstance()) ? 1 : 0)) {
			if (RenderStep.isNonZero(Actor.hintShown ? 1 : 0)) {
				BaseTask2.setActive(RenderStep.constants[5] != 0);
			}
			return;
		}
		UpdateScheduler.requestPeriodicUpdate();
		// The pause logic applies only when maxLength is positive.
		if (RenderStep.isPositive(SettingsScreen2.maxLength)) {
			if (RenderStep.isNonZero(RenderStep.this.active ? 1 : 0)) {
				// Once clockTicks reaches fixedStep, active is rewritten from constants[0] and the
				// tick ends. Otherwise status is applied and the thread waits twice for 200 ms.
				if (RenderStep.isAtLeast(Actor.getInstance().clockTicks, Actor.getInstance().fixedStep)) {
					RenderStep.this.active = (RenderStep.constants[0] != 0);
					return;
				}
				ConnectionState.applyStatus(RenderStep.constants[0]);
				ThreadUtil.sleepFor(200L);
				ConnectionState.waitFor(200L);
				return;
			} else if (RenderStep.isAtMost(RenderStep.scale(Actor.getInstance().clockTicks, Actor.getInstance().fixedStep), SettingsScreen2.maxLength)) {
				RenderStep.this.active = (RenderStep.constants[5] != 0);
				return;
			}
		}
		// Arrival means both coordinates match; otherwise moveTo is called again each tick.
		if (RenderStep.isEqual(ConnectionState.status, RenderStep.this.posX) && RenderStep.isEqual(ConnectionState.maxX, RenderStep.this.tileOffsetsY)) {
			if (RenderStep.isEqual(SettingsScreen2.savedVersion, RenderStep.constants[2])) {
				AutoWalker.dispatcher(RenderStep.this.index, RenderStep.this.level);
			}
			RenderStep.this.reset2();
		} else {
			RenderStep.this.moveTo(RenderStep.this.posX, RenderStep.this.tileOffsetsY, RenderStep.this.index, RenderStep.this.level);
		}
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	private static boolean isEqual(final int n, final int n2) {
		return n == n2;
	}

	private static boolean isNotPositive(final int n) {
		return n <= 0;
	}

	private static boolean isAtMost(final int n, final int n2) {
		return n <= n2;
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	private static boolean isPositive(final int n) {
		return n > 0;
	}

	private static boolean isAtLeast(final int n, final int n2) {
		return n >= n2;
	}

	/**
	 * Entries 1, 2, 5 and 15 are -1, 2, 1 and 3; the others come from the bitwise expressions and
	 * serve as indices, key slots or character values.
	 */
	private static void initConstants() {
		RenderStep.constants = new int[35];
		RenderStep.constants[0] = ((0x66 ^ 0x59) & ~(0x75 ^ 0x4A));
		RenderStep.constants[1] = -" ".length();
		RenderStep.constants[2] = "  ".length();
		RenderStep.constants[3] = (0x41 ^ 0x4E ^ (0x19 ^ 0x39));
		RenderStep.constants[4] = (0x70 ^ 0x14);
		RenderStep.constants[5] = " ".length();
		RenderStep.constants[6] = (0xF ^ 0x3F);
		RenderStep.constants[7] = (0x1E ^ 0x31 ^ (0x8F ^ 0x91));
		RenderStep.constants[8] = (0x1C ^ 0x4D ^ (0x69 ^ 0xA));
		RenderStep.constants[9] = (97 + 5 - 21 + 71 ^ 153 + 109 - 105 + 14);
		RenderStep.constants[10] = (0xE4 ^ 0x80 ^ (0xF5 ^ 0xA5));
		RenderStep.constants[11] = (0x5B ^ 0x55);
		RenderStep.constants[12] = (0x6D ^ 0x62 ^ (0x6E ^ 0x20));
		RenderStep.constants[13] = (0x94 ^ 0xBB ^ (0x64 ^ 0x3E));
		RenderStep.constants[14] = (0x54 ^ 0x20);
		RenderStep.constants[15] = "   ".length();
		RenderStep.constants[16] = (0xC8 ^ 0xA7);
		RenderStep.constants[17] = (0xD ^ 0x9);
		RenderStep.constants[18] = (102 + 69 - 11 + 79 ^ 0 + 81 - 38 + 133);
		RenderStep.constants[19] = (0x6 ^ 0x3);
		RenderStep.constants[20] = (0xCB ^ 0x9B);
		RenderStep.constants[21] = (0xBE ^ 0xB8);
		RenderStep.constants[22] = (0xEE ^ 0xA5);
		RenderStep.constants[23] = (0xB0 ^ 0xB7);
		RenderStep.constants[24] = (0x32 ^ 0x3A);
		RenderStep.constants[25] = (0x60 ^ 0x39 ^ (0xC8 ^ 0x98));
		RenderStep.constants[26] = (0xE2 ^ 0x8E);
		RenderStep.constants[27] = (77 + 136 - 177 + 107 ^ 52 + 100 - 104 + 85);
		RenderStep.constants[28] = (0xFE ^ 0x9F);
		RenderStep.constants[29] = (0x55 ^ 0x5E);
		RenderStep.constants[30] = (0xDB ^ 0xA2);
		RenderStep.constants[31] = (0xBD ^ 0xB1);
		RenderStep.constants[32] = (0x61 ^ 0x4);
		RenderStep.constants[33] = (0x5 ^ 0x8);
		RenderStep.constants[34] = (0x48 ^ 0x3A);
	}
}
