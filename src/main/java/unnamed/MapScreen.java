/*
 * Shows a world-map screen with two views that the paused flag switches between. One view is a
 * background image with selectable nodes, whose coordinates come from the RemoteConfig.matrices
 * pair. The other is a panel view that plots sprites, items, actors, bounds and the player at
 * world coordinates divided by 12. Each frame, updateSprites moves the shared static cursor
 * (moveTipX/moveTipY) with latched keys or a drag, eases the scroll towards a target that centres
 * the cursor, and calls selectTarget. moveSprites then draws the screen from that shared state.
 * activate loads the images and calls updateLayout before selectTarget, and onMessage handles the
 * three button sprites.
 */
package unnamed;

public final class MapScreen extends SpriteBoard implements MessageListener {

    /**
     * Background image size, read only when the images are loaded; it decides both the centring
     * offsets and the anchor used to draw the background.
     */
    private static int imageWidth = 0;
    private static int imageHeight = 0;
    /**
     * Offset added to every node coordinate, seeded from RemoteConfig.ids[0] by the static block;
     * activate replaces it only on an axis where the image is smaller than the screen, so
     * otherwise the earlier value stays.
     */
    private static int offsetX = 0;
    private static int offsetY = 0;

    /**
     * Index of the node within 10 pixels of the cursor on both axes, or -1 when the cursor is near
     * none.
     */
    private static int selectedTile;
    /**
     * Cursor position in map coordinates before scrolling; the path image is drawn here and
     * selectTarget tests nodes against it.
     */
    private static int moveTipX;
    private static int moveTipY;
    /**
     * Result of GameBoard.pickTile, refreshed every frame; only values of 0 or more are used as
     * node indices.
     */
    private static int hoverTile;
    /**
     * Holds the previous selectedTile while selectTarget runs, so that two picks of the same node
     * in a row can be detected; -1 means nothing is pending.
     */
    private static int lastActionId;

    /**
     * Parallel coordinate arrays indexed by node; the same index selects MapData.labels and is
     * what MapData.selectedIndex and each layout's selectedIndex refer to.
     */
    private static int[] matrixX = RemoteConfig.matrices[42];
    private static int[] matrixY = RemoteConfig.matrices[43];
    /**
     * Top-left of the panel image in panel view, centred and clamped at 0 by updateLayout.
     */
    private int mapOriginX;
    private int mapOriginY;
    /**
     * True while the panel view is shown; flipped by message 1001.
     */
    private boolean paused;
    /**
     * Upper cursor limits from updateLayout, already pulled 10 pixels in; the lower limits are
     * offset minus 10.
     */
    private int maxCursorX;
    private int maxCursorY;
    /**
     * Marks a drag in progress: it is set when GameCanvas.hudVisible is consumed and cleared when
     * the debugMode branch runs.
     */
    private boolean flagEnabled = RemoteConfig.flags[0];
    /**
     * Values of GameCanvas.currentY and comboCount from the previous drag frame; the drag
     * subtracts the change since then from the scroll target.
     */
    private int lastCurrentY;
    private int lastComboCount;
    /**
     * Counts frames and wraps to 0 after passing 10000.
     */
    private static int frameCounter;
    /**
     * Current scroll, applied as a negative translate before anything is drawn.
     */
    private static int scrollX;
    private static int scrollY;
    /**
     * Sub-pixel remainder of the easing step, in sixteenths of a pixel.
     */
    private static int fracX;
    private static int fracY;
    private static int deltaX;
    private static int deltaY;
    /**
     * Scroll target rather than a speed: the position that puts the cursor at the screen centre,
     * which scrollX/scrollY ease towards.
     */
    private static int velocityX;
    private static int velocityY;
    /**
     * Largest scroll per axis, never below 0 after updateLayout.
     */
    private static int maxScrollX;
    private static int maxScrollY;
    /**
     * Images loaded lazily by activate; backgroundImage being null is the signal to load them.
     */
    private static Bitmap backgroundImage = null;
    private static Bitmap cursorImage;
    private static Bitmap pathImage;
    private static MapScreen instance;

    /**
     * The three sprites carry message ids 1000, 1001 and 14004, which onMessage dispatches on;
     * activate builds them again each time the screen opens.
     */
    public MapScreen() {
        this.upSprite = new Sprite8(ConstantTable.textSlot134, this, 1000, null);
        this.leftSprite = new Sprite8(ConstantTable.textSlotAlt, this, 1001, null);
        this.downSprite = new Sprite8(RemoteConfig.keys[615], this, 14004, null);
        lastActionId = RemoteConfig.ids[1];
    }

    /**
     * Lazily creates one shared screen; the static fields are shared by all instances in any case.
     */
    public static MapScreen getInstance() {
        if (instance == null) {
            instance = new MapScreen();
        }
        return instance;
    }

    @Override
    public final void activate() {
        super.activate();
        Renderer3.reset();
        MapData.reset();
        this.upSprite = new Sprite8(ConstantTable.textSlot134, this, 1000, null);
        this.leftSprite = new Sprite8(ConstantTable.textSlotAlt, this, 1001, null);
        this.downSprite = new Sprite8(RemoteConfig.keys[615], this, 14004, null);
        // deactivate nulls backgroundImage, so each reactivation reloads the images and reads
        // their size again.
        if (backgroundImage == null) {
            backgroundImage = GameCanvas.loadResource("/wm.png");
            cursorImage = GameCanvas.loadResource("/u/x.png");
            pathImage = GameCanvas.loadResource("/u/wpt1.png");
            imageWidth = GameGraphics.getImageHeight(backgroundImage);
            imageHeight = GameGraphics.getImageWidth(backgroundImage);
        }

        // center the map when it is smaller than the screen
        if (GameCanvas.screenWidth2 > imageWidth) {
            // For example, centerX 120 and imageWidth 100 give offsetX 70, which centres the nodes
            // with the image.
            offsetX = GameCanvas.centerX - imageWidth / 2;
        }

        if (GameCanvas.screenHeight > imageHeight) {
            offsetY = GameCanvas.centerY - imageHeight / 2;
        }

        // updateLayout must run first because it places moveTipX/moveTipY, which selectTarget
        // reads.
        this.updateLayout();
        selectTarget();
        TextLabel.hudLabel.reset();
        TextLabel.timerLabel.reset();
        TextLabel.scoreLabel.reset();
        TextLabel.infoLabel.reset();
        TextLabel.infoLabel.reset();
        TextLabel.messageLabel.reset();
        TextLabel.dialogLabel.reset();
        TextLabel.statusLabel.reset();
        TextLabel.tipLabel.reset();
        TextLabel.footerLabel.reset();
        TextLabel.cursorLabel.reset();
        TextLabel.iconLabel.reset();
        TextLabel.titleLabel.reset();
        TextLabel.valueLabel.reset();
        TextLabel.buttonLabel.reset();
        System.gc();
        lastActionId = -1;
    }

    @Override
    public final void deactivate() {
        // Drops the images and releases map data, renderer and labels, mirroring the resets in
        // activate.
        super.deactivate();
        backgroundImage = null;
        cursorImage = null;
        System.gc();
        MapData.release();
        Renderer3.release();
        TextLabel.hudLabel.release();
        TextLabel.timerLabel.release();
        TextLabel.scoreLabel.release();
        TextLabel.infoLabel.release();
        TextLabel.infoLabel.release();
        TextLabel.messageLabel.release();
        TextLabel.dialogLabel.release();
        TextLabel.statusLabel.release();
        TextLabel.tipLabel.release();
        TextLabel.footerLabel.release();
        TextLabel.cursorLabel.release();
        TextLabel.iconLabel.release();
        TextLabel.titleLabel.release();
        TextLabel.valueLabel.release();
        TextLabel.buttonLabel.release();
    }

    @Override
    public final void moveSprites(GameGraphics g) {
        boolean markerDrawn = false;
        // Clears the full screen, then shifts by a 10-pixel margin and by the current scroll, so
        // everything after is drawn in map coordinates.
        g.setColor(0);
        g.fillRect(0, 0, GameCanvas.screenWidth2, GameCanvas.screenHeight);
        g.translate(10, 10);
        g.translate(-scrollX, -scrollY);
        if (this.paused) {
            // minimap view
            g.drawImage(MapData.panelImage, this.mapOriginX, this.mapOriginY, 0);

            for (int index = 0; index < GameBoard.spriteList.size(); ++index) {
                Actor3 sprite = (Actor3) GameBoard.spriteList.elementAt(index);
                // Dividing by 12 scales world positions to panel pixels, e.g. posX 600 lands 50
                // pixels right of mapOriginX.
                int x = sprite.posX / 12;
                int y = sprite.posY / 12;
                // Colour compares the sprite's blockCount with the player's hp within a band of 2;
                // with hp 10, below 8 gets the first colour, above 12 the second, and 8 to 12 the
                // third.
                if (sprite.blockCount < Actor2.getInstance().hp - 2) {
                    g.setColor(11184810);
                } else if (sprite.blockCount > Actor2.getInstance().hp + 2) {
                    g.setColor(16711680);
                } else {
                    g.setColor(16776960);
                }

                g.drawRect(this.mapOriginX + x - 1, this.mapOriginY + y - 1, 3, 3);
            }

            for (int index = 0; index < GameBoard.itemList.size(); ++index) {
                ItemRecord5 item = (ItemRecord5) GameBoard.itemList.elementAt(index);
                // Only items with a target other than the player are marked; the frameCounter test
                // shows them on 8 of every 10 frames.
                if (item.target != null && item.target != Actor2.getInstance()) {
                    int x = item.target.originX / 12;
                    int y = item.target.posY / 12;
                    if (GameCanvas.frameCounter % 10 < 8) {
                        g.setColor(16777215);
                        g.drawRect(this.mapOriginX + x - 2, this.mapOriginY + y - 2, 5, 5);
                        g.setColor(65280);
                        g.drawRect(this.mapOriginX + x - 1, this.mapOriginY + y - 1, 3, 3);
                    }
                }
            }

            GameBoard.getBoard();
            // The actor list is compacted before it is walked below.
            GameBoard.compact();

            // Each actor gets a framed marker plus the cursor image, and markerDrawn makes the
            // bottom line show the back hint instead of the map title.
            for (int index = 0; index < GameBoard.actorList.size(); ++index) {
                Actor4 actor = (Actor4) GameBoard.actorList.elementAt(index);
                int x = actor.originX / 12;
                int y = actor.posY / 12;
                g.setColor(16777215);
                g.drawRect(this.mapOriginX + x - 2, this.mapOriginY + y - 2, 5, 5);
                g.setColor(65280);
                g.drawRect(this.mapOriginX + x - 1, this.mapOriginY + y - 1, 3, 3);
                g.drawImage(cursorImage, this.mapOriginX + x, this.mapOriginY + y, 3);
                markerDrawn = true;
            }

            for (byte index = 0; index < MapData.boundsList.size(); ++index) {
                Bounds bounds = (Bounds) MapData.boundsList.elementAt(index);
                // Marks the centre of each bounds rectangle, e.g. left 120 and right 240 give
                // (180)/12 = 15.
                int x = (bounds.left + bounds.right) / 2 / 12;
                int y = (bounds.top + bounds.bottom) / 2 / 12;
                if (GameCanvas.frameCounter % 10 < 8) {
                    g.setColor(0);
                    g.drawRect(this.mapOriginX + x - 2, this.mapOriginY + y - 2, 5, 5);
                    g.setColor(16777215);
                    g.drawRect(this.mapOriginX + x - 1, this.mapOriginY + y - 1, 3, 3);
                }
            }

            int playerX = Actor2.getInstance().originX / 12;
            int playerY = Actor2.getInstance().posY / 12;
            g.setColor(16777215);
            g.drawRect(this.mapOriginX + playerX - 2, this.mapOriginY + playerY - 2, 5, 5);
            // The player's outer frame is always drawn, while the inner one shows only on frames
            // where frameCounter % 10 is 6 to 9, so it blinks.
            if (GameCanvas.frameCounter % 10 > 5) {
                g.setColor(255);
                g.drawRect(this.mapOriginX + playerX - 1, this.mapOriginY + playerY - 1, 3, 3);
            }

            g.drawImage(pathImage, moveTipX - 2, moveTipY, 0);
            super.moveSprites(g);
            if (!markerDrawn) {
                // Shown only when no actor marker was drawn, because the back hint uses the same
                // bottom line.
                TextLabel.captionLabel.draw(g, MapData.titleText, 10, GameCanvas.screenHeight - 17, 0);
            }
        } else {
            // The background is centred on each axis where it is smaller than the screen and
            // pinned to the top-left edge otherwise.
            if (GameCanvas.screenWidth2 > imageWidth && GameCanvas.screenHeight > imageHeight) {
                g.drawImage(backgroundImage, GameCanvas.centerX, GameCanvas.centerY, Anchor.CENTER);
            } else if (GameCanvas.screenWidth2 > imageWidth) {
                g.drawImage(backgroundImage, GameCanvas.centerX, 0, Anchor.TOP_CENTER);
            } else if (GameCanvas.screenHeight > imageHeight) {
                g.drawImage(backgroundImage, 0, GameCanvas.centerY, Anchor.LEFT_CENTER);
            } else {
                g.drawImage(backgroundImage, 0, 0, 0);
            }

            // Node drawing runs only when MapData.selectedIndex is a valid index into labels.
            if (MapData.selectedIndex < MapData.labels.length && MapData.selectedIndex >= 0) {
                int currentAnchor = 0;
                // A node whose coordinates are both 1 gets no tile and no label.
                if (matrixX[MapData.selectedIndex] != 1 || matrixY[MapData.selectedIndex] != 1) {
                    int anchor;
                    // Label anchor by thirds of the x range: below 100 gives 0, above 200 gives 1,
                    // and otherwise 2, so x 150 gives 2.
                    if (matrixX[MapData.selectedIndex] < 100) {
                        anchor = 0;
                    } else if (matrixX[MapData.selectedIndex] > 200) {
                        anchor = 1;
                    } else {
                        anchor = 2;
                    }

                    currentAnchor = anchor;
                    GameCanvas.renderTile(matrixX[MapData.selectedIndex] + offsetX, matrixY[MapData.selectedIndex] + offsetY, g, false);
                }

                int labelY = 0;
                // The hovered node's label takes precedence; labelY keeps its height in map
                // coordinates without the offset, so the later label can avoid it.
                if (hoverTile >= 0) {
                    int anchor;
                    if (matrixX[hoverTile] < 100) {
                        anchor = 0;
                    } else if (matrixX[hoverTile] > 200) {
                        anchor = 1;
                    } else {
                        anchor = 2;
                    }

                    TextLabel.captionLabel.draw(g, MapData.labels[hoverTile], matrixX[hoverTile] + offsetX, matrixY[hoverTile] + offsetY - 20, anchor, TextLabel.defaultColor);
                    g.drawImage(cursorImage, matrixX[hoverTile] + offsetX, matrixY[hoverTile] + offsetY, 3);
                    markerDrawn = true;
                    labelY = matrixY[hoverTile] - 20;
                } else if (matrixX[MapData.selectedIndex] != 1 || matrixY[MapData.selectedIndex] != 1) {
                    labelY = matrixY[MapData.selectedIndex] - 20;
                    TextLabel.smallLabel.draw(g, MapData.labels[MapData.selectedIndex], matrixX[MapData.selectedIndex] + offsetX, matrixY[MapData.selectedIndex] + offsetY - 20, currentAnchor, TextLabel.defaultColor);
                }

                // Marks the node each of the player's layouts points at, skipping indices outside
                // matrixX.
                for (int index = 0; index < Actor2.getInstance().layoutList.size(); ++index) {
                    ScreenLayout2 layout = (ScreenLayout2) Actor2.getInstance().layoutList.elementAt(index);
                    if (layout.selectedIndex >= 0 && layout.selectedIndex < matrixX.length) {
                        g.drawImage(cursorImage, matrixX[layout.selectedIndex] + offsetX, matrixY[layout.selectedIndex] + offsetY, 3);
                    }
                }

                // The selected node's label is drawn only when it differs from the label already
                // shown, which is the hovered node if any and the current node otherwise.
                if (selectedTile >= 0 && (hoverTile < 0 && MapData.selectedIndex != selectedTile || hoverTile >= 0 && selectedTile != hoverTile)) {
                    int anchor;
                    if (matrixX[selectedTile] < 100) {
                        anchor = 0;
                    } else if (matrixX[selectedTile] > 200) {
                        anchor = 1;
                    } else {
                        anchor = 2;
                    }

                    int x = matrixX[selectedTile];
                    int y;
                    // keep the label clear of the one drawn above
                    if ((y = matrixY[selectedTile] - 20) > labelY && y - labelY < 30) {
                        // For example, labelY 80 and y 100 are 20 apart, so y moves to 140, below
                        // the first label.
                        y += 40;
                    }

                    if (y < labelY && labelY - y < 20) {
                        // For example, y 70 just above labelY 80 is nudged up to 65.
                        y -= 5;
                    }

                    TextLabel.smallLabel.draw(g, MapData.labels[selectedTile], x + offsetX, y + offsetY, anchor, TextLabel.defaultColor);
                }
            }

            g.drawImage(pathImage, moveTipX - 2, moveTipY, 0);
            g.translate(-g.getWidth(), -g.getHeight());
            super.moveSprites(g);
        }

        // Shows RemoteConfig.keys[616] followed by the selected index at the top left, pushed down
        // to 18 when a marker occupies the top line.
        if (selectedTile >= 0) {
            int textY;
            if (markerDrawn) {
                textY = 18;
            } else {
                textY = 5;
            }

            TextLabel.smallLabel.draw(g, RemoteConfig.keys[616] + selectedTile, 5, textY, 0, TextLabel.defaultColor);
        }

        if (markerDrawn) {
            g.drawImage(cursorImage, 10, GameCanvas.screenHeight - 12, 3);
            TextLabel.captionLabel.draw(g, ConstantTable.backHint, 20, GameCanvas.screenHeight - 17, 0);
        }

    }

    @Override
    public final void onMessage(int id, Object data) {
        switch (id) {
            case 1000:
                // When the player's pulseCount is used up or its state is 14, the left button is
                // replaced by the board's Board4 sprite and pulseCount is zeroed; the board is
                // refreshed either way.
                if (Actor2.getInstance().pulseCount <= 0 || Actor2.getInstance().state == 14) {
                    this.leftSprite = GameBoard.getBoard().Board4;
                    Actor2.getInstance().pulseCount = 0;
                }

                GameBoard.getBoard().refresh();
                break;
            case 1001:
                // The expression gives true when paused was false and false when it was true, so
                // each message flips the view, and updateLayout then recomputes bounds and the
                // cursor.
                this.paused = (this.paused ? 0 : 1 & 1) != 0;
                this.updateLayout();
                break;
            case 14004:
                (new Thread(new CleanupTask2(selectedTile))).start();
                break;
            default:
                break;
        }

    }

    @Override
    public final void updateSprites() {
        super.updateSprites();
        ++frameCounter;
        if (frameCounter > 10000) {
            frameCounter = 0;
        }

        // ease the scroll position towards its target
        if (scrollX != velocityX || scrollY != velocityY) {
            // Each frame moves by an eighth of the remaining distance with the remainder carried
            // in fracX; from 0 towards 40: delta 80 gives +5, then delta 70 gives +4 with 6
            // carried.
            deltaX = (velocityX - scrollX) * 2;
            deltaY = (velocityY - scrollY) * 2;
            fracX += deltaX;
            scrollX += fracX >> 4;
            fracX &= 15;
            fracY += deltaY;
            scrollY += fracY >> 4;
            fracY &= 15;
            if (scrollX < 0) {
                scrollX = 0;
            }

            if (scrollX > maxScrollX) {
                scrollX = maxScrollX;
            }

            if (scrollY < 0) {
                scrollY = 0;
            }

            if (scrollY > maxScrollY) {
                scrollY = maxScrollY;
            }
        }

        boolean moved = false;
        // Latched keys 2, 8, 4 and 6 move the cursor 4 pixels up, down, left and right, clamped to
        // offset minus 10 and to the maxCursor limits.
        if (GameCanvas.keyLatchState[2]) {
            moveTipY -= 4;
            if (moveTipY < offsetY - 10) {
                moveTipY = offsetY - 10;
            }

            moved = true;
        }

        if (GameCanvas.keyLatchState[8]) {
            moveTipY += 4;
            if (moveTipY > this.maxCursorY) {
                moveTipY = this.maxCursorY;
            }

            moved = true;
        }

        if (GameCanvas.keyLatchState[4]) {
            moveTipX -= 4;
            if (moveTipX < offsetX - 10) {
                moveTipX = offsetX - 10;
            }

            moved = true;
        }

        if (GameCanvas.keyLatchState[6]) {
            moveTipX += 4;
            if (moveTipX > this.maxCursorX) {
                moveTipX = this.maxCursorX;
            }

            moved = true;
        }

        if (moved) {
            // The new target puts the cursor at the screen centre, e.g. moveTipX 200 with centerX
            // 120 gives 80; the easing step clamps the scroll itself.
            velocityX = moveTipX - GameCanvas.centerX;
            velocityY = moveTipY - GameCanvas.centerY;
            selectTarget();
        }

        GameBoard.getBoard();
        hoverTile = GameBoard.pickTile();
        // A new hudVisible event above the bottom edge margin is consumed and starts a drag,
        // recording the current values as the baseline.
        if (GameCanvas.hudVisible && GameCanvas.currentY < GameCanvas.screenHeight - SpriteBoard.edgeMargin) {
            GameCanvas.hudVisible = false;
            this.flagEnabled = true;
            this.lastComboCount = GameCanvas.comboCount;
            this.lastCurrentY = GameCanvas.currentY;
        } else if (GameCanvas.disabled && this.flagEnabled) {
            // While GameCanvas.disabled stays set, the movement since the last frame is subtracted
            // from the target, and the scroll then jumps straight there without easing.
            velocityX -= GameCanvas.comboCount - this.lastComboCount;
            velocityY -= GameCanvas.currentY - this.lastCurrentY;
            if (velocityX < 0) {
                velocityX = 0;
            }

            if (velocityY < 0) {
                velocityY = 0;
            }

            if (velocityX > maxScrollX) {
                velocityX = maxScrollX;
            }

            if (velocityY > maxScrollY) {
                velocityY = maxScrollY;
            }

            scrollX = velocityX;
            scrollY = velocityY;
            this.lastComboCount = GameCanvas.comboCount;
            this.lastCurrentY = GameCanvas.currentY;
        }

        if (GameCanvas.debugMode) {
            // A one-shot event: if both differences are under 10, the cursor jumps to the event
            // point in map coordinates, 8 pixels up and left, and a node is picked; the drag also
            // ends.
            int dx = GameCanvas.debugOverlay - GameCanvas.comboCount;
            int dy = GameCanvas.frameSkipped - GameCanvas.currentY;
            if (dx < 10 && dy < 10) {
                moveTipX = scrollX + GameCanvas.debugOverlay - 8;
                moveTipY = scrollY + GameCanvas.frameSkipped - 8;
                selectTarget();
            }

            this.flagEnabled = false;
            GameCanvas.debugMode = false;
        }

        // On screens at least 320 wide with difficulty2, the three buttons sit 26 pixels above the
        // bottom; at width 320 their x positions are 0, 125 and 248.
        if (GameCanvas.difficulty2 && GameCanvas.screenWidth2 >= 320) {
            if (this.downSprite != null) {
                this.downSprite.positionX = GameCanvas.screenWidth2 / 2 - 160;
                this.downSprite.positionYOffset = GameCanvas.screenHeight - 26;
            }

            if (this.leftSprite != null) {
                this.leftSprite.positionX = GameCanvas.screenWidth2 / 2 - 35;
                this.leftSprite.positionYOffset = GameCanvas.screenHeight - 26;
            }

            if (this.upSprite != null) {
                this.upSprite.positionX = GameCanvas.screenWidth2 / 2 + 88;
                this.upSprite.positionYOffset = GameCanvas.screenHeight - 26;
            }
        }

    }

    private void updateLayout() {
        // The 14004 button exists only in the map view, so no send task can start from the panel
        // view.
        if (this.paused) {
            this.downSprite = null;
        } else {
            this.downSprite = new Sprite8(RemoteConfig.keys[615], this, 14004, null);
        }

        int panelWidth = GameGraphics.getImageHeight(MapData.panelImage);
        // Centres the panel and reserves 20 pixels at the bottom, e.g. screen width 240 with a
        // 180-wide panel gives 30.
        this.mapOriginX = (GameCanvas.screenWidth2 - panelWidth) / 2;
        this.mapOriginY = (GameCanvas.screenHeight - 20 - GameGraphics.getImageWidth(MapData.panelImage)) / 2;
        if (this.mapOriginX < 0) {
            this.mapOriginX = 0;
        }

        if (this.mapOriginY < 0) {
            this.mapOriginY = 0;
        }

        if (this.paused) {
            // Panel view: scroll and cursor span the panel plus margins, the cursor reaches at
            // least the screen edge, and it starts at the player's scaled position.
            maxScrollX = panelWidth + 20 - GameCanvas.screenWidth2;
            maxScrollY = GameGraphics.getImageWidth(MapData.panelImage) + 40 - GameCanvas.screenHeight;
            this.maxCursorX = panelWidth + 20;
            this.maxCursorY = GameGraphics.getImageWidth(MapData.panelImage) + 40;
            if (this.maxCursorY < GameCanvas.screenHeight - 26) {
                this.maxCursorY = GameCanvas.screenHeight - 26;
            }

            if (this.maxCursorX < GameCanvas.screenWidth2) {
                this.maxCursorX = GameCanvas.screenWidth2;
            }

            moveTipX = this.mapOriginX + Actor2.getInstance().originX / 12;
            moveTipY = this.mapOriginY + Actor2.getInstance().posY / 12;
        } else {
            // Map view: the scroll range is a fixed 340-pixel extent, and the cursor starts on
            // MapData.selectedIndex's node.
            maxScrollX = 340 - GameCanvas.screenWidth2;
            maxScrollY = 340 - GameCanvas.screenHeight;
            moveTipX = matrixX[MapData.selectedIndex] + offsetX;
            moveTipY = matrixY[MapData.selectedIndex] + offsetY;
            this.maxCursorX = 330 + offsetX;
            this.maxCursorY = 310 + offsetY;
        }

        this.maxCursorX -= 10;
        this.maxCursorY -= 10;
        if (maxScrollX < 0) {
            maxScrollX = 0;
        }

        if (maxScrollY < 0) {
            maxScrollY = 0;
        }

        // Scroll restarts at the top-left with the target centring the cursor, so the view eases
        // in from the corner.
        scrollY = 0;
        scrollX = 0;
        velocityY = 0;
        velocityX = 0;
        velocityX = moveTipX - GameCanvas.centerX;
        velocityY = moveTipY - GameCanvas.centerY;
    }

    // Picks the node under the cursor; picking the same node twice sends it.
    private static void selectTarget() {
        lastActionId = selectedTile;
        selectedTile = -1;

        for (int index = 0; index < matrixX.length; ++index) {
            // The first node in array order within 9 pixels on both axes wins, e.g. cursor (105,
            // 52) picks a node at (100, 50) when the offsets are 0.
            if (MathUtil.abs(moveTipX - (matrixX[index] + offsetX)) < 10 && MathUtil.abs(moveTipY - (matrixY[index] + offsetY)) < 10) {
                selectedTile = index;
                // updateSprites calls this on every frame the cursor moves, so two moves in a row
                // that stay near one node send it; both fields then reset to -1 and the next pick
                // starts over.
                if (lastActionId != -1 && lastActionId == selectedTile) {
                    GameController.getInstance().sendSelection(selectedTile);
                    lastActionId = -1;
                    selectedTile = -1;
                }
                break;
            }
        }

    }

    static {
        // Both axes take the same initial offset, RemoteConfig.ids[0].
        offsetX = RemoteConfig.ids[0];
        offsetY = RemoteConfig.ids[0];
    }
}
