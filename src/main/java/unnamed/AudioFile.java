package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Handle of one file the platform resolved (asset, sound or data file).
 */
public class AudioFile {

    private final File file;

    public AudioFile(File file) {
        this.file = file;
    }

    public boolean exists() {
        return file.exists();
    }

    public long length() {
        return file.length();
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }

    /** The whole file. */
    public byte[] getBytes() throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    public InputStream open() throws IOException {
        return new FileInputStream(file);
    }

    /** Writes the bytes, creating the parent folders; appends when append is true. */
    public void write(byte[] data, boolean append) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(data);
        }
    }

    public boolean delete() {
        return file.delete();
    }

    /** The entries of a folder; none for a plain or missing file. */
    public AudioFile[] listFiles() {
        File[] files = file.listFiles();
        if (files == null) {
            return new AudioFile[0];
        }
        AudioFile[] result = new AudioFile[files.length];
        for (int i = 0; i < files.length; i++) {
            result[i] = new AudioFile(files[i]);
        }
        return result;
    }
}
