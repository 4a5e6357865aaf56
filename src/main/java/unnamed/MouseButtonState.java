package unnamed;

/**
 * Stand-in for the host framework's mouse button tracker: how many buttons are held.
 */
public final class MouseButtonState {
    int heldCount;
    private int buttons;

    void onPress(int button) {
        if ((buttons & 1 << button) == 0) {
            buttons |= 1 << button;
            heldCount++;
        }
    }

    void onRelease(int button) {
        if ((buttons & 1 << button) != 0) {
            buttons &= ~(1 << button);
            heldCount--;
        }
    }
}
