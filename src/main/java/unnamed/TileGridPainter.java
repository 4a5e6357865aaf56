/*
 * Lays out a grid of labelled cells across the screen width and a computed height, draws it, and
 * turns pointer input inside it into callbacks on CommandRouter.instance. updateLayout derives the
 * grid rectangle and cell sizes from CommandRouter's screen size and ScaledView.defaultScale. step
 * and draw both call updateBounds first, which reruns updateLayout whenever those inputs change
 * and clears the selection. step maps the pointer to a cell index and passes the matching entry of
 * values to onButton or onChange, then reassigns static flags on CommandRouter. draw paints the
 * background, separators and labels, plus an outline around currentIndex. Cell contents come from
 * Catalog lists chosen in the constructor, and every index, divisor and colour comes from the
 * constants104 table.
 */
package unnamed;

public class TileGridPainter implements Handler
{

    private int                 stepStart;
    private int                 previousX;
    private int                 clipWidth;
    public int                  clipHeight;
    private int                 previousOffset;
    private int                 cellWidth;
    private int                 cellHeight;
    private int                 stepCount;
    private int                 stepCountY;
    private int                 cellCenterY;
    /**
     * This initializer can read constants104 because the static block fills the table during class
     * initialization, before any constructor runs. constants104[11] acts as the "no cell selected"
     * value that step compares against.
     */
    private int                 currentIndex = Catalog.settings[TileGridPainter.constants104[0]];
    private String[]            labels;
    private int[]               values;
    private int                 columns;
    private int                 rows;
    private static int[]        constants104;
    private int                 cellSizeKey;

    private static boolean isLessThan( final int left, final int right )
    {
        return left < right;
    }

    @Override
    public void handle( final int type, final Object data )
    {
    }

    private static boolean isEqual( final int left, final int right )
    {
        return left == right;
    }
    
    private static boolean isPositive( final int value )
    {
        return value > 0;
    }

    // Recomputes the layout when the screen size or the grid height has changed.
    private void updateBounds()
    {
        int height;
        if ( isPositive(ScaledView.defaultScale) )
        {
            height = ScaledView.defaultScale;
        }
        else
        {
            // Division binds tighter than the shift, so this is (screenHeight / constants104[6])
            // << constants104[0]. updateLayout uses the same formula, and the two must stay
            // identical or the layout is rebuilt on every call.
            height = CommandRouter.screenHeight / TileGridPainter.constants104[6] << TileGridPainter.constants104[0];
        }
        final int expectedHeight = height;
        if ( !isEqual(previousX, CommandRouter.screenHeight) || !isEqual(clipWidth, CommandRouter.screenWidth) || notEqual(clipHeight, expectedHeight) )
        {
            updateLayout();
            // Rebuilding the layout changes the cell geometry, so an old selection index could
            // point at a different cell; it is reset to the no-selection value.
            currentIndex = constants104[11];
        }
    }

    public void step()
    {
        updateBounds();
        // This guard also protects the divisions below, because a zero cellWidth or cellHeight
        // would throw ArithmeticException.
        if ( !isPositive(cellWidth) || isNotPositive(cellHeight) )
        {
            return;
        }
        if ( !isNonZero52(CommandRouter.checkBounds(constants104[9], previousX, clipWidth, clipHeight) ? 1 : 0) )
        {
            return;
        }
        if ( isNonZero52(CommandRouter.paused ? 1 : 0) )
        {
            final int column = CommandRouter.currentSlot / cellWidth;
            // Java integer division truncates toward zero, so a point slightly above the grid top
            // still gives row 0. Example: with 4 columns and cellWidth 60, a pointer at x 130 in
            // the second row gives column 2, row 1 and index 6.
            final int row = (CommandRouter.currentY - previousX) / cellHeight;
            currentIndex = row * columns + column;
            // The index is checked against values, not labels. This way a cell that has a label
            // but no value produces no callback.
            if ( isNonNegative(currentIndex) && currentIndex < values.length && notEqual(currentIndex, constants104[8]) && isNotNull(CommandRouter.instance) )
            {
                CommandRouter.instance.onButton(values[currentIndex]);
            }
            // Both flags are reassigned once a press is processed. Whether the same press is seen
            // again on the next step therefore depends on constants104[9].
            CommandRouter.paused = (constants104[9] != 0);
            CommandRouter.analogEnabled = (constants104[9] != 0);
        }
        // This branch reuses the index left by a press in the same or an earlier step. It then
        // resets the index, so onChange fires at most once per selection.
        if ( isNonZero52(CommandRouter.debugOn ? 1 : 0) && notEqual(currentIndex, constants104[11]) )
        {
            final int index = currentIndex;
            if ( isNonNegative(index) && isLessThan(index, values.length) && notEqual(index, constants104[8]) && isNotNull(CommandRouter.instance) )
            {
                CommandRouter.instance.onChange(values[index]);
            }
            currentIndex = constants104[11];
            CommandRouter.debugOn = (constants104[9] != 0);
        }
    }

    private static boolean isNotNull( final Object value )
    {
        return value != null;
    }

    private void updateLayout()
    {
        int height;
        if ( isPositive(ScaledView.defaultScale) )
        {
            height = ScaledView.defaultScale;
        }
        else
        {
            height = CommandRouter.screenHeight / TileGridPainter.constants104[6] << TileGridPainter.constants104[0];
        }
        clipHeight = height;
        previousX = CommandRouter.screenHeight;
        clipWidth = CommandRouter.screenWidth;
        // Cell width divides the screen by a table constant, while draw places labels using the
        // columns setting from Catalog. Labels fall on the separators only when the two agree.
        cellWidth = clipWidth / TileGridPainter.constants104[7];
        cellHeight = clipHeight / TileGridPainter.constants104[8];
        stepStart = TileGridPainter.constants104[9];
        previousOffset = previousX;
        cellCenterY = clipHeight / TileGridPainter.constants104[10];
        stepCountY = clipWidth / TileGridPainter.constants104[7];
    }

    private static boolean isNonZero52( final int value )
    {
        return value != 0;
    }

    public TileGridPainter()
    {
        // Each Catalog lookup happens once, so later changes to Catalog.settings do not reach an
        // existing painter. columns and stepCount read the same setting key.
        labels = Catalog.labelLists[TileGridPainter.constants104[1]];
        values = Catalog.valueLists[TileGridPainter.constants104[2]];
        columns = Catalog.settings[TileGridPainter.constants104[3]];
        rows = Catalog.settings[TileGridPainter.constants104[4]];
        stepCount = Catalog.settings[TileGridPainter.constants104[3]];
        cellSizeKey = Catalog.settings[TileGridPainter.constants104[5]];
        updateLayout();
    }

    private static boolean isNonNegative( final int value )
    {
        return value >= 0;
    }

    private static boolean notEqual( final int left, final int right )
    {
        return left != right;
    }

    public void draw( final ScaledCanvas canvas )
    {
        updateBounds();
        if ( !isPositive(cellWidth) || isNotPositive(cellHeight) )
        {
            return;
        }
        // The canvas is called with its own negated size before any grid drawing.
        canvas.drawPoint(-canvas.getWidth(), -canvas.getHeight());
        canvas.fillRect(TileGridPainter.constants104[9], previousX, clipWidth, clipHeight);
        canvas.setColor(TileGridPainter.constants104[12]);
        canvas.drawOval(TileGridPainter.constants104[9], previousX, clipWidth, clipHeight);
        canvas.setColor(TileGridPainter.constants104[0]);
        // The inner fill is inset by constants104[0] on the right and bottom so it does not cover
        // the outline drawn just before.
        canvas.fillOval(TileGridPainter.constants104[9], previousX, clipWidth - TileGridPainter.constants104[0], clipHeight - TileGridPainter.constants104[0]);
        // Vertical separators between columns
        int column = TileGridPainter.constants104[0];
        while ( isLessThan(column, stepCount) )
        {
            final int lineX = column * cellWidth;
            canvas.drawOval(lineX, previousX, TileGridPainter.constants104[0], clipHeight);
            ++column;
        }
        // Horizontal separators between rows
        int row = TileGridPainter.constants104[0];
        while ( isLessThan(row, rows) )
        {
            final int lineY = previousX + row * cellHeight;
            canvas.drawOval(TileGridPainter.constants104[9], lineY, clipWidth, TileGridPainter.constants104[0]);
            ++row;
        }
        int index = TileGridPainter.constants104[9];
        while ( isLessThan(index, labels.length) )
        {
            // % and * share precedence and bind left to right, so this is (index % columns) *
            // cellWidth. With 4 columns, index 6 lands at column 2, row 1. A zero columns setting
            // makes both lines throw ArithmeticException.
            final int cellX = index % columns * cellWidth;
            final int cellY = previousX + index / columns * cellHeight;
            if ( isEqual(currentIndex, index) )
            {
                canvas.setColor(TileGridPainter.constants104[13]);
                // The highlight is inset on each side so it sits inside the cell's separator
                // lines.
                canvas.drawOval(cellX + TileGridPainter.constants104[0], cellY + TileGridPainter.constants104[0], cellWidth - TileGridPainter.constants104[8], cellHeight - TileGridPainter.constants104[8]);
            }
            // The x coordinate is the horizontal middle of the cell. The y coordinate is the
            // vertical middle, shifted up by constants104[14].
            Hud.textWriter.drawString(canvas, labels[index], cellX + cellWidth / TileGridPainter.constants104[8], cellY - TileGridPainter.constants104[14] + cellHeight / TileGridPainter.constants104[8], TileGridPainter.constants104[8]);
            ++index;
        }
    }

    private static boolean isNotPositive( final int value )
    {
        return value <= 0;
    }

    /**
     * Fills the fifteen-entry table that every layout divisor, colour, Catalog key and sentinel in
     * this class indexes. Entries 12 and 13 go to setColor, and entry 11 is the no-selection
     * value.
     */
    private static void initConstants92()
    {
        (TileGridPainter.constants104 = new int[15])[0] = " ".length();
        TileGridPainter.constants104[1] = 0x91 ^ 0x80;
        TileGridPainter.constants104[2] = 0x8E ^ 0xA8;
        TileGridPainter.constants104[3] = (0x6E ^ 0x29 ^ (0x31 ^ 0x66));
        TileGridPainter.constants104[4] = 0xA5 ^ 0xA8;
        TileGridPainter.constants104[5] = 60 ^ 39 ^ " ".length();
        TileGridPainter.constants104[6] = 69 + 54 - 25 + 34 ^ 39 + 45 - 40 + 86;
        TileGridPainter.constants104[7] = 111 ^ 107;
        TileGridPainter.constants104[8] = "  ".length();
        TileGridPainter.constants104[9] = (" ".length() & (" ".length() ^ -" ".length()));
        TileGridPainter.constants104[10] = "   ".length();
        TileGridPainter.constants104[11] = -" ".length();
        TileGridPainter.constants104[12] = -(~0x7038 & 0x7a3d) & (~0x100 & 0xe5ffff);
        TileGridPainter.constants104[13] = -(~0x4c42 & 0x4e67) & (~0x141 & 0xfbffef);
        TileGridPainter.constants104[14] = 85 + 108 - 144 + 107 ^ 61 + 36 - 69 + 125;
    }
    
    static
    {
        initConstants92();
    }
}
