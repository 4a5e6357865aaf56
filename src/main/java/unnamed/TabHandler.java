/*
 * Drives one tab through the Job callbacks, swapping that tab's scale, name and binding into
 * shared static state and routing drawing and input. writeFlag performs the one-time setup: it
 * records scale, margin and dirty globals, then creates the AppMain. Until that happens
 * getCurrentNode returns null, so drawing and input fall through to Viewport.instance. Once a node
 * has focus, input goes to the handler for its type, which is Group3, TextItem or ItemList3. close
 * reapplies this tab's scale, name and binding to globals that other tabs may have changed.
 */
package unnamed;

public final class TabHandler implements Job {
    private final int tabIndex;
    private final String tabName;
    /**
     * Starts from the config table, is overwritten by setFlag and writeFlag, and is pushed back
     * into ScaledGraphics and Bitmap by close.
     */
    private int tabSize = RemoteConfig.ids[7];
    /**
     * Stays null until writeFlag runs, which keeps getCurrentNode returning null.
     */
    private AppMain app;

    public TabHandler(int tabIndex) {
         this.tabIndex = tabIndex;

        // The first tab uses the base directory name, later tabs get a numbered suffix
        final String name;
        // The suffix is one-based: tabIndex 1 gives the suffix tab2 and tabIndex 2 gives tab3.
        if (tabIndex != 0) {
            name = "ExampleUser.tab" + (tabIndex + 1);
        } else {
            name = "ExampleUser";
        }

        // Storage.tabName is static, so this handler keeps its own copy for close() to put into
        // DataDirs.appDirName.
        Storage.tabName = name;
        this.tabName = name;
    }

    @Override
    public void tick() {
        try {
            // Any throwable from pausing is swallowed, so tick never propagates a failure.
            TaskManager.pause();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public long nextDelay() {
        // Read on every call, so a change to speedGame applies to the next delay requested.
        return ScriptSettings.speedGame;
    }

    @Override
    public void process() {
        // Only the tab registered as current touches the link; every other tab returns at once.
        if (!ModuleRegistry.isCurrent(this.tabIndex))
            return;

        // The link is reset only while a Session screen is active, with prepareLink before
        // resetLink, and failures are ignored.
        if (GameEngine.activeScreen instanceof Session) {
            try {
                ConnectionState.prepareLink();
                ConnectionState.resetLink();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void reset() {
        try {
            TaskManager.pause();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void flush() {
        try {
            // Counterpart to the pause in tick and reset, and it likewise ignores failures.
            TaskManager.release();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void setFlag(int scale, boolean dirty, int margin) {
        // These globals are updated even without a viewport; the reload chain below runs only when
        // one exists.
        tabSize = scale;
        Viewport.defaultScale = scale;
        Viewport.margin = margin;
        GameEngine.dirty2 = dirty;

        if (Viewport.instance == null)
            return;

        Viewport.instance.setZoom(scale);
        // After zooming, the engine, the text renderer, the menu icons and the main menu image are
        // reinitialized in this order.
        GameEngine.initialize2();
        TextRenderer7.reset();
        MenuScreen.loadIcons();
        MainMenuScreen.reloadImage();
        // The HUD is created lazily, only when dirty is true, none exists yet and an engine
        // instance is present; an existing HUD is kept.
        if (dirty) {
            if (GameEngine.hud == null) {
                if (GameEngine.instance != null) {
                    GameEngine.hud = new TileGrid();
                }
            }
        }
    }

    @Override
    public void advance(int x, int y) {
        if (Viewport.instance != null)
            Viewport.instance.panTo(x, y);
    }

    @Override
    public void setRange(int w, int h) {
        if (Viewport.instance != null)
            Viewport.instance.onResize(w, h);
    }

    @Override
    public void rewind() {
        TextRenderer7.reset();
        MenuScreen.loadIcons();
        MainMenuScreen.reloadImage();
    }

    @Override
    public void writeFlag(int scale, boolean dirty, int margin) {
        // Setup runs once: after GameEngine.ready2 becomes true, which isDone also reports, later
        // calls do nothing.
        if (GameEngine.ready2)
            return;

        tabSize = scale;
        // Unlike setFlag, this also records the tab index in TaskManager and sets
        // ScaledGraphics.scale directly.
        TaskManager.tabIndex = tabIndex;
        Viewport.defaultScale = scale;
        ScaledGraphics.scale = scale;
        Viewport.margin = margin;
        GameEngine.dirty2 = dirty;
        TextRenderer7.reset();
        MenuScreen.loadIcons();
        MainMenuScreen.reloadImage();

        // Assigning app here is what lets getCurrentNode return a node. A failure in onEnter is
        // printed rather than rethrown, so the HUD setup below still runs.
        app = new AppMain();

        try {
            app.onEnter();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (dirty) {
            if (GameEngine.hud == null) {
                if (GameEngine.instance != null) {
                    GameEngine.hud = new TileGrid();
                }
            }
        }

    }

    @Override
    public boolean isDone() {
        return GameEngine.ready2;
    }

    @Override
    public void finish() {
        if (Viewport.instance != null) {
            ((Viewport) Viewport.instance).alive = -1;
            Viewport.instance.cursor = -1;
        }
    }

    @Override
    public void writePair(int key, int value) {
        if (Viewport.instance != null)
            Viewport.instance.onMove(key, value);
    }

    public Component getCurrentNode() {
        if (app == null)
            return null;

        // The app field only gates the lookup; the model itself comes from the static
        // AppMain.instance.
        BlockGraph model = AppMain.instance;
        return Binding.forTarget(model).getComponent();
    }

    @Override
    public void writeItem(SpriteRenderer gg) {
        Component m = getCurrentNode();
        // Each editor type gets gg wrapped in ScaledGraphics, while the viewport fallback receives
        // the raw gg.
        if (m instanceof Group3) {
            WordInserter.insert(new ScaledGraphics(gg), (Group3) m);
        } else if (m instanceof TextItem) {
            TextInputHandler.paint(new ScaledGraphics(gg), (TextItem) m);
        } else if (m instanceof ItemList3) {
            BlockInserter.insert(new ScaledGraphics(gg), (ItemList3) m);
        } else if (Viewport.instance != null)
            Viewport.instance.apply(gg);
    }

    @Override
    public void halt() {
        // The engine tick is skipped while one of the self-handling editors has focus.
        if (!isSplittable(getCurrentNode()))
            if (GameEngine.instance != null)
                GameEngine.instance.updateTick();
    }

    @Override
    public void close() {
        // Reapplies this tab's last scale and its own name, since other handlers may have
        // overwritten these shared statics.
        ScaledGraphics.scale = tabSize;
        Bitmap.scale = tabSize;
        DataDirs.appDirName = this.tabName;
        if (app != null) {
            BlockGraph model = AppMain.instance;
            // The binding is made current only once the app exists.
            Binding.setCurrent(Binding.forTarget(model));
        }
        // Engine flags are cleared before any link reset below.
        GameEngine.clearFlags();
        GameEngine.resetFlagArrays();

        if (GameEngine.activeScreen instanceof Session) {
            try {
                ConnectionState.prepareLink();
                ConnectionState.resetLink();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void prepare() {
        GameEngine.clipped = false;
    }

    // True when the node is one of the components that handle their own input
    private boolean isSplittable(Component m) {
        return (m instanceof Group3) || (m instanceof TextItem) || (m instanceof ItemList3);
    }

    @Override
    public void writeChar(char key) {
        // Characters go to the focused editor. Only when none has focus do they reach the
        // viewport, and then only codes below 127: 'a' (97) passes, but 127 and above are dropped.
        Component m = getCurrentNode();
        if (m instanceof TextItem) {
            TextInputHandler.handleKey((TextItem) m, key);
        } else if (m instanceof Group3) {
            WordInserter.insert((Group3) m, key);
        } else if (m instanceof ItemList3) {
            BlockInserter.insert((ItemList3) m, key);
        } else if (Viewport.instance != null && key < 127) {
            Viewport.instance.onSelect(key);
        }
    }


    @Override
    public void seek(int key) {
        Component m = getCurrentNode();
        // Group3 and TextItem swallow the key; ItemList3 or no focus passes it to the viewport's
        // onChange.
        if (m instanceof Group3)
            return;
        if (m instanceof TextItem)
            return;

        if (Viewport.instance != null)
            Viewport.instance.onChange(key);
    }

    @Override
    public void write(int code) {
        // Same routing as writeChar, but for int codes and without the below-127 limit on the
        // viewport path.
        Component m = getCurrentNode();
        if (m instanceof TextItem) {
            TextInputHandler.handleKey((TextItem) m, code);
        } else if (m instanceof Group3) {
            WordInserter.insert((Group3) m, code);
        } else if (m instanceof ItemList3) {
            BlockInserter.insert((ItemList3) m, code);
        } else if (Viewport.instance != null) {
            Viewport.instance.onSelect(code);
        }
    }

    @Override
    public void skip(int code) {
        Component m = getCurrentNode();
        if (m instanceof TextItem) {
            TextInputHandler.handleKey((TextItem) m, code);
        } else if (m instanceof Group3) {
            WordInserter.insert((Group3) m, code);
        } else if (m instanceof ItemList3) {
            BlockInserter.insert((ItemList3) m, code);
        } else if (Viewport.instance != null) {
            // Unlike write, the viewport receives both onSelect and onChange with the same code,
            // in that order.
            Viewport.instance.onSelect(code);
            Viewport.instance.onChange(code);
        }
    }
}
