package unnamed;

/**
 * The global constant pool that the client reads its strings, numbers and tables from.
 * The pool's own data is not part of this tree: string entries stay empty,
 * numbers and tables hold what their callers need to run, else zero/empty. Each array is as long
 * as the highest index the client reads from it, plus one.
 */
public final class RemoteConfig {

    /** String entries (empty). */
    public static final String[] keys = new String[687];

    /** Integer entries. */
    public static final int[] ids = new int[84];

    /** Boolean entries. */
    public static final boolean[] flags = {false, true};

    /** Long entries. */
    public static final long[] timestamps = new long[5];

    /** Byte-array entries. */
    public static final byte[][] blobs = new byte[6][0];

    /** String-array entries. */
    public static final String[][] stringTables = new String[24][0];

    /** Int-array entries. */
    public static final int[][] matrices = new int[49][0];

    /** Short-array entries. */
    public static final short[][] shortTables = new short[2][0];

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
        // 304 is the prefix of guest account names: empty, every name would count as a guest's.
        keys[304] = "\u0000";
        // 659 is the mask TextEditor4 repeats once per password character; it must be one
        // character long for the field to run.
        keys[659] = "\u0000";
        // Entry 1 is the sine of 0..90 degrees, fixed point with 10 fraction bits: the trig class
        // (TrigTables2) mirrors it into the other quadrants and divides it by its mirror for the
        // tangent table its atan2 searches.
        short[] sine = new short[91];
        for (int i = 0; i < sine.length; i++) {
            sine[i] = (short) Math.round(Math.sin(Math.toRadians(i)) * 1024);
        }
        shortTables[1] = sine;
        // Numbers the code needs to run: ids[7] is the default scale (a divisor; ScaledScreen,
        // ScaledCanvas4, TabController), ids[24]/ids[25] the command ids of the tab menu (the
        // refresh entry, and the first tab; TabView and CommandHandler4) that no other menu uses,
        // timestamps[4] the frame period in ms (CommandHandler4.speedGame).
        ids[7] = 1;
        ids[24] = 99990;
        ids[25] = 99991;
        timestamps[4] = 50;
        // ids[79]: the default maximum length of a text field (TextEditor4), which login,
        // registration, name and chat fields keep.
        ids[79] = 20;
        // ids[6]: the starting phase of the two notice tickers (MarqueeText, CommandHistory): 5 is their idle
        // phase, which takes the next queued notice; any other start throws on the first update.
        ids[6] = 5;
        // ids[46]/ids[47]: the login form field width when the screen-based width falls under 135 / over 155
        // (SettingsScreen5; GameScreen8 clamps the same way): with 0 the fields are zero-wide and clip their text.
        ids[46] = 135;
        ids[47] = 155;
        // ids[37]: the idle time in ms after which the canvas stops painting the screen until a key
        // (BackgroundScene.IDLE_TIMEOUT_MILLIS); 0 would blank the game from the first frame.
        ids[37] = 600000;
        // ids[63]/[64]/[23] and, on wide touch screens, ids[65]/[66]/[67]: width, height and gap of the three
        // character cells (SelectionMenu); with 0 the row has no area, so no tap can pick a character.
        ids[63] = 60;
        ids[64] = 70;
        ids[23] = 10;
        ids[65] = 80;
        ids[66] = 15;
        ids[67] = 90;
        // ids[59]/ids[60]: the selected / plain row colours of the menus (GuiDrawHelper.selectedRowColor/plainRowColor:
        // login menu, server grid, creation rows); the client-type picker fills the same rows with these two colours
        // as its own constants. With 0 the selected row looked like the others.
        ids[59] = 11053224;
        ids[60] = 5720393;
        // ids[19]: the width of a speech bubble (TextPanel4) for a line of 10 characters or more; with 0
        // its text wraps at a negative width, one character per row.
        ids[19] = 100;
        // ids[2]: the height of the button bar of Form/List/TextBox screens when there is no button art
        // (ButtonRenderer2); with 0 the bar has no area, so no tap reaches a command.
        ids[2] = 20;
        // ids[18], ids[62]: the top and width of the seven-field form (ItemListScreen2), which centres the box
        // at 100 left of the middle and fits its fields 40 narrower; with 0 the form was drawn zero wide.
        ids[18] = 20;
        ids[62] = 200;
        // Rows sized to the positions their callers read; the values stay empty/zero.
        stringTables[0] = emptyStrings(4);   // ScoreTracker2 markers
        stringTables[1] = emptyStrings(2);   // on/off choices of the settings panels
        stringTables[2] = emptyStrings(3);   // AlertSettingsPage levels
        stringTables[3] = emptyStrings(4);   // TypeSelectPage filter types 0..3
        stringTables[4] = emptyStrings(2);   // OnOffPanel
        stringTables[5] = emptyStrings(3);   // PkamSettingsPanel check boxes
        stringTables[6] = emptyStrings(1);   // PkSettingsSync choices 6..10
        stringTables[7] = emptyStrings(1);
        stringTables[8] = emptyStrings(1);
        stringTables[9] = emptyStrings(2);
        stringTables[10] = emptyStrings(2);
        stringTables[11] = emptyStrings(2);  // ProxySettingsPanel
        stringTables[12] = emptyStrings(13); // MainMenuScreen4 levels 4..16
        stringTables[13] = emptyStrings(2);  // MainMenuScreen4 on/off
        stringTables[18] = emptyStrings(7);  // ItemListScreen2 labels and titles
        stringTables[19] = emptyStrings(7);
        // TextEditor4's multi-tap tables, one entry per key (digits, '*', '#'): each holds only its
        // own key character, so a key pressed before direct input types itself.
        stringTables[20] = new String[12];
        for (int i = 0; i < 10; i++) {
            stringTables[20][i] = String.valueOf((char) ('0' + i));
        }
        stringTables[20][10] = "*";
        stringTables[20][11] = "#";
        stringTables[21] = stringTables[20].clone();
        stringTables[22] = emptyStrings(3);  // GameScreen12 client types (Android rows)
        stringTables[23] = emptyStrings(4);  // GameScreen12 client types (other rows): the picker paints one row per entry
        matrices[1] = new int[1];            // Projectile3/Scroller frame 0
        matrices[25] = new int[] {-1, -1, -1, -1}; // GameState3.updateTargeting best distances: tile, monster, character, item (-1: none yet)
        matrices[28] = new int[2];           // GameScreen9, one per class
        matrices[29] = new int[2];
        matrices[30] = new int[4];           // BackgroundScene key code tables
        matrices[31] = new int[4];
        matrices[39] = new int[2];           // TrailEmitter colours
        matrices[42] = new int[] {40, 120, 200};   // GameScreen10 world-map places (x, y on the map image), one per map id 0..2
        matrices[43] = new int[] {60, 100, 60};
        matrices[45] = new int[1];           // Mover4
        matrices[47] = new int[17];          // Colors, one per stage type 0..16
        matrices[48] = new int[] {15, 15, 15, 15}; // TextEditor4 multi-tap time in frames (0 never ends a tap, so a key pressed twice typed once)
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
