/*
 * Each public method encodes one message into a new ByteBuffer built from a type byte in the
 * constants table, writes its payload fields in a fixed order through getDataOutput, and passes
 * the buffer to this instance's channel. getInstance hands out one shared object, so every caller
 * that goes through it writes to the same channel. Errors while writing or sending are printed and
 * swallowed, and callers get no sign that a message was dropped. The only state kept between calls
 * is the last position recorded by updatePosition.
 */
package unnamed;

/**
 * Builds outgoing packets and sends them through a shared channel.
 */
public final class PacketSender2 {
    /**
     * Stays null until the first getInstance call and is never reset after that.
     */
    private static PacketSender2 instance;
    /**
     * Indexed table whose entries serve as packet type bytes, loop start indices, comparison
     * values and indices into RemoteConfig.keys; it is filled once by the static block.
     */
    private static int[] constants;
    /**
     * Every instance opens its own channel when it is constructed, so only callers that share the
     * getInstance object also share one channel.
     */
    private PacketChannel channel = PacketChannel.create();
    /**
     * Last x sent by updatePosition. Like the y offset below, it starts at zero, so a first call
     * with x and y both zero sends nothing.
     */
    private int server_offset_x;
    private int server_offset_y;

    static {
        // Runs once when the class loads, before any method can index into constants.
        initConstants();
    }

    /** Sends a unit action; the packet type decides which units are written. */
    public final void sendUnitList(byte packetType, TreeNode2 unit, TreeNode2 unit2, TreeNode2[] units) {
        // Runs before the packet is built, so it still happens when writing or sending later
        // fails.
        AssetLoader.eventQueue.update();
        ByteBuffer packet = null;
        try {
            packet = new ByteBuffer((byte) constants[140]);
            packet.getDataOutput().writeByte(packetType);

            // The type byte picks one of three layouts. The isZero case writes unit, unit2, then
            // the list. The constants[11] case leaves out unit. The constants[57] or
            // constants[141] case writes unit2 alone. Any other type sends only the type byte and
            // never reads the unit arguments, so they may be null there.
            if (isZero(packetType)) {
                packet.getDataOutput().writeByte(unit.width);
                packet.getDataOutput().writeByte(unit2.width);
                // Null slots are skipped and no count is written first, so an array of four with
                // one null slot adds three width bytes, and the receiver sees three.
                for (int i = constants[5]; isLessThan(i, units.length); i++) {
                    if (isNotNull(units[i])) {
                        packet.getDataOutput().writeByte(units[i].width);
                    }
                }
            } else {
                if (isEqual(packetType, constants[11])) {
                    packet.getDataOutput().writeByte(unit2.width);
                    for (int i = constants[5]; isLessThan(i, units.length); i++) {
                        if (isNotNull(units[i])) {
                            packet.getDataOutput().writeByte(units[i].width);
                        }
                    }
                } else if (!notEqual(packetType, constants[57]) || isEqual(packetType, constants[141])) {
                    packet.getDataOutput().writeByte(unit2.width);
                }
            }
            // Reached only if every write succeeded. A failure skips the send, and the finally
            // block still closes the packet.
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /** Sends two byte values. */
    public final void sendIntPair2(int packetType, int value) {
        ByteBuffer packet = null;
        try {
            packet = new ByteBuffer((byte) constants[28]);
            // The packet type byte goes first, then the value byte, the reverse order of
            // sendByteShort's fields.
            packet.getDataOutput().writeByte(packetType);
            packet.getDataOutput().writeByte(value);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /** Sends a packet with no payload. */
    public final void sendSignal() {
        ByteBuffer packet = null;
        try {
            packet = createPacket2((byte) constants[8]);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /** Sends a packet with no payload. */
    public final void sendSignal2() {
        ByteBuffer packet = null;
        try {
            packet = createPacket2((byte) constants[105]);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /** Sends one integer payload. */
    public final void sendIntRaw(int value) {
        ByteBuffer packet = null;
        try {
            packet = new ByteBuffer((byte) constants[125]);
            // The value is the whole payload; no type byte is written after the one given to the
            // constructor.
            packet.getDataOutput().writeInt(value);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /** Sends one integer payload. */
    public final void sendInt2(int value) {
        ByteBuffer packet = null;
        try {
            packet = new ByteBuffer((byte) constants[124]);
            packet.getDataOutput().writeInt(value);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /** Sends one integer payload. */
    public final void sendInt3(int value) {
        ByteBuffer packet = null;
        try {
            packet = new ByteBuffer((byte) constants[75]);
            packet.getDataOutput().writeInt(value);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /** Sends one integer payload. */
    public final void sendInt4(int value) {
        ByteBuffer packet = null;
        try {
            // This packet comes from createPacket2 rather than the constructor used by sendIntRaw
            // and sendInt2.
            packet = createPacket2((byte) constants[104]);
            packet.getDataOutput().writeInt(value);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /** Sends one string payload. */
    public final void sendString(String text) {
        ByteBuffer packet = null;
        try {
            packet = createPacket2((byte) constants[68]);
            // The string is the only field, so the receiver reads it directly after the type.
            packet.getDataOutput().writeUTF(text);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /** Sends a fixed tag byte followed by a string; the packet is sent even if writing fails. */
    public final void sendTaggedString(String text) {
        // The buffer is created outside the try, so an exception from the constructor is not
        // caught here.
        ByteBuffer packet = new ByteBuffer((byte) constants[1]);
        try {
            // The tag comes from constants[12], not from the caller, so every packet of this kind
            // starts with the same byte before the text.
            packet.getDataOutput().writeByte(constants[12]);
            packet.getDataOutput().writeUTF(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        channel.send(packet);
    }

    /** Sends an integer followed by a byte value. */
    public final void sendIntPair(int tag, int value) {
        ByteBuffer packet = null;
        try {
            packet = new ByteBuffer((byte) constants[15]);
            // Integer first, then one byte, the reverse order of sendByteShort's byte-then-short
            // layout.
            packet.getDataOutput().writeInt(tag);
            packet.getDataOutput().writeByte(value);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /** Sends one byte payload. */
    public final void sendByte3(int value) {
        ByteBuffer packet = null;
        try {
            packet = new ByteBuffer((byte) constants[17]);
            // Only the value follows the type given to the constructor.
            packet.getDataOutput().writeByte(value);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /** Sends one byte payload. */
    public final void sendByte2(int value) {
        ByteBuffer packet = null;
        try {
            packet = createPacket((byte) constants[102]);
            packet.getDataOutput().writeByte(value);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /** Sends a short value as a single byte. */
    public final void sendShort3(short value) {
        ByteBuffer packet = null;
        try {
            packet = new ByteBuffer((byte) constants[136]);
            // The short goes through writeByte, so it takes one byte on the wire, not two.
            packet.getDataOutput().writeByte(value);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /** Sends a name, the data length, the raw data and one trailing byte. */
    public final void sendNamedBytes(String name, byte[] data, byte terminator) {
        ByteBuffer packet = null;
        try {
            packet = createPacket((byte) constants[100]);
            packet.getDataOutput().writeUTF(name);
            // The length is written as an int before the raw bytes, so a three-byte array gives
            // the name, the int 3, three data bytes, then the terminator. A null array throws here
            // and is caught, so nothing is sent.
            packet.getDataOutput().writeInt(data.length);
            packet.getDataOutput().write(data);
            // The terminator comes after the data and is not counted in the length written above.
            packet.getDataOutput().write(terminator);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /** Sends four byte values, logging them first when logging is enabled. */
    public final void sendFourBytes(byte mode, int width, int height, int count) {
        // The boolean flag is turned into 1 or 0 for isNonZero. Logging happens before the packet
        // is built, so it occurs even when the send later fails.
        if (isNonZero(ConsoleLog.logEnabled ? 1 : 0)) {
            // Four key strings from RemoteConfig.keys are interleaved with the four values, in the
            // same order the values are written to the packet.
            Log2.print(RemoteConfig.keys[constants[31]] + mode + RemoteConfig.keys[constants[32]] + width
                    + RemoteConfig.keys[constants[33]] + height + RemoteConfig.keys[constants[34]] + count);
        }
        ByteBuffer packet = null;
        try {
            packet = new ByteBuffer((byte) constants[35]);
            packet.getDataOutput().writeByte(mode);
            packet.getDataOutput().writeByte(width);
            packet.getDataOutput().writeByte(height);
            packet.getDataOutput().writeByte(count);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /** Sends a flag, the primary unit and the selected units. */
    public final void sendBoolList(TreeNode2 primary, TreeNode2[] selected, boolean flag) {
        AssetLoader.eventQueue.update();
        ByteBuffer packet = null;
        try {
            packet = new ByteBuffer((byte) constants[44]);
            // The flag byte comes before the primary unit, so the receiver reads it first.
            packet.getDataOutput().writeBoolean(flag);
            packet.getDataOutput().writeByte(primary.width);
            // Same null-skipping loop as sendUnitList: no count is written, and null entries add
            // no byte.
            for (int i = constants[5]; isLessThan(i, selected.length); i++) {
                if (isNotNull(selected[i])) {
                    packet.getDataOutput().writeByte(selected[i].width);
                }
            }
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /** Sends a packet with no payload. */
    public final void sendEmpty() {
        ByteBuffer packet = null;
        try {
            packet = new ByteBuffer((byte) constants[27]);
            // Only the type given to the constructor is sent.
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /** Sends one byte value. */
    public final void sendByteOnly(int value) {
        ByteBuffer packet = null;
        try {
            packet = createPacket((byte) constants[81]);
            packet.getDataOutput().writeByte(value);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /** Sends a byte value followed by a short value. */
    public final void sendByteShort(int packetType, int value) {
        ByteBuffer packet = null;
        try {
            packet = createPacket((byte) constants[16]);
            packet.getDataOutput().writeByte(packetType);
            // A one-byte type field is followed by a two-byte value.
            packet.getDataOutput().writeShort(value);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /** Sends the two coordinates as shorts, but only when they differ from the last ones sent. */
    public final void updatePosition(int x, int y) {
        try {
            // Sends when either coordinate differs from the last one sent. After (5, 0) has been
            // sent, calling (5, 0) again sends nothing, while (5, 1) sends.
            if (!isZero(x - server_offset_x) || isNonZero(y - server_offset_y)) {
                ByteBuffer packet = new ByteBuffer((byte) constants[11]);
                packet.getDataOutput().writeShort(x);
                packet.getDataOutput().writeShort(y);
                // The offsets are updated before the send, so if the send throws, the new
                // coordinates are still recorded, and a retry with the same values sends nothing.
                server_offset_x = x;
                server_offset_y = y;
                channel.send(packet);
                // No finally block here, so the packet is closed only when the send returns
                // normally.
                packet.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the shared sender, creating it on first use.
     */
    public static PacketSender2 getInstance() {
        // The first call creates the sender and its channel, and every later call returns that
        // same object.
        if (isNull(instance)) {
            instance = new PacketSender2();
        }
        return instance;
    }

    /**
     * Used only by getInstance to test whether the shared sender exists yet.
     */
    private static boolean isNull(Object value) {
        return value == null;
    }

    /**
     * Used in sendUnitList, where its negation picks the constants[57] layout.
     */
    private static boolean notEqual(int left, int right) {
        return left != right;
    }

}
