/*
 * Keeps a clickable on-screen control: its rectangle, a caption or icon, an action code with an
 * optional payload, and an optional listener. Each frame, tick asks isHovered whether the pointer
 * hit the padded rectangle and, if so, calls fireAction, which hands the code and payload to the
 * listener or, when there is none, to the Session queue. isHovered also sets pressed, which draw
 * reads to pick between two background sprites, so the pressed look follows the last hover check.
 */
package unnamed;

public final class Button {
    public String caption;
    public int originX = RemoteConfig.ids[0];
    public int originY;
    public int width;
    public int height;
    public int actionCode;
    public Object payload;
    public Renderable listener;
    public Bitmap icon;
    public String[] labels;
    private Bitmap sprite;
    private Bitmap overlaySprite;
    public boolean pressed;

    public Button(String label, int action) {
        originY = RemoteConfig.ids[0];
        width = ScreenController.maxValue;
        height = ScreenController.threshold;
        pressed = RemoteConfig.flags[0];
        caption = label;
        actionCode = action;
    }

    public Button(String label, int action, Object data) {
        originY = RemoteConfig.ids[0];
        width = ScreenController.maxValue;
        height = ScreenController.threshold;
        pressed = RemoteConfig.flags[0];
        caption = label;
        actionCode = action;
        payload = data;
    }

    /**
     * The only constructor that sets both a listener and a position; the x and y given here
     * replace the default origin assigned just above.
     */
    public Button(String label, Renderable sink, int action, Object data,
                  int x, int y) {
        originY = RemoteConfig.ids[0];
        width = ScreenController.maxValue;
        height = ScreenController.threshold;
        pressed = RemoteConfig.flags[0];
        caption = label;
        actionCode = action;
        listener = sink;
        payload = data;
        originX = x;
        originY = y;
        width = ScreenController.maxValue;
        height = ScreenController.threshold;
        sprite = null;
        overlaySprite = null;
    }

    public Button(String label, Renderable sink, int action, Object data) {
        originY = RemoteConfig.ids[0];
        width = ScreenController.maxValue;
        height = ScreenController.threshold;
        pressed = RemoteConfig.flags[0];
        caption = label;
        actionCode = action;
        listener = sink;
        payload = data;
    }

    public Button(String label, int action, int x, int y) {
        originY = RemoteConfig.ids[0];
        width = ScreenController.maxValue;
        height = ScreenController.threshold;
        pressed = RemoteConfig.flags[0];
        caption = label;
        actionCode = action;
        originX = x;
        originY = y;
    }

    public final void tick() {
        // A button whose origin is zero or negative on either axis is never tested or fired, so
        // buttons built without a position stay inert until originX and originY are set.
        if (originX > 0 && originY > 0 && isHovered()) {
            MusicManager.setVolume(MusicManager.musicTrackId07, 0.5f);
            fireAction();
            // Clears the shared tap flag after firing, so controls tested later in the same pass
            // do not see this tap, and drops the pressed highlight.
            GameEngine.doubleTap = false;
            pressed = false;
        }
    }

    public final boolean isHovered() {
        pressed = false;
        // Tests a hit box grown by 3 pixels on every side, so a 100 by 40 button at (10, 10) is
        // tested as 106 by 46 at (7, 7).
        if (GameEngine.overlapsViewport(
                originX - 3, originY - 3,
                width + 6, height + 6)) {
            // Pressed is set on a tap over the box even when the method then returns false.
            if (GameEngine.doubleTap) {
                pressed = true;
            }
            // Reports a hit only when the clipped and debugOverlay flags are both set.
            if (GameEngine.clipped && GameEngine.debugOverlay) {
                return true;
            }
        }
        return false;
    }

    public final void fireAction() {
        // An action code of zero or below makes the button do nothing when fired.
        if (actionCode > 0) {
            // A listener takes precedence, and the Session queue gets the event only when no
            // listener is set.
            if (listener != null) {
                listener.onEvent(actionCode, payload);
            } else {
                Session.getInstance().enqueue(actionCode, payload);
            }
        }
    }

    public final void draw(ScaledGraphics g) {
        if (icon != null) {
            // The icon is placed at the origin plus half its own width and height, then drawn with
            // mode 3.
            int cx = originX
                    + ScaledGraphics.getSpriteWidth(icon) / 2;
            int cy = originY
                    + ScaledGraphics.getSpriteHeight(icon) / 2;
            g.drawSprite(icon, cx, cy, 3);
        } else {
            // An empty caption skips the background sprite, but the caption text is still drawn.
            if (!"".equals(caption)) {
                if (!pressed) {
                    g.drawSprite(Session.cursorSprite,
                            originX, originY, 0);
                } else {
                    g.drawSprite(Session.cursorSpriteAlt,
                            originX, originY, 0);
                }
            }
            // The caption sits 36 pixels right of and 6 pixels below the origin, to the right of
            // the background sprite.
            TextRenderer7.font.drawText(g, caption,
                    originX + 36, originY + 6, 2);
        }
    }
}
