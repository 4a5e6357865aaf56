package unnamed;

/**
 * Stand-in: a trigger area on the map that a character can enter (an element of
 * GameState3.triggers; World.enterTrigger takes it). The pieces of GameState3 call this class
 * Animation, a name the build gives to another class; only the members GameState3 uses are here.
 */
public class MapTrigger {
    /** What the trigger does: its id, its kind and the id of the effect it requires. */
    public static final class Info {
        public int id;
        public int kind;
        public int requiredId;
    }

    public Info info = new Info();
    public boolean locked;
    public int width;
    public int height;

    public boolean isLocked() {
        return this.locked;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
