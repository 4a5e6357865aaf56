/*
 * Keeps a text, a position and a growing list of display tokens. appendLine and appendSplit break
 * an incoming string with the shared splitter and add the pieces; appendSplit also adds a header
 * token first and puts a prefix key before each piece. Both first check whether the table is
 * showing this line's last token. If so, they refresh the table after adding. They then cap the
 * list at 50 tokens.
 */
package unnamed;

public final class TextLine
{
    public String text;
    public int position;
    public ItemList4 tokens;
    /**
     * Numbers read by index: 0 and 1 as list indices, 75 and 76 as RemoteConfig.keys indices, 160
     * as the splitter argument and 50 as the token cap.
     */
    private static int[] constants;
    
    
    static {
        initConstants();
    }
    
    private static boolean isSame(final Object first, final Object last) {
        return first == last;
    }
    
    public TextLine() {
        super();
        this.tokens = new ItemList4();
    }
    
    private static boolean isLess(final int p0, final int p1) {
        return p0 < p1;
    }
    
    public TextLine(final String text, final int position) {
        super();
        this.tokens = new ItemList4();
        this.text = text;
        this.position = position;
    }
    
    private static void initConstants() {
        (TextLine.constants = new int[6])[0] = 0;
        TextLine.constants[1] = 1;
        TextLine.constants[2] = 75;
        TextLine.constants[3] = 160;
        TextLine.constants[4] = 76;
        TextLine.constants[5] = 50;
    }
    
    public final void appendSplit(final String text, final String line) {
        // This must be taken before any token is added. It is true only when the table is ready,
        // this line is the menu's selected item and Table.lastIndex points at the current last
        // token, e.g. lastIndex 4 with 5 tokens.
        boolean newLineWasRequested = isNonZero(Table.ready ? 1 : 0) && isSame(MenuManager.getInstance().getSelectedItem(), this) && isEqualInt(Table.lastIndex, this.tokens.size() - TextLine.constants[1]);
        // The header token is the key at index 75 followed by text.
        this.tokens.addElement(String.valueOf(new StringBuilder().append(RemoteConfig.keys[TextLine.constants[2]]).append(text)));
        final ItemList4 parts = TextRenderer4.splitter.split(line, TextLine.constants[3]);
        int i = TextLine.constants[0];
        while (isLess(i, parts.size())) {
            this.tokens.addElement(String.valueOf(new StringBuilder().append(RemoteConfig.keys[TextLine.constants[4]]).append(parts.elementAt(i))));
            ++i;
        }
        if (newLineWasRequested) {
            Table.getTable().refresh();
        }
        this.trimTokens();
    }
    
    /**
     * Removes at index 1, not 0, so the first token survives; 53 tokens take three removals to
     * reach 50.
     */
    private void trimTokens() {
        while (isGreater(this.tokens.size(), TextLine.constants[5])) {
            this.tokens.removeElementAt(TextLine.constants[1]);
        }
    }
    
    private static boolean isEqualInt(final int p0, final int p1) {
        return p0 == p1;
    }
    
    private static boolean isNonZero(final int p0) {
        return p0 != 0;
    }
    
    public final void appendLine(final String s) {
        boolean newLineWasRequested = isNonZero(Table.ready ? 1 : 0) && isSame(MenuManager.getInstance().getSelectedItem(), this) && isEqualInt(Table.lastIndex, this.tokens.size() - TextLine.constants[1]);
        // Unlike appendSplit, the pieces go in with no header and no prefix.
        final ItemList4 parts = TextRenderer4.splitter.split(s, TextLine.constants[3]);
        int i = TextLine.constants[0];
        while (isLess(i, parts.size())) {
            this.tokens.addElement(parts.elementAt(i));
            ++i;
        }
        if (newLineWasRequested) {
            Table.getTable().refresh();
        }
        this.trimTokens();
    }
    
    private static boolean isGreater(final int p0, final int p1) {
        return p0 > p1;
    }
}
