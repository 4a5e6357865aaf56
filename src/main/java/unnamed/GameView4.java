/*
 * Runs a scrollable map screen that has two modes, chosen by the paused flag. In one mode it draws
 * a board sprite with scaled-down markers for world objects. In the other it draws a splash map
 * with labelled locations taken from the columnOffsets and rowOffsets tables. updateNeighbors runs
 * each frame: it eases the scroll toward a target, moves a cursor with keys, drag or tap, and
 * calls checkPendingTarget, which turns two picks of one location into a sent message. activate
 * loads images and lays the board out, and onDetach releases them. Nearly all state is static and
 * shared through the single instance from getInstance.
 */
package unnamed;

/**
 * Receives its own button presses through EventSink2 and draws itself and its three neighbour
 * buttons as a Widget.
 */
public final class GameView4 extends Widget implements EventSink2 {

    /**
     * Marker image drawn at tile sprites, path segments, the highlighted location and the bottom
     * legend; cleared by onDetach.
     */
    private static Bitmap cursorImage;
    /**
     * Upper clamp for cursorX, set by layoutBoard already reduced by the constants64[14] margin.
     */
    private int cursorMaxX;
    private static Bitmap wptImage;
    /**
     * True from a press above the soft-key bar until the next release; only while it is set do
     * drag events scroll the view.
     */
    private boolean flagEnabled = RemoteConfig.flags[0];
    /**
     * Scroll position that scrollY eases toward each frame; drag and cursor moves change this
     * rather than scrollY itself.
     */
    private static int targetScrollY;
    private int lastDragX;
    private int cursorMaxY;
    /**
     * Refreshed every frame from GameWorld.getScrollOffset(); a negative value means no location
     * is highlighted, and drawWidget indexes the offset tables with it otherwise.
     */
    private static int highlightedIndex;
    private static int blinkTimer;
    private static GameView4 instance;
    /**
     * Holds the sub-pixel remainder of vertical easing between frames so small steps add up
     * instead of being lost.
     */
    private static int scrollFracY;
    /**
     * Screen x of the board sprite's left edge, computed by layoutBoard and never negative.
     */
    private int boardX;
    private int lastDragY;
    /**
     * Index into columnOffsets and rowOffsets of the location under the cursor, or constants64[15]
     * when there is none.
     */
    private static int selectedIndex;
    /**
     * Per-frame vertical easing amount in fixed point, despite its name; accelX is the horizontal
     * counterpart.
     */
    private static int dragSpeed;
    private static int mapWidth;
    private static int maxScrollY;
    private static int scrollFracX;
    /**
     * Selection as it was before the latest checkPendingTarget scan, compared with the new one to
     * detect a repeated pick.
     */
    private static int previousSelection;
    private static int targetScrollX;
    private static int tileWidth;
    private static int scrollY;
    /**
     * Lookup table filled once by initConstants; every entry is read by index throughout the
     * class, so changing one value changes every place that reads it.
     */
    private static int[] constants64;
    private static int mapHeight;
    private static int scrollX;
    private static int boardTop;
    private boolean paused;
    /**
     * Per-location x positions relative to tileWidth; rowOffsets holds the matching y positions
     * relative to boardTop, and both are indexed by the same location number.
     */
    private static int[] columnOffsets;
    private int boardY;
    private static int accelX;
    private static Bitmap splashImage;
    private static int cursorY;
    private static int[] rowOffsets;
    private static int cursorX;
    private static int maxScrollX;

    static {
        // Must run before the lines below, because they index constants64 to choose which
        // RemoteConfig matrices become the offset tables.
        initConstants();
        splashImage = null;
        // Starting origin of the map drawing; activate replaces each value only when the display
        // is larger than the splash image in that direction.
        tileWidth = RemoteConfig.ids[0];
        boardTop = RemoteConfig.ids[0];
        columnOffsets = RemoteConfig.matrices[constants64[40]];
        rowOffsets = RemoteConfig.matrices[constants64[41]];
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    /**
     * Creates the instance lazily on first call and returns the same one afterwards.
     */
    public static GameView4 getInstance() {
        if (isNull(instance)) {
            instance = new GameView4();
        }
        return instance;
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    @Override
    public final void handle(int eventCode, Object eventData) {
        switch (eventCode) {
            case 1001: {
                // Chooses the new mode from one of two table entries depending on the current one;
                // layoutBoard must follow because the scroll limits, cursor start and down button
                // all depend on the mode.
                paused = (paused) ? (constants64[0] != 0) : (constants64[5] != 0);
                layoutBoard();
                break;
            }
            case 1000: {
                // When the unit's cursorY is not positive or its state matches constants64[39],
                // the right button is swapped for the world's back button and cursorY is reset.
                if (!isPositive(Unit3.getInstance().cursorY) || isEqual(Unit3.getInstance().state, constants64[39])) {
                    super.rightNeighbor = GameWorld.getInstance().backButton;
                    Unit3.getInstance().cursorY = constants64[0];
                }
                GameWorld.getInstance().flushDraw();
                break;
            }
            case 14004: {
                // The request runs on its own thread so the frame loop is not blocked; it captures
                // selectedIndex as it is now, which may be the constants64[15] "none" value.
                new Thread(new TravelRequest(selectedIndex)).start();
                break;
            }
        }
    }

    @Override
    public final void drawWidget(ScaledCanvas2 canvas) {
        // Becomes non-zero when a tile sprite marker or the highlighted location is drawn; it
        // decides between the hint text and the legend, and where the selection line goes.
        int markerDrawn = constants64[0];
        canvas.setColor(constants64[0]);
        canvas.fillRect(constants64[0], constants64[0], GameScreen4.displayWidth, GameScreen4.displayHeight);
        canvas.translate(constants64[14], constants64[14]);
        canvas.translate(-scrollX, -scrollY);
        if (paused) {
            int j;
            canvas.drawBitmap(Phase.tileSprite, boardX, boardY, constants64[0]);
            // Colours each block cursor by comparing its offset with the player's targetY: below
            // targetY minus constants64[6] uses one colour, above targetY plus that amount
            // another, inside the band a third.
            for (j = constants64[0]; isLess(j, GameWorld.blockCursors.size()); j++) {
                BlockCursor blockCursor = (BlockCursor) GameWorld.blockCursors.elementAt(j);
                // World positions are divided by constants64[10] to get board pixels; the same
                // scale is used for every marker and for the cursor start in layoutBoard.
                int dotX = blockCursor.posX / constants64[10];
                int dotY = blockCursor.posY / constants64[10];
                if (isLess(blockCursor.offset, Unit3.getInstance().targetY - constants64[6])) {
                    canvas.setColor(constants64[16]);
                } else if (isGreater(blockCursor.offset, Unit3.getInstance().targetY + constants64[6])) {
                    canvas.setColor(constants64[17]);
                } else {
                    canvas.setColor(constants64[18]);
                }
                canvas.fillRect((boardX + dotX) - constants64[5], (boardY + dotY) - constants64[5], constants64[19], constants64[19]);
            }
            // Skips entries with no owner and the entry owned by the player, who is drawn
            // separately below.
            for (j = constants64[0]; isLess(j, GameWorld.entries.size()); j++) {
                MenuEntry trackEntry = (MenuEntry) GameWorld.entries.elementAt(j);
                if (isNotNull(trackEntry.owner) && isDifferent(trackEntry.owner, Unit3.getInstance())) {
                    int dotX = trackEntry.owner.posX / constants64[10];
                    int dotY = trackEntry.owner.posY / constants64[10];
                    // Drawn only in frames whose frameCounter remainder modulo constants64[14] is
                    // below constants64[20], so these markers blink.
                    if (isLess(GameScreen4.frameCounter % constants64[14], constants64[20])) {
                        canvas.setColor(constants64[21]);
                        canvas.fillRect((boardX + dotX) - constants64[6], (boardY + dotY) - constants64[6], constants64[22], constants64[22]);
                        canvas.setColor(constants64[23]);
                        canvas.fillRect((boardX + dotX) - constants64[5], (boardY + dotY) - constants64[5], constants64[19], constants64[19]);
                    }
                }
            }
            // The instance call's result is discarded; resetFrame is then called statically.
            GameWorld.getInstance();
            GameWorld.resetFrame();
            // Tile sprite markers are drawn on every frame, unlike the blinking ones, and each one
            // also gets cursorImage and sets markerDrawn.
            for (j = constants64[0]; isLess(j, GameWorld.tileSprites.size()); j++) {
                TileSprite tileSprite = (TileSprite) GameWorld.tileSprites.elementAt(j);
                int dotX = tileSprite.posX / constants64[10];
                int dotY = tileSprite.posY / constants64[10];
                canvas.setColor(constants64[21]);
                canvas.fillRect((boardX + dotX) - constants64[6], (boardY + dotY) - constants64[6], constants64[22], constants64[22]);
                canvas.setColor(constants64[23]);
                canvas.fillRect((boardX + dotX) - constants64[5], (boardY + dotY) - constants64[5], constants64[19], constants64[19]);
                canvas.drawBitmap(cursorImage, boardX + dotX, boardY + dotY, constants64[19]);
                markerDrawn = constants64[5];
            }
            // Places each rect's marker at its far corner (x + width, y + height), divided by
            // constants64[6] before the usual board scaling.
            for (j = constants64[0]; isLess(j, Phase.rects.size()); j = (byte) (j + constants64[5])) {
                Rect3 rect = (Rect3) Phase.rects.elementAt(j);
                int dotX = ((rect.x + rect.width) / constants64[6]) / constants64[10];
                int dotY = ((rect.y + rect.height) / constants64[6]) / constants64[10];
                if (isLess(GameScreen4.frameCounter % constants64[14], constants64[20])) {
                    canvas.setColor(constants64[0]);
                    canvas.fillRect((boardX + dotX) - constants64[6], (boardY + dotY) - constants64[6], constants64[22], constants64[22]);
                    canvas.setColor(constants64[21]);
                    canvas.fillRect((boardX + dotX) - constants64[5], (boardY + dotY) - constants64[5], constants64[19], constants64[19]);
                }
            }
            // Drawn after all other markers so the player sits on top; the inner square only
            // appears when the frame remainder exceeds constants64[22].
            int playerX = Unit3.getInstance().posX / constants64[10];
            int playerY = Unit3.getInstance().posY / constants64[10];
            canvas.setColor(constants64[21]);
            canvas.fillRect((boardX + playerX) - constants64[6], (boardY + playerY) - constants64[6], constants64[22], constants64[22]);
            if (isGreater(GameScreen4.frameCounter % constants64[14], constants64[22])) {
                canvas.setColor(constants64[24]);
                canvas.fillRect((boardX + playerX) - constants64[5], (boardY + playerY) - constants64[5], constants64[19], constants64[19]);
            }
            // Waypoint image drawn at the cursor, shifted left by constants64[6].
            canvas.drawBitmap(wptImage, cursorX - constants64[6], cursorY, constants64[0]);
            super.drawWidget(canvas);
            // The hint line is shown only when no tile sprite marker was drawn this frame.
            if (isZero(markerDrawn)) {
                TextRenderer5.fontInfo.drawText(canvas, Phase.hintText, constants64[14], GameScreen4.displayHeight - constants64[25], constants64[0]);
            }
        } else {
            // The splash is anchored at half the display on each axis where the display is wider
            // or taller than the image, and at the origin otherwise.
            if (isGreater(GameScreen4.displayWidth, mapWidth) && isGreater(GameScreen4.displayHeight, mapHeight)) {
                canvas.drawBitmap(splashImage, GameScreen4.halfWidth, GameScreen4.halfHeight, ShiftTables.thirdKey);
            } else if (isGreater(GameScreen4.displayWidth, mapWidth)) {
                canvas.drawBitmap(splashImage, GameScreen4.halfWidth, constants64[0], ShiftTables.fourthKey);
            } else if (isGreater(GameScreen4.displayHeight, mapHeight)) {
                canvas.drawBitmap(splashImage, constants64[0], GameScreen4.halfHeight, ShiftTables.secondKey);
            } else {
                canvas.drawBitmap(splashImage, constants64[0], constants64[0], constants64[0]);
            }
            // Labels are drawn only when stateFlags is a valid index into stateCodes; the offset
            // tables must hold at least that many entries because they are indexed the same way.
            if (isLess(Phase.stateFlags, Phase.stateCodes.length) && isNonNegative(Phase.stateFlags)) {
                int text_align = constants64[0];
                // A location whose two offsets both equal constants64[5] gets no region or
                // current-location label.
                if (!isEqual(columnOffsets[Phase.stateFlags], constants64[5]) || isNotEqual(rowOffsets[Phase.stateFlags], constants64[5])) {
                    // The anchor depends on which band the x offset falls in: below
                    // constants64[26] uses constants64[0], above constants64[27] uses
                    // constants64[5], and anything between uses constants64[6].
                    text_align = isLess(columnOffsets[Phase.stateFlags], constants64[26])
                    		? constants64[0]
                    		: (isGreater(columnOffsets[Phase.stateFlags], constants64[27]) ? constants64[5] : constants64[6]);
                    GameScreen4.drawRegion(columnOffsets[Phase.stateFlags] + tileWidth, rowOffsets[Phase.stateFlags] + boardTop, canvas, (constants64[0] != 0));
                }
                int labelY = constants64[0];
                // A highlighted location takes the place of the current-location label; labelY
                // records where that label went for the overlap check below.
                if (isNonNegative(highlightedIndex)) {
                    int highlightAlign = isLess(columnOffsets[highlightedIndex], constants64[26])
                    		? constants64[0]
                    		: (isGreater(columnOffsets[highlightedIndex], constants64[27]) ? constants64[5] : constants64[6]);
                    TextRenderer5.fontInfo.drawText(canvas, Phase.stateCodes[highlightedIndex], columnOffsets[highlightedIndex] + tileWidth, rowOffsets[highlightedIndex] + boardTop - constants64[7], highlightAlign, TextRenderer5.NORMAL);
                    canvas.drawBitmap(cursorImage, columnOffsets[highlightedIndex] + tileWidth, rowOffsets[highlightedIndex] + boardTop, constants64[19]);
                    markerDrawn = constants64[5];
                    labelY = rowOffsets[highlightedIndex] - constants64[7];
                } else if (!isEqual(columnOffsets[Phase.stateFlags], constants64[5]) || isNotEqual(rowOffsets[Phase.stateFlags], constants64[5])) {
                    labelY = rowOffsets[Phase.stateFlags] - constants64[7];
                    TextRenderer5.fontLocation.drawText(canvas, Phase.stateCodes[Phase.stateFlags], columnOffsets[Phase.stateFlags] + tileWidth, rowOffsets[Phase.stateFlags] + boardTop - constants64[7], text_align, TextRenderer5.NORMAL);
                }
                // Marks each path segment's location, skipping indices outside the offset table.
                for (int j = constants64[0]; isLess(j, Unit3.getInstance().segments.size()); j++) {
                    PathSegment segment = (PathSegment) Unit3.getInstance().segments.elementAt(j);
                    if (isNonNegative(segment.locationIndex) && isLess(segment.locationIndex, columnOffsets.length)) {
                        canvas.drawBitmap(cursorImage, columnOffsets[segment.locationIndex] + tileWidth, rowOffsets[segment.locationIndex] + boardTop, constants64[19]);
                    }
                }
                // Labels the selection only if it is not already labelled: it must differ from the
                // highlighted index when there is one, or else from the current location.
                if (isNonNegative(selectedIndex) && ((isNegative(highlightedIndex) && !isEqual(Phase.stateFlags, selectedIndex)) || (isNonNegative(highlightedIndex) && isNotEqual(selectedIndex, highlightedIndex)))) {
                    int selectedAlign = isLess(columnOffsets[selectedIndex], constants64[26])
                    		? constants64[0]
                    		: (isGreater(columnOffsets[selectedIndex], constants64[27]) ? constants64[5] : constants64[6]);
                    int labelX = columnOffsets[selectedIndex];
                    int selectedY = rowOffsets[selectedIndex] - constants64[7];
                    // keep this label from overlapping the one already drawn
                    if (isGreater(selectedY, labelY) && isLess(selectedY - labelY, constants64[28])) {
                        // For example, with labelY at 100 and selectedY at 110, a gap of 10 below
                        // constants64[28] moves the selected label to 150.
                        selectedY += 40;
                    }
                    // A selection label sitting just above the other one, by less than
                    // constants64[7], is nudged up by 5.
                    if (isLess(selectedY, labelY) && isLess(labelY - selectedY, constants64[7])) {
                        selectedY -= 5;
                    }
                    TextRenderer5.fontLocation.drawText(canvas, Phase.stateCodes[selectedIndex], labelX + tileWidth, selectedY + boardTop, selectedAlign, TextRenderer5.NORMAL);
                }
            }
            canvas.drawBitmap(wptImage, cursorX - constants64[6], cursorY, constants64[0]);
            // Undoes all translation so the buttons drawn by super.drawWidget use screen
            // coordinates.
            canvas.translate(-canvas.getOriginX(), -canvas.getOriginY());
            super.drawWidget(canvas);
        }
        // Shows a RemoteConfig key text followed by the selected index; its y comes from one of
        // two entries depending on markerDrawn.
        if (isNonNegative(selectedIndex)) {
            int textTop;
            if (isNonZero(markerDrawn)) {
                textTop = constants64[29];
            } else {
                textTop = constants64[22];
            }
            int textY = textTop;
            TextRenderer5.fontLocation.drawText(canvas, String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants64[30]]).append(selectedIndex)), constants64[22], textY, constants64[0], TextRenderer5.NORMAL);
        }
        // Legend line at the bottom-left: the marker icon followed by its label.
        if (isNonZero(markerDrawn)) {
            canvas.drawBitmap(cursorImage, constants64[14], GameScreen4.displayHeight - constants64[10], constants64[19]);
            TextRenderer5.fontInfo.drawText(canvas, TextConstants.textLabelA, constants64[7], GameScreen4.displayHeight - constants64[25], constants64[0]);
        }
    }

    public GameView4() {
        // Each button is given this widget as its sink and a table entry as its code; activate
        // creates them again, so these only serve until the first activation.
        super.leftNeighbor = new SpriteButton(TextConstants.buttonKeyA, this, constants64[1], null);
        super.rightNeighbor = new SpriteButton(TextConstants.buttonKeyB, this, constants64[2], null);
        super.downNeighbor = new SpriteButton(RemoteConfig.keys[constants64[3]], this, constants64[4], null);
        previousSelection = RemoteConfig.ids[constants64[5]];
    }

    /**
     * Saves the old selection, clears it, then takes the first location whose point lies within
     * constants64[14] of the cursor on both axes. For example, a cursor at (105, 200) matches a
     * location at (100, 198) if the threshold exceeds 5. Because updateNeighbors calls this on
     * every frame the cursor moves by key, two consecutive moves that both end near the same
     * location also count as a repeated pick.
     */
    private static void checkPendingTarget() {
        previousSelection = selectedIndex;
        selectedIndex = constants64[15];
        for (int i = constants64[0]; isLess(i, columnOffsets.length); i++) {
            if (isLess(TrigTables.abs(cursorX - (columnOffsets[i] + tileWidth)), constants64[14]) && isLess(TrigTables.abs(cursorY - (rowOffsets[i] + boardTop)), constants64[14])) {
                selectedIndex = i;
                // a second pick of the same location confirms it
                if (isNotEqual(previousSelection, constants64[15]) && isEqual(previousSelection, selectedIndex)) {
                    MessageSender.getInstance().sendByteValue3(selectedIndex);
                    // Clearing both values means the next pick starts over rather than being sent
                    // again at once.
                    previousSelection = constants64[15];
                    selectedIndex = constants64[15];
                    return;
                }
                return;
            }
        }
    }

    /**
     * Compares references, not equals(), so only the exact player object is excluded.
     */
    private static boolean isDifferent(Object obj, Object obj2) {
        return obj != obj2;
    }

    private static boolean isEqual(int i, int i2) {
        return i == i2;
    }

    /**
     * Fills all 42 entries once, during class initialisation; no other code writes to the table.
     */
    private static void initConstants() {
        constants64 = new int[42];
        constants64[0] = (0x1e ^ 0x5d) & ~(0xed ^ 0xae);
        constants64[1] = ~0x4c05 & 0x4fed;
        constants64[2] = -(~0x3bc & 0x3fbd) & (~4 & 0x3fed);
        constants64[3] = -(~0x13a4 & 0x5fb5) & (~0x108 & 0x4f7f);
        constants64[4] = -(~0x5508 & 0x5d0c) & (~0x4100 & 0x7fb7);
        constants64[5] = " ".length();
        constants64[6] = "  ".length();
        constants64[7] = 0x6e ^ 0x7a;
        constants64[8] = 0x13 ^ 0x3b;
        constants64[9] = 0x55 ^ 0x4f;
        constants64[10] = 0xfe ^ 0xc4 ^ (0xa4 ^ 0x92);
        constants64[11] = -(~0x288c & 0x7aad) & (~0xc02 & 0x5f76);
        constants64[12] = ~0x4495 & 0x45df;
        constants64[13] = ~0x4a00 & 0x4b36;
        constants64[14] = 0x81 ^ 0x88 ^ "   ".length();
        constants64[15] = -" ".length();
        constants64[16] = -(~0x223c & 0x237e) & (~0x1014 & 0xaabbff);
        constants64[17] = -(~0x104 & 0x77cd) & (~4 & 0xff76cc);
        constants64[18] = ~0x68 & 0xffff68;
        constants64[19] = "   ".length();
        constants64[20] = 0x90 ^ 0x98;
        constants64[21] = -" ".length() & (~0 & 0xffffff);
        constants64[22] = 0x7f ^ 0x7a;
        constants64[23] = ~0x29 & 0xff29;
        constants64[24] = 43 + 221 - 24 + 15;
        constants64[25] = 0x70 ^ 0x61;
        constants64[26] = 0xf8 ^ 0x9c;
        constants64[27] = 55 + 73 - -46 + 26;
        constants64[28] = 0xb7 ^ 0xa9;
        constants64[29] = 4 ^ 0x3f ^ (0x17 ^ 0x3e);
        constants64[30] = -(~0x408d & 0x7d8f) & (~0x4016 & 0x7f7f);
        constants64[31] = ~0xad & 0x27bd;
        constants64[32] = 0x11 ^ 0x5c ^ (0xc7 ^ 0x8e);
        constants64[33] = 0x23 ^ 0x17 ^ (0x17 ^ 0x2c);
        constants64[34] = 0x30 ^ 0x36;
        constants64[35] = -(~0x2c51 & 0x7e73) & (~0x98 & 0x53f9);
        constants64[36] = (0xa2 ^ 0xa8) + (0x60 ^ 0x7f) - -(0x11 ^ 0x61) + (0x60 ^ 0x67);
        constants64[37] = 0x68 ^ 0x49 ^ "  ".length();
        constants64[38] = 226 + 24 - 94 + 71 ^ 118 + 42 - 128 + 155;
        constants64[39] = 0x2c ^ 0x3d ^ (0x8b ^ 0x94);
        constants64[40] = 0xa6 ^ 0x8c;
        constants64[41] = 0x1c ^ 0x37;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        splashImage = null;
        cursorImage = null;
        System.gc();
        Phase.reset();
        MapResources.unload();
        TextRenderer5.fontTitle.reset();
        TextRenderer5.fontScore.reset();
        TextRenderer5.menuFont.reset();
        TextRenderer5.fontHud.reset();
        TextRenderer5.fontHud.reset();
        TextRenderer5.fontSmall.reset();
        TextRenderer5.fontLarge.reset();
        TextRenderer5.fontButton.reset();
        TextRenderer5.fontNote.reset();
        TextRenderer5.fontCaption.reset();
        TextRenderer5.fontLabel.reset();
        TextRenderer5.fontCounter.reset();
        TextRenderer5.fontStatus.reset();
        TextRenderer5.fontFooter.reset();
        TextRenderer5.fontDialog.reset();
    }

    @Override
    public final void updateNeighbors() {
        super.updateNeighbors();
        // Counter that wraps back to the first entry once it passes constants64[31].
        blinkTimer += constants64[5];
        if (isGreater(blinkTimer, constants64[31])) {
            blinkTimer = constants64[0];
        }
        // ease the scroll position toward its target in fixed point
        if (!isEqual(scrollX, targetScrollX) || isNotEqual(scrollY, targetScrollY)) {
            // Shift binds more loosely than minus, so the gap itself is shifted. Each frame the
            // view moves by the gap shifted left by constants64[5] and right by constants64[32],
            // with the masked remainder carried forward, so the steps shrink as the target nears.
            accelX = targetScrollX - scrollX << constants64[5];
            dragSpeed = targetScrollY - scrollY << constants64[5];
            scrollFracX += accelX;
            scrollX += (scrollFracX >> constants64[32]);
            scrollFracX &= constants64[33];
            scrollFracY += dragSpeed;
            scrollY += (scrollFracY >> constants64[32]);
            scrollFracY &= constants64[33];
            // Clamping happens after the move, so the scroll never leaves 0 to maxScroll even when
            // the target lies outside that range.
            if (isNegative(scrollX)) {
                scrollX = constants64[0];
            }
            if (isGreater(scrollX, maxScrollX)) {
                scrollX = maxScrollX;
            }
            if (isNegative(scrollY)) {
                scrollY = constants64[0];
            }
            if (isGreater(scrollY, maxScrollY)) {
                scrollY = maxScrollY;
            }
        }
        int isMoving = constants64[0];
        // Each held direction key moves the cursor by constants64[32] per frame. The low clamps
        // are tileWidth and boardTop minus constants64[14], and the high clamps are cursorMaxX and
        // cursorMaxY.
        if (isNonZero(GameScreen4.keyPressed[constants64[6]] ? 1 : 0)) {
            cursorY -= constants64[32];
            if (isLess(cursorY, boardTop - constants64[14])) {
                cursorY = boardTop - constants64[14];
            }
            isMoving = constants64[5];
        }
        if (isNonZero(GameScreen4.keyPressed[constants64[20]] ? 1 : 0)) {
            cursorY += constants64[32];
            if (isGreater(cursorY, cursorMaxY)) {
                cursorY = cursorMaxY;
            }
            isMoving = constants64[5];
        }
        if (isNonZero(GameScreen4.keyPressed[constants64[32]] ? 1 : 0)) {
            cursorX -= constants64[32];
            if (isLess(cursorX, tileWidth - constants64[14])) {
                cursorX = tileWidth - constants64[14];
            }
            isMoving = constants64[5];
        }
        if (isNonZero(GameScreen4.keyPressed[constants64[34]] ? 1 : 0)) {
            cursorX += constants64[32];
            if (isGreater(cursorX, cursorMaxX)) {
                cursorX = cursorMaxX;
            }
            isMoving = constants64[5];
        }
        if (isNonZero(isMoving)) {
            // Movement re-centres the scroll target on the cursor and rechecks the selection; the
            // scroll itself then follows gradually.
            targetScrollX = cursorX - GameScreen4.halfWidth;
            targetScrollY = cursorY - GameScreen4.halfHeight;
            checkPendingTarget();
        }
        GameWorld.getInstance();
        highlightedIndex = GameWorld.getScrollOffset();
        // Only presses above the soft-key bar are consumed here; presses inside it are left for
        // the buttons.
        if (isNonZero(GameScreen4.mousePressed ? 1 : 0) && isLess(GameScreen4.mouseY, GameScreen4.displayHeight - Widget.softKeyHeight)) {
            GameScreen4.mousePressed = constants64[0] != 0;
            flagEnabled = constants64[5] != 0;
            lastDragX = GameScreen4.mouseX;
            lastDragY = GameScreen4.mouseY;
        } else if (isNonZero(GameScreen4.mouseDragged ? 1 : 0) && isNonZero(flagEnabled ? 1 : 0)) {
            // The target moves opposite to the pointer, so dragging 30 pixels right lowers
            // targetScrollX by 30. It is then clamped and copied straight into the scroll, so a
            // drag follows the pointer without easing.
            targetScrollX -= GameScreen4.mouseX - lastDragX;
            targetScrollY -= GameScreen4.mouseY - lastDragY;
            if (isNegative(targetScrollX)) {
                targetScrollX = constants64[0];
            }
            if (isNegative(targetScrollY)) {
                targetScrollY = constants64[0];
            }
            if (isGreater(targetScrollX, maxScrollX)) {
                targetScrollX = maxScrollX;
            }
            if (isGreater(targetScrollY, maxScrollY)) {
                targetScrollY = maxScrollY;
            }
            scrollX = targetScrollX;
            scrollY = targetScrollY;
            lastDragX = GameScreen4.mouseX;
            lastDragY = GameScreen4.mouseY;
        }
        if (isNonZero(GameScreen4.mouseReleased ? 1 : 0)) {
            int i = GameScreen4.pressX - GameScreen4.mouseX;
            int i3 = GameScreen4.pressY - GameScreen4.mouseY;
            // a release close to the press point counts as a tap
            if (isLess(TrigTables.abs(i), constants64[14]) && isLess(TrigTables.abs(i3), constants64[14])) {
                // The tap point is converted to map space by adding the scroll, then offset by
                // constants64[20] on both axes.
                cursorX = (scrollX + GameScreen4.pressX) - constants64[20];
                cursorY = (scrollY + GameScreen4.pressY) - constants64[20];
                checkPendingTarget();
            }
            // Every release ends the drag and consumes the release flag, whether or not it counted
            // as a tap.
            flagEnabled = constants64[0] != 0;
            GameScreen4.mouseReleased = constants64[0] != 0;
        }
        // On wide pointer screens the buttons are placed around the horizontal centre near the
        // bottom each frame; null checks are needed because layoutBoard removes the down button in
        // paused mode.
        if (isNonZero(GameScreen4.pointerSupported ? 1 : 0) && isGreaterOrEqual(GameScreen4.displayWidth, constants64[35])) {
            if (isNotNull(super.downNeighbor)) {
                super.downNeighbor.originX = (GameScreen4.displayWidth / constants64[6]) - constants64[36];
                super.downNeighbor.originY = GameScreen4.displayHeight - constants64[9];
            }
            if (isNotNull(super.rightNeighbor)) {
                super.rightNeighbor.originX = (GameScreen4.displayWidth / constants64[6]) - constants64[37];
                super.rightNeighbor.originY = GameScreen4.displayHeight - constants64[9];
            }
            if (isNotNull(super.leftNeighbor)) {
                super.leftNeighbor.originX = (GameScreen4.displayWidth / constants64[6]) + constants64[38];
                super.leftNeighbor.originY = GameScreen4.displayHeight - constants64[9];
            }
        }
    }

    @Override
    public final void activate() {
        super.activate();
        // These loads must come before layoutBoard, which reads Phase.tileSprite.
        MapResources.load();
        Phase.prepare();
        super.leftNeighbor = new SpriteButton(TextConstants.buttonKeyA, this, constants64[1], null);
        super.rightNeighbor = new SpriteButton(TextConstants.buttonKeyB, this, constants64[2], null);
        super.downNeighbor = new SpriteButton(RemoteConfig.keys[constants64[3]], this, constants64[4], null);
        // Images are loaded only while splashImage is null, which holds on first activation and
        // after onDetach.
        if (isNull(splashImage)) {
            splashImage = GameScreen4.loadResource("/wm.png");
            cursorImage = GameScreen4.loadResource("/u/x.png");
            wptImage = GameScreen4.loadResource("/u/wpt1.png");
            mapWidth = ScaledCanvas2.sizeOf(splashImage);
            mapHeight = ScaledCanvas2.heightOf(splashImage);
        }
        // The origin is moved only when the screen is larger than the image; otherwise it keeps
        // its earlier value.
        if (isGreater(GameScreen4.displayWidth, mapWidth)) {
            tileWidth = GameScreen4.halfWidth - (mapWidth / constants64[6]);
        }
        if (isGreater(GameScreen4.displayHeight, mapHeight)) {
            boardTop = GameScreen4.halfHeight - (mapHeight / constants64[6]);
        }
        layoutBoard();
        checkPendingTarget();
        TextRenderer5.fontTitle.activate();
        TextRenderer5.fontScore.activate();
        TextRenderer5.menuFont.activate();
        TextRenderer5.fontHud.activate();
        TextRenderer5.fontHud.activate();
        TextRenderer5.fontSmall.activate();
        TextRenderer5.fontLarge.activate();
        TextRenderer5.fontButton.activate();
        TextRenderer5.fontNote.activate();
        TextRenderer5.fontCaption.activate();
        TextRenderer5.fontLabel.activate();
        TextRenderer5.fontCounter.activate();
        TextRenderer5.fontStatus.activate();
        TextRenderer5.fontFooter.activate();
        TextRenderer5.fontDialog.activate();
        System.gc();
        // Clearing the selection after the check means every activation starts with nothing
        // selected.
        previousSelection = constants64[15];
        selectedIndex = constants64[15];
    }

    private static boolean isNonNegative(int i) {
        return i >= 0;
    }

    private static boolean isGreater(int i, int i2) {
        return i > i2;
    }

    /**
     * Sets the scroll limits, the cursor limits and the cursor start for the current mode, then
     * aims the scroll so the cursor is centred.
     */
    private void layoutBoard() {
        if (isNonZero(paused ? 1 : 0)) {
            super.downNeighbor = null;
        } else {
            super.downNeighbor = new SpriteButton(RemoteConfig.keys[constants64[3]], this, constants64[4], null);
        }
        int sizeOf = ScaledCanvas2.sizeOf(Phase.tileSprite);
        // Places the board by dividing the leftover space by constants64[6], clamped at 0 when the
        // sprite is larger than the screen.
        boardX = (GameScreen4.displayWidth - sizeOf) / constants64[6];
        boardY = ((GameScreen4.displayHeight - constants64[7]) - ScaledCanvas2.heightOf(Phase.tileSprite)) / constants64[6];
        if (isNegative(boardX)) {
            boardX = constants64[0];
        }
        if (isNegative(boardY)) {
            boardY = constants64[0];
        }
        if (isNonZero((paused)
                ? 1
                : 0)) {
            // In paused mode the limits follow the sprite size plus a margin; for example, a
            // 300-pixel-wide sprite on a 240-pixel display gives maxScrollX = 300 + constants64[7]
            // - 240.
            maxScrollX = (sizeOf + constants64[7]) - GameScreen4.displayWidth;
            maxScrollY = ((ScaledCanvas2.heightOf(Phase.tileSprite) + constants64[8]) - GameScreen4.displayHeight);
            cursorMaxX = sizeOf + constants64[7];
            cursorMaxY = ScaledCanvas2.heightOf(Phase.tileSprite) + constants64[8];
            // The cursor limits are never below the visible area, so the cursor can still reach
            // the screen edges on a small board.
            if (isLess(cursorMaxY, GameScreen4.displayHeight - constants64[9])) {
                cursorMaxY = GameScreen4.displayHeight - constants64[9];
            }
            if (isLess(cursorMaxX, GameScreen4.displayWidth)) {
                cursorMaxX = GameScreen4.displayWidth;
            }
            cursorX = boardX + Unit3.getInstance().posX / constants64[10];
            cursorY = boardY + Unit3.getInstance().posY / constants64[10];
        } else {
            // The map mode uses fixed extents from the table, and the cursor starts at the current
            // location.
            maxScrollX = constants64[11] - GameScreen4.displayWidth;
            maxScrollY = constants64[11] - GameScreen4.displayHeight;
            cursorX = columnOffsets[Phase.stateFlags] + tileWidth;
            cursorY = rowOffsets[Phase.stateFlags] + boardTop;
            cursorMaxX = constants64[12] + tileWidth;
            cursorMaxY = constants64[13] + boardTop;
        }
        cursorMaxX -= constants64[14];
        cursorMaxY -= constants64[14];
        // Negative limits occur when the content is smaller than the screen; clamping them to 0
        // stops all scrolling.
        if (isNegative(maxScrollX)) {
            maxScrollX = constants64[0];
        }
        if (isNegative(maxScrollY)) {
            maxScrollY = constants64[0];
        }
        scrollY = constants64[0];
        scrollX = constants64[0];
        targetScrollY = constants64[0];
        targetScrollX = constants64[0];
        // The target is not clamped here; updateNeighbors clamps the eased scroll as it moves from
        // 0 toward it.
        targetScrollX = cursorX - GameScreen4.halfWidth;
        targetScrollY = cursorY - GameScreen4.halfHeight;
    }

    private static boolean isLess(int i, int i2) {
        return i < i2;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean isGreaterOrEqual(int i, int i2) {
        return i >= i2;
    }

    private static boolean isNotEqual(int i, int i2) {
        return i != i2;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }
}
