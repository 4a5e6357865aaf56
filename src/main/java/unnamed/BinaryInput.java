/*
 * A source that can open its binary data either as a raw stream or as a DataInputStream.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public interface BinaryInput
        extends Source {

    public abstract InputStream openInputStream()
            throws IOException;

    public abstract DataInputStream openDataInput()
            throws IOException;
}
