/*
 * Runs an automated turn sequence over the singleton Entity2's slot tables. runTurns repeatedly
 * picks the eligible slot with the lowest position. It either hands that position to collectUnits
 * or maps it to an offset window, and when the summed cost of matching active entries reaches the
 * ratio limit it sends a selection through Audio and removes the used entries from activeSlots.
 * collectUnits totals a per-position requirement for every eligible unit at one position, then
 * either processes each unit the same way or falls back to applyEffect, which sends active entries
 * grouped by offset in batches. All methods read the shared constants table, change static fields
 * on Table and CommandHandler2, and block the calling thread with sleeps.
 */
package unnamed;

public class BattleRunner {
   /**
    * Holds 27 ints set once by initConstants. Every numeric literal in the methods is read from it
    * by index, for example constants[0] is 0 and constants[1] is 1, so changing one entry changes
    * every place that index is used.
    */
   private static int[] constants;

   static {
      // Runs at class load, so constants is filled before any static method reads it; without it
      // the first lookup would throw NullPointerException.
      initConstants();
   }

   /**
    * This and the other small helpers each return the result of one primitive operator and have no
    * side effects.
    */
   private static boolean isGreater(int left, int right) {
      return left > right;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   private static boolean isGreaterOrEqual(int left, int right) {
      return left >= right;
   }

   /**
    * Repeats whole rounds until an exit is reached: no eligible slot, a position handled by
    * collectUnits, a failed cost or limit test, a missing target, a disabled option, the target
    * slot left empty, or Refresher not ready. Each round clears used entries from activeSlots, so
    * the next round's scans no longer see them.
    */
   static void runTurns() {
      while (true) {
         // Pick the eligible slot with the lowest position.
         int index = constants[0];
         TimelineEntry next;
         while (true) {
            if (isGreaterOrEqual(index, Entity2.getInstance().slots.length)) {
               next = null;
               break;
            }

            // Null slots and slots that isBlocked rejects are skipped; reaching the end of slots
            // leaves next null.
            if (!isNotNull(Entity2.getInstance().slots[index])
                  || !isNonZero(isBlocked(Entity2.getInstance().slots[index]) ? 1 : 0)) {
               index++;
               continue;
            }

            TimelineEntry lowest = Entity2.getInstance().slots[index];
            // Slots before index were already rejected, so the search for a lower position starts
            // one past it.
            int other = index + constants[1];
            while (isLess(other, Entity2.getInstance().slots.length)) {
               if (isNotNull(Entity2.getInstance().slots[other])
                     && isNonZero(isBlocked(Entity2.getInstance().slots[other]) ? 1 : 0)
                     && isLess(Entity2.getInstance().slots[other].position, lowest.position)) {
                  lowest = Entity2.getInstance().slots[other];
               }

               other++;
            }

            next = lowest;
            break;
         }

         // With nothing eligible, a set turnPending flag triggers applyEffect with offsetLimit
         // baseOffset2 - 1 and followUp true (1 != 0), and the method returns either way.
         if (isNull(next)) {
            if (isNonZero(Entity2.turnPending ? 1 : 0)) {
               applyEffect(Entity2.baseOffset2 - constants[1], constants[1] != 0);
            }

            return;
         }

         // Position 15 calls collectUnits toward offset 7 when the entry is late-stage or
         // available but not secondary, and toward offset 8 when secondary. There is no return,
         // and 15 matches none of the checks below, so it goes on with the default window 0..4.
         if (isEqual(next.position, constants[2])) {
            if ((!isZero(next.isLateStage() ? 1 : 0) || isNonZero(next.isAvailable() ? 1 : 0))
                  && isZero(next.isSecondary() ? 1 : 0)) {
               collectUnits(next.position, constants[3]);
            }

            if (isNonZero(next.isSecondary() ? 1 : 0)) {
               collectUnits(next.position, constants[4]);
            }
         }

         // Positions 11 to 14 inclusive also collect toward offset 7 and then fall through to the
         // default window 0..4, since none of them equals a later tested value.
         if (isGreaterOrEqual(next.position, constants[5]) && isLessOrEqual(next.position, constants[6])) {
            collectUnits(next.position, constants[3]);
         }

         // Positions 10 and 9 collect toward offset 6 and end the call; position 7 collects toward
         // CommandHandler2.defaultOffset and also ends it.
         if (isEqual(next.position, constants[7])) {
            collectUnits(next.position, constants[8]);
            return;
         }

         if (isEqual(next.position, constants[9])) {
            collectUnits(next.position, constants[8]);
            return;
         }

         if (isEqual(next.position, constants[3])) {
            collectUnits(next.position, CommandHandler2.defaultOffset);
            return;
         }

         // lower and upper form the inclusive offset window of active entries counted toward the
         // cost. Position 8 gives 6..7 if secondary, else 5..6; position 6 gives 4..5; 5 gives
         // 4..5 if secondary, else 4..4; 4 gives 3..4; 3 gives 2..4; 2 gives 1..4 if secondary,
         // else 0..4; any other position gives 0..4.
         int lower;
         int upper;
         if (isEqual(next.position, constants[4])) {
            if (isNonZero(next.isSecondary() ? 1 : 0)) {
               lower = constants[8];
               upper = constants[3];
            } else {
               lower = constants[10];
               upper = constants[8];
            }
         } else if (isEqual(next.position, constants[8])) {
            lower = constants[11];
            upper = constants[10];
         } else if (isEqual(next.position, constants[10])) {
            lower = constants[11];
            if (isNonZero(next.isSecondary() ? 1 : 0)) {
               upper = constants[10];
            } else {
               upper = constants[11];
            }
         } else if (isEqual(next.position, constants[11])) {
            lower = constants[12];
            upper = constants[11];
         } else if (isEqual(next.position, constants[12])) {
            lower = constants[13];
            upper = constants[11];
         } else if (isEqual(next.position, constants[13])) {
            if (isNonZero(next.isSecondary() ? 1 : 0)) {
               lower = constants[1];
            } else {
               lower = constants[0];
            }

            upper = constants[11];
         } else {
            lower = constants[0];
            upper = constants[11];
         }

         LookupEntry lookup;
         // The LookupEntry built from next supplies primary as the divisor of the cost ratio,
         // secondary as the value tested against maxLimit, and index as the ratio threshold. A
         // primary of 0 makes the integer division below throw ArithmeticException.
         int primary = (lookup = new LookupEntry(next)).primary;
         int secondary = lookup.secondary;
         int ratioLimit = lookup.index;
         int upperBound = upper;
         int lowerBound = lower;
         int costSum = constants[0];
         int slotIndex = constants[0];
         // Only entries with typeCode 26 and an offset inside the window add their costTable
         // value, so costTable must have at least upper + 1 entries.
         while (isLess(slotIndex, Entity2.getInstance().activeSlots.length)) {
            TimelineEntry entry;
            if (isNotNull(entry = Entity2.getInstance().activeSlots[slotIndex])
                  && isEqual(entry.state.typeCode, constants[14])
                  && isGreaterOrEqual(entry.state.offset, lowerBound)
                  && isLessOrEqual(entry.state.offset, upperBound)) {
               costSum += Table.costTable[entry.state.offset];
            }

            slotIndex++;
         }

         // costSum * 100 / primary is integer division before conversion to float; costSum 7 with
         // primary 3 gives 233, not 233.33. The turn stops on a ratio below ratioLimit or a
         // secondary above maxLimit, calling applyEffect with followUp false only when lower is
         // above 0.
         if (!isNonNegative(compareFloat(costSum * constants[15] / primary, ratioLimit))
               || !isLessOrEqual(secondary, Entity2.getInstance().maxLimit)) {
            if (isPositive(lower)) {
               applyEffect(lower, constants[0] != 0);
            }

            return;
         }

         // Records next.kind in Table.currentKind before the tag is sent. The round continues only
         // if CommandHandler2.frameCounter then holds a nonnegative index of a filled activeSlots
         // entry.
         Table.currentKind = next.kind;
         Audio.getInstance().sendTag(next.kind);
         TimelineEntry target;
         // Ends the round when Refresher is not ready, frameCounter is negative, or its slot is
         // empty. A nonnegative frameCounter is reset to -1 first, and if the entry it named
         // shares next's offset, that entry gets refreshSlot. Both paths return.
         if (!isNonZero(Refresher.isReady() ? 1 : 0)
               || !isNonNegative(CommandHandler2.frameCounter)
               || !isNotNull(target = Entity2.getInstance().activeSlots[CommandHandler2.frameCounter])) {
            if (isNonNegative(CommandHandler2.frameCounter)) {
               TimelineEntry previous = Entity2.getInstance().activeSlots[CommandHandler2.frameCounter];
               CommandHandler2.frameCounter = constants[16];
               if (isNotNull(previous) && isEqual(previous.state.offset, next.state.offset)) {
                  Audio.getInstance().refreshSlot(previous.kind);
                  return;
               }
            }

            return;
         }

         // Resetting frameCounter to -1 makes a later round wait for a new index; target keeps the
         // chosen entry.
         CommandHandler2.frameCounter = constants[16];
         // With the display option on, it looks up entry id 37, then 35. If neither exists, it
         // sets a Table entry, waits 100 ms, sends a short, refreshes and looks for 35 again. A
         // found entry is sent with 5 and pending state is cleared; the same block appears in
         // applyEffect and collectUnits.
         if (isNonZero(MathUtil.isOptionOn(MathUtil.displayOption) ? 1 : 0)) {
            TimelineEntry supply;
            if (isNull(supply = CheatMenu.findEntryById(constants[17]))
                  && isNull(supply = CheatMenu.findEntryById(constants[18]))) {
               Table.setEntry(constants[11], constants[0], constants[0]);
               ThreadUtil3.sleep(100L);
               Audio.getInstance().sendOptionalShort(constants[9], constants[8], constants[1]);
               Refresher.refresh();
               supply = CheatMenu.findEntryById(constants[18]);
            }

            if (isNotNull(supply)) {
               Audio.getInstance().sendBytePair2(supply.kind, constants[10]);
               MathUtil.clearPending();
            }
         }

         // Every step after this needs isOptionEnabled, so a disabled option ends the round after
         // the supply step.
         if (!isNonZero(MathUtil.isOptionEnabled(MathUtil.displayOption) ? 1 : 0)) {
            return;
         }

         Table.setEntry(constants[8], constants[0], constants[0]);
         // target becomes the active entry and is removed from activeSlots before the scan, so it
         // can't also be queued.
         Table.activeEntry = target;
         Entity2.getInstance().activeSlots[target.kind] = null;
         // queuedEntries has 18 places. The write at index queued comes before the stop at 17
         // (constants[20]), so index 17 is the highest written and at most 18 entries are queued.
         Table.queuedEntries = new TimelineEntry[constants[19]];
         int queued = constants[0];
         int spent = constants[0];
         float ratio = 0.0F;
         int scanIndex = constants[0];
         while (isLess(scanIndex, Entity2.getInstance().activeSlots.length)) {
            TimelineEntry entry;
            if (isNotNull(entry = Entity2.getInstance().activeSlots[scanIndex])
                  && isEqual(entry.state.typeCode, constants[14])
                  && isGreaterOrEqual(entry.state.offset, lower)
                  && isLessOrEqual(entry.state.offset, upper)) {
               Table.currentKind = entry.kind;
               Table.queuedEntries[queued] = entry;
               Entity2.getInstance().activeSlots[scanIndex] = null;
               // Each match is queued and removed before the test, so the entry that reaches the
               // limit is included. With primary 4, ratioLimit 50 and costs 1 then 2, the ratios
               // are 25 then 75: the second entry is queued and the scan stops.
               if (!isNegative(compareFloat(ratio = (spent += Table.costTable[entry.state.offset])
                     * constants[15] / primary, ratioLimit))) {
                  break;
               }

               if (isGreaterOrEqual(queued, constants[20])) {
                  break;
               }

               queued++;
            }

            scanIndex++;
         }

         // ratio stays 0 when nothing matched, so no selection is sent. Otherwise it waits 1 s
         // before sending and another 1 s after if Refresher is ready.
         if (isPositive(compareFloat(ratio, 0.0F))) {
            ThreadUtil3.sleep(1000L);
            Audio.getInstance().sendSelection(Table.activeEntry, Table.queuedEntries, constants[0] != 0);
            if (isNonZero(Refresher.isReady() ? 1 : 0)) {
               ThreadUtil3.sleep(1000L);
            }
         }

         if (isNonZero(Table.needsRefresh() ? 1 : 0)) {
            Table.getTable().advance();
         }

         // target's slot was cleared above and this method never refills it, so a null here ends
         // the turns.
         if (!isNotNull(Entity2.getInstance().activeSlots[target.kind])) {
            return;
         }

         Table.currentKind = target.kind;
         Audio.getInstance().refreshSlot(target.kind);
         // Repeat only while the refresher is ready, pausing between rounds.
         if (!isNonZero(Refresher.isReady() ? 1 : 0)) {
            break;
         }

         // Waits 1 s before the next round, which rereads slots and activeSlots from the start.
         ThreadUtil3.sleep(1000L);
      }
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   /**
    * Sends active entries grouped by offset below offsetLimit in power-of-two batches. This runs
    * only when CheatMenu reports a positive empty count, phaseCount exceeds 9, and some offset
    * below offsetLimit has a speed sum of at least 4. followUp adds a second stage that may move
    * toward Table slot 5, ticks the table, and sends entries whose offset equals offsetLimit, up
    * to the remaining capacity.
    */
   static void applyEffect(int offsetLimit, boolean followUp) {
      int emptyCount = CheatMenu.countEmpty();
      // optionOn is read once on entry, so the closing finishTurn depends on the option's state at
      // that moment, not after the supply step.
      int optionOn = MathUtil.isOptionOn(MathUtil.displayOption) ? 1 : 0;
      Entity2 entity = Entity2.getInstance();
      if (isPositive(emptyCount) && isGreater(entity.phaseCount, constants[9])) {
         int offset = constants[0];
         int ready;
         // ready becomes 1 at the first offset from 0 up to offsetLimit - 1 whose sumSpeedForKind
         // is at least 4; an offsetLimit of 0 or less leaves it 0 and nothing is sent.
         while (true) {
            if (isGreaterOrEqual(offset, offsetLimit)) {
               ready = constants[0];
               break;
            }

            if (!isGreaterOrEqual(CheatMenu.sumSpeedForKind(offset), constants[11])) {
               offset++;
               continue;
            }

            ready = constants[1];
            break;
         }

         if (isNonZero(ready)) {
            if (isNonZero(optionOn)) {
               TimelineEntry supply;
               if (isNull(supply = CheatMenu.findEntryById(constants[17]))
                     && isNull(supply = CheatMenu.findEntryById(constants[18]))) {
                  Table.setEntry(constants[11], constants[0], constants[0]);
                  ThreadUtil3.sleep(100L);
                  Audio.getInstance().sendOptionalShort(constants[9], constants[8], constants[1]);
                  Refresher.refresh();
                  supply = CheatMenu.findEntryById(constants[18]);
               }

               if (isNotNull(supply)) {
                  Audio.getInstance().sendBytePair2(supply.kind, constants[10]);
                  MathUtil.clearPending();
               }
            }

            if (isNonZero(MathUtil.isOptionEnabled(MathUtil.displayOption) ? 1 : 0)) {
               Table.setEntry(constants[8], constants[1], constants[1]);
               ItemList4 group = new ItemList4();
               int groupOffset = constants[0];
               groups:
               while (isLess(groupOffset, offsetLimit)) {
                  // group is reused for each offset: it is cleared, then refilled in slot order
                  // with every active entry at groupOffset, whatever its typeCode.
                  group.removeAllElements();
                  int slotIndex = constants[0];
                  while (isLess(slotIndex, entity.activeSlots.length)) {
                     TimelineEntry entry;
                     if (isNotNull(entry = entity.activeSlots[slotIndex])
                           && isEqual(entry.state.offset, groupOffset)) {
                        group.addElement(entry);
                     }

                     slotIndex++;
                  }

                  // Send the group in batches while enough members remain.
                  while (true) {
                     // A group with fewer than 4 members moves on to the next offset, and so does
                     // a group whose batches have brought it below 4.
                     if (!isGreaterOrEqual(group.size(), constants[11])) {
                        groupOffset++;
                        continue groups;
                     }

                     // batchSize doubles from 1 while level is below offsetLimit,
                     // fillLevels[level] is within maxLimit, the doubled size fits the group, and
                     // batchSize is under 16; level rises once per doubling. A group of 11 with
                     // room on every level goes 1, 2, 4, 8 and stops, since 16 exceeds 11; 16 is
                     // the largest size.
                     int batchSize = constants[1];
                     int level = groupOffset;
                     while (isLess(level, offsetLimit)
                           && isLessOrEqual(Table.fillLevels[level], entity.maxLimit)
                           && isLessOrEqual(batchSize << constants[13], group.size())
                           && isLess(batchSize, constants[23])) {
                        batchSize <<= constants[13];
                        level++;
                     }

                     // A size still at 1 means no doubling was allowed, and this ends the whole
                     // offset loop, not just the current offset.
                     if (isEqual(batchSize, constants[1])) {
                        break groups;
                     }

                     // The batch array has 24 places, so the largest size of 16 fits and the
                     // unused tail stays null.
                     Table.batch = new TimelineEntry[constants[24]];
                     int batchIndex = constants[0];
                     // Members are taken from the front of group, and each is cleared from
                     // activeSlots at index kind.
                     while (isLess(batchIndex, batchSize)) {
                        TimelineEntry entry = (TimelineEntry) group.elementAt(constants[0]);
                        Table.batch[batchIndex] = entry;
                        entity.activeSlots[entry.kind] = null;
                        group.removeElementAt(constants[0]);
                        batchIndex++;
                     }

                     Audio.getInstance().sendItems(Table.batch);
                     Refresher.flushPending();
                     // After sending, the first batch member is put back into activeSlots at its
                     // kind but not into group. The remaining members loop again, sending more
                     // batches until fewer than 4 are left.
                     if (isNotNull(Table.batch[constants[0]])) {
                        entity.activeSlots[Table.batch[constants[0]].kind] = Table.batch[constants[0]];
                     }
                  }
               }

               if (isNonZero(Table.needsRefresh() ? 1 : 0)) {
                  Table.getTable().advance();
                  ThreadUtil3.sleep(1000L);
               }

               if (isNonZero(followUp ? 1 : 0)) {
                  // With no slots2 on Entity2, sends byte 4 and clears the Refresher flags before
                  // the move check.
                  if (isNull(Entity2.getInstance().slots2)) {
                     Audio.getInstance().sendByte2(constants[11]);
                     Refresher.clearFlags();
                  }

                  // Moves to Table slot 5's coordinates when that slot exists and differs from
                  // Entity2's by more than 22 in baseX or in position2.
                  if (isNotNull(Table.getSlot(constants[10]))
                        && (!isLessOrEqual(Math.abs(Table.getSlot(constants[10]).baseX
                        - Entity2.getInstance().baseX), constants[25])
                        || isGreater(Math.abs(Table.getSlot(constants[10]).position2
                        - Entity2.getInstance().position2), constants[25]))) {
                     CheatMenu.moveTo(Table.getSlot(constants[10]).baseX, Table.getSlot(constants[10]).position2);
                  }

                  Table.getTable().tick(constants[11]);
                  int slotIndex = constants[0];
                  // capacity limits how many entries at exactly offsetLimit get sendByteCode; once
                  // it reaches 0, the scan runs to the end without sending.
                  int capacity = CheatMenu.remainingCapacity();
                  while (isLess(slotIndex, Entity2.getInstance().activeSlots.length)) {
                     TimelineEntry entry;
                     if (isNotNull(entry = Entity2.getInstance().activeSlots[slotIndex])
                           && isEqual(entry.state.offset, offsetLimit) && isPositive(capacity)) {
                        Audio.getInstance().sendByteCode(entry.kind);
                        capacity--;
                     }

                     slotIndex++;
                  }
               }

               // sendReset runs whenever the enabled check passed, with or without followUp;
               // finishTurn needs optionOn as it was read on entry.
               Audio.getInstance().sendReset();
               if (isNonZero(optionOn)) {
                  BaseTask.finishTurn();
               }
            }
         }
      }
   }

   private static boolean isLessOrEqual(int left, int right) {
      return left <= right;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   /**
    * Returns 1, 0 or -1; if either value is NaN, both tests fail and the result is -1.
    */
   private static int compareFloat(float left, float right) {
      return left > right ? 1 : (left == right ? 0 : -1);
   }

   /**
    * Index order does not follow value order: constants[3] is 7 and constants[11] is 4. Entries 21
    * and 22 (13 and 12) are read only by collectUnits.
    */
   private static void initConstants() {
      constants = new int[27];
      constants[0] = 0;
      constants[1] = 1;
      constants[2] = 15;
      constants[3] = 7;
      constants[4] = 8;
      constants[5] = 11;
      constants[6] = 14;
      constants[7] = 10;
      constants[8] = 6;
      constants[9] = 9;
      constants[10] = 5;
      constants[11] = 4;
      constants[12] = 3;
      constants[13] = 2;
      constants[14] = 26;
      constants[15] = 100;
      constants[16] = -1;
      constants[17] = 37;
      constants[18] = 35;
      constants[19] = 18;
      constants[20] = 17;
      constants[21] = 13;
      constants[22] = 12;
      constants[23] = 16;
      constants[24] = 24;
      constants[25] = 22;
      constants[26] = 780;
   }

   /**
    * Gathers the eligible slots at position and adds up a requirement from targetOffset and each
    * unit's late-stage, available and secondary flags. It counts typeCode 26 entries at
    * targetOffset and, if they cover a positive requirement within maxLimit, runs runTurns'
    * selection for each unit using that single offset. Otherwise it calls
    * applyEffect(targetOffset, false).
    */
   private static void collectUnits(int position, int targetOffset) {
      ItemList4 units = new ItemList4();
      int required = constants[0];
      int weight = constants[0];
      int slotIndex = constants[0];
      while (isLess(slotIndex, Entity2.getInstance().slots.length)) {
         TimelineEntry unit;
         if (isNotNull(unit = Entity2.getInstance().slots[slotIndex])
               && isEqual(unit.position, position) && isNonZero(isBlocked(unit) ? 1 : 0)) {
            units.addElement(unit);
            // weight first sums the secondary value of every gathered unit for the maxLimit test;
            // later it is reused to hold each unit's primary.
            weight += new LookupEntry(unit).secondary;
            // For position 15 the first matching flag wins: late-stage adds 4 and available adds 5
            // only toward offset 7, and secondary adds 4 only toward offset 8. So a late-stage,
            // non-secondary unit aimed at offset 8 adds nothing.
            if (isEqual(position, constants[2])) {
               if (isNonZero(unit.isLateStage() ? 1 : 0) && isEqual(targetOffset, constants[3])) {
                  required += 4;
               } else if (isNonZero(unit.isAvailable() ? 1 : 0) && isEqual(targetOffset, constants[3])) {
                  required += 5;
               } else if (isNonZero(unit.isSecondary() ? 1 : 0) && isEqual(targetOffset, constants[4])) {
                  required += 4;
               }
            }

            // Positions 14, 13, 12 and 11 add an amount for the first flag set, in order
            // late-stage, available, secondary: 2/3/7, 1/2/5, 1/2/4 and 1/2/5. position matches
            // only one of them.
            if (isEqual(position, constants[6])) {
               if (isNonZero(unit.isLateStage() ? 1 : 0)) {
                  required += 2;
               } else if (isNonZero(unit.isAvailable() ? 1 : 0)) {
                  required += 3;
               } else if (isNonZero(unit.isSecondary() ? 1 : 0)) {
                  required += 7;
               }
            }

            if (isEqual(position, constants[21])) {
               if (isNonZero(unit.isLateStage() ? 1 : 0)) {
                  required++;
               } else if (isNonZero(unit.isAvailable() ? 1 : 0)) {
                  required += 2;
               } else if (isNonZero(unit.isSecondary() ? 1 : 0)) {
                  required += 5;
               }
            }

            if (isEqual(position, constants[22])) {
               if (isNonZero(unit.isLateStage() ? 1 : 0)) {
                  required++;
               } else if (isNonZero(unit.isAvailable() ? 1 : 0)) {
                  required += 2;
               } else if (isNonZero(unit.isSecondary() ? 1 : 0)) {
                  required += 4;
               }
            }

            if (isEqual(position, constants[5])) {
               if (isNonZero(unit.isLateStage() ? 1 : 0)) {
                  required++;
               } else if (isNonZero(unit.isAvailable() ? 1 : 0)) {
                  required += 2;
               } else if (isNonZero(unit.isSecondary() ? 1 : 0)) {
                  required += 5;
               }
            }

            // Position 10 adds 1/2/4 by the same rule. Position 9 adds 1 for late-stage or
            // available, else 3 if secondary. Position 7 adds 1 or 2 when aiming at offset 6,
            // otherwise 2/3/7.
            if (isEqual(position, constants[7])) {
               if (isNonZero(unit.isLateStage() ? 1 : 0)) {
                  required++;
               } else if (isNonZero(unit.isAvailable() ? 1 : 0)) {
                  required += 2;
               } else if (isNonZero(unit.isSecondary() ? 1 : 0)) {
                  required += 4;
               }
            } else if (isEqual(position, constants[9])) {
               if (isZero(unit.isLateStage() ? 1 : 0) && isZero(unit.isAvailable() ? 1 : 0)) {
                  if (isNonZero(unit.isSecondary() ? 1 : 0)) {
                     required += 3;
                  }
               } else {
                  required++;
               }
            } else if (isEqual(position, constants[3])) {
               if (isEqual(targetOffset, constants[8])) {
                  if (isZero(unit.isLateStage() ? 1 : 0) && isZero(unit.isAvailable() ? 1 : 0)) {
                     if (isNonZero(unit.isSecondary() ? 1 : 0)) {
                        required += 2;
                     }
                  } else {
                     required++;
                  }
               } else if (isNonZero(unit.isLateStage() ? 1 : 0)) {
                  required += 2;
               } else if (isNonZero(unit.isAvailable() ? 1 : 0)) {
                  required += 3;
               } else if (isNonZero(unit.isSecondary() ? 1 : 0)) {
                  required += 7;
               }
            }
         }

         slotIndex++;
      }

      int available = constants[0];
      int countIndex = constants[0];
      // available counts active entries with typeCode 26 and offset exactly targetOffset.
      while (isLess(countIndex, Entity2.getInstance().activeSlots.length)) {
         TimelineEntry entry;
         if (isNotNull(entry = Entity2.getInstance().activeSlots[countIndex])
               && isEqual(entry.state.typeCode, constants[14])
               && isEqual(entry.state.offset, targetOffset)) {
            available++;
         }

         countIndex++;
      }

      // A required of 0, from no units or no matching flags, falls back to applyEffect even when
      // entries are available. Two available units at position 14 need 6 such entries.
      if (isPositive(required) && isGreaterOrEqual(available, required)
            && isLessOrEqual(weight, Entity2.getInstance().maxLimit)) {
         if (isNonZero(MathUtil.isOptionOn(MathUtil.displayOption) ? 1 : 0)) {
            TimelineEntry supply;
            if (isNull(supply = CheatMenu.findEntryById(constants[17]))
                  && isNull(supply = CheatMenu.findEntryById(constants[18]))) {
               Table.setEntry(constants[11], constants[0], constants[0]);
               ThreadUtil3.sleep(100L);
               Audio.getInstance().sendOptionalShort(constants[9], constants[8], constants[1]);
               Refresher.refresh();
               supply = CheatMenu.findEntryById(constants[18]);
            }

            if (isNotNull(supply)) {
               Audio.getInstance().sendBytePair2(supply.kind, constants[10]);
               MathUtil.clearPending();
            }
         }

         // When the option is not enabled, the method ends here without calling applyEffect.
         if (isNonZero(MathUtil.isOptionEnabled(MathUtil.displayOption) ? 1 : 0)) {
            int unitIndex = constants[0];
            while (isLess(unitIndex, units.size())) {
               TimelineEntry unit = (TimelineEntry) units.elementAt(unitIndex);
               LookupEntry lookup;
               // Each unit gets its own LookupEntry, and costSum is recomputed because earlier
               // units' selections removed entries from activeSlots.
               weight = (lookup = new LookupEntry(unit)).primary;
               int secondary = lookup.secondary;
               int ratioLimit = lookup.index;
               int costSum = constants[0];
               int scanIndex = constants[0];
               while (isLess(scanIndex, Entity2.getInstance().activeSlots.length)) {
                  TimelineEntry entry;
                  if (isNotNull(entry = Entity2.getInstance().activeSlots[scanIndex])
                        && isEqual(entry.state.typeCode, constants[14])
                        && isEqual(entry.state.offset, targetOffset)) {
                     costSum += Table.costTable[entry.state.offset];
                  }

                  scanIndex++;
               }

               // A unit failing the ratio or maxLimit test is skipped, and the loop goes on to the
               // next unit.
               if (isNonNegative(compareFloats(costSum * constants[15] / weight, ratioLimit))
                     && isLessOrEqual(secondary, Entity2.getInstance().maxLimit)) {
                  Table.currentKind = unit.kind;
                  Audio.getInstance().sendTag(unit.kind);
                  TimelineEntry target;
                  // A missing target returns from the whole call, so the remaining units are not
                  // processed.
                  if (!isNonZero(Refresher.isReady() ? 1 : 0)
                        || !isNonNegative(CommandHandler2.frameCounter)
                        || isNull(target = Entity2.getInstance().activeSlots[CommandHandler2.frameCounter])) {
                     if (isNonNegative(CommandHandler2.frameCounter)) {
                        TimelineEntry previous = Entity2.getInstance().activeSlots[CommandHandler2.frameCounter];
                        CommandHandler2.frameCounter = constants[16];
                        if (isNotNull(previous) && isEqual(previous.state.offset, unit.state.offset)) {
                           Audio.getInstance().refreshSlot(previous.kind);
                        }
                     }

                     return;
                  }

                  CommandHandler2.frameCounter = constants[16];
                  Table.setEntry(constants[8], constants[0], constants[0]);
                  Table.activeEntry = target;
                  Entity2.getInstance().activeSlots[target.kind] = null;
                  Table.queuedEntries = new TimelineEntry[constants[19]];
                  int queued = constants[0];
                  int spent = constants[0];
                  float ratio = 0.0F;
                  int pickIndex = constants[0];
                  while (isLess(pickIndex, Entity2.getInstance().activeSlots.length)) {
                     TimelineEntry entry;
                     if (isNotNull(entry = Entity2.getInstance().activeSlots[pickIndex])
                           && isEqual(entry.state.typeCode, constants[14])
                           && isEqual(entry.state.offset, targetOffset)) {
                        Table.currentKind = entry.kind;
                        Table.queuedEntries[queued] = entry;
                        Entity2.getInstance().activeSlots[pickIndex] = null;
                        // Same queueing rule as runTurns: the entry reaching the limit is
                        // included, and at most 18 are queued.
                        if (!isNegative(compareFloats(ratio = (spent += Table.costTable[entry.state.offset])
                              * constants[15] / weight, ratioLimit))) {
                           break;
                        }

                        if (isGreaterOrEqual(queued, constants[20])) {
                           break;
                        }

                        queued++;
                     }

                     pickIndex++;
                  }

                  if (isPositive(compareFloats(ratio, 0.0F))) {
                     ThreadUtil3.sleep(1000L);
                     Audio.getInstance().sendSelection(Table.activeEntry, Table.queuedEntries, constants[0] != 0);
                     if (isNonZero(Refresher.isReady() ? 1 : 0)) {
                        ThreadUtil3.sleep(1000L);
                     }
                  }

                  if (isNonZero(Table.needsRefresh() ? 1 : 0)) {
                     Table.getTable().advance();
                  }

                  // Unlike runTurns, a refilled target slot only gets refreshSlot and an optional
                  // 1 s wait before the next unit; it doesn't start another round.
                  if (isNotNull(Entity2.getInstance().activeSlots[target.kind])) {
                     Table.currentKind = target.kind;
                     Audio.getInstance().refreshSlot(target.kind);
                     if (isNonZero(Refresher.isReady() ? 1 : 0)) {
                        ThreadUtil3.sleep(1000L);
                     }
                  }
               }

               unitIndex++;
            }

            // After all units are handled the method returns, and applyEffect is not called on
            // this path.
            return;
         }
      } else {
         applyEffect(targetOffset, constants[0] != 0);
      }
   }

   /**
    * Same three-way result as compareFloat, with NaN giving -1.
    */
   private static int compareFloats(float left, float right) {
      return left > right ? 1 : (left == right ? 0 : -1);
   }

   // Eligible when the state is in range and the slot sits below the map limit
   // while its category reaches it.
   private static boolean isBlocked(TimelineEntry entry) {
      // Entries with typeCode outside 0..9 or offset above 780 always return false. For example,
      // mapLimitIndex 5, position 2 and category 6 pass, while position 5 fails because it is not
      // below the limit.
      if (isNonNegative(entry.state.typeCode)
            && isLessOrEqual(entry.state.typeCode, constants[9])
            && isLessOrEqual(entry.state.offset, constants[26])) {
         int result;
         if (isLess(entry.position, CommandHandler2.mapLimitIndex)
               && isGreaterOrEqual(entry.getCategory(), CommandHandler2.mapLimitIndex)
               && isLess(entry.position, entry.getCategory())) {
            result = constants[1];
         } else {
            result = constants[0];
         }

         return (result & 1) != 0;
      }

      return constants[0] != 0;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }
}
