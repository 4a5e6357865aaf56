package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.After;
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
        Arrays.fill(RemoteConfig.matrices[25], -1);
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
        assertEquals(120, player.maxHp);
        assertEquals(-33, player.maxMp);
    }

    @Test
    public void stateReaderKeepsWhatItReadWhenThePacketEndsEarly() throws IOException {
        player.maxHp = 11;
        player.maxMp = 12;

        player.readState2(packet(5, 3));

        assertEquals(3, player.baseSize);
        assertEquals(11, player.maxHp);
        assertEquals(12, player.maxMp);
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
        BackgroundScene.frameCounter = 1;

        player.updateTargeting();

        assertSame(near, player.anchor);
    }

    @Test
    public void theTargetedMonsterStaysTheTargetOnTheNextPass() {
        player.originX = 20;
        player.originY2 = 10;
        Actor5 monster = monster(60, 10);
        BackgroundScene.frameCounter = 1;
        player.updateTargeting();

        BackgroundScene.frameCounter = 3;
        player.updateTargeting();

        assertSame(monster, player.anchor);
    }

    @Test
    public void aMonsterOutOfRangeIsNotTargeted() {
        player.originX = 20;
        player.originY2 = 10;
        monster(20 + 200, 10);
        BackgroundScene.frameCounter = 1;

        player.updateTargeting();

        assertNull(player.anchor);
    }

    /** A 20 x 10 map with ground (flag 2) on row 8; the player stands on it at x with 40 of 100 hp. */
    private void standOnGround(int x) {
        int[] flags = new int[20 * 10];
        for (int column = 0; column < 20; column++) {
            flags[8 * 20 + column] = 2;
        }
        Mode.setGrid(20, 10, flags);
        if (ScaledScreen.instance == null) {
            ScaledScreen.instance = new ScaledScreen();
        }
        if (BackgroundScene.instance == null) {
            new BackgroundScene();
        }
        if (BackgroundScene.keyDownState == null) {
            BackgroundScene.keyDownState = new boolean[20];
        }
        Arrays.fill(BackgroundScene.keyDownState, false);
        BackgroundScene.frozen = false;
        player.transitioning = false;
        player.dead = false;
        player.originX = x;
        player.originY2 = 8 * Mode.tileSize + 1;
        player.state = 1;
        player.velocityX = 0;
        player.velocityY = 0;
        player.waypoint = null;
        player.currentHp = 40;
        player.maxHp = 100;
        player.hpRegen = 0;
        player.activeEffects.removeAllElements();
    }

    @After
    public void releaseKeys() {
        if (BackgroundScene.keyDownState != null) {
            Arrays.fill(BackgroundScene.keyDownState, false);
        }
        BackgroundScene.passiveRegen = false;
    }

    @Test
    public void regenerationStopsAtTheMaximumHp() {
        standOnGround(100);
        player.hpRegen = 10;
        BackgroundScene.passiveRegen = true;

        player.update();
        assertEquals(50, player.currentHp);

        player.currentHp = 95;
        player.update();
        assertEquals(100, player.currentHp);
    }

    @Test
    public void theFlashCountsDownOnEveryOtherCanvasFrame() {
        standOnGround(100);
        player.flashCounter = 10;

        for (int i = 0; i < 4; i++) {
            BackgroundScene.frameCounter++;
            player.update();
        }
        assertEquals(8, player.flashCounter);
    }

    @Test
    public void aPlayerPastTheMapEdgeIsPushedBackInside() {
        standOnGround(100);
        player.originX = Mode.mapWidth + 30;

        player.update();
        assertEquals(Mode.mapWidth - 10, player.originX);

        player.originX = 3;
        player.update();
        assertEquals(10, player.originX);
    }

    @Test
    public void aRemoteCharacterWalksItsQueuedMoveToTheEnd() {
        standOnGround(100);
        GameState3 other = new GameState3();
        other.originX = 200;
        other.originY2 = 8 * Mode.tileSize;
        other.currentHp = 10;

        other.queueMove(230, 8 * Mode.tileSize);
        for (int i = 0; i < 10; i++) {
            other.update();
        }

        assertEquals(230, other.originX);
        assertNull(other.waypoint);
    }

    /** The player holds a skill (one effect layer per target) and aims at the given monster. */
    private void aimSkillAt(Actor5 target) {
        Animation skill = new Animation();
        skill.sprite = new ItemDef();
        skill.repeatCount = 3;
        NodeGroup effect = new NodeGroup();
        effect.size = 1;
        effect.children = new Stats[0];
        effect.entries = new Stats[0];
        World.animationSets = new AnimationSet[] {new AnimationSet()};
        player.activeNode = skill;
        player.source = effect;
        player.active2 = true;
        player.layers = null;
        player.anchor = target;
    }

    @Test
    public void attackingALiveMonsterPutsTheSkillEffectOnIt() {
        Actor5 target = monster(40, 10);
        target.phase = 2;
        aimSkillAt(target);

        player.refreshTargets();

        assertEquals(1, player.layers.length);
        assertSame(target, player.layers[0].model);
    }

    @Test
    public void aMonsterInPhaseOneIsNotAttacked() {
        Actor5 target = monster(40, 10);
        target.phase = 1;
        aimSkillAt(target);

        player.refreshTargets();

        assertEquals(0, player.layers.length);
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
