/*
 * Lays out and draws a message screen: a panel near the bottom of the display holding centered,
 * word-wrapped text, with up to three buttons placed around the horizontal center. setup must run
 * before drawing, because it fills lines and height, which applyTo reads. activate calls setup
 * with the default text and no buttons, then installs this screen as Bootstrap.activeScreen.
 * update runs a countdown that calls Bootstrap.releaseResources before handing on to the parent,
 * and applyTo draws the panel and text before the parent draws. Most layout values come from the
 * cIds table filled in the static initializer.
 */
package unnamed;

/**
 * A screen that shows word-wrapped text in a panel, with up to three buttons below it.
 */
public final class MessageWidget extends FlagUpdater
{
    /**
     * Horizontal margin of the text panel.
     */
    private int column;
    
    /**
     * Height of the text panel in pixels.
     */
    private int height;
    
    /**
     * Array of text lines, word-wrapped to fit the widget width.
     */
    private String[] lines;

    /**
     * Read by every method here; the static block fills it before the first constructor call.
     */
    private static int[] cIds;

    static
    {
        initConstants();
    }

    public MessageWidget()
    {
        // The default margin is RemoteConfig.ids[15]; buffers 176 wide or narrower use ids[18]
        // instead.
        this.column = RemoteConfig.ids[cIds[0]];
        
        // Narrow screens use a different margin
        if ( isLessOrEqual(Bootstrap.bufferSize, cIds[1]) )
        {
            this.column = RemoteConfig.ids[cIds[2]];
        }
    }
    /**
     * The wrap width is the buffer width less both margins and a further 40, so a 320 buffer with
     * margin 20 wraps at 240. Null buttons are skipped, and every placed button sits 26 above
     * displayHeight.
     */
    public final void setup(final String text, final SpriteButton backBtn, final SpriteButton middleBtn, SpriteButton nextBtn)
    {
        // Word-wrap text to available width
        this.lines = TextRenderer5.font.wrapText(text,
            Bootstrap.bufferSize - ((this.column << 1) + cIds[4]));
        this.secondary = backBtn;
        this.tertiary = middleBtn;
        this.primary = nextBtn;
        // Without a middle button, back sits 80 left of center and next sits 10 right of it.
        if (!isNotNull(middleBtn))
        {
            if ( isNotNull(backBtn) )
            {
                this.secondary.originX = Bootstrap.bufferSize / cIds[5] - cIds[10];
                this.secondary.originY = Bootstrap.displayHeight - cIds[7];
            }
            if ( isNotNull(nextBtn) )
            {
                this.primary.originX = Bootstrap.bufferSize / cIds[5] + cIds[11];
                this.primary.originY = Bootstrap.displayHeight - cIds[7];
            }
        }
        else
        {
            // With a middle button, that button goes 35 left of center, back goes 115 left and
            // next goes 45 right.
            this.tertiary.originX = Bootstrap.bufferSize / cIds[5] - cIds[6];
            this.tertiary.originY = Bootstrap.displayHeight - cIds[7];
            if ( isNotNull(backBtn) )
            {
                this.secondary.originX = Bootstrap.bufferSize / cIds[5] - cIds[8];
                this.secondary.originY = Bootstrap.displayHeight - cIds[7];
            }
            if ( isNotNull(nextBtn) )
            {
                this.primary.originX = Bootstrap.bufferSize / cIds[5] + cIds[9];
                this.primary.originY = Bootstrap.displayHeight - cIds[7];
            }
        }
        // cIds[12] is 0, so every setup clears hasPrefix.
        this.hasPrefix = (cIds[12] != 0);
        // Texts of up to four lines keep a height of 80. From five lines on, the height is 20 plus
        // the lines' total height, so 6 lines of 12 give 92.
        this.height = cIds[10];
        if ( isGreaterOrEqual(this.lines.length, cIds[13]) )
        {
            this.height = cIds[14] + this.lines.length * TextRenderer5.font.lineHeight();
        }
    }

    private static void initConstants()
    {
        (MessageWidget.cIds = new int[17])[0] = 15;
        MessageWidget.cIds[1] = 176;
        MessageWidget.cIds[2] = 18;
        MessageWidget.cIds[3] = 1;
        MessageWidget.cIds[4] = 40;
        MessageWidget.cIds[5] = 2;
        MessageWidget.cIds[6] = 35;
        MessageWidget.cIds[7] = 26;
        MessageWidget.cIds[8] = 115;
        MessageWidget.cIds[9] = 45;
        MessageWidget.cIds[10] = 80;
        MessageWidget.cIds[11] = 10;
        MessageWidget.cIds[12] = 0;
        MessageWidget.cIds[13] = 5;
        MessageWidget.cIds[14] = 20;
        MessageWidget.cIds[15] = 38;
        MessageWidget.cIds[16] = 12;
    }
    /**
     * setup runs first so that lines and height are set before the screen can be drawn.
     */
    public final void activate()
    {
        this.setup(IntConstantTable.defaultText, null, null, null);
        Bootstrap.activeScreen = this;
    }

    /**
     * Counts down and releases resources when the countdown reaches one.
     */
    @Override
    public final void update()
    {
        if ( isPositive(this.countdown) )
        {
            // Steps down by one per update. A countdown starting at 3 releases resources on its
            // second update, while one starting at 1 just drops to 0.
            this.countdown -= cIds[3];
            if ( equalsInt(this.countdown, cIds[3]) )
            {
                Bootstrap.releaseResources();
                // Resetting to 0 stops further countdown steps until something sets the countdown
                // again.
                this.countdown = cIds[12];
            }
        }
        super.update();
    }

    /**
     * The panel top is displayHeight minus the panel height minus 38, and its width is the buffer
     * width less both margins.
     */
    @Override
    public final void applyTo(final ScaledCanvas2 ctx)
    {
        // Y position: just above bottom edge, accounting for panel height
        int startY = Bootstrap.displayHeight - this.height - cIds[15];
        PanelRenderer.drawPanel(this.column, startY,
            Bootstrap.bufferSize - (this.column << cIds[3]), this.height, ctx);

        // Measure text height for vertical centering
        startY += (this.height - this.lines.length
            * TextRenderer5.font.lineHeight()) / 2 - 2;

        // If hasPrefix, shift the text down and draw the background element above it
        if ( isNonZero( this.hasPrefix ? 1 : 0 ) )
        {
            // hasPrefix moves the text 8 lower and draws the background 12 above the shifted
            // start, passing false as its last argument.
            startY += 8;
            Bootstrap.drawBackground(
                Bootstrap.halfWidth, startY - cIds[16], ctx, cIds[12] != 0);
        }

        // Draw each line of text, centered horizontally
        int currentY = startY;
        // Text starts at the panel top plus half the unused height minus 2, so a height of 80 with
        // three 12-high lines gives (80 - 36) / 2 - 2 = 20. Each line then moves down by one line
        // height.
        for ( int i = 0; isLessThan(i, this.lines.length); i++ )
        {
            TextRenderer5.font.drawText(
                ctx, this.lines[i],
                Bootstrap.halfWidth, currentY, cIds[5]);
            currentY += TextRenderer5.font.lineHeight();
        }

        // The parent draws after the panel and text, so its output lands on top of them.
        super.applyTo(ctx);
    }

    private static boolean isGreaterOrEqual(final int a, final int b)
    {
        return a >= b;
    }

    private static boolean equalsInt(final int a, final int b)
    {
        return a == b;
    }

    private static boolean isNonZero(final int n)
    {
        return n != 0;
    }

    private static boolean isNotNull(final Object o)
    {
        return o != null;
    }

    private static boolean isPositive(final int n)
    {
        return n > 0;
    }

    private static boolean isLessThan(final int a, final int b)
    {
        return a < b;
    }

    private static boolean isLessOrEqual(final int a, final int b)
    {
        return a <= b;
    }

    /**
     * Set outside this class; update steps it down only while it is positive.
     */
    public int countdown;
    /**
     * Read by applyTo. setup always resets it to false, so it takes effect only if set after
     * setup.
     */
    public boolean hasPrefix;
}
