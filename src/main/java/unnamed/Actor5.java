package unnamed;

/**
 * A monster on the map, an element of World.actors. No file of the tree holds this class; its
 * members are the ones its callers read (GameState3's targeting and skill layers, AnimationState,
 * AlertSettingsPage) and the incoming-message handler fills.
 */
public class Actor5 {
    /** Kind of monster; callers test its type. */
    public static final class Template {
        public int type;
    }

    /** Map position. */
    public int originX;
    public int originY2;
    /** Half height of the sprite; skill effects aim shift/2 above originY2. */
    public int shift;
    /** Server id of the monster template. */
    public int frameCount2;
    public Template template = new Template();
    public int state;
    /** Life status sent by the server. */
    public int status;
    public byte phase;
    /** Level band (0 low, then the alert page's middle and high codes). */
    public int depth;
    /** Current and full hit points. */
    public int frameIndex2;
    public int lowWater;
    /** Character whose skill layer last claimed this monster. */
    public GameState3 owner;

    /** True while the monster may walk: alive and not held by a skill. */
    public boolean canMove() {
        return this.frameIndex2 > 0 && this.owner == null;
    }

    /** Drops the claim of the last skill layer. */
    public void resetState() {
        this.owner = null;
    }

    /** Draws the monster's marker at its position. */
    public void renderAll(ScaledCanvas4 canvas) {
        Painter4.paint(canvas, this.frameCount2, this.originX, this.originY2, 0, 0);
    }
}
