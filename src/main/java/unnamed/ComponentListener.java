/*
 * A callback that receives a descriptor together with the component it belongs to.
 */
package unnamed;

public interface ComponentListener {

    public abstract void onEvent(Descriptor descriptor, Component component);
}
