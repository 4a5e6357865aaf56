package unnamed;

import java.util.Vector;

final class TextEditorOps
{
    private static int cursorPosition;


    private static boolean selectionPending;


    private static final int titleHeight;


    private static TextItem currentItem;


    private static final int yellowBlackColor;


    private static final int blackColor;


    private static final int highlightColor;


    /**
     * A negative value means no selection; setItem sets it to -1.
     */
    private static int anchorPos;


    private static final int greyColor;


    private static final int orange;


    private static boolean wasPressed;


    static {
        // Colours and title height are read once at class load.
        orange = RemoteConfig.ids[27];
        yellowBlackColor = RemoteConfig.ids[0];
        greyColor = RemoteConfig.ids[28];
        highlightColor = RemoteConfig.ids[21];
        blackColor = RemoteConfig.ids[82];
        titleHeight = RemoteConfig.ids[31];
        anchorPos = RemoteConfig.ids[1];
    }

    private static boolean hasSelection() {
        // An anchor equal to the cursor counts as no selection.
        return anchorPos >= 0 && anchorPos != cursorPosition;
    }

    // Maps a pointer position inside the text box to a character offset in the text.
    private static int offsetAt(final SyncVector4 lines, final TextRenderer2 font, final int textLength, final int left, final int top, final int lineHeight, final int x, final int y) {
        if (lines != null && lines.size() != 0 && textLength > 0) {
            // The 4-pixel inset matches the text padding used in paint.
            int line = (y - (top + 4)) / lineHeight;
            if (line < 0) {
                line = 0;
            }
            if (line >= lines.size()) {
                line = lines.size() - 1;
            }
            int offset = 0;
            for (int i = 0; i < line; ++i) {
                offset += lines.elementAt(i).toString().length();
            }
            final String string = lines.elementAt(line).toString();
            final int dx = x - (left + 4);
            // A click past the end of a line leaves the cursor at that line's end.
            int column = string.length();
            if (dx > 0) {
                for (int i = 1; i <= string.length(); ++i) {
                    // Scans prefixes until one reaches the click, then snaps to the nearer edge.
                    // Example: dx 10 between widths 8 and 14 picks the left edge, since 2 <= 4.
                    if (font.stringWidth(string.substring(0, i)) >= dx) {
                        // snap to the nearer character edge
                        if (dx - font.stringWidth(string.substring(0, i - 1)) <= font.stringWidth(string.substring(0, i)) - dx) {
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
            // The last wrapped line ends with the space that paint appends, so a click past it can
            // land one beyond the text; clamp back to the text length.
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
        final Vector descriptors = textItem.getDescriptors();
        if (descriptors == null || descriptors.size() == 0) {
            return;
        }
        Descriptor descriptor3;
        if (index < 0) {
            descriptor3 = (Descriptor)descriptors.elementAt(descriptors.size() - 1);
        }
        else {
            descriptor3 = (Descriptor)descriptors.elementAt(index);
        }
        final ComponentListener listener = textItem.getListener();
        // Cleared before the listener runs, so the next setItem resets cursor and selection even
        // if the same item comes back.
        TextEditorOps.currentItem = null;
        if (listener != null) {
            listener.onEvent(descriptor3, textItem);
        }
    }

    /**
     * Editing state is shared statically and reset only when a different item is shown.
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
                // Here max holds the selection start and min its end, both clamped to the text.
                final int max = Math.max(0, Math.min(TextEditorOps.anchorPos, TextEditorOps.cursorPosition));
                final int min = Math.min(text.length(), Math.max(TextEditorOps.anchorPos, TextEditorOps.cursorPosition));
                try {
                    Platform.info.clipboard().setText(text.substring(max, min));
                }
                catch (Throwable t) {
                    t.printStackTrace();
                    // A cut whose clipboard write failed keeps the text, so it is not lost.
                    if (key == -33) {
                        return;
                    }
                }
                if (key == -33) {
                    textItem.setText(String.valueOf(new StringBuilder().append(text.substring(0, max)).append(text.substring(min))));
                    TextEditorOps.cursorPosition = max;
                }
                TextEditorOps.anchorPos = -1;
                return;
            }
            // paste
            case -32: {
                String text2;
                try {
                    text2 = Platform.info.clipboard().getText();
                }
                catch (Throwable t2) {
                    return;
                }
                if (text2 != null && text2.length() != 0) {
                    // Only characters from 32 up, except 127, are kept, so pasted tabs and line
                    // breaks are dropped. This is the same rule as for typed keys.
                    final StringBuilder sb = new StringBuilder(text2.length());
                    for (int i = 0; i < text2.length(); ++i) {
                        final char char1 = text2.charAt(i);
                        if (char1 >= 32 && char1 != 127) {
                            sb.append(char1);
                        }
                    }
                    text2 = String.valueOf(sb);
                    if (text2.length() == 0) {
                        return;
                    }
                    // The selection is removed before room is measured, and the insert goes at the
                    // cursor that deleteSelection leaves at its start. If there is no room, the
                    // selection stays deleted.
                    final String remaining = deleteSelection(textItem, text);
                    // Example: max length 20 and 17 chars left gives room 3, so pasting "hello"
                    // inserts "hel".
                    final int room = textItem.getIndex2() - remaining.length();
                    if (room <= 0) {
                        return;
                    }
                    if (text2.length() > room) {
                        text2 = text2.substring(0, room);
                    }
                    textItem.setText(String.valueOf(new StringBuilder().append(remaining.substring(0, TextEditorOps.cursorPosition)).append(text2).append(remaining.substring(TextEditorOps.cursorPosition))));
                    TextEditorOps.cursorPosition += text2.length();
                    return;
                }
                return;
            }
            // select all
            case -30: {
                if (text.length() > 0) {
                    TextEditorOps.anchorPos = 0;
                    TextEditorOps.cursorPosition = text.length();
                }
                return;
            }
            // Fires the last descriptor.
            case -7: {
                fireAction(textItem, -1);
                return;
            }
            // Fires the first descriptor.
            case -6: {
                fireAction(textItem, 0);
                return;
            }
            // Consumed without changing text or cursor.
            case -5:
            case 10: {
                return;
            }
            // right
            case -4: {
                // With a selection, right collapses to its end instead of moving.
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
                // With a selection, left collapses to its start instead of moving.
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
            // Moves to the end and drops the selection.
            case -2: {
                TextEditorOps.anchorPos = -1;
                TextEditorOps.cursorPosition = text.length();
                return;
            }
            // Moves to the start and drops the selection.
            case -1: {
                TextEditorOps.anchorPos = -1;
                TextEditorOps.cursorPosition = 0;
                return;
            }
            // backspace
            case 8: {
                if (hasSelection()) {
                    deleteSelection(textItem, text);
                    return;
                }
                if (TextEditorOps.cursorPosition > 0) {
                    textItem.setText(String.valueOf(new StringBuilder().append(text.substring(0, TextEditorOps.cursorPosition - 1)).append(text.substring(TextEditorOps.cursorPosition))));
                    --TextEditorOps.cursorPosition;
                }
                return;
            }
            default: {
                if (key >= 32 && key != 127) {
                    final String remaining = deleteSelection(textItem, text);
                    // A full field drops the typed character, but any selection has already been
                    // deleted.
                    if (remaining.length() >= textItem.getIndex2()) {
                        return;
                    }
                    textItem.setText(String.valueOf(new StringBuilder().append(remaining.substring(0, TextEditorOps.cursorPosition)).append((char)key).append(remaining.substring(TextEditorOps.cursorPosition))));
                    TextEditorOps.cursorPosition += 1;
                }
                return;
            }
        }
    }

    static void paint(final ScaledCanvas4 scaledCanvas4, final TextItem textItem) {
        setItem(textItem);
        final int screenWidth = BackgroundScene.screenWidth2;
        final int screenHeight = BackgroundScene.screenHeight;
        scaledCanvas4.setColor(TextEditorOps.orange);
        scaledCanvas4.drawLine(0, 0, screenWidth, screenHeight);
        scaledCanvas4.setColor(TextEditorOps.greyColor);
        scaledCanvas4.drawLine(0, 0, screenWidth, TextEditorOps.titleHeight);
        scaledCanvas4.setColor(TextEditorOps.highlightColor);
        scaledCanvas4.drawRect(0, TextEditorOps.titleHeight, screenWidth, TextEditorOps.titleHeight);
        String s = textItem.getName();
        if (s == null) {
            s = RemoteConfig.keys[397];
        }
        TextRenderer2.titleFont.drawText(scaledCanvas4, s, screenWidth / 2, 4, 2);
        // The text box sits 6 pixels inside the screen, between the title bar and the button bar.
        final int n = TextEditorOps.titleHeight + 6;
        final int n2 = screenHeight - ButtonRenderer2.getWidth() - 6;
        final int n3 = 6;
        final int n4 = screenWidth - 6;
        scaledCanvas4.setColor(TextEditorOps.orange);
        scaledCanvas4.drawLine(n3, n, n4 - n3, n2 - n);
        scaledCanvas4.setColor(TextEditorOps.highlightColor);
        scaledCanvas4.fillOval(n3, n, n4 - n3, n2 - n);
        String text = textItem.getText();
        if (text == null) {
            text = "";
        }
        final TextRenderer2 bodyFont = TextRenderer2.bodyFont;
        // Leaves 4 pixels of padding on each side.
        final int maxWidth = n4 - n3 - 8;
        // The appended space gives an end-of-text cursor a spot on the last wrapped line; it is
        // not part of the item's text.
        final SyncVector4 wrap = bodyFont.wrapLines(String.valueOf(new StringBuilder().append(text).append(" ")), maxWidth);
        final int n5 = bodyFont.getHeight() + 2;
        final boolean clickedOnHidden = BackgroundScene.debugMode;
        final int cameraX = BackgroundScene.comboCount;
        final int cameraY = BackgroundScene.currentY;
        final boolean b = cameraX >= n3 && cameraX < n4 && cameraY >= n && cameraY < n2;
        // A new press inside the box sets both cursor and anchor. Dragging then moves only the
        // cursor, and offsetAt clamps positions outside the box. On release, an empty selection is
        // dropped.
        if (clickedOnHidden && !TextEditorOps.wasPressed) {
            if (b) {
                TextEditorOps.cursorPosition = offsetAt(wrap, bodyFont, text.length(), n3, n, n5, cameraX, cameraY);
                TextEditorOps.anchorPos = TextEditorOps.cursorPosition;
                TextEditorOps.selectionPending = true;
            }
        }
        else if (clickedOnHidden && TextEditorOps.selectionPending) {
            TextEditorOps.cursorPosition = offsetAt(wrap, bodyFont, text.length(), n3, n, n5, cameraX, cameraY);
        }
        else if (!clickedOnHidden && TextEditorOps.wasPressed && TextEditorOps.selectionPending) {
            TextEditorOps.selectionPending = false;
            if (TextEditorOps.anchorPos == TextEditorOps.cursorPosition) {
                TextEditorOps.anchorPos = -1;
            }
        }
        // Kept for press-edge detection on the next frame.
        TextEditorOps.wasPressed = clickedOnHidden;
        int n6 = n + 4;
        int n8 = 0;
        int n7 = 0;
        int n9 = TextEditorOps.cursorPosition;
        boolean cursorFound = false;
        int n10 = -1;
        int n11 = -1;
        if (hasSelection()) {
            n10 = Math.max(0, Math.min(TextEditorOps.anchorPos, TextEditorOps.cursorPosition));
            n11 = Math.min(text.length(), Math.max(TextEditorOps.anchorPos, TextEditorOps.cursorPosition));
        }
        int length = 0;
        for (int i = 0; i < wrap.size(); ++i) {
            final String string = wrap.elementAt(i).toString();
            // Lines that would cross the box bottom are not drawn.
            if (n6 + n5 > n2) {
                break;
            }
            // Highlights where the selection [n10, n11) overlaps this line's text range [n12,
            // n13). Example: selection 3..8 on a line covering 5..12 highlights line chars 0..3.
            if (n10 >= 0) {
                final int n12 = length;
                final int n13 = length + string.length();
                final int max2 = Math.max(n10, n12);
                final int min2 = Math.min(n11, n13);
                if (max2 < min2) {
                    final int n14 = n3 + 4 + bodyFont.stringWidth(string.substring(0, max2 - n12));
                    final int n15 = n3 + 4 + bodyFont.stringWidth(string.substring(0, min2 - n12));
                    scaledCanvas4.setColor(0xB3D4FC);
                    scaledCanvas4.drawLine(n14, n6, n15 - n14, n5);
                }
            }
            bodyFont.drawText(scaledCanvas4, string, n3 + 4, n6, 0);
            int n16 = string.length();
            // The appended space on the last line is not counted, so the cursor never goes past
            // the real end of the text.
            if (i == wrap.size() - 1 && string.endsWith(" ")) {
                n16 = Math.max(0, string.length() - 1);
            }
            // The cursor goes on the first line whose running length reaches it, so a cursor at a
            // line break sits at the end of the earlier line. Example: lines "abc " and "de ",
            // cursor 4, gives line 0, column 4.
            if (!cursorFound && n8 + n16 >= TextEditorOps.cursorPosition) {
                cursorFound = true;
                n7 = i;
                n9 = TextEditorOps.cursorPosition - n8;
                if (n9 < 0) {
                    n9 = 0;
                }
                if (n9 > string.length()) {
                    n9 = string.length();
                }
            }
            else {
                n8 += n16;
            }
            length += string.length();
            n6 += n5;
        }
        // the cursor blinks every 500 ms
        final boolean blinkOn = System.currentTimeMillis() / 500L % 2L == 0L;
        if (blinkOn && cursorFound && n7 < wrap.size()) {
            final String string2 = wrap.elementAt(n7).toString();
            final String substring = string2.substring(0, Math.min(n9, string2.length()));
            final int cursorX = n3 + 4 + bodyFont.stringWidth(substring);
            // Uses the same row step as the drawing loop, so the cursor lines up with its text
            // row.
            final int cursorY = n + 4 + n7 * n5;
            scaledCanvas4.setColor(TextEditorOps.blackColor);
            scaledCanvas4.drawRect(cursorX, cursorY, cursorX, cursorY + bodyFont.getHeight());
            // Drawn two pixels wide.
            scaledCanvas4.drawRect(cursorX + 1, cursorY, cursorX + 1, cursorY + bodyFont.getHeight());
        }
        final String counter = String.valueOf(new StringBuilder().append(text.length()).append("/").append(textItem.getIndex2()));
        TextRenderer2.bodyFont.drawText(scaledCanvas4, counter, n4 - 4, n2 - bodyFont.getHeight() - 2, 1);
        final Vector descriptors = textItem.getDescriptors();
        if (descriptors != null && descriptors.size() != 0) {
            // With more than two descriptors, only the first and last get buttons. A press on
            // button 1 maps to the last descriptor, the same one key -7 fires.
            final int n18 = descriptors.size() - 1;
            String[] a2;
            if (n18 == 0) {
                a2 = new String[1];
                a2[0] = ((Descriptor)descriptors.elementAt(0)).getName();
            }
            else {
                a2 = new String[2];
                a2[0] = ((Descriptor)descriptors.elementAt(0)).getName();
                a2[1] = ((Descriptor)descriptors.elementAt(n18)).getName();
            }
            final String[] array = a2;
            final int drawTiled = ButtonRenderer2.drawTiled(scaledCanvas4, screenWidth, screenHeight, array);
            if (drawTiled >= 0) {
                int index;
                if (drawTiled == 0) {
                    index = 0;
                }
                else {
                    index = n18;
                }
                fireAction(textItem, index);
            }
            return;
        }
        // Without descriptors the bar is drawn empty and any press is ignored.
        ButtonRenderer2.drawTiled(scaledCanvas4, screenWidth, screenHeight, null);
    }

    /**
     * Writes the text without the selection back to the item, moves the cursor to the selection
     * start and returns that text. Without a selection it returns s unchanged.
     */
    private static String deleteSelection(final TextItem textItem, final String s) {
        if (!hasSelection()) {
            return s;
        }
        final int max = Math.max(0, Math.min(TextEditorOps.anchorPos, TextEditorOps.cursorPosition));
        final int min = Math.min(s.length(), Math.max(TextEditorOps.anchorPos, TextEditorOps.cursorPosition));
        final String string = String.valueOf(new StringBuilder().append(s.substring(0, max)).append(s.substring(min)));
        textItem.setText(string);
        TextEditorOps.cursorPosition = max;
        TextEditorOps.anchorPos = -1;
        return string;
    }
}
