/*
 * Recalculates per-group counts over the pending array, in three groups of three slots. Each
 * group's count starts from one shared table value, drops by one for each null slot, and is then
 * passed to markEdges for every slot in the group. Before the third group is marked, one more
 * slot's Caption flags are reset according to whether its lineCount matches getFacing(). Every
 * index and starting value comes from constants79, which must be filled before this runs.
 */
package unnamed;

public class GameState3 extends ComponentManager {

	private static TextRenderer2[] tileTypes;
	private static int[] constants79;
	public boolean visible;
	public TimeSpan[] pending;
	public short baseLevel;

	public final void recalculateCounts() {
        // The three counters start equal, and each group lowers only its own, so groups never
        // change each other's counts.
        int n = constants79[12];
        int rear = constants79[12];
        int upper = constants79[12];
        if ((isNull(pending[constants79[0]]))) {
            n--;
        }
        if ((isNull(pending[constants79[2]]))) {
            n--;
        }
        if ((isNull(pending[constants79[1]]))) {
            n--;
        }
        // Null slots are passed to markEdges as well, with the already reduced count, so the
        // group's null checks must all finish before any marking.
        markEdges(pending[constants79[0]], n);
        markEdges(pending[constants79[2]], n);
        markEdges(pending[constants79[1]], n);
        if ((isNull(pending[constants79[12]]))) {
            rear--;
        }
        if ((isNull(pending[constants79[5]]))) {
            rear--;
        }
        if ((isNull(pending[constants79[3]]))) {
            rear--;
        }
        markEdges(pending[constants79[12]], rear);
        markEdges(pending[constants79[5]], rear);
        markEdges(pending[constants79[3]], rear);
        if ((isNull(pending[constants79[4]]))) {
            upper--;
        }
        if ((isNull(pending[constants79[17]]))) {
            upper--;
        }
        if ((isNull(pending[constants79[6]]))) {
            upper--;
        }
        // This slot is read only when non-null, and its flags are written before the third group
        // is marked.
        if ((isNonNull(pending[constants79[9]]))) {
            if ((intEquals(pending[constants79[9]].lineCount,
                    getFacing()))) {
                if (((isNonNull(pending[constants79[9]].entries)))) {
                    int p = constants79[0];
                    while ((isBelow(p,
                            pending[constants79[9]].entries.size()))) {
                        Caption node = (Caption) pending[constants79[9]].entries
                                .elementAt(p);
                        // Only Captions whose token pageCount equals the shared starting value
                        // have their flags changed; the rest keep theirs.
                        if (intEquals(node.token.pageCount,
                                constants79[12])) {
                            node.flags = (byte) constants79[9];
                        }
                        p++;
                    }
                }
            } else {
                // A lineCount that differs from getFacing() leads here, and the same Captions get
                // a different table value instead.
                if (((isNonNull(pending[constants79[9]].entries)))) {
                    int p = constants79[0];
                    while ((isBelow(p,
                            pending[constants79[9]].entries.size()))) {
                        Caption node = (Caption) pending[constants79[9]].entries
                                .elementAt(p);
                        if (intEquals(node.token.pageCount,
                                constants79[12])) {
                            node.flags = (byte) constants79[0];
                        }
                        p++;
                    }
                }
            }
        }
        markEdges(pending[constants79[4]], upper);
        markEdges(pending[constants79[17]], upper);
        markEdges(pending[constants79[6]], upper);
    }

	private static boolean intEquals(int left, int right) {
		return left == right;
	}
}
