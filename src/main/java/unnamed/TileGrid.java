/*
 * Lays out a grid of labelled cells from the current screen values and handles taps on it.
 * layoutCells derives every size from GameEngine.screenHeight, GameEngine.refreshRate and
 * Viewport.margin. Both update and render first call invalidateIfMoved, which redoes the layout
 * and drops the selection whenever those values change. update turns a tap into a cell index and
 * reports that cell's id through setDepth, then on a later clipped signal reports the same id
 * through setAlpha. It clears the engine flags it consumes, and render highlights the selected
 * cell.
 */
package unnamed;

/**
 * A grid of labelled cells that forwards the id of the cell
 * pressed or released under the pointer.
 */
public class TileGrid implements Renderable {

    private int originX;
    private int totalWidth;
    private int totalHeight;
    public int cellUnit;
    private int halfCellUnit;
    private int cellStep;
    private int halfCellSize;
    private int cachedOriginX;
    private int[] cellIds;
    private String[] cellLabels;
    private int columns;
    private int rowCount;
    private int selectedIndex;
    private int cellSize;
    private int scrollOffset;
    private int spacing;

    public TileGrid() {
        // Labels, ids and grid counts come from RemoteConfig tables; layoutCells must run last,
        // because update and render divide by the step and size it computes.
        selectedIndex = RemoteConfig.ids[1];
        cellLabels = RemoteConfig.stringTables[17];
        cellIds = RemoteConfig.matrices[38];
        columns = RemoteConfig.ids[16];
        rowCount = RemoteConfig.ids[13];
        totalWidth = RemoteConfig.ids[16];
        spacing = RemoteConfig.ids[26];
        layoutCells();
    }

    public void update() {
        invalidateIfMoved();
        // Skips all work when the layout yields a zero step or size, which would otherwise divide
        // by zero below.
        if (cellStep <= 0 || cellSize <= 0) return;
        if (GameEngine.overlapsViewport(
                0, originX, totalHeight, cellUnit)) {
            if (GameEngine.doubleTap) {
                // With lastKey 70 past originX, cellSize 30, 4 columns, frameDelay 50 and cellStep
                // 20, row is 2 and the index is 70 / 30 * 4 + 2 = 10.
                int row = GameEngine.frameDelay / cellStep;
                // index of the cell under the pointer
                selectedIndex = (GameEngine.lastKey - originX)
                        / cellSize * columns
                        + row;
                // Negative and out-of-range indexes, and index 2, are never reported, but the tap
                // flags are still cleared below.
                if (selectedIndex >= 0
                        && selectedIndex
                        < cellIds.length
                        && selectedIndex != 2) {
                    if (GameEngine.instance != null) {
                        GameEngine.instance
                                .setDepth(cellIds[selectedIndex]);
                    }
                }
                GameEngine.doubleTap = false;
                GameEngine.debugOverlay = false;
            }
            // The release reports the cell stored at the press, not the cell under the pointer
            // now.
            if (GameEngine.clipped
                    && selectedIndex != -1) {
                int idx = selectedIndex;
                if (idx >= 0
                        && idx < cellIds.length
                        && idx != 2) {
                    if (GameEngine.instance != null) {
                        GameEngine.instance
                                .setAlpha(cellIds[idx]);
                    }
                }
                // Resetting to -1 means a further release with no new press reports nothing.
                selectedIndex = -1;
                GameEngine.clipped = false;
            }
        }
    }

    private void layoutCells() {
        // Java divides before shifting, so with no positive margin a screenHeight of 600 gives 600
        // / 6 * 2 = 200.
        cellUnit = Viewport.margin > 0
                ? Viewport.margin
                : GameEngine.screenHeight / 6 << 1;
        originX = GameEngine.screenHeight;
        totalHeight = GameEngine.refreshRate;
        cellStep = totalHeight / 4;
        cellSize = cellUnit / 2;
        scrollOffset = 0;
        cachedOriginX = originX;
        halfCellSize = cellUnit / 3;
        halfCellUnit = totalHeight / 4;
    }

    private void invalidateIfMoved() {
        int expectedUnit = Viewport.margin > 0
                ? Viewport.margin
                : GameEngine.screenHeight / 6 << 1;
        // This check must use the same formula as layoutCells, or the layout would be rebuilt and
        // the selection lost on every call.
        if (originX == GameEngine.screenHeight
                && totalHeight == GameEngine.refreshRate
                && cellUnit == expectedUnit) return;
        layoutCells();
        // The old index may point at a different cell in the new layout, so it is dropped.
        selectedIndex = -1;
    }

    public void render(ScaledGraphics g) {
        invalidateIfMoved();
        if (cellStep <= 0 || cellSize <= 0) return;

        g.moveTo(-g.getWidth(), -g.getHeight());
        g.drawRect(0, originX, totalHeight, cellUnit);
        g.setOpacity(0xe5f4fb);

        g.drawLine(0, originX, totalHeight, cellUnit);
        g.setOpacity(1);
        g.drawOval(0, originX,
                totalHeight - 1, cellUnit - 1);

        // Vertical dividers run for i from 1 up to totalWidth minus 1, spaced by cellStep, and the
        // constructor sets totalWidth from the same table entry as columns.
        for (int i = 1;
             i < totalWidth;
             i++) {
            g.drawLine(i * cellStep, originX,
                    1, cellUnit);
        }
        for (int i = 1;
             i < rowCount;
             i++) {
            g.drawLine(0, originX + i * cellSize,
                    totalHeight, 1);
        }

        for (int i = 0; i < cellLabels.length; i++) {
            // Index 5 with 4 columns lands in column 1, row 1, giving cellX = cellStep and cellY =
            // originX + cellSize.
            int cellX = (i % columns) * cellStep;
            int cellY = originX + (i / columns) * cellSize;
            if (selectedIndex == i) {
                g.setOpacity(0xfbfc8a);
                g.drawLine(cellX + 1, cellY + 1,
                        cellStep - 2, cellSize - 2);
            }
            // Each label is centred across its cell and drawn 5 pixels above the cell's vertical
            // middle.
            TextRenderer7.smallFont.drawText(g,
                    cellLabels[i],
                    cellX + cellStep / 2,
                    cellY - 5 + cellSize / 2,
                    2);
        }
    }

    @Override
    public void onEvent(int eventType, Object data) {
    }
}
