/*
 * Named object carrying text, a size and a weight, all set by the constructor; only the text can
 * change afterwards.
 */
package unnamed;

public class SizedItem extends NamedObject {
    private String text;
    private int size;
    private int weight;

    public int getSize() {
        return this.size;
    }

    private static boolean isNull(final Object o) {
        if (o == null) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }

    public int getWeight() {
        return this.weight;
    }

    public String getText() {
        return this.text;
    }

    public SizedItem(final String name, String text, final int size, final int weight) {
        super(name);
        // A null text is stored as an empty string, so getText never returns null.
        if (isNull(text)) {
            text = "";
            "".length();
            if ("   ".length() < -" ".length()) {
                throw null;
            }
        }
        this.text = text;
        this.size = size;
        this.weight = weight;
    }

    public void setText(String text) {
        // Applies the same null-to-empty rule as the constructor, keeping getText non-null.
        if (isNull(text)) {
            text = "";
            "".length();
            if (null != null) {
                return;
            }
        }
        this.text = text;
    }
}
