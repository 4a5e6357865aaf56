/*
 * Implements a single-line text field driven by integer key codes. handleKey turns keypad keys
 * into characters by multi-tap cycling through per-key character strings, inserts other keys
 * directly once a key in a certain range has been seen, and moves the cursor or deletes. Each tick
 * call counts down the pending multi-tap timer, commits the pending character when it expires and,
 * while Bounds5.debugOn is set, opens an editing dialog when Bounds5.checkBounds accepts the
 * pane's rectangle. Every editing path changes the shared text and cursorPos, then calls
 * rebuildMaskedText and refreshView, so that drawText or drawEditor can render displayText with a
 * blinking caret.
 */
package unnamed;

/**
 * Acts as a Handler so that the Label built in the constructor can report back to this pane
 * through handle.
 */
public final class TextPane implements Handler {

    /**
     * The string chosen by the last draw or refreshView: maskedText, text or placeholder.
     */
    private String displayText;
    /**
     * Ticks left before the pending multi-tap character is committed; while it is positive the
     * caret is hidden and, in masked mode, the last typed character stays visible.
     */
    private int blinkTimer;
    public boolean focused;
    public boolean hidden;
    /**
     * Key code that cycles caseMode instead of typing.
     */
    private static int resetThreshold;
    /**
     * Counts tick calls and drives the caret blink phase.
     */
    private int tickCounter;
    /**
     * Lookup table filled by initConstants; every other static initializer indexes it, so it must
     * be filled first.
     */
    private static int[] constants;
    /**
     * Horizontal text shift in pixels; refreshView keeps it at or below constants[0].
     */
    private int scrollOffset;
    private static String[] charTable;
    public static Registry font;
    /**
     * Caret height in pixels, also used to centre the caret vertically.
     */
    private static int charWidth;
    /**
     * Index into timings that picks the multi-tap timeout.
     */
    private static int charSetIndex;
    /**
     * Used as the pane's height when text and caret are centred vertically.
     */
    public int viewWidth;
    /**
     * Insertion point, from 0 to text.length(); the character before it is the one multi-tap
     * replaces.
     */
    private int cursorPos;
    public int originX;
    /**
     * Case applied to multi-tap characters: zero gives lower case, constants[6] upper case for one
     * character only, constants[4] upper case until changed, anything else the last character of
     * the key's string.
     */
    private int caseMode;
    /**
     * Position within the current key's character string while that key is being tapped
     * repeatedly.
     */
    private int charSetPos;
    private static int keyboardMode;
    /**
     * Input mode; constants[4] masks the text, and constants[4] and constants[3] limit insertChar
     * to three character ranges.
     */
    private int editMode;
    /**
     * Direct-typing flag, shared by every pane and saved as the "qwerty" preference so that later
     * instances restore it.
     */
    public static boolean secretUnlocked;
    private static final int[] timings;
    private String text;
    /**
     * Ticks during which the caret stays solid after an arrow move, so it does not blink away
     * while moving.
     */
    private int repeatDelay;
    public String label = "";
    public static AppContext colorScheme;
    public String placeholder = "";
    public int width;
    public Label caret;
    private static String[] keyNames;
    private int maxLength;
    /**
     * Key whose character is pending; constants[26] means no key is pending, so the next press
     * starts a new character.
     */
    private int lastKey;
    /**
     * One mask unit per character of text, rebuilt only in masked mode.
     */
    private String maskedText;
    public int originY;
    public String title;

    static {
        // Runs first because every lookup below indexes constants.
        initConstants();
        TextPane.charSetIndex = Tables.ids[constants[17]];
        timings = Tables.intTables[constants[7]];
        // Replaced by the constructor, which recomputes the caret height from the renderer's line
        // height.
        TextPane.charWidth = Tables.ids[constants[0]];
        TextPane.keyNames = Tables.stringTables[constants[38]];
        TextPane.charTable = Tables.stringTables[constants[39]];
        TextPane.resetThreshold = Tables.ids[constants[18]];
    }

    @Override
    public final void handle(int i, Object o) {
        // Code 1000 deletes the character before the cursor; all other codes are ignored.
        switch (i) {
            case 1000:
                this.deleteChar();
        }
    }

    public final void setEditMode(int i) {
        // The mask is rebuilt at once so that switching into or out of masked mode shows correctly
        // on the next draw.
        this.editMode = i;
        this.rebuildMaskedText();
    }

    public final void drawText(final Canvas canvas) {
        final boolean boolean1 = this.focused;
        // Masked mode draws the mask string; otherwise the raw text is drawn, and an empty result
        // falls back to the placeholder.
        if (isEqual(this.editMode, constants[4])) {
            this.displayText = this.maskedText;
            "".length();
            if ((0x9A ^ 0x9F) <= 0) {
                return;
            }
        } else {
            this.displayText = this.text;
        }
        if (isNonZero(this.displayText.equals("") ? 1 : 0)) {
            this.displayText = this.placeholder;
        }
        // Text starts constants[1] plus scrollOffset to the right of originX and is centred
        // vertically by halving the gap between viewWidth and the line height.
        FrameRenderer.drawLabeledBox(canvas, boolean1, this.originX, this.originY, this.width, constants[1] + this.scrollOffset + this.originX, this.originY + (this.viewWidth - Hud.renderer.lineHeight()) / constants[4], this.displayText);
        canvas.setColor(constants[0]);
        // The caret is drawn only when focused and no multi-tap character is pending; it stays
        // solid while repeatDelay is positive, otherwise it shows on even blink phases
        // (tickCounter divided by constants[35]).
        if (isNonZero(this.focused ? 1 : 0) && isZero(this.blinkTimer) && (!isNonPositive(this.repeatDelay) || isZero(this.tickCounter / constants[35] % constants[4]))) {
            canvas.setColor(constants[36]);
            // The caret x is the pixel width of displayText up to cursorPos, shifted by
            // scrollOffset; it is drawn as a one-pixel-wide oval of height charWidth.
            canvas.drawOval(constants[35] + this.scrollOffset + this.originX + Hud.renderer.textWidth(this.displayText.substring(constants[0], this.cursorPos)) - constants[6], this.originY + (this.viewWidth - TextPane.charWidth) / constants[4] + constants[6], constants[6], TextPane.charWidth);
        }
    }

    private void insertChar(final int n) {
        // Inserts when the mode is neither constants[4] nor constants[3], or when n falls in one
        // of the three ranges isWordChar also tests; in every case the text must be shorter than
        // maxLength, so a full field silently drops the key.
        if (((isNotEqual(this.editMode, constants[4]) && !isEqual(this.editMode, constants[3])) || (isAtLeast(n, constants[7]) && !isGreater(n, constants[8])) || (isAtLeast(n, constants[9]) && !isGreater(n, constants[10])) || (isAtLeast(n, constants[11]) && isAtMost(n, constants[12]))) && isLess(this.text.length(), this.maxLength)) {
            // Splices the character in at cursorPos: the prefix, the new character, then any
            // suffix.
            String s = String.valueOf(new StringBuilder().append(this.text.substring(constants[0], this.cursorPos)).append((char)n));
            if (isLess(this.cursorPos, this.text.length())) {
                s = String.valueOf(new StringBuilder().append(s).append(this.text.substring(this.cursorPos, this.text.length())));
            }
            this.text = s;
            // The cursor moves past the inserted character before the mask and scroll are
            // recomputed, since both depend on cursorPos.
            this.cursorPos += constants[6];
            this.rebuildMaskedText();
            this.refreshView();
        }
    }

    public final void tick() {
        // tickCounter keeps growing; only its quotient by constants[35] matters for the blink.
        this.tickCounter += constants[6];
        if (isPositive(this.blinkTimer)) {
            this.blinkTimer -= constants[6];
            // Expiry commits the pending character: its position resets, one-shot upper case ends
            // unless the last key was the case key, and no key stays pending, so the next press of
            // the same key types a new character.
            if (isZero(this.blinkTimer)) {
                this.charSetPos = constants[0];
                if (isEqual(this.caseMode, constants[6]) && isNotEqual(this.lastKey, TextPane.resetThreshold)) {
                    this.caseMode = constants[0];
                }
                this.lastKey = constants[26];
                // Rebuilding after expiry hides the last typed character again in masked mode.
                this.rebuildMaskedText();
            }
        }
        if (isPositive(this.repeatDelay)) {
            // repeatDelay only counts down to zero and never below.
            this.repeatDelay -= constants[6];
        }
        if (isNonZero(Bounds5.debugOn ? 1 : 0)) {
            // When the active level is the SwipeScroller instance, the hit test uses originY minus
            // that viewport's height; if both references are null the instance is created first.
            if (isSameRef(Bounds5.activeLevel, SwipeScroller.instance)) {
                if (isNull(SwipeScroller.instance)) {
                    SwipeScroller.instance = new SwipeScroller();
                }
                int viewportHeight = SwipeScroller.instance.viewport.height;
                // A miss drops focus and returns; a hit opens the dialog.
                if (isZero(Bounds5.checkBounds(this.originX, this.originY - viewportHeight, this.width, this.viewWidth) ? 1 : 0)) {
                    this.focused = (constants[0] != 0);
                    return;
                }
                this.showDialog();
                "".length();
                if (-" ".length() > "   ".length()) {
                    return;
                }
            }
            else {
                // Outside the SwipeScroller level the pane's own coordinates are tested directly.
                if (isNonZero(Bounds5.checkBounds(this.originX, this.originY, this.width, this.viewWidth) ? 1 : 0)) {
                    this.showDialog();
                    return;
                }
                this.focused = (constants[0] != 0);
            }
        }
    }

    public final void setMaxLength(final int maxLength) {
        this.maxLength = maxLength;
    }

    public final boolean handleKey(int i) {
        // The three key codes constants[21], constants[22] and constants[23] all act as delete;
        // every other key goes through the checks below.
        if (isNotEqual(i, constants[21]) && isNotEqual(i, constants[22]) && isNotEqual(i, constants[23])) {
            // The first key in the constants[9] to constants[12] range switches on direct typing
            // for good and stores it as the "qwerty" preference.
            if (isAtLeast(i, constants[9]) && isAtMost(i, constants[12]) && isZero(TextPane.secretUnlocked ? 1 : 0)) {
                TextPane.secretUnlocked = (constants[6] != 0);
                TextPane.keyboardMode = constants[0];
                Preferences.put("qwerty", constants[6]);
            }
            if (isNonZero(TextPane.secretUnlocked ? 1 : 0)) {
                // In direct typing, key constants[24] inserts itself, but a second press while its
                // timer is still running replaces that character with (char) constants[25].
                if (isEqual(i, constants[24])) {
                    // The second press must come at least one tick after the first, because the
                    // first press sets blinkTimer to exactly timings[charSetIndex] and this test
                    // needs it to be smaller; once tick has expired the timer, lastKey is no
                    // longer constants[24].
                    if (isEqual(i, this.lastKey) && isLess(this.blinkTimer, TextPane.timings[TextPane.charSetIndex])) {
                        this.text = String.valueOf(new StringBuilder().append(this.text.substring(constants[0], this.cursorPos - constants[6])).append((char)constants[25]).append(this.text.substring(this.cursorPos)));
                        this.displayText = this.text;
                        this.rebuildMaskedText();
                        this.refreshView();
                        this.lastKey = constants[26];
                        return constants[0] != 0;
                    }
                    final int length = this.text.length();
                    this.insertChar(i);
                    // If maxLength blocked the insert, nothing is pending, so the next
                    // constants[24] does not count as a second press.
                    if (isGreater(this.text.length(), length)) {
                        this.lastKey = constants[24];
                        this.blinkTimer = TextPane.timings[TextPane.charSetIndex];
                    }
                    else {
                        this.lastKey = constants[26];
                    }
                    return constants[0] != 0;
                }
                // In direct typing any key at or above constants[27] is inserted as is, without
                // multi-tap.
                if (isAtLeast(i, constants[27])) {
                    this.insertChar(i);
                    this.lastKey = i;
                    return constants[0] != 0;
                }
            }
            if (isEqual(i, TextPane.resetThreshold)) {
                // Each press moves caseMode up by constants[6] and wraps it to constants[0] after
                // it passes constants[3].
                this.caseMode += constants[6];
                if (isGreater(this.caseMode, constants[3])) {
                    this.caseMode = constants[0];
                }
                // A timer of constants[6] lets the next tick end any pending character, while
                // caseMode survives because lastKey is the case key.
                this.blinkTimer = constants[6];
                this.lastKey = i;
                return constants[0] != 0;
            }
            // These two remaps fold two more key codes into the keypad range tested next.
            if (isEqual(i, constants[28])) {
                i = constants[29];
            }
            if (isEqual(i, constants[30])) {
                i = constants[31];
            }
            // Keys from constants[7] to constants[31] are keypad keys; their handling depends on
            // editMode.
            if (isAtLeast(i, constants[7]) && isAtMost(i, constants[31])) {
                if (isNonZero(this.editMode) && isNotEqual(this.editMode, constants[4]) && isNotEqual(this.editMode, constants[3])) {
                    // In mode constants[6] a keypad key is inserted directly, and a one-tick timer
                    // reveals it briefly in the mask; other non-zero modes besides constants[4]
                    // and constants[3] ignore keypad keys.
                    if (isEqual(this.editMode, constants[6])) {
                        this.insertChar(i);
                        this.blinkTimer = constants[6];
                        "".length();
                        if (-" ".length() != -" ".length()) {
                            return ((0x49 ^ 0x2C ^ (0x13 ^ 0x3B)) & (26 + 130 - 135 + 119 ^ 133 + 99 - 47 + 8 ^ -" ".length()) & 1) != 0;
                        }
                    }
                }
                else {
                    TextPane textPane = this;
                    String[] array;
                    // Mode zero takes characters from keyNames, while modes constants[4] and
                    // constants[3] take them from charTable; both are indexed by i minus
                    // constants[7], so each table needs an entry for every keypad key.
                    if (isNotEqual(this.editMode, constants[4]) && isNotEqual(textPane.editMode, constants[3])) {
                        array = TextPane.keyNames;
                        "".length();
                        if (null != null) {
                            return (" ".length() & ~" ".length() & ~((0x20 ^ 0x1F) & ~(0x4F ^ 0x70)) & 1) != 0;
                        }
                    }
                    else {
                        array = TextPane.charTable;
                    }
                    // Multi-tap: pressing the same key again cycles through that key's characters
                    if (isEqual(i, textPane.lastKey)) {
                        // Steps to the next character of the key's string and wraps, so with a
                        // three-character string position 2 becomes (2 + 1) % 3 = 0.
                        textPane.charSetPos = (textPane.charSetPos + constants[6]) % array[i - constants[7]].length();
                        final char char1 = array[i - constants[7]].charAt(textPane.charSetPos);
                        char c;
                        if (isZero(textPane.caseMode)) {
                            c = Character.toLowerCase(char1);
                            "".length();
                            if (-" ".length() >= "   ".length()) {
                                return ((138 + 42 - 172 + 153 ^ 121 + 16 - 74 + 67) & (76 + 91 - 132 + 95 ^ 49 + 142 - 58 + 28 ^ -" ".length()) & 1) != 0;
                            }
                        }
                        else if (isEqual(textPane.caseMode, constants[6])) {
                            c = Character.toUpperCase(char1);
                            "".length();
                            if ((0xBC ^ 0xB8) == 0x0) {
                                return ((0x42 ^ 0x3) & ~(0x41 ^ 0x0) & 1) != 0;
                            }
                        }
                        else if (isEqual(textPane.caseMode, constants[4])) {
                            c = Character.toUpperCase(char1);
                            "".length();
                            if (-" ".length() == "   ".length()) {
                                return ((0x2C ^ 0x73) & ~(0x56 ^ 0x9) & 1) != 0;
                            }
                        }
                        else {
                            // Case mode constants[3] always takes the last character of the key's
                            // string.
                            c = array[i - constants[7]].charAt(array[i - constants[7]].length() - constants[6]);
                        }
                        // Replaces the character just before the cursor, so the cursor does not
                        // move and the scroll stays valid.
                        String string = String.valueOf(new StringBuilder().append(textPane.text.substring(constants[0], textPane.cursorPos - constants[6])).append(c));
                        if (isLess(textPane.cursorPos, textPane.text.length())) {
                            string = String.valueOf(new StringBuilder().append(string).append(textPane.text.substring(textPane.cursorPos, textPane.text.length())));
                        }
                        textPane.text = string;
                        // Each repeat restarts the timer, which keeps the character pending while
                        // the key is still being tapped.
                        textPane.blinkTimer = TextPane.timings[TextPane.charSetIndex];
                        textPane.rebuildMaskedText();
                        "".length();
                        if (-"   ".length() > 0) {
                            return ((0x23 ^ 0x77) & ~(0x48 ^ 0x1C) & 1) != 0;
                        }
                    }
                    else if (isLess(textPane.text.length(), textPane.maxLength)) {
                        // A new key ends one-shot upper case once a previous character was
                        // pending, so only the first character is capitalised.
                        if (isEqual(textPane.caseMode, constants[6]) && isNotEqual(textPane.lastKey, constants[26])) {
                            textPane.caseMode = constants[0];
                        }
                        // A new key always starts from the first character of its string.
                        textPane.charSetPos = constants[0];
                        final char char2 = array[i - constants[7]].charAt(textPane.charSetPos);
                        char c2;
                        if (isZero(textPane.caseMode)) {
                            c2 = Character.toLowerCase(char2);
                            "".length();
                            if (-"  ".length() >= 0) {
                                return ((0xA3 ^ 0xB3 ^ (0x64 ^ 0x4F)) & (57 + 143 - 142 + 114 ^ 15 + 145 - 120 + 111 ^ -" ".length()) & 1) != 0;
                            }
                        }
                        else if (isEqual(textPane.caseMode, constants[6])) {
                            c2 = Character.toUpperCase(char2);
                            "".length();
                            if ("  ".length() > (0x53 ^ 0x35 ^ (0x29 ^ 0x4B))) {
                                return ((0x22 ^ 0x71 ^ (0x53 ^ 0x4A)) & (166 + 56 - 36 + 33 ^ 69 + 5 - -21 + 50 ^ -" ".length()) & 1) != 0;
                            }
                        }
                        else if (isEqual(textPane.caseMode, constants[4])) {
                            c2 = Character.toUpperCase(char2);
                            "".length();
                            if ((0x24 ^ 0x6 ^ (0x64 ^ 0x42)) > (0xEC ^ 0xAD ^ (0x34 ^ 0x71))) {
                                return ((0x5E ^ 0x67 ^ (0xA0 ^ 0xC2)) & ((0x9D ^ 0x84) & ~(0xE ^ 0x17) ^ (0x4F ^ 0x14) ^ -" ".length()) & 1) != 0;
                            }
                        }
                        else {
                            c2 = array[i - constants[7]].charAt(array[i - constants[7]].length() - constants[6]);
                        }
                        String string2 = String.valueOf(new StringBuilder().append(textPane.text.substring(constants[0], textPane.cursorPos)).append(c2));
                        if (isLess(textPane.cursorPos, textPane.text.length())) {
                            string2 = String.valueOf(new StringBuilder().append(string2).append(textPane.text.substring(textPane.cursorPos, textPane.text.length())));
                        }
                        textPane.text = string2;
                        textPane.blinkTimer = TextPane.timings[TextPane.charSetIndex];
                        // Unlike a repeat, a new character advances the cursor and records the key
                        // so that the next press of it cycles.
                        textPane.cursorPos += constants[6];
                        textPane.rebuildMaskedText();
                        textPane.refreshView();
                        textPane.lastKey = i;
                    }
                    else {
                        // When maxLength blocked the insert, no key is pending, so the next press
                        // of the same key does not count as a repeat.
                        textPane.lastKey = constants[26];
                    }
                    "".length();
                    if ("  ".length() == 0) {
                        return ((0x12 ^ 0x71) & ~(0x10 ^ 0x73) & 1) != 0;
                    }
                }
            }
            else {
                // Non-keypad keys end any pending multi-tap before acting.
                this.charSetPos = constants[0];
                this.lastKey = constants[26];
                if (isEqual(i, constants[32])) {
                    // Left arrow at position zero does nothing and falls through to the final
                    // return.
                    if (isPositive(this.cursorPos)) {
                        this.cursorPos -= constants[6];
                        this.refreshView();
                        // Keeps the caret solid for constants[18] ticks after the move.
                        this.repeatDelay = constants[18];
                        return constants[0] != 0;
                    }
                }
                else if (isEqual(i, constants[33])) {
                    if (isLess(this.cursorPos, this.text.length())) {
                        this.cursorPos += constants[6];
                        this.refreshView();
                        this.repeatDelay = constants[18];
                        return constants[0] != 0;
                    }
                }
                else {
                    if (isEqual(i, constants[34])) {
                        this.deleteChar();
                        return constants[0] != 0;
                    }
                    // Any other key is only recorded, which blocks a following keypad press from
                    // counting as a repeat.
                    this.lastKey = i;
                }
            }
            return constants[6] != 0;
        }
        this.deleteChar();
        return constants[6] != 0;
    }

    public TextPane() {
        this.text = "";
        this.maskedText = "";
        this.displayText = "";
        // Starts with an empty field, the cursor and scroll at their start, and no key pending.
        this.cursorPos = Tables.ids[constants[0]];
        this.tickCounter = Tables.ids[constants[0]];
        this.maxLength = Tables.ids[constants[13]];
        this.scrollOffset = Tables.ids[constants[0]];
        this.lastKey = Tables.ids[constants[14]];
        this.blinkTimer = Tables.ids[constants[0]];
        this.charSetPos = Tables.ids[constants[0]];
        this.repeatDelay = Tables.ids[constants[15]];
        this.editMode = Tables.ids[constants[0]];
        this.caseMode = Tables.ids[constants[0]];
        this.title = "";
        this.text = "";
        // Sets the caret height shared by all panes from the current renderer, one pixel taller
        // than a text line.
        TextPane.charWidth = Hud.renderer.lineHeight() + constants[6];
        // This Label passes the pane as its handler, so its events reach handle.
        this.caret = new Label(Strings.deleteLabel, this, constants[16], null);
        TextPane.keyboardMode = Tables.ids[constants[0]];
        // Restores direct typing if a stored "qwerty" preference matches constants[6].
        if (isEqual(Preferences.getInt("qwerty"), constants[6])) {
            TextPane.secretUnlocked = Tables.flags[constants[6]];
        }
    }

    public final void setText(final String s) {
        // A null argument leaves the field unchanged.
        if (isNotNull(s)) {
            this.lastKey = constants[26];
            this.blinkTimer = constants[0];
            this.charSetPos = constants[0];
            this.text = s;
            this.displayText = s;
            this.rebuildMaskedText();
            // The cursor goes to the end of the new text before refreshView, so the scroll brings
            // the end into view.
            this.cursorPos = s.length();
            this.refreshView();
        }
    }

    public final void showDialog() {
        // When Platform is ready, editing is handed to Platform.setActive with the current text,
        // title, length limit and mode, and no in-app dialog is built.
        if (isNonZero(Platform.isReady() ? 1 : 0)) {
            Platform.setActive(new Platform.PlatformCallback() {}, this.text, this.title, this.maxLength, this.editMode);
            return;
        }
        // Otherwise a Dialog2 is built with a confirm button and a second button, and a
        // CloseHandler receives the result.
        final Dialog2 dialog2 = new Dialog2(this.title, "", this.maxLength, constants[0]);
        dialog2.addButton(new Button2(Strings.confirmLabel, constants[1], constants[0]));
        dialog2.addButton(new Button2(Tables.keys[constants[2]], constants[3], constants[0]));
        dialog2.setParent(new CloseHandler(this, dialog2));
        modeSet: {
            try {
                // Weight follows editMode: constants[4] maps to constants[5], constants[6] maps to
                // constants[4], and all other modes to constants[0].
                if (isEqual(this.editMode, constants[4])) {
                    dialog2.setWeight(constants[5]);
                    "".length();
                    if (((0x47 ^ 0x61) & ~(0x36 ^ 0x10)) != 0x0) {
                        return;
                    }
                }
                else if (isEqual(this.editMode, constants[6])) {
                    dialog2.setWeight(constants[4]);
                    "".length();
                    if (-" ".length() > 0) {
                        return;
                    }
                }
                else {
                    dialog2.setWeight(constants[0]);
                }
            }
            catch (Exception ex) {
                // A failure while setting the weight is printed, and the dialog is still filled
                // and shown.
                ex.printStackTrace();
                break modeSet;
            }
            "".length();
            if (((0xB1 ^ 0xA3) & ~(0x6D ^ 0x7F)) != 0x0) {
                return;
            }
        }
        dialog2.setText(this.text);
        dialog2.setIndex(this.maxLength);
        "".length();
        // Posting under SHOW_DIALOG lets listeners on the Dispatcher display the dialog.
        Dispatcher.forEvent(EventCode.SHOW_DIALOG).post(dialog2);
    }

    public static boolean isWordChar(final char c) {
        // True only inside the same three ranges insertChar accepts in modes constants[4] and
        // constants[3].
        return (isAtLeast(c, constants[7]) && !isGreater(c, constants[8])) || (isAtLeast(c, constants[9]) && !isGreater(c, constants[10])) || (isAtLeast(c, constants[11]) && isAtMost(c, constants[12]));
    }

    public final String getText() {
        return this.text;
    }

    public final void drawEditor(final Canvas canvas) {
        // Covers the whole screen first, so the editor is drawn over a cleared background.
        canvas.drawRect(constants[0], constants[0], Bounds5.screenWidth, Bounds5.screenHeight);
        final boolean boolean1 = this.focused;
        if (isEqual(this.editMode, constants[4])) {
            this.displayText = this.maskedText;
            "".length();
            if (" ".length() <= 0) {
                return;
            }
        }
        else {
            this.displayText = this.text;
        }
        if (isNonZero(this.displayText.equals("") ? 1 : 0)) {
            this.displayText = this.placeholder;
        }
        // Same text placement as drawText, but drawn with drawCheckBox, which also gets viewWidth
        // as the box height, plus an inset inner rectangle.
        FrameRenderer.drawCheckBox(canvas, boolean1, this.originX, this.originY, this.width, this.viewWidth, constants[1] + this.scrollOffset + this.originX, this.originY + (this.viewWidth - Hud.renderer.lineHeight()) / constants[4], this.displayText);
        canvas.drawRect(this.originX + constants[3], this.originY + constants[6], this.width - constants[1], this.viewWidth - constants[1]);
        canvas.setColor(constants[0]);
        // The caret rule matches drawText: shown only when focused and nothing is pending, solid
        // during repeatDelay, otherwise blinking.
        if (isNonZero(this.focused ? 1 : 0) && isZero(this.blinkTimer) && (!isNonPositive(this.repeatDelay) || isZero(this.tickCounter / constants[35] % constants[4]))) {
            canvas.setColor(constants[36]);
            canvas.drawOval(constants[35] + this.scrollOffset + this.originX + Hud.renderer.textWidth(this.displayText.substring(constants[0], this.cursorPos)) - constants[6], this.originY + (this.viewWidth - TextPane.charWidth) / constants[4] + constants[6], constants[6], TextPane.charWidth);
        }
    }

    // Keeps the cursor inside the visible area by adjusting the horizontal scroll offset.
    private void refreshView() {
        // Measures whatever will be drawn, so masked mode scrolls by the mask's width.
        if (isEqual(this.editMode, constants[4])) {
            this.displayText = this.maskedText;
            "".length();
            if (null != null) {
                return;
            }
        }
        else {
            this.displayText = this.text;
        }
        // After a deletion leaves a gap on the right of scrolled text, the offset is pulled back
        // so the text end sits constants[18] pixels inside the width.
        if (isNegative(this.scrollOffset) && isLess(Hud.renderer.textWidth(this.displayText) + this.scrollOffset, this.width - constants[1] - constants[17])) {
            this.scrollOffset = this.width - constants[18] - Hud.renderer.textWidth(this.displayText);
        }
        // If the caret lies at or left of the left edge, the text shifts so the caret lands
        // constants[19] pixels inside; for example, a prefix 80 pixels wide gives an offset of -80
        // plus constants[19].
        if (isNonPositive(this.scrollOffset + Hud.renderer.textWidth(this.displayText.substring(constants[0], this.cursorPos)))) {
            this.scrollOffset = -Hud.renderer.textWidth(this.displayText.substring(constants[0], this.cursorPos));
            this.scrollOffset += constants[19];
            "".length();
            if (-"  ".length() > 0) {
                return;
            }
        }
        else if (isAtLeast(this.scrollOffset + Hud.renderer.textWidth(this.displayText.substring(constants[0], this.cursorPos)), this.width - constants[20])) {
            this.scrollOffset = this.width - constants[18] - Hud.renderer.textWidth(this.displayText.substring(constants[0], this.cursorPos)) - constants[21];
        }
        // The offset never goes positive, so short text always starts at the left edge.
        if (isPositive(this.scrollOffset)) {
            this.scrollOffset = constants[0];
        }
    }

    // In masked mode every character is hidden, except the one just typed while its timer runs.
    private void rebuildMaskedText() {
        // Only masked mode keeps maskedText; other modes leave it as it was.
        if (isEqual(this.editMode, constants[4])) {
            this.maskedText = "";
            int n = constants[0];
            while (isLess(n, this.text.length())) {
                // Appends one mask unit per character; the splice below lines up with text only
                // when this unit is one character long.
                this.maskedText = String.valueOf(new StringBuilder().append(this.maskedText).append(Tables.keys[constants[37]]));
                ++n;
                "".length();
                if ("  ".length() > "   ".length()) {
                    return;
                }
            }
            // While a character is pending and the cursor is past the start, the character before
            // the cursor is shown unmasked; for text "abc" with the cursor at 3 the result is two
            // mask units followed by c.
            if (isPositive(this.blinkTimer) && isPositive(this.cursorPos)) {
                this.maskedText = String.valueOf(new StringBuilder().append(this.maskedText.substring(constants[0], this.cursorPos - constants[6])).append(this.text.charAt(this.cursorPos - constants[6])).append(this.maskedText.substring(this.cursorPos, this.maskedText.length())));
            }
        }
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    public final void deleteChar() {
        // Does nothing at the start of the field or when the text is empty.
        if (isPositive(this.cursorPos) && isPositive(this.text.length())) {
            this.text = String.valueOf(new StringBuilder().append(this.text.substring(constants[0], this.cursorPos - constants[6])).append(this.text.substring(this.cursorPos, this.text.length())));
            this.cursorPos -= constants[6];
            // Deleting also ends any pending multi-tap, so the next keypad press starts a new
            // character instead of replacing a neighbour.
            this.lastKey = constants[26];
            this.charSetPos = constants[0];
            this.blinkTimer = constants[0];
            this.rebuildMaskedText();
            this.refreshView();
        }
    }

    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }

    private static void initConstants() {
        // Forty entries, indexed throughout the class; callers rely on each index keeping its
        // value.
        TextPane.constants = new int[40];
        TextPane.constants[0] = (76 + 22 - 14 + 109 ^ 135 + 0 - 14 + 78) & (77 + 93 - 98 + 65 ^ 38 + 118 - 135 + 122 ^ -" ".length());
        TextPane.constants[1] = 97 + 132 - 210 + 162 ^ 65 + 35 - 1 + 78;
        TextPane.constants[2] = -(~0x1041 & 0x7C63) & (~0x40 & 0x6DEF);
        TextPane.constants[3] = "   ".length();
        TextPane.constants[4] = "  ".length();
        TextPane.constants[5] = ~0x1419 & 0x11419;
        TextPane.constants[6] = " ".length();
        TextPane.constants[7] = 0x25 ^ 0x31 ^ (0x60 ^ 0x44);
        TextPane.constants[8] = 118 + 72 - 118 + 81 ^ 14 + 104 - -31 + 11;
        TextPane.constants[9] = 0x19 ^ 0 ^ (0xE0 ^ 0xB8);
        TextPane.constants[10] = 0x43 ^ 0x19;
        TextPane.constants[11] = 0x16 ^ 0x39 ^ (0xD3 ^ 0x9D);
        TextPane.constants[12] = 0x1A ^ 0x60;
        TextPane.constants[13] = 199 + 89 - 150 + 74 ^ 60 + 2 - -14 + 79;
        TextPane.constants[14] = 0x77 ^ 0x43 ^ (0xDB ^ 0xBF);
        TextPane.constants[15] = 0x41 ^ 9 ^ (0xCC ^ 0x96);
        TextPane.constants[16] = ~0x5800 & 0x5BE8;
        TextPane.constants[17] = 0x2D ^ 0x20;
        TextPane.constants[18] = 26 + 42 - -38 + 61 ^ 34 + 168 - 103 + 74;
        TextPane.constants[19] = 0x45 ^ 0x6D;
        TextPane.constants[20] = 0x9C ^ 0xC0 ^ (0x72 ^ 0x22);
        TextPane.constants[21] = 0x6E ^ 0x66;
        TextPane.constants[22] = -(0x94 ^ 0xB3 ^ (0x69 ^ 0x46));
        TextPane.constants[23] = 143 + 58 - 174 + 177;
        TextPane.constants[24] = 0xE8 ^ 0xC5;
        TextPane.constants[25] = 131 + 168 - 156 + 101 ^ 141 + 69 - 184 + 145;
        TextPane.constants[26] = -(-(~0x5E0 & 0x1DE3) & (~0x6021 & 0x7FE3));
        TextPane.constants[27] = 0x3F ^ 0x1F;
        TextPane.constants[28] = 3 ^ 0x29;
        TextPane.constants[29] = 0x14 ^ 7 ^ (0x4E ^ 0x67);
        TextPane.constants[30] = 0x89 ^ 0xAF ^ (0xB4 ^ 0xB1);
        TextPane.constants[31] = 0xD5 ^ 0x88 ^ (0x40 ^ 0x26);
        TextPane.constants[32] = 0x15 ^ 0x54 ^ (0x21 ^ 0x6E);
        TextPane.constants[33] = 0xBA ^ 0xBE ^ (0x97 ^ 0x9C);
        TextPane.constants[34] = 8 ^ 0x1B;
        TextPane.constants[35] = 0xA2 ^ 0xA7;
        TextPane.constants[36] = -(~0xAA1 & 0x1EE7) & (~0x10 & 0xAABEFF);
        TextPane.constants[37] = ~0x4568 & 0x47FB;
        TextPane.constants[38] = 0xEF ^ 0x97 ^ (0x51 ^ 0x3D);
        TextPane.constants[39] = 0x66 ^ 0x75 ^ (0xC1 ^ 0xC7);
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isSameRef(final Object o, final Object o2) {
        return o == o2;
    }
}
