/*
 * Loads the background image layers for a stage and works out the horizontal positions, scroll
 * offsets and row tables that drawing code reads from shared static fields. loadStage records the
 * stage in mode and picks a tile matrix from SceneTables. While active2 is false, it loads each
 * layer image into buffers and its height into codeTable, then stacks the layers back from
 * Registry.screenWidth by subtracting widths. It then loads cloud and sun images, shifts the
 * positions by one common reference amount and fills indexes and deltas. Results live in static
 * fields shared across calls, so any value a branch skips keeps the previous stage's value.
 */
package unnamed;

public final class AssetLoader extends AbstractCanvas implements Receiver, Runnable {

	private static int groundX;
	
	private static int auxValue;
	
	private static boolean cloudsVisible;
	private static int cloudY;

	private static int altOffset;
	private static int highOffset;
	
	private static int baseValue;
	
	/**
	 * Parallel tables that are rebuilt on every call with the same length as indexes, so an entry
	 * in one always has a partner at the same position in the other.
	 */
	private static int[] deltas;
	private static int[] indexes;

	private static int farX;
	/**
	 * Layer images indexed by layer slot; codeTable holds each loaded image's height at the same
	 * slot.
	 */
	private static GameImage[] buffers;
	private static int[] codeTable;
	public static int screenHeight;
	private static int layerY;
	public static int mode;
	private static int mainTag;
	private static GameImage cloudImage;
	private static GameImage pendingIcon;
	public static boolean active2;
	private static int cloudScrollX;

	public static boolean musicEnabled;

	/**
	 * Every array index, size and offset in loadStage is read from this table, so it must be
	 * filled before any stage loads.
	 */
	private static int[] constants;

	private static int[] sceneTiles;


	/**
	 * Needs constants, SceneTables.matrices, the LookupTables arrays and the Registry sizes set
	 * first. When active2 is true, no layers are reloaded, and the reference shift at the end adds
	 * again to the offsets left by the previous call.
	 */
	public static void loadStage(int mode2) {
		// These three stay at constants[2] unless case 4, 6, 9 or 13 overrides them, and are added
		// later to the stacked layer positions.
		int offset = constants[2];
		int groundOffset = constants[2];
		int centerOffset = constants[2];
		mode = mode2;
		// A mode2 outside the listed cases leaves sceneTiles holding the previous stage's matrix.
		switch (mode2) {
		case 2: {
			sceneTiles = SceneTables.matrices[constants[42]];
			break;
		}
		case 3:
			sceneTiles = SceneTables.matrices[constants[42]];
			break;
		case 4:
			offset = constants[43];
			groundOffset = constants[29];
			sceneTiles = SceneTables.matrices[constants[42]];
			break;
		case 5:
			sceneTiles = SceneTables.matrices[constants[44]];
			break;
		case 6:
			offset = constants[33];
			sceneTiles = SceneTables.matrices[constants[42]];
			break;
		case 7:
			sceneTiles = SceneTables.matrices[constants[42]];
			break;
		case 8:
			sceneTiles = SceneTables.matrices[constants[42]];
			break;
		case 9:
			offset = constants[30];
			groundOffset = constants[22];
			centerOffset = constants[29];
			sceneTiles = SceneTables.matrices[constants[42]];
			break;
		case 10:
			sceneTiles = SceneTables.matrices[constants[44]];
			break;
		case 11:
			sceneTiles = SceneTables.matrices[constants[42]];
			break;
		case 12:
			sceneTiles = SceneTables.matrices[constants[42]];
			break;
		case 13:
			offset = constants[45];
			sceneTiles = SceneTables.matrices[constants[42]];
			break;
		case 14:
			sceneTiles = SceneTables.matrices[constants[42]];
			break;

		case 15:
			sceneTiles = SceneTables.matrices[constants[42]];
			break;
		case 16:
			sceneTiles = SceneTables.matrices[constants[42]];
			break;
		}
		baseValue = LookupTables.columnTable[mode];
		try {
			if (isZero(active2 ? 1 : 0)) {
				// Both arrays are new each call, so a slot whose grid entry equals constants[7]
				// stays null and its height stays 0.
				buffers = new GameImage[constants[26]];
				codeTable = new int[constants[26]];
				// Background layers are stored as /bg/bg<layer><variant>.png
				for (int i = constants[2]; isLess(i, constants[26]); i++) {
					// A failed load is printed and skipped, leaving that slot null; the check
					// below then leaves its height at 0.
					try {
						if (notEqual(LookupTables.lookupGrid[mode][i], constants[7])) {
							buffers[i] = loadResource(
									new StringBuilder().append("/bg/bg").append(i).append(LookupTables.lookupGrid[mode][i])
											.append(".png").toString());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (isNotNull(buffers[i])) {
						codeTable[i] = ScaledPainter.getHeight(buffers[i]);
					}
				}
				// For these modes, fixed images replace whatever the grid chose for those slots.
				if (isEqual(mode, constants[22])) {
					buffers[constants[0]] = loadResource("/bg/bg09.png");
					buffers[constants[1]] = loadResource("/bg/bg09.png");
					codeTable[constants[0]] = ScaledPainter.getHeight(buffers[constants[0]]);
					codeTable[constants[1]] = ScaledPainter.getHeight(buffers[constants[1]]);
				}
				if (isEqual(mode, constants[33])) {
					buffers[constants[21]] = loadResource("/bg/bg39.png");
					codeTable[constants[21]] = ScaledPainter.getHeight(buffers[constants[21]]);
				}
				if (isEqual(mode, constants[35])) {
					if (isNonZero(musicEnabled ? 1 : 0)) {
						// When musicEnabled is false, a further margin of constants[34] is
						// subtracted from the first layer's start.
						cloudScrollX = screenHeight - ScaledPainter.getWidth(buffers[constants[2]]);
						highOffset = cloudScrollX - ScaledPainter.getWidth(buffers[constants[0]]);
					} else {
						cloudScrollX = screenHeight - ScaledPainter.getWidth(buffers[constants[2]]) - constants[34];
						highOffset = cloudScrollX - ScaledPainter.getWidth(buffers[constants[0]]);
					}
				}
				if (isEqual(mode, constants[4]) && isNonZero(musicEnabled ? 1 : 0)) {
					cloudScrollX = screenHeight - ScaledPainter.getWidth(buffers[constants[2]]);
					highOffset = cloudScrollX - ScaledPainter.getWidth(buffers[constants[0]]) + constants[20];
				}
				if (isEqual(mode, constants[30])) {
					if (isNonZero(musicEnabled ? 1 : 0)) {
						cloudScrollX = screenHeight - ScaledPainter.getWidth(buffers[constants[2]]);
						highOffset = cloudScrollX - ScaledPainter.getWidth(buffers[constants[0]]) + constants[20];
					} else {
						cloudScrollX = screenHeight - ScaledPainter.getWidth(buffers[constants[2]]) - constants[46];
						highOffset = cloudScrollX - ScaledPainter.getWidth(buffers[constants[0]]) + constants[20];
					}
				}
			}
			// Cloud and sun defaults come first, and later checks overwrite only the cloud image,
			// so the last matching condition decides which cloud is used.
			if (isNonNegative(mode) && isLessOrEqual(mode, constants[0])) {
				cloudImage = loadResource("/bg/cl0.png");
				pendingIcon = loadResource("/bg/sun0.png");
			} else {
				cloudImage = null;
				pendingIcon = null;
			}
			if (isEqual(mode, constants[1])) {
				cloudImage = loadResource("/bg/cl1.png");
				pendingIcon = loadResource("/bg/sun1.png");
			}
			if (!notEqual(mode, constants[23]) || !notEqual(mode, constants[32])
					|| isEqual(mode, constants[33])) {
				// For these stages, the global Context.mode decides whether clouds are dropped or
				// use cl0.
				if (isEqual(Context.mode, constants[39])) {
					cloudImage = null;
				} else {
					cloudImage = loadResource("/bg/cl0.png");
				}
			}
			if (!notEqual(mode2, constants[40]) || isEqual(mode2, constants[4])) {
				cloudImage = loadResource("/bg/cl2.png");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		cloudsVisible = constants[2] != 0;
		if (isZero(active2 ? 1 : 0)) {
			cloudsVisible = constants[0] != 0;
			if (isNotNull(buffers[constants[2]]) && isNotNull(buffers[constants[0]]) && isNotNull(buffers[constants[1]])) {
				// Subtracts the three layer widths from the screen width; with a screenWidth of
				// 240 and widths of 100, 60 and 50, this gives 30 before constants[32] is added.
				layerY = (Registry.screenWidth - (ScaledPainter.getWidth(buffers[constants[2]]) + ScaledPainter.getWidth(buffers[constants[0]]) + ScaledPainter.getWidth(buffers[constants[1]]))) + constants[32];
			}
			if (isNotNull(buffers[constants[2]])) {
				// Each position subtracts the next layer's width from the one before it. With
				// widths of 100 and 60 on a 240 screen, cloudY is 140 and altOffset is 80, so
				// every layer starts where its neighbour ends.
				cloudY = Registry.screenWidth - ScaledPainter.getWidth(buffers[constants[2]]);
			}
			if (isNotNull(buffers[constants[0]])) {
				altOffset = cloudY - ScaledPainter.getWidth(buffers[constants[0]]);
			}
			if (isNotNull(buffers[constants[1]])) {
				groundX = altOffset - ScaledPainter.getWidth(buffers[constants[1]]);
			}
			if (isNotNull(buffers[constants[21]])) {
				farX = (altOffset - ScaledPainter.getWidth(buffers[constants[21]])) - constants[22];
			}
			if (isAtLeast(mode, constants[1]) && isLessOrEqual(mode, constants[40])) {
				// Layers are stacked one after another from the first layer's position
				int baseOffset = Registry.screenWidth - ScaledPainter.getWidth(buffers[constants[2]]);
				cloudScrollX = baseOffset;
				int baseOffset2 = cloudScrollX;
				if (isNotNull(buffers[constants[0]])) {
					baseOffset2 = (baseOffset2 - ScaledPainter.getWidth(buffers[constants[0]])) + offset;
				}
				highOffset = baseOffset2;
				if (isNotNull(buffers[constants[21]])) {
					baseOffset2 = (baseOffset2 - ScaledPainter.getWidth(buffers[constants[21]])) + centerOffset;
				}
				farX = baseOffset2;
				layerY = baseOffset2;
				if (isNotNull(buffers[constants[1]])) {
					// groundX is stacked from highOffset rather than from farX, so the
					// constants[21] layer and centerOffset do not move it.
					groundX = (highOffset - ScaledPainter.getWidth(buffers[constants[1]])) + groundOffset;
				}
				if (isEqual(mode, constants[1])) {
					layerY = screenHeight;
				}
			}
		}
		int reference = constants[2];
		if (isAtLeast(mode, constants[1]) && isLessOrEqual(mode, constants[33])) {
			// Takes a fixed fraction of the screen width minus the stacked offset; any result
			// below zero is clamped below, so the layers are pushed right but never left.
			reference = ((constants[1] * Registry.screenWidth) / constants[21]) - highOffset;
		} else {
			reference = ((constants[1] * Registry.screenWidth) / constants[21]) - altOffset;
		}

		if (isNegative(reference)) {
			reference = constants[2];
		}

		if (isEqual(Context.mode, constants[47])
				|| isEqual(Context.mode, constants[48])) {
			cloudScrollX += reference;
		}
		if (isAtLeast(mode, constants[1]) && isLessOrEqual(mode, constants[29])) {
			highOffset += reference;
		}
		// Adding the same amount to every position keeps the gaps between layers unchanged.
		layerY += reference;
		cloudY += reference;
		altOffset += reference;
		groundX += reference;
		farX += reference;
		// Uses the final shifted layerY, so these derived values must be computed after the shift.
		mainTag = (constants[21] * Registry.unitSize) / constants[26];
		auxValue = layerY / constants[21];
		// By default the tables hold constants[1] entries, split around half of layerY by plus and
		// minus constants[31].
		indexes = new int[constants[1]];
		deltas = new int[constants[1]];
		indexes[constants[2]] = Registry.unitSize / constants[21];
		deltas[constants[2]] = layerY / constants[1] - constants[31];
		indexes[constants[0]] = (constants[1] * Registry.unitSize) / constants[21];
		deltas[constants[0]] = layerY / constants[1] + constants[31];
		// This stage swaps in larger tables of constants[6] entries, with its own unit positions
		// and layerY fractions.
		if (isEqual(mode, constants[1])) {
			auxValue = layerY / constants[6];
			indexes = new int[constants[6]];
			deltas = new int[constants[6]];
			indexes[constants[2]] = Registry.unitSize / constants[21];
			deltas[constants[2]] = (layerY / constants[21]) - constants[49];
			indexes[constants[0]] = (constants[21] * Registry.unitSize) / constants[26];
			deltas[constants[0]] = (layerY / constants[21]) + constants[33];
			indexes[constants[1]] = (Registry.unitSize / constants[21]) - constants[4];
			deltas[constants[1]] = (layerY / constants[21]) + constants[33];
			indexes[constants[21]] = Registry.unitSize / constants[4];
			deltas[constants[21]] = (layerY / constants[1]) + constants[33];
			indexes[constants[26]] = ((constants[1] * Registry.unitSize) / constants[21]) + constants[50];
			deltas[constants[26]] = (layerY / constants[21]) + constants[33];
		}
		// These overrides run after the reference shift, so the positions they set are not moved
		// by it.
		if (isZero(active2 ? 1 : 0)) {
			if (isEqual(mode, constants[31])) {
				highOffset = Registry.screenCenter - constants[51];
				cloudScrollX = highOffset;
			}
			if (isEqual(mode, constants[22]) && isNotNull(buffers[constants[21]])) {
				farX = groundX - ScaledPainter.getWidth(buffers[constants[21]]);
			}
			if (!notEqual(mode, constants[32]) || isEqual(mode, constants[33])) {
				farX =  constants[2];
			}
		}
	}

}
