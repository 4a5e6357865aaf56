/*
 * Drives a bottom bar of three touch areas for the active level. updateSlots fires a level sprite,
 * or a RefreshController task while that is enabled, when a CommandRouter flag or canPlace says
 * its area was pressed, and render draws the matching connectors. canPlace and render share the
 * static layout sizes, and canPlace leaves the last matched area in currentResult. enter must make
 * this instance CommandRouter.activeLevel first, since both methods cast that field back to this
 * class.
 */
package unnamed;

public class TileSlotManager {
	
	/**
	 * Height of each area: 26 when borderless, else 24 (see resetSavedFlag); canPlace adds 10 for
	 * the hit box.
	 */
	public static int tileSize;
	public static final int baseIndex;
	/**
	 * Area index of the last hit: 1 centre, 0 at x 0, 2 at the right edge; updateSlots writes -1
	 * after firing.
	 */
	public static int currentResult;
	
	/**
	 * render passes secondPending, firstPending and pendingRequest in x 0, centre, right-edge
	 * order, matching canPlace.
	 */
	public Sprite4 pendingRequest;
	public Sprite4 firstPending;
	public Sprite4 secondPending;
	
	public static int scaledSize;
	private static int[] constants;
	
	public void handleKey(final int key) {
		
	}
	
	public void updateSlots() {
		// Each block clears its flag (index 5, 12 or 13) and debugOn, as constants[4] is 0, so the
		// same state does not fire again on the next call.
		if (CommandRouter.flags[constants[3]] || canPlace(((TileSlotManager) CommandRouter.activeLevel).firstPending)) {
			CommandRouter.flags[constants[3]] = constants[4] != 0;
			currentResult = constants[5];
			CommandRouter.debugOn = constants[4] != 0;
			if (firstPending != null) {
				firstPending.fire();
			}
			MusicManager3.setClipVolume(MusicManager3.mainClip, 0.5f);
		}
		if (CommandRouter.flags[constants[6]] || canPlace(((TileSlotManager) CommandRouter.activeLevel).secondPending)) {
			CommandRouter.flags[constants[6]] = constants[4] != 0;
			currentResult = constants[5];
			CommandRouter.debugOn = constants[4] != 0;
			// While RefreshController is enabled, refreshTask replaces secondPending here, as
			// statusTask replaces pendingRequest below.
			int enabled = RefreshController.getInstance().enabled ? 1 : 0;
			if (enabled != 0) {
				if (RefreshController.getInstance().refreshTask != null) {
					RefreshController.getInstance().refreshTask.fire();
				}
			}
			else if (secondPending != null) {
				secondPending.fire();
			}
			MusicManager3.setClipVolume(MusicManager3.mainClip, 0.5f);
		}
		if (CommandRouter.flags[constants[7]] || canPlace(((TileSlotManager) CommandRouter.activeLevel).pendingRequest)) {
			CommandRouter.flags[constants[7]] = constants[4] != 0;
			currentResult = constants[5];
			CommandRouter.debugOn = constants[4] != 0;
			MusicManager3.setClipVolume(MusicManager3.mainClip, 0.5f);
			int enabled = RefreshController.getInstance().enabled ? 1 : 0;
			if (enabled != 0) {
				if (RefreshController.getInstance().statusTask != null) {
					RefreshController.getInstance().statusTask.fire();
				}
			}
			else if (pendingRequest != null) {
				pendingRequest.fire();
			}
		}
	}
	
	// Checks the given button against the three areas of the bottom bar; the area hit is stored in currentResult.
	public static boolean canPlace(final Sprite4 query) {
		// A null sprite is never hit.
		if (query == null) {
			return constants[4] != 0;
		}
		// A sprite with non-zero posX and posY skips the bar and answers through isOnScreen; the &
		// evaluates both sides.
		if (query.posX != 0 & query.posY != 0) {
			return query.isOnScreen();
		}
		// With a window open, currentResult is set whenever an area is hit, even if query is a
		// different child; true also needs analogEnabled and debugOn.
		if (CommandRouter.activeWindow != null) {
			// Subtraction binds before >>, so with screenWidth 640, scaledSize 70, tileSize 24 and
			// screenHeight 480 the box starts at x (640 - 70) >> 1 = 285, y 480 - 24 - 5 = 451,
			// and is 70 by 34.
			if (((BasePanel) CommandRouter.activeWindow).middleChild != null && CommandRouter.checkBounds(CommandRouter.screenWidth - scaledSize >> constants[0], CommandRouter.screenHeight - tileSize - constants[3], scaledSize, tileSize + constants[8])) {
				currentResult = constants[0];
				if (query == ((BasePanel) CommandRouter.activeWindow).middleChild && CommandRouter.analogEnabled && CommandRouter.debugOn) {
					return constants[0] != 0;
				}
			}
			if (((BasePanel) CommandRouter.activeWindow).rightChild != null && CommandRouter.checkBounds(constants[4], CommandRouter.screenHeight - tileSize - constants[3], scaledSize, tileSize + constants[8])) {
				currentResult = constants[4];
				if (query == ((BasePanel) CommandRouter.activeWindow).rightChild && CommandRouter.analogEnabled && CommandRouter.debugOn) {
					return constants[0] != 0;
				}
			}
			if (((BasePanel) CommandRouter.activeWindow).leftChild != null && CommandRouter.checkBounds(CommandRouter.screenWidth - scaledSize, CommandRouter.screenHeight - tileSize - constants[3], scaledSize, tileSize + constants[8])) {
				currentResult = constants[9];
				// The right-edge area also accepts statusTask, which updateSlots fires in place of
				// pendingRequest.
				if ((query == ((BasePanel) CommandRouter.activeWindow).leftChild || query == RefreshController.getInstance().statusTask) && CommandRouter.analogEnabled && CommandRouter.debugOn) {
					return constants[0] != 0;
				}
			}
		} else {
			// Without a window the sprite is matched first, so currentResult changes only for the
			// sprite owning the area.
			if (query == ((TileSlotManager) CommandRouter.activeLevel).secondPending && CommandRouter.checkBounds(constants[4], CommandRouter.screenHeight - tileSize - constants[3], scaledSize, tileSize + constants[8])) {
				currentResult = constants[4];
				if (CommandRouter.analogEnabled && CommandRouter.debugOn) {
					return constants[0] != 0;
				}
			}
			if (query == ((TileSlotManager) CommandRouter.activeLevel).pendingRequest && CommandRouter.checkBounds(CommandRouter.screenWidth - scaledSize, CommandRouter.screenHeight - tileSize - constants[3], scaledSize, tileSize + constants[8])) {
				currentResult = constants[9];
				if (CommandRouter.analogEnabled && CommandRouter.debugOn) {
					return constants[0] != 0;
				}
			}
			// Any sprite counts for the centre while WrappedText.current is set, when render shows
			// that text's image there.
			if ((query == ((TileSlotManager) CommandRouter.activeLevel).firstPending || WrappedText.current != null) && CommandRouter.checkBounds(CommandRouter.screenWidth - scaledSize >> constants[0], CommandRouter.screenHeight - tileSize - constants[3], scaledSize, tileSize + constants[8])) {
				currentResult = constants[0];
				if (CommandRouter.analogEnabled && CommandRouter.debugOn) {
					return constants[0] != 0;
				}
			}
		}
		return constants[4] != 0;
	}
	
	/**
	 * canPlace and render both size the bar from the tileSize chosen here.
	 */
	public static void resetSavedFlag() {
		if (CommandRouter.borderless) {
			tileSize = constants[1];
		} else {
			tileSize = constants[2];
		}
	}
	
	public void enter() {
		CommandRouter.clearFlags();
		CommandRouter.clearSlotUsed();
		// The previous level is released before this one replaces it.
		if (CommandRouter.activeLevel != null) {
			CommandRouter.activeLevel.release();
		}
		CommandRouter.activeLevel = this;
		int selectedIndex = constants[0];
		ScaledView.instance.setSelected(constants[0] != 0);
	}
	
	public void exit() {
		
	}
	
	public void release() {
		
	}
	
	public void render(final Canvas canvas) {
		canvas.drawPoint(-canvas.getWidth(), -canvas.getHeight());
		// Covers the screen from 0,0, one row taller than screenHeight.
		canvas.fillRect(constants[4], constants[4], CommandRouter.screenWidth, CommandRouter.screenHeight + constants[0]);
		FrameRenderer.drawCross(canvas);
		// Only one connector set is drawn: WrappedText first, then RefreshController tasks, then
		// the level's sprites when no window is open and cursorLayer.mode is off.
		if (WrappedText.current != null) {
			FrameRenderer.drawConnectors(canvas, (Sprite4) null, WrappedText.current.image, (Sprite4) null);
		}
		else if (RefreshController.getInstance().enabled) {
			FrameRenderer.drawConnectors(canvas, RefreshController.getInstance().refreshTask, RefreshController.getInstance().pendingTask, RefreshController.getInstance().statusTask);
		}
		else if (CommandRouter.activeWindow == null) {
			if (!CommandRouter.cursorLayer.mode) {
				FrameRenderer.drawConnectors(canvas, secondPending, firstPending, pendingRequest);
			}
		}
	}
	
	static {
		// The lines below read constants, so it must be filled first.
		initConstants();
		baseIndex = (Hud.fontMetrics.getHeight() + constants[10]);
		scaledSize = constants[11] * Canvas.scale;
		tileSize = Tables.ids[constants[10]];
		currentResult = Tables.ids[constants[0]];
	}
	
	private static boolean isNotNull(final Object o) {
		return o != null;
	}
	
	private static boolean isNonZero(final int n) {
		return n != 0;
	}
	
	private static boolean isZero(final int n) {
		return n == 0;
	}
	
	private static boolean isNull(final Object o) {
		return o == null;
	}
	
	private static boolean isNotSameRef(final Object o, final Object o2) {
		return o != o2;
	}
	
	private static boolean isSameRef(final Object o, final Object o2) {
		return o == o2;
	}
	
	/**
	 * Index 0 is 2 >>> 1 = 1, index 5 is -1 and index 9 is 2; compared with 0, indexes 0 and 4
	 * serve as true and false.
	 */
	private static void initConstants() {
		(constants = new int[12])[0] = "  ".length() >>> " ".length();
		TileSlotManager.constants[1] = 26;
		TileSlotManager.constants[2] = 24;
		TileSlotManager.constants[3] = 5;
		TileSlotManager.constants[4] = 0;
		TileSlotManager.constants[5] = -" ".length();
		TileSlotManager.constants[6] = 12;
		TileSlotManager.constants[7] = 13;
		TileSlotManager.constants[8] = 10;
		TileSlotManager.constants[9] = "  ".length();
		TileSlotManager.constants[10] = 8;
		TileSlotManager.constants[11] = 70;
	}
}
