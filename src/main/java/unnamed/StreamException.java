/*
 * IOException subtype, constructed with or without a message.
 */
package unnamed;

import java.io.IOException;

public class StreamException extends IOException {
    public StreamException(String msg) {
        super(msg);
    }

    public StreamException() {
        super();
    }
}
