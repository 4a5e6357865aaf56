/*
 * Shows subtitle lines one at a time in a clipped panel near the bottom of the screen: each line
 * slides in from the right, holds, scrolls off to the left, and then the next queued line is
 * taken. addLine queues text after tryAppend has dropped exact repeats or merged lines that share
 * an eight-character prefix into the shown or last queued line. update advances the state machine
 * one step per call, and draw paints the current line. All state is static and shared, and draw
 * also rewrites scrollLimit, the slide-in target, from the HUD layout.
 */
package unnamed;

public final class TextScroller {
    private static int[] constants;
    private static int scrollY;
    private static int lineWidth;
    private static int scrollLimit;
    private static int baseX;
    private static SubtitleEntry current;
    private static int state;
    private static int stepCounter;
    private static SyncVector3 pending;

    static {
        // initConstants must run first because every following initializer indexes the constants
        // table.
        initConstants();
        pending = new SyncVector3();
        state = RemoteConfig.ids[constants[15]];
        scrollLimit = RemoteConfig.ids[constants[22]];
        baseX = RemoteConfig.ids[constants[8]];
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isGreater(int value, int threshold) {
        return value > threshold;
    }

    private static boolean isLess(int value, int threshold) {
        return value < threshold;
    }

    // State machine: 0 slide in, 2 hold, 3 scroll out, 4 pause, 5 take the next queued entry.
    public static void update() {
        if (isZero(state)) {
            // Each step closes a third of the remaining gap, rounded toward zero. With scrollY 240
            // and scrollLimit 10, scrollY becomes 164, then 113, and so on.
            scrollY += (scrollLimit - scrollY) / constants[12];
            // Once the gap is under 3, integer division would add nothing, so this check is what
            // ends the slide and snaps the line just right of the limit.
            if (isLess(scrollY - scrollLimit, constants[12])) {
                scrollY = scrollLimit + constants[8];
                state = constants[8];
                stepCounter = constants[9];
            }
        } else if (isEqual(state, constants[8])) {
            stepCounter += constants[13];
            // The hold length is per entry, measured in update calls scaled by the constants[13]
            // step.
            if (isGreater(stepCounter, current.duration)) {
                state = constants[12];
                stepCounter = constants[9];
            }
        } else if (isEqual(state, constants[12])) {
            // While the line's right edge is more than 20 pixels inside the panel's right side, it
            // moves 6 per step. Otherwise it crawls by 2.
            if (isLess(scrollY + lineWidth, scrollLimit + BackgroundScene.screenWidth2 - constants[14])) {
                scrollY -= constants[15];
            } else {
                scrollY -= constants[8];
            }
            // The line is fully past scrollLimit, so it is off the panel. A pause of more than 10
            // counted steps follows.
            if (isLess(scrollY + lineWidth, scrollLimit)) {
                state = constants[10];
                stepCounter = constants[9];
            }
        } else if (isEqual(state, constants[10])) {
            stepCounter += constants[13];
            if (isGreater(stepCounter, constants[6])) {
                state = constants[16];
                stepCounter = constants[9];
            }
        } else if (isEqual(state, constants[16])) {
            if (isPositive(pending.size())) {
                SubtitleEntry next = (SubtitleEntry) pending.firstElement();
                pending.removeElementAt(constants[9]);
                // A dequeued entry whose text equals the current line is dropped, and the state
                // stays here, so the next call tries the following entry.
                if (isNotNull(current) && isNonZero(next.text.equals(current.text) ? 1 : 0)) {
                    return;
                }
                current = next;
                // The width is measured only on dequeue. Merges into queued entries therefore need
                // no remeasure.
                lineWidth = next.font.measureWidth(current.text);
                // New lines start at the screen's right edge and slide toward scrollLimit.
                scrollY = BackgroundScene.screenWidth2;
                state = constants[9];
                stepCounter = constants[9];
            } else {
                // With nothing queued, clearing current stops draw from painting and lets
                // isWaiting report idle.
                current = null;
            }
        }
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isAtLeast(int value, int threshold) {
        return value >= threshold;
    }

    public static void addLine(String text) {
        if (isZero(tryAppend(text) ? 1 : 0)) {
            if (isEqual(BackgroundScene.screenWidth2, constants[17])) {
                scrollLimit = constants[13];
            }
            // Drops the oldest entry when more than 10 are queued, so the queue never exceeds 11
            // entries.
            if (isGreater(pending.size(), constants[6])) {
                pending.removeElementAt(constants[9]);
            }
            pending.addElement(new SubtitleEntry(text));
        }
    }

    /**
     * Same as the one-argument form, but the entry carries its own font and hold duration.
     */
    public static void addLine(String text, int duration, TextRenderer font) {
        if (isZero(tryAppend(text) ? 1 : 0)) {
            if (isEqual(BackgroundScene.screenWidth2, constants[17])) {
                scrollLimit = constants[13];
            }
            if (isGreater(pending.size(), constants[6])) {
                pending.removeElementAt(constants[9]);
            }
            pending.addElement(new SubtitleEntry(text, font, duration));
        }
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    public static boolean isWaiting() {
        int result;
        // Idle means the fetch state with an empty queue. Only the low bit of the chosen constant
        // is returned.
        if (isEqual(state, constants[16]) && isZero(pending.size())) {
            result = constants[13];
        } else {
            result = constants[9];
        }
        return (result & 1) != 0;
    }

    public static void draw(Graphics graphics) {
        int panelX = scrollLimit;
        int panelY = BackgroundScene.screenHeight - constants[0];
        int panelWidth = BackgroundScene.screenWidth2;
        if (isNonZero(BackgroundScene.hudVisible ? 1 : 0)) {
            // Screens at least 450 wide get a panel 260 narrower than the screen. Narrower screens
            // start at x 80 and lose 170 in width.
            if (isAtLeast(BackgroundScene.screenWidth2, constants[1])) {
                panelX = constants[2];
                panelWidth = BackgroundScene.screenWidth2 - constants[3];
            } else {
                panelX = constants[4];
                panelWidth = BackgroundScene.screenWidth2 - constants[5] - constants[6];
            }
            panelY = BackgroundScene.screenHeight - constants[7];
            // The slide-in target follows the panel's left edge, so update aims at the HUD layout
            // from the last draw.
            scrollLimit = panelX + constants[8];
        }
        // Nothing is drawn while an active layer exists whose downButton is set.
        if (isNotNull(current) && (!isNotNull(BackgroundScene.activeLayer)
                || isNull(((KeyboardController) BackgroundScene.activeLayer).downButton))) {
            // The clip is reset to the full screen so the panel frame is not cut by a clip left
            // from earlier drawing.
            graphics.setClip(constants[9], constants[9], BackgroundScene.screenWidth2, BackgroundScene.screenHeight);
            if (isNonZero(BackgroundScene.hudVisible ? 1 : 0)) {
                HudRenderer.drawPanel(panelX, panelY - constants[10], panelWidth + constants[6], baseX + constants[11], graphics);
            } else {
                graphics.setColor(constants[9]);
                graphics.drawRect(panelX - constants[8], panelY, panelWidth + constants[8], baseX);
            }
            // Clipping to the panel hides the parts of the line that are still sliding in or
            // already scrolled out. scrollY is the text's x position.
            graphics.setClip(panelX, panelY, panelWidth, baseX);
            current.font.drawText(graphics, current.text, scrollY, panelY + constants[12], constants[9]);
        }
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    private static void initConstants() {
        constants = new int[23];
        constants[0] = 23;
        constants[1] = 450;
        constants[2] = (26 ^ 3) + (99 ^ 4) - (132 ^ 168) + (105 ^ 71);
        constants[3] = 260;
        constants[4] = 80;
        constants[5] = 160;
        constants[6] = 10;
        constants[7] = 60;
        constants[8] = 2;
        constants[9] = (105 ^ 87) & (122 ^ 108) & ~(6 ^ 48);
        constants[10] = 4;
        constants[11] = 8;
        constants[12] = 3;
        constants[13] = (106 ^ 75) & (66 ^ 75) & ~(28 ^ 0);
        constants[14] = 20;
        constants[15] = 6;
        constants[16] = 5;
        constants[17] = 128;
        constants[18] = 7;
        constants[19] = 48;
        constants[20] = 57;
        constants[21] = 290;
        constants[22] = 13;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    // Returns true when the text is a duplicate or was merged into the shown or last queued entry.
    private static boolean tryAppend(String text) {
        // Returns false when the caller should queue the text as a new entry.
        int index;
        String pendingText;
        if (isNotNull(current) && isNotNull(current.text)
                && isNonZero(text.equals(current.text) ? 1 : 0)) {
            return constants[13] != 0;
        }
        if (isPositive(pending.size())
                && isNonZero(text.equals(((SubtitleEntry) pending.lastElement()).text) ? 1 : 0)) {
            return constants[13] != 0;
        }
        // Texts shorter than 8 characters are never merged.
        if (isLess(text.length(), constants[11])) {
            return constants[9] != 0;
        }
        // A merge into the shown line happens only while it is sliding in or holding. This keeps
        // text from being appended to a line that is already leaving.
        if (isNotNull(current) && isNotNull(current.text)
                && isLess(state, constants[12])
                && isAtLeast(current.text.length(), constants[11])
                && isNonZero(text.substring(constants[9], constants[11])
                .equals(current.text.substring(constants[9], constants[11])) ? 1 : 0)) {
            // The scan starts at 7 because the first 8 characters are already known to match.
            // Example: with current "Player A 10" and new text "Player A 25", the scan stops at
            // index 9, and "25" is appended after the separator.
            index = constants[18];
            // Skip the shared prefix up to the first digit
            while (isLess(index, text.length()) && isLess(index, current.text.length())
                    && (!isAtLeast(text.charAt(index), constants[19]) || isGreater(text.charAt(index), constants[20]))
                    && isEqual(text.charAt(index), current.text.charAt(index))) {
                index++;
            }
            String difference = text.substring(index, text.length());
            SubtitleEntry subtitleEntry = current;
            subtitleEntry.text = String.valueOf(new StringBuilder().append(subtitleEntry.text)
                    .append(RemoteConfig.keys[constants[21]]).append(difference));
            // The width is remeasured so the scroll-out exit test in update uses the longer text.
            lineWidth = subtitleEntry.font.measureWidth(subtitleEntry.text);
            // Going back to holding with a zeroed counter gives the merged text a full duration
            // again; a line still sliding in keeps sliding.
            if (!isZero(state)) {
                state = constants[8];
            }
            stepCounter = constants[9];
            return constants[13] != 0;
        }
        // The same merge is applied to the last queued entry, whatever the current state, since it
        // has not been shown yet.
        if (isPositive(pending.size())
                && isAtLeast((pendingText = ((SubtitleEntry) pending.lastElement()).text).length(), constants[11])
                && isNonZero(text.substring(constants[9], constants[11])
                .equals(pendingText.substring(constants[9], constants[11])) ? 1 : 0)) {
            index = constants[18];
            while (isLess(index, text.length()) && isLess(index, pendingText.length())
                    && (!isAtLeast(text.charAt(index), constants[19]) || isGreater(text.charAt(index), constants[20]))
                    && isEqual(text.charAt(index), pendingText.charAt(index))) {
                index++;
            }
            String difference = text.substring(index, text.length());
            ((SubtitleEntry) pending.lastElement()).text = new StringBuffer(String.valueOf(pendingText))
                    .append(RemoteConfig.keys[constants[21]]).append(difference).toString();
            return constants[13] != 0;
        }
        // No rule matched, so the text is a distinct line.
        return constants[9] != 0;
    }
}
