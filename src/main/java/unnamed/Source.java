package unnamed;

import java.io.IOException;

public interface Source {
    /**
     * Reading failures are reported as IOException.
     */
    void read() throws IOException;
}
