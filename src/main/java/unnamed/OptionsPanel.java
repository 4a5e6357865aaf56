/*
 * Edits game settings kept in static fields and persists them as a byte record under "SettingPK".
 * The static initializer sets defaults from RemoteConfig, and loadSettings overwrites them from
 * storage. The constructor copies the current values into its controls, so loadSettings must run
 * first for stored values to appear. When the back descriptor fires, onEvent reads the controls
 * back, writes the record, and then binds ScaledCanvas3.instance to Game.instance, as it does for
 * any descriptor.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class OptionsPanel extends Group3 implements Listener2 {
	public static int volume;
	public static boolean musicOn;
	public static boolean soundOn;
	public static int windowWidth;
	public static int windowHeight;
	public static boolean fullscreen;
	public static boolean showHints;
	public static int defaultLanguage;
	public static int pendingCount;
	public static int difficulty;

	// The settings record is a fixed sequence of ints and booleans stored under "SettingPK".
	static void loadSettings() {
		// A missing record leaves every field at its current value.
		byte[] data = Storage2.read("SettingPK");
		if (isNull(data))
			return;
		ByteArrayInputStream byteInput = new ByteArrayInputStream(data);
		DataInputStream dataInput = new DataInputStream(byteInput);
		try {
			// The read order must match the write order in onEvent: four ints and four booleans,
			// 20 bytes in all. A short read is swallowed, and the fields after the failing one
			// keep their prior values.
			windowWidth = dataInput.readInt();
			windowHeight = dataInput.readInt();
			volume = dataInput.readInt();
			soundOn = dataInput.readBoolean();
			musicOn = dataInput.readBoolean();
			difficulty = dataInput.readInt();
			fullscreen = dataInput.readBoolean();
			showHints = dataInput.readBoolean();
		} catch (Exception e) {
		} finally {
			try {
				dataInput.close();
				byteInput.close();
			} catch (Exception e) {
			}
		}
	}

	private Choice windowWidthField;
	private Choice volumeSlider;
	private Descriptor3 backButton;
	private SizedItem volumeLabel;
	private Choice fullscreenToggle;
	private Choice soundToggle;
	private Choice difficultySlider;

	public OptionsPanel() {
		super(RemoteConfig.keys[constants58[0]]);
		difficultySlider = new Choice(RemoteConfig.keys[constants58[1]], constants58[2],
				RemoteConfig.stringTables[constants58[3]], (Bitmap[]) null);
		addMember(difficultySlider);

		windowWidthField = new Choice(RemoteConfig.keys[constants58[4]], constants58[2],
				RemoteConfig.stringTables[constants58[5]], (Bitmap[]) null);
		addMember(windowWidthField);

		volumeSlider = new Choice(RemoteConfig.keys[constants58[6]], constants58[2],
				RemoteConfig.stringTables[constants58[7]], (Bitmap[]) null);
		addMember(volumeSlider);

		soundToggle = new Choice(RemoteConfig.keys[constants58[8]], constants58[9],
				RemoteConfig.stringTables[constants58[10]], (Bitmap[]) null);
		addMember(soundToggle);

		// The label starts as the decimal text of volume, and onEvent parses it back with
		// Integer.parseInt.
		volumeLabel = new SizedItem(RemoteConfig.keys[constants58[11]], "" + volume, constants58[10], constants58[9]);
		addMember(volumeLabel);

		fullscreenToggle = new Choice(RemoteConfig.keys[constants58[12]], constants58[9],
				RemoteConfig.stringTables[constants58[13]], (Bitmap[]) null);
		addMember(fullscreenToggle);

		backButton = new Descriptor3(RemoteConfig.keys[constants58[14]], constants58[15], constants58[16]);
		addDescriptor(backButton);

		Descriptor3 cancelButton = new Descriptor3(RemoteConfig.keys[constants58[17]], constants58[9], constants58[16]);
		addDescriptor(cancelButton);

		setListener(this);
		// constants58[2] is 1, so each of these second arguments is true. soundToggle holds
		// soundOn at index 0 and musicOn at index 1, and fullscreenToggle holds fullscreen and
		// showHints the same way.
		windowWidthField.setSelected(windowWidth, constants58[2] != 0);
		volumeSlider.setSelected(windowHeight, constants58[2] != 0);
		soundToggle.setSelected(constants58[16], soundOn);
		soundToggle.setSelected(constants58[2], musicOn);
		difficultySlider.setSelected(difficulty, constants58[2] != 0);
		fullscreenToggle.setSelected(constants58[16], fullscreen);
		fullscreenToggle.setSelected(constants58[2], showHints);
	}

	private static boolean isNull(Object value) {
		return value == null;
	}

	@Override
	public void onEvent(Descriptor3 descriptor, Component component) {
		// Only the back descriptor saves. The cancel descriptor and any other descriptor skip to
		// the final switch and leave the fields untouched.
		if (isSame(descriptor, backButton)) {
			ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
			DataOutputStream dataOutput = new DataOutputStream(byteOutput);
			try {
				windowWidth = windowWidthField.getFirstSelected();
				windowHeight = volumeSlider.getFirstSelected();
				// Label text that is not an integer throws here after windowWidth and windowHeight
				// have changed, so those two differ in memory while nothing is stored.
				volume = Integer.parseInt(volumeLabel.getText());
				soundOn = soundToggle.isSelected(constants58[16]);
				musicOn = soundToggle.isSelected(constants58[2]);
				difficulty = difficultySlider.getFirstSelected();
				fullscreen = fullscreenToggle.isSelected(constants58[16]);
				showHints = fullscreenToggle.isSelected(constants58[2]);
				dataOutput.writeInt(windowWidth);
				dataOutput.writeInt(windowHeight);
				dataOutput.writeInt(volume);
				dataOutput.writeBoolean(soundOn);
				dataOutput.writeBoolean(musicOn);
				dataOutput.writeInt(difficulty);
				dataOutput.writeBoolean(fullscreen);
				dataOutput.writeBoolean(showHints);
				// DataOutputStream passes each write straight to the byte stream, so toByteArray
				// already holds all 20 bytes before the flushes.
				Storage2.write("SettingPK", byteOutput.toByteArray());
				dataOutput.flush();
				byteOutput.flush();
				AutoBot.logMessage(RemoteConfig.keys[constants58[18]]);
			} catch (Exception e) {
				Binding.forTarget(Game.instance).setComponent(ScaledCanvas3.instance);
				return;
			}
		}
		Binding.forTarget(Game.instance).setComponent(ScaledCanvas3.instance);
	}

	private static boolean isSame(Object first, Object second) {
		return first == second;
	}

	private static int[] constants58;
	static {
		// This must run first because every default below indexes through constants58. For
		// example, constants58[16] is 0, so all four flags take RemoteConfig.flags[0].
		initConstants52();
		volume = RemoteConfig.ids[constants58[3]];
		musicOn = RemoteConfig.flags[constants58[16]];
		soundOn = RemoteConfig.flags[constants58[16]];
		fullscreen = RemoteConfig.flags[constants58[16]];
		showHints = RemoteConfig.flags[constants58[16]];
		defaultLanguage = RemoteConfig.ids[constants58[16]];
	}

	private static void initConstants52() {
		constants58 = new int[19];
		constants58[0] = 453;
		constants58[1] = 58;
		constants58[2] = 1;
		constants58[3] = 6;
		constants58[4] = 454;
		constants58[5] = 7;
		constants58[6] = 455;
		constants58[7] = 8;
		constants58[8] = 456;
		constants58[9] = 2;
		constants58[10] = 9;
		constants58[11] = 457;
		constants58[12] = 458;
		constants58[13] = 10;
		constants58[14] = 425;
		constants58[15] = 4;
		constants58[16] = 0;
		constants58[17] = 426;
		constants58[18] = 422;
	}
}
