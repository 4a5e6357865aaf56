package unnamed;

/**
 * Stand-in for the host framework's input receiver: the events InputEventQueue hands on.
 */
public interface InputListener {

    void keyDown(int key);

    void keyUp(int key);

    void keyTyped(char c);

    void touchDown(int x, int y, int pointer, int button);

    void touchUp(int x, int y, int pointer, int button);

    void touchDragged(int x, int y, int pointer);

    void mouseMoved(int x, int y);

    void scrolled(float amountX, float amountY);
}
