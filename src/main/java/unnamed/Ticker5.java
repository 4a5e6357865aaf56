/*
 * Repeatedly sends the owner's sequence value through PacketSender4, pausing
 * BotLauncher.timeOpenAll between sends. It continues only while the client's handler is a World,
 * the ticker is active and more than 5 empty slots remain. progress counts the sends from its
 * starting value and ends the loop, clearing active, once it reaches owner.lookAhead.
 */
package unnamed;

public class Ticker5 implements Runnable {
   private TimeSpan owner;
   private int progress;
   private boolean active;
   private static final int tagKey;
   private static int[] constants;

   /**
    * active starts from flags[1] and progress from ids[0], since constants[0] is 1 and
    * constants[1] is 0.
    */
   Ticker5(final TimeSpan owner) {
      this.owner = owner;
      this.active = RemoteConfig.flags[constants[0]];
      this.progress = RemoteConfig.ids[constants[1]];
   }

   @Override
   public final void run() {
      if(isZero(FeatureKeys.isCached(tagKey)?1:0)) {
         return;
      }
      // repeats while the world is active and more than constants[2] empty slots remain
      while(true) {
         try {
            // This first check ends the loop but leaves active as it is; constants[2] is 5.
            if(!isNonZero(GameClient.activeHandler instanceof World?1:0) || !isNonZero(this.active?1:0) || !isGreater(CommandHandler4.countEmptySlots(), constants[2])) {
               break;
            }
            // Reaching lookAhead, for example progress 3 with lookAhead 3, clears active, so a
            // later run of this same instance stops at the first check. The slot test repeats the
            // earlier one on a fresh count.
            if(!isLess(this.progress, this.owner.lookAhead) || !isGreater(CommandHandler4.countEmptySlots(), constants[2])) {
               this.active = constants[1] != 0;
               break;
            }
            PacketSender4.getInstance().sendIntWithCheck(this.owner.sequence);
            Thread.sleep(BotLauncher.timeOpenAll);
            this.progress += constants[0];
         } catch (InterruptedException e) {
            // An interrupt ends the run without clearing active.
            return;
         }
      }
   }

   private static boolean isZero(final int value) {
      return value == 0;
   }

   private static boolean isNonZero(final int value) {
      return value != 0;
   }

   private static boolean isLess(final int left, final int right) {
      return left < right;
   }

   private static boolean isGreater(final int left, final int right) {
      return left > right;
   }

   /**
    * constants[0] is 1, constants[1] is 0 and constants[2] is 5; the remaining entries only serve
    * the key built in the static block.
    */
   private static void initConstants() {
      constants = new int[18];
      constants[0] = " ".length();
      constants[1] = (0xa2 ^ 0xac) & ~(0xaf ^ 0xa1);
      constants[2] = 0xbc ^ 0xb9;
      constants[3] = 66 + 69 - 11 + 81 ^ 118 + 80 - 40 + 41;
      constants[4] = 0x77 ^ 0x36;
      constants[5] = 0x5d ^ 0x28;
      constants[6] = "  ".length();
      constants[7] = 103 + 74 - 163 + 165 ^ 115 + 128 - 130 + 86;
      constants[8] = "   ".length();
      constants[9] = 0x1a ^ 0x75;
      constants[10] = 0x7c ^ 0x78;
      constants[11] = 0xd ^ 0x52;
      constants[12] = 1 + 70 - -128 + 36 ^ 18 + 37 - -92 + 19;
      constants[13] = 0x8e ^ 0x88;
      constants[14] = 0x4d ^ 0x4a;
      constants[15] = 0x9b ^ 0x95 ^ (0x5c ^ 0x5a);
      constants[16] = 0x1c ^ 0x70;
      constants[17] = 0xc8 ^ 0xbd ^ (0x51 ^ 0x2d);
   }

   static {
      // initConstants runs first because the key's length, positions and characters all come from
      // constants; the registered key gates run.
      initConstants();
      char[] c = new char[constants[3]];
      c[constants[1]] = (char) constants[4];
      c[constants[0]] = (char) constants[5];
      c[constants[6]] = (char) constants[7];
      c[constants[8]] = (char) constants[9];
      c[constants[10]] = (char) constants[11];
      c[constants[2]] = (char) constants[12];
      c[constants[13]] = (char) constants[9];
      c[constants[14]] = (char) constants[4];
      c[constants[15]] = (char) constants[16];
      c[constants[17]] = (char) constants[16];
      tagKey = FeatureKeys.registerKey(new String(c));
   }
}
