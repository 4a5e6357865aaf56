package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Host part: the loading screen (load, failure, retry, exit), the software renderer's triangle and
 * arc fills, the tab job started from the host, ticked and painted headless, and the tab switcher.
 */
public class HostTest {
    private static final int TAB_COLOUR = 0xFFFF00FF;
    private static FileResolver savedResolver;

    /** An asset folder holding only the tab control's image (no art is shipped). */
    @BeforeClass
    public static void tabImage() throws Exception {
        File dir = Files.createTempDirectory("host-assets").toFile();
        new File(dir, "x1").mkdirs();
        BufferedImage tab = new BufferedImage(20, 16, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 20; x++) {
                tab.setRGB(x, y, TAB_COLOUR);
            }
        }
        ImageIO.write(tab, "png", new File(dir, "x1/tab.png"));
        savedResolver = Platform.fileResolver;
        Platform.fileResolver = new FileResolver(dir);
    }

    @AfterClass
    public static void restoreResolver() {
        Platform.fileResolver = savedResolver;
    }

    /** Runs the host until the loading screen hands over to tab slot 5. */
    private static DesktopHost startedHost() throws Exception {
        // A fresh start has no character selection waiting for the server (other tests may leave one).
        BackgroundScene.running = false;
        DesktopHost host = new DesktopHost(240, 320);
        for (int i = 0; i < 2000 && host.job == null; i++) {
            host.step();
            Thread.sleep(1);
        }
        return host;
    }

    private static int[] pixelsOf(Bitmap b) {
        return b.getPixels();
    }

    private static Bitmap screen(int w, int h) {
        return new Bitmap(w, h, new int[w * h], null, true);
    }

    @Test
    public void loadingScreenLoadsThenShowsFullBar() throws Exception {
        Bitmap bitmap = screen(240, 160);
        SpinnerWidget spinner = new SpinnerWidget();
        spinner.reset();
        for (int i = 0; i < 400 && !spinner.isDone(); i++) {
            spinner.tick();
            Thread.sleep(2);
        }
        assertTrue(spinner.isDone());
        spinner.draw(new TextRenderer3(bitmap), bitmap.getDrawer(), 240, 160);
        // The background bands and the star ring are drawn: more than a handful of colours.
        java.util.HashSet<Integer> colours = new java.util.HashSet<Integer>();
        for (int p : pixelsOf(bitmap)) {
            colours.add(p);
        }
        assertTrue(colours.size() > 5);
    }

    @Test
    public void failedLoadRetriesOnKeyAndExitsOnHash() throws Exception {
        SpinnerWidget spinner = new SpinnerWidget();
        // Before a load has failed, keys do nothing.
        assertFalse(spinner.advance(true));
        System.setProperty("config.url", "http://localhost:9/");
        try {
            spinner.reset();
            for (int i = 0; i < 500 && RemoteConfig.running; i++) {
                Thread.sleep(10);
            }
            spinner.tick();
            assertFalse(spinner.isDone());
            assertTrue(RemoteConfig.lastError.length() > 0);
            // A retry key restarts the load and reports no exit.
            assertFalse(spinner.advance(false));
            assertTrue(RemoteConfig.running || RemoteConfig.lastError.length() > 0);
            for (int i = 0; i < 500 && RemoteConfig.running; i++) {
                Thread.sleep(10);
            }
            spinner.tick();
            // '#' asks to exit while the load has failed.
            assertTrue(spinner.advance(true));
        } finally {
            System.clearProperty("config.url");
        }
    }

    @Test
    public void fillTriangleFillsInsideOnly() {
        Bitmap bitmap = screen(20, 20);
        SpriteRenderer g = bitmap.getDrawer();
        g.setFlags(0x00FF00);
        g.fillTriangle(2, 2, 17, 2, 2, 17);
        int[] px = pixelsOf(bitmap);
        assertEquals(0xFF00FF00, px[5 * 20 + 5]);
        assertEquals(0xFF00FF00, px[2 * 20 + 2]);
        assertEquals(0, px[15 * 20 + 15]);
        assertEquals(0, px[1 * 20 + 1]);
    }

    @Test
    public void fillTriangleKeepsToTheClipAndOrigin() {
        Bitmap bitmap = screen(20, 20);
        SpriteRenderer g = bitmap.getDrawer();
        g.setClip(0, 0, 10, 20);
        g.translate(1, 0);
        g.setFlags(0xFF0000);
        g.fillTriangle(0, 0, 19, 0, 0, 19);
        int[] px = pixelsOf(bitmap);
        assertEquals(0, px[0]);
        assertEquals(0xFFFF0000, px[1]);
        assertEquals(0xFFFF0000, px[9]);
        assertEquals(0, px[10]);
    }

    @Test
    public void fillArcDrawsAPieSlice() {
        Bitmap bitmap = screen(21, 21);
        SpriteRenderer g = bitmap.getDrawer();
        g.setFlags(0x0000FF);
        // Upper half: 0 to 180 degrees, counterclockwise from three o'clock.
        g.fillArc(0, 0, 21, 21, 0, 180);
        int[] px = pixelsOf(bitmap);
        assertEquals(0xFF0000FF, px[5 * 21 + 10]);
        assertEquals(0, px[15 * 21 + 10]);
        // Corners lie outside the ellipse.
        assertEquals(0, px[0]);
    }

    @Test
    public void fillArcNegativeSweepGoesClockwise() {
        Bitmap bitmap = screen(21, 21);
        SpriteRenderer g = bitmap.getDrawer();
        g.setFlags(0x0000FF);
        g.fillArc(0, 0, 21, 21, 0, -90);
        int[] px = pixelsOf(bitmap);
        // Lower right quarter only.
        assertEquals(0xFF0000FF, px[15 * 21 + 15]);
        assertEquals(0, px[5 * 21 + 15]);
        assertEquals(0, px[15 * 21 + 5]);
    }

    @Test
    public void drawArcDrawsTheOutlineOnly() {
        Bitmap bitmap = screen(21, 21);
        SpriteRenderer g = bitmap.getDrawer();
        g.setFlags(0xFFFFFF);
        g.drawArc(0, 0, 21, 21, 0, 360);
        int[] px = pixelsOf(bitmap);
        assertEquals(0, px[10 * 21 + 10]);
        assertNotEquals(0, px[10 * 21 + 20]);
        assertNotEquals(0, px[0 * 21 + 10]);
    }

    @Test
    public void hostStartsTabFiveTicksAndPaints() throws Exception {
        DesktopHost host = startedHost();
        assertTrue(host.job instanceof TabController);
        assertEquals(5, ModuleRegistry.getCurrent());
        assertTrue(host.job.isDone());
        java.util.Arrays.fill(host.screen.getPixels(), 0x123456);
        for (int i = 0; i < 20; i++) {
            host.step();
        }
        // The canvas painted over the marker colour.
        int changed = 0;
        for (int p : host.screen.getPixels()) {
            if (p != 0x123456) {
                changed++;
            }
        }
        assertTrue(changed > 0);
    }

    @Test
    public void tabSwitcherSwitchesThroughPending() {
        ComponentHost.width = 240;
        ComponentHost.height = 320;
        ModuleRegistry.switchTo(5);
        ModuleRegistry.setPending(2);
        assertEquals(5, ModuleRegistry.getCurrent());
        ModuleRegistry.resumePending();
        assertEquals(2, ModuleRegistry.getCurrent());
        assertTrue(ModuleRegistry.getModule(2) instanceof TabController);
        // An id outside the six slots is ignored and keeps nothing pending.
        ModuleRegistry.setPending(9);
        ModuleRegistry.resumePending();
        assertEquals(2, ModuleRegistry.getCurrent());
        ModuleRegistry.setPending(5);
        ModuleRegistry.resumePending();
        assertEquals(5, ModuleRegistry.getCurrent());
    }

    /** Taps the tab control as drawn, then picks the menu entry that many rows down. */
    private static void chooseTab(DesktopHost host, int rowsDown) throws Exception {
        // The tab control is drawn at the right edge in its image's colour.
        int[] px = host.screen.getPixels();
        int at = -1;
        for (int i = 0; i < px.length && at < 0; i++) {
            if (px[i] == TAB_COLOUR) {
                at = i;
            }
        }
        assertTrue(at >= 0);
        int x = at % 240 + 2;
        int y = at / 240 + 2;
        host.job.writePair(x, y);
        host.step();
        host.job.advance(x, y);
        host.step();
        host.step();
        // The tap opened the tab menu.
        assertTrue(BackgroundScene.buttonBuffer.needsLayout);
        for (int i = 0; i <= rowsDown; i++) {
            int key = i < rowsDown ? -2 : -5;
            host.job.write(key);
            host.step();
            host.job.seek(key);
            host.step();
        }
        // The menu closes and hands on the choice two frames later; the next frame switches.
        host.step();
        host.step();
    }

    /** Records go to the given folder, and one frame ticks the game once. */
    private static void assertSlotRecordsAndTick(DesktopHost host, String folder) {
        DataStore.writeText("tabtest", "x");
        File record = DataDirs.getFileOnDisk(folder, "tabtest");
        assertTrue(record.exists());
        record.delete();
        int frame = BackgroundScene.frameCounter;
        host.step();
        assertEquals(frame + 1, BackgroundScene.frameCounter);
    }

    @Test
    public void tabControlSwitchesTheSlotAndBack() throws Exception {
        DesktopHost host = startedHost();
        for (int i = 0; i < 10; i++) {
            host.step();
        }
        // Down, down, fire picks slot 2: it starts its own client with its own records folder.
        chooseTab(host, 2);
        assertEquals(2, ModuleRegistry.getCurrent());
        assertTrue(host.job.currentItem() != null);
        assertSlotRecordsAndTick(host, "ExampleDev.tab3");
        for (int i = 0; i < 10; i++) {
            host.step();
        }
        // Back to slot 5: its folder again.
        chooseTab(host, 5);
        assertEquals(5, ModuleRegistry.getCurrent());
        assertSlotRecordsAndTick(host, "ExampleDev.tab6");
    }
}
