/*
 * Keeps entries of World.nodes, each with a key, a label, a kind looked up in RemoteConfig.ids
 * from a shape code 0 to 6, and a parent link. The keyed constructor resolves the parent at once:
 * it takes the GameState3 singleton when the key equals serverId, and World.findCharacter
 * otherwise. The other constructor sets offset and count and leaves parent null. refreshParents
 * and clearParent later walk World.nodes to redo or drop these links.
 */
package unnamed;

public final class Node {
  public int key;
  public String label;
  public GameState3 parent;
  public short kind;
  public int offset;
  public int count;
  public boolean visible;
  /**
   * Entries 0 to 6 give the RemoteConfig.ids index (48 to 54) for shapes 0 to 6, and entry 7 is
   * the loop start 0.
   */
  private static int[] constants;

  static {
    initConstants();
  }

  /**
   * The node keyed by GameState3's serverId keeps its link to GameState3, and every other node is
   * re-resolved. World.nodes must hold only Node objects.
   */
  public static void refreshParents() {
    for(int i = constants[7]; lt(i, World.nodes.size()); i++) {
      Node node = (Node) World.nodes.elementAt(i);
      if(notEqual(node.key, GameState3.getInstance().serverId)) node.parent = World.findCharacter(node.key);
    }
  }

  private static void initConstants() {
    constants = new int[8];
    constants[0] = 48;
    constants[1] = 49;
    constants[2] = 50;
    constants[3] = 51;
    constants[4] = 52;
    constants[5] = 53;
    constants[6] = 54;
    constants[7] = 0;
  }

  /**
   * A shape outside 0 to 6 falls to the default branch and leaves kind at 0. RemoteConfig.ids must
   * be loaded before this runs.
   */
  public Node(int key, byte shape, String label, boolean isDevice) {
    this.key = key;
    this.visible = isDevice;
    switch(shape) {
      case 0:
        this.kind = (short) RemoteConfig.ids[constants[0]];
        break;
      case 1:
        this.kind = (short) RemoteConfig.ids[constants[1]];
        break;
      case 2:
        this.kind = (short) RemoteConfig.ids[constants[2]];
        break;
      case 3:
        this.kind = (short) RemoteConfig.ids[constants[3]];
        break;
      case 4:
        this.kind = (short) RemoteConfig.ids[constants[4]];
        break;
      case 5:
        this.kind = (short) RemoteConfig.ids[constants[5]];
        break;
      case 6:
        this.kind = (short) RemoteConfig.ids[constants[6]];
        break;
      default:
        break;
    }
    this.label = label;
    // This matches refreshParents: the serverId key links to the game state, not to World.
    if(eq(key, GameState3.getInstance().serverId)) this.parent = GameState3.getInstance();
    else this.parent = World.findCharacter(key);
  }

  /**
   * Sets no key, so key stays 0 and parent stays null, unless the node sits in World.nodes when
   * refreshParents looks up key 0.
   */
  public Node(byte shape, int offset, String label, int count) {
    switch(shape) {
      case 0:
        this.kind = (short) RemoteConfig.ids[constants[0]];
        break;
      case 1:
        this.kind = (short) RemoteConfig.ids[constants[1]];
        break;
      case 2:
        this.kind = (short) RemoteConfig.ids[constants[2]];
        break;
      case 3:
        this.kind = (short) RemoteConfig.ids[constants[3]];
        break;
      case 4:
        this.kind = (short) RemoteConfig.ids[constants[4]];
        break;
      case 5:
        this.kind = (short) RemoteConfig.ids[constants[5]];
        break;
      case 6:
        this.kind = (short) RemoteConfig.ids[constants[6]];
        break;
      default:
        break;
    }
    this.label = label;
    this.offset = offset;
    this.count = count;
  }

  private static boolean lt(int a, int b) {
    return a < b;
  }

  /**
   * Stops at the first node whose key matches, so a later node with the same key keeps its parent.
   * No match changes nothing.
   */
  public static void clearParent(int id) {
    for(int i = constants[7]; lt(i, World.nodes.size()); i++) {
      Node node = (Node)World.nodes.elementAt(i);
      if(eq(node.key, id)) {
        node.parent = null;
        return;
      }
    }
  }

  private static boolean eq(int a, int b) {
    return a == b;
  }

  private static boolean notEqual(int i, int j) {
    return i != j;
  }
}
