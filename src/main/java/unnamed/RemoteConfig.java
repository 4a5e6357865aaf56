package unnamed;

/**
 * The global constant pool that the client reads its strings, numbers and tables from.
 * The pool's own data is not part of this tree: string entries stay empty (GUIDE §5),
 * numbers and tables hold what their callers need to run, else zero/empty.
 */
public final class RemoteConfig {

    /** String entries (empty). */
    public static final String[] keys = new String[1024];

    /** Integer entries. */
    public static final int[] ids = new int[1024];

    /** Boolean entries. */
    public static final boolean[] flags = {false, true};

    /** Long entries. */
    public static final long[] timestamps = new long[64];

    /** Byte-array entries. */
    public static final byte[][] blobs = new byte[64][0];

    /** String-array entries. */
    public static final String[][] stringTables = new String[64][0];

    /** Int-array entries. */
    public static final int[][] matrices = new int[64][0];

    /** Short-array entries. */
    public static final short[][] shortTables = new short[16][0];

    static {
        java.util.Arrays.fill(keys, "");
        // The values a protocol or file format fixes: the charset of stored text, and the socket
        // scheme and host/port separator of the address NetworkClient hands to ConnectionFactory.
        keys[410] = "UTF-8";
        keys[652] = "socket://";
        keys[71] = ":";
        // Patterns the code searches text for: an empty one never ends its loop. Their text is not
        // known, so a marker no text holds stands there: 317 is the placeholder that
        // StringTools.replaceAll fill a value into, 69 the item separator of the
        // iuList/ptList/pkList records, 78 the entry separator OnOffPanel splits its list with.
        keys[317] = "\u0000";
        keys[69] = "\u0000";
        keys[78] = "\u0000";
        // TrigTables2 reads entry 1 as cos(0..90 degrees), fixed point with 10 fraction bits.
        short[] cos = new short[91];
        for (int i = 0; i < cos.length; i++) {
            cos[i] = (short) Math.round(Math.cos(Math.toRadians(i)) * 1024);
        }
        shortTables[1] = cos;
        // Rows sized to the positions their callers read; the values stay empty/zero.
        stringTables[0] = emptyStrings(4);   // ScoreTracker2 markers
        stringTables[1] = emptyStrings(2);   // on/off choices of the settings panels
        stringTables[2] = emptyStrings(3);   // AlertSettingsPage levels
        stringTables[3] = emptyStrings(1);   // TypeSelectPage
        stringTables[4] = emptyStrings(2);   // OnOffPanel
        stringTables[5] = emptyStrings(3);   // PkamSettingsPanel check boxes
        stringTables[6] = emptyStrings(1);   // PkSettingsSync choices 6..10
        stringTables[7] = emptyStrings(1);
        stringTables[8] = emptyStrings(1);
        stringTables[9] = emptyStrings(2);
        stringTables[10] = emptyStrings(2);
        stringTables[11] = emptyStrings(2);  // ProxySettingsPanel
        stringTables[12] = emptyStrings(1);  // MainMenuScreen4 choices
        stringTables[13] = emptyStrings(2);
        stringTables[18] = emptyStrings(7);  // ItemListScreen2 labels and titles
        stringTables[19] = emptyStrings(7);
        stringTables[20] = emptyStrings(10); // TextEditor4 key tables, one per digit key
        stringTables[21] = emptyStrings(10);
        matrices[1] = new int[1];            // Projectile3/Scroller frame 0
        matrices[28] = new int[2];           // GameScreen9, one per class
        matrices[29] = new int[2];
        matrices[30] = new int[4];           // BackgroundScene key code tables
        matrices[31] = new int[4];
        matrices[39] = new int[2];           // TrailEmitter colours
        matrices[45] = new int[1];           // Mover4
        matrices[47] = new int[17];          // Colors, one per stage type 0..16
        matrices[48] = new int[4];           // TextEditor4, one per input mode
        blobs[0] = new byte[1];              // Projectile3/Scroller frame 0
    }

    /** Loading state of startAsync, read by the loading screen (SpinnerWidget). */
    public static volatile boolean synced;
    public static volatile boolean running;
    public static volatile int status;
    public static volatile String lastError = "";

    /** Text fetched by startAsync (the server list text IpListLoader reads when synced). */
    public static volatile String label;

    /** Server host names of the list parsed from label (IpListLoader.loadFromHq). */
    public static String[] extras;

    private RemoteConfig() {
    }

    private static String[] emptyStrings(int length) {
        String[] strings = new String[length];
        java.util.Arrays.fill(strings, "");
        return strings;
    }

    /**
     * Stand-in for the config download, on its own thread: with the system property config.url set
     * it fetches that text into label, else there is nothing to fetch. A failure leaves lastError set.
     */
    public static void startAsync() {
        synced = false;
        running = true;
        lastError = "";
        new Thread(new Runnable() {
            public void run() {
                try {
                    String url = System.getProperty("config.url");
                    if (url != null) {
                        java.net.URLConnection c = new java.net.URL(url).openConnection();
                        c.setConnectTimeout(5000);
                        c.setReadTimeout(5000);
                        java.io.InputStream in = c.getInputStream();
                        label = new String(in.readAllBytes(), "UTF-8");
                        in.close();
                    }
                    status = 100;
                    synced = true;
                } catch (Throwable t) {
                    lastError = t.toString();
                }
                running = false;
            }
        }).start();
    }
}
