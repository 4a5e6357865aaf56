/*
 * Implements a text entry field that takes either direct keyboard input or phone-style multi-tap
 * on number keys, and draws its box, text and blinking caret. handleKey is the entry point for
 * keys: it inserts characters directly once a letter key has switched on keyboard mode, or cycles
 * through a per-key character string. While cycling, it replaces the character just before the
 * caret until the pendingShift countdown runs out. tick must run every frame to drive that
 * countdown and the caret blink, and to open an editing dialog when the field is tapped. Each edit
 * ends with updateMask and refreshView, so the masked text and scrollPosition follow text and
 * caretIndex.
 */
package unnamed;

/**
 * 输入框控件
 */
public final class TextField2 implements EventSink2 {
    /**
     * Read once at class load; handleKey treats this key code as a shift that cycles shiftState,
     * and tick keeps a one-shot capital alive only when this was the last key.
     */
    private static int backspaceKey = RemoteConfig.ints[10];// 切换大小写的键

    /**
     * Each inserting path checks text.length() < maxLength first; the multi-tap replacement path
     * does not lengthen the text, so it skips the check.
     */
    private int maxLength; // 最大输入长度
    private String text; // 输入内容

    //========= 渲染相关 ==========//
    private String displayText;// 显示的内容
    public String label;// 内容为空时显示的文字
    private String maskedText;// 遮盖后的字符，刚输入的字符暂时明文显示
    public int cursor;// 输入框的高
    public int width; // 输入框的宽
    public int top;
    public int left;
    public String tag = "";
    /**
     * Static, so it is shared by every field; handleKey persists it under "qwerty" and the
     * constructor restores it from there.
     */
    public static boolean unlocked; // 检测到qwerty键盘输入
    public boolean focused; // 是否获得焦点
    public static ColorScheme defaultStyle;
    public static FieldSettings settings;
    private static final int[] otherCharList = RemoteConfig.intTables[48];// 整数配置表，含多键输入确认延时
    private static int symbolIndex = RemoteConfig.ints[13];// 确认延时在otherCharList中的索引
    private static int padding = RemoteConfig.ints[0]; // 光标高度（行高+1）
    public SpriteButton frame;// 事件1000的按钮，触发删除
    public boolean dirty;
    private static int lockIndex;// 解锁索引
    private static String[] symbols = RemoteConfig.stringTables[21]; // 模式2/3时数字键对应的字符表
    private static String[] alphabets = RemoteConfig.stringTables[20]; // 其他模式时数字键对应的字符表

    //========= 输入相关 ==========//
    public String title;// 标题
    private int mode;// 2:遮盖显示；2和3:只能输入字母数字；1:数字键直接输入
    private int pendingShift;// 多键输入确认倒计时
    private int caretIndex;// 当前输入位置
    /**
     * Any key that breaks a multi-tap or '-' sequence resets this to -1984, so the next digit
     * press inserts a new character instead of cycling the previous one.
     */
    private int lastKey;// 上一次按下的键，-1984表示无
    private int shiftState; // 0:小写 1:单次大写 2:大写 3:取字符表末字符
    private int charOffset;// 多键输入时在字符表中的位置
    /**
     * Set to 10 when the caret moves; while it is above zero the caret is drawn steadily instead
     * of blinking.
     */
    private int scrollOffset;// 移动光标后保持光标常亮的计时
    private int tickCount; // 每刷新一次加个1
    /**
     * refreshView keeps this at or below zero; text is drawn starting at left + 4 +
     * scrollPosition.
     */
    private int scrollPosition;// 文本水平滚动偏移

    public TextField2() {
        label = "";
        text = "";
        maskedText = "";
        displayText = "";
        caretIndex = RemoteConfig.ints[0];
        tickCount = RemoteConfig.ints[0];
        maxLength = RemoteConfig.ints[79];
        lastKey = RemoteConfig.ints[80];
        scrollPosition = RemoteConfig.ints[0];
        pendingShift = RemoteConfig.ints[0];
        charOffset = RemoteConfig.ints[0];
        scrollOffset = RemoteConfig.ints[18];
        mode = RemoteConfig.ints[0];
        shiftState = RemoteConfig.ints[0];
        title = "";
        text = "";
        // Overwrites the shared static with the current font's line height + 1, so every field's
        // caret uses the height of the last constructed field's font.
        padding = Canvas2.font.lineHeight() + 1;
        // The button posts event 1000 back to this object, which handle() turns into a deletion.
        frame = new SpriteButton(PopupDialog.BUTTON, this, 1000, null);
        lockIndex = RemoteConfig.ints[0];
        // Restores keyboard mode saved by handleKey; if the stored value is not 1, unlocked keeps
        // whatever static value it already had.
        if(ResourceStore.lookup("qwerty")== 1) unlocked = RemoteConfig.bools[1];
    }

    // 渲染绘制
    public void drawContent(ScaledCanvas2 canvas) {
        boolean flag = focused; // 是否选中了输入框
        if (mode == 2) {
            displayText = maskedText;
        } else {
            displayText = text;
        }
        // label
        if (displayText.equals("")) displayText = label;
        // border
        ShapeRenderer.drawTextBox(canvas, flag, left, top, width, 4 + scrollPosition + left, top + (cursor - Canvas2.font.lineHeight()) / 2, displayText);
        canvas.setColor(0);

        // cursor
        if (flag && pendingShift == 0 && (scrollOffset > 0 || (tickCount / 5) % 2 == 0)) {
            // The caret is shown only while focused and no multi-tap countdown is pending;
            // tickCount / 5 % 2 makes it visible for 5 frames and hidden for 5, unless
            // scrollOffset holds it on.
            canvas.setColor(0xaaaaaa);
            // x is left + 5 + scrollPosition + width of the text before the caret, minus 1; when
            // text is empty caretIndex is 0, so showing the label does not move the caret.
            canvas.drawBitmapPlain(5 + scrollPosition + left + Canvas2.font.measure(displayText.substring(0, caretIndex)) - 1, (top + (cursor - padding) / 2) + 1, 1, padding);
        }
    }

    @Override
    public void handle(int i, Object obj) {
        // Only event 1000 acts; any other event id returns without effect.
        switch (i) {
            default:
                return;

            case 1000:
                deleteChar();
                return;
        }
    }

    // 是否为字母或数字
    public static boolean isWordChar(char c) {
        // Only ASCII letters and digits count; accented or other Unicode letters return false.
        return (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9');
    }

    /**
     * In mode 2, builds one mask entry per character of text. While a countdown is pending, the
     * entry at caretIndex - 1 is swapped for the real character, so the character just entered
     * stays readable until tick ends the countdown and calls this again.
     */
    private void updateMask() {
        if (mode == 2) {
            maskedText = "";
            for (int i = 0; i < text.length(); i++) {
                maskedText += RemoteConfig.keys[659];
            }
            if(pendingShift > 0 && caretIndex >0){
                maskedText = (maskedText.substring(0, caretIndex - 1) + text.charAt(caretIndex - 1) + maskedText.substring(caretIndex));
            }
        }
    }

    /**
     * Keeps the caret inside the box. If the view is scrolled left but the text no longer fills
     * it, the text is realigned to the right edge. A caret at or past the left edge is pulled 40
     * pixels inside. One within 12 pixels of the right edge is placed at width - 18. Example:
     * width 100, prefix width 120, scrollPosition 0 gives 120 >= 88, so scrollPosition = 100 - 10
     * - 120 - 8 = -38.
     */
    private void refreshView() {
        if (mode != 2)
            displayText = text;
        else
            displayText = maskedText;
        // 出现空白的时候向左移动scrollPosition的值
        if (scrollPosition < 0 && scrollPosition + Canvas2.font.measure(displayText) < width - 4 - 13) {
            scrollPosition = width - 10 - Canvas2.font.measure(displayText);
        }
        // 光标超出边界时调整scrollPosition的值
        if (scrollPosition + Canvas2.font.measure(displayText.substring(0, caretIndex)) <= 0) {
            scrollPosition = -Canvas2.font.measure(displayText.substring(0, caretIndex));
            scrollPosition += 40;
        } else if (scrollPosition + Canvas2.font.measure(displayText.substring(0, caretIndex)) >= width - 12) {
            scrollPosition = width - 10 - Canvas2.font.measure(displayText.substring(0, caretIndex)) - 8;
        }
        // Clamping to zero keeps short text left-aligned.
        if (scrollPosition > 0) scrollPosition = 0;
    }

    /**
     * Keys are checked in this order: deletion codes, the keyboard path, shift, multi-tap digits,
     * then navigation. Returns false after a direct insert, '-' handling, shift, a successful
     * caret move or key 19; every other path returns true.
     */
    public boolean handleKey(int key) {
        if (key == 8 || key == -8 || key == 204) {
            deleteChar();
            return true;
        }

        // 按下字母键时启用qwerty输入
        if (key >= 65 && key <= 122 && !unlocked) {
            // Any code from 65 to 122 ('A' to 'z', including the symbols between them) switches on
            // keyboard mode and saves it, so later fields start in it too.
            unlocked = true;
            lockIndex = 0;
            ResourceStore.store("qwerty", 1);
        }

        if (unlocked) {
            // 确认延时内连按'-'改为'_'
            if (key == 45) {
                // A second '-' after at least one tick, but before the countdown expires, turns
                // the '-' before the caret into '_'. Once tick expires the countdown, lastKey is
                // no longer 45. Resetting lastKey here makes a third '-' insert a fresh '-'.
                if (key == lastKey && pendingShift < otherCharList[symbolIndex]) {
                    text = text.substring(0, caretIndex - 1) + ((char) 95) + text.substring(caretIndex);
                    displayText = text;
                    updateMask();
                    refreshView();
                    lastKey = -1984;
                    return false;
                }

                int length = text.length();
                insertChar(key);
                // The countdown is armed only if insertChar really added the character; at
                // maxLength the sequence is cleared instead.
                if (text.length() > length) {
                    lastKey = 45;
                    pendingShift = otherCharList[symbolIndex];
                } else {
                    lastKey = -1984;
                }
                return false;
            }
            lastKey = -1984;

            // 输入
            if (key >= 32) {
                // In keyboard mode, keys at or above 32 are inserted directly and return before
                // the shift and multi-tap handling.
                insertChar(key);
                return false;
            }
        }

        // 切换大小写(shift)
        if (key == backspaceKey) {
            // Cycles 0, 1, 2, 3 and back to 0. pendingShift = 1 lets the next tick clear lastKey
            // while keeping state 1, because lastKey is still the shift key.
            shiftState++;

            if (shiftState > 3) {
                shiftState = 0;
            }

            pendingShift = 1;
            lastKey = key;
            return false;
        }

        // '*'和'#'映射到数字键之后
        if (key == 42) {
            // Mapping '*' to 58 and '#' to 59 makes key - 48 run from 0 to 11, so both character
            // tables are indexed up to 11.
            key = 58;
        }

        if (key == 35) {
            key = 59;
        }

        // 数字键多键输入
        if (key >= 48 && key <= 59) {
            // Modes other than 0 to 3 ignore digits but still return true. Mode 1 inserts the
            // digit itself, and pendingShift = 1 only hides the caret for a frame.
            if (mode != 0 && mode != 2 && mode != 3) {
                if (mode == 1) {
                    insertChar(key);
                    pendingShift = 1;
                }
            } else {
                String s;

                if (mode == 2 || mode == 3) {
                    s = symbols[key - 48];
                } else {
                    s = alphabets[key - 48];
                }

                if (key == lastKey && caretIndex > 0) {
                    // Example: for a three-character entry, charOffset 2 becomes (2 + 1) % 3 = 0
                    // and wraps to the first character. State 3 always takes the last character
                    // whatever charOffset is.
                    charOffset = (charOffset + 1) % s.length(); // 轮换到下一个字符
                    char c;// 输入的字符

                    if (shiftState == 0) {
                        c = Character.toLowerCase(s.charAt(charOffset));
                    } else if (shiftState == 1) {
                        c = Character.toUpperCase(s.charAt(charOffset));
                    } else if (shiftState == 2) {
                        c = Character.toUpperCase(s.charAt(charOffset));
                    } else {
                        c = s.charAt(s.length() - 1);
                    }

                    // Replaces the character before the caret; caretIndex stays put and the
                    // countdown restarts.
                    String s1 = text.substring(0, caretIndex - 1) + c;

                    if (caretIndex < text.length()) {
                        s1 += text.substring(caretIndex, text.length());
                    }

                    text = s1;
                    pendingShift = otherCharList[symbolIndex];
                    updateMask();
                    return true;
                }

                // When the text is full, no character is added and no key is left pending.
                if (text.length() < maxLength) {
                    // A still-pending earlier key means the one-shot capital was already spent or
                    // interrupted, so it drops back to lowercase; only one character ends up
                    // capitalised.
                    if (shiftState == 1 && lastKey != -1984) {
                        shiftState = 0;
                    }

                    charOffset = 0;
                    char c1;

                    if (shiftState == 0) {
                        c1 = Character.toLowerCase(s.charAt(charOffset));
                    } else if (shiftState == 1) {
                        c1 = Character.toUpperCase(s.charAt(charOffset));
                    } else if (shiftState == 2) {
                        c1 = Character.toUpperCase(s.charAt(charOffset));
                    } else {
                        c1 = s.charAt(s.length() - 1);
                    }

                    // Inserts at the caret and advances it, starting the entry at its first
                    // character.
                    String s2 = text.substring(0, caretIndex) + c1;

                    if (caretIndex < text.length()) {
                        s2 += text.substring(caretIndex, text.length());
                    }

                    text = s2;
                    pendingShift = otherCharList[symbolIndex];
                    caretIndex++;
                    updateMask();
                    refreshView();
                    lastKey = key;
                } else {
                    // When the text is full, clearing lastKey stops the next press of the same key
                    // from cycling the last existing character.
                    lastKey = -1984;
                }
            }
            return true;
        }

        // 方向键与删除
        charOffset = 0;
        lastKey = -1984;
        // 14 and 15 move the caret left and right; at either end nothing happens and the method
        // falls through to return true.
        if (key == 14) {
            if (caretIndex > 0) {
                caretIndex--;
                refreshView();
                scrollOffset = 10;
                return false;
            }
        } else if (key == 15) {
            if (caretIndex < text.length()) {
                caretIndex++;
                refreshView();
                scrollOffset = 10;
                return false;
            }
        } else if (key == 19) {
            deleteChar();
            return false;
        } else {
            // An unrecognised key is remembered, so a digit pressed next does not match it.
            lastKey = key;
        }

        return true;
    }

    /**
     * Fills the whole buffer area first, then draws the box, fills its inner area and draws the
     * caret with the same blink rule as drawContent.
     */
    public void drawFrame(ScaledCanvas2 canvas) {
        canvas.fillRectSimple(0, 0, GameScreen4.bufferSize, GameScreen4.displayHeight);// 背景
        boolean flag = focused;
        if (mode == 2) displayText = maskedText;
        else displayText = text;
        // label
        if (displayText.equals("")) displayText = label;
        // border
        ShapeRenderer.drawTextBox(canvas, flag, left, top, width, cursor, 4 + scrollPosition + left, top + (cursor - Canvas2.font.lineHeight()) / 2, displayText);
        // background
        canvas.fillRectSimple(left + 3, top + 1, width - 4, cursor - 4);
        canvas.setColor(0);
        // cursor
        if (flag && pendingShift == 0 && (scrollOffset > 0 || (tickCount / 5) % 2 == 0)) {
            canvas.setColor(0xaaaaaa);
            canvas.drawBitmapPlain(5 + scrollPosition + left + Canvas2.font.measure(displayText.substring(0, caretIndex)) - 1, (top + (cursor - padding) / 2) + 1, 1, padding);
        }
    }

    private void insertChar(int i) {
        // In modes 2 and 3 only ASCII letters and digits are accepted; other modes accept any
        // character. Both cases are limited by maxLength.
        if ((mode != 2 && mode != 3 || i >= '0' && i <= '9' || i >= 'A' && i <= 'Z' || i >= 'a' && i <= 'z') && text.length() < maxLength) {
            String s = text.substring(0, caretIndex) + (char) i;
            if (caretIndex < text.length()) s += text.substring(caretIndex, text.length());
            text = s;
            caretIndex++;
            updateMask();
            refreshView();
        }
    }

    public void deleteChar() {
        // Removes the character before the caret and does nothing when the caret is at the start.
        // Clearing pendingShift makes updateMask hide a revealed character at once.
        if (caretIndex > 0 && text.length() > 0) {
            text = text.substring(0, caretIndex - 1) + text.substring(caretIndex, text.length());
            caretIndex--;
            lastKey = -1984;
            pendingShift = 0;
            updateMask();
            refreshView();
        }

    }

    // 每帧更新
    public void tick() {
        // Drives the blink phase used by both draw methods.
        tickCount++;

        if (pendingShift > 0) {
            pendingShift--;
            // When the countdown expires, the next digit starts a new character. A one-shot
            // capital ends unless the shift key was the last key.
            if (pendingShift == 0) {
                charOffset = 0;

                if (shiftState == 1 && lastKey != backspaceKey) {
                    shiftState = 0;
                }

                lastKey = -1984;
                updateMask();
            }
        }

        // 光标常亮计时
        if (scrollOffset > 0) {
            scrollOffset--;
        }

        // On a tap, the field's rectangle is hit-tested. Inside LevelScene the rectangle's top is
        // shifted by the board's originX.
        if (GameScreen4.tapped) {
            if (GameScreen4.currentHandler == LevelScene.instance) {
                if (LevelScene.instance == null) {
                    LevelScene.instance = new LevelScene();
                }

                int levelScroll = LevelScene.instance.board.originX;

                if (!GameScreen4.isRegionVisible(left, top - levelScroll, width, cursor)) {
                    // A tap outside only clears focus; this method never sets focused to true.
                    focused = false;
                    return;
                }

                showDialog();
                return;
            }

            if (!GameScreen4.isRegionVisible(left, top, width, cursor)) {
                focused = false;
            } else {
                showDialog();
            }
        }
    }

    /**
     * Uses RenderHost's editor when it is ready, passing text, title, maxLength and mode.
     * Otherwise it builds a TextItem with two descriptors and a PlayerActionHandler parent, sets
     * its weight from mode (2 gives 65536, 1 gives 2, others 0) and installs it on the Dispatcher
     * binding.
     */
    public void showDialog() {
        if (RenderHost.isReady()) {
            RenderHost.setActive(new RenderHost.Token() {
            }, text, title, maxLength, mode);
        } else {
            // The item starts with empty text; the field's current text is applied by setText
            // afterwards.
            TextItem item = new TextItem(title, "", maxLength, 0);
            item.addDescriptor(new Descriptor3(PopupDialog.ok, 4, 0));
            item.addDescriptor(new Descriptor3(RemoteConfig.keys[398], 3, 0));

            item.setParent(new PlayerActionHandler(this, item));
            try{
                if(mode == 2) item.setWeight(65536);
                else if(mode == 1) item.setWeight(2);
                else item.setWeight(0);
            }
            catch (Exception e){
                e.printStackTrace();
            }

            item.setText(text);
            item.setMaxLength(maxLength);
            Binding.forTarget(Dispatcher.instance).setComponent(item);
        }
    }

    public void setMaxLength(int i) {
        maxLength = i;
    }

    public void setMode(int i) {
        mode = i;
        // Re-masking right away means switching into mode 2 hides any existing text on the next
        // draw.
        updateMask();
    }

    public String getText() {
        return text;
    }

    /**
     * A null argument is ignored. The caret moves to the end and any multi-tap state is cleared.
     * Text longer than maxLength is kept, but further insertions are refused.
     */
    public void setText(String s) {
        if (s != null) {
            lastKey = -1984;
            charOffset = pendingShift = 0;
            text = s;
            displayText = s;
            updateMask();
            caretIndex = s.length();
            refreshView();
        }
    }
}
