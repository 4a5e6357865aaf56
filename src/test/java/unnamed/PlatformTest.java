package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Platform part: local storage, the record store, images over the asset folder, the clipboard
 * and the constant pool values the code needs to run.
 */
public class PlatformTest {

    private static File assets;

    @BeforeClass
    public static void useTemporaryFolders() throws IOException {
        File home = Files.createTempDirectory("platform-home").toFile();
        System.setProperty("user.home", home.getPath());
        assets = Files.createTempDirectory("platform-assets").toFile();
        Platform.fileResolver = new FileResolver(assets);
    }

    @Test
    public void settingIsKeptInTheVariantFolder() {
        DataStore.writeByte("testSetting", 2);
        File file = DataDirs.getFileOnDisk(DataStore.storageRoot, "testSetting");
        assertTrue(file.exists());
        assertEquals("ExampleDev", file.getParentFile().getName());
        assertEquals(2, DataStore.readByte("testSetting"));
        DataStore.deleteEntry("testSetting");
        assertEquals(-1, DataStore.readByte("testSetting"));
    }

    @Test
    public void byteSettingKeepsOnlyTheLowEightBits() {
        DataStore.writeByte("testWide", 300);
        assertEquals(44, DataStore.readByte("testWide"));
        DataStore.writeByte("testWide", 255);
        assertEquals(-1, DataStore.readByte("testWide"));
        DataStore.deleteEntry("testWide");
    }

    @Test
    public void textRoundTripsThroughThePoolCharset() {
        DataStore.writeText("testText", "a\u00e9b");
        assertEquals("a\u00e9b", DataStore.readText("testText"));
        DataStore.deleteEntry("testText");
        assertNull(DataStore.readText("testText"));
    }

    @Test
    public void clearAllRemovesCachedGameData() {
        DataStore.storeBytes("map", new byte[] {1, 2, 3});
        DataStore.writeByte("testKept", 1);
        DataStore.clearAll();
        assertNull(DataStore.readBytes("map"));
        assertEquals(1, DataStore.readByte("testKept"));
        DataStore.deleteEntry("testKept");
    }

    @Test
    public void clientTypeIsUnsetUntilChosenThenKept() {
        ResourceLoader2.reset();
        assertEquals(-1, DataStore.currentVersion());
        DataStore.setMode(2);
        assertEquals(2, DataStore.currentVersion());
        ResourceLoader2.writeByte("testHost", 300);
        assertEquals(44, ResourceLoader2.readFirstByte("testHost"));
        ResourceLoader2.reset();
        assertEquals(-1, ResourceLoader2.readFirstByte("testHost"));
        assertEquals(-1, DataStore.currentVersion());
    }

    @Test
    public void recordStoreAddSetGetDeleteAndReopen() throws Exception {
        ChunkCache store = ChunkCache.open("testList", true);
        assertEquals(0, store.chunkCount());
        int id = store.addChunk(new byte[0], 0, 0);
        assertEquals(1, id);
        byte[] data = {9, 8, 7, 6};
        assertTrue(store.putChunk(id, data, 1, 2));
        assertFalse(store.putChunk(5, data, 0, 1));
        ChunkCache.clearInstances();
        ChunkCache reopened = ChunkCache.open("testList", false);
        assertEquals(1, reopened.chunkCount());
        assertArrayEquals(new byte[] {8, 7}, reopened.getChunk(1));
        assertTrue(ChunkCache.delete("testList"));
        assertNull(ChunkCache.open("testList", false));
        assertFalse(ChunkCache.delete("testList"));
    }

    @Test
    public void pngInTheAssetFolderIsDrawnAsArgb() throws Exception {
        BufferedImage image = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, 0x80112233);
        image.setRGB(1, 0, 0xFFFFFFFF);
        File dir = new File(assets, "x1");
        dir.mkdirs();
        ImageIO.write(image, "png", new File(dir, "real.png"));
        Bitmap bitmap = TextureLoader.loadFile("/x1/real.png");
        assertEquals(2, bitmap.getWidth());
        assertEquals(1, bitmap.getHeight());
        assertEquals(0x80112233, bitmap.getPixels()[0]);
        assertEquals(0xFFFFFFFF, bitmap.getPixels()[1]);
    }

    @Test
    public void missingArtThrowsAndBrokenArtTakesThePlaceholder() throws Exception {
        try {
            TextureLoader.loadFile("/x1/absent.png");
            fail("missing art must throw");
        } catch (IOException expected) {
            // the caller's placeholder path
        }
        File dir = new File(assets, "x1");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "broken.png"))) {
            out.write(new byte[] {1, 2, 3});
        }
        Bitmap placeholder = TextureLoader.loadFile("/x1/broken.png");
        assertEquals(1, placeholder.getWidth());
        assertEquals(1, placeholder.getHeight());
        try {
            new ImageDecoder(new byte[] {1, 2, 3}, 0, 3);
            fail("undecodable bytes must throw");
        } catch (DecodeException expected) {
            // TextureLoader turns this into the placeholder
        }
    }

    @Test
    public void clipboardCopyThenPaste() {
        TextClipboard clipboard = Platform.info.clipboard();
        clipboard.setText("copied text");
        assertEquals("copied text", clipboard.getText());
    }

    @Test
    public void poolHoldsFlagsSineTableAndAddressParts() throws Exception {
        assertFalse(RemoteConfig.flags[0]);
        assertTrue(RemoteConfig.flags[1]);
        short[] sine = RemoteConfig.shortTables[1];
        assertEquals(91, sine.length);
        assertEquals(0, sine[0]);
        assertEquals(512, sine[30]);
        assertEquals(1024, sine[90]);
        assertEquals("", RemoteConfig.keys[0]);
        assertEquals("x", new String("x".getBytes(RemoteConfig.keys[410]), RemoteConfig.keys[410]));
        String address = RemoteConfig.keys[652] + "localhost" + RemoteConfig.keys[71] + 1234;
        assertTrue(address.endsWith("localhost:1234"));
    }
}
