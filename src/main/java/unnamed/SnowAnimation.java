/*
 * Runs a falling-particle overlay in one of two modes: mode 3 drifts snowflakes in layered
 * parallax, and mode 1 drops animated sprites that start an effect when they leave the view. The
 * constructor seeds a vector of Cursor3 particles, activate advances each particle, and dispatch
 * draws it. Positions are stored in tenths of a pixel and turned into screen coordinates by
 * dividing by 10 and subtracting the camera offset. Both sprite sheets are static and built on
 * first use, so all instances of the same mode share them.
 */
package unnamed;

public final class SnowAnimation extends CommandRegistry2
  {
    /**
     * Both bitmaps load once, in the static initializer; the sheets below are cut from them.
     */
    private static Bitmap snowImage;
    private static Bitmap pigImage;
    
    /**
     * Bounds every loop over flakes, so it must never exceed the number of elements the
     * constructor added.
     */
    private int flakeCount;
    /**
     * Only 1 and 3 have behavior; any other value still creates particles but neither moves nor
     * draws them.
     */
    private byte mode;
    
    /**
     * Holds Cursor3 entries in index order; x and y are world coordinates times 10.
     */
    private SyncVector2 flakes;
    
    /**
     * Left null until the first instance of the matching mode is built, then reused by later
     * instances.
     */
    private static ChunkReader snowSheet;
    private static ChunkReader pigSheet;
    
    
    /**
     * Filled by initConstants; every numeric literal in the class reads from here, so the table
     * must exist before any instance is made.
     */
    private static int[] constants;
    static
      {
        // Must come first, because the rest of the class indexes the table.
        initConstants();
        new FlingScroller2();
        "".length();
        snowImage = AssetLoader.loadBitmap("/u/tuyet.png");
        pigImage = AssetLoader.loadBitmap("/u/cobay.png");
      }

    /**
     * The flakeCount argument sets how many particles are made, except in mode 1, where it is
     * replaced by 10 before the spawn loop.
     */
    public SnowAnimation(final byte mode, final boolean flag, int flakeCount)
      {
        this.flakeCount = RemoteConfig.ids[constants[0]];
        this.flakes = new SyncVector2();
        this.mode = (byte)RemoteConfig.ids[constants[0]];
        this.mode = mode;
        this.flakeCount = flakeCount;
        switch (mode)
          {
            default:
              break;
            
            case 3:
              {
                
                if (isNull(
                        SnowAnimation.snowSheet))
                  {
                    // Cuts the snow sheet with both size arguments set to 5.
                    SnowAnimation.snowSheet = new ChunkReader(SnowAnimation.snowImage, constants[3],
                        constants[3]);
                  }
                break;
              }
            
            case 1:
              {
                
                if (isNull(
                        SnowAnimation.pigSheet))
                  {
                    // Cuts the sprite sheet with arguments 16 and 10.
                    SnowAnimation.pigSheet = new ChunkReader(SnowAnimation.pigImage,
                        constants[2], constants[1]);
                  }
                // the count is capped here for both the local and the field
                this.flakeCount = flakeCount = constants[1];
                break;
              }
          }
        String player = null;
        // Adds exactly flakeCount particles; a count of zero or less leaves the vector empty and
        // makes every later loop do nothing.
        int aComboSequenceAscending = constants[0];
        for (;;)
          {
            if (isLess(aComboSequenceAscending,
                    flakeCount))
              {
              }
            else
              {
                return;
              }
            // Snaps spawns to a 5-pixel grid starting 20 px left of and above the camera; e.g.
            // cameraX 100, screenWidth 200 and a draw of 3 give x = (100 - 20 + 15) * 10 = 950.
            Cursor3 boolFromObject = new Cursor3(
                        (Registry.cameraX - constants[4]
                    + (MathUtil2.randomBelow((AssetLoader.screenWidth
                                    + constants[5]) / constants[3])
                            * constants[3])) * constants[1],
                        (Registry.cameraY - constants[4]
                            + MathUtil2.randomBelow(AssetLoader.screenHeight
                                    / constants[3]) * constants[3])
                            * constants[1]);
            // Mode 3 draws size from 3 values, matching its three parallax layers; other modes
            // draw from 4.
            if (isEqual(mode,
                    constants[6]))
              {
                boolFromObject.size = MathUtil2.randomBelow(constants[6]);
              }
            else
              {
                boolFromObject.size = MathUtil2.randomBelow(constants[7]);
              }
            // If randomBelow(3) yields 0 to 2, the period becomes 16, 20 or 24 ticks.
            boolFromObject.period = constants[2]
                + (MathUtil2.randomBelow(constants[6])
                        << constants[8]);
            
            // Horizontal drift, applied only in mode 1 as drift * 10 per tick.
            boolFromObject.drift = MathUtil2.randomBetween(
                constants[9], constants[10]);
            
            // A random starting phase keeps particles from animating in lockstep.
            boolFromObject.phase = MathUtil2
                .randomBelow(boolFromObject.period);
            this.flakes.addElement(boolFromObject);
            ++aComboSequenceAscending;
            "".length();
          }
      }
    
    
    @Override
    public final void activate()
      {
        // Called once per tick; each branch walks the first flakeCount particles in order.
        switch (mode)
          {
            default:
              break;
            
            case 3:
              {
                int aComboSequenceAscending = constants[0];
                while (isLess(aComboSequenceAscending,
                        flakeCount))
                  {
                    final Cursor3 mCommandRegistry2 = (Cursor3)this.flakes
                        .elementAt(aComboSequenceAscending);
                    // Bigger flakes fall faster: size 0 moves 5 tenths down and 2 tenths right per
                    // tick, size 2 moves 15 and 6.
                    mCommandRegistry2.y += (mCommandRegistry2.size + constants[10])
                        * constants[3];
                    mCommandRegistry2.x += ((mCommandRegistry2.size + constants[10])
                        << constants[10]);
                    // Larger flakes fall further before respawning; with cameraY 0 and
                    // screenHeight 300, size 0 resets below 210 px and size 2 below 270 px.
                    if (isGreater(mCommandRegistry2.y
                            / constants[1],
                            Registry.cameraY
                                + AssetLoader.screenHeight
                                - (constants[6] - mCommandRegistry2.size)
                                    * constants[15]))
                      {
                        this.resetFlake(mCommandRegistry2);
                      }
                    // Parallax shift from the camera: size 0 moves at a third of cameraX, size 1
                    // at a sixth, size 2 not at all. Multiplying before dividing keeps the integer
                    // fraction exact.
                    final int i = Registry.cameraX
                        * (constants[8] - mCommandRegistry2.size)
                        * constants[4] / constants[13];
                    // Wraps flakes sideways by screenWidth plus 20 px whenever their shifted
                    // position leaves the view by more than 10 px, so the layer stays full as the
                    // camera scrolls.
                    if (isLess(
                            mCommandRegistry2.x / constants[1] + i,
                            Registry.cameraX - constants[1]))
                      {
                        mCommandRegistry2.x += (AssetLoader.screenWidth
                            + constants[4])
                            * constants[1];
                    }
                    if (isGreater(
                            mCommandRegistry2.x / constants[1] + i,
                            Registry.cameraX + AssetLoader.screenWidth
                                + constants[1]))
                      {
                        mCommandRegistry2.x -= (AssetLoader.screenWidth
                            + constants[4])
                            * constants[1];
                    }
                    ++aComboSequenceAscending;
                    "".length();
                  }
                break;
              }
            
            case 1:
              {
                int aComboSequenceAscending = constants[0];
                while (isLess(aComboSequenceAscending,
                        flakeCount))
                  {
                    final Cursor3 mCommandRegistry2 = (Cursor3)this.flakes
                        .elementAt(aComboSequenceAscending);
                    // Sprites fall a full pixel per tick and slide by their drift, one pixel left,
                    // none or right.
                    mCommandRegistry2.y += constants[1];
                    final Cursor3 cursor3 = mCommandRegistry2;
                    cursor3.x
                        += mCommandRegistry2.drift * constants[1];
                    mCommandRegistry2.phase += constants[10];
                    // Loops phase over 0 to period - 1; dispatch turns it into a frame index.
                    if (isGreaterOrEqual(
                            mCommandRegistry2.phase,
                            mCommandRegistry2.period))
                      {
                        mCommandRegistry2.phase = constants[0];
                      }
                    // A sprite stays untouched while it is above its size-dependent floor and
                    // within marginX of either screen edge.
                    if (isLessOrEqual(
                            mCommandRegistry2.y / constants[1],
                            Registry.cameraY
                                + AssetLoader.screenHeight - (constants[6]
                                        - mCommandRegistry2.size)
                                    * constants[5])
                        && isGreaterOrEqual(
                                mCommandRegistry2.x / constants[1],
                                Registry.cameraX
                                    - AssetLoader.marginX)
                        && !isGreater(mCommandRegistry2.x / constants[1],
                                Registry.cameraX + AssetLoader.screenWidth
                                    + AssetLoader.marginX))
                      {
                        ;
                    }
                    else
                      {
                        // Only sprites that left the view below y = 24 px spawn an Effect2, placed
                        // at the sprite position plus the camera offset with a period of 200.
                        if (isGreater(
                                mCommandRegistry2.y
                                    / constants[1],
                                constants[14]))
                          {
                            final int n = mCommandRegistry2.x
                                / constants[1] + Registry.cameraX;
                            final int n2 = mCommandRegistry2.y
                                / constants[1] + Registry.cameraY;
                            final Cursor3 mCommandRegistry3;
                            (mCommandRegistry3 = new Cursor3(n, n2))
                              .period = constants[12];
                            MathUtil2.randomBelow(constants[7]);
                            "".length();
                            new Effect2(this, mCommandRegistry3, n,
                                n2);
                            "".length();
                          }
                        // Every sprite that leaves the view respawns, whether or not it spawned an
                        // effect.
                        this.resetFlake(mCommandRegistry2);
                      }
                    ++aComboSequenceAscending;
                    "".length();
                  }
                break;
              }
          }
      }
    
    @Override
    public final void dispatch(final ScaledPainter painter)
      {
        painter.drawPoint(-painter.getHeight(), -painter.getWidth());
        // Strokes a rectangle from y = -200 over the full screen width and 200 px more than the
        // screen height.
        painter.strokeRect(constants[0],
            constants[11],
            AssetLoader.screenWidth, constants[12] + AssetLoader.screenHeight);
        switch (mode)
          {
            default:
              break;
            
            case 1:
              {
                int aComboSequenceAscending = constants[0];
                while (isLess(aComboSequenceAscending,
                        flakeCount))
                  {
                    final Cursor3 mCommandRegistry2 = (Cursor3)this.flakes.elementAt(aComboSequenceAscending);
                    // Frame index is phase / (period / 4), which gives 0 to 3 for each period: at
                    // period 20, phase 13 / 5 = frame 2.
                    SnowAnimation.pigSheet.readChunk(mCommandRegistry2.phase
                            / (mCommandRegistry2.period
                                    / constants[7]),
                            mCommandRegistry2.x / constants[1]
                                - Registry.cameraX,
                            mCommandRegistry2.y / constants[1]
                                - Registry.cameraY,
                            constants[0], constants[6],
                            painter);
                    ++aComboSequenceAscending;
                    "".length();
                  }
                break;
              }
            
            case 3:
              {
                int aComboSequenceAscending = constants[0];
                while (isLess(aComboSequenceAscending,
                        flakeCount))
                  {
                    final Cursor3 mCommandRegistry2 = (Cursor3)this.flakes
                        .elementAt(aComboSequenceAscending);
                    // Size 0 snowflakes still move and wrap but are never drawn.
                    if (isPositive(
                            mCommandRegistry2.size))
                      {
                        
                        Registry.prepareRegistry();
                        "".length();
                        // Creates the shared scroller on demand, because its posX drives the
                        // draw-time parallax.
                        if (isNull(
                                FlingScroller2.sharedInstance))
                          {
                            FlingScroller2.sharedInstance = new FlingScroller2();
                          }
                        // Uses the scroller's posX, not cameraX, for the same layer scaling as in
                        // activate; e.g. posX 60 at size 1 shifts 10 px.
                        final int n = FlingScroller2.sharedInstance.posX
                            * (constants[8]
                                    - mCommandRegistry2.size)
                            * constants[4] / constants[13]
                            - Registry.cameraX;
                        final ChunkReader data1 = SnowAnimation.snowSheet;
                        final int n2 = mCommandRegistry2.size;
                        final int n3 = n + mCommandRegistry2.x
                            / constants[1];
                        final int n4 = mCommandRegistry2.y
                            / constants[1] - Registry.cameraY;
                        final int n5 = constants[8];
                        final int n6 = constants[0];
                        // The size doubles as the frame index into the snow sheet.
                        data1.readChunk(n2, n3, n4,
                                n5, n6,
                                painter);
                      }
                    ++aComboSequenceAscending;
                    "".length();
                  }
                break;
              }
          }
      }
    
    /**
     * Gives a particle a fresh position and size; period, phase and drift keep their values.
     */
    private void resetFlake(final Cursor3 mCommandRegistry2)
      {
        mCommandRegistry2.x = (Registry.cameraX
                - constants[4]
                + (MathUtil2.randomBelow((AssetLoader.screenWidth
                                + constants[5]) / constants[3])
                        * constants[3])) * constants[1];
        // Unlike the constructor, which starts 20 px above the camera, the vertical start uses
        // AssetLoader.spawnMarginY.
        mCommandRegistry2.y = (Registry.cameraY
                - AssetLoader.spawnMarginY
                + MathUtil2.randomBelow(
                        AssetLoader.screenHeight / constants[3])
                * constants[3]) * constants[1];
        // Rerolls the size with the same rule as the constructor, so a flake may change layers
        // when it respawns.
        if (isEqual(mode,
                constants[6]))
          {
            mCommandRegistry2.size = MathUtil2.randomBelow(constants[6]);
            "".length();
            if (" ".length() > " ".length())
              {
                return;
              }
          }
        else
          {
            mCommandRegistry2.size = MathUtil2.randomBelow(constants[7]);
          }
      }
    
    /**
     * Creates the table and fills all 16 slots; the static initializer runs it before anything
     * else in the class.
     */
    private static void initConstants()
      {
        (SnowAnimation.constants = new int[16])[0] = 0;
        constants[1] = 10;
        constants[2] = 16;
        constants[3] = 5;
        constants[4] = 20;
        constants[5] = 40;
        constants[6] = 3;
        constants[7] = 4;
        constants[8] = 2;
        constants[9] = -1;
        constants[10] = 1;
        constants[11] = -200;
        constants[12] = 200;
        constants[13] = 120;
        constants[14] = 24;
        constants[15] = 30;
      }
    
    /**
     * These helpers are plain comparisons with no side effects.
     */
    private static boolean isNull(final Object o)
      {
        return o == null;
      }
    
    private static boolean isGreaterOrEqual(final int n, final int n2)
      {
        return n >= n2;
      }
    
    private static boolean isGreater(final int n, final int n2)
      {
        return n > n2;
      }
    
    private static boolean isEqual(final int n, final int n2)
      {
        return n == n2;
      }
    
    private static boolean isLess(final int n, final int n2)
      {
        return n < n2;
      }
    
    private static boolean isPositive(final int n)
      {
        return n > 0;
      }
    
    private static boolean isLessOrEqual(final int n, final int n2)
      {
        return n <= n2;
      }
  }
