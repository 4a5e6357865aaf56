/*
 * Holds one entry's numeric state, a list of BoardPosition children and a link to a parent
 * RecordEntry, and answers questions about it. Most predicates test momentumX against fixed value
 * sets, or test the parent's level or align, and several of them dereference parent without a null
 * check, so parent must be set before they are called. copy rebuilds the child list with new
 * BoardPosition objects, and shiftBy builds on copy to move the rank and scale child values. The
 * two format methods turn timestamp into text, and refreshIfDue limits how often status is sent
 * through PacketSender.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class TimedEntry2 {
  public long lastSentTime;
  public int size;
  public boolean enabled = RemoteConfig.flags[0];
  public SyncVector children;
  public int depth;
  public int count;
  public int level;
  public int rank;
  public EntryTag tag;
  public int code;
  public int index;
  public boolean visible;
  public long timestamp;
  public int flags;
  public long startOffset;
  public boolean dirty;
  public boolean pending;
  public int maxDepth;
  public long lastUpdate;
  public int momentumX;
  public Group bounds;
  public RecordEntry parent;
  private int mode;
  public boolean locked;
  public int offset;
  private int meta;
  public int width;
  public int slot;

  /**
   * Starting values come from the RemoteConfig arrays; the lastSentTime value set here decides
   * when refreshIfDue first sends.
   */
  public TimedEntry2() {
    this.size = RemoteConfig.ids[0];
    this.lastUpdate = RemoteConfig.timestamps[0];
    this.pending = RemoteConfig.flags[0];
    this.startOffset = RemoteConfig.timestamps[0];
    this.dirty = RemoteConfig.flags[0];
    this.lastSentTime = RemoteConfig.timestamps[0];
  }

  public boolean isFlagged() {
    return this.momentumX == 34;
  }

  /**
   * Inclusive range: parent levels 29 through 33 pass, and resetIfEmpty relies on this test.
   */
  public boolean hasValidTimestamp() {
    return 29 <= this.parent.level && this.parent.level <= 33;
  }

  public boolean hasRecentTimestamp() {
    return this.parent.level >= 0 && this.parent.level <= 15;
  }

  /**
   * Returns false when parent or children is null, and skips null elements, but each element's
   * source must be non-null.
   */
  public boolean containsId(int id) {
    if (this.parent != null && this.children != null) {
      int i = 0;
      while (i < this.children.size()) {
        BoardPosition position;
        if ((position = (BoardPosition) this.children.elementAt(i)) != null
            && position.source.id == id) {
          return true;
        }
        i++;
      }
    }
    return false;
  }

  public boolean isParentSet() {
    return this.parent.level == 1;
  }

  /**
   * Treats timestamp as a duration in milliseconds, cut to whole seconds, and picks the largest
   * unit it reaches, using 30-day months. Integer division truncates: 90,000,000 ms is 90,000 s,
   * which is below a week but at least a day, so it gives "1 " plus daysText. Under 60 seconds it
   * returns an empty string, not neverText.
   */
  public String formatElapsed() {
    if (this.timestamp <= 0L) {
      return Texts.neverText;
    }
    if (this.timestamp / 1000L >= 2592000L) {
      return new StringBuilder().append(this.timestamp / 1000L / 2592000L)
          .append(" ").append(Texts.monthsText).toString();
    }
    if (this.timestamp / 1000L >= 604800L) {
      return new StringBuilder().append(this.timestamp / 1000L / 604800L)
          .append(" ").append(Texts.weeksText).toString();
    }
    if (this.timestamp / 1000L >= 86400L) {
      return new StringBuilder().append(this.timestamp / 1000L / 86400L)
          .append(" ").append(Texts.daysText).toString();
    }
    if (this.timestamp / 1000L >= 3600L) {
      return new StringBuilder().append(this.timestamp / 1000L / 3600L)
          .append(" ").append(Texts.hoursText).toString();
    }
    String str;
    if (this.timestamp / 1000L >= 60L) {
      str = new StringBuilder().append(this.timestamp / 1000L / 60L)
          .append(" ").append(Texts.minutesText).toString();
    } else {
      str = "";
    }
    return str;
  }

  public boolean isSpecial() {
    return this.momentumX == 32;
  }

  /**
   * True for any value in the isTopRank set or the single values 14, 15, 32 and 34.
   */
  public boolean isSelectable() {
    if (isTopRank()) {
      return true;
    }
    return isLocked() || isHidden() || isSpecial() || isFlagged();
  }

  /**
   * Unlike containsId, this neither needs parent nor skips null elements.
   */
  public boolean hasFlaggedChild() {
    if (this.children != null) {
      int i = 0;
      while (i < this.children.size()) {
        if (((BoardPosition) this.children.elementAt(i)).source.id == 155) {
          return true;
        }
        i++;
      }
    }
    return false;
  }

  /**
   * Maps align ranges to fixed sizes: 1–19 gives 4, 20–39 gives 8, 40–49 gives 12 and 50–59 gives
   * 14. Any other value, including zero, negatives and 60 or more, gives 16; for example, align 45
   * gives 12.
   */
  public int getSizeBucket() {
    if (this.parent.align >= 1 && this.parent.align < 20) {
      return 4;
    }
    if (this.parent.align >= 20 && this.parent.align < 40) {
      return 8;
    }
    if (this.parent.align >= 40 && this.parent.align < 50) {
      return 12;
    }
    if (this.parent.align >= 50 && this.parent.align < 60) {
      return 14;
    }
    return 16;
  }

  public boolean isRankMatchingBucket() {
    return getSizeBucket() == this.rank;
  }

  public boolean isDisabled() {
    return this.momentumX == 5 || this.momentumX == 3
        || this.momentumX == 4 || this.momentumX == 39;
  }

  /**
   * Each child gets a new BoardPosition, so later value changes on the copy (as in shiftBy) leave
   * the original untouched, while source is shared by reference. Fields not assigned below, such
   * as size, dirty, tag, bounds and lastSentTime, keep the constructor's values or the Java
   * defaults.
   */
  public TimedEntry2 copy() {
    TimedEntry2 entry;
    (entry = new TimedEntry2()).parent = this.parent;
    if (this.children != null) {
      entry.children = new SyncVector();
      int i = 0;
      while (i < this.children.size()) {
        BoardPosition position;
        (position = new BoardPosition()).source = ((BoardPosition) this.children
            .elementAt(i)).source;
        position.value = ((BoardPosition) this.children.elementAt(i)).value;
        entry.children.addElement(position);
        i++;
      }
    }
    entry.width = this.width;
    entry.meta = this.meta;
    entry.depth = this.depth;
    entry.count = this.count;
    entry.timestamp = this.timestamp;
    entry.locked = this.locked;
    entry.code = this.code;
    entry.rank = this.rank;
    entry.offset = this.offset;
    entry.level = this.level;
    entry.flags = this.flags;
    entry.mode = this.mode;
    entry.maxDepth = this.maxDepth;
    entry.momentumX = this.momentumX;
    entry.visible = this.visible;
    return entry;
  }

  public boolean isCompact() {
    return this.parent.level == 3 || this.parent.level == 5
        || this.parent.level == 7 || this.parent.level == 9;
  }

  public boolean isTopRank() {
    return this.momentumX == 20 || this.momentumX == 21
        || this.momentumX == 22 || this.momentumX == 23
        || this.momentumX == 24 || this.momentumX == 25
        || this.momentumX == 26 || this.momentumX == 27
        || this.momentumX == 28 || this.momentumX == 29
        || this.momentumX == 16 || this.momentumX == 17
        || this.momentumX == 18 || this.momentumX == 19
        || this.momentumX == 2 || this.momentumX == 6
        || this.momentumX == 8 || this.momentumX == 34;
  }

  /**
   * Always returns a locked copy, even when the rank is unchanged. Otherwise each child's value
   * moves by delta times a factor set by its id group: 6–7 use 15; 8, 9 and 19 use 10; 10–15, 17,
   * 18 and 20 use 5; 21–26 use 150; 16 uses 3; other ids are left unchanged. Example: from rank 2
   * to 5, delta is 3, so an id-8 child with value 100 becomes 130. A negative delta lowers the
   * values.
   */
  public TimedEntry2 shiftBy(int newRank) {
    TimedEntry2 entry;
    (entry = copy()).locked = true;
    int delta;
    if ((delta = newRank - entry.rank) == 0) {
      return entry;
    }
    entry.rank = newRank;
    if (entry.children != null) {
      int i = 0;
      while (i < entry.children.size()) {
        BoardPosition position;
        int id = (position = (BoardPosition) entry.children.elementAt(i)).source.id;
        // The per-rank increment depends on the child's id group
        if (id != 6 && id != 7) {
          if (id != 8 && id != 9 && id != 19) {
            if (id != 10 && id != 11 && id != 12 && id != 13 && id != 14
                && id != 15 && id != 17 && id != 18 && id != 20) {
              if (id != 21 && id != 22 && id != 23 && id != 24 && id != 25
                  && id != 26) {
                if (id == 16) {
                  position.value += delta * 3;
                }
              } else {
                position.value += delta * 150;
              }
            } else {
              position.value += delta * 5;
            }
          } else {
            position.value += delta * 10;
          }
        } else {
          position.value += delta * 15;
        }
        i++;
      }
    }
    return entry;
  }

  public void resetIfEmpty() {
    // Clears timestamp whenever the parent level is outside 29–33, so later formatting shows
    // neverText.
    if (!hasValidTimestamp()) {
      this.timestamp = 0L;
    }
  }

  /**
   * Matches on source.type, not source.id, and counts every match rather than stopping at the
   * first.
   */
  public int countMatches(int code) {
    int matches = 0;
    if (this.parent != null && this.children != null) {
      int i = 0;
      while (i < this.children.size()) {
        BoardPosition position;
        if ((position = (BoardPosition) this.children.elementAt(i)) != null
            && position.source.type == code) {
          matches++;
        }
        i++;
      }
    }
    return matches;
  }

  /**
   * Here timestamp is read as epoch milliseconds in the time zone named by RemoteConfig.keys[604].
   */
  public String formatDate() {
    if (this.timestamp <= 0L) {
      return Texts.neverText;
    }
    Calendar calendar;
    (calendar = Calendar.getInstance())
        .setTimeZone(TimeZone.getTimeZone(RemoteConfig.keys[604]));
    calendar.setTime(new Date(this.timestamp));
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    int minute = calendar.get(Calendar.MINUTE);
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    // Calendar months start at zero, so 1 is added for display.
    int month = calendar.get(Calendar.MONTH) + 1;
    int year = calendar.get(Calendar.YEAR);
    // Numbers are not zero-padded, so five past nine shows as "9", then the keys[605] separator,
    // then "5"; the text after the minute comes from keys[606].
    return new StringBuilder().append(day).append("/").append(month)
        .append("/").append(year).append(" ").append(hour)
        .append(RemoteConfig.keys[605]).append(minute)
        .append(RemoteConfig.keys[606]).toString();
  }

  public boolean isRecent() {
    return this.parent.level == 0 || this.parent.level == 2
        || this.parent.level == 4 || this.parent.level == 6
        || this.parent.level == 8;
  }

  public boolean isHidden() {
    return this.momentumX == 15;
  }

  public boolean isLocked() {
    return this.momentumX == 14;
  }

  public boolean isStale() {
    return this.parent.level == 34;
  }

  /**
   * Returns the value of the first child whose id is 85; -1 means no such child or no list, though
   * a stored value of -1 looks the same.
   */
  public int findChildValue() {
    if (this.children != null) {
      int i = 0;
      while (i < this.children.size()) {
        if (((BoardPosition) this.children.elementAt(i)).source.id == 85) {
          return ((BoardPosition) this.children.elementAt(i)).value;
        }
        i++;
      }
    }
    return -1;
  }

  public boolean isMinimal() {
    return this.momentumX == 7 || this.momentumX == 9;
  }

  // Sends the status at most once every 5 seconds until it is marked dirty
  public boolean refreshIfDue() {
    if (this.dirty) {
      return true;
    }
    // The gap must exceed 5000 ms strictly. The time is recorded before sending, and the result is
    // whatever dirty holds after the send.
    if (System.currentTimeMillis() - this.lastSentTime > 5000L) {
      this.lastSentTime = System.currentTimeMillis();
      PacketSender.getInstance().sendStatus(this.momentumX, this.depth);
      return this.dirty;
    }
    return false;
  }
}
