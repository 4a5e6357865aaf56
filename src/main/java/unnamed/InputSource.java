package unnamed;

/**
 * Stand-in for the host framework's input interface that LwjglInputHandler implements.
 */
public interface InputSource {

    void setMouseGrabbed(boolean grabbed);

    /** Hands the queued events to the listener. */
    void dispatchEvents();

    /** Polls the devices and queues their events. */
    void update();

    void setListener(InputListener listener);

    void setEnabled(boolean enabled);
}
