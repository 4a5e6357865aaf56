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
        // StringTools/RandomUtil.replaceAll fill a value into, 69 the item separator of the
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
    }

    /** Loading state of startAsync, read by the loading screen (SpinnerWidget). */
    public static volatile boolean synced;
    public static volatile boolean running;
    public static volatile int status;
    public static volatile String lastError = "";

    /** Text fetched by startAsync (the server list text IpListLoader reads when synced). */
    public static volatile String label;

    private RemoteConfig() {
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
