/*
 * Runs on its own thread to read framed packets from a Connection2 input stream for as long as
 * connection.ready stays set. Each frame starts with a type byte, decrypted through
 * Connection2.encryptByte when the connection is encrypted. A type equal to constants[0] marks an
 * extended header with the real type and a four-byte length; otherwise a two-byte length follows.
 * The payload is read into a buffer that grows as data arrives, traffic counters and the
 * connection's host string are refreshed, and the payload is decrypted. Packets of type
 * constants[12] carry a cipher key handled by receiveBlock, which turns on encryption. All other
 * packets go to the connection's listener. Failures are reported to that listener as a timeout or
 * an error.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class PacketReader2 implements Runnable {

    private static int[] constants;

    static {
        initConstants();
    }

    private static boolean isNotNull(final Object value) {
        return value != null;
    }

    /**
     * Shared with the rest of the program: this reader updates its port, host, timeout and
     * cipherKey fields and calls its listener.
     */
    private Connection2 connection;

    public PacketReader2(final Connection2 connection2$) {
        super();
        this.connection = connection2$;
    }

    private static boolean isLess(final int left, final int right) {
        return left < right;
    }

    /**
     * Three-way comparison returning -1, 0 or 1, used to test elapsed time against 500 ms.
     */
    private static int compareLong(final long left, final long right) {
        return left < right ? -1 : left == right ? 0 : 1;
    }

    @Override
    public final void run() {
        try {
            // ready is checked only at the top of each frame, so a frame already being read is
            // finished or fails before the loop stops.
            while (isNonZero(this.connection.ready ? 1 : 0)) {
                byte packetType = this.connection.inputStream.readByte();
                if (isNonZero(Connection2.isEncrypted(this.connection) ? 1 : 0)) {
                    packetType = Connection2.encryptByte(this.connection, packetType);
                }
                int length;
                // extended header: the real type follows, then a four-byte length
                if (isEqual(packetType, PacketReader2.constants[0])) {
                    packetType = this.connection.inputStream.readByte();
                    if (isNonZero(Connection2.isEncrypted(this.connection) ? 1 : 0)) {
                        packetType = Connection2.encryptByte(this.connection, packetType);
                    }
                    // Each of the four size bytes goes through encryptByte in the order it was
                    // read.
                    final byte sizeByte1 = Connection2.encryptByte(this.connection, this.connection.inputStream.readByte());
                    final byte sizeByte2 = Connection2.encryptByte(this.connection, this.connection.inputStream.readByte());
                    final byte sizeByte3 = Connection2.encryptByte(this.connection, this.connection.inputStream.readByte());
                    final byte sizeByte4 = Connection2.encryptByte(this.connection, this.connection.inputStream.readByte());
                    // The bytes are masked with constants[1] and ORed together. The first byte
                    // takes the constants[2] shift, the next two take constants[3] and
                    // constants[4], and the last is unshifted.
                    length = ((sizeByte1 & PacketReader2.constants[1]) << PacketReader2.constants[2] | (sizeByte2 & PacketReader2.constants[1]) << PacketReader2.constants[3] | (sizeByte3 & PacketReader2.constants[1]) << PacketReader2.constants[4] | (sizeByte4 & PacketReader2.constants[1]));
                    "".length();
                    if (" ".length() <= -" ".length()) {
                        return;
                    }
                }
                else if (isNonZero(Connection2.isEncrypted(this.connection) ? 1 : 0)) {
                    final byte highByte = this.connection.inputStream.readByte();
                    final byte lowByte = this.connection.inputStream.readByte();
                    length = ((Connection2.encryptByte(this.connection, highByte) & PacketReader2.constants[1]) << PacketReader2.constants[4] | (Connection2.encryptByte(this.connection, lowByte) & PacketReader2.constants[1]));
                    "".length();
                    if (null != null) {
                        return;
                    }
                }
                else {
                    // Unencrypted short header: readUnsignedShort yields 0 to 65535.
                    length = this.connection.inputStream.readUnsignedShort();
                }
                // Rejects negative lengths, which can only come from the extended four-byte
                // header.
                if (isLess(length, PacketReader2.constants[5])) {
                    throw new IOException("Invalid packet length: " + length);
                }
                // grow the buffer as data arrives instead of trusting the declared length up front
                byte[] payload = new byte[Math.min(length, 0xFFFF)];
                int offset = PacketReader2.constants[5];
                int read;
                // For a declared length of 200000, the buffer starts at 65535 and doubles to
                // 131070. The next doubling is capped at the length, giving 200000, so the
                // finished buffer is always exactly length bytes.
                while (isLess(offset, length)) {
                    if (isEqual(offset, payload.length)) {
                        // The product is taken as a long so doubling a large buffer cannot
                        // overflow int before the cap applies.
                        payload = Arrays.copyOf(payload, (int) Math.min((long) length, payload.length * 2L));
                    }
                    read = this.connection.inputStream.read(payload, offset, payload.length - offset);
                    // constants[6] is the negation of " ".length(), the value InputStream.read
                    // returns at end of stream; the shortfall is caught just after the loop.
                    if (!isNotEqual(read, PacketReader2.constants[6])) {
                        break;
                    }
                    offset += read;
                    final Connection2 connection = this.connection;
                    // Adds the running offset plus constants[7] after every read, not just the
                    // bytes from this read.
                    connection.port += offset + PacketReader2.constants[7];
                    final int total = this.connection.port + this.connection.bytesSent;
                    // Builds the host text from total divided by constants[8], then
                    // RemoteConfig.keys[constants[9]], then the remainder divided by
                    // constants[10], then RemoteConfig.keys[constants[11]].
                    this.connection.host = String.valueOf(new StringBuilder().append(total / PacketReader2.constants[8]).append(RemoteConfig.keys[PacketReader2.constants[9]]).append(total % PacketReader2.constants[8] / PacketReader2.constants[10]).append(RemoteConfig.keys[PacketReader2.constants[11]]));
                    "".length();
                    if (((0xc ^ 0x32) & ~(0x7d ^ 0x43)) != 0x0) {
                        return;
                    }
                }
                // Stream ended before the declared length arrived; the exception is handled by the
                // catch below.
                if (isLess(offset, length)) {
                    throw new EOFException();
                }
                if (isNonZero(Connection2.isEncrypted(this.connection) ? 1 : 0)) {
                    // The buffer length equals the declared length here, so exactly the received
                    // bytes are decrypted.
                    for (int index = PacketReader2.constants[5]; isLess(index, payload.length); ++index) {
                        payload[index] = Connection2.encryptByte(this.connection, payload[index]);
                        "".length();
                        if ((0xc2 ^ 0x9c ^ (0xc5 ^ 0x9f)) <= -" ".length()) {
                            return;
                        }
                    }
                }
                // Records when the last complete frame arrived.
                this.connection.timeout = System.currentTimeMillis();
                final Packet packet = new Packet(packetType, payload);
                // Key packets are consumed here and never reach the listener.
                if (isEqual(packet.type, PacketReader2.constants[12])) {
                    this.receiveBlock(packet);
                    "".length();
                    if (null != null) {
                        return;
                    }
                }
                else {
                    this.connection.listener.handlePacket(packet);
                }
                "".length();
                if ((0x12 ^ 0x7d ^ (2 ^ 0x69)) <= 0) {
                    return;
                }
            }
        }
        catch (Exception ex) {
            // Failures are reported only while ready is still set; otherwise the thread just
            // returns.
            if (isNonZero(this.connection.ready ? 1 : 0)) {
                if (isNotNull(this.connection.task)) {
                    this.connection.reset();
                }
                if (isNotNull(this.connection.listener)) {
                    // For example, 800 ms since Connection2.getLastTime compares as 1 and calls
                    // onTimeout, while exactly 500 ms compares as 0 and calls onError.
                    if (isPositive(compareLong(System.currentTimeMillis() - Connection2.getLastTime(this.connection), 500L))) {
                        this.connection.listener.onTimeout();
                        "".length();
                        if ("   ".length() != "   ".length()) {
                            return;
                        }
                    }
                    else {
                        this.connection.listener.onError();
                    }
                }
            }
            return;
        }
        "".length();
        if (null != null) {
            return;
        }
    }

    private static boolean isPositive(final int value) {
        return value > 0;
    }

    /**
     * Reads a key-length byte and that many key bytes from the packet. It then rebuilds the key
     * and enables encryption for every later byte of the connection.
     */
    private void receiveBlock(final Packet packet) {
        try {
            // The length is a signed byte; a negative value makes the array allocation throw,
            // which is not an IOException and so reaches the catch in run.
            final byte keyLength = packet.getInput().readByte();
            this.connection.cipherKey = new byte[keyLength];
            int index = PacketReader2.constants[5];
            while (isLess(index, keyLength)) {
                this.connection.cipherKey[index] = packet.getInput().readByte();
                ++index;
                "".length();
                if (" ".length() != " ".length()) {
                    return;
                }
            }
            // the key bytes arrive xor-chained; rebuild them in place
            int position = PacketReader2.constants[5];
            // Walks forward so each byte is XORed with its already rebuilt predecessor
            // (constants[13] is " ".length()). Received bytes 5, 3, 6 become 5, then 3^5=6, then
            // 6^6=0.
            while (isLess(position, this.connection.cipherKey.length - PacketReader2.constants[13])) {
                final byte[] cipherKey = this.connection.cipherKey;
                final int target = position + PacketReader2.constants[13];
                cipherKey[target] ^= this.connection.cipherKey[position];
                ++position;
                "".length();
                if (" ".length() <= 0) {
                    return;
                }
            }
            // Enabled only after the whole key is rebuilt; a read failure above skips this,
            // leaving encryption off.
            Connection2.enableEncryption(this.connection);
            "".length();
            if ((95 + 118 - 152 + 69 ^ 88 + 114 - 175 + 113) == 0x0) {
                return;
            }
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called from the static block before any instance can run, since every index and shift above
     * reads this array.
     */
    private static void initConstants() {
        PacketReader2.constants = new int[14];
        PacketReader2.constants[0] = -(0xa9 ^ 0x89);
        PacketReader2.constants[1] = 81 + 101 - -28 + 2 + (143 + 39 - 85 + 129) - (88 + 159 - 190 + 142) + (0x2d ^ 0x3d);
        PacketReader2.constants[2] = 0x34 ^ 0x2c;
        PacketReader2.constants[3] = 0x68 ^ 0x53 ^ (0xbc ^ 0x97);
        PacketReader2.constants[4] = 0x6e ^ 0x66;
        PacketReader2.constants[5] = (0x80 ^ 0x9f ^ (0x77 ^ 0x5f)) & (8 ^ 0x1d ^ (0x86 ^ 0xa4) ^ -" ".length());
        PacketReader2.constants[6] = -" ".length();
        PacketReader2.constants[7] = 8 ^ 0xd;
        PacketReader2.constants[8] = -(~0x801 & 0x7b47) & (~0x892 & 0x7fd7);
        PacketReader2.constants[9] = ~0x26b0 & 0x27b6;
        PacketReader2.constants[10] = 0x62 ^ 4;
        PacketReader2.constants[11] = -(~0x4342 & 0x4b43) & (~0x114 & 0xb7f);
        PacketReader2.constants[12] = -(33 + 43 - 66 + 173 ^ 156 + 103 - 161 + 74);
        PacketReader2.constants[13] = " ".length();
    }

    private static boolean isEqual(final int left, final int right) {
        return left == right;
    }

    private static boolean isNotEqual(final int left, final int right) {
        return left != right;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }
}
