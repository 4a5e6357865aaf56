/*
 * Keeps a single-line text field that is edited with key codes, painted as a bordered panel with a
 * blinking caret, and handed to a separate editing dialog when the pointer is released over it.
 * handleKey changes text and cursor, then calls updateVisibleText to rebuild the mask for mode 2
 * and updateScroll to keep the caret inside the box; paint and paintSimple only read that state.
 * tick is meant to run once per frame: it advances the blink counter, closes a pending multi-tap
 * when repeatCount reaches zero and counts down pauseTicks. The static initializer calls
 * initConstants first because every other static lookup indexes that array.
 */
package unnamed;

/**
 * Receives menu events through onEvent; the delete menu item built in the constructor targets this
 * instance.
 */
public final class TextEditor4 implements EventCallback {

    /**
     * The edited string; cursor indexes into it, from 0 up to its length.
     */
    private String text = "";

    public static GameApp sharedContext;

    /**
     * Indexed by modeIndex to give the multi-tap window, in ticks, that repeatCount is reset to
     * after each tapped character.
     */
    private static final int[] cycleTable;

    /**
     * Static, so one unlock applies to every editor; when true, keys of 32 and above are inserted
     * as typed instead of going through the multi-tap tables.
     */
    public static boolean unlocked;

    /**
     * Box geometry in pixels, together with top, boxWidth and height; used for drawing and for the
     * pointer hit test in tick.
     */
    public int left;

    /**
     * Ticks left before a pending multi-tap character is committed; while above zero the caret is
     * hidden and mode 2 shows the last typed character unmasked.
     */
    private int repeatCount;

    private int cursor;

    /**
     * Counts ticks; the caret is drawn while blinkTick / 5 is even, so ticks 0 to 4 show it and 5
     * to 9 hide it.
     */
    private int blinkTick;

    private static int constants[];

    /**
     * Position within the current key's table entry during repeated taps.
     */
    private int cycleIndex;

    public boolean enabled;

    /**
     * Key of the pending multi-tap; -1984 means none, so the next digit starts a new character
     * instead of cycling the previous one.
     */
    private int lastKey;

    /**
     * 0 lower case, 1 upper case for the next new character only, 2 upper case, 3 the entry's last
     * character; the case key steps it 0 to 3 and wraps.
     */
    private int caseMode;

    private static int caseKey;

    public MenuItem2 deleteCommand;

    /**
     * While above zero the caret is drawn solid instead of blinking; cursor moves set it to 10.
     */
    private int pauseTicks;

    private static int pendingKey;

    /**
     * Mode 2 display string, one mask key per character of text.
     */
    private String maskedText = "";

    public int height;

    /**
     * Horizontal shift of text and caret in pixels; updateScroll keeps it at or below zero.
     */
    private int scrollOffset;

    public static ScaledScreen sharedRegistry;

    /**
     * 0 uses stringTable for multi-tap, 1 inserts digit keys as typed, 2 masks the text, 2 and 3
     * use charTable and accept only letters and digits; other values make digit keys do nothing.
     */
    private int mode;

    public int top;

    private int maxLength;

    private static String[] stringTable;

    private static String[] charTable;

    /**
     * Static but reassigned by every constructor to the font height plus 1, so the most recently
     * built editor sets it for all.
     */
    private static int cursorHeight;

    /**
     * Painted in place of the text when the shown string is empty.
     */
    public String fallbackText = "";

    public boolean focused;

    private static int modeIndex;

    public String placeholder = "";

    public int boxWidth;

    /**
     * Whichever of text or maskedText is shown; paint, paintSimple and updateScroll recompute it
     * before measuring.
     */
    private String visibleText = "";

    public String title = "";

    static {
        // Must run before the lookups below, which all index constants.
        initConstants();
        modeIndex = RemoteConfig.ids[TextEditor4.constants[17]];
        cycleTable = RemoteConfig.matrices[TextEditor4.constants[7]];
        cursorHeight = RemoteConfig.ids[TextEditor4.constants[0]];
        stringTable = RemoteConfig.stringTables[TextEditor4.constants[38]];
        charTable = RemoteConfig.stringTables[TextEditor4.constants[39]];
        caseKey = RemoteConfig.ids[TextEditor4.constants[18]];
    }

    public TextEditor4() {
        text = "";
        maskedText = "";
        visibleText = "";
        // Initial cursor, scroll, counters and limits come from RemoteConfig.ids rather than
        // literals.
        cursor = (RemoteConfig.ids[TextEditor4.constants[0]]);
        blinkTick = (RemoteConfig.ids[TextEditor4.constants[0]]);
        maxLength = (RemoteConfig.ids[TextEditor4.constants[13]]);
        scrollOffset = (RemoteConfig.ids[TextEditor4.constants[0]]);
        lastKey = (RemoteConfig.ids[TextEditor4.constants[14]]);
        repeatCount = (RemoteConfig.ids[TextEditor4.constants[0]]);
        cycleIndex = (RemoteConfig.ids[TextEditor4.constants[0]]);
        pauseTicks = (RemoteConfig.ids[TextEditor4.constants[15]]);
        mode = (RemoteConfig.ids[TextEditor4.constants[0]]);
        caseMode = (RemoteConfig.ids[TextEditor4.constants[0]]);
        title = "";
        text = "";
        // Caret height is the font height plus 1 so the 1 px caret fills the text line.
        cursorHeight = TextRenderer2.font.getHeight() + (TextEditor4.constants[6]);
        // Command id 1000 matches the case in onEvent, so choosing this item deletes the character
        // before the cursor.
        deleteCommand = new MenuItem2(StringConstants.menuLabel, 
                this, 
                TextEditor4.constants[16], 
                null);
        pendingKey = (RemoteConfig.ids[TextEditor4.constants[0]]);
        // A stored 1 under this key records an earlier unlock by handleKey; the value then
        // assigned comes from RemoteConfig.flags.
        if (TextEditor4.isEqual(DataStore.readByte("qwerty"), 1)) {
            unlocked = (RemoteConfig.flags[TextEditor4.constants[6]]);
        }
    }

    public final void tick() {
        blinkTick += (TextEditor4.constants[6]);
        // A pending multi-tap counts down one tick at a time and is committed when it reaches
        // zero.
        if (TextEditor4.isPositive(repeatCount)) {
            repeatCount -= (TextEditor4.constants[6]);
            if (TextEditor4.isZero(repeatCount)) {
                cycleIndex = (TextEditor4.constants[0]);
                // One-shot upper case (1) is dropped when the window closes, except when the last
                // key was the case key itself, which keeps it for the next letter.
                if (TextEditor4.isEqual(caseMode, TextEditor4.constants[6]) && (TextEditor4.notEquals(lastKey, caseKey))) {
                    caseMode = (TextEditor4.constants[0]);
                }
                // Clearing lastKey commits the character, so pressing the same digit again begins
                // a new one.
                lastKey = (TextEditor4.constants[26]);
                // Re-masks in mode 2 so the last character is hidden again now that repeatCount is
                // zero.
                updateVisibleText();
            }
        }
        if (TextEditor4.isPositive(pauseTicks)) {
            pauseTicks -= (TextEditor4.constants[6]);
        }
        // On pointer release, a hit on the box opens the editing dialog and a miss clears focus.
        if ((TextEditor4.isNonZero((BackgroundScene.pointerUp) ? 1 : 0))) {
            if (TextEditor4.isSameRef(BackgroundScene.currentMode, ItemListScreen2.instance)) {
                if (TextEditor4.isNull(ItemListScreen2.instance)) {
                    ItemListScreen2.instance = new ItemListScreen2();
                }
                // Inside the item list the box top is reduced by the list's scrollY before the
                // test; elsewhere the unshifted top is used.
                int scrollHeight = ItemListScreen2.instance.scroller.scrollY;
                if (TextEditor4.isZero((BackgroundScene.isAreaClear(left, top - scrollHeight, boxWidth, height)) ? 1 : 0)) {
                    focused = (false);
                } else {
                    openDialog();
                }
            } else if ((TextEditor4.isNonZero((BackgroundScene.isAreaClear(left, top, boxWidth, height)) ? 1 : 0))) {
                openDialog();
            } else {
                focused = (false);
            }
        }
    }

    public final void setMaxLength(int max) {
        maxLength = (max);
    }

    /**
     * Null is ignored; otherwise any pending multi-tap is cancelled, the cursor goes to the end
     * and the scroll is recomputed so the caret is visible.
     */
    public final void setText(String value) {
        if (TextEditor4.isNotNull(value)) {
            lastKey = (TextEditor4.constants[26]);
            repeatCount = (TextEditor4.constants[0]);
            cycleIndex = (TextEditor4.constants[0]);
            text = (value);
            visibleText = value;
            updateVisibleText();
            cursor = value.length();
            updateScroll();
        }
    }

    /**
     * When RenderHost is ready the text, title, limit and mode go to it; otherwise a TextItem
     * dialog is built with an EditorListener bound to this editor and installed as the component
     * of GameApp.instance.
     */
    public final void openDialog() {
        if (TextEditor4.isNonZero((RenderHost.isReady()) ? 1 : 0)) {
            RenderHost.setActive(new RenderHost.Token() {}, text, title, maxLength, mode);
        } else {
            TextItem dialog = new TextItem(title, "", maxLength, TextEditor4.constants[0]);
            dialog.addDescriptor(new Descriptor(StringConstants.confirmLabel, TextEditor4.constants[1], TextEditor4.constants[0]));
            dialog.addDescriptor(new Descriptor(RemoteConfig.keys[TextEditor4.constants[2]], TextEditor4.constants[3], TextEditor4.constants[0]));
            dialog.setListener(new EditorListener(this, dialog));
            try {
                // Weight by mode: 2 gives 65536, 1 gives 2, anything else 0; an exception from
                // setWeight is printed and the dialog is still shown.
                if (TextEditor4.isEqual(mode, TextEditor4.constants[4])) {
                    dialog.setWeight(TextEditor4.constants[5]);
                } else if (TextEditor4.isEqual(mode, TextEditor4.constants[6])) {
                    dialog.setWeight(TextEditor4.constants[4]);
                } else {
                    dialog.setWeight(TextEditor4.constants[0]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The dialog was constructed with an empty string, so the current text and limit are
            // applied here.
            dialog.setText(text);
            dialog.setMaxLength(maxLength);
            Binding.forTarget(GameApp.instance).setComponent(dialog);
        }
    }

    /**
     * Same drawing as paint but with no clip and without passing the box height to the panel
     * helper.
     */
    public final void paintSimple(ScaledCanvas4 g) {
        boolean focusedNow = focused;
        if (TextEditor4.isEqual(mode, TextEditor4.constants[4])) {
            visibleText = maskedText;
        } else {
            visibleText = text;
        }
        if ((TextEditor4.isNonZero((visibleText.equals("")) ? 1 : 0))) {
            visibleText = fallbackText;
        }
        // Text starts 4 px right of left plus scrollOffset and is centred vertically using the
        // font height.
        GuiDrawHelper.drawLabeledPanel(g, focusedNow, left, top, boxWidth, (TextEditor4.constants[1]) + scrollOffset + left, top + (height - TextRenderer2.font.getHeight()) / (TextEditor4.constants[4]), visibleText);
        g.setColor(TextEditor4.constants[0]);
        // The caret is drawn only when focused and no multi-tap is pending; it stays solid while
        // pauseTicks is above zero, else it follows the blink.
        if ((TextEditor4.isNonZero((focused) ? 1 : 0)) && (TextEditor4.isZero(repeatCount))) {
            if (!(TextEditor4.isNonPositive(pauseTicks)) || TextEditor4.isZero(blinkTick / (TextEditor4.constants[35]) % (TextEditor4.constants[4]))) {
                g.setColor(TextEditor4.constants[36]);
                // Caret x is 5 + scrollOffset + left + prefix width - 1; for example left 10,
                // scrollOffset 0 and a 30 px prefix place the 1 px caret at x 44.
                g.fillRect((TextEditor4.constants[35]) + scrollOffset + left + TextRenderer2.font.stringWidth(visibleText.substring(TextEditor4.constants[0], cursor)) - (TextEditor4.constants[6]), top + (height - cursorHeight) / (TextEditor4.constants[4]) + (TextEditor4.constants[6]), TextEditor4.constants[6], cursorHeight);
            }
        }
    }

    // Keypad input: digit keys cycle through letters of a table (multi-tap), other keys insert directly.
    public final boolean handleKey(int key) {
        // Keys 8, -8 and 204 skip all other handling, delete the character before the cursor and
        // return true.
        if ((TextEditor4.notEquals(key, TextEditor4.constants[21])) && (TextEditor4.notEquals(key, TextEditor4.constants[22])) && (TextEditor4.notEquals(key, TextEditor4.constants[23]))) {
            // The first key from 65 to 122 sets the static unlock and stores a 1 under "qwerty"
            // for the constructor to read.
            if (TextEditor4.greaterOrEqual(key, TextEditor4.constants[9])) {
                if (TextEditor4.lessOrEqual(key, TextEditor4.constants[12])) {
                    if (TextEditor4.isZero((unlocked) ? 1 : 0)) {
                        unlocked = (TextEditor4.constants[6] != 0);
                        pendingKey = (TextEditor4.constants[0]);
                        DataStore.writeByte("qwerty", TextEditor4.constants[6]);
                    }
                }
            }
            if ((TextEditor4.isNonZero((unlocked) ? 1 : 0))) {
                if (TextEditor4.isEqual(key, TextEditor4.constants[24])) {
                    // A second press of 45 inside the window replaces the character before the
                    // cursor with 95; because repeatCount starts equal to cycleTable[modeIndex],
                    // this needs at least one tick after the first press, and after expiry tick
                    // has cleared lastKey.
                    if (TextEditor4.isEqual(key, lastKey) && TextEditor4.lessThan(repeatCount, cycleTable[modeIndex])) {
                        text = (text.substring(TextEditor4.constants[0], cursor - (TextEditor4.constants[6])) + (char) (TextEditor4.constants[25]) + text.substring(cursor, text.length()));
                        visibleText = (text);
                        updateVisibleText();
                        updateScroll();
                        lastKey = (TextEditor4.constants[26]);
                        return TextEditor4.constants[0] != 0;
                    }
                    // Comparing lengths shows whether insertChar accepted the key, which it
                    // refuses at maxLength or in modes 2 and 3.
                    int length = text.length();
                    insertChar(key);
                    if (TextEditor4.greaterThan(text.length(), length)) {
                        lastKey = (TextEditor4.constants[24]);
                        repeatCount = (cycleTable[modeIndex]);
                    } else {
                        lastKey = (TextEditor4.constants[26]);
                    }
                    return TextEditor4.constants[0] != 0;
                }
                lastKey = (TextEditor4.constants[26]);
                // Any other key of 32 or more is inserted as typed; lower keys fall through to the
                // case, cursor and delete handling.
                if (TextEditor4.greaterOrEqual(key, TextEditor4.constants[27])) {
                    insertChar(key);
                    return TextEditor4.constants[0] != 0;
                }
            }
            // The case key steps caseMode through 0 to 3 and wraps back to 0.
            if (TextEditor4.isEqual(key, caseKey)) {
                caseMode = (caseMode + TextEditor4.constants[6]);
                if (TextEditor4.greaterThan(caseMode, TextEditor4.constants[3])) {
                    caseMode = (TextEditor4.constants[0]);
                }
                // A one-tick window hides the caret briefly and lets tick see lastKey equal to the
                // case key, so a one-shot upper case survives.
                repeatCount = (TextEditor4.constants[6]);
                lastKey = (key);
                return TextEditor4.constants[0] != 0;
            }
            // Keys 42 and 35 are remapped to 58 and 59 so they index the last two entries of the
            // table (58 - 48 = 10, 59 - 48 = 11).
            if (TextEditor4.isEqual(key, TextEditor4.constants[28])) {
                key = (TextEditor4.constants[29]);
            }
            if (TextEditor4.isEqual(key, TextEditor4.constants[30])) {
                key = (TextEditor4.constants[31]);
            }
            // Keys 48 to 59 go through the per-mode digit handling and always return true from it.
            if (TextEditor4.greaterOrEqual(key, TextEditor4.constants[7])) {
                if (TextEditor4.lessOrEqual(key, TextEditor4.constants[31])) {
                    if (TextEditor4.isNonZero(mode) && TextEditor4.notEquals(mode, TextEditor4.constants[4]) && (TextEditor4.notEquals(mode, TextEditor4.constants[3]))) {
                        if (TextEditor4.isEqual(mode, TextEditor4.constants[6])) {
                            insertChar(key);
                            // Mode 1 inserts the key itself and hides the caret for one tick.
                            repeatCount = (TextEditor4.constants[6]);
                        }
                    } else {
                        String[] table = TextEditor4.notEquals(mode, TextEditor4.constants[4]) && (TextEditor4.notEquals(mode, TextEditor4.constants[3])) ? stringTable : charTable;
                        char ch;
                        // Same digit as the pending one: cycleIndex steps modulo the entry length
                        // and the character before the cursor, inserted by the first tap, is
                        // overwritten; an entry of length 4 gives indexes 0, 1, 2, 3, 0 on
                        // successive taps. The window restarts but the cursor stays.
                        if (TextEditor4.isEqual(key, lastKey)) {
                            cycleIndex = (cycleIndex + (TextEditor4.constants[6])) % table[key - (TextEditor4.constants[7])].length();
                            ch = table[key - (TextEditor4.constants[7])].charAt(cycleIndex);
                            if (TextEditor4.isZero(caseMode)) {
                                ch = Character.toLowerCase(ch);
                            } else if (TextEditor4.isEqual(caseMode, TextEditor4.constants[6])) {
                                ch = Character.toUpperCase(ch);
                            } else if (TextEditor4.isEqual(caseMode, TextEditor4.constants[4])) {
                                ch = Character.toUpperCase(ch);
                            } else {
                                ch = table[key - (TextEditor4.constants[7])].charAt(table[key - (TextEditor4.constants[7])].length() - (TextEditor4.constants[6]));
                            }
                            String updated = text.substring(TextEditor4.constants[0], cursor - (TextEditor4.constants[6])) + ch;
                            if (TextEditor4.lessThan(cursor, text.length())) {
                                updated = updated + text.substring(cursor, text.length());
                            }
                            text = (updated);
                            repeatCount = (cycleTable[modeIndex]);
                            updateVisibleText();
                        } else if (TextEditor4.lessThan(text.length(), maxLength)) {
                            // One-shot upper case is kept only when lastKey is -1984, meaning tick
                            // already committed the previous entry; a new digit while another tap
                            // is pending drops it.
                            if (TextEditor4.isEqual(caseMode, TextEditor4.constants[6]) && (TextEditor4.notEquals(lastKey, TextEditor4.constants[26]))) {
                                caseMode = (TextEditor4.constants[0]);
                            }
                            cycleIndex = (TextEditor4.constants[0]);
                            ch = table[key - (TextEditor4.constants[7])].charAt(cycleIndex);
                            if (TextEditor4.isZero(caseMode)) {
                                ch = Character.toLowerCase(ch);
                            } else if (TextEditor4.isEqual(caseMode, TextEditor4.constants[6])) {
                                ch = Character.toUpperCase(ch);
                            } else if (TextEditor4.isEqual(caseMode, TextEditor4.constants[4])) {
                                ch = Character.toUpperCase(ch);
                            } else {
                                ch = table[key - (TextEditor4.constants[7])].charAt(table[key - (TextEditor4.constants[7])].length() - (TextEditor4.constants[6]));
                            }
                            String updated = text.substring(TextEditor4.constants[0], cursor) + ch;
                            if (TextEditor4.lessThan(cursor, text.length())) {
                                updated = updated + text.substring(cursor, text.length());
                            }
                            text = (updated);
                            repeatCount = (cycleTable[modeIndex]);
                            cursor = (cursor + TextEditor4.constants[6]);
                            updateVisibleText();
                            updateScroll();
                            lastKey = (key);
                        } else {
                            lastKey = (TextEditor4.constants[26]);
                        }
                    }
                    return TextEditor4.constants[6] != 0;
                }
            }
            // Any non-digit key commits the pending tap so the next digit starts fresh.
            cycleIndex = (TextEditor4.constants[0]);
            lastKey = (TextEditor4.constants[26]);
            // Key 14 moves the cursor back and 15 forward, each holding the caret solid for 10
            // ticks and returning false; at either end the call falls through and returns true.
            if (TextEditor4.isEqual(key, TextEditor4.constants[32])) {
                if (TextEditor4.isPositive(cursor)) {
                    cursor -= (TextEditor4.constants[6]);
                    updateScroll();
                    pauseTicks = (TextEditor4.constants[18]);
                    return TextEditor4.constants[0] != 0;
                }
            } else if (TextEditor4.isEqual(key, TextEditor4.constants[33])) {
                if (TextEditor4.lessThan(cursor, text.length())) {
                    cursor = (cursor + TextEditor4.constants[6]);
                    updateScroll();
                    pauseTicks = (TextEditor4.constants[18]);
                    return TextEditor4.constants[0] != 0;
                }
            } else if (TextEditor4.isEqual(key, TextEditor4.constants[34])) {
                deleteChar();
                return TextEditor4.constants[0] != 0;
            } else {
                // Unhandled keys are kept in lastKey, so a following digit cannot match a pending
                // tap.
                lastKey = (key);
            }
            return TextEditor4.constants[6] != 0;
        } else {
            deleteChar();
        }
        return TextEditor4.constants[6] != 0;
    }

    public final void paint(ScaledCanvas4 g) {
        // The panel is drawn under a full-screen clip, then the clip shrinks to the box interior,
        // 3 px in from the left and 1 px from the top, so the caret cannot spill outside.
        g.setClip((TextEditor4.constants[0]), (TextEditor4.constants[0]), BackgroundScene.screenWidth2, BackgroundScene.screenHeight);
        boolean focusedNow = focused;
        if (TextEditor4.isEqual(mode, TextEditor4.constants[4])) {
            visibleText = maskedText;
        } else {
            visibleText = text;
        }
        if ((TextEditor4.isNonZero((visibleText.equals("")) ? 1 : 0))) {
            visibleText = fallbackText;
        }
        GuiDrawHelper.drawLabeledPanelWide(g, focusedNow, left, top, boxWidth, height, (TextEditor4.constants[1]) + scrollOffset + left, top + (height - TextRenderer2.font.getHeight()) / (TextEditor4.constants[4]), visibleText);
        g.setClip(left + TextEditor4.constants[3], top + TextEditor4.constants[6], boxWidth - (TextEditor4.constants[1]), height - (TextEditor4.constants[1]));
        g.setColor(TextEditor4.constants[0]);
        if ((TextEditor4.isNonZero((focused) ? 1 : 0)) && (TextEditor4.isZero(repeatCount))) {
            if (!(TextEditor4.isNonPositive(pauseTicks)) || TextEditor4.isZero(blinkTick / (TextEditor4.constants[35]) % (TextEditor4.constants[4]))) {
                g.setColor(TextEditor4.constants[36]);
                g.fillRect((TextEditor4.constants[35]) + scrollOffset + left + TextRenderer2.font.stringWidth(visibleText.substring(TextEditor4.constants[0], cursor)) - (TextEditor4.constants[6]), top + (height - cursorHeight) / (TextEditor4.constants[4]) + (TextEditor4.constants[6]), TextEditor4.constants[6], cursorHeight);
            }
        }
    }

    /**
     * Only mode 2 rebuilds maskedText: one RemoteConfig.keys[659] per character of text, with the
     * character before the cursor left readable while a tap is pending.
     */
    private void updateVisibleText() {
        if (TextEditor4.isEqual(mode, TextEditor4.constants[4])) {
            maskedText = ("");
            for (int i = TextEditor4.constants[0]; TextEditor4.lessThan(i, text.length()); i++) {
                maskedText = (maskedText + RemoteConfig.keys[TextEditor4.constants[37]]);
            }
            if (TextEditor4.isPositive(repeatCount)) {
                if (TextEditor4.isPositive(cursor)) {
                    // This splice uses cursor as an index into maskedText, so it relies on the
                    // mask key being a single character.
                    maskedText = (maskedText.substring(TextEditor4.constants[0], cursor - (TextEditor4.constants[6])) + text.charAt(cursor - (TextEditor4.constants[6])) + maskedText.substring(cursor, maskedText.length()));
                }
            }
        }
    }

    /**
     * Keeps the caret inside the box by adjusting scrollOffset after any edit or cursor move.
     */
    private void updateScroll() {
        if (TextEditor4.isEqual(mode, TextEditor4.constants[4])) {
            visibleText = maskedText;
        } else {
            visibleText = text;
        }
        // When scrolled left and the text's right edge now falls short of boxWidth - 17, the text
        // is pulled back so it ends at boxWidth - 10; for example boxWidth 100, width 120 and
        // offset -60 give 60 < 83, so the offset becomes -30.
        if (TextEditor4.isNegative(scrollOffset) && TextEditor4.lessThan(TextRenderer2.font.stringWidth(visibleText) + scrollOffset, boxWidth - (TextEditor4.constants[1]) - (TextEditor4.constants[17]))) {
            scrollOffset = (boxWidth - (TextEditor4.constants[18]) - TextRenderer2.font.stringWidth(visibleText));
        }
        // Caret at or left of the box edge: it is placed 40 px in; for a 100 px prefix at offset
        // -120 the offset becomes -60, putting the caret at x 40.
        if (TextEditor4.isNonPositive(scrollOffset + TextRenderer2.font.stringWidth(visibleText.substring(TextEditor4.constants[0], cursor)))) {
            scrollOffset = (-TextRenderer2.font.stringWidth(visibleText.substring(TextEditor4.constants[0], cursor)));
            scrollOffset += (TextEditor4.constants[19]);
        } else if (TextEditor4.greaterOrEqual(scrollOffset + TextRenderer2.font.stringWidth(visibleText.substring(TextEditor4.constants[0], cursor)), boxWidth - (TextEditor4.constants[20]))) {
            scrollOffset = (boxWidth - (TextEditor4.constants[18]) - TextRenderer2.font.stringWidth(visibleText.substring(TextEditor4.constants[0], cursor)) - (TextEditor4.constants[21]));
        }
        // A positive offset would leave a gap before the text, so it is clamped to 0; a short
        // prefix of 20 px would otherwise give +20.
        if (TextEditor4.isPositive(scrollOffset)) {
            scrollOffset = (TextEditor4.constants[0]);
        }
    }

    /**
     * Inserts the key as a character at the cursor and advances the cursor, only while the length
     * is below maxLength; the accepted ranges match isWordChar.
     */
    private void insertChar(int key) {
        // Modes 2 and 3 accept only letters and digits.
        if (((TextEditor4.notEquals(mode, TextEditor4.constants[4])) && !(TextEditor4.isEqual(mode, TextEditor4.constants[3]))
                || (TextEditor4.greaterOrEqual(key, TextEditor4.constants[7])) && !(TextEditor4.greaterThan(key, TextEditor4.constants[8]))
                || (TextEditor4.greaterOrEqual(key, TextEditor4.constants[9])) && !(TextEditor4.greaterThan(key, TextEditor4.constants[10]))
                || (TextEditor4.greaterOrEqual(key, TextEditor4.constants[11])) && (TextEditor4.lessOrEqual(key, TextEditor4.constants[12])))
                && TextEditor4.lessThan(text.length(), maxLength)) {
            // Building from both halves around the cursor lets insertion happen mid-string, not
            // only at the end.
            String updated = text.substring(TextEditor4.constants[0], cursor) + (char) key;
            if (TextEditor4.lessThan(cursor, text.length())) {
                updated = updated + text.substring(cursor, text.length());
            }
            text = (updated);
            cursor = (cursor + TextEditor4.constants[6]);
            updateVisibleText();
            updateScroll();
        }
    }

    /**
     * Reference identity, not equals.
     */
    private static boolean isSameRef(Object a, Object b) {
        return a == b;
    }

    public final String getText() {
        return text;
    }

    /**
     * Thin comparison wrappers over the plain operators, with no side effects.
     */
    private static boolean isZero(int v) {
        return v == 0;
    }

    private static boolean isNonZero(int v) {
        return v != 0;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean notEquals(int a, int b) {
        return a != b;
    }

    private static boolean greaterThan(int a, int b) {
        return a > b;
    }

    private static boolean greaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean lessThan(int a, int b) {
        return a < b;
    }

    private static boolean lessOrEqual(int a, int b) {
        return a <= b;
    }

    /**
     * Tests the same three ranges insertChar applies in modes 2 and 3: 48 to 57, 65 to 90 and 97
     * to 122.
     */
    public static boolean isWordChar(char ch) {
        return ((TextEditor4.greaterOrEqual(ch, TextEditor4.constants[7])) && !(TextEditor4.greaterThan(ch, TextEditor4.constants[8])) || (TextEditor4.greaterOrEqual(ch, TextEditor4.constants[9])) && !(TextEditor4.greaterThan(ch, TextEditor4.constants[10])) || (TextEditor4.greaterOrEqual(ch, TextEditor4.constants[11])) && (TextEditor4.lessOrEqual(ch, TextEditor4.constants[12]))) ? TextEditor4.constants[6] != 0 : TextEditor4.constants[0] != 0;
    }

    private static boolean isNotNull(Object v) {
        return v != null;
    }

    private static boolean isPositive(int v) {
        return v > 0;
    }

    private static boolean isNegative(int v) {
        return v < 0;
    }

    private static boolean isNonPositive(int v) {
        return v <= 0;
    }

    private static boolean isNull(Object v) {
        return v == null;
    }

    /**
     * Fills the table every other member indexes; changing an entry changes every branch that
     * reads that index.
     */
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
        // Serves as the no-pending-key marker for lastKey, so it must differ from every key code
        // passed to handleKey.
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

    /**
     * Rebuilds the mask at once; in any mode other than 2 maskedText is left as it was and is no
     * longer shown.
     */
    public final void setMode(int newMode) {
        mode = (newMode);
        updateVisibleText();
    }

    /**
     * Backspace: removes the character before the cursor and cancels any pending tap; since cursor
     * never exceeds the length, a positive cursor already implies a character exists.
     */
    public final void deleteChar() {
        if (TextEditor4.isPositive(cursor) && TextEditor4.isPositive(text.length())) {
            text = (text.substring(TextEditor4.constants[0], cursor - (TextEditor4.constants[6])) + text.substring(cursor, text.length()));
            cursor -= (TextEditor4.constants[6]);
            lastKey = (TextEditor4.constants[26]);
            repeatCount = (TextEditor4.constants[0]);
            updateVisibleText();
            updateScroll();
        }
    }

    /**
     * Id 1000 is the deleteCommand created in the constructor; other ids are ignored.
     */
    @Override
    public final void onEvent(int id, Object data) {
        switch (id) {
            case 1000:
                deleteChar();
                break;
            default:
                break;
        }
    }
}
