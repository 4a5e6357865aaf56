/*
 * Combines input and output access through BinaryStream, adding no members of its own.
 */
package unnamed;

public interface BinaryChannel
        extends BinaryStream {
}
