// Stands in for a Blu-ray player's platform API (BD-J); the player program in package standin runs it.
package org.davic.resources;

public interface ResourceProxy
{
}
