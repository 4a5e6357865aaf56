/*
 * Callback that receives an int code with an optional payload.
 */
package unnamed;

public interface MessageListener
{
    void onMessage(int code, Object payload);
}
