/*
 * Text panel layered over KeyboardController. setText wraps the text to the panel's inner width,
 * places up to three Sprite8 buttons along the bottom edge and sizes the panel. showPanel loads
 * ConstantTable.headerText with no buttons and makes this BackgroundScene's active layer. render
 * draws the panel box, an optional tile and the wrapped lines at BackgroundScene.centerX, then
 * lets the superclass draw. updateState counts ticks down and disposes screens once per countdown.
 */
package unnamed;

public final class TextPanel3 extends KeyboardController
{

    public final void render(Graphics graphics3)
    {
        // The top edge lies width + 38 above screenHeight; column is the inset on each side, so
        // the box spans screenWidth2 minus twice column.
        int i = (BackgroundScene.screenHeight - width) - constants74[15];
        HudRenderer.drawPanel(column, i, BackgroundScene.screenWidth2 - (column << constants74[3]), width, graphics3);
        // vertically centre the wrapped lines inside the panel
        i += (width - lines.length * TextRenderer.font.lineHeight()) / constants74[5] - constants74[5];
        // When shadowed, the text moves down 8 and a tile is drawn at centerX, 12 above the new
        // text start.
        if(isNonZero40(shadowed ? 1 : 0))
        {
            i += 8;
            BackgroundScene.renderTile(BackgroundScene.centerX, i - constants74[16], graphics3, constants74[12] != 0);
        }
        int j = constants74[12];
        // j indexes the wrapped lines while k advances by one font line height per line.
        for(int k = i; isBelow(j, lines.length); k += TextRenderer.font.lineHeight())
        {
            TextRenderer.font.drawText(graphics3, lines[j], BackgroundScene.centerX, k, constants74[5]);
            j++;
        }

        super.render(graphics3);
    }

    private static boolean isAtLeast(int a, int b)
    {
        return a >= b;
    }

    private static boolean isPositive(int a)
    {
        return a > 0;
    }

    /**
     * While ticks is positive it drops by one per call, and the step that reaches 1 disposes
     * screens and zeroes ticks: 3 goes to 2, then to 1 with disposal, then to 0. A starting value
     * of 1 drops to 0 without disposing. The superclass update runs on every call.
     */
    public final void updateState()
    {
        if(isPositive(ticks))
        {
            ticks -= constants74[3];
            if(isEqual(ticks, constants74[3]))
            {
                BackgroundScene.disposeScreens();
                ticks = constants74[12];
            }
        }
        super.updateState();
    }

    private static boolean isNotNull36(Object a)
    {
        return a != null;
    }

    public final void showPanel()
    {
        setText(ConstantTable.headerText, null, null, null);
        BackgroundScene.activeLayer = this;
    }

    private static void initConstants66()
    {
        constants74 = new int[17];
        constants74[0] = 15;
        constants74[1] = 176;
        constants74[2] = 18;
        constants74[3] = 1;
        constants74[4] = 40;
        constants74[5] = 2;
        constants74[6] = 35;
        constants74[7] = 26;
        constants74[8] = 115;
        constants74[9] = 45;
        constants74[10] = 80;
        constants74[11] = 10;
        constants74[12] = 0;
        constants74[13] = 5;
        constants74[14] = 20;
        constants74[15] = 38;
        constants74[16] = 12;
    }

    private static boolean isBelow(int a, int b)
    {
        return a < b;
    }

    /**
     * The inset comes from RemoteConfig.ids entry 15, or from entry 18 when screenWidth2 is 176 or
     * less.
     */
    public TextPanel3()
    {
        column = RemoteConfig.ids[constants74[0]];
        if(isAtMost(BackgroundScene.screenWidth2, constants74[1]))
        {
            column = RemoteConfig.ids[constants74[2]];
        }
    }

    private static boolean isEqual(int a, int b)
    {
        return a == b;
    }

    /**
     * Wrap width is screenWidth2 minus twice column minus 40. Button x positions are offsets from
     * half the screen width: with a down button, up sits 115 left, down 35 left and right 45
     * right; without one, up sits 80 left and right 10 right. All sit 26 above screenHeight, and
     * buttons passed as null are stored as null and left unplaced.
     */
    public final void setText(String s, Sprite8 sprite8, Sprite8 sprite8_1, Sprite8 sprite8_2)
    {
        lines = TextRenderer.font.wrapLines(s, BackgroundScene.screenWidth2 - ((column << constants74[3]) + constants74[4]));
        super.upButton = sprite8;
        super.downButton = sprite8_1;
        super.rightButton = sprite8_2;
        if(isNotNull36(sprite8_1))
        {
            super.downButton.positionX = BackgroundScene.screenWidth2 / constants74[5] - constants74[6];
            super.downButton.positionYOffset = BackgroundScene.screenHeight - constants74[7];
            if(isNotNull36(sprite8))
            {
                super.upButton.positionX = BackgroundScene.screenWidth2 / constants74[5] - constants74[8];
                super.upButton.positionYOffset = BackgroundScene.screenHeight - constants74[7];
            }
            if(isNotNull36(sprite8_2))
            {
                super.rightButton.positionX = BackgroundScene.screenWidth2 / constants74[5] + constants74[9];
                super.rightButton.positionYOffset = BackgroundScene.screenHeight - constants74[7];
            }
        } else
        {
            if(isNotNull36(sprite8))
            {
                super.upButton.positionX = BackgroundScene.screenWidth2 / constants74[5] - constants74[10];
                super.upButton.positionYOffset = BackgroundScene.screenHeight - constants74[7];
            }
            if(isNotNull36(sprite8_2))
            {
                super.rightButton.positionX = BackgroundScene.screenWidth2 / constants74[5] + constants74[11];
                super.rightButton.positionYOffset = BackgroundScene.screenHeight - constants74[7];
            }
        }
        // Every call clears shadowed, so a caller that wants the tile must set it after setText.
        shadowed = constants74[12] != 0;
        // width is 80 for fewer than 5 lines, else lines times line height plus 20; 6 lines at a
        // line height of 14 give 104.
        width = constants74[10];
        if(isAtLeast(lines.length, constants74[13]))
        {
            width = lines.length * TextRenderer.font.lineHeight() + constants74[14];
        }
    }

    private static boolean isAtMost(int a, int b)
    {
        return a <= b;
    }

    private static boolean isNonZero40(int a)
    {
        return a != 0;
    }

    /**
     * Side inset, set only in the constructor.
     */
    private int column;
    /**
     * Used by render as the panel's vertical extent and recomputed by each setText.
     */
    private int width;
    private String lines[];
    /**
     * Countdown read by updateState; zero or less means nothing is pending.
     */
    public int ticks;
    public boolean shadowed;
    private static int[] constants74;
    static 
    {
        initConstants66();
    }
}
