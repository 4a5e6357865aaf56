/*
 * Tracks one game object's movement, animation and drawing state, keeping TimeSpan slot tables
 * (pending, active, slots) and a queue of Point32 waypoints in icon. queueMove turns a target
 * point into a waypoint with two direction codes and sets state. drawLayerTiles and drawHighlight
 * then read state, direction, animState and rowCounter to place a TileMap from getSlot or a
 * costTable sprite. readState reads a packet in a fixed order, moves a slot from pending to
 * active, and clears the current World's pending work. Every numeric choice comes from the shared
 * constants79 table, which field initializers read, so it must be filled before any instance is
 * built.
 */
package unnamed;

public class GameState3 extends Base {

    public long deltaTime;
    private static TextRenderer2[] tileTypes;
    public TimeSpan[] slots;
    public boolean visible;
    public static boolean debugMode2;
    public static boolean initialized;
    private byte[] buffer;
    private int[] path;
    private int rowIndex;
    private int rowCounter;
    /**
     * Both origin coordinates start from the same RemoteConfig.ids entry, so RemoteConfig.ids must
     * also be loaded before construction.
     */
    public int originX = RemoteConfig.ids[GameState3.constants79[1]];
    public int originY2 = RemoteConfig.ids[GameState3.constants79[1]];
    public int state;
    public int direction;
    /**
     * Holds the queued Point32 waypoints that queueMove appends; queueMove also reads its last
     * element.
     */
    public EntryList2 icon;
    public TimeSpan[] active;
    private int bufferIndex;
    private int bufferIndex2;
    /**
     * Indexed as costTable[rowIndex][bufferIndex] by drawHighlight, so both indices must stay
     * inside its bounds.
     */
    private int[][] costTable;
    public TimeSpan[] pending;
    public static boolean loaded;
    private static int[] constants79;

    public int animStep;
    public GameState3[] children;
    public boolean visible3;
    public int animState;
    public boolean blocked;
    public short align;
    public short flags;
    public short animFrame;
    public int blockCount;
    /**
     * Multiplied by the map's bufferSize and added to each byte that nextIndex returns.
     */
    private int pendingOffset;
    private long anchorX;
    public short attachX;
    public short bottomY;

    public AnimationState[] layers;

    /**
     * The frame depends only on whether blockCount passes isZero63; either way it is one of two
     * table entries narrowed to short.
     */
    public final void setDefaultFrame( ) {
        if ( isZero63( blockCount ) ) {
            animFrame = ( short ) constants79[ 7 ];
        } else {
            animFrame = ( short ) constants79[ 9 ];
        }
    }

    /**
     * Returns the default table byte when getSlot gives no map or the map is not enabled;
     * otherwise it picks one of the map's byte arrays by state and offsets the chosen entry.
     */
    private byte nextIndex( ) {
        TileMap data;
        if ( isNonNull( data = getSlot(flags, constants79[ 9 ] != 0) ) && isNonZero45(data.enabled ? 1 : 0) ) {
            if (!(isSameValue( state, constants79[ 9 ] ) && isSameValue(state, constants79[ 2 ]))) {
                // The chosen array is kept in the buffer field, so it stays selected after this
                // call returns.
                buffer = data.offsetsX;
            } else {
                if (isSameValue( state, constants79[ 12 ] ) && isSameValue(state, constants79[ 7 ] )) {
                    if (intEquals(state, constants79[ 4 ] )) {
                        buffer = data.bytesD;
                    } else if (intEquals(state, constants79[ 17 ] )) {
                        buffer = data.bytesB;
                    } else {
                        buffer = data.offsetsX;
                    }
                } else {
                    buffer = data.bytesC;
                }
            }
            byte flag;
            // Past the end of the buffer the last entry is reused
            if (isAtLeast( bufferIndex2, buffer.length)) {
                flag = ( byte ) ( buffer[buffer.length -
                        constants79[ 9 ] ] + pendingOffset * data.bufferSize );
            } else {
                // The sum is computed as int and then narrowed, so it wraps. For example, entry 3
                // with pendingOffset 2 and bufferSize 10 gives 23, but results above 127 become
                // negative.
                flag = ( byte ) ( buffer[bufferIndex2] + pendingOffset * data.bufferSize );
            }
            return flag;
        }
        return ( byte ) constants79[ 0 ];
    }

    /**
     * The local state shadows the field and only picks the sprite argument from direction; the
     * field is not changed.
     */
    private void drawHighlight( DrawTarget g ) {
        int state = constants79[ 12 ];
        if (intEquals(direction, constants79[ 9 ])) {
            state = constants79[ 0 ];
        }
        Painter4.drawSprite( g, costTable[ rowIndex ][bufferIndex], originX, originY2, state, constants79[ 78 ] );
    }

    /**
     * A shape registered in ShapeData.layerTable under align's decimal text always wins. For
     * example, align 42 looks up the key "42" and returns that entry's groupId.
     */
    private int getCodeValue( ) {
        ShapeData layer;
        if (isNonNull(layer = ( ( ShapeData ) ShapeData.layerTable.get( String.valueOf( align ) ) ))) {
            return layer.groupId;
        }

        // Fixed values for codes without a registered shape entry
        switch ( align ) {
            case 157:
                return constants79[ 160 ];
            case 155:
                return constants79[ 159 ];
            case 142:
                return constants79[ 158 ];
            case 95:
                return constants79[ 157 ];
            case 43:
                return constants79[ 156 ];
            case 39:
                return constants79[ 155 ];
            case 37:
                return constants79[ 154 ];
            case 35:
                return constants79[ 153 ];
            case 33:
                return constants79[ 152 ];
            case 30:
                return constants79[ 151 ];
            case 21:
                return constants79[ 150 ];
            case 19:
                return constants79[ 149 ];
            case 17:
                return constants79[ 148 ];
            case 9:
                return constants79[ 147 ];
            case 8:
                return constants79[ 146 ];
            case 6:
                return constants79[ 145 ];
            case 4:
                return constants79[ 144 ];
            case 0:
                return constants79[ 85 ];
        }
        // Any align not listed, including negative codes, gets the same value as code 0.
        return constants79[ 85 ];
    }

    /**
     * Waypoint codes come only from the sign of each delta from the origin. For example, with
     * origin (10,5) and target (14,5), deltaX is 4 and deltaY is 0, so the horizontal branch runs
     * and targetHealth becomes constants79[9].
     */
    public final void queueMove( int targetX, int targetY ) {
        int angle = constants79[ 0 ];
        int targetHealth = constants79[ 0 ];
        int deltaX = ( targetX - originX );
        int deltaY = ( targetY - originY2 );
        if (isZero63(deltaX) && isZero63(deltaY)) {
            angle = constants79[ 9 ];
        } else if (isZero63(deltaY)) {
            angle = constants79[ 12 ];    // on the same line either left or right
            // The size check keeps lastElement from running on an empty queue; any exception it
            // still throws leaves pass null.
            if (isPositive(icon.size())) {
                Point32 pass = null;
                try {
                    pass = ( Point32 ) icon.lastElement();
                } catch ( Exception e ) {
                    // Nothing to do here
                }
                // On a horizontal move, the angle is replaced only when the last queued cell
                // passes Mode.checkCell and its row, reduced by Mode.modulus, passes the flag
                // test.
                if (isNonNull(pass) && isNonZero45(Mode.checkCell(pass.left, pass.top, constants79[ 25 ]) ? 1 : 0) &&
                        isFlagSet( pass.top % Mode.modulus, constants79[ 5 ] )) {
                    angle = constants79[ 7 ];
                }
            }
            if (isPositive(deltaX)) {
                targetHealth = constants79[ 9 ];
            }
            if (isNegative(deltaX)) {
                targetHealth = constants79[ 28 ];
            }
        } else if (isNonZero45(deltaY)) {
            if (isNegative(deltaY)) {
                angle = constants79[ 17 ];
            }
            if (isPositive(deltaY)) {
                angle = constants79[ 4 ];
            }
            if (isNegative(deltaX)) {
                targetHealth = constants79[ 28 ];
            }
            if (isPositive(deltaX)) {
                targetHealth = constants79[ 9 ];
            }
        }
        int health = constants79[ 0 ];
        int pass = constants79[ 0 ];
        // Origin plus delta gives back the requested coordinates, so the waypoint stores the
        // caller's target.
        targetX = ( originX + deltaX );
        targetY = ( originY2 + deltaY );

        icon.addElement( new Point32( targetX, targetY, angle, targetHealth ) );
        // State is set only after the waypoint is queued, so anything reading state can rely on
        // the queue being non-empty.
        state = constants79[ 2 ];
    }

    /**
     * Draws nothing unless attachX is non-negative and getSlot returns a map. Each branch paints
     * the tile and then the layer at identical coordinates, so the layer lands over the tile.
     */
    private void drawLayerTiles( DrawTarget g, int rangeX, int rangeY, int rangeLength ) {
        if ( isNonNegative(attachX) ) {
            TileMap pass = getSlot(attachX, constants79[ 0 ] != 0);
            int startY = constants79[ 0 ];
            if (!isSameValue(state, constants79[ 9 ]) || intEquals(state, constants79[ 2 ])) {
                if (isAbove(animState, constants79[ 9 ])) {
                    // The vertical start moves by whole rows. For example, animState 2 with
                    // rangeLength 16 gives startY 32.
                    startY = ( animState * rangeLength );
                }
            }

            if ( isNonNull(pass) ) {
                // The fixed table offsets apply only when visible3 is set and the frame check on
                // slots[constants79[4]] passes; otherwise computeOffset3 sets the horizontal
                // position.
                if (isNonZero45(visible3 ? 1 : 0) && (!isSameValue( slots[ constants79[ 4 ] ].reference.frame, constants79[ 42 ] )
                        || intEquals(slots[constants79[4]].reference.frame, constants79[ 74 ]))) {
                    int offsetX = ( constants79[ 69 ] );
                    if (!isSameValue(state, constants79[ 9 ]) || intEquals(state, constants79[ 2 ])) {
                        offsetX = ( constants79[ 0 ] );
                    }
                    int offsetY = ( constants79[ 0 ] );
                    if (intEquals(blockCount, constants79[ 9 ])) {
                        offsetY = ( constants79[ 17 ] );
                    }
                    // Under the same state condition as offsetX, this resets offsetY and discards
                    // the blockCount adjustment above.
                    if (!isSameValue(state, constants79[ 9 ]) || intEquals(state, constants79[ 2 ])) {
                        offsetY = ( constants79[ 0 ] );
                    }

                    int arg30 = ( rangeX + offsetX );
                    int arg31 = ( rangeY + startY - computeOffset2() - offsetY );
                    int arg32;
                    // The third argument is computeOffset(), or a base plus rowCounter times a
                    // per-row step, so rowCounter 3 adds three steps.
                    if (!isSameValue(state, constants79[ 9 ]) || !isSameValue(state, constants79[ 2 ])) {
                        arg32 = ( computeOffset() );
                    } else {
                        arg32 = ( constants79[ 1 ] + ( rowCounter * constants79[ 37 ] ) );
                    }

                    int arg33;
                    if (intEquals(direction, constants79[ 9 ])) {
                        arg33 = ( constants79[ 0 ] );
                    } else {
                        arg33 = ( constants79[ 12 ] );
                    }
                    pass.paintTile( g, arg30, arg31, arg32, arg33 );

                    // The second call recomputes the same arguments, so tile and layer line up
                    // only while computeOffset and computeOffset2 return the same value on
                    // repeated calls.
                    int arg0 = ( rangeX + offsetX );
                    int arg1 = ( rangeY + startY - computeOffset2() - offsetY );
                    int arg2;
                    if (!isSameValue(state, constants79[ 9 ]) || !isSameValue(state, constants79[ 2 ])) {
                        arg2 = ( computeOffset() );
                    } else {
                        arg2 = ( constants79[ 1 ] + ( rowCounter * constants79[ 37 ] ) );
                    }

                    int arg3;
                    if (intEquals(direction, constants79[ 9 ])) {
                        arg3 = ( constants79[ 0 ] );
                    } else {
                        arg3 = ( constants79[ 12 ] );
                    }
                    pass.paintLayerAt( g, arg0, arg1, arg2, arg3 );
                } else {
                    // This branch subtracts no offsetY, so blockCount does not affect the vertical
                    // position here.
                    int arg4 = ( rangeX + computeOffset3() );
                    int arg5 = ( rangeY + startY - computeOffset2() );
                    int arg6;
                    if (!isSameValue(state, constants79[ 9 ]) || !isSameValue(state, constants79[ 2 ])) {
                        arg6 = ( computeOffset() );
                    } else {
                        arg6 = ( constants79[ 1 ] + ( rowCounter * constants79[ 37 ] ) );
                    }

                    int arg7;
                    if (intEquals(direction, constants79[ 9 ])) {
                        arg7 = ( constants79[ 0 ] );
                    } else {
                        arg7 = ( constants79[ 12 ] );
                    }
                    pass.paintTile( g, arg4, arg5, arg6, arg7 );

                    int arg8 = ( rangeX + computeOffset3() );
                    int arg9 = ( rangeY + startY - computeOffset2() );
                    int arg10;
                    if (!isSameValue(state, constants79[ 9 ]) || !isSameValue(state, constants79[ 2 ])) {
                        arg10 = ( computeOffset() );
                    } else {
                        arg10 = ( constants79[ 1 ] + ( rowCounter * constants79[ 37 ] ) );
                    }

                    int arg11;
                    if (intEquals(direction, constants79[ 9 ])) {
                        arg11 = ( constants79[ 0 ] );
                    } else {
                        arg11 = ( constants79[ 12 ] );
                    }
                    pass.paintLayerAt( g, arg8, arg9, arg10, arg11 );
                }
            }
        }
    }

    /**
     * Returns null unless blocked is set and the watched slot's frame and animFrame both match, so
     * callers must handle null.
     */
    private int[] getOverrideArray( ) {
        int[] attach = null;
        if (isNonZero45(blocked ? 1 : 0)) {
            if (intEquals(slots[constants79[4]].reference.frame, constants79[ 55 ] )
                    && isAtLeast(slots[constants79[4]].animFrame, constants79[ 17 ])) {
                attach = RemoteConfig.matrices[ constants79[ 8 ] ];
            }
        }
        return attach;
    }

    /**
     * The reads must follow the packet layout exactly: the base state, two shorts, a pending
     * index, a new sequence, and then an opcode.
     */
    public final void readState( Packet2 packet ) {
        try {
            readState2( packet );
            getInstance().count = packet.getDataInput().readShort();
            getInstance().bonus = packet.getDataInput().readShort();
            TimeSpan slot;
            ( slot = pending[ packet.getDataInput().readUnsignedByte() ] ).state = constants79[ 17 ];
            if (intEquals(slot.sequence, constants79[ 9 ])) {
                bottomY = ( short ) constants79[ 53 ];
            } else if (intEquals(slot.sequence, constants79[ 12 ])) {
                setDefaultFrame();
            } else {
                if (intEquals(slot.sequence, constants79[ 2 ])) {
                    updateFlags();
                }
            }

            // Move the slot from the pending table to the active table under its new sequence
            pending[ slot.sequence ] = null;
            // The slot is filed in active under a sequence read from the packet. Its old pending
            // entry was cleared first, using the previous sequence.
            int global = slot.sequence = packet.getDataInput().readUnsignedByte();
            getInstance().opcode = packet.getDataInput().readShort();
            active[ global ] = slot;

            ( ( World ) World.current() ).pendingTask = null;
            World.current().currentView = null;
            World.current().flushPending();

        } catch (Exception e) {
            e.printStackTrace();
            Log3.write( RemoteConfig.keys[ constants79[ 40 ] ] );
        }
    }

}
