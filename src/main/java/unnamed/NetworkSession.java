/*
 * Manages one network connection: it opens the connection on a background thread, writes framed
 * packets to a data stream with optional XOR coding, and tears everything down again. logEvent
 * starts a connect thread only when the session is neither running nor ready. reset closes the
 * worker and streams and interrupts the connect, read, write and keep-alive threads. Outgoing
 * packets either go straight to writePacket through sendPacket or into the MessageQueueRunner
 * through queuePacket. Reading and writing each keep their own index into the shared xorKey, and a
 * static lock lets pause and notifyWaiters hand off between threads.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class NetworkSession {

    public Connection3 worker;
    private final MessageQueueRunner state;
    private final PacketReader sender;
    public DataInputStream input;
    public DataOutputStream output;
    public PacketHandler listener;
    public String message;
    private Thread connectThread;
    private Thread writeThread;
    private Thread readThread;
    private Thread keepAliveThread;
    public boolean ready;
    public boolean running;
    /**
     * Set true by enableEncryption and cleared by reset and logEvent; when set, writePacket XORs
     * the kind, the payload and usually the length.
     */
    private boolean encrypted;
    /**
     * Key shared by both directions; each direction walks it with its own index, wrapping at the
     * key length.
     */
    public byte[] xorKey;
    /**
     * Read-side position in xorKey, advanced only by decodeByte.
     */
    private byte xorIndex;
    /**
     * Write-side position in xorKey, advanced only by decryptNextByte, so coding outbound bytes
     * does not disturb inbound decoding.
     */
    private byte xorIndex2;
    public int bytesQueued;
    /**
     * Running count of bytes written by writePacket: payload length plus 5 per packet, so a
     * 10-byte payload adds 15.
     */
    public int totalBytes;
    private long timestamp;
    public long delay;
    public static NetworkSession instance;
    public static int port;
    public static String host;
    public static byte type;
    public static boolean started;
    private static final Object lock;
    /**
     * Filled by initConstants: index 0 is 1 (true and the index step), 9 is 0 (false and the start
     * index), 10 is the kind -31, 11 is the shift 8, 12 is 5, and 1 to 8 pick StringTable.keys
     * entries.
     */
    private static int[] constants;

    static {
        // Runs first so the constants table is filled before any method reads it.
        initConstants();
        instance = new NetworkSession();
        lock = new Object();
    }

    public NetworkSession() {
        this.message = "";
        this.xorKey = null;
        this.state = new MessageQueueRunner(this);
        this.sender = new PacketReader(this);
    }

    /**
     * Blocks up to timeout milliseconds on the shared lock and returns early when notifyWaiters is
     * called; an interrupt is caught and simply ends the wait. As with Object.wait, a timeout of 0
     * waits until notified.
     */
    static void pause(final long timeout) {
        synchronized (lock) {
            try {
                lock.wait(timeout);
                return;
            } catch (final Exception es) {
                return;
            }
        }
    }

    /**
     * Wakes every thread parked in pause; start calls it when the refresh thread has already been
     * launched.
     */
    public static void notifyWaiters() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    public static NetworkSession getInstance() {
        return instance;
    }

    public static MessageQueueRunner getState(final NetworkSession session) {
        return session.state;
    }

    public static PacketReader getSender(final NetworkSession session) {
        return session.sender;
    }

    public static void setKeepAliveThread(final NetworkSession session, final Thread thread) {
        session.keepAliveThread = thread;
    }

    public static Thread getKeepAliveThread(final NetworkSession session) {
        return session.keepAliveThread;
    }

    public static void setReadThread(final NetworkSession session, final Thread thread) {
        session.readThread = thread;
    }

    public static Thread getReadThread(final NetworkSession session) {
        return session.readThread;
    }

    public static void setWriteThread(final NetworkSession session, final Thread thread) {
        session.writeThread = thread;
    }

    public static Thread getWriteThread(final NetworkSession session) {
        return session.writeThread;
    }

    public static Thread getConnectThread(final NetworkSession session) {
        return session.connectThread;
    }

    public static void setTimestamp(final NetworkSession session, final long timestamp) {
        session.timestamp = timestamp;
    }

    public static long getTimestamp(final NetworkSession session) {
        return session.timestamp;
    }

    public static void enableEncryption(final NetworkSession session) {
        // constants[0] is 1, so this always turns encryption on.
        session.encrypted = (constants[0] != 0);
    }

    public static boolean isEncrypted(final NetworkSession session) {
        return session.encrypted;
    }

    /**
     * Writes immediately on the calling thread, unlike queuePacket, which hands the packet to the
     * MessageQueueRunner.
     */
    public static void sendPacket(final NetworkSession session, final ByteReader bytearray) {
        session.writePacket(bytearray);
    }

    /**
     * XORs an incoming byte with the key, advancing the read-side key index.
     */
    public static byte decodeByte(final NetworkSession session, final byte b) {
        // Example: with a 3-byte key and xorIndex 2, this uses key[2], the index becomes 3 and
        // wraps to 0.
        final byte decoded = (byte)(session.xorKey[session.xorIndex] ^ b);
        session.xorIndex += constants[0];
        if (isAtLeast(session.xorIndex, session.xorKey.length)) {
            session.xorIndex %= session.xorKey.length;
        }
        return decoded;
    }

    public final void reset() {
        // constants[9] is 0, so all three flags become false and both key indices restart at 0.
        this.encrypted = (constants[9] != 0);
        this.running = (constants[9] != 0);
        this.ready = (constants[9] != 0);
        this.xorKey = null;
        this.xorIndex = (byte)constants[9];
        this.xorIndex2 = (byte)constants[9];
        // Pending queued packets are dropped before the connection objects go away.
        this.state.clear();
        try {
            if (isNotNull(this.worker)) {
                // A failing worker close is only printed; the reference is still cleared.
                try {
                    this.worker.close();
                }
                catch (Exception ec) {
                    ec.printStackTrace();
                }
                this.worker = null;
            }
            // An exception from closing either stream is caught by the outer handler, and the
            // steps after it are then skipped.
            if (isNotNull(this.output)) {
                this.output.close();
                this.output = null;
            }
            if (isNotNull(this.input)) {
                this.input.close();
                this.input = null;
            }
            // Only live threads are interrupted; all four references are cleared afterwards either
            // way.
            if (isNotNull(this.writeThread) && isNonZero(this.writeThread.isAlive() ? 1 : 0)) {
                this.writeThread.interrupt();
            }
            if (isNotNull(this.connectThread) && isNonZero(this.connectThread.isAlive() ? 1 : 0)) {
                this.connectThread.interrupt();
            }
            if (isNotNull(this.readThread) && isNonZero(this.readThread.isAlive() ? 1 : 0)) {
                this.readThread.interrupt();
            }
            if (isNotNull(this.keepAliveThread) && isNonZero(this.keepAliveThread.isAlive() ? 1 : 0)) {
                this.keepAliveThread.interrupt();
            }
            this.connectThread = null;
            this.keepAliveThread = null;
            this.readThread = null;
            this.writeThread = null;
            System.gc();
        }
        catch (Exception ec) {
            ec.printStackTrace();
        }
    }

    public final void queuePacket(final ByteReader bytearray) {
        this.state.enqueue(bytearray);
    }

    /**
     * Synchronized so concurrent senders cannot interleave bytes or advance xorIndex2 out of step
     * with what reaches the stream.
     */
    private synchronized void writePacket(final ByteReader bytearray) {
        final byte[] data = bytearray.getOutputBytes();
        try {
            // The kind byte consumes the first key position of each encrypted packet.
            this.output.writeByte(isNonZero(this.encrypted ? 1 : 0) ? this.decryptNextByte(bytearray.kind) : bytearray.kind);
            if (isNotNull(data)) {
                final int length = data.length;
                // Length goes out as a plain big-endian short when unencrypted or when kind is
                // -31; otherwise it goes out as two XORed bytes, high byte first (length >> 8,
                // then length).
                if (!isNotEqual(bytearray.kind, constants[10]) || !isNonZero(this.encrypted ? 1 : 0)) {
                    this.output.writeShort(length);
                }
                else {
                    this.output.writeByte((int)this.decryptNextByte((byte)(length >> constants[11])));
                    this.output.writeByte((int)this.decryptNextByte((byte)length));
                }
                // The payload array from getOutputBytes is overwritten in place with its coded
                // bytes. Example: a 3-byte key starting at index 0 with a 4-byte payload consumes
                // 1 + 2 + 4 = 7 positions and leaves xorIndex2 at 1.
                if (isNonZero(this.encrypted ? 1 : 0)) {
                    for (int i = constants[9]; isLessThan(i, data.length); ++i) {
                        final byte[] array = data;
                        final int n = i;
                        array[n] = this.decryptNextByte(array[n]);
                    }
                }
                this.output.write(data);
                this.totalBytes += data.length + constants[12];
            }
            else {
                this.output.writeShort(constants[9]);
                this.totalBytes += constants[12];
            }
            this.output.flush();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * XOR-codes an outgoing byte at the write-side index and wraps the index at the key length,
     * the same way decodeByte does for the read side.
     */
    private byte decryptNextByte(final byte b) {
        final byte decoded = (byte)(this.xorKey[this.xorIndex2] ^ b);
        this.xorIndex2 += constants[0];
        if (isAtLeast(this.xorIndex2, this.xorKey.length)) {
            this.xorIndex2 %= this.xorKey.length;
        }
        return decoded;
    }

    /**
     * Stops the CommandHandler2 instance before tearing down the connection state.
     */
    public final void disconnect() {
        CommandHandler2.instance.stop();
        this.reset();
    }

    public final void logEvent(final String host, final int portNumber) {
        // A blocked host is only logged; no connection is attempted.
        if (isNonZero(IpBlockList.isBlocked(host) ? 1 : 0)) {
            LogHelper.log(String.valueOf(new StringBuilder().append(StringTable.keys[constants[2]]).append(host)));
            return;
        }
        String s4 = String.valueOf(new StringBuilder().append(StringTable.keys[constants[3]]).append(host).append(StringTable.keys[constants[4]]).append(portNumber));
        // When CommandRouter has started, fastMode picks one of two suffixes; the resulting text
        // is also passed to the connect task.
        if (isNonZero(CommandRouter.startedFlag ? 1 : 0)) {
            if (isZero(CommandRouter.fastMode ? 1 : 0)) {
                s4 = String.valueOf(new StringBuilder().append(s4).append(StringTable.keys[constants[5]]));
            }
            else {
                s4 = String.valueOf(new StringBuilder().append(s4).append(StringTable.keys[constants[6]]));
            }
        }
        LogHelper.log(String.valueOf(new StringBuilder().append(StringTable.keys[constants[7]]).append(s4).append(StringTable.keys[constants[8]]).append(IpBlockList.defaultKind)));
        // Only an idle session starts a new connect thread; a call while running or ready only
        // logs. The parameter host shadows the static field, hence the qualified assignments
        // below.
        if (isZero(this.running ? 1 : 0) && isZero(this.ready ? 1 : 0)) {
            this.encrypted = (constants[9] != 0);
            this.worker = null;
            (this.connectThread = new Thread(new BootstrapTask2(this, s4))).start();
            NetworkSession.host = host;
            NetworkSession.port = portNumber;
            NetworkSession.type = IpBlockList.defaultKind;
        }
    }

    public final void start() {
        // Resets the CommandRouter instance when its active level is not the same object as
        // canvasState.
        if (isNotSame(CommandRouter.activeLevel, CommandRouter.canvasState)) {
            CommandRouter.instance.reset();
        }
        // The first call sets started and launches a RefreshTask2 thread; later calls only wake
        // threads waiting in pause.
        if (isNonZero(started ? 1 : 0)) {
            notifyWaiters();
        }
        else {
            started = (constants[0] != 0);
            new Thread(new RefreshTask2(this)).start();
            LogHelper.log(StringTable.keys[constants[1]]);
        }
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNotSame(final Object o, final Object o2) {
        return o != o2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static void initConstants() {
        NetworkSession.constants = new int[13];
        NetworkSession.constants[0] = 1;
        NetworkSession.constants[1] = 650;
        NetworkSession.constants[2] = 651;
        NetworkSession.constants[3] = 652;
        NetworkSession.constants[4] = 71;
        NetworkSession.constants[5] = 653;
        NetworkSession.constants[6] = 654;
        NetworkSession.constants[7] = 655;
        NetworkSession.constants[8] = 656;
        NetworkSession.constants[9] = 0;
        NetworkSession.constants[10] = -31;
        NetworkSession.constants[11] = 8;
        NetworkSession.constants[12] = 5;
    }
}
