/*
 * Joins BinaryOutput and BinaryInput into one readable and writable source.
 */
package unnamed;

public interface BinaryStream
        extends BinaryOutput, BinaryInput {
}
