/*
 * Plain mutable holder for an error's source, text and numeric code.
 */
package unnamed;

public final class ErrorInfo {
    public String source;
    public String text;
    public int code;
}
