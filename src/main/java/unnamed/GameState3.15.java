/*
 * Keeps the state of one game object and draws it with a TileMap, with positions and choices taken
 * from the static consts and Config tables. compactItems works on the active array of TimeSpan
 * entries. It collects the spans that qualify, adds the lookAhead of each matching later span into
 * the earlier one, then packs the survivors toward the start so that each span's sequence equals
 * its slot. markEdges sets the flags of a span's Caption entries from each token's top and the
 * span's baseOffset. drawItem picks a tile template and an offset from state, animState, direction
 * and the bordered, visible3, blocked and flags checks.
 */
package unnamed;

public class GameState3 extends BaseObject
{
    private static FontRenderer2 fontRenderers[];
    public GameState3 parent;
    private long lastStamp;
    public int animState;
    public int originX2;
    public boolean visible3;
    public int state;
    public static boolean like23;
    public static boolean visual14;
    private int defaultOffsetX;
    private int offsetY;
    public short flags;
    public int direction;
    public static boolean command3;
    public TimeSpan active[];
    private int extraOffset;
    public boolean blocked;
    /**
     * These initialisers index the static consts and Config.ids, so both must be set before any
     * instance is constructed, or construction throws.
     */
    public int originX = Config.ids[consts[1]];
    private static int[] consts;
    public boolean bordered;
    public int originY = Config.ids[consts[1]];

    // True when the origin lies inside one of the known segments.
    private boolean overlapsAny() {
        int cnt = Mode.segments.size();
        // Walks Mode.segments in order and stops at the first segment whose bounds pass all four
        // checks.
        for (int i = consts[0]; isBefore(i, cnt); i = (byte) (i + consts[9])) {
            ShortRect3 r = (ShortRect3) Mode.segments.elementAt(i);
            if (reaches(originX, r.left) && isBelow(originX, r.right) && reaches(originY, r.top) && isBelow(originY, r.bottom)) {
                return (consts[9] != 0);
            }
        }
        return (consts[0] != 0);
    }

    // Merges matching entries and moves the remaining ones to the front of the array.
    public final void compactItems()
    {
        try
        {
            // vec holds only the spans that can merge; a merged span is later set to null here so
            // that it is never used again as span1.
            SyncVector4 vec = new SyncVector4();
            int i;
            for(i = consts[0]; isBefore(i, active.length); i -= -1)
            {
                TimeSpan span;
                // A span joins only if it is non-null, its reference is enabled and it is not
                // dirty.
                if(isNotNull(span = active[i]) && isTrue(span.reference.enabled ? 1 : 0) && isZero63(span.dirty ? 1 : 0))
                    vec.addElement(span);
            }
            for(i = consts[0]; isBefore(i, vec.size()); i -= -1)
            {
                TimeSpan span1;
                if(isNotNull(span1 = (TimeSpan)vec.elementAt(i)))
                    for(int j = i + consts[9]; isBefore(j, vec.size()); j -= -1)
                    {
                        TimeSpan span2;
                        // Two spans match when their references are equal and their active flags
                        // agree; the earlier one in vec absorbs the later.
                        if(isNotNull(span2 = (TimeSpan)vec.elementAt(j)) && isTrue(span1.reference.equals(span2.reference) ? 1 : 0) && isSame(span1.active ? 1 : 0, span2.active ? 1 : 0))
                        {
                            // For example, lookAhead values of 3 and 5 leave 8 on span1. The next
                            // line relies on span2.sequence being span2's index in active.
                            span1.lookAhead += span2.lookAhead;
                            active[span2.sequence] = null;
                            vec.setElementAt(null, j);
                        }
                    }

            }

            // Moves each non-null entry down to the first null slot below it and updates its
            // sequence. For example, [A, null, B] becomes [A, B, null] with B.sequence set to 1.
            for(int k = consts[0]; isBefore(k, active.length); k -= -1)
                if(isNotNull(active[k]))
                {
                    for(int l = consts[0]; isBelow(l, k); l++)
                        if(isNull(active[l]))
                        {
                            active[l] = active[k];
                            active[l].sequence = l;
                            active[k] = null;
                            break;
                        }
                }

        }
        catch(Exception exception)
        {
            // Any exception stops the work where it is, so active may keep merges that were not
            // yet compacted, and the Config.keys entry at consts[24] is logged.
            exception.printStackTrace();
            Log3.write(Config.keys[consts[24]]);
            return;
        }
    }

    private static boolean isZero63(int j)
    {
        return j == 0;
    }

    // Resets the flags of all entries and marks those that qualify.
    private static void markEdges(TimeSpan span, int budget)
    {
        // Counts how many consts[12] tokens were flagged, so that no more than budget of them are
        // flagged. A null span or null entries leaves everything unchanged.
        int index = consts[0];
        if (isNotNull(span) && isNotNull(span.entries)) {
	        for (int i = consts[0]; isBefore(i, span.entries.size()); i -= -1) {
	            Caption txtItem;
	            (txtItem = (Caption) span.entries.elementAt(i)).flags = (byte) consts[0];
	            
	            if (isSame(txtItem.token.top, consts[12])) {
	            	if (isBefore(index, budget))
	                {
	                    txtItem.flags = (byte) consts[9];
	                    index++;
	                }
	            } else if (isSame(txtItem.token.top, consts[17]) && reaches(span.baseOffset, consts[4])) {
	            	txtItem.flags = (byte) consts[9];
	            } else if (isSame(txtItem.token.top, consts[4]) && reaches(span.baseOffset, consts[5])) {
	            	txtItem.flags = (byte) consts[9];            	
	            } else if (isSame(txtItem.token.top, consts[1]) && reaches(span.baseOffset, consts[10])) {
	            	txtItem.flags = (byte) consts[9];
	            } else if (isSame(txtItem.token.top, consts[2]) && reaches(span.baseOffset, consts[22])) {
	            	txtItem.flags = (byte) consts[9];
	            } else if (isSame(txtItem.token.top, consts[3]) && reaches(span.baseOffset, consts[45])) {
	            	txtItem.flags = (byte) consts[9];
	            }
	        }
        }
    }

    private void drawItem(ScaledCanvas4 g2, int dx, int dy, int _mode, TileMap gl)
    {
        int zOff = consts[0];
        // When the state and animState checks pass, zOff is animState shifted left by consts[9];
        // otherwise it stays at consts[0].
        if((!isDifferent(state, consts[9]) || isSame(state, consts[2])) && isBelow(animState, consts[9]))
            zOff = animState << consts[9];

        // With no TileMap nothing is drawn, although zOff has already been worked out.
        if (!isNotNull(gl))
			return;
        if (isTrue(bordered ? 1 : 0))
        {
            // The horizontal shift depends on direction. The bordered branch then resets zOff to
            // the unshifted animState under the same condition.
            int shift = consts[69];
            if (isSame(direction, consts[9]))
                shift = consts[12];
            if((!isDifferent(state, consts[9]) || isSame(state, consts[2])) && isBelow(animState, consts[9]))
                zOff = animState;
            int x = dx + leftInset() + shift;
            int y = dy + zOff - computeOffsetIndex() + extraOffset - computeOffset3();
            int tpl;
            // For states other than consts[9] and consts[2], the template steps by offsetY in
            // units of consts[37]; otherwise baseOffset() supplies it.
            if(isDifferent(state, consts[9]) && isDifferent(state, consts[2]))
                tpl = consts[1] + offsetY * consts[37];
            else
                tpl = baseOffset();
            // The last argument to paintTile is chosen by direction, in the same way in every
            // branch.
            gl.paintTile(g2, x, y, tpl, isSame(direction, consts[9]) ? consts[0] : consts[12]);
	    }
        else
	    if (isTrue(visible3 ? 1 : 0))
        {
            int dx1 = dx + leftInset();
            int dy1 = dy + zOff - computeOffsetIndex() - computeOffset3();
            int tpl;
            if(isDifferent(state, consts[9]) && isDifferent(state, consts[2]))
                tpl = consts[1] + offsetY * consts[37];
            else
                tpl = baseOffset();
            gl.paintTile(g2, dx1, dy1, tpl, isSame(direction, consts[9]) ? consts[0] : consts[12]);
	    }
        else if(isTrue(blocked ? 1 : 0)) 
        {
            int dx1 = dx + leftInset();
            int dy1 = dy + zOff - computeOffsetIndex() - computeOffset3();
            int tpl;
            if(isDifferent(state, consts[9]) && isDifferent(state, consts[2]))
                tpl = consts[1] + offsetY * consts[37];
            else
                tpl = baseOffset();
            gl.paintTile(g2, dx1, dy1, tpl, isSame(direction, consts[9]) ? consts[0] : consts[12]);
        }
        else if(hasFlags(flags, consts[28]))
        {
            // In the flags branch defaultOffsetX is added to x and zOff is left out of y.
            int dx1 = dx + leftInset() + defaultOffsetX;
            int dy1 = dy - computeOffset3() - computeOffsetIndex();
            int tpl = baseOffset();
            gl.paintTile(g2, dx1, dy1, tpl, isSame(direction, consts[9]) ? consts[0] : consts[12]);
        } else
        {
            // The fallback uses neither zOff nor computeOffsetIndex, only leftInset and
            // computeOffset3.
            int dx1 = dx + leftInset();
            int dy1 = dy - computeOffset3();
            int tpl = baseOffset();
            gl.paintTile(g2, dx1, dy1, tpl, isSame(direction, consts[9]) ? consts[0] : consts[12]);
        }
    }
}
