/*
 * Edits, saves and restores two text settings and two on/off options, and turns each text into a
 * list of packed integers. The static fields are the shared state: the static initializer fills
 * them with defaults from RemoteConfig, loadSettings overwrites them from the stored record, the
 * constructor copies them into the form, and onEvent copies the form back, stores it and rebuilds
 * the lists. Writer and reader must agree on the record layout of two UTF strings followed by two
 * booleans.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class OnOffSettings extends Group3 implements Listener2
{
	public static String title, subtitle;
	/**
	 * Filled by initConstants93, which the static initializer calls before anything else reads the
	 * array.
	 */
	private static int[] constants107;
	private Descriptor3 backButton;
	private SizedItem titleField, subtitleField;
	private Choice optionGroup;
	public static boolean showHints, soundOn, vibrationOn;

	public OnOffSettings(String label)
	{
		super(label);
		optionGroup = new Choice(RemoteConfig.keys[constants107[5]],
				constants107[6],
				RemoteConfig.stringTables[constants107[7]],
				(Bitmap[]) null);
		addItem(optionGroup);
		titleField = new SizedItem(RemoteConfig.keys[constants107[8]],
				String.valueOf(title),
				constants107[9],
				constants107[1]);
		addItem(titleField);
		subtitleField = new SizedItem(RemoteConfig.keys[constants107[10]],
				String.valueOf(subtitle),
				constants107[9],
				constants107[1]);
		addItem(subtitleField);
		backButton = new Descriptor3(RemoteConfig.keys[constants107[11]],
				constants107[7],
				constants107[1]);
		addCommand(backButton);
		addCommand(new Descriptor3(RemoteConfig.keys[constants107[12]],
				constants107[6],
				constants107[1]));
		setCommandListener(this);
		// These option indexes must match the ones read back in onEvent, or the stored options
		// would swap.
		optionGroup.setSelected(constants107[1], soundOn);
		optionGroup.setSelected(constants107[3], vibrationOn);
	}

	@Override
	public void onEvent(Descriptor3 command, Component displayable)
	{
		// Only the back command saves, while every command falls through to the screen switch
		// below.
		if (isSame(command, backButton))
		{
			ByteArrayOutputStream bis = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bis);
			try
			{
				// Static fields change before the write, so a storage failure leaves the new
				// values in memory but the lists not rebuilt.
				title = titleField.getText();
				subtitle = subtitleField.getText();
				soundOn = optionGroup.isSelected(constants107[1]);
				vibrationOn = optionGroup.isSelected(constants107[3]);
				dos.writeUTF(title);
				dos.writeUTF(subtitle);
				dos.writeBoolean(soundOn);
				dos.writeBoolean(vibrationOn);
				// DataOutputStream writes straight into the byte stream, so the array is already
				// complete before the flush calls.
				Storage2.writeBytes("SettingOnOff", bis.toByteArray());
				dos.flush();
				bis.flush();
				AutoBot.logMessage(RemoteConfig.keys[constants107[13]]);
				// A parse error in title throws before the subtitle list is rebuilt.
				loadIntList(AutoBot.nodeD, title);
				loadIntList(AutoBot.statusKey, subtitle);
			}
			catch (Exception e)
			{
				AutoBot.logMessage(String.valueOf(e));
			}
		}
		Binding.forTarget(Game.instance).setCurrent(ScaledCanvas3.instance);
	}

	static void loadSettings()
	{
		byte[] buf = Storage2.readBytes("SettingOnOff");
		// With no stored record the static defaults stay in place.
		if (isNull(buf)) return;
		ByteArrayInputStream bis = new ByteArrayInputStream(buf);
		DataInputStream dis = new DataInputStream(bis);
		try
		{
			// A truncated record or a parse error is swallowed, leaving the fields read so far
			// updated and the rest unchanged.
			title = dis.readUTF();
			subtitle = dis.readUTF();
			soundOn = dis.readBoolean();
			vibrationOn = dis.readBoolean();
			loadIntList(AutoBot.nodeD, title);
			loadIntList(AutoBot.statusKey, subtitle);
		}
		catch (Exception e)
		{
		}
		finally
		{
			try
			{
				dis.close();
				bis.close();
			}
			catch (Exception ignore)
			{
			}
		}
	}

	/**
	 * Clears the list, splits s into pieces and parses two numbers from each piece. Subfields are
	 * trimmed, so spaces around them are accepted. On a throw the list keeps only the earlier
	 * entries.
	 */
	static void loadIntList(SyncVector2 list, String s)
	{
		list.removeAllElements();
		// A piece with fewer than two subfields throws an index error, and a non-numeric subfield
		// throws NumberFormatException.
		String[] ss = AutoBot.splitString(s, RemoteConfig.keys[constants107[0]]);
		for (int s2 = constants107[1]; isLessThan(s2, ss.length); s2++)
		{
			String[] ss2 = AutoBot.splitString(ss[s2].trim(), RemoteConfig.keys[constants107[2]]);
			int s0 = Integer.parseInt(ss2[constants107[1]].trim());
			int s1 = Integer.parseInt(ss2[constants107[3]].trim());
			// Packs the pair as first times constants107[4] plus second; with multiplier m, the
			// pair (2, 7) gives 2*m + 7.
			list.addElement(new Integer(s0 * constants107[4] + s1));
		}
	}

	private static void initConstants93()
	{
		// Must run first, because the static initializer and every method index this array.
		constants107 = new int[16];
		constants107[0] = 0x23 ^ 0x6d;
		constants107[1] = (0x57 ^ 0x6a ^ (0x99 ^ 0x81)) & (3 ^ 0x13 ^ (0x9c ^ 0xa9) ^ -" ".length());
		constants107[2] = 0x45 ^ 2;
		constants107[3] = " ".length();
		constants107[4] = 23 + 89 - -51 + 24 ^ 97 + 31 - 113 + 120;
		constants107[5] = -(~0x40e0 & 0x6aeb) & (~0x4001 & 0x6bbf);
		constants107[6] = "  ".length();
		constants107[7] = 0x55 ^ 0x60 ^ (0x3c ^ 0xd);
		constants107[8] = ~0x2e40 & 0x2ff5;
		constants107[9] = -(~0x1e26 & 0x3e67) & (~0x4100 & 0x1e7df);
		constants107[10] = -(~0x1a4 & 0x6de6) & (~0x1200 & 0x7ff7);
		constants107[11] = ~0x3e5a & 0x3fff;
		constants107[12] = -(~0x90c & 0x7f3d) & (~0x840 & 0x7ffe);
		constants107[13] = ~0x2a11 & 0x2bb7;
		constants107[14] = -(~0x7326 & 0x7f67) & (~0x3208 & 0x3fff);
		constants107[15] = -(~0x4211 & 0x7213) & (~0x4c04 & 0x7dbd);
	}

	static
	{
		initConstants93();
		OnOffSettings.title = RemoteConfig.keys[constants107[14]];
		OnOffSettings.subtitle = RemoteConfig.keys[constants107[15]];
		// All three booleans start from the same RemoteConfig flag.
		OnOffSettings.showHints = RemoteConfig.flags[constants107[1]];
		OnOffSettings.soundOn = RemoteConfig.flags[constants107[1]];
		OnOffSettings.vibrationOn = RemoteConfig.flags[constants107[1]];
	}

	private static boolean isNull(Object o)
	{
		return o == null;
	}

	private static boolean isSame(Object a, Object b)
	{
		return a == b;
	}

	private static boolean isLessThan(int a, int b)
	{
		return a < b;
	}
}
