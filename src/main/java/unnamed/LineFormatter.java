/*
 * Turns a newline-separated block of records into display text kept in output. formatLines splits
 * the input into lines and skips blank ones. It splits each remaining line on a separator taken
 * from Tables.keys[78]. It then rebuilds the line from a Tables.keys prefix, the first field, a
 * Labels text chosen by the type in the second field, the third field passed through
 * ByteUtil.interleaveReverse, another label and the fourth field.
 */
package unnamed;

public final class LineFormatter {
   public String footer;
   public int padding;
   public int count;
   public int total;
   public String output;
   public TimedEntry2[] entries;
   public int start;
   public int end;
   public int width;
   public String separator = "";
   public int index;
   public String header;
   public int version;
   public int level;
   public String prefix;
   public int mode;

   // Rebuilds every non-empty line as display text; the numeric type in its second field picks the template.
   public final void formatLines(String lines) {
      String[] lineArray = ByteUtil.splitString(lines, "\n");
      // Reset first so each call replaces the previous result instead of appending to it.
      this.output = "";
      int i = 0;

      try {
         while(i < lineArray.length) {
            nextLine: {
               String trimmedLine = lineArray[i].trim();
               // Lines that are empty or only whitespace add nothing to output.
               if (trimmedLine.equals("")) {
                  break nextLine;
               }

               try {
                  String[] parts = ByteUtil.splitString(trimmedLine, Tables.keys[78]);
                  String data = parts[0];
                  // A missing or non-numeric second field throws here, and the catch below drops
                  // just that line. A type outside 0–5 keeps data as the raw first field, which is
                  // still appended.
                  int type = Integer.parseInt(parts[1]);
                  if (type == 0) {
                     // Each template reads parts[2] and parts[3], so a line with fewer than four
                     // fields is skipped by the catch. Types 0 and 4 put no space between the
                     // first field and the label.
                     data = Tables.keys[76] + data + Labels.texts[1] + " " + ByteUtil.interleaveReverse(parts[2]) + " " + Labels.texts[0] + " " + parts[3];
                  } else if (type == 1) {
                     data = Tables.keys[79] + data + " " + Labels.texts[2] + " " + ByteUtil.interleaveReverse(parts[2]) + " " + Labels.texts[0] + " " + parts[3];
                  } else if (type == 2) {
                     data = Tables.keys[74] + data + " " + Labels.texts[3] + " " + ByteUtil.interleaveReverse(parts[2]) + " " + Labels.texts[0] + " " + parts[3];
                  } else if (type == 3) {
                     data = Tables.keys[79] + data + " " + Labels.texts[4] + " " + ByteUtil.interleaveReverse(parts[2]) + " " + Labels.texts[0] + " " + parts[3];
                  } else if (type == 4) {
                     data = Tables.keys[79] + data + Labels.texts[5] + " " + ByteUtil.interleaveReverse(parts[2]) + " " + Labels.texts[0] + " " + parts[3];
                  } else if (type == 5) {
                     data = Tables.keys[74] + data + " " + Labels.texts[6] + " " + ByteUtil.interleaveReverse(parts[2]) + " " + Labels.texts[0] + " " + parts[3];
                  }

                  // Each kept line ends with "\n", so a non-empty output always has a trailing
                  // newline.
                  this.output = this.output + data + "\n";
               } catch (Exception e) {
                  // a malformed line is skipped
               }
            }

            ++i;
         }

      } catch (Exception e) {
      }
   }

   public LineFormatter() {
      this.header = "";
      this.footer = "";
      this.output = "";
      this.prefix = "";
      new SyncVector();
   }
}
