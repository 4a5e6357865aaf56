package unnamed;

/**
 * Sends node.nodeName repeatedly while the scene is a Registry and running holds. The count stops
 * at node.score.
 */
public class PollLoop implements Runnable
{
    private static int[] constants;
    private static final int key;

    private boolean running;
    private int counter;
    private TreeNode2 node;

    PollLoop(TreeNode2 treeNode)
    {
        node = treeNode;
        // Both start values come from RemoteConfig, not from the node.
        running = RemoteConfig.flags[constants[0]];
        counter = RemoteConfig.ids[constants[1]];
    }

    @Override
    public final void run()
    {
        // Without the registered key, run returns before sending anything.
        if (isZero(RemoteConfig.hasKey(key) ? 1 : 0))
            return;

        try
        {
            while (isNonZero(AssetLoader.activeScene instanceof Registry ? 1 : 0)
                    && isNonZero(running ? 1 : 0))
                if (!isGreater(GameController.countActiveSlots(), constants[2]))
                    return;
                else if (lessThan(counter, node.score)
                        && isGreater(GameController.countActiveSlots(), constants[2]))
                {
                    PacketSender2.getInstance().sendString3(node.nodeName);
                    Thread.sleep(AutoBot.longValueI);
                    // Adds 1 per send, so counter counts sends toward node.score.
                    counter += constants[0];
                }
                else
                {
                    // Clearing running makes any later run exit at the loop test without sending.
                    running = constants[1] != 0;
                    return;
                }
        }
        catch (InterruptedException interruptedException)
        {
            // Interruption just ends run and leaves running unchanged.
            return;
        }
    }

    private static boolean isZero(int a)
    {
        return a == 0;
    }

    private static boolean isNonZero(int a)
    {
        return a != 0;
    }

    private static boolean isGreater(int a, int b)
    {
        return a > b;
    }

    private static boolean lessThan(int a, int b)
    {
        return a < b;
    }

    private static void initConstants()
    {
        constants = new int[18];
        constants[0] = " ".length();
        constants[1] = (165 + 76 - 229 + 201 ^ 127 + 68 - 136 + 93) & (0x4a ^ 0x77 ^ (0xd8 ^ 0xa8) ^ -" ".length());
        constants[2] = 0xb4 ^ 0x90 ^ (0x6f ^ 0x4e);
        constants[3] = 0x7b ^ 0x71;
        constants[4] = 0xe1 ^ 0xa0;
        constants[5] = 160 + 212 - 285 + 153 ^ 8 + 31 - -17 + 77;
        constants[6] = "  ".length();
        constants[7] = 0xd6 ^ 0xa2;
        constants[8] = "   ".length();
        constants[9] = 4 + 114 - 56 + 140 ^ 5 + 97 - -34 + 29;
        constants[10] = 0x17 ^ 0x13;
        constants[11] = 0x2f ^ 0x70;
        constants[12] = 4 ^ 0xd ^ (0x4b ^ 0xf);
        constants[13] = 0x69 ^ 0x6f;
        constants[14] = 0xf ^ 8;
        constants[15] = 0x9e ^ 0xa5 ^ (0xf0 ^ 0xc3);
        constants[16] = 0x50 ^ 0x4a ^ (0xfe ^ 0x88);
        constants[17] = 0x63 ^ 0x6a;
    }

    static
    {
        initConstants();
        // The key name is assembled from character codes before registration
        char[] charArray = new char[constants[3]];
        charArray[constants[1]] = (char) constants[4];
        charArray[constants[0]] = (char) constants[5];
        charArray[constants[6]] = (char) constants[7];
        charArray[constants[8]] = (char) constants[9];
        charArray[constants[10]] = (char) constants[11];
        charArray[constants[2]] = (char) constants[12];
        charArray[constants[13]] = (char) constants[9];
        charArray[constants[14]] = (char) constants[4];
        charArray[constants[15]] = (char) constants[16];
        charArray[constants[17]] = (char) constants[16];
        key = RemoteConfig.registerKey(new String(charArray));
    }
}
