/*
 * Lets the user edit and persist the trainer's selected index and slot order, which live in static
 * fields of ExperienceTrainer. The constructor renders the current values into two text fields,
 * adds two buttons, and makes itself the group's host; onEvent then either saves and leaves, or
 * just leaves, to Viewport.instance. saveSettings and loadSettings share one record layout under
 * "SettingLuyenNgoc": selectedIndex, a count, then that many ints. The static initializer fills
 * constants before any instance exists, which the container field initializer depends on.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Màn hình cấu hình luyện ngọc - cho phép người dùng nhập chỉ số và thứ tự luyện
 */
public class GameSettings implements Listener2 {

	private Descriptor3 leftSlot;
	private Descriptor3 rightSlot;
	private SizedItem titleLabel;
	private SizedItem bodyLabel;
	
	/**
	 * Reading constants here works because class static initialization finishes before any
	 * instance field initializer runs.
	 */
	private Group3 container = new Group3(RemoteConfig.keys[constants[0]]);
	
	private static int[] constants;
	
	static {
		initConstants();
	}
	
	// Khởi tạo UI cấu hình
	public GameSettings() {
		titleLabel = new SizedItem(RemoteConfig.keys[constants[1]], String.valueOf(ExperienceTrainer.selectedIndex), constants[2], constants[3]);
		StringBuffer buffer = new StringBuffer();
		// Joins the first levelCount entries of slotOrder, putting the separator character
		// constants[5] before every entry except the first; with levelCount 3 and slotOrder
		// starting 4, 7, 9 the text is those three numbers with two separators between them.
		for (int i = constants[4]; isLess(i, ExperienceTrainer.levelCount); i++) {
			if (isPositive(i)) {
				buffer.append((char) constants[5]);
			}
			buffer.append(ExperienceTrainer.slotOrder[i]);
		}
		bodyLabel = new SizedItem(RemoteConfig.keys[constants[6]], buffer.toString(), constants[7], constants[4]);
		container.addMember(titleLabel);
		container.addMember(bodyLabel);
		leftSlot = new Descriptor3(RemoteConfig.keys[constants[8]], constants[9], constants[4]);
		rightSlot = new Descriptor3(RemoteConfig.keys[constants[10]], constants[3], constants[3]);
		container.addMember(leftSlot);
		container.addMember(rightSlot);
		// Without this host link, button presses would not reach onEvent.
		container.setHost(this);
		
		Binding.forTarget(AppMain.instance).setComponent(container);
	}
	
	// Xử lý sự kiện từng nút cấu hình
	@Override
	public void onEvent(Descriptor3 button, Component event) {
		// Buttons are matched by reference, so any other button, including rightSlot, takes the
		// cancel path; the result of saveSettings is ignored, so the screen switches even when
		// saving failed.
		if (isSameRef(button, leftSlot)) {
			// Đọc dữ liệu từ UI, parse thành mảng số, lưu vào biến toàn cục và RMS
			saveSettings();
			
			Binding.forTarget(AppMain.instance).setComponent(Viewport.instance);
		} else {
			// Hủy -> Quay lại màn chính
			Binding.forTarget(AppMain.instance).setComponent(Viewport.instance);
		}
	}
	
	private static boolean isLess(int i, int i1) {
		return i < i1;
	}
	
	private static boolean isPositive(int i) {
		return i > 0;
	}
	
	private static boolean isNull(Object o) {
		return o == null;
	}
	
	private static boolean isHexChar(char c) {
		return isGreaterOrEqual(c, constants[12]) && isLessOrEqual(c, constants[17]);
	}
	
	private static boolean isLessOrEqual(int i, int i1) {
		return i <= i1;
	}
	
	/**
	 * Loads the saved settings from storage
	 */
	static void loadSettings() {
		byte[] rawData = Storage.read("SettingLuyenNgoc");
		// With no stored record the current static values stay in effect.
		if (isNull(rawData)) {
			return;
		}
		
		ByteArrayInputStream bais = new ByteArrayInputStream(rawData);
		DataInputStream dis = new DataInputStream(bais);
		
		try {
			ExperienceTrainer.selectedIndex = dis.readInt();
			ExperienceTrainer.levelCount = dis.readInt();
			
			// Clamping keeps the read loop inside slotOrder even when the stored count is negative
			// or larger than the array.
			if(isNegative(ExperienceTrainer.levelCount)) {
				ExperienceTrainer.levelCount = constants[4];
			}
			
			if (isGreater(ExperienceTrainer.levelCount, ExperienceTrainer.slotOrder.length)) {
				ExperienceTrainer.levelCount = ExperienceTrainer.slotOrder.length;
			}
			
			// Read failures are swallowed, so a truncated record can leave selectedIndex and
			// levelCount updated while only part of slotOrder is overwritten.
			for (int i = constants[4]; isLess(i, ExperienceTrainer.levelCount); i++) {
				ExperienceTrainer.slotOrder[i] = dis.readInt();
			}
			
		} catch (Exception ex) {
			
		} finally {
			try { dis.close(); } catch (Exception e) {}
			try { bais.close(); } catch (Exception e) {}
		}
	}
	
	private static boolean isGreater(int i, int i1) {
		return i > i1;
	}
	
	private static boolean isZero(int i) {
		return i == 0;
	}
	
	private static boolean isNonZero(int i) {
		return i != 0;
	}
	
	private static boolean isNegative(int i) {
		return i < 0;
	}
	
	private static boolean isGreaterOrEqual(int i, int i1) {
		return i >= i1;
	}
	
	private static boolean isSameRef(Object o, Object o1) {
		return o == o1;
	}
	
	private static void initConstants() {
		constants = new int[18];
		constants[0] = -(0x59 ^ 0xb) & (~0x3c00 & 0x3dff);
		constants[1] = ~0x440 & 0x5ef;
		constants[2] = 0x4b ^ 0x41;
		constants[3] = 2;
		constants[4] = (0x83 ^ 0xa1) & ~(0x7b ^ 0x59);
		constants[5] = 25 + 84 - 5 + 47 ^ 40 + 97 - -7 + 43;
		constants[6] = ~0x7442 & 0x75f2;
		constants[7] = 0x59 ^ 0x70 ^ (0x6f ^ 0x3e);
		constants[8] = -(~0x194 & 0x77d7) & (~0 & 0x77eb);
		constants[9] = 79 + 15 - 32 + 95 ^ 87 + 15 - -50 + 1;
		constants[10] = ~0x7e01 & 0x7fab;
		constants[11] = -1;
		constants[12] = 0x62 ^ 0x47 ^ (0xe ^ 0x1b);
		constants[13] = ~0x524e & 0x53ff;
		constants[14] = -(~0x19b9 & 0x7dfb) & (~0x1200 & 0x77f3);
		constants[15] = 1;
		constants[16] = -(~0x4ba4 & 0x7fad) & (~0x4a44 & 0x7fff);
		constants[17] = 0xd ^ 0x28 ^ (0x49 ^ 0x55);
	}
	
	// Parse UI input → lưu biến toàn cục → ghi RMS
	private boolean saveSettings() {
		try {
			int colorId = constants[11];
			
			try {
				colorId = Integer.parseInt(titleLabel.getText().trim());
			} catch (Exception e) {
				// giữ giá trị mặc định -1 nếu không parse được
			}
			
			String input = bodyLabel.getText();
			int[] paletteArr = new int[ExperienceTrainer.slotOrder.length];
			int count = constants[4];
			int pos = constants[4];
			int n = input.length();
			
			// Runs of characters outside the isHexChar range are skipped as separators; each run
			// inside it becomes one number, built as value times constants[2] plus the character's
			// offset from constants[12]. Scanning stops once paletteArr holds slotOrder.length
			// numbers, so extra numbers are dropped, and text with no such characters yields no
			// numbers.
			while(isLess(pos, n) && isLess(count, paletteArr.length)) {
				while (isLess(pos, n) && isZero(isHexChar(input.charAt(pos)) ? 1 : 0)) {
					pos++;
				}
				
				if (isGreaterOrEqual(pos, n)) {
					break;
				}
				
				int value = constants[4];
				while (isLess(pos, n) && isNonZero(isHexChar(input.charAt(pos)) ? 1 : 0)) {
					value = value * constants[2] + (input.charAt(pos) - constants[12]);
					pos++;
				}
				paletteArr[count++] = value;
			}
			
			// The statics change before storage is written, so a failing write still leaves the
			// new values active in memory.
			ExperienceTrainer.selectedIndex = colorId;
			ExperienceTrainer.levelCount = count;
			for (int i = constants[4]; isLess(i, count); i++) {
				ExperienceTrainer.slotOrder[i] = paletteArr[i];
			}
			
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(colorId);
			dos.writeInt(count);
			for (int i = constants[4]; isLess(i, count); i++) {
				dos.writeInt(paletteArr[i]);
			}
			
			// The DataOutputStream writes straight into bos, so the byte array is complete before
			// either stream is closed.
			Storage.write("SettingLuyenNgoc", bos.toByteArray());
			dos.close();
			bos.close();
			
			// Reports how many numbers were kept, between two message texts taken from
			// RemoteConfig.keys.
			AutoWalker.sendMessage(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[13]]).append(count).append(RemoteConfig.keys[constants[14]])));
			return constants[15] != 0;
			
		} catch (Exception ex) {
			// Any failure while building or writing the record is reported with the exception
			// message, and the method then returns false.
			AutoWalker.sendMessage(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[16]]).append(ex.getMessage())));
			return constants[4] != 0;
		}
	}
}
