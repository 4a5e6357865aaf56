/*
 * Builds and sends outgoing messages over the shared PacketChannel, one public method per message
 * kind. Each method takes its one-byte header from the static constants table, builds a ByteBuffer
 * through one of several builders (createPacket, createSubPacket, newPacket or the constructor),
 * writes its payload through getDataOutput in a fixed order, hands the buffer to channel.send and
 * then closes it. Failures are printed and swallowed, so callers never learn whether a send
 * succeeded. No method reads or changes state or lastValue; the only other shared inputs are
 * static values read at send time, such as Registry.textCode, IpBlockList.status and TileLayer's
 * mode3.
 */
package unnamed;

import java.io.IOException;

public final class PacketSender2 {
    private int state;
    private int lastValue;
    /**
     * Every method in this class sends on this one channel, taken once when the sender is
     * constructed.
     */
    private PacketChannel channel = PacketChannel.getInstance();
    private static int[] constants;

    /**
     * Sends a header with no payload, so the receiver can act on the header byte alone.
     */
    public final void sendEmptyMessage() {
        ByteBuffer packet = null;
        try {
            // Exceptions from building or sending are caught by the broad catch below, and the
            // finally block closes the buffer in both cases.
            packet = createPacket((byte) constants[115]);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /**
     * The header is followed by two single bytes: value, then value2.
     */
    public final void sendByteAndShort(byte value, short value2) {
        ByteBuffer packet = null;
        try {
            packet = createPacket((byte) constants[138]);
            packet.getDataOutput().writeByte(value);
            // writeByte keeps only the low eight bits, so a value2 of 0x1234 goes out as 0x34 and
            // the message body is always two bytes.
            packet.getDataOutput().writeByte(value2);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    /**
     * The settings message is sent first, so the receiver gets it ahead of the login message.
     */
    public final void sendLogin(String username, String tab, String password) {
        getInstance().sendSettings();
        ByteBuffer BB = null;
        try {
            // Order matters: username, tab and password, then two empty strings, the stored
            // "random" string and a status byte, all read back in this sequence.
            BB = newPacket((byte) constants[0x6]);
            BB.getDataOutput().writeUTF(username);
            BB.getDataOutput().writeUTF(tab);
            BB.getDataOutput().writeUTF(password);
            BB.getDataOutput().writeUTF("");
            BB.getDataOutput().writeUTF("");
            // writeUTF adds a two-byte length before each string; a string longer than 65535
            // encoded bytes throws an IOException, so no login message is sent.
            BB.getDataOutput().writeUTF(Storage.getString("random"));
            BB.getDataOutput().writeByte(IpBlockList.status);
            channel.send(BB);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            BB.close();
        }
    }

    public final void sendBoolean(boolean flag) {
        ByteBuffer BB = null;
        try {
            // Built with createSubPacket instead of createPacket; the boolean goes out as one
            // byte, 1 for true and 0 for false.
            BB = createSubPacket((byte) constants[0x56]);
            BB.getDataOutput().writeBoolean(flag);
            channel.send(BB);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BB.close();
        }
    }

    public final void sendUtf2(String text) {
        ByteBuffer BB = null;
        try {
            BB = new ByteBuffer((byte) constants[93]);
            BB.getDataOutput().writeUTF(text);
            channel.send(BB);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BB.close();
        }
    }

    public final void sendText2(String text) {
        ByteBuffer BB = null;
        try {
            BB = new ByteBuffer((byte) constants[0x4a]);
            BB.getDataOutput().writeUTF(text);
            channel.send(BB);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BB.close();
        }
    }

    public final void sendTypedText(String text) {
        ByteBuffer BB = null;
        try {
            // The current Registry.textCode byte goes before the text, so the same text can be
            // sent under different codes.
            BB = createPacket((byte) constants[110]);
            BB.getDataOutput().writeByte(Registry.textCode);
            BB.getDataOutput().writeUTF(text);
            channel.send(BB);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BB.close();
        }
    }

    /**
     * The event queue is reset before the try, so it is cleared even when building or sending the
     * message fails.
     */
    public final void sendEntity(TreeNode2 sprite) {
        AssetLoader.eventQueue.reset();
        ByteBuffer BB = null;
        try {
            BB = new ByteBuffer((byte) constants[0x2e]);
            // Only sprite.id is sent, cut to its low eight bits; a null sprite throws inside the
            // try and is printed like any send failure.
            BB.getDataOutput().writeByte(sprite.id);
            channel.send(BB);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BB.close();
        }
    }

    public final void sendShort2(short value) {
        ByteBuffer BB = null;
        try {
            BB = new ByteBuffer((byte) constants[0x24]);
            BB.getDataOutput().writeShort(value);
            channel.send(BB);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BB.close();
        }
    }

    public final void sendName(String text) {
        ByteBuffer BB = null;
        try {
            BB = new ByteBuffer((byte) constants[67]);
            BB.getDataOutput().writeUTF(text);
            channel.send(BB);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BB.close();
        }
    }

    public final void sendInt4(int value) {
        ByteBuffer BB = null;
        try {
            BB = createPacket((byte) constants[0x29]);
            BB.getDataOutput().writeInt(value);
            channel.send(BB);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BB.close();
        }
    }

    /**
     * Uses the same header index (0x29) as sendInt4; the two messages differ only in being built
     * with createSubPacket instead of createPacket.
     */
    public final void sendIntAlternate(int value) {
        ByteBuffer pkt = null;
        try {
            pkt = createSubPacket((byte) constants[0x29]);
            pkt.getDataOutput().writeInt(value);
            channel.send(pkt);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            pkt.close();
        }
    }

    public final void sendIndexedShort(int value) {
        ByteBuffer pkt = null;
        // walks the entries without using them
        int i = constants[0x5];
        while (isLessThan(i, Registry.entries.size())) {
            Registry.entries.elementAt(i);
            i++;
        }
        try {
            // The message is built only after the loop above has run, and its four-byte body
            // layout ignores what the loop visited.
            pkt = new ByteBuffer((byte) constants[0x3e]);
            pkt.getDataOutput().writeShort(value);
            channel.send(pkt);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            pkt.close();
        }
    }

    public final void sendRawByte(int value) {
        ByteBuffer pkt = null;
        try {
            pkt = new ByteBuffer((byte) constants[0x32]);
            pkt.getDataOutput().writeByte(value);
            channel.send(pkt);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            pkt.close();
        }
    }

    public final void sendPlainUtf(String text) {
        ByteBuffer pkt = null;
        try {
            pkt = new ByteBuffer((byte) constants[22]);
            pkt.getDataOutput().writeUTF(text);
            channel.send(pkt);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            pkt.close();
        }
    }

    /**
     * Like sendEmptyMessage, this sends only a header, but it builds the buffer with the
     * constructor instead of createPacket.
     */
    public final void sendNoPayload() {
        ByteBuffer BB = null;
        try {
            BB = new ByteBuffer((byte) constants[0x36]);
            channel.send(BB);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BB.close();
        }
    }

    public final void sendRequest() {
        ByteBuffer packet = null;
        try {
            packet = createSubPacket((byte) constants[0x58]);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    public final void sendStatusByte() {
        ByteBuffer packet = null;
        try {
            packet = new ByteBuffer((byte) constants[0x54]);
            // mode3 is read from TileLayer at send time, so the byte reflects its value at the
            // moment of the call.
            packet.getDataOutput().writeByte(TileLayer.getInstance().mode3);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    public final void sendReset3() {
        ByteBuffer packet = null;
        try {
            packet = createPacket((byte) constants[0x6b]);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    public final void sendSignal2() {
        ByteBuffer packet = null;
        try {
            packet = createPacket((byte) constants[0x6f]);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    public final void sendNamedText(String text) {
        ByteBuffer packet = null;
        try {
            packet = new ByteBuffer((byte) constants[0x5f]);
            packet.getDataOutput().writeUTF(text);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    public final void sendLoggedShort(int value) {
        // The log line is printed before the try, so it appears even when building or sending
        // fails.
        Log2.print(RemoteConfig.keys[constants[0x1d]] + value);
        ByteBuffer packet = null;
        try {
            packet = new ByteBuffer((byte) constants[0x1e]);
            // writeShort sends the low 16 bits of the int, high byte first; 70000 (0x11170) goes
            // out as 0x1170.
            packet.getDataOutput().writeShort(value);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    public final void sendIntTertiary(int value) {
        ByteBuffer packet = null;
        try {
            // Another createSubPacket message with a four-byte int body; only its header index
            // sets it apart from sendIntAlternate.
            packet = createSubPacket((byte) constants[0x6e]);
            packet.getDataOutput().writeInt(value);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    public final void sendIntFlag(int value) {
        ByteBuffer packet = null;
        try {
            packet = new ByteBuffer((byte) constants[47]);
            packet.getDataOutput().writeInt(value);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    public final void sendShortAfterByte(int value) {
        ByteBuffer packet = null;
        try {
            packet = new ByteBuffer((byte) constants[0x8f]);
            // A fixed byte from the constants table comes before the caller's short, so the body
            // is always three bytes.
            packet.getDataOutput().writeByte(constants[0x39]);
            packet.getDataOutput().writeShort(value);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }

    public final void sendString(String text) {
        ByteBuffer packet = null;
        try {
            // Built with createPacket, unlike the constructor-built text messages such as sendName
            // and sendPlainUtf.
            packet = createPacket((byte) constants[0x66]);
            packet.getDataOutput().writeUTF(text);
            channel.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.close();
        }
    }
}
