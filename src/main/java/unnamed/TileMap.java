/*
 * Loads an animated effect map from a byte block cached under its typeId, then steps through it
 * and draws it. The constructors and isReady call loadCached. It either parses the cached bytes
 * through parseData, or registers an empty cache entry and requests the data, and enabled stays
 * false until a parse gets through the data arrays. parseData fills frames (source rectangles),
 * layers (pairs of coordinate lists), sequence (the layer indices to play) and, with hasHeader,
 * the grouped header arrays. update moves cursor through sequence according to mode and the pause
 * deadline, and the four paint methods draw one coordinate list of either the current layer or a
 * chosen layer onto a ScaledCanvas4.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

/**
 * Parsed results are kept in public fields, so callers can read the header arrays and sequence
 * directly once enabled is true.
 */
public final class TileMap {
    /**
     * Decimal strings of the header group 8 values, which parseData turns into offsetsY.
     */
    private SyncVector4 offsetYList;
    /**
     * Header value at sequence index 2; it is only assigned when hasHeader is set.
     */
    public byte baseX;
    /**
     * Header value at sequence index 3; it is only assigned when hasHeader is set.
     */
    public byte anchorY;
    /**
     * Header value at sequence index 0. It also sets the length of the zero-filled offset arrays
     * when their groups are empty.
     */
    public byte bufferSize;
    
    /**
     * Header groups 2 to 8 in order: nameBytes, defaultFrames, bytesC, bytesB, bytesD, offsetsX
     * and offsetsY each take the values of one group.
     */
    public byte[] nameBytes;
    public byte[] defaultFrames;
    public byte[] bytesC;
    public byte[] bytesB;
    public byte[] bytesD;
    public byte[] offsetsX;
    public byte[] offsetsY;
    
    /**
     * Each list collects one header group as decimal strings while sequence is read, and toBytes
     * converts it afterwards.
     */
    private SyncVector4 nameByteList;
    private SyncVector4 defaultFrameList;
    private SyncVector4 bytesCList;
    private SyncVector4 bytesBList;
    private SyncVector4 bytesDList;
    private SyncVector4 offsetXList;
    
    /**
     * Position in sequence, moved forward by update and reset to 0 on wrap.
     */
    private int cursor;
    /**
     * Selects the stepping rule in update: 0 and 1 wrap and mark finished, 2 runs until expiry, 3
     * pauses after each wrap.
     */
    private byte mode;
    /**
     * Four bytes read from the end of the data block; slot 3 repeats slot 2.
     */
    private byte[] scratch;
    /**
     * Index into layers chosen by the last update, used by paintFrames and paintLayer.
     */
    private byte currentFrame;
    public byte[] sequence;
    /**
     * Source rectangles, indexed by each Coordinate's z value when drawing.
     */
    private Painter4[] frames;
    /**
     * parseData fills slots 0, 1 and 3 from the data block; slot 2 is not assigned here.
     */
    private byte[][] dataArrays;
    
    /**
     * When true, parseData also splits sequence into -1-separated header groups.
     */
    private boolean hasHeader;
    /**
     * While true, update only watches deadline, and paintFrames and paintLayer draw nothing.
     */
    private boolean paused;
    
    /**
     * Absolute time in milliseconds at which a pause set by applyDelay ends.
     */
    private long deadline;
    public short typeId;
    public boolean looping;
    
    /**
     * Absolute time in milliseconds after which mode 2 marks the map finished.
     */
    public long expiry;
    /**
     * Length of the pause inserted after each wrap in mode 3; zero or less means no pause.
     */
    public int delayMs;
    public long timestamp;
    
    /**
     * Becomes true only when parseData reaches the data arrays' end, and it gates every paint
     * method through isReady.
     */
    public boolean enabled;
    /** Effect maps that animate, and their frame variants (GameState3 cycles effectFrame over them). */
    public boolean animated;
    public int[] variants = new int[0];
    /**
     * Set by update on wrap or expiry and never cleared in this class.
     */
    public boolean finished;
    
    /**
     * One StatePair per layer, with source holding mode-0 coordinates and target holding all the
     * others.
     */
    public SyncVector4 layers = new SyncVector4();
    
    static {
        new SyncHashtable2();
    }
    
    /**
     * Sets defaults from the configured arrays and loads nothing; the first paint call triggers
     * the load through isReady.
     */
    public TileMap() {
        new SyncVector4();
        this.dataArrays = new byte[4][];
        new SyncVector4();
        this.typeId = (short) RemoteConfig.ids[0];
        this.mode = (byte) RemoteConfig.ids[0];
        this.scratch = new byte[4];
        this.looping = RemoteConfig.flags[0];
        this.nameByteList = new SyncVector4();
        this.defaultFrameList = new SyncVector4();
        this.bytesCList = new SyncVector4();
        this.bytesBList = new SyncVector4();
        this.bytesDList = new SyncVector4();
        this.offsetXList = new SyncVector4();
        this.offsetYList = new SyncVector4();
        new SyncVector4();
    }
    
    /**
     * Loads the cached data first, then picks the mode from expiry. Example: expiry 3000 becomes
     * now + 3000, while -1 and 0 map to their own configured modes.
     */
    public TileMap(final short typeId, final long expiry, final int delayMs, final boolean looping) {
        new SyncVector4();
        this.dataArrays = new byte[4][];
        new SyncVector4();
        this.typeId = (short) RemoteConfig.ids[0];
        this.mode = (byte) RemoteConfig.ids[0];
        this.scratch = new byte[4];
        this.looping = RemoteConfig.flags[0];
        this.nameByteList = new SyncVector4();
        this.defaultFrameList = new SyncVector4();
        this.bytesCList = new SyncVector4();
        this.bytesBList = new SyncVector4();
        this.bytesDList = new SyncVector4();
        this.offsetXList = new SyncVector4();
        this.offsetYList = new SyncVector4();
        new SyncVector4();
        
        this.typeId = typeId;
        this.expiry = expiry;
        this.delayMs = delayMs;
        this.looping = looping;
        
        this.loadCached((byte[])null);
        
        if (expiry == -1L) {
            this.mode = (byte) RemoteConfig.ids[26];
        }
        else if (expiry == 0L) {
            this.mode = (byte) RemoteConfig.ids[7];
        }
        else {
            // a positive expiry is relative to now
            this.expiry = this.expiry + System.currentTimeMillis();
            this.mode = (byte) RemoteConfig.ids[13];
        }
    }
    
    /**
     * hasHeader is assigned before loadCached, so a cached block is parsed with header grouping
     * on.
     */
    public TileMap(final short typeId, final boolean hasHeader) {
        new SyncVector4();
        this.dataArrays = new byte[4][];
        new SyncVector4();
        this.typeId = (short) RemoteConfig.ids[0];
        this.mode = (byte) RemoteConfig.ids[0];
        this.scratch = new byte[4];
        this.looping = RemoteConfig.flags[0];
        this.nameByteList = new SyncVector4();
        this.defaultFrameList = new SyncVector4();
        this.bytesCList = new SyncVector4();
        this.bytesBList = new SyncVector4();
        this.bytesDList = new SyncVector4();
        this.offsetXList = new SyncVector4();
        this.offsetYList = new SyncVector4();
        new SyncVector4();
        
        this.typeId = typeId;
        this.hasHeader = hasHeader;
        
        this.loadCached((byte[])null);
    }
    
    /**
     * Returns true once data has parsed. Otherwise it retries the cache lookup on every call and
     * still returns false, so the caller draws on a later call.
     */
    private boolean isReady() {
        if (this.enabled) {
            return true;
        }
        
        this.loadCached((byte[])null);
        
        return false;
    }
    
    /**
     * Starts or ends a pause, but only when delayMs is positive. Example: delayMs 500 and flag
     * true sets deadline to now + 500; with delayMs 0 the pause is always cleared.
     */
    private void applyDelay(final boolean flag) {
        if (this.delayMs > 0) {
            this.paused = flag;
            
            if (this.paused) {
                this.deadline = System.currentTimeMillis() + this.delayMs;
            }
        }
        else {
            this.paused = false;
        }
    }
    
    /**
     * The cache key is the decimal text of typeId, so 42 becomes "42". Every caller in this class
     * passes null, so only cached data is ever parsed.
     */
    private void loadCached(byte[] bytes) {
        try {
            DataBuffer dataBuffer = (DataBuffer) EffectCache2.effectsByPathCache.get("" + (int) this.typeId);
            
            if (dataBuffer != null && dataBuffer.data != null) {
                bytes = dataBuffer.data;
            }
            
            // An entry that exists but has no data is left alone, so the request below is sent
            // only when no entry exists for this key.
            if (dataBuffer == null) {
                // not cached yet: register an empty entry and request the data
                dataBuffer = new DataBuffer();
                EffectCache2.effectsByPathCache.put("" + (int) this.typeId, dataBuffer);
                
                PacketSender4.getInstance().requestEffectData(this.typeId);
                System.currentTimeMillis();
            }
            
            // An empty cached array is not parsed, and enabled stays false.
            if (bytes != null && bytes.length > 0) {
                this.parseData(bytes);
            }
        }
        catch (Exception ex) {}
    }
    
    /**
     * Reads, in order: frame rectangles, layers of coordinates, the sequence with its optional
     * header, three length-prefixed byte arrays and three trailing bytes. Any exception stops the
     * parse where it is, and enabled stays false unless the data arrays were all read.
     */
    private void parseData(final byte[] bytes) {
        if (bytes == null) {
            return;
        }
        
        DataInputStream dataInputStream = null;
        
        try {
            // Earlier results are dropped first, so a re-parse replaces layers rather than adding
            // to them.
            this.layers.removeAllElements();
            this.frames = null;
            // The group lists are emptied too, so a parse never appends to earlier values.
            this.nameByteList.removeAllElements();
            this.defaultFrameList.removeAllElements();
            this.bytesCList.removeAllElements();
            this.bytesBList.removeAllElements();
            this.bytesDList.removeAllElements();
            this.offsetXList.removeAllElements();
            this.offsetYList.removeAllElements();
            
            dataInputStream = new DataInputStream(new ByteArrayInputStream(bytes));
            
            // The count is a signed byte, so a value of 128 or more is negative; the array
            // creation then throws and the parse stops.
            final short frameCount = dataInputStream.readByte();
            this.frames = new Painter4[frameCount];
            
            for (int i = 0x7a ^ 0x7a; i < frameCount; ++i) {
                // Each rectangle is built from five unsigned bytes, each from 0 to 255.
                this.frames[i] = new Painter4(dataInputStream.readUnsignedByte(), dataInputStream.readUnsignedByte(), dataInputStream.readUnsignedByte(), dataInputStream.readUnsignedByte(), dataInputStream.readUnsignedByte());
            }
            
            // The layer count is a signed 16-bit value; a negative count reads no layers.
            final short layerCount = dataInputStream.readShort();
            for (int j = 0x45 ^ 0x45; j < layerCount; ++j) {
                final int coordinateCount = dataInputStream.readByte();
                final SyncVector4 source = new SyncVector4();
                final SyncVector4 target = new SyncVector4();
                
                for (int k = 0x4f ^ 0x4f; k < coordinateCount; ++k) {
                    // Each coordinate takes two shorts and a byte, then a flags byte and a mode
                    // byte. Mode 0 sends it to source, and any other mode sends it to target.
                    final Coordinate coordinate = new Coordinate(dataInputStream.readShort(), dataInputStream.readShort(), dataInputStream.readByte());
                    coordinate.flags = dataInputStream.readByte();
                    coordinate.mode = dataInputStream.readByte();
                    
                    if (coordinate.mode == 0) {
                        source.addElement(coordinate);
                    }
                    else {
                        target.addElement(coordinate);
                    }
                }
                
                this.layers.addElement(new StatePair(source, target));
            }
            
            // Read unsigned, so the sequence holds up to 255 entries. Each entry is read as a
            // short and cut to a byte, so 300 is stored as 44.
            final short sequenceLength = (short)dataInputStream.readUnsignedByte();
            this.sequence = new byte[sequenceLength];
            int group = 0x7c ^ 0x7c;
            
            // Grouping example: for 5, -1, 7, -1, 2, 9, -1 the counter reaches group 2 after the
            // second -1, so 2 and 9 go to nameByteList, and the -1 markers themselves are never
            // stored.
            for (int l = 0; l < sequenceLength; ++l) {
                this.sequence[l] = (byte)dataInputStream.readShort();
                
                if (this.hasHeader) {
                    // a value of -1 ends the current group
                    if (group == 2 && this.sequence[l] != -1) {
                        this.nameByteList.addElement(String.valueOf(this.sequence[l]));
                    }
                    if (group == 3 && this.sequence[l] != -1) {
                        this.defaultFrameList.addElement(String.valueOf(this.sequence[l]));
                    }
                    if (group == 4 && this.sequence[l] != -1) {
                        this.bytesCList.addElement(String.valueOf(this.sequence[l]));
                    }
                    if (group == 5 && this.sequence[l] != -1) {
                        this.bytesBList.addElement(String.valueOf(this.sequence[l]));
                    }
                    if (group == 6 && this.sequence[l] != -1) {
                        this.bytesDList.addElement(String.valueOf(this.sequence[l]));
                    }
                    if (group == 7 && this.sequence[l] != -1) {
                        this.offsetXList.addElement(String.valueOf(this.sequence[l]));
                    }
                    if (group == 8 && this.sequence[l] != -1) {
                        this.offsetYList.addElement(String.valueOf(this.sequence[l]));
                    }
                    if (this.sequence[l] == -1) {
                        ++group;
                    }
                }
            }
            
            // The header values are read by fixed position, not by group, so the sequence needs at
            // least four entries. A shorter one throws here and leaves enabled false.
            if (this.hasHeader) {
                this.bufferSize = this.sequence[0];
                // 0xbb ^ 0xb9 is 2, so baseX comes from sequence[2].
                this.baseX = this.sequence[0xbb ^ 0xb9];
                this.anchorY = this.sequence[3];
                this.nameBytes = toBytes(this.nameByteList);
                this.defaultFrames = toBytes(this.defaultFrameList);
                this.bytesC = toBytes(this.bytesCList);
                this.bytesB = toBytes(this.bytesBList);
                this.bytesD = toBytes(this.bytesDList);
                this.offsetsX = toBytes(this.offsetXList);
                
                // With no group 7 values, offsetsX becomes bufferSize zeros, so callers can still
                // index it.
                if (this.offsetsX == null || this.offsetsX.length == 0) {
                    this.offsetsX = new byte[this.bufferSize];
                }
                
                this.offsetsY = toBytes(this.offsetYList);
                
                if (this.offsetsY == null || this.offsetsY.length == 0) {
                    this.offsetsY = new byte[this.bufferSize];
                }
            }
            
            // skipped byte
            dataInputStream.readByte();
            // Each of the three arrays is prefixed by a signed length byte; a length of 128 or
            // more throws and ends the parse.
            final byte firstLength = dataInputStream.readByte();
            this.dataArrays[0] = new byte[firstLength];
            for (int i = 0xf6 ^ 0xf6; i < firstLength; ++i) {
                this.dataArrays[0][i] = dataInputStream.readByte();
            }
            
            final byte secondLength = dataInputStream.readByte();
            this.dataArrays[1] = new byte[secondLength];
            for (int i = 0x73 ^ 0x73; i < secondLength; ++i) {
                this.dataArrays[1][i] = dataInputStream.readByte();
            }
            
            final byte thirdLength = dataInputStream.readByte();
            // The third array goes into slot 3, not slot 2.
            this.dataArrays[3] = new byte[thirdLength];
            for (int i = 0x42 ^ 0x42; i < thirdLength; ++i) {
                this.dataArrays[3][i] = dataInputStream.readByte();
            }
            
            // Set before the trailing reads, so a block that ends right after the arrays still
            // counts as loaded.
            this.enabled = true;
            try {
                this.scratch[0] = (byte)(this.dataArrays[0].length - 7);
                this.scratch[1] = (byte)(this.dataArrays[1].length - 7);
                this.scratch[2] = (byte)(this.dataArrays[3].length - 7);
                this.scratch[3] = (byte)(this.dataArrays[3].length - 7);
            }
            catch (Exception ex) {}
            // The last three bytes of the block fill scratch, and slot 3 takes slot 2's value.
            this.scratch[0] = dataInputStream.readByte();
            this.scratch[1] = dataInputStream.readByte();
            this.scratch[2] = dataInputStream.readByte();
            this.scratch[3] = this.scratch[2];
        }
        catch (Exception ex2) {}
        finally {
            // The stream wraps an in-memory array; errors on close are ignored.
            try {
                dataInputStream.close();
            }
            catch (Exception ex3) {}
        }
    }
    
    /**
     * Turns the decimal strings back into bytes. The values came from String.valueOf on bytes, so
     * each one round-trips exactly; an empty list gives an empty array.
     */
    private static byte[] toBytes(final SyncVector4 list) {
        final byte[] bytes = new byte[list.size()];
        
        for (int i = 0x71 ^ 0x71; i < bytes.length; ++i) {
            bytes[i] = Byte.parseByte((String)list.elementAt(i));
        }
        
        return bytes;
    }
    
    /**
     * Maps -1 to mode 3, 0 to mode 1 and anything else to mode 2; for mode 2 the value is relative
     * and stored as an absolute expiry, as in the constructor.
     */
    public final void setExpiry(final long expiry) {
        this.mode = (byte) ((expiry == -(0x2F ^ 0x2E)) ? 3 : ((expiry == 0L) ? 1 : 2));
        if (this.mode == 2) {
            this.expiry = expiry + System.currentTimeMillis();
        }
    }
    
    /**
     * Advances the animation by one step for each call. It does nothing until layers exist, and
     * any exception, such as an empty sequence, leaves the state as it was.
     */
    public final void update() {
        if (this.layers.size() <= 0) {
            return;
        }
        
        try {
            if (!this.paused) {
                switch (this.mode) {
                    case 0: {
                        ++this.cursor;
                        // Modes 0 and 1 behave the same: on passing the end they set finished and
                        // restart at entry 0. Example: with 4 entries, the step after index 3
                        // shows sequence[0].
                        if (this.cursor >= this.sequence.length) {
                            this.finished = (1 != 0);
                            this.cursor = (byte) (0x1A ^ 0x1A);
                        }
                        this.currentFrame = this.sequence[this.cursor];
                        break;
                    }
                    case 1: {
                        ++this.cursor;
                        if (this.cursor >= this.sequence.length) {
                            this.cursor = (byte) (0x9C ^ 0x9C);
                            this.finished = true;
                        }
                        this.currentFrame = this.sequence[this.cursor];
                        break;
                    }
                    case 2: {
                        ++this.cursor;
                        // Mode 2 keeps looping past the sequence end and only sets finished once
                        // the absolute expiry has passed.
                        if (this.expiry - System.currentTimeMillis() < 0L) {
                            this.finished = (1 != 0);
                        }
                        if (this.cursor >= this.sequence.length) {
                            this.cursor = (byte) (0xC8 ^ 0xC8);
                        }
                        this.currentFrame = this.sequence[this.cursor];
                        break;
                    }
                    case 3: {
                        ++this.cursor;
                        // Mode 3 shows sequence[0] on wrap and then pauses for delayMs, if that is
                        // positive.
                        if (this.cursor >= this.sequence.length) {
                            this.cursor = (byte) (0x3C ^ 0x3C);
                            this.applyDelay(true);
                        }
                        this.currentFrame = this.sequence[this.cursor];
                        break;
                    }
                }
            }
            else if (this.deadline - System.currentTimeMillis() < 0L) {
                this.applyDelay(false);
            }
        }
        catch (Exception ex) {}
    }
    
    /**
     * Draws the first list of the layer picked by the current frame, offset by (originX, originY). Nothing is
     * drawn while paused or before the data has loaded.
     */
    public final void paintFrames(final ScaledCanvas4 canvas, final int originX, final int originY) {
        try {
            if (!this.isReady()) {
                return;
            }
            
            if (this.paused) {
                return;
            }
            
            // Entries in sequence are layer indices; an index past the last layer draws nothing.
            if (this.currentFrame >= this.layers.size()) {
                return;
            }
            
            final SyncVector4 source = ((StatePair)this.layers.elementAt(this.currentFrame)).source;
            
            for (int i = 0x4 ^ 0x4; i < source.size(); ++i) {
                final Coordinate coordinate = (Coordinate)source.elementAt(i);
                final Painter4 frame = this.frames[coordinate.z];
                // The image is looked up for each coordinate, so nothing is drawn while the
                // effect's image is not cached.
                final CachedEffect effect = EffectCache2.getEffect(this.typeId);
                
                if (effect != null && effect.data != null) {
                    int x = (int)coordinate.x;
                    int width = frame.width;
                    int height = frame.height;
                    
                    int srcX = frame.srcX;
                    int srcY = frame.srcY;
                    
                    // Clipping example: with display width 100, a srcX of 120 resets to 0, and
                    // srcX 90 with width 20 is cut to width 10.
                    if (srcX > effect.data.getDisplayWidth()) {
                        srcX = (0x1C ^ 0x1C);
                    }
                    if (srcY > effect.data.getDisplayHeight()) {
                        srcY = (0x2A ^ 0x2A);
                    }
                    
                    if (srcX + width > effect.data.getDisplayWidth()) {
                        width = effect.data.getDisplayWidth() - srcX;
                    }
                    if (srcY + height > effect.data.getDisplayHeight()) {
                        height = effect.data.getDisplayHeight() - srcY;
                    }
                    
                    // A flags value of 1 selects transform 2, and every other value selects 0.
                    final int transform = (coordinate.flags == 1) ? 2 : 0;
                    canvas.drawRegion(effect.data, srcX, srcY, width, height, transform, originX + x, originY + coordinate.y, 0);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // Prints a configured message followed by typeId, to identify the failing map.
            System.err.println(RemoteConfig.keys[395] + this.typeId);
        }
    }
    
    /**
     * Draws the second list of layer layerIndex directly, ignoring the cursor and the pause. direction selects
     * the direction.
     */
    public final void paintTile(final ScaledCanvas4 canvas, final int originX, final int originY, final int layerIndex, final int direction) {
        if (!this.isReady() || layerIndex >= this.layers.size()) {
            return;
        }
        
        final StatePair statePair = (StatePair)this.layers.elementAt(layerIndex);
        
        try {
            final SyncVector4 target = statePair.target;
            
            for (int i = 0xbf ^ 0xbf; i < target.size(); ++i) {
                final Coordinate coordinate = (Coordinate)target.elementAt(i);
                final Painter4 frame = this.frames[coordinate.z];
                final CachedEffect effect = EffectCache2.getEffect(this.typeId);
                
                if (effect != null && effect.data != null) {
                    int x = (int)coordinate.x;
                    int width = frame.width;
                    int height = frame.height;
                    
                    int srcX = frame.srcX;
                    int srcY = frame.srcY;
                    
                    final int displayWidth = effect.data.getDisplayWidth();
                    final int displayHeight = effect.data.getDisplayHeight();
                    
                    if (srcX > displayWidth) {
                        srcX = (0xE9 ^ 0xE9);
                    }
                    if (srcY > displayHeight) {
                        srcY = (0x3F ^ 0x3F);
                    }
                    if (srcX + width > displayWidth) {
                        width = displayWidth - srcX;
                    }
                    if (srcY + height > displayHeight) {
                        height = displayHeight - srcY;
                    }
                    
                    int transform = (coordinate.flags == 1) ? 2 : 0;
                    
                    // mirrored directions: toggle the flip and mirror the x offset
                    if (direction == 2 || direction == 6) {
                        if (transform == 2) {
                            transform = 0;
                        }
                        else {
                            transform = 2;
                        }
                        x = -(x + width);
                    }
                    
                    canvas.drawRegion(effect.data, srcX, srcY, width, height, transform, originX + x, originY + coordinate.y, 0);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Draws the target list of the layer picked by currentFrame. It follows the same ready, pause
     * and bounds checks and the same clipping as paintFrames.
     */
    public final void paintLayer(final ScaledCanvas4 canvas, final int originX, final int originY) {
        try {
            if (!this.isReady()) {
                return;
            }
            
            if (this.paused) {
                return;
            }
            
            if (this.currentFrame >= this.layers.size()) {
                return;
            }
            
            // Uses the target list, the coordinates whose mode byte was not 0.
            final SyncVector4 target = ((StatePair)this.layers.elementAt(this.currentFrame)).target;
            
            for (int i = 0x24 ^ 0x24; i < target.size(); ++i) {
                final Coordinate coordinate = (Coordinate)target.elementAt(i);
                final Painter4 frame = this.frames[coordinate.z];
                final CachedEffect effect = EffectCache2.getEffect(this.typeId);
                
                if (effect != null && effect.data != null) {
                    int x = (int)coordinate.x;
                    int width = frame.width;
                    int height = frame.height;
                    
                    int srcX = frame.srcX;
                    int srcY = frame.srcY;
                    
                    if (srcX > effect.data.getDisplayWidth()) {
                        srcX = (0x6A ^ 0x6A);
                    }
                    if (srcY > effect.data.getDisplayHeight()) {
                        srcY = (0xEA ^ 0xEA);
                    }
                    
                    if (srcX + width > effect.data.getDisplayWidth()) {
                        width = effect.data.getDisplayWidth() - srcX;
                    }
                    if (srcY + height > effect.data.getDisplayHeight()) {
                        height = effect.data.getDisplayHeight() - srcY;
                    }
                    
                    final int transform = (coordinate.flags == 1) ? 2 : 0;
                    canvas.drawRegion(effect.data, srcX, srcY, width, height, transform, originX + x, originY + coordinate.y, 0);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // Prints the same configured message with typeId as paintFrames does.
            System.err.println(RemoteConfig.keys[395] + this.typeId);
        }
    }
    
    /**
     * Same as paintTile, but draws the first list of layer layerIndex.
     */
    public final void paintLayerAt(final ScaledCanvas4 canvas, final int originX, final int originY, final int layerIndex, final int direction) {
        // A negative layerIndex passes this check, but elementAt then throws outside the try block
        // below.
        if (!this.isReady() || layerIndex >= this.layers.size()) {
            return;
        }
        
        final StatePair statePair = (StatePair)this.layers.elementAt(layerIndex);
        
        try {
            final SyncVector4 source = statePair.source;
            
            for (int i = 0x87 ^ 0x87; i < source.size(); ++i) {
                final Coordinate coordinate = (Coordinate)source.elementAt(i);
                final Painter4 frame = this.frames[coordinate.z];
                final CachedEffect effect = EffectCache2.getEffect(this.typeId);
                
                if (effect != null && effect.data != null) {
                    int x = (int)coordinate.x;
                    int width = frame.width;
                    int height = frame.height;
                    
                    int srcX = frame.srcX;
                    int srcY = frame.srcY;
                    
                    final int displayWidth = effect.data.getDisplayWidth();
                    final int displayHeight = effect.data.getDisplayHeight();
                    
                    if (srcX > displayWidth) {
                        srcX = (0x55 ^ 0x55);
                    }
                    if (srcY > displayHeight) {
                        srcY = (0x10 ^ 0x10);
                    }
                    if (srcX + width > displayWidth) {
                        width = displayWidth - srcX;
                    }
                    if (srcY + height > displayHeight) {
                        height = displayHeight - srcY;
                    }
                    
                    int transform = (coordinate.flags == 1) ? 2 : 0;
                    
                    // mirrored directions: toggle the flip and mirror the x offset
                    if (direction == 2 || direction == 6) {
                        if (transform == 2) {
                            transform = 0;
                        }
                        else {
                            transform = 2;
                        }
                        x = -(x + width);
                    }
                    
                    canvas.drawRegion(effect.data, srcX, srcY, width, height, transform, originX + x, originY + coordinate.y, 0);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
