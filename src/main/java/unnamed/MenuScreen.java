/*
 * Shows a list of Button entries as a horizontally scrolling row of large buttons, turns key and
 * pointer input into selections, scrolling, actions or closing, and draws the row. setItems lays
 * the row out and sets itemList and itemSpacing, which handleInput, update and draw all read;
 * onAction is the only other method that changes the list. Each frame, handleInput turns keys,
 * presses, drags, taps and long presses into a selection, a scroll target, a countdown or a close.
 * update then runs a fling, eases scrollPos toward scrollTarget, slides the row and fires the
 * selected entry when the countdown ends, and draw renders the row at scrollPos. The scroll
 * position, target and limit are static, so every instance shares them.
 */
package unnamed;

/**
 * Implements Drawable, whose onAction receives the remove request this screen builds with itself
 * as listener.
 */
public final class MenuScreen implements Drawable {
    /**
     * Entries shown in the row; each element is cast to Button when read. setItems replaces it and
     * onAction rebuilds it in place.
     */
    private EntryList itemList;
    /**
     * Index of the focused entry, or -1 (constants[9]) for none. update fires the entry only when
     * the index is not negative, and draw gives it iconOff.
     */
    public int selectedIndex;
    // frames the pointer has been held down during a drag
    private int idleCounter;
    // context action offered for the focused entry
    private Button pendingItem;
    // recent pointer x positions, newest first
    private int[] offsetHistory;
    /**
     * Resting y of the row: screen height minus the row height and the panel corner plus 1. update
     * moves scrollY toward it, and the hit test uses it as the row's y.
     */
    private int maxScroll;
    /**
     * Current y of the row. In this class it is only set to maxScroll by setItems and lowered by
     * update, which halves its distance to maxScroll each frame.
     */
    private int scrollY;
    /**
     * Width of one entry and the stride between entries. setItems sets it to 60, the same value as
     * areaHeight.
     */
    private int itemSpacing;
    // the current press stopped a running fling
    private boolean reversed;
    /**
     * While true, the back key and a release outside the row do not close the menu; setItems
     * clears it.
     */
    boolean touched;
    /**
     * Height of the row. It is passed to the hit test and used to centre the caption lines
     * vertically.
     */
    private int areaHeight;
    /**
     * True from a press inside the row until its release. While it is set, update neither flings
     * nor eases, so only the drag moves scrollPos.
     */
    private boolean dragging;
    /**
     * Keeps the remainder below one step (0 to 15 after masking) between easing frames, so that
     * small gaps still close.
     */
    private int velocity;
    /**
     * Action for keyState[12]: onAction runs when its actionId is positive; otherwise the current
     * selection is scheduled to fire.
     */
    private Button titleItem = new Button(ConstantTable3.titleCaption, MenuScreen.constants[0]);
    /**
     * X of the first entry. The row is centred within refreshRate when it fits; otherwise it
     * starts at 1.
     */
    private int originX;
    // pointer x at the start of the press
    private int pauseTicks;
    /**
     * setItems sets it to 50, and update halves it each frame until it reaches 0.
     */
    private static int animTimer;
    /**
     * Soft-key back button; it is null when GameEngine.flagC is set.
     */
    private Button backButton;
    /**
     * Scratch value for the easing step: the remaining distance shifted left by 2.
     */
    private int delta;
    /**
     * While true, closing the menu plays a sound through Session and then clears the flag.
     * setItems also clears it.
     */
    public boolean dirty;
    /**
     * Frames until the selected entry fires: 2 after the select key, 10 after a tap, 1 after a
     * long-press release. update counts it down to 0.
     */
    private int countdown;
    /**
     * Scroll offset the row eases toward. Each path that writes it clamps it to 0..maxScrollOffset
     * before update reads it.
     */
    private static int scrollTarget;
    /**
     * Width passed to the hit test: the row's pixel width minus 1, capped at refreshRate - 2.
     */
    private int scrollLimit;
    /**
     * Sprite for unselected entries; iconOff marks the selected one. Both are static and shared by
     * all instances.
     */
    private static Bitmap iconOn;
    private static Bitmap iconOff;
    /**
     * handleInput does nothing unless this is set. setItems sets it; closing the menu or the
     * countdown reaching 0 clears it.
     */
    public boolean active;
    /**
     * Fling speed in hundredths of a pixel per frame. A release sets it only to 0 or ±1000, and
     * update decays it by 9/10 each frame.
     */
    private int momentum;
    /**
     * Largest scroll offset: the row width minus refreshRate, or 0 when the row fits.
     */
    private static int maxScrollOffset;
    /**
     * Horizontal scroll offset that draw applies. Unlike scrollTarget, it can leave
     * 0..maxScrollOffset while a drag is running.
     */
    private static int scrollPos;
    /**
     * Frames left before a release outside the row may close the menu. reset sets it to 3, and
     * handleInput counts it down to 0.
     */
    public byte alpha;
    /**
     * Integer table that every method reads in place of literal values. The static initializer
     * fills it before any instance exists.
     */
    private static int[] constants;

    static {
        // Runs first because instance field initializers such as titleItem read the table.
        initConstants();
        iconOn = GameEngine.openResource("/hd/btnlBig0.png");
        iconOff = GameEngine.openResource("/hd/btnlBig1.png");
    }

    /**
     * Creates the back button unless flagC is set and gives offsetHistory 3 slots. The row stays
     * empty until setItems runs.
     */
    public MenuScreen() {
        Button back;
        // When flagC is clear, the back button sits at x = refreshRate - 71 and y = screenHeight -
        // SoftKeyBar.threshold + 1.
        if (isNonZero((GameEngine.flagC) ? 1 : 0)) back = null;
        else
            back = new Button(ConstantTable3.backCaption,
                    constants[0],
                    GameEngine.refreshRate - constants[1],
                    GameEngine.screenHeight - SoftKeyBar.threshold + constants[2]);
        this.backButton = back;
        this.pendingItem = null;
        this.offsetHistory = new int[constants[3]];
    }

    private static boolean isNegative(final int recursionLevel) {
        return recursionLevel < 0;
    }

    /**
     * Lays out a new row. It always resets touched, dirty and the text state; only for a non-empty
     * list does it wrap captions, centre the row and reset scrolling. With an empty list, the
     * previous itemList and layout stay in place.
     */
    public final void setItems(final EntryList items)  {
        this.touched = (constants[0] != 0);
        this.dirty = (constants[0] != 0);
        TextBubble.current = null;
        TextState.clearState();
        if (isNonZero(items.size())) {
            this.itemList = items;
            // Entries are square, 60 wide and 60 tall.
            this.areaHeight = (this.itemSpacing = constants[5]);
            int index = constants[0];
            Button item;
            // captions wider than a button are wrapped into several lines
            while (isLess(index, items.size())) {
                item = (Button) items.elementAt(index);
                // The wrap width is 60 minus constants[6] (0x50 ^ 0x58, which is 8). Captions
                // wider than 52 therefore get wrapped labels.
                if (isGreater((TextRenderer7.normalRenderer.stringWidth(item.caption)),
                        this.itemSpacing - constants[6]))
                item.labels = TextRenderer7.normalRenderer
                        .wrapText(item.caption, this.itemSpacing - constants[6]);
                index++;
            }
            // Example with refreshRate 240: three entries give (240 - 180) / 2 = 30; six entries
            // give -60, which is clamped to 1.
            this.originX = ((GameEngine.refreshRate - (items.size() * this.itemSpacing)) / constants[7]);
            if (isLess(this.originX, constants[2]))
                this.originX = constants[2];
            // With flagC set, 3 more is subtracted below.
            this.maxScroll = (GameEngine.screenHeight - areaHeight - (PanelRenderer.cornerSize + constants[2]));
            if (isNonZero((GameEngine.flagC) ? 1 : 0)) {
                this.maxScroll -= constants[3];
            }
            // Because scrollY starts at maxScroll, a new list does not slide in.
            this.scrollY = this.maxScroll;
            this.active = (constants[2] != 0);
            this.selectedIndex = constants[0];
            // Example at refreshRate 240: six entries give 360 - 240 = 120; three give -60,
            // clamped to 0, so a row that fits cannot scroll.
            maxScrollOffset = this.itemList.size()
                    * this.itemSpacing
                    - GameEngine.refreshRate;
            if (isNegative(maxScrollOffset))
                maxScrollOffset = constants[0];

            scrollTarget = constants[0];
            scrollPos = constants[0];
            animTimer = constants[8];
            // At refreshRate 240, six entries give 359, capped at 238; three entries give 179.
            this.scrollLimit = items.size() * this.itemSpacing - constants[2];
            if (isGreater(this.scrollLimit, GameEngine.refreshRate - constants[7])) {
                this.scrollLimit = GameEngine.refreshRate - constants[7];
            }
            // With flagC set, the row opens with no selection.
            if (isNonZero((GameEngine.flagC) ? 1 : 0))
                this.selectedIndex = constants[9];
        }
    }

    /**
     * Handles only actionId 1000, the remove request that handleInput builds with a TextBlock
     * payload. It removes that tab from TabSet and rebuilds the list as one button per remaining
     * tab plus two fixed entries. It then redoes the wrapping, centring and scroll limits of
     * setItems, but not maxScroll. Other ids are ignored.
     */
    @Override
    public final void onAction(final int actionId, final Object payload) {
        if (isEqual(actionId, constants[16])) {
            final TextBlock removed = (TextBlock) payload;
            this.itemList.removeAllElements();
            TabSet.getInstance().removeTab(removed.name);
            TabSet.getInstance().tabs.removeElement(removed);
            int index = constants[0];
            while (isLess(index, TabSet.getInstance().tabs.size())) {
                final TextBlock tab = (TextBlock) TabSet.getInstance().tabs.elementAt(index);
                // Each tab button carries action 12001 and its tab index as payload, so the
                // payloads follow the tab order after the removal.
                this.itemList.addElement(new Button(tab.name, (Drawable) null,
                        constants[27], new Integer(index)));
                index++;
            }
            // The two fixed entries, with actions 12006 and 12008, always end the rebuilt list.
            this.itemList.addElement(new Button(ConstantTable3.newItemCaption, (Drawable) null,
                    constants[28], null));
            this.itemList.addElement(new Button(ConstantTable3.exitCaption,
                    (Drawable) null, constants[29], null));
            int k = constants[0];
            Button item;
            while (isLess(k, this.itemList.size())) {
                item = (Button) this.itemList.elementAt(k);
                if (isGreater(TextRenderer7.normalRenderer.stringWidth(item.caption),
                        this.itemSpacing - constants[6])) {
                    item.labels = TextRenderer7.normalRenderer.wrapText(item.caption,
                            this.itemSpacing - constants[6]);
                }
                k++;
            }
            maxScrollOffset = this.itemList.size() * this.itemSpacing - GameEngine.refreshRate;
            if (isNegative(maxScrollOffset)) {
                maxScrollOffset = constants[0];
            }
            // The shorter row is centred and hit-tested anew, as in setItems.
            this.originX = ((GameEngine.refreshRate - (this.itemList.size() * this.itemSpacing)) / constants[7]);
            if (isLess(this.originX, constants[2]))
                this.originX = constants[2];
            this.scrollLimit = this.itemList.size() * this.itemSpacing - constants[2];
            if (isGreater(this.scrollLimit, GameEngine.refreshRate - constants[7])) {
                this.scrollLimit = GameEngine.refreshRate - constants[7];
            }
            // Puts the selected entry's right edge at the screen centre. Example: index 3 at
            // refreshRate 240 gives 180 + 60 - 120 = 120, which is then clamped to
            // 0..maxScrollOffset.
            if (isGreater(scrollTarget = this.selectedIndex * this.itemSpacing + this.itemSpacing
                    - GameEngine.refreshRate / constants[7], maxScrollOffset)) {
                scrollTarget = maxScrollOffset;
            }
            if (isNegative(scrollTarget)) {
                scrollTarget = constants[0];
            }
            // At the first or last entry, the position jumps straight to the target instead of
            // easing.
            if (!isNotEqual(this.selectedIndex, this.itemList.size() - constants[2]) || isZero(this.selectedIndex)) {
                scrollPos = scrollTarget;
            }
        }
    }

    private static boolean isPositive(final int recursionLevel) {
        return recursionLevel > 0;
    }
    private static boolean isGreater(final int newScrollTarget, final int maxScrollOffset) {
        return newScrollTarget > maxScrollOffset;
    }

    /**
     * Advances one frame in a fixed order: fling, easing, row slide, animTimer, then the action
     * countdown. Fling and easing are skipped while a drag is running.
     */
    public final void update() {
        // fling: keep scrolling with decaying momentum while not dragged
        if (isNonZero(this.momentum) && isZero(this.dragging ? 1 : 0)) {
            // Moves momentum / 100 pixels per frame. When the target hits either end it is
            // clamped, and scrollPos is left for the easing step to bring in.
            if (isNegative(scrollTarget += this.momentum / constants[21])) {
                scrollTarget = constants[0];
            } else if (isGreater(MenuScreen.scrollTarget, maxScrollOffset)) {
                scrollTarget = maxScrollOffset;
            } else
                scrollPos = scrollTarget;
            // Example: -1000 decays to -900, -810, -729 and so on. Once the value is strictly
            // between -100 and 100 it is set to 0, since momentum / 100 would already be 0.
            this.momentum = this.momentum * constants[24] / constants[19];
            if (isLess(this.momentum, constants[21]) && isGreater(this.momentum, constants[25]))
                this.momentum = constants[0];

        }
        // ease the scroll position towards its target in 1/16 steps
        if (isNotEqual(scrollPos, MenuScreen.scrollTarget) && isZero(this.dragging ? 1 : 0)) {
            // Shift binds more loosely than minus, so this is (target - pos) * 4. With the >> 4
            // below, each frame covers about a quarter of the gap. Example: a gap of 40 gives
            // delta 160, scrollPos += 10, and velocity returns to 0.
            this.delta = scrollTarget - scrollPos << constants[7];
            this.velocity += this.delta;
            scrollPos += this.velocity >> constants[10];
            // The low four bits keep the remainder, also for a negative velocity, so gaps under 4
            // still close over several frames.
            this.velocity &= constants[26];
        }
        // slide the bar towards its resting position
        if (isGreater(scrollY, this.maxScroll)) {
            int step;
            // Halves the gap each frame, with a minimum step of 1. Example: a gap of 20 closes in
            // steps of 10, 5, 2, 1, 1, 1.
            step = (scrollY - this.maxScroll >> constants[2]);
            if (isLess(step, constants[2])) {
                step = constants[2];
            }
            scrollY -= step;
        }
        // Starting from 50, the halving gives 25, 12, 6, 3, 1, 0.
        if (isNonZero(animTimer) && isNegative(animTimer >>= constants[2])) {
            animTimer = constants[0];
        }
        if (isPositive(this.countdown)) {
            this.countdown -= constants[2];
            // Edit mode is switched off on every frame the countdown runs.
            ScreenController.editMode = (constants[0] != 0);
            if (isZero(this.countdown)) {
                this.active = (constants[0] != 0);
                Button i;
                // The entry fires only on the frame the countdown reaches 0 and a selection
                // remains. With a selection of -1, the screen is deactivated without any action.
                if (isNonNegative(selectedIndex) && isNotNull(i = (Button) itemList.elementAt(selectedIndex))) {
                    i.fireAction();
                }
            }
        }
    }

    private static boolean isEqual(final int i, final int newItemSpacing) {
        return i == newItemSpacing;
    }

    /**
     * Clears the drag and countdown state. pauseTicks = -1000 makes the long-press equality test
     * fail until a new press stores the pointer x. alpha = 3 delays closing on an outside release
     * by three handleInput calls.
     */
    public final void reset() {
        this.countdown = constants[0];
        this.dragging = (constants[0] != 0);
        this.idleCounter = constants[0];
        this.reversed = (constants[0] != 0);
        this.pauseTicks = constants[4];
        this.alpha = (byte)constants[3];
    }

    /**
     * Reloads both sprites from the same paths as the static initializer, replacing the shared
     * bitmaps for every instance.
     */
    public static void loadIcons() {
        iconOn = GameEngine.openResource("/hd/btnlBig0.png");
        iconOff = GameEngine.openResource("/hd/btnlBig1.png");
    }
    private static boolean isNonNegative(final int selectedIndex) {
        return selectedIndex >= 0;
    }
    private static boolean isZero(final int i) {
        return i == 0;
    }
    private static boolean isNonZero(final int i) {
        return i != 0;
    }
    private static boolean isNonPositive(final int scrollTarget) {
        return scrollTarget <= 0;
    }
    private static boolean isNull(final Object o) {
        return o == null;
    }
    /**
     * Fills the 30-slot table. Some slots serve several uses: constants[7] = 2 is a divisor, a
     * shift, a key index and a countdown. Changing one slot therefore changes all of its uses.
     */
    private static void initConstants() {
        MenuScreen.constants = new int[30];
        constants[0] = 0;
        constants[1] = 71;
        constants[2] = 1;
        constants[3] = 3;
        constants[4] = -1000;
        constants[5] = 60;
        // Evaluates to 8.
        constants[6] = 0x50 ^ 0x58;
        constants[7] = 2;
        constants[8] = 50;
        constants[9] = -1;
        constants[10] = 4;
        constants[11] = 6;
        constants[12] = 5;
        constants[13] = 12;
        constants[14] = 13;
        constants[15] = 617;
        constants[16] = 1000;
        constants[17] = 618;
        constants[18] = 20;
        constants[19] = 10;
        constants[20] = -10;
        constants[21] = 100;
        constants[22] = 14;
        constants[23] = 23;
        constants[24] = 9;
        constants[25] = -100;
        constants[26] = 15;
        constants[27] = 12001;
        constants[28] = 12006;
        constants[29] = 12008;
    }
    private static boolean isLess(final int value, final int animTimer) {
        return value < animTimer;
    }
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    private static boolean isSame(final Object payload, final Object focusedWindow) {
        return payload == focusedWindow;
    }

    /**
     * Handles one frame of input while active, in this order: direction and action keys,
     * rebuilding pendingItem, keeping the selection in view, then either closing on an outside
     * release or running the press, drag and release logic. Because pendingItem is rebuilt after
     * the keys, the select key acts on the item built during the previous call.
     */
    public final void handleInput() {
        if (isNonZero((this.active) ? 1 : 0)) {
            // Counts the outside-release delay down to 0.
            if (isPositive(this.alpha))
                this.alpha -= constants[2];
            int moved = constants[0];
            // keyState[2] or keyState[4] steps back; the nested else branches below handle the
            // other keys and the forward step.
            if (isZero(GameEngine.keyState[constants[7]] ? 1 : 0)
                    && isZero(GameEngine.keyState[constants[10]] ? 1 : 0)) {
                if (isZero(GameEngine.keyState[constants[6]] ? 1 : 0)
                        && isZero(GameEngine.keyState[constants[11]] ? 1 : 0)) {
                    // keyState[5] runs the pending remove request if there is one; otherwise it
                    // schedules the selection to fire in 2 frames.
                    if (isNonZero(GameEngine.keyState[constants[12]] ? 1 : 0)) {
                        if (isNotNull(this.pendingItem)) {
                            if (isPositive(this.pendingItem.actionId)) {
                                // pendingItem is only ever built with this screen as its listener.
                                // The request is dispatched through the controller when this
                                // screen is the active one; otherwise onAction handles it
                                // directly.
                                if (isSame(this.pendingItem.listener, ScreenController.getActive())) {
                                    ScreenController.getActive()
                                            .dispatch(this.pendingItem.actionId, this.pendingItem.payload);
                                } else {
                                    onAction(this.pendingItem.actionId, this.pendingItem.payload);
                                }
                            }
                        } else {
                            this.countdown = constants[7];
                        }
                    } else if (isNonZero(GameEngine.keyState[constants[13]] ? 1 : 0)) {
                        if (isPositive(this.titleItem.actionId)) {
                            onAction(this.titleItem.actionId, this.titleItem.payload);
                        } else {
                            this.countdown = constants[7];
                        }
                    } else if (isZero(this.touched ? 1 : 0)
                            && (!isZero(GameEngine.keyState[constants[14]] ? 1 : 0)
                            || isNonZero(SoftKeyBar.isClicked(this.backButton) ? 1 : 0))) {
                        // Reached by keyState[13] or a click on the back button, and only while
                        // touched is false.
                        this.active = (constants[0] != 0);
                        TextState.clearState();
                        if (isNonZero((this.dirty) ? 1 : 0)) {
                            // When dirty is set, playSound runs once with the actor's client id
                            // and the game state, and then the flag is cleared.
                            Session
                                    .getScreen()
                                    .playSound((byte)constants[2],
                                            Actor.getInstance().anchorLeaf.sessionInfo.clientId,
                                            GameEngine.gameState.value,
                                            constants[0]);
                            this.dirty = (constants[0] != 0);
                        }
                        Log.write(RemoteConfig.keys[constants[15]]);
                        Actor.getInstance().release();
                    }
                }
                else {
                    // keyState[8] or keyState[6] steps forward and wraps from the last entry to 0.
                    // Stepping back wraps from 0, or from -1, to the last entry.
                    moved = constants[2];
                    this.selectedIndex += constants[2];
                    if (isGreater(this.selectedIndex, this.itemList.size() - constants[2])) {
                        this.selectedIndex = constants[0];
                    }
                }
            }
            else {
                moved = constants[2];
                this.selectedIndex -= constants[2];
                if (isNegative(this.selectedIndex))
                    this.selectedIndex = this.itemList.size() - constants[2];
            }

            // Rebuilt on every call. In edit mode without flagC, a selected entry whose tab has
            // indent 2 gets a remove request (action 1000, payload the tab), which onAction then
            // handles.
            this.pendingItem = null;
            if (isNonZero((ScreenController.editMode) ? 1 : 0) && isZero((GameEngine.flagC) ? 1 : 0)) {
                String label = null;
                Object o = null;
                if (isNotEqual(this.selectedIndex, constants[9])) {
                    final Button i = (Button) (this.itemList.elementAt(this.selectedIndex));
                    final TextBlock ii;
                    if (isNotNull(ii = TabSet.getInstance().findTab(i.caption)) && isEqual(ii.indent, constants[7])) {
                        this.pendingItem = new Button(ConstantTable3.removeCaption,
                                this,
                                constants[16],
                                ii);
                    }
                }
            }
            // keep the newly selected entry in view
            if (isNonZero(moved)) {
                // Uses the same centring as onAction. It runs only after a key step, not after a
                // pointer selection.
                if (isGreater(MenuScreen.scrollTarget = this.selectedIndex * this.itemSpacing + this.itemSpacing
                        - GameEngine.refreshRate / constants[7], MenuScreen.maxScrollOffset))
                    MenuScreen.scrollTarget = MenuScreen.maxScrollOffset;

                if (isNegative(MenuScreen.scrollTarget))
                    MenuScreen.scrollTarget = constants[0];


                if (!isNotEqual(this.selectedIndex, this.itemList.size() - constants[2]) || isZero(this.selectedIndex)) {
                    MenuScreen.scrollPos = MenuScreen.scrollTarget;
                }
            }
            // a release outside the bar closes the menu
            if (isNonPositive(this.alpha) && isZero(this.touched ? 1 : 0)
                    && isNonZero((GameEngine.clipped) ? 1 : 0)
                    && isZero((GameEngine.isClipped(this.originX, this.maxScroll, this.scrollLimit, this.areaHeight)) ? 1 : 0)
                    && isZero((this.dragging) ? 1 : 0)) {
                // Reached when alpha is down to 0, touched is false, GameEngine.clipped is set, no
                // drag is running and the hit test with originX, maxScroll, scrollLimit and
                // areaHeight fails. This path skips resetFlagArrays and clearFlags.
                this.idleCounter = (this.pauseTicks = constants[0]);
                this.dragging = (constants[0] != 0);
                this.active = (constants[0] != 0);
                GameEngine.clipped = (constants[0] != 0);
                if (isNonZero((this.dirty) ? 1 : 0)) {
                    Session
                            .getScreen()
                            .playSound((byte)constants[2],
                                    Actor.getInstance().anchorLeaf.sessionInfo.clientId,
                                    GameEngine.gameState.value,
                                    constants[0]);
                    this.dirty = (constants[0] != 0);
                }
                Log.write(RemoteConfig.keys[constants[17]]);
                Actor.getInstance()
                        .release();
            }
            else {
                // While GameEngine.doubleTap is set, the first frame inside the row starts a drag,
                // and later frames move it while dragging.
                if (isNonZero((GameEngine.doubleTap) ? 1 : 0)) {
                    if (isZero((this.dragging) ? 1 : 0) && isNonZero((GameEngine.isClipped(originX, maxScroll, scrollLimit, areaHeight)) ? 1 : 0)) {
                        // press inside the bar starts a drag
                        int i = constants[0];
                        // Filling the history with the press x makes the first movement and the
                        // fling sum start from zero.
                        while (isLess(i, this.offsetHistory.length)) {
                            this.offsetHistory[i] = GameEngine.frameDelay;
                            i++;
                        }
                        this.pauseTicks = GameEngine.frameDelay;
                        this.dragging = (constants[2] != 0);
                        final int i1;
                        if (isNonZero(this.momentum))
                            i1 = constants[2];
                        else
                            i1 = constants[0];
                        // If the press lands during a fling, it only stops the fling: reversed
                        // then blocks the tap, long-press and fling branches on release.
                        this.reversed = ((i1 & 1) != 0);
                        this.momentum = constants[0];
                    }
                    else if (isNonZero((this.dragging) ? 1 : 0)) {
                        this.idleCounter += constants[2];
                        // long press without movement selects the entry under the pointer
                        if (isGreater(this.idleCounter, constants[12]) && isEqual(this.pauseTicks, GameEngine.frameDelay) && isZero((this.reversed) ? 1 : 0)) {
                            this.pauseTicks = constants[4];
                            this.selectedIndex = (scrollTarget
                                    + GameEngine.frameDelay - this.originX) / this.itemSpacing;
                        }
                        int i;
                        // Any movement since the last frame clears a selection made by a long
                        // press.
                        if (isNonZero(i = GameEngine.frameDelay - this.offsetHistory[constants[0]])
                                && isNotEqual(this.selectedIndex, constants[9]))
                            this.selectedIndex = constants[9];
                        // Shifts the history one slot older and stores this frame's x in slot 0.
                        int i1 = this.offsetHistory.length - constants[2];
                        while (isPositive(i1)) {
                            this.offsetHistory[i1] = this.offsetHistory[i1 - constants[2]];
                            i1--;
                        }
                        this.offsetHistory[constants[0]] = GameEngine.frameDelay;
                        // The target follows the pointer and is clamped to 0..maxScrollOffset,
                        // while scrollPos below follows it without a clamp.
                        if (isNegative(MenuScreen.scrollTarget -= i)) {
                            MenuScreen.scrollTarget = constants[0];
                        }
                        if (isGreater(MenuScreen.scrollTarget, MenuScreen.maxScrollOffset)) {
                            MenuScreen.scrollTarget = MenuScreen.maxScrollOffset;
                        }
                        // resist dragging past either end
                        if (!isNonNegative(scrollPos) || isGreater(scrollPos, maxScrollOffset)) {
                            // Example: a 10-pixel move past either end moves scrollPos by only 5.
                            i /= constants[7];
                        }
                        scrollPos -= i;
                    }
                }
                // Handles the release of a drag. The last frame's movement and the distance from
                // the press x decide between a tap, a long-press release and a fling.
                if (isNonZero((GameEngine.clipped) ? 1 : 0) && isNonZero((this.dragging) ? 1 : 0)) {
                    final int i = GameEngine.frameDelay - this.offsetHistory[constants[0]];
                    GameEngine.clipped = (constants[0] != 0);
                    // Both distances must be under 20 pixels. After a long press, pauseTicks is
                    // -1000, so for any x above -980 this test fails and the long-press branch
                    // applies instead.
                    if (isLess(MathUtil.absoluteValue(i), constants[18])
                            && isLess(MathUtil.absoluteValue(GameEngine.frameDelay - this.pauseTicks), constants[18])
                            && isZero((this.reversed) ? 1 : 0)) {
                        // a tap activates the entry under the pointer
                        this.momentum = constants[0];
                        MenuScreen.scrollTarget = MenuScreen.scrollPos;
                        this.pauseTicks = constants[4];
                        // The target is first fixed at the current position so that the tapped
                        // index matches what is drawn. A tap beside the entries selects none.
                        this.selectedIndex = (scrollTarget
                                + GameEngine.frameDelay - this.originX) / this.itemSpacing;
                        // Example: scrollTarget 50, x 100 and originX 1 give 149 / 60 = 2, which
                        // is kept if the row has at least 3 entries. Index 6 in a 6-entry row
                        // becomes -1.
                        if (isNegative(this.selectedIndex) || !isLess(this.selectedIndex, this.itemList.size())) {
                            this.selectedIndex = constants[9];
                        }
                        // Then the target is kept within the row, so an overscrolled row eases back.
                        if (isNegative(MenuScreen.scrollTarget)) {
                            MenuScreen.scrollTarget = constants[0];
                        } else if (isGreater(MenuScreen.scrollTarget, MenuScreen.maxScrollOffset)) {
                            MenuScreen.scrollTarget = MenuScreen.maxScrollOffset;
                        }
                        this.idleCounter = constants[0];
                        // The tapped entry fires 10 update frames later; if the index became -1,
                        // the screen just deactivates.
                        this.countdown = constants[19];
                    }
                    else if (isNotEqual(this.selectedIndex, constants[9]) && isGreater(this.idleCounter, constants[12])
                            && isZero((this.reversed) ? 1 : 0)) {
                        this.idleCounter = constants[0];
                        // A long press that selected an entry fires on the next update frame.
                        this.countdown = constants[2];
                    }
                    else if (isEqual(this.selectedIndex, constants[9]) && isZero((this.reversed) ? 1 : 0)) {
                        // A release with nothing selected first pulls an overscrolled row back to
                        // the nearest end.
                        if (isNegative(MenuScreen.scrollPos)) {
                            MenuScreen.scrollTarget = constants[0];
                        }
                        else if (isGreater(MenuScreen.scrollPos, MenuScreen.maxScrollOffset)) {
                            MenuScreen.scrollTarget = MenuScreen.maxScrollOffset;
                        }
                        else {
                            // fling speed from the movement over the last three frames, clamped
                            final int i1;
                            int i2;
                            // The three differences telescope to x - offsetHistory[2]. Movements
                            // beyond ±10 are capped at 10, and a smaller movement gives no fling
                            // at all.
                            if (isGreater(i1 = GameEngine.frameDelay - this.offsetHistory[constants[0]]
                                    + (this.offsetHistory[constants[0]] - this.offsetHistory[constants[2]])
                                    + (this.offsetHistory[constants[2]] - this.offsetHistory[constants[7]]),
                                    constants[19])) {
                                i2 = constants[19];
                            }
                            else if (isLess(i1, constants[20])) {
                                i2 = constants[20];
                            }
                            else {
                                i2 = constants[0];
                            }
                            // Negated because dragging right lowers the offset. Example: a
                            // 30-pixel rightward swipe gives momentum -1000, which update turns
                            // into steps of -10, -9, -8 and so on.
                            this.momentum = -i2 * constants[21];
                        }
                    }
                    // Every release ends the drag, whichever branch ran.
                    this.dragging = (constants[0] != 0);
                    this.idleCounter = constants[0];
                    GameEngine.clipped = (constants[0] != 0);
                }
                // Called on every frame that does not close the menu, after the pointer state has
                // been read.
                GameEngine.resetFlagArrays();
                GameEngine.clearFlags();
            }
        }
    }
    private static boolean isNotEqual(final int selectedIndex, final int i) {
        return selectedIndex != i;
    }

    /**
     * Draws each entry as a sprite with its caption lines centred on it, shifted by scrollPos. The
     * two branches differ only in that the one without flagC subtracts 23 from every y. Any
     * exception is printed and the rest of the frame is skipped instead of being passed on.
     */
    public final void draw(final ScaledGraphics g) {
        try {
            // The same moveTo with negated width and height is repeated at the end, bracketing the
            // scrolled drawing.
            g.moveTo(-g.getWidth(), -g.getHeight());
            g.moveTo(-MenuScreen.scrollPos, constants[0]);
            if (isNonZero((GameEngine.flagC) ? 1 : 0)) {
                for (int i = constants[0]; isLess(i, this.itemList.size()); ++i) {
                    if (isEqual(i, this.selectedIndex)) {
                        // The selected entry uses iconOff and the others use iconOn, each placed 1
                        // pixel inside its 60-pixel cell.
                        g.drawSprite(MenuScreen.iconOff, this.originX + i * this.itemSpacing + constants[2],
                                this.scrollY + constants[2], constants[0]);
                    }
                    else {
                        g.drawSprite(MenuScreen.iconOn,
                                this.originX + i * this.itemSpacing + constants[2],
                                this.scrollY + constants[2],
                                constants[0]);
                    }


                    String[] labels;
                    // a caption that was not wrapped is drawn as a single line
                    if (isNull(labels = ((Button) this.itemList.elementAt(i)).labels)) {
                        labels = (new String[constants[2]]);
                        labels[constants[0]] = ((Button) this.itemList.elementAt(i)).caption;
                    }

                    // Centres the caption lines in the row at 14 pixels per line. Example: two
                    // lines give (60 - 28) / 2 + 1, so scrollY + 17.
                    int labelY = this.scrollY + (this.areaHeight - labels.length * constants[22]) / constants[7] + constants[2];

                    // Each line is drawn at the cell centre minus 2 (x + 30 - 2), with the same
                    // anchor value 2.
                    for (int k = constants[0]; isLess(k, labels.length); k++) {
                        if (isNonZero((ScreenController.editMode) ? 1 : 0)) {
                            // In edit mode, a line naming a tab is drawn bold while cursor % 10 is
                            // 6 to 9, and normal while it is 0 to 5.
                            if (isNonZero(TabSet.getInstance().hasName(labels[k]) ? 1 : 0)) {
                                // tab names blink between bold and normal
                                if (isGreater(GameEngine.cursor % constants[19], constants[12])) {
                                    TextRenderer7.boldRenderer.drawText(g,
                                            labels[k],
                                            this.originX + i * this.itemSpacing + this.itemSpacing / constants[7] - constants[7],
                                            labelY + k * constants[22],
                                            constants[7]);
                                }
                                else {
                                    TextRenderer7.normalRenderer.drawText(g, labels[k],
                                            this.originX + i * this.itemSpacing + this.itemSpacing / constants[7] - constants[7],
                                            labelY + k * constants[22],
                                            constants[7]);
                                }
                            } else {
                                TextRenderer7.normalRenderer.drawText(g,
                                        labels[k],
                                        this.originX + i * this.itemSpacing + this.itemSpacing / constants[7] - constants[7],
                                        labelY + k * constants[22],
                                        constants[7]);
                            }
                        }
                        else {
                            TextRenderer7.normalRenderer.drawText(g,
                                    labels[k],
                                    this.originX + i * this.itemSpacing + this.itemSpacing / constants[7] - constants[7],
                                    labelY + k * constants[22],
                                    constants[7]);
                        }
                    }
                }
            }
            else {
                for (int i = constants[0]; isLess(i, this.itemList.size()); ++i) {
                    if (isEqual(i, this.selectedIndex)) {
                        // Same layout as the flagC branch, with 23 subtracted from every y.
                        g.drawSprite(MenuScreen.iconOff, this.originX + i * this.itemSpacing + constants[2],
                                this.scrollY + constants[2] -
                                        constants[23], constants[0]);
                    }
                    else {
                        g.drawSprite(MenuScreen.iconOn,
                                this.originX + i * this.itemSpacing + constants[2],
                                this.scrollY + constants[2] - constants[23],
                                constants[0]);
                    }


                    String[] labels;
                    // a caption that was not wrapped is drawn as a single line
                    if (isNull(labels = ((Button) this.itemList.elementAt(i)).labels)) {
                        labels = new String[constants[2]];
                        labels[constants[0]] = ((Button)this.itemList.elementAt(i)).caption;
                    }

                    // Same centring as above, minus 23.
                    int labelY = this.scrollY + (this.areaHeight - labels.length * constants[22]) / constants[7]
                            + constants[2]
                            - constants[23];

                    for (int k = constants[0]; isLess(k, labels.length); k++) {
                        if (isNonZero((ScreenController.editMode) ? 1 : 0)) {
                            if (isNonZero(TabSet.getInstance().hasName(labels[k]) ? 1 : 0)) {
                                // tab names blink between bold and normal
                                if (isGreater(GameEngine.cursor % constants[19], constants[12])) {
                                    TextRenderer7.boldRenderer.drawText(g,
                                            labels[k],
                                            this.originX + i * this.itemSpacing + this.itemSpacing / constants[7] - constants[7],
                                            labelY + k * constants[22],
                                            constants[7]);
                                }
                                else {
                                    TextRenderer7.normalRenderer.drawText(g, labels[k],
                                            this.originX + i * this.itemSpacing + this.itemSpacing / constants[7] - constants[7],
                                            labelY + k * constants[22],
                                            constants[7]);
                                }
                            } else {
                                TextRenderer7.normalRenderer.drawText(g,
                                        labels[k],
                                        this.originX + i * this.itemSpacing + this.itemSpacing / constants[7] - constants[7],
                                        labelY + k * constants[22],
                                        constants[7]);
                            }
                        }
                        else {
                            TextRenderer7.normalRenderer.drawText(g,
                                    labels[k],
                                    this.originX + i * this.itemSpacing + this.itemSpacing / constants[7] - constants[7],
                                    labelY + k * constants[22],
                                    constants[7]);
                        }
                    }
                }
            }

            // Repeats the opening moveTo once the row has been drawn.
            g.moveTo(-g.getWidth(), -g.getHeight());
        }
        catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}
