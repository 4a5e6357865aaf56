/*
 * Tracks a count out of 20 in the static score and drives a repeated task loop from it. parseScore
 * sets the score from a text summary, and reset zeroes it and picks the mode to travel to. run
 * does nothing until FeatureKeys reports hashKey cached; after that it stops once the score passes
 * 20, and otherwise takes one branch chosen from the busy state, the current mode and the current
 * task record. score, notified and markers are static, so all instances share them, and the static
 * block must fill constants before any member is used.
 */
package unnamed;

public final class ScoreTracker2 extends TaskBase {
   private DataRecord2 currentTask;
   private static int score;
   public static boolean notified;
   private static final int hashKey;
   private static int[] constants;
   private static String[] markers;

   /**
    * Leaves score unchanged when markers[1] is absent, when no markers[2] follows it, or when the
    * text between them is not an integer. For a summary of the form markers[1] + " 7 " +
    * markers[2], the score becomes 7. A null summary throws at the equals call.
    */
   public static void parseScore(final String summary) {
      // An exact match on markers[0] sets score to 21 (constants[1]). That is above the limit of
      // 20 checked in run, so the next run takes the finish branch.
      if(isTrue(summary.equals(markers[constants[0]])?1:0)) {
         score = constants[1];
         World.getInstance().refreshInventory();
      } else {
         int index = summary.indexOf(markers[constants[2]]);
         if(isNonNegative(index)) {
            // The number is the trimmed text between the end of markers[1] and the first
            // markers[2] after it.
            int start = index + markers[constants[2]].length();
            int end = summary.indexOf(markers[constants[3]], start);
            if(!isNonNegative(end)) {
               return;
            }
            String matched = summary.substring(start, end).trim();

            try {
               // Any parse failure is swallowed, so a malformed count keeps the previous score; a
               // negative number is accepted as it is.
               score = Integer.parseInt(matched);
            } catch (Exception e) {
               return;
            }
         }
      }
   }

   /**
    * Starts a fresh count at 0 and reloads the kind-0 task before the base reset, then stores the
    * mode to travel to: the current mode if it resolves, otherwise 1.
    */
   public final void reset() {
      score = constants[0];
      this.currentTask = CommandHandler4.findByKind(constants[0]);
      super.reset();
      int mode;
      if(isTrue(Mode.resolveMode(Mode.currentMode)?1:0)) {
         mode = Mode.currentMode;
      } else {
         mode = constants[2];
      }
      this.mapId = mode;
   }

   /**
    * Only reloads the task record; unlike reset, it keeps score and mapId.
    */
   @Override
   public final void onStart() {
      this.currentTask = CommandHandler4.findByKind(constants[0]);
   }

   @Override
   public final void run() {
      // Without the registered key cached, run returns before touching any state.
      if(isFalse(FeatureKeys.isCached(hashKey)?1:0)) {
         return;
      }
      if(isGreater(score, constants[4])) {
         BotLauncher.logMessage(RemoteConfig.keys[constants[5]]);
         BotLauncher.stopTask();
      } else if(isTrue(TaskBase.isBusy(GameState3.getInstance())?1:0)) {
         // constants[0] is 0, so this marks the task inactive while the game state is busy.
         TaskBase.setActive(constants[0] != 0);
      } else if(isTrue(Mode.resolveMode(Mode.currentMode)?1:0)) {
         if(isNull(this.currentTask)) {
            // The status shows score + 1 as the step being started. The first argument of
            // setTarget is constants[7], which is 25.
            BotLauncher.logMessage(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[6]]).append(score + constants[2]).append("/20")));
            World.setTarget(constants[7], constants[2], constants[0]);
            World.getInstance().refreshView();
            this.currentTask = CommandHandler4.findByKind(constants[0]);
         } else if(isAtLeast(this.currentTask.originX, this.currentTask.spacing)) {
            // With no empty slots it only reports, keeping the task so the next run retries.
            if(isNonPositive(CommandHandler4.countEmptySlots())) {
               BotLauncher.logMessage(RemoteConfig.keys[constants[8]]);
            } else {
               BotLauncher.logMessage(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[9]]).append(score).append("/20")));
               World.setTarget(constants[7], constants[2], constants[3]);
               // Clearing the task makes the next run take the null branch and start a new one.
               this.currentTask = null;
            }
         } else {
            BotLauncher.logMessage(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[10]]).append(score).append("/20")));
            // An unfinished task gets setTarget with last argument 3 (constants[11]), and then the
            // mode is advanced.
            World.setTarget(constants[7], constants[2], constants[11]);
            Mode.advanceMode();
            applyDelta(flagDelta);
         }
      } else if(isNotNull(this.currentTask) && isEqual(Mode.currentMode, this.currentTask.index)) {
         // A task counts as complete once originX reaches spacing, the same test used in the
         // resolved-mode branch.
         if(isAtLeast(this.currentTask.originX, this.currentTask.spacing)) {
            TaskBase.advanceStage();
         } else {
            // Until the task is complete, applyRule is called with the task's originY, 1 and false
            // on every run.
            applyRule(this.currentTask.originY, constants[2], constants[0] != 0);
            if(isTrue(notified?1:0)) {
               // With score 4 and originX 3 of spacing 10, the line shows "4/20: 3/10 " plus the
               // template name. It is logged once, because notified is then cleared and stays
               // false until other code sets it.
               BotLauncher.logMessage(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[12]])
                     .append(score).append("/20: ").append(this.currentTask.originX).append("/")
                     .append(this.currentTask.spacing).append(" ")
                     .append(Actor5.templates[this.currentTask.originY].name)));
               notified = constants[0] != 0;
            }
         }
      } else if(isNotEqual(Mode.currentMode, this.mapId)) {
         // An unresolvable selected mode falls back to 1 before travelTo(mode, -2, -1, -1).
         if(isFalse(Mode.resolveMode(this.mapId)?1:0)) {
            this.mapId = constants[2];
         }
         travelTo(this.mapId, constants[13], constants[14], constants[14]);
      }
   }

   @Override
   public final String toString() {
      // Shows the same score/20 form as the status logs.
      return String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[15]]).append(score).append("/20"));
   }

   /**
    * These helpers take ints because callers first turn booleans into 1 or 0; each one is only the
    * comparison it returns.
    */
   private static boolean isTrue(final int value) {
      return value != 0;
   }

   private static boolean isFalse(final int value) {
      return value == 0;
   }

   private static boolean isNotEqual(final int left, final int right) {
      return left != right;
   }

   private static boolean isEqual(final int left, final int right) {
      return left == right;
   }

   private static boolean isNonPositive(final int value) {
      return value <= 0;
   }

   private static boolean isNonNegative(final int value) {
      return value >= 0;
   }

   private static boolean isAtLeast(final int left, final int right) {
      return left >= right;
   }

   private static boolean isGreater(final int left, final int right) {
      return left > right;
   }

   private static boolean isNotNull(final Object value) {
      return value != null;
   }

   private static boolean isNull(final Object value) {
      return value == null;
   }

   static {
      // initConstants has to run first, because every array index below and in the methods comes
      // from constants, and hashKey, being final, must be assigned here.
      initConstants();
      // The nine characters are assembled from constants and registered with FeatureKeys; the
      // returned key is what run checks.
      char[] chars = new char[constants[16]];
      chars[constants[0]] = (char) constants[17];
      chars[constants[2]] = (char) constants[18];
      chars[constants[3]] = (char) constants[19];
      chars[constants[11]] = (char) constants[20];
      chars[constants[21]] = (char) constants[22];
      chars[constants[23]] = (char) constants[24];
      chars[constants[25]] = (char) constants[26];
      chars[constants[27]] = (char) constants[28];
      chars[constants[29]] = (char) constants[24];
      hashKey = FeatureKeys.registerKey(new String(chars));
      // notified starts from flags[0] and markers from stringTables[0], both read once when the
      // class loads.
      notified = RemoteConfig.flags[constants[0]];
      markers = RemoteConfig.stringTables[constants[0]];
   }

   private static void initConstants() {
      // These are the index and argument values used above: constants[0] is 0x15 & ~0x15 = 0,
      // constants[4] is 20, and constants[13] and constants[14] are -2 and -1.
      constants = new int[30];
      constants[0] = (0x29 ^ 0x3c) & ~(0xb3 ^ 0xa6);
      constants[1] = 0x19 ^ 0x42 ^ (0x8f ^ 0xc1);
      constants[2] = " ".length();
      constants[3] = "  ".length();
      constants[4] = 0x14 ^ 0;
      constants[5] = 0x62 ^ 0x2f ^ (0xcc ^ 0xa4);
      constants[6] = 159 + 43 - 160 + 133 ^ 50 + 11 - 2 + 78;
      constants[7] = 0x2e ^ 0x37;
      constants[8] = 0xbc ^ 0x8b ^ (0x80 ^ 0x90);
      constants[9] = 0x52 ^ 0x7a;
      constants[10] = 76 + 155 - 215 + 172 ^ 37 + 127 - 98 + 83;
      constants[11] = "   ".length();
      constants[12] = 0x12 ^ 0x38;
      constants[13] = -"  ".length();
      constants[14] = -" ".length();
      constants[15] = 0xef ^ 0x99 ^ (0xe5 ^ 0xb8);
      constants[16] = 0x3c ^ 0x35;
      constants[17] = 0x28 ^ 0x70 ^ (0x4e ^ 0x57);
      constants[18] = 0xf8 ^ 0x8d;
      constants[19] = 0x5f ^ 0x7f ^ (0x43 ^ 0x17);
      constants[20] = 29 + 73 - 62 + 198 ^ 82 + 5 - 70 + 112;
      constants[21] = 7 ^ 3;
      constants[22] = 0xaa ^ 0xc3 ^ (0x65 ^ 0x53);
      constants[23] = 0x49 ^ 0x68 ^ (0x6b ^ 0x4f);
      constants[24] = 37 + 153 - 54 + 67 ^ 14 + 62 - 73 + 130;
      constants[25] = 62 + 87 - 42 + 21 ^ 42 + 83 - 124 + 133;
      constants[26] = 0x3c ^ 0x6a;
      constants[27] = 0x47 ^ 0x40;
      constants[28] = 40 + 51 - 83 + 211 ^ 84 + 51 - -7 + 5;
      constants[29] = " ".length() ^ (0x1f ^ 0x16);
   }
}
