// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.havi.ui;

import java.util.HashMap;

public abstract class HScreenConfigTemplate
{
	public static final int REQUIRED = 1;
	public static final int DONT_CARE = 3;

	private final HashMap objects = new HashMap();
	private final HashMap priorities = new HashMap();

	public void setPreference(int preference, Object object, int priority)
	{
		objects.put(new Integer(preference), object);
		priorities.put(new Integer(preference), new Integer(priority));
	}

	public Object getPreferenceObject(int preference)
	{
		return objects.get(new Integer(preference));
	}

	public int getPreferencePriority(int preference)
	{
		Integer p = (Integer)priorities.get(new Integer(preference));
		return p == null ? DONT_CARE : p.intValue();
	}
}
