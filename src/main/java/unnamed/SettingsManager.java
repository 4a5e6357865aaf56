/*
 * Edits and saves a target id and a list of integers held in the static fields of StepTask. The
 * constructor fills two SizedItem fields from StepTask, adds them, two Descriptor3 controls and
 * itself to a Group3, then shows that group. onEvent runs parseSettings only for settingsEvent,
 * and every event then switches the display to Scroller2.instance. parseSettings writes StepTask
 * and saves a record of the id, a count and the values, and loadSettings reads that same layout
 * back, so the two must stay in step.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class SettingsManager implements Listener2
{
	private Group3 outputSink = new Group3(RemoteConfig.keys[constants[0]]);
	private SizedItem settingsTitle = new SizedItem(RemoteConfig.keys[constants[1]], String.valueOf(StepTask.targetId), constants[2], constants[3]);
	private SizedItem settingsText;
	private Descriptor3 eventSource;
	private Descriptor3 settingsEvent;
	
	public SettingsManager()
	{
		StringBuffer buffer = new StringBuffer();
		
		// Joins the first queueSize entries with a separator character before each entry after the
		// first, so entries 3, 17 and 5 give "3", separator, "17", separator, "5".
		for (int i = constants[4]; isLessThan(i, StepTask.queueSize); i++)
		{
			if (isPositive(i))
			{
				buffer.append((char)constants[5]);
			}
			
			buffer.append(StepTask.queue[i]);
		}
		
		settingsText = new SizedItem(RemoteConfig.keys[constants[6]], 
				buffer.toString(), constants[7], constants[4]);
		
		outputSink.addMember(settingsTitle);
		outputSink.addMember(settingsText);
		
		settingsEvent = new Descriptor3(RemoteConfig.keys[constants[8]], constants[9], constants[4]);
		eventSource = new Descriptor3(RemoteConfig.keys[constants[10]], constants[3], constants[3]);
		
		outputSink.addMember(settingsEvent);
		outputSink.addMember(eventSource);
		
		outputSink.addMember(this);
		DisplayManager.forTarget(AppConfig.instance).setComponent(outputSink);
	}

	@Override
	public void onEvent(Descriptor3 source, Component event) 
	{
		if (isSameObject(source, settingsEvent))
		{
			// The boolean from parseSettings is not checked, so success and failure lead to the
			// same screen change.
			parseSettings();
			DisplayManager.forTarget(AppConfig.instance).setComponent(Scroller2.instance);
		}
		else
		{
			DisplayManager.forTarget(AppConfig.instance).setComponent(Scroller2.instance);
		}
	}
	
	private boolean parseSettings() 
	{
		try 
		{
			// -1 is kept as the id when the trimmed title text does not parse as an int.
			int targetId = constants[11];
			try 
			{
				targetId = Integer.parseInt(settingsTitle.getText().trim());
			} 
			catch (Exception e) 
			{
				// keep the default id when the text is not a number
			}

			String text = settingsText.getText();
			int[] newQueue = new int[StepTask.queue.length];
			int queueIndex = constants[4];
			
			// Finds each run of digits and stores it as one number, while any other character, a
			// minus sign included, only separates: "3, -17x5" yields 3, 17, 5. Numbers past the
			// length of StepTask.queue are dropped, and a run too long for an int wraps as Java
			// int arithmetic does.
			for (int i = constants[4]; isLessThan(i, text.length()) && isLessThan(queueIndex, newQueue.length); i++) 
			{
				
				while (isLessThan(i, text.length()) 
						&& isZero(isDigitChar(text.charAt(i)) ? 1 : 0)) 
				{
					i++;
				}
				
				if (isGreaterOrEqual(i, text.length()))
				{
					break;
				}

				int num = constants[4];
				
				while (isLessThan(i, text.length()) 
						&& isNonZero(isDigitChar(text.charAt(i)) ? 1 : 0)) 
				{
					// Base-10 accumulation: for "17", num goes 0, 1, 17.
					num = num * constants[2] + (text.charAt(i) - constants[12]);
					i++;
				}
				newQueue[queueIndex++] = num;
			}

			// StepTask is updated before the save, so if writing or saving throws, the new values
			// stay in memory while the method returns false.
			StepTask.targetId = targetId;
			
			StepTask.queueSize = queueIndex;
			
			for (int i = constants[4]; isLessThan(i, queueIndex); i++)
			{
				StepTask.queue[i] = newQueue[i];
			}
			
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			
			// Record layout: id, count, then count ints, each written big-endian by
			// DataOutputStream.
			dos.writeInt(targetId);
			
			dos.writeInt(queueIndex);
			
			for (int i = constants[4]; isLessThan(i, queueIndex); i++)
			{
				dos.writeInt(newQueue[i]);
			}
			
			byte[] data = baos.toByteArray();
			
			ConfigStore.save("SettingLuyenNgoc", data); //$NON-NLS-1$
			
			dos.close();
			baos.close();
			
			BattleController.logMessage(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[13]]).append(queueIndex).append(RemoteConfig.keys[constants[14]])));
			// constants[15] is 1, so this returns true, while the catch returns false through
			// constants[4], which is 0.
			return constants[15] != 0;
		} 
		catch (Exception e) 
		{
			BattleController.logMessage(String.valueOf(new StringBuilder().append(RemoteConfig.keys[constants[16]]).append(e.getMessage())));
			return constants[4] != 0;
		}
	}
	
	static void loadSettings() 
	{
		
		// A null result leaves StepTask unchanged.
		byte[] data = ConfigStore.load("SettingLuyenNgoc"); //$NON-NLS-1$
		
		if (isNull(data))
		{
			return;
		}
		
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		DataInputStream dis = new DataInputStream(bais);
		
		try 
		{
			StepTask.targetId = dis.readInt();
			
			// queueSize is stored and clamped to 0..queue.length before its entries are read, so
			// if the data ends early the exception is ignored and entries past the last one read
			// keep their old values.
			StepTask.queueSize = dis.readInt();
			
			if (isNegative(StepTask.queueSize))
			{
				StepTask.queueSize = constants[4];
			}
			
			if (isGreaterThan(StepTask.queueSize, StepTask.queue.length))
			{
				StepTask.queueSize = StepTask.queue.length;
			}
			
			for (int i = constants[4]; isLessThan(i, StepTask.queueSize); i++) 
			{
				StepTask.queue[i] = dis.readInt();
			}
		} 
		catch (Exception e) 
		{
			
		} 
		finally 
		{
			try 
			{
				dis.close();
				bais.close();
			} 
			catch (Exception e) 
			{
				
			}
		}
	}
	
	private static int[] constants;
	
	static
	{
		// Entries 0, 1, 6, 8, 10, 13, 14 and 16 index RemoteConfig.keys, and the rest are plain
		// numbers used by the code above.
		constants = new int[18];
		constants[0] = 430;
		constants[1] = 431;
		constants[2] = 10;
		constants[3] = 2;
		constants[4] = 0;
		constants[5] = 44;
		constants[6] = 432;
		constants[7] = 120;
		constants[8] = 425;
		constants[9] = 4;
		constants[10] = 426;
		constants[11] = -1;
		constants[12] = 48;
		constants[13] = 433;
		constants[14] = 434;
		constants[15] = 1;
		constants[16] = 435;
		constants[17] = 57;
	}
	
	private static boolean isLessThan(final int left, final int right) {
		return left < right;
	}
	
	private static boolean isNonZero(final int value) {
		return value != 0;
	}
	
	private static boolean isNull(final Object value) {
		return value == null;
	}
	
	private static boolean isPositive(final int value) {
		return value > 0;
	}
	
	private static boolean isZero(final int value) {
		return value == 0;
	}
	
	private static boolean isNegative(final int value) {
		return value < 0;
	}
	
	/**
	 * True only for the characters '0' through '9', codes 48 to 57.
	 */
	private static boolean isDigitChar(final char c) {
		return ((c < (char)constants[12] || c > (char)constants[17]) ? constants[4] : constants[15]) != 0;
	}
	
	private static boolean isGreaterThan(final int left, final int right) {
		return left > right;
	}
	
	private static boolean isLessOrEqual(final int left, final int right) {
		return left <= right;
	}
	
	private static boolean isGreaterOrEqual(final int left, final int right) {
		return left >= right;
	}
	
	private static boolean isSameObject(final Object first, final Object second) {
		return first == second;
	}
}
