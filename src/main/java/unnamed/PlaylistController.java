/*
 * Keeps a static list of string items shared by every instance, shows it on screen and saves it to
 * record 1 of the "ptList" record store. parseItems reads that record, splits it on a separator
 * from RemoteConfig.keys and appends the parts to the list. buildScreen shows either a label
 * screen or a selectable list. onEvent handles the buttons: add opens a text panel, editButton
 * appends the typed text, deleteButton removes the selection, and okButton writes the list back
 * and leaves the screen. Both reading and writing encode text with the same charset name taken
 * from RemoteConfig.keys.
 */
package unnamed;

import java.util.Vector;

public final class PlaylistController implements Listener2 {
	private BlockTile listWidget;
	private Group3 toolbar;
	private Group3 panel;
	private Descriptor3 backButton;
	private Descriptor3 deleteButton;
	private Descriptor3 editButton;
	private Descriptor3 addButton;
	private Bitmap image;
	private SizedItem textField;
	private static Vector items;
	private Descriptor3 okButton;
	private static int[] constants;
	
	/**
	 * Any failure is swallowed, including a store that does not exist.
	 */
	private static void clearStore(final String name) {
		try {
			RecordStore.deleteStore(name);
		} catch (Exception e) {
			return;
		}
	}
	
	private static boolean isLessThan(final int left, final int right) {
		return left < right;
	}
	
	/**
	 * Checks only the in-memory list with equals, not the stored record.
	 */
	public static boolean containsItem(final String item) {
		return PlaylistController.items.contains(item);
	}
	
	private static String loadString(final int recordId, final String fallback) {
		try {
			// Opens the store with create set to true and reads record 1. Any exception, such as
			// an empty store or a bad charset, returns the fallback instead.
			final RecordStore store = RecordStore.openStore("ptList", PlaylistController.constants[2] != 0 == true);
			final byte[] data = store.readRecord(PlaylistController.constants[2]);
			return new String(data, RemoteConfig.keys[PlaylistController.constants[20]]);
		} catch (Exception e) {
			return fallback;
		}
	}
	
	private static boolean isZeroOrLess(final int value) {
		return value <= 0;
	}
	
	private static boolean isZero(final int value) {
		return value == 0;
	}
	
	private static boolean isNotEqual(final int left, final int right) {
		return left != right;
	}
	
	@Override
	public final void onEvent(final Descriptor3 descriptor, final Component source) {
		if (isSameObject(descriptor, this.okButton)) {
			// The store named by this config key is deleted before the list is saved.
			clearStore(RemoteConfig.keys[PlaylistController.constants[12]]);
			if (isZeroOrLess(PlaylistController.items.size())) {
				saveString(PlaylistController.constants[2], "");
			} else {
				String s = "";
				// Each item is followed by the separator S, so items "a" and "b" are saved as
				// "aSbS". parseItems accepts that trailing separator.
				int i = PlaylistController.constants[11];
				while (isLessThan(i, PlaylistController.items.size())) {
					final String item = (String) PlaylistController.items.elementAt(i);
					s = new StringBuilder().append(s).append(item).append(RemoteConfig.keys[PlaylistController.constants[13]]).toString();
					++i;
				}
				saveString(PlaylistController.constants[2], s);
			}
			// After saving, the display switches to AudioManager.screen and a config-keyed message
			// is sent.
			DisplayManager.forTarget(AppMain.instance).setComponent(AudioManager.screen);
			AutoWalker.sendMessage(RemoteConfig.keys[PlaylistController.constants[14]]);
			return;
		} else if (isSameObject(descriptor, this.addButton)) {
			// A new panel and text field are built on every press of add. The field gets an empty
			// initial text and the values 5000 and 0.
			this.panel = new Group3(RemoteConfig.keys[PlaylistController.constants[15]]);
			this.textField = new SizedItem(RemoteConfig.keys[PlaylistController.constants[16]], "", PlaylistController.constants[17], PlaylistController.constants[11]);
			this.panel.addMember(this.textField);
			this.panel.addDescriptor(this.editButton);
			this.panel.addDescriptor(this.backButton);
			this.panel.addListener(this);
			DisplayManager.forTarget(AppMain.instance).setComponent(this.panel);
			return;
		} else if (isSameObject(descriptor, this.backButton)) {
			this.buildScreen();
			return;
		} else if (isSameObject(descriptor, this.editButton)) {
			final String text = this.textField.getText();
			// Empty text adds nothing, but the list screen is rebuilt either way.
			if (isZero(text.equals("") ? 1 : 0)) {
				PlaylistController.items.addElement(text);
			}
			this.buildScreen();
			return;
		} else if (isSameObject(descriptor, this.deleteButton)) {
			final int selected = this.listWidget.findFirstSelected();
			// A result below 0 means no option is selected, so nothing is removed.
			if (isLessThan(selected, PlaylistController.constants[11])) {
				return;
			}
			final String option = this.listWidget.getOption(selected);
			this.listWidget.removeOption(selected);
			int j = PlaylistController.constants[11];
			// Only the first equal item is removed, so one copy of a duplicated item stays.
			while (isLessThan(j, PlaylistController.items.size())) {
				if (isNonZero(option.equals((String) PlaylistController.items.elementAt(j)) ? 1 : 0)) {
					PlaylistController.items.removeElementAt(j);
					return;
				}
				++j;
			}
		}
	}
	
	private static void initConstants() {
		PlaylistController.constants = new int[21];
		PlaylistController.constants[0] = 399;
		PlaylistController.constants[1] = 2;
		PlaylistController.constants[2] = 1;
		PlaylistController.constants[3] = 400;
		PlaylistController.constants[4] = 401;
		PlaylistController.constants[5] = 402;
		PlaylistController.constants[6] = 4;
		PlaylistController.constants[7] = 403;
		PlaylistController.constants[8] = 459;
		PlaylistController.constants[9] = 460;
		PlaylistController.constants[10] = 3;
		PlaylistController.constants[11] = 0;
		PlaylistController.constants[12] = 461;
		PlaylistController.constants[13] = 69;
		PlaylistController.constants[14] = 407;
		PlaylistController.constants[15] = 462;
		PlaylistController.constants[16] = 409;
		PlaylistController.constants[17] = 5000;
		PlaylistController.constants[18] = 300;
		PlaylistController.constants[19] = -1;
		PlaylistController.constants[20] = 410;
	}
	
	private static boolean isNonZero(final int value) {
		return value != 0;
	}
	
	/**
	 * Builds the five buttons once. Their labels come from RemoteConfig.keys, and buildScreen and
	 * the add panel reuse them.
	 */
	public PlaylistController() {
		this.okButton = new Descriptor3(RemoteConfig.keys[PlaylistController.constants[0]], PlaylistController.constants[1], PlaylistController.constants[2]);
		this.addButton = new Descriptor3(RemoteConfig.keys[PlaylistController.constants[3]], PlaylistController.constants[2], PlaylistController.constants[2]);
		this.deleteButton = new Descriptor3(RemoteConfig.keys[PlaylistController.constants[4]], PlaylistController.constants[2], PlaylistController.constants[1]);
		this.editButton = new Descriptor3(RemoteConfig.keys[PlaylistController.constants[5]], PlaylistController.constants[6], PlaylistController.constants[2]);
		this.backButton = new Descriptor3(RemoteConfig.keys[PlaylistController.constants[7]], PlaylistController.constants[1], PlaylistController.constants[2]);
	}
	
	private static boolean isSameObject(final Object left, final Object right) {
		return left == right;
	}
	
	// Splits the stored record into items on the separator and appends them to the list.
	public static void parseItems() {
		final String stored = loadString(PlaylistController.constants[2], RemoteConfig.keys[PlaylistController.constants[18]]);
		// Returns with the list unchanged when loading fails, or when the stored text itself
		// equals the fallback string.
		if (isNonZero(stored.equals(RemoteConfig.keys[PlaylistController.constants[18]]) ? 1 : 0)) {
			return;
		}
		final Vector parts = new Vector();
		final String separator = RemoteConfig.keys[PlaylistController.constants[13]];
		String s = stored;
		// A separator is added when the text lacks one, so the last part is still found. Empty
		// text gets none and yields no parts.
		if (isZero(s.endsWith(separator) ? 1 : 0) && s.length() > 0) {
			s = new StringBuilder().append(s).append(separator).toString();
		}
		int start = PlaylistController.constants[11];
		int end;
		// With a one-character separator S, "aSb" becomes "aSbS", and indexOf finds 1 and then 3,
		// giving "a" and "b". Two separators in a row yield an empty part, and -1 ends the loop.
		while (isNotEqual(end = s.indexOf(separator, start), PlaylistController.constants[19])) {
			final String part = s.substring(start, end);
			parts.addElement(part);
			start = end + separator.length();
		}
		// Parts are appended to whatever the list already holds, without clearing it first.
		int i = PlaylistController.constants[11];
		while (isLessThan(i, parts.size())) {
			final String item = (String) parts.elementAt(i);
			PlaylistController.items.addElement(item);
			++i;
		}
	}
	
	public final void buildScreen() {
		// An empty list gets a plain screen with a label and only the ok and add buttons.
		if (isZeroOrLess(PlaylistController.items.size())) {
			(this.toolbar = new Group3(RemoteConfig.keys[PlaylistController.constants[8]])).addLabel(RemoteConfig.keys[PlaylistController.constants[9]]);
			this.toolbar.addDescriptor(this.okButton);
			this.toolbar.addDescriptor(this.addButton);
			this.toolbar.addListener(this);
			DisplayManager.forTarget(AppMain.instance).setComponent(this.toolbar);
			return;
		}
		try {
			// If loading fails, image keeps its earlier value, which is null until a load has
			// succeeded.
			this.image = Bitmap.fromFile("/x1/kt.png");
		} catch (Exception e) {
			// the list is shown without an icon
		}
		// Options are added in list order, which keeps the widget's options aligned with items
		// when one is deleted.
		this.listWidget = new BlockTile(RemoteConfig.keys[PlaylistController.constants[8]], PlaylistController.constants[10]);
		int i = PlaylistController.constants[11];
		while (isLessThan(i, PlaylistController.items.size())) {
			final String item = (String) PlaylistController.items.elementAt(i);
			this.listWidget.addOption(item, this.image);
			++i;
		}
		this.listWidget.addDescriptor(this.okButton);
		this.listWidget.addDescriptor(this.addButton);
		this.listWidget.addDescriptor(this.deleteButton);
		this.listWidget.addListener(this);
		DisplayManager.forTarget(AppMain.instance).setComponent(this.listWidget);
	}
	
	// Record 1 holds the joined items; a new store gets a first record before it is written.
	private static void saveString(final int recordId, final String value) {
		try {
			final RecordStore store = RecordStore.openStore("ptList", PlaylistController.constants[2] != 0 == true);
			// A store with no records first gets an empty record, added with offset 0 and length
			// 0, so that writeRecord has a record to overwrite. Every failure in this method is
			// silently ignored.
			if (isZeroOrLess(store.getRecordCount())) {
				store.addRecord(RemoteConfig.blobs[PlaylistController.constants[10]], PlaylistController.constants[11], PlaylistController.constants[11]);
			}
			final byte[] bytes = value.getBytes(RemoteConfig.keys[PlaylistController.constants[20]]);
			store.writeRecord(PlaylistController.constants[2], bytes, PlaylistController.constants[11], bytes.length);
		} catch (Exception e) {}
	}
	
	static {
		initConstants();
		// initConstants runs first here, because every method indexes constants.
		PlaylistController.items = new Vector();
	}
}
