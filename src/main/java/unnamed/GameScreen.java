/*
 * Runs a setup screen where the user edits a text field, picks one of the map entries and one of
 * its tile variants, previews the matching tile images and sends the choice. The selected menu row
 * and both choice indices are static fields: fadeOut moves the row and changes the value of the
 * selected row from held keys, accept handles button and field clicks by message id, and draw
 * reads the same indices to pick images and labels. The constructor sets the panel layout in
 * ActionRegistry before placing the field and buttons from it, and getInstance creates an instance
 * on its first call and returns it afterwards.
 */
package unnamed;

public final class GameScreen extends MapBase implements Renderable {

    /**
     * Tile variant column, 0 to 3, used as the second index into tileMaps and labelTable.
     */
    private static int currentTileColumn;
    private static int currentMapIndex;
    /**
     * Selected menu row: 0 is the text field, 1 the map choice, 2 the tile choice.
     */
    private static int direction;
    /**
     * Holder indices for the previewed tile, indexed by map index and then tile column; map 1,
     * column 2 gives holder 24.
     */
    private static final int[][] tileMaps = new int[][]{
      new int[]{11, 26, 27, 28},
      new int[]{2, 23, 24, 25}
    };
    /**
     * Holder index of the floor layer for each map index; tileColumnSteps below gives the ceiling
     * layer in the same way.
     */
    private static final int[] tileRowSteps = Tables.matrices[28];
    private int nextDirection = Tables.ids[0];
    private static final int[] tileColumnSteps = Tables.matrices[29];
    private static NameField actorSprite;
    private static GameScreen instance;
    /**
     * Clickable area for row 2, sending message 8003; statusSprite below does the same for row 1
     * with 8002.
     */
    private UiElement ghostSprite;
    private UiElement statusSprite;

    public GameScreen() {
        // A 128-wide screen gets a 128 by 120 panel at the top edge; any other width gets 170 by
        // 190, centred across and placed within a 220 height, so a 176-wide screen gives baseX
        // (176 - 170) / 2 = 3.
        if (AssetLoader.screenWidth == 128) {
            ActionRegistry.setPosition(128, 120);
            ActionRegistry.baseX = (AssetLoader.screenWidth - 128) / 2;
            ActionRegistry.baseY = 0;
        } else {
            ActionRegistry.setPosition(170, 190);
            ActionRegistry.baseX = (AssetLoader.screenWidth - 170) / 2;
            ActionRegistry.baseY = (AssetLoader.screenHeight - 220) / 2;
        }
        currentMapIndex = Tables.ids[7];
        GameScreen.actorSprite = new NameField();
        GameScreen.actorSprite.title = ColorTable.editorTitle;
        GameScreen.actorSprite.lineHeight = 100;
        GameScreen.actorSprite.originX = ActionRegistry.baseX + 45;
        // Centres the field in the panel: with width 170, baseX 3 and lineHeight 100 this is 3 +
        // 85 - 50 = 38.
        GameScreen.actorSprite.originX = ActionRegistry.baseX + ActionRegistry.width / 2 - GameScreen.actorSprite.lineHeight / 2;
        GameScreen.actorSprite.originY = ActionRegistry.baseY + 62;
        // The narrow lineHeight is set after originX was worked out, and draw recomputes originX
        // each frame with it.
        if (AssetLoader.screenWidth == 128) {
            GameScreen.actorSprite.lineHeight = 60;
        }
        GameScreen.actorSprite.boxHeight = 26;
        GameScreen.actorSprite.changed = true;
        GameScreen.actorSprite.setMode(0);
        currentMapIndex = Tables.ids[7];
        currentTileColumn = Tables.ids[0];
        // Message ids 8000 to 8003 given to these elements are the cases handled in accept.
        super.primary = new UiElement(ColorTable.primaryButtonText, this, 8000, null);
        super.secondary = new UiElement(ColorTable.secondaryButtonText, this, 8001, null);
        // Both rows sit at the panel centre, this one 100 below baseY and ghostSprite 40 lower.
        this.statusSprite = new UiElement("", this, 8002, null, ActionRegistry.baseX + ActionRegistry.width / 2 - MapBase.scaleFactor / 2, ActionRegistry.baseY + 70 + 30);
        this.ghostSprite = new UiElement("", this, 8003, null, ActionRegistry.baseX + ActionRegistry.width / 2 - MapBase.scaleFactor / 2, ActionRegistry.baseY + 70 + 70);
        super.moveState = GameScreen.actorSprite.payload;
    }

    public static GameScreen getInstance() {
        if (GameScreen.instance == null) {
            GameScreen.instance = new GameScreen();
        }
        return GameScreen.instance;
    }

    @Override
    public final void setFrame(final int frame) {
        GameScreen.actorSprite.handleKey(frame);
    }

    @Override
    public final void fadeOut() {
        // Key 2 moves the selection back a row and key 8 forward, each wrapping round menuRows.
        if (AssetLoader.keyHeld[2] && --GameScreen.direction < 0) {
            GameScreen.direction = ColorTable.menuRows.length - 1;
        }
        if (AssetLoader.keyHeld[8] && ++GameScreen.direction >= ColorTable.menuRows.length) {
            GameScreen.direction = 0;
        }
        // On row 0 the text field gets its tick and its payload becomes moveState; row 1 clears
        // moveState.
        if (GameScreen.direction == 0) {
            super.moveState = GameScreen.actorSprite.payload;
            GameScreen.actorSprite.tick();
        }
        if (GameScreen.direction == 1) {
            // Keys 4 and 6 step the map index through labelTexts, wrapping at both ends.
            if (AssetLoader.keyHeld[4] && --GameScreen.currentMapIndex < 0) {
                GameScreen.currentMapIndex = ColorTable.labelTexts.length - 1;
            }
            if (AssetLoader.keyHeld[6] && ++GameScreen.currentMapIndex > ColorTable.labelTexts.length - 1) {
                GameScreen.currentMapIndex = 0;
            }
            super.moveState = null;
        }
        if (GameScreen.direction == 2) {
            // The column wraps over labelTable[0].length, the same count for every map index.
            if (AssetLoader.keyHeld[4] && --GameScreen.currentTileColumn < 0) {
                GameScreen.currentTileColumn = ColorTable.labelTable[0].length - 1;
            }
            if (AssetLoader.keyHeld[6] && ++GameScreen.currentTileColumn > ColorTable.labelTable[0].length - 1) {
                GameScreen.currentTileColumn = 0;
            }
        }
        // Once assets are loaded, a free region over the field area sends the selection back to
        // row 0.
        if (AssetLoader.loaded && AssetLoader.regionFree(ActionRegistry.baseX + 5, ActionRegistry.baseY + 65, ActionRegistry.width - 5, MapBase.maxSlots)) {
            GameScreen.direction = 0;
        }
        // Key and visibility flags are cleared only after the base class has handled them.
        super.fadeOut();
        AssetLoader.clearFlags();
        AssetLoader.clearVisibilityFlags();
    }

    @Override
    public final void activate() {
        // Seeds both choices from the counter; counter 13 gives map 1, column 1, which is holder
        // 23 in tileMaps.
        currentMapIndex = AssetLoader.counter % 2;
        currentTileColumn = AssetLoader.counter % 4;
        super.activate();
    }

    @Override
    public final void draw(final ScaledPainter g) {
        // Always 0, and only appended to the error message.
        final int stage = 0;
        try {
            AssetLoader.render(g);
            GraphicsUtils.drawFramedRect(ActionRegistry.baseX, ActionRegistry.baseY, ActionRegistry.width, ActionRegistry.height, g);
            // Vertical spacing between menu rows, halved on the narrow screen.
            int step = 40;
            if (AssetLoader.screenWidth == 128) {
                step = 20;
            }
            // The tile layer depends on both indices, while floor and ceiling depend on the map
            // index alone.
            final int tileRow = GameScreen.tileMaps[GameScreen.currentMapIndex][GameScreen.currentTileColumn];
            final int floorRow = GameScreen.tileRowSteps[GameScreen.currentMapIndex];
            final int ceilingRow = GameScreen.tileColumnSteps[GameScreen.currentMapIndex];

            final SlotArrayHolder tile = ActionRegistry.holders[tileRow];
            final SlotArrayHolder floor = ActionRegistry.holders[floorRow];
            final SlotArrayHolder ceiling = ActionRegistry.holders[ceilingRow];

            final int centerX = AssetLoader.screenWidth / 2;
            final int centerY = ActionRegistry.baseY + 50;

            // Each crcTable[0][k] entry gives a slot index, an x offset added to centerX and a y
            // offset taken from centerY, plus the slot's own offsets; layers are drawn floor,
            // ceiling, then tile.
            Blitter.blit(g, floor.slots[TileLayer.crcTable[0][1][0]].image,
                centerX + TileLayer.crcTable[0][1][1] +
                    floor.slots[TileLayer.crcTable[0][1][0]].offsetX,
                centerY - TileLayer.crcTable[0][1][2] +
                    floor.slots[TileLayer.crcTable[0][1][0]].offsetY,
                0, 0);
            Blitter.blit(g, ceiling.slots[TileLayer.crcTable[0][2][0]].image,
                centerX + TileLayer.crcTable[0][2][1] +
                    ceiling.slots[TileLayer.crcTable[0][2][0]].offsetX,
                centerY - TileLayer.crcTable[0][2][2] +
                    ceiling.slots[TileLayer.crcTable[0][2][0]].offsetY,
                0, 0);
            Blitter.blit(g, tile.slots[TileLayer.crcTable[0][0][0]].image,
                centerX + TileLayer.crcTable[0][0][1] +
                    tile.slots[TileLayer.crcTable[0][0][0]].offsetX,
                centerY - TileLayer.crcTable[0][0][2] +
                    tile.slots[TileLayer.crcTable[0][0][0]].offsetY,
                0, 0);
            if (!AssetLoader.musicEnabled) {
                // arrows on both sides of the selected row, nudged by one pixel for a blinking effect
                for (int row = 0; row < ColorTable.menuRows.length; row++) {
                    if (GameScreen.direction == row) {
                        // Rows after the first are raised 5 pixels; row 2 with step 40 puts the
                        // arrows at baseY + 76 + 80 - 5 = baseY + 151.
                        final int rowOffset = row > 0 ? -5 : 0;
                        // On counter values 4, 5 and 6 of each 7 the left arrow shifts right and
                        // the right arrow shifts left, so both move inward.
                        Blitter.blit(g, 989, ActionRegistry.baseX + 10 + (AssetLoader.counter % 7 > 3 ? 1 : 0),
                            ActionRegistry.baseY + 76 + row * step + rowOffset, 2, DrawFlags.arrowAnchor);
                        Blitter.blit(g, 989, ActionRegistry.baseX + ActionRegistry.width - 15 - (AssetLoader.counter % 7 > 3 ? 1 : 0),
                            ActionRegistry.baseY + 76 + row * step + rowOffset, 0, DrawFlags.arrowAnchor);
                    }
                }
            }
            // In this mode the two rows render themselves with their current labels; otherwise
            // boxes are outlined here and the selected one filled.
            if (AssetLoader.musicEnabled) {
                statusSprite.label = ColorTable.labelTexts[currentMapIndex];
                statusSprite.render(g);
                ghostSprite.label = ColorTable.labelTable[currentMapIndex][currentTileColumn];
                ghostSprite.render(g);
            } else {
                GraphicsUtils.drawOutlineBox(statusSprite.posX, statusSprite.posY, statusSprite.originX, statusSprite.originY, g);
                if (GameScreen.direction == 1) {
                    // The fill style set here is reset to 0 at the end of draw so later drawing is
                    // not affected.
                    g.setLineWidth(GraphicsUtils.edgeTexture);
                    g.fillRect(statusSprite.posX, statusSprite.posY, statusSprite.originX, statusSprite.originY);
                    GraphicsUtils.drawOutlineBox(statusSprite.posX, statusSprite.posY, statusSprite.originX, statusSprite.originY, g);
                }
                GraphicsUtils.drawOutlineBox(ghostSprite.posX, ghostSprite.posY, ghostSprite.originX, ghostSprite.originY, g);
                if (GameScreen.direction == 2) {
                    g.setLineWidth(GraphicsUtils.edgeTexture);
                    g.fillRect(ghostSprite.posX, ghostSprite.posY, ghostSprite.originX, ghostSprite.originY);
                    GraphicsUtils.drawOutlineBox(ghostSprite.posX, ghostSprite.posY, ghostSprite.originX, ghostSprite.originY, g);
                }
                // Labels sit one and two steps below baseY + 66, matching the rows the arrows
                // mark.
                EffectSet.handler.drawLabel(g, ColorTable.labelTexts[GameScreen.currentMapIndex], ActionRegistry.baseX + 85, ActionRegistry.baseY + 66 + step, 2);
                EffectSet.handler.drawLabel(g, ColorTable.labelTable[GameScreen.currentMapIndex][GameScreen.currentTileColumn], ActionRegistry.baseX + 85, ActionRegistry.baseY + 66 + step * 2, 2);
            }
            // Re-placed every frame so changes to lineHeight or the panel take effect.
            GameScreen.actorSprite.originX = ActionRegistry.baseX + ActionRegistry.width / 2 - GameScreen.actorSprite.lineHeight / 2;
            GameScreen.actorSprite.originY = ActionRegistry.baseY + 62;
            GameScreen.actorSprite.labelName = ColorTable.editorTitle;
            GameScreen.actorSprite.draw(g);
            super.draw(g);
            g.setLineWidth(0);
        } catch (final Exception e) {
            // Any drawing failure is printed with the stage number and stack trace instead of
            // leaving draw.
            ErrorReporter.print(String.valueOf(new StringBuilder(String.valueOf(Tables.keys[337])).append(stage)));
            e.printStackTrace();
        }
    }

    @Override
    public final void tick() {
        // Scroll offset wraps back to 100; on a 176-wide screen that happens once it passes 628.
        if (++ActionRegistry.scrollOffset > AssetLoader.screenWidth * 3 + 100) {
            ActionRegistry.scrollOffset = 100;
        }
        // On screens 320 or wider the buttons line up 26 pixels above the bottom edge, from 160
        // left of centre to 88 right of it.
        if (AssetLoader.musicEnabled && AssetLoader.screenWidth >= 320) {
            if (super.secondary != null) {
                super.secondary.posX = AssetLoader.screenWidth / 2 - 160;
                super.secondary.posY = AssetLoader.screenHeight - 26;
            }
            if (super.primary != null) {
                super.primary.posX = AssetLoader.screenWidth / 2 - 35;
                super.primary.posY = AssetLoader.screenHeight - 26;
            }
            if (super.moveState != null) {
                super.moveState.posX = AssetLoader.screenWidth / 2 + 88;
                super.moveState.posY = AssetLoader.screenHeight - 26;
            }
        }
        // Both row areas get onClick on every tick.
        if (this.ghostSprite != null) {
            this.ghostSprite.onClick();
        }
        if (this.statusSprite != null) {
            this.statusSprite.onClick();
        }
    }

    @Override
    public final void accept(final int message, final Object data) {
        switch (message) {
            case 8000: {
                // Sends the field text, the map index and the tile holder id from tileMaps, for
                // example map 0, column 3 gives 28.
                RequestSender.getInstance().sendTriple(GameScreen.actorSprite.getText(), GameScreen.currentMapIndex, GameScreen.tileMaps[GameScreen.currentMapIndex][GameScreen.currentTileColumn]);
                break;
            }
            case 8001: {
                // Goes to the options screen when the lobby is enabled, otherwise activates the
                // lobby.
                if (LobbyScreen.getInstance().enabled) {
                    AssetLoader.optionsScreen.activate();
                    break;
                }
                LobbyScreen.getInstance().activate();
                break;
            }
            case 8002: {
                // Clicking the map row selects row 1 and steps the map index back one, wrapping
                // from 0 to the last entry.
                nextDirection = 1;
                GameScreen.direction = 1;
                if (nextDirection == GameScreen.direction && --GameScreen.currentMapIndex < 0) {
                    GameScreen.currentMapIndex = ColorTable.labelTexts.length - 1;
                    break;
                }
                break;
            }
            case 8003: {
                // Clicking the tile row selects row 2 and steps the column forward, wrapping from
                // the last to 0.
                nextDirection = 2;
                GameScreen.direction = 2;
                if (nextDirection == GameScreen.direction && ++GameScreen.currentTileColumn > ColorTable.labelTable[0].length - 1) {
                    GameScreen.currentTileColumn = 0;
                    break;
                }
                break;
            }
        }
    }
}
