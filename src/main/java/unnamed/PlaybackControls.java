/*
 * Contract for a controllable playback object, exposing its state mostly as getter and setter
 * pairs of int values, with long used only for time.
 */
package unnamed;

public interface PlaybackControls
{
	public void start();
	public void stop();
	public boolean isPlaying();
	public boolean isPaused();

	public int getRate();
	public void setRate(int value);

	public int getPosition();
	public void setPosition(int value);

	public int getDuration();

	public void setVolume(int value);
	public int getVolume();

	/**
	 * Muting can be set from an int or from a boolean, while isMuted reports a boolean.
	 */
	public void setMute(int value);
	public boolean isMuted();
	public void setMuted(boolean value);

	public boolean isLooping();
	public void setLooping(boolean value);

	public long getTime();
	public void setTime(long value);

	public int getIndex();
	public void setIndex(int value);

	public boolean hasNext();
	public void next();

	public int getCount();
	public void setCount(int value);
	
	public int getCurrent();
	public void setCurrent(int value);

	public boolean isReady();
	public void setReady(boolean value);

	public void setEnabledFlag(boolean value);
	public int getFlags();
	public void setFlags(int value);


	/**
	 * setDirty, setVisible, setMode and setEnabledFlag have no matching getter in this contract.
	 */
	public void setDirty(boolean value);
	public int getStatus();
	public void setStatus(int value);

	public void setVisible(boolean value);
	
	public void setSpeed(int value);
	public int getSpeed();
	
	public void setMode(int value);
}
