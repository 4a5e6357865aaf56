package unnamed;

import unnamed.Bitmap;
import unnamed.Checkable;
import unnamed.Graphics;
import unnamed.InputEvent;
import unnamed.RenderSurface;
import unnamed.RemoteConfig;

public final class Scroller2 extends Checkable {

    /**
     * Когда установлен, масштаб не подбирается по размеру экрана.
     */
    private static boolean IN_MENU_MODE;

    /**
     * Offset subtracted from the height returned by {@link #getScrollY()}.
     */
    public static int scale;

    /**
     * Preferred scale, used as is when greater than one.
     */
    public static int defaultScale;

    public static Scroller2 instance;

    /**
     * Экран, которому передаются события.
     */
    public RenderSurface listener3;

    /**
     * С каким масштабом происходит работа с экраном, например один пиксель
     * в реальности может быть 4 пикселями на экране, если мы рисуем
     * спрайты в двойном размере, то и конвертировать координаты пальца
     * мы будем тоже, чтобы все корректно двигалось.
     */
    private int unit = RemoteConfig.ids[constants[0]];

    /**
     * Размер экрана в координатах игры.
     *
     * @see #getScrollX()
     * @see #getScrollY()
     */
    private int centerX, centerY;

    /**
     * Creates a new game screen manager.
     */
    public Scroller2() {
        this.setSelected(constants[1] != 0);

        // A configured scale above 1 overrides the screen-size choice.
        if (isGreater(defaultScale, constants[1])) {
            Graphics.scale = unit = defaultScale;
            Bitmap.scale = defaultScale;
            centerX = getWidth() / unit;
            centerY = getHeight() / unit;
            return;
        }
        Graphics.scale = constants[1];
        Bitmap.scale = constants[1];
        // Menu mode keeps Graphics and Bitmap at scale 1, while unit keeps its initial config
        // value.
        if (isZero(Scroller2.IN_MENU_MODE ? 1 : 0)) {
            // Picks the scale from the pixel area. For example, 2560 x 1440 is above the 1920 x
            // 1080 area, so unit is 4 and the game width is 640 + 2 = 642.
            if (isGreater(getWidth() * getHeight(), constants[2])) {
                Graphics.scale = unit = constants[3];
                Bitmap.scale = constants[3];
                centerX = getWidth() / unit + constants[4];
                centerY = getHeight() / unit + constants[4];
            } else if (isGreater(getWidth() * getHeight(), constants[5])) {
                Graphics.scale = unit = constants[6];
                Bitmap.scale = constants[6];
                centerX = getWidth() / unit + constants[4];
                centerY = getHeight() / unit + constants[4];
            } else {
                // Game size is not stored here; getScrollX and getScrollY use the live size when
                // unit is 1.
                Graphics.scale = unit = constants[1];
                Bitmap.scale = constants[1];
            }
        }
    }

    @Override
    protected final void paint(InputEvent event) {
        listener3.applyStyle(event);
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    public final void setScale(int n) {
        // Scales below 1 are raised to 1, so the divisions below never divide by zero or a
        // negative number.
        if (isLess(n, constants[1])) {
            n = constants[1];
        }
        // The last pointer position is reset to -1 when the scale changes.
        lastPointerX = constants[7];
        lastPointerY = constants[7];
        unit = n;
        Graphics.scale = n;
        Bitmap.scale = n;
        // Unlike the constructor, no extra 2 is added here.
        centerX = getWidth() / n;
        centerY = getHeight() / n;
    }

    /**
     * Pixels scaled to game units.
     *
     * @see #onSelect(int)
     */
    @Override
    protected final void pointerPressed(int x, int y) {
        // Integer division rounds down. With unit 4, pixel 7 becomes game unit 1.
        x = x / unit;
        y = y / unit;
        listener3.drawRegion(x, y);
    }

    /**
     * Pixels scaled to game units.
     *
     * @see #onSelect(int)
     */
    @Override
    protected final void resizeRegion(int x, int y) {
        x = x / unit;
        y = y / unit;
        listener3.resizeRegion(x, y);
    }

    public final void setListener(RenderSurface surface) {
        listener3 = surface;
    }

    /**
     * Передаётся экрану без масштабирования.
     *
     * @see #resizeRegion(int, int)
     */
    @Override
    protected final void keyPressed(int x) {
        listener3.clipRegion(x);
    }

    @Override
    protected final void pointerReleased(int w, int h) {
        w = w / unit;
        h = h / unit;
        listener3.moveOrigin(w, h);
    }

    /**
     * Ширина экрана в координатах игры.
     */
    public final int getScrollX() {
        int n;
        if (isEqual(unit, constants[1])) {
            // With unit 1, centerX may never have been set, so the real width is used.
            n = this.getWidth();
        } else {
            n = centerX;
        }
        return n;
    }

    /**
     * Высота экрана в координатах игры за вычетом {@link #scale}.
     */
    public final int getScrollY() {
        int n;
        if (isEqual(unit, constants[1])) {
            n = this.getHeight();
        } else {
            n = centerY;
        }
        // Subtracts the config-driven scale offset from the height.
        return n - scale;
    }

    @Override
    protected final void keyReleased(int i) {
        listener3.setAlpha(i);
    }


    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static void initConstantTable() {
        constants = new int[]{
                7,
                1,
                // 1920 x 1080
                2073600,
                4,
                2,
                // 480 x 320
                153600,
                3,
                -1,
                0,
        };
    }

    private static void initConstants() {
        // These read flags[1], ids[7] and ids[0] through the table.
        IN_MENU_MODE = RemoteConfig.flags[constants[1]];
        Scroller2.defaultScale = RemoteConfig.ids[constants[0]];
        Scroller2.scale = RemoteConfig.ids[constants[8]];
    }

    private static int[] constants;

    static {
        // The table must be built first, since initConstants and the unit field initializer both
        // read from it.
        Scroller2.initConstantTable();
        Scroller2.initConstants();
    }

}
