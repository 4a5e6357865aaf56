package unnamed;

public final class Actor3 extends ElementList {
	private Actor3 parent;

	public short drawDepth;
	public boolean flagActive;
	public short blockCount;

	private boolean active;
	/**
	 * This initializer indexes constants71, so that table must be filled before the first Actor3
	 * is built; a null table throws here.
	 */
	public int colorIndex = RemoteConfig.ids[Actor3.constants71[0]];
	private boolean enabled3;
	private boolean forward;
	public short facing;
	public int mode;
	private static int[] constants71;
	public boolean active2;
	public int frameIndex2;
	private int frameIndex3;
	public boolean blocked;
	private byte alignment;
	public int scrollOffset;
	private byte frameCounter;
	public int posX;
	public static Batch sharedRenderer;
	public int channel;
	public int layer;

	private long startTime;

	private Token4 configHolder;
	public int posY;
	public static Record5[] animSets;
	public boolean enabled2;
	public int anchorY;
	private int animFrame;
	public boolean flagged;
	public int chunkSize;
	public boolean enabled;

	/**
	 * Drawing runs in a fixed order: body, then effects, then the bar or rank label, then status
	 * icons, and the flagged icon last. The flagged block returns early, so anything added after
	 * it would be skipped on most ticks.
	 */
	public final void draw(GameGraphics g) {
		// The index or lookup can throw when channel has no animation set; the catch below keeps
		// colorIndex as it was.
		try {
			if (isEqual(animSets[this.channel].kind, constants71[0]))
				colorIndex = constants71[1];
		} catch (Exception e) {
			// a missing animation set keeps the current value
		}
		if (isNonZero(isVisible() ? 1 : 0)) {
			int drawY = posY;
			// only these channels advance the bob offset
			if (!isNotEqual(this.channel, constants71[115]) || !isNotEqual(this.channel, constants71[116])
					|| !isNotEqual(this.channel, constants71[117]) || isEqual(this.channel, constants71[118])) {
				// frameCounter is a byte. The reset test subtracts the same step the counter was
				// just raised by, which keeps the counter usable as an index into bobOffsets.
				frameCounter += constants71[2];
				if (isGreater(frameCounter, Actor2.bobOffsets.length - constants71[2]))
					frameCounter = (byte) constants71[1];
			}
			// A channel that does not advance the counter still applies whatever value it last
			// held.
			if (isGreater(frameCounter, constants71[14]))
				drawY += Actor2.bobOffsets[frameCounter];
			Record5 animSet = animSets[this.channel];
			// Width and height are read from the first image only while they are zero, so the
			// first measured values are kept. When active2 is set, both are overwritten with a
			// fixed size on every draw.
			if (isZero(this.active2 ? 1 : 0)) {
				if (isZero(this.chunkSize))
					chunkSize = GameGraphics.imageWidth(animSet.handlers[constants71[1]]);
				if (isZero(this.scrollOffset))
					scrollOffset = GameGraphics.imageHeight(animSet.handlers[constants71[1]]);
			} else
				scrollOffset = chunkSize = constants71[64];
			drawUnderlay(g, posX, drawY, constants71[1]);
			try {
				// A positive colorIndex draws unmirrored. Channel constants71[119] is always drawn
				// unmirrored, whatever colorIndex holds.
				int transform = isPositive(colorIndex) ? (constants71[1]) : (constants71[20]);
				if (isEqual(this.channel, constants71[119]))
					transform = constants71[1];
				if ((isNotEqual(this.channel, constants71[15]) && !isEqual(this.channel, constants71[16]))
						|| (!isEqual(mode, constants71[2]))) {
					if (isNonZero(this.active2 ? 1 : 0)) {
						if (isNotNull(getAnimSet().frames)) {
							// Channels below constants71[114] draw the current animFrame without
							// advancing it. Other channels step through frameSequence themselves
							// below.
							if (isLess(this.channel, constants71[114])) {
								AnimFrame animFrameEntry = getAnimSet().frames[animFrame];
								// shortsA sets the part count, so bytesB and shortsB must be at
								// least as long.
								for (int i = constants71[1]; isLess(i, animFrameEntry.shortsA.length); ++i) {
									Record5 current = getAnimSet();
									byte entryIndex = animFrameEntry.bytesB[i];
									ImageRegion region = current.entries[entryIndex];
									if (isPositive(colorIndex)) {
										g.drawRegion(getAnimSet().handlers[constants71[1]], region.x,
												region.y, region.width, region.height, constants71[1],
												posX + animFrameEntry.shortsA[i],
												drawY + animFrameEntry.shortsB[i] - constants71[2], constants71[53]);
									} else {
										// The mirrored case subtracts the part's x offset, so
										// parts land on the other side of posX.
										g.drawRegion(getAnimSet().handlers[constants71[1]], region.x,
												region.y, region.width, region.height, constants71[20],
												posX - animFrameEntry.shortsA[i],
												drawY + animFrameEntry.shortsB[i] - constants71[2], constants71[48]);
									}
								}
							} else {
								Actor3 obj = this;
								try {
									GameGraphics gr = g;
									// The sequence advances only on ticks where tickCount divides
									// evenly by constants71[20], and never while mode equals
									// constants71[13].
									if (isZero(GameState4.tickCount % constants71[20])
											&& isNotEqual(obj.mode, constants71[13])) {
										// frameIndex3 wraps back to the start once it passes the
										// last sequence slot, and animFrame is then read from the
										// sequence.
										obj.frameIndex3 += constants71[2];
										if (isGreater(obj.frameIndex3,
												obj.getAnimSet().frameSequence.length - constants71[2]))
											obj.frameIndex3 = constants71[1];
										obj.animFrame = obj.getAnimSet().frameSequence[obj.frameIndex3];
									}
									AnimFrame animFrameData = obj.getAnimSet().frames[obj.animFrame];
									for (int part = constants71[1]; isLess(part, animFrameData.shortsA.length); ++part) {
										// Parts whose bytesC entry is zero are not drawn.
										if (isNonZero(animFrameData.bytesC[part])) {
											ImageRegion segment = obj.getAnimSet().entries[animFrameData.bytesB[part]];
											int sx = segment.x;
											int sy = segment.y;
											int sw = segment.width;
											int sh = segment.height;
											int offsetX = animFrameData.shortsA[part];
											short offsetY = animFrameData.shortsB[part];
											// clip the region to the image bounds
											if (isGreater(sx, obj.getAnimSet().handlers[constants71[1]]
													.getWidth()))
												sx = constants71[1];
											if (isGreater(sy, obj.getAnimSet().handlers[constants71[1]]
													.getHeight()))
												sy = constants71[1];
											// Width and height are trimmed to the image edge. For
											// example, sx 90 and sw 20 on an image 100 wide gives
											// sw 10.
											if (isGreater(sx + sw, obj.getAnimSet().handlers[constants71[1]]
													.getWidth()))
												sw = obj.getAnimSet().handlers[constants71[1]].getWidth() - sx;
											if (isGreater(sy + sh, obj.getAnimSet().handlers[constants71[1]]
													.getHeight()))
												sh = obj.getAnimSet().handlers[constants71[1]].getHeight() - sy;
											int flip = (isEqual(animFrameData.flipFlags[part],
													constants71[2])) ? (constants71[20]) : (constants71[1]);
											// This colorIndex value inverts each part's flip.
											// Turning the flip on moves the part to the mirror
											// side of posX: offsetX 5 with sw 10 becomes -15,
											// covering -15..-5 instead of 5..15.
											if (isEqual(obj.colorIndex, constants71[2])) {
												if (isEqual(flip, constants71[20])) {
													flip = constants71[1];
													offsetX += sw;
												} else {
													flip = constants71[20];
													offsetX = -(offsetX + sw);
												}
											}
											gr.drawRegion(obj.getAnimSet().handlers[constants71[1]], sx, sy, sw, sh,
													flip, obj.posX + offsetX, obj.posY + offsetY, constants71[1]);
										}
									}
								} catch (Exception ex) {
									// A failing part stops the remaining parts, prints the
									// channel, and still lets drawOverlay run.
									ex.printStackTrace();
									System.err.println(
											String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants71[123]])
													.append(this.channel)));
								}
								drawOverlay(g);
							}
						}
					} else if (isEqual(this.channel, constants71[3]) && isNotEqual(mode, constants71[12]))
						g.drawRegion(animSet.handlers[animFrame], constants71[1], constants71[1],
								GameGraphics.imageWidth(animSet.handlers[animFrame]),
								GameGraphics.imageHeight(animSet.handlers[animFrame]), transform, posX, drawY,
								EntryCache.anchor);
					else
						g.drawRegion(animSet.handlers[animFrame], constants71[1], constants71[1],
								GameGraphics.imageWidth(animSet.handlers[animFrame]),
								GameGraphics.imageHeight(animSet.handlers[animFrame]), transform, posX, drawY,
								EntryCache.anchor);
				} else {
					// Time since startTime picks the body's height: the full image below 400 ms, a
					// reduced height below 800 ms, a further reduced height below 1200 ms. After
					// that no body is drawn, only the sprite below.
					long timeElapsed = (System.currentTimeMillis() - startTime);
					if (isNegative(compareLong(timeElapsed, 400L)))
						g.drawRegion(animSet.handlers[animFrame], constants71[1], constants71[1],
								GameGraphics.imageWidth(animSet.handlers[animFrame]),
								GameGraphics.imageHeight(animSet.handlers[animFrame]), transform, posX, drawY,
								EntryCache.anchor);
					else if (isNegative(compareLong(timeElapsed, 800L)))
						g.drawRegion(animSet.handlers[animFrame], constants71[1], constants71[1],
								GameGraphics.imageWidth(animSet.handlers[animFrame]),
								(constants71[13] * GameGraphics.imageHeight(animSet.handlers[animFrame])
										/ constants71[19]),
								transform, posX, drawY, EntryCache.anchor);
					else if (isNegative(compareLong(timeElapsed, 1200L)))
						g.drawRegion(animSet.handlers[animFrame], constants71[1], constants71[1],
								GameGraphics.imageWidth(animSet.handlers[animFrame]),
								(GameGraphics.imageHeight(animSet.handlers[animFrame]) / constants71[13]), transform,
								posX, drawY, EntryCache.anchor);
					// This sprite cycles on tickCount independently of the elapsed-time stages,
					// and some remainders draw nothing.
					if (isLess(GameState4.tickCount % constants71[12], constants71[20]))
						BatchQueue.drawSprite(g, constants71[120], posX, drawY, constants71[1],
								EntryCache.anchor);
					else if (isLess(GameState4.tickCount % constants71[12], constants71[47]))
						BatchQueue.drawSprite(g, constants71[121], posX, drawY, constants71[1],
								EntryCache.anchor);
					else if (isLess(GameState4.tickCount % constants71[12], constants71[46]))
						BatchQueue.drawSprite(g, constants71[122], posX, drawY, constants71[1],
								EntryCache.anchor);
				}
				// Skipped when anything earlier in the try threw.
				drawEffects(g, posX, drawY, constants71[1]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			int barY = drawY;
			int time;
			// the selected actor gets a bar over its head
			if (isNotNull(Actor2.getInstance().activeItem)
					&& isNonZero(Actor2.getInstance().activeItem.equals(this) ? 1 : 0)
					&& isNotEqual(this.mode, constants71[2])) {
				if (isNonZero(this.active2 ? 1 : 0)) {
					// time is the larger of layer and frameIndex2, which caps the percentage at
					// 100. For example, frameIndex2 150 and layer 100 give time 150, so times is
					// 100. The 100L keeps the product in long.
					if (isLess(time = layer, frameIndex2))
						time = frameIndex2;
					int times = (int) (frameIndex2 * 100L / time);
					int frameX = chunkSize;
					int frameY = constants71[47];
					// active2 always holds in this branch, so this block always runs here.
					if (!isNotEqual(this.drawDepth, constants71[2])
							|| !isNotEqual(this.drawDepth, constants71[20])
							|| !isNotEqual(this.drawDepth, constants71[13]) || isNonZero(this.active2 ? 1 : 0)) {
						frameY = constants71[46];
						frameX += frameX / constants71[20];
					}
					// The extra 2 pixels widen the frame that the outline and background use.
					frameX += 2;
					int movingTime;
					// The filled width never drops below constants71[20], so even a near-empty bar
					// shows a sliver.
					if (isLess(movingTime = frameX * times / constants71[9], constants71[20]))
						movingTime = constants71[20];
					if (!isNotEqual(this.channel, constants71[74])
							|| isEqual(this.channel, constants71[80]))
						barY = drawY - constants71[53];
					if (isNotEqual(this.channel, constants71[58])
							&& isNotEqual(this.channel, constants71[86])) {
						// Background first, then the filled part, then the outline, so the outline
						// stays on top.
						g.setColor(constants71[124]);
						g.fillRect(posX - (frameX / constants71[20]) - constants71[2],
								barY - scrollOffset - constants71[55], frameX, frameY);
						g.setColor(getBarColor());
						g.fillRect(posX - (frameX / constants71[20]) - constants71[2],
								barY - scrollOffset - constants71[55], movingTime, frameY);
						g.setColor(constants71[1]);
						g.drawRect(posX - (frameX / constants71[20]) - constants71[2],
								barY - scrollOffset - constants71[55], frameX, frameY);
					} else {
						BatchQueue.drawSprite(g, constants71[125], posX, barY - scrollOffset, constants71[1],
								constants71[126]);
					}
				} else {
					if (isLess(time = layer, frameIndex2))
						time = frameIndex2;
					int times = (int) (frameIndex2 * 100L / time);
					int frameX = chunkSize;
					// This is the only sizing difference from the active2 branch: channels above
					// constants71[57] halve the base width.
					if (isGreater(this.channel, constants71[57]))
						frameX = chunkSize / constants71[20];
					int frameY = constants71[47];
					if (!isNotEqual(this.drawDepth, constants71[2])
							|| !isNotEqual(this.drawDepth, constants71[20])
							|| !isNotEqual(this.drawDepth, constants71[13]) || isNonZero(this.active2 ? 1 : 0)) {
						frameY = constants71[46];
						frameX += frameX / constants71[20];
					}
					frameX += 2;
					int movingTime;
					if (isLess(movingTime = frameX * times / constants71[9], constants71[20]))
						movingTime = constants71[20];
					if (!isNotEqual(this.channel, constants71[74])
							|| isEqual(this.channel, constants71[80]))
						barY = drawY - constants71[53];
					if (isNotEqual(this.channel, constants71[58])
							&& isNotEqual(this.channel, constants71[86])) {
						g.setColor(constants71[124]);
						g.fillRect(posX - (frameX / constants71[20]) - constants71[2],
								barY - scrollOffset - constants71[55], frameX, frameY);
						g.setColor(getBarColor());
						g.fillRect(posX - (frameX / constants71[20]) - constants71[2],
								barY - scrollOffset - constants71[55], movingTime, frameY);
						g.setColor(constants71[1]);
						g.drawRect(posX - (frameX / constants71[20]) - constants71[2],
								barY - scrollOffset - constants71[55], frameX, frameY);
					} else {
						BatchQueue.drawSprite(g, constants71[125], posX, barY - scrollOffset, constants71[1],
								constants71[126]);
					}
				}
				// Only a positive drawDepth shows a rank label. drawDepth also indexes
				// Texts.rankNames, so it must stay within that array.
				if (isPositive(this.drawDepth)) {
					if (isEqual(this.drawDepth, constants71[2]))
						FontSet.regular.drawText(g, Texts.rankNames[this.drawDepth], posX,
								barY - scrollOffset - constants71[127], constants71[20], FontSet.style);
					else if (isEqual(this.drawDepth, constants71[20]))
						FontSet.regular.drawText(g, Texts.rankNames[this.drawDepth], posX,
								barY - scrollOffset - constants71[127], constants71[20], FontSet.style);
					else if (isEqual(this.drawDepth, constants71[13]))
						FontSet.highlight.drawText(g, Texts.rankNames[this.drawDepth], posX,
								barY - scrollOffset - constants71[127], constants71[20], FontSet.style);
					// With a rank label shown, the enabled icon sits higher so the two do not
					// overlap.
					if (isNonZero(this.enabled ? 1 : 0)) {
						BatchQueue.drawSprite(g, constants71[128], posX,
								barY - scrollOffset - constants71[129], constants71[1], constants71[126]);
					}
				} else if (isNonZero(enabled ? 1 : 0))
					BatchQueue.drawSprite(g, constants71[128], posX, barY - scrollOffset - constants71[54],
							constants71[1], constants71[126]);
			} else if (isPositive(this.drawDepth)) {
				if (isEqual(this.drawDepth, constants71[2]))
					FontSet.regular.drawText(g, Texts.rankNames[this.drawDepth], posX,
							drawY - scrollOffset - constants71[53], constants71[20], FontSet.style);
				else if (isEqual(this.drawDepth, constants71[20]))
					FontSet.regular.drawText(g, Texts.rankNames[this.drawDepth], posX,
							drawY - scrollOffset - constants71[53], constants71[20], FontSet.style);
				else if (isEqual(this.drawDepth, constants71[13]))
					FontSet.highlight.drawText(g, Texts.rankNames[this.drawDepth], posX,
							drawY - scrollOffset - constants71[53], constants71[20], FontSet.style);
				if (isNonZero(enabled ? 1 : 0)) {
					BatchQueue.drawSprite(g, constants71[128], posX, drawY - scrollOffset - constants71[130],
							constants71[1], constants71[126]);
				}
			} else {
				if (isNonZero(enabled ? 1 : 0)) {
					BatchQueue.drawSprite(g, constants71[128], posX, drawY - scrollOffset - constants71[19],
							constants71[1], constants71[126]);
				}
			}
			if (isNonZero(flagActive ? 1 : 0)) {
				// The two sprites alternate on tickCount, giving a blinking effect.
				if (isZero(GameState4.tickCount % constants71[20]))
					BatchQueue.drawSprite(g, constants71[131], posX, drawY - scrollOffset / constants71[20],
							constants71[1], constants71[13]);
				else
					BatchQueue.drawSprite(g, constants71[132], posX, drawY - scrollOffset / constants71[20],
							constants71[1], constants71[13]);
			}
			if (isNonZero(enabled2 ? 1 : 0))
				BatchQueue.drawSprite(g, constants71[133], posX, drawY, constants71[1], constants71[126]);
			if (isNonZero(blocked ? 1 : 0)) {
				// The tick remainder selects one of three sprites, and remainders not listed draw
				// nothing.
				if (isNonZero(time = GameState4.tickCount % constants71[46]) && isNotEqual(time, constants71[2])) {
					if (isNotEqual(time, constants71[20]) && isNotEqual(time, constants71[13])) {
						if (!isNotEqual(time, constants71[47]) || isEqual(time, constants71[19]))
							BatchQueue.drawSprite(g, constants71[134], posX,
									drawY - scrollOffset - constants71[19], constants71[1], constants71[13]);
					} else
						BatchQueue.drawSprite(g, constants71[135], posX, drawY - scrollOffset - constants71[19],
								constants71[1], constants71[13]);
				} else {
					BatchQueue.drawSprite(g, constants71[136], posX, drawY - scrollOffset - constants71[19],
							constants71[1], constants71[13]);
				}
			}
			if (isNonZero(flagged ? 1 : 0)) {
				// Each remainder picks one sprite and one position around the body; the returns
				// only skip the remaining checks.
				time = GameState4.tickCount % constants71[50];
				if (isZero(time)) {
					BatchQueue.drawSprite(g, constants71[137], posX - chunkSize / constants71[20],
							(drawY - scrollOffset) + scrollOffset / constants71[47], constants71[1], constants71[13]);
					return;
				}
				if (isEqual(time, constants71[2])) {
					BatchQueue.drawSprite(g, constants71[138], posX - chunkSize / constants71[20],
							(drawY - scrollOffset) + scrollOffset / constants71[47], constants71[1], constants71[13]);
					return;
				}
				if (isEqual(time, constants71[20])) {
					BatchQueue.drawSprite(g, constants71[139], posX - chunkSize / constants71[20],
							(drawY - scrollOffset) + scrollOffset / constants71[47], constants71[1], constants71[13]);
					return;
				}
				if (isEqual(time, constants71[13])) {
					BatchQueue.drawSprite(g, constants71[140], posX - chunkSize / constants71[20],
							(drawY - scrollOffset) + scrollOffset / constants71[47], constants71[1], constants71[13]);
					return;
				}
				if (isEqual(time, constants71[47])) {
					BatchQueue.drawSprite(g, constants71[137], posX + chunkSize / constants71[20], drawY - scrollOffset,
							constants71[1], constants71[13]);
					return;
				}
				if (isEqual(time, constants71[19])) {
					BatchQueue.drawSprite(g, constants71[138], posX + chunkSize / constants71[20], drawY - scrollOffset,
							constants71[1], constants71[13]);
					return;
				}
				if (isEqual(time, constants71[46])) {
					BatchQueue.drawSprite(g, constants71[139], posX + chunkSize / constants71[20], drawY - scrollOffset,
							constants71[1], constants71[13]);
					return;
				}
				if (isEqual(time, constants71[0])) {
					BatchQueue.drawSprite(g, constants71[140], posX + chunkSize / constants71[20], drawY - scrollOffset,
							constants71[1], constants71[13]);
					return;
				}
				if (isEqual(time, constants71[12])) {
					BatchQueue.drawSprite(g, constants71[137], posX - chunkSize / constants71[20], drawY,
							constants71[1], constants71[13]);
					return;
				}
				if (isEqual(time, constants71[18])) {
					BatchQueue.drawSprite(g, constants71[138], posX - chunkSize / constants71[20], drawY,
							constants71[1], constants71[13]);
					return;
				}
				if (isEqual(time, constants71[45])) {
					BatchQueue.drawSprite(g, constants71[139], posX - chunkSize / constants71[20], drawY,
							constants71[1], constants71[13]);
					return;
				}
				if (isEqual(time, constants71[141])) {
					BatchQueue.drawSprite(g, constants71[140], posX - chunkSize / constants71[20], drawY,
							constants71[1], constants71[13]);
					return;
				}
				if (isEqual(time, constants71[55])) {
					BatchQueue.drawSprite(g, constants71[137], posX + chunkSize / constants71[20],
							drawY - scrollOffset / constants71[47], constants71[1], constants71[13]);
					return;
				}
				if (isEqual(time, constants71[112])) {
					BatchQueue.drawSprite(g, constants71[138], posX + chunkSize / constants71[20],
							drawY - scrollOffset / constants71[47], constants71[1], constants71[13]);
					return;
				}
				if (isEqual(time, constants71[142])) {
					BatchQueue.drawSprite(g, constants71[139], posX + chunkSize / constants71[20],
							drawY - scrollOffset / constants71[47], constants71[1], constants71[13]);
					return;
				}
				// Remainders matching none of the listed values draw no flagged icon on that tick.
				if (isEqual(time, constants71[54])) {
					BatchQueue.drawSprite(g, constants71[140], posX + chunkSize / constants71[20],
							drawY - scrollOffset / constants71[47], constants71[1], constants71[13]);
				}
			}
		}
	}
}
