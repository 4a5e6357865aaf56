package unnamed;

public final class ThreadLauncher {
    /**
     * Each call runs on a new thread, and the caller does not wait for it.
     */
    public static void startThread(String message, String prefix, Button target, Button onComplete) {
        new Thread(new CallbackRunner(prefix, message, prefix, target, onComplete)).start();
    }
}
