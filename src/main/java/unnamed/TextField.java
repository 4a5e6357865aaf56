/*
 * Implements a single-line text input that takes keypad multi-tap, direct keyboard characters or a
 * platform input prompt, and draws itself with a scrolling view and a blinking caret. handleKey
 * edits text and caret, while update, called once per frame, counts down the multi-tap and blink
 * timers and, when GameEngine.clipped is set, opens showPrompt for a field inside the viewport.
 * Each edit calls updateMask, which rebuilds the hidden form of the text in mode 2, and then
 * updateScroll, which moves scrollPos so the caret stays visible; drawText and drawFrame only read
 * this state. Static tables come from RemoteConfig, indexed through the constants array.
 */
package unnamed;

public final class TextField
  implements Renderable
{
  /**
   * Created in the constructor with this field as listener and event id 1000, so pressing it
   * reaches onEvent and deletes the character before the caret.
   */
  public Button button;


  /**
   * 0 multi-taps from alphabets, 1 inserts keypad digits directly, 2 masks the text and, like 3,
   * multi-taps from symbols; in modes 2 and 3 insertChar rejects anything but ASCII digits and
   * letters.
   */
  private int mode;
  /**
   * Static, so once one field sees a letter key every field takes keyboard characters directly;
   * the constructor restores it from the stored "qwerty" value.
   */
  public static boolean keyboardReady;
  public String label;
  /**
   * Key code of the last multi-tap or '-' press, or -1984 when no repeat may combine with the next
   * press.
   */
  private int lastKey;
  private static String symbols[];
  private static String alphabets[];
  /**
   * Frames left in which the caret is drawn steadily instead of blinking; each caret move sets it
   * to 10.
   */
  private int blinkTimer;
  private String maskedText;
  public int originX;
  /**
   * Index into the current key's character string; a repeated press advances it modulo that
   * string's length.
   */
  private int tick;
  public String placeholder;
  /**
   * Horizontal text offset in pixels, never positive after updateScroll; text is drawn from left +
   * 4 + scrollPos.
   */
  private int scrollPos;
  public boolean dirty;
  public int height;
  /**
   * Key code that steps shiftState.
   */
  private static int limit;
  private String text;
  public String suffix = "";
  private int frameCounter;
  /**
   * Frames left before a pending multi-tap character is committed; while positive the caret is
   * hidden and, in mode 2, the newest character stays unmasked.
   */
  private int pendingDelta;
  private static int qwertyState;
  public boolean focused;
  public static ColorScheme fontCache;
  public static Checkable fonts;
  /**
   * Index in text where the next character goes, from 0 to text.length().
   */
  private int caret;
  public int left;
  private static int constants[];
  private static int alphabetIndex;
  private String visibleText;
  /**
   * Caret height in pixels; static, so every new field resets it for all fields.
   */
  private static int charWidth;
  public int width;
  /**
   * sharedInts[alphabetIndex] is the multi-tap timeout in update calls, loaded into pendingDelta
   * by each multi-tap or '-' insert.
   */
  private static final int sharedInts[];
  private int maxLength;
  /**
   * 0 lower case, 1 upper case for the next new character only, 2 upper case until changed, 3
   * takes the last character of the key's string; the shift key steps 0, 1, 2, 3, then back to 0.
   */
  private int shiftState;




  private static final boolean isEqual(int a, int b)
  {
    return a == b;
  }
  private static final boolean isGreater(int a, int b)
  {
    return a > b;
  }
  private static final boolean isLess(int a, int b)
  {
    return a < b;
  }



  private static final boolean isGreaterOrEqual(int a, int b)
  {
    return a >= b;
  }
  public final void setMaxLength(int value)
  {
    maxLength = value;
  }
  private static final boolean isNull(Object obj)
  {
    return obj == null;
  }
  private static final boolean isNonZero(int a)
  {
    return a != 0;
  }
  /**
   * Codes 8, -8 and 204 delete before the caret and return true. Otherwise, once keyboardReady is
   * set, '-' and any code from 32 up go straight in; the shift key and keypad codes 48 to 59 drive
   * multi-tap; 14, 15 and 19 move the caret left, right or delete. It returns false for direct
   * inserts, shift, a successful caret move and code 19, and true for the rest, multi-tap presses
   * included.
   */
  public final boolean handleKey(int keyCode)
  {
    if (isNotEqual(keyCode, constants[21]) &&
        isNotEqual(keyCode, constants[22]) &&
        isNotEqual(keyCode, constants[23]))
    {
      // the first letter key switches to full keyboard input for good
      if ((isGreaterOrEqual(keyCode, constants[9]) && isLessEqual(keyCode, constants[12])) &&
          (isZero(keyboardReady ? 1 : 0)))
      {
        // Sets keyboardReady to true and stores "qwerty" as 1.
        keyboardReady = (constants[6] != 0);
        qwertyState = constants[0];
        Storage.store("qwerty", constants[6]);
      }

      if (isNonZero(keyboardReady ? 1 : 0))
      {
        if (isEqual(keyCode, constants[24]))
        {
          // a quick second '-' replaces the first one with '_'
          if ((isEqual(keyCode, lastKey)) && (isLess(pendingDelta, sharedInts[alphabetIndex])))
          {
            // Replaces the character before the caret with '_' and keeps the rest; the
            // caret stays where it is.
            text = ((new StringBuilder()).append(text.substring(constants[0], caret - constants[6]))).append((char)constants[25]).append(text.substring(caret)).toString();
            visibleText = text;
            updateMask();
            updateScroll();
            lastKey = constants[26];
            return constants[0] != 0;
          }

          // Only a '-' that actually went in, so maxLength allowed it, arms the '_' replacement.
          int length = text.length();
          insertChar(keyCode);
          if (isGreater(text.length(), length))
          {
            lastKey = constants[24];
            pendingDelta = sharedInts[alphabetIndex];
          }
          else lastKey = constants[26];
          return constants[0] != 0;
        }
        lastKey = constants[26];

        // In keyboard mode every code from 32 upward, digits included, is inserted directly; lower
        // codes fall through to the keypad handling below.
        if (isGreaterOrEqual(keyCode, constants[27]))
        {
          insertChar(keyCode);
          return constants[0] != 0;
        }
      }

      if (isEqual(keyCode, limit))
      {
        // Example: shiftState 3 plus 1 gives 4, above 3, so it wraps to 0. pendingDelta 1 lets the
        // next update clear lastKey without resetting shiftState, since lastKey still holds the
        // shift key then.
        shiftState += constants[6];
        if (isGreater(shiftState, constants[3]))
          shiftState = constants[0];
        pendingDelta = constants[6];
        lastKey = keyCode;
        return constants[0] != 0;
      }

      // '*' and '#' act as the two keys after '9'
      if (isEqual(keyCode, constants[28])) keyCode = constants[29];
      if (isEqual(keyCode, constants[30])) keyCode = constants[31];

      // After that mapping, 48 to 59 covers the ten digits and the two extra keys, so each table
      // needs twelve strings, indexed keyCode - 48.
      if (isGreaterOrEqual(keyCode, constants[7]) && isLessEqual(keyCode, constants[31]))
      {
        if ((isNonZero(mode)) && (isNotEqual(mode, constants[4])) && (isNotEqual(mode, constants[3])))
        {
          // Mode 1 inserts the digit itself; modes other than 0 to 3 ignore keypad keys.
          if (isEqual(mode, constants[6]))
          {
            insertChar(keyCode);
            pendingDelta = constants[6];
          }
        }
        else
        {
          // multi-tap: repeated presses of one key cycle through its characters
          String captures[] = (isNotEqual(mode, constants[4]) && isNotEqual(mode, constants[3])) ? alphabets : symbols;

          // The same key again before the timeout replaces the character before the caret instead
          // of adding one, and the caret does not move; e.g. pressing 50 twice gives character 0,
          // then character 1 of captures[2].
          if (isEqual(keyCode, lastKey))
          {
            tick = ((tick + constants[6]) % captures[(keyCode - constants[7])].length());
            int chr = captures[(keyCode - constants[7])].charAt(tick);
            if (isZero(shiftState))
              chr = Character.toLowerCase((char)chr);
            else if (isEqual(shiftState, constants[6]))
            {
              chr = Character.toUpperCase((char)chr);
            }
            else if (isEqual(shiftState, constants[4]))
            {
              chr = Character.toUpperCase((char)chr);
            }
            else chr = captures[(keyCode - constants[7])].charAt(captures[(keyCode - constants[7])].length() - constants[6]);

            {
              String newText = (new StringBuilder()).append(text.substring(constants[0], caret - constants[6])).append((char)chr).toString();
              if (isLess(caret, text.length()))
                newText = (new StringBuilder()).append(newText).append(text.substring(caret, text.length())).toString();
              text = newText;
            }
            pendingDelta = sharedInts[alphabetIndex];
            updateMask();
          } else if (isLess(text.length(), maxLength))
          {
            // A one-shot upper case is dropped when a different key replaces a still-pending
            // character; after a timeout lastKey is -1984 and the shift survives to this new
            // character.
            if ((isEqual(shiftState, constants[6])) && (isNotEqual(lastKey, constants[26])))
            {
              shiftState = constants[0];
            }
            tick = constants[0];
            int chr = captures[(keyCode - constants[7])].charAt(tick);
            if (isZero(shiftState))
              chr = Character.toLowerCase((char)chr);
            else if (isEqual(shiftState, constants[6]))
            {
              chr = Character.toUpperCase((char)chr);
            }
            else if (isEqual(shiftState, constants[4]))
            {
              chr = Character.toUpperCase((char)chr);
            }
            else chr = captures[(keyCode - constants[7])].charAt(captures[(keyCode - constants[7])].length() - constants[6]);

            {
              String newText = (new StringBuilder()).append(text.substring(constants[0], caret)).append((char)chr).toString();
              if (isLess(caret, text.length()))
                newText = (new StringBuilder()).append(newText).append(text.substring(caret, text.length())).toString();
              text = newText;
            }
            pendingDelta = sharedInts[alphabetIndex];
            caret += constants[6];
            updateMask();
            updateScroll();
            lastKey = keyCode;
          }
          else lastKey = constants[26];
        }
      }
      else
      {
        // Any other code ends the multi-tap sequence.
        tick = constants[0];
        lastKey = constants[26];
        if (isEqual(keyCode, constants[32]))
        {
          if (isPositive(caret))
          {
            caret -= constants[6];
            updateScroll();
            blinkTimer = constants[18];
            return constants[0] != 0;
          }
        }
        else if (isEqual(keyCode, constants[33]))
        {
          if (isLess(caret, text.length()))
          {
            caret += constants[6];
            updateScroll();
            blinkTimer = constants[18];
            return constants[0] != 0;
          }
        }
        else
        {
          if (isEqual(keyCode, constants[34]))
          {
            deleteChar();
            return constants[0] != 0;
          }
          lastKey = keyCode;
        }
      }

      return constants[6] != 0;
    }

    deleteChar();
    return constants[6] != 0;
  }

  /**
   * Only in mode 2, maskedText is rebuilt with one RemoteConfig.keys[659] string per text
   * character; other modes leave it as it was, and drawText ignores it then.
   */
  private void updateMask()
  {
    if (isEqual(mode, constants[4]))
    {
      maskedText = "";
      for (int i = constants[0]; isLess(i, text.length()); i++) {
        maskedText = (new StringBuilder()).append(maskedText).append(RemoteConfig.keys[constants[37]]).toString();
      }
      // the character just typed stays visible until the multi-tap timeout runs out
      if ((isPositive(pendingDelta)) && (isPositive(caret)))
      {
        // With a one-character mask, text "abc", caret 3 and a pending multi-tap give two mask
        // characters followed by "c".
        maskedText = ((new StringBuilder()).append(maskedText.substring(constants[0], caret - constants[6]))).append(text.charAt(caret - constants[6])).append(maskedText.substring(caret, maskedText.length())).toString();
      }
    }
  }

  /**
   * Expected once per frame: it drives the blink phase, the multi-tap timeout and the prompt
   * check.
   */
  public final void update()
  {
    frameCounter += constants[6];
    if (isPositive(pendingDelta))
    {
      pendingDelta -= constants[6];
      if (isZero(pendingDelta))
      {
        // Timeout reached: the pending character is committed, so the next press starts a new one.
        tick = constants[0];
        if ((isEqual(shiftState, constants[6])) && (isNotEqual(lastKey, limit))) shiftState = constants[0];
        lastKey = constants[26];
        updateMask();
      }
    }
    if (isPositive(blinkTimer))
      blinkTimer -= constants[6];
    // While GameEngine.clipped is set, a field whose rectangle overlaps the viewport opens the
    // prompt; on the ScrollPanel screen its y is first shifted by the panel's viewTop. A field
    // outside the viewport gets dirty cleared, which hides its caret.
    if (isNonZero(GameEngine.clipped ? 1 : 0))
    {
      if (isSame(GameEngine.activeScreen, ScrollPanel.instance))
      {
        if (isNull(ScrollPanel.instance))
          ScrollPanel.instance = new ScrollPanel();
        int modOffset = ScrollPanel.instance.navigator.viewTop;
        if (isZero(GameEngine.overlapsViewport(left, originX - modOffset, width, height) ? 1 : 0))
        {
          dirty = (constants[0] != 0);
          return;
        }
        showPrompt();
      }
      else if (isNonZero(GameEngine.overlapsViewport(left, originX, width, height) ? 1 : 0))
      {
        showPrompt();
      }
      else dirty = (constants[0] != 0);
    }
  }

  /**
   * Uses the native input when available, passing text, label, maxLength and mode; otherwise it
   * builds an InputDialog with two buttons and a listener holding this field.
   */
  public final void showPrompt() {
    if (isNonZero(NativeInput.isAvailable() ? 1 : 0)) {
      NativeInput.show(new NativeInput.Callback() {}, text, label, maxLength, mode);
      return;
    }
    InputDialog dialog;
    (dialog = new InputDialog(label, "", maxLength, constants[0]))
      .addButton(new DialogButton(ConstantTable3.dialogButtonCaption, constants[1], constants[0]));
    dialog.addButton(new DialogButton(RemoteConfig.keys[constants[2]], constants[3], constants[0]));
    dialog.setListener(new TextFieldDialogListener(this, dialog));
    try {
      // Mode 2 asks for input type 65536, mode 1 for 2, any other for 0; an exception here is only
      // printed and the dialog still opens with the current text.
      if (isEqual(mode, constants[4])) {
        dialog.setInputType(constants[5]);
      } else if (isEqual(mode, constants[6])) {
        dialog.setInputType(constants[4]);
      } else {
        dialog.setInputType(constants[0]);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    dialog.setText(text);
    dialog.setMaxLength(maxLength);
    DialogManager.get(GameActivity.instance).show(dialog);
  }

  public final String getText() {
    return text;
  }
  /**
   * null is ignored; any other value ends multi-tap and puts the caret after the last character.
   */
  public final void setText(String value) {
    if (isNotNull(value)) {
      lastKey = constants[26];
      tick = (pendingDelta = constants[0]);
      text = value;
      visibleText = text;
      updateMask();
      caret = text.length();
      updateScroll();
    }
  }

  private static final boolean isNotNull(Object obj)
  {
    return obj != null;
  }
  /**
   * Re-masks at once so switching to mode 2 hides the existing text before the next draw.
   */
  public final void setMode(int value) {
    mode = value;
    updateMask();
  }
  private static final boolean isNotEqual(int a, int b)
  {
    return a != b;
  }
  private static final boolean isNegative(int a)
  {
    return a < 0;
  }
  private static final boolean isZero(int a)
  {
    return a == 0;
  }
  private static final boolean isNonPositive(int a)
  {
    return a <= 0;
  }

  /**
   * Draws the panel and text without the border drawFrame adds; the text's y centres the font line
   * within height.
   */
  public final void drawText(ScaledGraphics g) {
    boolean dirty = this.dirty;
    if (isEqual(mode, constants[4]))
      visibleText = maskedText;
    else {
      visibleText = text;
    }
    if (isNonZero(visibleText.equals("") ? 1 : 0))
      visibleText = placeholder;
    PanelRenderer.drawLabeledPanel(g, dirty, left, originX, width, 
      scrollPos + left + constants[1], 
      originX + 
      (height - TextRenderer7.font.getLineHeight()) / 2, visibleText);

    g.setOpacity(constants[0]);

    // caret: steady while moving, blinking otherwise
    if ((isNonZero(this.dirty ? 1 : 0)) && (isZero(pendingDelta)) && (
      (!isNonPositive(blinkTimer)) || 
      (isZero((frameCounter / constants[35] % 2)))))
    {
      g.setOpacity(constants[36]);

      // A line one pixel wide and charWidth tall, at x = left + scrollPos + 5 + width of the text
      // before the caret - 1.
      g.drawLine(scrollPos + left + constants[35] + 
        TextRenderer7.font.measure(visibleText.substring(
        constants[0], caret)) - constants[6], 
        originX + 
        (height - charWidth) / 2 + constants[6], 
        constants[6], charWidth);
    }
  }

  private static boolean isSame(Object a, Object b) {
    return a == b;
  }
  private static boolean isPositive(int a) {
    return a > 0;
  }
  // keeps the caret inside the visible part of the field
  private void updateScroll() {
    if (isEqual(mode, constants[4])) {
      visibleText = maskedText;
    } else visibleText = text;

    // If the text is scrolled left but its end now falls inside width - 17, as after a deletion,
    // it is pulled back so the end sits at width - 10.
    if ((isNegative(scrollPos)) && (isLess(TextRenderer7.font.measure(visibleText) + scrollPos, width - constants[1] - constants[17])))
      scrollPos = (width - constants[18] - 
        TextRenderer7.font.measure(visibleText));
    // A caret at or left of the field's left edge jumps to 40 pixels in; one within 12 pixels of
    // the right edge is set to width - 18. Example: width 100, prefix 150 wide, scrollPos 0: 150 ≥
    // 88, so scrollPos = 100 - 10 - 150 - 8 = -68 and the caret lands at 82.
    if (isNonPositive(scrollPos + TextRenderer7.font.measure(visibleText.substring(constants[0], caret))))
    {
      scrollPos = (-TextRenderer7.font.measure(visibleText.substring(constants[0], caret))); scrollPos += constants[19];
    } else if (isGreaterOrEqual(scrollPos + TextRenderer7.font.measure(visibleText.substring(constants[0], caret)), width - constants[20]))
    {
      scrollPos = (width - constants[18] - 
        TextRenderer7.font.measure(visibleText.substring(
        constants[0], caret)) - constants[21]);
    }
    // Keeps the text from starting right of the field's padding, e.g. after the 40-pixel jump with
    // a short prefix.
    if (isPositive(scrollPos)) { scrollPos = constants[0];
    }
  }

  public final void drawFrame(ScaledGraphics g) {
    // Draws a rectangle from 0,0 that is GameEngine.refreshRate wide and screenHeight tall before
    // the field itself.
    g.drawRect(constants[0], constants[0], GameEngine.refreshRate, GameEngine.screenHeight);

    boolean dirty = this.dirty;
    if (isEqual(mode, constants[4])) {
      visibleText = maskedText;
    } else visibleText = text;

    if (isNonZero(visibleText.equals("") ? 1 : 0))
      visibleText = placeholder;
    PanelRenderer.drawLabeledPanelWithOffset(g, dirty, left, originX, 
      width, height, 
      scrollPos + left + constants[1], 
      originX + 
      (height - TextRenderer7.font.getLineHeight()) / 2, 
      visibleText);

    // Inner border inset 3 pixels left and 1 down, 4 pixels smaller each way; the caret below
    // follows the same rules as in drawText.
    g.drawRect(left + constants[3], originX + constants[6], 
      width - constants[1], 
      height - constants[1]);

    g.setOpacity(constants[0]);

    if ((isNonZero(this.dirty ? 1 : 0)) && (isZero(pendingDelta)) && (
      (!isNonPositive(blinkTimer)) || 
      (isZero((frameCounter / constants[35] % 2)))))
    {
      g.setOpacity(constants[36]);

      g.drawLine(scrollPos + left + constants[35] + 
        TextRenderer7.font.measure(visibleText.substring(
        constants[0], caret)) - constants[6], 
        originX + 
        (height - charWidth) / 2 + constants[6], 
        constants[6], charWidth);
    }
  }

  // modes 2 and 3 accept only digits and latin letters
  private void insertChar(int paramCode) {
    if ((((isNotEqual(mode, constants[4])) && 
      (!isEqual(mode, constants[3]))) || 
      (isGreaterOrEqual(paramCode, constants[7]) && 
      (!isGreater(paramCode, constants[8]))) || 
      ((isGreaterOrEqual(paramCode, constants[9])) && 
      (!isGreater(paramCode, constants[10]))) || 
      ((isGreaterOrEqual(paramCode, constants[11])) && 
      (isLessEqual(paramCode, constants[12])))) && 
      (isLess(text.length(), maxLength)))
    {
      // Inserts at the caret and advances it; a field already at maxLength drops the character
      // without any signal.
      String newText = (new StringBuilder()).append(text.substring(constants[0], caret)).append((char)paramCode).toString();
      if (isLess(caret, text.length()))
        newText = (new StringBuilder()).append(newText).append(text.substring(caret, text.length())).toString();
      text = newText;
      caret += constants[6];
      updateMask();
      updateScroll();
    }
  }
  private static boolean isLessEqual(int a, int b) {
    return a <= b;
  }
  /**
   * True only for ASCII '0'–'9', 'A'–'Z' and 'a'–'z', the same set insertChar accepts in modes 2
   * and 3.
   */
  public static boolean isPrintable(char paramChar)
  {
    return ((isGreaterOrEqual(paramChar, constants[7]) && 
      (!isGreater(paramChar, constants[8]))) || 
      ((isGreaterOrEqual(paramChar, constants[9])) && 
      (!isGreater(paramChar, constants[10]))) || 
      ((isGreaterOrEqual(paramChar, constants[11])) && 
      (isLessEqual(paramChar, constants[12]))));
  }
  /**
   * Removes the character before the caret; at caret 0 or on empty text nothing changes, otherwise
   * any pending multi-tap is dropped.
   */
  public final void deleteChar() {
    if ((isPositive(caret)) && (isPositive(text.length())))
    {
      String newText = (new StringBuilder()).append(text.substring(constants[0], caret - constants[6])).append(text.substring(caret, text.length())).toString();
      text = newText;
      caret -= constants[6];
      lastKey = constants[26];
      pendingDelta = constants[0];
      updateMask();
      updateScroll();
    }
  }

  @Override
  public final void onEvent(int event_id, Object caption) {
    // Only event 1000, the id given to button, is handled.
    switch (event_id) {
    case 1000:
      deleteChar(); return;
    }
  }

  public TextField() {
    placeholder = "";
    text = "";
    maskedText = "";
    visibleText = "";

    // Starting values come from RemoteConfig.ids, so they are not fixed in this class.
    caret = RemoteConfig.ids[constants[0]]; frameCounter = RemoteConfig.ids[constants[0]]; maxLength = RemoteConfig.ids[constants[13]]; scrollPos = RemoteConfig.ids[constants[0]]; lastKey = RemoteConfig.ids[constants[14]]; pendingDelta = RemoteConfig.ids[constants[0]]; tick = RemoteConfig.ids[constants[0]]; blinkTimer = RemoteConfig.ids[constants[15]]; mode = RemoteConfig.ids[constants[0]]; shiftState = RemoteConfig.ids[constants[0]];

    label = "";
    text = "";

    // Static, so this overwrites the caret height of every existing field.
    charWidth = (TextRenderer7.font.getLineHeight() + constants[6]);

    button = new Button(ConstantTable3.buttonCaption, this, constants[16], null);

    qwertyState = RemoteConfig.ids[constants[0]];
    // A stored "qwerty" of 1 restores keyboardReady from RemoteConfig.flags[1].
    if (isEqual(Storage.load("qwerty"), constants[6]))
      keyboardReady = RemoteConfig.flags[constants[6]];
  }

  // numeric constants used throughout the class
  private static void initTable()
  {
    constants = new int[40];
    constants[0] = 0;
    constants[1] = 4;
    constants[2] = 398;
    constants[3] = 3;
    constants[4] = 2;
    constants[5] = 65536;
    constants[6] = 1;
    constants[7] = 48;
    constants[8] = 57;
    constants[9] = 65;
    constants[10] = 90;
    constants[11] = 97;
    constants[12] = 122;
    constants[13] = 79;
    constants[14] = 80;
    constants[15] = 18;
    constants[16] = 1000;
    constants[17] = 13;
    constants[18] = 10;
    constants[19] = 40;
    constants[20] = 12;
    constants[21] = 8;
    constants[22] = -8;
    constants[23] = 204;
    constants[24] = 45;
    constants[25] = 95;
    constants[26] = -1984;
    constants[27] = 32;
    constants[28] = 42;
    constants[29] = 58;
    constants[30] = 35;
    constants[31] = 59;
    constants[32] = 14;
    constants[33] = 15;
    constants[34] = 19;
    constants[35] = 5;
    constants[36] = 0xAAAAAA;
    constants[37] = 659;
    constants[38] = 20;
    constants[39] = 21;
  }

  static
  {
    // Must run first: every following line indexes constants.
    initTable();

    alphabetIndex = RemoteConfig.ids[constants[17]];

    sharedInts = RemoteConfig.matrices[constants[7]];

    charWidth = RemoteConfig.ids[constants[0]];

    alphabets = RemoteConfig.stringTables[constants[38]];

    symbols = RemoteConfig.stringTables[constants[39]];

    limit = RemoteConfig.ids[constants[18]];
  }
}
