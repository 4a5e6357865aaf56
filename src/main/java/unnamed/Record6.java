/*
 * Holds one record's fields, filling each from the constructor arguments and stamping its creation
 * time.
 */
package unnamed;

public final class Record6 {
    public short flags;
    public String name;
    public short width;
    public int size;
    public String label;
    public SyncVector3 payload;
    public int offset;
    public int count;
    public long timestamp;
    public byte level;

    private static int[] constants;
    static{
        initConstants();
    }

    private static void initConstants(){
        constants = new int[1];
        constants[0]=" ".length();
    }
    public Record6(final String name, final byte level, final short width, final short flags, final int size, final String label, final SyncVector3 payload, final int offset, final int count) {
        this.name = "";
        // constants[0] is 1, from the length of a one-character string, so these defaults come
        // from RemoteConfig.ids[1]; the argument assignments below overwrite every one of them.
        this.size = RemoteConfig.ids[constants[0]];
        this.label = "";
        this.payload = new SyncVector3();
        this.offset = RemoteConfig.ids[constants[0]];
        this.count = RemoteConfig.ids[constants[0]];
        this.name = name;
        this.width = width;
        this.flags = flags;
        this.size = size;
        this.label = label;
        this.payload = payload;
        this.offset = offset;
        this.count = count;
        this.timestamp = System.currentTimeMillis();
        this.level = level;
    }
}
