/*
 * Lays out and draws a grid of labelled cells and turns pointer input into calls on
 * AssetLoader.instance. The constructor loads labels, values and counts from Tables and then
 * computes the layout from screen size. update() and draw() both call refreshLayout() first, so a
 * change in screen size or canvas offset rebuilds the layout and drops any selection. update()
 * works in two steps: when AssetLoader.paused is set it records a cell index and passes that
 * cell's value to setColumn, and when AssetLoader.loaded is later set it passes the same cell's
 * value to setRow and clears the index.
 */
package unnamed;

public class BoardRenderer implements Receiver
{
    private int originX;
    private int originY;
    private int boardWidth;
    public int boardHeight;
    private int cellHeight;
    private int cellSize;
    private int columnWidth;
    private int rowHeight;
    private int scrollStep;
    private int halfWidth;
    private String[] labels;
    private int[] values;
    private int totalRows;
    /**
     * Holds -1 when no cell is pending; otherwise it is the cell found in the paused step, which
     * the loaded step reads and then clears.
     */
    private int selectedIndex;
    private int columns;
    private int viewRows;
    /**
     * Shared table filled once by the static initializer; it supplies Tables indices, divisors,
     * offsets and painter arguments.
     */
    private static int[] constants;
    
    @Override
    public void accept(final int code, final Object payload) {
    }
    
    private void computeLayout() {
        // If the canvas offset is positive it becomes the height; otherwise the height is
        // (screenHeight / constants[6]) shifted left by one, which doubles it. cellHeight is used
        // later as the horizontal width of a cell.
        this.boardHeight = ((ScaledCanvas3.offset > 0) ? ScaledCanvas3.offset : (AssetLoader.screenHeight / BoardRenderer.constants[6] << BoardRenderer.constants[0]));
        this.originX = AssetLoader.screenHeight;
        this.boardWidth = AssetLoader.screenWidth;
        this.cellHeight = this.boardWidth / BoardRenderer.constants[7];
        // The division by two gives two rows over the board height; a height of 400 gives a
        // rowHeight of 200.
        this.rowHeight = this.boardHeight / BoardRenderer.constants[8];
        this.scrollStep = BoardRenderer.constants[9];
        this.originY = this.originX;
        this.halfWidth = this.boardHeight / BoardRenderer.constants[10];
        this.columnWidth = this.boardWidth / BoardRenderer.constants[7];
    }
    
    private void refreshLayout() {
        final int expectedHeight = (ScaledCanvas3.offset > 0) ? ScaledCanvas3.offset : (AssetLoader.screenHeight / BoardRenderer.constants[6] << BoardRenderer.constants[0]);
        // The layout is rebuilt when the stored screen height, the stored width or the expected
        // board height no longer matches. The selection is reset to -1 because an index worked out
        // with the old geometry would point at the wrong cell.
        if (!isEqual(this.originX, AssetLoader.screenHeight) || !isEqual(this.boardWidth, AssetLoader.screenWidth) || isNotEqual(this.boardHeight, expectedHeight)) {
            this.computeLayout();
            this.selectedIndex = -" ".length();
        }
    }
    
    public void update() {
        this.refreshLayout();
        // cellHeight and rowHeight are divisors in the index calculation below, so a zero or
        // negative size stops here rather than dividing by zero.
        if (!isPositive(this.cellHeight) || isNotPositive(this.rowHeight)) {
            return;
        }
        if (isNonZero(AssetLoader.regionFree(BoardRenderer.constants[9], this.originX, this.boardWidth, this.boardHeight) ? 1 : 0)) {
            if (isNonZero(AssetLoader.paused ? 1 : 0)) {
                final int column = AssetLoader.currentId / this.cellHeight;
                // The row is found from the vertical distance below originX and the column from
                // currentId. With gridY - originX = 75, rowHeight 30, columns 4 and column 1, the
                // index is 2 * 4 + 1 = 9.
                this.selectedIndex = (AssetLoader.gridY - this.originX) / this.rowHeight * this.columns + column;
                // Before values is read, the index must be inside values and must not equal
                // constants[8], and an instance must exist.
                if (isNonNegative(this.selectedIndex) && isLess(this.selectedIndex, this.values.length) && isNotEqual(this.selectedIndex, BoardRenderer.constants[8]) && isNotNull(AssetLoader.instance)) {
                    AssetLoader.instance.setColumn(this.values[this.selectedIndex]);
                }
                // Both flags are overwritten with a constant-derived value after the press is
                // handled.
                AssetLoader.paused = (BoardRenderer.constants[9] != 0);
                AssetLoader.pendingRedraw = (BoardRenderer.constants[9] != 0);
            }
            if (isNonZero(AssetLoader.loaded ? 1 : 0) && isNotEqual(this.selectedIndex, -" ".length())) {
                // The index is copied to a local before it is bounds-checked and used for setRow;
                // the field is reset to -1 straight after.
                final int selectedIndex = this.selectedIndex;
                if (isNonNegative(selectedIndex) && isLess(selectedIndex, this.values.length) && isNotEqual(selectedIndex, BoardRenderer.constants[8]) && isNotNull(AssetLoader.instance)) {
                    AssetLoader.instance.setRow(this.values[selectedIndex]);
                }
                this.selectedIndex = -" ".length();
                AssetLoader.loaded = (BoardRenderer.constants[9] != 0);
            }
        }
    }
    
    public void draw(final ScaledPainter scaledPainter) {
        this.refreshLayout();
        // This is the same size guard as in update(), so no lines are drawn at zero spacing.
        if (!isPositive(this.cellHeight) || isNotPositive(this.rowHeight)) {
            return;
        }
        scaledPainter.drawPoint(-scaledPainter.getHeight(), -scaledPainter.getWidth());
        scaledPainter.strokeRect(BoardRenderer.constants[9], this.originX, this.boardWidth, this.boardHeight);
        scaledPainter.setLineWidth(BoardRenderer.constants[12]);
        scaledPainter.fillRect(0, this.originX, this.boardWidth, this.boardHeight);
        scaledPainter.setLineWidth(BoardRenderer.constants[0]);
        scaledPainter.drawLine(BoardRenderer.constants[9], this.originX, this.boardWidth - BoardRenderer.constants[0], this.boardHeight - BoardRenderer.constants[0]);
        // The vertical lines run from 1 up to viewRows - 1. The constructor sets viewRows from the
        // same entry as columns, so the lines fall on the column boundaries.
        for (int i = BoardRenderer.constants[0]; isLess(i, this.viewRows); ++i) {
            scaledPainter.fillRect(i * this.cellHeight, this.originX, BoardRenderer.constants[0], this.boardHeight);
        }
        for (int j = BoardRenderer.constants[0]; isLess(j, this.totalRows); ++j) {
            scaledPainter.fillRect(BoardRenderer.constants[9], this.originX + j * this.rowHeight, this.boardWidth, BoardRenderer.constants[0]);
        }
        for (int k = BoardRenderer.constants[9]; isLess(k, this.labels.length); ++k) {
            // The cell position comes from the index: k % columns gives the column and k / columns
            // gives the row, offset from originX.
            final int cellX = k % this.columns * this.cellHeight;
            final int cellY = this.originX + k / this.columns * this.rowHeight;
            if (isEqual(this.selectedIndex, k)) {
                scaledPainter.setLineWidth(BoardRenderer.constants[13]);
                // The highlight is inset one pixel on each side, so both width and height shrink
                // by two.
                scaledPainter.fillRect(cellX + BoardRenderer.constants[0], cellY + BoardRenderer.constants[0], this.cellHeight - BoardRenderer.constants[8], this.rowHeight - BoardRenderer.constants[8]);
            }
            // Each label is centred horizontally in its cell and placed at mid-row, raised by
            // constants[14].
            Graphics2.defaultFont.drawLabel(scaledPainter, this.labels[k], cellX + this.cellHeight / BoardRenderer.constants[8], cellY - BoardRenderer.constants[14] + this.rowHeight / BoardRenderer.constants[8], BoardRenderer.constants[8]);
        }
    }
    
    private static boolean isNonZero(final int value) {
        return value != 0;
    }
    
    private static boolean isNotNull(final Object obj) {
        return obj != null;
    }
    
    private static boolean isEqual(final int first, final int second) {
        return first == second;
    }
    
    private static boolean isLess(final int first, final int second) {
        return first < second;
    }
    
    private static boolean isNotEqual(final int first, final int second) {
        return first != second;
    }
    
    private static boolean isNonNegative(final int value) {
        return value >= 0;
    }
    
    private static boolean isPositive(final int value) {
        return value > 0;
    }
    
    private static boolean isNotPositive(final int value) {
        return value <= 0;
    }
    
    public BoardRenderer() {
        this.selectedIndex = Tables.ids[BoardRenderer.constants[0]];
        this.labels = Tables.stringTables[BoardRenderer.constants[1]];
        this.values = Tables.matrices[BoardRenderer.constants[2]];
        this.columns = Tables.ids[BoardRenderer.constants[3]];
        this.totalRows = Tables.ids[BoardRenderer.constants[4]];
        this.viewRows = Tables.ids[BoardRenderer.constants[3]];
        this.cellSize = Tables.ids[BoardRenderer.constants[5]];
        this.computeLayout();
    }
    
    static {
        initConstants();
    }
    
    /**
     * Runs once during class initialization, before any constructor reads constants.
     */
    private static void initConstants() {
        (BoardRenderer.constants = new int[15])[0] = " ".length();
        BoardRenderer.constants[1] = (0x2e ^ 0x3f);
        BoardRenderer.constants[2] = (0x77 ^ 0x6B ^ (0x9D ^ 0xA7));
        BoardRenderer.constants[3] = (24 + 68 - 4 + 52 ^ 59 + 20 - 42 + 119);
        BoardRenderer.constants[4] = (0x1a ^ 0x17);
        BoardRenderer.constants[5] = (0x15 ^ 0x62 ^ (0x76 ^ 0x1B));
        BoardRenderer.constants[6] = (0x28 ^ 0x2e);
        BoardRenderer.constants[7] = (0x5 ^ 0x1);
        BoardRenderer.constants[8] = "  ".length();
        BoardRenderer.constants[9] = ((0x3a ^ 6) & ~(0x92 ^ 0xae));
        BoardRenderer.constants[10] = "   ".length();
        BoardRenderer.constants[11] = -" ".length();
        BoardRenderer.constants[12] = (~0xb04 & 0xe5ffff);
        BoardRenderer.constants[13] = (-(~0x3008 & 0x316a) & (~0x204 & 0xfbffef));
        BoardRenderer.constants[14] = (164 + 178 - 331 + 172 ^ 63 + 118 - 155 + 152);
    }
}
