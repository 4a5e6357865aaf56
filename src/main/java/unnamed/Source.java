package unnamed;

import java.io.IOException;

public interface Source {
    /**
     * Closes the connection; failures are reported as IOException.
     */
    void close() throws IOException;
}
