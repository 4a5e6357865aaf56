package unnamed;

/**
 * Stand-in for the host's screen: its size and the component currently shown on it.
 */
public final class ComponentHost {
    public static int width;
    public static int height;
    public static Component active;

    private ComponentHost() {
    }

    public static void setActive(Component component) {
        active = component;
    }

    /** Screen width, the default tag of a component. */
    public static int getScreenWidth() {
        return width;
    }

    /** Screen height, the default index of a component. */
    public static int getScreenHeight() {
        return height;
    }
}
