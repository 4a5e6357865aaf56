/*
 * Holds the three neighbour buttons of a screen and decides, from pointer regions along the bottom
 * edge, when a button may step. canStep tests a button against a centred region, a region at x
 * offset constants[4] and a right-aligned region, each spanWidth wide. It uses the active screen's
 * buttons when one exists and the current handler's neighbours otherwise. It records the matched
 * region in the shared pathState and returns true only while dirty2 and gameStarted are both set.
 * updateNeighbors polls these tests to fire actions, activate swaps the current handler, and
 * drawWidget paints the arrows.
 */
package unnamed;

public class BaseScreen {
	public void setLevel(int level) {
	}
	
	public void onDeactivate() {
	}
	/**
	 * A null button yields the constants[4] flag at once. A button with both origins non-zero is
	 * judged only by its own isMouseOver, skipping the region tests.
	 */
	public static boolean canStep(Attribute button) {
		if (isNull(button)) {
			return constants[4] != 0;
		}
		if (isNonZero(button.originX) && isNonZero(button.originY))
			return button.isMouseOver();
		if (isNotNull(GameScreen4.activeScreen)) {
			// Centre, left and right button regions along the bottom edge
			if (isNotNull(((FlagUpdater) GameScreen4.activeScreen).tertiary) && isNonZero(GameScreen4.isRegionVisible((GameScreen4.bufferSize - spanWidth) >> constants[0], GameScreen4.displayHeight - currentIndex - constants[3], spanWidth,
					currentIndex + constants[8]) ? 1 : 0)) {
				// pathState is set whenever the region is visible, even if the button is not the
				// tertiary one.
				pathState = constants[0];
				if (isSame(button, ((FlagUpdater) GameScreen4.activeScreen).tertiary) && isNonZero(GameScreen4.dirty2 ? 1 : 0)
						&& isNonZero(GameScreen4.gameStarted ? 1 : 0))
					return constants[0] != 0;
			}
			if (isNotNull(((FlagUpdater) GameScreen4.activeScreen).secondary) && isNonZero(GameScreen4.isRegionVisible(constants[4], GameScreen4.displayHeight - currentIndex - constants[3], spanWidth, currentIndex + constants[8]) ? 1 : 0)) {
				pathState = constants[4];
				if (isSame(button, ((FlagUpdater) GameScreen4.activeScreen).secondary) && isNonZero(GameScreen4.dirty2 ? 1 : 0) && isNonZero(GameScreen4.gameStarted ? 1 : 0))
					return constants[0] != 0;
			}
			if (isNotNull(((FlagUpdater) GameScreen4.activeScreen).primary) && isNonZero(GameScreen4.isRegionVisible((GameScreen4.bufferSize - spanWidth), GameScreen4.displayHeight - currentIndex - constants[3], spanWidth,
					currentIndex + constants[8]) ? 1 : 0)) {
				pathState = constants[9];
				// The button matches either when it is primary itself or when it is the session's
				// tailLine.
				if ((!isNotSame(button, ((FlagUpdater) GameScreen4.activeScreen).primary) || isSame(button, ClientSession.getInstance().tailLine)) && isNonZero(GameScreen4.dirty2 ? 1 : 0)
						&& isNonZero(GameScreen4.gameStarted ? 1 : 0))
					return constants[0] != 0;
			}
		} else {
			// Without an active screen, pathState changes only when the button is the matching
			// neighbour.
			if (isSame(button, ((BaseScreen) GameScreen4.currentHandler).downNeighbor) && isNonZero(GameScreen4.isRegionVisible(constants[4], GameScreen4.displayHeight - currentIndex - constants[3], spanWidth, currentIndex + constants[8]) ? 1 : 0)) {
				pathState = constants[4];
				if (isNonZero(GameScreen4.dirty2 ? 1 : 0) && isNonZero(GameScreen4.gameStarted ? 1 : 0))
					return constants[0] != 0;
			}
			if (isSame(button, ((BaseScreen) GameScreen4.currentHandler).rightNeighbor) && isNonZero(GameScreen4.isRegionVisible((GameScreen4.bufferSize - spanWidth), GameScreen4.displayHeight - currentIndex - constants[3], spanWidth,
					currentIndex + constants[8]) ? 1 : 0)) {
				pathState = constants[9];
				if (isNonZero(GameScreen4.dirty2 ? 1 : 0) && isNonZero(GameScreen4.gameStarted ? 1 : 0))
					return constants[0] != 0;
			}
			// An open dialog box makes the centre region count for any button, not just
			// leftNeighbor.
			if ((!isNotSame(button, ((BaseScreen) GameScreen4.currentHandler).leftNeighbor) || isNotNull(DialogBox.activeBox)) && isNonZero(GameScreen4.isRegionVisible((GameScreen4.bufferSize - spanWidth) >> constants[0],
					GameScreen4.displayHeight - currentIndex - constants[3], spanWidth, currentIndex + constants[8]) ? 1 : 0)) {
				pathState = constants[0];
				if (isNonZero(GameScreen4.dirty2 ? 1 : 0) && isNonZero(GameScreen4.gameStarted ? 1 : 0))
					return constants[0] != 0;
			}
		}
		return constants[4] != 0;
	}
	private static boolean isNull(Object object) {
		if (object == null) {
			return true;
		}
		return false;
	}
	public void onReset() {
	}
	/**
	 * currentIndex sets the height and y position of every region canStep tests, so a change here
	 * moves all three hit areas.
	 */
	public static void resetState() {
		if (isNonZero(GameScreen4.bossDefeated ? 1 : 0)) {
			currentIndex = constants[1];
			return;
		}
		currentIndex = constants[2];
		return;
	}
	/**
	 * Must run before anything else reads constants, which is why the static block calls it first.
	 */
	private static void initConstants() {
		constants = new int[12];
		constants[0] = " ".length();
		constants[1] = 0x12 ^ 0x71 ^ (0x33 ^ 0x4A);
		constants[2] = 0xD ^ 0x15;
		constants[3] = 0x48 ^ 0x4D;
		constants[4] = (0x7B ^ 0x4A) & ~(0x77 ^ 0x46);
		constants[5] = -" ".length();
		constants[6] = 0xE5 ^ 0xAF ^ (0x73 ^ 0x35);
		constants[7] = 0x89 ^ 0x84;
		constants[8] = " ".length() ^ (0x82 ^ 0x89);
		constants[9] = "  ".length();
		constants[10] = 0x8B ^ 0x83;
		constants[11] = 0x90 ^ 0xB7 ^ (0xE7 ^ 0x86);
	}

	public void updateNeighbors() {
		// When the slot flag is already set, canStep is skipped by short-circuit, so pathState
		// keeps its earlier value. Hit detection reads the current handler's neighbours, but the
		// action fires on this instance's own.
		if (!isZero(GameScreen4.enemyAlive[constants[3]] ? 1 : 0) || isNonZero(canStep(((BaseScreen) GameScreen4.currentHandler).leftNeighbor) ? 1 : 0)) {
			GameScreen4.enemyAlive[constants[3]] = false;
			// Clearing gameStarted here makes canStep return the fallback until it is set again,
			// so one press fires only once.
			pathState = constants[5];
			GameScreen4.gameStarted = false;
			if (isNotNull(leftNeighbor)) {
				leftNeighbor.fireAction();
			}
			Lifecycle.setTrackVolume(Lifecycle.ambientLevel, 0.5F);
		}
		if (!isZero(GameScreen4.enemyAlive[constants[6]] ? 1 : 0) || isNonZero(canStep(((BaseScreen) GameScreen4.currentHandler).downNeighbor) ? 1 : 0)) {
			GameScreen4.enemyAlive[constants[6]] = false;
			pathState = constants[5];
			GameScreen4.gameStarted = false;
			// An active client session redirects the down press to its headerLine instead of
			// downNeighbor.
			if (isNonZero(ClientSession.getInstance().active ? 1 : 0)) {
				if (isNotNull(ClientSession.getInstance().headerLine)) {
					ClientSession.getInstance().headerLine.fireAction();
				}
			} else {
				if (isNotNull(downNeighbor)) {
					downNeighbor.fireAction();
				}
			}
			Lifecycle.setTrackVolume(Lifecycle.ambientLevel, 0.5F);
		}
		if (!isZero(GameScreen4.enemyAlive[constants[7]] ? 1 : 0) || isNonZero(canStep(((BaseScreen) GameScreen4.currentHandler).rightNeighbor) ? 1 : 0)) {
			GameScreen4.enemyAlive[constants[7]] = false;
			pathState = constants[5];
			GameScreen4.gameStarted = false;
			// Unlike the other two branches, the volume changes before the action fires. With an
			// active session and a null tailLine, nothing fires.
			Lifecycle.setTrackVolume(Lifecycle.ambientLevel, 0.5F);
			if (isNonZero(ClientSession.getInstance().active ? 1 : 0)) {
				if (isNotNull(ClientSession.getInstance().tailLine)) {
					ClientSession.getInstance().tailLine.fireAction();
					return;
				}
			} else {
				if (isNotNull(rightNeighbor)) {
					rightNeighbor.fireAction();
				}
			}
		}
	}

	public void activate() {
		// The previous handler gets onDeactivate before it is replaced, so it never sees itself
		// already swapped out.
		GameScreen4.clearVisibleSlots();
		GameScreen4.resetSlots();
		if (isNotNull(GameScreen4.currentHandler)) {
			GameScreen4.currentHandler.onDeactivate();
		}
		GameScreen4.currentHandler = this;
		ZoomView.shared.setSelected(constants[0] != 0);
	}

	public void drawWidget(Canvas3 canvas) {
		// Passing the negated origin moves the drawing back to the canvas origin before the
		// full-width fill.
		canvas.reset(-canvas.getOriginX(), -canvas.getOriginY());
		canvas.fillRectOffset(constants[4], constants[4], GameScreen4.bufferSize, GameScreen4.displayHeight + constants[0]);
		CellRenderer.drawTrim(canvas);
		// Arrow sources follow a priority: the dialog box, then the client session, then this
		// screen's neighbours. Neighbours are drawn only when no active screen exists and the
		// cursor is inactive.
		if (isNotNull(DialogBox.activeBox)) {
			CellRenderer.drawArrows(canvas, (Attribute) null, DialogBox.activeBox.action, (Attribute) null);
			return;
		} else {
			if (isNonZero(ClientSession.getInstance().active ? 1 : 0)) {
				CellRenderer.drawArrows(canvas, ClientSession.getInstance().headerLine, ClientSession.getInstance().overflowLine, ClientSession.getInstance().tailLine);
				return;
			} else {
				if (isNull(GameScreen4.activeScreen) && isZero(GameScreen4.cursor.active ? 1 : 0)) {
					CellRenderer.drawArrows(canvas, downNeighbor, leftNeighbor, rightNeighbor);
					return;
				}
			}
		}
		return;
	}
	private static boolean isZero(int value) {
		if (value == 0) {
			return true;
		}
		return false;
	}
	private static boolean isNotNull(Object object) {
		if (object != null) {
			return true;
		}
		return false;
	}
	private static boolean isNonZero(int value) {
		if (value != 0) {
			return true;
		}
		return false;
	}
	private static boolean isNotSame(Object object1, Object object2) {
		if (object1 != object2) {
			return true;
		}
		return false;
	}
	public Attribute leftNeighbor;
	public Attribute rightNeighbor;
	public Attribute downNeighbor;
	public static int pathState;
	public static final int ROW_OFFSET;
	public static int currentIndex;
	private static int[] constants;
	private static boolean isSame(Object object1, Object object2) {
		if (object1 == object2) {
			return true;
		}
		return false;
	}
	public static int spanWidth;
	static {
		initConstants();
		// ROW_OFFSET follows the text painter's height, and spanWidth scales with Canvas3.scale.
		ROW_OFFSET = TextPainter.instance.getHeight() + constants[10];
		spanWidth = constants[11] * Canvas3.scale;
		currentIndex = Tables.ids[constants[10]];
		pathState = Tables.ids[constants[0]];
	}
}
