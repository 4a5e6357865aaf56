/*
 * Base for UI elements. It holds a name, a selected flag, a listener, a duplicate-free list of
 * descriptors and the Binding it is attached to. Binding drives attachment through attach and
 * onDetach, which forward to the overridable onAttach and onDetached hooks.
 */
package unnamed;

import java.util.Vector;

/**
 * Width and height start at -1, meaning unset, and are filled lazily from ComponentHost.
 */
public abstract class Component {
    private static boolean isEqual(int i, int j) {
        return i == j;
    }
    public int height;
    private String name;
    boolean selected;
    public int width;
    private ComponentListener listener;
    private final Vector descriptors = new Vector();
    Binding owner;
    private static boolean isZero(int i) {
        return i == 0;
    }
    private static int[] constants;

    void onAttach() {
    }
    void onDetached() {
    }
    void keyReleased(int i) {
    }

    public void setListener(ComponentListener listener){
        this.listener = listener;
    }

    void keyPressed(int i) {
    }
    void pointerDragged(int i, int j) {
    }
    void pointerPressed(int x, int y) {
    }
    void pointerReleased(int x, int y) {
    }
    abstract void paint(SpriteRenderer renderer);
    public String getName() {
        return name;
    }

    /**
     * The static block has run before this, so width and height start at -1 and not 0.
     */
    Component(String name) {
        height = constants[0];
        width = constants[0];
        this.name = name;
    }
    public void addDescriptor(Descriptor descriptor) {
        // contains compares with equals, so a descriptor equal to one already held is not added
        // again.
        if (isZero(descriptors.
                contains(descriptor) ? 1 : 0))
            descriptors.addElement(descriptor);
    }

    public int getComponentWidth() {
        // Reads the screen width only while the field is -1. Any other value, including one
        // written to the public field directly, is returned unchanged.
        if (isEqual(width, constants[0])) {
            width = ComponentHost.getScreenWidth();
        }
        return width;
    }

    public int getComponentHeight() {
        if (isEqual(height, constants[0])) {
            height = ComponentHost.getScreenHeight();
        }
        return height;
    }

    /**
     * owner is not cleared here, so it keeps the old Binding until attach is called again.
     */
    final void onDetach(Binding binding) {
        onDetached();
    }

    final void attach(Binding binding) {
        owner = binding;
        onAttach();
    }

    public ComponentListener getListener() {
        return listener;
    }

    static {
       initConstants();
    }

    private static void initConstants()
    {
        constants = new int[1];
        constants[0] = -1;
    }

    /**
     * Returns the live vector, so changes made by callers affect this component.
     */
    public Vector getDescriptors(){
        return descriptors;
    }

}
