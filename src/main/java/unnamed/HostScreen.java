package unnamed;

/**
 * The host window as input handlers see it: its height and a request to paint again.
 */
public interface HostScreen {

    void markDirty();

    int getHeight();
}
