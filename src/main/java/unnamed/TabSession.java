/*
 * Adapts one numbered application tab to the Job lifecycle. Input and painting go to whatever
 * component the main-screen binding exposes, or to the shared ScaledView when none of the three
 * handled component kinds is there. Scale, effects and directory settings live in static fields of
 * other classes, and close reapplies this tab's position and directory name to them. getConnection
 * returns null until writeFlag creates and loads the ScreenIds, so before that every input falls
 * through to ScaledView if one exists.
 */
package unnamed;

public final class TabSession implements Job {

    private int position;
    private ScreenIds screenIds;
    private final int initializeSession;
    private final String tabDirName;

    @Override
    public void setFlag(int pos, boolean effects, int inc) {
        this.position = pos;
        ScaledView.initialScale = pos;
        ScaledView.defaultScale = inc;
        AppMain.hasEffects = effects;
        if (isZero(ScaledView.instance)) {
            return;
        }
        ScaledView.instance.setScale(pos);
        AppMain.initialize();
        RainbowThreadContainer.refresh();
        AttackChecker.update();
        ChaseApp.reloadImage();
        // The Hud is created only when effects are on, an AppMain instance exists and no menuPanel
        // is set yet, so an existing panel is kept.
        if (effects && isZero(AppMain.menuPanel) && AppMain.instance != null) {
            AppMain.menuPanel = new Hud();
        }
    }

    @Override
    public void tick() {
        // Music failures are swallowed silently, whereas a failed screen load in writeFlag prints
        // its stack trace.
        try {
            MusicManager3.tick();
        } catch (Throwable e) {
            ;
        }
    }

    @Override
    public void advance(int x, int y) {
        if (ScaledView.instance != null) {
            ScaledView.instance.onDrag(x, y);
        }

    }

    @Override
    public Component getConnection() {
        // The screenIds field only acts as a readiness check; the component is looked up through
        // the static MAIN_SCREEN key.
        Object in;
        if (isZero(this.screenIds)) {
            in = null;
        } else {
            Binding in1 = Binding.forTarget(ScreenIds.MAIN_SCREEN);
            in = in1.getComponent();
        }

        return (Component) in;
    }

    @Override
    public long nextDelay() {
        // The delay between runs follows the shared game speed, not a per-tab value.
        return WizardSession.gameSpeed;
    }

    @Override
    public boolean isDone() {
        // Reports done while a paint is pending; writeFlag also skips its setup in that state.
        return AppMain.paintPending;
    }

    /**
     * As a side effect, constructing a tab changes the shared Preferences file name.
     */
    public TabSession(int tabIndex) {
        this.initializeSession = tabIndex;
        // The starting position comes from the remote id table and stays until setFlag or
        // writeFlag replaces it.
        this.position = RemoteConfig.ids[7];
        String path;
        // the first tab uses the base directory name, later tabs get a numbered suffix
        if (tabIndex == 0) {
            path = "MapleApp";
        } else {
            String dirName = "MapleApp.tab";
            // Index 1 gives MapleApp.tab2 and index 2 gives MapleApp.tab3, so no name ends in
            // tab1.
            int dirSuffix = tabIndex + 1;
            path = String.valueOf(new StringBuilder().append(dirName).append(dirSuffix));
        }
        Preferences.fileName = path;
        this.tabDirName = path;
    }

    @Override
    public void writeFlagAt(int key) {
        Component connection = getConnection();
        if (connection instanceof TextItem) {
            LineWrapper.handleKey((TextItem) connection, key);
        } else if (connection instanceof Group3) {
            MouseHandler.handleGroup((Group3) connection, key);
        } else if (connection instanceof ItemList3) {
            ScrollHandler.handleItems((ItemList3) connection, key);
        } else if (ScaledView.instance != null) {
            ScaledView.instance.keyPressed(key);
        }
    }

    @Override
    public void writeItem(SpriteRenderer event) {
        Component connection = this.getConnection();
        if (connection instanceof Group3) {
            MouseHandler.handleGroup(new ScaledCanvas(event), (Group3) connection);
        } else if (connection instanceof TextItem) {
            LineWrapper.handleKey(new ScaledCanvas(event), (TextItem) connection);
        } else if (connection instanceof ItemList3) {
            ScrollHandler.handleItems(new ScaledCanvas(event), (ItemList3) connection);
        } else if (ScaledView.instance != null) {
            ScaledView.instance.paint(event);
        }
    }

    @Override
    public void writeChar(char c) {
        Component connection = getConnection();
        if (connection instanceof TextItem) {
            LineWrapper.handleKey((TextItem) connection, c);
        } else if (connection instanceof Group3) {
            MouseHandler.handleGroup((Group3) connection, c);
        } else if (connection instanceof ItemList3) {
            ScrollHandler.handleItems((ItemList3) connection, c);
        } else if (ScaledView.instance != null && isLessThan(c, 127)) {
            ScaledView.instance.keyPressed(c);
        }

    }

    @Override
    public void write(int key) {
        Component connection = getConnection();
        if (connection instanceof TextItem) {
            LineWrapper.handleKey((TextItem) connection, key);
        } else if (connection instanceof Group3) {
            MouseHandler.handleGroup((Group3) connection, key);
        } else if (connection instanceof ItemList3) {
            ScrollHandler.handleItems((ItemList3) connection, key);
        } else if (ScaledView.instance != null) {
            // Behaves as a full keystroke: the view sees the press immediately followed by the
            // release.
            ScaledView.instance.keyPressed(key);
            ScaledView.instance.keyReleased(key);
        }

    }

    @Override
    public void release(int key) {
        Component connection = getConnection();
        // A release reaches the view when an ItemList3 has focus, although the press paths send
        // ItemList3 keys to the list instead.
        if (!(connection instanceof Group3) && !(connection instanceof TextItem) && ScaledView.instance != null) {
            ScaledView.instance.keyReleased(key);
        }
    }

    @Override
    public void writePair(int x, int y) {
        if (ScaledView.instance != null) {
            ScaledView.instance.pointerPressed(x, y);
        }

    }

    @Override
    public void seek(int x, int y) {
        if (ScaledView.instance != null) {
            ScaledView.instance.onClick(x, y);
        }

    }

    @Override
    public void writeFlag(int pos, boolean effects, int inc) {
        if (!AppMain.paintPending) {
            this.position = pos;
            MusicManager3.activeTrack = this.initializeSession;
            ScaledView.initialScale = pos;
            ScaledCanvas.scale = pos;
            ScaledView.defaultScale = inc;
            AppMain.hasEffects = effects;
            RainbowThreadContainer.refresh();
            AttackChecker.update();
            ChaseApp.reloadImage();

            this.screenIds = new ScreenIds();
            // If loading fails, the trace is printed but screenIds stays set, so getConnection
            // still looks up the binding.
            try {
                this.screenIds.load();
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if (effects && AppMain.menuPanel == null && AppMain.instance != null) {
                AppMain.menuPanel = new Hud();
            }
        }

    }

    @Override
    public void finish() {
        try {
            MusicManager3.updateAll();
        } catch (Throwable e) {
            ;
        }

    }

    @Override
    public void halt() {
        // Writes -1 into the view's zoom level and width; with no view, the call does nothing.
        if (ScaledView.instance != null) {
            ((ScaledView) ScaledView.instance).zoomLevel = -1;
            ScaledView.instance.viewWidth = -1;
        }

    }

    @Override
    public void process2() {
        // Only the tab that has focus runs the table math step here.
        if (!TabFocus.isActive(this.initializeSession)) {
            return;
        }

        if (AppMain.activeLevel instanceof Table) {
            try {
                MathUtil.finish();
                MathUtil.rewind();
            } catch (Throwable e) {
                ;
            }
        }

    }

    @Override
    public void process() {
        try {
            MusicManager3.updateAll();
        } catch (Throwable e) {
            ;
        }

    }

    @Override
    public void close2() {
        RainbowThreadContainer.refresh();
        AttackChecker.update();
        ChaseApp.reloadImage();
    }

    @Override
    public void rewind() {
        // AppMain ticks only when no text, group or list component has focus.
        if (!matchesMode(this.getConnection())) {
            if (AppMain.instance != null) {
                AppMain.instance.tick();
            }
        }

    }

    @Override
    public void prepare() {
        AppMain.debugOn = false;
    }

    @Override
    public void close() {
        // Pushes this tab's scale and directory back into the shared statics and makes the
        // main-screen binding current before clearing AppMain's slot and flag state. Unlike
        // process2, it runs the Table math step whether or not this tab has focus.
        ScaledCanvas.scale = this.position;
        Bitmap.scale = this.position;
        DataDirs.appDirName = this.tabDirName;
        if (this.screenIds != null) {
            Binding.setCurrent(Binding.forTarget(ScreenIds.MAIN_SCREEN));
        }

        AppMain.clearSlotUsed();
        AppMain.clearFlags();
        if (AppMain.activeLevel instanceof Table) {
            try {
                MathUtil.finish();
                MathUtil.rewind();
            } catch (Throwable e) {
                ;
            }
        }
    }

    private boolean matchesMode(Component component) {
        // True only for the three component kinds the input methods route to; null yields false.
        int flag = component instanceof Group3 || component instanceof TextItem || component instanceof ItemList3
                ? 1
                : 0;
        return (flag & 1) != 0;
    }

    private static boolean isZero(Object o) {
        return o == null;
    }

    private static boolean isLessThan(int i, int j) {
        return i < j;
    }
}
