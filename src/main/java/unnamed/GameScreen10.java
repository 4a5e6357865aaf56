/*
 * Shows a scrollable map screen with two views, and the `paused` flag picks between them. One view
 * draws a fixed wall image with tiles placed at `baseX`/`baseY` plus the offsets in
 * `tileOffsetsX`/`tileOffsetsY`. The other draws `Mode.modeIcon` with world objects scaled down by
 * 12. `updateSelection` runs once per tick: it moves the cursor by keys, taps or drags, eases the
 * scroll towards a target that centres the cursor, and calls `selectTile` to match the cursor
 * against tile positions. Most state is static, so `activate`, `layoutCursor`, `updateSelection`,
 * `selectTile` and `paint` all share it. `activate` must run before the other methods, because it
 * loads the images and computes `baseX`, `baseY` and the cursor layout.
 */
package unnamed;

/**
 * `onEvent` receives codes 1000, 1001 and 14004. These come from the three soft keys, which are
 * created with this screen as their callback.
 */
public final class GameScreen10 extends GameScreen11 implements EventCallback {
  /**
   * Each index is one tile, offset from `baseX`/`baseY`; the static block loads both arrays.
   * `selectTile` loops over the length of `tileOffsetsX` and reads `tileOffsetsY` at the same
   * index, so the two arrays must be equally long.
   */
  private static int[] tileOffsetsX;
  private static int[] tileOffsetsY;
  /**
   * The wall image's top-left in content coordinates; `activate` centres it on any axis where the
   * screen is larger than the image.
   */
  private static int baseX;
  private static int baseY;
  /**
   * The cursor in content coordinates, before `paint` applies the scroll translation.
   */
  private static int cursorX;
  private static int cursorY;
  private static int tickCounter;
  /**
   * The current scroll offset. Each tick moves it towards `scrollTarget*`, and `updateSelection`
   * keeps it within 0..`maxScroll*`.
   */
  private static int scrollX;
  private static int scrollY;
  private static int scrollTargetY;
  private static int maxScrollX;
  private static int scrollTargetX;
  /**
   * The furthest the cursor may move right and down, set by `layoutCursor` for the current view.
   */
  private int cursorMaxX;
  private int cursorMaxY;
  private int lastPointerX;
  private int lastPointerY;
  /**
   * Top-left of `Mode.modeIcon` in the overview view, from which every scaled marker is placed.
   */
  private int tileX;
  private int tileY;
  private boolean dragging = RemoteConfig.flags[0];
  private boolean paused;
  /**
   * Tile under the pointer as reported by `World.findHoverIndex`; a negative value means no hover.
   */
  private static int hoverIndex;
  /**
   * Tile picks: `-1` means none. `lastIndex` holds the previous pick, so `selectTile` can detect
   * the same tile picked twice.
   */
  private static int lastIndex;
  private static int selectedIndex;
  private static int maxScrollY;
  private static int wallWidth;
  private static int wallHeightRef;
  /**
   * Sixteenth-pixel accumulators for scroll easing; see `updateSelection`.
   */
  private static int accelX;
  private static int accelY;
  private static int momentumX;
  private static int momentumY;
  private static Bitmap wallImage;
  private static Bitmap waypointImage;
  private static Bitmap cursorImage;

  @Override
  public final void activate() {
    super.activate();
    Painter4.prepare();

    // Modes must be set up before `layoutCursor`, which reads `Mode.modeIcon` and
    // `Mode.modeIndex`.
    Mode.initModes();
    super.rightSoftKey = new MenuItem2(StringConstants.firstLabel, this, 1000, null);
    super.middleSoftKey = new MenuItem2(StringConstants.secondLabel, this, 1001, null);
    super.leftSoftKey = new MenuItem2(RemoteConfig.keys[615], this, 14004, null);
    // `deactivate` nulls `wallImage`, so this check reloads all three images on the next
    // activation.
    if (isNull(wallImage)) {
      wallImage = BackgroundScene.loadImage("/wm.png");
      cursorImage = BackgroundScene.loadImage("/u/x.png");
      waypointImage = BackgroundScene.loadImage("/u/wpt1.png");
      wallWidth = ScaledCanvas4.widthOf(wallImage);
      wallHeightRef = ScaledCanvas4.heightOf(wallImage);
    }
    // With the wall 340 px wide and `centerX` at 200, `baseX` becomes 30. On smaller screens
    // `baseX` keeps its configured value.
    if (isGreater(BackgroundScene.screenWidth2, wallWidth)) {
      baseX = BackgroundScene.centerX - wallWidth / 2;
    }
    if (isGreater(BackgroundScene.screenHeight, wallHeightRef)) {
      baseY = BackgroundScene.centerY - wallHeightRef / 2;
    }
    layoutCursor();
    // A pick left over from the last visit must not confirm the one made here.
    selectedIndex = -1;
    // `selectedIndex` is `-1` here, so this call sets `lastIndex` to `-1` and can only record a
    // new pick.
    selectTile();
    TextRenderer2.renderA.init();
    TextRenderer2.renderB.init();
    TextRenderer2.renderC.init();
    TextRenderer2.renderD.init();
    TextRenderer2.renderD.init();
    TextRenderer2.renderE.init();
    TextRenderer2.renderF.init();
    TextRenderer2.renderG.init();
    TextRenderer2.renderH.init();
    TextRenderer2.renderI.init();
    TextRenderer2.renderJ.init();
    TextRenderer2.renderK.init();
    TextRenderer2.renderL.init();
    TextRenderer2.renderM.init();
    TextRenderer2.renderN.init();
    System.gc();

    lastIndex = -1;
    selectedIndex = -1;
  }

  @Override
  public final void deactivate() {
    super.deactivate();
    wallImage = null;
    cursorImage = null;
    System.gc();
    Mode.clearModes();

    Painter4.release();
    TextRenderer2.renderA.release();
    TextRenderer2.renderB.release();
    TextRenderer2.renderC.release();
    TextRenderer2.renderD.release();
    TextRenderer2.renderD.release();
    TextRenderer2.renderE.release();
    TextRenderer2.renderF.release();
    TextRenderer2.renderG.release();
    TextRenderer2.renderH.release();
    TextRenderer2.renderI.release();
    TextRenderer2.renderJ.release();
    TextRenderer2.renderK.release();
    TextRenderer2.renderL.release();
    TextRenderer2.renderM.release();
    TextRenderer2.renderN.release();
  }

  /**
   * Rebuilds the layout for the current view and resets the scroll. It runs on activation and on
   * every toggle of `paused`, and it removes the left soft key while `paused` is set.
   */
  private void layoutCursor() {
    if (isNonZero(paused ? 1 : 0)) {
      super.leftSoftKey = null;
    } else {
      super.leftSoftKey = new MenuItem2(RemoteConfig.keys[615], this, 14004, null);
    }

    int modeWidth = ScaledCanvas4.widthOf(Mode.modeIcon);
    // Centres the icon and leaves 20 px at the bottom. A 200 px icon on a 240 px screen gives
    // `tileX` 20, and a negative result is clamped to 0.
    tileX = (BackgroundScene.screenWidth2 - modeWidth) / 2;
    tileY = (BackgroundScene.screenHeight - 20 - ScaledCanvas4.heightOf(Mode.modeIcon)) / 2;
    if (isNegative(tileX)) {
      tileX = 0;
    }
    if (isNegative(tileY)) {
      tileY = 0;
    }

    if (isNonZero(paused ? 1 : 0)) {
      // In this view, maxScrollX and maxScrollY are how far the content overhangs the screen. If it
      // fits, they are clamped to 0 below and no scrolling happens.
      maxScrollX = modeWidth + 20 - BackgroundScene.screenWidth2;
      maxScrollY = ScaledCanvas4.heightOf(Mode.modeIcon) + 40 - BackgroundScene.screenHeight;
      cursorMaxX = modeWidth + 20;
      cursorMaxY = ScaledCanvas4.heightOf(Mode.modeIcon) + 40;
      if (isLess(cursorMaxY, BackgroundScene.screenHeight - 26)) {
        cursorMaxY = BackgroundScene.screenHeight - 26;
      }
      if (isLess(cursorMaxX, BackgroundScene.screenWidth2)) {
        cursorMaxX = BackgroundScene.screenWidth2;
      }
      // World coordinates shrink by 12, so an `originX` of 1200 puts the cursor 100 px right of
      // `tileX`.
      cursorX = tileX + GameState3.getInstance().originX / 12;
      cursorY = tileY + GameState3.getInstance().originY2 / 12;
    } else {
      // The wall view is treated as 340×340 of content. A 240 px wide screen gives `maxScrollX`
      // 100.
      maxScrollX = 340 - BackgroundScene.screenWidth2;
      maxScrollY = 340 - BackgroundScene.screenHeight;
      cursorX = tileOffsetsX[Mode.modeIndex] + baseX;
      cursorY = tileOffsetsY[Mode.modeIndex] + baseY;
      cursorMaxX = 330 + baseX;
      cursorMaxY = 310 + baseY;
    }

    // The 10 px trimmed here matches the `translate(10, 10)` in `paint`.
    cursorMaxX -= 10;
    cursorMaxY -= 10;

    if (isNegative(maxScrollX)) {
      maxScrollX = 0;
    }
    if (isNegative(maxScrollY)) {
      maxScrollY = 0;
    }

    scrollY = 0;
    scrollX = 0;
    scrollTargetY = 0;
    scrollTargetX = 0;
    // The scroll target is the offset that would put the cursor at the screen centre. scrollX and
    // scrollY were zeroed above, so the view eases in from the origin.
    scrollTargetX = cursorX - BackgroundScene.centerX;
    scrollTargetY = cursorY - BackgroundScene.centerY;
  }

  @Override
  public final void updateSelection() {
    super.updateSelection();

    // Counts ticks and wraps back to 0 once past 10000.
    tickCounter = tickCounter + 1;
    if (isGreater(tickCounter, 10000)) {
      tickCounter = 0;
    }

    // ease the scroll position towards its target in sixteenths
    if (!isEqual(scrollX, scrollTargetX) || isNotEqual(scrollY, scrollTargetY)) {
      // The gap is doubled and summed into momentumX, which holds sixteenths of a pixel. Only
      // whole pixels move scrollX and the remainder carries over. A gap of 40 gives 80, moving 5
      // px. A gap of 3 gives 6, 12, 18 over three ticks, so the view moves 1 px with 2 left over.
      // Negative gaps work too: -6 >> 4 is -1 and -6 & 15 is 10.
      accelX = scrollTargetX - scrollX << 1;
      accelY = scrollTargetY - scrollY << 1;
      momentumX += accelX;
      scrollX += momentumX >> 4;
      momentumX &= 15;
      momentumY += accelY;
      scrollY += momentumY >> 4;
      momentumY &= 15;
      // The scroll must stay within 0..maxScrollX and 0..maxScrollY, the range layoutCursor computed
      // for the current view.
      if (isNegative(scrollX)) {
        scrollX = 0;
      }
      if (isGreater(scrollX, maxScrollX)) {
        scrollX = maxScrollX;
      }
      if (isNegative(scrollY)) {
        scrollY = 0;
      }
      if (isGreater(scrollY, maxScrollY)) {
        scrollY = maxScrollY;
      }
    }

    boolean moved = false;

    // Latch slots 2 and 8 move the cursor up and down, and 4 and 6 move it left and right, each by
    // 4 px per tick. The cursor may go up to 10 px beyond `baseX`/`baseY` and no further than
    // `cursorMax*`.
    if (isNonZero(BackgroundScene.keyLatchState[2] ? 1 : 0)) {
      cursorY -= 4;
      if (isLess(cursorY, baseY - 10)) {
        cursorY = baseY - 10;
      }
      moved = true;
    }

    if (isNonZero(BackgroundScene.keyLatchState[8] ? 1 : 0)) {
      cursorY += 4;
      if (isGreater(cursorY, cursorMaxY)) {
        cursorY = cursorMaxY;
      }
      moved = true;
    }

    if (isNonZero(BackgroundScene.keyLatchState[4] ? 1 : 0)) {
      cursorX -= 4;
      if (isLess(cursorX, baseX - 10)) {
        cursorX = baseX - 10;
      }
      moved = true;
    }

    if (isNonZero(BackgroundScene.keyLatchState[6] ? 1 : 0)) {
      cursorX += 4;
      if (isGreater(cursorX, cursorMaxX)) {
        cursorX = cursorMaxX;
      }
      moved = true;
    }

    // Only key moves recentre the scroll target and re-run tile matching here; taps do their own
    // matching below.
    if (isNonZero(moved ? 1 : 0)) {
      scrollTargetX = cursorX - BackgroundScene.centerX;
      scrollTargetY = cursorY - BackgroundScene.centerY;
      selectTile();
    }

    World.getInstance();
    hoverIndex = World.findHoverIndex();

    // A press starts a drag by recording the pointer position. Later frames shift the scroll target
    // by how far the pointer moved since then.
    if (isNonZero(BackgroundScene.tapPending ? 1 : 0)
        && isLess(BackgroundScene.pointerY, BackgroundScene.screenHeight - GameScreen11.softKeyHeight)) {
      BackgroundScene.tapPending = false;
      dragging = true;
      lastPointerX = BackgroundScene.pointerX;
      lastPointerY = BackgroundScene.pointerY;
    } else if (isNonZero(BackgroundScene.pointerDown ? 1 : 0) && isNonZero(dragging ? 1 : 0)) {
      // The target moves opposite to the pointer so that the content follows the finger.
      // `scrollX`/`scrollY` are set directly, which skips the easing and makes dragging track 1:1.
      scrollTargetX -= BackgroundScene.pointerX - lastPointerX;
      scrollTargetY -= BackgroundScene.pointerY - lastPointerY;
      if (isNegative(scrollTargetX)) {
        scrollTargetX = 0;
      }
      if (isNegative(scrollTargetY)) {
        scrollTargetY = 0;
      }
      if (isGreater(scrollTargetX, maxScrollX)) {
        scrollTargetX = maxScrollX;
      }
      if (isGreater(scrollTargetY, maxScrollY)) {
        scrollTargetY = maxScrollY;
      }
      scrollX = scrollTargetX;
      scrollY = scrollTargetY;
      lastPointerX = BackgroundScene.pointerX;
      lastPointerY = BackgroundScene.pointerY;
    }

    if (isNonZero(BackgroundScene.pointerUp ? 1 : 0)) {
      // Press 100 and release 105 is a tap (under 10 px on both axes). Release 115 only ends the
      // drag.
      int releaseDeltaX = BackgroundScene.pressX - BackgroundScene.pointerX;
      int releaseDeltaY = BackgroundScene.pressY - BackgroundScene.pointerY;
      // a short tap moves the cursor to the tapped point
      if (isLess(TrigTables2.abs(releaseDeltaX), 10) && isLess(TrigTables2.abs(releaseDeltaY), 10)) {
        // Adding the current scroll turns the screen point into content coordinates. Clearing
        // BackgroundScene.pointerUp below means each release is handled once.
        cursorX = scrollX + BackgroundScene.pressX - 8;
        cursorY = scrollY + BackgroundScene.pressY - 8;
        selectTile();
      }
      dragging = false;
      BackgroundScene.pointerUp = false;
    }

    // On screens at least 320 px wide, the soft keys sit in a centred 320 px row. At a width of
    // 480 they land at x 80, 205 and 328.
    if (isNonZero(BackgroundScene.hudVisible ? 1 : 0) && isAtLeast(BackgroundScene.screenWidth2, 320)) {
      if (isNotNull(super.leftSoftKey)) {
        super.leftSoftKey.posX = BackgroundScene.screenWidth2 / 2 - 160;
        super.leftSoftKey.posY = BackgroundScene.screenHeight - 26;
      }
      if (isNotNull(super.middleSoftKey)) {
        super.middleSoftKey.posX = BackgroundScene.screenWidth2 / 2 - 35;
        super.middleSoftKey.posY = BackgroundScene.screenHeight - 26;
      }
      if (isNotNull(super.rightSoftKey)) {
        super.rightSoftKey.posX = BackgroundScene.screenWidth2 / 2 + 88;
        super.rightSoftKey.posY = BackgroundScene.screenHeight - 26;
      }
    }
  }

  /**
   * Picks the first tile whose position is within 9 px of the cursor on both axes. A cursor at
   * `baseX`+105 matches a tile offset of 100. If nothing matches, `selectedIndex` stays `-1` and
   * `lastIndex` keeps the previous pick.
   */
  private static void selectTile() {
    lastIndex = selectedIndex;
    selectedIndex = -1;
    int idx = 0;
    while (isLess(idx, tileOffsetsX.length)) {
      if (isLess(TrigTables2.abs(cursorX - (tileOffsetsX[idx] + baseX)), 10) && isLess(TrigTables2.abs(cursorY - (tileOffsetsY[idx] + baseY)), 10)) {
        selectedIndex = idx;
        // picking the same tile twice in a row confirms it
        if (isNotEqual(lastIndex, -1) && isEqual(lastIndex, selectedIndex)) {
          // After sending, both indexes are cleared, so a third pick of the same tile starts over
          // rather than confirming again.
          PacketSender4.getInstance().sendPrefixedMinus70(selectedIndex);
          lastIndex = -1;
          selectedIndex = -1;
        }
        // The first match wins, even when tiles lie closer than 10 px to each other.
        return;
      }
      idx++;
    }
  }

  @Override
  public final void paint(ScaledCanvas4 canvas) {
    boolean textHud = false;

    canvas.setColor(0);
    canvas.fillRect(0, 0, BackgroundScene.screenWidth2, BackgroundScene.screenHeight);

    // A content point (x, y) lands on screen at (x + 10 − `scrollX`, y + 10 − `scrollY`).
    canvas.translate(10, 10);
    canvas.translate(-scrollX, -scrollY);

    if (isNonZero(paused ? 1 : 0)) {
      canvas.drawImage(Mode.modeIcon, tileX, tileY, 0);
      int idx = 0;
      while (isLess(idx, World.markers.size())) {
        GameState3 marker = (GameState3) World.markers.elementAt(idx);
        int markerX = marker.originX / 12;
        int markerY = marker.originY2 / 12;

        // Colour reflects the level gap. With the player at level 10, a marker at 7 is grey, 12 is
        // yellow and 13 is red.
        if (isLess(marker.level, GameState3.getInstance().level - 2)) {
          canvas.setColor(0xAAAAAA);
        } else if (isGreater(marker.level, GameState3.getInstance().level + 2)) {
          canvas.setColor(0xFF0000);
        } else {
          canvas.setColor(0xFFFF00);
        }

        canvas.fillRect(tileX + markerX - 1, tileY + markerY - 1, 3, 3);
        idx++;
      }

      idx = 0;
      while (isLess(idx, World.nodes.size())) {
        Node node = (Node) World.nodes.elementAt(idx);
        if (isNotNull(node.parent) && isNotSame(node.parent, GameState3.getInstance())) {
          int nodeX = node.parent.originX / 12;
          int nodeY = node.parent.originY2 / 12;
          // Blinks: drawn on 8 of every 10 frames.
          if (isLess(BackgroundScene.frameCounter % 10, 8)) {
            canvas.setColor(0xFFFFFF);
            canvas.fillRect(tileX + nodeX - 2, tileY + nodeY - 2, 5, 5);
            canvas.setColor(0xFF00);
            canvas.fillRect(tileX + nodeX - 1, tileY + nodeY - 1, 3, 3);
          }
        }
        idx++;
      }

      // `updateTargets` runs before `World.tileRenderers` is read in the loop below.
      World.getInstance();
      World.updateTargets();
      idx = 0;
      while (isLess(idx, World.tileRenderers.size())) {
        TileRenderer3 tile = (TileRenderer3) World.tileRenderers.elementAt(idx);
        int tx = tile.originX / 12;
        int ty = tile.originY2 / 12;
        canvas.setColor(0xFFFFFF);
        canvas.fillRect(tileX + tx - 2, tileY + ty - 2, 5, 5);
        canvas.setColor(0xFF00);
        canvas.fillRect(tileX + tx - 1, tileY + ty - 1, 3, 3);
        canvas.drawImage(cursorImage, tileX + tx, tileY + ty, 3);
        // Records that a tile renderer was drawn. This replaces the mode text with the footer and
        // moves the selection text lower.
        textHud = true;
        idx++;
      }

      idx = 0;
      while (isLess(idx, Mode.modeRects.size())) {
        ShortRect3 rect = (ShortRect3) Mode.modeRects.elementAt(idx);
        // Each rect's centre is scaled by 12 like the other markers, so left 120 and right 360
        // give x 20.
        int cx = (rect.left + rect.right) / 2 / 12;
        int cy = (rect.top + rect.bottom) / 2 / 12;
        if (isLess(BackgroundScene.frameCounter % 10, 8)) {
          canvas.setColor(0);
          canvas.fillRect(tileX + cx - 2, tileY + cy - 2, 5, 5);
          canvas.setColor(0xFFFFFF);
          canvas.fillRect(tileX + cx - 1, tileY + cy - 1, 3, 3);
        }
        idx++;
      }

      int originCX = GameState3.getInstance().originX / 12;
      int originCY = GameState3.getInstance().originY2 / 12;
      canvas.setColor(0xFFFFFF);
      canvas.fillRect(tileX + originCX - 2, tileY + originCY - 2, 5, 5);
      // The player's inner blue square shows on 4 of every 10 frames, when `frameCounter % 10`
      // exceeds 5.
      if (isGreater(BackgroundScene.frameCounter % 10, 5)) {
        canvas.setColor(0x0000FF);
        canvas.fillRect(tileX + originCX - 1, tileY + originCY - 1, 3, 3);
      }

      canvas.drawImage(waypointImage, cursorX - 2, cursorY, 0);
      super.paint(canvas);
      if (isZero(textHud ? 1 : 0)) {
        TextRenderer2.textRendererA.drawText(canvas, Mode.modeText, 10, BackgroundScene.screenHeight - 17, 0);
      }

    } else {
      // The wall sits at the centre point on each axis where the screen is larger than it, and at
      // 0 otherwise, matching how `activate` set `baseX`/`baseY`.
      if (isGreater(BackgroundScene.screenWidth2, wallWidth) && isGreater(BackgroundScene.screenHeight, wallHeightRef)) {
        canvas.drawImage(wallImage, BackgroundScene.centerX, BackgroundScene.centerY, 3);
      } else if (isGreater(BackgroundScene.screenWidth2, wallWidth)) {
        canvas.drawImage(wallImage, BackgroundScene.centerX, 0, 17);
      } else if (isGreater(BackgroundScene.screenHeight, wallHeightRef)) {
        canvas.drawImage(wallImage, 0, BackgroundScene.centerY, 6);
      } else {
        canvas.drawImage(wallImage, 0, 0, 0);
      }

      // Guards the `Mode.modeIndex` lookups below against out-of-range values.
      if (isLess(Mode.modeIndex, Mode.modeLabels.length) && isNonNegative(Mode.modeIndex)) {
        int anchor = 0;
        // A tile at offset exactly (1, 1) gets no tile drawing and no mode label.
        if (!isEqual(tileOffsetsX[Mode.modeIndex], 1) || isNotEqual(tileOffsetsY[Mode.modeIndex], 1)) {
          // Label alignment follows the tile's x offset: under 100 gives 0, over 200 gives 1,
          // anything else gives 2 (150, for example, gives 2).
          if (isLess(tileOffsetsX[Mode.modeIndex], 100)) {
            anchor = 0;
          } else if (isGreater(tileOffsetsX[Mode.modeIndex], 200)) {
            anchor = 1;
          } else {
            anchor = 2;
          }
          BackgroundScene.renderTile(tileOffsetsX[Mode.modeIndex] + baseX, tileOffsetsY[Mode.modeIndex] + baseY, canvas, false);
        }

        // Keeps the tile-relative y of the label drawn above, so the selection label can be moved
        // away from it.
        int labelY = 0;
        if (isNonNegative(hoverIndex)) {
          if (isLess(tileOffsetsX[hoverIndex], 100)) {
            anchor = 0;
          } else if (isGreater(tileOffsetsX[hoverIndex], 200)) {
            anchor = 1;
          } else {
            anchor = 2;
          }
          TextRenderer2.textRendererA.drawText(canvas, Mode.modeLabels[hoverIndex], tileOffsetsX[hoverIndex] + baseX, tileOffsetsY[hoverIndex] + baseY - 20, anchor, TextRenderer2.textColor);
          canvas.drawImage(cursorImage, tileOffsetsX[hoverIndex] + baseX, tileOffsetsY[hoverIndex] + baseY, 3);
          textHud = true;
          labelY = tileOffsetsY[hoverIndex] - 20;
        } else if (!isEqual(tileOffsetsX[Mode.modeIndex], 1) || isNotEqual(tileOffsetsY[Mode.modeIndex], 1)) {
          labelY = tileOffsetsY[Mode.modeIndex] - 20;
          TextRenderer2.textRendererC.drawText(canvas, Mode.modeLabels[Mode.modeIndex], tileOffsetsX[Mode.modeIndex] + baseX, tileOffsetsY[Mode.modeIndex] + baseY - 20, anchor, TextRenderer2.textColor);
        }

        // Marks each recorded tile with the cursor image, skipping indexes outside the tile
        // arrays.
        int idx = 0;
        while (isLess(idx, GameState3.getInstance().labelRecords.size())) {
          LabelRecord labelEntry = (LabelRecord) GameState3.getInstance().labelRecords.elementAt(idx);
          if (isNonNegative(labelEntry.index) && isLess(labelEntry.index, tileOffsetsX.length)) {
            canvas.drawImage(cursorImage, tileOffsetsX[labelEntry.index] + baseX, tileOffsetsY[labelEntry.index] + baseY, 3);
          }
          idx++;
        }

        if (isNonNegative(selectedIndex)) {
          // The selection label is drawn only when it names a different tile from the label
          // already shown (the hover tile, or the current mode's tile when nothing is hovered).
          if (isNegative(hoverIndex) && !isEqual(Mode.modeIndex, selectedIndex) || isNonNegative(hoverIndex) && isNotEqual(selectedIndex, hoverIndex)) {
            if (isLess(tileOffsetsX[selectedIndex], 100)) {
              anchor = 0;
            } else if (isGreater(tileOffsetsX[selectedIndex], 200)) {
              anchor = 1;
            } else {
              anchor = 2;
            }
            int labelX = tileOffsetsX[selectedIndex];
            int selectedY = tileOffsetsY[selectedIndex] - 20;
            // keep the selection label clear of the label already drawn
            if (isGreater(selectedY, labelY) && isLess(selectedY - labelY, 30)) {
              selectedY += 40;
            }
            if (isLess(selectedY, labelY) && isLess(labelY - selectedY, 20)) {
              selectedY -= 5;
            }
            TextRenderer2.textRendererC.drawText(canvas, Mode.modeLabels[selectedIndex], labelX + baseX, selectedY + baseY, anchor, TextRenderer2.textColor);
          }
        }
      }

      canvas.drawImage(waypointImage, cursorX - 2, cursorY, 0);
      // Undoes all translation so that `super.paint` draws the soft keys in screen coordinates.
      canvas.translate(-canvas.getTranslateX(), -canvas.getTranslateY());
      super.paint(canvas);
    }

    // The text shows for selected indexes above 0, one line lower when the footer HUD is on.
    if (isPositive(selectedIndex)) {
      int textY;
      if (isNonZero(textHud ? 1 : 0)) {
        textY = 18;
      } else {
        textY = 5;
      }
      TextRenderer2.textRendererC.drawText(canvas, String.valueOf(new StringBuilder()
          .append(RemoteConfig.keys[616])
          .append(selectedIndex)), 5, textY, 0, TextRenderer2.textColor);
    }

    if (isNonZero(textHud ? 1 : 0)) {
      canvas.drawImage(cursorImage, 10, BackgroundScene.screenHeight - 12, 3);
      TextRenderer2.textRendererA.drawText(canvas, StringConstants.footerText, 20, BackgroundScene.screenHeight - 17, 0);
    }
  }

  private static GameScreen10 instance;

  /**
   * One-line comparison helpers; the logic above is written in terms of them.
   */
  private static boolean isLess(int a, int b) {
    return a < b;
  }

  private static boolean isGreater(int a, int b) {
    return a > b;
  }

  private static boolean isNegative(int a) {
    return a < 0;
  }

  private static boolean isNonNegative(int a) {
    return a >= 0;
  }

  private static boolean isZero(int a) {
    return a == 0;
  }

  private static boolean isNonZero(int a) {
    return a != 0;
  }

  private static boolean isPositive(int a) {
    return a > 0;
  }

  private static boolean isEqual(int a, int b) {
    return a == b;
  }

  private static boolean isAtLeast(int a, int b) {
    return a >= b;
  }

  private static boolean isNotEqual(int a, int b) {
    return a != b;
  }

  private static boolean isNotNull(Object a) {
    return a != null;
  }

  private static boolean isNotSame(Object a, Object b) {
    return a != b;
  }

  private static boolean isNull(Object a) {
    return a == null;
  }

  /**
   * Created lazily on first use; later calls return the same instance.
   */
  public static GameScreen10 getInstance() {
    if (isNull(instance)) {
      instance = new GameScreen10();
    }

    return instance;
  }

  public GameScreen10() {
    super.rightSoftKey = new MenuItem2(StringConstants.firstLabel, this, 1000, null);
    super.middleSoftKey = new MenuItem2(StringConstants.secondLabel, this, 1001, null);
    super.leftSoftKey = new MenuItem2(RemoteConfig.keys[615], this, 14004, null);
    // `activate` overwrites this with `-1`, so the configured value applies only until the first
    // activation.
    lastIndex = RemoteConfig.ids[1];
  }

  @Override
  public final void onEvent(int event, Object object) {
    switch (event) {
      case 1000:
        // The menu is swapped, and `actionDelay` cleared, only when no action delay remains or the
        // state is 14.
        if (!isPositive(GameState3.getInstance().actionDelay) || isEqual(GameState3.getInstance().state, 14)) {
          super.middleSoftKey = World.getInstance().pendingMenu;
          GameState3.getInstance().actionDelay = 0;
        }
        World.getInstance().update();
        return;
      case 1001:
        paused = 0 == (paused ? 1 : 0);
        layoutCursor();
        return;
      case 14004:
        new Thread(new SweepRunnable(selectedIndex)).start();
        break;
      default:
        break;
    }
  }

  static {
    // Runs once at class load, so `baseX`/`baseY` and the tile arrays exist before any instance or
    // `activate` call.
    wallImage = null;
    baseX = RemoteConfig.ids[0];
    baseY = RemoteConfig.ids[0];
    tileOffsetsX = RemoteConfig.matrices[42];
    tileOffsetsY = RemoteConfig.matrices[43];
  }

}
