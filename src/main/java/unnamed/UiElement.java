/*
 * A clickable UI element holding a label, an integer event code, an optional payload and receiver,
 * and a screen position. Constructors seed position, origin and visibility from shared Defaults
 * and Screen3 values, then apply their arguments. onClick requires a positive position and a true
 * updateVisibility result, adjusts a music track's volume, and then calls dispatch, which routes
 * the code and payload to the element's own target or to the Registry dispatcher. render draws
 * either the icon or a visibility marker plus the label text.
 */
package unnamed;

public final class UiElement {
    public Object payload;
    private Bitmap iconCache;
    public int posX;
    private Bitmap cachedRef;
    public Bitmap iconField;
    public Receiver target;
    public boolean visible;
    public String[] options;
    public int posY;
    public int originX;
    public int originY;
    public String label;
    public int code;
    /**
     * Filled once by the static block: index 0 holds 0 (read as false), 1 holds 2, 2 holds 3, 3
     * holds 36, 4 holds 6 and 5 holds 1 (read as true).
     */
    private static int[] constants;

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[6];
        constants[0] = 0;
        constants[1] = "  ".length();
        constants[2] = "   ".length();
        constants[3] = 36;
        constants[4] = 6;
        constants[5] = 1;
    }

    public UiElement(String label, int code) {
        this.posX = Defaults.ids[constants[0]];
        this.posY = Defaults.ids[constants[0]];
        this.originX = Screen3.scaleFactor;
        this.originY = Screen3.phase;
        this.visible = Defaults.flags[constants[0]];
        this.label = label;
        this.code = code;
    }

    private static boolean isNotSame(Object obj, Object othr_obj) {
        return obj != othr_obj;
    }

    public UiElement(String label, int code, Object payload) {
        this.posX = Defaults.ids[constants[0]];
        this.posY = Defaults.ids[constants[0]];
        this.originX = Screen3.scaleFactor;
        this.originY = Screen3.phase;
        this.visible = Defaults.flags[constants[0]];
        this.label = label;
        this.code = code;
        this.payload = payload;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isTrue(int b) {
        return b != 0;
    }

    /**
     * Does nothing unless both coordinates are above zero and updateVisibility returns true;
     * afterwards it clears AssetLoader.paused and this element's visible flag, so the flag set
     * during the check does not persist.
     */
    public final void onClick() {
        if (!isPositive(this.posX) || !isPositive(this.posY)) {
            return;
        }
        if (!isTrue(this.updateVisibility() ? 1 : 0)) {
            return;
        }
        MusicManager4.adjustVolume(MusicManager4.trackId14, 0.5F);
        this.dispatch();
        AssetLoader.paused = constants[0] != 0;
        this.visible = constants[0] != 0;
    }

    public UiElement(String label, Receiver target, int code, Object payload) {
        this.posX = Defaults.ids[constants[0]];
        this.posY = Defaults.ids[constants[0]];
        this.originX = Screen3.scaleFactor;
        this.originY = Screen3.phase;
        this.visible = Defaults.flags[constants[0]];
        this.label = label;
        this.code = code;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Clears visible first, then tests the region moved 3 left and 3 up with both origin values
     * grown by 6, so posX 10 and posY 20 test from (7, 17). Within it, visible becomes true while
     * AssetLoader.paused is set; the result is true only when AssetLoader.loaded and pendingRedraw
     * are both set.
     */
    public final boolean updateVisibility() {
        this.visible = constants[0] != 0;
        if (isTrue(AssetLoader.regionFree(this.posX - constants[2], this.posY - constants[2], this.originX + constants[4], this.originY + constants[4]) ? 1 : 0)) {
            if (isTrue(AssetLoader.paused ? 1 : 0)) {
                this.visible = constants[5] != 0;
            }
            if (isTrue(AssetLoader.loaded ? 1 : 0) && isTrue(AssetLoader.pendingRedraw ? 1 : 0)) {
                return constants[5] != 0;
            }
        }
        return constants[0] != 0;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    public UiElement(String label, int code, int px, int py) {
        this.posX = Defaults.ids[constants[0]];
        this.posY = Defaults.ids[constants[0]];
        this.originX = Screen3.scaleFactor;
        this.originY = Screen3.phase;
        this.visible = Defaults.flags[constants[0]];
        this.label = label;
        this.code = code;
        // The position arguments override the Defaults.ids seed assigned just above.
        this.posX = px;
        this.posY = py;
    }

    public final void dispatch() {
        // Codes of zero or below are dropped; a non-null target takes the code and payload
        // directly, otherwise they go to the shared Registry dispatcher.
        if (!isPositive(this.code)) {
            return;
        }
        if (isNotNull(this.target)) {
            this.target.accept(this.code, this.payload);
        } else {
            Registry.getDispatcher().postEvent(this.code, this.payload);
        }
    }

    public UiElement(String label, Receiver target, int code, Object payload, int px, int py) {
        this.posX = Defaults.ids[constants[0]];
        this.posY = Defaults.ids[constants[0]];
        this.originX = Screen3.scaleFactor;
        this.originY = Screen3.phase;
        this.visible = Defaults.flags[constants[0]];
        this.label = label;
        this.code = code;
        this.target = target;
        this.payload = payload;
        this.posX = px;
        this.posY = py;
        this.originX = Screen3.scaleFactor;
        this.originY = Screen3.phase;
        this.cachedRef = null;
        this.iconCache = null;
    }

    public final void render(ScaledPainter painter) {
        // An assigned icon takes precedence: it is drawn offset by half of getHeight on x and half
        // of getWidth on y with mode 3, and nothing else is drawn.
        if (isNotNull(this.iconField)) {
            painter.drawImage(this.iconField, this.posX + ScaledPainter.getHeight(this.iconField) / constants[1], this.posY + ScaledPainter.getWidth(this.iconField) / constants[1], constants[2]);
            return;
        }
        if (isNotSame(this.label, "")) {
            // The marker follows visible: visibleIcon when set, hiddenIcon otherwise, both drawn
            // at the element's position with mode 0.
            if (!isZero(this.visible ? constants[5] : constants[0])) {
                painter.drawImage(Registry.visibleIcon, this.posX, this.posY, constants[0]);
            } else {
                painter.drawImage(Registry.hiddenIcon, this.posX, this.posY, constants[0]);
            }
        }
        // When no iconField is set, the label text is drawn 36 right and 6 below the position,
        // with final argument 2.
        Graphics2.labelRenderer.drawText(painter, this.label, this.posX + constants[3], this.posY + constants[4], constants[1]);
    }

    private static boolean isZero(int i) {
        return i == 0;
    }
}
