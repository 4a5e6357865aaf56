package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

/** Bot tasks: started where the game starts them they wait at the feature-key gate; Planner has no key and sends. */
public class BotTaskTest {

    /** Messages waiting in the session's send queue (nothing is connected in a test). */
    private static Vector sendQueue() throws Exception {
        EventPump2 pump = NetworkClient.getSession(NetworkClient.getInstance());
        Field queue = EventPump2.class.getDeclaredField("queue");
        queue.setAccessible(true);
        return (Vector) queue.get(pump);
    }

    @After
    public void stopTheWorker() {
        BotLauncher.instance.stopWorker();
    }

    @Test
    public void workerTicksTheStartedTaskUntilItIsStopped() throws Exception {
        final int[] steps = new int[1];
        BotLauncher.start(new Runnable() {
            public void run() {
                steps[0]++;
            }
        });
        Thread.sleep(1300L);
        assertTrue(steps[0] >= 2);
        BotLauncher.stopTask();
        assertNull(BotLauncher.runningTask);
        int stopped = steps[0];
        Thread.sleep(1100L);
        assertEquals(stopped, steps[0]);
    }

    @Test
    public void codeListsKeepOneEntryPerCodeAndFreeIt() {
        // the mod menu's commands: 1183 adds the selected item's code to the skip list, 1181 frees
        // the selected entry, 1241 reads the PK-am ids from the input field
        GameState3 player = GameState3.getInstance();
        TimeSpan[] active = player.active;
        short[] ignored = BotLauncher.ignoredCodes.clone();
        int[] watched = BotLauncher.watchedIds;
        int selected = World.selectedUnit;
        try {
            TimeSpan item = new TimeSpan();
            item.reference = new Item((short) 7, (byte) 0, (byte) 0, "", "", (byte) 0, (short) 0, (short) 0, false);
            player.active = new TimeSpan[] {item};
            World.selectedUnit = 0;
            Arrays.fill(BotLauncher.ignoredCodes, (short) -1);
            CommandHandler4 menu = CommandHandler4.getInstance();
            assertTrue(menu.handleCommand(1183, null));
            assertTrue(menu.handleCommand(1183, null));
            assertEquals(7, BotLauncher.ignoredCodes[0]);
            assertEquals(-1, BotLauncher.ignoredCodes[1]);
            assertTrue(menu.handleCommand(1181, null));
            assertEquals(-1, BotLauncher.ignoredCodes[0]);
            if (BackgroundScene.commandPanel == null) {
                BackgroundScene.commandPanel = new InputScreen();
            }
            BackgroundScene.commandPanel.row.setText("3, x,12,");
            assertTrue(menu.handleCommand(1241, null));
            assertArrayEquals(new int[] {3, 12}, BotLauncher.watchedIds);
        } finally {
            player.active = active;
            System.arraycopy(ignored, 0, BotLauncher.ignoredCodes, 0, ignored.length);
            BotLauncher.watchedIds = watched;
            World.selectedUnit = selected;
        }
    }

    @Test
    public void plannerCombinesStonesAndSendsItsMessages() throws Exception {
        GameState3 player = GameState3.getInstance();
        TimeSpan[] active = player.active;
        int distance = player.distance;
        String[] modeLabels = Mode.modeLabels;
        int[] rowLimits = World.rowLimits;
        try {
            player.active = new TimeSpan[12];
            for (int i = 0; i < 4; i++) {
                TimeSpan stone = new TimeSpan();
                stone.reference = new Item((short) 0, (byte) 26, (byte) 0, "", "", (byte) 0, (short) 0, (short) 0, false);
                stone.sequence = i;
                player.active[i] = stone;
            }
            player.distance = 20;
            Mode.modeLabels = new String[] {""};
            World.rowLimits = new int[] {0};
            int queued = sendQueue().size();
            Planner.resolveSlot(1, false);
            // one batch of four stones (message 19) and the closing message
            assertEquals(queued + 2, sendQueue().size());
        } finally {
            player.active = active;
            player.distance = distance;
            Mode.modeLabels = modeLabels;
            World.rowLimits = rowLimits;
        }
    }

    @Test
    public void plannerMovingTheRestAsksForTheBoxWhileItIsUnknown() throws Exception {
        GameState3 player = GameState3.getInstance();
        TimeSpan[] active = player.active;
        TimeSpan[] cells = player.cells;
        int distance = player.distance;
        String[] modeLabels = Mode.modeLabels;
        int[] rowLimits = World.rowLimits;
        try {
            player.active = new TimeSpan[12];
            for (int i = 0; i < 4; i++) {
                TimeSpan stone = new TimeSpan();
                stone.reference = new Item((short) 0, (byte) 26, (byte) 0, "", "", (byte) 0, (short) 0, (short) 0, false);
                stone.sequence = i;
                player.active[i] = stone;
            }
            // the box's cells have not come from the server yet
            player.cells = null;
            player.distance = 20;
            Mode.modeLabels = new String[] {""};
            World.rowLimits = new int[] {0};
            int queued = sendQueue().size();
            Planner.resolveSlot(1, true);
            // the batch, the two box requests and the closing message; nothing is moved into the box
            assertEquals(queued + 4, sendQueue().size());
        } finally {
            player.active = active;
            player.cells = cells;
            player.distance = distance;
            Mode.modeLabels = modeLabels;
            World.rowLimits = rowLimits;
        }
    }

    @Test(timeout = 20000)
    public void takenOverTasksWaitAtTheirGates() throws Exception {
        // the player alive at each task's own place next to a living monster, a trade window open:
        // past its gate each task would send, travel, switch mode or pick a target (the taken-over
        // tasks, the place task, the levelling task and the world map's travel task)
        GameState3 player = GameState3.getInstance();
        int hitPoints = player.currentHp;
        boolean stopped = World.stopped;
        TimeSpan[] units = World.units;
        int modeIndex = Mode.modeIndex;
        player.currentHp = 100;
        World.stopped = true;
        Actor5 monster = new Actor5();
        monster.frameIndex2 = 10;
        World.actors.addElement(monster);
        try {
            int queued = sendQueue().size();
            // the place task as the mod menu starts it (command 107)
            assertTrue(CommandHandler4.getInstance().handleCommand(107, null));
            assertTrue(BotLauncher.runningTask instanceof ToggleItem);
            BotLauncher.runningTask.run();
            ExpCollector levelling = new ExpCollector();
            levelling.reset();
            ForcedTask buff = new ForcedTask();
            buff.configure(Mode.menuMode, Mode.modeValue, true, true);
            ModeTask pkam = new ModeTask(1);
            ScoreTracker2 quests = new ScoreTracker2();
            quests.reset();
            WaitTask collect = new WaitTask();
            collect.reset();
            PollingWorker hunt = new PollingWorker();
            hunt.refresh();
            TaskRunner2 exchange = new TaskRunner2();
            exchange.setup(1, 0);
            SessionTicker cave = new SessionTicker();
            cave.initState();
            Runnable[] tasks = {buff, pkam, quests, collect, hunt, exchange, cave, new BaseRouter(), new UpdateTask2(),
                levelling, new SweepRunnable(3)};
            for (int i = 0; i < tasks.length; i++) {
                BotLauncher.start(tasks[i]);
                tasks[i].run();
                assertTrue(BotLauncher.runningTask == tasks[i]);
            }
            assertEquals(queued, sendQueue().size());
            assertTrue(World.units == units);
            assertNull(player.anchor);
            assertFalse(Mode.loading);
            assertEquals(modeIndex, Mode.modeIndex);
            assertTrue(CommandHandler4.getInstance().handleCommand(103, null));
            assertNull(BotLauncher.runningTask);
        } finally {
            World.actors.removeElement(monster);
            player.currentHp = hitPoints;
            World.stopped = stopped;
            World.units = units;
        }
    }
}
