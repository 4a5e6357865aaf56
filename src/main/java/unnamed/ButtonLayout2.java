/*
 * Draws a bar of labels ending at a given y and returns the index of the tapped label. Labels are
 * drawn as image buttons, or as text over a filled background when no button image loads. Images
 * are cached in static fields and reloaded when ScaledCanvas2.scale changes, so each entry point
 * calls loadImages first. drawLabels sizes the bar with getNormalHeight and places buttons with
 * computeSpacing.
 */
package unnamed;

final class ButtonLayout2 {

	/**
	 * initConstants must fill this before the static initializer below reads Config.ids through
	 * it.
	 */
	private static int[] constants;
	private static final int marginX;
	private static final int spacing;
	private static final int unit;
	private static ScaledImage normalImage;
	private static ScaledImage focusImage;
	private static int loadedVersion;

	private static boolean lessThan(int a, int b) { return a < b; }

	private static boolean isZero(int a) { return a == 0; }

	private static boolean isNull(Object o) { return o == null; }

	private static boolean lessOrEqual(int a, int b) { return a <= b; }

	private static boolean isEqual(int a, int b) { return a == b; }

	private static boolean isNotNull(Object o) { return o != null; }

	private static boolean isNonZero(int a) { return a != 0; }

	private static boolean isNegative(int a) { return a < 0; }

	private static boolean notEquals(int a, int b) { return a != b; }

	private static void initConstants() {
		constants = new int[9];
		constants[0] = (0x54 ^ 0x25) ^ (0xC6 ^ 0xB3);
		constants[1] = 1;
		constants[2] = 2;
		constants[3] = 3;
		constants[4] = 0;
		constants[5] = -1;
		constants[6] = (67 + 108 - 103 + 76) ^ (3 + 118 - 33 + 57);
		constants[7] = 0x26 ^ 0x7C ^ (0x29 ^ 0x67);
		constants[8] = (2 + 60 - 32 + 109) ^ (64 + 21 - 72 + 145);
	}

	static {
		initConstants();
		marginX = Config.ids[constants[7]];
		spacing = Config.ids[constants[8]];
		unit = Config.ids[constants[2]];
		loadedVersion = Config.ids[constants[1]];
	}

	// Reloads the button images whenever the canvas scale has changed.
	private static void loadImages() {
		// Skips the reload when the scale equals the one the cached images were loaded for.
		if (!notEquals(loadedVersion, ScaledCanvas2.scale)) return;
		loadedVersion = ScaledCanvas2.scale;
		normalImage = GameScreen4.loadResource("/hd/btnl.png");
		focusImage = GameScreen4.loadResource("/hd/btnlf.png");
		// Without a focus image the normal one is reused, so focused buttons still draw.
		if (isNull(focusImage)) focusImage = normalImage;
	}

	// Returns the x position of the button at index among count buttons across total width.
	private static int computeSpacing(int total, int count, int index, int itemSize) {
		// A single button is centered; the first and last sit 1 in from the edges, and the middle
		// of three is centered.
		if (lessOrEqual(count, constants[1])) return (total - itemSize) / constants[2];
		if (isZero(index)) return constants[1];
		if (isEqual(index, count - constants[1])) return total - itemSize - constants[1];
		if (isEqual(count, constants[3])) return (total - itemSize) / constants[2];
		// Otherwise the free width is split into count+1 equal gaps, clamped at 0 on overflow:
		// total 240, count 4, itemSize 40 gives gap 16, so index 1 lands at 16+1*56=72.
		int gap = (total - count * itemSize) / (count + constants[1]);
		if (isNegative(gap)) gap = constants[4];
		return gap + index * (itemSize + gap);
	}

	static int getNormalHeight() {
		loadImages();
		// Without an image the bar height is the configured unit; otherwise it is the image height
		// plus constants[0].
		return isNull(normalImage) ? unit : normalImage.getDisplayHeight() + constants[0];
	}

	// Draws the labels along the bar ending at y; returns the index of the tapped label, or -1.
	static int drawLabels(ScaledCanvas2 canvas, int width, int y, String[] labels) {
		loadImages();
		int normalHeight = getNormalHeight();
		int offsetY = y - normalHeight;
		// The background is drawn only in text mode and before the empty check, so an empty bar
		// still shows.
		if (isNull(normalImage)) {
			canvas.setFlags(marginX);
			canvas.fillRect(constants[4], offsetY, width, normalHeight);
			canvas.setFlags(spacing);
			canvas.fillRectAt(constants[4], offsetY, width, offsetY);
		}
		if (!isNotNull(labels) || isZero(labels.length)) return constants[5];
		int count = labels.length;
		int height;
		if (!isNull(normalImage)) {
			height = normalImage.getDisplayHeight();
		} else {
			height = normalHeight;
		}
		int baseY = offsetY + (normalHeight - height) / constants[2];
		int selectedIndex = constants[5];
		for (int i = constants[4]; lessThan(i, count); i++) {
			String label = labels[i];
			if (isNull(label)) label = "";
			int drawX;
			int labelWidth;
			if (isNotNull(normalImage)) {
				int btnW = normalImage.getDisplayWidth();
				int btnPos = computeSpacing(width, count, i, btnW);
				// The focus image is used only when GameScreen4.hasError is set and
				// isRegionVisible accepts this button's rectangle.
				int deviceX = isNonZero(GameScreen4.hasError ? 1 : 0) && isNonZero(GameScreen4.isRegionVisible(btnPos, baseY, btnW, height) ? 1 : 0) ? constants[1] : constants[4];
				canvas.drawBitmap(deviceX != 0 ? focusImage : normalImage, btnPos, baseY, constants[4]);
				TextRenderer5.TextPainter.drawText(canvas, label, btnPos + btnW / constants[2], baseY + constants[6], constants[2]);
				drawX = btnPos;
				labelWidth = btnW;
			} else {
				// Segments are equal, and the last one takes the remainder: width 240, count 7
				// gives segW 34, and the last segment starts at 204 with width 36.
				int segW = width / count;
				int segX = i * segW;
				if (isEqual(i, count - constants[1])) segW = width - segX;
				int align;
				// A lone label or a middle one is anchored at its segment center with align 2. The
				// first is anchored constants[0] from the left with align 0, and the last the same
				// distance from the right with align 1.
				if (lessOrEqual(count, constants[1])) align = constants[2];
				else if (isZero(i)) align = constants[4];
				else if (isEqual(i, count - constants[1])) align = constants[1];
				else align = constants[2];
				int pivot;
				if (isZero(align)) pivot = constants[0];
				else if (isEqual(align, constants[1])) pivot = width - constants[0];
				else pivot = segX + segW / constants[2];
				TextRenderer5.TextPainter.drawText(canvas, label, pivot, offsetY + constants[0], align);
				drawX = segX;
				labelWidth = segW;
			}
			// Clearing gameStarted consumes the tap, so later labels in this loop cannot also
			// claim it.
			if (isNonZero(GameScreen4.gameStarted ? 1 : 0) && isNonZero(GameScreen4.isRegionVisible(drawX, baseY, labelWidth, height) ? 1 : 0)) {
				GameScreen4.gameStarted = constants[4] != 0;
				selectedIndex = i;
			}
		}
		return selectedIndex;
	}
}
