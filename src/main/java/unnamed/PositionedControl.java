package unnamed;

public class PositionedControl extends LabeledControl
{
  protected Slider slider;

  public PositionedControl(BaseMenuXlet owner, MenuLayout layout, String action, String caption, int id)
  {
  	super(owner, layout, action, caption, id);
    slider = new Slider(((MenuScene)scene).getScheduler(), getLayout().sliderArea);
  }

  /**
   * The slider is set and redrawn before the superclass takes the position.
   */
  public void setPosition(int timestamp)
	{
		slider.setValue(timestamp);

		slider.update();
		
		super.setPosition(timestamp);
	}
}
