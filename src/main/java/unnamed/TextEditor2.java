/*
 * Implements a single-line text box that takes full-keyboard characters or multi-tap keypad
 * presses, keeps a cursor and a horizontal scroll offset, and draws the text with a blinking
 * caret. handleKey edits the text through insertChar and backspace, and both of these call
 * rebuildMask and updateScroll so the masked copy and the scroll follow the text and cursor. tick
 * counts frames and ends the multi-tap hold, so that the next press of the same key starts a new
 * character. When AssetLoader.regionFree accepts the box's rectangle, tick opens an editing dialog
 * through showMessage. draw and drawFrame choose the plain or the masked string and place the
 * caret with the same scroll offset.
 */
package unnamed;

public final class TextEditor2 implements Renderable
{
	/**
	 * Each constructor call overwrites this with the default font height plus one, and it is used
	 * as the caret's height.
	 */
	private static int fontWidth;
	/**
	 * Pressing this key cycles caseMode in handleKey instead of inserting anything; tick keeps
	 * caseMode 1 after the hold ends only when this key was the last one pressed.
	 */
	private static int holdKey;
	/**
	 * Indexed by charTableIndex, this gives how many ticks a multi-tap character stays open to
	 * replacement.
	 */
	private static final int[] keyMap;
	/**
	 * One string per keypad key, indexed by key code minus 48, so the digits use 0-9 and the
	 * remapped '*' and '#' use 10 and 11; modes 2 and 3 read symbolTables instead.
	 */
	private static String[] charTables;
	private static String[] symbolTables;
	public static SharedState sharedState;
	public static ColorScheme colorScheme;
	/**
	 * Once true, printable keys are inserted directly instead of through the tables; handleKey
	 * sets it on the first key in the range 65-122 and stores 1 under "qwerty".
	 */
	public static boolean unlocked;
	private static int charTableIndex;
	private static int unlockState;

	static {
		charTableIndex = RemoteConfig.ints[13];
		keyMap = RemoteConfig.matrices[48];
		fontWidth = RemoteConfig.ints[0];
		charTables = RemoteConfig.stringTables[20];
		symbolTables = RemoteConfig.stringTables[21];
		holdKey = RemoteConfig.ints[10];
	}
	
	/**
	 * True only for the ASCII digits and upper- and lower-case letters, the same test insertChar
	 * applies in modes 2 and 3.
	 */
	public static boolean isTypableChar(final char n) {
        return (n >= 48 && n <= 57) || (n >= 65 && n <= 90) || (n >= 97 && n <= 122);
    }
	
	/**
	 * Insertion point in text, ranging from 0 to text.length(); characters go in before it.
	 */
	private int cursor;
	public String title;
	/**
	 * In mode 1 keypad keys insert directly, mode 2 masks the text and uses symbolTables, and mode
	 * 3 uses symbolTables unmasked; showMessage also maps this value to a dialog weight.
	 */
	private int mode;
	private String text;
	private int maxLength;
	/**
	 * Ticks left during which the caret is drawn steadily; moving the cursor sets it to 10.
	 */
	private int flashTimer;
	// -1984 marks that no key is pending
	private int lastKey;
	/**
	 * Ticks left before the last multi-tap character is committed; while it is above zero the
	 * caret is hidden, and in mode 2 the last character stays readable.
	 */
	private int holdCounter;
	/**
	 * Position inside the current key's table string, advanced modulo its length on repeated
	 * presses.
	 */
	private int charIndex;
	/**
	 * 0 gives lower case, 1 and 2 give upper case, and 3 takes the table's last character;
	 * caseMode 1 drops back to 0 after one keypad character.
	 */
	private int caseMode;
	private String displayText;
	/**
	 * Zero or negative pixel shift added to the text's x position so the cursor stays inside the
	 * box.
	 */
	private int scrollOffset;
	/**
	 * The caret is drawn while tickCount / 5 is even, which gives five ticks on and five ticks
	 * off.
	 */
	private int tickCount;
	public String placeholder = "";
	public UiElement defaultRenderer;
	public int originX;
	public int originY;
	public int boxWidth;
    public int boxHeight;
    public String emptyText = "";
	/**
	 * Enables the caret in draw and drawFrame and is passed to the panel renderers; tick clears it
	 * when the region check fails.
	 */
	public boolean changed;
	public boolean enabled;

    private String maskText;

	public TextEditor2() {
		this.text = "";
		this.maskText = "";
		this.displayText = "";
		this.cursor = RemoteConfig.ints[0];
		this.tickCount = RemoteConfig.ints[0];
		this.maxLength = RemoteConfig.ints[79];
		this.scrollOffset = RemoteConfig.ints[0];
		this.lastKey = RemoteConfig.ints[80];
		this.holdCounter = RemoteConfig.ints[0];
		this.charIndex = RemoteConfig.ints[0];
		this.flashTimer = RemoteConfig.ints[18];
		this.mode = RemoteConfig.ints[0];
		this.caseMode = RemoteConfig.ints[0];
		this.title = "";
		this.text = "";
		TextEditor2.fontWidth = Fonts.defaultFont.getHeight() + 1;
		// The code 1000 given here is the case accept handles by calling backspace.
		this.defaultRenderer = new UiElement(StringConstants.deleteLabel, this, 1000, null);
		TextEditor2.unlockState = RemoteConfig.ints[0];
		// The static unlocked flag takes RemoteConfig.flags[1] only when the stored "qwerty" value
		// is 1; otherwise it keeps its current value.
		if (AssetSource.getAssetValue("qwerty") == 1) {
			TextEditor2.unlocked = RemoteConfig.flags[1];
		}
	}
	
	@Override
	public final void accept(final int code, final Object c10) {
		switch (code) {
			case 1000: {
				this.backspace();
				break;
			}
		}
	}
    
	/**
	 * Removes the character before the cursor and does nothing at cursor 0; for example, "abc"
	 * with cursor 2 becomes "ac" with cursor 1. Clearing lastKey and holdCounter makes the next
	 * keypad press start a new character instead of replacing one.
	 */
	public final void backspace() {
        if (this.cursor > 0 && this.text.length() > 0) {
            this.text = this.text.substring(0, this.cursor - 1) + this.text.substring(this.cursor, this.text.length());
            --this.cursor;
            this.lastKey = -1984;
            this.holdCounter = 0;
            this.rebuildMask();
            this.updateScroll();
        }
    }
	
	public final void tick() {
		++this.tickCount;
        // holdCounter counts down only while it is positive. When it reaches zero the pending
        // character is committed: lastKey is cleared so that pressing the key again inserts, and
        // the mask is rebuilt so mode 2 hides the character.
        if (this.holdCounter > 0 && --this.holdCounter == 0) {
            this.charIndex = 0;
            if (this.caseMode == 1 && this.lastKey != TextEditor2.holdKey) {
                this.caseMode = 0;
            }
            this.lastKey = -1984;
            this.rebuildMask();
        }
        if (this.flashTimer > 0) {
            --this.flashTimer;
        }
        if (!AssetLoader.loaded) {
        	return;
        }
        // On the GridPanel scene the box's y is moved up by the controller's imageHeight before
        // the region check. In both branches a failed check clears changed, and a passing check
        // calls showMessage on that tick.
        if (AssetLoader.activeScene == GridPanel.instance) {
        	int trueOriginY;
			if (GridPanel.instance == null) {
                GridPanel.instance = new GridPanel();
            }
			trueOriginY = this.originY - GridPanel.instance.controller.imageHeight;
            if (!AssetLoader.regionFree(this.originX, trueOriginY, this.boxWidth, this.boxHeight)) {
            	this.changed = false;
            	return;
            }
            this.showMessage();
        }
        else if (AssetLoader.regionFree(this.originX, this.originY, this.boxWidth, this.boxHeight)) {
        	this.showMessage();
        }
        else {
        	this.changed = false;
        }
	}

	/*
	 * Opens an input dialog for the text, either through the render host
	 * or as a text item shown on the game's display.
	 */
	public final void showMessage() {
        // The text, title, maxLength and mode go to RenderHost.setActive, and the token's render
        // callback clears enabled; this path returns before any TextItem is built.
        if (RenderHost.isReady()) {
        	RenderHost.setActive(new RenderHost.Token() {

				@Override
        		protected void render() {
                    TextEditor2.this.enabled = false;
                }
				
            }, this.text, this.title, this.maxLength, this.mode);
            return;
        }
        int messageType = 0;
        final TextItem dialog = new TextItem(this.title, "", this.maxLength, messageType);
        dialog.addDescriptor(new Descriptor3(StringConstants.constantString60, 4, 0));
        dialog.addDescriptor(new Descriptor3(RemoteConfig.keys[398], 3, 0));
        // The ToggleHandler receives both this editor and the dialog it is attached to.
        dialog.setParent(new ToggleHandler(this, dialog));
        
        try {
        	// Mode 2 maps to weight 65536, mode 1 to 2 and every other mode to 0. If setWeight
        	// throws, the trace is printed and the dialog still gets its text and size.
        	if (this.mode == 2) {
                dialog.setWeight(65536);
            }
        	else if (this.mode == 1) {
                dialog.setWeight(2);
            }
            else {
                dialog.setWeight(0);
            }
        }
        catch (final Exception exception) {
            exception.printStackTrace();
        }
        
        dialog.setText(this.text);
        dialog.setMaxSize(this.maxLength);
        
        Binding.forTarget(Game.instance).setComponent(dialog);
    }
	
	/**
	 * Returns false on the early returns that finish an edit, and true after delete codes 8, -8
	 * and 204 (which run backspace), after keypad-table input and after unhandled keys.
	 */
	public final boolean handleKey(int n17) {
        if (n17 != 8 && n17 != -8 && n17 != 204) {
            if (n17 >= 65 && n17 <= 122 && !TextEditor2.unlocked) {
                TextEditor2.unlocked = true;
                TextEditor2.unlockState = 0;
                AssetSource.modifyAsset("qwerty", 1);
            }
            if (TextEditor2.unlocked) {
                if (n17 == 45) {
                    // a second '-' within the hold delay turns the previous one into '_'
                    if (n17 == this.lastKey && this.holdCounter < TextEditor2.keyMap[TextEditor2.charTableIndex]) {
                        this.text = this.text.substring(0, this.cursor - 1) + '_' + this.text.substring(this.cursor, this.text.length());
                        this.displayText = this.text;
                        this.rebuildMask();
                        this.updateScroll();
                        this.lastKey = -1984;
                        return false;
                    }
                    // insertChar refuses input at maxLength, so comparing lengths shows whether a
                    // '-' really went in; only then can it be replaced.
                    final int length = this.text.length();
                    this.insertChar(n17);
                    if (this.text.length() > length) {
                        this.lastKey = 45;
                        this.holdCounter = TextEditor2.keyMap[TextEditor2.charTableIndex];
                    }
                    else {
                        this.lastKey = -1984;
                    }
                    return false;
                }
                this.lastKey = -1984;
                // Codes of 32 and above are inserted literally; lower codes go on to the holdKey
                // and navigation checks below.
                if (n17 >= 32) {
                    this.insertChar(n17);
                    return false;
                }
            }
            if (n17 == TextEditor2.holdKey) {
                ++this.caseMode;
                if (this.caseMode > 3) {
                    this.caseMode = 0;
                }
                this.holdCounter = 1;
                this.lastKey = n17;
                return false;
            }
            // '*' and '#' follow the digit keys in the key tables
            if (n17 == 42) {
                n17 = 58;
            }
            if (n17 == 35) {
                n17 = 59;
            }
            // After the remap, keys 48-59 index the tables from 0 to 11.
            if (n17 >= 48 && n17 <= 59) {
                // Mode 1 inserts the key's own character, and holdCounter 1 hides the caret until
                // the next tick.
                if (this.mode != 0 && this.mode != 2 && this.mode != 3) {
                    if (this.mode == 1) {
                        this.insertChar(n17);
                        this.holdCounter = 1;
                    }
                }
                else {
                    final String[] array = (this.mode != 2 && this.mode != 3) ? TextEditor2.charTables : TextEditor2.symbolTables;
                    
                    // A repeat of the same key replaces the character before the cursor with the
                    // table's next entry; for a table of length 4, presses give indexes 0, 1, 2,
                    // 3, 0. The cursor does not move.
                    if (n17 == this.lastKey) {
                        this.charIndex = (this.charIndex + 1) % array[n17 - 48].length();
                        final char value = array[n17 - 48].charAt(this.charIndex);
                        
                        char c;
                        if (this.caseMode == 0) {
                            c = Character.toLowerCase(value);
                        }
                        else if (this.caseMode == 1) {
                            c = Character.toUpperCase(value);
                        }
                        else if (this.caseMode == 2) {
                            c = Character.toUpperCase(value);
                        }
                        else {
                            // caseMode 3 ignores charIndex and always takes the last character of
                            // the key's table.
                            c = array[n17 - 48].charAt(array[n17 - 48].length() - 1);
                        }
                        // cursor - 1 is the character inserted by the previous press of this key.
                        String s = this.text.substring(0, this.cursor - 1) + c;
                        if (this.cursor < this.text.length()) {
                            s = s + this.text.substring(this.cursor, this.text.length());
                        }
                        this.text = s;
                        this.holdCounter = TextEditor2.keyMap[TextEditor2.charTableIndex];
                        this.rebuildMask();
                    }
                    else if (this.text.length() < this.maxLength) {
                        // caseMode 1 falls back to 0 when lastKey still records an earlier key, so
                        // one-shot upper case covers a single character.
                        if (this.caseMode == 1 && this.lastKey != -1984) {
                            this.caseMode = 0;
                        }
                        this.charIndex = 0;
                        final char value = array[n17 - 48].charAt(this.charIndex);
                        
                        char c;
                        if (this.caseMode == 0) {
                            c = Character.toLowerCase(value);
                        }
                        else if (this.caseMode == 1) {
                            c = Character.toUpperCase(value);
                        }
                        else if (this.caseMode == 2) {
                            c = Character.toUpperCase(value);
                        }
                        else {
                            c = array[n17 - 48].charAt(array[n17 - 48].length() - 1);
                        }
                        String s = this.text.substring(0, this.cursor) + c;
                        if (this.cursor < this.text.length()) {
                            s = s + this.text.substring(this.cursor, this.text.length());
                        }
                        this.text = s;
                        this.holdCounter = TextEditor2.keyMap[TextEditor2.charTableIndex];
                        ++this.cursor;
                        this.rebuildMask();
                        this.updateScroll();
                        this.lastKey = n17;
                    }
                    else {
                        // Nothing was inserted, so the next press does not replace a character.
                        this.lastKey = -1984;
                    }
                }
            }
            else {
                // Key 14 moves left, 15 moves right and 19 deletes, returning false when they act;
                // at either end of the text the move is skipped and true is returned.
                this.charIndex = 0;
                this.lastKey = -1984;
                if (n17 == 14) {
                    if (this.cursor > 0) {
                        --this.cursor;
                        this.updateScroll();
                        this.flashTimer = 10;
                        return false;
                    }
                }
                else if (n17 == 15) {
                    if (this.cursor < this.text.length()) {
                        ++this.cursor;
                        this.updateScroll();
                        this.flashTimer = 10;
                        return false;
                    }
                }
                else {
                    if (n17 == 19) {
                        this.backspace();
                        return false;
                    }
                    // Any other key is remembered in lastKey.
                    this.lastKey = n17;
                }
            }
            return true;
        }
        this.backspace();
        return true;
    }
	
	private void updateScroll()
    {
        // Widths are measured on the mask in mode 2 because the mask is what gets drawn.
        if (this.mode == 2)
        {
            this.displayText = this.maskText;
        }
        else
        {
            this.displayText = this.text;
        }
        // When scrolled so far that the text's end leaves a gap wider than boxWidth - 17, the end
        // is re-anchored at boxWidth - 10.
        if (this.scrollOffset < 0 && Fonts.defaultFont.stringWidth(this.displayText) + this.scrollOffset < this.boxWidth - 4 - 13)
        {
            this.scrollOffset = this.boxWidth - 10 - Fonts.defaultFont.stringWidth(this.displayText);
        }
        // A caret at or past the left edge is moved 40 pixels in; for example, a prefix width of
        // 120 with offset -130 gives -10, so the offset becomes -80 and the caret lands at 40.
        if (this.scrollOffset + Fonts.defaultFont.stringWidth(this.displayText.substring(0, this.cursor)) <= 0)
        {
            this.scrollOffset = -Fonts.defaultFont.stringWidth(this.displayText.substring(0, this.cursor));
            this.scrollOffset += 40;
        }
        else if (this.scrollOffset + Fonts.defaultFont.stringWidth(this.displayText.substring(0, this.cursor)) >= this.boxWidth - 12)
        {
            this.scrollOffset = this.boxWidth - 10 - Fonts.defaultFont.stringWidth(this.displayText.substring(0, this.cursor)) - 8;
        }
        // The offset is never positive, so short text starts at the box's left padding.
        if (this.scrollOffset > 0)
        {
            this.scrollOffset = 0;
        }
    }
    
	private void insertChar(final int n) {
        // Modes 2 and 3 accept only digits and letters, and every mode stops at maxLength; the
        // character goes in at the cursor and the cursor advances by one.
        if ((this.mode != 2 && this.mode != 3 || (n >= 48 && n <= 57) || (n >= 65 && n <= 90) || (n >= 97 && n <= 122)) && this.text.length() < this.maxLength) {
            String s = this.text.substring(0, this.cursor) + (char) n;
            if (this.cursor < this.text.length()) {
                s = String.valueOf(s) + this.text.substring(this.cursor, this.text.length());
            }
            this.text = s;
            ++this.cursor;
            this.rebuildMask();
            this.updateScroll();
        }
    }
    
    public final void setMode(final int mode) {
        this.mode = mode;
        // Rebuilding here keeps maskText in step when switching into mode 2; the scroll is not
        // recomputed.
        this.rebuildMask();
    }
    
    /**
     * A null argument is ignored; otherwise any pending multi-tap state is cleared and the cursor
     * is placed after the last character.
     */
    public final void setText(final String text) {
        if (text != null) {
            this.lastKey = -1984;
            this.holdCounter = 0;
            this.charIndex = 0;
            this.text = text;
            this.displayText = text;
            this.rebuildMask();
            this.cursor = text.length();
            this.updateScroll();
        }
    }
    
    public final String getText() {
        return this.text;
    }
    
    public final void setMaxLength(final int maxLength) {
        this.maxLength = maxLength;
    }
    
    public final void draw(final ScaledPainter clipper) {
        clipper.strokeRect(0, 0, AssetLoader.screenWidth, AssetLoader.screenHeight);
        final boolean f = this.changed;
        
        if (this.mode == 2) {
            this.displayText = this.maskText;
        }
        else {
            this.displayText = this.text;
        }
        
        // Empty text is drawn as emptyText, and with the cursor at 0 the caret still measures an
        // empty prefix.
        if (this.displayText.equals("")) {
            this.displayText = this.emptyText;
        }
        
        // The text is drawn at x = originX + 4 + scrollOffset and centred vertically on the
        // default font's height.
        TooltipRenderer.drawFullPanel(clipper, f, this.originX, this.originY, this.boxWidth, this.boxHeight, 4 + this.scrollOffset + this.originX, this.originY + (this.boxHeight - Fonts.defaultFont.getHeight()) / 2, this.displayText);
        clipper.strokeRect(this.originX + 3, this.originY + 1, this.boxWidth - 4, this.boxHeight - 4);
        clipper.setLineWidth(0);
        // blinking cursor, kept steady for a moment after it was moved
        if (this.changed && this.holdCounter == 0 && (this.flashTimer > 0 || this.tickCount / 5 % 2 == 0)) {
            clipper.setLineWidth(11184810);
            // The caret's x is originX + 5 + scrollOffset plus the prefix width minus 1, and its
            // height is fontWidth.
            clipper.drawRect(5 + this.scrollOffset + this.originX + Fonts.defaultFont.stringWidth(this.displayText.substring(0, this.cursor)) - 1, this.originY + (this.boxHeight - TextEditor2.fontWidth) / 2 + 1, 1, TextEditor2.fontWidth);
        }
    }
    
    // mode 2 shows the text masked, revealing only the character just typed
    private void rebuildMask() {
        if (this.mode == 2) {
            this.maskText = "";
            // Appends one RemoteConfig.keys[659] per character of text.
            for (int i = 0; i < this.text.length(); ++i) {
                this.maskText = String.valueOf(this.maskText) + RemoteConfig.keys[659];
            }
            if (this.holdCounter > 0 && this.cursor > 0) {
                this.maskText = String.valueOf(this.maskText.substring(0, this.cursor - 1)) + this.text.charAt(this.cursor - 1) + this.maskText.substring(this.cursor, this.maskText.length());
            }
        }
    }

	/**
	 * Same text and caret logic as draw, but without the full-screen and inner strokes, and
	 * drawPanel does not receive boxHeight.
	 */
	public final void drawFrame(final ScaledPainter base) {
        final boolean f = this.changed;
        
        if (this.mode == 2) {
            this.displayText = this.maskText;
        }
        else {
            this.displayText = this.text;
        }
        
        if (this.displayText.equals("")) {
            this.displayText = this.emptyText;
        }
        
        TooltipRenderer.drawPanel(base, f, this.originX, this.originY, this.boxWidth, 4 + this.scrollOffset + this.originX, this.originY + (this.boxHeight - Fonts.defaultFont.getHeight()) / 2, this.displayText);
        base.setLineWidth(0);
        if (this.changed && this.holdCounter == 0 && (this.flashTimer > 0 || this.tickCount / 5 % 2 == 0)) {
            base.setLineWidth(11184810);
            base.drawRect(5 + this.scrollOffset + this.originX + Fonts.defaultFont.stringWidth(this.displayText.substring(0, this.cursor)) - 1, this.originY + (this.boxHeight - TextEditor2.fontWidth) / 2 + 1, 1, TextEditor2.fontWidth);
        }
	}
}
