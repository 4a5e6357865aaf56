package unnamed;

/**
 * Lays out a bottom row of button labels. It draws image buttons when the button images load, and
 * plain text cells across the full width when they do not.
 */
final class ButtonLayout {
	private static final int baseFont;
	private static final int altFont;
	private static final int defaultValue;
	private static int[] constants;
	private static Image normalImage;
	private static Image focusedImage;
	/**
	 * Scale the current images were loaded for. Any change in Canvas4.scale triggers a reload.
	 */
	private static int lastState;

	static {
		// Must run before the finals below, which index into the array it fills.
		initConstants();
		baseFont = Tables.ids[ButtonLayout.constants[7]];
		altFont = Tables.ids[ButtonLayout.constants[8]];
		defaultValue = Tables.ids[ButtonLayout.constants[2]];
		lastState = Tables.ids[ButtonLayout.constants[1]];
	}

	private static void initConstants() {
		constants = new int[9];
		constants[0] = 0x4D ^ 0x49;
		constants[1] = " ".length();
		constants[2] = "  ".length();
		constants[3] = "   ".length();
		constants[4] = (0x54 ^ 0x73) & ~(0xA8 ^ 0x8F);
		constants[5] = -" ".length();
		constants[6] = 40 + 137 - 62 + 49 ^ 74 + 140 - 86 + 33;
		constants[7] = 0xD9 ^ 0xC7 ^ (0x34 ^ 0x3E);
		constants[8] = 0xD1 ^ 0xC6 ^ "  ".length();
	}

	static int getWidth() {
		ensureImagesLoaded();
		// Without an image the bar height falls back to defaultValue.
		return isNull(normalImage) ? defaultValue
				: normalImage.getDisplayHeight() + constants[0];
	}

	static int drawLabels(Canvas4 g, int x, int y, String[] labels) {
		ensureImagesLoaded();
		int w = getWidth();
		int top = y - w;
		
		if (isNull(normalImage)) {
			g.setOpacity(baseFont);
			g.drawLine(constants[4], top, x, w);
			g.setOpacity(altFont);
			g.drawRect(constants[4], top, x, top);
		}
		
		// The bar background is already drawn, so an empty or null label list still paints the bar
		// and returns -1.
		if (!isNonNull(labels) || isZero(labels.length)) {
			return constants[5];
		}
		
		int length = labels.length;
		
		int h;
		if (isNull(normalImage)) {
			h = w;
		} else {
			h = normalImage.getDisplayHeight();
		}
		
		int rowH = h;
		// Centres the row inside the bar: (w - rowH) / 2. Without an image rowH equals w, so
		// textTop equals top.
		int textTop = top + (w - rowH) / constants[2];
		
		int result = constants[5];
		int index = constants[4];
		
		while (isLessThan(index, length)) {
			String label = labels[index];
			if (isNull(label)) {
				label = "";
			}
			
			int labelW;
			int labelX;
			if (isNonNull(normalImage)) {
				labelW = normalImage.getDisplayWidth();
				labelX = computeOffset(x, length, index, labelW);
				
				int flag;
				// The focused image is used only while a double tap is pending over this button.
				if (!isNonZero(GameEngine.doubleTap ? 1 : 0)
						|| !isNonZero(GameEngine.overlapsViewport(labelX,
								textTop, labelW, rowH) ? 1 : 0)) {
					flag = constants[4];
				} else {
					flag = constants[1];
				}
				
				int selected = flag;
				Image image;
				if (isNonZero(selected)) {
					image = focusedImage;
				} else {
					image = normalImage;
				}
				
				g.drawSprite(image, labelX, textTop, constants[4]);
				TextRenderer.labelPainter.paintLabel(g, label, labelX
						+ labelW / constants[2], textTop + constants[6],
						constants[2]);
			} else {
				// Integer division leaves a remainder, so the last cell takes it. For x=100 and
				// three labels the widths are 33, 33 and 34.
				labelW = x / length;
				labelX = index * labelW;
				
				if (isEqual(index, length - constants[1])) {
					labelW = x - labelX;
				}
				
				int align;
				// A single label is centred. Otherwise the first label is left-aligned, the last
				// right-aligned and the middle ones centred.
				if (isAtMost(length, constants[1])) {
					align = constants[2];
				} else if (isZero(index)) {
					align = constants[4];
				} else if (isEqual(index, length - constants[1])) {
					align = constants[1];
				} else {
					align = constants[2];
				}
				
				int alignment = align;
				int textX;
				if (isZero(alignment)) {
					textX = constants[0];
				} else if (isEqual(alignment, constants[1])) {
					textX = x - constants[0];
				} else {
					textX = labelX + labelW / constants[2];
				}
				
				int textPos = textX;
				TextRenderer.shadowPainter.paintText(g, label, textPos, top
						+ constants[0], alignment);
			}
			
			// A pending tap over this cell is consumed here, so only the first hit cell is
			// reported. Without a hit the result stays -1.
			if (isNonZero(GameEngine.clipped ? 1 : 0)
					&& isNonZero(GameEngine.overlapsViewport(labelX, textTop,
							labelW, rowH) ? 1 : 0)) {
				GameEngine.clipped = constants[4] != 0;
				result = index;
			}
			
			index++;
		}
		
		return result;
	}

	// Reloads the button images whenever the canvas scale changes.
	private static void ensureImagesLoaded() {
		if (notEquals(lastState, Canvas4.scale)) {
			lastState = Canvas4.scale;
			normalImage = GameEngine.openResource("/hd/btnl.png");
			focusedImage = GameEngine.openResource("/hd/btnlf.png");

			// Keeps focusedImage non-null so drawSprite always gets an image.
			if (isNull(focusedImage)) {
				focusedImage = normalImage;
			}
		}
	}

	private static boolean notEquals(int a, int b) {
		return a != b;
	}

	private static boolean isNull(Object obj) {
		return obj == null;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isLessThan(int a, int b) {
		return a < b;
	}

	private static boolean isNonNull(Object obj) {
		return obj != null;
	}

	private static boolean isNegative(int value) {
		return value < 0;
	}

	// Spreads the buttons across the width; the first and last ones sit at the edges.
	private static int computeOffset(int total, int count, int index, int size) {
		// A single button is centred. The first button sits 1px from the left edge and the last
		// 1px from the right.
		if (isAtMost(count, constants[1])) {
			return (total - size) / constants[2];
		}
		if (isZero(index)) {
			return constants[1];
		}
		if (isEqual(index, count - constants[1])) {
			return total - size - constants[1];
		}
		// Reached only for the middle index, so with three buttons the middle one is centred.
		if (isEqual(count, constants[3])) {
			return (total - size) / constants[2];
		}
		// Equal gaps around all buttons. For total=100, count=4 and size=20, gap=(100-80)/5=4, and
		// index 1 starts at 28. The gap is clamped to 0 when the buttons do not fit.
		int gap = (total - count * size) / (count + constants[1]);
		if (isNegative(gap)) {
			gap = constants[4];
		}
		return gap + index * (size + gap);
	}

	private static boolean isAtMost(int a, int b) {
		return a <= b;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isEqual(int a, int b) {
		return a == b;
	}
}
