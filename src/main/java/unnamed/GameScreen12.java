/*
 * Shows a framed list of choices, centred over the scrolling background scene, and ends the
 * application once a choice is confirmed. activate() must run first: it loads the scene, picks a
 * mode from the clock, sizes and centres the box, and installs the soft keys. updateSelection()
 * and paint() then read the box fields and selectedIndex. A confirmation reaches onEvent either
 * from the middle soft key or from a pointer release inside the list. It is then passed to
 * reportType, which stores it and tells any listener. The platform check decides both the row
 * count used for selection and the string table that paint shows.
 */
package unnamed;

public final class GameScreen12 extends GameScreen11 implements EventCallback {

    /**
     * Filled once by the static initialiser with 33 entries. Every index read in this class must
     * be below that length.
     */
    private static int[] constants97;

    /**
     * The four box fields are set in activate and shared by the hit-test in updateSelection and by
     * every drawing call in paint.
     */
    private int boxHeight;

    private int boxY;
    /**
     * The highlighted row. It can be -1 after activate, which highlights nothing until the first
     * key press.
     */
    private int selectedIndex;
    private int boxWidth;
    private int boxX;

    public GameScreen12() {
		// activate later overwrites this starting value.
		this.selectedIndex = RemoteConfig.ids[constants97[0]];
	}

    @Override
    public final void updateSelection() {
        // The row count is 3 on mobile and constants97[5] elsewhere, so wrapping and tap clamping
        // depend on the platform.
        int count;
        if (isTrue(PlatformState.isMobilePlatform() ? 1 : 0)) {
            count = constants97[31];
			if(" ".length()==-" ".length()) {
				return;
			}
        } else {
            count = constants97[5];
        }
        if (!isZero80(BackgroundScene.keyDownState[constants97[1]] ? 1 : 0) || !isZero80(BackgroundScene.keyDownState[constants97[5]] ? 1 : 0) || !isZero80(BackgroundScene.keyDownState[constants97[4]] ? 1 : 0) || isTrue(BackgroundScene.keyDownState[constants97[30]] ? 1 : 0)) {
            // Any of the four watched key-down flags advances the highlight, wrapping through the
            // modulo. With count 3, row 2 becomes (2+1)%3 = 0, and -1 becomes 0.
            this.selectedIndex = (this.selectedIndex + constants97[0]) % count;
        }
        // The hit rectangle starts just inside the box edge and is one row pitch taller than count
        // rows.
        if (isTrue(BackgroundScene.pointerUp ? 1 : 0) && isTrue(BackgroundScene.isAreaClear(this.boxX + constants97[15], this.boxY + constants97[32], this.boxWidth - constants97[15], constants97[13] * count + constants97[13]) ? 1 : 0)) {
            if (isTrue(BackgroundScene.tapPending ? 1 : 0)) {
                // Integer division by the row pitch maps pointerY to a row. A point slightly above
                // the first row truncates to 0, and anything farther up goes negative and is
                // clamped below.
                int index = (BackgroundScene.pointerY - (this.boxY + constants97[32])) / constants97[13];
                if (isNegative(index)) {
                    index = constants97[2];
                }
                // Clamping keeps the index within 0 to count-1, so a tap in the extra row at the
                // bottom picks the last row.
                if (greaterOrEqual(index, count)) {
                    index = count - constants97[0];
                }
                this.selectedIndex = index;
            }
            // Any release inside the area confirms the selection with the middle soft key's event
            // code. With tapPending set, the highlight first jumps to the tapped row.
            onEvent(constants97[16], null);
        }
        // The superclass sees the key flags before they are cleared, so each press counts in only
        // one update.
        super.updateSelection();
        BackgroundScene.clearKeysDown();
    }

    @Override
    public final void tick() {
        // The offset grows by one each tick. Once it passes a bound derived from the screen width,
        // it restarts at the same value activate uses, so the background scrolls in a loop.
        if (isGreater(World.scrollOffset += constants97[0], BackgroundScene.screenWidth2 * constants97[31] + constants97[6])) {
            World.scrollOffset = constants97[6];
        }
        super.tick();
    }

    @Override
    public final void activate() {
        World.savedCounter = BackgroundScene.screenHeight;
        // loadScene uses the mode from before the re-pick below.
        if (isEqual(BackgroundScene.sceneState, constants97[1])) {
            BackgroundScene.loadScene(constants97[2]);
			if(null!=null) {
				return;
			}
        } else {
            BackgroundScene.loadScene(Mode.currentMode);
        }
        super.activate();
        if (isNotNull(World.pendingAction)) {
            World.pendingAction = null;
        }
        // The clock modulo 9 yields 0 to 8. Two of those values are replaced by constants97[5].
        if (!notEquals(Mode.currentMode = (byte)(int)(System.currentTimeMillis() % 9L), constants97[3]) || isEqual(Mode.currentMode, constants97[4])) {
            Mode.currentMode = (byte) constants97[5];
        }
        World.setActive(constants97[0] != 0);
        World.scrollOffset = constants97[6];
        this.boxWidth = constants97[7];
        this.boxHeight = constants97[8];
        // The smaller box is used when the width equals one specific value or the height is at or
        // below a limit.
        if (!notEquals(BackgroundScene.screenWidth2, constants97[9]) || lessOrEqual(BackgroundScene.screenHeight, constants97[10])) {
            this.boxWidth = constants97[11];
            this.boxHeight = constants97[12];
        }
        // Non-mobile platforms get one extra row pitch of height.
        if (isZero80(PlatformState.isMobilePlatform() ? 1 : 0)) {
            this.boxHeight += constants97[13];
        }
        // boxX and boxY centre the box: half the screen size minus half the box size.
        this.boxX = BackgroundScene.screenWidth2 / constants97[1] - this.boxWidth / constants97[1];
        this.boxY = BackgroundScene.screenHeight / constants97[1] - this.boxHeight / constants97[1];
        // On short screens the centred box is lifted.
        if (lessOrEqual(BackgroundScene.screenHeight, constants97[14])) {
            this.boxY -= constants97[15];
        }
        String label;
		// While the HUD is visible, the middle soft key has an empty label.
		if (isTrue(BackgroundScene.hudVisible ? 1 : 0)) {
            label = "";
			if(" ".length()<=-" ".length()) {
				return;
			}
        } else {
            label = StringConstants.menuLabel;
        }
        // The middle key sends its event to this screen, while the back key goes to the background
        // scene instance.
        super.middleSoftKey = new MenuItem2(label, this, constants97[16], null);
        super.rightSoftKey = new MenuItem2(StringConstants.backLabel, BackgroundScene.instance, constants97[17], null);
        // -1 leaves no row highlighted while the HUD is visible. Otherwise constants97[2] is used.
        this.selectedIndex = constants97[18];
        if (isZero80(BackgroundScene.hudVisible ? 1 : 0)) {
            this.selectedIndex = constants97[2];
        }
	}

    @Override
    public final void onEvent(int type, Object data) {
        // Only the confirm case is handled; other event types are ignored.
        switch (type) {
            case 1000: {
                // Clearing the active layer also lets paint draw the soft-key slots again.
                BackgroundScene.activeLayer = null;
                int selected = this.selectedIndex;
                // On non-mobile platforms, row 3 is reported as constants97[5] instead.
                if (isZero80(PlatformState.isMobilePlatform() ? 1 : 0) && isEqual(this.selectedIndex, constants97[31])) {
                    selected = constants97[5];
                }
                GameScreen12.reportType(selected);
                GameApp.instance.notifyDestroyed();
                break;
            }
            default:
				break;
        }
    }

    @Override
    public final void paint(ScaledCanvas4 canvas) {
        // The clip is reset to the full screen because the row loop leaves it narrowed to the last
        // row.
        canvas.setColor(constants97[2]);
        canvas.setClip(constants97[2], constants97[2], BackgroundScene.screenWidth2, BackgroundScene.screenHeight);
        BackgroundScene.render(canvas);
        GuiDrawHelper.drawFramedBox(this.boxX, this.boxY, this.boxWidth, this.boxHeight, canvas);
        String title = RemoteConfig.keys[constants97[19]];
        int titleWidth = TextRenderer2.font.stringWidth(title);
        canvas.setColor(GuiDrawHelper.plainRowColor);
        // The title pill is centred on centerX, padded on each side, filled first and then
        // outlined in the selected colour.
        canvas.fillRoundRect(BackgroundScene.centerX - titleWidth / constants97[1] - constants97[20], this.boxY + constants97[21], titleWidth + constants97[22], constants97[23], constants97[4], constants97[4]);
        canvas.setColor(GuiDrawHelper.selectedRowColor);
        canvas.drawRoundRect(BackgroundScene.centerX - titleWidth / constants97[1] - constants97[20], this.boxY + constants97[21], titleWidth + constants97[22], constants97[23], constants97[4], constants97[4]);
        TextRenderer2.font.drawText(canvas, title, BackgroundScene.centerX, this.boxY + constants97[20], constants97[1]);
        String[] lines;
        if (isTrue(PlatformState.isMobilePlatform() ? 1 : 0)) {
            lines = RemoteConfig.stringTables[constants97[22]];
			if(-" ".length()>0) {
				return;
			}
        } else {
            lines = RemoteConfig.stringTables[constants97[24]];
        }
        // Row n is drawn at boxY + constants97[25] + n * constants97[13]. Each row is clipped to
        // its own strip, so long text cannot spill into its neighbours.
        int rowY = this.boxY + constants97[25];
        int row = constants97[2];
        // The loop draws one row per string in the table, using the table's length rather than the
        // count from updateSelection.
        while (isLess(row, lines.length)) {
            canvas.setColor(GuiDrawHelper.plainRowColor);
            canvas.setClip(this.boxX + constants97[15], rowY + row * constants97[13], this.boxWidth - constants97[26], constants97[27]);
            canvas.setColor(constants97[28]);
            canvas.fillRect(this.boxX + constants97[15], rowY + row * constants97[13], this.boxWidth - constants97[26], constants97[27]);
            // The highlighted row is filled again over its plain background.
            if (isEqual(row, this.selectedIndex)) {
                canvas.setColor(GuiDrawHelper.selectedRowColor);
                canvas.setClip(this.boxX + constants97[15], rowY + row * constants97[13], this.boxWidth - constants97[26], constants97[27]);
                canvas.setColor(constants97[29]);
                canvas.fillRect(this.boxX + constants97[15], rowY + row * constants97[13], this.boxWidth - constants97[26], constants97[27]);
            }
            // Text is centred horizontally within the box and offset down inside its row.
            TextRenderer2.smallFont.drawText(canvas, lines[row], this.boxX + this.boxWidth / constants97[1], rowY + row * constants97[13] + constants97[30], constants97[1]);
            row++;
			if("".length()>((0xaf ^ 0x9d) & ~(0x9c ^ 0xae))) {
				return;
			}
        }
        super.paint(canvas);
        // Soft-key slots are drawn only when no layer is active on top.
        if (isNull41(BackgroundScene.activeLayer)) {
            GuiDrawHelper.drawSlots(canvas, this.leftSoftKey, this.middleSoftKey, this.rightSoftKey);
        }
	}

    /**
     * Persists the chosen type under the key "typeClient", sets it as the DataStore mode, and
     * passes it to the platform listener if one is registered.
     */
    public static void reportType(int type) {
        DataStore.writeByte("typeClient", type);
        DataStore.setMode(type);
        ChangeListener listener = PlatformState.getListener();
        if (isNotNull(listener)) {
            listener.onChange(type);
        }
	}

    static {
        // Runs before any instance exists, so the constructor can already index the table.
        initConstants86();
	}

    /**
     * These helpers take booleans encoded as 1 or 0 ints, which isTrue and isZero80 test.
     */
    private static boolean isTrue(int value) {
        return value != 0;
	}

    private static boolean isGreater(int value, int limit) {
        return value > limit;
	}

    private static boolean notEquals(int a, int b) {
        return a != b;
	}

    private static boolean isEqual(int a, int b) {
        return a == b;
	}

    private static boolean isNotNull(Object o) {
        return o != null;
	}

    private static boolean isNull41(Object o) {
        return o == null;
	}

    private static boolean lessOrEqual(int a, int b) {
        return a <= b;
	}

    private static boolean greaterOrEqual(int a, int b) {
        return a >= b;
	}

    private static boolean isZero80(int value) {
        return value == 0;
	}

    private static boolean isLess(int a, int b) {
        return a < b;
	}

    private static boolean isNegative(int value) {
        return value < 0;
	}

    private static void initConstants86() {
        // The table's size fixes the highest valid index at 32.
        constants97 = new int[33];
        constants97[0] = " ".length();
        constants97[1] = "  ".length();
        constants97[2] = (181 + 5 - 41 + 77 ^ 47 + 105 - 38 + 30) & (92 + 91 - 94 + 120 ^ 68 + 57 - 16 + 50 ^ -" ".length());
        constants97[3] = 2 + 31 - -117 + 36 ^ 172 + 134 - 159 + 44;
        constants97[4] = 141 + 102 - 170 + 83 ^ 106 + 74 - 82 + 56;
        constants97[5] = 0x8d ^ 0x89;
        constants97[6] = 0xc ^ 0x68;
        constants97[7] = 97 + 148 - 147 + 72;
        constants97[8] = 141 + 149 - 245 + 155;
        constants97[9] = 6 + 88 - 93 + 127;
        constants97[10] = 82 + 77 - 51 + 100;
        constants97[11] = 0x41 ^ 0x3f;
        constants97[12] = 102 + 49 - 118 + 127;
        constants97[13] = 0x50 ^ 0x73;
        constants97[14] = (0x3c ^ 0x41) + (0xf6 ^ 0xad) - (0x1c ^ 0x7f) + (38 + 6 - -68 + 21);
        constants97[15] = 0x39 ^ 0x71 ^ (0x17 ^ 0x55);
        constants97[16] = -(~0x2148 & 0x7d5f) & (~0x2001 & 0x7fff);
        constants97[17] = -(~0xab0 & 0x5efb) & (~0x100 & 0x77ff);
        constants97[18] = -" ".length();
        constants97[19] = -(~0x40c0 & 0x41e1) & (~0x804 & 0xbbf);
        constants97[20] = 0xba ^ 0xb6;
        constants97[21] = 0x4e ^ 0x47 ^ (5 ^ 0xb);
        constants97[22] = 0x71 ^ 0x59 ^ (0x78 ^ 0x46);
        constants97[23] = 0x5e ^ 0x46;
        constants97[24] = 0xb1 ^ 0xa6;
        constants97[25] = 0x7f ^ 0x4d;
        constants97[26] = 0x6e ^ 0x7a;
        constants97[27] = 82 + 112 - 41 + 30 ^ 111 + 55 - 143 + 148;
        constants97[28] = ~0x1290 & 0x575bd9;
        constants97[29] = -(~0xa8 & 0x47fe) & (~0x1002 & 0xa8ffff);
        constants97[30] = 0x84 ^ 0x8c;
        constants97[31] = "   ".length();
        constants97[32] = 177 + 81 - 214 + 188 ^ 139 + 18 - 130 + 170;
	}

}
