/*
 * Drives a screen with two views, switched by command 1001: when paused is true it shows a
 * scrollable map with colored markers, and otherwise a backdrop image with level waypoints placed
 * by the xOffsets and yOffsets tables. enter loads the shared images, places the backdrop and
 * calls initLayout and then updateSelection. After that, updateSlots runs each tick: it eases the
 * scroll toward a target, moves a cursor from keys or pointer, and lays out the Sprite4 buttons.
 * render then draws whichever view is active. Cursor, scroll and selection live in static fields
 * shared with the static updateSelection, and release drops the images and resets the HUD panels.
 */
package unnamed;

/**
 * Extends TileSlotManager and fills its pendingRequest, firstPending and secondPending fields with
 * Sprite4 objects built with this screen as an argument; every overridden method calls the
 * superclass version as part of its work.
 */
public final class GameScreen2 extends TileSlotManager implements Handler {
    /**
     * Filled once by initConstants from the static initializer, and read for most numeric values
     * in the class, so each index must keep its current meaning.
     */
    private static int[] constants29;
    /**
     * Backdrop image, loaded by enter whenever it is null; release nulls it, so the next enter
     * reloads all three images.
     */
    private static Bitmap wmImage;
    private static Bitmap xImage;
    /**
     * Not nulled by release, but enter reloads it together with wmImage.
     */
    private static Bitmap cursorImage;
    /**
     * Holds the object created by getInstance; the constructor is public, so other instances can
     * exist beside it.
     */
    private static GameScreen2 instance;

    /**
     * Width and height of wmImage, measured once when it loads; enter and render compare them with
     * the screen size to decide centering.
     */
    private static int spriteWidth;
    private static int imageHeight;
    /**
     * Top-left corner of the backdrop on screen; these start from RemoteConfig.ids, and enter
     * replaces each one only when the screen is larger than the image in that dimension.
     */
    private static int drawX;
    private static int drawY;
    /**
     * Parallel tables of waypoint positions relative to the backdrop, indexed by level; render
     * treats a level whose two offsets both equal constants29[5] as having no marker.
     */
    private static int[] xOffsets;
    private static int[] yOffsets;
    /**
     * Incremented once per updateSlots call and wrapped back to constants29[0] after passing
     * constants29[31].
     */
    private static int tick;
    /**
     * Current scroll offset, moved toward targetX/targetY by updateSlots and kept within 0..maxX
     * and 0..maxY.
     */
    private static int scrollX;
    private static int scrollY;
    private static int targetX;
    private static int targetY;
    /**
     * Per-tick step and fixed-point remainders used by the easing in updateSlots; accumX/accumY
     * keep the fraction left over from each step.
     */
    private static int velX;
    private static int velY;
    private static int accumX;
    private static int accumY;
    /**
     * Largest allowed scroll, set by initLayout and never below constants29[0].
     */
    private static int maxX;
    private static int maxY;
    /**
     * Cursor position in content coordinates: a tap converts a screen point by adding the scroll,
     * so these already include it.
     */
    private static int cursorX;
    private static int cursorY;
    /**
     * Refreshed every tick from Table.currentIndex(); render labels that level when it is not
     * negative.
     */
    private static int selected;
    /**
     * Waypoint currently under the cursor, or the sentinel constants29[15] when none is;
     * pendingIndex keeps the previous value so a repeated selection can be detected.
     */
    private static int selectedIndex;
    private static int pendingIndex;

    /**
     * True while a pointer drag is in progress; updateSlots sets it when a press starts and clears
     * it on release.
     */
    private boolean moving = RemoteConfig.bools[constants29[0]];
    /**
     * Chooses the map view (true) or the backdrop view (false); command 1001 flips it.
     */
    private boolean paused;
    /**
     * Top-left of the map image on screen, computed by initLayout and never below constants29[0].
     */
    private int centerX;
    private int centerY;
    /**
     * Largest cursor x and y allowed by the arrow keys, set by initLayout for the active view.
     */
    private int rightX;
    private int bottomY;
    /**
     * Pointer x and y at the last drag step, so each tick moves the view only by the new movement.
     */
    private int isReversed;
    private int prevY;

    static {
        // Must run before the following lines, which all index constants29.
        initConstants();
        wmImage = null;
        drawX = RemoteConfig.ids[constants29[0]];
        drawY = RemoteConfig.ids[constants29[0]];
        xOffsets = RemoteConfig.tables[constants29[40]];
        yOffsets = RemoteConfig.tables[constants29[41]];
    }

    /**
     * Fills all 42 entries from constant expressions that read no state, so the table is identical
     * on every run.
     */
    private static void initConstants() {
        constants29 = new int[42];
        constants29[0] = (0xd5 ^ 0x8b ^ (0x38 ^ 0x3c)) & (0xab ^ 0x95 ^ (0xe2 ^ 0x86) ^ -" ".length());
        constants29[1] = -(~0x4828 & 0x7c39) & (~0x800 & 0x3ff8);
        constants29[2] = ~0x3c00 & 0x3fe9;
        constants29[3] = ~0x3c88 & 0x3eef;
        constants29[4] = -(~0x22a0 & 0x2bab) & (~0x40 & 0x3ffe);
        constants29[5] = " ".length();
        constants29[6] = "  ".length();
        constants29[7] = 0xb6 ^ 0xa2;
        constants29[8] = 137 + 102 - 128 + 44 ^ 81 + 40 - -37 + 21;
        constants29[9] = 0xa1 ^ 0xbb;
        constants29[10] = 0x33 ^ 0x59 ^ (0xc9 ^ 0xaf);
        constants29[11] = -(~0x4118 & 0x49bb) & (~0x2609 & 0x2fff);
        constants29[12] = -(~0x342 & 0x5b77) & (~0x2080 & 0x79fe);
        constants29[13] = -(~0x1938 & 0x3fba) & (~8 & 0x27bf);
        constants29[14] = 0x41 ^ 0x4b;
        constants29[15] = -" ".length();
        constants29[16] = -(~0x4a3c & 0x5b7d) & (~0x410 & 0xaabffa);
        constants29[17] = -(~0x1412 & 0x777a) & (~0x498 & 0xff67ff);
        constants29[18] = -(0x36 ^ 0x44) & (~0x80 & 0xfffff1);
        constants29[19] = "   ".length();
        constants29[20] = 0x8c ^ 0x84;
        constants29[21] = ~0 & 0xffffff;
        constants29[22] = 0xa6 ^ 0xa3;
        constants29[23] = -(0xe9 ^ 0xb5) & (~0x84 & 0xffdf);
        constants29[24] = 2 + 17 - -79 + 157;
        constants29[25] = 0x10 ^ 1;
        constants29[26] = 8 ^ 0x6c;
        constants29[27] = 165 + 171 - 322 + 186;
        constants29[28] = 139 + 136 - 166 + 45 ^ 113 + 10 - 79 + 88;
        constants29[29] = 0x3f ^ 0x6f ^ (0x4e ^ 0xc);
        constants29[30] = -(~0xa00 & 0x1e97) & (~0x2800 & 0x3efe);
        constants29[31] = -(~0x5111 & 0x597b) & (~0x5006 & 0x7f7f);
        constants29[32] = 0x7f ^ 0x7b;
        constants29[33] = 0x13 ^ 0x2f ^ (0x29 ^ 0x1a);
        constants29[34] = 7 ^ 0x16 ^ (0x40 ^ 0x57);
        constants29[35] = ~0x680e & 0x694e;
        constants29[36] = 136 + 79 - 213 + 158;
        constants29[37] = 0x6e ^ 0x4d;
        constants29[38] = 0x1b ^ 0x43;
        constants29[39] = 0x51 ^ 0x5f;
        constants29[40] = 0x71 ^ 0x5b;
        constants29[41] = 0x9d ^ 0xb6;
    }

    @Override
    public final void release() {
        // Superclass cleanup runs first, then the images are dropped and a collection is requested
        // so their memory can be reclaimed.
        super.release();
        wmImage = null;
        xImage = null;
        System.gc();
        // Resets level, renderer and HUD state, matching the update calls made in enter.
        MathUtil.resetLevel();
        Renderer.reset();
        Hud.statusBar.reset();
        Hud.clipRight.reset();
        Hud.messagePanel.reset();
        Hud.minimap.reset();
        Hud.minimap.reset();
        Hud.scrollPanel.reset();
        Hud.dialogPanel.reset();
        Hud.buttonPanel.reset();
        Hud.labelPanel.reset();
        Hud.barPanel.reset();
        Hud.infoPanel.reset();
        Hud.hiddenPanel.reset();
        Hud.iconPanel.reset();
        Hud.cursorPanel.reset();
        Hud.bottomPanel.reset();
    }

    @Override
    public final void updateSlots() {
        // Superclass slot handling runs before this screen's scrolling and input.
        super.updateSlots();
        if ((tick += constants29[5]) > constants29[31]) {
            tick = constants29[0];
        }
        // ease the scroll position towards the target using a fixed-point accumulator
        if (scrollX != targetX || scrollY != targetY) {
            // The step is the remaining gap shifted left, and only the whole part of the
            // accumulator (shifted right by constants29[32]) moves the scroll, with the masked low
            // bits carried forward. The step therefore shrinks as the gap closes, giving an
            // ease-out instead of a jump.
            velX = (targetX - scrollX) << constants29[5];
            velY = (targetY - scrollY) << constants29[5];
            accumX += velX;
            scrollX += (accumX >> constants29[32]);
            accumX &= constants29[33];
            accumY += velY;
            scrollY += (accumY >> constants29[32]);
            accumY &= constants29[33];
            // Clamping happens here because key moves set targets without bounds, so a target can
            // lie outside 0..maxX or 0..maxY.
            if (scrollX < constants29[0]) {
                scrollX = constants29[0];
            }
            if (scrollX > maxX) {
                scrollX = maxX;
            }
            if (scrollY < constants29[0]) {
                scrollY = constants29[0];
            }
            if (scrollY > maxY) {
                scrollY = maxY;
            }
        }
        boolean moved = false;
        // Each arrow key moves the cursor by constants29[32]. The top and left limits are
        // drawX/drawY minus constants29[14], and the bottom and right limits are bottomY/rightX
        // from initLayout.
        if (CommandRouter.keyPressed[constants29[6]]) {
            cursorY -= constants29[32];
            if (cursorY < drawY - constants29[14]) {
                cursorY = drawY - constants29[14];
            }
            moved = true;
        }
        if (CommandRouter.keyPressed[constants29[20]]) {
            cursorY += constants29[32];
            if (cursorY > bottomY) {
                cursorY = bottomY;
            }
            moved = true;
        }
        if (CommandRouter.keyPressed[constants29[32]]) {
            cursorX -= constants29[32];
            if (cursorX < drawX - constants29[14]) {
                cursorX = drawX - constants29[14];
            }
            moved = true;
        }
        if (CommandRouter.keyPressed[constants29[34]]) {
            cursorX += constants29[32];
            if (cursorX > rightX) {
                cursorX = rightX;
            }
            moved = true;
        }
        if (moved) {
            // Re-centers the target on the cursor and re-checks which waypoint is under it; the
            // scroll then eases there over the following ticks.
            targetX = cursorX - CommandRouter.halfWidth;
            targetY = cursorY - CommandRouter.halfHeight;
            updateSelection();
        }
        Table.getTable();
        selected = Table.currentIndex();
        // A press above the bottom band of height rowLimit starts a drag; clearing analogEnabled
        // makes the start register only once per press.
        if (CommandRouter.analogEnabled && CommandRouter.currentY < CommandRouter.screenHeight - rowLimit) {
            CommandRouter.analogEnabled = false;
            this.moving = true;
            this.isReversed = CommandRouter.currentSlot;
            this.prevY = CommandRouter.currentY;
        } else if (CommandRouter.debugOn && this.moving) {
            // drag the view with the pointer
            targetX -= CommandRouter.currentSlot - this.isReversed;
            // For example, if the pointer goes from x 100 to x 130, targetX drops by 30, so the
            // content follows the finger.
            targetY -= CommandRouter.currentY - this.prevY;
            if (targetX < constants29[0]) {
                targetX = constants29[0];
            }
            if (targetY < constants29[0]) {
                targetY = constants29[0];
            }
            if (targetX > maxX) {
                targetX = maxX;
            }
            if (targetY > maxY) {
                targetY = maxY;
            }
            // Scroll is set straight to the clamped target so the view tracks the pointer without
            // easing lag.
            scrollX = targetX;
            scrollY = targetY;
            // Storing the current pointer position makes the next tick's delta relative to this
            // one.
            this.isReversed = CommandRouter.currentSlot;
            this.prevY = CommandRouter.currentY;
        }
        // Release is handled once: the flag is cleared at the end of this block, and any drag ends
        // whether or not the release was a tap.
        if (CommandRouter.cycleIndex2) {
            int dx = CommandRouter.baseSlot - CommandRouter.currentSlot;
            int dy = CommandRouter.releaseY - CommandRouter.currentY;
            // a short pointer movement counts as a tap that places the cursor
            if (WaitTask.absoluteValue(dx) < constants29[14] && WaitTask.absoluteValue(dy) < constants29[14]) {
                // Converts the tap from screen to content coordinates; with scrollX 50 and
                // baseSlot 100, cursorX becomes 150 minus constants29[20].
                cursorX = scrollX + CommandRouter.baseSlot - constants29[20];
                cursorY = scrollY + CommandRouter.releaseY - constants29[20];
                updateSelection();
            }
            this.moving = false;
            CommandRouter.cycleIndex2 = false;
        }
        // On borderless screens at least constants29[35] wide, the buttons sit in a row
        // constants29[9] above the bottom around the screen's horizontal middle. The null checks
        // cover pendingRequest, which initLayout removes in the map view.
        if (CommandRouter.borderless && CommandRouter.screenWidth >= constants29[35]) {
            if (super.pendingRequest != null) {
                super.pendingRequest.posX = CommandRouter.screenWidth / constants29[6] - constants29[36];
                super.pendingRequest.posY = CommandRouter.screenHeight - constants29[9];
            }
            if (super.firstPending != null) {
                super.firstPending.posX = CommandRouter.screenWidth / constants29[6] - constants29[37];
                super.firstPending.posY = CommandRouter.screenHeight - constants29[9];
            }
            if (super.secondPending != null) {
                super.secondPending.posX = CommandRouter.screenWidth / constants29[6] + constants29[38];
                super.secondPending.posY = CommandRouter.screenHeight - constants29[9];
            }
        }
    }

    /**
     * Creates the screen on the first call and returns the same object on later calls.
     */
    public static GameScreen2 getInstance() {
        if (instance == null) {
            instance = new GameScreen2();
        }
        return instance;
    }

    @Override
    public final void render(ScaledCanvas gc) {
        // Set when a sprite or the hovered level has been marked with xImage; it decides whether
        // the bottom hint row and the lower caption position are used.
        boolean flag = false;
        gc.setColor(constants29[0]);
        gc.drawOval(constants29[0], constants29[0], CommandRouter.screenWidth, CommandRouter.screenHeight);
        gc.drawPoint(constants29[14], constants29[14]);
        // Called with the negated scroll, before the map and cursor are drawn at their
        // content-coordinate positions.
        gc.drawPoint(-scrollX, -scrollY);
        if (this.paused) {
            // The map is drawn at centerX/centerY, and world positions are divided by
            // constants29[10] to become map pixels; a worldX of 400 lands at centerX + 400 /
            // constants29[10].
            gc.drawImage(MathUtil.mapImage, this.centerX, this.centerY, constants29[0]);
            int index = constants29[0];
            while (index < Table.rows.size()) {
                AudioVoice voice = (AudioVoice) Table.rows.elementAt(index);
                int x = voice.position / constants29[10];
                int y = voice.errorCode / constants29[10];
                // Rows are colored by channelMask against the player's maxRow: more than
                // constants29[6] below gets one color, more than that above gets another, and
                // anything within the band gets a third.
                if (voice.channelMask < Entity2.getInstance().maxRow - constants29[6]) {
                    gc.setColor(constants29[16]);
                } else if (voice.channelMask > Entity2.getInstance().maxRow + constants29[6]) {
                    gc.setColor(constants29[17]);
                } else {
                    gc.setColor(constants29[18]);
                }
                gc.drawOval(this.centerX + x - constants29[5], this.centerY + y - constants29[5], constants29[19], constants29[19]);
                ++index;
            }
            index = constants29[0];
            while (index < Table.entries.size()) {
                RegistryEntry entry = (RegistryEntry) Table.entries.elementAt(index);
                // Skips entries with no category and the player entity, which is drawn separately
                // after every other marker.
                if (entry.category != null && entry.category != Entity2.getInstance()) {
                    int x = entry.category.worldX / constants29[10];
                    int y = entry.category.worldY / constants29[10];
                    // Drawn only on some values of cycleIndex, so these markers blink.
                    if (CommandRouter.cycleIndex % constants29[14] < constants29[20]) {
                        gc.setColor(constants29[21]);
                        gc.drawOval(this.centerX + x - constants29[6], this.centerY + y - constants29[6], constants29[22], constants29[22]);
                        gc.setColor(constants29[23]);
                        gc.drawOval(this.centerX + x - constants29[5], this.centerY + y - constants29[5], constants29[19], constants29[19]);
                    }
                }
                ++index;
            }
            // Table.reset is called between drawing the entries and the sprites.
            Table.getTable();
            Table.reset();
            index = constants29[0];
            while (index < Table.sprites.size()) {
                Sprite2 sprite = (Sprite2) Table.sprites.elementAt(index);
                int x = sprite.worldX / constants29[10];
                int y = sprite.worldY / constants29[10];
                gc.setColor(constants29[21]);
                gc.drawOval(this.centerX + x - constants29[6], this.centerY + y - constants29[6], constants29[22], constants29[22]);
                gc.setColor(constants29[23]);
                gc.drawOval(this.centerX + x - constants29[5], this.centerY + y - constants29[5], constants29[19], constants29[19]);
                // Every sprite also gets xImage and sets flag, so the hint row is drawn below.
                gc.drawImage(xImage, this.centerX + x, this.centerY + y, constants29[19]);
                flag = true;
                ++index;
            }
            index = constants29[0];
            while (index < MathUtil.markers.size()) {
                Rect rect = (Rect) MathUtil.markers.elementAt(index);
                // A marker sits at the midpoint of its rectangle, scaled to map pixels like the
                // other markers.
                int x = (rect.left + rect.right) / constants29[6] / constants29[10];
                int y = (rect.top + rect.bottom) / constants29[6] / constants29[10];
                if (CommandRouter.cycleIndex % constants29[14] < constants29[20]) {
                    gc.setColor(constants29[0]);
                    gc.drawOval(this.centerX + x - constants29[6], this.centerY + y - constants29[6], constants29[22], constants29[22]);
                    gc.setColor(constants29[21]);
                    gc.drawOval(this.centerX + x - constants29[5], this.centerY + y - constants29[5], constants29[19], constants29[19]);
                }
                index = (byte) (index + constants29[5]);
            }
            // The player is drawn after the other markers; its inner ring shows only on some
            // cycleIndex values.
            int mx = Entity2.getInstance().worldX / constants29[10];
            int my = Entity2.getInstance().worldY / constants29[10];
            gc.setColor(constants29[21]);
            gc.drawOval(this.centerX + mx - constants29[6], this.centerY + my - constants29[6], constants29[22], constants29[22]);
            if (CommandRouter.cycleIndex % constants29[14] > constants29[22]) {
                gc.setColor(constants29[24]);
                gc.drawOval(this.centerX + mx - constants29[5], this.centerY + my - constants29[5], constants29[19], constants29[19]);
            }
            gc.drawImage(cursorImage, cursorX - constants29[6], cursorY, constants29[0]);
            // The superclass draws after the map, so its output lands on top of it.
            super.render(gc);
            // The plain hint is shown only when no sprite marker set flag.
            if (!flag) {
                Hud.textPainter.draw(gc, MathUtil.hint, constants29[14], CommandRouter.screenHeight - constants29[25], constants29[0]);
            }
        } else {
            // Picks one of four placements, matching enter, which centers drawX/drawY only along
            // the axes where the screen is larger than the image.
            if (CommandRouter.screenWidth > spriteWidth && CommandRouter.screenHeight > imageHeight) {
                gc.drawImage(wmImage, CommandRouter.halfWidth, CommandRouter.halfHeight, Anchors.CENTER);
            } else if (CommandRouter.screenWidth > spriteWidth) {
                gc.drawImage(wmImage, CommandRouter.halfWidth, constants29[0], Anchors.TOP_CENTER);
            } else if (CommandRouter.screenHeight > imageHeight) {
                gc.drawImage(wmImage, constants29[0], CommandRouter.halfHeight, Anchors.LEFT_CENTER);
            } else {
                gc.drawImage(wmImage, constants29[0], constants29[0], constants29[0]);
            }
            // currentLevel is range-checked here before it indexes levelNames, xOffsets and
            // yOffsets.
            if (MathUtil.currentLevel < MathUtil.levelNames.length && MathUtil.currentLevel >= 0) {
                int align = constants29[0];
                int labelY;
                // The anchor comes from comparing the waypoint's x with constants29[26] and
                // constants29[27], so labels near the edges align differently from ones in the
                // middle; the same rule recurs below.
                if (xOffsets[MathUtil.currentLevel] != constants29[5] || yOffsets[MathUtil.currentLevel] != constants29[5]) {
                    int anchor;
                    if (xOffsets[MathUtil.currentLevel] < constants29[26]) {
                        anchor = constants29[0];
                    } else if (xOffsets[MathUtil.currentLevel] > constants29[27]) {
                        anchor = constants29[5];
                    } else {
                        anchor = constants29[6];
                    }
                    align = anchor;
                    CommandRouter.drawImage(xOffsets[MathUtil.currentLevel] + drawX, yOffsets[MathUtil.currentLevel] + drawY, gc, constants29[0] != 0);
                }
                labelY = constants29[0];
                // The hovered level gets a label, xImage and flag, and labelY records its label
                // height so a later label can avoid it.
                if (selected >= 0) {
                    int anchor;
                    if (xOffsets[selected] < constants29[26]) {
                        anchor = constants29[0];
                    } else if (xOffsets[selected] > constants29[27]) {
                        anchor = constants29[5];
                    } else {
                        anchor = constants29[6];
                    }
                    int hoverAlign = anchor;
                    Hud.textPainter.drawText(gc, MathUtil.levelNames[selected], xOffsets[selected] + drawX, yOffsets[selected] + drawY - constants29[7], hoverAlign, Hud.fontSize);
                    gc.drawImage(xImage, xOffsets[selected] + drawX, yOffsets[selected] + drawY, constants29[19]);
                    flag = true;
                    labelY = yOffsets[selected] - constants29[7];
                } else if (xOffsets[MathUtil.currentLevel] != constants29[5] || yOffsets[MathUtil.currentLevel] != constants29[5]) {
                    labelY = yOffsets[MathUtil.currentLevel] - constants29[7];
                    Hud.textDrawer.drawText(gc, MathUtil.levelNames[MathUtil.currentLevel], xOffsets[MathUtil.currentLevel] + drawX, yOffsets[MathUtil.currentLevel] + drawY - constants29[7], align, Hud.fontSize);
                }
                int index = constants29[0];
                while (index < Entity2.getInstance().descriptors.size()) {
                    Descriptor2 descriptor = (Descriptor2) Entity2.getInstance().descriptors.elementAt(index);
                    // Only descriptors whose flags is a valid waypoint index get xImage.
                    if (descriptor.flags >= 0 && descriptor.flags < xOffsets.length) {
                        gc.drawImage(xImage, xOffsets[descriptor.flags] + drawX, yOffsets[descriptor.flags] + drawY, constants29[19]);
                    }
                    ++index;
                }
                // The cursor's waypoint gets its own label only when it differs from the level
                // already labelled: selected if that is not negative, otherwise currentLevel.
                if (selectedIndex >= 0 && (selected < 0 && MathUtil.currentLevel != selectedIndex || selected >= 0 && selectedIndex != selected)) {
                    int anchor;
                    if (xOffsets[selectedIndex] < constants29[26]) {
                        anchor = constants29[0];
                    } else if (xOffsets[selectedIndex] > constants29[27]) {
                        anchor = constants29[5];
                    } else {
                        anchor = constants29[6];
                    }
                    int nameAlign = anchor;
                    int x = xOffsets[selectedIndex];
                    int y = yOffsets[selectedIndex] - constants29[7];
                    // keep the label clear of the one already drawn
                    if (y > labelY && y - labelY < constants29[28]) {
                        y += 40;
                    }
                    if (y < labelY && labelY - y < constants29[7]) {
                        y -= 5;
                    }
                    Hud.textDrawer.drawText(gc, MathUtil.levelNames[selectedIndex], x + drawX, y + drawY, nameAlign, Hud.fontSize);
                }
            }
            gc.drawImage(cursorImage, cursorX - constants29[6], cursorY, constants29[0]);
            gc.drawPoint(-gc.getWidth(), -gc.getHeight());
            // Superclass drawing again comes last, over the backdrop and cursor.
            super.render(gc);
        }
        // A caption with a RemoteConfig key and the index is shown; the test is > 0, so waypoint 0
        // gets no caption, and its row depends on flag.
        if (selectedIndex > 0) {
            int y;
            if (flag) {
                y = constants29[29];
            } else {
                y = constants29[22];
            }
            Hud.textDrawer.drawText(gc, "" + RemoteConfig.keys[constants29[30]] + selectedIndex, constants29[22], y, constants29[0], Hud.fontSize);
        }
        if (flag) {
            gc.drawImage(xImage, constants29[14], CommandRouter.screenHeight - constants29[10], constants29[19]);
            Hud.textPainter.draw(gc, EncodedStrings.HINT_TEXT, constants29[7], CommandRouter.screenHeight - constants29[25], constants29[0]);
        }
    }

    @Override
    public final void enter() {
        // Superclass setup runs first, then renderer and level state are cleared before anything
        // is rebuilt.
        super.enter();
        Renderer.recycle();
        MathUtil.clearLevel();
        // Each enter rebuilds the three Sprite4 buttons, the same way the constructor does.
        super.secondPending = new Sprite4(EncodedStrings.LAYER_BACK, this, constants29[1], null);
        super.firstPending = new Sprite4(EncodedStrings.LAYER_FRONT, this, constants29[2], null);
        super.pendingRequest = new Sprite4(RemoteConfig.keys[constants29[3]], this, constants29[4], null);
        if (wmImage == null) {
            wmImage = CommandRouter.loadResource("/wm.png");
            xImage = CommandRouter.loadResource("/u/x.png");
            cursorImage = CommandRouter.loadResource("/u/wpt1.png");
            spriteWidth = ScaledCanvas.widthOf(wmImage);
            imageHeight = ScaledCanvas.heightOf(wmImage);
        }
        // Along an axis where the screen is not larger, drawX/drawY keep their earlier value.
        if (CommandRouter.screenWidth > spriteWidth) {
            drawX = CommandRouter.halfWidth - spriteWidth / constants29[6];
        }
        if (CommandRouter.screenHeight > imageHeight) {
            drawY = CommandRouter.halfHeight - imageHeight / constants29[6];
        }
        // initLayout must run before updateSelection, which reads the cursor position that
        // initLayout sets.
        initLayout();
        updateSelection();
        Hud.statusBar.update();
        Hud.clipRight.update();
        Hud.messagePanel.update();
        Hud.minimap.update();
        Hud.minimap.update();
        Hud.scrollPanel.update();
        Hud.dialogPanel.update();
        Hud.buttonPanel.update();
        Hud.labelPanel.update();
        Hud.barPanel.update();
        Hud.infoPanel.update();
        Hud.hiddenPanel.update();
        Hud.iconPanel.update();
        Hud.cursorPanel.update();
        Hud.bottomPanel.update();
        System.gc();
        pendingIndex = constants29[15];
    }

    // selects the waypoint under the cursor; selecting the same one twice activates it
    private static void updateSelection() {
        // Trace: the cursor lands within constants29[14] of waypoint 3 while pendingIndex is the
        // sentinel, so selectedIndex becomes 3 and the loop stops. A later move that still finds 3
        // sees pendingIndex 3 and activates it. The first matching index wins, and if none matches
        // selectedIndex stays the sentinel.
        pendingIndex = selectedIndex;
        selectedIndex = constants29[15];
        int i = constants29[0];
        while (i < xOffsets.length) {
            if (WaitTask.absoluteValue(cursorX - (xOffsets[i] + drawX)) < constants29[14]
                && WaitTask.absoluteValue(cursorY - (yOffsets[i] + drawY)) < constants29[14]) {
                selectedIndex = i;
                if (pendingIndex == constants29[15] || pendingIndex != selectedIndex) {
                    break;
                }
                // Activation passes the index to CleanupTask.stopChannel and then clears both
                // indexes, so the next move starts a fresh selection.
                CleanupTask.getInstance().stopChannel(selectedIndex);
                pendingIndex = constants29[15];
                selectedIndex = constants29[15];
                return;
            }
            ++i;
        }
    }

    public GameScreen2() {
        super.secondPending = new Sprite4(EncodedStrings.LAYER_BACK, this, constants29[1], null);
        super.firstPending = new Sprite4(EncodedStrings.LAYER_FRONT, this, constants29[2], null);
        super.pendingRequest = new Sprite4(RemoteConfig.keys[constants29[3]], this, constants29[4], null);
        // Unlike enter, the constructor starts pendingIndex from RemoteConfig.ids.
        pendingIndex = RemoteConfig.ids[constants29[5]];
    }

    @Override
    public final void handle(int command, Object source) {
        switch (command) {
            case 1000:
                // Command 1000: if the player is not enabled or is in animState constants29[39],
                // firstPending is replaced by the table's defaultState and enabled is set to
                // constants29[0]; the table is started either way.
                if (!(Entity2.getInstance().enabled > 0) || Entity2.getInstance().animState == constants29[39]) {
                    super.firstPending = Table.getTable().defaultState;
                    Entity2.getInstance().enabled = constants29[0];
                }
                Table.getTable().start();
                break;
            case 1001:
                // Flips paused, then recomputes the layout for the newly chosen view.
                this.paused = (this.paused ? 0 : constants29[5]) != 0;
                this.initLayout();
                break;
            case 14004:
                (new Thread(new TravelTask(selectedIndex))).start();
            default:
                break;
        }
    }

    private void initLayout() {
        // The map view has no pendingRequest button; the backdrop view recreates it on every
        // layout.
        if (this.paused) {
            super.pendingRequest = null;
        } else {
            super.pendingRequest = new Sprite4(RemoteConfig.keys[constants29[3]], this, constants29[4], null);
        }
        int mapWidth = ScaledCanvas.widthOf(MathUtil.mapImage);
        // Centers the map horizontally; vertically, constants29[7] is taken off the screen height
        // first. A map larger than the screen is pinned at constants29[0] and reached by scrolling
        // instead.
        this.centerX = (CommandRouter.screenWidth - mapWidth) / constants29[6];
        this.centerY = (CommandRouter.screenHeight - constants29[7] - ScaledCanvas.heightOf(MathUtil.mapImage)) / constants29[6];
        if (this.centerX < constants29[0]) {
            this.centerX = constants29[0];
        }
        if (this.centerY < constants29[0]) {
            this.centerY = constants29[0];
        }
        if (this.paused) {
            // Scroll range is the map plus a margin minus the screen; a 300-pixel-wide map on a
            // 240-pixel screen gives maxX = 60 + constants29[7]. The cursor bounds are never
            // smaller than the screen, and the cursor starts on the player.
            maxX = mapWidth + constants29[7] - CommandRouter.screenWidth;
            maxY = ScaledCanvas.heightOf(MathUtil.mapImage) + constants29[8] - CommandRouter.screenHeight;
            this.rightX = mapWidth + constants29[7];
            this.bottomY = ScaledCanvas.heightOf(MathUtil.mapImage) + constants29[8];
            if (this.bottomY < CommandRouter.screenHeight - constants29[9]) {
                this.bottomY = CommandRouter.screenHeight - constants29[9];
            }
            if (this.rightX < CommandRouter.screenWidth) {
                this.rightX = CommandRouter.screenWidth;
            }
            cursorX = this.centerX + Entity2.getInstance().worldX / constants29[10];
            cursorY = this.centerY + Entity2.getInstance().worldY / constants29[10];
        } else {
            // The backdrop view uses fixed extents from constants29[11..13] and puts the cursor on
            // the current level's waypoint, indexing with MathUtil.currentLevel directly.
            maxX = constants29[11] - CommandRouter.screenWidth;
            maxY = constants29[11] - CommandRouter.screenHeight;
            cursorX = xOffsets[MathUtil.currentLevel] + drawX;
            cursorY = yOffsets[MathUtil.currentLevel] + drawY;
            this.rightX = constants29[12] + drawX;
            this.bottomY = constants29[13] + drawY;
        }
        // Both cursor bounds are pulled in by constants29[14] whichever view is active.
        this.rightX -= constants29[14];
        this.bottomY -= constants29[14];
        // Content smaller than the screen gives a negative range, so it is clamped and no
        // scrolling is possible.
        if (maxX < constants29[0]) {
            maxX = constants29[0];
        }
        if (maxY < constants29[0]) {
            maxY = constants29[0];
        }
        // Scroll restarts at the origin while the target centers on the cursor, so after a layout
        // change the view eases from the top-left toward the cursor over the next updateSlots
        // ticks.
        scrollY = constants29[0];
        scrollX = constants29[0];
        targetY = constants29[0];
        targetX = constants29[0];
        targetX = cursorX - CommandRouter.halfWidth;
        targetY = cursorY - CommandRouter.halfHeight;
    }
}
