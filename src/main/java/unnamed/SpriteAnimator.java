/*
 * Plays a tile-based sprite animation whose description arrives as a byte payload looked up by
 * sprite id in EffectCache5.pendingCache. The constructors and every draw call run loadScript,
 * which requests the payload once and, when it has arrived, hands it to parseData. parseData fills
 * the frame rectangles, the two tile lists of each layer and the script of layer indices, plus
 * grouped byte arrays for looping instances. advance steps a cursor through the script to choose
 * currentLayer, and the draw methods copy each tile of a layer from the image EffectCache5 returns
 * for the same id. Nothing is drawn until a parse sets initialized.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public final class SpriteAnimator {

    /**
     * Set from StackClicker.flags in every constructor and overwritten by the four-argument
     * constructor; the shown code does not read it afterwards.
     */
    public boolean reverse;
    /**
     * Absolute time in milliseconds once a relative value has been added to the clock; state 2 of
     * advance compares it with the current time to raise wrapped.
     */
    public long deadline;
    /**
     * Decides whether parseData splits the script into groups and fills the byte arrays below; it
     * is set only by the two-argument constructor.
     */
    private boolean looping;
    public long timestamp;
    public boolean initialized;
    /**
     * Pause length in milliseconds after a state 3 script wrap; zero or less means setReversed
     * never pauses, which holds for both constructors that leave it at its default.
     */
    public int delayMillis;
    /**
     * Source rectangles, one per entry of the payload's first section, indexed by Tile.level when
     * drawing.
     */
    private Painter[] frames;
    public short spriteId;
    public byte direction;
    public byte frameCount;
    public byte sheetRows;
    /**
     * Index into layers chosen by advance from the script; drawFrame and drawAt skip drawing when
     * it is not below the layer count.
     */
    private byte currentLayer;
    /**
     * Selects the end-of-script rule in advance: 0 and 1 raise wrapped, 2 raises wrapped once the
     * deadline passes, and 3 starts a pause.
     */
    private byte state;
    /**
     * Layer indices in play order, one per script entry; for looping instances the same array also
     * holds the grouped values split out by parseData.
     */
    public byte[] scriptBytes;
    /**
     * Raised by advance when the script wraps (states 0 and 1) or the deadline passes (state 2);
     * the shown code never clears it.
     */
    public boolean wrapped;
    /**
     * Four signed bytes filled at the end of parseData, first from tileSources lengths and then
     * from bytes in the payload.
     */
    private byte[] indexTable;
    private boolean paused;
    /**
     * One ValuePair per layer: first holds tiles whose tileType is 0 and second holds all others.
     */
    public EntryList3 layers;
    /**
     * Clock time in milliseconds after which advance clears paused.
     */
    private long resumeTime;
    /**
     * Four slots; parseData fills slots 0, 1 and 3 from length-prefixed byte runs and leaves slot
     * 2 null.
     */
    private byte[][] tileSources;
    /**
     * Position in scriptBytes; it starts at 0 and is incremented before use, so the first advance
     * reads entry 1.
     */
    private byte frameCursor;
    /**
     * stringsA through commandQueue collect, as decimal strings, the script values of groups 2 to
     * 8 in the order stringsA, stringsB, stringsF, stringsD, stringsE, commandQueue, stringsC.
     */
    private EntryList3 stringsA;
    private EntryList3 stringsB;
    private EntryList3 stringsC;
    private EntryList3 stringsD;
    private EntryList3 stringsE;
    private EntryList3 stringsF;
    private EntryList3 commandQueue;
    public byte[] nameBytesA;
    public byte[] nameBytesB;
    public byte[] imageData;
    public byte[] frameData;
    public byte[] paletteData;
    public byte[] pixelBuffer;
    public byte[] tileRows;

    /**
     * Builds an instance with default id and state from StackClicker.ids and loads nothing; a
     * later draw call triggers the load through ensureLoaded.
     */
    public SpriteAnimator() {
        this.layers = new EntryList3();
        new EntryList3();
        // intConstants[0] is 4, giving four tile source slots and, below, four index table
        // entries.
        this.tileSources = new byte[intConstants[0]][];
        new EntryList3();
        this.spriteId = (short) StackClicker.ids[intConstants[1]];
        this.state = (byte) StackClicker.ids[intConstants[1]];
        this.indexTable = new byte[intConstants[0]];
        this.reverse = StackClicker.flags[intConstants[1]];
        this.stringsA = new EntryList3();
        this.stringsB = new EntryList3();
        this.stringsF = new EntryList3();
        this.stringsD = new EntryList3();
        this.stringsE = new EntryList3();
        this.commandQueue = new EntryList3();
        this.stringsC = new EntryList3();
        new EntryList3();
    }

    /**
     * Creates an animator for a sprite id, starts the payload request, and chooses the state from
     * startTime the same way setDeadline does, except that the state codes come from
     * StackClicker.ids.
     */
    public SpriteAnimator(short id, long startTime, int viewMode, boolean reverse) {
        this.layers = new EntryList3();
        new EntryList3();
        this.tileSources = new byte[intConstants[0]][];
        new EntryList3();
        this.spriteId = (short) StackClicker.ids[intConstants[1]];
        this.state = (byte) StackClicker.ids[intConstants[1]];
        this.indexTable = new byte[intConstants[0]];
        this.reverse = StackClicker.flags[intConstants[1]];
        this.stringsA = new EntryList3();
        this.stringsB = new EntryList3();
        this.stringsF = new EntryList3();
        this.stringsD = new EntryList3();
        this.stringsE = new EntryList3();
        this.commandQueue = new EntryList3();
        this.stringsC = new EntryList3();
        new EntryList3();
        this.spriteId = id;
        this.deadline = startTime;
        // The viewMode argument becomes the pause length used by setReversed.
        this.delayMillis = viewMode;
        this.reverse = reverse;
        // loadScript must run after spriteId is set, because the cache key and the request both
        // use the id.
        this.loadScript((byte[]) null);

        if (this.deadline == -1L) {
            this.state = (byte) StackClicker.ids[intConstants[10]];
        } else if (this.deadline == 0L) {
            this.state = (byte) StackClicker.ids[intConstants[7]];
        } else {
            // A positive or other non-zero startTime is relative; adding the clock makes it
            // absolute, so 500 at clock 10000 gives a deadline of 10500.
            this.deadline += System.currentTimeMillis();
            this.state = (byte) StackClicker.ids[intConstants[11]];
        }
    }

    /**
     * Creates an animator whose payload, when parsed, is also split into the grouped byte arrays
     * because looping is stored before loadScript runs.
     */
    public SpriteAnimator(short id, boolean looping) {
        this.layers = new EntryList3();
        new EntryList3();
        this.tileSources = new byte[intConstants[0]][];
        new EntryList3();
        this.spriteId = (short) StackClicker.ids[intConstants[1]];
        this.state = (byte) StackClicker.ids[intConstants[1]];
        this.indexTable = new byte[intConstants[0]];
        this.reverse = StackClicker.flags[intConstants[1]];
        this.stringsA = new EntryList3();
        this.stringsB = new EntryList3();
        this.stringsF = new EntryList3();
        this.stringsD = new EntryList3();
        this.stringsE = new EntryList3();
        this.commandQueue = new EntryList3();
        this.stringsC = new EntryList3();
        new EntryList3();
        this.spriteId = id;
        this.looping = looping;
        this.loadScript((byte[]) null);
    }

    /**
     * Draws the second tile list of currentLayer at x, y, doing nothing until the payload is
     * parsed, while paused, or when the layer index is out of range.
     */
    public final void drawFrame(Renderer g, int x, int y) {
        try {
            if (this.ensureLoaded() == false) {
                return;
            } else if (this.paused) {
                return;
            } else {
                if (this.currentLayer >= this.layers.size()) {
                    return;
                } else {
                    final ValuePair pair = (ValuePair) this.layers.elementAt(this.currentLayer);
                    final EntryList3 tiles = pair.second;

                    for (int i = intConstants[1]; i < tiles.size(); ++i) {
                        final Tile tile = (Tile) tiles.elementAt(i);
                        // tile.level selects the source rectangle in frames for this tile.
                        final Painter painter = this.frames[tile.level];
                        final ScheduledItem effect;

                        // The image is looked up again for every tile; tiles are skipped while
                        // EffectCache5 has no image for this id.
                        if ((effect = EffectCache5.getEffect(this.spriteId)) != null) {
                            if (effect.item != null) {
                                final int column = tile.column;
                                int width = painter.width;
                                int height = painter.height;
                                int srcX = painter.srcX;
                                int srcY = painter.srcY;
                                final int imageWidth = effect.item.getDisplayWidth();
                                final int imageHeight = effect.item.getDisplayHeight();
                                // A source origin past the image edge restarts at 0, and the size
                                // is then cut to fit: srcX 30, width 20 on an image 40 wide gives
                                // width 10.
                                if (srcX > imageWidth) {
                                    srcX = intConstants[1];
                                }

                                if (srcY > imageHeight) {
                                    srcY = intConstants[1];
                                }

                                if (srcX + width > imageWidth) {
                                    width = imageWidth - srcX;
                                }

                                if (srcY + height > imageHeight) {
                                    height = imageHeight - srcY;
                                }

                                // Tiles whose kind is 1 are drawn with transform 2, all others
                                // with 0; the tile offset is added to the caller's position.
                                g.drawImageScaled(effect.item, srcX, srcY, width, height,
                                        tile.kind == intConstants[9] ? intConstants[2]
                                                : intConstants[1],
                                        x + column,
                                        y + tile.row, intConstants[1]);
                            }
                        }
                    }

                }
            }
        } catch (final Exception e) {
            // Any failure while drawing is printed with a message built from StackClicker.keys and
            // the sprite id, and the frame is left partly drawn.
            e.printStackTrace();
            System.err.println(new StringBuilder().append(StackClicker.keys[intConstants[12]]).append(this.spriteId)
                    .toString());
        }
    }

    /**
     * Same as drawFrame but draws the first tile list of currentLayer, those with tileType 0.
     */
    public final void drawAt(Renderer g, int x, int y) {
        try {
            if (this.ensureLoaded() == false) {
                return;
            } else if (this.paused) {
                return;
            } else {
                if (this.currentLayer >= this.layers.size()) {
                    return;
                } else {
                    final ValuePair pair = (ValuePair) this.layers.elementAt(this.currentLayer);
                    final EntryList3 tiles = pair.first;

                    for (int i = intConstants[1]; i < tiles.size(); ++i) {
                        final Tile tile = (Tile) tiles.elementAt(i);
                        final Painter painter = this.frames[tile.level];
                        final ScheduledItem effect;

                        if ((effect = EffectCache5.getEffect(this.spriteId)) != null) {
                            if (effect.item != null) {
                                final int column = tile.column;
                                int width = painter.width;
                                int height = painter.height;
                                int srcX = painter.srcX;
                                int srcY = painter.srcY;
                                final int imageWidth = effect.item.getDisplayWidth();
                                final int imageHeight = effect.item.getDisplayHeight();
                                if (srcX > imageWidth) {
                                    srcX = intConstants[1];
                                }

                                if (srcY > imageHeight) {
                                    srcY = intConstants[1];
                                }

                                if (srcX + width > imageWidth) {
                                    width = imageWidth - srcX;
                                }

                                if (srcY + height > imageHeight) {
                                    height = imageHeight - srcY;
                                }

                                g.drawImageScaled(effect.item, srcX, srcY, width, height,
                                        tile.kind == intConstants[9] ? intConstants[2]
                                                : intConstants[1],
                                        x
                                                + column,
                                        y + tile.row, intConstants[1]);
                            }
                        }
                    }

                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
            System.err.println(new StringBuilder().append(StackClicker.keys[intConstants[12]]).append(this.spriteId)
                    .toString());
        }
    }

    /**
     * Moves one step through the script and sets currentLayer; while paused it only checks whether
     * the pause has ended, so that call does not advance.
     */
    public final void advance() {
        if (this.layers.size() <= 0) {
            return;
        }

        try {
            if (this.paused) {
                if ((this.resumeTime - System.currentTimeMillis()) < 0L) {
                    // Once resumeTime has passed, setReversed(false) clears paused and the next
                    // call advances again.
                    this.setReversed(intConstants[1] != 0);
                }
                return;
            }

            switch (this.state) {
                case 2:
                    // frameCursor is a byte read as unsigned, so it addresses entries 0 to 255.
                    ++this.frameCursor;
                    // In state 2 wrapped depends only on the clock, while the cursor still loops
                    // through the script indefinitely.
                    if ((this.deadline - System.currentTimeMillis()) < 0L) {
                        this.wrapped = intConstants[9] != 0;
                    }

                    // With a script of three entries the cursor runs 1, 2, then 3 resets to 0, so
                    // the layers play as entries 1, 2, 0, 1 and so on.
                    if ((this.frameCursor & 0xFF) >= this.scriptBytes.length) {
                        this.frameCursor = (byte) intConstants[1];
                    }

                    this.currentLayer = this.scriptBytes[this.frameCursor & 0xFF];
                    break;

                case 3:
                    ++this.frameCursor;
                    if ((this.frameCursor & 0xFF) >= this.scriptBytes.length) {
                        this.frameCursor = (byte) intConstants[1];
                        // In state 3 each wrap calls setReversed(true), which pauses for
                        // delayMillis when that is positive.
                        this.setReversed(intConstants[9] != 0);
                    }

                    this.currentLayer = this.scriptBytes[this.frameCursor & 0xFF];
                    break;

                case 1:
                    ++this.frameCursor;
                    if ((this.frameCursor & 0xFF) >= this.scriptBytes.length) {
                        this.frameCursor = (byte) intConstants[1];
                        this.wrapped = intConstants[9] != 0;
                    }

                    this.currentLayer = this.scriptBytes[this.frameCursor & 0xFF];
                    break;

                case 0:
                    ++this.frameCursor;
                    if ((this.frameCursor & 0xFF) >= this.scriptBytes.length) {
                        this.wrapped = intConstants[9] != 0;
                        this.frameCursor = (byte) intConstants[1];
                    }

                    this.currentLayer = this.scriptBytes[this.frameCursor & 0xFF];
                    break;
            }
        } catch (final Exception e) {
            return;
        }
    }

    /**
     * Fetches or requests the payload for this sprite id and parses it when present; callers pass
     * null, so the payload in use is always the cached one.
     */
    private void loadScript(byte[] payload) {
        try {
            PayloadHolder holder = (PayloadHolder) EffectCache5.pendingCache
                    .get(new StringBuilder().append("").append(this.spriteId).toString());
            // A missing holder means no request has been made: an empty holder is stored first so
            // that later calls wait on it instead of sending the request again.
            if (holder == null || holder.data == null) {
                if (holder == null) {
                    holder = new PayloadHolder();
                    EffectCache5.pendingCache.put(new StringBuilder().append("")
                            .append(this.spriteId).toString(), holder);
                    // The request is sent through the Audio singleton with the sprite id; the
                    // reply is expected to fill holder.data.
                    Audio.getInstance().sendCodeAndShort(this.spriteId);
                    System.currentTimeMillis();
                }
            } else {
                payload = holder.data;
            }

            if (payload != null && payload.length > 0) {
                // Every call that finds data parses it again, so calls made before initialized is
                // set repeat the whole parse.
                this.parseData(payload);
            }
        } catch (final Exception ex) {
        }
    }

    /**
     * Returns true only when a parse has already set initialized; otherwise it tries to load and
     * returns false, so drawing starts on the call after the data arrives.
     */
    private boolean ensureLoaded() {
        if (this.initialized) {
            return intConstants[9] != 0;
        }

        this.loadScript((byte[]) null);
        return intConstants[1] != 0;
    }

    /**
     * Maps -1 to state 3, 0 to state 1 and any other value to state 2; for state 2 the time is
     * relative and stored as an absolute deadline, as in the constructor.
     */
    public final void setDeadline(long targetTime) {
        if (targetTime == -1L) {
            this.state = (byte) intConstants[4];
        } else if (targetTime == 0L) {
            this.state = (byte) intConstants[9];
        } else {
            this.deadline = targetTime + System.currentTimeMillis();
            this.state = (byte) intConstants[2];
        }
    }

    /**
     * Draws the second tile list of the given layer at x, y without regard to paused or
     * currentLayer; orientation 2 or 6 mirrors each tile.
     */
    public final void drawCells(Renderer g, int x, int y, int layerIndex, int orientation) {
        if (this.ensureLoaded() == false) {
            return;
        } else if (layerIndex >= this.layers.size()) {
            return;
        } else {
            final ValuePair pair = (ValuePair) this.layers.elementAt(layerIndex);

            try {
                final EntryList3 tiles = pair.second;
                for (int i = intConstants[1]; i < tiles.size(); ++i) {
                    final Tile tile = (Tile) tiles.elementAt(i);
                    final Painter painter = this.frames[tile.level];
                    final ScheduledItem effect;

                    if ((effect = EffectCache5.getEffect(this.spriteId)) != null) {
                        if (effect.item != null) {
                            int column = tile.column;
                            int width = painter.width;
                            int height = painter.height;
                            int srcX = painter.srcX;
                            int srcY = painter.srcY;
                            final int imageWidth = effect.item.getDisplayWidth();
                            final int imageHeight = effect.item.getDisplayHeight();
                            if (srcX > imageWidth) {
                                srcX = intConstants[1];
                            }

                            if (srcY > imageHeight) {
                                srcY = intConstants[1];
                            }

                            if (srcX + width > imageWidth) {
                                width = imageWidth - srcX;
                            }

                            if (srcY + height > imageHeight) {
                                height = imageHeight - srcY;
                            }

                            // intConstants[9] is 1, so tiles of kind 1 start with transform 2 and
                            // others with 0.
                            int transform = tile.kind == intConstants[9] ? intConstants[2]
                                    : intConstants[1];
                            // mirrored orientations flip the transform and the tile offset
                            if (orientation == intConstants[2] || orientation == intConstants[6]) {
                                if (transform == intConstants[2]) {
                                    transform = intConstants[1];
                                } else {
                                    transform = intConstants[2];
                                }

                                // The offset is mirrored around x: a tile at column 5 and width 10
                                // is placed at x - 15, so its right edge lands at x - 5.
                                column = -(column + width);
                            }

                            g.drawImageScaled(effect.item, srcX, srcY, width, height, transform,
                                    x + column,
                                    y + tile.row, intConstants[1]);
                        }
                    }
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Same as drawCells but draws the first tile list of the given layer, those with tileType 0.
     */
    public final void drawCellsAlt(Renderer g, int x, int y, int layerIndex, int orientation) {
        if (this.ensureLoaded() == false) {
            return;
        } else if (layerIndex >= this.layers.size()) {
            return;
        } else {
            final ValuePair pair = (ValuePair) this.layers.elementAt(layerIndex);

            try {
                final EntryList3 tiles = pair.first;
                for (int i = intConstants[1]; i < tiles.size(); ++i) {
                    final Tile tile = (Tile) tiles.elementAt(i);
                    final Painter painter = this.frames[tile.level];
                    final ScheduledItem effect;

                    if ((effect = EffectCache5.getEffect(this.spriteId)) != null) {
                        if (effect.item != null) {
                            int column = tile.column;
                            int width = painter.width;
                            int height = painter.height;
                            int srcX = painter.srcX;
                            int srcY = painter.srcY;
                            final int imageWidth = effect.item.getDisplayWidth();
                            final int imageHeight = effect.item.getDisplayHeight();
                            if (srcX > imageWidth) {
                                srcX = intConstants[1];
                            }

                            if (srcY > imageHeight) {
                                srcY = intConstants[1];
                            }

                            if (srcX + width > imageWidth) {
                                width = imageWidth - srcX;
                            }

                            if (srcY + height > imageHeight) {
                                height = imageHeight - srcY;
                            }

                            int transform = tile.kind == intConstants[9] ? intConstants[2]
                                    : intConstants[1];
                            // mirrored orientations flip the transform and the tile offset
                            if (orientation == intConstants[2] || orientation == intConstants[6]) {
                                if (transform == intConstants[2]) {
                                    transform = intConstants[1];
                                } else {
                                    transform = intConstants[2];
                                }

                                column = -(column + width);
                            }

                            g.drawImageScaled(effect.item, srcX, srcY, width, height, transform,
                                    x + column,
                                    y + tile.row, intConstants[1]);
                        }
                    }
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Rebuilds all animation data from a payload: frames, layers, script, optional groups, tile
     * sources and the index table, in that stream order.
     */
    private void parseData(byte[] data) {
        if (data != null) {
            DataInputStream container = null;

            try {
                // Existing layers and frames are dropped first, so a failed parse leaves only the
                // parts read before the failure.
                this.layers.removeAllElements();
                this.frames = null;
                // The group lists are emptied too, so a parse never appends to earlier values.
                this.stringsA.removeAllElements();
                this.stringsB.removeAllElements();
                this.stringsF.removeAllElements();
                this.stringsD.removeAllElements();
                this.stringsE.removeAllElements();
                this.commandQueue.removeAllElements();
                this.stringsC.removeAllElements();
                // The frame count is read as a signed byte, so it ranges from -128 to 127; a
                // negative count makes the array creation throw and ends the parse through the
                // catch below.
                int size = (container = new DataInputStream(new ByteArrayInputStream(data))).readByte();
                this.frames = new Painter[size];
                int index = intConstants[1];
                for (; index < size; ++index) {
                    // Each frame is five unsigned bytes passed to Painter in stream order.
                    this.frames[index] = new Painter(container.readUnsignedByte(), container.readUnsignedByte(),
                            container.readUnsignedByte(), container.readUnsignedByte(),
                            container.readUnsignedByte());
                }

                // Each layer is a signed tile count followed by that many tiles of two shorts and
                // three bytes; the last byte routes the tile to the first list when 0 or the
                // second otherwise.
                int layerCount = container.readShort();
                index = intConstants[1];
                for (; index < layerCount; ++index) {
                    int tileCount = container.readByte();
                    EntryList3 firstTiles = new EntryList3();
                    EntryList3 secondTiles = new EntryList3();

                    for (int i = intConstants[1]; i < tileCount; ++i) {
                        final Tile tile;
                        (tile = new Tile(container.readShort(), container.readShort(), container.readByte())).kind = container
                                .readByte();
                        tile.tileType = container.readByte();
                        if (tile.tileType == 0) {
                            firstTiles.addElement(tile);
                        } else {
                            secondTiles.addElement(tile);
                        }
                    }

                    this.layers.addElement(new ValuePair(firstTiles, secondTiles));
                }
                // The script length is an unsigned byte, so it holds at most 255 entries, which
                // matches the unsigned cursor in advance.
                size = (short) container.readUnsignedByte();
                this.scriptBytes = new byte[size];
                // each -1 ends a group; groups 2 to 8 are collected into the lists below
                int group = index = intConstants[1];
                for (; index < size; ++index) {
                    // Each entry is stored as a short and truncated to a byte, so 300 becomes 44.
                    this.scriptBytes[index] = (byte) container.readShort();
                    if (this.looping) {
                        if (group == intConstants[2]
                                && this.scriptBytes[index] != intConstants[3]) {
                            this.stringsA.addElement(String.valueOf(this.scriptBytes[index]));
                        }

                        if (group == intConstants[4]
                                && this.scriptBytes[index] != intConstants[3]) {
                            this.stringsB.addElement(String.valueOf(this.scriptBytes[index]));
                        }

                        if (group == intConstants[0]
                                && this.scriptBytes[index] != intConstants[3]) {
                            this.stringsF.addElement(String.valueOf(this.scriptBytes[index]));
                        }

                        if (group == intConstants[5] && this.scriptBytes[index] != intConstants[3]) {
                            this.stringsD.addElement(String.valueOf(this.scriptBytes[index]));
                        }

                        if (group == intConstants[6]
                                && this.scriptBytes[index] != intConstants[3]) {
                            this.stringsE.addElement(String.valueOf(this.scriptBytes[index]));
                        }

                        if (group == intConstants[7]
                                && this.scriptBytes[index] != intConstants[3]) {
                            this.commandQueue.addElement(String.valueOf(this.scriptBytes[index]));
                        }

                        if (group == intConstants[8] && this.scriptBytes[index] != intConstants[3]) {
                            this.stringsC.addElement(String.valueOf(this.scriptBytes[index]));
                        }

                        // The group counter advances after the -1 marker has been checked, so the
                        // marker itself is never collected into any list.
                        if (this.scriptBytes[index] == intConstants[3]) {
                            ++group;
                        }
                    }
                }

                if (this.looping) {
                    // Script entries 0, 2 and 3 double as frame count, sheet row count and
                    // direction; a script shorter than four entries throws here and ends the
                    // parse.
                    this.frameCount = this.scriptBytes[intConstants[1]];
                    this.sheetRows = this.scriptBytes[intConstants[2]];
                    this.direction = this.scriptBytes[intConstants[4]];
                    this.nameBytesA = toByteArray(this.stringsA);
                    this.imageData = toByteArray(this.stringsB);
                    this.tileRows = toByteArray(this.stringsF);
                    this.nameBytesB = toByteArray(this.stringsD);
                    this.frameData = toByteArray(this.stringsE);
                    this.paletteData = toByteArray(this.commandQueue);
                    if (this.paletteData == null || this.paletteData.length == 0) {
                        // Without values in their groups, paletteData and pixelBuffer become
                        // zero-filled arrays with one entry per frameCount.
                        this.paletteData = new byte[this.frameCount];
                    }

                    this.pixelBuffer = toByteArray(this.stringsC);
                    if (this.pixelBuffer == null || this.pixelBuffer.length == 0) {
                        this.pixelBuffer = new byte[this.frameCount];
                    }
                }

                // One byte is read and discarded before the three tile source runs.
                container.readByte();
                size = container.readByte();
                this.tileSources[intConstants[1]] = new byte[size];
                index = intConstants[1];
                for (; index < size; ++index) {
                    this.tileSources[intConstants[1]][index] = container.readByte();
                }

                size = container.readByte();
                this.tileSources[intConstants[9]] = new byte[size];
                index = intConstants[1];

                for (; index < size; ++index) {
                    this.tileSources[intConstants[9]][index] = container.readByte();
                }

                size = container.readByte();
                this.tileSources[intConstants[4]] = new byte[size];
                index = intConstants[1];

                for (; index < size; ++index) {
                    this.tileSources[intConstants[4]][index] = container.readByte();
                }

                // initialized is set before the index table is read, so a payload that ends after
                // the tile sources still counts as loaded.
                this.initialized = intConstants[9] != 0;
                try {
                    // Each entry starts as a run length minus 7; a run of 10 bytes gives 3.
                    // Entries 2 and 3 both use the run in slot 3.
                    this.indexTable[intConstants[1]] = (byte) (this.tileSources[intConstants[1]].length
                            - intConstants[7]);
                    this.indexTable[intConstants[9]] = (byte) (this.tileSources[intConstants[9]].length
                            - intConstants[7]);
                    this.indexTable[intConstants[2]] = (byte) (this.tileSources[intConstants[4]].length
                            - intConstants[7]);
                    this.indexTable[intConstants[4]] = (byte) (this.tileSources[intConstants[4]].length
                            - intConstants[7]);
                } catch (final Exception ex2) {
                }
                // When the payload goes on, these three bytes replace the computed values and
                // entry 3 copies entry 2; a stream that ends here keeps the computed ones.
                this.indexTable[intConstants[1]] = container.readByte();
                this.indexTable[intConstants[9]] = container.readByte();
                this.indexTable[intConstants[2]] = container.readByte();
                this.indexTable[intConstants[4]] = this.indexTable[intConstants[2]];
            } catch (final Exception ex) {
            } finally {
                try {
                    container.close();
                } catch (final Exception ex) {
                }

            }
        }
    }

    /**
     * Turns a list of decimal strings back into bytes in list order; an empty list gives an empty
     * array, never null.
     */
    private static byte[] toByteArray(EntryList3 list) {
        byte[] bytes = null;
        bytes = new byte[list.size()];

        for (int i = intConstants[1]; i < bytes.length; ++i) {
            bytes[i] = Byte.parseByte((String) list.elementAt(i));
        }

        return bytes;
    }

    /**
     * Sets paused and, when pausing, starts the pause at the current clock plus delayMillis; with
     * no positive delay it always clears paused.
     */
    private void setReversed(boolean flag) {
        if (this.delayMillis > 0) {
            this.paused = flag;
            if (this.paused) {
                this.resumeTime = System.currentTimeMillis() + this.delayMillis;
            }
        } else {
            this.paused = intConstants[1] != 0;
        }

    }

    /**
     * Shared numeric table filled by the static initializer, which runs before any constructor
     * reads it.
     */
    private static int[] intConstants;

    private static void initConstants() {
        intConstants = new int[13];
        intConstants[0] = 4;
        intConstants[1] = 0;
        intConstants[2] = 2;
        intConstants[3] = -1;
        intConstants[4] = 3;
        intConstants[5] = 5;
        intConstants[6] = 6;
        intConstants[7] = 7;
        intConstants[8] = 8;
        intConstants[9] = 1;
        intConstants[10] = 26;
        intConstants[11] = 13;
        intConstants[12] = 395;
    }

    static {
        initConstants();
        new ItemMap();
    }

}
