/*
 * A grid of server entries taken from IpListLoader's parallel arrays. activate sizes the grid from
 * screen width and entry count, centers it, and restores the saved selection from DataStore
 * "indServer". updateSelection moves the highlight with wrap-around, reacts to confirm, back and
 * pointer input, and either connects through selectEntry or returns to LoginScreen3. paint draws
 * every cell with its label and, in compact mode, a time line. updateSelection divides by columns,
 * which stays zero until activate runs, so activate must come first.
 */
package unnamed;

public final class ServerListScreen extends GameScreen11 implements EventCallback {
    private static int[] constants;

    static {
        initConstants();
    }

    /**
     * Clamped in activate between constants[6] and constants[5], whatever width the screen offers.
     */
    private int columns;

    private int originX;

    /**
     * Created with this screen and the same id that onEvent tests, and installed as rightSoftKey
     * on each activation.
     */
    private MenuItem2 scrollBar;

    /**
     * True once any entry reports a non-negative remaining time; it picks both the cell height and
     * the two-line cell layout.
     */
    private boolean isCompact;

    private int cellWidth;

    /**
     * A position in IpListLoader's arrays, not an ipEntryIndices value.
     */
    private int selectedIndex;

    private int cellSpacing;

    private int cellHeight;

    private int originY;

    @Override
    public void activate() {
        // The layout is recomputed on every activation from BackgroundScene.screenWidth2 and the
        // current list length.
        super.activate();
        super.rightSoftKey = scrollBar;
        int selectionCount = BackgroundScene.screenWidth2;
        // Cells are capped at constants[4] wide but shrink to width / constants[5] on narrow
        // screens; columns counts how many cell-plus-gap units fit.
        cellWidth = Math.min(constants[4],
                selectionCount / constants[5]);
        columns = selectionCount / (cellWidth + cellSpacing);
        // Because the clamp runs after the fit, a forced minimum can make the grid wider than the
        // screen.
        if (isBelow(columns,
                constants[6])) {
            columns = constants[6];
        }
        if (isAbove(columns,
                constants[5])) {
            columns = constants[5];
        }
        int length = IpListLoader.ipEntryDisplayNames.length;
        // Adding columns before the integer division makes a partly filled last row count as a
        // row.
        int rows =
                (((length + columns) - constants[2])) / columns;
        // Set when at least one entry has a remaining time to show.
        isCompact = constants[7] != 0;
        for (int k = constants[7]; isBelow(k,
                length); k++) {
            if (!isNotNegative(IpListLoader.remainingTime(k))) {
                continue;
            }
            isCompact = constants[2] != 0;
            break;
        }
        int chosen;
        if (isNonZero(isCompact ? 1 : 0)) {
            chosen = constants[8];
        } else {
            chosen = constants[9];
        }
        cellHeight = chosen;
        // Both sizes are cells plus the gaps between them, so the origin centers the grid, with Y
        // lifted by constants[10].
        int gridWidth = columns * cellWidth + (columns - constants[2]) * cellSpacing;
        int gridHeight = rows * cellHeight + (rows - constants[2]) * cellSpacing;
        originX = BackgroundScene.centerX - gridWidth / constants[6];
        originY = BackgroundScene.centerY - gridHeight / constants[6] - constants[10];
        // The stored value is an entry's IpListLoader.ipEntryIndices value, not its position, so it is
        // mapped back by search. With no match, selectedIndex keeps its earlier value.
        int savedIndex = DataStore.readByte("indServer");
        for (int j = constants[7]; isBelow(j,
                IpListLoader.ipEntryIndices.length); j++) {
            if (!isEqual(IpListLoader.ipEntryIndices[j],
                    savedIndex)) {
                continue;
            }
            selectedIndex = j;
            break;
        }
    }

    private static boolean isAtLeast(int value,
                                     int limit) {
        return value >= limit;
    }

    @Override
    public void onEvent(int eventId, Object data) {
        if (isEqual(eventId,
                constants[3])) {
            new LoginScreen3().activate();
        }
    }

    private static boolean isBelow(int value,
                                   int limit) {
        return value < limit;
    }

    public ServerListScreen() {
        // cellHeight is only a starting value, because activate overwrites it.
        cellHeight = RemoteConfig.ids[constants[0]];
        cellSpacing = RemoteConfig.ids[constants[1]];
        selectedIndex = RemoteConfig.ids[constants[2]];
        scrollBar = new MenuItem2(StringConstants.defaultLabel,
                this,
                constants[3],
                null);
    }

    @Override
    public void updateSelection() {
        int length = IpListLoader.ipEntryDisplayNames.length;
        // Navigation works in row and column form and then recombines them.
        int col = selectedIndex % columns;
        int row = selectedIndex / columns;
        if (isNonZero(BackgroundScene.keyDownState[constants[6]] ? 1 : 0)) {
            row--;
            // Moving up from the top row wraps to the row that holds the last entry.
            if (isNegative(row)) {
                row = ((length - constants[2])) / columns;
            }
        }
        if (isNonZero(BackgroundScene.keyDownState[constants[16]] ? 1 : 0)) {
            row++;
            // Moving down past that last row wraps back to the first row.
            if (isAbove(row,
                    ((length - constants[2])) / columns)) {
                row = constants[7];
            }
        }
        if (isNonZero(BackgroundScene.keyDownState[constants[17]] ? 1 : 0)) {
            col--;
            if (isNegative(col)) {
                col = columns - constants[2];
            }
        }
        if (isNonZero(BackgroundScene.keyDownState[constants[13]] ? 1 : 0)) {
            col++;
            if (isAtLeast(col,
                    columns)) {
                col = constants[7];
            }
        }
        // An incomplete last row can yield a cell with no entry: with 3 columns, row 2 and col 2
        // give 8, which is at least a length of 7, so the index is clamped to the last entry.
        int index = row * columns + col;
        if (isAtLeast(index,
                length)) {
            index = length - constants[2];
        }
        selectedIndex = index;
        // The early returns below skip super.updateSelection and clearKeysDown.
        if (isNonZero(BackgroundScene.keyDownState[constants[5]] ? 1 : 0) && isNotNegative(selectedIndex)) {
            selectEntry(selectedIndex);
            return;
        }
        if (isNonZero(BackgroundScene.keyDownState[constants[18]] ? 1 : 0)) {
            new LoginScreen3().activate();
            return;
        }
        if (isNonZero(BackgroundScene.pointerUp ? 1 : 0)) {
            // The hit test uses the same cell geometry as paint, and the first cell for which
            // isAreaClear holds wins.
            for (int cell = constants[7]; isBelow(cell,
                    length); cell++) {
                int cellCol = cell % columns;
                int cellRow = cell / columns;
                if (isNonZero(BackgroundScene.isAreaClear(originX + cellCol * (cellWidth + cellSpacing),
                        originY + cellRow * (cellHeight + cellSpacing),
                        cellWidth,
                        cellHeight) ? 1 : 0)) {
                    selectedIndex = cell;
                    selectEntry(cell);
                    return;
                }
            }
        }
        super.updateSelection();
        // Key state is cleared only on this fall-through path.
        BackgroundScene.clearKeysDown();
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static boolean isEqual(int value,
                                   int other) {
        return value == other;
    }

    private static boolean isNotNegative(int value) {
        return value >= 0;
    }

    @Override
    public void paint(ScaledCanvas4 g) {
        BackgroundScene.render(g);
        int length = IpListLoader.ipEntryDisplayNames.length;
        for (int i = constants[7]; isBelow(i,
                length); i++) {
            int col = i % columns;
            int row = i / columns;
            int cellX = originX + col * (cellWidth + cellSpacing);
            int cellY = originY + row * (cellHeight + cellSpacing);
            int selFlag;
            if (isEqual(i,
                    selectedIndex)) {
                selFlag = constants[2];
            } else {
                selFlag = constants[7];
            }
            int selected = selFlag;
            int texture;
            if (isNonZero(selected)) {
                texture = GuiDrawHelper.selectedRowColor;
            } else {
                texture = GuiDrawHelper.plainRowColor;
            }
            g.setColor(texture);
            g.fillRect(cellX,
                    cellY,
                    cellWidth,
                    cellHeight);
            GuiDrawHelper.drawBevelBox(cellX,
                    cellY,
                    cellWidth,
                    cellHeight,
                    g);
            String label = IpListLoader.ipEntryDisplayNames[i];
            // Labels longer than constants[1] are cut to their first constants[11] characters,
            // followed by a RemoteConfig.keys suffix.
            if (isAbove(label.length(),
                    constants[1])) {
                label = String.valueOf(new StringBuilder().append(label.substring(constants[7],
                        constants[11])).append(RemoteConfig.keys[constants[12]]));
            }
            // Without any time to show, the label alone sits at offset constants[13]. Otherwise it
            // moves up to constants[14], with the time text below at constants[15].
            if (isZero(isCompact ? 1 : 0)) {
                TextRenderer2.defaultRenderer.drawText(g,
                        label,
                        cellX + cellWidth / constants[6],
                        cellY + constants[13],
                        Colors.lookupValue0);
            } else {
                TextRenderer2.defaultRenderer.drawText(g,
                        label,
                        cellX + cellWidth / constants[6],
                        cellY + constants[14],
                        Colors.lookupValue0);
                String timeText = IpListLoader.describeTime(i);
                // An empty time text draws nothing. Expired entries use the highlight renderer.
                if (isPositive(timeText.length())) {
                    TextRenderer2 renderer;
                    if (isNonZero(IpListLoader.isExpired(i) ? 1 : 0)) {
                        renderer = TextRenderer2.highlightRenderer;
                    } else {
                        renderer = TextRenderer2.plainRenderer;
                    }
                    TextRenderer2 chosen = renderer;
                    chosen.drawText(g,
                            timeText,
                            cellX + cellWidth / constants[6],
                            cellY + constants[15],
                            Colors.lookupValue0);
                }
            }
        }
        // Only the right soft-key slot is filled.
        GuiDrawHelper.drawSlots(g,
                null,
                null,
                super.rightSoftKey);
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    // Fills the table of encoded integer constants used throughout this screen.
    private static void initConstants() {
        constants = new int[19];
        constants[0] = 0x10 ^ 0xe ^ (0x18 ^ 0x21);
        constants[1] = 78 + 171 - 133 + 68 ^ 147 + 6 - 45 + 74;
        constants[2] = " ".length();
        constants[3] = -(~0x1a8 & 0x59f9) & (~0x80 & 0x7fdf);
        constants[4] = 35 + 6 - -134 + 64 ^ 86 + 142 - 185 + 138;
        constants[5] = 0x46 ^ 0x43;
        constants[6] = "  ".length();
        constants[7] = (3 + 47 - -25 + 58 ^ 133 + 82 - 177 + 98) & (72 + 149 - 158 + 106 ^ 150 + 119 - 251 + 146 ^ -" ".length());
        constants[8] = 0x8e ^ 0xac;
        constants[9] = 0x2f ^ 0x35;
        constants[10] = 0x9c ^ 0x96;
        constants[11] = 66 + 63 - 46 + 49 ^ 86 + 3 - 24 + 72;
        constants[12] = -(~0x16c0 & 0x1ec3) & (~0x4501 & 0x4f77);
        constants[13] = 0xc0 ^ 0x8f ^ (0xec ^ 0xa5);
        constants[14] = "   ".length();
        constants[15] = 0x95 ^ 0xa7 ^ (0xb ^ 0x28);
        constants[16] = 98 + 118 - 73 + 14 ^ 73 + 43 - 98 + 131;
        constants[17] = 0xdc ^ 0x8a ^ (9 ^ 0x5b);
        constants[18] = 0x23 ^ 0x70 ^ (0xd ^ 0x52);
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private void selectEntry(int index) {
        // An expired entry only shows its formatted name and leaves the connection settings
        // unchanged.
        if (isNonZero(IpListLoader.isExpired(index) ? 1 : 0)) {
            BackgroundScene.showText(IpListLoader.formatEntryName(index));
            return;
        }
        // Host, port and type are read at the same position, so IpListLoader's arrays must stay
        // parallel.
        NetworkClient.lastHost = IpListLoader.serverHosts[index];
        NetworkClient.lastPort = IpListLoader.serverPorts[index];
        IpListLoader.defaultMode = IpListLoader.serverTypes[index];
        // The ipEntryIndices value, not the position, is stored, and activate maps it back to a
        // position by search.
        DataStore.writeByte("indServer",
                IpListLoader.ipEntryIndices[index]);
        new LoginScreen3().activate();
    }

    private static boolean isAbove(int value,
                                   int limit) {
        return value > limit;
    }
}
