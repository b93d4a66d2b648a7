// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.blurayx.s3d.ui;

import org.havi.ui.HVideoConfigTemplate;

public class HVideoConfigTemplateS3D extends HVideoConfigTemplate
{
	public HVideoConfigTemplateS3D()
	{
	}
}
