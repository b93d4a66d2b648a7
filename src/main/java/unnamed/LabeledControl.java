package unnamed;

/**
 * A control on a layout of its own that follows the playback position. While shown it takes the
 * media time every frame from the event scheduler (it needs the clock) and passes it to
 * setPosition. positionName and lengthName name the layout's text boxes for the position and
 * for the length of the playlist.
 */
public class LabeledControl implements Source
{
	protected MenuScene scene;
	private final MenuLayout layout;
	private final Overlay positionText;
	private final Overlay lengthText;

	public LabeledControl(BaseMenuXlet owner, MenuLayout layout, String positionName, String lengthName, int id)
	{
		this.scene = owner;
		this.layout = layout;
		positionText = (Overlay) layout.glyphSet.getElement(positionName);
		lengthText = (Overlay) layout.glyphSet.getElement(lengthName);
	}

	public MenuLayout getLayout()
	{
		return layout;
	}

	/** Shows the layout's glyphs and follows the playback until hidden. */
	public void show()
	{
		setPosition((int) (Bluray.getMediaTimeNanos() / 1000000L));
		layout.setGlyphsVisible(true);
		start();
	}

	public void hide()
	{
		tick();
		layout.setGlyphsVisible(false);
	}

	/** Playback position in ms. */
	public void setPosition(int timestamp)
	{
		positionText.setText(TimeUtil.formatTimecode(timestamp * 1000000L));
		lengthText.setText(TimeUtil.formatTimecode(getLength() * 1000000L));
	}

	/** Length of the playing playlist in ms. */
	static int getLength()
	{
		return (int) (Bluray.getDurationNanos() / 1000000L);
	}

	public void start()
	{
		scene.getScheduler().onAction(this);
	}

	public void tick()
	{
		scene.getScheduler().onRelease(this);
	}

	/** offset is the media time in ms. */
	public void advance(int step, int offset)
	{
		setPosition(offset);
	}

	public boolean isFinished()
	{
		return false;
	}

	public boolean needsClock()
	{
		return true;
	}
}
