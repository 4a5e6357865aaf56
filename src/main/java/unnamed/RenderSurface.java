/*
 * Declares abstract drawing hooks that concrete surfaces implement for clipping, alpha, origin
 * movement, region sizing and styling.
 */
package unnamed;

public abstract class RenderSurface {
   protected abstract void clipRegion(int x, int y);

   protected abstract void setAlpha(int alpha);

   /**
    * Single-argument overload of the two-argument clipRegion.
    */
   protected abstract void clipRegion(int value);

   protected abstract void moveOrigin(int x, int y);

   protected abstract void resizeRegion(int width, int height);

   protected abstract void applyStyle(SpriteRenderer renderer);
}
