package unnamed;

/**
 * Callback receiving an integer event code and an event-specific payload.
 */
public interface EventSink2 {
    /**
     * Called when an event occurs.
     *
     * @param eventCode  the event type.
     * @param payload    event-specific data.
     */
    void handle(int eventCode, Object payload);
}
