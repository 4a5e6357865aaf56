/*
 * Shows a settings form for PKAM options and keeps the values in static fields that the rest of
 * the program reads. The static initializer fills the defaults from RemoteConfig and the three
 * flags from config keys, and loadSettings can then replace the ten numeric values from the
 * "pkamSeting" data file. The constructor shows the current static values in a form. When the save
 * command arrives, onEvent checks every field, writes the flags to config and the numbers to the
 * data file in the same order loadSettings reads them, and then returns to the canvas.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class PkamSettings2 extends FormScreen implements ActionHandler
{
	/**
	 * The save command, found by reference in onEvent. Any other command skips saving and only
	 * switches back to the canvas.
	 */
	private Signature saveItem;
	/**
	 * One choice with three options, one each for autoHd, autoHdLbhd and autoDan. The constructor
	 * sets them and onEvent reads them back at the same indices.
	 */
	private Choice autoHdToggle;
	/**
	 * Built by a field initializer, so it indexes constants on each new instance, which is safe
	 * because class initialization has already filled the table.
	 */
	private Choice mainToggle = new Choice(
		RemoteConfig.keys[PkamSettings2.constants[1]], PkamSettings2.constants[2],
		RemoteConfig.stringTables[PkamSettings2.constants[2]], (Bitmap[])null);
	/**
	 * Mirrors of the config keys "autohd", "autohd_lbhd" and "autodan", set once in the static
	 * initializer and again on each successful save.
	 */
	public static boolean autoHd, autoHdLbhd, autoDan;
	/**
	 * Each numeric setting starts from a RemoteConfig default, may be replaced by loadSettings,
	 * and is replaced again when the form is saved.
	 */
	public static int cacheSize;
	public static int cacheTimeout;
	public static int retryCount;
	public static int bufferSize;
	public static int maxConnections;
	/**
	 * The only long setting, so in the data file it takes 8 bytes at the sixth position while
	 * every other value takes 4.
	 */
	public static long expiryMillis;
	public static int threadCount;
	public static int pollInterval;
	public static int idleLimit;
	public static int flushDelay;
	private SizedItem cacheSizeField;
	private SizedItem cacheTimeoutField;
	private SizedItem retryCountField;
	private SizedItem bufferSizeField;
	private SizedItem maxConnectionsField;
	private SizedItem expiryField;
	private SizedItem threadCountField;
	private SizedItem pollIntervalField;
	private SizedItem idleLimitField;
	private SizedItem flushDelayField;
	/**
	 * Index table shared by the whole class, used for RemoteConfig lookups, choice indices and
	 * config values.
	 */
	private static int[] constants;

	static {
		// Must come first, because every following line indexes constants.
		initConstants();
		PkamSettings2.retryCount = RemoteConfig.ids[PkamSettings2.constants[23]];
		PkamSettings2.cacheTimeout = RemoteConfig.ids[PkamSettings2.constants[24]];
		PkamSettings2.cacheSize = RemoteConfig.ids[PkamSettings2.constants[25]];
		PkamSettings2.bufferSize = RemoteConfig.ids[PkamSettings2.constants[26]];
		PkamSettings2.maxConnections = RemoteConfig.ids[PkamSettings2.constants[27]];
		PkamSettings2.expiryMillis = RemoteConfig.timestamps[PkamSettings2.constants[5]];
		// threadCount, pollInterval, idleLimit and flushDelay all take the same RemoteConfig.ids
		// entry as cacheTimeout, so their defaults are equal.
		PkamSettings2.threadCount = RemoteConfig.ids[PkamSettings2.constants[24]];
		PkamSettings2.pollInterval = RemoteConfig.ids[PkamSettings2.constants[24]];
		PkamSettings2.idleLimit = RemoteConfig.ids[PkamSettings2.constants[24]];
		PkamSettings2.flushDelay = RemoteConfig.ids[PkamSettings2.constants[24]];
		// a stored value of 1 means the option is on
		PkamSettings2.autoHd = ((isSameInt(RandomHandler.readConfig("autohd"), PkamSettings2.constants[2])
				? PkamSettings2.constants[2]
				: PkamSettings2.constants[19]) & 1) != 0;
		// A flag is on only when the stored value equals constants[2]. Any other value read back
		// leaves it off.
		PkamSettings2.autoHdLbhd = ((isSameInt(RandomHandler.readConfig("autohd_lbhd"), PkamSettings2.constants[2])
				? PkamSettings2.constants[2]
				: PkamSettings2.constants[19]) & 1) != 0;
		PkamSettings2.autoDan = ((isSameInt(RandomHandler.readConfig("autodan"), PkamSettings2.constants[2])
				? PkamSettings2.constants[2]
				: PkamSettings2.constants[19]) & 1) != 0;
	}

	/**
	 * Reference identity, which onEvent uses to tell the save command from the other command.
	 */
	private static boolean isSameObject(final Object first, final Object second) {
		return first == second;
	}
	
	private static boolean isSameInt(final int first, final int second) {
		return first == second;
	}
	
	/**
	 * Fills all 28 entries, indices 0 to 27, which are the only indices the rest of the class
	 * uses.
	 */
	private static void initConstants() {
		(PkamSettings2.constants = new int[28])[0] = (~0x4220 & 0x43BF);
		PkamSettings2.constants[1] = (-(0x7D ^ 0x7A) & (~0x7800 & 0x79BF));
		PkamSettings2.constants[2] = " ".length();
		PkamSettings2.constants[3] = (-(~0x40BE & 0x6CBF) & (~0x5000 & 0x7DBA));
		PkamSettings2.constants[4] = (155 + 45 - 180 + 148 ^ 49 + 105 - 86 + 93);
		PkamSettings2.constants[5] = "  ".length();
		PkamSettings2.constants[6] = (-(~0x1A0 & 0x2FE1) & (~0x4000 & 0x6FFB));
		PkamSettings2.constants[7] = (~0x7800 & 0x79BC);
		PkamSettings2.constants[8] = (-(~0x41C4 & 0x7FC7) & (~0x4040 & 0x7FFF));
		PkamSettings2.constants[9] = (-(~0x2EE & 0x4EEF) & (~0x1200 & 0x5FBE));
		PkamSettings2.constants[10] = (~0x7640 & 0x77FF);
		PkamSettings2.constants[11] = (~0x4C36 & 0x4DF6);
		PkamSettings2.constants[12] = (0x76 ^ 0x73);
		PkamSettings2.constants[13] = (~0xE00 & 0xFC1);
		PkamSettings2.constants[14] = (-(~0x208A & 0x3EAF) & (~0x6001 & 0x7FE7));
		PkamSettings2.constants[15] = (~0x2A3C & 0x2BFF);
		PkamSettings2.constants[16] = (~0x2808 & 0x29CC);
		PkamSettings2.constants[17] = (-(~0x922 & 0x7D67) & (~0x212 & 0x77FF));
		PkamSettings2.constants[18] = (0xF8 ^ 0x91 ^ (0x2C ^ 0x41));
		PkamSettings2.constants[19] = (0x18 ^ 0x4F) & ~(0xDE ^ 0x89);
		PkamSettings2.constants[20] = (-(~0x6042 & 0x6A47) & (~0x4041 & 0x4BEF));
		PkamSettings2.constants[21] = -" ".length();
		PkamSettings2.constants[22] = (-(~0x4304 & 0x7F5D) & (~0 & 0x3DFE));
		PkamSettings2.constants[23] = (20 + 4 - 20 + 129 ^ 13 + 92 - -21 + 38);
		PkamSettings2.constants[24] = (0x95 ^ 0x87);
		PkamSettings2.constants[25] = (0xA1 ^ 0x83);
		PkamSettings2.constants[26] = (0x8D ^ 0xAE);
		PkamSettings2.constants[27] = (0x88 ^ 0xAC);
	}
	
	// Restores the numeric settings stored under "pkamSeting", if any.
	static void loadSettings() {
		// A null result means nothing was ever saved, so the static defaults stay as they are.
		final byte[] data = RandomHandler.readDataFile("pkamSeting");
		if (isNull((Object)data))
		{
			return;
		}
		final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
		final DataInputStream dataInputStream = new DataInputStream(
				byteArrayInputStream);
		// If the data is shorter than the 44 bytes a save writes, a read throws part way through
		// and the empty catch hides it. Values read before that point stay updated and the later
		// ones keep their previous values.
		try
		{
			// The read order must match the write order in onEvent exactly: nine ints and one
			// long, with the long sixth.
			PkamSettings2.cacheSize = dataInputStream.readInt();
			PkamSettings2.cacheTimeout = dataInputStream.readInt();
			PkamSettings2.retryCount = dataInputStream.readInt();
			PkamSettings2.bufferSize = dataInputStream.readInt();
			PkamSettings2.maxConnections = dataInputStream.readInt();
			PkamSettings2.expiryMillis = dataInputStream.readLong();
			PkamSettings2.threadCount = dataInputStream.readInt();
			PkamSettings2.pollInterval = dataInputStream.readInt();
			PkamSettings2.idleLimit = dataInputStream.readInt();
			PkamSettings2.flushDelay = dataInputStream.readInt();
		}
		catch (Exception readError)
		{
		}
		finally {
			try
			{
				// Closing errors are ignored, because both streams only wrap a byte array already
				// in memory.
				dataInputStream.close();
				byteArrayInputStream.close();
			}
			catch (Exception ex) {}
		}
	}
	
	private static boolean isNull(final Object obj) {
		return obj == null;
	}
	
	private static boolean isZero(final int i) {
		return i == 0;
	}
	
	public PkamSettings2() {
		super(RemoteConfig.keys[PkamSettings2.constants[0]]);
		// The order of the addMember calls sets the order of the items on screen.
		this.addMember(this.mainToggle);
		this.cacheSizeField = new SizedItem(
				RemoteConfig.keys[PkamSettings2.constants[3]],
				String.valueOf(PkamSettings2.cacheSize), PkamSettings2.constants[4],
				PkamSettings2.constants[5]);
		this.addMember(this.cacheSizeField);
		this.cacheTimeoutField = new SizedItem(
				RemoteConfig.keys[PkamSettings2.constants[6]],
				String.valueOf(PkamSettings2.cacheTimeout), PkamSettings2.constants[4],
				PkamSettings2.constants[5]);
		this.addMember(this.cacheTimeoutField);
		this.retryCountField = new SizedItem(
				RemoteConfig.keys[PkamSettings2.constants[7]],
				String.valueOf(PkamSettings2.retryCount), PkamSettings2.constants[4],
				PkamSettings2.constants[5]);
		this.addMember(this.retryCountField);
		this.bufferSizeField = new SizedItem(
				RemoteConfig.keys[PkamSettings2.constants[8]],
				String.valueOf(PkamSettings2.bufferSize), PkamSettings2.constants[4],
				PkamSettings2.constants[5]);
		this.addMember(this.bufferSizeField);
		this.maxConnectionsField = new SizedItem(
				RemoteConfig.keys[PkamSettings2.constants[9]],
				String.valueOf(PkamSettings2.maxConnections), PkamSettings2.constants[4],
				PkamSettings2.constants[5]);
		this.addMember(this.maxConnectionsField);
		// The long value is shown through String.valueOf(long), and checkFields and onEvent parse
		// it back with Long.parseLong.
		this.expiryField = new SizedItem(
				RemoteConfig.keys[PkamSettings2.constants[10]],
				String.valueOf(PkamSettings2.expiryMillis), PkamSettings2.constants[4],
				PkamSettings2.constants[5]);
		this.addMember(this.expiryField);
		// The option labels come from RemoteConfig.stringTables. The three options are selected
		// further down, after every item has been added.
		this.autoHdToggle = new Choice(
				RemoteConfig.keys[PkamSettings2.constants[11]],
				PkamSettings2.constants[5],
				RemoteConfig.stringTables[PkamSettings2.constants[12]],
				(Bitmap[])null);
		this.addMember(this.autoHdToggle);
		this.threadCountField = new SizedItem(
				RemoteConfig.keys[PkamSettings2.constants[13]],
				String.valueOf(PkamSettings2.threadCount), PkamSettings2.constants[4],
				PkamSettings2.constants[5]);
		this.addMember(this.threadCountField);
		this.pollIntervalField = new SizedItem(
				RemoteConfig.keys[PkamSettings2.constants[14]],
				String.valueOf(PkamSettings2.pollInterval), PkamSettings2.constants[4],
				PkamSettings2.constants[5]);
		this.addMember(this.pollIntervalField);
		this.idleLimitField = new SizedItem(
				RemoteConfig.keys[PkamSettings2.constants[15]],
				String.valueOf(PkamSettings2.idleLimit), PkamSettings2.constants[4],
				PkamSettings2.constants[5]);
		this.addMember(this.idleLimitField);
		this.flushDelayField = new SizedItem(
				RemoteConfig.keys[PkamSettings2.constants[16]],
				String.valueOf(PkamSettings2.flushDelay), PkamSettings2.constants[4],
				PkamSettings2.constants[5]);
		this.addMember(this.flushDelayField);
		this.saveItem = new Signature(
				RemoteConfig.keys[PkamSettings2.constants[17]],
				PkamSettings2.constants[18], PkamSettings2.constants[19]);
		this.addCommand(this.saveItem);
		// This second command is not kept in a field, so onEvent treats it as a non-save command
		// and goes straight back to the canvas.
		this.addCommand(new Signature(
				RemoteConfig.keys[PkamSettings2.constants[20]],
				PkamSettings2.constants[5], PkamSettings2.constants[19]));
		// Without this listener, neither command would reach onEvent.
		this.setListener(this);
		// The index picked from PkamManager.enabled here is the one onEvent checks with
		// getFirstSelected, so opening and saving the form without changes keeps the flag as it
		// was.
		this.mainToggle.setSelected(
				isNonZero(PkamManager.enabled ? 1 : 0) ? PkamSettings2.constants[19]
						: PkamSettings2.constants[2],
				PkamSettings2.constants[2] != 0);
		// The indices constants[19], constants[2] and constants[5] stand for autoHd, autoHdLbhd
		// and autoDan, and onEvent reads the same indices back.
		this.autoHdToggle.setSelected(PkamSettings2.constants[19],
				PkamSettings2.autoHd);
		this.autoHdToggle.setSelected(PkamSettings2.constants[2],
				PkamSettings2.autoHdLbhd);
		this.autoHdToggle.setSelected(PkamSettings2.constants[5],
				PkamSettings2.autoDan);
	}
	
	@Override
	public void onEvent(final Signature obj, final Component component) {
		// Only the save command runs this block. Every other command skips it and ends at the
		// canvas switch below.
		if (isSameObject((Object)obj, (Object)this.saveItem)) {
			final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutputStream = new DataOutputStream(
					byteArrayOutputStream);
			try {
				// Every numeric field is parsed once before anything is changed or written.
				this.checkFields();
				// The flag is on exactly when the first selected index is zero.
				PkamManager.enabled = ((isZero(this.mainToggle.getFirstSelected())
						? PkamSettings2.constants[2]
						: PkamSettings2.constants[19]) & 1) != 0;
				// Each flag is written to config as soon as it is read from the form. The numeric
				// fields have already been checked, so a bad number stops the save before any
				// flag is written.
				RandomHandler.writeConfig("andypkam",
						isNonZero(PkamManager.enabled ? 1 : 0) ? PkamSettings2.constants[2]
								: PkamSettings2.constants[21]);
				PkamSettings2.autoHd = this.autoHdToggle
						.isSelected(PkamSettings2.constants[19]);
				// The config gets constants[2] when the flag is on and constants[21] when it is
				// off. The static initializer counts only constants[2] as on.
				RandomHandler.writeConfig("autohd",
						isNonZero(PkamSettings2.autoHd ? 1 : 0) ? PkamSettings2.constants[2]
								: PkamSettings2.constants[21]);
				PkamSettings2.autoHdLbhd = this.autoHdToggle
						.isSelected(PkamSettings2.constants[2]);
				RandomHandler.writeConfig("autohd_lbhd",
						isNonZero(PkamSettings2.autoHdLbhd ? 1 : 0) ? PkamSettings2.constants[2]
								: PkamSettings2.constants[21]);
				PkamSettings2.autoDan = this.autoHdToggle
						.isSelected(PkamSettings2.constants[5]);
				RandomHandler.writeConfig("autodan",
						isNonZero(PkamSettings2.autoDan ? 1 : 0) ? PkamSettings2.constants[2]
								: PkamSettings2.constants[21]);
				// A field whose text is not a number makes checkFields throw before anything
				// above is changed. The catch below then returns without writing "pkamSeting".
				PkamSettings2.cacheSize = Integer
						.parseInt(this.cacheSizeField.getText());
				PkamSettings2.cacheTimeout = Integer
						.parseInt(this.cacheTimeoutField.getText());
				PkamSettings2.retryCount = Integer
						.parseInt(this.retryCountField.getText());
				PkamSettings2.bufferSize = Integer
						.parseInt(this.bufferSizeField.getText());
				PkamSettings2.maxConnections = Integer
						.parseInt(this.maxConnectionsField.getText());
				PkamSettings2.expiryMillis = Long
						.parseLong(this.expiryField.getText());
				PkamSettings2.threadCount = Integer
						.parseInt(this.threadCountField.getText());
				PkamSettings2.pollInterval = Integer
						.parseInt(this.pollIntervalField.getText());
				PkamSettings2.idleLimit = Integer
						.parseInt(this.idleLimitField.getText());
				PkamSettings2.flushDelay = Integer
						.parseInt(this.flushDelayField.getText());
				// The write order must match the read order in loadSettings: 9 ints and 1 long
				// make 9×4+8 = 44 bytes.
				dataOutputStream.writeInt(PkamSettings2.cacheSize);
				dataOutputStream.writeInt(PkamSettings2.cacheTimeout);
				dataOutputStream.writeInt(PkamSettings2.retryCount);
				dataOutputStream.writeInt(PkamSettings2.bufferSize);
				dataOutputStream.writeInt(PkamSettings2.maxConnections);
				dataOutputStream.writeLong(PkamSettings2.expiryMillis);
				dataOutputStream.writeInt(PkamSettings2.threadCount);
				dataOutputStream.writeInt(PkamSettings2.pollInterval);
				dataOutputStream.writeInt(PkamSettings2.idleLimit);
				dataOutputStream.writeInt(PkamSettings2.flushDelay);
				// DataOutputStream writes each value straight into the byte array stream, so
				// toByteArray already holds all 44 bytes before the flush calls below.
				RandomHandler.writeDataFile("pkamSeting",
						byteArrayOutputStream.toByteArray());
				dataOutputStream.flush();
				byteArrayOutputStream.flush();
				// The success message is logged only when every parse and write above has
				// completed.
				PkamManager.logMessage(
						RemoteConfig.keys[PkamSettings2.constants[22]]);
			}
			catch (Exception ex) {
				// A failed save reports the error and keeps the form open so the values can be
				// corrected.
				PkamManager.logMessage(ex.toString());
				return;
			}
		}
		// Reached after a successful save or after any other command, and switches the display
		// back to the traffic canvas.
		final Binding forTarget2 = Binding.forTarget(Game.instance);
		forTarget2.setComponent(NokiaTraffic.canvasInstance);
	}
	
	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	// Parses every numeric field once, so a bad entry throws before any setting changes.
	private void checkFields() {
		// Only the nine int fields go in this array. Expiry needs Long.parseLong and is checked on
		// its own below.
		final SizedItem[] intFields = { this.cacheSizeField, this.cacheTimeoutField,
				this.retryCountField, this.bufferSizeField, this.maxConnectionsField,
				this.threadCountField, this.pollIntervalField, this.idleLimitField,
				this.flushDelayField };
		for (int i = 0; i < intFields.length; i++) {
			// The parsed value is thrown away. Only the NumberFormatException matters, for example
			// for "12a" or an empty field, and it goes up to the catch in onEvent.
			Integer.parseInt(intFields[i].getText());
		}
		// A value too large for an int but within long range passes here, for example 5000000000.
		Long.parseLong(this.expiryField.getText());
	}
}
