/*
 * Animates a sprite whose description is fetched as a binary blob from the shared EffectCache4
 * table, keyed by the group index; the first load for a group only registers a placeholder and
 * sends a request through MessageSender. Once the blob is present, loadData parses tile
 * rectangles, one layer of placed entries per frame, a frame sequence, optional header sections
 * and three byte arrays, and then marks the instance enabled. update() advances through the
 * sequence according to mode, which can pause between loops, and sets currentFrame. The draw
 * methods render a frame's entries from the bitmap that EffectCache4 returns for the same group
 * index. Until parsing succeeds, each draw call goes through isActive, which retries the load and
 * draws nothing.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

/**
 * Instances are mutable and unsynchronised; update and the draw methods share currentFrame,
 * timerOn and the parsed arrays without locking.
 */
public final class SpriteAnimation2 {
    /**
     * One Segment per frame: entries whose value byte is zero go to its first list and all others
     * to its second list. The list is emptied and refilled on each parse.
     */
    public SyncVector5 layers = new SyncVector5();
    /**
     * These seven vectors hold the header sections of the sequence as decimal strings: tokens gets
     * section 2, names 3, frameList 4, texts 5, cellsA 6, sizes 7 and heights 8. They are later
     * turned back into byte arrays.
     */
    private SyncVector5 frameList;
    private SyncVector5 names;
    private SyncVector5 texts;
    private SyncVector5 tokens;
    private SyncVector5 heights;
    private SyncVector5 cellsA;
    private SyncVector5 sizes;

    /**
     * Index into layers, taken from sequence by update and read by drawAt and drawFlippedAt.
     */
    private byte currentFrame;
    public short groupIndex;
    /**
     * Position in sequence, always read as unsigned through & 0xFF, so positions 0..255 cover the
     * largest sequence length the parser can produce.
     */
    private byte sequenceIndex;
    public long startTime;
    /**
     * Absolute time in milliseconds for mode 2. The constructor and setDelay add the current time
     * to a relative value before storing it.
     */
    public long deadline;
    /**
     * Pause length in milliseconds that mode 3 inserts after each pass through the sequence; zero
     * or less means no pause.
     */
    public int delay;
    /**
     * Absolute end of the current pause, valid only while timerOn is true.
     */
    private long timeout;

    /**
     * While true, update only checks whether timeout has passed, and drawAt and drawFlippedAt draw
     * nothing.
     */
    private boolean timerOn;
    /**
     * Set only by the two-argument constructor; it switches on the parsing of header sections from
     * the sequence.
     */
    private boolean hasHeader;
    public boolean looping;
    /**
     * Set when modes 0 or 1 wrap the sequence, or once the mode 2 deadline has passed; nothing in
     * this class clears it again.
     */
    public boolean wrapped;
    /**
     * Set only after loadData has read the three resource arrays; isActive uses it as the loaded
     * test.
     */
    public boolean enabledFlags;

    /**
     * Selects the update behaviour for values 0 to 3; with any other value update leaves the frame
     * unchanged.
     */
    private byte mode;
    /**
     * Header value taken from sequence[0]; it is also the length of the zero-filled scratch and
     * heightData arrays when their sections are empty.
     */
    public byte bufferSize;
    public byte width;
    public byte height;

    /**
     * Four values: defaults derived from resource lengths are replaced by three stored bytes, with
     * slot 3 copying slot 2.
     */
    private byte[] lengthOffsets;

    public byte[] sequence;
    public byte[] xList;
    public byte[] xOffsets;
    public byte[] yOffsets;
    public byte[] tileData;
    public byte[] flags;
    public byte[] heightData;
    public byte[] scratch;

    /**
     * Four slots, of which loadData fills 0, 1 and 3; slot 2 is not written in this class.
     */
    private byte[][] resources;
    /**
     * Source rectangles in the bitmap, indexed by each entry's thirdCode.
     */
    private DrawQueue[] tiles;
    static {
        // Runs once at class initialisation; the instance is discarded, so only its constructor's
        // effects remain.
        new SynchronizedTable();
    }
    /**
     * Takes defaults from RemoteConfig and loads nothing; the first isActive call from a draw
     * method starts the load.
     */
    public SpriteAnimation2() {
        resources = new byte[4][];
        groupIndex = (short) RemoteConfig.ids[0];
        mode = (byte) RemoteConfig.ids[0];
        lengthOffsets = new byte[4];
        looping = RemoteConfig.flags[0];
        frameList = new SyncVector5();
        names = new SyncVector5();
        texts = new SyncVector5();
        cellsA = new SyncVector5();
        sizes = new SyncVector5();
        heights = new SyncVector5();
        tokens = new SyncVector5();
    }

    /**
     * Loads immediately for the given group. Only this constructor sets hasHeader, so header
     * sections are parsed only for instances built here.
     */
    public SpriteAnimation2(short groupId, boolean flag) {
        resources = new byte[4][];
        groupIndex = (short) RemoteConfig.ids[0];
        mode = (byte) RemoteConfig.ids[0];
        lengthOffsets = new byte[4];
        looping = RemoteConfig.flags[0];
        frameList = new SyncVector5();
        names = new SyncVector5();
        texts = new SyncVector5();
        cellsA = new SyncVector5();
        sizes = new SyncVector5();
        heights = new SyncVector5();
        tokens = new SyncVector5();
        this.groupIndex = groupId;
        this.hasHeader = flag;
        this.loadSprite((byte[]) null);
    }

    /**
     * Loads without header parsing, then picks the mode from the duration: -1 and 0 each select a
     * configured mode, and any other value is treated as relative and made absolute.
     */
    public SpriteAnimation2(short groupId, long duration, int extraDelay, boolean flag) {
        resources = new byte[4][];
        groupIndex = (short) RemoteConfig.ids[0];
        mode = (byte) RemoteConfig.ids[0];
        lengthOffsets = new byte[4];
        looping = RemoteConfig.flags[0];
        frameList = new SyncVector5();
        names = new SyncVector5();
        texts = new SyncVector5();
        cellsA = new SyncVector5();
        sizes = new SyncVector5();
        heights = new SyncVector5();
        tokens = new SyncVector5();
        this.groupIndex = groupId;
        this.deadline = duration;
        this.delay = extraDelay;
        // Overrides the configured default that was assigned a few lines above.
        this.looping = flag;
        this.loadSprite((byte[]) null);
        if (isZero(compareLongs(duration, -1L))) {
            this.mode = (byte) RemoteConfig.ids[26];
        } else if (isZero(compareLongs(duration, 0L))) {
            this.mode = (byte) RemoteConfig.ids[7];
        } else {
            // For example, a duration of 5000 at time T gives a deadline of T + 5000, which mode 2
            // compares against the clock.
            this.deadline += System.currentTimeMillis();
            this.mode = (byte) RemoteConfig.ids[13];
        }
    }

    /**
     * Returns true once data has been parsed. Otherwise it retries loadSprite, which sends a
     * request only on the first call for the group, and returns false so callers skip drawing.
     */
    private boolean isActive() {
        if (isNonZero(enabledFlags ? 1 : 0)) return true;
        this.loadSprite((byte[]) null);
        return false;
    }

    /**
     * The cache key is the group index as decimal text, for example 12 becomes "12". Cached data,
     * when present, replaces the argument. Any exception is swallowed and leaves the instance
     * unloaded.
     */
    private void loadSprite(byte[] cache) {
        try {
            DataBlock2 block;
            if (isNotNull(block = (DataBlock2) EffectCache4.effectTimes.get(String.valueOf(new StringBuilder().append("").append(this.groupIndex)))) && isNotNull(block.data)) cache = block.data;
            // A missing entry is replaced by an empty placeholder before the request is sent, so
            // later calls find the entry and do not request the group again while waiting.
            if (isNull(block)) {
                DataBlock2 created = new DataBlock2();
                EffectCache4.effectTimes.put(String.valueOf(new StringBuilder().append("").append(this.groupIndex)), created);
                MessageSender.getInstance().sendByteAndShort(this.groupIndex);
                System.currentTimeMillis();
            }

            // A null or empty array, such as a placeholder still waiting for its data, leaves all
            // state untouched.
            if (isNotNull(cache) && isPositive(cache.length)) {
                this.loadData(cache);
                return;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Layout: a signed tile count with five unsigned bytes per tile; a short layer count, each
     * layer holding a signed entry count and then short, short, byte, flag byte and value byte per
     * entry; an unsigned sequence length followed by shorts; a skipped byte; three byte arrays,
     * each prefixed by its length; and three lengthOffsets bytes. A truncated stream stops at the
     * point where it ends and leaves the earlier fields filled.
     */
    private void loadData(byte[] data) {
        if (isNotNull(data)) {
            DataInputStream dis = null;

            try {
                // Clears the previous frames first, so a failed parse never mixes old and new
                // layers.
                layers.removeAllElements();
                tiles = null;
                // The group lists are emptied too, so a parse never appends to earlier values.
                this.tokens.removeAllElements();
                this.names.removeAllElements();
                this.frameList.removeAllElements();
                this.texts.removeAllElements();
                this.cellsA.removeAllElements();
                this.sizes.removeAllElements();
                this.heights.removeAllElements();
                // Counts are read as signed bytes, so at most 127 tiles. A negative count throws
                // and ends the parse through the catch below.
                int tileLength = (dis = new DataInputStream(new ByteArrayInputStream(data))).readByte();
                tiles = new DrawQueue[tileLength];

                for (int tileIndex = 0; isLess(tileIndex, tileLength); ++tileIndex) {
                    // Each tile takes five unsigned bytes (0..255), passed in stream order.
                    tiles[tileIndex] = new DrawQueue(dis.readUnsignedByte(), dis.readUnsignedByte(), dis.readUnsignedByte(), dis.readUnsignedByte(), dis.readUnsignedByte());
                }

                short layerCount = dis.readShort();

                for (int layerIndex = 0; isLess(layerIndex, layerCount); ++layerIndex) {
                    byte entryCount = dis.readByte();
                    SyncVector5 firstEntries = new SyncVector5();
                    SyncVector5 secondEntries = new SyncVector5();

                    for (int entryIndex = 0; isLess(entryIndex, entryCount); ++entryIndex) {
                        PackedEntry entry;
                        (entry = new PackedEntry(dis.readShort(), dis.readShort(), dis.readByte())).flag = dis.readByte();
                        entry.value = dis.readByte();
                        // Zero-valued entries are drawn by drawAt and drawFlipped; all others by
                        // drawFlippedAt and drawLayer.
                        if (isZero(entry.value)) {
                            firstEntries.addElement(entry);
                        } else {
                            secondEntries.addElement(entry);
                        }
                    }

                    layers.addElement(new Segment(firstEntries, secondEntries));
                }

                // Read unsigned, giving 0..255 entries, matching the unsigned use of
                // sequenceIndex.
                short sequenceLength = (short) dis.readUnsignedByte();
                this.sequence = new byte[sequenceLength];
                // with a header, -1 values split the sequence into numbered sections
                int section = 0;

                for (int index = 0; isLess(index, sequenceLength); ++index) {
                    // Each short is narrowed to a byte, so 300 becomes 44 while -1 stays -1.
                    this.sequence[index] = (byte) dis.readShort();
                    // A -1 value closes a section after the checks above it, so separators are
                    // never collected. For example, 5,-1,7,-1,3,4,-1,9 puts 3 and 4 in tokens and
                    // 9 in names.
                    if (isNonZero(hasHeader ? 1 : 0)) {
                        if (isEqual(section, 2) && isNotEqual(this.sequence[index], -1)) {
                            this.tokens.addElement(String.valueOf(this.sequence[index]));
                        }

                        if (isEqual(section, 3) && isNotEqual(this.sequence[index], -1)) {
                            this.names.addElement(String.valueOf(this.sequence[index]));
                        }

                        if (isEqual(section, 4) && isNotEqual(this.sequence[index], -1)) {
                            this.frameList.addElement(String.valueOf(this.sequence[index]));
                        }

                        if (isEqual(section, 5) && isNotEqual(this.sequence[index], -1)) {
                            this.texts.addElement(String.valueOf(this.sequence[index]));
                        }

                        if (isEqual(section, 6) && isNotEqual(this.sequence[index], -1)) {
                            this.cellsA.addElement(String.valueOf(this.sequence[index]));
                        }

                        if (isEqual(section, 7) && isNotEqual(this.sequence[index], -1)) {
                            this.sizes.addElement(String.valueOf(this.sequence[index]));
                        }

                        if (isEqual(section, 8) && isNotEqual(this.sequence[index], -1)) {
                            this.heights.addElement(String.valueOf(this.sequence[index]));
                        }

                        if (isEqual(this.sequence[index], -1)) {
                            ++section;
                        }
                    }
                }

                if (isNonZero(hasHeader ? 1 : 0)) {
                    // These come from fixed positions 0, 2 and 3 whatever the separators are, so a
                    // sequence shorter than four entries throws here and the instance never
                    // becomes enabled.
                    this.bufferSize = this.sequence[0];
                    this.width = this.sequence[2];
                    this.height = this.sequence[3];
                    this.xList = toBytes(this.tokens);
                    this.xOffsets = toBytes(this.names);
                    this.yOffsets = toBytes(this.frameList);
                    this.flags = toBytes(this.texts);
                    this.tileData = toBytes(this.cellsA);
                    this.scratch = toBytes(this.sizes);
                    // toBytes returns a fresh array, so only the empty case applies; an empty
                    // section gets bufferSize zeros instead.
                    if (this.scratch == null || this.scratch.length == 0) {
                        this.scratch = new byte[this.bufferSize];
                    }

                    this.heightData = toBytes(this.heights);
                    if (this.heightData == null || this.heightData.length == 0) {
                        this.heightData = new byte[this.bufferSize];
                    }
                }

                // One byte is read and discarded to keep the stream aligned.
                dis.readByte();
                // Lengths are signed bytes; these arrays land in slots 0, 1 and 3.
                int xLen = dis.readByte();
                this.resources[0] = new byte[xLen];

                for (int i = 0; isLess(i, xLen); ++i) {
                    this.resources[0][i] = dis.readByte();
                }

                xLen = dis.readByte();
                this.resources[1] = new byte[xLen];

                for (int i = 0; isLess(i, xLen); ++i) {
                    this.resources[1][i] = dis.readByte();
                }

                int yLen = dis.readByte();
                this.resources[3] = new byte[yLen];

                for (int i = 0; isLess(i, yLen); ++i) {
                    this.resources[3][i] = dis.readByte();
                }

                // Set before lengthOffsets are read, so a stream that ends here still leaves the
                // animation active, with the length-derived defaults.
                this.enabledFlags = true;

                // defaults derived from the resource lengths, overridden by the stored values when present
                try {
                    // Each default is the array length minus 7, for example 10 gives 3; lengths
                    // under 7 give negative values.
                    this.lengthOffsets[0] = (byte) (this.resources[0].length - 7);
                    this.lengthOffsets[1] = (byte) (this.resources[1].length - 7);
                    this.lengthOffsets[2] = (byte) (this.resources[3].length - 7);
                    this.lengthOffsets[3] = (byte) (this.resources[3].length - 7);
                } catch (Exception ignored) {
                }

                this.lengthOffsets[0] = dis.readByte();
                this.lengthOffsets[1] = dis.readByte();
                this.lengthOffsets[2] = dis.readByte();
                // Slot 3 mirrors slot 2, just as both defaults above derive from resources[3].
                this.lengthOffsets[3] = this.lengthOffsets[2];
            } catch (Exception ignored) {

            } finally {
                try {
                    dis.close();
                } catch (Exception ignored) {

                }
            }
        }
    }

    /**
     * Turns a vector of decimal strings, written from bytes by String.valueOf, back into bytes. An
     * empty vector gives an empty array.
     */
    private static byte[] toBytes(SyncVector5 vector) {
        byte[] result = new byte[vector.size()];

        for (int index = 0; isLess(index, result.length); ++index) {
            result[index] = Byte.parseByte((String) vector.elementAt(index));
        }

        return result;
    }

    /**
     * Advances at most one frame per call, and does nothing until layers exist. Each mode branch
     * returns, so the timeout check below runs only while a pause is on.
     */
    public final void update() {
        if (isPositive(layers.size())) {
            try {
                if (isZero(this.timerOn ? 1 : 0)) {
                    switch (this.mode) {
                        case 0:
                            // The index grows before it is read, so the first update shows
                            // sequence[1] and position 0 is shown only after a wrap. With a length
                            // of 3, index 2 becomes 3, wraps to 0 and shows sequence[0].
                            ++this.sequenceIndex;
                            if (!isLess(this.sequenceIndex & 0xFF, this.sequence.length)) {
                                this.wrapped = true;
                                this.sequenceIndex = 0;
                            }

                            this.currentFrame = this.sequence[this.sequenceIndex & 0xFF];
                            return;
                        case 1:
                            ++this.sequenceIndex;
                            if (!isLess(this.sequenceIndex & 0xFF, this.sequence.length)) {
                                this.sequenceIndex = 0;
                                this.wrapped = true;
                            }

                            this.currentFrame = this.sequence[this.sequenceIndex & 0xFF];
                            return;
                        // Wraps without setting wrapped; wrapped is set instead once the deadline
                        // has passed, while the frames keep cycling.
                        case 2:
                            ++this.sequenceIndex;
                            // Negative when the deadline is already behind the current time.
                            if (isNegative(compareMillis(this.deadline - System.currentTimeMillis(), 0L))) {
                                this.wrapped = true;
                            }

                            if (!isLess(this.sequenceIndex & 0xFF, this.sequence.length)) {
                                this.sequenceIndex = 0;
                            }

                            this.currentFrame = this.sequence[this.sequenceIndex & 0xFF];
                            return;
                        // Each wrap starts a pause of delay milliseconds. For example, with a
                        // delay of 500 the pause lasts until 500 ms after the wrap; with a delay
                        // of 0 or less, playback simply continues.
                        case 3:
                            ++this.sequenceIndex;
                            if (!isLess(this.sequenceIndex & 0xFF, this.sequence.length)) {
                                this.sequenceIndex = 0;
                                this.resetTimer(true);
                            }

                            this.currentFrame = this.sequence[this.sequenceIndex & 0xFF];
                            return;
                        default:
                            return;
                    }
                }
                // Ends the pause once the current time is past timeout.
                if (isNegative(compareMillis(this.timeout - System.currentTimeMillis(), 0L))) {
                    this.resetTimer(false);
                }
            } catch (Exception ignored) {
            }

        }
    }

    /**
     * Draws the zero-valued entries of the current frame at x and y, offset by each entry's
     * firstCode and secondCode. It skips drawing while the instance is unloaded or paused, and
     * skips entries when EffectCache4 has no bitmap for the group.
     */
    public final void drawAt(Canvas g, int x, int y) {
        try {
            if (isZero(this.isActive() ? 1 : 0)) return;
            if (isNonZero(this.timerOn ? 1 : 0)) return;
            if (isLess(this.currentFrame, this.layers.size())) {
                SyncVector5 frames = ((Segment) this.layers.elementAt(this.currentFrame)).first;
                for (int index = 0; isLess(index, frames.size()); ++index) {
                    PackedEntry entry = (PackedEntry) frames.elementAt(index);
                    DrawQueue tile = this.tiles[entry.thirdCode];
                    Timestamped cached;
                    if (isNotNull(cached = EffectCache4.loadEffect(this.groupIndex)) && isNotNull(cached.source)) {
                        short offsetX = entry.firstCode;
                        int width = tile.width;
                        int height = tile.height;
                        int srcX = tile.srcX;
                        int srcY = tile.srcY;
                        // Source rectangles are kept inside the bitmap. With a width of 100, srcX
                        // 90 and width 20 becomes width 10; srcX 120 is reset to 0 and keeps width
                        // 20.
                        if (isGreater(srcX, cached.source.getDisplayWidth())) {
                            srcX = 0;
                        }

                        if (isGreater(srcY, cached.source.getDisplayHeight())) {
                            srcY = 0;
                        }

                        if (isGreater(srcX + width, cached.source.getDisplayWidth())) {
                            width = cached.source.getDisplayWidth() - srcX;
                        }

                        if (isGreater(srcY + height, cached.source.getDisplayHeight())) {
                            height = cached.source.getDisplayHeight() - srcY;
                        }

                        Bitmap bitmap = cached.source;

                        int flags;
                        // Only a flag of 1 selects option 2; any other flag value draws with
                        // option 0.
                        if (isEqual(entry.flag, 1)) {
                            flags = 2;
                        } else {
                            flags = 0;
                        }

                        g.drawBitmapScaled(bitmap, srcX, srcY, width, height, flags, x + offsetX, y + entry.secondCode, 0);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Reports failures together with the group index under a configured message prefix,
            // and then returns.
            System.err.println(String.valueOf(new StringBuilder().append(RemoteConfig.keys[395]).append(this.groupIndex)));
        }

    }
    /**
     * Same steps as drawAt, but for the current frame's nonzero-valued entries.
     */
    public final void drawFlippedAt(Canvas canvas, int xPos, int yPos) {
        try {
            if (isZero(this.isActive() ? 1 : 0)) return;
            if (isNonZero(this.timerOn ? 1 : 0)) return;
            if (isLess(this.currentFrame, this.layers.size())) {
                SyncVector5 entries = ((Segment) this.layers.elementAt(this.currentFrame)).second;
                int i = 0;
                while (isLess(i, entries.size())) {
                    PackedEntry entry = (PackedEntry) entries.elementAt(i);
                    DrawQueue tile = this.tiles[entry.thirdCode];
                    Timestamped render;
                    if (isNotNull(render = EffectCache4.loadEffect(this.groupIndex))
                            && isNotNull(render.source)) {
                        int rx = entry.firstCode;
                        int w = tile.width;
                        int h = tile.height;
                        int sx = tile.srcX;
                        int sy = tile.srcY;

                        if (isGreater(sx, render.source.getDisplayWidth())) {
                            sx = 0;
                        }

                        if (isGreater(sy, render.source.getDisplayHeight())) {
                            sy = 0;
                        }

                        if (isGreater(sx + w, render.source.getDisplayWidth())) {
                            w = render.source.getDisplayWidth() - sx;
                        }

                        if (isGreater(sy + h, render.source.getDisplayHeight())) {
                            h = render.source.getDisplayHeight() - sy;
                        }

                        int opts;
                        if (isEqual(entry.flag, 1)) {
                            opts = 2;
                        } else {
                            opts = 0;
                        }
                        canvas.drawBitmapScaled(render.source, sx, sy, w, h, opts, xPos + rx,
                                yPos + entry.secondCode, 0);
                    }
                    ++i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println(String.valueOf(new StringBuilder().append(RemoteConfig.keys[395]).append(this.groupIndex)));
        }
    }

    /**
     * Draws the nonzero-valued entries of an explicit frame, ignoring currentFrame and any pause.
     * Flip values 2 and 6 mirror each entry around x.
     */
    public final void drawLayer(Canvas g, int x, int y, int frameIndex, int flip) {
        if (isNonZero(this.isActive() ? 1 : 0)) {
            if (isLess(frameIndex, this.layers.size())) {
                Segment seg = (Segment) this.layers.elementAt(frameIndex);

                try {
                    SyncVector5 elements = seg.second;

                    for (int i = 0; isLess(i, elements.size()); ++i) {
                        PackedEntry packedEntry = (PackedEntry) elements.elementAt(i);
                        DrawQueue drawQueue = this.tiles[packedEntry.thirdCode];
                        Timestamped timestamped;
                        if (isNotNull(timestamped = EffectCache4.loadEffect(this.groupIndex)) && isNotNull(timestamped.source)) {
                            int dx = packedEntry.firstCode;
                            int w = drawQueue.width;
                            int h = drawQueue.height;
                            int sx = drawQueue.srcX;
                            int sy = drawQueue.srcY;
                            int srcMaxX = timestamped.source.getDisplayWidth();
                            int srcMaxY = timestamped.source.getDisplayHeight();
                            if (isGreater(sx, srcMaxX)) sx = 0;

                            if (isGreater(sy, srcMaxY)) sy = 0;

                            if (isGreater(sx + w, srcMaxX)) w = srcMaxX - sx;

                            if (isGreater(sy + h, srcMaxY)) h = srcMaxY - sy;

                            int flipFlag;
                            if (isEqual(packedEntry.flag, 1)) {
                                flipFlag = 2;
                            } else {
                                flipFlag = 0;
                            }

                            // flip modes 2 and 6 mirror the entry horizontally
                            if (isEqual(flip, 2) || isEqual(flip, 6)) {
                                if (isEqual(flipFlag, 2)) {
                                    flipFlag = 0;
                                } else {
                                    flipFlag = 2;
                                }
                                // Mirrors the entry's span around x: with dx 5 and w 10, the span
                                // x+5..x+15 becomes x-15..x-5, with the draw option toggled to
                                // match.
                                dx = -(dx + w);
                            }

                            g.drawBitmapScaled(timestamped.source, sx, sy, w, h, flipFlag, x + dx, y + packedEntry.secondCode, 0);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Same as drawLayer, but for the zero-valued entries of the given frame.
     */
    public final void drawFlipped(Canvas g, int x, int y, int frameIndex, int flip) {
        if (isNonZero(this.isActive() ? 1 : 0)) {
            if (isLess(frameIndex, this.layers.size())) {
                Segment seg = (Segment) this.layers.elementAt(frameIndex);

                try {
                    SyncVector5 elements = seg.first;

                    for (int i = 0; isLess(i, elements.size()); ++i) {
                        PackedEntry packedEntry = (PackedEntry) elements.elementAt(i);
                        DrawQueue drawQueue = this.tiles[packedEntry.thirdCode];
                        Timestamped timestamped;
                        if (isNotNull(timestamped = EffectCache4.loadEffect(this.groupIndex)) && isNotNull(timestamped.source)) {
                            int dx = packedEntry.firstCode;
                            int w = drawQueue.width;
                            int h = drawQueue.height;
                            int sx = drawQueue.srcX;
                            int sy = drawQueue.srcY;
                            int srcMaxX = timestamped.source.getDisplayWidth();
                            int srcMaxY = timestamped.source.getDisplayHeight();
                            if (isGreater(sx, srcMaxX)) sx = 0;

                            if (isGreater(sy, srcMaxY)) sy = 0;

                            if (isGreater(sx + w, srcMaxX)) w = srcMaxX - sx;

                            if (isGreater(sy + h, srcMaxY)) h = srcMaxY - sy;

                            int flipFlag;
                            if (isEqual(packedEntry.flag, 1)) {
                                flipFlag = 2;
                            } else {
                                flipFlag = 0;
                            }

                            // flip modes 2 and 6 mirror the entry horizontally
                            if (isEqual(flip, 2) || isEqual(flip, 6)) {
                                if (isEqual(flipFlag, 2)) {
                                    flipFlag = 0;
                                } else {
                                    flipFlag = 2;
                                }
                                // Uses the clamped width, so a trimmed tile mirrors around its
                                // drawn size.
                                dx = -(dx + w);
                            }

                            g.drawBitmapScaled(timestamped.source, sx, sy, w, h, flipFlag, x + dx, y + packedEntry.secondCode, 0);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Selects a mode: -1 gives 3, 0 gives 1, and any other value, including other negatives,
     * gives 2; for mode 2 the value is relative and stored as an absolute deadline, as in the
     * constructor.
     */
    public final void setDelay(long newDelay) {
        if (isZero(compareTimes(newDelay, -1L))) {
            this.mode = (byte) 3;
        } else if (isZero(compareTimes(newDelay, 0L))) {
            this.mode = (byte) 1;
        } else {
            this.deadline = newDelay + System.currentTimeMillis();
            this.mode = (byte) 2;
        }
    }

    /**
     * Starts a pause when flag is true and delay is positive; otherwise it clears the pause.
     */
    private void resetTimer(boolean flag) {
        if (isPositive(this.delay)) {
            this.timerOn = flag;
            if (isNonZero(this.timerOn ? 1 : 0)) {
                this.timeout = System.currentTimeMillis() + (long) this.delay;
            }
        } else {
            this.timerOn = false;
        }

    }

    /**
     * Small comparison wrappers used throughout the class in place of inline operators.
     */
    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }
    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }
    /**
     * All three return -1, 0 or 1 as Long.compare does, and they are used interchangeably for time
     * and duration checks.
     */
    private static int compareMillis(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }
    private static int compareTimes(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }
    private static int compareLongs(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }
}
