/*
 * A deferred task that, when run, writes a log line and then activates a menu item. The log line
 * is built from two RemoteConfig.keys entries, selected through the indices table, interleaved
 * with prefix and suffix. The five constructor values are fixed per instance.
 */
package unnamed;

final class ActionTask2 implements Runnable {
    private static int[] indices;

    static {
        initIndices();
    }

    private final String suffix;

    private final MenuItem2 action;

    private final String prefix;

    private final MenuItem2 fallback;

    private final String label;

    private static void initIndices() {
        indices = new int[2];
        indices[0] = -(~0x3c0 & 0x2bc5) & (~0x101 & 0x2b77);
        indices[1] = ~0x6c84 & 0x6ef7;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    ActionTask2(String label,
                String prefix,
                String suffix,
                MenuItem2 fallback,
                MenuItem2 action) {
        this.label = label;
        this.prefix = prefix;
        this.suffix = suffix;
        this.fallback = fallback;
        this.action = action;
    }

    @Override
    public final void run() {
        // The message reads key, prefix, key, suffix in that order, and it is written even when
        // action is null.
        Log3.write(String.valueOf(new StringBuilder().append(RemoteConfig.keys[indices[0]]).append(prefix).append(RemoteConfig.keys[indices[1]]).append(suffix)));
        // With no action, run ends after logging. A Throwable thrown by activate is printed and
        // swallowed, so it never reaches the caller of run.
        if (isNotNull(action)) {
            try {
                action.activate();
            } catch (Throwable e) {
                e.printStackTrace();
                return;
            }
        }
    }
}
