package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.util.Arrays;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Stand-in for the missing host program: a Swing window whose image pixels are the screen Bitmap.
 * It shows the loading screen, then starts tab slot 5 through ModuleRegistry and drives it from one
 * Swing timer: tick, paint, repaint, with the tab's own period. Keys and the pointer go to the tab.
 */
public final class DesktopHost extends JPanel
        implements ActionListener, KeyListener, MouseListener, MouseMotionListener, HostScreen {
    /** The tab slot started: BrushFactory type 5, TabController. */
    static final int TAB = 5;

    final int width;
    final int height;
    final BufferedImage image;
    final Bitmap screen;
    final SpriteRenderer drawer;
    final TextRenderer3 text;
    final Timer timer;
    SpinnerWidget spinner;
    Job job;

    DesktopHost(int width, int height) {
        this.width = width;
        this.height = height;
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int[] pixels = ((DataBufferInt) image.getRaster().getDataBuffer()).getData();
        screen = new Bitmap(width, height, pixels, null, true);
        drawer = screen.getDrawer();
        text = new TextRenderer3(screen);
        ComponentHost.width = width;
        ComponentHost.height = height;
        Platform.screen = this;
        spinner = new SpinnerWidget();
        spinner.reset();
        timer = new Timer(50, this);
        setPreferredSize(new Dimension(width, height));
        setFocusable(true);
        setFocusTraversalKeysEnabled(false);
        addKeyListener(this);
        addMouseListener(this);
        addMouseMotionListener(this);
    }

    /** One frame: the loading screen until it is done, then the tab. */
    void step() {
        drawer.reset(width, height);
        if (job == null) {
            spinner.tick();
            spinner.draw(text, drawer, width, height);
            if (spinner.isDone()) {
                spinner.release();
                spinner = null;
                // The tab starts on a cleared screen.
                Arrays.fill(screen.getPixels(), 0);
                ModuleRegistry.switchTo(TAB);
                // As after any resize: the tabs take the screen metrics.
                ModuleRegistry.configureAll();
                job = ModuleRegistry.getCurrentModule();
            }
            return;
        }
        ModuleRegistry.resumePending();
        ModuleRegistry.runAll();
        job = ModuleRegistry.getCurrentModule();
        job.writeItem(drawer);
        timer.setDelay((int) Math.max(1, job.nextDelay()));
    }

    public void actionPerformed(ActionEvent e) {
        step();
        repaint();
    }

    public void markDirty() {
        repaint();
    }

    protected void paintComponent(Graphics g) {
        g.drawImage(image, 0, 0, null);
    }

    /** The J2ME key code of an AWT key, 0 when it has none. */
    static int keyCode(KeyEvent e) {
        switch (e.getKeyCode()) {
        case KeyEvent.VK_UP:
            return -1;
        case KeyEvent.VK_DOWN:
            return -2;
        case KeyEvent.VK_LEFT:
            return -3;
        case KeyEvent.VK_RIGHT:
            return -4;
        case KeyEvent.VK_ENTER:
            return -5;
        case KeyEvent.VK_F1:
            return -6;
        case KeyEvent.VK_F2:
        case KeyEvent.VK_ESCAPE:
            return -7;
        default:
        }
        // Ctrl+A/C/V/X: the text editor's select-all, copy, paste and cut codes.
        if (e.isControlDown()) {
            switch (e.getKeyCode()) {
            case KeyEvent.VK_A:
                return -30;
            case KeyEvent.VK_C:
                return -31;
            case KeyEvent.VK_V:
                return -32;
            case KeyEvent.VK_X:
                return -33;
            default:
            }
        }
        char c = e.getKeyChar();
        if (c >= '0' && c <= '9' || c == '*' || c == '#') {
            return c;
        }
        return 0;
    }

    public void keyPressed(KeyEvent e) {
        int code = keyCode(e);
        if (job == null) {
            // Loading screen: after a failed load '#' exits and any other key with a code retries.
            if (code != 0 && spinner.advance(code == '#')) {
                System.exit(0);
            }
        } else if (code != 0) {
            job.write(code);
        }
    }

    public void keyReleased(KeyEvent e) {
        int code = keyCode(e);
        if (job != null && code != 0) {
            job.seek(code);
        }
    }

    public void keyTyped(KeyEvent e) {
        char c = e.getKeyChar();
        // Characters without a key code (letters, space, backspace) go in as typed text.
        if (job != null && c != KeyEvent.CHAR_UNDEFINED && c != '\n' && c != 27 && keyCode(e) == 0) {
            job.writeChar(c);
        }
    }

    public void mousePressed(MouseEvent e) {
        requestFocusInWindow();
        if (job != null) {
            job.writePair(e.getX(), e.getY());
        }
    }

    public void mouseDragged(MouseEvent e) {
        if (job != null) {
            job.writeDrag(e.getX(), e.getY());
        }
    }

    public void mouseReleased(MouseEvent e) {
        if (job != null) {
            job.advance(e.getX(), e.getY());
        }
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mouseMoved(MouseEvent e) {
    }

    /** Opens the window; optional arguments: width height. */
    public static void main(String[] args) {
        final int w = args.length > 1 ? Integer.parseInt(args[0]) : 480;
        final int h = args.length > 1 ? Integer.parseInt(args[1]) : 320;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                DesktopHost host = new DesktopHost(w, h);
                JFrame frame = new JFrame();
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.setResizable(false);
                frame.add(host);
                frame.pack();
                frame.setVisible(true);
                host.requestFocusInWindow();
                host.timer.start();
            }
        });
    }
}
