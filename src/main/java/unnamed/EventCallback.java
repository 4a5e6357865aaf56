/*
 * Single-method callback that receives an int id and an object.
 */
package unnamed;

public interface EventCallback
{
    void onEvent(final int id, final Object source);
}
