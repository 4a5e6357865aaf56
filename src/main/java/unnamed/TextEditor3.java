/*
 * Runs a full-screen editor for a single text field, keeping its cursor, selection anchor and
 * pointer state in static fields shared by paint and handleKey. Both entry points first call
 * setModel, which resets that state only when a different TextItem object arrives, so the state
 * carries across frames for the same item. paint draws the title, the wrapped text with its
 * selection highlight and blinking cursor, a length counter and soft-key labels, and turns pointer
 * press, drag and release into cursor and selection changes through findWrapIndex. handleKey moves
 * the cursor, edits text through setText and uses the clipboard, with removeSelection as the
 * shared step that deletes selected text before an insert or paste. Choosing an item in either
 * path goes through activateItem, which clears the current model before notifying the item's
 * listener.
 */
package unnamed;

import java.util.Vector;

final class TextEditor3
{
    private static final int textColor;
    private static final int backgroundColor;
    private static final int borderColor;
    private static final int shadowColor;
    private static final int selectionColor;
    private static final int rowY;
    /**
     * Item the static state belongs to; compared by identity in setModel and set to null by
     * activateItem so the next call starts fresh.
     */
    private static TextItem currentModel;
    /**
     * Character offset of the cursor, kept between 0 and the text length; it is also the moving
     * end of a selection.
     */
    private static int cursorPos;
    /**
     * Fixed end of a selection, or -1 for none; a selection exists only when this is non-negative
     * and differs from cursorPos.
     */
    private static int selectionAnchor;
    /**
     * True while a pointer drag that began inside the text box is still moving the cursor.
     */
    private static boolean pendingSelection;
    /**
     * Set at the end of paint to whether the pointer was down in that frame, so the next frame can
     * tell a fresh press, a held press and a release apart.
     */
    private static boolean hadSelection;
    /**
     * Lookup table filled by initConstants and read by the static initializer and paint.
     */
    private static int[] constants;
    
    private static boolean isNotSame(final Object l, final Object zero) {
    	return l != zero;
    }
    
    static void setModel(final TextItem currentModel) {
        if (isNotSame(TextEditor3.currentModel, currentModel)) {
            TextEditor3.currentModel = currentModel;
            // A new item opens with the cursor after its last character, or at 0 when its text is
            // null.
            cursorPos = ((currentModel.getText() == null) ? 0 : currentModel.getText().length());
            selectionAnchor = -1;
            hadSelection = (0 != 0);
            pendingSelection = (0 != 0);
        }
    }

    
    private static boolean isNonZero(final int x) {
    	return x != 0;
    }
    
    static void paint(final Graphics g, final TextItem currentModel) {
        // Called first so a newly shown item has its state reset before pointer input is read or
        // anything is drawn.
        setModel(currentModel);
        final int width = BackgroundScene.screenWidth2;
        final int height = BackgroundScene.screenHeight;
        g.setColor(TextEditor3.textColor);
        g.drawRect(0, 0, width, height);
        g.setColor(TextEditor3.borderColor);
        g.drawRect(0, 0, width, TextEditor3.rowY);
        g.setColor(TextEditor3.shadowColor);
        g.fillRect(0, TextEditor3.rowY, width, TextEditor3.rowY);
        String s = currentModel.getTitle();
        if (isNull(s)) {
            s = RemoteConfig.keys[TextEditor3.constants[3]];
        }
        TextRenderer.defaultFont.draw(g, s, width / 2, 4, 2);
        // The text box sits 6 px below the title row and 6 px above the soft-key edge, with 6 px
        // side margins.
        final int top = TextEditor3.rowY + 6;
        final int bottom = height - ButtonLabelRenderer.getEdgeSize() - 6;
        final int left = 6;
        final int right = width - 6;
        g.setColor(TextEditor3.textColor);
        g.drawRect(left, top, right - left, bottom - top);
        g.setColor(TextEditor3.shadowColor);
        g.drawFrame(left, top, right - left, bottom - top);
        String text = currentModel.getText();
        if (isNull(text)) {
            text = "";
        }
        final TextRenderer smallFont = TextRenderer.smallFont;
        // Wraps the text plus one trailing space into lines no wider than the box minus 4 px
        // padding on each side; the cursor and hit-test code below discount that space on the last
        // line and clamp offsets to the real text length.
        SyncVector3 vector = smallFont.wrap(String.valueOf(new StringBuilder().append(text).append(" ")), right - left - 8);
        final int lineHeight = smallFont.lineHeight() + 2;
        final int pressed = BackgroundScene.pointerDown ? 1 : 0;
        final int pointerX = BackgroundScene.pointerX;
        final int pointerY = BackgroundScene.pointerY;
        int inside = ((isAtLeast(pointerX, left) && isLess(pointerX, right)) && isAtLeast(pointerY, top) && isLess(pointerY, bottom)) ? 1 : 0;
        // pointer press starts a selection, dragging extends it, release ends it
        if (isNonZero(pressed) && isZero(TextEditor3.hadSelection ? 1 : 0)) {
            // A fresh press outside the box is ignored and leaves pendingSelection false, so
            // dragging into the box afterwards selects nothing.
            if (isNonZero(inside)) {
                TextEditor3.cursorPos = findWrapIndex(vector, smallFont, text.length(), left, top, lineHeight, pointerX, pointerY);
                TextEditor3.selectionAnchor = TextEditor3.cursorPos;
                TextEditor3.pendingSelection = (1 != 0);
            }
        }
        else if (isNonZero(pressed) && isNonZero(TextEditor3.pendingSelection ? 1 : 0)) {
            // While the pointer is held, only a drag that began inside moves cursorPos; the anchor
            // stays put, so the range between them grows or shrinks.
            TextEditor3.cursorPos = findWrapIndex(vector, smallFont, text.length(), left, top, lineHeight, pointerX, pointerY);
        }
        else if (isZero(pressed) && isNonZero(TextEditor3.hadSelection ? 1 : 0) && isNonZero(TextEditor3.pendingSelection ? 1 : 0)) {
            TextEditor3.pendingSelection = (0 != 0);
            // A press and release at the same offset is a plain click: the anchor is dropped so
            // only the cursor moves.
            if (isEqual(TextEditor3.selectionAnchor, TextEditor3.cursorPos)) {
                TextEditor3.selectionAnchor = -1;
            }
        }
        // Recorded after the checks above so the next frame compares against this frame's pointer
        // state.
        TextEditor3.hadSelection = pressed != 0;
        int y = top + 4;
        int cursorLine = 0;
        int charsBefore = 0;
        boolean cursorFound = false;
        // Starts as the cursor offset but ends up as the cursor's column within its wrapped line
        // once that line is found.
        int duplicateLine = TextEditor3.cursorPos;
        int selStart = -1;
        int selEnd = -1;
        if (isNonZero(hasSelection() ? 1 : 0)) {
            // Bounds are ordered and clamped to the text, so a drag in either direction yields
            // selStart <= selEnd.
            selStart = Math.max(0, Math.min(TextEditor3.selectionAnchor, TextEditor3.cursorPos));
            selEnd = Math.min(text.length(), Math.max(TextEditor3.selectionAnchor, TextEditor3.cursorPos));
        }
        int length = 0;
        for (int i = 0; i < vector.size(); ++i) {
            final String string = vector.elementAt(i).toString();
            // Lines that would pass the box bottom are not drawn, and a cursor on such a line is
            // never found, so no cursor is painted.
            if (y + lineHeight > bottom) {
                break;
            }
            if (selStart >= 0) {
                final int lineStart = length;
                final int lineEnd = length + string.length();
                // Intersects the selection with this line's offsets; for example, selection 3 to 7
                // on a line covering 5 to 9 highlights columns 0 to 2.
                final int max = Math.max(selStart, lineStart);
                final int min = Math.min(selEnd, lineEnd);
                if (max < min) {
                    final int x1 = left + 4 + smallFont.stringWidth(string.substring(0, max - lineStart));
                    final int x2 = left + 4 + smallFont.stringWidth(string.substring(0, min - lineStart));
                    g.setColor(0xB3D4FC);
                    g.drawRect(x1, y, x2 - x1, lineHeight);
                }
            }
            smallFont.draw(g, string, left + 4, y, 0);
            int lineLength = string.length();
            // The appended space on the last line is not counted, so a cursor at the end of the
            // text still lands on that line.
            if (i == vector.size() - 1 && string.endsWith(" ")) {
                lineLength = Math.max(0, string.length() - 1);
            }
            // the cursor belongs to the first line that reaches its offset
            if (!cursorFound && charsBefore + lineLength >= TextEditor3.cursorPos) {
                cursorFound = true;
                cursorLine = i;
                duplicateLine = TextEditor3.cursorPos - charsBefore;
                if (duplicateLine < 0) {
                    duplicateLine = 0;
                }
                if (duplicateLine > string.length()) {
                    duplicateLine = string.length();
                }
            }
            else {
                // charsBefore sums only the lines before the cursor line; later lines go to the
                // else branch but never affect the cursor.
                charsBefore += lineLength;
            }
            length += string.length();
            y += lineHeight;
        }
        // the cursor blinks every 500 ms
        final int blink = isZero(compareLong(System.currentTimeMillis() / 500L % 2L, 0L)) ? 1 : 0;
        // The cursor shows in alternate 500 ms periods and only when the loop reached its line.
        if (isNonZero(blink) && cursorFound && isLess(cursorLine, vector.size())) {
            final String line = vector.elementAt(cursorLine).toString();
            final int cursorX = left + 4 + smallFont.stringWidth(line.substring(0, Math.min(duplicateLine, line.length())));
            final int cursorY = top + 4 + cursorLine * lineHeight;
            g.setColor(TextEditor3.selectionColor);
            g.fillRect(cursorX, cursorY, cursorX, cursorY + smallFont.lineHeight());
            g.fillRect(cursorX + 1, cursorY, cursorX + 1, cursorY + smallFont.lineHeight());
        }
        // Counter text such as "12/40": current length over the item's maximum.
        final String counter = String.valueOf(new StringBuilder().append(text.length()).append("/").append(currentModel.getMaxLength()));
        TextRenderer.smallFont.draw(g, counter, right - 4, bottom - smallFont.lineHeight() - 2, 1);
        final Vector<Descriptor> items = currentModel.getItems();
        if (isNotNull(items) && !isZero(items.size())) {
            // At most two labels are offered, the first and last item; with one item only one
            // label appears.
            final int last = items.size() - 1;
            final String[] array;
            if (isZero(last)) {
                array = new String[] { items.elementAt(0).getName() };
            }
            else {
                array = new String[] { items.elementAt(0).getName(), items.elementAt(last).getName() };
            }
            // A non-negative result means a label was chosen: label 0 maps to the first item and
            // any other label to the last.
            final int pressedLabel = ButtonLabelRenderer.paintLabels(g, width, height, array);
            if (isNonNegative(pressedLabel)) {
                final int index;
                if (isZero(pressedLabel)) {
                    index = 0;
                }
                else {
                    index = last;
                }
                activateItem(currentModel, index);
            }
        }
        else {
            // With no items, labels are painted with a null array and no choice is handled.
            ButtonLabelRenderer.paintLabels(g, width, height, null);
        }
    }
    
    /**
     * Applies one key code to the current item's text and cursor; codes not matched below are
     * inserted when printable.
     */
    static void handleKey(final TextItem currentModel, final int key) {
        setModel(currentModel);
        String s = currentModel.getText();
        if (isNull(s)) {
            s = "";
        }
        switch (key) {
            case -6: {
                // first item
                activateItem(currentModel, 0);
                break;
            }
            case -7: {
                // last item
                activateItem(currentModel, -1);
                break;
            }
            case -3: {
                if (isNonZero(hasSelection() ? 1 : 0)) {
                    // With a selection, this key collapses it to its start instead of moving one
                    // step.
                    TextEditor3.cursorPos = Math.max(0, Math.min(TextEditor3.selectionAnchor, TextEditor3.cursorPos));
                    TextEditor3.selectionAnchor = -1;
                    break;
                }
                if (isPositive(TextEditor3.cursorPos)) {
                    TextEditor3.cursorPos -= 1;
                    break;
                }
                break;
            }
            case -4: {
                if (isNonZero(hasSelection() ? 1 : 0)) {
                    // With a selection, this key collapses it to its end, clamped to the text
                    // length.
                    TextEditor3.cursorPos = Math.min(s.length(), Math.max(TextEditor3.selectionAnchor, TextEditor3.cursorPos));
                    TextEditor3.selectionAnchor = -1;
                    break;
                }
                if (isLess(TextEditor3.cursorPos, s.length())) {
                    TextEditor3.cursorPos += 1;
                    break;
                }
                break;
            }
            case -30: {
                // select all
                if (isPositive(s.length())) {
                    // Anchor at 0 and cursor at the end cover the whole text; empty text leaves
                    // state unchanged.
                    TextEditor3.selectionAnchor = 0;
                    TextEditor3.cursorPos = s.length();
                }
                break;
            }
            case -1: {
                // These two keys jump to the start or end and drop any selection.
                TextEditor3.selectionAnchor = -1;
                TextEditor3.cursorPos = 0;
                break;
            }
            case -2: {
                TextEditor3.selectionAnchor = -1;
                TextEditor3.cursorPos = s.length();
                break;
            }
            case 8: {
                if (isNonZero(hasSelection() ? 1 : 0)) {
                    removeSelection(currentModel, s);
                    break;
                }
                if (TextEditor3.cursorPos > 0) {
                    // Removes the single character before the cursor; the cursor then steps back
                    // onto the join.
                    currentModel.setText(String.valueOf(new StringBuilder().append(s.substring(0, TextEditor3.cursorPos - 1)).append(s.substring(TextEditor3.cursorPos))));
                    --TextEditor3.cursorPos;
                    break;
                }
                break;
            }
            // These codes are accepted and ignored so they never reach the default insertion
            // branch.
            case 10: {
                break;
            }
            case -5: {
                break;
            }
            case -32: {
                // paste printable characters from the clipboard, limited to the remaining room
                String contents;
                try {
                    contents = Platform.clipboard.getManager().getContents();
                }
                catch (Throwable t) {
                    break;
                }
                if (isNotNull(contents)) {
                    if (isZero(contents.length())) {
                        break;
                    }
                    final StringBuilder sb = new StringBuilder(contents.length());
                    for (int i = 0; i < contents.length(); ++i) {
                        final char c = contents.charAt(i);
                        // Keeps only characters at 32 or above other than 127, which drops control
                        // characters such as line breaks.
                        if (isAtLeast(c, 32) && isNotEqual(c, 127)) {
                            sb.append(c);
                        }
                    }
                    final String string = String.valueOf(sb);
                    if (isZero(string.length())) {
                        break;
                    }
                    // The selection is deleted and written to the model first, so it stays deleted
                    // even if the paste then stops for lack of room.
                    final String removeSelection = removeSelection(currentModel, s);
                    // Example: maximum 10 and 8 characters left give room 2, so pasting "hello"
                    // inserts "he" and moves the cursor by 2.
                    final int room = currentModel.getMaxLength() - removeSelection.length();
                    if (isNotPositive(room)) {
                        break;
                    }
                    String substring = string;
                    if (isGreater(string.length(), room)) {
                        substring = string.substring(0, room);
                    }
                    currentModel.setText(String.valueOf(new StringBuilder().append(removeSelection.substring(0, TextEditor3.cursorPos)).append(substring).append(removeSelection.substring(TextEditor3.cursorPos))));
                    TextEditor3.cursorPos += substring.length();
                    break;
                }
                break;
            }
            case -31:
            case -33: {
                if (isZero(hasSelection() ? 1 : 0)) {
                    break;
                }
                // Here max holds the selection start and min its end, both clamped to the text.
                final int max = Math.max(0, Math.min(TextEditor3.selectionAnchor, TextEditor3.cursorPos));
                final int min = Math.min(s.length(), Math.max(TextEditor3.selectionAnchor, TextEditor3.cursorPos));
                // A clipboard write failure is logged and ends the command, so a cut keeps the
                // selected text.
                try {
                    Platform.clipboard.getManager().setContents(s.substring(max, min));
                }
                catch (Throwable t) {
                    t.printStackTrace();
                    break;
                }
                // cut also removes the selected text
                if (isEqual(key, -33)) {
                    currentModel.setText(String.valueOf(new StringBuilder().append(s.substring(0, max)).append(s.substring(min))));
                    TextEditor3.cursorPos = max;
                }
                // Both copy and cut end with no selection; after a copy the cursor stays where it
                // was.
                TextEditor3.selectionAnchor = -1;
                break;
            }
            default: {
                // A printable key replaces any selection, then is dropped if the remaining text is
                // already at the maximum length.
                if (isAtLeast(key, 32) && isNotEqual(key, 127)) {
                    final String removeSelection = removeSelection(currentModel, s);
                    if (isAtLeast(removeSelection.length(), currentModel.getMaxLength())) {
                        break;
                    }
                    // The character goes in at the cursor, which then moves past it.
                    currentModel.setText(String.valueOf(new StringBuilder().append(removeSelection.substring(0, TextEditor3.cursorPos)).append((char)key).append(removeSelection.substring(TextEditor3.cursorPos))));
                    TextEditor3.cursorPos += 1;
                    break;
                }
                break;
            }
        }
    }
    
    private static boolean isNotNull(final Object x) {
    	return x != null;
    }
    
    private static boolean isGreater(final int x, final int y) {
    	return x > y;
    }
    
    private static boolean isNegative(final int x) {
    	return x < 0;
    }
    
    // maps a pointer position to a character offset in the wrapped text
    private static int findWrapIndex(final SyncVector3 vector, final TextRenderer textRenderer, final int textLength, final int left, final int top, final int lineHeight, final int x, final int y) {
        // With no wrapped lines or empty text, every pointer position maps to offset 0.
        if (isNull(vector) || isZero(vector.size()) || isNotPositive(textLength)) {
            return 0;
        }
        // Row from the pointer's height above the first baseline; for example, 4 px text padding
        // and lineHeight 12 put y = top + 30 on row 2, clamped to the existing lines.
        int line = (y - (top + 4)) / lineHeight;
        if (isNegative(line)) {
            line = 0;
        }
        if (isAtLeast(line, vector.size())) {
            line = vector.size() - 1;
        }
        int index = 0;
        // Offsets are summed from the wrapped line lengths, so this relies on the wrapped lines
        // joining back to the text plus its trailing space.
        for (int i = 0; i < line; ++i) {
            index += vector.elementAt(i).toString().length();
        }
        final String string = vector.elementAt(line).toString();
        final int relX = x - (left + 4);
        int length = string.length();
        if (isNotPositive(relX)) {
            length = 0;
        }
        else {
            // Scans growing prefixes until one is at least as wide as the pointer's distance from
            // the text's left edge.
            for (int j = 1; j <= string.length(); ++j) {
                final int stringWidth = textRenderer.stringWidth(string.substring(0, j));
                if (isAtLeast(stringWidth, relX)) {
                    // pick the nearer of the two character boundaries
                    final int before = relX - textRenderer.stringWidth(string.substring(0, j - 1));
                    final int after = textRenderer.stringWidth(string.substring(0, j)) - relX;
                    int column;
                    // Ties go to the left boundary; for example, 6 px characters and relX 14 stop
                    // at j = 3 with before 2 and after 4, giving column 2.
                    if (isAtMost(before, after)) {
                        column = j - 1;
                    }
                    else {
                        column = j;
                    }
                    // If the pointer is right of the whole line the loop never breaks and the
                    // column stays at the line's full length.
                    length = column;
                    break;
                }
            }
        }
        int result = index + length;
        // Clamping matters on the last line, whose appended space would otherwise allow an offset
        // one past the text.
        if (isGreater(result, textLength)) {
            result = textLength;
        }
        if (isNegative(result)) {
            result = 0;
        }
        return result;
    }
    
    /**
     * Picks items[n], or the last item when n is negative, and hands it with the TextItem to the
     * item's listener.
     */
    private static void activateItem(final TextItem textItem, final int n) {
        final Vector<Descriptor> items = textItem.getItems();
        if (isNull(items) || isZero(items.size())) {
            return;
        }
        Descriptor descriptor;
        if (isNegative(n)) {
            descriptor = items.elementAt(items.size() - 1);
        }
        else {
            descriptor = items.elementAt(n);
        }
        final Listener2 listener = textItem.getListener();
        // Clearing before the listener runs means any later call, even with the same item, resets
        // cursor and selection as for a new item.
        TextEditor3.currentModel = null;
        if (isNotNull(listener)) {
            listener.onEvent(descriptor, textItem);
        }
    }
    
    private static boolean isZero(final int x) {
    	return x == 0;
    }
    
    private static boolean isEqual(final int y, final int x) {
    	return y == x;
    }
    
    /**
     * Returns s unchanged without a selection; otherwise writes the text without the selected
     * range to the item, puts the cursor at the range start, clears the anchor and returns the new
     * text for the caller to edit further.
     */
    private static String removeSelection(final TextItem textItem, final String s) {
        if (isZero(hasSelection() ? 1 : 0)) {
            return s;
        }
        final int max = Math.max(0, Math.min(TextEditor3.selectionAnchor, TextEditor3.cursorPos));
        final int min = Math.min(s.length(), Math.max(TextEditor3.selectionAnchor, TextEditor3.cursorPos));
        final String value = String.valueOf(new StringBuilder().append(s.substring(0, max)).append(s.substring(min)));
        textItem.setText(value);
        TextEditor3.cursorPos = max;
        TextEditor3.selectionAnchor = -1;
        return value;
    }
    
    private static boolean isPositive(final int x) {
    	return x > 0;
    }
    
    /**
     * An anchor equal to the cursor counts as no selection, which is how a plain click is treated.
     */
    private static boolean hasSelection() {
        return isNonNegative(TextEditor3.selectionAnchor) && isNotEqual(TextEditor3.selectionAnchor, TextEditor3.cursorPos);
    }
    
    /**
     * Three-way comparison of two longs returning -1, 0 or 1.
     */
    private static int compareLong(final long l, final long l1) {
    	return (l < l1) ? -1 : ((l == l1) ? 0 : 1);
    }
    
    private static boolean isAtMost(final int x, final int y) {
    	return x <= y;
    }
    
    private static boolean isLess(final int x, final int y) {
    	return x < y;
    }
    
    private static boolean isNonNegative(final int x) {
    	return x >= 0;
    }

    private static boolean isNull(final Object zero) {
    	return zero == null;
    }
    
    private static boolean isNotPositive(final int x) {
    	return x <= 0;
    }
    
    private static boolean isAtLeast(final int x, final int y) {
    	return x >= y;
    }
    
    private static boolean isNotEqual(final int y, final int x) {
    	return y != x;
    }
    
    /**
     * Must run before any read of constants; the static initializer calls it first for that
     * reason.
     */
    private static void initConstants() {
        (TextEditor3.constants = new int[17])[0] = 0;
        TextEditor3.constants[1] = -1;
        TextEditor3.constants[2] = 1;
        TextEditor3.constants[3] = 397;
        TextEditor3.constants[4] = 2;
        TextEditor3.constants[5] = 4;
        TextEditor3.constants[6] = 6;
        TextEditor3.constants[7] = 8;
        TextEditor3.constants[8] = 0xB3D4FC;
        TextEditor3.constants[9] = -33;
        TextEditor3.constants[10] = 32;
        TextEditor3.constants[11] = 127;
        TextEditor3.constants[12] = 27;
        TextEditor3.constants[13] = 28;
        TextEditor3.constants[14] = 21;
        TextEditor3.constants[15] = 82;
        TextEditor3.constants[16] = 31;
    }
    
    static {
        initConstants();
        // Colors and the title row height are read from RemoteConfig.ids once, when the class
        // loads.
        textColor = RemoteConfig.ids[TextEditor3.constants[12]];
        backgroundColor = RemoteConfig.ids[TextEditor3.constants[0]];
        borderColor = RemoteConfig.ids[TextEditor3.constants[13]];
        shadowColor = RemoteConfig.ids[TextEditor3.constants[14]];
        selectionColor = RemoteConfig.ids[TextEditor3.constants[15]];
        rowY = RemoteConfig.ids[TextEditor3.constants[16]];
        // The anchor starts from a config value, but the first setModel call with a non-null item
        // sets it to -1, since currentModel starts as null.
        TextEditor3.selectionAnchor = RemoteConfig.ids[TextEditor3.constants[2]];
    }
}
