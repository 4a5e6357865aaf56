package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Vector;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** UI toolkit (H4): Form/List/TextBox, pop-up menu, dialogs, tickers, chat and text entry. */
public class UiTest {

    /** Records the events a command button or a screen sends. */
    static final class Events implements EventCallback {
        final Vector ids = new Vector();
        final Vector payloads = new Vector();

        public void onEvent(int id, Object payload) {
            ids.addElement(new Integer(id));
            payloads.addElement(payload);
        }
    }

    /** Records the commands a Form/List/TextBox hands to its listener. */
    static final class Commands implements ComponentListener {
        Descriptor last;
        Component source;

        public void onEvent(Descriptor descriptor, Component component) {
            last = descriptor;
            source = component;
        }
    }

    private static ScaledCanvas4 canvas(int w, int h) {
        Bitmap bmp = new Bitmap(w, h, new int[w * h], null, true);
        SpriteRenderer r = bmp.getDrawer();
        r.reset(w, h);
        return new ScaledCanvas4(r);
    }

    private static BackgroundScene canvasScene;

    @BeforeClass
    public static void startCanvas() throws IOException {
        File home = Files.createTempDirectory("ui-home").toFile();
        System.setProperty("user.home", home.getPath());
        System.setProperty("java.util.prefs.userRoot", home.getPath());
        // The server list comes from the cached record (one local entry), as in a run.
        IpListLoader.parseSource("local:127.0.0.1:14444:0");
        IpListLoader.saveToStorage();
        if (ScaledScreen.instance == null) {
            ScaledScreen.instance = new ScaledScreen();
        }
        if (BackgroundScene.instance == null) {
            canvasScene = new BackgroundScene();
        }
        BackgroundScene.initGame();
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Before
    public void screen() {
        BackgroundScene.screenWidth2 = 240;
        BackgroundScene.screenHeight = 320;
        BackgroundScene.clearKeyLatches();
        BackgroundScene.clearKeysDown();
        BackgroundScene.pointerUp = false;
        BackgroundScene.pointerDown = false;
        BackgroundScene.activeLayer = null;
    }

    // ---- Form / List / TextBox (the Job's painters) ----

    @Test
    public void formTypesIntoItsFieldTogglesAChoiceAndSendsItsCommand() {
        ItemGroup form = new ItemGroup("form");
        SizedItem name = new SizedItem("name", "", 5, 0);
        Choice choice = new Choice("opts", 2, new String[]{"a", "b"}, null);
        form.addLabel("hello");
        form.addMember(name);
        form.addMember(choice);
        Descriptor ok = new Descriptor("ok", 4, 1);
        Descriptor back = new Descriptor("back", 2, 1);
        form.addDescriptor(ok);
        form.addDescriptor(back);
        Commands listener = new Commands();
        form.setListener(listener);

        PanelOps.handleKey(form, 'a');
        PanelOps.handleKey(form, 'b');
        PanelOps.handleKey(form, 8);
        PanelOps.handleKey(form, 'c');
        assertEquals("ac", name.getText());
        PanelOps.handleKey(form, -2);
        PanelOps.handleKey(form, -5);
        assertTrue(choice.isSelected(0));
        PanelOps.handleKey(form, -5);
        assertFalse(choice.isSelected(0));
        PanelOps.handleKey(form, -6);
        assertSame(ok, listener.last);
        assertSame(form, listener.source);
        PanelOps.handleKey(form, -7);
        assertSame(back, listener.last);
        PanelOps.paint(canvas(240, 320), form);
    }

    @Test
    public void formFieldStopsAtItsSize() {
        ItemGroup form = new ItemGroup("form");
        SizedItem field = new SizedItem("n", "", 3, 0);
        form.addMember(field);
        for (char c : "abcdef".toCharArray()) {
            PanelOps.handleKey(form, c);
        }
        assertEquals("abc", field.getText());
    }

    @Test
    public void implicitListSendsSelectAndFollowsTheFocus() {
        ItemList3 list = new ItemList3("list", 3);
        list.addOption("one", null);
        list.addOption("two", null);
        Commands listener = new Commands();
        list.setListener(listener);
        ItemListOps.handleKey(list, -2);
        assertEquals(1, list.findFirstSelected());
        ItemListOps.handleKey(list, -5);
        assertSame(ItemList3.defaultStyle, listener.last);
        ItemListOps.paint(canvas(240, 320), list);
    }

    @Test
    public void multipleListToggles() {
        ItemList3 list = new ItemList3("multi", 2);
        list.addOption("one", null);
        list.addOption("two", null);
        ItemListOps.handleKey(list, -5);
        ItemListOps.handleKey(list, -2);
        ItemListOps.handleKey(list, -5);
        assertTrue(list.isSelected(0));
        assertTrue(list.isSelected(1));
        ItemListOps.handleKey(list, -5);
        assertFalse(list.isSelected(1));
    }

    @Test
    public void textBoxTypesDeletesAndFiresItsCommands() {
        TextItem box = new TextItem("title", "", 4, 0);
        Descriptor ok = new Descriptor("ok", 4, 1);
        box.addDescriptor(ok);
        Commands listener = new Commands();
        box.setListener(listener);
        for (char c : "hello".toCharArray()) {
            TextEditorOps.handleKey(box, c);
        }
        assertEquals("hell", box.getText());
        TextEditorOps.handleKey(box, 8);
        assertEquals("hel", box.getText());
        TextEditorOps.handleKey(box, -6);
        assertSame(ok, listener.last);
        TextEditorOps.paint(canvas(240, 320), box);
    }

    /** A key as the window hands it on: pressed (with Ctrl or not), typed, released. */
    private static void press(DesktopHost host, int vk, boolean ctrl, char c) {
        int mods = ctrl ? KeyEvent.CTRL_DOWN_MASK : 0;
        host.keyPressed(new KeyEvent(host, KeyEvent.KEY_PRESSED, 0, mods, vk, c));
        host.keyTyped(new KeyEvent(host, KeyEvent.KEY_TYPED, 0, mods, KeyEvent.VK_UNDEFINED, ctrl ? (char) (vk - 64) : c));
        host.keyReleased(new KeyEvent(host, KeyEvent.KEY_RELEASED, 0, mods, vk, c));
    }

    @Test
    public void textBoxCopiesCutsAndPastesThroughTheClipboard() throws Exception {
        DesktopHost host = new DesktopHost(240, 320);
        for (int i = 0; i < 2000 && host.job == null; i++) {
            host.step();
            Thread.sleep(1);
        }
        TextItem from = new TextItem("a", "", 20, 0);
        Binding.forTarget(GameApp.instance).setComponent(from);
        for (char c : "copy me".toCharArray()) {
            press(host, KeyEvent.getExtendedKeyCodeForChar(c), false, c);
        }
        press(host, KeyEvent.VK_A, true, 'a');
        press(host, KeyEvent.VK_C, true, 'c');
        assertEquals("copy me", Platform.info.clipboard().getText());
        press(host, KeyEvent.VK_A, true, 'a');
        press(host, KeyEvent.VK_X, true, 'x');
        assertEquals("", from.getText());
        TextItem to = new TextItem("b", "", 5, 0);
        Binding.forTarget(GameApp.instance).setComponent(to);
        press(host, KeyEvent.VK_V, true, 'v');
        assertEquals("copy ", to.getText());
    }

    // ---- pop-up command menu ----

    @Test
    public void popupMenuMovesAndRunsTheChosenCommand() {
        Events events = new Events();
        SyncVector4 items = new SyncVector4();
        for (int i = 1; i <= 6; i++) {
            items.addElement(new MenuItem2("item" + i, events, 100 + i, "p" + i));
        }
        ScrollMenu2 menu = new ScrollMenu2();
        menu.setItems(items);
        assertTrue(menu.needsLayout);
        assertEquals(0, menu.selectedIndex);
        BackgroundScene.keyDownState[8] = true;
        menu.handleInput();
        BackgroundScene.keyDownState[8] = true;
        menu.handleInput();
        assertEquals(2, menu.selectedIndex);
        BackgroundScene.keyDownState[2] = true;
        menu.handleInput();
        assertEquals(1, menu.selectedIndex);
        BackgroundScene.keyDownState[5] = true;
        menu.handleInput();
        menu.update();
        assertEquals(0, events.ids.size());
        menu.update();
        assertEquals(new Integer(102), events.ids.elementAt(0));
        assertEquals("p2", events.payloads.elementAt(0));
        assertFalse(menu.needsLayout);
        menu.paint(canvas(240, 320));
    }

    @Test
    public void popupMenuWrapsAtBothEnds() {
        SyncVector4 items = new SyncVector4();
        items.addElement(new MenuItem2("a", new Events(), 1, null));
        items.addElement(new MenuItem2("b", new Events(), 2, null));
        ScrollMenu2 menu = new ScrollMenu2();
        menu.setItems(items);
        BackgroundScene.keyDownState[2] = true;
        menu.handleInput();
        assertEquals(1, menu.selectedIndex);
        BackgroundScene.keyDownState[8] = true;
        menu.handleInput();
        assertEquals(0, menu.selectedIndex);
    }

    @Test
    public void popupMenuTapJustPastTheLastItemRunsNothing() throws Exception {
        Events events = new Events();
        SyncVector4 items = new SyncVector4();
        for (int i = 1; i <= 3; i++) {
            items.addElement(new MenuItem2("item" + i, events, 100 + i, null));
        }
        ScrollMenu2 menu = new ScrollMenu2();
        menu.setItems(items);
        // Three 60-wide items centred on 240 pixels span x 30..209; the tap starts on the last
        // item's right edge and is released 16 pixels further right.
        int y = ((Integer) field(menu, "startY")).intValue() + 30;
        BackgroundScene.instance.pointerPressed(209, y);
        menu.handleInput();
        BackgroundScene.instance.pointerReleased(225, y);
        menu.handleInput();
        for (int i = 0; i < 10; i++) {
            menu.update();
        }
        assertFalse(menu.needsLayout);
        assertEquals(0, events.ids.size());
    }

    // ---- message box, notice, input dialogs ----

    @Test
    public void messageBoxShowsAndItsButtonClosesIt() throws Exception {
        BackgroundScene.showText("a message");
        assertSame(BackgroundScene.messageBus, BackgroundScene.activeLayer);
        String[] lines = (String[]) field(BackgroundScene.messageBus, "lines");
        assertEquals("a message", lines[0]);
        BackgroundScene.messageBus.render(canvas(240, 320));
        BackgroundScene.messageBus.applyKeyState(-6);
        BackgroundScene.messageBus.update();
        assertNull(BackgroundScene.activeLayer);
    }

    @Test
    public void messageBoxHandsItsButtonsToTheCaller() {
        Events caller = new Events();
        TextBlock3 box = new TextBlock3();
        box.setText("sure?", new MenuItem2("no", caller, 2, null), new MenuItem2("yes", caller, 1, null), null);
        box.applyKeyState(-7);
        box.update();
        assertEquals(new Integer(2), caller.ids.lastElement());
        box.applyKeyState(-6);
        box.update();
        assertEquals(new Integer(1), caller.ids.lastElement());
    }

    @Test
    public void noticeShowsAndCloses() {
        TextBox2.setText("notice");
        assertTrue(TextBox2.visible);
        assertTrue(TextBox2.dirty);
        TextBox2.render(canvas(240, 320));
        TextBox2.reset();
        assertFalse(TextBox2.visible);
    }

    @Test
    public void inputDialogHandsTypedTextToItsCaller() {
        Events caller = new Events();
        InputScreen dialog = BackgroundScene.commandPanel;
        dialog.setContent("name?", new MenuItem2("ok", caller, 77, null), 0);
        dialog.row.setMaxLength(10);
        assertSame(dialog, BackgroundScene.activeLayer);
        for (char c : "abc".toCharArray()) {
            dialog.applyKeyState(c);
        }
        dialog.applyKeyState(8);
        dialog.render(canvas(240, 320));
        dialog.applyKeyState(-6);
        dialog.update();
        assertEquals(new Integer(77), caller.ids.lastElement());
        assertEquals("ab", dialog.row.getText());
    }

    @Test
    public void inputDialogWithAnEmptyFieldStillAnswers() {
        Events caller = new Events();
        InputScreen dialog = BackgroundScene.commandPanel;
        dialog.setContent("name?", new MenuItem2("ok", caller, 78, null), 0);
        dialog.applyKeyState(-6);
        dialog.update();
        assertEquals(new Integer(78), caller.ids.lastElement());
        assertEquals("", dialog.row.getText());
    }

    @Test
    public void twoFieldDialogKeepsBothFields() {
        TwoFieldInputScreen dialog = BackgroundScene.formPanel;
        dialog.setContent("t", new MenuItem2("ok", new Events(), 5, null), null, 0, 0);
        dialog.upperRow.setMaxLength(5);
        dialog.lowerRow.setMaxLength(5);
        dialog.upperRow.handleKey('x');
        dialog.lowerRow.handleKey('y');
        assertEquals("x", dialog.upperRow.getText());
        assertEquals("y", dialog.lowerRow.getText());
    }

    @Test
    public void sevenFieldFormTypesIntoTheSelectedField() {
        ItemListScreen2 form = new ItemListScreen2();
        form.activate();
        TextEditor4 first = (TextEditor4) ((Object[]) fieldUnchecked(form, "items"))[0];
        TextEditor4 second = (TextEditor4) ((Object[]) fieldUnchecked(form, "items"))[1];
        first.setMaxLength(8);
        second.setMaxLength(8);
        first.setText("");
        second.setText("");
        form.onKey('q');
        assertEquals("q", first.getText());
        BackgroundScene.keyDownState[8] = true;
        form.updateSelection();
        form.onKey('w');
        assertEquals("q", first.getText());
        assertEquals("w", second.getText());
        assertEquals(7, ((Object[]) fieldUnchecked(form, "items")).length);
    }

    @Test
    public void sevenFieldFormEasesBackAfterATapThatPulledItPastTheTop() {
        ItemListScreen2 form = new ItemListScreen2();
        form.activate();
        form.paint(canvas(240, 320));
        Scroller3 list = form.scroller;
        int x = list.anchorX + 5;
        int y = list.anchorY + 10;
        // A tap that slides 8 pixels down while the list is at its top; each frame runs tick
        // and then updateSelection, as the canvas does.
        BackgroundScene.instance.pointerPressed(x, y);
        form.tick();
        form.updateSelection();
        BackgroundScene.instance.pointerDragged(x, y + 8);
        form.tick();
        form.updateSelection();
        BackgroundScene.instance.pointerReleased(x, y + 8);
        for (int i = 0; i < 40; i++) {
            form.tick();
            form.updateSelection();
        }
        assertEquals(0, list.scrollY);
    }

    private static Object fieldUnchecked(Object owner, String name) {
        try {
            return field(owner, name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // ---- notice tickers ----

    @Test
    public void marqueeScrollsAMessageThroughAndIdles() {
        MarqueeText.enqueueText("ticker line");
        assertFalse(MarqueeText.hasQueued());
        int steps = 0;
        while (!MarqueeText.hasQueued() && steps < 20000) {
            MarqueeText.advance();
            if (steps == 5) {
                MarqueeText.draw(canvas(240, 320));
            }
            steps++;
        }
        assertTrue(steps > 10);
        assertTrue(MarqueeText.hasQueued());
    }

    @Test
    public void commandHistoryTickerShowsAnEntryThenGoesIdle() throws Exception {
        Field current = CommandHistory.class.getDeclaredField("currentEntry");
        current.setAccessible(true);
        CommandHistory.addEntry("status line", 0, TextRenderer2.font);
        for (int i = 0; i < 20000 && current.get(null) == null; i++) {
            CommandHistory.update();
        }
        assertEquals("status line", ((HistoryEntry) current.get(null)).text);
        CommandHistory.render(canvas(240, 320));
        int steps = 0;
        while (current.get(null) != null && steps < 20000) {
            CommandHistory.update();
            steps++;
        }
        assertTrue(steps > 10);
        assertNull(current.get(null));
    }

    private static int staticInt(Class<?> owner, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.getInt(null);
    }

    @Test
    public void aNoticeMergedWhileTheTopTickerHoldsScrollsOutWhole() throws Exception {
        Field current = CommandHistory.class.getDeclaredField("currentEntry");
        current.setAccessible(true);
        StandInServer.receive(Controller.NOTICE, "server notice", (short) 5);
        for (int i = 0; i < 20000 && staticInt(CommandHistory.class, "animationPhase") != 2; i++) {
            CommandHistory.update();
        }
        // A second notice with the same start is joined on while the first one holds.
        StandInServer.receive(Controller.NOTICE, "server notice with a long tail", (short) 5);
        HistoryEntry entry = (HistoryEntry) current.get(null);
        assertTrue(entry.text.endsWith("with a long tail"));
        for (int i = 0; i < 20000 && staticInt(CommandHistory.class, "animationPhase") != 4; i++) {
            CommandHistory.update();
        }
        // The scroll-out ends only once the whole joined text has gone by.
        boolean passed = staticInt(CommandHistory.class, "scrollY") + entry.style.stringWidth(entry.text)
                < staticInt(CommandHistory.class, "maxScroll");
        for (int i = 0; i < 20000 && current.get(null) != null; i++) {
            CommandHistory.update();
        }
        assertTrue(passed);
    }

    @Test
    public void aNoticeMergedWhileTheTopTickerSlidesInStillSlidesIn() throws Exception {
        Field current = CommandHistory.class.getDeclaredField("currentEntry");
        current.setAccessible(true);
        StandInServer.receive(Controller.NOTICE, "sliding notice", (short) 5);
        for (int i = 0; i < 20000 && (current.get(null) == null
                || !((HistoryEntry) current.get(null)).text.startsWith("sliding notice")); i++) {
            CommandHistory.update();
        }
        // It has just been taken and starts at the right screen edge; a second notice with the
        // same start is joined on at once.
        StandInServer.receive(Controller.NOTICE, "sliding notice two", (short) 5);
        for (int i = 0; i < 20000 && staticInt(CommandHistory.class, "animationPhase") != 2; i++) {
            CommandHistory.update();
        }
        try {
            // The hold starts only where the slide-in ends, not off the screen.
            assertEquals(staticInt(CommandHistory.class, "maxScroll") + 2, staticInt(CommandHistory.class, "scrollY"));
        } finally {
            for (int i = 0; i < 20000 && current.get(null) != null; i++) {
                CommandHistory.update();
            }
        }
    }

    @Test
    public void aTextMergedWhileTheMarqueeHoldsScrollsOutWhole() throws Exception {
        Field current = MarqueeText.class.getDeclaredField("current");
        current.setAccessible(true);
        MarqueeText.enqueueText("marquee text");
        for (int i = 0; i < 20000 && staticInt(MarqueeText.class, "state") != 2; i++) {
            MarqueeText.advance();
        }
        // A second text with the same start is joined on while the first one holds.
        MarqueeText.enqueueText("marquee text with a long tail");
        HistoryEntry entry = (HistoryEntry) current.get(null);
        assertTrue(entry.text.endsWith("with a long tail"));
        for (int i = 0; i < 20000 && staticInt(MarqueeText.class, "state") != 4; i++) {
            MarqueeText.advance();
        }
        // Scrolling ends only once the whole joined text has passed the left edge.
        boolean passed = staticInt(MarqueeText.class, "scrollX") + entry.style.stringWidth(entry.text)
                < staticInt(MarqueeText.class, "scrollLimit");
        for (int i = 0; i < 20000 && !MarqueeText.hasQueued(); i++) {
            MarqueeText.advance();
        }
        assertTrue(passed);
    }

    @Test
    public void aTextMergedWhileTheMarqueeSlidesInStillSlidesIntoPlace() throws Exception {
        Field current = MarqueeText.class.getDeclaredField("current");
        current.setAccessible(true);
        MarqueeText.enqueueText("sliding text");
        for (int i = 0; i < 20000 && (current.get(null) == null
                || !"sliding text".equals(((HistoryEntry) current.get(null)).text)); i++) {
            MarqueeText.advance();
        }
        // The text has just come in at the right edge when a second one with the same start joins.
        assertEquals(0, staticInt(MarqueeText.class, "state"));
        MarqueeText.enqueueText("sliding text with a tail");
        for (int i = 0; i < 20000 && staticInt(MarqueeText.class, "state") == 0; i++) {
            MarqueeText.advance();
        }
        // It holds only once it has slid in to the left edge.
        int scrollX = staticInt(MarqueeText.class, "scrollX");
        for (int i = 0; i < 20000 && !MarqueeText.hasQueued(); i++) {
            MarqueeText.advance();
        }
        assertEquals(staticInt(MarqueeText.class, "scrollLimit") + 2, scrollX);
    }

    // ---- chat ----

    static final class ChatWorld extends World {
        final Vector sent = new Vector();

        public void submit(String text, String label) {
            sent.addElement(text);
        }
    }

    @Test
    public void chatSendsTypedLineAndASecondSendWaitsForTheCooldown() throws InterruptedException {
        // The prompt is one shared instance: a send of an earlier test would still hold the cooldown.
        Thread.sleep(1100);
        ChatWorld world = new ChatWorld();
        PeriodicNotifier chat = PeriodicNotifier.getInstance();
        chat.configure('h', world, "to all");
        assertTrue(chat.active);
        chat.counter.handleKey('i');
        assertEquals("hi", chat.counter.getText());
        chat.onEvent(8000, null);
        assertEquals(1, world.sent.size());
        assertEquals("hi", world.sent.elementAt(0));
        assertEquals("", chat.counter.getText());
        chat.counter.handleKey('x');
        chat.onEvent(8000, null);
        assertEquals(1, world.sent.size());
        assertEquals("x", chat.counter.getText());
        chat.onEvent(8001, null);
        assertFalse(chat.active);
    }

    @Test
    public void chatHistoryKeepsTabsAndLines() {
        MenuModel tabs = MenuModel.getInstance();
        MessageLog tab = tabs.addItem("friend");
        tab.appendMessage("friend", "hello");
        assertSame(tab, tabs.findItem("friend"));
        assertTrue(tab.lines.size() > 0);
        tabs.addName("spammer");
        assertTrue(tabs.containsName("spammer"));
        tabs.removeName("spammer");
        assertFalse(tabs.containsName("spammer"));
    }

    @Test
    public void speechBubbleStaysForItsTimeAndANewOneReplacesIt() {
        GameState3 speaker = new GameState3();
        TextPanel4 first = TextPanel4.create("hello there", 3, speaker);
        assertSame(first, speaker.textPanel);
        assertTrue(EffectScheduler.pendingTasks.contains(first));
        first.update();
        first.update();
        assertTrue(EffectScheduler.pendingTasks.contains(first));
        first.update();
        assertFalse(EffectScheduler.pendingTasks.contains(first));
        TextPanel4 second = TextPanel4.create("a", -1, speaker);
        TextPanel4 third = TextPanel4.create("b", -1, speaker);
        second.update();
        assertFalse(EffectScheduler.pendingTasks.contains(second));
        third.update();
        assertTrue(EffectScheduler.pendingTasks.contains(third));
        third.render(canvas(240, 320));
        EffectScheduler.pendingTasks.removeElement(third);
    }

    // ---- text entry ----

    @Test
    public void textEntryTypesAndDeletes() {
        TextEditor4 field = new TextEditor4();
        field.setMaxLength(4);
        for (char c : "hello".toCharArray()) {
            field.handleKey(c);
        }
        assertEquals("hell", field.getText());
        field.handleKey(8);
        assertEquals("hel", field.getText());
        field.handleKey(14);
        field.handleKey(8);
        assertEquals("hl", field.getText());
        field.paint(canvas(240, 320));
    }

    @Test
    public void fieldEditsInTheFullScreenTextBoxAndGetsTheTextBack() {
        TextEditor4 field = new TextEditor4();
        field.setMaxLength(10);
        field.setText("ab");
        field.openDialog();
        Component shown = Binding.forTarget(GameApp.instance).getComponent();
        assertTrue(shown instanceof TextItem);
        TextItem box = (TextItem) shown;
        assertEquals("ab", box.getText());
        TextEditorOps.handleKey(box, 'c');
        TextEditorOps.handleKey(box, -6);
        assertEquals("abc", field.getText());
        assertSame(TextEditor4.sharedRegistry, Binding.forTarget(GameApp.instance).getComponent());
    }

    @Test
    public void passwordModeHidesTheText() throws Exception {
        TextEditor4 field = new TextEditor4();
        field.setMaxLength(8);
        field.setMode(2);
        for (char c : "ab1".toCharArray()) {
            field.handleKey(c);
        }
        field.handleKey('-');
        assertEquals("ab1", field.getText());
        assertFalse(((String) field(field, "visibleText")).contains("ab"));
    }

    @Test
    public void aLetterKeySwitchesToQwertyAndTheChoiceIsKept() {
        DataStore.deleteEntry("qwerty");
        TextEditor4.unlocked = false;
        TextEditor4 field = new TextEditor4();
        assertFalse(TextEditor4.unlocked);
        field.setMaxLength(8);
        field.setMode(1);
        field.handleKey('7');
        assertEquals("7", field.getText());
        assertFalse(TextEditor4.unlocked);
        field.handleKey('K');
        assertTrue(TextEditor4.unlocked);
        assertEquals("7K", field.getText());
        assertEquals(1, DataStore.readByte("qwerty"));
        TextEditor4.unlocked = false;
        new TextEditor4();
        assertTrue(TextEditor4.unlocked);
        DataStore.deleteEntry("qwerty");
        TextEditor4.unlocked = false;
    }

    @Test
    public void beforeAnyLetterADigitPressedAgainAfterTheTapTimeTypesAgain() {
        DataStore.deleteEntry("qwerty");
        TextEditor4.unlocked = false;
        TextEditor4 field = new TextEditor4();
        field.setMaxLength(8);
        field.setMode(3);
        field.handleKey('1');
        field.handleKey('1');
        assertEquals("1", field.getText());
        for (int i = 0; i < 40; i++) {
            field.tick();
        }
        field.handleKey('1');
        assertEquals("11", field.getText());
    }
}
