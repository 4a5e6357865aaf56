package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class DisplaySettings extends Panel implements Listener2
{
	private Button mainCheckBox = new Button(
		Tables.keys[416], 1, 
			Tables.stringTables[1], null);
	
	private Button checkBox;
	
	private TextField2 widthField;
	private TextField2 heightField;
	private TextField2 limitField;
	
	private Button2 actionButton;
	
	static boolean enabled;
	static boolean strictMode;
	static boolean verboseMode;
	static boolean compactMode;
	
	static int width = Tables.ids[32];
	static int height = Tables.ids[32];
	static int limit = Tables.ids[32];
	
	/**
	 * Fills the static settings from storage; with nothing stored, the defaults stay.
	 */
	static void loadSettings() {
		byte[] data = Storage.load("panelSettings");
		
		if (data == null) {
			return;
		}
		
		ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
		DataInputStream dataStream = new DataInputStream(byteStream);
		
		try {
			// Read order must match the write order in onEvent; a short record stops reading, and
			// fields not yet read keep their earlier values.
			enabled = dataStream.readBoolean();
			strictMode = dataStream.readBoolean();
			verboseMode = dataStream.readBoolean();
			compactMode = dataStream.readBoolean();
			
			width = dataStream.readInt();
			height = dataStream.readInt();
			limit = dataStream.readInt();
		} catch (Exception e) {
		} finally {
			try {
				dataStream.close();
				byteStream.close();
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Rounds down: percent(1, 3) is 33, percent(-1, 3) is -34. Throws when total is zero or
	 * negative.
	 */
	public static int percent(int value, int total) {
		if (total <= 0) {
			throw new IllegalArgumentException(Tables.keys[47]);
		}
		
		return (int)Math.floor((double)value * 100.0D / (double)total);
	}
	
	/**
	 * Each phase 0, 1 or 2 needs its own flag and its own threshold; any other phase gives false.
	 */
	public static boolean isWithinLimits(TileRenderer tile) {
		if (tile == null || !enabled) {
			return false;
		}
		
		// Throws when minValue is zero or negative.
		int percentage = percent(tile.actionCode, tile.minValue);
		
		if (tile.animPhase == 0 && strictMode && percentage <= width) {
			return true;
		} else if (tile.animPhase == 1 && verboseMode && percentage <= height) {
			return true;
		} else {
			return tile.animPhase == 2 && compactMode && percentage <= limit;
		}
	}
	
	@Override
	public void onEvent(Button2 button, Event event) {
		if (button == actionButton) {
			// A non-number in any field stops here before any value is changed or saved.
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
			DataOutputStream dataStream = new DataOutputStream(byteStream);
			
			try {
				int newWidth = Integer.parseInt(widthField.getText());
				int newHeight = Integer.parseInt(heightField.getText());
				int newLimit = Integer.parseInt(limitField.getText());
				
				boolean firstSelected = mainCheckBox.getFirstSelected() == 0;
				enabled = firstSelected;
				
				strictMode = checkBox.isSelected(0);
				verboseMode = checkBox.isSelected(1);
				compactMode = checkBox.isSelected(2);
				
				width = newWidth;
				height = newHeight;
				limit = newLimit;
				
				dataStream.writeBoolean(enabled);
				dataStream.writeBoolean(strictMode);
				dataStream.writeBoolean(verboseMode);
				dataStream.writeBoolean(compactMode);
				
				dataStream.writeInt(width);
				dataStream.writeInt(height);
				dataStream.writeInt(limit);
				
				Storage.save("panelSettings", byteStream.toByteArray());
				
				dataStream.flush();
				byteStream.flush();
				
				AutoWalker.sendMessage(Tables.keys[422]);
			} catch (Exception e) {
				// A failed save is reported and the panel stays open, so the value can be corrected.
				AutoWalker.sendMessage(String.valueOf(e));
				return;
			}
		}
		
		// Runs for every button but a failed save, so both save and back return to the viewport.
		Dispatcher.forTarget(AppMain.instance).setComponent(Viewport.instance);
	}
	
	public DisplaySettings() {
		super(Tables.keys[415]);
		addMember(mainCheckBox);
		
		checkBox = new Button(Tables.keys[417], 2, 
			Tables.stringTables[2], null);
		
		addMember(checkBox);
		
		widthField = new TextField2(Tables.keys[418], String.valueOf(width), 9, 2);
		addMember(widthField);
		
		heightField = new TextField2(Tables.keys[419], String.valueOf(height), 9, 2);
		addMember(heightField);
		
		limitField = new TextField2(Tables.keys[420], String.valueOf(limit), 9, 2);
		addMember(limitField);
		
		actionButton = new Button2(Tables.keys[421], 4, 0);
		addMember(actionButton);
		
		Button2 backButton = new Button2(Tables.keys[398], 2, 0);
		addMember(backButton);
		
		addMember(this);
		
		// Option 0 means enabled, matching the getFirstSelected() == 0 test in onEvent.
		mainCheckBox.setSelected(enabled ? 0 : 1, true);
		
		checkBox.setSelected(0, strictMode);
		checkBox.setSelected(1, verboseMode);
		checkBox.setSelected(2, compactMode);
	}
}
