/*
 * An abstract component that gives empty input and lifecycle handlers, so subclasses only need to
 * supply paint. It also tracks a selected flag. When the selection of an AbstractWidget changes,
 * width and height are reset to -1, so the next getWidth or getHeight call reads fresh sizes from
 * ComponentHost through Component's lazy getters.
 */
package unnamed;

public abstract class Checkable
        extends Component {

    @Override
    protected void onAttach() {
    }

    @Override
    protected void pointerDragged(int i, int j) {
    }

    @Override
    protected void keyReleased(int i) {
    }

    @Override
    protected void onDetached() {
    }

    @Override
    protected abstract void paint(SpriteRenderer renderer);

    /** Last pointer position; -1 after a rescale or when the tab finishes. */
    int lastColumn;
    int lastRow;

    public int getWidth() {
        return getComponentWidth();
    }

    public int getHeight() {
        return getComponentHeight();
    }

    /**
     * Passes a null name, so getName returns null for every Checkable.
     */
    protected Checkable() {
        super(null);
    }

    public void setSelected(boolean flag) {
        // Both booleans are compared as 0 or 1. Setting the value the flag already holds does
        // nothing, so cached sizes are kept.
        if (notEqual(selected ? 1 : 0,
                flag ? 1 : 0)) {
            selected = flag;
            // widgets recompute width and height on next access
            if (isTrue(this instanceof
                    AbstractWidget ? 1 : 0)) {
                // -1 is the unset marker that Component.getComponentWidth and getComponentHeight test for.
                width = constants[1];
                height = constants[1];
            }
        }
    }

    @Override
    protected void keyPressed(int i) {
    }

    /**
     * constants[0] is 1, so this always returns true.
     */
    public boolean isReady() {
        return isTrue(constants[0]);
    }

    @Override
    protected void pointerPressed(int i, int j) {
    }

    private static boolean notEqual(int i, int j) {
        return i != j;
    }

    private static boolean isTrue(int i) {
        return i != 0;
    }

    @Override
    protected void pointerReleased(int i, int j) {
    }

    private static int[] constants;
    static
    {
        initConstants();
    }

    private static void initConstants()
    {
        constants = new int[2];
        constants[0] = 1;
        constants[1] = -1;
    }

}
