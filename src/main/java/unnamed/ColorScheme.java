package unnamed;

import java.awt.Desktop;
import java.net.URI;

/**
 * Stand-in for the host's application base class (the MIDlet): start, activity change, platform
 * request and exit.
 */
public abstract class ColorScheme {

    /** Called when the application starts. */
    protected abstract void onStart();

    /** Called when the application becomes active (true) or is destroyed (false). */
    protected abstract void onSetActive(boolean active);

    /** Hands a link to the desktop's browser; throws when the desktop cannot open it. */
    public void platformRequest(String url) throws StreamException {
        try {
            Desktop.getDesktop().browse(new URI(url));
        } catch (Exception e) {
            throw new StreamException(e.toString());
        }
    }

    /** The application is done: the program ends. */
    public void notifyDestroyed() {
        System.exit(0);
    }
}
