/*
 * Keeps one text item's caret and selection in static fields and uses them both to paint a
 * full-screen text editor and to apply key commands to that item. paintEditor reads the pointer
 * state from CommandRouter to start, extend or end a drag selection. It then wraps and draws the
 * text with its highlight, a blinking caret, a length counter and soft-key labels, and fires a
 * command when a label is chosen. handleKey moves the caret, copies, cuts, pastes, deletes and
 * inserts characters, writing every change back through item.setText. Both entry points call
 * attachDocument first, which resets caret and selection whenever a different item arrives.
 * selectEntry clears the attached item, so the next call starts fresh.
 */
package unnamed;

import java.util.Vector;

final class LineWrapper {

   /**
    * Index table filled by initConstants; the static initializer reads it to pick entries of
    * RemoteConfig.ids.
    */
   private static int[] constants;
   private static final int colorSpecial;
   private static final int colorSelected;
   private static final int colorText;
   private static final int colorCaret;
   private static final int panelTop;
   private static final int colorLine;
   /**
    * Item the caret fields belong to, compared by identity in attachDocument.
    */
   private static TextItem document;
   /**
    * Holds whether the pointer was down on the previous paint, so paintEditor can tell a press
    * from a release.
    */
   private static boolean hadSelection;
   /**
    * Selection anchor; a negative value means no selection, and it may be larger than
    * selectionEnd.
    */
   private static int selectionStart;
   /**
    * Caret position as a character index into the item's text.
    */
   private static int selectionEnd;
   /**
    * True while a drag that began inside the text pane is in progress.
    */
   private static boolean cursorVisible;

   private static boolean isZero(int value) {
      return (value == 0);
   }
   private static boolean isEqual(int value, int value2) {
      return (value == value2);
   }
   private static boolean isNotNull(Object value) {
      return (value != null);
   }
   private static boolean isNonZero(int value) {
      return (value != 0);
   }
   private static boolean isAtMost(int value, int value2) {
      return (value <= value2);
   }
   private static boolean isNonNegative(int value) {
      return (value >= 0);
   }
   private static boolean isLess(int value, int value2) {
      return (value < value2);
   }
   private static boolean isAtLeast(int value, int value2) {
      return (value >= value2);
   }
   private static boolean isNotEqual(int value, int value2) {
      return (value != value2);
   }
   private static boolean isNull(Object value) {
      return (value == null);
   }
   private static boolean isGreater(int value, int value2) {
      return (value > value2);
   }
   private static boolean isNotPositive(int value) {
      return (value <= 0);
   }
   private static boolean isNotSame(Object value, Object value2) {
      return (value != value2);
   }
   private static boolean isPositive(int value) {
      return (value > 0);
   }

   private static int compareLong(long value, long value2) {
      return (value < value2) ? -1 : ((value == value2) ? 0 : 1);
   }

   private static boolean isNegative(int value) {
      return (value < 0);
   }

   /**
    * A non-negative index is used as given. Nothing changes when the item has no commands;
    * otherwise the attached item is cleared before the listener runs, so caret state is rebuilt on
    * the next call.
    */
   private static void selectEntry(TextItem item, int index /*a negative index selects the last entry*/) {
      Vector descriptors = item.getDescriptors();
      if (isZero(isNotNull(descriptors) ? 1 : 0) || isZero(descriptors.size())) {
         return;
      }
      Command clicked;
      if (isZero(index < 0 ? 1 : 0)) {
         clicked = (Command) descriptors.elementAt(index);
      } else {
         clicked = (Command) descriptors.elementAt(descriptors.size() - 1);
      }
      CommandListener listener = item.getListener();
      document = null;
      if (isZero(isNotNull(listener) ? 1 : 0)) {
         return;
      }
      listener.onEvent(clicked, item);
   }
   /**
    * Orders and clamps the range, writes the shortened text back and leaves the caret at the lower
    * end. For example, with start 5 and end 2 on "abcdefg", "cde" is removed, giving "abfg" with
    * the caret at 2. Without a selection the text comes back unchanged.
    */
   private static String cutSelection(TextItem item, String text) {
      if (isZero(hasSelection() ? 1 : 0)) {
         return text;
      }
      int start = Math.max(0, Math.min(selectionStart, selectionEnd));
      int end = Math.min(text.length(), Math.max(selectionStart, selectionEnd));
      text = text.substring(0, start) + text.substring(end);
      item.setText(text);
      selectionEnd = start;
      selectionStart = -1;
      return text;
   }
   /**
    * An anchor equal to the caret counts as no selection, so a plain click selects nothing.
    */
   private static boolean hasSelection() {
      return ((isNonNegative(selectionStart) && isNotEqual(selectionStart, selectionEnd)) ? 1 : 0) != 0;
   }
   //maps a pointer position to the nearest character index of the wrapped text
   private static int measureWrap(ItemList4 lines, TextRenderer4 font, int textLength, int editX, int startY, int lineHeight, int pointerX, int pointerY) {
      // No lines or empty text always map to index 0.
      if (isZero(isNotNull(lines) ? 1 : 0) || isZero(lines.size()) || isZero(textLength > 0 ? 1 : 0)) {
         return 0;
      }
      // Rows begin 4 pixels below startY; with startY 30, lineHeight 12 and pointerY 60 the row is
      // (60-34)/12 = 2.
      int line = (pointerY - (startY + 4)) / lineHeight;
      if (isZero(line >= 0 ? 1 : 0)) {
         line = 0;
      }
      if (isZero(line >= lines.size() ? 1 : 0) == false) {
         line = lines.size() - 1;
      }
      // Summing the lengths of earlier wrapped lines gives the text index where the chosen line
      // starts, which holds as long as the wrapped lines join back into the wrapped string.
      int falseIndex = 0;
      for (int i = 0;isZero(i < line ? 1 : 0) == false;i++) {
         falseIndex += lines.elementAt(i).toString().length();
      }
      String aimed = lines.elementAt(line).toString();
      int aim = pointerX - (editX + 4);
      // A pointer right of the last character keeps the caret at the line end.
      int realIndex = aimed.length();
      loop:
      if (isZero(aim > 0 ? 1 : 0) == false) {
         // Finds the first prefix at least as wide as aim and picks the nearer boundary, with ties
         // going left. With prefix widths 5 and 11 and aim 8, 8-5 <= 11-8 gives i-1; with aim 9 it
         // gives i.
         for (int i = 1;isZero(isAtMost(i, aimed.length()) ? 1 : 0) == false;i++) {
            if (isNonZero(isAtLeast(font.textWidth(aimed.substring(0, i)), aim) ? 1 : 0) == false) {
               continue;
            } else {
               int result;
               if (isZero(isAtMost(aim - font.textWidth(aimed.substring(0, i - 1)), font.textWidth(aimed.substring(0, i)) - aim) ? 1 : 0) == false) {
                  result = i - 1;
               } else {
                  result = i;
               }
               realIndex = result;
               break loop;
            }
         }
      } else {
         // A pointer at or left of the text start goes to the line start.
         realIndex = 0;
      }
      int index = falseIndex + realIndex;
      // The last wrapped line carries the space that paintEditor appends, so an index past the
      // real text is pulled back to textLength.
      if (isZero(index > textLength ? 1 : 0) == false) {
         index = textLength;
      }
      if (isZero(index < 0 ? 1 : 0) == false) {
         index = 0;
      }
      return index;
   }
   //paints the editor, and also handles events contained in that rendering.
   static void paintEditor(ScaledCanvas canvas, TextItem item) {
      attachDocument(item);
      int width = CommandRouter.screenWidth;
      int height = CommandRouter.screenHeight;
      canvas.setColor(colorText);
      canvas.drawOval(0, 0, width, height);
      canvas.setColor(colorCaret);
      canvas.drawOval(0, 0, width, panelTop); //titlebar
      canvas.setColor(colorLine);
      canvas.fillRect(0, panelTop, width, panelTop);
      // A missing prefix falls back to a configured string.
      String title = item.getPrefix();
      if (isZero(isNull(title) ? 1 : 0) == false) {
         title = RemoteConfig.keys[397];
      }
      TextRenderer4.font.draw(canvas, title, width / 2, 4, 2);
      // The pane keeps 6-pixel margins and ends above the button row.
      int paneTop = panelTop + 6;
      int paneBottom = height - ButtonRenderer.getHeight() - 6;
      int paneLeft = 6;
      int paneRight = width - 6;
      canvas.setColor(colorText);
      canvas.drawOval(paneLeft, paneTop, paneRight - paneLeft, paneBottom - paneTop);
      canvas.setColor(colorLine);
      canvas.fillOval(paneLeft, paneTop, paneRight - paneLeft, paneBottom - paneTop);
      String text = item.getText();
      if (isZero(isNull(text) ? 1 : 0) == false) {
         text = "";
      }
      TextRenderer4 renderer = TextRenderer4.defaultRenderer;
      int textWidth = paneRight - paneLeft - 8;
      // The appended space is wrapped with the text; the caret logic below leaves it out on the
      // last line, and measureWrap clamps any index that lands on it.
      String extText = text + " ";
      ItemList4 lines = renderer.wrap(extText, textWidth);
      int lineHeight = renderer.lineHeight() + 2;
      int pointerDown = CommandRouter.paused ? 1 : 0;
      int pointerX = CommandRouter.currentSlot;
      int pointerY = CommandRouter.currentY;
      // Half-open bounds: the left and top edges count as inside, the right and bottom edges do
      // not.
      boolean pointerWithinArea = isZero(isAtLeast(pointerX, paneLeft) ? 1 : 0) == false && isZero(isLess(pointerX, paneRight) ? 1 : 0) == false && isZero(isAtLeast(pointerY, paneTop) ? 1 : 0) == false && isZero(isLess(pointerY, paneBottom) ? 1 : 0) == false;
      boolean pointerOver = (((pointerWithinArea ? 1 : 0))) != 0;
      // A press edge is pointer down now but not on the last paint. Pressing inside puts anchor
      // and caret on the same index, so no selection exists until a drag moves the caret.
      if (isNonZero(pointerDown) && isZero(hadSelection ? 1 : 0)) {
         if (isNonZero((((pointerOver ? 1 : 0)))) == false) {
            //can only start selecting when clicking within
         } else {
            int position = measureWrap(lines, renderer, text.length(), paneLeft, paneTop, lineHeight, pointerX, pointerY);
            selectionEnd = position;
            selectionStart = selectionEnd;
            cursorVisible = (((true ? 1 : 0))) != 0;
         }
      } else if (isNonZero(pointerDown) && isNonZero(cursorVisible ? 1 : 0)) {
         int pointerNewPosition = measureWrap(lines, renderer, text.length(), paneLeft, paneTop, lineHeight, pointerX, pointerY);
         selectionEnd = pointerNewPosition;
      } else if (isZero(pointerDown) && isNonZero(hadSelection ? 1 : 0) && isNonZero((((cursorVisible ? 1 : 0))))) {
         cursorVisible = (((false ? 1 : 0))) != 0; //the end of this mouse selection
         //a click without dragging leaves no selection
         if (isZero(selectionStart == selectionEnd ? 1 : 0) == false) {
            selectionStart = -1;
         }
      }
      // Stored for the next paint's press and release checks, so this must run after the three
      // branches above.
      hadSelection = pointerDown != 0;
      int wrapTop = paneTop + 4;
      int lineStringIndex = 0;
      int cursorLine = 0;
      int selectionCursorOffset = selectionEnd;
      // Ordered selection bounds, left at -1 when there is no selection so no highlight is drawn.
      int selectionStart1 = -1;
      int selectionMax = -1;
      if (isZero(hasSelection() ? 1 : 0) == false) {
         selectionStart1 = Math.max(0, Math.min(selectionStart, selectionEnd));
         selectionMax = Math.min(text.length(), Math.max(selectionStart, selectionEnd));
      }
      int lineWritingOffset = 0;
      boolean cursorPlaced = false;
      // Draws lines until the next one would pass paneBottom; lineWritingOffset counts every
      // character of the lines drawn, including the appended space.
      for (int i = 0;isNonZero(isLess(i, lines.size()) ? 1 : 0);i++) {
         String lineText = lines.elementAt(i).toString();
         if (isNonZero(isGreater(wrapTop + lineHeight, paneBottom) ? 1 : 0) == false) {
            if (isZero(isNonNegative(selectionStart1) ? 1 : 0)) {
            } else {
               // Intersects the selection with this line's range. A selection of 3..10 on a line
               // covering 8..15 gives 8..10, highlighted from the line's character 0 to 2.
               int selectionStart2 = lineWritingOffset;
               int selectionMax2 = lineWritingOffset + lineText.length();
               int min = Math.max(selectionStart1, selectionStart2);
               int max = Math.min(selectionMax, selectionMax2);
               if (isNonZero(isLess(min, max) ? 1 : 0) == false) {
               } else {
                  int minSlot = paneLeft + 4 + renderer.textWidth(lineText.substring(0, min - selectionStart2));
                  int maxSlot = paneLeft + 4 + renderer.textWidth(lineText.substring(0, max - selectionStart2));
                  canvas.setColor(0xB3D4FC);
                  canvas.drawOval(minSlot, wrapTop, maxSlot - minSlot, lineHeight);
               }
            }
            renderer.draw(canvas, lineText, paneLeft + 4, wrapTop, 0);
            int length = lineText.length();
            if (isNonZero(isEqual(i, lines.size() - 1) ? 1 : 0) && isNonZero((lineText.endsWith(" ")) ? 1 : 0)) { //the space appended for wrapping is not counted for the caret
               length = Math.max(0, lineText.length() - 1);
            }
            // The caret goes on the first line whose end reaches selectionEnd. A caret beyond the
            // drawn lines is not drawn.
            if (cursorPlaced || isZero(isAtLeast(lineStringIndex + length, selectionEnd) ? 1 : 0)) {
               lineStringIndex += length;
            } else {
               cursorPlaced = true;
               cursorLine = i;
               // The caret column within its line is clamped to the line's length.
               selectionCursorOffset = selectionEnd - lineStringIndex;
               if (isZero(selectionCursorOffset < 0 ? 1 : 0) == false) {
                  selectionCursorOffset = 0;
               }
               if (isZero(selectionCursorOffset > lineText.length() ? 1 : 0) == false) {
                  selectionCursorOffset = lineText.length();
               }
            }
            lineWritingOffset += lineText.length();
            wrapTop += lineHeight;
         } else {
            break;
         }
      }
      // The caret shows during alternate 500 ms periods, giving a blink.
      boolean renderCursor = isZero((System.currentTimeMillis() / 500) % 2 == 0 ? 1 : 0) == false;
      if (isNonZero((((renderCursor ? 1 : 0)))) && cursorPlaced && isLess(cursorLine, lines.size())) {
         String lineText = lines.elementAt(cursorLine).toString();
         String linePart = lineText.substring(0, Math.min(selectionCursorOffset, lineText.length()));
         int x = paneLeft + 4 + renderer.textWidth(linePart);
         // The row is taken from cursorLine, matching the wrapTop stepping above.
         int y = paneTop + 4 + cursorLine * lineHeight;
         canvas.setColor(LineWrapper.colorSpecial);
         canvas.fillRect(x, y, x, y + renderer.lineHeight());
         canvas.fillRect(x + 1, y, x + 1, y + renderer.lineHeight());
      }
      // The counter shows the current length over the item's maximum near the pane's lower right.
      String infoText = text.length() + "/" + item.getMaxLength();
      TextRenderer4.defaultRenderer.draw(canvas, infoText, paneRight - 4, paneBottom - renderer.lineHeight() - 2, 1);
      Vector list = item.getDescriptors();
      // With no commands the label bar is drawn empty and nothing can be chosen.
      if (isZero(isNotNull(list) ? 1 : 0) || isZero(list.size())) {
         ButtonRenderer.drawLabels(canvas, width, height, null);
         return;
      }
      String[] labels;
      int firstIndex;
      int lastIndex;
      // With more than one command only the first and last get labels; a single command gets one
      // label.
      if (isZero((lastIndex = list.size() - 1) == 0 ? 1 : 0)) {
         labels = new String[2];
         labels[0] = ((Command) list.elementAt(firstIndex = 0)).getName();
         labels[1] = ((Command) list.elementAt(lastIndex)).getName();
      } else {
         labels = new String[1];
         labels[0] = ((Command) list.elementAt(firstIndex = 0)).getName();
      }
      // A non-negative result picks a label: 0 maps to the first command and any other value to
      // the last one.
      int ch = ButtonRenderer.drawLabels(canvas, width, height, labels);
      if (isNonNegative(ch)) {
         if (isZero(ch) == false) {
            ch = lastIndex;
         } else {
            ch = firstIndex;
         }
         selectEntry(item, ch);
      }
   }
   static void handleKey(TextItem item, int key) {
      attachDocument(item);
      String text = item.getText();
      if (isZero(isNull(text) ? 1 : 0) == false) {
         text = "";
      }
      // Negative keys are editor commands; other values of 32 or more, except 127, are inserted as
      // characters.
      switch (key) {
         // Moving the caret to either end always drops the selection.
         case -1: //caret to start
            selectionStart = -1;
            selectionEnd = 0;
            break;
         case -2: //caret to end
            selectionStart = -1;
            selectionEnd = text.length();
            break;
         case -3: //left
            // With a selection, left collapses the caret to the lower end without stepping
            // further.
            if (isNonZero(hasSelection() ? 1 : 0)) {
               selectionEnd = Math.max(0, Math.min(selectionStart, selectionEnd));
               selectionStart = -1;
               break;
            }
            if (isPositive(selectionEnd) == false) {
               break;
            }
            selectionEnd--;
            break;
         case -4: //right
            // With a selection, right collapses to the upper end, clamped to the text length.
            if (isNonZero(hasSelection() ? 1 : 0)) {
               selectionEnd = Math.min(text.length(), Math.max(selectionStart, selectionEnd));
               selectionStart = -1;
               break;
            }
            if (isLess(selectionEnd, text.length())) {
               selectionEnd++;
            }
            break;
         case -5:
         // -5 and enter are ignored, since the editor keeps the text on one logical line.
         case 10: //enter
            break;
         case -6: //first entry
            selectEntry(item, 0);
            break;
         case -7: //last entry
            // -1 makes selectEntry take the last command.
            selectEntry(item, -1);
            break;
         case -30: //select all
            // On empty text select-all leaves the state as it was.
            if (isPositive(text.length())) {
               selectionStart = 0;
               selectionEnd = text.length();
            }
            break;
         case -31: //copy
         case -33: //cut
            if (isZero(hasSelection() ? 1 : 0)) {
               break;
            }
            int start = Math.max(0, Math.min(selectionStart, selectionEnd));
            int end = Math.min(text.length(), Math.max(selectionStart, selectionEnd));
            // If the clipboard write throws, cut stops with the selection intact, while copy goes
            // on to drop the selection.
            try {
               Platform.clipboard.getClipboard().setContents(text.substring(start, end));
            } catch (Throwable ex) {
               ex.printStackTrace();
               if (isNonZero(isEqual(key, -33) ? 1 : 0)) {
                  break;
               }
            }
            // Cut removes the text only when the clipboard write succeeded.
            if (isNonZero(isEqual(key, -33) ? 1 : 0)) {
               //cut now!
               item.setText(text.substring(0, start) + text.substring(end));
               selectionEnd = start;
            }
            // Copy and a completed cut both leave the caret without an anchor.
            selectionStart = -1;
            break;
         case -32: //paste
            String data;
            try {
               // A failed clipboard read makes paste do nothing.
               data = Platform.clipboard.getClipboard().getContents();
            } catch (Throwable ex) {
               break;
            }
            if (isZero(isNotNull(data) ? 1 : 0) || isZero(data.length())) {
               break;
            }
            StringBuilder dataB = new StringBuilder(data.length());
            // Control characters below 32 and 127 are dropped, so "a\nb" pastes as "ab".
            for (int i = 0;isNonZero(isLess(i, data.length()) ? 1 : 0);i++) {
               char c = data.charAt(i);
               if (isNonZero(isAtLeast(c, 32) ? 1 : 0) == false) {
                  continue;
               }
               if (isNonZero(isNotEqual(c, 127) ? 1 : 0) == false) {
                  continue;
               }
               dataB.append(c);
            }
            data = dataB + "";
            if (isZero(data.length())) {
               break;
            }
            //remove selection. clipped to string size
            text = cutSelection(item, text); //removes the selection before the size check
            int size = item.getMaxLength(); //amount of chars left, before hitting max limit
            size -= text.length();
            // When no room remains nothing is inserted, although any selection has already been
            // removed.
            if (isZero(isNotPositive(size) ? 1 : 0) == false) {
               break;
            }
            // Overlong data is cut to fit; with a maximum of 10 and 7 characters present, pasting
            // "hello" inserts "hel".
            if (isGreater(data.length(), size)) {
               data = data.substring(0, size);
            }
            // Inserts at the caret and moves the caret past the inserted text.
            item.setText(text.substring(0, selectionEnd) + data + text.substring(selectionEnd));
            selectionEnd += data.length();
            break;
         case 8: //backspace
            if (isZero(hasSelection() ? 1 : 0)) {
               // Without a selection, backspace deletes the character before the caret and does
               // nothing at index 0.
               if (isPositive(selectionEnd)) {
                  item.setText(text.substring(0, selectionEnd - 1) + text.substring(selectionEnd));
                  selectionEnd--;
               }
               break;
            }
            cutSelection(item, text);
            break;
         default:
            if (isAtLeast(key, 32) && isNotEqual(key, 127)) {
               // A typed character replaces the selection; if the text is still at its maximum
               // after that, the character is dropped.
               text = cutSelection(item, text);
               if (isAtLeast(text.length(), item.getMaxLength())) {
                  break;
               }
               item.setText(text.substring(0, selectionEnd) + (char) key + text.substring(selectionEnd));
               selectionEnd++;
            }
            break;
      }
   }

   /**
    * Only a different item, compared by identity, resets state: the caret goes to the end of its
    * text, there is no selection and no drag.
    */
   static void attachDocument(TextItem item) {
      if (isZero(isNotSame(document, item) ? 1 : 0)) {
         return;
      }
      document = item;
      // Null text puts the caret at 0.
      selectionEnd = isZero(isNull(item.getText()) ? 1 : 0) ? item.getText().length() : 0;
      selectionStart = -1;
      hadSelection = (0 != 0);
      cursorVisible = (0 != 0);
   }

   /**
    * Must run before the static lookups below, which index RemoteConfig.ids through this table.
    */
   private static void initConstants() {
      constants = new int[17];
      constants[0] = 0;
      constants[1] = -1;
      constants[2] = 1;
      constants[3] = 397;
      constants[4] = 2;
      constants[5] = 4;
      constants[6] = 6;
      constants[7] = 8;
      constants[8] = 11785468;
      constants[9] = -33;
      constants[10] = 32;
      constants[11] = 127;
      constants[12] = 27;
      constants[13] = 28;
      constants[14] = 21;
      constants[15] = 82;
      constants[16] = 31;
   }

   static {
      // Order matters: the table is read on the following lines.
      initConstants();
      colorText = RemoteConfig.ids[constants[12]];
      colorSelected = RemoteConfig.ids[constants[0]];
      colorCaret = RemoteConfig.ids[constants[13]];
      colorLine = RemoteConfig.ids[constants[14]];
      colorSpecial = RemoteConfig.ids[constants[15]];
      panelTop = RemoteConfig.ids[constants[16]];
      // This starting anchor is replaced with -1 once attachDocument sees its first item.
      selectionStart = RemoteConfig.ids[constants[2]];
   }
}
