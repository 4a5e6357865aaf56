/*
 * Runs a client's per-tick update from static state. tick works only while disposed is set: it
 * rewrites the slowTickDue and longTickDue flags from wall-clock timers, counts frames, steps the
 * connection, the dialog or item set, the active handler and the task queue, and calls
 * loadResources once resetFlags has set needsInit. onPair stamps the event times and camera
 * position that tick and the view tests read. The dialog helpers put dialogStack into
 * activeScreen, so the next tick updates it. setSlot fills the parallel slot arrays that
 * renderSlots draws from.
 */
package unnamed;

// This file is an excerpt of a larger class. It covers the per-tick update, the frame and
// login timers, the drawing helpers and the slot bookkeeping. Members declared in other
// parts and used here:
//   public static void resetMetrics()
//   public static boolean isEnabledFor(int i, int i1)
//   public static void openDialog(String s)
//   public static void openScreen(String s)
//   loadStage(...)
//   private static boolean isNotNegative(int i)
//   private static boolean isNonZero(int i)
//   private static boolean isPositive(int i)
//   private static boolean isNull(Object o)
//   private static boolean isNotNull(Object o)
//   private static boolean isSame(Object o, Object o1)
//   private static int compareLong(long l, long l1)
//   private static boolean isEqual(int i, int i1)
//   private static boolean notEqual(int i, int i1)
//   private static boolean isAtMost(int i, int i1)
public final class ClientCommandHandler extends PacketHandler3 implements EventCallback, Runnable {

	public static ClientCommandHandler instance;
	public static boolean pendingFlag;
	public static int cooldown;
	public static GameScreen11 activeHandler;
	public static FrameAnimator activeScreen;
	public static LoginScreen3 layoutEngine;

	public static SettingsScreen5 frameCounter;
	public static TextBlock3 dialogStack;
	public static boolean hasBackground;
	public static boolean audioMuted;
	public static int counter;
	public static ScrollMenu2 itemSet;
	public static int frameCount2;

	public static boolean[] enabledFlags;

	public static TwoRowText loginPanel;
	public static boolean firstFrame;
	private boolean needsInit;
	public static boolean dirtyView;
	public static TileGridRenderer connection;
	static boolean disposed;
	public static boolean serverLinked;
	public static boolean slowTickDue;
	public static boolean longTickDue;

	/**
	 * Wall-clock millisecond stamps; tick subtracts them from the current time to decide when the
	 * slow, long and idle checks fire.
	 */
	private static long lastLongTickTime;
	public static long elapsedTime;
	private static long frameTimer;
	private static long lastEventTime;
	private static final int startupDelayMs;
	public static int shakeTimer;

	/**
	 * Rebuilt before the handler ticks and updated after it, on each tick that has an active
	 * handler.
	 */
	private final TabView taskQueue = new TabView();

	private static Bitmap backgroundImage;
	public static Bitmap sharedBitmap;

	/**
	 * Parallel per-slot arrays sharing one index; an entry equal to constants[7] in frameDelays
	 * marks the slot free, which setSlot claims and renderSlots skips.
	 */
	private int[] frameDelays;
	private int[] cellOffsetX;
	private int[] cellOffsetY;
	public static volatile boolean repaintPending;
	public static int baseX;
	public static int viewHeight;
	public static int cameraX;
	public static int cameraY;
	private static Bitmap[][] tileImages;

	private static Bitmap activeWidget;

	// numeric table shared by the whole class
	private static int[] constants;

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isAtLeast(int i, int i1) {
		return i >= i1;
	}

	private static boolean isNotPositive(int i) {
		return i <= 0;
	}

	private static boolean isGreater(int i, int i1) {
		return i > i1;
	}

	private static boolean isLess(int i, int i1) {
		return i < i1;
	}

	/**
	 * Creates the shared instance on the first call and returns that same object afterwards.
	 */
	public static ClientCommandHandler getInstance() {
		if (isNull(instance))
			instance = new ClientCommandHandler();
		return instance;
	}

	/**
	 * Picks a strip as frameCount2 modulo constants[21], then shifts it left by constants[26] to
	 * get the source y in backgroundImage; with a modulus of 4 and a shift of 3, frame 10 gives
	 * strip 2 and y 16, so the strip cycles as tick advances frameCount2.
	 */
	public static void drawAt(int posX, int posY, ScaledCanvas4 gfx, boolean flipped) {
		final int stripIndex = frameCount2 % constants[21];
		final int animId = constants[2];
		final int regionY = stripIndex << constants[26];
		gfx.drawScaledImage(backgroundImage,
				animId, regionY,
				constants[30], constants[30],
				animId,
				posX, posY, constants[21]);
	}

	public static void closeDialog() {
		openScreen(Strings.screenTitle);
	}

	/**
	 * Offsets the camera by the world scroll and tests it against the inclusive box from (tileX,
	 * tileY) to (tileX+radius, tileY+radiusY); for tileX 10 and radius 5, both 10 and 15 pass.
	 * When neither dirtyView nor audioMuted is set, it skips the test.
	 */
	public static boolean isOverlapping(int tileX, int tileY, int radius, int radiusY) {
		int expandedLeft = cameraX + GameWorld.scrollX;
		int expandedTop = GameWorld.scrollY + cameraY;

		if (isZero(dirtyView ? 1 : 0) && isZero(audioMuted ? 1 : 0))
			return constants[2] != 0;

		if (isAtLeast(expandedLeft, tileX) && isAtMost(expandedLeft, tileX + radius)
				&& isAtLeast(expandedTop, tileY) && isAtMost(expandedTop, tileY + radiusY))
			return (constants[0] & 1) != 0;
		return (constants[2] & 1) != 0;
	}

	/**
	 * Same inclusive box test as isOverlapping, but on the raw camera position with no scroll
	 * added.
	 */
	public static boolean isWithinView(int areaX, int areaY, int areaW, int areaH) {
		int x = cameraX;
		int y = cameraY;

		if (isZero(dirtyView ? 1 : 0) && isZero(audioMuted ? 1 : 0))
			return constants[2] != 0;

		if (isAtLeast(x, areaX) && isAtMost(x, areaX + areaW)
				&& isAtLeast(y, areaY) && isAtMost(y, areaY + areaH))
			return (constants[0] & 1) != 0;
		else
			return (constants[2] & 1) != 0;
	}

	/**
	 * A found entry (index not negative) that has expired opens a dialog; a missing or still-valid
	 * entry leads to a connect with the current source instead.
	 */
	public static void processQueuedInput() {
		int entryIndex = EntryTable.indexOfName(EntryTable.currentSource);
		if (isNotNegative(entryIndex)
				&& isNonZero(EntryTable.isExpired(entryIndex) ? 1 : 0)) {
			openDialog(EntryTable.formatEntryName(entryIndex));
		} else {
			Connector.getInstance().connect(EntryTable.currentSource, EntryTable.defaultValue);
		}
	}

	public static void showMessage(String message, int posX, Object g, int posY, Object b) {
		new StringBuffer(TextTable.keys[constants[67]]).append(posY).toString();
		// OK and the empty-labelled middle item carry posX and g, while Back carries posY and b.
		dialogStack.setText(message,
				new MenuItem2(Strings.okLabel, instance, posX, g),
				new MenuItem2("", instance, posX, g),
				new MenuItem2(Strings.backLabel, instance, posY, b));
		activeScreen = dialogStack;
	}

	/**
	 * Draws nothing while a background is present; otherwise each occupied slot whose cell passes
	 * isEnabledFor is drawn from its tileImages row at the frame stored in frameDelays.
	 */
	public final void renderSlots(ScaledCanvas4 gfx) {
		if (isZero(hasBackground ? 1 : 0)) {
			for (int i = constants[2]; isLess(i, constants[1]); i++) {
				if (notEqual(frameDelays[i], constants[7])
						&& isNonZero(isEnabledFor(cellOffsetY[i], cellOffsetX[i]) ? 1 : 0))
					gfx.drawScaledImage(tileImages[i][frameDelays[i]],
							cellOffsetY[i], cellOffsetX[i],
							constants[21]);
			}
		}
	}

	public final void tick() {
		if (isZero(disposed ? 1 : 0))
			return;

		try {
			if (isZero(pendingFlag ? 1 : 0)) {
				// Measured from elapsedTime, which onPair stamps; onPair then consumes
				// pendingFlag.
				long currentActivity = System.currentTimeMillis() - elapsedTime;
				if (isPositive(compareLong(currentActivity, startupDelayMs)))
					pendingFlag = constants[0] != 0;
			}

			long now = System.currentTimeMillis();
			// When at least 780 ms have passed and the flag is currently false, the timer restarts
			// and the flag takes the constants[0] value; every other tick writes the constants[2]
			// value, so the flag is rewritten each tick.
			if (isNotNegative(compareLong(now - frameTimer, 780L)) && isZero(slowTickDue ? 1 : 0)) {
				frameTimer = now;
				slowTickDue = constants[0] != 0;
			} else {
				slowTickDue = constants[2] != 0;
			}

			// Same scheme as the slow tick, with a 7800 ms period.
			if (isNotNegative(compareLong(now - lastLongTickTime, 7800L)) && isZero(longTickDue ? 1 : 0)) {
				lastLongTickTime = now;
				longTickDue = constants[0] != 0;
			} else {
				longTickDue = constants[2] != 0;
			}

			if (isPositive(cooldown))
				cooldown -= constants[0];

			frameCount2 += constants[0];
			// The idle check runs only when the counter passes constants[19] and wraps: it needs
			// more than 20000 ms since onPair last stamped lastEventTime and frameCounter as the
			// active handler.
			if (isGreater(frameCount2, constants[19])) {
				if (isPositive(compareLong(System.currentTimeMillis() - lastEventTime, 20000L))
						&& isSame(activeHandler, frameCounter)) {
					Session.instance.onIdleTimeout();
				}
				frameCount2 = constants[2];
			}

			// The connection is stepped only while serverLinked is set.
			if (isNonZero(serverLinked ? 1 : 0) && isNotNull(connection))
				connection.update();

			// Order matters: queue rebuild, then the open dialog or else a pending item-set
			// layout, then the handler tick unless a repaint is pending, then queue update and
			// selection.
			if (isNotNull(activeHandler)) {
				taskQueue.rebuild();

				if (isNotNull(activeScreen)) {
					activeScreen.update();
				} else if (isNonZero(itemSet.needsLayout ? 1 : 0)) {
					itemSet.update();
					itemSet.handleInput();
				}

				if (isZero(repaintPending ? 1 : 0))
					activeHandler.tick();

				taskQueue.update();
				activeHandler.updateSelection();
			}

			if (isNonZero(DebugState.debugEnabled ? 1 : 0)
					&& isPositive(compareLong(System.currentTimeMillis(), DebugState.startTime))) {
				// Rewrites debugEnabled before the request, so a failing request is printed and
				// the rest of tick still runs.
				DebugState.debugEnabled = constants[2] != 0;
				try {
					if (isPositive(DebugState.frameCount))
						GameWorld.getInstance().request(DebugState.frameCount, null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// The decrement happens inside the condition, so reset runs on the tick that brings a
			// positive cursorPosition down to zero.
			if (isPositive(CursorState.cursorPosition)
					&& isZero(CursorState.cursorPosition = CursorState.cursorPosition - constants[0]))
				CursorState.reset();

			if (isNonZero(needsInit ? 1 : 0))
				loadResources();

		} catch (Exception runtimeException) {
			runtimeException.printStackTrace();
		}
	}

	/**
	 * Rewrites needsInit before the reset sequence; the four world lists are emptied only after
	 * the initial stage loads, and an exception skips all remaining steps.
	 */
	public void loadResources() {
		needsInit = constants[2] != 0;

		layoutEngine.activate();

		try {
			ResourceCache.resetStatics();
			GameWorld.clearState();
			GameWorld.resetState();
			ClientCommandHandler.resetMetrics();
			CursorState.reset();

			GameWorld.setEnabled(constants[0] != 0);
			GameWorld.scrollX = constants[20];

			loadStage(StageList.initialStage);

			GameWorld.entityList.removeAllElements();
			GameWorld.effectList.removeAllElements();
			GameWorld.popupList.removeAllElements();
			GameWorld.eventList.removeAllElements();
			ResourceCache.holder = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected final void onPair(int mapX, int mapY) {
		// reset state
		dirtyView = constants[0] != 0;
		// Both stamps restart here, so the startup delay and the 20000 ms idle timeout count from
		// the latest pair.
		firstFrame = constants[0] != 0;
		lastEventTime = System.currentTimeMillis();
		elapsedTime = System.currentTimeMillis();

		// store updated values
		cameraX = mapX;
		cameraY = mapY;

		// The camera position is always stored, but while pendingFlag is set the flag is rewritten
		// and baseX and viewHeight keep their old values.
		if (isNonZero(pendingFlag ? 1 : 0)) {
			pendingFlag = constants[2] != 0;
			return;
		}

		baseX = mapX;

		viewHeight = mapY;
	}

	public final boolean setSlot(int slot, int col, int row) {
		if (isNonZero(hasBackground ? 1 : 0))
			return constants[2] != 0;
		// Slot constants[0] maps to index constants[2] and any other slot to index constants[0],
		// so at most two array entries are ever used.
		int idx = isEqual(slot, constants[0])
				? constants[2]
				: constants[0];
		// An occupied slot is refused; a free one gets frame constants[2], with col stored as the
		// first draw coordinate and row as the second.
		if (notEqual(frameDelays[idx], constants[7]))
			return constants[2] != 0;
		frameDelays[idx] = constants[2];
		cellOffsetY[idx] = col;
		cellOffsetX[idx] = row;
		return constants[0] != 0;
	}

	public final void showDialog(String targetLabel, String cancelLabel,
			String bgType, String bgId) {
		// bgId becomes the dialog text; the target item carries constants[65] and bgType, the
		// cancel item constants[64] and no payload.
		dialogStack.setText(bgId,
				new MenuItem2(targetLabel, this, constants[65], bgType),
				null,
				new MenuItem2(cancelLabel, this, constants[64], null));
		activeScreen = dialogStack;
	}

	public final void resetFlags() {
		// Rewrites the repaintPending flag that gates the handler tick and sets needsInit, so the
		// next tick calls loadResources.
		repaintPending = constants[2] != 0;
		needsInit = constants[0] != 0;
	}

}
