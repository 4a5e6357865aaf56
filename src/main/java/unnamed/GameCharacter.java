/*
 * Holds a character's position, display flags and four target references, and chooses which
 * particle (owner), tile (anchorFocus), actor (anchor) or other character (hoveredNode) to focus,
 * measured from the character returned by localPlayer(). updateTargeting first drops character
 * targets that no longer qualify, then works through particles, tiles, actors and characters in
 * that order. For each category, a held target still inside its box ends the call through
 * focusTarget; otherwise the reference is cleared and the matching GameScene list is rescanned for
 * the nearest qualifying entry. Best distances are written into one shared row of
 * GameTables.matrices, and the smallest qualifying entry decides the slot finally passed to
 * focusTarget. computeSlot separately turns animation or path state into a flat index.
 */
package unnamed;

public class GameCharacter extends ComponentManager {
   /**
    * Start X position, taken from the same GameTables.startValues entry as originY2. The targeting
    * code compares originX with the local player's originX and with the top and bottom view
    * bounds.
    */
   public int originX = GameTables.startValues[GameCharacter.constants79[1]];
   public TimeSpan[] cells;
   public AnimationSet current;
   public int originY;
   /**
    * A flipped character is never chosen as hoveredNode. While retreating, a held target that is
    * flipped is dropped.
    */
   public boolean flipped;
   public byte kind;
   public static boolean debugEnabled2;
   /**
    * Compared against many constants79 entries in updateTargeting. A character becomes a target
    * only if its state passes tests against entries 53 and 22, plus a test against entry 1 whose
    * form varies by branch.
    */
   public int state;
   private byte alpha;
   public boolean bordered;
   public TimeSpan[] slots;
   /**
    * Start Y position, initialised from the same table entry as originX. It is the Y coordinate
    * used in every distance and box test for characters.
    */
   public int originY2 = GameTables.startValues[GameCharacter.constants79[1]];
   private short lastTick;
   /**
    * Index into buffer2 that computeSlot uses as the base value when its state tests pass.
    */
   private int pathIndex;
   public boolean visible3;
   /**
    * Shared by all characters. While set, updateTargeting returns without rescanning as long as
    * any held target lies inside the view box, and it is cleared once none does.
    */
   public static boolean retreating;
   /**
    * Character chosen as target; its best distance is kept at scores[constants79[12]]. It is
    * cleared when it gains visible4, or, while retreating, when it fails its state or flipped
    * test.
    */
   public GameCharacter hoveredNode;
   private static TextRenderer2[] tileTypes;
   public byte kind2;
   private int[] path;
   /**
    * Compared with instance.mode when choosing character targets. On the local player it decides
    * which tile kinds may be targeted.
    */
   public byte mode;
   /**
    * One of the particle filter flags, with pickPrimaryType, pickPairedTypes, pickFlagged,
    * pickMarked and pickReserved. When primary, paired, secondary and reserved are all clear, any
    * particle in range is accepted; otherwise a particle must satisfy the term of at least one set
    * flag. This flag's term accepts a type that fails isSameValue against constants79[85].
    */
   public static boolean pickSecondaryType;
   /**
    * Base slot value in computeSlot, unless the buffer2 path is taken.
    */
   public int animState;
   private long anchorX;
   /**
    * Its filter term accepts a particle whose template.type fails isSameValue against
    * constants79[56].
    */
   public static boolean pickPrimaryType;
   public SyncVector4 animator;
   /**
    * Its filter term accepts a type that fails isSameValue against either constants79[45] or
    * constants79[46].
    */
   public static boolean pickPairedTypes;
   public short radius;
   /**
    * In the special zone branch, the first character scan needs isLess(rank, constants79[28]),
    * while the rescan needs isNegative(rank).
    */
   public int rank;
   /**
    * computeSlot skips its state test entirely only when blocked, visible3 and bordered all pass
    * isZero63.
    */
   public boolean blocked;
   /**
    * Shared table holding every index, bound and sentinel used here; entries are only read by
    * index. For example, [0] is the loop start index and the tile score slot, and [37] is the row
    * stride in computeSlot and the vertical reach of the player boxes.
    */
   private static int[] constants79;
   /**
    * Row multiplier in computeSlot: each unit adds constants79[37] to the slot.
    */
   private int offsetY;
   /**
    * Shared character whose mode and controller.count set the mode-matching rules for character
    * targets in the non-special zone branch.
    */
   private static GameCharacter instance;
   /**
    * Its filter term accepts a particle whose template reports isFlagged(). It does not disable
    * the accept-all branch.
    */
   public static boolean pickFlagged;
   /**
    * Particle currently targeted, located by targetX and startY. Its best distance is kept at
    * scores[constants79[17]].
    */
   public Particle3 owner;
   public AnimationState[] layers;
   private long anchorY;
   public static boolean pickMarked;
   /**
    * Only disables the accept-all branch of the particle filter; it has no term of its own in the
    * filter chain. With only this flag set, no particle is accepted outside the autopick path.
    */
   public static boolean pickReserved;
   /**
    * Its count decides the vertical pad for tile boxes. On the instance character it also decides
    * which mode rule applies to character targets.
    */
   public ItemRecord6 controller;
   public static boolean debugPaths;
   public short anchorX4;
   /**
    * When set on a character, that character is never taken as hoveredNode and is dropped if
    * already held.
    */
   public boolean visible4;
   /**
    * Tile currently targeted, located by tileX and tileY. Its best distance is kept at
    * scores[constants79[0]].
    */
   public TileRenderer3 anchorFocus;
   private long lastStamp;
   public GameCharacter parent;
   public String label;
   public boolean visible;
   /**
    * Values read at pathIndex by computeSlot.
    */
   private short[] buffer2;
   /**
    * Must pass isZero63 on this character, together with radius, before any other character can
    * become hoveredNode. The test is on this character, not on the candidate, so it passes or
    * fails for the whole scan.
    */
   public short cooldown;
   public GameCharacter[] children;
   /**
    * Actor currently targeted, located by originX and originY2; its best distance is kept at
    * scores[constants79[9]]. A template.type equal to constants79[11] switches it to a different
    * range box.
    */
   public Actor5 anchor;

   /**
    * Returns a flat index, base + offsetY * constants79[37]. The base is animState, or
    * buffer2[pathIndex] when any of blocked, visible3 or bordered is set and state passes
    * isSameValue against both constants79[9] and constants79[2]. Example: animState 4 and offsetY
    * 2 give 4 + 2 × constants79[37].
    */
   private int computeSlot() {
      // Fast path: with no flag set, state is not consulted at all, so buffer2 and pathIndex need
      // not be valid.
      if (isZero63(this.blocked?1:0) && isZero63(this.visible3?1:0) && isZero63(this.bordered?1:0)) {
         return this.animState + this.offsetY * constants79[37];
      }
      int slot;
      // pathIndex must lie inside buffer2 whenever this test passes, or the read throws
      // ArrayIndexOutOfBoundsException.
      if (isSameValue(this.state, constants79[9]) && isSameValue(this.state, constants79[2])) {
         slot = this.buffer2[this.pathIndex] + this.offsetY * constants79[37];
         "".length();
         if (((148 + 97 - 241 + 163 ^ 42 + 161 - 24 + 3) & (0xaf ^ 0x92 ^ (0x55 ^ 0x79) ^ -" ".length())) > 0) {
            return (126 + 75 - 118 + 70 ^ 104 + 104 - 73 + 16)
                  & (76 + 41 - 98 + 129 ^ 67 + 86 - 59 + 60 ^ -" ".length());
         }
      } else {
         // Same formula as the fast path, used when a flag is set but the state test fails.
         slot = this.animState + this.offsetY * constants79[37];
      }
      return slot;
   }

   // Keeps or replaces the current target: nearest item, tile, actor or character within range.
   private void updateTargeting() {
      // Prune first: a hovered character that has since gained visible4 is forgotten before any
      // other decision. It can then neither be kept nor trigger the retreating early return below.
      if (isNonNull(this.hoveredNode) && isNonZero45(this.hoveredNode.visible4?1:0)) {
         this.hoveredNode = null;
      }

      // While retreating, a character target is kept only if its state passes the constants79[53]
      // test and it is not flipped. The isNonNull guard comes first, so the field reads never see
      // null.
      if (isNonZero45(retreating?1:0) && isNonNull(this.hoveredNode) && (!isSameValue(this.hoveredNode.state, constants79[53]) || isNonZero45(this.hoveredNode.flipped?1:0))) {
         this.hoveredNode = null;
      }

      // Everything below runs only when frameCount2 % constants79[12] passes isNonZero45 and
      // canMergeWith(hoveredNode) is false; hoveredNode may be null here. Otherwise the call ends
      // after the pruning above, with all targets and scores unchanged.
      if (isNonZero45(ScreenInfo.frameCount2 % constants79[12]) && isZero63(this.canMergeWith(this.hoveredNode)?1:0)) {
         // Extra height added above the player in the tile boxes (minY = originY2 - halfHeight -
         // pad).
         int pad = constants79[0];
         // pad becomes constants79[59] only when this count test holds and GameScene.stateCode
         // passes the constants79[9] test. Every other path leaves it at constants79[0].
         if (!isNonZero45(this.controller.count) || !isSameValue(this.controller.count, constants79[9]) || !isSameValue(this.controller.count, constants79[17]) || intEquals(this.controller.count, constants79[1])) {
            if (isSameValue(GameScene.stateCode, constants79[9])) {
               pad = constants79[59];
               "".length();
               if (" ".length() <= 0) {
                  return;
               }
            } else {
               pad = constants79[0];
            }
         }

         // scores is the live row from GameTables.matrices, not a copy, so writes persist between
         // calls. The slots are constants79[17] for particles, [0] for tiles, [9] for actors and
         // [12] for characters. A slot is written only when a candidate qualifies, so a category
         // with no candidate keeps its earlier value for the final choice.
         int[] scores = GameTables.matrices[constants79[57]];
         // View box around GameScene.viewX and viewY, widened by constants79[7]. top and bottom
         // bound the X coordinates (originX, targetX, tileX), while left and right bound the Y
         // coordinates (originY2, startY, tileY).
         int top = GameScene.viewY - constants79[7];
         int bottom = GameScene.viewY + ScreenInfo.baseWidth + constants79[7];
         int left = GameScene.viewX;
         // right is later reused as the lower Y bound of each player-relative box, so the view box
         // is intact only through the particle stage.
         int right = GameScene.viewX + ScreenInfo.counter - GameScene.viewPad + constants79[7];

         // Each || group is its own conjunction, because && binds tighter: a tile passing its
         // three state tests, the actor, the character or the particle. If any held one is inside
         // the view box, the call returns with everything unchanged. The particle group tests its
         // Y upper bound with isAbove, where the others use !isFlagSet.
         if (isNonZero45(retreating?1:0)) {
            if (isNonNull(this.anchorFocus) && isSameValue(this.anchorFocus.state, constants79[9])
                  && isSameValue(this.anchorFocus.state, constants79[5])
                  && isNonZero45(this.anchorFocus.state)
                  && isAbove(top, this.anchorFocus.tileX)
                  && isAbove(this.anchorFocus.tileX, bottom)
                  && isAbove(left, this.anchorFocus.tileY)
                  && !isFlagSet(this.anchorFocus.tileY, right)
                  || isNonNull(this.anchor) && isAbove(top, this.anchor.originX)
                  && isAbove(this.anchor.originX, bottom)
                  && isAbove(left, this.anchor.originY2)
                  && !isFlagSet(this.anchor.originY2, right)
                  || isNonNull(this.hoveredNode) && isAbove(top, this.hoveredNode.originX)
                  && isAbove(this.hoveredNode.originX, bottom)
                  && isAbove(left, this.hoveredNode.originY2)
                  && !isFlagSet(this.hoveredNode.originY2, right)
                  || isNonNull(this.owner) && isAbove(top, this.owner.targetX)
                  && isAbove(this.owner.targetX, bottom)
                  && isAbove(left, this.owner.startY)
                  && isAbove(this.owner.startY, right)) {
               return;
            }
            // retreating is static, so clearing it here ends the retreat for every character
            // before the full rescan below.
            retreating = constants79[0] != 0;
         }

         // Particle stage with no held particle: candidates are judged by their gap to the local
         // player, not by the view box.
         if (isNull(this.owner)) {
            int index = constants79[0];
            while (isLess(index, GameScene.particles.size())) {
               Particle3 particle = (Particle3) GameScene.particles.elementAt(index);
               // Per-axis gaps to the local player. The distance is dx when isFlagSet(dx, dy)
               // holds, else dy, and this single number is compared against
               // scores[constants79[17]]. Example: gaps 7 and 3 give 7 if isFlagSet(7, 3) holds,
               // otherwise 3.
               int dx = Math.abs(localPlayer().originX - particle.targetX);
               int dy = Math.abs(localPlayer().originY2 - particle.startY);
               int larger;
               if (isFlagSet(dx, dy)) {
                  larger = dx;
                  "".length();
                  if (-(145 + 29 - 146 + 155 ^ 92 + 46 - 118 + 158) >= 0) {
                     return;
                  }
               } else {
                  larger = dy;
               }
               int distance = larger;
               // The labelled block lets the autopick path leave with break particleCheck,
               // skipping the pick-flag filters for this particle.
               particleCheck: {
                  // Both gaps must pass isAbove against constants79[116]. The candidate must also
                  // beat the stored score, unless no particle is held yet.
                  if (isAbove(dx, constants79[116]) && isAbove(dy, constants79[116])
                        && (!isNonNull(this.owner) || isLess(distance, scores[constants79[17]]))) {
                     GameScene.current();
                     "".length();
                     // Autopick path: when stateCode is non-zero and isAutoPickEnabled() is true,
                     // only particles whose template.type equals constants79[56] are considered.
                     // The pick-flag filters below are skipped for every particle.
                     if (isNonZero45(GameScene.stateCode)) {
                        GameScene.current();
                        "".length();
                        if (isNonZero45(GameScene.isAutoPickEnabled()?1:0)) {
                           if (intEquals(particle.template.type, constants79[56])) {
                              // In autoMode the particle is not stored: owner is set to null, but
                              // its distance is still recorded. Because owner stays null, the
                              // isLess guard never applies, and each later qualifying particle
                              // overwrites the score, leaving the last one's distance.
                              if (isNonZero45(GameScene.autoMode?1:0)) {
                                 this.owner = null;
                                 "".length();
                                 if ("  ".length() <= 0) {
                                    return;
                                 }
                              } else {
                                 this.owner = particle;
                              }
                              scores[constants79[17]] = distance;
                              "".length();
                              if (-" ".length() != -" ".length()) {
                                 return;
                              }
                           }
                           break particleCheck;
                        }
                     }
                     // With primary, paired, secondary and reserved all clear, any particle that
                     // passed the gap test is accepted, under the same autoMode rule as above.
                     if (isZero63(pickPrimaryType?1:0) && isZero63(pickPairedTypes?1:0)
                           && isZero63(pickSecondaryType?1:0)
                           && isZero63(pickReserved?1:0)) {
                        if (isNonZero45(GameScene.autoMode?1:0)) {
                           this.owner = null;
                           "".length();
                           if (-" ".length() == (0x1f ^ 0x1b)) {
                              return;
                           }
                        } else {
                           this.owner = particle;
                        }
                        scores[constants79[17]] = distance;
                        "".length();
                        if (" ".length() < " ".length()) {
                           return;
                        }
                     } else if (isNonZero45(pickPrimaryType?1:0)
                           && !isSameValue(particle.template.type, constants79[56])
                           || isNonZero45(pickPairedTypes?1:0)
                           && (!isSameValue(particle.template.type, constants79[45])
                           || !isSameValue(particle.template.type, constants79[46]))
                           || isNonZero45(pickSecondaryType?1:0)
                           && !isSameValue(particle.template.type, constants79[85])
                           || isNonZero45(pickFlagged?1:0)
                           && !isZero63(particle.template.isFlagged()?1:0)
                           || isNonZero45(pickMarked?1:0)
                           && isNonZero45(particle.template.isMarked()?1:0)) {
                        // A particle that satisfies any set flag's term is handled like the
                        // accept-all case: stored unless in autoMode, with its distance recorded
                        // either way.
                        if (isNonZero45(GameScene.autoMode?1:0)) {
                           this.owner = null;
                           "".length();
                           if ((0x77 ^ 0x20 ^ (0x17 ^ 0x44)) < (0xfa ^ 0xa1 ^ (0x73 ^ 0x2c))) {
                              return;
                           }
                        } else {
                           this.owner = particle;
                        }
                        scores[constants79[17]] = distance;
                     }
                  }
               }
               // The index advances on every path, including the labelled-block breaks, so each
               // particle is visited once.
               index++;
               "".length();
               if (-"   ".length() >= 0) {
                  return;
               }
            }
         } else {
            // A held particle still inside the view box is kept. focusTarget receives the particle
            // slot, and the call ends before tiles, actors or characters are looked at.
            if (isAbove(top, this.owner.targetX) && isAbove(this.owner.targetX, bottom)
                  && isAbove(left, this.owner.startY)
                  && isAbove(this.owner.startY, right)) {
               focusTarget(constants79[17]);
               return;
            }
            // Otherwise it is dropped and every particle is rescanned. Unlike the first scan,
            // candidates here must lie inside the view box instead of passing the constants79[116]
            // gap test.
            this.owner = null;
            int index = constants79[0];
            while (isLess(index, GameScene.particles.size())) {
               Particle3 particle = (Particle3) GameScene.particles.elementAt(index);
               // Distance is chosen as in the first scan, from the gaps to the local player.
               int dx = Math.abs(localPlayer().originX - particle.targetX);
               int dy = Math.abs(localPlayer().originY2 - particle.startY);
               int larger;
               if (isFlagSet(dx, dy)) {
                  larger = dx;
                  "".length();
                  if (((0x7c ^ 0xc ^ (0xd3 ^ 0x92)) & (0x22 ^ 0x51 ^ (0x7f ^ 0x3d) ^ -" ".length()))
                        < -" ".length()) {
                     return;
                  }
               } else {
                  larger = dy;
               }
               int distance = larger;
               particleCheck: {
                  // Because owner was just cleared, the first in-box candidate passes regardless
                  // of the stored score; later ones must be isLess than the score it wrote. The
                  // autopick path and the flag filters below follow the first scan's rules
                  // exactly.
                  if (isAbove(top, particle.targetX) && isAbove(particle.targetX, bottom)
                        && isAbove(left, particle.startY)
                        && isAbove(particle.startY, right)
                        && (!isNonNull(this.owner) || isLess(distance, scores[constants79[17]]))) {
                     GameScene.current();
                     "".length();
                     if (isNonZero45(GameScene.stateCode)) {
                        GameScene.current();
                        "".length();
                        if (isNonZero45(GameScene.isAutoPickEnabled()?1:0)) {
                           if (intEquals(particle.template.type, constants79[56])) {
                              if (isNonZero45(GameScene.autoMode?1:0)) {
                                 this.owner = null;
                                 "".length();
                                 if (-" ".length() > ((0x25 ^ 7 ^ (0x48 ^ 0x5c))
                                       & (65 + 108 - 143 + 120 ^ 28 + 8 - 31 + 155 ^ -" ".length()))) {
                                    return;
                                 }
                              } else {
                                 this.owner = particle;
                              }
                              scores[constants79[17]] = distance;
                              "".length();
                              if ((0x59 ^ 0x5c) <= 0) {
                                 return;
                              }
                           }
                           break particleCheck;
                        }
                     }
                     if (isZero63(pickPrimaryType?1:0) && isZero63(pickPairedTypes?1:0)
                           && isZero63(pickSecondaryType?1:0)
                           && isZero63(pickReserved?1:0)) {
                        if (isNonZero45(GameScene.autoMode?1:0)) {
                           this.owner = null;
                           "".length();
                           if (" ".length() >= "   ".length()) {
                              return;
                           }
                        } else {
                           this.owner = particle;
                        }
                        scores[constants79[17]] = distance;
                        "".length();
                        if ("  ".length() < 0) {
                           return;
                        }
                     } else if (isNonZero45(pickPrimaryType?1:0)
                           && !isSameValue(particle.template.type, constants79[56])
                           || isNonZero45(pickPairedTypes?1:0)
                           && (!isSameValue(particle.template.type, constants79[45])
                           || !isSameValue(particle.template.type, constants79[46]))
                           || isNonZero45(pickSecondaryType?1:0)
                           && !isSameValue(particle.template.type, constants79[85])
                           || isNonZero45(pickFlagged?1:0)
                           && !isZero63(particle.template.isFlagged()?1:0)
                           || isNonZero45(pickMarked?1:0)
                           && isNonZero45(particle.template.isMarked()?1:0)) {
                        if (isNonZero45(GameScene.autoMode?1:0)) {
                           this.owner = null;
                           "".length();
                           if ("   ".length() == " ".length()) {
                              return;
                           }
                        } else {
                           this.owner = particle;
                        }
                        scores[constants79[17]] = distance;
                     }
                  }
               }
               index++;
               "".length();
               if ((69 + 2 - -55 + 69 ^ 24 + 161 - 152 + 166) < (0x30 ^ 0x1e ^ (0xe ^ 0x24))) {
                  return;
               }
            }
         }

         // Slot index handed to focusTarget at the end. It stays constants79[28] when no score
         // qualifies.
         int bestKind;
         // The zone and map tests select one of two rule sets. This one widens the tile box by
         // constants79[7] on X, demands tile kind constants79[263], limits actors by zone, and may
         // resume auto mode before the final focus.
         if (isSameValue(WorldState.zoneType, constants79[17])
               && isSameValue(WorldState.mapId, constants79[256])) {
            // Tile box centred on the local player: X within halfWidth + constants79[7], and Y
            // from halfHeight + pad above the player down to halfHeight below.
            int minX = localPlayer().originX - localPlayer().getHalfWidth() - constants79[7];
            int maxX = localPlayer().originX + localPlayer().getHalfWidth() + constants79[7];
            int minY = localPlayer().originY2 - localPlayer().getHalfHeight() - pad;
            // The assignment inside the call sets right to the box's lower edge. When
            // isFlagSet(right, originY2 + constants79[37]) holds, right is replaced by originY2 +
            // constants79[37].
            if (isFlagSet(right = localPlayer().originY2
                  + localPlayer().getHalfHeight(), localPlayer().originY2 + constants79[37])) {
               right = localPlayer().originY2 + constants79[37];
            }
            // Tile stage with no held tile: scan GameScene.tiles for the nearest acceptable tile.
            if (isNull(this.anchorFocus)) {
               int index = constants79[0];
               while (isLess(index, GameScene.tiles.size())) {
                  TileRenderer3 tile = (TileRenderer3) GameScene.tiles.elementAt(index);
                  // Distance is chosen as for particles and compared against
                  // scores[constants79[0]].
                  int dx = Math.abs(localPlayer().originX - tile.tileX);
                  int dy = Math.abs(localPlayer().originY2 - tile.tileY);
                  int larger;
                  if (isFlagSet(dx, dy)) {
                     larger = dx;
                     "".length();
                     if (((0x46 ^ 0x74) & ~(0x4c ^ 0x7e)) <= -" ".length()) {
                        return;
                     }
                  } else {
                     larger = dy;
                  }
                  int distance = larger;
                  // Each listed kind is allowed only when the local player's mode passes its
                  // paired constant test. Kind constants79[263] in state constants79[5] also needs
                  // isReady(), and in autoMode lockState must pass against constants79[17]. This
                  // branch additionally requires isSameValue(kind, constants79[263]), then the
                  // box, state and score checks.
                  if ((!intEquals(tile.kind, constants79[191])
                        || isSameValue(localPlayer().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[76])
                        || isSameValue(localPlayer().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[257])
                        || isSameValue(localPlayer().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[77])
                        || isSameValue(localPlayer().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[258])
                        || isSameValue(localPlayer().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[259])
                        || isSameValue(localPlayer().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[260])
                        || isSameValue(localPlayer().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[261])
                        || isSameValue(localPlayer().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[262])
                        || isSameValue(localPlayer().mode, constants79[2]))
                        && (!intEquals(tile.kind, constants79[263])
                        || !intEquals(tile.state, constants79[5])
                        || isNonZero45(tile.isReady()?1:0)) && (!isNonZero45(GameScene.autoMode?1:0)
                        || isSameValue(tile.lockState, constants79[17]))
                        && isSameValue(tile.kind, constants79[263])
                        && isAbove(minX, tile.tileX) && isAbove(tile.tileX, maxX)
                        && isAbove(minY, tile.tileY)
                        && isAbove(tile.tileY, right)
                        && isNonZero45(tile.state)
                        && isSameValue(tile.state, constants79[9])
                        && (!isNonNull(this.anchorFocus) || isLess(distance, scores[constants79[0]]))) {
                     // An accepted tile is stored even in autoMode, unlike a particle.
                     this.anchorFocus = tile;
                     scores[constants79[0]] = distance;
                  }
                  index++;
                  "".length();
                  if (null != null) {
                     return;
                  }
               }
            } else {
               // A held tile that still passes its state tests and lies in the box is kept, and
               // the call ends through focusTarget with the tile slot.
               if (isSameValue(this.anchorFocus.state, constants79[9])
                     && isNonZero45(this.anchorFocus.state)
                     && isAbove(minX, this.anchorFocus.tileX)
                     && isAbove(this.anchorFocus.tileX, maxX)
                     && isAbove(minY, this.anchorFocus.tileY)
                     && isAbove(this.anchorFocus.tileY, right)) {
                  focusTarget(constants79[0]);
                  return;
               }
               // Otherwise it is dropped and the tiles are rescanned. The kind/mode list here
               // differs from the first scan: constants79[258], [77] and [259] are each tested
               // against two modes, and [260] to [262] do not appear.
               this.anchorFocus = null;
               int index = constants79[0];
               while (isLess(index, GameScene.tiles.size())) {
                  TileRenderer3 tile = (TileRenderer3) GameScene.tiles.elementAt(index);
                  int dx = Math.abs(localPlayer().originX - tile.tileX);
                  int dy = Math.abs(localPlayer().originY2 - tile.tileY);
                  int larger;
                  if (isFlagSet(dx, dy)) {
                     larger = dx;
                     "".length();
                     if (((0xa2 ^ 0x9b) & ~(0x4c ^ 0x75)) != ((0x99 ^ 0xa1) & ~(0x94 ^ 0xac))) {
                        return;
                     }
                  } else {
                     larger = dy;
                  }
                  int distance = larger;
                  if ((!intEquals(tile.kind, constants79[191])
                        || isSameValue(localPlayer().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[258])
                        || isSameValue(localPlayer().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[76])
                        || isSameValue(localPlayer().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[257])
                        || isSameValue(localPlayer().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[77])
                        || isSameValue(localPlayer().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[259])
                        || isSameValue(localPlayer().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[258])
                        || isSameValue(localPlayer().mode, constants79[2]))
                        && (!intEquals(tile.kind, constants79[77])
                        || isSameValue(localPlayer().mode, constants79[2]))
                        && (!intEquals(tile.kind, constants79[259])
                        || isSameValue(localPlayer().mode, constants79[2]))
                        && (!intEquals(tile.kind, constants79[263])
                        || !intEquals(tile.state, constants79[5])
                        || isNonZero45(tile.isReady()?1:0)) && (!isNonZero45(GameScene.autoMode?1:0)
                        || isSameValue(tile.lockState, constants79[17]))
                        && isSameValue(tile.kind, constants79[263])
                        && isAbove(minX, tile.tileX) && isAbove(tile.tileX, maxX)
                        && isAbove(minY, tile.tileY)
                        && isAbove(tile.tileY, right)
                        && isNonZero45(tile.state)
                        && isSameValue(tile.state, constants79[9])
                        && (!isNonNull(this.anchorFocus) || isLess(distance, scores[constants79[0]]))) {
                     this.anchorFocus = tile;
                     scores[constants79[0]] = distance;
                  }
                  index++;
                  "".length();
                  if (null != null) {
                     return;
                  }
               }
            }
            // Actor box: X within constants79[264] and Y within constants79[37] of the local
            // player. When the held actor's template.type equals constants79[11], the box becomes
            // X within constants79[33] and Y within constants79[7]. The box set here is used only
            // to re-check the held actor.
            int rangeLeft = localPlayer().originX - constants79[264];
            int rangeRight = localPlayer().originX + constants79[264];
            int rangeTop = localPlayer().originY2 - constants79[37];
            right = localPlayer().originY2 + constants79[37];
            if (isNonNull(this.anchor)
                  && intEquals(this.anchor.template.type, constants79[11])) {
               rangeLeft = localPlayer().originX - constants79[33];
               rangeRight = localPlayer().originX + constants79[33];
               rangeTop = localPlayer().originY2 - constants79[7];
               right = localPlayer().originY2 + constants79[7];
            }
            // Actor stage with no held actor: only actors whose state passes the constants79[53]
            // test are measured, and only while zoneType passes the constants79[9] test.
            if (isNull(this.anchor)) {
               int index = constants79[0];
               while (isLess(index, GameScene.actors.size())) {
                  Actor5 actor;
                  if (isSameValue((actor = (Actor5) GameScene.actors.elementAt(index)).state,
                        constants79[53]) && isSameValue(WorldState.zoneType, constants79[9])) {
                     int dx = Math.abs(localPlayer().originX - actor.originX);
                     int dy = Math.abs(localPlayer().originY2 - actor.originY2);
                     int larger;
                     if (isFlagSet(dx, dy)) {
                        larger = dx;
                        "".length();
                        if ((0xfe ^ 0xa1 ^ (0x40 ^ 0x1a)) == 0) {
                           return;
                        }
                     } else {
                        larger = dy;
                     }
                     int distance = larger;
                     // The range variables are recomputed per actor from that actor's own type.
                     // After the loop they hold the last measured actor's box, which the character
                     // stage reuses.
                     rangeLeft = localPlayer().originX - constants79[264];
                     rangeRight = localPlayer().originX + constants79[264];
                     rangeTop = localPlayer().originY2 - constants79[37];
                     right = localPlayer().originY2 + constants79[37];
                     if (intEquals(actor.template.type, constants79[11])) {
                        rangeLeft = localPlayer().originX - constants79[33];
                        rangeRight = localPlayer().originX + constants79[33];
                        rangeTop = localPlayer().originY2 - constants79[7];
                        right = localPlayer().originY2 + constants79[7];
                     }
                     if (isAbove(rangeLeft, actor.originX) && isAbove(actor.originX, rangeRight)
                           && isAbove(rangeTop, actor.originY2)
                           && isAbove(actor.originY2, right)
                           && (!isNonNull(this.anchor) || isLess(distance, scores[constants79[9]]))) {
                        // In autoMode, with stateCode equal to constants79[9], the first actor
                        // that would be chosen ends the whole actor scan instead, because break
                        // leaves the while loop; no actor is stored.
                        if (isNonZero45(GameScene.autoMode?1:0)
                              && intEquals(GameScene.stateCode, constants79[9])) {
                           "".length();
                           if ("   ".length() > (0x6b ^ 0x30 ^ (0x1f ^ 0x40))) {
                              return;
                           }
                           break;
                        }
                        this.anchor = actor;
                        scores[constants79[9]] = distance;
                     }
                  }
                  index++;
                  "".length();
                  if ((0x76 ^ 0x72) != (0x2e ^ 0x2a)) {
                     return;
                  }
               }
            } else {
               // A held actor still inside the box for its type is kept, and the call ends through
               // focusTarget with the actor slot.
               if (isAbove(rangeLeft, this.anchor.originX)
                     && isAbove(this.anchor.originX, rangeRight)
                     && isAbove(rangeTop, this.anchor.originY2)
                     && isAbove(this.anchor.originY2, right)) {
                  focusTarget(constants79[9]);
                  return;
               }
               // Otherwise resetAnchor() runs, followed by the same scan as in the no-actor case,
               // including the autoMode break.
               resetAnchor();
               int index = constants79[0];
               while (isLess(index, GameScene.actors.size())) {
                  Actor5 actor;
                  if (isSameValue((actor = (Actor5) GameScene.actors.elementAt(index)).state,
                        constants79[53]) && isSameValue(WorldState.zoneType, constants79[9])) {
                     int dx = Math.abs(localPlayer().originX - actor.originX);
                     int dy = Math.abs(localPlayer().originY2 - actor.originY2);
                     int larger;
                     if (isFlagSet(dx, dy)) {
                        larger = dx;
                        "".length();
                        if ("   ".length() >= (0xbd ^ 0xb9)) {
                           return;
                        }
                     } else {
                        larger = dy;
                     }
                     int distance = larger;
                     rangeLeft = localPlayer().originX - constants79[264];
                     rangeRight = localPlayer().originX + constants79[264];
                     rangeTop = localPlayer().originY2 - constants79[37];
                     right = localPlayer().originY2 + constants79[37];
                     if (intEquals(actor.template.type, constants79[11])) {
                        rangeLeft = localPlayer().originX - constants79[33];
                        rangeRight = localPlayer().originX + constants79[33];
                        rangeTop = localPlayer().originY2 - constants79[7];
                        right = localPlayer().originY2 + constants79[7];
                     }
                     if (isAbove(rangeLeft, actor.originX) && isAbove(actor.originX, rangeRight)
                           && isAbove(rangeTop, actor.originY2)
                           && isAbove(actor.originY2, right)
                           && (!isNonNull(this.anchor) || isLess(distance, scores[constants79[9]]))) {
                        if (isNonZero45(GameScene.autoMode?1:0)
                              && intEquals(GameScene.stateCode, constants79[9])) {
                           "".length();
                           if ("  ".length() == 0) {
                              return;
                           }
                           break;
                        }
                        this.anchor = actor;
                        scores[constants79[9]] = distance;
                     }
                  }
                  index++;
                  "".length();
                  if (" ".length() >= "  ".length()) {
                     return;
                  }
               }
            }
            // Character stage with no held character. The candidate must lack visible4, pass the
            // state tests against constants79[53], [22] and [1], not be flipped, and have rank
            // isLess constants79[28]. This character's cooldown and radius must also pass
            // isZero63, or nothing is picked at all.
            if (isNull(this.hoveredNode)) {
               int index = constants79[0];
               while (isLess(index, GameScene.characters.size())) {
                  GameCharacter other;
                  if (isZero63((other = (GameCharacter) GameScene.characters.elementAt(index)).visible4?1:0)
                        && isSameValue(other.state, constants79[53])
                        && isZero63(other.flipped?1:0)
                        && isLess(other.rank, constants79[28])
                        && isZero63(this.cooldown) && isZero63(this.radius)
                        && isSameValue(other.state, constants79[22])
                        && isSameValue(other.state, constants79[1])) {
                     int dx = Math.abs(localPlayer().originX - other.originX);
                     int dy = Math.abs(localPlayer().originY2 - other.originY2);
                     int larger;
                     if (isFlagSet(dx, dy)) {
                        larger = dx;
                        "".length();
                        if (-"  ".length() > 0) {
                           return;
                        }
                     } else {
                        larger = dy;
                     }
                     int distance = larger;
                     // The range uses rangeLeft, rangeRight, rangeTop and right as left behind by
                     // the actor stage.
                     if (isAbove(rangeLeft, other.originX) && isAbove(other.originX, rangeRight)
                           && isAbove(rangeTop, other.originY2)
                           && isAbove(other.originY2, right)
                           && (!isNonNull(this.hoveredNode) || isLess(distance, scores[constants79[12]]))) {
                        // A chosen character is stored even in autoMode; the character stage has
                        // no autoMode exception.
                        this.hoveredNode = other;
                        scores[constants79[12]] = distance;
                     }
                  }
                  index++;
                  "".length();
                  if ("  ".length() < 0) {
                     return;
                  }
               }
            } else {
               // A held character is kept if it is still inside that range, passes the
               // constants79[53] test and is not flipped. The [22] and [1] state tests and the
               // rank test are not repeated here.
               if (isAbove(rangeLeft, this.hoveredNode.originX)
                     && isAbove(this.hoveredNode.originX, rangeRight)
                     && isAbove(rangeTop, this.hoveredNode.originY2)
                     && isAbove(this.hoveredNode.originY2, right)
                     && isSameValue(this.hoveredNode.state, constants79[53])
                     && isZero63(this.hoveredNode.flipped?1:0)) {
                  focusTarget(constants79[12]);
                  return;
               }
               // The rescan differs from the first scan only in requiring isNegative(rank) instead
               // of isLess(rank, constants79[28]).
               this.hoveredNode = null;
               int index = constants79[0];
               while (isLess(index, GameScene.characters.size())) {
                  GameCharacter other;
                  if (isZero63((other = (GameCharacter) GameScene.characters.elementAt(index)).visible4?1:0)
                        && isSameValue(other.state, constants79[53])
                        && isZero63(other.flipped?1:0) && isNegative(other.rank)
                        && isZero63(this.cooldown) && isZero63(this.radius)
                        && isSameValue(other.state, constants79[22])
                        && isSameValue(other.state, constants79[1])) {
                     int dx = Math.abs(localPlayer().originX - other.originX);
                     int dy = Math.abs(localPlayer().originY2 - other.originY2);
                     int larger;
                     if (isFlagSet(dx, dy)) {
                        larger = dx;
                        "".length();
                        if (-(0x30 ^ 0x35) >= 0) {
                           return;
                        }
                     } else {
                        larger = dy;
                     }
                     int distance = larger;
                     if (isAbove(rangeLeft, other.originX) && isAbove(other.originX, rangeRight)
                           && isAbove(rangeTop, other.originY2)
                           && isAbove(other.originY2, right)
                           && (!isNonNull(this.hoveredNode) || isLess(distance, scores[constants79[12]]))) {
                        this.hoveredNode = other;
                        scores[constants79[12]] = distance;
                     }
                  }
                  index++;
                  "".length();
                  if ("  ".length() == 0) {
                     return;
                  }
               }
            }
            // Choose the winning slot. The first score passing isSameValue against constants79[28]
            // becomes the candidate, and a later score replaces it only if it is isLess than the
            // candidate's score and passes the same test. Example: scores 5, 9, 3, 7, all passing,
            // select slot 2.
            bestKind = constants79[28];
            int slot = constants79[0];
            while (isLess(slot, scores.length)) {
               if (intEquals(bestKind, constants79[28])) {
                  if (isSameValue(scores[slot], constants79[28])) {
                     bestKind = slot;
                     "".length();
                     if (null != null) {
                        return;
                     }
                  }
               } else if (isLess(scores[slot], scores[bestKind]) && isSameValue(scores[slot], constants79[28])) {
                  bestKind = slot;
               }
               slot++;
               "".length();
               if (null != null) {
                  return;
               }
            }
            // In autoMode, with stateCode equal to constants79[9] and the current scene not busy,
            // GameScene.resumeAuto() is called before the final focusTarget.
            if (isNonZero45(GameScene.autoMode?1:0) && intEquals(GameScene.stateCode, constants79[9])
                  && isZero63(GameScene.current().busy?1:0)) {
               GameScene.resumeAuto();
               "".length();
               if ((0x8e ^ 0x8b) <= 0) {
                  return;
               }
            }
         } else {
            // Other rule set: the tile box has no extra constants79[7] on X, no tile kind is
            // required, and actors are taken regardless of zone.
            int minX = localPlayer().originX - localPlayer().getHalfWidth();
            int maxX = localPlayer().originX + localPlayer().getHalfWidth();
            int minY = localPlayer().originY2 - localPlayer().getHalfHeight() - pad;
            if (isFlagSet(right = localPlayer().originY2
                  + localPlayer().getHalfHeight(), localPlayer().originY2 + constants79[37])) {
               right = localPlayer().originY2 + constants79[37];
            }
            // Tile stage with no held tile: same box, state, lock and score rules as the special
            // branch.
            if (isNull(this.anchorFocus)) {
               int index = constants79[0];
               while (isLess(index, GameScene.tiles.size())) {
                  TileRenderer3 tile = (TileRenderer3) GameScene.tiles.elementAt(index);
                  int dx = Math.abs(localPlayer().originX - tile.tileX);
                  int dy = Math.abs(localPlayer().originY2 - tile.tileY);
                  int larger;
                  if (isFlagSet(dx, dy)) {
                     larger = dx;
                     "".length();
                     if (((0x18 ^ 0x2a) & ~(0x4d ^ 0x7f)) > 0) {
                        return;
                     }
                  } else {
                     larger = dy;
                  }
                  int distance = larger;
                  // The kind/mode gating matches the special branch's first scan, minus the kind
                  // constants79[263] requirement. Both scans in this branch use this same list.
                  if ((!intEquals(tile.kind, constants79[191])
                        || isSameValue(localPlayer().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[258])
                        || isSameValue(localPlayer().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[76])
                        || isSameValue(localPlayer().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[257])
                        || isSameValue(localPlayer().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[77])
                        || isSameValue(localPlayer().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[259])
                        || isSameValue(localPlayer().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[260])
                        || isSameValue(localPlayer().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[261])
                        || isSameValue(localPlayer().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[262])
                        || isSameValue(localPlayer().mode, constants79[2]))
                        && (!intEquals(tile.kind, constants79[263])
                        || !intEquals(tile.state, constants79[5])
                        || isNonZero45(tile.isReady()?1:0)) && (!isNonZero45(GameScene.autoMode?1:0)
                        || isSameValue(tile.lockState, constants79[17]))
                        && isAbove(minX, tile.tileX) && isAbove(tile.tileX, maxX)
                        && isAbove(minY, tile.tileY)
                        && isAbove(tile.tileY, right)
                        && isNonZero45(tile.state)
                        && isSameValue(tile.state, constants79[9])
                        && (!isNonNull(this.anchorFocus) || isLess(distance, scores[constants79[0]]))) {
                     this.anchorFocus = tile;
                     scores[constants79[0]] = distance;
                  }
                  index++;
                  "".length();
                  if (-"   ".length() >= 0) {
                     return;
                  }
               }
            } else {
               // A held tile that still passes its state tests and lies in the narrower box is
               // kept, and the call ends through focusTarget with the tile slot.
               if (isSameValue(this.anchorFocus.state, constants79[9])
                     && isNonZero45(this.anchorFocus.state)
                     && isAbove(minX, this.anchorFocus.tileX)
                     && isAbove(this.anchorFocus.tileX, maxX)
                     && isAbove(minY, this.anchorFocus.tileY)
                     && isAbove(this.anchorFocus.tileY, right)) {
                  focusTarget(constants79[0]);
                  return;
               }
               // Otherwise it is dropped and the tiles are rescanned with the same rules as the
               // first scan in this branch.
               this.anchorFocus = null;
               int index = constants79[0];
               while (isLess(index, GameScene.tiles.size())) {
                  TileRenderer3 tile = (TileRenderer3) GameScene.tiles.elementAt(index);
                  int dx = Math.abs(localPlayer().originX - tile.tileX);
                  int dy = Math.abs(localPlayer().originY2 - tile.tileY);
                  int larger;
                  if (isFlagSet(dx, dy)) {
                     larger = dx;
                     "".length();
                     if (-" ".length() == (0xb ^ 0xf)) {
                        return;
                     }
                  } else {
                     larger = dy;
                  }
                  int distance = larger;
                  if ((!intEquals(tile.kind, constants79[191])
                        || isSameValue(localPlayer().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[258])
                        || isSameValue(localPlayer().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[76])
                        || isSameValue(localPlayer().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[257])
                        || isSameValue(localPlayer().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[77])
                        || isSameValue(localPlayer().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[259])
                        || isSameValue(localPlayer().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[260])
                        || isSameValue(localPlayer().mode, constants79[4]))
                        && (!intEquals(tile.kind, constants79[261])
                        || isSameValue(localPlayer().mode, constants79[1]))
                        && (!intEquals(tile.kind, constants79[262])
                        || isSameValue(localPlayer().mode, constants79[2]))
                        && (!intEquals(tile.kind, constants79[263])
                        || !intEquals(tile.state, constants79[5])
                        || isNonZero45(tile.isReady()?1:0)) && (!isNonZero45(GameScene.autoMode?1:0)
                        || isSameValue(tile.lockState, constants79[17]))
                        && isAbove(minX, tile.tileX) && isAbove(tile.tileX, maxX)
                        && isAbove(minY, tile.tileY)
                        && isAbove(tile.tileY, right)
                        && isNonZero45(tile.state)
                        && isSameValue(tile.state, constants79[9])
                        && (!isNonNull(this.anchorFocus) || isLess(distance, scores[constants79[0]]))) {
                     this.anchorFocus = tile;
                     scores[constants79[0]] = distance;
                  }
                  index++;
                  "".length();
                  if (" ".length() >= "   ".length()) {
                     return;
                  }
               }
            }
            // Box for re-checking the held actor, chosen by its type as in the special branch.
            int rangeLeft = localPlayer().originX - constants79[264];
            int rangeRight = localPlayer().originX + constants79[264];
            int rangeTop = localPlayer().originY2 - constants79[37];
            right = localPlayer().originY2 + constants79[37];
            if (isNonNull(this.anchor)
                  && intEquals(this.anchor.template.type, constants79[11])) {
               rangeLeft = localPlayer().originX - constants79[33];
               rangeRight = localPlayer().originX + constants79[33];
               rangeTop = localPlayer().originY2 - constants79[7];
               right = localPlayer().originY2 + constants79[7];
            }
            // The scan uses the per-actor scanLeft, scanRight and scanTop, so rangeLeft to
            // rangeTop keep the held-actor values. right is still overwritten for each measured
            // actor.
            if (isNull(this.anchor)) {
               int index = constants79[0];
               while (isLess(index, GameScene.actors.size())) {
                  Actor5 actor;
                  if (isSameValue((actor = (Actor5) GameScene.actors.elementAt(index)).state,
                        constants79[53])) {
                     int dx = Math.abs(localPlayer().originX - actor.originX);
                     int dy = Math.abs(localPlayer().originY2 - actor.originY2);
                     int larger;
                     if (isFlagSet(dx, dy)) {
                        larger = dx;
                        "".length();
                        if ((" ".length() & ~" ".length()) != 0) {
                           return;
                        }
                     } else {
                        larger = dy;
                     }
                     int distance = larger;
                     int scanLeft = localPlayer().originX - constants79[264];
                     int scanRight = localPlayer().originX + constants79[264];
                     int scanTop = localPlayer().originY2 - constants79[37];
                     right = localPlayer().originY2 + constants79[37];
                     if (intEquals(actor.template.type, constants79[11])) {
                        scanLeft = localPlayer().originX - constants79[33];
                        scanRight = localPlayer().originX + constants79[33];
                        scanTop = localPlayer().originY2 - constants79[7];
                        right = localPlayer().originY2 + constants79[7];
                     }
                     if (isAbove(scanLeft, actor.originX) && isAbove(actor.originX, scanRight)
                           && isAbove(scanTop, actor.originY2)
                           && isAbove(actor.originY2, right)
                           && (!isNonNull(this.anchor) || isLess(distance, scores[constants79[9]]))) {
                        // Same autoMode early break as in the special branch: the scan ends at the
                        // first actor that would be chosen, and none is stored.
                        if (isNonZero45(GameScene.autoMode?1:0)
                              && intEquals(GameScene.stateCode, constants79[9])) {
                           "".length();
                           if (null != null) {
                              return;
                           }
                           break;
                        }
                        this.anchor = actor;
                        scores[constants79[9]] = distance;
                     }
                  }
                  index++;
                  "".length();
                  if ("  ".length() <= -" ".length()) {
                     return;
                  }
               }
            } else {
               if (isAbove(rangeLeft, this.anchor.originX)
                     && isAbove(this.anchor.originX, rangeRight)
                     && isAbove(rangeTop, this.anchor.originY2)
                     && isAbove(this.anchor.originY2, right)) {
                  // A held actor still inside its box is kept, and the call ends with the actor
                  // slot.
                  focusTarget(constants79[9]);
                  return;
               }
               // Otherwise resetAnchor() runs, and the actors are rescanned under the same rules
               // as the no-actor scan.
               resetAnchor();
               int index = constants79[0];
               while (isLess(index, GameScene.actors.size())) {
                  Actor5 actor;
                  if (isSameValue((actor = (Actor5) GameScene.actors.elementAt(index)).state,
                        constants79[53])) {
                     int dx = Math.abs(localPlayer().originX - actor.originX);
                     int dy = Math.abs(localPlayer().originY2 - actor.originY2);
                     int larger;
                     if (isFlagSet(dx, dy)) {
                        larger = dx;
                        "".length();
                        if (((0x34 ^ 0x1e) & ~(0x9b ^ 0xb1)) >= " ".length()) {
                           return;
                        }
                     } else {
                        larger = dy;
                     }
                     int distance = larger;
                     int scanLeft = localPlayer().originX - constants79[264];
                     int scanRight = localPlayer().originX + constants79[264];
                     int scanTop = localPlayer().originY2 - constants79[37];
                     right = localPlayer().originY2 + constants79[37];
                     if (intEquals(actor.template.type, constants79[11])) {
                        scanLeft = localPlayer().originX - constants79[33];
                        scanRight = localPlayer().originX + constants79[33];
                        scanTop = localPlayer().originY2 - constants79[7];
                        right = localPlayer().originY2 + constants79[7];
                     }
                     if (isAbove(scanLeft, actor.originX) && isAbove(actor.originX, scanRight)
                           && isAbove(scanTop, actor.originY2)
                           && isAbove(actor.originY2, right)
                           && (!isNonNull(this.anchor) || isLess(distance, scores[constants79[9]]))) {
                        if (isNonZero45(GameScene.autoMode?1:0)
                              && intEquals(GameScene.stateCode, constants79[9])) {
                           "".length();
                           if ("   ".length() != "   ".length()) {
                              return;
                           }
                           break;
                        }
                        this.anchor = actor;
                        scores[constants79[9]] = distance;
                     }
                  }
                  index++;
                  "".length();
                  if (-" ".length() == ((0x14 ^ 0x2b) & ~(0x5b ^ 0x64))) {
                     return;
                  }
               }
            }
            // Character box: X within constants79[59] and Y within constants79[37] of the local
            // player. It is used both for the held character and for the scans, replacing whatever
            // the actor stage left in right.
            int charLeft = localPlayer().originX - constants79[59];
            int charRight = localPlayer().originX + constants79[59];
            int charTop = localPlayer().originY2 - constants79[37];
            right = localPlayer().originY2 + constants79[37];
            // Character stage with no held character. The labelled block below rejects a candidate
            // with break characterCheck before it is measured.
            if (isNull(this.hoveredNode)) {
               int index = constants79[0];
               while (isLess(index, GameScene.characters.size())) {
                  characterCheck: {
                     GameCharacter other;
                     if (isZero63((other = (GameCharacter) GameScene.characters.elementAt(index)).visible4?1:0)) {
                        // On map constants79[256], a candidate needs the state tests against [53]
                        // and [22], no flip, and the same mode as instance; this character's
                        // cooldown and radius must also be zero. A state equal to constants79[1]
                        // then rejects it.
                        if (isSameValue(WorldState.mapId, constants79[256])) {
                           if (!isSameValue(other.state, constants79[53])
                                 || !isZero63(other.flipped?1:0)
                                 || !isSameValue(other.mode, instance.mode)
                                 || !isZero63(this.cooldown) || !isZero63(this.radius)
                                 || !isSameValue(other.state, constants79[22])) {
                              break characterCheck;
                           }
                           if (intEquals(other.state, constants79[1])) {
                              "".length();
                              if (" ".length() == -" ".length()) {
                                 return;
                              }
                              break characterCheck;
                           }
                        } else {
                           // Elsewhere, state [53], no flip and a zero cooldown are required, and
                           // a non-zero radius on this character rejects every candidate.
                           if (!isSameValue(other.state, constants79[53])
                                 || !isZero63(other.flipped?1:0) || !isZero63(this.cooldown)) {
                              break characterCheck;
                           }
                           if (isNonZero45(this.radius)) {
                              "".length();
                              if ((0x8e ^ 0x8a) == "   ".length()) {
                                 return;
                              }
                              break characterCheck;
                           }
                           // When instance.controller.count equals constants79[2], candidates of
                           // any mode are allowed. Same-mode ones need state intEquals
                           // constants79[22], others need the isSameValue test, and in both cases
                           // a second test against constants79[1] rejects.
                           if (intEquals(instance.controller.count, constants79[2])) {
                              if (intEquals(instance.mode, other.mode)) {
                                 if (!intEquals(other.state, constants79[22])) {
                                    break characterCheck;
                                 }
                                 if (isSameValue(other.state, constants79[1])) {
                                    "".length();
                                    if (-" ".length() > 0) {
                                       return;
                                    }
                                    break characterCheck;
                                 }
                              } else {
                                 if (!isSameValue(other.state, constants79[22])) {
                                    break characterCheck;
                                 }
                                 if (intEquals(other.state, constants79[1])) {
                                    "".length();
                                    if (-"  ".length() > 0) {
                                       return;
                                    }
                                    break characterCheck;
                                 }
                              }
                           } else {
                              // Otherwise the candidate must share instance's mode and pass the
                              // constants79[22] state test. A state equal to constants79[1]
                              // rejects it.
                              if (!isSameValue(instance.mode, other.mode)
                                    || !isSameValue(other.state, constants79[22])) {
                                 break characterCheck;
                              }
                              if (intEquals(other.state, constants79[1])) {
                                 "".length();
                                 if (null != null) {
                                    return;
                                 }
                                 break characterCheck;
                              }
                           }
                        }
                        // A candidate that survived the rules is measured like every other target
                        // and compared against scores[constants79[12]].
                        int dx = Math.abs(localPlayer().originX - other.originX);
                        int dy = Math.abs(localPlayer().originY2 - other.originY2);
                        int larger;
                        if (isFlagSet(dx, dy)) {
                           larger = dx;
                           "".length();
                           if (((0x5f ^ 0x70) & ~(0x77 ^ 0x58)) < ((0x38 ^ 0x74) & ~(0x58 ^ 0x14))) {
                              return;
                           }
                        } else {
                           larger = dy;
                        }
                        int distance = larger;
                        if (isAbove(charLeft, other.originX) && isAbove(other.originX, charRight)
                              && isAbove(charTop, other.originY2)
                              && isAbove(other.originY2, right)
                              && (!isNonNull(this.hoveredNode) || isLess(distance, scores[constants79[12]]))) {
                           this.hoveredNode = other;
                           scores[constants79[12]] = distance;
                        }
                     }
                  }
                  index++;
                  "".length();
                  if ("   ".length() == -" ".length()) {
                     return;
                  }
               }
            } else {
               // The held character is kept only if it is in the box, passes the [53], [22] and
               // [1] state tests and is not flipped. The mode and instance rules of the scan are
               // not re-checked.
               if (isAbove(charLeft, this.hoveredNode.originX)
                     && isAbove(this.hoveredNode.originX, charRight)
                     && isAbove(charTop, this.hoveredNode.originY2)
                     && isAbove(this.hoveredNode.originY2, right)
                     && isSameValue(this.hoveredNode.state, constants79[53])
                     && isZero63(this.hoveredNode.flipped?1:0)
                     && isSameValue(this.hoveredNode.state, constants79[22])
                     && isSameValue(this.hoveredNode.state, constants79[1])) {
                  focusTarget(constants79[12]);
                  return;
               }
               // Otherwise it is dropped, and the characters are rescanned under exactly the same
               // rules as the first scan.
               this.hoveredNode = null;
               int index = constants79[0];
               while (isLess(index, GameScene.characters.size())) {
                  characterCheck: {
                     GameCharacter other;
                     if (isZero63((other = (GameCharacter) GameScene.characters.elementAt(index)).visible4?1:0)) {
                        if (isSameValue(WorldState.mapId, constants79[256])) {
                           if (!isSameValue(other.state, constants79[53])
                                 || !isZero63(other.flipped?1:0)
                                 || !isSameValue(other.mode, instance.mode)
                                 || !isZero63(this.cooldown) || !isZero63(this.radius)
                                 || !isSameValue(other.state, constants79[22])) {
                              break characterCheck;
                           }
                           if (intEquals(other.state, constants79[1])) {
                              "".length();
                              if ((0x16 ^ 0x12) < "   ".length()) {
                                 return;
                              }
                              break characterCheck;
                           }
                        } else {
                           if (!isSameValue(other.state, constants79[53])
                                 || !isZero63(other.flipped?1:0) || !isZero63(this.cooldown)) {
                              break characterCheck;
                           }
                           if (isNonZero45(this.radius)) {
                              "".length();
                              if ("  ".length() <= 0) {
                                 return;
                              }
                              break characterCheck;
                           }
                           if (intEquals(instance.controller.count, constants79[2])) {
                              if (intEquals(instance.mode, other.mode)) {
                                 if (!intEquals(other.state, constants79[22])) {
                                    break characterCheck;
                                 }
                                 if (isSameValue(other.state, constants79[1])) {
                                    "".length();
                                    if ("   ".length() <= ((117 + 107 - 71 + 4 ^ 7 + 155 - -6 + 14)
                                          & (0xa4 ^ 0xaf ^ (0x15 ^ 0x35) ^ -" ".length()))) {
                                       return;
                                    }
                                    break characterCheck;
                                 }
                              } else {
                                 if (!isSameValue(other.state, constants79[22])) {
                                    break characterCheck;
                                 }
                                 if (intEquals(other.state, constants79[1])) {
                                    "".length();
                                    if (null != null) {
                                       return;
                                    }
                                    break characterCheck;
                                 }
                              }
                           } else {
                              if (!isSameValue(instance.mode, other.mode)
                                    || !isSameValue(other.state, constants79[22])) {
                                 break characterCheck;
                              }
                              if (intEquals(other.state, constants79[1])) {
                                 "".length();
                                 if (((0x9a ^ 0xc7) & ~(0xcc ^ 0x91)) != 0) {
                                    return;
                                 }
                                 break characterCheck;
                              }
                           }
                        }
                        // Same measurement and nearer-than-score guard as the first character
                        // scan.
                        int dx = Math.abs(localPlayer().originX - other.originX);
                        int dy = Math.abs(localPlayer().originY2 - other.originY2);
                        int larger;
                        if (isFlagSet(dx, dy)) {
                           larger = dx;
                           "".length();
                           if (-" ".length() >= 0) {
                              return;
                           }
                        } else {
                           larger = dy;
                        }
                        int distance = larger;
                        if (isAbove(charLeft, other.originX) && isAbove(other.originX, charRight)
                              && isAbove(charTop, other.originY2)
                              && isAbove(other.originY2, right)
                              && (!isNonNull(this.hoveredNode) || isLess(distance, scores[constants79[12]]))) {
                           this.hoveredNode = other;
                           scores[constants79[12]] = distance;
                        }
                     }
                  }
                  index++;
                  "".length();
                  if (-"  ".length() >= 0) {
                     return;
                  }
               }
            }
            // Same winner selection as in the special branch, over the same shared scores row.
            bestKind = constants79[28];
            int slot = constants79[0];
            while (isLess(slot, scores.length)) {
               if (intEquals(bestKind, constants79[28])) {
                  if (isSameValue(scores[slot], constants79[28])) {
                     bestKind = slot;
                     "".length();
                     if (((0xd5 ^ 0xc7 ^ (0x25 ^ 0x29)) & (0xec ^ 0x95 ^ (0x44 ^ 0x23) ^ -" ".length()))
                           == (0xd ^ 0x15 ^ (0x20 ^ 0x3c))) {
                        return;
                     }
                  }
               } else if (isLess(scores[slot], scores[bestKind]) && isSameValue(scores[slot], constants79[28])) {
                  bestKind = slot;
               }
               slot++;
               "".length();
               if ("   ".length() == ((34 + 86 - -24 + 52 ^ 108 + 98 - 162 + 111)
                     & (0x2b ^ 5 ^ (0x30 ^ 0x41) ^ -" ".length()))) {
                  return;
               }
            }
         }
         // Reached only when no stage returned early. bestKind may still be constants79[28] if no
         // score qualified, and that value is what focusTarget then receives.
         focusTarget(bestKind);
      }
   }
}
