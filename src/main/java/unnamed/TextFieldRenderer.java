/*
 * Draws a full-screen, multi-line text editor for a TextItem and applies key input to it. Cursor
 * position, selection anchor and drag flags live in static fields that render and handleKeyCode
 * share. Both entry points call resetState first, which reinitialises that state whenever a
 * different TextItem arrives, so only one item is edited at a time. render draws the header,
 * label, bordered text box, wrapped lines, selection highlight, blinking cursor, length counter
 * and button bar, and maps pointer presses to text positions through measureWrapIndex.
 * handleKeyCode edits the text through setText and uses the platform clipboard; moveCursorToLine
 * passes a chosen descriptor to the item's listener.
 */
package unnamed;

import java.util.Vector;

final class TextFieldRenderer
{
  /**
   * Runs once per frame. Layout comes from AssetLoader's screen size and textTop; pointer state is
   * read from AssetLoader's paused, currentId and gridY fields. A pointer press can change
   * cursorIndex before the cursor is drawn, and a button press can fire the item's listener.
   */
  static void render(ScaledPainter graphics, TextItem textItem)
  {
    // Must run before any drawing, because the cursor, selection and flags below belong to
    // whichever item was last passed in.
    resetState(textItem);
    
    final int width    = AssetLoader.screenWidth;
    final int height   = AssetLoader.screenHeight;
    
    graphics.setLineWidth(backgroundColor);
    graphics.fillRect(intConstants[0],intConstants[0],width, height);
    // The header band spans from the top of the screen down to textTop, and a line is drawn along
    // its lower edge.
    graphics.setLineWidth(borderColor);
    graphics.fillRect(intConstants[0], intConstants[0], width, textTop);
    graphics.setLineWidth(cursorColor);
    graphics.drawLine(intConstants[0], textTop, width, textTop);
    
    
    String label = textItem.getLabel();
    if(isNull(label))
    {
      // A null label falls back to a fixed entry of RemoteConfig.keys.
      label = RemoteConfig.keys[intConstants[3]];
    }
    Graphics2.titleFont.drawText(graphics, label, width / intConstants[4], intConstants[5], intConstants[4]);
    String text;
    if(isNull(text = textItem.getText()))
    {
      text = "";
    }
    
    Graphics2 font = Graphics2.font;
    
    // The content box is inset 6 from both sides, from the header's lower edge, and from the top
    // of the button bar. Its text is drawn a further 4 inside.
    final int textContentTop   = textTop + intConstants[6];
    final int textContentBottom = (height - ButtonDrawer.getBarHeight()) - intConstants[6];
    final int textContentLeft = intConstants[6];
    final int textContentRight= width - intConstants[6];
    
    graphics.setLineWidth(backgroundColor);
    graphics.fillRect(textContentLeft, textContentTop, textContentRight - textContentLeft, textContentBottom - textContentTop);
    graphics.setLineWidth(cursorColor);
    graphics.drawRect(textContentLeft, textContentTop, textContentRight - textContentLeft, textContentBottom - textContentTop);
    
    final int wrapWidth = (textContentRight - textContentLeft) - intConstants[7];
    // A space is appended so that a cursor at the very end of the text still has a character slot
    // on the last wrapped line. For this reason the wrapped lines hold text.length() + 1
    // characters in total.
    final SyncVector2 wrappedLines = font.wrapText(text + " ", wrapWidth);
    final int lineHeight = font.getLineHeight() + intConstants[4];
    
    // blinkVisible keeps last frame's pressed value, so comparing it with pressed tells a new
    // press, a held press and a release apart.
    final int pressed = AssetLoader.paused ? 1 : 0;
    final int pointerX = AssetLoader.currentId;
    final int pointerY = AssetLoader.gridY;
    boolean isInputFocused = pointerX >= textContentLeft &&
                     pointerX < textContentRight &&
                     pointerY >= textContentTop &&
                     pointerY < textContentBottom;
    
    // a new press inside the box places the cursor and starts a selection drag
    if(isNonZero(pressed) && isZero(blinkVisible ? intConstants[2]: 0))
    {
      if(isInputFocused)
      {
        cursorIndex = measureWrapIndex(wrappedLines, font, text.length(), textContentLeft, textContentTop, 
                                    lineHeight, pointerX, pointerY);
        selectionAnchor = cursorIndex;
        selectionActive = intConstants[2] != 0;
      }
    }else if(isNonZero(pressed) && isNonZero(selectionActive ? intConstants[2]: 0) )
    {
      cursorIndex = measureWrapIndex(wrappedLines, font, text.length(), textContentLeft, textContentTop, 
                                  lineHeight, pointerX, pointerY);
    }else if(isZero(pressed) && isNonZero(blinkVisible ? intConstants[2]: 0) && isNonZero(selectionActive ? intConstants[2]: 0))
    {
      selectionActive = intConstants[0] != 0;
      if(isEqual(selectionAnchor, cursorIndex))
      {
        selectionAnchor = intConstants[1];
      }
    }
    
    blinkVisible = pressed != 0;
    
    int textDrawY = textContentTop + intConstants[5];
    int cursorLine = intConstants[0];
    int charsBeforeCursor = intConstants[0];
    int cursorColumn = cursorIndex;
    int selStart = intConstants[1];
    int selEnd = intConstants[1];
    boolean cursorFound = false;
    // selStart stays -1 when there is no selection, which skips the highlight step for every line.
    if(isNonZero(hasSelection()? intConstants[2]: 0))
    {
      selStart = Math.max(intConstants[0], Math.min(selectionAnchor, cursorIndex));
      selEnd = Math.min(text.length(), Math.max(selectionAnchor, cursorIndex));
    }
    
    // lineOffset counts full line lengths, trailing space included, so that selection indices line
    // up with the wrapped text.
    int lineOffset = intConstants[0];
    int lineIndex = intConstants[0];
    while (isLessThan(lineIndex, wrappedLines.size())) 
    {
      final String line = wrappedLines.elementAt(lineIndex).toString();
      // Drawing stops at the first line that would pass the box bottom. A cursor on a later line
      // is then never found and is not drawn.
      if (isGreaterThan(textDrawY + lineHeight, textContentBottom)) 
      {
        break;
      }
      // The selection is clipped to this line. For example, with selection 3..12 on a line
      // covering 10..20, from is 10 and to is 12, and the highlight spans the pixel widths of the
      // first 0 and 2 characters of the line.
      if (isNonNegative(selStart)) {
        final int lineStart = lineOffset;
        final int lineEnd = lineOffset + line.length();
        final int from = Math.max(selStart, lineStart);
        final int to = Math.min(selEnd, lineEnd);
        if (isLessThan(from, to)) {
          final int x1 = textContentLeft + intConstants[5] + font.measureText(line.substring(intConstants[0], from - lineStart));
          final int x2 = textContentLeft + intConstants[5] + font.measureText(line.substring(intConstants[0], to - lineStart));
          graphics.setLineWidth(intConstants[8]);
          graphics.fillRect(x1, textDrawY, x2 - x1, lineHeight);
        }
      }
      font.drawText(graphics, line, textContentLeft + intConstants[5],
        textDrawY, intConstants[0]);
      int visibleLength = line.length();
      // the trailing space appended for wrapping does not count on the last line
      if (isEqual(lineIndex, wrappedLines.size() - intConstants[2]) && isNonZero(line.endsWith(" ") ? intConstants[2]: 0)) {
        visibleLength = Math.max(intConstants[0], line.length() - intConstants[2]);
      }
      // A cursor exactly at a wrap boundary matches the earlier line, so it is drawn at that
      // line's end. charsBeforeCursor stops growing once the cursor is found.
      if (!cursorFound && isAtLeast(charsBeforeCursor + visibleLength, cursorIndex)) {
        cursorFound = true;
        cursorLine = lineIndex;
        cursorColumn = cursorIndex - charsBeforeCursor;
        if (isNegative(cursorColumn)) {
          cursorColumn = intConstants[0];
        }
        if (isGreaterThan(cursorColumn, line.length())) {
          cursorColumn = line.length();
        }
      }
      else {
        charsBeforeCursor += visibleLength;
      }
      lineOffset += line.length();
      textDrawY += lineHeight;
      lineIndex++;
    }
    // the cursor blinks with a period of one second
    final long blinkPhase = System.currentTimeMillis() / 500L % 2L;
    // The cursor is drawn only while the phase is 0 and only if its line was reached before
    // drawing stopped.
    if (cursorFound && isNonZero(isZero(compareLong(blinkPhase, 0L)) ? intConstants[2]: 0) && isLessThan(cursorLine, wrappedLines.size())) {
      final String cursorLineText = wrappedLines.elementAt(cursorLine).toString();
      final String substring = cursorLineText.substring(intConstants[0], Math.min(cursorColumn, cursorLineText.length()));
      final int cursorX = textContentLeft + intConstants[5] + font.measureText(substring);
      final int cursorY = textContentTop + intConstants[5] + cursorLine * lineHeight;
      // The cursor is two vertical strokes one unit apart, drawn after selectionStart is passed to
      // setLineWidth.
      graphics.setLineWidth(TextFieldRenderer.selectionStart);
      graphics.drawLine(cursorX, cursorY, cursorX, cursorY + font.getLineHeight());
      graphics.drawLine(cursorX + intConstants[2], cursorY, cursorX + intConstants[2], cursorY + font.getLineHeight());
    }
    // The counter reads "length/maxLength", for example "12/40", and is drawn above the bottom of
    // the box at its right inset.
    final String counterText = String.valueOf(new StringBuilder().append(text.length()).append("/").append(textItem.getMaxLength()));
    Graphics2.font.drawText(graphics, counterText, textContentRight - intConstants[5], textContentBottom - font.getLineHeight() - intConstants[4], intConstants[2]);
    final Vector descriptors = textItem.getDescriptors();
    // At most two buttons are offered: the first descriptor and, if there are more, the last. Any
    // middle descriptors cannot be reached from here.
    if (isNotNull(descriptors) && !isZero(descriptors.size())) {
      final int lastIndex = descriptors.size() - intConstants[2];
      final String[] labels;
      if (isZero(lastIndex)) {
        labels = new String[intConstants[2]];
        labels[intConstants[0]] = ((Descriptor3)descriptors.elementAt(intConstants[0])).getName();
      }
      else {
        labels = new String[intConstants[4]];
        labels[intConstants[0]] = ((Descriptor3)descriptors.elementAt(intConstants[0])).getName();
        labels[intConstants[2]] = ((Descriptor3)descriptors.elementAt(lastIndex)).getName();
      }
      final String[] buttonLabels = labels;
      final int pressedButton = ButtonDrawer.drawButton(graphics, width, height, buttonLabels);
      // drawButton returns a negative value when no button is pressed. Button 0 selects the first
      // descriptor, and any other button selects the last.
      if (isNonNegative(pressedButton)) {
        int buttonIndex;
        if (isZero(pressedButton)) {
          buttonIndex = intConstants[0];
        }
        else {
          buttonIndex = lastIndex;
        }
        moveCursorToLine(textItem, buttonIndex);
      }
    }
    else {
      // With no descriptors the bar is still drawn, with null labels, so the layout height stays
      // the same.
      ButtonDrawer.drawButton(graphics, width, height, null);
    }
  }
  
  /**
   * Maps a pointer position to a text index. The row comes from the vertical offset, and the
   * column is the character boundary nearest to relativeX. Empty or missing text always gives 0.
   */
  private static int measureWrapIndex(final SyncVector2 lines, final Graphics2 font, final int textLength, final int textContentLeft, final int textContentTop, final int lineHeight, final int pointerX, final int pointerY) {
    if (isNotNull(lines) && isNonZero(lines.size()) && !isNotPositive(textLength)) {
      // Example: with textContentTop 100 and lineHeight 20, pointerY 145 gives (145 - 104) / 20 =
      // 2, which is the third line. The result is then clamped into the range of existing lines.
      int i = (pointerY - (textContentTop + intConstants[5])) / lineHeight;
      if (isNegative(i)) {
        i = intConstants[0];
      }
      if (isAtLeast(i, lines.size())) {
        i = lines.size() - intConstants[2];
      }
      int charsBefore = intConstants[0];
      for (int j = intConstants[0]; j < i; ++j) {
        charsBefore += lines.elementAt(j).toString().length();
      }
      final String lineText = lines.elementAt(i).toString();
      final int relativeX = pointerX - (textContentLeft + intConstants[5]);
      int length = lineText.length();
      if (!isNotPositive(relativeX)) {
        // The loop scans prefixes until one is at least as wide as relativeX. Example: prefix
        // widths 0, 7, 14 and relativeX 10 stop at k = 2, and since 10 - 7 = 3 is at most 14 - 10
        // = 4, the result is boundary 1. If no prefix is wide enough, length keeps the full line
        // length.
        for (int k = intConstants[2]; k <= lineText.length(); ++k) {
          if (isAtLeast(font.measureText(lineText.substring(intConstants[0], k)), relativeX)) {
            final int nearest;
            // pick the character boundary closest to the pointer
            if (isAtMost(relativeX - font.measureText(lineText.substring(intConstants[0], k - intConstants[2])), font.measureText(lineText.substring(intConstants[0], k)) - relativeX)) {
              nearest = k - intConstants[2];
            }
            else {
              nearest = k;
            }
            length = nearest;
            break;
          }
        }
      }
      else {
        length = intConstants[0];
      }
      int result = charsBefore + length;
      // Clamping to textLength stops the cursor from landing after the appended wrap space.
      if (isGreaterThan(result, textLength)) {
        result = textLength;
      }
      if (isNegative(result)) {
        result = intConstants[0];
      }
      return result;
    }
    return intConstants[0];
  }
  
   /**
    * Applies one key code to the item's text and to the shared cursor and selection. Codes -30 to
    * -33 are select all, copy, paste and cut; -1 to -4 move home, end, left and right; -6 and -7
    * fire the first and last descriptor; 8 deletes backwards; codes 10 and -5 do nothing.
    */
   static void handleKeyCode(final TextItem source, final int keyCode) {
    resetState(source);
    String s = source.getText();
    if (isNull(s)) {
      s = "";
    }
    switch (keyCode) {
      case -30:
        if (isPositive(s.length())) {
          selectionAnchor = intConstants[0];
          cursorIndex = s.length();
          break;
        }
        break;
      case -31:
      // max holds the selection start and min its end. If the clipboard throws, the trace is
      // printed and the text and selection are left unchanged.
      case -33: {
        if (isZero(hasSelection() ? intConstants[2]: 0)) {
          break;
        }
        final int max = Math.max(intConstants[0], Math.min(selectionAnchor, cursorIndex));
        final int min = Math.min(s.length(), Math.max(selectionAnchor, cursorIndex));
        try {
          Platform.clipboardHolder.getClipboard().setText(s.substring(max, min));
        }
        catch (Throwable t) {
          t.printStackTrace();
          break;
        }
        // Only code -33 also removes the copied range, and it places the cursor where the range
        // began.
        if (isEqual(keyCode, intConstants[9])) {
          source.setText(String.valueOf(new StringBuilder().append(s.substring(intConstants[0], max)).append(s.substring(min))));
          cursorIndex = max;
        }
        selectionAnchor = intConstants[1];
        break;
      }
      case -32: {
        String pasted;
        try {
          pasted = Platform.clipboardHolder.getClipboard().getText();
        }
        catch (Throwable t2) {
          return;
        }
        if (isNotNull(pasted) && !isZero(pasted.length())) {
          final StringBuilder sb = new StringBuilder(pasted.length());
          // Pasted characters below code 32 and equal to 127 are dropped before insertion.
          for (int i = intConstants[0]; i < pasted.length(); ++i) {
            final char ch = pasted.charAt(i);
            if (isAtLeast(ch, intConstants[10]) && isNotEqual(ch, intConstants[11])) {
              sb.append(ch);
            }
          }
          pasted = String.valueOf(sb);
          if (isZero(pasted.length())) {
            return;
          }
          // The selection is replaced first, which also moves cursorIndex to the start of the
          // removed range. Example: with a limit of 10 and 7 characters left, a 5-character paste
          // is cut to 3.
          final String withoutSelection = removeSelection(source, s);
          final int remaining = source.getMaxLength() - withoutSelection.length();
          if (isNotPositive(remaining)) {
            return;
          }
          if (isGreaterThan(pasted.length(), remaining)) {
            pasted = pasted.substring(intConstants[0], remaining);
          }
          source.setText(String.valueOf(new StringBuilder().append(withoutSelection.substring(intConstants[0], cursorIndex)).append(pasted).append(withoutSelection.substring(cursorIndex))));
          cursorIndex += pasted.length();
          break;
        }
        break;
      }
      case -2:
        selectionAnchor = intConstants[1];
        cursorIndex = s.length();
        break;
      case -1:
        selectionAnchor = intConstants[1];
        cursorIndex = intConstants[0];
        break;
      // With a selection, Left collapses it to its start instead of stepping back; Right, below,
      // collapses it to its end.
      case -3:
        if (isNonZero(hasSelection() ? intConstants[2]: 0)) {
          cursorIndex = Math.max(intConstants[0], Math.min(selectionAnchor, cursorIndex));
          selectionAnchor = intConstants[1];
          break;
        }
        if (isPositive(cursorIndex)) {
          cursorIndex -= intConstants[2];
          break;
        }
        break;
      case -4:
        if (isNonZero(hasSelection() ? intConstants[2]: 0)) {
          cursorIndex = Math.min(s.length(), Math.max(selectionAnchor, cursorIndex));
          selectionAnchor = intConstants[1];
          break;
        }
        if (isLessThan(cursorIndex, s.length())) {
          cursorIndex += intConstants[2];
          break;
        }
        break;
      case -6:
        moveCursorToLine(source, intConstants[0]);
        break;
      case -7:
        moveCursorToLine(source, intConstants[1]);
        break;
      default: {
        // Printable codes are inserted as one character at the cursor, replacing any selection.
        // Input is ignored once the text already holds getMaxLength characters.
        if (isAtLeast(keyCode, intConstants[10]) && isNotEqual(keyCode, intConstants[11])) {
          final String withoutSelection = removeSelection(source, s);
          if (isAtLeast(withoutSelection.length(), source.getMaxLength())) {
            break;
          }
          source.setText(String.valueOf(new StringBuilder().append(withoutSelection.substring(intConstants[0], cursorIndex)).append((char)keyCode).append(withoutSelection.substring(cursorIndex))));
          cursorIndex += intConstants[2];
          break;
        }
        break;
      }
      // With a selection, removeSelection deletes the whole range; otherwise the character before
      // the cursor is removed.
      case 8:
        if (isNonZero(hasSelection() ? intConstants[2]: 0)) {
          removeSelection(source, s);
          break;
        }
        if (isPositive(cursorIndex)) {
          source.setText(String.valueOf(new StringBuilder().append(s.substring(intConstants[0], cursorIndex - intConstants[2])).append(s.substring(cursorIndex))));
          cursorIndex -= intConstants[2];
          break;
        }
        break;
      case 10:
      case -5:
        break;
    }
  }
  
  /**
   * The static initializer must call this before reading any other static value, since every index
   * and offset in the class is read from this array.
   */
  private static void initConstants()
  {
    intConstants = new int[17];
    intConstants[0] = 0;
    intConstants[1] = -1;
    intConstants[2] = 1;
    intConstants[3] = 397;
    intConstants[4] = 2;
    intConstants[5] = 4;
    intConstants[6] = 6;
    intConstants[7] = 8;
    intConstants[8] = 0xB3D4FC;
    intConstants[9] = -33;
    intConstants[10] = 32;
    intConstants[11] = 127;
    intConstants[12] = 27;
    intConstants[13] = 28;
    intConstants[14] = 21;
    intConstants[15] = 82;
    intConstants[16] = 31;
  }
  /**
   * Compares by identity. The same item keeps its cursor and selection between calls, while a new
   * item starts with the cursor at the end of its text, no selection and both flags cleared.
   */
  static void resetState(final TextItem source) {
    if (isNotSame(TextFieldRenderer.lastSource, source)) {
      TextFieldRenderer.lastSource = source;
      cursorIndex = ((source.getText() != null) ? source.getText().length() : intConstants[0]);
      selectionAnchor = intConstants[1];
      blinkVisible = (intConstants[0] != 0);
      selectionActive = (intConstants[0] != 0);
    }
  }
  
  /**
   * Returns s unchanged when nothing is selected. Otherwise it writes the shortened text to the
   * item, moves the cursor to where the range began, clears the anchor and returns the new text.
   */
  private static String removeSelection(final TextItem source, final String s) {
    if (isZero(hasSelection() ? intConstants[2]: 0)) {
      return s;
    }
    final int max = Math.max(intConstants[0], Math.min(selectionAnchor, cursorIndex));
    final int min = Math.min(s.length(), Math.max(selectionAnchor, cursorIndex));
    final String string = String.valueOf(new StringBuilder().append(s.substring(intConstants[0], max)).append(s.substring(min)));
    source.setText(string);
    cursorIndex = max;
    selectionAnchor = intConstants[1];
    return string;
  }
  
  /**
   * An anchor of -1 marks no selection, and an anchor equal to the cursor counts as an empty one.
   */
  private static boolean hasSelection() {
    return ((isNonNegative(selectionAnchor) && isNotEqual(selectionAnchor, cursorIndex)) ? 1 : 0) != 0;
  }
  
  /**
   * A negative index selects the last descriptor. lastSource is cleared before the listener runs,
   * so the next call to render or handleKeyCode reinitialises the state even for the same item.
   */
  private static void moveCursorToLine(TextItem textItem, final int i) {
    Vector descriptors = textItem.getDescriptors();
    if(isNull(descriptors) || isZero(descriptors.size())) {
      return;
    }
    
    Descriptor3 descriptor;
    if(isNegative(i)) {
      descriptor = (Descriptor3)descriptors.elementAt(descriptors.size() - intConstants[2]);
    } else {
      descriptor = (Descriptor3)descriptors.elementAt(i);
    }
    
    Listener2 listener = textItem.getListener();
    TextFieldRenderer.lastSource = null;
    if(isNotNull(listener)) {
      listener.onEvent(descriptor, textItem);
    }
  }
  
  /**
   * These values are set once from RemoteConfig.ids during class initialisation. textTop is the
   * height of the header band.
   */
  private static final int backgroundColor;
  private static final int textColor;
  private static final int borderColor;
  private static final int cursorColor;
  private static final int selectionStart;
  private static final int textTop;
  private static int cursorIndex;
  private static int selectionAnchor;
  private static boolean blinkVisible;
  private static boolean selectionActive;
  private static TextItem lastSource;
  private static int[] intConstants;
  
  static
  {
    initConstants();
    backgroundColor = RemoteConfig.ids[TextFieldRenderer.intConstants[12]];
    textColor = RemoteConfig.ids[TextFieldRenderer.intConstants[0]];
    borderColor = RemoteConfig.ids[TextFieldRenderer.intConstants[13]];
    cursorColor = RemoteConfig.ids[TextFieldRenderer.intConstants[14]];
    selectionStart = RemoteConfig.ids[TextFieldRenderer.intConstants[15]];
    textTop = RemoteConfig.ids[TextFieldRenderer.intConstants[16]];
    TextFieldRenderer.selectionAnchor = RemoteConfig.ids[TextFieldRenderer.intConstants[2]];
  }
  
   
  private static boolean isNonZero(int i)
  {
  return i != 0;
  }
  
  private static boolean isLessThan(int i, int i2)
  {
  return i < i2;
  }
  
  private static boolean isGreaterThan(int i, int i2)
  {
  return i > i2;
  }
  
  private static boolean isAtMost(int i, int i2)
  {
  return i <= i2;
  }
  
  private static boolean isNotSame(Object left, Object right1)
  {
  return left != right1;
  }
  
  private static boolean isNegative(int i)
  {
  return i < 0;
  }
  
  private static boolean isNull(Object object)
  {
  return object == null;
  }
  
  private static boolean isNotNull(Object left)
  {
  return null != left;
  }
  
  private static boolean isNonNegative(int left)
  {
  return left >= 0;
  }
  
  private static boolean isZero(int i)
  {
  return i == 0;
  }
  
  private static boolean isNotPositive(int i)
  {
  return i <= 0;
  }
  
  private static boolean isNotEqual(int left, int right1)
  {
  return left != right1;
  }
  
  private static boolean isAtLeast(int left, int right1)
  {
  return left >= right1;
  }
  
  /**
   * Returns -1, 0 or 1 for less, equal or greater; render checks it against 0 to test whether
   * blinkPhase is 0.
   */
  private static int compareLong(long left, long right1) {
    return (left < right1) ? -1 : ((left == right1) ? 0 : 1);
  }
  
  private static boolean isPositive(int left)
  {
  return left > 0;
  }
  
  private static boolean isEqual(int left, int right1)
  {
  return left == right1;
  }
  
}
