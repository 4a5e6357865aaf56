package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class TreeNode2 {

	public int width;
	public int queueIndex;
	public int slot;

	// Level that the child values were last scaled to
	public int level;

	// Time value used by the formatting methods
	public long timestamp;

	public int rank;
	public boolean hidden;
	public NodeInfo info;
	private int directIndex;
	public NodeHandler handler;
	public int mode;
	public int score;
	public boolean ready;
	public int momentumX;
	public long created;
	public boolean enabled = ConstantPool.booleans[0];

	// Set on copies produced by applyDelta
	public boolean dirty;

	// Time of the last request sent by syncIfDue
	public long lastRefresh;

	public int queued;
	public int group;
	public boolean pinned;
	public int kind2;
	public int offset;
	private int id;
	public long lastSeen;
	public CharRange parent;
	public SyncVector2 children;
	public int extra;

	public TreeNode2() {
		mode = ConstantPool.ints[0];
		lastSeen = ConstantPool.longs[0];
		pinned = ConstantPool.booleans[0];
		created = ConstantPool.longs[0];
		ready = ConstantPool.booleans[0];
		lastRefresh = ConstantPool.longs[0];
	}

	public boolean isEmpty() {
		return momentumX == 7 || momentumX == 9;
	}

	// Convert the timestamp to the largest whole unit (months, weeks, days, hours, minutes)
	public String formatAge() {
		// Handle unset timestamps
		if (timestamp <= 0L) {
			return StringConstants.notSetText;
		}

		// 30 days or more
		if (timestamp / 1000L >= 2592000L) {
			return timestamp / 1000L / 2592000L + " " + StringConstants.monthsUnit;
		}

		// 1 week or more
		if (timestamp / 1000L >= 604800L) {
			return timestamp / 1000L / 604800L + " " + StringConstants.weeksUnit;
		}

		// 24 hours or more
		if (timestamp / 1000L >= 86400L) {
			return timestamp / 1000L / 86400L + " " + StringConstants.daysUnit;
		}

		// 1 hour or more
		if (timestamp / 1000L >= 3600L) {
			return timestamp / 1000L / 3600L + " " + StringConstants.hoursUnit;
		}

		// 1 minute or more
		if (timestamp / 1000L >= 60L) {
			return timestamp / 1000L / 60L + " " + StringConstants.minutesUnit;
		}

		// Positive values under 60 seconds give an empty string.
		return "";
	}

	public String formatTimestamp() {
		// Handle unset timestamps
		if (timestamp <= 0L) {
			return StringConstants.notSetText;
		}

		Calendar date = Calendar.getInstance();
		date.setTimeZone(TimeZone.getTimeZone(ConstantPool.strings[604]));
		// Here the timestamp is read as epoch milliseconds, while formatAge reads it as a
		// duration.
		date.setTime(new Date(timestamp));

		// Extract time components
		int hh = date.get(Calendar.HOUR_OF_DAY);
		int mm = date.get(Calendar.MINUTE);
		int dd = date.get(Calendar.DATE);
		// Calendar.MONTH is zero-based.
		int mo = date.get(Calendar.MONTH) + 1;
		int yyyy = date.get(Calendar.YEAR);

		// Day/month/year followed by the time, without padding
		return dd + "/" + mo + "/" + yyyy + " " + hh +
				ConstantPool.strings[605] + mm + ConstantPool.strings[606];
	}

	// Count the children whose range has the given maxValue
	public int countMatching(int filter) {
		int itemCount = 0;

		// Returns 0 when there is no parent. Null entries are skipped.
		if (this.parent == null || this.children == null) {
			return itemCount;
		}

		for (int i = 0; i < this.children.size(); i++) {
			ValueFormatter chnd = (ValueFormatter)this.children.elementAt(i);

			if (chnd == null) {
				continue;
			}

			if (chnd.range.maxValue == filter) {
				itemCount++;
			}
		}

		return itemCount;
	}

	// Check whether a child with the given label exists
	public boolean hasChildAt(int label) {
		if (this.parent == null || this.children == null) {
			return false;
		}

		for (int i = 0; i < this.children.size(); i++) {
			ValueFormatter chnd = (ValueFormatter)this.children.elementAt(i);

			if (chnd == null) {
				continue;
			}

			if (chnd.range.label == label) {
					return true;
				}
		}

		return false;
	}

	// Value of the first child labelled 85, or -1 if there is none
	public int findStatByKey() {
		// Check for null children vector
		if (this.children == null) {
			return -1;
		}

		// The first matching child wins, even if later children also carry label 85.
		for (int i = 0; i < this.children.size(); i++) {
			ValueFormatter chnd = (ValueFormatter)this.children.elementAt(i);

			if (chnd.range.label == 85) {
				return chnd.value;
			}
		}

		return -1;
	}

	// Check whether a child labelled 155 exists
	public boolean containsTag() {
		// Check for null children vector
		if (this.children == null) {
			return false;
		}

		for (int i = 0; i < this.children.size(); i++) {
			ValueFormatter chnd = (ValueFormatter)this.children.elementAt(i);

			if (chnd.range.label == 155) {
					return true;
				}
		}

		return false;
	}

	/**
	 * The stats checks read parent without a null check, so parent must be set before any of them
	 * is called.
	 */
	public boolean isTracked() {
		return (parent.stats == 3 ||
				parent.stats == 5 ||
				parent.stats == 7 ||
				parent.stats == 9);
	}

	public boolean isWaiting() {
		return (parent.stats == 34);
	}

	/**
	 * Create a copy of the TreeNode object
	 * @return A copy of the TreeNode
	 */
	public TreeNode2 copy() {
		TreeNode2 amdCpy = new TreeNode2();
		// The parent is shared, not copied. Fields not set below, such as ready, lastRefresh,
		// created, handler and info, take the constructor's values instead of this node's.
		amdCpy.parent = this.parent;

		// Copy the children with their range and value
		if (this.children != null) {
			amdCpy.children = new SyncVector2();
			for (int i = 0; i < this.children.size(); i++) {
				ValueFormatter copy = new ValueFormatter();
				// Every element must be a ValueFormatter, or the cast throws.
				copy.range = ((ValueFormatter) this.children.elementAt(i)).range;
				copy.value = ((ValueFormatter) this.children.elementAt(i)).value;
				amdCpy.children.addElement(copy);
			}
		}

		amdCpy.kind2 = this.kind2;
		amdCpy.id = this.id;
		amdCpy.width = this.width;
		amdCpy.score = this.score;
		amdCpy.timestamp = this.timestamp;
		amdCpy.dirty = this.dirty;
		amdCpy.offset = this.offset;
		amdCpy.level = this.level;
		amdCpy.rank = this.rank;
		amdCpy.queueIndex = this.queueIndex;
		amdCpy.queued = this.queued;
		amdCpy.directIndex = this.directIndex;
		amdCpy.slot = this.slot;
		amdCpy.momentumX = this.momentumX;
		amdCpy.hidden = this.hidden;

		return amdCpy;
	}

	// Return a copy set to the new level, with child values scaled by the level difference
	public TreeNode2 applyDelta(int newLevel) {
		// The copy gets new child objects, so the value changes below never touch this node's
		// children. Each range object is still shared with this node.
		TreeNode2 nodel = this.copy();
		// The copy is marked dirty even when the level does not change.
		nodel.dirty = true;

		// Nothing to change if the level is the same
		int levelDiff = newLevel - nodel.level;
		if (levelDiff == 0) {
			return nodel;
		}

		nodel.level = newLevel;

		if ((nodel.children) != null) {
			for (int i = 0; i < nodel.children.size(); i++) {
				ValueFormatter chnd = (ValueFormatter) nodel.children.elementAt(i);

				if (chnd.range.label == 6 ||
						chnd.range.label == 7) {
					chnd.value +=
							levelDiff *
									15;
					continue;
				}

				if (chnd.range.label == 8 ||
						chnd.range.label == 9 ||
						chnd.range.label == 19) {
					chnd.value +=
							levelDiff *
									10;
					continue;
				}

				if (chnd.range.label == 10 ||
						chnd.range.label == 11 ||
						chnd.range.label == 12 ||
						chnd.range.label == 13 ||
						chnd.range.label == 14 ||
						chnd.range.label == 15 ||
						chnd.range.label == 17 ||
						chnd.range.label == 18 ||
						chnd.range.label == 20) {
					chnd.value +=
							levelDiff *
									5;
					continue;
				}

				if (chnd.range.label == 21 ||
						chnd.range.label == 22 ||
						chnd.range.label == 23 ||
						chnd.range.label == 24 ||
						chnd.range.label == 25 ||
						chnd.range.label == 26) {
					chnd.value +=
							levelDiff *
									150;
					continue;
				}

				if (chnd.range.label == 16) {
					chnd.value +=
							levelDiff *
									3;
					continue;
				}
			}
		}

		return nodel;
	}

	/**
	 * Level that belongs to the parent's total
	 * @return The level for the total's range
	 */
	public int resolveLevel() {
		// A total of 0 or below falls through to 16, the same as totals of 60 and above. For
		// example, a total of 45 gives 12.
		if (parent.total >= 1 &&
		parent.total < 20) {
			return 4;
		}

		if (parent.total >= 20 &&
		parent.total < 40) {
			return 8;
		}

		if (parent.total >= 40 &&
		parent.total < 50) {
			return 12;
		}

		if (parent.total >= 50 &&
		parent.total < 60) {
			return 14;
		}

		return 16;
	}

	public boolean isQueued() {
		return (momentumX == 14);
	}

	public boolean hasMode() {
		return (momentumX == 5 ||
				momentumX == 3 ||
				momentumX == 4 ||
				momentumX == 39);
	}

	public boolean hasSecondaryMode() {
		return (momentumX == 32);
	}

	public boolean hasStats() {
		return (this.parent.stats >= 0 && this.parent.stats <= 15);
	}

	// Clear the timestamp when the parent's stats are outside 29..33
	public void resetTimestampIfUnset() {
		// Clears the timestamp when the parent's stats fall outside 29..33.
		if (!isWithinStatRange()) {
			this.timestamp = 0L;
		}
	}

	public boolean isLevelSet() {
		return momentumX == 34;
	}

	public boolean isCompleteState() {
		if (isTerminalState()) {
			return true;
		}

		// True for all terminal values plus 14, 15 and 32. Value 34 is already counted as
		// terminal.
		return isQueued() || isRecent() || hasSecondaryMode() || isLevelSet();
	}

	public boolean isRecent() {
		return (momentumX == 15);
	}

	public boolean isRootLike() {
		return (parent.stats == 0 ||
		parent.stats == 2 ||
		parent.stats == 4 ||
		parent.stats == 6 ||
		parent.stats == 8);
	}

	public boolean isSingleStat() {
		return (parent.stats == 1);
	}

	public boolean isWithinStatRange() {
		return (29 <= parent.stats &&
		parent.stats <= 33);
	}

	public boolean isTerminalState() {
		return (momentumX == 20 ||
				momentumX == 21 ||
				momentumX == 22 ||
				momentumX == 23 ||
				momentumX == 24 ||
				momentumX == 25 ||
				momentumX == 26 ||
				momentumX == 27 ||
				momentumX == 28 ||
				momentumX == 29 ||
				momentumX == 16 ||
				momentumX == 17 ||
				momentumX == 18 ||
				momentumX == 19 ||
				momentumX == 2 ||
				momentumX == 6 ||
				momentumX == 8 ||
				momentumX == 34);
	}

	// Check whether the level matches the one resolved from the parent's total
	public boolean matchesResolvedLevel() {
		return (resolveLevel() == this.level);
	}

	public boolean syncIfDue() {
		// Once ready is set, this returns true and never sends.
		if (this.ready) {
			return true;
		}

		// Only send if more than 5000 milliseconds have passed since the last request
		if (System.currentTimeMillis() - this.lastRefresh > 5000L) {
			// The time is stored before sending, so calls within the next 5000 ms return false and
			// send nothing.
			this.lastRefresh = System.currentTimeMillis();
			PacketSender.getInstance().sendBytePairAlt(
					this.momentumX,
					this.width);
			// Returns ready as it stands after the send call.
			return this.ready;
		}

		return false;
	}
}
