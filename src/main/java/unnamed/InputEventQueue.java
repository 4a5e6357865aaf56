package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for the host framework's input queue: events are stored as they are polled and handed to
 * an InputListener, in order, by dispatch.
 */
public final class InputEventQueue {
    private static final int KEY_DOWN = 0;
    private static final int KEY_UP = 1;
    private static final int KEY_TYPED = 2;
    private static final int TOUCH_DOWN = 3;
    private static final int TOUCH_UP = 4;
    private static final int TOUCH_DRAGGED = 5;
    private static final int MOUSE_MOVED = 6;
    private static final int SCROLLED = 7;

    /** Each event: type, then its values (key or x, y, pointer, button). */
    private final ArrayList<int[]> events = new ArrayList<int[]>();

    private synchronized void add(int... event) {
        events.add(event);
    }

    public void queueKeyDown(int key, long time) {
        add(KEY_DOWN, key);
    }

    public void queueKeyUp(int key, long time) {
        add(KEY_UP, key);
    }

    public void queueChar(char c, long time) {
        add(KEY_TYPED, c);
    }

    public void queueButtonDown(int x, int y, int pointer, int button, long time) {
        add(TOUCH_DOWN, x, y, pointer, button);
    }

    public void queueButtonUp(int x, int y, int pointer, int button, long time) {
        add(TOUCH_UP, x, y, pointer, button);
    }

    public void queueDragged(int x, int y, int pointer, long time) {
        add(TOUCH_DRAGGED, x, y, pointer);
    }

    public void queueMoved(int x, int y, long time) {
        add(MOUSE_MOVED, x, y);
    }

    public void queueWheel(float amountX, int amountY, long time) {
        add(SCROLLED, (int) amountX, amountY);
    }

    /** Hands every queued event to the listener (none without one) and empties the queue. */
    public void dispatch(InputListener listener) {
        ArrayList<int[]> batch;
        synchronized (this) {
            batch = new ArrayList<int[]>(events);
            events.clear();
        }
        if (listener == null) {
            return;
        }
        for (int[] e : batch) {
            switch (e[0]) {
            case KEY_DOWN:
                listener.keyDown(e[1]);
                break;
            case KEY_UP:
                listener.keyUp(e[1]);
                break;
            case KEY_TYPED:
                listener.keyTyped((char) e[1]);
                break;
            case TOUCH_DOWN:
                listener.touchDown(e[1], e[2], e[3], e[4]);
                break;
            case TOUCH_UP:
                listener.touchUp(e[1], e[2], e[3], e[4]);
                break;
            case TOUCH_DRAGGED:
                listener.touchDragged(e[1], e[2], e[3]);
                break;
            case MOUSE_MOVED:
                listener.mouseMoved(e[1], e[2]);
                break;
            default:
                listener.scrolled(e[1], e[2]);
            }
        }
    }
}
