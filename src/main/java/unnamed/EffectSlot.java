/*
 * Holds one slot's offset, width, text, extra value and visibility, plus a sourceId that the
 * constructor picks from RemoteConfig.ids according to type.
 */
package unnamed;

public final class EffectSlot {
   public int width;

   private static int[] constants;
   public int offset;
   public int moveState;
   public int sourceId;
   public int extra;
   public boolean visible;
   public String text;

   static {
      initConstants();
   }

   /**
    * The table maps type t to index 48 + t: 2 ^ (73 ^ 123) = 2 ^ 50 = 48 for type 0, 47 ^ 30 = 49
    * for type 1, and so on up to 51 ^ 5 = 54 for type 6.
    */
   private static void initConstants() {
      constants = new int[7];
      constants[0] = "  ".length() ^ (73 ^ 123);
      constants[1] = 47 ^ 30;
      constants[2] = 169 ^ 155;
      constants[3] = 110 ^ 93;
      constants[4] = 89 + 84 - 72 + 32 ^ 173 + 82 - 130 + 52;
      constants[5] = 44 ^ 25;
      constants[6] = 51 ^ 5;
   }

   public EffectSlot(int type, int offset, int width, String text, int extra, boolean visible) {
      // A type outside 0 to 6 matches no case, so sourceId keeps its default 0 while the remaining
      // arguments are still copied into the fields below.
      switch(type) {
      case 0:
         this.sourceId = RemoteConfig.ids[constants[0]];
         "".length();
         if(null != null) {
            throw null;
         }
         break;
      case 1:
         this.sourceId = RemoteConfig.ids[constants[1]];
         "".length();
         if(" ".length() > "  ".length()) {
            throw null;
         }
         break;
      case 2:
         this.sourceId = RemoteConfig.ids[constants[2]];
         "".length();
         if("  ".length() < "  ".length()) {
            throw null;
         }
         break;
      case 3:
         this.sourceId = RemoteConfig.ids[constants[3]];
         "".length();
         if("   ".length() < "  ".length()) {
            throw null;
         }
         break;
      case 4:
         this.sourceId = RemoteConfig.ids[constants[4]];
         "".length();
         if("   ".length() == "  ".length()) {
            throw null;
         }
         break;
      case 5:
         this.sourceId = RemoteConfig.ids[constants[5]];
         "".length();
         if("  ".length() == 0) {
            throw null;
         }
         break;
      case 6:
         this.sourceId = RemoteConfig.ids[constants[6]];
      }

      this.offset = offset;
      this.width = width;
      this.text = text;
      this.extra = extra;
      this.visible = visible;
   }
}
