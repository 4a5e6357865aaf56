/*
 * Draws a horizontal bar of labelled buttons whose bottom edge sits at a given y, and returns the
 * index of the button a pointer release landed on. drawButton first calls loadImages, which
 * reloads the button bitmaps whenever ScaledPainter.scale differs from the scale cached in
 * loadedState, and then sizes the bar through getHeight. When a bitmap is present, each button is
 * drawn as an image placed by computeOffset. Otherwise the bar is a filled rectangle split into
 * equal slots with shadowed text. Hit testing reads and reassigns the shared AssetLoader.loaded
 * flag and asks AssetLoader.regionFree about each button's rectangle.
 */
package unnamed;

final class ButtonDrawer {
    private static final int shadowColor;
    private static final int borderColor;
    private static final int buttonWidth;
    /**
     * Layout values read by index throughout the class; only initLayoutConstants assigns them.
     */
    private static int[] layoutConstants;
    /**
     * Null when the resource is missing; every method then switches to the plain
     * rectangle-and-text layout.
     */
    private static Bitmap normalImage;
    /**
     * Falls back to normalImage when only the normal bitmap exists, so the pressed state then
     * looks the same as the normal one.
     */
    private static Bitmap focusedImage;
    /**
     * Scale at which the bitmaps were last loaded. It starts from a RemoteConfig value, so the
     * first call loads unless the current scale already equals that value.
     */
    private static int loadedState;

    // Draws the button bar and returns the index of the released button, or -1.
    static int drawButton(ScaledPainter painter, int width, int y, String[] labels) {
        int rightOffset;
        int height2;
        // getHeight calls loadImages again; that second call finds the scale unchanged and does
        // nothing.
        ButtonDrawer.loadImages();
        int height = ButtonDrawer.getHeight();
        // The bar grows upward from y: top is y minus the bar height.
        int top = y - height;
        // Without a bitmap, the bar background is painted before the empty-label check, so a null
        // or empty label array still leaves a painted bar.
        if (ButtonDrawer.isNull(normalImage)) {
            painter.setLineWidth(buttonWidth);
            painter.fillRect(layoutConstants[4], top, width, height);
            painter.setLineWidth(borderColor);
            painter.drawRect(layoutConstants[4], top, width, top);
        }
        // Null or empty labels return the same value highlightIndex starts from, so callers see no
        // button released.
        if (!ButtonDrawer.isNotNull(labels) || ButtonDrawer.isZero(labels.length)) {
            return layoutConstants[5];
        }
        int n = labels.length;
        if (ButtonDrawer.isNull(normalImage)) {
            height2 = height;
            "".length();
            if ("   ".length() < -" ".length()) {
                return (47 + 98 - 76 + 131 ^ 137 + 113 - 229 + 124) & (0x21 ^ 0x29 ^ (0x91 ^ 0xC0) ^ -" ".length());
            }
        } else {
            height2 = normalImage.getDisplayHeight();
        }
        int n2 = height2;
        // Centres the image vertically in the bar. Because getHeight adds layoutConstants[0] to
        // the image height, the gap above the image is layoutConstants[0] / layoutConstants[2];
        // without a bitmap n2 equals height, so n3 is just top.
        int n3 = top + (height - n2) / layoutConstants[2];
        int highlightIndex = layoutConstants[5];
        int index = layoutConstants[4];
        while (ButtonDrawer.isLess(index, n)) {
            String label;
            int wi;
            int textX;
            label = labels[index];
            // A null label is drawn as an empty string instead of reaching the text renderer as
            // null.
            if (ButtonDrawer.isNull(label)) {
                label = "";
            }
            if (ButtonDrawer.isNotNull(normalImage)) {
                wi = normalImage.getDisplayWidth();
                rightOffset = ButtonDrawer.computeOffset(width, n, index, wi);
                // pressed is layoutConstants[1] only while AssetLoader.paused is true and
                // regionFree returns true for this button's rectangle; otherwise it is
                // layoutConstants[4].
                int n4 = !ButtonDrawer.isNonZero(AssetLoader.paused ? 1 : 0) || !ButtonDrawer.isNonZero(AssetLoader.regionFree(rightOffset, n3, wi, n2) ? 1 : 0) ? layoutConstants[4] : layoutConstants[1];
                int pressed = n4;
                Bitmap img = ButtonDrawer.isNonZero(pressed) ? focusedImage : normalImage;
                painter.drawImage(img, rightOffset, n3, layoutConstants[4]);
                // The label is centred horizontally on the image, drawn layoutConstants[6] below
                // the image top with alignment layoutConstants[2].
                Graphics2.textRenderer.draw(painter, label, rightOffset + wi / layoutConstants[2], n3 + layoutConstants[6], layoutConstants[2]);
                "".length();
                if ((0x4D ^ 0x12 ^ (0xF9 ^ 0xA2)) < -" ".length()) {
                    return (0xDD ^ 0xA0 ^ (0xDB ^ 0xA1)) & (0x55 ^ 0x11 ^ (0xE0 ^ 0xA3) ^ -" ".length());
                }
            } else {
                // Fallback slots split the width evenly, and the last slot absorbs the division
                // remainder. For example, width 100 with 3 labels gives slots at 0 and 33 of width
                // 33, and a last slot at 66 of width 34.
                wi = width / n;
                rightOffset = index * wi;
                if (ButtonDrawer.isEqual(index, n - layoutConstants[1])) {
                    wi = width - rightOffset;
                }
                // A single label takes alignment layoutConstants[2]. With several labels, the
                // first takes layoutConstants[4], the last takes layoutConstants[1], and any
                // middle one takes layoutConstants[2].
                int align = ButtonDrawer.isLessOrEqual(n, layoutConstants[1]) ? layoutConstants[2] : (ButtonDrawer.isZero(index) ? layoutConstants[4] : (ButtonDrawer.isEqual(index, n - layoutConstants[1]) ? layoutConstants[1] : layoutConstants[2]));
                // Alignment zero anchors the text at the left margin layoutConstants[0]. Alignment
                // equal to layoutConstants[1] anchors it at width minus that margin, and any other
                // alignment uses the slot centre.
                if (ButtonDrawer.isZero(align)) {
                    textX = layoutConstants[0];
                    "".length();
                    if ((0x8B ^ 0xA1 ^ (0x27 ^ 0x9)) != (0x7C ^ 0x4E ^ (0x39 ^ 0xF))) {
                        return (142 + 131 - 134 + 13 ^ 148 + 98 - 229 + 182) & (198 + 17 - 150 + 162 ^ 80 + 62 - 79 + 125 ^ -" ".length());
                    }
                } else {
                    textX = ButtonDrawer.isEqual(align, layoutConstants[1]) ? width - layoutConstants[0] : rightOffset + wi / layoutConstants[2];
                }
                int xt = textX;
                // Fallback text sits a fixed layoutConstants[0] below the bar top, independent of
                // n3.
                Graphics2.shadowRenderer.draw(painter, label, xt, top + layoutConstants[0], align);
            }
            // The same rectangle is tested in both drawing modes. Because the flag is reassigned
            // on a hit, later buttons in the same pass are tested against the new value, and the
            // last recorded hit is returned.
            if (ButtonDrawer.isNonZero(AssetLoader.loaded ? 1 : 0) && ButtonDrawer.isNonZero(AssetLoader.regionFree(rightOffset, n3, wi, n2) ? 1 : 0)) {
                AssetLoader.loaded = layoutConstants[4] != 0;
                highlightIndex = index;
            }
            ++index;
            "".length();
            if (("   ".length() & ("  ".length() ^ -" ".length())) > -" ".length()) continue;
            return (0x4B ^ 9 ^ (8 ^ 0x3D)) & (0xA ^ 0x14 ^ (0x70 ^ 0x71) ^ -" ".length());
        }
        return highlightIndex;
    }

    static int getHeight() {
        ButtonDrawer.loadImages();
        // The fallback bar uses the shadowColor value as its height; with a bitmap, the bar is the
        // image height plus the layoutConstants[0] margin.
        int n = ButtonDrawer.isNull(normalImage) ? shadowColor : normalImage.getDisplayHeight() + layoutConstants[0];
        return n;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static boolean isLessOrEqual(int n, int n2) {
        return n <= n2;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    /**
     * Returns the left x of button index. A lone button is centred; the first sits
     * layoutConstants[1] from the left edge and the last the same distance from the right; when n
     * equals layoutConstants[3], a middle button is centred. Other counts use equal gaps: the
     * leftover width is divided among n + layoutConstants[1] gaps, clamped to layoutConstants[4]
     * when the buttons overflow the width. The button then starts after index + 1 gaps and index
     * button widths.
     */
    private static int computeOffset(int width, int n, int index, int wi) {
        if (ButtonDrawer.isLessOrEqual(n, layoutConstants[1])) {
            return (width - wi) / layoutConstants[2];
        }
        if (ButtonDrawer.isZero(index)) {
            return layoutConstants[1];
        }
        if (ButtonDrawer.isEqual(index, n - layoutConstants[1])) {
            return width - wi - layoutConstants[1];
        }
        if (ButtonDrawer.isEqual(n, layoutConstants[3])) {
            return (width - wi) / layoutConstants[2];
        }
        int spaces = (width - n * wi) / (n + layoutConstants[1]);
        if (ButtonDrawer.isNegative(spaces)) {
            spaces = layoutConstants[4];
        }
        return spaces + index * (wi + spaces);
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    /**
     * Both paths are fixed, so a missing normal bitmap leaves focusedImage null as well, through
     * the fallback assignment.
     */
    private static void loadImages() {
        if (ButtonDrawer.isNotEqual(loadedState, ScaledPainter.scale)) {
            loadedState = ScaledPainter.scale;
            normalImage = AssetLoader.loadResource("/hd/btnl.png");
            focusedImage = AssetLoader.loadResource("/hd/btnlf.png");
            if (ButtonDrawer.isNull(focusedImage)) {
                focusedImage = normalImage;
            }
        }
    }

    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }

    /**
     * Fills the nine slots used as margins, divisors, alignments and RemoteConfig indices.
     */
    private static void initLayoutConstants() {
        layoutConstants = new int[9];
        ButtonDrawer.layoutConstants[0] = 0xbc ^ 0xb8;
        ButtonDrawer.layoutConstants[1] = "   ".length() & ("  ".length() ^ -" ".length());
        ButtonDrawer.layoutConstants[2] = "  ".length();
        ButtonDrawer.layoutConstants[3] = "   ".length();
        ButtonDrawer.layoutConstants[4] = (0xea ^ 0xab) & ~(0x59 ^ 0x18);
        ButtonDrawer.layoutConstants[5] = -" ".length();
        ButtonDrawer.layoutConstants[6] = 0x41 ^ 0x44;
        ButtonDrawer.layoutConstants[7] = 0x79 ^ 0x6d;
        ButtonDrawer.layoutConstants[8] = 110 + 14 - 50 + 109 ^ 45 + 16 - 52 + 153;
    }

    static {
        // Must run first, because each following assignment indexes RemoteConfig.ids with a
        // layoutConstants entry.
        ButtonDrawer.initLayoutConstants();
        buttonWidth = RemoteConfig.ids[layoutConstants[7]];
        shadowColor = RemoteConfig.ids[layoutConstants[2]];
        borderColor = RemoteConfig.ids[layoutConstants[8]];
        loadedState = RemoteConfig.ids[layoutConstants[1]];
    }
}
