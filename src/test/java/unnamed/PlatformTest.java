package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static unnamed.StandInServer.waitUntil;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Platform part: local storage, the record store, images over the asset folder, sound and the
 * pool's sine table.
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
        assertEquals(DataStore.storageRoot, file.getParentFile().getName());
        assertTrue(DataStore.storageRoot.startsWith("ExampleDev"));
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
    public void clearAllRemovesTheSkillVersionMarker() {
        DataStore.writeByte("skillVersion", 3);
        DataStore.clearAll();
        assertEquals(-1, DataStore.readByte("skillVersion"));
    }

    @Test
    public void clientTypeIsUnsetUntilChosenThenKept() {
        ResourceLoader2.reset();
        assertEquals(-1, DataStore.currentVersion());
        DataStore.setMode(2);
        assertEquals(2, DataStore.currentVersion());
        ResourceLoader2.reset();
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
    public void pngPutInTheAssetFolderLaterIsDrawn() throws Exception {
        assertEquals(256, TextureLoader.loadFile("/x1/later.png").getWidth());
        BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB);
        File dir = new File(assets, "x1");
        dir.mkdirs();
        ImageIO.write(image, "png", new File(dir, "later.png"));
        assertEquals(3, TextureLoader.loadFile("/x1/later.png").getWidth());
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
    public void missingOrBrokenArtTakesThePlaceholder() throws Exception {
        Bitmap missing = TextureLoader.loadFile("/x1/absent.png");
        assertEquals(256, missing.getWidth());
        assertEquals(0, missing.getPixels()[255 * 256 + 255]);
        File dir = new File(assets, "x1");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "broken.png"))) {
            out.write(new byte[] {1, 2, 3});
        }
        Bitmap placeholder = TextureLoader.loadFile("/x1/broken.png");
        assertEquals(0, placeholder.getPixels()[0]);
        assertEquals(1, placeholder.getWidth());
        assertEquals(1, placeholder.getHeight());
        try {
            new ImageDecoder(new byte[] {1, 2, 3}, 0, 3);
            fail("undecodable bytes must throw");
        } catch (DecodeException expected) {
            // TextureLoader turns this into the placeholder
        }
    }

    private static File writeTone(File file) throws IOException {
        byte[] pcm = new byte[16000];
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = (byte) (Math.sin(i / 4.0) * 60);
        }
        AudioFormat format = new AudioFormat(8000f, 8, 1, true, false);
        file.getParentFile().mkdirs();
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), format, pcm.length),
                AudioFileFormat.Type.WAVE, file);
        return file;
    }

    @Test
    public void soundOffSettingBlocksPlayback() {
        DataStore.writeByte("isSound", 2);
        AudioEngine.initSoundSetting();
        assertFalse(AudioEngine.soundEnabled);
        assertTrue(AudioEngine.musicAllowed);
        DataStore.writeByte("isSound", 1);
        AudioEngine.initSoundSetting();
        assertTrue(AudioEngine.soundEnabled);
        assertFalse(AudioEngine.musicAllowed);
        DataStore.deleteEntry("isSound");
    }

    @Test
    public void trackWithAFilePlaysAndSoundOffStopsIt() throws Exception {
        Assume.assumeTrue("no audio device", AudioSystem.getMixerInfo().length > 0);
        writeTone(new File(assets, "NSO/music/2"));
        DataStore.writeByte("isSound", 1);
        AudioEngine.initSoundSetting();
        AudioEngine.fadeTrack(2, 1.0F);
        // the clip runs once its line has begun to play, a moment after start
        waitUntil(AudioEngine::isCurrentPlaying);
        AudioEngine.refreshAllTracks();
        assertFalse(AudioEngine.isCurrentPlaying());
        AudioEngine.fadeTrack(2, 1.0F);
        assertFalse(AudioEngine.isCurrentPlaying());
        AudioEngine.releaseAll();
        DataStore.deleteEntry("isSound");
    }

    @Test
    public void trigTablesTurnThePoolSineTableIntoAllQuadrantsAndAtan2() {
        TrigTables2.initTables();
        // cos() reads the pool table directly and sin() its mirror, in every quadrant.
        assertEquals(512, TrigTables2.cos(30));
        assertEquals(512, TrigTables2.cos(150));
        assertEquals(-512, TrigTables2.cos(210));
        assertEquals(-512, TrigTables2.cos(330));
        assertEquals(512, TrigTables2.sin(60));
        assertEquals(-512, TrigTables2.sin(120));
        assertEquals(50, TrigTables2.mulCos(30, 100));
        assertEquals(270, TrigTables2.normalizeDegrees(-90));
        assertEquals(45, TrigTables2.atan2(100, 100));
        assertEquals(135, TrigTables2.atan2(-100, 100));
        assertEquals(225, TrigTables2.atan2(-100, -100));
        assertEquals(315, TrigTables2.atan2(100, -100));
        assertEquals(90, TrigTables2.atan2(0, 5));
    }

    @Test
    public void stringTableFormatFillsThePlaceholderAndKeepsOtherText() {
        String template = "level " + RemoteConfig.keys[317] + "!";
        assertEquals("level 7!", StringConstants.decode(template, "7"));
        assertEquals("", StringConstants.decode("", "7"));
    }
}
