package unnamed;

/**
 * Describes one script entry: where it sits in a file, its size, its label and its selection
 * state.
 */
public final class ScriptSlot {

    public int offset;
    private static int[] keyTable;
    public String label;
    public int sortKey;
    public int length;
    public boolean enabled;
    public int baseValue;
    public int width;

    static {
        initKeys();
    }

    private static void initKeys() {
        keyTable = new int[7];

        keyTable[0] = 0x65 ^ 0x55;
        keyTable[1] = 0xFA ^ 0xB8 ^ (0x19 ^ 0x6A);
        keyTable[2] = (125 + 56 - 164 + 168) ^ (32 + 32 - 40 + 115);
        keyTable[3] = (0x2A ^ 0x38) ^ (3 ^ 0x22);
        keyTable[4] = 0x81 ^ 0xAA ^ (0x81 ^ 0x9E);
        keyTable[5] = 0x14 ^ 0x21 ^ (0x74 ^ 0x2D) & ~(0xF2 ^ 0xAB);
        keyTable[6] = (65 + 35 - -11 + 54) ^ (125 + 26 - 88 + 84);
    }

    /**
     * Only clientId 0 to 6 set baseValue from RemoteConfig.ids; any other id leaves it at 0. The
     * width argument is stored in sortKey, and the width field is never set here.
     */
    public ScriptSlot(int clientId, int fileOffset, int fileSize, String name, int width, boolean selected) {
        switch (clientId) {
        case 0:
            this.baseValue = RemoteConfig.ids[keyTable[0]];
            break;
        case 1:
            this.baseValue = RemoteConfig.ids[keyTable[1]];
            break;
        case 2:
            this.baseValue = RemoteConfig.ids[keyTable[2]];
            break;
        case 3:
            this.baseValue = RemoteConfig.ids[keyTable[3]];
            break;
        case 4:
            this.baseValue = RemoteConfig.ids[keyTable[4]];
            break;
        case 5:
            this.baseValue = RemoteConfig.ids[keyTable[5]];
            break;
        case 6:
            this.baseValue = RemoteConfig.ids[keyTable[6]];
        }
        this.offset = fileOffset;
        this.length = fileSize;
        this.label = name;
        this.sortKey = width;
        this.enabled = selected;
    }

}
