/*
 * Holds a name, a TextRenderer4 kind and a size; the name-only constructor uses
 * TextRenderer4.DEFAULT and takes the size from RemoteConfig.ids.
 */
package unnamed;

public final class ItemDescriptor2 {

  public String name;
  TextRenderer4 kind;
  public int size;


  public ItemDescriptor2(String name, TextRenderer4 kind, int size) {
    this.kind = kind;
    this.name = name;
    this.size = size;
  }

  static {
    initConstants();
  }

  private static void initConstants() {
      constants = new int[1];
      constants[0] = 2;
  }

  /**
   * This has no initializer, so the array that the static block set is kept.
   */
  private static int[] constants;

  public ItemDescriptor2(String name) {
    this.kind = TextRenderer4.DEFAULT;
    this.name = name;
    this.size = RemoteConfig.ids[constants[0]];
  }
}
