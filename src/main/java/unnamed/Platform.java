package unnamed;

import java.io.File;

/**
 * Static holder of the platform services the client asks for: files over the local asset
 * folder, audio, the running application (OS type, clipboard) and the screen.
 * The asset folder is named by the system property "asset.folder" (default "assets").
 */
public final class Platform {

    /** Files: asset lookups and data-folder paths. */
    public static FileResolver fileResolver = new FileResolver(new File(System.getProperty("asset.folder", "assets")));

    /** Audio: clips and tracks over javax.sound. */
    public static AudioFactory factory = new AudioFactory();

    /** The running application: OS type and clipboard. */
    public static PlatformInfo info = new PlatformInfo(OsType.Desktop);

    /** The host window, when the host sets one. */
    public static HostScreen screen;

    private Platform() {
    }
}
