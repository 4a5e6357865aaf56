/*
 * Encodes client actions as binary packets and hands them to a shared outgoing queue. Each public
 * sender builds a Packet whose opcode comes from the static constants table, writes typed fields
 * to the packet's output in a fixed order, passes it to PacketQueue, and closes it in a finally
 * block. Three private helpers make packets that carry a sub-opcode as their first payload byte
 * under one of three outer opcodes. The constants table is filled by the static initializer before
 * any sender can run. Every sender except sendPing2 prints and swallows exceptions, so callers get
 * no signal that a send failed.
 */
package unnamed;

public final class Connection {
    /**
     * Integer table read by fixed index for opcodes, sub-opcodes, loop start values and
     * thresholds; every sender depends on the indices it uses being filled.
     */
    private static int[] constants;
    private int counter;
    private static Connection instance;
    private int counterB;
    /**
     * Shared queue instance taken once per Connection; all packets leave through its send method.
     */
    private PacketQueue connection = PacketQueue.getInstance();
    
    static {
        // Runs once at class load, before any instance method, so every constants[...] lookup
        // below finds a filled table.
        initConstants();
    }

    public final void sendInt7(int n) {
        Packet packet = null;
        try {
            packet = new Packet((byte) constants[51]);
            // Payload is a single four-byte int after the opcode.
            packet.getOutput().writeInt(n);
            connection.send(packet);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            // The finally block closes the packet on every path, whether send returned or the
            // catch handled an exception.
            packet.close();
        }
    }
    
    public final void sendSelection(CommandEntry commandEntry, CommandEntry[] commandEntryArray) {
        Clock2.console.prepare();
        Packet packet = null;
        try {
            packet = new Packet((byte) constants[131]);
            // The selected entry's depth leads the payload, and the matching entries' depths
            // follow it; no count is written, so the entry list runs to the end of the packet.
            packet.getOutput().writeByte(commandEntry.depth);
            int n = constants[5];
            while (Connection.lessThan(n, commandEntryArray.length)) {
                // Skips null slots, then keeps an entry whose parent bounds equals constants[129],
                // constants[130] or constants[132]; !notEqual is an equality test, so if bounds
                // equals constants[130] the first test fails, the second passes, and the depth is
                // written.
                if (Connection.isNotNull(commandEntryArray[n]) && (!Connection.notEqual(commandEntryArray[n].parent.bounds, constants[129]) || !Connection.notEqual(commandEntryArray[n].parent.bounds, constants[130]) || Connection.isEqual(commandEntryArray[n].parent.bounds, constants[132]))) {
                    // writeByte keeps only the low eight bits of depth.
                    packet.getOutput().writeByte(commandEntryArray[n].depth);
                }
                ++n;
            }
            // The packet is sent even when no entry matched, carrying only the leading depth byte;
            // sendFiltered applies a minimum instead.
            connection.send(packet);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            packet.close();
        }
    }

    public final void sendSignal() {
        Packet packet = null;
        try {
            // The opcode alone is the whole message; no payload is written.
            packet = new Packet((byte) constants[64]);
            connection.send(packet);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            packet.close();
        }
    }

    public final void sendByteAndString(byte by, String string) {
        Packet packet = null;
        try {
            packet = new Packet((byte) constants[137]);
            packet.getOutput().writeByte(by);
            // writeUTF writes a two-byte length and then the encoded string, so the byte and text
            // can be split apart again.
            packet.getOutput().writeUTF(string);
            connection.send(packet);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            packet.close();
        }
    }

    public final void sendEmptyOpcode() {
        Packet packet = null;
        try {
            packet = new Packet((byte) constants[87]);
            connection.send(packet);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            packet.close();
        }
    }

    public final void sendTextCommand(String string) {
        Packet packet = null;
        try {
            // The text command travels under createOpcodePacket's outer opcode, and the payload is
            // the sub-opcode, the session mode byte, then the string.
            packet = Connection.createOpcodePacket(((byte)constants[110]));
            // Session.sessionMode is read at send time, so a later mode change affects only
            // packets built afterwards.
            packet.getOutput().writeByte(Session.sessionMode);
            packet.getOutput().writeUTF(string);
            connection.send(packet);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            packet.close();
        }
    }

    public final void sendText2(String string) {
        Packet packet = null;
        try {
            // Same outer packet type as sendTextCommand but with a different sub-opcode and no
            // mode byte.
            packet = Connection.createOpcodePacket(((byte)constants[82]));
            packet.getOutput().writeUTF(string);
            connection.send(packet);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            packet.close();
        }
    }

    public final void sendByte3(int n) {
        Packet packet = null;
        try {
            packet = new Packet((byte) constants[50]);
            // Only the low eight bits of n are sent; for example 300 goes out as 44.
            packet.getOutput().writeByte(n);
            connection.send(packet);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            packet.close();
        }
    }
    
    public final void sendFiltered(CommandEntry commandEntry, CommandEntry[] commandEntryArray) {
        Clock2.console.prepare();
        Packet packet = null;
        try {
            packet = new Packet((byte) constants[133]);
            packet.getOutput().writeByte(commandEntry.depth);
            // n counts the entries actually written and is checked against the threshold; n2 is
            // the array index.
            int n = constants[5];
            int n2 = constants[5];
            while (Connection.lessThan(n2, commandEntryArray.length)) {
                // Unlike sendSelection, only a single bounds value qualifies here: constants[134].
                if (Connection.isNotNull(commandEntryArray[n2]) && Connection.isEqual(commandEntryArray[n2].parent.bounds, constants[134])) {
                    packet.getOutput().writeByte(commandEntryArray[n2].depth);
                    ++n;
                }
                ++n2;
            }
            // Only send when enough entries matched; otherwise warn the user
            if (Connection.isAtLeast(n, constants[45])) {
                connection.send(packet);
            } else {
                // When too few entries match, the packet is still closed by the finally block but
                // never reaches the queue.
                Clock2.showWarning(StringConstants.warning);
            }
        } 
        catch (Exception exception) {
            exception.printStackTrace();
        } 
        finally {
            packet.close();
        }
    }
    
    public final void sendReset() {
        Packet packet = null;
        try {
            packet = new Packet((byte) constants[54]);
            connection.send(packet);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            packet.close();
        }
    }

    public final void sendIntCommand(int n) {
        Packet packet = null;
        try {
            packet = new Packet((byte) constants[77]);
            packet.getOutput().writeInt(n);
            connection.send(packet);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            packet.close();
        }
    }

    public final void sendShort(int n) {
        Packet packet = null;
        try {
            packet = new Packet((byte) constants[135]);
            // writeShort keeps the low sixteen bits; for example 70000 is sent as 4464.
            packet.getOutput().writeShort(n);
            connection.send(packet);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            packet.close();
        }
    }

    public final void sendBytes(CommandEntry[] commandEntryArray) {
        // The console is prepared before the packet is built, as in the other CommandEntry
        // senders.
        Clock2.console.prepare();
        Packet packet = null;
        try {
            packet = new Packet((byte) constants[43]);
            int n = constants[5];
            // Writes the depth of every non-null entry with no filter; null slots leave no gap
            // marker in the payload.
            while (Connection.lessThan(n, commandEntryArray.length)) {
                if (Connection.isNotNull(commandEntryArray[n])) {
                    packet.getOutput().writeByte(commandEntryArray[n].depth);
                }
                ++n;
            }
            connection.send(packet);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            packet.close();
        }
    }

    public final void sendIntByte(int n, int n2) {
        Packet packet = null;
        try {
            packet = new Packet((byte) constants[15]);
            packet.getOutput().writeInt(n);
            // The payload is five bytes: the four-byte int and then the low eight bits of n2.
            packet.getOutput().writeByte(n2);
            connection.send(packet);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            packet.close();
        }
    }

    // Packet with a sub-opcode written as its first payload byte; null on failure
    private static Packet createPacket(byte by) {
        try {
            Packet packet = new Packet((byte) constants[0]);
            packet.getOutput().writeByte(by);
            return packet;
        }
        catch (Exception exception) {
            return null;
        }
    }

    public final void sendIntPacket2(int n) {
        Packet packet = null;
        try {
            // Sub-opcode constants[121] comes first, then the four-byte int.
            packet = Connection.createOpcodePacket(((byte)constants[121]));
            packet.getOutput().writeInt(n);
            connection.send(packet);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            packet.close();
        }
    }

    public final void sendPing2() {
        // This sender has no try block, so an exception from building or sending the packet
        // reaches the caller.
        Packet packet = new Packet((byte) constants[9]);
        connection.send(packet);
        packet.close();
    }

    public final void sendStop() {
        Packet packet = null;
        try {
            // The stop message is only the sub-opcode inside createOpcodePacket's outer packet.
            packet = Connection.createOpcodePacket(((byte)constants[71]));
            connection.send(packet);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            packet.close();
        }
    }

    // Packet with a sub-opcode written as its first payload byte; null on failure
    private static Packet createOpcodePacket(byte by) {
        try {
            Packet packet = new Packet((byte) constants[1]);
            packet.getOutput().writeByte(by);
            return packet;
        }
        catch (Exception exception) {
            return null;
        }
    }

    // Packet with a sub-opcode written as its first payload byte; null on failure
    private static Packet openPacket(byte by) {
        try {
            Packet packet = new Packet((byte) constants[2]);
            packet.getOutput().writeByte(by);
            return packet;
        }
        catch (Exception exception) {
            return null;
        }
    }

    public final void sendNamedData(String string, byte[] byArray, byte by) {
        Packet packet = null;
        try {
            // The layout is sub-opcode, UTF string, array length as an int, the raw bytes, then
            // one trailing byte; for a three-byte array the length field reads 3 and three bytes
            // follow it.
            packet = Connection.openPacket(((byte)constants[100]));
            packet.getOutput().writeUTF(string);
            packet.getOutput().writeInt(byArray.length);
            packet.getOutput().write(byArray);
            // write(int) emits the low eight bits of by as the final byte.
            packet.getOutput().write(by);
            connection.send(packet);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            packet.close();
        }
    }

    public final void sendShortByte(int n, int n2) {
        Packet packet = null;
        try {
            packet = Connection.openPacket(((byte)constants[13]));
            // After the sub-opcode come a two-byte short and a one-byte value.
            packet.getOutput().writeShort(n);
            packet.getOutput().writeByte(n2);
            connection.send(packet);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            packet.close();
        }
    }

    public final void sendClose() {
        Packet packet = null;
        try {
            // Only the sub-opcode constants[88] is sent, under openPacket's outer opcode.
            packet = Connection.openPacket(((byte)constants[88]));
            connection.send(packet);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /**
     * This helper and those below wrap single comparisons; the loops and filters above call them
     * instead of writing the operators inline.
     */
    private static boolean lessThan(int a, int b) {
        return a < b;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    /**
     * Used by sendFiltered to compare the matched count with the constants[45] minimum.
     */
    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

}
