package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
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
    public void noFeatureKeyIsEverGranted() {
        int handle = FeatureKeys.registerKey("any");
        assertEquals(handle, FeatureKeys.registerKey("any"));
        assertFalse(FeatureKeys.isCached(handle));
        assertFalse(FeatureKeys.isCached(-1));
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
        BotLauncher.clearPackets();
        assertNull(BotLauncher.currentScreen);
        int stopped = steps[0];
        Thread.sleep(1100L);
        assertEquals(stopped, steps[0]);
    }

    @Test
    public void codeListsKeepOneEntryPerCodeAndFreeIt() {
        short[] codes = {-1, -1, -1};
        BotLauncher.addUniqueShort(codes, 7);
        BotLauncher.addUniqueShort(codes, 7);
        BotLauncher.addUniqueShort(codes, 9);
        assertEquals(7, codes[0]);
        assertEquals(9, codes[1]);
        BotLauncher.zeroOutShort(codes, (short) 7);
        assertEquals(-1, codes[0]);
        BotLauncher.parseIntList("3, x,12,");
        assertEquals("3,12", BotLauncher.joinCodes());
    }

    @Test
    public void placeTaskStartedFromTheMenuWaitsAtItsGateAndStops() throws Exception {
        // a living player next to a living monster: past the gate the task would target it
        GameState3 player = GameState3.getInstance();
        int hitPoints = player.currentFrame;
        player.currentFrame = 100;
        Actor5 monster = new Actor5();
        monster.frameIndex2 = 10;
        World.actors.addElement(monster);
        try {
            int queued = sendQueue().size();
            assertTrue(CommandHandler4.getInstance().handleCommand(107, null));
            assertTrue(BotLauncher.currentScreen instanceof ToggleItem);
            Thread.sleep(1200L);
            assertNull(player.anchor);
            assertEquals(0L, ((TaskBase) BotLauncher.currentScreen).lastActionTime);
            assertEquals(queued, sendQueue().size());
            assertTrue(CommandHandler4.getInstance().handleCommand(103, null));
            assertNull(BotLauncher.currentScreen);
        } finally {
            World.actors.removeElement(monster);
            player.currentFrame = hitPoints;
        }
    }

    @Test
    public void levellingTaskDoesNothingBeforeItsKey() {
        GameState3 player = GameState3.getInstance();
        int hitPoints = player.currentFrame;
        player.currentFrame = 100;
        try {
            int modeIndex = Mode.modeIndex;
            ExpCollector task = new ExpCollector();
            task.reset();
            task.run();
            // past the gate it would first switch to its mode (Mode.enter(22))
            assertEquals(modeIndex, Mode.modeIndex);
            assertFalse(Mode.loading);
        } finally {
            player.currentFrame = hitPoints;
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

    @Test(timeout = 20000)
    public void takenOverTasksWaitAtTheirGates() throws Exception {
        // the player alive at each task's own place, a trade window open: past its gate each task
        // would send, travel or pick a target (the 9 taken-over tasks)
        GameState3 player = GameState3.getInstance();
        int hitPoints = player.currentFrame;
        boolean stopped = World.stopped;
        TimeSpan[] units = World.units;
        player.currentFrame = 100;
        World.stopped = true;
        try {
            int queued = sendQueue().size();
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
            Runnable[] tasks = {buff, pkam, quests, collect, hunt, exchange, cave, new BaseRouter(), new UpdateTask2()};
            for (int i = 0; i < tasks.length; i++) {
                BotLauncher.start(tasks[i]);
                tasks[i].run();
                assertTrue(BotLauncher.currentScreen == tasks[i]);
            }
            assertEquals(queued, sendQueue().size());
            assertTrue(World.units == units);
            assertNull(player.anchor);
            assertFalse(Mode.loading);
            assertTrue(CommandHandler4.getInstance().handleCommand(103, null));
            assertNull(BotLauncher.currentScreen);
        } finally {
            player.currentFrame = hitPoints;
            World.stopped = stopped;
            World.units = units;
        }
    }
}
