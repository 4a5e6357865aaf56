package unnamed;

/**
 * Plain record holding a numeric code and two strings.
 */
public final class ItemRecord4 {
    /**
     * There is no constructor, so code starts at 0 and both strings at null.
     */
    public String value;
    public String label;
    public int code;
}
