package unnamed;

public final class TaskLauncher {

    public static void startTask(String host, String title, TextLabel listener, TextLabel callback) {
        // Each call starts a new thread and returns without waiting for the task.
        new Thread(new ServerPingTask(title, host, title, listener, callback)).start();
    }

}
