/*
 * A full-screen editor for one TextItem at a time, with all editing state held in static fields
 * shared by every call. handleKey and paint both call setItem first, so switching to another item
 * puts the cursor at the end of its text and clears any selection. handleKey applies clipboard,
 * cursor and editing keys to the text. paint draws the screen each frame and turns pointer press,
 * drag and release into cursor and selection changes. The selection is the range between anchorPos
 * and cursorPosition, and an anchor of -1 means there is no selection.
 */
package unnamed;

import java.util.Vector;

final class TextEditorOps
{
    /**
     * Caret as a character offset into the item's text, from 0 to the text length; setItem puts it
     * at the end of the text.
     */
    private static int cursorPosition;


    /**
     * True from a pointer press inside the text box until the release, so only a drag that started
     * in the box moves the cursor.
     */
    private static boolean selectionPending;


    /**
     * Height of the title band; the text box starts 6 pixels below it.
     */
    private static final int titleHeight;


    /**
     * Item whose state the fields hold, compared by reference in setItem; fireAction sets it to
     * null so the next setItem resets the state even for the same item.
     */
    private static TextItem currentItem;


    private static final int yellowBlackColor;


    private static final int blackColor;


    /**
     * Used for the title divider line and the text box border.
     */
    private static final int highlightColor;


    /**
     * Fixed end of the selection, or -1 for none; setItem sets it to -1 when it binds an item,
     * which replaces the value from the static block.
     */
    private static int anchorPos;


    private static final int greyColor;


    private static final int orange;


    /**
     * Pointer state seen by the previous paint, used to detect press and release edges.
     */
    private static boolean wasPressed;


    static {
        // Colours and sizes are read once from config tables at class load and stay fixed
        // afterwards.
        orange = RemoteConfig.ids[27];
        yellowBlackColor = RemoteConfig.ids[0];
        greyColor = RemoteConfig.ids[28];
        highlightColor = RemoteConfig.ids[21];
        blackColor = RemoteConfig.ids[82];
        titleHeight = RemoteConfig.ids[31];
        anchorPos = RemoteConfig.ids[1];
    }

    /**
     * An anchor equal to the cursor counts as no selection, so a click that was not dragged
     * selects nothing.
     */
    private static boolean hasSelection() {
        return anchorPos >= 0 && anchorPos != cursorPosition;
    }

    // Maps a pointer position inside the text box to a character offset in the text.
    private static int offsetAt(final SyncVector4 lines, final TextRenderer2 font, final int textLength, final int left, final int top, final int lineHeight, final int x, final int y) {
        // Returns 0 when there are no wrapped lines or the text is empty. The row comes from the
        // distance below the 4-pixel inset, e.g. top 30, lineHeight 14, y 65 gives (65 - 34) / 14
        // = 2, then it is clamped to the existing rows.
        if (lines != null && lines.size() != 0 && textLength > 0) {
            int line = (y - (top + 4)) / lineHeight;
            if (line < 0) {
                line = 0;
            }
            if (line >= lines.size()) {
                line = lines.size() - 1;
            }
            int offset = 0;
            // Adds the lengths of the earlier wrapped lines to get the row's starting offset; this
            // relies on the wrapped lines together covering the text in order.
            for (int i = 0; i < line; ++i) {
                offset += lines.elementAt(i).toString().length();
            }
            final String lineText = lines.elementAt(line).toString();
            final int dx = x - (left + 4);
            int column = lineText.length();
            // Scans ever longer prefixes for the first whose width reaches dx. If none does, the
            // column stays at the line length, which puts the caret after the last character.
            if (dx > 0) {
                for (int i = 1; i <= lineText.length(); ++i) {
                    if (font.stringWidth(lineText.substring(0, i)) >= dx) {
                        // snap to the nearer character edge
                        if (dx - font.stringWidth(lineText.substring(0, i - 1)) <= font.stringWidth(lineText.substring(0, i)) - dx) {
                            column = i - 1;
                        }
                        else {
                            column = i;
                        }
                        break;
                    }
                }
            }
            else {
                column = 0;
            }
            int result = offset + column;
            // The last wrapped line carries the space that paint appends, so the sum can exceed
            // the real text length by one; the clamp pulls it back.
            if (result > textLength) {
                result = textLength;
            }
            if (result < 0) {
                result = 0;
            }
            return result;
        }
        return 0;
    }

    // A negative index selects the last descriptor.
    private static void fireAction(final TextItem textItem, final int index) {
        // Does nothing when the item has no descriptors.
        final Vector descriptors = textItem.getDescriptors();
        if (descriptors == null || descriptors.size() == 0) {
            return;
        }
        Descriptor descriptor;
        if (index < 0) {
            descriptor = (Descriptor)descriptors.elementAt(descriptors.size() - 1);
        }
        else {
            descriptor = (Descriptor)descriptors.elementAt(index);
        }
        final ComponentListener listener = textItem.getListener();
        // Cleared before the listener runs, so whatever the listener does, the next setItem call
        // rebinds and resets the editor state.
        TextEditorOps.currentItem = null;
        if (listener != null) {
            listener.onEvent(descriptor, textItem);
        }
    }

    /**
     * Only a different item reference resets the state; calling it again with the same item keeps
     * the cursor and selection.
     */
    static void setItem(final TextItem item) {
        if (TextEditorOps.currentItem != item) {
            TextEditorOps.currentItem = item;
            int length;
            if (item.getText() == null) {
                length = 0;
            }
            else {
                length = item.getText().length();
            }
            TextEditorOps.cursorPosition = length;
            TextEditorOps.anchorPos = -1;
            TextEditorOps.wasPressed = false;
            TextEditorOps.selectionPending = false;
        }
    }

    static void handleKey(final TextItem textItem, final int key) {
        // Binds the item first, so a key sent to a new item acts on a cursor at the end of its
        // text.
        setItem(textItem);
        String text = textItem.getText();
        if (text == null) {
            text = "";
        }
        switch (key) {
            // -33 cuts, -31 copies
            case -33:
            case -31: {
                if (!hasSelection()) {
                    return;
                }
                // start and end are the selection bounds, both clamped to the text.
                final int start = Math.max(0, Math.min(TextEditorOps.anchorPos, TextEditorOps.cursorPosition));
                final int end = Math.min(text.length(), Math.max(TextEditorOps.anchorPos, TextEditorOps.cursorPosition));
                try {
                    // Any Throwable from the clipboard is caught and printed.
                    Platform.info.clipboard().setText(text.substring(start, end));
                }
                catch (Throwable t) {
                    t.printStackTrace();
                    // A cut whose clipboard write failed keeps the text, so it is not lost.
                    if (key == -33) {
                        return;
                    }
                }
                // A cut removes the range and leaves the cursor at its start; a copy leaves the
                // text and cursor unchanged. In both cases the selection is dropped.
                if (key == -33) {
                    textItem.setText(String.valueOf(new StringBuilder().append(text.substring(0, start)).append(text.substring(end))));
                    TextEditorOps.cursorPosition = start;
                }
                TextEditorOps.anchorPos = -1;
                return;
            }
            // paste
            case -32: {
                String pasted;
                try {
                    // When reading the clipboard fails, the paste is ignored.
                    pasted = Platform.info.clipboard().getText();
                }
                catch (Throwable t2) {
                    return;
                }
                if (pasted != null && pasted.length() != 0) {
                    final StringBuilder sb = new StringBuilder(pasted.length());
                    // Drops control characters below 32 and DEL, so newlines and tabs disappear,
                    // e.g. "a\tb" becomes "ab".
                    for (int i = 0; i < pasted.length(); ++i) {
                        final char c = pasted.charAt(i);
                        if (c >= 32 && c != 127) {
                            sb.append(c);
                        }
                    }
                    pasted = String.valueOf(sb);
                    if (pasted.length() == 0) {
                        return;
                    }
                    // The selection is replaced before the room is measured. Example: max 20, 17
                    // characters left and 5 pasted gives room 3, so only the first 3 are inserted.
                    final String remaining = deleteSelection(textItem, text);
                    final int room = textItem.getMaxLength() - remaining.length();
                    if (room <= 0) {
                        return;
                    }
                    if (pasted.length() > room) {
                        pasted = pasted.substring(0, room);
                    }
                    textItem.setText(String.valueOf(new StringBuilder().append(remaining.substring(0, TextEditorOps.cursorPosition)).append(pasted).append(remaining.substring(TextEditorOps.cursorPosition))));
                    TextEditorOps.cursorPosition += pasted.length();
                    return;
                }
                return;
            }
            // select all
            case -30: {
                // Select all puts the anchor at 0 and the cursor at the end; it does nothing on
                // empty text.
                if (text.length() > 0) {
                    TextEditorOps.anchorPos = 0;
                    TextEditorOps.cursorPosition = text.length();
                }
                return;
            }
            // -7 fires the last descriptor and -6 the first, matching the two buttons paint draws.
            case -7: {
                fireAction(textItem, -1);
                return;
            }
            case -6: {
                fireAction(textItem, 0);
                return;
            }
            // These keys are consumed without changing anything.
            case -5:
            case 10: {
                return;
            }
            // right
            case -4: {
                // With a selection, moving right collapses it to its end instead of moving on.
                if (hasSelection()) {
                    TextEditorOps.cursorPosition = Math.min(text.length(), Math.max(TextEditorOps.anchorPos, TextEditorOps.cursorPosition));
                    TextEditorOps.anchorPos = -1;
                    return;
                }
                if (TextEditorOps.cursorPosition < text.length()) {
                    ++TextEditorOps.cursorPosition;
                }
                return;
            }
            // left
            case -3: {
                // With a selection, moving left collapses it to its start.
                if (hasSelection()) {
                    TextEditorOps.cursorPosition = Math.max(0, Math.min(TextEditorOps.anchorPos, TextEditorOps.cursorPosition));
                    TextEditorOps.anchorPos = -1;
                    return;
                }
                if (TextEditorOps.cursorPosition > 0) {
                    --TextEditorOps.cursorPosition;
                }
                return;
            }
            // -2 jumps to the end of the text and -1 to the start; both clear the selection.
            case -2: {
                TextEditorOps.anchorPos = -1;
                TextEditorOps.cursorPosition = text.length();
                return;
            }
            case -1: {
                TextEditorOps.anchorPos = -1;
                TextEditorOps.cursorPosition = 0;
                return;
            }
            // backspace
            case 8: {
                // With a selection, backspace deletes only the selected range.
                if (hasSelection()) {
                    deleteSelection(textItem, text);
                    return;
                }
                // At offset 0 there is nothing before the cursor, so the text stays as it is.
                if (TextEditorOps.cursorPosition > 0) {
                    textItem.setText(String.valueOf(new StringBuilder().append(text.substring(0, TextEditorOps.cursorPosition - 1)).append(text.substring(TextEditorOps.cursorPosition))));
                    --TextEditorOps.cursorPosition;
                }
                return;
            }
            default: {
                // Printable characters replace any selection. When the remaining text already
                // holds getMaxLength characters, the key is dropped.
                if (key >= 32 && key != 127) {
                    final String remaining = deleteSelection(textItem, text);
                    if (remaining.length() >= textItem.getMaxLength()) {
                        return;
                    }
                    textItem.setText(String.valueOf(new StringBuilder().append(remaining.substring(0, TextEditorOps.cursorPosition)).append((char)key).append(remaining.substring(TextEditorOps.cursorPosition))));
                    TextEditorOps.cursorPosition += 1;
                }
                return;
            }
        }
    }

    static void paint(final ScaledCanvas4 canvas, final TextItem textItem) {
        // Binding happens on every frame, so painting a different item resets the cursor and
        // selection.
        setItem(textItem);
        final int screenWidth = BackgroundScene.screenWidth2;
        final int screenHeight = BackgroundScene.screenHeight;
        canvas.setColor(TextEditorOps.orange);
        canvas.fillRect(0, 0, screenWidth, screenHeight);
        canvas.setColor(TextEditorOps.greyColor);
        canvas.fillRect(0, 0, screenWidth, TextEditorOps.titleHeight);
        canvas.setColor(TextEditorOps.highlightColor);
        canvas.drawLine(0, TextEditorOps.titleHeight, screenWidth, TextEditorOps.titleHeight);
        String title = textItem.getName();
        if (title == null) {
            title = RemoteConfig.keys[397];
        }
        TextRenderer2.titleFont.drawText(canvas, title, screenWidth / 2, 4, 2);
        // The text box sits 6 pixels inside the screen edges, above the button bar; text is inset
        // a further 4 pixels in it.
        final int boxTop = TextEditorOps.titleHeight + 6;
        final int boxBottom = screenHeight - ButtonRenderer2.getBarHeight() - 6;
        final int boxLeft = 6;
        final int boxRight = screenWidth - 6;
        canvas.setColor(TextEditorOps.orange);
        canvas.fillRect(boxLeft, boxTop, boxRight - boxLeft, boxBottom - boxTop);
        canvas.setColor(TextEditorOps.highlightColor);
        canvas.drawRect(boxLeft, boxTop, boxRight - boxLeft, boxBottom - boxTop);
        String text = textItem.getText();
        if (text == null) {
            text = "";
        }
        final TextRenderer2 bodyFont = TextRenderer2.bodyFont;
        final int maxWidth = boxRight - boxLeft - 8;
        // The appended space makes empty text still give one line, and lets the caret sit after
        // the last character.
        final SyncVector4 wrap = bodyFont.wrapLines(String.valueOf(new StringBuilder().append(text).append(" ")), maxWidth);
        final int lineHeight = bodyFont.getHeight() + 2;
        final boolean pointerDown = BackgroundScene.pointerDown;
        final int pointerX = BackgroundScene.pointerX;
        final int pointerY = BackgroundScene.pointerY;
        final boolean insideBox = pointerX >= boxLeft && pointerX < boxRight && pointerY >= boxTop && pointerY < boxBottom;
        // On a press edge inside the box, the anchor and cursor go to the touched offset. While
        // the pointer stays down after such a press, the cursor follows it. On release, a
        // selection of zero length is dropped.
        if (pointerDown && !TextEditorOps.wasPressed) {
            if (insideBox) {
                TextEditorOps.cursorPosition = offsetAt(wrap, bodyFont, text.length(), boxLeft, boxTop, lineHeight, pointerX, pointerY);
                TextEditorOps.anchorPos = TextEditorOps.cursorPosition;
                TextEditorOps.selectionPending = true;
            }
        }
        else if (pointerDown && TextEditorOps.selectionPending) {
            TextEditorOps.cursorPosition = offsetAt(wrap, bodyFont, text.length(), boxLeft, boxTop, lineHeight, pointerX, pointerY);
        }
        else if (!pointerDown && TextEditorOps.wasPressed && TextEditorOps.selectionPending) {
            TextEditorOps.selectionPending = false;
            if (TextEditorOps.anchorPos == TextEditorOps.cursorPosition) {
                TextEditorOps.anchorPos = -1;
            }
        }
        // Stored last, so the next frame can compare against this frame's pointer state.
        TextEditorOps.wasPressed = pointerDown;
        int lineY = boxTop + 4;
        int charsBefore = 0;
        int cursorLine = 0;
        int cursorColumn = TextEditorOps.cursorPosition;
        boolean cursorFound = false;
        int selectionStart = -1;
        int selectionEnd = -1;
        if (hasSelection()) {
            selectionStart = Math.max(0, Math.min(TextEditorOps.anchorPos, TextEditorOps.cursorPosition));
            selectionEnd = Math.min(text.length(), Math.max(TextEditorOps.anchorPos, TextEditorOps.cursorPosition));
        }
        int length = 0;
        for (int i = 0; i < wrap.size(); ++i) {
            final String lineText = wrap.elementAt(i).toString();
            // Lines that would overflow the box bottom are not drawn. If the cursor falls on one
            // of them, cursorFound stays false and no caret is drawn.
            if (lineY + lineHeight > boxBottom) {
                break;
            }
            // Highlights where the selection [selectionStart, selectionEnd) overlaps this line's text
            // range [lineStart, lineEnd). Example: selection 3..8 on a line covering 5..12 highlights line chars 0..3.
            if (selectionStart >= 0) {
                final int lineStart = length;
                final int lineEnd = length + lineText.length();
                final int overlapStart = Math.max(selectionStart, lineStart);
                final int overlapEnd = Math.min(selectionEnd, lineEnd);
                if (overlapStart < overlapEnd) {
                    final int highlightLeft = boxLeft + 4 + bodyFont.stringWidth(lineText.substring(0, overlapStart - lineStart));
                    final int highlightRight = boxLeft + 4 + bodyFont.stringWidth(lineText.substring(0, overlapEnd - lineStart));
                    canvas.setColor(0xB3D4FC);
                    canvas.fillRect(highlightLeft, lineY, highlightRight - highlightLeft, lineHeight);
                }
            }
            bodyFont.drawText(canvas, lineText, boxLeft + 4, lineY, 0);
            int lineChars = lineText.length();
            // The appended space on the last line is not counted as text, so the cursor cannot be
            // placed beyond the real end.
            if (i == wrap.size() - 1 && lineText.endsWith(" ")) {
                lineChars = Math.max(0, lineText.length() - 1);
            }
            if (!cursorFound && charsBefore + lineChars >= TextEditorOps.cursorPosition) {
                cursorFound = true;
                cursorLine = i;
                cursorColumn = TextEditorOps.cursorPosition - charsBefore;
                if (cursorColumn < 0) {
                    cursorColumn = 0;
                }
                if (cursorColumn > lineText.length()) {
                    cursorColumn = lineText.length();
                }
            }
            else {
                charsBefore += lineChars;
            }
            length += lineText.length();
            lineY += lineHeight;
        }
        // the cursor blinks every 500 ms
        final boolean blinkOn = System.currentTimeMillis() / 500L % 2L == 0L;
        if (blinkOn && cursorFound && cursorLine < wrap.size()) {
            final String cursorLineText = wrap.elementAt(cursorLine).toString();
            final String beforeCursor = cursorLineText.substring(0, Math.min(cursorColumn, cursorLineText.length()));
            final int cursorX = boxLeft + 4 + bodyFont.stringWidth(beforeCursor);
            final int cursorY = boxTop + 4 + cursorLine * lineHeight;
            canvas.setColor(TextEditorOps.blackColor);
            // Two adjacent vertical lines give a caret two pixels wide.
            canvas.drawLine(cursorX, cursorY, cursorX, cursorY + bodyFont.getHeight());
            canvas.drawLine(cursorX + 1, cursorY, cursorX + 1, cursorY + bodyFont.getHeight());
        }
        // Shows the current length against the maximum, e.g. "12/40", near the bottom right of the
        // box.
        final String counter = String.valueOf(new StringBuilder().append(text.length()).append("/").append(textItem.getMaxLength()));
        TextRenderer2.bodyFont.drawText(canvas, counter, boxRight - 4, boxBottom - bodyFont.getHeight() - 2, 1);
        final Vector descriptors = textItem.getDescriptors();
        // At most two buttons are shown: the first descriptor, and the last when there is more
        // than one.
        if (descriptors != null && descriptors.size() != 0) {
            final int lastIndex = descriptors.size() - 1;
            String[] labels;
            if (lastIndex == 0) {
                labels = new String[1];
                labels[0] = ((Descriptor)descriptors.elementAt(0)).getName();
            }
            else {
                labels = new String[2];
                labels[0] = ((Descriptor)descriptors.elementAt(0)).getName();
                labels[1] = ((Descriptor)descriptors.elementAt(lastIndex)).getName();
            }
            // drawTiled returns the index of the pressed button, or a negative value when none was
            // pressed. Button 0 maps to the first descriptor and any other button to the last.
            final int pressed = ButtonRenderer2.drawTiled(canvas, screenWidth, screenHeight, labels);
            if (pressed >= 0) {
                int index;
                if (pressed == 0) {
                    index = 0;
                }
                else {
                    index = lastIndex;
                }
                fireAction(textItem, index);
            }
            return;
        }
        // Without descriptors the bar is still drawn, with no labels.
        ButtonRenderer2.drawTiled(canvas, screenWidth, screenHeight, null);
    }

    /**
     * Writes the text without the selection back to the item, moves the cursor to the selection
     * start and returns that text. Without a selection it returns text unchanged.
     */
    private static String deleteSelection(final TextItem textItem, final String text) {
        if (!hasSelection()) {
            return text;
        }
        // The bounds are clamped to the text so substring stays in range.
        final int start = Math.max(0, Math.min(TextEditorOps.anchorPos, TextEditorOps.cursorPosition));
        final int end = Math.min(text.length(), Math.max(TextEditorOps.anchorPos, TextEditorOps.cursorPosition));
        final String remaining = String.valueOf(new StringBuilder().append(text.substring(0, start)).append(text.substring(end)));
        textItem.setText(remaining);
        TextEditorOps.cursorPosition = start;
        TextEditorOps.anchorPos = -1;
        return remaining;
    }
}
