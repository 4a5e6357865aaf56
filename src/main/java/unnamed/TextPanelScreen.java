/*
 * Shows wrapped text above two labelled TextField2 panels, one focused at a time, with up to three
 * sprites placed near the bottom edge. setTexts lays out the panels from the label widths and
 * screen width; setContent then wraps the text to a width that depends on that layout and makes
 * this screen active, so setTexts should run first. Each update picks the focused panel from
 * GameScreen4 flags and region checks, ticks it and places the sprites. setFlag sends input to the
 * focused panel, and applyTo draws the text, labels and panels before the base class draws.
 */
package unnamed;

public final class TextPanelScreen extends FlagUpdater implements EventSink2
{
    private static int[] constants;

    private String[] texts;
    /**
     * Number of wrapped lines; each line adds 13 to the text area's height and moves its top up by
     * 13.
     */
    private int scrollOffset;
    public TextField2 leftPanel;
    private int state;
    /**
     * Side margin, set by setTexts to 40, or to 10 on screens at most 176 wide; it stays 0 until
     * then.
     */
    private int index;
    /**
     * Width of the wider label, reserved as a gap to the left of both panels.
     */
    private int offsetY;
    public TextField2 rightPanel;

    @Override
    public final void update()
    {
        // Flags 2 and 8 switch focus to the left or right panel
        if (isTrue(GameScreen4.enemyAlive[constants[5]] ? 1 : 0))
        {
            state = constants[2];
        }

        // Checked after the first flag, so when both are set the right panel wins.
        if (isTrue(GameScreen4.enemyAlive[constants[16]] ? 1 : 0))
        {
            state = constants[8];
        }

        // State 0 focuses the left panel, any other state the right one
        if (isZero(state))
        {
            leftPanel.dirty = constants[8] != 0;
            rightPanel.dirty = constants[2] != 0;
            primary = leftPanel.frame;
            leftPanel.tick();
        }
        else
        {
            leftPanel.dirty = constants[2] != 0;
            rightPanel.dirty = constants[8] != 0;
            primary = rightPanel.frame;
            rightPanel.tick();
        }

        // Focus a panel whose region check passes
        if (isTrue(GameScreen4.bossDefeated ? 1 : 0) && isTrue(GameScreen4.gameStarted ? 1 : 0) && isTrue(GameScreen4.dirty2 ? 1 : 0))
        {
            if (isTrue(GameScreen4.isRegionVisible(leftPanel.left, leftPanel.top, leftPanel.width, leftPanel.cursor) ? 1 : 0))
            {
                state = constants[2];
            }

            // Checked second, so if both regions pass the right panel gets focus; the new state
            // takes effect on the next update.
            if (isTrue(GameScreen4.isRegionVisible(rightPanel.left, rightPanel.top, rightPanel.width, rightPanel.cursor) ? 1 : 0))
            {
                state = constants[8];
            }
        }

        if (isNotNull(secondary))
        {
            // Sprites sit 26 above the bottom and are offset from the centre: with bufferSize 320,
            // secondary is at x 0, tertiary at 125 and primary at 248.
            secondary.originX = GameScreen4.bufferSize / constants[5] - constants[17];
            secondary.originY = GameScreen4.displayHeight - constants[18];
        }

        if (isNotNull(tertiary))
        {
            tertiary.originX = GameScreen4.bufferSize / constants[5] - constants[19];
            tertiary.originY = GameScreen4.displayHeight - constants[18];
        }

        if (isNotNull(primary))
        {
            primary.originX = GameScreen4.bufferSize / constants[5] + constants[20];
            primary.originY = GameScreen4.displayHeight - constants[18];
        }

        super.update();
    }

    public TextPanelScreen()
    {
        // The instance is not kept
        new SpriteButton("",  constants[0], null);
        leftPanel = new TextField2();
        rightPanel = new TextField2();
    }

    public final void setContent(String text, SpriteButton secondarySprite, SpriteButton tertiarySprite, int leftMode, int rightMode)
    {
        leftPanel.setText("");
        leftPanel.setMode(leftMode);
        rightPanel.setText("");
        rightPanel.setMode(rightMode);
        // The wrap width loses three margins, so with index 40 and bufferSize 320 lines wrap at
        // 200.
        texts = TextPainter.font.wrapText(text, GameScreen4.bufferSize - index * constants[10]);
        // The text is wrapped a second time only to count the lines for the text area's height.
        scrollOffset = TextPainter.font.wrapLines(text, GameScreen4.bufferSize - index * constants[10]).size();
        secondary = secondarySprite;
        tertiary = tertiarySprite;
        GameScreen4.activeScreen = this;
    }

    //lessThanOrEqual
    private static boolean lessOrEqual(int first, int second)
    {
        boolean result = first <= second;
        return result;
      }

    private static boolean isTrue(int value)
    {
        boolean result = value != 0;
        return result;
      }

    @Override
    public final void handle(int eventType, Object eventData)
    {
    }

    private static void initConstants()
    {
        constants = new int[21];
        constants[0] =  (~(0x2413) & 0x27fb);
        constants[1] =  40;
        constants[2] =     (0x20 & ~0x23);
        constants[3] =    176;
        constants[4] = 10;
        constants[5] = 2;
        constants[6] = 50;
        constants[7] = 20;
        constants[8] = 1;
        constants[9] = 43;
        constants[10] = 3;
        constants[11] = 85;
        constants[12] = 13;
        constants[13] = 80;
        constants[14] =  (-(~(0x4444) & 0x7e46) & (~(0x54) & 0x3b75));
        constants[15] = 5;
        constants[16] = 8;
        constants[17] = 160;
        constants[18] = 26;
        constants[19] = 35;
        constants[20] = 88;
    }

    private static boolean isZero(int value)
    {
        return value == 0;
    }

    @Override
    public final void applyTo(Canvas3 canvas)
    {
        // The text area is inset by index on each side, since the shift by one doubles it. Three
        // wrapped lines give a height of 119 and a top 124 above displayHeight, less
        // Widget.currentIndex.
        GameScreen4.handler.drawRow(canvas, index, GameScreen4.displayHeight - constants[11] - Widget.currentIndex - scrollOffset * constants[12], GameScreen4.bufferSize - (index << constants[8]), constants[13] + scrollOffset * constants[12], texts, null);

        // Each label gets a RemoteConfig suffix and starts offsetY plus 5 left of its panel and 5
        // below the panel's top.
        TextPainter.font.drawText(canvas, String.valueOf(new StringBuilder().append(leftPanel.label).append(RemoteConfig.keys[constants[14]])), leftPanel.left - offsetY - constants[15], leftPanel.top + constants[15], constants[2]);
        leftPanel.drawFrame(canvas);
        canvas.fillRectOffset(constants[2], constants[2], GameScreen4.bufferSize, GameScreen4.displayHeight);
        TextPainter.font.drawText(canvas, String.valueOf(new StringBuilder().append(rightPanel.label).append(RemoteConfig.keys[constants[14]])), rightPanel.left - offsetY - constants[15], rightPanel.top + constants[15], constants[2]);
        rightPanel.drawFrame(canvas);
        super.applyTo(canvas);
    }

    @Override
    public final void setFlag(int flag)
    {
        // Key input reaches only the focused panel, then the base class.
        if (isZero(state))
        {
            leftPanel.handleKey(flag);
        }
        else
        {
            rightPanel.handleKey(flag);
        }
        super.setFlag(flag);
    }

    public final void setTexts(String leftText, String rightText)
    {
        int maxWidth;
        if (greaterThan(TextPainter.font.measureWidth(leftText), TextPainter.font.measureWidth(rightText)))
        {
            maxWidth = TextPainter.font.measureWidth(leftText);
        }
        else
        {
            maxWidth = TextPainter.font.measureWidth(rightText);
        }
        offsetY = maxWidth;
        index = constants[1];
        state = constants[2];
        // Screens up to 176 wide use a margin of 10 instead of 40.
        if (lessOrEqual(GameScreen4.bufferSize, constants[3]))
        {
            index = constants[4];
        }
        // Both panels share a left edge and width. With bufferSize 320, labels 60 and 40 wide and
        // index 40, left is 110 and width is 320-80-60-20=160.
        leftPanel.left = index + offsetY + constants[4];
        // The left panel's top is ROW_OFFSET plus 7 above the right panel's top.
        leftPanel.top = GameScreen4.displayHeight - constants[5] * Widget.ROW_OFFSET - constants[6];
        leftPanel.width = GameScreen4.bufferSize - constants[5] * index - offsetY - constants[7];
        leftPanel.cursor = Widget.ROW_OFFSET + constants[5];
        // Only the left panel gets the flag and primary frame here; update recomputes both from
        // state on every tick.
        leftPanel.dirty = constants[8] != 0;
        leftPanel.label = leftText;
        rightPanel.left = index + offsetY + constants[4];
        rightPanel.top = GameScreen4.displayHeight - Widget.ROW_OFFSET - constants[9];
        rightPanel.width = GameScreen4.bufferSize - constants[5] * index - offsetY - constants[7];
        rightPanel.cursor = Widget.ROW_OFFSET + constants[5];
        rightPanel.label = rightText;
        primary = leftPanel.frame;
    }

    private static boolean isNotNull(Object value)
    {
        boolean result = value != null;
        return result;
      }

    private static boolean greaterThan(int first, int second)
    {
        boolean result = first > second;
        return result;
      }

    static  {  initConstants();  }

}
