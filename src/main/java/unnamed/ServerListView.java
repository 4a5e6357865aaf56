/*
 * Shows the server list as a grid of slots that can be navigated by key or chosen by pointer.
 * activate lays out the grid from the screen width and the list length and restores the last
 * chosen server; updateSprites moves the selection and acts on confirm or back; moveSprites draws
 * each slot. Choosing a server copies its address, port and type into IpListManager, saves its id
 * under "indServer" and opens LoginScreen2. All three methods read IpListManager.names, so the
 * list must not change length between activate and later updates.
 */
package unnamed;

/**
 * IP list browser screen - server selection grid.
 */
public final class ServerListView extends SpriteBoard implements MessageListener {

    /**
     * Top edge of the grid, set in activate and used for both drawing and pointer hit tests.
     */
    private int offsetY;

    private static int[] intConstants;

    /**
     * Width of one slot, capped in activate so that narrow screens still fit several columns.
     */
    private int slotWidth;

    private TextLabel owner;

    private int columnCount;

    /**
     * Starting value only; activate replaces it with one of two heights chosen by the selected
     * flag.
     */
    private int slotHeight = RemoteConfig.ids[intConstants[0]];

    /**
     * True when at least one server has non-negative remaining seconds; it decides the slot height
     * and whether a remaining-time line is drawn under each name.
     */
    private boolean selected;

    /**
     * Index into the IpListManager arrays of the highlighted slot; it is kept in range by
     * updateSprites.
     */
    private int selectedIndex;

    /**
     * Left edge of the grid, set in activate so that the grid is centred.
     */
    private int originX;

    private int slotSpacing = RemoteConfig.ids[intConstants[1]];

    private static boolean isLess(int left, int right) {
        return left < right;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static boolean isGreaterOrEqual(int left, int right) {
        return left >= right;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    /**
     * Boolean tests elsewhere are written as ints, so callers turn a boolean into 1 or 0 and pass
     * it here.
     */
    private static boolean isTrue(int value) {
        return value != 0;
    }

    /**
     * Splits the selection into a column and a row, applies each pressed direction with
     * wraparound, and then joins them back into an index. Confirm, back and pointer hits return
     * early, so super.updateSprites and AppScreen.resetFlags run only on frames where none of them
     * fired.
     */
    @Override
    public void updateSprites() {
        int length = IpListManager.names.length;
        int col = selectedIndex % columnCount;
        int row = selectedIndex / columnCount;
        if (isTrue(AppScreen.keyDownState[intConstants[6]] ? 1 : 0)) {
            row--;
            if (isNegative(row)) {
                // Wrapping goes to the last row, which is (length - 1) / columnCount; with 7
                // servers in 3 columns that is row 2.
                row = (length - intConstants[2]) / columnCount;
            }
        }
        if (isTrue(AppScreen.keyDownState[intConstants[16]] ? 1 : 0)) {
            row++;
            if (isGreater(row, (length - intConstants[2]) / columnCount)) {
                row = intConstants[7];
            }
        }
        if (isTrue(AppScreen.keyDownState[intConstants[17]] ? 1 : 0)) {
            col--;
            if (isNegative(col)) {
                col = columnCount - intConstants[2];
            }
        }
        if (isTrue(AppScreen.keyDownState[intConstants[13]] ? 1 : 0)) {
            col++;
            if (isGreaterOrEqual(col, columnCount)) {
                col = intConstants[7];
            }
        }
        // The last row may be partly empty: with 7 servers in 3 columns, row 2 and column 2 give
        // index 8, which is clamped to 6.
        int index = row * columnCount + col;
        if (isGreaterOrEqual(index, length)) {
            index = length - intConstants[2];
        }
        selectedIndex = index;
        if (isTrue(AppScreen.keyDownState[intConstants[5]] ? 1 : 0)) {
            selectServer(selectedIndex);
            return;
        }
        if (isTrue(AppScreen.keyDownState[intConstants[18]] ? 1 : 0)) {
            new LoginScreen2().activate();
            return;
        }
        // Tests each slot's rectangle, using the same geometry as moveSprites, and takes the first
        // slot for which AppScreen.isAreaClear reports true.
        if (isTrue(AppScreen.disabled ? 1 : 0)) {
            int idx = intConstants[7];
            while (isLess(idx, length)) {
                int x = idx % columnCount;
                int y = idx / columnCount;
                if (isTrue(AppScreen.isAreaClear(originX + x * (slotWidth + slotSpacing), offsetY + y * (slotHeight + slotSpacing), slotWidth, slotHeight) ? 1 : 0)) {
                    selectedIndex = idx;
                    selectServer(idx);
                    return;
                }
                idx++;
            }
        }
        super.updateSprites();
        AppScreen.resetFlags();
    }

    /**
     * A server that IpListManager reports as expired only shows an error with its display name; it
     * is not selected.
     */
    private void selectServer(int serverIndex) {
        if (isTrue(IpListManager.isExpired(serverIndex) ? 1 : 0)) {
            AppScreen.showError(IpListManager.getDisplayName(serverIndex));
        } else {
            // The chosen entry is copied into these shared fields and its id is saved before
            // LoginScreen2 is activated.
            IpListManager.emptyString = IpListManager.addresses[serverIndex];
            IpListManager.defaultCount = IpListManager.ports[serverIndex];
            IpListManager.flag = IpListManager.types[serverIndex];
            ConfigStore.store("indServer", IpListManager.ids[serverIndex]);
            new LoginScreen2().activate();
        }
    }

    @Override
    public void activate() {
        super.activate();
        super.menuLabel = owner;
        int screenWidth = AppScreen.screenWidth2;
        // The width is the smaller of a fixed cap and a fraction of the screen width.
        slotWidth = Math.min(intConstants[4], screenWidth / intConstants[5]);
        // column count is clamped to the range 2..5
        columnCount = screenWidth / (slotWidth + slotSpacing);
        if (isLess(columnCount, intConstants[6])) {
            columnCount = intConstants[6];
        }
        if (isGreater(columnCount, intConstants[5])) {
            columnCount = intConstants[5];
        }
        int length = IpListManager.names.length;
        // Rounds the row count up: 7 servers in 3 columns give (7 + 3 - 1) / 3 = 3 rows.
        int rowCount = (length + columnCount - intConstants[2]) / columnCount;
        selected = intConstants[7] != 0;
        // Stops at the first server with a non-negative remaining time; a list with no such server
        // leaves selected false.
        int idx = intConstants[7];
        while (isLess(idx, length)) {
            if (isNonNegative(IpListManager.getRemainingSeconds(idx))) {
                selected = intConstants[2] != 0;
                break;
            }
            idx++;
        }
        int slotH;
        if (isTrue(selected ? 1 : 0)) {
            slotH = intConstants[8];
        } else {
            slotH = intConstants[9];
        }
        slotHeight = slotH;
        int gridW = columnCount * slotWidth + (columnCount - intConstants[2]) * slotSpacing;
        int gridH = rowCount * slotHeight + (rowCount - intConstants[2]) * slotSpacing;
        // Centres the grid by taking half its width and height away from AppScreen.frameLimit and
        // AppScreen.difficulty; the vertical position is moved by a further fixed amount.
        originX = AppScreen.frameLimit - gridW / intConstants[6];
        offsetY = AppScreen.difficulty - gridH / intConstants[6] - intConstants[10];
        // Looks for the saved id in IpListManager.ids; if none matches, selectedIndex keeps the
        // value set in the constructor.
        int serverKey = ConfigStore.load("indServer");
        int j = intConstants[7];
        while (isLess(j, IpListManager.ids.length)) {
            if (isEqual(IpListManager.ids[j], serverKey)) {
                selectedIndex = j;
                break;
            }
            j++;
        }
    }

    /**
     * Draws the background through AppScreen.render and then each slot at the same position that
     * updateSprites uses for hit tests, so the two calculations must stay the same.
     */
    @Override
    public void moveSprites(Graphics graphics) {
        AppScreen.render(graphics);
        int length = IpListManager.names.length;
        int index = intConstants[7];
        while (isLess(index, length)) {
            int col = index % columnCount;
            int row = index / columnCount;
            int x = originX + col * (this.slotWidth + slotSpacing);
            int y = offsetY + row * (slotHeight + slotSpacing);
            int selMark;
            // Only the slot at selectedIndex gets the hover colour; every other slot gets the
            // shadow colour.
            if (isEqual(index, selectedIndex)) {
                selMark = intConstants[2];
            } else {
                selMark = intConstants[7];
            }
            int selFlag = selMark;
            int color;
            if (isTrue(selFlag)) {
                color = UiPainter.hoverColor;
            } else {
                color = UiPainter.shadowColor;
            }
            graphics.setColor(color);
            graphics.drawRect(x, y, this.slotWidth, slotHeight);
            UiPainter.drawFrame(x, y, this.slotWidth, slotHeight, graphics);
            String label = IpListManager.names[index];
            // long names are cut and get a suffix appended
            if (isGreater(label.length(), intConstants[1])) {
                // A name longer than the limit keeps only its start and gets a suffix taken from
                // RemoteConfig.keys.
                label = new StringBuilder().append(label.substring(intConstants[7], intConstants[11])).append(RemoteConfig.keys[intConstants[12]]).toString();
            }
            // With no timing data, the name is placed at one vertical offset; otherwise it is
            // drawn higher, with the remaining time under it.
            if (isZero(selected ? 1 : 0)) {
                TextRenderer.defaultRenderer.drawText(graphics, label, x + this.slotWidth / intConstants[6], y + intConstants[13], TextAnchor.slot4);
            } else {
                TextRenderer.defaultRenderer.drawText(graphics, label, x + this.slotWidth / intConstants[6], y + intConstants[14], TextAnchor.slot4);
                String remaining = IpListManager.formatRemaining(index);
                // An empty remaining-time string draws nothing; a server that is still listed but
                // expired uses the expired renderer.
                if (isPositive(remaining.length())) {
                    TextRenderer chosen;
                    if (isTrue(IpListManager.isExpired(index) ? 1 : 0)) {
                        chosen = TextRenderer.expiredRenderer;
                    } else {
                        chosen = TextRenderer.normalRenderer;
                    }
                    TextRenderer chosenRenderer = chosen;
                    chosenRenderer.drawText(graphics, remaining, x + this.slotWidth / intConstants[6], y + intConstants[15], TextAnchor.slot4);
                }
            }
            index++;
        }
        // Draws the menu controls with the label that activate put into menuLabel.
        UiPainter.drawSpinnerControls(graphics, null, null, super.menuLabel);
    }

    private static boolean isGreater(int left, int right) {
        return left > right;
    }

    /**
     * The starting selection comes from RemoteConfig; activate can replace it with the saved
     * server.
     */
    public ServerListView() {
        selectedIndex = RemoteConfig.ids[intConstants[2]];
        // The label is given this view and intConstants[3], the same id that onMessage checks.
        owner = new TextLabel(ConstantTable.textSlot109, this, intConstants[3], null);
    }

    static {
        initIntConstants();
    }

    /**
     * Runs in the static initializer, so the table is filled before any instance field initializer
     * reads it.
     */
    private static void initIntConstants() {
        intConstants = new int[19];
        intConstants[0] = 0x14 ^ 0x2c ^ (0x76 ^ 0x69);
        intConstants[1] = 10 + 12 - -60 + 104 ^ 12 + 52 - 32 + 148;
        intConstants[2] = " ".length();
        intConstants[3] = -(~0x6f0e & 0x7f4f) & (~0x4010 & 0x775f);
        intConstants[4] = 0xe ^ 0x54;
        intConstants[5] = 0x12 ^ 0x31 ^ (0xa6 ^ 0x80);
        intConstants[6] = "  ".length();
        intConstants[7] = (0xfd ^ 0x9d) & ~(0x77 ^ 0x17);
        intConstants[8] = 0x26 ^ 4;
        intConstants[9] = 0x2e ^ 0x50 ^ (0x77 ^ 0x13);
        intConstants[10] = 0x6a ^ 0x3e ^ (0xc3 ^ 0x9d);
        intConstants[11] = 0xcf ^ 0xc2;
        intConstants[12] = -(~0x3c & 0x39be) & (~0x4400 & 0x7ff5);
        intConstants[13] = 81 + 139 - 155 + 96 ^ 26 + 11 - -8 + 122;
        intConstants[14] = "   ".length();
        intConstants[15] = 0x96 ^ 0x87;
        intConstants[16] = "  ".length() ^ (0x31 ^ 0x3b);
        intConstants[17] = 0x58 ^ 0x5c;
        intConstants[18] = 0x8a ^ 0xb5 ^ (0x44 ^ 0x77);
    }

    @Override
    public void onMessage(int id, Object o) {
        if (isEqual(id, intConstants[3])) {
            new LoginScreen2().activate();
        }
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

}
