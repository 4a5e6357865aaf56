/*
 * Holds the shared static state of a canvas-based game screen: display size, pointer position and
 * press flags, input capability flags, and the active handler and message window. The pointer hit
 * tests compare mouseX and mouseY against a rectangle or the Panel bounds, and choose their
 * boolean result from entries of constants. updateScreenSize reads the size from Host.canvas, runs
 * computeLayout and then Panel.layout, and logs the result. onPointerMove updates the pointer
 * position, clears pointerStill once the pointer moves far enough from pressX/pressY, and records
 * each move in the eventLog ring buffer. All these fields are static, so every instance shares one
 * copy.
 */
package unnamed;

public final class GameScreen extends Painter
    implements Runnable, EventSink
{
    public static int displayWidth;
    public static int frameCounter;
    private static Bitmap backgroundImage;
    public static boolean[] keyStates;
    public static BaseScreen currentHandler;
    public static Bitmap cursorImage;
    static boolean initialized2;
    public static boolean hasMotionEvents;
    public static boolean dirty;
    public static boolean pointerStill;
    public static int mouseY;
    public static Bitmap cursorImage2;
    public static int mouseX;
    private static Bitmap[] bgImages;
    private static int animStep;
    public static int displayHeight;
    public static FlagUpdater window;
    public static boolean hasRepeatEvents;
    public static boolean doubleBuffered;
    public static boolean pointerReleased;
    public static boolean pointerPressed;
    public static boolean paused;
    private static Bitmap backgroundImage2;
    public static int halfWidth;
    private static int[] constants;
    public static int pressY;
    public static boolean hasPointerEvents;
    public static int pressX;
    private static LayoutMetrics3[] eventLog;
    public static int halfHeight;
    public static MessageWidget background2;

    public static void showDefaultText()
    {
        showText(TextRes.defaultMessage);
    }

    public static void releaseImages()
    {
        // Clears all three background image references so the bitmaps can be garbage collected;
        // the fields stay null until something reassigns them.
        bgImages = null;
        backgroundImage2 = null;
        backgroundImage = null;
    }

    private static boolean isNonZero(int i)
    {
        return i != 0;
    }

    public static void openCurrentEntry()
    {
        // isValidIndex checks the lookup result before isAvailable and nameAt use it as an index.
        int i = Catalog.find(Catalog.currentKey);
        if (isValidIndex(i) && isNonZero(Catalog.isAvailable(i) ? 1 : 0))
        {
            openEntry(Catalog.nameAt(i));
            return;
        }
        // Reached when the key is not found or its entry is unavailable; the key is then
        // dispatched along with Catalog.fallbackKey.
        Dispatcher.getInstance().dispatch(Catalog.currentKey, Catalog.fallbackKey);
    }

    private static boolean isAtLeast(int i, int i1)
    {
        return i >= i1;
    }

    public final void markInitialized()
    {
        // initialized2 becomes true only when constants[0] is nonzero.
        initialized2 = constants[0] != 0;
    }

    private static int compareLong(long l, long l1)
    {
        // Uses comparisons instead of subtraction, so extreme values cannot overflow; for example,
        // compareLong(3, 5) gives -1 and compareLong(5, 5) gives 0.
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }

    // Tests whether the pointer lies inside the given rectangle
    public static boolean isPointerInRect(int x, int y, int width, int height)
    {
        // With neither the pressed nor the released flag set, no pointer interaction is under way,
        // so the coordinates are not tested at all.
        if (isZero(pointerPressed ? 1 : 0) && isZero(pointerReleased ? 1 : 0))
        {
            return constants[2] != 0;
        }
        int result;
        // The bounds are half-open: x is inclusive and x + width is exclusive, so x=10 with
        // width=20 accepts mouseX from 10 to 29.
        if (isAtLeast(mouseX, x) && isBelow(mouseX, x + width)
                && isAtLeast(mouseY, y) && isBelow(mouseY, y + height))
        {
            result = constants[0];
            "".length();
            if ("  ".length() == (0x42 ^ 0x79 ^ (0xa ^ 0x35)))
            {
                return ((0x72 ^ 0x67 ^ (0x4e ^ 0x73)) & (0x79 ^ 0x2b ^ (0x26 ^ 0x5c) ^ -" ".length()) & 1) != 0;
            }
        } else
        {
            result = constants[2];
        }
        // Only the lowest bit of the chosen constant decides the answer.
        return (result & 1) != 0;
    }

    private static int compareLongValues(long l, long l1)
    {
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }

    private static boolean isGreater(int i, int i1)
    {
        return i > i1;
    }

    // Same as isPointerInRect, with the pointer shifted by the given offset
    public static boolean isOffsetPointerInRect(int x, int y, int width, int height, ScrollOffset offset)
    {
        // The offset moves the pointer into the scrolled coordinate space; for example, mouseX 50
        // with offset.x 100 tests point 150.
        int px = mouseX + offset.x;
        int py = offset.y + mouseY;
        if (isZero(pointerPressed ? 1 : 0) && isZero(pointerReleased ? 1 : 0))
        {
            return constants[2] != 0;
        }
        int result;
        if (isAtLeast(px, x) && isBelow(px, x + width) && isAtLeast(py, y) && isBelow(py, y + height))
        {
            result = constants[0];
            "".length();
            if ((0xd0 ^ 0x86 ^ (0xe2 ^ 0xb0)) == -" ".length())
            {
                return ((0xef ^ 0x85 ^ (0x18 ^ 0x6d)) & (20 + 67 - 26 + 160 ^ 86 + 92 - 143 + 159 ^ -" ".length()) & 1)
                        != 0;
            }
        } else
        {
            result = constants[2];
        }
        return (result & 1) != 0;
    }

    public final void queueMessage(String s, String s1, short word0, String s2, String s3)
    {
        SyncVector syncvector = new SyncVector();
        syncvector.addElement(new Short(word0));
        syncvector.addElement(s2);
        background2.setup(s3, new SpriteButton(s, this, constants[66], syncvector), (SpriteButton) null,
                new SpriteButton(s1, this, constants[64], null));
        window = background2;
    }

    public static boolean isInPanel(int x, int y)
    {
        // The left, right and top edges are checked in turn. The right edge uses isGreater, so x
        // equal to Panel.x + Panel.width still counts as inside, unlike the exclusive bottom edge.
        if (isLess(x, Panel.x))
        {
            return constants[2] != 0;
        }
        if (isGreater(x, Panel.x + Panel.width))
        {
            return constants[2] != 0;
        }
        if (isLess(y, Panel.y))
        {
            return constants[2] != 0;
        }
        int result;
        // The bottom edge reaches constants[42] pixels past the panel's height and is exclusive.
        if (isBelow(y, Panel.y + Panel.height + constants[42]))
        {
            result = constants[0];
            "".length();
            if ("  ".length() < -" ".length())
            {
                return ((0x2d ^ 0x54 ^ (0x44 ^ 0x71)) & (0x74 ^ 0x24 ^ (0x4e ^ 0x52) ^ -" ".length()) & 1) != 0;
            }
        } else
        {
            result = constants[2];
        }
        return (result & 1) != 0;
    }

    public static void updateScreenSize()
    {
        // Without a canvas there is nothing to measure, so all size fields keep their previous
        // values.
        if (isNull(Host.canvas))
        {
            return;
        }
        displayWidth = Host.canvas.getWidth();
        displayHeight = Host.canvas.getHeight();
        // halfWidth and halfHeight come from integer division by constants[1], so any remainder is
        // dropped.
        halfWidth = displayWidth / constants[1];
        halfHeight = displayHeight / constants[1];
        computeLayout();
        layout: {
            try
            {
                // Any Throwable from Panel.layout breaks out of the labeled block, so the
                // diagnostic log below still runs.
                Panel.layout();
            } catch (Throwable e)
            {
                break layout;
            }
            "".length();
            if (((0x89 ^ 0xbf) & ~(0x9c ^ 0xaa)) != 0)
            {
                return;
            }
        }
        // Logs the display size, the input mode, the capability flags and the panel size, with
        // labels taken from Strings.table.
        Log.log(String.valueOf(new StringBuilder().append(Strings.table[constants[8]])
                .append(displayWidth).append(Strings.table[constants[9]]).append(displayHeight)
                .append(Strings.table[constants[10]]).append(InputState.mode)
                .append(Strings.table[constants[11]]).append(hasPointerEvents)
                .append(Strings.table[constants[12]]).append(hasMotionEvents)
                .append(Strings.table[constants[13]]).append(hasRepeatEvents)
                .append(Strings.table[constants[14]]).append(doubleBuffered)
                .append(Strings.table[constants[15]]).append(Panel.width)
                .append(Strings.table[constants[16]]).append(Panel.height)));
    }

    // Tracks pointer movement; a move beyond the threshold from the press point ends a tap
    @Override
    protected final void onPointerMove(int x, int y)
    {
        // pointerStill is cleared once the horizontal or the vertical distance from the press
        // point reaches constants[22]; both tests include the threshold itself.
        if (!isLess(MathUtil.abs(x - pressX), constants[22])
                || isAtLeast(MathUtil.abs(y - pressY), constants[22]))
        {
            pointerStill = constants[2] != 0;
        }
        GameScreen.mouseX = x;
        mouseY = y;
        // animStep is incremented first and wraps to constants[2] once it exceeds constants[21],
        // so eventLog needs at least constants[21] + 1 slots.
        if (isGreater(animStep += constants[0], constants[21]))
        {
            animStep = constants[2];
        }
        // Each move stores a fresh position record in the current slot, overwriting whatever an
        // earlier pass left there.
        eventLog[animStep] = new LayoutMetrics3(x, y);
    }

    private static boolean isZero(int i)
    {
        return i == 0;
    }
}
