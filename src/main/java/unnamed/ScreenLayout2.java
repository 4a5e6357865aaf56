/*
 * Plain data holder whose constructor copies its seven arguments into matching public fields,
 * widening the byte width into the int panelWidth; the field named panelHeight holds a String.
 */
package unnamed;

public final class ScreenLayout2 {
    public int panelWidth;
    public int panelX;
    public int panelY;
    public String title;
    public String panelHeight;
    public int selectedIndex;
    public int slot;

    public ScreenLayout2(byte width, int slot, int panelX, String title,
            String panelHeight, int panelY, int selectedIndex) {
        this.slot = slot;
        this.panelX = panelX;
        this.panelWidth = width;
        this.title = title;
        this.panelHeight = panelHeight;
        this.panelY = panelY;
        this.selectedIndex = selectedIndex;
    }
}
