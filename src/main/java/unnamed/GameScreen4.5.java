/*
 * Reads key input and turns it into shared game state: a pause toggle, a recorded key code, and
 * paired entries in the static flags and enemyAlive arrays. onKey first updates timestamps and
 * handles pausing, then sends the key to activeScreen if one is set, and otherwise to
 * currentHandler and the per-key switch. Each post method fills the shared chatWindow with
 * SpriteButtons and makes it activeScreen, so keys after that go to the dialog. updateCounters
 * steps the per-slot frame, counter and delay arrays while active2 is false.
 */
package unnamed;

public final class GameScreen4 extends Painter3 implements Runnable, EventSink {

	public static GameScreen4 instance;
	
	/**
	 * Every index and value in this class is read through this table, so the table must hold
	 * entries up to at least index 67 before any method runs.
	 */
	private static int[] constants;
	

	public static MessageWidget chatWindow;


	
	public static int bufferSize;
	public static int displayHeight;

	
	/**
	 * When non-null, onKey hands it every key that gets past the pause checks and returns early,
	 * so the switch below is skipped; each post method sets it to chatWindow.
	 */
	public static FlagUpdater activeScreen; 
	
	/**
	 * Indexed by slot in updateCounters; a slot whose value equals constants[7] is skipped and
	 * stays frozen.
	 */
	private int[] frameCounters; 
	private int[] counters; 
	private int[] delays; 

	
	public static boolean[] enemyAlive;

	
	public static int buildNumber;
	
	
	private static long lastTickTime;
	public static long startTime;

	
	public static boolean[] flags;
	
	public static int flashTimer;  
	
	public static int highScore;  
	public static boolean paused2;  
	public static boolean ready;  
	public static boolean active2;
	
	public static Widget currentHandler;



	/**
	 * Compares with relational operators instead of subtracting, so extreme inputs give the right
	 * sign: a = Long.MIN_VALUE, b = 1 returns -1, whereas a - b would overflow to a positive
	 * value.
	 */
	private static int compareLongs2(long a, long b) {
		return a < b ? -1 			:		  a == b ? 0 	   :       1;
	}
	
	private static boolean isAtMost(int a, int b) {
		return a <= b;
	}

	private static boolean isNotNull(Object o) {
		return o != null;
	}
	
	@Override
	protected final void onKey(int keyCode) {

		
		lastTickTime = System.currentTimeMillis();
		
		startTime = System.currentTimeMillis();
		

		// Toggles pause
		if(isEqual(keyCode, constants[52])) {
			// The new pause state is the low bit of constants[0] or constants[2], chosen by the
			// current paused2 value.
			int i;
			
			if(isZero(paused2 ? 1 : 0))
				i = constants[0];
			else
				i = constants[2];
			
			paused2 = (i & 1) != 0;
			
			return;
		}
			
		// While paused, any other key is consumed here: it sets paused2 from constants[2] and
		// restarts startTime without reaching a handler.
		if(isNonZero(paused2 ? 1 : 0)) {
			paused2 = (constants[2] != 0);
			startTime = System.currentTimeMillis();
			
			return;
		}
		
		
		lastTickTime = System.currentTimeMillis();
		
		
		// highScore records the key only if it falls within one of two inclusive ranges or matches
		// one of four listed codes; this happens before the activeScreen check.
		if(isAtLeast(keyCode, constants[47]) && !isGreater(keyCode, constants[53])
				|| isAtLeast(keyCode, constants[54]) && !isGreater(keyCode, constants[55])
				|| !notEquals(keyCode, constants[22]) || !notEquals(keyCode, constants[31])
				|| !notEquals(keyCode, constants[40]) || isEqual(keyCode, constants[56])) {
		 			highScore = keyCode;
		}
			 

		if(isNotNull(activeScreen)) {
		    activeScreen.setFlag(keyCode);
		    // A key taken by the modal screen does not stay recorded, because highScore is
		    // overwritten here.
		    highScore = constants[2];
		    return;
		}
		
		// currentHandler is dereferenced with no null check, so it must be set before any key
		// reaches this line.
		currentHandler.setLevel(keyCode);

			
		// Each case writes one value to flags and enemyAlive at the same index. Several keys share
		// a slot: digit 8 and keys -2/-39 both use constants[31], and digit 2 and keys -1/-38 both
		// use constants[1].
		switch(keyCode) {

				case -39:
				case -2:
				if(isNonZero(currentHandler instanceof GameWorld ? 1 : 0)) {
						Unit3.getInstance();
				}
				   flags[constants[31]]      = (constants[0] != 0);
				enemyAlive[constants[31]] = (constants[0] != 0);
				break;

				case -38:
				case -1:
				if(isNonZero(currentHandler instanceof GameWorld ? 1 : 0)) {
						Unit3.getInstance();
				}
				   flags[constants[1]]      = (constants[0] != 0);
				enemyAlive[constants[1]] = (constants[0] != 0);
				break;
		


				case 35: // #
				   flags[constants[32]]      = (constants[0] != 0);
				enemyAlive[constants[32]] = (constants[0] != 0);
				break;
	
		
				
				case -7:
				case -22:
				   flags[constants[40]]      = (constants[0] != 0);
				enemyAlive[constants[40]] = (constants[0] != 0);
				break;

				case -6:
				case -21:	 
				   flags[constants[33]]      = (constants[0] != 0);
				enemyAlive[constants[33]] = (constants[0] != 0);
				break;
			
		
		
				case -4:			
				if(isNonZero(currentHandler instanceof GameWorld ? 1 : 0)) {
					   Unit3.getInstance();
				}
				   flags[constants[29]]      = (constants[0] != 0);
				enemyAlive[constants[29]] = (constants[0] != 0);
				break;
	

				case -3:
				if(isNonZero(currentHandler instanceof GameWorld ? 1 : 0)) {
						Unit3.getInstance();
				}
				   flags[constants[26]]      = (constants[0] != 0);
				enemyAlive[constants[26]] = (constants[0] != 0);
				break;
		

				case -5:
				case 10:					 
				if(isNonZero(currentHandler instanceof GameWorld ? 1 : 0)) {
						Unit3.getInstance();
				}
				   flags[constants[6]]      = (constants[0] != 0);
				enemyAlive[constants[6]] = (constants[0] != 0);
				break;

	

				case 48: 
				   flags[constants[2]]      = (constants[0] != 0);
				enemyAlive[constants[2]] = (constants[0] != 0);
				break;

				case 49: 	
				// Digits 1 and 3 need currentHandler to be GameWorld.handlerRef, ready to be true
				// and the session to be inactive; digits 2, 4, 5, 6 and 8 also need
				// GameWorld.flagReady to be false, while 0, 7 and 9 have no conditions.
				if(isSame(currentHandler, GameWorld.handlerRef) && isNonZero(ready ? 1 : 0) && isZero(ClientSession.getInstance().active ? 1 : 0)) {
					   flags[constants[0]]      = (constants[0] != 0);
					enemyAlive[constants[0]] = (constants[0] != 0);
				}
				break;

				case 50: 
				if(isSame(currentHandler, GameWorld.handlerRef) && isNonZero(ready ? 1 : 0) && isZero(ClientSession.getInstance().active ? 1 : 0) && isZero(GameWorld.flagReady ? 1 : 0)) {
					   flags[constants[1]]      = (constants[0] != 0);
					enemyAlive[constants[1]] = (constants[0] != 0);
				}
				break;

				case 51: 
				if(isSame(currentHandler, GameWorld.handlerRef) && isNonZero(ready ? 1 : 0) && isZero(ClientSession.getInstance().active ? 1 : 0)) {
					   flags[constants[21]]      = (constants[0] != 0);
					enemyAlive[constants[21]] = (constants[0] != 0);
				}
				break;

				case 52: 	
				if(isSame(currentHandler, GameWorld.handlerRef) && isNonZero(ready ? 1 : 0) && isZero(ClientSession.getInstance().active ? 1 : 0) && isZero(GameWorld.flagReady ? 1 : 0)) {
					   flags[constants[26]]      = (constants[0] != 0);
					enemyAlive[constants[26]] = (constants[0] != 0);
				}
				break;

				case 53: 	
				if(isSame(currentHandler, GameWorld.handlerRef) && isNonZero(ready ? 1 : 0) && isZero(ClientSession.getInstance().active ? 1 : 0) && isZero(GameWorld.flagReady ? 1 : 0)) {
					   flags[constants[6]]      = (constants[0] != 0);
					enemyAlive[constants[6]] = (constants[0] != 0);
				}
				break;

				case 54:
				if(isSame(currentHandler, GameWorld.handlerRef) && isNonZero(ready ? 1 : 0) && isZero(ClientSession.getInstance().active ? 1 : 0) && isZero(GameWorld.flagReady ? 1 : 0)) {
					   flags[constants[29]]      = (constants[0] != 0);
					enemyAlive[constants[29]] = (constants[0] != 0);
				}
				break;

				case 55: 		
				   flags[constants[23]]      = (constants[0] != 0);
				enemyAlive[constants[23]] = (constants[0] != 0);
				break;

				case 56: 		
				if(isSame(currentHandler, GameWorld.handlerRef) && isNonZero(ready ? 1 : 0) && isZero(ClientSession.getInstance().active ? 1 : 0) && isZero(GameWorld.flagReady ? 1 : 0)) {
				    flags[constants[31]]      = (constants[0] != 0);
				    enemyAlive[constants[31]] = (constants[0] != 0);
				}
				break;

				case 57:
				   flags[constants[43]]      = (constants[0] != 0);
				enemyAlive[constants[43]] = (constants[0] != 0);
				break;
	
				case 42: // *
				   flags[constants[22]]      = (constants[0] != 0);
				enemyAlive[constants[22]] = (constants[0] != 0);
				 
				break;

		}

	} // end of onKey()

	
	
	
	/**
	 * The dialog uses the first and third button slots and leaves the middle one null: the confirm
	 * button carries promptValue with command constants[65], and the cancel button carries no data
	 * with command constants[64].
	 */
	public final void postTextMessage(String iLabel, String cancelValue, String promptValue, String iContext) {
	    chatWindow.setup(iContext, 
	    		new SpriteButton(iLabel, this, constants[65], promptValue),  
	    		(SpriteButton) null, 
	    		new SpriteButton(cancelValue, this, constants[64], null)
	    );
	    
	    activeScreen = chatWindow;
	}


	
	
	
	/**
	 * Shows one button in the middle slot, placed at x = bufferSize / constants[1] - constants[49]
	 * and y = displayHeight - constants[51], so the button moves when the buffer or display size
	 * changes.
	 */
	public static void postMessage(String label, int cmdValue, Object iContext) {
	    chatWindow.setup	(	
	    	label,
	        null, 
			new SpriteButton(IntConstantTable.textConstant069, instance, cmdValue, null, bufferSize / constants[1] - constants[49], displayHeight - constants[51]),
			null
	    );
	    
	    activeScreen = chatWindow;
	}
	
	public static void postMessageParts(String label, SpriteButton btn1, SpriteButton btn3) {
	    chatWindow.setup	(	
	    	label,
	    	btn1,
	    	null,
	    	btn3
	    );
	    
	    activeScreen = chatWindow;
	}

	

	/**
	 * The first two buttons share primaryCommand and primaryData, so the empty-labelled middle
	 * button fires the same command as the first.
	 */
	public static void postMessageWithArgs(String label, int primaryCommand, Object primaryData, int secondaryCommand, Object secondaryData) {

		// The built string is discarded
		new StringBuffer(Tables.keys[constants[67]]).append(secondaryCommand).toString();  


	    chatWindow.setup	(	
	    	label,
			new SpriteButton(IntConstantTable.labelStyle, instance, primaryCommand, primaryData),
			new SpriteButton("", instance, primaryCommand, primaryData),
			new SpriteButton(IntConstantTable.valueStyle, instance, secondaryCommand, secondaryData)
	    );


	    activeScreen = chatWindow;
	}

	
	/**
	 * Only runs while active2 is false, for slots from constants[2] up to, but not including,
	 * constants[1].
	 */
	public final void updateCounters() {  						
		if(isZero(active2 ? 1 : 0)) {


				int i;
									
	
			for(i = constants[2]; isLess(i, constants[1]); i++) {
							
				if(notEquals(frameCounters[i], constants[7])) {
					frameCounters[i] = frameCounters[i] + constants[0];
					
					// Once a frame counter reaches constants[6], it is set to constants[7], and
					// every later call skips that slot; the counter and delay are still updated in
					// this pass.
					if(isAtLeast(frameCounters[i], constants[6]))
						frameCounters[i] = constants[7];
					
					// Slot zero counts down while every other slot counts up.
					if(isZero(i))
						counters[i] = counters[i] - constants[0];
					else
						counters[i] = counters[i] + constants[0];
					
					delays[i] = delays[i] - constants[0];
				}
			}

		}
	}

}
