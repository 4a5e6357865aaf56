package unnamed;

final class CallbackRunner implements Runnable {
    private final String prefix;
    private final String message;
    private final String suffix;
    private final Button target;
    private static int[] constants;
    private final Button onComplete;

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = 626;
        constants[1] = 627;
    }

    CallbackRunner(String prefix, String message, String suffix, Button target, Button onComplete) {
        this.prefix = prefix;
        this.message = message;
        this.suffix = suffix;
        this.target = target;
        this.onComplete = onComplete;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    @Override
    public final void run() {
        // The log line is two keyed strings with message and suffix placed after each.
        Log.write(String.valueOf(new StringBuilder().append(Tables.keys[constants[0]]).append(this.message).append(Tables.keys[constants[1]]).append(this.suffix)));

        // With no onComplete, the run only logs.
        if (isNotNull(this.onComplete)) {
            try {
                this.onComplete.fireAction();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
