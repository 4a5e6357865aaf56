package unnamed;

/**
 * Task that moves to the target if needed, sends data for each hidden sprite, and then resets the
 * battle controller.
 */
public class AutoSendTask
        extends BaseTask5 {

    /**
     * This key is registered once in the static block. runGame does nothing unless RemoteConfig
     * reports it as set.
     */
    private static final int title;

    public AutoSendTask() {
        setupView();
    }

    @Override
    protected void runGame() {
        // The task stays idle until the registered key is present.
        if (isZero(RemoteConfig.hasKey(title) ? 1 : 0)) {
          return;
        }

        if (isNonZero(BaseTask5.shouldStop(Actor2.getInstance()) ? 1 : 0)) {
            // The task disables itself rather than running this pass.
            BaseTask5.setEnabled(constants[0] != 0);
        } else {
            if ((Registry2.lookup(constants[1]) != null)) {
                // walk to the target when it is out of range on either axis
                if (!isAtMost(Math.abs(Registry2.lookup(constants[1]).originX - Actor2.getInstance().originX), constants[2])
                        || isGreater(Math.abs(Registry2.lookup(constants[1]).posY - Actor2.getInstance().posY), constants[2])) {
                    // The target is looked up again on every use, so each coordinate comes from a
                    // fresh lookup. The one-second sleep gives the move time to happen before the
                    // following steps.
                    CommandHandler3.moveToPosition(Registry2.lookup(constants[1]).originX, Registry2.lookup(constants[1]).posY);
                    ThreadDelay.sleep(1000L);

                }
            }

            Registry2.getSurface().setAlpha(constants[3]);

            ThreadDelay.sleep(1000L);

            // Data is sent only while at least one slot is empty. Null sprite entries are skipped,
            // and sends are spaced 100 ms apart.
            if (isPositive(CommandHandler3.countEmptySlots())) {
                for (int index = constants[0]; isLess(index, Actor2.getInstance().hiddenSprites.length); index++) {
                    TopicRecord spriteData = Actor2.getInstance().hiddenSprites[index];

                    if (isNotNull(spriteData)) {
                        PacketSender3.getInstance().sendByteAlt(spriteData.threshold);
                        ThreadDelay.sleep(100L);
                    }
                }
            }
            
            // The task waits two seconds before the battle controller is reset.
            ThreadDelay.sleep(2000L);
            
            BattleController.reset();
        }
    }

    @Override
    public String toString() {
        return RemoteConfig.strings[constants[4]];
    }
    private static int[] constants;
    
    static {
        // constants must be filled before the character array below is sized and written.
        initConstants();
        char[] charArr = new char[constants[5]];
        charArr[constants[0]] = (char) constants[6];
        charArr[constants[7]] = (char) constants[8];
        charArr[constants[9]] = (char) constants[10];
        charArr[constants[11]] = (char) constants[12];
        charArr[constants[3]] = (char) constants[13];
        charArr[constants[1]] = (char) constants[14];
        charArr[constants[15]] = (char) constants[16];
        charArr[constants[17]] = (char) constants[18];
        charArr[constants[19]] = (char) constants[20];
        charArr[constants[21]] = (char) constants[12];

        title = RemoteConfig.registerKey(new String(charArr));
    }
    private static void initConstants() {
        constants = new int[22];
        constants[0] = (0xcb ^ 0x96) & ~(0xa ^ 0x57);
        constants[1] = 0x3a ^ 0x3f;
        constants[2] = 0xa0 ^ 0xb6;
        constants[3] = 0x80 ^ 0x84;
        constants[4] = 0x23 ^ 0x3f;
        constants[5] = 0xe2 ^ 0xba ^ (0xe3 ^ 0xb1);
        constants[6] = 0x98 ^ 0xc7 ^ (4 ^ 0x1a);
        constants[7] = " ".length();
        constants[8] = 0xa ^ 0x7f;
        constants[9] = "  ".length();
        constants[10] = 0x64 ^ 0x73 ^ (0xff ^ 0x9c);
        constants[11] = "   ".length();
        constants[12] = 0x8f ^ 0xa0 ^ (0x37 ^ 0x77);
        constants[13] = 0x98 ^ 0xc7;
        constants[14] = 0x27 ^ 0x6b;
        constants[15] = 0x1c ^ 0x1a;
        constants[16] = 0x62 ^ 0x73 ^ (0xcb ^ 0xbb);
        constants[17] = 0x84 ^ 0x83;
        constants[18] = 0xbc ^ 0x8c ^ (0x29 ^ 0x60);
        constants[19] = 125 + 31 - 51 + 46 ^ 27 + 66 - 58 + 124;
        constants[20] = 0x57 ^ 0x13;
        constants[21] = 0x2c ^ 0x4a ^ (0x19 ^ 0x76);
    }
    private static boolean isZero(int n) {
        return n == 0;
    } // end isZero

    private static boolean isNonZero(int n) {
        return n != 0;
    } // end isNonZero

    private static boolean isPositive(int n) {
        return n > 0;
    } // end isPositive

    private static boolean isNotNull(Object o) {
        return o != null;
    } // end isNotNull

    private static boolean isLess(int n1, int n2) {
        return n1 < n2;
    } // end isLess

    private static boolean isGreater(int n1, int n2) {
        return n1 > n2;
    } // end isGreater

    private static boolean isAtMost(int n1, int n2) {
        return n1 <= n2;
    } // end isAtMost
}
