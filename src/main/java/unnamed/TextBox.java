/*
 * Shows a box of wrapped text near the bottom of the screen, with up to three buttons along its
 * lower edge. setText wraps the string and places the buttons, and it must run before paint, which
 * reads lines. reset fills the box with placeholder text and registers it as
 * AssetLoader.activeMessage. updateChildren counts scrollOffset down, and paint draws the frame,
 * then the text lines, then the child widgets.
 */
package unnamed;

public final class TextBox extends WidgetGroup
{

    public TextBox()
    {
        // Screens at most 176 pixels wide use config id 18 instead of 15.
        fontSize = RemoteConfig.ids[constants48[0]];
        if(isLessOrEqual(AssetLoader.screenWidth, constants48[1]))
            fontSize = RemoteConfig.ids[constants48[2]];
    }

    public final void setText(String s, UiElement button1, UiElement button2, UiElement button3)
    {
        // Wrap width is the frame width (screen minus twice fontSize) less 40; a 240-wide screen
        // with fontSize 15 wraps at 170.
        lines = Graphics2.FontMetrics.wrapText(s, AssetLoader.screenWidth - ((fontSize << constants48[3]) + constants48[4]));
        super.middleChild = button1;
        super.topChild = button2;
        super.bottomChild = button3;
        // With a top button the three buttons sit at center -35, -115 and +45, which is x 85, 5
        // and 165 on a 240-wide screen, all 26 pixels above the bottom.
        if(isNotNull(button2))
        {
            super.topChild.posX = AssetLoader.screenWidth / constants48[5] - constants48[6];
            super.topChild.posY = AssetLoader.screenHeight - constants48[7];
            if(isNotNull(button1))
            {
                super.middleChild.posX = AssetLoader.screenWidth / constants48[5] - constants48[8];
                super.middleChild.posY = AssetLoader.screenHeight - constants48[7];
            }
            if(isNotNull(button3))
            {
                super.bottomChild.posX = AssetLoader.screenWidth / constants48[5] + constants48[9];
                super.bottomChild.posY = AssetLoader.screenHeight - constants48[7];
                "".length();
                if ("  ".length() == 0) {
                    return;
                }
            }
        } else
        {
            // Without a top button the other two spread around the center at -80 and +10.
            if(isNotNull(button1))
            {
                super.middleChild.posX = AssetLoader.screenWidth / constants48[5] - constants48[10];
                super.middleChild.posY = AssetLoader.screenHeight - constants48[7];
            }
            if(isNotNull(button3))
            {
                super.bottomChild.posX = AssetLoader.screenWidth / constants48[5] + constants48[11];
                super.bottomChild.posY = AssetLoader.screenHeight - constants48[7];
            }
        }
        centered = constants48[12] != 0;
        totalHeight = constants48[10];
        // Up to four lines keep the fixed 80-pixel height; five or more set it to lines times line
        // height plus 20.
        if(isGreaterOrEqual(lines.length, constants48[13]))
            totalHeight = lines.length * Graphics2.FontMetrics.getLineHeight() + constants48[14];
    }

    public final void reset()
    {
        setText(StringConstants.placeholderText, null, null, null);
        AssetLoader.activeMessage = this;
    }

    @Override
    public final void updateChildren()
    {
        // Counts down by one per call; the call that takes it from 2 to 1 releases resources and
        // zeroes it, so a value of 1 just falls to 0 with no release.
        if(isPositive(scrollOffset))
        {
            scrollOffset -= constants48[3];
            if(isEqual(scrollOffset, constants48[3]))
            {
                AssetLoader.releaseResources2();
                scrollOffset = constants48[12];
            }
        }
        super.updateChildren();
    }

    @Override
    public final void paint(ScaledPainter graphics)
    {
        int i = AssetLoader.screenHeight;
        // The frame bottom sits 38 pixels above the screen bottom, so with screenHeight 320 and
        // totalHeight 80 the frame starts at y 202.
        int j = ((i -= totalHeight) - constants48[15]);
        TooltipRenderer.drawFramedRect(fontSize, j, AssetLoader.screenWidth - (fontSize << constants48[3]), totalHeight, graphics);
        // Centers the text block vertically in the frame, then moves it up 2; three 16-pixel lines
        // in an 80-pixel frame give 202 + 14 = 216.
        j += (totalHeight - lines.length * Graphics2.FontMetrics.getLineHeight()) / constants48[5] - constants48[5];
        // A centered box moves the text 8 pixels lower and first submits an extra draw at centerX
        // just above it.
        if(isNonZero29(centered ? 1 : 0))
        {
            j += 8;
            AssetLoader.submitDraw(AssetLoader.centerX, j - constants48[16], graphics, constants48[12] != 0);
        }
        int k = constants48[12];
        do
        {
            if(!isLess(k, lines.length))
                break;
            Graphics2.FontMetrics.drawText(graphics, lines[k], AssetLoader.centerX, j, constants48[5]);
            k++;
            j += Graphics2.FontMetrics.getLineHeight();
            "".length();
            if(" ".length() == 0)
                return;
        } while(true);
        // Children are painted last, so the buttons appear over the frame and text.
        super.paint(graphics);
    }
    private String lines[];
    public int scrollOffset;
    public boolean centered;
    private int fontSize;
    private int totalHeight;
    private static int constants48[];

    private static boolean isLess(int i, int j)
    {
        return i < j;
    }

    private static boolean isEqual(int i, int j)
    {
        return i == j;
    }

    private static boolean isLessOrEqual(int i, int j)
    {
        return i <= j;
    }

    private static boolean isNonZero29(int i)
    {
        return i != 0;
    }

    private static boolean isGreaterOrEqual(int i, int j)
    {
        return i >= j;
    }

    private static boolean isNotNull(Object obj)
    {
        return obj != null;
    }

    private static boolean isPositive(int i)
    {
        return i > 0;
    }

    private static void initConstants()
    {
        constants48 = new int[17];
        constants48[0] = 15;
        constants48[1] = 176;
        constants48[2] = 18;
        constants48[3] = " ".length();
        constants48[4] = 40;
        constants48[5] = "  ".length();
        constants48[6] = 35;
        constants48[7] = 26;
        constants48[8] = 115;
        constants48[9] = 45;
        constants48[10] = 80;
        constants48[11] = 10;
        constants48[12] = 0;
        constants48[13] = 5;
        constants48[14] = 20;
        constants48[15] = 38;
        constants48[16] = 12;
    }

    static 
    {
        initConstants();
    }
}
