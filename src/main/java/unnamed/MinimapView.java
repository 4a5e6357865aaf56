/*
 * Shows a full-screen map with a movable cursor in one of two modes and turns a confirmed choice
 * of location into a travel request. When minimized is true it draws Context.mapImage with routes,
 * labels, entities, sprites and the player scaled down by twelve; otherwise it draws the world
 * image with location markers at tileOffsetsX/Y plus baseX/baseY. update moves the cursor with
 * keys, eases the scroll toward a target that keeps the cursor centred, and handles drag and tap
 * input. The view shares its cursor, scroll and selection in static fields with updateLayout,
 * which TravelManager hears from when the same location is picked twice in a row. onMessage
 * answers the three buttons made in the constructor and initialize.
 */
package unnamed;

public final class MinimapView extends Screen3 implements Receiver {

	/**
	 * Drawn at the cursor and shared by both modes; cleared only by the garbage collector, not by
	 * dispose.
	 */
	private static Picture pointerImage;
	/**
	 * Created on the first getInstance call and returned by every later one.
	 */
	private static MinimapView instance;
	private static int maxScrollY;
	private static int moveDirX2;
	private static int spanX2;
	private static int spanY;
	/**
	 * Horizontal origin of the map image, computed from the screen width despite its name; never
	 * below 0.
	 */
	private int centerY;
	private int offScreenMaxX;
	private static int maxScrollX3;
	private static int moveDirY2;
	private boolean minimized;
	private static int scrollY2;
	/**
	 * Vertical origin of the map image, computed from the screen height; never below 0.
	 */
	private int offsetY;
	private int spanY2;
	private static int scrollX2;
	private static int spanX;
	private static Picture closeImage;
	private static int watermarkWidth;
	private static int maxScrollX;
	/**
	 * Set true when a press starts above the bottom bar, and false again once the press is
	 * released.
	 */
	private boolean dragging = ConstantPool.flags[constants3[0]];
	private static int selectedIndex;
	private static int offsetY2;
	private static int baseX;
	private static int baseY;
	/**
	 * Filled by initConstants in the static block; every other static initializer and the instance
	 * fields read it, so it must be filled first.
	 */
	private static int[] constants3;
	private static int frameCounter;
	private static int remainderY;
	private static Picture waypointImage;
	private static int previousIndex;
	private static int watermarkHeight;
	private static int[] tileOffsetsX;
	private static int[] tileOffsetsY;
	private static int focusedIndex;
	private int lastTileY;
	/**
	 * With lastTileY, holds the pointer position last seen during a drag, so each dragged frame
	 * scrolls only by the change since then.
	 */
	private int isReversed;

	private static boolean isNonNegative(int i) {
		return i >= 0;
	}

	/**
	 * Builds the tertiary, primary and secondary buttons with commands 1000, 1001 and 14004, which
	 * are the cases onMessage handles.
	 */
	public MinimapView() {
		super.tertiary = new UiElement(Texts.defaultString, this,
				constants3[1], null);
		super.primary = new UiElement(Texts.encodedText, this,
				constants3[2], null);
		super.secondary = new UiElement(ConstantPool.keys[constants3[3]],
				this, constants3[4], null);
		previousIndex = ConstantPool.ids[constants3[5]];
	}

	private static boolean equalsInt(int i, int i1) {
		return i == i1;
	}

	/**
	 * Rebuilds the layout for the current mode: whether the secondary button exists, the map
	 * origin, the scroll limits, the cursor position and bounds, and the scroll target. It is
	 * called from initialize and each time onMessage 1001 flips minimized.
	 */
	private void toggleMinimap() {
		if (isNonZero(minimized ? 1 : 0)) {
			super.secondary = null;
			"".length();
			if (" ".length() < -" ".length()) {
				return;
			}
		} else {
			super.secondary = new UiElement(
					ConstantPool.keys[constants3[3]], this, constants3[4],
					null);
		}
		int mapWidth = Painter.imageWidth(Context.mapImage);
		// Centres the map image; a map wider than the screen gives a negative value, which the
		// clamp below resets to 0.
		centerY = (AssetLoader.screenWidth - mapWidth) / constants3[6];
		offsetY = (AssetLoader.screenHeight - constants3[7] - Painter
				.imageHeight(Context.mapImage)) / constants3[6];
		if (isNegative(centerY)) {
			centerY = constants3[0];
		}
		if (isNegative(offsetY)) {
			offsetY = constants3[0];
		}
		if (isNonZero(minimized ? 1 : 0)) {
			// The scroll limit is how far the map plus a margin overflows the screen; the clamp
			// after the branches turns a map that fits into a limit of 0.
			maxScrollX = mapWidth + constants3[7]
					- AssetLoader.screenWidth;
			maxScrollY = Painter.imageHeight(Context.mapImage)
					+ constants3[8] - AssetLoader.screenHeight;
			offScreenMaxX = mapWidth + constants3[7];
			spanY2 = Painter.imageHeight(Context.mapImage) + constants3[8];
			if (isLess(spanY2, AssetLoader.screenHeight
					- constants3[9])) {
				spanY2 = AssetLoader.screenHeight
						- constants3[9];
			}
			if (isLess(offScreenMaxX, AssetLoader.screenWidth)) {
				offScreenMaxX = AssetLoader.screenWidth;
			}
			// Places the cursor on the player, whose world position is scaled down by twelve to
			// map pixels and offset by the map origin.
			maxScrollX3 = centerY
					+ TileLayer.getInstance().posX
					/ constants3[10];
			offsetY2 = offsetY
					+ TileLayer.getInstance().anchorY3 / constants3[10];
			"".length();
			if (-"   ".length() > 0) {
				return;
			}
		} else {
			// The world layout is 340 pixels square, so a 240-pixel-wide screen can scroll 100
			// pixels, and a 400-pixel one gets -60, which is clamped to 0.
			maxScrollX = constants3[11]
					- AssetLoader.screenWidth;
			maxScrollY = constants3[11]
					- AssetLoader.screenHeight;
			// Places the cursor on the current location's marker.
			maxScrollX3 = tileOffsetsX[Context.index] + baseX;
			offsetY2 = tileOffsetsY[Context.index] + baseY;
			offScreenMaxX = constants3[12] + baseX;
			spanY2 = constants3[13] + baseY;
		}
		// Bounds are pulled in by ten to match the ten-pixel translate that draw applies before
		// drawing.
		offScreenMaxX -= constants3[14];
		spanY2 -= constants3[14];
		if (isNegative(maxScrollX)) {
			maxScrollX = constants3[0];
		}
		if (isNegative(maxScrollY)) {
			maxScrollY = constants3[0];
		}
		// Scroll starts from the origin while the target is set so the cursor sits at screen
		// centre, so update then animates the scroll into place.
		scrollX2 = constants3[0];
		scrollY2 = constants3[0];
		moveDirX2 = constants3[0];
		moveDirY2 = constants3[0];
		moveDirX2 = maxScrollX3 - AssetLoader.centerX;
		moveDirY2 = offsetY2 - AssetLoader.centerY;
	}

	static {
		// initConstants must run before the lines below, which index constants3.
		initConstants();
		waypointImage = null;
		baseX = ConstantPool.ids[constants3[0]];
		baseY = ConstantPool.ids[constants3[0]];
		// The two tables run in parallel: entry i of each gives the x and y of location i,
		// relative to baseX and baseY.
		tileOffsetsX = ConstantPool.matrices[constants3[40]];
		tileOffsetsY = ConstantPool.matrices[constants3[41]];
	}

	private static boolean notEquals(int i, int i2) {
		return i != i2;
	}

	private static boolean notSame(Object o, Object o1) {
		return o != o1;
	}

	/**
	 * Loads the shared images once, centres the world image, lays out the current mode, runs a
	 * first selection and initialises the Graphics2 parts.
	 */
	@Override
	public final void initialize() {
		super.initialize();
		Blitter.init();
		Context.init();
		super.tertiary = new UiElement(Texts.defaultString, this,
				constants3[1], null);
		super.primary = new UiElement(Texts.encodedText, this,
				constants3[2], null);
		super.secondary = new UiElement(ConstantPool.keys[constants3[3]],
				this, constants3[4], null);
		// waypointImage doubles as the loaded flag; dispose nulls it, so the next initialize loads
		// the images again.
		if (isNull(waypointImage)) {
			waypointImage = AssetLoader.loadResource("/wm.png");
			closeImage = AssetLoader.loadResource("/u/x.png");
			pointerImage = AssetLoader.loadResource("/u/wpt1.png");
			watermarkWidth = Painter
					.imageWidth(waypointImage);
			watermarkHeight = Painter
					.imageHeight(waypointImage);
		}
		if (isGreater(AssetLoader.screenWidth,
				watermarkWidth)) {
			// Centres the world image on an axis only when the screen is larger on that axis: with
			// centerX 160 and a 300-wide image, baseX becomes 160 - 150 = 10; otherwise baseX
			// keeps its earlier value.
			baseX = AssetLoader.centerX - watermarkWidth
					/ constants3[6];
		}
		if (isGreater(AssetLoader.screenHeight,
				watermarkHeight)) {
			baseY = AssetLoader.centerY
					- watermarkHeight / constants3[6];
		}
		// toggleMinimap must come first because updateLayout reads the cursor and base values it
		// sets.
		toggleMinimap();
		updateLayout();
		Graphics2.hud.initialize();
		Graphics2.panel.initialize();
		Graphics2.labels.initialize();
		Graphics2.items.initialize();
		Graphics2.items.initialize();
		Graphics2.grid.initialize();
		Graphics2.cells.initialize();
		Graphics2.badges.initialize();
		Graphics2.markers.initialize();
		Graphics2.layers.initialize();
		Graphics2.overlay.initialize();
		Graphics2.tiles.initialize();
		Graphics2.frames.initialize();
		Graphics2.effects.initialize();
		Graphics2.buttons.initialize();
		System.gc();
		previousIndex = constants3[15];
	}

	private static boolean isNegative(int i) {
		return i < 0;
	}

	private static boolean isLess(int i, int i2) {
		return i < i2;
	}

	/**
	 * Drops two of the shared images, clears Context and Blitter, and ticks each Graphics2 part.
	 */
	@Override
	public final void dispose() {
		super.dispose();
		waypointImage = null;
		closeImage = null;
		System.gc();
		Context.clear();
		Blitter.reset();
		Graphics2.hud.tick();
		Graphics2.panel.tick();
		Graphics2.labels.tick();
		Graphics2.items.tick();
		Graphics2.items.tick();
		Graphics2.grid.tick();
		Graphics2.cells.tick();
		Graphics2.badges.tick();
		Graphics2.markers.tick();
		Graphics2.layers.tick();
		Graphics2.overlay.tick();
		Graphics2.tiles.tick();
		Graphics2.frames.tick();
		Graphics2.effects.tick();
		Graphics2.buttons.tick();
	}

	private static boolean isP(int i) {
		return i > 0;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}

	private static void initConstants() {
		constants3 = new int[42];
		constants3[0] = 0;
		constants3[1] = 1000;
		constants3[2] = 1001;
		constants3[3] = 615;
		constants3[4] = 14004;
		constants3[5] = " ".length();
		constants3[6] = "  ".length();
		constants3[7] = 105 ^ 71 ^ (55 ^ 13);
		constants3[8] = 40;
		constants3[9] = 26;
		constants3[10] = 12;
		constants3[11] = 340;
		constants3[12] = 330;
		constants3[13] = 310;
		constants3[14] = 10;
		constants3[15] = -" ".length();
		constants3[16] = 0xaaaaaa;
		constants3[17] = 0xff0000;
		constants3[18] = 0xffff00;
		constants3[19] = 3;
		constants3[20] = 26 ^ 18;
		constants3[21] = 0xffffff;
		constants3[22] = 5;
		constants3[23] = 0xff00;
		constants3[24] = 255;
		constants3[25] = 17;
		constants3[26] = 100;
		constants3[27] = 200;
		constants3[28] = 30;
		constants3[29] = 18;
		constants3[30] = 616;
		constants3[31] = 10000;
		constants3[32] = 4;
		constants3[33] = 15;
		constants3[34] = 6;
		constants3[35] = 320;
		constants3[36] = 160;
		constants3[37] = 35;
		constants3[38] = 88;
		constants3[39] = 14;
		constants3[40] = 42;
		constants3[41] = 43;
	}

	private static boolean isGreater(int i, int i2) {
		return i > i2;
	}

	// Selects the location under the cursor; selecting the same one again hands it to TravelManager.
	private static void updateLayout() {
		// The last pick is kept so that a second call which lands on the same location counts as a
		// confirmation.
		previousIndex = selectedIndex;
		selectedIndex = constants3[15];
		int index = constants3[0];
		while (isLess(index, tileOffsetsX.length)) {
			// A location matches only if the cursor is strictly within ten pixels of its marker on
			// both axes; the scan takes the first such location in table order.
			if (!isLess(
					MathUtil.abs(maxScrollX3 - (tileOffsetsX[index] + baseX)),
					constants3[14])
					|| !isLess(
					MathUtil.abs(offsetY2 - (tileOffsetsY[index] + baseY)),
					constants3[14])) {
				index++;
				"".length();
				if ("   ".length() <= -" ".length()) {
					return;
				}
				continue;
			}
			selectedIndex = index;
			// After a confirmation both indices are reset to -1, so a third call on the same spot
			// starts a new pick rather than confirming again.
			if (notEquals(previousIndex, constants3[15])
					&& equalsInt(previousIndex, selectedIndex)) {
				TravelManager.getInstance().setPending(
						selectedIndex);
				previousIndex = constants3[15];
				selectedIndex = constants3[15];
				return;
			}
			break;
		}
	}

	/**
	 * Runs once per frame: wraps the frame counter, eases the scroll, applies key movement, takes
	 * the focus index from RouteController, handles drag and tap, and lays out the buttons when
	 * flagD is set.
	 */
	@Override
	public final void update() {
		super.update();
		// frameCounter rises by one per frame and goes back to 0 once it passes 10000.
		if (isGreater(frameCounter += constants3[5],
				constants3[31])) {
			frameCounter = constants3[0];
		}
		// Ease the scroll position toward its target.
		if (!equalsInt(scrollX2, moveDirX2)
				|| notEquals(scrollY2, moveDirY2)) {
			// The easing uses fixed point with four fraction bits. The doubled distance is added
			// to an accumulator, the whole part (>>4) moves the scroll and the low four bits are
			// kept. So each frame covers an eighth of what remains: from 0 toward 80 the
			// accumulator gets 160 and the scroll moves 10; next frame 70 doubles to 140, moving 8
			// and keeping 12.
			spanX2 = moveDirX2 - scrollX2 << constants3[5];
			spanY = moveDirY2 - scrollY2 << constants3[5];
			spanX += spanX2;
			scrollX2 += spanX >> constants3[32];
			spanX &= constants3[33];
			remainderY += spanY;
			scrollY2 += remainderY >> constants3[32];
			remainderY &= constants3[33];
			// The eased scroll is clamped to 0 through the scroll limit on each axis, even when
			// the target lies outside that range.
			if (isNegative(scrollX2)) {
				scrollX2 = constants3[0];
			}
			if (isGreater(scrollX2, maxScrollX)) {
				scrollX2 = maxScrollX;
			}
			if (isNegative(scrollY2)) {
				scrollY2 = constants3[0];
			}
			if (isGreater(scrollY2, maxScrollY)) {
				scrollY2 = maxScrollY;
			}
		}
		int moved = constants3[0];
		// Each held direction key moves the cursor four pixels per frame, clamped to ten pixels
		// before the base up to the bound set by toggleMinimap.
		if (isNonZero(AssetLoader.keyStates[constants3[6]] ? 1 : 0)) {
			if (isLess(offsetY2 -= constants3[32], baseY
					- constants3[14])) {
				offsetY2 = baseY - constants3[14];
			}
			moved = constants3[5];
		}
		if (isNonZero(AssetLoader.keyStates[constants3[20]] ? 1 : 0)) {
			if (isGreater(offsetY2 += constants3[32], spanY2)) {
				offsetY2 = spanY2;
			}
			moved = constants3[5];
		}
		if (isNonZero(AssetLoader.keyStates[constants3[32]] ? 1 : 0)) {
			if (isLess(
					maxScrollX3 -= constants3[32],
					baseX - constants3[14])) {
				maxScrollX3 = baseX - constants3[14];
			}
			moved = constants3[5];
		}
		if (isNonZero(AssetLoader.keyStates[constants3[34]] ? 1 : 0)) {
			if (isGreater(
					maxScrollX3 += constants3[32],
					offScreenMaxX)) {
				maxScrollX3 = offScreenMaxX;
			}
			moved = constants3[5];
		}
		// Any key movement re-centres the scroll target on the cursor and picks again, so holding
		// the cursor over a marker for two frames confirms it.
		if (isNonZero(moved)) {
			moveDirX2 = maxScrollX3 - AssetLoader.centerX;
			moveDirY2 = offsetY2 - AssetLoader.centerY;
			updateLayout();
		}
		RouteController.getInstance();
		"".length();
		focusedIndex = RouteController.getStatusText();
		// A press counts as the start of a drag only if it is above the bottom bar, whose height
		// is Screen3.maxLevel; presses on the bar are left to the buttons.
		if (isNonZero(AssetLoader.paused ? 1 : 0)
				&& isLess(AssetLoader.startY,
				AssetLoader.screenHeight - Screen3.maxLevel)) {
			AssetLoader.paused = constants3[0] != 0;
			dragging = constants3[5] != 0;
			isReversed = AssetLoader.startX;
			lastTileY = AssetLoader.startY;
			"".length();
			if (((44 ^ 90) & ~(31 ^ 37)) < 0) {
				return;
			}
		} else if (isNonZero(AssetLoader.dragged ? 1 : 0)
				&& isNonZero(dragging ? 1 : 0)) {
			// Dragging moves the map opposite to the pointer and sets scroll and target together,
			// so the view follows at once without easing.
			moveDirX2 -= AssetLoader.startX - isReversed;
			moveDirY2 -= AssetLoader.startY - lastTileY;
			if (isNegative(moveDirX2)) {
				moveDirX2 = constants3[0];
			}
			if (isNegative(moveDirY2)) {
				moveDirY2 = constants3[0];
			}
			if (isGreater(moveDirX2, maxScrollX)) {
				moveDirX2 = maxScrollX;
			}
			if (isGreater(moveDirY2, maxScrollY)) {
				moveDirY2 = maxScrollY;
			}
			scrollX2 = moveDirX2;
			scrollY2 = moveDirY2;
			isReversed = AssetLoader.startX;
			lastTileY = AssetLoader.startY;
		}
		// On release, a movement of under ten pixels on both axes is a tap: the cursor goes to the
		// tapped map point (scroll plus pointer position, minus a fixed offset) and a pick is
		// made.
		if (isNonZero(AssetLoader.flagC ? 1 : 0)) {
			int deltaX = AssetLoader.limitX
					- AssetLoader.startX;
			int deltaY = AssetLoader.limitY - AssetLoader.startY;
			if (isLess(MathUtil.abs(deltaX), constants3[14])
					&& isLess(MathUtil.abs(deltaY), constants3[14])) {
				maxScrollX3 = scrollX2
						+ AssetLoader.limitX - constants3[20];
				offsetY2 = scrollY2
						+ AssetLoader.limitY - constants3[20];
				updateLayout();
			}
			dragging = constants3[0] != 0;
			AssetLoader.flagC = constants3[0] != 0;
		}
		// On screens at least 320 wide, sets the buttons 160 left of, 35 left of and 88 right of
		// the horizontal centre, 26 pixels above the bottom.
		if (isNonZero(AssetLoader.flagD ? 1 : 0)
				&& isAtLeast(AssetLoader.screenWidth,
				constants3[35])) {
			if (isNotNull(super.secondary)) {
				super.secondary.baseY = AssetLoader.screenWidth
						/ constants3[6] - constants3[36];
				super.secondary.posX = AssetLoader.screenHeight
						- constants3[9];
			}
			if (isNotNull(super.primary)) {
				super.primary.baseY = AssetLoader.screenWidth
						/ constants3[6] - constants3[37];
				super.primary.posX = AssetLoader.screenHeight
						- constants3[9];
			}
			if (isNotNull(super.tertiary)) {
				super.tertiary.baseY = AssetLoader.screenWidth
						/ constants3[6] + constants3[38];
				super.tertiary.posX = AssetLoader.screenHeight
						- constants3[9];
			}
		}
	}

	/**
	 * Clears the screen to black, shifts by a ten-pixel margin and then by the scroll, draws the
	 * current mode, and finally draws the selection number and hint over it.
	 */
	@Override
	public final void draw(Painter painter) {
		int markerShown = constants3[0];
		painter.setColor(constants3[0]);
		painter.fillRect(constants3[0], constants3[0],
				AssetLoader.screenWidth, AssetLoader.screenHeight);
		painter.translate(constants3[14], constants3[14]);
		painter.translate(-scrollX2, -scrollY2);
		if (isNonZero(minimized ? 1 : 0)) {
			painter.drawImage(Context.mapImage, centerY,
					offsetY, constants3[0]);
			int routeIndex = constants3[0];
			while (isLess(routeIndex,
					RouteController.routes.size())) {
				LookupTables route;
				int routeX = (route = (LookupTables) RouteController
						.routes.elementAt(routeIndex)).tableValue2
						/ constants3[10];
				int routeY = route.tableValue5 / constants3[10];
				// Route dots are grey below the player's value of TileLayer sizeX minus two, red
				// above it plus two, and yellow inside that band.
				if (isLess(route.posX2,
						TileLayer.getInstance().sizeX
								- constants3[6])) {
					painter.setColor(constants3[16]);
					"".length();
					if (null != null) {
						return;
					}
				} else if (isGreater(route.posX2,
						TileLayer.getInstance().sizeX
								+ constants3[6])) {
					painter.setColor(constants3[17]);
					"".length();
					if (((0x6d ^ 0x20 ^ (0xe7 ^ 0xb4)) & (0xc5 ^ 0x94
							^ (0xd0 ^ 0x9f) ^ -" ".length())) != 0) {
						return;
					}
				} else {
					painter.setColor(constants3[18]);
				}
				painter.fillRect(centerY + routeX - constants3[5],
						offsetY + routeY - constants3[5],
						constants3[19], constants3[19]);
				routeIndex++;
				"".length();
				if ("  ".length() == 0) {
					return;
				}
			}
			int labelIndex = constants3[0];
			while (isLess(labelIndex,
					RouteController.labels.size())) {
				LookupEntry2 entry;
				// Labels whose parent is missing or is the TileLayer itself are skipped; the
				// others blink, shown only in the first part of each ten-tick cycle.
				if (isNotNull((entry = (LookupEntry2) RouteController
						.labels.elementAt(labelIndex)).parent)
						&& notSame(entry.parent, TileLayer
						.getInstance())) {
					int entryX = entry.parent.posX
							/ constants3[10];
					int entryY = entry.parent.anchorY3
							/ constants3[10];
					if (isLess(AssetLoader.animationTick
									% constants3[14],
							constants3[20])) {
						painter.setColor(constants3[21]);
						painter.fillRect(centerY + entryX
								- constants3[6], offsetY + entryY
								- constants3[6],
								constants3[22],
								constants3[22]);
						painter.setColor(constants3[23]);
						painter.fillRect(centerY + entryX
								- constants3[5], offsetY + entryY
								- constants3[5],
								constants3[19],
								constants3[19]);
					}
				}
				labelIndex++;
				"".length();
				if ("  ".length() < " ".length()) {
					return;
				}
			}
			RouteController.getInstance();
			"".length();
			// The route list is compacted before the entity list is read.
			RouteController.compact();
			"".length();
			int entityIndex = constants3[0];
			while (isLess(entityIndex,
					RouteController.entities.size())) {
				ItemInfo item;
				int itemX = (item = (ItemInfo) RouteController
						.entities.elementAt(entityIndex)).kind
						/ constants3[10];
				int itemY = item.y / constants3[10];
				painter.setColor(constants3[21]);
				painter.fillRect(centerY + itemX - constants3[6],
						offsetY + itemY - constants3[6],
						constants3[22], constants3[22]);
				painter.setColor(constants3[23]);
				painter.fillRect(centerY + itemX - constants3[5],
						offsetY + itemY - constants3[5],
						constants3[19], constants3[19]);
				painter.drawImage(closeImage, centerY + itemX,
						offsetY + itemY, constants3[19]);
				// Drawing any entity sets markerShown, which swaps the bottom caption below for
				// the close icon and hint.
				markerShown = constants3[5];
				entityIndex++;
				"".length();
				if ((141 ^ 137) <= "  ".length()) {
					return;
				}
			}
			int spriteIndex = constants3[0];
			while (isLess(spriteIndex, Context.sprites.size())) {
				ShortRect rect;
				// A sprite is marked at the centre of its rectangle, averaged and then scaled down
				// by twelve like the other map points.
				int rectX = ((rect = (ShortRect) Context.sprites
						.elementAt(spriteIndex)).left + rect.right)
						/ constants3[6] / constants3[10];
				int rectY = (rect.top + rect.bottom)
						/ constants3[6] / constants3[10];
				if (isLess(AssetLoader.animationTick
								% constants3[14],
						constants3[20])) {
					painter.setColor(constants3[0]);
					painter.fillRect(centerY + rectX
							- constants3[6], offsetY + rectY
							- constants3[6], constants3[22],
							constants3[22]);
					painter.setColor(constants3[21]);
					painter.fillRect(centerY + rectX
									- constants3[5],
							offsetY + rectY - constants3[5],
							constants3[19], constants3[19]);
				}
				spriteIndex = spriteIndex + constants3[5];
				"".length();
				if (null != null) {
					return;
				}
			}
			int playerX = TileLayer.getInstance().posX
					/ constants3[10];
			int playerY = TileLayer.getInstance().anchorY3
					/ constants3[10];
			painter.setColor(constants3[21]);
			painter.fillRect(centerY + playerX - constants3[6], offsetY
					+ playerY - constants3[6], constants3[22],
					constants3[22]);
			// The player's inner dot is blue and shown only when the tick modulo ten is above
			// five, so it blinks against the white outer square.
			if (isGreater(AssetLoader.animationTick
					% constants3[14], constants3[22])) {
				painter.setColor(constants3[24]);
				painter.fillRect(centerY + playerX
						- constants3[5], offsetY + playerY
						- constants3[5], constants3[19],
						constants3[19]);
			}
			painter.drawImage(pointerImage, maxScrollX3 - constants3[6],
					offsetY2, constants3[0]);
			super.draw(painter);
			// The caption at the bottom appears only when no entity marker was drawn.
			if (isZero(markerShown)) {
				Graphics2.captionFont.drawText(painter,
						Context.caption, constants3[14],
						AssetLoader.screenHeight
								- constants3[25],
						constants3[0]);
				"".length();
				if ("  ".length() < 0) {
					return;
				}
			}
		} else {
			// The world image is centred on each axis where the screen is larger than it, and
			// pinned to 0 on each other axis; the anchor argument changes to match.
			if (isGreater(AssetLoader.screenWidth,
					watermarkWidth)
					&& isGreater(AssetLoader.screenHeight,
					watermarkHeight)) {
				painter.drawImage(waypointImage, AssetLoader.centerX,
						AssetLoader.centerY,
						ColorPalette.tableValue6);
				"".length();
				if (-"   ".length() > 0) {
					return;
				}
			} else if (isGreater(AssetLoader.screenWidth,
					watermarkWidth)) {
				painter.drawImage(waypointImage, AssetLoader.centerX,
						constants3[0],
						ColorPalette.tableValue0);
				"".length();
				if ("   ".length() == "  ".length()) {
					return;
				}
			} else if (isGreater(AssetLoader.screenHeight,
					watermarkHeight)) {
				painter.drawImage(waypointImage, constants3[0],
						AssetLoader.centerY,
						ColorPalette.tableValue7);
				"".length();
				if ((0x6b ^ 0x6f) == "  ".length()) {
					return;
				}
			} else {
				painter.drawImage(waypointImage, constants3[0],
						constants3[0], constants3[0]);
			}
			// Location labels are drawn only when Context.index is a valid index into
			// Context.tileCount.
			if (isLess(Context.index,
					Context.tileCount.length)
					&& isNonNegative(Context.index)) {
				int alignment = constants3[0];
				// The current location's marker is drawn unless both of its offsets equal 1.
				if (!equalsInt(tileOffsetsX[Context.index], constants3[5])
						|| notEquals(tileOffsetsY[Context.index],
						constants3[5])) {
					int currentAlign;
					// Text alignment comes from the marker's x: 0 below 100, 1 above 200 and 2 in
					// between; the same rule is used for the focused and selected labels.
					if (isLess(tileOffsetsX[Context.index],
							constants3[26])) {
						currentAlign = constants3[0];
						"".length();
						if ("  ".length() == 0) {
							return;
						}
					} else if (isGreater(
							tileOffsetsX[Context.index],
							constants3[27])) {
						currentAlign = constants3[5];
						"".length();
						if ((0xb ^ 0xf) < 0) {
							return;
						}
					} else {
						currentAlign = constants3[6];
					}
					alignment = currentAlign;
					AssetLoader
							.drawItem(
									tileOffsetsX[Context.index] + baseX,
									tileOffsetsY[Context.index] + baseY,
									painter, constants3[0] != 0);
				}
				int labelTop = constants3[0];
				// A non-negative focus index from RouteController gets a caption-font label, an
				// icon and markerShown set; otherwise the current location gets a plain label.
				// labelTop records where that label sits.
				if (isNonNegative(focusedIndex)) {
					int focusAlign;
					if (isLess(
							tileOffsetsX[focusedIndex],
							constants3[26])) {
						focusAlign = constants3[0];
						"".length();
						if (-(57 + 37 - -24 + 36 ^ 64 + 63
								- 116 + 148) >= 0) {
							return;
						}
					} else if (isGreater(
							tileOffsetsX[focusedIndex],
							constants3[27])) {
						focusAlign = constants3[5];
						"".length();
						if ("  ".length() < " ".length()) {
							return;
						}
					} else {
						focusAlign = constants3[6];
					}
					int focusAlignment = focusAlign;
					Graphics2.captionFont
							.draw(painter,
									Context.tileCount[focusedIndex],
									tileOffsetsX[focusedIndex]
											+ baseX,
									tileOffsetsY[focusedIndex]
											+ baseY
											- constants3[7],
									focusAlignment, Graphics2.palette);
					painter.drawImage(
							closeImage,
							tileOffsetsX[focusedIndex]
									+ baseX,
							tileOffsetsY[focusedIndex]
									+ baseY, constants3[19]);
					markerShown = constants3[5];
					labelTop = tileOffsetsY[focusedIndex]
							- constants3[7];
					"".length();
					if (-" ".length() >= "  ".length()) {
						return;
					}
				} else if (!equalsInt(tileOffsetsX[Context.index],
						constants3[5])
						|| notEquals(tileOffsetsY[Context.index],
						constants3[5])) {
					labelTop = tileOffsetsY[Context.index]
							- constants3[7];
					Graphics2.labelFont.draw(painter,
							Context.tileCount[Context.index],
							tileOffsetsX[Context.index] + baseX,
							tileOffsetsY[Context.index] + baseY
									- constants3[7], alignment,
							Graphics2.palette);
				}
				int markIndex = constants3[0];
				while (isLess(
						markIndex,
						TileLayer.getInstance().entries2
								.size())) {
					MapMark mark;
					// Marks with an index outside the location table are skipped, not drawn.
					if (isNonNegative((mark = (MapMark) TileLayer
									.getInstance().entries2
									.elementAt(markIndex)).index)
							&& isLess(mark.index,
							tileOffsetsX.length)) {
						painter.drawImage(
								closeImage,
								tileOffsetsX[mark.index] + baseX,
								tileOffsetsY[mark.index] + baseY,
								constants3[19]);
					}
					markIndex++;
					"".length();
					if ("  ".length() <= 0) {
						return;
					}
				}
				// The selected location gets its own label only when it differs from the one
				// already labelled: the current location if nothing is focused, the focused one
				// otherwise.
				if (isNonNegative(selectedIndex)
						&& (isNegative(focusedIndex)
						&& !equalsInt(Context.index,
						selectedIndex) || isNonNegative(focusedIndex)
						&& notEquals(selectedIndex,
						focusedIndex))) {
					int selectedAlign;
					if (isLess(tileOffsetsX[selectedIndex],
							constants3[26])) {
						selectedAlign = constants3[0];
						"".length();
						if ("   ".length() < 0) {
							return;
						}
					} else if (isGreater(tileOffsetsX[selectedIndex],
							constants3[27])) {
						selectedAlign = constants3[5];
						"".length();
						if (-" ".length() == ((9 ^ 0x1f) & ~(0x49 ^ 0x5f))) {
							return;
						}
					} else {
						selectedAlign = constants3[6];
					}
					int selectedAlignment = selectedAlign;
					int labelX = tileOffsetsX[selectedIndex];
					int labelY;
					// Keep the label clear of the one drawn above.
					if (isGreater(
							labelY = tileOffsetsY[selectedIndex]
									- constants3[7], labelTop)
							&& isLess(labelY - labelTop,
							constants3[28])) {
						labelY += 40;
					}
					if (isLess(labelY, labelTop)
							&& isLess(labelTop - labelY,
							constants3[7])) {
						labelY -= 5;
					}
					Graphics2.labelFont
							.draw(painter, Context.tileCount[selectedIndex], labelX
									+ baseX, labelY + baseY, selectedAlignment,
									Graphics2.palette);
				}
			}
			painter.drawImage(pointerImage, maxScrollX3
					- constants3[6], offsetY2,
					constants3[0]);
			painter.translate(-painter.getWidth(), -painter.getHeight());
			super.draw(painter);
		}
		// The index line needs a selection above 0, so a selected location 0 shows no number; it
		// sits lower when markerShown is set.
		if (isP(selectedIndex)) {
			int textTop;
			if (isNonZero(markerShown)) {
				textTop = constants3[29];
				"".length();
				if ((0xb0 ^ 0xb4) < 0) {
					return;
				}
			} else {
				textTop = constants3[22];
			}
			int textY = textTop;
			Graphics2.labelFont.draw(
					painter,
					String.valueOf(new StringBuilder()
							.append(ConstantPool.keys[constants3[30]])
							.append(selectedIndex)),
					constants3[22], textY, constants3[0],
					Graphics2.palette);
		}
		// Shows the close icon and hint text whenever either branch drew a marker.
		if (isNonZero(markerShown)) {
			painter.drawImage(closeImage, constants3[14],
					AssetLoader.screenHeight - constants3[10],
					constants3[19]);
			Graphics2.captionFont.drawText(painter,
					Texts.hintText, constants3[7],
					AssetLoader.screenHeight
							- constants3[25], constants3[0]);
		}
	}

	private static boolean isAtLeast(int i, int i2) {
		return i >= i2;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	/**
	 * Lazily creates the single shared view.
	 */
	public static MinimapView getInstance() {
		if (isNull(instance)) {
			instance = new MinimapView();
		}
		return instance;
	}

	/**
	 * Handles the button commands: 1000 from the tertiary button, 1001 from the primary button and
	 * 14004 from the secondary button.
	 */
	@Override
	public final void onMessage(int command, Object object) {
		switch (command) {
		case 1000: {
			// Swaps the primary button for the route return button and zeroes TileLayer baseX when
			// that value is not positive or spanY equals 14, then always advances the route.
			if (!isP(
					TileLayer.getInstance().baseX)
					|| equalsInt(
					TileLayer.getInstance().spanY,
					constants3[39])) {
				super.primary = RouteController.getInstance().returnButton;
				TileLayer.getInstance().baseX = constants3[0];
			}
			RouteController.getInstance().step();
			break;
		}
		case 14004: {
			// Loads in a new thread for the location selected when the button is pressed; a
			// selection of -1 is passed on as it is.
			new Thread(new LoaderTask(selectedIndex)).start();
			break;
		}
		case 1001: {
			int toggled;
			// Flips minimized and rebuilds the layout, which also adds or removes the secondary
			// button.
			if (isZero(minimized ? 1 : 0)) {
				toggled = constants3[5];
				"".length();
				if (null != null) {
					return;
				}
			} else {
				toggled = constants3[0];
			}
			minimized = (toggled & 1) != 0;
			toggleMinimap();
			break;
		}
		}
	}
}
