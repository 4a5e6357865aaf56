package unnamed;

public final class Actor3 extends ElementList {
	private Actor3 parent;
	public short blockCount;
	public short facing;

	private static int[] constants71;

	private short code;
	private byte flags;
	private byte alignment;
    public static SyncVector3 sharedRenderer;
    public int channel;

	 public final void configure(short newCode, byte newAlignment,
			byte newFlags) {
		code = newCode;
		alignment = newAlignment;
		flags = newFlags;
	}

	 public static Actor3 findBySlot(int slot) {
		// Scans from the end of the list toward index 0, so when several actors match, the one
		// nearest the end wins. Returns null when none matches.
		for(int i = ActiveList.actors.size() - constants71[2]; isNonNegative(i); --i) {
			Actor3 element;
			// Non-Actor3 elements in the list would fail the cast here. Entries are matched on
			// facing, not on any slot field.
			if(isNotNull34(element = (Actor3) ActiveList.actors.elementAt(i)) && isEqual21(element.facing, slot)) {
				return element;
			}
		}
		return null;
	}

	 // Integer distance between two points, with the square root found by Newton iteration.
	 public static int distance(int x1, int y1, int x2, int y2) {
		int d1 = x1 - x2;
		int d2 = y1 - y2;
		int sum;
		// A zero sum returns constants71[1] without iterating. So does a sum whose squares wrap
		// negative on overflow.
		if(isNonPositive(sum = d1 * d1 + d2 * d2)) {
			return constants71[1];
		} else {
			int fastRoot = (sum + constants71[2]) / constants71[20];
			int lastFastRoot;
			do {
				lastFastRoot = fastRoot;
				fastRoot = fastRoot / constants71[20] + sum / (fastRoot * constants71[20]);
			} while(!isLessOrEqual(Math.abs(lastFastRoot - fastRoot), constants71[2]));

			return fastRoot;
		}
	}

	 // Looks up the value for a slot within the cycle that belongs to the current channel.
	 private int valueFor(int slot) {
		// A negative slot gives a negative index, which matches no case and ends at the default
		// below.
		int index = slot % constants71[19];

		if(isEqual21(channel, constants71[26])) {
			// This channel has no case 4.
			switch(index) {
				case 0:
				   return constants71[19];
				case 1:
				   return constants71[46];
				case 2:
				   return constants71[0];
				case 3:
				   return constants71[12];
			}
		} else if(isEqual21(channel, constants71[3])) {
			switch(index) {
				case 0:
				   return constants71[2];
				case 1:
					return constants71[20];
				case 2:
					return constants71[13];
				case 3:
					return constants71[47];
				case 4:
					return constants71[19];
			}
		} else if(isEqual21(channel, constants71[4])) {
			switch(index) {
				case 0:
				   return constants71[1];
				case 1:
					return constants71[20];
				case 2:
					return constants71[13];
				case 3:
					return constants71[47];
				case 4:
					return constants71[19];
			}
		} else if(isEqual21(channel, constants71[5])) {
			switch(index) {
				case 0:
				   return constants71[1];
				case 1:
					return constants71[20];
				case 2:
					return constants71[13];
				case 3:
					return constants71[47];
				case 4:
					return constants71[19];
			}
		} else if(isEqual21(channel, constants71[23])) {
			switch(index) {
				case 0:
					return constants71[20];
				case 1:
					return constants71[13];
				case 2:
					return constants71[47];
				case 3:
					return constants71[19];
				case 4:
					return constants71[46];
			}
		} else if(isEqual21(channel, constants71[6])) {
			switch(index) {
				case 0:
					return constants71[2];
				case 1:
					return constants71[20];
				case 2:
					return constants71[13];
				case 3:
					return constants71[47];
				case 4:
					return constants71[19];
			}
		} else if(isEqual21(channel, constants71[44])) {
			switch(index) {
				case 0:
					return constants71[19];
				case 1:
					return constants71[46];
				case 2:
					return constants71[0];
				case 3:
					return constants71[12];
				case 4:
					return constants71[18];
			}
		}

		// Returned for unlisted channels and for indexes with no case.
		return constants71[1];
	}

	private static boolean isEqual21(int value1, int value2) {
		return value1 == value2;
	}

	private static boolean isLess3(int value1, int value2) {
		return value1 < value2;
	}

	private static boolean isZero54(int value1) {
		return value1 == 0;
	}

	private static boolean isNonNegative(int value1) {
		return value1 >= 0;
	}

}
