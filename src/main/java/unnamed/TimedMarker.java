/*
 * A labelled marker, optionally with an icon and a countdown, drawn onto a ScaledCanvas2. The
 * constructor fixes expiresAt; draw uses it for remaining time via formatTime, and refresh sets
 * visible once it passes. Icons are shared through IconCache.queue, keyed by the code as a string,
 * and are loaded lazily; while one is unavailable it is requested again at most once a minute.
 */
package unnamed;

public final class TimedMarker {

   public short size;
   public String label;
   private byte mode;
   public boolean visible;
   /**
    * Absolute deadline in milliseconds for non-zero modes; for mode 0, the raw duration argument.
    */
   long expiresAt;
   public short code;
   private static int[] constants;

   public final void draw(ScaledCanvas2 canvas, int x, int y) {
      // -1 means the marker has no icon and is drawn as text only
      if(isEqual(this.size, constants[0])) {
         if(isEqual(this.mode, constants[1])) {
            // Seconds left, truncated toward zero, so 999 ms left gives 0 and nothing is drawn.
            int remainingSeconds = (int)((this.expiresAt - System.currentTimeMillis()) / 1000L);
            if(isPositive(remainingSeconds)) {
               // Both passes draw the same text, the first one pixel right of and below the second.
               TextRenderer5.plainText.draw(canvas, this.label + RemoteConfig.keys[constants[2]] + formatTime(remainingSeconds), x - constants[4] + constants[1], y + constants[1], constants[1]);
               TextRenderer5.shadowText.draw(canvas, this.label + RemoteConfig.keys[constants[2]] + formatTime(remainingSeconds), x - constants[4], y, constants[1]);
            }
         } else {
            TextRenderer5.plainText.draw(canvas, this.label, x + constants[1], y + constants[1], constants[1]);
            TextRenderer5.shadowText.draw(canvas, this.label, x, y, constants[1]);
         }
         return;
      }
      // Entries are created on the first draw of a code and not removed here, so markers sharing a
      // code share one icon and one request timer.
      ElapsedTimer manager = (ElapsedTimer)IconCache.queue.get(String.valueOf(this.code));
      if(isNull(manager)) {
         manager = new ElapsedTimer();
         IconCache.queue.put(String.valueOf(this.code), manager);
         manager.target = ResourceLoader3.load(ResourceStore.load(String.valueOf(this.code)));
         if(isNull(manager.target)) {
            manager.startTicks = System.currentTimeMillis();
            MessageSender.getInstance().sendInt(this.code);
         }
      } else if(isNull(manager.target) && compareMillis(System.currentTimeMillis() - manager.startTicks, 60000L) > 0) {
         // A still-missing icon is requested again only after more than 60000 ms, e.g. 60001 ms,
         // since the last send.
         manager.startTicks = System.currentTimeMillis();
         MessageSender.getInstance().sendInt(this.code);
      }
      if(isNotNull(manager) && isNotNull(manager.target)) {
         int width;
         int images;
         int regionX;
         if(isZero(this.mode)) {
            width = TextRenderer5.plainText.measure(this.label + RemoteConfig.keys[constants[2]]);
            images = manager.target.textWidth();
            // The text width plus twice target.textWidth() is subtracted from x, so icon and label
            // end near x; both are lowered by a quarter of textAscent.
            regionX = x - width - (images << constants[1]);
            canvas.drawBitmap(manager.target, regionX, y + ScaledCanvas2.textAscent(manager.target) / constants[4], constants[5]);
            TextRenderer5.plainText.draw(canvas, this.label, regionX + constants[1] + ScaledCanvas2.textWidth(manager.target), y + constants[1] + ScaledCanvas2.textAscent(manager.target) / constants[4], constants[5]);
            TextRenderer5.shadowText.draw(canvas, this.label, regionX + ScaledCanvas2.textWidth(manager.target), y + ScaledCanvas2.textAscent(manager.target) / constants[4], constants[5]);
         } else if(isEqual(this.mode, constants[1])) {
            // Unlike the text-only path, this branch draws without checking that time remains, so
            // negative values reach formatTime.
            width = (int)((this.expiresAt - System.currentTimeMillis()) / 1000L);
            images = TextRenderer5.plainText.measure(formatTime(width) + RemoteConfig.keys[constants[6]]);
            regionX = x - images - (manager.target.textWidth() << constants[1]);
            canvas.drawBitmap(manager.target, regionX, y + ScaledCanvas2.textAscent(manager.target) / constants[4], constants[5]);
            TextRenderer5.plainText.draw(canvas, RemoteConfig.keys[constants[2]] + formatTime(width), regionX + constants[1] + ScaledCanvas2.textWidth(manager.target), y + constants[1] + ScaledCanvas2.textAscent(manager.target) / constants[4], constants[5]);
            TextRenderer5.shadowText.draw(canvas, RemoteConfig.keys[constants[2]] + formatTime(width), regionX + ScaledCanvas2.textWidth(manager.target), y + ScaledCanvas2.textAscent(manager.target) / constants[4], constants[5]);
         }
      }

   }

   /**
    * Splits a count into base-60 parts and prints the two largest non-zero ones with key 71
    * between them, unpadded: 3725 gives "1", key, "2"; 65 gives "1", key, "5".
    */
   private static String formatTime(int millis) {
      int seconds = millis % constants[7];
      millis /= constants[7];
      int minutes = millis % constants[7];
      millis /= constants[7];
      // Java's remainder keeps the sign, so -5 gives seconds -5 and takes the branch prefixed with
      // key 72.
      return millis > 0?millis + RemoteConfig.keys[constants[6]] + minutes:(minutes > 0?minutes + RemoteConfig.keys[constants[6]] + seconds:(seconds < 0?RemoteConfig.keys[constants[8]] + seconds:String.valueOf(seconds)));
   }

   // Flags a countdown marker once its time has run out
   public final void refresh() {
      // Reaching expiresAt exactly counts as expired; this method never clears visible.
      if(isEqual(this.mode, constants[1]) && isNonNegative(compareLong(System.currentTimeMillis() - this.expiresAt, 0L))) {
         this.visible = true;
      }

   }

   public TimedMarker(short code, short size, long duration, String label, byte mode) {
      // 1000L makes the product long, so a duration of 30 gives now + 30000 ms without int
      // overflow.
      this.expiresAt = System.currentTimeMillis() + duration * 1000L;
      this.label = label;
      this.code = code;
      this.size = size;
      this.mode = mode;
      // Without a countdown the value is kept as given
      if(isZero(this.mode)) {
         this.expiresAt = duration;
      }

   }

   private static int compareLong(long first, long second) {
      return first < second?-1:(first == second?0:1);
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   private static boolean isNonNegative(int a) {
      return a >= 0;
   }

   private static boolean isNull(Object a) {
      return a == null;
   }

   private static boolean isNotNull(Object a) {
      return a != null;
   }

   private static boolean isNegative(int a) {
      return a < 0;
   }

   private static boolean isZero(int a) {
      return a == 0;
   }

   private static boolean isPositive(int a) {
      return a > 0;
   }

   private static int compareMillis(long first, long second) {
      return first < second?-1:(first == second?0:1);
   }

   private static boolean isNotEqual(int a, int b) {
      return a != b;
   }

   /**
    * Indices 2, 6 and 8 select RemoteConfig.keys entries; index 7 is the base-60 divisor.
    */
   private static void initConstants() {
      constants = new int[9];
      constants[0] = -1;
      constants[1] = 1;
      constants[2] = 70;
      constants[3] = 5;
      constants[4] = 4;
      constants[5] = 0;
      constants[6] = 71;
      constants[7] = 60;
      constants[8] = 72;
   }

   static {
      initConstants();
   }
}
