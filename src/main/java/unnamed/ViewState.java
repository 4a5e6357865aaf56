/*
 * Mutable view data holding a position, timer, text and target; the constructor makes text empty,
 * not null.
 */
package unnamed;

public final class ViewState
{

	public int posY;
	public String text;
	public PostAge target;
	public int timer;
	public int posX;

	public ViewState()
	{
		this.text = "";
	}
}
