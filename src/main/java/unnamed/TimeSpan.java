/*
 * Holds a record made of a referenced Item, a list of Caption entries that each pair a token with
 * an int value, a numeric state and several timing fields. The predicate methods compare the
 * state, or the referenced item's level and rarity, against slots of the static constants table,
 * and some build on others: isNonZeroReady calls five state checks and matchesBaseOffset calls
 * selectUnit. rebaseTo works on a copy made by copy(), so shifting caption values never changes
 * this instance's captions. tryRefresh uses lastCheckMillis to limit how often it calls
 * PacketSender4. Two formatters render elapsedMillis, one as a coarse duration and one as a
 * calendar date.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class TimeSpan {
    /**
     * Item whose rarity and level drive selectUnit and the level checks. Those methods read it
     * without a null test, so it must be set before any of them runs.
     */
    public Item reference;
    /**
     * List of Caption objects. Every loop casts its elements to Caption, so any other element type
     * raises ClassCastException. It may be null, and each entry method then acts as if the list
     * were empty.
     */
    public SyncVector4 entries;
    public Bitmap formatter;
    /**
     * startMillis, maxItems, locked and visible start from index constants[0] of the RemoteConfig
     * arrays, so the constants table must already be filled when an instance is built.
     */
    public long startMillis = RemoteConfig.timestamps[TimeSpan.constants[0]];
    public boolean active;
    /**
     * formatRemaining reads this as a duration and formatDate reads it as an epoch timestamp;
     * resetElapsed sets it to zero.
     */
    public long elapsedMillis;
    /**
     * Only copy() reads this here, carrying it over to the clone.
     */
    private int retryCount;
    /**
     * matchesBaseOffset compares this with selectUnit(), and rebaseTo replaces it on the copy.
     */
    public int baseOffset;
    public AnimationSet source;
    public long resolution;
    public int depth;
    /**
     * When true, tryRefresh returns at once without sending anything.
     */
    public boolean ready;
    public int lastIndex;
    public int pageIndex;
    public int maxItems = RemoteConfig.ids[TimeSpan.constants[0]];
    public boolean locked = RemoteConfig.flags[TimeSpan.constants[0]];
    /**
     * The state predicates classify this value, and tryRefresh sends it together with sequence.
     */
    public int state;
    public int lineCount;
    public int sequence;
    /** Stack size and place (slot index, container code) of this item; written by GameState3.handlePacket. */
    public int quantity;
    public int slot;
    public int location;
    public boolean dirty;
    public int columnCount;
    public int offset;
    /**
     * Time of the last send in tryRefresh. The constructor seeds it from RemoteConfig.timestamps,
     * and copy() does not carry it over.
     */
    public long lastCheckMillis;
    public int pageCount;
    public boolean visible = RemoteConfig.flags[TimeSpan.constants[0]];
    public int mode;
    public int hiddenLevel;
    public int lookAhead;
    
    /**
     * Shared lookup table filled once by initConstants; every method reads its thresholds and
     * codes from it by index.
     */
    private static int[] constants;
    
    /**
     * Returns a copy with the given base offset. Each entry's index is shifted
     * by the offset difference times a factor that depends on its token.
     */
    public TimeSpan rebaseTo(int targetBase) {
        // Working on a copy leaves this instance's captions unchanged, because copy() gives the
        // clone new Caption objects. Tokens stay shared, but only values change below.
        TimeSpan result = this.copy();
        // The copy is marked active even when the early return below skips the shift.
        result.active = true;
        int delta;
        // A zero delta returns the marked copy unchanged. A negative delta, from a target below
        // the current base, lowers the values instead.
        if (isZero(delta = targetBase - result.baseOffset)) { return result; }
        result.baseOffset = targetBase;
        if (isNonNull(result.entries)) {
            int i =TimeSpan.constants[0];
            // Each caption falls into at most one branch, chosen by its token count. Counts that
            // belong to no group keep their value. Some slots, such as 7 and 12, serve both as
            // token codes and as multipliers.
            while (isLessThan(i,result.entries.size())) {
                Caption caption = (Caption)result.entries.elementAt(i);

                if (isEqualTo(caption.token.count, TimeSpan.constants[2])
                    || isEqualTo(caption.token.count, TimeSpan.constants[3])) {
                    // Each value gains delta times its group's multiplier. Example: a base of 3
                    // rebased to 5 gives delta 2, so a caption in this group gains 2 *
                    // constants[12]. Rebasing back to 3 gives delta -2 and takes the same amount
                    // off, as long as the int sums do not overflow.
                    caption.value += delta * TimeSpan.constants[12];
                }
                else if (isEqualTo(caption.token.count, TimeSpan.constants[4])
                    || isEqualTo(caption.token.count, TimeSpan.constants[5])
                    || isEqualTo(caption.token.count, TimeSpan.constants[6])) {
                    caption.value += delta * TimeSpan.constants[7];
                }
                else if (isEqualTo(caption.token.count, TimeSpan.constants[7])
                    || isEqualTo(caption.token.count, TimeSpan.constants[8])
                    || isEqualTo(caption.token.count, TimeSpan.constants[9])
                    || isEqualTo(caption.token.count, TimeSpan.constants[10])
                    || isEqualTo(caption.token.count, TimeSpan.constants[11])
                    || isEqualTo(caption.token.count, TimeSpan.constants[12])
                    || isEqualTo(caption.token.count, TimeSpan.constants[13])
                    || isEqualTo(caption.token.count, TimeSpan.constants[14])
                    || isEqualTo(caption.token.count, TimeSpan.constants[15])) {
                    caption.value += delta * TimeSpan.constants[25];
                }
                else if (isEqualTo(caption.token.count, TimeSpan.constants[16])
                    || isEqualTo(caption.token.count, TimeSpan.constants[17])
                    || isEqualTo(caption.token.count, TimeSpan.constants[18])
                    || isEqualTo(caption.token.count, TimeSpan.constants[19])
                    || isEqualTo(caption.token.count, TimeSpan.constants[20])
                    || isEqualTo(caption.token.count, TimeSpan.constants[21])) {
                    caption.value += delta * TimeSpan.constants[24];
                }
                else if (isEqualTo(caption.token.count, TimeSpan.constants[22])) {
                    caption.value += delta * TimeSpan.constants[23];
                }
                i++;
            }


        }

        return result;
    }
    
    /**
     * Checks if this TimeSpan contains a caption with the given token solid value.
     */
    public boolean hasEntryFor(int solidValue) {
        // Starts false, and stays false when reference or entries is null.
        boolean found =TimeSpan.constants[0]!=0?true: false;
        
        // A null reference also gives the starting result, even though the search itself reads
        // only entries.
        if (isNonNull(this.reference) && isNonNull(this.entries)) {
            int i =TimeSpan.constants[0];

            while (isLessThan(i,this.entries.size())) {
                Caption caption = (Caption)this.entries.elementAt(i);


                // Null captions are skipped, and the first match ends the search.
                if (isNonNull(caption) && isEqualTo(caption.token.count,solidValue)) {
                    found =TimeSpan.constants[1]!=0?true: false;
                    break;
                }
                i++;
            }

        }
        
        return found;
    }
    
    /**
     * Picks a unit index from the referenced item's rarity:
     * 4 for 1-19, 8 for 20-39, 12 for 40-49, 14 for 50-59, 16 otherwise.
     */
    public int selectUnit() {
        // Rarities that fall in none of the ranges below, including ones under constants[1], keep
        // this default.
        int index =TimeSpan.constants[22];
        
        // Each range includes its lower bound and excludes its upper bound. Each upper bound is
        // the next range's lower bound, so the ranges never overlap.
        if (isAtLeast(this.reference.rarity,TimeSpan.constants[1])
            && isLessThan(this.reference.rarity,TimeSpan.constants[15])) {
            index =TimeSpan.constants[33];
        }
        else if (isAtLeast(this.reference.rarity,TimeSpan.constants[15])
            && isLessThan(this.reference.rarity,TimeSpan.constants[38])) {
            index =TimeSpan.constants[4];
        }
        else if (isAtLeast(this.reference.rarity,TimeSpan.constants[38])
            && isLessThan(this.reference.rarity,TimeSpan.constants[39])) {
            index =TimeSpan.constants[9];
        }
        else if (isAtLeast(this.reference.rarity,TimeSpan.constants[39])
            && isLessThan(this.reference.rarity,TimeSpan.constants[40])) {
            index =TimeSpan.constants[11];
        }
        
        return index;
    }
    
    /**
     * Returns true when ready. Otherwise, at most once every five seconds,
     * passes the state and sequence to PacketSender4 and returns the ready flag.
     */
    public boolean tryRefresh() {
        boolean result =TimeSpan.constants[0]!=0?true: false;
        
        // A ready instance returns true at once and never sends.
        if (isNonZero(this.ready?1:0)) {
            result =TimeSpan.constants[1]!=0?true: false;
        }
        else if (isPositive(compareDurations(System.currentTimeMillis() - this.lastCheckMillis,5000L))) {
            // The time is read again here, after the comparison. It is stored before the send, so
            // a send that throws still holds off the next attempt.
            this.lastCheckMillis = System.currentTimeMillis();
            // state and sequence go out through the instance returned by
            // PacketSender4.getInstance().
            PacketSender4.getInstance().sendBytePair(this.state,this.sequence);
            // This method does not change ready, so the result is the flag as it stands after the
            // send.
            result = this.ready;
        }
        
        return result;
    }
    
    /**
     * Checks if the state is 34.
     */
    public boolean isStateTerminal() {
        boolean result =TimeSpan.constants[0]!=0?true: false;
        
        if (isEqualTo(this.state,TimeSpan.constants[28])) {
            result =TimeSpan.constants[1]!=0?true: false;
        }
        
        return result;
    }
    
    /**
     * Checks if the state is 2, 6, 8, 16 to 29, or 34.
     */
    public boolean isFullyLoaded() {
        // Starts true and becomes false only when state differs from every listed constant.
        boolean result =TimeSpan.constants[1]!=0?true: false;
        
        if (isNotEqualTo(this.state,TimeSpan.constants[15])
            && isNotEqualTo(this.state,TimeSpan.constants[16])
            && isNotEqualTo(this.state,TimeSpan.constants[17])
            && isNotEqualTo(this.state,TimeSpan.constants[18])
            && isNotEqualTo(this.state,TimeSpan.constants[19])
            && isNotEqualTo(this.state,TimeSpan.constants[20])
            && isNotEqualTo(this.state,TimeSpan.constants[21])
            && isNotEqualTo(this.state,TimeSpan.constants[35])
            && isNotEqualTo(this.state,TimeSpan.constants[36])
            && isNotEqualTo(this.state,TimeSpan.constants[26])
            && isNotEqualTo(this.state,TimeSpan.constants[22])
            && isNotEqualTo(this.state,TimeSpan.constants[13])
            && isNotEqualTo(this.state,TimeSpan.constants[14])
            && isNotEqualTo(this.state,TimeSpan.constants[6])
            && isNotEqualTo(this.state,TimeSpan.constants[30])
            && isNotEqualTo(this.state,TimeSpan.constants[2])
            && isNotEqualTo(this.state,TimeSpan.constants[4])
            && !isEqualTo(this.state,TimeSpan.constants[28])) {
            result =TimeSpan.constants[0]!=0?true: false;
        }
        
        return result;
    }
    
    /**
     * Checks if the state is 15.
     */
    public boolean isStateActive() {
        boolean result =TimeSpan.constants[0]!=0?true: false;
        
        if (isEqualTo(this.state,TimeSpan.constants[12])) {
            result =TimeSpan.constants[1]!=0?true: false;
        }
        
        return result;
    }
    
    /**
     * Checks if the state is 7 or 9.
     */
    public boolean isBeforeLimit() {
        // Starts true and becomes false only when state is neither constants[3] nor constants[5].
        boolean result =TimeSpan.constants[1]!=0?true: false;
        
        if (isNotEqualTo(this.state,TimeSpan.constants[3])
            && !isEqualTo(this.state,TimeSpan.constants[5])) {
            result =TimeSpan.constants[0]!=0?true: false;
        }
        
        return result;
    }
    
    /**
     * Checks if the referenced item's level lies between 29 and 33 inclusive.
     */
    public boolean isInBounds() {
        boolean result =TimeSpan.constants[0]!=0?true: false;
        
        // Both bounds are inclusive; constants[26] is the lower one and constants[27] the upper
        // one.
        if (isAtMost(TimeSpan.constants[26],this.reference.level)
            && isAtMost(this.reference.level,TimeSpan.constants[27])) {
            result =TimeSpan.constants[1]!=0?true: false;
        }
        
        return result;
    }
    
    /**
     * Checks if the state is 3, 4, 5 or 39.
     */
    public boolean isDone() {
        // Starts true and becomes false only when state matches none of the four listed slots.
        boolean result =TimeSpan.constants[1]!=0?true: false;
        
        if (isNotEqualTo(this.state,TimeSpan.constants[25])
            && isNotEqualTo(this.state,TimeSpan.constants[23])
            && isNotEqualTo(this.state,TimeSpan.constants[33])
            && !isEqualTo(this.state,TimeSpan.constants[34])) {
            result =TimeSpan.constants[0]!=0?true: false;
        }
        
        return result;
    }
    
    /**
     * Checks if the state is 32.
     */
    public boolean isOverdue() {
        boolean result =TimeSpan.constants[0]!=0?true: false;
        
        if (isEqualTo(this.state,TimeSpan.constants[37])) {
            result =TimeSpan.constants[1]!=0?true: false;
        }
        
        return result;
    }
    
    /**
     * Checks if the referenced item's level is 1.
     */
    public boolean hasHiddenLevel() {
        boolean result =TimeSpan.constants[0]!=0?true: false;
        
        if (isEqualTo(this.reference.level,TimeSpan.constants[1])) {
            result =TimeSpan.constants[1]!=0?true: false;
        }
        
        return result;
    }
    
    /**
     * Checks if the referenced item's level is 34.
     */
    public boolean isNearExpiry() {
        boolean result =TimeSpan.constants[0]!=0?true: false;
        
        if (isEqualTo(this.reference.level,TimeSpan.constants[28])) {
            result =TimeSpan.constants[1]!=0?true: false;
        }
        
        return result;
    }
    
    /**
     * Checks if the state is 14.
     */
    public boolean isPastLimit() {
        boolean result =TimeSpan.constants[0]!=0?true: false;
        
        if (isEqualTo(this.state,TimeSpan.constants[11])) {
            result =TimeSpan.constants[1]!=0?true: false;
        }
        
        return result;
    }
    
    /**
     * Checks if the referenced item's level is 3, 5, 7 or 9.
     */
    public boolean isBoundaryReached() {
        // Starts true and becomes false only when the level matches none of the four listed slots.
        boolean result =TimeSpan.constants[1]!=0?true: false;
        
        if (isNotEqualTo(this.reference.level,TimeSpan.constants[23])
            && isNotEqualTo(this.reference.level,TimeSpan.constants[25])
            && isNotEqualTo(this.reference.level,TimeSpan.constants[3])
            && !isEqualTo(this.reference.level,TimeSpan.constants[5])) {
            result =TimeSpan.constants[0]!=0?true: false;
        }
        
        return result;
    }
    
    /**
     * Checks if the referenced item's level lies between 0 and 15 inclusive.
     */
    public boolean isInRange() {
        boolean result =TimeSpan.constants[0]!=0?true: false;
        
        // Levels below zero fail the first test, and the upper bound constants[12] is inclusive.
        if (isNonNegative(this.reference.level)
            && isAtMost(this.reference.level,TimeSpan.constants[12])) {
            result =TimeSpan.constants[1]!=0?true: false;
        }
        
        return result;
    }
    
    /**
     * Checks if the referenced item's level is 0, 2, 4, 6 or 8.
     */
    public boolean isRecentlyUpdated() {
        // Starts true; the first test rejects only nonzero levels, so a level of zero keeps true.
        boolean result =TimeSpan.constants[1]!=0?true: false;
        
        if (isNonZero(this.reference.level)
            && isNotEqualTo(this.reference.level,TimeSpan.constants[30])
            && isNotEqualTo(this.reference.level,TimeSpan.constants[33])
            && isNotEqualTo(this.reference.level,TimeSpan.constants[2])
            && !isEqualTo(this.reference.level,TimeSpan.constants[4])) {
            result =TimeSpan.constants[0]!=0?true: false;
        }
        
        return result;
    }
    
    /**
     * Checks if any of the special state checks holds.
     */
    public boolean isNonZeroReady() {
        boolean result =TimeSpan.constants[0]!=0?true: false;
        
        // isFullyLoaded is tested first. The || chain then stops at the first check that holds, so
        // later checks may never run.
        if (isNonZero(this.isFullyLoaded()?1:0)) {
            result =TimeSpan.constants[1]!=0?true: false;
        }
        else if (!isZero(this.isPastLimit()?1:0)
            || !isZero(this.isStateActive()?1:0)
            || !isZero(this.isOverdue()?1:0)
            || isNonZero(this.isStateTerminal()?1:0)) {
            result =TimeSpan.constants[1]!=0?true: false;
        }
        
        return result;
    }
    
    /**
     * Clears the time when the referenced item's level is outside the bounds.
     */
    public void resetElapsed() {
        // Reads the level through isInBounds, so reference must be set; otherwise elapsedMillis is
        // left unchanged.
        if (isZero(this.isInBounds()?1:0)) {
            this.elapsedMillis = 0L;
        }
    }
    
    /**
     * Returns the index of the first entry whose token solid value is 85,
     * or -1 (constants[43]) if there is none.
     */
    public int findEntryValue() {
        int result =TimeSpan.constants[43];
        
        if (isNonNull(this.entries)) {
            int i =TimeSpan.constants[0];

            while (isLessThan(i,this.entries.size())) {
                if (isEqualTo(((Caption)this.entries.elementAt(i)).token.count,TimeSpan.constants[42])) {
                    // Returns the value of the first matching caption, not its position in
                    // entries.
                    result = ((Caption)this.entries.elementAt(i)).value;
                    break;
                }
                i++;
            }

        }
        
        return result;
    }
    
    /**
     * Checks if this TimeSpan contains an entry whose token solid value is 155.
     */
    public boolean hasEntryWithValue() {
        boolean found =TimeSpan.constants[0]!=0?true: false;

        if (isNonNull(this.entries)) {
            int i =TimeSpan.constants[0];
            while (isLessThan(i,this.entries.size())) {
                // Only token.count is compared. Finding the first match sets the result and stops
                // the loop.
                if (isEqualTo(((Caption)this.entries.elementAt(i)).token.count,TimeSpan.constants[41])) {
                    found =TimeSpan.constants[1]!=0?true: false;
                    break;
                }
                i++;
            }

        }
        return found;
    }
    
    /**
     * Counts how many entries in this TimeSpan have a token with the given size identifier.
     */
    public int countMatching(int sizeValue) {
        int count =TimeSpan.constants[0];
        
        // A null reference makes the count zero, even though the loop reads only entries.
        if (isNonNull(this.reference) && isNonNull(this.entries)) {
            int i =TimeSpan.constants[0];

            // Null captions are skipped and do not count.
            while (isLessThan(i,this.entries.size())) {
                Caption caption = (Caption)this.entries.elementAt(i);

                // Matches on token.column, while the other lookups compare token.count.
                if (isNonNull(caption) && isEqualTo(caption.token.column,sizeValue)) {
                    count++;
                }
                i++;
            }

        }
        
        return count;
    }
    
    /**
     * Formats the time as a human-readable string.
     * Breaks it down into months, weeks, days, hours, or minutes.
     */
    public String formatRemaining() {
        // A zero or negative elapsedMillis returns StringConstants.emptyLabel.
        String label = StringConstants.emptyLabel;


        // Any positive elapsedMillis enters the cascade. It tries the largest unit first and
        // truncates by integer division on whole seconds.
        if (!isNonPositive(compareMillis(this.elapsedMillis,0L))) {
            // Units, in seconds, are 30-day months, 7-day weeks, days, hours and minutes, and the
            // first unit the value reaches decides the label.
            if (isNonNegative(compareMillis(this.elapsedMillis / 1000L,2592000L))) {
                label = String.valueOf(new StringBuilder().append(this.elapsedMillis / 1000L / 2592000L).append(" ").append(StringConstants.monthsLabel));
            }
            else if (isNonNegative(compareMillis(this.elapsedMillis / 1000L,604800L))) {
                label = String.valueOf(new StringBuilder().append(this.elapsedMillis / 1000L / 604800L).append(" ").append(StringConstants.weeksLabel));
            }
            else if (isNonNegative(compareMillis(this.elapsedMillis / 1000L,86400L))) {
                // Example: 90,000,000 ms is 90,000 s, which is below the month and week limits but
                // at least 86,400. The label is therefore 90000 / 86400 = 1, a space, and
                // daysLabel.
                label = String.valueOf(new StringBuilder().append(this.elapsedMillis / 1000L / 86400L).append(" ").append(StringConstants.daysLabel));
            }
            else if (isNonNegative(compareMillis(this.elapsedMillis / 1000L,3600L))) {
                label = String.valueOf(new StringBuilder().append(this.elapsedMillis / 1000L / 3600L).append(" ").append(StringConstants.hoursLabel));
            }
            else if (isNonNegative(compareMillis(this.elapsedMillis / 1000L,60L))) {
                label = String.valueOf(new StringBuilder().append(this.elapsedMillis / 1000L / 60L).append(" ").append(StringConstants.minutesLabel));
            } else {
                // Positive values under 60 s give the literal "", not StringConstants.emptyLabel.
                label = "";
            }

        }
        
        return label;
    }
    
    /**
     * Formats the time as a date string: day/month/year, then hour and minute.
     * Returns the empty label if the time is not set.
     */
    public String formatDate() {
        String dateStr = StringConstants.emptyLabel;
        
        // A zero or negative elapsedMillis keeps the empty label. Otherwise the field is read as
        // milliseconds since the epoch.
        if (!isNonPositive(compareTimestamps(this.elapsedMillis,0L))) {
            Calendar calendar = Calendar.getInstance();
            // The zone id comes from RemoteConfig.keys. TimeZone.getTimeZone falls back to GMT for
            // an id it does not recognise.
            calendar.setTimeZone(TimeZone.getTimeZone(RemoteConfig.keys[TimeSpan.constants[29]]));
            calendar.setTime(new Date(this.elapsedMillis));
            int hour = calendar.get(TimeSpan.constants[8]);
            int minute = calendar.get(TimeSpan.constants[9]);
            int day = calendar.get(TimeSpan.constants[25]);
            // Calendar months count from zero, so constants[1], which is one, is added to get the
            // usual month number.
            int month = calendar.get(TimeSpan.constants[30]) + TimeSpan.constants[1];
            int year = calendar.get(TimeSpan.constants[1]);
            // Numbers are appended without padding. For example, 9 h 5 min comes out as 9, the
            // first separator, 5, then the second separator.
            dateStr = String.valueOf(new StringBuilder()
                .append(day)
                .append("/")
                .append(month)
                .append("/")
                .append(year)
                .append(" ")
                .append(hour)
                .append(RemoteConfig.keys[TimeSpan.constants[31]])
                .append(minute)
                .append(RemoteConfig.keys[TimeSpan.constants[32]]));
        }
        
        return dateStr;
    }
    
    /**
     * Compares two timestamps.
     */
    private static int compareTimestamps(long a, long b) {
        // The three compare helpers return -1, 0 or 1 without subtracting, so large long values
        // cannot overflow the result. Callers only test the sign.
        return a < b ? -1 : (a == b ? 0 : 1);
    }
    
    /**
     * Compares two long durations.
     */
    private static int compareDurations(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }
    
    /**
     * Compares two millisecond values.
     * Returns -1 if a < b, 0 if equal, 1 if a > b.
     */
    private static int compareMillis(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }
    
    /**
     * Checks if an integer is strictly positive (> 0).
     */
    private static boolean isPositive(int value) {
        return value > 0;
    }
    
    /**
     * Checks if an integer is zero or negative (<= 0).
     */
    private static boolean isNonPositive(int value) {
        return value <= 0;
    }
    
    /**
     * Checks if an integer is zero or positive (>= 0).
     */
    private static boolean isNonNegative(int value) {
        return value >= 0;
    }
    
    /**
     * Checks if an integer equals the specified value.
     */
    private static boolean isEqualTo(int value, int target) {
        return value == target;
    }
    
    /**
     * Checks if an integer does not equal the specified value.
     */
    private static boolean isNotEqualTo(int value, int target) {
        return value != target;
    }
    
    /**
     * Checks if an object is not null.
     */
    private static boolean isNonNull(Object obj) {
        return obj != null;
    }
    
    /**
     * Checks if an integer is zero.
     */
    private static boolean isZero(int value) {
        return value == 0;
    }
    
    /**
     * Checks if an integer is less than another integer.
     */
    private static boolean isLessThan(int value, int limit) {
        return value < limit;
    }
    
    /**
     * Checks if an integer is non-zero.
     */
    private static boolean isNonZero(int value) {
        return value != 0;
    }
    
    /**
     * Checks if an integer is greater than or equal to another integer.
     */
    private static boolean isAtLeast(int value, int minimum) {
        return value >= minimum;
    }
    
    /**
     * Checks if an integer is less than or equal to another integer.
     */
    private static boolean isAtMost(int value, int maximum) {
        return value <= maximum;
    }
    
    /**
     * Checks if the unit index selected from the item's rarity matches the base offset.
     */
    public boolean matchesBaseOffset() {
        boolean result =TimeSpan.constants[0]!=0?true: false;
        
        // selectUnit reads reference, so it must be set. When the rarity falls outside every
        // range, the default unit is compared instead.
        if (isEqualTo(this.selectUnit(),this.baseOffset)) {
            result =TimeSpan.constants[1]!=0?true: false;
        }
        
        return result;
    }
    
    /**
     * Sets three fields from index constants[0] of the RemoteConfig arrays, after the field
     * initializers have already run.
     */
    public TimeSpan() {
        resolution = RemoteConfig.timestamps[TimeSpan.constants[0]];
        ready = RemoteConfig.flags[TimeSpan.constants[0]];
        lastCheckMillis = RemoteConfig.timestamps[TimeSpan.constants[0]];
    }
    
    /**
     * Creates a copy of this TimeSpan with copied entries.
     */
    public TimeSpan copy() {
        TimeSpan clone = new TimeSpan();
        // The Item is shared between the two instances, not cloned.
        clone.reference = this.reference;

        
        if (isNonNull(this.entries)) {
            // A new list of new Caption objects, so value changes on the clone stay there. Each
            // token object stays shared with the original.
            clone.entries = new SyncVector4();
            int i =TimeSpan.constants[0];

            while (isLessThan(i,this.entries.size())) {
                Caption oldEntry = (Caption)this.entries.elementAt(i);
                Caption newEntry = new Caption();

                newEntry.token = oldEntry.token;
                newEntry.value = oldEntry.value;
                clone.entries.addElement(newEntry);
                i++;
            }

        }
        // Fields not assigned here, such as quantity, slot, location, offset, ready and
        // lastCheckMillis, keep the values a new instance starts with.
        clone.mode = this.mode;
        clone.lineCount = this.lineCount;
        clone.sequence = this.sequence;
        clone.elapsedMillis = this.elapsedMillis;
        clone.active = this.active;
        clone.lastIndex = this.lastIndex;
        clone.pageIndex = this.pageIndex;
        clone.baseOffset = this.baseOffset;
        clone.pageCount = this.pageCount;
        clone.depth = this.depth;
        clone.columnCount = this.columnCount;
        clone.retryCount = this.retryCount;
        clone.state = this.state;
        clone.hiddenLevel = this.hiddenLevel;
        clone.dirty = this.dirty;
        return clone;
    }
    
    static {
        // Runs once when the class initializes, before any constructor or field initializer reads
        // the table.
        TimeSpan.initConstants();
    }
    
    private static void initConstants() {
        // The table has 44 slots, indexes 0 to 43. Methods use them as range bounds, token codes,
        // Calendar field indexes and multipliers, and use slots 0 and 1 to seed booleans and loop
        // starts.
        TimeSpan.constants = new int[44];
        TimeSpan.constants[0] = (4 ^ 0x26 ^ (0xB0 ^ 0x9B)) & (0x85 ^ 0xA4 ^ (0xAE ^ 0x86) ^ -" ".length());
        // Slots 1, 23 and 30 are plain string lengths: one, three and two.
        TimeSpan.constants[1] = " ".length();
        TimeSpan.constants[2] = 0xaa ^ 0xac;
        TimeSpan.constants[3] = "   ".length() ^ (0x80 ^ 0x84);
        TimeSpan.constants[4] = 0x11 ^ 6 ^ (0x4a ^ 0x55);
        TimeSpan.constants[5] = 0x2a ^ 0x69 ^ (0xd3 ^ 0x99);
        TimeSpan.constants[6] = 0x66 ^ 0x75;
        TimeSpan.constants[7] = 0x4c ^ 0x55 ^ (0x99 ^ 0x8a);
        TimeSpan.constants[8] = 0xf3 ^ 0xa7 ^ (2 ^ 0x5d);
        TimeSpan.constants[9] = 99 + 7 - -56 + 3 ^ 68 + 152 - 74 + 23;
        TimeSpan.constants[10] = 0x8a ^ 0xb8 ^ (0xa4 ^ 0x9b);
        TimeSpan.constants[11] = 0x9d ^ 0x93;
        TimeSpan.constants[12] = 111 + 28 - 107 + 106 ^ 58 + 113 - 110 + 72;
        TimeSpan.constants[13] = 0xb8 ^ 0xa1 ^ (0x4a ^ 0x42);
        TimeSpan.constants[14] = 0x36 ^ 0x24;
        TimeSpan.constants[15] = 0xcc ^ 0xb0 ^ (0x3b ^ 0x53);
        TimeSpan.constants[16] = 0x29 ^ 0x3c;
        TimeSpan.constants[17] = 0x43 ^ 0 ^ (0x4d ^ 0x18);
        TimeSpan.constants[18] = 0xab ^ 0xb1 ^ (0x72 ^ 0x7f);
        TimeSpan.constants[19] = 0x32 ^ 0x2a;
        TimeSpan.constants[20] = 0x66 ^ 0x7f;
        TimeSpan.constants[21] = 45 + 106 - 78 + 102 ^ 136 + 97 - 110 + 58;
        TimeSpan.constants[22] = 0x26 ^ 0x21 ^ (0xb2 ^ 0xa5);
        TimeSpan.constants[23] = "   ".length();
        TimeSpan.constants[24] = (6 ^ 0x4e) + (0x44 ^ 0x29) - (0x9d ^ 0xbc) + "  ".length();
        TimeSpan.constants[25] = 3 ^ 6;
        TimeSpan.constants[26] = 0 + 111 - -3 + 34 ^ 93 + 115 - 175 + 104;
        TimeSpan.constants[27] = 43 + 64 - 32 + 81 ^ 134 + 45 - 146 + 156;
        TimeSpan.constants[28] = 0x53 ^ 0x71;
        TimeSpan.constants[29] = -(~0x49d & 0x64bf) & (~0x1d02 & 0x7f7f);
        TimeSpan.constants[30] = "  ".length();
        TimeSpan.constants[31] = -(~0x1290 & 0x1691) & (~0x2120 & 0x277d);
        TimeSpan.constants[32] = -(~9 & 0x5dab) & (~0x2000 & 0x7fff);
        TimeSpan.constants[33] = 0xc7 ^ 0xc3;
        TimeSpan.constants[34] = 22 + 29 - -21 + 78 ^ 164 + 64 - 130 + 79;
        TimeSpan.constants[35] = 0x4e ^ 0x55;
        TimeSpan.constants[36] = 0x13 ^ 0xf;
        TimeSpan.constants[37] = 0x64 ^ 0xd ^ (0x29 ^ 0x60);
        TimeSpan.constants[38] = 0x9e ^ 0xb6;
        TimeSpan.constants[39] = 23 + 85 - -4 + 22 ^ 93 + 59 - 7 + 35;
        TimeSpan.constants[40] = 102 + 117 - 52 + 15 ^ 105 + 111 - 139 + 61;
        TimeSpan.constants[41] = (0x55 ^ 0x5b) + (0x5c ^ 0x50) - -(0x88 ^ 0x84) + (0x5e ^ 0x2b);
        TimeSpan.constants[42] = 207 + 131 - 325 + 219 ^ 92 + 68 - 60 + 89;
        // Minus one, the not-found result of findEntryValue.
        TimeSpan.constants[43] = -" ".length();
    }
}
