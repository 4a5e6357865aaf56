/*
 * Holds the settings for one sprite animation. The constructor maps frameType 0 to 6 onto
 * RemoteConfig.ids entries 48 to 54 as frameCode and copies the other arguments into the public
 * fields.
 */
package unnamed;

public final class SpriteInfo {
   public boolean looping;
   public String label;
   public int frameCode;
   public int width;
   public int height;
   public int delay;
   public int depth;

   public SpriteInfo(int frameType, int widthVal, int delayVal, String labelVal, int heightVal, boolean loopingFlag) {
      // Any frameType outside 0 to 6 leaves frameCode at 0.
      switch(frameType) {
      case 0:
         this.frameCode = RemoteConfig.ids[48];
         break;
      case 1:
         this.frameCode = RemoteConfig.ids[49];
         break;
      case 2:
         this.frameCode = RemoteConfig.ids[50];
         break;
      case 3:
         this.frameCode = RemoteConfig.ids[51];
         break;
      case 4:
         this.frameCode = RemoteConfig.ids[52];
         break;
      case 5:
         this.frameCode = RemoteConfig.ids[53];
         break;
      case 6:
         this.frameCode = RemoteConfig.ids[54];
      }

      // depth is never set by this constructor and stays 0.
      this.width = widthVal;
      this.delay = delayVal;
      this.label = labelVal;
      this.height = heightVal;
      this.looping = loopingFlag;
   }
}
