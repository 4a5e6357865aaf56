/*
 * Runs a full-screen text editor for one TextItem, with caret, selection, clipboard, touch input
 * and command buttons. handleKey edits the item's text for key codes, and paint draws the editor
 * each frame, turning touches into caret and selection changes and button presses into command
 * dispatch. All editor state is static and shared by both entry points: a caret offset, a
 * selection anchor, press-tracking flags and the item it belongs to. Both call attach first, so
 * switching to another item resets that state before it is used.
 */
package unnamed;

import java.util.Vector;

final class TextInputHandler2 {
   /**
    * Height of the top strip that holds the label; loaded from Tables.ids in the static
    * initializer.
    */
   private static final int headerHeight;
   /**
    * Touch state seen on the previous paint, used to tell a new press from a held one.
    */
   private static boolean dirty;
   private static final int selectionColor;
   private static final int borderColor;
   /**
    * Caret offset into the text; it is also the moving end of any selection.
    */
   private static int selectionEnd;
   /**
    * Set when a press began inside the text body, so later held frames extend the selection from
    * that press.
    */
   private static boolean selectionPending;
   private static final int caretColor;
   /**
    * Shared numeric table filled by initConstants; every method indexes it, so it must be filled
    * before anything else runs.
    */
   private static int[] constants;
   private static final int textColor;
   private static final int backgroundColor;
   /**
    * Item whose state the static fields describe; a different item passed to attach resets them.
    */
   private static TextItem focusedTarget;
   /**
    * Selection anchor; a negative value means there is no selection, as hasSelection requires it
    * to be non-negative.
    */
   private static int selectionStart;

   static void handleKey(TextItem item, int keyCode) {
      // Binds the static caret and selection state to this item before any key logic reads it.
      attach(item);
      String text = item.getText();
      if(isNull(text)) {
         text = "";
      }

      switch(keyCode) {
      // -33 cuts the selection, -31 only copies it
      case -33:
      case -31: {
         if(isZero(hasSelection()? 1 : 0)) {
            return;
         }

         // The selection may run either way, so the lower and upper ends are taken with min and
         // max and clipped to the text; for anchor 5 and caret 2 the copied range is offsets 2 to
         // 5.
         int from = Math.max(constants[0], Math.min(selectionStart, selectionEnd));
         int to = Math.min(text.length(), Math.max(selectionStart, selectionEnd));
         try {
            // If the clipboard throws, the method returns here, so a cut leaves the text and the
            // selection unchanged.
            AudioSystem.instance.getClipboard().setText(text.substring(from, to));
         } catch (Throwable e) {
            e.printStackTrace();
            return;
         }

         // Only when keyCode matches constants[9] is the copied range also deleted, with the caret
         // left at its lower end.
         if(intsEqual(keyCode, constants[9])) {
            item.setText(text.substring(constants[0], from) + text.substring(to));
            selectionEnd = from;
         }

         // Clears the anchor (negative one) so no selection remains after the copy or cut.
         selectionStart = constants[1];
         return;
      }
      case -32: {
         String pasted;
         try {
            // Any clipboard failure aborts the paste silently, unlike copy, which prints the stack
            // trace.
            pasted = AudioSystem.instance.getClipboard().getText();
         } catch (Throwable e) {
            return;
         }

         if(isNotNull(pasted) && !isZero(pasted.length())) {
            // keep only printable characters
            StringBuilder filtered = new StringBuilder(pasted.length());

            for(int index = constants[0]; lessThan(index, pasted.length()); ++index) {
               char c = pasted.charAt(index);
               // Uses the same character filter as typed keys in the default case.
               if(greaterOrEqual(c, constants[10]) && notEqual(c, constants[11])) {
                  filtered.append(c);
               }
            }

            pasted = String.valueOf(filtered);
            if(isZero(pasted.length())) {
               return;
            }

            // The selection is removed before the length check, so a paste into a full field still
            // deletes the selected text.
            String remaining = removeSelection(item, text);
            int room = item.getMaxLength() - remaining.length();
            if(isNonPositive(room)) {
               return;
            }

            // Truncates the paste to the free room; with a maximum of 20, 18 remaining characters
            // and a 5-character paste, only the first 2 are inserted and the caret moves by 2.
            if(greaterThan(pasted.length(), room)) {
               pasted = pasted.substring(constants[0], room);
            }

            item.setText(remaining.substring(constants[0], selectionEnd) + pasted + remaining.substring(selectionEnd));
            selectionEnd += pasted.length();
         }

         return;
      }
      case -30:
         // Select-all does nothing on empty text, so no zero-length selection is created.
         if(isPositive(text.length())) {
            selectionStart = constants[0];
            selectionEnd = text.length();
         }

         return;
      case -7:
         // Passing constants[1] (negative one) makes dispatchCommand pick the last descriptor.
         dispatchCommand(item, constants[1]);
         return;
      case -6:
         dispatchCommand(item, constants[0]);
         return;
      case -5:
      case 10:
         return;
      case -4:
         if(isNonZero(hasSelection()? 1 : 0)) {
            // With a selection, this key collapses it to its upper end instead of moving the
            // caret; otherwise the caret moves forward one character, stopping at the text's
            // length.
            selectionEnd = Math.min(text.length(), Math.max(selectionStart, selectionEnd));
            selectionStart = constants[1];
         } else if(lessThan(selectionEnd, text.length())) {
            ++selectionEnd;
         }

         return;
      case -3:
         if(isNonZero(hasSelection()? 1 : 0)) {
            // Mirror of the forward case: collapses to the lower end, or moves the caret back one
            // while it is above zero.
            selectionEnd = Math.max(constants[0], Math.min(selectionStart, selectionEnd));
            selectionStart = constants[1];
         } else if(isPositive(selectionEnd)) {
            --selectionEnd;
         }

         return;
      case -2:
         selectionStart = constants[1];
         selectionEnd = text.length();
         return;
      case -1:
         selectionStart = constants[1];
         selectionEnd = constants[0];
         return;
      case 8:
         if(isNonZero(hasSelection()? 1 : 0)) {
            removeSelection(item, text);
         } else if(isPositive(selectionEnd)) {
            // Without a selection, drops the character just before the caret and moves the caret
            // back by one.
            String shortened = text.substring(constants[0], selectionEnd - 1);
            shortened = shortened + text.substring(selectionEnd);
            item.setText(shortened);
            --selectionEnd;
         }

         return;
      default:
         // Characters failing the filter are ignored; accepted ones replace any selection and are
         // inserted at the caret unless the remaining text has already reached the maximum length.
         if(greaterOrEqual(keyCode, constants[10]) && notEqual(keyCode, constants[11])) {
            String remaining = removeSelection(item, text);
            if(greaterOrEqual(remaining.length(), item.getMaxLength())) {
               return;
            }

            item.setText(remaining.substring(constants[0], selectionEnd) + (char)keyCode + remaining.substring(selectionEnd));
            ++selectionEnd;
         }

      }
   }

   private static boolean greaterThan(int value, int bound) {
      return value > bound;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean notEqual(int left, int right) {
      return left != right;
   }

   /**
    * A selection exists only while the anchor is non-negative and differs from the caret; an equal
    * anchor and caret count as no selection.
    */
   private static boolean hasSelection() {
      return isNonNegative(selectionStart) && notEqual(selectionStart, selectionEnd);
   }

   /**
    * Deletes the selected range through item.setText, places the caret at the range's lower end
    * and clears the anchor; without a selection it returns the text unchanged and writes nothing.
    */
   private static String removeSelection(TextItem item, String text) {
      if(isZero(hasSelection()? 1 : 0)) {
         return text;
      } else {
         int from = Math.max(constants[0], Math.min(selectionStart, selectionEnd));
         int to = Math.min(text.length(), Math.max(selectionStart, selectionEnd));
         String remaining = text.substring(constants[0], from);
         remaining = remaining + text.substring(to);
         item.setText(remaining);
         selectionEnd = from;
         selectionStart = constants[1];
         return remaining;
      }
   }

   private static int findWrapIndex(SyncVector5 lines, TextPainter painter, int textLength, int x, int y, int lineHeight, int targetX, int targetY) {
      if(isNotNull(lines) && isNonZero(lines.size()) && !isNonPositive(textLength)) {
         // Maps the touch y to a wrapped line by integer division. Rows above the first line are
         // clamped to it, and rows below the last line are clamped to the last.
         int lineIndex = (targetY - (y + constants[5])) / lineHeight;
         if(isNegative(lineIndex)) {
            lineIndex = constants[0];
         }

         if(greaterOrEqual(lineIndex, lines.size())) {
            lineIndex = lines.size() - 1;
         }

         int offset = constants[0];

         // The offset of the chosen line is the sum of the lengths of the lines before it, so the
         // wrapped lines are treated as consecutive pieces of the text.
         for(int index = constants[0]; lessThan(index, lineIndex); index = index + 1) {
            offset += lines.elementAt(index).toString().length();
         }

         String line = lines.elementAt(lineIndex).toString();
         int relativeX = targetX - (x + constants[5]);
         // Stays at the line's length when the touch lies past the line's full width, because the
         // loop never breaks.
         int column = line.length();
         if(!isNonPositive(relativeX)) {
            // pick the character boundary closest to the touched x
            for(int end = constants[2]; lessOrEqual(end, line.length()); end = end + 1) {
               if(greaterOrEqual(painter.measure(line.substring(constants[0], end)), relativeX)) {
                  // Chooses the nearer of two boundaries. If the prefix ending one character
                  // earlier measures 10, this prefix measures 18 and relativeX is 13, then 13 - 10
                  // = 3 is at most 18 - 13 = 5, so the earlier boundary wins.
                  column = lessOrEqual(relativeX - painter.measure(line.substring(constants[0], end - constants[2])), painter.measure(line.substring(constants[0], end)) - relativeX)?end - constants[2]:end;
                  break;
               }
            }
         } else {
            column = constants[0];
         }

         int position = offset + column;
         // Keeps the result within the text, since the wrapped lines carry an extra appended
         // space.
         if(greaterThan(position, textLength)) {
            position = textLength;
         }

         if(isNegative(position)) {
            position = constants[0];
         }

         return position;
      } else {
         return constants[0];
      }
   }

   /**
    * Only a change of item resets state, placing the caret after the last character and clearing
    * the anchor and press flags; repeated calls with the same item keep the caret and selection.
    */
   static void attach(TextItem item) {
      if(notSame(focusedTarget, item)) {
         focusedTarget = item;
         selectionEnd = isNull(item.getText())?constants[0]:item.getText().length();
         selectionStart = constants[1];
         dirty = constants[0] != 0;
         selectionPending = constants[0] != 0;
      }

   }

   private static boolean notSame(Object left, Object right) {
      return left != right;
   }

   private static boolean intsEqual(int left, int right) {
      return left == right;
   }

   /**
    * A negative index selects the last descriptor, any other index is used directly. Clearing
    * focusedTarget before notifying means the next attach resets the caret and selection, even for
    * the same item.
    */
   private static void dispatchCommand(TextItem item, int commandIndex) {
      Vector descriptors = item.getDescriptors();
      if(isNotNull(descriptors) && !isZero(descriptors.size())) {
         ItemCommand desc;
         if(isNegative(commandIndex)) {
            desc = (ItemCommand)descriptors.elementAt(descriptors.size() - 1);
         } else {
            desc = (ItemCommand)descriptors.elementAt(commandIndex);
         }

         Listener2 listener = item.getListener();
         focusedTarget = null;
         if(isNotNull(listener)) {
            listener.onEvent(desc, item);
         }

      }
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   /**
    * Three-way comparison returning -1, 0 or 1; here it only tests the blink phase for zero.
    */
   private static int compareLongs(long left, long right) {
      return left < right?-1:(left == right?0:1);
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean lessThan(int left, int right) {
      return left < right;
   }

   private static boolean isNonPositive(int value) {
      return value <= 0;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   static void paint(ScaledCanvas2 canvas, TextItem item) {
      attach(item);
      int width = Bootstrap.bufferSize;
      int height = Bootstrap.displayHeight;
      canvas.setFlags(backgroundColor);
      canvas.fillRect(constants[0], constants[0], width, height);
      canvas.setFlags(borderColor);
      // Header strip across the top, separated from the body by a line in the text color.
      canvas.fillRect(constants[0], constants[0], width, headerHeight);
      canvas.setFlags(textColor);
      canvas.drawLine(constants[0], headerHeight, width, headerHeight);
      String label = item.getLabel();
      if(isNull(label)) {
         // Falls back to a table entry when the item has no label.
         label = Tables.keys[constants[3]];
      }

      TextPainter.titlePainter.draw(canvas, label, width / 2, constants[5], constants[4]);
      int bodyTop = headerHeight + constants[6];
      // The body stops above the button bar, whose height comes from ButtonLayout2.
      int bodyBottom = height - ButtonLayout2.getNormalHeight() - constants[6];
      int bodyLeft = constants[6];
      int bodyRight = width - constants[6];
      canvas.setFlags(backgroundColor);
      canvas.fillRect(bodyLeft, bodyTop, bodyRight - bodyLeft, bodyBottom - bodyTop);
      canvas.setFlags(textColor);
      canvas.fillRectClipped(bodyLeft, bodyTop, bodyRight - bodyLeft, bodyBottom - bodyTop);
      String content = item.getText();
      if(isNull(content)) {
         content = "";
      }

      TextPainter textPainter = TextPainter.bodyPainter;
      int wrapWidth = bodyRight - bodyLeft - constants[7];
      // One space is appended before wrapping; the drawing loop below discounts it on the last
      // line when counting the caret's position.
      SyncVector5 lines = textPainter.wrap(content + " ", wrapWidth);
      int lineHeight = textPainter.getLineHeight() + constants[4];
      // Touch state is read from the Bootstrap fields as they stand: hasError as pressed, mouseX
      // and dropDelay as the point.
      int touchDown = Bootstrap.hasError?1:0;
      int touchX = Bootstrap.mouseX;
      int touchY = Bootstrap.dropDelay;
      boolean insideBody = greaterOrEqual(touchX, bodyLeft) && lessThan(touchX, bodyRight) && greaterOrEqual(touchY, bodyTop) && lessThan(touchY, bodyBottom);
      // A press is new when touchDown is set but dirty, the previous frame's state, is not. A new
      // press outside the body leaves the caret and selection unchanged.
      if(isNonZero(touchDown) && isZero(dirty?1:0)) {
         // a new press inside the text box places the caret and starts a selection
         if(isNonZero(insideBody?1:0)) {
            selectionEnd = findWrapIndex(lines, textPainter, content.length(), bodyLeft, bodyTop, lineHeight, touchX, touchY);
            selectionStart = selectionEnd;
            selectionPending = constants[2] != 0;
         }
      } else if(isNonZero(touchDown) && isNonZero(selectionPending?1:0)) {
         // While the press is held after starting inside the body, only the caret follows the
         // touch, so the anchor set at press time stays fixed and a selection forms.
         selectionEnd = findWrapIndex(lines, textPainter, content.length(), bodyLeft, bodyTop, lineHeight, touchX, touchY);
      } else if(isZero(touchDown) && isNonZero(dirty?1:0) && isNonZero(selectionPending?1:0)) {
         selectionPending = constants[0] != 0;
         if(intsEqual(selectionStart, selectionEnd)) {
            // A release without dragging leaves anchor and caret equal, and the anchor is cleared
            // so a plain tap only moves the caret.
            selectionStart = constants[1];
         }
      }

      // Must run after the three cases above, because each of them compares against the previous
      // frame's value.
      dirty = touchDown != 0;
      int lineY = bodyTop + constants[5];
      int consumed = constants[0];
      int caretLine = constants[0];
      int caretColumn = selectionEnd;
      boolean caretFound = false;
      int highlightStart = constants[1];
      int highlightEnd = constants[1];
      if(isNonZero(hasSelection()? 1 : 0)) {
         highlightStart = Math.max(constants[0], Math.min(selectionStart, selectionEnd));
         highlightEnd = Math.min(content.length(), Math.max(selectionStart, selectionEnd));
      }

      int lineStart = constants[0];

      // Lines that would cross bodyBottom are neither drawn nor searched for the caret, so a caret
      // beyond the visible lines is not drawn.
      for(int lineIndex = constants[0]; lessThan(lineIndex, lines.size()); lineIndex = lineIndex + 1) {
         String line = lines.elementAt(lineIndex).toString();
         if(greaterThan(lineY + lineHeight, bodyBottom)) {
            break;
         }

         int visibleLength;
         if(isNonNegative(highlightStart)) {
            int lineEnd = lineStart + line.length();
            int from = Math.max(highlightStart, lineStart);
            // Intersects the selection with this line's range of offsets, so a selection spanning
            // lines is highlighted piece by piece.
            int to = Math.min(highlightEnd, lineEnd);
            if(lessThan(from, to)) {
               int fromX = bodyLeft + constants[5] + textPainter.measure(line.substring(constants[0], from - lineStart));
               int toX = bodyLeft + constants[5] + textPainter.measure(line.substring(constants[0], to - lineStart));
               canvas.setFlags(constants[8]);
               canvas.fillRect(fromX, lineY, toX - fromX, lineHeight);
            }
         }

         textPainter.draw(canvas, line, bodyLeft + constants[5], lineY, constants[0]);
         visibleLength = line.length();
         // the trailing space appended for wrapping does not count on the last line
         if(intsEqual(lineIndex, lines.size() - constants[2]) && isNonZero(line.endsWith(" ")?1:0)) {
            visibleLength = Math.max(constants[0], line.length() - constants[2]);
         }

         // The caret lies on the first line whose visible characters reach it. If the wrapped
         // lines are "hello " and "world " for "hello world" and the caret is at 11, the first
         // line adds 6 to consumed, and the last line counts only 5 because of the appended space,
         // so 6 + 5 reaches 11 and the caret goes at column 5.
         if(!caretFound && greaterOrEqual(consumed + visibleLength, selectionEnd)) {
            caretFound = true;
            caretLine = lineIndex;
            caretColumn = selectionEnd - consumed;
            if(isNegative(caretColumn)) {
               caretColumn = constants[0];
            }

            if(greaterThan(caretColumn, line.length())) {
               caretColumn = line.length();
            }
         } else {
            consumed += visibleLength;
         }

         lineStart += line.length();
         lineY += lineHeight;
      }

      // caret blinks every 500 ms
      boolean caretVisible;
      // The parity of the time in 500 ms units picks visibility, so the caret shows on even
      // intervals.
      if(isZero(compareLongs(System.currentTimeMillis() / 500L % 2L, 0L))) {
         caretVisible = constants[2] != 0;
      } else {
         caretVisible = constants[0] != 0;
      }

      if(isNonZero(caretVisible?1:0) && caretFound && lessThan(caretLine, lines.size())) {
         String caretText = lines.elementAt(caretLine).toString();
         String beforeCaret = caretText.substring(constants[0], Math.min(caretColumn, caretText.length()));
         int caretX = bodyLeft + constants[5] + textPainter.measure(beforeCaret);
         // Uses the same vertical start and spacing as the drawing loop, so the caret lines up
         // with its text row.
         int caretY = bodyTop + constants[5] + caretLine * lineHeight;
         canvas.setFlags(caretColor);
         canvas.drawLine(caretX, caretY, caretX, caretY + textPainter.getLineHeight());
         // A second line one unit to the right gives the caret a width of two.
         canvas.drawLine(caretX + constants[2], caretY, caretX + constants[2], caretY + textPainter.getLineHeight());
      }

      // Character count against the maximum length, drawn right-aligned above the body's bottom
      // edge.
      String counter = content.length() + "/" + item.getMaxLength();
      TextPainter.bodyPainter.draw(canvas, counter, bodyRight - constants[5], bodyBottom - textPainter.getLineHeight() - constants[4], constants[2]);
      Vector descriptors = item.getDescriptors();
      if(isNotNull(descriptors) && !isZero(descriptors.size())) {
         int lastIndex = descriptors.size() - constants[2];
         String[] labels;
         // One descriptor gives one button. Otherwise only the first and last descriptors get
         // labels, and any descriptors between them are not shown.
         if(isZero(lastIndex)) {
            labels = new String[constants[2]];
            labels[constants[0]] = ((ItemCommand)descriptors.elementAt(constants[0])).getName();
         } else {
            labels = new String[constants[4]];
            labels[constants[0]] = ((ItemCommand)descriptors.elementAt(constants[0])).getName();
            labels[constants[2]] = ((ItemCommand)descriptors.elementAt(lastIndex)).getName();
         }

         // A non-negative result is taken as the pressed label. Index zero maps to the first
         // command and any other index to the last.
         int pressed = ButtonLayout2.drawLabels(canvas, width, height, labels);
         if(isNonNegative(pressed)) {
            int commandIndex;
            if(isZero(pressed)) {
               commandIndex = constants[0];
            } else {
               commandIndex = lastIndex;
            }

            dispatchCommand(item, commandIndex);
         }

      } else {
         ButtonLayout2.drawLabels(canvas, width, height, (String[])null);
      }
   }

   private static boolean greaterOrEqual(int value, int bound) {
      return value >= bound;
   }

   private static boolean lessOrEqual(int value, int bound) {
      return value <= bound;
   }

   /**
    * Fills the shared table; it is called from the static initializer before any field that
    * indexes the table is loaded.
    */
   private static void initConstants() {
      constants = new int[17];
      constants[0] = (0x73 ^ 0x30 ^ (0xf2 ^ 0xb5)) & (0xa7 ^ 0xc2 ^ (0x17 ^ 0x76) ^ -" ".length());
      constants[1] = -" ".length();
      constants[2] = " ".length();
      constants[3] = -(~0x3010 & 0x7673) & (~0 & 0x47ef);
      constants[4] = "  ".length();
      constants[5] = 0x73 ^ 0x36 ^ (0xe8 ^ 0xa9);
      constants[6] = 156 + 43 - 118 + 99 ^ 5 + 131 - 125 + 167;
      constants[7] = 17 + 138 - 90 + 82 ^ 83 + 44 - 32 + 60;
      constants[8] = ~0xa00 & 0xb3defc;
      constants[9] = -(0xd4 ^ 0xac ^ (0x9e ^ 0xc7));
      constants[10] = 114 + 29 - 23 + 34 ^ 139 + 55 - 33 + 25;
      constants[11] = 17 + 33 - -17 + 60;
      constants[12] = 0xa2 ^ 0xc6 ^ 5 + 76 - 54 + 100;
      constants[13] = 95 + 37 - 25 + 81 ^ 106 + 20 - 38 + 72;
      constants[14] = 0x91 ^ 0x84;
      constants[15] = 0x4c ^ 0x1e;
      constants[16] = 0xa0 ^ 0xbf;
   }

   static {
      // Must come first, because every Tables.ids lookup below uses the table's values as indices.
      initConstants();
      backgroundColor = Tables.ids[constants[12]];
      selectionColor = Tables.ids[constants[0]];
      borderColor = Tables.ids[constants[13]];
      textColor = Tables.ids[constants[14]];
      caretColor = Tables.ids[constants[15]];
      headerHeight = Tables.ids[constants[16]];
      // The anchor starts from a table value, and attach later replaces it with negative one.
      selectionStart = Tables.ids[constants[2]];
   }
}
