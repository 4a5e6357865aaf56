package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.StandInServer.receive;
import static unnamed.StandInServer.waitUntil;

import org.junit.Test;

/** World state and camera, map tiles, HUD timers and the world map's travel command. */
public class WorldTest {

    @Test
    public void worldStateFindsUnitsAndForgetsTheLastMap() {
        TimeSpan unit = new TimeSpan();
        unit.reference = new Item((short) 42, (byte) 0, (byte) 0, "", "", (byte) 0, (short) 0, (short) 0, false);
        World.units = new TimeSpan[] {null, unit};
        assertSame(unit, World.findUnitById(42));
        assertNull(World.findUnitById(7));
        World.showLabel("", 10, 20, 0, 3, 0xFFFFFF);
        assertEquals(1, World.labels.size());
        World.cameraX = 50;
        World.resetState();
        assertEquals(0, World.labels.size());
        assertNull(World.units);
        assertEquals(0, World.cameraX);
    }

    @Test
    public void aTapTargetsAMonsterOrACharacterOrWalks() {
        Mode.tileSize = 24;
        World.resetState();
        Actor5 monster = new Actor5();
        monster.originX = 200;
        monster.originY2 = 100;
        World.actors.addElement(monster);
        GameState3 other = new GameState3();
        other.originX = 300;
        other.originY2 = 100;
        World.characters.addElement(other);
        GameState3 player = new GameState3();
        World.tapAt(player, 205, 110);
        assertSame(monster, player.anchor);
        World.tapAt(player, 290, 95);
        assertSame(other, player.hoveredNode);
        World.tapAt(player, 400, 100);
        assertEquals(400, player.waypoint.left);
        assertEquals(100, player.waypoint.top);
        World.resetState();
    }

    @Test
    public void mapTilesAnswerFlagsAndSnapToTheirStart() {
        Mode.tileSize = 24;
        Mode.setGrid(3, 2, new int[] {0, 2, 0, 2, 2, 6});
        assertEquals(72, Mode.mapWidth);
        assertTrue(Mode.hasTileFlag(30, 5, 2));
        assertFalse(Mode.hasTileFlag(5, 5, 2));
        assertTrue(Mode.hasTileFlag(50, 30, 4));
        assertEquals(0, Mode.tileFlagsAt(-1, 0));
        assertEquals(0, Mode.tileFlagsAt(100, 0));
        assertEquals(48, Mode.snapToTile(50));
    }

    @Test
    public void groundIsFoundUnderAPointOrNotAtAll() {
        Mode.tileSize = 24;
        // column 0: ground in row 2; column 1: no ground
        Mode.setGrid(2, 3, new int[] {0, 0, 0, 0, 2, 0});
        int[] spot = new int[2];
        assertTrue(Mode.findGround(5, 0, spot));
        assertEquals(5, spot[0]);
        assertEquals(48, spot[1]);
        assertEquals(48, Mode.groundYAt(5, 10));
        assertFalse(Mode.findGround(30, 0, spot));
        assertEquals(10, Mode.groundYAt(30, 10));
        assertTrue(Mode.scanRange(5, 30, 24));
        assertFalse(Mode.scanRange(5, 0, 24));
    }

    @Test
    public void cooldownBarCountsDown() throws Exception {
        Animation skill = new Animation();
        skill.startTime = System.currentTimeMillis();
        skill.duration = 150;
        // isRunning is true while the cooldown still runs
        assertTrue(skill.isRunning());
        Thread.sleep(200);
        assertFalse(skill.isRunning());
    }

    @Test
    public void hudDropsTheTimersThatRanOut() {
        World.timers.removeAllElements();
        TimedTag done = new TimedTag((short) 1, (short) -1, 0L, "", (byte) 1);
        TimedTag running = new TimedTag((short) 2, (short) -1, 60L, "", (byte) 1);
        // only kind 1 counts down: a plain tag stays whatever its time
        TimedTag plain = new TimedTag((short) 3, (short) -1, 0L, "", (byte) 0);
        World.timers.addElement(done);
        World.timers.addElement(running);
        World.timers.addElement(plain);
        World.updateHud();
        assertEquals(2, World.timers.size());
        assertSame(running, World.timers.elementAt(0));
        assertSame(plain, World.timers.elementAt(1));
    }

    @Test
    public void worldMapOpensMinimisesStartsTravelAndClosesBackToTheGame() throws Exception {
        if (ScaledScreen.instance == null) {
            ScaledScreen.instance = new ScaledScreen();
        }
        if (BackgroundScene.instance == null) {
            new BackgroundScene();
        }
        BackgroundScene.initGame();
        World.getInstance().activate();
        ScaledCanvas4 g = new ScaledCanvas4(Bitmap.createFilled(480, 320).getDrawer());
        GameScreen10 map = GameScreen10.getInstance();
        map.activate();
        assertSame(map, BackgroundScene.currentMode);
        map.tick();
        map.paint(g);
        map.onEvent(1001, null);
        map.tick();
        map.paint(g);
        map.onEvent(14004, null);
        Thread.sleep(300);
        assertFalse(Mode.loading);
        map.onEvent(1000, null);
        assertSame(World.getInstance(), BackgroundScene.currentMode);
    }

    @Test
    public void worldMapSendsTheTravelPickOnlyWhenTheSameTileIsPickedTwice() throws Exception {
        if (ScaledScreen.instance == null) {
            ScaledScreen.instance = new ScaledScreen();
        }
        if (BackgroundScene.instance == null) {
            new BackgroundScene();
        }
        StandInServer server = StandInServer.start();
        try {
            NetworkClient client = NetworkClient.getInstance();
            client.listener = Controller.createLoader();
            client.connect("127.0.0.1", server.port);
            server.line("recv -27");
            BackgroundScene.initGame();
            World.getInstance().activate();
            GameScreen10 map = new GameScreen10();
            map.activate();
            // one 4 px step on the tile the cursor opens on is the first pick, not the confirming one
            BackgroundScene.keyLatchState[6] = true;
            map.updateSelection();
            BackgroundScene.clearKeyLatches();
            Thread.sleep(500);
            for (String line : server.lines) {
                assertFalse(line, line.startsWith("recv -30/-70"));
            }
            BackgroundScene.keyLatchState[6] = true;
            map.updateSelection();
            BackgroundScene.clearKeyLatches();
            server.line("recv -30/-70");
        } finally {
            server.stop();
        }
    }

    /** The canvas and a player with one skill, as the incoming-message handler leaves them. */
    private static GameState3 playerWithASkill() {
        if (ScaledScreen.instance == null) {
            ScaledScreen.instance = new ScaledScreen();
        }
        if (BackgroundScene.instance == null) {
            new BackgroundScene();
        }
        BackgroundScene.initGame();
        World.resetState();
        EffectScheduler.activeTasks.removeAllElements();
        Mode.tileSize = 24;
        Mode.setGrid(20, 10, new int[200]);
        GameState3 player = GameState3.getInstance();
        player.originX = 100;
        player.originY2 = 100;
        player.active2 = true;
        player.isPrimary = true;
        player.controller = new ItemRecord6();
        Animation skill = new Animation();
        skill.sprite = new ItemDef();
        skill.duration = 60000;
        skill.repeatCount = 3;
        player.activeNode = skill;
        player.nodeGroup = new NodeGroup();
        player.nodeGroup.size = 1;
        player.nodeGroup.entries = new Stats[0];
        player.nodeGroup.children = new Stats[0];
        AnimationSet effect = new AnimationSet();
        effect.frames = new FrameInfo[] {new FrameInfo(), new FrameInfo()};
        World.animationSets = new AnimationSet[] {effect};
        return player;
    }

    private static Actor5 monster(int id, int x, int y) {
        Actor5 monster = new Actor5();
        monster.slotId = (byte) id;
        monster.originX = x;
        monster.originY2 = y;
        monster.phase = 2;
        World.actors.addElement(monster);
        return monster;
    }

    @Test
    public void fireUsesTheSkillOnTheTappedMonsterAndWaitsForItsCooldown() {
        GameState3 player = playerWithASkill();
        Actor5 target = monster(0, 150, 100);
        Actor5 near = monster(1, 200, 100);
        World world = World.getInstance();
        World.tapAt(player, 150, 100);
        BackgroundScene.keyDownState[5] = true;
        world.tick();
        assertFalse(BackgroundScene.keyDownState[5]);
        assertEquals(2, player.layers.length);
        assertSame(target, player.layers[0].model);
        assertSame(near, player.layers[1].model);
        // the cooldown runs, and the trail between the two targets is on the game screen
        assertTrue(player.activeNode.isRunning());
        assertEquals(1, EffectScheduler.activeTasks.size());
        world.paint(new ScaledCanvas4(Bitmap.createFilled(480, 320).getDrawer()));
        assertTrue(player.layers[0].visible);
        AnimationState[] layers = player.layers;
        BackgroundScene.keyDownState[5] = true;
        world.tick();
        assertSame(layers, player.layers);
        // the trail steps on odd canvas frames and leaves after a few of them
        for (int i = 0; i < 12; i++) {
            BackgroundScene.frameCounter++;
            world.tick();
        }
        assertEquals(0, EffectScheduler.activeTasks.size());
        World.resetState();
    }

    @Test
    public void anArrowWalksWhileHeldAndEachPressIsReadOnceHoweverShort() throws Exception {
        BackgroundScene.running = false;
        DesktopHost host = new DesktopHost(480, 320);
        for (int i = 0; i < 2000 && host.job == null; i++) {
            host.step();
            Thread.sleep(1);
        }
        GameState3 player = playerWithASkill();
        int[] ground = new int[200];
        java.util.Arrays.fill(ground, 160, 180, 2);
        Mode.setGrid(20, 10, ground);
        player.originY2 = 8 * Mode.tileSize + 1;
        player.state = 1;
        World.getInstance().activate();
        // left, pressed and let go: the player walks left and then stands
        int x = player.originX;
        host.job.write(-3);
        frames(host, 4);
        host.job.seek(-3);
        frames(host, 10);
        int stood = player.originX;
        assertTrue(stood < x);
        frames(host, 5);
        assertEquals(stood, player.originX);
        // right after left: the player walks right
        host.job.write(-4);
        frames(host, 4);
        host.job.seek(-4);
        frames(host, 10);
        assertTrue(player.originX > stood);
        // fire pressed and let go before the next frame still uses the skill
        host.job.write(-5);
        host.job.seek(-5);
        host.step();
        assertTrue(player.activeNode.isRunning());
        // the presses were cleared frame by frame: '#' opens the menu on its first entry, and F2 closes it
        host.job.write(35);
        host.job.seek(35);
        host.step();
        assertEquals(0, BackgroundScene.buttonBuffer.selectedIndex);
        host.job.write(-7);
        host.job.seek(-7);
        host.step();
        assertFalse(BackgroundScene.buttonBuffer.needsLayout);
        Mode.setGrid(20, 10, new int[200]);
        World.resetState();
    }

    @Test
    public void snowOfTypeOneDrawsItsTenFlakesWhateverCountIsPassed() throws Exception {
        playerWithASkill();
        BackgroundScene.screenWidth2 = 480;
        BackgroundScene.screenHeight = 320;
        World.cameraX = 0;
        World.cameraY = 0;
        SnowParticles snow = new SnowParticles((byte) 1, false, 40);
        java.lang.reflect.Field field = SnowParticles.class.getDeclaredField("particles");
        field.setAccessible(true);
        java.util.Vector flakes = (java.util.Vector) field.get(snow);
        assertEquals(10, flakes.size());
        ScaledCanvas4 g = new ScaledCanvas4(Bitmap.createFilled(480, 320).getDrawer());
        // update and render walk the same ten flakes (a count of 40 would run past them)
        int fell = 0;
        for (int i = 0; i < 3; i++) {
            int[] heights = new int[10];
            for (int j = 0; j < 10; j++) {
                heights[j] = ((Size) flakes.elementAt(j)).height;
            }
            snow.update();
            snow.render(g);
            for (int j = 0; j < 10; j++) {
                if (((Size) flakes.elementAt(j)).height == heights[j] + 10) {
                    fell++;
                }
            }
        }
        assertTrue(fell > 0);
    }

    @Test
    public void twoTrailsKeepTheirOwnSecondColour() throws Exception {
        TrigTables2.initTables();
        EffectScheduler.activeTasks.removeAllElements();
        SyncVector4 first = new SyncVector4();
        first.addElement(new CellState3(30, 10));
        TrailEmitter.spawn(first, new CellState3(10, 10), true, 0x111111);
        SyncVector4 second = new SyncVector4();
        second.addElement(new CellState3(30, 10));
        TrailEmitter.spawn(second, new CellState3(10, 10), true, 0x222222);
        java.lang.reflect.Field colors = TrailEmitter.class.getDeclaredField("colors");
        colors.setAccessible(true);
        // the second spawn leaves the first trail's second colour as it was
        assertEquals(0x111111, ((int[]) colors.get(EffectScheduler.activeTasks.elementAt(0)))[1]);
        assertEquals(0x222222, ((int[]) colors.get(EffectScheduler.activeTasks.elementAt(1)))[1]);
        EffectScheduler.activeTasks.removeAllElements();
    }

    // ---- with the stand-in server (stubs/GameServerStub.java), as NetworkTest does

    /** Runs the host's frames (tick, paint) as its timer does. */
    private static void frames(DesktopHost host, int n) throws Exception {
        for (int i = 0; i < n; i++) {
            host.step();
            Thread.sleep(20);
        }
    }

    @Test
    public void enteringTheMapWalkingAttackingAndOpeningTheWorldMapReachTheServer() throws Exception {
        System.setProperty("user.home", java.nio.file.Files.createTempDirectory("world-home").toFile().getPath());
        if (DataStore.readText("random") == null) {
            DataStore.writeText("random", "r1");
        }
        StandInServer server = StandInServer.start();
        int port = server.port;
        try {
            IpListLoader.parseSource("local:127.0.0.1:" + port + ":0");
            IpListLoader.saveToStorage();
            // The host as the program starts it, up to its tab (slot 5).
            BackgroundScene.running = false;
            DesktopHost host = new DesktopHost(480, 320);
            for (int i = 0; i < 2000 && host.job == null; i++) {
                host.step();
                Thread.sleep(1);
            }
            NetworkClient client = NetworkClient.getInstance();
            client.listener = Controller.createLoader();
            client.connect("127.0.0.1", port);
            server.line("recv -27");
            PacketSender4 sender = PacketSender4.getInstance();
            sender.sendThreeStringsB("walker", "pw", "x");
            sender.sendTypedMinus125("walker", 1, 26);
            waitUntil(() -> SelectionMenu.getInstance().labels != null
                    && "walker".equals(SelectionMenu.getInstance().labels[0]));
            sender.sendTypedMinus126("walker");
            waitUntil(() -> World.actors.size() == 2);
            assertSame(World.getInstance(), BackgroundScene.currentMode);
            GameState3 player = GameState3.getInstance();
            // stand on the floor first, then walk right (key -4 held)
            frames(host, 40);
            int x = player.originX;
            server.lines.clear();
            host.job.write(-4);
            frames(host, 30);
            host.job.seek(-4);
            frames(host, 2);
            assertTrue(player.originX > x);
            server.line("recv 1 ");
            // tap a monster and let the frames run (the per-frame targeting keeps the one in reach), then fire
            Actor5 target = (Actor5) World.actors.elementAt(0);
            int tapX = target.originX - World.cameraX;
            int tapY = target.originY2 - World.cameraY - 4;
            host.job.writePair(tapX, tapY);
            host.step();
            host.job.advance(tapX, tapY);
            frames(host, 10);
            host.job.write(-5);
            host.step();
            host.job.seek(-5);
            frames(host, 2);
            // the skill the server gave goes out as the attack list (both monsters), their new hit points come back
            server.line("recv 60 +");
            waitUntil(() -> target.frameIndex2 == 90 && ((Actor5) World.actors.elementAt(1)).frameIndex2 == 140);
            // the world map opens on the server's word
            Thread.sleep(1100);
            sender.sendCommandMinus23("/map");
            waitUntil(() -> BackgroundScene.currentMode instanceof GameScreen10);
        } finally {
            server.stop();
        }
    }

    /** Ink (not black) in the box x0..x1, y0..y1 of the screen. */
    private static int inkIn(Bitmap screen, int x0, int y0, int x1, int y1) {
        int ink = 0;
        for (int y = Math.max(0, y0); y < Math.min(screen.getHeight(), y1); y++) {
            for (int x = Math.max(0, x0); x < Math.min(screen.getWidth(), x1); x++) {
                if ((screen.getPixels()[y * screen.getWidth() + x] & 0xFFFFFF) != 0) {
                    ink++;
                }
            }
        }
        return ink;
    }

    @Test
    public void anotherPlayerIsDrawnWhereItStandsAndFollowsItsMoves() throws Exception {
        playerWithASkill();
        BackgroundScene.screenWidth2 = 480;
        BackgroundScene.screenHeight = 320;
        World.cameraX = World.cameraY = World.cameraTargetX = World.cameraTargetY = 0;
        GameState3.getInstance().cameraFollow = false;
        int[] ground = new int[200];
        java.util.Arrays.fill(ground, 100, 120, 2);
        Mode.setGrid(20, 10, ground);
        receive(Controller.CHAR_ADD, 7, "beta", (short) 100, (short) 120, (byte) 1);
        Bitmap screen = Bitmap.createFilled(480, 320);
        ScaledCanvas4 g = new ScaledCanvas4(screen.getDrawer());
        World.getInstance().paint(g);
        // its name over the place it stands
        assertTrue(inkIn(screen, 60, 80, 140, 120) > 0);
        receive(Controller.CHAR_MOVE, 7, (short) 300, (short) 120);
        for (int i = 0; i < 20; i++) {
            World.getInstance().tick();
        }
        java.util.Arrays.fill(screen.getPixels(), 0);
        World.getInstance().paint(g);
        assertEquals(0, inkIn(screen, 60, 80, 140, 120));
        assertTrue(inkIn(screen, 260, 80, 340, 120) > 0);
        GameState3.getInstance().cameraFollow = true;
        World.resetState();
    }

    @Test
    public void anotherPlayerFallingInLandsAndDoesNotHangAtAMovePointItFellPast() throws Exception {
        playerWithASkill();
        int[] ground = new int[200];
        java.util.Arrays.fill(ground, 100, 120, 2);
        Mode.setGrid(20, 10, ground);
        // it enters in the air; the first point of its fall comes, the next is not there yet
        receive(Controller.CHAR_ADD, 7, "beta", (short) 100, (short) 20, (byte) 1);
        receive(Controller.CHAR_MOVE, 7, (short) 100, (short) 50);
        GameState3 other = (GameState3) World.characters.elementAt(0);
        for (int i = 0; i < 40; i++) {
            World.getInstance().tick();
        }
        assertEquals(120, other.originY2);
        World.resetState();
    }

    /** Pixels in the top 12 rows (where the notice ticker's strip lies) that are not black. */
    private static int topStripInk(Bitmap screen) {
        int ink = 0;
        for (int i = 0; i < screen.getWidth() * 12; i++) {
            if ((screen.getPixels()[i] & 0xFFFFFF) != 0) {
                ink++;
            }
        }
        return ink;
    }

    @Test
    public void aServerNoticeShowsOnTheTopTickerAndLeavesOnceScrolledOff() throws Exception {
        int width = BackgroundScene.screenWidth2;
        int height = BackgroundScene.screenHeight;
        BackgroundScene.screenWidth2 = 240;
        BackgroundScene.screenHeight = 320;
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        java.io.DataOutputStream out = new java.io.DataOutputStream(bytes);
        out.writeUTF("notice");
        out.writeShort(5);
        Controller.createLoader().onInput(new Packet2((byte) Controller.NOTICE, bytes.toByteArray()));
        Bitmap screen = Bitmap.createFilled(240, 320);
        ScaledCanvas4 g = new ScaledCanvas4(screen.getDrawer());
        int framesShown = 0;
        int ink = 0;
        for (int i = 0; i < 80; i++) {
            World.getInstance().tick();
            java.util.Arrays.fill(screen.getPixels(), 0);
            World.renderPending(g);
            ink = topStripInk(screen);
            framesShown += ink > 0 ? 1 : 0;
        }
        BackgroundScene.screenWidth2 = width;
        BackgroundScene.screenHeight = height;
        assertTrue(framesShown > 5);
        assertEquals(0, ink);
    }

    @Test
    public void aMissingTabImageLeavesTheTapToTheScreen() {
        // No /tab.png is shipped: the loader's transparent placeholder must not become a tab over the login rows.
        BackgroundScene.screenWidth2 = 480;
        BackgroundScene.screenHeight = 320;
        BackgroundScene.pointerUp = true;
        BackgroundScene.pointerX = 270;
        BackgroundScene.pointerY = 193;
        TabView tab = new TabView();
        tab.update();
        tab.rebuild();
        assertTrue(BackgroundScene.pointerUp);
        assertFalse(BackgroundScene.buttonBuffer != null && BackgroundScene.buttonBuffer.needsLayout);
        BackgroundScene.pointerUp = false;
    }

    @Test
    public void theGameScreenCoversThePreviousScreenWithoutBackgroundArt() {
        if (ScaledScreen.instance == null) {
            ScaledScreen.instance = new ScaledScreen();
        }
        if (BackgroundScene.instance == null) {
            new BackgroundScene();
        }
        BackgroundScene.initGame();
        BackgroundScene.screenWidth2 = 480;
        BackgroundScene.screenHeight = 320;
        World.load();
        Mode.currentMode = 0;
        // stage 0 (sky) clears only above its cloud rows, here the loader's placeholders
        World.getInstance().activate();
        Bitmap screen = Bitmap.createFilled(480, 320);
        java.util.Arrays.fill(screen.getPixels(), 0xFFFF00FF);
        World.getInstance().paint(new ScaledCanvas4(screen.getDrawer()));
        assertEquals(0, screen.getPixels()[100 * 480 + 10] & 0xFFFFFF);
        assertEquals(0, screen.getPixels()[200 * 480 + 240] & 0xFFFFFF);
    }
}
