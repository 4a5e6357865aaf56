/*
 * Plays sprite effects: play queues a task on pendingTasks, and each update looks up the effect's
 * layout in effectCache and its image in dataCache, requesting whichever is missing through
 * PacketSender4 and retrying on a timer. Replies come in through loadEffect, which parses the
 * layout, and cacheEffect, which decodes the image and may store it locally. Once both are
 * present, update steps through the frame sequence and render draws every part of the current
 * frame. The static loaded array is shared by all tasks, and purgeExpiredEffects and
 * purgeExpiredData age out the two caches.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;
import java.util.Hashtable;

public final class EffectTask extends EffectScheduler {
    /**
     * Maps the effect id, as a decimal string, to a Stamp2 whose owner holds the decoded image and
     * whose createdAt is refreshed while the effect animates.
     */
    private static Hashtable dataCache;
    /**
     * Maps the effect id string to its EffectData; an entry with null delays is a placeholder for
     * a layout that was requested but not yet parsed.
     */
    private static Hashtable effectCache;
    private static int[] constants;

    private byte repeatsLeft = (byte) RemoteConfig.ids[constants[0]];  // 剩余循环次数
    /**
     * The value -1 means no time limit, which leaves looping or the repeat count to decide when
     * the task ends; play overwrites both initial values.
     */
    private long expiresAt = RemoteConfig.timestamps[constants[0]];        // 到期时间
    private boolean looping;   // 是否循环

    private int frameIndex;    // 帧索引
    private short effectId;    // 特效ID

    private int baseX;         // 基础X坐标
    private int baseY;         // 基础Y坐标
    private int direction;     // 绘制方向(>0 正向, 否则镜像)
    /**
     * Stays null until the layout is parsed, which keeps render from drawing anything.
     */
    private Stamp2 cacheEntry; // 缓存条目

    static {
        initConstants();
        // An effect id outside loaded makes every update throw and log, so cacheEntry stays null
        // and the task never draws.
        loaded = new EffectData[constants[3]];
        dataCache = new Hashtable();
        effectCache = new Hashtable();
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    public static void purgeExpiredEffects() {
        // Any exception ends the pass silently, leaving the remaining keys for the next call.
        try {
            // 获取所有键的枚举器
            Enumeration keyEnumerator = effectCache.keys();

            // 遍历所有键
            while (isNonZero(keyEnumerator.hasMoreElements() ? 1 : 0)) {
                String key = (String) keyEnumerator.nextElement();
                EffectData data = (EffectData) effectCache.get(key);

                // 创建超过10分钟的特效从缓存中移除
                if (isPositive(compareDurations(System.currentTimeMillis() - data.createdTime, 60000L * 10L))) {
                    // The test is strict: an entry exactly 600000 ms old gets 0 from
                    // compareDurations and is kept, one 600001 ms old is removed, and the next
                    // update of a task with that id requests it again.
                    effectCache.remove(key);
                }
            }
        } catch (Exception ignored) {
        }
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private EffectData currentEffect() {
        return loaded[effectId];
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    public static void cacheEffect(short effectId, byte[] data) {
        // Creating the entry when absent keeps an image that arrives before any task has looked
        // for it.
        Stamp2 cacheEntry = (Stamp2) dataCache.get(String.valueOf(effectId));
        if (isNull(cacheEntry)) {
            cacheEntry = new Stamp2();
            dataCache.put(String.valueOf(effectId), cacheEntry);
        }

        // 解码并存储特效数据
        cacheEntry.owner = Controller.decode(data);

        // The bytes go under the same key that update reads from DataStore, so a later lookup can
        // decode the image without a request; the save is skipped when defaultStartupEntryIndex
        // equals constants[1].
        if (notEquals(IpListLoader.defaultStartupEntryIndex, constants[1])) {
            String key = "effauto " + effectId;
            DataStore.saveBytes(key, data);
        }
    }

    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    /**
     * Reads big-endian: a byte node count, then per node one ignored byte and four unsigned bytes;
     * a short frame count, then per frame a byte part count and per part a short x offset, a short
     * y offset and a byte node index; then a short sequence length and that many short frame
     * indices.
     */
    private static EffectData parseEffect(short effectId, byte[] data) {
        try {
            EffectData effect = new EffectData();
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            DataInputStream dis = new DataInputStream(bais);

            // 读取节点数据
            effect.nodes = new Bounds5[dis.readByte()];
            int nodeIndex = constants[0];
            while (isLessThan(nodeIndex, effect.nodes.length)) {
                effect.nodes[nodeIndex] = new Bounds5();
                dis.readByte();
                // For node bytes 00 0A 14 1E 28 the node gets left 10, top 20, right 30 and bottom
                // 40.
                effect.nodes[nodeIndex].left = dis.readUnsignedByte();
                effect.nodes[nodeIndex].top = dis.readUnsignedByte();
                effect.nodes[nodeIndex].right = dis.readUnsignedByte();
                effect.nodes[nodeIndex].bottom = dis.readUnsignedByte();
                nodeIndex += 1;
            }

            // 读取帧数据
            effect.frames = new FrameData[dis.readShort()];
            int frameIndex = constants[0];
            while (isLessThan(frameIndex, effect.frames.length)) {
                effect.frames[frameIndex] = new FrameData();
                // Counts are signed, so a count byte above 127 is negative and the allocation
                // throws, which returns null just as truncated input does.
                byte pixelCount = dis.readByte();
                effect.frames[frameIndex].shortWidths = new short[pixelCount];
                effect.frames[frameIndex].shortOffsets = new short[pixelCount];
                effect.frames[frameIndex].pixelData = new byte[pixelCount];

                int pixelIndex = constants[0];
                while (isLessThan(pixelIndex, pixelCount)) {
                    effect.frames[frameIndex].shortWidths[pixelIndex] = dis.readShort();
                    effect.frames[frameIndex].shortOffsets[pixelIndex] = dis.readShort();
                    effect.frames[frameIndex].pixelData[pixelIndex] = dis.readByte();
                    pixelIndex += 1;
                }
                frameIndex += 1;
            }

            // 读取帧序列数据
            short delayCount = dis.readShort();
            effect.delays = new short[delayCount];
            int delayIndex = constants[0];
            while (isLessThan(delayIndex, delayCount)) {
                effect.delays[delayIndex] = dis.readShort();
                delayIndex += 1;
            }

            return effect;
        } catch (Exception e) {
            return null;
        }
    }

    public static void purgeExpiredData() {
        try {
            // 获取所有键的枚举器
            Enumeration keyEnumerator = dataCache.keys();

            // 遍历所有键
            while (isNonZero(keyEnumerator.hasMoreElements() ? 1 : 0)) {
                String key = (String) keyEnumerator.nextElement();
                Stamp2 cacheEntry = (Stamp2) dataCache.get(key);

                // 如果存在超过1分钟未使用的缓存数据，则从缓存中移除
                if (isPositive(compareTimes(System.currentTimeMillis() - cacheEntry.createdAt, 60000L))) {
                    // Strict like the effect purge: 60000 ms since the last animating update keeps
                    // the entry, 60001 ms removes it, and the next update reloads it from
                    // DataStore or requests it.
                    dataCache.remove(key);
                }
            }
        } catch (Exception ignored) {
        }
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static void initConstants() {
        constants = new int[7];
        constants[0] = (67 + 84 - 86 + 129 ^ 103 + 45 - 132 + 118) & (178 + 189 - 346 + 189 ^ 59 + 114 - 42 + 19 ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = -(~0x1929 & 0x5d2d) & (~0x2800 & 0x6feb);
        constants[3] = 0xd4 ^ 0xc0;
        constants[4] = "  ".length();
        constants[5] = 0x29 ^ 0x45 ^ (0x52 ^ 0x26);
        constants[6] = ~0x6c60 & 0x6dec;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * compareTimes, compareDurations and compareValues are the same three-way comparison returning
     * -1, 0 or 1.
     */
    private static int compareTimes(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    private static int compareDurations(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    @Override
    public final void update() {
        try {
            String key = String.valueOf(effectId);
            // Refreshing the shared slot on every call picks up layouts stored by loadEffect and
            // drops ones purged from effectCache.
            loaded[effectId] = (EffectData) effectCache.get(key);

            if (isNull(loaded[effectId])) {
                // Caching the placeholder at once makes other tasks with the same id wait on this
                // request instead of sending their own.
                loaded[effectId] = new EffectData();
                effectCache.put(String.valueOf(effectId), loaded[effectId]);

                currentEffect().lastUsed = System.currentTimeMillis();
                PacketSender4.getInstance().sendByteShortCmd((byte) constants[1], effectId);
            } else if (isNull(currentEffect().delays)) {
                // At 3001 ms since the last request compareValues returns 1 and the request is
                // resent; at exactly 3000 ms it returns 0 and nothing is sent.
                if (isPositive(compareValues(System.currentTimeMillis() - currentEffect().lastUsed, 3000L))) {
                    currentEffect().lastUsed = System.currentTimeMillis();
                    PacketSender4.getInstance().sendByteShortCmd((byte) constants[1], effectId);
                }
            }

            // 处理缓存条目
            if (isNotNull(currentEffect().delays)) {
                cacheEntry = (Stamp2) dataCache.get(String.valueOf(effectId));
                if (isNull(cacheEntry)) {
                    cacheEntry = new Stamp2();
                    dataCache.put(String.valueOf(effectId), cacheEntry);

                    // 尝试从本地存储中读取数据
                    key = "effauto " + effectId;
                    byte[] localData = DataStore.readBytes(key);
                    // The stored copy written by cacheEffect is tried first; only when decoding
                    // yields null is a request sent, with command byte constants[0] rather than
                    // the layout's constants[1].
                    cacheEntry.owner = Controller.decode(localData);

                    if (isNull(cacheEntry.owner)) {
                        cacheEntry.baseTime = System.currentTimeMillis();
                        PacketSender4.getInstance().sendByteShortCmd((byte) constants[0], effectId);
                    }
                } else if (isNull(cacheEntry.owner)) {
                    // While the image is still missing, requests repeat only after more than 6000
                    // ms since baseTime.
                    if (isPositive(compareValues(System.currentTimeMillis() - cacheEntry.baseTime, 6000L))) {
                        cacheEntry.baseTime = System.currentTimeMillis();
                        PacketSender4.getInstance().sendByteShortCmd((byte) constants[0], effectId);
                    }
                }
            }

            // 处理动画帧
            if (isNotNull(cacheEntry) && isNotNull(cacheEntry.owner) && isNotNull(currentEffect().delays)) {
                // frameIndex stays at its initial zero until layout and image have both loaded,
                // then advances by one per update.
                frameIndex += constants[1];
                if (isAtLeast(frameIndex, currentEffect().delays.length)) {
                    // At the end of the sequence a time limit is checked first, then, when not
                    // looping, the repeat count; otherwise the sequence simply restarts.
                    if (isNonZero(compareValues(expiresAt, -1L))) {
                        if (isNotPositive(compareValues(expiresAt - System.currentTimeMillis(), 0L))) {
                            EffectScheduler.pendingTasks.removeElement(this);
                        } else {
                            frameIndex = constants[0];
                        }
                    } else if (isZero(looping ? 1 : 0)) {
                        // With looping off, repeats 2 drops to 1 and replays, then to 0 and the
                        // task is removed, so the effect plays twice.
                        repeatsLeft -= constants[1];
                        if (isNotPositive(repeatsLeft)) {
                            EffectScheduler.pendingTasks.removeElement(this);
                        } else {
                            frameIndex = constants[0];
                        }
                    } else {
                        frameIndex = constants[0];
                    }
                }
                // Stamping createdAt on every animating update keeps purgeExpiredData from
                // dropping an image that a task is still showing.
                cacheEntry.createdAt = System.currentTimeMillis();
            }
        } catch (Exception e) {
            Log3.write(RemoteConfig.keys[constants[6]] + e.toString());
        }
    }

    private static int compareValues(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    @Override
    public final void render(ScaledCanvas4 g) {
        // The frame is chosen through the sequence, so each delays value must be a valid index
        // into frames.
        if (isNotNull(cacheEntry) && isNotNull(cacheEntry.owner) && isNotNull(currentEffect().delays)) {
            FrameData frame = currentEffect().frames[currentEffect().delays[frameIndex]];
            int pixelIndex = constants[0];

            while (isLessThan(pixelIndex, frame.shortWidths.length)) {
                EffectData effect = currentEffect();
                byte pixelValue = frame.pixelData[pixelIndex];
                // Each part's byte picks the node whose four values mark the source area of the
                // image.
                Bounds5 bounds = effect.nodes[pixelValue];

                // For direction at or below zero, the x offset is subtracted so the parts mirror
                // around baseX.
                if (isPositive(direction)) {
                    // The y position is raised by constants[1], which is one; for baseX 100 and an
                    // x offset of 12 the part lands at x 112 here and at x 88 in the mirrored
                    // branch, which also passes constants[4] and constants[5].
                    g.drawRegion(cacheEntry.owner,
                            bounds.left,
                            bounds.top,
                            bounds.right,
                            bounds.bottom,
                            constants[0],
                            baseX + frame.shortWidths[pixelIndex],
                            baseY + frame.shortOffsets[pixelIndex] - constants[1],
                            constants[3]);
                } else {
                    g.drawRegion(cacheEntry.owner,
                            bounds.left,
                            bounds.top,
                            bounds.right,
                            bounds.bottom,
                            constants[4],
                            baseX - frame.shortWidths[pixelIndex],
                            baseY + frame.shortOffsets[pixelIndex] - constants[1],
                            constants[5]);
                }
                pixelIndex += 1;
            }
        }
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean notEquals(int a, int b) {
        return a != b;
    }

    /**
     * Queues a task that sends no request until its first update; negative repeats turn looping on
     * because constants[1] is one, and a positive duration sets expiresAt to now plus constants[2]
     * times duration, otherwise -1.
     */
    public static void play(short effectId, int x, int y, byte repeats, short duration, int direction) {
        EffectTask task = new EffectTask();
        task.effectId = effectId;
        task.baseX = x;
        task.baseY = y;
        task.repeatsLeft = repeats;

        if (isNegative(task.repeatsLeft)) {
            task.looping = constants[1] != 0;
        } else {
            task.looping = constants[0] != 0;
        }

        if (isPositive(duration)) {
            task.expiresAt = System.currentTimeMillis() + constants[2] * duration;
        } else {
            task.expiresAt = -1;
        }

        task.direction = direction;
        EffectScheduler.pendingTasks.addElement(task);
    }

    /**
     * Stores only when no entry exists or the entry is still a placeholder. If parsing fails, the
     * placeholder stays and update asks for the data again.
     */
    public static void loadEffect(short effectId, byte[] data) {
        EffectData effect = (EffectData) effectCache.get(String.valueOf(effectId));
        // A layout that already has delays is kept and the new data ignored, so replies to
        // repeated requests don't rebuild it.
        if (isNull(effect) || isNull(effect.delays)) {
            effect = new EffectData();
            // parseEffect builds its own EffectData, so createdTime records the parse time that
            // purgeExpiredEffects ages against.
            effect = parseEffect(effectId, data);
            if (isNotNull(effect)) {
                effectCache.put(String.valueOf(effectId), effect);
            }
        }
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    /**
     * Indexed by effectId, and each slot holds whatever effectCache returned at the latest update
     * for that id.
     */
    private static EffectData[] loaded;

}
