/*
 * Draws the framed panels, tiled title bars, text boxes, bottom soft-key captions and a bottom
 * backdrop band onto a ScaledGraphics, and never returns state to callers. All geometry and
 * sprite-sheet offsets come from the private constants table, and a few values are fetched once
 * from RemoteConfig.ids in the static initializer. drawFramedRect and drawNestedFrame share the
 * same three-outline border and, when GameEngine.flagC is set, the same corner sprites;
 * drawTextBlock builds on drawFramedRect. The two labeled-panel methods share the same tiling
 * code. drawIconSlots has two layouts, chosen by GameEngine.flagC, and overwrites cachedTextWidth
 * as it measures captions.
 */
package unnamed;

public final class PanelRenderer {
    /**
     * Lookup table filled by initConstants. Every method reads sizes, offsets and values from it
     * by index, so changing one entry changes every place that index is used. Index 4 holds 0 and
     * serves as the zero start, value and anchor throughout.
     */
    private static int[] constants;
    // Panel rendering values looked up in RemoteConfig
    public static int cornerSize;        // height of the bottom bar in drawBackdrop
    /**
     * Set from RemoteConfig.ids at class load, then overwritten by each caption that drawIconSlots
     * measures in the flagC layout.
     */
    private static int cachedTextWidth;  // last measured text width (scratch for layout)
    public static int highlightColor;    // fill for plain and framed rects
    public static int panelTexture;      // fill for textured rects
    public static int panelColor;
    public static int shadowColor;
    public static int dividerColor;
    
    static {
        // This must run first, because every following line indexes constants; without it the
        // table would still be null here. The RemoteConfig indices used below are 5, 0, 58, 59,
        // 60, 61 and 27.
        initConstants();
        PanelRenderer.cornerSize = RemoteConfig.ids[PanelRenderer.constants[2]];
        PanelRenderer.cachedTextWidth = RemoteConfig.ids[PanelRenderer.constants[4]];
        PanelRenderer.highlightColor = RemoteConfig.ids[PanelRenderer.constants[16]];
        PanelRenderer.panelTexture = RemoteConfig.ids[PanelRenderer.constants[22]];
        PanelRenderer.panelColor = RemoteConfig.ids[PanelRenderer.constants[23]];
        PanelRenderer.shadowColor = RemoteConfig.ids[PanelRenderer.constants[24]];
        PanelRenderer.dividerColor = RemoteConfig.ids[PanelRenderer.constants[13]];
    }
    
    /**
     * Draws three nested outlines, each a step smaller than the last: (x-2, y-2, w+3, h+3) with
     * value 0, (x-1, y-1, w+1, h+1) with 0xD4D4D4, and (x, y, w-1, h-1) with 0x574949. Later calls
     * overlap earlier ones where their edges meet. Under flagC it adds frames[0] at the four
     * corners, (x-4, y-3), (x+w+4, y-3), (x-4, y+h+3) and (x+w+4, y+h+3). The last three pass
     * transform arguments 2, 1 and 3 with the StateTables anchors, and frames[1] goes at the top
     * centre, (x+w/2, y-4).
     */
    public static void drawNestedFrame(final int x, final int y, final int width, final int height, final ScaledGraphics g) {
        g.setOpacity(PanelRenderer.constants[4]);
        g.drawOval(x - PanelRenderer.constants[5], y - PanelRenderer.constants[5], width + PanelRenderer.constants[0], height + PanelRenderer.constants[0]);
        g.setOpacity(PanelRenderer.constants[20]);
        g.drawOval(x - PanelRenderer.constants[1], y - PanelRenderer.constants[1], width + PanelRenderer.constants[1], height + PanelRenderer.constants[1]);
        g.setOpacity(PanelRenderer.constants[21]);
        g.drawOval(x, y, width - PanelRenderer.constants[1], height - PanelRenderer.constants[1]);
        if (GameEngine.flagC) {
            g.drawSprite(GameEngine.frames[PanelRenderer.constants[4]], x - PanelRenderer.constants[3], y - PanelRenderer.constants[0], PanelRenderer.constants[18]);
            g.drawSpriteRegion(GameEngine.frames[PanelRenderer.constants[4]], PanelRenderer.constants[4], PanelRenderer.constants[4], GameEngine.spriteFlag, GameEngine.counter, PanelRenderer.constants[5], x + width + PanelRenderer.constants[3], y - PanelRenderer.constants[0], StateTables.tableSizeA);
            g.drawSpriteRegion(GameEngine.frames[PanelRenderer.constants[4]], PanelRenderer.constants[4], PanelRenderer.constants[4], GameEngine.spriteFlag, GameEngine.counter, PanelRenderer.constants[1], x - PanelRenderer.constants[3], y + height + PanelRenderer.constants[0], StateTables.tableSizeD);
            g.drawSpriteRegion(GameEngine.frames[PanelRenderer.constants[4]], PanelRenderer.constants[4], PanelRenderer.constants[4], GameEngine.spriteFlag, GameEngine.counter, PanelRenderer.constants[0], x + width + PanelRenderer.constants[3], y + height + PanelRenderer.constants[0], StateTables.tableSizeB);
            g.drawSprite(GameEngine.frames[PanelRenderer.constants[1]], x + width / PanelRenderer.constants[5], y - PanelRenderer.constants[3], StateTables.tableSizeF);
        }
    }
    
    /**
     * Builds a one-row bar from frameSheet pieces that are 29 wide and 27 high. It places a left
     * cap at x, a right cap at x+w-29 and a filler at x+w-58, then adds (w-58)/29 middle tiles at
     * x+29, x+58 and so on. For w=150 that gives 3 tiles at x+29, x+58 and x+87, so the filler at
     * x+92 closes the gap before the cap at x+121. The sheet offsets are 81, 135 and 108 when
     * selected, and 0, 54 and 27 when not.
     */
    public static void drawLabeledPanel(final ScaledGraphics g, final boolean selected, final int x, final int y, final int width, final int textX, final int textY, final String text) {
        g.setOpacity(PanelRenderer.constants[4]);
        if (selected) {
            g.drawSpriteRegion(Session.frameSheet, PanelRenderer.constants[4], PanelRenderer.constants[11], PanelRenderer.constants[12], PanelRenderer.constants[13], PanelRenderer.constants[4], x, y, PanelRenderer.constants[4]);
            g.drawSpriteRegion(Session.frameSheet, PanelRenderer.constants[4], PanelRenderer.constants[14], PanelRenderer.constants[12], PanelRenderer.constants[13], PanelRenderer.constants[4], x + width - PanelRenderer.constants[12], y, PanelRenderer.constants[4]);
            g.drawSpriteRegion(Session.frameSheet, PanelRenderer.constants[4], PanelRenderer.constants[15], PanelRenderer.constants[12], PanelRenderer.constants[13], PanelRenderer.constants[4], x + width - PanelRenderer.constants[16], y, PanelRenderer.constants[4]);
            // Integer division truncates toward zero, so any width under 87 gives no middle tiles,
            // and the caps and filler then overlap.
            for (int i = PanelRenderer.constants[4]; i < (width - PanelRenderer.constants[16]) / PanelRenderer.constants[12]; ++i) {
                g.drawSpriteRegion(Session.frameSheet, PanelRenderer.constants[4], PanelRenderer.constants[15], PanelRenderer.constants[12], PanelRenderer.constants[13], PanelRenderer.constants[4], x + PanelRenderer.constants[12] + i * PanelRenderer.constants[12], y, PanelRenderer.constants[4]);
            }
        }
        else {
            g.drawSpriteRegion(Session.frameSheet, PanelRenderer.constants[4], PanelRenderer.constants[4], PanelRenderer.constants[12], PanelRenderer.constants[13], PanelRenderer.constants[4], x, y, PanelRenderer.constants[4]);
            g.drawSpriteRegion(Session.frameSheet, PanelRenderer.constants[4], PanelRenderer.constants[17], PanelRenderer.constants[12], PanelRenderer.constants[13], PanelRenderer.constants[4], x + width - PanelRenderer.constants[12], y, PanelRenderer.constants[4]);
            g.drawSpriteRegion(Session.frameSheet, PanelRenderer.constants[4], PanelRenderer.constants[13], PanelRenderer.constants[12], PanelRenderer.constants[13], PanelRenderer.constants[4], x + width - PanelRenderer.constants[16], y, PanelRenderer.constants[4]);
            for (int i = PanelRenderer.constants[4]; i < (width - PanelRenderer.constants[16]) / PanelRenderer.constants[12]; ++i) {
                g.drawSpriteRegion(Session.frameSheet, PanelRenderer.constants[4], PanelRenderer.constants[13], PanelRenderer.constants[12], PanelRenderer.constants[13], PanelRenderer.constants[4], x + PanelRenderer.constants[12] + i * PanelRenderer.constants[12], y, PanelRenderer.constants[4]);
            }
        }
        // Drawn after all tiles so the text sits on top of the bar. textX and textY are used as
        // given and are not derived from the bar.
        TextRenderer7.largeFont.drawText(g, text, textX, textY, PanelRenderer.constants[4]);
    }
    
    /**
     * Without an icon, the box spans y to y+height. With an icon, drawFramedRect starts iconHeight
     * higher and grows by the same amount, so the bottom edge stays at y+height. Lines are centred
     * at x+w/2 with anchor 2, starting at y+20-lineHeight, and each line steps down by lineHeight.
     * Example: y=100, lineHeight=12 and no icon puts the lines at 108, 120 and 132. A null lines
     * array fails at lines.length, while an empty one draws only the frame.
     */
    public final void drawTextBlock(final ScaledGraphics g, final int x, final int y, final int width, final int height, final String[] lines, final Bitmap icon) {
        if (icon == null) {
            drawFramedRect(x, y, width, height, g);
            int yPos = y + PanelRenderer.constants[18] - TextRenderer7.largeFont.getLineHeight();
            for (int i = PanelRenderer.constants[4]; i < lines.length; ++i) {
                TextRenderer7.largeFont.drawText(g, lines[i], x + width / PanelRenderer.constants[5], yPos, PanelRenderer.constants[5]);
                yPos += TextRenderer7.largeFont.getLineHeight();
            }
        }
        else {
            drawFramedRect(x, y - icon.getDisplayHeight(), width, height + icon.getDisplayHeight(), g);
            // The icon is placed at the centre of the original box, (x+w/2, y+h/2-4), with anchor
            // 33.
            g.drawSprite(icon, x + width / PanelRenderer.constants[5], y + height / PanelRenderer.constants[5] - PanelRenderer.constants[3], PanelRenderer.constants[19]);
            int yPos = y + PanelRenderer.constants[18] - TextRenderer7.largeFont.getLineHeight();
            for (int i = PanelRenderer.constants[4]; i < lines.length; ++i) {
                // Every line is shifted up by the icon height to match the raised frame. With
                // y=100, iconHeight=16 and lineHeight=12, the first line lands at 92.
                TextRenderer7.largeFont.drawText(g, lines[i], x + width / PanelRenderer.constants[5], yPos - icon.getDisplayHeight(), PanelRenderer.constants[5]);
                yPos += TextRenderer7.largeFont.getLineHeight();
            }
        }
    }
    
    /**
     * The array has 25 slots, and each index is read by the methods above. Indices 2, 4, 13, 16,
     * 22, 23 and 24 are also reused in the static block as RemoteConfig indices.
     */
    private static void initConstants() {
        (PanelRenderer.constants = new int[25])[0] = 3;
        PanelRenderer.constants[1] = 1;
        PanelRenderer.constants[2] = 5;
        PanelRenderer.constants[3] = 4;
        PanelRenderer.constants[4] = 0;
        PanelRenderer.constants[5] = 2;
        PanelRenderer.constants[6] = 11;
        PanelRenderer.constants[7] = 10;
        PanelRenderer.constants[8] = 35;
        PanelRenderer.constants[9] = 71;
        PanelRenderer.constants[10] = 0x888888;
        PanelRenderer.constants[11] = 81;
        PanelRenderer.constants[12] = 29;
        PanelRenderer.constants[13] = 27;
        PanelRenderer.constants[14] = 135;
        PanelRenderer.constants[15] = 108;
        PanelRenderer.constants[16] = 58;
        PanelRenderer.constants[17] = 54;
        PanelRenderer.constants[18] = 20;
        PanelRenderer.constants[19] = 33;
        PanelRenderer.constants[20] = 0xD4D4D4;
        PanelRenderer.constants[21] = 0x574949;
        PanelRenderer.constants[22] = 59;
        PanelRenderer.constants[23] = 60;
        PanelRenderer.constants[24] = 61;
    }
    
    /**
     * Draws up to three bottom-row captions; a null button leaves its slot empty. flagC selects
     * the small font and a text offset of 3, otherwise the large font and 1. Every caption
     * baseline is screenHeight - threshold + 4 + offset. With screenHeight 320, threshold 20 and
     * no flagC, that is 305.
     */
    public static void drawIconSlots(final ScaledGraphics g, final Button leftButton, final Button centerButton, final Button rightButton) {
        final TextRenderer7 font = GameEngine.flagC ? TextRenderer7.smallFont : TextRenderer7.largeFont;
        final int offset = GameEngine.flagC ? PanelRenderer.constants[0] : PanelRenderer.constants[1];
        if (!GameEngine.flagC) {
            // Non-flagC layout: the left caption goes at x=5 with anchor 0, the centre caption at
            // halfScreenWidth with anchor 2, and the right caption at refreshRate-5 with anchor 1.
            if (leftButton != null) {
                font.drawText(g, leftButton.caption, PanelRenderer.constants[2], GameEngine.screenHeight - ScreenController.threshold + PanelRenderer.constants[3] + offset, PanelRenderer.constants[4]);
            }
            if (centerButton != null) {
                font.drawText(g, centerButton.caption, GameEngine.halfScreenWidth, GameEngine.screenHeight - ScreenController.threshold + PanelRenderer.constants[3] + offset, PanelRenderer.constants[5]);
            }
            if (rightButton != null) {
                // An icon takes the place of the right caption and is placed from screenHeight -
                // 11 with anchor 10, independent of threshold.
                if (rightButton.icon != null) {
                    g.drawSprite(rightButton.icon, GameEngine.refreshRate - PanelRenderer.constants[2], GameEngine.screenHeight - PanelRenderer.constants[6], PanelRenderer.constants[7]);
                }
                else {
                    font.drawText(g, rightButton.caption, GameEngine.refreshRate - PanelRenderer.constants[2], GameEngine.screenHeight - ScreenController.threshold + PanelRenderer.constants[3] + offset, PanelRenderer.constants[1]);
                }
            }
        }
        else {
            // flagC layout: a slot is drawn only if its caption measures wider than 0, and the
            // measurement is stored in cachedTextWidth as a side effect. A button whose originX
            // and originY are both positive draws itself. Otherwise a background sprite is placed
            // at y = screenHeight - threshold + 1, with the caption centred over it.
            if (leftButton != null && (PanelRenderer.cachedTextWidth = font.measureWidth(leftButton.caption)) > 0) {
                if (leftButton.originX > 0 && leftButton.originY > 0) {
                    leftButton.draw(g);
                }
                else {
                    // The highlight sprite appears only when ScreenController.currentState equals
                    // this slot's index (0 here, 1 for centre, 2 for right); any other state gets
                    // the shadow sprite.
                    if (ScreenController.currentState == 0) {
                        g.drawSprite(Session.highlightSprite, PanelRenderer.constants[1], GameEngine.screenHeight - ScreenController.threshold + PanelRenderer.constants[1], PanelRenderer.constants[4]);
                    }
                    else {
                        g.drawSprite(Session.shadowSprite, PanelRenderer.constants[1], GameEngine.screenHeight - ScreenController.threshold + PanelRenderer.constants[1], PanelRenderer.constants[4]);
                    }
                    // The left background starts at x=1, and its caption is centred at x=35.
                    font.drawText(g, leftButton.caption, PanelRenderer.constants[8], GameEngine.screenHeight - ScreenController.threshold + PanelRenderer.constants[3] + offset, PanelRenderer.constants[5]);
                }
            }
            if (centerButton != null && (PanelRenderer.cachedTextWidth = font.measureWidth(centerButton.caption)) > 0) {
                if (centerButton.originX > 0 && centerButton.originY > 0) {
                    centerButton.draw(g);
                }
                else {
                    if (ScreenController.currentState == PanelRenderer.constants[1]) {
                        // The centre background starts 35 left of halfScreenWidth so that the
                        // caption, centred at halfScreenWidth, sits over it.
                        g.drawSprite(Session.highlightSprite, GameEngine.halfScreenWidth - PanelRenderer.constants[8], GameEngine.screenHeight - ScreenController.threshold + PanelRenderer.constants[1], PanelRenderer.constants[4]);
                    }
                    else {
                        g.drawSprite(Session.shadowSprite, GameEngine.halfScreenWidth - PanelRenderer.constants[8], GameEngine.screenHeight - ScreenController.threshold + PanelRenderer.constants[1], PanelRenderer.constants[4]);
                    }
                    font.drawText(g, centerButton.caption, GameEngine.halfScreenWidth, GameEngine.screenHeight - ScreenController.threshold + PanelRenderer.constants[3] + offset, PanelRenderer.constants[5]);
                }
            }
            if (rightButton != null && (PanelRenderer.cachedTextWidth = font.measureWidth(rightButton.caption)) > 0) {
                if (rightButton.originX > 0 && rightButton.originY > 0) {
                    rightButton.draw(g);
                    // The right slot is the last one handled, so this return only skips the
                    // background-and-caption branch below.
                    return;
                }
                if (ScreenController.currentState == PanelRenderer.constants[5]) {
                    // The right background starts at refreshRate-71, and its caption is centred at
                    // refreshRate-35.
                    g.drawSprite(Session.highlightSprite, GameEngine.refreshRate - PanelRenderer.constants[9], GameEngine.screenHeight - ScreenController.threshold + PanelRenderer.constants[1], PanelRenderer.constants[4]);
                }
                else {
                    g.drawSprite(Session.shadowSprite, GameEngine.refreshRate - PanelRenderer.constants[9], GameEngine.screenHeight - ScreenController.threshold + PanelRenderer.constants[1], PanelRenderer.constants[4]);
                }
                font.drawText(g, rightButton.caption, GameEngine.refreshRate - PanelRenderer.constants[8], GameEngine.screenHeight - ScreenController.threshold + PanelRenderer.constants[3] + offset, PanelRenderer.constants[5]);
            }
        }
    }
    
    /**
     * This method tiles the bar exactly as drawLabeledPanel does, then adds a fill covering (x+3,
     * y+1, w-4, h-4). Because the fill comes after the tiles, it paints over the inner part of the
     * bar. height is used only for this fill.
     */
    public static void drawLabeledPanelWithOffset(final ScaledGraphics g, final boolean selected, final int x, final int y, final int width, final int height, final int textX, final int textY, final String text) {
        g.setOpacity(PanelRenderer.constants[4]);
        if (selected) {
            g.drawSpriteRegion(Session.frameSheet, PanelRenderer.constants[4], PanelRenderer.constants[11], PanelRenderer.constants[12], PanelRenderer.constants[13], PanelRenderer.constants[4], x, y, PanelRenderer.constants[4]);
            g.drawSpriteRegion(Session.frameSheet, PanelRenderer.constants[4], PanelRenderer.constants[14], PanelRenderer.constants[12], PanelRenderer.constants[13], PanelRenderer.constants[4], x + width - PanelRenderer.constants[12], y, PanelRenderer.constants[4]);
            g.drawSpriteRegion(Session.frameSheet, PanelRenderer.constants[4], PanelRenderer.constants[15], PanelRenderer.constants[12], PanelRenderer.constants[13], PanelRenderer.constants[4], x + width - PanelRenderer.constants[16], y, PanelRenderer.constants[4]);
            for (int i = PanelRenderer.constants[4]; i < (width - PanelRenderer.constants[16]) / PanelRenderer.constants[12]; ++i) {
                g.drawSpriteRegion(Session.frameSheet, PanelRenderer.constants[4], PanelRenderer.constants[15], PanelRenderer.constants[12], PanelRenderer.constants[13], PanelRenderer.constants[4], x + PanelRenderer.constants[12] + i * PanelRenderer.constants[12], y, PanelRenderer.constants[4]);
            }
        }
        else {
            g.drawSpriteRegion(Session.frameSheet, PanelRenderer.constants[4], PanelRenderer.constants[4], PanelRenderer.constants[12], PanelRenderer.constants[13], PanelRenderer.constants[4], x, y, PanelRenderer.constants[4]);
            g.drawSpriteRegion(Session.frameSheet, PanelRenderer.constants[4], PanelRenderer.constants[17], PanelRenderer.constants[12], PanelRenderer.constants[13], PanelRenderer.constants[4], x + width - PanelRenderer.constants[12], y, PanelRenderer.constants[4]);
            g.drawSpriteRegion(Session.frameSheet, PanelRenderer.constants[4], PanelRenderer.constants[13], PanelRenderer.constants[12], PanelRenderer.constants[13], PanelRenderer.constants[4], x + width - PanelRenderer.constants[16], y, PanelRenderer.constants[4]);
            for (int i = PanelRenderer.constants[4]; i < (width - PanelRenderer.constants[16]) / PanelRenderer.constants[12]; ++i) {
                g.drawSpriteRegion(Session.frameSheet, PanelRenderer.constants[4], PanelRenderer.constants[13], PanelRenderer.constants[12], PanelRenderer.constants[13], PanelRenderer.constants[4], x + PanelRenderer.constants[12] + i * PanelRenderer.constants[12], y, PanelRenderer.constants[4]);
            }
        }
        // With height 40 and width 150, the fill covers 146 by 36 starting 3 right of and 1 below
        // the bar origin. It uses whatever value the graphics holds after the tile calls, which
        // the setOpacity above set to 0.
        g.fillRect(x + PanelRenderer.constants[0], y + PanelRenderer.constants[1], width - PanelRenderer.constants[3], height - PanelRenderer.constants[3]);
        TextRenderer7.largeFont.drawText(g, text, textX, textY, PanelRenderer.constants[4]);
    }
    
    /**
     * This method first calls drawLine over the full rectangle with highlightColor. It then draws
     * the same three outlines and flagC corner sprites as drawNestedFrame, so the border lands
     * over the fill's edges. drawTextBlock depends on this ordering.
     */
    public static void drawFramedRect(final int x, final int y, final int width, final int height, final ScaledGraphics g) {
        g.setOpacity(PanelRenderer.highlightColor);
        g.drawLine(x, y, width, height);
        g.setOpacity(PanelRenderer.constants[4]);
        g.drawOval(x - PanelRenderer.constants[5], y - PanelRenderer.constants[5], width + PanelRenderer.constants[0], height + PanelRenderer.constants[0]);
        g.setOpacity(PanelRenderer.constants[20]);
        g.drawOval(x - PanelRenderer.constants[1], y - PanelRenderer.constants[1], width + PanelRenderer.constants[1], height + PanelRenderer.constants[1]);
        g.setOpacity(PanelRenderer.constants[21]);
        g.drawOval(x, y, width - PanelRenderer.constants[1], height - PanelRenderer.constants[1]);
        if (GameEngine.flagC) {
            g.drawSprite(GameEngine.frames[PanelRenderer.constants[4]], x - PanelRenderer.constants[3], y - PanelRenderer.constants[0], PanelRenderer.constants[18]);
            g.drawSpriteRegion(GameEngine.frames[PanelRenderer.constants[4]], PanelRenderer.constants[4], PanelRenderer.constants[4], GameEngine.spriteFlag, GameEngine.counter, PanelRenderer.constants[5], x + width + PanelRenderer.constants[3], y - PanelRenderer.constants[0], StateTables.tableSizeA);
            g.drawSpriteRegion(GameEngine.frames[PanelRenderer.constants[4]], PanelRenderer.constants[4], PanelRenderer.constants[4], GameEngine.spriteFlag, GameEngine.counter, PanelRenderer.constants[1], x - PanelRenderer.constants[3], y + height + PanelRenderer.constants[0], StateTables.tableSizeD);
            g.drawSpriteRegion(GameEngine.frames[PanelRenderer.constants[4]], PanelRenderer.constants[4], PanelRenderer.constants[4], GameEngine.spriteFlag, GameEngine.counter, PanelRenderer.constants[0], x + width + PanelRenderer.constants[3], y + height + PanelRenderer.constants[0], StateTables.tableSizeB);
            g.drawSprite(GameEngine.frames[PanelRenderer.constants[1]], x + width / PanelRenderer.constants[5], y - PanelRenderer.constants[3], StateTables.tableSizeF);
        }
    }
    
    /**
     * This method makes the same full-rectangle call as the first step of drawFramedRect, with no
     * border or sprites.
     */
    public static void drawPlainRect(final int x, final int y, final int width, final int height, final ScaledGraphics g) {
        g.setOpacity(PanelRenderer.highlightColor);
        g.drawLine(x, y, width, height);
    }
    
    /**
     * This method matches drawPlainRect except that it uses panelTexture in place of
     * highlightColor.
     */
    public static void drawTexturedRect(final int x, final int y, final int width, final int height, final ScaledGraphics g) {
        g.setOpacity(PanelRenderer.panelTexture);
        g.drawLine(x, y, width, height);
    }
    
    /**
     * This method does nothing when flagC is set. Otherwise it draws a band with value 0 starting
     * at screenHeight - cornerSize, refreshRate wide and cornerSize+1 high. It then draws a 1-high
     * strip with 0x888888 one row lower. Example: with screenHeight 320 and cornerSize 24, the
     * band spans rows 296 to 320 and the strip sits at row 297.
     */
    public static void drawBackdrop(final ScaledGraphics g) {
        if (!GameEngine.flagC) {
            g.setOpacity(PanelRenderer.constants[4]);
            g.drawLine(PanelRenderer.constants[4], GameEngine.screenHeight - PanelRenderer.cornerSize, GameEngine.refreshRate, PanelRenderer.cornerSize + PanelRenderer.constants[1]);
            g.setOpacity(PanelRenderer.constants[10]);
            g.drawLine(PanelRenderer.constants[4], GameEngine.screenHeight - (PanelRenderer.cornerSize - PanelRenderer.constants[1]), GameEngine.refreshRate, PanelRenderer.constants[1]);
        }
    }
}
