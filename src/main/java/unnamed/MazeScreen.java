/*
 * Runs a setup screen with a text entry row and two selectors whose choices pick an entry in a
 * two-by-four tile table. The constructor lays out the board and buttons, and activate seeds both
 * selectors from the frame counter. updateNeighbors moves the highlighted row and cycles the
 * selectors from key states, while handle reacts to button ids 8000 to 8003; 8000 submits the text
 * with the chosen level and tile id. drawWidget previews the choice by queuing three sprites from
 * tile grids picked by the table and by two per-level arrays, then draws the selectors either as
 * labelled buttons or as outlined boxes. Selection state is static, so every instance shares it.
 */
package unnamed;

public final class MazeScreen extends Widget implements EventSink2 {

    /**
     * Highlighted row: 0 is the text field, 1 the gameLevel selector and 2 the levelIndex
     * selector. It wraps over IntConstantTable.directions.length.
     */
    private static int moveDirection;
    private static TextField2 player;
    private int queuedDirection = RemoteConfig.intValues[0];
    /**
     * Row index into tileMap, colorIndices, rowOffsets, IntConstantTable.levelRows and levelGrid.
     */
    private static int gameLevel;
    /**
     * Column index into tileMap and into the chosen levelGrid row.
     */
    private static int levelIndex;
    private SpriteButton ghostSprite;
    private SpriteButton pelletSprite;

    private static MazeScreen instance;

    public MazeScreen() {
        // Layout depends on the buffer width. At 128 the board sits at the top edge with boardX
        // (128 - 128) / 2 = 0. Otherwise the 170-wide board is centred, so a 240-wide buffer gives
        // boardX 35, and boardY is half of displayHeight minus 220.
        if (GameScreen4.bufferSize == 128) {
            GameWorld.setBounds(128, 120);
            GameWorld.boardX = (GameScreen4.bufferSize - 128) / 2;
            GameWorld.boardY = 0;
        } else {
            GameWorld.setBounds(170, 190);
            GameWorld.boardX = (GameScreen4.bufferSize - 170) / 2;
            GameWorld.boardY = (GameScreen4.displayHeight - 220) / 2;
        }
        gameLevel = RemoteConfig.intValues[7];
        player = new TextField2();
        player.title = IntConstantTable.titleText;
        player.width = 100;
        player.left = GameWorld.boardX + 45;
        // Centres the field at half the board width minus half its 100-pixel width, replacing the
        // value set just above.
        player.left = GameWorld.boardX + (GameWorld.boardWidth / 2) - (player.width / 2);
        player.top = GameWorld.boardY + 62;
        // The narrower width is set after centring, so on small buffers the field stays offset
        // until drawWidget recomputes left.
        if (GameScreen4.bufferSize == 128) {
            player.width = 60;
        }
        player.cursor = 26;
        player.dirty = true;
        player.setMode(0);
        gameLevel = RemoteConfig.intValues[7];
        levelIndex = RemoteConfig.intValues[0];
        // Ids 8000 to 8003 route clicks back to handle through this EventSink2.
        leftNeighbor = new SpriteButton(IntConstantTable.leftImage, this, 8000, null);
        rightNeighbor = new SpriteButton(IntConstantTable.rightImage, this, 8001, null);
        ghostSprite = new SpriteButton("", this, 8002, null, GameWorld.boardX + (GameWorld.boardWidth / 2) - (Widget.spanWidth / 2), GameWorld.boardY + 70 + 30);
        pelletSprite = new SpriteButton("", this, 8003, null, GameWorld.boardX + (GameWorld.boardWidth / 2) - (Widget.spanWidth / 2), GameWorld.boardY + 70 + 70);
        // Starts with the text field as the down target, matching row 0.
        downNeighbor = player.frame;
    }

    public static MazeScreen getInstance() {
        // Creates the screen on the first call and returns the same object afterwards.
        if (instance == null) {
            instance = new MazeScreen();
        }
        return instance;
    }

    @Override
    public final void activate() {
        // Seeds the selectors from the frame counter. gameLevel becomes 0 or 1, matching tileMap's
        // two rows, and levelIndex becomes 0 to 3, matching its four columns. At frame 13 that is
        // row 1, column 1, so tile 23.
        gameLevel = GameScreen4.frameCounter % 2;
        levelIndex = GameScreen4.frameCounter % 4;
        super.activate();
        return;
    }

    @Override
    public final void handle(int id, Object object) {
        switch (id) {
            case 8000: {
                // Sends the typed text, the level and the tile id from tileMap; for example, level
                // 0 with index 2 sends 27.
                SessionHandler.getInstance().submitLevelAndText(player.getText(), gameLevel, tileMap[gameLevel][levelIndex]);
                break;
            }
            case 8001: {
                // While GameScreen7 is paused, the menu state advances instead of the game screen.
                if (GameScreen7.getInstance().paused) {
                    GameScreen4.menuState.advance();
                    break;
                }
                GameScreen7.getInstance().advance();
                break;
            }
            case 8002: {
                // Both fields equal 1 here, so the inequality is false and the decrement always
                // runs. Going below 0 wraps to the last entry of levelRows, and the click also
                // moves the highlight to row 1.
                queuedDirection = 1;
                moveDirection = 1;
                if (queuedDirection != moveDirection || --gameLevel >= 0) break;
                gameLevel = IntConstantTable.levelRows.length - 1;
                break;
            }
            case 8003: {
                // Same pattern as 8002, but it increments and wraps past the last column of
                // levelGrid[0] back to 0. With four columns, 3 becomes 0.
                queuedDirection = 2;
                moveDirection = 2;
                if (queuedDirection != moveDirection || ++levelIndex <= IntConstantTable.levelGrid[0].length - 1) break;
                levelIndex = 0;
                break;
            }
        }
        return;
    }

    @Override
    public final void updateNeighbors() {
        // Key state 2 moves the highlight up and key state 8 moves it down, wrapping at both ends
        // of directions.
        if (GameScreen4.keyStates[2] && --moveDirection < 0) {
            moveDirection = IntConstantTable.directions.length - 1;
        }
        if (GameScreen4.keyStates[8] && ++moveDirection >= IntConstantTable.directions.length) {
            moveDirection = 0;
        }
        // Only row 0 hands the down target to the text field and lets it tick.
        if (moveDirection == 0) {
            downNeighbor = player.frame;
            player.tick();
        }
        if (moveDirection == 1) {
            // Keys 4 and 6 step the value down or up with wrap-around. Row 1 also clears
            // downNeighbor, while row 2 leaves it as it was.
            if (GameScreen4.keyStates[4] && --gameLevel < 0) {
                gameLevel = IntConstantTable.levelRows.length - 1;
            }
            if (GameScreen4.keyStates[6] && ++gameLevel > IntConstantTable.levelRows.length - 1) {
                gameLevel = 0;
            }
            downNeighbor = null;
        }
        if (moveDirection == 2) {
            if (GameScreen4.keyStates[4] && --levelIndex < 0) {
                levelIndex = IntConstantTable.levelGrid[0].length - 1;
            }
            if (GameScreen4.keyStates[6] && ++levelIndex > IntConstantTable.levelGrid[0].length - 1) {
                levelIndex = 0;
            }
        }
        // Once the game has started and the strip under the text field is visible, the highlight
        // is forced back to row 0.
        if (GameScreen4.gameStarted && GameScreen4.isRegionVisible(GameWorld.boardX + 5, GameWorld.boardY + 65, GameWorld.boardWidth - 5, ROW_HEIGHT)) {
            moveDirection = 0;
        }
        // Neighbour handling, buffer refresh and slot clearing run after the selection update on
        // every call.
        super.updateNeighbors();
        GameScreen4.refreshBuffers();
        GameScreen4.clearVisibleSlots();
        return;
    }

    @Override
    public final void drawWidget(ScaledCanvas2 canvas) {
        int step = 0;
        try {
            GameScreen4.render(canvas);
            ShapeRenderer.drawFrame(GameWorld.boardX, GameWorld.boardY, GameWorld.boardWidth, GameWorld.boardHeight, canvas);
            // Rows are 40 pixels apart, or 20 on the 128-wide buffer.
            int rowSpacing = 40;
            if (GameScreen4.bufferSize == 128) {
                rowSpacing = 20;
            }
            // Three grids are chosen per frame: the tile grid from tileMap, plus two grids whose
            // indices come from the per-level arrays loaded from RemoteConfig.matrices.
            int tileIndex = tileMap[gameLevel][levelIndex];
            int colorIndex = colorIndices[gameLevel];
            int rowOffset = rowOffsets[gameLevel];
            TileGrid2 tileGrid = GameWorld.tileGrids[tileIndex];
            TileGrid2 tileGrid2 = GameWorld.tileGrids[colorIndex];
            TileGrid2 tileGrid3 = GameWorld.tileGrids[rowOffset];
            int centerX = GameScreen4.bufferSize / 2;
            int baseY = GameWorld.boardY + 50;
            // Each animationTable entry [0][k] gives a cell index, an x offset added to the centre
            // and a y offset subtracted from baseY, with the cell's own offsets added. The tile
            // grid from tileMap is queued last.
            DrawQueue.enqueue(canvas, tileGrid2.cells[AnimationData.animationTable[0][1][0]].spriteIndex, centerX + AnimationData.animationTable[0][1][1] + tileGrid2.cells[AnimationData.animationTable[0][1][0]].offsetX, baseY - AnimationData.animationTable[0][1][2] + tileGrid2.cells[AnimationData.animationTable[0][1][0]].offsetY, 0, 0);
            DrawQueue.enqueue(canvas, tileGrid3.cells[AnimationData.animationTable[0][2][0]].spriteIndex, centerX + AnimationData.animationTable[0][2][1] + tileGrid3.cells[AnimationData.animationTable[0][2][0]].offsetX, baseY - AnimationData.animationTable[0][2][2] + tileGrid3.cells[AnimationData.animationTable[0][2][0]].offsetY, 0, 0);
            DrawQueue.enqueue(canvas, tileGrid.cells[AnimationData.animationTable[0][0][0]].spriteIndex, centerX + AnimationData.animationTable[0][0][1] + tileGrid.cells[AnimationData.animationTable[0][0][0]].offsetX, baseY - AnimationData.animationTable[0][0][2] + tileGrid.cells[AnimationData.animationTable[0][0][0]].offsetY, 0, 0);
            if (!GameScreen4.bossDefeated) {
                for (int row = 0; row < IntConstantTable.directions.length; ++row) {
                    if (moveDirection != row) continue;
                    // Arrow markers on both sides of the selected row, nudged every few frames
                    int offsetY = row > 0 ? -5 : 0;
                    int arrowSprite = 989;
                    int leftX = GameWorld.boardX + 10;
                    // wobble is 1 when frameCounter % 7 is 4, 5 or 6, so the left arrow shifts
                    // right and the right arrow shifts left together. Row 1 at 40-pixel spacing
                    // lands at boardY + 76 + 40 - 5 = boardY + 111.
                    int wobble = GameScreen4.frameCounter % 7 > 3 ? 1 : 0;
                    DrawQueue.enqueue(canvas, arrowSprite, leftX + wobble, GameWorld.boardY + 76 + row * rowSpacing + offsetY, 2, ShiftTables.seventhKey);
                    arrowSprite = 989;
                    int rightX = GameWorld.boardX + GameWorld.boardWidth - 15;
                    wobble = GameScreen4.frameCounter % 7 > 3 ? 1 : 0;
                    DrawQueue.enqueue(canvas, arrowSprite, rightX - wobble, GameWorld.boardY + 76 + row * rowSpacing + offsetY, 0, ShiftTables.seventhKey);
                }
            }
            // After bossDefeated the selectors draw as labelled buttons. Before that they are
            // outlined boxes with their text drawn at boardX + 85.
            if (GameScreen4.bossDefeated) {
                ghostSprite.text = IntConstantTable.levelRows[gameLevel];
                ghostSprite.draw(canvas);
                pelletSprite.text = IntConstantTable.levelGrid[gameLevel][levelIndex];
                pelletSprite.draw(canvas);
            } else {
                ShapeRenderer.drawRectOutline(ghostSprite.originX, ghostSprite.originY, ghostSprite.boundsRight, ghostSprite.boundsBottom, canvas);
                // The highlighted box is filled with the frame colour, then outlined again after
                // the fill.
                if (moveDirection == 1) {
                    canvas.setFlags(ShapeRenderer.frameColor);
                    canvas.fillRect(ghostSprite.originX, ghostSprite.originY, ghostSprite.boundsRight, ghostSprite.boundsBottom);
                    ShapeRenderer.drawRectOutline(ghostSprite.originX, ghostSprite.originY, ghostSprite.boundsRight, ghostSprite.boundsBottom, canvas);
                }
                ShapeRenderer.drawRectOutline(pelletSprite.originX, pelletSprite.originY, pelletSprite.boundsRight, pelletSprite.boundsBottom, canvas);
                if (moveDirection == 2) {
                    canvas.setFlags(ShapeRenderer.frameColor);
                    canvas.fillRect(pelletSprite.originX, pelletSprite.originY, pelletSprite.boundsRight, pelletSprite.boundsBottom);
                    ShapeRenderer.drawRectOutline(pelletSprite.originX, pelletSprite.originY, pelletSprite.boundsRight, pelletSprite.boundsBottom, canvas);
                }
                // The labels sit one and two row spacings below boardY + 66, which is boardY + 106
                // and boardY + 146 at 40-pixel spacing.
                TextRenderer5.painter.drawText(canvas, IntConstantTable.levelRows[gameLevel], GameWorld.boardX + 85, GameWorld.boardY + 66 + rowSpacing, 2);
                TextRenderer5.painter.drawText(canvas, IntConstantTable.levelGrid[gameLevel][levelIndex], GameWorld.boardX + 85, GameWorld.boardY + 66 + rowSpacing * 2, 2);
            }
            // Recentres the field from its current width each frame, so the 60-pixel width on
            // small buffers is centred here.
            player.left = GameWorld.boardX + (GameWorld.boardWidth / 2) - (player.width / 2);
            player.top = GameWorld.boardY + 62;
            player.placeholder = IntConstantTable.titleText;
            player.drawFrame(canvas);
            super.drawWidget(canvas);
            // Clears the flags that a highlight fill may have set.
            canvas.setFlags(0);
            return;
        } catch (Exception exception) {
            String message = RemoteConfig.keys[337] + step;
            Notifier.log(String.valueOf(message));
            exception.printStackTrace();
            return;
        }
    }

    @Override
    public final void setLevel(int key) {
        // Keys go to the text field whatever row is highlighted.
        player.handleKey(key);
        return;
    }

    @Override
    public final void onReset() {
        // stepTimer counts up on each reset and drops to 100 once it exceeds three buffer widths
        // plus 100. At width 240 it climbs to 820, and the next call sets 100.
        GameWorld.stepTimer = ++GameWorld.stepTimer > GameScreen4.bufferSize * 3 + 100 ? 100 : GameWorld.stepTimer;
        // The three bottom buttons are lined up 26 pixels above the bottom edge only after
        // bossDefeated on buffers at least 320 wide. At width 320 they start at x 0, 125 and 248.
        // downNeighbor may be the text field frame or null, hence the check.
        boolean wideLayout = GameScreen4.bossDefeated && GameScreen4.bufferSize >= 320;
        if (wideLayout) {
            if (rightNeighbor != null) {
                rightNeighbor.originX = GameScreen4.bufferSize / 2 - 160;
                rightNeighbor.originY = GameScreen4.displayHeight - 26;
            }
            if (leftNeighbor != null) {
                leftNeighbor.originX = GameScreen4.bufferSize / 2 - 35;
                leftNeighbor.originY = GameScreen4.displayHeight - 26;
            }
            if (downNeighbor != null) {
                downNeighbor.originX = GameScreen4.bufferSize / 2 + 88;
                downNeighbor.originY = GameScreen4.displayHeight - 26;
            }
        }
        if (pelletSprite != null) {
            pelletSprite.handleClick();
        }
        if (ghostSprite != null) {
            ghostSprite.handleClick();
        }
        return;
    }

    /**
     * Per-level grid indices, taken from RemoteConfig.matrices entry 29; colorIndices come from
     * entry 28.
     */
    private static int[] rowOffsets;
    private static int[] colorIndices;
    /**
     * Two-by-four table of tile grid ids, indexed by [gameLevel][levelIndex].
     */
    private static int[][] tileMap;
    private static int[] constants44;

    static {
        // The constants must be filled before the table is built from them. The resulting tileMap
        // is {{11, 26, 27, 28}, {2, 23, 24, 25}}.
        initConstants42();
        int[][] table = new int[constants44[3]][];
        int row = constants44[0];
        int[] firstRow = new int[constants44[20]];
        firstRow[constants44[0]] = constants44[41];
        firstRow[constants44[13]] = constants44[12];
        firstRow[constants44[3]] = constants44[42];
        firstRow[constants44[21]] = constants44[43];
        table[row] = firstRow;
        row = constants44[13];
        int[] secondRow = new int[constants44[20]];
        secondRow[constants44[0]] = constants44[3];
        secondRow[constants44[13]] = constants44[44];
        secondRow[constants44[3]] = constants44[45];
        secondRow[constants44[21]] = constants44[46];
        table[row] = secondRow;
        tileMap = table;
        colorIndices = RemoteConfig.matrices[constants44[43]];
        rowOffsets = RemoteConfig.matrices[constants44[47]];
    }

    // Integer constants read by the static initializer
    private static void initConstants42() {
        // Entry 0 holds 0, entry 13 holds 1, entry 3 holds 2, entry 21 holds 3 and entry 20 holds
        // 4; the static block uses these as table sizes and positions.
        constants44 = new int[48];
        MazeScreen.constants44[0] = 0;
        MazeScreen.constants44[1] = 128;
        MazeScreen.constants44[2] = 120;
        MazeScreen.constants44[3] = 2;
        MazeScreen.constants44[4] = 170;
        MazeScreen.constants44[5] = 190;
        MazeScreen.constants44[6] = 220;
        MazeScreen.constants44[7] = 7;
        MazeScreen.constants44[8] = 100;
        MazeScreen.constants44[9] = 45;
        MazeScreen.constants44[10] = 62;
        MazeScreen.constants44[11] = 60;
        MazeScreen.constants44[12] = 26;
        MazeScreen.constants44[13] = 1;
        MazeScreen.constants44[14] = 8000;
        MazeScreen.constants44[15] = 8001;
        MazeScreen.constants44[16] = 8002;
        MazeScreen.constants44[17] = 70;
        MazeScreen.constants44[18] = 30;
        MazeScreen.constants44[19] = 8003;
        MazeScreen.constants44[20] = 4;
        MazeScreen.constants44[21] = 3;
        MazeScreen.constants44[22] = 320;
        MazeScreen.constants44[23] = 160;
        MazeScreen.constants44[24] = 35;
        MazeScreen.constants44[25] = 88;
        MazeScreen.constants44[26] = 8;
        MazeScreen.constants44[27] = 6;
        MazeScreen.constants44[28] = 5;
        MazeScreen.constants44[29] = 65;
        MazeScreen.constants44[30] = 40;
        MazeScreen.constants44[31] = 20;
        MazeScreen.constants44[32] = 50;
        MazeScreen.constants44[33] = -5;
        MazeScreen.constants44[34] = 989;
        MazeScreen.constants44[35] = 10;
        MazeScreen.constants44[36] = 76;
        MazeScreen.constants44[37] = 15;
        MazeScreen.constants44[38] = 85;
        MazeScreen.constants44[39] = 66;
        MazeScreen.constants44[40] = 337;
        MazeScreen.constants44[41] = 11;
        MazeScreen.constants44[42] = 27;
        MazeScreen.constants44[43] = 28;
        MazeScreen.constants44[44] = 23;
        MazeScreen.constants44[45] = 24;
        MazeScreen.constants44[46] = 25;
        MazeScreen.constants44[47] = 29;
    }
}
