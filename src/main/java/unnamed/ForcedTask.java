package unnamed;

/**
 * Runs one of two flag-driven actions on the current screen, or travels there when the screen does
 * not match.
 */
public final class ForcedTask extends TaskBase {
   private boolean quiet;
   private boolean forced;
   /**
    * Reading constants in a field initializer is fine, because the static block runs before any
    * instance is built.
    */
   private long lastRunTime = RemoteConfig.timestamps[constants[0]];
   private static int[] constants;
   private static final int keyIndex;


   private static boolean isNotEqual(int left, int right) {
      return left != right;
   }

   @Override
   public final void run() {
      if(isZero(FeatureKeys.isCached(keyIndex)?1:0)) {
         return;
      }

      if(isNonZero(isBusy(GameState3.getInstance())?1:0)) {
         setActive(constants[1] != 0);
         "".length();
         if((0xf2 ^ 0xc2 ^ (0x3e ^ 0xa)) < 0) {
            return;
         }
      } else if(isEqual(this.mapId, Mode.menuMode) && (!isZero(this.hiddenRegion?1:0) || !isNotEqual(this.zoneId, Mode.modeValue))) {
         requestPeriodicSync();
         GameState3 player = GameState3.getInstance();
         // The forced path needs more than one node and a player controller label equal to
         // constants[3].
         if(isNonZero(this.forced?1:0) && isGreater(World.nodes.size(), constants[1]) && isEqual(player.controller.count, constants[3])) {
            for(int index = constants[0]; isLess(index, player.background.size()); ++index) {
               Animation animation;
               // Only the first animation whose sprite target code (startY) matches is used. The break below
               // ends the scan whether or not anything was sent.
               if(isNotNull(animation = (Animation)player.background.elementAt(index)) && isEqual(animation.sprite.startY, constants[4])) {
                  // Throttled to once per 3000 ms, strictly more than, measured from lastRunTime.
                  if(isPositive(compareLong(System.currentTimeMillis() - this.lastRunTime, 3000L))) {
                     for(int nodeIndex = constants[0]; isLess(nodeIndex, World.nodes.size()); ++nodeIndex) {
                        Node session;
                        // Skips the session whose key equals player.serverId, sessions without a
                        // parent, and parents with a positive currentHp.
                        if(isNotEqual((session = (Node)World.nodes.elementAt(nodeIndex)).key, player.serverId) && isNotNull(session.parent) && isNonPositive(session.parent.currentHp)) {
                           // The player's position is saved so the board can be moved back
                           // afterwards.
                           int originX = player.originX;
                           int originY = player.originY2;
                           GameState3 sessionTarget = session.parent;
                           CommandHandler4.moveToward(sessionTarget.originX, sessionTarget.originY2);
                           "".length();
                           // The 500 ms wait gives the move time to take effect before the target
                           // is checked.
                           Delay.waitMillis(500L);
                           if(isNonZero(isBusy(sessionTarget)?1:0)) {
                              // lastRunTime advances only when the target is valid. An invalid
                              // target leaves the 3-second throttle open for the next tick.
                              this.lastRunTime = System.currentTimeMillis();
                              PacketSender4.getInstance().sendInt(session.key);
                              animation.startTime = System.currentTimeMillis();
                              animation.looping = constants[1] != 0;
                              player.selectEntry(animation.sprite.active);
                              Delay.waitMillis(1000L);
                           }

                           CommandHandler4.moveToward(originX, originY);
                           "".length();
                           // Only the first qualifying session is handled per update, valid or
                           // not.
                           return;
                        }

                        "".length();
                        if(((38 + 0 - -108 + 69 ^ 147 + 136 - 172 + 70) & (0x3f ^ 0x21 ^ (0xdf ^ 0xa3) ^ -" ".length())) < 0) {
                           return;
                        }
                     }

                     "".length();
                     if("  ".length() != "  ".length()) {
                        return;
                     }
                  }
                  break;
               }

               "".length();
            }
         }

         // The target is the parent of the first node, or null when there are no nodes.
         GameState3 target;
         if(isPositive(World.nodes.size())) {
            target = ((Node)World.nodes.firstElement()).parent;
            "".length();
            if(null != null) {
               return;
            }
         } else {
            target = null;
         }

         // The quiet path also needs the task to be playing, a non-null target, and the same
         // controller label.
         if(isNonZero(this.quiet?1:0) && isNonZero(isPlaying()?1:0) && isNotNull(target) && isEqual(player.controller.count, constants[3])) {
            for(int index = constants[0]; isLess(index, player.background.size()); ++index) {
               Animation animation;
               // The animation must be unexpired, have target code (startY) constants[5], and have its id (active)
               // outside the range from constants[6] to constants[7]. The id is also sent and
               // selects the skill animation below.
               if(isNotNull(animation = (Animation)player.background.elementAt(index)) && isZero(animation.isRunning()?1:0) && isEqual(animation.sprite.startY, constants[5]) && (!isGreaterOrEqual(animation.sprite.active, constants[6]) || isGreater(animation.sprite.active, constants[7]))) {
                  for(int slot = constants[0]; isLess(slot, target.background.size()); ++slot) {
                     target.background.elementAt(slot);
                     "".length();
                     "".length();
                     if(("   ".length() & ~"   ".length() & ~((0x54 ^ 0x71) & ~(0x2b ^ 0xe))) != 0) {
                        return;
                     }
                  }

                  int originX = player.originX;
                  int originY = player.originY2;
                  // The board is moved twice with 200 ms between the moves before sending.
                  CommandHandler4.moveToward(target.originX, target.originY2);
                  "".length();
                  Delay.waitMillis(200L);
                  CommandHandler4.moveToward(target.originX, target.originY2);
                  "".length();
                  // After these sends, startTime is reset and the animation is marked looping.
                  PacketSender4.getInstance().sendShortOnly(animation.sprite.active);
                  PacketSender4.getInstance().sendNoArgOne();
                  animation.startTime = System.currentTimeMillis();
                  animation.looping = constants[1] != 0;
                  player.selectEntry(animation.sprite.active);
                  Delay.waitMillis(1000L);
                  // The saved position is restored, and the method returns after the first
                  // matching animation.
                  CommandHandler4.moveToward(originX, originY);
                  "".length();
                  return;
               }

               "".length();
               if((0xbc ^ 0xb8) <= 0) {
                  return;
               }
            }

         }
      } else {
         // Both trailing travelTo arguments are -1.
         this.travelTo(this.mapId, this.zoneId, constants[2], constants[2]);
         "".length();
         if("   ".length() < 0) {
            return;
         }
      }

   }

   @Override
   public final String toString() {
      // Both flags give one key, forced alone gives a second, and anything else gives a third.
      return isNonZero(this.quiet?1:0) && isNonZero(this.forced?1:0)?RemoteConfig.keys[constants[8]]:(isNonZero(this.forced?1:0)?RemoteConfig.keys[constants[9]]:RemoteConfig.keys[constants[10]]);
   }

   private static boolean isGreater(int left, int right) {
      return left > right;
   }

   private static int compareLong(long left, long right) {
      return left < right?-" ".length():(left == right?0:" ".length());
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isGreaterOrEqual(int left, int right) {
      return left >= right;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNonPositive(int value) {
      return value <= 0;
   }

   static  {
      initConstants();
      // the lookup key is assembled from character codes
      char[] keyChars = new char[constants[11]];
      keyChars[constants[0]] = (char)constants[12];
      keyChars[constants[1]] = (char)constants[13];
      keyChars[constants[5]] = (char)constants[14];
      keyChars[constants[15]] = (char)constants[16];
      keyChars[constants[4]] = (char)constants[17];
      keyChars[constants[18]] = (char)constants[19];
      keyChars[constants[3]] = (char)constants[13];
      keyChars[constants[20]] = (char)constants[21];
      keyChars[constants[22]] = (char)constants[21];
      keyIndex = FeatureKeys.registerKey(new String(keyChars));
   }

   private static void initConstants() {
      constants = new int[23];
      constants[0] = (0x27 ^ 0xf) & ~(0x1a ^ 0x32);
      constants[1] = " ".length();
      constants[2] = -" ".length();
      constants[3] = 0xcc ^ 0x9d ^ (3 ^ 0x54);
      constants[4] = 0xa9 ^ 0xad;
      constants[5] = "  ".length();
      constants[6] = 0x3c ^ 0x7f;
      constants[7] = 40 + 160 - 90 + 141 ^ 90 + 140 - 150 + 99;
      constants[8] = 68 + 173 - 166 + 112 ^ 106 + 169 - 213 + 121;
      constants[9] = 0x2e ^ 0x23;
      constants[10] = 0x2b ^ 0x25;
      constants[11] = 0x7e ^ 0x77;
      constants[12] = 0x1e ^ 0x5f;
      constants[13] = 0x41 ^ 0x30 ^ (0x83 ^ 0x87);
      constants[14] = 0x40 ^ 0x34;
      constants[15] = "   ".length();
      constants[16] = 0xf9 ^ 0x96;
      constants[17] = 0xe5 ^ 0x9f ^ (6 ^ 0x23);
      constants[18] = 0x81 ^ 0x84;
      constants[19] = 0x2e ^ 0x6a ^ (0x7b ^ 0x7d);
      constants[20] = 0x71 ^ 0x76;
      constants[21] = 0x50 ^ 0x29 ^ (0x5e ^ 0x41);
      constants[22] = 127 + 29 - 85 + 77 ^ 31 + 147 - 167 + 145;
   }

   /**
    * reset runs first, so every field set here survives it. hiddenRegion is derived from
    * mapId, and the task is always left enabled.
    */
   public final void configure(int screenMode, int modeValue, boolean quiet, boolean forced) {
      super.reset();
      this.mapId = screenMode;
      this.zoneId = modeValue;
      this.hiddenRegion = Mode.isHiddenRegion(screenMode);
      this.quiet = quiet;
      this.forced = forced;
      this.enabled = constants[1] != 0;
   }
}
