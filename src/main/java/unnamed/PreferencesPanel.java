/*
 * Edits and stores connection settings held in shared static fields. loadSettings fills them from
 * the stored "ptSetting" bytes. The constructor prefills two toggles and the text fields from
 * them. Pressing okBtn reads the widgets back and saves the same six strings and two booleans.
 * Every button press ends by dismissing the screen through EventBus.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class PreferencesPanel extends Panel implements Listener2, Clickable {

	/**
	 * These are shared by every instance, and each new panel is prefilled from them; onEvent
	 * overwrites them only when okBtn is pressed.
	 */
	public static String hostName = "";
	public static String port = "";
	public static String path = "";
	public static String userName = "";
	public static String password = "";
	public static String proxyHost = "";
	public static boolean useSecure;
	public static boolean autoConnect;
	private Button firstToggle;
	private Button secondToggle;
	private TextField2[] fields;
	private TextField2 extraField;
	private Button2 okBtn;
	private static int[] constants;

	static {
		// Runs at class initialization, so constants is filled before show or the constructor
		// indexes it.
		initConstants();
	}

	public static void loadSettings() {
		byte[] data = Preferences.loadBytes("ptSetting");

		// With nothing stored, the static settings keep their current values.
		if (isNull(data)) {
			return;
		}

		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		DataInputStream dis = new DataInputStream(bais);

		// Read order must match the write order in onEvent. If decoding fails partway, the
		// exception is swallowed, so fields already read keep their new values and the rest keep
		// the old ones.
		try {
			hostName = dis.readUTF();
			port = dis.readUTF();
			path = dis.readUTF();
			userName = dis.readUTF();
			password = dis.readUTF();
			proxyHost = dis.readUTF();
			useSecure = dis.readBoolean();
			autoConnect = dis.readBoolean();
		} catch (Exception e) {
		} finally {
			try {
				dis.close();
				bais.close();
			} catch (Exception e) {
			}
		}
	}

	private static boolean isNull(Object value) {
		return value == null;
	}

	/**
	 * constants[9] is 2, so the loop ends once two members remain; it relies on each removeMember
	 * call lowering getCount. With autoConnect set, all five entries of fields are added from
	 * index 0; otherwise only extraField is.
	 */
	private void refreshMembers() {
		// keep only the two toggles, then add the fields for the current mode
		while (isGreater(getCount(), constants[9])) {
			removeMember(constants[9]);
		}

		if (isNonZero(autoConnect ? 1 : 0)) {
			for (int i = constants[5]; isLess(i, fields.length); i++) {
				addMember(fields[i]);
			}
		} else {
			addMember(extraField);
		}
	}

	@Override
	public void onEvent(Button2 c, Event e) {
		if (isSame(c, okBtn)) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);

			try {
				// Selection 0 decodes to true: it picks constants[1], which is 1, whose low bit is
				// set. Any other index picks constants[5], which is 0, giving false.
				useSecure = ((isZero(firstToggle.getFirstSelected()) ? constants[1] : constants[5]) & 1) != 0;
				autoConnect = ((isZero(secondToggle.getFirstSelected()) ? constants[1] : constants[5]) & 1) != 0;

				// Slots 0 to 4 hold host, port, path, user and password, as laid out by the
				// constructor.
				hostName = fields[constants[5]].getText().trim();
				port = fields[constants[1]].getText().trim();
				path = fields[constants[9]].getText().trim();
				userName = fields[constants[11]].getText().trim();
				password = fields[constants[13]].getText().trim();
				proxyHost = extraField.getText().trim();

				dos.writeUTF(hostName);
				dos.writeUTF(port);
				dos.writeUTF(path);
				dos.writeUTF(userName);
				dos.writeUTF(password);
				dos.writeUTF(proxyHost);
				dos.writeBoolean(useSecure);
				dos.writeBoolean(autoConnect);

				Preferences.saveBytes("ptSetting", baos.toByteArray());

				dos.flush();
				baos.flush();

				Config.sendText(Reference.strings[constants[19]]);
			} catch (Exception ex) {
				// A failure while saving still dismisses the screen, but it skips the text sent
				// after a successful save.
				EventBus.forTarget(EventCode.showScreen).setComponent(EventAction.dismiss);
				return;
			}
		}

		// Reached after a successful save, or from any other button, which closes without saving.
		EventBus.forTarget(EventCode.showScreen).setComponent(EventAction.dismiss);
	}

	private static boolean isSame(Object a, Object b) {
		return a == b;
	}

	public PreferencesPanel(String s) {
		super(s);

		firstToggle = new Button(Reference.strings[constants[0]], constants[1], Reference.stringTables[constants[1]],
				(Bitmap[]) null);
		addMember(firstToggle);

		secondToggle = new Button(Reference.strings[constants[2]], constants[1], Reference.stringTables[constants[3]],
				(Bitmap[]) null);
		addMember(secondToggle);

		setHost(this);

		TextField2[] inputs = new TextField2[constants[4]];
		inputs[constants[5]] = new TextField2(Reference.strings[constants[6]], hostName, constants[7], constants[5]);
		inputs[constants[1]] = new TextField2(Reference.strings[constants[8]], port, constants[7], constants[5]);
		inputs[constants[9]] = new TextField2(Reference.strings[constants[10]], path, constants[7], constants[5]);
		inputs[constants[11]] = new TextField2(Reference.strings[constants[12]], userName, constants[7], constants[5]);
		inputs[constants[13]] = new TextField2(Reference.strings[constants[14]], password, constants[7], constants[5]);
		fields = inputs;
		extraField = new TextField2(Reference.strings[constants[15]], proxyHost, constants[7], constants[5]);

		okBtn = new Button2(Reference.strings[constants[16]], constants[13], constants[5]);
		addMember(okBtn);
		addMember(new Button2(Reference.strings[constants[17]], constants[9], constants[5]));

		addListener(this);

		// true maps to selection 0 and false to 1, the inverse of the decoding in onEvent.
		firstToggle.setSelected(isNonZero(useSecure ? 1 : 0) ? constants[5] : constants[1], constants[1] != 0);
		secondToggle.setSelected(isNonZero(autoConnect ? 1 : 0) ? constants[5] : constants[1], constants[1] != 0);

		refreshMembers();
	}

	/**
	 * Builds a fresh panel on each call, so call loadSettings first if stored values should
	 * appear.
	 */
	public static void show() {
		EventBus.forTarget(EventCode.showScreen).setComponent(new PreferencesPanel(Reference.strings[constants[18]]));
	}
	
	private static boolean isZero(int a) {
		return a == 0;
	}
	
	private static boolean isNonZero(int a) {
		return a != 0;
	}
	
	private static boolean isGreater(int a, int b) {
		return a > b;
	}
	
	private static boolean isLess(int a, int b) {
		return a < b;
	}

	/**
	 * Index 5 holds 0 and index 1 holds 1; they serve both as array positions and as the boolean
	 * encoding. Index 9 holds 2, the member count that refreshMembers keeps.
	 */
	private static void initConstants() {
		constants = new int[20];
		constants[0] = 463;
		constants[1] = 1;
		constants[2] = 464;
		constants[3] = 11;
		constants[4] = 5;
		constants[5] = 0;
		constants[6] = 465;
		constants[7] = 999999;
		constants[8] = 466;
		constants[9] = 2;
		constants[10] = 467;
		constants[11] = 3;
		constants[12] = 468;
		constants[13] = 4;
		constants[14] = 469;
		constants[15] = 470;
		constants[16] = 425;
		constants[17] = 426;
		constants[18] = 471;
		constants[19] = 422;
	}
}
