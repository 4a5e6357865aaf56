/*
 * Shows the entries of ClientOpcodes.names as a centered grid of framed cells and lets the user
 * pick one with direction flags, a confirm flag or a pointer hit. activate lays out the grid from
 * GameEngine.range and the screen center, and restores the last choice from the stored "indServer"
 * id. paint and updateSlots both rely on the columns, cell size, gap and origin it sets, so it has
 * to run first: columns starts at zero and both divide by it. Choosing an entry that is not
 * expired copies its values into ClientOpcodes statics, saves its id and opens a LoginPanel.
 */
package unnamed;

public final class GridView extends ScreenController implements Drawable {

    // obfuscated integer constants, filled in by initConstants7()
    private static int[] constants9;
    /**
     * Set only in activate, as the smaller of constants9[4] and GameEngine.range / constants9[5],
     * so cells narrow when the range is small.
     */
    private int cellWidth;
    /**
     * Starting height only; activate replaces it with one of two heights chosen by useAlternate.
     */
    private int cellHeight = Tables.ids[constants9[0]];
    private int gap = Tables.ids[constants9[1]];
    /**
     * Placed into the inherited left slot on activation; built with the same constants9[3] value
     * that onEvent compares against.
     */
    private Animation cursor;
    /**
     * Index into ClientOpcodes.names of the highlighted cell; activate may overwrite it from the
     * saved id, and updateSlots keeps it from reaching names.length.
     */
    private int selectedIndex = Tables.ids[constants9[2]];
    /**
     * True when at least one entry reports remainingSeconds of zero or more; cells then get a
     * second line with the time text.
     */
    private boolean useAlternate;
    /**
     * Top-left corner of the whole grid; each cell sits at this plus its column or row times cell
     * size plus gap.
     */
    private int originX;
    private int originY;
    /**
     * Cells per row, clamped in activate; zero until activate runs.
     */
    private int columns;

    public GridView() {
        this.cursor = new Animation(Labels.defaultLabel, this, constants9[3], null);
    }

    static {
        GridView.initConstants7();
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    /**
     * Draws every entry in row-major order: entry i sits at column i % columns and row i /
     * columns, e.g. with 4 columns entry 9 is at column 1, row 2, one cellWidth plus gap right of
     * originX and two cellHeight plus gap below originY.
     */
    @Override
    public void paint(final Canvas4 canvas4) {
        GameEngine.paintBackground(canvas4);
        final int length = ClientOpcodes.names.length;
        for (int i = constants9[7]; isLessThan(i, length); ++i) {
            final int col = i % columns;
            final int row = i / columns;
            final int x = originX + col * (cellWidth + gap);
            final int y = originY + row * (cellHeight + gap);
            int selected;
            if (isEqual(i, selectedIndex)) {
                selected = constants9[2];
            }
            else {
                selected = constants9[7];
            }
            int color;
            // The selected cell is filled with panelTexture and all others with panelColor, before
            // the frame is drawn over the fill.
            if (isNonZero5(selected)) {
                color = Renderer.panelTexture;
            }
            else {
                color = Renderer.panelColor;
            }
            canvas4.setOpacity(color);
            canvas4.drawLine(x, y, cellWidth, cellHeight);
            Renderer.drawNestedFrame(x, y, cellWidth, cellHeight, canvas4);
            String label = ClientOpcodes.names[i];
            // Labels longer than constants9[1] characters are cut to their first constants9[11]
            // characters and given a suffix taken from Tables.keys.
            if (isGreaterThan(label.length(), constants9[1])) {
                label = String.valueOf(new StringBuilder().append(label.substring(constants9[7], constants9[11])).append(Tables.keys[constants9[12]]));
            }
            // Single-line mode draws only the label; two-line mode draws it at another offset and
            // adds the time text beneath it, styled by whether the entry is expired.
            if (isZero5(useAlternate ? 1 : 0)) {
                TextRenderer.moveState.drawCentered(canvas4, label, x + cellWidth / constants9[6], y + constants9[13], ColorIds.textColor);
            }
            else {
                TextRenderer.moveState.drawCentered(canvas4, label, x + cellWidth / constants9[6], y + constants9[14], ColorIds.textColor);
                final String timeText = ClientOpcodes.formatTime(i);
                // An entry with empty time text gets no second line even in two-line mode.
                if (isPositive(timeText.length())) {
                    TextRenderer textRenderer;
                    if (isNonZero5(ClientOpcodes.isExpired(i) ? 1 : 0)) {
                        textRenderer = TextRenderer.highlightStyle;
                    }
                    else {
                        textRenderer = TextRenderer.plainStyle;
                    }
                    textRenderer.drawCentered(canvas4, timeText, x + cellWidth / constants9[6], y + constants9[15], ColorIds.textColor);
                }
            }
        }
        // Drawn after the loop so the slot icons sit on top of the cells.
        Renderer.drawIconSlots(canvas4, null, null, super.leftSlot);
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static void initConstants7() {
        (GridView.constants9 = new int[19])[0] = (0x76 ^ 0x51);
        GridView.constants9[1] = (0x7C ^ 0x72);
        GridView.constants9[2] = " ".length();
        GridView.constants9[3] = (-(~0x3C16 & 0x7C77) & (~0x1810 & 0x7F7F));
        GridView.constants9[4] = (17 + 160 - 172 + 217 ^ 119 + 73 - 68 + 8);
        GridView.constants9[5] = (0x17 ^ 0x12);
        GridView.constants9[6] = "  ".length();
        GridView.constants9[7] = ((0x80 ^ 0xAE) & ~(0x18 ^ 0x36));
        GridView.constants9[8] = (176 + 127 - 153 + 32 ^ 54 + 23 - -43 + 28);
        GridView.constants9[9] = (0x48 ^ 0x52);
        GridView.constants9[10] = (0x5C ^ 0x12 ^ (0x46 ^ 0x2));
        GridView.constants9[11] = (159 + 64 - 92 + 56 ^ 45 + 171 - 56 + 22);
        GridView.constants9[12] = (~0x4902 & 0x4B76);
        GridView.constants9[13] = (0x2F ^ 0x29);
        GridView.constants9[14] = "   ".length();
        GridView.constants9[15] = (0xD5 ^ 0xC4);
        GridView.constants9[16] = (0xB9 ^ 0xB1);
        GridView.constants9[17] = (0xB3 ^ 0x81 ^ (0x1 ^ 0x37));
        GridView.constants9[18] = (0x2 ^ 0x7A ^ (0x68 ^ 0x1C));
    }

    /**
     * Handles one frame of input in a fixed order: direction flags move the selection, then
     * confirm, then back, then a pointer hit; any of the last three returns early, which skips
     * both super.updateSlots and GameEngine.resetFlagArrays.
     */
    @Override
    public void updateSlots() {
        final int length = ClientOpcodes.names.length;
        int col = this.selectedIndex % columns;
        int row = this.selectedIndex / columns;
        // Up and down wrap between row 0 and the last row, computed as (length - constants9[2]) /
        // columns.
        if (isNonZero5(GameEngine.framesFlagged[constants9[6]] ? 1 : 0)) {
            --row;
            if (isNegative(row)) {
                row = (length - constants9[2]) / columns;
            }
        }
        if (isNonZero5(GameEngine.framesFlagged[constants9[16]] ? 1 : 0)) {
            ++row;
            if (isGreaterThan(row, (length - constants9[2]) / columns)) {
                row = constants9[7];
            }
        }
        // Left and right wrap between column 0 and columns - constants9[2], staying on the same
        // row.
        if (isNonZero5(GameEngine.framesFlagged[constants9[17]] ? 1 : 0)) {
            --col;
            if (isNegative(col)) {
                col = columns - constants9[2];
            }
        }
        if (isNonZero5(GameEngine.framesFlagged[constants9[13]] ? 1 : 0)) {
            ++col;
            if (isAtLeast(col, columns)) {
                col = constants9[7];
            }
        }
        // Moving into a short last row can point past the final entry, so the index is pulled back
        // to length - constants9[2]; e.g. with 4 columns and 10 entries, column 3 of row 2 gives
        // 11, which is at least 10.
        int selectedIndex = row * columns + col;
        if (isAtLeast(selectedIndex, length)) {
            selectedIndex = length - constants9[2];
        }
        this.selectedIndex = selectedIndex;
        if (isNonZero5(GameEngine.framesFlagged[constants9[5]] ? 1 : 0)) {
            this.selectCell(this.selectedIndex);
            return;
        }
        if (isNonZero5(GameEngine.framesFlagged[constants9[18]] ? 1 : 0)) {
            new LoginPanel().activate();
            return;
        }
        // When GameEngine.clipped is set, the first cell whose rectangle overlapsViewport reports
        // is both selected and chosen, using the same geometry as paint.
        if (isNonZero5(GameEngine.clipped ? 1 : 0)) {
            for (int i = constants9[7]; isLessThan(i, length); ++i) {
                final int cellCol = i % columns;
                final int cellRow = i / columns;
                if (isNonZero5(GameEngine.overlapsViewport(originX + cellCol * (cellWidth + gap), originY + cellRow * (cellHeight + gap), cellWidth, cellHeight) ? 1 : 0)) {
                    this.selectCell(this.selectedIndex = i);
                    return;
                }
            }
        }
        super.updateSlots();
        GameEngine.resetFlagArrays();
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isZero5(final int n) {
        return n == 0;
    }

    /**
     * The column count is how many cellWidth plus gap fit into the range, then clamped to lie
     * between constants9[6] and constants9[5].
     */
    @Override
    public void activate() {
        super.activate();
        super.leftSlot = cursor;
        final int range = GameEngine.range;
        cellWidth = Math.min(constants9[4], range / constants9[5]);
        columns = range / (cellWidth + gap);
        if (isLessThan(columns, constants9[6])) {
            columns = constants9[6];
        }
        if (isGreaterThan(columns, constants9[5])) {
            columns = constants9[5];
        }
        final int length = ClientOpcodes.names.length;
        // Row count used only to size and center the grid.
        final int rows = (length + columns - constants9[2]) / columns;
        useAlternate = (constants9[7] != 0);
        // any entry with a remaining time switches to the two-line cells
        for (int i = constants9[7]; isLessThan(i, length); ++i) {
            if (isNonNegative(ClientOpcodes.remainingSeconds(i))) {
                useAlternate = (constants9[2] != 0);
                break;
            }
        }
        // The chosen height also feeds gridHeight below, so the centering follows the mode.
        cellHeight = (isNonZero5(useAlternate ? 1 : 0) ? constants9[8] : constants9[9]);
        final int gridWidth = columns * cellWidth + (columns - constants9[2]) * gap;
        final int gridHeight = rows * cellHeight + (rows - constants9[2]) * gap;
        // Centers the grid: the origin is the screen center minus half the grid size, with originY
        // moved by a further constants9[10].
        originX = (GameEngine.halfScreenWidth - gridWidth / constants9[6]);
        originY = (GameEngine.halfScreenHeight - gridHeight / constants9[6] - constants9[10]);
        // Looks up the id saved by selectCell in ClientOpcodes.ids; if nothing matches,
        // selectedIndex keeps its current value.
        final int savedId = ResourceLoader.get("indServer");
        for (int j = constants9[7]; isLessThan(j, ClientOpcodes.ids.length); ++j) {
            if (isEqual(ClientOpcodes.ids[j], savedId)) {
                selectedIndex = j;
                break;
            }
        }
    }

    /**
     * An expired entry only shows a warning with its decorated name and changes nothing; otherwise
     * its value, limit and flag become the current ClientOpcodes state, its id is persisted so
     * activate can reselect it, and the login panel opens.
     */
    private void selectCell(final int index) {
        if (isNonZero5(ClientOpcodes.isExpired(index) ? 1 : 0)) {
            GameEngine.showWarning(ClientOpcodes.decoratedNameAt(index));
            return;
        }
        ClientOpcodes.currentText = ClientOpcodes.values[index];
        ClientOpcodes.baseIndex = ClientOpcodes.limits[index];
        ClientOpcodes.kind = ClientOpcodes.flags[index];
        ResourceLoader.put("indServer", ClientOpcodes.ids[index]);
        new LoginPanel().activate();
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    /**
     * Only the event number constants9[3] is handled, by opening a new LoginPanel; every other
     * number is ignored.
     */
    @Override
    public void onEvent(final int n, final Object o) {
        if (isEqual(n, constants9[3])) {
            new LoginPanel().activate();
        }
    }

    private static boolean isGreaterThan(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isNonZero5(final int n) {
        return n != 0;
    }
}
