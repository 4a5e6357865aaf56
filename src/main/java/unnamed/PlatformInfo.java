package unnamed;

/**
 * The running application as the client sees it: its OS type and the system clipboard.
 */
public final class PlatformInfo {

    private final OsType osType;
    private final TextClipboard clipboard = new TextClipboard();

    public PlatformInfo(OsType osType) {
        this.osType = osType;
    }

    public OsType getOsType() {
        return osType;
    }

    public TextClipboard clipboard() {
        return clipboard;
    }
}
