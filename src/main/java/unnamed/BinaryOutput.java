/*
 * A source whose binary data can be written through a DataOutputStream.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

public interface BinaryOutput
        extends Source {

    public abstract DataOutputStream openDataOutput()
            throws IOException;
}
