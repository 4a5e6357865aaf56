/*
 * Runs one frame of simulation for a character, whether it is the local player or a remote one,
 * and moves an item from storage into the inventory when a packet asks for it. update() first
 * animates the appearance parts and auras and reports the local player's position. It then moves
 * the pet and companion, runs the automatic item, trigger and follow helpers, and applies effects
 * and regeneration. Next it either steers the local player from waypoints and input or replays a
 * remote character's received path. Last come the per-state behaviour, push, delayed teleport,
 * server snap and the inherited buff, animation and timer updates. All thresholds, offsets and
 * state codes come from the shared constants79 table, and global flags are read from
 * ClientCommandHandler, ScreenManager, World and Mode.
 */
package unnamed;

/**
 * A character in the world, driven once per frame by update(); the inherited isLocalPlayer flag
 * picks between local input handling and replaying a remote character's path.
 */
public class GameState3 extends Actor4 {
    public boolean selected;
    public static boolean showNames;
    public static boolean showEffects;
    private static TextRenderer2[] nameRenderers;
    public long createdAt;
    private byte typeCode;
    public byte classCode;
    public String name;
    /**
     * Frame counter for the second aura; unlike the other aura frames it wraps at constants79[6]
     * instead of constants79[7].
     */
    private int auraFrame2;
    /**
     * Cleared whenever the character is in state 1, so standing still always resets it.
     */
    private boolean doubleJumped;
    public boolean online;
    public short auraId5;
    /**
     * Equipped items indexed by slot; update() treats the entry at constants79[4] as the weapon
     * and reads its options, category and upgrade level, so that entry must be non-null while any
     * weapon effect is on.
     */
    public TimeSpan[] equipment;
    public int level;
    public GameState3[] partyMembers;
    public short auraId4;
    /**
     * Hit points; update() clamps them to maxHp after effects and regeneration, and most automatic
     * helpers and movement steps run only while they are positive.
     */
    public int hp;
    public ElementList effectList;
    /**
     * Index into bodyFrames used by the walking state to choose the height of the weapon effect
     * anchor.
     */
    private int bodyFrameIndex;
    /**
     * Taken from the weapon option whose attribute id is constants79[40]; the charge effect turns
     * on only when it reaches constants79[41] and turns off when it drops below that value.
     */
    public int chargeLevel;
    /**
     * Global switch for automatic MP item use by the local player; it is checked together with
     * autoMpThreshold on every constants79[4]-th frame.
     */
    public static boolean autoMpEnabled;
    public Profile profile;
    /**
     * Reset together with effectTimer whenever effectId is not positive, so the next effect starts
     * from its first step.
     */
    private int effectStep;
    public GameState3 linkedCharacter;
    /**
     * Counts down by constants79[9] on every constants79[12]-th frame while positive, and is
     * forced to constants79[0] when it reaches constants79[37] or constants79[30].
     */
    public byte flashCounter;
    /**
     * X position at the start of this tick's movement; the walking state compares x against it to
     * measure how far the character moved.
     */
    private int stepStartX;
    /**
     * Id of the character to follow; automatic following is attempted only while it is positive.
     */
    public static int leaderId;
    /**
     * Added to hp every tick while ClientCommandHandler.passiveRegen is set and the character is
     * alive, before hp is clamped to maxHp.
     */
    public int hpRegen;
    public boolean invisible;
    /**
     * X position saved before any movement in update(), so it always holds where the character
     * started this frame.
     */
    private int previousX;
    public AnchorPoint[] anchors;
    public long lastActionTime;
    public static Particle3 sharedParticle;
    private int chargeFxY2;
    /**
     * Vertical push applied through applyPush together with pushX and then cleared, so each push
     * acts for exactly one tick.
     */
    public short pushY;
    /**
     * Index into the second part's sequence; it wraps back to constants79[0] before it could run
     * past the sequence end.
     */
    private int secondPartFrame;
    private short auraId1;
    /**
     * Time of the last tick in a moving state; 500 ms after it, a final position report is queued
     * once.
     */
    private long lastMoveTime;
    /**
     * Triggers near the character; scanned by the automatic enter and follow helpers of the local
     * player.
     */
    public ElementList triggers;
    /**
     * Frame of the current animation; the hurt timer, path replay and per-state code all overwrite
     * it, and the last writer in a tick wins.
     */
    public int animFrame;
    /**
     * Template id that automatic item use looks for in the inventory, together with item type
     * constants79[47].
     */
    public static int autoItemId;
    public short titleId;
    private byte statusCode;
    public int score;
    public static boolean soundEnabled;
    public int characterId;
    /**
     * Vertical speed; remote path replay adds it to y each tick and raises it by constants79[9] to
     * act as gravity.
     */
    public int velocityY;
    /**
     * Set while the character is in a moving state and cleared once the follow-up position report
     * has been queued, so the report fires only once per stop.
     */
    private boolean wasMoving;
    private int thirdPartImage;
    /**
     * Set when the local player reaches an exit and the exit packet has been sent; volatile so
     * another thread can read the new value without extra locking.
     */
    public static volatile boolean exitRequested;
    /**
     * Whether the weapon charge particles are active; turned on by the delayed check after
     * appearing or after enough movement, and turned off when chargeLevel is too low or effectId
     * is positive.
     */
    public boolean chargeEffectOn;
    public NodeGroup nodeGroup;
    public short rank;
    public int bodyHeight;
    /**
     * Current behaviour state; the switch near the end of update() dispatches on it, and path
     * replay and collision handling change it first.
     */
    public int state;
    /**
     * Trigger the local player is inside or was sent to by the follow helper; triggers with id
     * constants79[38] or constants79[39] get an extra processTrigger call each tick.
     */
    public Animation currentTrigger;
    /**
     * Vertical movement measured in the walking state; reset to constants79[0] right after the
     * charge check uses it.
     */
    private int movedY;
    /**
     * Time when invulnerability began; invulnerable is cleared once 2000 ms have passed since it.
     */
    private long invulnerableSince;
    /**
     * Storage slots; handlePacket takes an item out of one of them and clears the slot.
     */
    public TimeSpan[] storageItems;
    /**
     * Variant index of the current effect map; it advances only on every constants79[17]-th frame
     * and wraps at the map's variant count.
     */
    private int effectFrame;
    private int effectTimer;
    /**
     * Body frame ids; the entry equal to constants79[43] marks a frame for which the charge anchor
     * sits at a different height.
     */
    private int[] bodyFrames;
    public byte styleCode;
    /**
     * Live weapon particles; each tick advances every particle and drops those whose frame has
     * reached constants79[2].
     */
    private ElementList chargeParticles;
    public static boolean showHpBars;
    public static boolean autoEatEnabled;
    public static boolean showShadows;
    public static boolean showParticles;
    /**
     * Horizontal speed; set by waypoint walking, path replay and falls, zeroed at map edges and
     * blocking tiles, and eased toward zero for the local player while walking.
     */
    public int velocityX;
    /**
     * Second spawn point of the trail particles, kept beside chargeFxX on the other side of the
     * character.
     */
    private int chargeFxX2;
    /**
     * Set by other code together with invulnerableSince; update() clears it 2000 ms after that
     * time.
     */
    public boolean invulnerable;
    /**
     * Step counter that drives walking and idle animation frames; each state wraps it at its own
     * limit.
     */
    public int walkStep;
    /**
     * Percentage-style threshold for automatic HP use: the local player heals when hp drops below
     * maxHp times this value divided by constants79[29].
     */
    public static int autoHpThreshold;
    public short auraId2;
    private ChatBubble chatBubble;
    public boolean trading;
    public static boolean autoPickup;
    private int auraFrame6;
    /**
     * Current visual effect; while it is positive, update() switches off the dust, trail and
     * charge effects at the end of every tick.
     */
    public short effectId;
    public StatusIcon statusIcon;
    /**
     * Added to mp every tick under the same conditions as hpRegen, then mp is clamped to maxMp.
     */
    public int mpRegen;
    /**
     * Queue of received points for a remote character; empty means the server-reported position
     * may be used directly.
     */
    public ElementList path;
    /**
     * Makes the follow helper run even when the leader's state would otherwise prevent it; cleared
     * after a successful follow request.
     */
    public static boolean forceFollow;
    /**
     * Time of the last move packet; a new one is sent only 250 ms or more later unless
     * ScreenManager.forceSync is set.
     */
    public long lastMoveSentTime;
    /**
     * Glow flag of the walking state; every other state clears it together with glowTicks.
     */
    private boolean glowing;
    /**
     * Facing of the character, compared with constants79[9] and constants79[28]; it is also used
     * as a sign multiplier for speeds, camera lead and effect offsets.
     */
    public int direction;
    /**
     * Last x sent to the server; position changes are measured against it and it is updated only
     * when a move packet goes out.
     */
    public int sentX;
    public TimeSpan[] shopItems;
    /**
     * Time of the last automatic HP use; a new use needs more than 2000 ms to have passed.
     */
    public long lastAutoHpTime;
    private int[][] frameTable;
    /**
     * While set, the local player's waypoint is dropped on every tick, so walking to a point never
     * starts.
     */
    public boolean holdPosition;
    /**
     * Spawn height of the weapon particles, set by the per-state code for the current pose and
     * facing.
     */
    private int chargeFxY;
    /**
     * Wraps at constants79[29] every tick, so it cycles through a fixed range of values.
     */
    private int tickCounter;
    /**
     * Inventory slots indexed by slot number; automatic item use sends the index of the matching
     * slot, and handlePacket fills or merges into one of them.
     */
    public TimeSpan[] inventory;
    /**
     * Shared table of integer values; every state code, offset, threshold and divisor in this
     * class is read from it by index, so changing one entry changes every place that index is
     * used.
     */
    private static int[] constants79;

    /**
     * Advances this character by one frame; callers run it once per character per frame, and the
     * local player's part also sends packets, so its order of steps matters.
     */
    public void update() {
        // Only the local player is skipped while the client is frozen or a map transition runs;
        // remote characters keep animating, and no input or move packets leave during the
        // transition.
        if (isNonZero45(isLocalPlayer ? 1 : 0)
                && (!isZero63(ClientCommandHandler.frozen ? 1 : 0) || isNonZero45(transitioning ? 1 : 0))) {
            return;
        }
        // Advance the animation frames of the three appearance parts
        TileMap firstPart;
        // Each part advances only when its id is above constants79[28] and its tile map has a
        // sequence. The frame resets once it passes length minus the step, so as long as the step
        // is positive the index read next is always inside the sequence.
        if (isAbove(firstPartId, constants79[28])
                && isNonNull(firstPart = lookupTileMap(firstPartId, constants79[0] != 0))
                && isNonNull(firstPart.sequence)) {
            firstPartFrame += constants79[9];
            if (isAbove(firstPartFrame, firstPart.sequence.length - constants79[9])) {
                firstPartFrame = constants79[0];
            }
            // The chosen image id is stored per part, so a part with no sequence keeps the image
            // from its last valid frame.
            firstPartImage = firstPart.sequence[firstPartFrame];
        }
        TileMap secondPart;
        if (isAbove(secondPartId, constants79[28])
                && isNonNull(secondPart = lookupTileMap(secondPartId, constants79[0] != 0))
                && isNonNull(secondPart.sequence)) {
            secondPartFrame += constants79[9];
            if (isAbove(secondPartFrame, secondPart.sequence.length - constants79[9])) {
                secondPartFrame = constants79[0];
            }
            secondPartImage = secondPart.sequence[secondPartFrame];
        }
        TileMap thirdPart;
        if (isAbove(thirdPartId, constants79[28])
                && isNonNull(thirdPart = lookupTileMap(thirdPartId, constants79[0] != 0))
                && isNonNull(thirdPart.sequence)) {
            thirdPartFrame += constants79[9];
            if (isAbove(thirdPartFrame, thirdPart.sequence.length - constants79[9])) {
                thirdPartFrame = constants79[0];
            }
            thirdPartImage = thirdPart.sequence[thirdPartFrame];
        }
        // Saved before any movement code below, so later code can compare the end position of this
        // frame with where it began.
        previousX = x;
        previousY = y;
        TileMap effectMap;
        // The effect frame moves only on every constants79[17]-th frame, so it runs slower than
        // the part animations; the modulo keeps it a valid variant index.
        if (isZero63(ClientCommandHandler.frameCount % constants79[17])
                && isNonNull(effectMap = lookupTileMap(effectId, constants79[9] != 0))
                && isNonZero45(effectMap.animated ? 1 : 0)) {
            effectFrame = (effectFrame + constants79[9]) % effectMap.variants.length;
        }
        // The companion is dropped as soon as the worn item at constants79[7] is gone, so it
        // cannot outlive that item.
        if (isNonNull(wornItems) && isNull(wornItems[constants79[7]])
                && isNonNull(companion)) {
            companion = null;
        }
        // Cycle the frames of the active auras
        if (isAbove(auraId1, constants79[28])) {
            auraFrame1 = (auraFrame1 + constants79[9]) % constants79[7];
        }
        if (isAbove(auraId2, constants79[28])) {
            auraFrame2 = (auraFrame2 + constants79[9]) % constants79[6];
        }
        if (isAbove(auraId3, constants79[28])) {
            auraFrame3 = (auraFrame3 + constants79[9]) % constants79[7];
        }
        if (isAbove(auraId4, constants79[28])) {
            auraFrame4 = (auraFrame4 + constants79[9]) % constants79[7];
        }
        if (isAbove(auraId5, constants79[28])) {
            auraFrame5 = (auraFrame5 + constants79[9]) % constants79[7];
        }
        if (isAbove(auraId6, constants79[28])) {
            auraFrame6 = (auraFrame6 + constants79[9]) % constants79[7];
        }
        if (isAbove(auraId7, constants79[28])) {
            auraFrame7 = (auraFrame7 + constants79[9]) % constants79[7];
        }
        int deltaY;
        // Report the local player's position when it has changed
        if (isNonZero45(isLocalPlayer ? 1 : 0) && isPositive(hp)) {
            int deltaX = deltaBetween(sentX, x);
            deltaY = deltaBetween(sentY, y);
            // A move packet is queued when either delta is positive and at least 250 ms have
            // passed, or a sync is forced. For example, a move 100 ms after the last send waits,
            // and the same move at 260 ms is queued.
            if ((!isNonPositive(deltaX) || isPositive(deltaY))
                    && (!isNegative(compareLongs(System.currentTimeMillis() - lastMoveSentTime, 250L))
                    || isNonZero45(ScreenManager.forceSync ? 1 : 0))) {
                moveDirty = constants79[9] != 0;
            }
            // moveDirty may also have been set on earlier ticks by the exit and stop handling, so
            // a packet can go out here even if the player did not move this tick.
            if (isNonZero45(moveDirty ? 1 : 0)) {
                // Clearing the flag before sending limits the report to one packet per dirty mark,
                // and sentX and sentY become the new baseline for the next comparison.
                moveDirty = constants79[0] != 0;
                PacketSender4.getInstance().sendMove(x, y);
                lastMoveSentTime = System.currentTimeMillis();
                sentX = x;
                sentY = y;
            }
        }
        // With no positive effect, the effect timer and step go back to their start, so a later
        // effect begins at its first step.
        if (isNonPositive(effectId)) {
            effectTimer = constants79[0];
            effectStep = constants79[0];
        }
        // Keep the pet near its owner
        if (isNonNull(pet)) {
            if (isNonNull(pet)) {
                // The pet's owner is set to this character on every tick, so a pet moved between
                // characters follows its new owner from the next frame.
                pet.owner = this;
            }
            if (isNonNull(pet.getBehavior())
                    && isIntEqual(pet.getBehavior().mode, constants79[9])) {
                // In this mode the pet is only pulled back when it is farther away than its
                // template's follow range plus constants79[29]; inside that range it keeps its own
                // position.
                if (isAbove(PetCatalog.distance(pet.posX, pet.posY,
                        x, y),
                        PetCatalog.templates[pet.kind].followRange + constants79[29])) {
                    // The x target shifts with frameCount modulo constants79[2], so the point the
                    // pet heads for changes as frames pass, while the y target sits
                    // constants79[30] above the owner.
                    pet.targetX = x
                            + (constants79[17] - ClientCommandHandler.frameCount % constants79[2]) * constants79[2];
                    pet.targetY = y - constants79[30];
                    int deltaX = pet.targetX - pet.posX;
                    deltaY = pet.targetY
                            - pet.posY;
                    // Deltas inside the band from constants79[32] to constants79[31] cause no
                    // move. Outside it the pet covers delta divided by constants79[7] each tick;
                    // with a gap of 40 and a divisor d it moves 40/d, then a fraction of what is
                    // left, so it slows as it gets close.
                    if (!isAtMost(deltaX, constants79[31]) || isBelow(deltaX, constants79[32])) {
                        pet.posX += deltaX / constants79[7];
                    }
                    if (!isAtMost(deltaY, constants79[31])
                            || isBelow(deltaY, constants79[32])) {
                        pet.posY += deltaY / constants79[7];
                    }
                }
                pet.update();
                "".length();
                if ((0x6b ^ 0x6f) < ((0xb4 ^ 0xa8) & ~(0x2a ^ 0x36))) {
                    return;
                }
            } else {
                // In any other mode, unless the pet is in state constants79[17], it is placed on
                // one side of the owner chosen by facing. Its height is set directly, while its x
                // eases in.
                if (isNotEqual(pet.state, constants79[17])) {
                    if (isIntEqual(direction, constants79[28])) {
                        pet.targetX = x + constants79[33];
                        pet.targetY = y;
                        pet.direction = direction;
                        pet.posY = y - constants79[33];
                        "".length();
                        if ((33 + 34 - -9 + 111 ^ 183 + 49 - 45 + 4) == 0) {
                            return;
                        }
                    } else {
                        pet.targetX = x - constants79[33];
                        pet.targetY = y;
                        pet.direction = direction;
                        pet.posY = y - constants79[33];
                    }
                    int deltaX = pet.targetX - pet.posX;
                    deltaY = pet.targetY
                            - pet.posY;
                    // Inside the band the pet jumps straight onto the target x; outside it moves
                    // by a fraction, so small gaps close at once and large gaps close over several
                    // ticks.
                    if (isAtMost(deltaX, constants79[31]) && isAtLeast(deltaX, constants79[32])) {
                        pet.posX += deltaX;
                        "".length();
                        if ("  ".length() == -" ".length()) {
                            return;
                        }
                    } else {
                        pet.posX += deltaX / constants79[7];
                    }
                    if (!isAtMost(deltaY, constants79[31])
                            || isBelow(deltaY, constants79[32])) {
                        pet.posY += deltaY / constants79[7];
                    }
                }
                pet.update();
            }
        }
        // Keep the companion near its owner
        if (isNonNull(companion)) {
            if (isNonNull(companion) && isAtLeast(companion.kind, constants79[34])) {
                if (isNonNull(companion)) {
                    companion.owner = this;
                }
                // Kinds constants79[35] and constants79[36], or a behaviour in mode
                // constants79[9], take the hover branch below; all others are placed beside the
                // owner.
                if (isNotEqual(companion.kind, constants79[35])
                        && isNotEqual(companion.kind, constants79[36])
                        && (!isNonNull(companion.getBehavior())
                        || !isIntEqual(companion.getBehavior().mode, constants79[9]))) {
                    if (isNotEqual(companion.state, constants79[17])) {
                        if (isIntEqual(direction, constants79[28])) {
                            companion.targetX = x + constants79[33];
                            companion.targetY = y;
                            companion.direction = direction;
                            companion.posY = y - constants79[33];
                            "".length();
                            if ("   ".length() < 0) {
                                return;
                            }
                        } else {
                            companion.targetX = x - constants79[33];
                            companion.targetY = y;
                            companion.direction = direction;
                            companion.posY = y - constants79[33];
                        }
                        int deltaX = companion.targetX - companion.posX;
                        deltaY = companion.targetY
                                - companion.posY;
                        if (isAtMost(deltaX, constants79[31]) && isAtLeast(deltaX, constants79[32])) {
                            companion.posX += deltaX;
                            "".length();
                            if (((0x5a ^ 9) & ~(0xcc ^ 0x9f)) != 0) {
                                return;
                            }
                        } else {
                            companion.posX += deltaX / constants79[7];
                        }
                        if (!isAtMost(deltaY, constants79[31])
                                || isBelow(deltaY, constants79[32])) {
                            companion.posY += deltaY / constants79[7];
                        }
                    }
                    companion.update();
                    "".length();
                    if ("  ".length() == 0) {
                        return;
                    }
                } else {
                    // In the hover branch only the target is set; nothing here moves the
                    // companion's position toward it, that is left to the companion's own update.
                    if (isNotEqual(companion.state, constants79[17])) {
                        companion.targetX = x
                                + (constants79[17] - ClientCommandHandler.frameCount % constants79[2]) * constants79[2];
                        companion.targetY = y - constants79[30];
                    }
                    companion.update();
                    "".length();
                    if ((0x7d ^ 0x79) <= 0) {
                        return;
                    }
                }
            } else if (isNotEqual(companion.kind, constants79[35])
                    && isNotEqual(companion.kind, constants79[36])
                    && (!isNonNull(companion.getBehavior())
                    || isNotEqual(companion.getBehavior().mode, constants79[9]))) {
                // Companions below kind constants79[34] use the same side and hover placement
                // without having their owner set.
                if (isNotEqual(companion.state, constants79[17])) {
                    if (isIntEqual(direction, constants79[28])) {
                        companion.targetX = x + constants79[33];
                        companion.targetY = y;
                        companion.direction = direction;
                        companion.posY = y - constants79[33];
                        "".length();
                        if ("   ".length() > (0xa ^ 0xe)) {
                            return;
                        }
                    } else {
                        companion.targetX = x - constants79[33];
                        companion.targetY = y;
                        companion.direction = direction;
                        companion.posY = y - constants79[33];
                    }
                    int deltaX = companion.targetX - companion.posX;
                    deltaY = companion.targetY
                            - companion.posY;
                    if (isAtMost(deltaX, constants79[31]) && isAtLeast(deltaX, constants79[32])) {
                        companion.posX += deltaX;
                        "".length();
                        if (-" ".length() >= (0x28 ^ 0x69 ^ (0x5e ^ 0x1b))) {
                            return;
                        }
                    } else {
                        companion.posX += deltaX / constants79[7];
                    }
                    if (!isAtMost(deltaY, constants79[31])
                            || isBelow(deltaY, constants79[32])) {
                        companion.posY += deltaY / constants79[7];
                    }
                }
                companion.update();
                "".length();
                if (-" ".length() != -" ".length()) {
                    return;
                }
            } else {
                // Unlike the hover branch above, this one also eases the companion toward the
                // target with the same dead band and divisor as the pet.
                if (isNotEqual(companion.state, constants79[17])) {
                    companion.targetX = x
                            + (constants79[17] - ClientCommandHandler.frameCount % constants79[2]) * constants79[2];
                    companion.targetY = y - constants79[30];
                    int deltaX = companion.targetX - companion.posX;
                    deltaY = companion.targetY
                            - companion.posY;
                    if (!isAtMost(deltaX, constants79[31]) || isBelow(deltaX, constants79[32])) {
                        companion.posX += deltaX / constants79[7];
                    }
                    if (!isAtMost(deltaY, constants79[31])
                            || isBelow(deltaY, constants79[32])) {
                        companion.posY += deltaY / constants79[7];
                    }
                }
                companion.update();
            }
        }
        // Cleared every tick and set again only while scanning the active effects below, so it
        // reflects just the effects present in this frame.
        inStatusEffect = constants79[0] != 0;
        // The flash counter falls only on every constants79[12]-th frame, so its duration scales
        // with that period.
        if (isPositive(flashCounter) && isZero63(ClientCommandHandler.frameCount % constants79[12])) {
            flashCounter -= constants79[9];
            if (!isNotEqual(flashCounter, constants79[37]) || isIntEqual(flashCounter, constants79[30])) {
                flashCounter = (byte) constants79[0];
            }
        }
        // Triggers with id constants79[38] or constants79[39] are processed twice this tick, all
        // others once.
        if (isNonNull(currentTrigger) && (!isNotEqual(currentTrigger.info.id,
                constants79[38]) || isIntEqual(currentTrigger.info.id, constants79[39]))) {
            processTrigger();
        }
        processTrigger();
        if (isNonNull(companion)) {
            companion.update();
        }
        if (isNonNull(pet)) {
            pet.update();
        }
        if (isNonNull(emote)) {
            emote.update();
        }
        // Read the charge level from the options of the equipped weapon
        if (isNonNull(equipment[constants79[4]])
                && isNonNull(equipment[constants79[4]].options)) {
            int i = constants79[0];
            while (isBelow(i, equipment[constants79[4]].options.size())) {
                Caption option;
                if (isIntEqual((option = (Caption) equipment[constants79[4]].options.elementAt(i)).attribute.id,
                        constants79[40])) {
                    chargeLevel = option.value;
                }
                i++;
                "".length();
                if (" ".length() < 0) {
                    return;
                }
            }
        }
        // Turning the charge effect off uses the same constants79[41] limit that turns it on, so
        // the effect tracks the current weapon.
        if (isNonZero45(chargeEffectOn ? 1 : 0) && isBelow(chargeLevel, constants79[41])) {
            chargeEffectOn = constants79[0] != 0;
        }
        // Spawn and advance the weapon particles
        if (isNonZero45(chargeEffectOn ? 1 : 0)) {
            if (isIntEqual(equipment[constants79[4]].template.category, constants79[42])
                    && isAtLeast(equipment[constants79[4]].upgradeLevel, constants79[12])) {
                // When the body frame at index constants79[9] equals constants79[43], the particle
                // spawn height moves by constants79[1] on each tick this holds.
                if (isIntEqual(bodyFrames[constants79[9]], constants79[43])) {
                    int i = direction;
                    int i1 = constants79[9];
                    chargeFxY -= constants79[1];
                }
                SpriteAnimation particle;
                SpriteAnimation secondParticle;
                // The pair spawns offset from chargeFxX by constants79[4] and constants79[9], on
                // the left or right side depending on facing.
                if (isNotEqual(direction, constants79[9])) {
                    particle = new SpriteAnimation(chargeFxX - constants79[4], chargeFxY, constants79[0]);
                    secondParticle = new SpriteAnimation(chargeFxX - constants79[9], chargeFxY, constants79[0]);
                    "".length();
                    if ("  ".length() <= 0) {
                        return;
                    }
                } else {
                    particle = new SpriteAnimation(chargeFxX + constants79[4], chargeFxY, constants79[0]);
                    secondParticle = new SpriteAnimation(chargeFxX + constants79[9], chargeFxY, constants79[0]);
                }
                if (!isIntEqual(state, constants79[9])
                        || isNotEqual(state, constants79[2])) {
                    chargeParticles.addElement(particle);
                    chargeParticles.addElement(secondParticle);
                }
            }
            // Every particle advances one step and is removed once its frame reaches
            // constants79[2], which bounds each particle's lifetime.
            int i = constants79[0];
            while (isBelow(i, chargeParticles.size())) {
                SpriteAnimation particle;
                (particle = (SpriteAnimation) chargeParticles.elementAt(i)).update();
                if (isAtLeast(particle.frame, constants79[2])) {
                    chargeParticles.removeElementAt(i);
                }
                i++;
                "".length();
                if (-(0xb7 ^ 0xb3) > 0) {
                    return;
                }
            }
        } else if (isNonZero45(trailEffectOn ? 1 : 0)) {
            // Trail particles use weapon category constants79[44] and spawn at the two trail
            // points, but are added only in state constants79[12] or constants79[7] and only on
            // every constants79[17]-th frame.
            if (isIntEqual(equipment[constants79[4]].template.category, constants79[44])
                    && isAtLeast(equipment[constants79[4]].upgradeLevel, constants79[12])) {
                SpriteAnimation particle;
                SpriteAnimation secondParticle;
                if (isNotEqual(direction, constants79[9])) {
                    particle = new SpriteAnimation(chargeFxX, chargeFxY, constants79[9]);
                    secondParticle = new SpriteAnimation(chargeFxX2, chargeFxY2, constants79[9]);
                    "".length();
                    if (null != null) {
                        return;
                    }
                } else {
                    particle = new SpriteAnimation(chargeFxX, chargeFxY, constants79[9]);
                    secondParticle = new SpriteAnimation(chargeFxX2, chargeFxY2, constants79[9]);
                }
                if ((!isNotEqual(state, constants79[12])
                        || isIntEqual(state, constants79[7]))
                        && isZero63(ClientCommandHandler.frameCount % constants79[17])) {
                    chargeParticles.addElement(particle);
                    chargeParticles.addElement(secondParticle);
                }
            }
            int i = constants79[0];
            while (isBelow(i, chargeParticles.size())) {
                SpriteAnimation particle;
                (particle = (SpriteAnimation) chargeParticles.elementAt(i)).update();
                if (isAtLeast(particle.frame, constants79[2])) {
                    chargeParticles.removeElementAt(i);
                }
                i++;
                "".length();
                if ("  ".length() <= 0) {
                    return;
                }
            }
        } else {
            // With neither effect on, old particles still run to the end of their lifetime, so
            // switching an effect off fades it out rather than cutting it.
            int i = constants79[0];
            while (isBelow(i, chargeParticles.size())) {
                SpriteAnimation particle;
                (particle = (SpriteAnimation) chargeParticles.elementAt(i)).update();
                if (isAtLeast(particle.frame, constants79[2])) {
                    chargeParticles.removeElementAt(i);
                }
                i++;
                "".length();
                if (((6 ^ 0x3c) & ~(0x30 ^ 0xa)) != 0) {
                    return;
                }
            }
        }
        // Automatic HP item use
        if (isNonZero45(isLocalPlayer ? 1 : 0) && isNonZero45(autoHpEnabled ? 1 : 0)
                && isNull(ScreenManager.activeDialog)
                && isBelow(hp, maxHp * autoHpThreshold / constants79[29])
                && isPositive(compareLongs(System.currentTimeMillis() - lastAutoHpTime, 2000L))
                && isNotEqual(state, constants79[22]) && isNotEqual(state, constants79[1])
                && isPositive(hp)) {
            // With no active effects, the inventory is scanned and World.useHpPotion runs once for
            // the first matching item, then the loop stops and the 2000 ms wait restarts.
            if (isZero63(activeEffects.size())) {
                int i = constants79[0];
                while (isBelow(i, inventory.length)) {
                    TimeSpan item = inventory[i];
                    if (!isNonNull(item) || !isIntEqual(item.template.type, constants79[45])
                            || !isIntEqual(item.template.id, autoHpThreshold)) {
                        i++;
                        "".length();
                        if (" ".length() > "  ".length()) {
                            return;
                        }
                        continue;
                    }
                    World.useHpPotion();
                    lastAutoHpTime = System.currentTimeMillis();
                    "".length();
                    if (-(0xb5 ^ 0xb1) > 0) {
                        return;
                    }
                    break;
                }
                "".length();
                if ("  ".length() == 0) {
                    return;
                }
            } else {
                // With effects active, a potion is used only if the scan reaches the last effect
                // without meeting one of type constants79[46]; such an effect stops the scan and
                // blocks the potion.
                int i = constants79[0];
                while (isBelow(i, activeEffects.size()) && isNotEqual(((EffectTrigger) getLocalPlayer().activeEffects
                        .elementAt(i)).template.type, constants79[46])) {
                    if (isIntEqual(i, activeEffects.size() - constants79[9])) {
                        World.useHpPotion();
                        lastAutoHpTime = System.currentTimeMillis();
                    }
                    i++;
                    "".length();
                    if (" ".length() != " ".length()) {
                        return;
                    }
                }
            }
        }
        // Automatic use of the chosen item
        if (isNonZero45(isLocalPlayer ? 1 : 0) && isNonZero45(autoEatEnabled ? 1 : 0)
                && isZero63(ClientCommandHandler.frameCount % constants79[7])
                && isZero63(World.busy ? 1 : 0) && isNotEqual(state, constants79[22])
                && isNotEqual(state, constants79[1]) && isPositive(hp)) {
            // With no active effects, a use request is sent for the first inventory slot holding
            // an item of type constants79[47] with id autoItemId; later matches are ignored.
            if (isZero63(activeEffects.size())) {
                int i = constants79[0];
                while (isBelow(i, inventory.length)) {
                    TimeSpan item = inventory[i];
                    if (!isNonNull(item) || !isIntEqual(item.template.type, constants79[47])
                            || !isIntEqual(item.template.id, autoItemId)) {
                        i++;
                        "".length();
                        if ((0x91 ^ 0x8f ^ (0x49 ^ 0x53)) > (0x55 ^ 0x1f ^ (0x50 ^ 0x1e))) {
                            return;
                        }
                        continue;
                    }
                    PacketSender4.getInstance().sendUseItem(i);
                    "".length();
                    if (-" ".length() > " ".length()) {
                        return;
                    }
                    break;
                }
                "".length();
                if (-" ".length() != -" ".length()) {
                    return;
                }
            } else {
                // With effects active, the item is used only if every effect up to the last has a
                // non-zero type; one effect of type zero stops the scan before the inventory is
                // searched.
                int i = constants79[0];
                while (isBelow(i, activeEffects.size()) && isNonZero45(((EffectTrigger) getLocalPlayer().activeEffects
                        .elementAt(i)).template.type)) {
                    if (isIntEqual(i, activeEffects.size() - constants79[9])) {
                        int i1 = constants79[0];
                        while (isBelow(i1, inventory.length)) {
                            TimeSpan item = inventory[i1];
                            if (isNonNull(item) && isIntEqual(item.template.type, constants79[47])
                                    && isIntEqual(item.template.id, autoItemId)) {
                                PacketSender4.getInstance().sendUseItem(i1);
                                "".length();
                                if (-"  ".length() >= 0) {
                                    return;
                                }
                                break;
                            }
                            i1++;
                            "".length();
                            if (((0xd1 ^ 0xb2) & ~(0x53 ^ 0x30)) < 0) {
                                return;
                            }
                        }
                    }
                    i++;
                    "".length();
                    if ("  ".length() <= 0) {
                        return;
                    }
                }
            }
        }
        // Automatically enter a trigger whose required effect is missing
        if (isNonZero45(isLocalPlayer ? 1 : 0) && isNonZero45(autoEnterEnabled ? 1 : 0)
                && isNull(ScreenManager.activeDialog) && isZero63(Mode.loading ? 1 : 0)
                && isNotEqual(getLocalPlayer().state, constants79[22])
                && isNotEqual(getLocalPlayer().state, constants79[1]) && isPositive(hp)
                && isPositive(compareLongs(System.currentTimeMillis() - lastAutoEnterTime, 500L))) {
            int i = constants79[0];
            while (isBelow(i, triggers.size())) {
                int found = constants79[0];
                Animation trigger = (Animation) triggers.elementAt(i);
                // Candidates are unlocked triggers of kind constants79[12] whose id lies below
                // constants79[48] or above constants79[49].
                if ((!isAtLeast(trigger.info.id, constants79[48])
                        || isAbove(trigger.info.id, constants79[49])) && isNonNull(trigger)
                        && isIntEqual(trigger.info.kind, constants79[12])
                        && isZero63(trigger.isLocked() ? 1 : 0)) {
                    int i2 = constants79[0];
                    // A trigger is entered only if no active effect has the template id the
                    // trigger requires.
                    while (isBelow(i2, activeEffects.size())) {
                        EffectTrigger effect = (EffectTrigger) activeEffects.elementAt(i2);
                        if (!isNonNull(effect)
                                || !isIntEqual(effect.template.id, trigger.info.requiredId)) {
                            i2++;
                            "".length();
                            if (((0xa7 ^ 0xb2) & ~(6 ^ 0x13)) != 0) {
                                return;
                            }
                            continue;
                        }
                        found = constants79[9];
                        "".length();
                        if ("   ".length() < 0) {
                            return;
                        }
                        break;
                    }
                    if (isZero63(found)) {
                        // Entering sends a packet and stops the player, and the break means only
                        // the first matching trigger is entered per check.
                        World.getInstance().enterTrigger(trigger, constants79[9] != 0, constants79[0] != 0);
                        PacketSender4.getInstance().sendEnterTrigger();
                        stopMoving();
                        lastAutoEnterTime = System.currentTimeMillis();
                        "".length();
                        if (null != null) {
                            return;
                        }
                        break;
                    }
                }
                i++;
                "".length();
                if (((0x17 ^ 0xa) & ~(8 ^ 0x15)) < ((0x43 ^ 0x56) & ~(0x5a ^ 0x4f))) {
                    return;
                }
            }
        }
        // Automatic MP item use
        if (isNonZero45(isLocalPlayer ? 1 : 0) && isNonZero45(autoMpEnabled ? 1 : 0)
                && isNull(ScreenManager.activeDialog)
                && isBelow(mp, maxMp * autoMpThreshold / constants79[29])
                && isZero63(ClientCommandHandler.frameCount % constants79[4])
                && isNotEqual(state, constants79[22]) && isNotEqual(state, constants79[1])
                && isPositive(hp)) {
            World.useMpPotion();
        }
        // Follow the leader into a trigger close to both of them
        followBlock: {
            // The follow helper runs only on maps of type constants79[2], with a positive
            // leaderId, and while the local player is outside states constants79[22] and
            // constants79[1].
            if (isNonZero45(isLocalPlayer ? 1 : 0) && isNonZero45(followLeaderEnabled ? 1 : 0)
                    && isIntEqual(currentMap.mapType, constants79[2]) && isPositive(leaderId)
                    && isNotEqual(getLocalPlayer().state, constants79[22])
                    && isNotEqual(getLocalPlayer().state, constants79[1])) {
                // A leader not found by World.findCharacter ends the attempt for this tick without
                // any message.
                GameState3 leader = World.findCharacter(leaderId);
                if (isNonNull(leader) && (!isPositive(leader.hp)
                        || !isNotEqual(leader.state, constants79[22])
                        || !isNotEqual(leader.state, constants79[1]) || isNonZero45(forceFollow ? 1 : 0))) {
                    int i = constants79[0];
                    do {
                        if (!isBelow(i, triggers.size())) {
                            break followBlock;
                        }
                        Animation trigger = (Animation) getLocalPlayer().triggers.elementAt(i);
                        // Only the first trigger of kind constants79[4] is ever considered, since
                        // both outcomes below leave the block.
                        if (isNonNull(trigger) && isIntEqual(trigger.info.kind, constants79[4])) {
                            // The test uses the distance between this character and the leader,
                            // measured against the trigger's width and height, not each one's
                            // distance to the trigger.
                            if (isBelow(MathUtil.abs(x - leader.x),
                                    trigger.getWidth()) && isBelow(MathUtil.abs(y
                                    - leader.y), trigger.getHeight())) {
                                // On success the trigger becomes current, a follow request goes
                                // out, forceFollow is cleared so a forced follow happens once, and
                                // the player stops.
                                getLocalPlayer().currentTrigger = trigger;
                                World.getInstance().requestFollow(leaderId);
                                forceFollow = constants79[0] != 0;
                                stopMoving();
                                "".length();
                                if (" ".length() == 0) {
                                    return;
                                }
                                break followBlock;
                            }
                            // When the two are too far apart, a failure notice is shown and no
                            // request is sent.
                            Notifier.show(Texts.followFailedText, constants79[33], TextRenderer2.defaultStyle);
                            "".length();
                            if (-" ".length() == "  ".length()) {
                                return;
                            }
                            break followBlock;
                        }
                        i++;
                        "".length();
                    } while (-" ".length() < "  ".length());
                    return;
                }
            }
        }
        // Apply the active effects to HP and MP
        if (isPositive(hp)) {
            int i = constants79[0];
            while (isBelow(i, activeEffects.size())) {
                EffectTrigger effect;
                // Effects of type zero or constants79[10] add their amount to both hp and mp;
                // types constants79[4] and constants79[46] add it to hp only.
                if (isNonZero45((effect = (EffectTrigger) activeEffects.elementAt(i)).template.type)
                        && isNotEqual(effect.template.type, constants79[10])) {
                    if (isNotEqual(effect.template.type, constants79[4])
                            && isNotEqual(effect.template.type, constants79[46])) {
                        if (isIntEqual(effect.template.type, constants79[11])) {
                            if (isNonZero45(ClientCommandHandler.effectsEnabled ? 1 : 0)) {
                                // Type constants79[11] drains maxHp times constants79[17] divided
                                // by constants79[29] each tick, but hp is floored at
                                // constants79[9], so this drain alone never brings hp down to
                                // zero.
                                hp -= maxHp * constants79[17] / constants79[29];
                                if (isBelow(hp, constants79[9])) {
                                    hp = constants79[9];
                                    "".length();
                                    if (null != null) {
                                        return;
                                    }
                                }
                            }
                        } else if (isIntEqual(effect.template.type, constants79[3])) {
                            // Type constants79[3] only marks the status flag; its tick count is
                            // handled after the loop.
                            inStatusEffect = constants79[9] != 0;
                            "".length();
                            if (" ".length() <= ((0x90 ^ 0xb7) & ~(7 ^ 0x20))) {
                                return;
                            }
                        } else if (isIntEqual(effect.template.type, constants79[9])) {
                            hp = hp;
                            "".length();
                            if ((0xe7 ^ 0xc4 ^ (0x19 ^ 0x3e)) <= "   ".length()) {
                                return;
                            }
                        }
                    } else if (isNonZero45(ClientCommandHandler.effectsEnabled ? 1 : 0)) {
                        // Every hp or mp change from effects depends on
                        // ClientCommandHandler.effectsEnabled; with it off, effects stay in the
                        // list but change nothing.
                        hp += effect.amount;
                        "".length();
                        if (-" ".length() >= 0) {
                            return;
                        }
                    }
                } else if (isNonZero45(ClientCommandHandler.effectsEnabled ? 1 : 0)) {
                    hp += effect.amount;
                    mp += effect.amount;
                }
                i++;
                "".length();
                if (-" ".length() >= 0) {
                    return;
                }
            }
            // statusEffectTicks counts consecutive ticks with a status effect and restarts at
            // constants79[0] on the first tick without one.
            if (isNonZero45(inStatusEffect ? 1 : 0)) {
                statusEffectTicks += constants79[9];
                "".length();
                if ((0x80 ^ 0x85) == 0) {
                    return;
                }
            } else {
                statusEffectTicks = constants79[0];
            }
            // Regeneration is added after the effects, and the clamps below then cap both effect
            // healing and regeneration at the maximum.
            if (isPositive(hpRegen) && isNonZero45(ClientCommandHandler.passiveRegen ? 1 : 0)) {
                hp += hpRegen;
            }
            if (isPositive(mpRegen) && isNonZero45(ClientCommandHandler.passiveRegen ? 1 : 0)) {
                mp += mpRegen;
            }
            // The clamps run only inside the alive branch, so this is where hp and mp are held at
            // or below their maximum during the update.
            if (isAbove(hp, maxHp)) {
                hp = maxHp;
            }
            if (isAbove(mp, maxMp)) {
                mp = maxMp;
            }
        }
        if (isNonZero45(cameraFollow ? 1 : 0)) {
            // The camera target leads in the facing direction by cameraLead times direction, and
            // is centred by subtracting half the screen size.
            World.cameraTargetX = x - World.halfScreenWidth + World.cameraLead * direction;
            World.cameraTargetY = y - World.halfScreenHeight;
        }
        // tickCounter wraps at constants79[29], so it always stays below that value.
        tickCounter = (tickCounter + constants79[9]) % constants79[29];
        if (isNonZero45(isLocalPlayer ? 1 : 0)) {
            // The focused character is also cleared when it is no longer in World.characters, so
            // focus never points at a character that has left the world.
            if (isNonNull(focusedCharacter) && (!isZero63(focusedCharacter.isActive() ? 1 : 0)
                    || isZero63(World.characters.contains(focusedCharacter) ? 1 : 0))) {
                focusedCharacter = null;
            }
            // Keep the local player inside the map
            if (isBelow(x, constants79[7])) {
                velocityX = constants79[0];
                x = constants79[7];
                "".length();
                if (((0xd7 ^ 0xc4) & ~(0x87 ^ 0x94)) != 0) {
                    return;
                }
            } else if (isAbove(x, Mode.mapWidth - constants79[7])) {
                x = Mode.mapWidth - constants79[7];
                velocityX = constants79[0];
            }
            // The exit is handled once: transitioning is set before the transition starts, and the
            // early return at the top of update() then skips the local player on later ticks.
            if (isZero63(transitioning ? 1 : 0) && isNonZero45(reachedExit() ? 1 : 0)) {
                moveDirty = constants79[9] != 0;
                PacketSender4.getInstance().sendExit();
                exitRequested = constants79[9] != 0;
                transitioning = constants79[9] != 0;
                ClientCommandHandler.prepareTransition();
                ClientCommandHandler.startTransition();
                // Returning here stops all later steps, so nothing else moves or animates the
                // player on the tick it leaves the map.
                return;
            }
            if (isNonZero45(invulnerable ? 1 : 0)) {
                int i;
                // Invulnerability lasts 2000 ms from invulnerableSince; after that the flag is
                // cleared on the next tick.
                if (isNegative(compareLongs(System.currentTimeMillis() - invulnerableSince, 2000L))) {
                    i = constants79[9];
                    "".length();
                    if (null != null) {
                        return;
                    }
                } else {
                    i = constants79[0];
                }
                invulnerable = (i & 1) != 0;
            }
            // Dropping the waypoint before the walk block means holdPosition always wins over a
            // pending click-to-walk.
            if (isNonZero45(holdPosition ? 1 : 0)) {
                waypoint = null;
            }
            // Walk towards the current waypoint
            if (isNonNull(waypoint) && (!isNotEqual(state, constants79[9])
                    || isIntEqual(state, constants79[12]))) {
                state = constants79[12];
                if (isNonZero45(isLocalPlayer ? 1 : 0) && isZero63(AudioEngine.isMuted() ? 1 : 0)) {
                    AudioEngine.play(AudioEngine.walkSound, 0.8F);
                }
                // Facing follows the sign of x minus the waypoint x. Heading one way the waypoint
                // is reached within constants79[7]; heading the other way it is reached once that
                // difference is at least constants79[50].
                if (isPositive(x - waypoint.x)) {
                    direction = constants79[28];
                    if (isAtMost(x - waypoint.x, constants79[7])) {
                        waypoint = null;
                        "".length();
                        if (" ".length() < 0) {
                            return;
                        }
                    }
                } else {
                    direction = constants79[9];
                    if (isAtLeast(x - waypoint.x, constants79[50])) {
                        waypoint = null;
                    }
                }
                if (isNonNull(waypoint)) {
                    // Speed is the walk speed times direction, so the sign of direction decides
                    // which way the player moves; vertical speed is zeroed for flat walking.
                    velocityX = getWalkSpeed() * direction;
                    velocityY = constants79[0];
                }
            }
            // Input is read after the waypoint has set the velocity, so whatever handleInput does
            // can replace the walk for this tick.
            handleInput();
            // Any state other than constants79[9] or constants79[2] counts as moving. After 500 ms
            // back in those states, one final move report is queued, which the position block
            // sends on the next tick.
            if (isNotEqual(state, constants79[9]) && isNotEqual(state, constants79[2])) {
                lastMoveTime = System.currentTimeMillis();
                wasMoving = constants79[9] != 0;
                "".length();
                if (-" ".length() >= " ".length()) {
                    return;
                }
            } else if (isPositive(compareLongs(System.currentTimeMillis() - lastMoveTime, 500L))
                    && isNonZero45(wasMoving ? 1 : 0)) {
                moveDirty = constants79[9] != 0;
                wasMoving = constants79[0] != 0;
                lastMoveTime = System.currentTimeMillis();
                "".length();
                if ("  ".length() <= 0) {
                    return;
                }
            }
        } else {
            // Every constants79[33]-th frame the character list is walked; an exception from
            // elementAt is caught, so that index is skipped instead of ending the update.
            if (isZero63(ClientCommandHandler.frameCount % constants79[33]) && isNonNegative(characterId)) {
                int i = constants79[0];
                while (isBelow(i, World.characters.size())) {
                    GameState3 other = null;
                    fetchCharacter: {
                        try {
                            other = (GameState3) World.characters.elementAt(i);
                        } catch (Exception e) {
                            break fetchCharacter;
                        }
                        "".length();
                        if (((36 + 17 - -57 + 82 ^ 16 + 71 - -19 + 41) & (0xb1 ^ 0xa3 ^ (0xeb ^ 0xaa) ^ -" ".length()))
                                > "  ".length()) {
                            return;
                        }
                    }
                    if (isNonNull(other)) {
                        other.equals(this);
                        "".length();
                    }
                    i++;
                    "".length();
                    if (" ".length() == 0) {
                        return;
                    }
                }
            }
            // Follow the path received for this character
            if (!isNotEqual(state, constants79[9]) || isIntEqual(state, constants79[2])) {
                int reachedWaypoint = constants79[0];
                if (isNonNull(waypoint)) {
                    // Within constants79[4] of the waypoint on both axes the character snaps onto
                    // it. On ground flagged by constants79[12] it lands with dust, otherwise it
                    // starts falling with zero vertical speed.
                    if (isBelow(absValue(waypoint.x - x), constants79[4])
                            && isBelow(absValue(waypoint.y - y),
                            constants79[4])) {
                        x = waypoint.x;
                        y = waypoint.y;
                        waypoint = null;
                        if (isIntEqual(Mode.tileFlagsAt(x, y) & constants79[12],
                                constants79[12])) {
                            onLanded();
                            ClientCommandHandler.getEffects()
                                    .spawn(constants79[28], x - constants79[51], y);
                            "".length();
                            ClientCommandHandler.getEffects()
                                    .spawn(constants79[9], x - constants79[5], y);
                            "".length();
                            "".length();
                            if (((0x6b ^ 9 ^ (0x6a ^ 0x24)) & (123 + 52 - 64 + 33 ^ 71 + 185 - 69 + 1 ^ -" ".length()))
                                    != ((0x41 ^ 0x44 ^ (0x51 ^ 0x1b)) & (" ".length() ^ (0x7d ^ 0x33) ^ -" ".length()))) {
                                return;
                            }
                        } else {
                            state = constants79[4];
                            velocityY = constants79[0];
                        }
                        // reachedWaypoint lets the next path point be taken in the same tick the
                        // previous one was reached.
                        reachedWaypoint = constants79[9];
                        "".length();
                        if (((0xb7 ^ 0xab ^ (0xdc ^ 0x84)) & (189 + 6 - 109 + 120 ^ 6 + 121 - 47 + 58 ^ -" ".length()))
                                >= "   ".length()) {
                            return;
                        }
                    } else if (isIntEqual(y, waypoint.y)) {
                        if (isNotEqual(x, waypoint.x)) {
                            // On the waypoint's row x is moved to the sum of x and the target
                            // divided by constants79[12], and the walk frame cycles with
                            // frameCount.
                            x = (x + waypoint.x) / constants79[12];
                            animFrame = ClientCommandHandler.frameCount % constants79[1] + constants79[12];
                            "".length();
                            if (null != null) {
                                return;
                            }
                        }
                    } else if (isBelow(y, waypoint.y)) {
                        // Below the target row, y follows the falling speed, which never goes
                        // negative here and grows by constants79[9] per tick; once it passes
                        // constants79[45], y also moves toward the target the same way x does.
                        animFrame = constants79[10];
                        x = (x + waypoint.x) / constants79[12];
                        if (isNegative(velocityY)) {
                            velocityY = constants79[0];
                        }
                        y += velocityY;
                        if (isIntEqual(Mode.tileFlagsAt(x, y) & constants79[12],
                                constants79[12])) {
                            ClientCommandHandler.getEffects()
                                    .spawn(constants79[28], x - constants79[51], y);
                            "".length();
                            ClientCommandHandler.getEffects()
                                    .spawn(constants79[9], x - constants79[5], y);
                            "".length();
                        }
                        velocityY += constants79[9];
                        if (isAbove(velocityY, constants79[45])) {
                            y = (y + waypoint.y) / constants79[12];
                            "".length();
                            if ("  ".length() != "  ".length()) {
                                return;
                            }
                        }
                    } else {
                        // Above the target row, both x and y move toward the waypoint together
                        // with the jump frame constants79[3].
                        animFrame = constants79[3];
                        x = (x + waypoint.x) / constants79[12];
                        y = (y + waypoint.y) / constants79[12];
                        "".length();
                        if ((106 + 77 - 57 + 61 ^ 148 + 82 - 69 + 30) <= "   ".length()) {
                            return;
                        }
                    }
                } else {
                    // With no waypoint, the next path point can be taken straight away.
                    reachedWaypoint = constants79[9];
                }
                if (isNonZero45(reachedWaypoint) && isPositive(path.size())) {
                    // A long queue is skipped: jump straight to its last point
                    if (isAbove(path.size(), constants79[1])) {
                        waypoint = (Point32) path.lastElement();
                        path.removeElementAt(constants79[0]);
                        x = waypoint.x;
                        y = waypoint.y;
                        path.removeAllElements();
                        state = constants79[2];
                        waypoint = null;
                        return;
                    }
                    // Points are taken in order from the front; the point's action then sets the
                    // state and the speeds for reaching it.
                    waypoint = (Point32) path.firstElement();
                    path.removeElementAt(constants79[0]);
                    if (isIntEqual(waypoint.action, constants79[12])) {
                        state = constants79[12];
                        if (isPositive(x - waypoint.x)) {
                            direction = constants79[28];
                            "".length();
                            if (" ".length() <= ((0x28 ^ 0x22 ^ (0x11 ^ 0x2f))
                                    & (106 + 137 - 231 + 173 ^ 136 + 94 - 118 + 29 ^ -" ".length()))) {
                                return;
                            }
                        } else if (isNegative(x - waypoint.x)) {
                            direction = constants79[9];
                        }
                        // A walk point gives a fixed speed of constants79[1] in the facing
                        // direction.
                        velocityX = constants79[1] * direction;
                        velocityY = constants79[0];
                        "".length();
                        if ("   ".length() < -" ".length()) {
                            return;
                        }
                    } else if (isIntEqual(waypoint.action, constants79[17])) {
                        // A jump point spawns dust at the take-off spot and starts with vertical
                        // speed constants79[50].
                        state = constants79[17];
                        ClientCommandHandler.getEffects()
                                .spawn(constants79[28], x - constants79[51], y);
                        "".length();
                        ClientCommandHandler.getEffects()
                                .spawn(constants79[9], x - constants79[5], y);
                        "".length();
                        if (isPositive(x - waypoint.x)) {
                            direction = constants79[28];
                            "".length();
                            if ("   ".length() <= "  ".length()) {
                                return;
                            }
                        } else if (isNegative(x - waypoint.x)) {
                            direction = constants79[9];
                        }
                        // The horizontal distance is divided by constants79[6] before the sign is
                        // applied, so any gap smaller than that divisor gives zero horizontal
                        // speed.
                        velocityX = absValue(x - waypoint.x)
                                / constants79[6] * direction;
                        velocityY = constants79[50];
                        "".length();
                        if ((0x78 ^ 0x22 ^ (0x6d ^ 0x32)) == 0) {
                            return;
                        }
                    } else if (isIntEqual(waypoint.action, constants79[4])) {
                        state = constants79[4];
                        if (isPositive(x - waypoint.x)) {
                            direction = constants79[28];
                            "".length();
                            if ("   ".length() < "  ".length()) {
                                return;
                            }
                        } else if (isNegative(x - waypoint.x)) {
                            direction = constants79[9];
                        }
                        velocityX = absValue(x - waypoint.x)
                                / constants79[6] * direction;
                        velocityY = constants79[0];
                        "".length();
                        if ((0xad ^ 0xba ^ (0x14 ^ 7)) == " ".length()) {
                            return;
                        }
                    } else {
                        // Any other action places the character on the point at once.
                        x = waypoint.x;
                        y = waypoint.y;
                        waypoint = null;
                    }
                }
                // In idle state, frames from constants79[5] to constants79[8] loop while walkStep
                // counts up. Once walkStep passes constants79[1] the frame drops to
                // constants79[0], leaving this loop.
                if (isIntEqual(state, constants79[2])) {
                    if (isAtLeast(animFrame, constants79[5]) && isAtMost(animFrame, constants79[8])) {
                        animFrame += constants79[9];
                        walkStep += constants79[9];
                        if (isAbove(animFrame, constants79[8])) {
                            animFrame = constants79[5];
                        }
                        if (isAbove(walkStep, constants79[1])) {
                            animFrame = constants79[0];
                        }
                    }
                    // Low frames switch between constants79[9] and constants79[0] depending on
                    // whether walkStep has passed constants79[2]; walkStep wraps past
                    // constants79[7].
                    if (isAtMost(animFrame, constants79[9])) {
                        walkStep += constants79[9];
                        if (isAbove(walkStep, constants79[2])) {
                            animFrame = constants79[0];
                            "".length();
                            if ((0xa7 ^ 0x94 ^ (0x28 ^ 0x1e)) <= 0) {
                                return;
                            }
                        } else {
                            animFrame = constants79[9];
                        }
                        if (isAbove(walkStep, constants79[7])) {
                            walkStep = constants79[0];
                        }
                    }
                }
                // Recording the start point here, before the per-state movement, lets the walking
                // state measure exactly this tick's movement for remote characters.
                stepStartX = x;
                stepStartY = y;
                // Weapon effects are enabled only 7000 ms after the character appeared, so a newly
                // seen character shows no charge particles at first.
                if (isPositive(compareLongs(System.currentTimeMillis() - appearTime, 7000L))) {
                    if (isZero63(chargeEffectOn ? 1 : 0) && isNonZero45(hasChargeWeapon() ? 1 : 0)
                            && isAtLeast(chargeLevel, constants79[41])) {
                        chargeEffectOn = constants79[9] != 0;
                        EffectSpawner.attachTo(constants79[30], this, constants79[9]);
                    }
                    if (isNonZero45(trailEffectOn ? 1 : 0) && isNonZero45(canShowTrail() ? 1 : 0)) {
                        trailEffectOn = constants79[0] != 0;
                        trailVisible = constants79[9] != 0;
                    }
                }
            }
        }
        // Per-state behaviour
        stateUpdate: {
            if (isPositive(hurtTimer)) {
                animFrame = constants79[52];
                hurtTimer -= constants79[9];
                "".length();
                if ("  ".length() > (0x16 ^ 0x12)) {
                    return;
                }
            } else {
                switch (state) {
                    // State 1 is standing: the character stops, jump flags are cleared, and
                    // walkStep drives an idle frame pattern.
                    case 1:
                        {
                            glowing = constants79[0] != 0;
                            glowTicks = constants79[0];
                            // The charge anchor sits on the facing side at a fixed height, so
                            // particles spawned next tick start beside the weapon.
                            if (isNonZero45(chargeEffectOn ? 1 : 0)) {
                                if (isIntEqual(direction, constants79[9])) {
                                    chargeFxX = x + constants79[52] + constants79[4];
                                    chargeFxY = y - constants79[53];
                                    "".length();
                                    if ("  ".length() == 0) {
                                        return;
                                    }
                                } else {
                                    chargeFxX = x - constants79[54] - constants79[4];
                                    chargeFxY = y - constants79[53];
                                }
                            }
                            int i = constants79[0];
                            while (isBelow(i, chargeParticles.size())) {
                                SpriteAnimation particle;
                                (particle = (SpriteAnimation) chargeParticles.elementAt(i)).update();
                                if (isAtLeast(particle.frame, constants79[2])) {
                                    chargeParticles.removeElementAt(i);
                                }
                                i++;
                                "".length();
                                if (null != null) {
                                    return;
                                }
                            }
                            airborne = constants79[0] != 0;
                            doubleJumped = constants79[0] != 0;
                            velocityX = constants79[0];
                            velocityY = constants79[0];
                            walkStep += constants79[9];
                            stepStartX = x;
                            stepStartY = y;
                            // walkStep wraps after constants79[37], and the frame is
                            // constants79[0] while walkStep modulo constants79[53] is below
                            // constants79[1], otherwise constants79[9].
                            if (isAbove(walkStep, constants79[37])) {
                                walkStep = constants79[0];
                            }
                            if (isBelow(walkStep % constants79[53], constants79[1])) {
                                animFrame = constants79[0];
                                "".length();
                                if (((0x72 ^ 0x59 ^ (0xe4 ^ 0x92)) & (0x20 ^ 0x6f ^ (0xbc ^ 0xae) ^ -" ".length())) != 0) {
                                    return;
                                }
                            } else {
                                animFrame = constants79[9];
                            }
                            updateAnimation();
                            // The same 7000 ms delayed enabling of effects as in path replay also
                            // runs here, so a standing local player gets it too.
                            if (isPositive(compareLongs(System.currentTimeMillis() - appearTime, 7000L))) {
                                if (isZero63(chargeEffectOn ? 1 : 0)
                                        && isNonZero45(hasChargeWeapon() ? 1 : 0)
                                        && isAtLeast(chargeLevel, constants79[41])) {
                                    chargeEffectOn = constants79[9] != 0;
                                    EffectSpawner.attachTo(constants79[30], this, constants79[9]);
                                }
                                if (isNonZero45(trailEffectOn ? 1 : 0)
                                        && isNonZero45(canShowTrail() ? 1 : 0)) {
                                    trailEffectOn = constants79[0] != 0;
                                    trailVisible = constants79[9] != 0;
                                    "".length();
                                    if ((95 + 152 - 146 + 62 ^ 31 + 153 - 162 + 144) == 0) {
                                        return;
                                    }
                                }
                            }
                            break stateUpdate;
                        }
                    // State 2 is walking: it places the effect anchors, moves the character,
                    // checks for walls and ground, and spawns footstep effects.
                    case 2:
                        {
                            // With the trail on, glowing starts for weapon category
                            // constants79[55] at upgrade constants79[4] or more and ends after
                            // constants79[33] glow ticks.
                            if (isNonZero45(trailEffectOn ? 1 : 0)) {
                                glowTicks += constants79[9];
                                if (isIntEqual(equipment[constants79[4]].template.category,
                                        constants79[55])
                                        && isAtLeast(equipment[constants79[4]].upgradeLevel, constants79[4])) {
                                    glowing = constants79[9] != 0;
                                }
                                if (isAbove(glowTicks, constants79[33])) {
                                    glowing = constants79[0] != 0;
                                }
                            }
                            if (isNonZero45(chargeEffectOn ? 1 : 0)) {
                                if (isIntEqual(direction, constants79[9])) {
                                    // When the current body frame equals constants79[43] the
                                    // anchor uses height constants79[56], otherwise
                                    // constants79[45], so particles follow the pose.
                                    if (isIntEqual(bodyFrames[bodyFrameIndex], constants79[43])) {
                                        chargeFxX = x + constants79[52] + constants79[4];
                                        chargeFxY = y - constants79[56];
                                        "".length();
                                        if (-"  ".length() >= 0) {
                                            return;
                                        }
                                    } else {
                                        chargeFxX = x + constants79[52] + constants79[4];
                                        chargeFxY = y - constants79[45];
                                        "".length();
                                        if ("   ".length() <= 0) {
                                            return;
                                        }
                                    }
                                } else if (isIntEqual(bodyFrames[bodyFrameIndex], constants79[43])) {
                                    chargeFxX = x - constants79[54] - constants79[4];
                                    chargeFxY = y - constants79[56];
                                    "".length();
                                    if ((0x30 ^ 0x73 ^ (0xe7 ^ 0xa0)) < "   ".length()) {
                                        return;
                                    }
                                } else {
                                    chargeFxX = x - constants79[54] - constants79[4];
                                    chargeFxY = y - constants79[45];
                                    "".length();
                                    if (((0xaa ^ 0x8a) & ~(0x20 ^ 0)) != 0) {
                                        return;
                                    }
                                }
                            } else if (isNonZero45(trailEffectOn ? 1 : 0)) {
                                // The two trail points sit on opposite sides of the character at
                                // the same height, one in front and one behind, swapped by facing.
                                if (isIntEqual(direction, constants79[9])) {
                                    chargeFxX = x + constants79[53];
                                    chargeFxX2 = x - constants79[57];
                                    chargeFxY = y;
                                    chargeFxY2 = y;
                                    "".length();
                                    if (-" ".length() == "   ".length()) {
                                        return;
                                    }
                                } else {
                                    chargeFxX = x - constants79[47];
                                    chargeFxX2 = x + constants79[57];
                                    chargeFxY = y;
                                    chargeFxY2 = y;
                                }
                            }
                            // For remote characters the distance to the waypoint before moving is
                            // kept, so a move that takes them farther away can be detected below.
                            int startDistance = constants79[0];
                            if (isZero63(isLocalPlayer ? 1 : 0) && isNonNull(waypoint)) {
                                startDistance = absValue(x - waypoint.x);
                            }
                            // walkStep wraps at constants79[7] and restarts the step sound timer,
                            // and the frame is walkStep shifted right by constants79[9] plus
                            // constants79[12], so each frame lasts several ticks.
                            walkStep += constants79[9];
                            if (isAtLeast(walkStep, constants79[7])) {
                                walkStep = constants79[0];
                                stepSoundTimer = constants79[0];
                            }
                            animFrame = (walkStep >> constants79[9]) + constants79[12];
                            // Move at half speed on slowing tiles
                            if (isIntEqual(Mode.tileFlagsAt(x, y - constants79[9])
                                    & constants79[25], constants79[25])) {
                                // On tiles flagged with constants79[25], velocity is shifted right
                                // by constants79[9] before being added; for a negative velocity
                                // the shift rounds toward negative infinity.
                                x += velocityX >> constants79[9];
                                "".length();
                                if (((8 ^ 0xf) & ~(0xb6 ^ 0xb1)) != 0) {
                                    return;
                                }
                            } else {
                                x += velocityX;
                            }
                            if (isIntEqual(direction, constants79[9])) {
                                // The wall check looks at the leading edge, halfWidth ahead of x
                                // and bodyHeight above y.
                                if (isNotEqual(World.collisionMode, constants79[9])) {
                                    // When World.collisionMode is not constants79[9], a blocked
                                    // local player stops with its edge placed at the tile edge
                                    // returned by Mode.snapToTile, while a remote one calls
                                    // onBlocked.
                                    if (isNonZero45(Mode.isBlocked(x + halfWidth,
                                            y - bodyHeight, constants79[4]) ? 1 : 0)) {
                                        if (isNonZero45(isLocalPlayer ? 1 : 0)) {
                                            velocityX = constants79[0];
                                            x = Mode.snapToTile(x + halfWidth)
                                                    - halfWidth;
                                            "".length();
                                            if ("  ".length() <= -" ".length()) {
                                                return;
                                            }
                                        } else {
                                            onBlocked();
                                            "".length();
                                            if ((0xb ^ 0x38 ^ (0x5c ^ 0x6b)) <= "  ".length()) {
                                                return;
                                            }
                                        }
                                    }
                                } else if (isNonZero45(Mode.isBlocked(x + halfWidth,
                                        y - bodyHeight, constants79[4]) ? 1 : 0)) {
                                    // When World.collisionMode is constants79[9], the local player
                                    // switches to state constants79[17] and gets an upward push of
                                    // constants79[7] instead of stopping.
                                    if (isNonZero45(isLocalPlayer ? 1 : 0)) {
                                        state = constants79[17];
                                        if (isIntEqual(state, constants79[17])) {
                                            velocityY -= constants79[7];
                                            "".length();
                                            if ("   ".length() <= -" ".length()) {
                                                return;
                                            }
                                        }
                                    } else {
                                        onBlocked();
                                        "".length();
                                        if (-"  ".length() >= 0) {
                                            return;
                                        }
                                    }
                                }
                            } else if (isNotEqual(World.collisionMode, constants79[9])) {
                                // For the other facing, the check point lies one step beyond the
                                // rear edge, and snapping adds Mode.tileSize so the body begins
                                // just after the blocking tile.
                                if (isNonZero45(Mode.isBlocked(x - halfWidth - constants79[9],
                                        y - bodyHeight, constants79[5]) ? 1 : 0)) {
                                    if (isNonZero45(isLocalPlayer ? 1 : 0)) {
                                        velocityX = constants79[0];
                                        x = Mode.snapToTile(x - halfWidth
                                                - constants79[9]) + Mode.tileSize + halfWidth;
                                        "".length();
                                        if (((75 + 9 - -23 + 67 ^ 142 + 153 - 129 + 15)
                                                & (0x87 ^ 0xb3 ^ (0xec ^ 0xc3) ^ -" ".length())) <= -" ".length()) {
                                            return;
                                        }
                                    } else {
                                        onBlocked();
                                        "".length();
                                        if (null != null) {
                                            return;
                                        }
                                    }
                                }
                            } else if (isNonZero45(Mode.isBlocked(x - halfWidth - constants79[9],
                                    y - bodyHeight, constants79[5]) ? 1 : 0)) {
                                if (isNonZero45(isLocalPlayer ? 1 : 0)) {
                                    state = constants79[17];
                                    if (isIntEqual(state, constants79[17])) {
                                        velocityY -= constants79[7];
                                        "".length();
                                        if (((0x9f ^ 0xb4 ^ (0xbc ^ 0x8a))
                                                & (1 + 131 - 115 + 199 ^ 121 + 85 - 48 + 39 ^ -" ".length())) != ((23
                                                + 7 - -24 + 124 ^ 105 + 25 - 87 + 89)
                                                & (163 + 45 - 117 + 85 ^ 20 + 112 - 17 + 19 ^ -" ".length()))) {
                                            return;
                                        }
                                    }
                                } else {
                                    onBlocked();
                                }
                            }
                            // Dust and trail are switched on once their checks allow it, and
                            // turning either on hides the trail.
                            if (isZero63(dustEffectOn ? 1 : 0) && isNonZero45(canShowDust() ? 1 : 0)) {
                                dustEffectOn = constants79[9] != 0;
                                trailVisible = constants79[0] != 0;
                            }
                            if (isZero63(trailEffectOn ? 1 : 0) && isNonZero45(canShowTrail() ? 1 : 0)) {
                                trailEffectOn = constants79[9] != 0;
                                trailVisible = constants79[0] != 0;
                            }
                            // The charge effect can also start from movement: the larger of the
                            // two axis distances moved this tick must exceed constants79[58] for
                            // the local player or constants79[59] for others.
                            if (isZero63(chargeEffectOn ? 1 : 0) && isNonZero45(hasChargeWeapon() ? 1 : 0)
                                    && isAtLeast(chargeLevel, constants79[41])) {
                                movedX = MathUtil.abs(x - stepStartX);
                                movedY = MathUtil.abs(y - stepStartY);
                                int larger;
                                if (isAbove(movedX, movedY)) {
                                    larger = movedX;
                                    "".length();
                                    if (null != null) {
                                        return;
                                    }
                                } else {
                                    larger = movedY;
                                }
                                movedX = larger;
                                if (isNonZero45(isLocalPlayer ? 1 : 0)
                                        && !isAtMost(movedX, constants79[58])
                                        || isZero63(isLocalPlayer ? 1 : 0)
                                        && isAbove(movedX, constants79[59])) {
                                    chargeEffectOn = constants79[9] != 0;
                                    EffectSpawner.attachTo(constants79[30], this, constants79[9]);
                                }
                                // Both distances are reset after the check, so each tick measures
                                // only its own movement.
                                movedX = movedY = constants79[0];
                            }
                            // The local player's speed moves toward zero by constants79[9] per
                            // tick; once it is zero, onLanded runs and the step sound timer
                            // restarts.
                            if (isNonZero45(isLocalPlayer ? 1 : 0)) {
                                if (isPositive(velocityX)) {
                                    velocityX -= constants79[9];
                                    "".length();
                                    if ("   ".length() < 0) {
                                        return;
                                    }
                                } else if (isNegative(velocityX)) {
                                    velocityX += constants79[9];
                                    "".length();
                                    if (((0x3b ^ 0x71 ^ (0x5f ^ 1)) & (0x72 ^ 0x48 ^ (0xab ^ 0x85) ^ -" ".length())) > 0) {
                                        return;
                                    }
                                } else {
                                    onLanded();
                                    stepSoundTimer = constants79[0];
                                }
                            }
                            // With no ground flag constants79[12] under the feet, a local player
                            // who has moved since the last report starts falling forward; a remote
                            // character calls onBlocked.
                            if (isNotEqual(Mode.tileFlagsAt(x, y) & constants79[12],
                                    constants79[12])) {
                                if (isNonZero45(isLocalPlayer ? 1 : 0)) {
                                    if ((!isZero63(x - sentX)
                                            || isNonZero45(y - sentY))
                                            && isNonZero45(isLocalPlayer ? 1 : 0)) {
                                        animFrame = constants79[3];
                                        state = constants79[4];
                                        velocityX = constants79[17] * direction;
                                        fallTicks = constants79[0];
                                        "".length();
                                        if ("   ".length() != "   ".length()) {
                                            return;
                                        }
                                    }
                                } else {
                                    onBlocked();
                                }
                            }
                            // A remote character that ended up farther from its waypoint than
                            // before this move calls onBlocked.
                            if (isZero63(isLocalPlayer ? 1 : 0) && isNonNull(waypoint)
                                    && isAbove(absValue(x - waypoint.x), startDistance)) {
                                onBlocked();
                            }
                            // Without trail or dust, plain footstep effects spawn behind the
                            // character every tick; otherwise a directed effect spawns only every
                            // constants79[1]-th frame.
                            if (isZero63(trailEffectOn ? 1 : 0) && isZero63(dustEffectOn ? 1 : 0)) {
                                ClientCommandHandler.getEffects()
                                        .spawn(direction,
                                        x - (direction << constants79[17]), y);
                                "".length();
                                "".length();
                                if (((58 + 55 - 52 + 69 ^ 166 + 82 - 230 + 171)
                                        & (0x35 ^ 6 ^ (0xad ^ 0xa1) ^ -" ".length())) == "  ".length()) {
                                    return;
                                }
                            } else if (isZero63(ClientCommandHandler.frameCount % constants79[1])) {
                                EffectSpawner.spawnDirected(constants79[60],
                                        x - (direction << constants79[1]), y,
                                        constants79[0], (byte) direction);
                            }
                            updateAnimation();
                            // Shifting direction left by constants79[4] keeps its sign, so the
                            // spark point always lies behind the character whichever way it faces.
                            int fxX = x - (direction << constants79[4]);
                            deltaY = y;
                            int spawnX = fxX;
                            // Elemental weapon sparks while walking
                            if (isNonZero45(chargeEffectOn ? 1 : 0)
                                    && isAtLeast(equipment[constants79[4]].upgradeLevel, constants79[4])
                                    && isPositive(getElement())
                                    && isZero63(ClientCommandHandler.frameCount % constants79[5])) {
                                // Element constants79[9], constants79[12] and constants79[17] each
                                // spawn their own spark effect, on every constants79[5]-th frame;
                                // any other positive element spawns nothing.
                                if (isIntEqual(getElement(), constants79[9])) {
                                    EffectSpawner.spawnAt(constants79[61], spawnX, deltaY,
                                            constants79[12]);
                                    "".length();
                                    if (((97 + 99 - 135 + 143 ^ 123 + 92 - 99 + 31)
                                            & (0x10 ^ 0x32 ^ (0xe5 ^ 0x98) ^ -" ".length())) >= " ".length()) {
                                        return;
                                    }
                                } else if (isIntEqual(getElement(), constants79[12])) {
                                    EffectSpawner.spawnAt(constants79[62], spawnX, deltaY,
                                            constants79[12]);
                                    "".length();
                                    if ((0xc ^ 0x7e ^ (0xf8 ^ 0x8e)) <= 0) {
                                        return;
                                    }
                                } else if (isIntEqual(getElement(), constants79[17])) {
                                    EffectSpawner.spawnAt(constants79[63], spawnX, deltaY,
                                            constants79[12]);
                                    "".length();
                                    if ("   ".length() <= " ".length()) {
                                        return;
                                    }
                                }
                            }
                            break stateUpdate;
                        }
                    // State 3 places the charge anchor at jump height and leaves movement to
                    // updateJump.
                    case 3:
                        {
                            glowing = constants79[0] != 0;
                            glowTicks = constants79[0];
                            if (isNonZero45(chargeEffectOn ? 1 : 0)) {
                                if (isIntEqual(direction, constants79[9])) {
                                    chargeFxX = x + constants79[52] + constants79[4];
                                    chargeFxY = y - constants79[37];
                                    "".length();
                                    if ("   ".length() <= ((0x80 ^ 0xbc) & ~(0x19 ^ 0x25))) {
                                        return;
                                    }
                                } else {
                                    chargeFxX = x - constants79[64] - constants79[4];
                                    chargeFxY = y - constants79[37];
                                }
                            }
                            updateJump();
                            "".length();
                            if ("   ".length() <= -" ".length()) {
                                return;
                            }
                            break stateUpdate;
                        }
                    // State 4 places the charge anchor for falling and leaves movement to
                    // updateFall.
                    case 4:
                        {
                            glowing = constants79[0] != 0;
                            glowTicks = constants79[0];
                            if (isNonZero45(chargeEffectOn ? 1 : 0)) {
                                if (isIntEqual(direction, constants79[9])) {
                                    chargeFxX = x + constants79[52] + constants79[4];
                                    chargeFxY = y - constants79[56];
                                    "".length();
                                    if (((0 + 60 - -162 + 17 ^ 87 + 71 - 118 + 121)
                                            & (0xf3 ^ 0x84 ^ (0xf ^ 0x36) ^ -" ".length())) != ((163 + 160 - 321 + 221
                                            ^ 146 + 66 - 63 + 5)
                                            & (58 + 196 - 218 + 219 ^ 3 + 104 - 70 + 149 ^ -" ".length()))) {
                                        return;
                                    }
                                } else {
                                    chargeFxX = x - constants79[54];
                                    chargeFxY = y - constants79[33];
                                }
                            }
                            updateFall();
                            "".length();
                            if (((99 + 72 - 66 + 23 ^ 90 + 118 - 53 + 26)
                                    & (59 + 90 - 20 + 10 ^ 136 + 163 - 217 + 108 ^ -" ".length())) != 0) {
                                return;
                            }
                            break stateUpdate;
                        }
                    case 5:
                        {
                            glowing = constants79[0] != 0;
                            glowTicks = constants79[0];
                            // State 5 delegates to updateAction after clearing the glow.
                            updateAction();
                            "".length();
                            if ("  ".length() <= " ".length()) {
                                return;
                            }
                            break stateUpdate;
                        }
                    case 6:
                        glowing = constants79[0] != 0;
                        glowTicks = constants79[0];
                        // State 6 clears the hurt frame only after the hurt timer has finished, so
                        // a character hurt while in this state keeps that frame until then.
                        if (isIntEqual(animFrame, constants79[52]) && isNonPositive(hurtTimer)) {
                            animFrame = constants79[0];
                        }
                        break;
                    case 9:
                        {
                            glowing = constants79[0] != 0;
                            glowTicks = constants79[0];
                            // The remaining states each clear the glow and hand over to their own
                            // update method; states 13 and 14 do nothing more.
                            updateCasting();
                            "".length();
                            if (" ".length() == ((0x77 ^ 0x38) & ~(0xd3 ^ 0x9c))) {
                                return;
                            }
                            break stateUpdate;
                        }
                    case 10:
                        {
                            glowing = constants79[0] != 0;
                            glowTicks = constants79[0];
                            updateStunned();
                            "".length();
                            if (null != null) {
                                return;
                            }
                            break stateUpdate;
                        }
                    case 11:
                        {
                            glowing = constants79[0] != 0;
                            glowTicks = constants79[0];
                            updateDying();
                            "".length();
                            if ("   ".length() == " ".length()) {
                                return;
                            }
                            break stateUpdate;
                        }
                    case 12:
                        {
                            glowing = constants79[0] != 0;
                            glowTicks = constants79[0];
                            updateRecovering();
                            "".length();
                            if (((119 + 69 - 171 + 190 ^ 39 + 8 - 19 + 113)
                                    & (217 + 33 - 239 + 240 ^ 10 + 85 - -84 + 6 ^ -" ".length())) != 0) {
                                return;
                            }
                            break stateUpdate;
                        }
                    case 13:
                        {
                            glowing = constants79[0] != 0;
                            glowTicks = constants79[0];
                            "".length();
                            if ("   ".length() < " ".length()) {
                                return;
                            }
                            break stateUpdate;
                        }
                    case 14:
                        glowing = constants79[0] != 0;
                        glowTicks = constants79[0];
                        break stateUpdate;
                    // Unlisted states leave glowing and glowTicks unchanged.
                    default:
                        break;
                }
                "".length();
                if (" ".length() == "   ".length()) {
                    return;
                }
            }
        }
        if (!isZero63(pushX) || isNonZero45(pushY)) {
            // The push is applied once and both parts are cleared, so a push set by other code
            // acts for a single tick.
            applyPush(pushX, pushY);
            pushX = (short) constants79[0];
            pushY = (short) constants79[0];
        }
        // Delayed teleport: [0] counts ticks, [1] and [2] hold the destination
        if (isNonNull(pendingTeleport)) {
            // Index constants79[0] of pendingTeleport counts ticks, and the values at
            // constants79[9] and constants79[12] hold the destination x and y.
            if (isZero63(pendingTeleport[constants79[0]])) {
                pendingTeleport[constants79[0]] += constants79[9];
                // The first tick attaches the effect at the starting point, then the counter runs
                // until it reaches constants79[7] before the move happens.
                EffectSpawner.attachTo(constants79[30], this, constants79[9]);
                "".length();
                if ((0x4b ^ 0x4f) < 0) {
                    return;
                }
            } else if (isBelow(pendingTeleport[constants79[0]], constants79[7])) {
                pendingTeleport[constants79[0]] += constants79[9];
                "".length();
                if ("   ".length() >= (0x57 ^ 0x53)) {
                    return;
                }
            } else {
                // The character moves, the teleport is cleared so it runs once, and the effect is
                // attached again at the destination.
                x = pendingTeleport[constants79[9]];
                y = pendingTeleport[constants79[12]];
                pendingTeleport = null;
                EffectSpawner.attachTo(constants79[30], this, constants79[9]);
                if (isNonZero45(isLocalPlayer ? 1 : 0)) {
                    // After a local teleport onto a tile without the ground flag, the player
                    // starts falling and the notice is shown with flag constants79[9]; on ground
                    // it is shown with constants79[0].
                    if (isNotEqual(Mode.tileFlagsAt(x, y) & constants79[12],
                            constants79[12])) {
                        state = constants79[4];
                        getLocalPlayer().showNotice(World.texts[constants79[65]], constants79[9]);
                        "".length();
                        if ((0x53 ^ 0x57) < (0x7d ^ 0x79)) {
                            return;
                        }
                    } else {
                        getLocalPlayer().showNotice(World.texts[constants79[65]], constants79[0]);
                    }
                }
            }
        }
        // Snap a remote character to the position reported by the server
        if (isZero63(isLocalPlayer ? 1 : 0) && isZero63(path.size())
                && isNonZero45(serverX) && isNonZero45(serverY)
                && isNull(waypoint)) {
            // A remote character with no path or waypoint is placed on the server-reported
            // position; a zero in either coordinate skips the snap completely.
            if (isNotEqual(serverX, x)) {
                x = serverX;
            }
            if (isNotEqual(serverY, y)) {
                y = serverY;
            }
            // A living remote character that has been snapped goes to state constants79[2].
            if (isPositive(hp)) {
                state = constants79[2];
            }
        }
        blinkCounter += constants79[9];
        // blinkCounter cycles from constants79[0] up to constants79[1] and then starts over.
        if (isAbove(blinkCounter, constants79[1])) {
            blinkCounter = constants79[0];
        }
        updateBuffs();
        // The animation is set from the state as it stands at the end of this tick, after
        // movement, collision and teleport could change it.
        setAnimation((byte) constants79[0], state);
        // This runs after every place that can turn an effect on, so a positive effectId always
        // wins over dust, trail and charge in the same tick.
        if (isPositive(effectId)) {
            dustEffectOn = constants79[0] != 0;
            trailEffectOn = constants79[0] != 0;
            chargeEffectOn = constants79[0] != 0;
        }
        // Extras and timers are updated last, once position and state are final for this frame.
        updateExtras();
        updateTimers();
    }

    // Moves an item from the storage slot to the inventory slot read from the stream
    public final void handlePacket(StreamReader stream) {
        try {
            // The source storage slot is read first and the target inventory slot second, each as
            // an unsigned byte from 0 to 255; a value past an array's end throws and is handled by
            // the catch below.
            int fromSlot = stream.getInput().readUnsignedByte();
            int toSlot = stream.getInput().readUnsignedByte();
            TimeSpan item;
            // An empty storage slot moves nothing, but selection is still cleared and the
            // inventory refreshed.
            if (isNonNull(item = storageItems[fromSlot])) {
                // Potion counters are raised by the moved quantity according to type, whether the
                // item lands in an empty slot or is merged.
                if (isIntEqual(item.template.type, constants79[45])) {
                    World.hpPotionCount += item.quantity;
                }
                if (isIntEqual(item.template.type, constants79[46])) {
                    World.mpPotionCount += item.quantity;
                }
                // The storage slot is cleared before placing, so the moved item is never held in
                // both arrays.
                storageItems[fromSlot] = null;
                // An empty target slot receives the item itself with its slot and location updated
                // to constants79[17].
                if (isNull(inventory[toSlot])) {
                    item.slot = toSlot;
                    item.location = constants79[17];
                    inventory[toSlot] = item;
                    "".length();
                    if ("   ".length() <= "  ".length()) {
                        return;
                    }
                } else {
                    // An occupied slot only gains the moved quantity, and the moved object is no
                    // longer held by either array.
                    inventory[toSlot].quantity += item.quantity;
                }
            }
            // Selection and hover are cleared so the interface does not point at a slot whose
            // contents have just changed, and the inventory view is then rebuilt.
            World world = World.getInstance();
            ((World) World.getInstance()).selectedItem = null;
            world.hoveredItem = null;
            World.getInstance().refreshInventory();
        } catch (Exception e) {
            // Any failure, such as a bad slot index or a stream read error, prints the trace and
            // shows message constants79[268] from RemoteConfig.messages instead of refreshing the
            // inventory.
            e.printStackTrace();
            Log3.showError(RemoteConfig.messages[constants79[268]]);
            return;
        }
        "".length();
        if (null != null) {
            return;
        }
    }
}
