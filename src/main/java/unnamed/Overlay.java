/*
 * Holds one on-screen overlay entry, either a plain label or a countdown, optionally with a sprite
 * for its slot. The constructor fixes the expiry time and display mode, render draws the entry at
 * a given anchor, and update sets the ready flag once a countdown has run out. When level is not
 * -1, render fetches the sprite through the shared Drawing.cache and asks the server for it while
 * it is missing.
 */
package unnamed;

public final class Overlay {

	/**
	 * For mode 1 this is the absolute wall-clock millisecond when the countdown ends; for mode 0
	 * it holds the raw seconds argument instead.
	 */
	long expiresAt;

	public String label;

	public short slot;

	public short level;

	public boolean ready;

	private byte mode;

	public void render(final Canvas4 canvas, final int x, final int y) {
		if (level != -1) {
			// The cache key is the slot as a decimal string, so every overlay with the same slot
			// shares one entry.
			Timestamp timestamp = Drawing.cache.get(String.valueOf(slot));
			if (timestamp == null) {
				timestamp = new Timestamp();
				Drawing.cache.put(String.valueOf(slot), timestamp);
				timestamp.target = UiManager.lookup(ResourceLoader.resolve(String.valueOf(slot)));
				if (timestamp.target == null) {
					// The request time is stamped so the once-a-minute retry below measures from
					// this first request.
					timestamp.timeoutMs = System.currentTimeMillis();
					Connection.getInstance().sendInt2(slot);
				}
			} else if (timestamp.target == null && System.currentTimeMillis() - timestamp.timeoutMs > 60000) {
				// ask again for a sprite that is still missing, at most once a minute
				timestamp.timeoutMs = System.currentTimeMillis();
				Connection.getInstance().sendInt2(slot);
			}
			// Nothing is drawn until the sprite has arrived, not even the label.
			if (timestamp == null || timestamp.target == null) {
				return;
			}
			if (mode == 0) {
				final int textWidth = TextRenderer.primary.measure(String.valueOf(new StringBuilder().append(label).append((Tables.keys[70]))));
				// The sprite sits left of x by the text width plus twice the sprite width, and a
				// quarter of its height below y.
				canvas.drawSprite(timestamp.target, x - textWidth - (timestamp.target.getWidth() << 1), y + Canvas4.getSpriteHeight(timestamp.target) / 4, (0));
				// The primary and shadow passes draw the same text one pixel apart in x and y.
				TextRenderer.primary.draw(canvas, label, x - textWidth - (timestamp.target.getWidth() << 1) + 1 + Canvas4.getSpriteWidth(timestamp.target), y + 1 + Canvas4.getSpriteHeight(timestamp.target) / 4, (0));
				TextRenderer.shadow.draw(canvas, label, x - textWidth - (timestamp.target.getWidth() << 1) + Canvas4.getSpriteWidth(timestamp.target), y + Canvas4.getSpriteHeight(timestamp.target) / 4, (0));
			} else if (mode == 1) {
				// Integer division truncates: 90 500 ms remaining gives 90 seconds.
				final int secondsLeft = (int) ((expiresAt - System.currentTimeMillis()) / 1000);
				final int textWidth = TextRenderer.primary.measure(String.valueOf(new StringBuilder().append(formatSeconds(secondsLeft)).append((Tables.keys[71]))));
				canvas.drawSprite(timestamp.target, x - textWidth - (timestamp.target.getWidth() << 1), y + Canvas4.getSpriteHeight(timestamp.target) / 4, (0));
				TextRenderer.primary.draw(canvas, String.valueOf(new StringBuilder().append((Tables.keys[70])).append(formatSeconds(secondsLeft))), x - textWidth - (timestamp.target.getWidth() << 1) + 1 + Canvas4.getSpriteWidth(timestamp.target), y + 1 + Canvas4.getSpriteHeight(timestamp.target) / 4, (0));
				TextRenderer.shadow.draw(canvas, String.valueOf(new StringBuilder().append((Tables.keys[70])).append(formatSeconds(secondsLeft))), x - textWidth - (timestamp.target.getWidth() << 1) + Canvas4.getSpriteWidth(timestamp.target), y + Canvas4.getSpriteHeight(timestamp.target) / 4, (0));
			}
		} else if (mode != 1) {
			TextRenderer.primary.draw(canvas, label, x + 1, y + 1, (1));
			TextRenderer.shadow.draw(canvas, label, x, y, (1));
		} else {
			final int time = (int) ((expiresAt - System.currentTimeMillis()) / 1000);
			// In text-only mode an expired countdown draws nothing.
			if (time <= 0) {
				return;
			}
			TextRenderer.primary.draw(canvas, String.valueOf(new StringBuilder().append(label).append((Tables.keys[70])).append(formatSeconds(time))), x - 4 + 1, y + 1, (1));
			TextRenderer.shadow.draw(canvas, String.valueOf(new StringBuilder().append(label).append((Tables.keys[70])).append(formatSeconds(time))), x - 4, y, (1));
		}
	}

	/**
	 * With 3725 the parts are hours 1, mins 2 and secs 5, giving hours, separator, minutes;
	 * seconds are dropped whenever hours is above zero, and 125 gives 2, separator, 5.
	 */
	private static String formatSeconds(final int i) {
		final int secs = i % 60;
		final int mins = i / 60 % 60;
		final int hours = i / 60 / 60;
		if (hours > 0) {
			return String.valueOf(new StringBuilder().append(hours).append((Tables.keys[71])).append(mins));
		} else if (mins > 0) {
			return String.valueOf(new StringBuilder().append(mins).append((Tables.keys[71])).append(secs));
		} else if (secs < 0) {
			return String.valueOf(new StringBuilder().append((Tables.keys[72])).append(secs));
		} else {
			return String.valueOf(secs);
		}
	}

	public Overlay(final short id, final short t, final long seconds, final String txt, final byte displayMode) {
		expiresAt = System.currentTimeMillis() + seconds * 1000;
		label = txt;
		slot = id;
		level = t;
		mode = displayMode;
		if (mode == 0) {
			// In mode 0 the seconds value is kept as given rather than converted to an end time.
			expiresAt = seconds;
		}
	}

	/**
	 * Only mode 1 can become ready, and this method never clears the flag once it is set.
	 */
	public void update() {
		if (mode == 1) {
			if (System.currentTimeMillis() - expiresAt >= 0) {
				ready = (1 != 0);
			}
		}
	}

}
