/*
 * Builds outgoing messages as StreamBuffer objects and hands each one to the shared PacketQueue. A
 * send method picks a header byte from the static opcodes table, writes its payload through
 * getDataOutput in a fixed field order, enqueues the buffer and, in most methods, closes it in a
 * finally block. Messages built by createPacket3, and sendTaggedString, carry two leading bytes:
 * the shared opcodes[1] header and then an identity byte. sendPosition keeps the last coordinates
 * it sent as instance state and skips repeats. Exceptions are printed or swallowed rather than
 * rethrown, so callers get no signal when a message is not queued.
 */
package unnamed;

public final class MessageSender {
    private static MessageSender instance;
    /**
     * Table indexed by position that supplies every header byte, identity byte and loop start in
     * this class, so changing an entry or its index changes what goes on the wire.
     */
    private static int[] opcodes;
    /**
     * Taken from the PacketQueue singleton when the object is created; every send method enqueues
     * onto this one queue.
     */
    private PacketQueue queue = PacketQueue.getInstance();

    /**
     * Sends an int followed by the count and the states of the non-null entries.
     */
    public final void sendFlaggedItems(int flag, PostAge[] bytes) {
        StreamBuffer MessageSender = null;
        try {
            MessageSender = new StreamBuffer((byte) opcodes[55]);
            MessageSender.getDataOutput().writeInt(flag);

            // A counting pass runs first because the count byte must precede the states it
            // describes.
            int entriesWithItems = opcodes[5];

            // This loop and the writing loop below use the same non-null test, so the count always
            // matches the number of state bytes that follow.
            for (int i = opcodes[5]; isLessThan(i, bytes.length); ++i)
                if (isNonNull(bytes[i]))
                    ++entriesWithItems;

            // writeByte keeps only the low eight bits, so a count above 255 wraps.
            MessageSender.getDataOutput().writeByte(entriesWithItems);

            for (int j = opcodes[5]; isLessThan(j, bytes.length); ++j)
                if (isNonNull(bytes[j]))
                    MessageSender.getDataOutput().writeByte(bytes[j].state);

            this.queue.enqueue(MessageSender);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            MessageSender.close();
        }
    }

    /**
     * Sends a short value.
     */
    public final void sendShort(int number) {
        StreamBuffer MessageSender = null;
        try {
            // The result is opcodes[1], then the identity byte opcodes[13], then the two-byte
            // value.
            MessageSender = createPacket3((byte) opcodes[13]);
            // writeShort writes the low sixteen bits, high byte first, so 70000 goes out as 4464.
            MessageSender.getDataOutput().writeShort(number);
            this.queue.enqueue(MessageSender);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            MessageSender.close();
        }
    }

    /**
     * Sends a UTF string.
     */
    public final void sendString4(String message) {
        StreamBuffer MessageSender = null;
        try {
            MessageSender = createPacket3((byte) opcodes[113]);
            // writeUTF writes a two-byte length and then modified UTF-8; a string whose encoding
            // exceeds 65535 bytes throws, which the catch prints, and nothing is queued.
            MessageSender.getDataOutput().writeUTF(message);
            this.queue.enqueue(MessageSender);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            MessageSender.close();
        }
    }

    /**
     * Creates a buffer that starts with the given identity byte.
     */
    private static StreamBuffer createPacket3(byte identity) {
        StreamBuffer MessageSender = null;
        try {
            // Every buffer from here shares the opcodes[1] header, and the identity byte written
            // next is what tells these messages apart.
            MessageSender = new StreamBuffer((byte) opcodes[1]);
            MessageSender.getDataOutput().writeByte(identity);
        } catch (Exception ex) {
            return null;

        }
        return MessageSender;
    }

    /**
     * Sends a single byte.
     */
    public final void sendByte(int byteb) {
        StreamBuffer MessageSender = null;
        try {
            MessageSender = new StreamBuffer((byte) opcodes[18]);
            // Only the low eight bits of byteb are written.
            MessageSender.getDataOutput().writeByte(byteb);
            this.queue.enqueue(MessageSender);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            MessageSender.close();
        }
    }

    /**
     * Send a UTF pair of strings.
     */
    public final void sendStringPair(String s1, String s2) {
        StreamBuffer MessageSender = null;
        try {
            MessageSender = new StreamBuffer(
                    (byte) opcodes[97]);
            // Each string carries its own length prefix, so the receiver can split s1 from s2.
            MessageSender.getDataOutput().writeUTF(s1);
            MessageSender.getDataOutput().writeUTF(s2);
            this.queue.enqueue(MessageSender);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            MessageSender.close();
        }
    }

    /**
     * Sends a packet without payload.
     */
    public final void sendAck() {
        StreamBuffer MessageSender = null;
        try {
            // The header byte alone makes up this message.
            MessageSender = new StreamBuffer(
                    (byte) opcodes[52]);
            this.queue.enqueue(MessageSender);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            MessageSender.close();
        }
    }

    /**
     * Send an integer to the server.
     */
    public final void sendInt3(int number) {
        StreamBuffer MessageSender = null;
        try {
            // The header comes from createPacket with opcodes[111], and the int follows it.
            MessageSender = createPacket((byte) opcodes[111]);
            MessageSender.getDataOutput().writeInt(number);
            this.queue.enqueue(MessageSender);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            MessageSender.close();
        }
    }

    /**
     * Sends an int.
     */
    public final void sendIntMessage(int message) {
        StreamBuffer MessageSender = null;
        try {
            MessageSender = new StreamBuffer((byte) opcodes[75]);
            MessageSender.getDataOutput().writeInt(message);
            this.queue.enqueue(MessageSender);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            MessageSender.close();
        }
    }

    /**
     * Sends an identity byte without further payload.
     */
    public final void sendNotify() {
        StreamBuffer MessageSender = null;
        try {
            // The message consists of only the two leading bytes that createPacket3 writes.
            MessageSender = createPacket3((byte) opcodes[105]);
            this.queue.enqueue(MessageSender);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            MessageSender.close();
        }
    }

    /**
     * Sends the shifts of the cursors and the chunk sizes of the units,
     * for whichever of the two lists is non-empty.
     */
    public final void sendEntryLists(final SyncVector5 states,
                                     final SyncVector5 amountsVector,
                                     int amountsPreviewed) {
        StreamBuffer MessageSender = null;
        // Nothing is built or sent when amountsPreviewed is zero.
        if (isNonZero(amountsPreviewed)) {
            try {
                if (hasEntries(states.size())
                        && hasEntries(amountsVector.size())) {
                    // The combined form's header depends on amountsPreviewed: opcodes[11] selects
                    // opcodes[56], and opcodes[57] selects opcodes[58].
                    if (intsEqual(amountsPreviewed, opcodes[11])) {
                        MessageSender = new StreamBuffer(
                                (byte) opcodes[56]);
                    } else if (intsEqual(amountsPreviewed, opcodes[57])) {
                        MessageSender = new StreamBuffer(
                                (byte) opcodes[58]);
                    }
                    // Only the cursor count is written; the amounts that follow have no count of
                    // their own.
                    MessageSender.getDataOutput().writeByte(
                            states.size());
                    for (int i = opcodes[5]; isLessThan(i,
                            states.size()); ++i) {
                        // Each element is cast to BlockCursor, so an element of another type
                        // throws and the catch below drops the message.
                        BlockCursor val = (BlockCursor) states
                                .elementAt(i);
                        MessageSender.getDataOutput().writeByte(
                                val.shift);
                    }
                    for (int i = opcodes[5]; isLessThan(i,
                            amountsVector.size()); ++i) {
                        Unit3 amount;
                        // A null slot is written as opcodes[59], which keeps one int per slot so
                        // the positions still line up.
                        if (isNonNull(amount = (Unit3) amountsVector
                                .elementAt(i))) {
                            MessageSender.getDataOutput().writeInt(
                                    amount.chunkSize);
                        } else {
                            MessageSender.getDataOutput().writeInt(
                                    opcodes[59]);
                        }
                    }
                } else if (hasEntries(states.size())) {
                    // The cursors-only form has no count byte, unlike the combined form.
                    MessageSender = new StreamBuffer(
                            (byte) opcodes[60]);
                    for (int i = opcodes[5]; isLessThan(i,
                            states.size()); ++i) {
                        BlockCursor val = (BlockCursor) states
                                .elementAt(i);
                        MessageSender.getDataOutput().writeByte(
                                val.shift);
                    }
                } else if (hasEntries(amountsVector.size())) {
                    // The amounts-only form writes one int per slot, using opcodes[59] for a null
                    // slot, and also has no count.
                    MessageSender = new StreamBuffer(
                            (byte) opcodes[61]);
                    for (int i = opcodes[5]; isLessThan(i,
                            amountsVector.size()); ++i) {
                        Unit3 amount = (Unit3) amountsVector
                                .elementAt(i);
                        MessageSender.getDataOutput().writeInt(
                                isNonNull(amount) ? amount.chunkSize : opcodes[59]);
                    }
                }
                // When both lists are empty no branch runs, the buffer stays null and nothing is
                // queued.
                if (isNonNull(MessageSender)) {
                    this.queue.enqueue(MessageSender);
                }
            } catch (Exception e) {
                // any failure, including an unmatched mode, drops the packet
                return;
            }
        }
    }

    /**
     * Send a count
     */
    public final void sendCount(int count) {
        StreamBuffer MessageSender = null;
        try {
            MessageSender = createPacket((byte) opcodes[79]);
            MessageSender.getDataOutput().writeInt(count);
            this.queue.enqueue(MessageSender);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            MessageSender.close();
        }
    }

    private static boolean isGreaterThan(int left, int right) {
        return left > right;
    }

    /** last position that was sent */
    private int lastX, y;

    /**
     * Sends the position when it differs from the last one sent.
     */
    public final void sendPosition(int x, int y) {
        try {
            // Fields start at zero, so a first call with (0,0) is skipped. If the last position
            // sent was (10,4), another (10,4) returns here, while (10,5) is sent and stored. The
            // parameter y shadows the field, so this.y means the last value sent.
            if (isZero(x - lastX) && !isNonZero(y - this.y)) {
                return;
            }
            StreamBuffer MessageSender = new StreamBuffer((byte) opcodes[11]);
            // Both coordinates are written as shorts, so only their low sixteen bits reach the
            // receiver.
            MessageSender.getDataOutput().writeShort(x);
            MessageSender.getDataOutput().writeShort(y);
            // The position is stored only after both writes succeed, so a failed build leaves the
            // old value and the next identical call tries again.
            this.lastX = x;
            this.y = y;
            this.queue.enqueue(MessageSender);
            MessageSender.close();
        } catch (Exception Exception) {
            Exception.printStackTrace();
        }
    }

    /**
     * Sends a short value.
     */
    public final void sendUnitId(int number) {
        StreamBuffer MessageSender = null;
        // reads every entry of the render list without using it
        for (int i = opcodes[5]; isLessThan(i, GameWorld.renderList
                .size()); ++i) {
            GameWorld.renderList.elementAt(i);
        }
        try {
            // After the render-list loop, the header byte opcodes[62] and a two-byte value make up
            // the message.
            MessageSender = new StreamBuffer((byte) opcodes[62]);
            MessageSender.getDataOutput().writeShort(number);
            this.queue.enqueue(MessageSender);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            MessageSender.close();
        }
    }

    /**
     * Clears the chat window and sends the states of the non-null entries.
     */
    public final void sendBytes(PostAge[] bS) {
        // The chat window is cleared before the message is built, so it is cleared even when the
        // build fails.
        GameScreen4.chatWindow.clear();
        StreamBuffer MessageSender = null;
        try {
            MessageSender = new StreamBuffer((byte) opcodes[45]);
            // Unlike sendFlaggedItems, no count precedes the states, and null entries are skipped.
            // For [a, null, b] the payload is a.state then b.state.
            for (int i = opcodes[5]; isLessThan(i,
                    bS.length); ++i) {
                if (isNonNull(bS[i])) {
                    MessageSender.getDataOutput().writeByte(
                            bS[i].state);
                }
            }
            this.queue.enqueue(MessageSender);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            MessageSender.close();
        }
    }

    /**
     * Send a flag
     */
    public final void sendFlag(int flag) {
        StreamBuffer MessageSender = null;
        try {
            MessageSender = new StreamBuffer((byte) opcodes[89]);
            // writeByte keeps only the low eight bits of flag.
            MessageSender.getDataOutput().writeByte(flag);
            this.queue.enqueue(MessageSender);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            MessageSender.close();
        }
    }

    /**
     * Send a tagged string
     */
    public final void sendTaggedString(String string) {
        // The buffer is built outside the try with the same opcodes[1] header that createPacket3
        // uses, and opcodes[12] is then written inline as the identity byte.
        StreamBuffer MessageSender = new StreamBuffer(
                (byte) opcodes[1]);
        try {
            MessageSender.getDataOutput().writeByte(opcodes[12]);
            MessageSender.getDataOutput().writeUTF(string);
        } catch (Exception e) {
            e.printStackTrace();
            // Whether the writes succeed or fail, the buffer is queued exactly once. On failure it
            // holds whatever was written before the exception.
            this.queue.enqueue(MessageSender);
            return;
        }
        this.queue.enqueue(MessageSender);
    }
}
