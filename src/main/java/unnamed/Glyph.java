/*
 * Holds one glyph's placement values. The constructor's first argument picks bitmapId from
 * RemoteConfig.ids through the fixed index table i. The static block fills that table before any
 * instance can be built.
 */
package unnamed;

public final class Glyph {

        public int advance;
        public int offsetX;
        public int bitmapId;
        public String label;
        public int baseline;
        public boolean bold;
        public int kerning;
        /**
         * Index table into RemoteConfig.ids, filled once by init; selector value k maps to index
         * 48 + k.
         */
        private static int[] i;

        static {
                Glyph.init();
        }

        /**
         * The first argument only selects bitmapId: 0 to 6 each read a different RemoteConfig.ids
         * slot, and any other value leaves bitmapId at 0. The rest are copied in order into
         * offsetX, kerning, label, advance and bold, so kerning receives n and advance receives
         * n2.
         */
        public Glyph(final int kerning, final int advance, final int n, final String str, final int n2, final boolean bold) {
                switch (kerning) {
                        case 0: {
                                this.bitmapId = RemoteConfig.ids[Glyph.i[0]];
                                break;
                        }
                        case 1: {
                                this.bitmapId = RemoteConfig.ids[Glyph.i[1]];
                                break;
                        }
                        case 2: {
                                this.bitmapId = RemoteConfig.ids[Glyph.i[2]];
                                break;
                        }
                        case 3: {
                                this.bitmapId = RemoteConfig.ids[Glyph.i[3]];
                                break;
                        }
                        case 4: {
                                this.bitmapId = RemoteConfig.ids[Glyph.i[4]];
                                break;
                        }
                        case 5: {
                                this.bitmapId = RemoteConfig.ids[Glyph.i[5]];
                                break;
                        }
                        case 6: {
                                this.bitmapId = RemoteConfig.ids[Glyph.i[6]];
                                break;
                        }
                }

                this.offsetX = advance;
                this.kerning = n;
                this.label = str;
                this.advance = n2;
                this.bold = bold;
        }

        private static void init() {
                Glyph.i = new int[7];
                Glyph.i[0] = 48;
                Glyph.i[1] = 49;
                Glyph.i[2] = 50;
                Glyph.i[3] = 51;
                Glyph.i[4] = 52;
                Glyph.i[5] = 53;
                Glyph.i[6] = 54;
        }
}
