package unnamed;

/**
 * Runs only while the registered key is present. loopCount picks which PkamSettings2 value becomes
 * limit and which label toString returns. Only loopCount equal to constants[1] (1) reaches the
 * scan and send steps.
 */
public class SyncTask extends TaskBase
{
    private static final int key;
    private static int[] constants;
    private int loopCount;

    @Override
    protected void execute()
    {
        // This check comes first, so without the key nothing else runs, not even the active-flag
        // reset.
        if (isZero(RemoteConfig.hasKey(key) ? 1 : 0))
            return;

        // While the TileLayer instance is active, this call only sets the active flag and stops.
        // The rest waits for a later call.
        if (isNonZero(TaskBase.isActive(TileLayer.getInstance()) ? 1 : 0))
        {
            TaskBase.setActive(constants[0] != 0);
            return;
        }

        AutoBot.scheduleRefresh();
        // If Context has not reached the retryCount and limit fixed in the constructor, this
        // retries with -1 for both last arguments and stops.
        if (!isEqual(Context.mode, retryCount) || !isEqual(limit, Context.state))
        {
            applyRetry(retryCount, limit, constants[7], constants[7]);
            return;
        }

        // moveTo runs for every loopCount. Only loopCount 1 goes past the check below.
        GameController.moveTo(PkamSettings2.bufferSize, PkamSettings2.maxConnections);
        if (!isEqual(loopCount, constants[1]))
            return;

        SyncVector2 list = new SyncVector2();
        if (isNotNull(TaskBase.getEffect()))
        {
            TimedEffect3 effect = TaskBase.getEffect();
            // The scan stops at the end of Registry.entries or once list holds effect.frameIndex
            // tiles. A frameIndex of zero or less collects nothing.
            for (int index = constants[0]; lessThan(index, Registry.entries.size())
                    && lessThan(list.size(), effect.frameIndex); ++index)
            {
                TileLayer tile = (TileLayer) Registry.entries.elementAt(index);
                if (isNotNull(tile)
                        && isPositive(tile.lastStep)
                        && notEqual(tile.mode4, constants[2])
                        && notEqual(tile.mode4, constants[3])
                        && notEqual(tile.mode4, constants[4])
                        && isEqual(tile.mode, constants[5]))
                    list.addElement(tile);
            }

            // A send needs at least one tile and a full duration since startTime. The long
            // difference is compared without narrowing; for example startTime 1000, duration 500,
            // now 1500 gives 0, so it sends.
            if (isPositive(list.size())
                    && isNonNegative(compareLong(System.currentTimeMillis() - effect.startTime, effect.duration)))
            {
                PacketSender2.getInstance().sendShortValue(effect.target.slot);
                PacketSender2.getInstance().sendEntityLists(new SyncVector2(), list, constants[6]);
                // startTime is reset only after a send, so the next send waits another full
                // duration.
                effect.startTime = System.currentTimeMillis();
                effect.looping = constants[1] != 0;
                // The packets are sent even when AutoBot is busy; only the local effect is
                // skipped.
                if (isZero(AutoBot.busy ? 1 : 0))
                    TileLayer.getInstance().playEffect(Registry.effectTable[effect.target.slot],
                            constants[0]);
            }
        }
    }

    @Override
    public String toString()
    {
        // loopCount 0 and 1 get labels from RemoteConfig.keys. Any other value gives an empty
        // string.
        if (isZero(loopCount))
            return RemoteConfig.keys[constants[8]];
        else if (isEqual(loopCount, constants[1]))
            return RemoteConfig.keys[constants[9]];
        else
            return "";
    }

    /**
     * mode 0 takes cacheSize as limit; any other mode takes cacheTimeout.
     */
    public SyncTask(int mode)
    {
        initLimit();
        loopCount = mode;
        retryCount = PkamSettings2.retryCount;
        if (isZero(loopCount))
            limit = PkamSettings2.cacheSize;
        else
            limit = PkamSettings2.cacheTimeout;
    }

    private static boolean isZero(int a)
    {
        return a == 0;
    }

    private static boolean isNonZero(int a)
    {
        return a != 0;
    }

    private static boolean isEqual(int a, int b)
    {
        return a == b;
    }

    private static boolean lessThan(int a, int b)
    {
        return a < b;
    }

    private static boolean isPositive(int a)
    {
        return a > 0;
    }

    private static boolean notEqual(int a, int b)
    {
        return a != b;
    }

    /**
     * Returns -1, 0 or 1, so callers test only the sign.
     */
    private static int compareLong(long a, long b)
    {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    private static boolean isNonNegative(int a)
    {
        return a >= 0;
    }

    private static boolean isNotNull(Object obj)
    {
        return obj != null;
    }

    private static void initConstants()
    {
        constants = new int[26];
        constants[0] = (0x7e ^ 0x48 ^ (0x55 ^ 0x65)) & (3 ^ 0x46 ^ (0x3c ^ 0x7f) ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = 40 + 163 - 112 + 85 ^ 100 + 48 - 66 + 108;
        constants[3] = 28 + 30 - -59 + 45 ^ 116 + 27 - -17 + 7;
        constants[4] = 150 + 34 - 177 + 181 ^ 125 + 109 - 171 + 116;
        constants[5] = "   ".length();
        constants[6] = "  ".length();
        constants[7] = -" ".length();
        constants[8] = 0 ^ 0x3b ^ (0x62 ^ 0x53);
        constants[9] = 0x35 ^ 0x3e;
        constants[10] = 0x6e ^ 0x2f;
        constants[11] = 73 + 76 - -34 + 22 ^ 154 + 137 - 137 + 30;
        constants[12] = 0x29 ^ 0x5d;
        constants[13] = 0xa4 ^ 0xc3 ^ (0x9f ^ 0x97);
        constants[14] = 0x32 ^ 0x3e ^ (8 ^ 0);
        constants[15] = 0xe4 ^ 0xbb;
        constants[16] = 0x20 ^ 0x62;
        constants[17] = 0x29 ^ 0x2f;
        constants[18] = 0x9a ^ 0x9d;
        constants[19] = 0xb ^ 3;
        constants[20] = 0xcc ^ 0xc5;
        constants[21] = 1 ^ 0x51;
        constants[22] = 4 ^ 0x7e ^ (0x61 ^ 0x50);
        constants[23] = 0x9c ^ 0x90;
        constants[24] = 0x49 ^ 0x56 ^ (0x83 ^ 0x91);
        constants[25] = 0x5d ^ 0x16 ^ (0x51 ^ 0x77);
    }

    static
    {
        // The character indices below read constants, so initConstants must run first. key is set
        // once, at class load.
        initConstants();
        // The key name is assembled from character codes before registration
        char [] charArray = new char[constants[2]];
        charArray[constants[0]] = (char) constants[10];
        charArray[constants[1]] = (char) constants[11];
        charArray[constants[6]] = (char) constants[12];
        charArray[constants[5]] = (char) constants[13];
        charArray[constants[14]] = (char) constants[15];
        charArray[constants[3]] = (char) constants[16];
        charArray[constants[17]] = (char) constants[13];
        charArray[constants[18]] = (char) constants[12];
        charArray[constants[19]] = (char) constants[15];
        charArray[constants[20]] = (char) constants[21];
        charArray[constants[8]] = (char) constants[22];
        charArray[constants[9]] = (char) constants[15];
        charArray[constants[23]] = (char) constants[10];
        charArray[constants[24]] = (char) constants[25];
        key = RemoteConfig.registerKey(new String(charArray));
    }
}
