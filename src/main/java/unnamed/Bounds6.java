package unnamed;

public final class Bounds6 {
   public int depth;
   public int bottom;
   public int left;
   public int top;
   public int right;
}
