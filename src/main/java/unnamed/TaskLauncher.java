/*
 * Runs an ActionTask2 built from the given host, title and menu items on a new thread.
 */
package unnamed;

public final class TaskLauncher {

    public static void startTask(String host, String title, MenuItem2 listener, MenuItem2 callback) {
        new Thread(new ActionTask2(title, host, title, listener, callback)).start();
    }

}
