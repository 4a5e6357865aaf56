/*
 * Each public method builds one Packet3 whose first byte is a command code read from the static
 * constants table. It writes its arguments through the packet's data output in a fixed order and
 * passes the packet to the channel. The write order is the wire layout, so the receiver's reads
 * must follow it. Packets start from a direct constructor call, from createPacket (one shared
 * command byte plus a sub-code byte) or from createPacket2. Methods with a finally block close the
 * packet after the send attempt whether writing succeeded or not, and caught exceptions are
 * printed or dropped, never rethrown.
 */
package unnamed;

// Builds outgoing packets and hands them to the shared connection.
public final class PacketSender2 {
    /**
     * Positional table that supplies every command code and some payload values, such as the loop
     * start index and the placeholder int for null entries; each (byte) cast keeps only the low 8
     * bits of the entry.
     */
    private static int[] constants;

    private int counter;
    private int lastCode;
    /**
     * Fetched once per sender from Connection3.getInstance(), and every send in this class goes
     * through this one reference.
     */
    private Connection3 channel = Connection3.getInstance();

    /**
     * writeUTF is used as in java.io.DataOutput, which prefixes a 2-byte length, so text whose
     * encoded form exceeds 65535 bytes throws; the catch prints it and nothing is sent.
     */
    public final void sendText(final String text) {
        Packet3 packet3 = null;
        try {
            packet3 = new Packet3((byte)PacketSender2.constants[98]);
            packet3.getDataOutput().writeUTF(text);
            this.channel.send(packet3);
        }
        catch (Exception e) {
            e.printStackTrace();
            // The finally block still runs after this return, so the packet is closed on the
            // failure path too.
            return;
        }
        finally {
            packet3.close();
        }
    }

    /**
     * Does nothing when n is zero. The layout depends on which lists are non-empty: both give a
     * mode code, a count byte, the header bytes and then one int per second-list entry; only the
     * first gives header bytes without a count; only the second gives one int per entry. With both
     * lists empty, packet stays null and nothing is sent. Example: two Channel2 items, three
     * AnimationTable items and n equal to constants[11] give code constants[56], byte 2, two
     * header bytes and three ints.
     */
    public final void sendEntityLists(final ActionList actionList, final ActionList actionList2, final int n) {
        if (isNonZero(n)) {
            try {
                Packet3 packet = null;
                AnimationTable entityScript;
                Channel2 entityVariableList;
                if (isPositive(actionList.size()) && isPositive(actionList2.size())) {
                    // Only these two modes carry both lists; any other mode leaves the packet unset
                    if (isEqual(n, PacketSender2.constants[11])) {
                        packet = new Packet3((byte)PacketSender2.constants[56]);
                    }
                    else if (isEqual(n, PacketSender2.constants[57])) {
                        packet = new Packet3((byte)PacketSender2.constants[58]);
                    }
                    // Only the first list's size goes on the wire, and writeByte keeps its low 8
                    // bits, so a size of 256 would read back as 0.
                    packet.getDataOutput().writeByte(actionList.size());
                    for (int i = PacketSender2.constants[5]; isLessThan(i, actionList.size()); ++i) {
                        // Elements are cast to Channel2, so a list holding another type throws
                        // ClassCastException; the catch below swallows it and no packet is sent.
                        entityVariableList = (Channel2)actionList.elementAt(i);
                        packet.getDataOutput().writeByte(entityVariableList.headerCode);
                    }
                    for (int j = PacketSender2.constants[5]; isLessThan(j, actionList2.size()); ++j) {
                        // A null entry is sent as the placeholder constants[59] instead of
                        // failing; the single-list branch below does the same.
                        if (isNotNull(entityScript = (AnimationTable)actionList2.elementAt(j))) {
                            packet.getDataOutput().writeInt(entityScript.columnCount2);
                        }
                        else {
                            packet.getDataOutput().writeInt(PacketSender2.constants[59]);
                        }
                    }
                }
                else if (isPositive(actionList.size())) {
                    packet = new Packet3((byte)PacketSender2.constants[60]);
                    for (int k = PacketSender2.constants[5]; isLessThan(k, actionList.size()); ++k) {
                        entityVariableList = (Channel2)actionList.elementAt(k);
                        packet.getDataOutput().writeByte(entityVariableList.headerCode);
                    }
                }
                else if (isPositive(actionList2.size())) {
                    packet = new Packet3((byte)PacketSender2.constants[61]);
                    for (int l = PacketSender2.constants[5]; isLessThan(l, actionList2.size()); ++l) {
                        if (isNotNull(entityScript = (AnimationTable)actionList2.elementAt(l))) {
                            packet.getDataOutput().writeInt(entityScript.columnCount2);
                        }
                        else {
                            packet.getDataOutput().writeInt(PacketSender2.constants[59]);
                        }
                    }
                }
                if (isNotNull(packet)) {
                    this.channel.send(packet);
                }
            }
            catch (Exception ex) {
                // Any failure in building or sending is dropped silently, without the stack trace
                // the other methods print.
                return;
            }
        }
    }

    /**
     * Payload order is a fixed sub-code byte, then s, then n and n2, each cut to one byte.
     */
    public final void sendStringBytes(final String s, final int n, final int n2) {
        final Packet3 packet3 = new Packet3((byte)PacketSender2.constants[1]);
        try {
            packet3.getDataOutput().writeByte(PacketSender2.constants[3]);
            packet3.getDataOutput().writeUTF(s);
            packet3.getDataOutput().writeByte(n);
            packet3.getDataOutput().writeByte(n2);
            this.channel.send(packet3);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // On a write failure nothing is sent.
            return;
        }
        finally {
            packet3.close();
        }
    }

    /**
     * Every packet built here shares the command byte constants[2], and b becomes the first
     * payload byte, acting as a sub-command; null is returned if that write throws.
     */
    private static Packet3 createPacket(final byte b) {
        Packet3 packet3;
        try {
            packet3 = new Packet3((byte)PacketSender2.constants[2]);
            packet3.getDataOutput().writeByte(b);
        }
        catch (Exception ex) {
            return null;
        }
        return packet3;
    }

    /**
     * Nothing is appended, so the packet holds only what createPacket2 builds for code
     * constants[72].
     */
    public final void sendSignal3() {
        Packet3 signal2 = null;
        try {
            signal2 = createPacket2((byte)PacketSender2.constants[72]);
            this.channel.send(signal2);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            signal2.close();
        }
    }

    /**
     * s is appended as a UTF string after whatever createPacket2 writes for code constants[113].
     */
    public final void sendMessage(final String s) {
        Packet3 message = null;
        try {
            message = createPacket2((byte)PacketSender2.constants[113]);
            message.getDataOutput().writeUTF(s);
            this.channel.send(message);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            message.close();
        }
    }

    /**
     * Sends the createPacket2 packet for code constants[119] with no added fields.
     */
    public final void sendReset2() {
        Packet3 packet3 = null;
        try {
            packet3 = createPacket2((byte)PacketSender2.constants[119]);
            this.channel.send(packet3);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            packet3.close();
        }
    }

    public final void sendStringByte(final String s, final int n) {
        Packet3 packet3 = null;
        try {
            packet3 = new Packet3((byte)PacketSender2.constants[94]);
            packet3.getDataOutput().writeUTF(s);
            // The trailing byte is the table value constants[5], the same entry used as the loop
            // start index above.
            packet3.getDataOutput().writeByte(PacketSender2.constants[5]);
            this.channel.send(packet3);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            packet3.close();
        }
    }

    /**
     * Has no try block, so an exception from construction or send reaches the caller and the close
     * call is skipped.
     */
    public final void sendDisconnect() {
        final Packet3 packet3 = new Packet3((byte)PacketSender2.constants[9]);
        this.channel.send(packet3);
        packet3.close();
    }

    /**
     * The ping travels as sub-code constants[91] under createPacket's shared command byte, with no
     * further payload.
     */
    public final void sendPing() {
        Packet3 ping = null;
        try {
            ping = createPacket((byte)PacketSender2.constants[91]);
            this.channel.send(ping);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            ping.close();
        }
    }

    /**
     * n is cut to its low 8 bits, so 300 is sent as 44.
     */
    public final void sendByte(final int n) {
        Packet3 packet3 = null;
        try {
            packet3 = new Packet3((byte)PacketSender2.constants[18]);
            packet3.getDataOutput().writeByte(n);
            this.channel.send(packet3);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            packet3.close();
        }
    }

    /**
     * The int is written as four bytes after the createPacket2 header for code constants[117].
     */
    public final void sendInt(final int n) {
        Packet3 packet3 = null;
        try {
            packet3 = createPacket2((byte)PacketSender2.constants[117]);
            packet3.getDataOutput().writeInt(n);
            this.channel.send(packet3);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            packet3.close();
        }
    }

    /**
     * Same single-byte layout as sendByte but under code constants[20]; values above 255 wrap the
     * same way.
     */
    public final void sendLevel(final int n) {
        Packet3 packet3 = null;
        try {
            packet3 = new Packet3((byte)PacketSender2.constants[20]);
            packet3.getDataOutput().writeByte(n);
            this.channel.send(packet3);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            packet3.close();
        }
    }

    /**
     * The label string follows the createPacket2 header for code constants[82].
     */
    public final void sendLabel(final String s) {
        Packet3 label = null;
        try {
            label = createPacket2((byte)PacketSender2.constants[82]);
            label.getDataOutput().writeUTF(s);
            this.channel.send(label);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            label.close();
        }
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    /**
     * One byte under code constants[89]; only the low 8 bits of n are kept.
     */
    public final void sendFlag2(final int n) {
        Packet3 packet3 = null;
        try {
            packet3 = new Packet3((byte)PacketSender2.constants[89]);
            packet3.getDataOutput().writeByte(n);
            this.channel.send(packet3);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            packet3.close();
        }
    }

    /**
     * Field order on the wire is short, string, byte, matching the parameter order.
     */
    public final void sendShortStringByte(final short s, final String s2, final byte b) {
        Packet3 packet3 = null;
        try {
            packet3 = new Packet3((byte)PacketSender2.constants[37]);
            packet3.getDataOutput().writeShort(s);
            packet3.getDataOutput().writeUTF(s2);
            packet3.getDataOutput().writeByte(b);
            this.channel.send(packet3);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            packet3.close();
        }
    }

    /**
     * Sub-code constants[39] under createPacket's shared command byte, with no payload.
     */
    public final void sendNotice() {
        Packet3 packet3 = null;
        try {
            packet3 = createPacket((byte)PacketSender2.constants[39]);
            this.channel.send(packet3);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            packet3.close();
        }
    }

    public final void sendShortByte(final int n, final int n2) {
        Packet3 packet3 = null;
        try {
            packet3 = createPacket((byte)PacketSender2.constants[13]);
            // writeShort keeps the low 16 bits, so n = 70000 is sent as 4464.
            packet3.getDataOutput().writeShort(n);
            packet3.getDataOutput().writeByte(n2);
            this.channel.send(packet3);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            packet3.close();
        }
    }

    /**
     * Four-byte int after the createPacket2 header for code constants[38].
     */
    public final void sendWideValue(final int n) {
        Packet3 packet3 = null;
        try {
            packet3 = createPacket2((byte)PacketSender2.constants[38]);
            packet3.getDataOutput().writeInt(n);
            this.channel.send(packet3);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            packet3.close();
        }
    }

    /**
     * Sub-code constants[26] under createPacket's shared command byte, with nothing appended.
     */
    public final void sendStatus() {
        Packet3 packet3 = null;
        try {
            packet3 = createPacket((byte)PacketSender2.constants[26]);
            this.channel.send(packet3);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            packet3.close();
        }
    }

    /**
     * The seven strings go out in argument order; the packet is closed in the finally block whether
     * or not a write or the send throws.
     */
    public final void sendRecord(final String s, final String s2, final String s3, final String s4, final String s5, final String s6, final String s7) {
        Packet3 packet3 = null;
        try {
            packet3 = new Packet3((byte)PacketSender2.constants[139]);
            packet3.getDataOutput().writeUTF(s);
            packet3.getDataOutput().writeUTF(s2);
            packet3.getDataOutput().writeUTF(s3);
            packet3.getDataOutput().writeUTF(s4);
            packet3.getDataOutput().writeUTF(s5);
            packet3.getDataOutput().writeUTF(s6);
            packet3.getDataOutput().writeUTF(s7);
            this.channel.send(packet3);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            if (isNotNull(packet3)) {
                packet3.close();
            }
        }
    }

    public final void sendShortText(final short s, final String s2) {
        Packet3 packet3 = null;
        try {
            packet3 = new Packet3((byte)PacketSender2.constants[7]);
            // The string is written before the short, the reverse of the parameter order, so the
            // receiver must read text first.
            packet3.getDataOutput().writeUTF(s2);
            packet3.getDataOutput().writeShort(s);
            this.channel.send(packet3);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            packet3.close();
        }
    }

    public final void sendTextCommand(final String s) {
        Packet3 textCommand = null;
        try {
            // The command text follows sub-code constants[92] under createPacket's shared command
            // byte.
            textCommand = createPacket((byte)PacketSender2.constants[92]);
            textCommand.getDataOutput().writeUTF(s);
            this.channel.send(textCommand);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            textCommand.close();
        }
    }

    public final void sendIntMessage(final int n) {
        Packet3 intMessage = null;
        try {
            // Sub-code constants[111], then n as a four-byte int.
            intMessage = createPacket((byte)PacketSender2.constants[111]);
            intMessage.getDataOutput().writeInt(n);
            this.channel.send(intMessage);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            intMessage.close();
        }
    }

}
