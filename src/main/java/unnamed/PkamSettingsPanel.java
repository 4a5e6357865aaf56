/*
 * Provides a settings form that edits a set of shared static tuning values and three auto flags,
 * saves them to DataStore and restores them. Class loading fills the values with defaults from
 * RemoteConfig tables and reads the flags from stored bytes. The constructor prefills its fields
 * and choices from those statics. Pressing submit parses every field, saves the flags one by one
 * and the numbers as a single record, then shows ScaledScreen again. loadSettings reads that
 * record back into the same statics, so the write order in onEvent and the read order in
 * loadSettings must match.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class PkamSettingsPanel extends ItemGroup implements ComponentListener {
	private Descriptor submitButton;
	private Choice headerBox;
	private Choice checkBoxes;

	private SizedItem ttlField;
	private SizedItem hdTimeField;
	private SizedItem danTimeoutField;
	private SizedItem lbhdTimeField;
	private SizedItem speedField;
	private SizedItem seedField;
	private SizedItem threadField;
	private SizedItem retryField;
	private SizedItem delayField;
	private SizedItem portField;

	/**
	 * These are static, so every panel instance and loadSettings share them, and a newly built
	 * panel shows whatever they hold at that moment.
	 */
	public static int ttl;
	public static int hdTimeout;
	public static int danTimeout;
	public static int lbhdTimeout;
	public static int speedTimeout;
	public static long seed;
	public static int threadCount;
	public static int maxRetry;
	public static int delayMs;
	public static int port;

	/**
	 * Each flag is set at class load to true only when its stored byte equals constants[2], which
	 * is 1; a stored -1, as written for off, gives false.
	 */
	public static boolean autoHd;
	public static boolean autoHdLbhd;
	public static boolean autoDan;

	/**
	 * Filled once by initConstants; every member that reads it depends on the static block having
	 * run first.
	 */
	private static int[] constants;

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	private static boolean isEqualInt(final int n, final int n2) {
		return n == n2;
	}
	
	private static boolean isZero(final int n) {
        return n == 0;
    }
	
	private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }

	// indices into the RemoteConfig tables and small option values
	private static void initConstants() {
		PkamSettingsPanel.constants = new int[28];
		PkamSettingsPanel.constants[0] = 415;
		PkamSettingsPanel.constants[1] = 441;
		PkamSettingsPanel.constants[2] = " ".length();
		PkamSettingsPanel.constants[3] = 442;
		PkamSettingsPanel.constants[4] = 0x11 ^ 0x18;
		PkamSettingsPanel.constants[5] = "  ".length();
		PkamSettingsPanel.constants[6] = 443;
		PkamSettingsPanel.constants[7] = 444;
		PkamSettingsPanel.constants[8] = 445;
		PkamSettingsPanel.constants[9] = 446;
		PkamSettingsPanel.constants[10] = 447;
		PkamSettingsPanel.constants[11] = 448;
		PkamSettingsPanel.constants[12] = 5;
		PkamSettingsPanel.constants[13] = 449;
		PkamSettingsPanel.constants[14] = 450;
		PkamSettingsPanel.constants[15] = 451;
		PkamSettingsPanel.constants[16] = 452;
		PkamSettingsPanel.constants[17] = 425;
		PkamSettingsPanel.constants[18] = 4;
		PkamSettingsPanel.constants[19] = 0;
		PkamSettingsPanel.constants[20] = 426;
		PkamSettingsPanel.constants[21] = -1;
		PkamSettingsPanel.constants[22] = 422;
		PkamSettingsPanel.constants[23] = 33;
		PkamSettingsPanel.constants[24] = 18;
		PkamSettingsPanel.constants[25] = 34;
		PkamSettingsPanel.constants[26] = 35;
		PkamSettingsPanel.constants[27] = 36;
	}

	static {
		// Must come first, since every line below indexes through constants; before this call the
		// array is null.
		initConstants();
		// Each default is an entry of RemoteConfig.ids picked through constants; for example,
		// danTimeout takes ids[33] via constants[23].
		danTimeout = RemoteConfig.ids[PkamSettingsPanel.constants[23]];
		hdTimeout = RemoteConfig.ids[PkamSettingsPanel.constants[24]];
		ttl = RemoteConfig.ids[PkamSettingsPanel.constants[25]];
		lbhdTimeout = RemoteConfig.ids[PkamSettingsPanel.constants[26]];
		speedTimeout = RemoteConfig.ids[PkamSettingsPanel.constants[27]];
		// constants[5] is "  ".length(), which is 2, so the seed starts as
		// RemoteConfig.timestamps[2].
		seed = RemoteConfig.timestamps[PkamSettingsPanel.constants[5]];
		// threadCount, maxRetry, delayMs and port all reuse constants[24], so they start with the
		// same value as hdTimeout, ids[18].
		threadCount = RemoteConfig.ids[PkamSettingsPanel.constants[24]];
		maxRetry = RemoteConfig.ids[PkamSettingsPanel.constants[24]];
		delayMs = RemoteConfig.ids[PkamSettingsPanel.constants[24]];
		port = RemoteConfig.ids[PkamSettingsPanel.constants[24]];
		
		// The & true leaves the comparison result unchanged.
		PkamSettingsPanel.autoHd = isEqualInt(DataStore.readByte("autohd"), PkamSettingsPanel.constants[2]) & true;
		PkamSettingsPanel.autoHdLbhd = isEqualInt(DataStore.readByte("autohd_lbhd"), PkamSettingsPanel.constants[2]) & true;
		PkamSettingsPanel.autoDan = (isEqualInt(DataStore.readByte("autodan"), PkamSettingsPanel.constants[2]) & true);
	}


	/**
	 * Runs for both descriptors, but only the submit button saves. Every path then shows
	 * ScaledScreen again; the failure path does so itself before returning.
	 */
	@Override
	public void onEvent(final Descriptor button, final Component component) {
		if (isSame(button, this.submitButton)) {
			final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			final DataOutputStream out = new DataOutputStream(buffer);
			try {
                // All ten fields are parsed before any static or stored value changes. One bad
                // entry, such as "abc" in the port field, throws NumberFormatException and leaves
                // every setting as it was.
                final int newTtl = Integer.parseInt(this.ttlField.getText());
                final int newHdTimeout = Integer.parseInt(this.hdTimeField.getText());
                final int newDanTimeout = Integer.parseInt(this.danTimeoutField.getText());
                final int newLbhdTimeout = Integer.parseInt(this.lbhdTimeField.getText());
                final int newSpeedTimeout = Integer.parseInt(this.speedField.getText());
                // The seed is parsed as a long, matching writeLong and readLong below.
                final long newSeed = Long.parseLong(this.seedField.getText());
                final int newThreadCount = Integer.parseInt(this.threadField.getText());
                final int newMaxRetry = Integer.parseInt(this.retryField.getText());
                final int newDelayMs = Integer.parseInt(this.delayField.getText());
                final int newPort = Integer.parseInt(this.portField.getText());
                // Selection index 0 turns autoDanEnabled on, because (1 & 1) != 0; any other index
                // gives (0 & 1) != 0, which is false.
                if (isZero(this.headerBox.getFirstSelected())) {
                    BotLauncher.autoDanEnabled = (PkamSettingsPanel.constants[2] & 1) != 0;
                }
                else {
                    BotLauncher.autoDanEnabled = (PkamSettingsPanel.constants[19] & 1) != 0;
                }
                // stored flags are 1 for on and -1 for off
                final int pkam = isNonZero(BotLauncher.autoDanEnabled ? 1 : 0) ? PkamSettingsPanel.constants[2] : PkamSettingsPanel.constants[21];
                DataStore.writeByte("modpkam", pkam);
                // Checkbox indices 0, 1 and 2 (constants 19, 2 and 5) map to autoHd, autoHdLbhd
                // and autoDan, the same indices the constructor selects.
                PkamSettingsPanel.autoHd = (this.checkBoxes.isSelected(PkamSettingsPanel.constants[19]) & true);
                DataStore.writeByte("autohd", isNonZero(PkamSettingsPanel.autoHd ? 1 : 0) ? PkamSettingsPanel.constants[2] : PkamSettingsPanel.constants[21]);
                PkamSettingsPanel.autoHdLbhd = (this.checkBoxes.isSelected(PkamSettingsPanel.constants[2]) & true);
                DataStore.writeByte("autohd_lbhd", isNonZero(PkamSettingsPanel.autoHdLbhd ? 1 : 0) ? PkamSettingsPanel.constants[2] : PkamSettingsPanel.constants[21]);
                PkamSettingsPanel.autoDan = (this.checkBoxes.isSelected(PkamSettingsPanel.constants[5]) & true);
                DataStore.writeByte("autodan", isNonZero(PkamSettingsPanel.autoDan ? 1 : 0) ? PkamSettingsPanel.constants[2] : PkamSettingsPanel.constants[21]);
                // Statics are replaced only after every parse has succeeded.
                PkamSettingsPanel.ttl = newTtl;
                PkamSettingsPanel.hdTimeout = newHdTimeout;
                PkamSettingsPanel.danTimeout = newDanTimeout;
                PkamSettingsPanel.lbhdTimeout = newLbhdTimeout;
                PkamSettingsPanel.speedTimeout = newSpeedTimeout;
                PkamSettingsPanel.seed = newSeed;
                PkamSettingsPanel.threadCount = newThreadCount;
                PkamSettingsPanel.maxRetry = newMaxRetry;
                PkamSettingsPanel.delayMs = newDelayMs;
                PkamSettingsPanel.port = newPort;
                // Record layout is five ints, the seed as an eight-byte long, then four ints: 44
                // bytes in big-endian order. loadSettings reads it in this exact order, so any
                // field added or moved must change in both places together.
                out.writeInt(PkamSettingsPanel.ttl);
                out.writeInt(PkamSettingsPanel.hdTimeout);
                out.writeInt(PkamSettingsPanel.danTimeout);
                out.writeInt(PkamSettingsPanel.lbhdTimeout);
                out.writeInt(PkamSettingsPanel.speedTimeout);
                out.writeLong(PkamSettingsPanel.seed);
                out.writeInt(PkamSettingsPanel.threadCount);
                out.writeInt(PkamSettingsPanel.maxRetry);
                out.writeInt(PkamSettingsPanel.delayMs);
                out.writeInt(PkamSettingsPanel.port);
                // DataOutputStream writes straight through to the buffer, so the bytes are
                // complete here even before the flush calls below.
                DataStore.storeBytes("pkamSeting", buffer.toByteArray());
				out.flush();
                buffer.flush();
				// On success, logs a confirmation text taken from RemoteConfig.keys.
				BotLauncher.logMessage(RemoteConfig.keys[PkamSettingsPanel.constants[22]]);
			}
			catch (Exception ex) {
				// String.valueOf turns a null message into the text "null" instead of failing.
				BotLauncher.logMessage(String.valueOf(ex.getMessage()));
				// Returning here keeps the shared setComponent call below from running a second
				// time.
				Binding.forTarget(GameApp.instance).setComponent(ScaledScreen.instance);
				return;
			}
		}

		Binding.forTarget(GameApp.instance).setComponent(ScaledScreen.instance);
	}

	/**
	 * Builds the form in display order and prefills each field from the current statics, so values
	 * set by loadSettings or an earlier submit show up. The listener must be set for onEvent to
	 * receive button presses.
	 */
	public PkamSettingsPanel() {
		super(RemoteConfig.keys[PkamSettingsPanel.constants[0]]);
		// The label comes from RemoteConfig.keys and the options from stringTables[1].
		this.headerBox = new Choice(RemoteConfig.keys[PkamSettingsPanel.constants[1]], PkamSettingsPanel.constants[2], RemoteConfig.stringTables[PkamSettingsPanel.constants[2]], (Bitmap[])null);
		this.addMember(this.headerBox);
		this.ttlField = new SizedItem(RemoteConfig.keys[PkamSettingsPanel.constants[3]], String.valueOf(PkamSettingsPanel.ttl), PkamSettingsPanel.constants[4], PkamSettingsPanel.constants[5]);
		this.addMember(this.ttlField);
		this.hdTimeField = new SizedItem(RemoteConfig.keys[PkamSettingsPanel.constants[6]], String.valueOf(PkamSettingsPanel.hdTimeout), PkamSettingsPanel.constants[4], PkamSettingsPanel.constants[5]);
		this.addMember(this.hdTimeField);
		this.danTimeoutField = new SizedItem(RemoteConfig.keys[PkamSettingsPanel.constants[7]], String.valueOf(PkamSettingsPanel.danTimeout), PkamSettingsPanel.constants[4], PkamSettingsPanel.constants[5]);
		this.addMember(this.danTimeoutField);
		this.lbhdTimeField = new SizedItem(RemoteConfig.keys[PkamSettingsPanel.constants[8]], String.valueOf(PkamSettingsPanel.lbhdTimeout), PkamSettingsPanel.constants[4], PkamSettingsPanel.constants[5]);
		this.addMember(this.lbhdTimeField);
		this.speedField = new SizedItem(RemoteConfig.keys[PkamSettingsPanel.constants[9]], String.valueOf(PkamSettingsPanel.speedTimeout), PkamSettingsPanel.constants[4], PkamSettingsPanel.constants[5]);
		this.addMember(this.speedField);
		// String.valueOf(long) writes the full digits, so the seed round-trips through
		// Long.parseLong on submit.
		this.seedField = new SizedItem(RemoteConfig.keys[PkamSettingsPanel.constants[10]], String.valueOf(PkamSettingsPanel.seed), PkamSettingsPanel.constants[4], PkamSettingsPanel.constants[5]);
		this.addMember(this.seedField);
		this.checkBoxes = new Choice(RemoteConfig.keys[PkamSettingsPanel.constants[11]], PkamSettingsPanel.constants[5], RemoteConfig.stringTables[PkamSettingsPanel.constants[12]], (Bitmap[])null);
		this.addMember(this.checkBoxes);
		this.threadField = new SizedItem(RemoteConfig.keys[PkamSettingsPanel.constants[13]], String.valueOf(PkamSettingsPanel.threadCount), PkamSettingsPanel.constants[4], PkamSettingsPanel.constants[5]);
		this.addMember(this.threadField);
		this.retryField = new SizedItem(RemoteConfig.keys[PkamSettingsPanel.constants[14]], String.valueOf(PkamSettingsPanel.maxRetry), PkamSettingsPanel.constants[4], PkamSettingsPanel.constants[5]);
		this.addMember(this.retryField);
		this.delayField = new SizedItem(RemoteConfig.keys[PkamSettingsPanel.constants[15]], String.valueOf(PkamSettingsPanel.delayMs), PkamSettingsPanel.constants[4], PkamSettingsPanel.constants[5]);
		this.addMember(this.delayField);
		this.portField = new SizedItem(RemoteConfig.keys[PkamSettingsPanel.constants[16]], String.valueOf(PkamSettingsPanel.port), PkamSettingsPanel.constants[4], PkamSettingsPanel.constants[5]);
		this.addMember(this.portField);
		// onEvent recognises this button by identity, so this exact instance must be the one kept
		// in submitButton.
		this.submitButton = new Descriptor(RemoteConfig.keys[PkamSettingsPanel.constants[17]], PkamSettingsPanel.constants[18], PkamSettingsPanel.constants[19]);
		this.addDescriptor(this.submitButton);
		// This second descriptor is not stored. Pressing it reaches onEvent, fails the identity
		// check and only returns to ScaledScreen.
		this.addDescriptor(new Descriptor(RemoteConfig.keys[PkamSettingsPanel.constants[20]], PkamSettingsPanel.constants[5], PkamSettingsPanel.constants[19]));
		this.setListener(this);
		// Mirrors the mapping in onEvent: autoDanEnabled selects index 0, otherwise index 1. Since
		// constants[2] is 1, the second argument is true.
		this.headerBox.setSelected(BotLauncher.autoDanEnabled ? PkamSettingsPanel.constants[19] : PkamSettingsPanel.constants[2], PkamSettingsPanel.constants[2] != 0);
		this.checkBoxes.setSelected(PkamSettingsPanel.constants[19], autoHd);
		this.checkBoxes.setSelected(PkamSettingsPanel.constants[2], autoHdLbhd);
		this.checkBoxes.setSelected(PkamSettingsPanel.constants[5], autoDan);
	}


	/**
	 * Restores the numeric settings from the "pkamSeting" record written by onEvent. It does not
	 * touch the three flags or autoDanEnabled. With no record, the statics keep their current
	 * values.
	 */
	static void loadSettings() {
		byte[] pkamSeting = DataStore.readBytes("pkamSeting");
		if (isNull(pkamSeting)) {
		    return;
		}
		else {
		    final ByteArrayInputStream buffer = new ByteArrayInputStream(pkamSeting);
		    final DataInputStream in = new DataInputStream(buffer);
		    try {
		        // Each read replaces its static at once, so values are applied one at a time in
		        // the same order onEvent wrote them.
		        PkamSettingsPanel.ttl = in.readInt();
		        PkamSettingsPanel.hdTimeout = in.readInt();
		        PkamSettingsPanel.danTimeout = in.readInt();
		        PkamSettingsPanel.lbhdTimeout = in.readInt();
		        PkamSettingsPanel.speedTimeout = in.readInt();
		        PkamSettingsPanel.seed = in.readLong();
		        PkamSettingsPanel.threadCount = in.readInt();
		        PkamSettingsPanel.maxRetry = in.readInt();
		        PkamSettingsPanel.delayMs = in.readInt();
		        PkamSettingsPanel.port = in.readInt();
		    }
		    catch (Exception e) {
		        // a short record leaves the values not yet read unchanged
		    }
		    finally {
		        // Closing is best effort and any error is ignored, since both streams only wrap an
		        // in-memory array.
		        try {
		            in.close();
		            buffer.close();
		        }
		        catch (Exception ex) {}
		    }
		}
	}
}
