/*
 * Paints a bar of button labels that ends at a given y and reports which label the pointer was
 * released on. paintLabels draws each label on a scaled button image or, when no image loaded, in
 * equal-width text slots, and tests each slot's rectangle against the pointer flags in
 * BackgroundScene. The images are cached in static fields and reloaded by ensureImagesLoaded
 * whenever Graphics.scale differs from the cached value. Both getEdgeSize and paintLabels call it
 * first, so the bar height always matches the image drawn in it.
 */
package unnamed;

final class ButtonLabelRenderer {

    private static int[] constants;
    private static int cachedSourceId;
    private static ImageResource edgeImage;
    private static ImageResource focusedEdgeImage;
    private static final int edgeSpacing;
    private static final int leftEdgeOffset;
    private static final int rightEdgeOffset;

    static {
        // initConstants must run first because every assignment below indexes the constants table;
        // cachedSourceId is seeded from Settings, so the first ensureImagesLoaded reloads unless
        // that value already equals Graphics.scale.
        initConstants();
        leftEdgeOffset = Settings.values[ButtonLabelRenderer.constants[7]];
        rightEdgeOffset = Settings.values[ButtonLabelRenderer.constants[8]];
        edgeSpacing = Settings.values[ButtonLabelRenderer.constants[2]];
        cachedSourceId = Settings.values[ButtonLabelRenderer.constants[1]];
    }

    // Draws the label bar and returns the index of the label hit by the pointer, or -1.
    static int paintLabels(Graphics graphics, int width, int y, String[] labels) {
        ButtonLabelRenderer.ensureImagesLoaded();
        int edgeSize = ButtonLabelRenderer.getEdgeSize();
        // baseY is the top of the bar, edgeSize pixels above y.
        int baseY = y - edgeSize;
        // Without an image the bar is drawn as rectangles in two colours taken from Settings.
        if (ButtonLabelRenderer.isNull(edgeImage)) {
            graphics.setColor(leftEdgeOffset);
            graphics.drawRect(constants[4], baseY, width, edgeSize);
            graphics.setColor(rightEdgeOffset);
            graphics.fillRect(constants[4], baseY, width, baseY);
        }
        // A null or empty array draws no labels and returns constants[5], the same value result
        // starts with when no label is hit.
        if (!ButtonLabelRenderer.isNotNull(labels) || ButtonLabelRenderer.isZero(labels.length)) {
            return ButtonLabelRenderer.constants[5];
        }
        int length = labels.length;
        int slotHeight = ButtonLabelRenderer.isNull(edgeImage) ? edgeSize : ButtonLabelRenderer.edgeImage.getDisplayHeight();
        int rowHeight = slotHeight;
        // Centres the row vertically in the bar; in the text-only case rowHeight equals edgeSize,
        // so startY equals baseY.
        int startY = baseY + (edgeSize - rowHeight) / ButtonLabelRenderer.constants[2];
        int result = ButtonLabelRenderer.constants[5];
        int index = ButtonLabelRenderer.constants[4];
        while (ButtonLabelRenderer.isLess(index, length)) {
            String label = labels[index];
            if (ButtonLabelRenderer.isNull(label)) {
                // A null label is drawn as an empty string, so its slot still takes part in hit
                // testing.
                label = "";
            }
            int labelWidth;
            int x;
            if (ButtonLabelRenderer.isNotNull(edgeImage)) {
                labelWidth = ButtonLabelRenderer.edgeImage.getDisplayWidth();
                x = ButtonLabelRenderer.computeSlotPosition(width, length, index, labelWidth);
                // The focused image is chosen while the pointer is down and isAreaClear accepts
                // this slot's rectangle; focusedEdgeImage falls back to edgeImage, so it is not
                // null here.
                int sourceSel = ButtonLabelRenderer.isNonZero(BackgroundScene.pointerDown ? 1 : 0) && ButtonLabelRenderer.isNonZero(BackgroundScene.isAreaClear(x, startY, labelWidth, rowHeight) ? 1 : 0) ? constants[1] : constants[4];
                int sizeOrMode = sourceSel;
                ImageResource image = ButtonLabelRenderer.isNonZero(sizeOrMode) ? ButtonLabelRenderer.focusedEdgeImage : ButtonLabelRenderer.edgeImage;
                graphics.drawImage(image, x, startY, ButtonLabelRenderer.constants[4]);
                TextRenderer.instance.drawString(graphics, label, x + labelWidth / ButtonLabelRenderer.constants[2], startY + ButtonLabelRenderer.constants[6], ButtonLabelRenderer.constants[2]);
            } else {
                // Example: width 241 with 3 labels gives labelWidth 80 and x = 0, 80, 160, and the
                // last slot widens to 241 - 160 = 81.
                labelWidth = width / length;
                x = index * labelWidth;
                // the last tab takes the remaining width
                if (ButtonLabelRenderer.isEqual(index, length - ButtonLabelRenderer.constants[1])) {
                    labelWidth = width - x;
                }
                // The mode picks the x below and is also passed to drawString as the anchor: a
                // single label and middle labels use the centred mode also used on the image path,
                // the first label and the last label each get their own mode.
                int sourceSel = ButtonLabelRenderer.isLessOrEqual(length, ButtonLabelRenderer.constants[1]) ? constants[2] : (ButtonLabelRenderer.isZero(index) ? constants[4] : (ButtonLabelRenderer.isEqual(index, length - constants[1]) ? constants[1] : constants[2]));
                int sizeOrMode = sourceSel;
                int xPos = ButtonLabelRenderer.isZero(sizeOrMode) ? constants[0] : (ButtonLabelRenderer.isEqual(sizeOrMode, constants[1]) ? width - constants[0] : x + labelWidth / ButtonLabelRenderer.constants[2]);
                int xPos2 = xPos;
                TextRenderer.instance.drawString(graphics, label, xPos2, baseY + ButtonLabelRenderer.constants[0], sizeOrMode);
            }
            // The hit test uses the same rectangle the slot was drawn in; a hit overwrites
            // pointerUp, so later slots in this loop test the new flag value.
            if (ButtonLabelRenderer.isNonZero(BackgroundScene.pointerUp ? 1 : 0) && ButtonLabelRenderer.isNonZero(BackgroundScene.isAreaClear(x, startY, labelWidth, rowHeight) ? 1 : 0)) {
                BackgroundScene.pointerUp = constants[4] != 0;
                result = index;
            }
            ++index;
        }
        return result;
    }

    private static boolean isLess(int index, int length) {
        return index < length;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    // Horizontal position of an image slot: outer slots hug the edges, the rest are spread evenly.
    private static int computeSlotPosition(int width, int length, int index, int imageWidth) {
        // A single label is centred; otherwise the first and last slots sit constants[1] in from
        // the edges.
        if (ButtonLabelRenderer.isLessOrEqual(length, ButtonLabelRenderer.constants[1])) {
            return (width - imageWidth) / ButtonLabelRenderer.constants[2];
        }
        if (ButtonLabelRenderer.isZero(index)) {
            return ButtonLabelRenderer.constants[1];
        }
        if (ButtonLabelRenderer.isEqual(index, length - ButtonLabelRenderer.constants[1])) {
            return width - imageWidth - ButtonLabelRenderer.constants[1];
        }
        // With exactly constants[3] labels, the middle slot is centred.
        if (ButtonLabelRenderer.isEqual(length, ButtonLabelRenderer.constants[3])) {
            return (width - imageWidth) / ButtonLabelRenderer.constants[2];
        }
        // The width left after all images is split into length + constants[1] equal gaps; when the
        // images are wider than width the gap is clamped to constants[4].
        int gap = (width - length * imageWidth) / (length + ButtonLabelRenderer.constants[1]);
        if (ButtonLabelRenderer.isNegative(gap)) {
            gap = ButtonLabelRenderer.constants[4];
        }
        return gap + index * (imageWidth + gap);
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isLessOrEqual(int length, int value) {
        return length <= value;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    static int getEdgeSize() {
        ButtonLabelRenderer.ensureImagesLoaded();
        // Image height plus constants[0] of padding, or the Settings value edgeSpacing when no
        // image could be loaded.
        return ButtonLabelRenderer.isNull(edgeImage) ? edgeSpacing : edgeImage.getDisplayHeight() + ButtonLabelRenderer.constants[0];
    }

    // Reloads the button images whenever the scale changes.
    private static void ensureImagesLoaded() {
        // A failed load leaves edgeImage null, which switches paintLabels and getEdgeSize to their
        // image-free paths until the next scale change.
        if (ButtonLabelRenderer.isNotEqual(cachedSourceId, Graphics.scale)) {
            cachedSourceId = Graphics.scale;
            edgeImage = BackgroundScene.loadResource("/hd/btnl.png");
            focusedEdgeImage = BackgroundScene.loadResource("/hd/btnlf.png");
            if (ButtonLabelRenderer.isNull(focusedEdgeImage)) {
                focusedEdgeImage = edgeImage;
            }
        }
    }

    private static boolean isNotEqual(int value, int value1) {
        return value != value1;
    }

    /**
     * Fills the nine-entry table read by the static initializer and by every method.
     */
    private static void initConstants() {
        constants = new int[9];
        constants[0] = 108 ^ 104;
        constants[1] = 0x2c ^ 0x2d;
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = (211 + 115 - 112 + 13 ^ 36 + 162 - 102 + 81) & (0x33 ^ 0x47 ^ (0xe7 ^ 0xc1) ^ -" ".length());
        constants[5] = -" ".length();
        constants[6] = 0x66 ^ 0x63;
        constants[7] = 0x30 ^ 0x24;
        constants[8] = 0x3a ^ 0x2f;
    }
}
