/*
 * Converts a newline-separated script into formatted text collected in parsedOutput; the
 * constructor only gives the string fields their empty defaults. parseScript trims each line,
 * skips blank ones and splits the rest on a separator taken from RemoteConfig.keys. The number in
 * field 1 picks a head string from RemoteConfig.keys and a word from EncodedStrings.encodedParts.
 * Each output line joins the head, a leading field, that word, field 2 after
 * TextUtil.insertSeparators, a fixed part and field 3, and ends with a newline.
 */
package unnamed;

public final class ScriptParser {
   public String prefix = "";
   public int indentLevel;
   public int columnCount;
   public int minDepth;
   public int maxDepth;
   public int rowCount;
   public int lineCount;
   public int spacing;
   public int lineHeight;
   public String title;
   public String subtitle;
   /**
    * tokens is not assigned anywhere in this class.
    */
   public TimelineEntry[] tokens;
   public int sectionCount;
   public String parsedOutput;
   public String footer;
   public int lineWidth;
   private static int[] constants;

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   // Each non-empty line is split into fields; the numeric type field selects the prefix and label of the output line.
   public void parseScript(String script) {
      // trim on each line also removes the carriage return that CRLF input leaves at the end of a
      // line.
      String[] scriptLines = TextUtil.split(script, "\n");
      // The output is reset, so calling parseScript again replaces the earlier result instead of
      // adding to it.
      this.parsedOutput = "";

      try {
         int index = constants[0];

         while(isLessThan(index, scriptLines.length)) {
            String line = scriptLines[index].trim();
            // Blank lines pass no test here and add nothing to the output, not even a newline.
            if (isZero(line.equals("") ? 1 : 0)) {
               try {
                  String[] fields = TextUtil.split(line, RemoteConfig.keys[constants[1]]);
                  String entry = fields[constants[0]];
                  // A non-numeric type field throws NumberFormatException, and a line with too few
                  // fields throws an index exception; both are caught by the inner handler, so
                  // only that line is lost.
                  int type = Integer.parseInt(fields[constants[2]]);
                  // Type 0 uses head key constants[3] and appends its word with no leading space,
                  // unlike types 1, 2 and 3.
                  if (isZero(type)) {
                     String head = new StringBuilder().append(RemoteConfig.keys[constants[3]]).append(entry).toString();
                     entry = new StringBuilder().append(head).append(EncodedStrings.encodedParts[constants[2]]).append(" ").append(TextUtil.insertSeparators(fields[constants[4]])).append(" ").append(EncodedStrings.encodedParts[constants[0]]).append(" ").append(fields[constants[5]]).toString();
                  } else if (isEqual(type, constants[2])) {
                     String head = new StringBuilder().append(RemoteConfig.keys[constants[6]]).append(entry).toString();
                     entry = new StringBuilder().append(head).append(" ").append(EncodedStrings.encodedParts[constants[4]]).append(" ").append(TextUtil.insertSeparators(fields[constants[4]])).append(" ").append(EncodedStrings.encodedParts[constants[0]]).append(" ").append(fields[constants[5]]).toString();
                  } else if (isEqual(type, constants[4])) {
                     // Example for type 2: keys[constants[7]] + lead field + " " +
                     // encodedParts[constants[5]] + " " + separated field 2 + " " +
                     // encodedParts[constants[0]] + " " + field 3.
                     String head = new StringBuilder().append(RemoteConfig.keys[constants[7]]).append(entry).toString();
                     entry = new StringBuilder().append(head).append(" ").append(EncodedStrings.encodedParts[constants[5]]).append(" ").append(TextUtil.insertSeparators(fields[constants[4]])).append(" ").append(EncodedStrings.encodedParts[constants[0]]).append(" ").append(fields[constants[5]]).toString();
                  } else if (isEqual(type, constants[5])) {
                     String head = new StringBuilder().append(RemoteConfig.keys[constants[6]]).append(entry).toString();
                     entry = new StringBuilder().append(head).append(" ").append(EncodedStrings.encodedParts[constants[8]]).append(" ").append(TextUtil.insertSeparators(fields[constants[4]])).append(" ").append(EncodedStrings.encodedParts[constants[0]]).append(" ").append(fields[constants[5]]).toString();
                  } else if (isEqual(type, constants[8])) {
                     String head = new StringBuilder().append(RemoteConfig.keys[constants[6]]).append(entry).toString();
                     entry = new StringBuilder().append(head).append(EncodedStrings.encodedParts[constants[9]]).append(" ").append(TextUtil.insertSeparators(fields[constants[4]])).append(" ").append(EncodedStrings.encodedParts[constants[0]]).append(" ").append(fields[constants[5]]).toString();
                  } else if (isEqual(type, constants[9])) {
                     String head = new StringBuilder().append(RemoteConfig.keys[constants[7]]).append(entry).toString();
                     entry = new StringBuilder().append(head).append(" ").append(EncodedStrings.encodedParts[constants[10]]).append(" ").append(TextUtil.insertSeparators(fields[constants[4]])).append(" ").append(EncodedStrings.encodedParts[constants[0]]).append(" ").append(fields[constants[5]]).toString();
                  }

                  // The if chain has no else, so a type matching none of the six codes still
                  // appends its raw lead field as a line of its own.
                  this.parsedOutput = this.parsedOutput + entry + "\n";
               } catch (Exception e) {
                  // malformed lines are skipped
               }
            }

            ++index;
         }
      } catch (Exception e) {
         // parsing stops at the first unexpected failure
      }
   }

   public ScriptParser() {
      this.title = "";
      this.subtitle = "";
      this.parsedOutput = "";
      this.footer = "";
      new ScriptContext();
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static void initConstants() {
      // Entries 2, 4 and 5 are 1, 2 and 3; they serve both as field indexes and as type codes,
      // while entries 8 and 9 supply the last two type codes and entries 1, 3, 6 and 7 index
      // RemoteConfig.keys.
      constants = new int[11];
      constants[0] = (102 ^ 124) & ~(137 ^ 147);
      constants[1] = 77 ^ 3;
      constants[2] = 1;
      constants[3] = 60 + 159 - 168 + 159 ^ 43 + 33 - -51 + 31;
      constants[4] = 2;
      constants[5] = 3;
      constants[6] = 42 + 108 - 27 + 123 ^ 10 + 62 - 62 + 175;
      constants[7] = 179 + 113 - 282 + 195 ^ 87 + 19 - 15 + 44;
      constants[8] = 17 + 39 - -81 + 13 ^ 42 + 6 - -89 + 9;
      constants[9] = 62 ^ 59;
      constants[10] = 84 ^ 82;
   }

   static {
      initConstants();
   }
}
