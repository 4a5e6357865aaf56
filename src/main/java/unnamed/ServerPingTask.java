/*
 * Runs on a worker thread: it prints a console line made of two RemoteConfig key strings with the
 * host and the suffix between them, and then fires the callback label's event if one was given.
 * Any Throwable from that event is printed instead of being thrown, so the thread still ends
 * normally.
 */
package unnamed;

final class ServerPingTask implements Runnable {

    private final String suffix;

    private final String host;

    private final TextLabel callback;

    private static int[] intConstants;

    private final TextLabel listener;

    private final String title;

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    @Override
    public final void run() {
        Console.print(new StringBuilder()
                .append(RemoteConfig.keys[intConstants[0]]).append(host)
                .append(RemoteConfig.keys[intConstants[1]]).append(suffix).toString());
        // A null callback only prints the console line.
        if (isNotNull(callback)) {
            try {
                callback.dispatchEvent();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    static {
        initIntConstants();
    }

    private static void initIntConstants() {
        intConstants = new int[2];
        intConstants[0] = -(~0x2616 & 0x7e9f) & (~0x2101 & 0x7bfb);
        intConstants[1] = (~0xc0c) & 0xe7f;
    }

    /**
     * Stores every argument; run reads only host, suffix and callback.
     */
    ServerPingTask(String title, String host, String suffix, TextLabel listener, TextLabel callback) {
        this.title = title;
        this.host = host;
        this.suffix = suffix;
        this.listener = listener;
        this.callback = callback;
    }

}
