/*
 * Works out a pair of offsets and an int result for this object from its typeId, its category, the
 * alternate flag and the elapsedMillis of one referenced entry. Exactly one of three ShapeData
 * tables is searched, keyed first by the type and then by that elapsedMillis. A hit copies the
 * child's offsets and returns either a slot offset from World.frames or the group's groupId. A
 * miss falls to a switch over typeId that fills the offsets from the shared constants array and
 * returns a per-type constant. Both offsets are overwritten on every call before anything else is
 * read, so the values left afterwards belong to that call alone.
 */
package unnamed;

/**
 * updateOffsets steers every branch through intEquals, isNonNull and checkFlag. Their results, not
 * plain == tests, decide which table is searched, whether a lookup counts as a hit and which
 * elapsedMillis branch sets the offsets.
 */
public class GameState3 extends Actor4
{

   /**
    * Only the element at index constants[4] is read here, through its reference's elapsedMillis.
    * The array, that element and its reference must all be non-null and the index in range.
    * Otherwise updateOffsets throws part-way, after offsetX and offsetY have already been reset to
    * constants[0] but before any offsets are chosen.
    */
   public SlotEntry[] entries;

   public int status;

   /**
    * Output of updateOffsets. It is reset to constants[0] on entry and then set from a matching
    * table child or from a switch branch. When the switch runs and none of its four elapsedMillis
    * tests holds, it keeps constants[0].
    */
   private int offsetX;

   /**
    * Index into frame.slots, read only on a table hit whose typeId has a non-null frame. Being a
    * byte it can be negative, and a negative value or one at or past the slots length throws
    * ArrayIndexOutOfBoundsException at that point, after the offsets have already been taken from
    * the child.
    */
   private byte slotIndex;

   /**
    * Tested against constants[17] at the very start of the branching. When intEquals holds, the
    * colTable path is used and the method returns inside that block, so the alternate flag is
    * never consulted for that call.
    */
   public int category;

   /**
    * Handed to checkFlag as 1 when true and 0 when false. It is reached only when category does
    * not match constants[17], and it chooses between the spriteTable path and the rowTable path.
    */
   private boolean alternate;

   /**
    * Selects the frame in World.frames, the group key in each ShapeData table (as its decimal
    * string, so 154 becomes "154") and the switch case. Being a short it can be negative, but
    * World.frames[typeId] is indexed on every call before any branch, so it must lie from 0 up to
    * below the length of World.frames.
    */
   public short typeId;

   /**
    * Static int table that supplies every default offset, every comparison value for elapsedMillis
    * and every fallback return value. It is never assigned here, so it must be filled before any
    * instance calls updateOffsets; a null table throws on the method's first statement. Changing
    * one slot changes every type and tier that reads it.
    */
   private static int[] constants;

   /**
    * Written together with offsetX on every path that assigns offsets, so after a call the two
    * always describe the same choice and can be read as a pair.
    */
   private int offsetY;

   // Picks the offsets for the current type and the first entry's id, from the lookup
   // tables when they hold a match, else from the built-in defaults.
   private int updateOffsets(
   ) {
      // Both offsets start at constants[0] so that when the switch runs and no elapsedMillis test
      // holds, the caller sees this default and not the offsets left over from an earlier call.
      offsetX = constants[0];
      offsetY = constants[0];

      // Fetched before any branch, so the bounds check on typeId happens on every call, even on
      // calls that end in a switch fallback and never use frame. A null frame is allowed here; it
      // only changes what a table hit returns, from a slot offset to the group's groupId.
      SlotTable3 frame = World.frames[typeId];

      // First tier. When category matches constants[17], only colTable and the switch below decide
      // the result. Every path inside this block returns, either from the hit branch or from a
      // switch case, so the checkFlag tier and the rowTable tier are never reached in that call.
      if (intEquals(category, constants[17])
         )
      {
         // Declared ahead of the condition so that the assignments made inside it can be read in
         // the body. group keeps its value even when the child lookup fails, but only the hit
         // branch reads either variable.
         ShapeData group;
         ShapeData child;

         // Two-step lookup. The group is keyed by typeId as a string and the child by the
         // elapsedMillis of entries[constants[4]] as a string, so typeId 7 with elapsedMillis 250
         // looks up "7" and then "250". && short-circuits, so children is read only after the
         // group test passes. The casts throw ClassCastException if a table holds anything other
         // than ShapeData.
         if (isNonNull(group = (ShapeData) ShapeData.colTable.get(String.valueOf(typeId)))
            && isNonNull(child = (ShapeData) group.children.get(String.valueOf(entries[constants[4]].reference.elapsedMillis)))
            )
         {
            // A hit takes both offsets straight from the child, so the built-in defaults in the
            // switch below are skipped for this type and elapsedMillis.
            offsetX = child.offsetX;
            offsetY = child.offsetY;

            int result;
            // The return value on a hit does not depend on the child. If World.frames has an entry
            // for this typeId, it is the offsetX of that frame's slot at slotIndex; otherwise it
            // is the group's groupId.
            if (isNonNull(frame))
            {
               result = frame.slots[slotIndex].offsetX;
            }
            else
            {
               result = group.groupId;
            }
            // Returning here skips the switch entirely, so a colTable entry fully overrides the
            // built-in offsets and the built-in return value for that pair of keys.
            return result;
         }

         // Fallback when colTable has no group or no child for this pair. Each case tests the same
         // elapsedMillis against constants[42], [74], [55] and [44] in that order, and the first
         // test that holds sets both offsets. The returned constant depends only on the case,
         // never on which test held. Every case ends in return, so there is no fall-through, and
         // any new case must also return.
         switch (typeId
            )
         {
         // Worked trace for typeId 1: if the constants[42] and constants[74] tests fail and the
         // constants[55] test holds, offsetX becomes constants[28] and offsetY constants[109], and
         // the call returns constants[11]. The default case returns the same constants[11] but
         // sets different offsets.
         case 1:

            // In every case of this switch the constants[42] and constants[74] tests assign the
            // same pair, so for a given type only the constants[55] and constants[44] tests give
            // results that differ from those two.
            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[4];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[4];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[28];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               // constants[44] is tested last. When elapsedMillis satisfies none of the four
               // tests, no branch runs and both offsets keep the constants[0] set at the top of
               // the method.
               offsetX = constants[51];
               offsetY = constants[161];
            }

            // Reached whether or not any test held, so the return value for type 1 is the same
            // with or without a matching elapsedMillis.
            return constants[11];

         // Type 3 sets the same offsets as type 1 in all four branches; only its return value,
         // constants[72], differs.
         case 3:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[4];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[4];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[28];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[51];
               offsetY = constants[161];
            }

            return constants[72];

         // Cases 5, 7, 10, 18, 20 and 22 share one pattern: constants[4]/constants[68] for the
         // first two tests, constants[28]/constants[109] on constants[55] and
         // constants[162]/constants[110] on constants[44]. Each returns its own constant, here
         // constants[39].
         case 5:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[4];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[4];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[28];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[162];
               offsetY = constants[110];
            }

            return constants[39];

         // Same offsets as type 5; returns constants[163].
         case 7:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[4];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[4];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[28];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[162];
               offsetY = constants[110];
            }

            return constants[163];

         // Same offsets as type 5; returns constants[164].
         case 10:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[4];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[4];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[28];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[162];
               offsetY = constants[110];
            }

            return constants[164];

         case 18:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[4];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[4];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[28];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[162];
               offsetY = constants[110];
            }

            return constants[165];

         case 20:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[4];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[4];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[28];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[162];
               offsetY = constants[110];
            }

            return constants[166];

         case 22:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[4];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[4];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[28];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[162];
               offsetY = constants[110];
            }

            return constants[167];

         // Cases 29 and 32 set constants[9]/constants[68] for the first two tests, constants[68]
         // for both offsets on constants[55] and constants[168]/constants[161] on constants[44].
         // Type 29 returns constants[169] and type 32 returns constants[170].
         case 29:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[9];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[9];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[68];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[168];
               offsetY = constants[161];
            }

            return constants[169];

         case 32:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[9];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[9];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[68];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[168];
               offsetY = constants[161];
            }

            return constants[170];

         // Cases 34, 36, 38 and 42 use constants[17]/constants[68] for the first two tests,
         // constants[28]/constants[109] on constants[55] and constants[51]/constants[110] on
         // constants[44]. They return constants[171] through constants[174], in case order.
         case 34:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[17];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[17];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[28];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[51];
               offsetY = constants[110];
            }

            return constants[171];

         case 36:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[17];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[17];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[28];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[51];
               offsetY = constants[110];
            }

            return constants[172];

         case 38:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[17];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[17];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[28];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[51];
               offsetY = constants[110];
            }

            return constants[173];

         case 42:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[17];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[17];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[28];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[51];
               offsetY = constants[110];
            }

            return constants[174];

         // Type 94 assigns offsetX constants[0] for the first two tests, the same value the method
         // reset it to, so there only offsetY changes, to constants[109]. On constants[55] both
         // offsets become constants[109], on constants[44] they become
         // constants[175]/constants[110], and the call returns constants[176].
         case 94:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[0];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[0];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[109];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[175];
               offsetY = constants[110];
            }

            return constants[176];

         // Type 141 uses constants[17]/constants[109] for the first two tests,
         // constants[28]/constants[109] on constants[55] and constants[162]/constants[110] on
         // constants[44], then returns constants[177].
         case 141:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[17];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[17];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[28];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[162];
               offsetY = constants[110];
            }

            return constants[177];

         // Type 154 is the only case in this switch whose first three branches leave offsetY at
         // constants[0]. offsetX goes to constants[68], or to constants[51] on constants[55]. The
         // constants[44] test sets constants[178]/constants[68], and the call returns
         // constants[179].
         case 154:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[68];
               offsetY = constants[0];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[68];
               offsetY = constants[0];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[51];
               offsetY = constants[0];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[178];
               offsetY = constants[68];
            }

            return constants[179];

         // Type 156 uses constants[9]/constants[68] for the first two tests,
         // constants[109]/constants[68] on constants[55] and constants[50]/constants[110] on
         // constants[44], then returns constants[180].
         case 156:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[9];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[9];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[109];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[50];
               offsetY = constants[110];
            }

            return constants[180];

         // Cases 157, 173, 180 and 183 share type 1's first three branches but use
         // constants[51]/constants[110] on constants[44]. They return constants[181] to
         // constants[184], in case order.
         case 157:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[4];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[4];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[28];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[51];
               offsetY = constants[110];
            }

            return constants[181];

         case 173:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[4];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[4];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[28];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[51];
               offsetY = constants[110];
            }

            return constants[182];

         case 180:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[4];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[4];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[28];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[51];
               offsetY = constants[110];
            }

            return constants[183];

         case 183:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[4];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[4];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[28];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[51];
               offsetY = constants[110];
            }

            return constants[184];

         // Cases 186 and 189 use constants[68]/constants[69] for the first two tests,
         // constants[161]/constants[69] on constants[55] and constants[185]/constants[70] on
         // constants[44]. Type 186 returns constants[186] and type 189 returns constants[187].
         case 186:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[68];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[68];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[161];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[185];
               offsetY = constants[70];
            }

            return constants[186];

         case 189:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[68];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[68];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[161];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[185];
               offsetY = constants[70];
            }

            return constants[187];

         // Cases 197, 199 and 206 set constants[28]/constants[109] for the first two tests,
         // constants[70]/constants[109] on constants[55] and constants[50]/constants[161] on
         // constants[44]. They return constants[188], constants[189] and constants[190].
         case 197:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[28];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[28];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[70];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[50];
               offsetY = constants[161];
            }

            return constants[188];

         case 199:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[28];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[28];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[70];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[50];
               offsetY = constants[161];
            }

            return constants[189];

         case 206:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[28];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[28];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[70];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[50];
               offsetY = constants[161];
            }

            return constants[190];

         // Any typeId not listed lands here, including non-negative values that passed the frames
         // lookup but have no case. It uses constants[17]/constants[68] on the first two tests,
         // constants[0]/constants[109] on constants[55] and constants[110]/constants[161] on
         // constants[44], and returns the same constants[11] as type 1.
         default:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[17];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[17];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[0];
               offsetY = constants[109];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[110];
               offsetY = constants[161];
            }

            return constants[11];
         }
      }

      // Second tier, reached only when category did not match. checkFlag receives 1 when alternate
      // is true and 0 when it is false. When the check holds, spriteTable and the switch below
      // decide the result, and every path in this block returns, so rowTable is never searched in
      // that call.
      if (checkFlag(alternate ? 1 : 0)
         )
      {
         ShapeData group;
         ShapeData child;

         // Same two-step lookup as the first tier, with keys built the same way, but in
         // spriteTable. colTable and rowTable are not consulted on this path even if they hold the
         // same keys, so a type missing here falls to the switch below.
         if (isNonNull(group = (ShapeData) ShapeData.spriteTable.get(String.valueOf(typeId)))
            && isNonNull(child = (ShapeData) group.children.get(String.valueOf(entries[constants[4]].reference.elapsedMillis)))
            )
         {
            offsetX = child.offsetX;
            offsetY = child.offsetY;

            int result;
            // As in the first tier, a hit returns the offsetX of the frame slot at slotIndex when
            // World.frames has an entry for typeId, and the group's groupId otherwise.
            if (isNonNull(frame))
            {
               result = frame.slots[slotIndex].offsetX;
            }
            else
            {
               result = group.groupId;
            }
            return result;
         }

         // Lists the same typeIds as the first switch, with the same test order, but with its own
         // offsets and return constants. The alternate path can therefore give a different result
         // for the same type and elapsedMillis than the category or rowTable paths.
         switch (typeId
            )
         {
         // Type 1 here sets constants[12]/constants[28] on the first two tests, puts both offsets
         // back to constants[0] on constants[55] and uses constants[70]/constants[69] on
         // constants[44]. It returns constants[6].
         case 1:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[12];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[12];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[0];
               offsetY = constants[0];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[70];
               offsetY = constants[69];
            }

            return constants[6];

         // Type 3 sets constants[0]/constants[68] on the first two tests,
         // constants[0]/constants[28] on constants[55] and constants[70]/constants[68] on
         // constants[44], then returns constants[26].
         case 3:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[0];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[0];
               offsetY = constants[68];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[0];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[70];
               offsetY = constants[68];
            }

            return constants[26];

         // Cases 5, 7, 10, 18, 20 and 22 share constants[0]/constants[69] for the first two tests,
         // constants[28]/constants[28] on constants[55] and constants[161]/constants[69] on
         // constants[44]. They return constants[36], [191], [192], [193], [194] and [88], in case
         // order.
         case 5:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[0];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[0];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[28];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[161];
               offsetY = constants[69];
            }

            return constants[36];

         case 7:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[0];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[0];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[28];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[161];
               offsetY = constants[69];
            }

            return constants[191];

         case 10:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[0];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[0];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[28];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[161];
               offsetY = constants[69];
            }

            return constants[192];

         case 18:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[0];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[0];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[28];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[161];
               offsetY = constants[69];
            }

            return constants[193];

         case 20:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[0];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[0];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[28];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[161];
               offsetY = constants[69];
            }

            return constants[194];

         case 22:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[0];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[0];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[28];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[161];
               offsetY = constants[69];
            }

            return constants[88];

         // Cases 29 and 32 differ from type 5 only on constants[55], where offsetX stays
         // constants[0] and offsetY becomes constants[28]. Type 29 returns constants[195] and type
         // 32 returns constants[196].
         case 29:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[0];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[0];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[0];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[161];
               offsetY = constants[69];
            }

            return constants[195];

         case 32:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[0];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[0];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[0];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[161];
               offsetY = constants[69];
            }

            return constants[196];

         // Cases 34, 36, 38, 42 and 94 share constants[0]/constants[69] for the first two tests,
         // constants[0]/constants[28] on constants[55] and constants[70]/constants[69] on
         // constants[44]. They return constants[197] to constants[201], in case order.
         case 34:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[0];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[0];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[0];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[70];
               offsetY = constants[69];
            }

            return constants[197];

         case 36:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[0];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[0];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[0];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[70];
               offsetY = constants[69];
            }

            return constants[198];

         case 38:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[0];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[0];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[0];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[70];
               offsetY = constants[69];
            }

            return constants[199];

         case 42:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[0];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[0];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[0];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[70];
               offsetY = constants[69];
            }

            return constants[200];

         case 94:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[0];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[0];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[0];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[70];
               offsetY = constants[69];
            }

            return constants[201];

         // Type 141 uses constants[69]/constants[28] for the first two tests,
         // constants[68]/constants[0] on constants[55] and constants[110]/constants[28] on
         // constants[44], then returns constants[202].
         case 141:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[69];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[69];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[68];
               offsetY = constants[0];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[110];
               offsetY = constants[28];
            }

            return constants[202];

         // Type 154 leaves both offsets at the reset value constants[0] on the first two tests. On
         // constants[55] only offsetY changes, to constants[9]. On constants[44] the offsets
         // become constants[68]/constants[28]. The call returns constants[203].
         case 154:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[0];
               offsetY = constants[0];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[0];
               offsetY = constants[0];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[0];
               offsetY = constants[9];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[68];
               offsetY = constants[28];
            }

            return constants[203];

         // Type 156 uses constants[17]/constants[69] for the first two tests,
         // constants[0]/constants[12] on constants[55] and constants[68]/constants[0] on
         // constants[44], then returns constants[204].
         case 156:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[17];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[17];
               offsetY = constants[69];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[0];
               offsetY = constants[12];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[68];
               offsetY = constants[0];
            }

            return constants[204];

         // Cases 157, 173, 180 and 183 share constants[0]/constants[28] for the first two tests,
         // constants[28]/constants[28] on constants[55] and constants[161]/constants[69] on
         // constants[44]. They return constants[205] to constants[208], in case order.
         case 157:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[0];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[0];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[28];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[161];
               offsetY = constants[69];
            }

            return constants[205];

         case 173:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[0];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[0];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[28];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[161];
               offsetY = constants[69];
            }

            return constants[206];

         case 180:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[0];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[0];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[28];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[161];
               offsetY = constants[69];
            }

            return constants[207];

         case 183:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[0];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[0];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[28];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[161];
               offsetY = constants[69];
            }

            return constants[208];

         // Cases 186 and 189 use constants[0]/constants[28] for the first two tests,
         // constants[69]/constants[28] on constants[55] and constants[51]/constants[69] on
         // constants[44]. Both return constants[209], so on this path the two types give identical
         // results.
         case 186:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[0];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[0];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[69];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[51];
               offsetY = constants[69];
            }

            return constants[209];

         case 189:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[0];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[0];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[69];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[51];
               offsetY = constants[69];
            }

            return constants[209];

         // Cases 197, 199 and 206 share constants[68]/constants[0] for the first two tests and
         // constants[109]/constants[0] on constants[55]. On constants[44], types 197 and 199 use
         // constants[70]/constants[28] while type 206 uses constants[162]/constants[28]. They
         // return constants[210], [211] and [212].
         case 197:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[68];
               offsetY = constants[0];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[68];
               offsetY = constants[0];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[109];
               offsetY = constants[0];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[70];
               offsetY = constants[28];
            }

            return constants[210];

         case 199:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[68];
               offsetY = constants[0];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[68];
               offsetY = constants[0];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[109];
               offsetY = constants[0];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[70];
               offsetY = constants[28];
            }

            return constants[211];

         case 206:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[68];
               offsetY = constants[0];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[68];
               offsetY = constants[0];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[109];
               offsetY = constants[0];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[162];
               offsetY = constants[28];
            }

            return constants[212];

         // Any unlisted typeId gets the same offsets in all four branches, and the same
         // constants[6] return, as type 1 in this switch.
         default:

            if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
            {
               offsetX = constants[12];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
            {
               offsetX = constants[12];
               offsetY = constants[28];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
            {
               offsetX = constants[0];
               offsetY = constants[0];
            }
            else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
            {
               offsetX = constants[70];
               offsetY = constants[69];
            }

            return constants[6];
         }
      }

      // Third tier: neither the category test nor checkFlag held, so rowTable is searched with the
      // same two string keys as the other tiers.
      ShapeData group;
      ShapeData child;

      // A group found for typeId but with no child for this elapsedMillis counts as a miss,
      // exactly like a missing group, and falls to the switch below.
      if (isNonNull(group = (ShapeData) ShapeData.rowTable.get(String.valueOf(typeId)))
         && isNonNull(child = (ShapeData) group.children.get(String.valueOf(entries[constants[4]].reference.elapsedMillis)))
         )
      {
         offsetX = child.offsetX;
         offsetY = child.offsetY;

         int result;
         // A hit again returns the frame slot's offsetX when World.frames has this type, or the
         // group's groupId when it does not; the child only supplies the offsets.
         if (isNonNull(frame))
         {
            result = frame.slots[slotIndex].offsetX;
         }
         else
         {
            result = group.groupId;
         }
         return result;
      }

      // Fallback for rowTable misses. Its cases, final offsets and return constants match the
      // first tier's switch, so the colTable path and this path give the same result for a type
      // that neither table holds. Both switches need the same edit to stay that way.
      switch (typeId
         )
      {
      // For type 1 the constants[42] and constants[74] branches end with
      // constants[4]/constants[109]. The constants[55] branch gives constants[28]/constants[109]
      // and the constants[44] branch gives constants[51]/constants[161]. The call returns
      // constants[11].
      case 1:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[17];
            offsetY = constants[68];
            offsetX = constants[4];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[17];
            offsetY = constants[68];
            offsetX = constants[4];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[28];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[51];
            offsetY = constants[161];
         }

         return constants[11];

      // Type 3 ends with the same offsets as type 1 on this path and returns constants[72].
      case 3:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[4];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[4];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[28];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[51];
            offsetY = constants[161];
         }

         return constants[72];

      // Worked trace for type 5 with no rowTable group: the constants[42] and constants[74] tests
      // fail and the constants[55] test holds. offsetX becomes constants[28], offsetY
      // constants[109], and the call returns constants[39], the same as type 5 on the colTable
      // path.
      case 5:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[4];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[4];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[28];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[162];
            offsetY = constants[110];
         }

         return constants[39];

      case 7:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[4];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[4];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[28];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[162];
            offsetY = constants[110];
         }

         return constants[163];

      case 10:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[4];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[4];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[28];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[162];
            offsetY = constants[110];
         }

         return constants[164];

      case 18:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[4];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[4];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[28];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[162];
            offsetY = constants[110];
         }

         return constants[165];

      case 20:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[4];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[4];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[28];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[162];
            offsetY = constants[110];
         }

         return constants[166];

      case 22:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[4];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[4];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[28];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[162];
            offsetY = constants[110];
         }

         return constants[167];

      // Type 29 matching constants[44] ends with offsetX constants[168] and offsetY constants[161]
      // and returns constants[169]. If none of its tests hold, it still returns constants[169],
      // with both offsets left at constants[0].
      case 29:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[9];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[9];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[68];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[168];
            offsetY = constants[161];
         }

         return constants[169];

      case 32:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[9];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[9];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[68];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[168];
            offsetY = constants[161];
         }

         return constants[170];

      // Types 34 through 42 share the constants[17]/constants[68], constants[28]/constants[109]
      // and constants[51]/constants[110] pattern and are told apart only by their return values.
      case 34:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[17];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[17];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[28];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[51];
            offsetY = constants[110];
         }

         return constants[171];

      case 36:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[17];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[17];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[28];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[51];
            offsetY = constants[110];
         }

         return constants[172];

      case 38:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[17];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[17];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[28];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[51];
            offsetY = constants[110];
         }

         return constants[173];

      case 42:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[17];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[17];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[28];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[51];
            offsetY = constants[110];
         }

         return constants[174];

      // For type 94 the first two tests change only offsetY, since offsetX is assigned the
      // constants[0] it already holds from the reset.
      case 94:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[0];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[0];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[109];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[175];
            offsetY = constants[110];
         }

         return constants[176];

      // Type 141 returns constants[177] whichever test holds; only the offsets depend on
      // elapsedMillis.
      case 141:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[17];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[17];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[28];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[162];
            offsetY = constants[110];
         }

         return constants[177];

      // Type 154 keeps offsetY at constants[0] in its first three branches and sets it to
      // constants[68] only on constants[44].
      case 154:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[68];
            offsetY = constants[0];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[68];
            offsetY = constants[0];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[51];
            offsetY = constants[0];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[178];
            offsetY = constants[68];
         }

         return constants[179];

      // Type 156 returns constants[180], with constants[50]/constants[110] when the constants[44]
      // test holds.
      case 156:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[9];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[9];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[109];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[50];
            offsetY = constants[110];
         }

         return constants[180];

      // Types 157, 173, 180 and 183 match type 1's first three branches and differ from it only in
      // the constants[110] offsetY on constants[44].
      case 157:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[4];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[4];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[28];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[51];
            offsetY = constants[110];
         }

         return constants[181];

      case 173:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[4];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[4];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[28];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[51];
            offsetY = constants[110];
         }

         return constants[182];

      case 180:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[4];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[4];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[28];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[51];
            offsetY = constants[110];
         }

         return constants[183];

      case 183:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[4];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[4];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[28];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[51];
            offsetY = constants[110];
         }

         return constants[184];

      // Types 186 and 189 give the same offsets for every elapsedMillis, but 186 returns
      // constants[186] and 189 returns constants[187].
      case 186:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[68];
            offsetY = constants[69];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[68];
            offsetY = constants[69];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[161];
            offsetY = constants[69];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[185];
            offsetY = constants[70];
         }

         return constants[186];

      case 189:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[68];
            offsetY = constants[69];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[68];
            offsetY = constants[69];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[161];
            offsetY = constants[69];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[185];
            offsetY = constants[70];
         }

         return constants[187];

      // Types 197, 199 and 206 share all their offsets on this path and differ only in returning
      // constants[188], constants[189] and constants[190].
      case 197:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[28];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[28];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[70];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[50];
            offsetY = constants[161];
         }

         return constants[188];

      case 199:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[28];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[28];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[70];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[50];
            offsetY = constants[161];
         }

         return constants[189];

      case 206:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[28];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[28];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[70];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[50];
            offsetY = constants[161];
         }

         return constants[190];

      // The final fallback of the method. An unlisted typeId whose frames lookup succeeded ends
      // here with the default offsets, and constants[11] is returned regardless of which
      // elapsedMillis test held.
      default:

         if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[42]))
         {
            offsetX = constants[17];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[74]))
         {
            offsetX = constants[17];
            offsetY = constants[68];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[55]))
         {
            offsetX = constants[0];
            offsetY = constants[109];
         }
         else if (intEquals(entries[constants[4]].reference.elapsedMillis, constants[44]))
         {
            offsetX = constants[110];
            offsetY = constants[161];
         }

         return constants[11];
      }
   }

}
