/*
 * Application object whose constructor builds the scaled screen, sets the network listener, starts
 * the background scene and sets the tick timer. onStart binds the scaled screen to this app.
 * openUrlAndExit passes a url to the platform and then ends the app. collectGarbage sets a scene
 * flag, runs gc and ends the app. The static block runs initConstants before any constants are
 * read.
 */
package unnamed;

public class GameApp extends ColorScheme
{
    public static byte defaultByte;
    public static String appName;
    public static GameApp instance;
    private static BackgroundScene scene;
    public static String emptyText;
    public static String versionText;
    private static int[] constants;
    
    public GameApp() {
        super();
        ScaledScreen.instance = new ScaledScreen();
        // The network listener is set before the scene is created.
        NetworkClient.getInstance().listener = Controller.createLoader();
        // Assigned before initRunFlag, so anything it calls sees a non-null instance.
        GameApp.instance = this;
        (GameApp.scene = new BackgroundScene()).initRunFlag();
        GameApp.appName = RemoteConfig.keys[GameApp.constants[0]];
        // Logs two config strings around the app name and the default byte.
        Log3.write(String.valueOf(new StringBuilder(String.valueOf(RemoteConfig.keys[GameApp.constants[1]])).append(GameApp.appName).append(RemoteConfig.keys[GameApp.constants[2]]).append(GameApp.defaultByte)));
        TickTimer.ticks = GameApp.constants[3];
        BackgroundScene.currentMode = new TickTimer();
    }
    
    @Override
    protected void onStart() {
        Binding.forTarget(this).setComponent(ScaledScreen.instance);
    }
    
    @Override
    protected void onSetActive(final boolean active) {
    }
    
    public static void openUrlAndExit(final String url) {
        // An empty url is ignored, and a null url throws NullPointerException.
        if (isZero(url.equals("") ? 1 : 0)) {
            try {
                if (false) {
                    throw (StreamException) null;
                }
                GameApp.instance.platformRequest(url);
                // notifyDestroyed runs only if platformRequest did not throw StreamException.
                GameApp.instance.notifyDestroyed();
            }
            catch (StreamException ex) {
                ex.printStackTrace();
            }
        }
    }
    
    public final void refreshDisplay() {
        // Only sends a packet through PacketSender4; nothing is drawn here.
        PacketSender4.getInstance().sendTypedMinus59();
    }
    
    public final void collectGarbage() {
        // flagD is set before gc and restart, so restart sees the new value.
        BackgroundScene.flagD = (GameApp.constants[3] != 0);
        System.gc();
        // Ends the app right after requesting garbage collection.
        this.notifyDestroyed();
    }
    
    static {
        initConstants();
        // The config int is narrowed to a byte and its high bits are dropped: 300 would become 44.
        GameApp.defaultByte = (byte)RemoteConfig.ids[GameApp.constants[3]];
        GameApp.appName = RemoteConfig.keys[GameApp.constants[0]];
        GameApp.emptyText = "";
        GameApp.versionText = "";
    }
    
    private static void initConstants() {
        GameApp.constants = new int[4];
        GameApp.constants[0] = ~0x340a & 0x35fb;
        GameApp.constants[1] = -(~0x4cf2 & 0x7ef3) & (~0x80c & 0x3bfe);
        GameApp.constants[2] = -(~0x1000 & 0x3a0d) & (~0x5000 & 0x7bff);
        GameApp.constants[3] = (0x53 ^ 0x45) & ~(0x24 ^ 0x32);
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
}
