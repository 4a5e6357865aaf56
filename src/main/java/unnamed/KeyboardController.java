/*
 * Turns key presses and on-screen sprite taps into button events for up to three sprites, then
 * draws the on-screen controls. handleKey records presses into paired slots of
 * BackgroundScene.keyLatchState and keyDownState. updateState then reads the down-state slots for
 * the down, up and right sprites, clears them and dispatches the sprite's event. Only the slots at
 * constants[4], [5] and [6] are read back here; the slots written for the other two key pairs are
 * left for other readers. updateState ends by resetting BackgroundScene flags and slots, so it is
 * expected once per frame after input has been collected.
 */
package unnamed;

public abstract class KeyboardController {
    /**
     * Optional control sprites; a null field disables that control in updateState.
     */
    Sprite8 rightButton;
    Sprite8 downButton;
    private static int[] constants;

    static {
        initConstants();
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    /**
     * Each case maps two key codes to one slot and sets both the latch and the down flag to true;
     * unlisted codes are ignored.
     */
    public void handleKey(final int keyCode) {
        switch (keyCode) {
            case -22:
            case -7:
                BackgroundScene.keyLatchState[constants[4]] = (constants[2] != 0);
                BackgroundScene.keyDownState[constants[4]] = (constants[2] != 0);
                break;
            case -39:
            case -2:
                BackgroundScene.keyLatchState[constants[1]] = (constants[2] != 0);
                BackgroundScene.keyDownState[constants[1]] = (constants[2] != 0);
                break;
            case -21:
            case -6:
                BackgroundScene.keyLatchState[constants[5]] = (constants[2] != 0);
                BackgroundScene.keyDownState[constants[5]] = (constants[2] != 0);
                break;
            case -38:
            case -1:
                BackgroundScene.keyLatchState[constants[3]] = (constants[2] != 0);
                BackgroundScene.keyDownState[constants[3]] = (constants[2] != 0);
                break;
            case 10:
            case -5:
                BackgroundScene.keyLatchState[constants[6]] = (constants[2] != 0);
                BackgroundScene.keyDownState[constants[6]] = (constants[2] != 0);
                break;
        }
    }

    public void updateState() {
        // Fires when the key slot is set or when SpriteBoard.canMoveTo reports the sprite as hit,
        // so keys and taps share one path.
        if (isNotNull(this.downButton) && (!isZero(BackgroundScene.keyDownState[constants[6]] ? 1 : 0) || isNonZero(SpriteBoard.canMoveTo(this.downButton) ? 1 : 0))) {
            BackgroundScene.keyDownState[constants[6]] = (constants[0] != 0);
            BackgroundScene.tapPending = (constants[0] != 0);
            // hitState is set to -1 both before and after dispatch, so the handler runs with a
            // cleared hit and no hit survives it.
            SpriteBoard.hitState = constants[7];
            BackgroundScene.pointerUp = (constants[0] != 0);
            if (isNotNull(this.downButton)) {
                this.downButton.dispatchEvent();
            }
            SpriteBoard.hitState = constants[7];
        }
        if (isNotNull(this.upButton) && (!isZero(BackgroundScene.keyDownState[constants[5]] ? 1 : 0) || isNonZero(SpriteBoard.canMoveTo(this.upButton) ? 1 : 0))) {
            BackgroundScene.keyDownState[constants[5]] = (constants[0] != 0);
            BackgroundScene.tapPending = (constants[0] != 0);
            SpriteBoard.hitState = constants[7];
            BackgroundScene.pointerUp = (constants[0] != 0);
            if (isNotNull(this.upButton)) {
                this.upButton.dispatchEvent();
            }
            SpriteBoard.hitState = constants[7];
        }
        if (isNotNull(this.rightButton) && (!isZero(BackgroundScene.keyDownState[constants[4]] ? 1 : 0) || isNonZero(SpriteBoard.canMoveTo(this.rightButton) ? 1 : 0))) {
            BackgroundScene.keyDownState[constants[4]] = (constants[0] != 0);
            BackgroundScene.tapPending = (constants[0] != 0);
            BackgroundScene.pointerUp = (constants[0] != 0);
            SpriteBoard.hitState = constants[7];
            if (isNotNull(this.rightButton)) {
                this.rightButton.dispatchEvent();
            }
            SpriteBoard.hitState = constants[7];
        }
        // Resetting after all three checks keeps a key press from triggering again on the next
        // update.
        BackgroundScene.resetFlags();
        BackgroundScene.resetSlots();
    }

    public void render(final Graphics graphics) {
        // Undoes the delegate's origin, converted to unscaled units, so the HUD draws in absolute
        // screen coordinates.
        graphics.translate(-graphics.delegate.getOriginX() / Graphics.scale, -graphics.delegate.getOriginY() / Graphics.scale);
        // The clip covers the full BackgroundScene screen size so the controls are not cut off by
        // an earlier clip.
        graphics.setClip(constants[0], constants[0], BackgroundScene.screenWidth2, BackgroundScene.screenHeight);
        HudRenderer.drawMarker(graphics);
        HudRenderer.drawSpinnerControls(graphics, this.upButton, this.downButton, this.rightButton);
    }

    Sprite8 upButton;

    private static void initConstants() {
        // The index constants pick BackgroundScene key slots; constants[7] is -1, the cleared
        // hitState.
        constants = new int[8];
        constants[0] = ((0x5C ^ 0x46 ^ (0x7C ^ 0x2F)) & (46 + 134 - -41 + 3 ^ 135 + 113 - 96 + 17 ^ -1));
        constants[1] = (0xA4 ^ 0xAF ^ "   ".length());
        constants[2] = " ".length();
        constants[3] = "  ".length();
        constants[4] = (0x95 ^ 0x98);
        constants[5] = (0x16 ^ 0x3B ^ (0x97 ^ 0xB6));
        constants[6] = (16 + 106 - 112 + 163 ^ 100 + 97 - 42 + 13);
        constants[7] = (-" ".length());
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }
}
