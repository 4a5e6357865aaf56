package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.StandInServer.waitUntil;

import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The session (NetworkClient, Starter, PacketReader3, EventPump2) and the sender (PacketSender4)
 * against the stand-in server of stubs/, started on a free local port.
 */
public class NetworkTest {
    private StandInServer server;
    private int port;
    private final BlockingQueue<String> events = new LinkedBlockingQueue<String>();
    private final NetworkClient client = NetworkClient.getInstance();

    @BeforeClass
    public static void useATemporaryHome() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("network-home").toFile().getPath());
    }

    @Before
    public void startServer() throws Exception {
        // The login message carries the stored "random" value; the login form seeds it on first start.
        if (DataStore.readText("random") == null) {
            DataStore.writeText("random", "r1");
        }
        server = StandInServer.start();
        port = server.port;
        client.listener = new SceneListener() {
            public void onCreate() {
                events.add("connected");
            }

            public void onUpdate() {
                events.add("failed");
            }

            public void onDestroy() {
                events.add("lost");
            }

            public void onInput(Packet2 p) {
                events.add("message " + p.type);
            }
        };
    }

    @After
    public void stopServer() {
        client.reset();
        client.listener = Controller.createLoader();
        server.process.destroy();
    }

    private String serverLine(String prefix) throws InterruptedException {
        return server.line(prefix);
    }

    private void expectEvent(String event) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            String e = events.poll(100, TimeUnit.MILLISECONDS);
            if (event.equals(e)) {
                return;
            }
        }
        throw new AssertionError("no " + event);
    }

    private void connect() throws InterruptedException {
        client.connect("127.0.0.1", port);
        expectEvent("connected");
        serverLine("recv -27 hello");
    }

    @Test
    public void handshakeAndLoginAreAnswered() throws Exception {
        connect();
        PacketSender4.getInstance().sendThreeStrings("nobody", "pw", "v1");
        serverLine("recv -29/-125 ");
        assertEquals("recv -29/-127 U=nobody U=pw U=v1 U= U= U=" + DataStore.readText("random") + " B=0", serverLine("recv -29/-127"));
        expectEvent("message 10");
    }

    @Test
    public void registerThenWrongPasswordIsRefusedAndRightOneGetsTheList() throws Exception {
        connect();
        PacketSender4.getInstance().sendThreeStringsB("ann", "secret", "x");
        assertEquals("recv 118 U=ann U=secret U=x", serverLine("recv 118"));
        expectEvent("message 11");
        client.reset();
        connect();
        PacketSender4.getInstance().sendThreeStrings("ann", "wrong", "v1");
        expectEvent("message 10");
        PacketSender4.getInstance().sendThreeStrings("ann", "secret", "v1");
        expectEvent("message 11");
    }

    @Test
    public void serverDownReportsFailedConnection() throws Exception {
        server.stop();
        client.connect("127.0.0.1", port);
        expectEvent("failed");
        assertTrue(!client.connected);
    }

    @Test
    public void serverKilledReportsLostConnection() throws Exception {
        connect();
        Thread.sleep(700);
        server.process.destroy();
        expectEvent("lost");
    }

    @Test
    public void createdCharacterReachesTheSelectionMenu() throws Exception {
        client.listener = Controller.createLoader();
        client.connect("127.0.0.1", port);
        serverLine("recv -27 hello");
        PacketSender4.getInstance().sendThreeStringsB("cid", "pw", "x");
        PacketSender4.getInstance().sendTypedMinus125("rin", 0, 11);
        serverLine("recv -28/-125");
        long end = System.currentTimeMillis() + 5000;
        SelectionMenu menu = SelectionMenu.getInstance();
        while ((menu.labels == null || !"rin".equals(menu.labels[0])) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals("rin", menu.labels[0]);
        assertEquals(11, menu.frameIndexA[0]);
        assertEquals(32, World.slotTables.length);
    }

    @Test
    public void theHandlerTakesThePlayerIntoTheMapAndBackToLoginWhenTheServerDies() throws Exception {
        if (ScaledScreen.instance == null) {
            ScaledScreen.instance = new ScaledScreen();
        }
        IpListLoader.parseSource("local:127.0.0.1:" + port + ":0");
        IpListLoader.saveToStorage();
        if (BackgroundScene.instance == null) {
            new BackgroundScene();
        }
        BackgroundScene.initGame();
        client.listener = Controller.createLoader();
        client.connect("127.0.0.1", port);
        serverLine("recv -27 hello");
        PacketSender4 sender = PacketSender4.getInstance();
        sender.sendThreeStringsB("tom", "pw", "x");
        sender.sendTypedMinus125("tom", 1, 26);
        waitUntil(() -> "tom".equals(SelectionMenu.getInstance().labels[0])
                && BackgroundScene.currentMode == SelectionMenu.getInstance());
        sender.sendTypedMinus126("tom");
        waitUntil(() -> World.actors.size() == 2 && BackgroundScene.currentMode == World.getInstance());
        assertEquals("tom", GameState3.getInstance().name);
        assertEquals(0, Mode.menuMode);
        assertNotNull(GameState3.getInstance().activeNode);
        Thread.sleep(600);
        server.process.destroy();
        // Lost: the handler leaves the map for the login path (the login screen, or the client-type
        // picker it opens on a first start).
        waitUntil(() -> BackgroundScene.currentMode != World.getInstance());
        assertTrue(!client.connected);
    }

    @Test
    public void outgoingMessagesAreDecodedAsTheTableSays() throws Exception {
        connect();
        PacketSender4 sender = PacketSender4.getInstance();
        sender.sendThreeStringsB("bob", "pw", "x");
        expectEvent("message 11");
        sender.sendTypedMinus125("hero", 1, 26);
        assertEquals("recv -28/-125 U=hero B=1 B=26", serverLine("recv -28/-125"));
        sender.sendTypedMinus126("hero");
        assertEquals("recv -28/-126 U=hero", serverLine("recv -28/-126"));
        expectEvent("message 13");
        sender.sendPosition(120, 80);
        assertEquals("recv 1 S=120 S=80", serverLine("recv 1 "));
        sender.sendFourBytes((byte) 1, 2, 3, 4);
        assertEquals("recv 29 B=1 B=2 B=3 B=4", serverLine("recv 29"));
        sender.sendIntEight(3);
        assertEquals("recv 17 B=3", serverLine("recv 17"));
        sender.sendCommandMinus23("hello");
        assertEquals("recv -23 U=hello", serverLine("recv -23"));
        expectEvent("message 18");
        SyncVector4 mobs = new SyncVector4();
        Actor5 mob = new Actor5();
        mob.slotId = 1;
        mobs.addElement(mob);
        sender.sendLists(mobs, new SyncVector4(), 1);
        assertEquals("recv 60 +01", serverLine("recv 60"));
        expectEvent("message 24");
        sender.sendIntIntPair(7, 9);
        assertEquals("recv -28/-104 I=7 I=9", serverLine("recv -28/-104"));
        assertNotNull(client.xorKey);
    }

    @Test
    public void aLongMessageIsCountedOnceInTheKilobyteCounter() throws Exception {
        connect();
        PacketSender4 sender = PacketSender4.getInstance();
        sender.sendThreeStringsB("kb", "pw", "x");
        expectEvent("message 11");
        sender.sendTypedMinus125("kbhero", 1, 26);
        sender.sendTypedMinus126("kbhero");
        expectEvent("message 25");
        int before = client.packetCount;
        StringBuilder text = new StringBuilder();
        while (text.length() < 20000) {
            text.append("long line ");
        }
        // The relayed chat line is larger than the first read buffer, so its body comes in several reads.
        sender.sendCommandMinus23(text.toString());
        expectEvent("message 18");
        // body: UTF "kbhero" and UTF text; the counter adds 5 for each message
        assertEquals(2 + 6 + 2 + 20000 + 5, client.packetCount - before);
    }
}
