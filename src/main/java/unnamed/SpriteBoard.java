/*
 * Handles the three soft keys along the bottom of the screen for the current mode. activate
 * installs an instance as BackgroundScene.currentMode. updateSprites turns key presses or taps
 * into dispatchEvent calls on labels, using canMoveTo to decide whether a tap reached the left,
 * centre or right strip. moveSprites draws the matching labels. The static spriteId sets the strip
 * height and boardWidth its width in every area check, while hitState records the area last
 * reached and is reset to -1 once a press is handled.
 */
package unnamed;

public class SpriteBoard
{
   public TextLabel downSprite;
   public TextLabel leftSprite;
   public TextLabel upSprite;
   public static int spriteId;
   public static int hitState;
   public static int boardWidth;
   public final static int lineHeight;
   private static int[] constants;
   
   static {
       // initConstants runs first, before the other statics are set. lineHeight is the default
       // font height plus 8, and boardWidth scales 70 by BasicSprite.scale, e.g. 140 at scale 2.
       initConstants();
	 lineHeight = TextRenderer.defaultFont.getHeight() + 8;
	 SpriteBoard.boardWidth = 70 * BasicSprite.scale;
	 SpriteBoard.spriteId = LayoutTable.ids[8];
	 SpriteBoard.hitState = LayoutTable.ids[1];
   }
   
   /**
    * Does nothing; activate calls this on the mode being replaced.
    */
   public void deactivate() {
   }
   
   public void setSpeed(final int state) {
   }
   
   public static void resetDirection() {
       if (!isZero(BackgroundScene.hudVisible ? 1 : 0)) {
           // spriteId is the strip height used in canMoveTo, so a visible HUD gives 26 instead of
           // 24 and raises the tested area's top edge by 2 pixels.
           SpriteBoard.spriteId = 26;
           "".length();
           if (2 == 0) {
               return;
           }
       }
       else {
           SpriteBoard.spriteId = 24;
       }
   }
   
   public void updateSprites() {
       // Key index 5, or canMoveTo accepting currentMode's leftSprite, fires leftSprite.
       // currentMode must be a SpriteBoard or the cast throws. Clearing the key flag, hitState and
       // pointerUp stops the same press firing again on the next call, since canMoveTo needs
       // pointerUp.
       if (!isZero(BackgroundScene.keyDownState[5] ? 1 : 0) || isNonZero(canMoveTo(((SpriteBoard)BackgroundScene.currentMode).leftSprite) ? 1 : 0)) {
           BackgroundScene.keyDownState[5] = false;
           SpriteBoard.hitState = -1;
           BackgroundScene.pointerUp = false;
           if (isNotNull(this.leftSprite)) {
               this.leftSprite.dispatchEvent();
           }
           SoundManager.setVolume(SoundManager.sfxSlot4, 0.5f);
       }
       if (!isZero(BackgroundScene.keyDownState[12] ? 1 : 0) || isNonZero(canMoveTo(((SpriteBoard)BackgroundScene.currentMode).downSprite) ? 1 : 0)) {
           BackgroundScene.keyDownState[12] = false;
           SpriteBoard.hitState = -1;
           BackgroundScene.pointerUp = false;
           // While ThrottledSender is enabled, its primaryLabel takes the place of downSprite.
           if (isNonZero(ThrottledSender.getInstance().enabled ? 1 : 0)) {
               if (isNotNull(ThrottledSender.getInstance().primaryLabel)) {
                   ThrottledSender.getInstance().primaryLabel.dispatchEvent();
                   "".length();
                   if (-(0x90 ^ 0x94) >= 0) {
                       return;
                   }
               }
           }
           else if (isNotNull(this.downSprite)) {
               this.downSprite.dispatchEvent();
           }
           SoundManager.setVolume(SoundManager.sfxSlot4, 0.5f);
       }
       if (!isZero(BackgroundScene.keyDownState[13] ? 1 : 0) || isNonZero(canMoveTo(((SpriteBoard)BackgroundScene.currentMode).upSprite) ? 1 : 0)) {
           BackgroundScene.keyDownState[13] = false;
           SpriteBoard.hitState = -1;
           BackgroundScene.pointerUp = false;
           SoundManager.setVolume(SoundManager.sfxSlot4, 0.5f);
           // Same substitution with hintLabel in place of upSprite; here the sound is set before
           // dispatch rather than after.
           if (isNonZero(ThrottledSender.getInstance().enabled ? 1 : 0)) {
               if (isNotNull(ThrottledSender.getInstance().hintLabel)) {
                   ThrottledSender.getInstance().hintLabel.dispatchEvent();
               }
           }
           else if (isNotNull(this.upSprite)) {
               this.upSprite.dispatchEvent();
           }
       }
   }
   
   public void activate() {
       // Flags and slots are reset and the previous mode deactivated before this instance replaces
       // it; the scroller is then selected with true.
       BackgroundScene.resetFlags();
       BackgroundScene.resetSlots();
       if (isNotNull(BackgroundScene.currentMode)) {
           BackgroundScene.currentMode.deactivate();
       }
       BackgroundScene.currentMode = this;
       final int toSet = 1;
       Scroller2.instance.setSelected(toSet != 0);
   }
   
   // Tests the label against the left, centre and right soft-key areas and records the area hit in hitState.
   public static boolean canMoveTo(final TextLabel textLabel) {
       if (isNull(textLabel)) {
           return false;
       }
       // A label with non-zero positionX and hitWidth is tested by its own tryActivate instead of
       // the fixed strips.
       if (isNonZero(textLabel.positionX) && isNonZero(textLabel.hitWidth)) {
           return textLabel.tryActivate();
       }
       if (isNotNull(BackgroundScene.activeLayer)) {
           // With an active layer, its downButton uses the centre strip at x = (screenWidth2 -
           // boardWidth) >> 1, e.g. (240 - 70) >> 1 = 85. Every strip starts 5 pixels above a band
           // spriteId high, e.g. y = 320 - 24 - 5 = 291, and is spriteId + 10 tall, here 34.
           if (isNotNull(((KeyboardController)BackgroundScene.activeLayer).downButton) && isNonZero(BackgroundScene.isAreaClear(BackgroundScene.screenWidth2 - SpriteBoard.boardWidth >> (0 - 0 + 1) * ("  ".length() - " ".length()), BackgroundScene.screenHeight - SpriteBoard.spriteId - 5, SpriteBoard.boardWidth, SpriteBoard.spriteId + 10) ? 1 : 0)) {
               SpriteBoard.hitState = 1;
               // True only when this label is that button and a tap is pending with the pointer
               // released; hitState is set even when the label does not match.
               if (isSameRef(textLabel, ((KeyboardController)BackgroundScene.activeLayer).downButton) && isNonZero(BackgroundScene.tapPending ? 1 : 0) && isNonZero(BackgroundScene.pointerUp ? 1 : 0)) {
                   return 1 + 0 - 1 + " ".length() != 0;
               }
           }
           // The upButton maps to the left strip at x = 0, giving hitState 0.
           if (isNotNull(((KeyboardController)BackgroundScene.activeLayer).upButton) && isNonZero(BackgroundScene.isAreaClear(0, BackgroundScene.screenHeight - SpriteBoard.spriteId - 5, SpriteBoard.boardWidth, SpriteBoard.spriteId + 10) ? 1 : 0)) {
               SpriteBoard.hitState = 0;
               if (isSameRef(textLabel, ((KeyboardController)BackgroundScene.activeLayer).upButton) && isNonZero(BackgroundScene.tapPending ? 1 : 0) && isNonZero(BackgroundScene.pointerUp ? 1 : 0)) {
                   return 1 + 0 - 1 + " ".length() != 0;
               }
           }
           // The right strip starts at screenWidth2 - boardWidth, e.g. 170; hitState becomes 2,
           // and ThrottledSender's hintLabel is accepted here as well as rightButton.
           if (isNotNull(((KeyboardController)BackgroundScene.activeLayer).rightButton) && isNonZero(BackgroundScene.isAreaClear(BackgroundScene.screenWidth2 - SpriteBoard.boardWidth, BackgroundScene.screenHeight - SpriteBoard.spriteId - 5, SpriteBoard.boardWidth, SpriteBoard.spriteId + 10) ? 1 : 0)) {
               SpriteBoard.hitState = 2 + 0 - 2 + "  ".length();
               if ((!isDifferentRef(textLabel, ((KeyboardController)BackgroundScene.activeLayer).rightButton) || isSameRef(textLabel, ThrottledSender.getInstance().hintLabel)) && isNonZero(BackgroundScene.tapPending ? 1 : 0) && isNonZero(BackgroundScene.pointerUp ? 1 : 0)) {
                   return 1 + 0 - 1 + " ".length() != 0;
               }
           }
       }
       else {
           // Without an active layer the mode's own labels are mapped: downSprite to the left
           // strip (0), upSprite to the right (2) and leftSprite to the centre (1).
           if (isSameRef(textLabel, ((SpriteBoard)BackgroundScene.currentMode).downSprite) && isNonZero(BackgroundScene.isAreaClear(0, BackgroundScene.screenHeight - SpriteBoard.spriteId - 5, SpriteBoard.boardWidth, SpriteBoard.spriteId + 10) ? 1 : 0)) {
               SpriteBoard.hitState = 0;
               if (isNonZero(BackgroundScene.tapPending ? 1 : 0) && isNonZero(BackgroundScene.pointerUp ? 1 : 0)) {
                   return 1 + 0 - 1 + " ".length() != 0;
               }
           }
           if (isSameRef(textLabel, ((SpriteBoard)BackgroundScene.currentMode).upSprite) && isNonZero(BackgroundScene.isAreaClear(BackgroundScene.screenWidth2 - SpriteBoard.boardWidth, BackgroundScene.screenHeight - SpriteBoard.spriteId - 5, SpriteBoard.boardWidth, SpriteBoard.spriteId + 10) ? 1 : 0)) {
               SpriteBoard.hitState = 2 + 0 - 2 + "  ".length();
               if (isNonZero(BackgroundScene.tapPending ? 1 : 0) && isNonZero(BackgroundScene.pointerUp ? 1 : 0)) {
                   return 1 + 0 - 1 + " ".length() != 0;
               }
           }
           // The centre test also matches any label while a TextBubble2 is current.
           if ((!isDifferentRef(textLabel, ((SpriteBoard)BackgroundScene.currentMode).leftSprite) || isNotNull(TextBubble2.current)) && isNonZero(BackgroundScene.isAreaClear(BackgroundScene.screenWidth2 - SpriteBoard.boardWidth >> (0 - 0 + 1) * ("  ".length() - " ".length()), BackgroundScene.screenHeight - SpriteBoard.spriteId - 5, SpriteBoard.boardWidth, SpriteBoard.spriteId + 10) ? 1 : 0)) {
               SpriteBoard.hitState = 1;
               if (isNonZero(BackgroundScene.tapPending ? 1 : 0) && isNonZero(BackgroundScene.pointerUp ? 1 : 0)) {
                   return 1 + 0 - 1 + " ".length() != 0;
               }
           }
       }
       // Falls through to false when no strip matched or no released tap is pending.
       return false;
   }
   
   public void moveSprites(final BasicSprite g) {
       // Shifts the origin by minus the sprite's own size, then clips to the full screen plus one
       // extra row.
       g.translate(-g.getWidth(), -g.getHeight());
       g.setClip(0, 0, BackgroundScene.screenWidth2, BackgroundScene.screenHeight + 1);
       HudRenderer.drawMarker(g);
       // Only one set of controls is drawn. A current TextBubble2 shows just its label in the
       // centre slot; otherwise ThrottledSender's labels appear when it is enabled. The board's
       // own labels appear only when no layer is active and buttonBuffer is disabled.
       if (isNotNull(TextBubble2.current)) {
           HudRenderer.drawSpinnerControls(g, null, TextBubble2.current.label, null);
           "".length();
           if ("   ".length() <= " ".length()) {
               return;
           }
       }
       else if (isNonZero(ThrottledSender.getInstance().enabled ? 1 : 0)) {
           HudRenderer.drawSpinnerControls(g, ThrottledSender.getInstance().primaryLabel, ThrottledSender.getInstance().secondaryLabel, ThrottledSender.getInstance().hintLabel);
           "".length();
           if ((0x1A ^ 0x1E) <= "   ".length()) {
               return;
           }
       }
       else if (isNull(BackgroundScene.activeLayer) && isZero(BackgroundScene.buttonBuffer.enabled ? 1 : 0)) {
           HudRenderer.drawSpinnerControls(g, this.downSprite, this.leftSprite, this.upSprite);
       }
   }
   
   public void release() {
   }
   
   private static void initConstants() {
       (SpriteBoard.constants = new int[12])[0] = 0 - 0 + 1 - 0 + 0;
       SpriteBoard.constants[1] = 26;
       SpriteBoard.constants[2] = 24;
       SpriteBoard.constants[3] = 5;
       SpriteBoard.constants[4] = 0;
       SpriteBoard.constants[5] = -(0 - 0 + 1 - 0 + 0);
       SpriteBoard.constants[6] = 12;
       SpriteBoard.constants[7] = 13;
       SpriteBoard.constants[8] = 10;
       SpriteBoard.constants[9] = 1 + 0 - 1 + "  ".length();
       SpriteBoard.constants[10] = 8;
       SpriteBoard.constants[11] = 70;
   }
   
   private static boolean isSameRef(final Object o, final Object o2) {
       return o == o2;
   }
   
   private static boolean isNull(final Object o) {
       return o == null;
   }
   
   private static boolean isNonZero(final int n) {
       return n != 0;
   }
   
   private static boolean isZero(final int n) {
       return n == 0;
   }
   
   private static boolean isDifferentRef(final Object o, final Object o2) {
       return o != o2;
   }
   
   private static boolean isNotNull(final Object o) {
       return o != null;
   }
}
