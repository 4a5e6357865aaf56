/*
 * Menu entry whose kind comes from Config.ids, picked by a style byte from 0 to 6. Static helpers
 * walk the shared GameWorld.entries list to re-resolve or clear each entry's owner by key. An
 * entry whose key equals the Unit3 instance's chunkSize is owned by that instance, and
 * refreshOwners leaves such entries alone.
 */
package unnamed;

public final class MenuEntry {

	public boolean visible;
	public Unit3 owner;
	public int key;
	public short kind;
	public String text;
	public int style;
	private static int[] constants;
	public int slot;

	static {
		initConstants();
	}

	/**
	 * Leaves key at 0 and owner null; a label outside 0 to 6 leaves kind at 0.
	 */
	public MenuEntry(byte label, int screen, String param, int boardType) {
		switch (label) {
			case 0:
				kind = (short) Config.ids[constants[0]];
				break;
			case 1:
				kind = (short) Config.ids[constants[1]];
				break;
			case 2:
				kind = (short) Config.ids[constants[2]];
				break;
			case 3:
				kind = (short) Config.ids[constants[3]];
				break;
			case 4:
				kind = (short) Config.ids[constants[4]];
				break;
			case 5:
				kind = (short) Config.ids[constants[5]];
				break;
			case 6:
				kind = (short) Config.ids[constants[6]];
				break;
		}
		text = param;
		style = screen;
		slot = boardType;
	}

	public static void refreshOwners() {
		// Walks entries from constants[7] and re-resolves each owner through
		// GameWorld.lookupOwner; entries keyed to the Unit3 instance keep theirs.
		for (int i = constants[7]; i < GameWorld.entries.size(); i++) {
			MenuEntry e = (MenuEntry) GameWorld.entries.elementAt(i);
			if (e.key != Unit3.getInstance().chunkSize) {
				e.owner = GameWorld.lookupOwner(e.key);
			}
		}
	}

	private static void initConstants() {
		constants = new int[8];
		constants[0] = 0x3C ^ 0xC;
		constants[1] = (0x62 ^ 0x79) ^ (0xB2 ^ 0x98);
		constants[2] = (48 + 44 + 42 + 34) ^ (67 + 17 - 44 + 114);
		constants[3] = (0xC ^ 0x29) ^ (0x36 ^ 0x20);
		constants[4] = 0x12 ^ 0x26;
		constants[5] = (0x17 ^ 0x3B) ^ (0x59 ^ 0x40);
		constants[6] = 0xA9 ^ 0x9F;
		constants[7] = (0x77 ^ 0x2C ^ (0x8 ^ 0x75)) & (0x1F ^ 0x39 ^ (0x25 ^ 0x76) & ~(0xD1 ^ 0x82) ^ -1);
	}

	public static void clearOwner(int i) {
		// Clears only the first entry whose key matches, then stops.
		for (int k = constants[7]; k < GameWorld.entries.size(); k++) {
			MenuEntry e = (MenuEntry) GameWorld.entries.elementAt(k);
			if (e.key == i) {
				e.owner = null;
				break;
			}
		}
	}

	public MenuEntry(int chunkKey, byte style, String text, boolean visible) {
		key = chunkKey;
		this.visible = visible;
		switch (style) {
			case 0:
				kind = (short) Config.ids[constants[0]];
				break;
			case 1:
				kind = (short) Config.ids[constants[1]];
				break;
			case 2:
				kind = (short) Config.ids[constants[2]];
				break;
			case 3:
				kind = (short) Config.ids[constants[3]];
				break;
			case 4:
				kind = (short) Config.ids[constants[4]];
				break;
			case 5:
				kind = (short) Config.ids[constants[5]];
				break;
			case 6:
				kind = (short) Config.ids[constants[6]];
				break;
		}
		this.text = text;
		// The owner is resolved once here; refreshOwners re-resolves it later for entries not
		// keyed to the Unit3 instance.
		if (chunkKey == Unit3.getInstance().chunkSize) {
			owner = Unit3.getInstance();
		} else {
			owner = GameWorld.lookupOwner(chunkKey);
		}
	}
}
