/*
 * Plans and sends batched combine operations over the units in GameState3's pending and active
 * arrays. runCycle picks the pending candidate with the smallest baseOffset. It either hands that
 * offset to scoreGroup or maps it to a rarity range, then gathers matching active units into
 * World.batch behind a leader and sends them with sendCommand21. resolveSlot is the fallback: it
 * groups active units of each rarity below a limit into batches of 4 or 16 and sends them with
 * sendCommand19. All three read the shared constants table and change shared state: active slots
 * are nulled as units are queued, and World.selectedId, leader, batch, selection and
 * BotLauncher.lootSlots are overwritten.
 */
package unnamed;

public class Planner {
	/**
	 * Lookup table indexed throughout the class; an entry's index, not its value, is what call
	 * sites depend on, so reordering entries changes every branch that reads them.
	 */
	private static int[] constants;

	static {
		// Runs once at class load, so constants is filled before any static method can index it.
		initConstants();
	}

	private static boolean isNegative(int value) {
		return value < 0;
	}

	private static int compareFloats(float left, float right) {
		// Returns 1, 0 or -1; if either argument is NaN both tests fail and the result is -1.
		return left > right ? " ".length()
				: (left == right ? 0 : -" ".length());
	}

	private static boolean isNotNull(Object value) {
		return value != null;
	}

	private static boolean isAtLeast(int value, int bound) {
		return value >= bound;
	}

	private static boolean isAtMost(int value, int bound) {
		return value <= bound;
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	/**
	 * Packs active units into 4- or 16-unit batches, rarity by rarity below level, then optionally
	 * sends units of rarity level. It needs at least one empty slot, state.distance above 9, and
	 * some block type below level with 4 or more blocks; otherwise it returns before sending
	 * anything.
	 */
	static void resolveSlot(final int level, final boolean transferRest) {
		final int emptySlots = CommandHandler4.countEmptySlots();
		// Captured at entry, so the Mode.release at the end follows the mode state before
		// Mode.reset runs below.
		final int modeEnabled = Mode.isModeEnabled(Mode.currentMode) ? 1 : 0;
		final GameState3 state = GameState3.getInstance();
		if (!isPositive(emptySlots) || !isGreaterThan(state.distance, constants[9])) {
			return;
		}

		// look for a level below the limit that holds at least four blocks
		int hasGroup = constants[0];
		for (int blockLevel = constants[0]; isLessThan(blockLevel, level); blockLevel++) {
			if (isAtLeast(CommandHandler4.countBlocksOfType(blockLevel), constants[11])) {
				hasGroup = constants[1];
				break;
			}
		}
		if (!isNonZero(hasGroup)) {
			return;
		}

		if (isNonZero(modeEnabled)) {
			TimeSpan target;
			// Tries the object id at constants[17], then the one at constants[18]. Only when both
			// are missing does it set a target, wait 100 ms, send command 13, refresh, and look
			// again for the second id only.
			if (isNull(target = CommandHandler4.findObjectById(constants[17]))
					&& isNull(target = CommandHandler4.findObjectById(constants[18]))) {
				World.setTarget(constants[11], constants[0], constants[0]);
				Delay.waitMillis(100L);
				PacketSender4.getInstance().sendCommand13(constants[9], constants[8], constants[1]);
				World.refresh();
				target = CommandHandler4.findObjectById(constants[18]);
			}
			if (isNotNull(target)) {
				PacketSender4.getInstance().sendBytePairAlt(target.sequence, constants[10]);
				Mode.reset();
			}
		}

		// Without an active mode this returns here, before sendNoArgSix and Mode.release.
		if (!isNonZero(Mode.hasMode(Mode.currentMode) ? 1 : 0)) {
			return;
		}

		// This call passes 1,1 as the last two arguments, while scoreGroup and runCycle pass 0,0.
		World.setTarget(constants[8], constants[1], constants[1]);
		final SyncVector4 group = new SyncVector4();

		int currentLevel = constants[0];
		levels: while (isLessThan(currentLevel, level)) {
			// The group is rebuilt from active for each rarity, so units nulled in earlier rounds
			// are no longer counted.
			group.removeAllElements();
			int index = constants[0];
			while (isLessThan(index, state.active.length)) {
				final TimeSpan unit;
				if (isNotNull(unit = state.active[index]) && isEqual(unit.reference.rarity, currentLevel)) {
					group.addElement(unit);
				}
				++index;
			}

			// Example: 20 units with the rows allowing it give batch sizes 1, 4, then 16 (16 is
			// not below the cap of 16, so growth stops). 16 are sent and 4 remain, which form a
			// batch of 4; then fewer than 4 remain and the loop ends.
			while (isAtLeast(group.size(), constants[11])) {
				// grow the batch by factors of four while rows, capacity and group size allow it
				int batchSize = constants[1];
				int row = currentLevel;
				while (isLessThan(row, level) && isAtMost(World.rowLimits[row], state.capacity)
						&& isAtMost(batchSize << constants[13], group.size()) && isLessThan(batchSize, constants[23])) {
					batchSize <<= constants[13];
					++row;
				}

				// No factor of four fit, so the whole level loop ends, not just this rarity.
				if (isEqual(batchSize, constants[1])) {
					break levels;
				}

				// Always 24 slots; only the first batchSize are filled and the rest stay null.
				World.selection = new TimeSpan[constants[24]];

				int slot = constants[0];
				while (isLessThan(slot, batchSize)) {
					final TimeSpan unit = (TimeSpan) group.elementAt(constants[0]);
					World.selection[slot] = unit;
					// Here active is indexed by unit.sequence, so the unit leaves active before
					// the send.
					state.active[unit.sequence] = null;
					group.removeElementAt(constants[0]);
					++slot;
				}

				PacketSender4.getInstance().sendCommand19(World.selection);
				World.getInstance().refreshView();

				// After the send and refresh, the first selected unit, if still set, is put back
				// into its active slot.
				if (isNotNull(World.selection[constants[0]])) {
					state.active[World.selection[constants[0]].sequence] = World.selection[constants[0]];
				}
			}

			++currentLevel;
		}

		// Gives the world a second to settle before the optional transfer below.
		if (isNonZero(World.isBusy() ? 1 : 0)) {
			World.getInstance().syncState();
			Delay.waitMillis(1000L);
		}

		if (isNonZero(transferRest ? 1 : 0)) {
			if (isNull(GameState3.getInstance().cells)) {
				PacketSender4.getInstance().sendIntTwelve(constants[11]);
				World.flushInput();
			}

			// Moves toward the character found with constants[10] when its X or Y distance from
			// our origin exceeds 22.
			if (isNotNull(World.findCharacter(constants[10]))
					&& (!isAtMost(Math.abs(World.findCharacter(constants[10]).originX - GameState3.getInstance().originX), constants[25])
							|| isGreaterThan(Math.abs(World.findCharacter(constants[10]).originY2 - GameState3.getInstance().originY2), constants[25]))) {
				CommandHandler4.moveToward(World.findCharacter(constants[10]).originX, World.findCharacter(constants[10]).originY2);
			}

			World.getInstance().sendFlag(constants[11]);

			int index = constants[0];
			// Counted once and decremented per send, so at most that many units of rarity level
			// are sent.
			int freeCells = CommandHandler4.countEmptyCells();
			while (isLessThan(index, GameState3.getInstance().active.length)) {
				final TimeSpan unit;
				if (isNotNull(unit = GameState3.getInstance().active[index]) && isEqual(unit.reference.rarity, level)
						&& isPositive(freeCells)) {
					PacketSender4.getInstance().sendIntEight(unit.sequence);
					--freeCells;
				}
				++index;
			}
		}

		PacketSender4.getInstance().sendNoArgSix();
		if (isNonZero(modeEnabled)) {
			Mode.release();
		}
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isNonNegative(int value) {
		return value >= 0;
	}

	/**
	 * False when reference.level is outside 0..9 or rarity exceeds 780. Otherwise true when
	 * BotLauncher.selectedIndex lies in the range (baseOffset, selectUnit()]. Example: baseOffset
	 * 3, selectedIndex 5, selectUnit() 6 gives true; selectedIndex 3 gives false.
	 */
	private static boolean isCandidate(final TimeSpan unit) {
		if (!isNonNegative(unit.reference.level) || !isAtMost(unit.reference.level, constants[9])
				|| !isAtMost(unit.reference.rarity, constants[26])) {
			// constants[0] is 0, so this returns false.
			return constants[0] != 0;
		}
		int eligible;
		if (isLessThan(unit.baseOffset, BotLauncher.selectedIndex) && isAtLeast(unit.selectUnit(), BotLauncher.selectedIndex)
				&& isLessThan(unit.baseOffset, unit.selectUnit())) {
			eligible = constants[1];
		} else {
			eligible = constants[0];
		}
		// eligible is only ever 0 or 1, so this returns true exactly when eligible is 1.
		return (eligible & " ".length()) != 0x0;
	}

	private static boolean isNull(Object value) {
		return value == null;
	}

	private static boolean isGreaterThan(int value, int bound) {
		return value > bound;
	}

	/**
	 * Collects pending candidates with this baseOffset, sums their unitSpace and tallies how many
	 * active units of rarity level they need. When enough active units with reference.level 26
	 * exist and the total space fits capacity, it builds one batch per candidate whose cost ratio
	 * reaches its threshold. When that first test fails it falls back to resolveSlot(level,
	 * false); when it passes but no mode is active, it does nothing.
	 */
	private static void scoreGroup(final int baseOffset, final int level) {
		final SyncVector4 candidates = new SyncVector4();
		int required = constants[0];
		int totalSize = constants[0];

		int index = constants[0];
		while (isLessThan(index, GameState3.getInstance().pending.length)) {
			final TimeSpan unit;
			if (isNotNull(unit = GameState3.getInstance().pending[index]) && isEqual(unit.baseOffset, baseOffset)
					&& isNonZero(isCandidate(unit) ? 1 : 0)) {
				candidates.addElement(unit);
				// The unitSpace values of all candidates are summed and later checked against
				// capacity.
				totalSize += new Offset(unit).unitSpace;

				// how many units of the target level each candidate needs
				if (isEqual(baseOffset, constants[2])) {
					// For offset 15, a count is only added when level is 7 (first two flags) or 8
					// (hidden flag).
					if (isNonZero(unit.isRecentlyUpdated() ? 1 : 0) && isEqual(level, constants[3])) {
						required += 4;
					} else if (isNonZero(unit.isBoundaryReached() ? 1 : 0) && isEqual(level, constants[3])) {
						required += 5;
					} else if (isNonZero(unit.hasHiddenLevel() ? 1 : 0) && isEqual(level, constants[4])) {
						required += 4;
					}
				}

				if (isEqual(baseOffset, constants[6])) {
					if (isNonZero(unit.isRecentlyUpdated() ? 1 : 0)) {
						required += 2;
					} else if (isNonZero(unit.isBoundaryReached() ? 1 : 0)) {
						required += 3;
					} else if (isNonZero(unit.hasHiddenLevel() ? 1 : 0)) {
						required += 7;
					}
				}

				if (isEqual(baseOffset, constants[21])) {
					if (isNonZero(unit.isRecentlyUpdated() ? 1 : 0)) {
						++required;
					} else if (isNonZero(unit.isBoundaryReached() ? 1 : 0)) {
						required += 2;
					} else if (isNonZero(unit.hasHiddenLevel() ? 1 : 0)) {
						required += 5;
					}
				}

				if (isEqual(baseOffset, constants[22])) {
					if (isNonZero(unit.isRecentlyUpdated() ? 1 : 0)) {
						++required;
					} else if (isNonZero(unit.isBoundaryReached() ? 1 : 0)) {
						required += 2;
					} else if (isNonZero(unit.hasHiddenLevel() ? 1 : 0)) {
						required += 4;
					}
				}

				if (isEqual(baseOffset, constants[5])) {
					if (isNonZero(unit.isRecentlyUpdated() ? 1 : 0)) {
						++required;
					} else if (isNonZero(unit.isBoundaryReached() ? 1 : 0)) {
						required += 2;
					} else if (isNonZero(unit.hasHiddenLevel() ? 1 : 0)) {
						required += 5;
					}
				}

				if (isEqual(baseOffset, constants[7])) {
					if (isNonZero(unit.isRecentlyUpdated() ? 1 : 0)) {
						++required;
					} else if (isNonZero(unit.isBoundaryReached() ? 1 : 0)) {
						required += 2;
					} else if (isNonZero(unit.hasHiddenLevel() ? 1 : 0)) {
						required += 4;
					}
				} else if (isEqual(baseOffset, constants[9])) {
					// For offset 9, a unit with either of the first two flags adds 1; one with
					// only the hidden flag adds 3.
					if (isZero(unit.isRecentlyUpdated() ? 1 : 0) && isZero(unit.isBoundaryReached() ? 1 : 0)) {
						if (isNonZero(unit.hasHiddenLevel() ? 1 : 0)) {
							required += 3;
						}
					} else {
						++required;
					}
				} else if (isEqual(baseOffset, constants[3])) {
					// For offset 7 at level 6 the shape is the same as offset 9 but adds 1 or 2;
					// other levels use 2, 3 and 7.
					if (isEqual(level, constants[8])) {
						if (isZero(unit.isRecentlyUpdated() ? 1 : 0) && isZero(unit.isBoundaryReached() ? 1 : 0)) {
							if (isNonZero(unit.hasHiddenLevel() ? 1 : 0)) {
								required += 2;
							}
						} else {
							++required;
						}
					} else if (isNonZero(unit.isRecentlyUpdated() ? 1 : 0)) {
						required += 2;
					} else if (isNonZero(unit.isBoundaryReached() ? 1 : 0)) {
						required += 3;
					} else if (isNonZero(unit.hasHiddenLevel() ? 1 : 0)) {
						required += 7;
					}
				}
			}

			++index;
		}

		int available = constants[0];
		int activeIndex = constants[0];
		while (isLessThan(activeIndex, GameState3.getInstance().active.length)) {
			final TimeSpan unit;
			if (isNotNull(unit = GameState3.getInstance().active[activeIndex]) && isEqual(unit.reference.level, constants[14])
					&& isEqual(unit.reference.rarity, level)) {
				++available;
			}
			++activeIndex;
		}

		// A positive required count means at least one candidate matched a flag rule; available
		// counts the same active units that the batch loop below can draw from.
		if (isPositive(required) && isAtLeast(available, required) && isAtMost(totalSize, GameState3.getInstance().capacity)) {
			if (isNonZero(Mode.isModeEnabled(Mode.currentMode) ? 1 : 0)) {
				TimeSpan target;
				if (isNull(target = CommandHandler4.findObjectById(constants[17]))
						&& isNull(target = CommandHandler4.findObjectById(constants[18]))) {
					World.setTarget(constants[11], constants[0], constants[0]);
					Delay.waitMillis(100L);
					PacketSender4.getInstance().sendCommand13(constants[9], constants[8], constants[1]);
					World.refresh();
					target = CommandHandler4.findObjectById(constants[18]);
				}
				if (isNotNull(target)) {
					PacketSender4.getInstance().sendBytePairAlt(target.sequence, constants[10]);
					Mode.reset();
				}
			}

			if (isNonZero(Mode.hasMode(Mode.currentMode) ? 1 : 0)) {
				int candidateIndex = constants[0];
				while (isLessThan(candidateIndex, candidates.size())) {
					final TimeSpan unit = (TimeSpan) candidates.elementAt(candidateIndex);
					final Offset offset = new Offset(unit);
					final int unitSize = offset.unitSize;
					final int unitSpace = offset.unitSpace;
					final int threshold = offset.threshold;
					int cost = constants[0];

					int costIndex = constants[0];
					while (isLessThan(costIndex, GameState3.getInstance().active.length)) {
						final TimeSpan other;
						if (isNotNull(other = GameState3.getInstance().active[costIndex]) && isEqual(other.reference.level, constants[14])
								&& isEqual(other.reference.rarity, level)) {
							// Recomputed for every candidate because earlier batches have already
							// nulled their members in active.
							cost += World.costTable[other.reference.rarity];
						}
						++costIndex;
					}

					// cost*100/unitSize is integer division before the float compare. Example:
					// cost 250, unitSize 3 gives 8333, which must be at least threshold.
					if (isNonNegative(compareFloatsSigned(cost * constants[15] / unitSize, threshold))
							&& isAtMost(unitSpace, GameState3.getInstance().capacity)) {
						World.selectedId = unit.sequence;
						PacketSender4.getInstance().sendIntEight(unit.sequence);

						TimeSpan leader;
						// The leader is the active unit at BotLauncher.lootSlots. If the world is
						// not open, the index is negative or the slot is empty, the index is reset
						// to -1 and possibly resent, and the whole method returns, skipping the
						// remaining candidates.
						if (!isNonZero(World.isOpen() ? 1 : 0) || !isNonNegative(BotLauncher.lootSlots)
								|| isNull(leader = GameState3.getInstance().active[BotLauncher.lootSlots])) {
							if (isNonNegative(BotLauncher.lootSlots)) {
								final TimeSpan loot = GameState3.getInstance().active[BotLauncher.lootSlots];
								BotLauncher.lootSlots = constants[16];
								if (isNotNull(loot) && isEqual(loot.reference.rarity, unit.reference.rarity)) {
									PacketSender4.getInstance().sendIntWithCheck(loot.sequence);
								}
							}
							return;
						}

						// The loot index is consumed before batching, so a later pass needs it set
						// again.
						BotLauncher.lootSlots = constants[16];
						World.setTarget(constants[8], constants[0], constants[0]);

						World.leader = leader;
						// Removed from active so the member loop below cannot pick the leader as a
						// member.
						GameState3.getInstance().active[leader.sequence] = null;
						// With batchIndex stopping at 17, at most 18 members are stored, indexes 0
						// to 17.
						World.batch = new TimeSpan[constants[19]];

						int batchIndex = constants[0];
						int batchCost = constants[0];
						float progress = 0.0f;
						int memberIndex = constants[0];
						while (isLessThan(memberIndex, GameState3.getInstance().active.length)) {
							final TimeSpan member;
							if (isNotNull(member = GameState3.getInstance().active[memberIndex])
									&& isEqual(member.reference.level, constants[14])
									&& isEqual(member.reference.rarity, level)) {
								World.selectedId = member.sequence;
								World.batch[batchIndex] = member;
								GameState3.getInstance().active[memberIndex] = null;

								// A member is stored and nulled in active before the check, so the
								// one that reaches the threshold is included in the batch.
								if (!isNegative(compareFloatsSigned(progress = (batchCost += World.costTable[member.reference.rarity])
										* constants[15] / unitSize, threshold))) {
									break;
								}
								if (isAtLeast(batchIndex, constants[20])) {
									break;
								}
								++batchIndex;
							}
							++memberIndex;
						}

						// Sends only when the accumulated ratio is above zero, with a one-second
						// pause before the send and another after it when the world is open.
						if (isPositive(compareFloatsSigned(progress, 0.0f))) {
							Delay.waitMillis(1000L);
							PacketSender4.getInstance().sendCommand21(World.leader, World.batch, constants[0] != 0);
							if (isNonZero(World.isOpen() ? 1 : 0)) {
								Delay.waitMillis(1000L);
							}
						}

						if (isNonZero(World.isBusy() ? 1 : 0)) {
							World.getInstance().syncState();
						}

						// If the leader's active slot is filled again after the sync, it is
						// reselected and sent.
						if (isNotNull(GameState3.getInstance().active[leader.sequence])) {
							World.selectedId = leader.sequence;
							PacketSender4.getInstance().sendIntWithCheck(leader.sequence);
							if (isNonZero(World.isOpen() ? 1 : 0)) {
								Delay.waitMillis(1000L);
							}
						}
					}

					++candidateIndex;
				}
				return;
			}
		} else {
			// Reached only when the count, availability or capacity test fails.
			resolveSlot(level, constants[0] != 0);
		}
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	/**
	 * Repeats one planning pass per iteration and returns on any early exit. The loop continues
	 * only after the leader is resent and World.isOpen() still holds, with a one-second wait
	 * between passes.
	 */
	static void runCycle() {
		while (true) {
			int index = constants[0];
			TimeSpan next;
			while (true) {
				if (isAtLeast(index, GameState3.getInstance().pending.length)) {
					next = null;
					break;
				}
				if (!isNotNull(GameState3.getInstance().pending[index])
						|| !isNonZero(isCandidate(GameState3.getInstance().pending[index]) ? 1 : 0)) {
					index++;
					continue;
				}
				// pick the candidate with the smallest base offset
				TimeSpan best = GameState3.getInstance().pending[index];
				int other = index + constants[1];
				while (isLessThan(other, GameState3.getInstance().pending.length)) {
					if (isNotNull(GameState3.getInstance().pending[other])
							&& isNonZero(isCandidate(GameState3.getInstance().pending[other]) ? 1 : 0)
							&& isLessThan(GameState3.getInstance().pending[other].baseOffset, best.baseOffset)) {
						best = GameState3.getInstance().pending[other];
					}
					other++;
				}
				next = best;
				break;
			}

			if (isNull(next)) {
				// With no candidate left, a pending flag triggers a final resolveSlot at highIndex
				// - 1 that also transfers the remainder.
				if (isNonZero(BotLauncher.pendingFlag ? 1 : 0)) {
					resolveSlot(BotLauncher.highIndex - constants[1], constants[1] != 0);
				}
				return;
			}
			// Offsets 15 and 11 to 14 call scoreGroup but do not return; they continue into the
			// generic path, where they get the default range 0 to 4.
			if (isEqual(next.baseOffset, constants[2])) {
				if ((!isZero(next.isRecentlyUpdated() ? 1 : 0) || isNonZero(next.isBoundaryReached() ? 1 : 0))
						&& isZero(next.hasHiddenLevel() ? 1 : 0)) {
					scoreGroup(next.baseOffset, constants[3]);
				}
				if (isNonZero(next.hasHiddenLevel() ? 1 : 0)) {
					scoreGroup(next.baseOffset, constants[4]);
				}
			}
			if (isAtLeast(next.baseOffset, constants[5]) && isAtMost(next.baseOffset, constants[6])) {
				scoreGroup(next.baseOffset, constants[3]);
			}
			if (isEqual(next.baseOffset, constants[7])) {
				scoreGroup(next.baseOffset, constants[8]);
				return;
			}
			if (isEqual(next.baseOffset, constants[9])) {
				scoreGroup(next.baseOffset, constants[8]);
				return;
			}
			if (isEqual(next.baseOffset, constants[3])) {
				scoreGroup(next.baseOffset, BotLauncher.monsterCount);
				return;
			}

			// Maps baseOffset to an inclusive rarity range: 8 gives 6..7 when hidden, else 5..6; 6
			// gives 4..5; 5 gives 4..5 when hidden, else 4..4; 4 gives 3..4; 3 gives 2..4; 2 gives
			// 1..4 when hidden, else 0..4; any other offset gives 0..4.
			int minLevel;
			int maxLevel;
			if (isEqual(next.baseOffset, constants[4])) {
				if (isNonZero(next.hasHiddenLevel() ? 1 : 0)) {
					minLevel = constants[8];
					maxLevel = constants[3];
				} else {
					minLevel = constants[10];
					maxLevel = constants[8];
				}
			} else if (isEqual(next.baseOffset, constants[8])) {
				minLevel = constants[11];
				maxLevel = constants[10];
			} else if (isEqual(next.baseOffset, constants[10])) {
				minLevel = constants[11];
				if (isNonZero(next.hasHiddenLevel() ? 1 : 0)) {
					maxLevel = constants[10];
				} else {
					maxLevel = constants[11];
				}
			} else if (isEqual(next.baseOffset, constants[11])) {
				minLevel = constants[12];
				maxLevel = constants[11];
			} else if (isEqual(next.baseOffset, constants[12])) {
				minLevel = constants[13];
				maxLevel = constants[11];
			} else if (isEqual(next.baseOffset, constants[13])) {
				if (isNonZero(next.hasHiddenLevel() ? 1 : 0)) {
					minLevel = constants[1];
				} else {
					minLevel = constants[0];
				}
				maxLevel = constants[11];
			} else {
				minLevel = constants[0];
				maxLevel = constants[11];
			}

			final Offset offset;
			final int unitSize = (offset = new Offset(next)).unitSize;
			final int unitSpace = offset.unitSpace;
			final int threshold = offset.threshold;
			int cost = constants[0];
			int costIndex = constants[0];
			while (isLessThan(costIndex, GameState3.getInstance().active.length)) {
				final TimeSpan unit;
				if (isNotNull(unit = GameState3.getInstance().active[costIndex])
						&& isEqual(unit.reference.level, constants[14])
						&& isAtLeast(unit.reference.rarity, minLevel)
						&& isAtMost(unit.reference.rarity, maxLevel)) {
					cost += World.costTable[unit.reference.rarity];
				}
				costIndex++;
			}

			// Uses the same 100x integer ratio as scoreGroup, but over the whole rarity range and
			// only for active units with reference.level 26.
			if (!isNonNegative(compareFloats(cost * constants[15] / unitSize, threshold))
					|| !isAtMost(unitSpace, GameState3.getInstance().capacity)) {
				// A range starting at rarity 0 skips the fallback.
				if (isPositive(minLevel)) {
					resolveSlot(minLevel, constants[0] != 0);
				}
				return;
			}

			World.selectedId = next.sequence;
			PacketSender4.getInstance().sendIntEight(next.sequence);

			TimeSpan leader;
			// Same leader rule as scoreGroup: the active unit at BotLauncher.lootSlots, and any
			// failure resets that index to -1 and ends the cycle.
			if (!isNonZero(World.isOpen() ? 1 : 0) || !isNonNegative(BotLauncher.lootSlots)
					|| !isNotNull(leader = GameState3.getInstance().active[BotLauncher.lootSlots])) {
				if (isNonNegative(BotLauncher.lootSlots)) {
					final TimeSpan loot = GameState3.getInstance().active[BotLauncher.lootSlots];
					BotLauncher.lootSlots = constants[16];
					if (isNotNull(loot) && isEqual(loot.reference.rarity, next.reference.rarity)) {
						PacketSender4.getInstance().sendIntWithCheck(loot.sequence);
						return;
					}
				}
				return;
			}

			BotLauncher.lootSlots = constants[16];

			if (isNonZero(Mode.isModeEnabled(Mode.currentMode) ? 1 : 0)) {
				TimeSpan target;
				if (isNull(target = CommandHandler4.findObjectById(constants[17]))
						&& isNull(target = CommandHandler4.findObjectById(constants[18]))) {
					World.setTarget(constants[11], constants[0], constants[0]);
					Delay.waitMillis(100L);
					PacketSender4.getInstance().sendCommand13(constants[9], constants[8], constants[1]);
					World.refresh();
					target = CommandHandler4.findObjectById(constants[18]);
				}
				if (isNotNull(target)) {
					PacketSender4.getInstance().sendBytePairAlt(target.sequence, constants[10]);
					Mode.reset();
				}
			}

			if (!isNonZero(Mode.hasMode(Mode.currentMode) ? 1 : 0)) {
				return;
			}

			World.setTarget(constants[8], constants[0], constants[0]);

			World.leader = leader;
			// The leader is taken out of active before the member scan so it cannot also be a
			// member.
			GameState3.getInstance().active[leader.sequence] = null;
			World.batch = new TimeSpan[constants[19]];
			int batchIndex = constants[0];
			int batchCost = constants[0];
			float progress = 0.0f;
			int memberIndex = constants[0];
			while (isLessThan(memberIndex, GameState3.getInstance().active.length)) {
				final TimeSpan member;
				if (isNotNull(member = GameState3.getInstance().active[memberIndex])
						&& isEqual(member.reference.level, constants[14])
						&& isAtLeast(member.reference.rarity, minLevel)
						&& isAtMost(member.reference.rarity, maxLevel)) {
					World.selectedId = member.sequence;
					World.batch[batchIndex] = member;
					GameState3.getInstance().active[memberIndex] = null;
					// Stops once the scaled batch cost reaches threshold or 18 members are stored,
					// whichever comes first.
					if (!isNegative(compareFloats(progress = (batchCost += World.costTable[member.reference.rarity])
							* constants[15] / unitSize, threshold))) {
						break;
					}
					if (isAtLeast(batchIndex, constants[20])) {
						break;
					}
					batchIndex++;
				}
				memberIndex++;
			}

			if (isPositive(compareFloats(progress, 0.0f))) {
				Delay.waitMillis(1000L);
				PacketSender4.getInstance().sendCommand21(World.leader, World.batch, constants[0] != 0);
				if (isNonZero(World.isOpen() ? 1 : 0)) {
					Delay.waitMillis(1000L);
				}
			}
			if (isNonZero(World.isBusy() ? 1 : 0)) {
				World.getInstance().syncState();
			}
			// The cycle ends unless the leader's slot was filled again by the sync.
			if (!isNotNull(GameState3.getInstance().active[leader.sequence])) {
				return;
			}
			World.selectedId = leader.sequence;
			PacketSender4.getInstance().sendIntWithCheck(leader.sequence);
			if (!isNonZero(World.isOpen() ? 1 : 0)) {
				break;
			}
			Delay.waitMillis(1000L);
		}
	}

	private static boolean isLessThan(int value, int bound) {
		return value < bound;
	}

	private static boolean isEqual(int left, int right) {
		return left == right;
	}

	/**
	 * Same 1/0/-1 result as compareFloats, including -1 when either value is NaN.
	 */
	private static int compareFloatsSigned(float left, float right) {
		return left > right ? " ".length() : (left == right ? 0 : -" ".length());
	}

	/**
	 * Fills all 27 entries. Entries 1, 13, 15 and 16 evaluate to 1, 2, 100 and -1; the others are
	 * literal.
	 */
	private static void initConstants() {
		constants = new int[27];
		Planner.constants[0] = 0;
		Planner.constants[1] = " ".length();
		Planner.constants[2] = 15;
		Planner.constants[3] = 7;
		Planner.constants[4] = 8;
		Planner.constants[5] = 11;
		Planner.constants[6] = 14;
		Planner.constants[7] = 10;
		Planner.constants[8] = 6;
		Planner.constants[9] = 9;
		Planner.constants[10] = 5;
		Planner.constants[11] = 4;
		Planner.constants[12] = 3;
		Planner.constants[13] = "  ".length();
		Planner.constants[14] = 26;
		Planner.constants[15] = 0x0 ^ 0x64;
		Planner.constants[16] = -" ".length();
		Planner.constants[17] = 37;
		Planner.constants[18] = 35;
		Planner.constants[19] = 18;
		Planner.constants[20] = 17;
		Planner.constants[21] = 13;
		Planner.constants[22] = 12;
		Planner.constants[23] = 16;
		Planner.constants[24] = 24;
		Planner.constants[25] = 22;
		Planner.constants[26] = 780;
	}
}
