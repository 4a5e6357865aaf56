package unnamed;

public final class Actor3 extends ElementList {
   private Actor3 parent;
   private int bufferOffset;
   public short drawDepth;
   public short blockCount;
   public Actor2 target;
   public int colorIndex = RemoteConfig.ids[Actor3.constants71[0]];
   public int mode;
   private static int[] constants71;
   public int frameIndex2;
   private int frameIndex3;
   private byte alignment;
   public int channel;
   private long startTime;
   private int animFrame;
   private int pauseTicks;
   private int cursor;
   public boolean looping;

   public final void drawFrame(Graphics g, int x, int y) {
      try {
         // advance to the next animation frame on every tick matching the frame period
         if (isZero(GameState4.frameCounter % constants71[20])
            && notEqual(this.mode, constants71[13])) {
            this.frameIndex3 += constants71[2];
            // The index wraps once it passes the last slot of header, and it is wrapped before it
            // is read, so header is never indexed out of range.
            if (greaterThan(this.frameIndex3, this.getAnimSet().header.length - constants71[2])) {
               this.frameIndex3 = constants71[1];
            }

            // animFrame changes only on matching ticks; between them the same frame is redrawn, so
            // header values must be valid indices into nodes.
            this.animFrame = this.getAnimSet().header[this.frameIndex3];
         }

         GlyphBuffers glyphs = this.getAnimSet().nodes[this.animFrame];

         for (int i = constants71[1]; lessThan(i, glyphs.shortsA.length); i++) {
            if (isNonZero(glyphs.bytesC[i])) {
               Rect5 rect = this.getAnimSet().entries[glyphs.bytesB[i]];
               int srcX = rect.bottom;
               int srcY = rect.top;
               int width = rect.left;
               int height = rect.right;
               short offsetX = glyphs.shortsA[i];
               short offsetY = glyphs.shortsB[i];
               // clip the source region to the bounds of the sheet
               if (greaterThan(srcX, this.getAnimSet().handlers[constants71[1]].getWidth())) {
                  srcX = constants71[1];
               }

               if (greaterThan(srcY, this.getAnimSet().handlers[constants71[1]].getHeight())) {
                  srcY = constants71[1];
               }

               if (greaterThan(srcX + width, this.getAnimSet().handlers[constants71[1]].getWidth())) {
                  width = this.getAnimSet().handlers[constants71[1]].getWidth() - srcX;
               }

               if (greaterThan(srcY + height, this.getAnimSet().handlers[constants71[1]].getHeight())) {
                  height = this.getAnimSet().handlers[constants71[1]].getHeight() - srcY;
               }

               // The destination x puts the glyph's right edge offsetX left of x: x=100,
               // offsetX=10, width=20 draws from 70 to 90.
               g.drawRegion(
                  this.getAnimSet().handlers[constants71[1]],
                  srcX,
                  srcY,
                  width,
                  height,
                  constants71[20],
                  x + -(offsetX + width),
                  y + offsetY,
                  constants71[1]
               );
            }
         }
      } catch (Exception e) {
         // Errors are caught here, so a bad glyph stops only this frame, and channel names the
         // actor.
         e.printStackTrace();
         System.err.println(RemoteConfig.keys[constants71[123]] + this.channel);
      }
   }

   public final void reset() {
      this.frameIndex2 = constants71[1];
      this.startTime = System.currentTimeMillis();
      // With a target, only looping, frameIndex2 and startTime are reset.
      if (isNotNull(this.target)) {
         this.looping = constants71[2] != 0;
      } else {
         this.looping = constants71[2] != 0;
         this.frameIndex2 = constants71[1];
         this.mode = constants71[2];
         this.cursor = constants71[113];
         this.pauseTicks = -this.colorIndex << constants71[20];
         this.bufferOffset = constants71[1];
      }
   }

}
