/*
 * Holds a ttl and two timeout values as plain public ints, with no behaviour.
 */
package unnamed;

public final class PkamSettingsData {
	public int ttl;
	public int hdTimeout;
	public int danTimeout;
}
