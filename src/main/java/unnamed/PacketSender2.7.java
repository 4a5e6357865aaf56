/*
 * Builds and sends small client-to-server messages, one public method per message kind. Each
 * method takes its message code from the static constants table and writes a fixed sequence of
 * fields through the buffer's data output. It then hands the buffer to the shared PacketChannel
 * obtained when the sender is created, and closes the buffer. Failures are printed and swallowed,
 * so callers never learn whether a message went out.
 */
package unnamed;

import java.io.IOException;

/**
 * A class that sends packets to the server.
 */
public final class PacketSender2 {
    private int counter;
    private int lastCode;
    /**
     * Fetched once when the sender is constructed; every send method writes to this same channel.
     */
    private PacketChannel channel = PacketChannel.getInstance();
    /**
     * Lookup table of message codes and constants. Entry 5 serves both as a written field value
     * and as the starting index of the array loops, so changing that entry affects both.
     */
    private static int[] constants;
    private static PacketSender2 instance;

    /**
     * Writes a fixed byte from constants[5] ahead of n, so the message carries two payload bytes. n
     * is cut to its low eight bits, so 300 is sent as 44.
     */
    public final void sendCounter(int n) {
        try {
            ByteBuffer packet = new ByteBuffer((byte) constants[145]);
            packet.getDataOutput().writeByte(constants[5]);
            packet.getDataOutput().writeByte(n);
            channel.send(packet);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Sends at most one item code picked by a first-match scan, followed by every item code
     * passing a second scan against other opcode entries. The same node can therefore appear twice
     * if it passes both tests.
     */
    public final void sendMatchingItems(TreeNode2[] treeNodeArry) {
        // Flushes the event queue before the array is read, as the other array senders also do.
        AssetLoader.eventQueue.flush();
        ByteBuffer byteBuffer = null;

        try {
            byteBuffer = new ByteBuffer((byte) constants[127]);
            int e = constants[5];

            // only the first item that matches is written here
            while (isLessThan(e, treeNodeArry.length)) {
                // A null element is skipped by isNotNull. A non-null element with a null parent
                // throws, which lands in the catch below and drops the whole message unsent.
                if (isNotNull(treeNodeArry[e]) && (!notEqual(treeNodeArry[e].parent.info, constants[128]) || isEqual(treeNodeArry[e].parent.info, constants[21]))) {
                    byteBuffer.getDataOutput().writeByte(treeNodeArry[e].code);
                    break;
                }
                ++e;
            }

            int f = constants[5];

            // Unlike the first scan there is no break, so all matching codes are appended in array
            // order.
            while (isLessThan(f, treeNodeArry.length)) {
                if (isNotNull(treeNodeArry[f]) && (!notEqual(treeNodeArry[f].parent.info, constants[129]) || isEqual(treeNodeArry[f].parent.info, constants[130]))) {
                    byteBuffer.getDataOutput().writeByte(treeNodeArry[f].code);
                }
                ++f;
            }

            // With an empty array both loops are skipped and the message goes out with no item
            // bytes.
            channel.send(byteBuffer);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            byteBuffer.close();
        }

    }

    /**
     * Same shape as sendSmallValue but built through createPacket2 with a different code; despite
     * its name, the argument is written as one truncated byte.
     */
    public final void sendByteValue2(int packetSize) {
        ByteBuffer packet = null;

        try {
            packet = this.createPacket2((byte) constants[16]);
            packet.getDataOutput().writeByte(packetSize);
            channel.send(packet);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            packet.close();
        }

    }

    /**
     * Reports the client's display, sound and identity settings in one message. The fields are
     * written untagged, so any reader must consume them in exactly this order and with these
     * widths.
     */
    public final void sendSettings() {
        try {
            ByteBuffer packet = newPacket((byte) constants[3]);
            packet.getDataOutput().writeByte(ClientSettings.mode);
            packet.getDataOutput().writeByte(ScaledPainter.scale);
            packet.getDataOutput().writeBoolean(AssetLoader.soundOn);
            packet.getDataOutput().writeInt(AssetLoader.screenWidth);
            packet.getDataOutput().writeInt(AssetLoader.screenHeight);
            packet.getDataOutput().writeBoolean(TextEditor2.unlocked);
            packet.getDataOutput().writeBoolean(AssetLoader.musicEnabled);
            // Picks the key string at index constants[4] of RemoteConfig.keys. writeUTF prefixes it
            // with a two-byte length and throws an IOException above 65535 encoded bytes.
            packet.getDataOutput().writeUTF(RemoteConfig.keys[constants[4]]);
            // Three fixed fields from constants[5] complete the layout: a byte, a four-byte int and
            // another byte.
            packet.getDataOutput().writeByte(constants[5]);
            packet.getDataOutput().writeInt(constants[5]);
            packet.getDataOutput().writeByte(constants[5]);
            packet.getDataOutput().writeInt(Game.channelMask);
            packet.getDataOutput().writeUTF(Game.appName);
            channel.send(packet);
            packet.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    public final void sendSmallValue(int intValue) {
        ByteBuffer packet = null;

        try {
            packet = this.createPacket((byte) constants[82]);
            packet.getDataOutput().writeByte(intValue);
            channel.send(packet);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            packet.close();
        }

    }

    /**
     * The type byte precedes the length-prefixed string, so a reader can branch on it before
     * decoding the text.
     */
    public final void sendTypedString(byte type, String message) {
        ByteBuffer packet = null;

        try {
            packet = new ByteBuffer((byte) constants[137]);
            packet.getDataOutput().writeByte(type);
            packet.getDataOutput().writeUTF(message);
            channel.send(packet);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            packet.close();
        }

    }

    /**
     * Writes the code byte of each non-null node in array order, with no count field written
     * before them; null slots simply leave no byte.
     */
    public final void sendItems(TreeNode2[] treeNodeArray) {
        AssetLoader.eventQueue.flush();
        ByteBuffer byteBuffer = null;

        try {
            byteBuffer = new ByteBuffer((byte) constants[43]);
            int e = constants[5];

            while (isLessThan(e, treeNodeArray.length)) {
                if (isNotNull(treeNodeArray[e])) {
                    byteBuffer.getDataOutput().writeByte(treeNodeArray[e].code);
                }

                ++e;
            }

            channel.send(byteBuffer);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            byteBuffer.close();
        }

    }

    /**
     * The argument is written as a full four-byte int, unlike sendByteValue2 and sendSmallValue,
     * which keep only one byte.
     */
    public final void sendIntValue3(int packetSize) {
        ByteBuffer packet = null;

        try {
            packet = this.createPacket((byte) constants[79]);
            packet.getDataOutput().writeInt(packetSize);
            channel.send(packet);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            packet.close();
        }

    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    /**
     * Writes no payload fields here; only the code from constants[71] distinguishes this message.
     */
    public final void sendPing3() {
        ByteBuffer byteBuffer = null;

        try {
            byteBuffer = this.createPacket2((byte) constants[71]);
            channel.send(byteBuffer);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            byteBuffer.close();
        }

    }

    public final void sendIntPacket(int packetSize) {
        ByteBuffer packet = null;

        try {
            packet = new ByteBuffer((byte) constants[48]);
            packet.getDataOutput().writeInt(packetSize);
            channel.send(packet);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            packet.close();
        }

    }

    /**
     * Same loop as sendItems; only the message code at constants[142] differs, so the code alone
     * tells the two messages apart.
     */
    public final void sendItemList(TreeNode2[] treeNodeArray) {
        AssetLoader.eventQueue.flush();
        ByteBuffer byteBuffer = null;

        try {
            byteBuffer = new ByteBuffer((byte) constants[142]);
            int e = constants[5];

            while (isLessThan(e, treeNodeArray.length)) {
                if (isNotNull(treeNodeArray[e])) {
                    byteBuffer.getDataOutput().writeByte(treeNodeArray[e].code);
                }

                ++e;
            }

            channel.send(byteBuffer);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            byteBuffer.close();
        }

    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    public final void sendString3(String message) {
        ByteBuffer packet = null;

        try {
            packet = new ByteBuffer((byte) constants[80]);
            packet.getDataOutput().writeUTF(message);
            channel.send(packet);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            packet.close();
        }

    }

    /**
     * Both strings are length-prefixed and written back to back, so their order decides which one
     * a reader sees first.
     */
    public final void sendStringPair(String s1, String s2) {
        ByteBuffer packet = null;

        try {
            packet = new ByteBuffer((byte) constants[97]);
            packet.getDataOutput().writeUTF(s1);
            packet.getDataOutput().writeUTF(s2);
            channel.send(packet);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            packet.close();
        }

    }

    /**
     * writeShort keeps the low sixteen bits, so 70000 is sent as 4464, and values above 32767 come
     * back negative if decoded as signed.
     */
    public final void sendShortValue(int intValue) {
        ByteBuffer byteBuffer = null;

        try {
            byteBuffer = new ByteBuffer((byte) constants[135]);
            byteBuffer.getDataOutput().writeShort(intValue);
            channel.send(byteBuffer);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            byteBuffer.close();
        }

    }

    /**
     * Same two-byte layout as sendShortValue, under the code at constants[25].
     */
    public final void sendShort(int packetSize) {
        ByteBuffer byteBuffer = null;

        try {
            byteBuffer = new ByteBuffer((byte) constants[25]);
            byteBuffer.getDataOutput().writeShort(packetSize);
            channel.send(byteBuffer);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            byteBuffer.close();
        }

    }

    public final void sendRequest2() {
        ByteBuffer byteBuffer = null;

        try {
            byteBuffer = this.createPacket2((byte) constants[120]);
            channel.send(byteBuffer);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            byteBuffer.close();
        }

    }

    public final void sendNamedString(String message) {
        ByteBuffer packet = null;

        try {
            packet = this.createPacket((byte) constants[101]);
            packet.getDataOutput().writeUTF(message);
            channel.send(packet);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            packet.close();
        }

    }

    /**
     * The three values go out as one byte each in argument order, each truncated to eight bits.
     */
    public final void sendBytes(int stateByte, int selectedByte, int selectedItem) {
        ByteBuffer byteBuffer = null;

        try {
            byteBuffer = this.createPacket2((byte) constants[85]);
            byteBuffer.getDataOutput().writeByte(stateByte);
            byteBuffer.getDataOutput().writeByte(selectedByte);
            byteBuffer.getDataOutput().writeByte(selectedItem);
            channel.send(byteBuffer);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            byteBuffer.close();
        }

    }

    /**
     * The argument is written as a four-byte int under the code at constants[78].
     */
    public final void sendCounterValue(int packetSize) {
        ByteBuffer byteBuffer = null;

        try {
            byteBuffer = new ByteBuffer((byte) constants[78]);
            byteBuffer.getDataOutput().writeInt(packetSize);
            channel.send(byteBuffer);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            byteBuffer.close();
        }

    }

    /**
     * A message with no body, built directly with the ByteBuffer constructor rather than a factory
     * method.
     */
    public final void sendHeartbeat() {
        ByteBuffer packet = null;

        try {
            packet = new ByteBuffer((byte) constants[64]);
            channel.send(packet);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            packet.close();
        }

    }
}
