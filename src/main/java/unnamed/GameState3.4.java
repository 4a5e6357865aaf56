/*
 * Keeps the animation, movement and drawing state of one game element, with lookup tables in
 * static fields shared by every instance. The update methods advance counters and set bufferIndex,
 * rowIndex, cyclePhase, animState and the origin. The drawing methods then read those fields to
 * pick a tile slot and mirroring before painting through a TileMap. tick checks the active node's
 * timing for a primary instance before it hands off to initialize. getModeTable and selectTable
 * choose a matrix from Tables based on the pose flags and a kind value.
 */
package unnamed;

public class GameState3 extends ComponentManager {
	public boolean active;
	public static boolean debugMode;
	private static TextRenderer2[] tileTypes;
	public long timestamp;
	private byte phase;
	private int frameIndex;
	public boolean visible;
	public short layer;
	public int counter;
	public GameState3 linked;
	public boolean looping;
	public int animState;
	public int entryKey;
	public int stage;
	public AnimationSet current;
	public boolean heldPose;
	public int state;
	public ActionNode activeNode;
	public static boolean hasWorld;
	public static boolean debugMode2;
	public static boolean soundEnabled;
	public int speed;
	public boolean animated;
	public int animTick;
	private long range;
	public short holdLevel;
	public ElementList icon;
	public long lastTime;
	private int bufferIndex;
	private int targetY;
	public int entryTimer;
	public int direction;
	private int[][] costTable;
	public Cell2[] pending;
	private int phaseTick;
	private short[] buffer2;
	private int cursor;
	public short holdMode;
	private int targetX;
	public short baseLevel;
	private int rowCounter;
	public int countdown;
	private int rowIndex;
	public boolean primary;
	private int cyclePhase;
	public boolean specialPose;
	public int blockCount;
	public short effectLevel;
	public short outputLevel;
	public boolean blocked;
	/**
	 * constants must already be filled when an instance is built, because this initializer reads
	 * it; a null array here throws NullPointerException.
	 */
	public int originX = Tables.ids[GameState3.constants[1]];
	private static int[] constants;
	public boolean cycling;
	public int originY = Tables.ids[GameState3.constants[1]];
	private int offsetY;

	// Advances the frame cycle and picks the row and phase of the cycle table from the current state.
	private void updateBlockState() {
		// The costTable null check guards every costTable[rowIndex] access below, so none of the
		// branches can reach a null table.
		if (rgGe(holdLevel, constants[28]) && rgNe0(cycling ? 1 : 0) && rgNn(costTable)) {
			bufferIndex += constants[9];
			if (rgNe0(blocked ? 1 : 0)) {
				rowIndex = constants[1];
			} else if (rgNe(state, constants[9]) && rgNe(state, constants[2])) {
				if (rgNe(state, constants[12]) && rgNe(state, constants[7])) {
					if (rgE(state, constants[17])) {
						rowIndex = constants[12];
					} else if (rgE(state, constants[4])) {
						rowIndex = constants[17];
					} else if (rgE(state, constants[22])) {
						rowIndex = constants[4];
					}
				} else {
					rowIndex = constants[9];
					// The row is split into bands of cycleLength, and cyclePhase names the band
					// bufferIndex falls in. For example, with cycleLength 4 and a shift of 1,
					// indices 0 to 3 take the first phase, 4 to 7 the second, and 8 onward the
					// third.
					int cycleLength = this.costTable[rowIndex].length / constants[17];
					if (rgB(bufferIndex, cycleLength)) {
						cyclePhase = constants[0];
					} else if (rgB(bufferIndex, cycleLength << constants[9])) {
						cyclePhase = constants[9];
					} else {
						cyclePhase = constants[12];
					}
				}
			} else {
				rowIndex = constants[0];
				int start;
				// The start point comes from the shared Settings4.dirtyCount, so every instance in
				// this state restarts in step with it; holdMode above the threshold replaces it
				// with animState.
				if (rgGt(Settings4.dirtyCount % constants[33], constants[10])) {
					start = constants[9];
				} else {
					start = constants[0];
				}
				bufferIndex = start;
				if (rgGt(holdMode, constants[28])) {
					bufferIndex = animState;
				}
				cyclePhase = bufferIndex;
			}
			// Wrapping once bufferIndex passes the row's last index keeps it a valid index into
			// costTable[rowIndex] on the next call.
			if (rgGt(bufferIndex, this.costTable[rowIndex].length - constants[9])) {
				bufferIndex = constants[0];
			}
		}
	}

	/**
	 * entryTimer is reset before current changes, so the new entry starts from zero; index must be
	 * within World.stateTable.
	 */
	public final void selectEntry(int index) {
		entryTimer = constants[0];
		this.current = World.stateTable[index];
	}

	private int computeOffset() {
		if (rgE0(specialPose ? 1 : 0) && rgE0(heldPose ? 1 : 0) && rgE0(cycling ? 1 : 0)) {
			// Every branch adds rowCounter scaled by constants[37]. Only a set pose flag together
			// with a state outside the matched pair reads buffer2[frameIndex]; every other case
			// falls back to animState.
			return this.animState + rowCounter * constants[37];
		} else if (rgNe(state, constants[9]) && rgNe(state, constants[2])) {
			return this.buffer2[frameIndex] + rowCounter * constants[37];
		} else {
			return this.animState + rowCounter * constants[37];
		}
	}

	public final void resetLevel() {
		this.outputLevel = (short) constants[53];
	}

	private static boolean matchesEntry(GameState3 source) {
		// Linear scan that returns on the first node whose key equals source.entryKey; an empty
		// list or no match falls through to the final return.
		for (int i = constants[0]; rgB(i, World.nodeList.size()); i++) {
			Node node = (Node) World.nodeList.elementAt(i);
			if (rgE(source.entryKey, node.key)) {
				return constants[9] != 0;
			}
		}
		return constants[0] != 0;
	}

	private int[] selectTable() {
		// Stays null unless specialPose is set, so callers must handle a null table.
		int[] table = null;
		if (rgNe0(specialPose ? 1 : 0)) {
			table = Tables.matrices[constants[10]];
		}
		return table;
	}

	private void renderLayer(ScaledCanvas4 canvas, int x, int y, int scale) {
		TileMap tileMap = getSlot(this.layer, constants[0] != 0);
		int shift = constants[0];

		// This test is the exact inverse of the state test at 156, so the animState shift applies
		// only in the states that also use computeSlot.
		if ((!rgNe(state, constants[9]) || rgE(state, constants[2])) && rgGe(animState, constants[9])) {
			shift = animState * scale;
		}

		// A missing TileMap skips both paint calls.
		if (rgNn(tileMap)) {
			int tileX = x + this.leftInset();
			int tileY = y + shift - computeOffset3();
			int tileSlot;
			if (rgNe(state, constants[9]) && rgNe(state, constants[2])) {
				tileSlot = constants[1] + this.offsetY * constants[37];
			} else {
				tileSlot = this.computeSlot();
			}
			int tileMirror;
			// Mirroring depends only on whether direction equals constants[9]; any other
			// direction, including zero, takes the second value.
			if (rgE(this.direction, constants[9])) {
				tileMirror = constants[0];
			} else {
				tileMirror = constants[12];
			}
			tileMap.paintTile(canvas, tileX, tileY, tileSlot, tileMirror);

			int layerX = x + this.leftInset();
			int layerY = y + shift - computeOffset3();
			int layerSlot;
			if (rgNe(state, constants[9]) && rgNe(state, constants[2])) {
				layerSlot = constants[1] + this.offsetY * constants[37];
			} else {
				layerSlot = this.computeSlot();
			}
			int layerMirror;
			if (rgE(this.direction, constants[9])) {
				layerMirror = constants[0];
			} else {
				layerMirror = constants[12];
			}
			tileMap.paintLayerAt(canvas, layerX, layerY, layerSlot, layerMirror);
		}
	}

	// Moves the origin towards its target and settles once it is close enough.
	private void updateTiming() {
		animTick += constants[9];
		// Integer division moves only a fraction of the remaining gap, and it stops moving once
		// the gap is smaller than the divisor, which is why the snap at 197 is needed.
		originX += (targetX - originX) / constants[4];
		if (rgGt(animTick, constants[3])) {
			originY += (targetY - originY) / constants[4];
		} else {
			// Until animTick passes the threshold, originY moves by a step that grows by one each
			// call instead of easing.
			originY += animTick - constants[7];
		}

		if (rgB(MathUtil.abs(targetX - originX), constants[4]) && rgB(MathUtil.abs(targetY - originY), constants[7])) {
			originX = targetX;
			originY = targetY;
			state = constants[22];
			setSlot(constants[30]);
			if (rgNe0(primary ? 1 : 0)) {
				World.getActiveState().computeValue();
			}
		}
		// animState is overwritten on every call, whether or not the origin settled.
		animState = constants[52];
	}

	public final void tick(NodeGroup nodeGroup, int offsetX) {
		long time = System.currentTimeMillis();
		if (rgNe0(primary ? 1 : 0)) {
			// While the node's duration has not yet passed since startTime, the node is marked
			// looping and initialize is skipped for this call.
			if (rgLt0(compareLongs(time - activeNode.startTime, activeNode.duration))) {
				activeNode.looping = constants[9] != 0;
				return;
			}

			this.activeNode.startTime = time;
			countdown -= this.activeNode.loopCount;
			// countdown is clamped at zero, so a loopCount larger than the remaining countdown
			// cannot drive it negative.
			if (rgLt0(countdown)) {
				countdown = constants[0];
			}
		}

		this.initialize(nodeGroup, offsetX);
	}

	public final void drawSprite2(ScaledCanvas4 canvas, int x, int y, int modelIndex) {
		TileMap tileMap = getSlot(this.effectLevel, constants[0] != 0);
		if (rgNn(tileMap)) {
			if (rgE0(Settings4.dirtyCount % constants[2])) {
				int layerCount;
				// Forcing layerCount to at least constants[9] avoids a modulo by zero when the map
				// has fewer layers than constants[37].
				if (rgE0(layerCount = tileMap.layers.size() / constants[37])) {
					layerCount = constants[9];
				}
				this.cursor = (byte) ((this.cursor + constants[9]) % layerCount);
			}
			tileMap.paintTile(canvas, x, y, this.offsetIndex(modelIndex), constants[0]);
			tileMap.paintLayerAt(canvas, x, y, this.offsetIndex(modelIndex), constants[0]);
		}
	}

	private void updatePhase() {
		originX += speed * direction;
		// phaseTick grows after each move, so the vertical step changes over time, and the phase
		// ends when it reaches zero at 262.
		originY += phaseTick;
		phaseTick += constants[9];
		if (rgE0(animTick)) {
			animState = constants[3];
		} else {
			animState = constants[64];
		}
		if (rgNe0(animated ? 1 : 0)) {
			if (rgE(phaseTick, constants[68])) {
				animState = constants[5];
			} else if (rgE(phaseTick, constants[69])) {
				animState = constants[6];
			} else if (rgE(phaseTick, constants[28])) {
				animState = constants[7];
			} else if (rgE0(phaseTick)) {
				animState = constants[8];
			}
		}
		if (rgE0(phaseTick)) {
			state = constants[2];
			((Point32) icon.firstElement()).depth = constants[4];
			animTick = constants[0];
			stage = constants[9];
		}
	}

	public final int[] getModeTable() {
		int[] table = null;
		int kind = constants[28];
		int index;
		if (rgNe0(primary ? 1 : 0)) {
			// A primary instance keeps the default kind when the pending slot is empty, which
			// makes the method return null.
			if (rgNn(this.pending[constants[10]])) {
				kind = this.pending[constants[10]].reference.kind;
			}
		} else {
			kind = this.baseLevel;
		}

		// A kind that matches none of the listed values also returns null, because table is never
		// assigned.
		if (rgE(kind, constants[28])) {
			return null;
		} else if (rgE(kind, constants[87])) {
			if (rgE0(heldPose ? 1 : 0) && rgE0(specialPose ? 1 : 0) && rgE0(cycling ? 1 : 0)) {
				index = constants[22];
			} else {
				index = constants[53];
			}
			table = Tables.matrices[index];
		} else if (rgE(kind, constants[88])) {
			if (rgE0(heldPose ? 1 : 0) && rgE0(specialPose ? 1 : 0) && rgE0(cycling ? 1 : 0)) {
				index = constants[45];
			} else {
				index = constants[46];
			}
			table = Tables.matrices[index];
		} else if (rgE(kind, constants[89])) {
			if (rgE0(heldPose ? 1 : 0) && rgE0(specialPose ? 1 : 0) && rgE0(cycling ? 1 : 0)) {
				index = constants[47];
			} else {
				index = constants[56];
			}
			table = Tables.matrices[index];
		}
		return table;
	}
}
