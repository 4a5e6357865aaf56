/*
 * Draws a row of labelled buttons along the bottom of a ScaledCanvas4 and reports which one the
 * pointer was released over. drawTiled first calls loadImages, which reloads the button bitmaps
 * only when ScaledCanvas4.scale changes, and then getBarHeight to size the bar. With a normal
 * button image, each label sits on an image placed by computeSlot. Without one, the bar is a
 * filled strip split into equal cells, with text placed in each cell. State is shared through
 * static fields and through BackgroundScene's pointer flags, which the draw pass reads and
 * overwrites.
 */
package unnamed;

final class ButtonRenderer2 {
	private static Bitmap focusImage;
	private static int cachedScale;
	private static final int fillColor;
	private static final int fallbackHeight;
	private static final int lineColor;
	private static Bitmap normalImage;
	private static int[] constants;

	static {
		// initConstants must run before the final fields below are set, since each of them indexes
		// RemoteConfig.ids through the constants table.
		initConstants();
		fillColor = RemoteConfig.ids[constants[7]];
		lineColor = RemoteConfig.ids[constants[8]];
		fallbackHeight = RemoteConfig.ids[constants[2]];
		// Seeding cachedScale from config means loadImages loads nothing until ScaledCanvas4.scale
		// differs from this value.
		cachedScale = RemoteConfig.ids[constants[1]];
	}

	private static boolean isNotNull(Object object) {
		return object != null;
	}

	// Left edge of one button among count buttons spread over the given width
	private static int computeSlot(int totalWidth, int count,
			int index, int buttonWidth) {
		// A single button is centred, so totalWidth 300 and buttonWidth 60 give 120.
		if (isAtMost(count, constants[1]))
			return (totalWidth - buttonWidth) / constants[2];
		// The first and last buttons sit one pixel in from the edges, so the last button of width
		// 60 on a width of 300 sits at 239.
		if (isZero(index))
			return constants[1];
		if (isEqual(index, count - constants[1]))
			return totalWidth - buttonWidth - constants[1];
		// With exactly three buttons, the middle one is centred, because the first and last were
		// placed above.
		if (isEqual(count, constants[3]))
			return (totalWidth - buttonWidth) / constants[2];
		// Otherwise equal gaps surround every button: 4 buttons of 60 on 300 give a gap of
		// (300-240)/5 = 12, so index 1 lands at 12+72 = 84.
		int gap = (totalWidth - count
				* buttonWidth)
				/ (count + constants[1]);
		// A negative gap means the buttons are wider than the space, and the gap is replaced by
		// constants[4].
		if (isNegative(gap))
			gap = constants[4];
		return gap + index
				* (buttonWidth + gap);
	}

	private static boolean isNotEqual(int left, int right) {
		return left != right;
	}

	static int getBarHeight() {
		ButtonRenderer2.loadImages();
		// The bar height is the image height plus constants[0], or the configured fallbackHeight
		// when no image is loaded.
		return isNull(normalImage) ? fallbackHeight
				: normalImage.getHeight() + constants[0];
	}

	private static boolean isNull(Object object) {
		return object == null;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	// Draws the button bar; returns the index of the tapped button, or -1
	static int drawTiled(ScaledCanvas4 canvas, int width, int bottom,
			String[] labels) {
		ButtonRenderer2.loadImages();
		int barHeight = ButtonRenderer2.getBarHeight();
		int top = bottom - barHeight;
		// Only the imageless mode paints its own background fill and top line.
		if (isNull(normalImage)) {
            canvas.setColor(fillColor);
            canvas.fillRect(constants[4], top,
					width, barHeight);
            canvas.setColor(lineColor);
            canvas.drawLine(constants[4], top,
					width, top);
		}
		if (isNotNull(labels) && !isZero(labels.length)) {
			int count = labels.length;
			int imageHeight = isNull(normalImage) ? barHeight
					: normalImage.getHeight();
			// Buttons are centred vertically in the bar; in imageless mode imageHeight equals
			// barHeight, so buttonY equals top.
			int buttonY = top + (barHeight - imageHeight)
					/ constants[2];
			// Starts at -1, which is returned when no release landed on a button.
			int pressedIndex = constants[5];
			int index = constants[4];
			while (isLess(index, count)) {
				String label = labels[index];
				if (isNull(label)) {
					label = "";
				}
				int buttonWidth;
				int buttonX;
				if (isNotNull(normalImage)) {
					buttonWidth = normalImage.getWidth();
					buttonX = ButtonRenderer2.computeSlot(
							width, count,
							index, buttonWidth);
					// The focus image is shown while the pointer is held down and
					// BackgroundScene.isAreaClear accepts this button's rectangle.
					int focused = isNonZero(
							BackgroundScene.pointerDown ? 1 : 0)
							&& isNonZero(BackgroundScene
									.isAreaClear(buttonX,
											buttonY,
											buttonWidth, imageHeight) ? 1
									: 0) ? constants[1]
							: constants[4];
                    canvas.drawImage(
							isNonZero(focused) ? focusImage
									: normalImage, buttonX,
							buttonY, constants[4]);
					TextRenderer2.buttonFont.drawText(canvas, label,
							buttonX
									+ buttonWidth
									/ constants[2], buttonY
									+ constants[6], constants[2]);
				} else {
					// The cells share the width equally and the last cell takes the remainder, so
					// width 100 over 3 gives 33, 33 and 34.
					buttonWidth = width / count;
					buttonX = index * buttonWidth;
					if (isEqual(index,
							count - constants[1])) {
						buttonWidth = width - buttonX;
					}
					// A lone label uses anchor constants[2]. Otherwise the first, last and middle
					// labels get constants[4], constants[1] and constants[2], and textX follows
					// that choice: a margin from the left, a margin from the right, or the cell
					// centre.
					int anchor = isAtMost(count,
							constants[1]) ? constants[2]
							: isZero(index) ? constants[4]
									: isEqual(index,
											count
													- constants[1]) ? constants[1]
											: constants[2];
					int textX = isZero(anchor) ? constants[0]
							: isEqual(anchor, constants[1]) ? width
									- constants[0]
									: buttonX
											+ buttonWidth
											/ constants[2];
					TextRenderer2.barFont.drawText(canvas,
							label, textX, top
									+ constants[0], anchor);
				}
				// A release inside this rectangle records the index, so when several rectangles
				// match, the last one checked is returned.
				if (isNonZero(BackgroundScene.pointerUp ? 1 : 0)
						&& isNonZero(BackgroundScene.isAreaClear(buttonX, buttonY, buttonWidth, imageHeight) ? 1
								: 0)) {
					BackgroundScene.pointerUp = constants[4] != 0;
					pressedIndex = index;
				}
				index++;
			}
			return pressedIndex;
		}
		// Without labels, nothing is hit-tested and -1 is returned, although the imageless
		// background has already been drawn.
		return constants[5];
	}

	private static void initConstants() {
		constants = new int[9];
		constants[0] = 0x5D ^ 0x59;
		constants[1] = " ".length();
		constants[2] = "  ".length();
		constants[3] = "   ".length();
		constants[4] = (0x6d ^ 0x46 ^ (0xf6 ^ 0xbf)) & (119 + 54 - 138 + 217
				^ 97 + 71 - 72 + 62 ^ -" ".length());
		constants[5] = -" ".length();
		constants[6] = 0x4b ^ 0x75 ^ (0x42 ^ 0x79);
		constants[7] = 0x58 ^ 0x4c;
		constants[8] = 0x62 ^ 0x19 ^ (0x41 ^ 0x2f);
	}

	private static boolean isAtMost(int left, int right) {
		return left <= right;
	}

	private static boolean isEqual(int left, int right) {
		return left == right;
	}

	private static void loadImages() {
		// A missing focus image falls back to the normal image, and a missing normal image
		// switches drawTiled to its imageless mode.
		if (ButtonRenderer2.isNotEqual(cachedScale, ScaledCanvas4.scale)) {
			cachedScale = ScaledCanvas4.scale;
			normalImage = TextureLoader.orNull(BackgroundScene.loadImage("/hd/btnl.png"));
			focusImage = TextureLoader.orNull(BackgroundScene.loadImage("/hd/btnlf.png"));
			if (isNull(focusImage)) {
				focusImage = normalImage;
			}
		}
	}

	private static boolean isNegative(int value) {
		return value < 0;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isLess(int left, int right) {
		return left < right;
	}
}
