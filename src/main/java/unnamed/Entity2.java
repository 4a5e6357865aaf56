/*
 * Draws and animates a map object whose tile entry comes from the shared tiles2 table, chosen by
 * the constructor's offset. process draws three tile kinds as one fixed image; other kinds are
 * drawn as three layered parts from Registry.holders, then an optional overlay animation and the
 * tile's label. The preferred target gets an extra marker. update picks the overlay animation from
 * Registry.layers while none is set, and updateIndices clears it on every entry of
 * Registry.entityList so the next update picks again.
 */
package unnamed;

public final class Entity2 extends TileLayer {

	public GridBounds tile;

	/**
	 * Must be filled before any object is built, since the constructor reads tiles2[offset]
	 * directly; an out-of-range offset throws.
	 */
	public static GridBounds[] tiles2;

	/**
	 * The type argument is not stored. level goes into mode4, and a value of 15 makes process draw
	 * nothing.
	 */
	public Entity2(int type, int level, int x, int y, int offset) {

		posX = x;
		anchorY3 = y;
		mode4 = level;

		tile = tiles2[offset];

	}

	/**
	 * Each element of Registry.entityList is cast to Entity2, so any other element type there
	 * throws ClassCastException.
	 */
	public static void updateIndices() {

		for (int i = 0; i < Registry.entityList.size(); ++i) {

			Entity2 entity = (Entity2) Registry.entityList.elementAt(i);

			entity.frame2 = null;

			entity.frameIndex = -1;

		}

	}

	@Override
	public final void process(ScaledPainter painter) {

		if (!isInRange() || mode4 == 15) {
			return;
		}

		// Any nonzero mode hands drawing to the base layer.
		if (mode != 0) {

			super.process(painter);

			return;

		}

		if (tile == null) {
			return;
		}

		// tile types 13, 31 and 27 are drawn as a single fixed image
		if (tile.left == 13) {

			// For the preferred target, image 988 is drawn columns plus 1 pixel above the anchor.
			if (TileLayer.getInstance().preferredTarget != null &&
				TileLayer.getInstance().preferredTarget.equals(this))
			{

				Blitter.blit(painter, 988,
					posX, anchorY3 - columns - 1,
					0, 33);

			}

			Blitter.blit(painter, 1060,
				posX, anchorY3,
				0, 33);

			// The text sits font height plus 12 pixels above the anchor.
			Graphics2.painter.drawText(painter, String.valueOf(Context.elapsed),
				posX, anchorY3 - 10 - 2 - Graphics2.font.getHeight(),
				2);

			return;

		} else if (tile.left == 31) {

			if (TileLayer.getInstance().preferredTarget != null &&
				TileLayer.getInstance().preferredTarget.equals(this))
			{

				Blitter.blit(painter, 988,
					posX, anchorY3 - columns - 1,
					0, 33);

			}

			Blitter.blit(painter, 1291,
				posX, anchorY3,
				0, 33);

			return;

		} else if (tile.left == 27) {

			if (TileLayer.getInstance().preferredTarget != null &&
				TileLayer.getInstance().preferredTarget.equals(this))
			{

				Blitter.blit(painter, 988,
					posX, anchorY3 - columns - 1,
					0, 33);

			}

			Blitter.blit(painter, 1224,
				posX, anchorY3,
				0, 33);

			return;

		}

		// Each part takes its image source from a different tile field, used as an index into
		// Registry.holders.
		SlotArrayHolder holderH = Registry.holders[tile.height];
		SlotArrayHolder holderW = Registry.holders[tile.width];
		SlotArrayHolder holderT = Registry.holders[tile.top];

		// crcTable[baseIndex][part] holds a slot index, an x offset and a y offset, and the slot
		// adds its own label and height offsets. With x offset 5 and label 3, mode3 of 1 draws the
		// part at posX+8, while the mirrored case draws it at posX-8.
		if (mode3 == 1) {

			Blitter.blit(painter, holderH.slots[TileLayer.crcTable[baseIndex][0][0]].left,
				posX + crcTable[baseIndex][0][1] + holderH.slots[TileLayer.crcTable[baseIndex][0][0]].label,
				anchorY3 - crcTable[baseIndex][0][2] + holderH.slots[TileLayer.crcTable[baseIndex][0][0]].height,
				0, 0);

			Blitter.blit(painter, holderW.slots[TileLayer.crcTable[baseIndex][1][0]].left,
				posX + crcTable[baseIndex][1][1] + holderW.slots[TileLayer.crcTable[baseIndex][1][0]].label,
				anchorY3 - crcTable[baseIndex][1][2] + holderW.slots[TileLayer.crcTable[baseIndex][1][0]].height,
				0, 0);

			Blitter.blit(painter, holderT.slots[TileLayer.crcTable[baseIndex][2][0]].left,
				posX + crcTable[baseIndex][2][1] + holderT.slots[TileLayer.crcTable[baseIndex][2][0]].label,
				anchorY3 - crcTable[baseIndex][2][2] + holderT.slots[TileLayer.crcTable[baseIndex][2][0]].height,
				0, 0);

		} else {

			// mirrored drawing
			Blitter.blit(painter, holderH.slots[TileLayer.crcTable[baseIndex][0][0]].left,
				posX - crcTable[baseIndex][0][1] - holderH.slots[TileLayer.crcTable[baseIndex][0][0]].label,
				anchorY3 - crcTable[baseIndex][0][2] + holderH.slots[TileLayer.crcTable[baseIndex][0][0]].height,
				2, 24);

			Blitter.blit(painter, holderW.slots[TileLayer.crcTable[baseIndex][1][0]].left,
				posX - crcTable[baseIndex][1][1] - holderW.slots[TileLayer.crcTable[baseIndex][1][0]].label,
				anchorY3 - crcTable[baseIndex][1][2] + holderW.slots[TileLayer.crcTable[baseIndex][1][0]].height,
				2, 24);

			Blitter.blit(painter, holderT.slots[TileLayer.crcTable[baseIndex][2][0]].left,
				posX - crcTable[baseIndex][2][1] - holderT.slots[TileLayer.crcTable[baseIndex][2][0]].label,
				anchorY3 - crcTable[baseIndex][2][2] + holderT.slots[TileLayer.crcTable[baseIndex][2][0]].height,
				2, 24);

		}

		if (frameIndex >= 0 && frame2 != null) {

			if (mode == 0) {

				Blitter.blit(painter, frame2.frames[frameIndex].top,
					posX + frame2.frames[frameIndex].left,
					anchorY3 + frame2.frames[frameIndex].height,
					0, 3);

				// advance the animation every second tick
				if (AssetLoader.counter % 2 == 0) {

					// The index wraps to zero at the end of the frame array, so with 4 frames it
					// runs 0,1,2,3,0, stepping only on even counter values.
					++frameIndex;

					if (frameIndex >= frame2.frames.length) {
						frameIndex = 0;
					}

				}

			}

		}

		// The preferred target's label is raised to font height plus 7 above columns, leaving room
		// for the marker at columns plus 2. Other objects get their label at font height plus 3.
		if (TileLayer.getInstance().preferredTarget != null &&
			TileLayer.getInstance().preferredTarget.equals(this))
		{

			Graphics2.iconPainter.drawLabel(painter, tile.label,
				posX, anchorY3 - columns - Graphics2.font.getHeight() - 7,
				2, Graphics2.shade);

			Blitter.blit(painter, 988,
				posX, anchorY3 - columns - 2,
				0, 33);

		} else {

			Graphics2.iconPainter.drawLabel(painter, tile.label,
				posX, anchorY3 - columns - 3 - Graphics2.font.getHeight(),
				2, Graphics2.shade);

		}

	}

	@Override
	public final void update() {

		// pick an overlay animation when none is running
		if (frame2 == null && tile != null) {

			byte[] blob = Tables.blobs[5];

			// When debug is 9 or 10 and the byte of blob 5 at the event queue position matches
			// tile.left, layer 57 is used when there is no sheet. With a sheet, layer 62 is used
			// only once the sheet is on its last frame.
			if (TileLayer.getInstance().debug >= 9 &&
				TileLayer.getInstance().debug <= 10 &&
				TileLayer.getInstance().eventQueue.position > 0 &&
				blob[TileLayer.getInstance().eventQueue.position] == tile.left)
			{

				if (TileLayer.getInstance().sheet != null) {

					if (TileLayer.getInstance().sheet != null) {

						if (TileLayer.getInstance().sheet.index + 1 ==
							TileLayer.getInstance().sheet.frames.length)
						{

							frame2 = Registry.layers[62];
							frameIndex = 0;

						}

					}

				} else {

					frame2 = Registry.layers[57];
					frameIndex = 0;

				}

			} else {

				// Otherwise a fresh byte is compared with tile.left. On a match, layer 62 is used
				// if a sheet exists and is on its last frame, else layer 57. With no match, frame2
				// stays null until a later update.
				Registry.refreshState();

				byte key = Registry.nextByte();

				if (TileLayer.getInstance().sheet != null ||
					key != tile.left)
				{

					if (TileLayer.getInstance().sheet != null) {

						if (key == tile.left) {

							if (TileLayer.getInstance().sheet.index + 1 ==
								TileLayer.getInstance().sheet.frames.length)
							{

								frame2 = Registry.layers[62];

							} else {

								frame2 = Registry.layers[57];

							}

							frameIndex = 0;

						}

					}

				} else {

					frame2 = Registry.layers[57];
					frameIndex = 0;

				}

			}

		}

		// The base update runs on every call, whether or not an animation was picked.
		super.update();

	}

}
