/*
 * Shows the entries of IpBlockList2 as a centred grid of cells and lets the user pick one by key
 * or through AssetLoader.regionFree. activate must run before draw or fadeOut, because it sets the
 * column count, cell sizes and grid origin that both use to map an index to a cell, and it
 * restores the selection saved under "indServer". On each call fadeOut reads held keys to move the
 * selection with wraparound, and picking a cell through selectCell saves its id and opens
 * LoginCanvas. The back element and accept also lead to LoginCanvas.
 */
package unnamed;

public final class BoardView2 extends Screen3 implements Receiver {

    private int cellWidth;

    /**
     * Replaced in activate by 34 or 26, depending on whether any entry is flagged.
     */
    private int cellHeight = RemoteConfig.ids[0x27];
    private int spacing = RemoteConfig.ids[0x0e];
    private int originX;
    private int originY;
    private int columns;
    private UiElement viewport;
    private boolean alternate;
    /**
     * Kept as the starting selection when no stored "indServer" id matches an entry.
     */
    private int selectedIndex = RemoteConfig.ids[1];

    public BoardView2() {
        // Event id 9999 ties this element to accept.
        viewport = new UiElement(UiText.backLabel,
                this, constants[3], null);
    }

    /**
     * An entry for which isLocal is true only shows its label as a message; any other entry copies
     * its icon, limit and flags into the active statics, stores its id so activate can reselect it
     * later, and opens the login screen.
     */
    private void selectCell(int index) {
        if (isNonZero(IpBlockList2.isLocal(index) ? 1 : 0)) {
            AssetLoader.showMessage(IpBlockList2.labelFor(index));
            return;
        }
        IpBlockList2.activeIcon = IpBlockList2.icons[index];
        IpBlockList2.activeLimit = IpBlockList2.limits[index];
        IpBlockList2.activeFlags = IpBlockList2.flags[index];
        Storage2.store("indServer", IpBlockList2.ids[index]);
        new LoginCanvas().activate();
    }

    @Override
    public void activate() {
        super.activate();
        super.handle = viewport;
        int screenWidth = AssetLoader.screenWidth;
        // Cells are at most 90 wide and narrow to a fifth of the screen width; the column count is
        // then clamped to 2..5, so later divisions by columns never see zero.
        cellWidth = Math.min(constants[4], screenWidth / constants[5]);
        columns = screenWidth / (cellWidth + spacing);
        if (isLess(columns, constants[6])) {
            columns = constants[6];
        }
        if (isGreater(columns, constants[5])) {
            columns = constants[5];
        }
        int nameCount = IpBlockList2.labels.length;
        // Ceiling division: 7 entries in 3 columns give (7 + 2) / 3 = 3 rows.
        int rows = (nameCount + columns - constants[2]) / columns;
        alternate = (constants[7] != 0);
        // alternate becomes true as soon as any entry's isFlagged value is zero or more, which
        // switches every cell to the taller two-line layout.
        for (int i = constants[7]; isLess(i, nameCount); i++) {
            if (!isNonNegative(IpBlockList2.isFlagged(i))) {
                continue;
            }
            alternate = (constants[2] != 0);
            break;
        }
        cellHeight = isNonZero(alternate ? 1 : 0)
                ? constants[8] : constants[9];
        // Gaps are counted only between cells, one fewer than the cells; halving the totals
        // centres the grid, and its top edge is raised a further 10.
        int totalWidth = (columns * cellWidth)
                + ((columns - constants[2]) * spacing);
        int totalHeight = (rows * cellHeight)
                + ((rows - constants[2]) * spacing);
        originX = AssetLoader.centerX - (totalWidth / constants[6]);
        originY = (AssetLoader.centerY - (totalHeight / constants[6]))
                - constants[10];
        // Linear search for the stored id; the first match wins.
        int savedId = Storage2.readInt("indServer");
        for (int i = constants[7]; isLess(i, IpBlockList2.ids.length); i++) {
            if (!isEqual(IpBlockList2.ids[i], savedId)) {
                continue;
            }
            selectedIndex = i;
            break;
        }
    }

    @Override
    public void draw(ScaledPainter painter) {
        AssetLoader.render(painter);
        int nameCount = IpBlockList2.labels.length;
        for (int i = constants[7]; isLess(i, nameCount); i++) {
            int column = i % columns;
            int row = i / columns;
            int x = originX + (column * (cellWidth + spacing));
            int y = originY + (row * (cellHeight + spacing));
            boolean selected = isEqual(i, selectedIndex);
            // The selected cell is filled with the edge texture, the others with the fill texture.
            painter.setLineWidth(
                    isNonZero(selected ? 1 : 0) ? TooltipRenderer.edgeTexture
                            : TooltipRenderer.fillTexture);
            painter.fillRect(x, y, cellWidth, cellHeight);
            TooltipRenderer.drawOutlineBox(x, y, cellWidth, cellHeight, painter);
            String label = IpBlockList2.labels[i];
            // A label over 14 characters keeps its first 13 plus the suffix from
            // RemoteConfig.keys.
            if (isGreater(label.length(), constants[1])) {
                label = label.substring(constants[7], constants[11])
                        + RemoteConfig.keys[constants[12]];
            }
            // Single-line cells draw the label 6 below the top; two-line cells draw it at 3 and
            // the icon text at 17, skipping empty icon text.
            if (isZero(alternate ? 1 : 0)) {
                Graphics2.labelFont.drawText(painter, label,
                        x + (cellWidth / constants[6]), y + constants[13],
                        LookupTables.tableValue0);
                continue;
            }
            Graphics2.labelFont.drawText(painter, label,
                    x + (cellWidth / constants[6]), y + constants[14],
                    LookupTables.tableValue0);
            String icon = IpBlockList2.iconFor(i);
            if (!isPositive(icon.length())) {
                continue;
            }
            // Local entries get the bold font.
            Graphics2 iconFont = isNonZero(IpBlockList2.isLocal(i) ? 1 : 0)
                    ? Graphics2.boldFont : Graphics2.plainFont;
            iconFont.drawText(painter, icon,
                    x + (cellWidth / constants[6]), y + constants[15],
                    LookupTables.tableValue0);
        }
        TooltipRenderer.drawLabelBox(painter, null, null, super.handle);
    }

    @Override
    public void fadeOut() {
        int nameCount = IpBlockList2.labels.length;
        // The index is turned back into a row and column so the moves below work on the grid.
        int curColumn = selectedIndex % columns;
        int curRow = selectedIndex / columns;
        // Key slot 2 moves back a row and slot 8 forward, wrapping between row 0 and the last row,
        // (nameCount - 1) / columns.
        if (isNonZero(AssetLoader.keyHeld[constants[6]] ? 1 : 0)) {
            curRow--;
            if (isNegative(curRow)) {
                curRow = (nameCount - constants[2]) / columns;
            }
        }
        if (isNonZero(AssetLoader.keyHeld[constants[16]] ? 1 : 0)) {
            curRow++;
            if (isGreater(curRow, (nameCount - constants[2]) / columns)) {
                curRow = constants[7];
            }
        }
        // Key slot 4 moves back a column and slot 6 forward, wrapping within the column count.
        if (isNonZero(AssetLoader.keyHeld[constants[17]] ? 1 : 0)) {
            curColumn--;
            if (isNegative(curColumn)) {
                curColumn = columns - constants[2];
            }
        }
        if (isNonZero(AssetLoader.keyHeld[constants[13]] ? 1 : 0)) {
            curColumn++;
            if (isAtLeast(curColumn, columns)) {
                curColumn = constants[7];
            }
        }
        selectedIndex = curRow * columns + curColumn;
        // The last row may be partial: with 7 entries in 3 columns, row 2 column 2 gives index 8,
        // which is pulled back to 6.
        if (isAtLeast(selectedIndex, nameCount)) {
            selectedIndex = nameCount - constants[2];
        }
        // Key slot 5 picks the cell; slot 12 goes to the login screen without choosing.
        if (isNonZero(AssetLoader.keyHeld[constants[5]] ? 1 : 0)) {
            selectCell(selectedIndex);
            return;
        }
        if (isNonZero(AssetLoader.keyHeld[constants[18]] ? 1 : 0)) {
            new LoginCanvas().activate();
            return;
        }
        // The first cell for which regionFree is true is selected and picked at once, ending this
        // call.
        if (isNonZero(AssetLoader.loaded ? 1 : 0)) {
            for (int i = constants[7]; isLess(i, nameCount); i++) {
                int column = i % columns;
                int row = i / columns;
                int x = originX + (column * (cellWidth + spacing));
                int y = originY + (row * (cellHeight + spacing));
                if (!isNonZero(
                        AssetLoader.regionFree(x, y, cellWidth, cellHeight) ? 1
                                : 0)) {
                    continue;
                }
                selectedIndex = i;
                selectCell(selectedIndex);
                return;
            }
        }
        // Reached only when nothing was picked and the screen was not left.
        super.fadeOut();
        AssetLoader.clearVisibilityFlags();
    }

    // Event id of the element created in the constructor: return to the login screen.
    @Override
    public void accept(int eventId, Object data) {
        if (isEqual(eventId, constants[3])) {
            new LoginCanvas().activate();
        }
    }

    /**
     * Thin comparison wrappers used for every test in this class.
     */
    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isNegative(int a) {
        return a < 0;
    }

    private static boolean isNonNegative(int a) {
        return a >= 0;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    /**
     * Filled by the static initializer before any constructor runs, so the constructor can read
     * event id 9999.
     */
    private static int[] constants;

    static {
        initConstants();
    }

    // Layout sizes, offsets and key indices used by this screen.
    private static void initConstants() {
        int[] values = new int[19];
        values[0] = 39;
        values[1] = 14;
        values[2] = 1;
        values[3] = 9999;
        values[4] = 90;
        values[5] = 5;
        // Evaluates to 2 (1 shifted left once), the divisor that halves sizes and the minimum
        // column count.
        values[6] = (5 & 9) << 1;
        // Shifts bind tighter than & and & tighter than ^, so this is 0, the start index of every
        // loop.
        values[7] = (2 & 69 >> 4) >> 4 & 15 ^ 0 >> 4;
        values[8] = 34;
        // Evaluates to 26, the single-line cell height.
        values[9] = 20 ^ 14;
        // Evaluates to 10, the upward shift of the grid.
        values[10] = (134 ^ 131) << 1;
        values[11] = 13;
        values[12] = 628;
        values[13] = 6;
        values[14] = 3;
        values[15] = 17;
        values[16] = 8;
        values[17] = 4;
        values[18] = 12;
        constants = values;
    }

}
