package unnamed;

/**
 * A control of a layout with a caption, taking a playback position.
 */
public abstract class LabeledControl
{
	protected MenuScene scene;
	private final MenuLayout layout;
	protected int position;

	public LabeledControl(BaseMenuXlet owner, MenuLayout layout, String action, String caption, int id)
	{
		this.scene = owner;
		this.layout = layout;
	}

	public MenuLayout getLayout()
	{
		return layout;
	}

	public void setPosition(int timestamp)
	{
		position = timestamp;
	}
}
