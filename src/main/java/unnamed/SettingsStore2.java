/*
 * Builds a settings form for ExpProgression's level and its list of values, parses the edited text
 * back into those static fields, and saves them as a byte record under a fixed store key. The
 * constructor fills two text items from the current state, adds them, two slots and the object
 * itself to a group, then hands the group to the binding. When the state slot fires, onEvent runs
 * applySetting before switching the current view. loadSettings reads the same record back, in the
 * same field order.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class SettingsStore2 implements Listener2 {
	/**
	 * The slot whose event triggers applySetting in onEvent; it is matched by identity, not
	 * equality.
	 */
	private Descriptor3 stateSlot;
	private SizedItem header;
	private SizedItem body;
	private Descriptor3 lastSlot;
	/**
	 * This reads constants[0], so constants must already be filled. Class initialization runs the
	 * static block before any instance is built, which guarantees that.
	 */
	private Group3 builder = new Group3(RemoteConfig.keys[SettingsStore2.constants[0]]);
	private static int[] constants;
	 static {
		SettingsStore2.initConstants();
	}
	
	
	
	
	private static boolean isDigit(char chr) {
		// True for characters '0' through '9' inclusive; the bounds come from constants 12 and 17.
		return SettingsStore2.greaterOrEqual(chr, SettingsStore2.constants[12]) && SettingsStore2.lessOrEqual(chr, SettingsStore2.constants[17]);
	}
	
	private static boolean lessThan(int i1, int i2) {
		return i1 < i2;
	}
	
	/**
	 * Every helper and the constructor read this table. Index 4 holds zero, 15 holds one, and 2
	 * holds the decimal base used by the parser.
	 */
	private static void initConstants() {
		SettingsStore2.constants = new int[18];
		SettingsStore2.constants[0] = 430;
		SettingsStore2.constants[1] = 431;
		SettingsStore2.constants[2] = 10;
		SettingsStore2.constants[3] = 2;
		SettingsStore2.constants[4] = 0;
		SettingsStore2.constants[5] = 0x2C;
		SettingsStore2.constants[6] = 432;
		SettingsStore2.constants[7] = 120;
		SettingsStore2.constants[8] = 425;
		SettingsStore2.constants[9] = 4;
		SettingsStore2.constants[10] = 426;
		SettingsStore2.constants[11] = -1;
		SettingsStore2.constants[12] = 0x30;
		SettingsStore2.constants[13] = 433;
		SettingsStore2.constants[14] = 434;
		SettingsStore2.constants[15] = 1;
		SettingsStore2.constants[16] = 435;
		SettingsStore2.constants[17] = 0x39;
	}
	
	public SettingsStore2() {
		super();
		this.header = new SizedItem(RemoteConfig.keys[SettingsStore2.constants[1]], 
				String.valueOf(ExpProgression.level), SettingsStore2.constants[2], SettingsStore2.constants[3]);
		
		StringBuffer saved = new StringBuffer();
		int i = SettingsStore2.constants[4];
		while (SettingsStore2.lessThan(i, ExpProgression.count)) {
			// The separator goes only before values after the first. For example, values 5, 8 and
			// 13 become three digit runs joined by two separators, which applySetting parses back
			// into the same list.
			if (SettingsStore2.isPositive(i)) saved.append((char) SettingsStore2.constants[5]);
			saved.append(ExpProgression.values[i]);
			i++;
		}

		this.body = new SizedItem(RemoteConfig.keys[SettingsStore2.constants[6]], saved.toString(), SettingsStore2.constants[7], SettingsStore2.constants[4]);
		this.builder.addMember(this.header);
		this.builder.addMember(this.body);
		
		this.stateSlot = new Descriptor3(RemoteConfig.keys[SettingsStore2.constants[8]], SettingsStore2.constants[9], SettingsStore2.constants[4]);
		this.lastSlot = new Descriptor3(RemoteConfig.keys[SettingsStore2.constants[10]], SettingsStore2.constants[3], SettingsStore2.constants[3]);
		this.builder.addMember(this.stateSlot);
		this.builder.addMember(this.lastSlot);

		this.builder.addMember(this);

		// Construction ends by handing the assembled group to the binding for Dispatcher.target.
		Binding.forTarget(Dispatcher.target).setComponent(this.builder);

	}
	
	private static boolean isZero(int num) {
		return num == SettingsStore2.constants[4];
	}
	
	private static boolean isNonZero(int num) {
		return num != SettingsStore2.constants[4];
	}
	
	@Override
	public void onEvent(Descriptor3 slot, Component source) {
		// Only the state slot saves the settings; its boolean result is ignored. Every event,
		// including this one, then sets ZoomView.shared as current.
		if (SettingsStore2.isSame(slot, this.stateSlot)) {
			this.applySetting();
			Binding.forTarget(Dispatcher.target).setCurrent(ZoomView.shared);
		} else {
			Binding.forTarget(Dispatcher.target).setCurrent(ZoomView.shared);
		}
	}
	
	private static boolean isNull(Object obj) {
		return obj == null;
	}
	
	private boolean applySetting() {
		try {			
			// If the header is not a valid integer, the level stays -1, and that -1 is stored and
			// saved.
			int iLevel = SettingsStore2.constants[11];
			
			try{
				iLevel = Integer.parseInt(this.header.getText().trim());

			} catch (Exception e) {}
			
			String input = this.body.getText();
			
			// The parser never keeps more values than ExpProgression.values can hold; extra digit
			// runs are dropped.
			int[] vette = new int[ExpProgression.values.length];
			int i = SettingsStore2.constants[4];
			int inputSize = input.length();
			// collect every run of decimal digits in the text as one value
			for (int j = SettingsStore2.constants[4]; SettingsStore2.lessThan(j, inputSize) && SettingsStore2.lessThan(i, vette.length); i++) {
				// Any non-digit acts as a separator, including commas, spaces and letters. For
				// example, "12, 7x30" yields 12, 7 and 30, and i ends at 3.
				while (SettingsStore2.lessThan(j, inputSize) && SettingsStore2.isZero(SettingsStore2.isDigit(input.charAt(j)) ? SettingsStore2.constants[15] : SettingsStore2.constants[4])) {
					j++;
				}
				
				// Breaking here skips the increment, so i equals the number of values stored.
				// Empty or digit-free text gives a count of zero.
				if (SettingsStore2.greaterOrEqual(j, inputSize)) {
					break;
				}

				int solder = SettingsStore2.constants[4];
				while (SettingsStore2.lessThan(j, inputSize) && SettingsStore2.isNonZero(SettingsStore2.isDigit(input.charAt(j)) ? SettingsStore2.constants[15] : SettingsStore2.constants[4])) {
					// Digits accumulate in base ten. A very long run overflows int and wraps
					// without any error.
					solder = solder * SettingsStore2.constants[2] + (input.charAt(j) - SettingsStore2.constants[12]);
					j++;
				}
				
				vette[i] = solder;
			}

			// Level, count and values are committed before the save, so a failure while writing
			// still leaves the new values in memory.
			ExpProgression.level = iLevel;
			ExpProgression.count = i;
			i = SettingsStore2.constants[4];
			while (SettingsStore2.lessThan(i, ExpProgression.count)) {
				ExpProgression.values[i] = vette[i];
				i++;
			}	
				
			// The record is big-endian: the level, then the count, then count ints. loadSettings
			// reads them in this order.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(iLevel);		
			dos.writeInt(i);
			i = SettingsStore2.constants[4];
			while (SettingsStore2.lessThan(i, ExpProgression.count)) {
				dos.writeInt(vette[i]);
				i++;
			}	
			// The same key that loadSettings reads.
			ResourceStore.save("SettingLuyenNgoc", baos.toByteArray());
			dos.close();
			baos.close();
			
			// Reports the stored count between two configured message parts.
			ChannelDispatcher.sendMessage(
					String.valueOf(new StringBuilder()
					.append(RemoteConfig.keys[SettingsStore2.constants[13]])
					.append(ExpProgression.count)
					.append(RemoteConfig.keys[SettingsStore2.constants[14]])));
			
			// constants[15] is 1, so this returns true.
			return SettingsStore2.constants[15] != 0;
			
		} catch (Exception e) {
			// Any exception while parsing the body or saving is reported with its message, and the
			// method then returns false.
			ChannelDispatcher.sendMessage(
					String.valueOf(new StringBuilder()
					.append(RemoteConfig.keys[SettingsStore2.constants[16]])
					.append(e.getMessage())));
		}	
		
		return false;
	}
	
	private static boolean lessOrEqual(int i1, int i2) {
		return i1 <= i2;
	}
	
	private static boolean isPositive(int i) {
		return i > 0;
	}
	
	private static boolean isNegative(int i) {
		return i < 0;
	}
	
	private static boolean greaterOrEqual(int i1, int i2) {
		return i1 >= i2;
	}
	
	static void loadSettings() {
		byte[] buf = ResourceStore.load("SettingLuyenNgoc");
		// If no record is stored, ExpProgression is left unchanged.
		if (isNull(buf)) return;
		ByteArrayInputStream bais = new ByteArrayInputStream(buf);
		DataInputStream dis = new DataInputStream(bais);	
		
		try {	
			ExpProgression.level = dis.readInt();
			ExpProgression.count = dis.readInt();
			
			// Clamps the count to 0..values.length, so a damaged record cannot index past the
			// array. For example, a count of 50 with 20 slots reads only 20 values.
			if (isNegative(ExpProgression.count)) ExpProgression.count = SettingsStore2.constants[4];
			if (greaterThan(ExpProgression.count, ExpProgression.values.length)) ExpProgression.count = ExpProgression.values.length;

			int i = SettingsStore2.constants[4];
			while (lessThan(i, ExpProgression.count)) {
				// A record that is too short throws here. The exception is swallowed: level, count
				// and any values already read stay applied, and later slots keep their old
				// contents.
				ExpProgression.values[i] = dis.readInt();
				i++;
			}
		} catch (Exception e) {			
		} finally {
			try {
				dis.close();
				bais.close();
			} catch (Exception e) {
			}
		}
	}
	
	private static boolean isSame(Object obj1, Object obj2) {
		return obj1 == obj2;
	}
	
	private static boolean greaterThan(int i1, int i2) {
		return i1 > i2;
	}

}
