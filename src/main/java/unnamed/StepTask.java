package unnamed;

public class StepTask extends BaseTask5
{
	private static int[] constants;
	public static int queueSize;
	public static int cursor;
	public static int experience;
	public static int[] queue;
	public static int targetId;
	private static final int tag;
	// Per level: experience needed to reach it, and experience gained by consuming a unit of that level.
	static int[][] costs;
	
	static 
	{
		// initConstants must run first, because every initializer below reads from the constants
		// table.
		initConstants();
		final char[] value2 = new char[StepTask.constants[21]];
		value2[StepTask.constants[0]] = (char)StepTask.constants[22];
		value2[StepTask.constants[3]] = (char)StepTask.constants[23];
		value2[StepTask.constants[24]] = (char)StepTask.constants[25];
		value2[StepTask.constants[16]] = (char)StepTask.constants[26];
		value2[StepTask.constants[27]] = (char)StepTask.constants[28];
		value2[StepTask.constants[29]] = (char)StepTask.constants[30];
		value2[StepTask.constants[5]] = (char)StepTask.constants[23];
		value2[StepTask.constants[31]] = (char)StepTask.constants[32];
		value2[StepTask.constants[33]] = (char)StepTask.constants[34];
		value2[StepTask.constants[35]] = (char)StepTask.constants[36];
		value2[StepTask.constants[9]] = (char)StepTask.constants[37];
		value2[StepTask.constants[38]] = (char)StepTask.constants[39];
		value2[StepTask.constants[40]] = (char)StepTask.constants[26];
		value2[StepTask.constants[41]] = (char)StepTask.constants[42];
		tag = RemoteConfig.registerKey(new String(value2));
		// The queue holds at most 24 slot indices. queueSize says how many of them are in use.
		StepTask.queue = new int[StepTask.constants[8]];
		// Row 0 is {0, 0} and rows 1 to 10 follow, so a unit's index must stay within 0..10 or the
		// lookups in runSelected go out of bounds.
		StepTask.costs = new int[][] { new int[StepTask.constants[24]], { StepTask.constants[43], StepTask.constants[9] }, { StepTask.constants[44], StepTask.constants[45] }, { StepTask.constants[46], StepTask.constants[47] }, { StepTask.constants[48], StepTask.constants[49] }, { StepTask.constants[50], StepTask.constants[43] }, { StepTask.constants[51], StepTask.constants[44] }, { StepTask.constants[52], StepTask.constants[46] }, { StepTask.constants[53], StepTask.constants[48] }, { StepTask.constants[54], StepTask.constants[50] }, { StepTask.constants[54], StepTask.constants[51] } };
	}
	
	private static boolean greaterThan(final int n, final int n2) {
		return n > n2;
	}
	
	private static boolean lessThan(final int n, final int n2) {
		return n < n2;
	}
	
	private static boolean notEquals(final int n, final int n2) {
		return n != n2;
	}
	
	private static boolean isNull(final Object o) {
		return o == null;
	}
	
	private static boolean nonPositive(final int n) {
		return n <= 0;
	}
	
	private static boolean greaterOrEqual(final int n, final int n2) {
		return n >= n2;
	}
	
	private static boolean isZero(final int n) {
		return n == 0;
	}
	
	private static boolean isNonZero(final int n) {
		return n != 0;
	}
	
	private static boolean isPositive(final int n) {
		return n > 0;
	}
	
	private static boolean isNotNull(final Object o) {
		return o != null;
	}
	
	private static boolean intEquals(final int n, final int n2) {
		return n == n2;
	}
	
	private static boolean lessOrEqual(final int n, final int n2) {
		return n <= n2;
	}
	
	@Override
	protected void step() {
		// The checks run in order, and each early return ends the tick. Nothing runs until the
		// registered key is cached.
		if (isZero(RemoteConfig.isCached(StepTask.tag) ? 1 : 0)) {
			return;
		}
		if (isNonZero(isHalted(Actor2.getInstance()) ? 1 : 0)) {
			setHalted(StepTask.constants[0] != 0);
			return;
		}
		if (isNonZero(Actor2.getInstance().flagG ? 1 : 0) && isNonZero(Actor2.paused2 ? 1 : 0)) {
			this.handlePaused();
			return;
		}
		if (notEquals(GameState2.state, StepTask.constants[6])) {
			// Any state other than 22 defers the step instead of acting on a screen it does not
			// expect.
			this.scheduleStep(StepTask.constants[6], StepTask.constants[10], StepTask.constants[11], StepTask.constants[11]);
			return;
		}
		if (nonPositive(StepTask.queueSize)) {
			BattleController.logMessage(RemoteConfig.keys[StepTask.constants[12]]);
			BattleController.reset();
			return;
		}
		if (greaterOrEqual(StepTask.cursor, StepTask.queueSize)) {
			BattleController.logMessage(RemoteConfig.keys[StepTask.constants[13]]);
			BattleController.reset();
			return;
		}
		final int n = StepTask.queue[StepTask.cursor];
		final TopicRecord[] slots2 = Actor2.getInstance().slots2;
		// Slot 0 is never a target. Out-of-range queue entries are skipped without any log
		// message.
		if (!isPositive(n) || greaterOrEqual(n, slots2.length)) {
			++StepTask.cursor;
			return;
		}
		final TopicRecord topicRecord = slots2[n];
		if (isNull(topicRecord) || isZero(isValidType(topicRecord.parent.selected) ? 1 : 0)) {
			BattleController.logMessage(String.valueOf(new StringBuilder().append(RemoteConfig.keys[StepTask.constants[14]]).append(n).append(RemoteConfig.keys[StepTask.constants[15]])));
			++StepTask.cursor;
			return;
		}
		// Level 10 is the cap. The cursor only moves on from a valid target once it reaches it, so
		// runSelected keeps feeding the same unit on later ticks.
		if (greaterOrEqual(topicRecord.index, StepTask.constants[9])) {
			++StepTask.cursor;
			StepTask.experience = StepTask.constants[0];
			return;
		}
		final int countReadyEntities = countReadyEntities();
		final int n2 = (isPositive(StepTask.targetId) && isNotNull(CommandHandler3.findEntryByKind(StepTask.targetId))) ? StepTask.constants[3] : StepTask.constants[0];
		final int countEmptySlots = CommandHandler3.countEmptySlots();
		// With a target entry found and more than 3 empty slots, the entry's threshold is sent and
		// this tick ends. The ready-unit check then waits for a later tick.
		if (isNonZero(n2) && greaterThan(countEmptySlots, StepTask.constants[16])) {
			PacketSender3.getInstance().sendStringFlush(CommandHandler3.findEntryByKind(StepTask.targetId).threshold);
			ThreadDelay.sleep(150L);
			return;
		}
		if (nonPositive(countReadyEntities)) {
			BattleController.logMessage(RemoteConfig.keys[StepTask.constants[17]]);
			BattleController.reset();
			return;
		}
		this.runSelected();
	}
	
	/**
	 * Consumes up to 24 other units into the unit at queue[cursor]. It does not advance the
	 * cursor.
	 */
	private void runSelected() {
		final int n = StepTask.queue[StepTask.cursor];
		final TopicRecord topicRecord = Actor2.getInstance().slots2[n];
		if (isNull(topicRecord) || isZero(isValidType(topicRecord.parent.selected) ? 1 : 0)) {
			++StepTask.cursor;
			return;
		}
		// Experience starts from the unit's category-104 label level, or 0 when it has none.
		StepTask.experience = findTargetValue(topicRecord);
		Registry2.getSequencer().stopPlayback();
		ThreadDelay.sleep(800L);
		final Actor4 findActor;
		// Moves only when actor 6 is more than 22 away on either axis.
		if (isNotNull(findActor = Registry2.findActor(StepTask.constants[5])) && (!lessOrEqual(Math.abs(findActor.originX - Actor2.getInstance().originX), StepTask.constants[6]) || greaterThan(Math.abs(findActor.posY - Actor2.getInstance().posY), StepTask.constants[6]))) {
			CommandHandler3.moveToPosition(findActor.originX, findActor.posY);
			"".length();
			ThreadDelay.sleep(300L);
		}
		Registry2.getSequencer().setSpeed(StepTask.constants[7]);
		ThreadDelay.sleep(1000L);
		Registry2.pendingUnit = topicRecord;
		int n2 = StepTask.constants[0];
		final TopicRecord[] slots2 = Actor2.getInstance().slots2;
		int i = StepTask.constants[3];
		// Starts at slot 1 and stops after 24 units. Slots still queued at or after the cursor are
		// left alone, which includes the target itself.
		while (lessThan(i, slots2.length) && lessThan(n2, StepTask.constants[8])) {
			if (isNonZero(isQueued(i) ? 1 : 0)) {
				"".length();
				if (" ".length() < -" ".length()) {
					return;
				}
			}
			else {
				final TopicRecord topicRecord2 = slots2[i];
				if (isNotNull(topicRecord2) && isNonZero(isValidType(topicRecord2.parent.selected) ? 1 : 0)) {
					Registry2.pendingUnits[n2++] = topicRecord2;
					Actor2.getInstance().slots2[i] = null;
					// Adds the consumed unit's level yield from column 1. For example, five
					// level-1 units add 5 × 10 = 50.
					StepTask.experience += StepTask.costs[topicRecord2.index][StepTask.constants[3]];
				}
			}
			++i;
		}
		Actor2.getInstance().slots2[topicRecord.threshold] = null;
		ThreadDelay.sleep(1500L);
		PacketSender3.getInstance().sendUnitGroup((byte)1, null, Registry2.pendingUnit, Registry2.pendingUnits);
		Registry2.pendingUnit = null;
		ThreadDelay.sleep(1000L);
		Registry2.getSequencer().stopPlayback();
		// Promotes by at most one level per call, even if experience covers more. For example, a
		// level-1 unit at 500 or above (400 plus ten level-1 units) becomes level 2, because
		// costs[2][0] is 500.
		if (lessThan(topicRecord.index, StepTask.constants[9]) && greaterOrEqual(StepTask.experience, StepTask.costs[topicRecord.index + StepTask.constants[3]][StepTask.constants[0]])) {
			final TopicRecord topicRecord3 = topicRecord;
			++topicRecord3.index;
		}
	}
	
	/**
	 * Returns the level of the first entry whose category is 104. It returns 0 when the record or
	 * its entry list is null, or when no entry matches. Every entry must be a RankLabel.
	 */
	static int findTargetValue(final TopicRecord topicRecord) {
		if (isNotNull(topicRecord) && !isNull(topicRecord.entries)) {
			int i = StepTask.constants[0];
			while (lessThan(i, topicRecord.entries.size())) {
				final RankLabel rankLabel = (RankLabel)topicRecord.entries.elementAt(i);
				if (intEquals(rankLabel.entry.category, StepTask.constants[4])) {
					return rankLabel.level;
				}
				++i;
				"".length();
				if (-"  ".length() > "  ".length()) {
					return (0x5E ^ 0x3A ^ (0xD9 ^ 0xB7)) & (0xD ^ 0x69 ^ (0xA3 ^ 0xBC) ^ -"  ".length());
				}
			}
		}
		return StepTask.constants[0];
	}
	
	/**
	 * Clears the cursor and experience only. The queue and queueSize are kept.
	 */
	public void reset() {
		super.resetBase();
		StepTask.cursor = StepTask.constants[0];
		StepTask.experience = StepTask.constants[0];
	}
	
	/**
	 * True only for values in 652..655 inclusive.
	 */
	static boolean isValidType(final int n) {
		final int n2 = (greaterOrEqual(n, StepTask.constants[1]) && lessOrEqual(n, StepTask.constants[2])) ? StepTask.constants[3] : StepTask.constants[0];
		return (n2 & 0x1) != 0x0;
	}
	
	/**
	 * Only entries from the cursor onward count, so slots queued earlier and already passed can be
	 * consumed.
	 */
	static boolean isQueued(final int n) {
		int i = StepTask.cursor;
		while (lessThan(i, StepTask.queueSize)) {
			if (intEquals(StepTask.queue[i], n)) {
				return StepTask.constants[3] != 0;
			}
			++i;
			"".length();
			if (-"  ".length() >= ((0x98 ^ 0x8C) & ~(0x8D ^ 0x89))) {
				return (0xE3 ^ 0xBB ^ (0x9E ^ 0x82)) != 0x0;
			}
		}
		return StepTask.constants[0] != 0;
	}
	
	/**
	 * Counts non-empty, valid-type slots from index 1 that are not waiting in the queue.
	 */
	static int countReadyEntities() {
		int n = StepTask.constants[0];
		final TopicRecord[] slots2 = Actor2.getInstance().slots2;
		int i = StepTask.constants[3];
		while (lessThan(i, slots2.length)) {
			if (isNotNull(slots2[i]) && isNonZero(isValidType(slots2[i].parent.selected) ? 1 : 0) && isZero(isQueued(i) ? 1 : 0)) {
				++n;
			}
			++i;
			"".length();
			if (null != null) {
				return (" ".length() ^ (0x5B ^ 0x2F) ^ (0xA5 ^ 0x93)) & (0xC1 ^ 0xA8 ^ (0xDB ^ 0xB5) ^ -" ".length());
			}
		}
		return n;
	}
	
	@Override
	public String toString() {
		if (greaterOrEqual(StepTask.cursor, StepTask.queueSize)) {
			return RemoteConfig.keys[StepTask.constants[18]];
		}
		final int n = StepTask.queue[StepTask.cursor];
		final TopicRecord[] slots2 = Actor2.getInstance().slots2;
		int index = StepTask.constants[0];
		if (isPositive(n) && lessThan(n, slots2.length) && isNotNull(slots2[n])) {
			index = slots2[n].index;
		}
		// The position is shown 1-based, and the level defaults to 0 when the slot is invalid or
		// empty.
		return String.valueOf(new StringBuilder().append(RemoteConfig.keys[StepTask.constants[19]]).append(StepTask.cursor + StepTask.constants[3]).append("/").append(StepTask.queueSize).append(RemoteConfig.keys[StepTask.constants[20]]).append(index).append("/10 exp").append(StepTask.experience));
	}
	
	private static void initConstants() {
		(StepTask.constants = new int[55])[0] = 0;
		StepTask.constants[1] = (~0x3473 & 0x36FF);
		StepTask.constants[2] = (-(~0x82 & 0x78A3) & (~0x40 & 0x7AEF));
		StepTask.constants[3] = " ".length();
		StepTask.constants[4] = 104;
		StepTask.constants[5] = 6;
		StepTask.constants[6] = 22;
		StepTask.constants[7] = 46;
		StepTask.constants[8] = 24;
		StepTask.constants[9] = 10;
		StepTask.constants[10] = -"  ".length();
		StepTask.constants[11] = -" ".length();
		StepTask.constants[12] = 29;
		StepTask.constants[13] = 30;
		StepTask.constants[14] = 31;
		StepTask.constants[15] = 32;
		StepTask.constants[16] = "   ".length();
		StepTask.constants[17] = 33;
		StepTask.constants[18] = 34;
		StepTask.constants[19] = 35;
		StepTask.constants[20] = 36;
		StepTask.constants[21] = 14;
		StepTask.constants[22] = 65;
		StepTask.constants[23] = 117;
		StepTask.constants[24] = "  ".length();
		StepTask.constants[25] = 116;
		StepTask.constants[26] = 111;
		StepTask.constants[27] = 4;
		StepTask.constants[28] = 95;
		StepTask.constants[29] = 5;
		StepTask.constants[30] = 76;
		StepTask.constants[31] = 7;
		StepTask.constants[32] = 121;
		StepTask.constants[33] = 8;
		StepTask.constants[34] = 101;
		StepTask.constants[35] = 9;
		StepTask.constants[36] = 110;
		StepTask.constants[37] = 78;
		StepTask.constants[38] = 11;
		StepTask.constants[39] = 103;
		StepTask.constants[40] = 12;
		StepTask.constants[41] = 13;
		StepTask.constants[42] = 99;
		StepTask.constants[43] = 200;
		StepTask.constants[44] = 500;
		StepTask.constants[45] = 20;
		StepTask.constants[46] = 1000;
		StepTask.constants[47] = 50;
		StepTask.constants[48] = 2000;
		StepTask.constants[49] = 100;
		StepTask.constants[50] = 5000;
		StepTask.constants[51] = 10000;
		StepTask.constants[52] = 20000;
		StepTask.constants[53] = 50000;
		StepTask.constants[54] = 100000;
	}
}
