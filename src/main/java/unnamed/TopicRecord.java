/*
 * Holds one topic's state and a list of RankLabel entries, and answers questions about them:
 * predicates test state, parent.type and parent.band against values in a static int table, and
 * scans look up entries by kind or shift. shiftEntries builds on copy to produce a moved record
 * with rescaled entry levels, so the source record is left as it was. formatElapsed reads age as a
 * duration, while formatDate reads the same field as an epoch time; both return
 * ConstantTable.zeroText when age is not positive. shouldRefresh limits a PacketSender3 send to at
 * most one per 5000 ms, using lastUpdate.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

final public class TopicRecord {
	/**
	 * Read from RemoteConfig.flags[0] when an instance is created; copy does not carry it over.
	 */
	public boolean visible = RemoteConfig.flags[TopicRecord.constants[0]];
	public long timestamp;
	/**
	 * formatElapsed reads this as a duration in milliseconds and formatDate as epoch milliseconds;
	 * resetAge can zero it.
	 */
	public long age;
	/**
	 * Epoch milliseconds of the last send in shouldRefresh; it starts from
	 * RemoteConfig.timestamps[0].
	 */
	public long lastUpdate;
	private int rank;
	private int pending;
	public boolean selected;
	public ParentNode parent;
	public boolean shifted;
	public Bitmap bounds;
	public boolean enabled;
	public boolean locked;
	public int threshold;
	public int state;
	/**
	 * Holds RankLabel objects; every scan casts each element without a type check, and only
	 * hasEntryAt and countEntriesAt skip null elements.
	 */
	public SyncVector3 entries;
	public NodeArray settings;
	public int offset;
	public int limit;
	public int flags;
	public int counter;
	public int level;
	/**
	 * isCurrent compares this with getBucket, and shiftEntries replaces it; the difference between
	 * old and new index drives the level changes.
	 */
	public int index;
	public int shift;
	public int count;
	public long baseTime;
	public int weight;
	public int depth;
	public int maxSize;
	/**
	 * Filled once by initConstants from the static block. Entries serve as comparands, Calendar
	 * field numbers and RemoteConfig.keys indices, so changing one value changes every use; e.g.
	 * constants[30]=2 is a state value in isModeRange and also the month field in formatDate.
	 */
	private static int[] constants;
	
	static {
		TopicRecord.initConstants();
	}
	
	private static boolean isNonNegative(final int n) {
		return n >= 0;
	}
	
	private static boolean isNonZero(final int n) {
		return n != 0;
	}
	
	public final boolean shouldRefresh() {
		// When enabled, returns true at once without touching lastUpdate or sending.
		if (isNonZero(this.enabled ? 1 : 0)) {
			return TopicRecord.constants[1] != 0;
		}
		// compareTimes gives 1 only when more than 5000 ms have passed, so exactly 5000 ms still
		// waits; e.g. with lastUpdate 10000, a now of 15001 sends and a now of 15000 does not.
		if (isPositive(compareTimes(System.currentTimeMillis() - this.lastUpdate, 5000L))) {
			// lastUpdate is stamped before the send, so even a send that throws holds off the next
			// one for 5000 ms.
			this.lastUpdate = System.currentTimeMillis();
			PacketSender3.getInstance().sendBytesInt(this.state, this.threshold);
			// Returns enabled as read after the send.
			return this.enabled;
		}
		// Still inside the 5000 ms window and not enabled, so the result is false.
		return TopicRecord.constants[0] != 0;
	}
	
	private static boolean isZero(final int n) {
		return n == 0;
	}
	
	private static boolean isLess(final int a, final int b) {
		return a < b;
	}
	
	public final void resetAge() {
		// Clears age only when parent.type lies outside 29 to 33; parent must be non-null.
		if (isZero(this.isParentInRange() ? 1 : 0)) {
			this.age = 0L;
		}
	}
	
	private static boolean isEqual(final int a, final int b) {
		return a == b;
	}
	
	public final boolean isCurrent() {
		// The & 0x1 test turns the table's 1 or 0 back into a boolean, and every predicate below
		// uses the same pattern. Here the result is true when getBucket() equals index; e.g. band
		// 45 gives 12, so index 12 is current.
		return ((isEqual(this.getBucket(), this.index) ? TopicRecord.constants[1] : TopicRecord.constants[0]) & 0x1) != 0x0;
	}
	
	private static boolean isGreaterOrEqual(final int a, final int b) {
		return a >= b;
	}
	
	public final boolean containsEntryType() {
		if (isNotNull(this.entries)) {
			for (int i = TopicRecord.constants[0]; isLess(i, this.entries.size()); ++i) {
				// Looks for kind 155 and stops at the first match. Unlike hasEntryAt, it has no
				// null check on elements and does not need parent.
				if (isEqual(((RankLabel)this.entries.elementAt(i)).entry.kind, TopicRecord.constants[41])) {
					return TopicRecord.constants[1] != 0;
				}
			}
		}
		return TopicRecord.constants[0] != 0;
	}
	
	public final boolean isParentTypeThirtyFour() {
		// True when parent.type is 34.
		return ((isEqual(this.parent.type, TopicRecord.constants[28]) ? TopicRecord.constants[1] : TopicRecord.constants[0]) & 0x1) != 0x0;
	}
	
	public final boolean isModeSmall() {
		// True when state is 15.
		return ((isEqual(this.state, TopicRecord.constants[12]) ? TopicRecord.constants[1] : TopicRecord.constants[0]) & 0x1) != 0x0;
	}
	
	public final boolean isStateFourteen() {
		// True when state is 14.
		return ((isEqual(this.state, TopicRecord.constants[11]) ? TopicRecord.constants[1] : TopicRecord.constants[0]) & 0x1) != 0x0;
	}
	
	public final boolean isModeLarge() {
		// True when state is 34.
		return ((isEqual(this.state, TopicRecord.constants[28]) ? TopicRecord.constants[1] : TopicRecord.constants[0]) & 0x1) != 0x0;
	}
	
	public final boolean isParentInRange() {
		// Both bounds are inclusive: parent.type 29 through 33.
		return ((isLessOrEqual(TopicRecord.constants[26], this.parent.type) && isLessOrEqual(this.parent.type, TopicRecord.constants[27]) ? TopicRecord.constants[1] : TopicRecord.constants[0]) & 0x1) != 0x0;
	}
	
	private static int compareTimes(final long a, final long b) {
		// Three-way sign compare giving -1, 0 or 1; compareAges and compareSpans work the same
		// way.
		return (a < b) ? -1 : ((a == b) ? 0 : 1);
	}
	
	public final boolean hasEntryAt(final int n) {
		// Returns false whenever parent is null, even if entries would match.
		if (isNotNull(this.parent) && isNotNull(this.entries)) {
			for (int i = TopicRecord.constants[0]; isLess(i, this.entries.size()); ++i) {
				RankLabel rankLabel = null;
				if (isNotNull(rankLabel = (RankLabel)this.entries.elementAt(i)) && isEqual(rankLabel.entry.kind, n)) {
					return TopicRecord.constants[1] != 0;
				}
			}
		}
		return TopicRecord.constants[0] != 0;
	}
	
	public final int countEntriesAt(final int n) {
		int n2 = TopicRecord.constants[0];
		if (isNotNull(this.parent) && isNotNull(this.entries)) {
			for (int i = TopicRecord.constants[0]; isLess(i, this.entries.size()); ++i) {
				RankLabel rankLabel = null;
				// Matches on entry.shift, not entry.kind as hasEntryAt does; the count is 0 when
				// parent or entries is null.
				if (isNotNull(rankLabel = (RankLabel)this.entries.elementAt(i)) && isEqual(rankLabel.entry.shift, n)) {
					++n2;
				}
			}
		}
		return n2;
	}
	
	private static boolean isNotNull(final Object o) {
		return o != null;
	}
	
	public final boolean isLeafParent() {
		// True for any state in isModeRange's set.
		if (isNonZero(this.isModeRange() ? 1 : 0)) {
			return TopicRecord.constants[1] != 0;
		}
		// Otherwise true for states 14, 15, 32 and 34; the result is false only when all four
		// checks fail.
		return (((isZero(this.isStateFourteen() ? 1 : 0) && isZero(this.isModeSmall() ? 1 : 0) && isZero(this.isStateThirtyTwo() ? 1 : 0) && !isNonZero(this.isModeLarge() ? 1 : 0)) ? TopicRecord.constants[0] : TopicRecord.constants[1]) & 0x1) != 0x0;
	}
	
	// Returns a copy moved to the given index; entry levels are adjusted by the index difference, weighted per entry kind.
	public final TopicRecord shiftEntries(final int n) {
		final TopicRecord record = this.copy();
		// shifted is set even when the index does not change.
		record.shifted = (TopicRecord.constants[1] != 0);
		final int delta;
		// delta can be negative, which lowers levels when moving to a smaller index.
		if (isZero(delta = n - record.index)) {
			return record;
		}
		record.index = n;
		if (isNotNull(record.entries)) {
			for (int i = TopicRecord.constants[0]; isLess(i, record.entries.size()); ++i) {
				// Levels change only on the copy's new RankLabel objects; the shared entry objects
				// are not written.
				final RankLabel rankLabel = (RankLabel)record.entries.elementAt(i);
				final int kind = rankLabel.entry.kind;
				// Kinds 6 and 7 move by 15 per index step.
				if (isNotEqual(kind, TopicRecord.constants[2]) && isNotEqual(kind, TopicRecord.constants[3])) {
					// Kinds 8, 9 and 19 move by 10 per step.
					if (isNotEqual(kind, TopicRecord.constants[4]) && isNotEqual(kind, TopicRecord.constants[5]) && isNotEqual(kind, TopicRecord.constants[6])) {
						// Kinds 10 to 15, 17, 18 and 20 move by 5 per step; e.g. from index 2 to
						// 5, delta is 3, so a kind 20 level of 100 becomes 115.
						if (isNotEqual(kind, TopicRecord.constants[7]) && isNotEqual(kind, TopicRecord.constants[8]) && isNotEqual(kind, TopicRecord.constants[9]) && isNotEqual(kind, TopicRecord.constants[10]) && isNotEqual(kind, TopicRecord.constants[11]) && isNotEqual(kind, TopicRecord.constants[12]) && isNotEqual(kind, TopicRecord.constants[13]) && isNotEqual(kind, TopicRecord.constants[14]) && isNotEqual(kind, TopicRecord.constants[15])) {
							// Kinds 21 to 26 move by 150 per step.
							if (isNotEqual(kind, TopicRecord.constants[16]) && isNotEqual(kind, TopicRecord.constants[17]) && isNotEqual(kind, TopicRecord.constants[18]) && isNotEqual(kind, TopicRecord.constants[19]) && isNotEqual(kind, TopicRecord.constants[20]) && isNotEqual(kind, TopicRecord.constants[21])) {
								// Kind 16 moves by 3 per step; every other kind keeps its level.
								if (isEqual(kind, TopicRecord.constants[22])) {
									rankLabel.level += delta * TopicRecord.constants[23];
								}
							} else {
								rankLabel.level += delta * TopicRecord.constants[24];
							}
						} else {
							rankLabel.level += delta * TopicRecord.constants[25];
						}
					} else {
						rankLabel.level += delta * TopicRecord.constants[7];
					}
				} else {
					rankLabel.level += delta * TopicRecord.constants[12];
				}
			}
		}
		return record;
	}
	
	private static boolean isLessOrEqual(final int a, final int b) {
		return a <= b;
	}
	
	private static int compareAges(final long a, final long b) {
		return (a < b) ? -1 : ((a == b) ? 0 : 1);
	}
	
	public final int findEntryAge() {
		if (isNotNull(this.entries)) {
			for (int i = TopicRecord.constants[0]; isLess(i, this.entries.size()); ++i) {
				// The first entry of kind 85 decides the result.
				if (isEqual(((RankLabel)this.entries.elementAt(i)).entry.kind, TopicRecord.constants[42])) {
					return ((RankLabel)this.entries.elementAt(i)).level;
				}
			}
		}
		// Gives -1 when entries is null or holds no kind 85 entry, so a real level of -1 cannot be
		// told apart from a missing entry.
		return TopicRecord.constants[43];
	}
	
	public final String formatElapsed() {
		// A zero or negative age returns zeroText, while a positive age under 60000 ms falls
		// through to the empty string at the end.
		if (isNotPositive(compareAges(this.age, 0L))) {
			return ConstantTable.zeroText;
		}
		// Picks the largest span that the age in seconds reaches and prints the truncated count:
		// 2592000 s (30 days), then 604800, 86400, 3600 and 60. E.g. 90000000 ms is 90000 s, which
		// passes only 86400, giving "1 " plus textSlot115.
		if (isNonNegative(compareAges(this.age / 1000L, 2592000L))) {
			return String.valueOf(new StringBuilder().append(this.age / 1000L / 2592000L).append(" ").append(ConstantTable.monthText));
		}
		if (isNonNegative(compareAges(this.age / 1000L, 604800L))) {
			return String.valueOf(new StringBuilder().append(this.age / 1000L / 604800L).append(" ").append(ConstantTable.textSlot041));
		}
		if (isNonNegative(compareAges(this.age / 1000L, 86400L))) {
			return String.valueOf(new StringBuilder().append(this.age / 1000L / 86400L).append(" ").append(ConstantTable.textSlot115));
		}
		if (isNonNegative(compareAges(this.age / 1000L, 3600L))) {
			return String.valueOf(new StringBuilder().append(this.age / 1000L / 3600L).append(" ").append(ConstantTable.hoursText));
		}
		return isNonNegative(compareAges(this.age / 1000L, 60L)) ? String.valueOf(new StringBuilder().append(this.age / 1000L / 60L).append(" ").append(ConstantTable.minutesText)) : "";
	}
	
	public TopicRecord() {
		// Defaults come from index 0 of each RemoteConfig array; copy relies on these for the
		// fields it does not set.
		this.maxSize = RemoteConfig.ids[TopicRecord.constants[0]];
		this.baseTime = RemoteConfig.timestamps[TopicRecord.constants[0]];
		this.selected = RemoteConfig.flags[TopicRecord.constants[0]];
		this.timestamp = RemoteConfig.timestamps[TopicRecord.constants[0]];
		this.enabled = RemoteConfig.flags[TopicRecord.constants[0]];
		this.lastUpdate = RemoteConfig.timestamps[TopicRecord.constants[0]];
	}
	
	private static int compareSpans(final long a, final long b) {
		return (a < b) ? -1 : ((a == b) ? 0 : 1);
	}
	
	// Parent types 3, 5, 7 and 9.
	public final boolean isParentTypeOdd() {
		// parent must be non-null.
		return (((isNotEqual(this.parent.type, TopicRecord.constants[23]) && isNotEqual(this.parent.type, TopicRecord.constants[25]) && isNotEqual(this.parent.type, TopicRecord.constants[3]) && !isEqual(this.parent.type, TopicRecord.constants[5])) ? TopicRecord.constants[0] : TopicRecord.constants[1]) & 0x1) != 0x0;
	}
	
	public final boolean isEditable() {
		// True when parent.type is 0, 2, 4, 6 or 8.
		return (((isNonZero(this.parent.type) && isNotEqual(this.parent.type, TopicRecord.constants[30]) && isNotEqual(this.parent.type, TopicRecord.constants[33]) && isNotEqual(this.parent.type, TopicRecord.constants[2]) && !isEqual(this.parent.type, TopicRecord.constants[4])) ? TopicRecord.constants[0] : TopicRecord.constants[1]) & 0x1) != 0x0;
	}
	
	public final String formatDate() {
		if (isNotPositive(compareSpans(this.age, 0L))) {
			return ConstantTable.zeroText;
		}
		final Calendar instance = Calendar.getInstance();
		// The time-zone ID is the string at RemoteConfig.keys[604]; here age is read as epoch
		// milliseconds.
		instance.setTimeZone(TimeZone.getTimeZone(RemoteConfig.keys[TopicRecord.constants[29]]));
		instance.setTime(new Date(this.age));
		// Calendar field numbers used here: 11 is HOUR_OF_DAY, 12 MINUTE, 5 DAY_OF_MONTH, 2 MONTH
		// and 1 YEAR.
		final int value = instance.get(TopicRecord.constants[8]);
		final int value2 = instance.get(TopicRecord.constants[9]);
		final int value3 = instance.get(TopicRecord.constants[25]);
		// Calendar.MONTH is zero-based, so 1 is added.
		final int n = instance.get(TopicRecord.constants[30]) + TopicRecord.constants[1];
		final int value4 = instance.get(TopicRecord.constants[1]);
		// Builds day/month/year, a space, then hour, keys[605], minute and keys[606]. Fields are
		// not zero-padded, so 9:05 prints as 9 and 5.
		return String.valueOf(new StringBuilder().append(value3).append("/").append(n).append("/").append(value4).append(" ").append(value).append(RemoteConfig.keys[TopicRecord.constants[31]]).append(value2).append(RemoteConfig.keys[TopicRecord.constants[32]]));
	}
	
	public final boolean isModeRange() {
		// True when state is 2, 6, 8, 16 through 29, or 34.
		return (((isNotEqual(this.state, TopicRecord.constants[15]) && isNotEqual(this.state, TopicRecord.constants[16]) && isNotEqual(this.state, TopicRecord.constants[17]) && isNotEqual(this.state, TopicRecord.constants[18]) && isNotEqual(this.state, TopicRecord.constants[19]) && isNotEqual(this.state, TopicRecord.constants[20]) && isNotEqual(this.state, TopicRecord.constants[21]) && isNotEqual(this.state, TopicRecord.constants[35]) && isNotEqual(this.state, TopicRecord.constants[36]) && isNotEqual(this.state, TopicRecord.constants[26]) && isNotEqual(this.state, TopicRecord.constants[22]) && isNotEqual(this.state, TopicRecord.constants[13]) && isNotEqual(this.state, TopicRecord.constants[14]) && isNotEqual(this.state, TopicRecord.constants[6]) && isNotEqual(this.state, TopicRecord.constants[30]) && isNotEqual(this.state, TopicRecord.constants[2]) && isNotEqual(this.state, TopicRecord.constants[4]) && !isEqual(this.state, TopicRecord.constants[28])) ? TopicRecord.constants[0] : TopicRecord.constants[1]) & 0x1) != 0x0;
	}
	
	// Maps the parent's band to a bucket value.
	public final int getBucket() {
		// Bands are half-open: [1,20) gives 4, [20,40) gives 8, [40,50) gives 12 and [50,60) gives
		// 14; a band below 1, or 60 and above, gives 16.
		if (isGreaterOrEqual(this.parent.band, TopicRecord.constants[1]) && isLess(this.parent.band, TopicRecord.constants[15])) {
			return TopicRecord.constants[33];
		}
		if (isGreaterOrEqual(this.parent.band, TopicRecord.constants[15]) && isLess(this.parent.band, TopicRecord.constants[38])) {
			return TopicRecord.constants[4];
		}
		if (isGreaterOrEqual(this.parent.band, TopicRecord.constants[38]) && isLess(this.parent.band, TopicRecord.constants[39])) {
			return TopicRecord.constants[9];
		}
		if (isGreaterOrEqual(this.parent.band, TopicRecord.constants[39]) && isLess(this.parent.band, TopicRecord.constants[40])) {
			return TopicRecord.constants[11];
		}
		return TopicRecord.constants[22];
	}
	
	public final boolean isParentTypeOne() {
		// True when parent.type is 1.
		return ((isEqual(this.parent.type, TopicRecord.constants[1]) ? TopicRecord.constants[1] : TopicRecord.constants[0]) & 0x1) != 0x0;
	}
	
	private static boolean isNotPositive(final int n) {
		return n <= 0;
	}
	
	public final boolean isStateThirtyTwo() {
		// True when state is 32.
		return ((isEqual(this.state, TopicRecord.constants[37]) ? TopicRecord.constants[1] : TopicRecord.constants[0]) & 0x1) != 0x0;
	}
	
	private static void initConstants() {
		(TopicRecord.constants = new int[44])[0] = 0;
		TopicRecord.constants[1] = 1;
		TopicRecord.constants[2] = 6;
		TopicRecord.constants[3] = 7;
		TopicRecord.constants[4] = 8;
		TopicRecord.constants[5] = 9;
		TopicRecord.constants[6] = 19;
		TopicRecord.constants[7] = 10;
		TopicRecord.constants[8] = 11;
		TopicRecord.constants[9] = 12;
		TopicRecord.constants[10] = 13;
		TopicRecord.constants[11] = 14;
		TopicRecord.constants[12] = 15;
		TopicRecord.constants[13] = 17;
		TopicRecord.constants[14] = 18;
		TopicRecord.constants[15] = 20;
		TopicRecord.constants[16] = 21;
		TopicRecord.constants[17] = 22;
		TopicRecord.constants[18] = 23;
		TopicRecord.constants[19] = 24;
		TopicRecord.constants[20] = 25;
		TopicRecord.constants[21] = 26;
		TopicRecord.constants[22] = 16;
		TopicRecord.constants[23] = 3;
		TopicRecord.constants[24] = 150;
		TopicRecord.constants[25] = 5;
		TopicRecord.constants[26] = 29;
		TopicRecord.constants[27] = 33;
		TopicRecord.constants[28] = 34;
		TopicRecord.constants[29] = 604;
		TopicRecord.constants[30] = 2;
		TopicRecord.constants[31] = 605;
		TopicRecord.constants[32] = 606;
		TopicRecord.constants[33] = 4;
		TopicRecord.constants[34] = 39;
		TopicRecord.constants[35] = 27;
		TopicRecord.constants[36] = 28;
		TopicRecord.constants[37] = 32;
		TopicRecord.constants[38] = 40;
		TopicRecord.constants[39] = 50;
		TopicRecord.constants[40] = 60;
		TopicRecord.constants[41] = 155;
		TopicRecord.constants[42] = 85;
		TopicRecord.constants[43] = -1;
	}
	
	private static boolean isPositive(final int n) {
		return n > 0;
	}
	
	public final boolean isParentTypeSmall() {
		// Inclusive range: parent.type 0 to 15.
		return (((isNonNegative(this.parent.type) && isLessOrEqual(this.parent.type, TopicRecord.constants[12])) ? TopicRecord.constants[1] : TopicRecord.constants[0]) & 0x1) != 0x0;
	}
	
	public final TopicRecord copy() {
		final TopicRecord topicRecord = new TopicRecord();
		// The copy shares parent with this record rather than duplicating it.
		topicRecord.parent = this.parent;
		if (isNotNull(this.entries)) {
			// Each RankLabel is new and gets its level copied, but its entry reference is shared
			// with the source.
			topicRecord.entries = new SyncVector3();
			for (int i = TopicRecord.constants[0]; isLess(i, this.entries.size()); ++i) {
				final RankLabel rankLabel = new RankLabel();
				rankLabel.entry = ((RankLabel)this.entries.elementAt(i)).entry;
				rankLabel.level = ((RankLabel)this.entries.elementAt(i)).level;
				topicRecord.entries.addElement(rankLabel);
			}
		}
		// Fields not listed below (visible, timestamp, lastUpdate, selected, enabled, maxSize,
		// baseTime, bounds, settings, limit, depth) keep constructor or default values, not this
		// record's.
		topicRecord.counter = this.counter;
		topicRecord.rank = this.rank;
		topicRecord.threshold = this.threshold;
		topicRecord.shift = this.shift;
		topicRecord.age = this.age;
		topicRecord.shifted = this.shifted;
		topicRecord.count = this.count;
		topicRecord.index = this.index;
		topicRecord.offset = this.offset;
		topicRecord.level = this.level;
		topicRecord.flags = this.flags;
		topicRecord.pending = this.pending;
		topicRecord.weight = this.weight;
		topicRecord.state = this.state;
		topicRecord.locked = this.locked;
		return topicRecord;
	}
	
	private static boolean isNotEqual(final int a, final int b) {
		return a != b;
	}
	
	public final boolean isStateSevenOrNine() {
		// True when state is 7 or 9.
		return (((isNotEqual(this.state, TopicRecord.constants[3]) && !isEqual(this.state, TopicRecord.constants[5])) ? TopicRecord.constants[0] : TopicRecord.constants[1]) & 0x1) != 0x0;
	}
	
	public final boolean isStateLowOrThirtyNine() {
		// True when state is 3, 4, 5 or 39.
		return (((isNotEqual(this.state, TopicRecord.constants[25]) && isNotEqual(this.state, TopicRecord.constants[23]) && isNotEqual(this.state, TopicRecord.constants[33]) && !isEqual(this.state, TopicRecord.constants[34])) ? TopicRecord.constants[0] : TopicRecord.constants[1]) & 0x1) != 0x0;
	}
}
