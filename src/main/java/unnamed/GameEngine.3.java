package unnamed;

import java.io.IOException;

public final class GameEngine
  extends DrawTarget
  implements Runnable, Drawable
{
  /**
   * Panel that currently receives focus; the console builders set it to console and
   * clearReferences sets it to null.
   */
  public static Painter activeChannel;
  private static int[] constants;
  public static boolean flipped;
  public static boolean animated;
  public static boolean doubleTap;
  public static boolean clipped;
  /**
   * Per-index horizontal offsets updated by tickTable; each is wrapped once it passes the right
   * limit.
   */
  private static int[] hasTimers;
  public static int screenHeight;
  public static int anchorX;
  public static int anchorY;
  public static long startMillis;
  public static int cursor;
  public static int lastKey;
  private static long lastCheckTime;
  public static int frameDelay;
  public static boolean[] flags;
  private boolean needsRestart;
  public static boolean debugFlag;
  public static boolean initialized;
  public static ConnectionManager clientContext;
  public static TextEntryPanel audioSource;
  public static ScrollingTextPanel audioPlayer;
  public static LoginPanel chatPanel;
  public static TextPanel console;
  private static Bitmap currentSurface;
  public static GameEngine instance;
  private static Point2[] cells2;
  public static boolean flagE;
  
  public void reset()
  {
    // needsRestart is set before the try block, so it is updated even if a later step throws.
    this.needsRestart = (constants[2] != 0);
    chatPanel.activate();
    // Any exception stops the remaining steps, so later queues may stay filled and the mode may
    // stay unchanged.
    try
    {
      Actor.resetStatics();
      Session.clearPending();
      Session.connectSession();
      clearReferences();
      TextState.clearState();
      Session.setActive(constants[0] != 0);
      Session.maxRetries = constants[20];
      setMode(ConnectionState.loggedOut);
      Session.pendingMessages.removeAllElements();
      Session.pendingCommands.removeAllElements();
      Session.pendingEvents.removeAllElements();
      Session.pendingTexts.removeAllElements();
      Actor.baseSpriteSet = null;
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
  }
  
  public static void processQueue()
  {
    // A negative index means the text is not in the table; it then falls through and connects
    // without the expiry check.
    int index = IpTable.indexOfName(IpTable.currentText);
    // An expired known entry only shows a warning and never reaches connect.
    if (isNonNegative(index)) { if (toBool(IpTable.isExpired(index) ? 1 : 0)) {
        showWarning(IpTable.decoratedNameAt(index));
        return;
      }
    }
    Connection.getInstance().connect(IpTable.currentText, IpTable.baseIndex);
  }
  
  private static boolean isZero(int i)
  {
    return i == 0;
  }
  
  public static void clearReferences()
  {
    // Each panel is checked for null on its own, so the one that exists still gets the key.
    if (isNotNull(audioSource)) {
      audioSource.cursor.handleKey(constants[63]);
    }
    if (isNotNull(audioPlayer)) {
      audioPlayer.primaryRenderer.handleKey(constants[63]);
      audioPlayer.secondaryRenderer.handleKey(constants[63]);
    }
    // Cleared last, after the panels have received the key.
    activeChannel = null;
  }
  
  public final void enqueueMessage(String s, String s1, short code, String s2, String s3)
  {
    // The payload is the code boxed as a Short followed by s2, in that order.
    SyncVector args = new SyncVector();
    args.addElement(new Short(code));
    args.addElement(s2);
    // s3 is the body; the first button carries the action constants[66] with args, and the last
    // button carries the action constants[64] with no payload.
    console.layout(s3, new Button(s, this, constants[66], args), null, new Button(s1, this, constants[64], null));
    activeChannel = console;
  }
  
  // Advances each scrolling offset at its own rate and wraps it back past the left edge.
  public static void tickTable()
  {
    // Runs only while not animated and a surface exists, since the wrap limit uses the surface's
    // sprite width.
    if (isZero(animated ? 1 : 0)) { if (isNotNull(currentSurface)) {
        for (int i = constants[2]; isLess(i, hasTimers.length); i++) {
          // The period is (i + constants[1]) << constants[21], because + binds before <<, so each
          // index advances on its own multiple of cursor.
          if (isZero(cursor % (i + constants[1] << constants[21]))) {
            hasTimers[i] += constants[0];
            if (isGreater(hasTimers[i], Session.baseLimit + (ScaledGraphics.getSpriteWidth(currentSurface) >> constants[0])))
              hasTimers[i] = (-(ScaledGraphics.getSpriteWidth(currentSurface) >> constants[0]));
          }
        }
      }
    }
  }
  
  private static boolean isAtLeast(int i, int i1)
  {
    return i >= i1;
  }
  
  public static Bitmap openResource(String s)
  {
    // The path is "/x", then the scale, then the name; for example scale 2 and name "a.png" give
    // "/x2a.png".
    String path = String.valueOf(new StringBuilder().append("/x").append(ScaledGraphics.scale).append(s));
    Bitmap image = null;
    try {
      image = Bitmap.fromFile(path);
    } catch (IOException e) {
      return image;
    }
    return image;
  }
  
  public static boolean overlapsArea(int i, int j, int k, int l)
  {
    // The tested point is the pointer offset by Session.maxRetries horizontally and
    // Session.offsetBase vertically.
    int i1 = frameDelay + Session.maxRetries;
    int j1 = Session.offsetBase + lastKey;
    // If neither doubleTap nor clipped is set, the bounds are skipped and the result comes from
    // constants[2] alone.
    if (isZero(doubleTap ? 1 : 0) && isZero(clipped ? 1 : 0)) {
      return constants[2] != 0;
    }
    int result;
    // Both edges are inclusive; for example with i=10 and k=20, x=10 and x=30 both pass, but x=31
    // fails.
    if (isAtLeast(i1, i) && isLessOrEqual(i1, i + k) && isAtLeast(j1, j) && isLessOrEqual(j1, j + l)) {
      result = constants[0];
    } else {
      result = constants[2];
    }
    // Only the low bit of the chosen constant decides the result.
    return (result & 0x1) != 0;
  }
  
  public static boolean overlapsSprite(int i, int j, int k, int l, MotionTracker tracker)
  {
    // Same test as overlapsArea, but offset by the tracker's sprite position.
    int i1 = frameDelay + tracker.spriteX;
    int j1 = tracker.spriteY + lastKey;
    if (isZero(doubleTap ? 1 : 0) && isZero(clipped ? 1 : 0)) {
      return constants[2] != 0;
    }
    int result;
    if (isAtLeast(i1, i) && isLessOrEqual(i1, i + k) && isAtLeast(j1, j) && isLessOrEqual(j1, j + l)) {
      result = constants[0];
    } else {
      result = constants[2];
    }
    return (result & 0x1) != 0;
  }
  
  public static void clearFlags()
  {
    // flags must hold at least constants[35] entries, or the loop fails with an index error.
    for (int l = constants[2]; isLess(l, constants[35]); l++)
    {
      flags[l] = (constants[2] != 0);
    }
  }
  
  public final void enqueueText(String s, String s1, String s2, String s3)
  {
    console.layout(s3, new Button(s, this, constants[65], s2), null, new Button(s1, this, constants[64], null));
    activeChannel = console;
  }
  
  public static void enqueueFormatted(String text, int counter1, Object input1, int counter2, Object input2)
  {
    new StringBuffer(StringTable.keys[constants[67]]).append(counter2).toString();
    // The middle button has an empty label but the same action and payload as the first.
    console.layout(text, new Button(ConstantTable3.lineText, instance, counter1, input1), new Button("", instance, counter1, input1), new Button(ConstantTable3.suffixText, instance, counter2, input2));
    activeChannel = console;
  }
  
  @Override
  protected final void shift(int i, int j)
  {
    doubleTap = constants[0] != 0;
    debugFlag = constants[0] != 0;
    // Both timestamps come from two separate clock reads, so they can differ slightly.
    lastCheckTime = System.currentTimeMillis();
    startMillis = System.currentTimeMillis();
    frameDelay = i;
    lastKey = j;
    // When initialized is set, this call only clears it and leaves the anchor unchanged; later
    // calls record the anchor.
    if (toBool(initialized ? 1 : 0)) {
      initialized = constants[2] != 0;
    } else {
      anchorX = i;
      anchorY = j;
    }
  }
  
  private static boolean isNonPositive(int i)
  {
    return i <= 0;
  }
  
  public static boolean overlapsViewport(int i, int j, int k, int l)
  {
    if (isZero(doubleTap ? 1 : 0) && isZero(clipped ? 1 : 0)) {
      return constants[2] != 0;
    }
    int result;
    // Tests the raw pointer position with no offset, using the same inclusive bounds as the other
    // tests.
    if (isAtLeast(frameDelay, i) && isLessOrEqual(frameDelay, i + k) && isAtLeast(lastKey, j) && isLessOrEqual(lastKey, j + l)) {
      result = constants[0];
    } else {
      result = constants[2];
    }
    return (result & 0x1) != 0;
  }
  
  private static boolean isGreater(int i, int j)
  {
    return i > j;
  }
  
  private static boolean isNull(Object obj)
  {
    return obj == null;
  }
  
  public static void initQueue()
  {
    console.timer = constants[63];
    // Title only, with no buttons; wrap is turned on after activation.
    console.layout(ConstantTable3.titleText, null, null, null);
    activeChannel = console;
    console.wrap = (constants[0] != 0);
  }
}
