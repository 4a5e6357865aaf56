/*
 * Builds outgoing packets, each tagged with a type byte taken from the static constants table,
 * writes a fixed payload layout into the packet's output and passes it to the shared Connection.
 * Packets are started in one of four ways (the Packet constructor, createPacket, openPacket or
 * createOpcodePacket), and a method's choice must match what the receiver expects for that type.
 * Most senders call cleanup in a finally block after sending, while sendLogin and sendSevenStrings
 * call it right after send inside the try. Errors are printed and swallowed, so callers get no
 * failure signal.
 */
package unnamed;

import java.io.IOException;

// Builds packets with typed payloads and hands them to the connection.
public final class PacketSender {

    /**
     * Indexed table read for packet type bytes, loop start indices and comparison bounds; the
     * (byte) casts keep only the low eight bits, so an entry of 200 becomes -56.
     */
    private static int[] constants;
    private int state;
    /**
     * Fetched once when the single sender is constructed, so every send goes through that
     * Connection instance.
     */
    private Connection connection = Connection.getInstance();
    private static PacketSender instance;
    private int counter;

    /**
     * The sender is created on the first call and the same object is returned afterwards.
     */
    public static PacketSender getInstance() {
        if (isNull(instance)) {
            instance = new PacketSender();
        }
        return instance;
    }

    /**
     * Sends the hello packet first, through the shared instance, and then the login packet, so the
     * receiver sees them in that order.
     */
    public final void sendLogin(String username, String password, String key) {
        PacketSender.getInstance().sendHello();
        Packet packet = null;
        try {
            packet = createPacket((byte) constants[6]);
            packet.getOutput().writeUTF(username);
            packet.getOutput().writeUTF(password);
            packet.getOutput().writeUTF(key);
            // The two empty strings still take their slots, so the Storage value and the kind byte
            // that follow stay at fixed positions in the layout.
            packet.getOutput().writeUTF("");
            packet.getOutput().writeUTF("");
            packet.getOutput().writeUTF(Storage.get("random"));
            packet.getOutput().writeByte(IpTable.kind);
            connection.send(packet);
            packet.cleanup();
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }
    }

    public final void sendByte(int i) {
        Packet packet = null;
        try {
            packet = openPacket((byte) constants[16]);
            packet.getOutput().writeByte(i);
            connection.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.cleanup();
        }
    }

    public final void sendByteAlt(int value) {
        Packet packet = null;
        try {
            packet = new Packet((byte) constants[89]);
            packet.getOutput().writeByte(value);
            connection.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.cleanup();
        }
    }

    /**
     * Gui.current.update runs before the packet is built, even when the send fails.
     */
    public final void sendIntBytes(int value, int value2) {
        Gui.current.update();
        Packet packet = null;
        try {
            packet = new Packet((byte) constants[23]);
            packet.getOutput().writeByte(value);
            // The int is present only when the greaterThan check of value2 against constants[11]
            // passes, so the packet's length differs between the two cases and the receiver must
            // allow for both.
            if (greaterThan(value2, constants[11])) {
                packet.getOutput().writeInt(value2);
            }
            connection.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.cleanup();
        }
    }

    public final void sendConstantByte() {
        Packet packet = null;
        try {
            packet = openPacket((byte) constants[126]);
            // Reads Session.mode at call time, so the byte sent is whatever mode is current when
            // the call is made.
            packet.getOutput().writeByte(Session.mode);
            connection.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.cleanup();
        }
    }

    public final void sendInt(int value) {
        Packet packet = null;
        try {
            packet = new Packet((byte) constants[49]);
            packet.getOutput().writeInt(value);
            connection.send(packet);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            packet.cleanup();
        }
    }

    public final void sendIntAlt(int value) {
        Packet packet = null;
        try {
            packet = new Packet((byte) constants[47]);
            packet.getOutput().writeInt(value);
            connection.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.cleanup();
        }
    }

    public final void sendIntTagged(int value) {
        Packet packet = null;
        try {
            packet = createOpcodePacket((byte) constants[110]);
            packet.getOutput().writeInt(value);
            connection.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.cleanup();
        }
    }

    public final void sendIntMode(int value) {
        Packet packet = null;
        try {
            // Uses the same type byte as sendIntValue but starts the packet with
            // createOpcodePacket instead of openPacket, so the two can produce different packets
            // for the same int.
            packet = createOpcodePacket((byte) constants[41]);
            packet.getOutput().writeInt(value);
            connection.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.cleanup();
        }
    }

    public final void sendIntValue(int value) {
        Packet packet = null;
        try {
            packet = openPacket((byte) constants[41]);
            packet.getOutput().writeInt(value);
            connection.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.cleanup();
        }
    }

    public final void sendByteValue(int value) {
        Packet packet = null;
        try {
            packet = new Packet((byte) constants[18]);
            packet.getOutput().writeByte(value);
            connection.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.cleanup();
        }
    }

    public final void sendByteMode(int value) {
        Packet packet = null;
        try {
            packet = createOpcodePacket((byte) constants[102]);
            packet.getOutput().writeByte(value);
            connection.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.cleanup();
        }
    }

    public final void sendBoolean(boolean value) {
        Packet packet = null;
        try {
            packet = createOpcodePacket((byte) constants[86]);
            packet.getOutput().writeBoolean(value);
            connection.send(packet);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            packet.cleanup();
        }
    }

    /**
     * Header-only packet: no payload is written after the type byte.
     */
    public final void sendNothing() {
        Packet packet = null;
        try {
            packet = openPacket((byte) constants[108]);
            connection.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.cleanup();
        }
    }

    /**
     * Header-only like sendNothing, but built with the Packet constructor and a different type
     * byte.
     */
    public final void sendEmpty() {
        Packet packet = null;
        try {
            packet = new Packet((byte) constants[27]);
            connection.send(packet);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            packet.cleanup();
        }
    }

    public final void sendNothingAlt() {
        Packet packet = null;
        try {
            packet = openPacket((byte) constants[122]);
            connection.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.cleanup();
        }
    }

    public final void sendString(String text) {
        Packet packet = null;
        try {
            packet = openPacket((byte) constants[81]);
            packet.getOutput().writeUTF(text);
            connection.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.cleanup();
        }
    }

    public final void sendStringAlt(String text) {
        Packet packet = null;
        try {
            packet = new Packet((byte) constants[96]);
            packet.getOutput().writeUTF(text);
            connection.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.cleanup();
        }
    }

    /**
     * Layout is a short, then a string, then a byte, and the receiver must read them in that
     * order.
     */
    public final void sendShortStringByte(short shortValue, String text, byte byteValue) {
        Packet packet = null;
        try {
            packet = new Packet((byte) constants[37]);
            packet.getOutput().writeShort(shortValue);
            packet.getOutput().writeUTF(text);
            packet.getOutput().writeByte(byteValue);
            connection.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.cleanup();
        }
    }

    /**
     * The seven strings are written in argument order with no count, so the receiver relies on
     * position alone.
     */
    public final void sendSevenStrings(String a1, String a2, String a3, String a4, String a5, String a6, String a7) {
        try {
            Packet packet = new Packet((byte) constants[139]);
            packet.getOutput().writeUTF(a1);
            packet.getOutput().writeUTF(a2);
            packet.getOutput().writeUTF(a3);
            packet.getOutput().writeUTF(a4);
            packet.getOutput().writeUTF(a5);
            packet.getOutput().writeUTF(a6);
            packet.getOutput().writeUTF(a7);
            connection.send(packet);
            packet.cleanup();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Writes depth bytes in two passes over the same array, with no count prefix, so the receiver
     * finds where the bytes end from the packet's length. The first pass stops at its first match;
     * the second writes every match. For entries [null, A, B] where A and B pass both tests, the
     * output is A.depth, then A.depth and B.depth, three bytes in all.
     */
    public final void sendEntries(TimedEntry2[] entries) {
        Gui.current.update();
        Packet packet = null;
        try {
            packet = new Packet((byte) constants[127]);
            // Only the first entry of the first kind group is written
            for (int i = constants[5]; i < entries.length; i++) {
                // An entry counts when the notEqual test of its parent kind against constants[128]
                // fails or the isEqual test against constants[21] holds; null slots are skipped
                // before parent is read.
                if (isNotNull(entries[i]) && (!notEqual(entries[i].parent.kind, constants[128])
                        || isEqual(entries[i].parent.kind, constants[21]))) {
                    packet.getOutput().writeByte(entries[i].depth);
                    break;
                }
            }
            // Uses a different pair of kind constants from the first pass, and has no break, so
            // every matching entry adds one byte.
            for (int i = constants[5]; i < entries.length; i++) {
                if (isNotNull(entries[i]) && (!notEqual(entries[i].parent.kind, constants[129])
                        || isEqual(entries[i].parent.kind, constants[130]))) {
                    packet.getOutput().writeByte(entries[i].depth);
                }
            }
            connection.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.cleanup();
        }
    }

    /**
     * Writes one depth byte for each non-null entry, in array order. Null slots leave no gap, so
     * for [A, null, B] the receiver gets only A.depth and B.depth and cannot tell where the null
     * was.
     */
    public final void sendEntryBytes(TimedEntry2[] entries) {
        Gui.current.update();
        Packet packet = null;
        try {
            packet = new Packet((byte) constants[142]);
            for (int i = constants[5]; i < entries.length; i++) {
                if (isNotNull(entries[i])) {
                    packet.getOutput().writeByte(entries[i].depth);
                }
            }
            connection.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.cleanup();
        }
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }
}
