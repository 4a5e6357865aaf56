/*
 * Plays animated effects that are drawn as sprite parts cut from a shared image. addEffect queues
 * an instance in CommandRegistry2.pauseEvent. On each activate call the instance makes sure its
 * effect's parsed data is in the static cache, requesting it from the server if needed, then gets
 * the image from local storage or the server, and advances through the frame sequence until its
 * deadline or repeat count ends it. cacheEffect and storeTarget take in the server's replies,
 * dispatch draws the current frame, and the two purge methods drop entries that have gone unused
 * too long.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;
import java.util.Hashtable;

public final class Effect extends CommandRegistry2
{
    /**
     * Index into slots and the string key for the cache and targets tables, so it must lie within
     * the slots array.
     */
    private short effectId;
    /**
     * Position in the frame sequence (shortBuffer), not an index into entries.
     */
    private int    frameIndex;
    private int    originX;
    private int    layer;
    /**
     * Its sign alone chooses normal or mirrored drawing in dispatch.
     */
    private int    slot;
    /**
     * Remaining plays of a non-looping effect; it is only counted down when no deadline is set.
     */
    private byte   lifeCounter;
    /**
     * Absolute end time in milliseconds, or -1 when the effect has no deadline.
     */
    private long   expireTime;
    private boolean looping;
    private Stamp3  target;
    /**
     * One parsed entry per effect id, shared by every instance with that id and refreshed from
     * cache on each activate.
     */
    private static SessionState[] slots;
    private static int[]          constants;
    private static Hashtable      targets;
    private static Hashtable      cache;

    /**
     * initConstants must run first because the slots array is sized from constants[3].
     */
    static
    {
        initConstants();
        Effect.slots = new SessionState[Effect.constants[3]];
        Effect.targets = new Hashtable();
        Effect.cache = new Hashtable();
    }

    private static boolean isNull(final Object obj) {
        return obj == null;
    }

    private static boolean isNotPositive(final int value) {
        return value <= 0;
    }

    /**
     * Only stores when no entry exists or the entry's frame sequence is still null, so data
     * already parsed is never parsed again.
     */
    public static void cacheEffect(final short id, final byte[] data) {
        // Keys are the decimal text of the id, matching the keys used by activate and the purge
        // methods.
        final SessionState entry = (SessionState) Effect.cache.get(String.valueOf(id));
        // The placeholder that activate inserts has a null frame sequence, so a server reply
        // replaces it here.
        if (isNull(entry) || isNull(entry.shortBuffer)) {
            new SessionState();
            final SessionState state = parseEffect(id, data);
            // On a parse failure the placeholder stays in place, so activate keeps re-requesting
            // every 3 seconds.
            if (isNotNull(state)) {
                Effect.cache.put(String.valueOf(id), state);
            }
        }
    }

    private static boolean notEqual(final int value, final int then) {
        return value != then;
    }

    private static boolean isNotNull(final Object obj) {
        return obj != null;
    }

    public static void purgeExpiredTargets() {
        try {
            final Enumeration keys = Effect.targets.keys();
            while (isNonZero(keys.hasMoreElements() ? 1 : 0)) {
                final String key = (String) keys.nextElement();
                final Stamp3 val = (Stamp3) Effect.targets.get(key);
                // activate refreshes createdAt on every tick while the effect animates, so only
                // images left unused for more than 60000 ms are dropped; exactly 60000 ms compares
                // as 0 and is kept.
                if (isPositive(compareTimes(System.currentTimeMillis() - val.createdAt,
                        60000L))) {
                    Effect.targets.remove(key);
                }
            }
        }
        catch (final Exception ex) {}
    }

    private static boolean isPositive(final int value) {
        return value > 0;
    }

    private static boolean isAtLeast(final int value, final int then) {
        return value >= then;
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    private static boolean isNegative(final int value) {
        return value < 0;
    }

    public static void addEffect(final short effectId, final int layer,
            final int originX, final byte durationParam, final short time,
            final int slot) {
        Effect effect;
        (effect = new Effect()).effectId = effectId;
        effect.layer = layer;
        effect.originX = originX;
        // Overwrites the default taken in the constructor.
        effect.lifeCounter = durationParam;
        // a negative repeat count means the animation loops forever
        if (isNegative(effect.lifeCounter)) {
            effect.looping = (Effect.constants[1] != 0);
        } else {
            effect.looping = (Effect.constants[0] != 0);
        }
        // A zero or negative time leaves no deadline, so the repeat count or the looping flag
        // decides when the effect ends.
        if (isPositive(time)) {
            // The deadline is now plus time scaled by constants[2], measured in milliseconds like
            // currentTimeMillis.
            effect.expireTime = System.currentTimeMillis()
                    + time * Effect.constants[2];
        } else {
            effect.expireTime = -1L;
        }
        effect.slot = slot;
        CommandRegistry2.pauseEvent.addElement(effect);
    }

    @Override
    public final void dispatch(final ScaledPainter painter) {
        // target is only set by activate after it has filled slots[effectId], so this check also
        // protects the slot read.
        if (isNotNull(this.target) && isNotNull(this.target.owner)
                && isNotNull(this.currentSlot().shortBuffer)) {
            // The sequence maps the step to a frame, for example shortBuffer = {2, 0} at
            // frameIndex 0 draws entries[2].
            final SpriteData2 fs = this.currentSlot().entries[this
                    .currentSlot().shortBuffer[this.frameIndex]];
            for (int n = Effect.constants[0]; isLessThan(n,
                    fs.maskShorts.length); ++n) {
                final SessionState state = this.currentSlot();
                // Each part picks its source region from handlers by the byte index, with the two
                // shorts as offsets from the origin.
                final byte mk = fs.maskBytes[n];
                final Rect2 rs = state.handlers[mk];
                // a positive slot draws normally, otherwise the frame is mirrored horizontally
                if (isPositive(this.slot)) {
                    painter.drawTexture(this.target.owner, rs.y, rs.width,
                            rs.height, rs.x, Effect.constants[0], this.layer
                                    + fs.maskShorts[n],
                            this.originX + fs.spriteShorts[n]
                                    - Effect.constants[1], Effect.constants[3]);
                } else {
                    // Subtracting the part offset from layer reflects the parts' placement about
                    // the origin for the mirrored case.
                    painter.drawTexture(this.target.owner, rs.y, rs.width,
                            rs.height, rs.x, Effect.constants[4], this.layer
                                    - fs.maskShorts[n],
                            this.originX + fs.spriteShorts[n]
                                    - Effect.constants[1], Effect.constants[5]);
                }
            }
        }
    }

    private static void initConstants() {
        (Effect.constants = new int[7])[0] = (0x59 ^ 0x5C) & ~(0xB5 ^ 0xBA);
        Effect.constants[1] = " ".length();
        Effect.constants[2] = ~0x2012 & 0x23fa;
        Effect.constants[3] = 68 + 71 - 60 + 56 ^ 13 + 42 - -22 + 70;
        Effect.constants[4] = "  ".length();
        Effect.constants[5] = 0x2f ^ 0x33 ^ (0x2f ^ 0x2b);
        Effect.constants[6] = -(~0x44 & 0x1e65) & (~0x2003 & 0x3faf);
    }

    // reads the image regions, the frames built from them and the frame sequence
    private static SessionState parseEffect(final short id, final byte[] data) {
        // Truncated data or a negative count ends in an exception, and the method returns null.
        try {
            final SessionState state = new SessionState();
            final ByteArrayInputStream bais = new ByteArrayInputStream(data);
            final DataInputStream dis = new DataInputStream(bais);
            state.handlers = new Rect2[dis.readByte()];
            for (int m = Effect.constants[0]; isLessThan(m,
                    state.handlers.length); ++m) {
                state.handlers[m] = new Rect2();
                final Rect2 rs = state.handlers[m];
                // The first byte of each region record is read and discarded.
                dis.readByte();
                rs.y = dis.readUnsignedByte();
                state.handlers[m].width = dis.readUnsignedByte();
                state.handlers[m].height = dis.readUnsignedByte();
                state.handlers[m].x = dis.readUnsignedByte();
            }
            // Each region record is 5 bytes, for example one region, one frame with one part and
            // one step take 1+5+2+1+5+2+2 = 18 bytes.
            state.entries = new SpriteData2[dis.readShort()];
            for (int n = Effect.constants[0]; isLessThan(n,
                    state.entries.length); ++n) {
                state.entries[n] = new SpriteData2();
                final byte partCount = dis.readByte();
                state.entries[n].maskShorts = new short[partCount];
                state.entries[n].spriteShorts = new short[partCount];
                state.entries[n].maskBytes = new byte[partCount];
                // Each part is 5 bytes: two shorts then a byte.
                for (int part = Effect.constants[0]; isLessThan(part, partCount); ++part) {
                    state.entries[n].maskShorts[part] = dis.readShort();
                    state.entries[n].spriteShorts[part] = dis.readShort();
                    state.entries[n].maskBytes[part] = dis.readByte();
                }
            }
            final short frameCount = dis.readShort();
            state.shortBuffer = new short[frameCount];
            for (int k = Effect.constants[0]; isLessThan(k, frameCount); ++k) {
                state.shortBuffer[k] = dis.readShort();
            }
            return state;
        }
        catch (final Exception ex) {
            return null;
        }
    }

    /**
     * Decodes the image bytes into the target's owner, creating the target entry if activate has
     * not yet done so.
     */
    public static void storeTarget(final short effectId, final byte[] data) {
        Stamp3 stamp2;
        if (isNull(stamp2 = (Stamp3) Effect.targets
                .get(String.valueOf(effectId)))) {
            stamp2 = new Stamp3();
            Effect.targets.put(String.valueOf(effectId), stamp2);
        }
        stamp2.owner = ClientHolder.fromBytes(data);
        // The raw bytes are stored under "effauto <id>" so a later activate can load the image
        // without asking the server, except when IpBlockList2.state equals constants[1].
        if (notEqual(IpBlockList2.state, Effect.constants[1])) {
            RecordStore.write(String.valueOf(new StringBuilder("effauto ")
                    .append(effectId)), data);
        }
    }

    private static boolean isLessThan(final int value, final int than) {
        return value < than;
    }

    /**
     * Three-way comparison of two longs giving -1, 0 or 1, for example compareTimes(60001, 60000)
     * = 1.
     */
    private static int compareTimes(long lhs, final long rhs) {
        return (lhs < rhs) ? -1 : ((lhs == rhs) ? 0 : 1);
    }

    /**
     * These defaults are overwritten by addEffect for queued effects.
     */
    public Effect() {
        lifeCounter = (byte) RemoteConfig.ids[Effect.constants[0]];
        expireTime = RemoteConfig.timestamps[Effect.constants[0]];
    }

    private SessionState currentSlot() {
        return Effect.slots[effectId];
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    public static void purgeExpiredEffects() {
        try {
            final Enumeration keys = Effect.cache.keys();
            while (isNonZero(keys.hasMoreElements() ? 1 : 0)) {
                final String key = (String) keys.nextElement();
                final SessionState sd = (SessionState) Effect.cache.get(key);
                // Removing an entry does not disturb running instances at once: their next
                // activate reloads the slot from cache, finds nothing and requests the data again.
                if (isPositive(compareStamps(
                        System.currentTimeMillis() - sd.createdAt, 600000L))) {
                    Effect.cache.remove(key);
                }
            }
        }
        catch (final Exception ex) {}
    }

    private static int compareStamps(final long lhs, final long rhs) {
        return (lhs < rhs) ? -1 : ((lhs == rhs) ? 0 : 1);
    }

    private static int compareDeadlines(final long lhs, final long rhs) {
        return (lhs < rhs) ? -1 : ((lhs == rhs) ? 0 : 1);
    }

    @Override
    public final void activate() {
        try {
            // request the effect data from the server if missing, retrying every 3 seconds
            Effect.slots[effectId] = (SessionState) Effect.cache.get(String.valueOf(effectId));
            if (isNull(Effect.slots[effectId])) {
                Effect.slots[effectId] = new SessionState();
                Effect.cache.put(String.valueOf(effectId), Effect.slots[effectId]);
                // The send time is recorded for the 3-second retry check below.
                this.currentSlot().timestamp = System.currentTimeMillis();
                PacketSender2.getInstance().sendByteAndShort((byte) Effect.constants[1],
                        effectId);
            } else if (isNull(this.currentSlot().shortBuffer)
                    && isPositive(compareDeadlines(System.currentTimeMillis()
                            - this.currentSlot().timestamp, 3000L))) {
                this.currentSlot().timestamp = System.currentTimeMillis();
                PacketSender2.getInstance().sendByteAndShort((byte) Effect.constants[1],
                        effectId);
            }
            // load the image from local storage or request it, retrying every 6 seconds
            if (isNotNull(this.currentSlot().shortBuffer)) {
                this.target = (Stamp3) Effect.targets
                        .get(String.valueOf(effectId));
                if (isNull(this.target)) {
                    this.target = new Stamp3();
                    Effect.targets.put(String.valueOf(effectId), this.target);
                    // Reads the same "effauto <id>" key that storeTarget writes.
                    this.target.owner = ClientHolder.fromBytes(RecordStore
                            .read(String.valueOf(new StringBuilder("effauto ")
                                    .append(effectId))));
                    if (isNull(this.target.owner)) {
                        this.target.initialValue = System.currentTimeMillis();
                        // The image is requested with a different first byte from the data request
                        // above.
                        PacketSender2.getInstance().sendByteAndShort((byte) Effect.constants[0],
                                effectId);
                    }
                } else if (isNull(this.target.owner)
                        && isPositive(compareDeadlines(
                                System.currentTimeMillis()
                                        - this.target.initialValue, 6000L))) {
                    this.target.initialValue = System.currentTimeMillis();
                    PacketSender2.getInstance().sendByteAndShort((byte) Effect.constants[0],
                            effectId);
                }
            }
            if (isNotNull(this.target) && isNotNull(this.target.owner)
                    && isNotNull(this.currentSlot().shortBuffer)) {
                // The frame only advances once the data, the target and its image are all present,
                // so a waiting effect stays at step 0.
                this.frameIndex += Effect.constants[1];
                // For example, a 4-step sequence wraps when frameIndex reaches 4.
                if (isAtLeast(this.frameIndex,
                        this.currentSlot().shortBuffer.length)) {
                    // A deadline takes priority: the effect restarts until the deadline has passed
                    // and is then removed, ignoring lifeCounter.
                    if (isNonZero(compareDeadlines(expireTime, -1L))) {
                        if (isNotPositive(compareDeadlines(
                                expireTime - System.currentTimeMillis(), 0L))) {
                            CommandRegistry2.pauseEvent.removeElement(this);
                        } else {
                            this.frameIndex = Effect.constants[0];
                        }
                    } else if (isZero(this.looping ? 1 : 0)) {
                        // A count of 2 plays the sequence twice: it becomes 1 after the first pass
                        // and 0 after the second, which removes the effect.
                        this.lifeCounter -= (byte) Effect.constants[1];
                        if (isNotPositive(lifeCounter)) {
                            CommandRegistry2.pauseEvent.removeElement(this);
                        } else {
                            this.frameIndex = Effect.constants[0];
                        }
                    } else {
                        this.frameIndex = Effect.constants[0];
                    }
                }
                // Refreshing the timestamp keeps purgeExpiredTargets from dropping an image that
                // is in use.
                this.target.createdAt = System.currentTimeMillis();
            }
        }
        catch (final Exception ex) {
            // Any exception in the tick is logged with a message prefix from RemoteConfig.keys,
            // and the effect stays queued.
            Log2.print(String
                    .valueOf(new StringBuilder()
                            .append(RemoteConfig.keys[Effect.constants[6]])
                            .append(ex.toString())));
        }
    }
}
