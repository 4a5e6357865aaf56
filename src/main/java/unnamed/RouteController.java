/*
 * Drives a timed routine for the player singleton through four stages. processTick is the per-tick
 * entry: it gates on a registered lookup key, clears a busy flag, optionally re-applies up to four
 * effects, and then either runs dispatchPhase or hands a move to the BaseTask helpers schedule and
 * transition. dispatchPhase walks the stages with the static phase flags, which it shares with
 * initState. It uses hasPendingEntry and selectNearestEntry to find and send the closest matching
 * tile, and enqueueTask and runCycle for clock-gated actions. Every numeric literal comes from the
 * constants table, so initConstants must run before anything else reads it.
 */
package unnamed;

public class RouteController extends BaseTask {
   public static boolean enabled;
   /**
    * Handle returned by Tables.registerKey in the static initializer; processTick does nothing
    * until Tables.isCached reports this key.
    */
   private static final int lookupKey;
   /**
    * Filled once by initConstants; entries serve as array indices, ids, range bounds, and flag
    * values compared against zero.
    */
   private static int[] constants;
   public static boolean ready;
   /**
    * phaseOne, phaseThree and phaseTwo, in that order, mark stages one to three as finished;
    * dispatchPhase picks its stage from these three together.
    */
   public static boolean phaseOne;
   public static boolean phaseTwo;
   public static boolean phaseThree;
   public static boolean phaseFour;
   /**
    * Read by enqueueTask, which acts only while it is clear, and by runCycle, which acts only
    * while it is set and then clears it.
    */
   public static boolean stepDone;
   public static boolean fallbackEnabled;
   /**
    * checkPending, phaseFour and fallbackEnabled record that stage one, two or three has already
    * selected an entry, so a later empty scan advances the stage instead of scheduling again.
    */
   public static boolean checkPending;
   /**
    * Never assigned before the first 30-second check, so that first check sees the whole epoch
    * time as elapsed and passes.
    */
   private long lastActionTime;
   private long startTime;

   static {
      // Has to come first, because every following line indexes the constants table.
      initConstants();
      char[] chars = new char[unnamed.RouteController.constants[45]];
      chars[unnamed.RouteController.constants[25]] = (char)unnamed.RouteController.constants[46];
      chars[unnamed.RouteController.constants[26]] = (char)unnamed.RouteController.constants[47];
      chars[unnamed.RouteController.constants[41]] = (char)unnamed.RouteController.constants[48];
      chars[unnamed.RouteController.constants[49]] = (char)unnamed.RouteController.constants[50];
      chars[unnamed.RouteController.constants[51]] = (char)unnamed.RouteController.constants[52];
      chars[unnamed.RouteController.constants[53]] = (char)unnamed.RouteController.constants[54];
      chars[unnamed.RouteController.constants[55]] = (char)unnamed.RouteController.constants[56];
      chars[unnamed.RouteController.constants[57]] = (char)unnamed.RouteController.constants[58];
      chars[unnamed.RouteController.constants[59]] = (char)unnamed.RouteController.constants[60];
      chars[unnamed.RouteController.constants[61]] = (char)unnamed.RouteController.constants[62];
      chars[unnamed.RouteController.constants[63]] = (char)unnamed.RouteController.constants[50];
      chars[unnamed.RouteController.constants[31]] = (char)unnamed.RouteController.constants[58];
      chars[unnamed.RouteController.constants[32]] = (char)unnamed.RouteController.constants[60];
      // The key string is assembled one char at a time from table entries and registered once per
      // class load.
      lookupKey = Tables.registerKey(new String(chars));
      ready = Tables.flags[unnamed.RouteController.constants[25]];
   }

   /**
    * Linear scan of ConnectionManager.tiles that stops at the first tile whose sprite id equals
    * constants[18], the same id selectNearestEntry lets through its third test; an empty list
    * gives false.
    */
   public static boolean hasPendingEntry() {
      int index = unnamed.RouteController.constants[25];

      while(isLessThan(index, ConnectionManager.tiles.size())) {
         Tile4 tile = (Tile4)ConnectionManager.tiles.elementAt(index);
         if (isEqual(tile.sprite.spriteId, unnamed.RouteController.constants[18])) {
            return unnamed.RouteController.constants[26] != 0;
         }

         ++index;
         "".length();
         if (-" ".length() >= (134 + 25 - -1 + 7 ^ 28 + 51 - 27 + 111)) {
            return ((0xe ^ 0x5f ^ (8 ^ 0x76)) & (0x77 ^ 0xc ^ (0x2f ^ 0x7b) ^ -" ".length()) & 1) != 0;
         }
      }

      return unnamed.RouteController.constants[25] != 0;
   }

   /**
    * Scans every tile, measures it against the player's baseX and position2, and keeps the closest
    * one that passes three tests: the distance test, the listing test, and the id/hidden test.
    * Only the winner's width field is sent, and nothing is sent if no tile qualifies.
    */
   public static void selectNearestEntry() {
      // Starting value for the best distance; the first test also accepts a tile whenever the
      // running best equals the constants[17] sentinel.
      int bestDistance = unnamed.RouteController.constants[42];
      Tile4 nearest = null;
      Entity2 player = Entity2.getInstance();
      int index = unnamed.RouteController.constants[25];

      while(isLessThan(index, ConnectionManager.tiles.size())) {
         Tile4 tile = (Tile4)ConnectionManager.tiles.elementAt(index);
         int distance = computeDistance(player.baseX, player.position2, tile.x, tile.y);
         // Second test: the sprite is not listed by CommandHandler2, or the player's state value
         // equals constants[26] and the sprite id is constants[43]. Third test:
         // CheatMenu.countEmpty() is above constants[41], or the sprite id is constants[18], or
         // the sprite is hidden and its id is in CheatMenu.
         if ((!notEquals(bestDistance, unnamed.RouteController.constants[17]) || isLessThan(distance, bestDistance)) && (!isZero(CommandHandler2.isListed(tile.sprite)?1:0) || isEqual(player.state.stateValue, unnamed.RouteController.constants[26]) && isEqual(tile.sprite.id, unnamed.RouteController.constants[43])) && (!isAtMost(CheatMenu.countEmpty(), unnamed.RouteController.constants[41]) || !notEquals(tile.sprite.spriteId, unnamed.RouteController.constants[18]) || isNonZero(tile.sprite.hidden?1:0) && isNonZero(CheatMenu.containsId(tile.sprite.id)?1:0))) {
            bestDistance = distance;
            nearest = tile;
         }

         ++index;
         "".length();
         if ("   ".length() <= ((0x16 ^ 0x3d) & ~(0x10 ^ 0x3b))) {
            return;
         }
      }

      if (isNotNull(nearest)) {
         Audio.getInstance().sendShortIndexed(nearest.width);
      }

   }

   /**
    * Uses the same stateIndex ranges, in the same order, as getStateCode, so the two methods must
    * be edited together; the first matching range wins, and an index below constants[15] that
    * falls in no range gives an empty string.
    */
   public static String getStatusText() {
      if (isAtLeast(Entity2.getInstance().stateIndex, unnamed.RouteController.constants[0]) && isAtMost(Entity2.getInstance().stateIndex, unnamed.RouteController.constants[1])) {
         return Tables.keys[unnamed.RouteController.constants[18]];
      } else if (isAtLeast(Entity2.getInstance().stateIndex, unnamed.RouteController.constants[3]) && isAtMost(Entity2.getInstance().stateIndex, unnamed.RouteController.constants[4])) {
         return Tables.keys[unnamed.RouteController.constants[19]];
      } else if (isAtLeast(Entity2.getInstance().stateIndex, unnamed.RouteController.constants[6]) && isAtMost(Entity2.getInstance().stateIndex, unnamed.RouteController.constants[7])) {
         return Tables.keys[unnamed.RouteController.constants[20]];
      } else if (isAtLeast(Entity2.getInstance().stateIndex, unnamed.RouteController.constants[9]) && isAtMost(Entity2.getInstance().stateIndex, unnamed.RouteController.constants[10])) {
         return Tables.keys[unnamed.RouteController.constants[21]];
      } else if (isAtLeast(Entity2.getInstance().stateIndex, unnamed.RouteController.constants[12]) && isAtMost(Entity2.getInstance().stateIndex, unnamed.RouteController.constants[13])) {
         return Tables.keys[unnamed.RouteController.constants[22]];
      } else {
         String text;
         if (isAtLeast(Entity2.getInstance().stateIndex, unnamed.RouteController.constants[15])) {
            text = Tables.keys[unnamed.RouteController.constants[23]];
            "".length();
            if (" ".length() < 0) {
               return null;
            }
         } else {
            text = "";
         }

         return text;
      }
   }

   /**
    * Fires only at one clock minute: minute equal to constants[26], in the hour after
    * AutoSettingsScreen.scanStep, with enabled set and stepDone clear. Clearing enabled afterwards
    * keeps it from firing twice in that minute.
    */
   public static void enqueueTask() {
      // hour of day and minute
      int hour = TimeUtil.getCalendarField(unnamed.RouteController.constants[31]);
      int minute = TimeUtil.getCalendarField(unnamed.RouteController.constants[32]);
      if (isNonZero(enabled?1:0) && isZero(stepDone?1:0) && isEqual(hour, AutoSettingsScreen.scanStep + unnamed.RouteController.constants[26]) && isEqual(minute, unnamed.RouteController.constants[26])) {
         ElementList list = new ElementList();
         list.addElement(Entity2.getInstance());
         // The first argument is a new empty list, and the second holds only the player.
         Audio.getInstance().sendItemLists(new ElementList(), list, unnamed.RouteController.constants[41]);
         enabled = unnamed.RouteController.constants[25] != 0;
         CommandHandler2.resetState();
      }

   }

   /**
    * Follows enqueueTask: it needs enabled cleared and stepDone set, resets the command handler,
    * waits one second before ActionController acts, and clears stepDone so it runs once per
    * setting.
    */
   public static void runCycle() {
      if (isNonZero(stepDone?1:0) && isZero(enabled?1:0)) {
         CommandHandler2.resetState();
         ThreadUtil3.sleep(1000L);
         ActionController.getInstance().perform();
         stepDone = unnamed.RouteController.constants[25] != 0;
      }

   }

   /**
    * The comparison helpers below are plain operator wrappers; swapping one for an inline operator
    * keeps the behaviour.
    */
   private static boolean isLessThan(int a, int b) {
      return a < b;
   }

   private static boolean isAtLeast(int a, int b) {
      return a >= b;
   }

   private static boolean notEquals(int a, int b) {
      return a != b;
   }

   private static boolean isAtMost(int a, int b) {
      return a <= b;
   }

   private static boolean isGreaterThan(int a, int b) {
      return a > b;
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isNonPositive(int value) {
      return value <= 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   /**
    * Three-way comparison returning -1, 0 or 1; dispatchPhase pairs it with isNonNegative to test
    * whether at least 30000 ms have passed.
    */
   private static int compareLong(long a, long b) {
      return a < b?-1:(a == b?0:1);
   }

   /**
    * Maps the player's stateIndex to a code by checking five closed ranges in order. An index of
    * constants[15] or more that no range caught gives constants[16], the code that makes
    * processTick run dispatchPhase; any other index gives constants[17].
    */
   public static int getStateCode() {
      if (isAtLeast(Entity2.getInstance().stateIndex, unnamed.RouteController.constants[0]) && isAtMost(Entity2.getInstance().stateIndex, unnamed.RouteController.constants[1])) {
         return unnamed.RouteController.constants[2];
      } else if (isAtLeast(Entity2.getInstance().stateIndex, unnamed.RouteController.constants[3]) && isAtMost(Entity2.getInstance().stateIndex, unnamed.RouteController.constants[4])) {
         return unnamed.RouteController.constants[5];
      } else if (isAtLeast(Entity2.getInstance().stateIndex, unnamed.RouteController.constants[6]) && isAtMost(Entity2.getInstance().stateIndex, unnamed.RouteController.constants[7])) {
         return unnamed.RouteController.constants[8];
      } else if (isAtLeast(Entity2.getInstance().stateIndex, unnamed.RouteController.constants[9]) && isAtMost(Entity2.getInstance().stateIndex, unnamed.RouteController.constants[10])) {
         return unnamed.RouteController.constants[11];
      } else if (isAtLeast(Entity2.getInstance().stateIndex, unnamed.RouteController.constants[12]) && isAtMost(Entity2.getInstance().stateIndex, unnamed.RouteController.constants[13])) {
         return unnamed.RouteController.constants[14];
      } else {
         int code;
         if (isAtLeast(Entity2.getInstance().stateIndex, unnamed.RouteController.constants[15])) {
            code = unnamed.RouteController.constants[16];
            "".length();
            if (" ".length() <= ((0x41 ^ 0x6d) & ~(0x28 ^ 4))) {
               return (0x4f ^ 0x77) & ~(0x93 ^ 0xab);
            }
         } else {
            code = unnamed.RouteController.constants[17];
         }

         return code;
      }
   }

   /**
    * Per-tick step. It returns at once until the lookup key is cached. A busy player only has the
    * busy flag cleared for this tick. Otherwise it sends a flag when more than constants[26]
    * sessions exist, handles effects, and then picks a branch from the state code.
    */
   @Override
   protected void processTick() {
      if (isZero(Tables.isCached(lookupKey)?1:0)) {
         return;
      }

      if (isNonZero(BaseTask.isBusy(Entity2.getInstance())?1:0)) {
         BaseTask.setBusy(unnamed.RouteController.constants[25] != 0);
         "".length();
         if ((0x41 ^ 0x45) <= 0) {
            return;
         }
      } else {
         // Runs on every non-busy tick while the session count stays above the bound, not just
         // once.
         if (isGreaterThan(ConnectionManager.sessions.size(), unnamed.RouteController.constants[26])) {
            Audio.getInstance().sendFlag();
         }

         // applyEffect runs inside each test, so a first success moves on to the next id. On
         // failure with a matching menu entry, the slot is refreshed, the call waits 200 ms,
         // applies again and ends the tick, so at most one effect is repaired per tick, in id
         // order.
         if (isNonZero(AutoSettingsScreen.autoDanEnabled?1:0)) {
            if (isZero(BaseTask.applyEffect(EffectRegistry2.find((short)unnamed.RouteController.constants[27]))?1:0) && isNotNull(CheatMenu.findEntryById(unnamed.RouteController.constants[27]))) {
               Audio.getInstance().refreshSlot(CheatMenu.findEntryById(unnamed.RouteController.constants[27]).slotIndex);
               ThreadUtil3.sleep(200L);
               BaseTask.applyEffect(EffectRegistry2.find((short)unnamed.RouteController.constants[27]));
               "".length();
               return;
            }

            if (isZero(BaseTask.applyEffect(EffectRegistry2.find((short)unnamed.RouteController.constants[28]))?1:0) && isNotNull(CheatMenu.findEntryById(unnamed.RouteController.constants[28]))) {
               Audio.getInstance().refreshSlot(CheatMenu.findEntryById(unnamed.RouteController.constants[28]).slotIndex);
               ThreadUtil3.sleep(200L);
               BaseTask.applyEffect(EffectRegistry2.find((short)unnamed.RouteController.constants[28]));
               "".length();
               return;
            }

            if (isZero(BaseTask.applyEffect(EffectRegistry2.find((short)unnamed.RouteController.constants[29]))?1:0) && isNotNull(CheatMenu.findEntryById(unnamed.RouteController.constants[29]))) {
               Audio.getInstance().refreshSlot(CheatMenu.findEntryById(unnamed.RouteController.constants[29]).slotIndex);
               ThreadUtil3.sleep(200L);
               BaseTask.applyEffect(EffectRegistry2.find((short)unnamed.RouteController.constants[29]));
               "".length();
               return;
            }

            if (isZero(BaseTask.applyEffect(EffectRegistry2.find((short)unnamed.RouteController.constants[30]))?1:0) && isNotNull(CheatMenu.findEntryById(unnamed.RouteController.constants[30]))) {
               Audio.getInstance().refreshSlot(CheatMenu.findEntryById(unnamed.RouteController.constants[30]).slotIndex);
               ThreadUtil3.sleep(200L);
               BaseTask.applyEffect(EffectRegistry2.find((short)unnamed.RouteController.constants[30]));
               "".length();
               return;
            }
         }

         // Only the constants[16] state code runs the staged routine; other codes either re-send
         // the current mode when MathUtil.routeMode already equals routeState, or transition
         // towards routeState.
         if (isEqual(getStateCode(), unnamed.RouteController.constants[16])) {
            dispatchPhase();
            "".length();
            if ((0x4c ^ 0x48) != (0x43 ^ 0x47)) {
               return;
            }
         } else if (isEqual(MathUtil.routeMode, this.routeState)) {
            this.sendCurrentMode(unnamed.RouteController.constants[17]);
            // The slot is computed from the player's saved position and saved state index, not the
            // live ones.
            this.schedule(unnamed.RouteController.constants[17], computeSlot(Entity2.savedX, Entity2.enabled2, Entity2.savedStateIndex), unnamed.RouteController.constants[25] != 0);
         } else {
            this.transition(this.routeState, this.pendingStep, unnamed.RouteController.constants[17], unnamed.RouteController.constants[17]);
         }
      }
   }

   /**
    * The text is a fixed key from Tables.keys followed by getStatusText, so it changes with the
    * player's stateIndex range.
    */
   @Override
   public String toString() {
      return String.valueOf((new StringBuilder()).append(Tables.keys[unnamed.RouteController.constants[44]]).append(getStatusText()));
   }

   // Integer square root of the squared distance, by Newton iteration
   public static int computeDistance(int x1, int y1, int x2, int y2) {
      int squared;
      // Squared Euclidean distance; zero, or an overflow that wraps to a non-positive sum, returns
      // 0 without iterating.
      if (isNonPositive(squared = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2))) {
         return unnamed.RouteController.constants[25];
      } else {
         // Newton start at about half the square; the loop below sets each new estimate to
         // estimate/2 + squared/(2*estimate).
         int estimate = (squared + unnamed.RouteController.constants[26]) / unnamed.RouteController.constants[41];

         int previous;
         do {
            previous = estimate;
            // Worked example for (0,0) to (3,4): squared is 25 and the start is 13. The next
            // estimate is 6 + 0 = 6, a change of 7, so the loop continues. Then 3 + 2 = 5, a
            // change of 1, so the loop stops and returns 5.
            estimate = estimate / unnamed.RouteController.constants[41] + squared / (estimate << unnamed.RouteController.constants[26]);
         } while(!isAtMost(Math.abs(previous - estimate), unnamed.RouteController.constants[26]));

         return estimate;
      }
   }

   /**
    * Stage machine over phaseOne, phaseThree and phaseTwo. Stages one to three each expect their
    * own routeMode (constants[16], [33], [34]) and transition to it when it differs. Within a
    * stage, a found entry sets the stage's selected flag and targets the nearest tile; an empty
    * scan with that flag set finishes the stage; an empty scan with the flag clear schedules a
    * stage-specific move. Flag combinations outside the four tested ones do nothing.
    */
   private void dispatchPhase() {
      // hour of day and minute
      int hour = TimeUtil.getCalendarField(unnamed.RouteController.constants[31]);
      int minute = TimeUtil.getCalendarField(unnamed.RouteController.constants[32]);
      // Full reset to stage one whenever the mode is one of the three stage modes,
      // Entity2.idleTicks is zero, and any of the six flags is set. Progress past stage one
      // therefore needs idleTicks non-zero on the ticks between selections, or each selection is
      // undone on the next tick.
      if ((!notEquals(MathUtil.routeMode, unnamed.RouteController.constants[16]) || !notEquals(MathUtil.routeMode, unnamed.RouteController.constants[33]) || isEqual(MathUtil.routeMode, unnamed.RouteController.constants[34])) && isZero(Entity2.idleTicks) && (!isZero(phaseOne?1:0) || !isZero(phaseThree?1:0) || !isZero(phaseTwo?1:0) || !isZero(checkPending?1:0) || !isZero(phaseFour?1:0) || isNonZero(fallbackEnabled?1:0))) {
         phaseOne = unnamed.RouteController.constants[25] != 0;
         phaseThree = unnamed.RouteController.constants[25] != 0;
         phaseTwo = unnamed.RouteController.constants[25] != 0;
         checkPending = unnamed.RouteController.constants[25] != 0;
         phaseFour = unnamed.RouteController.constants[25] != 0;
         fallbackEnabled = unnamed.RouteController.constants[25] != 0;
         this.routeState = unnamed.RouteController.constants[16];
      }

      // Stage one: all three stage flags clear.
      if (isZero(phaseOne?1:0) && isZero(phaseThree?1:0) && isZero(phaseTwo?1:0)) {
         if (isEqual(MathUtil.routeMode, unnamed.RouteController.constants[16])) {
            if (isZero(hasPendingEntry()?1:0) && isNonZero(checkPending?1:0)) {
               phaseOne = unnamed.RouteController.constants[26] != 0;
               ThreadUtil3.sleep(250L);
               return;
            }

            if (isZero(checkPending?1:0) && isZero(hasPendingEntry()?1:0)) {
               this.schedule(unnamed.RouteController.constants[35], unnamed.RouteController.constants[17], unnamed.RouteController.constants[25] != 0);
               return;
            }

            if (isNonZero(hasPendingEntry()?1:0)) {
               checkPending = unnamed.RouteController.constants[26] != 0;
               selectNearestEntry();
               return;
            }
         } else {
            this.transition(unnamed.RouteController.constants[16], unnamed.RouteController.constants[24], unnamed.RouteController.constants[17], unnamed.RouteController.constants[17]);
            "".length();
            if (-"  ".length() > 0) {
               return;
            }
         }
      } else if (isNonZero(phaseOne?1:0) && isZero(phaseThree?1:0) && isZero(phaseTwo?1:0)) {
         if (isEqual(MathUtil.routeMode, unnamed.RouteController.constants[33])) {
            if (isZero(hasPendingEntry()?1:0) && isNonZero(phaseFour?1:0)) {
               phaseThree = unnamed.RouteController.constants[26] != 0;
               ThreadUtil3.sleep(250L);
               return;
            }

            if (isZero(phaseFour?1:0) && isZero(hasPendingEntry()?1:0)) {
               this.schedule(unnamed.RouteController.constants[36], unnamed.RouteController.constants[17], unnamed.RouteController.constants[25] != 0);
               return;
            }

            if (isNonZero(hasPendingEntry()?1:0)) {
               phaseFour = unnamed.RouteController.constants[26] != 0;
               selectNearestEntry();
               return;
            }
         } else {
            this.transition(unnamed.RouteController.constants[33], unnamed.RouteController.constants[24], unnamed.RouteController.constants[17], unnamed.RouteController.constants[17]);
            "".length();
            if (" ".length() <= 0) {
               return;
            }
         }
      } else if (isNonZero(phaseOne?1:0) && isNonZero(phaseThree?1:0) && isZero(phaseTwo?1:0)) {
         // Stage three: phaseOne and phaseThree set; its empty-scan case also depends on the
         // clock.
         if (isEqual(MathUtil.routeMode, unnamed.RouteController.constants[34])) {
            if (isNonZero(fallbackEnabled?1:0) && isZero(hasPendingEntry()?1:0)) {
               phaseTwo = unnamed.RouteController.constants[26] != 0;
               ThreadUtil3.sleep(250L);
               return;
            }

            if (isZero(fallbackEnabled?1:0) && isZero(hasPendingEntry()?1:0)) {
               // Schedules unless the clock is inside the scan window: any minute of hour
               // scanStep, or hour scanStep+1 with the minute below scanLimitValue. With scanStep
               // 5 and limit 10, 05:40 and 06:03 fall inside, while 06:12 and 07:00 schedule.
               if (notEquals(hour, AutoSettingsScreen.scanStep) && (!isEqual(hour, AutoSettingsScreen.scanStep + unnamed.RouteController.constants[26]) || isAtLeast(minute, AutoSettingsScreen.scanLimitValue))) {
                  this.schedule(unnamed.RouteController.constants[37], unnamed.RouteController.constants[17], unnamed.RouteController.constants[25] != 0);
                  "".length();
                  if ((0xb4 ^ 0xb1) == 0) {
                     return;
                  }
               } else {
                  // Inside the window, too few idle ticks still only schedule.
                  if (isLessThan(Entity2.idleTicks, unnamed.RouteController.constants[38])) {
                     this.schedule(unnamed.RouteController.constants[37], unnamed.RouteController.constants[17], unnamed.RouteController.constants[25] != 0);
                     return;
                  }

                  // Throttles the text and the enqueueTask/runCycle pair to once per 30 s via
                  // lastActionTime. This branch does not return, so the pending-entry check below
                  // still runs on the same tick.
                  if (isNonNegative(compareLong(System.currentTimeMillis() - this.lastActionTime, 30000L))) {
                     CommandHandler2.sendText(Tables.keys[unnamed.RouteController.constants[39]]);
                     this.lastActionTime = System.currentTimeMillis();
                     enqueueTask();
                     runCycle();
                  }
               }
            }

            if (isNonZero(hasPendingEntry()?1:0)) {
               fallbackEnabled = unnamed.RouteController.constants[26] != 0;
               selectNearestEntry();
               return;
            }
         } else {
            this.transition(unnamed.RouteController.constants[34], unnamed.RouteController.constants[24], unnamed.RouteController.constants[17], unnamed.RouteController.constants[17]);
            "".length();
            if (-" ".length() >= 0) {
               return;
            }
         }
      } else if (isNonZero(phaseOne?1:0) && isNonZero(phaseThree?1:0) && isNonZero(phaseTwo?1:0)) {
         // An unknown mode sends the routine back towards the stage-one mode.
         if (notEquals(MathUtil.routeMode, unnamed.RouteController.constants[16]) && notEquals(MathUtil.routeMode, unnamed.RouteController.constants[33]) && notEquals(MathUtil.routeMode, unnamed.RouteController.constants[34])) {
            this.transition(unnamed.RouteController.constants[16], unnamed.RouteController.constants[24], unnamed.RouteController.constants[17], unnamed.RouteController.constants[17]);
            return;
         } else if (isNonNegative(compareLong(System.currentTimeMillis() - this.lastActionTime, 30000L))) {
            CommandHandler2.sendText(Tables.keys[unnamed.RouteController.constants[40]]);
            this.lastActionTime = System.currentTimeMillis();
            enqueueTask();
            runCycle();
         }
      }

   }

   /**
    * Prepares a run: base setup first, then routeState and the data buffer both from the current
    * state code, pendingStep set, ready cleared, and all six stage flags cleared so dispatchPhase
    * starts at stage one. enabled, stepDone and lastActionTime keep their values.
    */
   public void initState() {
      super.setupBase();
      this.routeState = getStateCode();
      this.dataBytes = MathUtil.createBuffer(getStateCode());
      this.pendingStep = unnamed.RouteController.constants[24];
      ready = unnamed.RouteController.constants[25] != 0;
      this.startTime = System.currentTimeMillis();
      phaseOne = unnamed.RouteController.constants[25] != 0;
      phaseThree = unnamed.RouteController.constants[25] != 0;
      phaseTwo = unnamed.RouteController.constants[25] != 0;
      checkPending = unnamed.RouteController.constants[25] != 0;
      phaseFour = unnamed.RouteController.constants[25] != 0;
      fallbackEnabled = unnamed.RouteController.constants[25] != 0;
   }

   /**
    * Allocates the 64-entry table and fills each slot from a constant expression; the static
    * initializer calls this before any other use.
    */
   private static void initConstants() {
      constants = new int[64];
      unnamed.RouteController.constants[0] = 0x4E ^ 0x7 ^ 0x3B ^ 0x6C;
      unnamed.RouteController.constants[1] = 0xB5 ^ 0x92;
      unnamed.RouteController.constants[2] = 119 + 210 - 148 + 31 ^ 111 + 79 - 182 + 135;
      unnamed.RouteController.constants[3] = 0x98 ^ 0xC1 ^ 0x5C ^ 0x2D;
      unnamed.RouteController.constants[4] = 0x2E ^ 0x1F;
      unnamed.RouteController.constants[5] = 0x2E ^ 0x70;
      unnamed.RouteController.constants[6] = 0x26 ^ 0x6F ^ 0x29 ^ 0x52;
      unnamed.RouteController.constants[7] = 0x79 ^ 0x42;
      unnamed.RouteController.constants[8] = 0x44 ^ 0x63 ^ 0x77 ^ 0x39;
      unnamed.RouteController.constants[9] = 0xB7 ^ 0x8B;
      unnamed.RouteController.constants[10] = 0xC0 ^ 0x85;
      unnamed.RouteController.constants[11] = 0xEF ^ 0x9C ^ " ".length();
      unnamed.RouteController.constants[12] = 0xF ^ 0x24 ^ 0x46 ^ 0x2B;
      unnamed.RouteController.constants[13] = 0x5E ^ 0x7;
      unnamed.RouteController.constants[14] = 0xE9 ^ 0x94;
      unnamed.RouteController.constants[15] = 0xD5 ^ 0x8F;
      unnamed.RouteController.constants[16] = 152 + 84 - 178 + 99;
      unnamed.RouteController.constants[17] = -" ".length();
      unnamed.RouteController.constants[18] = 0x23 ^ 0x30;
      unnamed.RouteController.constants[19] = 0x72 ^ 0x66;
      unnamed.RouteController.constants[20] = 0x5A ^ 0x4F;
      unnamed.RouteController.constants[21] = 0xB9 ^ 0xAF;
      unnamed.RouteController.constants[22] = 0xBA ^ 0xAD;
      unnamed.RouteController.constants[23] = 0xDA ^ 0xC2;
      unnamed.RouteController.constants[24] = -"  ".length();
      unnamed.RouteController.constants[25] = (0xBE ^ 0xA1) & ~(0xDA ^ 0xC5);
      unnamed.RouteController.constants[26] = " ".length();
      unnamed.RouteController.constants[27] = -(~0x459E & 0x75DF) & (~0x4208 & 0x735B);
      unnamed.RouteController.constants[28] = -(~0x216 & 0x72FF) & (~2 & 0x71FE);
      unnamed.RouteController.constants[29] = -(~0x6112 & 0x77B3) & (~0x6040 & 0x77F5);
      unnamed.RouteController.constants[30] = -(~0x2199 & 0x7DBB) & (~0x22C0 & 0x7FF7);
      unnamed.RouteController.constants[31] = 0xC4 ^ 0x80 ^ 0x11 ^ 0x5E;
      unnamed.RouteController.constants[32] = 13 + 7 - 19 + 133 ^ 12 + 121 - 78 + 83;
      unnamed.RouteController.constants[33] = 25 + 65 - 47 + 115;
      unnamed.RouteController.constants[34] = 22 + 54 - 72 + 155;
      unnamed.RouteController.constants[35] = 26 + 86 - 103 + 179 + (152 + 139 - 150 + 19) - (~0x70C0 & 0x71F5) + (81 + 57 - 88 + 110);
      unnamed.RouteController.constants[36] = (0x2B ^ 0x30) + (24 + 94 - 100 + 126) - (0x16 ^ 0x18) + (0xA7 ^ 0x8C);
      unnamed.RouteController.constants[37] = (0xC2 ^ 0xC6) + (0x2A ^ 1) - -(0xD3 ^ 0xB6) + (0x21 ^ 0x13);
      unnamed.RouteController.constants[38] = 0x4C ^ 0x71;
      unnamed.RouteController.constants[39] = 0x96 ^ 0x8F;
      unnamed.RouteController.constants[40] = 0xAF ^ 0xB5;
      unnamed.RouteController.constants[41] = "  ".length();
      unnamed.RouteController.constants[42] = 0xC1 ^ 0xB2;
      unnamed.RouteController.constants[43] = 162 + 99 - 255 + 178 + (0xB ^ 0x78) - (~0x2E91 & 0x2FB1) + (206 + 102 - 149 + 48);
      unnamed.RouteController.constants[44] = 0x3A ^ 0x21;
      unnamed.RouteController.constants[45] = 0xA4 ^ 0xA9;
      unnamed.RouteController.constants[46] = 0xC9 ^ 0x88;
      unnamed.RouteController.constants[47] = 0x13 ^ 0x66;
      unnamed.RouteController.constants[48] = 0xCF ^ 0xBB;
      unnamed.RouteController.constants[49] = "   ".length();
      unnamed.RouteController.constants[50] = 40 + 92 - -75 + 14 ^ 93 + 19 - 82 + 148;
      unnamed.RouteController.constants[51] = 0x53 ^ 0x57;
      unnamed.RouteController.constants[52] = 0x78 ^ 0x5A ^ 0x2A ^ 0x57;
      unnamed.RouteController.constants[53] = 163 + 185 - 210 + 53 ^ 112 + 30 - 18 + 62;
      unnamed.RouteController.constants[54] = 0x78 ^ 0x48 ^ 0x17 ^ 0x6F;
      unnamed.RouteController.constants[55] = 0x5A ^ 0x5C;
      unnamed.RouteController.constants[56] = 0xA6 ^ 0xC7;
      unnamed.RouteController.constants[57] = 0xF3 ^ 0x95 ^ 0xFC ^ 0x9D;
      unnamed.RouteController.constants[58] = 0x68 ^ 0x15 ^ 0x25 ^ 0x36;
      unnamed.RouteController.constants[59] = 173 + 34 - 143 + 113 ^ 126 + 33 - 72 + 98;
      unnamed.RouteController.constants[60] = 0xC5 ^ 0xA2;
      unnamed.RouteController.constants[61] = 36 + 42 - -91 + 33 ^ 9 + 63 - 8 + 131;
      unnamed.RouteController.constants[62] = 0x37 ^ 0x73;
      unnamed.RouteController.constants[63] = 0x83 ^ 0x89;
   }
}
