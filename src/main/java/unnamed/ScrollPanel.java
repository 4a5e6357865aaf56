package unnamed;

/**
 * Form screen with seven text fields whose contents are sent together, plus a scrollable row
 * navigator; the constructor publishes itself as instance.
 */
public final class ScrollPanel extends ScreenController implements Renderable
{

	private int limitY;

	private TextField[] items;

	private int innerWidth;

	private int originX;

	private int gap;

	private int selectedIndex;

	private int endY;

	private int baseY;

	public MotionTracker navigator;

	public static ScrollPanel instance;

	private static int[] constants8 = { 7, 18, 19, 100, 62, 40, 2, 0, 1, 50, 3, -1, 8, 10, 25, 13, 4, 5, 6 };

	@Override
	public final void reset()
	{
		super.reset();

		Session.tickCounter += constants8[8];

		// The counter rises by 1 per reset; once it passes refreshRate * 3 + 100 it restarts at
		// 100 instead of 0.
		if (this.greaterThan(Session.tickCounter, GameEngine.refreshRate * constants8[10] + constants8[3]))
		{

			Session.tickCounter = constants8[3];
		}

		int index = constants8[7];

		while (this.lessThan(index, this.items.length))
		{
			this.items[index].update();
			index++;
		}

		ScreenSettings index2 = new ScreenSettings();

		index2 = this.navigator.getSettings();

		if (!this.isZero4(index2.visibleFlag ? 1 : 0)
				|| this.isNonZero4(index2.enabledFlag ? 1 : 0))
		{

			// The byte cast truncates the navigator's value to the range -128..127.
			this.selectedIndex = (byte) index2.timeout;
		}

		this.navigator.reset();

		// A selection of -1 leaves every field unfocused.
		if (this.equal(this.selectedIndex, constants8[11]))
		{
			index = constants8[7];

			while (this.lessThan(index, this.items.length))
			{
				this.items[index].dirty = constants8[7] != 0;
				index++;
			}
		}

	}

	@Override
	public final void activate()
	{
		super.activate();

		this.navigator.activate();
	}

	@Override
	public final void handleEvent(final int eventType, final Object payload)
	{
		switch (eventType)
		{
			default:
				break;

			case 1:

				// Indexes resolve to 0, 1, 2, 3, 4, 5, 6, so all seven fields are sent in order;
				// this relies on items having exactly seven entries.
				PacketSender.getInstance().sendSevenStrings(this.items[constants8[7]].getText(), this.items[constants8[8]].getText(), this.items[constants8[6]].getText(), this.items[constants8[10]].getText(),
						this.items[constants8[16]].getText(), this.items[constants8[17]].getText(), this.items[constants8[18]].getText());

				GameEngine.edgeHit = constants8[7] != 0;

				Session.getConsole().flush();

				break;
		}
	}

	private static boolean isZero4(final int n)
	{
		return n == 0;
	}

	private static boolean isNegative(final int n)
	{
		return n < 0;
	}

	/**
	 * Field initializers run before the constructor body, so labels and texts exist by the time
	 * the fields are built; each table needs at least seven entries.
	 */
	private String[] labels = RemoteConfig.stringTables[constants8[1]];

	private String[] texts = RemoteConfig.stringTables[constants8[2]];

	@Override
	public final void write(final ScaledGraphics graphics)
	{

		graphics.drawLine(constants8[7]);
		graphics.fillRect(constants8[7], constants8[7], GameEngine.refreshRate, GameEngine.screenHeight);

		GameEngine.draw(graphics);

		PanelRenderer.drawFramedRect(this.baseY, this.originX, this.limitY, this.endY, graphics);
		TextRenderer7.headerRenderer.drawText(graphics, ConstantTable3.TITLE_TEXT, GameEngine.halfScreenWidth, this.originX + constants8[13], constants8[6]);

		this.navigator.configure(this.labels.length, constants8[9], this.baseY, this.originX + constants8[14], this.limitY, this.endY - constants8[14], constants8[8] != 0, constants8[7]);

		this.navigator.render(graphics, this.baseY, this.originX + constants8[14], this.limitY, this.endY - constants8[14]);

		int index = constants8[7];

		while (this.lessThan(index, this.labels.length))
		{
			// The last label is drawn with itemRenderer, all others with labelRenderer.
			if (this.notEqual(index, this.labels.length - constants8[8]))
			{

				// Each label sits 13 above its field, e.g. row 2 at 3 * 50 - 13 = 137.
				TextRenderer7.labelRenderer.drawText(graphics, this.labels[index], GameEngine.halfScreenWidth, (index + constants8[8]) * constants8[9] - constants8[15], constants8[6]);

			}
			else
			{
				TextRenderer7.itemRenderer.drawText(graphics, this.labels[index], GameEngine.halfScreenWidth, (index + constants8[8]) * constants8[9] - constants8[15], constants8[6]);

			}

			index++;
		}

		index = constants8[7];

		while (this.lessThan(index, this.items.length))
		{
			this.items[index].drawText(graphics);
			index++;
		}

		super.write(graphics);
	}

	@Override
	public final void setFlag(final int event)
	{

		super.setFlag(event);

		int index = constants8[7];

		while (this.lessThan(index, this.items.length))
		{
			// Only a focused field receives the key.
			if (this.isNonZero4(this.items[index].dirty ? 1 : 0))
			{
				this.items[index].handleKey(event);
			}

			index++;
		}
	}

	public ScrollPanel()
	{

		this.items = new TextField[constants8[0]];

		this.navigator = new MotionTracker();

		ScrollPanel.instance = this;

		this.baseY = GameEngine.halfScreenWidth - constants8[3];

		this.originX = RemoteConfig.ids[constants8[1]];

		this.limitY = RemoteConfig.ids[constants8[4]];

		this.endY = GameEngine.screenHeight - constants8[5];

		this.innerWidth = this.limitY - constants8[5];

		// Centres the fields: left edge is half the inner width left of screen centre.
		this.gap = GameEngine.halfScreenWidth - this.innerWidth / constants8[6];

		int index = constants8[7];
		while (this.lessThan(index, this.items.length))
		{

			this.items[index] = new TextField();
			this.items[index].label = this.labels[index];
			this.items[index].left = this.gap;
			// Rows are 50 apart, starting at 50: field 0 at 50, field 6 at 350.
			this.items[index].originX = (index + constants8[8]) * constants8[9];
			this.items[index].width = this.innerWidth;
			this.items[index].height = ScreenController.baseOffset + constants8[6];
			this.items[index].dirty = constants8[7] != 0;
			this.items[index].setMode(constants8[10]);
			this.items[index].setText(this.texts[index]);

			// Only the first field starts focused.
			if (this.isZero4(index))
			{
				this.items[index].dirty = constants8[8] != 0;
			}

			index++;
		}

		super.rightSlot = new Button(ConstantTable3.TITLE_TEXT, this, constants8[8], null);
	}

	@Override
	public final void updateSlots()
	{
		if (this.isNonZero4(GameEngine.framesFlagged[constants8[6]] ? 1 : 0))
		{

			this.selectedIndex -= constants8[8];

			if (this.isNegative(this.selectedIndex))
			{

				// The selection wraps between 0 and labels.length inclusive; values at or past
				// items.length focus no field.
				this.selectedIndex = this.labels.length;
			}

			this.navigator.setOffset(this.selectedIndex * this.navigator.rowHeight);
		}
		else if (this.isNonZero4(GameEngine.framesFlagged[constants8[12]] ? 1 : 0))
		{

			this.selectedIndex += constants8[8];

			if (this.greaterThan(this.selectedIndex, this.labels.length))
			{

				this.selectedIndex = constants8[7];

			}

			this.navigator.setOffset(this.selectedIndex * this.navigator.rowHeight);
		}

		if (!this.isZero4(GameEngine.framesFlagged[constants8[6]] ? 1 : 0)
				|| this.isNonZero4(GameEngine.framesFlagged[constants8[12]] ? 1 : 0))
		{

			GameEngine.resetFlagArrays();

			int index = constants8[7];

			while (this.lessThan(index, this.items.length))
			{
				this.items[index].dirty = constants8[7] != 0;
				index++;
			}
			// Guard so the extra selection slot past the last field does not index out of range.
			if (this.lessThan(this.selectedIndex, this.items.length))
			{
				this.items[this.selectedIndex].dirty = constants8[8] != 0;
			}

			this.navigator.setOffset(this.selectedIndex * this.navigator.rowHeight);
		}

		if (this.isNonZero4(GameEngine.overlapsViewport(this.baseY, this.originX, this.limitY, this.endY) ? 1
				: 0) && this.isNonZero4(GameEngine.clipped ? 1 : 0))
		{

			int index = constants8[7];

			while (this.lessThan(index, this.items.length))
			{
				if (this.isNonZero4(GameEngine.overlapsViewport(this.items[index].left,
						this.items[index].originX, this.items[index].width, this.items[index].height) ? 1 : 0))
				{

					// If several fields overlap the viewport, the last one wins.
					this.selectedIndex = index;
				}

				index++;
			}
		}

		super.updateSlots();

		// Clearing the flags here stops the same key press from being handled again next frame.
		GameEngine.resetFlagArrays();

	}

	private static boolean equal(final int n, final int n2)
	{
		return n == n2;
	}

	private static boolean greaterThan(final int n, final int n2)
	{
		return n > n2;
	}

	private static boolean isNonZero4(final int n)
	{
		return n != 0;
	}

	private static boolean lessThan(final int n, final int n2)
	{
		return n < n2;
	}

	private static boolean notEqual(final int n, final int n2)
	{
		return n != n2;
	}

}
