/*
 * Plays looping animated effects at screen positions and downloads their data on demand. schedule
 * queues an effect on mainBus. Each dispose call first makes sure the slot's frame data
 * (loadedSlots) and image (entries) are present, requesting them through PacketSender3 with a
 * resend delay. It then advances the frame and removes the effect when its time or loop count runs
 * out. handle draws the current frame. cacheSlot and storeData take in the received data, and the
 * two purge methods evict cache entries by age.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;
import java.util.Hashtable;

public final class TimedEffect extends BaseHandler {

   private long expireTime;
   private int direction;
   // set when the loop count is negative: the effect repeats until it expires
   private boolean reverse;
   private short slot;
   private int x;
   private int y;
   private int frameIndex;
   private Stamp state;
   private byte remaining = (byte)RemoteConfig.ids[0];
   /**
    * Indexed directly by slot id, so every slot id must be below 20. dispose refreshes each entry
    * from loadedSlots before use.
    */
   private static SampleState[] slots;
   /**
    * Image holders keyed by the slot number as a string. purgeStale drops one after 60 s without a
    * dispose refresh.
    */
   private static Hashtable entries;
   /**
    * Parsed frame data keyed by the slot number as a string. A placeholder whose samples are null
    * marks a request still pending.
    */
   private static Hashtable loadedSlots;


   public TimedEffect() {
      this.expireTime = RemoteConfig.timestamps[0];
   }

   private SampleState currentSlot() {
      return slots[this.slot];
   }

   public static void schedule(short slot, int targetX, int targetY, byte loops, short durationSec, int direction) {
      TimedEffect effect = new TimedEffect();
      effect.slot = slot;
      effect.x = targetX;
      effect.y = targetY;
      effect.remaining = loops;
      // Any negative count makes the effect loop indefinitely, but only when no duration is given.
      if(effect.remaining < 0) {
         effect.reverse = true;
      } else {
         effect.reverse = false;
      }

      if(durationSec > 0) {
         // A positive duration takes precedence: dispose checks expireTime before the loop count.
         // For example, 5 gives an expiry 5000 ms from now.
         effect.expireTime = System.currentTimeMillis() + (long)(durationSec * 1000);
      } else {
         effect.expireTime = -1L;
      }

      effect.direction = direction;
      mainBus.addElement(effect);
   }

   @Override
   public final void handle(Graphics gfx) {
      if(this.state != null && this.state.target != null && this.currentSlot().samples != null) {
         // frameIndex selects an entry in the sample sequence, and that entry names which chunk of
         // points to draw.
         GlyphBuffers buf = this.currentSlot().chunks[this.currentSlot().samples[this.frameIndex]];

         for(int i = 0; i < buf.shortsA.length; ++i) {
            SampleState slot = this.currentSlot();
            byte b5 = buf.bytesB[i];
            // Each point picks one source rectangle by its byte index into the slot's frames.
            Rect5 rect = slot.frames[b5];
            if(this.direction > 0) {
               gfx.drawImageRegion(this.state.target, rect.bottom, rect.top, rect.left, rect.right, 0, this.x + buf.shortsA[i], this.y + buf.shortsB[i] - 1, 20);
            } else {
               // A non-positive direction draws the region mirrored, with the x offset subtracted
               // so the layout flips around x.
               gfx.drawImageRegion(this.state.target, rect.bottom, rect.top, rect.left, rect.right, 2, this.x - buf.shortsA[i], this.y + buf.shortsB[i] - 1, 24);
            }
         }

      }
   }

   @Override
   public final void dispose() {
      try {
         // Requests the frame data (type 1) when the slot is unknown and stores a placeholder.
         // Requests again every 3 s while the data has not arrived.
         if((slots[this.slot] = (SampleState)loadedSlots.get(String.valueOf(this.slot))) == null) {
            slots[this.slot] = new SampleState();
            loadedSlots.put(String.valueOf(this.slot), slots[this.slot]);
            this.currentSlot().baseValue = System.currentTimeMillis();
            PacketSender3.getInstance().sendByteShort((byte)1, this.slot);
         } else if(this.currentSlot().samples == null && System.currentTimeMillis() - this.currentSlot().baseValue > 3000L) {
            this.currentSlot().baseValue = System.currentTimeMillis();
            PacketSender3.getInstance().sendByteShort((byte)1, this.slot);
         }

         if(this.currentSlot().samples != null) {
            this.state = (Stamp)entries.get(String.valueOf(this.slot));
            if(this.state == null) {
               this.state = new Stamp();
               entries.put(String.valueOf(this.slot), this.state);
               // Tries the locally saved image stored by storeData before asking the server. Type
               // 0 requests the image.
               this.state.target = Scheduler3.parse(ConfigStore.load(String.valueOf(new StringBuilder().append("effauto ").append(this.slot))));
               if(this.state.target == null) {
                  this.state.timeout = System.currentTimeMillis();
                  PacketSender3.getInstance().sendByteShort((byte)0, this.slot);
                  return;
               }
            } else if(this.state.target == null && System.currentTimeMillis() - this.state.timeout > 6000L) {
               this.state.timeout = System.currentTimeMillis();
               PacketSender3.getInstance().sendByteShort((byte)0, this.slot);
            }
         }

         // No frame advance until both frame data and image are loaded.
         if(this.state == null || this.state.target == null || this.currentSlot().samples == null) {
            return;
         }

         ++this.frameIndex;
         if(this.frameIndex >= this.currentSlot().samples.length) {
            // The end of the sequence is reached. With a duration, the effect restarts until it
            // expires. Otherwise remaining counts finished plays: loops 2 plays twice, while 0 or
            // 1 drop to 0 or below after the first play and remove it.
            if(this.expireTime != -1L) {
               if(this.expireTime - System.currentTimeMillis() <= 0L) {
                  mainBus.removeElement(this);
               } else {
                  this.frameIndex = 0;
               }
            } else {
               if(!this.reverse) {
                  this.remaining -= 1;
                  if(this.remaining <= 0) {
                     mainBus.removeElement(this);
                  } else {
                     this.frameIndex = 0;
                  }
               } else {
                  this.frameIndex = 0;
               }
            }
         }

         // Marks the image as in use so purgeStale keeps it.
         this.state.startTime = System.currentTimeMillis();
         return;
      } catch (Exception e) {
         // Any failure, such as a slot id outside the slots array, is logged and the tick is
         // skipped.
         Console.print(String.valueOf(new StringBuilder().append(RemoteConfig.keys[396]).append(e.toString())));
      }
   }

   private static SampleState parseSlot(short id, byte[] data) {
      try {
         SampleState e = new SampleState();
         ByteArrayInputStream bais = new ByteArrayInputStream(data);
         DataInputStream dis = new DataInputStream(bais);
         // The frame count is a signed byte, so a count above 127 reads negative and the array
         // allocation throws, making the parse return null.
         int tag = dis.readByte();
         e.frames = new Rect5[tag];

         int c;
         for(int k = 0; k < e.frames.length; ++k) {
            e.frames[k] = new Rect5();
            // one byte per frame is skipped
            dis.readByte();
            e.frames[k].bottom = dis.readUnsignedByte();
            e.frames[k].top = dis.readUnsignedByte();
            e.frames[k].left = dis.readUnsignedByte();
            e.frames[k].right = dis.readUnsignedByte();
         }

         // Chunk count, then for each chunk a signed-byte point count followed by an x short, a y
         // short and a frame byte per point.
         tag = dis.readShort();
         e.chunks = new GlyphBuffers[tag];

         for(int chunk = 0; chunk < e.chunks.length; ++chunk) {
            e.chunks[chunk] = new GlyphBuffers();
            short pointCount = dis.readByte();
            e.chunks[chunk].shortsA = new short[pointCount];
            e.chunks[chunk].shortsB = new short[pointCount];
            e.chunks[chunk].bytesB = new byte[pointCount];

            for(c = 0; c < pointCount; ++c) {
               e.chunks[chunk].shortsA[c] = (short)(dis.readShort() & '\uffff');
               e.chunks[chunk].shortsB[c] = (short)(dis.readShort() & '\uffff');
               e.chunks[chunk].bytesB[c] = (byte)(dis.readByte() & 255);
            }
         }

         // Sample sequence last: a short count followed by that many chunk indices.
         short sampleCount = dis.readShort();
         e.samples = new short[sampleCount];

         for(c = 0; c < sampleCount; ++c) {
            e.samples[c] = (short)(dis.readShort() & '\uffff');
         }

         return e;
      } catch (Exception ex) {
         // Truncated or malformed data yields null, which cacheSlot treats as no data.
         return null;
      }
   }

   public static void storeData(short slot, byte[] data) {
      Stamp holder;
      if((holder = (Stamp)entries.get(String.valueOf(slot))) == null) {
         holder = new Stamp();
         entries.put(String.valueOf(slot), holder);
      }

      // A failed parse leaves target null, so dispose requests the image again after 6 s.
      holder.target = Scheduler3.parse(data);
      // Saves the raw bytes under the same key dispose loads from, except when defaultType is 1.
      if(IpListManager.defaultType != 1) {
         ConfigStore.save(String.valueOf(new StringBuilder().append("effauto ").append(slot)), data);
      }
   }

   /**
    * The slot must already be in loadedSlots, where dispose puts a placeholder. A parse failure
    * keeps the placeholder, so dispose requests again.
    */
   public static void cacheSlot(short slot, byte[] data) {
      if(((SampleState)loadedSlots.get(String.valueOf(slot))).samples == null) {
         SampleState holder = new SampleState();
         holder = parseSlot(slot, data);
         // Replaces the placeholder only on success, which lets the next dispose call populate
         // slots.
         if(holder != null) {
            loadedSlots.put(String.valueOf(slot), holder);
         }
      }

   }

   public static void purgeStaleSlots() {
      try {
         Enumeration keys = loadedSlots.keys();

         while(keys.hasMoreElements()) {
            String slot = (String)keys.nextElement();
            SampleState holder = (SampleState)loadedSlots.get(slot);
            // Evicts frame data older than 600000 ms (10 minutes) by createdAt. Any exception
            // during the walk stops the sweep silently.
            if(System.currentTimeMillis() - holder.createdAt > 600000L) {
               loadedSlots.remove(slot);
            }
         }

      } catch (Exception e) {
         ;
      }
   }

   public static void purgeStale() {
      try {
         Enumeration keys = entries.keys();

         while(keys.hasMoreElements()) {
            String slot = (String)keys.nextElement();
            Stamp holder = (Stamp)entries.get(slot);
            // Evicts images not refreshed by dispose in the last 60000 ms.
            if(System.currentTimeMillis() - holder.startTime > 60000L) {
               entries.remove(slot);
            }
         }

      } catch (Exception e) {
         ;
      }
   }

   static {
      slots = new SampleState[20];
      entries = new Hashtable();
      loadedSlots = new Hashtable();
   }
}
