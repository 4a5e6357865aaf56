/*
 * Static drawing helpers that paint frames made of nested ovals, tiled boxes cut from
 * ConnectionManager.frameImage, a three-slot label strip along the bottom of the screen, and
 * framed multi-line text panels onto a Canvas. The static initializer first fills the private
 * constants table, then uses some of its entries as indexes into Tables.ids to set the public int
 * fields, so those fields are ready before any method runs. Most methods branch on
 * Bounds5.borderless, which chooses between the compact and full HUD, adds or drops corner images,
 * or skips drawing. drawTextLines builds on drawFrameWithShadow, and drawCheckBox repeats the box
 * tiling of drawLabeledBox and adds an inner rectangle.
 */
package unnamed;

public final class FrameRenderer {
	/**
	 * Passed to setColor by drawFrameWithShadow and drawPlainFrame; like the other public int
	 * fields it is read once from Tables.ids in the static initializer.
	 */
	public static int highlightTexture;
	public static int edgeTexture;
	/**
	 * Passed to setColor by drawTexturedFrame in place of highlightTexture.
	 */
	public static int shadowTexture;
	public static int cornerTexture;
	public static int outlineTexture;
	/**
	 * drawCross uses this as a pixel distance, not a colour: it sets how far above the bottom of
	 * the screen its band starts and how tall the band is.
	 */
	public static int fillTexture;
	/**
	 * Starts as a Tables.ids entry and is then overwritten with each text width that
	 * drawConnectors measures. When a label is null, no width is measured and the earlier value
	 * stays.
	 */
	private static int lastResult;
	/**
	 * Shared table of drawing numbers, indexed the same way by every method; filled by
	 * initConstants.
	 */
	private static int[] constants;
	
	static {
		// Must run before the lines below, because they index both constants and Tables.ids
		// through it; reading the table earlier would hit a null array.
		initConstants();
		FrameRenderer.highlightTexture = Tables.ids[FrameRenderer.constants[16]];
		FrameRenderer.shadowTexture = Tables.ids[FrameRenderer.constants[22]];
		FrameRenderer.edgeTexture = Tables.ids[FrameRenderer.constants[23]];
		FrameRenderer.cornerTexture = Tables.ids[FrameRenderer.constants[24]];
		FrameRenderer.outlineTexture = Tables.ids[FrameRenderer.constants[13]];
		FrameRenderer.fillTexture = Tables.ids[FrameRenderer.constants[2]];
		FrameRenderer.lastResult = Tables.ids[FrameRenderer.constants[4]];
	}
	
	/**
	 * Paints three filled ovals from the outside in, each in its own colour and with its own
	 * offset from (x, y, w, h), so each later fill covers the middle of the one before. In
	 * borderless mode it then adds decorations around the box.
	 */
	public static void drawFrameOutline(final int x, final int y, final int w, final int h, final Canvas canvas) {
		// The order matters: the outer, larger fill goes first so that the smaller fills in the
		// two later colours stay visible on top of it.
		canvas.setColor(FrameRenderer.constants[4]);
		canvas.fillOval(x - FrameRenderer.constants[5], y - FrameRenderer.constants[5], w + FrameRenderer.constants[0], h + FrameRenderer.constants[0]);
		canvas.setColor(FrameRenderer.constants[20]);
		canvas.fillOval(x - FrameRenderer.constants[1], y - FrameRenderer.constants[1], w + FrameRenderer.constants[1], h + FrameRenderer.constants[1]);
		canvas.setColor(FrameRenderer.constants[21]);
		canvas.fillOval(x, y, w - FrameRenderer.constants[1], h - FrameRenderer.constants[1]);
		// The corner images are drawn only in borderless mode. The first copy is drawn plainly at
		// the top-left; the other three are drawn scaled with different ConstantTable2 arguments
		// at the top-right, bottom-left and bottom-right positions.
		if (isNonZero(Bounds5.borderless ? 1 : 0)) {
			canvas.drawImage(Bounds5.hudImages[FrameRenderer.constants[4]], x - FrameRenderer.constants[3], y - FrameRenderer.constants[0], FrameRenderer.constants[18]);
			canvas.drawImageScaled(Bounds5.hudImages[FrameRenderer.constants[4]], FrameRenderer.constants[4], FrameRenderer.constants[4], Bounds5.frameCount2, Bounds5.hudLevel, FrameRenderer.constants[5], x + w + FrameRenderer.constants[3], y - FrameRenderer.constants[0], ConstantTable2.tableValue2);
			canvas.drawImageScaled(Bounds5.hudImages[FrameRenderer.constants[4]], FrameRenderer.constants[4], FrameRenderer.constants[4], Bounds5.frameCount2, Bounds5.hudLevel, FrameRenderer.constants[1], x - FrameRenderer.constants[3], y + h + FrameRenderer.constants[0], ConstantTable2.tableValue4);
			canvas.drawImageScaled(Bounds5.hudImages[FrameRenderer.constants[4]], FrameRenderer.constants[4], FrameRenderer.constants[4], Bounds5.frameCount2, Bounds5.hudLevel, FrameRenderer.constants[0], x + w + FrameRenderer.constants[3], y + h + FrameRenderer.constants[0], ConstantTable2.tableValue5);
			// A second HUD image is placed just above the top edge, at a horizontal point derived
			// from x and w.
			canvas.drawImage(Bounds5.hudImages[FrameRenderer.constants[1]], x + w / FrameRenderer.constants[5], y - FrameRenderer.constants[3], ConstantTable2.tableValue1);
		}
	}
	
	/**
	 * Does the same work as drawFrameOutline, but first outlines the plain (x, y, w, h) oval in
	 * highlightTexture, so that outline shows wherever the later fills do not cover it.
	 */
	public static void drawFrameWithShadow(final int x, final int y, final int w, final int h, final Canvas canvas) {
		canvas.setColor(FrameRenderer.highlightTexture);
		canvas.drawOval(x, y, w, h);
		canvas.setColor(FrameRenderer.constants[4]);
		canvas.fillOval(x - FrameRenderer.constants[5], y - FrameRenderer.constants[5], w + FrameRenderer.constants[0], h + FrameRenderer.constants[0]);
		canvas.setColor(FrameRenderer.constants[20]);
		canvas.fillOval(x - FrameRenderer.constants[1], y - FrameRenderer.constants[1], w + FrameRenderer.constants[1], h + FrameRenderer.constants[1]);
		canvas.setColor(FrameRenderer.constants[21]);
		canvas.fillOval(x, y, w - FrameRenderer.constants[1], h - FrameRenderer.constants[1]);
		if (isNonZero(Bounds5.borderless ? 1 : 0)) {
			canvas.drawImage(Bounds5.hudImages[FrameRenderer.constants[4]], x - FrameRenderer.constants[3], y - FrameRenderer.constants[0], FrameRenderer.constants[18]);
			canvas.drawImageScaled(Bounds5.hudImages[FrameRenderer.constants[4]], FrameRenderer.constants[4], FrameRenderer.constants[4], Bounds5.frameCount2, Bounds5.hudLevel, FrameRenderer.constants[5], x + w + FrameRenderer.constants[3], y - FrameRenderer.constants[0], ConstantTable2.tableValue2);
			canvas.drawImageScaled(Bounds5.hudImages[FrameRenderer.constants[4]], FrameRenderer.constants[4], FrameRenderer.constants[4], Bounds5.frameCount2, Bounds5.hudLevel, FrameRenderer.constants[1], x - FrameRenderer.constants[3], y + h + FrameRenderer.constants[0], ConstantTable2.tableValue4);
			canvas.drawImageScaled(Bounds5.hudImages[FrameRenderer.constants[4]], FrameRenderer.constants[4], FrameRenderer.constants[4], Bounds5.frameCount2, Bounds5.hudLevel, FrameRenderer.constants[0], x + w + FrameRenderer.constants[3], y + h + FrameRenderer.constants[0], ConstantTable2.tableValue5);
			canvas.drawImage(Bounds5.hudImages[FrameRenderer.constants[1]], x + w / FrameRenderer.constants[5], y - FrameRenderer.constants[3], ConstantTable2.tableValue1);
		}
	}
	
	/**
	 * Draws up to three bottom-strip labels in the left, middle and right slots, using the compact
	 * HUD in borderless mode and the full HUD otherwise. Any label may be null, and that slot is
	 * then skipped.
	 */
	public static void drawConnectors(final Canvas canvas, final Label label1, final Label label2, final Label label3) {
		final Hud render;
		if (isNonZero(Bounds5.borderless ? 1 : 0)) {
			render = Hud.compactHud;
		}
		else {
			render = Hud.fullHud;
		}
		int n;
		if (isNonZero(Bounds5.borderless ? 1 : 0)) {
			n = FrameRenderer.constants[0];
		}
		else {
			n = FrameRenderer.constants[1];
		}
		// Extra vertical offset added to every text baseline below; it differs between borderless
		// and full mode.
		final int n2 = n;
		// Full mode places each text at a fixed slot position and does not measure or position
		// labels.
		if (isZero(Bounds5.borderless ? 1 : 0)) {
			if (isNotNull(label1)) {
				render.drawText(canvas, label1.text, FrameRenderer.constants[2], Bounds5.screenHeight - Level2.slotOffset + FrameRenderer.constants[3] + n2, FrameRenderer.constants[4]);
			}
			if (isNotNull(label2)) {
				render.drawText(canvas, label2.text, Bounds5.halfWidth, Bounds5.screenHeight - Level2.slotOffset + FrameRenderer.constants[3] + n2, FrameRenderer.constants[5]);
			}
			if (isNotNull(label3)) {
				// For the right slot, an image on the label is drawn instead of its text.
				if (isNotNull(label3.image)) {
					canvas.drawImage(label3.image, Bounds5.screenWidth - FrameRenderer.constants[2], Bounds5.screenHeight - FrameRenderer.constants[6], FrameRenderer.constants[7]);
				}
				else {
					render.drawText(canvas, label3.text, Bounds5.screenWidth - FrameRenderer.constants[2], Bounds5.screenHeight - Level2.slotOffset + FrameRenderer.constants[3] + n2, FrameRenderer.constants[1]);
				}
			}
			// Returning here keeps full mode from also running the borderless drawing below.
			return;
		}
		// The width is measured only for a non-null label, and the label is drawn only when that
		// width is above zero, so a label with empty text is skipped in borderless mode.
		if (isNotNull(label1) && isPositive(FrameRenderer.lastResult = render.textWidth(label1.text))) {
			// A label with both coordinates positive draws itself at its own position; otherwise
			// the slot's default arrow-and-text layout is used.
			if (isPositive(label1.posX) && isPositive(label1.posY)) {
				label1.render(canvas);
			}
			else {
				// The arrow image marks the slot whose index matches Level2.currentResult: the
				// left slot checks for zero, the middle slot checks constants[1] and the right
				// slot checks constants[5]. Slots that do not match get the pointer image.
				if (isZero(Level2.currentResult)) {
					canvas.drawImage(ConnectionManager.arrowImage, FrameRenderer.constants[1], Bounds5.screenHeight - Level2.slotOffset + FrameRenderer.constants[1], FrameRenderer.constants[4]);
				}
				else {
					canvas.drawImage(ConnectionManager.pointerImage, FrameRenderer.constants[1], Bounds5.screenHeight - Level2.slotOffset + FrameRenderer.constants[1], FrameRenderer.constants[4]);
				}
				render.drawText(canvas, label1.text, FrameRenderer.constants[8], Bounds5.screenHeight - Level2.slotOffset + FrameRenderer.constants[3] + n2, FrameRenderer.constants[5]);
			}
		}
		if (isNotNull(label2) && isPositive(FrameRenderer.lastResult = render.textWidth(label2.text))) {
			if (isPositive(label2.posX) && isPositive(label2.posY)) {
				label2.render(canvas);
			}
			else {
				if (isEqual(Level2.currentResult, FrameRenderer.constants[1])) {
					canvas.drawImage(ConnectionManager.arrowImage, Bounds5.halfWidth - FrameRenderer.constants[8], Bounds5.screenHeight - Level2.slotOffset + FrameRenderer.constants[1], FrameRenderer.constants[4]);
				}
				else {
					canvas.drawImage(ConnectionManager.pointerImage, Bounds5.halfWidth - FrameRenderer.constants[8], Bounds5.screenHeight - Level2.slotOffset + FrameRenderer.constants[1], FrameRenderer.constants[4]);
				}
				render.drawText(canvas, label2.text, Bounds5.halfWidth, Bounds5.screenHeight - Level2.slotOffset + FrameRenderer.constants[3] + n2, FrameRenderer.constants[5]);
			}
		}
		if (isNotNull(label3) && isPositive(FrameRenderer.lastResult = render.textWidth(label3.text))) {
			if (isPositive(label3.posX) && isPositive(label3.posY)) {
				label3.render(canvas);
			}
			else {
				if (isEqual(Level2.currentResult, FrameRenderer.constants[5])) {
					canvas.drawImage(ConnectionManager.arrowImage, Bounds5.screenWidth - FrameRenderer.constants[9], Bounds5.screenHeight - Level2.slotOffset + FrameRenderer.constants[1], FrameRenderer.constants[4]);
				}
				else {
					canvas.drawImage(ConnectionManager.pointerImage, Bounds5.screenWidth - FrameRenderer.constants[9], Bounds5.screenHeight - Level2.slotOffset + FrameRenderer.constants[1], FrameRenderer.constants[4]);
				}
				render.drawText(canvas, label3.text, Bounds5.screenWidth - FrameRenderer.constants[8], Bounds5.screenHeight - Level2.slotOffset + FrameRenderer.constants[3] + n2, FrameRenderer.constants[5]);
			}
		}
	}
	
	/**
	 * Draws a one-row box by tiling pieces of ConnectionManager.frameImage across width k at (i,
	 * j), then draws s at (n, n2) with the full HUD. The box is drawn before the text, so the text
	 * lands on top of it.
	 */
	public static void drawLabeledBox(final Canvas g, final boolean b, final int i, final int j, final int k, final int n, final int n2, final String s) {
		g.setColor(FrameRenderer.constants[4]);
		// b selects a different set of source offsets into frameImage for the left cap, the right
		// pieces and the middle tiles, giving two looks of the same box layout.
		if (isNonZero(b ? 1 : 0)) {
			g.drawImageScaled(ConnectionManager.frameImage, FrameRenderer.constants[4], FrameRenderer.constants[11], FrameRenderer.constants[12], FrameRenderer.constants[13], FrameRenderer.constants[4], i, j, FrameRenderer.constants[4]);
			g.drawImageScaled(ConnectionManager.frameImage, FrameRenderer.constants[4], FrameRenderer.constants[14], FrameRenderer.constants[12], FrameRenderer.constants[13], FrameRenderer.constants[4], i + k - FrameRenderer.constants[12], j, FrameRenderer.constants[4]);
			g.drawImageScaled(ConnectionManager.frameImage, FrameRenderer.constants[4], FrameRenderer.constants[15], FrameRenderer.constants[12], FrameRenderer.constants[13], FrameRenderer.constants[4], i + k - FrameRenderer.constants[16], j, FrameRenderer.constants[4]);
			// The middle tiles start one tile width after i and step by that width. The count is
			// (k - constants[16]) / constants[12]; integer division drops any leftover width
			// smaller than one tile, and a k too small to reach constants[16] gives a count of
			// zero or less, so no middle tiles are drawn.
			for (int l = FrameRenderer.constants[4]; isLessThan(l, (k - FrameRenderer.constants[16]) / FrameRenderer.constants[12]); ++l) {
				g.drawImageScaled(ConnectionManager.frameImage, FrameRenderer.constants[4], FrameRenderer.constants[15], FrameRenderer.constants[12], FrameRenderer.constants[13], FrameRenderer.constants[4], i + FrameRenderer.constants[12] + l * FrameRenderer.constants[12], j, FrameRenderer.constants[4]);
			}
		}
		else {
			g.drawImageScaled(ConnectionManager.frameImage, FrameRenderer.constants[4], FrameRenderer.constants[4], FrameRenderer.constants[12], FrameRenderer.constants[13], FrameRenderer.constants[4], i, j, FrameRenderer.constants[4]);
			g.drawImageScaled(ConnectionManager.frameImage, FrameRenderer.constants[4], FrameRenderer.constants[17], FrameRenderer.constants[12], FrameRenderer.constants[13], FrameRenderer.constants[4], i + k - FrameRenderer.constants[12], j, FrameRenderer.constants[4]);
			g.drawImageScaled(ConnectionManager.frameImage, FrameRenderer.constants[4], FrameRenderer.constants[13], FrameRenderer.constants[12], FrameRenderer.constants[13], FrameRenderer.constants[4], i + k - FrameRenderer.constants[16], j, FrameRenderer.constants[4]);
			for (int l = FrameRenderer.constants[4]; isLessThan(l, (k - FrameRenderer.constants[16]) / FrameRenderer.constants[12]); ++l) {
				g.drawImageScaled(ConnectionManager.frameImage, FrameRenderer.constants[4], FrameRenderer.constants[13], FrameRenderer.constants[12], FrameRenderer.constants[13], FrameRenderer.constants[4], i + FrameRenderer.constants[12] + l * FrameRenderer.constants[12], j, FrameRenderer.constants[4]);
			}
		}
		Hud.fullHud.drawText(g, s, n, n2, FrameRenderer.constants[4]);
	}
	
	// Fills the table of drawing constants (offsets, sizes, colours and anchors) used by this class.
	private static void initConstants() {
		(FrameRenderer.constants = new int[25])[0] = "   ".length();
		FrameRenderer.constants[1] = " ".length();
		FrameRenderer.constants[2] = (0x11 ^ 0x14);
		FrameRenderer.constants[3] = (0x83 ^ 0x87);
		FrameRenderer.constants[4] = ((0x3F ^ 0x74) & ~(0x6 ^ 0x4D));
		FrameRenderer.constants[5] = "  ".length();
		FrameRenderer.constants[6] = (69 + 7 - -39 + 21 ^ 59 + 57 - 23 + 38);
		FrameRenderer.constants[7] = (49 + 78 - 89 + 94 ^ 140 + 129 - 253 + 126);
		FrameRenderer.constants[8] = (93 + 44 - -10 + 32 ^ 79 + 130 - 185 + 120);
		FrameRenderer.constants[9] = (0x36 ^ 0x71);
		FrameRenderer.constants[10] = (~0x5016 & 0x88D89E);
		FrameRenderer.constants[11] = (0x4D ^ 0x2 ^ (0x5 ^ 0x1B));
		FrameRenderer.constants[12] = (0x38 ^ 0x21 ^ (0x27 ^ 0x23));
		FrameRenderer.constants[13] = (0x45 ^ 0x5C ^ "  ".length());
		FrameRenderer.constants[14] = ((0x73 ^ 0x41) + (0x68 ^ 0x25) - (0x4F ^ 0x7C) + (0x26 ^ 0x1D));
		FrameRenderer.constants[15] = (0x79 ^ 0x15);
		FrameRenderer.constants[16] = (0x51 ^ 0x6B);
		FrameRenderer.constants[17] = (0x32 ^ 0x47 ^ (0x6C ^ 0x2F));
		FrameRenderer.constants[18] = (147 + 85 - 109 + 65 ^ 46 + 40 - 51 + 133);
		FrameRenderer.constants[19] = ((0x47 ^ 0x40) & ~(0x6 ^ 0x1) ^ (0x8 ^ 0x29));
		FrameRenderer.constants[20] = (~0x2B20 & 0xD4FFF4);
		FrameRenderer.constants[21] = (-(~0x4500 & 0x7787) & (~0x10 & 0x577BDF));
		FrameRenderer.constants[22] = (0x9C ^ 0xA6 ^ " ".length());
		FrameRenderer.constants[23] = (0x34 ^ 0x6 ^ (0x3D ^ 0x33));
		FrameRenderer.constants[24] = (0x7 ^ 0x3A);
	}
	
	/**
	 * Builds the same tiled box and label as drawLabeledBox, and also draws an inner rectangle
	 * that uses the height h.
	 */
	public static void drawCheckBox(final Canvas g, final boolean b, final int i, final int j, final int k, final int h, final int n, final int n2, final String s) {
		g.setColor(FrameRenderer.constants[4]);
		if (isNonZero(b ? 1 : 0)) {
			g.drawImageScaled(ConnectionManager.frameImage, FrameRenderer.constants[4], FrameRenderer.constants[11], FrameRenderer.constants[12], FrameRenderer.constants[13], FrameRenderer.constants[4], i, j, FrameRenderer.constants[4]);
			g.drawImageScaled(ConnectionManager.frameImage, FrameRenderer.constants[4], FrameRenderer.constants[14], FrameRenderer.constants[12], FrameRenderer.constants[13], FrameRenderer.constants[4], i + k - FrameRenderer.constants[12], j, FrameRenderer.constants[4]);
			g.drawImageScaled(ConnectionManager.frameImage, FrameRenderer.constants[4], FrameRenderer.constants[15], FrameRenderer.constants[12], FrameRenderer.constants[13], FrameRenderer.constants[4], i + k - FrameRenderer.constants[16], j, FrameRenderer.constants[4]);
			for (int n3 = FrameRenderer.constants[4]; isLessThan(n3, (k - FrameRenderer.constants[16]) / FrameRenderer.constants[12]); ++n3) {
				g.drawImageScaled(ConnectionManager.frameImage, FrameRenderer.constants[4], FrameRenderer.constants[15], FrameRenderer.constants[12], FrameRenderer.constants[13], FrameRenderer.constants[4], i + FrameRenderer.constants[12] + n3 * FrameRenderer.constants[12], j, FrameRenderer.constants[4]);
			}
		}
		else {
			g.drawImageScaled(ConnectionManager.frameImage, FrameRenderer.constants[4], FrameRenderer.constants[4], FrameRenderer.constants[12], FrameRenderer.constants[13], FrameRenderer.constants[4], i, j, FrameRenderer.constants[4]);
			g.drawImageScaled(ConnectionManager.frameImage, FrameRenderer.constants[4], FrameRenderer.constants[17], FrameRenderer.constants[12], FrameRenderer.constants[13], FrameRenderer.constants[4], i + k - FrameRenderer.constants[12], j, FrameRenderer.constants[4]);
			g.drawImageScaled(ConnectionManager.frameImage, FrameRenderer.constants[4], FrameRenderer.constants[13], FrameRenderer.constants[12], FrameRenderer.constants[13], FrameRenderer.constants[4], i + k - FrameRenderer.constants[16], j, FrameRenderer.constants[4]);
			for (int n3 = FrameRenderer.constants[4]; isLessThan(n3, (k - FrameRenderer.constants[16]) / FrameRenderer.constants[12]); ++n3) {
				g.drawImageScaled(ConnectionManager.frameImage, FrameRenderer.constants[4], FrameRenderer.constants[13], FrameRenderer.constants[12], FrameRenderer.constants[13], FrameRenderer.constants[4], i + FrameRenderer.constants[12] + n3 * FrameRenderer.constants[12], j, FrameRenderer.constants[4]);
			}
		}
		// The rectangle is inset from (i, j) and shrunk in both directions. No other setColor runs
		// in this method, so it uses the colour set at its start.
		g.drawRect(i + FrameRenderer.constants[0], j + FrameRenderer.constants[1], k - FrameRenderer.constants[3], h - FrameRenderer.constants[3]);
		Hud.fullHud.drawText(g, s, n, n2, FrameRenderer.constants[4]);
	}
	
	/**
	 * Small predicates used for every test in this class. Booleans are turned into 1 or 0 before
	 * they are passed to isNonZero or isZero.
	 */
	private static boolean isNonZero(final int n) {
		return n != 0;
	}
	
	private static boolean isZero(final int n) {
		return n == 0;
	}
	
	private static boolean isPositive(final int n) {
		return n > 0;
	}
	
	private static boolean isNull(final Object o) {
		return o == null;
	}
	
	private static boolean isNotNull(final Object o) {
		return o != null;
	}
	
	private static boolean isEqual(final int a, final int b) {
		return a == b;
	}
	
	/**
	 * Only outlines the oval in highlightTexture, with none of the fills or images of
	 * drawFrameWithShadow.
	 */
	public static void drawPlainFrame(final int x, final int y, final int w, final int h, final Canvas canvas) {
		canvas.setColor(FrameRenderer.highlightTexture);
		canvas.drawOval(x, y, w, h);
	}
	
	private static boolean isLessThan(final int a, final int b) {
		return a < b;
	}
	
	/**
	 * Instance method that draws a framed panel of text lines, with an optional image above them.
	 * array must not be null; an empty array draws only the frame (and the image, if any).
	 */
	public final void drawTextLines(final Canvas canvas, final int x, final int y, final int w, final int h, final String[] array, Image image) {
		if (isNull(image)) {
			drawFrameWithShadow(x, y, w, h, canvas);
			// The first line is drawn at y + constants[18] - lineHeight, and each later line is
			// one HUD line height lower. The x position comes from x and w and is the same for
			// every line.
			for (int i = y + FrameRenderer.constants[18] - Hud.fullHud.lineHeight(), j = FrameRenderer.constants[4]; isLessThan(j, array.length); ++j, i += Hud.fullHud.lineHeight()) {
				Hud.fullHud.drawText(canvas, array[j], x + w / FrameRenderer.constants[5], i, FrameRenderer.constants[5]);
			}
		}
		else {
			// With an image, the frame grows upward by the image's display height while its bottom
			// edge stays put. For example, with y = 100, h = 50 and a 20-pixel image, the frame
			// spans 80 to 150 instead of 100 to 150, and every text line moves up by 20.
			drawFrameWithShadow(x, y - image.getDisplayHeight(), w, h + image.getDisplayHeight(), canvas);
			canvas.drawImage(image, x + w / FrameRenderer.constants[5], y + h / FrameRenderer.constants[5] - FrameRenderer.constants[3], FrameRenderer.constants[19]);
			for (int i = y + FrameRenderer.constants[18] - Hud.fullHud.lineHeight(), j = FrameRenderer.constants[4]; isLessThan(j, array.length); ++j, i += Hud.fullHud.lineHeight()) {
				Hud.fullHud.drawText(canvas, array[j], x + w / FrameRenderer.constants[5], i - image.getDisplayHeight(), FrameRenderer.constants[5]);
			}
		}
	}
	
	/**
	 * Same as drawPlainFrame but in shadowTexture.
	 */
	public static void drawTexturedFrame(final int x, final int y, final int w, final int h, final Canvas canvas) {
		canvas.setColor(FrameRenderer.shadowTexture);
		canvas.drawOval(x, y, w, h);
	}
	
	/**
	 * In full mode only, draws a full-width band at the bottom of the screen in constants[4]. It
	 * then draws a thin strip in constants[10] just inside the band's top edge; borderless mode
	 * draws nothing.
	 */
	public static void drawCross(final Canvas canvas) {
		if (isZero(Bounds5.borderless ? 1 : 0)) {
			canvas.setColor(FrameRenderer.constants[4]);
			canvas.drawOval(FrameRenderer.constants[4], Bounds5.screenHeight - FrameRenderer.fillTexture, Bounds5.screenWidth, FrameRenderer.fillTexture + FrameRenderer.constants[1]);
			canvas.setColor(FrameRenderer.constants[10]);
			// The strip starts constants[1] pixels below the band's top and is constants[1] pixels
			// tall, so it lines the top of the band.
			canvas.drawOval(FrameRenderer.constants[4], Bounds5.screenHeight - (FrameRenderer.fillTexture - FrameRenderer.constants[1]), Bounds5.screenWidth, FrameRenderer.constants[1]);
		}
	}
}
