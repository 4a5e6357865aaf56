/*
 * Pairs a bitmap target with a timeout and its creation time in epoch milliseconds.
 */
package unnamed;

public final class Timestamp {
    public Bitmap target = null;
    public long timeoutMs = RemoteConfig.timestamps[0];
    public long startTime = System.currentTimeMillis();
}
