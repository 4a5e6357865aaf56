package unnamed;

public class WaitTask extends TaskBase {
    private static int[] constants;
    private static final int lookupKey;

    @Override
    public void run() {
        // Does nothing unless the key registered at class load is present.
        if (isZero(FeatureKeys.isCached(lookupKey) ? 1 : 0)) return;

        if (isNonZero(TaskBase.isBusy(GameState3.getInstance()) ? 1 : 0)) {
            TaskBase.setActive(constants[0] != 0);
        } else if (isEqual(this.mapId, Mode.menuMode) && isEqual(this.zoneId, Mode.modeValue)) {
            if (isNonZero(World.stopped ? 1 : 0)) {
                World.getInstance().phase = constants[0];
                World.units = new TimeSpan[constants[1]];
                PacketSender4.getInstance().sendIntAndUnits(constants[0], World.units);
                World.getInstance().stage = constants[2];
                // wait until the table confirms the first stage
                while (isNotEqual(World.getInstance().confirmedStage, constants[2])) {
                    Delay.waitMillis(100L);
                    if (isZero(World.stopped ? 1 : 0)) return;
                }
                long startedAt = System.currentTimeMillis();
                // 460 + 326 + 206 + 242 = 1234 ms of waiting after stage 1 is confirmed.
                while (isNegative(compareLongs(System.currentTimeMillis() - startedAt, 460 + 326 + 206 + 242))) {
                    Delay.waitMillis(100L);
                    if (isZero(World.stopped ? 1 : 0)) return;
                }
                PacketSender4.getInstance().sendNoArgFive();
                World.getInstance().stage = constants[3];
                // Blocks this task until the table stops running.
                while (isNonZero(World.stopped ? 1 : 0)) {
                    Delay.waitMillis(100L);
                }
            }
        } else {
            // " ".length() is 1, so both trailing arguments are -1.
            travelTo(this.mapId, this.zoneId, -" ".length(), -" ".length());
        }
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    @Override
    public String toString() {
        return RemoteConfig.keys[constants[5]];
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static int compareLongs(long a, long b) {
        return a < b ? -1 : a == b ? 0 : 1;
    }

    WaitTask() {
        // Captures the values that run compares against.
        super.reset();
        this.mapId = Mode.menuMode;
        this.zoneId = Mode.modeValue;
    }

    private static void initConstants() {
        constants = new int[25];
        constants[0] = 0;
        constants[1] = 12;
        constants[2] = 1;
        constants[3] = 2;
        constants[4] = -1;
        constants[5] = 44;
        constants[6] = 11;
        constants[7] = 65;
        constants[8] = 117;
        constants[9] = 116;
        constants[10] = 3;
        constants[11] = 111;
        constants[12] = 4;
        constants[13] = 95;
        constants[14] = 5;
        constants[15] = 78;
        constants[16] = 6;
        constants[17] = 104;
        constants[18] = 7;
        constants[19] = 97;
        constants[20] = 8;
        constants[21] = 110;
        constants[22] = 9;
        constants[23] = 68;
        constants[24] = 10;
    }

    static {
        // Must run first, because the key below is built from indexes and codes in constants.
        initConstants();
        // the lookup key is assembled from character codes
        char[] chars = new char[constants[6]];
        chars[constants[0]] = (char) constants[7];
        chars[constants[2]] = (char) constants[8];
        chars[constants[3]] = (char) constants[9];
        chars[constants[10]] = (char) constants[11];
        chars[constants[12]] = (char) constants[13];
        chars[constants[14]] = (char) constants[15];
        chars[constants[16]] = (char) constants[17];
        chars[constants[18]] = (char) constants[19];
        chars[constants[20]] = (char) constants[21];
        chars[constants[22]] = (char) constants[23];
        chars[constants[24]] = (char) constants[11];
        lookupKey = FeatureKeys.registerKey(new String(chars));
    }
}
