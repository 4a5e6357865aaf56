package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import org.junit.Test;

/** Bitmap font, canvas paint and key/pointer dispatch. */
public class CanvasTest {

    private static int litPixels(int[] px) {
        int n = 0;
        for (int p : px) {
            if ((p & 0xFFFFFF) != 0) {
                n++;
            }
        }
        return n;
    }

    private static ScaledCanvas4 canvasOver(Bitmap bmp) {
        SpriteRenderer r = bmp.getDrawer();
        r.reset(bmp.getWidth(), bmp.getHeight());
        return new ScaledCanvas4(r);
    }

    @Test
    public void fontMeasuresAndDrawsIntoABitmap() {
        TextRenderer2 f = TextRenderer2.font;
        assertTrue(f.getHeight() > 0);
        assertEquals(0, f.stringWidth(""));
        assertTrue(f.stringWidth("WWW") > f.stringWidth("W"));
        int[] px = new int[100 * 30];
        Bitmap bmp = new Bitmap(100, 30, px, null, true);
        f.drawText(canvasOver(bmp), "Hi", 2, 2, TextRenderer2.LEFT);
        assertTrue(litPixels(px) > 0);
    }

    @Test
    public void fontWrapKeepsEveryLineWithinTheWidth() {
        TextRenderer2 f = TextRenderer2.font;
        String text = "one two three four five six seven";
        int max = f.stringWidth("three four");
        String[] lines = f.wrap(text, max);
        assertTrue(lines.length > 1);
        StringBuilder joined = new StringBuilder();
        for (String l : lines) {
            assertTrue(l, f.stringWidth(l) <= max);
            joined.append(joined.length() == 0 ? "" : " ").append(l);
        }
        assertEquals(text, joined.toString());
        assertEquals(2, f.wrap("a\nb", 1000).length);
        assertEquals(lines.length, f.wrapLines(text, max).size());
    }

    @Test
    public void fontCutsAWordWiderThanTheLine() {
        TextRenderer2 f = TextRenderer2.font;
        String[] lines = f.wrap("abcdefghijklmnop", f.stringWidth("abcd"));
        assertTrue(lines.length > 1);
        for (String l : lines) {
            assertTrue(f.stringWidth(l) <= f.stringWidth("abcd"));
        }
    }

    @Test
    public void alignmentMovesTheText() {
        int[] left = new int[200 * 20];
        int[] right = new int[200 * 20];
        TextRenderer2.font.drawText(canvasOver(new Bitmap(200, 20, left, null, true)), "ab", 100, 0, TextRenderer2.LEFT);
        TextRenderer2.font.drawText(canvasOver(new Bitmap(200, 20, right, null, true)), "ab", 100, 0, TextRenderer2.RIGHT);
        int firstLeft = 200, firstRight = 200;
        for (int i = 0; i < left.length; i++) {
            if ((left[i] & 0xFFFFFF) != 0) firstLeft = Math.min(firstLeft, i % 200);
            if ((right[i] & 0xFFFFFF) != 0) firstRight = Math.min(firstRight, i % 200);
        }
        assertTrue(firstRight < 100);
        assertTrue(firstLeft >= 100);
    }


    /** A screen that records what the canvas hands it. */
    static class RecordingScreen extends GameScreen11 {
        int lastKey = Integer.MIN_VALUE;
        int paints;

        @Override
        public void onKey(int n) {
            lastKey = n;
        }

        @Override
        public void paint(ScaledCanvas4 g) {
            paints++;
            g.setColor(0xFF0000);
            g.fillRect(0, 0, 10, 10);
        }
    }

    /** A dialog layer that records the keys it receives. */
    static class RecordingDialog extends FrameAnimator {
        int lastKey = Integer.MIN_VALUE;

        @Override
        public void applyKeyState(int key) {
            lastKey = key;
        }

        @Override
        public void update() {
        }

        @Override
        public void render(ScaledCanvas4 g) {
        }
    }

    private static BackgroundScene canvas;
    private RecordingScreen screen;

    private void canvasSetUp() {
        if (ScaledScreen.instance == null) {
            ScaledScreen.instance = new ScaledScreen();
        }
        if (canvas == null) {
            canvas = new BackgroundScene();
        }
        screen = new RecordingScreen();
        BackgroundScene.currentMode = screen;
        BackgroundScene.activeLayer = null;
        BackgroundScene.idle = false;
        BackgroundScene.clearKeyLatches();
        BackgroundScene.clearKeysDown();
    }

    @Test
    public void keyPressReachesTheCurrentScreenAndTheKeyTables() {
        canvasSetUp();
        canvas.keyPressed(-5);
        assertEquals(-5, screen.lastKey);
        boolean any = false;
        for (boolean b : BackgroundScene.keyDownState) {
            any |= b;
        }
        assertTrue(any);
    }

    @Test
    public void keyReleaseClearsTheLatch() {
        canvasSetUp();
        canvas.keyPressed(42);
        int slot = -1;
        for (int i = 0; i < BackgroundScene.keyLatchState.length; i++) {
            if (BackgroundScene.keyLatchState[i]) {
                slot = i;
            }
        }
        assertTrue(slot >= 0);
        canvas.keyReleased(42);
        assertFalse(BackgroundScene.keyLatchState[slot]);
    }

    @Test
    public void anOpenDialogTakesTheKeyInsteadOfTheScreen() {
        canvasSetUp();
        RecordingDialog dialog = new RecordingDialog();
        BackgroundScene.activeLayer = dialog;
        canvas.keyPressed(-1);
        assertEquals(-1, dialog.lastKey);
        assertEquals(Integer.MIN_VALUE, screen.lastKey);
        for (boolean b : BackgroundScene.keyDownState) {
            assertFalse(b);
        }
    }

    @Test
    public void pointerPressAndReleaseAreSeenInsideTheirArea() {
        canvasSetUp();
        canvas.pointerPressed(30, 40);
        assertTrue(BackgroundScene.pointerDown);
        assertTrue(BackgroundScene.isAreaClear(20, 30, 20, 20));
        assertFalse(BackgroundScene.isAreaClear(0, 0, 10, 10));
        canvas.pointerReleased(30, 40);
        assertFalse(BackgroundScene.pointerDown);
        assertTrue(BackgroundScene.pointerUp);
    }

    @Test
    public void paintDrawsTheCurrentScreenIntoTheBitmap() {
        canvasSetUp();
        int[] px = new int[64 * 64];
        Bitmap bmp = new Bitmap(64, 64, px, null, true);
        SpriteRenderer r = bmp.getDrawer();
        r.reset(64, 64);
        canvas.paint(r);
        assertEquals(1, screen.paints);
        int lit = 0;
        for (int p : px) {
            if ((p & 0xFFFFFF) != 0) {
                lit++;
            }
        }
        assertTrue(lit > 0);
    }

    @Test
    public void noPointerPendingMeansNoAreaIsHit() {
        canvasSetUp();
        canvas.pointerPressed(30, 40);
        canvas.pointerReleased(30, 40);
        BackgroundScene.pointerDown = false;
        BackgroundScene.pointerUp = false;
        assertFalse(BackgroundScene.isAreaClear(20, 30, 20, 20));
    }

    @Test
    public void aKeyWhileTheCanvasIsHeldIsOnlyConsumed() {
        canvasSetUp();
        BackgroundScene.idle = true;
        canvas.keyPressed(-5);
        assertEquals(Integer.MIN_VALUE, screen.lastKey);
        assertFalse(BackgroundScene.idle);
        canvas.keyPressed(-5);
        assertEquals(-5, screen.lastKey);
    }

    @Test
    public void digitKeysStillRegisterOnTheGameScreenAfterTheKeysAreCleared() {
        canvasSetUp();
        BackgroundScene.currentMode = World.getInstance();
        BackgroundScene.clearKeyLatches();
        BackgroundScene.clearKeysDown();
        canvas.keyPressed('1');
        assertTrue(BackgroundScene.keyDownState[1]);
        BackgroundScene.clearKeysDown();
    }

    @Test
    public void clearingTheKeysDropsAPendingPointerRelease() {
        canvasSetUp();
        canvas.pointerPressed(30, 40);
        canvas.pointerReleased(30, 40);
        assertTrue(BackgroundScene.isAreaClear(20, 30, 20, 20));
        BackgroundScene.clearKeysDown();
        assertFalse(BackgroundScene.isAreaClear(20, 30, 20, 20));
    }

    @Test
    public void aNoticeIsPaintedAndClosesWhenItsCountRunsOut() {
        canvasSetUp();
        TextBox2.setTextWithLabel("notice", null, 3);
        int[] px = new int[240 * 160];
        Bitmap bmp = new Bitmap(240, 160, px, null, true);
        SpriteRenderer r = bmp.getDrawer();
        r.reset(240, 160);
        BackgroundScene.currentMode = new GameScreen11();
        BackgroundScene.screenWidth2 = 240;
        BackgroundScene.screenHeight = 160;
        BackgroundScene.centerX = 120;
        canvas.paint(r);
        assertTrue(litPixels(px) > 0);
        canvas.run();
        for (int i = 0; i < 3; i++) {
            canvas.tick();
        }
        assertFalse(TextBox2.dirty);
    }

    @Test
    public void theLayerDrawnOnceInItsMapLandsOnTheScreen() throws Exception {
        File dir = new File(Files.createTempDirectory("canvas-assets").toFile(), "x1/bg");
        dir.mkdirs();
        for (int k = 0; k < 3; k++) {
            BufferedImage image = new BufferedImage(40, 10, BufferedImage.TYPE_INT_ARGB);
            for (int x = 0; x < 40 && k == 2; x++) {
                image.setRGB(x, 0, 0xFF00FF00);
            }
            ImageIO.write(image, "png", new File(dir, "bg" + k + "6.png"));
        }
        FileResolver resolver = Platform.fileResolver;
        Platform.fileResolver = new FileResolver(dir.getParentFile().getParentFile());
        BackgroundScene.screenWidth2 = 240;
        BackgroundScene.screenHeight = 160;
        World.load();
        Mode.current = 45;
        try {
            BackgroundScene.loadScene(7);
            int[] px = new int[240 * 160];
            Bitmap bmp = new Bitmap(240, 160, px, null, true);
            BackgroundScene.render(canvasOver(bmp));
            assertEquals(40, litPixels(px));
        } finally {
            Platform.fileResolver = resolver;
            Mode.current = 0;
        }
    }
}
