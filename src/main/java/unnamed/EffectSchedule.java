/*
 * Plays animated, server-supplied effects at a screen position, either for a fixed time or for a
 * number of passes. schedule() builds an instance and appends it to EventSource.first. On each
 * call, display() fetches the slot's frame data and image from the shared caches, requesting
 * whatever is missing through MessageSender and retrying after a delay, then advances the frame.
 * loadSlot() and storeSlotData() fill those caches when the data arrives. handle() draws the
 * current frame's parts. The two purge methods evict cache entries that have gone unused.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;
import java.util.Hashtable;

public final class EffectSchedule extends EventSource {
    /**
     * Working record per slot, indexed by slotId and sized by constants[3]. display() reassigns it
     * from slotCache on every call, so all effects that share a slotId read the same record. An
     * out-of-range slotId throws in display() before entry is set, which keeps handle() from
     * drawing.
     */
    private static SnapshotRecord[] slots;
    /**
     * Keyed by the decimal string of slotId. Each ElapsedTimer holds the decoded image in target,
     * the time of the last image request in startMillis, and the time of the last frame advance in
     * startTicks.
     */
    private static Hashtable entryCache;
    /**
     * Also keyed by the decimal slotId string. display() stores a placeholder record with null
     * samples here until loadSlot() replaces it with parsed data.
     */
    private static Hashtable slotCache;
    private static int[] constants;
    private byte kind = (byte) RemoteConfig.ids[EffectSchedule.constants[0]];
    /**
     * Set from the sign of kind in schedule(). With no expiry, a true value makes the frames
     * restart without end instead of counting kind down.
     */
    private boolean reverse;
    private short slotId;
    private int originX;
    private int originY;
    /**
     * Absolute deadline in milliseconds, or -1 when the effect has no time limit.
     */
    private long expiresAt = RemoteConfig.timestamps[EffectSchedule.constants[0]];
    private ElapsedTimer entry;
    private int direction;
    /**
     * Position in the slot's samples, advanced once per display() call.
     */
    private int frameIndex;

    static {
        initConstants();
        slots = new SnapshotRecord[EffectSchedule.constants[3]];
        entryCache = new Hashtable<Object, Object>();
        slotCache = new Hashtable<Object, Object>();
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    private static boolean isIndexOf(final int index, final int length) {
        return index >= 0 && index < length;
    }

    @Override
    public final void handle(final ScaledCanvas2 canvas) {
        if (isNotNull(this.entry) && isNotNull(this.entry.target) && isNotNull(this.currentSlot().samples)) {
            final short[] samples = this.currentSlot().samples;
            // The indices come from server data, so each lookup is range-checked. After display()
            // removes a finished effect, frameIndex is left equal to samples.length, and this
            // check stops the draw.
            if (!isIndexOf(this.frameIndex, samples.length) || isNull(this.currentSlot().items) || !isIndexOf(samples[this.frameIndex], this.currentSlot().items.length)) {
                return;
            }
            final PixelBuffers2 frame = this.currentSlot().items[samples[this.frameIndex]];
            // offsets, indices and pixels are parallel arrays of one length, as built by
            // parseSlot(). Each part's pixels byte selects the source rectangle in entries.
            for (int part = EffectSchedule.constants[0]; isLessThan(part, frame.offsets.length); ++part) {
                final SnapshotRecord currentSlot = this.currentSlot();
                final byte byte1 = frame.pixels[part];
                // readByte() is signed, so a stored byte of 200 arrives as -56. The range check
                // skips such parts, as well as too-large ones.
                if (isNull(currentSlot.entries) || !isIndexOf(byte1, currentSlot.entries.length)) {
                    continue;
                }
                final Bounds4 bounds = currentSlot.entries[byte1];
                // A positive direction draws the part as is; otherwise it is mirrored around originX
                if (isPositive(this.direction)) {
                    canvas.drawBitmapScaled(this.entry.target, bounds.right, bounds.left, bounds.bottom, bounds.top, EffectSchedule.constants[0], this.originX + frame.offsets[part], this.originY + frame.indices[part] - EffectSchedule.constants[1], EffectSchedule.constants[3]);
                }
                else {
                    canvas.drawBitmapScaled(this.entry.target, bounds.right, bounds.left, bounds.bottom, bounds.top, EffectSchedule.constants[4], this.originX - frame.offsets[part], this.originY + frame.indices[part] - EffectSchedule.constants[1], EffectSchedule.constants[5]);
                }
            }
        }
    }

    private static int compareLongs(final long first, final long second) {
        // Gives -1, 0 or 1 like Long.compare. For example, compareLongs(70000, 60000) returns 1.
        return (first < second) ? -" ".length() : ((first == second) ? 0 : " ".length());
    }

    private static boolean isAtLeast(final int value, final int bound) {
        return value >= bound;
    }

    /**
     * Only the instance state is set here. Data and image loading waits until the first display()
     * call, so scheduling never blocks on the network.
     */
    public static void schedule(final short slotId, final int originX, final int originY, final byte kind, final short durationSeconds, final int direction) {
        final EffectSchedule effect = new EffectSchedule();
        effect.slotId = slotId;
        effect.originX = originX;
        effect.originY = originY;
        effect.kind = kind;
        if (isNegative(effect.kind)) {
            effect.reverse = (EffectSchedule.constants[1] != 0);
        }
        else {
            effect.reverse = (EffectSchedule.constants[0] != 0);
        }
        if (isPositive(durationSeconds)) {
            // The duration is scaled by constants[2] in int arithmetic before it is added to the
            // current time. A zero or negative duration yields the -1 no-limit sentinel instead.
            effect.expiresAt = System.currentTimeMillis() + durationSeconds * EffectSchedule.constants[2];
        }
        else {
            effect.expiresAt = -" ".length();
        }
        effect.direction = direction;
        EventSource.first.addElement(effect);
    }

    private static boolean isNull(final Object value) {
        return value == null;
    }

    /**
     * Same comparison as compareLongs(), used by the slot purge.
     */
    private static int compareLongsAlt(final long first, final long second) {
        return (first < second) ? -" ".length() : ((first == second) ? 0 : " ".length());
    }

    /**
     * Same comparison as compareLongs(), used by display() for its retry and expiry checks.
     */
    private static int compareLongsSecond(final long first, final long second) {
        return (first < second) ? -" ".length() : ((first == second) ? 0 : " ".length());
    }

    /**
     * Layout: a signed byte entry count; per entry one ignored byte and four unsigned bytes. Then
     * a short item count; per item a byte part count, and per part a short, a short and a byte.
     * Then a short sample count and that many shorts. A negative count or truncated data throws,
     * and the result is null.
     */
    private static SnapshotRecord parseSlot(final short slotId, final byte[] data) {
        try {
            final SnapshotRecord record = new SnapshotRecord();
            final ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
            final DataInputStream input = new DataInputStream(byteStream);
            record.entries = new Bounds4[input.readByte()];
            for (int index = EffectSchedule.constants[0]; isLessThan(index, record.entries.length); ++index) {
                record.entries[index] = new Bounds4();
                input.readByte();
                record.entries[index].right = input.readUnsignedByte();
                record.entries[index].left = input.readUnsignedByte();
                record.entries[index].bottom = input.readUnsignedByte();
                record.entries[index].top = input.readUnsignedByte();
            }
            record.items = new PixelBuffers2[input.readShort()];
            for (int itemIndex = EffectSchedule.constants[0]; isLessThan(itemIndex, record.items.length); ++itemIndex) {
                record.items[itemIndex] = new PixelBuffers2();
                final int partCount = input.readByte();
                record.items[itemIndex].offsets = new short[partCount];
                record.items[itemIndex].indices = new short[partCount];
                record.items[itemIndex].pixels = new byte[partCount];
                for (int index = EffectSchedule.constants[0]; isLessThan(index, partCount); ++index) {
                    record.items[itemIndex].offsets[index] = input.readShort();
                    record.items[itemIndex].indices[index] = input.readShort();
                    record.items[itemIndex].pixels[index] = input.readByte();
                }
            }
            final int sampleCount = input.readShort();
            record.samples = new short[sampleCount];
            for (int sampleIndex = EffectSchedule.constants[0]; isLessThan(sampleIndex, sampleCount); ++sampleIndex) {
                record.samples[sampleIndex] = input.readShort();
            }
            return record;
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * Drops slot records whose createdAt is more than 600000 ms old. Any exception, for example
     * from a missing record, ends the pass silently.
     */
    public static void purgeExpiredSlots() {
        try {
            final Enumeration keys = EffectSchedule.slotCache.keys();
            while (isNonZero(keys.hasMoreElements() ? 1 : 0)) {
                final String key = (String) keys.nextElement();
                final SnapshotRecord record = (SnapshotRecord) EffectSchedule.slotCache.get(key);
                if (isPositive(compareLongsAlt(System.currentTimeMillis() - record.createdAt, 600000L))) {
                    EffectSchedule.slotCache.remove(key);
                }
            }
        }
        catch (Exception ex) {}
    }

    @Override
    public final void display() {
        try {
            // Re-reading the cache on every call picks up the record that loadSlot() puts in place
            // of the placeholder.
            EffectSchedule.slots[this.slotId] = (SnapshotRecord) EffectSchedule.slotCache.get(String.valueOf(this.slotId));
            // First sight of this slot: a placeholder is cached at once, so later calls do not
            // send duplicate requests. The request goes out with type byte constants[1].
            if (isNull(EffectSchedule.slots[this.slotId])) {
                EffectSchedule.slots[this.slotId] = new SnapshotRecord();
                EffectSchedule.slotCache.put(String.valueOf(this.slotId), EffectSchedule.slots[this.slotId]);
                this.currentSlot().baseTime = System.currentTimeMillis();
                MessageSender.getInstance().sendByteAndShort((byte)EffectSchedule.constants[1], this.slotId);
            }
            else if (isNull(this.currentSlot().samples) && isPositive(compareLongsSecond(System.currentTimeMillis() - this.currentSlot().baseTime, 3000L))) {
                // Request the slot data again if it has not arrived yet
                this.currentSlot().baseTime = System.currentTimeMillis();
                MessageSender.getInstance().sendByteAndShort((byte)EffectSchedule.constants[1], this.slotId);
            }
            // The image is fetched only after the frame data has arrived.
            if (isNotNull(this.currentSlot().samples)) {
                this.entry = (ElapsedTimer) EffectSchedule.entryCache.get(String.valueOf(this.slotId));
                if (isNull(this.entry)) {
                    this.entry = new ElapsedTimer();
                    EffectSchedule.entryCache.put(String.valueOf(this.slotId), this.entry);
                    // The image stored locally under "effauto <slotId>" is tried first. A server
                    // request with type byte constants[0] is sent only if that fails.
                    this.entry.target = ResourceLoader3.load(ResourceStore.read(String.valueOf(new StringBuilder().append("effauto ").append(this.slotId))));
                    if (isNull(this.entry.target)) {
                        this.entry.startMillis = System.currentTimeMillis();
                        MessageSender.getInstance().sendByteAndShort((byte)EffectSchedule.constants[0], this.slotId);
                    }
                }
                else if (isNull(this.entry.target) && isPositive(compareLongsSecond(System.currentTimeMillis() - this.entry.startMillis, 6000L))) {
                    // Retries the image request when more than 6000 ms have passed since the last
                    // one.
                    this.entry.startMillis = System.currentTimeMillis();
                    MessageSender.getInstance().sendByteAndShort((byte)EffectSchedule.constants[0], this.slotId);
                }
            }
            // A frame advances only when both the image and the samples are present. Otherwise the
            // effect waits in the list without progressing.
            if (isNotNull(this.entry) && isNotNull(this.entry.target) && isNotNull(this.currentSlot().samples)) {
                ++this.frameIndex;
                // At the end of the sequence there are three outcomes: timed effects stop or loop
                // depending on the deadline, counted effects decrement kind, and reverse untimed
                // effects always loop.
                if (isAtLeast(this.frameIndex, this.currentSlot().samples.length)) {
                    if (isNonZero(compareLongsSecond(this.expiresAt, -" ".length()))) {
                        // A deadline at or before now removes the effect. Otherwise it replays
                        // from the first frame until the deadline passes.
                        if (isNonPositive(compareLongsSecond(this.expiresAt - System.currentTimeMillis(), 0L))) {
                            EventSource.first.removeElement(this);
                        }
                        else {
                            this.frameIndex = EffectSchedule.constants[0];
                        }
                    }
                    else if (isZero(this.reverse ? 1 : 0)) {
                        // Without a time limit, kind counts the remaining repetitions
                        --this.kind;
                        // For example, kind 3 plays three passes: it drops to 2, then 1, then 0,
                        // and the third pass removes the effect.
                        if (isNonPositive(this.kind)) {
                            EventSource.first.removeElement(this);
                        }
                        else {
                            this.frameIndex = EffectSchedule.constants[0];
                        }
                    }
                    else {
                        this.frameIndex = EffectSchedule.constants[0];
                    }
                }
                // Refreshing startTicks here keeps the image in entryCache for as long as any
                // effect using it keeps animating.
                this.entry.startTicks = System.currentTimeMillis();
            }
        }
        catch (Exception e) {
            // Any failure in this tick is logged with the prefix from RemoteConfig.keys, and the
            // effect stays in the list.
            Notifier.log(String.valueOf(new StringBuilder().append(RemoteConfig.keys[EffectSchedule.constants[6]]).append(e.toString())));
        }
    }

    private static boolean isNotNull(final Object value) {
        return value != null;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static boolean isPositive(final int value) {
        return value > 0;
    }

    private static boolean isNotEqual(final int first, final int second) {
        return first != second;
    }

    /**
     * Handles an image response: decodes the bytes into the shared timer, creating it if needed.
     * It then saves the raw bytes under the same "effauto" key unless IpGeoLookup.defaultType
     * equals constants[1].
     */
    public static void storeSlotData(final short slotId, final byte[] data) {
        ElapsedTimer timer;
        if (isNull(timer = (ElapsedTimer) EffectSchedule.entryCache.get(String.valueOf(slotId)))) {
            timer = new ElapsedTimer();
            EffectSchedule.entryCache.put(String.valueOf(slotId), timer);
        }
        timer.target = ResourceLoader3.load(data);
        if (isNotEqual(IpGeoLookup.defaultType, EffectSchedule.constants[1])) {
            ResourceStore.write(String.valueOf(new StringBuilder().append("effauto ").append(slotId)), data);
        }
    }

    private static boolean isNegative(final int value) {
        return value < 0;
    }

    /**
     * Only a missing or placeholder record is replaced, so duplicate responses for a loaded slot
     * are ignored. If parsing fails, the placeholder stays, and display() re-requests after 3000
     * ms.
     */
    public static void loadSlot(final short slotId, final byte[] data) {
        final SnapshotRecord cached = (SnapshotRecord) EffectSchedule.slotCache.get(String.valueOf(slotId));
        if (isNull(cached) || isNull(cached.samples)) {
            new SnapshotRecord();
            final SnapshotRecord record = parseSlot(slotId, data);
            if (isNotNull(record)) {
                EffectSchedule.slotCache.put(String.valueOf(slotId), record);
            }
        }
    }

    /**
     * Runs first in the static initializer, because slots is sized from constants[3] right after
     * it.
     */
    private static void initConstants() {
        (EffectSchedule.constants = new int[7])[0] = (0x3b ^ 0x5a) & ~(0xc7 ^ 0xa6);
        EffectSchedule.constants[1] = " ".length();
        EffectSchedule.constants[2] = ~0x1814 & 0x1bfc;
        EffectSchedule.constants[3] = 0x81 ^ 0x95;
        EffectSchedule.constants[4] = "  ".length();
        EffectSchedule.constants[5] = 0x3d ^ 0x25;
        EffectSchedule.constants[6] = -(~0xc1 & 0x7ef3) & (~0x40 & 0x7ffd);
    }

    private static boolean isLessThan(final int value, final int bound) {
        return value < bound;
    }

    /**
     * Reads the shared slots array rather than a field, so the result depends on the last
     * display() call for any effect with this slotId.
     */
    private SnapshotRecord currentSlot() {
        return EffectSchedule.slots[this.slotId];
    }

    /**
     * Evicts images whose startTicks is more than 60000 ms old. A later display() for that slot
     * then creates a new timer and reloads the image from ResourceStore or the server.
     */
    public static void purgeExpiredEntries() {
        try {
            final Enumeration keys = EffectSchedule.entryCache.keys();
            while (isNonZero(keys.hasMoreElements() ? 1 : 0)) {
                final String key = (String) keys.nextElement();
                final ElapsedTimer timer = (ElapsedTimer) EffectSchedule.entryCache.get(key);
                if (isPositive(compareLongs(System.currentTimeMillis() - timer.startTicks, 60000L))) {
                    EffectSchedule.entryCache.remove(key);
                }
            }
        }
        catch (Exception ex) {}
    }

    private static boolean isNonPositive(final int value) {
        return value <= 0;
    }
}
