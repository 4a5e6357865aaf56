/*
 * Starts a network session on a background thread: it starts a write thread, opens a connection by
 * name, wires its output and input streams into the shared NetworkSession, then starts the read
 * and keep-alive threads. It then sends an initial packet and tells the session listener to
 * resume. Any exception disconnects the session and pauses the listener if one is set.
 */
package unnamed;

public final class BootstrapTask implements Runnable {

    private static int[] constants;

    static {
        initConstants();
    }

    private final String name;
    public final NetworkSession state;

    public BootstrapTask(NetworkSession state, String name) {
        this.state = state;
        this.name = name;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static void initConstants() {
        constants = new int[3];
        constants[0] = " ".length();
        constants[1] = -(46 + 131 - 139 + 108 ^ 13 + 71 - -43 + 10);
        constants[2] = (0x79 ^ 0x6C) & ~(0x90 ^ 0x85);
    }

    @Override
    public final void run() {
        try {
            // The write thread is started before the connection is opened, so it runs alongside
            // the rest of the setup.
            NetworkSession.setWriteThread(state, new Thread(new DelayedInterruptTask(this)));
            NetworkSession.getWriteThread(state).start();
            state.delay = System.currentTimeMillis();
            // Since " ".length() is 1, constants[0] != 0 sets both ready and running to true while
            // setup is in progress.
            state.ready = BootstrapTask.constants[0] != 0;
            state.running = BootstrapTask.constants[0] != 0;
            state.worker = (Connection3) StreamOpener.open(this.name);
            state.output = state.worker.openOutput();
            state.input = state.worker.openInput();
            // The read and keep-alive threads are created only after both streams are assigned, so
            // they never see a session without streams.
            NetworkSession.setReadThread(state, new Thread(NetworkSession.getState(state)));
            NetworkSession.setKeepAliveThread(state, new Thread(NetworkSession.getSender(state)));
            NetworkSession.getReadThread(state).start();
            NetworkSession.getKeepAliveThread(state).start();
            NetworkSession.setTimestamp(state, System.currentTimeMillis());
            // The timestamp is set just before the first packet goes out; afterwards ready is set
            // from constants[2].
            NetworkSession.sendPacket(state, new ByteReader((byte) BootstrapTask.constants[1]));
            state.ready = BootstrapTask.constants[2] != 0;
            state.listener.resume();
        }
        catch (Exception ex) {
            // A failure at any step, including opening the connection, ends in disconnect; the
            // listener may be null here.
            state.disconnect();
            if (isNotNull(state.listener)) {
                state.listener.pause();
            }
        }
    }
}
