package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;

/** The character class: the state reader, queued moves and the choice of an attack target. */
public class CharacterTest {

    private GameState3 player;

    @Before
    public void setUp() {
        player = GameState3.getInstance();
        player.anchor = null;
        player.hoveredNode = null;
        player.anchorFocus = null;
        player.owner = null;
        player.controller = new ItemRecord6();
        World.actors.removeAllElements();
        World.characters.removeAllElements();
        World.tiles.removeAllElements();
        World.particles.removeAllElements();
    }

    private static Packet2 packet(int kind, int... values) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (int i = 0; i < values.length; i++) {
            if (i == 0) {
                out.writeByte(values[i]);
            } else {
                out.writeInt(values[i]);
            }
        }
        return new Packet2((byte) kind, bytes.toByteArray());
    }

    @Test
    public void stateReaderFillsThePlayerFromAPacket() throws IOException {
        player.readState2(packet(5, 7, 120, -33));

        assertEquals(7, player.baseSize);
        assertEquals(120, player.startX);
        assertEquals(-33, player.scrollX);
    }

    @Test
    public void stateReaderKeepsWhatItReadWhenThePacketEndsEarly() throws IOException {
        player.startX = 11;
        player.scrollX = 12;

        player.readState2(packet(5, 3));

        assertEquals(3, player.baseSize);
        assertEquals(11, player.startX);
        assertEquals(12, player.scrollX);
    }

    @Test
    public void aMoveOnTheSameRowIsQueuedWithItsTarget() {
        GameState3 other = new GameState3();
        other.originX = 10;
        other.originY2 = 5;

        other.queueMove(14, 5);

        Point32 step = (Point32) other.icon.lastElement();
        assertEquals(14, step.left);
        assertEquals(5, step.top);
        assertEquals(2, step.depth);
    }

    @Test
    public void anUpwardMoveIsQueuedAsAClimb() {
        GameState3 other = new GameState3();
        other.originX = 10;
        other.originY2 = 50;

        other.queueMove(10, 20);

        Point32 step = (Point32) other.icon.lastElement();
        assertEquals(20, step.top);
        assertEquals(3, step.depth);
    }

    @Test
    public void theNearestMonsterInRangeBecomesTheTarget() {
        player.originX = 20;
        player.originY2 = 10;
        Actor5 far = monster(60, 10);
        Actor5 near = monster(30, 12);
        BackgroundScene.frameCount2 = 1;

        player.updateTargeting();

        assertSame(near, player.anchor);
    }

    @Test
    public void aMonsterOutOfRangeIsNotTargeted() {
        player.originX = 20;
        player.originY2 = 10;
        monster(20 + 200, 10);
        BackgroundScene.frameCount2 = 1;

        player.updateTargeting();

        assertNull(player.anchor);
    }

    private static Actor5 monster(int x, int y) {
        Actor5 monster = new Actor5();
        monster.originX = x;
        monster.originY2 = y;
        monster.state = 1;
        World.actors.addElement(monster);
        return monster;
    }
}
