/*
 * Binds an entry of the static effects table to a start frame, a scaled delay and a priority.
 */
package unnamed;

public final class EffectTrigger {
    public Header2 effect;   // 效果
    public int startFrame;       // 起始帧
    public int delay;            // 延迟
    public short priority;       // 优先级

    static {
        initConstants();
    }

    public EffectTrigger(byte index, int startFrame, int delay, short priority) {
        // effects must be filled before construction and index must lie within it; the delay is
        // integer-divided by constants[0], so any remainder is dropped.
        this.effect = effects[index];
        this.startFrame = startFrame;
        this.delay = delay / constants[0];
        this.priority = priority;
    }

    private static int[] constants;
    public static Header2[] effects;

    private static void initConstants() {
        constants = new int[1];
        constants[0] = ~0x803 & 0xbeb;
    }

}
