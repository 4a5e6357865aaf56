package unnamed;

public abstract class FrameAnimator {
	
	MenuItem2 rightButton, middleButton, leftButton;
	
	public FrameAnimator() {}
	
	/**
	 * Each pair of key codes maps to one slot index, and both keyLatchState and keyDownState for it are
	 * set. down is always true, so this only ever marks keys as pressed.
	 */
	public void applyKeyState(int keycode) {
		boolean down = (false | true);
		int index;
		
		switch(keycode) {
		case -39:
		case -2:
			index = 8;
			BackgroundScene.keyLatchState[index] = down;
			BackgroundScene.keyDownState[index] = down;
			break;
		case -38:
		case -1:
			index = 2;
			BackgroundScene.keyLatchState[index] = down;
			BackgroundScene.keyDownState[index] = down;
			break;
		case -22:
		case -7:
			index = 13;
			BackgroundScene.keyLatchState[index] = down;
			BackgroundScene.keyDownState[index] = down;
			break;
		case -21:
		case -6:
			index = 12;
			BackgroundScene.keyLatchState[index] = down;
			BackgroundScene.keyDownState[index] = down;
			break;
		case -5:
		case 10:
			index = 5;
			BackgroundScene.keyLatchState[index] = down;
			BackgroundScene.keyDownState[index] = down;
			break;
		}
	}
	
	public void update() {
		// Index 5 pairs with key codes -5 and 10. Clearing it before activate makes one press fire
		// once. highlightedSoftKey is set to -1 again after the callback, so nothing activate leaves there
		// survives.
		if (middleButton != null && (BackgroundScene.keyDownState[5] || GameScreen11.isSoftKeyTapped(middleButton))) {
			BackgroundScene.keyDownState[5] = false;
			BackgroundScene.tapPending = false;
			GameScreen11.highlightedSoftKey = -1;
			BackgroundScene.pointerUp = false;
			if (middleButton != null) middleButton.activate();
			GameScreen11.highlightedSoftKey = -1;
		}
		if (leftButton != null && (BackgroundScene.keyDownState[12] || GameScreen11.isSoftKeyTapped(leftButton))) {
			BackgroundScene.keyDownState[12] = false;
			BackgroundScene.tapPending = false;
			GameScreen11.highlightedSoftKey = -1;
			BackgroundScene.pointerUp = false;
			if (leftButton != null) leftButton.activate();
			GameScreen11.highlightedSoftKey = -1; 
		}
		if (rightButton != null && (BackgroundScene.keyDownState[13] || GameScreen11.isSoftKeyTapped(rightButton))) {
			BackgroundScene.keyDownState[13] = false;
			BackgroundScene.tapPending = false;
			BackgroundScene.pointerUp = false;
			GameScreen11.highlightedSoftKey = -1;
			if (rightButton != null) rightButton.activate();
			GameScreen11.highlightedSoftKey = -1; 
		}
		// These run on every update, whether or not a button fired.
		BackgroundScene.clearKeyLatches();
		BackgroundScene.clearKeysDown();
	}
	
	public void render(ScaledCanvas4 g) {
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, BackgroundScene.screenWidth2, BackgroundScene.screenHeight);
		GuiDrawHelper.drawDecorations(g);
		GuiDrawHelper.drawSlots(g, leftButton, middleButton, rightButton);
	}
}
