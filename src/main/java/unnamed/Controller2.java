/*
 * Callbacks for pausing, resuming, advancing and drawing one controller.
 */
package unnamed;

public interface Controller2
{
    void pause();
    
    void resume();
    
    void update();
    
    void draw(final R r);
}
