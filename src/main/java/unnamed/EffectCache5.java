/*
 * Caches effect images per effect id in a synchronized table keyed by the id's decimal string,
 * creating a ScheduledItem holder on first access and keeping it afterwards. storeEffectData fills
 * a holder from received bytes, or only stamps the current second when the bytes are empty.
 * getEffect returns a holder that already has an image; otherwise it tries Preferences with
 * Display2.fetchImage, then a bundled PNG, then a request through Audio.sendByte, using the
 * holder's timestamp to space out the last two.
 */
package unnamed;

public final class EffectCache5 {
   public static SyncHashtable3 cache;
   public static int defaultTtl;
   private static int[] constants;
   public static SyncHashtable3 pendingCache;

   static {
      initConstants();
      // constants[0] is 59 & ~59 = 0, so the default TTL is RemoteConfig.ids[0].
      defaultTtl = RemoteConfig.ids[constants[0]];
      cache = new SyncHashtable3();
      pendingCache = new SyncHashtable3();
   }

   private static boolean isNull(Object object) {
      return object == null;
   }

   public static void storeEffectData(short id, byte[] data) {
      try {
         ScheduledItem item;
         // Uses the same key form as getEffect, so id 12 becomes "12" and both methods share one
         // holder and its timestamp.
         if(isNull(item = (ScheduledItem)cache.get(String.valueOf(id)))) {
            item = new ScheduledItem();
         }

         // The holder is stored before decoding, so it stays cached even if Bitmap.fromBytes
         // throws.
         cache.put(String.valueOf(id), item);
         "".length();
         if(isPositive(data.length)) {
            item.item = Bitmap.fromBytes(data, constants[0], data.length);
            "".length();
            if(" ".length() != " ".length()) {
               return;
            }
         } else {
            // An empty payload leaves the image unchanged but restarts the timestamp, which
            // postpones getEffect's next bundled-PNG and network attempt.
            item.timestamp = (int)(System.currentTimeMillis() / 1000L);
         }

         System.currentTimeMillis();
      } catch (Exception e) {
         return;
      }

      "".length();
      if(" ".length() == (123 + 63 - 37 + 27 ^ 42 + 140 - 172 + 170)) {
         return;
      }
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static void initConstants() {
      constants = new int[1];
      constants[0] = (134 ^ 189) & ~(60 ^ 7);
   }

   private static int compareLong(long a, long b) {
      // With isPositive only a strictly greater first value passes, so exactly 10 seconds is still
      // too soon.
      return a < b?-1:(a == b?0:1);
   }

   public static ScheduledItem getEffect(short effectId) {
      try {
         ScheduledItem item;
         // Reduces to the holder existing and already having an image; only then is it returned
         // untouched.
         if(isNotNull(item = (ScheduledItem)cache.get(String.valueOf(effectId))) && (!isNotNull(item) || !isNull(item.item))) {
            System.currentTimeMillis();
         } else {
            if(isNull(item)) {
               item = new ScheduledItem();
               cache.put(String.valueOf(effectId), item);
               "".length();
            }

            // Runs on every call while the image is missing, before the timestamp check; id 12
            // uses the key "effect 12".
            item.item = Display2.fetchImage(Preferences.lookup(String.valueOf((new StringBuilder()).append("effect ").append(effectId))));
            // A missing image is retried at most every 10 seconds
            if(isNull(item.item) && isPositive(compareLong(System.currentTimeMillis() / 1000L - item.timestamp, 10L))) {
               item.timestamp = (int)(System.currentTimeMillis() / 1000L);
               // Negative ids skip the bundled file, while id 12 tries "/eff_auto/12.png".
               if(isNonNegative(effectId)) {
                  item.item = CommandRouter.loadResource(String.valueOf((new StringBuilder()).append("/eff_auto/").append(effectId).append(".png")));
               }

               // The id is sent to request the effect only when hiddenRegion is set, and the
               // timestamp is renewed after sending.
               if(isNull(item.item) && isNonZero(NetworkSession.currentConfig().hiddenRegion?1:0)) {
                  Audio.getInstance().sendByte(effectId);
                  item.timestamp = (int)(System.currentTimeMillis() / 1000L);
               }

               System.currentTimeMillis();
               "".length();
               if(" ".length() <= -" ".length()) {
                  return null;
               }
            }
         }

         return item;
      } catch (Exception e) {
         return null;
      }
   }

   private static boolean isNotNull(Object object) {
      return object != null;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }
}
