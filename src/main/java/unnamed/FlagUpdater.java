/*
 * Holds three optional SpriteButtons and ties them to shared GameScreen4 flag arrays. setFlag maps
 * pairs of codes to slots in GameScreen4.flags and enemyAlive. On the next update call, each
 * non-null button whose slot is set, or that Widget.canStep approves, has its slot and game flags
 * cleared and its action fired. applyTo draws the canvas background, trim and the three buttons'
 * arrows.
 */
package unnamed;

public abstract class FlagUpdater
{
  private static int[] constants;
  /**
   * May be null; update and the arrow drawing both read it, and update guards each use.
   */
  SpriteButton tertiary;
  SpriteButton secondary;
  SpriteButton primary;
  
  private static boolean isZero(int value)
  {
    return value == 0;
  }
  
  // Builds the table of small integer constants used throughout the class
  private static void initConstants()
  {
    constants = new int[8];
    constants[0] = (0x96 ^ 0x8e ^ (0xf8 ^ 0xc2)) & (0xc1 ^ 0x98 ^ (0xbf ^ 0xc4) ^ -" ".length());
    constants[1] = 0x99 ^ 0x91;
    constants[2] = " ".length();
    constants[3] = "  ".length();
    constants[4] = 0x80 ^ 0x8d;
    constants[5] = 0xc4 ^ 0x91 ^ (0xe0 ^ 0xb9);
    constants[6] = 98 + 91 - 119 + 57 ^ (0xb8 ^ 0xc2);
    constants[7] = -" ".length();
  }
  
  public void update()
  {
    // A button fires only if it is non-null and either its enemyAlive slot is set or
    // Widget.canStep(button) is true. Buttons are checked in the order tertiary, secondary,
    // primary.
    if ((isNotNull(tertiary)) && ((!isZero(GameScreen4.enemyAlive[constants[6]] ? 1 : 0)) || (isNonZero(Widget.canStep(tertiary) ? 1 : 0))))
    {
      // The slot is cleared before the action fires, so the same set flag cannot fire the button
      // twice.
      GameScreen4.enemyAlive[constants[6]] = constants[0] != 0;
      GameScreen4.dirty2 = constants[0] != 0;
      // pathState is set both before and after fireAction, so whatever the action writes to it is
      // replaced once the action returns.
      Widget.pathState = constants[7];
      GameScreen4.gameStarted = constants[0] != 0;
      if (isNotNull(tertiary)) {
        tertiary.fireAction();
      }
      Widget.pathState = constants[7];
    }
    if ((isNotNull(secondary)) && ((!isZero(GameScreen4.enemyAlive[constants[5]] ? 1 : 0)) || (isNonZero(Widget.canStep(secondary) ? 1 : 0))))
    {
      GameScreen4.enemyAlive[constants[5]] = constants[0] != 0;
      GameScreen4.dirty2 = constants[0] != 0;
      Widget.pathState = constants[7];
      GameScreen4.gameStarted = constants[0] != 0;
      if (isNotNull(secondary)) {
        secondary.fireAction();
      }
      Widget.pathState = constants[7];
    }
    if ((isNotNull(primary)) && ((!isZero(GameScreen4.enemyAlive[constants[4]] ? 1 : 0)) || (isNonZero(Widget.canStep(primary) ? 1 : 0))))
    {
      // Here gameStarted is written before pathState, the reverse of the two blocks above; the
      // values written are the same.
      GameScreen4.enemyAlive[constants[4]] = constants[0] != 0;
      GameScreen4.dirty2 = constants[0] != 0;
      GameScreen4.gameStarted = constants[0] != 0;
      Widget.pathState = constants[7];
      if (isNotNull(primary)) {
        primary.fireAction();
      }
      Widget.pathState = constants[7];
    }
    // Runs on every call, whether or not any button fired.
    GameScreen4.clearVisibleSlots();
    GameScreen4.resetBuffer();
  }
  
  private static boolean isNonZero(int value)
  {
    return value != 0;
  }
  
  /**
   * Each case pair writes one slot index in both arrays. Codes -5/10, -21/-6 and -22/-7 use the
   * slots update reads for tertiary, secondary and primary. Any other code changes nothing.
   */
  public void setFlag(int flag)
  {
    switch (flag)
    {
    case -39: 
    case -2: 
      GameScreen4.flags[constants[1]] = (constants[2] != 0);
      GameScreen4.enemyAlive[constants[1]] = (constants[2] != 0);
      return;
    case -38: 
    case -1: 
      GameScreen4.flags[constants[3]] = (constants[2] != 0);
      GameScreen4.enemyAlive[constants[3]] = (constants[2] != 0);
      return;
    case -22: 
    case -7: 
      GameScreen4.flags[constants[4]] = (constants[2] != 0);
      GameScreen4.enemyAlive[constants[4]] = (constants[2] != 0);
      return;
    case -21: 
    case -6: 
      GameScreen4.flags[constants[5]] = (constants[2] != 0);
      GameScreen4.enemyAlive[constants[5]] = (constants[2] != 0);
      return;
    case -5: 
    case 10: 
      GameScreen4.flags[constants[6]] = (constants[2] != 0);
      GameScreen4.enemyAlive[constants[6]] = (constants[2] != 0);
      return;
    }
  }
  
  static
  {
    initConstants();
  }
  
  private static boolean isNotNull(Object value)
  {
    return value != null;
  }
  
  public void applyTo(ScaledCanvas canvas)
  {
    // Passes the negated current origin to reset before filling the area from
    // constants[0],constants[0] of size bufferSize by displayHeight.
    canvas.reset(-canvas.getOriginX(), -canvas.getOriginY());
    canvas.fillRectOffset(constants[0], constants[0], GameScreen4.bufferSize, GameScreen4.displayHeight);
    ShapeRenderer.drawTrim(canvas);
    // Arrows are drawn in the argument order secondary, tertiary, primary.
    ShapeRenderer.drawArrows(canvas, secondary, tertiary, primary);
  }
}
