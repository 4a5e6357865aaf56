/*
 * Main application screen. Class setup fills an index table that picks the host name and key byte
 * out of shared tables. The constructor wires up the scaled view, network display, command router
 * and tick task, and publishes itself as the single instance. Once started, it shows the scaled
 * view. start opens a link and then exits, and collectGarbage sets the router flag, requests a
 * collection and exits.
 */
package unnamed;

public class ScreenIds extends ColorScheme
{
    public static String titleText;
    public static String prefix;
    private static int[] constants;
    public static byte keyByte;
    private static CommandRouter router;
    public static String hostName;
    public static ScreenIds instance;
    
    static {
        // Must run first, because the next two lines read the index table it fills.
        initConstants();
        ScreenIds.keyByte = (byte)Tables.numbers[ScreenIds.constants[3]];
        ScreenIds.hostName = Tables.keys[ScreenIds.constants[0]];
        ScreenIds.prefix = "";
        ScreenIds.titleText = "";
    }
    
    @Override
    protected void onStart() {
        Binding.forTarget(this).show(ScaledView.instance);
    }
    
    @Override
    protected void onDestroy(final boolean b) {
    }
    
    // indices into the string tables
    private static void initConstants() {
        (ScreenIds.constants = new int[4])[0] = -(~0x115c & 0x7f5f) & (~4 & 0x6ff7);
        ScreenIds.constants[1] = ~0x4401 & 0x45f3;
        ScreenIds.constants[2] = -(~0x4a52 & 0x7e5f) & (~0x800 & 0x3dff);
        ScreenIds.constants[3] = (0x28 ^ 0x1e) & ~(8 ^ 0x3e);
    }
    
    public ScreenIds() {
        ScaledView.instance = new ScaledView();
        NetworkSession.getInstance().display = Display2.getInstance();
        ScreenIds.instance = this;
        (ScreenIds.router = new CommandRouter()).initialize();
        // Assigned again, so each new instance resets the host name to this table entry.
        ScreenIds.hostName = Tables.keys[ScreenIds.constants[0]];
        LogHelper.log(String.valueOf(new StringBuilder().append(Tables.keys[ScreenIds.constants[1]]).append(ScreenIds.hostName).append(Tables.keys[ScreenIds.constants[2]]).append(ScreenIds.keyByte)));
        // The mode is set before the task is built, so it is in place when the task is
        // constructed.
        TickTask.mode = ScreenIds.constants[3];
        CommandRouter.tickTask = new TickTask();
    }
    
    public final void flushMessages() {
        MessageSender.getInstance().flush();
    }
    
    public static void start(final String s) {
        // An empty string does nothing. If openLink throws, exitApp is skipped and the trace is
        // printed.
        if (!s.equals("")) {
            try {
                ScreenIds.instance.openLink(s);
                ScreenIds.instance.exitApp();
            }
            catch (StreamException cause) {
                cause.printStackTrace();
            }
        }
    }
    
    public final void collectGarbage() {
        CommandRouter.active = (ScreenIds.constants[3] != 0);
        System.gc();
        this.exitApp();
    }
}
