/*
 * Turns vertical motion of AssetLoader.gridY into changes of a clamped position, with inertia
 * after the motion ends. process is meant to be called repeatedly with the current position; it
 * returns the new one and keeps gesture state in fields between calls. A gesture starts on the
 * call where AssetLoader.paused turns true inside the given bounds. Once gridY has moved threshold
 * away from its start, each later movement is subtracted from position. When paused turns false
 * again, the average of the last three movements becomes a velocity that keeps shifting position
 * and decays each call.
 */
package unnamed;

final class DelayEffect {
	/**
	 * gridY at the start of the gesture, used to measure the distance checked against threshold.
	 */
	private int bufferIndex;
	/**
	 * AssetLoader.paused from the previous call, used to detect the calls where it turns on and
	 * off.
	 */
	private boolean wasActive;
	/**
	 * True while a gesture that passed the start checks is being tracked.
	 */
	private boolean feedbackOn;
	/**
	 * Velocity still to apply after release, in position units per call; zero when idle.
	 */
	private float pending;
	/**
	 * Most recent gridY deltas, newest at the front; their average sets the release velocity.
	 */
	private final int[] buffer = new int[3];
	/**
	 * Sub-integer remainder of pending carried to the next call so small velocities still add up.
	 */
	private float fraction;
	private int lastPosition;
	private static final int threshold;
	/**
	 * Set once the gesture has moved far enough; from then on position follows every delta.
	 */
	private boolean wrapped;
	private static int[] constants;

	static {
		initConstants();
		// Read once when the class loads, so later changes to RemoteConfig.ids do not affect it.
		threshold = RemoteConfig.ids[constants[3]];
	}

	int process(int position, int limit, int rangeStart, int rangeEnd) {
		int pausedFlag = AssetLoader.paused ? 1 : 0;
		int gridPos = AssetLoader.gridY;
		// Gesture start: only when paused has just turned on and currentId lies in [0,
		// screenWidth) and gridY in [rangeStart, rangeEnd).
		if (isNonZero(pausedFlag) && isZero(wasActive ? 1 : 0)) {
			int flag;
			if (isNonNegative(AssetLoader.currentId)
					&& isLess(AssetLoader.currentId, AssetLoader.screenWidth)
					&& isGreaterOrEqual(gridPos, rangeStart)
					&& isLess(gridPos, rangeEnd)) {
				flag = constants[1];
				"".length();
				if ("  ".length() != "  ".length()) {
					return (110 + 2 - 32 + 52 ^ 69 + 114 - 93 + 66)
							& (50 + 202 - 167 + 134 ^ 79 + 185 - 205 + 136 ^ -" ".length());
				}
			} else {
				flag = constants[2];
			}
			int shouldFill = flag;
			// A limit of zero or less means nothing can move, so tracking is not started.
			if (isNonZero(shouldFill) && isPositive(limit)) {
				feedbackOn = constants[1] != 0;
				wrapped = constants[2] != 0;
				bufferIndex = gridPos;
				lastPosition = gridPos;
				pending = 0.0F;
				fraction = 0.0F;
				int fillIndex = constants[2];
				while (isLess(fillIndex, buffer.length)) {
					buffer[fillIndex] = constants[2];
					fillIndex++;
					"".length();
					if (((0x9d ^ 0xbc) & ~(0xa0 ^ 0x81)) > 0) {
						return (0x31 ^ 0x3f) & ~(0x92 ^ 0x9c);
					}
				}
			}
			"".length();
			if (" ".length() >= "   ".length()) {
				return (127 + 164 - 236 + 133 ^ 42 + 105 - 52 + 46)
						& (0xb7 ^ 0xaf ^ (0x1f ^ 0x36) ^ -" ".length());
			}
		} else if (isNonZero(pausedFlag) && isNonZero(feedbackOn ? 1 : 0)) {
			// Delta since the previous call; lastPosition is updated at once so each movement is
			// counted once.
			int delta = gridPos - lastPosition;
			lastPosition = gridPos;
			// shift the history of recent deltas and store the newest first
			int index = buffer.length - constants[1];
			while (isPositive(index)) {
				buffer[index] = buffer[index - constants[1]];
				index--;
				"".length();
				if ("  ".length() <= 0) {
					return (0x4f ^ 0x79 ^ (0xa9 ^ 0xa2))
							& (0x6f ^ 0x78 ^ (0x56 ^ 0x7c) ^ -" ".length());
				}
			}
			buffer[constants[2]] = delta;
			// Until wrapped is set, movement is ignored, so small jitter does not move the
			// position; after that, gridY moving down by 5 raises position by 5.
			if (isNonZero(wrapped ? 1 : 0)
					|| !isGreaterOrEqual(
							MathUtil2.absolute(gridPos - bufferIndex),
							threshold)) {
				if (isNonZero(wrapped ? 1 : 0)) {
					position -= delta;
					fraction = 0.0F;
				}
			} else {
				wrapped = constants[1] != 0;
				if (isNonZero(wrapped ? 1 : 0)) {
					position -= delta;
					fraction = 0.0F;
				}
			}
		}
		// Release after a tracked gesture: velocity is the negated average of the stored deltas,
		// so deltas -6, -3 and 0 give pending 3.0.
		if (isZero(pausedFlag) && isNonZero(wasActive ? 1 : 0)
				&& isNonZero(feedbackOn ? 1 : 0)) {
			feedbackOn = constants[2] != 0;
			if (isNonZero(wrapped ? 1 : 0)) {
				AssetLoader.loaded = constants[2] != 0;
				int sum = constants[2];
				int index = constants[2];
				while (isLess(index, buffer.length)) {
					sum += buffer[index];
					index++;
					"".length();
					if ((0x2a ^ 0x2e) <= 0) {
						return (0x67 ^ 0x47) & ~(0x80 ^ 0xa0);
					}
				}
				pending = (float) -sum / buffer.length;
			}
		}
		wasActive = pausedFlag != 0;
		// Example: pending 3.0 adds 3 and decays to 2.64; next call adds 2, keeps 0.64 as fraction
		// and decays to about 2.32. Once pending is between -0.4 and 0.4, both it and fraction are
		// cleared.
		if (isZero(feedbackOn ? 1 : 0) && isNonZero(
				compareFloatsReverse(pending, 0.0F))) {
			// apply the remaining motion, carrying the fractional part, and let it decay
			float carry = pending + fraction;
			int whole = (int) carry;
			fraction = carry - whole;
			position += whole;
			pending *= 0.88F;
			if (isPositive(compareFloatsReverse(pending, -0.4F))
					&& isNegative(compareFloats(pending, 0.4F))) {
				pending = 0.0F;
				fraction = 0.0F;
			}
		}
		// Reaching either bound also clears pending, so inertia stops at the edge instead of
		// pressing against it.
		if (isGreater(position, limit)) {
			position = limit;
			pending = 0.0F;
		}
		if (isNegative(position)) {
			position = constants[2];
			pending = 0.0F;
		}
		return position;
	}

	private static boolean isNegative(int i) {
		return i < 0;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isLess(int i, int i1) {
		return i < i1;
	}

	private static boolean isNonNegative(int i) {
		return i >= 0;
	}

	private static int compareFloats(float f, float f1) {
		return f < f1 ? -1 : f == f1 ? 0 : 1;
	}

	private static boolean isPositive(int i) {
		return i > 0;
	}

	private static boolean isGreater(int i, int i1) {
		return i > i1;
	}

	private static void initConstants() {
		constants = new int[4];
		constants[0] = "   ".length();
		constants[1] = " ".length();
		constants[2] = (0x7e ^ 0x61 ^ (0xa1 ^ 0x81))
				& (0x11 ^ 0x29 ^ (0 ^ 7) ^ -" ".length());
		constants[3] = 0x57 ^ 0x59;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static int compareFloatsReverse(float f, float f1) {
		return f > f1 ? 1 : f == f1 ? 0 : -1;
	}

	private static boolean isGreaterOrEqual(int i, int i1) {
		return i >= i1;
	}
}
