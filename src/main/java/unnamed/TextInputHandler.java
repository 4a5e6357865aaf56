/*
 * Holds the cursor and selection for one text-entry dialog at a time in static fields, and edits
 * that dialog's text through getText and setText. handleKey applies key codes for clipboard,
 * navigation, deletion, commands and typed characters. paint draws the editor screen, turns
 * pointer presses and drags into cursor and selection changes, and fires a command when a drawn
 * button is pressed. Both entry points call attach first, which resets the state whenever a
 * different dialog is passed in. fireCommand clears the attached dialog, so the next call starts
 * fresh.
 */
package unnamed;

import java.util.Vector;

final class TextInputHandler {
    /**
     * cutLabel, selectionLabel, pasteLabel and copyLabel are read from Tables.ids at class
     * initialization and passed to setOpacity in paint; menuLabel is the header band height and
     * the divider's y.
     */
    private static final int cutLabel;
    private static final int menuLabel;
    private static final int selectionLabel;
    private static final int emptyLabel;
    /**
     * Insertion point as a character index into the attached dialog's text; attach starts it at
     * the text length.
     */
    private static int cursor;
    private static final int pasteLabel;
    private static final int copyLabel;
    /**
     * Dialog the static cursor and selection fields describe; attach compares it by reference and
     * fireCommand sets it to null.
     */
    private static Dialog2 currentTarget;
    /**
     * Pointer-pressed state seen on the previous paint, compared with the current state to detect
     * a press or a release.
     */
    private static boolean hasPendingChange;
    /**
     * Other end of the selection from cursor; constants[1] (-1) marks no selection, and the range
     * is always min..max of the two, clamped to the text.
     */
    private static int selectionAnchor;
    /**
     * True while a press that began inside the text box is being dragged.
     */
    private static boolean hasPendingEdit;
    private static int[] constants;

    /**
     * Negative codes are editing, command and navigation keys, 8 and 10 have their own cases, and
     * any other code is a character to insert.
     */
    static void handleKey(Dialog2 dialog, int key) {
        attach(dialog);
        String text = dialog.getText();
        if(isNull(text)) {
            text = "";
        }

        switch(key) {
            case -31:
            case -33:
                // copy the selection; -33 also removes it (cut)
                if(isZero(hasSelection()?1:0)) {
                    return;
                }

                // The end is clamped to the current text length and the start to constants[0], so
                // a cursor or anchor beyond the text cannot make substring throw.
                int start = Math.max(constants[0], Math.min(selectionAnchor, cursor));
                int end = Math.min(text.length(), Math.max(selectionAnchor, cursor));

                try {
                    // If the clipboard call throws, the method returns before the removal step, so
                    // the text stays unchanged.
                    AudioSystem.clipboard.getClipboard().setText(text.substring(start, end));
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }

                // Only when key equals constants[9] is the copied range removed from the text,
                // with the cursor moved to where the range began.
                if(isEqual(key, constants[9])) {
                    dialog.setText(String.valueOf((new StringBuilder()).append(text.substring(constants[0], start)).append(text.substring(end))));
                    cursor = start;
                }

                // After a successful copy the selection is dropped in both cases.
                selectionAnchor = constants[1];
                return;
            case -32:
                String pasted;
                try {
                    // A clipboard failure ends the paste with no output, leaving text and
                    // selection untouched.
                    pasted = AudioSystem.clipboard.getClipboard().getText();
                } catch (Throwable e) {
                    return;
                }

                if(isNotNull(pasted) && !isZero(pasted.length())) {
                    // keep printable characters only
                    StringBuilder filtered = new StringBuilder(pasted.length());

                    // Uses the same test the default case applies to typed keys: a character is
                    // kept only if it is at least constants[10] and not equal to constants[11].
                    for(int i = constants[0]; isLess(i, pasted.length()); ++i) {
                        char c = pasted.charAt(i);
                        if(isAtLeast(c, constants[10]) && isNotEqual(c, constants[11])) {
                            filtered.append(c);
                        }
                    }

                    pasted = String.valueOf(filtered);
                    // If nothing survives the filter, the method returns before deleteSelection,
                    // so the selection is kept.
                    if(isZero(pasted.length())) {
                        return;
                    }

                    // The selection is removed first, then the room under dialog.getIndex2() is
                    // computed from the shortened text. For example, a limit of 10 with 7
                    // characters left and 5 pasted gives max 3, so only 3 characters are inserted
                    // and the cursor advances by 3.
                    text = deleteSelection(dialog, text);
                    int max = dialog.getIndex2() - text.length();
                    if(isNotPositive(max)) {
                        return;
                    }

                    if(isGreater(pasted.length(), max)) {
                        pasted = pasted.substring(constants[0], max);
                    }

                    dialog.setText(String.valueOf((new StringBuilder()).append(text.substring(constants[0], cursor)).append(pasted).append(text.substring(cursor))));
                    cursor += pasted.length();
                }
                return;
            case -30:
                // select all
                if(isPositive(text.length())) {
                    selectionAnchor = constants[0];
                    cursor = text.length();
                }
                return;
            // fireCommand treats a negative index as the last command, so constants[1] (-1) picks
            // the last item.
            case -7:
                fireCommand(dialog, constants[1]);
                return;
            case -6:
                fireCommand(dialog, constants[0]);
                return;
            case -5:
                return;
            // With a selection, the cursor jumps to the selection's end and the selection is
            // cleared without a further step; otherwise the cursor moves one character forward,
            // stopping at the text length.
            case -4:
                if(isNonZero(hasSelection()?1:0)) {
                    cursor = Math.min(text.length(), Math.max(selectionAnchor, cursor));
                    selectionAnchor = constants[1];
                } else if(isLess(cursor, text.length())) {
                    cursor += constants[2];
                }
                return;
            // Mirror of -4: collapse to the selection's start, or step back one character while
            // the cursor is above zero.
            case -3:
                if(isNonZero(hasSelection()?1:0)) {
                    cursor = Math.max(constants[0], Math.min(selectionAnchor, cursor));
                    selectionAnchor = constants[1];
                    return;
                } else {
                    if(isPositive(cursor)) {
                        cursor -= constants[2];
                    }
                    return;
                }
            // -2 and -1 drop the selection and put the cursor at the end or the start of the text.
            case -2:
                selectionAnchor = constants[1];
                cursor = text.length();
                return;
            case -1:
                selectionAnchor = constants[1];
                cursor = constants[0];
                return;
            // Deletes the selection if there is one, otherwise the single character before the
            // cursor.
            case 8:
                if(isNonZero(hasSelection()?1:0)) {
                    deleteSelection(dialog, text);
                    return;
                } else {
                    if(isPositive(cursor)) {
                        dialog.setText(String.valueOf((new StringBuilder()).append(text.substring(constants[0], cursor - constants[2])).append(text.substring(cursor))));
                        cursor -= constants[2];
                    }

                    return;
                }
            case 10:
                return;
            default:
                // deleteSelection runs before the length check. Typing over a selection while the
                // text is at the dialog.getIndex2() limit still removes the selection, even though
                // the character itself is refused.
                if(isAtLeast(key, constants[10]) && isNotEqual(key, constants[11])) {
                    text = deleteSelection(dialog, text);
                    if(isAtLeast(text.length(), dialog.getIndex2())) {
                        return;
                    }

                    dialog.setText(String.valueOf((new StringBuilder()).append(text.substring(constants[0], cursor)).append((char)key).append(text.substring(cursor))));
                    cursor += constants[2];
                }
        }
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    private static boolean isAtLeast(int value, int other) {
        return value >= other;
    }

    /**
     * Removes the clamped selection range, writes the result to the dialog, moves the cursor to
     * the range start and clears the anchor. It returns the new text so callers keep working on
     * it, or the argument unchanged when there is no selection.
     */
    private static String deleteSelection(Dialog2 dialog, String text) {
        if(isZero(hasSelection()?1:0)) {
            return text;
        } else {
            int start = Math.max(constants[0], Math.min(selectionAnchor, cursor));
            int end = Math.min(text.length(), Math.max(selectionAnchor, cursor));
            text = String.valueOf((new StringBuilder()).append(text.substring(constants[0], start)).append(text.substring(end)));
            dialog.setText(text);
            cursor = start;
            selectionAnchor = constants[1];
            return text;
        }
    }

    /**
     * A selection exists only while the anchor is non-negative and differs from the cursor; the
     * true result comes from constants[2], which is 1.
     */
    private static boolean hasSelection() {
        int result;
        if(isNonNegative(selectionAnchor) && isNotEqual(selectionAnchor, cursor)) {
            result = constants[2];
        } else {
            result = constants[0];
        }

        return (result & 1) != 0;
    }

    private static boolean isLess(int value, int other) {
        return value < other;
    }

    // maps a pointer position inside the text box to a character index
    private static int indexAt(EntryList lines, TextRenderer font, int textLength, int left, int top, int lineHeight, int pointerX, int pointerY) {
        // Returns constants[0] when the wrapped lines are missing or empty or the text is empty.
        // Otherwise the pointer's distance below top + constants[5] is divided by lineHeight and
        // clamped to the first and last wrapped line. The lengths of the earlier lines are summed
        // to give that line's starting index.
        if(isNotNull(lines) && isNonZero(lines.size()) && !isNotPositive(textLength)) {
            int line = (pointerY - (top + constants[5])) / lineHeight;
            if(isNegative(line)) {
                line = constants[0];
            }

            if(isAtLeast(line, lines.size())) {
                line = lines.size() - constants[2];
            }

            int index = constants[0];

            int column;
            for(column = constants[0]; isLess(column, line); column++) {
                index += lines.elementAt(column).toString().length();
            }

            String lineText = lines.elementAt(line).toString();
            int offsetX = pointerX - (left + constants[5]);
            column = lineText.length();
            if(isNotPositive(offsetX)) {
                column = constants[0];
            } else {
                // Scans growing prefixes of the line and stops at the first whose width reaches
                // offsetX. It then picks the nearer boundary, before or after that character, and
                // a tie goes to the earlier one. With prefix widths 6 and 12 and offsetX 8, 8-6=2
                // is at most 12-8=4, so the column is 1. If no prefix is wide enough, the column
                // stays at the line's length.
                for(int i = constants[2]; isAtMost(i, lineText.length()); ++i) {
                    if(isAtLeast(font.measureWidth(lineText.substring(constants[0], i)), offsetX)) {
                        column = isAtMost(offsetX - font.measureWidth(lineText.substring(constants[0], i - constants[2])), font.measureWidth(lineText.substring(constants[0], i)) - offsetX)?i - constants[2]:i;
                        break;
                    }
                }
            }

            index += column;
            // The wrapped lines include the space paint appends, so the index is clamped to
            // textLength to stay inside the real text.
            if(isGreater(index, textLength)) {
                index = textLength;
            }

            if(isNegative(index)) {
                index = constants[0];
            }

            return index;
        } else {
            return constants[0];
        }
    }

    /**
     * Cursor and selection are updated from the pointer before any text is drawn, so each frame
     * already shows the result of its own press.
     */
    static void paint(ScaledGraphics g, Dialog2 dialog) {
        attach(dialog);
        // Clock2.refreshRate is used as the screen width here.
        int screenWidth = Clock2.refreshRate;
        int screenHeight = Clock2.screenHeight;
        // Full-screen backdrop, then a header band menuLabel high with a divider along its lower
        // edge.
        g.setOpacity(selectionLabel);
        g.fillRect(constants[0], constants[0], screenWidth, screenHeight);
        g.setOpacity(copyLabel);
        g.fillRect(constants[0], constants[0], screenWidth, menuLabel);
        g.setOpacity(pasteLabel);
        g.drawLine(constants[0], menuLabel, screenWidth, menuLabel);
        String title = dialog.getTitle();
        if(isNull(title)) {
            title = Tables.labelText[constants[3]];
        }

        TextRenderer.labelRenderer.drawText(g, title, screenWidth / constants[4], constants[5], constants[4]);
        // The box is inset by constants[6] from the sides and from the header, and its bottom
        // leaves room for the height ButtonLayout.getWidth() returns.
        int boxTop = menuLabel + constants[6];
        int boxBottom = screenHeight - ButtonLayout.getWidth() - constants[6];
        int boxLeft = constants[6];
        int boxRight = screenWidth - constants[6];
        g.setOpacity(selectionLabel);
        g.fillRect(boxLeft, boxTop, boxRight - boxLeft, boxBottom - boxTop);
        g.setOpacity(pasteLabel);
        g.drawRect(boxLeft, boxTop, boxRight - boxLeft, boxBottom - boxTop);
        String text = dialog.getText();
        if(isNull(text)) {
            text = "";
        }

        TextRenderer font = TextRenderer.font;
        int wrapWidth = boxRight - boxLeft - constants[7];
        // A space is appended before wrapping, so even empty text has a line. The loop below
        // leaves that space out of the last line's visible length, and the wrap width keeps a
        // margin of constants[7] inside the box.
        EntryList lines = font.wrap(String.valueOf((new StringBuilder()).append(text).append(" ")), wrapWidth);
        int lineHeight = font.lineHeight() + constants[4];
        // Clock2.doubleTap is read as the pointer-pressed flag, and Clock2.frameDelay and
        // Clock2.lastKey as the pointer's x and y.
        int pressed = Clock2.doubleTap ? 1 : 0;
        int pointerX = Clock2.frameDelay;
        int pointerY = Clock2.lastKey;
        int inside;
        if(isAtLeast(pointerX, boxLeft) && isLess(pointerX, boxRight) && isAtLeast(pointerY, boxTop) && isLess(pointerY, boxBottom)) {
            inside = constants[2];
        } else {
            inside = constants[0];
        }

        // A press that starts this frame inside the box puts both cursor and anchor at the pointer
        // and begins a drag. While the press is held, the cursor follows the pointer and extends
        // the selection from the anchor. On release the drag ends, and a tap that did not move
        // clears the anchor so no empty selection remains.
        if(isNonZero(pressed) && isZero(hasPendingChange?1:0)) {
            if(isNonZero(inside)) {
                cursor = indexAt(lines, font, text.length(), boxLeft, boxTop, lineHeight, pointerX, pointerY);
                selectionAnchor = cursor;
                hasPendingEdit = constants[2] != 0;
            }
        } else if(isNonZero(pressed) && isNonZero(hasPendingEdit?1:0)) {
            cursor = indexAt(lines, font, text.length(), boxLeft, boxTop, lineHeight, pointerX, pointerY);
        } else if(isZero(pressed) && isNonZero(hasPendingChange?1:0) && isNonZero(hasPendingEdit?1:0)) {
            hasPendingEdit = constants[0] != 0;
            if(isEqual(selectionAnchor, cursor)) {
                selectionAnchor = constants[1];
            }
        }

        // Stored only after the checks above, so the next frame compares against this frame's
        // state.
        hasPendingChange = pressed != 0;
        int lineY = boxTop + constants[5];
        int charsBefore = constants[0];
        int cursorLine = constants[0];
        int cursorColumn = cursor;
        int selectionStart = constants[1];
        int selectionEnd = constants[1];
        if(isNonZero(hasSelection()?1:0)) {
            selectionStart = Math.max(constants[0], Math.min(selectionAnchor, cursor));
            selectionEnd = Math.min(text.length(), Math.max(selectionAnchor, cursor));
        }

        int lineOffset = constants[0];
        boolean cursorFound = false;

        // Drawing stops at the first line that would cross the box bottom, so lines below it are
        // neither drawn nor searched for the cursor.
        for(int i = constants[0]; isLess(i, lines.size()); ++i) {
            String line = lines.elementAt(i).toString();
            if(isGreater(lineY + lineHeight, boxBottom)) {
                break;
            }

            // The highlight is the overlap of the selection with this line's index range. A line
            // starting at index 10 with 8 characters and a selection of 12..25 is highlighted from
            // column 2 to column 8.
            if(isNonNegative(selectionStart)) {
                int lineStart = lineOffset;
                int lineEnd = lineOffset + line.length();
                int from = Math.max(selectionStart, lineStart);
                int to = Math.min(selectionEnd, lineEnd);
                if(isLess(from, to)) {
                    int x1 = boxLeft + constants[5] + font.measureWidth(line.substring(constants[0], from - lineStart));
                    int x2 = boxLeft + constants[5] + font.measureWidth(line.substring(constants[0], to - lineStart));
                    g.setOpacity(constants[8]);
                    g.fillRect(x1, lineY, x2 - x1, lineHeight);
                }
            }

            font.drawText(g, line, boxLeft + constants[5], lineY, constants[0]);
            int visibleLength = line.length();
            // The appended space at the end of the last line is not counted, so a cursor at the
            // text end lands after the last real character.
            if(isEqual(i, lines.size() - constants[2]) && isNonZero(line.endsWith(" ")?1:0)) {
                visibleLength = Math.max(constants[0], line.length() - constants[2]);
            }

            // The first line whose visible end reaches the cursor holds it. A cursor exactly at a
            // wrap point is therefore drawn at the end of the earlier line, not at the start of
            // the next.
            if(!cursorFound && isAtLeast(charsBefore + visibleLength, cursor)) {
                cursorFound = true;
                cursorLine = i;
                cursorColumn = cursor - charsBefore;
                if(isNegative(cursorColumn)) {
                    cursorColumn = constants[0];
                }

                if(isGreater(cursorColumn, line.length())) {
                    cursorColumn = line.length();
                }
            } else {
                charsBefore += visibleLength;
            }

            lineOffset += line.length();
            lineY += lineHeight;
        }

        // blink the cursor every 500 ms
        int cursorVisible;
        // The cursor is visible during even-numbered half-second periods, so it is shown and
        // hidden for 500 ms each.
        if(isZero(compareLong(System.currentTimeMillis() / 500L % 2L, 0L))) {
            cursorVisible = constants[2];
        } else {
            cursorVisible = constants[0];
        }

        if(isNonZero(cursorVisible) && cursorFound && isLess(cursorLine, lines.size())) {
            String cursorLineText = lines.elementAt(cursorLine).toString();
            String beforeCursor = cursorLineText.substring(constants[0], Math.min(cursorColumn, cursorLineText.length()));
            // The cursor is drawn as two vertical lines one unit apart, using the same
            // constants[5] inset and lineHeight spacing as the text lines.
            int cursorX = boxLeft + constants[5] + font.measureWidth(beforeCursor);
            int cursorY = boxTop + constants[5] + cursorLine * lineHeight;
            g.setOpacity(cutLabel);
            g.drawLine(cursorX, cursorY, cursorX, cursorY + font.lineHeight());
            g.drawLine(cursorX + constants[2], cursorY, cursorX + constants[2], cursorY + font.lineHeight());
        }

        // Shows the current length over dialog.getIndex2(), the same limit enforced by typing and
        // paste.
        String counter = String.valueOf((new StringBuilder()).append(text.length()).append("/").append(dialog.getIndex2()));
        TextRenderer.font.drawText(g, counter, boxRight - constants[5], boxBottom - font.lineHeight() - constants[4], constants[2]);
        Vector items = dialog.getItems();
        // At most two buttons are drawn: the first item and, if there is more than one, the last.
        // A returned 0 maps to the first item, any other non-negative value to the last, and a
        // negative value means no button was pressed.
        if(isNotNull(items) && !isZero(items.size())) {
            int lastIndex = items.size() - constants[2];
            String[] labels;
            if(isZero(lastIndex)) {
                labels = new String[]{((Button2)items.elementAt(constants[0])).getName()};
            } else {
                labels = new String[]{((Button2)items.elementAt(constants[0])).getName(), ((Button2)items.elementAt(lastIndex)).getName()};
            }

            String[] buttonLabels = labels;
            int pressedButton = ButtonLayout.drawLabels(g, screenWidth, screenHeight, buttonLabels);
            if(isNonNegative(pressedButton)) {
                int commandIndex;
                if(isZero(pressedButton)) {
                    commandIndex = constants[0];
                } else {
                    commandIndex = lastIndex;
                }

                fireCommand(dialog, commandIndex);
                return;
            }
        } else {
            // With no items, ButtonLayout.drawLabels still runs, with null labels.
            ButtonLayout.drawLabels(g, screenWidth, screenHeight, null);
        }
    }

    private static boolean isAtMost(int value, int other) {
        return value <= other;
    }

    private static boolean isNotEqual(int value, int other) {
        return value != other;
    }

    private static boolean isGreater(int value, int other) {
        return value > other;
    }

    private static boolean isEqual(int value, int other) {
        return value == other;
    }

    // resets cursor and selection when a different dialog is edited
    static void attach(Dialog2 dialog) {
        // Identity comparison: passing the same dialog again keeps cursor and selection. Any other
        // dialog, or any dialog after fireCommand cleared the target, starts with the cursor at
        // the text end, no selection and the press and drag flags reset.
        if(isDifferentRef(currentTarget, dialog)) {
            currentTarget = dialog;
            int length;
            if(isNull(dialog.getText())) {
                length = constants[0];
            } else {
                length = dialog.getText().length();
            }

            cursor = length;
            selectionAnchor = constants[1];
            hasPendingChange = constants[0] != 0;
            hasPendingEdit = constants[0] != 0;
        }
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    static {
        // initConstants must run first because every following line indexes the table; attach
        // replaces the selectionAnchor set here when the first dialog is attached.
        initConstants();
        selectionLabel = Tables.ids[TextInputHandler.constants[12]];
        emptyLabel = Tables.ids[TextInputHandler.constants[0]];
        copyLabel = Tables.ids[TextInputHandler.constants[13]];
        pasteLabel = Tables.ids[TextInputHandler.constants[14]];
        cutLabel = Tables.ids[TextInputHandler.constants[15]];
        menuLabel = Tables.ids[TextInputHandler.constants[16]];
        selectionAnchor = Tables.ids[TextInputHandler.constants[2]];
    }

    /**
     * Three-way comparison returning -1, 0 or 1.
     */
    private static int compareLong(long value, long other) {
        return value < other?-1:(value == other?0:1);
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    // passes the command at the given index (negative: the last one) to the dialog's listener
    private static void fireCommand(Dialog2 dialog, int index) {
        // currentTarget is cleared before the listener runs, so the next dialog handled, even the
        // same one, is re-attached with fresh state. With no items, nothing is fired and the
        // target is kept.
        Vector items = dialog.getItems();
        if(isNotNull(items) && !isZero(items.size())) {
            Button2 button;
            if(isNegative(index)) {
                button = (Button2)items.elementAt(items.size() - constants[2]);
            } else {
                button = (Button2)items.elementAt(index);
            }

            Listener2 listener = dialog.getListener();
            currentTarget = null;
            if(isNotNull(listener)) {
                listener.onEvent(button, dialog);
            }

        }
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static boolean isDifferentRef(Object value, Object other) {
        return value != other;
    }

    /**
     * Fills the 17-entry table used throughout. Entries 1, 2 and 4 are the literals -1, 1 and 2,
     * used as the no-selection marker, the one-character step, and the line spacing and halving
     * divisor.
     */
    private static void initConstants() {
        constants = new int[17];
        constants[0] = ((0x7B ^ 0x18 ^ (0x30 ^ 0x5)) & (0xCC ^ 0xA6 ^ (0x68 ^ 0x54) ^ -1));
        constants[1] = -1;
        constants[2] = 1;
        constants[3] = -(~0x4504 & 0x7F37) & (~0x440 & 0x3FFF);
        constants[4] = 2;
        constants[5] = (11 + 65 - 35 + 146 ^ 111 + 68 - 120 + 132);
        constants[6] = (0xAB ^ 0xC2 ^ (0x16 ^ 0x79));
        constants[7] = (0x71 ^ 0x15 ^ (0x32 ^ 0x5E));
        constants[8] = -(0x76 ^ 0x72) & (~0x100 & 0xB3D5FF);
        constants[9] = -(0x9F ^ 0xBE);
        constants[10] = (0x6E ^ 0x4E);
        constants[11] = 97 + 71 - 61 + 20;
        constants[12] = (0xFF ^ 0xFF ^ (0x9A ^ 0x81));
        constants[13] = 0x4E ^ 0x52;
        constants[14] = (0xFF ^ 0xFF ^ (0xD6 ^ 0xC3));
        constants[15] = 0xE0 ^ 0xB2;
        constants[16] = (0x3B150506 ^ 0x3B150519);
    }

    private static boolean isZero(int value) {
        return value == 0;
    }
}
