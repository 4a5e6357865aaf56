package unnamed;

import java.io.IOException;

/**
 * An HTTP connection opened by ConnectionFactory: a stream connection that also reports the response status.
 */
public interface HttpConnection extends BinaryStream {

    /** Request method used unless another is set. */
    String DEFAULT_METHOD = "GET";

    int getResponseCode() throws IOException;

    String getResponseMessage() throws IOException;
}
