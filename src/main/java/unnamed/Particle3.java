package unnamed;

/**
 * An item lying on the map, an element of World.particles (CommandHandler4 reads World.sprites).
 * No file of the tree holds this class; its members are the ones its callers read and the
 * incoming-message handler fills.
 */
public class Particle3 {
    /** Kind of item; callers test its id and type and the two flags. */
    public static final class Template {
        public int id;
        public int type;
        public boolean flagged;
        public boolean marked;

        public boolean isFlagged() {
            return this.flagged;
        }

        public boolean isMarked() {
            return this.marked;
        }
    }

    public Template template = new Template();
    /** Map position. */
    public int targetX;
    public int startY;
}
