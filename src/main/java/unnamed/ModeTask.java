package unnamed;

/**
 * Per update, this task either acts on the current screen or travels back to the screen mode and
 * value captured in the constructor.
 */
public class ModeTask extends TaskBase {
   private int mode;
   private static int[] constants;
   private static final int keyIndex;


   private static boolean isNotEqual(int left, int right) {
      return left != right;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   @Override
   public void run() {
      // Nothing runs until the key registered in the static block is present in Tables.
      if(isZero(FeatureKeys.isCached(keyIndex)?1:0)) {
         return;
      }

      // A valid GameState3 instance only sets the active flag; no targeting or travel happens on
      // that tick.
      if(isNonZero(isBusy(GameState3.getInstance())?1:0)) {
         setActive(constants[0] != 0);
         "".length();
         if(-" ".length() != -" ".length()) {
            return;
         }
      } else {
         requestPeriodicSync();
         // Acts only when both menu mode and mode value still match what was captured. Otherwise
         // it travels there first.
         if(isEqual(Mode.menuMode, this.mapId) && isEqual(this.zoneId, Mode.modeValue)) {
            CommandHandler4.moveToward(PkamSettingsPanel.lbhdTimeout, PkamSettingsPanel.speedTimeout);
            "".length();
            // Only mode 1 collects targets; mode 0 stops after the move.
            if(isEqual(this.mode, constants[1])) {
               SyncVector4 targets = new SyncVector4();
               if(isNotNull(GameState3.getInstance().currentAnimation)) {
                  Animation animation = GameState3.getInstance().currentAnimation;

                  // The scan ends at animation.maxTargets, so no more than that many targets are
                  // ever sent.
                  for(int index = constants[0]; isLess(index, World.characters.size()) && isLess(targets.size(), animation.maxTargets); ++index) {
                     GameState3 candidate = (GameState3)World.characters.elementAt(index);
                     // A candidate needs a positive currentFrame, none of the three excluded
                     // states, and alpha equal to constants[5].
                     if(isNotNull(candidate) && isPositive(candidate.currentHp) && isNotEqual(candidate.state, constants[2]) && isNotEqual(candidate.state, constants[3]) && isNotEqual(candidate.state, constants[4]) && isEqual(candidate.alpha, constants[5])) {
                        targets.addElement(candidate);
                     }

                     "".length();
                     if(-"  ".length() >= 0) {
                        return;
                     }
                  }

                  // Fires only with at least one target and at least duration ms since startTime.
                  // With startTime 1000 and duration 500, it fires at 1500 or later.
                  if(isPositive(targets.size()) && isNonNegative(compareLong(System.currentTimeMillis() - animation.startTime, animation.duration))) {
                     PacketSender4.getInstance().sendShortOnly(animation.sprite.active);
                     PacketSender4.getInstance().sendLists(new SyncVector4(), targets, constants[6]);
                     // Resetting startTime after sending restarts the wait checked above.
                     animation.startTime = System.currentTimeMillis();
                     animation.looping = constants[1] != 0;
                     // selectEntry is skipped while pause is enabled.
                     if(isZero(CommandHandler4.pauseEnabled?1:0)) {
                        GameState3.getInstance().selectEntry(animation.sprite.active);
                     }
                  }
               }

               "".length();
               if("   ".length() < 0) {
                  return;
               }
            }

         } else {
            // Both trailing travelTo arguments are -1.
            this.travelTo(this.mapId, this.zoneId, constants[7], constants[7]);
         }
      }
   }

   /**
    * Returns -1, 0 or 1, like Long.compare.
    */
   private static int compareLong(long left, long right) {
      return left < right?-" ".length():(left == right?0:" ".length());
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   static  {
      // Every index and character below comes from constants, so the array must be filled first.
      initConstants();
      // the lookup key is assembled from character codes
      char[] keyChars = new char[constants[2]];
      keyChars[constants[0]] = (char)constants[10];
      keyChars[constants[1]] = (char)constants[11];
      keyChars[constants[6]] = (char)constants[12];
      keyChars[constants[5]] = (char)constants[13];
      keyChars[constants[14]] = (char)constants[15];
      keyChars[constants[3]] = (char)constants[16];
      keyChars[constants[17]] = (char)constants[13];
      keyChars[constants[18]] = (char)constants[12];
      keyChars[constants[19]] = (char)constants[15];
      keyChars[constants[20]] = (char)constants[21];
      keyChars[constants[8]] = (char)constants[22];
      keyChars[constants[9]] = (char)constants[15];
      keyChars[constants[23]] = (char)constants[10];
      keyChars[constants[24]] = (char)constants[25];
      // keyIndex is final and is set once, when the class loads.
      keyIndex = FeatureKeys.registerKey(new String(keyChars));
   }

   private static void initConstants() {
      constants = new int[26];
      constants[0] = (20 + 142 - 93 + 81 ^ 17 + 17 - -85 + 16) & (141 + 13 - 49 + 38 ^ 39 + 45 - -12 + 62 ^ -" ".length());
      constants[1] = " ".length();
      constants[2] = 45 + 106 - 76 + 69 ^ 94 + 76 - 147 + 135;
      constants[3] = 0x55 ^ 0x6d ^ (0x76 ^ 0x4b);
      constants[4] = 0x2d ^ 0x22;
      constants[5] = "   ".length();
      constants[6] = "  ".length();
      constants[7] = -" ".length();
      constants[8] = 0x1a ^ 0x10;
      constants[9] = 22 + 40 - 24 + 93 ^ 64 + 77 - 73 + 68;
      constants[10] = 0x23 ^ 1 ^ (0x74 ^ 0x17);
      constants[11] = 0xf ^ 0x71 ^ (0x6b ^ 0x60);
      constants[12] = 0xd2 ^ 0xa6;
      constants[13] = 0xaa ^ 0xc5;
      constants[14] = 0x98 ^ 0xc2 ^ (0xf9 ^ 0xa7);
      constants[15] = 0xdf ^ 0x80;
      constants[16] = 0x56 ^ 0x11 ^ (0x8f ^ 0x8a);
      constants[17] = 0x15 ^ 0x66 ^ (0xf8 ^ 0x8d);
      constants[18] = 0xba ^ 0xbd;
      constants[19] = 0x91 ^ 0x99;
      constants[20] = 129 + 98 - 208 + 163 ^ 14 + 7 - -84 + 86;
      constants[21] = 0x1f ^ 0x4f;
      constants[22] = 0xdb ^ 0x90;
      constants[23] = 6 ^ 0xa;
      constants[24] = 0x88 ^ 0x85;
      constants[25] = 0x33 ^ 0x5e;
   }

   @Override
   public String toString() {
      // Mode 0 and mode 1 map to different RemoteConfig.keys entries; any other mode gives an empty
      // string.
      return isZero(this.mode)?RemoteConfig.keys[constants[8]]:(isEqual(this.mode, constants[1])?RemoteConfig.keys[constants[9]]:"");
   }

   /**
    * reset runs before the fields are set, so the values assigned here stand after the reset.
    */
   public ModeTask(int mode) {
      super();
      this.reset();
      this.mode = mode;
      this.mapId = PkamSettingsPanel.ttl;
      if(isZero(this.mode)) {
         // Mode 0 takes its zone from hdTimeout; every other mode from danTimeout.
         this.zoneId = PkamSettingsPanel.hdTimeout;
         "".length();
         if("  ".length() == " ".length()) {
            throw null;
         }
      } else {
         this.zoneId = PkamSettingsPanel.danTimeout;
      }

   }
}
