package unnamed;

public final class Animation {
   public TimeLabel2[] frames;
   public long startTime;
   public int duration;
   public int frameIndex;
   public ItemDef sprite;
   public int repeatCount;
   public int totalDuration;
   public int elapsedFrames;
   public int frameDuration;
   public short flags;
   public int loopCount;
   public boolean looping;
   public int maxTargets;
   private static int[] wrapMarker;


   static {
      cacheHits();
   }

   public Animation() {
      this.looping = RemoteConfig.flags[wrapMarker[0]];
   }

   // True while the duration since startTime has not yet passed.
   public final boolean isRunning() {
      return System.currentTimeMillis() - this.startTime < (long)this.duration;
   }

   public final void draw(int x, int y, ScaledCanvas4 canvas) {
      Painter4.paint(canvas, this.sprite.spriteId, x, y, wrapMarker[0], Colors.lookupValue6);
      long elapsed = System.currentTimeMillis() - this.startTime;
      if(elapsed < (long)this.duration) {
         canvas.setColor(wrapMarker[1]);
         if(this.looping && BackgroundScene.frameCounter % wrapMarker[2] > wrapMarker[3]) {
            canvas.setColor(wrapMarker[4]);
         }

         int offset = (int)(elapsed * 18L / (long)this.duration);
         canvas.fillRect(x - wrapMarker[5], y - wrapMarker[5] + offset, wrapMarker[6], wrapMarker[6] - offset);
      } else {
         this.looping = (wrapMarker[0] != 0);
      }

   }

   private static void cacheHits() {
      wrapMarker = new int[7];
      wrapMarker[0] = 0;
      wrapMarker[1] = 0x333333;
      wrapMarker[2] = 6;
      wrapMarker[3] = 2;
      wrapMarker[4] = 0x444444;
      wrapMarker[5] = 9;
      wrapMarker[6] = 18;
   }

   public final int getFrameCount() {
      int count;
      if(BotLauncher.cellCountSet) {
         count = BotLauncher.cellCount;
      } else {
         count = this.elapsedFrames;
      }

      return count;
   }

   public final int getCurrentFrame() {
      int frame;
      if(BotLauncher.gridSizeSet) {
         frame = BotLauncher.gridSize;
      } else {
         frame = this.frameIndex;
      }

      return frame;
   }
}
