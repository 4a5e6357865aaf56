/*
 * Draws boxed frames, soft-key labels and tiled panels onto a ScaledCanvas4. The static block
 * fills a 25-entry int table, constants, with sizes, offsets, mode values and colours. It then
 * uses some entries as indices into RemoteConfig.ids to load the style fields, so the table must
 * exist before any lookup. Several methods read the shared BackgroundScene.hudVisible flag to
 * choose between image-decorated frames and plain lines, or between bold and default soft-key
 * fonts. drawTextLines builds on drawFramedBox, and the two panel methods share one tiling layout
 * taken from World.panelImage.
 */
package unnamed;

public final class GuiDrawHelper
{
    /**
     * Fill colour for drawBorderBox and drawFramedBox, loaded once from RemoteConfig.ids[58] when
     * the class initialises.
     */
    public static int frameColor;
    /**
     * Loaded from RemoteConfig.ids[27] when the class initialises.
     */
    public static int bevelTexture;
    /**
     * Loaded from RemoteConfig.ids[5]. drawDecorations uses it as the height of the bottom bar,
     * measured up from screenHeight.
     */
    public static int edgeOffset;
    /**
     * Loaded from RemoteConfig.ids[59]. drawSelectionFrame fills with it.
     */
    public static int selectedRowColor;
    /**
     * Loaded from RemoteConfig.ids[60] when the class initialises.
     */
    public static int plainRowColor;
    /**
     * Loaded from RemoteConfig.ids[61] when the class initialises.
     */
    public static int separatorTexture;
    private static int lastLabelWidth;
    /**
     * Holds every size, offset, mode and colour value the drawing code uses, read by index
     * everywhere. Changing one entry therefore moves values across unrelated methods. For example,
     * index 16 (58) is both the lookup index for frameColor and the panel's two-piece width.
     */
    private static int[] constants;
    
    static {
        // Must stay first in this block, because each lookup below reads constants and would fail
        // on a still-null array.
        initConstants();
        // the indices into the shared table come from the constant table itself
        frameColor = RemoteConfig.ids[GuiDrawHelper.constants[16]];
        bevelTexture = RemoteConfig.ids[GuiDrawHelper.constants[13]];
        edgeOffset = RemoteConfig.ids[GuiDrawHelper.constants[2]];
        selectedRowColor = RemoteConfig.ids[GuiDrawHelper.constants[22]];
        plainRowColor = RemoteConfig.ids[GuiDrawHelper.constants[23]];
        separatorTexture = RemoteConfig.ids[GuiDrawHelper.constants[24]];
        // lastLabelWidth starts from the shared table but is overwritten whenever drawSlots measures a
        // label.
        lastLabelWidth = RemoteConfig.ids[GuiDrawHelper.constants[4]];
    }
    
    /**
     * Each entry is fixed arithmetic on literals. For example, index 3 is 0x35 ^ 0x31 = 4 and
     * index 12 is 0x31 ^ 0x2C = 29. Only the static block calls this, before any other use of the
     * table.
     */
    private static void initConstants() {
        // Indices 0 through 24 are each assigned exactly once below.
        GuiDrawHelper.constants = new int[25];
        GuiDrawHelper.constants[0] = "   ".length();
        GuiDrawHelper.constants[1] = " ".length();
        GuiDrawHelper.constants[2] = 0x93 ^ 0xBB ^ (0x4 ^ 0x29);
        GuiDrawHelper.constants[3] = 0x35 ^ 0x31;
        // Works out to 0: 0x52 ^ 0x4C and 0x1A ^ 0x4 are both 0x1E, so the first AND clears every
        // bit. This 0 serves as start index, source origin, colour and mode value across the
        // methods.
        GuiDrawHelper.constants[4] = (0x52 ^ 0x4C) & ~(0x1A ^ 0x4) & ~((0x98 ^ 0x87) & ~(0x91 ^ 0x8E));
        GuiDrawHelper.constants[5] = "  ".length();
        GuiDrawHelper.constants[6] = 0xFC ^ 0x87 ^ (0x5F ^ 0x2F);
        GuiDrawHelper.constants[7] = 9 + 33 - -25 + 71 ^ 44 + 43 - -21 + 20;
        GuiDrawHelper.constants[8] = 0xDA ^ 0xAE ^ (0x5D ^ 0xA);
        GuiDrawHelper.constants[9] = 0x28 ^ 0x5D ^ (0x34 ^ 0x6);
        // A colour, used by drawDecorations for its second, one-unit-high fill.
        GuiDrawHelper.constants[10] = -(~0x420 & 0x6765) & (~0x1430 & 0x88FFFC);
        GuiDrawHelper.constants[11] = 0x4E ^ 0x1F;
        GuiDrawHelper.constants[12] = 0x31 ^ 0x2C;
        GuiDrawHelper.constants[13] = 100 + 48 - 99 + 81 ^ 105 + 6 - 18 + 60;
        GuiDrawHelper.constants[14] = (0x19 ^ 0x6D) + (84 + 80 - 111 + 79) - (146 + 107 - 148 + 76) + (0x7 ^ 0x43);
        GuiDrawHelper.constants[15] = 0x2C ^ 0x40;
        // 0x30 ^ 0x9 is 0x39, and 0x39 ^ 3 gives 58.
        GuiDrawHelper.constants[16] = 0x30 ^ 0x9 ^ "   ".length();
        GuiDrawHelper.constants[17] = 0x1C ^ 0x2A;
        GuiDrawHelper.constants[18] = 0x4D ^ 0x59;
        GuiDrawHelper.constants[19] = 5 + 11 - -26 + 129 ^ 33 + 130 - 89 + 64;
        // Indices 20 and 21 are the colours of the middle and innermost outlines in drawBevelBox
        // and drawFramedBox. The outermost outline uses colour 0 from index 4.
        GuiDrawHelper.constants[20] = ~0xB22 & 0xD4DFF6;
        GuiDrawHelper.constants[21] = -(~0x6BC2 & 0x7BF7) & (~0x280 & 0x575BFD);
        GuiDrawHelper.constants[22] = 0xFF ^ 0xC4;
        GuiDrawHelper.constants[23] = 0xDC ^ 0x9A ^ (0xC2 ^ 0xB8);
        GuiDrawHelper.constants[24] = 0x37 ^ 0xA;
    }
    
    /**
     * Sets the colour to frameColor and draws one line. The same two steps open drawFramedBox.
     */
    public static void drawBorderBox(final int x, final int y, final int width, final int height, final ScaledCanvas4 canvas) {
        // Leaves the canvas colour set to frameColor, so a caller that draws next without its own
        // setColor inherits it.
        canvas.setColor(GuiDrawHelper.frameColor);
        canvas.fillRect(x, y, width, height);
    }
    
    /**
     * Draws a framed box with text lines and, when bitmap is non-null, an image as well. The first
     * line's y is y + 20 minus one font height, so the font's height decides how far below the top
     * the text starts. An empty lines array draws only the box. A null one fails at lines.length
     * after the box is already drawn.
     */
    public final void drawTextLines(final ScaledCanvas4 canvas, final int x, final int y, final int width, final int height, final String[] lines, final Bitmap bitmap) {
        if (isNull(bitmap)) {
            drawFramedBox(x, y, width, height, canvas);
            // The first line sits at y + constants[18] minus one line height. Each later line
            // moves down by one line height. Text is anchored at the box's horizontal midpoint, x
            // + width / 2.
            int lineY = y + GuiDrawHelper.constants[18] - TextRenderer2.defaultFont.getHeight();
            // i starts at 0 (constants[4]). Lines are drawn in array order with no check against
            // the box's height, so extra lines run past its bottom.
            int i = GuiDrawHelper.constants[4];
            while (isLessThan(i, lines.length)) {
                TextRenderer2.defaultFont.drawText(canvas, lines[i], x + width / GuiDrawHelper.constants[5], lineY, GuiDrawHelper.constants[5]);
                ++i;
                lineY += TextRenderer2.defaultFont.getHeight();
                "".length();
                if (((0x9D ^ 0x98) & ~(0xA3 ^ 0xA6)) > "   ".length()) {
                    return;
                }
            }
        }
        else {
            // With a bitmap, the box keeps its bottom edge but grows upward by the bitmap's
            // display height. Every text line below is lifted by the same amount, so text keeps
            // its offset from the new top. Example: y = 100, font height 12 and bitmap height 30
            // give a box top of 70 and a first line at 100 + 20 - 12 - 30 = 78. That is 8 below
            // the top, just as 108 is 8 below 100 without a bitmap.
            drawFramedBox(x, y - bitmap.getDisplayHeight(), width, height + bitmap.getDisplayHeight(), canvas);
            // The bitmap is positioned from the original height, not the enlarged one: at x +
            // width / 2 and y + height / 2 - 4, passed with mode 33.
            canvas.drawImage(bitmap, x + width / GuiDrawHelper.constants[5], y + height / GuiDrawHelper.constants[5] - GuiDrawHelper.constants[3], GuiDrawHelper.constants[19]);
            int lineY = y + GuiDrawHelper.constants[18] - TextRenderer2.defaultFont.getHeight();
            int i = GuiDrawHelper.constants[4];
            while (isLessThan(i, lines.length)) {
                TextRenderer2.defaultFont.drawText(canvas, lines[i], x + width / GuiDrawHelper.constants[5], lineY - bitmap.getDisplayHeight(), GuiDrawHelper.constants[5]);
                ++i;
                lineY += TextRenderer2.defaultFont.getHeight();
                "".length();
                if (4 < 3) {
                    return;
                }
            }
        }
    }
    
    /**
     * The int predicates below are applied to booleans converted with ? 1 : 0, as in
     * isNonZero(hudVisible ? 1 : 0).
     */
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    /**
     * Fills the rectangle in selectedRowColor with no outline or corner images, leaving that
     * colour set on the canvas.
     */
    public static void drawSelectionFrame(final int x, final int y, final int width, final int height, final ScaledCanvas4 canvas) {
        canvas.setColor(GuiDrawHelper.selectedRowColor);
        canvas.fillRect(x, y, width, height);
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    /**
     * Draws only when hudVisible is off: a black line first, then a second line in colour
     * constants[10], one unit lower.
     */
    public static void drawDecorations(final ScaledCanvas4 canvas) {
        if (isZero(BackgroundScene.hudVisible ? 1 : 0)) {
            canvas.setColor(GuiDrawHelper.constants[4]);
            // Example: screenHeight 320 and edgeOffset 20 give a fill from y = 300, 21 high,
            // across screenWidth2 from x = 0. The next fill starts at 320 - (20 - 1) = 301 and is
            // 1 high.
            canvas.fillRect(GuiDrawHelper.constants[4], BackgroundScene.screenHeight - GuiDrawHelper.edgeOffset, BackgroundScene.screenWidth2, GuiDrawHelper.edgeOffset + GuiDrawHelper.constants[1]);
            canvas.setColor(GuiDrawHelper.constants[10]);
            canvas.fillRect(GuiDrawHelper.constants[4], BackgroundScene.screenHeight - (GuiDrawHelper.edgeOffset - GuiDrawHelper.constants[1]), BackgroundScene.screenWidth2, GuiDrawHelper.constants[1]);
        }
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    /**
     * Three rectangle outlines are drawn from largest to smallest, one inside the other. For
     * x = 10 and width = 20 the horizontal spans are 8..31, 9..30 and 10..29.
     */
    public static void drawBevelBox(final int x, final int y, final int width, final int height, final ScaledCanvas4 canvas) {
        canvas.setColor(GuiDrawHelper.constants[4]);
        canvas.drawRect(x - GuiDrawHelper.constants[5], y - GuiDrawHelper.constants[5], width + GuiDrawHelper.constants[0], height + GuiDrawHelper.constants[0]);
        canvas.setColor(GuiDrawHelper.constants[20]);
        canvas.drawRect(x - GuiDrawHelper.constants[1], y - GuiDrawHelper.constants[1], width + GuiDrawHelper.constants[1], height + GuiDrawHelper.constants[1]);
        canvas.setColor(GuiDrawHelper.constants[21]);
        canvas.drawRect(x, y, width - GuiDrawHelper.constants[1], height - GuiDrawHelper.constants[1]);
        // The head images are drawn only when hudVisible is on, and always after the rectangles so they
        // sit on top. The three scaled copies each take a different transform argument and are
        // placed at the other corners.
        if (isNonZero(BackgroundScene.hudVisible ? 1 : 0)) {
            canvas.drawImage(BackgroundScene.bodyImages[GuiDrawHelper.constants[4]], x - GuiDrawHelper.constants[3], y - GuiDrawHelper.constants[0], GuiDrawHelper.constants[18]);
            // All four corner images sit 4 sideways and 3 vertically outside the box. For x = 10
            // and width = 20, the left ones are at x = 6 and the right ones at x = 34; the top
            // ones are at y - 3 and the bottom ones at y + height + 3.
            canvas.drawRegion(BackgroundScene.bodyImages[GuiDrawHelper.constants[4]], GuiDrawHelper.constants[4], GuiDrawHelper.constants[4], BackgroundScene.bonusCount, BackgroundScene.retryCount, GuiDrawHelper.constants[5], x + width + GuiDrawHelper.constants[3], y - GuiDrawHelper.constants[0], Colors.lookupValue2);
            canvas.drawRegion(BackgroundScene.bodyImages[GuiDrawHelper.constants[4]], GuiDrawHelper.constants[4], GuiDrawHelper.constants[4], BackgroundScene.bonusCount, BackgroundScene.retryCount, GuiDrawHelper.constants[1], x - GuiDrawHelper.constants[3], y + height + GuiDrawHelper.constants[0], Colors.lookupValue4);
            canvas.drawRegion(BackgroundScene.bodyImages[GuiDrawHelper.constants[4]], GuiDrawHelper.constants[4], GuiDrawHelper.constants[4], BackgroundScene.bonusCount, BackgroundScene.retryCount, GuiDrawHelper.constants[0], x + width + GuiDrawHelper.constants[3], y + height + GuiDrawHelper.constants[0], Colors.lookupValue5);
            // bodyImages[1] goes at the midpoint of the top edge, x + width / 2, 4 above y. For x
            // = 10 and width = 20 that is x = 20.
            canvas.drawImage(BackgroundScene.bodyImages[GuiDrawHelper.constants[1]], x + width / GuiDrawHelper.constants[5], y - GuiDrawHelper.constants[3], Colors.lookupValue0);
        }
    }
    
    /**
     * Draws up to three soft-key slots along a strip GameScreen11.softKeyHeight high at the bottom
     * of the screen, skipping a null slot without affecting the others. With hudVisible off, the
     * slots are bare labels at x = 5, centerX and screenWidth2 - 5. With it on, each slot either
     * draws itself through MenuItem2.draw or gets an arrow image plus its label.
     */
    public static void drawSlots(final ScaledCanvas4 canvas, final MenuItem2 left, final MenuItem2 middle, final MenuItem2 right) {
        TextRenderer2 font;
        // hudVisible picks both the font and the extra vertical offset: constants[0] (3) with
        // the bold font, or constants[1] (1) with the default font.
        if (isNonZero(BackgroundScene.hudVisible ? 1 : 0)) {
            font = TextRenderer2.boldFont;
            "".length();
            if (3 == 2) {
                return;
            }
        }
        else {
            font = TextRenderer2.defaultFont;
        }
        int offset;
        if (isNonZero(BackgroundScene.hudVisible ? 1 : 0)) {
            offset = GuiDrawHelper.constants[0];
            "".length();
            if (-1 == 0) {
                return;
            }
        }
        else {
            offset = GuiDrawHelper.constants[1];
        }
        if (isZero(BackgroundScene.hudVisible ? 1 : 0)) {
            // Label y is screenHeight - softKeyHeight + 4 + offset, with offset 1 in this branch,
            // so screenHeight 320 and softKeyHeight 20 give 305. The left label passes mode 0 at x
            // = 5, the middle passes 2 at centerX, and the right passes 1 at screenWidth2 - 5.
            if (isNotNull(left)) {
                font.drawText(canvas, left.label, GuiDrawHelper.constants[2], BackgroundScene.screenHeight - GameScreen11.softKeyHeight + GuiDrawHelper.constants[3] + offset, GuiDrawHelper.constants[4]);
            }
            if (isNotNull(middle)) {
                font.drawText(canvas, middle.label, BackgroundScene.centerX, BackgroundScene.screenHeight - GameScreen11.softKeyHeight + GuiDrawHelper.constants[3] + offset, GuiDrawHelper.constants[5]);
            }
            // A null right slot ends the method here, after the left and middle labels are already
            // drawn.
            if (!isNotNull(right)) {
                return;
            }
            // A non-null right.image replaces the label. It is placed at screenWidth2 - 5, 11
            // above the screen bottom, with mode 10, independent of softKeyHeight.
            if (isNotNull(right.image)) {
                canvas.drawImage(right.image, BackgroundScene.screenWidth2 - GuiDrawHelper.constants[2], BackgroundScene.screenHeight - GuiDrawHelper.constants[6], GuiDrawHelper.constants[7]);
                return;
            }
            font.drawText(canvas, right.label, BackgroundScene.screenWidth2 - GuiDrawHelper.constants[2], BackgroundScene.screenHeight - GameScreen11.softKeyHeight + GuiDrawHelper.constants[3] + offset, GuiDrawHelper.constants[1]);
        }
        else {
            // In this branch a slot is drawn only when its label measures wider than zero, so an
            // empty label hides the whole slot, including its arrow. lastLabelWidth is overwritten on
            // every measurement and ends up holding the width of the last non-null label measured.
            if (isNotNull(left) && isPositive(GuiDrawHelper.lastLabelWidth = font.stringWidth(left.label))) {
                // The item draws itself only when both posX and posY are above zero. Zero or
                // negative coordinates fall back to the fixed arrow-and-label layout below.
                if (isPositive(left.posX) && isPositive(left.posY)) {
                    left.draw(canvas);
                    "".length();
                    if (1 <= 0) {
                        return;
                    }
                }
                else {
                    // The highlighted arrowImage goes to the slot whose index matches highlightedSoftKey: 0
                    // here, constants[1] (1) for the middle slot and constants[5] (2) for the
                    // right one. Every other slot gets arrowImageAlt.
                    if (isZero(GameScreen11.highlightedSoftKey)) {
                        canvas.drawImage(World.arrowImage, GuiDrawHelper.constants[1], BackgroundScene.screenHeight - GameScreen11.softKeyHeight + GuiDrawHelper.constants[1], GuiDrawHelper.constants[4]);
                        "".length();
                        if (null != null) {
                            return;
                        }
                    }
                    else {
                        canvas.drawImage(World.arrowImageAlt, GuiDrawHelper.constants[1], BackgroundScene.screenHeight - GameScreen11.softKeyHeight + GuiDrawHelper.constants[1], GuiDrawHelper.constants[4]);
                    }
                    // In this layout, labels pass mode 2 and sit 6 below their arrow: arrows are
                    // at screenHeight - softKeyHeight + 1 and labels at + 4 + 3. The left arrow is
                    // at x = 1, with its label at x = 35.
                    font.drawText(canvas, left.label, GuiDrawHelper.constants[8], BackgroundScene.screenHeight - GameScreen11.softKeyHeight + GuiDrawHelper.constants[3] + offset, GuiDrawHelper.constants[5]);
                }
            }
            // Same rules as the left slot. Here the arrow is highlighted when highlightedSoftKey equals 1.
            if (isNotNull(middle) && isPositive(GuiDrawHelper.lastLabelWidth = font.stringWidth(middle.label))) {
                if (isPositive(middle.posX) && isPositive(middle.posY)) {
                    middle.draw(canvas);
                    "".length();
                    if (-1 > 0) {
                        return;
                    }
                }
                else {
                    if (equals(GameScreen11.highlightedSoftKey, GuiDrawHelper.constants[1])) {
                        // The middle arrow is 35 left of centerX, and its label is at centerX
                        // itself.
                        canvas.drawImage(World.arrowImage, BackgroundScene.centerX - GuiDrawHelper.constants[8], BackgroundScene.screenHeight - GameScreen11.softKeyHeight + GuiDrawHelper.constants[1], GuiDrawHelper.constants[4]);
                        "".length();
                        if (0 == 4) {
                            return;
                        }
                    }
                    else {
                        canvas.drawImage(World.arrowImageAlt, BackgroundScene.centerX - GuiDrawHelper.constants[8], BackgroundScene.screenHeight - GameScreen11.softKeyHeight + GuiDrawHelper.constants[1], GuiDrawHelper.constants[4]);
                    }
                    font.drawText(canvas, middle.label, BackgroundScene.centerX, BackgroundScene.screenHeight - GameScreen11.softKeyHeight + GuiDrawHelper.constants[3] + offset, GuiDrawHelper.constants[5]);
                }
            }
            // Same rules as the other slots. Here the arrow is highlighted when highlightedSoftKey equals
            // 2. The return after draw is safe only because nothing follows this slot.
            if (isNotNull(right) && isPositive(GuiDrawHelper.lastLabelWidth = font.stringWidth(right.label))) {
                if (isPositive(right.posX) && isPositive(right.posY)) {
                    right.draw(canvas);
                    return;
                }
                if (equals(GameScreen11.highlightedSoftKey, GuiDrawHelper.constants[5])) {
                    // The right arrow sits at screenWidth2 - 71 and its label at screenWidth2 -
                    // 35. On a 240-wide screen those are 169 and 205.
                    canvas.drawImage(World.arrowImage, BackgroundScene.screenWidth2 - GuiDrawHelper.constants[9], BackgroundScene.screenHeight - GameScreen11.softKeyHeight + GuiDrawHelper.constants[1], GuiDrawHelper.constants[4]);
                    "".length();
                    if (4 == 0) {
                        return;
                    }
                }
                else {
                    canvas.drawImage(World.arrowImageAlt, BackgroundScene.screenWidth2 - GuiDrawHelper.constants[9], BackgroundScene.screenHeight - GameScreen11.softKeyHeight + GuiDrawHelper.constants[1], GuiDrawHelper.constants[4]);
                }
                font.drawText(canvas, right.label, BackgroundScene.screenWidth2 - GuiDrawHelper.constants[8], BackgroundScene.screenHeight - GameScreen11.softKeyHeight + GuiDrawHelper.constants[3] + offset, GuiDrawHelper.constants[5]);
            }
        }
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    /**
     * selected chooses which source columns of panelImage are used for the caps and middle tiles. The
     * label at (textX, textY) is placed independently of the panel and is drawn last so it stays on top.
     */
    public static void drawLabeledPanel(final ScaledCanvas4 canvas, final boolean selected, final int x, final int y, final int width, final int textX, final int textY, final String text) {
        canvas.setColor(GuiDrawHelper.constants[4]);
        if (isNonZero(selected ? 1 : 0)) {
            // The left cap goes at x. The other two pieces are placed relative to the right edge x
            // + width, so only width controls how wide the panel is.
            canvas.drawRegion(World.panelImage, GuiDrawHelper.constants[4], GuiDrawHelper.constants[11], GuiDrawHelper.constants[12], GuiDrawHelper.constants[13], GuiDrawHelper.constants[4], x, y, GuiDrawHelper.constants[4]);
            canvas.drawRegion(World.panelImage, GuiDrawHelper.constants[4], GuiDrawHelper.constants[14], GuiDrawHelper.constants[12], GuiDrawHelper.constants[13], GuiDrawHelper.constants[4], x + width - GuiDrawHelper.constants[12], y, GuiDrawHelper.constants[4]);
            // The piece at x + width - 58 uses the same source offset, 108, as the middle tiles,
            // and fills the space the truncated tile count leaves before the right cap. For width
            // = 200, the four tiles end at x + 145. With the 29 step, this piece spans x + 142 to
            // x + 171 and the right cap spans x + 171 to x + 200. Below width 58 this piece starts
            // left of x.
            canvas.drawRegion(World.panelImage, GuiDrawHelper.constants[4], GuiDrawHelper.constants[15], GuiDrawHelper.constants[12], GuiDrawHelper.constants[13], GuiDrawHelper.constants[4], x + width - GuiDrawHelper.constants[16], y, GuiDrawHelper.constants[4]);
            // The tile count uses integer division and truncates. For width = 200 it is (200 - 58) /
            // 29 = 4 tiles, starting at x + 29. When width is below 58 the count is zero or negative
            // and no tiles are drawn.
            for (int i = GuiDrawHelper.constants[4]; i < (width - GuiDrawHelper.constants[16]) / GuiDrawHelper.constants[12]; ++i) {
                canvas.drawRegion(World.panelImage, GuiDrawHelper.constants[4], GuiDrawHelper.constants[15], GuiDrawHelper.constants[12], GuiDrawHelper.constants[13], GuiDrawHelper.constants[4], x + GuiDrawHelper.constants[12] + i * GuiDrawHelper.constants[12], y, GuiDrawHelper.constants[4]);
                "".length();
                if ("  ".length() != "  ".length()) {
                    return;
                }
            }
        }
        else {
            // The unselected offsets 0, 54 and 27 are each 81 less than the selected 81, 135 and
            // 108. Selecting therefore shifts every piece by 81, which is three times the 27
            // passed alongside each piece.
            canvas.drawRegion(World.panelImage, GuiDrawHelper.constants[4], GuiDrawHelper.constants[4], GuiDrawHelper.constants[12], GuiDrawHelper.constants[13], GuiDrawHelper.constants[4], x, y, GuiDrawHelper.constants[4]);
            canvas.drawRegion(World.panelImage, GuiDrawHelper.constants[4], GuiDrawHelper.constants[17], GuiDrawHelper.constants[12], GuiDrawHelper.constants[13], GuiDrawHelper.constants[4], x + width - GuiDrawHelper.constants[12], y, GuiDrawHelper.constants[4]);
            canvas.drawRegion(World.panelImage, GuiDrawHelper.constants[4], GuiDrawHelper.constants[13], GuiDrawHelper.constants[12], GuiDrawHelper.constants[13], GuiDrawHelper.constants[4], x + width - GuiDrawHelper.constants[16], y, GuiDrawHelper.constants[4]);
            for (int j = GuiDrawHelper.constants[4]; j < (width - GuiDrawHelper.constants[16]) / GuiDrawHelper.constants[12]; ++j) {
                canvas.drawRegion(World.panelImage, GuiDrawHelper.constants[4], GuiDrawHelper.constants[13], GuiDrawHelper.constants[12], GuiDrawHelper.constants[13], GuiDrawHelper.constants[4], x + GuiDrawHelper.constants[12] + j * GuiDrawHelper.constants[12], y, GuiDrawHelper.constants[4]);
                "".length();
                if ((0x1C ^ 0x38) < 0) {
                    return;
                }
            }
        }
        TextRenderer2.defaultFont.drawText(canvas, text, textX, textY, GuiDrawHelper.constants[4]);
    }
    
    /**
     * Same panel as drawLabeledPanel, plus an inset filled rectangle sized by height. The label is
     * positioned by (textX, textY).
     */
    public static void drawLabeledPanelWide(final ScaledCanvas4 canvas, final boolean selected, final int x, final int y, final int width, final int height, final int textX, final int textY, final String text) {
        canvas.setColor(GuiDrawHelper.constants[4]);
        // The panel pieces here repeat drawLabeledPanel exactly, so a layout change made in one
        // must be copied to the other.
        if (isNonZero(selected ? 1 : 0)) {
            canvas.drawRegion(World.panelImage, GuiDrawHelper.constants[4], GuiDrawHelper.constants[11], GuiDrawHelper.constants[12], GuiDrawHelper.constants[13], GuiDrawHelper.constants[4], x, y, GuiDrawHelper.constants[4]);
            canvas.drawRegion(World.panelImage, GuiDrawHelper.constants[4], GuiDrawHelper.constants[14], GuiDrawHelper.constants[12], GuiDrawHelper.constants[13], GuiDrawHelper.constants[4], x + width - GuiDrawHelper.constants[12], y, GuiDrawHelper.constants[4]);
            canvas.drawRegion(World.panelImage, GuiDrawHelper.constants[4], GuiDrawHelper.constants[15], GuiDrawHelper.constants[12], GuiDrawHelper.constants[13], GuiDrawHelper.constants[4], x + width - GuiDrawHelper.constants[16], y, GuiDrawHelper.constants[4]);
            for (int i = GuiDrawHelper.constants[4]; i < (width - GuiDrawHelper.constants[16]) / GuiDrawHelper.constants[12]; ++i) {
                canvas.drawRegion(World.panelImage, GuiDrawHelper.constants[4], GuiDrawHelper.constants[15], GuiDrawHelper.constants[12], GuiDrawHelper.constants[13], GuiDrawHelper.constants[4], x + GuiDrawHelper.constants[12] + i * GuiDrawHelper.constants[12], y, GuiDrawHelper.constants[4]);
                "".length();
                if (0 == -1) {
                    return;
                }
            }
        }
        else {
            canvas.drawRegion(World.panelImage, GuiDrawHelper.constants[4], GuiDrawHelper.constants[4], GuiDrawHelper.constants[12], GuiDrawHelper.constants[13], GuiDrawHelper.constants[4], x, y, GuiDrawHelper.constants[4]);
            canvas.drawRegion(World.panelImage, GuiDrawHelper.constants[4], GuiDrawHelper.constants[17], GuiDrawHelper.constants[12], GuiDrawHelper.constants[13], GuiDrawHelper.constants[4], x + width - GuiDrawHelper.constants[12], y, GuiDrawHelper.constants[4]);
            canvas.drawRegion(World.panelImage, GuiDrawHelper.constants[4], GuiDrawHelper.constants[13], GuiDrawHelper.constants[12], GuiDrawHelper.constants[13], GuiDrawHelper.constants[4], x + width - GuiDrawHelper.constants[16], y, GuiDrawHelper.constants[4]);
            for (int j = GuiDrawHelper.constants[4]; j < (width - GuiDrawHelper.constants[16]) / GuiDrawHelper.constants[12]; ++j) {
                canvas.drawRegion(World.panelImage, GuiDrawHelper.constants[4], GuiDrawHelper.constants[13], GuiDrawHelper.constants[12], GuiDrawHelper.constants[13], GuiDrawHelper.constants[4], x + GuiDrawHelper.constants[12] + j * GuiDrawHelper.constants[12], y, GuiDrawHelper.constants[4]);
                "".length();
                if ((0xAF ^ 0xAB) < 0) {
                    return;
                }
            }
        }
        // Sets the clip 3 in from the left, 1 down from the top, and 4 narrower and shorter than
        // the panel. For x = 10, y = 20, width = 200 and height = 40, the clip is 196 by 36 at
        // (13, 21). The clip stays set after the method returns, so later drawing on this canvas
        // stays confined to it until something resets it.
        canvas.setClip(x + GuiDrawHelper.constants[0], y + GuiDrawHelper.constants[1], width - GuiDrawHelper.constants[3], height - GuiDrawHelper.constants[3]);
        // Only the label is drawn after the clip is set, so any part of it outside the inset area
        // is cut. The panel pieces above were drawn before the clip changed.
        TextRenderer2.defaultFont.drawText(canvas, text, textX, textY, GuiDrawHelper.constants[4]);
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    /**
     * Compares two ints with ==. Being static with int parameters, it overloads rather than
     * overrides Object.equals.
     */
    private static boolean equals(final int n, final int n2) {
        return n == n2;
    }
    
    /**
     * Fills the box with frameColor, then draws the same three outlines and hudVisible corner
     * images as drawBevelBox. The fill must come first, because the innermost outline lies on the
     * fill's edge and would otherwise be covered. drawTextLines draws its text after calling this,
     * so the text lands on top.
     */
    public static void drawFramedBox(final int x, final int y, final int width, final int height, final ScaledCanvas4 canvas) {
        canvas.setColor(GuiDrawHelper.frameColor);
        canvas.fillRect(x, y, width, height);
        canvas.setColor(GuiDrawHelper.constants[4]);
        canvas.drawRect(x - GuiDrawHelper.constants[5], y - GuiDrawHelper.constants[5], width + GuiDrawHelper.constants[0], height + GuiDrawHelper.constants[0]);
        canvas.setColor(GuiDrawHelper.constants[20]);
        canvas.drawRect(x - GuiDrawHelper.constants[1], y - GuiDrawHelper.constants[1], width + GuiDrawHelper.constants[1], height + GuiDrawHelper.constants[1]);
        canvas.setColor(GuiDrawHelper.constants[21]);
        canvas.drawRect(x, y, width - GuiDrawHelper.constants[1], height - GuiDrawHelper.constants[1]);
        // As in drawBevelBox, the images are drawn after every rectangle, so they overlap the
        // outlines rather than sit under them.
        if (isNonZero(BackgroundScene.hudVisible ? 1 : 0)) {
            canvas.drawImage(BackgroundScene.bodyImages[GuiDrawHelper.constants[4]], x - GuiDrawHelper.constants[3], y - GuiDrawHelper.constants[0], GuiDrawHelper.constants[18]);
            canvas.drawRegion(BackgroundScene.bodyImages[GuiDrawHelper.constants[4]], GuiDrawHelper.constants[4], GuiDrawHelper.constants[4], BackgroundScene.bonusCount, BackgroundScene.retryCount, GuiDrawHelper.constants[5], x + width + GuiDrawHelper.constants[3], y - GuiDrawHelper.constants[0], Colors.lookupValue2);
            canvas.drawRegion(BackgroundScene.bodyImages[GuiDrawHelper.constants[4]], GuiDrawHelper.constants[4], GuiDrawHelper.constants[4], BackgroundScene.bonusCount, BackgroundScene.retryCount, GuiDrawHelper.constants[1], x - GuiDrawHelper.constants[3], y + height + GuiDrawHelper.constants[0], Colors.lookupValue4);
            canvas.drawRegion(BackgroundScene.bodyImages[GuiDrawHelper.constants[4]], GuiDrawHelper.constants[4], GuiDrawHelper.constants[4], BackgroundScene.bonusCount, BackgroundScene.retryCount, GuiDrawHelper.constants[0], x + width + GuiDrawHelper.constants[3], y + height + GuiDrawHelper.constants[0], Colors.lookupValue5);
            canvas.drawImage(BackgroundScene.bodyImages[GuiDrawHelper.constants[1]], x + width / GuiDrawHelper.constants[5], y - GuiDrawHelper.constants[3], Colors.lookupValue0);
        }
    }
}
