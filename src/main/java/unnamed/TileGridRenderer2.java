/*
 * Lays out one cell per entry of IpBlockList.values in a centred grid, draws each with a selection
 * ring, a shortened label and an optional second line, and lets input flags or a pointer hit move
 * and confirm the selection. enter() must run before render() or updateSlots(), because it
 * computes columns, cell size and origin; with columns still zero, the modulo in either method
 * would throw ArithmeticException. Confirming a usable entry copies its fields into IpBlockList
 * statics, saves it under the "indServer" preference and enters a new Scene. selectedIndex is the
 * shared state: enter() seeds it, updateSlots() and selectCell() write it, and render() reads it.
 */
package unnamed;

public final class TileGridRenderer2 extends TileSlotManager implements
		Handler {
	/**
	 * Filled once by the static initializer, before any constructor runs, because every method and
	 * the constructor index into it.
	 */
	private static int[] constants101;
	private int cellHeight;
	private int columns;
	private int originX;
	private int originY;
	private Sprite4 pointerHelper;
	private int spacing;
	private int cellWidth;
	/**
	 * True when at least one entry reports a non-negative remainingSeconds. It picks the taller
	 * cell height and the two-line text layout.
	 */
	private boolean highlighted;
	/**
	 * Position in IpBlockList.values of the current cell. enter() recomputes it from the saved
	 * preference when there is a match.
	 */
	private int selectedIndex;

	static {
		initConstants90();
	}

	@Override
	public void render(Canvas gfx) {
		CommandRouter.render(gfx);
		int cellCount = IpBlockList.values.length;
		for (int i = constants101[7]; isLess(i, cellCount); ++i) {
			// Fills the grid row by row: with 4 columns, entry 6 lands in column 2 of row 1.
			int column = i % columns;
			int row = i / columns;
			int cellX = originX + column * (cellWidth + spacing);
			int cellY = originY + row * (cellHeight + spacing);
			int selectFlag;
			if (isEqual(i, selectedIndex)) {
				selectFlag = constants101[2];
			} else {
				selectFlag = constants101[7];
			}
			int ringColor;
			// The selected cell gets a ring in shadowTexture and every other cell gets
			// edgeTexture.
			if (isNonZero51(selectFlag)) {
				ringColor = FrameRenderer.shadowTexture;
			} else {
				ringColor = FrameRenderer.edgeTexture;
			}
			gfx.setColor(ringColor);
			gfx.drawOval(cellX, cellY, cellWidth, cellHeight);
			FrameRenderer.drawFrameOutline(cellX, cellY, cellWidth, cellHeight,
					gfx);
			String label = IpBlockList.values[i];
			// Long labels are cut short and given a suffix
			if (isGreater(label.length(), constants101[1])) {
				label = new StringBuilder().append(
						label.substring(constants101[7], constants101[11]))
						.append(Tables.keys[constants101[12]]).toString();
			}
			// Single-line cells draw the label at one offset. Taller cells draw it higher so
			// describeTtl's text fits below it.
			if (isZero81(highlighted ? 1 : 0)) {
				TextRenderer4.shadowText.drawText(gfx, label, cellX
						+ cellWidth / constants101[6], cellY
						+ constants101[13], ConstantTable2.tableValue1);
			} else {
				TextRenderer4.shadowText.drawText(gfx, label, cellX
						+ cellWidth / constants101[6], cellY
						+ constants101[14], ConstantTable2.tableValue1);
				// The second line is drawn only when it is non-empty, and its font depends on
				// whether the entry is expired.
				String extra = IpBlockList.describeTtl(i);
				if (isPositive(extra.length())) {
					TextRenderer4 labelFont;
					if (isNonZero51(IpBlockList.isExpired(i) ? 1 : 0)) {
						labelFont = TextRenderer4.expiredFont;
					} else {
						labelFont = TextRenderer4.defaultFont;
					}
					labelFont.drawText(gfx, extra, cellX + cellWidth
							/ constants101[6], cellY + constants101[15],
							ConstantTable2.tableValue1);
				}
			}
		}
		// pendingRequest was set to pointerHelper in enter(), so the helper is passed here too.
		FrameRenderer.drawConnectors(gfx, null, null, super.pendingRequest);
	}

	private static boolean isLess(int a, int b) {
		return a < b;
	}

	private static boolean isNonZero51(int a) {
		return a != 0;
	}

	@Override
	public void enter() {
		super.enter();
		super.pendingRequest = this.pointerHelper;
		int screenW = CommandRouter.screenWidth;
		// The cell width is capped both by a fixed size and by a share of the screen width.
		// columns is then clamped into a fixed range.
		cellWidth = Math.min(constants101[4], screenW / constants101[5]);
		columns = screenW / (cellWidth + spacing);
		if (isLess(columns, constants101[6])) {
			columns = constants101[6];
		}
		if (isGreater(columns, constants101[5])) {
			columns = constants101[5];
		}
		int count = IpBlockList.values.length;
		// Ceiling division: with 10 entries and 4 columns, (10 + 4 - 1) / 4 = 3 rows.
		int rows = (count + columns - constants101[2]) / columns;
		// Taller cells are used when any entry has a remaining time
		highlighted = constants101[7] != 0;
		for (int i = constants101[7]; isLess(i, count); ++i) {
			if (isNonNegative(IpBlockList.remainingSeconds(i))) {
				highlighted = constants101[2] != 0;
				break;
			}
		}
		int boxHeight;
		if (isNonZero51(highlighted ? 1 : 0)) {
			boxHeight = constants101[8];
		} else {
			boxHeight = constants101[9];
		}
		cellHeight = boxHeight;
		int totalWidth = columns * cellWidth + (columns - constants101[2])
				* spacing;
		int totalHeight = rows * cellHeight + (rows - constants101[2]) * spacing;
		// Subtracting half the grid's size from the screen's centre centres the grid. originY is
		// shifted up by a further constant.
		originX = CommandRouter.halfWidth - totalWidth / constants101[6];
		originY = CommandRouter.halfHeight - totalHeight / constants101[6]
				- constants101[10];
		// Treats order as parallel to values, so the matching position in order becomes the
		// selected cell. With no match, the constructor's value is kept.
		int preferred = Preferences.getInt("indServer");
		for (int i = constants101[7]; isLess(i, IpBlockList.order.length); ++i) {
			if (isEqual(IpBlockList.order[i], preferred)) {
				selectedIndex = i;
				break;
			}
		}
	}

	private static boolean isGreater(int a, int b) {
		return a > b;
	}

	@Override
	public void updateSlots() {
		int total = IpBlockList.values.length;
		int col = selectedIndex % columns;
		int row = selectedIndex / columns;
		// Arrow keys move the selection and wrap around the grid edges
		if (isNonZero51(CommandRouter.flags[constants101[6]] ? 1 : 0)) {
			row--;
			if (isNegative(row)) {
				// Moving up from row 0 wraps to the last row, (total - 1) / columns. With 10
				// entries and 4 columns, that is row 2.
				row = (total - constants101[2]) / columns;
			}
		}
		if (isNonZero51(CommandRouter.flags[constants101[16]] ? 1 : 0)) {
			row++;
			if (isGreater(row, (total - constants101[2]) / columns)) {
				row = constants101[7];
			}
		}
		if (isNonZero51(CommandRouter.flags[constants101[17]] ? 1 : 0)) {
			col--;
			if (isNegative(col)) {
				col = columns - constants101[2];
			}
		}
		if (isNonZero51(CommandRouter.flags[constants101[13]] ? 1 : 0)) {
			col++;
			if (atLeast(col, columns)) {
				col = constants101[7];
			}
		}
		// A move into the partial last row can pass the end. Row 2, column 3 gives 11, which is
		// clamped to 9.
		int newIndex = row * columns + col;
		if (atLeast(newIndex, total)) {
			newIndex = total - constants101[2];
		}
		selectedIndex = newIndex;
		if (isNonZero51(CommandRouter.flags[constants101[5]] ? 1 : 0)) {
			selectCell(selectedIndex);
			return;
		}
		if (isNonZero51(CommandRouter.flags[constants101[18]] ? 1 : 0)) {
			new Scene().enter();
			return;
		}
		// Each cell's rectangle is passed to checkBounds in order, and the first hit selects that
		// cell and confirms it.
		if (isNonZero51(CommandRouter.debugOn ? 1 : 0)) {
			for (int i = constants101[7]; isLess(i, total); ++i) {
				int cellX = originX + (i % columns) * (cellWidth + spacing);
				int cellY = originY + (i / columns) * (cellHeight + spacing);
				if (isNonZero51(CommandRouter.checkBounds(cellX, cellY,
						cellWidth, cellHeight) ? 1 : 0)) {
					selectedIndex = i;
					selectCell(i);
					return;
				}
			}
		}
		// The confirm, back and pointer-hit branches return before reaching this call and
		// clearFlags.
		super.updateSlots();
		CommandRouter.clearFlags();
	}

	private void selectCell(int index) {
		// An expired entry only shows a message. The selection is not applied and the scene stays.
		if (isNonZero51(IpBlockList.isExpired(index) ? 1 : 0)) {
			CommandRouter.showMessage(IpBlockList.formatValue(index));
			return;
		}
		IpBlockList.emptyText = IpBlockList.keys[index];
		IpBlockList.defaultTtl = IpBlockList.priorities[index];
		IpBlockList.defaultKind = IpBlockList.entryKinds[index];
		// The value saved here is the one enter() searches order for, so the same cell is
		// reselected on the next visit.
		Preferences.putInt("indServer", IpBlockList.order[index]);
		new Scene().enter();
	}

	private static boolean isNegative(int a) {
		return a < 0;
	}

	@Override
	public void handle(int action, Object payload) {
		// This is the same constant that the constructor passes when creating pointerHelper.
		if (isEqual(action, constants101[3])) {
			new Scene().enter();
		}
	}

	private static boolean isPositive(int a) {
		return a > 0;
	}

	private static boolean isZero81(int a) {
		return a == 0;
	}

	public TileGridRenderer2() {
		// spacing is set only here. enter() later overwrites cellHeight, and may overwrite
		// selectedIndex.
		this.cellHeight = Tables.ids[constants101[0]];
		this.spacing = Tables.ids[constants101[1]];
		this.selectedIndex = Tables.ids[constants101[2]];
		this.pointerHelper = new Sprite4(Strings.defaultLabel, this,
				constants101[3], null);
	}

	private static boolean isNonNegative(int a) {
		return a >= 0;
	}

	// Fills the table of integer constants used by this screen
	private static void initConstants90() {
		constants101 = new int[19];
		constants101[0] = 0x9B ^ 0xBC;
		constants101[1] = 0x88 ^ 0x86;
		constants101[2] = " ".length();
		constants101[3] = ~0x8E0 & 0x2FEF;
		constants101[4] = 0xEB ^ 0x8B ^ (0x77 ^ 0x4D);
		constants101[5] = 0x56 ^ 0x53;
		constants101[6] = "  ".length();
		constants101[7] = (0xE3 ^ 0xBA) & ~(0x13 ^ 0x4A);
		constants101[8] = 0xA6 ^ 0x84;
		constants101[9] = 0x2C ^ 0x36;
		constants101[10] = 0x60 ^ 0x6B ^ " ".length();
		constants101[11] = 0xD1 ^ 0x8C ^ (0xC0 ^ 0x90);
		constants101[12] = ~0x4102 & 0x4376;
		constants101[13] = 0x3C ^ 0x71 ^ (0xF7 ^ 0xBC);
		constants101[14] = "   ".length();
		constants101[15] = 0x31 ^ 0x61 ^ (0xD3 ^ 0x92);
		constants101[16] = 0x8C ^ 0x84;
		constants101[17] = 0x95 ^ 0x91;
		constants101[18] = 0xBA ^ 0xB6;
	}

	private static boolean atLeast(int a, int b) {
		return a >= b;
	}

	private static boolean isEqual(int a, int b) {
		return a == b;
	}
}
