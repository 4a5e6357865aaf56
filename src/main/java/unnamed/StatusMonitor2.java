/*
 * Runs one tick of an automated routine: execute() checks that the key registered at class load is
 * enabled, recovers when the player's TileLayer is incapacitated, dismisses extra dialogs and may
 * use one inventory item. It then either moves to and acts in the mode chosen by getTargetMode()
 * or, for the mode in table entry 16, runs updateState(). updateState() walks three stages in a
 * fixed order, tracked in shared static flags that reset() and updateState() return to a common
 * start value. getStatusMessage() and toString() mirror getTargetMode()'s direction bands, and
 * distance() feeds notifyBestCandidate()'s nearest-entry search.
 */
package unnamed;

public class StatusMonitor2 extends TaskBase {
   public static boolean shutdownPending;
   public static boolean followUpPending;
   /**
    * Time of the last throttled message and request; both are sent only once 30000 ms have passed
    * since this value.
    */
   private long lastActionTime;
   /**
    * Handle from Tables.registerKey for the string built in the static block; execute() does
    * nothing while Tables.isEnabled reports it off.
    */
   private static final int lookupKey;
   /**
    * Stage flags: alertActive, secondTriggered and thirdTriggered mark stages one to three as
    * done, and updateState() picks its branch from their combination.
    */
   public static boolean alertActive;
   public static boolean initialized;
   public static boolean sessionReady;
   public static boolean secondTriggered;
   public static boolean thirdTriggered;
   private long startTime;
   /**
    * Every numeric literal in this class is read from here, so initConstantTable() must fill it
    * before any other static code runs.
    */
   private static int[] constantTable;
   public static boolean pendingRetry;
   public static boolean fallbackActive;

   static {
      // Must stay first in the static block; each following line indexes constantTable and would
      // throw a NullPointerException if it were still unset.
      initConstantTable();
      // Builds a char array whose length and every position and character come from table entries;
      // the result is used only as the registration string below.
      char[] chars = new char[constantTable[45]];
      chars[constantTable[25]] = (char)constantTable[46];
      chars[constantTable[26]] = (char)constantTable[47];
      chars[constantTable[41]] = (char)constantTable[48];
      chars[constantTable[49]] = (char)constantTable[50];
      chars[constantTable[51]] = (char)constantTable[52];
      chars[constantTable[53]] = (char)constantTable[54];
      chars[constantTable[55]] = (char)constantTable[56];
      chars[constantTable[57]] = (char)constantTable[58];
      chars[constantTable[59]] = (char)constantTable[60];
      chars[constantTable[61]] = (char)constantTable[62];
      chars[constantTable[63]] = (char)constantTable[50];
      chars[constantTable[31]] = (char)constantTable[58];
      chars[constantTable[32]] = (char)constantTable[60];
      // The handle returned by the registry is what execute() later passes to Tables.isEnabled.
      lookupKey = Tables.registerKey(new String(chars));
      initialized = Tables.flags[constantTable[25]];
   }

   /**
    * Paired with compareLongs() to test elapsed time >= 30000 ms, since compareLongs() returns 0
    * or 1 exactly in that case.
    */
   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   /**
    * Returns the display text for the current direction band, using the same bounds in the same
    * order as getTargetMode(), so toString() names the band that decides the task's mode; the
    * first matching band wins.
    */
   public static String getStatusMessage() {
      // Direction is re-read from TileLayer.getInstance() for every bound, so a change between
      // reads can fall through to a later band.
      if (isGreaterOrEqual(TileLayer.getInstance().direction, constantTable[0])
         && isLessOrEqual(TileLayer.getInstance().direction, constantTable[1])) {
         return Tables.keys[constantTable[18]];
      } else if (isGreaterOrEqual(TileLayer.getInstance().direction, constantTable[3])
         && isLessOrEqual(TileLayer.getInstance().direction, constantTable[4])) {
         return Tables.keys[constantTable[19]];
      } else if (isGreaterOrEqual(TileLayer.getInstance().direction, constantTable[6])
         && isLessOrEqual(TileLayer.getInstance().direction, constantTable[7])) {
         return Tables.keys[constantTable[20]];
      } else if (isGreaterOrEqual(TileLayer.getInstance().direction, constantTable[9])
         && isLessOrEqual(TileLayer.getInstance().direction, constantTable[10])) {
         return Tables.keys[constantTable[21]];
      } else if (isGreaterOrEqual(TileLayer.getInstance().direction, constantTable[12])
         && isLessOrEqual(TileLayer.getInstance().direction, constantTable[13])) {
         return Tables.keys[constantTable[22]];
      } else {
         String message;
         if (isGreaterOrEqual(TileLayer.getInstance().direction, constantTable[15])) {
            message = Tables.keys[constantTable[23]];
            "".length();
            if ("  ".length() < -" ".length()) {
               return null;
            }
         } else {
            // Below the lower bound in table entry 15 no band matches, so toString() shows only
            // its prefix.
            message = "";
         }

         return message;
      }
   }

   /**
    * Three-stage sequence, one stage per mode (table entries 16, 33, 34). In each stage: outside
    * the stage's mode it calls moveToMap; inside it, with no active entry and the stage's
    * found-flag unset, it queues an action; once an entry appears it sets the found-flag and
    * selects the nearest candidate; when the entry is gone after the flag was set, the stage flag
    * is set and the next tick moves on.
    */
   private void updateState() {
      // Calendar fields chosen by table entries 31 and 32; only the stage-three schedule test
      // reads them.
      int hour = ThrottledTask.getCalendarValue(constantTable[31]);
      int minute = ThrottledTask.getCalendarValue(constantTable[32]);
      // Restarts the sequence when the player stands in any of the three stage modes,
      // TileLayer.queuedFlag is zero and any flag is set: all six flags go back to their start
      // value and statusCode points at the first stage's mode.
      if ((!notEquals(Context.mode, constantTable[16])
            || !notEquals(Context.mode, constantTable[33])
            || isEqual(Context.mode, constantTable[34]))
         && isZero(TileLayer.queuedFlag)
         && (
            !isZero(alertActive ? 1 : 0)
               || !isZero(secondTriggered ? 1 : 0)
               || !isZero(thirdTriggered ? 1 : 0)
               || !isZero(pendingRetry ? 1 : 0)
               || !isZero(shutdownPending ? 1 : 0)
               || isNonZero(fallbackActive ? 1 : 0)
         )) {
         alertActive = constantTable[25] != 0;
         secondTriggered = constantTable[25] != 0;
         thirdTriggered = constantTable[25] != 0;
         pendingRetry = constantTable[25] != 0;
         shutdownPending = constantTable[25] != 0;
         fallbackActive = constantTable[25] != 0;
         statusCode = constantTable[16];
      }

      // Stage one runs while none of the three stage flags is set.
      if (isZero(alertActive ? 1 : 0) && isZero(secondTriggered ? 1 : 0) && isZero(thirdTriggered ? 1 : 0)) {
         if (isEqual(Context.mode, constantTable[16])) {
            // An entry was seen earlier (pendingRetry) and none is active now, so stage one is
            // complete; the 250 ms pause precedes the next tick.
            if (isZero(this.hasActiveEntry() ? 1 : 0) && isNonZero(pendingRetry ? 1 : 0)) {
               alertActive = constantTable[26] != 0;
               ThreadUtil2.sleep(250L);
               return;
            }

            // Nothing seen yet in this stage, so it queues the action for table entry 35 to bring
            // an entry up.
            if (isZero(pendingRetry ? 1 : 0) && isZero(this.hasActiveEntry() ? 1 : 0)) {
               this.queueAction(constantTable[35], constantTable[17], constantTable[25] != 0);
               return;
            }

            // Records that an entry was seen before selecting it, which the completion test above
            // depends on.
            if (isNonZero(this.hasActiveEntry() ? 1 : 0)) {
               pendingRetry = constantTable[26] != 0;
               this.notifyBestCandidate();
               return;
            }
         } else {
            // Not yet in stage one's mode, so it travels there; targets -2 and -1 come from the
            // negated space-string lengths.
            this.moveToMap(constantTable[16], constantTable[24], constantTable[17], constantTable[17]);
            "".length();
            if (-"  ".length() > 0) {
               return;
            }
         }
      } else if (isNonZero(alertActive ? 1 : 0) && isZero(secondTriggered ? 1 : 0) && isZero(thirdTriggered ? 1 : 0)) {
         if (isEqual(Context.mode, constantTable[33])) {
            if (isZero(this.hasActiveEntry() ? 1 : 0) && isNonZero(shutdownPending ? 1 : 0)) {
               secondTriggered = constantTable[26] != 0;
               ThreadUtil2.sleep(250L);
               return;
            }

            if (isZero(shutdownPending ? 1 : 0) && isZero(this.hasActiveEntry() ? 1 : 0)) {
               this.queueAction(constantTable[36], constantTable[17], constantTable[25] != 0);
               return;
            } else if (isNonZero(this.hasActiveEntry() ? 1 : 0)) {
               shutdownPending = constantTable[26] != 0;
               this.notifyBestCandidate();
               return;
            }
         } else {
            this.moveToMap(constantTable[33], constantTable[24], constantTable[17], constantTable[17]);
            "".length();
            if (" ".length() == -" ".length()) {
               return;
            }
         }
      } else if (isNonZero(alertActive ? 1 : 0) && isNonZero(secondTriggered ? 1 : 0) && isZero(thirdTriggered ? 1 : 0)) {
         if (isEqual(Context.mode, constantTable[34])) {
            if (isNonZero(fallbackActive ? 1 : 0) && isZero(this.hasActiveEntry() ? 1 : 0)) {
               thirdTriggered = constantTable[26] != 0;
               ThreadUtil2.sleep(250L);
               return;
            }

            if (isZero(fallbackActive ? 1 : 0) && isZero(this.hasActiveEntry() ? 1 : 0)) {
               // Queues at once unless the clock is in the scheduled hour or in the next hour
               // before the scheduled minute. Example with scheduledHour 20 and scheduledMinute
               // 30: 19:00 and 21:40 queue, while 20:10 and 21:10 take the waiting branch.
               if (notEquals(hour, Settings.scheduledHour)
                  && (!isEqual(hour, Settings.scheduledHour + constantTable[26])
                     || isGreaterOrEqual(minute, Settings.scheduledMinute))) {
                  this.queueAction(constantTable[37], constantTable[17], constantTable[25] != 0);
                  "".length();
                  if ((0x44 ^ 0x41) == 0) {
                     return;
                  }
               } else {
                  // Inside the window it still queues while TileLayer.queuedFlag is below table
                  // entry 38; otherwise it only sends the throttled message and the timed request.
                  if (isLessThan(TileLayer.queuedFlag, constantTable[38])) {
                     this.queueAction(constantTable[37], constantTable[17], constantTable[25] != 0);
                     return;
                  }

                  // at most once every 30 seconds
                  if (isNonNegative(compareLongs(System.currentTimeMillis() - this.lastActionTime, 30000L))) {
                     UiHelper.showMessage(Tables.keys[constantTable[39]]);
                     this.lastActionTime = System.currentTimeMillis();
                     sendTimedRequest();
                     runFollowUp();
                  }
               }
            }

            // Also reached after the queueing and throttled branches above, since they do not
            // return.
            if (isNonZero(this.hasActiveEntry() ? 1 : 0)) {
               fallbackActive = constantTable[26] != 0;
               this.notifyBestCandidate();
               return;
            }
         } else {
            this.moveToMap(constantTable[34], constantTable[24], constantTable[17], constantTable[17]);
            "".length();
            if ((0xe0 ^ 0xb8 ^ (8 ^ 0x54)) < 0) {
               return;
            }
         }
      } else if (isNonZero(alertActive ? 1 : 0) && isNonZero(secondTriggered ? 1 : 0) && isNonZero(thirdTriggered ? 1 : 0)) {
         // Having left all three stage modes, it heads back to the first stage's mode; inside any
         // of them it only repeats the throttled message and request.
         if (notEquals(Context.mode, constantTable[16])
            && notEquals(Context.mode, constantTable[33])
            && notEquals(Context.mode, constantTable[34])) {
            this.moveToMap(constantTable[16], constantTable[24], constantTable[17], constantTable[17]);
            return;
         }

         if (isNonNegative(compareLongs(System.currentTimeMillis() - this.lastActionTime, 30000L))) {
            UiHelper.showMessage(Tables.keys[constantTable[40]]);
            this.lastActionTime = System.currentTimeMillis();
            sendTimedRequest();
            runFollowUp();
         }
      }
   }

   /**
    * Acts only when followUpPending is set and sessionReady is not: it closes menus, waits one
    * second, refreshes the session and returns followUpPending to the start value, so one pending
    * follow-up is handled once.
    */
   public static void runFollowUp() {
      if (isNonZero(followUpPending ? 1 : 0) && isZero(sessionReady ? 1 : 0)) {
         UiHelper.closeMenus();
         ThreadUtil2.sleep(1000L);
         Session.getInstance().refresh();
         followUpPending = constantTable[25] != 0;
      }
   }

   /**
    * Flags are passed as 1 or 0 through this and isNonZero() wherever the class tests a boolean.
    */
   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean notEquals(int left, int right) {
      return left != right;
   }

   /**
    * Checks run in order and each early return ends the tick, so at most one of recovery, item
    * use, the state machine or travel happens per call.
    */
   @Override
   protected void execute() {
      if (isZero(Tables.isEnabled(lookupKey) ? 1 : 0)) {
         return;
      }

      // While incapacitated only recovery runs; dialogs, items and movement wait for a later tick.
      if (isNonZero(TaskBase.isIncapacitated(TileLayer.getInstance()) ? 1 : 0)) {
         TaskBase.recover(constantTable[25] != 0);
         "".length();
         if (((121 + 99 - 201 + 149 ^ 99 + 81 - 114 + 65) & (0x21 ^ 0x63 ^ (0x31 ^ 0x58) ^ -" ".length())) > 0) {
            return;
         }
      } else {
         // Dismisses dialogs only when more than one is open (table entry 26 is the length of a
         // one-space string).
         if (isGreaterThan(WorldState.dialogs.size(), constantTable[26])) {
            Service.getInstance().dismissDialogs();
         }

         // Four item ids are tried in order; the first whose effect check returns false and that
         // the inventory holds is used, followed by a 200 ms pause and a second effect check, then
         // the tick ends. Example: if the first id's effect is active and the second is missing,
         // the third is tried.
         if (isNonZero(Settings.autoUseItems ? 1 : 0)) {
            if (isZero(TaskBase.checkItemEffect(ItemTemplates.get((short)constantTable[27])) ? 1 : 0)
               && isNotNull(Inventory.findItem(constantTable[27]))) {
               Service.getInstance().useItem(Inventory.findItem(constantTable[27]).index);
               ThreadUtil2.sleep(200L);
               TaskBase.checkItemEffect(ItemTemplates.get((short)constantTable[27]));
               "".length();
               return;
            }

            if (isZero(TaskBase.checkItemEffect(ItemTemplates.get((short)constantTable[28])) ? 1 : 0)
               && isNotNull(Inventory.findItem(constantTable[28]))) {
               Service.getInstance().useItem(Inventory.findItem(constantTable[28]).index);
               ThreadUtil2.sleep(200L);
               TaskBase.checkItemEffect(ItemTemplates.get((short)constantTable[28]));
               "".length();
               return;
            }

            if (isZero(TaskBase.checkItemEffect(ItemTemplates.get((short)constantTable[29])) ? 1 : 0)
               && isNotNull(Inventory.findItem(constantTable[29]))) {
               Service.getInstance().useItem(Inventory.findItem(constantTable[29]).index);
               ThreadUtil2.sleep(200L);
               TaskBase.checkItemEffect(ItemTemplates.get((short)constantTable[29]));
               "".length();
               return;
            }

            if (isZero(TaskBase.checkItemEffect(ItemTemplates.get((short)constantTable[30])) ? 1 : 0)
               && isNotNull(Inventory.findItem(constantTable[30]))) {
               Service.getInstance().useItem(Inventory.findItem(constantTable[30]).index);
               ThreadUtil2.sleep(200L);
               TaskBase.checkItemEffect(ItemTemplates.get((short)constantTable[30]));
               "".length();
               return;
            }
         }

         // Only the mode returned for the top direction band (table entry 16) runs the staged
         // sequence; every other mode travels or acts.
         if (isEqual(getTargetMode(), constantTable[16])) {
            this.updateState();
            "".length();
            if (" ".length() == 0) {
               return;
            }
         } else {
            // Already in the target mode: it queues the action at the target resolved from
            // TileLayer's saved position, zone and coordinates.
            if (isEqual(Context.mode, statusCode)) {
               this.selectTarget(constantTable[17]);
               this.queueAction(
                  constantTable[17],
                  this.resolveTarget(TileLayer.savedX, TileLayer.savedY, TileLayer.savedZone),
                  constantTable[25] != 0
               );
               return;
            }

            // Otherwise it travels to statusCode's map using targetZone, which reset() set to -2.
            this.moveToMap(statusCode, targetZone, constantTable[17], constantTable[17]);
         }
      }
   }

   private static boolean isLessOrEqual(int left, int right) {
      return left <= right;
   }

   /**
    * Direction is tested against five inclusive bands (table entries 0-1, 3-4, 6-7, 9-10, 12-13)
    * in order, and the first match returns its mode. Anything else at or above table entry 15
    * gives table entry 16; below it, -1.
    */
   public static int getTargetMode() {
      if (isGreaterOrEqual(TileLayer.getInstance().direction, constantTable[0])
         && isLessOrEqual(TileLayer.getInstance().direction, constantTable[1])) {
         return constantTable[2];
      } else if (isGreaterOrEqual(TileLayer.getInstance().direction, constantTable[3])
         && isLessOrEqual(TileLayer.getInstance().direction, constantTable[4])) {
         return constantTable[5];
      } else if (isGreaterOrEqual(TileLayer.getInstance().direction, constantTable[6])
         && isLessOrEqual(TileLayer.getInstance().direction, constantTable[7])) {
         return constantTable[8];
      } else if (isGreaterOrEqual(TileLayer.getInstance().direction, constantTable[9])
         && isLessOrEqual(TileLayer.getInstance().direction, constantTable[10])) {
         return constantTable[11];
      } else if (isGreaterOrEqual(TileLayer.getInstance().direction, constantTable[12])
         && isLessOrEqual(TileLayer.getInstance().direction, constantTable[13])) {
         return constantTable[14];
      } else {
         int mode;
         if (isGreaterOrEqual(TileLayer.getInstance().direction, constantTable[15])) {
            mode = constantTable[16];
            "".length();
            if (((0xa4 ^ 0xba) & ~(0x46 ^ 0x58)) != 0) {
               return (0x2a ^ 0x1a) & ~(0x62 ^ 0x52);
            }
         } else {
            mode = constantTable[17];
         }

         return mode;
      }
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   /**
    * Three-way comparison giving -1, 0 or 1; the only caller subtracts timestamps, so overflow is
    * not a concern for current-time values.
    */
   private static int compareLongs(long left, long right) {
      return left < right ? -1 : (left == right ? 0 : 1);
   }

   /**
    * Sends once per scheduled window: sessionReady must be set, followUpPending clear, the hour
    * one past scheduledHour and the minute 1. The request carries an empty list, a list holding
    * only the player's TileLayer and table entry 41 (2). Afterwards sessionReady returns to its
    * start value, so later calls fail the first test.
    */
   public static void sendTimedRequest() {
      int hour = ThrottledTask.getCalendarValue(constantTable[31]);
      int minute = ThrottledTask.getCalendarValue(constantTable[32]);
      if (isNonZero(sessionReady ? 1 : 0)
         && isZero(followUpPending ? 1 : 0)
         && isEqual(hour, Settings.scheduledHour + constantTable[26])
         && isEqual(minute, constantTable[26])) {
         ObjectList members = new ObjectList();
         members.addElement(TileLayer.getInstance());
         Service.getInstance().sendRequest(new ObjectList(), members, constantTable[41]);
         sessionReady = constantTable[25] != 0;
         UiHelper.closeMenus();
      }
   }

   /**
    * Must run before execute(): prepare() comes first, then statusCode and targetName come from
    * the current direction band. getTargetMode() is called twice, so a direction change in between
    * could give them different bands.
    */
   public void reset() {
      super.prepare();
      statusCode = getTargetMode();
      targetName = Context.getModeName(getTargetMode());
      targetZone = constantTable[24];
      initialized = constantTable[25] != 0;
      this.startTime = System.currentTimeMillis();
      alertActive = constantTable[25] != 0;
      secondTriggered = constantTable[25] != 0;
      thirdTriggered = constantTable[25] != 0;
      pendingRetry = constantTable[25] != 0;
      shutdownPending = constantTable[25] != 0;
      fallbackActive = constantTable[25] != 0;
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   private static boolean isNonPositive(int value) {
      return value <= 0;
   }

   @Override
   public String toString() {
      // Prefix key from Tables.keys followed by the direction band's text, or nothing when no band
      // matches.
      return String.valueOf(new StringBuilder().append(Tables.keys[constantTable[44]]).append(getStatusMessage()));
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   // selects the nearest entry that passes the filters
   public static void notifyBestCandidate() {
      // An entry qualifies while bestDistance still equals table entry 17 (-1) or when it is
      // strictly closer, so on ties the earlier entry in the list is kept.
      int bestDistance = constantTable[42];
      Entry best = null;
      TileLayer self = TileLayer.getInstance();
      int index = constantTable[25];

      while (isLessThan(index, WorldState.entries.size())) {
         Entry entry = (Entry)WorldState.entries.elementAt(index);
         int dist = distance(self.x, self.y, entry.x, entry.y);
         // Besides distance, the entry must be a valid target (or, for profile kind 1, have the
         // type id in table entry 42's neighbour, table entry 43). The inventory must also have
         // more than 2 free slots, unless the entry has the category hasActiveEntry() looks for,
         // or is special and already held.
         if ((!notEquals(bestDistance, constantTable[17]) || isLessThan(dist, bestDistance))
            && (
               !isZero(UiHelper.isValidTarget(entry.template) ? 1 : 0)
                  || isEqual(self.profile.kind, constantTable[26]) && isEqual(entry.template.typeId, constantTable[43])
            )
            && (
               !isLessOrEqual(Inventory.freeSlots(), constantTable[41])
                  || !notEquals(entry.template.category, constantTable[18])
                  || isNonZero(entry.template.special ? 1 : 0) && isNonZero(Inventory.contains(entry.template.typeId) ? 1 : 0)
            )) {
            bestDistance = dist;
            best = entry;
         }

         index++;
         "".length();
         if (-"  ".length() > 0) {
            return;
         }
      }

      // With no qualifying entry nothing is selected, and updateState() will try again on a later
      // tick.
      if (isNotNull(best)) {
         Service.getInstance().selectEntry(best.id);
      }
   }

   private static boolean isGreaterThan(int left, int right) {
      return left > right;
   }

   /**
    * Returns true as soon as any world entry has the category in table entry 18, the same category
    * notifyBestCandidate() exempts from the free-slot limit; an empty entry list gives the start
    * value.
    */
   public static boolean hasActiveEntry() {
      int index = constantTable[25];

      while (isLessThan(index, WorldState.entries.size())) {
         if (isEqual(((Entry)WorldState.entries.elementAt(index)).template.category, constantTable[18])) {
            return constantTable[26] != 0;
         }

         index++;
         "".length();
         if (((18 + 52 - -15 + 99 ^ 134 + 126 - 237 + 126) & (0x89 ^ 0xbd ^ (0xa0 ^ 0xb9) ^ -" ".length())) != 0) {
            return ((0x6f ^ 9 ^ (0x77 ^ 0x32)) & (0x1a ^ 0x61 ^ (0x6e ^ 0x36) ^ -" ".length()) & 1) != 0;
         }
      }

      return constantTable[25] != 0;
   }

   // integer distance, square root approximated by Newton's iteration
   public static int distance(int x1, int y1, int x2, int y2) {
      int distanceSquared;
      // Zero distance, or a squared sum that wraps negative from int overflow, returns table entry
      // 25 without iterating.
      if (isNonPositive(distanceSquared = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2))) {
         return constantTable[25];
      } else {
         // Starting guess (d+1)/2, using table entries 26 (1) and 41 (2).
         int estimate = (distanceSquared + constantTable[26]) / constantTable[41];

         int previous;
         do {
            previous = estimate;
            // One Newton step e/2 + d/(2e), each term truncated. Example d=25: start 13, then
            // 6+0=6, then 3+2=5; the change of 1 ends the loop, returning 5.
            estimate = estimate / constantTable[41] + distanceSquared / (estimate << constantTable[26]);
         } while (!isLessOrEqual(Math.abs(previous - estimate), constantTable[26]));

         return estimate;
      }
   }

   private static boolean isGreaterOrEqual(int left, int right) {
      return left >= right;
   }

   /**
    * Filled once from the static block; each entry is an int expression evaluated at class load,
    * and entries 0-44 serve the logic while 45-63 only build the registration string.
    */
   private static void initConstantTable() {
      constantTable = new int[64];
      constantTable[0] = 0x5b ^ 0x45;
      constantTable[1] = 0x4d ^ 0x6a;
      constantTable[2] = 0x45 ^ 8 ^ (0xbe ^ 0xa8);
      constantTable[3] = 0x2b ^ 3;
      constantTable[4] = 78 + 110 - 106 + 48 ^ 12 + 112 - 113 + 168;
      constantTable[5] = 0x4f ^ 1 ^ (0x7a ^ 0x6a);
      constantTable[6] = 0x8b ^ 0xba ^ "   ".length();
      constantTable[7] = 0xfb ^ 0xc0;
      constantTable[8] = 81 + 229 - 180 + 104 ^ 124 + 110 - 159 + 56;
      constantTable[9] = 0x2d ^ 0x66 ^ (0x56 ^ 0x21);
      constantTable[10] = 0x16 ^ 0x53;
      constantTable[11] = 0x55 ^ 0x27;
      constantTable[12] = 0x15 ^ 0x53;
      constantTable[13] = "   ".length() ^ (0x23 ^ 0x79);
      constantTable[14] = 0xd ^ 0x70;
      constantTable[15] = 0xd1 ^ 0x97 ^ (0x8c ^ 0x90);
      constantTable[16] = 139 + 65 - 88 + 41;
      constantTable[17] = -" ".length();
      constantTable[18] = 0x3e ^ 0x2d;
      constantTable[19] = 0xa1 ^ 0x9a ^ (0x20 ^ 0xf);
      constantTable[20] = 34 + 68 - -7 + 39 ^ 106 + 64 - 148 + 107;
      constantTable[21] = 0x70 ^ 0x1e ^ (0x26 ^ 0x5e);
      constantTable[22] = 0x4a ^ 0x5d;
      constantTable[23] = 0x20 ^ 0x11 ^ (0x2d ^ 4);
      constantTable[24] = -"  ".length();
      constantTable[25] = (0x9c ^ 0xc2) & ~(0xf0 ^ 0xae);
      constantTable[26] = " ".length();
      constantTable[27] = -(~0x8c & 0x72ed) & (~0x880 & 0x7bf3);
      constantTable[28] = -(~0x1434 & 0x76ff) & (~0x1400 & 0x77de);
      constantTable[29] = -(~0x91c & 0x5dff) & (~0x2a08 & 0x7fff);
      constantTable[30] = ~0x4a49 & 0x4b5f;
      constantTable[31] = 0x7b ^ 0x17 ^ (0x62 ^ 5);
      constantTable[32] = 0x70 ^ 0x7c;
      constantTable[33] = 113 + 9 - 110 + 128 + (0xc5 ^ 0xa8) - (140 + 139 - 233 + 121) + (0x26 ^ 0x6a);
      constantTable[34] = (1 ^ 0x36) + "  ".length() - (0x75 ^ 0x69) + (125 + 103 - 163 + 65);
      constantTable[35] = 34 + 75 - 66 + 156;
      constantTable[36] = 198 + 73 - 124 + 53;
      constantTable[37] = 24 + 108 - -28 + 38;
      constantTable[38] = 6 ^ 0x4e ^ (0x64 ^ 0x11);
      constantTable[39] = 28 + 112 - 99 + 133 ^ 32 + 179 - 118 + 90;
      constantTable[40] = 0x18 ^ 2;
      constantTable[41] = "  ".length();
      constantTable[42] = 154 + 118 - 104 + 87 ^ 75 + 102 - 39 + 2;
      constantTable[43] = 99 + 63 - 32 + 35 + (5 ^ 0x1e) - (0x5e ^ 0x76) + (0x1a ^ 0x58);
      constantTable[44] = 0x6d ^ 0x76;
      constantTable[45] = 0xf1 ^ 0xc6 ^ (0x44 ^ 0x7e);
      constantTable[46] = 0x15 ^ 0xa ^ (0x4f ^ 0x11);
      constantTable[47] = 15 + 109 - -72 + 45 ^ 84 + 5 - 73 + 116;
      constantTable[48] = 0xf6 ^ 0x82;
      constantTable[49] = "   ".length();
      constantTable[50] = 0xf2 ^ 0x9d;
      constantTable[51] = 0xc5 ^ 0xc1;
      constantTable[52] = 0x3a ^ 0x65;
      constantTable[53] = 0xbc ^ 0xb9;
      constantTable[54] = 0x9e ^ 0xad ^ (0x63 ^ 0x18);
      constantTable[55] = 64 + 107 - 54 + 11 ^ 120 + 38 - 101 + 77;
      constantTable[56] = 13 + 100 - -48 + 56 ^ 156 + 181 - 328 + 175;
      constantTable[57] = 154 + 131 - 193 + 75 ^ 21 + 41 - -18 + 80;
      constantTable[58] = 0x71 ^ 0x20 ^ (0x25 ^ 0x1a);
      constantTable[59] = 0x13 ^ 0x1b;
      constantTable[60] = 0xcd ^ 0xaa;
      constantTable[61] = 0x81 ^ 0x88;
      constantTable[62] = 0x50 ^ 0x14;
      constantTable[63] = 0xaa ^ 0xa0;
   }
}
