package unnamed;

/**
 * Sets the shared instance and the startup screens for the rest of the program.
 */
public class AppMain extends ColorScheme {

    public static byte rawByte;
    public static String emptyText;
    private static GameEngine sessionManager;
    public static String statusText;
    private static int[] constTable;
    public static AppMain instance;
    public static String appName;

    static {
        // Must run before the lines below, which index RemoteConfig with constTable.
        initTable();

        rawByte = (byte) RemoteConfig.ids[AppMain.constTable[3]];
        appName = RemoteConfig.keys[AppMain.constTable[0]];
        emptyText = "";
        statusText = "";
    }

    public final void flushCache() {
        PacketSender.getInstance().sendIdentity();
    }

    public final void collectGarbage() {
        // ready2 is true exactly when constTable[3] is nonzero.
        GameEngine.ready2 = (constTable[3] != 0);
        System.gc();
        flush();
    }

    public static void runScript(String scriptName) {
        // An empty name does nothing. If load throws, flush is skipped and the error is only
        // printed.
        if (isZero(scriptName.equals("") ? 1 : 0))
            try {
                AppMain.instance.load(scriptName);

                AppMain.instance.flush();
            } catch (StreamException exception) {
                exception.printStackTrace();
            }
    }

    @Override
    protected void onEnter() {
        Binding.forTarget(this).setCurrent(Viewport.instance);
    }

    @Override
    protected void onActivate(boolean loaded) {
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static void initTable() {
        constTable = new int[4];

        constTable[0] = -(~0x01C0 & 0x55C9) & (~0x2A04 & 0x7FFD);
        constTable[1] = -(~0x4091 & 0x429B) & (~0x5C04 & 0x5FFF);
        constTable[2] = -(~0x1080 & 0x3E81) & (~0x4004 & 0x6FF7);
        constTable[3] = (0x72 ^ 0x4B) & ~(0x83 ^ 0xBA);
    }

    public AppMain() {
        Viewport.instance = new Viewport();
        Connection.getInstance().target = UiManager.getInstance();
        // Set before the GameEngine is created, so the session manager is not the first object
        // published.
        AppMain.instance = this;
        sessionManager = new GameEngine();
        AppMain.sessionManager.init();

        appName = RemoteConfig.keys[AppMain.constTable[0]];

        Log.write(String.valueOf(new StringBuilder().append(RemoteConfig.keys[AppMain.constTable[1]]).append(AppMain.appName)
                .append(RemoteConfig.keys[AppMain.constTable[2]]).append(AppMain.rawByte)));

        // Ticker.tickCount is set before its Ticker is created and made the active screen.
        Ticker.tickCount = AppMain.constTable[3];
        GameEngine.activeScreen = new Ticker();
    }
}
