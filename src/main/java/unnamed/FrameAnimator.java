package unnamed;

public abstract class FrameAnimator {
	
	Callback rightButton, middleButton, leftButton;
	
	public FrameAnimator() {}
	
	/**
	 * Each pair of key codes maps to one slot index, and both clearFlags and hitFlags for it are
	 * set. down is always true, so this only ever marks keys as pressed.
	 */
	public void applyKeyState(int keycode) {
		boolean down = (false | true);
		int index;
		
		switch(keycode) {
		case -39:
		case -2:
			index = 8;
			Settings4.clearFlags[index] = down;
			Settings4.hitFlags[index] = down;
			break;
		case -38:
		case -1:
			index = 2;
			Settings4.clearFlags[index] = down;
			Settings4.hitFlags[index] = down;
			break;
		case -22:
		case -7:
			index = 13;
			Settings4.clearFlags[index] = down;
			Settings4.hitFlags[index] = down;
			break;
		case -21:
		case -6:
			index = 12;
			Settings4.clearFlags[index] = down;
			Settings4.hitFlags[index] = down;
			break;
		case -5:
		case 10:
			index = 5;
			Settings4.clearFlags[index] = down;
			Settings4.hitFlags[index] = down;
			break;
		}
	}
	
	public void update() {
		// Index 5 pairs with key codes -5 and 10. Clearing it before activate makes one press fire
		// once. moveState is set to -1 again after the callback, so nothing activate leaves there
		// survives.
		if (middleButton != null && (Settings4.hitFlags[5] || GameScreen11.isValidMove(middleButton))) {
			Settings4.hitFlags[5] = false;
			Settings4.lockFlag = false;
			GameScreen11.moveState = -1;
			Settings4.audioMuted = false;
			if (middleButton != null) middleButton.activate();
			GameScreen11.moveState = -1;
		}
		if (leftButton != null && (Settings4.hitFlags[12] || GameScreen11.isValidMove(leftButton))) {
			Settings4.hitFlags[12] = false;
			Settings4.lockFlag = false;
			GameScreen11.moveState = -1;
			Settings4.audioMuted = false;
			if (leftButton != null) leftButton.activate();
			GameScreen11.moveState = -1; 
		}
		if (rightButton != null && (Settings4.hitFlags[13] || GameScreen11.isValidMove(rightButton))) {
			Settings4.hitFlags[13] = false;
			Settings4.lockFlag = false;
			Settings4.audioMuted = false;
			GameScreen11.moveState = -1;
			if (rightButton != null) rightButton.activate();
			GameScreen11.moveState = -1; 
		}
		// These run on every update, whether or not a button fired.
		Settings4.resetKeys();
		Settings4.resetSlots();
	}
	
	public void render(Graphics g) {
		g.translate(-g.getHeight(), -g.getWidth());
		g.fillRect(0, 0, Settings4.baseWidth, Settings4.hitCount);
		ImageDrawer.drawDecorations(g);
		ImageDrawer.drawSlots(g, leftButton, middleButton, rightButton);
	}
}
