/*
 * Builds small binary messages and hands them to a shared outgoing queue, with one public method
 * per message kind. Every method follows the same sequence: create a Cell whose opcode byte comes
 * from the static opcodes table (directly or through createPacket, createPacket2 or
 * createPacket3), write the payload through getDataOutput(), enqueue the Cell on queue, and close
 * it in a finally block. Caught exceptions are printed and not rethrown, so callers get no signal
 * that a message was not queued. The opcodes table must be filled before any send method runs,
 * since each one indexes it.
 */
package unnamed;

import java.io.IOException;

public final class MessageSender {
    private static MessageSender instance;
    /**
     * Shared outgoing queue taken from Environment.getInstance() when the sender is constructed;
     * every send method enqueues its finished Cell here.
     */
    private Environment queue = Environment.getInstance();
    /**
     * Static table of wire values; each send method picks its opcode byte by a fixed index into
     * it, and some methods also write entries from it as payload bytes.
     */
    private static int[] opcodes;
    private int counter;

    public final void sendSignal() {
        Cell packet = null;
        try {
            // The cast keeps only the low eight bits of the table entry, so an entry of 300 yields
            // opcode byte 44; Byte.valueOf(...).byteValue() hands back that same byte.
            packet = createPacket(Byte.valueOf((byte)opcodes[40]).byteValue());
            this.queue.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            // The finally block closes the Cell both after a successful enqueue and after a caught
            // exception, including after the early return in the catch.
            packet.close();
        }
    }

    public final void sendPing3() {
        Cell packet = null;
        try {
            packet = createPacket3(Byte.valueOf((byte)opcodes[126]).byteValue());
            // The single payload byte is read from NameRegistry.signalCode at call time rather
            // than passed in by the caller.
            packet.getDataOutput().writeByte(NameRegistry.signalCode);
            this.queue.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            packet.close();
        }
    }

    public final void sendCommandWithValue(Block block, int value) {
        Cell packet = null;
        try {
            packet = new Cell(Byte.valueOf((byte)opcodes[123]).byteValue());
            // Only block.state is sent from the block, narrowed to one byte by writeByte; value
            // then follows as a four-byte int.
            packet.getDataOutput().writeByte(block.state);
            packet.getDataOutput().writeInt(value);
            this.queue.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            packet.close();
        }
    }

    public final void sendByteValue(int value) {
        Cell packet = null;
        try {
            packet = createPacket(Byte.valueOf((byte)opcodes[38]).byteValue());
            packet.getDataOutput().writeByte(value);
            this.queue.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            packet.close();
        }
    }

    public final void sendByteAlt(int value) {
        Cell packet = null;
        try {
            packet = createPacket(Byte.valueOf((byte)opcodes[83]).byteValue());
            packet.getDataOutput().writeByte(value);
            this.queue.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            packet.close();
        }
    }

    public final void sendEmptyAlt() {
        Cell packet = null;
        try {
            packet = new Cell(Byte.valueOf((byte)opcodes[87]).byteValue());
            this.queue.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            packet.close();
        }
    }

    public final void sendIntValue(int value) {
        Cell packet = null;
        try {
            packet = new Cell(Byte.valueOf((byte)opcodes[125]).byteValue());
            // writeInt emits all four bytes of the value, whereas writeByte elsewhere keeps only
            // the lowest eight bits.
            packet.getDataOutput().writeInt(value);
            this.queue.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            packet.close();
        }
    }

    public final void sendStringValue(String value) {
        Cell packet = null;
        try {
            packet = new Cell(Byte.valueOf((byte)opcodes[80]).byteValue());
            // writeUTF prefixes a two-byte length, so a string whose encoded form exceeds 65535
            // bytes throws; the exception is printed and nothing is enqueued.
            packet.getDataOutput().writeUTF(value);
            this.queue.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            packet.close();
        }
    }

    public final void sendIntAlt2(int value) {
        Cell packet = null;
        try {
            packet = createPacket(Byte.valueOf((byte)opcodes[112]).byteValue());
            packet.getDataOutput().writeInt(value);
            this.queue.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            packet.close();
        }
    }

    public final void sendByteWithMarker(int value) {
        Cell packet = null;
        try {
            packet = new Cell(Byte.valueOf((byte)opcodes[145]).byteValue());
            // The first payload byte is the fixed table entry opcodes[5], placed ahead of the
            // caller's value.
            packet.getDataOutput().writeByte(opcodes[5]);
            packet.getDataOutput().writeByte(value);
            this.queue.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            packet.close();
        }
    }

    public final void sendUtfQuiet(String value) {
        Cell packet = null;
        try {
            packet = createPacket2(Byte.valueOf((byte)opcodes[8]).byteValue());
            packet.getDataOutput().writeUTF(value);
            this.queue.enqueue(packet);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The null check lets close run only when a Cell was actually created.
            if(packet != null) {
                packet.close();
            }
        }
    }

    public final void sendByteFlagged(int value) {
        Cell packet = null;
        try {
            packet = new Cell(Byte.valueOf((byte)opcodes[20]).byteValue());
            packet.getDataOutput().writeByte(value);
            this.queue.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            packet.close();
        }
    }

    public final void sendIntFlagged(int value) {
        Cell packet = null;
        try {
            packet = new Cell(Byte.valueOf((byte)opcodes[48]).byteValue());
            packet.getDataOutput().writeInt(value);
            this.queue.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            packet.close();
        }
    }

    public final void sendUtfWithInt(String text, int value) {
        Cell packet = null;
        try {
            packet = createPacket3(Byte.valueOf((byte)opcodes[103]).byteValue());
            // The int is written before the string even though the parameters list the string
            // first; the write order is the payload layout, so swapping these lines changes the
            // bytes sent.
            packet.getDataOutput().writeInt(value);
            packet.getDataOutput().writeUTF(text);
            this.queue.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            packet.close();
        }
    }

    public final void sendTwoUtf(String first, String second) {
        Cell packet = null;
        try {
            packet = createPacket3(Byte.valueOf((byte)opcodes[99]).byteValue());
            // Two length-prefixed strings go back to back; each carries its own length, so the
            // boundary between them is recoverable from the bytes.
            packet.getDataOutput().writeUTF(first);
            packet.getDataOutput().writeUTF(second);
            this.queue.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            packet.close();
        }
    }

    public final void sendByteOnly(int value) {
        Cell packet = null;
        try {
            packet = new Cell(Byte.valueOf((byte)opcodes[50]).byteValue());
            packet.getDataOutput().writeByte(value);
            this.queue.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            packet.close();
        }
    }

    public final void sendThreeBytes(byte type, int first, int second, int third) {
        // The log line is built only when Debug.logEnabled is set; isNonZero receives 1 or 0 from
        // the flag.
        if(isNonZero(Debug.logEnabled ? 1 : 0)) {
            // The message interleaves four Tables.keys entries with the four values, in the same
            // order they are written to the packet.
            Logger3.log(String.valueOf((new StringBuilder()).append(Tables.keys[opcodes[31]]).append(type).append(Tables.keys[opcodes[32]]).append(first).append(Tables.keys[opcodes[33]]).append(second).append(Tables.keys[opcodes[34]]).append(third)));
        }

        Cell packet = null;
        try {
            packet = new Cell(Byte.valueOf((byte)opcodes[35]).byteValue());
            // Each of the four arguments is narrowed to one byte, so a first value of 257 is sent
            // as 1; the payload is exactly four bytes.
            packet.getDataOutput().writeByte(type);
            packet.getDataOutput().writeByte(first);
            packet.getDataOutput().writeByte(second);
            packet.getDataOutput().writeByte(third);
            this.queue.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            packet.close();
        }
    }

    public final void sendUtfAndByte(String text, int value) {
        Cell packet = null;
        try {
            packet = new Cell(Byte.valueOf((byte)opcodes[94]).byteValue());
            packet.getDataOutput().writeUTF(text);
            packet.getDataOutput().writeByte(opcodes[5]);
            this.queue.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            packet.close();
        }
    }

    public final void sendEmptyQuiet() {
        Cell packet = null;
        try {
            packet = createPacket(Byte.valueOf((byte)opcodes[39]).byteValue());
            this.queue.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            packet.close();
        }
    }

    public final void sendEmptyChecked() {
        Cell packet = null;
        try {
            packet = new Cell(Byte.valueOf((byte)opcodes[65]).byteValue());
            this.queue.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            packet.close();
        }
    }

    public final void sendUtfChecked(String value) {
        Cell packet = null;
        try {
            packet = new Cell(Byte.valueOf((byte)opcodes[74]).byteValue());
            packet.getDataOutput().writeUTF(value);
            this.queue.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            packet.close();
        }
    }

    public final void sendEmptyPlain() {
        Cell packet = null;
        try {
            packet = createPacket(Byte.valueOf((byte)opcodes[85]).byteValue());
            this.queue.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            packet.close();
        }
    }

    public final void sendUtfPlain(String value) {
        Cell packet = null;
        try {
            packet = new Cell(Byte.valueOf((byte)opcodes[22]).byteValue());
            packet.getDataOutput().writeUTF(value);
            this.queue.enqueue(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            packet.close();
        }
    }

    public final void sendCommandBatch(Block[] blocks) {
        // The chat window is cleared before the packet is built, so it is cleared even when
        // building or enqueuing fails.
        Bootstrap.chatWindow.clear();
        Cell packet = null;
        try {
            packet = new Cell(Byte.valueOf((byte)opcodes[127]).byteValue());

            int index;
            // Only the first eligible block is written in this pass
            for(index = opcodes[5]; isLessThan(index, blocks.length); ++index) {
                // A slot qualifies when it is non-null and its source kind either does not match
                // opcodes[128] or equals opcodes[21]; the break stops at the first qualifier, so
                // with blocks {null, A, B} where A and B qualify, only A.state is written in this
                // pass. An empty array writes nothing here.
                if(isNonNull(blocks[index]) && (!matchesKind(blocks[index].source.kind, opcodes[128]) || intsEqual(blocks[index].source.kind, opcodes[21]))) {
                    packet.getDataOutput().writeByte(blocks[index].state);
                    break;
                }
            }

            for(index = opcodes[5]; isLessThan(index, blocks.length); ++index) {
                // This pass uses a different test (opcodes[129], opcodes[130]) and has no break,
                // so it writes every qualifying block; a block may therefore appear in both
                // passes, and the payload length depends on how many blocks qualify.
                if(isNonNull(blocks[index]) && (!matchesKind(blocks[index].source.kind, opcodes[129]) || intsEqual(blocks[index].source.kind, opcodes[130]))) {
                    packet.getDataOutput().writeByte(blocks[index].state);
                }
            }

            // Enqueueing happens only after both passes; an exception partway through a loop skips
            // it, and the partly written Cell is closed in finally.
            this.queue.enqueue(packet);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            packet.close();
        }
    }

}
