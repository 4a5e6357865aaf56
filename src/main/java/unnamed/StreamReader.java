package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class StreamReader implements Runnable {
    private static int[] constants;
    private Connection session;
    private static void initConstants() {
        constants = new int[14];
        constants[0] = -(0x25 ^ 5);
        constants[1] = 65 + 18 - 79 + 142 + (0x41 ^ 0x52) - (0x30 ^ 0x18) + (105 + 28 - 126 + 123);
        constants[2] = 0x87 ^ 0x9f;
        constants[3] = 0x41 ^ 0x66 ^ (0x6c ^ 0x5b);
        constants[4] = 0x34 ^ 0x3c;
        constants[5] = (0x63 ^ 0x4e ^ (0x4b ^ 0x51)) & (25 + 35 - -73 + 29 ^ 104 + 28 - 83 + 100 ^ -" ".length());
        constants[6] = -" ".length();
        constants[7] = 0x8b ^ 0xc1 ^ (0xf0 ^ 0xbf);
        constants[8] = ~0x121a & 0x161a;
        constants[9] = ~0x2c78 & 0x2d7e;
        constants[10] = 0x20 ^ 0x46 ^ (0xf ^ 0x32) & ~(0x75 ^ 0x48);
        constants[11] = ~0x3090 & 0x32fb;
        constants[12] = -(0x42 ^ 0x5e ^ (0x9a ^ 0x9d));
        constants[13] = " ".length();
    }
    static {
        StreamReader.initConstants();
    }
    
    @Override
    public final void run() {
        try {
            while (isNonZero(session.connected ? 1 : 0)) {
                int length;
                int offset;
                int read;
                byte type = session.input.readByte();
                if (isNonZero(Connection.isEncrypted(session) ? 1 : 0)) {
                    type = Connection.decryptByte(session, type);
                }
                if (isEqual(type, constants[0])) {
                    // extended header: the real type follows, then a 4-byte length
                    type = session.input.readByte();
                    if (isNonZero(Connection.isEncrypted(session) ? 1 : 0)) {
                        type = Connection.decryptByte(session, type);
                    }
                    final byte b1 = Connection.decryptByte(session, session.input.readByte());
                    final byte b2 = Connection.decryptByte(session, session.input.readByte());
                    final byte b3 = Connection.decryptByte(session, session.input.readByte());
                    final byte b4 = Connection.decryptByte(session, session.input.readByte());
                    length = (b1 & constants[1]) << constants[2] | (b2 & constants[1]) << constants[3] | (b3 & constants[1]) << constants[4] | b4 & constants[1];
                }
                else if (isNonZero(Connection.isEncrypted(session) ? 1 : 0)) {
                    final byte high = session.input.readByte();
                    final byte low = session.input.readByte();
                    length = ((Connection.decryptByte(session, high) & constants[1]) << constants[4]) | Connection.decryptByte(session, low) & constants[1];
                }
                else {
                    length = session.input.readUnsignedShort();
                }
                if (isLess(length, constants[5])) {
                    throw new IOException("Invalid packet length: " + length);
                }
                byte[] array = new byte[Math.min(length, 0x10000)];
                offset = constants[5];
                while (isLess(offset, length)) {
                    if (isEqual(offset, array.length)) {
                        array = Arrays.copyOf(array, (int) Math.min((long) array.length * 2L, (long) length));
                    }
                    read = session.input.read(array, offset, array.length - offset);
                    if (isEqual(read, constants[6])) {
                        break;
                    }
                    offset += read;
                    session.counter += offset + constants[7];
                    int min = session.baseOffset + session.counter;
                    session.progressText = String.valueOf(new StringBuilder().append(min / constants[8]).append(RemoteConfig.keys[constants[9]]).append(min % constants[8] / constants[10]).append(RemoteConfig.keys[constants[11]]));
                }
                if (!isEqual(array.length, offset)) {
                    array = Arrays.copyOf(array, offset);
                }
                if (isNonZero(Connection.isEncrypted(session) ? 1 : 0)) {
                    int n = constants[5];
                    while (isLess(n, array.length)) {
                        array[n] = Connection.decryptByte(session, array[n]);
                        ++n;
                    }
                }
                session.lastReadTime = System.currentTimeMillis();
                final Packet packet = new Packet(type, array);
                // packets of this type carry the key bytes
                if (isEqual(packet.type, constants[12])) {
                    this.readBody(packet);
                }
                else {
                    session.queue.enqueue(packet);
                }
            }
        }
        catch (Exception ex) {
            if (isNonZero(session.connected ? 1 : 0)) {
                if (isNotNull(session.socket)) {
                    session.disconnect();
                }
                if (isNotNull(session.queue)) {
                    if (isPositive(compareLong(System.currentTimeMillis() - Connection.getLastActivity(session), 500L))) {
                        session.queue.flush();
                    }
                    else {
                        session.queue.reconnect();
                    }
                }
            }
        }
    }
    
    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    public StreamReader(final Connection session) {
        super();
        this.session = session;
    }
    
    private void readBody(final Packet packet) {
        try {
            final byte byte1 = packet.getData().readByte();
            session.keyBytes = new byte[byte1];
            for (int i = constants[5]; isLess(i, byte1); ++i) {
                session.keyBytes[i] = packet.getData().readByte();
            }
            int n = constants[5];
            while (isLess(n, session.keyBytes.length - constants[13])) {
                final byte[] keyBytes = session.keyBytes;
                final int n2 = n + constants[13];
                keyBytes[n2] ^= session.keyBytes[n];
                ++n;
            }
            Connection.applyKeys(session);
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    
    private static int compareLong(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
}
