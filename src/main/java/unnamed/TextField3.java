/*
 * Implements a single-line text entry field for a key-driven device. It supports multi-tap keypad
 * typing, direct typing once a full keyboard has been seen, a masked password mode, a restricted
 * mode, horizontal scrolling and a blinking cursor. handleKey, backspace, insertChar and setText
 * change text and cursorPos, then call updateMaskedText and updateScroll so the masked copy and
 * scroll position follow. tick must run once per frame: it counts down the pending multi-tap
 * window, times the cursor blink and opens openInput when a pointer release lands on the field.
 * draw or drawText paints the label, text and cursor from the shared state.
 */
package unnamed;

public final class TextField3 implements MessageListener {
    private int maxLength;
    public boolean focused;
    /**
     * Ticks during which the cursor stays solid instead of blinking; set to 10 after each cursor
     * move.
     */
    private int pauseTicks;
    /**
     * Countdown of the multi-tap window; while positive the last typed character may still be
     * cycled or shown unmasked, and the cursor is hidden.
     */
    private int editCounter;
    /**
     * Key of the tap still open for cycling, or the sentinel -1984 when no tap is pending.
     */
    private int lastKey;
    public int originX;
    private static String[] keyChars;
    private String text;
    public int originY;
    private static int lineHeight;
    /**
     * Position inside the current key's character string during multi-tap.
     */
    private int charIndex;
    private static int tapTimeoutIndex;
    public int boxHeight;
    /**
     * Cycles 0 to 3 via repeatKey: 0 lowercase, 1 uppercase for one character, 2 uppercase until
     * changed, 3 the last character of each key's string.
     */
    private int caseMode;
    public Sprite8 sprite;
    private int cursorPos;
    public static ColorScheme colorScheme;
    private String maskedText;
    /**
     * Multi-tap window lengths in ticks; tapTimeoutIndex picks the one in use.
     */
    private static final int[] tapTimeouts;
    public int width;
    public boolean visible;
    public String defaultText;
    private static int[] constants;
    /**
     * Set once a full-keyboard letter key is seen, and persisted as "qwerty" in ConfigStore so
     * later fields start in direct-typing mode.
     */
    public static boolean unlocked;
    private String visibleText;
    private static String[] restrictedKeyChars;
    private int blinkCounter;
    public String hint = "";
    public String label;
    /**
     * Horizontal text offset in pixels; updateScroll keeps it at zero or below.
     */
    private int scrollOffset;
    private static int unlockStep;
    public static Checkable registry;
    private static int repeatKey;
    private int inputMode;

    static {
        // Must run first, because every following line indexes constants.
        initConstants();
        tapTimeoutIndex = RemoteConfig.ids[TextField3.constants[17]];
        tapTimeouts = RemoteConfig.intTables[TextField3.constants[7]];
        lineHeight = RemoteConfig.ids[TextField3.constants[0]];
        keyChars = RemoteConfig.stringTables[TextField3.constants[38]];
        restrictedKeyChars = RemoteConfig.stringTables[TextField3.constants[39]];
        repeatKey = RemoteConfig.ids[TextField3.constants[18]];
    }

    /**
     * Mode 2 masks the text and mode 3 uses the restricted key table. Mode 1 makes keypad keys
     * insert their own code, while 0 uses normal multi-tap.
     */
    public final void setInputMode(int mode) {
        inputMode = mode;
        updateMaskedText();
    }

    private static boolean lessThan(int v, int v0) {
        return v < v0;
    }

    private static boolean sameObject(Object a, Object b) {
        return a == b;
    }

    // Opens the platform text editor, or an input box when none is available.
    public final void openInput() {
        if (NativeTextInput.isAvailable()) {
            NativeTextInput.open(new NativeTextInput.Callback() {}, text, label, maxLength, inputMode);
            return;
        }
        // Fallback path: builds an InputBox with confirm and cancel commands. It maps inputMode 2
        // to constraint 65536, mode 1 to 2, and any other mode to 0.
        InputBox box = new InputBox(label, "", maxLength, constants[0]);
        box.addCommand(new SoftCommand(Assets.confirmLabel, constants[1], constants[0]));
        box.addCommand(new SoftCommand(RemoteConfig.texts[constants[2]], constants[3], constants[0]));
        // InputBoxListener receives this field as well as the box.
        box.setListener(new InputBoxListener(this, box));
        try {
            if (equalsInt(inputMode, constants[4])) {
                box.setConstraints(constants[5]);
            } else if (equalsInt(inputMode, constants[6])) {
                box.setConstraints(constants[4]);
            } else {
                box.setConstraints(constants[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        box.setText(text);
        box.setMaxLength(maxLength);
        ScreenDisplay.of(AppMain.instance).show(box);
    }

    private static boolean isNegative(int v) {
        return v < 0;
    }

    public final String getText() {
        return text;
    }

    /**
     * Deletes the character before the cursor and commits any pending tap. It does nothing when
     * the cursor is at 0 or the text is empty.
     */
    public final void backspace() {
        if (isPositive(cursorPos) && isPositive(text.length())) {
            text = text.substring(constants[0], cursorPos - constants[6])
                    + text.substring(cursorPos, text.length());
            cursorPos -= constants[6];
            lastKey = constants[26];
            editCounter = constants[0];
            updateMaskedText();
            updateScroll();
        }
    }

    /**
     * Accepts only char codes 48–57, 65–90 and 97–122, which are the ASCII digits and letters.
     */
    public static boolean isAllowedChar(char c) {
        return greaterOrEqual(c, constants[7]) && !greaterThan(c, constants[8])
                || greaterOrEqual(c, constants[9]) && !greaterThan(c, constants[10])
                || greaterOrEqual(c, constants[11]) && lessOrEqual(c, constants[12]);
    }

    public final void setMaxLength(int length) {
        maxLength = length;
    }

    /**
     * Keys 8, -8 and 204 skip straight to backspace at the end. Other keys go through the
     * direct-typing path first if unlocked, then repeatKey, then keypad or cursor handling.
     * Insertions, cursor moves, case toggles and key 19 return false. Keypad typing and unhandled
     * keys return true.
     */
    public final boolean handleKey(int key) {
        if (notEquals(key, constants[21]) && notEquals(key, constants[22])
                && notEquals(key, constants[23])) {
            // A letter key means a full keyboard is present; remember it.
            if (greaterOrEqual(key, constants[9]) && lessOrEqual(key, constants[12]) && !unlocked) {
                unlocked = constants[6] != 0;
                unlockStep = constants[0];
                ConfigStore.put("qwerty", constants[6]);
            }
            // Direct typing: key 45 is handled specially, and any other key of 32 or above is
            // inserted as its char. Lower keys fall through to the keypad logic.
            if (unlocked) {
                if (equalsInt(key, constants[24])) {
                    // Pressing 45 twice inside the tap window replaces the character just typed
                    // with (char) 95, an underscore.
                    if (equalsInt(key, lastKey) && lessThan(editCounter, tapTimeouts[tapTimeoutIndex])
                            && isPositive(cursorPos)) {
                        text = text.substring(constants[0], cursorPos - constants[6]) + (char) constants[25]
                                + text.substring(cursorPos, text.length());
                        visibleText = text;
                        updateMaskedText();
                        updateScroll();
                        lastKey = constants[26];
                        return constants[0] != 0;
                    }
                    int length = text.length();
                    insertChar(key);
                    // A recorded tap is only opened when insertChar actually added the character;
                    // it refuses when the field is full or the mode filters it out.
                    if (greaterThan(text.length(), length)) {
                        lastKey = constants[24];
                        editCounter = tapTimeouts[tapTimeoutIndex];
                    } else {
                        lastKey = constants[26];
                    }
                    return constants[0] != 0;
                }
                lastKey = constants[26];
                if (greaterOrEqual(key, constants[27])) {
                    insertChar(key);
                    return constants[0] != 0;
                }
            }
            // repeatKey advances caseMode through 0, 1, 2, 3 and back to 0. editCounter is set to
            // 1 so tick ends the pause on the next frame.
            if (equalsInt(key, repeatKey)) {
                caseMode += constants[6];
                if (greaterThan(caseMode, constants[3])) {
                    caseMode = constants[0];
                }
                editCounter = constants[6];
                lastKey = key;
                return constants[0] != 0;
            }
            // Keys 42 and 35 are remapped to 58 and 59, so keys 48–59 index entries 0–11 of the
            // key table.
            if (equalsInt(key, constants[28])) {
                key = constants[29];
            }
            if (equalsInt(key, constants[30])) {
                key = constants[31];
            }
            if (greaterOrEqual(key, constants[7]) && lessOrEqual(key, constants[31])) {
                // Mode 1 inserts the key's own char. Modes 0, 2 and 3 use multi-tap, and any other
                // mode ignores keypad keys.
                if (isNonZero(inputMode) && notEquals(inputMode, constants[4])
                        && notEquals(inputMode, constants[3])) {
                    if (equalsInt(inputMode, constants[6])) {
                        insertChar(key);
                        editCounter = constants[6];
                    }
                } else {
                    String[] table;
                    if (notEquals(inputMode, constants[4]) && notEquals(inputMode, constants[3])) {
                        table = keyChars;
                    } else {
                        table = restrictedKeyChars;
                    }
                    // Multi-tap: the same key again cycles the character just typed.
                    if (equalsInt(key, lastKey)) {
                        // Cycles within the key's string, for example charIndex 0, 1, 2, 3, 0 for
                        // a four-character entry. The character before the cursor is overwritten
                        // in place, so cursorPos does not move.
                        charIndex = (charIndex + constants[6]) % table[key - constants[7]].length();
                        char keyChar = table[key - constants[7]].charAt(charIndex);
                        char typed;
                        if (isZero(caseMode)) {
                            typed = Character.toLowerCase(keyChar);
                        } else if (equalsInt(caseMode, constants[6])) {
                            typed = Character.toUpperCase(keyChar);
                        } else if (equalsInt(caseMode, constants[4])) {
                            typed = Character.toUpperCase(keyChar);
                        } else {
                            typed = table[key - constants[7]]
                                    .charAt(table[key - constants[7]].length() - constants[6]);
                        }
                        String s = text.substring(constants[0], cursorPos - constants[6]) + typed;
                        if (lessThan(cursorPos, text.length())) {
                            s = s + text.substring(cursorPos, text.length());
                        }
                        text = s;
                        editCounter = tapTimeouts[tapTimeoutIndex];
                        updateMaskedText();
                    } else if (lessThan(text.length(), maxLength)) {
                        // A one-shot uppercase (caseMode 1) drops back to lowercase when a new
                        // letter follows an earlier tap.
                        if (equalsInt(caseMode, constants[6]) && notEquals(lastKey, constants[26])) {
                            caseMode = constants[0];
                        }
                        charIndex = constants[0];
                        char keyChar = table[key - constants[7]].charAt(charIndex);
                        char typed;
                        if (isZero(caseMode)) {
                            typed = Character.toLowerCase(keyChar);
                        } else if (equalsInt(caseMode, constants[6])) {
                            typed = Character.toUpperCase(keyChar);
                        } else if (equalsInt(caseMode, constants[4])) {
                            typed = Character.toUpperCase(keyChar);
                        } else {
                            typed = table[key - constants[7]]
                                    .charAt(table[key - constants[7]].length() - constants[6]);
                        }
                        String s = text.substring(constants[0], cursorPos) + typed;
                        if (lessThan(cursorPos, text.length())) {
                            s = s + text.substring(cursorPos, text.length());
                        }
                        text = s;
                        editCounter = tapTimeouts[tapTimeoutIndex];
                        cursorPos += constants[6];
                        updateMaskedText();
                        updateScroll();
                        lastKey = key;
                    } else {
                        lastKey = constants[26];
                    }
                }
            } else {
                charIndex = constants[0];
                lastKey = constants[26];
                // Key 14 moves the cursor left and key 15 moves it right. Key 19 deletes. Any
                // other key here only records itself as lastKey.
                if (equalsInt(key, constants[32])) {
                    if (isPositive(cursorPos)) {
                        cursorPos -= constants[6];
                        updateScroll();
                        pauseTicks = constants[18];
                        return constants[0] != 0;
                    }
                } else if (equalsInt(key, constants[33])) {
                    if (lessThan(cursorPos, text.length())) {
                        cursorPos += constants[6];
                        updateScroll();
                        pauseTicks = constants[18];
                        return constants[0] != 0;
                    }
                } else {
                    if (equalsInt(key, constants[34])) {
                        backspace();
                        return constants[0] != 0;
                    }
                    lastKey = key;
                }
            }
            return constants[6] != 0;
        }
        backspace();
        return constants[6] != 0;
    }

    /**
     * Initial values come from RemoteConfig.ids at the listed indices. lineHeight is static, so
     * every new field recomputes it for all fields.
     */
    public TextField3() {
        defaultText = "";
        text = "";
        maskedText = "";
        visibleText = "";
        cursorPos = RemoteConfig.ids[constants[0]];
        blinkCounter = RemoteConfig.ids[constants[0]];
        maxLength = RemoteConfig.ids[constants[13]];
        scrollOffset = RemoteConfig.ids[constants[0]];
        lastKey = RemoteConfig.ids[constants[14]];
        editCounter = RemoteConfig.ids[constants[0]];
        charIndex = RemoteConfig.ids[constants[0]];
        pauseTicks = RemoteConfig.ids[constants[15]];
        inputMode = RemoteConfig.ids[constants[0]];
        caseMode = RemoteConfig.ids[constants[0]];
        label = "";
        text = "";
        lineHeight = TextRenderer.font.getHeight() + constants[6];
        // The delete sprite is given id 1000, the same id onMessage answers with backspace.
        sprite = new Sprite8(Assets.deleteButtonGraphic, this, constants[16], null);
        unlockStep = RemoteConfig.ids[constants[0]];
        // A stored "qwerty" value of 1 restores the unlocked state from RemoteConfig.flags.
        if (equalsInt(ConfigStore.get("qwerty"), constants[6])) {
            unlocked = RemoteConfig.flags[constants[6]];
        }
    }

    private static boolean greaterOrEqual(int v, int v0) {
        return v >= v0;
    }

    public final void draw(Graphics g) {
        // The label is drawn with the clip set to the whole screen width and height. The cursor is
        // drawn after the clip is narrowed to the box inset by 3 and 1 pixels.
        g.setClip(constants[0], constants[0], BackgroundScene.screenWidth2, BackgroundScene.screenHeight);
        boolean wasFocused = focused;
        if (equalsInt(inputMode, constants[4])) {
            visibleText = maskedText;
        } else {
            visibleText = text;
        }
        // An empty value shows defaultText instead; the cursor is then measured against that text.
        if (visibleText.equals("")) {
            visibleText = defaultText;
        }
        HudRenderer.drawFieldLabel(g, wasFocused, originX, originY, width, boxHeight,
                constants[1] + scrollOffset + originX,
                originY + (boxHeight - TextRenderer.font.getHeight()) / constants[4], visibleText);
        g.setClip(originX + constants[3], originY + constants[6], width - constants[1], boxHeight - constants[1]);
        g.setColor(constants[0]);
        // The cursor shows only when focused with no pending tap. It stays solid while pauseTicks
        // is positive, otherwise it blinks every 5 ticks of blinkCounter.
        if (focused && isZero(editCounter)
                && (!isNotPositive(pauseTicks) || isZero(blinkCounter / constants[35] % constants[4]))) {
            g.setColor(constants[36]);
            // The cursor x is the 5-pixel inset plus scrollOffset plus the width of the text
            // before the cursor, minus 1.
            g.drawRect(constants[35] + scrollOffset + originX
                    + TextRenderer.font.getWidth(visibleText.substring(constants[0], cursorPos)) - constants[6],
                    originY + (boxHeight - lineHeight) / constants[4] + constants[6], constants[6], lineHeight);
        }
    }

    private static boolean isPositive(int v) {
        return v > 0;
    }

    private static boolean isNonZero(int v) {
        return v != 0;
    }

    /**
     * Keeps the cursor visible. For example, with width 100, the text before the cursor 120 px
     * wide and offset 0, 120 ≥ 88, so the offset becomes 100 - 10 - 120 - 8 = -38 and the cursor
     * lands at x 82.
     */
    private void updateScroll() {
        if (equalsInt(inputMode, constants[4])) {
            visibleText = maskedText;
        } else {
            visibleText = text;
        }
        // When scrolled left but the text end no longer reaches width - 17, the offset is pulled
        // back so the text ends 10 px before the edge.
        if (isNegative(scrollOffset) && lessThan(TextRenderer.font.getWidth(visibleText) + scrollOffset,
                width - constants[1] - constants[17])) {
            scrollOffset = width - constants[18] - TextRenderer.font.getWidth(visibleText);
        }
        if (isNotPositive(scrollOffset
                + TextRenderer.font.getWidth(visibleText.substring(constants[0], cursorPos)))) {
            // A cursor at or past the left edge puts the text start 40 px to the left of the
            // cursor, and the final clamp stops the offset from going above zero.
            scrollOffset = -TextRenderer.font.getWidth(visibleText.substring(constants[0], cursorPos));
            scrollOffset += constants[19];
        } else if (greaterOrEqual(scrollOffset
                + TextRenderer.font.getWidth(visibleText.substring(constants[0], cursorPos)),
                width - constants[20])) {
            scrollOffset = width - constants[18]
                    - TextRenderer.font.getWidth(visibleText.substring(constants[0], cursorPos)) - constants[21];
        }
        if (isPositive(scrollOffset)) {
            scrollOffset = constants[0];
        }
    }

    /**
     * Modes 2 and 3 accept only ASCII digits and letters; other modes take any key. No mode
     * inserts once text reaches maxLength.
     */
    private void insertChar(int key) {
        if ((notEquals(inputMode, constants[4]) && !equalsInt(inputMode, constants[3])
                || greaterOrEqual(key, constants[7]) && !greaterThan(key, constants[8])
                || greaterOrEqual(key, constants[9]) && !greaterThan(key, constants[10])
                || greaterOrEqual(key, constants[11]) && lessOrEqual(key, constants[12]))
                && lessThan(text.length(), maxLength)) {
            String s = text.substring(constants[0], cursorPos) + (char) key;
            if (lessThan(cursorPos, text.length())) {
                s = s + text.substring(cursorPos, text.length());
            }
            text = s;
            cursorPos += constants[6];
            updateMaskedText();
            updateScroll();
        }
    }

    private static boolean isNotPositive(int v) {
        return v <= 0;
    }

    /**
     * A null value is ignored. Otherwise any pending tap is cleared and the cursor goes to the end
     * of the text.
     */
    public final void setText(String value) {
        if (isNotNull(value)) {
            lastKey = constants[26];
            editCounter = constants[0];
            charIndex = constants[0];
            text = value;
            visibleText = value;
            updateMaskedText();
            cursorPos = value.length();
            updateScroll();
        }
    }

    // In password mode every character is masked except the one still being typed.
    private void updateMaskedText() {
        // Builds one copy of the mask text per character. While a tap is pending, the character
        // before the cursor is shown in clear. The index arithmetic lines up with text only when
        // the mask text is one character long.
        if (equalsInt(inputMode, constants[4])) {
            maskedText = "";
            int i = constants[0];
            while (lessThan(i, text.length())) {
                maskedText = maskedText + RemoteConfig.texts[constants[37]];
                i++;
            }
            if (isPositive(editCounter) && isPositive(cursorPos)) {
                maskedText = maskedText.substring(constants[0], cursorPos - constants[6])
                        + text.charAt(cursorPos - constants[6])
                        + maskedText.substring(cursorPos, maskedText.length());
            }
        }
    }

    /**
     * Same as draw, but it does not touch the clip and paints the label through drawSwitchLabel
     * without boxHeight.
     */
    public final void drawText(Graphics g) {
        boolean z = focused;
        if (equalsInt(inputMode, constants[4])) {
            visibleText = maskedText;
        } else {
            visibleText = text;
        }
        if (visibleText.equals("")) {
            visibleText = defaultText;
        }
        HudRenderer.drawSwitchLabel(g, z, originX, originY, width, constants[1] + scrollOffset + originX,
                originY + (boxHeight - TextRenderer.font.getHeight()) / constants[4], visibleText);
        g.setColor(constants[0]);
        if (focused && isZero(editCounter)
                && (!isNotPositive(pauseTicks) || isZero(blinkCounter / constants[35] % constants[4]))) {
            g.setColor(constants[36]);
            g.drawRect(constants[35] + scrollOffset + originX
                    + TextRenderer.font.getWidth(visibleText.substring(constants[0], cursorPos)) - constants[6],
                    originY + (boxHeight - lineHeight) / constants[4] + constants[6], constants[6], lineHeight);
        }
    }

    private static boolean lessOrEqual(int v, int v0) {
        return v <= v0;
    }

    private static boolean notEquals(int v, int v0) {
        return v != v0;
    }

    @Override
    public final void onMessage(int id, Object data) {
        switch (id) {
            case 1000:
                backspace();
                break;
            default:
                break;
        }
    }

    private static void initConstants() {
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
        constants[36] = 0xaaaaaa;
        constants[37] = 659;
        constants[38] = 20;
        constants[39] = 21;
    }

    private static boolean isZero(int v) {
        return v == 0;
    }

    /**
     * When editCounter reaches zero the tap is committed: charIndex and lastKey reset, the mask
     * refreshes, and a one-shot uppercase ends unless the last key was repeatKey.
     */
    public final void tick() {
        blinkCounter += constants[6];
        if (isPositive(editCounter)) {
            editCounter -= constants[6];
            if (isZero(editCounter)) {
                charIndex = constants[0];
                if (equalsInt(caseMode, constants[6]) && notEquals(lastKey, repeatKey)) {
                    caseMode = constants[0];
                }
                lastKey = constants[26];
                updateMaskedText();
            }
        }
        if (isPositive(pauseTicks)) {
            pauseTicks -= constants[6];
        }
        // A pointer release on the field opens input, while a release elsewhere drops focus. When
        // the current mode is the TileStrip, the field's y is shifted by its controller's originX
        // before the test.
        if (BackgroundScene.pointerUp) {
            if (sameObject(BackgroundScene.currentMode2, TileStrip.instance2)) {
                if (isNull(TileStrip.instance2)) {
                    TileStrip.instance2 = new TileStrip();
                }
                int scroll = TileStrip.instance2.controller.originX;
                if (!BackgroundScene.isAreaClear(originX, originY - scroll, width, boxHeight)) {
                    focused = constants[0] != 0;
                    return;
                }
                openInput();
            } else {
                if (BackgroundScene.isAreaClear(originX, originY, width, boxHeight)) {
                    openInput();
                    return;
                }
                focused = constants[0] != 0;
            }
        }
    }

    private static boolean greaterThan(int v, int v0) {
        return v > v0;
    }

    private static boolean equalsInt(int v, int v0) {
        return v == v0;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }
}
