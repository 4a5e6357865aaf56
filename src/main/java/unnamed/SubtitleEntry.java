/*
 * Holds one queued subtitle: its text, the font that measures and draws it, and how many update
 * ticks it stays on screen.
 */
package unnamed;

public final class SubtitleEntry {

    private static int[] constants;
    TextRenderer font;
    public int duration;
    public String text;

    static {
        initConstants();
    }

    public SubtitleEntry(String text) {
        this.font = TextRenderer.defaultFont;
        this.text = text;
        // The default duration is read from RemoteConfig.ids at index 2, since constants[0] is 2.
        this.duration = RemoteConfig.ids[constants[0]];
    }

    public SubtitleEntry(String text, TextRenderer font, int duration) {
        this.font = font;
        this.text = text;
        this.duration = duration;
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = "  ".length();
    }
}
