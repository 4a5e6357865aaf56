/*
 * Builds a form of one toggle and four numeric text fields, shows it as soon as it is constructed,
 * and persists the values as a binary record under "SettingIDQuai". The static initializer sets
 * the four ints from a single RemoteConfig.ids entry, loadSettings overwrites them from the stored
 * record, the constructor seeds the widgets, and onEvent parses them back, stores the record and
 * switches to Scroller2.instance. The field order in onEvent and loadSettings defines the record
 * layout and must match.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class SettingsSync implements Listener2 {
	/**
	 * Holds the widgets, both descriptors and this listener, and is the component the constructor
	 * puts on screen.
	 */
	private Group3 componentList = new Group3(RemoteConfig.keys[SettingsSync.constants[0]]);
	private Choice enabledToggle = new Choice(RemoteConfig.keys[SettingsSync.constants[1]], SettingsSync.constants[2], RemoteConfig.stringTables[SettingsSync.constants[2]], (Bitmap[])null);
	private SizedItem countField = new SizedItem(RemoteConfig.keys[SettingsSync.constants[3]], String.valueOf(SettingsSync.savedCount), SettingsSync.constants[4], SettingsSync.constants[5]);
	private SizedItem firstField;
	private SizedItem delayField;
	private SizedItem modeField;
	private Descriptor3 requestKey;
	private Descriptor3 limitKey;
	/**
	 * Filled by initConstants from the static initializer, before any instance field initializer
	 * reads it.
	 */
	private static int[] constants;
	public static int savedCount;
	public static int savedLimit;
	public static int savedDelay;
	public static int savedMode;
	public static boolean savedEnabled;
	
	// Restores the saved values; a missing or unreadable record leaves the current ones in place.
	static void loadSettings() {
		final byte[] bytes = ConfigStore.readBytes("SettingIDQuai");
		if (isNull(bytes)) {
			return;
		}
		final ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
		final DataInputStream data = new DataInputStream(bais);
		// Each field is assigned as it is read, so a 16-byte record sets all four ints, then
		// readBoolean throws and savedEnabled keeps its value.
		try {
			SettingsSync.savedCount = data.readInt();
			SettingsSync.savedLimit = data.readInt();
			SettingsSync.savedDelay = data.readInt();
			SettingsSync.savedMode = data.readInt();
			SettingsSync.savedEnabled = data.readBoolean();
		}
		catch (Exception ex) {}
		finally {
			try {
				data.close();
				bais.close();
			}
			catch (Exception ex2) {}
		}
	}
	
	private static boolean isZero(final int i) {
		return i == 0;
	}
	
	public SettingsSync() {
		// firstField is seeded from savedLimit, and onEvent writes its parsed text back to
		// savedLimit.
		this.firstField = new SizedItem(RemoteConfig.keys[SettingsSync.constants[6]], String.valueOf(SettingsSync.savedLimit), SettingsSync.constants[4], SettingsSync.constants[5]);
		this.delayField = new SizedItem(RemoteConfig.keys[SettingsSync.constants[7]], String.valueOf(SettingsSync.savedDelay), SettingsSync.constants[4], SettingsSync.constants[5]);
		this.modeField = new SizedItem(RemoteConfig.keys[SettingsSync.constants[8]], String.valueOf(SettingsSync.savedMode), SettingsSync.constants[4], SettingsSync.constants[5]);
		this.componentList.addMember(this.enabledToggle);
		"".length();
		this.componentList.addMember(this.countField);
		"".length();
		this.componentList.addMember(this.firstField);
		"".length();
		this.componentList.addMember(this.delayField);
		"".length();
		this.componentList.addMember(this.modeField);
		"".length();
		this.requestKey = new Descriptor3(RemoteConfig.keys[SettingsSync.constants[9]], SettingsSync.constants[10], SettingsSync.constants[2]);
		this.limitKey = new Descriptor3(RemoteConfig.keys[SettingsSync.constants[11]], SettingsSync.constants[5], SettingsSync.constants[2]);
		this.componentList.addMember(this.requestKey);
		this.componentList.addMember(this.limitKey);
		this.componentList.addMember(this);
		final Choice enabledToggle = this.enabledToggle;
		int n;
		// savedEnabled picks the toggle entry: true selects constants[12], false selects
		// constants[2]; onEvent maps the selection back with the same pair, so the two places must
		// change together.
		if (isNonZero(SettingsSync.savedEnabled ? 1 : 0)) {
			n = SettingsSync.constants[12];
			"".length();
			if ("  ".length() > "  ".length()) {
				throw null;
			}
		}
		else {
			n = SettingsSync.constants[2];
		}
		enabledToggle.setSelected(n, SettingsSync.constants[2] != 0);
		// Constructing the object puts the form on screen at once through Binding.
		Binding.forTarget(AppConfig.instance).setComponent(this.componentList);
	}
	
	private static boolean isNonZero(final int i) {
		return i != 0;
	}
	
	// Saves the form values when the request key is pressed, then returns to the previous screen.
	@Override
	public void onEvent(final Descriptor3 source, final Component component) {
		// Only requestKey stores the record; limitKey, or any other source, skips to the screen
		// switch at the end.
		if (isSame(source, this.requestKey)) {
			final ByteArrayOutputStream bao = new ByteArrayOutputStream();
			final DataOutputStream data = new DataOutputStream(bao);
			try {
				// Each field is parsed and assigned in turn, so a bad entry leaves earlier ones
				// updated but unstored: count "5", limit "7", delay "x" sets savedCount to 5 and
				// savedLimit to 7, then throws before anything is written.
				SettingsSync.savedCount = Integer.parseInt(this.countField.getText());
				SettingsSync.savedLimit = Integer.parseInt(this.firstField.getText());
				SettingsSync.savedDelay = Integer.parseInt(this.delayField.getText());
				SettingsSync.savedMode = Integer.parseInt(this.modeField.getText());
				int firstSelected;
				// A first selection of 0 gives constants[2], any other gives constants[12];
				// savedEnabled is then the low bit of that value.
				if (isZero(this.enabledToggle.getFirstSelected())) {
					firstSelected = SettingsSync.constants[2];
					"".length();
					if (((0x9C ^ 0x9B ^ (0x84 ^ 0xA7)) & (0x2E ^ 0x2B ^ (0x40 ^ 0x61) ^ -" ".length())) > 0) {
						return;
					}
				}
				else {
					firstSelected = SettingsSync.constants[12];
				}
				SettingsSync.savedEnabled = ((firstSelected & 1) != 0x0);
				// Record layout is four ints then one boolean, 4*4 + 1 = 17 bytes, read in the
				// same order by loadSettings.
				data.writeInt(SettingsSync.savedCount);
				data.writeInt(SettingsSync.savedLimit);
				data.writeInt(SettingsSync.savedDelay);
				data.writeInt(SettingsSync.savedMode);
				data.writeBoolean(SettingsSync.savedEnabled);
				ConfigStore.storeBytes("SettingIDQuai", bao.toByteArray());
				data.flush();
				bao.flush();
				BattleController.logMessage(RemoteConfig.keys[SettingsSync.constants[13]]);
			}
			catch (Exception ex) {
				// A failed parse or store still leaves the form, the same way a successful save
				// does, and logs nothing.
				Binding.forTarget(AppConfig.instance).setComponent(Scroller2.instance);
				return;
			}
			"".length();
			if ("  ".length() < 0) {
				return;
			}
		}
		Binding.forTarget(AppConfig.instance).setComponent(Scroller2.instance);
	}
	
	private static boolean isNull(final Object o) {
		return o == null;
	}
	
	private static boolean isSame(final Object o, final Object o2) {
		return o == o2;
	}
	
	/**
	 * Fills the 14-entry table that every key, string table, size and entry index in this class is
	 * read through.
	 */
	private static void initConstants() {
		SettingsSync.constants = new int[14];
		SettingsSync.constants[0] = ~0x7207 & 0x73DF;
		SettingsSync.constants[1] = -(~0x654A & 0x774F) & (~0x4002 & 0x53DF);
		SettingsSync.constants[2] = " ".length();
		SettingsSync.constants[3] = -(~0x1310 & 0x5316) & (~0x1820 & 0x59FF);
		SettingsSync.constants[4] = 0x2F ^ 0x25;
		SettingsSync.constants[5] = "  ".length();
		SettingsSync.constants[6] = -(~0x61C0 & 0x77E5) & (~0x2000 & 0x37FF);
		SettingsSync.constants[7] = ~0x1C22 & 0x1DFE;
		SettingsSync.constants[8] = ~0x7E20 & 0x7FFD;
		SettingsSync.constants[9] = -(~0x2D91 & 0x3DDB) & (~0x6820 & 0x79FB);
		SettingsSync.constants[10] = 0xA5 ^ 0xA1;
		SettingsSync.constants[11] = -(~0xB0 & 0x6CB1) & (~0x1055 & 0x7DFF);
		SettingsSync.constants[12] = (0x9B ^ 0x8F ^ (7 ^ 0x18)) & (122 + 6 - 7 + 63 ^ 5 + 71 - 43 + 146 ^ -" ".length());
		SettingsSync.constants[13] = -(~0x132 & 0x4B3B) & (~0x41 & 0x4BEF);
	}
	
	static {
		// initConstants runs first; savedCount, savedLimit, savedDelay and savedMode all start
		// from the same RemoteConfig.ids entry, and savedEnabled keeps the Java default false
		// until a record is loaded or saved.
		initConstants();
		SettingsSync.savedCount = RemoteConfig.ids[SettingsSync.constants[2]];
		SettingsSync.savedLimit = RemoteConfig.ids[SettingsSync.constants[2]];
		SettingsSync.savedDelay = RemoteConfig.ids[SettingsSync.constants[2]];
		SettingsSync.savedMode = RemoteConfig.ids[SettingsSync.constants[2]];
	}
}
