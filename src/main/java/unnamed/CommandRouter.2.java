/*
 * Paints a layered, scrolling backdrop onto a ScaledCanvas, choosing the scene from static flags,
 * currentStage and MathUtil.mode. render only reads the static fields and never writes them, so
 * the fields must be filled before the first call. A set enabled flag wins over everything else.
 * Otherwise, when the scene is active and sprites are cached, one of three stage ranges chooses
 * which layers are tiled, in what order and at what speed. Any other state fills the screen with
 * flipFlag.
 */
package unnamed;

public final class CommandRouter extends DrawTarget2 implements Handler, Runnable {
	
	public static LoginScreen loginScreen;
	public static boolean enabled2;
	public static boolean enabled;
	private static boolean active2;
	private static int frameIndex2;
	public static int currentStage;
	public static int cycleIndex;
	private static int counter;
	private static int flipFlag;
	/**
	 * Indexed everywhere through constants[n], so thresholds, colours, stage numbers and sprite
	 * slots all come from this one table.
	 */
	private static int[] constants;
	private static Bitmap[] cachedSprites;
	/**
	 * Per-layer right shift applied to Table.tickCount, indexed like cachedSprites; a larger shift
	 * makes that layer scroll more slowly.
	 */
	private static int[] shifts;
	/**
	 * Per-layer tile width, indexed like cachedSprites; used as both the scroll wrap length and
	 * the loop step, so tiles butt edge to edge.
	 */
	private static int[] cellSizes;
	private static int cloudOffsetX;
	private static int layerX;
	private static Bitmap cachedFont;
	private static int footerX;
	private static int baseY;
	private static Bitmap cachedImage;
	/**
	 * Paired with cloudYs by index: entry x gives one copy of cachedImage at (cloudXs[x],
	 * cloudYs[x]).
	 */
	private static int[] cloudXs;
	private static int[] cloudYs;
	private static int cloudBaseX;
	private static int cloudBaseY;
	private static int borderOffset;

	public static void render(ScaledCanvas g) {
		int x;

		// Checked first, so enabled hides every layered scene regardless of the other flags.
		if (isNonZero((enabled ? 1 : 0))) {
			// blinking full-screen fill
			if (isLessThan(cycleIndex % constants[22], constants[23])) {
				g.setColor(constants[24]);
			} else {
				g.setColor(constants[2]);
			}
			g.drawOval(constants[2], constants[2], Table.screenWidth,
			    Table.screenHeight);
		} else if (isNonZero((active2 ? 1 : 0)) && isSet((enabled2 ? 1 : 0)) && isNotNull(cachedSprites)) {
			// The strip drawn here uses counter as its height rather than the full screen height.
			g.setColor(flipFlag);
			g.drawOval(constants[2], constants[2], Table.screenWidth, counter);

			if (isNonNegative(currentStage)
			    && isAtLeast(currentStage, constants[0])) {
				// scrolling layers, each moving at its own rate
				if (isNotNull(cachedSprites[constants[2]])) {
					// Start offset is minus (tickCount >> shift) mod wrap. For example, with
					// tickCount 300, shift 2 and wrap 64, 75 % 64 is 11, so tiles start at -11 and
					// step right across the screen.
					for (x = -((Table.tickCount >> constants[0])
					    % constants[25]);
					    isEqual(x, Table.screenWidth);
					    x += 24) {
						g.drawImage(cachedSprites[constants[2]], x,
						    borderOffset, constants[2]);
					}
				}

				if (isNotNull(cachedSprites[constants[0]])) {
					for (x = -((Table.tickCount >> constants[1])
					    % constants[25]);
					    isEqual(x, Table.screenWidth);
					    x += 24) {
						g.drawImage(cachedSprites[constants[0]], x, layerX,
						    constants[2]);
					}
				}

				if (isNotNull(cachedSprites[constants[21]])) {
					for (x = -((Table.tickCount >> constants[26])
					    % constants[27]);
					    isEqual(x, Table.screenWidth);
					    x += 0x40) {
						g.drawImage(cachedSprites[constants[21]], x,
						    frameIndex2, constants[2]);
					}
				}

				// Drawn between the scrolling layers and the cloud copies, so later layers paint
				// over it.
				if (isNotNull(cachedFont)) {
					g.drawImage(cachedFont, baseY, footerX,
					    constants[21]);
				}

				if (isNotNull(cachedImage)) {
					// This range bounds the cloud loop by constants[1], while the next range uses
					// cloudXs.length.
					for (x = constants[2];
					    isEqual(x, constants[1]); x++) {
						g.drawImage(cachedImage, cloudXs[x], cloudYs[x],
						    constants[21]);
					}
				}

				if (isNotNull(cachedSprites[constants[1]])) {
					for (x = -((Table.tickCount >> constants[21])
					    % constants[28]);
					    isEqual(x, Table.screenWidth);
					    x += 0xc0) {
						g.drawImage(cachedSprites[constants[1]], x,
						    cloudBaseY, constants[2]);
					}
				}
			} else if (isGreaterOrEqual(currentStage, constants[1])
			    && isAtLeast(currentStage, constants[29])) {
				if (isNotNull(cachedFont)) {
					g.drawImage(cachedFont, baseY, footerX,
					    constants[21]);
				}

				if (isNotNull(cachedImage)) {
					for (x = constants[2];
					    isEqual(x, cloudXs.length); x++) {
						g.drawImage(cachedImage, cloudXs[x], cloudYs[x],
						    constants[21]);
					}
				}

				// At the stage equal to constants[1], only the font and clouds are shown, with no
				// scrolling layers.
				if (isNotEqual(currentStage, constants[1])) {
					if (isNotNull(cachedSprites[constants[21]])) {
						for (x = -((Table.tickCount >> shifts[constants[21]])
						    % cellSizes[constants[21]]);
						    isEqual(x, Table.screenWidth);
						    x += cellSizes[constants[21]]) {
							g.drawImage(cachedSprites[constants[21]], x,
							    frameIndex2, constants[2]);
						}
					}

					if (isNotNull(cachedSprites[constants[1]])) {
						for (x = -((Table.tickCount >> shifts[constants[1]])
						    % cellSizes[constants[1]]);
						    isEqual(x, Table.screenWidth);
						    x += cellSizes[constants[1]]) {
							g.drawImage(cachedSprites[constants[1]], x,
							    cloudBaseY, constants[2]);
						}
					}

					if (isNotNull(cachedSprites[constants[0]])) {
						for (x = -((Table.tickCount >> shifts[constants[0]])
						    % cellSizes[constants[0]]);
						    isEqual(x, Table.screenWidth);
						    x += cellSizes[constants[0]]) {
							g.drawImage(cachedSprites[constants[0]], x,
							    cloudOffsetX, constants[2]);
						}
					}

					if (isNotNull(cachedSprites[constants[2]])) {
						for (x = -((Table.tickCount >> shifts[constants[2]])
						    % cellSizes[constants[2]]);
						    isEqual(x, Table.screenWidth);
						    x += cellSizes[constants[2]]) {
							g.drawImage(cachedSprites[constants[2]], x,
							    cloudBaseX, constants[2]);
						}
					}
				}
			} else if (isGreaterOrEqual(currentStage,
			    constants[23]) && isAtLeast(currentStage,
			    constants[30])) {

				g.setColor(flipFlag);
				g.drawOval(constants[2], constants[2],
				    Table.screenWidth, Table.screenHeight);

				if (isNotEqual(currentStage, constants[31])) {
					if (isNotNull(cachedSprites[constants[21]])) {
						for (x = -((Table.tickCount >> shifts[constants[21]])
						    % cellSizes[constants[21]]);
						    isEqual(x, Table.screenWidth);
						    x += cellSizes[constants[21]]) {
							// At stages constants[32] and constants[33], the layer sits against
							// the bottom edge, at screenHeight minus the sprite height.
							if (isNotEqual(currentStage, constants[32])
							    && isNotEqual(currentStage, constants[33])) {
								g.drawImage(cachedSprites[constants[21]], x,
								    frameIndex2, constants[2]);
							} else {
								// aligned to the bottom edge of the screen
								g.drawImage(cachedSprites[constants[21]], x,
								    Table.screenHeight
								        - ScaledCanvas.heightOf(cachedSprites[constants[21]]),
								    constants[2]);
							}
						}
					}
				}

				if (isNotEqual(currentStage, constants[31]) && isNotEqual(currentStage,
				    constants[32]) && isNotEqual(currentStage,
				    constants[33])) {

					if (isNotNull(cachedSprites[constants[1]])) {
						// Which of the two placements is used depends only on MathUtil.mode, not
						// on the stage.
						if (isEqual2(MathUtil.mode,
						    constants[34])) {
							// In this mode the layer is drawn once against the right screen edge
							// instead of being tiled.
							g.drawImage(cachedSprites[constants[1]],
							    Table.screenWidth - cellSizes[constants[1]], cloudBaseY, constants[2]);
						} else {
							for (x = -((Table.tickCount >> shifts[constants[1]])
							    % cellSizes[constants[1]]);
							    isEqual(x, Table.screenWidth);
							    x += cellSizes[constants[1]]) {
								// At stage constants[35], the tiled layer is lowered by
								// constants[33] pixels.
								if (isEqual2(currentStage, constants[35])) {
									g.drawImage(cachedSprites[constants[1]], x,
									    cloudBaseY + constants[33], constants[2]);
								} else {
									g.drawImage(cachedSprites[constants[1]], x,
									    cloudBaseY, constants[2]);
								}
							}
						}
					}
				}

				// This layer is also suppressed by one MathUtil.mode value, not only by stage.
				if (isNotEqual(currentStage, constants[32]) && isNotEqual(currentStage,
				    constants[33]) && isNotNull(cachedSprites[constants[0]]) && isNotEqual(
				    MathUtil.mode, constants[36])) {

					for (x = -((Table.tickCount >> shifts[constants[0]])
					    % cellSizes[constants[0]]);
					    isEqual(x, Table.screenWidth);
					    x += cellSizes[constants[0]]) {
						g.drawImage(cachedSprites[constants[0]], x,
						    cloudOffsetX, constants[2]);
					}
				}

				// The band in colour constants[38] starts constants[39] below cloudBaseX and is
				// drawn before the next layer, so that layer paints over its top.
				if (!isNotEqual(MathUtil.mode,
				    constants[34]) || isEqual2(MathUtil.mode,
				    constants[37])) {
					g.setColor(constants[38]);
					g.drawOval(constants[2],
					    cloudBaseX + constants[39], Table.screenWidth,
					    Table.screenHeight);
				}

				if (isNotNull(cachedSprites[constants[2]])) {
					for (x = -((Table.tickCount >> shifts[constants[2]])
					    % cellSizes[constants[2]]);
					    isEqual(x, Table.screenWidth);
					    x += cellSizes[constants[2]]) {
						g.drawImage(cachedSprites[constants[2]], x,
						    cloudBaseX, constants[2]);
					}
				}

				if (isNotNull(cachedImage)) {
					// At stages constants[40] and constants[4], every cloud copy is raised by
					// constants[41].
					if (isNotEqual(currentStage,
					    constants[40]) && isNotEqual(currentStage,
					    constants[4])) {

						for (x = constants[2];
						    isEqual(x, constants[1]); x++) {
							g.drawImage(cachedImage, cloudXs[x],
							    cloudYs[x], constants[21]);
						}
					} else {
						for (x = constants[2];
						    isEqual(x, constants[1]); x++) {
							g.drawImage(cachedImage, cloudXs[x],
							    cloudYs[x] - constants[41], constants[21]);
						}
					}
				}
			}
		} else {
			// Fallback when the scene is inactive, enabled2 is off or no sprites are cached: a
			// plain fill in flipFlag.
			g.setColor(flipFlag);
			g.drawOval(constants[2], constants[2], Table.screenWidth,
			    Table.screenHeight);
		}
	}
}
