/*
 * Plays a frame animation whose definition bytes come from EffectCache.imageMap, keyed by the
 * resource id. When no entry exists, it registers an empty ByteHolder, sends the id through
 * PacketSender, and parses the bytes once they are present. Parsing fills a table of source
 * regions, a list of frames each split into two cell lists, and a frame sequence, plus optional
 * group arrays and data blocks. Callers call update to step through the sequence under one of four
 * play modes, and the draw methods paint the current or a chosen frame's cells from the image
 * EffectCache.getEffect returns. Drawing stays off until a parse gets far enough to set
 * enabledFlag, and each draw attempt while off retries the load.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public final class AnimationPlayer {

    /**
     * Numeric values used throughout the class, filled by initConstants. Several are plain string
     * lengths: 1 at index 9, 2 at index 2, 3 at index 4 and -1 at index 3. The play-mode and group
     * logic rely on these.
     */
    private static int[] constants;

    static {
        // Must run before any constructor or method, since all of them index constants.
        initConstants();
        new SyncHashtable();
    }

    /**
     * The small predicates below each wrap one comparison; booleans are passed to them as 1 or 0.
     */
    private static boolean isNull(Object ref) {
        return ref == null;
    }
    private static boolean isEqual(int a, int b) {
        return a == b;
    }
    private static boolean isNotNull(Object ref) {
        return ref != null;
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
    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }
    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    /**
     * Set to true at each wrap in modes 0 and 1, or once the deadline passes in mode 2; this class
     * never sets it back to false.
     */
    public boolean looped;
    /**
     * Group lists hold the decimal text of sequence entries, one list per group number;
     * listToBytes turns them back into bytes.
     */
    private SyncVector list5;
    /**
     * Length of the pause that setPaused starts; a value of 0 or below starts no timed pause.
     */
    public int delayMs;
    private SyncVector list6;
    /**
     * The three length-prefixed blocks read near the end of parseData, stored at slots
     * constants[1], 1 and 3.
     */
    private byte[][] frameData;
    public boolean reversed;
    public long durationMs;
    public byte headerByte;
    /**
     * Becomes true only after parseData has read all three data blocks; isEnabled reads it to gate
     * every draw method.
     */
    public boolean enabledFlag;
    /**
     * Key for both the definition bytes (as a decimal string in EffectCache.imageMap) and the
     * image (EffectCache.getEffect).
     */
    public short resourceId;
    public byte secondaryByte;
    /**
     * Only the (short, boolean) constructor sets this; when true, parseData also splits the
     * sequence into -1-separated groups and fills the spriteData arrays.
     */
    private boolean hasSound;
    /**
     * Sequence entry at constants[1] when groups are parsed; it is also the length of the
     * zero-filled default for spriteDataA and spriteDataG.
     */
    public byte currentSequence;
    private boolean paused;
    /**
     * Built by parseData from the group lists: C from list2, D from list4, B from list0, E from
     * list5, F from list6, A from list7 and G from list8.
     */
    public byte[] spriteDataA;
    public byte[] spriteDataB;
    public byte[] spriteDataC;
    public byte[] spriteDataD;
    public byte[] spriteDataE;
    public byte[] spriteDataF;
    public byte[] spriteDataG;
    /**
     * Absolute deadline in milliseconds for play mode 2; the timed constructor and
     * setPauseDuration add the current time to the relative value they receive.
     */
    public long expiryMs;
    /**
     * Time at which update ends a pause, set by setPaused from delayMs.
     */
    private long pauseUntilMs;
    private SyncVector list4;
    /**
     * Chooses how update advances: 0 and 1 loop and set looped at each wrap, 2 loops until
     * expiryMs passes, and 3 pauses at each wrap.
     */
    private byte playMode;
    private SyncVector list2;
    /**
     * One NodePair per frame. first holds the cells whose alpha byte was 0 and second holds the
     * rest. drawFrame and drawCurrentFrame use first; drawFrameFlipped and drawFrameAt use second.
     */
    public SyncVector frameList = new SyncVector();
    /**
     * Source regions of the image, indexed by each cell's offsetX.
     */
    private Painter2[] frameTable;
    /**
     * Order in which frame indexes play; each entry is the low byte of a short from the data.
     */
    public byte[] frameSequenceBytes;
    private SyncVector list0;
    private SyncVector list7;
    /**
     * Four byte values, mostly read from the data, with slot 3 copying slot 2.
     */
    private byte[] frameLengths;
    /**
     * Frame index drawn by drawCurrentFrame and drawFrameAt, copied from frameSequenceBytes at
     * sequenceStep.
     */
    private byte activeSequence;
    /**
     * Position in frameSequenceBytes. It is read with & 0xff, so it counts 0 to 255 and never
     * gives a negative index.
     */
    private byte sequenceStep;
    private SyncVector list8;

    /**
     * Parses the definition for resourceId when bytes are available. The argument is replaced by
     * the cached bytes whenever the holder has any, and all failures are swallowed.
     */
    private void loadData(byte[] redirect) {

        try {
            ByteHolder holder = (ByteHolder) EffectCache.imageMap.get("" + resourceId);

            if (isNotNull(holder) && isNotNull(holder.data)) {
                redirect = holder.data;
            }

            // Not cached yet: register a placeholder and request the data
            if (isNull(holder)) {
                holder = new ByteHolder();
                // The placeholder goes in before the request, so later calls find it and send no
                // second request while the data is still missing.
                EffectCache.imageMap.put("" + resourceId, holder);
                PacketSender.getInstance().sendByteAndShort(resourceId);
            }

            // Null or empty input skips parsing and leaves any earlier parse in place.
            if (isNotNull(redirect) && isPositive(redirect.length)) {
                parseData(redirect);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * While no parse has enabled the player, each call retries loadData, which may parse newly
     * arrived bytes and set enabledFlag. This call still returns constants[1] != 0 without
     * rechecking the flag.
     */
    private boolean isEnabled() {
        if (isNonZero(enabledFlag ? 1 : 0)) {
            return constants[9] != 0;
        } else {
            loadData((byte[]) null);
            return constants[1] != 0;
        }
    }

    /**
     * Converts the decimal strings stored by parseData back to bytes, e.g. "-5" to -5. An empty
     * list gives an empty array, and a non-numeric element would throw NumberFormatException to
     * the caller.
     */
    private static byte[] listToBytes(SyncVector list) {
        byte[] array = new byte[list.size()];
        int i = constants[1];
        while (isLess(i, array.length)) {
            array[i] = Byte.parseByte((String) list.elementAt(i));
            i++;
        }
        return array;
    }

    /**
     * Draws the cells in the first list of frame index, whatever the play state. An index at or
     * past frameList.size() draws nothing, and mode decides whether the cells are mirrored.
     */
    public final void drawFrame(ScaledGraphics g, int x, int y, int index, int mode) {
        if (isNonZero(isEnabled() ? 1 : 0) && isLess(index, frameList.size())) {
            NodePair pair = (NodePair) frameList.elementAt(index);
            SyncVector inner = null;
            try {
                inner = pair.first;
                int j = constants[1];
                while (isLess(j, inner.size())) {
                    ColorValue cell = (ColorValue) inner.elementAt(j);
                    // offsetX selects the source region; a value outside frameTable throws, and
                    // the catch ends drawing of this frame.
                    Painter2 src = this.frameTable[cell.offsetX];
                    // The image is fetched per cell; a cell is skipped while the image is not yet
                    // available.
                    TimestampedValue tv = EffectCache.getEffect(resourceId);

                    if (isNotNull(tv) && isNotNull(tv.value)) {
                        // In this class a cell's height field is the x offset and its width field
                        // the y offset.
                        int offX = cell.height;
                        int offY = cell.width;
                        int w = src.width;
                        int h = src.height;
                        int sx = src.x;
                        int sy = src.y;
                        int wImg = tv.value.getDisplayWidth();
                        int hImg = tv.value.getDisplayHeight();

                        // Clamps the source rectangle to the image's display size. A start past
                        // the edge resets to constants[1], and an overhanging span is trimmed,
                        // e.g. sx 30, w 20 and image width 40 give w 10.
                        if (isGreater(sx, wImg)) sx = constants[1];
                        if (isGreater(sy, hImg)) sy = constants[1];
                        if (isGreater(sx + w, wImg)) w = wImg - sx;
                        if (isGreater(sy + h, hImg)) h = hImg - sy;

                        int flipMode;

                        // A flags value of 1 draws with transform 2; any other value draws with
                        // constants[1].
                        if (isEqual(cell.flags, constants[9])) {
                            flipMode = constants[2];
                        } else {
                            flipMode = constants[1];
                        }

                        int flip = flipMode;

                        // Modes 2 and constants[6] mirror the sprite: the transform swaps between
                        // 2 and constants[1], and the x offset is reflected about x. For example,
                        // offX 5 and w 10 give -15, so the span 5..15 becomes -15..-5.
                        if (isNotEqual(mode, constants[2]) && !isEqual(mode, constants[6])) {
                            // no flip
                        } else {
                            if (isEqual(flip, constants[2])) {
                                flip = constants[1];
                            } else {
                                flip = constants[2];
                            }
                            offX = -(offX + w);
                        }

                        g.drawSpriteRegion(tv.value, sx, sy, w, h, flip, x + offX, y + offY, constants[1]);
                    }

                    j++;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Same drawing as drawFrame, mirroring by mode included, but over each frame's second list,
     * the cells whose alpha byte was not 0.
     */
    public final void drawFrameFlipped(ScaledGraphics g, int x, int y, int index, int mode) {
        if (isNonZero(isEnabled() ? 1 : 0) && isLess(index, frameList.size())) {
            NodePair pair = (NodePair) frameList.elementAt(index);
            SyncVector inner = null;
            try {
                inner = pair.second;
                int j = constants[1];
                while (isLess(j, inner.size())) {
                    ColorValue cell = (ColorValue) inner.elementAt(j);
                    Painter2 src = this.frameTable[cell.offsetX];
                    TimestampedValue tv = EffectCache.getEffect(resourceId);

                    if (isNotNull(tv) && isNotNull(tv.value)) {
                        // Only the x offset is kept here; the y offset is taken from cell.width
                        // directly in the draw call.
                        int offX = cell.height;
                        int w = src.width;
                        int h = src.height;
                        int sx = src.x;
                        int sy = src.y;
                        int wImg = tv.value.getDisplayWidth();
                        int hImg = tv.value.getDisplayHeight();

                        if (isGreater(sx, wImg)) sx = constants[1];
                        if (isGreater(sy, hImg)) sy = constants[1];
                        if (isGreater(sx + w, wImg)) w = wImg - sx;
                        if (isGreater(sy + h, hImg)) h = hImg - sy;

                        int flipMode;
                        if (isEqual(cell.flags, constants[9])) {
                            flipMode = constants[2];
                        } else {
                            flipMode = constants[1];
                        }

                        int flip = flipMode;

                        if (isNotEqual(mode, constants[2]) && !isEqual(mode, constants[6])) {
                            // no flip
                        } else {
                            if (isEqual(flip, constants[2])) {
                                flip = constants[1];
                            } else {
                                flip = constants[2];
                            }
                            offX = -(offX + w);
                        }

                        g.drawSpriteRegion(tv.value, sx, sy, w, h, flip, x + offX, y + cell.width, constants[1]);
                    }

                    j++;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Moves the sequence one step per call and leaves the frame to draw in activeSequence for
     * drawCurrentFrame and drawFrameAt. Nothing happens until a parse has added frames, and
     * exceptions such as an empty sequence are swallowed.
     */
    public final void update() {
        if (isPositive(frameList.size())) {
            try {
                // While paused, no step is taken; only the end of the pause is checked.
                if (isZero(paused ? 1 : 0)) {

                    // Values other than 0 to 3 leave the sequence where it is.
                    switch (playMode) {
                        case 0:
                            sequenceStep += (byte) constants[9];
                            // Wrap check, e.g. with a 4-entry sequence, step 3 becomes 4; 4 is not
                            // below 4, so the step restarts at constants[1] and looped is set.
                            if (!isLess(sequenceStep & 0xff, frameSequenceBytes.length)) {
                                looped = constants[9] != 0;
                                sequenceStep = (byte) constants[1];
                            }
                            activeSequence = frameSequenceBytes[sequenceStep & 0xff];
                            break;
                        case 1:
                            // Same as mode 0; only the order of the two wrap assignments differs.
                            sequenceStep += (byte) constants[9];
                            if (!isLess(sequenceStep & 0xff, frameSequenceBytes.length)) {
                                sequenceStep = (byte) constants[1];
                                looped = constants[9] != 0;
                            }
                            activeSequence = frameSequenceBytes[sequenceStep & 0xff];
                            break;
                        case 2:
                            sequenceStep += (byte) constants[9];
                            // Sets looped once expiryMs has passed, but keeps cycling through the
                            // sequence either way.
                            if (isNegative(compareLongs(expiryMs - System.currentTimeMillis(), 0L))) {
                                looped = constants[9] != 0;
                            }
                            if (!isLess(sequenceStep & 0xff, frameSequenceBytes.length)) {
                                sequenceStep = (byte) constants[1];
                            }
                            activeSequence = frameSequenceBytes[sequenceStep & 0xff];
                            break;
                        case 3:
                            sequenceStep += (byte) constants[9];
                            if (!isLess(sequenceStep & 0xff, frameSequenceBytes.length)) {
                                sequenceStep = (byte) constants[1];
                                // Pauses at each wrap; setPaused starts a timed pause only when
                                // delayMs is positive.
                                setPaused(constants[9] != 0);
                            }
                            activeSequence = frameSequenceBytes[sequenceStep & 0xff];
                            break;
                    }
                } else if (isNegative(compareLongs(pauseUntilMs - System.currentTimeMillis(), 0L))) {
                    // The pause ends on the first call after pauseUntilMs, and stepping resumes on
                    // the call after that.
                    setPaused(constants[1] != 0);
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Returns the sign of a compared with b as -1, 0 or 1; callers pass a time difference and 0 to
     * test whether a deadline has passed.
     */
    private static int compareLongs(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }
    /**
     * -1 selects mode 3 (pause at each wrap), 0 selects mode 1 (plain loop) and any other value
     * mode 2 (deadline); for mode 2 the value is relative and stored as an absolute expiryMs, as in
     * the timed constructor.
     */
    public final void setPauseDuration(long pauseMs) {
        if (isZero(compareLongs(pauseMs, -1L))) {
            playMode = (byte) constants[4];
        } else if (isZero(compareLongs(pauseMs, 0L))) {
            playMode = (byte) constants[9];
        } else {
            // For example, 5000 stores the current time plus 5000, and in mode 2 update sets
            // looped on the first step after that.
            this.expiryMs = pauseMs + System.currentTimeMillis();
            playMode = (byte) constants[2];
        }
    }

    /**
     * Builds an empty player: resourceId, playMode and reversed take defaults from RemoteConfig,
     * and frameData and frameLengths get constants[0] slots. Nothing loads here; the first draw
     * call's isEnabled triggers loadData.
     */
    public AnimationPlayer() {
        new SyncVector();
        frameData = new byte[constants[0]][];
        new SyncVector();
        resourceId = (short) RemoteConfig.ids[constants[1]];
        playMode = (byte) RemoteConfig.ids[constants[1]];
        frameLengths = new byte[constants[0]];
        reversed = RemoteConfig.flags[constants[1]];
        // The group lists must exist before parseData runs, because it empties them first.
        list2 = new SyncVector();
        list4 = new SyncVector();
        list0 = new SyncVector();
        list5 = new SyncVector();
        list6 = new SyncVector();
        list7 = new SyncVector();
        list8 = new SyncVector();
        new SyncVector();
    }

    /**
     * Sets up like the no-argument constructor, then loads data for id at once. durationMs is
     * stored in expiryMs, not in the durationMs field. The play mode comes from a different
     * RemoteConfig.ids entry for -1, for 0 and for any other value.
     */
    public AnimationPlayer(short id, long durationMs, int delayMs, boolean flag) {
        new SyncVector();
        frameData = new byte[constants[0]][];
        new SyncVector();
        resourceId = (short) RemoteConfig.ids[constants[1]];
        playMode = (byte) RemoteConfig.ids[constants[1]];
        frameLengths = new byte[constants[0]];
        reversed = RemoteConfig.flags[constants[1]];
        list2 = new SyncVector();
        list4 = new SyncVector();
        list0 = new SyncVector();
        list5 = new SyncVector();
        list6 = new SyncVector();
        list7 = new SyncVector();
        list8 = new SyncVector();
        new SyncVector();
        resourceId = id;
        this.expiryMs = durationMs;
        this.delayMs = delayMs;
        reversed = flag;
        // Loading happens before the mode is chosen; parseData reads neither playMode nor
        // expiryMs.
        loadData((byte[]) null);

        if (isZero(compareLongValues(this.expiryMs, -1L))) {
            playMode = (byte) RemoteConfig.ids[constants[10]];
        } else if (isZero(compareLongValues(this.expiryMs, 0L))) {
            playMode = (byte) RemoteConfig.ids[constants[7]];
        } else {
            // For example, 3000 becomes the current time plus 3000, the deadline update compares
            // against in mode 2.
            this.expiryMs += System.currentTimeMillis();
            playMode = (byte) RemoteConfig.ids[constants[11]];
        }
    }

    /**
     * Same sign comparison as compareLongs.
     */
    private static int compareLongValues(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    /**
     * Starting a pause records its end time from delayMs. A non-positive delayMs stores
     * constants[1] != 0 instead of state and leaves pauseUntilMs unchanged.
     */
    private void setPaused(boolean state) {
        if (isPositive(delayMs)) {
            paused = state;
            if (isNonZero(paused ? 1 : 0)) {
                pauseUntilMs = System.currentTimeMillis() + delayMs;
            }
        } else {
            paused = constants[1] != 0;
        }
    }

    /**
     * Player for id whose flag turns on group parsing; expiryMs keeps its default and playMode its
     * RemoteConfig value.
     */
    public AnimationPlayer(short id, boolean flag) {
        new SyncVector();
        frameData = new byte[constants[0]][];
        new SyncVector();
        resourceId = (short) RemoteConfig.ids[constants[1]];
        playMode = (byte) RemoteConfig.ids[constants[1]];
        frameLengths = new byte[constants[0]];
        reversed = RemoteConfig.flags[constants[1]];
        list2 = new SyncVector();
        list4 = new SyncVector();
        list0 = new SyncVector();
        list5 = new SyncVector();
        list6 = new SyncVector();
        list7 = new SyncVector();
        list8 = new SyncVector();
        new SyncVector();
        resourceId = id;
        // Must be set before loadData, because parseData reads it; otherwise a definition that is
        // already cached would be parsed without its groups.
        hasSound = flag;
        loadData((byte[]) null);
    }

    /**
     * Reads in order: region table, frames, sequence, one ignored byte, three data blocks and
     * three length bytes. Any failure is swallowed and keeps what was read so far. enabledFlag is
     * set only after the data blocks, so a definition cut short before them does not enable the
     * player.
     */
    private void parseData(byte[] data) {
        if (isNotNull(data)) {
            DataInputStream in = null;
            try {
                // Clearing first makes a re-parse replace the frames rather than add to them.
                frameList.removeAllElements();
                frameTable = null;
                // The group lists are emptied too, so a parse never appends to earlier values.
                list2.removeAllElements();
                list4.removeAllElements();
                list0.removeAllElements();
                list5.removeAllElements();
                list6.removeAllElements();
                list7.removeAllElements();
                list8.removeAllElements();
                in = new DataInputStream(new ByteArrayInputStream(data));

                // Counts are signed bytes, so a count byte of 128 or more reads negative; here
                // that makes the array allocation throw and aborts the parse.
                byte frameTableCount = in.readByte();
                frameTable = new Painter2[frameTableCount];

                int i = constants[1];
                while (isLess(i, frameTableCount)) {
                    // Five unsigned bytes per region, passed straight to the Painter2 constructor.
                    frameTable[i] = new Painter2(
                            in.readUnsignedByte(),
                            in.readUnsignedByte(),
                            in.readUnsignedByte(),
                            in.readUnsignedByte(),
                            in.readUnsignedByte()
                    );
                    i++;
                }

                // Each frame is a cell count followed, per cell, by two shorts and a byte for the
                // ColorValue constructor, a flags byte and an alpha byte.
                short numPacks = in.readShort();
                i = constants[1];
                while (isLess(i, numPacks)) {
                    // A negative count gives a frame with no cells.
                    byte numFrames = in.readByte();
                    SyncVector listA = new SyncVector();
                    SyncVector listB = new SyncVector();
                    int j = constants[1];
                    while (isLess(j, numFrames)) {
                        ColorValue tmp = new ColorValue(
                                in.readShort(),
                                in.readShort(),
                                in.readByte()
                        );
                        tmp.flags = in.readByte();
                        tmp.alpha = in.readByte();

                        // The alpha byte only picks the list: 0 goes to the first list, anything
                        // else to the second.
                        if (isZero(tmp.alpha)) {
                            listA.addElement(tmp);
                        } else {
                            listB.addElement(tmp);
                        }
                        j++;
                    }
                    frameList.addElement(new NodePair(listA, listB));
                    i++;
                }

                // Read unsigned, so the sequence holds 0 to 255 entries, matching the & 0xff step
                // in update. Each entry is a short cut to its low byte, e.g. 300 is stored as 44.
                short sequenceCount = (short) in.readUnsignedByte();
                frameSequenceBytes = new byte[sequenceCount];
                int idx = constants[1];
                // Group counter; it starts at constants[1] and grows by one at each -1 entry.
                int soundId = constants[1];
                while (isLess(idx, sequenceCount)) {
                    frameSequenceBytes[idx] = (byte) in.readShort();

                    if (isNonZero(hasSound ? 1 : 0)) {
                        // An entry joins the list whose constant equals the current group number.
                        // -1 entries are never stored, and groups that match none of these
                        // constants are dropped.
                        if (isEqual(soundId, constants[2]) && isNotEqual(frameSequenceBytes[idx], constants[3])) {
                            list2.addElement(String.valueOf(frameSequenceBytes[idx]));
                        }
                        if (isEqual(soundId, constants[4]) && isNotEqual(frameSequenceBytes[idx], constants[3])) {
                            list4.addElement(String.valueOf(frameSequenceBytes[idx]));
                        }
                        if (isEqual(soundId, constants[0]) && isNotEqual(frameSequenceBytes[idx], constants[3])) {
                            list0.addElement(String.valueOf(frameSequenceBytes[idx]));
                        }
                        if (isEqual(soundId, constants[5]) && isNotEqual(frameSequenceBytes[idx], constants[3])) {
                            list5.addElement(String.valueOf(frameSequenceBytes[idx]));
                        }
                        if (isEqual(soundId, constants[6]) && isNotEqual(frameSequenceBytes[idx], constants[3])) {
                            list6.addElement(String.valueOf(frameSequenceBytes[idx]));
                        }
                        if (isEqual(soundId, constants[7]) && isNotEqual(frameSequenceBytes[idx], constants[3])) {
                            list7.addElement(String.valueOf(frameSequenceBytes[idx]));
                        }
                        if (isEqual(soundId, constants[8]) && isNotEqual(frameSequenceBytes[idx], constants[3])) {
                            list8.addElement(String.valueOf(frameSequenceBytes[idx]));
                        }

                        // -1 separates the groups
                        if (isEqual(frameSequenceBytes[idx], constants[3])) {
                            soundId++;
                        }
                    }

                    idx++;
                }

                if (isNonZero(hasSound ? 1 : 0)) {
                    // Copies the entries at constants[1], 2 and 3. A sequence too short for index
                    // 3 throws here and skips everything after, enabling included.
                    currentSequence = frameSequenceBytes[constants[1]];
                    secondaryByte = frameSequenceBytes[constants[2]];
                    headerByte = frameSequenceBytes[constants[4]];

                    spriteDataC = listToBytes(list2);
                    spriteDataD = listToBytes(list4);
                    spriteDataB = listToBytes(list0);
                    spriteDataE = listToBytes(list5);
                    spriteDataF = listToBytes(list6);
                    spriteDataA = listToBytes(list7);
                    spriteDataG = listToBytes(list8);

                    // listToBytes never returns null, so only an empty group triggers the
                    // fallback, a zero-filled array of currentSequence bytes. For example, 4 gives
                    // four zeros; a negative value throws and aborts the parse.
                    if (!isNotNull(spriteDataA) || isZero(spriteDataA.length)) {
                        spriteDataA = new byte[currentSequence];
                    }
                    if (!isNotNull(spriteDataG) || isZero(spriteDataG.length)) {
                        spriteDataG = new byte[currentSequence];
                    }
                }

                // One byte is skipped before the blocks.
                in.readByte();
                // Three blocks follow, each a signed length byte and that many bytes, stored into
                // slots constants[1], 1 and 3.
                byte len0 = in.readByte();
                frameData[constants[1]] = new byte[len0];
                int j = constants[1];
                while (isLess(j, len0)) {
                    frameData[constants[1]][j] = in.readByte();
                    j++;
                }

                byte len1 = in.readByte();
                frameData[constants[9]] = new byte[len1];
                j = constants[1];
                while (isLess(j, len1)) {
                    frameData[constants[9]][j] = in.readByte();
                    j++;
                }

                byte len2 = in.readByte();
                frameData[constants[4]] = new byte[len2];
                j = constants[1];
                while (isLess(j, len2)) {
                    frameData[constants[4]][j] = in.readByte();
                    j++;
                }

                enabledFlag = constants[9] != 0;

                // Defaults derived from the data lengths, overridden by the stored values below
                try {
                    // Slots 2 and 3 both take their default from the block in slot 3; the inner
                    // catch keeps a failure here from skipping the reads below.
                    frameLengths[constants[1]] = (byte) (frameData[constants[1]].length - constants[7]);
                    frameLengths[constants[9]] = (byte) (frameData[constants[9]].length - constants[7]);
                    frameLengths[constants[2]] = (byte) (frameData[constants[4]].length - constants[7]);
                    frameLengths[constants[4]] = (byte) (frameData[constants[4]].length - constants[7]);
                } catch (Exception ex1) {
                }
                // If the stream ends during these reads, the remaining slots keep their defaults.
                frameLengths[constants[1]] = in.readByte();
                frameLengths[constants[9]] = in.readByte();
                frameLengths[constants[2]] = in.readByte();
                // Slot 3 has no stored byte of its own and copies slot 2.
                frameLengths[constants[4]] = frameLengths[constants[2]];
            } catch (Exception ex) {
            } finally {
                try { in.close(); } catch (Exception ex) {}
            }
        }
    }

    /**
     * Fills all 13 entries once from constant expressions; every method reads its numeric values
     * from here by index.
     */
    private static void initConstants() {
        constants = new int[13];
        constants[0] = (18 + 48 - -43 + 25 ^ 116 + 36 - 93 + 71);
        constants[1] = (0x12 ^ 0x52 ^ (0xe0 ^ 0x86)) & (0xe6 ^ 0xa1 ^ (3 ^ 0x62) ^ -" ".length());
        constants[2] = "  ".length();
        constants[3] = -" ".length();
        constants[4] = "   ".length();
        constants[5] = (0x2b ^ 0x31 ^ (0x9a ^ 0x85));
        constants[6] = (0xf ^ 9);
        constants[7] = (0x17 ^ 0x10);
        constants[8] = (0x35 ^ 0x3d);
        constants[9] = " ".length();
        constants[10] = (0xa7 ^ 0xb3 ^ (0x33 ^ 0x3d));
        constants[11] = (0xa4 ^ 0xa9);
        constants[12] = -(~0x80 & 0x72f5) & (~0 & 0x73ff);
    }

    /**
     * Draws the first cell list of the frame that update last chose, and draws nothing while
     * disabled or paused. Unlike drawFrame it never mirrors. Failures print the stack trace and a
     * RemoteConfig message with the resource id.
     */
    public final void drawCurrentFrame(ScaledGraphics g, int x, int y) {
        try {
            if (isZero(isEnabled() ? 1 : 0)) {
                return;
            }

            if (isNonZero(paused ? 1 : 0)) {
                return;
            }

            // activeSequence is 0 until update sets it, so a draw before the first update shows
            // frame 0 if it exists.
            if (isLess(activeSequence, frameList.size())) {
                NodePair pair = (NodePair) frameList.elementAt(activeSequence);
                SyncVector inner = pair.first;
                int frameIndex = constants[1];

                while (isLess(frameIndex, inner.size())) {
                    ColorValue cell = (ColorValue) inner.elementAt(frameIndex);
                    Painter2 src = this.frameTable[cell.offsetX];
                    TimestampedValue tv = EffectCache.getEffect(resourceId);

                    if (isNotNull(tv) && isNotNull(tv.value)) {
                        short offX = cell.height;
                        int width = src.width;
                        int height = src.height;
                        int sx = src.x;
                        int sy = src.y;

                        // Same clamping as drawFrame, reading the display size on every check.
                        if (isGreater(sx, tv.value.getDisplayWidth())) {
                            sx = constants[1];
                        }
                        if (isGreater(sy, tv.value.getDisplayHeight())) {
                            sy = constants[1];
                        }
                        if (isGreater(sx + width, tv.value.getDisplayWidth())) {
                            width = tv.value.getDisplayWidth() - sx;
                        }
                        if (isGreater(sy + height, tv.value.getDisplayHeight())) {
                            height = tv.value.getDisplayHeight() - sy;
                        }

                        int flip;

                        // Same transform choice as drawFrame: flags 1 gives 2, anything else
                        // constants[1].
                        if (isEqual(cell.flags, constants[9])) {
                            flip = constants[2];
                        } else {
                            flip = constants[1];
                        }

                        g.drawSpriteRegion(tv.value, sx, sy, width, height, flip, x + offX, y + cell.width, constants[1]);
                    }

                    frameIndex++;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            System.err.println(RemoteConfig.strings[constants[12]] + resourceId);
        }
    }

    /**
     * Same as drawCurrentFrame but over the second cell list of the current frame, the cells whose
     * alpha byte was not 0.
     */
    public final void drawFrameAt(ScaledGraphics g, int x, int y) {
        try {
            if (isZero(isEnabled() ? 1 : 0)) {
                return;
            }

            if (isNonZero(paused ? 1 : 0)) {
                return;
            }

            if (isLess(activeSequence, frameList.size())) {
                NodePair pair = (NodePair) frameList.elementAt(activeSequence);
                SyncVector group = pair.second;
                int idx = constants[1];

                while (isLess(idx, group.size())) {
                    ColorValue clr = (ColorValue) group.elementAt(idx);
                    Painter2 img = this.frameTable[clr.offsetX];
                    TimestampedValue tv = EffectCache.getEffect(resourceId);

                    if (isNotNull(tv) && isNotNull(tv.value)) {
                        // xOffset comes from the cell's height field and the y offset from its
                        // width field, as in the other draw methods.
                        short xOffset = clr.height;
                        int width = img.width;
                        int height = img.height;
                        int xStart = img.x;
                        int yStart = img.y;

                        if (isGreater(xStart, tv.value.getDisplayWidth())) {
                            xStart = constants[1];
                        }
                        if (isGreater(yStart, tv.value.getDisplayHeight())) {
                            yStart = constants[1];
                        }
                        if (isGreater(xStart + width, tv.value.getDisplayWidth())) {
                            width = tv.value.getDisplayWidth() - xStart;
                        }
                        if (isGreater(yStart + height, tv.value.getDisplayHeight())) {
                            height = tv.value.getDisplayHeight() - yStart;
                        }

                        int flip;
                        if (isEqual(clr.flags, constants[9])) {
                            flip = constants[2];
                        } else {
                            flip = constants[1];
                        }

                        g.drawSpriteRegion(tv.value, xStart, yStart, width, height, flip, x + xOffset, y + clr.width, constants[1]);
                    }

                    idx++;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // The message text is the RemoteConfig.strings entry at constants[12], followed by the
            // id.
            System.err.println(RemoteConfig.strings[constants[12]] + resourceId);
        }
    }
}
