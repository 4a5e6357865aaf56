/*
 * Builds a settings form whose widgets start from static saved values, and persists those values
 * as one binary record under the key "SettingPK". The static initializer fills defaults from
 * RemoteConfig, loadSettings overwrites them from the stored record, the constructor copies them
 * into the widgets, and onEvent copies the widgets back, stores the record and switches the
 * display. The write order in onEvent and the read order in loadSettings define the record layout,
 * so the two must stay identical.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class PkSettingsSync extends ItemGroup implements ComponentListener {
	private Choice limitChoice = new Choice(RemoteConfig.keys[PkSettingsSync.constants[1]], PkSettingsSync.constants[2], RemoteConfig.stringTables[PkSettingsSync.constants[3]], (Bitmap[])null);
	private Choice keySizeChoice;
	private Choice keyRateChoice;
	private Choice flagsABChoice;
	private Choice flagsCDChoice;
	private SizedItem lengthField;
	private Descriptor saveButton;
	/**
	 * The saved values are static, so every form instance shares them and they outlive the form;
	 * the constructor reads them and a successful save in onEvent writes them.
	 */
	public static int savedKeySize;
	public static int savedKeyRate;
	public static int savedKeyCount;
	public static int savedKeyLength;
	public static int savedLimit;
	public static int savedIndex;
	public static boolean savedFlagA;
	public static boolean savedFlagB;
	public static boolean savedFlagC;
	public static boolean savedFlagD;
	/**
	 * Filled by initConstants from the static initializer; the labels, string tables, widget sizes
	 * and fixed entry indices used in this class are all looked up through it, so it must be set
	 * before any instance or default is built.
	 */
	private static int[] constants;
	
	// Saves the form values when the save button is chosen, then returns to the previous screen.
	@Override
	public void onEvent(final Descriptor source, final Component component) {
		// Only the save button stores the record; any other descriptor, such as the one added last
		// in the constructor, fails this check and goes straight to the screen switch at the end.
		if (isSame(source, this.saveButton)) {
			final ByteArrayOutputStream bao = new ByteArrayOutputStream();
			final DataOutputStream data = new DataOutputStream(bao);
			try {
				// lengthField is parsed before any value is assigned, so a bad number changes
				// nothing.
				final int keyLength = Integer.parseInt(this.lengthField.getText());
				PkSettingsSync.savedKeySize = this.keySizeChoice.getFirstSelected();
				PkSettingsSync.savedKeyRate = this.keyRateChoice.getFirstSelected();
				PkSettingsSync.savedKeyLength = keyLength;
				// flagsABChoice and flagsCDChoice each carry two independent flags, read entry by entry,
				// and the constructor sets them back the same way.
				PkSettingsSync.savedFlagA = this.flagsABChoice.isSelected(PkSettingsSync.constants[16]);
				PkSettingsSync.savedFlagB = this.flagsABChoice.isSelected(PkSettingsSync.constants[2]);
				PkSettingsSync.savedLimit = this.limitChoice.getFirstSelected();
				PkSettingsSync.savedFlagC = this.flagsCDChoice.isSelected(PkSettingsSync.constants[16]);
				PkSettingsSync.savedFlagD = this.flagsCDChoice.isSelected(PkSettingsSync.constants[2]);
				// Record layout is four ints and four booleans, 4*4 + 4*1 = 20 bytes, in exactly
				// this order; loadSettings reads the same sequence back.
				data.writeInt(PkSettingsSync.savedKeySize);
				data.writeInt(PkSettingsSync.savedKeyRate);
				data.writeInt(PkSettingsSync.savedKeyLength);
				data.writeBoolean(PkSettingsSync.savedFlagA);
				data.writeBoolean(PkSettingsSync.savedFlagB);
				data.writeInt(PkSettingsSync.savedLimit);
				data.writeBoolean(PkSettingsSync.savedFlagC);
				data.writeBoolean(PkSettingsSync.savedFlagD);
				// The record is stored before the flushes, which is enough because
				// DataOutputStream writes straight through to bao without buffering of its own.
				DataStore.storeBytes("SettingPK", bao.toByteArray());
				data.flush();
				bao.flush();
				BotLauncher.logMessage(RemoteConfig.keys[PkSettingsSync.constants[18]]);
			}
			catch (Exception ex) {
				// A failed save is reported and the form stays open, so the value can be corrected.
				BotLauncher.logMessage(String.valueOf(ex));
				return;
			}
			"".length();
			if (null != null) {
				return;
			}
		}
		// Reached after a successful save or for any descriptor other than the save button; a
		// failed save has already returned.
		Binding.forTarget(GameApp.instance).setComponent(ScaledScreen.instance);
	}
	
	// Restores the saved values; a missing or unreadable record leaves the current ones in place.
	static void loadSettings() {
		final byte[] bytes = DataStore.readBytes("SettingPK");
		if (isNull(bytes)) {
			return;
		}
		final ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
		final DataInputStream data = new DataInputStream(bais);
		// Fields are assigned one by one as they are read, so a short record updates only a
		// prefix: an 18-byte record sets the three leading ints, both first flags and savedLimit,
		// then readBoolean throws and savedFlagC and savedFlagD keep their values.
		try {
			PkSettingsSync.savedKeySize = data.readInt();
			PkSettingsSync.savedKeyRate = data.readInt();
			PkSettingsSync.savedKeyLength = data.readInt();
			PkSettingsSync.savedFlagA = data.readBoolean();
			PkSettingsSync.savedFlagB = data.readBoolean();
			PkSettingsSync.savedLimit = data.readInt();
			PkSettingsSync.savedFlagC = data.readBoolean();
			PkSettingsSync.savedFlagD = data.readBoolean();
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
	
	private static boolean isNull(final Object o) {
		return o == null;
	}
	
	private static boolean isSame(final Object o, final Object o2) {
		return o == o2;
	}
	
	/**
	 * Fills the 19-entry table; the static initializer calls it before anything else, because the
	 * defaults it sets index RemoteConfig through this table.
	 */
	private static void initConstants() {
		(PkSettingsSync.constants = new int[19])[0] = ~0x2820 & 0x29E5;
		PkSettingsSync.constants[1] = 0x4F ^ 0x75;
		PkSettingsSync.constants[2] = " ".length();
		PkSettingsSync.constants[3] = 0x63 ^ 0x10 ^ (0xD0 ^ 0xA5);
		PkSettingsSync.constants[4] = -(~0x154 & 0x7F76) & (~8 & 0x7FEF);
		PkSettingsSync.constants[5] = 0x91 ^ 0x96;
		PkSettingsSync.constants[6] = -(~0x6D40 & 0x7F49) & (~0x2C10 & 0x3FDF);
		PkSettingsSync.constants[7] = 13 + 91 - 44 + 120 ^ 166 + 154 - 313 + 181;
		PkSettingsSync.constants[8] = -(~0x2C1 & 0x6EF5) & (~0x1000 & 0x7DFB);
		PkSettingsSync.constants[9] = "  ".length();
		PkSettingsSync.constants[10] = 0x5E ^ 0x65 ^ (0x34 ^ 6);
		PkSettingsSync.constants[11] = -(~0x10A & 0x5D2F) & (~0x212 & 0x5FFF);
		PkSettingsSync.constants[12] = -(~0x3244 & 0x7A66) & (~0x3404 & 0x7DEF);
		PkSettingsSync.constants[13] = 0x9F ^ 0x8E ^ (0x24 ^ 0x3F);
		PkSettingsSync.constants[14] = -(~0x6828 & 0x6A6F) & (~0x7810 & 0x7BFF);
		PkSettingsSync.constants[15] = 66 + 6 - -108 + 10 ^ 148 + 77 - 106 + 67;
		PkSettingsSync.constants[16] = (0x9C ^ 0xB3) & ~(0x4E ^ 0x61);
		PkSettingsSync.constants[17] = (0x49FF & ~0x4855);
		PkSettingsSync.constants[18] = (0x55F7 & ~0x5451);
	}
	
	/**
	 * Adds the widgets in display order, registers this as listener, and only then selects entries
	 * from the saved values, so a newly built form shows the last saved or loaded state.
	 */
	public PkSettingsSync() {
		super(RemoteConfig.keys[PkSettingsSync.constants[0]]);
		this.addMember(this.limitChoice);
		"".length();
		this.keySizeChoice = new Choice(RemoteConfig.keys[PkSettingsSync.constants[4]], PkSettingsSync.constants[2], RemoteConfig.stringTables[PkSettingsSync.constants[5]], (Bitmap[])null);
		this.addMember(this.keySizeChoice);
		"".length();
		this.keyRateChoice = new Choice(RemoteConfig.keys[PkSettingsSync.constants[6]], PkSettingsSync.constants[2], RemoteConfig.stringTables[PkSettingsSync.constants[7]], (Bitmap[])null);
		this.addMember(this.keyRateChoice);
		"".length();
		this.flagsABChoice = new Choice(RemoteConfig.keys[PkSettingsSync.constants[8]], PkSettingsSync.constants[9], RemoteConfig.stringTables[PkSettingsSync.constants[10]], (Bitmap[])null);
		this.addMember(this.flagsABChoice);
		"".length();
		// The text starts as savedKeyLength in decimal; onEvent parses it back with
		// Integer.parseInt, so any non-numeric edit makes the save fail.
		this.lengthField = new SizedItem(RemoteConfig.keys[PkSettingsSync.constants[11]], String.valueOf(PkSettingsSync.savedKeyLength), PkSettingsSync.constants[10], PkSettingsSync.constants[9]);
		this.addMember(this.lengthField);
		"".length();
		this.flagsCDChoice = new Choice(RemoteConfig.keys[PkSettingsSync.constants[12]], PkSettingsSync.constants[9], RemoteConfig.stringTables[PkSettingsSync.constants[13]], (Bitmap[])null);
		this.addMember(this.flagsCDChoice);
		"".length();
		this.saveButton = new Descriptor(RemoteConfig.keys[PkSettingsSync.constants[14]], PkSettingsSync.constants[15], PkSettingsSync.constants[16]);
		this.addDescriptor(this.saveButton);
		// A second descriptor kept by no field; its event reaches onEvent, fails the save-button
		// check and only switches the screen.
		this.addDescriptor(new Descriptor(RemoteConfig.keys[PkSettingsSync.constants[17]], PkSettingsSync.constants[9], PkSettingsSync.constants[16]));
		this.setListener(this);
		// savedKeySize, savedKeyRate and savedLimit serve directly as entry indices here, matching
		// the getFirstSelected values onEvent stores for them.
		this.keySizeChoice.setSelected(PkSettingsSync.savedKeySize, PkSettingsSync.constants[2] != 0);
		this.keyRateChoice.setSelected(PkSettingsSync.savedKeyRate, PkSettingsSync.constants[2] != 0);
		this.flagsABChoice.setSelected(PkSettingsSync.constants[16], PkSettingsSync.savedFlagA);
		this.flagsABChoice.setSelected(PkSettingsSync.constants[2], PkSettingsSync.savedFlagB);
		this.limitChoice.setSelected(PkSettingsSync.savedLimit, PkSettingsSync.constants[2] != 0);
		this.flagsCDChoice.setSelected(PkSettingsSync.constants[16], PkSettingsSync.savedFlagC);
		this.flagsCDChoice.setSelected(PkSettingsSync.constants[2], PkSettingsSync.savedFlagD);
	}
	
	static {
		// initConstants must run first because each default below indexes RemoteConfig through the
		// constants table; savedFlagA to savedFlagD all start from the same RemoteConfig.flags
		// entry.
		initConstants();
		PkSettingsSync.savedKeyLength = RemoteConfig.ids[PkSettingsSync.constants[3]];
		PkSettingsSync.savedFlagB = RemoteConfig.flags[PkSettingsSync.constants[16]];
		PkSettingsSync.savedFlagA = RemoteConfig.flags[PkSettingsSync.constants[16]];
		PkSettingsSync.savedFlagC = RemoteConfig.flags[PkSettingsSync.constants[16]];
		PkSettingsSync.savedFlagD = RemoteConfig.flags[PkSettingsSync.constants[16]];
		PkSettingsSync.savedIndex = RemoteConfig.ids[PkSettingsSync.constants[16]];
	}
}
