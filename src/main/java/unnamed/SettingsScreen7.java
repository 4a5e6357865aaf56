/*
 * Edits and stores the settings that isAllowed applies to a BlockCursor: an invert switch, three
 * option flags and three percentage limits, all held in static fields. The constructor seeds two
 * Choice lists and three text fields from those statics. loadSettings fills them from the
 * "settingsRecord" store, and onEvent on the save item parses the fields, updates the statics and
 * writes them back in the same byte order. Both the save path and the other item then switch the
 * main channel's current view to ZoomView.shared.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class SettingsScreen7 extends Group3 implements Listener2 {
	private Choice mainPanel;

	public SettingsScreen7() {
		super(RemoteConfig.keys[constantTable[0]]);

		// Labels and option lists are looked up in RemoteConfig through constantTable indices, so
		// the index values decide which texts appear.
		mainPanel = new Choice(RemoteConfig.keys[constantTable[1]], constantTable[2], RemoteConfig.stringTables[constantTable[2]], null);
		this.addMember(mainPanel);

		optionsPanel = new Choice(RemoteConfig.keys[constantTable[3]], constantTable[4], RemoteConfig.stringTables[constantTable[4]], null);
		this.addMember(optionsPanel);

		// The three text fields show maxWidth, minHeight and maxHeight in that order, the same
		// order onEvent parses them back.
		widthField = new SizedItem(RemoteConfig.keys[constantTable[5]], String.valueOf(maxWidth), 
				constantTable[6], constantTable[4]);
		this.addMember(widthField);

		heightField = new SizedItem(RemoteConfig.keys[constantTable[7]], String.valueOf(minHeight), 
				constantTable[6], constantTable[4]);
		this.addMember(heightField);

		sizeField = new SizedItem(RemoteConfig.keys[constantTable[8]], String.valueOf(maxHeight), 
				constantTable[6], constantTable[4]);
		this.addMember(sizeField);

		saveButton = new Descriptor3(RemoteConfig.keys[constantTable[9]], constantTable[10], constantTable[11]);
		this.addMember(saveButton);

		this.addMember(new Descriptor3(RemoteConfig.keys[constantTable[12]], constantTable[4], 
				constantTable[11]));

		// The form passes itself to addMember as well, as the Listener2 whose onEvent receives the
		// item events.
		this.addMember(this);

		// The option indices set here are the same ones onEvent reads, so flags round-trip through
		// the form unchanged.
		mainPanel.setSelected(invertFlag ? constantTable[11] : constantTable[2], constantTable[2] != 0);
		optionsPanel.setSelected(constantTable[11], borderFlag);
		optionsPanel.setSelected(constantTable[2], snapFlag);
		optionsPanel.setSelected(constantTable[4], centerFlag);
	}

	/**
	 * With no cursor or with invertFlag off, the check ends early with the constantTable[11]
	 * result. Otherwise the cursor's height picks one rule: zero uses borderFlag and maxWidth,
	 * constantTable[2] uses snapFlag and minHeight, constantTable[4] uses centerFlag and
	 * maxHeight. A rule whose flag is set and whose percentage is within its limit returns
	 * constantTable[2] != 0, which is true because constantTable[2] is one.
	 */
	public static boolean isAllowed(BlockCursor stat) {
		if (!isNotNull(stat) || !invertFlag) {
			return constantTable[11] != 0;
		}
		// percentOf throws for a mask of zero or less, so such a cursor makes this check throw
		// once invertFlag is on. Example: cooldown 30, mask 120 gives 25, which passes a limit of
		// 25 or more.
		final int percent = percentOf(stat.cooldown, stat.mask);
		if (isZero(stat.height) && borderFlag && intAtMost(percent, maxWidth)) {
			return constantTable[2] != 0;
		}
		if (intEquals(stat.height, constantTable[2]) && snapFlag &&
			intAtMost(percent, minHeight)) {
			return constantTable[2] != 0;
		}
		if (intEquals(stat.height, constantTable[4]) && centerFlag && 
				intAtMost(percent, maxHeight)) {
			return constantTable[2] != 0;
		}
		return constantTable[11] != 0;
	}

	public static int percentOf(int x, int y) {
		if (isNonPositive(y)) {
			throw new IllegalArgumentException(RemoteConfig.keys[constantTable[13]]);
		}
		// Working in double keeps x * 100 from overflowing int, and floor rounds down rather than
		// toward zero: 7 and 3 give 233, and -50 and 3 give -17.
		return (int) Math.floor(x * 100.0 / y);
	}

	private Choice optionsPanel;
	/**
	 * These statics are shared by every form and by isAllowed; loadSettings and onEvent are the
	 * only places in this class that change them after class setup.
	 */
	static boolean invertFlag;
	static boolean borderFlag;
	static boolean snapFlag;
	static boolean centerFlag;
	static int maxWidth;
	static int minHeight;
	static int maxHeight;

	private SizedItem widthField;
	private SizedItem heightField;
	private SizedItem sizeField;

	private Descriptor3 saveButton;
	
	private static boolean intEquals(int a, int b) {
		return a == b;
	}
	
	private static boolean intAtMost(int a, int b) {
		return a <= b;
	}
	
	private static boolean isNonPositive(int value) {
		return value <= 0;
	}
	
	private static boolean isNonZero(int a) {
		return a != 0;
	}
	
	private static boolean isNotNull(Object obj) {
		return obj != null;
	}
	
	private static boolean isNull(Object obj) {
		return obj == null;
	}
	
	private static boolean isSame(Object a, Object b) {
		return a == b;
	}
	
	private static boolean isZero(int a) {
		return a == 0;
	}

	/**
	 * Without a stored record the statics keep their class-setup defaults. A short record throws
	 * partway through and the exception is dropped, so fields read before the failure take new
	 * values and the rest stay as they were.
	 */
	static void loadSettings() {
		byte[] data = ResourceStore.load("settingsRecord");
		if (!isNull(data)) {
			final ByteArrayInputStream baIn = new ByteArrayInputStream(data);
			final DataInputStream input = new DataInputStream(baIn);
			try {
				invertFlag = input.readBoolean();
				borderFlag = input.readBoolean();
				snapFlag = input.readBoolean();
				centerFlag = input.readBoolean();
				maxWidth = input.readInt();
				minHeight = input.readInt();
				maxHeight = input.readInt();
			} catch (Exception ex) {
			} finally {
				try {
					input.close();
					baIn.close();
				} catch (Exception ex) {}
			}
		}
	}

	@Override
	public void onEvent(Descriptor3 item, Component menu) {
		// Only the save item parses and stores; any other item goes straight to the view switch at
		// the end.
		if (isSame(item, saveButton)) {
			final ByteArrayOutputStream baOut = new ByteArrayOutputStream();
			final DataOutputStream output = new DataOutputStream(baOut);
			try {
				// A parse failure throws here, before any flag or limit is changed or saved.
				final int width = Integer.parseInt(widthField.getText());
				final int lowHeight = Integer.parseInt(heightField.getText());
				final int highHeight = Integer.parseInt(sizeField.getText());
				// The main list's first index maps to one invert value and any other index to the
				// other, the mapping the constructor reverses when it preselects.
				invertFlag = (isZero(mainPanel.getFirstSelected()) ? constantTable[2] : constantTable[11]) != 0;
				borderFlag = optionsPanel.isSelected(constantTable[11]);
				snapFlag = optionsPanel.isSelected(constantTable[2]);
				centerFlag = optionsPanel.isSelected(constantTable[4]);
				maxWidth = width;
				minHeight = lowHeight;
				maxHeight = highHeight;

				// Four booleans and then three ints, exactly the order loadSettings reads them in;
				// changing one side alone would misread every saved record.
				output.writeBoolean(invertFlag);
				output.writeBoolean(borderFlag);
				output.writeBoolean(snapFlag);
				output.writeBoolean(centerFlag);
				output.writeInt(maxWidth);
				output.writeInt(minHeight);
				output.writeInt(maxHeight);

				ResourceStore.save("settingsRecord", baOut.toByteArray());
				output.flush();
				baOut.flush();

				ChannelDispatcher.sendMessage(RemoteConfig.keys[constantTable[14]]);
			} catch (Exception ex) {
				// A failed save is reported and the panel stays open, so the value can be corrected.
				ChannelDispatcher.sendMessage(String.valueOf(ex));
				return;
			}
		}

		// A failed save has already returned, so this view switch runs only after a successful
		// save or for a non-save item.
		Binding.forTarget(Dispatcher.mainChannel).setCurrent(ZoomView.shared);
	}
	private static int[] constantTable;
	static {
		initConstants();
		// All three limits start from the same configured id, which loadSettings replaces when a
		// record exists.
		maxWidth = RemoteConfig.ids[constantTable[15]];
		minHeight = RemoteConfig.ids[constantTable[15]];
		maxHeight = RemoteConfig.ids[constantTable[15]];
	}
	/**
	 * constantTable has no field initializer, so the array built here is not reset by a later
	 * field declaration; it must exist before the limits above are read.
	 */
	private static void initConstants() {
		constantTable = new int[16];
		constantTable[0] = -(13 ^ 108) & (~20480 & 20991);
		constantTable[1] = -(~9376 & 31919) & (~9744 & 32702);
		constantTable[2] = " ".length();
		constantTable[3] = ~8202 & 8619;
		constantTable[4] = "  ".length();
		constantTable[5] = -(~2150 & 7791) & (~18516 & 24574);
		constantTable[6] = 180 ^ 193 ^ (55 ^ 75);
		constantTable[7] = ~14412 & 14831;
		constantTable[8] = -(~1493 & 32735) & (~0 & 31661);
		constantTable[9] = -(~18468 & 20095) & (~6144 & 8191);
		constantTable[10] = 116 ^ 112 ^ (97 ^ 87) & ~(25 ^ 47);
		constantTable[11] = (159 ^ 129) & ~(116 ^ 106) & ~((69 ^ 123) & ~(90 ^ 100));
		constantTable[12] = ~4176 & 4574;
		constantTable[13] = 46 ^ 109 ^ (199 ^ 171);
		constantTable[14] = ~10833 & 11255;
		constantTable[15] = 100 ^ 77 ^ (175 ^ 166);
	}
}
