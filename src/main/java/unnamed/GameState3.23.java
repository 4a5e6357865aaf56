/*
 * Builds the `layers` that drive an effect from one point to a group of actors and nodes.
 * `refreshTargets` runs only when `source` is set and there is an `anchor` or a `hoveredNode`.
 * When `active2` is set it scans the shared `Controller2.nodes` and `Controller2.actors` lists
 * around the hovered node or the anchor, stopping once `activeNode.repeatCount` is reached. It
 * then spawns a `TrailEmitter` from the first layer to the rest and sends both lists through
 * `PacketSender4`. Otherwise it turns the prepared `neighbors` and `children` arrays into layers
 * and clears them, so each prepared batch is used once.
 */
package unnamed;

/**
 * A node that can gather nearby actors and nodes into render layers. Its own position fields are
 * what other nodes test when they run the same gathering.
 */
public class GameState3 extends Actor4
{

    private static FontRenderer2[] tileTypes;

    /**
     * A node with `flipped` set is never gathered by another node's scan. `active2` chooses
     * between scanning the world and using the prepared `neighbors`/`children` arrays.
     */
    public boolean flipped, active2;

    private byte phase;

    public long stamp;
    private long lastStamp;

    /**
     * Rebuilt by each successful refresh. Actor entries (with `model` set) come first and node
     * entries (with `transform` set) follow, so index `constants[0]` is always the trail's origin.
     */
    public Layer[] layers;

    /**
     * Filled outside this method and read only by the inactive path of `refreshTargets`. That path
     * nulls it after copying it into `layers`, so the next refresh will not reuse it.
     */
    public AnimationController[] neighbors;
    /**
     * Counterpart of `neighbors` for nodes. It becomes layer transforms placed after any neighbor
     * layers, and is also nulled once consumed.
     */
    public GameState3[] children;

    /**
     * When set, this is the centre of the gathering window and it takes precedence over `anchor`.
     * It is itself always the first entry of the node list.
     */
    public GameState3 hoveredNode;

    public int state;

    public boolean visible2;

    public byte alpha;
    public boolean blink;
    /**
     * Horizontal position of this node. Other nodes test it against their window, and the
     * `direction` rule compares candidates with it. Both coordinates start from the same
     * `Tables.ids` entry.
     */
    public int originX = Tables.ids[constants[1]];
    /**
     * Vertical position of this node. It is paired with `originX` in every window test.
     */
    public int originY2 = Tables.ids[constants[1]];
    public int width2;

    public Canvas6 source;
    public GameState3 parent;

    /**
     * Picks which side of this node's `originX` a candidate must lie on: the `constants[28]` rule
     * or the `constants[9]` rule. A value matching neither rejects every candidate.
     */
    public int direction;

    public int duration;

    public EntryList2 animator;

    public int distance;

    public short flags2;
    public TimeSpan[] observers;

    public byte kind;

    /**
     * Actor used as the gathering centre when `hoveredNode` is null. Its `currentX` and `accumX`
     * serve as x and y.
     */
    public AnimationController anchor;

    /**
     * Holds the `System.currentTimeMillis` reading taken when `refreshTargets` sets `blink`.
     */
    private long anchorX;

    private int[][] costTable;

    public Owner owner;

    /**
     * Source of the gating sprite values, the window half sizes (frame count and current frame)
     * and the `repeatCount` cap on gathered entries.
     */
    public Animation activeNode;

    /**
     * Shared table of int constants indexed throughout this class. Every threshold, state code and
     * loop start here is read from it rather than written inline.
     */
    private static int[] constants;
    public int originY;

    /**
     * Recomputes `layers` and may spawn a trail and send a packet. Every step runs inside one try
     * block, so a failure part way leaves whatever was already assigned to `layers` and prints the
     * stack trace.
     */
    public final void refreshTargets()
    {

        try
        {

            // Scan mode. The `else` branch further down handles the prepared-array mode.
            if (isNonZero45(active2 ? 1 : 0))
            {
                // The whole refresh is skipped while the sprite's `startY` passes the `intEquals`
                // test against `constants[12]`.
                if (intEquals(activeNode.sprite.startY, constants[12]))
                {
                    return;
                }

                // This blink step does not return. After setting `blink` and `anchorX`, the
                // refresh carries on.
                if (intEquals(activeNode.sprite.active, constants[73]))
                {
                    if (isZero63(activeNode.isExpired() ? 1 : 0))
                    {
                        blink = (constants[9] != 0);
                        anchorX = System.currentTimeMillis();
                    }
                }

                // Nothing is built without `source`, because every layer's animation is looked up
                // from `source.size`.
                if (isNonNull(source))
                {
                    // An anchor is enough on its own. A hovered node also has to be accepted by
                    // `canMergeWith`.
                    if ((!isNull(anchor)) || ((isNonNull(hoveredNode)) && (isNonZero45(canMergeWith(hoveredNode) ? 1 : 0))))
                    {
                        // While a current screen exists, only `source` is refreshed. `layers` is
                        // left untouched and no trail or packet is produced.
                        if (isNonNull(ScreenState.currentScreen))
                        {
                            CanvasHandler.refresh(source);
                        }
                        else
                        {
                            // Called for its effect only; the result is discarded.
                            isBlinking();
                            "".length();

                            // The frame count and current frame of `activeNode` act as the x and y
                            // half sizes of the node window. The same values bound the actor
                            // window around a hovered node.
                            int tileWidth = activeNode.getFrameCount();
                            int tileHeight = activeNode.getCurrentFrame();

                            // `list` collects actors and `list1` collects nodes. Every scan loop
                            // below checks their combined size against `activeNode.repeatCount`.
                            EntryList2 list = new EntryList2();
                            EntryList2 list1 = new EntryList2();

                            // gather the nodes and actors lying within range of the hovered node
                            if (isNonNull(hoveredNode))
                            {
                                // The hovered node goes in first and counts toward the cap. With a
                                // `repeatCount` of 1, both scans stop at once and only this node
                                // is kept.
                                list1.addElement(hoveredNode);

                                int i = constants[0];
                                // Nodes are scanned before actors, so under a tight cap nodes
                                // crowd out actors. For example, with `repeatCount` 3, the hovered
                                // node plus two accepted nodes reach the cap and the actor loop
                                // adds nothing.
                                while (isBelow(i, Controller2.nodes.size()) && isBelow(list.size() + list1.size(), activeNode.repeatCount))
                                {
                                    GameState3 node = (GameState3) Controller2.nodes.elementAt(i);

                                    // A node's `state` must pass all three `isSameValue` tests,
                                    // against `constants[22]`, `constants[1]` and `constants[53]`,
                                    // before any position check.
                                    if (isSameValue(node.state, constants[22]))
                                    {
                                        if (isSameValue(node.state, constants[1]))
                                        {
                                            if (isSameValue(node.state, constants[53]))
                                            {
                                                if (isZero63(node.flipped ? 1 : 0))
                                                {
                                                    // The hovered node is skipped here because it was
                                                    // already added above.
                                                    if (isZero63(node.equals(hoveredNode) ? 1 : 0))
                                                    {
                                                        if (isNonZero45(canMergeWith(node) ? 1 : 0))
                                                        {
                                                            // The four `isAbove` calls bound the node inside a
                                                            // box around the hovered node. For example, with
                                                            // `hoveredNode.originX` 100 and `tileWidth` 8,
                                                            // `node.originX` is tested against 92 and then 108,
                                                            // and y is bounded the same way by `tileHeight`.
                                                            if (isAbove(hoveredNode.originX - tileWidth, node.originX))
                                                            {
                                                                if (isAbove(node.originX, hoveredNode.originX + tileWidth))
                                                                {
                                                                    if (isAbove(hoveredNode.originY2 - tileHeight, node.originY2))
                                                                    {
                                                                        if (isAbove(node.originY2, hoveredNode.originY2 + tileHeight))
                                                                        {
                                                                            // `&&` binds tighter than `||`. The node passes
                                                                            // either when `direction` matches `constants[28]`
                                                                            // and the `isFlagSet` test fails, or when it matches
                                                                            // `constants[9]` and `isAtLeast` holds against this
                                                                            // node's `originX`.
                                                                            if ((intEquals(direction, constants[28])) && (!isFlagSet(node.originX, originX)) || ((intEquals(direction, constants[9])) && (isAtLeast(node.originX, originX))))
                                                                            {
                                                                                list1.addElement(node);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    i++;
                                    "".length();

                                    if (-" ".length() > "  ".length())
                                    {
                                        return;
                                    }
                                }

                                // The actor scan continues from the count the node scan left.
                                // Accepted actors go to `list` and later become layers with
                                // `model` set.
                                int j = constants[0];
                                while (isBelow(j, Controller2.actors.size()) && isBelow(list.size() + list1.size(), activeNode.repeatCount))
                                {
                                    // Entries of `Controller2.actors` are cast without a check. A
                                    // foreign element raises an exception that the outer catch
                                    // turns into an aborted refresh.
                                    AnimationController actor = (AnimationController) Controller2.actors.elementAt(j);

                                    // `phase` must pass both `isSameValue` against `constants[9]`
                                    // and `isNonZero45` before the actor's position is looked at.
                                    if (isSameValue(actor.phase, constants[9]))
                                    {
                                        if (isNonZero45(actor.phase))
                                        {
                                            // Actors use `currentX` and `accumX` as coordinates.
                                            // They are tested against the same `tileWidth` ×
                                            // `tileHeight` box around the hovered node that nodes
                                            // use.
                                            if (isAbove(hoveredNode.originX - tileWidth, actor.currentX))
                                            {
                                                if (isAbove(actor.currentX, hoveredNode.originX + tileWidth))
                                                {
                                                    if (isAbove(hoveredNode.originY2 - tileHeight, actor.accumX))
                                                    {
                                                        if (isAbove(actor.accumX, hoveredNode.originY2 + tileHeight))
                                                        {
                                                            // Same `direction` rule as for nodes, applied to the
                                                            // actor's `currentX`.
                                                            if ((intEquals(direction, constants[28])) && (!isFlagSet(actor.currentX, originX)) || ((intEquals(direction, constants[9])) && (isAtLeast(actor.currentX, originX))))
                                                            {
                                                                list.addElement(actor);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    j++;
                                    "".length();

                                    if ("   ".length() <= "  ".length())
                                    {
                                        return;
                                    }
                                }
                            }
                            // otherwise gather around the anchor
                            else if (isNonNull(anchor))
                            {
                                // If the anchor's own `phase` fails these tests, both lists stay
                                // empty and `layers` becomes a zero-length array below.
                                if (isSameValue(anchor.phase, constants[9]))
                                {
                                    if (isNonZero45(anchor.phase))
                                    {
                                        // The anchor is the first actor, so it is the trail origin
                                        // when it reaches `layers`.
                                        list.addElement(anchor);

                                        // Around an anchor, actors are scanned first, and the
                                        // actor box is fixed by `constants[29]` in x and
                                        // `constants[31]` in y, not by frame counts.
                                        int k = constants[0];
                                        while (isBelow(k, Controller2.actors.size()) && isBelow(list.size() + list1.size(), activeNode.repeatCount))
                                        {
                                            AnimationController actor = (AnimationController) Controller2.actors.elementAt(k);

                                            if (isSameValue(actor.phase, constants[9]))
                                            {
                                                if (isNonZero45(actor.phase))
                                                {
                                                    // Skips the anchor itself, since it is already in
                                                    // `list`.
                                                    if (isZero63(actor.equals(anchor) ? 1 : 0))
                                                    {
                                                        if (isAbove(anchor.currentX - constants[29], actor.currentX))
                                                        {
                                                            if (isAbove(actor.currentX, anchor.currentX + constants[29]))
                                                            {
                                                                if (isAbove(anchor.accumX - constants[31], actor.accumX))
                                                                {
                                                                    if (isAbove(actor.accumX, anchor.accumX + constants[31]))
                                                                    {
                                                                        list.addElement(actor);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            k++;
                                            "".length();

                                            if ("   ".length() < -" ".length())
                                            {
                                                return;
                                            }
                                        }

                                        // Nodes come second here, so the actors found above can
                                        // use up `repeatCount` before any node is considered.
                                        int i = constants[0];
                                        while (isBelow(i, Controller2.nodes.size()) && isBelow(list.size() + list1.size(), activeNode.repeatCount))
                                        {
                                            GameState3 node = (GameState3) Controller2.nodes.elementAt(i);

                                            if (isSameValue(node.state, constants[22]))
                                            {
                                                if (isSameValue(node.state, constants[1]))
                                                {
                                                    if (isSameValue(node.state, constants[53]))
                                                    {
                                                        if (isZero63(node.flipped ? 1 : 0))
                                                        {
                                                            // A node is accepted if any one clause holds. The
                                                            // clauses are: both alphas lie between the
                                                            // `constants[4]` and `constants[2]` bounds and
                                                            // differ; either alpha fails `isSameValue` with
                                                            // `constants[17]`; the node's alpha matches
                                                            // `constants[9]` while this one fails `isSameValue`
                                                            // with it; `duration` is non-negative and fails
                                                            // `isSameValue` with `node.originY`; or `width2` is
                                                            // non-negative and matches `node.originY`.
                                                            if (((isAtLeast(alpha, constants[4])) && (isAbove(alpha, constants[2])) && (isAtLeast(node.alpha, constants[4])) && (isAbove(node.alpha, constants[2])) && (!intEquals(alpha, node.alpha))) || (!isSameValue(node.alpha, constants[17])) || (!isSameValue(alpha, constants[17])) || ((intEquals(node.alpha, constants[9])) && (!isSameValue(alpha, constants[9]))) || ((isNonNegative(duration)) && (!isSameValue(duration, node.originY))) || ((isNonNegative(width2)) && ((intEquals(width2, node.originY)))))
                                                            {
                                                                // Unlike the actors above, nodes around the anchor
                                                                // are boxed by `tileWidth` and `tileHeight` from
                                                                // `activeNode`.
                                                                if (isAbove(anchor.currentX - tileWidth, node.originX))
                                                                {
                                                                    if (isAbove(node.originX, anchor.currentX + tileWidth))
                                                                    {
                                                                        if (isAbove(anchor.accumX - tileHeight, node.originY2))
                                                                        {
                                                                            if (isAbove(node.originY2, anchor.accumX + tileHeight))
                                                                            {
                                                                                if ((intEquals(direction, constants[28])) && (!isFlagSet(node.originX, originX)) || ((intEquals(direction, constants[9])) && (isAtLeast(node.originX, originX))))
                                                                                {
                                                                                    list1.addElement(node);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            i++;
                                            "".length();

                                            if (" ".length() <= 0)
                                            {
                                                return;
                                            }
                                        }
                                    }
                                }
                            }

                            // Sized to exactly the gathered entries. This replaces the old array
                            // even when both lists are empty.
                            layers = new Layer[list.size() + list1.size()];

                            int l = constants[0];
                            while (isBelow(l, list.size()))
                            {
                                layers[l] = new Layer();
                                // Every layer shares one entry of `animationTable`, at
                                // `source.size` minus `constants[9]`. A `source.size` outside the
                                // table's range throws and ends the refresh through the catch.
                                layers[l].animation = Controller2.animationTable[source.size - constants[9]];
                                // Actors fill the front of `layers`, one per entry of `list`, in
                                // gathering order.
                                layers[l].model = (AnimationController) list.elementAt(l);

                                l++;
                                "".length();

                                if (((0xe3 ^ 0xa2 ^ (0x12 ^ 0x73)) & (0x84 ^ 0x8b ^ (0x16 ^ 0x39) ^ -" ".length())) != 0)
                                {
                                    return;
                                }
                            }

                            int m = constants[0];
                            while (isBelow(m, list1.size()))
                            {
                                // Nodes are shifted past the actors. For example, with 2 actors
                                // and 3 nodes, the nodes land at indexes 2, 3 and 4.
                                layers[m + list.size()] = new Layer();
                                layers[m + list.size()].animation = Controller2.animationTable[source.size - constants[9]];
                                layers[m + list.size()].transform = (GameState3) list1.elementAt(m);

                                m++;
                                "".length();

                                if (" ".length() != " ".length())
                                {
                                    return;
                                }
                            }

                            // A trail is spawned only when the layer count passes `isFlagSet`
                            // against `constants[9]`.
                            if (isFlagSet(layers.length, constants[9]))
                            {
                                // This default cell is kept only when the first layer has neither
                                // a `model` nor a `transform`.
                                CellState3 cell = new CellState3();

                                // The origin is the first layer's position: `currentX`/`accumX`
                                // for an actor, `originX`/`originY2` for a node.
                                if (isNonNull(layers[constants[0]].model))
                                {
                                    cell = new CellState3(layers[constants[0]].model.currentX, layers[constants[0]].model.accumX);
                                    "".length();

                                    if (null != null)
                                    {
                                        return;
                                    }
                                }
                                else if (isNonNull(layers[constants[0]].transform))
                                {
                                    cell = new CellState3(layers[constants[0]].transform.originX, layers[constants[0]].transform.originY2);
                                }

                                // Collects the target positions, one per later layer that has a
                                // model or transform.
                                EntryList2 GENE = new EntryList2();

                                // Targets start at index `constants[9]`, after the origin layer.
                                int i = constants[9];
                                while (isBelow(i, layers.length))
                                {
                                    if (isNonNull(layers[i].model))
                                    {
                                        GENE.addElement(new CellState3(layers[i].model.currentX, layers[i].model.accumX));
                                        "".length();

                                        if ((0xB6 ^ 0xB3) == 0)
                                        {
                                            return;
                                        }
                                    }
                                    else if (isNonNull(layers[i].transform))
                                    {
                                        GENE.addElement(new CellState3(layers[i].transform.originX, layers[i].transform.originY2));
                                    }

                                    // When `i` passes `isFlagSet` against `constants[1]`, the loop
                                    // breaks before incrementing, which can cut the target list
                                    // short of `layers.length`.
                                    if (!isFlagSet(i, constants[1]))
                                    {
                                        i++;
                                        "".length();

                                        if ("   ".length() == 0)
                                        {
                                            return;
                                        }
                                    }
                                    else
                                    {
                                        "".length();

                                        if ("   ".length() < 0)
                                        {
                                            return;
                                        }

                                        break;
                                    }
                                }

                                // Hands the targets, the origin, a flag read from `constants[9]`
                                // and this node's `getStateIndex` to the emitter.
                                TrailEmitter.spawn(GENE, cell, constants[9] != 0, getStateIndex());
                            }

                            // Tells the receiver which centre was used: `constants[9]` for an
                            // anchor, `constants[12]` for a hovered node only, otherwise
                            // `constants[0]`. The anchor is checked first, so when both are set
                            // the anchor's code is sent even though gathering used the hovered
                            // node.
                            int color = constants[0];

                            if (isNonNull(anchor))
                            {
                                color = constants[9];
                                "".length();

                                if ("  ".length() > "  ".length())
                                {
                                    return;
                                }
                            }
                            else if (isNonNull(hoveredNode))
                            {
                                color = constants[12];
                            }

                            // `active2` is read again here before sending, rather than relying on
                            // the earlier test.
                            if (isNonZero45(active2 ? 1 : 0))
                            {
                                // Sends the actor list, the node list and the centre code. Layers
                                // and trail are already built at this point.
                                PacketSender4.getInstance().sendTwoListsByType(list, list1, color);
                            }
                        }
                    }
                }
            }
            else
            {
                // Prepared-array mode. There is no `canMergeWith` check and no current-screen test
                // before layers are built.
                if (isNonNull(source))
                {
                    if ((!isNull(anchor)) || (isNonNull(hoveredNode)))
                    {
                        // With both arrays present, neighbors take the front and children follow.
                        // This matches the actor-then-node layout of scan mode.
                        if ((isNonNull(neighbors)) && (isNonNull(children)))
                        {
                            layers = new Layer[neighbors.length + children.length];

                            int i = constants[0];
                            while (isBelow(i, neighbors.length))
                            {
                                layers[i] = new Layer();
                                layers[i].animation = Controller2.animationTable[source.size - constants[9]];
                                layers[i].model = neighbors[i];

                                i++;
                                "".length();

                                if ("   ".length() < -" ".length())
                                {
                                    return;
                                }
                            }

                            int j = constants[0];
                            while (isBelow(j, children.length))
                            {
                                // Children are offset by `neighbors.length`. For example, with 1
                                // neighbor and 2 children, the children fill indexes 1 and 2.
                                layers[j + neighbors.length] = new Layer();
                                layers[j + neighbors.length].animation = Controller2.animationTable[source.size - constants[9]];
                                layers[j + neighbors.length].transform = children[j];

                                j++;
                                "".length();

                                if ("   ".length() == 0)
                                {
                                    return;
                                }
                            }

                            // Both arrays are cleared so the next refresh does not rebuild the
                            // same batch.
                            neighbors = null;
                            children = null;
                            "".length();

                            if ("  ".length() < 0)
                            {
                                return;
                            }
                        }
                        else if (isNonNull(neighbors))
                        {
                            // With only neighbors, every layer gets a `model` and none gets a
                            // `transform`.
                            layers = new Layer[neighbors.length];

                            int i = constants[0];
                            while (isBelow(i, neighbors.length))
                            {
                                layers[i] = new Layer();
                                layers[i].animation = Controller2.animationTable[source.size - constants[9]];
                                layers[i].model = neighbors[i];

                                i++;
                                "".length();

                                if (((0x39 ^ 0x15) & ~(0x96 ^ 0xba)) != 0)
                                {
                                    return;
                                }
                            }

                            // Cleared after copying, like the combined case above.
                            neighbors = null;
                            "".length();

                            if ((0x92 ^ 0x96) < -" ".length())
                            {
                                return;
                            }
                        }
                        else if (isNonNull(children))
                        {
                            // With only children, every layer gets a `transform` and none gets a
                            // `model`.
                            layers = new Layer[children.length];

                            int i = constants[0];
                            while (isBelow(i, children.length))
                            {
                                layers[i] = new Layer();
                                layers[i].animation = Controller2.animationTable[source.size - constants[9]];
                                layers[i].transform = children[i];

                                i++;
                                "".length();

                                if ("   ".length() <= " ".length())
                                {
                                    return;
                                }
                            }

                            // Cleared once copied into `layers`.
                            children = null;
                        }

                        // When neither array is set, `layers` is not reassigned. This test and the
                        // trail below then work on whatever the previous refresh left.
                        if (isFlagSet(layers.length, constants[9]))
                        {
                            // Only this path checks that the first layer exists before reading its
                            // position.
                            if (isNonNull(layers[constants[0]]))
                            {
                                // Holds the trail origin, taken from the first layer in the same
                                // way as in scan mode.
                                CellState3 regionDirection = new CellState3();

                                if (isNonNull(layers[constants[0]].model))
                                {
                                    regionDirection = new CellState3(layers[constants[0]].model.currentX, layers[constants[0]].model.accumX);
                                    "".length();

                                    if (-" ".length() >= "   ".length())
                                    {
                                        return;
                                    }
                                }
                                else if (isNonNull(layers[constants[0]].transform))
                                {
                                    regionDirection = new CellState3(layers[constants[0]].transform.originX, layers[constants[0]].transform.originY2);
                                }

                                EntryList2 GENE = new EntryList2();

                                // Same target collection as scan mode: positions from index
                                // `constants[9]` on, stopping early when `isFlagSet` with
                                // `constants[1]` passes.
                                int i = constants[9];
                                while (isBelow(i, layers.length))
                                {
                                    if (isNonNull(layers[i].model))
                                    {
                                        GENE.addElement(new CellState3(layers[i].model.currentX, layers[i].model.accumX));
                                        "".length();

                                        if ("   ".length() < 0)
                                        {
                                            return;
                                        }
                                    }
                                    else if (isNonNull(layers[i].transform))
                                    {
                                        GENE.addElement(new CellState3(layers[i].transform.originX, layers[i].transform.originY2));
                                    }

                                    if (!isFlagSet(i, constants[1]))
                                    {
                                        i++;
                                        "".length();

                                        if (null != null)
                                        {
                                            return;
                                        }
                                    }
                                    else
                                    {
                                        "".length();

                                        if ("  ".length() <= ((0x15 ^ 0x5e ^ (0x40 ^ 2)) & (52 + 21 - 71 + 136 ^ 54 + 112 - 38 + 3 ^ -" ".length())))
                                        {
                                            return;
                                        }

                                        break;
                                    }
                                }

                                // Spawns the trail but sends no packet. In this mode only the scan
                                // path reports its lists.
                                TrailEmitter.spawn(GENE, regionDirection, constants[9] != 0, getStateIndex());
                            }
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // Any failure (a bad cast, an index outside `animationTable`, a null array) ends the
            // refresh here. Changes already made to `layers`, `blink` or `anchorX` are kept.
            ex.printStackTrace();
        }
    }

}
