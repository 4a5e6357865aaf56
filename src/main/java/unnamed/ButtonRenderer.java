/*
 * Draws a horizontal row of labelled buttons at the bottom edge of a ScaledCanvas and reports
 * which one received a pending tap. drawLabels and getHeight both call loadImages first, so the
 * button bitmaps always match the current ScaledCanvas.scale. With images, buttons are laid out by
 * computeOffset. Without them, the bar falls back to a drawn background with equal-width text
 * cells. All state is static and shared: the cached bitmaps, the scale they were loaded for, and
 * the CommandRouter tap flag that drawLabels consumes.
 */
package unnamed;

final class ButtonRenderer {
    /**
     * Pressed-look bitmap; loadImages falls back to normalImage when the focused resource cannot
     * be loaded.
     */
    private static Bitmap focusImage;
    private static Bitmap normalImage;
    private static final int BUTTON_HEIGHT;
    private static int[] constants;
    private static final int BUTTON_WIDTH;
    private static final int BUTTON_LEFT_X;
    /**
     * Scale the cached bitmaps were loaded for; loadImages reloads only when ScaledCanvas.scale
     * differs.
     */
    private static int lastState;

    static {
        initConstants();
        // Despite their names, BUTTON_WIDTH and BUTTON_LEFT_X are only passed to setColor in
        // drawLabels, so they act as colors.
        BUTTON_WIDTH = RemoteConfig.ids[constants[7]];
        BUTTON_LEFT_X = RemoteConfig.ids[constants[8]];
        BUTTON_HEIGHT = RemoteConfig.ids[constants[2]];
        // Seeding lastState from RemoteConfig means that no load happens on the first call if the
        // scale already equals this value.
        lastState = RemoteConfig.ids[constants[1]];
    }

    private static void initConstants() {
        constants = new int[9];
        constants[0] = (0x6d ^ 0x69);
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = ((0xc3 ^ 0x87) & (~(0xf6 ^ 0xb2)));
        constants[5] = (-" ".length());
        constants[6] = ((54 + 117 - 142 + 109 & (35 + 117 - 73 + 64 ^ -1)) | (35 + 117 - 73 + 64 & (54 + 117 - 142 + 109 ^ -1)));
        constants[7] = ((0x8f ^ 0x85) ^ (0x16 ^ 8));
        constants[8] = (0x84 ^ 0x91);
    }

    private static boolean isNotNull(final Object o) {
        return (1 & (o != null ? 1 : 0)) != 0x0;
    }

    static int getHeight() {
        loadImages();

        // Bar height is the image height plus constants[0] of padding, or the configured
        // BUTTON_HEIGHT when no image is available.
        int height = (normalImage == null) ? BUTTON_HEIGHT : (normalImage.getDisplayHeight() + constants[0]);
        return height;

    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean isNull(final Object o) {
        return (1 & (o == null ? 1 : 0)) != 0x0;
    }

    private static boolean isLessOrEqual(final int x, final int y) {
        return (1 & (x <= y ? 1 : 0)) != 0x0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    // x position of the button at the given index when count buttons share totalWidth
    private static int computeOffset(final int totalWidth, final int count, final int index, final int buttonWidth) {
        int x;
        // A single button is centred: totalWidth 240 and buttonWidth 80 give x = 80.
        if (isLessOrEqual(count, constants[1])) {
            x = (totalWidth - buttonWidth) / constants[2];
        } else if (isZero(index)) {
            x = constants[1];
        } else if (isEqual(index, count - constants[1])) {
            x = totalWidth - buttonWidth - constants[1];
        } else if (isEqual(count, constants[3])) {
            x = (totalWidth - buttonWidth) / constants[2];
        } else {
            int gap;
            // Remaining middle buttons share the leftover width as count + 1 equal gaps:
            // totalWidth 240, count 4, buttonWidth 40 gives gap 16, so index 1 sits at 16 + 56 =
            // 72.
            if (isNegative(gap = ((totalWidth - count * buttonWidth) / (count + constants[1])))) {
                gap = constants[4];
            }
            // A negative gap means the buttons overflow; it is clamped to constants[4] and later
            // buttons may overlap.
            x = gap + index * (gap + buttonWidth);
        }
        return x;
    }

    private static boolean isLess(final int x, final int y) {
        return (1 & (x < y ? 1 : 0)) != 0x0;
    }

    private static boolean isZero(final int x) {
        return x == 0;
    }

    private static void loadImages() {
        // XOR with the same mask on both sides leaves this equivalent to comparing lastState and
        // scale directly.
        if (notEqual(lastState, ScaledCanvas.scale)) {
            lastState = ScaledCanvas.scale;
            normalImage = CommandRouter.loadResource("/hd/btnl.png");
            focusImage = CommandRouter.loadResource("/hd/btnlf.png");
            // A missing focus image is replaced by the normal one, so drawing never needs a null
            // check on focusImage.
            if (isNull(focusImage)) {
                focusImage = normalImage;
            }
        }
    }

    private static boolean isEqual(final int x, final int y) {
        return (1 & (x == y ? 1 : 0)) != 0x0;
    }

    private static boolean notEqual(final int x, final int y) {
        return (0x3E ^ x) != (0x3E ^ y);
    }

    /**
     * Returns the index of the button hit by a pending tap, or -1 when there are no labels or no
     * hit; y is the bar's bottom edge.
     */
    static int drawLabels(final ScaledCanvas scaledCanvas, final int width, final int y, final String[] labels) {
        loadImages();
        final int height = getHeight();
        final int top = y - height;
        // Without a button image, a framed background is drawn across the full width before any
        // labels.
        if (isNull(normalImage)) {
            scaledCanvas.setColor(BUTTON_WIDTH);
            scaledCanvas.drawOval(constants[4], top, width, height);
            scaledCanvas.setColor(BUTTON_LEFT_X);
            scaledCanvas.fillRect(constants[4], top, width, top);
        }
        // The empty-label early return happens after the background is drawn, so an empty bar is
        // still painted.
        if (!isNotNull(labels) || isZero(labels.length)) {
            return constants[5];
        }
        int hitIndex = constants[5];
        final int length = labels.length;
        final int buttonHeight = (normalImage == null) ? height : normalImage.getDisplayHeight();
        // Centres the image-height button vertically inside the bar height.
        final int buttonY = top + (height - buttonHeight) / constants[2];
        for (int i = constants[4]; isLess(i, length); ++i) {
            String text = labels[i];
            if (isNull(text)) {
                text = "";
            }
            int buttonX;
            int buttonWidth;
            int anchor;
            if (isNotNull(normalImage)) {
                buttonWidth = normalImage.getDisplayWidth();
                buttonX = computeOffset(width, length, i, buttonWidth);
                // The focus bitmap is shown only while CommandRouter.paused is set and the pointer
                // lies within this button.
                if (isNonZero(CommandRouter.paused ? 1 : 0) && isNonZero(CommandRouter.checkBounds(buttonX, buttonY, buttonWidth, buttonHeight) ? 1 : 0)) {
                    anchor = constants[1];
                } else {
                    anchor = constants[4];
                }
                final Bitmap bitmap = (anchor != 0) ? focusImage : normalImage;
                scaledCanvas.drawImage(bitmap, buttonX, buttonY, constants[4]);
                // Text is centred horizontally on the button and offset by constants[6] from its
                // top.
                TextRenderer4.textRenderer.drawText(scaledCanvas, text, buttonX + buttonWidth / constants[2], buttonY + constants[6], constants[2]);
            } else {
                // Fallback cells split the width evenly and the last cell absorbs the remainder:
                // width 241 with 3 labels gives 80, 80 and 81.
                buttonWidth = width / length;
                buttonX = i * buttonWidth;
                if (isEqual(i, length - constants[1])) {
                    buttonWidth = width - buttonX;
                }
                // A lone label and middle labels use anchor 2, the first uses constants[4], and
                // the last uses 1; the check below maps anchor 0 to a left margin, 1 to the right
                // margin and anything else to the cell centre.
                if (isLessOrEqual(length, constants[1])) {
                    anchor = constants[2];
                } else if (isZero(i)) {
                    anchor = constants[4];
                } else if (isEqual(i, length - constants[1])) {
                    anchor = constants[1];
                } else {
                    anchor = constants[2];
                }
                int alignmentX;
                if (isZero(anchor)) {
                    alignmentX = constants[0];
                } else if (isEqual(anchor, constants[1])) {
                    alignmentX = width - constants[0];
                } else {
                    alignmentX = buttonX + buttonWidth / constants[2];
                }
                TextRenderer4.labelRenderer.drawText(scaledCanvas, text, alignmentX, top + constants[0], anchor);
            }
            // a pending tap inside this button selects it
            if (isNonZero(CommandRouter.debugOn ? 1 : 0) && isNonZero(CommandRouter.checkBounds(buttonX, buttonY, buttonWidth, buttonHeight) ? 1 : 0)) {
                // Resets the shared tap flag so the tap is consumed and not reported again on the
                // next frame.
                CommandRouter.debugOn = (constants[4] != 0);
                hitIndex = i;
            }
        }
        return hitIndex;
    }
}
