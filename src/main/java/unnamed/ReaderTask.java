/*
 * Runs on its own thread and reads framed messages from a PacketQueue's input for as long as the
 * queue's running flag is set. Each frame is a type byte followed by a length in one of three
 * layouts, then a body. The body is read in growing chunks while byteCount and a progress status
 * string are updated, and it is decoded when the queue asks for it. The finished StreamBuffer goes
 * to readPayload when its type matches the payload marker, and to the queue's listener otherwise.
 * If a read fails while running is still set, the queue is reset and the listener is told of a
 * timeout or a disconnect.
 */
package unnamed;

import java.io.IOException;

public final class ReaderTask implements Runnable
{
    /**
     * The shared queue whose input, counters, status, payload and listener this task reads and
     * updates.
     */
    private PacketQueue connection;
    private static int[] constants;
    
    public ReaderTask(final PacketQueue connection) {
        super();
        this.connection = connection;
    }
    
    /**
     * Exits normally once running turns false between frames. Any exception, including
     * EOFException from readByte or readUnsignedShort, ends the loop in the catch block below.
     */
    @Override
    public final void run() {
        try {
            while (isTrue(this.connection.running ? 1 : 0)) {
                // The frame type byte. It is decoded only when needsDecode reports true.
                byte value = this.connection.input.readByte();
                if (isTrue(PacketQueue.needsDecode(this.connection) ? 1 : 0)) {
                    value = PacketQueue.decodeByte(this.connection, value);
                }
                int size = 0;
                // A type equal to constants[0] marks the extended layout: the real type follows,
                // then four length bytes.
                if (isEqual(value, ReaderTask.constants[0])) {
                    value = this.connection.input.readByte();
                    if (isTrue(PacketQueue.needsDecode(this.connection) ? 1 : 0)) {
                        value = PacketQueue.decodeByte(this.connection, value);
                    }
                    // These four length bytes always pass through decodeByte, whatever needsDecode
                    // reports, unlike the type byte above.
                    final byte size2 = PacketQueue.decodeByte(this.connection, this.connection.input.readByte());
                    final byte size3 = PacketQueue.decodeByte(this.connection, this.connection.input.readByte());
                    final byte size4 = PacketQueue.decodeByte(this.connection, this.connection.input.readByte());
                    final byte size5 = PacketQueue.decodeByte(this.connection, this.connection.input.readByte());
                    // Each byte is masked with constants[1] before shifting, so a negative byte
                    // does not sign-extend into the higher bits of size.
                    size = ((size2 & ReaderTask.constants[1]) << ReaderTask.constants[2] | (size3 & ReaderTask.constants[1]) << ReaderTask.constants[3] | (size4 & ReaderTask.constants[1]) << ReaderTask.constants[4] | (size5 & ReaderTask.constants[1]));
                    "".length();
                    if (((0x5F ^ 0x53) & ~(0x74 ^ 0x68)) != 0x0) {
                        return;
                    }
                }
                else if (isTrue(PacketQueue.needsDecode(this.connection) ? 1 : 0)) {
                    final byte value3 = PacketQueue.decodeByte(this.connection, this.connection.input.readByte());
                    final byte value4 = PacketQueue.decodeByte(this.connection, this.connection.input.readByte());
                    size = ((value3 & ReaderTask.constants[1]) << ReaderTask.constants[4] | (value4 & ReaderTask.constants[1]));
                    "".length();
                    if (-(0x25 ^ 0x20) >= 0) {
                        return;
                    }
                }
                else {
                    // Plain connections read a big-endian unsigned 16-bit length, which is never
                    // negative.
                    size = this.connection.input.readUnsignedShort();
                }
                // Only the extended layout can give a negative size here. Rejecting it sends
                // control to the catch block, which treats it like any other read failure.
                if (size < 0) {
                    throw new IOException();
                }
                // Caps the first allocation at 8192 bytes, so a large declared size does not
                // allocate everything before the data arrives. For example, size 20000 grows from
                // 8192 to 16384 to 20000.
                byte[] buffer = new byte[Math.min(size, 8192)];
                int count = ReaderTask.constants[5];
                int b = 0;
                while (isLessThan(count, size)) {
                    if (count == buffer.length) {
                        // Doubles the buffer, capped at size. The long arithmetic keeps the
                        // doubling from overflowing int before the cap applies.
                        final byte[] grown = new byte[(int) Math.min((long) size, (long) buffer.length * 2L)];
                        System.arraycopy(buffer, 0, grown, 0, count);
                        buffer = grown;
                    }
                    // read returns -1 at end of stream. The loop then stops with fewer than size
                    // bytes filled, and the rest of the buffer stays zero.
                    if (!isNotEqual(b = this.connection.input.read(buffer, count, buffer.length - count), ReaderTask.constants[6])) {
                        break;
                    }
                    count += b;
                    final PacketQueue connection = this.connection;
                    // Adds the bytes just read. On the first chunk of a frame, when count equals
                    // b, it also adds constants[7].
                    connection.byteCount += b + ((count == b) ? ReaderTask.constants[7] : 0);
                    final PacketQueue connection2 = this.connection;
                    // Combines the running byteCount with the queue's offset. The status string is
                    // then built from the quotient by constants[8], a key string, the remainder
                    // divided by constants[10], and another key string.
                    final int n = connection2.byteCount + this.connection.offset;
                    this.connection.status = String.valueOf(new StringBuilder().append(n / ReaderTask.constants[8]).append(RemoteConfig.keys[ReaderTask.constants[9]]).append(n % ReaderTask.constants[8] / ReaderTask.constants[10]).append(RemoteConfig.keys[ReaderTask.constants[11]]));
                    "".length();
                    if ("  ".length() >= "   ".length()) {
                        return;
                    }
                    continue;
                }
                // Decodes the whole buffer in place, one byte at a time, after the body is
                // complete and before it is wrapped.
                if (isTrue(PacketQueue.needsDecode(this.connection) ? 1 : 0)) {
                    for (int j = ReaderTask.constants[5]; isLessThan(j, buffer.length); ++j) {
                        buffer[j] = PacketQueue.decodeByte(this.connection, buffer[j]);
                        "".length();
                        if (((0x33 ^ 0x58) & ~(0x6F ^ 0x40)) == " ".length()) {
                            return;
                        }
                    }
                }
                // Stamped once for each complete frame, not for each chunk.
                this.connection.lastReadTime = System.currentTimeMillis();
                final StreamBuffer loadConfig = new StreamBuffer(value, buffer);
                // Frames whose type equals constants[12] are consumed here and never reach the
                // listener.
                if (isEqual(loadConfig.type, ReaderTask.constants[12])) {
                    this.readPayload(loadConfig);
                    "".length();
                    if (-" ".length() >= 0) {
                        return;
                    }
                    continue;
                }
                else {
                    this.connection.listener.dispatch(loadConfig);
                }
                "".length();
                if (-" ".length() > "  ".length()) {
                    return;
                }
                continue;
            }
            return;
        }
        catch (Exception ex) {
            // If running was already cleared, the failure is treated as a deliberate stop and
            // nobody is notified.
            if (isTrue(this.connection.running ? 1 : 0)) {
                if (isNotNull(this.connection.active)) {
                    this.connection.reset();
                }
                if (isNotNull(this.connection.listener)) {
                    final long currentTimeMillis = System.currentTimeMillis();
                    // compareLong is positive only when more than 500 ms have passed since
                    // lastActivity. A gap of 600 ms calls onTimeout, while a gap of exactly 500 ms
                    // calls onDisconnect.
                    if (isPositive(compareLong(currentTimeMillis - PacketQueue.lastActivity(this.connection), 500L))) {
                        this.connection.listener.onTimeout();
                        "".length();
                        if (((143 + 50 - 123 + 81 ^ 61 + 149 - 48 + 22) & (0x61 ^ 0x3D ^ (0x57 ^ 0x24) ^ -" ".length())) != 0x0) {
                            return;
                        }
                    }
                    else {
                        this.connection.listener.onDisconnect();
                    }
                }
            }
        }
        "".length();
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    /**
     * Three-way comparison of two longs, returning -1, 0 or 1.
     */
    private static int compareLong(final long n, final long n2) {
        return (n >= n2) ? ((n == n2) ? 0 : 1) : -1;
    }
    
    /**
     * Reads a length byte and then that many bytes from the frame body into the queue's payload,
     * unscrambles them, and hands off through finishPayload. A negative length byte makes the
     * array allocation throw NegativeArraySizeException. The IOException handler here does not
     * catch that, so it reaches run's handler.
     */
    private void readPayload(final StreamBuffer streamBuffer) {
        try {
            final byte value = streamBuffer.getDataInput().readByte();
            this.connection.payload = new byte[value];
            for (int i = ReaderTask.constants[5]; isLessThan(i, value); ++i) {
                this.connection.payload[i] = streamBuffer.getDataInput().readByte();
                "".length();
                if ("  ".length() <= 0) {
                    return;
                }
            }
            // Each byte from index 1 on is XORed with the byte before it, which has already been
            // updated, so each entry becomes the XOR of all original bytes up to it. For example,
            // [3, 5, 6] becomes [3, 6, 0].
            for (int j = ReaderTask.constants[5]; isLessThan(j, this.connection.payload.length - ReaderTask.constants[13]); ++j) {
                final byte[] payload = this.connection.payload;
                final int n = j + ReaderTask.constants[13];
                payload[n] ^= this.connection.payload[j];
                "".length();
                if (-" ".length() > 0) {
                    return;
                }
            }
            // Called only after the payload is fully unscrambled. A short read throws EOFException
            // first, so finishPayload is skipped.
            PacketQueue.finishPayload(this.connection);
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        "".length();
        if (" ".length() < " ".length()) {
            return;
        }
    }
    
    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isTrue(final int n) {
        return n != 0;
    }
    
    /**
     * Fills the shared constants table once, from the static initializer, before any ReaderTask
     * runs.
     */
    private static void initConstants() {
        (ReaderTask.constants = new int[14])[0] = -(0xB9 ^ 0x80 ^ (0xD8 ^ 0xC1));
        ReaderTask.constants[1] = 173 + 10 - 136 + 208;
        ReaderTask.constants[2] = 0x75 ^ 0x5C ^ (0x51 ^ 0x60);
        ReaderTask.constants[3] = 0x11 ^ 0x62 ^ (0x1C ^ 0x7F);
        ReaderTask.constants[4] = 0 ^ 0x60 ^ (0xEE ^ 0x86);
        ReaderTask.constants[5] = ((0x9B ^ 0xC7) & ~(0x3C ^ 0x60));
        ReaderTask.constants[6] = -" ".length();
        ReaderTask.constants[7] = 3 ^ 6;
        ReaderTask.constants[8] = (-(~0x5402 & 0x764F) & (~0x932 & 0x2F7E));
        ReaderTask.constants[9] = (~0x72F8 & 0x73FE);
        ReaderTask.constants[10] = 0x43 ^ 0x25;
        ReaderTask.constants[11] = (-(~0x1A4A & 0x5EDB) & (~0x3000 & 0x76FB));
        ReaderTask.constants[12] = -(0x30 ^ 0x2B);
        ReaderTask.constants[13] = " ".length();
    }
    
    static {
        initConstants();
    }
}
