/*
 * Builds outgoing messages. Each public send method starts a StreamBuffer tagged with a type byte
 * looked up in the static opcodes table, writes its fields through getDataOutput, and hands the
 * buffer to the PacketQueue held in queue. The order of the writes is the layout of the message. A
 * buffer is started either by the StreamBuffer constructor or by createPacket, createPacket2 or
 * createPacket3. Most senders catch every Exception and print it, so the caller is not told that a
 * send failed.
 */
package unnamed;

import java.io.IOException;

public final class MessageSender {

    /**
     * Type bytes, looked up by position and cast to byte at each use, so a value above 127 wraps:
     * 200 becomes -56.
     */
    private static int[] opcodes;
    private static MessageSender instance;
    private int dataBytes;
    private int lastX;
    /**
     * Taken from PacketQueue.getInstance when the sender is constructed; every send method
     * enqueues into it.
     */
    private PacketQueue queue = PacketQueue.getInstance();

    static {
        // Runs once when the class loads, so opcodes is filled before any send method indexes it.
        initOpcodes();
    }

    public final void sendFlag() {
        StreamBuffer buffer = null;

        try {
            // The payload is one byte holding GameWorld.protocolVersion, of which only the low 8
            // bits are written.
            buffer = createPacket3((byte) opcodes[112]);
            buffer.getDataOutput().writeByte(GameWorld.protocolVersion);
            queue.enqueue(buffer);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            // Closing in finally runs after a successful enqueue and also after a caught failure.
            buffer.close();
        }
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    public final void sendEmptyPacket() {
        // There is no try here, so an exception from building or enqueueing reaches the caller; no
        // payload follows the type.
        StreamBuffer buffer = new StreamBuffer((byte) opcodes[9]);
        queue.enqueue(buffer);
        buffer.close();
    }

    public final void sendTypeOnly() {
        StreamBuffer buffer = null;

        try {
            buffer = createPacket3((byte) opcodes[71]);
            queue.enqueue(buffer);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendByteAndShort(int value) {
        StreamBuffer buffer = null;

        try {
            // Shares the outer type opcodes[143] with sendShort; the first payload byte,
            // opcodes[57] here and opcodes[11] there, tells the two apart.
            buffer = new StreamBuffer((byte) opcodes[143]);
            buffer.getDataOutput().writeByte(opcodes[57]);
            // writeShort keeps only the low 16 bits, so 70000 goes out as 4464.
            buffer.getDataOutput().writeShort(value);
            queue.enqueue(buffer);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendByteTriple(int value1, int value2, int value3) {
        StreamBuffer buffer = null;

        try {
            // Three bytes in argument order, each cut to its low 8 bits, so 300 is sent as 44.
            buffer = createPacket3((byte) opcodes[85]);
            buffer.getDataOutput().writeByte(value1);
            buffer.getDataOutput().writeByte(value2);
            buffer.getDataOutput().writeByte(value3);
            queue.enqueue(buffer);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendByteValue2(int value) {
        StreamBuffer buffer = null;

        try {
            // Built with createPacket, so the stream reads opcodes[2], then opcodes[81], then the
            // value byte.
            buffer = createPacket((byte) opcodes[81]);
            buffer.getDataOutput().writeByte(value);
            queue.enqueue(buffer);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendConfiguration() {
        StreamBuffer buffer;

        try {
            // Layout in order: two bytes, a flag, two ints, two more flags, a UTF key, then a
            // byte, an int and a byte all taken from opcodes[5], then the version code and the
            // version name.
            buffer = createPacket2((byte) opcodes[3]);
            buffer.getDataOutput().writeByte(ClientInfo.defaultType);
            buffer.getDataOutput().writeByte(ScaledCanvas2.scale);
            buffer.getDataOutput().writeBoolean(GameScreen4.gameOver);
            buffer.getDataOutput().writeInt(GameScreen4.bufferSize);
            buffer.getDataOutput().writeInt(GameScreen4.displayHeight);
            buffer.getDataOutput().writeBoolean(TextField2.unlocked);
            buffer.getDataOutput().writeBoolean(GameScreen4.bossDefeated);
            // The key is chosen by index opcodes[4]. writeUTF writes a two-byte length first and
            // throws an IOException if the encoded text is longer than 65535 bytes.
            buffer.getDataOutput().writeUTF(RemoteConfig.keys[opcodes[4]]);
            buffer.getDataOutput().writeByte(opcodes[5]);
            buffer.getDataOutput().writeInt(opcodes[5]);
            buffer.getDataOutput().writeByte(opcodes[5]);
            buffer.getDataOutput().writeInt(Dispatcher.versionCode);
            buffer.getDataOutput().writeUTF(Dispatcher.versionName);
            queue.enqueue(buffer);
            buffer.close();
        } catch (IOException exception) {
            exception.printStackTrace();
            return;
        }
    }

    public final void sendStringValue2(String text) {
        StreamBuffer buffer = null;

        try {
            buffer = new StreamBuffer((byte) opcodes[96]);
            // Written as a length-prefixed modified UTF-8 string, the same encoding that
            // sendString2 and sendStringTriple use.
            buffer.getDataOutput().writeUTF(text);
            queue.enqueue(buffer);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendShort(short value) {
        StreamBuffer buffer = null;

        try {
            buffer = new StreamBuffer((byte) opcodes[143]);
            // The short is widened to int for writeShort and sent as the same 16 bits, so -1 goes
            // out as two 0xFF bytes.
            buffer.getDataOutput().writeByte(opcodes[11]);
            buffer.getDataOutput().writeShort(value);
            queue.enqueue(buffer);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendByteAndInt(int value, int second) {
        StreamBuffer buffer = null;

        try {
            // One byte followed by a four-byte big-endian int, five payload bytes in all.
            buffer = createPacket3((byte) opcodes[88]);
            buffer.getDataOutput().writeByte(value);
            buffer.getDataOutput().writeInt(second);
            queue.enqueue(buffer);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    public final void sendStringTriple(String first, String second, String third) {
        try {
            StreamBuffer buffer;
            // The three strings go out back to back in argument order, each with its own two-byte
            // length.
            buffer = new StreamBuffer((byte) opcodes[7]);
            buffer.getDataOutput().writeUTF(first);
            buffer.getDataOutput().writeUTF(second);
            buffer.getDataOutput().writeUTF(third);
            queue.enqueue(buffer);
            buffer.close();
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    public final void sendNoPayload2() {
        StreamBuffer buffer = null;

        try {
            // The type byte alone, with no payload.
            buffer = new StreamBuffer((byte) opcodes[53]);
            queue.enqueue(buffer);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendShortCode(int value) {
        StreamBuffer buffer = null;

        try {
            // A single short after type opcodes[25]; any bits above the low 16 are dropped.
            buffer = new StreamBuffer((byte) opcodes[25]);
            buffer.getDataOutput().writeShort(value);
            queue.enqueue(buffer);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendQueuedSignal() {
        StreamBuffer buffer = null;

        try {
            // Started through createPacket3, with nothing written after it.
            buffer = createPacket3((byte) opcodes[118]);
            queue.enqueue(buffer);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendIntValue2(int value) {
        StreamBuffer buffer = null;

        try {
            // A four-byte big-endian int is the whole payload.
            buffer = new StreamBuffer((byte) opcodes[78]);
            buffer.getDataOutput().writeInt(value);
            queue.enqueue(buffer);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    private static boolean intsEqual(int a, int b) {
        return a == b;
    }

    public final void sendBareType() {
        StreamBuffer buffer = null;

        try {
            // Type byte only, like sendNoPayload2 but with type opcodes[54].
            buffer = new StreamBuffer((byte) opcodes[54]);
            queue.enqueue(buffer);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendShortValue(int value) {
        StreamBuffer buffer = null;

        try {
            // Same shape as sendShortCode, a lone short, but under type opcodes[135].
            buffer = new StreamBuffer((byte) opcodes[135]);
            buffer.getDataOutput().writeShort(value);
            queue.enqueue(buffer);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendNamedPair() {
        StreamBuffer buffer = null;

        try {
            // The primary name is written first and the secondary name second, each
            // length-prefixed.
            buffer = createPacket3((byte) opcodes[144]);
            buffer.getDataOutput().writeUTF(Dispatcher.primaryName);
            buffer.getDataOutput().writeUTF(Dispatcher.secondaryName);
            queue.enqueue(buffer);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void sendPendingSignal() {
        StreamBuffer buffer = null;

        try {
            // Started through createPacket3 with no fields, like sendQueuedSignal but with type
            // opcodes[107].
            buffer = createPacket3((byte) opcodes[107]);
            queue.enqueue(buffer);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendInt2(int value) {
        StreamBuffer buffer = null;

        try {
            // Same layout as sendIntValue2 under type opcodes[47].
            buffer = new StreamBuffer((byte) opcodes[47]);
            buffer.getDataOutput().writeInt(value);
            queue.enqueue(buffer);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendString2(String text) {
        StreamBuffer buffer = null;

        try {
            // Same layout as sendStringValue2 under type opcodes[98].
            buffer = new StreamBuffer((byte) opcodes[98]);
            buffer.getDataOutput().writeUTF(text);
            queue.enqueue(buffer);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    // Wraps the given type byte in a packet of a shared outer type; null if it cannot be built.
    private static StreamBuffer createPacket(byte type) {
        try {
            // The outer type goes first, so the requested type becomes the first payload byte:
            // createPacket(t) yields opcodes[2] and then t.
            StreamBuffer buffer = new StreamBuffer((byte) opcodes[2]);
            buffer.getDataOutput().writeByte(type);
            return buffer;
        } catch (Exception exception) {
            return null;
        }
    }

    public final void sendDescriptors(PostAge[] items) {
        // The chat window is flushed first, outside the try, so if the flush throws, no packet is
        // built and the exception reaches the caller.
        GameScreen4.chatWindow.flush();
        StreamBuffer buffer = null;

        try {
            buffer = new StreamBuffer((byte) opcodes[142]);

            // The loop starts at index opcodes[5] and skips null slots, so the payload has one
            // state byte per non-null item, with no count before them.
            for (int index = opcodes[5]; isLessThan(index, items.length); ++index) {
                if (isNonNull(items[index])) {
                    buffer.getDataOutput().writeByte(items[index].state);
                }
            }

            queue.enqueue(buffer);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendFilteredDescriptors(PostAge target, PostAge[] items) {
        GameScreen4.chatWindow.flush();
        StreamBuffer buffer = null;

        try {
            buffer = new StreamBuffer((byte) (opcodes[131]));
            // The target's state byte comes first, ahead of any item bytes.
            buffer.getDataOutput().writeByte(target.state);

            for (int index = opcodes[5]; isLessThan(index, items.length); ++index) {
                if (isNonNull(items[index])) {
                    // An item is left out only when both matchesKind tests hold and its kind
                    // differs from opcodes[132]; every other non-null item has its state byte
                    // written.
                    if (!matchesKind(items[index].source.kind, opcodes[129])
                        || ((!matchesKind(items[index].source.kind, opcodes[130])
                             || (intsEqual(items[index].source.kind, opcodes[132]))))) {
                        buffer.getDataOutput().writeByte(items[index].state);
                    }
                }
            }

            // The packet is enqueued even when no item passed the filter, and then it carries only
            // the target byte.
            queue.enqueue(buffer);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            buffer.close();
        }
    }
}
