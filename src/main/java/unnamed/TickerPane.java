/*
 * A horizontal, scrollable strip of labelled buttons placed just above the bottom bar. The user
 * moves a selection with keys, or drags and flings the strip with the pointer, and the pane
 * activates the chosen item or deletes a menu entry. setItems lays the strip out from a list of
 * Sprite4 items. Each frame, update reads keys and pointer state and sets targets, tick animates
 * scrolling, momentum and the activation countdown, and render draws the buttons where they
 * currently are. Scroll state sits in static fields shared by every instance: scroll is the target
 * offset, scrollVelocity the shown offset eased towards it, and maxScroll their upper bound. The
 * static initializer fills the constants5 table, which every member reads for sizes, key indices
 * and command ids.
 */
package unnamed;

public final class TickerPane implements Handler {
    /**
     * True while the pane is open; update does nothing while it is false. The activation countdown
     * and both close paths clear it.
     */
    public boolean instance;
    // y the panel slides up to; animationFrame is its current y
    private int lookupTable;
    private int animationFrame;
    /**
     * Left x of the first button. It centres the row when the row fits the screen and is clamped
     * to at least 1 when it does not.
     */
    private int maxScrollY;
    /**
     * The buttons shown, in display order; selection indices and hit-testing index into this list.
     */
    private EntryList3 channelMask;
    /**
     * Soft-key command: its commandId is passed to handle when positive, otherwise the key arms
     * activation of the selection.
     */
    private Sprite4 offsetY = new Sprite4(EncodedStrings.leftSoftKeyLabel, TickerPane.constants5[0]);
    /**
     * Command for the selected menu entry, rebuilt on every update; the fire key acts on the value
     * built in the previous frame.
     */
    private Sprite4 mode;
    /**
     * Close button near the bottom-right corner; null when the screen is borderless.
     */
    private Sprite4 closeItem;
    /**
     * Button height, also used as the height of the pointer hit rectangle.
     */
    private int owner;
    /**
     * Button width and horizontal stride: item i starts at maxScrollY + i * ListNode.
     */
    private int ListNode;
    /**
     * Pointer x at press time. It is replaced by the constants5[4] marker once a long press or tap
     * has been consumed, so the tap test on release fails afterwards.
     */
    private int phase;
    /**
     * Number of update frames the pointer has been held during the current drag.
     */
    private int direction;
    /**
     * Fling speed, scaled by constants5[21]. tick adds velocity / constants5[21] to scroll each
     * frame and damps it.
     */
    private int velocity;
    private int hitIndex;
    // frames left until the selected item is activated
    private int routeFlag;
    /**
     * Width of the pointer hit rectangle: the row width minus 1, capped at screenWidth - 2.
     */
    private int momentumX;
    private int scrollDelta;
    /**
     * Index of the selected button. The value -1 (constants5[9]) means no selection, which is the
     * starting state on borderless screens.
     */
    public int Resources2;
    // last pointer x samples, newest first
    private int[] Timing;
    /**
     * Target scroll offset in pixels, kept within 0..maxScroll.
     */
    private static int scroll;
    /**
     * Largest scroll offset: row width minus screen width, or 0 when the row fits.
     */
    private static int maxScroll;
    /**
     * Scroll offset actually drawn. tick eases it towards scroll, and while dragging past either
     * end it may leave 0..maxScroll.
     */
    private static int scrollVelocity;
    /**
     * Set by setItems and halved on every tick.
     */
    private static int alive;
    /**
     * When true, closing the pane first sends an audio triple and then clears this flag, so the
     * triple goes out once.
     */
    public boolean width;
    /**
     * Frames to wait after resetState before a release outside the strip may close the pane.
     */
    public byte nextAnim;
    private static Image imageHeight;
    private static Image btnImageOff;
    /**
     * True when the drag began while a fling was still moving the list; such a drag is never
     * treated as a tap or long press.
     */
    private boolean moveState;
    /**
     * While true, neither the close key, the close button nor a tap outside the strip closes the
     * pane.
     */
    boolean previewing;
    /**
     * True while the pointer is dragging the strip; it blocks tick's momentum and easing so the
     * drag alone moves the list.
     */
    private boolean paused;
    private static int[] constants5;
    
    /**
     * Lays out a new list and opens the pane. With an empty list only the flags and input state
     * are reset, and the earlier layout stays in place.
     */
    public final void setItems(final EntryList3 items) {
        this.previewing = (TickerPane.constants5[0] != 0);
        this.width = (TickerPane.constants5[0] != 0);
        // Dismisses any current popup and clears input, so keys held before opening do not act on
        // the new pane.
        PopupHolder.current = null;
        InputState.reset();
        if (nonZero(items.size())) {
            this.channelMask = items;
            // Buttons are square: width and height come from the same table entry.
            this.ListNode = TickerPane.constants5[5];
            this.owner = TickerPane.constants5[5];
            for (int i = TickerPane.constants5[0]; lessThan(i, items.size()); ++i) {
                final Sprite4 imgBtn = (Sprite4)items.elementAt(i);
                // Labels wider than the button minus a margin are wrapped once here, and render
                // draws the wrapped lines.
                if (greaterThan(TextRenderer4.textDrawer.stringWidth(imgBtn.label), this.ListNode - TickerPane.constants5[6])) {
                    imgBtn.lines = TextRenderer4.textDrawer.wrap(imgBtn.label, this.ListNode - TickerPane.constants5[6]);
                }
            }
            // Centres the row. For example, on a 240-wide screen three 60-wide buttons give (240 -
            // 180) / 2 = 30, while five give -30, which the next check raises to 1.
            this.maxScrollY = (Bounds5.screenWidth - items.size() * this.ListNode) / TickerPane.constants5[7];
            if (lessThan(this.maxScrollY, TickerPane.constants5[2])) {
                this.maxScrollY = TickerPane.constants5[2];
            }
            // Rest y of the strip: one button height plus the bar height plus 1 above the bottom,
            // and 3 pixels higher again on borderless screens. animationFrame starts equal to it,
            // so the strip opens without sliding.
            this.lookupTable = Bounds5.screenHeight - this.owner - (Canvas7.barHeight + TickerPane.constants5[2]);
            if (nonZero(Bounds5.borderless ? 1 : 0)) {
                this.lookupTable -= TickerPane.constants5[3];
            }
            this.animationFrame = this.lookupTable;
            // Opens the pane; constants5[2] is " ".length(), so this is true.
            this.instance = (TickerPane.constants5[2] != 0);
            this.Resources2 = TickerPane.constants5[0];
            // With five 60-wide buttons on a 240-wide screen, maxScroll is 300 - 240 = 60. A row
            // that fits gives a negative value, which is clamped.
            TickerPane.maxScroll = this.channelMask.size() * this.ListNode - Bounds5.screenWidth;
            if (negative(TickerPane.maxScroll)) {
                TickerPane.maxScroll = TickerPane.constants5[0];
            }
            // Both the target and the shown scroll start from the same value, so nothing eases on
            // the first frame.
            TickerPane.scroll = (TickerPane.scrollVelocity = TickerPane.constants5[0]);
            this.momentumX = items.size() * this.ListNode - TickerPane.constants5[2];
            if (greaterThan(this.momentumX, Bounds5.screenWidth - TickerPane.constants5[7])) {
                this.momentumX = Bounds5.screenWidth - TickerPane.constants5[7];
            }
            TickerPane.alive = TickerPane.constants5[8];
            // Borderless screens start with no selection (-1), so nothing is highlighted until the
            // user taps.
            if (nonZero(Bounds5.borderless ? 1 : 0)) {
                this.Resources2 = TickerPane.constants5[9];
            }
        }
    }
    
    /**
     * Draws every button at its slid y, highlighting the selected one and centring its label
     * lines. The two branches differ only in that non-borderless screens draw everything
     * constants5[23] pixels higher. Any exception is printed and swallowed, so one bad item cannot
     * stop the frame loop.
     */
    public final void render(final ScaledCanvas scaledCanvas) {
        try {
            scaledCanvas.fillRect(-scaledCanvas.getWidth(), -scaledCanvas.getHeight());
            // Hands the canvas the negated shown scroll offset before the items are drawn.
            scaledCanvas.fillRect(-TickerPane.scrollVelocity, TickerPane.constants5[0]);
            if (nonZero(Bounds5.borderless ? 1 : 0)) {
                for (int i = TickerPane.constants5[0]; lessThan(i, this.channelMask.size()); ++i) {
                    if (equalsInt(i, this.Resources2)) {
                        // The selected index uses imageHeight and every other index uses
                        // btnImageOff, both drawn one pixel inside the button cell.
                        scaledCanvas.drawImage(TickerPane.imageHeight, this.maxScrollY + i * this.ListNode + TickerPane.constants5[2], this.animationFrame + TickerPane.constants5[2], TickerPane.constants5[0]);
                    }
                    else {
                        scaledCanvas.drawImage(TickerPane.btnImageOff, this.maxScrollY + i * this.ListNode + TickerPane.constants5[2], this.animationFrame + TickerPane.constants5[2], TickerPane.constants5[0]);
                    }
                    String[] array;
                    // An unwrapped label is drawn as a single line, held in a one-element array.
                    if (isNull(array = ((Sprite4)this.channelMask.elementAt(i)).lines)) {
                        (array = new String[TickerPane.constants5[2]])[TickerPane.constants5[0]] = ((Sprite4)this.channelMask.elementAt(i)).label;
                    }
                    // First baseline, centred vertically. For example, with a 60-high button, a
                    // line height of 14 and two lines: animationFrame + (60 - 28) / 2 + 1.
                    final int n = this.animationFrame + (this.owner - array.length * TickerPane.constants5[22]) / TickerPane.constants5[7] + TickerPane.constants5[2];
                    for (int j = TickerPane.constants5[0]; lessThan(j, array.length); ++j) {
                        if (nonZero(Table.dispatchFlag ? 1 : 0)) {
                            if (nonZero(MenuManager.getInstance().isHighlighted(array[j]) ? 1 : 0)) {
                                // For highlighted labels while dispatchFlag is set, frameCounter
                                // modulo constants5[19] switches between the shadow and plain
                                // drawer, so the label blinks.
                                if (greaterThan(Bounds5.frameCounter % TickerPane.constants5[19], TickerPane.constants5[12])) {
                                    // Text x is the button's centre minus 2, passed with anchor
                                    // constants5[7].
                                    TextRenderer4.shadowDrawer.drawString(scaledCanvas, array[j], this.maxScrollY + i * this.ListNode + this.ListNode / TickerPane.constants5[7] - TickerPane.constants5[7], n + j * TickerPane.constants5[22], TickerPane.constants5[7]);
                                }
                                else {
                                    TextRenderer4.textDrawer.drawString(scaledCanvas, array[j], this.maxScrollY + i * this.ListNode + this.ListNode / TickerPane.constants5[7] - TickerPane.constants5[7], n + j * TickerPane.constants5[22], TickerPane.constants5[7]);
                                }
                            }
                            else {
                                TextRenderer4.textDrawer.drawString(scaledCanvas, array[j], this.maxScrollY + i * this.ListNode + this.ListNode / TickerPane.constants5[7] - TickerPane.constants5[7], n + j * TickerPane.constants5[22], TickerPane.constants5[7]);
                            }
                        }
                        else {
                            TextRenderer4.textDrawer.drawString(scaledCanvas, array[j], this.maxScrollY + i * this.ListNode + this.ListNode / TickerPane.constants5[7] - TickerPane.constants5[7], n + j * TickerPane.constants5[22], TickerPane.constants5[7]);
                        }
                    }
                }
            }
            else {
                for (int n2 = TickerPane.constants5[0]; lessThan(n2, this.channelMask.size()); ++n2) {
                    if (equalsInt(n2, this.Resources2)) {
                        scaledCanvas.drawImage(TickerPane.imageHeight, this.maxScrollY + n2 * this.ListNode + TickerPane.constants5[2], this.animationFrame + TickerPane.constants5[2] - TickerPane.constants5[23], TickerPane.constants5[0]);
                    }
                    else {
                        scaledCanvas.drawImage(TickerPane.btnImageOff, this.maxScrollY + n2 * this.ListNode + TickerPane.constants5[2], this.animationFrame + TickerPane.constants5[2] - TickerPane.constants5[23], TickerPane.constants5[0]);
                    }
                    String[] array2;
                    if (isNull(array2 = ((Sprite4)this.channelMask.elementAt(n2)).lines)) {
                        (array2 = new String[TickerPane.constants5[2]])[TickerPane.constants5[0]] = ((Sprite4)this.channelMask.elementAt(n2)).label;
                    }
                    // Same centring as the borderless branch, lifted by constants5[23] like the
                    // images above.
                    final int n3 = this.animationFrame + (this.owner - array2.length * TickerPane.constants5[22]) / TickerPane.constants5[7] + TickerPane.constants5[2] - TickerPane.constants5[23];
                    for (int k = TickerPane.constants5[0]; lessThan(k, array2.length); ++k) {
                        if (nonZero(Table.dispatchFlag ? 1 : 0)) {
                            if (nonZero(MenuManager.getInstance().isHighlighted(array2[k]) ? 1 : 0)) {
                                if (greaterThan(Bounds5.frameCounter % TickerPane.constants5[19], TickerPane.constants5[12])) {
                                    TextRenderer4.shadowDrawer.drawString(scaledCanvas, array2[k], this.maxScrollY + n2 * this.ListNode + this.ListNode / TickerPane.constants5[7] - TickerPane.constants5[7], n3 + k * TickerPane.constants5[22], TickerPane.constants5[7]);
                                }
                                else {
                                    TextRenderer4.textDrawer.drawString(scaledCanvas, array2[k], this.maxScrollY + n2 * this.ListNode + this.ListNode / TickerPane.constants5[7] - TickerPane.constants5[7], n3 + k * TickerPane.constants5[22], TickerPane.constants5[7]);
                                }
                            }
                            else {
                                TextRenderer4.textDrawer.drawString(scaledCanvas, array2[k], this.maxScrollY + n2 * this.ListNode + this.ListNode / TickerPane.constants5[7] - TickerPane.constants5[7], n3 + k * TickerPane.constants5[22], TickerPane.constants5[7]);
                            }
                        }
                        else {
                            TextRenderer4.textDrawer.drawString(scaledCanvas, array2[k], this.maxScrollY + n2 * this.ListNode + this.ListNode / TickerPane.constants5[7] - TickerPane.constants5[7], n3 + k * TickerPane.constants5[22], TickerPane.constants5[7]);
                        }
                    }
                }
            }
            scaledCanvas.fillRect(-scaledCanvas.getWidth(), -scaledCanvas.getHeight());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Clears drag and activation state, sets phase to the marker value and sets nextAnim to 3
     * frames ("   ".length()) of protection against closing by tap.
     */
    public final void resetState() {
        this.routeFlag = TickerPane.constants5[0];
        this.paused = (TickerPane.constants5[0] != 0);
        this.direction = TickerPane.constants5[0];
        this.moveState = (TickerPane.constants5[0] != 0);
        this.phase = TickerPane.constants5[4];
        this.nextAnim = (byte)TickerPane.constants5[3];
    }
    
    /**
     * Per-frame animation. It moves the fling, eases the shown scroll, slides the strip up, halves
     * alive, and counts down routeFlag, activating the selected item when the countdown ends. All
     * motion stops while a drag is in progress (paused).
     */
    public final void tick() {
        if (nonZero(this.velocity) && zero(this.paused ? 1 : 0)) {
            // The shown scroll follows the target directly while flinging within range. At either
            // end only the target is clamped, and the easing below pulls the shown value back.
            TickerPane.scroll += this.velocity / TickerPane.constants5[21];
            if (negative(TickerPane.scroll)) {
                TickerPane.scroll = TickerPane.constants5[0];
            }
            else if (greaterThan(TickerPane.scroll, TickerPane.maxScroll)) {
                TickerPane.scroll = TickerPane.maxScroll;
            }
            else {
                TickerPane.scrollVelocity = TickerPane.scroll;
            }
            // Damps the velocity by the factor constants5[24] / constants5[19], then stops it once
            // it falls between constants5[25] and constants5[21], so integer rounding cannot leave
            // a creeping drift.
            this.velocity = this.velocity * TickerPane.constants5[24] / TickerPane.constants5[19];
            if (lessThan(this.velocity, TickerPane.constants5[21]) && greaterThan(this.velocity, TickerPane.constants5[25])) {
                this.velocity = TickerPane.constants5[0];
            }
        }
        // eases the shown scroll towards the target, keeping the fraction in hitIndex
        if (notEquals(TickerPane.scrollVelocity, TickerPane.scroll) && zero(this.paused ? 1 : 0)) {
            // Fixed-point easing. The gap is scaled up by 4 (shift 2) and added to the carry, and
            // the shown value advances by the carry shifted down by constants5[10]. The mask keeps
            // only the low bits as the next frame's carry, so small gaps still converge.
            this.scrollDelta = TickerPane.scroll - TickerPane.scrollVelocity << TickerPane.constants5[7];
            this.hitIndex += this.scrollDelta;
            TickerPane.scrollVelocity += this.hitIndex >> TickerPane.constants5[10];
            this.hitIndex &= TickerPane.constants5[26];
        }
        if (greaterThan(this.animationFrame, this.lookupTable)) {
            int n;
            // Slides up by half the remaining gap, at least 1 pixel. A 20-pixel gap closes as 10,
            // 5, 2, 1, 1, 1.
            if (lessThan(n = this.animationFrame - this.lookupTable >> TickerPane.constants5[2], TickerPane.constants5[2])) {
                n = TickerPane.constants5[2];
            }
            this.animationFrame -= n;
        }
        // Halves alive each frame and drops any negative result to the table's start value.
        if (nonZero(TickerPane.alive) && negative(TickerPane.alive >>= TickerPane.constants5[2])) {
            TickerPane.alive = TickerPane.constants5[0];
        }
        if (positive(this.routeFlag)) {
            --this.routeFlag;
            // While the countdown runs, dispatchFlag is cleared, which also stops the label blink
            // in render.
            Table.dispatchFlag = (TickerPane.constants5[0] != 0);
            if (zero(this.routeFlag)) {
                this.instance = (TickerPane.constants5[0] != 0);
                Sprite4 sprite4;
                // On the last count the pane closes and the selected item's own tick runs. Indices
                // outside the list and the -1 marker are skipped.
                if (nonNegativeBool(this.Resources2) && lessThan(this.Resources2, this.channelMask.size()) && notNull(sprite4 = (Sprite4)this.channelMask.elementAt(this.Resources2))) {
                    sprite4.tick();
                }
            }
        }
    }
    
    /**
     * Per-frame input handling, run only while the pane is open. Key presses act first and move
     * the selection with wrap-around. Then the delete command for the selection is rebuilt, the
     * view recentres after a key move, and pointer input either closes the pane or drives tap,
     * long-press, drag and fling.
     */
    public final void update() {
        if (nonZero(this.instance ? 1 : 0)) {
            if (positive(this.nextAnim)) {
                --this.nextAnim;
            }
            // n becomes non-zero when a key moves the selection; the recentring step below runs
            // only then.
            int n = TickerPane.constants5[0];
            if (zero(Bounds5.keyPressed[TickerPane.constants5[7]] ? 1 : 0) && zero(Bounds5.keyPressed[TickerPane.constants5[10]] ? 1 : 0)) {
                if (zero(Bounds5.keyPressed[TickerPane.constants5[6]] ? 1 : 0) && zero(Bounds5.keyPressed[TickerPane.constants5[11]] ? 1 : 0)) {
                    if (nonZero(Bounds5.keyPressed[TickerPane.constants5[12]] ? 1 : 0)) {
                        if (notNull(this.mode)) {
                            if (positive(this.mode.commandId)) {
                                if (refEquals(this.mode.handler, Table.rowOffset())) {
                                    // A command whose handler is Table.rowOffset() is deferred to
                                    // it; any other command runs through this pane's handle.
                                    Table.rowOffset().handleDeferred(this.mode.commandId, this.mode.argument);
                                }
                                else {
                                    this.handle(this.mode.commandId, this.mode.argument);
                                }
                            }
                        }
                        else {
                            // With no command, the fire key activates the selection two ticks
                            // later through routeFlag.
                            this.routeFlag = TickerPane.constants5[7];
                        }
                    }
                    else if (nonZero(Bounds5.keyPressed[TickerPane.constants5[13]] ? 1 : 0)) {
                        if (positive(this.offsetY.commandId)) {
                            this.handle(this.offsetY.commandId, this.offsetY.argument);
                        }
                        else {
                            this.routeFlag = TickerPane.constants5[7];
                        }
                    }
                    else if (zero(this.previewing ? 1 : 0) && (!zero(Bounds5.keyPressed[TickerPane.constants5[14]] ? 1 : 0) || nonZero(TileSlotManager.isPressed(this.closeItem) ? 1 : 0))) {
                        this.instance = (TickerPane.constants5[0] != 0);
                        InputState.reset();
                        if (nonZero(this.width ? 1 : 0)) {
                            Audio.getInstance().sendTriple((byte)TickerPane.constants5[2], Entity2.getInstance().fallbackItem.details.glyph, Bounds5.cursorLayer.layerSeed, TickerPane.constants5[0]);
                            this.width = (TickerPane.constants5[0] != 0);
                        }
                        LogHelper.log(RemoteConfig.keys[TickerPane.constants5[15]]);
                        Entity2.getInstance().release();
                    }
                }
                else {
                    n = TickerPane.constants5[2];
                    // Moves the selection forward, wrapping from the last item to the first.
                    this.Resources2 += TickerPane.constants5[2];
                    if (greaterThan(this.Resources2, this.channelMask.size() - TickerPane.constants5[2])) {
                        this.Resources2 = TickerPane.constants5[0];
                    }
                }
            }
            else {
                n = TickerPane.constants5[2];
                // Moves the selection back, wrapping from the first item, or from -1, to the last.
                this.Resources2 -= TickerPane.constants5[2];
                if (negative(this.Resources2)) {
                    this.Resources2 = this.channelMask.size() - TickerPane.constants5[2];
                }
            }
            this.mode = null;
            // Only a non-borderless screen with dispatchFlag set and a real selection gets a
            // command. It is built when the matching menu entry has type 2 and routes back to
            // handle with id constants5[16], which deletes that entry.
            if (nonZero(Table.dispatchFlag ? 1 : 0) && zero(Bounds5.borderless ? 1 : 0)) {
                if (notEquals(this.Resources2, TickerPane.constants5[9])) {
                    final Sprite4 sprite5 = (Sprite4)this.channelMask.elementAt(this.Resources2);
                    MenuEntry menuEntry;
                    if (notNull(menuEntry = MenuManager.getInstance().findEntry(sprite5.label)) && equalsInt(menuEntry.type, TickerPane.constants5[7])) {
                        this.mode = new Sprite4(EncodedStrings.constant4, this, TickerPane.constants5[16], menuEntry);
                    }
                }
            }
            if (nonZero(n)) {
                // Puts the selected button's right edge at the screen centre. With 60-wide buttons
                // on a 240-wide screen, index 3 gives 180 + 60 - 120 = 120, then the value is
                // clamped to 0..maxScroll.
                if (greaterThan(TickerPane.scroll = this.Resources2 * this.ListNode + this.ListNode - Bounds5.screenWidth / TickerPane.constants5[7], TickerPane.maxScroll)) {
                    TickerPane.scroll = TickerPane.maxScroll;
                }
                if (negative(TickerPane.scroll)) {
                    TickerPane.scroll = TickerPane.constants5[0];
                }
                // After wrapping to the first or last item the shown scroll jumps at once instead
                // of easing across the whole row.
                if (!notEquals(this.Resources2, this.channelMask.size() - TickerPane.constants5[2]) || zero(this.Resources2)) {
                    TickerPane.scrollVelocity = TickerPane.scroll;
                }
            }
            // A release outside the strip's rest rectangle closes the pane. This needs nextAnim to
            // have counted down, previewing to be false and no drag in progress, so the release
            // that ends a drag never closes it.
            if (lessOrEqualZero(this.nextAnim) && zero(this.previewing ? 1 : 0) && nonZero(Bounds5.pointerReleased ? 1 : 0) && zero(Bounds5.pointerInRect(this.maxScrollY, this.lookupTable, this.momentumX, this.owner) ? 1 : 0) && zero(this.paused ? 1 : 0)) {
                this.direction = (this.phase = TickerPane.constants5[0]);
                this.paused = (TickerPane.constants5[0] != 0);
                this.instance = (TickerPane.constants5[0] != 0);
                Bounds5.pointerReleased = (TickerPane.constants5[0] != 0);
                if (nonZero(this.width ? 1 : 0)) {
                    Audio.getInstance().sendTriple((byte)TickerPane.constants5[2], Entity2.getInstance().fallbackItem.details.glyph, Bounds5.cursorLayer.layerSeed, TickerPane.constants5[0]);
                    this.width = (TickerPane.constants5[0] != 0);
                }
                LogHelper.log(RemoteConfig.keys[TickerPane.constants5[17]]);
                Entity2.getInstance().release();
            }
            else {
                if (nonZero(Bounds5.pointerDown ? 1 : 0)) {
                    if (zero(this.paused ? 1 : 0) && nonZero(Bounds5.pointerInRect(this.maxScrollY, this.lookupTable, this.momentumX, this.owner) ? 1 : 0)) {
                        // Starting a drag inside the strip fills all samples with the press x, so
                        // the first move deltas and the fling sum start from zero. The touch also
                        // stops any fling.
                        for (int j = TickerPane.constants5[0]; lessThan(j, this.Timing.length); ++j) {
                            this.Timing[j] = Bounds5.pointerX;
                        }
                        this.phase = Bounds5.pointerX;
                        this.paused = (TickerPane.constants5[2] != 0);
                        this.moveState = (((this.velocity != 0) ? TickerPane.constants5[2] : TickerPane.constants5[0]) & 0x1) != 0;
                        this.velocity = TickerPane.constants5[0];
                    }
                    else if (nonZero(this.paused ? 1 : 0)) {
                        ++this.direction;
                        // Long press: held more than constants5[12] frames without moving selects
                        // the button under the pointer. The selection is cleared again as soon as
                        // the pointer moves.
                        if (greaterThan(this.direction, TickerPane.constants5[12]) && equalsInt(this.phase, Bounds5.pointerX) && zero(this.moveState ? 1 : 0)) {
                            this.phase = TickerPane.constants5[4];
                            // Maps pointer x to an index through the scroll. With scroll 120,
                            // pointer x 50, maxScrollY 10 and 60-wide buttons: (120 + 50 - 10) /
                            // 60 = 2.
                            this.Resources2 = (TickerPane.scroll + Bounds5.pointerX - this.maxScrollY) / this.ListNode;
                        }
                        if (nonZero(n = Bounds5.pointerX - this.Timing[TickerPane.constants5[0]]) && notEquals(this.Resources2, TickerPane.constants5[9])) {
                            this.Resources2 = TickerPane.constants5[9];
                        }
                        // Shifts the sample history so Timing[0] is always the newest x and
                        // Timing[2] the oldest.
                        for (int k = this.Timing.length - TickerPane.constants5[2]; positive(k); --k) {
                            this.Timing[k] = this.Timing[k - TickerPane.constants5[2]];
                        }
                        this.Timing[TickerPane.constants5[0]] = Bounds5.pointerX;
                        // Dragging right (n > 0) lowers the target scroll, so the content follows
                        // the finger.
                        if (negative(TickerPane.scroll -= n)) {
                            TickerPane.scroll = TickerPane.constants5[0];
                        }
                        if (greaterThan(TickerPane.scroll, TickerPane.maxScroll)) {
                            TickerPane.scroll = TickerPane.maxScroll;
                        }
                        // past either end the list follows the pointer at half speed
                        if (nonNegativeBool(TickerPane.scrollVelocity) && !greaterThan(TickerPane.scrollVelocity, TickerPane.maxScroll)) {
                            TickerPane.scrollVelocity -= n;
                        }
                        else {
                            TickerPane.scrollVelocity -= n / TickerPane.constants5[7];
                        }
                    }
                }
                // End of a drag. The release is either a tap, a confirmed long press, or a fling,
                // and then the drag state is cleared.
                if (nonZero(Bounds5.pointerReleased ? 1 : 0) && nonZero(this.paused ? 1 : 0)) {
                    n = Bounds5.pointerX - this.Timing[TickerPane.constants5[0]];
                    Bounds5.pointerReleased = (TickerPane.constants5[0] != 0);
                    // A tap moves less than constants5[18] pixels, both since the last sample and
                    // since the press, and did not stop a fling. It selects the button under the
                    // pointer and activates it after constants5[19] ticks.
                    if (lessThan(TrigMath2.absoluteValue(n), TickerPane.constants5[18]) && lessThan(TrigMath2.absoluteValue(Bounds5.pointerX - this.phase), TickerPane.constants5[18]) && zero(this.moveState ? 1 : 0)) {
                        this.velocity = TickerPane.constants5[0];
                        TickerPane.scroll = TickerPane.scrollVelocity;
                        this.phase = TickerPane.constants5[4];
                        this.Resources2 = (TickerPane.scroll + Bounds5.pointerX - this.maxScrollY) / this.ListNode;
                        this.direction = TickerPane.constants5[0];
                        this.routeFlag = TickerPane.constants5[19];
                    }
                    else if (notEquals(this.Resources2, TickerPane.constants5[9]) && greaterThan(this.direction, TickerPane.constants5[12])) {
                        this.direction = TickerPane.constants5[0];
                        this.routeFlag = TickerPane.constants5[2];
                    }
                    else if (equalsInt(this.Resources2, TickerPane.constants5[9]) && zero(this.moveState ? 1 : 0)) {
                        // Released while overscrolled: the target is set to the nearest end and
                        // tick eases the strip back.
                        if (negative(TickerPane.scrollVelocity)) {
                            TickerPane.scroll = TickerPane.constants5[0];
                        }
                        else if (greaterThan(TickerPane.scrollVelocity, TickerPane.maxScroll)) {
                            TickerPane.scroll = TickerPane.maxScroll;
                        }
                        else {
                            // The three terms telescope to pointerX - Timing[2]. With samples 70,
                            // 85, 100 (newest first) and release at 60, the sum is -40, a leftward
                            // flick.
                            final int dragDistance = Bounds5.pointerX - this.Timing[TickerPane.constants5[0]] + (this.Timing[TickerPane.constants5[0]] - this.Timing[TickerPane.constants5[2]]) + (this.Timing[TickerPane.constants5[2]] - this.Timing[TickerPane.constants5[7]]);
                            int n2;
                            // Only flicks beyond the constants5[19] / constants5[20] limits
                            // produce momentum, at a fixed strength. Anything in between gives
                            // zero velocity.
                            if (greaterThan(dragDistance, TickerPane.constants5[19])) {
                                n2 = TickerPane.constants5[19];
                            }
                            else if (lessThan(dragDistance, TickerPane.constants5[20])) {
                                n2 = TickerPane.constants5[20];
                            }
                            else {
                                n2 = TickerPane.constants5[0];
                            }
                            // The sign is flipped so a leftward flick raises scroll, as dragging
                            // does. tick divides by constants5[21] again, so the first step is n2
                            // pixels.
                            this.velocity = -n2 * TickerPane.constants5[21];
                        }
                    }
                    this.paused = (TickerPane.constants5[0] != 0);
                    this.direction = TickerPane.constants5[0];
                    Bounds5.pointerReleased = (TickerPane.constants5[0] != 0);
                }
                // Runs each frame unless this update closed the pane by a release outside the
                // strip.
                Bounds5.resetCycle();
                Bounds5.clearSlotUsed();
            }
        }
    }
    
    /**
     * On borderless screens there is no close button and closing is done through the pointer.
     * Timing holds three samples, which the fling sum in update reads all of.
     */
    public TickerPane() {
        Sprite4 closeItem;
        if (nonZero(Bounds5.borderless ? 1 : 0)) {
            closeItem = null;
        }
        else {
            closeItem = new Sprite4(EncodedStrings.constant1, TickerPane.constants5[0], Bounds5.screenWidth - TickerPane.constants5[1], Bounds5.screenHeight - TileSlotManager.softKeyHeight + TickerPane.constants5[2]);
        }
        this.closeItem = closeItem;
        this.mode = null;
        this.Timing = new int[TickerPane.constants5[3]];
    }
    
    /**
     * Acts only on command id constants5[16], the delete command that update builds into mode,
     * with a MenuEntry argument; other ids are ignored. The entry is deleted, the strip is rebuilt
     * from the remaining menu entries plus two fixed items, and it is laid out and recentred as in
     * setItems and a key move.
     */
    @Override
    public final void handle(final int n, final Object o) {
        if (equalsInt(n, TickerPane.constants5[16])) {
            final MenuEntry menuEntry = (MenuEntry)o;
            this.channelMask.removeAllElements();
            MenuManager.getInstance().deleteEntry(menuEntry.name);
            MenuManager.getInstance().entries.removeElement(menuEntry);
            for (int i = TickerPane.constants5[0]; lessThan(i, MenuManager.getInstance().entries.size()); ++i) {
                final MenuEntry menuEntry2 = (MenuEntry)MenuManager.getInstance().entries.elementAt(i);
                // Each remaining entry becomes a button with command constants5[27], carrying its
                // position in the entries list as an Integer.
                this.channelMask.addElement(new Sprite4(menuEntry2.name, (Handler)null, TickerPane.constants5[27], new Integer(i)));
            }
            this.channelMask.addElement(new Sprite4(EncodedStrings.constant2, (Handler)null, TickerPane.constants5[28], null));
            this.channelMask.addElement(new Sprite4(EncodedStrings.constant3, (Handler)null, TickerPane.constants5[29], null));
            for (int j = TickerPane.constants5[0]; lessThan(j, this.channelMask.size()); ++j) {
                final Sprite4 sprite4 = (Sprite4)this.channelMask.elementAt(j);
                if (greaterThan(TextRenderer4.textDrawer.stringWidth(sprite4.label), this.ListNode - TickerPane.constants5[6])) {
                    sprite4.lines = TextRenderer4.textDrawer.wrap(sprite4.label, this.ListNode - TickerPane.constants5[6]);
                }
            }
            // The layout is recomputed because the item count changed; these lines match setItems.
            TickerPane.maxScroll = this.channelMask.size() * this.ListNode - Bounds5.screenWidth;
            if (negative(TickerPane.maxScroll)) {
                TickerPane.maxScroll = TickerPane.constants5[0];
            }
            this.maxScrollY = (Bounds5.screenWidth - this.channelMask.size() * this.ListNode) / TickerPane.constants5[7];
            if (lessThan(this.maxScrollY, TickerPane.constants5[2])) {
                this.maxScrollY = TickerPane.constants5[2];
            }
            this.momentumX = this.channelMask.size() * this.ListNode - TickerPane.constants5[2];
            if (greaterThan(this.momentumX, Bounds5.screenWidth - TickerPane.constants5[7])) {
                this.momentumX = Bounds5.screenWidth - TickerPane.constants5[7];
            }
            // Recentres on the current selection, as after a key move in update.
            if (greaterThan(TickerPane.scroll = this.Resources2 * this.ListNode + this.ListNode - Bounds5.screenWidth / TickerPane.constants5[7], TickerPane.maxScroll)) {
                TickerPane.scroll = TickerPane.maxScroll;
            }
            if (negative(TickerPane.scroll)) {
                TickerPane.scroll = TickerPane.constants5[0];
            }
            if (!notEquals(this.Resources2, this.channelMask.size() - TickerPane.constants5[2]) || zero(this.Resources2)) {
                TickerPane.scrollVelocity = TickerPane.scroll;
            }
        }
    }
    
    /**
     * Reloads both button images using the same paths as the static initializer.
     */
    public static void reloadImages() {
        TickerPane.btnImageOff = Bounds5.loadImage("/hd/btnlBig0.png");
        TickerPane.imageHeight = Bounds5.loadImage("/hd/btnlBig1.png");
    }
    
    static {
        // The table must be filled before the image loads and before any instance exists, because
        // field initializers and every method index into it.
        initConstants();
        TickerPane.btnImageOff = Bounds5.loadImage("/hd/btnlBig0.png");
        TickerPane.imageHeight = Bounds5.loadImage("/hd/btnlBig1.png");
    }
    
    /**
     * The small static predicates from here to the end each wrap one comparison: refEquals
     * compares references, isNull and notNull test for null, and the rest compare ints.
     */
    private static boolean refEquals(final Object o, final Object o2) {
        return o == o2;
    }
    
    private static boolean notEquals(final int n, final int n2) {
        return n != n2;
    }
    
    private static boolean greaterThan(final int n, final int n2) {
        return n > n2;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean lessOrEqualZero(final int n) {
        return n <= 0;
    }
    
    private static boolean notNull(final Object o) {
        return o != null;
    }
    
    /**
     * Fills the 30-entry table that the rest of the class reads for pixel sizes, key indices,
     * frame counts, command ids and the -1 no-selection marker (entry 9). Entries 2, 3 and 7 are
     * the string lengths 1, 3 and 2.
     */
    private static void initConstants() {
        (TickerPane.constants5 = new int[30])[0] = (0x83 ^ 0xBC ^ (0x10 ^ 0x35)) & (0x60 ^ 0x27 ^ (0x7E ^ 0x23) ^ -" ".length());
        TickerPane.constants5[1] = 0xF8 ^ 0xBF;
        TickerPane.constants5[2] = " ".length();
        TickerPane.constants5[3] = "   ".length();
        TickerPane.constants5[4] = -(-(~0x42BC & 0x7EBD) & (~2 & 0x3FEA));
        TickerPane.constants5[5] = 0xF9 ^ 0xC5;
        TickerPane.constants5[6] = 23 + 45 - -58 + 13 ^ 11 + 26 - -12 + 82;
        TickerPane.constants5[7] = "  ".length();
        TickerPane.constants5[8] = 18 + 105 - -18 + 34 ^ 0 + 76 - -6 + 75;
        TickerPane.constants5[9] = -" ".length();
        TickerPane.constants5[10] = 0x45 ^ 0x7F ^ (0x8D ^ 0xB3);
        TickerPane.constants5[11] = 0x58 ^ 0x5E;
        TickerPane.constants5[12] = 64 + 147 - 93 + 78 ^ 88 + 114 - 12 + 3;
        TickerPane.constants5[13] = 0x5C ^ 0x50;
        TickerPane.constants5[14] = 136 + 49 - 152 + 105 ^ 87 + 69 - 93 + 72;
        TickerPane.constants5[15] = -(~0x40 & 0x7957) & (~0x80 & 0x7BFF);
        TickerPane.constants5[16] = -(~0x2120 & 0x7D33) & (~0x2000 & 0x7FFA);
        TickerPane.constants5[17] = ~0x5980 & 0x5BEA;
        TickerPane.constants5[18] = 0x66 ^ 0x33 ^ (0xD5 ^ 0x94);
        TickerPane.constants5[19] = 0x9D ^ 0x97;
        TickerPane.constants5[20] = -(0x4C ^ 0x46);
        TickerPane.constants5[21] = 0x1A ^ 0x7E;
        TickerPane.constants5[22] = 0x40 ^ 0x4E;
        TickerPane.constants5[23] = 0x91 ^ 0x86;
        TickerPane.constants5[24] = 0x35 ^ 0x3C;
        TickerPane.constants5[25] = -(0x98 ^ 0x8A ^ (0xE8 ^ 0x9E));
        TickerPane.constants5[26] = 2 ^ 0xD;
        TickerPane.constants5[27] = ~0x10 & 0x2EF1;
        TickerPane.constants5[28] = -(~0x1CA4 & 0x1DAD) & (~0x10 & 0x2FFE);
        TickerPane.constants5[29] = -(~0x6A8 & 0x17BA) & (~0x4006 & 0x7FFF);
    }
    
    private static boolean equalsInt(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean nonZero(final int n) {
        return n != 0;
    }
    
    private static boolean negative(final int n) {
        return n < 0;
    }
    
    private static boolean zero(final int n) {
        return n == 0;
    }
    
    private static boolean positive(final int n) {
        return n > 0;
    }
    
    private static boolean nonNegativeBool(final int n) {
        return n >= 0;
    }
}
