/*
 * Plays short frame-sequence effects at a screen position, loading each effect's frame layout and
 * image on demand and caching both by effect id. spawnEffect builds an instance and adds it to
 * EffectQueue2.layerA. Each tick fills records[id] from the entries cache and sends one request
 * through Audio when the layout is missing and another when the image is missing. Replies arrive
 * through preloadEffect, which parses the layout, and loadEffect, which stores and persists the
 * image. Once both exist, tick advances the frame and render draws its parts, while purgeRecords
 * and purgeStates drop cache entries whose createdAt has grown too old.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;
import java.util.Hashtable;

public final class EffectTimer extends EffectQueue2 {

	private int posX;

	private int posY;

	private short id;

	/**
	 * Counts passes when the effect neither loops nor has an expiry; spawnEffect overwrites this
	 * value.
	 */
	private byte remainingTicks = (byte) RemoteConfig.values[EffectTimer.constants[0]];

	private int frameIndex;

	private boolean looping;

	/**
	 * -1 means no time limit; any other value is the wall-clock millisecond after which the
	 * current pass is the last.
	 */
	private long expiresAt;

	/**
	 * Only its sign is read here: above zero draws parts at their stored x offsets, and zero or
	 * below mirrors those offsets.
	 */
	private int repeats;

	private static int[] constants;

	/**
	 * Frame layouts keyed by the effect id as a decimal string; a FrameData2 whose codes is null
	 * is a placeholder for a pending request.
	 */
	private static Hashtable entries;

	/**
	 * Image states keyed by the effect id string and shared by every instance with that id.
	 */
	private static Hashtable states;

	/**
	 * Sized to 20 slots and indexed directly by id, so ids must lie in 0..19.
	 */
	private static FrameData2[] records;

	private TimedEntry state;

	public EffectTimer() {
		// spawnEffect replaces this default with either a deadline or -1.
		expiresAt = RemoteConfig.timestamps[constants[0]];
	}

	// Layout: tile count, tiles (skipped byte + four unsigned bytes), sprite count,
	// sprites (part count + parts of two shorts and a tile index), frame sequence.
	private static FrameData2 parse(short effectId, byte[] data) {
		// Each tile takes five bytes and each sprite part five bytes, so a sprite with count 3
		// reads 1 + 15 bytes. A read past the end or a negative count lands in the catch and
		// returns null.
		try {
			final FrameData2 frame = new FrameData2();
			final ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
			final DataInputStream input = new DataInputStream(byteStream);
			frame.tiles = new Particle[input.readByte()];
			int i = constants[0];
			while (i < frame.tiles.length) {
				frame.tiles[i] = new Particle();
				input.readByte();
				frame.tiles[i].posX = input.readUnsignedByte();
				frame.tiles[i].posY = input.readUnsignedByte();
				frame.tiles[i].speedY = input.readUnsignedByte();
				frame.tiles[i].speedX = input.readUnsignedByte();
				++i;
			}
			frame.sprites = new PixelBuffers[input.readShort()];
			int i1 = constants[0];
			while (i1 < frame.sprites.length) {
				frame.sprites[i1] = new PixelBuffers();
				final byte count = input.readByte();
				frame.sprites[i1].tileShorts = new short[count];
				frame.sprites[i1].paletteShorts = new short[count];
				frame.sprites[i1].maskBytes = new byte[count];
				int i2 = constants[0];
				while (i2 < count) {
					frame.sprites[i1].tileShorts[i2] = input.readShort();
					frame.sprites[i1].paletteShorts[i2] = input.readShort();
					frame.sprites[i1].maskBytes[i2] = input.readByte();
					++i2;
				}
				++i1;
			}
			final short readShort = input.readShort();
			frame.codes = new short[readShort];
			int i2 = constants[0];
			while (i2 < readShort) {
				frame.codes[i2] = input.readShort();
				++i2;
			}
			return frame;
		} catch (Exception ex) {
			return null;
		}
	}

	private FrameData2 currentRecord() {
		return records[id];
	}

	public static void loadEffect(short effectId, byte[] data) {
		TimedEntry entry;
		// Reuses a state that tick may already have created, so waiting instances see the handler
		// on their next tick.
		if (null == (entry = (TimedEntry) states.get(String.valueOf(effectId)))) {
			entry = new TimedEntry();
			states.put(String.valueOf(effectId), entry);
		}
		entry.handler = Display2.load(data);
		// The data is persisted under "effauto <id>" unless fallbackKind is 1, so tick can reload
		// it from Preferences instead of requesting it again.
		if (IpBlockList.fallbackKind != constants[1]) {
			Preferences.store(String.valueOf(new StringBuilder().append("effauto ").append(effectId)), data);
		}
	}

	public static void purgeRecords() {
		try {
			final Enumeration enumeration = entries.keys();
			while (enumeration.hasMoreElements()) {
				final String key = (String) enumeration.nextElement();
				final FrameData2 frame = (FrameData2) entries.get(key);
				// Layouts are dropped 600000 ms (ten minutes) after createdAt, and tick then
				// requests them again.
				if ((System.currentTimeMillis() - frame.createdAt) > 600000L) {
					entries.remove(key);
				}
			}
		} catch (Exception ex) {
		}
	}

	public static void purgeStates() {
		try {
			final Enumeration enumeration = states.keys();
			while (enumeration.hasMoreElements()) {
				final String key = (String) enumeration.nextElement();
				final TimedEntry entry = (TimedEntry) states.get(key);
				// States expire after 60000 ms, but tick refreshes createdAt on every playing
				// frame, so only idle ones are removed.
				if ((System.currentTimeMillis() - entry.createdAt) > 60000L) {
					states.remove(key);
				}
			}
		} catch (Exception ex) {
		}
	}

	public static void preloadEffect(short effectId, byte[] data) {
		// Only a placeholder whose codes is still null is filled; if parsing fails, the
		// placeholder stays and tick re-requests after 3000 ms.
		if (null == ((FrameData2) entries.get(String.valueOf(effectId))).codes) {
			new FrameData2();
			final FrameData2 frame = parse(effectId, data);
			if (null != frame) {
				entries.put(String.valueOf(effectId), frame);
			}
		}
	}

	@Override
	public final void render(final ScaledCanvas canvas) {
		if (null != state && null != state.handler) {
			if (null != currentRecord().codes) {
				// codes maps a frame index to a sprite index; each part picks a tile through
				// maskBytes, is offset by tileShorts on x and paletteShorts on y, and is drawn 1
				// pixel higher.
				final PixelBuffers buffers = currentRecord().sprites[currentRecord()
						.codes[frameIndex]];
				for (int i = constants[0]; i < buffers.tileShorts.length; ++i) {
					final Particle tile = currentRecord().tiles[buffers.maskBytes[i]];
					// At posX 100 with offset 10, the first branch draws at x 110 and the second
					// at 90, with different mode arguments.
					if (repeats > 0) {
						canvas.drawImageScaled(state.handler, tile.posX, tile.posY,
								tile.speedY, tile.speedX, constants[0], posX + buffers.tileShorts[i],
								(posY + buffers.paletteShorts[i]) - constants[1], constants[3]);
					} else {
						canvas.drawImageScaled(state.handler, tile.posX, tile.posY,
								tile.speedY, tile.speedX, constants[4], posX - buffers.tileShorts[i],
								(posY + buffers.paletteShorts[i]) - constants[1], constants[5]);
					}
				}
			}
		}
	}

	public static void spawnEffect(short effectId, int posX, int posY, byte ticks, short duration, int repeatCount) {
		final EffectTimer effect = new EffectTimer();
		effect.id = effectId;
		effect.posX = posX;
		effect.posY = posY;
		effect.remainingTicks = ticks;
		// A negative count makes the effect loop until its duration, if one is set, runs out.
		if (effect.remainingTicks < 0) {
			effect.looping = (constants[1] != 0);
		} else {
			effect.looping = (constants[0] != 0);
		}
		if (duration > 0) {
			// duration is in seconds, so 5 gives now + 5000 ms; a short times 1000 stays within
			// int range.
			effect.expiresAt = System.currentTimeMillis() + (duration * constants[2]);
		} else {
			effect.expiresAt = -1L;
		}
		effect.repeats = repeatCount;
		EffectQueue2.layerA.addElement(effect);
	}

	@Override
	public final void tick() {
		try {
			// Re-read from the cache on each tick so that a layout stored by preloadEffect, or a
			// purge, takes effect.
			records[id] = (FrameData2) entries.get(String.valueOf(id));
			if (null == records[id]) {
				// The placeholder keeps other instances with this id from sending duplicate
				// requests.
				records[id] = new FrameData2();
				entries.put(String.valueOf(id), records[id]);
				currentRecord().timeStep = System.currentTimeMillis();
				// Byte 1 with the id requests the layout; byte 0 below requests the image.
				Audio.getInstance().sendByteAndShort((byte) constants[1], id);
			} else if (null == currentRecord().codes && (System.currentTimeMillis()
					- currentRecord().timeStep) > 3000L) {
				// re-request the frame data if no answer arrived in time
				currentRecord().timeStep = System.currentTimeMillis();
				Audio.getInstance().sendByteAndShort((byte) constants[1], id);
			}
			if (null != currentRecord().codes) {
				state = (TimedEntry) states.get(String.valueOf(id));
				if (null == state) {
					state = new TimedEntry();
					states.put(String.valueOf(id), state);
					// Tries the copy that loadEffect persisted before requesting the image.
					state.handler = Display2
							.load(Preferences.readBytes(String.valueOf(new StringBuilder().append("effauto ").append(id))));

					if (null == state.handler) {
						state.baseTime = System.currentTimeMillis();
						Audio.getInstance().sendByteAndShort((byte) constants[0], id);
					}
				} else if (null == state.handler && (System.currentTimeMillis() - state.baseTime) > 6000L) {
					state.baseTime = System.currentTimeMillis();
					Audio.getInstance().sendByteAndShort((byte) constants[0], id);
				}
			}
			if (null != state && null != state.handler) {
				if (null != currentRecord().codes) {
					frameIndex += constants[1];
					if (frameIndex >= currentRecord().codes.length) {
						// With a deadline, passes repeat until it passes and the instance then
						// leaves layerA. Otherwise remainingTicks counts passes: a value of 2
						// restarts once and is removed on reaching 0.
						if (expiresAt != -1L) {
							if ((expiresAt - System.currentTimeMillis()) <= 0L) {
								EffectQueue2.layerA.removeElement(this);
							} else {
								frameIndex = constants[0];
							}
						} else if (!looping) {
							remainingTicks -= constants[1];
							if (remainingTicks <= 0) {
								EffectQueue2.layerA.removeElement(this);
							} else {
								frameIndex = constants[0];
							}
						} else {
							frameIndex = constants[0];
						}
					}
					// Marks the state as in use so purgeStates keeps it.
					state.createdAt = System.currentTimeMillis();
					return;
				}
			}
		} catch (Exception ex) {
			LogHelper.log(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[6]])
					.append(ex.toString())));
		}
	}

	private static void initConstants() {
		// Must run before records is sized from constants[3], which is why the static block calls
		// it first.
		constants = new int[7];
		constants[0] = 0;
		constants[1] = 1;
		constants[2] = 1000;
		constants[3] = 20;
		constants[4] = 2;
		constants[5] = 24;
		constants[6] = 396;
	}

	static {
		initConstants();
		EffectTimer.records = new FrameData2[EffectTimer.constants[3]];
		EffectTimer.states = new Hashtable();
		EffectTimer.entries = new Hashtable();
	}
}
