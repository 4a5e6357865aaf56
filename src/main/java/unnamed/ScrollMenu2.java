/*
 * Shows a horizontal row of fixed-width buttons that can be scrolled and chosen by keys or by
 * pointer. setItems lays out a row and resets the scroll state, handleInput turns keys and pointer
 * samples into a selection, a target scroll position or a fling speed, update eases the drawn
 * offset toward that target and counts down to activating the chosen item, and paint draws the row
 * at the drawn offset. scrollPos, lastScrollPos, maxScrollLimit and flingVelocity are static, so
 * every instance shares one scroll state and the last setItems call decides it. handleInput does
 * nothing until setItems has set needsLayout, and it stops again once an item is activated or the
 * menu is closed.
 */
package unnamed;

/**
 * Receives event 1000 from the pending item that handleInput builds, and rebuilds its own row in
 * response.
 */
public final class ScrollMenu2 implements EventCallback {
    /**
     * Holds MenuItem2 entries in display order, and is indexed by selectedIndex. It is replaced
     * only by a non-empty vector.
     */
    private SyncVector4 items;
    /**
     * Index of the highlighted button, or -1 for none. Key moves wrap it around, while pointer hit
     * tests set it to -1 when they land outside the row.
     */
    public int selectedIndex;
    /**
     * While true, the close key, the soft-key tap and a release outside the row are all ignored.
     */
    boolean active;
    private MenuItem2 headerItem;
    private MenuItem2 pendingItem;
    /**
     * Counts down once per handleInput call. A release outside the row can close the menu only
     * when it reaches 0.
     */
    public byte fade;
    /**
     * Target scroll offset in pixels, kept within [0, maxScrollLimit] except while it is being
     * eased back.
     */
    private static int scrollPos;
    /**
     * Offset that is actually drawn. It eases toward scrollPos, and while dragging it may go past
     * the ends.
     */
    private static int lastScrollPos;
    /**
     * Fling speed in hundredths of a pixel per frame. Its sign follows scrollPos, so it is the
     * opposite of the finger's direction.
     */
    private int scrollSpeed;
    private int itemWidth;
    private int leftMargin;
    private int scrollAccel;
    /**
     * Carries the low four bits of the easing step between frames, so that small gaps still close.
     */
    private int scrollVelocity;
    /**
     * Width of the row minus the visible width. It is 0 when the whole row fits.
     */
    private static int maxScrollLimit;
    /**
     * Width of the hit area used with isAreaClear, capped at the visible width minus 2.
     */
    private int listWidth;
    /**
     * Drawn top of the row. update slides it down to startY.
     */
    private int listY;
    private int startY;
    private int viewHeight;
    private int slideFrames;
    /**
     * Frames left before the selected item is activated. 0 means no activation is pending.
     */
    private int subFrame;
    /**
     * Pointer x at the moment of the press, or -1000 once a press has produced a selection, so
     * that it cannot match again.
     */
    private int pressX;
    /**
     * The last three pointer x samples, newest first. The fling travel on release reads all three.
     */
    private int[] pointerSamples;
    private boolean dragging;
    /**
     * True when a press landed while a fling was still running. That press only stops the fling
     * and never selects.
     */
    private boolean wasDragging;
    /**
     * handleInput does anything only while this is true.
     */
    public boolean needsLayout;
    /**
     * When true, closing the menu sends a four-byte packet first and then clears this flag.
     */
    public boolean needsRedraw;
    private static Bitmap bigButtonImage0;
    private static Bitmap bigButtonImage1;
    private static int flingVelocity;
    private static int[] constants;
    /**
     * Item whose event is sent by key 12 when its index is positive. Otherwise key 12 starts the
     * activation countdown.
     */
    private MenuItem2 cursorItem;

    /**
     * Clears per-press state and the fade count before the menu is shown again. A pressX of -1000
     * blocks stale press matches.
     */
    public final void reset() {
        this.subFrame = 0;
        this.dragging = false;
        this.slideFrames = 0;
        this.wasDragging = false;
        this.pressX = -1000;
        this.fade = 3;
    }
    static {
        // initConstants must run here, before paint reads constants[23].
        ScrollMenu2.initConstants();
        bigButtonImage0 = BackgroundScene.loadImage("/hd/btnlBig0.png");
        bigButtonImage1 = BackgroundScene.loadImage("/hd/btnlBig1.png");
    }
    
    /**
     * Reassigns both button bitmaps from the same paths that the static initializer uses.
     */
    public static void reloadImages() {
        bigButtonImage0 = BackgroundScene.loadImage("/hd/btnlBig0.png");
        bigButtonImage1 = BackgroundScene.loadImage("/hd/btnlBig1.png");
    }
    
    /**
     * Layout here assumes buttons 60 by 60 in a single row. Example with screenWidth2 240: 3 items
     * give leftMargin (240-180)/2 = 30 and maxScrollLimit 0, while 5 items give leftMargin 1 after
     * clamping, maxScrollLimit 60 and listWidth 238.
     */
    public final void setItems(final SyncVector4 contentVector) {
        this.active = false;
        this.needsRedraw = false;
        TextPanel4.current = null;
        TextBox2.reset();
        // Even for an empty vector, the flags, TextPanel4 and TextBox2 are cleared above. The
        // previous items and needsLayout are then left as they were.
        if (contentVector.size() == 0) {
            return;
        }
        this.items = contentVector;
        this.itemWidth = 60;
        this.viewHeight = 60;
        int i = 0;
        while (i < contentVector.size()) {
            final MenuItem2 item = (MenuItem2)contentVector.elementAt(i);
            // Labels wider than itemWidth - 8 (52 pixels) are wrapped into lines. Shorter labels
            // keep labels null and paint uses label.
            if (TextRenderer2.primaryFont.stringWidth(item.label) > this.itemWidth - 8) {
                item.labels = TextRenderer2.primaryFont.wrap(item.label, this.itemWidth - 8);
            }
            ++i;
        }
        this.leftMargin = (BackgroundScene.screenWidth2 - contentVector.size() * this.itemWidth) / 2;
        if (this.leftMargin < 1) {
            this.leftMargin = 1;
        }
        // Rests the row just above the bottom edge, lifted by edgeOffset + 1, and by 3 more when
        // pointerUp is set.
        this.startY = BackgroundScene.screenHeight - this.viewHeight - (GuiDrawHelper.edgeOffset + 1);
        if (BackgroundScene.pointerUp) {
            this.startY -= 3;
        }
        this.listY = this.startY;
        this.needsLayout = true;
        this.selectedIndex = 0;
        // This is static, so laying out one menu changes the limit seen by every instance.
        ScrollMenu2.maxScrollLimit = this.items.size() * this.itemWidth - BackgroundScene.screenWidth2;
        if (ScrollMenu2.maxScrollLimit < 0) {
            ScrollMenu2.maxScrollLimit = 0;
        }
        ScrollMenu2.scrollPos = 0;
        ScrollMenu2.lastScrollPos = 0;
        ScrollMenu2.flingVelocity = 50;
        this.listWidth = contentVector.size() * this.itemWidth - 1;
        if (this.listWidth > BackgroundScene.screenWidth2 - 2) {
            this.listWidth = BackgroundScene.screenWidth2 - 2;
        }
        // With pointerUp set, nothing starts highlighted until a tap or a key move.
        if (BackgroundScene.pointerUp) {
            this.selectedIndex = -1;
        }
    }
    
    /**
     * Runs once per frame. It applies the fling, the easing, the slide-in and the activation
     * countdown, in that order.
     */
    public final void update() {
        if (this.scrollSpeed != 0 && !this.dragging) {
            // Moves by whole pixels, speed/100. Example: a speed of -1000 moves 10, 9, 8, ...
            // pixels as it decays.
            if ((ScrollMenu2.scrollPos += this.scrollSpeed / 100) < 0) {
                ScrollMenu2.scrollPos = 0;
            }
            else if (ScrollMenu2.scrollPos > ScrollMenu2.maxScrollLimit) {
                ScrollMenu2.scrollPos = ScrollMenu2.maxScrollLimit;
            }
            else {
                // The drawn offset jumps straight to the target while the fling stays in range. It
                // is clamped only at the ends, where easing then takes over.
                ScrollMenu2.lastScrollPos = ScrollMenu2.scrollPos;
            }
            // The speed decays by a tenth per frame and is zeroed below 100 in magnitude, so that
            // integer division cannot leave a drift of 0 pixels.
            this.scrollSpeed = this.scrollSpeed * 9 / 10;
            if (this.scrollSpeed < 100 && this.scrollSpeed > -100) {
                this.scrollSpeed = 0;
            }
        }
        // eases the drawn offset towards the target scroll position
        if (ScrollMenu2.lastScrollPos != ScrollMenu2.scrollPos && !this.dragging) {
            // Closes a quarter of the gap per frame. Example: a gap of 40 gives 160, and 160>>4
            // adds 10, leaving remainder 0. A gap of -3 gives -12, which moves -1 and keeps
            // remainder 4.
            this.scrollAccel = ScrollMenu2.scrollPos - ScrollMenu2.lastScrollPos << 2;
            this.scrollVelocity += this.scrollAccel;
            ScrollMenu2.lastScrollPos += this.scrollVelocity >> 4;
            this.scrollVelocity &= 15;
        }
        // Halves the distance to startY each frame, by at least 1. Example: a gap of 20 becomes
        // 10, then 5, then 3, and so on.
        if (this.listY > this.startY) {
            int step = this.listY - this.startY >> 1;
            if (step < 1) {
                step = 1;
            }
            this.listY -= step;
        }
        // Halves 50 to 25, 12, 6, 3, 1 and then 0. A positive value shifted right never turns
        // negative.
        if (ScrollMenu2.flingVelocity != 0 && (ScrollMenu2.flingVelocity >>= 1) < 0) {
            ScrollMenu2.flingVelocity = 0;
        }
        // counts down to activating the selected item
        if (this.subFrame > 0) {
            this.subFrame -= 1;
            // Holds touchActive off for every frame of the countdown.
            World.touchActive = false;
            if (this.subFrame == 0) {
                // Clearing needsLayout stops handleInput before the item's activate call runs.
                this.needsLayout = false;
                if (this.selectedIndex >= 0) {
                    final MenuItem2 item = (MenuItem2)this.items.elementAt(this.selectedIndex);
                    if (item != null) {
                        item.activate();
                    }
                }
            }
        }
    }
    
    /**
     * Consumes this frame's keys and pointer state. All key states are cleared at the end, so each
     * press acts only once.
     */
    public final void handleInput() {
        if (!this.needsLayout) {
            return;
        }
        // Uses a descending fade count to block the release-outside close for the first frames
        // after reset.
        if (this.fade > 0) {
            --this.fade;
        }
        boolean movedByKey = false;
        // Left moves on keys 2 and 4 and right moves on keys 8 and 6 both wrap around the ends.
        // movedByKey makes the view re-centre further down.
        if (BackgroundScene.keyDownState[2] || BackgroundScene.keyDownState[4]) {
            movedByKey = true;
            --this.selectedIndex;
            if (this.selectedIndex < 0) {
                this.selectedIndex = this.items.size() - 1;
            }
        }
        else if (BackgroundScene.keyDownState[8] || BackgroundScene.keyDownState[6]) {
            movedByKey = true;
            ++this.selectedIndex;
            if (this.selectedIndex > this.items.size() - 1) {
                this.selectedIndex = 0;
            }
        }
        else if (BackgroundScene.keyDownState[5]) {
            // pendingItem here is still the one built on the previous call, because it is reset
            // and rebuilt only below.
            if (this.pendingItem != null) {
                if (this.pendingItem.index > 0) {
                    // Events from a pending item owned by World go to World, and all others come
                    // back to this menu's onEvent.
                    if (this.pendingItem.container == World.getInstance()) {
                        World.getInstance().onEvent(this.pendingItem.index, this.pendingItem.payload);
                    }
                    else {
                        this.onEvent(this.pendingItem.index, this.pendingItem.payload);
                    }
                }
            }
            else {
                // Starts a two-frame countdown to activating the selected item.
                this.subFrame = 2;
            }
        }
        else if (BackgroundScene.keyDownState[12]) {
            if (this.cursorItem.index > 0) {
                this.onEvent(this.cursorItem.index, this.cursorItem.payload);
            }
            else {
                this.subFrame = 2;
            }
        }
        else if (!this.active && (BackgroundScene.keyDownState[13] || GameScreen11.isSoftKeyTapped(this.headerItem))) {
            // Closes the menu and clears the target. The packet goes out first only when
            // needsRedraw is set.
            this.needsLayout = false;
            TextBox2.reset();
            if (this.needsRedraw) {
                PacketSender4.getInstance().sendFourBytes((byte)1, GameState3.getInstance().anchorFocus.target.id, BackgroundScene.buttonBuffer.selectedIndex, 0);
                this.needsRedraw = false;
            }
            Log3.write(RemoteConfig.keys[617]);
            GameState3.getInstance().clearTarget();
        }
        // Rebuilt every call, so a select entry exists only while touchActive holds and pointerUp
        // is clear.
        this.pendingItem = null;
        if (World.touchActive && !BackgroundScene.pointerUp) {
            if (this.selectedIndex != -1) {
                final MenuItem2 item = (MenuItem2)this.items.elementAt(this.selectedIndex);
                final MessageLog entry = MenuModel.getInstance().findItem(item.label);
                // Only a MenuModel entry whose width is 2 gets the event-1000 pending item, which
                // onEvent uses to remove that entry.
                if (entry != null && entry.width == 2) {
                    this.pendingItem = new MenuItem2(StringConstants.selectLabel, this, 1000, entry);
                }
            }
        }
        if (movedByKey) {
            // Puts the selected item's right edge at mid-screen. Example: index 3, itemWidth 60,
            // baseWidth 240 gives 180 + 60 - 120 = 120, then clamped to [0, maxScrollLimit].
            ScrollMenu2.scrollPos = this.selectedIndex * this.itemWidth + this.itemWidth - BackgroundScene.screenWidth2 / 2;
            if (ScrollMenu2.scrollPos > ScrollMenu2.maxScrollLimit) {
                ScrollMenu2.scrollPos = ScrollMenu2.maxScrollLimit;
            }
            if (ScrollMenu2.scrollPos < 0) {
                ScrollMenu2.scrollPos = 0;
            }
            // At the ends, the drawn offset jumps at once instead of easing.
            if (this.selectedIndex == this.items.size() - 1 || this.selectedIndex == 0) {
                ScrollMenu2.lastScrollPos = ScrollMenu2.scrollPos;
            }
        }
        // a release outside the list closes the menu
        if (this.fade <= 0 && !this.active && BackgroundScene.pointerUp && !BackgroundScene.isAreaClear(this.leftMargin, this.startY, this.listWidth, this.viewHeight) && !this.dragging) {
            // Besides closing, this also zeroes slideFrames and pressX and consumes the release,
            // so no later branch sees it.
            this.slideFrames = (this.pressX = 0);
            this.dragging = false;
            this.needsLayout = false;
            BackgroundScene.pointerUp = false;
            if (this.needsRedraw) {
                PacketSender4.getInstance().sendFourBytes((byte)1, GameState3.getInstance().anchorFocus.target.id, BackgroundScene.buttonBuffer.selectedIndex, 0);
                this.needsRedraw = false;
            }
            Log3.write(RemoteConfig.keys[618]);
            GameState3.getInstance().clearTarget();
            return;
        }
        // A press inside the row starts a drag. Later frames of the same press then move the row.
        if (BackgroundScene.pointerDown) {
            if (!this.dragging && BackgroundScene.isAreaClear(this.leftMargin, this.startY, this.listWidth, this.viewHeight)) {
                for (int i = 0; i < this.pointerSamples.length; ++i) {
                    this.pointerSamples[i] = BackgroundScene.pointerX;
                }
                // All three samples are seeded with the press x, so the first drag delta and the
                // fling travel start from 0.
                this.pressX = BackgroundScene.pointerX;
                this.dragging = true;
                // Evaluates to scrollSpeed != 0, which means a fling was still running when the
                // press landed.
                this.wasDragging = (false | (this.scrollSpeed != 0));
                this.scrollSpeed = 0;
            }
            else if (this.dragging) {
                // Counts the frames the press has been held, for the long-press select and for the
                // release branches.
                ++this.slideFrames;
                // A hold of more than 5 frames with the pointer exactly at the press point selects
                // the item under it. Resetting pressX to -1000 makes this fire once per press.
                if (this.slideFrames > 5 && this.pressX == BackgroundScene.pointerX && !this.wasDragging) {
                    this.pressX = -1000;
                    // Converts the pointer x to an item index. Example: scrollPos 30, x 100,
                    // leftMargin 10, itemWidth 60 gives (30 + 100 - 10) / 60 = 2.
                    this.selectedIndex = (ScrollMenu2.scrollPos + BackgroundScene.pointerX - this.leftMargin) / this.itemWidth;
                    if (this.selectedIndex >= this.items.size()) {
                        this.selectedIndex = -1;
                    }
                }
                // Movement since the previous sample. Any motion clears the selection, so a drag
                // never activates an item.
                int delta = BackgroundScene.pointerX - this.pointerSamples[0];
                if (delta != 0 && this.selectedIndex != -1) {
                    this.selectedIndex = -1;
                }
                for (int i = this.pointerSamples.length - 1; i > 0; --i) {
                    this.pointerSamples[i] = this.pointerSamples[i - 1];
                }
                this.pointerSamples[0] = BackgroundScene.pointerX;
                // The target is clamped while the drawn offset follows the finger without a clamp.
                ScrollMenu2.scrollPos -= delta;
                if (ScrollMenu2.scrollPos < 0) {
                    ScrollMenu2.scrollPos = 0;
                }
                if (ScrollMenu2.scrollPos > ScrollMenu2.maxScrollLimit) {
                    ScrollMenu2.scrollPos = ScrollMenu2.maxScrollLimit;
                }
                // When the drawn offset is past either end, its movement is halved, so it lags the
                // finger. update eases it back once the drag ends.
                if (ScrollMenu2.lastScrollPos < 0 || ScrollMenu2.lastScrollPos > ScrollMenu2.maxScrollLimit) {
                    delta /= 2;
                }
                ScrollMenu2.lastScrollPos -= delta;
            }
        }
        // Handles the end of a drag. It chooses between a tap, a long-press release and a fling or
        // bounce-back, in that order.
        if (BackgroundScene.pointerUp && this.dragging) {
            // Uses the newest sample only, so it measures movement since the last drag frame and
            // not since the press.
            final int delta = BackgroundScene.pointerX - this.pointerSamples[0];
            BackgroundScene.pointerUp = false;
            // A tap moved less than 20 pixels since the last sample and stays within 20 of the
            // press point. After a long-press selection pressX is -1000, so this cannot match.
            if (Math.abs(delta) < 20 && Math.abs(BackgroundScene.pointerX - this.pressX) < 20 && !this.wasDragging) {
                this.scrollSpeed = 0;
                // Snaps the target to the drawn position so the index is computed against what is
                // on screen. A tap beside the items selects none.
                ScrollMenu2.scrollPos = ScrollMenu2.lastScrollPos;
                this.pressX = -1000;
                this.selectedIndex = (ScrollMenu2.scrollPos + BackgroundScene.pointerX - this.leftMargin) / this.itemWidth;
                if (this.selectedIndex < 0 || this.selectedIndex >= this.items.size()) {
                    this.selectedIndex = -1;
                }
                // Then the target is kept within the list, so an overscrolled row eases back.
                if (ScrollMenu2.scrollPos < 0) {
                    ScrollMenu2.scrollPos = 0;
                }
                else if (ScrollMenu2.scrollPos > ScrollMenu2.maxScrollLimit) {
                    ScrollMenu2.scrollPos = ScrollMenu2.maxScrollLimit;
                }
                this.slideFrames = 0;
                // A tap activates after 10 frames, which leaves time to show the highlight first.
                this.subFrame = 10;
            }
            else if (this.selectedIndex != -1 && this.slideFrames > 5 && !this.wasDragging) {
                // A long press that already selected an item activates it on the next update.
                this.slideFrames = 0;
                this.subFrame = 1;
            }
            else if (this.selectedIndex == -1 && !this.wasDragging) {
                // If the drawn offset is past an end, the target is reset to that end and update
                // eases the row back. No fling starts.
                if (ScrollMenu2.lastScrollPos < 0) {
                    ScrollMenu2.scrollPos = 0;
                }
                else if (ScrollMenu2.lastScrollPos > ScrollMenu2.maxScrollLimit) {
                    ScrollMenu2.scrollPos = ScrollMenu2.maxScrollLimit;
                }
                else {
                    // The sum telescopes to BackgroundScene.pointerX - pointerSamples[2], the
                    // pointer travel over the last three samples.
                    final int travel = BackgroundScene.pointerX - this.pointerSamples[0] + (this.pointerSamples[0] - this.pointerSamples[1]) + (this.pointerSamples[1] - this.pointerSamples[2]);
                    // Any travel beyond 10 pixels gives a fixed fling of speed 1000, opposite to
                    // the finger. Example: travel 25 gives step 10 and scrollSpeed -1000.
                    int step;
                    if (travel > 10) {
                        step = 10;
                    }
                    else if (travel < -10) {
                        step = -10;
                    }
                    else {
                        step = 0;
                    }
                    this.scrollSpeed = -step * 100;
                }
            }
            // Each of the three release branches falls through to here, so the drag state is
            // cleared whichever one ran.
            this.dragging = false;
            this.slideFrames = 0;
            BackgroundScene.pointerUp = false;
        }
        // Clears the key states even when no key was used, so a press is never seen by a second
        // frame.
        BackgroundScene.clearKeyLatches();
        BackgroundScene.clearKeysDown();
    }
    
    /**
     * Draws every item at the eased offset, not at the target. The translation is reset before
     * drawing and again after.
     */
    public final void paint(final ScaledCanvas4 g) {
        try {
            // Returns to the origin first, so a leftover translation from earlier painting cannot
            // shift the row.
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            g.translate(-ScrollMenu2.lastScrollPos, 0);
            // The two branches differ only in vertical position. The second lifts buttons and text
            // by constants[23], which is 23.
            if (BackgroundScene.pointerUp) {
                for (int i = 0; i < this.items.size(); ++i) {
                    if (i == this.selectedIndex) {
                        g.drawImage(ScrollMenu2.bigButtonImage1, this.leftMargin + i * this.itemWidth + 1, this.listY + 1, 0);
                    }
                    else {
                        g.drawImage(ScrollMenu2.bigButtonImage0, this.leftMargin + i * this.itemWidth + 1, this.listY + 1, 0);
                    }
                    String[] lines = ((MenuItem2)this.items.elementAt(i)).labels;
                    if (lines == null) {
                        lines = new String[1];
                        lines[0] = ((MenuItem2)this.items.elementAt(i)).label;
                    }
                    // Centres 14-pixel lines in the 60-pixel button. Example: 2 lines give
                    // (60-28)/2 + 1, so the text starts 17 below listY.
                    final int textY = this.listY + (this.viewHeight - lines.length * 14) / 2 + 1;
                    for (int line = 0; line < lines.length; ++line) {
                        // While touchActive holds, lines naming a MenuModel entry alternate fonts.
                        // They use the secondary font for frames 6 to 9 of every 10.
                        if (World.touchActive) {
                            if (MenuModel.getInstance().containsName(lines[line])) {
                                if (BackgroundScene.frameCounter % 10 > 5) {
                                    TextRenderer2.secondaryFont.drawText(g, lines[line], this.leftMargin + i * this.itemWidth + this.itemWidth / 2 - 2, textY + line * 14, TextRenderer2.CENTER);
                                }
                                else {
                                    TextRenderer2.primaryFont.drawText(g, lines[line], this.leftMargin + i * this.itemWidth + this.itemWidth / 2 - 2, textY + line * 14, TextRenderer2.CENTER);
                                }
                            }
                            else {
                                TextRenderer2.primaryFont.drawText(g, lines[line], this.leftMargin + i * this.itemWidth + this.itemWidth / 2 - 2, textY + line * 14, TextRenderer2.CENTER);
                            }
                        }
                        else {
                            TextRenderer2.primaryFont.drawText(g, lines[line], this.leftMargin + i * this.itemWidth + this.itemWidth / 2 - 2, textY + line * 14, TextRenderer2.CENTER);
                        }
                    }
                }
            }
            else {
                // Same drawing as above, with every y lowered by 23 pixels in value so the row
                // appears higher.
                for (int i = 0; i < this.items.size(); ++i) {
                    if (i == this.selectedIndex) {
                        g.drawImage(ScrollMenu2.bigButtonImage1, this.leftMargin + i * this.itemWidth + 1, this.listY + 1 - ScrollMenu2.constants[23], 0);
                    }
                    else {
                        g.drawImage(ScrollMenu2.bigButtonImage0, this.leftMargin + i * this.itemWidth + 1, this.listY + 1 - ScrollMenu2.constants[23], 0);
                    }
                    String[] lines = ((MenuItem2)this.items.elementAt(i)).labels;
                    if (lines == null) {
                        lines = new String[1];
                        lines[0] = ((MenuItem2)this.items.elementAt(i)).label;
                    }
                    final int textY = this.listY + (this.viewHeight - lines.length * 14) / 2 + 1 - ScrollMenu2.constants[23];
                    for (int line = 0; line < lines.length; ++line) {
                        if (World.touchActive) {
                            if (MenuModel.getInstance().containsName(lines[line])) {
                                if (BackgroundScene.frameCounter % 10 > 5) {
                                    TextRenderer2.secondaryFont.drawText(g, lines[line], this.leftMargin + i * this.itemWidth + this.itemWidth / 2 - 2, textY + line * 14, TextRenderer2.CENTER);
                                }
                                else {
                                    TextRenderer2.primaryFont.drawText(g, lines[line], this.leftMargin + i * this.itemWidth + this.itemWidth / 2 - 2, textY + line * 14, TextRenderer2.CENTER);
                                }
                            }
                            else {
                                TextRenderer2.primaryFont.drawText(g, lines[line], this.leftMargin + i * this.itemWidth + this.itemWidth / 2 - 2, textY + line * 14, TextRenderer2.CENTER);
                            }
                        }
                        else {
                            TextRenderer2.primaryFont.drawText(g, lines[line], this.leftMargin + i * this.itemWidth + this.itemWidth / 2 - 2, textY + line * 14, TextRenderer2.CENTER);
                        }
                    }
                }
            }
            // Restores the origin, so the scroll offset does not leak into later painting.
            g.translate(-g.getTranslateX(), -g.getTranslateY());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Only event 1000 does anything. Its data must be the MessageLog entry to remove, or the cast
     * fails.
     */
    @Override
    public final void onEvent(final int eventId, final Object data) {
        if (eventId == 1000) {
            final MessageLog removed = (MessageLog)data;
            // Rebuilds the row from MenuModel. Each remaining entry becomes event 12001 with its
            // index as payload, followed by two fixed items, 12006 and 12008.
            this.items.removeAllElements();
            MenuModel.getInstance().removeName(removed.name);
            MenuModel.getInstance().items.removeElement(removed);
            for (int i = 0; i < MenuModel.getInstance().items.size(); ++i) {
                final MessageLog entry = (MessageLog)MenuModel.getInstance().items.elementAt(i);
                this.items.addElement(new MenuItem2(entry.name, null, 12001, new Integer(i)));
            }
            this.items.addElement(new MenuItem2(StringConstants.firstLabel, null, 12006, null));
            this.items.addElement(new MenuItem2(StringConstants.secondLabel, null, 12008, null));
            // Wraps labels exactly as setItems does, since the items here are new objects.
            for (int i = 0; i < this.items.size(); ++i) {
                final MenuItem2 item = (MenuItem2)this.items.elementAt(i);
                if (TextRenderer2.primaryFont.stringWidth(item.label) > this.itemWidth - 8) {
                    item.labels = TextRenderer2.primaryFont.wrap(item.label, this.itemWidth - 8);
                }
            }
            // The row is now shorter, so the scroll limit must shrink before scrollPos is
            // re-centred below.
            ScrollMenu2.maxScrollLimit = this.items.size() * this.itemWidth - BackgroundScene.screenWidth2;
            if (ScrollMenu2.maxScrollLimit < 0) {
                ScrollMenu2.maxScrollLimit = 0;
            }
            // The shorter row is centred and hit-tested anew, as in setItems.
            this.leftMargin = (BackgroundScene.screenWidth2 - this.items.size() * this.itemWidth) / 2;
            if (this.leftMargin < 1) {
                this.leftMargin = 1;
            }
            // Hit width uses the same rule as setItems: the row width minus 1, capped at the
            // visible width minus 2.
            this.listWidth = this.items.size() * this.itemWidth - 1;
            if (this.listWidth > BackgroundScene.screenWidth2 - 2) {
                this.listWidth = BackgroundScene.screenWidth2 - 2;
            }
            // Uses the same centring as a key move, keeping the kept selectedIndex near
            // mid-screen.
            ScrollMenu2.scrollPos = this.selectedIndex * this.itemWidth + this.itemWidth - BackgroundScene.screenWidth2 / 2;
            if (ScrollMenu2.scrollPos > ScrollMenu2.maxScrollLimit) {
                ScrollMenu2.scrollPos = ScrollMenu2.maxScrollLimit;
            }
            if (ScrollMenu2.scrollPos < 0) {
                ScrollMenu2.scrollPos = 0;
            }
            if (this.selectedIndex == this.items.size() - 1 || this.selectedIndex == 0) {
                ScrollMenu2.lastScrollPos = ScrollMenu2.scrollPos;
            }
        }
    }
    
    public ScrollMenu2() {
        // cursorItem has index 0, so key 12 starts the activation countdown instead of sending an
        // event.
        this.cursorItem = new MenuItem2(StringConstants.backLabel, 0);
        MenuItem2 header;
        // With pointerUp set there is no header, and the soft-key tap check receives null.
        if (BackgroundScene.pointerUp) {
            header = null;
        }
        else {
            // Places the header 71 pixels left of the right edge of screenWidth2, at the top of
            // the soft-key bar.
            header = new MenuItem2(StringConstants.headerText, 0, BackgroundScene.screenWidth2 - 71, BackgroundScene.screenHeight - GameScreen11.softKeyHeight + 1);
        }
        this.headerItem = header;
        this.pendingItem = null;
        // Exactly three samples are needed, because the fling travel on release reads indices 0 to
        // 2.
        this.pointerSamples = new int[3];
    }
    
    /**
     * Fills a 30-entry table once, from the static initializer. Of these entries, paint reads only
     * index 23.
     */
    private static void initConstants() {
        (ScrollMenu2.constants = new int[30])[0] = 0;
        ScrollMenu2.constants[1] = 71;
        ScrollMenu2.constants[2] = 1;
        ScrollMenu2.constants[3] = 3;
        ScrollMenu2.constants[4] = -1000;
        ScrollMenu2.constants[5] = 60;
        ScrollMenu2.constants[6] = 8;
        ScrollMenu2.constants[7] = 2;
        ScrollMenu2.constants[8] = 50;
        ScrollMenu2.constants[9] = -1;
        ScrollMenu2.constants[10] = 4;
        ScrollMenu2.constants[11] = 6;
        ScrollMenu2.constants[12] = 5;
        ScrollMenu2.constants[13] = 12;
        ScrollMenu2.constants[14] = 13;
        ScrollMenu2.constants[15] = 617;
        ScrollMenu2.constants[16] = 1000;
        ScrollMenu2.constants[17] = 618;
        ScrollMenu2.constants[18] = 20;
        ScrollMenu2.constants[19] = 10;
        ScrollMenu2.constants[20] = -10;
        ScrollMenu2.constants[21] = 100;
        ScrollMenu2.constants[22] = 14;
        ScrollMenu2.constants[23] = 23;
        ScrollMenu2.constants[24] = 9;
        ScrollMenu2.constants[25] = -100;
        ScrollMenu2.constants[26] = 15;
        ScrollMenu2.constants[27] = 12001;
        ScrollMenu2.constants[28] = 12006;
        ScrollMenu2.constants[29] = 12008;
    }
}
