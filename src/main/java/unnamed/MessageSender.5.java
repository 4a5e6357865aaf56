/*
 * Builds outgoing binary packets and hands them to a PacketQueue. Each public send method makes a
 * StreamBuffer tagged with a byte taken from the static opcodes table. It does this either through
 * the StreamBuffer constructor or through one of the createPacket, createPacket2 and createPacket3
 * helpers, then writes its arguments through getDataOutput in a fixed order and enqueues the
 * buffer into this instance's queue. Most methods print exceptions rather than throw them, and
 * they close the buffer in finally after the enqueue. sendCredentials sends a configuration packet
 * through the singleton before its own packet, and the two entity methods flush the chat window
 * before they build theirs.
 */
package unnamed;

import java.io.IOException;

/**
 * MessageSender builds outgoing packets and hands them to a PacketQueue.
 */
public final class MessageSender {

    private static MessageSender instance;
    /**
     * Opcode lookup table shared by all instances. Each method picks a fixed index and casts the
     * entry to byte, so only its low 8 bits are sent; for example, 200 becomes -56.
     */
    private static int[] opcodes;
    /**
     * Created once per instance when the object is built, and every send method enqueues into it.
     * The enqueue happens before the finally block closes the buffer.
     */
    private PacketQueue queue = PacketQueue.create();
    private int counter;

    /**
     * Sends a four-byte big-endian int, as DataOutput.writeInt writes it, after the opcode header
     * built by createPacket3.
     */
    public final void sendInt(int i) {
        StreamBuffer data = null;
        try {
            data = createPacket3((byte) opcodes[104]);
            data.getDataOutput().writeInt(i);
            queue.enqueue(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            data.close();
        }
    }

    /**
     * Sends a packet that holds only the opcode byte given to the StreamBuffer constructor, with
     * no payload.
     */
    public final void sendEmpty() {
        StreamBuffer data = null;
        try {
            data = new StreamBuffer((byte) opcodes[64]);
            queue.enqueue(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            data.close();
        }
    }

    /**
     * The string is written before the short, the reverse of the parameter order. writeUTF emits a
     * two-byte length and then modified UTF-8, so the short starts right after the string's bytes.
     */
    public final void sendShortString(short n, String s) {
        StreamBuffer data = null;
        try {
            data = new StreamBuffer((byte) opcodes[7]);
            data.getDataOutput().writeUTF(s);
            data.getDataOutput().writeShort(n);
            queue.enqueue(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            data.close();
        }
    }

    public final void sendSignal2() {
        StreamBuffer data = null;
        try {
            data = createPacket3((byte) opcodes[8]);
            queue.enqueue(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            data.close();
        }
    }

    public final void sendTypedString(String s) {
        StreamBuffer data = null;
        try {
            data = createPacket3((byte) opcodes[110]);
            // The type code is read from GameWorld when the call is made, so the packet carries
            // whatever value is current at that moment.
            data.getDataOutput().writeByte(GameWorld.typeCode);
            data.getDataOutput().writeUTF(s);
            queue.enqueue(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            data.close();
        }
    }

    public final void sendMarker() {
        StreamBuffer data = null;
        try {
            data = createPacket3((byte) opcodes[108]);
            queue.enqueue(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            data.close();
        }
    }

    public final void sendTwoBytes(int b1, int b2) {
        StreamBuffer data = null;
        try {
            data = new StreamBuffer((byte) opcodes[14]);
            // writeByte keeps only the low 8 bits of each int, so for example 257 is sent as 1.
            data.getDataOutput().writeByte(b1);
            data.getDataOutput().writeByte(b2);
            queue.enqueue(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            data.close();
        }
    }

    public final void sendBoolean(boolean b) {
        StreamBuffer data = null;
        try {
            // writeBoolean writes a single byte, 1 for true and 0 for false.
            data = createPacket((byte) opcodes[86]);
            data.getDataOutput().writeBoolean(b);
            queue.enqueue(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            data.close();
        }
    }

    public final void sendItemList(SyncVector5 vector) {
        StreamBuffer data = null;
        try {
            data = new StreamBuffer((byte) opcodes[90]);
            // The element count goes out as one byte, so only its low 8 bits survive; for example,
            // 300 items produce a count byte of 44, while 300 ints still follow.
            data.getDataOutput().writeByte(vector.size());
            // Writes one four-byte chunkSize for each element, in vector order, and casts each
            // element to Unit3.
            for (int i = opcodes[5]; isLessThan(i, vector.size()); i++) {
                Unit3 item = (Unit3) vector.elementAt(i);
                data.getDataOutput().writeInt(item.chunkSize);
            }
            queue.enqueue(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            data.close();
        }
    }

    public final void sendText2(String s) {
        StreamBuffer data = null;
        try {
            data = createPacket3((byte) opcodes[68]);
            data.getDataOutput().writeUTF(s);
            queue.enqueue(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            data.close();
        }
    }

    public final void sendName(String s) {
        StreamBuffer data = null;
        try {
            data = createPacket3((byte) opcodes[82]);
            data.getDataOutput().writeUTF(s);
            queue.enqueue(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            data.close();
        }
    }

    public final void sendEntity(PostAge conv) {
        // The chat window is flushed before the packet is built, so this runs even if building the
        // packet then fails.
        GameScreen4.chatWindow.flush();
        StreamBuffer data = null;
        try {
            data = new StreamBuffer((byte) opcodes[46]);
            data.getDataOutput().writeByte(conv.state);
            queue.enqueue(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            data.close();
        }
    }

    public final void sendByte2(int b) {
        StreamBuffer data = null;
        try {
            data = createPacket3((byte) opcodes[16]);
            data.getDataOutput().writeByte(b);
            queue.enqueue(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            data.close();
        }
    }

    public final void sendMessage2(String s) {
        StreamBuffer data = null;
        try {
            data = new StreamBuffer((byte) opcodes[93]);
            data.getDataOutput().writeUTF(s);
            queue.enqueue(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            data.close();
        }
    }

    public final void sendByteValue3(int b) {
        StreamBuffer data = null;
        try {
            data = createPacket((byte) opcodes[102]);
            data.getDataOutput().writeByte(b);
            queue.enqueue(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            data.close();
        }
    }

    public final void sendBytePair(int a, int b, int count) {
        StreamBuffer data = null;
        try {
            data = new StreamBuffer((byte) opcodes[66]);
            data.getDataOutput().writeByte(a);
            data.getDataOutput().writeByte(b);
            queue.enqueue(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            data.close();
        }
    }

    public final void sendByteCode(int b) {
        StreamBuffer data = null;
        try {
            // This uses the same opcode index as sendName, but the packet is built by createPacket
            // rather than createPacket3, and the payload is a byte rather than a string.
            data = createPacket((byte) opcodes[82]);
            data.getDataOutput().writeByte(b);
            queue.enqueue(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            data.close();
        }
    }

    public final void sendIntCode2(int n) {
        StreamBuffer data = null;
        try {
            data = createPacket((byte) opcodes[110]);
            data.getDataOutput().writeInt(n);
            queue.enqueue(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            data.close();
        }
    }

    public final void sendNoPayload() {
        StreamBuffer data = null;
        try {
            data = createPacket((byte) opcodes[91]);
            queue.enqueue(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            data.close();
        }
    }

    public final void sendShort2(short n) {
        StreamBuffer data = null;
        try {
            data = new StreamBuffer((byte) opcodes[36]);
            data.getDataOutput().writeShort(n);
            queue.enqueue(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            data.close();
        }
    }

    public final void sendCredentials(String a, String b, String c) {
        // The configuration packet is enqueued first, so on the queue it comes before the
        // credentials packet.
        MessageSender.getInstance().sendConfiguration();
        StreamBuffer data = null;
        try {
            // Writes seven fields in this order: the three arguments, two empty strings, the
            // "random" resource and the lookup flag byte.
            data = createPacket2((byte) opcodes[6]);
            data.getDataOutput().writeUTF(a);
            data.getDataOutput().writeUTF(b);
            data.getDataOutput().writeUTF(c);
            data.getDataOutput().writeUTF("");
            data.getDataOutput().writeUTF("");
            data.getDataOutput().writeUTF(ResourceStore.getResource("random"));
            data.getDataOutput().writeByte(IpGeoLookup.lookupFlag);
            queue.enqueue(data);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (data != null) {
                data.close();
            }
        }
    }

    /**
     * Writes the primary state byte, then one state byte for each non-null entry in others whose
     * source kind matches opcodes[134]. No count of those entries is written, so the number of
     * trailing bytes shows only in the packet length.
     */
    public final void sendEntityGroup(PostAge primary, PostAge[] others) {
        GameScreen4.chatWindow.flush();
        StreamBuffer data = null;
        try {
            data = new StreamBuffer((byte) opcodes[133]);
            data.getDataOutput().writeByte(primary.state);
            // count starts at the same table value as the loop index and goes up once for each
            // entry that is written.
            int count = opcodes[5];
            for (int i = opcodes[5]; isLessThan(i, others.length); i++) {
                if (isNonNull(others[i]) && intsEqual(others[i].source.kind, opcodes[134])) {
                    data.getDataOutput().writeByte(others[i].state);
                    count++;
                }
            }
            // The packet is enqueued only when count reaches the threshold at opcodes[45].
            // Otherwise it is closed without being sent, and a text message is shown in its place.
            if (isAtLeast(count, opcodes[45])) {
                queue.enqueue(data);
            } else {
                GameScreen4.sendMessage(IntConstantTable.textConstant092);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            data.close();
        }
    }

    public final void sendRelease() {
        StreamBuffer data = null;
        try {
            data = createPacket3((byte) opcodes[106]);
            queue.enqueue(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            data.close();
        }
    }

    public final void sendIntField(int n) {
        StreamBuffer data = null;
        try {
            data = new StreamBuffer((byte) opcodes[76]);
            data.getDataOutput().writeInt(n);
            queue.enqueue(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            data.close();
        }
    }

    /**
     * Like sendRelease and sendClose, this sends only a createPacket3 header with no payload; the
     * three differ only in the opcode index they use.
     */
    public final void sendRefresh() {
        StreamBuffer data = null;
        try {
            data = createPacket3((byte) opcodes[122]);
            queue.enqueue(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            data.close();
        }
    }

    public final void sendClose() {
        StreamBuffer data = null;
        try {
            data = createPacket3((byte) opcodes[79]);
            queue.enqueue(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            data.close();
        }
    }

    private static boolean matchesKind(int actual, int expected) {
        return actual != expected;
    }

    /**
     * Inclusive comparison, so a count equal to the threshold passes.
     */
    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }
}
