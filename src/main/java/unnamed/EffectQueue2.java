/*
 * Base for effects that are ticked and rendered. Four static lists shared by every subclass hold
 * live effects, and ScheduledEffect adds itself to layerA.
 */
package unnamed;

public abstract class EffectQueue2 {

    public static ItemList4 layerA = new ItemList4();
    public static ItemList4 layerB;
    public static ItemList4 layerC;
    public static ItemList4 layerD;

    static {
        layerB = new ItemList4();
        layerD = new ItemList4();
        layerC = new ItemList4();
    }

    public abstract void tick();
    public abstract void render(ScaledCanvas canvas);
}
