/*
 * Connects one indexed tab to the game through the Job interface. Input, drawing and timing calls
 * go to the renderer that matches the bound component (Group3, TextItem or ItemList3), or else to
 * the shared ScaledCanvas3 instance. Most of the state it changes is static and shared: scales,
 * offset, hint flags and directory names. Each tab therefore keeps its own mode and dirName, and
 * close() writes them back. writeFlag must run first to create the Game shell. Until then
 * currentComponent is null and every dispatch falls through to the canvas.
 */
package unnamed;

public final class TerminalTab implements Job {
    private final int tabIndex;
    private final String dirName;
    private Game shell;
    /**
     * The static block has already filled CONSTANTS when this runs, because class initialization
     * comes before any instance, so this reads DisplayConfig.scales[7].
     */
    private int mode = DisplayConfig.scales[TerminalTab.CONSTANTS[0]];
    private static int[] CONSTANTS;

    static {
        initConstants();
    }

    @Override
    public void tick() {
        try {
            MusicManager4.stopAll();
        } catch (final Throwable t) {
        }
    }
    
    @Override
    public void rewind() {
        Graphics2.clear();
        ScrollMenu.loadImages();
        GameScreen6.reloadImage();
    }
    
    @Override
    public void seek(final int n) {
        final Component component = currentComponent();
        if (!(component instanceof Group3) && !(component instanceof TextItem) && ScaledCanvas3.instance != null) {
            ScaledCanvas3.instance.onChange(n);
        }
    }
    
    @Override
    public void reset() {
        try {
            MusicManager4.stopAll();
        }
        catch (Throwable t) {}
    }
    
    @Override
    public void halt() {
        if (this.isHandledComponent(currentComponent())) {
            return;
        }
        if (AssetLoader.instance != null) {
            AssetLoader.instance.tick();
        }
    }
    
    @Override
    public long nextDelay() {
        return GameController.gameSpeed;
    }
    
    @Override
    public void writeItem(final SpriteRenderer spriteRenderer) {
        final Component component = currentComponent();
        if (component instanceof Group3) {
            TextWriter.draw(new ScaledPainter(spriteRenderer), (Group3)component);
        }
        else if (component instanceof TextItem) {
            TextFieldRenderer.render(new ScaledPainter(spriteRenderer), (TextItem)component);
        }
        else if (component instanceof ItemList3) {
            BinaryWriter.writeList(new ScaledPainter(spriteRenderer), (ItemList3)component);
        }
        else if (ScaledCanvas3.instance != null) {
            ScaledCanvas3.instance.apply(spriteRenderer);
        }
    }
    
    @Override
    public void close() {
        ScaledPainter.scale = this.mode;
        Bitmap.scale = this.mode;
        // This takes the name this tab recorded at construction.
        DataDirs.appDirName = this.dirName;
        // Rebinding only makes sense once writeFlag has created this tab's shell.
        if (this.shell != null) {
            Binding.setCurrent(Binding.forTarget(Game.instance));
        }
        AssetLoader.clearFlags();
        AssetLoader.clearVisibilityFlags();
        // Pending scene data is saved only when the active scene is a Registry, and errors from
        // saving are ignored.
        if (AssetLoader.activeScene instanceof Registry) {
            try {
                SceneStore.commit();
                SceneStore.release();
            }
            catch (Throwable t) {}
        }
    }
    
    @Override
    public void setFlag(final int n, final boolean b, final int n2) {
        this.mode = n;
        ScaledCanvas3.defaultScale = n;
        ScaledCanvas3.offset = n2;
        AssetLoader.hintsEnabled = b;
        if (ScaledCanvas3.instance == null) {
            return;
        }
        ScaledCanvas3.instance.setScale(n);
        AssetLoader.update();
        Graphics2.clear();
        ScrollMenu.loadImages();
        GameScreen6.reloadImage();
        if (b && AssetLoader.hintLayer == null && AssetLoader.instance != null) {
            AssetLoader.hintLayer = new BoardRenderer();
        }
    }
    
    @Override
    public void advance(final int n, final int n2) {
        if (ScaledCanvas3.instance != null) {
            ScaledCanvas3.instance.markTiles(n, n2);
        }
    }
    
    public TerminalTab(final int tabIndex) {
        // Index 0 uses the base name, and other tabs add a suffix, e.g. index 1 gives ".tab2".
        // Storage2.name is global, so the tab built last decides it until close() resets the
        // directory name.
        this.tabIndex = tabIndex;
        String name;
        if (tabIndex == 0) {
            name = "KimLowe";
        }
        else {
            name = "KimLowe.tab" + (tabIndex + 1);
        }
        Storage2.name = name;
        this.dirName = name;
    }
    
    @Override
    public void writeChar(final char c) {
        final Component component = currentComponent();
        if (component instanceof TextItem) {
            TextFieldRenderer.handleKeyCode((TextItem)component, c);
        }
        else if (component instanceof Group3) {
            TextWriter.draw((Group3)component, c);
        }
        else if (component instanceof ItemList3) {
            BinaryWriter.writeList((ItemList3)component, c);
        }
        else if (ScaledCanvas3.instance != null) {
            // only characters below 127 are forwarded to the canvas
            if (isBelow(c, TerminalTab.CONSTANTS[4])) {
                ScaledCanvas3.instance.onSelect(c);
            }
        }
    }
    
    @Override
    public boolean isDone() {
        return AssetLoader.active;
    }
    
    @Override
    public void write(final int n) {
        final Component component = currentComponent();
        if (component instanceof TextItem) {
            TextFieldRenderer.handleKeyCode((TextItem)component, n);
        }
        else if (component instanceof Group3) {
            TextWriter.draw((Group3)component, n);
        }
        else if (component instanceof ItemList3) {
            BinaryWriter.writeList((ItemList3)component, n);
        }
        else if (ScaledCanvas3.instance != null) {
            ScaledCanvas3.instance.onSelect(n);
        }
    }
    
    @Override
    public void prepare() {
        // CONSTANTS[2] is 0, so this always sets loaded to false.
        AssetLoader.loaded = (TerminalTab.CONSTANTS[2] != 0);
    }
    
    @Override
    public void process() {
        // Background tabs skip the save, so only the current tab writes its scene.
        if (!ModuleRegistry.isCurrent(this.tabIndex)) {
            return;
        }
        if (AssetLoader.activeScene instanceof Registry) {
            try {
                SceneStore.commit();
                SceneStore.release();
            }
            catch (Throwable t) {}
        }
    }
    
    @Override
    public void flush() {
        try {
            MusicManager4.release();
        }
        catch (Throwable t) {}
    }
    
    private static void initConstants() {
        // [0] default scale index, [2] false flag, [3] "none" marker, [4] character limit
        (TerminalTab.CONSTANTS = new int[5])[0] = 7;
        TerminalTab.CONSTANTS[1] = " ".length();
        TerminalTab.CONSTANTS[2] = 0;
        TerminalTab.CONSTANTS[3] = -" ".length();
        TerminalTab.CONSTANTS[4] = 127;
    }
    
    @Override
    public void finish() {
        if (ScaledCanvas3.instance != null) {
            ((ScaledCanvas3)ScaledCanvas3.instance).selection = TerminalTab.CONSTANTS[3];
            ScaledCanvas3.instance.hover = TerminalTab.CONSTANTS[3];
        }
    }
    
    private boolean isHandledComponent(final Component component) {
        int n;
        // For a widget n is 1, so 1 & 1 gives true; for null or any other component n is 0 and the
        // result is false.
        if (!(component instanceof Group3) && !(component instanceof TextItem) && !(component instanceof ItemList3)) {
            n = TerminalTab.CONSTANTS[2];
        }
        else {
            n = TerminalTab.CONSTANTS[1];
        }
        return (n & " ".length()) != 0x0;
    }
    
    @Override
    public void writePair(final int n, final int n2) {
        if (ScaledCanvas3.instance != null) {
            ScaledCanvas3.instance.onMove(n, n2);
        }
    }
    
    @Override
    public Component currentComponent() {
        Component component;
        // A null shell means writeFlag has not run, so callers get null and fall through to the
        // canvas.
        if (this.shell == null) {
            component = null;
        }
        else {
            component = Binding.forTarget(Game.instance).getComponent();
        }
        return component;
    }
    
    /**
     * Compares the char's code value, so writeChar passes only codes 0 to 126 to the canvas.
     */
    private static boolean isBelow(final int n, final int n2) {
        return n < n2;
    }
    
    @Override
    public void skip(final int n) {
        final Component component = currentComponent();
        if (component instanceof TextItem) {
            TextFieldRenderer.handleKeyCode((TextItem)component, n);
        }
        else if (component instanceof Group3) {
            TextWriter.draw((Group3)component, n);
        }
        else if (component instanceof ItemList3) {
            BinaryWriter.writeList((ItemList3)component, n);
        }
        else if (ScaledCanvas3.instance != null) {
            // The canvas gets this value as both a selection and a change, where write() sends
            // only the selection.
            ScaledCanvas3.instance.onSelect(n);
            ScaledCanvas3.instance.onChange(n);
        }
    }
    
    @Override
    public void setRange(final int n, final int n2) {
        if (ScaledCanvas3.instance != null) {
            ScaledCanvas3.instance.onResize(n, n2);
        }
    }
    
    @Override
    public void writeFlag(final int mode, final boolean b, final int offset) {
        // Once the loader is active, repeated calls leave the running shell in place.
        if (AssetLoader.active) {
            return;
        }
        this.mode = mode;
        MusicManager4.currentTrack = this.tabIndex;
        ScaledCanvas3.defaultScale = mode;
        ScaledPainter.scale = mode;
        ScaledCanvas3.offset = offset;
        AssetLoader.hintsEnabled = b;
        Graphics2.clear();
        ScrollMenu.loadImages();
        GameScreen6.reloadImage();
        // The shell is kept even if start() throws, so currentComponent still looks up its binding
        // after a failed start.
        this.shell = new Game();
        try {
            this.shell.start();
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
        // The hint layer is created at most once and only when the loader exists; a later call
        // with hints off leaves an existing layer in place.
        if (b && AssetLoader.hintLayer == null && AssetLoader.instance != null) {
            AssetLoader.hintLayer = new BoardRenderer();
        }
    }
}
