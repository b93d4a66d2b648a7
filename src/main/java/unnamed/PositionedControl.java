/*
 * Labeled control that adds a slider over the layout's slider area, driven by the scene's
 * scheduler.
 */
package unnamed;

public class PositionedControl extends LabeledControl
{
  protected Slider slider;

  public PositionedControl(BaseMenuXlet owner, MenuLayout layout, String positionName, String lengthName, int id)
  {
  	super(owner, layout, positionName, lengthName, id);
    slider = new Slider(scene.getScheduler(), getLayout().sliderArea);
  }

  /**
   * The slider takes the value and updates before the labeled superclass handles the position.
   */
  public void setPosition(int timestamp)
	{
		slider.setValue(timestamp);

		slider.update();
		
		super.setPosition(timestamp);
	}
}
