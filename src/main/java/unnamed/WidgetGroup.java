/*
 * Drives up to three child UiElements held as top, middle and bottom slots. onKey records a press
 * by setting matching entries in AssetLoader.flags and AssetLoader.keyHeld. updateChildren later
 * consumes held entries 5, 12 and 13, or a collision reported by Screen3, to dispatch the matching
 * child, then clears AssetLoader's flags. paint outlines the screen and hands all three slots to
 * TooltipRenderer.
 */
package unnamed;

public abstract class WidgetGroup {
	UiElement topChild;
	UiElement middleChild;
	UiElement bottomChild;
	
	private static int[] constants;

	static {
		initConstants();
	}

	/**
	 * Slots are checked in the fixed order top, middle, bottom, so one call can dispatch more than
	 * one child; null slots are skipped.
	 */
	public void updateChildren() {
		if (isNonNull(topChild) && (((!isZero(AssetLoader.keyHeld[constants[6]] ? 1 : 0)) || (isNonZero(Screen3.checkCollision(topChild) ? 1 : 0))))) {
			// The held entry is cleared before dispatch, so one press fires the child once.
			// Screen3.stateCode is forced to -1 before and after, overwriting whatever dispatch
			// leaves there.
			AssetLoader.keyHeld[constants[6]] = (constants[0] != 0);
			AssetLoader.pendingRedraw = (constants[0] != 0);
			Screen3.stateCode = constants[7];
			AssetLoader.loaded = (constants[0] != 0);
			if (isNonNull(topChild)) {
				topChild.dispatch();
			}
			Screen3.stateCode = constants[7];
		}
		
		if (isNonNull(middleChild) && (((!isZero(AssetLoader.keyHeld[constants[5]] ? 1 : 0)) || (isNonZero(Screen3.checkCollision(middleChild) ? 1 : 0))))) {
			AssetLoader.keyHeld[constants[5]] = (constants[0] != 0);
			AssetLoader.pendingRedraw = (constants[0] != 0);
			Screen3.stateCode = constants[7];
			AssetLoader.loaded = (constants[0] != 0);
			if (isNonNull(middleChild)) {
				middleChild.dispatch();
			}
			Screen3.stateCode = constants[7];
		}
		
		if (isNonNull(bottomChild) && (((!isZero(AssetLoader.keyHeld[constants[4]] ? 1 : 0)) || (isNonZero(Screen3.checkCollision(bottomChild) ? 1 : 0))))) {
			AssetLoader.keyHeld[constants[4]] = (constants[0] != 0);
			AssetLoader.pendingRedraw = (constants[0] != 0);
			AssetLoader.loaded = (constants[0] != 0);
			Screen3.stateCode = constants[7];
			if (isNonNull(bottomChild)) {
				bottomChild.dispatch();
			}
			Screen3.stateCode = constants[7];
		}
		
		// Runs on every call, whether or not any child was dispatched.
		AssetLoader.clearVisibilityFlags();
		AssetLoader.clearFlags();
	}
	
	private static void initConstants() {
		constants = new int[8];
		constants[0] = 0;
		constants[1] = 8;
		constants[2] = 1;
		constants[3] = 2;
		constants[4] = 13;
		constants[5] = 12;
		constants[6] = 5;
		constants[7] = -1;
	}
	
	public void paint(ScaledPainter canvas) {
		canvas.drawPoint(-canvas.getHeight(), -canvas.getWidth());
		// Outlines the full screen from the origin before the backdrop and slots are drawn.
		canvas.strokeRect(constants[0],
				constants[0],
				AssetLoader.screenWidth,
				AssetLoader.screenHeight);
		TooltipRenderer.drawBackdrop(canvas);
		// Slots are passed in the order middle, top, bottom.
		TooltipRenderer.drawTripleSlots(canvas, middleChild, topChild, bottomChild);
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isNonNull(Object value) {
		return value != null;
	}

	/**
	 * Each case pairs two key codes and sets both the flag and the held entry at one index. -5 and
	 * 10 map to 5 (top slot), -21 and -6 to 12 (middle), and -22 and -7 to 13 (bottom). -38 and -1
	 * map to 2, and -39 and -2 to 8, which updateChildren does not read. Other codes are ignored.
	 */
	public void onKey(int keyCode) {
		switch(keyCode) {
		case -39:
		case -2:
			AssetLoader.flags[constants[1]] = (constants[2] != 0);
			AssetLoader.keyHeld[constants[1]] = (constants[2] != 0);
			break;
		case -38:
		case -1:
			AssetLoader.flags[constants[3]] = (constants[2] != 0);
			AssetLoader.keyHeld[constants[3]] = (constants[2] != 0);
			break;
		case -22:
		case -7:
			AssetLoader.flags[constants[4]] = (constants[2] != 0);
			AssetLoader.keyHeld[constants[4]] = (constants[2] != 0);
			break;
		case -21:
		case -6:
			AssetLoader.flags[constants[5]] = (constants[2] != 0);
			AssetLoader.keyHeld[constants[5]] = (constants[2] != 0);
			break;
		case -5:
		case 10:
			AssetLoader.flags[constants[6]] = (constants[2] != 0);
			AssetLoader.keyHeld[constants[6]] = (constants[2] != 0);
			break;
		}
		
		
	}

}
