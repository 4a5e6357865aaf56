/*
 * Holds one record's state (a code, a position, a source ItemSpec and a vector of FormattedValue
 * entries) and derives display decisions from it. Every threshold, code and multiplier is read
 * from the static constants table that initConstants fills once, so the predicates compare code or
 * source.mode against fixed value sets. copy duplicates the record with fresh entry wrappers, and
 * withRank builds on copy to shift entry values in proportion to a rank change. formatDate and
 * formatAge render ageMillis as a calendar date or as a coarse elapsed time, and refreshIfStale
 * sends at most one MessageSender request per five seconds.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class PostAge {
   public long startStamp;
   public int level;
   public int position;
   public long lastUpdate;
   public int state;
   public int offset;
   /**
    * Table of 44 ints filled by initConstants in the static block; the field initializer runs
    * first, so the array exists before it is written.
    */
   private static int[] constants = new int[0x2C];
   public boolean active;
   public int count;
   private int index;
   public int mark;
   public Owner owner;
   public Detail detail;
   public boolean enabled;
   public boolean copy;
   public ItemSpec source;
   /**
    * Holds FormattedValue elements; the loops below cast each element without a type check.
    */
   public SyncVector5 entries;
   public int total;
   public int batch;
   /**
    * formatDate reads this as an epoch time in milliseconds, while formatAge reads it as an
    * elapsed duration; zero or less means no value in both.
    */
   public long ageMillis;
   public boolean visible;
   public int slot;
   public int code;
   /**
    * Time of the last request sent by refreshIfStale, used to keep requests at least 5000 ms
    * apart.
    */
   public long lastCheck;
   public int cycle;
   public int flags;
   public int tier;
   public boolean ready;
   private int marker;
   
   public PostAge() {
      // constants[0] is 0, so each default is read from slot 0 of its RemoteConfig array.
      this.ready = RemoteConfig.flags[constants[0x0]];
      this.total = RemoteConfig.ids[constants[0x0]];
      this.startStamp = RemoteConfig.timestamps[constants[0x0]];
      this.active = RemoteConfig.flags[constants[0x0]];
      this.lastUpdate = RemoteConfig.timestamps[constants[0x0]];
      this.enabled = RemoteConfig.flags[constants[0x0]];
      this.lastCheck = RemoteConfig.timestamps[constants[0x0]];
   }

   public boolean shouldDisplay() {
      // Threshold codes win outright; otherwise codes 14, 15, 32 and 34 (pending, unknown, locked,
      // finished) also make the record displayable.
      if (this.isThresholdReached()) {
         return constants[0x1] != 0;
      }
      return this.isPending() || this.isUnknown() || this.isLocked() || this.isFinished();
   }

   /**
    * Fields not assigned here, such as owner, detail, tier and slot, stay at their defaults, and
    * the time and flag fields take the RemoteConfig values set by the constructor.
    */
   public PostAge copy() {
      PostAge result;
      (result = new PostAge()).source = this.source;
      if (this.entries != null) {
         result.entries = new SyncVector5();

         for(int i = constants[0x0]; i < this.entries.size(); i++) {
            FormattedValue item;
            (item = new FormattedValue()).entry = ((FormattedValue) this.entries.elementAt(i)).entry;
            item.value = ((FormattedValue) this.entries.elementAt(i)).value;
            result.entries.addElement(item);
         }
      }

      result.mark = this.mark;
      result.index = this.index;
      result.state = this.state;
      result.cycle = this.cycle;
      result.ageMillis = this.ageMillis;
      result.copy = this.copy;
      result.flags = this.flags;
      result.position = this.position;
      result.count = this.count;
      result.offset = this.offset;
      result.batch = this.batch;
      result.marker = this.marker;
      result.level = this.level;
      result.code = this.code;
      result.visible = this.visible;
      return result;
   }

   /**
    * Returns 0 when source or entries is null.
    */
   public int countMatches(int startY) {
      int matches = constants[0x0];
      // A null source returns 0 even when entries exist; null elements are skipped.
      if (this.source != null && this.entries != null) {
         FormattedValue item;
         for(int i = constants[0x0]; i < this.entries.size(); i++) {
            if ((item = (FormattedValue) this.entries.elementAt(i)) != null && item.entry.startY == startY) {
               matches++;
            }
         }
      }

      return matches;
   }

   public int findEntryValue() {
      if (this.entries != null) {
         for(int i = constants[0x0]; i < this.entries.size(); i++) {
            // Returns the value of the first entry whose startX is 85, or -1 if there is none or
            // entries is null.
            if (((FormattedValue) this.entries.elementAt(i)).entry.startX == constants[0x2A]) {
               return ((FormattedValue) this.entries.elementAt(i)).value;
            }
         }
      }

      return constants[0x2B];
   }

   public boolean refreshIfStale() {
      // An enabled record answers true at once and sends nothing.
      if (this.enabled) {
         return constants[0x1] != 0;
      } else if (System.currentTimeMillis() - this.lastCheck > 5000L) {
         this.lastCheck = System.currentTimeMillis();
         // Sends code and state, then returns enabled as read after the send; within 5000 ms of
         // the last send the method returns false without sending.
         MessageSender.getInstance().sendTwoBytes(this.code, this.state);
         return this.enabled;
      } else {
         return constants[0x0] != 0;
      }
   }

   public int getStateCode() {
      // source must be non-null. Levels map as [1,20) to 4, [20,40) to 8, [40,50) to 12 and
      // [50,60) to 14; anything else, including levels below 1, gives 16.
      if (this.source.level >= constants[0x1] && this.source.level < constants[0xF]) {
         return constants[0x21];
      } else if (this.source.level >= constants[0xF] && this.source.level < constants[0x26]) {
         return constants[0x4];
      } else if (this.source.level >= constants[0x26] && this.source.level < constants[0x27]) {
         return constants[0x9];
      } else if (this.source.level >= constants[0x27] && this.source.level < constants[0x28]) {
         return constants[0xB];
      } else {
         return constants[0x16];
      }
   }

   public String formatDate() {
      if (this.ageMillis <= 0L) {
         return IntConstantTable.textConstant247;
      } else {
         Calendar calendar;
         (calendar = Calendar.getInstance()).setTimeZone(TimeZone.getTimeZone(RemoteConfig.keys[constants[0x1D]]));
         calendar.setTime(new Date(this.ageMillis));
         // The field indexes 11, 12, 5, 2 and 1 are Calendar.HOUR_OF_DAY, MINUTE, DAY_OF_MONTH,
         // MONTH and YEAR.
         int hour = calendar.get(constants[0x8]);
         int minute = calendar.get(constants[0x9]);
         int day = calendar.get(constants[0x19]);
         // Calendar.MONTH counts from 0, hence the added 1.
         int month = calendar.get(constants[0x1E]) + constants[0x1];
         int year = calendar.get(constants[0x1]);
         // Parts are not zero-padded: the fifth of March at 9:05 yields "5/3/…" with hour 9 and
         // minute 5, separated by RemoteConfig.keys[31].
         return day + "/" + month + "/" + year + " " + hour + RemoteConfig.keys[constants[0x1F]] + minute
               + RemoteConfig.keys[constants[0x20]];
      }
   }

   public String formatAge() {
      String text;
      if (this.ageMillis <= 0L) {
         return IntConstantTable.textConstant247;
      } else if (this.ageMillis / 1000L >= 2592000L) {
         return this.ageMillis / 1000L / 2592000L + " " + IntConstantTable.textListConstant0;
      } else if (this.ageMillis / 1000L >= 604800L) {
         return this.ageMillis / 1000L / 604800L + " " + IntConstantTable.textListConstant246;
      } else if (this.ageMillis / 1000L >= 86400L) {
         return this.ageMillis / 1000L / 86400L + " " + IntConstantTable.dayText;
      } else if (this.ageMillis / 1000L >= 3600L) {
         return this.ageMillis / 1000L / 3600L + " " + IntConstantTable.hourText;
      } else {
         if (this.ageMillis / 1000L >= 60L) {
            text = this.ageMillis / 1000L / 60L + " " + IntConstantTable.textConstant101;
         } else {
            // Ages under 60 seconds render as an empty string, not as a seconds count.
            text = "";
         }

         return text;
      }
   }

   public boolean isRecent() {
      // True for codes 7 and 9.
      return this.code == constants[0x3] || this.code == constants[0x5];
   }

   public boolean containsValue(int startX) {
      FormattedValue item;
      // Needs both source and entries; null elements are skipped.
      if (this.source != null && this.entries != null) {
         for(int i = constants[0x0]; i < this.entries.size(); i++) {
            if ((item = (FormattedValue) this.entries.elementAt(i)) != null && item.entry.startX == startX) {
               return constants[0x1] != 0;
            }
         }
      }

      return constants[0x0] != 0;
   }

   public boolean isThresholdReached() {
      // Matches codes 2, 6, 8, 16 through 29 and 34.
      return this.code == constants[0xF] || this.code == constants[0x10] || this.code == constants[0x11]
            || this.code == constants[0x12] || this.code == constants[0x13] || this.code == constants[0x14]
            || this.code == constants[0x15] || this.code == constants[0x23] || this.code == constants[0x24]
            || this.code == constants[0x1A] || this.code == constants[0x16] || this.code == constants[0xD]
            || this.code == constants[0xE] || this.code == constants[0x6] || this.code == constants[0x1E]
            || this.code == constants[0x2] || this.code == constants[0x4] || this.code == constants[0x1C];
   }

   public boolean isInRange() {
      // source must be non-null; true when mode is between 29 and 33 inclusive.
      return constants[0x1A] <= this.source.mode && this.source.mode <= constants[0x1B];
   }

   public boolean isOld() {
      // True for codes 3, 4, 5 and 39.
      return this.code == constants[0x19] || this.code == constants[0x17] || this.code == constants[0x21]
            || this.code == constants[0x22];
   }

   public boolean hasOtherEntry() {
      if (this.entries != null) {
         for(int i = constants[0x0]; i < this.entries.size(); i++) {
            // Looks for an entry whose startX is 155.
            if (((FormattedValue) this.entries.elementAt(i)).entry.startX == constants[0x29]) {
               return constants[0x1] != 0;
            }
         }
      }

      return constants[0x0] != 0;
   }

   public boolean isStarted() {
      return this.source.mode == constants[0x1];
   }

   public boolean isCompleted() {
      return this.source.mode == constants[0x1C];
   }

   public boolean isUnlimited() {
      // True for modes 3, 5, 7 and 9.
      return this.source.mode == constants[0x17] || this.source.mode == constants[0x19]
            || this.source.mode == constants[0x3] || this.source.mode == constants[0x5];
   }

   public boolean isLocked() {
      return this.code == constants[0x25];
   }

   public boolean isFinished() {
      return this.code == constants[0x1C];
   }

   public boolean isUnknown() {
      return this.code == constants[0xC];
   }

   public boolean isPending() {
      return this.code == constants[0xB];
   }

   public boolean isExpired() {
      // True for modes 0, 2, 4, 6 and 8.
      return this.source.mode == 0 || this.source.mode == constants[0x1E] || this.source.mode == constants[0x21]
            || this.source.mode == constants[0x2] || this.source.mode == constants[0x4];
   }

   public boolean isActive() {
      // True for modes 0 through 15 inclusive.
      return this.source.mode >= 0 && this.source.mode <= constants[0xC];
   }

   public boolean isBelowLimit() {
      // True when position equals the level-derived code from getStateCode.
      return this.getStateCode() == this.position;
   }

   public PostAge withRank(int rank) {
      PostAge result;
      (result = this.copy()).copy = constants[0x1] != 0;
      int delta;
      if ((delta = rank - result.position) == 0) {
         return result;
      } else {
         result.position = rank;
         if (result.entries != null) {
            for(int i = constants[0x0]; i < result.entries.size(); i++) {
               FormattedValue item;
               int startX = (item = (FormattedValue) result.entries.elementAt(i)).entry.startX;
               // Factors by startX: 6 or 7 use 15; 8, 9 and 19 use 10; 10 to 15, 17, 18 and 20 use
               // 5; 21 to 26 use 150; 16 uses 3; other startX values are left alone. For example,
               // position 2 to rank 5 gives delta 3, so a startX 8 value of 40 becomes 70, and a
               // negative delta lowers values.
               if (startX == constants[0x2] || startX == constants[0x3]) {
                  item.value += delta * constants[0xC];
               } else if (startX == constants[0x4] || startX == constants[0x5] || startX == constants[0x6]) {
                  item.value += delta * constants[0x7];
               } else if (startX == constants[0x7] || startX == constants[0x8] || startX == constants[0x9] || startX == constants[0xA] || startX == constants[0xB] || startX == constants[0xC] || startX == constants[0xD] || startX == constants[0xE] || startX == constants[0xF]) {
                  item.value += delta * constants[0x19];
               } else if (startX == constants[0x10] || startX == constants[0x11] || startX == constants[0x12] || startX == constants[0x13] || startX == constants[0x14] || startX == constants[0x15]) {
                  item.value += delta * constants[0x18];
               } else if (startX == constants[0x16]) {
                  item.value += delta * constants[0x17];
               }
            }
         }

         return result;
      }
   }

   public void resetTimestamp() {
      // Outside mode range 29–33, the age is cleared, so formatDate and formatAge then return
      // textConstant247.
      if (!this.isInRange()) {
         this.ageMillis = 0L;
      }
   }

   private static void initConstants() {
      constants[0] = 0;
      constants[1] = 1;
      constants[2] = 6;
      constants[3] = 7;
      constants[4] = 8;
      constants[5] = 9;
      constants[6] = 19;
      constants[7] = 10;
      constants[8] = 11;
      constants[9] = 12;
      constants[10] = 13;
      constants[11] = 14;
      constants[12] = 15;
      constants[13] = 17;
      constants[14] = 18;
      constants[15] = 20;
      constants[16] = 21;
      constants[17] = 22;
      constants[18] = 23;
      constants[19] = 24;
      constants[20] = 25;
      constants[21] = 26;
      constants[22] = 16;
      constants[23] = 3;
      constants[24] = 150;
      constants[25] = 5;
      constants[26] = 29;
      constants[27] = 33;
      constants[28] = 34;
      constants[29] = 604;
      constants[30] = 2;
      constants[31] = 605;
      constants[32] = 606;
      constants[33] = 4;
      constants[34] = 39;
      constants[35] = 27;
      constants[36] = 28;
      constants[37] = 32;
      constants[38] = 40;
      constants[39] = 50;
      constants[40] = 60;
      constants[41] = 155;
      constants[42] = 85;
      constants[43] = -1;
   }

   static {
      // Runs once at class load, before any constructor or method reads the table.
      initConstants();
   }
}
