/*
 * Builds a form with a target number field, a slot list field and two buttons, and copies their
 * values to and from AutoFarmer's static lastTarget, slotCount and slotOrder. The constructor
 * fills the fields from the current AutoFarmer state and shows the panel. onEvent reacts to a
 * button by optionally applying the fields and then returning the display to
 * ScaledCanvas3.instance. applySettings and loadSettings share one storage key and one layout of
 * big-endian ints (target, count, then count slot values), so a change to one must be mirrored in
 * the other.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class SettingsScreen3 implements Listener2 {
	
	/**
	 * Table of literals filled once by initConstants: index 4 is 0, 15 is 1, 2 is 10, 11 is -1,
	 * and 12 and 17 are the char codes of '0' and '9'.
	 */
	private static int[] constants;
	private Descriptor3 cancelButton;
	private Descriptor3 okButton;
	private Group3 panel;
	private SizedItem messageLabel;
	private SizedItem titleLabel;
	
	
	public SettingsScreen3() {
		this.panel = new Group3(RemoteConfig.keys[SettingsScreen3.constants[0]]);
		this.titleLabel = new SizedItem(RemoteConfig.keys[SettingsScreen3.constants[1]], String.valueOf(AutoFarmer.lastTarget), SettingsScreen3.constants[2], SettingsScreen3.constants[3]);
		// Joins slotOrder[0..slotCount) with commas (char 44), so slots 3 and 15 give "3,15".
		// applySettings later splits this same text on non-digits.
		final StringBuffer buffer = new StringBuffer();
		int i = SettingsScreen3.constants[4];
		while (lessThan(i, AutoFarmer.slotCount)) {
			if (isPositive(i)) {
				buffer.append((char)SettingsScreen3.constants[5]);
				"".length();
			}
			buffer.append(AutoFarmer.slotOrder[i]);
			"".length();
			++i;
			"".length();
			if (" ".length() != " ".length()) {
				throw null;
			}
		}
		this.messageLabel = new SizedItem(RemoteConfig.keys[SettingsScreen3.constants[6]], buffer.toString(), SettingsScreen3.constants[7], SettingsScreen3.constants[4]);
		this.panel.addMember(this.titleLabel);
		"".length();
		this.panel.addMember(this.messageLabel);
		"".length();
		this.okButton = new Descriptor3(RemoteConfig.keys[SettingsScreen3.constants[8]], SettingsScreen3.constants[9], SettingsScreen3.constants[4]);
		this.cancelButton = new Descriptor3(RemoteConfig.keys[SettingsScreen3.constants[10]], SettingsScreen3.constants[3], SettingsScreen3.constants[3]);
		this.panel.addMember(this.okButton);
		this.panel.addMember(this.cancelButton);
		this.panel.addMember(this);
		Binding.forTarget(Game.instance).setComponent(this.panel);
	}
	
	private boolean applySettings() {
		try {
			// The target stays -1 when the field text is not a valid integer. A failed parse does
			// not stop the slot list from being parsed and saved.
			int next = SettingsScreen3.constants[11];
			parseTarget: {
				try {
					next = Integer.parseInt(this.titleLabel.getText().trim());
				}
				catch (Exception ex) {
					break parseTarget;
				}
				"".length();
				if (((0x36 ^ 0x20) & ~(0x34 ^ 0x22)) == "   ".length()) {
					return false;
				}
			}
			final String text = this.messageLabel.getText();
			final int[] values = new int[AutoFarmer.slotOrder.length];
			int count = SettingsScreen3.constants[4];
			final int textLength = text.length();
			int i = SettingsScreen3.constants[4];
			// Every run of digits in the text becomes one slot number.
			while (lessThan(i, textLength) && lessThan(count, values.length)) {
				// Skips every non-digit, including '-' and spaces, so signs are dropped: "3,
				// -15,x7" yields 3, 15, 7 with count 3. The outer loop stops once values is full,
				// which caps count at slotOrder.length.
				while (lessThan(i, textLength) && isZero(isDigit(text.charAt(i)) ? 1 : 0)) {
					++i;
					"".length();
					if (null != null) {
						return false;
					}
				}
				if (greaterOrEqual(i, textLength)) {
					break;
				}
				int n = SettingsScreen3.constants[4];
				while (lessThan(i, textLength) && isNonZero(isDigit(text.charAt(i)) ? 1 : 0)) {
					// Builds the number in base 10. For "15", n goes 0 to 1 to 15 (1*10 + '5'-48).
					n = n * SettingsScreen3.constants[2] + (text.charAt(i) - SettingsScreen3.constants[12]);
					++i;
					"".length();
					if (-" ".length() > 0) {
						return false;
					}
				}
				values[count++] = n;
				"".length();
				if (-(104 + 164 - 97 + 4 ^ 82 + 16 - 93 + 159) >= 0) {
					return false;
				}
			}
			// AutoFarmer is updated before anything is written, so if writing throws, the new
			// values stay in memory while the stored copy keeps the old ones. Slots at index count
			// and above keep their previous contents.
			AutoFarmer.lastTarget = next;
			AutoFarmer.slotCount = count;
			int j = SettingsScreen3.constants[4];
			while (lessThan(j, count)) {
				AutoFarmer.slotOrder[j] = values[j];
				++j;
				"".length();
				if (-(0xAC ^ 0xA8) >= 0) {
					return false;
				}
			}
			// The write order must match loadSettings: target, count, then count slot ints.
			final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			final DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
			dataOutputStream.writeInt(next);
			dataOutputStream.writeInt(count);
			int k = SettingsScreen3.constants[4];
			while (lessThan(k, count)) {
				dataOutputStream.writeInt(values[k]);
				++k;
				"".length();
				if (" ".length() > "   ".length()) {
					return false;
				}
			}
			Storage2.saveBytes("SettingLuyenNgoc", byteArrayOutputStream.toByteArray());
			dataOutputStream.close();
			byteArrayOutputStream.close();
			AutoBot.logMessage(String.valueOf(new StringBuilder().append(RemoteConfig.keys[SettingsScreen3.constants[13]]).append(count).append(RemoteConfig.keys[SettingsScreen3.constants[14]])));
			// Evaluates to true on success. The catch below logs the exception message and returns
			// false.
			return SettingsScreen3.constants[15] != 0;
		}
		catch (Exception ex2) {
			AutoBot.logMessage(String.valueOf(new StringBuilder().append(RemoteConfig.keys[SettingsScreen3.constants[16]]).append(ex2.getMessage())));
			return SettingsScreen3.constants[4] != 0;
		}
	}
	
	static void loadSettings() {
		// A null result means nothing is stored yet, and the current AutoFarmer values are left as
		// they are.
		final byte[] loadBytes = Storage2.loadBytes("SettingLuyenNgoc");
		if (isNull(loadBytes)) {
			return;
		}
		final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(loadBytes);
		final DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
		try {
			AutoFarmer.lastTarget = dataInputStream.readInt();
			AutoFarmer.slotCount = dataInputStream.readInt();
			// Clamps the stored count into 0..slotOrder.length so a corrupt record cannot index
			// past the array.
			if (isNegative(AutoFarmer.slotCount)) {
				AutoFarmer.slotCount = SettingsScreen3.constants[4];
			}
			if (greaterThan(AutoFarmer.slotCount, AutoFarmer.slotOrder.length)) {
				AutoFarmer.slotCount = AutoFarmer.slotOrder.length;
			}
			int i = SettingsScreen3.constants[4];
			while (lessThan(i, AutoFarmer.slotCount)) {
				// If the record holds fewer ints than its count claims, readInt throws. The catch
				// then closes the streams and returns, leaving the target, the claimed count and
				// the slots read so far assigned.
				AutoFarmer.slotOrder[i] = dataInputStream.readInt();
				++i;
				"".length();
				if (-" ".length() > 0) {
					return;
				}
			}
		}
		catch (Exception ex) {
			try {
				dataInputStream.close();
				byteArrayInputStream.close();
			}
			catch (Exception ex2) {
				"".length();
				if (-1 >= 0) {
					return;
				}
			}
			"".length();
			if (null != null) {
				return;
			}
			return;
		}
		catch (Throwable t) {
			try {
				dataInputStream.close();
				byteArrayInputStream.close();
			}
			catch (Exception ex3) {
				throw t;
			}
			throw t;
		}
		try {
			dataInputStream.close();
			byteArrayInputStream.close();
		}
		catch (Exception ex4) {
			"".length();
			if (!true) {
				return;
			}
		}
		"".length();
		if (0 == 1) {
			return;
		}
	}
	
	@Override
	public void onEvent(final Descriptor3 descriptor3, final Component component) {
		// OK applies the fields and ignores the returned boolean. Both branches hand the display
		// back to ScaledCanvas3.instance, so the screen closes even when saving failed. Any other
		// descriptor, such as cancel, discards the edits.
		if (isSameRef(descriptor3, this.okButton)) {
			this.applySettings();
			"".length();
			Binding.forTarget(Game.instance).setComponent(ScaledCanvas3.instance);
			"".length();
			if (null != null) {
				return;
			}
		}
		else {
			Binding.forTarget(Game.instance).setComponent(ScaledCanvas3.instance);
		}
	}
	
	private static boolean isPositive(final int n) {
		return n > 0;
	}
	
	/**
	 * True only for chars '0' through '9' (codes 48 to 57).
	 */
	private static boolean isDigit(final char c) {
		int n;
		if (greaterOrEqual(c, SettingsScreen3.constants[12]) && lessOrEqual(c, SettingsScreen3.constants[17])) {
			n = SettingsScreen3.constants[15];
			"".length();
			if ("  ".length() < 0) {
				return false;
			}
		}
		else {
			n = SettingsScreen3.constants[4];
		}
		return (n & SettingsScreen3.constants[15]) != 0x0;
	}
	
	private static boolean isSameRef(final Object o, final Object o2) {
		return o == o2;
	}
	
	private static boolean isNegative(final int n) {
		return n < 0;
	}
	
	/**
	 * Runs once from the static block when the class loads, before any constructor or loadSettings
	 * can read the table.
	 */
	private static void initConstants() {
		(SettingsScreen3.constants = new int[18])[0] = 430;
		SettingsScreen3.constants[1] = 431;
		SettingsScreen3.constants[2] = 10;
		SettingsScreen3.constants[3] = "  ".length();
		SettingsScreen3.constants[4] = 0;
		SettingsScreen3.constants[5] = 44;
		SettingsScreen3.constants[6] = 432;
		SettingsScreen3.constants[7] = 120;
		SettingsScreen3.constants[8] = 425;
		SettingsScreen3.constants[9] = 4;
		SettingsScreen3.constants[10] = 426;
		SettingsScreen3.constants[11] = -" ".length();
		SettingsScreen3.constants[12] = 48;
		SettingsScreen3.constants[13] = 433;
		SettingsScreen3.constants[14] = 434;
		SettingsScreen3.constants[15] = " ".length();
		SettingsScreen3.constants[16] = 435;
		SettingsScreen3.constants[17] = 57;
	}
	
	private static boolean lessOrEqual(final int n, final int n2) {
		return n <= n2;
	}
	
	private static boolean isNull(final Object o) {
		return o == null;
	}
	
	private static boolean isZero(final int n) {
		return n == 0;
	}
	
	private static boolean isNonZero(final int n) {
		return n != 0;
	}
	
	static {
		initConstants();
	}
	
	private static boolean greaterThan(final int n, final int n2) {
		return n > n2;
	}
	
	private static boolean lessThan(final int n, final int n2) {
		return n < n2;
	}
	
	private static boolean greaterOrEqual(final int n, final int n2) {
		return n >= n2;
	}
}
