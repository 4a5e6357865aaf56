/*
 * Loads a sprite's animation description from a shared byte cache, turns it into part rectangles,
 * per-frame point lists and a frame script, and then draws and steps through it. Each draw method
 * calls isReady first, which keeps calling loadFromCache until a parse completes. loadFromCache
 * either requests the bytes for spriteId or hands cached bytes to parseData. parseData rebuilds
 * gains, sequences and script and, when ready is set, also builds the grouped byte tables. advance
 * moves cursor through script according to modeCode and sets currentByte, finished or the hold
 * timer; drawAt and drawSequence draw the frame named by currentByte, while drawLayer and
 * drawSprite draw any frame by index with optional mirroring.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public final class SpriteAnimator3
{
    /**
     * Part rectangles, one per entry of the first table in the blob; each drawn point's posZ
     * indexes this array to get the source width, height and origin in the texture.
     */
    private Renderer3[] gains;
    /**
     * Working lists used only by parseData when ready is set: each collects, as decimal strings,
     * the non-separator script entries of one group, and toByteArray turns it into a public table
     * (A feeds tableG, B tableH, C tableB, D tableD, E tableA, F tableE, G tableC).
     */
    private SyncVector3 valueListA;
    private SyncVector3 valueListB;
    private SyncVector3 valueListC;
    private SyncVector3 valueListD;
    private SyncVector3 valueListE;
    private SyncVector3 valueListF;
    private SyncVector3 valueListG;
    /**
     * Absolute time in milliseconds after which mode 2 marks the animation finished; the
     * four-argument constructor and setDeadline turn a relative value into this by adding the
     * current time.
     */
    public long timeout;
    /**
     * Set to true near the end of a parse, once the three data arrays have been read; after that
     * isReady returns true without calling loadFromCache again.
     */
    public boolean paused;
    /**
     * Length of the hold that mode 3 inserts after each pass through script; armTimer arms the
     * hold only when this is positive.
     */
    public int timeoutMs;
    /**
     * While true, advance does not move the cursor and drawAt and drawSequence draw nothing;
     * advance passes a new value to armTimer once deadline has passed.
     */
    private boolean timerArmed;
    /**
     * Absolute end of the current hold, set by armTimer to the current time plus timeoutMs.
     */
    private long deadline;
    /**
     * Index into script for the current frame. It is a byte, so it is read as unsigned when
     * compared against script.length and when indexing script.
     */
    private byte cursor;
    /**
     * Selects how advance steps: 0 and 1 rewind and set finished at the end of script, 2 rewinds
     * and sets finished by wall-clock timeout, 3 rewinds and arms a hold; any other value makes
     * advance do nothing.
     */
    private byte modeCode;
    public boolean looping;
    /**
     * When true, parseData also splits script into groups and fills rowCount, phase, speed and the
     * tables; only the two-argument constructor sets it.
     */
    private boolean ready;
    /**
     * Shared values used as indices, sizes and mode codes, filled once by initConstants from the
     * static initializer.
     */
    private static int[] constants;
    /**
     * Has constants[0] slots; parseData fills four of them, first with defaults taken from the
     * data array lengths and then with bytes read from the stream.
     */
    private byte[] scratch;
    /**
     * Byte arrays read by parseData after the script, stored at slots constants[1], constants[9]
     * and constants[4] of an outer array with constants[0] slots.
     */
    private byte[][] data;
    /**
     * Key for both caches: EffectCache3.getEffect returns the texture for it, and its decimal text
     * keys secondaryCache for the description bytes.
     */
    public short spriteId;

    /**
     * The tables are filled by parseData only when ready is set, each from one group of script;
     * they keep their earlier values when a parse stops before that step.
     */
    public byte[] tableH;
    public byte[] tableC;
    public byte[] tableD;
    public byte[] tableE;
    public byte[] tableG;
    public byte[] tableA;
    public byte[] tableB;
    /**
     * Frame script: each entry was read as a short and narrowed to a byte; advance walks it and
     * copies the entry under cursor into currentByte.
     */
    public byte[] script;

    public long startTime;
    /**
     * Sequence index of the frame drawn by drawAt and drawSequence, copied from script by advance;
     * it holds the byte default of zero until the first step.
     */
    private byte currentByte;
    /**
     * Set by advance at the end of script in modes 0 and 1, or after timeout in mode 2; nothing in
     * this class clears it.
     */
    public boolean finished;
    /**
     * Script entry constants[1], copied only when ready is set; it is also the length of the
     * zero-filled default for tableA and tableB.
     */
    public byte rowCount;
    /**
     * Script entry 2, copied only when ready is set.
     */
    public byte phase;
    /**
     * Script entry 3, copied only when ready is set.
     */
    public byte speed;
    /**
     * One ViewPair per frame: first holds the points whose kind is 0, second holds the rest; each
     * parse clears and rebuilds it.
     */
    public SyncVector3 sequences;

    /**
     * Runs initConstants first, because every other line that reads constants depends on the table
     * being filled.
     */
    static
    {
        SpriteAnimator3.initConstants();
        new LookupTable();
        "".length();
    }

    private static boolean equal(final int v, final int constantB)
    {
        return v == constantB;
    }

    /**
     * Rebuilds bytes from the decimal strings that parseData stored, so each value round-trips
     * exactly, e.g. "-5" back to -5; an empty vector gives a zero-length array, which parseData
     * replaces for tableA and tableB.
     */
    private static byte[] toByteArray(final SyncVector3 vector)
    {
        byte[] r = new byte[vector.size()];
        for (int i = constants[1]; SpriteAnimator3.lessThan(i, r.length); i++)
        {
            r[i] = Byte.parseByte((String) vector.elementAt(i));
            "".length();
            if ("   ".length() <= 0)
            {
                return null;
            }
        }
        return r;
    }

    private static boolean notEqual(final int v, final int constantB)
    {
        return v != constantB;
    }

    private static boolean isZero(final int n)
    {
        return n == 0;
    }

    /**
     * Three-way compare returning -1, 0 or 1; setDeadline only tests the result with isZero, so
     * only equality matters there.
     */
    private static int compareDeltas(final long xDelta, final long yDelta)
    {
        return (xDelta < yDelta) ? -1 : ((xDelta == yDelta) ? 0 : 1);
    }

    /**
     * Called as compareTimes(t - now, 0): a negative result means t is already past, e.g. deadline
     * 1000 at time 1200 gives -200 and so -1.
     */
    private static int compareTimes(final long a, final long b)
    {
        return (a < b) ? -1 : ((a == b) ? 0 : 1);
    }

    private static int compareLongs(final long a, final long b)
    {
        return (a < b) ? -1 : ((a == b) ? 0 : 1);
    }

    private static boolean isPositive(final int n)
    {
        return n > 0;
    }

    private static boolean lessThan(final int left, final int right)
    {
        return left < right;
    }

    /**
     * Parsed as (n == 0) == false, so it is true for every nonzero n.
     */
    private static boolean isNonZero(final int n)
    {
        return n == 0 == false;
    }

    private static boolean greaterThan(final int left, final int right)
    {
        return left > right;
    }

    private static boolean isNotNull(final Object o)
    {
        return isNull(o) == false;
    }

    private static boolean isNull(final Object o)
    {
        return o == null;
    }

    /**
     * Draws the kind-0 points (ViewPair.first) of the frame at sequenceIndex, mirrored when
     * flipDirection is 2 or 6. It does nothing until isReady succeeds or when the index is past
     * the last frame.
     */
    public final void drawLayer(final Graphics g, final int xOffset, final int yOffset, final int sequenceIndex, final int flipDirection)
    {
        if (!isReady())
        {
            return;
        }
        if (sequenceIndex >= this.sequences.size())
        {
            return;
        }
        final ViewPair viewPair = (ViewPair) this.sequences.elementAt(sequenceIndex);
        try
        {
            final SyncVector3 layer = viewPair.first;
            for (int i = constants[1]; SpriteAnimator3.lessThan(i, layer.size()); i++)
            {
                final PackedPoint pixelPoint = (PackedPoint) layer.elementAt(i);
                // posZ selects the part rectangle; the texture is fetched for every point, and a
                // point is skipped without notice when the lookup or its texture is null.
                final Renderer3 animationTransform = this.gains[pixelPoint.posZ];
                TimedRef texture = EffectCache3.getEffect(this.spriteId);
                if (isNotNull(texture))
                {
                    if (isNotNull(texture.texture))
                    {
                        int spriteX = pixelPoint.posX;
                        int spriteWidth = animationTransform.width;
                        int spriteHeight = animationTransform.height;
                        int sourceX = animationTransform.srcX;
                        int sourceY = animationTransform.srcY;
                        final int textureWidth = texture.texture.getDisplayWidth();
                        final int textureHeight = texture.texture.getDisplayHeight();
                        int imageTransform;
                        // Clamps the source region to the texture: an origin beyond the edge is
                        // reset to constants[1], then the extent is cut to fit, e.g. texture width
                        // 64, srcX 50 and width 20 give width 14.
                        if (SpriteAnimator3.greaterThan(sourceX, textureWidth))
                        {
                            sourceX = constants[1];
                        }
                        if (SpriteAnimator3.greaterThan(sourceY, textureHeight))
                        {
                            sourceY = constants[1];
                        }
                        if (SpriteAnimator3.greaterThan(sourceX + spriteWidth, textureWidth))
                        {
                            spriteWidth = textureWidth - sourceX;
                        }
                        if (SpriteAnimator3.greaterThan(sourceY + spriteHeight, textureHeight))
                        {
                            spriteHeight = textureHeight - sourceY;
                        }
                        // A point flag of 1 selects transform 2; any other flag selects
                        // constants[1].
                        if (SpriteAnimator3.equal(pixelPoint.flags, constants[9]))
                        {
                            imageTransform = constants[2];
                            "".length();
                            if (-" ".length() != -" ".length())
                            {
                                return;
                            }
                        }
                        else
                        {
                            imageTransform = constants[1];
                        }
                        int newDirection = imageTransform;
                        // directions 2 and 6 mirror the frame horizontally
                        if (!SpriteAnimator3.notEqual(flipDirection, constants[2]) || SpriteAnimator3.equal(flipDirection, constants[6]))
                        {
                            // Mirroring swaps the transform between 2 and constants[1] and
                            // reflects the offset about the anchor: posX 4 and width 14 give
                            // spriteX -18, so the region spans xOffset - 18 to xOffset - 4 instead
                            // of xOffset + 4 to xOffset + 18.
                            if (SpriteAnimator3.equal(newDirection, constants[2]))
                            {
                                newDirection = constants[1];
                                "".length();
                                if (((0xbe ^ 0xac) & ~(0x1c ^ 0xe)) >= "  ".length())
                                {
                                    return;
                                }
                            }
                            else
                            {
                                newDirection = constants[2];
                            }
                            spriteX = -(spriteX + spriteWidth);
                        }
                        g.drawImageRegion(texture.texture, sourceX, sourceY, spriteWidth, spriteHeight, newDirection, xOffset + spriteX, yOffset + pixelPoint.posY, constants[1]);
                    }
                }
                "".length();
                if (" ".length() <= -" ".length())
                {
                    return;
                }
            }
        }
        catch (Exception ex)
        {
            // A failure ends the whole layer for this call; points drawn before it stay on screen.
            ex.printStackTrace();
        }
    }

    /**
     * Follows the same steps as drawLayer, including clamping and mirroring, but for
     * ViewPair.second, the points whose kind is nonzero.
     */
    public final void drawSprite(final Graphics g, final int xOffset, final int yOffset, final int sequenceIndex, final int flipDirection)
    {
        if (!isReady())
        {
            return;
        }
        if (sequenceIndex >= this.sequences.size())
        {
            return;
        }
        final ViewPair viewPair = (ViewPair) this.sequences.elementAt(sequenceIndex);
        try
        {
            final SyncVector3 frames = viewPair.second;
            for (int i = constants[1]; SpriteAnimator3.lessThan(i, frames.size()); i++)
            {
                final PackedPoint valueListObject = (PackedPoint) frames.elementAt(i);
                final Renderer3 animationTransform = this.gains[valueListObject.posZ];
                TimedRef texture = EffectCache3.getEffect(this.spriteId);
                if (isNotNull(texture))
                {
                    if (isNotNull(texture.texture))
                    {
                        int spriteX = valueListObject.posX;
                        int width = animationTransform.width;
                        int height = animationTransform.height;
                        int sourceX = animationTransform.srcX;
                        int sourceY = animationTransform.srcY;
                        final int textureWidth = texture.texture.getDisplayWidth();
                        final int textureHeight = texture.texture.getDisplayHeight();
                        int imageTransform;
                        if (SpriteAnimator3.greaterThan(sourceX, textureWidth))
                        {
                            sourceX = constants[1];
                        }
                        if (SpriteAnimator3.greaterThan(sourceY, textureHeight))
                        {
                            sourceY = constants[1];
                        }
                        if (SpriteAnimator3.greaterThan(sourceX + width, textureWidth))
                        {
                            width = textureWidth - sourceX;
                        }
                        if (SpriteAnimator3.greaterThan(sourceY + height, textureHeight))
                        {
                            height = textureHeight - sourceY;
                        }
                        if (SpriteAnimator3.equal(valueListObject.flags, constants[9]))
                        {
                            imageTransform = constants[2];
                            "".length();
                            if (((0 ^ 0x55) & ~(0x7d ^ 0x28)) != (" ".length() & ~" ".length()))
                            {
                                return;
                            }
                        }
                        else
                        {
                            imageTransform = constants[1];
                        }
                        // The transform starts from the point's flag and is swapped only for flip
                        // directions 2 and 6, exactly as in drawLayer.
                        int animationIndices = imageTransform;
                        // directions 2 and 6 mirror the frame horizontally
                        if (!SpriteAnimator3.notEqual(flipDirection, constants[2]) || SpriteAnimator3.equal(flipDirection, constants[6]))
                        {
                            if (SpriteAnimator3.equal(animationIndices, constants[2]))
                            {
                                animationIndices = constants[1];
                                "".length();
                                if (" ".length() >= "  ".length())
                                {
                                    return;
                                }
                            }
                            else
                            {
                                animationIndices = constants[2];
                            }
                            spriteX = -(spriteX + width);
                        }
                        g.drawImageRegion(texture.texture, sourceX, sourceY, width, height, animationIndices, xOffset + spriteX, yOffset + valueListObject.posY, constants[1]);
                    }
                }
                "".length();
                if ("   ".length() > "   ".length())
                {
                    return;
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Draws the nonzero-kind points of the frame that advance last selected through currentByte,
     * with no mirroring. Nothing is drawn during a mode 3 hold or when currentByte is past the
     * last sequence.
     */
    public final void drawAt(final Graphics g, final int xOffset, final int yOffset)
    {
        try
        {
            if (!isReady())
            {
                return;
            }
            if (this.timerArmed)
            {
                return;
            }
            if (SpriteAnimator3.lessThan(this.currentByte, this.sequences.size()))
            {
                final SyncVector3 valueListElements = ((ViewPair) this.sequences.elementAt(this.currentByte)).second;
                for (int i = constants[1]; SpriteAnimator3.lessThan(i, valueListElements.size()); i++)
                {
                    final PackedPoint valueListObject = (PackedPoint) valueListElements.elementAt(i);
                    final Renderer3 animationTransform = this.gains[valueListObject.posZ];
                    TimedRef texture = EffectCache3.getEffect(this.spriteId);
                    if (isNotNull(texture))
                    {
                        if (isNotNull(texture.texture))
                        {
                            final int x = valueListObject.posX;
                            int width = animationTransform.width;
                            int height = animationTransform.height;
                            int sourceX = animationTransform.srcX;
                            int sourceY = animationTransform.srcY;
                            int imageTransform;
                            // Texture sizes are read directly here, but the clamping rule matches
                            // drawLayer.
                            if (SpriteAnimator3.greaterThan(sourceX, texture.texture.getDisplayWidth()))
                            {
                                sourceX = constants[1];
                            }
                            if (SpriteAnimator3.greaterThan(sourceY, texture.texture.getDisplayHeight()))
                            {
                                sourceY = constants[1];
                            }
                            if (SpriteAnimator3.greaterThan(sourceX + width, texture.texture.getDisplayWidth()))
                            {
                                width = texture.texture.getDisplayWidth() - sourceX;
                            }
                            if (SpriteAnimator3.greaterThan(sourceY + height, texture.texture.getDisplayHeight()))
                            {
                                height = texture.texture.getDisplayHeight() - sourceY;
                            }
                            if (SpriteAnimator3.equal(valueListObject.flags, constants[9]))
                            {
                                imageTransform = constants[2];
                                "".length();
                                if ("   ".length() <= 0)
                                {
                                    return;
                                }
                            }
                            else
                            {
                                imageTransform = constants[1];
                            }
                            int xOrientation = imageTransform;
                            g.drawImageRegion(texture.texture, sourceX, sourceY, width, height, xOrientation, x + xOffset, valueListObject.posY + yOffset, constants[1]);
                        }
                    }
                    "".length();
                    if (-"   ".length() >= 0)
                    {
                        return;
                    }
                }
                return;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // The error line joins a message from GameConstants.keys with spriteId, so the log
            // shows which sprite failed.
            System.err.println(String.valueOf(new StringBuilder().append(GameConstants.keys[constants[12]]).append(this.spriteId)));
            return;
        }
        "".length();
        if (null != null)
        {
            return;
        }
    }

    /**
     * Counterpart of drawAt for the kind-0 points (ViewPair.first); it makes the same readiness
     * and hold checks through the int helpers.
     */
    public final void drawSequence(final Graphics g, final int xOffset, final int yOffset)
    {
        try
        {
            if (SpriteAnimator3.isZero(isReady() ? 1 : 0))
            {
                return;
            }
            if (SpriteAnimator3.isNonZero(this.timerArmed ? 1 : 0))
            {
                return;
            }
            if (SpriteAnimator3.lessThan(this.currentByte, this.sequences.size()))
            {
                final SyncVector3 valueListElements = ((ViewPair) this.sequences.elementAt(this.currentByte)).first;
                for (int i = constants[1]; SpriteAnimator3.lessThan(i, valueListElements.size()); i++)
                {
                    final PackedPoint valueListObject = (PackedPoint) valueListElements.elementAt(i);
                    final Renderer3 animationTransform = this.gains[valueListObject.posZ];
                    TimedRef texture = EffectCache3.getEffect(this.spriteId);
                    if (SpriteAnimator3.isNotNull(texture))
                    {
                        if (SpriteAnimator3.isNotNull(texture.texture))
                        {
                            final int x = valueListObject.posX;
                            int width = animationTransform.width;
                            int height = animationTransform.height;
                            int sourceX = animationTransform.srcX;
                            int sourceY = animationTransform.srcY;
                            int imageTransform;
                            if (SpriteAnimator3.greaterThan(sourceX, texture.texture.getDisplayWidth()))
                            {
                                sourceX = constants[1];
                            }
                            if (SpriteAnimator3.greaterThan(sourceY, texture.texture.getDisplayHeight()))
                            {
                                sourceY = constants[1];
                            }
                            if (SpriteAnimator3.greaterThan(sourceX + width, texture.texture.getDisplayWidth()))
                            {
                                width = texture.texture.getDisplayWidth() - sourceX;
                            }
                            if (SpriteAnimator3.greaterThan(sourceY + height, texture.texture.getDisplayHeight()))
                            {
                                height = texture.texture.getDisplayHeight() - sourceY;
                            }
                            if (SpriteAnimator3.equal(valueListObject.flags, constants[9]))
                            {
                                imageTransform = constants[2];
                                "".length();
                                if (((0x6a ^ 0x35) & ~(0x4d ^ 0x12)) != 0)
                                {
                                    return;
                                }
                            }
                            else
                            {
                                imageTransform = constants[1];
                            }
                            int xOrientation = imageTransform;
                            g.drawImageRegion(texture.texture, sourceX, sourceY, width, height, xOrientation, x + xOffset, valueListObject.posY + yOffset, constants[1]);
                        }
                    }
                    "".length();
                    if ("   ".length() <= "  ".length())
                    {
                        return;
                    }
                }
                return;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            System.err.println(String.valueOf(new StringBuilder().append(GameConstants.keys[constants[12]]).append(this.spriteId)));
            return;
        }
        "".length();
        if ("   ".length() < "  ".length())
        {
            return;
        }
    }

    private static boolean isNegative(final int n)
    {
        return n < 0;
    }

    /**
     * Returns true once a parse has set paused. Until then each call retries the load, and that
     * call still returns constants[1] != 0, so a parse it triggers only shows from the next call.
     */
    private boolean isReady()
    {
        if (SpriteAnimator3.isNonZero(this.paused ? 1 : 0))
        {
            return constants[9] != 0;
        }
        // If a parse keeps failing partway, each call parses the same cached bytes again, because
        // paused is only set near the end of parseData.
        this.loadFromCache(null);
        return constants[1] != 0;
    }

    /**
     * Rebuilds the animation from one blob read in this order: part count with five unsigned bytes
     * per part, a short frame count with per-frame point blocks, an unsigned-byte script length
     * with one short per entry, one skipped byte, three length-prefixed byte arrays and three
     * scratch bytes. Any exception closes the stream and returns, leaving whatever was built so
     * far.
     */
    private void parseData(final byte[] data)
    {
        if (isNull(data))
        {
            return;
        }
        DataInputStream dis = null;
        try
        {
            // Earlier frames and parts are dropped first, so a reparse of the same bytes does not
            // duplicate them.
            this.sequences.removeAllElements();
            this.gains = null;
            // The group lists are emptied too, so a parse never appends to earlier values.
            this.valueListB.removeAllElements();
            this.valueListG.removeAllElements();
            this.valueListD.removeAllElements();
            this.valueListF.removeAllElements();
            this.valueListA.removeAllElements();
            this.valueListE.removeAllElements();
            this.valueListC.removeAllElements();
            final ByteArrayInputStream bin = new ByteArrayInputStream(data);
            dis = new DataInputStream(bin);
            // The part count is a signed byte, so a value above 127 reads as negative and the
            // array allocation throws, which ends the parse.
            final int byteType = dis.readByte();
            int j = 0;
            this.gains = new Renderer3[byteType];
            while (lessThan(j, byteType))
            {
                this.gains[j] = new Renderer3(dis.readUnsignedByte(), dis.readUnsignedByte(), dis.readUnsignedByte(), dis.readUnsignedByte(), dis.readUnsignedByte());

                j += " ".length();
                "".length();

                if (" ".length() > (0x2d ^ 0x29))
                {
                    return;
                }
            }
            final short count = dis.readShort();
            int k = 0;
            while (lessThan(k, count))
            {
                // Each frame starts with a signed point count; a negative count yields an empty
                // frame because the inner loop never runs.
                final byte blockCount = dis.readByte();
                final SyncVector3 frames1 = new SyncVector3();
                final SyncVector3 frames2 = new SyncVector3();
                int l = constants[1];
                while (lessThan(l, blockCount))
                {
                    // Each point is two shorts and a byte for the constructor, then flags and
                    // kind; kind 0 sends it to the first list and any other kind to the second.
                    final PackedPoint animFrame = new PackedPoint(dis.readShort(), dis.readShort(), dis.readByte());

                    animFrame.flags = dis.readByte();
                    animFrame.kind = dis.readByte();
                    if (SpriteAnimator3.isZero(animFrame.kind))
                    {
                        frames1.addElement(animFrame);
                        "".length();
                        if (((166 + 98 - 200 + 110 ^ 78 + 80 - 136 + 159) & (8 ^ 1 ^ (0x63 ^ 0x71) ^ -" ".length())) >= " ".length())
                        {
                            return;
                        }
                    }
                    else
                    {
                        frames2.addElement(animFrame);
                    }
                    l++;
                    "".length();
                    if (null != null)
                    {
                        return;
                    }
                }
                this.sequences.addElement(new ViewPair(frames1, frames2));
                k++;
                "".length();
                if (((0x22 ^ 0xe ^ " ".length()) & (0xd3 ^ 0x9e ^ (0x5e ^ 0x3e) ^ -" ".length())) > (1 ^ 8 ^ (0x94 ^ 0x99)))
                {
                    return;
                }
            }
            // The script length is an unsigned byte (0 to 255), so every index fits the byte
            // cursor once it is masked with 0xFF.
            final short v = (short) dis.readUnsignedByte();
            this.script = new byte[v];
            // the script is split into groups separated by -1 entries
            int scriptLen = constants[1];
            int m = constants[1];
            while (SpriteAnimator3.lessThan(m, v))
            {
                // Narrowing keeps only the low eight bits of the short, e.g. 300 becomes 44 and
                // 0xFFFF becomes -1, which counts as a separator.
                this.script[m] = (byte) dis.readShort();
                // scriptLen counts the separators seen so far, so it is the current group number;
                // a separator is never added to a list, and it raises the count only after the
                // checks, so it belongs to no group.
                if (isNonZero(this.ready ? 1 : 0))
                {
                    // Groups constants[2], constants[4], constants[0], constants[5], constants[6],
                    // constants[7] and constants[8] feed valueListB, G, D, F, A, E and C in that
                    // order; all other groups stay only in script.
                    if (equal(scriptLen, constants[2]) && notEqual(this.script[m], constants[3]))
                    {
                        this.valueListB.addElement(String.valueOf(this.script[m]));
                    }
                    if (equal(scriptLen, constants[4]) && notEqual(this.script[m], constants[3]))
                    {
                        this.valueListG.addElement(String.valueOf(this.script[m]));
                    }
                    if (equal(scriptLen, constants[0]) && notEqual(this.script[m], constants[3]))
                    {
                        this.valueListD.addElement(String.valueOf(this.script[m]));
                    }
                    if (equal(scriptLen, constants[5]) && notEqual(this.script[m], constants[3]))
                    {
                        this.valueListF.addElement(String.valueOf(this.script[m]));
                    }
                    if (equal(scriptLen, constants[6]) && notEqual(this.script[m], constants[3]))
                    {
                        this.valueListA.addElement(String.valueOf(this.script[m]));
                    }
                    if (equal(scriptLen, constants[7]) && notEqual(this.script[m], constants[3]))
                    {
                        this.valueListE.addElement(String.valueOf(this.script[m]));
                    }
                    if (equal(scriptLen, constants[8]) && notEqual(this.script[m], constants[3]))
                    {
                        this.valueListC.addElement(String.valueOf(this.script[m]));
                    }
                    if (equal(this.script[m], constants[3]))
                    {
                        scriptLen++;
                    }
                }
                m++;
                "".length();
                if (null != null)
                {
                    return;
                }
            }
            if (isNonZero(this.ready ? 1 : 0))
            {
                // Script entries constants[1], 2 and 3 double as rowCount, phase and speed; a
                // script shorter than four entries throws here and ends the parse before any table
                // is built.
                this.rowCount = this.script[constants[1]];
                this.phase = this.script[constants[2]];
                this.speed = this.script[constants[4]];
                this.tableH = toByteArray(this.valueListB);
                this.tableC = toByteArray(this.valueListG);
                this.tableD = toByteArray(this.valueListD);
                this.tableE = toByteArray(this.valueListF);
                this.tableG = toByteArray(this.valueListA);
                this.tableA = toByteArray(this.valueListE);
                // tableA and tableB always end up with content: when their groups are empty they
                // become rowCount zeros, and a negative rowCount makes this allocation throw.
                if (!isNotNull(this.tableA) || isZero(this.tableA.length))
                {
                    this.tableA = new byte[this.rowCount];
                }
                this.tableB = toByteArray(this.valueListC);
                if (!isNotNull(this.tableB) || isZero(this.tableB.length))
                {
                    this.tableB = new byte[this.rowCount];
                }
            }
            // One byte between the script and the data arrays is read and dropped, which keeps the
            // stream position right for the arrays.
            dis.readByte();
            "".length();
            // Each of the three arrays is preceded by a signed byte length; a negative length
            // throws and ends the parse.
            int length = dis.readByte();
            this.data[constants[1]] = new byte[length];
            int index = constants[1];
            while (lessThan(index, length))
            {
                this.data[constants[1]][index] = dis.readByte();
                index += " ".length();
                "".length();
                if (-" ".length() >= (0x96 ^ 0x92))
                {
                    return;
                }
            }
            length = dis.readByte();
            this.data[constants[9]] = new byte[length];
            index = constants[1];
            while (lessThan(index, length))
            {
                this.data[constants[9]][index] = dis.readByte();
                index += " ".length();
                "".length();
                if ("  ".length() != "  ".length())
                {
                    return;
                }
            }
            length = dis.readByte();
            this.data[constants[4]] = new byte[length];
            index = constants[1];
            while (lessThan(index, length))
            {
                this.data[constants[4]][index] = dis.readByte();
                index += " ".length();
                "".length();
                if (((0x43 ^ 0x25 ^ (0x38 ^ 9)) & (0x52 ^ 0x16 ^ (0x89 ^ 0x9a) ^ -" ".length())) == "  ".length())
                {
                    return;
                }
            }
            // Reaching this point marks the parse as complete for isReady, even if the scratch
            // bytes that follow are missing.
            this.paused = (constants[9] != 0);
            scratchDefaults:
            {
                try
                {
                    // Defaults: each slot gets the length of a data array minus constants[7];
                    // slots constants[2] and constants[4] both use the array at slot constants[4].
                    this.scratch[constants[1]] = (byte) (this.data[constants[1]].length - constants[7]);
                    this.scratch[constants[9]] = (byte) (this.data[constants[9]].length - constants[7]);
                    this.scratch[constants[2]] = (byte) (this.data[constants[4]].length - constants[7]);
                    this.scratch[constants[4]] = (byte) (this.data[constants[4]].length - constants[7]);
                }
                catch (Exception ex)
                {
                    break scratchDefaults;
                }
                "".length();
                if (-" ".length() > 0)
                {
                    return;
                }
            }
            // Stream values replace the defaults; if the stream ends first, readByte throws and
            // the handler returns, so the slots not yet read keep their defaults. Slot
            // constants[4] copies slot constants[2].
            this.scratch[constants[1]] = dis.readByte();
            this.scratch[constants[9]] = dis.readByte();
            this.scratch[constants[2]] = dis.readByte();
            this.scratch[constants[4]] = this.scratch[constants[2]];
        }
        catch (Exception e)
        {
            // Failure path: closes the stream, ignores any close error and returns without
            // rethrowing, so a malformed blob never reaches callers.
            try
            {
                if (dis != null)
                {
                    dis.close();
                }
            }
            catch (Exception ex)
            {
                "".length();
                if (-"  ".length() >= 0)
                {
                    return;
                }
                return;
            }
            "".length();
            if ((3 ^ 7) == ((0x12 ^ 0x1d) & ~(0xa5 ^ 0xaa)))
            {
                return;
            }
            return;
        }
        catch (Throwable t)
        {
            // Throwables that are not Exceptions are rethrown after an attempt to close the
            // stream.
            try
            {
                if (dis != null)
                {
                    dis.close();
                }
            }
            catch (Exception ex)
            {
                throw t;
            }
            "".length();
            if (null != null)
            {
                return;
            }
            throw t;
        }
        // Normal path: closes the stream and ignores any close error.
        try
        {
            if (dis != null)
            {
                dis.close();
            }
        }
        catch (Exception ex2)
        {
            "".length();
            if (((0xf4 ^ 0xc4 ^ (0x2a ^ 1)) & (158 + 32 - 77 + 46 ^ 71 + 74 - 141 + 128 ^ -" ".length())) != 0)
            {
                return;
            }
            return;
        }
        "".length();
        if (null != null)
        {
            return;
        }
    }

    /**
     * Finds the description bytes for spriteId in secondaryCache and parses them; the argument is
     * replaced whenever the entry already has data, and every caller passes null.
     */
    private void loadFromCache(byte[] call)
    {
        try
        {
            BufferHolder entry;
            // The cache key is the decimal text of spriteId, e.g. sprite 42 uses "42".
            if (isNotNull(entry = (BufferHolder) EffectCache3.secondaryCache.get(String.valueOf(new StringBuilder().append("").append(this.spriteId)))) && isNotNull(entry.data))
            {
                call = entry.data;
            }
            // A missing entry gets an empty placeholder before the request is sent, so later calls
            // find the entry and do not request the same sprite again; they parse only once
            // entry.data is non-null.
            if (isNull(entry))
            {
                entry = new BufferHolder();
                EffectCache3.secondaryCache.put(String.valueOf(new StringBuilder().append("").append(this.spriteId)), entry);
                "".length();
                PacketSender3.getInstance().requestEffect(this.spriteId);
                System.currentTimeMillis();
            }
            // Only a non-empty blob is parsed; an entry whose data is still null leaves the
            // animator unchanged.
            if (isNotNull(call) && isPositive(call.length))
            {
                this.parseData(call);
                return;
            }
        }
        catch (Exception ex)
        {
            return;
        }
        "".length();
        if ((120 + 63 - 130 + 77 ^ 24 + 91 - -13 + 6) != (0x8d ^ 0x9c ^ (0x60 ^ 0x75)))
        {
            return;
        }
    }

    /**
     * Steps one frame per call while frames exist: it moves cursor by one, wraps it at the end of
     * script, and copies the entry under it into currentByte. During a hold it only checks whether
     * deadline has passed. It does not check isReady, so before a parse sequences is empty and
     * nothing happens.
     */
    public final void advance()
    {
        if (SpriteAnimator3.isPositive(this.sequences.size()))
        {
            try
            {
                if (SpriteAnimator3.isZero(this.timerArmed ? 1 : 0))
                {
                    final byte b = this.modeCode;
                    switch (b)
                    {
                        // Modes 0 and 1 differ only in statement order: at the end of script they
                        // set finished and rewind cursor to constants[1], so the frames keep
                        // cycling after finished is set.
                        case 0:
                        {
                            this.cursor += constants[9];
                            if (!SpriteAnimator3.lessThan(this.cursor & 0xFF, this.script.length))
                            {
                                this.finished = (constants[9] != 0);
                                this.cursor = (byte) constants[1];
                            }
                            this.currentByte = this.script[this.cursor & 0xFF];
                            return;
                        }
                        case 1:
                        {
                            this.cursor += constants[9];
                            if (!SpriteAnimator3.lessThan(this.cursor & 0xFF, this.script.length))
                            {
                                this.cursor = (byte) constants[1];
                                this.finished = (constants[9] != 0);
                            }
                            this.currentByte = this.script[this.cursor & 0xFF];
                            return;
                        }
                        // Mode 2 also cycles, but finished depends on the clock: it is set on the
                        // first step after timeout, e.g. timeout 52000 is passed by a step at
                        // 52010 wherever the cursor is.
                        case 2:
                        {
                            this.cursor += constants[9];
                            if (SpriteAnimator3.isNegative(SpriteAnimator3.compareTimes(this.timeout - System.currentTimeMillis(), 0L)))
                            {
                                this.finished = (constants[9] != 0);
                            }
                            if (!SpriteAnimator3.lessThan(this.cursor & 0xFF, this.script.length))
                            {
                                this.cursor = (byte) constants[1];
                            }
                            this.currentByte = this.script[this.cursor & 0xFF];
                            return;
                        }
                        // Mode 3 rewinds and arms a hold at each wrap, e.g. with a four-entry
                        // script and timeoutMs 500 the frames show entries 1, 2 and 3, then entry
                        // constants[1] holds for about 500 ms.
                        case 3:
                        {
                            this.cursor += constants[9];
                            if (!SpriteAnimator3.lessThan(this.cursor & 0xFF, this.script.length))
                            {
                                this.cursor = (byte) constants[1];
                                this.armTimer(constants[9] != 0);
                            }
                            this.currentByte = this.script[this.cursor & 0xFF];
                            return;
                        }
                        default:
                        {
                            return;
                        }
                    }
                }
                // During a hold each call only compares deadline with the current time; once it
                // has passed, constants[1] != 0 is handed to armTimer, which stores it as
                // timerArmed.
                if (SpriteAnimator3.isNegative(SpriteAnimator3.compareTimes(this.deadline - System.currentTimeMillis(), 0L)))
                {
                    this.armTimer(constants[1] != 0);
                    return;
                }
            }
            catch (Exception ex)
            {
                // Any failure, such as a null or empty script, skips the step silently.
                return;
            }
            "".length();
            if ((0x8e ^ 0x90 ^ (0xad ^ 0xb6)) <= 0)
            {
                return;
            }
        }
    }

    /**
     * Chooses the mode: -1 gives 3 (repeat with holds), 0 gives 1, and anything else gives 2; for
     * mode 2 the value is relative and stored as an absolute timeout, as in the constructor.
     */
    public final void setDeadline(final long value)
    {
        if (SpriteAnimator3.isZero(SpriteAnimator3.compareDeltas(value, -1L)))
        {
            this.modeCode = (byte) constants[4];
            "".length();
            if ("   ".length() <= " ".length())
            {
                return;
            }
        }
        else if (SpriteAnimator3.isZero(SpriteAnimator3.compareDeltas(value, 0L)))
        {
            this.modeCode = (byte) constants[9];
            "".length();
            if (-" ".length() > 0)
            {
                return;
            }
        }
        else
        {
            // The stored timeout is absolute, so mode 2 can compare it against the clock, e.g.
            // value 3000 at time 10000 gives 13000.
            this.timeout = value + System.currentTimeMillis();
            this.modeCode = (byte) constants[2];
        }
    }

    /**
     * Sets the hold flag. With a positive timeoutMs it stores b and, when b is true, sets deadline
     * to now plus timeoutMs, e.g. 500 at time 10000 gives 10500. Without a positive timeoutMs it
     * stores constants[1] != 0 whatever b is.
     */
    private void armTimer(final boolean b)
    {
        if (SpriteAnimator3.isPositive(this.timeoutMs))
        {
            this.timerArmed = b;
            if (SpriteAnimator3.isNonZero(this.timerArmed ? 1 : 0))
            {
                this.deadline = System.currentTimeMillis() + this.timeoutMs;
            }
        }
        else
        {
            this.timerArmed = (constants[1] != 0);
        }
    }

    /**
     * Creates an animator for sprite id whose parse also builds the grouped tables when b is true,
     * then tries to load at once. With no cached bytes this sends the request, and the animator
     * stays empty until a later isReady call finds the data.
     */
    public SpriteAnimator3(final short id, final boolean b)
    {
        this.sequences = new SyncVector3();
        "".length();
        this.data = new byte[constants[0]][];
        this.sequences = new SyncVector3();
        "".length();
        // Defaults from GameConstants; the constructors that take a sprite id overwrite spriteId,
        // and the four-argument one also overwrites modeCode.
        this.spriteId = (short) GameConstants.ids[constants[1]];
        this.modeCode = (byte) GameConstants.ids[constants[1]];
        this.scratch = new byte[constants[0]];
        this.looping = GameConstants.flags[constants[1]];
        this.valueListB = new SyncVector3();
        this.valueListG = new SyncVector3();
        this.valueListD = new SyncVector3();
        this.valueListF = new SyncVector3();
        this.valueListA = new SyncVector3();
        this.valueListE = new SyncVector3();
        this.valueListC = new SyncVector3();
        this.sequences = new SyncVector3();
        "".length();
        this.spriteId = id;
        // ready must be set before loadFromCache, so that an immediate parse already builds the
        // tables.
        this.ready = b;
        this.loadFromCache(null);
    }

    /**
     * Creates an animator whose mode follows timeout: -1 and 0 select fixed modes, and any other
     * value counts as relative. Unlike setDeadline, the mode codes here come from
     * GameConstants.ids; ready stays false, so parses build no tables.
     */
    public SpriteAnimator3(final short spriteId, final long timeout, final int timeoutMs, final boolean looping)
    {
        this.sequences = new SyncVector3();
        "".length();
        this.data = new byte[constants[0]][];
        this.sequences = new SyncVector3();
        "".length();
        this.spriteId = (short) GameConstants.ids[constants[1]];
        this.modeCode = (byte) GameConstants.ids[constants[1]];
        this.scratch = new byte[constants[0]];
        this.looping = GameConstants.flags[constants[1]];
        this.valueListB = new SyncVector3();
        this.valueListG = new SyncVector3();
        this.valueListD = new SyncVector3();
        this.valueListF = new SyncVector3();
        this.valueListA = new SyncVector3();
        this.valueListE = new SyncVector3();
        this.valueListC = new SyncVector3();
        this.sequences = new SyncVector3();
        "".length();
        this.spriteId = spriteId;
        this.timeout = timeout;
        this.timeoutMs = timeoutMs;
        this.looping = looping;
        // The load runs before the mode is chosen; parseData touches neither timeout nor modeCode,
        // so that order does not affect them.
        this.loadFromCache(null);
        if (SpriteAnimator3.isZero(SpriteAnimator3.compareLongs(timeout, -1L)))
        {
            this.modeCode = (byte) GameConstants.ids[constants[10]];
            "".length();
            if ("   ".length() >= (0x9e ^ 0xb1 ^ (0xee ^ 0xc5)))
            {
                throw null;
            }
        }
        else if (SpriteAnimator3.isZero(SpriteAnimator3.compareLongs(timeout, 0L)))
        {
            this.modeCode = (byte) GameConstants.ids[constants[7]];
            "".length();
            if (null != null)
            {
                throw null;
            }
        }
        else
        {
            // A relative timeout becomes absolute, e.g. 2000 at time 50000 becomes 52000.
            this.timeout += System.currentTimeMillis();
            this.modeCode = (byte) GameConstants.ids[constants[11]];
        }
    }

    /**
     * Builds an empty animator with the default spriteId and modeCode and does not load; because
     * spriteId is public it can be assigned later, and the first isReady call then loads with it.
     */
    public SpriteAnimator3()
    {
        this.sequences = new SyncVector3();
        "".length();
        this.data = new byte[constants[0]][];
        this.sequences = new SyncVector3();
        "".length();
        this.spriteId = (short) GameConstants.ids[constants[1]];
        this.modeCode = (byte) GameConstants.ids[constants[1]];
        this.scratch = new byte[constants[0]];
        this.looping = GameConstants.flags[constants[1]];
        this.valueListB = new SyncVector3();
        this.valueListG = new SyncVector3();
        this.valueListD = new SyncVector3();
        this.valueListF = new SyncVector3();
        this.valueListA = new SyncVector3();
        this.valueListE = new SyncVector3();
        this.valueListC = new SyncVector3();
        this.sequences = new SyncVector3();
        "".length();
    }

    /**
     * Fills the 13-entry table that every other method indexes; it runs from the static
     * initializer, so the values are in place before any constructor or helper reads them.
     */
    private static void initConstants()
    {
        (constants = new int[13])[0] = (0x6d ^ 0x1e ^ (0x37 ^ 0x40));
        SpriteAnimator3.constants[1] = ((0x49 ^ 0x19 ^ (0x89 ^ 0x84)) & (0x9c ^ 0xa7 ^ (0xe9 ^ 0x8f) ^ -" ".length()));
        SpriteAnimator3.constants[2] = "  ".length();
        SpriteAnimator3.constants[3] = -" ".length();
        SpriteAnimator3.constants[4] = "   ".length();
        SpriteAnimator3.constants[5] = (5 ^ 0);
        SpriteAnimator3.constants[6] = (0xc0 ^ 0xc6);
        SpriteAnimator3.constants[7] = (0x87 ^ 0x80);
        SpriteAnimator3.constants[8] = (126 + 97 - 157 + 68 ^ 41 + 17 - 28 + 112);
        SpriteAnimator3.constants[9] = " ".length();
        SpriteAnimator3.constants[10] = (0xeb ^ 0xaa ^ (0x22 ^ 0x79));
        SpriteAnimator3.constants[11] = (0x43 ^ 0x59 ^ (8 ^ 0x1f));
        SpriteAnimator3.constants[12] = (-(~0xc0 & 0x70e1) & (~0x204 & 0x73af));
    }
}
