package unnamed;

/**
 * One tab slot's client, as ModuleRegistry and the host drive it: start, scale, activation, tick,
 * paint and input.
 */
public interface Job {

    /** Creates and starts the tab's application with the given scale settings. */
    void writeFlag(int scale, boolean fastMode, int margin);

    /** Applies new scale settings to a running tab. */
    void setFlag(int scale, boolean fastMode, int margin);

    /** Makes this tab the active one (its statics and display). */
    void prepareAll();

    boolean isDone();

    void halt();

    long nextDelay();

    void prepare();

    void process();

    void flush();

    void rewind();

    void reset();

    void tick();

    void finish();

    Component currentItem();

    void writeItem(SpriteRenderer g);

    /** Key press. */
    void write(int key);

    /** Key release. */
    void seek(int key);

    /** Key press and release. */
    void skip(int key);

    void writeChar(char c);

    /** Pointer pressed. */
    void writePair(int x, int y);

    /** Pointer dragged. */
    void writeDrag(int x, int y);

    /** Pointer released. */
    void advance(int x, int y);
}
