/*
 * Keeps a unit working around a saved location. resetState records the current map, zone and
 * position. If the registered key is present, refresh then takes one of three paths: it
 * reactivates after a recovery check, picks a new target when the map and zone match the saved
 * ones, or travels back to the saved spot. The static initializer builds the key string from
 * constant codes and registers it, which yields the hash that refresh tests.
 */
package unnamed;

public class TextRenderer6 extends BaseHandler2 {

	private static int[] constants;
	private static final int keyHash;

	@Override
	protected final Entity4 createSegment(final ClientState unit, final int x, final int y, final ClientState target, final boolean inRange, final boolean outOfRange) {
		// Both branches return the entity at the unit's position; the condition only decides
		// whether updateSelection runs first.
		if (isNonZero(AutoRunner.alertEnabled ? 1 : 0) && isPositive(AutoRunner.groupIds[ClientFlags.mapId].size())) {
			updateSelection(y, inRange);
			return entityAt(unit.posX, unit.posY);
		}
		return entityAt(unit.posX, unit.posY);
	}

	private static boolean equalInts(final int i, final int i1) {
		return i == i1;
	}

	private static boolean isNonZero(final int i) {
		return i != 0;
	}

	@Override
	public final String toString() {
		// The name is read from the shared keys table.
		return Tables.keys[constants[3]];
	}

	@Override
	public final void refresh() {
		// Until the key is registered, refresh does nothing at all.
		if (isZero(Tables.hasKey(TextRenderer6.keyHash) ? 1 : 0)) {
			return;
		}
		if (isNonZero(BaseHandler2.needsRecovery(ClientState.getInstance()) ? 1 : 0)) {
			if (isNonZero(ClientState.autoEnabled ? 1 : 0)) {
				// constants[0] is 1, so this always passes true.
				BaseHandler2.setActive(constants[0] != 0);
			}
		} else if (equalInts(savedMapId, ClientFlags.mapId) && equalInts(savedZoneId, ClientFlags.zoneId)) {
			// Already at the saved location: pick a new target here
			assignTarget(constants[1], findTarget(ClientState.targetMode, ClientState.targetRange, ClientState.targetFilter), constants[2] != 0);
			// constants[1] is -1 and constants[2] is 0, so assignTarget above receives -1 and
			// false, and selectIndex receives -1.
			selectIndex(constants[1]);
		} else if (isNonZero(ClientState.autoEnabled ? 1 : 0)) {
			// Head back to the saved location
			travelTo(savedMapId, savedZoneId, savedX, savedY);
		}
	}

	private static void initConstants() {
		constants = new int[24];
		constants[0] = " ".length();
		constants[1] = -" ".length();
		constants[2] = (0x67 ^ 0x46) & ~(0x7b ^ 0x18);
		constants[3] = 0x30 ^ 0x0b;
		constants[4] = 0x0f ^ 0x04;
		constants[5] = 0x61 ^ 0x20;
		constants[6] = 0x55 ^ 0x20;
		constants[7] = "  ".length();
		constants[8] = 0x54 ^ 0x20;
		constants[9] = "   ".length();
		constants[10] = 0x4f ^ 0x20;
		constants[11] = 0x0c ^ 0x08;
		constants[12] = 0x7f ^ 0x20;
		constants[13] = 0x0d ^ 0x08;
		constants[14] = 0x74 ^ 0x20;
		constants[15] = 0x0e ^ 0x08;
		constants[16] = 0x0f ^ 0x08;
		constants[17] = 0x64 ^ 0x20;
		constants[18] = 0x18 ^ 0x10;
		constants[19] = 0x41 ^ 0x20;
		constants[20] = 0x19 ^ 0x10;
		constants[21] = 0x4e ^ 0x20;
		constants[22] = 0x1a ^ 0x10;
		constants[23] = 0x48 ^ 0x20;
	}

	private static boolean isPositive(final int i) {
		return i > 0;
	}

	public final void resetState() {
		super.reset();
		// resetState must run before refresh relies on these values, since refresh compares
		// against them and travels to them.
		savedMapId = ClientFlags.mapId;
		savedZoneId = ClientFlags.zoneId;
		savedX = ClientState.getInstance().posX;
		savedY = ClientState.getInstance().posY;
	}

	private static boolean isZero(final int i) {
		return i == 0;
	}

	static {
		// initConstants must run first, because the key assembly below reads the constants array.
		TextRenderer6.initConstants();
		// The key is assembled from character codes
		final char[] keyChars = new char[TextRenderer6.constants[4]];
		keyChars[TextRenderer6.constants[2]] = (char) TextRenderer6.constants[5];
		keyChars[TextRenderer6.constants[0]] = (char) TextRenderer6.constants[6];
		keyChars[TextRenderer6.constants[7]] = (char) TextRenderer6.constants[8];
		keyChars[TextRenderer6.constants[9]] = (char) TextRenderer6.constants[10];
		keyChars[TextRenderer6.constants[11]] = (char) TextRenderer6.constants[12];
		keyChars[TextRenderer6.constants[13]] = (char) TextRenderer6.constants[14];
		keyChars[TextRenderer6.constants[15]] = (char) TextRenderer6.constants[6];
		keyChars[TextRenderer6.constants[16]] = (char) TextRenderer6.constants[17];
		keyChars[TextRenderer6.constants[18]] = (char) TextRenderer6.constants[19];
		keyChars[TextRenderer6.constants[20]] = (char) TextRenderer6.constants[21];
		keyChars[TextRenderer6.constants[22]] = (char) TextRenderer6.constants[23];
		// The registered hash is kept in keyHash for the check at the start of refresh.
		keyHash = Tables.registerKey(new String(keyChars));
	}
}
