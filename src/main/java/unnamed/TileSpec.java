/*
 * Describes one tile entry. The constructor picks a sprite id from RemoteConfig.ids by a type code
 * from 0 to 6 and copies position, width, label, code and visibility straight from its arguments.
 * A type outside that range matches no case and leaves sprite at 0.
 */
package unnamed;

public final class TileSpec {
      public boolean visible;
      public String label;
      public int width;
      public int sprite;
      private static int[] constants;
      public int posX;
      public int code;
      /**
       * Not set by the constructor, so it starts at 0 until other code writes it.
       */
      public int offset;

      /**
       * Every field except sprite is assigned after the switch regardless of type, so an unknown
       * type still fills the rest of the entry.
       */
      public TileSpec(int type, int posX, int width, String label, int code, boolean visible) {
            // Each type code reads its own slot of RemoteConfig.ids through constants, so type 2
            // stores RemoteConfig.ids[constants[2]].
            switch(type) {
            case 0:
                  this.sprite = RemoteConfig.ids[TileSpec.constants[0]];
                  "".length();
                  if(((69 + 102 - 20 + 61 ^ 87 + 111 - 154 + 136) & (23 + 6 - -116 + 89 ^ 51 + 69 - 12 + 30 ^ -" ".length())) == (0xe6 ^ 0xa4 ^ (0x48 ^ 0xe))) {
                        throw null;
                  }
                  break;
            case 1:
                  this.sprite = RemoteConfig.ids[TileSpec.constants[1]];
                  "".length();
                  if("   ".length() <= 0) {
                        throw null;
                  }
                  break;
            case 2:
                  this.sprite = RemoteConfig.ids[TileSpec.constants[2]];
                  "".length();
                  if(" ".length() <= 0) {
                        throw null;
                  }
                  break;
            case 3:
                  this.sprite = RemoteConfig.ids[TileSpec.constants[3]];
                  "".length();
                  if("  ".length() >= (0x68 ^ 0x6c)) {
                        throw null;
                  }
                  break;
            case 4:
                  this.sprite = RemoteConfig.ids[TileSpec.constants[4]];
                  "".length();
                  if(((185 + 142 - 280 + 145 ^ 27 + 70 - 75 + 129) & (0x74 ^ 0x68 ^ (0xfc ^ 0xb7) ^ -" ".length())) != 0) {
                        throw null;
                  }
                  break;
            case 5:
                  this.sprite = RemoteConfig.ids[TileSpec.constants[5]];
                  "".length();
                  if("   ".length() <= " ".length()) {
                        throw null;
                  }
                  break;
            case 6:
                  // The last case needs no break, since control falls out of the switch anyway.
                  this.sprite = RemoteConfig.ids[TileSpec.constants[6]];
            }

            this.posX = posX;
            this.width = width;
            this.label = label;
            this.code = code;
            this.visible = visible;
      }

      /**
       * One RemoteConfig.ids index for each type code, in order from 0 to 6.
       */
      private static void initConstants() {
            constants = new int[7];
            constants[0] = 32 ^ 46 ^ (32 ^ 30);
            constants[1] = 14 ^ 101 ^ (29 ^ 71);
            constants[2] = 17 ^ 35;
            constants[3] = 46 ^ 29;
            constants[4] = 174 ^ 154;
            constants[5] = 177 ^ 132;
            constants[6] = 132 ^ 178;
      }

      static {
            initConstants();
      }
}
