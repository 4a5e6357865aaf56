/*
 * Parsed effect layout built by EffectTask, with timestamps that drive request retries and cache
 * aging.
 */
package unnamed;

public final class EffectData {
    public Bounds5[]  nodes;     // 动画节点
    public FrameData[] frames;   // 动画帧
    public short[]    delays;    // 帧序列(帧索引)
    public long createdTime;     // 创建时间
    public long lastUsed;        // 上次请求时间

    static {
        initConstants();
    }

    public EffectData() {
        // lastUsed starts from a RemoteConfig timestamp until update stamps it; createdTime is
        // what purgeExpiredEffects ages entries by.
        this.lastUsed    = RemoteConfig.timestamps[ constants[0] ];
        this.createdTime = System.currentTimeMillis();
    }

    private static int[] constants;

    private static void initConstants() {
        constants = new int[1];
        constants[0] = (37 + 108 - 108 + 123 ^ 71 + 57 - 5 + 48) & (82 + 27 - -15 + 19 ^ 23 + 89 - 7 + 27 ^ -" ".length());
    }

}
