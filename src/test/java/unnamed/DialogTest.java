package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.StandInServer.receive;

import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The dialogs only the server opens (Controller ids 27-30), each from a real message as the network
 * thread hands it on; what they send reaches the stand-in server and is read off its log.
 */
public class DialogTest {
    private static StandInServer server;

    @BeforeClass
    public static void connect() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("dialog-home").toFile().getPath());
        if (ScaledScreen.instance == null) {
            ScaledScreen.instance = new ScaledScreen();
        }
        if (BackgroundScene.instance == null) {
            new BackgroundScene();
        }
        BackgroundScene.initGame();
        server = StandInServer.start();
        NetworkClient.getInstance().listener = Controller.createLoader();
        NetworkClient.getInstance().connect("127.0.0.1", server.port);
        server.line("recv -27");
    }

    @AfterClass
    public static void stop() throws Exception {
        NetworkClient.getInstance().reset();
        server.stop();
    }

    @Before
    public void noLayer() {
        BackgroundScene.activeLayer = null;
        BackgroundScene.clearKeysDown();
    }

    /** Keys to the open layer as the canvas hands them on, then one frame of it. */
    private static void keys(String text, int... codes) {
        for (char c : text.toCharArray()) {
            BackgroundScene.activeLayer.applyKeyState(c);
        }
        for (int code : codes) {
            BackgroundScene.activeLayer.applyKeyState(code);
        }
        BackgroundScene.activeLayer.update();
    }

    @Test
    public void oneRowSendsItsTextAndRefusesAnEmptyRow() throws Exception {
        // 88843: the row's text as a note (message 24); an empty row shows a notice instead
        receive(Controller.INPUT, "say", "ok", 88843, (byte) 0, (byte) 0);
        assertSame(BackgroundScene.commandPanel, BackgroundScene.activeLayer);
        keys("hello", -6);
        server.line("recv 24 U=hello");
        receive(Controller.INPUT, "say", "ok", 88843, (byte) 0, (byte) 0);
        keys("", -6);
        assertSame(BackgroundScene.messageBus, BackgroundScene.activeLayer);
    }

    @Test
    public void amountRowRefusesAnEmptyRow() throws Exception {
        // 88835: an amount for the slot in the argument; an empty row shows the range notice
        receive(Controller.INPUT, "amount", "ok", 88835, (byte) 3, "0", (byte) 1);
        assertSame(BackgroundScene.commandPanel, BackgroundScene.activeLayer);
        keys("", -6);
        assertSame(BackgroundScene.messageBus, BackgroundScene.activeLayer);
    }

    @Test
    public void twoRowsSendBothNumbersAndRefuseAnEmptyRow() throws Exception {
        // 88838: two numbers of at least six digits (message -28/-104); a short row shows a notice
        receive(Controller.INPUT_PAIR, "two", "a", "b", "ok", 88838, (byte) 1, (byte) 1);
        assertSame(BackgroundScene.formPanel, BackgroundScene.activeLayer);
        keys("123456", -2);
        keys("234567", -6);
        server.line("recv -28/-104 I=123456 I=234567");
        receive(Controller.INPUT_PAIR, "two", "a", "b", "ok", 88838, (byte) 1, (byte) 1);
        keys("123456", -6);
        assertSame(BackgroundScene.messageBus, BackgroundScene.activeLayer);
    }

    @Test
    public void sevenFieldFormSendsItsFields() throws Exception {
        receive(Controller.FORM);
        GameScreen11 form = BackgroundScene.currentMode;
        assertSame(BackgroundScene.renderQueue, form);
        for (char c : "ann".toCharArray()) {
            form.onKey(c);
        }
        BackgroundScene.keyDownState[8] = true;
        form.updateSelection();
        for (char c : "bo".toCharArray()) {
            form.onKey(c);
        }
        BackgroundScene.keyDownState[13] = true;
        form.updateSelection();
        server.line("recv 123 U=ann U=bo U= U= U= U= U=");
        assertSame(World.getInstance(), BackgroundScene.currentMode);
    }

    /** Pixels of the notice box's painting on a black screen that are not black. */
    private static int noticeInk() {
        Bitmap screen = Bitmap.createFilled(240, 320);
        java.util.Arrays.fill(screen.getPixels(), 0);
        TextBox2.render(new ScaledCanvas4(screen.getDrawer()));
        int ink = 0;
        for (int p : screen.getPixels()) {
            ink += (p & 0xFFFFFF) != 0 ? 1 : 0;
        }
        return ink;
    }

    @Test
    public void noticeBoxShowsItsLine() throws Exception {
        TextBox2.reset();
        assertEquals(0, noticeInk());
        receive(Controller.POPUP, "note", (short) 2);
        assertTrue(noticeInk() > 0);
    }
}
