/*
 * A selection screen that lists client types, lets the user move a highlight over them by key or
 * pointer, and on confirmation stores the chosen type and restarts the game. activate must run
 * first: it sizes and centres the panel, picks a stage, builds the button elements and resets the
 * selection. After that, tick advances an idle counter, fadeOut turns input into a selection and a
 * confirm, and draw paints the panel with the chosen row marked. Confirmation always passes
 * through accept with code 1000, which calls sendClientType.
 */
package unnamed;

public final class ClientScreen extends Screen3 implements Receiver
{
	/**
	 * Panel geometry is set in activate and read by draw and fadeOut for both painting and
	 * hit-testing.
	 */
	private int top;
	private int height;
	/**
	 * Index of the highlighted row, or -1 (constants[18]) when nothing is highlighted, which draw
	 * then leaves unmarked.
	 */
	private int selected;
	private int width;
	private int left;
	private static int[] constants;

	static
	{
		initConstants();
	}

	public ClientScreen()
	{
		this.selected = Tables.ids[constants[0]];
	}

	/**
	 * Persists the type under "typeClient", applies it to storage, then notifies the platform
	 * listener only if one is registered.
	 */
	public static void sendClientType(int nclientType)
	{
		Storage2.putInt("typeClient", nclientType);
		Storage2.setClientType(nclientType);

		final ChangeListener pclTemp = PlatformState.getListener();

		if (isNotNull(pclTemp))
		{
			pclTemp.onChange(nclientType);
		}
	}

	private static boolean isNegative(final int n)
	{
		return n < 0;
	}

	private static boolean isNotNull(final Object o) {
		return o != null;
	}

	@Override
	public final void tick()
	{
		// Counts up by 1 per tick and wraps back to 100 once it passes three screen widths plus
		// 100, e.g. 580 on a 160-wide screen.
		Registry.idleCounter += constants[0];

		if (isGreaterThan(Registry.idleCounter, AssetLoader.screenWidth * constants[31] + constants[6]))
		{
			Registry.idleCounter = constants[6];
		}

		super.tick();
	}

	@Override
	public final void draw(final ScaledPainter g)
	{
		g.setLineWidth(constants[2]);
		g.strokeRect(constants[2], constants[2], AssetLoader.screenWidth, AssetLoader.screenHeight);
		AssetLoader.render(g);
		TooltipRenderer.drawFramedRect(left, top, width, height, g);

		final String sText = Tables.keys[constants[19]];
		final int iWidthText = Graphics2.titleFont.stringWidth(sText);

		g.setLineWidth(TooltipRenderer.fillTexture);
		// The title's backing shape is drawn twice, first with the fill texture and then with the
		// edge texture, centred on the title text's measured width.
		g.drawCurve(AssetLoader.centerX - iWidthText / constants[1] - constants[20], top + constants[21], iWidthText + constants[22], constants[23], constants[4], constants[4]);
		g.setLineWidth(TooltipRenderer.edgeTexture);
		g.drawBezier(AssetLoader.centerX - iWidthText / constants[1] - constants[20], top + constants[21], iWidthText + constants[22], constants[23], constants[4], constants[4]);
		Graphics2.titleFont.drawText(g, sText, AssetLoader.centerX, top + constants[20], constants[1]);

		final String[] pasString;

		// Mobile platforms read string table 22 and others table 23, so the row count comes from
		// the chosen table.
		if (isNonZero(PlatformState.isMobilePlatform() ? 1 : 0)) {
			pasString = Tables.stringTables[constants[22]];
		}else {
			pasString = Tables.stringTables[constants[24]];
		}

		final int iTop = top + constants[25];

		// Rows start 50 below the panel top and are spaced 35 apart, the same pitch fadeOut uses
		// to map a pointer to a row.
		for (int i = constants[2]; isLessThan(i, pasString.length); ++i) {
			g.setLineWidth(TooltipRenderer.fillTexture);
			g.strokeRect(left + constants[15], iTop + i * constants[13], width - constants[26], constants[27]);
			g.setLineWidth(constants[28]);
			g.fillRect(left + constants[15], iTop + i * constants[13], width - constants[26], constants[27]);

			if (isEqual(i, selected)) {
				g.setLineWidth(TooltipRenderer.edgeTexture);
				g.strokeRect(left + constants[15], iTop + i * constants[13], width - constants[26], constants[27]);
				g.setLineWidth(constants[29]);
				g.fillRect(left + constants[15], iTop + i * constants[13], width - constants[26], constants[27]);
			}

			Graphics2.smallFont.drawText(g, pasString[i], left + width / constants[1], iTop + i * constants[13] + constants[30], constants[1]);
		}

		super.draw(g);

		// The three button slots are painted only while no message is being shown.
		if (isNull(AssetLoader.activeMessage)) {
			TooltipRenderer.drawTripleSlots(g, super.secondary, super.primary, super.tertiary);
		}
	}

	private static boolean isGreaterThan(final int n, final int n2)
	{
		return n > n2;
	}

	private static boolean isNonZero(final int n)
	{
		return n != 0;
	}

	private static void initConstants()
	{
		// Values built from string lengths and XOR come out as 1, 2, 3, -1, 4 (4^2^2) and 6
		// (17^23).
		constants = new int[33];
		constants[0] = " ".length();
		constants[1] = "  ".length();
		constants[2] = 0;
		constants[3] = 5 ^ 0;
		constants[4] = 17 ^ 23;
		constants[5] = 4 ^ 2 ^ "  ".length();
		constants[6] = 100;
		constants[7] = 170;
		constants[8] = 200;
		constants[9] = 128;
		constants[10] = 208;
		constants[11] = 126;
		constants[12] = 160;
		constants[13] = 35;
		constants[14] = 250;
		constants[15] = 10;
		constants[16] = 1000;
		constants[17] = 8885;
		constants[18] = -" ".length();
		constants[19] = 667;
		constants[20] = 12;
		constants[21] = 7;
		constants[22] = 22;
		constants[23] = 24;
		constants[24] = 23;
		constants[25] = 50;
		constants[26] = 20;
		constants[27] = 28;
		constants[28] = 0x574949;
		constants[29] = 0xA8A8A8;
		constants[30] = 8;
		constants[31] = "   ".length();
		constants[32] = 45;
	}

	@Override
	public final void activate()
	{
		Registry.lastScreenHeight = AssetLoader.screenHeight;

		if (isEqual(AssetLoader.mode, constants[1])) {
			AssetLoader.loadStage(constants[2]);
		}else {
			AssetLoader.loadStage(Context.stage);
		}

		super.activate();

		if (isNotNull(Registry.dialogScreen)) {
			Registry.dialogScreen = null;
		}

		// The stage is the current time modulo 9, giving 0 to 8; 5 and 6 are then replaced by 4.
		Context.stage = (byte)(System.currentTimeMillis() % 9L);

		if (!notEquals(Context.stage, constants[3]) || isEqual(Context.stage, constants[4])) {
			Context.stage = (byte)constants[5];
		}

		Registry.setActive(constants[0] != 0);
		Registry.idleCounter = constants[6];
		this.width = constants[7];
		this.height = constants[8];

		// A 128-wide screen or one at most 208 high gets the smaller 126 by 160 panel instead of
		// 170 by 200; non-mobile platforms add 35 for a fourth row.
		if (!notEquals(AssetLoader.screenWidth, constants[9]) || isAtMost(AssetLoader.screenHeight, constants[10])) {
			this.width = constants[11];
			this.height = constants[12];
		}

		if (isZero(PlatformState.isMobilePlatform() ? 1 : 0)) {
			this.height += constants[13];
		}

		this.left = AssetLoader.screenWidth / constants[1] - this.width / constants[1];
		this.top = AssetLoader.screenHeight / constants[1] - this.height / constants[1];

		if (isAtMost(AssetLoader.screenHeight, constants[14])) {
			this.top -= constants[15];
		}

		final String sPrimary;

		// With music enabled the primary label is empty and no row starts highlighted; otherwise
		// row 0 is preselected.
		if (isNonZero(AssetLoader.musicEnabled ? 1 : 0)) {
			sPrimary = "";
		}else {
			sPrimary = StringConstants.constantString60;
		}

		// Code 1000 on the primary element routes back into accept as the confirm action.
		super.primary = new UiElement(sPrimary, this, constants[16], null);
		super.tertiary = new UiElement(StringConstants.encodedText214, AssetLoader.instance, constants[17], null);
		this.selected = constants[18];

		if (isZero(AssetLoader.musicEnabled ? 1 : 0)) {
			this.selected = constants[2];
		}
	}

	private static boolean isEqual(final int n, final int n2)
	{
		return n == n2;
	}

	private static boolean isLessThan(final int n, final int n2)
	{
		return n < n2;
	}

	@Override
	public final void fadeOut()
	{
		final int iEntries;
		// Non-mobile platforms offer four entries and mobile platforms three, matching the extra
		// row height added in activate.
		if (isNonZero(PlatformState.isMobilePlatform() ? 1 : 0)) {
			iEntries = constants[31];
		}else {
			iEntries = constants[5];
		}

		// any of the navigation keys moves the selection to the next entry
		if (!isZero(AssetLoader.keyHeld[constants[1]] ? 1 : 0) || !isZero(AssetLoader.keyHeld[constants[5]] ? 1 : 0) || !isZero(AssetLoader.keyHeld[constants[4]] ? 1 : 0) || isNonZero(AssetLoader.keyHeld[constants[30]] ? 1 : 0)) {
			// From -1 the first press gives (−1+1) % n = 0, so the highlight appears on the first
			// row.
			selected = (selected + constants[0]) % iEntries;
		}

		if (isNonZero(AssetLoader.loaded ? 1 : 0) && isNonZero(AssetLoader.regionFree(left + constants[15], top + constants[32], width - constants[15], iEntries * constants[13] + constants[13]) ? 1 : 0)) {
			if (isNonZero(AssetLoader.pendingRedraw ? 1 : 0)) {
				// The pointer's row is its offset below top+45 divided by 35, clamped to the valid
				// entries; for example an offset of 80 gives row 2.
				int n = (AssetLoader.gridY - (top + constants[32])) / constants[13];

				if (isNegative(n)) {
					n = constants[2];
				}

				if (isAtLeast(n, iEntries)) {
					n = iEntries - constants[0];
				}

				selected = n;
			}

			// Any hit in the list region confirms at once, with or without a row update from the
			// pointer.
			accept(constants[16], null);
		}

		super.fadeOut();
		AssetLoader.clearVisibilityFlags();
	}

	private static boolean isAtLeast(final int n, final int n2)
	{
		return n >= n2;
	}

	@Override
	public final void accept(final int n, final Object o) {
		switch (n)
		{
		case 1000:
			AssetLoader.activeMessage = null;

			int nTemp = this.selected;
			// On non-mobile platforms the fourth row, index 3, is sent as type 4.
			if (isZero(PlatformState.isMobilePlatform() ? 1 : 0) && isEqual(this.selected, constants[31])) {
				nTemp = constants[5];
			}

			sendClientType(nTemp);
			Game.instance.restart();
			break;
		}
	}

	private static boolean isAtMost(final int n, final int n2)
	{
		return n <= n2;
	}

	private static boolean isNull(final Object o)
	{
		return o == null;
	}

	private static boolean notEquals(final int n, final int n2) {
		return n != n2;
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}
}
