package unnamed;

/**
 * Thrown when image bytes cannot be decoded.
 */
public class DecodeException extends Exception {

    public DecodeException(String message) {
        super(message);
    }
}
