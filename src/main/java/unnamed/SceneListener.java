/*
 * Callbacks for create, update and destroy, plus Packet2 input.
 */
package unnamed;

public interface SceneListener
{
    void onCreate();
    
    void onUpdate();
    
    void onDestroy();
    
    void onInput(final Packet2 packet);
}
