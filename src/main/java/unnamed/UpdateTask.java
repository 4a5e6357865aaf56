/*
 * Defines a task that acts only once a key registered at class load is present in RemoteConfig's
 * cache. runCycle overrides the BaseTask2 hook and either exits early or runs a fixed sequence
 * with sleeps between the steps. If actor 5 is more than 22 units away on either axis, the task
 * first sets a walk target toward it. It then sets the console alpha, may send one byte value for
 * each stored entry, and finally resets AutoWalker. The tracked flag in BaseTask2 short-circuits a
 * cycle: it is cleared and nothing else runs.
 */
package unnamed;

public class UpdateTask extends BaseTask2 {
	private static int[] constants;
	/**
	 * Handle returned by RemoteConfig.registerKey for the ten-character name built in the static
	 * block; runCycle checks it with isCached.
	 */
	private static final int lookupKey;

	static {
		initConstants();
		// the key name is assembled from char codes
		final char[] value = new char[UpdateTask.constants[5]];
		value[UpdateTask.constants[0]] = (char)UpdateTask.constants[6];
		value[UpdateTask.constants[7]] = (char)UpdateTask.constants[8];
		value[UpdateTask.constants[9]] = (char)UpdateTask.constants[10];
		value[UpdateTask.constants[11]] = (char)UpdateTask.constants[12];
		value[UpdateTask.constants[3]] = (char)UpdateTask.constants[13];
		value[UpdateTask.constants[1]] = (char)UpdateTask.constants[14];
		value[UpdateTask.constants[15]] = (char)UpdateTask.constants[16];
		value[UpdateTask.constants[17]] = (char)UpdateTask.constants[18];
		value[UpdateTask.constants[19]] = (char)UpdateTask.constants[20];
		value[UpdateTask.constants[21]] = (char)UpdateTask.constants[12];
		lookupKey = RemoteConfig.registerKey(new String(value));
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	private static void initConstants() {
		(UpdateTask.constants = new int[22])[0] = 0;
		UpdateTask.constants[1] = 5;
		UpdateTask.constants[2] = 22;
		UpdateTask.constants[3] = 4;
		UpdateTask.constants[4] = 28;
		UpdateTask.constants[5] = 10;
		UpdateTask.constants[6] = 65;
		UpdateTask.constants[7] = " ".length();
		UpdateTask.constants[8] = 117;
		UpdateTask.constants[9] = "  ".length();
		UpdateTask.constants[10] = 116;
		UpdateTask.constants[11] = "   ".length();
		UpdateTask.constants[12] = 111;
		UpdateTask.constants[13] = 95;
		UpdateTask.constants[14] = 76;
		UpdateTask.constants[15] = 6;
		UpdateTask.constants[16] = 97;
		UpdateTask.constants[17] = 7;
		UpdateTask.constants[18] = 121;
		UpdateTask.constants[19] = 8;
		UpdateTask.constants[20] = 68;
		UpdateTask.constants[21] = 9;
	}

	/**
	 * Runs BaseTask2's initialize as part of construction.
	 */
	public UpdateTask() {
		this.initialize();
	}

	private static boolean isLess(final int n, final int n2) {
		return n < n2;
	}

	private static boolean isNotNull(final Object o) {
		return o != null;
	}

	@Override
	public String toString() {
		// Uses entry 28 of RemoteConfig.keys as the task's text form.
		return RemoteConfig.keys[UpdateTask.constants[4]];
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	private static boolean isPositive(final int n) {
		return n > 0;
	}

	private static boolean isGreater(final int n, final int n2) {
		return n > n2;
	}

	private static boolean isAtMost(final int n, final int n2) {
		return n <= n2;
	}

	@Override
	protected void runCycle() {
		// Does nothing until the registered key is cached.
		if (isZero(RemoteConfig.isCached(UpdateTask.lookupKey) ? 1 : 0)) {
			return;
		}
		// When the current actor is tracked, the flag is cleared and the cycle ends, so movement
		// and sending wait for a later cycle.
		if (isNonZero(BaseTask2.isTracked(Actor.getInstance()) ? 1 : 0)) {
			BaseTask2.setTracked(UpdateTask.constants[0] != 0);
			"".length();
			if (" ".length() >= 0) {
				return;
			}
		}
		else {
			// move toward actor 5 when it is out of range on either axis
			if (isNotNull(Session.getActor(UpdateTask.constants[1])) && (!isAtMost(Math.abs(Session.getActor(UpdateTask.constants[1]).baseX - Actor.getInstance().baseX), UpdateTask.constants[2]) || isGreater(Math.abs(Session.getActor(UpdateTask.constants[1]).position2 - Actor.getInstance().position2), UpdateTask.constants[2]))) {
				// Example: actor 5 at baseX 130 and the player at 100 differ by 30, which is above
				// the limit of 22, so the target becomes actor 5's baseX and position2. A
				// difference of exactly 22 on both axes does not trigger a move.
				ScriptSettings.setTarget(Session.getActor(UpdateTask.constants[1]).baseX, Session.getActor(UpdateTask.constants[1]).position2);
				"".length();
				ThreadUtil.sleepFor(1000L);
			}
			// Sets the console alpha to 4 (constants[3]), then waits one second before any
			// sending.
			Session.getConsole().setAlpha(UpdateTask.constants[3]);
			ThreadUtil.sleepFor(1000L);
			// Entries are sent only when the repeat count is above zero. Null slots are skipped,
			// and each send is followed by a 100 ms pause.
			if (isPositive(ScriptSettings.getRepeatCount())) {
				int i = UpdateTask.constants[0];
				while (isLess(i, Actor.getInstance().entries3.length)) {
					final TimedEntry2 item3;
					if (isNotNull(item3 = Actor.getInstance().entries3[i])) {
						PacketSender.getInstance().sendByte4(item3.depth);
						ThreadUtil.sleepFor(100L);
					}
					++i;
					"".length();
					if ((0xA2 ^ 0x93 ^ (0x38 ^ 0x6E)) < -" ".length()) {
						return;
					}
				}
			}
			// After a two-second wait AutoWalker is reset, which ends the cycle.
			ThreadUtil.sleepFor(2000L);
			AutoWalker.reset();
		}
	}
}
