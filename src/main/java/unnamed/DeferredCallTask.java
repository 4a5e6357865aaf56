/*
 * Runnable that logs a message built from two lookup-table strings interleaved with the prefix and
 * suffix, then fires the optional callback.
 */
package unnamed;

final class DeferredCallTask implements Runnable {

    private final String label;
    private final String prefix;
    private final String suffix;
    private final Sprite4 handler;
    private final Sprite4 callback;

    @Override
    public final void run() {
        StringBuilder message = new StringBuilder().append(RemoteConfig.keys[626]);
        message.append(this.prefix);
        message.append(RemoteConfig.keys[627]);
        message.append(this.suffix);
        LogHelper.log(message.toString());
        // A null callback means the task only logs; a Throwable from the callback is printed and
        // swallowed, so the thread running this task carries on.
        if (this.callback != null) {
            try {
                this.callback.fire();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    DeferredCallTask(String label, String prefix, String suffix, Sprite4 handler, Sprite4 callback) {
        this.label = label;
        this.prefix = prefix;
        this.suffix = suffix;
        this.handler = handler;
        this.callback = callback;
    }
}
