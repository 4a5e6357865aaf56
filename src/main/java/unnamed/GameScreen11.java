package unnamed;

public class GameScreen11 {
	private static int[] constants;
	public static final int rowHeight;
	public static int softKeyHeight;
	public static int highlightedSoftKey;
	public static int softKeyWidth;
	public MenuItem2 leftSoftKey;
	public MenuItem2 middleSoftKey;
	public MenuItem2 rightSoftKey;

	public void tick()
	{
	}
	
	static {
		// This must run first, because the lines below index constants. softKeyWidth reads
		// ScaledCanvas4.scale, so that class initializes here and softKeyWidth ends up in scaled
		// units.
		initConstants();
		rowHeight = TextRenderer2.instance.getHeight() + GameScreen11.constants[10];
		GameScreen11.softKeyWidth = GameScreen11.constants[11] * ScaledCanvas4.scale;
		GameScreen11.softKeyHeight = RemoteConfig.ids[GameScreen11.constants[10]];
		highlightedSoftKey = RemoteConfig.ids[GameScreen11.constants[0]];
	}
	
	private static boolean isNull(final Object o) {
		return o == null;
	}
	
	public void paint(ScaledCanvas4 canvas) {
		// translate scales these values back up, which cancels the origin only to the nearest
		// multiple of scale. For example, with origin X 7 and scale 2, getTranslateX is 3 and the
		// shift is -6, leaving 1.
		canvas.translate(-canvas.getTranslateX(), -canvas.getTranslateY());
		// ScaledCanvas4.setClip sets a clip rectangle, so the drawing that follows is limited to
		// it.
		canvas.setClip(constants[4], constants[4], BackgroundScene.screenWidth2, BackgroundScene.screenHeight + constants[0]);
		GuiDrawHelper.drawDecorations(canvas);
		// Slot sources in priority order: the current text panel, then the active notifier, then
		// this screen's own pieces. The pieces are drawn only when no active screen is set and
		// buttonBuffer.needsLayout is false.
		if (notNull(TextPanel4.current)) {
			GuiDrawHelper.drawSlots(canvas, null, TextPanel4.current.label, null);
		} else if (nonZero(PeriodicNotifier.getInstance().active ? 1 : 0)) {
			GuiDrawHelper.drawSlots(canvas, PeriodicNotifier.getInstance().bodyLabel, PeriodicNotifier.getInstance().overlay, PeriodicNotifier.getInstance().headerLabel);
		} else if (isNull(BackgroundScene.activeLayer) && isZero(BackgroundScene.buttonBuffer.needsLayout ? 1 : 0)) {
			GuiDrawHelper.drawSlots(canvas, this.leftSoftKey, this.middleSoftKey, this.rightSoftKey);
		}
	}
	
	// Checks whether the item's soft-key area along the bottom edge (left, middle or right) was hit
	public static boolean isSoftKeyTapped(final MenuItem2 item) {
		// A null item gives the same result as the final fall-through.
		if (isNull(item)) {
			return constants[4] != 0;
		}
		// When both position fields are non-zero, hitTest decides, and the soft-key checks are
		// skipped.
		if (nonZero(item.posX) && nonZero(item.posY)) {
			return item.hitTest();
		}
		if (notNull(BackgroundScene.activeLayer)) {
			// Each matching area writes highlightedSoftKey even if no value is returned, so later branches
			// overwrite earlier ones.
			if (notNull(BackgroundScene.activeLayer.leftButton) && nonZero(BackgroundScene.isAreaClear(BackgroundScene.screenWidth2 - GameScreen11.softKeyWidth >> constants[0], BackgroundScene.screenHeight - GameScreen11.softKeyHeight - constants[3], GameScreen11.softKeyWidth, GameScreen11.softKeyHeight + constants[8]) ? 1 : 0)) {
				GameScreen11.highlightedSoftKey = constants[0];
				// A match returns only when tapPending and pointerUp are both true.
				if (sameRef(item, BackgroundScene.activeLayer.leftButton) && nonZero(BackgroundScene.tapPending ? 1 : 0) && nonZero(BackgroundScene.pointerUp ? 1 : 0)) {
					return constants[0] != 0;
				}
			}
			if (notNull(BackgroundScene.activeLayer.rightButton) && nonZero(BackgroundScene.isAreaClear(constants[4], BackgroundScene.screenHeight - GameScreen11.softKeyHeight - constants[3], GameScreen11.softKeyWidth, GameScreen11.softKeyHeight + constants[8]) ? 1 : 0)) {
				GameScreen11.highlightedSoftKey = constants[4];
				if (sameRef(item, BackgroundScene.activeLayer.rightButton) && nonZero(BackgroundScene.tapPending ? 1 : 0) && nonZero(BackgroundScene.pointerUp ? 1 : 0)) {
					return constants[0] != 0;
				}
			}
			if (notNull(BackgroundScene.activeLayer.middleButton) && nonZero(BackgroundScene.isAreaClear(BackgroundScene.screenWidth2 - GameScreen11.softKeyWidth, BackgroundScene.screenHeight - GameScreen11.softKeyHeight - constants[3], GameScreen11.softKeyWidth, GameScreen11.softKeyHeight + constants[8]) ? 1 : 0)) {
				GameScreen11.highlightedSoftKey = constants[9];
				// The notifier's header label is also accepted for the area at screenWidth2 -
				// softKeyWidth.
				if ((!notSameRef(item, BackgroundScene.activeLayer.middleButton) || sameRef(item, PeriodicNotifier.getInstance().headerLabel)) && nonZero(BackgroundScene.tapPending ? 1 : 0) && nonZero(BackgroundScene.pointerUp ? 1 : 0)) {
					return constants[0] != 0;
				}
			}
		}
		else {
			// With no active screen, the pieces of currentMode are tested against the same three
			// areas.
			if (sameRef(item, BackgroundScene.currentMode.leftSoftKey) && nonZero(BackgroundScene.isAreaClear(constants[4], BackgroundScene.screenHeight - GameScreen11.softKeyHeight - constants[3], GameScreen11.softKeyWidth, GameScreen11.softKeyHeight + constants[8]) ? 1 : 0)) {
				GameScreen11.highlightedSoftKey = constants[4];
				if (nonZero(BackgroundScene.tapPending ? 1 : 0) && nonZero(BackgroundScene.pointerUp ? 1 : 0)) {
					return constants[0] != 0;
				}
			}
			if (sameRef(item, BackgroundScene.currentMode.rightSoftKey) && nonZero(BackgroundScene.isAreaClear(BackgroundScene.screenWidth2 - GameScreen11.softKeyWidth, BackgroundScene.screenHeight - GameScreen11.softKeyHeight - constants[3], GameScreen11.softKeyWidth, GameScreen11.softKeyHeight + constants[8]) ? 1 : 0)) {
				GameScreen11.highlightedSoftKey = constants[9];
				if (nonZero(BackgroundScene.tapPending ? 1 : 0) && nonZero(BackgroundScene.pointerUp ? 1 : 0)) {
					return constants[0] != 0;
				}
			}
			// This branch also passes when a text panel is current, whatever the item is.
			if ((!notSameRef(item, BackgroundScene.currentMode.middleSoftKey) || notNull(TextPanel4.current)) && nonZero(BackgroundScene.isAreaClear(BackgroundScene.screenWidth2 - GameScreen11.softKeyWidth >> constants[0], BackgroundScene.screenHeight - GameScreen11.softKeyHeight - constants[3], GameScreen11.softKeyWidth, GameScreen11.softKeyHeight + constants[8]) ? 1 : 0)) {
				GameScreen11.highlightedSoftKey = constants[0];
				if (nonZero(BackgroundScene.tapPending ? 1 : 0) && nonZero(BackgroundScene.pointerUp ? 1 : 0)) {
					return constants[0] != 0;
				}
			}
		}
		return constants[4] != 0;
	}
	
	private static boolean sameRef(final Object o, final Object o2) {
		return o == o2;
	}
	
	public void updateSelection() {
		// If the key flag is already set, isSoftKeyTapped is skipped by short-circuiting and does not
		// write highlightedSoftKey. pointerUp is rewritten here, so the isSoftKeyTapped checks later in this
		// call see the new value.
		if (!isZero(BackgroundScene.keyDownState[constants[3]] ? 1 : 0) || nonZero(isSoftKeyTapped(BackgroundScene.currentMode.middleSoftKey) ? 1 : 0)) {
			BackgroundScene.keyDownState[constants[3]] = (constants[4] != 0);
			GameScreen11.highlightedSoftKey = constants[5];
			BackgroundScene.pointerUp = (constants[4] != 0);
			if (notNull(this.middleSoftKey)) {
				this.middleSoftKey.activate();
			}
			AudioEngine.setTrackVolume(AudioEngine.stateCodeF, 0.5f);
		}
		if (!isZero(BackgroundScene.keyDownState[constants[6]] ? 1 : 0) || nonZero(isSoftKeyTapped(BackgroundScene.currentMode.leftSoftKey) ? 1 : 0)) {
			BackgroundScene.keyDownState[constants[6]] = (constants[4] != 0);
			GameScreen11.highlightedSoftKey = constants[5];
			BackgroundScene.pointerUp = (constants[4] != 0);
			// While the notifier is active, its labels are activated instead of this screen's
			// pieces.
			if (nonZero(PeriodicNotifier.getInstance().active ? 1 : 0)) {
				if (notNull(PeriodicNotifier.getInstance().bodyLabel)) {
					PeriodicNotifier.getInstance().bodyLabel.activate();
				}
			}
			else if (notNull(this.leftSoftKey)) {
				this.leftSoftKey.activate();
			}
			AudioEngine.setTrackVolume(AudioEngine.stateCodeF, 0.5f);
		}
		if (!isZero(BackgroundScene.keyDownState[constants[7]] ? 1 : 0) || nonZero(isSoftKeyTapped(BackgroundScene.currentMode.rightSoftKey) ? 1 : 0)) {
			BackgroundScene.keyDownState[constants[7]] = (constants[4] != 0);
			GameScreen11.highlightedSoftKey = constants[5];
			BackgroundScene.pointerUp = (constants[4] != 0);
			// In this branch the volume is set before activation; the other two set it after.
			AudioEngine.setTrackVolume(AudioEngine.stateCodeF, 0.5f);
			if (nonZero(PeriodicNotifier.getInstance().active ? 1 : 0)) {
				if (notNull(PeriodicNotifier.getInstance().headerLabel)) {
					PeriodicNotifier.getInstance().headerLabel.activate();
				}
			}
			else if (notNull(this.rightSoftKey)) {
				this.rightSoftKey.activate();
			}
		}
	}
	
	public void onKey(final int keyCode) {
	}
	
	private static boolean isZero(final int n) {
		return n == 0;
	}
	
	private static void initConstants() {
		(GameScreen11.constants = new int[12])[0] = " ".length();
		GameScreen11.constants[1] = 0x5d ^ 0x47;
		GameScreen11.constants[2] = 0xa3 ^ 0xbb;
		GameScreen11.constants[3] = 0xb4 ^ 0xb1;
		GameScreen11.constants[4] = (0xae ^ 0x95 ^ (0x63 ^ 0x64)) & (0x1c ^ 0xc ^ (0x7d ^ 0x51) ^ -" ".length());
		GameScreen11.constants[5] = -" ".length();
		GameScreen11.constants[6] = 0x59 ^ 0x14 ^ (0xdf ^ 0x9e);
		GameScreen11.constants[7] = 0x33 ^ 0x3e;
		GameScreen11.constants[8] = 0x91 ^ 0xaa ^ (0x1f ^ 0x2e);
		GameScreen11.constants[9] = "  ".length();
		GameScreen11.constants[10] = 0x7c ^ 0x74;
		GameScreen11.constants[11] = 0x7c ^ 0x3a;
	}
	
	public void activate() {
		// Keys and slots are reset before the previous handler is deactivated. If this screen is
		// already the handler, its own deactivate runs.
		BackgroundScene.clearKeyLatches();
		BackgroundScene.clearKeysDown();
		if (notNull(BackgroundScene.currentMode)) {
			BackgroundScene.currentMode.deactivate();
		}
		BackgroundScene.currentMode = this;
		ScaledScreen.instance.setSelected(GameScreen11.constants[0] != 0);
	}
	
	public static void resetState() {
		if (nonZero(BackgroundScene.hudVisible ? 1 : 0)) {
			// This overwrites the softKeyHeight set in the static initializer.
			GameScreen11.softKeyHeight = GameScreen11.constants[1];
		}
		else {
			GameScreen11.softKeyHeight = GameScreen11.constants[2];
		}
	}
	
	private static boolean notSameRef(final Object o, final Object o2) {
		return o != o2;
	}

	private static boolean nonZero(final int n) {
		return n != 0;
	}
	
	private static boolean notNull(final Object o) {
		return o != null;
	}
	
	public void deactivate() {
	}
}
