/*
 * Builds and paints the main game screen. The constructor runs startup, reads the display size
 * from the shared zoom view into static fields, and loads settings and images: digit images, the
 * background strip and an optional HD set. It then sets up renderers, widgets and effects.
 * onMessage paints each frame through one reused graphics wrapper. When paused it draws a title
 * and, if a status session exists, hourly rates; otherwise it draws the layered game view.
 * drawBackground picks a strip frame from the shared frame counter. Most sizes and indexes come
 * from the static constants table, and most state is static and shared with other classes.
 */
package unnamed;

public final class GameScreen4 extends Painter3 implements Runnable, EventSink2 {
    public static int bufferSize;
    private int[] frameCounters;
    public static int buildNumber;
    public static boolean[] flags;
    public static Widget currentHandler;
    private static int tickerX;
    public static GameScreen4 instance;
    public static ShapeRenderer handler;
    public static GameImage cursorImage;
    public static long startTime;
    public static int frameCounter;
    public static int dropDelay;
    public static GameImage tickerImage;
    public static boolean paused;
    private static GameImage[] bgImages;
    public static boolean analogMode;
    private static int tickerWidth;
    public static boolean debugMode;
    public static boolean tickerVisible;
    public static boolean active;
    public static int displayHeight;
    public static ScrollingList cursor;
    public static boolean bossDefeated;
    private static GameImage[][] digitImages;
    public static int hdImageWidth;
    public static volatile boolean active2;
    public static boolean autoFire;
    public static GameImage[] hdImages;
    public static int halfWidth;
    private static int[] constants;
    public static MessageWidget chatWindow;
    public static int hdImageHeight;
    public static ScaledCanvas2 scaledCanvas;
    private int[] counters;
    private static GameImage backgroundImage;
    public static boolean hdMode;
    private int[] delays;
    private final TabPanel clock;
    public static int halfHeight;
    public static boolean initialized;
    public static Popup popup;
    /**
     * Reused for every frame; onMessage points it at that frame's native graphics before any
     * drawing.
     */
    private GameGraphics renderContext = new GameGraphics();
    public static boolean optionFlag;
    public static Controller controller;

    public GameScreen4()
    {
        clock = new TabPanel();
        startTime = System.currentTimeMillis();
        Startup.init();

        // The zoom view must be configured and attached before its width and height are read into
        // bufferSize and displayHeight.
        ZoomView.shared.setMode(constants[0] != 0);
        ZoomView.shared.attach(this);
        bufferSize = ZoomView.shared.getWidth();
        displayHeight = ZoomView.shared.getHeight();
        // Dividing by constants[1] gives the half sizes. The same value sets the first dimension
        // of digitImages and the length of each counter array.
        halfWidth = bufferSize / constants[1];
        halfHeight = displayHeight / constants[1];

        optionFlag = ConstantPool.booleans[constants[2]];

        loadFlags();
        controller = new Controller();
        // Compact sizes are set on short displays before the ShapeRenderer and widgets below are
        // created, so they pick up the smaller values.
        if(isSmallerThan(displayHeight, constants[3]))
        {
            ShapeRenderer.compactSize = constants[4];
            Widget.compactSize = constants[5];
        }
        scaledCanvas = new ScaledCanvas2();
        instance = this;
        System.gc();
        handler = new ShapeRenderer();
        // Digit images and counter arrays are built only when active2 is false. digitImages is
        // static, so a later instance reuses the loaded set.
        if(isZero(active2 ? 1 : 0))
        {
            if(isNull(digitImages))
            {
                digitImages = new GameImage[constants[1]][constants[6]];
                for(int digit = constants[2]; isLessThan(digit, constants[1]); digit++)
                    for(int size = constants[2]; isLessThan(size, constants[6]); size++)
                        digitImages[digit][size] = loadImage((new StringBuilder("/e/d")).append(digit).append(size).append(".png").toString());

            }
            counters = new int[constants[1]];
            delays = new int[constants[1]];
            frameCounters = new int[constants[1]];
            // The chained assignment gives two frameCounters entries the same starting value,
            // constants[7].
            frameCounters[constants[2]] = frameCounters[constants[0]] = constants[7];
        }
        loadSprites();
        Sprites.init();
        backgroundImage = loadImage("/u/f.png");
        if(isNonZero(hdMode ? 1 : 0))
        {
            for(int i = constants[2]; isLessThan(i, constants[1]); i++)
                hdImages[i] = loadImage((new StringBuilder("/hd/bd")).append(i).append(".png").toString());

            // The stored HD width and height come from the first image only.
            hdImageWidth = GameGraphics.getImageWidth(hdImages[constants[2]]);
            hdImageHeight = GameGraphics.getImageHeight(hdImages[constants[2]]);
            GameGraphics.getImageWidth(hdImages[constants[0]]);
            GameGraphics.getImageHeight(hdImages[constants[0]]);
        } else
        if(isEqual(Settings.getInt("lowGraphic"), constants[0]))
            active2 = ConstantPool.booleans[constants[0]];
        Assets.load();
        if(isNonZero(ZoomView.shared.isExtended() ? 1 : 0))
            new ExtensionSetup();
        Widget.initAll();
        Effects.init();
        // The setting selects constants[0] or constants[2], and only the lowest bit of the
        // selected value decides analogMode.
        analogMode = ((isEqual(Settings.getInt("analogPad"), constants[0]) ? constants[0] : constants[2]) & 1) != 0;
    }

    @Override
    protected final void onMessage(NativeGraphics param)
    {
        renderContext.currentHandler = param;
        try {
            if(isNonZero(paused ? 1 : 0))
            {
                renderContext.setFlags(constants[2]);
                renderContext.fillRect(constants[2], constants[2], bufferSize, displayHeight);
                int padding = constants[22];
                int x = constants[39];
                renderContext.setFlags(constants[24]);
                TextPainter.TITLE.drawLines(renderContext, ConstantPool.strings[constants[57]], halfWidth, constants[6], Layout.firstKey);
                if(isNotNull(Stats.statusText))
                {
                    x += 12;
                    // Blinks the status line by switching to the highlight painter when the frame
                    // counter modulo constants[22] is above constants[23].
                    TextPainter t = (isGreater(frameCounter % constants[22], constants[23]) ? TextPainter.HIGHLIGHT : TextPainter.NORMAL);
                    t.drawText(renderContext, Stats.statusText.toString(), padding, x, constants[2], TextPainter.ALIGN);
                    x += 12;
                    // Counts gained since the status session began, measured from the world's
                    // current count.
                    int uptime = GameWorld.getInstance().count - ((BaseHandler2)Stats.statusText).startCount;
                    // Elapsed milliseconds, or 1 if the clock reading is not positive.
                    long elapsed = isPositive(compareLongs(System.currentTimeMillis() - Stats.statusText.startTime, 0L)) ? System.currentTimeMillis() - Stats.statusText.startTime : 1L;
                    // whole seconds since the session started, at least one to keep the rates finite
                    int seconds = Math.max(1, (int)(elapsed / 1000L));
                    // Integer division happens before the multiply, so an uptime of 50 over 100
                    // seconds shows 0 whatever constants[59] is.
                    TextPainter.NORMAL.drawText(renderContext, (new StringBuilder()).append(ConstantPool.strings[constants[58]]).append(uptime / seconds * constants[59]).append("/h").toString(), padding, x, constants[2], TextPainter.ALIGN);
                    // Experience per hour as a share of the level's table entry, in hundredths of
                    // a percent and then scaled to percent. For example, 500 gained over 3600 s
                    // with a table value of 100000 gives 500, then 5000000, then 50, and shows
                    // 0.5. Each long division truncates.
                    float pct = (GameWorld.getInstance().experience - ((BaseHandler2)Stats.statusText).startExperience) * 3600L / seconds * 10000L / Hud.expTable[GameWorld.getInstance().level] / 100.0F;
                    x += 12;
                    TextPainter.NORMAL.drawText(renderContext, (new StringBuilder()).append(ConstantPool.strings[constants[60]]).append(pct).append(ConstantPool.strings[constants[61]]).toString(), padding, x, constants[2], TextPainter.ALIGN);
                }
            } else
            {
                // After each layer the clip is reset to the full buffer, so a layer that narrows
                // it does not cut off the layers after it.
                if(isNotNull(currentHandler) && isZero(active2 ? 1 : 0))
                {
                    currentHandler.draw(renderContext);
                    renderContext.setClip(constants[2], constants[2], bufferSize, displayHeight);
                }
                clock.draw(renderContext);
                renderContext.setClip(constants[2], constants[2], bufferSize, displayHeight);
                if(isNonZero(active ? 1 : 0) && isNotNull(chatWindow))
                {
                    chatWindow.draw(renderContext);
                    renderContext.setClip(constants[2], constants[2], bufferSize, displayHeight);
                }
                // Removes any translation left by earlier layers, so effects, the cursor, the
                // popup and the HUD draw in screen coordinates.
                renderContext.translate(-renderContext.getTranslateX(), -renderContext.getTranslateY());
                renderContext.setClip(constants[2], constants[2], bufferSize, displayHeight);
                EffectLayer.draw(renderContext);
                // A cursor takes precedence over the popup. When cursor is null, popup is
                // dereferenced and must not be null.
                if(isNotNull(cursor))
                    cursor.draw(renderContext);
                else
                if(isNonZero(popup.visible ? 1 : 0))
                    popup.draw(renderContext);
                Hud.draw(renderContext);
                if(isNonZero(tickerVisible ? 1 : 0))
                {
                    tickerWidth = TextPainter.TICKER.getWidth(News.tickerText);
                    // Because of short-circuit evaluation, tickerX moves only when the text is
                    // wider than the buffer. It then steps left by constants[0] each frame and
                    // wraps to bufferSize once it falls below constants[62].
                    if(isGreater(tickerWidth, bufferSize) && isLessThan(tickerX -= constants[0], constants[62]))
                        tickerX = bufferSize;
                    renderContext.setFlags(constants[2]);
                    renderContext.fillRect(constants[2], constants[2], bufferSize, constants[30]);
                    TextPainter.TICKER.drawLines(renderContext, News.tickerText, tickerX + constants[39], constants[21], constants[2]);
                    // The ticker image is drawn last at the origin, over the filled band and the
                    // text.
                    renderContext.drawImage(tickerImage, constants[2], constants[2], constants[2]);
                }
            }
        } catch (Exception e) {
            // An exception stops the rest of this frame's drawing, but later frames still run.
            e.printStackTrace();
        }
    }

    /** Draws the current animation frame of the background strip at the given position. */
    public static void drawBackground(int j, int l, GameGraphics g, boolean isFront)
    {
        // The frame index cycles modulo constants[21]. Shifting it left by constants[26] gives the
        // source offset, so frames sit in the strip at a fixed power-of-two spacing.
        int k = frameCounter % constants[21];
        g.drawBitmap(backgroundImage, constants[2], k << constants[26], constants[30], constants[30], constants[2], j, l, constants[21]);
    }

}
