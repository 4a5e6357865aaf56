/*
 * Queues packets from any caller and drains them on a background loop in arrival order. The loop
 * wakes every 10 ms while the connection's running flag is set, and passes each packet to
 * Connection.dispatch only once Connection.hasData reports true for the source.
 */
package unnamed;

public final class QueueWorker implements Runnable {

    private final SyncVector pending = new SyncVector();
    private final Connection source;

    public void enqueue(Packet packet) {
        pending.addElement(packet);
    }

    public void clearPending() {
        pending.removeAllElements();
    }

    @Override
    public final void run() {
        try {
            while (source.running) {
                Thread.sleep(10L);
                // Packets stay queued until hasData is true; then the whole queue is emptied in
                // one pass.
                if (!Connection.hasData(source)) continue;
                while (pending.size() > 0) {
                    Packet packet = (Packet) pending.elementAt(0);
                    pending.removeElementAt(0);
                    Connection.dispatch(source, packet);
                }
            }
        } catch (InterruptedException e) {
            // an interrupt ends the worker
        }
    }

    public QueueWorker(Connection connection) {
        source = connection;
    }
}
