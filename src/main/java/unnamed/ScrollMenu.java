/*
 * Shows a horizontal strip of button items that the user steps through with keys or drags and
 * flicks with the pointer, and runs the chosen item's action a few frames after it is picked.
 * setItems loads a list and works out its layout. Each frame, updateScroll reads key and pointer
 * state to change the selection, the scroll target or the velocity, or to close the menu, and
 * advanceFrame eases the scroll position, decays the fling and counts down to the item's perform
 * call. paint draws the items shifted left by the scroll position. Scroll position, target and
 * limit are static, so every instance shares them.
 */
package unnamed;

/**
 * Implements Receiver so that the delete item, which is built with this menu as its receiver, can
 * send action 1000 back into accept.
 */
public final class ScrollMenu implements Receiver {
    /**
     * Keeps the low 4 bits of the fixed-point easing step between frames, so slow approaches still
     * reach the target.
     */
    private int scrollAccumulator;
    /**
     * Pointer x at the start of a drag; -1000 marks the press as already used for a selection, so
     * the long-press check cannot fire again.
     */
    private int pressX;
    private UiElement backButton;
    public boolean active;
    boolean locked;
    private static GameImage buttonImageDown;
    private static GameImage buttonImageUp;
    private int scrollDelta;
    /**
     * Frames the pointer has been held during the current drag; more than 5 with no movement
     * selects the item under the pointer.
     */
    private int dragFrames;
    /**
     * Set to 3 by reset and lowered once per update; while it is positive, a release outside the
     * list does not close the menu.
     */
    public byte direction;
    /**
     * Set to 50 by setItems and halved each frame, giving 50, 25, 12, 6, 3, 1, 0.
     */
    private static int fadeTimer;
    /**
     * Fling speed in hundredths of a pixel per frame, so 1000 moves the target 10 px per frame.
     */
    private int kineticVelocity;
    /**
     * Furthest scroll offset: item count times item width minus screen width, never below 0.
     */
    private static int maxScroll;
    private int itemHeight;
    private int itemWidth;
    private UiElement cancelItem = new UiElement(MenuText.cancelLabel, 0);
    private static int scrollPosition;
    /**
     * Frames left before the selected item is performed: 10 after a tap, 2 after a key, 1 after a
     * long press.
     */
    private int activationDelay;
    private static int scrollTarget;
    private int listWidth;
    /**
     * Index of the highlighted item, or -1 when nothing is selected, as after any drag movement or
     * on opening in wide mode.
     */
    public int selectedIndex;
    private int targetY;
    /**
     * True when the current press only stopped a running fling; such a press then neither selects
     * nor starts a new fling on release.
     */
    private boolean pressedDuringFling;
    /**
     * Rebuilt on every update; when set, key 5 runs the delete instead of scheduling the
     * selection.
     */
    private UiElement deleteItem;
    private boolean dragging;
    public boolean notifyOnClose;
    private int listX;
    /**
     * Pointer x for the last three frames, newest at index 0; used for per-frame drag deltas and
     * the fling speed.
     */
    private int[] pointerHistory;
    private int currentY;
    private SyncVector2 items;

    static {
        buttonImageUp = AssetLoader.loadResource("/hd/btnlBig0.png");
        buttonImageDown = AssetLoader.loadResource("/hd/btnlBig1.png");
    }

    /**
     * In wide mode there is no back button; otherwise it sits 71 px in from the right edge, just
     * above the soft-key bar.
     */
    public ScrollMenu() {
        UiElement back;
        if (isNonZero(AssetLoader.wideMode ? 1 : 0)) {
            back = null;
        } else {
            back = new UiElement(MenuText.returnLabel, 0, AssetLoader.screenWidth - 71,
                    AssetLoader.screenHeight - SoftKeys.barHeight + 1);
        }
        backButton = back;

        deleteItem = null;
        pointerHistory = new int[3];
    }

    /**
     * Handles one frame of input. At most one key action is taken per call, in priority order:
     * keys 2 or 4 step back, keys 8 or 6 step forward, 5 activates, 12 cancels, and 13 or the back
     * button closes. Pointer handling then follows.
     */
    public final void updateScroll() {
        if (isNonZero(active ? 1 : 0)) {
            if (isPositive(direction)) {
                direction -= 1;
            }
            int moved = 0;
            // Steps back with wraparound; with 4 items, index 0 becomes 3.
            if (isZero(AssetLoader.keyStates[2] ? 1 : 0) && isZero(AssetLoader.keyStates[4] ? 1 : 0)) {
                if (isZero(AssetLoader.keyStates[8] ? 1 : 0) && isZero(AssetLoader.keyStates[6] ? 1 : 0)) {
                    if (isNonZero(AssetLoader.keyStates[5] ? 1 : 0)) {
                        // If the delete item's receiver is the controller singleton, the
                        // controller handles it; otherwise this menu's accept does.
                        if (isNotNull(deleteItem)) {
                            if (isPositive(deleteItem.actionId)) {
                                if (isSameRef(deleteItem.receiver, GameController.getInstance())) {
                                    GameController.getInstance().handleAction(deleteItem.actionId, deleteItem.argument);
                                } else {
                                    accept(deleteItem.actionId, deleteItem.argument);
                                }
                            }
                        } else {
                            // With nothing to delete, the selected item is performed by
                            // advanceFrame 2 frames from now.
                            activationDelay = 2;
                        }
                    } else if (isNonZero(AssetLoader.keyStates[12] ? 1 : 0)) {
                        // When the cancel item carries no positive action id, key 12 acts like key
                        // 5 and schedules the selection.
                        if (isPositive(cancelItem.actionId)) {
                            accept(cancelItem.actionId, cancelItem.argument);
                        } else {
                            activationDelay = 2;
                        }
                    } else if (isZero(locked ? 1 : 0)
                            && (!isZero(AssetLoader.keyStates[13] ? 1 : 0)
                            || isNonZero(SoftKeys.isPressed(backButton) ? 1 : 0))) {
                        // Closing hides the menu, clears the overlay, optionally reports the close
                        // once, logs it and tells the screen.
                        active = false;
                        Overlay.clear();
                        if (isNonZero(notifyOnClose ? 1 : 0)) {
                            Session.get().report((byte) 1, GameScreen.getInstance().player.info.id,
                                    AssetLoader.activeForm.formId, 0);
                            notifyOnClose = false;
                        }
                        EventLog.record(TextTable.entries[617]);
                        GameScreen.getInstance().onMenuClosed();
                    }
                } else {
                    // Steps forward with wraparound; with 4 items, index 3 becomes 0.
                    moved = 1;
                    selectedIndex += 1;
                    if (isGreaterThan(selectedIndex, items.size() - 1)) {
                        selectedIndex = 0;
                    }
                }
            } else {
                moved = 1;
                selectedIndex -= 1;
                if (isNegative(selectedIndex)) {
                    selectedIndex = items.size() - 1;
                }
            }
            deleteItem = null;
            if (isNonZero(GameController.markingEnabled ? 1 : 0) && isZero(AssetLoader.wideMode ? 1 : 0)) {
                // Only buffers of type 2 whose name matches the selected item's text get a delete
                // option, and only outside wide mode.
                if (isIntNotEqual(selectedIndex, -1)) {
                    UiElement item = (UiElement) items.elementAt(selectedIndex);
                    LineBuffer buffer;
                    if (isNotNull(buffer = BufferRegistry.getInstance().find(item.text))
                            && isIntEqual(buffer.type, 2)) {
                        deleteItem = new UiElement(MenuText.deleteLabel, this, 1000, buffer);
                    }
                }
            }
            if (isNonZero(moved)) {
                // keep the selected item centred on screen
                scrollTarget = selectedIndex * itemWidth + itemWidth - AssetLoader.screenWidth / 2;
                if (isGreaterThan(scrollTarget, maxScroll)) {
                    scrollTarget = maxScroll;
                }
                if (isNegative(scrollTarget)) {
                    scrollTarget = 0;
                }
                // On the first or last item the position jumps straight to the target instead of
                // easing, so wrapping between the two ends does not sweep across the whole strip.
                if (!isIntNotEqual(selectedIndex, items.size() - 1) || isZero(selectedIndex)) {
                    scrollPosition = scrollTarget;
                }
            }
            // Closes only when the pointer was not dragging and direction has reached zero,
            // meaning at least three updates have run since reset.
            if (isNotPositive(direction) && isZero(locked ? 1 : 0)
                    && isNonZero(AssetLoader.pointerReleased ? 1 : 0)
                    && isZero(AssetLoader.isPointerIn(listX, targetY, listWidth, itemHeight) ? 1 : 0)
                    && isZero(dragging ? 1 : 0)) {
                // released outside the list: close the menu
                dragFrames = pressX = 0;
                dragging = false;
                active = false;
                AssetLoader.pointerReleased = false;
                if (isNonZero(notifyOnClose ? 1 : 0)) {
                    Session.get().report((byte) 1, GameScreen.getInstance().player.info.id,
                            AssetLoader.activeForm.formId, 0);
                    notifyOnClose = false;
                }
                EventLog.record(TextTable.entries[618]);
                GameScreen.getInstance().onMenuClosed();
            } else {
                if (isNonZero(AssetLoader.pointerDown ? 1 : 0)) {
                    // A press inside the list starts a drag. The history is filled with the
                    // current x so that the first delta is 0, and the press stops any fling.
                    if (isZero(dragging ? 1 : 0)
                            && isNonZero(AssetLoader.isPointerIn(listX, targetY, listWidth, itemHeight) ? 1 : 0)) {
                        int i = 0;
                        while (isLessThan(i, pointerHistory.length)) {
                            pointerHistory[i] = AssetLoader.pointerX;
                            i++;
                        }
                        pressX = AssetLoader.pointerX;
                        dragging = true;
                        pressedDuringFling = isNonZero(kineticVelocity);
                        kineticVelocity = 0;
                    } else if (isNonZero(dragging ? 1 : 0)) {
                        dragFrames += 1;
                        // Long press: more than 5 frames at exactly the press x picks the item
                        // under the pointer. With target 60, pointer 100 and listX 10, the index
                        // is (60 + 100 - 10) / 60 = 2.
                        if (isGreaterThan(dragFrames, 5) && isIntEqual(pressX, AssetLoader.pointerX)
                                && isZero(pressedDuringFling ? 1 : 0)) {
                            pressX = -1000;
                            selectedIndex = (scrollTarget + AssetLoader.pointerX - listX) / itemWidth;
                        }
                        // Any movement since the last frame drops the selection, so a drag never
                        // ends by performing an item.
                        int delta = AssetLoader.pointerX - pointerHistory[0];
                        if (isNonZero(delta) && isIntNotEqual(selectedIndex, -1)) {
                            selectedIndex = -1;
                        }
                        int i = pointerHistory.length - 1;
                        while (isPositive(i)) {
                            pointerHistory[i] = pointerHistory[i - 1];
                            i--;
                        }
                        pointerHistory[0] = AssetLoader.pointerX;
                        // The target stays clamped to the ends, but the position may pass them.
                        // advanceFrame later eases it back to the clamped target.
                        scrollTarget -= delta;
                        if (isNegative(scrollTarget)) {
                            scrollTarget = 0;
                        }
                        if (isGreaterThan(scrollTarget, maxScroll)) {
                            scrollTarget = maxScroll;
                        }
                        // resist dragging beyond the ends
                        if (!isNonNegative(scrollPosition) || isGreaterThan(scrollPosition, maxScroll)) {
                            delta /= 2;
                        }
                        scrollPosition -= delta;
                    }
                }
                if (isNonZero(AssetLoader.pointerReleased ? 1 : 0) && isNonZero(dragging ? 1 : 0)) {
                    // On release, the last-frame delta and the total distance from the press
                    // decide between a tap, a finished long press, and a fling or snap-back.
                    int delta = AssetLoader.pointerX - pointerHistory[0];
                    AssetLoader.pointerReleased = false;
                    // Both distances must be under 20 px, and the press must not have stopped a
                    // fling.
                    if (isLessThan(MathUtil.abs(delta), 20)
                            && isLessThan(MathUtil.abs(AssetLoader.pointerX - pressX), 20)
                            && isZero(pressedDuringFling ? 1 : 0)) {
                        // a tap: select the item under the pointer
                        kineticVelocity = 0;
                        scrollTarget = scrollPosition;
                        pressX = -1000;
                        selectedIndex = (scrollTarget + AssetLoader.pointerX - listX) / itemWidth;
                        dragFrames = 0;
                        activationDelay = 10;
                    } else if (isIntNotEqual(selectedIndex, -1) && isGreaterThan(dragFrames, 5)) {
                        dragFrames = 0;
                        activationDelay = 1;
                    } else if (isIntEqual(selectedIndex, -1) && isZero(pressedDuringFling ? 1 : 0)) {
                        if (isNegative(scrollPosition)) {
                            scrollTarget = 0;
                        } else if (isGreaterThan(scrollPosition, maxScroll)) {
                            scrollTarget = maxScroll;
                        } else {
                            // The three terms telescope to pointerX minus pointerHistory[2], the
                            // movement over about three frames. A 30 px move to the right gives
                            // step 10, velocity -1000, and the target moving left by 10 px per
                            // frame.
                            int travel = AssetLoader.pointerX - pointerHistory[0]
                                    + (pointerHistory[0] - pointerHistory[1])
                                    + (pointerHistory[1] - pointerHistory[2]);
                            int step;
                            if (isGreaterThan(travel, 10)) {
                                step = 10;
                            } else if (isLessThan(travel, -10)) {
                                step = -10;
                            } else {
                                step = 0;
                            }
                            kineticVelocity = -step * 100;
                        }
                    }
                    dragging = false;
                    dragFrames = 0;
                    AssetLoader.pointerReleased = false;
                }
                // Input is cleared after a handled update so the same key or pointer state is not
                // acted on again next frame.
                AssetLoader.clearKeys();
                AssetLoader.clearPointer();
            }
        }
    }

    /**
     * Resets the translation, then shifts left by scrollPosition, so item a is drawn at listX + a
     * * itemWidth in list coordinates. Outside wide mode everything is drawn 23 px higher.
     * Exceptions are printed and swallowed.
     */
    public final void paint(Renderer canvas) {
        try {
            canvas.translate(-canvas.getTranslateX(), -canvas.getTranslateY());
            canvas.translate(-scrollPosition, 0);
            if (isNonZero(AssetLoader.wideMode ? 1 : 0)) {
                int a = 0;
                while (isLessThan(a, items.size())) {
                    if (isIntEqual(a, selectedIndex)) {
                        canvas.drawImage(buttonImageDown, listX + a * itemWidth + 1, currentY + 1, 0);
                    } else {
                        canvas.drawImage(buttonImageUp, listX + a * itemWidth + 1, currentY + 1, 0);
                    }
                    String[] lines = ((UiElement) items.elementAt(a)).lines;
                    // Items whose text fit in setItems have no wrapped lines and are drawn as one
                    // line.
                    if (isNull(lines)) {
                        String[] linearr = new String[1];
                        linearr[0] = ((UiElement) items.elementAt(a)).text;
                        lines = linearr;
                    }
                    // Centres the text block at 14 px per line; with height 60 and 2 lines, the
                    // first line starts (60 - 28) / 2 + 1 = 17 px below currentY.
                    int y = currentY + (itemHeight - lines.length * 14) / 2 + 1;
                    int i = 0;
                    while (isLessThan(i, lines.length)) {
                        if (isNonZero(GameController.markingEnabled ? 1 : 0)) {
                            if (isNonZero(BufferRegistry.getInstance().isMarked(lines[i]) ? 1 : 0)) {
                                // marked entries blink
                                if (isGreaterThan(AssetLoader.frameCount % 10, 5)) {
                                    Fonts.highlightFont.drawText(canvas, lines[i],
                                            listX + a * itemWidth + itemWidth / 2 - 2, y + i * 14, 2);
                                } else {
                                    Fonts.font.drawText(canvas, lines[i],
                                            listX + a * itemWidth + itemWidth / 2 - 2, y + i * 14, 2);
                                }
                            } else {
                                Fonts.font.drawText(canvas, lines[i],
                                        listX + a * itemWidth + itemWidth / 2 - 2, y + i * 14, 2);
                            }
                        } else {
                            Fonts.font.drawText(canvas, lines[i],
                                    listX + a * itemWidth + itemWidth / 2 - 2, y + i * 14, 2);
                        }
                        i++;
                    }
                    a++;
                }
            } else {
                int a2 = 0;
                while (isLessThan(a2, items.size())) {
                    if (isIntEqual(a2, selectedIndex)) {
                        canvas.drawImage(buttonImageDown, listX + a2 * itemWidth + 1, currentY + 1 - 23, 0);
                    } else {
                        canvas.drawImage(buttonImageUp, listX + a2 * itemWidth + 1, currentY + 1 - 23, 0);
                    }
                    // Same drawing as the wide-mode branch, with every y lowered by 23.
                    String[] lines2 = ((UiElement) items.elementAt(a2)).lines;
                    if (isNull(lines2)) {
                        String[] linearr2 = new String[1];
                        linearr2[0] = ((UiElement) items.elementAt(a2)).text;
                        lines2 = linearr2;
                    }
                    int y2 = currentY + (itemHeight - lines2.length * 14) / 2 + 1 - 23;
                    int i2 = 0;
                    while (isLessThan(i2, lines2.length)) {
                        if (isNonZero(GameController.markingEnabled ? 1 : 0)) {
                            if (isNonZero(BufferRegistry.getInstance().isMarked(lines2[i2]) ? 1 : 0)) {
                                if (isGreaterThan(AssetLoader.frameCount % 10, 5)) {
                                    Fonts.highlightFont.drawText(canvas, lines2[i2],
                                            listX + a2 * itemWidth + itemWidth / 2 - 2, y2 + i2 * 14, 2);
                                } else {
                                    Fonts.font.drawText(canvas, lines2[i2],
                                            listX + a2 * itemWidth + itemWidth / 2 - 2, y2 + i2 * 14, 2);
                                }
                            } else {
                                Fonts.font.drawText(canvas, lines2[i2],
                                        listX + a2 * itemWidth + itemWidth / 2 - 2, y2 + i2 * 14, 2);
                            }
                        } else {
                            Fonts.font.drawText(canvas, lines2[i2],
                                    listX + a2 * itemWidth + itemWidth / 2 - 2, y2 + i2 * 14, 2);
                        }
                        i2++;
                    }
                    a2++;
                }
            }
            canvas.translate(-canvas.getTranslateX(), -canvas.getTranslateY());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once per frame, after updateScroll, to animate what it set up: the fling, the easing,
     * the vertical slide, the fade and the delayed activation.
     */
    public final void advanceFrame() {
        if (isNonZero(kineticVelocity) && isZero(dragging ? 1 : 0)) {
            // Inside the range the position follows the target directly. At an end only the target
            // is clamped, and the easing below brings the position in.
            scrollTarget += kineticVelocity / 100;
            if (isNegative(scrollTarget)) {
                scrollTarget = 0;
            } else if (isGreaterThan(scrollTarget, maxScroll)) {
                scrollTarget = maxScroll;
            } else {
                scrollPosition = scrollTarget;
            }
            // fling slows down by 10% per frame
            kineticVelocity = kineticVelocity * 9 / 10;
            if (isLessThan(kineticVelocity, 100) && isGreaterThan(kineticVelocity, -100)) {
                kineticVelocity = 0;
            }
        }
        if (isIntNotEqual(scrollPosition, scrollTarget) && isZero(dragging ? 1 : 0)) {
            // ease towards the target using 4 bits of fixed-point remainder
            scrollDelta = (scrollTarget - scrollPosition) << 2;
            scrollAccumulator += scrollDelta;
            scrollPosition += scrollAccumulator >> 4;
            scrollAccumulator &= 15;
        }
        if (isGreaterThan(currentY, targetY)) {
            // Halves the gap to targetY each frame, moving at least 1 px so the slide always
            // finishes.
            int delta = (currentY - targetY) >> 1;
            if (isLessThan(delta, 1)) {
                delta = 1;
            }
            currentY -= delta;
        }
        if (isNonZero(fadeTimer)) {
            fadeTimer >>= 1;
            if (isNegative(fadeTimer)) {
                fadeTimer = 0;
            }
        }
        // While the countdown runs, marking is switched off. At zero the menu is hidden and the
        // item is performed only if the index is within the list, so -1 performs nothing.
        if (isPositive(activationDelay)) {
            activationDelay -= 1;
            GameController.markingEnabled = false;
            if (isZero(activationDelay)) {
                active = false;
                UiElement item;
                if (isNonNegative(selectedIndex) && isLessThan(selectedIndex, items.size())
                        && isNotNull(item = (UiElement) items.elementAt(selectedIndex))) {
                    item.perform();
                }
            }
        }
    }

    /**
     * An empty vector resets only the lock, the notify flag, the pending message and the overlay,
     * and leaves the previous list and active state as they were.
     */
    public final void setItems(SyncVector2 vector) {
        locked = false;
        notifyOnClose = false;
        Hud.pendingMessage = null;
        Overlay.clear();
        if (isNonZero(vector.size())) {
            items = vector;
            itemWidth = 60;
            itemHeight = 60;
            int i = 0;
            while (isLessThan(i, vector.size())) {
                UiElement ele = (UiElement) vector.elementAt(i);
                // Text wider than 52 px (the 60 px item minus 8) is wrapped into lines for paint.
                if (isGreaterThan(Fonts.font.stringWidth(ele.text), itemWidth - 8)) {
                    ele.lines = Fonts.font.wrap(ele.text, itemWidth - 8);
                }
                i++;
            }
            // Centres the strip; 3 items on a 240 px screen start at (240 - 180) / 2 = 30. Wider
            // lists would start off-screen and are pinned to 1.
            listX = (AssetLoader.screenWidth - vector.size() * itemWidth) / 2;
            if (isLessThan(listX, 1)) {
                listX = 1;
            }
            // Places the strip just above the status bar, 3 px higher in wide mode; currentY
            // starts there, so no slide happens here.
            targetY = AssetLoader.screenHeight - itemHeight - (StatusBar.height + 1);
            if (isNonZero(AssetLoader.wideMode ? 1 : 0)) {
                targetY -= 3;
            }
            currentY = targetY;
            active = true;
            selectedIndex = 0;
            // With 6 items of 60 px on a 240 px screen, maxScroll is 120; with 3 items it would be
            // -60 and becomes 0.
            maxScroll = items.size() * itemWidth - AssetLoader.screenWidth;
            if (isNegative(maxScroll)) {
                maxScroll = 0;
            }
            scrollTarget = 0;
            scrollPosition = 0;
            fadeTimer = 50;
            // The pointer hit area is the strip's width, limited to the screen minus a 1 px margin
            // on each side.
            listWidth = vector.size() * itemWidth - 1;
            if (isGreaterThan(listWidth, AssetLoader.screenWidth - 2)) {
                listWidth = AssetLoader.screenWidth - 2;
            }
            if (isNonZero(AssetLoader.wideMode ? 1 : 0)) {
                selectedIndex = -1;
            }
        }
    }

    /**
     * Loads the same two images as the static initializer, replacing the current ones.
     */
    public static void loadImages() {
        buttonImageUp = AssetLoader.loadResource("/hd/btnlBig0.png");
        buttonImageDown = AssetLoader.loadResource("/hd/btnlBig1.png");
    }

    /**
     * Prepares for a new gesture sequence; direction 3 blocks an outside release from closing the
     * menu for the next three updates.
     */
    public final void reset() {
        activationDelay = 0;
        dragging = false;
        dragFrames = 0;
        pressedDuringFling = false;
        pressX = -1000;
        direction = (byte) 3;
    }

    @Override
    public final void accept(int i, Object obj) {
        // 1000: delete the buffer carried by the delete item and rebuild the list
        if (isIntEqual(i, 1000)) {
            LineBuffer buffer = (LineBuffer) obj;
            items.removeAllElements();
            BufferRegistry.getInstance().remove(buffer.name);
            BufferRegistry.getInstance().buffers.removeElement(buffer);
            int i2 = 0;
            while (isLessThan(i2, BufferRegistry.getInstance().buffers.size())) {
                LineBuffer entry = (LineBuffer) BufferRegistry.getInstance().buffers.elementAt(i2);
                items.addElement(new UiElement(entry.name, (Receiver) null, 11745, new Integer(i2)));
                i2++;
            }
            items.addElement(new UiElement(MenuText.closeLabel, (Receiver) null, 11750, null));
            items.addElement(new UiElement(MenuText.backLabel, (Receiver) null, 11752, null));
            int i3 = 0;
            while (isLessThan(i3, items.size())) {
                UiElement ele = (UiElement) items.elementAt(i3);
                if (isGreaterThan(Fonts.font.stringWidth(ele.text), itemWidth - 8)) {
                    ele.lines = Fonts.font.wrap(ele.text, itemWidth - 8);
                }
                i3++;
            }
            maxScroll = items.size() * itemWidth - AssetLoader.screenWidth;
            if (isNegative(maxScroll)) {
                maxScroll = 0;
            }
            listX = (AssetLoader.screenWidth - items.size() * itemWidth) / 2;
            if (isLessThan(listX, 1)) {
                listX = 1;
            }
            listWidth = items.size() * itemWidth - 1;
            if (isGreaterThan(listWidth, AssetLoader.screenWidth - 2)) {
                listWidth = AssetLoader.screenWidth - 2;
            }
            scrollTarget = selectedIndex * itemWidth + itemWidth - AssetLoader.screenWidth / 2;
            if (isGreaterThan(scrollTarget, maxScroll)) {
                scrollTarget = maxScroll;
            }
            if (isNegative(scrollTarget)) {
                scrollTarget = 0;
            }
            if (!isIntNotEqual(selectedIndex, items.size() - 1) || isZero(selectedIndex)) {
                scrollPosition = scrollTarget;
            }
        }
    }

    /**
     * Single-comparison helpers used throughout the class; booleans reach the int checks as 1 or
     * 0.
     */
    private static boolean isIntEqual(int int1, int int2) {
        return int1 == int2;
    }

    private static boolean isIntNotEqual(int int1, int int2) {
        return int1 != int2;
    }

    private static boolean isSameRef(Object obj1, Object obj2) {
        return obj1 == obj2;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isGreaterThan(int int1, int int2) {
        return int1 > int2;
    }

    private static boolean isLessThan(int int1, int int2) {
        return int1 < int2;
    }

    private static boolean isPositive(int int1) {
        return int1 > 0;
    }

    private static boolean isNegative(int int1) {
        return int1 < 0;
    }

    private static boolean isNonNegative(int int1) {
        return int1 >= 0;
    }

    private static boolean isZero(int int1) {
        return int1 == 0;
    }

    private static boolean isNonZero(int int1) {
        return int1 != 0;
    }

    private static boolean isNotPositive(int int1) {
        return int1 <= 0;
    }
}
