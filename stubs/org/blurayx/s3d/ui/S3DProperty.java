// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.blurayx.s3d.ui;

public class S3DProperty
{
	public static final S3DProperty ONE_PLANE = new S3DProperty("ONE_PLANE");
	public static final S3DProperty TWO_PLANES = new S3DProperty("TWO_PLANES");

	private String name;

	private S3DProperty(String name)
	{
		this.name = name;
	}

	public String toString()
	{
		return name;
	}
}
