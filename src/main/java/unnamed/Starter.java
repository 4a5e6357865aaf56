/*
 * Connects a NetworkClient when run. It starts a Task thread that holds this Starter, opens a
 * BinaryStream to target and takes its data output and input. It then starts the client's send and
 * read threads, records the activity time, sends an opening Packet2 and calls the listener's
 * onCreate. If any step throws, the client is restarted and onUpdate is called if a listener is
 * set.
 */
package unnamed;

public final class Starter implements Runnable
{
    /**
     * This value is passed to StreamOpener.open as the connection target.
     */
    private final String target;
    public final NetworkClient owner;
    private static int[] intConsts;
    
    static {
        initConstants();
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    public Starter(final NetworkClient owner, final String target) {
        this.owner = owner;
        this.target = target;
    }
    
    private static void initConstants() {
        (Starter.intConsts = new int[3])[0] = " ".length();
        Starter.intConsts[1] = -(0x59 ^ 0x42);
        Starter.intConsts[2] = ((0x68 ^ 0x74) & ~(0x5D ^ 0x41));
    }
    
    @Override
    public final void run() {
        try {
            NetworkClient.setConnectThread(this.owner, new Thread(new Task(this)));
            NetworkClient.getConnectThread(this.owner).start();
            // Stamped before the stream is opened, so it marks the start of the connection
            // attempt.
            this.owner.timeout = System.currentTimeMillis();
            this.owner.autoReconnect = (Starter.intConsts[0] != 0);
            this.owner.connected = (Starter.intConsts[0] != 0);
            this.owner.transport = (BinaryStream)StreamOpener.open(this.target);
            // Output and input are assigned before the send and read threads are created and
            // started.
            this.owner.output = this.owner.transport.openDataOutput();
            this.owner.input = this.owner.transport.openDataInput();
            NetworkClient.setSendThread(this.owner, new Thread(NetworkClient.getSession(this.owner)));
            NetworkClient.setLoopThread(this.owner, new Thread(NetworkClient.getDataReader(this.owner)));
            NetworkClient.getSendThread(this.owner).start();
            NetworkClient.getLoopThread(this.owner).start();
            NetworkClient.setLastActivityTime(this.owner, System.currentTimeMillis());
            // Sent only after both threads are running and the activity time is set.
            NetworkClient.writePacket(this.owner, new Packet2((byte)Starter.intConsts[1]));
            // autoReconnect holds the intConsts[0] value for the whole attempt and changes only
            // here. A failure before this point leaves the earlier value in place.
            this.owner.autoReconnect = (Starter.intConsts[2] != 0);
            this.owner.listener.onCreate();
        }
        catch (Exception ex) {
            // restart runs before the listener check, so the client is reset even when no listener
            // is attached.
            this.owner.restart();
            if (isNotNull(this.owner.listener)) {
                this.owner.listener.onUpdate();
            }
        }
    }
}
