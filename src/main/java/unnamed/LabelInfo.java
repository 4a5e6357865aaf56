package unnamed;

/**
 * Carrier for a label and its associated counter value.
 */
public final class LabelInfo {

    /**
     * This only pairs a text with a count, which default to null and zero.
     */
    public String text;
    public int    count;
}
