package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.StandInServer.receive;
import static unnamed.StandInServer.waitUntil;

import org.junit.Test;

/** In-game chat, typed on the tab's keys as the window hands them on, against the stand-in server. */
public class ChatTest {

    /** Types the text and presses the left soft key; one frame of the tab runs in between, as in the window. */
    private static void send(Job job, String text) {
        for (char c : text.toCharArray()) {
            job.writeChar(c);
        }
        job.write(-6);
        job.halt();
        job.seek(-6);
    }

    @Test
    public void aTypedLineIsSentClosesAndShowsOverItsSpeakerAndASecondLineWaitsOutTheCooldown() throws Exception {
        System.setProperty("user.home", java.nio.file.Files.createTempDirectory("chat-home").toFile().getPath());
        if (DataStore.readText("random") == null) {
            DataStore.writeText("random", "r1");
        }
        StandInServer server = StandInServer.start();
        try {
            if (ScaledScreen.instance == null) {
                ScaledScreen.instance = new ScaledScreen();
            }
            IpListLoader.parseSource("local:127.0.0.1:" + server.port + ":0");
            IpListLoader.saveToStorage();
            if (BackgroundScene.instance == null) {
                new BackgroundScene();
            }
            BackgroundScene.initGame();
            // the canvas started, as the application's start does: its frames run
            BackgroundScene.instance.run();
            NetworkClient.getInstance().listener = Controller.createLoader();
            NetworkClient.getInstance().connect("127.0.0.1", server.port);
            server.line("recv -27");
            PacketSender4 sender = PacketSender4.getInstance();
            sender.sendThreeStringsB("talker", "pw", "x");
            sender.sendTypedMinus125("talker", 1, 26);
            waitUntil(() -> SelectionMenu.getInstance().labels != null
                    && "talker".equals(SelectionMenu.getInstance().labels[0]));
            sender.sendTypedMinus126("talker");
            waitUntil(() -> BackgroundScene.currentMode == World.getInstance());
            final GameState3 player = GameState3.getInstance();
            Job job = new TabController(5);
            PeriodicNotifier chat = PeriodicNotifier.getInstance();

            // The first character opens the line; the left soft key sends it and closes it.
            job.writeChar('h');
            assertTrue(chat.active);
            send(job, "i all");
            assertEquals("recv -23 U=hi all", server.line("recv -23"));
            assertFalse(chat.active);
            // The relayed line shows in a bubble over the player and lands in the chat history.
            waitUntil(() -> player.textPanel != null);
            assertTrue(((MessageLog) MenuModel.getInstance().items.elementAt(0)).lines.lastElement().toString()
                    .endsWith("hi all"));

            // A second line inside the second after a send stays in the open line until sent again.
            send(job, "again");
            assertTrue(chat.active);
            assertEquals("again", chat.counter.getText());
            Thread.sleep(1000);
            job.write(-6);
            job.halt();
            assertEquals("recv -23 U=again", server.line("recv -23"));

            // Another character's line shows over that character.
            GameState3 other = new GameState3();
            other.name = "kai";
            World.characters.addElement(other);
            receive(Controller.CHAT, "kai", "hello");
            assertNotNull(other.textPanel);
            assertTrue(EffectScheduler.pendingTasks.contains(other.textPanel));
        } finally {
            NetworkClient.getInstance().reset();
            server.stop();
        }
    }
}
