/*
 * Builds and sends small outgoing messages, each tagged with a type byte looked up in the static
 * opcodes table. Every send method follows one pattern: it gets a Cell from the Cell constructor,
 * createPacket or createPacket3, writes its fields in a fixed order through getDataOutput, passes
 * it to the Environment queue with submit, and closes it in a finally block. The order and kind of
 * each write make up the message layout, so reordering or changing a write changes what the
 * receiver reads. Errors are printed and swallowed, so callers never learn whether a message went
 * out. A few methods also clear or reset client UI state around the send.
 */
package unnamed;

public final class Scheduler2 {
    private static Scheduler2 instance;
    /**
     * Table of type codes indexed by fixed positions; each entry is narrowed to a byte when used
     * as a packet type, and some entries also serve as a start index, comparison value or fixed
     * payload byte.
     */
    private static int[] opcodes;

    /**
     * Taken from Environment.getInstance() once, when this object is created; every message built
     * here leaves through its submit method.
     */
    private Environment queue = Environment.getInstance();

    private int counter;
    private int lastX;

    public final void sendRawByte(byte value) {
        Cell buffer = null;
        try {
            // Uses the same type entry as sendByteShort, but the first payload byte is fixed from
            // opcodes[56] instead of being chosen by the caller.
            buffer = createPacket3((byte) opcodes[138]);
            buffer.getDataOutput().writeByte(opcodes[56]);
            buffer.getDataOutput().writeByte(value);
            queue.submit(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendIntValue(int value) {
        Cell buffer = null;
        try {
            buffer = new Cell((byte) opcodes[51]);
            buffer.getDataOutput().writeInt(value);
            queue.submit(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendTextAndFlag(String textA, String textB, byte param) {
        Cell buffer = null;
        // StringBuilder turns a null argument into the text "null", so textA "a" and textB "b"
        // give "a b", while a null textA gives "null b".
        String combinedStr = String.valueOf(new StringBuilder().append(textA).append(" ").append(textB));
        try {
            buffer = new Cell((byte) opcodes[96]);
            buffer.getDataOutput().writeUTF(combinedStr);
            buffer.getDataOutput().writeByte(param);
            queue.submit(buffer);
        } catch (Exception e) {
            // failures are ignored silently here
        } finally {
            buffer.close();
        }
    }

    public final void sendEmptyMarker() {
        Cell buffer = null;
        try {
            buffer = createPacket3((byte) opcodes[72]);
            queue.submit(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendIntPacket(int value) {
        Cell buffer = null;
        try {
            buffer = createPacket3((byte) opcodes[38]);
            buffer.getDataOutput().writeInt(value);
            queue.submit(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    /**
     * Shares its type code with sendRawByte; here the caller supplies both payload values, and
     * param goes through writeByte just like value.
     */
    public final void sendByteShort(byte value, short param) {
        Cell buffer = null;
        try {
            buffer = createPacket3((byte) opcodes[138]);
            buffer.getDataOutput().writeByte(value);
            buffer.getDataOutput().writeByte(param);
            queue.submit(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendIntAlt(int value) {
        Cell buffer = null;
        try {
            buffer = createPacket3((byte) opcodes[121]);
            buffer.getDataOutput().writeInt(value);
            queue.submit(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendSlotSelect(int value) {
        Cell buffer = null;
        try {
            buffer = new Cell((byte) opcodes[21]);
            buffer.getDataOutput().writeByte(value);
            queue.submit(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            buffer.close();
        }

        // Runs after the send attempt whether or not it succeeded; value also indexes activeSlots,
        // so a value outside that array throws here even though the message was already submitted.
        if (isNonNull(ClientState.getInstance().activeSlots[value]) && intsEqual(ClientState.getInstance().activeSlots[value].instance.instance, opcodes[22])) {
            // When the selected slot holds an entry whose inner instance matches opcodes[22], the
            // panel count is reset and the display text is cleared.
            NameRegistry.getPanel().resetCount();
            DisplayState.setText("");
        }
    }

    public final void sendByteOptionalInt(int code, int value) {
        // The chat window is cleared before the message is built, so it is cleared even if
        // building or sending then fails.
        Bootstrap.chatWindow.clear();
        Cell buffer = null;
        try {
            buffer = new Cell((byte) opcodes[23]);
            buffer.getDataOutput().writeByte(code);
            // The int is written only when hasValue accepts it against opcodes[11], so the
            // receiver gets either just the code or the code followed by the int.
            if (hasValue(value, opcodes[11])) {
                buffer.getDataOutput().writeInt(value);
            }
            queue.submit(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendUtf(String str) {
        Cell buffer = null;
        try {
            // Built through createPacket rather than createPacket3 or the Cell constructor; the
            // choice among these three is part of the message contract and must match what the
            // receiver expects for this type code.
            buffer = createPacket((byte) opcodes[101]);
            buffer.getDataOutput().writeUTF(str);
            queue.submit(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendPing() {
        Cell buffer = null;
        try {
            buffer = createPacket((byte) opcodes[26]);
            queue.submit(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendIntCreated(int value) {
        Cell buffer = null;
        try {
            buffer = createPacket((byte) opcodes[109]);
            buffer.getDataOutput().writeInt(value);
            queue.submit(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendBlank() {
        Cell buffer = null;
        try {
            buffer = createPacket3((byte) opcodes[120]);
            queue.submit(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendBlocks(Block[] blocks) {
        // As in sendByteOptionalInt, the chat window is cleared before the message is built.
        Bootstrap.chatWindow.clear();
        Cell buffer = null;
        try {
            buffer = new Cell((byte) opcodes[43]);

            // The loop starts at the index held in opcodes[5], not at 0, and no count is written
            // first, so the receiver learns how many values there are only from the payload
            // length.
            for (int index = opcodes[5]; isLessThan(index, blocks.length); index++) {
                // Null entries are skipped without leaving a gap; for three entries with the
                // middle one null and a start index of 0, two offsetY values are written.
                if (isNonNull(blocks[index])) {
                    buffer.getDataOutput().writeByte(blocks[index].offsetY);
                }
            }
            queue.submit(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendIntCommand(int value) {
        Cell buffer = null;
        try {
            buffer = new Cell((byte) opcodes[124]);
            buffer.getDataOutput().writeInt(value);
            queue.submit(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendIntToSlot(int value) {
        Cell buffer = null;
        try {
            buffer = createPacket3((byte) opcodes[117]);
            buffer.getDataOutput().writeInt(value);
            queue.submit(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendFlagOnly() {
        Cell buffer = null;
        try {
            buffer = createPacket3((byte) opcodes[69]);
            queue.submit(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendIntAck(int value) {
        Cell buffer = null;
        try {
            buffer = createPacket((byte) opcodes[41]);
            buffer.getDataOutput().writeInt(value);
            queue.submit(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendFlagAlt() {
        Cell buffer = null;
        try {
            buffer = createPacket3((byte) opcodes[119]);
            queue.submit(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendByteCommand(int value) {
        Cell buffer = null;
        try {
            buffer = new Cell((byte) opcodes[63]);
            buffer.getDataOutput().writeByte(value);
            queue.submit(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendByteCode(int value) {
        Cell buffer = null;
        try {
            buffer = new Cell((byte) opcodes[19]);
            buffer.getDataOutput().writeByte(value);
            queue.submit(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    /**
     * Same layout as sendUtf, a single UTF string, but built through createPacket3 with a
     * different type code.
     */
    public final void sendUtfCommand(String str) {
        Cell buffer = null;
        try {
            buffer = createPacket3((byte) opcodes[81]);
            buffer.getDataOutput().writeUTF(str);
            queue.submit(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    /**
     * The short comes before the string; the receiver must read them in that order.
     */
    public final void sendShortUtf(short value, String str) {
        Cell buffer = null;
        try {
            buffer = new Cell((byte) opcodes[37]);
            buffer.getDataOutput().writeShort(value);
            buffer.getDataOutput().writeUTF(str);
            queue.submit(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    /**
     * Both values are written one after the other through writeByte, with valueA first.
     */
    public final void sendBytePairAlt(int valueA, int valueB) {
        Cell buffer = null;
        try {
            buffer = new Cell((byte) opcodes[28]);
            buffer.getDataOutput().writeByte(valueA);
            buffer.getDataOutput().writeByte(valueB);
            queue.submit(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendEmptyCommand() {
        Cell buffer = null;
        try {
            buffer = new Cell((byte) opcodes[27]);
            queue.submit(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    public final void sendShortWithLog(int value) {
        // The log line is the RemoteConfig key selected by opcodes[29] followed by the value,
        // written before any send attempt, so it appears even when the send fails.
        Logger3.log(String.valueOf(new StringBuilder().append(RemoteConfig.keys[opcodes[29]]).append(value)));
        Cell buffer = null;
        try {
            buffer = new Cell((byte) opcodes[30]);
            // value arrives as an int but is written with writeShort.
            buffer.getDataOutput().writeShort(value);
            queue.submit(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            buffer.close();
        }
    }

    /**
     * Null check used to skip empty block entries and to guard the slot lookup in sendSlotSelect.
     */
    private static boolean isNonNull(Object obj) {
        return obj != null;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * Strict comparison used as the loop bound in sendBlocks, so the index stops one below
     * blocks.length.
     */
    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

}
