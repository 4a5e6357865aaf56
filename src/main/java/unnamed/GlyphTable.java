/*
 * Keeps CharRange objects in one shared SyncTable keyed by their id boxed as a Short, so find and
 * getOriginX see only ranges passed to register earlier.
 */
package unnamed;

public final class GlyphTable {

        public static SyncTable m = new SyncTable();

        public static CharRange find(short n) {
                return (CharRange) GlyphTable.m.get(new Short(n));
        }

        public static short getOriginX(final short n) {
                return find(n).width;
        }

        public static void register(final CharRange charRange) {
                GlyphTable.m.put(new Short(charRange.id), charRange);
        }
}
