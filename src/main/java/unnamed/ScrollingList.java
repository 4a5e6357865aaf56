/*
 * Runs a horizontal row of buttons that the user moves through with keys or by dragging and
 * flicking the pointer, and fires the chosen button after a short delay. setItems lays out the row
 * and resets the scroll. updateFrame reads key and pointer state from Bootstrap each frame to move
 * the selection, drag, fling, tap or close. animateScroll then advances the fling, eases the drawn
 * offset toward the target and counts down to firing, and drawItems paints the buttons shifted by
 * the drawn offset. The scroll target, drawn offset and limit are static, so all instances share
 * them.
 */
package unnamed;

/**
 * handle is the EventSink2 callback; the hovered entry built in updateFrame is given this list, so
 * its code can reach handle.
 */
public final class ScrollingList
    implements EventSink2 {

    /**
     * Header button; updateFrame passes its command code and payload to handle when
     * Bootstrap.enemyAlive[12] is set and the code is positive.
     */
    private SpriteButton headerEntry = new SpriteButton(TextStyle.headerLabel,
        constants[0]);
    /**
     * Built in the constructor unless Bootstrap.bossDefeated is set; Footer.isPressed on it is one
     * of the ways updateFrame closes the list.
     */
    private SpriteButton pendingEntry;
    /**
     * Cleared on every updateFrame and rebuilt only while highlightMode is on and the selected
     * item's text has a history entry whose width is 2.
     */
    private SpriteButton hoveredEntry;
    /**
     * The vector passed to setItems, held by reference, so handle clearing and refilling it also
     * changes the caller's vector.
     */
    private SyncVector5 items;
    /**
     * Frames left, set to 3 by resetScroll and lowered by one per updateFrame, during which a
     * release outside the row does not close the list.
     */
    public byte stepDelta;
    /**
     * Index of the chosen item, or -1 for none; the keys wrap it around both ends.
     */
    public int selectedIndex;
    /**
     * x of the first button: the row is centred in Bootstrap.bufferSize when it fits, else starts
     * at 1.
     */
    private int listX;
    private int listWidth;
    /**
     * Row length minus one, capped at bufferSize - 2; passed with listX, visibleHeight and
     * listWidth to Bootstrap.isWithinBounds.
     */
    private int listLimit;
    /**
     * y the row is drawn at; animateScroll slides it toward visibleHeight while it is larger.
     */
    private int contentOffset;
    private int visibleHeight;
    /**
     * Step between buttons along x; text wider than this minus 8 is wrapped. setItems sets it to
     * 60.
     */
    private int rowHeight;
    /**
     * Fling speed in hundredths of a pixel per frame; a flick starts it at 1000 or -1000.
     */
    private int scrollVelocity;
    /**
     * Logical scroll offset, kept within 0..maxScroll; the keys, drag, fling and tap hit test all
     * use it.
     */
    private static int targetScroll;
    /**
     * Offset actually drawn; a drag moves it directly and may carry it past either end, and
     * animateScroll eases it back toward targetScroll.
     */
    private static int scrollTarget;
    /**
     * Leftover from easing in sixteenths of a pixel, 0..15 after each step.
     */
    private int scrollOffset;
    /**
     * Farthest scroll: item count times rowHeight minus bufferSize, never below 0.
     */
    private static int maxScroll;
    /**
     * True while the list is open; updateFrame does nothing when it is false.
     */
    public boolean needsRedraw;
    boolean touchActive;
    /**
     * When set, closing the list first sends a three-byte message through Scheduler2 and then
     * clears this.
     */
    public boolean pendingAction;
    /**
     * Frames until the selected item fires; animateScroll counts it down and fires at zero.
     */
    private int scrollDelta;
    /**
     * Last easing step: the gap to the target times 4.
     */
    private int scrollMomentum;
    /**
     * True when the press landed during a fling; such a press only stops the fling and is never
     * taken as a tap, long press or new flick.
     */
    private boolean animating;
    /**
     * Frames since the press, counted while dragging; more than 5 with the pointer still makes a
     * long press.
     */
    private int pendingMove;
    /**
     * True from a press inside the row until its release.
     */
    private boolean dragging;
    // Recent pointer positions, newest first.
    private int[] rowOffsets;
    /**
     * x of the press, or -1000 once a long press or tap has been taken, so the same press cannot
     * select again.
     */
    private int frameCounter;
    /**
     * Set to 50 by setItems and halved by each animateScroll until it reaches 0.
     */
    private static int scrollDecay;
    private static Image buttonImageUp;
    private static Image buttonImageDown;
    /**
     * Every literal number used here is read from this table, filled by initConstants.
     */
    private static int[] constants;
    
    /**
     * Clears any drag, fling flag, press count and pending fire, and starts the three-frame guard,
     * so for three updateFrame calls a release outside the row cannot close the list.
     */
    public final void resetScroll() {
        this.scrollDelta = constants[0];
        this.dragging = (constants[0] != 0);
        this.pendingMove = constants[0];
        this.animating = (constants[0] != 0);
        this.frameCounter = constants[4];
        this.stepDelta = (byte)constants[3];
    }

    /**
     * Handles one frame of input while the list is open: keys move, activate or close first; then
     * the hovered entry is rebuilt; then a release outside the row closes the list; otherwise a
     * press, drag and release are tracked to pick, long-press or fling. The branch taken when
     * Bootstrap.hasError is set together with dragging ends the drag, and hasError is cleared once
     * handled.
     */
    public final void updateFrame() {
        if (!isNonZero(this.needsRedraw ? 1 : 0)) {
            return;
        }
        if (isPositive(this.stepDelta)) {
            this.stepDelta -= constants[2];
        }
        // Set to 1 when a key moved the selection, so the scroll is recentred below.
        int triggerButton = constants[0];
        // Bootstrap.enemyAlive index 2 or 4 steps back, 1 or 6 steps forward, 5 activates, 12 runs
        // the header and 13 closes; only the first match in that order is acted on.
        if (isZero(Bootstrap.enemyAlive[constants[7]] ? 1 : 0)
            && isZero(Bootstrap.enemyAlive[constants[10]] ? 1 : 0)) {
            if (isZero(Bootstrap.enemyAlive[constants[6]] ? 1 : 0)
                && isZero(Bootstrap.enemyAlive[constants[11]] ? 1 : 0)) {
                if (isNonZero(Bootstrap.enemyAlive[constants[12]] ? 1 : 0)) {
                    // With no hovered entry, activate fires the selected item two frames later
                    // through scrollDelta.
                    if (isNotNull(this.hoveredEntry)) {
                        if (isPositive(this.hoveredEntry.commandCode)) {
                            // Entries whose listener is the NameRegistry instance go to its
                            // moveTo; others, such as the one built below with this list, go to
                            // handle.
                            if (isSame(this.hoveredEntry.listener,
                                NameRegistry.getInstance())) {
                                NameRegistry.getInstance().moveTo(
                                    this.hoveredEntry.commandCode,
                                    this.hoveredEntry.payload);
                            } else {
                                this.handle(this.hoveredEntry.commandCode,
                                    this.hoveredEntry.payload);
                            }
                        }
                    } else {
                        this.scrollDelta = constants[7];
                    }
                } else if (isNonZero(Bootstrap.enemyAlive[constants[13]] ? 1 : 0)) {
                    if (isPositive(this.headerEntry.commandCode)) {
                        this.handle(this.headerEntry.commandCode,
                            this.headerEntry.payload);
                    } else {
                        this.scrollDelta = constants[7];
                    }
                } else if (isZero(this.touchActive ? 1 : 0)
                    && (!isZero(Bootstrap.enemyAlive[constants[14]] ? 1 : 0)
                    || isNonZero(Footer.isPressed(this.pendingEntry) ? 1
                    : 0))) {
                    // Clearing needsRedraw closes the list; the next updateFrame returns at once.
                    this.needsRedraw = (constants[0] != 0);
                    DisplayState.reset();
                    if (isNonZero(this.pendingAction ? 1 : 0)) {
                        // Sends byte 1 with the hover item's selected id, the cursor index and 0,
                        // then clears the flag so it is sent once.
                        Scheduler2.getInstance().sendThreeBytes(
                            (byte)constants[2],
                            ClientState.getInstance().hoverItem.selected.id,
                            Bootstrap.cursor.index, constants[0]);
                        this.pendingAction = (constants[0] != 0);
                    }
                    // Logs key index 617 on this close; the pointer close below logs index 618.
                    Logger3.log(Tables.keys[constants[15]]);
                    ClientState.getInstance().refresh();
                }
            } else {
                // Forward wrap: from the last item (size - 1) it goes to 0, and from -1 it also
                // goes to 0.
                triggerButton = constants[2];
                this.selectedIndex += constants[2];
                if (isGreater(this.selectedIndex, this.items.size()
                    - constants[2])) {
                    this.selectedIndex = constants[0];
                }
            }
        } else {
            triggerButton = constants[2];
            // Backward wrap: from 0, or from -1 (which gives -2), it goes to the last item.
            this.selectedIndex -= constants[2];
            if (isNegative(this.selectedIndex)) {
                this.selectedIndex = this.items.size() - constants[2];
            }
        }
        this.hoveredEntry = null;
        if (isNonZero(NameRegistry.highlightMode ? 1 : 0)
            && isZero(Bootstrap.bossDefeated ? 1 : 0)) {
            if (isNotEqual(this.selectedIndex, constants[9])) {
                SpriteButton menuEntry = (SpriteButton)this.items
                    .elementAt(this.selectedIndex);
                LineBuffer2 historyEntry;
                // Only a history entry whose width is 2 gives a hovered entry; it is built with
                // this list and code 1000, the only code handle acts on.
                if (isNotNull((historyEntry = HistoryNavigator.getInstance().findEntry(
                    menuEntry.text)))
                    && isEqual(historyEntry.width, constants[7])) {
                    this.hoveredEntry = new SpriteButton(
                        TextStyle.textConstant044,
                        this, constants[16], historyEntry);
                }
            }
        }
        if (isNonZero(triggerButton)) {
            // Centres the selected button: for index 4, rowHeight 60 and bufferSize 240 the target
            // is 240 + 60 - 120 = 180, then clamped to maxScroll and to 0.
            ScrollingList.targetScroll = this.selectedIndex * this.rowHeight + this.rowHeight
                - Bootstrap.bufferSize / constants[7];
            if (isGreater(ScrollingList.targetScroll, ScrollingList.maxScroll)) {
                ScrollingList.targetScroll = ScrollingList.maxScroll;
            }
            if (isNegative(ScrollingList.targetScroll)) {
                ScrollingList.targetScroll = constants[0];
            }
            // At either end the drawn offset is set straight to the target, so wrapping around
            // jumps instead of easing across the whole row.
            if (!isNotEqual(this.selectedIndex, this.items.size()
                - constants[2])
                || isZero(this.selectedIndex)) {
                ScrollingList.scrollTarget = ScrollingList.targetScroll;
            }
        }

        // A release outside the row closes the list, but not within the three-frame guard, not
        // while dragging and not while touchActive is set.
        if (isNotPositive(this.stepDelta)
            && isZero(this.touchActive ? 1 : 0)
            && isNonZero(Bootstrap.hasError ? 1 : 0)
            && isZero(Bootstrap.isWithinBounds(this.listX, this.visibleHeight,
            this.listLimit, this.listWidth) ? 1 : 0)
            && isZero(this.dragging ? 1 : 0)) {
            this.pendingMove = this.frameCounter = constants[0];
            this.dragging = (constants[0] != 0);
            this.needsRedraw = (constants[0] != 0);
            Bootstrap.hasError = (constants[0] != 0);
            if (isNonZero(this.pendingAction ? 1 : 0)) {
                Scheduler2.getInstance().sendThreeBytes((byte)constants[2],
                    ClientState.getInstance().hoverItem.selected.id,
                    Bootstrap.cursor.index, constants[0]);
                this.pendingAction = (constants[0] != 0);
            }
            Logger3.log(Tables.keys[constants[17]]);
            ClientState.getInstance().refresh();
            // Returns before Bootstrap.refreshStatus and resetBuffer, which the other paths call
            // at the end.
            return;
        }
        // Pointer tracking runs only while Bootstrap.bgImages is set.
        if (isNonZero(Bootstrap.bgImages ? 1 : 0)) {
            // A new press inside the row fills the history with its x so the first delta is 0, and
            // records the press x in frameCounter.
            if (isZero(this.dragging ? 1 : 0)
                && isNonZero(Bootstrap.isWithinBounds(this.listX,
                this.visibleHeight, this.listLimit, this.listWidth) ? 1
                : 0)) {
                for (int i = constants[0]; isLess(i, this.rowOffsets.length); ++i) {
                    this.rowOffsets[i] = Bootstrap.mouseX;
                }
                this.frameCounter = Bootstrap.mouseX;
                this.dragging = (constants[2] != 0);
                // A press made while a fling was running marks animating and stops the fling.
                this.animating = ((isNonZero(this.scrollVelocity) ? constants[2]
                    : constants[0]) & 0x1) != 0x0;
                this.scrollVelocity = constants[0];
            } else if (isNonZero(this.dragging ? 1 : 0)) {
                // Long press: more than 5 frames held with the pointer still at the press x
                // selects the button under it; frameCounter becomes -1000 so it selects once.
                if (isGreater(this.pendingMove += constants[2], constants[12])
                    && isEqual(this.frameCounter, Bootstrap.mouseX)
                    && isZero(this.animating ? 1 : 0)) {
                    this.frameCounter = constants[4];
                    // Hit test: with targetScroll 60, mouseX 100 and listX 1 this gives 159 / 60 =
                    // 2.
                    this.selectedIndex = (ScrollingList.targetScroll + Bootstrap.mouseX - this.listX)
                        / this.rowHeight;
                }
                int delta;
                // Any movement since the last frame drops the selection.
                if (isNonZero(delta = Bootstrap.mouseX
                    - this.rowOffsets[constants[0]])
                    && isNotEqual(this.selectedIndex, constants[9])) {
                    this.selectedIndex = constants[9];
                }
                // Shifts the history one slot older, dropping the oldest, before the current x is
                // stored as newest.
                for (int j = this.rowOffsets.length - constants[2]; isPositive(j); --j) {
                    this.rowOffsets[j] = this.rowOffsets[j - constants[2]];
                }
                this.rowOffsets[constants[0]] = Bootstrap.mouseX;
                // The logical target moves opposite to the pointer and is clamped to 0..maxScroll,
                // while the drawn offset below is not clamped.
                if (isNegative(ScrollingList.targetScroll -= delta)) {
                    ScrollingList.targetScroll = constants[0];
                }
                if (isGreater(ScrollingList.targetScroll, ScrollingList.maxScroll)) {
                    ScrollingList.targetScroll = ScrollingList.maxScroll;
                }
                // Dragging past either end moves at half speed.
                if (!isNonNegative(ScrollingList.scrollTarget)
                    || isGreater(ScrollingList.scrollTarget, ScrollingList.maxScroll)) {
                    delta /= constants[7];
                }
                ScrollingList.scrollTarget -= delta;
            }
        }

        // Release after a drag: decides between tap, long-press fire, snap back and flick.
        if (isNonZero(Bootstrap.hasError ? 1 : 0) && isNonZero(this.dragging ? 1 : 0)) {
            int delta2 = Bootstrap.mouseX - this.rowOffsets[constants[0]];
            Bootstrap.hasError = (constants[0] != 0);
            // Tap: under 20 pixels since the last sample and since the press, and not a press that
            // stopped a fling.
            if (isLess(TrigTables.abs(delta2), constants[18])
                && isLess(TrigTables.abs(Bootstrap.mouseX - this.frameCounter),
                constants[18])
                && isZero(this.animating ? 1 : 0)) {
                this.scrollVelocity = constants[0];
                // The target takes the drawn offset, so the hit test uses the position on screen.
                ScrollingList.targetScroll = ScrollingList.scrollTarget;
                this.frameCounter = constants[4];
                this.selectedIndex = (ScrollingList.targetScroll + Bootstrap.mouseX - this.listX)
                    / this.rowHeight;
                // A tap past the last button selects nothing.
                if (!isLess(this.selectedIndex, this.items.size())) {
                    this.selectedIndex = constants[9];
                }
                this.pendingMove = constants[0];
                // The tapped item fires after 10 animateScroll frames.
                this.scrollDelta = constants[19];
            } else if (isNotEqual(this.selectedIndex, constants[9])
                && isGreater(this.pendingMove, constants[12])) {
                this.pendingMove = constants[0];
                this.scrollDelta = constants[2];
            } else if (isEqual(this.selectedIndex, constants[9])
                && isZero(this.animating ? 1 : 0)) {
                // Released past an end: the target is set to that end and animateScroll eases the
                // drawn offset back.
                if (isNegative(ScrollingList.scrollTarget)) {
                    ScrollingList.targetScroll = constants[0];
                } else if (isGreater(ScrollingList.scrollTarget, ScrollingList.maxScroll)) {
                    ScrollingList.targetScroll = ScrollingList.maxScroll;
                } else {
                    // Flick speed from the last three pointer samples.
                    int speed = Bootstrap.mouseX
                        - this.rowOffsets[constants[0]]
                        + (this.rowOffsets[constants[0]] - this.rowOffsets[constants[2]])
                        + (this.rowOffsets[constants[2]] - this.rowOffsets[constants[7]]);
                    int direction;
                    // The sum telescopes to mouseX - rowOffsets[2]; over 10 gives direction 10,
                    // under -10 gives -10, else 0, so a flick starts at velocity 1000 or -1000
                    // opposite the pointer's motion, or not at all.
                    if (isGreater(speed, constants[19])) {
                        direction = constants[19];
                    } else if (isLess(speed, constants[20])) {
                        direction = constants[20];
                    } else {
                        direction = constants[0];
                    }
                    this.scrollVelocity = -direction * constants[21];
                }
            }
            // Every release ends the drag and clears the press count and hasError, whichever
            // branch ran.
            this.dragging = (constants[0] != 0);
            this.pendingMove = constants[0];
            Bootstrap.hasError = (constants[0] != 0);
        }
        Bootstrap.refreshStatus();
        Bootstrap.resetBuffer();
    }

    /**
     * Advances one frame of motion with no input: the fling, easing of the drawn offset, the
     * vertical slide of the row and the countdown to firing the selected item.
     */
    public final void animateScroll() {
        if (isNonZero(this.scrollVelocity) && isZero(this.dragging ? 1 : 0)) {
            // Each frame moves velocity / 100 pixels; at an end the target is clamped and the
            // drawn offset is left to the easing below.
            if (isNegative(ScrollingList.targetScroll += this.scrollVelocity
                / constants[21])) {
                ScrollingList.targetScroll = constants[0];
            } else if (isGreater(ScrollingList.targetScroll, ScrollingList.maxScroll)) {
                ScrollingList.targetScroll = ScrollingList.maxScroll;
            } else {
                ScrollingList.scrollTarget = ScrollingList.targetScroll;
            }
            // Decays by 9/10 and stops once inside -100..100: 1000 moves 10, then 900 moves 9, 810
            // moves 8, and so on until 105 becomes 94 and is zeroed.
            this.scrollVelocity = this.scrollVelocity * constants[24]
                / constants[19];
            if (isLess(this.scrollVelocity, constants[21])
                && isGreater(this.scrollVelocity, constants[25])) {
                this.scrollVelocity = constants[0];
            }
        }
        // Eases the drawn position toward the target, keeping the remainder in 1/16 units.
        if (isNotEqual(ScrollingList.scrollTarget, ScrollingList.targetScroll)
            && isZero(this.dragging ? 1 : 0)) {
            // A gap of 40 gives 160, so the drawn offset moves 10 and keeps 0; a gap of 3 gives
            // 12, moving 0 and keeping 12, then 24 moves 1 and keeps 8. The arithmetic shift
            // floors negatives, so a gap of -3 moves 1 at once and keeps 4.
            this.scrollMomentum = ScrollingList.targetScroll - ScrollingList.scrollTarget << constants[7];
            this.scrollOffset += this.scrollMomentum;
            ScrollingList.scrollTarget += this.scrollOffset >> constants[10];
            this.scrollOffset &= constants[26];
        }
        // Slides the row toward visibleHeight by half the gap, at least 1 pixel: a gap of 30 moves
        // 15, then 7.
        if (isGreater(this.contentOffset, this.visibleHeight)) {
            int n5;
            if (isLess(n5 = this.contentOffset - this.visibleHeight >> constants[2],
                constants[2])) {
                n5 = constants[2];
            }
            this.contentOffset -= n5;
        }
        if (isNonZero(ScrollingList.scrollDecay)
            && isNegative(ScrollingList.scrollDecay >>= constants[2])) {
            ScrollingList.scrollDecay = constants[0];
        }
        // While counting, highlightMode is turned off each frame; at zero the list closes and the
        // selected item, if any, fires.
        if (isPositive(this.scrollDelta)) {
            --this.scrollDelta;
            NameRegistry.highlightMode = (constants[0] != 0);
            if (isZero(this.scrollDelta)) {
                this.needsRedraw = (constants[0] != 0);
                if (isNonNegative(this.selectedIndex)) {
                    final SpriteButton menuEntry;
                    if (isNotNull(menuEntry = (SpriteButton)this.items
                        .elementAt(this.selectedIndex))) {
                        menuEntry.fireAction();
                    }
                }
            }
        }
    }

    /**
     * Acts only on code 1000, whose payload is a history entry: removes it from HistoryNavigator,
     * rebuilds the row as one button per remaining entry plus buttons with codes 12006 and 12008,
     * then recomputes layout and scroll as setItems does. selectedIndex is kept, and visibleHeight
     * and contentOffset are left as they were.
     */
    @Override
    public final void handle(final int n, final Object o) {
        if (!isEqual(n, constants[16])) {
            return;
        }
        final LineBuffer2 historyEntry = (LineBuffer2)o;
        this.items.removeAllElements();
        HistoryNavigator.getInstance().removeName(historyEntry.text);
        HistoryNavigator.getInstance().entries.removeElement(historyEntry);
        for (int i = constants[0]; isLess(i, HistoryNavigator.getInstance().entries
            .size()); ++i) {
            final LineBuffer2 historyLine = (LineBuffer2)HistoryNavigator
                .getInstance().entries.elementAt(i);
            // Each history button gets code 12001, no listener and its index in the current
            // history order as payload.
            this.items.addElement(new SpriteButton(historyLine.text,
                (EventSink2)null, constants[27], new Integer(i)));
        }
        this.items.addElement(new SpriteButton(TextStyle.lastEntryLabel,
            (EventSink2)null, constants[28], null));
        this.items.addElement(new SpriteButton(TextStyle.cancelLabel,
            (EventSink2)null, constants[29], null));
        for (int j = constants[0]; isLess(j, this.items.size()); ++j) {
            final SpriteButton menuEntry2 = (SpriteButton)this.items
                .elementAt(j);
            // Text wider than rowHeight - 8 (52 for 60) is wrapped into labels, which drawItems
            // uses when present.
            if (isGreater(TextPainter.NORMAL.measure(menuEntry2.text),
                this.rowHeight - constants[6])) {
                menuEntry2.labels = TextPainter.NORMAL.wrap(menuEntry2.text,
                    this.rowHeight - constants[6]);
            }
        }
        // 6 items of 60 in a 240 buffer give 120; 4 or fewer give 0.
        ScrollingList.maxScroll = this.items.size() * this.rowHeight
            - Bootstrap.bufferSize;
        if (isNegative(ScrollingList.maxScroll)) {
            ScrollingList.maxScroll = constants[0];
        }
        // The shorter row is centred and hit-tested anew, as in setItems.
        this.listX = (Bootstrap.bufferSize - this.items.size() * this.rowHeight)
            / constants[7];
        if (isLess(this.listX, constants[2])) {
            this.listX = constants[2];
        }
        this.listLimit = this.items.size() * this.rowHeight - constants[2];
        if (isGreater(this.listLimit, Bootstrap.bufferSize - constants[7])) {
            this.listLimit = Bootstrap.bufferSize - constants[7];
        }
        // Recentres on the kept selection with the same rule and end snap as the key path in
        // updateFrame.
        if (isGreater(ScrollingList.targetScroll = this.selectedIndex * this.rowHeight
            + this.rowHeight - Bootstrap.bufferSize / constants[7],
            ScrollingList.maxScroll)) {
            ScrollingList.targetScroll = ScrollingList.maxScroll;
        }
        if (isNegative(ScrollingList.targetScroll)) {
            ScrollingList.targetScroll = constants[0];
        }
        if (!isNotEqual(this.selectedIndex, this.items.size() - constants[2])
            || isZero(this.selectedIndex)) {
            ScrollingList.scrollTarget = ScrollingList.targetScroll;
        }
    }

    /**
     * The footer button is skipped when Bootstrap.bossDefeated is set; the history array holds the
     * three pointer samples that the flick reads.
     */
    public ScrollingList() {
        SpriteButton entry;
        if (isNonZero(Bootstrap.bossDefeated ? 1 : 0)) {
            entry = null;
        } else {
            entry = new SpriteButton(TextStyle.itemLabel,
                constants[0], Bootstrap.bufferSize - constants[1],
                Bootstrap.displayHeight - Footer.footerText + constants[2]);
        }
        this.pendingEntry = entry;
        this.hoveredEntry = null;
        this.rowOffsets = new int[constants[3]];
    }

    /**
     * An empty vector only clears touchActive, pendingAction, MessageBox.current and display
     * state, leaving the previous items and layout. Otherwise it lays out buttons 60 apart, opens
     * the list and resets all scroll state to the start.
     */
    public final void setItems(final SyncVector5 items) {
        this.touchActive = (constants[0] != 0);
        this.pendingAction = (constants[0] != 0);
        MessageBox.current = null;
        DisplayState.reset();
        if (isNonZero(items.size())) {
            this.items = items;
            this.rowHeight = constants[5];
            this.listWidth = constants[5];
            for (int i = constants[0]; isLess(i, items.size()); ++i) {
                final SpriteButton menuEntry = (SpriteButton)items.elementAt(i);
                if (isGreater(TextPainter.NORMAL.measure(menuEntry.text),
                    this.rowHeight - constants[6])) {
                    menuEntry.labels = TextPainter.NORMAL.wrap(menuEntry.text,
                        this.rowHeight - constants[6]);
                }
            }
            // 3 items in a 240 buffer give (240 - 180) / 2 = 30; 5 items give -30, raised to 1.
            this.listX = (Bootstrap.bufferSize - items.size()
                * this.rowHeight)
                / constants[7];
            if (isLess(this.listX, constants[2])) {
                this.listX = constants[2];
            }
            // y of the row: display height less one row and the content top plus 1, and 3 less
            // when bossDefeated is set.
            this.visibleHeight = Bootstrap.displayHeight - this.listWidth
                - (ScreenLayout.contentTop + constants[2]);
            if (isNonZero(Bootstrap.bossDefeated ? 1 : 0)) {
                this.visibleHeight -= constants[3];
            }
            // contentOffset starts equal, so the slide in animateScroll starts idle.
            this.contentOffset = this.visibleHeight;
            this.needsRedraw = (constants[2] != 0);
            this.selectedIndex = constants[0];
            if (isNegative(ScrollingList.maxScroll = items.size() * this.rowHeight
                - Bootstrap.bufferSize)) {
                ScrollingList.maxScroll = constants[0];
            }
            ScrollingList.targetScroll = constants[0];
            ScrollingList.scrollTarget = constants[0];
            ScrollingList.scrollDecay = constants[8];
            // 3 items give 179; 5 give 299, capped at 238 for a 240 buffer.
            this.listLimit = items.size() * this.rowHeight - constants[2];
            if (isGreater(this.listLimit, Bootstrap.bufferSize
                - constants[7])) {
                this.listLimit = Bootstrap.bufferSize - constants[7];
            }
            // With bossDefeated nothing starts selected, so activating before any move just closes
            // the list.
            if (isNonZero(Bootstrap.bossDefeated ? 1 : 0)) {
                this.selectedIndex = constants[9];
            }
        }
    }

    /**
     * Loads the same two button images as the static block, replacing the current ones.
     */
    public static void loadImages() {
        ScrollingList.buttonImageUp = Bootstrap.loadResource("/hd/btnlBig0.png");
        ScrollingList.buttonImageDown = Bootstrap.loadResource("/hd/btnlBig1.png");
    }

    /**
     * Calls reset with the negated canvas origin, then with -scrollTarget so the buttons shift
     * against the scroll, draws each button with the down image for the selected one and its text
     * lines centred, and resets by the origin again. Without bossDefeated everything is drawn 23
     * pixels higher.
     */
    public final void drawItems(final Canvas3 canvas3) {
        try {
            canvas3.reset(-canvas3.getOriginX(), -canvas3.getOriginY());
            canvas3.reset(-ScrollingList.scrollTarget, constants[0]);
            if (isNonZero(Bootstrap.bossDefeated ? 1 : 0)) {
                for (int i = constants[0]; isLess(i, this.items.size()); ++i) {
                    if (isEqual(i, this.selectedIndex)) {
                        canvas3.drawBitmap(ScrollingList.buttonImageDown,
                            this.listX + i * this.rowHeight + constants[2],
                            this.contentOffset + constants[2], constants[0]);
                    } else {
                        canvas3.drawBitmap(ScrollingList.buttonImageUp,
                            this.listX + i * this.rowHeight + constants[2],
                            this.contentOffset + constants[2], constants[0]);
                    }
                    String[] array2;
                    // Without wrapped labels the text is drawn as a single line.
                    if (isNull((array2 = ((SpriteButton)this.items.elementAt(i)).labels))) {
                        array2 = new String[constants[2]];
                        array2[constants[0]]
                            = ((SpriteButton)this.items.elementAt(i)).text;
                    }
                    // Centres the lines in the 60-pixel height, 14 apart: two lines start (60 -
                    // 28) / 2 + 1 = 17 below contentOffset.
                    final int n = this.contentOffset + (this.listWidth - array2.length
                        * constants[22]) / constants[7] +
                        constants[2];
                    for (int j = constants[0]; isLess(j, array2.length); ++j) {
                        // In highlightMode, names found in history blink: the highlight style is
                        // used when Bootstrap.frameCounter % 10 is above 5.
                        if (isNonZero(NameRegistry.highlightMode ? 1 : 0)) {
                            if (isNonZero(HistoryNavigator.getInstance()
                                .containsName(array2[j]) ? 1 : 0)) {
                                if (isGreater(Bootstrap.frameCounter
                                    % constants[19], constants[12])) {
                                    // x is the button centre less 2: listX + i * 60 + 30 - 2.
                                    TextPainter.HIGHLIGHT.draw(canvas3,
                                        array2[j], this.listX + i
                                        * this.rowHeight + this.rowHeight
                                        / constants[7] - constants[7],
                                        n + j * constants[22],
                                        constants[7]);
                                } else {
                                    TextPainter.NORMAL.draw(canvas3, array2[j],
                                        this.listX + i * this.rowHeight
                                        + this.rowHeight / constants[7]
                                        - constants[7], n + j * constants[22],
                                        constants[7]);
                                }
                            } else {
                                TextPainter.NORMAL.draw(canvas3, array2[j],
                                    this.listX + i * this.rowHeight
                                    + this.rowHeight / constants[7] - constants[7],
                                    n + j * constants[22], constants[7]);
                            }
                        } else {
                            TextPainter.NORMAL.draw(canvas3, array2[j],
                                this.listX + i * this.rowHeight + this.rowHeight
                                / constants[7] - constants[7],
                                n + j * constants[22],
                                constants[7]);
                        }
                    }
                }
            } else {
                // Same drawing as the branch above, 23 pixels higher.
                for (int k = constants[0]; isLess(k, this.items.size()); ++k) {
                    if (isEqual(k, this.selectedIndex)) {
                        canvas3.drawBitmap(ScrollingList.buttonImageDown,
                            this.listX + k * this.rowHeight + constants[2],
                            this.contentOffset + constants[2] - constants[23],
                            constants[0]);
                    } else {
                        canvas3.drawBitmap(ScrollingList.buttonImageUp,
                            this.listX + k * this.rowHeight + constants[2],
                            this.contentOffset + constants[2] - constants[23],
                            constants[0]);
                    }
                    String[] line;
                    if (isNull((line = ((SpriteButton)this.items.elementAt(k)).labels))) {
                        line = new String[constants[2]];
                        line[constants[0]]
                            = ((SpriteButton)this.items.elementAt(k)).text;
                    }
                    final int n3 = this.contentOffset + (this.listWidth - line.length
                        * constants[22]) / constants[7] +
                        constants[2] - constants[23];
                    for (int l = constants[0]; isLess(l, line.length); ++l) {
                        if (isNonZero(NameRegistry.highlightMode ? 1 : 0)) {
                            if (isNonZero(HistoryNavigator.getInstance()
                                .containsName(line[l]) ? 1 : 0)) {
                                if (isGreater(Bootstrap.frameCounter
                                    % constants[19], constants[12])) {
                                    TextPainter.HIGHLIGHT.draw(canvas3,
                                        line[l], this.listX + k
                                        * this.rowHeight + this.rowHeight
                                        / constants[7] - constants[7],
                                        n3 + l * constants[22],
                                        constants[7]);
                                } else {
                                    TextPainter.NORMAL.draw(canvas3, line[l],
                                        this.listX + k * this.rowHeight
                                        + this.rowHeight / constants[7]
                                        - constants[7], n3 + l * constants[22],
                                        constants[7]);
                                }
                            } else {
                                TextPainter.NORMAL.draw(canvas3, line[l],
                                    this.listX + k * this.rowHeight
                                    + this.rowHeight / constants[7] - constants[7],
                                    n3 + l * constants[22],
                                    constants[7]);
                            }
                        } else {
                            TextPainter.NORMAL.draw(canvas3, line[l],
                                this.listX + k * this.rowHeight + this.rowHeight
                                / constants[7] - constants[7],
                                n3 + l * constants[22],
                                constants[7]);
                        }
                    }
                }
            }
            canvas3.reset(-canvas3.getOriginX(), -canvas3.getOriginY());
        } catch (Exception e) {
            // An exception ends the frame's drawing before the final reset; it is printed and not
            // rethrown.
            e.printStackTrace();
        }
    }

    /**
     * The private helpers below are plain comparisons that the conditions above go through.
     */
    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isNotPositive(final int n) {
        return n <= 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    /**
     * Fills the 30-entry table; it must run before any instance exists, since field initialisers
     * such as headerEntry read constants[0].
     */
    private static void initConstants() {
        (ScrollingList.constants = new int[30])[0] = 0;
        ScrollingList.constants[1] = 71;
        ScrollingList.constants[2] = 1;
        ScrollingList.constants[3] = 3;
        ScrollingList.constants[4] = -1000;
        ScrollingList.constants[5] = 60;
        ScrollingList.constants[6] = 8;
        ScrollingList.constants[7] = 2;
        ScrollingList.constants[8] = 50;
        ScrollingList.constants[9] = -1;
        ScrollingList.constants[10] = 4;
        ScrollingList.constants[11] = 6;
        ScrollingList.constants[12] = 5;
        ScrollingList.constants[13] = 12;
        ScrollingList.constants[14] = 13;
        ScrollingList.constants[15] = 617;
        ScrollingList.constants[16] = 1000;
        ScrollingList.constants[17] = 618;
        ScrollingList.constants[18] = 20;
        ScrollingList.constants[19] = 10;
        ScrollingList.constants[20] = -10;
        ScrollingList.constants[21] = 100;
        ScrollingList.constants[22] = 14;
        ScrollingList.constants[23] = 23;
        ScrollingList.constants[24] = 9;
        ScrollingList.constants[25] = -100;
        ScrollingList.constants[26] = 15;
        ScrollingList.constants[27] = 12001;
        ScrollingList.constants[28] = 12006;
        ScrollingList.constants[29] = 12008;
    }

    static {
        // Runs during class initialisation, so the table is filled before the first constructor
        // runs.
        initConstants();
        // The button images are loaded once here; loadImages can load them again.
        ScrollingList.buttonImageUp = Bootstrap
            .loadResource("/hd/btnlBig0.png");
        ScrollingList.buttonImageDown = Bootstrap
            .loadResource("/hd/btnlBig1.png");
    }
}
