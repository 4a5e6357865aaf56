/*
 * Controls a three-button bar (left, center, right) for a game screen by drawing it, hit-testing
 * pointer input against it, and firing the chosen button's action. draw picks which three buttons
 * to show: a text bubble's animation, the connection manager's queues, or this screen's own slots.
 * updateSlots polls each slot through a frame flag or isValidTarget, which also records in the
 * static currentState which screen region the pointer overlapped. The static constants table must
 * be filled before any other static field is computed, because every layout value indexes into it.
 */
package unnamed;

public class ScreenController extends GameScreen
{

	public Button leftSlot;
	public Button rightSlot;
	public static int currentState;
	public Button centerSlot;
	private static int[] constants;
	public static int maxValue;
	public static int threshold;
	public static final int baseOffset;

	static
	{
		// This must run first, because the assignments below and every method read the constants
		// array.
		initConstants();
		baseOffset = TextRenderer.metrics.getLineHeight() + constants[10];
		// maxValue is used as the width of each slot's hit region in isValidTarget, so it grows
		// with the graphics scale.
		maxValue = constants[11] * ScaledGraphics.scale;
		threshold = RemoteConfig.ids[constants[10]];
		currentState = RemoteConfig.ids[constants[0]];
	}

	/**
	 * Draws at most one set of buttons, in priority order: the text bubble animation alone in the
	 * middle, then the connection queues while connected, then this screen's own slots only when
	 * there is no active channel and the game state is not ready. If none of these applies, only
	 * the backdrop is drawn.
	 */
	public void draw(final ScaledGraphics graphics)
	{
		graphics.moveTo(-graphics.getWidth(), -graphics.getHeight());
		graphics.fillRect(constants[4], constants[4], GameEngine.refreshRate, GameEngine.screenHeight + constants[0]);
		PanelRenderer.drawBackdrop(graphics);
		if (isNotNull(TextBubble.current))
		{
			PanelRenderer.drawIconSlots(graphics, (Button) null, TextBubble.current.anim, (Button) null);
			"".length();
			if ((2 + 187 - 143 + 153 ^ 129 + 112 - 226 + 180) < 0)
			{
				return;
			}
		}
		else if (isNonZero(ConnectionManager2.getInstance().connected ? 1 : 0))
		{
			PanelRenderer.drawIconSlots(graphics, ConnectionManager2.getInstance().outQueue, ConnectionManager2.getInstance().inQueue, ConnectionManager2.getInstance().retryQueue);
			"".length();
			if (null != null)
			{
				return;
			}
		}
		else if (isNull(GameEngine.activeChannel) && isZero(GameEngine.gameState.ready ? 1 : 0))
		{
			PanelRenderer.drawIconSlots(graphics, this.rightSlot, this.centerSlot, this.leftSlot);
		}
	}

	private static boolean isNull(final Object value)
	{
		return value == null;
	}

	/**
	 * Checks the slots in the order center, right, left; a slot fires when its frame flag is set
	 * or isValidTarget accepts it. Each fired slot clears its flag and GameEngine.clipped, so
	 * later region tests in the same call fail, because they require clipped. Only a set flag or
	 * the hover path can fire another slot. GameEngine.activeScreen is cast to ScreenController,
	 * so calling this while another screen type is active throws ClassCastException.
	 */
	public void updateSlots()
	{
		if (!isZero(GameEngine.framesFlagged[constants[3]] ? 1 : 0) || isNonZero(isValidTarget(((ScreenController) GameEngine.activeScreen).centerSlot) ? 1 : 0))
		{
			GameEngine.framesFlagged[constants[3]] = constants[4] != 0;
			currentState = constants[5];
			GameEngine.clipped = constants[4] != 0;
			if (isNotNull(this.centerSlot))
			{
				this.centerSlot.fireAction();
			}
			MusicManager.setVolume(MusicManager.musicTrackId07, 0.5F);
		}
		if (!isZero(GameEngine.framesFlagged[constants[6]] ? 1 : 0) || isNonZero(isValidTarget(((ScreenController) GameEngine.activeScreen).rightSlot) ? 1 : 0))
		{
			GameEngine.framesFlagged[constants[6]] = constants[4] != 0;
			currentState = constants[5];
			GameEngine.clipped = constants[4] != 0;
			// While connected, the right position fires the connection's outQueue instead of this
			// screen's rightSlot.
			if (isNonZero(ConnectionManager2.getInstance().connected ? 1 : 0))
			{
				if (isNotNull(ConnectionManager2.getInstance().outQueue))
				{
					ConnectionManager2.getInstance().outQueue.fireAction();
					"".length();
					if (-" ".length() >= 0)
					{
						return;
					}
				}
			}
			else if (isNotNull(this.rightSlot))
			{
				this.rightSlot.fireAction();
			}
			MusicManager.setVolume(MusicManager.musicTrackId07, 0.5F);
		}
		if (!isZero(GameEngine.framesFlagged[constants[7]] ? 1 : 0) || isNonZero(isValidTarget(((ScreenController) GameEngine.activeScreen).leftSlot) ? 1 : 0))
		{
			GameEngine.framesFlagged[constants[7]] = constants[4] != 0;
			currentState = constants[5];
			GameEngine.clipped = constants[4] != 0;
			// Unlike the other two branches, the left branch sets the volume before firing the
			// action.
			MusicManager.setVolume(MusicManager.musicTrackId07, 0.5F);
			if (isNonZero(ConnectionManager2.getInstance().connected ? 1 : 0))
			{
				if (isNotNull(ConnectionManager2.getInstance().retryQueue))
				{
					ConnectionManager2.getInstance().retryQueue.fireAction();
				}
			}
			else if (isNotNull(this.leftSlot))
			{
				this.leftSlot.fireAction();
			}
		}
	}

	/**
	 * Clears the engine flags and calls release on the previous active screen before this screen
	 * replaces it. The viewport is then enabled according to constants[0].
	 */
	public void activate()
	{
		GameEngine.resetFlagArrays();
		GameEngine.clearFlags();
		if (isNotNull(GameEngine.activeScreen))
		{
			GameEngine.activeScreen.release();
		}
		GameEngine.activeScreen = this;
		final int flag = constants[0];
		Viewport.instance.setEnabled(constants[0] != 0);
	}

	public void setFlag(final int flag)
	{
	}

	private static boolean isZero(final int value)
	{
		return value == 0;
	}

	private static boolean isNonZero(final int value)
	{
		return value != 0;
	}

	private static boolean isNotNull(final Object value)
	{
		return value != null;
	}

	/**
	 * Overwrites the threshold taken from RemoteConfig in the static initializer with one of two
	 * constants, chosen by GameEngine.flagC. This changes the height and vertical position of
	 * every hit region.
	 */
	public static void initThreshold()
	{
		if (isNonZero(GameEngine.flagC ? 1 : 0))
		{
			ScreenController.threshold = constants[1];
			"".length();
			if ((0x9c ^ 0x98) < 0)
			{
				return;
			}
		}
		else
		{
			ScreenController.threshold = constants[2];
		}
	}

	// Fills the table of small integer constants used throughout this class.
	private static void initConstants()
	{
		(ScreenController.constants = new int[12])[0] = " ".length();
		ScreenController.constants[1] = 0x54 ^ 0x4E;
		ScreenController.constants[2] = (155 + 168 - 183 + 36 ^ 95 + 68 - 57 + 62);
		ScreenController.constants[3] = (0xE1 ^ 0xAF ^ (0xD4 ^ 0x9F));
		ScreenController.constants[4] = ((137 + 10 - -33 + 69 ^ 169 + 33 - 147 + 115) & (0xCD ^ 0x85 ^ (0x9 ^ 0x12) ^ -" ".length()));
		ScreenController.constants[5] = -" ".length();
		ScreenController.constants[6] = (0x97 ^ 0x9B);
		ScreenController.constants[7] = (0xA1 ^ 0xAC);
		ScreenController.constants[8] = (0xD9 ^ 0xAF ^ (0x1C ^ 0x60));
		ScreenController.constants[9] = "  ".length();
		ScreenController.constants[10] = " ".length() ^ (0x5A ^ 0x53);
		ScreenController.constants[11] = (0x33 ^ 0x75);
	}

	/**
	 * A null button gets the same result as the no-match case. A button with nonzero originX and
	 * originY uses its own hover test. Any other button is matched against hit regions along the
	 * bottom of the screen. Each region starts at screenHeight - threshold - constants[3] and is
	 * maxValue wide and threshold + constants[8] tall. Its x is constants[4], refreshRate -
	 * maxValue, or that value shifted right by constants[0]. An overlapping region sets
	 * currentState even when the result is false. A region returns true only when
	 * GameEngine.mouseMoved and GameEngine.clipped are both set.
	 */
	public static boolean isValidTarget(final Button button)
	{
		if (isNull(button))
		{
			return constants[4] != 0;
		}
		if (isNonZero(button.originX) && isNonZero(button.originY))
		{
			return button.isHovered();
		}
		// With an active channel, the button is compared with the Painter's handles. The
		// retryQueue also matches the primary region, so a connected queue button can be hit
		// there.
		if (isNotNull(GameEngine.activeChannel))
		{
			if (isNotNull(((Painter) GameEngine.activeChannel).secondaryHandle) && isNonZero(GameEngine.overlapsViewport(GameEngine.refreshRate - ScreenController.maxValue >> constants[0], GameEngine.screenHeight - ScreenController.threshold - constants[3], ScreenController.maxValue, ScreenController.threshold + constants[8]) ? 1 : 0))
			{
				ScreenController.currentState = constants[0];
				if (isSame(button, ((Painter) GameEngine.activeChannel).secondaryHandle) && isNonZero(GameEngine.mouseMoved ? 1 : 0) && isNonZero(GameEngine.clipped ? 1 : 0))
				{
					return constants[0] != 0;
				}
			}
			if (isNotNull(((Painter) GameEngine.activeChannel).tertiaryHandle) && isNonZero(GameEngine.overlapsViewport(constants[4], GameEngine.screenHeight - ScreenController.threshold - constants[3], ScreenController.maxValue, ScreenController.threshold + constants[8]) ? 1 : 0))
			{
				ScreenController.currentState = constants[4];
				if (isSame(button, ((Painter) GameEngine.activeChannel).tertiaryHandle) && isNonZero(GameEngine.mouseMoved ? 1 : 0) && isNonZero(GameEngine.clipped ? 1 : 0))
				{
					return constants[0] != 0;
				}
			}
			if (isNotNull(((Painter) GameEngine.activeChannel).primaryHandle) && isNonZero(GameEngine.overlapsViewport(GameEngine.refreshRate - ScreenController.maxValue, GameEngine.screenHeight - ScreenController.threshold - constants[3], ScreenController.maxValue, ScreenController.threshold + constants[8]) ? 1 : 0))
			{
				ScreenController.currentState = constants[9];
				if ((!isNotSame(button, ((Painter) GameEngine.activeChannel).primaryHandle) || isSame(button, ConnectionManager2.getInstance().retryQueue)) && isNonZero(GameEngine.mouseMoved ? 1 : 0) && isNonZero(GameEngine.clipped ? 1 : 0))
				{
					return constants[0] != 0;
				}
			}
		}
		else
		{
			// Without a channel, the regions are tested in the order right, left, center, so when
			// several overlap, currentState holds the last one. The center region also accepts any
			// button while a text bubble exists.
			if (isSame(button, ((ScreenController) GameEngine.activeScreen).rightSlot) && isNonZero(GameEngine.overlapsViewport(constants[4], GameEngine.screenHeight - ScreenController.threshold - constants[3], ScreenController.maxValue, ScreenController.threshold + constants[8]) ? 1 : 0))
			{
				ScreenController.currentState = constants[4];
				if (isNonZero(GameEngine.mouseMoved ? 1 : 0) && isNonZero(GameEngine.clipped ? 1 : 0))
				{
					return constants[0] != 0;
				}
			}
			if (isSame(button, ((ScreenController) GameEngine.activeScreen).leftSlot) && isNonZero(GameEngine.overlapsViewport(GameEngine.refreshRate - ScreenController.maxValue, GameEngine.screenHeight - ScreenController.threshold - constants[3], ScreenController.maxValue, ScreenController.threshold + constants[8]) ? 1 : 0))
			{
				ScreenController.currentState = constants[9];
				if (isNonZero(GameEngine.mouseMoved ? 1 : 0) && isNonZero(GameEngine.clipped ? 1 : 0))
				{
					return constants[0] != 0;
				}
			}
			if ((!isNotSame(button, ((ScreenController) GameEngine.activeScreen).centerSlot) || isNotNull(TextBubble.current)) && isNonZero(GameEngine.overlapsViewport(GameEngine.refreshRate - ScreenController.maxValue >> constants[0], GameEngine.screenHeight - ScreenController.threshold - constants[3], ScreenController.maxValue, ScreenController.threshold + constants[8]) ? 1 : 0))
			{
				ScreenController.currentState = constants[0];
				if (isNonZero(GameEngine.mouseMoved ? 1 : 0) && isNonZero(GameEngine.clipped ? 1 : 0))
				{
					return constants[0] != 0;
				}
			}
		}
		// This is reached when no region both overlaps and matches the button.
		return constants[4] != 0;
	}

	/**
	 * Compares references, not equals, so only the same Button instance counts as a match.
	 */
	private static boolean isNotSame(final Object o, final Object o2)
	{
		return o != o2;
	}

	private static boolean isSame(final Object o, final Object o2)
	{
		return o == o2;
	}

	public void reset()
	{
	}

	public void release()
	{
	}
}
