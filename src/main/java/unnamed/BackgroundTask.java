/*
 * Starts a new thread running a DeferredCallTask, passing the label twice.
 */
package unnamed;

public final class BackgroundTask {
    public static void startThread(String message, String label, Sprite4 defaultBinding, Sprite4 okBinding) {
        new Thread(new DeferredCallTask(label, message, label, defaultBinding, okBinding)).start();
    }
}
