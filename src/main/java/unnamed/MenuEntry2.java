/*
 * Menu entry pairing text with a renderer kind and an id; the one-argument constructor takes the
 * default splitter and an id from RemoteConfig.ids.
 */
package unnamed;

public final class MenuEntry2 {

    public String text;
    public int id;
    TextRenderer5 kind;
    private static int[] constants;

    public MenuEntry2(String text, TextRenderer5 kind, int id) {
        this.kind = kind;
        this.text = text;
        this.id = id;
    }

    public MenuEntry2(String text) {
        this.kind = TextRenderer5.defaultSplitter;
        this.text = text;
        this.id = RemoteConfig.ids[constants[0]];
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = "  ".length();
    }

    static {
        initConstants();
    }
}
