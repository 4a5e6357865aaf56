package unnamed;

import java.util.Vector;

/**
 * The world singleton: the game screen and its state (view and camera, screen box, actors,
 * monsters, items, map tiles, selection, HUD counters). The incoming-message handler fills it; the
 * canvas updates and paints it as its current screen. Written from its callers, which also said
 * GameScene, Registry2, ActiveList, GameWorld, Registry (static uses), Table and WorldState.
 */
public class World extends GameScreen11 implements EventCallback {
    private static World instance;

    // ---- view, camera and screen box
    public static int originX;
    public static int originY;
    public static int width;
    public static int height;
    public static int viewHeight;
    public static int viewMode;
    public static int viewPad;
    public static int visible;
    public static int cameraX;
    public static int cameraY;
    public static int cameraTargetX;
    public static int cameraTargetY;
    public static int cameraLead;
    public static int halfScreenWidth;
    public static int halfScreenHeight;
    public static int baseX;
    public static int baseY;
    public static int margin;
    public static int tileCount;

    // ---- scrolling counters of the menu backgrounds and HUD tickers
    public static int ticks;
    public static int tickCount;
    public static int frameCounter;
    public static int scrollOffset;
    public static int savedCounter;
    public static int hintDelay;
    public static int hintCount;

    // ---- objects in the world
    public static Vector actors = new Vector();
    public static Vector characters = new Vector();
    public static Vector particles = new Vector();
    public static Vector effects = new Vector();
    public static Vector tiles = new Vector();
    public static Vector tileList = new Vector();
    public static Vector tileRenderers = new Vector();
    public static Vector nodes = new Vector();
    public static Vector nodeList = new Vector();
    public static Vector markers = new Vector();
    public static Vector states = new Vector();
    public static Vector sprites = new Vector();
    public static Vector targets = new Vector();
    public static Vector objects = new Vector();
    public static Vector movers = new Vector();
    public static Vector entities = new Vector();
    public static Vector entries = new Vector();
    public static Vector activeItems = new Vector();
    public static Vector cursors = new Vector();
    public static Vector voices = new Vector();
    /** Weather of the map (set on map entry), or null. */
    public static SnowParticles weather;
    /** HUD timers (TimedTag): each counts down on screen and leaves once expired. */
    public static Vector timers = new Vector();
    /** Floating labels: {text, {x, y, ticks left, color}}. */
    public static Vector labels = new Vector();
    /** Texts shown over the screen until cleared. */
    public static Vector popupList = new Vector();

    // ---- tables read by painters and characters
    public static SlotTable3[] frames = new SlotTable3[0];
    public static SlotTable3[] slotTables = new SlotTable3[0];
    public static AnimationSet[] tileVariants = new AnimationSet[0];
    public static AnimationSet[] animations = new AnimationSet[0];
    public static AnimationSet[] animationSets = new AnimationSet[0];
    public static AnimationSet[] stateTable = new AnimationSet[0];
    public static AnimationSet currentState;
    public static Object[] itemShapes = new Object[0];
    public static int currentSlot;
    public static TimeSpan[] timeSlots = new TimeSpan[0];
    public static int[] costTable = new int[0];
    public static int[] rowLimits = new int[0];
    public static Token3[] tokens = new Token3[0];
    public static int[] shifts = new int[0];
    public static int[] recentSourceX = new int[0];
    public static int[] recentSourceY = new int[0];
    public static int[] boundarySourceX = new int[0];
    public static int[] boundarySourceY = new int[0];
    public static int[] hiddenSourceX = new int[0];
    public static int[] hiddenSourceY = new int[0];
    public static int[] tones = new int[0];
    public static int[] rootFills = new int[0];
    public static int[] rootBorders = new int[0];
    public static int[] eligibleFills = new int[0];
    public static int[] eligibleBorders = new int[0];
    public static int[] singleFills = new int[0];
    public static int[] singleBorders = new int[0];

    // ---- images of the HUD
    public static Bitmap panelImage;
    public static Bitmap arrowImage;
    public static Bitmap arrowImageAlt;
    public static Bitmap imageOn;
    public static Bitmap imageOff;

    // ---- selection, modes and state
    public static int selectedUnit;
    public static int selectedId;
    public static int selectedIndex;
    public static TimeSpan[] units;
    public static TimeSpan[] selection;
    public static TimeSpan[] batch;
    public static TimeSpan leader;
    public static TimeSpan selectedTarget;
    public static TimeSpan[] collectedUnits = new TimeSpan[24];
    public static int state;
    public static int stateCode;
    public static int pendingState;
    public static int collisionMode;
    public static int lastIndex;
    public static int hpPotionCount;
    public static int mpPotionCount;
    public static int zoneType;
    /** Dialog or screen shown over the map (null: none); the player's automatic actions wait while one is open. */
    public static Object activeDialog;
    /** Set to make the player report its position on the next tick. */
    public static boolean forceSync;
    public static int startLimit;
    public static int startWindow;
    public static int endLimit;
    public static int endWindow;
    public static int targetMode;
    public static int targetX;
    public static int targetY;
    public static int statusCode;
    public static int statusValue;
    public static int hitX;
    public static int hitY;
    public static int hitDirection;
    public static int mode;
    public static byte currentSelection;
    /** Experience of each level (the rate shown on the HUD divides by it). */
    public static long[] levelCounts = new long[0];
    public static boolean stopped;
    public static boolean busy;
    public static boolean touchActive;
    public static boolean hidePopup;
    public static boolean bordered;
    public static boolean worldFlag;
    public static boolean autoMode;
    public static boolean autoPick;
    public static boolean modeLocked;
    public static boolean running;
    public static boolean enabled;
    public static boolean active;
    public static World primaryMode;
    public static Object activeMap;
    /** Button image of the login menu and its flag (LoginScreen3; null image: plain boxes). */
    public static Bitmap buttonImage;
    public static boolean loginFlag;

    public static void setFlag(boolean flag) {
        loginFlag = flag;
    }
    public static Object pendingAction;
    public static Object stopHandler;
    public static Object[] timeline;
    /** Control code sent with the client's requests (PacketSender4). */
    public static byte controlCode;
    /** Items waiting to be sent (PacketSender4). */
    public static SyncVector4 pendingItems = new SyncVector4();

    // ---- instance state of the game screen
    public Object currentView;
    public Object pendingView;
    public MenuItem2 pendingMenu;
    public Object pendingTask;
    public Object pendingUpdate;
    public Object activeLayers;
    public Object selectedItem;
    public Object hoveredItem;
    public boolean finished;
    public int phase;
    public int stage;
    public int confirmedStage;
    public int position;

    static {
        // The tangent table TrigTables2.atan2 searches (attack trails and projectiles aim with it);
        // nothing else builds it.
        TrigTables2.initTables();
    }

    /** The game screen. */
    public static World getInstance() {
        if (instance == null) {
            instance = new World();
            primaryMode = instance;
        }
        return instance;
    }

    /** Takes the half screen sizes the camera centres with. */
    public void refreshLayout() {
        halfScreenWidth = BackgroundScene.screenWidth2 / 2;
        halfScreenHeight = BackgroundScene.screenHeight / 2;
    }

    /** Recomputes the current state from the slot in use. */
    public void computeValue() {
        if (currentSlot >= 0 && currentSlot < stateTable.length) {
            currentState = stateTable[currentSlot];
        }
    }

    /** Shows the game screen again: the seven-field form, which has no other command, calls it once sent. */
    public void fire() {
        activate();
    }

    /** Brings the player's state to the server and stops a pending task. */
    public void syncState() {
        busy = false;
        this.pendingTask = null;
    }

    /** Sends a flag of the running task: kept as the status code. */
    public void sendFlag(int flag) {
        setStatus(flag, 0);
    }

    /** Shows a text (the file read by the caller) under a title on a text screen; its command closes it. */
    public void showFile(String title, String text, boolean scroll) {
        TextItem screen = new TextItem(title, text, text.length(), 0);
        screen.addDescriptor(new Descriptor(StringConstants.backLabel, 2, 1));
        screen.setListener((command, component) -> Binding.forTarget(GameApp.instance).setComponent(ScaledScreen.instance));
        Binding.forTarget(GameApp.instance).setComponent(screen);
    }

    /** Sends the text of the chat prompt as a chat line. */
    public void submit(String text, String label) {
        PacketSender4.getInstance().sendCommandMinus23(text);
        // The line closes after a send, as the prompt's own cancel closes it.
        PeriodicNotifier.getInstance().active = false;
    }

    /** Stops the prompt's timers: nothing runs on the prompt once it is closed. */
    public void resetTimers() {
    }

    /** Brings the screen state up to date and returns the game screen. */
    public static World refresh() {
        World world = getInstance();
        world.finished = world.pendingTask == null;
        return world;
    }

    /** View metrics from the canvas size (the canvas calls this from initLevelMetrics). */
    public static void load() {
        baseX = BackgroundScene.screenWidth2;
        viewHeight = BackgroundScene.screenHeight;
    }

    /** Sets the size of the screen box. */
    public static void setSize(int w, int h) {
        width = w;
        height = h;
    }

    /** Sets the mode of the game screen. */
    public void setMode(int mode) {
        World.mode = mode;
    }

    /** Forgets the world of the last map: its objects, selection and camera. */
    public static void resetState() {
        actors.removeAllElements();
        characters.removeAllElements();
        particles.removeAllElements();
        effects.removeAllElements();
        tiles.removeAllElements();
        markers.removeAllElements();
        nodes.removeAllElements();
        labels.removeAllElements();
        targets.removeAllElements();
        units = null;
        selection = null;
        selectedTarget = null;
        weather = null;
        cameraX = cameraY = cameraTargetX = cameraTargetY = 0;
    }

    /**
     * Draws the pending popup texts (World.popupList) one per line at the top of the screen, then
     * the notice tickers over the dialogs (both narrow the clip to their strip; it is reset after).
     */
    public static void renderPending(ScaledCanvas4 g) {
        for (int i = 0; i < popupList.size(); i++) {
            TextRenderer2.font.drawText(g, String.valueOf(popupList.elementAt(i)), halfScreenWidth,
                    4 + i * TextRenderer2.font.getHeight(), TextRenderer2.CENTER);
        }
        MarqueeText.draw(g);
        CommandHistory.render(g);
        g.setClip(0, 0, BackgroundScene.screenWidth2, BackgroundScene.screenHeight);
    }

    /** Sets the state of the game screen. */
    public void setState(int state) {
        World.state = state;
    }

    /** Resets the phase and stage of the running task. */
    public void reset() {
        this.phase = 0;
        this.stage = 0;
    }

    /** Notes the target a task works on: its mode and position. */
    public static void setTarget(int mode, int x, int y) {
        targetMode = mode;
        targetX = x;
        targetY = y;
    }

    /** Shows a status code with a value. */
    public static void setStatus(int code, int value) {
        statusCode = code;
        statusValue = value;
    }

    public static void startTask(int mode, int x, int y) {
        setTarget(mode, x, y);
        busy = true;
    }

    public static boolean isBusy() {
        return busy;
    }

    public static boolean isAutoPickEnabled() {
        return autoPick;
    }

    /** Turns the automatic play back on. */
    public static void resumeAuto() {
        autoMode = true;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static void setActive(boolean value) {
        active = value;
    }

    /** The character with this id (GameState3.serverId) among the characters, or null. */
    public static GameState3 findCharacter(int id) {
        for (int i = 0; i < characters.size(); i++) {
            GameState3 character = (GameState3) characters.elementAt(i);
            if (character.serverId == id) {
                return character;
            }
        }
        return null;
    }

    /** The unit of this item id in the current unit list, or null. */
    public static TimeSpan findUnitById(int id) {
        if (units != null) {
            for (int i = 0; i < units.length; i++) {
                if (units[i] != null && units[i].reference != null && units[i].reference.key == id) {
                    return units[i];
                }
            }
        }
        return null;
    }

    /** The tile renderer of this tile id, or null. */
    public static TileRenderer3 findTileById(int id) {
        for (int i = 0; i < tiles.size(); i++) {
            TileRenderer3 tile = (TileRenderer3) tiles.elementAt(i);
            if (tile.id == id) {
                return tile;
            }
        }
        return null;
    }

    public void onEvent(int index, Object payload) {
        if (CommandHandler4.getInstance().handleCommand(index, payload)) {
            // the mod menu's options are kept in its settings record after each change
            CommandHandler4.saveSettings();
            return;
        }
        this.selectedItem = payload;
        selectedIndex = index;
    }

    /**
     * Key '#' (35) in the game opens the mod menu: its status (100), options (113) and timing (127) lists.
     * Another typed character (not a keypad key, which the canvas keeps for moving) goes to the chat
     * line, which opens once it holds text (PeriodicNotifier.configure); while it is open every key
     * goes to it.
     */
    public void onKey(int key) {
        PeriodicNotifier chat = PeriodicNotifier.getInstance();
        if (chat.active || key >= 32 && key != 35 && key != 42 && (key < 48 || key > 57)) {
            chat.configure(key, this, "");
        } else if (key == 35) {
            SyncVector4 items = new SyncVector4();
            items.addElement(new MenuItem2("", 100));
            items.addElement(new MenuItem2("", 113));
            items.addElement(new MenuItem2("", 127));
            BackgroundScene.buttonBuffer.setItems(items);
        }
    }

    /** Counts one use of a health potion. */
    public static void useHpPotion() {
        if (hpPotionCount > 0) {
            hpPotionCount--;
        }
    }

    /** Counts one use of a mana potion. */
    public static void useMpPotion() {
        if (mpPotionCount > 0) {
            mpPotionCount--;
        }
    }

    /** Shows a floating label at a world position. */
    public static void showLabel(String text, int x, int y, int kind, int time, int color) {
        labels.addElement(new Object[] {text, new int[] {x, y, time, color}});
    }

    /**
     * Notes where a skill layer first shows on its target (the point and the caster's facing);
     * what the missing screen did with it is not known, so only the point is kept.
     */
    public static void applyTransform(int x, int y, int direction) {
        hitX = x;
        hitY = y;
        hitDirection = direction;
    }

    /** Index of the world-map entry under the pointer, or -1. */
    public static int findHoverIndex() {
        return -1;
    }

    /** Drops the targets that left the world. */
    public static void updateTargets() {
        for (int i = targets.size() - 1; i >= 0; i--) {
            if (!characters.contains(targets.elementAt(i))) {
                targets.removeElementAt(i);
            }
        }
    }

    /** Moves the chat view to the newest line of the selected chat log (MessageLog follows new lines with it). */
    public void scrollToEnd() {
        lastIndex = MenuModel.getInstance().getSelectedItem().lines.size() - 1;
    }

    /** Id of the tile under the player. */
    public static short readTileId() {
        return (short) Mode.tileFlagsAt(GameState3.getInstance().originX, GameState3.getInstance().originY2);
    }

    /** Id and index of the current route entry. */
    public static byte currentId() {
        return (byte) targetMode;
    }

    public static short currentIndex() {
        return (short) targetX;
    }

    public static void clearEntry(int slot) {
        setTarget(slot, 0, 0);
    }

    public void refreshView() {
        this.pendingView = this.currentView;
    }

    /** Whether an item panel (trade, upgrade) is open over the game screen. */
    public static boolean isOpen() {
        return getInstance().currentView != null;
    }

    /** Drops the input the open panel still waits on. */
    public static void flushInput() {
        getInstance().flushPending();
    }

    public void refreshInventory() {
        this.selectedItem = null;
    }

    /**
     * Stand-in for the map's tile art (not shipped): every cell of Mode's grid that has flags is
     * filled as a block, so floors and walls show where the characters stand.
     */
    private static void paintTiles(ScaledCanvas4 g) {
        int size = Mode.tileSize;
        int bottom = cameraY + BackgroundScene.screenHeight;
        int right = cameraX + BackgroundScene.screenWidth2;
        g.setColor(0x6B5A3E);
        for (int row = cameraY / size; row < Mode.rows && row * size < bottom; row++) {
            for (int col = cameraX / size; col < Mode.columns && col * size < right; col++) {
                if (Mode.cellFlags[row * Mode.columns + col] != 0) {
                    g.fillRect(col * size, row * size, size, size);
                }
            }
        }
    }

    /** Counts the HUD timers down: the expired ones leave World.timers. */
    public static void updateHud() {
        for (int i = timers.size() - 1; i >= 0; i--) {
            TimedTag tag = (TimedTag) timers.elementAt(i);
            tag.refresh();
            if (tag.expired) {
                timers.removeElementAt(i);
            }
        }
    }

    /**
     * The HUD: the timers right-aligned down the right edge, and the player's skills (Animation in
     * GameState3.background) with their cooldown bars in a row above the soft keys.
     */
    private static void paintHud(ScaledCanvas4 g) {
        for (int i = 0; i < timers.size(); i++) {
            ((TimedTag) timers.elementAt(i)).draw(g, BackgroundScene.screenWidth2 - 4, 24 + i * 14);
        }
        GameState3 player = GameState3.getInstance();
        if (player != null && player.background != null) {
            int y = BackgroundScene.screenHeight - GameScreen11.softKeyHeight - 14;
            for (int i = 0; i < player.background.size(); i++) {
                ((Animation) player.background.elementAt(i)).draw(14 + i * 22, y, g);
            }
        }
    }

    /**
     * A tap at world point (x, y): a monster there (within a tile) becomes the player's target
     * (GameState3.anchor), else another character there its focus (hoveredNode), else the player
     * walks to the point.
     */
    static void tapAt(GameState3 player, int x, int y) {
        for (int i = 0; i < actors.size(); i++) {
            if (actors.elementAt(i) instanceof Actor5) {
                Actor5 monster = (Actor5) actors.elementAt(i);
                if (Math.abs(monster.originX - x) < Mode.tileSize
                        && Math.abs(monster.originY2 - y) < Mode.tileSize) {
                    player.anchor = monster;
                    return;
                }
            }
        }
        for (int i = 0; i < characters.size(); i++) {
            GameState3 other = (GameState3) characters.elementAt(i);
            if (other != player && Math.abs(other.originX - x) < Mode.tileSize
                    && Math.abs(other.originY2 - y) < Mode.tileSize) {
                player.hoveredNode = other;
                return;
            }
        }
        player.waypoint = new Point32(x, y);
    }

    /** Shows the game screen over the stage background of the current stage (Mode.currentMode). */
    public void activate() {
        super.activate();
        BackgroundScene.loadScene(Mode.currentMode);
    }

    /** Shows the game screen again (the world map's close command). */
    public void update() {
        activate();
    }

    /** The soft keys (GameScreen11), then this frame's presses are cleared, as every screen does. */
    public void updateSelection() {
        super.updateSelection();
        BackgroundScene.clearKeysDown();
    }

    /**
     * Advances the world one frame: taps and the fire key, the player and its targets, the other
     * characters and the monsters (Actor5 in World.actors), the running effects, the weather, the
     * floating labels, the HUD timers, the notice tickers and the camera, which eases toward the
     * target the player's update sets and stays inside the map.
     */
    public void tick() {
        refreshLayout();
        GameState3 player = GameState3.getInstance();
        if (player != null) {
            // The player's update walks it with the arrow keys itself; a tap (released near where it
            // was pressed) above the soft-key bar, with no dialog open, goes to tapAt.
            if (BackgroundScene.pointerUp && BackgroundScene.tapPending
                    && BackgroundScene.activeLayer == null
                    && BackgroundScene.pointerY < BackgroundScene.screenHeight - GameScreen11.softKeyHeight - 5) {
                BackgroundScene.pointerUp = false;
                tapAt(player, cameraX + BackgroundScene.pointerX, cameraY + BackgroundScene.pointerY);
            }
            // Fire (keypad 5), once per press: when its cooldown has run out the player uses its
            // active skill (tick starts the cooldown and casts the skill's effect group) on its targets
            // (GameState3.refreshTargets puts the effect on them and sends the attack lists).
            if (BackgroundScene.keyDownState[5] && player.activeNode != null) {
                BackgroundScene.keyDownState[5] = false;
                if (!player.activeNode.isRunning()) {
                    player.tick(player.nodeGroup, player.direction);
                    player.refreshTargets();
                }
            }
            player.update();
            player.updateTargeting();
        }
        for (int i = 0; i < characters.size(); i++) {
            GameState3 character = (GameState3) characters.elementAt(i);
            if (character != player) {
                character.update();
            }
        }
        for (int i = 0; i < actors.size(); i++) {
            if (actors.elementAt(i) instanceof Actor5) {
                ((Actor5) actors.elementAt(i)).update();
            }
        }
        for (int i = EffectScheduler.pendingTasks.size() - 1; i >= 0; i--) {
            ((EffectScheduler) EffectScheduler.pendingTasks.elementAt(i)).update();
        }
        for (int i = EffectScheduler.activeTasks.size() - 1; i >= 0; i--) {
            ((EffectScheduler) EffectScheduler.activeTasks.elementAt(i)).update();
        }
        if (weather != null) {
            weather.update();
        }
        for (int i = labels.size() - 1; i >= 0; i--) {
            int[] label = (int[]) ((Object[]) labels.elementAt(i))[1];
            label[1]--;
            if (--label[2] <= 0) {
                labels.removeElementAt(i);
            }
        }
        updateHud();
        MarqueeText.advance();
        CommandHistory.update();
        cameraX += (cameraTargetX - cameraX) / 2;
        cameraY += (cameraTargetY - cameraY) / 2;
        cameraX = Math.max(0, Math.min(cameraX, Mode.mapWidth - BackgroundScene.screenWidth2));
        cameraY = Math.max(0, Math.min(cameraY, Mode.bottomLimit - BackgroundScene.screenHeight));
    }

    /**
     * Fills the screen black (as LoginScreen3 and SettingsScreen5 do: the sky stage clears only above its
     * cloud rows) and draws the stage background, then the world under the camera (map cells, monsters,
     * characters, player, effects, floating labels), the weather, the HUD, and the screen's soft keys on top.
     */
    public void paint(ScaledCanvas4 g) {
        g.setColor(0);
        g.fillRect(0, 0, BackgroundScene.screenWidth2, BackgroundScene.screenHeight);
        BackgroundScene.render(g);
        g.translate(-cameraX, -cameraY);
        paintTiles(g);
        GameState3 player = GameState3.getInstance();
        for (int i = 0; i < actors.size(); i++) {
            if (actors.elementAt(i) instanceof Actor5) {
                ((Actor5) actors.elementAt(i)).renderAll(g);
            }
        }
        for (int i = 0; i < characters.size(); i++) {
            GameState3 character = (GameState3) characters.elementAt(i);
            if (character != player) {
                character.render2(g);
                character.drawSelf(g);
            }
        }
        if (player != null) {
            player.render2(g);
        }
        for (int i = 0; i < EffectScheduler.pendingTasks.size(); i++) {
            ((EffectScheduler) EffectScheduler.pendingTasks.elementAt(i)).render(g);
        }
        for (int i = 0; i < EffectScheduler.activeTasks.size(); i++) {
            ((EffectScheduler) EffectScheduler.activeTasks.elementAt(i)).render(g);
        }
        for (int i = 0; i < labels.size(); i++) {
            Object[] label = (Object[]) labels.elementAt(i);
            int[] at = (int[]) label[1];
            TextRenderer2.font.drawText(g, (String) label[0], at[0], at[1], TextRenderer2.CENTER);
        }
        g.translate(cameraX, cameraY);
        if (weather != null) {
            weather.render(g);
        }
        paintHud(g);
        PeriodicNotifier.getInstance().draw(g);
        super.paint(g);
    }

    public void flushPending() {
        this.pendingTask = null;
        this.pendingUpdate = null;
    }

    public void enterTrigger(Object trigger, boolean stop, boolean follow) {
        this.pendingTask = trigger;
    }

    public void requestFollow(int leaderId) {
        this.pendingTask = findCharacter(leaderId);
    }
}
