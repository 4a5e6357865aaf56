/*
 * Models one timeline entry as plain numeric fields, a shared FlagRecord in state and a list of
 * SegmentFormatter children. The predicates classify the entry by fixed values of status or
 * state.level, and the child queries scan children by entry.originX or entry.name. withTimestamp
 * builds on copy(): it moves the copy to a new position and shifts each child's index. describeAge
 * and formatDate render timestamp as text, and refreshIfStale limits how often state is
 * re-requested through Audio.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class TimelineEntry {
    public long timestamp;
    public int kind;
    public int rank;
    public int level;
    public int depth;
    public int status;
    public int flags;
    public int index;
    private int mask;
    public boolean visible;
    public long lastRefresh;
    public int count;
    public int code;
    public int position;
    public int offset;
    /**
     * Shared by reference: copy() hands the same FlagRecord to the new entry, so a change made
     * through one entry shows in the other.
     */
    public FlagRecord state;
    public boolean dirty;
    /**
     * Elements are cast to SegmentFormatter wherever they are read, so only SegmentFormatter
     * objects may be added.
     */
    public ItemList4 children;
    public int slot;
    private int limit;
    public long lastUpdate;
    public long nextTick;
    public Bitmap source;
    public int priority;
    public boolean pending;
    public PacketBatch options;
    /**
     * Set by the field initializer before the constructor runs, and never copied by copy().
     */
    public boolean hidden = RemoteConfig.flags[0];
    public boolean ready;

    /**
     * Takes defaults from the first slot of the RemoteConfig arrays. Fields not set here and not
     * copied by copy() stay at zero, false or null.
     */
    public TimelineEntry() {
        this.depth = RemoteConfig.ids[0];
        this.nextTick = RemoteConfig.timestamps[0];
        this.visible = RemoteConfig.flags[0];
        this.lastUpdate = RemoteConfig.timestamps[0];
        this.ready = RemoteConfig.flags[0];
        this.lastRefresh = RemoteConfig.timestamps[0];
    }

    private static boolean nonNull(Object obj) {
        return obj != null;
    }

    private static boolean eq(int i, int i2) {
        return i == i2;
    }

    private static boolean nEq(int i, int i2) {
        return i != i2;
    }

    private static boolean loEq(int i, int i2) {
        return i <= i2;
    }

    private static boolean lessThan(int i, int i2) {
        return i < i2;
    }

    private static boolean greaterEqual(int i, int i2) {
        return i >= i2;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean nonZero(int i) {
        return i != 0;
    }

    private static boolean nonNegative(int i) {
        return i >= 0;
    }

    private static boolean notPositive(int i) {
        return i <= 0;
    }

    private static boolean positive(int i) {
        return i > 0;
    }

    /**
     * The three comparators are identical and return -1, 0 or 1 like Long.compare. Callers test
     * only the sign through positive, nonNegative or notPositive.
     */
    private static int compareLong(long j, long j2) {
        return j < j2 ? -1 : j == j2 ? 0 : 1;
    }

    private static int compareTimespan(long j, long j2) {
        return j < j2 ? -1 : j == j2 ? 0 : 1;
    }

    private static int compareElapsed(long j, long j2) {
        return j < j2 ? -1 : j == j2 ? 0 : 1;
    }

    /**
     * Compares the points bucket from getCategory with position. For example, points 25 gives 8,
     * so the result is true only when position is 8.
     */
    public final boolean isAtPosition() {
        return eq(getCategory(), this.position);
    }

    /**
     * Negated form of "status is 7 or 9", so only those two values give true.
     */
    public final boolean isInactive() {
        return !(nEq(this.status, 7) && !eq(this.status, 9));
    }

    /**
     * True only for state.level 3, 5, 7 or 9. A null state throws NullPointerException here, as in
     * every state.level predicate.
     */
    public final boolean isAvailable() {
        return !(nEq(this.state.level, 3) && nEq(this.state.level, 5) && nEq(this.state.level, 7) && !eq(this.state.level, 9));
    }

    public final boolean isSecondary() {
        return eq(this.state.level, 1);
    }

    /**
     * Inclusive range, so levels 29 through 33 all count as blocked.
     */
    public final boolean isBlocked() {
        return loEq(29, this.state.level) && loEq(this.state.level, 33);
    }

    public final boolean isUnsealed() {
        return eq(this.status, 32);
    }

    public final boolean isExpired() {
        return eq(this.status, 15);
    }

    /**
     * True if any of the five status tests matches. For example, status 15 passes through
     * isExpired, while status 7 fails all five.
     */
    public final boolean isDisplayable() {
        return isInRange() || isSuppressed() || isExpired() || isUnsealed() || isUnderLimit();
    }

    /**
     * True only for status 3, 4, 5 or 39.
     */
    public final boolean isOutOfOrder() {
        return !(nEq(this.status, 5) && nEq(this.status, 3) && nEq(this.status, 4) && !eq(this.status, 39));
    }

    public final boolean isSuppressed() {
        return eq(this.status, 14);
    }

    /**
     * Inclusive range 0 to 15, so negative levels are not small.
     */
    public final boolean isSmall() {
        return nonNegative(this.state.level) && loEq(this.state.level, 15);
    }

    public final boolean isUnsetKind() {
        return eq(this.state.level, 34);
    }

    /**
     * True for state.level 0, 2, 4, 6 or 8.
     */
    public final boolean isLateStage() {
        return !(nonZero(this.state.level) && nEq(this.state.level, 2) && nEq(this.state.level, 4) && nEq(this.state.level, 6) && !eq(this.state.level, 8));
    }

    public final boolean isUnderLimit() {
        return eq(this.status, 34);
    }

    /**
     * True for status 2, 6, 8, 16 through 29, or 34. Status 34 also satisfies isUnderLimit.
     */
    public final boolean isInRange() {
        return !(nEq(this.status, 20) && nEq(this.status, 21) && nEq(this.status, 22) && nEq(this.status, 23) && nEq(this.status, 24) && nEq(this.status, 25) && nEq(this.status, 26) && nEq(this.status, 27) && nEq(this.status, 28) && nEq(this.status, 29) && nEq(this.status, 16) && nEq(this.status, 17) && nEq(this.status, 18) && nEq(this.status, 19) && nEq(this.status, 2) && nEq(this.status, 6) && nEq(this.status, 8) && !eq(this.status, 34));
    }

    /**
     * Returns false when either state or children is null. Null elements are skipped, and the
     * first child whose entry.originX equals i ends the scan.
     */
    public final boolean containsTimestamp(int i) {
        if (nonNull(this.state) && nonNull(this.children)) {
            for (int i2 = 0; i2 < this.children.size(); i2++) {
                SegmentFormatter segmentFormatter = (SegmentFormatter) this.children.elementAt(i2);
                if (nonNull(segmentFormatter) && eq(segmentFormatter.entry.originX, i)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the index of the first child whose entry.originX is 85, or -1 when there is none or
     * children is null. Elements are not null-checked here, so they must be non-null.
     */
    public final int findWeight() {
        if (nonNull(this.children)) {
            for (int i = 0; i < this.children.size(); i++) {
                if (eq(((SegmentFormatter) this.children.elementAt(i)).entry.originX, 85)) {
                    return ((SegmentFormatter) this.children.elementAt(i)).index;
                }
            }
        }
        return -1;
    }

    /**
     * Same scan as findWeight, but it matches originX 155 and returns only whether such a child
     * exists.
     */
    public final boolean hasMarker() {
        if (nonNull(this.children)) {
            for (int i = 0; i < this.children.size(); i++) {
                if (eq(((SegmentFormatter) this.children.elementAt(i)).entry.originX, 155)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches on entry.name instead of originX and counts every match. The result is 0 when state
     * or children is null.
     */
    public final int countChildren(int name) {
        int cnt = 0;
        if (nonNull(this.state) && nonNull(this.children)) {
            for (int i = 0; i < this.children.size(); i++) {
                SegmentFormatter segmentFormatter = (SegmentFormatter) this.children.elementAt(i);
                if (nonNull(segmentFormatter) && eq(segmentFormatter.entry.name, name)) {
                    cnt++;
                }
            }
        }
        return cnt;
    }

    /**
     * Buckets state.points: 1–19 gives 4, 20–39 gives 8, 40–49 gives 12, 50–59 gives 14. Anything
     * else, including 0, negatives and 60 or more, gives 16.
     */
    public final int getCategory() {
        if (greaterEqual(this.state.points, 1) && lessThan(this.state.points, 20)) {
            return 4;
        }
        if (greaterEqual(this.state.points, 20) && lessThan(this.state.points, 40)) {
            return 8;
        }
        if (greaterEqual(this.state.points, 40) && lessThan(this.state.points, 50)) {
            return 12;
        }
        if (greaterEqual(this.state.points, 50) && lessThan(this.state.points, 60)) {
            return 14;
        }
        return 16;
    }

    // Returns a copy moved to the target position; each child's index is shifted
    // by the position change, scaled by a factor that depends on the child's type.
    public final TimelineEntry withTimestamp(int target) {
        TimelineEntry copy = copy();
        // pending is set on the copy even when the position does not change. The original entry is
        // never modified.
        copy.pending = true;
        // Example: position 3 and target 5 give a delta of 2. A child with originX 6 gains 30,
        // originX 21 gains 300 and originX 16 gains 6. Types not listed keep their index, and a
        // negative delta lowers indices.
        int deltaY = target - copy.position;
        if (isZero(deltaY)) {
            return copy;
        }
        copy.position = target;
        if (nonNull(copy.children)) {
            for (int i = 0; i < copy.children.size(); i++) {
                SegmentFormatter segmentFormatter = (SegmentFormatter) copy.children.elementAt(i);
                int type = segmentFormatter.entry.originX;
                if (type == 6 || type == 7) {
                    segmentFormatter.index += deltaY * 15;
                } else if (type == 8 || type == 9 || type == 19) {
                    segmentFormatter.index += deltaY * 10;
                } else if (type == 10 || type == 11 || type == 12 || type == 13 || type == 14
                        || type == 15 || type == 17 || type == 18 || type == 20) {
                    segmentFormatter.index += deltaY * 5;
                } else if (type == 21 || type == 22 || type == 23 || type == 24 || type == 25 || type == 26) {
                    segmentFormatter.index += deltaY * 150;
                } else if (type == 16) {
                    segmentFormatter.index += deltaY * 3;
                }
            }
        }
        return copy;
    }

    // Re-requests the state at most once every five seconds until it is ready.
    public final boolean refreshIfStale() {
        if (this.ready) {
            return true;
        }
        // Fires only when more than 5000 ms have passed since lastRefresh. An entry made by copy()
        // starts from the constructor's lastRefresh and has ready reset.
        if (positive(compareElapsed(System.currentTimeMillis() - this.lastRefresh, 5000L))) {
            this.lastRefresh = System.currentTimeMillis();
            Audio.getInstance().sendBytes(this.status, this.kind);
            // Returns ready as it stands after the send. This method never sets ready itself.
            return this.ready;
        }
        return false;
    }

    /**
     * Treats timestamp as a duration in milliseconds and picks the largest unit reached, with
     * 30-day months. Integer division truncates: 90,000,000 ms is 90,000 s, which is at least
     * 86,400, so the result is "1 " plus dayUnit. Durations under 60 s return an empty string.
     */
    public final String describeAge() {
        if (notPositive(compareTimespan(this.timestamp, 0L))) {
            return Strings.zeroAge;
        }
        if (nonNegative(compareTimespan(this.timestamp / 1000, 2592000L))) {
            return "" + ((this.timestamp / 1000) / 2592000) + " " + Strings.monthUnit;
        } else if (nonNegative(compareTimespan(this.timestamp / 1000, 604800L))) {
            return "" + ((this.timestamp / 1000) / 604800) + " " + Strings.weekUnit;
        } else if (nonNegative(compareTimespan(this.timestamp / 1000, 86400L))) {
            return "" + ((this.timestamp / 1000) / 86400) + " " + Strings.dayUnit;
        } else if (nonNegative(compareTimespan(this.timestamp / 1000, 3600L))) {
            return "" + ((this.timestamp / 1000) / 3600) + " " + Strings.hourUnit;
        } else {
            String str2 = "";
            if (nonNegative(compareTimespan(this.timestamp / 1000, 60L))) {
                StringBuilder sb = new StringBuilder();
                sb.append(((this.timestamp / 1000) / 60));
                sb.append(" ");
                sb.append(Strings.minuteUnit);
                return sb.toString();
            }
            return str2;
        }
    }

    /**
     * Treats timestamp as epoch milliseconds in the zone named by config key 604.
     */
    public final String formatDate() {
        if (notPositive(compareLong(this.timestamp, 0L))) {
            return Strings.zeroAge;
        }
        Calendar instance = Calendar.getInstance();
        instance.setTimeZone(TimeZone.getTimeZone(RemoteConfig.keys[604]));
        instance.setTime(new Date(this.timestamp));
        // Calendar fields 11, 12, 5, 2 and 1 are hour of day, minute, day of month, month and
        // year. Month is zero-based, hence the +1.
        int i = instance.get(11);
        int i2 = instance.get(12);
        int i3 = instance.get(5);
        int i4 = instance.get(2) + 1;
        int i5 = instance.get(1);
        // Builds day/month/year, a space, the hour, config key 605, the minute and config key 606.
        // Numbers are not zero-padded, so minute 5 prints as "5".
        StringBuilder sb = new StringBuilder();
        sb.append(i3);
        sb.append("/");
        sb.append(i4);
        sb.append("/");
        sb.append(i5);
        sb.append(" ");
        sb.append(i);
        sb.append(RemoteConfig.keys[605]);
        sb.append(i2);
        sb.append(RemoteConfig.keys[606]);
        return sb.toString();
    }

    /**
     * Clears the timestamp unless isBlocked holds, which needs a non-null state.
     */
    public final void reset() {
        if (!isBlocked()) {
            this.timestamp = 0L;
        }
    }

    /**
     * Partly deep copy. state and each child's entry are shared, but the list and the
     * SegmentFormatter wrappers are new, so withTimestamp can change child indices without
     * touching this entry. depth, visible, ready, lastRefresh, lastUpdate, nextTick, count, slot,
     * source, options and hidden are not copied and take their initial values.
     */
    public final TimelineEntry copy() {
        TimelineEntry entry = new TimelineEntry();
        entry.state = this.state;
        if (nonNull(this.children)) {
            entry.children = new ItemList4();
            int i = 0;
            while (i < this.children.size()) {
                SegmentFormatter segmentFormatter = new SegmentFormatter();
                segmentFormatter.entry = ((SegmentFormatter) this.children.elementAt(i)).entry;
                segmentFormatter.index = ((SegmentFormatter) this.children.elementAt(i)).index;
                entry.children.addElement(segmentFormatter);
                i++;
            }
        }
        entry.index = this.index;
        entry.mask = this.mask;
        entry.kind = this.kind;
        entry.code = this.code;
        entry.timestamp = this.timestamp;
        entry.pending = this.pending;
        entry.rank = this.rank;
        entry.position = this.position;
        entry.offset = this.offset;
        entry.flags = this.flags;
        entry.level = this.level;
        entry.limit = this.limit;
        entry.priority = this.priority;
        entry.status = this.status;
        entry.dirty = this.dirty;
        return entry;
    }
}
