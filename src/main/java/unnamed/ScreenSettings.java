package unnamed;

public final class ScreenSettings {
    public boolean enabledFlag;
    public boolean visibleFlag;
    /**
     * Defaults are read from Tables at construction time.
     */
    public int timeout = Tables.ids[1];

    public ScreenSettings() {
        enabledFlag = Tables.flags[0];
    }
}
