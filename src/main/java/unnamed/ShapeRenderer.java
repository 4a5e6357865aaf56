/*
 * Static drawing helpers paint interface pieces onto a ScaledCanvas2: header strips tiled from
 * GameWorld.edgeBitmap, layered framed panels, a bottom trim strip, text-line panels and bottom
 * soft-key labels. Every offset, source coordinate and flag value is read from the private
 * constants table, which the static initializer fills before it loads the shared style fields from
 * RemoteConfig.ids. GameScreen4.bossDefeated is read on every call, so one flag switches drawTrim,
 * the frame corner sprites and the soft-key style together. The frame code is shared by
 * delegation: drawLines calls drawFrame, which layers fills the same way drawRectOutline does.
 */
package unnamed;

public final class ShapeRenderer {
    /**
     * Set once in the static initializer from RemoteConfig.ids; no method in this class writes it
     * again.
     */
    public static int offsetX;
    public static int shadowSize;
    /**
     * Index table read by every method; it must be filled by initConstants before any lookup into
     * it.
     */
    private static int[] constants;
    /**
     * Seeded from RemoteConfig.ids, then overwritten by drawArrows with each measured label width,
     * so it holds whatever the last measurement was.
     */
    private static int cachedWidth;
    /**
     * Height of the bottom strip drawn by drawTrim, measured up from GameScreen4.displayHeight.
     */
    public static int borderWidth;
    /**
     * Flag value drawHighlight passes to setFlags before its single fill.
     */
    public static int frameColor;

    /**
     * Flag value drawFrame and drawOutline pass to setFlags for the panel body fill.
     */
    public static int backgroundColor;
    public static int highlightColor;

    static {
        // Must run first: every lookup below indexes RemoteConfig.ids through constants. If ids is
        // shorter than an index, the array access throws and class initialization fails.
        initConstants();
        backgroundColor = RemoteConfig.ids[constants[16]];
        frameColor = RemoteConfig.ids[constants[22]];
        shadowSize = RemoteConfig.ids[constants[23]];
        offsetX = RemoteConfig.ids[constants[24]];
        highlightColor = RemoteConfig.ids[constants[13]];
        borderWidth = RemoteConfig.ids[constants[2]];
        cachedWidth = RemoteConfig.ids[constants[4]];
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    /**
     * Draws a one-row strip with no body fill: a left piece at x, two right-end pieces, then a run
     * of middle tiles, and finally the caller's text. The flag b only changes which source
     * x-offsets are cut from edgeBitmap; each piece is constants[12] wide and constants[13] tall
     * in either case.
     */
    public static void drawTextBox(ScaledCanvas2 c, boolean b,
                                   int x,
                                   int y,
                                   int width,
                                   int textX,
                                   int textY,
                                   String s) {

        c.setFlags(constants[4]);
        if (isNonZero(b ? 1 : 0)) {
            // Selected pieces come from source x constants[11], [14] and [15]; the else branch
            // uses [4], [17] and [13], so both branches give pieces of the same size at the same
            // places.
            c.drawBitmapScaled(GameWorld.edgeBitmap, constants[4], constants[11],
                    constants[12], constants[13], constants[4], x, y, constants[4]);
            c.drawBitmapScaled(GameWorld.edgeBitmap, constants[4], constants[14],
                    constants[12], constants[13], constants[4],
                    x + width - constants[12], y, constants[4]);
            c.drawBitmapScaled(GameWorld.edgeBitmap, constants[4], constants[15],
                    constants[12], constants[13], constants[4],
                    x + width - constants[16], y, constants[4]);

            // Tile count is (width - constants[16]) / constants[12] with integer division, so any
            // leftover part of a tile is dropped. If width is below constants[16], the quotient is
            // zero or negative and the loop draws nothing.
            for (int i = constants[4]; isLessThan(i, ((width - constants[16])
                    / constants[12])); ++i) {

                // Tile i lands at x + (i + 1) * constants[12]: i = 0 sits right after the left
                // piece, i = 1 one tile width further, and so on.
                c.drawBitmapScaled(GameWorld.edgeBitmap, constants[4], constants[15],
                        constants[12], constants[13], constants[4], x
                                + constants[12] + i * constants[12], y, constants[4]);
            }
        } else {
            c.drawBitmapScaled(GameWorld.edgeBitmap, constants[4], constants[4],
                    constants[12], constants[13], constants[4], x, y, constants[4]);
            c.drawBitmapScaled(GameWorld.edgeBitmap, constants[4], constants[17],
                    constants[12], constants[13], constants[4],
                    x + width - constants[12], y, constants[4]);
            c.drawBitmapScaled(GameWorld.edgeBitmap, constants[4], constants[13],
                    constants[12], constants[13], constants[4],
                    x + width - constants[16], y, constants[4]);

            for (int a = constants[4]; isLessThan(a, ((width - constants[16])
                    / constants[12])); ++a) {

                c.drawBitmapScaled(GameWorld.edgeBitmap, constants[4], constants[13],
                        constants[12], constants[13], constants[4], x
                                + constants[12] + a * constants[12], y, constants[4]);
            }
        }
        // Text comes last so it is painted over the strip; its position is textX and textY, not x
        // and y.
        TextRenderer5.defaultPainter.draw(c, s, textX, textY, constants[4]);
    }

    /**
     * Draws nothing while bossDefeated is true. Otherwise it paints a full-width band from
     * displayHeight - borderWidth down to displayHeight + constants[1], then a thin line in a
     * second flag value over it.
     */
    public static void drawTrim(ScaledCanvas2 a) {
        if (isZero(GameScreen4.bossDefeated ? 1 : 0)) {
            a.setFlags(constants[4]);

            a.fillRect(constants[4], GameScreen4.displayHeight - borderWidth,
                    GameScreen4.bufferSize, borderWidth
                            + constants[1]);
            a.setFlags(constants[10]);
            // The y works out to displayHeight - borderWidth + constants[1], which puts the line
            // constants[1] below the band's top edge.
            a.fillRect(constants[4], GameScreen4.displayHeight
                    - (borderWidth - constants[1]),
                    GameScreen4.bufferSize, constants[1]);
        }
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    /**
     * Same layered border as drawFrame but with no body fill first, so whatever is already under
     * the inner rectangle's edges stays visible.
     */
    public static void drawRectOutline(int x, int y, int w,
                                       int h,
                                       ScaledCanvas2 canvas) {
        canvas.setFlags(constants[4]);
        // Three rectangles go from largest to smallest, each with its own flag value; every later
        // fill covers the middle of the one before, leaving bands. Reversing the order would hide
        // the inner fills.
        canvas.fillRectClipped(x - constants[5], y
                - constants[5], w + constants[0],
                h + constants[0]);
        canvas.setFlags(constants[20]);
        canvas.fillRectClipped(x - constants[1],
                y - constants[1], w + constants[1],
                h + constants[1]);
        canvas.setFlags(constants[21]);
        canvas.fillRectClipped(x, y, w - constants[1],
                h - constants[1]);
        // Corner sprites are drawn only in the bossDefeated state. The same image from
        // digitImages2 is placed at the four corners with different transform arguments, then a
        // second image is centered at x + w / constants[5] above the top edge.
        if (isNonZero(GameScreen4.bossDefeated ? 1 : 0)) {
            canvas.drawBitmap(GameScreen4.digitImages2[constants[4]],
                    x - constants[3], y - constants[0],
                    constants[18]);
            canvas.drawBitmapScaled(GameScreen4.digitImages2[constants[4]],
                    constants[4], constants[4],
                    GameScreen4.levelIndex2, GameScreen4.maxCombo,
                    constants[5], x + w + constants[3],
                    y - constants[0], ShiftTables.thirdKey);
            canvas.drawBitmapScaled(GameScreen4.digitImages2[constants[4]],
                    constants[4], constants[4],
                    GameScreen4.levelIndex2, GameScreen4.maxCombo,
                    constants[1], x - constants[3],
                    y + h + constants[0], ShiftTables.fifthKey);
            canvas.drawBitmapScaled(GameScreen4.digitImages2[constants[4]],
                    constants[4], constants[4],
                    GameScreen4.levelIndex2, GameScreen4.maxCombo,
                    constants[0], x + w + constants[3], y
                            + h + constants[0],
                    ShiftTables.sixthKey);
            canvas.drawBitmap(GameScreen4.digitImages2[constants[1]],
                    x + w / constants[5], y - constants[3],
                    ShiftTables.firstKey);
        }
    }

    // Table of small integers used for offsets, sprite coordinates and colors.
    private static void initConstants() {
        constants = new int[25];
        constants[0] = "   ".length();
        constants[1] = " ".length();
        constants[2] = 3 + 188 - 75 + 78 ^ 41 + 68 - -28 + 62;
        constants[3] = 0x72 ^ 0x76;
        constants[4] = (0x25 ^ 0x30) & ~(0x2D ^ 0x38);
        constants[5] = "  ".length();
        constants[6] = 0x19 ^ 0x12;
        constants[7] = 72 + 81 - 37 + 45 ^ 140 + 62 - 111 + 80;
        constants[8] = 0x4C ^ 0x1E ^ (0xB2 ^ 0xC3);
        constants[9] = 0x3D ^ 0x13 ^ (0xDE ^ 0xB7);
        constants[10] = -(~0x6292 & 0x67B3) & (~0x1014 & 0x889DBC);
        constants[11] = 7 ^ 0x56;
        constants[12] = 0xDD ^ 0xC0;
        constants[13] = 0x9B ^ 0x80;
        constants[14] = 31 + 77 - 12 + 39;
        constants[15] = 0x97 ^ 0xC3 ^ (0x42 ^ 0x7A);
        constants[16] = 0x74 ^ 0x4E;
        constants[17] = 0xFF ^ 0xB8 ^ (0x32 ^ 0x43);
        constants[18] = 0x97 ^ 0xC1 ^ (0x20 ^ 0x62);
        constants[19] = 0xAC ^ 0x8D;
        constants[20] = ~0xB21 & 0xD4DFF5;
        constants[21] = ~0x26B4 & 0x576FFD;
        constants[22] = 0x4A ^ 0x71;
        constants[23] = 0xE2 ^ 0x9B ^ (0x55 ^ 0x10);
        constants[24] = 0x72 ^ 0x30 ^ 48 + 90 - 119 + 108;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    /**
     * Unlike the other drawing methods this one is an instance method. It frames the panel, draws
     * an optional bitmap, then stacks the strings one line height apart, centered on x + w /
     * constants[5].
     */
    public final void drawLines(ScaledCanvas2 c, int x, int y,
                                int w, int h, String[] s,
                                Bitmap b) {

        // Without a bitmap the frame covers exactly x, y, w, h. A null s throws at s.length; an
        // empty array draws the frame alone.
        if (isNull(b)) {
            drawFrame(x, y, w, h, c);
            // The first line sits at y + constants[18] - L, where L is the painter's line height,
            // and each further line adds L. With three strings the lines land at y + constants[18]
            // - L, y + constants[18] and y + constants[18] + L.
            int y2 = y + constants[18]
                    - TextRenderer5.defaultPainter.getLineHeight();
            for (int a = constants[4]; isLessThan(a, s.length); ++a) {
                TextRenderer5.defaultPainter.draw(c, s[a], x + w
                        / constants[5], y2, constants[5]);
                y2 += TextRenderer5.defaultPainter.getLineHeight();
            }
        } else {
            // The frame grows upward by the bitmap's display height: its top moves to y - bh and
            // its height becomes h + bh, so the area below y is unchanged.
            drawFrame(x, y - b.getDisplayHeight(), w, h
                    + b.getDisplayHeight(), c);
            // The bitmap is placed from the original y, not the raised top, at y + h /
            // constants[5] - constants[3].
            c.drawBitmap(b, x + w / constants[5], y + h
                    / constants[5] - constants[3], constants[19]);
            int y2 = y + constants[18]
                    - TextRenderer5.defaultPainter.getLineHeight();
            for (int i = constants[4]; isLessThan(i, s.length); ++i) {
                // Each line is raised by bh, the same amount the frame top was raised.
                TextRenderer5.defaultPainter.draw(c, s[i], x + w
                                / constants[5],
                        y2 - b.getDisplayHeight(), constants[5]);
                y2 += TextRenderer5.defaultPainter.getLineHeight();
            }
        }
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * Same strip as drawTextBox plus a body fill under it before the text. No setFlags call comes
     * between the start and the fill, so the fill uses the flag value set at the start.
     */
    public static void drawTextBoxAt(ScaledCanvas2 c, boolean selected,
                                     int x, int y, int width,
                                     int height,
                                     int textX, int textY, String t) {

        c.setFlags(constants[4]);
        if (isNonZero(selected ? 1 : 0)) {
            c.drawBitmapScaled(GameWorld.edgeBitmap, constants[4], constants[11],
                    constants[12], constants[13], constants[4], x, y, constants[4]);
            c.drawBitmapScaled(GameWorld.edgeBitmap, constants[4], constants[14],
                    constants[12], constants[13], constants[4],
                    x + width - constants[12], y, constants[4]);
            c.drawBitmapScaled(GameWorld.edgeBitmap, constants[4], constants[15],
                    constants[12], constants[13], constants[4],
                    x + width - constants[16], y, constants[4]);

            for (int a = constants[4]; isLessThan(a,
                    ((width - constants[16])
                            / constants[12])); ++a) {

                c.drawBitmapScaled(GameWorld.edgeBitmap, constants[4], constants[15],
                        constants[12], constants[13], constants[4], x
                                + constants[12] + a * constants[12], y, constants[4]);
            }
        } else {
            c.drawBitmapScaled(GameWorld.edgeBitmap, constants[4], constants[4],
                    constants[12], constants[13], constants[4], x, y, constants[4]);
            c.drawBitmapScaled(GameWorld.edgeBitmap, constants[4], constants[17],
                    constants[12], constants[13], constants[4],
                    x + width - constants[12], y, constants[4]);
            c.drawBitmapScaled(GameWorld.edgeBitmap, constants[4], constants[13],
                    constants[12], constants[13], constants[4],
                    x + width - constants[16], y, constants[4]);

            for (int i = constants[4]; isLessThan(i,
                    ((width - constants[16])
                            / constants[12])); ++i) {

                c.drawBitmapScaled(GameWorld.edgeBitmap, constants[4], constants[13],
                        constants[12], constants[13], constants[4], x
                                + constants[12] + i * constants[12], y, constants[4]);
            }
        }
        // The body is inset by constants[0] on the left and constants[1] on top and shrunk by
        // constants[3] in both width and height.
        c.fillRectOffset(x + constants[0], y + constants[1],
                width - constants[3],
                height - constants[3]);
        TextRenderer5.defaultPainter.draw(c, t, textX, textY, constants[4]);
    }

    /**
     * Paints the body fill with backgroundColor first, then the same three layered rectangles and
     * corner sprites as drawRectOutline. The two methods repeat this code, so a layout change made
     * in one does not reach the other.
     */
    public static void drawFrame(int x, int y, int w, int h,
                                 ScaledCanvas2 s) {
        s.setFlags(backgroundColor);
        s.fillRect(x, y, w, h);
        s.setFlags(constants[4]);
        s.fillRectClipped(x - constants[5], y - constants[5],
                w + constants[0], h + constants[0]);
        s.setFlags(constants[20]);
        s.fillRectClipped(x - constants[1], y - constants[1],
                w + constants[1], h + constants[1]);
        s.setFlags(constants[21]);
        s.fillRectClipped(x, y, w - constants[1], h - constants[1]);
        if (isNonZero(GameScreen4.bossDefeated ? 1 : 0)) {
            s.drawBitmap(GameScreen4.digitImages2[constants[4]],
                    x - constants[3], y - constants[0], constants[18]);
            s.drawBitmapScaled(GameScreen4.digitImages2[constants[4]],
                    constants[4], constants[4],
                    GameScreen4.levelIndex2, GameScreen4.maxCombo,
                    constants[5], x + w + constants[3],
                    y - constants[0], ShiftTables.thirdKey);
            s.drawBitmapScaled(GameScreen4.digitImages2[constants[4]],
                    constants[4], constants[4],
                    GameScreen4.levelIndex2, GameScreen4.maxCombo,
                    constants[1], x - constants[3],
                    y + h + constants[0], ShiftTables.fifthKey);
            s.drawBitmapScaled(GameScreen4.digitImages2[constants[4]],
                    constants[4], constants[4],
                    GameScreen4.levelIndex2, GameScreen4.maxCombo,
                    constants[0], x + w + constants[3], y
                            + h + constants[0],
                    ShiftTables.sixthKey);
            s.drawBitmap(GameScreen4.digitImages2[constants[1]],
                    x + w / constants[5], y - constants[3],
                    ShiftTables.firstKey);
        }
    }

    private static boolean isNotNull(Object value) {
        return (value != null);
    }

    // Draws the left, middle and right soft-key labels along the bottom edge.
    public static void drawArrows(ScaledCanvas2 canvas,
                                  SpriteButton leftArrow, SpriteButton middleArrow,
                                  SpriteButton rightArrow) {

        // The bossDefeated flag picks the painter here and, below, the vertical text shift and the
        // whole drawing branch.
        TextRenderer5 painter;
        if (isNonZero(GameScreen4.bossDefeated ? 1 : 0)) {
            painter = TextRenderer5.alternatePainter;
        } else {
            painter = TextRenderer5.defaultPainter;
        }

        // An alias, not a copy: both names point at the same painter object.
        TextRenderer5 painterCopy = painter;

        int shiftBase;
        if (isNonZero(GameScreen4.bossDefeated ? 1 : 0)) {
            shiftBase = constants[0];
        } else {
            shiftBase = constants[1];
        }

        // Every text y in both branches is displayHeight - Widget.currentIndex + constants[3] +
        // shift.
        int shift = shiftBase;
        // Plain style: left, middle and right text are drawn at the left offset, halfWidth and
        // bufferSize - constants[2], with three different final anchor arguments. A null button is
        // skipped.
        if (isZero(GameScreen4.bossDefeated ? 1 : 0)) {
            if (isNotNull(leftArrow)) {
                painterCopy.draw(canvas, leftArrow.text,
                        constants[2], GameScreen4.displayHeight
                                - Widget.currentIndex + constants[3] + shift,
                        constants[4]);
            }
            if (isNotNull(middleArrow)) {
                painterCopy.draw(canvas, middleArrow.text,
                        GameScreen4.halfWidth,
                        GameScreen4.displayHeight - Widget.currentIndex
                                + constants[3] + shift, constants[5]);
            }
            if (isNotNull(rightArrow)) {
                if (isNotNull(rightArrow.sprite)) {
                    // A right button with a sprite draws only the sprite, at the fixed y
                    // displayHeight - constants[6]; its text is not drawn, and neither
                    // currentIndex nor shift affects the sprite.
                    canvas.drawBitmap(rightArrow.sprite,
                            GameScreen4.bufferSize - constants[2],
                            GameScreen4.displayHeight - constants[6], constants[7]);
                } else {
                    painterCopy.draw(canvas, rightArrow.text,
                            GameScreen4.bufferSize - constants[2],
                            GameScreen4.displayHeight - Widget.currentIndex
                                    + constants[3] + shift, constants[1]);
                }
            }
        } else {

            if (isNotNull(leftArrow)) {
                // Each button repeats the same steps. Its text width is measured into the static
                // cachedWidth, and a width of zero or less skips the button entirely, even when it
                // has an origin.
                cachedWidth = painter.measureWidth(leftArrow.text);
                if (isPositive(cachedWidth)) {
                    // Both origin values must be positive for the button to draw itself. A zero or
                    // negative value in either one falls through to the drawn arrow and label.
                    if (isPositive(leftArrow.originX)
                            && isPositive(leftArrow.originY)) {

                        leftArrow.draw(canvas);
                    } else {
                        // Widget.pathState picks which slot gets altArrowBitmap: the left one when
                        // it is 0, the middle when it equals constants[1], the right when it
                        // equals constants[5]. Every other slot gets arrowBitmap.
                        if (isZero(Widget.pathState)) {
                            canvas.drawBitmap(GameWorld.altArrowBitmap,
                                    constants[1], GameScreen4.displayHeight
                                            - Widget.currentIndex + constants[1], constants[4]);
                        } else {
                            canvas.drawBitmap(GameWorld.arrowBitmap,
                                    constants[1], GameScreen4.displayHeight
                                            - Widget.currentIndex + constants[1], constants[4]);
                        }

                        // The label x differs from the arrow bitmap x: the left arrow sits at
                        // constants[1] and its text at constants[8].
                        painter.draw(canvas, leftArrow.text,
                                constants[8], GameScreen4.displayHeight
                                        - Widget.currentIndex + constants[3] + shift,
                                constants[5]);
                    }
                }
            }

            if (isNotNull(middleArrow)) {
                cachedWidth = painter.measureWidth(middleArrow.text);
                if (isPositive(cachedWidth)) {
                    if (isPositive(middleArrow.originX)
                            && isPositive(middleArrow.originY)) {

                        middleArrow.draw(canvas);
                    } else {
                        if (isEqual(Widget.pathState, constants[1])) {
                            // The middle arrow is drawn constants[8] left of halfWidth, while its
                            // text is placed at halfWidth itself.
                            canvas.drawBitmap(GameWorld.altArrowBitmap,
                                    GameScreen4.halfWidth - constants[8],
                                    GameScreen4.displayHeight - Widget.currentIndex
                                            + constants[1], constants[4]);
                        } else {
                            canvas.drawBitmap(GameWorld.arrowBitmap,
                                    GameScreen4.halfWidth - constants[8],
                                    GameScreen4.displayHeight - Widget.currentIndex
                                            + constants[1], constants[4]);
                        }

                        painter.draw(canvas, middleArrow.text,
                                GameScreen4.halfWidth, GameScreen4.displayHeight
                                        - Widget.currentIndex + constants[3] + shift,
                                constants[5]);
                    }
                }
            }

            if (isNotNull(rightArrow)) {
                cachedWidth = painter.measureWidth(rightArrow.text);
                if (isPositive(cachedWidth)) {
                    if (isPositive(rightArrow.originX)
                            && isPositive(rightArrow.originY)) {

                        rightArrow.draw(canvas);
                    } else {
                        if (isEqual(Widget.pathState, constants[5])) {
                            // The right arrow uses bufferSize - constants[9], but its text below
                            // uses bufferSize - constants[8].
                            canvas.drawBitmap(GameWorld.altArrowBitmap,
                                    GameScreen4.bufferSize - constants[9],
                                    GameScreen4.displayHeight - Widget.currentIndex
                                            + constants[1], constants[4]);
                        } else {
                            canvas.drawBitmap(GameWorld.arrowBitmap,
                                    GameScreen4.bufferSize - constants[9],
                                    GameScreen4.displayHeight - Widget.currentIndex
                                            + constants[1], constants[4]);
                        }

                        painter.draw(canvas, rightArrow.text,
                                GameScreen4.bufferSize - constants[8],
                                GameScreen4.displayHeight - Widget.currentIndex
                                        + constants[3] + shift,
                                constants[5]);
                    }
                }
            }
        }
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    /**
     * One solid fill in frameColor with no border layers.
     */
    public static void drawHighlight(int x, int y, int width, int height,
                                     ScaledCanvas2 canvas) {
        canvas.setFlags(frameColor);
        canvas.fillRect(x, y, width, height);
    }

    /**
     * Fills the whole rectangle in backgroundColor, the same body fill drawFrame lays down before
     * its bands; no edge-only drawing is done.
     */
    public static void drawOutline(int x, int y, int width, int height,
                                   ScaledCanvas2 canvas) {
        canvas.setFlags(backgroundColor);
        canvas.fillRect(x, y, width, height);
    }

}
