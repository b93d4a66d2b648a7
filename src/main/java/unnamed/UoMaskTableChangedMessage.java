/*
 * Message whose dispatch calls Bluray.onUoMaskTableChanged and whose toString gives a fixed label.
 */
package unnamed;

import com.lormevio.bluray.msg.Message;

class UoMaskTableChangedMessage implements Message
{
	private UoMaskTableChangedMessage()
	{
	}

	public void dispatch()
	{
		Bluray.onUoMaskTableChanged();
	}

	public String toString()
	{
		return "UOMaskTableChanged";
	}

	UoMaskTableChangedMessage(MessageOwner owner)
	{
		this();
	}
}
