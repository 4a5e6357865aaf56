package unnamed;

public final class ScreenSettings {
    public boolean enabledFlag;
    public boolean visibleFlag;
    /**
     * Defaults are read from RemoteConfig at construction time.
     */
    public int timeout = RemoteConfig.ids[1];

    public ScreenSettings() {
        enabledFlag = RemoteConfig.flags[0];
    }
}
