/*
 * Component item holding editable text, a maximum length and a weight, and it keeps its own
 * reference to the listener. The stored text is never null, because both the constructor and
 * setText replace null with an empty string. setMaxLength returns the value it assigns.
 */
package unnamed;

public class TextItem extends AbstractItem {
    private String text;
    private int maxLength;
    private int weight;
    private ComponentListener parent;

    public void setWeight(final int weight) {
        this.weight = weight;
    }

    public int getMaxLength() {
        return this.maxLength;
    }

    public int setMaxLength(final int maxLength) {
        // Returns the value just assigned, so a caller can use the result directly.
        return this.maxLength = maxLength;
    }

    @Override
    public void setListener(final ComponentListener parent) {
        // The listener is kept in this class before being passed on, and getListener reads this
        // copy rather than asking the superclass.
        this.parent = parent;
        super.setListener(parent);
    }

    public void setText(String text) {
        if (isNull(text)) {
            text = "";
            "".length();
            if (((0x32 ^ 0x6) & ~(0xF ^ 0x39)) > (0x42 ^ 0x47)) {
                return;
            }
        }
        this.text = text;
    }

    private static boolean isNull(final Object o) {
        if (o == null) {
            return " ".length() != 0;
        }
        return "".length() != 0;
    }

    public String getText() {
        return this.text;
    }

    @Override
    void paint(final SpriteRenderer spriteRenderer) {
    }

    @Override
    public ComponentListener getListener() {
        return this.parent;
    }

    /**
     * The first argument is the name passed to super. value is the text, and a null value becomes an
     * empty string.
     */
    public TextItem(String text, final String value, final int maxLength, final int weight) {
        super(text);
        if (isNull(value)) {
            text = "";
            "".length();
            if ((25 + 25 - 21 + 127 ^ 4 + 29 + 7 + 123) == "   ".length()) {
                throw null;
            }
        } else {
            text = value;
        }
        // At this point the reused first parameter holds either value or the empty string, never
        // the name already passed to super.
        this.text = text;
        this.maxLength = maxLength;
        this.weight = weight;
    }
}
