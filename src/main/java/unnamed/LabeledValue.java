/*
 * Pairs a text string with a byte code; both fields are public and mutable.
 */
package unnamed;

public final class LabeledValue {

	public String text;
	public byte code;

	public LabeledValue(String text, byte code) {
		this.text = text;
		this.code = code;
	}

}
