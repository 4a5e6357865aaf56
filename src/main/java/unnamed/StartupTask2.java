/*
 * Sets up the connection for a PacketChannel on whatever thread runs it. It starts a watchdog,
 * opens a Connection3 from the source string, stores its streams, and starts the write and read
 * loop threads. It then installs a fresh ByteBuffer, clears connecting and calls onConnected. Any
 * exception instead closes the channel and reports onFailed.
 */
package unnamed;

public final class StartupTask2
        implements Runnable {

    public final PacketChannel owner;
    private final String source;
    /**
     * Entry 0 is 1 and entry 2 is 0, which are read as true and false for the channel flags.
     */
    private static int[] constants;

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[3];
        constants[0] = 1;
        constants[1] = -27;
        constants[2] = 0;
    }

    public StartupTask2(PacketChannel owner, String source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final void run() {
        try {
            // The watchdog starts before the open, so it is already running while
            // StreamOpener.open may block.
            PacketChannel.setWatchdogThread(owner, new Thread(new DelayedInterrupt(this)));
            PacketChannel.getWatchdogThread(owner).start();
            PacketChannel channel = owner;
            channel.connectStartTime = System.currentTimeMillis();
            channel = owner;
            channel.connecting = constants[0] != 0;
            channel = owner;
            channel.active = constants[0] != 0;
            channel = owner;
            channel.connection = (Connection3) StreamOpener.open(source);
            channel = owner;
            channel.input = channel.connection.getInput();
            channel = owner;
            channel.output = channel.connection.getOutput();
            PacketChannel.setReadThread(owner, new Thread(PacketChannel.readLoop(owner)));
            PacketChannel.setWriteThread(owner, new Thread(PacketChannel.writeLoop(owner)));
            PacketChannel.getWriteThread(owner).start();
            PacketChannel.getReadThread(owner).start();
            PacketChannel.setConnectedAt(owner, System.currentTimeMillis());
            PacketChannel.setBuffer(owner, new ByteBuffer((byte) constants[1]));
            channel = owner;
            channel.connecting = constants[2] != 0;
            // Called without a null check, so a null listener throws here; the catch then closes
            // the channel and skips onFailed.
            owner.listener.onConnected();
        } catch (Exception e) {
            owner.close();
            if (StartupTask2.isNotNull(owner.listener)) {
                owner.listener.onFailed();
            }
        }
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }
}
