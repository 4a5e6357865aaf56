package unnamed;

public final class GameScreen4 extends Painter3 implements Runnable, EventSink2 {

	public static Image handler2;
	 /**
	  * Cleared by resetSession at the start of each reset, before any other step runs.
	  */
	 private boolean isPaused;
	 /**
	  * Shared table of ints. Its entries serve both as slot indices into flags, hiddenFlags and
	  * enemyAlive and as the source values those slots are set from.
	  */
	 private static int[] constants;	            
	 /**
	  * Written together with flags by onSelect. The ids -3, -4, -1/-38 and -2/-39 update flags
	  * alone and leave this array unchanged.
	  */
	 private static boolean[] hiddenFlags;
	 /**
	  * Reused by sendMessage for every message; each call sets it up again and makes it the active
	  * screen.
	  */
	 public static MessageWidget chatWindow;
	 public static FlagUpdater activeScreen;
	 public static int highScore;
	 public static boolean gameStarted;
	 public static int buildNumber;
	 public static boolean debugMode,active, ready;
	 public static BaseScreen currentHandler;
	 /**
	  * Cleared by clearVisibleSlots, over slots starting at constants[2] and continuing while
	  * isLessThan(slot, constants[35]) holds.
	  */
	 public static boolean[] enemyAlive;
	 public static boolean[] flags;
	 public static LoginPanel2 menuState;
	 public static GameScreen4 instance;
	 private static Image[] bgImages;
	 /**
	  * Reset at the top of every onSelect call, including calls with unmatched ids.
	  */
	 public static int lastButtonId;

	public static void sendMessage( String text ) {
		// The widget gets the text and one SpriteButton bound to instance. chatWindow, instance
		// and constants must all be set before this is called.
		chatWindow.setup( text, null, new SpriteButton( IntConstantTable.textConstant069, instance, constants[64], null ), null );
		activeScreen = chatWindow;
	}

    public static void clearVisibleSlots() {
        for( int slot = constants[2]; isLessThan( slot, constants[35] ); ++slot ) {
            enemyAlive[slot] = constants[2] != 0;                       
        }
        // gameStarted takes the same value that was written into each cleared slot.
        gameStarted = constants[2] != 0;
    }

    public void resetSession() {
      isPaused = constants[2] != 0;
      // Activated before the try block, so it runs even if a later reset step throws.
      menuState.activate();
      try
      {
        Unit3.resetStatics();
        GameWorld.reset();
        GameWorld.loadLevel();
        // Comes after loadLevel, so whatever releaseResources frees is released once the new level
        // has loaded.
        releaseResources();
        DisplayState.reset();
        GameWorld.setFlag(constants[0] != 0);
        GameWorld.timeLeft = constants[20];
        // The four queues are emptied only after loadScene(Phase.first) returns. Anything added to
        // them while the scene loads is discarded as well.
        loadScene(Phase.first);
        GameWorld.entries.removeAllElements();
        GameWorld.pending.removeAllElements();
        GameWorld.bonuses.removeAllElements();
        GameWorld.events.removeAllElements();
        Unit3.pendingUnit = null;
      }
      catch (Exception e)
      {
        // The exception is printed and swallowed. Every step after the one that threw is skipped,
        // so the reset can end part-way with no signal to the caller.
        e.printStackTrace();
      }

    }

private static boolean isNonPositive(int value) {
  // Returns true for zero and for any negative value.
  return value <= 0;
}

	// Clears the held flags of the key given by its code.
	@Override
	protected final void onSelect( int id ) {
		lastButtonId = constants[2];
		// Several ids write the same slot. For example, 53 and 10/-5 both target constants[6], 52
		// and -3 target constants[26], 54 and -4 target constants[29], 50 and -1/-38 target
		// constants[1], and 56 and -2/-39 target constants[31].
		switch( id ) {
			default:
				break;
			case 50:
				// Guarded ids act only when three things hold: currentHandler is the world
				// handler, ready is set, and the client session is not active. Otherwise the case
				// breaks without touching either array.
				if( !( isSame( currentHandler, GameWorld.worldHandler ) && isNonZero( ready ? 1 : 0 ) && isZero( ClientSession.getInstance().active ? 1 : 0 ) ) ) {
					break;
				}

				flags[constants[1]] = constants[2] != 0;                             
				hiddenFlags[constants[1]] = constants[0] != 0;                       
				break;
			case 49:
				if( !( isSame( currentHandler, GameWorld.worldHandler ) && isNonZero( ready ? 1 : 0 ) && isZero( ClientSession.getInstance().active ? 1 : 0 ) ) ) {
					break;
				}

				flags[constants[0]] = constants[2] != 0;                             
				hiddenFlags[constants[0]] = constants[0] != 0;                       
				break;
			case 48:
				// Ids 48, 55 and 57 have no guard, so they update their slots on any screen.
				flags[constants[2]] = constants[2] != 0;           
				hiddenFlags[constants[2]] = constants[0] != 0;         
				break;
			case 51:
				if( !( isSame( currentHandler, GameWorld.worldHandler ) && isNonZero( ready ? 1 : 0 ) && isZero( ClientSession.getInstance().active ? 1 : 0 ) ) ) {
					break;
				}

				flags[constants[21]] = constants[2] != 0;                             
				hiddenFlags[constants[21]] = constants[0] != 0;                       
				break;
			case 52:
				if( !( isSame( currentHandler, GameWorld.worldHandler ) && isNonZero( ready ? 1 : 0 ) && isZero( ClientSession.getInstance().active ? 1 : 0 ) ) ) {
					break;
				}

				flags[constants[26]] = constants[2] != 0;                             
				hiddenFlags[constants[26]] = constants[0] != 0;                       
				break;
			case 53:
				if( !( isSame( currentHandler, GameWorld.worldHandler ) && isNonZero( ready ? 1 : 0 ) && isZero( ClientSession.getInstance().active ? 1 : 0 ) ) ) {
					break;
				}

				flags[constants[6]] = constants[2] != 0;                             
				hiddenFlags[constants[6]] = constants[0] != 0;                       
				break;
			case 54:
				if( !( isSame( currentHandler, GameWorld.worldHandler ) && isNonZero( ready ? 1 : 0 ) && isZero( ClientSession.getInstance().active ? 1 : 0 ) ) ) {
					break;
				}

				flags[constants[29]] = constants[2] != 0;                             
				hiddenFlags[constants[29]] = constants[0] != 0;                       
				break;
			case 55:
				flags[constants[23]] = constants[2] != 0;            
				hiddenFlags[constants[23]] = constants[0] != 0;          
				break;
			case 56:
				if( !( isSame( currentHandler, GameWorld.worldHandler ) && isNonZero( ready ? 1 : 0 ) && isZero( ClientSession.getInstance().active ? 1 : 0 ) ) ) {
					break;
				}

				flags[constants[31]] = constants[2] != 0;                             
				hiddenFlags[constants[31]] = constants[0] != 0;                       
				break;
			case 57:
				flags[constants[43]] = constants[2] != 0;           
				hiddenFlags[constants[43]] = constants[0] != 0;         
				break;
			// Ids 10 and -5 fall through to the same body. Every negative id below is likewise
			// handled without the world-handler guard.
			case 10:
			case -5:
				flags[constants[6]] = constants[2] != 0;                            
				hiddenFlags[constants[6]] = constants[0] != 0;                      
				break;
			// Only flags is written here. The matching hiddenFlags slot keeps whatever value it
			// already had.
			case -3:
				flags[constants[26]] = constants[2] != 0;                           
				break;
			case -4:
				flags[constants[29]] = constants[2] != 0;                           
				break;
			case -6:
			case -21:
				flags[constants[33]] = constants[2] != 0;                            
				hiddenFlags[constants[33]] = constants[0] != 0;                      
				break;
			case -38:
			case -1:
				flags[constants[1]] = constants[2] != 0;                             
				break;
			case -7:
			case -22:
				flags[constants[40]] = constants[2] != 0;                            
				hiddenFlags[constants[40]] = constants[0] != 0;                      
				break;
			case 35:
				flags[constants[32]] = constants[2] != 0;                            
				hiddenFlags[constants[32]] = constants[0] != 0;                      
				break;
			case -2:
			case -39:
				flags[constants[31]] = constants[2] != 0;                            
				break;
			case 42:
				flags[constants[22]] = constants[2] != 0;                            
				hiddenFlags[constants[22]] = constants[0] != 0;                      
				break;
		}

	}
}
