package unnamed;

/**
 * A monster on the map, an element of World.actors. No file of the tree holds this class; its
 * members are the ones its callers read (GameState3's targeting and skill layers, AnimationState,
 * AlertSettingsPage) and the incoming-message handler fills.
 */
public class Actor5 {
    /** Kind of monster; callers test its type, its move mode and its follow range. */
    public static final class Template {
        /** Name of the kind, shown in the quest task's progress line. */
        public String name;
        public int type;
        public int mode;
        public int followRange;
    }

    /** Monster kinds by id (Actor5.kind), filled from the server's data. */
    public static Template[] templates = new Template[0];

    /** Map position. */
    public int originX;
    public int originY2;
    /** Half height of the sprite; skill effects aim shift/2 above originY2. */
    public int shift;
    /** Monster id on the map, sent in the attack lists (PacketSender4.sendLists). */
    public byte slotId;
    /** Server id of the monster template. */
    public int frameCount2;
    public Template template = new Template();
    /** Kind id (index into templates) and facing. */
    public int kind;
    public int direction;
    /** Point the monster heads for; a character's follower gets it from the character. */
    public int targetX;
    public int targetY;
    public int state;
    /** Life status sent by the server. */
    public int status;
    public byte phase;
    /** Level band (0 low, then the alert page's middle and high codes). */
    public int depth;
    /** Current and full hit points. */
    public int frameIndex2;
    public int lowWater;
    /** Boss marks the boss search (UpdateTask2) stops at; nothing sets them yet. */
    public boolean flipped;
    public int behavior;
    /** Character whose skill layer last claimed this monster. */
    public GameState3 owner;

    /** True while the monster may walk: alive and not held by a skill. */
    public boolean canMove() {
        return this.frameIndex2 > 0 && this.owner == null;
    }

    /** Move behaviour: the monster's template. */
    public Template getBehavior() {
        return this.template;
    }

    /** One tick. Stand-in: callers move the monster themselves; nothing of its own runs yet. */
    public void update() {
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
