/*
 * Plays looping sprite effects, each tracker an instance placed at a base position and queued in
 * the inherited second list by spawn. Sequence data (sprite rectangles, frames of positioned
 * parts, and frame order) is shared per effect id through sequenceTable and the sequences array,
 * while each effect's parsed sprite sheet is shared through slotCache. Each reset call requests
 * missing data over the Connection, retrying on a timer, and once both are present advances one
 * frame and decides whether to loop or drop the tracker; handle then draws that frame.
 * loadSequence and storeSlotData accept the replies, and expireEntries and expireSlots evict idle
 * cache entries.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;
import java.util.Hashtable;

public final class EffectTracker extends EventHandler {
   /**
    * Sprite sheet entries keyed by the decimal string of the effect id, shared by all trackers of
    * that id.
    */
   private static Hashtable slotCache;
   /**
    * Indexed directly by effectId, so ids must lie in 0 to 19 (length constants[3] = 20).
    */
   private static TimedBlock[] sequences;
   /**
    * Parsed or placeholder sequences keyed like slotCache; reset copies the entry into sequences
    * on every call.
    */
   private static Hashtable sequenceTable;
   /**
    * Milliseconds at which a timed effect stops looping, or -1 for an untimed effect.
    */
   private long expiryTime;
   private short effectId;
   private int baseX;
   private int baseY;
   /**
    * For untimed effects, the remaining loop count, decremented at each wrap of the frame order.
    */
   private byte layer;
   private CacheEntry slot;
   private boolean reversed;
   /**
    * Positive places parts to the right of baseX; zero or negative mirrors them to the left.
    */
   private int mirrored;
   /**
    * Position in the current sequence's frame order array, advanced by one per reset.
    */
   private int frameIndex;
   /**
    * Filled by initConstants with 0, 1, 1000, 20, 2, 24, 396.
    */
   private static int[] constants;

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isLess(int a, int b) {
      return a < b;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static int compareLong(long a, long b) {
      return a < b?-1:(a == b?0:1);
   }

   private TimedBlock currentSequence() {
      return sequences[this.effectId];
   }

   private static boolean isAtLeast(int a, int b) {
      return a >= b;
   }

   static {
      // Must run first, since the array length below reads constants[3].
      initConstants();
      sequences = new TimedBlock[constants[3]];
      slotCache = new Hashtable();
      sequenceTable = new Hashtable();
   }

   public EffectTracker() {
      // Both defaults are overwritten by spawn.
      this.expiryTime = Tables.timestamps[constants[0]];
      this.layer = (byte)Tables.ids[constants[0]];
   }

   /**
    * Nothing is drawn until reset has fetched this effect's data. Example: durationSeconds 5 gives
    * expiryTime now + 5 * 1000 ms, while 0 or less gives -1 so the layer count governs looping
    * instead.
    */
   public static void spawn(short effectId, int baseX, int baseY, byte layer, short durationSeconds, int mirrored) {
      EffectTracker tracker = new EffectTracker();
      tracker.effectId = effectId;
      tracker.baseX = baseX;
      tracker.baseY = baseY;
      tracker.layer = layer;
      // A negative layer sets reversed, which makes reset loop an untimed effect without ever
      // decrementing layer.
      if(isNegative(tracker.layer)) {
         tracker.reversed = constants[1] != 0;
      } else {
         tracker.reversed = constants[0] != 0;
      }

      if(isPositive(durationSeconds)) {
         tracker.expiryTime = System.currentTimeMillis() + (long)(durationSeconds * constants[2]);
      } else {
         tracker.expiryTime = -1L;
      }

      tracker.mirrored = mirrored;
      second.addElement(tracker);
   }

   /**
    * Drops sequences whose timestamp is more than 600000 ms (ten minutes) old; any exception ends
    * the sweep silently.
    */
   public static void expireEntries() {
      try {
         Enumeration enumeration = sequenceTable.keys();

         while(isNonZero(enumeration.hasMoreElements()?1:0)) {
            String key = (String)enumeration.nextElement();
            TimedBlock block = (TimedBlock)sequenceTable.get(key);
            if(isPositive(compareLong(System.currentTimeMillis() - block.timestamp, 600000L))) {
               sequenceTable.remove(key);
            }
         }

      } catch (Exception e) {
      }
   }

   private static int compareDelay(long a, long b) {
      return a < b?-1:(a == b?0:1);
   }

   @Override
   public final void handle(ScaledGraphics graphics) {
      // Draws nothing until the sprite sheet and the frame order have both arrived.
      if(isNotNull(this.slot) && isNotNull(this.slot.target) && isNotNull(this.currentSequence().shorts)) {
         // frameIndex picks an entry of the frame order, which picks a frame of parts; e.g. shorts
         // = {3, 3, 5} at frameIndex 1 draws entries[3].
         CodecTables codec = this.currentSequence().entries[this.currentSequence().shorts[this.frameIndex]];

         // Each part draws the sprite rectangle named by its byte index at an offset from the
         // base, with y shifted up by constants[1] = 1.
         for(int index = constants[0]; isLess(index, codec.shortTable2.length); ++index) {
            TimedBlock seq = this.currentSequence();
            byte childIndex = codec.byteTable[index];
            Bounds2 bounds = seq.children[childIndex];
            // The unmirrored branch adds the x offset and passes 0 and 20; the mirrored branch
            // subtracts it and passes 2 and 24.
            if(isPositive(this.mirrored)) {
               graphics.drawSpriteRegion(this.slot.target, bounds.bottom, bounds.left, bounds.top, bounds.right, constants[0], this.baseX + codec.shortTable2[index], this.baseY + codec.shortTable[index] - constants[1], constants[3]);
            } else {
               graphics.drawSpriteRegion(this.slot.target, bounds.bottom, bounds.left, bounds.top, bounds.right, constants[4], this.baseX - codec.shortTable2[index], this.baseY + codec.shortTable[index] - constants[1], constants[5]);
            }
         }

      }
   }

   private static boolean isNotPositive(int value) {
      return value <= 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   /**
    * Stores a sequence only if none is held or the held one is still an unfilled placeholder, so a
    * duplicate reply cannot replace loaded data; a reply that fails to parse is dropped and reset
    * will request again.
    */
   public static void loadSequence(short effectId, byte[] data) {
      TimedBlock existing = (TimedBlock)sequenceTable.get(String.valueOf(effectId));
      if(isNull(existing) || isNull(existing.shorts)) {
         new TimedBlock();
         TimedBlock block = parseSequence(effectId, data);
         if(isNotNull(block)) {
            sequenceTable.put(String.valueOf(effectId), block);
         }
      }
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static void initConstants() {
      constants = new int[7];
      constants[0] = 0 ^ 0;
      constants[1] = 0 ^ 1;
      constants[2] = 0 | 1000;
      constants[3] = 0 ^ 20;
      constants[4] = 0 | 2;
      constants[5] = 0 | 24;
      constants[6] = 0 ^ 396;
   }

   private static int compareDuration(long a, long b) {
      return a < b?-1:(a == b?0:1);
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   /**
    * Reads big-endian data: a signed byte count of rectangles, each as one skipped byte then four
    * unsigned bytes; a short count of frames, each a byte part count followed by short x, short y
    * and byte rectangle index per part; then a short count and that many shorts giving the frame
    * order. Truncated input or a negative count throws and yields null.
    */
   private static TimedBlock parseSequence(short effectId, byte[] data) {
      try {
         TimedBlock block = new TimedBlock();
         ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
         DataInputStream dataStream = new DataInputStream(byteStream);
         block.children = new Bounds2[dataStream.readByte()];

         int i;
         int j;
         for(i = constants[0]; isLess(i, block.children.length); ++i) {
            block.children[i] = new Bounds2();
            dataStream.readByte();
            block.children[i].bottom = dataStream.readUnsignedByte();
            block.children[i].left = dataStream.readUnsignedByte();
            block.children[i].top = dataStream.readUnsignedByte();
            block.children[i].right = dataStream.readUnsignedByte();
         }

         block.entries = new CodecTables[dataStream.readShort()];

         for(i = constants[0]; isLess(i, block.entries.length); ++i) {
            block.entries[i] = new CodecTables();
            byte count = dataStream.readByte();
            block.entries[i].shortTable2 = new short[count];
            block.entries[i].shortTable = new short[count];
            block.entries[i].byteTable = new byte[count];

            for(j = constants[0]; isLess(j, count); ++j) {
               block.entries[i].shortTable2[j] = dataStream.readShort();
               block.entries[i].shortTable[j] = dataStream.readShort();
               block.entries[i].byteTable[j] = dataStream.readByte();
            }
         }

         short total = dataStream.readShort();
         block.shorts = new short[total];

         for(i = constants[0]; isLess(i, total); ++i) {
            block.shorts[i] = dataStream.readShort();
         }

         return block;
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Re-reads the table on every call, so a placeholder replaced by loadSequence is picked up on
    * the next one.
    */
   @Override
   public final void reset() {
      try {
         sequences[this.effectId] = (TimedBlock)sequenceTable.get(String.valueOf(this.effectId));
         // First sight of this id: an empty placeholder stops later trackers from requesting
         // again, the request time is stamped, and byte 1 is sent with the id.
         if(isNull(sequences[this.effectId])) {
            sequences[this.effectId] = new TimedBlock();
            sequenceTable.put(String.valueOf(this.effectId), sequences[this.effectId]);
            this.currentSequence().lifetime = System.currentTimeMillis();
            Connection.getInstance().sendByteAndShort((byte)constants[1], this.effectId);
            return;
         }

         // Re-requests the sequence at most once per 3000 ms while it is still missing.
         if(isNull(this.currentSequence().shorts) && isPositive(compareDuration(System.currentTimeMillis() - this.currentSequence().lifetime, 3000L))) {
            this.currentSequence().lifetime = System.currentTimeMillis();
            Connection.getInstance().sendByteAndShort((byte)constants[1], this.effectId);
         }

         if(isNotNull(this.currentSequence().shorts)) {
            this.slot = (CacheEntry)slotCache.get(String.valueOf(this.effectId));
            if(isNull(this.slot)) {
               this.slot = new CacheEntry();
               slotCache.put(String.valueOf(this.effectId), this.slot);
               // Tries the locally saved sheet under "effauto <id>" before asking over the
               // connection with byte 0.
               this.slot.target = UiManager.parse(ResourceLoader.load(String.valueOf((new StringBuilder()).append("effauto ").append(this.effectId))));
               if(isNull(this.slot.target)) {
                  this.slot.timeoutMs = System.currentTimeMillis();
                  Connection.getInstance().sendByteAndShort((byte)constants[0], this.effectId);
                  return;
               }
            } else if(isNull(this.slot.target) && isPositive(compareDuration(System.currentTimeMillis() - this.slot.timeoutMs, 6000L))) {
               this.slot.timeoutMs = System.currentTimeMillis();
               Connection.getInstance().sendByteAndShort((byte)constants[0], this.effectId);
            }
         }

         if(isNotNull(this.slot) && isNotNull(this.slot.target) && isNotNull(this.currentSequence().shorts)) {
            this.frameIndex += constants[1];
            // At the end of the frame order a timed effect loops until its expiry passes, an
            // untimed one loops layer times unless reversed, and a reversed one loops forever.
            // Example: layer 2 goes to 1 at the first wrap and to 0 at the second, where the
            // tracker is removed.
            if(isAtLeast(this.frameIndex, this.currentSequence().shorts.length)) {
               if(isNonZero(compareDuration(this.expiryTime, -1L))) {
                  if(isNotPositive(compareDuration(this.expiryTime - System.currentTimeMillis(), 0L))) {
                     second.removeElement(this);
                  } else {
                     this.frameIndex = constants[0];
                  }
               } else if(isZero(this.reversed?1:0)) {
                  this.layer -= constants[1];
                  if(isNotPositive(this.layer)) {
                     second.removeElement(this);
                  } else {
                     this.frameIndex = constants[0];
                  }
               } else {
                  this.frameIndex = constants[0];
               }
            }

            // Marks the sheet as in use so expireSlots keeps it.
            this.slot.startTime = System.currentTimeMillis();
         }

      } catch (Exception e) {
         // Any failure, including an effectId outside the sequences range, is logged and the
         // tracker stays queued.
         Logger2.write(String.valueOf((new StringBuilder()).append(Tables.keys[constants[6]]).append(e.toString())));
      }
   }

   /**
    * Evicts sprite sheets not touched by reset for over 60000 ms; exceptions end the sweep
    * silently.
    */
   public static void expireSlots() {
      try {
         Enumeration enumeration = slotCache.keys();

         while(isNonZero(enumeration.hasMoreElements()?1:0)) {
            String key = (String)enumeration.nextElement();
            CacheEntry entry = (CacheEntry)slotCache.get(key);
            if(isPositive(compareDelay(System.currentTimeMillis() - entry.startTime, 60000L))) {
               slotCache.remove(key);
            }
         }

      } catch (Exception e) {
      }
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNotEqual(int a, int b) {
      return a != b;
   }

   /**
    * Creates the slot if none exists, so a sheet is kept even without a pending tracker, and saves
    * the raw bytes under the key reset reads unless IpTable.tag equals 1.
    */
   public static void storeSlotData(short effectId, byte[] data) {
      CacheEntry entry;
      if(isNull(entry = (CacheEntry)slotCache.get(String.valueOf(effectId)))) {
         entry = new CacheEntry();
         slotCache.put(String.valueOf(effectId), entry);
      }

      entry.target = UiManager.parse(data);
      if(isNotEqual(IpTable.tag, constants[1])) {
         ResourceLoader.save(String.valueOf((new StringBuilder()).append("effauto ").append(effectId)), data);
      }

   }
}
