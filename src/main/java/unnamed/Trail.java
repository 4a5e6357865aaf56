package unnamed;

public final class Trail extends EventHandler
{
	private boolean looping;
	private boolean smoothed;
	private int accumulator;

	@Override
	public void reset()
	{
		/*
		 * Without a start point, the effect is handed over to the other effect list.
		 */
		if (this.currentPoint == null) fourth.addElement(this);
		else
		{
			try
			{
				// Runs only when Clock2.cursor % 2 is 1; any other value, including a negative
				// cursor, leaves the trail untouched.
				if (Clock2.cursor % SIZE != 1) return;

				/*
				 * Here we reset the current point.
				 */
				this.currentPoint.kind = RESET;
				this.currentPoint.count = RESET;

				/*
				 * Reset the points in the group.
				 */
				for (int index = INITIALIZE; index < this.moveState.size(); index++)
				{
					final CellData c = (CellData) this.moveState.elementAt(index);
					c.count = RESET;
					c.kind = RESET;
				}

				/*
				 * While looping and smoothed, once more than 300 ms have passed, the first point
				 * becomes the new start point.
				 */
				if (this.looping && this.smoothed && this.moveState.size() > 1
				    && System.currentTimeMillis() / 10L - this.lastTick > IMAGE_COMMANDS)
				{
					this.lastTick = System.currentTimeMillis() / 10L;
					this.currentPoint = (CellData) this.moveState.elementAt(INITIALIZE);
					// Dropping the new start point from the list means the next layout has one
					// branch fewer.
					this.moveState.removeElementAt(INITIALIZE);
				}

				this.layout(this.moveState, this.currentPoint, this.looping);

				/*
				 * If the effect has been laid out too many times, remove it.
				 */
				if (counter > 3)
				{
					// The check comes before counter is incremented, so removal happens on every
					// pass that sees counter at 4 or more. The method carries on after removal,
					// and setting accumulator to 7 restarts the segment limit used by handle.
					this.accumulator = 7;
					second.removeElement(this);
				}

				this.counter += 1;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/*
	 * Builds the branches of the trail, from the start point to each of the given points.
	 */
	private void layout(SyncVector v, CellData start, boolean looping)
	{
		// An empty list returns before any field is set, so the previous layout stays in place.
		if (v.size() == 0) return;
		this.looping = looping;
		/*
		 * Unless looping, the points are sorted by row.
		 */
		if (!looping)
		{
			int index1, index2;
			CellData c1, c2;
			final SyncVector moveStateCopy = v;
			final int size = moveStateCopy.size();
			// This is an exchange sort on v itself, ascending by row, since moveStateCopy refers
			// to the same object. c1 tracks the smallest row found so far for slot index1.
			for (index1 = INITIALIZE; index1 < size - 1; index1++)
			{
				c1 = (CellData) moveStateCopy.elementAt(index1);
				for (index2 = index1 + 1; index2 < size; index2++)
				{
					c2 = (CellData) moveStateCopy.elementAt(index2);
					if (c1.row > c2.row)
					{
						moveStateCopy.setElementAt(c1, index2);
						moveStateCopy.setElementAt(c2, index1);
						c1 = c2;
					}
				}
			}
		}
		/*
		 * Initialize the basic data structures for the new graph.
		 */
		this.moveState = v;
		this.currentPoint = start;

		/*
		 * This creates an array of groups, one for each point.
		 */
		this.buckets = new SyncVector[v.size()];
		for (int i = INITIALIZE; i < this.buckets.length; i++) this.buckets[i] = new SyncVector();

		/*
		 * The start point is the root of the first group.
		 */
		start.kind = RESET;
		// The root keeps kind RESET, so handle never draws a segment from it.
		this.buckets[INITIALIZE].addElement(start);

		// RESET means no branch has been made yet. The first looping branch starts at start, and
		// index++ then makes index 0.
		int index = RESET;

		for (int loop = INITIALIZE; loop < moveState.size(); loop++)
		{
			/*
			 * x and y are where the branch starts.
			 */
			int x = start.row;
			int y = start.column;

			// When looping, each branch starts from the previous target point.
			if (looping && index != RESET)
			{
				final CellData next = (CellData) moveState.elementAt(index);
				x = next.row;
				y = next.column;
			}
			if (!looping)
			{
				// Pick a random point whose count is still reset.
				int unprocessed = INITIALIZE;
				final SyncVector tModels = moveState;
				for (int i = INITIALIZE; i < tModels.size(); i++)
					if ((((CellData) tModels.elementAt(i)).count) == RESET) unprocessed++;

				// Each pick is marked with count 0. When every count is RESET on entry, each point
				// is chosen exactly once across the size passes.
				if (unprocessed > INITIALIZE)
				{
					int target = MathUtil.randomBelow(unprocessed);

					index = RESET;
					for (int i = INITIALIZE, j = INITIALIZE; i < tModels.size(); i++)
						if ((((CellData) tModels.elementAt(i)).count) == RESET)
						{
							if (target == j)
							{
								((CellData) tModels.elementAt(index = i)).count = INITIALIZE;
								break;
							}
							j++;
						}
				}
				else index = RESET;
			}
			else index++;

			// New nodes continue after the last level of the group.
			int level = this.buckets[index].size() - 1;

			final CellData destination = (CellData) moveState.elementAt(index);
			final int deltaX = destination.row - x;
			final int deltaY = -(destination.column - y);
			CellData next;
			final int degrees = MathUtil.computeAngle(deltaX, deltaY);

			// Scale is a step length factor, anywhere between 10 and 24.
			final int scale = 10 + MathUtil.randomBelow(15);

			// Offsets are measured from the branch start and grow as scale * count, so count 0
			// puts the first node on the start itself. A target within 20 stops the branch after
			// that node. For example, scale 10 and a target 100 away stop at about count 8, once
			// the node is 80 away.
			for (int count = INITIALIZE; ; count++)
			{
				/*
				 * After the first step, the direction varies slightly around the direction of the target.
				 */
				int desired = 0;
				if (count != INITIALIZE) desired = degrees - 5 + MathUtil.randomBelow(10);

				desired = MathUtil.normalizeAngle(desired);

				// The shift divides by 1024, rounding toward negative infinity.
				final int dx = scale * count * MathUtil.sine(desired) >> 10;
				final int dy = -(scale * count * MathUtil.cosine(desired)) >> 10;
				//Build the next data node.
				next = new CellData(x + dx, y + dy, level++);

				// level starts at the index of the bucket's last node and rises by one per node,
				// so each node records the index of the node before it. In an empty bucket the
				// first node gets -1.
				this.buckets[index].addElement(next);

				/*
				 * Stop once the branch has come within 20 of the distance to the target point.
				 */
				if (MathUtil.integerDistance(x, y, x + dx, y + dy) >= MathUtil.integerDistance(x, y,
				                                                                               destination.row,
				                                                                               destination.column)
				                                                       - 20) {break;}
			}

		}

		for (int i = INITIALIZE; i < this.buckets.length; i++)
		{
			// n is taken before the exit node and the children are added, so children hang only
			// from nodes 1 to n-1.
			final int n = this.buckets[i].size();
			final CellData data = (CellData) this.moveState.elementAt(i);
			//Set the last level so we can distinguish between parents and children.
			data.kind = (byte) (this.buckets[i].size() - 1);
			//Set the default reset point.
			data.count = RESET;

			/*
			 * Add a copy of the point as the very last node of its group.
			 */
			final CellData myexitNode = new CellData(data.row, data.column, data.kind);
			// The exit node links to the branch's last node, and its RESET count gives it the
			// second line.
			myexitNode.count = RESET;
			this.buckets[i].addElement(myexitNode);

			//The first element of the group is the root, so start with 1.
			for (int j = 1; j < n; j++)
			{
				final CellData parent = ((CellData) this.buckets[i].elementAt(j));
				// Each branch node gets zero or one child, 5 to 14 away. The child's count is 0,
				// so it is drawn with a single line.
				final int count = MathUtil.randomBelow(2);
				for (int loop = INITIALIZE; loop < count; loop++)
				{
					/*
					 * theta is the angle at which we generate the child relative to the parent.
					 * distance is how far from the parent the child is generated.
					 */
					final int theta = TWO_THIRDS_PI + MathUtil.randomBelow(TWO_THIRDS_PI);
					final int distance = 5 + MathUtil.randomBelow(10);

					final int dx = (distance * MathUtil.sine(MathUtil.normalizeAngle(theta))) >> 10;
					final int dy = -(distance * MathUtil.cosine(MathUtil.normalizeAngle(theta))) >> 10;

					final CellData next = new CellData(parent.row + dx, parent.column + dy, j);
					next.count = INITIALIZE;
					this.buckets[i].addElement(next);
				}
			}
		}
	}

	private static final int SIZE = 0x2;

	private static final int RESET = -1;

	private static final int INITIALIZE = 0;

	private CellData currentPoint;
	private SyncVector buckets[];
	private SyncVector moveState;

	private long lastTick;
	private static final int IMAGE_COMMANDS = 0x1e;

	private static final int TWO_THIRDS_PI = 180;

	private int counter;
	private int segmentCount;
	private int frameCount;

	private int[] tableRow = RemoteConfig.matrices[39].clone();

	public Trail()
	{
		this.moveState = new SyncVector();
		this.lastTick = RemoteConfig.timestamps[0];
		this.looping = RemoteConfig.flags[0];
		this.smoothed = RemoteConfig.flags[1];
		this.accumulator = RemoteConfig.ids[23];
		this.counter = RemoteConfig.ids[0];
		this.segmentCount = RemoteConfig.ids[0];
		this.frameCount = RemoteConfig.ids[0];
	}

	/*
	 * Creates a trail from the start point through the given points and adds it to the effect list.
	 * The looping argument is not used; the trail is always laid out as looping.
	 */
	public static void enqueue(SyncVector data, CellData start, boolean looping,
	                           int key)
	{
		final Trail move;
		move = new Trail();
		// tableRow is this trail's own copy of RemoteConfig.matrices[39], so this key sets the
		// second-line opacity for this Trail only.
		move.tableRow[1] = key;
		/*
		 * Remove all points that are 100 or more rows or 50 or more columns away from the start.
		 */
		final CellData loc = start;
		// The i-- after a removal rechecks the element that moved into slot i, and null entries
		// are kept. The caller's vector is changed in place and becomes this trail's moveState.
		for (int i = INITIALIZE; i < data.size(); i++)
		{
			final CellData cd = (CellData) data.elementAt(i);
			if (cd != null && (MathUtil.absoluteValue(cd.row - loc.row) >= 100 || MathUtil.absoluteValue(cd.column
			                                                                                  - loc.column) >= 50))

				data.removeElementAt(i--);
		}
		move.layout(data, start, true);
		second.addElement(move);
	}

	@Override
	public void handle(ScaledGraphics g)
	{
		this.segmentCount = RESET + 1;

		this.frameCount = (this.frameCount + 1);
		// frameCount cycles from 0 to 11.
		if (this.frameCount >= 12) this.frameCount = RESET + 1;

		/*
		 * Search through the array of data...
		 */
		if (this.buckets != null) for (int i = INITIALIZE; i < this.buckets.length; i++)
		{
			for (int j = INITIALIZE; j < this.buckets[i].size(); j++)
			{
				final CellData d = (CellData) this.buckets[i].elementAt(j);
				// Only nodes whose kind is an index in the same bucket are drawn, so roots and
				// first nodes with kind -1 are skipped.
				if (d.kind >= RESET + 1 && d.kind < this.buckets[i].size())
				{
					final CellData dd = (CellData) this.buckets[i].elementAt(d.kind);
					if (Clock2.isClipped(d.row, d.column) && Clock2.isClipped(dd.row, dd.column))
					{
						g.setOpacity(this.tableRow[0]);

						/*
						 * Connect the graph line between this element and the element it links to.
						 */
						g.drawRect(d.row, d.column, dd.row, dd.column);

						/*
						 * Elements whose count is reset get a second line beside the first.
						 */
						if (d.count == RESET)
						{
							g.setOpacity(this.tableRow[1]);
							g.drawRect((d.row - 1), d.column, dd.row - 1, dd.column);

							if (this.looping && this.smoothed)
							{
								g.drawRect((d.row + 1), d.column, dd.row + 1, dd.column);
							}
						}
					}
					/*
					 * While looping and smoothed, only a limited number of segments is handled per frame;
					 * the limit grows by 7 each time it is reached.
					 */
					if (this.looping && this.smoothed)
					{
						this.segmentCount += 1;
						// Returning here also skips advancing level for the remaining points this
						// frame.
						if (this.segmentCount >= this.accumulator)
						{
							this.accumulator += 7;
							return;
						}
					}
				}
			}

			CellData data = (CellData) this.moveState.elementAt(i);

			/*
			 * Advance the frame of the point, wrapping around after 12.
			 */
			data.level += 1;
			if (data.level >= 12) data.level = (byte) INITIALIZE;
		}
	}
}
