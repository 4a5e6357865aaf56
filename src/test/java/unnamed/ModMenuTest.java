package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The mod menu, its settings record, a settings panel and a name-list editor, through their own classes. */
public class ModMenuTest {

    private static final String[] RECORDS = {"modpkam", "show_dcvt", "modSetting", "SettingLuyenNgoc", "alertConfig", "ptSetting", "SettingOnOff"};

    private static String storageRoot;
    private static String appDirName;
    private static Job job;

    @BeforeClass
    public static void useTestStorage() {
        storageRoot = DataStore.storageRoot;
        appDirName = DataDirs.appDirName;
        ComponentHost.width = 240;
        ComponentHost.height = 320;
        ModuleRegistry.switchTo(5);
        job = ModuleRegistry.getModule(5);
        DataStore.storageRoot = "modmenutest";
        DataDirs.appDirName = "modmenutest";
    }

    @AfterClass
    public static void dropTestRecords() {
        for (String name : RECORDS) {
            DataStore.deleteEntry(name);
        }
        ChunkCache.delete("iuList");
        DataStore.storageRoot = storageRoot;
        DataDirs.appDirName = appDirName;
    }

    private static Vector field(Object owner, Class type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return (Vector) field.get(owner);
    }

    private static Component shown() {
        return Binding.forTarget(GameApp.instance).getComponent();
    }

    private static void fire(int descriptorIndex) {
        Component screen = shown();
        screen.getListener().onEvent((Descriptor) screen.getDescriptors().elementAt(descriptorIndex), screen);
    }

    @Test
    public void gameKeyOpensTheModMenuAndItsIdsReachIt() throws Exception {
        if (BackgroundScene.buttonBuffer == null) {
            BackgroundScene.buttonBuffer = new ScrollMenu2();
        }
        // the game's key handler also asks the chat line (sized on the screen) whether it is open
        if (ScaledScreen.instance == null) {
            ScaledScreen.instance = new ScaledScreen();
        }
        World.getInstance().onKey(35);
        Vector root = field(BackgroundScene.buttonBuffer, ScrollMenu2.class, "items");
        assertEquals(3, root.size());
        assertEquals(113, ((MenuItem2) root.elementAt(1)).index);
        // a mod-menu id fired in the game reaches CommandHandler4, which stores the toggle and its record
        boolean before = BotLauncher.showDcvt;
        DataStore.deleteEntry("modSetting");
        World.getInstance().onEvent(135, null);
        assertEquals(!before, BotLauncher.showDcvt);
        assertNotNull(DataStore.readBytes("modSetting"));
    }

    @Test
    public void itemActionSendsItsMessage() throws Exception {
        Vector queue = field(NetworkClient.getSession(NetworkClient.getInstance()), EventPump2.class, "queue");
        int queued = queue.size();
        assertTrue(CommandHandler4.getInstance().handleCommand(132, null));
        assertEquals(queued + 1, queue.size());
    }

    @Test
    public void theSettingsRecordKeepsTheMenuOptionsAcrossAReload() {
        BotLauncher.flagK = true;
        BotLauncher.maxLevel = 7;
        BotLauncher.keyCodes[0] = 42;
        CommandHandler4.saveSettings();
        BotLauncher.flagK = false;
        BotLauncher.maxLevel = 0;
        BotLauncher.keyCodes[0] = -1;
        CommandHandler4.loadSettings();
        assertTrue(BotLauncher.flagK);
        assertEquals(7, BotLauncher.maxLevel);
        assertEquals(42, BotLauncher.keyCodes[0]);
    }

    @Test
    public void aReloadedLongCodeListKeepsItsGrownTailFree() {
        short[] ignored = BotLauncher.ignoredCodes;
        try {
            // a stored list of eleven codes grows the ten-entry array to twenty on reload
            BotLauncher.ignoredCodes = new short[11];
            for (int i = 0; i < 11; i++) {
                BotLauncher.ignoredCodes[i] = (short) (100 + i);
            }
            CommandHandler4.saveSettings();
            BotLauncher.ignoredCodes = new short[] {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
            CommandHandler4.loadSettings();
            assertEquals(20, BotLauncher.ignoredCodes.length);
            assertEquals(110, BotLauncher.ignoredCodes[10]);
            assertEquals(-1, BotLauncher.ignoredCodes[11]);
            assertEquals(-1, BotLauncher.ignoredCodes[19]);
        } finally {
            BotLauncher.ignoredCodes = ignored;
        }
    }

    @Test
    public void pkamToggleAndPanelShareOneRecord() {
        BotLauncher.autoDanEnabled = false;
        CommandHandler4.getInstance().handleCommand(125, null);
        assertTrue(BotLauncher.autoDanEnabled);
        assertEquals(1, DataStore.readByte("modpkam"));
        CommandHandler4.getInstance().handleCommand(125, null);
        assertFalse(BotLauncher.autoDanEnabled);
        assertEquals(-1, DataStore.readByte("modpkam"));
    }

    @Test
    public void luyenNgocPanelChecksItsFieldsAndIsReadBack() {
        new LuyenNgocPanel();
        ItemGroup form = (ItemGroup) shown();
        ((SizedItem) form.getMember(0)).setText("not a number");
        StringBuffer levels = new StringBuffer();
        for (int i = 1; i <= 30; i++) {
            levels.append(i).append(' ');
        }
        ((SizedItem) form.getMember(1)).setText(levels.toString());
        fire(0);
        assertEquals(-1, ExpCollector.selectedSlot);
        assertEquals(ExpCollector.slotOrder.length, ExpCollector.levelCount);

        ExpCollector.selectedSlot = 5;
        ExpCollector.levelCount = 0;
        LuyenNgocPanel.loadLevels();
        assertEquals(-1, ExpCollector.selectedSlot);
        assertEquals(24, ExpCollector.levelCount);
        assertEquals(24, ExpCollector.slotOrder[23]);
    }

    @Test
    public void alertPageKeepsTheLastGoodRecordWhenAFieldIsEmpty() {
        CommandHandler4.getInstance().handleCommand(146, null);
        ItemGroup page = (ItemGroup) shown();
        ((SizedItem) page.getMember(2)).setText("30");
        ((SizedItem) page.getMember(3)).setText("20");
        ((SizedItem) page.getMember(4)).setText("10");
        fire(0);
        CommandHandler4.getInstance().handleCommand(146, null);
        page = (ItemGroup) shown();
        ((SizedItem) page.getMember(4)).setText("");
        fire(0);
        AlertSettingsPage.lowLimit = 0;
        AlertSettingsPage.midLimit = 0;
        AlertSettingsPage.highThreshold = 0;
        AlertSettingsPage.loadSettings();
        assertEquals(30, AlertSettingsPage.lowLimit);
        assertEquals(20, AlertSettingsPage.midLimit);
        assertEquals(10, AlertSettingsPage.highThreshold);
    }

    @Test
    public void onOffPanelTakesATimeWithSpacesAroundItsColon() {
        CommandHandler4.getInstance().handleCommand(149, null);
        ItemGroup panel = (ItemGroup) shown();
        ((SizedItem) panel.getMember(1)).setText("7 : 30");
        ((SizedItem) panel.getMember(2)).setText("8:05");
        fire(0);
        assertEquals(1, BotLauncher.onTimes.size());
        assertEquals(new Integer(450), BotLauncher.onTimes.elementAt(0));
        assertEquals(new Integer(485), BotLauncher.offTimes.elementAt(0));
    }

    @Test
    public void quaiPanelChangesNothingWhenAFieldIsNotANumber() {
        QuaiSettingsPanel.firstValue = 1;
        QuaiSettingsPanel.secondValue = 2;
        CommandHandler4.getInstance().handleCommand(151, null);
        ItemGroup panel = (ItemGroup) shown();
        ((SizedItem) panel.getMember(1)).setText("5");
        ((SizedItem) panel.getMember(2)).setText("x");
        fire(0);
        assertEquals(1, QuaiSettingsPanel.firstValue);
        assertEquals(2, QuaiSettingsPanel.secondValue);
    }

    @Test
    public void panelRowsReachTheThinBarWhenTheButtonArtIsMissing() {
        CommandHandler4.getInstance().handleCommand(128, null);
        Bitmap screen = new Bitmap(240, 320, new int[240 * 320], null, true);
        job.writeItem(screen.getDrawer());
        // No button art ships: the bar keeps its thin no-image height, so the panel's rows (row fill
        // 0x303A50) still stand just above the bottom of the screen.
        assertEquals(0xFF303A50, screen.getPixels()[290 * 240 + 120]);
    }

    @Test
    public void proxyPanelSavesOnOkAndReturnsToTheGame() {
        DataStore.deleteEntry("ptSetting");
        CommandHandler4.getInstance().handleCommand(148, null);
        keys(-6);
        assertNotNull(DataStore.readBytes("ptSetting"));
        assertSame(ScaledScreen.instance, shown());
    }

    @Test
    public void helpShowsItsTextAndCloses() {
        CommandHandler4.getInstance().handleCommand(138, null);
        assertEquals(DataStore.readUtf8("x1/hd.txt"), ((TextItem) shown()).getText());
        assertFalse(World.isOpen());
        keys(-6);
        assertSame(ScaledScreen.instance, shown());
    }

    /** Presses and releases keys, as the window hands them to the Job. */
    private static void keys(int... codes) {
        for (int code : codes) {
            job.write(code);
            job.seek(code);
        }
    }

    private static void type(String text) {
        for (char c : text.toCharArray()) {
            job.writeChar(c);
        }
    }

    @Test
    public void nameListTakesTwoNamesByItsKeysAndKeepsWhatIsLeft() throws Exception {
        CommandHandler4.getInstance().handleCommand(200, null);
        // names left by earlier runs are deleted by the right soft key first
        while (shown() instanceof ItemList3) {
            keys(-7);
        }
        // The empty list's form: the right soft key opens the entry form, whose left soft key adds.
        keys(-7);
        type("alpha");
        keys(-6);
        // The list now carries exit, add and delete: fire reaches the middle one, add.
        assertEquals(3, shown().getDescriptors().size());
        keys(-5);
        type("beta");
        keys(-6);
        assertEquals(2, ((ItemList3) shown()).getCount());
        // Focus on the first name, delete it (right soft key), leave (left soft key), which stores the rest.
        keys(-1, -7, -6);
        assertFalse(shown() instanceof ItemList3);
        assertTrue(PersistentStringList.matchesStoredPrefix("beta2"));
        assertFalse(PersistentStringList.matchesStoredPrefix("alpha"));
        String stored = new String(ChunkCache.open("iuList", false).getChunk(1), "UTF-8");
        assertEquals("beta" + RemoteConfig.keys[69], stored);
    }

    @Test
    public void exactNameListDeletesItsLastNameAndDeleteThenStaysHarmless() {
        CommandHandler4.getInstance().handleCommand(201, null);
        for (int i = 0; i < 20 && shown() instanceof ItemList3; i++) {
            keys(-7);
        }
        // The empty form's right soft key opens the entry form, whose left soft key adds.
        keys(-7);
        type("gamma");
        keys(-6);
        assertEquals(1, ((ItemList3) shown()).getCount());
        // Delete the only name, then press the right soft key again on what is shown next.
        keys(-7, -7);
        assertFalse(RecentFilesMenu.containsItem("gamma"));
    }
}
