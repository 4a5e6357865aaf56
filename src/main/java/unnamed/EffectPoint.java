/*
 * Holds a duration and two signed byte offsets, with no behavior.
 */
package unnamed;

public final class EffectPoint {
   public int duration;
   public byte offsetX;
   public byte offsetY;

   public EffectPoint() {
   }
}
