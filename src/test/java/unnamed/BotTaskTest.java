package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

/** The bot worker and the feature-key gate the bot tasks wait at. */
public class BotTaskTest {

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
}
