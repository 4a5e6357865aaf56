/*
 * Carries a public byte array; the constructor creates two SyncVector2 objects and keeps neither.
 */
package unnamed;

public final class ResourceData {
    public byte[] data;

    public ResourceData() {
        new SyncVector2();

        new SyncVector2();

    }
}
