/*
 * Draws a tab sprite and, once a hit on it is detected, builds a row of buttons with one per
 * registered module. refresh sets finished when GameEngine.clipped is set and overlapsViewport
 * reports the sprite bounds. buildTabs consumes that flag, labels the buttons and resets the
 * engine flags. Button presses come back through onTabEvent, which turns the id back into a module
 * index.
 */
package unnamed;

public final class TabBar implements Renderable {

    private Image tabImage;
    private int tabHeight;
    private int tabWidth;
    private int tabX;
    private int tabY;
    private boolean imageLoaded;
    private boolean finished;

    private static final int firstTabId;
    private static final int maxTabX;

    private void updateTabBounds() {
        // tabX is screenHeight / 5 but never below maxTabX + 8; for example, screenHeight 200
        // gives 40, and with maxTabX 50 it becomes 58.
        tabY = GameEngine.refreshRate - tabHeight;
        tabX = GameEngine.screenHeight / 5;
        if (tabX < maxTabX + 8) tabX = maxTabX + 8;
    }

    public final void refresh() {
        if (!isVisible()) return;
        updateTabBounds();
        // Once finished is set it stays set until buildTabs clears it, so no second hit is
        // recorded first.
        if (GameEngine.gameState.tabsEnabled || finished) return;
        if (!GameEngine.clipped) return;
        if (!GameEngine.overlapsViewport(tabY, tabX, tabHeight, tabWidth)) return;
        // Records the hit for buildTabs to consume.
        finished = true;
        GameEngine.doubleTap = false;
        GameEngine.overlayVisible = false;
        GameEngine.clipped = false;
    }

    private boolean loadTabImage() {
        if (tabImage != null) return true;
        // imageLoaded marks a failed load, so a missing resource is not retried and every later
        // call returns false.
        if (imageLoaded) return false;
        tabImage = GameEngine.openResource("/tab.png");
        if (tabImage == null) {
            imageLoaded = true;
            return false;
        }
        tabHeight = ScaledGraphics.getSpriteWidth(tabImage);
        tabWidth = ScaledGraphics.getSpriteHeight(tabImage);
        return true;
    }

    @Override
    public final void onTabEvent(int tabId, Object data) {
        // Button ids start at firstTabId, so id firstTabId + 2 maps to module index 2.
        int index = tabId - firstTabId;
        ModuleRegistry.setPending(index);
    }

    static {
        firstTabId = Tables.ids[25];
        maxTabX = Tables.ids[81];
    }

    public final void paintTabs(ScaledGraphics g) {
        if (!isVisible()) return;
        updateTabBounds();
        g.drawSprite(tabImage, tabY, tabX, 0);
    }

    private boolean isVisible() {
        // The bar shows only with two or more modules and a loaded image; this call also triggers
        // the one-time load.
        if (ModuleRegistry.getModuleCount() <= 1) return false;
        if (!loadTabImage()) return false;
        return true;
    }

    public final void buildTabs() {
        if (!finished) return;
        // The flag is cleared before the visibility check, so a request made while the bar is
        // hidden is dropped.
        finished = false;
        if (!isVisible()) return;

        SyncVector tabs = new SyncVector();
        for (int i = 0; i < ModuleRegistry.getModuleCount(); i++) {
            StringBuilder label = new StringBuilder();
            String labelStr;
            if (ModuleRegistry.isCurrent(i)) {
                labelStr = Tables.keys[364];
            } else {
                labelStr = Tables.keys[365];
            }
            // Numbers are 1-based, so module 0 gets its prefix followed by 1.
            label.append(labelStr).append(i + 1);
            // The id is firstTabId plus the module index, which onTabEvent subtracts again.
            tabs.addElement(new Button(String.valueOf(label), this, firstTabId + i, null));
        }
        GameEngine.gameState.setTabs(tabs);
        GameEngine.gameState.refreshLayout();
        GameEngine.doubleTap = false;
        GameEngine.overlayVisible = false;
        GameEngine.clipped = false;
        GameEngine.resetFlagArrays();
    }
}
