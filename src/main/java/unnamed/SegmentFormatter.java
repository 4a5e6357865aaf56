/*
 * Builds display text from a table entry's label by putting a number in place of a placeholder key
 * and, for some entry kinds, appending a span of values ending at that number. The two-argument
 * constructor picks the entry from Table.getCount and stores the number. formatLong chooses the
 * span length from entry.start. formatShort does only the substitution. When entry.end is 9,
 * formatValue renders the number as hundredths.
 */
package unnamed;

public final class SegmentFormatter {
    public EntryInfo entry;
    public int index;
    public byte mode;

    /**
     * i selects the entry in Table.getCount and i2 becomes the number written into its label; the
     * no-argument constructor leaves entry null, so the formatting methods need entry set first.
     */
    public SegmentFormatter(int i, int i2) {
        this.index = i2;
        this.entry = Table.getCount[i];
    }

    public SegmentFormatter() {}

    public final String formatLong() {
        String replaceAll;
        String replaceAll2;
        // The span appended after the label depends on the entry kind: 50, 10, 5 or 3 values ending at index.
        if (this.entry.start != 0 && this.entry.start != 1 && this.entry.start != 21 && this.entry.start != 22 && this.entry.start != 23 && this.entry.start != 24 && this.entry.start != 25 && this.entry.start != 26) {
            if (this.entry.start != 6 && this.entry.start != 7 && this.entry.start != 8 && this.entry.start != 9 && this.entry.start != 19) {
                if (this.entry.start != 2 && this.entry.start != 3 && this.entry.start != 4 && this.entry.start != 5 && this.entry.start != 10 && this.entry.start != 11 && this.entry.start != 12 && this.entry.start != 13 && this.entry.start != 14 && this.entry.start != 15 && this.entry.start != 17 && this.entry.start != 18 && this.entry.start != 20) {
                    if (this.entry.start == 16) {
                        replaceAll = TextUtil.replaceAll(this.entry.label, RemoteConfig.keys[317], String.valueOf(this.index));
                        // The span starts at index - 3 + 1, so index 12 gives 10 through 12.
                        replaceAll2 = String.valueOf(new StringBuilder().append(replaceAll).append(RemoteConfig.keys[576]).append(this.index - 3 + 1).append(RemoteConfig.keys[69]).append(this.index).append(RemoteConfig.keys[52]));
                    } else if (this.entry.end == 9) {
                        replaceAll2 = TextUtil.replaceAll(this.entry.label, RemoteConfig.keys[317], formatValue(this.index));
                    } else {
                        replaceAll2 = TextUtil.replaceAll(this.entry.label, RemoteConfig.keys[317], String.valueOf(this.index));
                    }
                } else {
                    replaceAll = TextUtil.replaceAll(this.entry.label, RemoteConfig.keys[317], String.valueOf(this.index));
                    replaceAll2 = String.valueOf(new StringBuilder().append(replaceAll).append(RemoteConfig.keys[576]).append(this.index - 5 + 1).append(RemoteConfig.keys[69]).append(this.index).append(RemoteConfig.keys[52]));
                }
            } else {
                replaceAll = TextUtil.replaceAll(this.entry.label, RemoteConfig.keys[317], String.valueOf(this.index));
                replaceAll2 = String.valueOf(new StringBuilder().append(replaceAll).append(RemoteConfig.keys[576]).append(this.index - 10 + 1).append(RemoteConfig.keys[69]).append(this.index).append(RemoteConfig.keys[52]));
            }
        } else {
            replaceAll = TextUtil.replaceAll(this.entry.label, RemoteConfig.keys[317], String.valueOf(this.index));
            // For example, index 60 gives a span from 11 to 60, since 60 - 50 + 1 = 11.
            replaceAll2 = String.valueOf(new StringBuilder().append(replaceAll).append(RemoteConfig.keys[576]).append(this.index - 50 + 1).append(RemoteConfig.keys[69]).append(this.index).append(RemoteConfig.keys[52]));
        }
        return replaceAll2;
    }

    public final String formatShort() {
        // Gives the same result as formatLong for kinds that take no span, but never appends one.
        return this.entry.end == 9 ? TextUtil.replaceAll(this.entry.label, RemoteConfig.keys[317], formatValue(this.index)) : TextUtil.replaceAll(this.entry.label, RemoteConfig.keys[317], String.valueOf(this.index));
    }

    /**
     * Treats i as hundredths, with RemoteConfig.keys[262] between the whole part and the fraction.
     * 300 gives "3", 250 gives "2", the separator, then "5", and 205 keeps both digits as "05".
     */
    private static String formatValue(int i) {
        if (i % 100 == 0) {
            return String.valueOf(i / 100);
        }
        return i % 10 == 0 ? String.valueOf(new StringBuilder().append(i / 100).append(RemoteConfig.keys[262]).append((i % 100) / 10)) : String.valueOf(new StringBuilder().append(i / 100).append(RemoteConfig.keys[262]).append((i % 100) / 10).append(i % 10));
    }
}
