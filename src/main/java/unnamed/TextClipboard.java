package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;

/**
 * Plain-text access to the system clipboard (java.awt.datatransfer). Where the system has none
 * (headless), the text is kept in this object.
 */
public final class TextClipboard {

    private String localText;

    public String getText() {
        Clipboard system = systemClipboard();
        if (system == null) {
            return localText;
        }
        try {
            if (system.isDataFlavorAvailable(DataFlavor.stringFlavor)) {
                return (String) system.getData(DataFlavor.stringFlavor);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public void setText(String text) {
        Clipboard system = systemClipboard();
        if (system == null) {
            localText = text;
            return;
        }
        system.setContents(new StringSelection(text), null);
    }

    private static Clipboard systemClipboard() {
        try {
            return Toolkit.getDefaultToolkit().getSystemClipboard();
        } catch (Throwable t) {
            return null;
        }
    }
}
