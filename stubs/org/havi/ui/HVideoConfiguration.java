// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.havi.ui;

public class HVideoConfiguration extends HScreenConfiguration
{
	private HVideoConfigTemplate template;

	HVideoConfiguration(HVideoConfigTemplate template)
	{
		this.template = template;
	}

	public HVideoConfigTemplate getConfigTemplate()
	{
		return template;
	}
}
