/*
 * Draws a text box near the bottom of the screen. layout wraps the text to the screen width minus
 * margins, places up to three buttons on a row 26 px above the bottom edge, and sizes the box.
 * paint centres the lines vertically inside the box, and process counts down an optional timer.
 * layout must run before paint, because lines is set only there.
 */
package unnamed;

public final class TextPanel extends Painter
{
  /**
   * Also used as the left and right margin of the box in paint.
   */
  private int lineSpacing = Tables.ids[15];
  private int maxHeight;
  private String[] lines;

  public boolean wrap;

  public int timer;

  public TextPanel()
  {
    // Screens 176 wide or narrower use ids[18] instead of ids[15].
    if (GameEngine.refreshRate <= 176)
    {
      lineSpacing = Tables.ids[18];
    }
  }

  public final void show()
  {
    layout(Labels.defaultText, null, null, null);
    GameEngine.activeChannel = this;
  }

  public final void layout(String text, Button secondaryHandle, Button tertiaryHandle, Button primaryHandle)
  {
    // Wrap width example: with refreshRate 240 and lineSpacing 10, the width is 240 - 20 - 40 =
    // 180.
    lines = TextRenderer.font.wrapText(text, GameEngine.refreshRate - (lineSpacing << 1) - 40);

    // The second argument is stored as tertiaryHandle and the third as secondaryHandle, and the
    // positioning below follows that mapping.
    super.tertiaryHandle = secondaryHandle;
    super.secondaryHandle = tertiaryHandle;
    super.primaryHandle = primaryHandle;

    // With the middle button present, the offsets -115, -35 and +45 place three buttons 80 apart
    // (at refreshRate 240: x = 5, 85, 165). Without it, -80 and +10 centre two buttons.
    if (null != tertiaryHandle)
    {
      super.secondaryHandle.originX = GameEngine.refreshRate / 2 - 35;
      super.secondaryHandle.originY = GameEngine.screenHeight - 26;

      if (null != secondaryHandle)
      {
        super.tertiaryHandle.originX = GameEngine.refreshRate / 2 - 115;
        super.tertiaryHandle.originY = GameEngine.screenHeight - 26;
      }

      if (null != primaryHandle)
      {
        super.primaryHandle.originX = GameEngine.refreshRate / 2 + 45;
        super.primaryHandle.originY = GameEngine.screenHeight - 26;
      }
    }
    else
    {
      if (null != secondaryHandle)
      {
        super.tertiaryHandle.originX = GameEngine.refreshRate / 2 - 80;
        super.tertiaryHandle.originY = GameEngine.screenHeight - 26;
      }

      if (null != primaryHandle)
      {
        super.primaryHandle.originX = GameEngine.refreshRate / 2 + 10;
        super.primaryHandle.originY = GameEngine.screenHeight - 26;
      }
    }

    wrap = false;

    maxHeight = 80;

    // Fewer than five lines keep the fixed height of 80. For example, 6 lines at lineHeight 14
    // give 6 * 14 + 20 = 104.
    if (lines.length >= 5)
    {
      maxHeight = lines.length * TextRenderer.font.lineHeight() + 20;
    }
  }

  @Override
  public final void process()
  {
    if (timer > 0)
    {
      timer -= 1;

      // Clearing happens on the step from 2 to 1. A timer started at 1 only drops to 0 and never
      // clears.
      if (1 == timer)
      {
        GameEngine.clearReferences();
        timer = 0;
      }
    }

    super.process();
  }

  @Override
  public final void paint(ScaledGraphics g)
  {
    // The bottom of the box sits 38 px above the bottom edge of the screen.
    int startY = GameEngine.screenHeight - maxHeight - 38;

    PanelRenderer.drawFramedRect
    (
      lineSpacing,
      startY,
      GameEngine.refreshRate - lineSpacing * 2,
      maxHeight,

      g
    );

    int y = startY + (maxHeight - lines.length * TextRenderer.font.lineHeight()) / 2 - 2;

    // wrap is reset to false by layout. When it is set, the text shifts down 8 px and
    // GameEngine.render draws 12 px above the first line.
    if (wrap)
    {
      y += 8;
      GameEngine.render(GameEngine.halfScreenWidth, y - 12, g, false);
    }

    for (int i = 0; i < lines.length; i++, y += TextRenderer.font.lineHeight())
    {
      TextRenderer.font.drawText(g, lines[i], GameEngine.halfScreenWidth, y, 2);
    }

    super.paint(g);
  }
}
