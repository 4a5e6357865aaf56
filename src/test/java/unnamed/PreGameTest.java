package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Pre-game screens (H4): server list download/cache, server grid, client-type picker, login and
 * registration form. Every address used is on this machine.
 */
public class PreGameTest {

    @BeforeClass
    public static void startCanvas() throws IOException {
        File home = Files.createTempDirectory("pregame-home").toFile();
        System.setProperty("user.home", home.getPath());
        System.setProperty("java.util.prefs.userRoot", home.getPath());
        IpListLoader.parseSource("local:127.0.0.1:14444:0");
        IpListLoader.saveToStorage();
        if (ScaledScreen.instance == null) {
            ScaledScreen.instance = new ScaledScreen();
        }
        if (BackgroundScene.instance == null) {
            new BackgroundScene();
        }
        BackgroundScene.initGame();
    }

    @Before
    public void resetInput() {
        BackgroundScene.screenWidth2 = 240;
        BackgroundScene.screenHeight = 320;
        BackgroundScene.clearKeyLatches();
        BackgroundScene.clearKeysDown();
        BackgroundScene.pointerUp = false;
        BackgroundScene.pointerDown = false;
        BackgroundScene.activeLayer = null;
        // A started host turns the touch layout on.
        BackgroundScene.hudVisible = false;
        RemoteConfig.synced = false;
    }

    private static int closedPort() throws IOException {
        ServerSocket s = new ServerSocket(0);
        int port = s.getLocalPort();
        s.close();
        return port;
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static String shownText() throws Exception {
        return ((String[]) field(BackgroundScene.messageBus, "lines"))[0];
    }

    // ---- server list ----

    @Test
    public void serverListFallsBackToTheCachedRecordAfterAFailedDownload() throws Exception {
        IpListLoader.parseSource("cached:127.0.0.1:4000:1");
        IpListLoader.saveToStorage();
        IpListLoader.parseSource("other:127.0.0.2:1:0");
        IpListLoader.listUrl = "http://127.0.0.1:" + closedPort() + "/list.txt";
        assertFalse(IpListLoader.refresh());
        IpListLoader.loadFromHq();
        assertEquals("cached", IpListLoader.ipEntryDisplayNames[0]);
        assertEquals("127.0.0.1", IpListLoader.serverHosts[0]);
        assertEquals(4000, IpListLoader.serverPorts[0]);
        assertEquals(1, IpListLoader.serverTypes[0]);
    }

    @Test
    public void withoutRecordOrSettingTheListIsTheLocalStandIn() {
        DataStore.deleteEntry("NJIP");
        IpListLoader.loadFromHq();
        assertEquals("127.0.0.1", IpListLoader.serverHosts[0]);
        assertEquals(14444, IpListLoader.serverPorts[0]);
        assertNotNull(DataStore.readBytes("NJIP"));
        assertTrue(IpListLoader.listUrl.startsWith("http://127.0.0.1:"));
    }

    @Test
    public void downloadedListIsParsedAndCached() throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/list.txt", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                byte[] body = "one:127.0.0.1:5001:0\ntwo:127.0.0.1:5002:2".getBytes("UTF-8");
                ex.sendResponseHeaders(200, body.length);
                OutputStream out = ex.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        http.start();
        try {
            IpListLoader.listUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/list.txt";
            assertTrue(IpListLoader.refresh());
        } finally {
            http.stop(0);
        }
        assertEquals(2, IpListLoader.ipEntryDisplayNames.length);
        IpListLoader.parseSource("other:127.0.0.2:1:0");
        IpListLoader.loadEmbedded();
        assertEquals("two", IpListLoader.ipEntryDisplayNames[1]);
        assertEquals(5002, IpListLoader.serverPorts[1]);
        assertEquals(2, IpListLoader.serverTypes[1]);
    }

    @Test
    public void serverListSettingWinsOverTheCache() {
        RemoteConfig.synced = true;
        RemoteConfig.label = "setting:127.0.0.1:6000:0";
        IpListLoader.loadFromHq();
        assertEquals("setting", IpListLoader.ipEntryDisplayNames[0]);
        assertSame(IpListLoader.serverHosts, RemoteConfig.extras);
        RemoteConfig.synced = false;
    }

    @Test
    public void anEntryWhoseTimeRanOutIsBlocked() {
        IpListLoader.parseSource("open:127.0.0.1:1:0,gone:127.0.0.3:2:0:x:0");
        assertFalse(IpListLoader.isExpired(0));
        assertEquals(-1, IpListLoader.remainingTime(0));
        assertEquals("", IpListLoader.describeTime(0));
        assertTrue(IpListLoader.isExpired(1));
        assertTrue(IpListLoader.isBlocked("127.0.0.3"));
        assertFalse(IpListLoader.isBlocked("127.0.0.1"));
        assertEquals(-1, IpListLoader.indexOfName("nowhere"));
    }

    // ---- server grid ----

    @Test
    public void gridPicksTheLocalServerStoresItAndOpensTheLoginMenu() {
        DataStore.setMode(0);
        IpListLoader.parseSource("a:127.0.0.1:7001:0,b:127.0.0.1:7002:1,c:127.0.0.1:7003:0:x:0");
        // The grid starts on the stored server (the first), whatever earlier tests stored.
        DataStore.writeByte("indServer", 0);
        ServerListScreen grid = new ServerListScreen();
        grid.activate();
        assertSame(grid, BackgroundScene.currentMode);
        BackgroundScene.keyDownState[6] = true;
        grid.updateSelection();
        BackgroundScene.clearKeysDown();
        BackgroundScene.keyDownState[5] = true;
        grid.updateSelection();
        assertEquals("127.0.0.1", NetworkClient.lastHost);
        assertEquals(7002, NetworkClient.lastPort);
        assertEquals(1, IpListLoader.defaultMode);
        assertEquals(1, DataStore.readByte("indServer"));
        assertTrue(BackgroundScene.currentMode instanceof LoginScreen3);
    }

    @Test
    public void gridRefusesAnExpiredServer() {
        DataStore.setMode(0);
        DataStore.deleteEntry("indServer");
        IpListLoader.parseSource("a:127.0.0.1:7001:0,b:127.0.0.1:7002:1,c:127.0.0.5:7003:0:x:0");
        NetworkClient.lastHost = "unchanged";
        ServerListScreen grid = new ServerListScreen();
        grid.activate();
        BackgroundScene.keyDownState[4] = true;
        grid.updateSelection();
        BackgroundScene.clearKeysDown();
        BackgroundScene.keyDownState[5] = true;
        grid.updateSelection();
        assertEquals("unchanged", NetworkClient.lastHost);
        assertSame(BackgroundScene.messageBus, BackgroundScene.activeLayer);
        assertSame(grid, BackgroundScene.currentMode);
    }

    @Test
    public void gridWithAnEmptyStoredListIgnoresTheConfirmKey() {
        DataStore.setMode(0);
        DataStore.storeBytes("NJIP", new byte[] {0, 0, 0, 0});
        IpListLoader.loadEmbedded();
        try {
            assertEquals(0, IpListLoader.ipEntryDisplayNames.length);
            ServerListScreen grid = new ServerListScreen();
            grid.activate();
            BackgroundScene.keyDownState[5] = true;
            grid.updateSelection();
            assertSame(grid, BackgroundScene.currentMode);
        } finally {
            IpListLoader.parseSource("local:127.0.0.1:14444:0");
            IpListLoader.saveToStorage();
        }
    }

    @Test
    public void loginMenuRestoresTheStoredServer() {
        IpListLoader.parseSource("a:127.0.0.1:7001:0,b:127.0.0.2:7002:1");
        DataStore.writeByte("indServer", 1);
        LoginScreen3.loadServerIndex();
        assertEquals("127.0.0.2", NetworkClient.lastHost);
        assertEquals(7002, NetworkClient.lastPort);
        DataStore.deleteEntry("indServer");
        LoginScreen3.loadServerIndex();
        assertEquals("127.0.0.1", NetworkClient.lastHost);
        assertEquals(7001, NetworkClient.lastPort);
    }

    // ---- client type ----

    @Test
    public void firstRunAsksForTheClientTypeAndStoresIt() {
        IpListLoader.parseSource("local:127.0.0.1:14444:0");
        ResourceLoader2.reset();
        assertEquals(-1, DataStore.currentVersion());
        new LoginScreen3().activate();
        assertTrue(BackgroundScene.currentMode instanceof GameScreen12);
        GameScreen12.reportType(2);
        assertEquals(2, DataStore.readByte("typeClient"));
        assertEquals(2, DataStore.currentVersion());
        new LoginScreen3().activate();
        assertTrue(BackgroundScene.currentMode instanceof LoginScreen3);
    }

    @Test
    public void primaryButtonAfterATapBesideTheCharacterRowSelectsNothing() {
        SelectionMenu menu = new SelectionMenu();
        menu.labels = new String[] {"rin", null, null};
        menu.activate();
        BackgroundScene.pointerX = 1;
        BackgroundScene.pointerY = 1;
        BackgroundScene.pointerUp = true;
        menu.updateSelection();
        assertEquals(-1, menu.selectedIndex);
        menu.onEvent(1000, null);
        assertEquals(-1, menu.selectedIndex);
    }

    // ---- login / registration form ----

    private static SettingsScreen5 registerForm() throws Exception {
        SettingsScreen5 form = BackgroundScene.accountState;
        form.activate();
        // The login form's right soft key opens the register form.
        form.rightSoftKey.activate();
        assertEquals(Boolean.TRUE, field(form, "dualPane"));
        return form;
    }

    private static String register(SettingsScreen5 form, String name, String pass, String repeat) throws Exception {
        ((TextEditor4) field(form, "primaryField")).setText(name);
        ((TextEditor4) field(form, "secondField")).setText(pass);
        ((TextEditor4) field(form, "addressField")).setText(repeat);
        ((TextEditor4) field(form, "thirdField")).setText("");
        BackgroundScene.activeLayer = null;
        form.onEvent(2002, null);
        assertSame(BackgroundScene.messageBus, BackgroundScene.activeLayer);
        return shownText();
    }

    @Test
    public void registrationFormRefusesEachBadInputInOrder() throws Exception {
        StringConstants.emptyInputMessage = "m-name";
        StringConstants.invalidCharMessage = "m-char";
        StringConstants.secondFieldEmptyMessage = "m-pass";
        StringConstants.addressFieldEmptyMessage = "m-repeat";
        StringConstants.primaryTooShortMessage = "m-short";
        StringConstants.mismatchMessage = "m-mismatch";
        SettingsScreen5 form = registerForm();
        assertEquals("m-name", register(form, "", "pw", "pw"));
        assertEquals("m-char", register(form, "bad name", "pw", "pw"));
        assertEquals("m-char", register(form, "bad_x", "pw", "pw"));
        assertEquals("m-pass", register(form, "player1", "", "pw"));
        assertEquals("m-repeat", register(form, "player1", "pw", ""));
        assertEquals("m-short", register(form, "abcd", "pw", "pw"));
        assertEquals("m-mismatch", register(form, "player1", "pw1", "pw2"));
    }

    @Test
    public void registrationFormAcceptsGoodInputAndAsksToContinue() throws Exception {
        SettingsScreen5 form = registerForm();
        RemoteConfig.keys[612] = "m-ok";
        register(form, "abcde", "secret", "secret");
        assertEquals("m-ok", shownText());
        MenuItem2 cont = BackgroundScene.messageBus.rightButton;
        assertNotNull(cont);
        assertEquals(4001, cont.index);
        RemoteConfig.keys[612] = "";
    }

    @Test
    public void loginFormHandsTheTypedAccountToTheLoginMenu() throws Exception {
        SettingsScreen5 form = BackgroundScene.accountState;
        form.activate();
        LoginScreen3.inputPasswordAlt = "";
        ((TextEditor4) field(form, "primaryField")).setText("");
        ((TextEditor4) field(form, "secondField")).setText("pw");
        form.onEvent(2000, null);
        assertEquals("", LoginScreen3.inputPasswordAlt);
        ((TextEditor4) field(form, "primaryField")).setText("hero1");
        form.onEvent(2000, null);
        assertEquals("hero1", LoginScreen3.inputPasswordAlt);
        assertEquals("pw", LoginScreen3.inputPassword);
        assertSame(BackgroundScene.loginScreen, BackgroundScene.currentMode);
    }

    /** Keys as the window hands them on, a few frames after each. */
    private static void keys(DesktopHost host, int... vks) {
        for (int vk : vks) {
            host.keyPressed(new KeyEvent(host, KeyEvent.KEY_PRESSED, 0, 0, vk, KeyEvent.CHAR_UNDEFINED));
            host.step();
            host.keyReleased(new KeyEvent(host, KeyEvent.KEY_RELEASED, 0, 0, vk, KeyEvent.CHAR_UNDEFINED));
            for (int i = 0; i < 3; i++) {
                host.step();
            }
        }
    }

    private static DesktopHost startedHost() throws Exception {
        DesktopHost host = new DesktopHost(240, 320);
        for (int i = 0; i < 2000 && host.job == null; i++) {
            host.step();
            Thread.sleep(1);
        }
        return host;
    }

    private static int staticInt(Class<?> owner, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.getInt(null);
    }

    @Test
    public void optionsMenuTogglesSoundAndPadAndStoresThem() throws Exception {
        DesktopHost host = startedHost();
        SettingsScreen5 form = BackgroundScene.accountState;
        form.activate();
        // On a touch screen the form's left soft key opens the options: sound, pad, exit.
        BackgroundScene.hudVisible = true;
        boolean sound = AudioEngine.soundEnabled;
        keys(host, KeyEvent.VK_F1, KeyEvent.VK_ENTER);
        assertEquals(!sound, AudioEngine.soundEnabled);
        assertEquals(AudioEngine.soundEnabled ? 1 : 2, DataStore.readByte("isSound"));
        boolean pad = BackgroundScene.active;
        keys(host, KeyEvent.VK_F1, KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);
        assertEquals(!pad, BackgroundScene.active);
        assertEquals(BackgroundScene.active ? 1 : 2, DataStore.readByte("analogPad"));
    }

    @Test
    public void creationKeysMoveThroughNameClassAndLookRows() throws Exception {
        DesktopHost host = startedHost();
        GameScreen9.getInstance().activate();
        int look = staticInt(GameScreen9.class, "phase");
        int cls = staticInt(GameScreen9.class, "currentIndex");
        // Down to the class row, right; down to the look row, right; down wraps to the name row.
        keys(host, KeyEvent.VK_DOWN, KeyEvent.VK_RIGHT, KeyEvent.VK_DOWN, KeyEvent.VK_RIGHT);
        assertEquals(2, staticInt(GameScreen9.class, "rowIndex"));
        assertEquals((cls + 1) % StringConstants.labelNames.length, staticInt(GameScreen9.class, "currentIndex"));
        assertEquals((look + 1) % StringConstants.tileNames[0].length, staticInt(GameScreen9.class, "phase"));
        keys(host, KeyEvent.VK_DOWN);
        assertEquals(0, staticInt(GameScreen9.class, "rowIndex"));
    }

    /** Characters as the window hands them on (pressed, typed, released), a few frames after each. */
    private static void typed(DesktopHost host, String chars) {
        for (char c : chars.toCharArray()) {
            int vk = KeyEvent.getExtendedKeyCodeForChar(c);
            host.keyPressed(new KeyEvent(host, KeyEvent.KEY_PRESSED, 0, 0, vk, c));
            host.keyTyped(new KeyEvent(host, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
            host.keyReleased(new KeyEvent(host, KeyEvent.KEY_RELEASED, 0, 0, vk, c));
            for (int i = 0; i < 4; i++) {
                host.step();
            }
        }
    }

    private static TextEditor4 creationName() throws Exception {
        GameScreen9.getInstance().activate();
        Field f = GameScreen9.class.getDeclaredField("cursor");
        f.setAccessible(true);
        TextEditor4 name = (TextEditor4) f.get(null);
        name.setText("");
        return name;
    }

    @Test
    public void creationNameKeepsTheLetterBetweenTwoHyphens() throws Exception {
        DesktopHost host = startedHost();
        TextEditor4 name = creationName();
        typed(host, "a-b-c");
        DataStore.deleteEntry("qwerty");
        TextEditor4.unlocked = false;
        assertEquals("a-b-c", name.getText());
    }

    @Test
    public void loginNameFieldRefusesHyphensAndKeepsItsText() throws Exception {
        DesktopHost host = startedHost();
        SettingsScreen5 form = BackgroundScene.accountState;
        form.activate();
        TextEditor4 name = (TextEditor4) field(form, "primaryField");
        name.setText("");
        // A letter (deleted again) switches to direct input.
        typed(host, "x\b--ab--");
        DataStore.deleteEntry("qwerty");
        TextEditor4.unlocked = false;
        assertEquals("ab", name.getText());
    }

    @Test
    public void aDigitPressedTwiceOnAFullCreationNameLeavesItAsItIs() throws Exception {
        DesktopHost host = startedHost();
        DataStore.deleteEntry("qwerty");
        TextEditor4.unlocked = false;
        TextEditor4 name = creationName();
        name.setText("abcdefghijklmnopqrst");
        typed(host, "22");
        assertEquals("abcdefghijklmnopqrst", name.getText());
    }

    @Test
    public void creationDeleteButtonEndsTheLetterSoTheSameDigitTypesAgain() throws Exception {
        DesktopHost host = startedHost();
        DataStore.deleteEntry("qwerty");
        TextEditor4.unlocked = false;
        TextEditor4 name = creationName();
        typed(host, "2");
        // A tap on the delete button at the bottom right, within the letter's tap time.
        host.mousePressed(new MouseEvent(host, MouseEvent.MOUSE_PRESSED, 0, 0, 230, 312, 1, false));
        host.step();
        host.mouseReleased(new MouseEvent(host, MouseEvent.MOUSE_RELEASED, 0, 0, 230, 312, 1, false));
        host.step();
        assertEquals("", name.getText());
        typed(host, "2");
        assertEquals("2", name.getText());
    }

    // ---- with the stand-in server on this machine ----

    private static void waitFor(String what, java.util.concurrent.Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no " + what);
            }
            Thread.sleep(50);
        }
    }

    private static java.util.concurrent.Callable<Boolean> shows(final String text) {
        return new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() throws Exception {
                return BackgroundScene.activeLayer == BackgroundScene.messageBus && text.equals(shownText());
            }
        };
    }

    @Test(timeout = 60000)
    public void registerLogInCreateSelectAndEnterTheGame() throws Exception {
        StandInServer server = StandInServer.start();
        int port = server.port;
        NetworkClient client = NetworkClient.getInstance();
        try {
            client.listener = Controller.createLoader();
            DataStore.setMode(0);
            IpListLoader.parseSource("local:127.0.0.1:" + port + ":0");
            NetworkClient.lastHost = "127.0.0.1";
            NetworkClient.lastPort = port;

            // Register: the form checks pass, continue connects and sends the account.
            SettingsScreen5 form = registerForm();
            register(form, "hero01", "pw", "pw");
            form.onEvent(4001, null);
            assertEquals("recv 118 U=hero01 U=pw U=", server.line("recv 118"));
            waitFor("registered notice", shows("registered"));

            // Log in with a wrong password: the server refuses and the client says so.
            LoginScreen3 login = BackgroundScene.loginScreen;
            LoginScreen3.inputPasswordAlt = "";
            LoginScreen3.accountName = "hero01";
            LoginScreen3.password = "bad";
            BackgroundScene.activeLayer = null;
            login.onEvent(1003, null);
            assertTrue(server.line("recv -29/-127").startsWith("recv -29/-127 U=hero01 U=bad"));
            waitFor("refusal", shows("wrong password"));

            // The right password: no character yet, so creation opens. (The select screen is one
            // instance for the program's life; a fresh start has not seen a character yet.)
            SelectionMenu.getInstance().done = true;
            LoginScreen3.password = "pw";
            BackgroundScene.activeLayer = null;
            login.onEvent(1003, null);
            waitFor("creation screen", new java.util.concurrent.Callable<Boolean>() {
                public Boolean call() {
                    return BackgroundScene.currentMode instanceof GameScreen9;
                }
            });

            // Create one; it appears in the select list.
            Field cursor = GameScreen9.class.getDeclaredField("cursor");
            cursor.setAccessible(true);
            ((TextEditor4) cursor.get(null)).setText("rin");
            GameScreen9.getInstance().onEvent(8000, null);
            assertTrue(server.line("recv -28/-125").startsWith("recv -28/-125 U=rin"));
            final SelectionMenu menu = SelectionMenu.getInstance();
            waitFor("character in the list", new java.util.concurrent.Callable<Boolean>() {
                public Boolean call() {
                    return menu.labels != null && "rin".equals(menu.labels[0]);
                }
            });

            // Select it with a tap 20 px into its cell, and enter the game.
            BackgroundScene.activeLayer = null;
            BackgroundScene.pointerX = (Integer) field(menu, "offsetX") + 20;
            BackgroundScene.pointerY = (Integer) field(menu, "originY") + 20;
            BackgroundScene.pointerUp = true;
            menu.updateSelection();
            for (int i = 0; i < 20 && !BackgroundScene.running; i++) {
                menu.tick();
            }
            assertEquals("recv -28/-126 U=rin", server.line("recv -28/-126"));
            waitFor("game screen", new java.util.concurrent.Callable<Boolean>() {
                public Boolean call() {
                    return BackgroundScene.currentMode instanceof World;
                }
            });

            // In the game, the seven-field form sends its fields in order.
            ItemListScreen2 sevenFields = new ItemListScreen2();
            Object[] items = (Object[]) field(sevenFields, "items");
            for (int i = 0; i < items.length; i++) {
                ((TextEditor4) items[i]).setText("f" + i);
            }
            sevenFields.onEvent(1, null);
            assertTrue(server.lineWith(" U=f0 U=f1 U=f2 U=f3 U=f4 U=f5 U=f6").startsWith("recv "));
        } finally {
            client.reset();
            server.stop();
        }
    }
}
