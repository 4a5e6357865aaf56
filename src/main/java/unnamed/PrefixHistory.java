package unnamed;

/*
 * Shows queued labels one by one in a strip at the top of the screen, sliding
 * each in, holding it, then scrolling it out to the left.
 */

public final class PrefixHistory
{
	// The entry currently being shown.
	private static ChoiceItem current;
	
	// The x-location (offset) of the prefix, to make used of scrolling.
	private static int offset;
	
	// step is an increasing value, used in animations. It is never used outside
	// of the class itself.
	private static int step;
	
	// Current stage of the animation: 0 slides in, 2 holds, 3 scrolls out,
	// 4 pauses, 5 takes the next entry.
	private static int phase;
	
	// Height of the strip.
	public static int length;
	
	// Extent of the current label, used to tell when it has scrolled past the
	// resting position.
	private static int anchor;
	
	// X position the label slides in to.
	private static int limit;
	
	/**
	 * Lookup table for every numeric literal in this class. It must be filled before the static
	 * block reads it.
	 */
	private static int[] constants;
	
	// Entries waiting to be shown.
	private static SyncVector history;
	
	static
	{
		// Must run first, since the lines below index into constants.
		initConstants();
		
		history = new SyncVector();
		
		// Starting phase comes from RemoteConfig, read at index 6.
		phase = RemoteConfig.intValues[constants[12 /* == 6 */]];
		
		limit = RemoteConfig.intValues[constants[16 /* == 13 */]];
		length = RemoteConfig.intValues[constants[17 /* == 42 */]];
	}
	
	// Progress the animations
	public static void advance()
	{
		// Fixed strip height while a hint is shown
		if (GameEngine.hintShown != false)
		{
			length = constants[7 /* == 20 */];
		}
		
		if (phase == 0)
		{
			// Slide in towards the resting position
			if ((offset += (limit - offset) / constants[8 /* == 3 */]) - limit < constants[8 /* == 3 */])
			{
				// The slide moves a third of the remaining gap each tick. With offset 128 and
				// limit 13, the next offset is 128 + (-115/3) = 90. Once it is within 3 of limit,
				// it snaps to limit + 2.
				offset = limit + constants[9 /* == 2 */];
				phase = constants[9 /* == 2 */];
				step = constants[1 /* == 0 */];
				return;
			}
		}
		else if (phase == constants[9 /* == 2 */])
		{
			// Hold for the entry's duration
			if ((step += constants[10 /* == 1 */]) > current.duration)
			{
				// The hold lasts duration + 1 ticks, because step must exceed duration.
				phase = constants[8 /* == 3 */];
				step = constants[1 /* == 0 */];
				return;
			}
		}
		else if (phase == constants[8 /* == 3 */])
		{
			// Scroll the label out to the left
			if (offset + anchor < limit + GameEngine.refreshRate - constants[11 /* == 160 */])
				offset -= constants[12 /* == 6 */];
			else
				offset -= constants[9 /* == 2 */];
			
			// The scroll-out ends once the label's far edge, offset + anchor, passes left of
			// limit.
			if (offset + anchor < limit)
			{
				phase = constants[3 /* == 4 */];
				step = constants[1 /* == 0 */];
				return;
			}
		}
		else if (phase == constants[3 /* == 4 */])
		{
			// Pause for 11 ticks before the next entry is taken.
			if ((step += constants[10 /* == 1 */]) > constants[4 /* == 10 */])
			{
				phase = constants[6 /* == 5 */];
				step = constants[1 /* == 0 */];
				return;
			}
		}
		else if (phase == constants[6 /* == 5 */])
		{
			if (history.size() > 0)
			{
				ChoiceItem item = (ChoiceItem)history.firstElement();
				history.removeElementAt(PrefixHistory.constants[1 /* == 0 */]);
				
				// A repeat of the shown label is dropped. The phase stays 5, so the next tick
				// tries the following entry.
				if (current != null && item.label.equals(current.label))
					return;
				
				current = item;
				
				PrefixHistory.anchor = item.type.indexOf(current.label);
				
				// Initialize animation
				PrefixHistory.step = PrefixHistory.constants[1 /* == 0 */];
				PrefixHistory.phase = PrefixHistory.constants[1 /* == 0 */];
				// Start at the strip's right edge, refreshRate, so the label slides in from the
				// right.
				PrefixHistory.offset = GameEngine.refreshRate;
				return;
			}
			
			// With the queue empty, draw shows nothing. Each later tick polls the queue again.
			current = null;
			
			if (GameEngine.hintShown)
				PrefixHistory.length = PrefixHistory.constants[1 /* == 0 */];
		}
	}
	
	public static void push(String text, int duration, TextRenderer7 hintgeneratedtext)
	{
		String oldbuffer;
		int doit;
		
		// Skip labels that are already shown or queued last.
		if (current != null && current.label != null
				&& text.equals(PrefixHistory.current.label))
			doit = PrefixHistory.constants[10 /* == 1 */];
		else if (history.size() > 0 && text.equals(
				(oldbuffer = ((ChoiceItem)history.lastElement()).label)))
			doit = PrefixHistory.constants[10 /* == 1 */];
		else if (text.length() >= 8)
		{
			// A label sharing its first 8 characters with the shown one is merged while it slides
			// in or holds. "Score: 100" then "Score: 150" gives "Score: 100" + separator + "50".
			if (current != null && current.label != null
					&& phase < PrefixHistory.constants[8 /* == 3 */]
					&& current.label.length() >= PrefixHistory.constants[5 /* == 8 */]
					&& text.substring(0, 8).equals
							(current.label.substring(0, 8)))
			{
				// Find where the labels start to differ
				int count = PrefixHistory.constants[13 /* == 7 */];
				// Count starts at 7, where the matched 8-character prefix ends, and walks to the
				// first differing character.
				while (text.length() > count
						&& current.label.length() > count
						&& text.charAt(count) == current.label.charAt(count))
					count++;
				// Keep only the differing part
				text = text.substring(count, text.length());
				
				current.label += RemoteConfig.keys[PrefixHistory.constants[14 /* == 290 */]] + text;
				PrefixHistory.anchor = current.type.indexOf(current.label);
				
				// Restart the holding stage, unless the label is still sliding in
				if (phase != 0)
					PrefixHistory.phase = PrefixHistory.constants[9 /* == 2 */];
				PrefixHistory.step = PrefixHistory.constants[1 /* == 0 */];
				
				doit = PrefixHistory.constants[10 /* == 1 */];
			}
			else if (history.size() > 0
					&& (oldbuffer = ((ChoiceItem)history.lastElement()).label).length() >= 8
					&& text.substring(0, 8).equals
							(oldbuffer.substring(0, 8)))
			{
				// With no merge into the shown label, the same merge is tried against the last
				// queued entry.
				int count = PrefixHistory.constants[13 /* == 7 */];
				while (text.length() > count
						&& oldbuffer.length() > count
						&& text.charAt(count) == oldbuffer.charAt(count))
					count++;
				text = text.substring(count, text.length());
				
				((ChoiceItem)history.lastElement()).label =
						oldbuffer + RemoteConfig.keys[PrefixHistory.constants[14 /* == 290 */]] + text;
				doit = PrefixHistory.constants[10 /* == 1 */];
			}
			else
				doit = PrefixHistory.constants[1 /* == 0 */];
		}
		else
			doit = PrefixHistory.constants[1 /* == 0 */];
			
		// doit is 1 when the text was skipped or merged, and 0 when it needs its own entry.
		if (0 == doit)
		{
			// At a refreshRate of 128 the resting x position becomes 1.
			if (GameEngine.refreshRate == PrefixHistory.constants[15 /* == 128 */])
				limit = PrefixHistory.constants[10 /* == 1 */];
			
			// Drop the oldest entry once the history holds more than 10
			if (history.size() > PrefixHistory.constants[4 /* == 10 */])
				history.removeElementAt(PrefixHistory.constants[1 /* == 0 */]);
				
			// Queue the new entry
			history.addElement(new ChoiceItem(text, hintgeneratedtext, duration));
		}
	}
	
	public static void draw(ScaledGraphics gr)
	{
		final int locationX;
		
		if (GameEngine.headerVisible)
			locationX = PrefixHistory.constants[0 /* == 16 */];
		else
			locationX = PrefixHistory.constants[1 /* == 0 */];
			
		// The strip sits 16 down when the header shows, and at the top otherwise.
		final int locationY = locationX;
		
		final int totalWidth = GameEngine.refreshRate;
		
		if (current != null)
		{
			// Clears the full screen before the frame and panel are drawn.
			gr.fillRect(PrefixHistory.constants[1 /* == 0 */], PrefixHistory.constants[1 /* == 0 */],
					GameEngine.refreshRate, GameEngine.screenHeight);
			
			if (!GameEngine.hintShown)
			{
				PanelRenderer.drawFramedRect(PrefixHistory.constants[2 /* == -6 */],
						locationY - PrefixHistory.constants[3 /* == 4 */],
						totalWidth + PrefixHistory.constants[4 /* == 10 */],
						PrefixHistory.length + PrefixHistory.constants[5 /* == 8 */], gr);
			}
			else
			{
				gr.setOpacity(PrefixHistory.constants[1 /* == 0 */]);
				gr.drawLine(PrefixHistory.constants[1 /* == 0 */], locationY, totalWidth, PrefixHistory.length);
			}
			
			// Background panel
			gr.fillRect(PrefixHistory.constants[1 /* == 0 */], locationY,
					totalWidth, PrefixHistory.length + PrefixHistory.constants[6 /* == 5 */]);
			
			// Draw the label at its scrolled position
			current.type.render(gr, current.label, PrefixHistory.offset,
					locationY + PrefixHistory.constants[6 /* == 5 */],
					PrefixHistory.constants[1 /* == 0 */]);
		}
	}
	
	private static void initConstants()
	{
		// Size 18 covers indices 0 to 17.
		constants = new int['\u0012'];
		constants[0] = 16;
		constants[1] = 0;
		constants[2] = -6;
		constants[3] = 4;
		constants[4] = 10;
		constants[5] = 8;
		constants[6] = 5;
		constants[7] = 20;
		// Lengths of literal spaces give 3, 2 and 1.
		constants[8] = "   ".length();
		constants[9] = "  ".length();
		constants[10] = " ".length();
		constants[11] = 160;
		constants[12] = 6;
		constants[13] = 7;
		constants[14] = 290;
		constants[15] = 128;
		constants[16] = 13;
		constants[17] = 42;
	}
}
