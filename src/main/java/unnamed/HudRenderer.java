/*
 * Static drawing helpers for HUD boxes, switch buttons and bottom soft-key labels. The static
 * block fills a table of ints, then reads several colors from RemoteConfig.ids using entries of
 * that table as indices. Most methods switch between two looks on BackgroundScene.hudVisible: the
 * HUD look adds corner images, key icons and a different font, and the plain look draws flat
 * strips and bare names. They share only the int table, the color fields and scratch, which is
 * written during label drawing.
 */
package unnamed;

public final class HudRenderer {
    /**
     * Filled once by initConstants in the static block and read by every method as plain ints, for
     * example constants[4] is 0 and constants[5] is 2, so the whole class depends on the static
     * block having run.
     */
    private static int[] constants;

    /**
     * Starts as RemoteConfig.ids[0], but drawSpinnerControls overwrites it with each label's
     * measured string width, so afterwards it holds the last width measured.
     */
    private static int scratch;

    static {
        // Must run first, because every following line indexes constants, which stays null until
        // initConstants fills it.
        initConstants();
        // Reads RemoteConfig.ids at indices 58, 59, 60, 61, 27, 5 and 0, so that array must
        // already hold at least 62 entries when this class initializes; otherwise class
        // initialization fails with an exception.
        disabledColor = RemoteConfig.ids[constants[16]];
        hoverColor = RemoteConfig.ids[constants[22]];
        shadowColor = RemoteConfig.ids[constants[23]];
        highlightColor = RemoteConfig.ids[constants[24]];
        accentColor = RemoteConfig.ids[constants[13]];
        borderColor = RemoteConfig.ids[constants[2]];
        scratch = RemoteConfig.ids[constants[4]];
    }

    /**
     * These fields have no initializer, which is why values assigned in the earlier static block
     * survive; adding one such as = 0 would overwrite them, since static blocks and field
     * initializers run in source order. drawMarker uses borderColor as a strip height, not as a
     * color.
     */
    public static int borderColor;
    public static int highlightColor;
    public static int hoverColor;
    public static int accentColor;

    public static int shadowColor;
    public static int disabledColor;

    /**
     * Draws three nested outlines, each one pixel inside the last: color 0 at (x-2, y-2) with
     * width+3 by height+3, 0xD4D4D4 at (x-1, y-1) with width+1 by height+1, and 0x574949 at (x, y)
     * with width-1 by height-1. In HUD style it adds a corner image at the top left, the same
     * region at the other three corners with transform values 2, 1 and 3, and a second image at x
     * + width/2, four pixels above y.
     */
    public static void drawFrame(int x, int y, int width, int height, Graphics graphics) {
        graphics.setColor(constants[4]);
        graphics.drawFrame(x - constants[5], y - constants[5], width + constants[0], height + constants[0]);
        graphics.setColor(constants[20]);
        graphics.drawFrame(x - constants[1], y - constants[1], width + constants[1], height + constants[1]);
        graphics.setColor(constants[21]);
        graphics.drawFrame(x, y, width - constants[1], height - constants[1]);
        if (BackgroundScene.hudVisible) {
            graphics.drawImage(BackgroundScene.bodyImages[constants[4]], x - constants[3], y - constants[0], constants[18]);
            // The copied region starts at (0,0) of the corner image and is
            // BackgroundScene.bonusCount wide by retryCount tall, so those two values decide how
            // much of the image each corner shows.
            graphics.drawImageRegion(BackgroundScene.bodyImages[constants[4]], constants[4], constants[4], BackgroundScene.bonusCount, BackgroundScene.retryCount, constants[5], x + width + constants[3], y - constants[0], CipherTables.slot2);
            graphics.drawImageRegion(BackgroundScene.bodyImages[constants[4]], constants[4], constants[4], BackgroundScene.bonusCount, BackgroundScene.retryCount, constants[1], x - constants[3], y + height + constants[0], CipherTables.slot5);
            graphics.drawImageRegion(BackgroundScene.bodyImages[constants[4]], constants[4], constants[4], BackgroundScene.bonusCount, BackgroundScene.retryCount, constants[0], x + width + constants[3], y + height + constants[0], CipherTables.slot6);
            graphics.drawImage(BackgroundScene.bodyImages[constants[1]], x + width / constants[5], y - constants[3], CipherTables.slot4);
        }
    }

    /**
     * Draws a panel and centers each string at x + width/2, one font line height apart; the first
     * line sits at y + 20 minus one line height, e.g. y + 8 with a 12-pixel font. Unlike the other
     * methods this one is not static, so it needs an instance to call it.
     */
    public final void drawTextLines(Graphics graphics, int x, int y, int width, int height, String[] lines, Bitmap icon) {
        if (icon == null) {
            drawPanel(x, y, width, height, graphics);
            int startY = y + constants[18] - TextRenderer.defaultFont.getLineHeight();
            int i = constants[4];
            int lineY = startY;
            // A null lines array throws here; an empty one leaves only the panel drawn.
            while (i < lines.length) {
                TextRenderer.defaultFont.drawString(graphics, lines[i], x + width / constants[5], lineY, constants[5]);
                ++i;
                lineY += TextRenderer.defaultFont.getLineHeight();
            }
        } else {
            // With an icon the panel grows upward by the icon height, e.g. a 16-pixel icon makes
            // the panel start at y - 16 and be height + 16 tall.
            drawPanel(x, y - icon.getHeight(), width, height + icon.getHeight(), graphics);
            // The icon is placed by the original box's vertical center minus 4, with anchor value
            // 33, while the text lines below are moved up by the full icon height instead.
            graphics.drawImage(icon, x + width / constants[5], y + height / constants[5] - constants[3], constants[19]);
            int startY = y + constants[18] - TextRenderer.defaultFont.getLineHeight();
            int i = constants[4];
            int lineY = startY;
            while (i < lines.length) {
                TextRenderer.defaultFont.drawString(graphics, lines[i], x + width / constants[5], lineY - icon.getHeight(), constants[5]);
                ++i;
                lineY += TextRenderer.defaultFont.getLineHeight();
            }
        }
    }

    /**
     * Fills the box in disabledColor, then repeats drawFrame's steps line for line instead of
     * calling it, so a change to the frame look must be made in both methods to keep them
     * matching.
     */
    public static void drawPanel(int x, int y, int width, int height, Graphics graphics) {
        graphics.setColor(disabledColor);
        graphics.drawRect(x, y, width, height);
        graphics.setColor(constants[4]);
        graphics.drawFrame(x - constants[5], y - constants[5], width + constants[0], height + constants[0]);
        graphics.setColor(constants[20]);
        graphics.drawFrame(x - constants[1], y - constants[1], width + constants[1], height + constants[1]);
        graphics.setColor(constants[21]);
        graphics.drawFrame(x, y, width - constants[1], height - constants[1]);
        if (BackgroundScene.hudVisible) {
            graphics.drawImage(BackgroundScene.bodyImages[constants[4]], x - constants[3], y - constants[0], constants[18]);
            graphics.drawImageRegion(BackgroundScene.bodyImages[constants[4]], constants[4], constants[4], BackgroundScene.bonusCount, BackgroundScene.retryCount, constants[5], x + width + constants[3], y - constants[0], CipherTables.slot2);
            graphics.drawImageRegion(BackgroundScene.bodyImages[constants[4]], constants[4], constants[4], BackgroundScene.bonusCount, BackgroundScene.retryCount, constants[1], x - constants[3], y + height + constants[0], CipherTables.slot5);
            graphics.drawImageRegion(BackgroundScene.bodyImages[constants[4]], constants[4], constants[4], BackgroundScene.bonusCount, BackgroundScene.retryCount, constants[0], x + width + constants[3], y + height + constants[0], CipherTables.slot6);
            graphics.drawImage(BackgroundScene.bodyImages[constants[1]], x + width / constants[5], y - constants[3], CipherTables.slot4);
        }
    }

    /**
     * Same single rectangle as drawColoredRect, but in hoverColor.
     */
    public static void drawBar(int x, int y, int width, int height, Graphics graphics) {
        graphics.setColor(hoverColor);
        graphics.drawRect(x, y, width, height);
    }

    /**
     * Only in the plain style: draws a full-width strip borderColor+1 tall in color 0 at the
     * screen bottom, then a one-pixel 0x888888 line one row below its top; screenHeight 320 and
     * borderColor 20 put the strip at y 300 and the line at y 301.
     */
    public static void drawMarker(Graphics graphics) {
        if (!BackgroundScene.hudVisible) {
            graphics.setColor(constants[4]);
            graphics.drawRect(constants[4], BackgroundScene.screenHeight - borderColor, BackgroundScene.screenWidth2, borderColor + constants[1]);
            graphics.setColor(constants[10]);
            graphics.drawRect(constants[4], BackgroundScene.screenHeight - (borderColor - constants[1]), BackgroundScene.screenWidth2, constants[1]);
        }
    }

    /**
     * The same rectangle drawPanel draws first, without the frame or corner images.
     */
    public static void drawColoredRect(int x, int y, int width, int height, Graphics graphics) {
        graphics.setColor(disabledColor);
        graphics.drawRect(x, y, width, height);
    }

    /**
     * Builds a button from 29 by 27 tiles stacked vertically in Registry2.switchTiles: unselected
     * uses source rows 0 (left cap), 27 (middle) and 54 (right cap), selected uses 81, 108 and
     * 135.
     */
    public static void drawSwitchLabel(Graphics graphics, boolean selected, int x, int y, int width, int height, int textX, int textY, String text) {
        graphics.setColor(constants[4]);
        if (selected) {
            graphics.drawImageRegion(Registry2.switchTiles, constants[4], constants[11], constants[12], constants[13], constants[4], x, y, constants[4]);
            graphics.drawImageRegion(Registry2.switchTiles, constants[4], constants[14], constants[12], constants[13], constants[4], x + width - constants[12], y, constants[4]);
            graphics.drawImageRegion(Registry2.switchTiles, constants[4], constants[15], constants[12], constants[13], constants[4], x + width - constants[16], y, constants[4]);
            // Draws (width-58)/29 middle tiles from x+29; integer division can leave a gap, which
            // the middle tile drawn at x+width-58 covers. For width 150 the loop covers x+29 to
            // x+116, that tile x+92 to x+121, the cap x+121 to x+150. Widths under 87 run no loop
            // tiles.
            int i = constants[4];
            while (i < (width - constants[16]) / constants[12]) {
                graphics.drawImageRegion(Registry2.switchTiles, constants[4], constants[15], constants[12], constants[13], constants[4], x + constants[12] + i * constants[12], y, constants[4]);
                ++i;
            }
        } else {
            graphics.drawImageRegion(Registry2.switchTiles, constants[4], constants[4], constants[12], constants[13], constants[4], x, y, constants[4]);
            graphics.drawImageRegion(Registry2.switchTiles, constants[4], constants[17], constants[12], constants[13], constants[4], x + width - constants[12], y, constants[4]);
            graphics.drawImageRegion(Registry2.switchTiles, constants[4], constants[13], constants[12], constants[13], constants[4], x + width - constants[16], y, constants[4]);
            // Same tiling as the selected branch, using the unselected rows.
            int j = constants[4];
            while (j < (width - constants[16]) / constants[12]) {
                graphics.drawImageRegion(Registry2.switchTiles, constants[4], constants[13], constants[12], constants[13], constants[4], x + constants[12] + j * constants[12], y, constants[4]);
                ++j;
            }
        }
        // Clips the text to the button interior, 3 pixels in from the left and 1 from the top; the
        // clip is still set on return, so the caller's later drawing stays clipped until it sets
        // its own.
        graphics.setClip(x + constants[0], y + constants[1], width - constants[3], height - constants[3]);
        TextRenderer.defaultFont.drawString(graphics, text, textX, textY, constants[4]);
    }

    /**
     * Draws the same tiled button as drawSwitchLabel but sets no clip, so text wider than the
     * button is not cut off and the caller's clip is left as it was.
     */
    public static void drawSwitchLabelShort(Graphics graphics, boolean selected, int x, int y, int width, int textX, int textY, String text) {
        graphics.setColor(constants[4]);
        if (selected) {
            graphics.drawImageRegion(Registry2.switchTiles, constants[4], constants[11], constants[12], constants[13], constants[4], x, y, constants[4]);
            graphics.drawImageRegion(Registry2.switchTiles, constants[4], constants[14], constants[12], constants[13], constants[4], x + width - constants[12], y, constants[4]);
            graphics.drawImageRegion(Registry2.switchTiles, constants[4], constants[15], constants[12], constants[13], constants[4], x + width - constants[16], y, constants[4]);
            int i = constants[4];
            while (i < (width - constants[16]) / constants[12]) {
                graphics.drawImageRegion(Registry2.switchTiles, constants[4], constants[15], constants[12], constants[13], constants[4], x + constants[12] + i * constants[12], y, constants[4]);
                ++i;
            }
        } else {
            graphics.drawImageRegion(Registry2.switchTiles, constants[4], constants[4], constants[12], constants[13], constants[4], x, y, constants[4]);
            graphics.drawImageRegion(Registry2.switchTiles, constants[4], constants[17], constants[12], constants[13], constants[4], x + width - constants[12], y, constants[4]);
            graphics.drawImageRegion(Registry2.switchTiles, constants[4], constants[13], constants[12], constants[13], constants[4], x + width - constants[16], y, constants[4]);
            int j = constants[4];
            while (j < (width - constants[16]) / constants[12]) {
                graphics.drawImageRegion(Registry2.switchTiles, constants[4], constants[13], constants[12], constants[13], constants[4], x + constants[12] + j * constants[12], y, constants[4]);
                ++j;
            }
        }
        TextRenderer.defaultFont.drawString(graphics, text, textX, textY, constants[4]);
    }

    // Draws the left, center and right soft-key labels along the bottom of the screen.
    public static void drawSpinnerControls(Graphics graphics, Sprite8 left, Sprite8 center, Sprite8 right) {
        // HUD style uses hudFont and a text offset of 3; the plain style uses defaultFont and an
        // offset of 1.
        TextRenderer textRenderer = BackgroundScene.hudVisible ? TextRenderer.hudFont : TextRenderer.defaultFont;
        int offset = BackgroundScene.hudVisible ? constants[0] : constants[1];
        int textOffset = offset;
        // Plain style draws the names alone at x 5, centerX and screenWidth2 - 5, with anchor
        // values 0, 2 and 1, then returns before the HUD code.
        if (!BackgroundScene.hudVisible) {
            if (left != null) {
                textRenderer.drawString(graphics, left.name, constants[2], BackgroundScene.screenHeight - SpriteBoard.barHeight + constants[3] + textOffset, constants[4]);
            }
            if (center != null) {
                textRenderer.drawString(graphics, center.name, BackgroundScene.centerX, BackgroundScene.screenHeight - SpriteBoard.barHeight + constants[3] + textOffset, constants[5]);
            }
            if (right != null) {
                // A right label with a texture shows that image instead of its name, 11 pixels
                // above the screen bottom.
                if (right.texture != null) {
                    graphics.drawImage(right.texture, BackgroundScene.screenWidth2 - constants[2], BackgroundScene.screenHeight - constants[6], constants[7]);
                } else {
                    textRenderer.drawString(graphics, right.name, BackgroundScene.screenWidth2 - constants[2], BackgroundScene.screenHeight - SpriteBoard.barHeight + constants[3] + textOffset, constants[1]);
                }
            }
            return;
        }
        // A label is drawn only when it is non-null and its name measures wider than zero; the
        // measured width is left in scratch.
        if (left != null && (scratch = textRenderer.stringWidth(left.name)) > 0) {
            // A sprite with positive positionX and positionYOffset draws itself; otherwise a key
            // icon and the centered name are drawn.
            if (left.positionX > 0 && left.positionYOffset > 0) {
                left.draw(graphics);
            } else {
                // The pressed icon shows when SpriteBoard.hitState matches the slot: 0 for left, 1
                // for center, 2 for right. With screenHeight 320 and barHeight 24 the icon sits at
                // y 297 and the text at 303, against 301 in the plain style.
                if (SpriteBoard.hitState == 0) {
                    graphics.drawImage(Registry2.keyPressedIcon, constants[1], BackgroundScene.screenHeight - SpriteBoard.barHeight + constants[1], constants[4]);
                } else {
                    graphics.drawImage(Registry2.keyIcon, constants[1], BackgroundScene.screenHeight - SpriteBoard.barHeight + constants[1], constants[4]);
                }
                textRenderer.drawString(graphics, left.name, constants[8], BackgroundScene.screenHeight - SpriteBoard.barHeight + constants[3] + textOffset, constants[5]);
            }
        }
        if (center != null && (scratch = textRenderer.stringWidth(center.name)) > 0) {
            if (center.positionX > 0 && center.positionYOffset > 0) {
                center.draw(graphics);
            } else {
                if (SpriteBoard.hitState == constants[1]) {
                    graphics.drawImage(Registry2.keyPressedIcon, BackgroundScene.centerX - constants[8], BackgroundScene.screenHeight - SpriteBoard.barHeight + constants[1], constants[4]);
                } else {
                    graphics.drawImage(Registry2.keyIcon, BackgroundScene.centerX - constants[8], BackgroundScene.screenHeight - SpriteBoard.barHeight + constants[1], constants[4]);
                }
                textRenderer.drawString(graphics, center.name, BackgroundScene.centerX, BackgroundScene.screenHeight - SpriteBoard.barHeight + constants[3] + textOffset, constants[5]);
            }
        }
        if (right != null && (scratch = textRenderer.stringWidth(right.name)) > 0) {
            if (right.positionX > 0 && right.positionYOffset > 0) {
                right.draw(graphics);
            } else {
                if (SpriteBoard.hitState == constants[5]) {
                    // The right icon starts 71 pixels left of screenWidth2, and its text is
                    // centered 35 pixels left of it.
                    graphics.drawImage(Registry2.keyPressedIcon, BackgroundScene.screenWidth2 - constants[9], BackgroundScene.screenHeight - SpriteBoard.barHeight + constants[1], constants[4]);
                } else {
                    graphics.drawImage(Registry2.keyIcon, BackgroundScene.screenWidth2 - constants[9], BackgroundScene.screenHeight - SpriteBoard.barHeight + constants[1], constants[4]);
                }
                textRenderer.drawString(graphics, right.name, BackgroundScene.screenWidth2 - constants[8], BackgroundScene.screenHeight - SpriteBoard.barHeight + constants[3] + textOffset, constants[5]);
            }
        }
    }

    // Table of offsets, sizes and colors used by the drawing methods.
    private static void initConstants() {
        (constants = new int[25])[0] = 3;
        constants[1] = 1;
        constants[2] = 5;
        constants[3] = 4;
        constants[4] = 0;
        constants[5] = 2;
        constants[6] = 11;
        constants[7] = 10;
        constants[8] = 35;
        constants[9] = 71;
        // Entries 10, 20 and 21 are RGB values passed to setColor; the others serve as pixel
        // offsets, tile sizes, anchor or transform values, or indices into RemoteConfig.ids.
        constants[10] = 0x888888;
        constants[11] = 81;
        constants[12] = 29;
        constants[13] = 27;
        constants[14] = 135;
        constants[15] = 108;
        constants[16] = 58;
        constants[17] = 54;
        constants[18] = 20;
        constants[19] = 33;
        constants[20] = 0xD4D4D4;
        constants[21] = 0x574949;
        // Entries 22 to 24 are read only by the static block, as indices into RemoteConfig.ids.
        constants[22] = 59;
        constants[23] = 60;
        constants[24] = 61;
    }
}
