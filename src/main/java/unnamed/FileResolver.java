package unnamed;

import java.io.File;

/**
 * Resolves the paths the client asks for to files: asset paths under the local asset folder,
 * data paths as they are given.
 */
public final class FileResolver {

    private final File assetFolder;

    public FileResolver(File assetFolder) {
        this.assetFolder = assetFolder;
    }

    /** A file under the asset folder. */
    public AudioFile lookup(String path) {
        return new AudioFile(new File(assetFolder, path));
    }

    /** A file at the given data path. */
    public AudioFile fromDataDir(String path) {
        return new AudioFile(new File(path));
    }
}
