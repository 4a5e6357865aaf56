package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Settings screen with name/value fields and toggles.
 */
public class SettingsScreen extends Group3 implements Listener2
{
	private static int[] constants13;
	private Descriptor3	 backButton;
	private SizedItem	 nameField;
	private SizedItem	 valueField;
	private Choice toggleGroup	 = new Choice(RemoteConfig.keys[constants13[5]], constants13[6],
			RemoteConfig.stringTables[constants13[7]], (Bitmap[]) null);

	static
	{
		// This block must stay above the static fields below: static initializers run in textual
		// order and those fields index constants13.
		initConstants11();
	}

	// Defaults taken from RemoteConfig
	public static String savedName	  = RemoteConfig.keys[constants13[14]];
	public static String savedValue	  = RemoteConfig.keys[constants13[15]];
	public static boolean optionEnabled = RemoteConfig.flags[constants13[1]];

	// Game flags defaults
	public static boolean soundOn	 = RemoteConfig.flags[constants13[1]];
	public static boolean musicOn	 = RemoteConfig.flags[constants13[1]];

	/**
	 * Creates the settings UI using config labels and default values.
	 */
	public SettingsScreen(final String n)
	{
		super(n);
		this.addMember(this.toggleGroup);
		"".length();

		this.nameField = new SizedItem(RemoteConfig.keys[constants13[8]],
				String.valueOf(savedName), constants13[9], constants13[1]);
		this.addMember(this.nameField);
		"".length();

		this.valueField = new SizedItem(RemoteConfig.keys[constants13[10]],
				String.valueOf(savedValue), constants13[9],
				constants13[1]);
		this.addMember(this.valueField);
		"".length();

		this.backButton = new Descriptor3(RemoteConfig.keys[constants13[11]],
				constants13[7], constants13[1]);
		this.addMember(this.backButton);

		this.addMember(new Descriptor3(RemoteConfig.keys[constants13[12]],
				constants13[6], constants13[1]));
		this.addMember(this);

		// Option 0 is sound and option 1 is music; onEvent reads the same indices back.
		this.toggleGroup.setSelected(constants13[1], soundOn);
		this.toggleGroup.setSelected(constants13[3], musicOn);
	}

	@Override
	public void onEvent(final Descriptor3 button, final Component event)
	{
		if (isSame(button, this.backButton))
		{
			final ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
			final DataOutputStream dataOut = new DataOutputStream(bytesOut);
			try
			{
				savedName  = this.nameField.getText();
				savedValue = this.valueField.getText();
				soundOn	   = this.toggleGroup.isSelected(constants13[1]);
				musicOn	   = this.toggleGroup.isSelected(constants13[3]);

				// Save persistent settings (kept compatible with save/load).
				dataOut.writeUTF(savedName);
				// Layout is name, value, sound, music; loadSettings reads exactly this sequence,
				// so any change must be made in both.
				dataOut.writeUTF(savedValue);
				dataOut.writeBoolean(soundOn);
				dataOut.writeBoolean(musicOn);

				Storage.save("SettingOnOff", bytesOut.toByteArray());
				dataOut.flush();
				bytesOut.flush();

				AutoWalker.sendMessage(RemoteConfig.keys[constants13[13]]);

				// Update internal buffers from the new string values.
				parseIntList(AutoWalker.itemListB, savedName);
				parseIntList(AutoWalker.tempBuffer, savedValue);
			}
			catch (Exception ex)
			{
				AutoWalker.sendMessage(String.valueOf(ex));
				// On error, return to Viewport.
				Binding.forTarget(AppMain.instance).setComponent(Viewport.instance);
				return;
			}
			"".length();
			if ("   ".length() <= 0)
			{
				return;
			}
		}
		// Normal path: go back to Viewport.
		Binding.forTarget(AppMain.instance).setComponent(Viewport.instance);
	}

	private static boolean isSame(final Object o, final Object o2)
	{
		return o == o2;
	}

	private static boolean isNull(final Object o)
	{
		return o == null;
	}

	/**
	 * Loads saved settings from storage and rebuilds the parsed number lists.
	 */
	static void loadSettings()
	{
		// With no stored record the RemoteConfig defaults stay in place.
		final byte[] data = Storage.load("SettingOnOff");
		if (isNull(data))
		{
			return;
		}
		final ByteArrayInputStream bytesIn = new ByteArrayInputStream(data);
		final DataInputStream dataIn = new DataInputStream(bytesIn);
		try
		{
			// Read values in the order in which they were written.
			savedName  = dataIn.readUTF();
			savedValue = dataIn.readUTF();
			soundOn	   = dataIn.readBoolean();
			musicOn	   = dataIn.readBoolean();

			// A truncated record throws before this; fields read up to that point keep their new
			// values and the lists are not rebuilt.
			parseIntList(AutoWalker.itemListB, savedName);
			parseIntList(AutoWalker.tempBuffer, savedValue);
		}
		catch (Exception ex)
		{
		}
		finally
		{
			try
			{
				dataIn.close();
				bytesIn.close();
			}
			catch (Exception ex3)
			{
			}
		}
	}

	/**
	 * Parses a delimited list of number pairs into the provided vector,
	 * storing each pair as first * 60 + second.
	 */
	static void parseIntList(final SyncVector itemV, final String itemString)
	{
		// Cleared first, so on a parse exception the vector holds only the pairs before the bad
		// one.
		itemV.removeAllElements();
		final String[] items = AutoWalker.split(itemString,
				RemoteConfig.keys[constants13[0]]);
		for (int i = constants13[1]; isLessThan(i, items.length); ++i)
		{
			final String item = items[i].trim();

			final String[] parts = AutoWalker.split(item,
					RemoteConfig.keys[constants13[2]]);
			// A pair without a second part or with non-numeric text throws, and the exception
			// reaches the caller. Each part is trimmed, so spaces around the separator are accepted.
			final int a = Integer.parseInt(parts[constants13[1]].trim());
			final int b = Integer.parseInt(parts[constants13[3]].trim());
			// First 2 and second 30 are stored as 2 * 60 + 30 = 150.
			itemV.addElement(new Integer(a * constants13[4] + b));
		}
	}

	private static boolean isLessThan(final int n, final int n2)
	{
		return n < n2;
	}

	private static void initConstants11()
	{
		constants13 = new int[16];
		constants13[0] = 78;
		constants13[1] = 0;
		constants13[2] = 71;
		constants13[3] = " ".length();
		constants13[4] = 60;
		constants13[5] = 436;
		constants13[6] = "  ".length();
		constants13[7] = 4;
		constants13[8] = 437;
		constants13[9] = 99999;
		constants13[10] = 438;
		constants13[11] = 421;
		constants13[12] = 398;
		constants13[13] = 422;
		constants13[14] = 439;
		constants13[15] = 440;
	}
}
