package unnamed;

/* Base class for menus with an animated cursor and selection indicators.
 */
public class CursorMenu extends BasePanel {
    /** Current sequence control for the cursor animation. */
    protected OffsetSequenceControl animator;

    public CursorMenu(PanelContext factory, int screenID, BaseMenuXlet host) {
        super(factory, screenID, host);
    }
    
	/** Check if processing cursor keys. */
    @Override
    public boolean isCursorActive() {
    	// only allow key tracking while playback is active
    	return ((super.isCursorActive()) && 
    			(Application.getPlaybackManager().isActive() ||
    					(Player2.current != null && Player2.current.isActive())));
    }
    
    
    /** Highlights the indicator at the given position when it matches the
     *  current language state during playback, and clears all others. */
	public void highlightIndicator(int index) {
	    if (indicators == null)
	        return;
	    // indicatorIndex returns either index itself or -1. With -1, no j matches, so every
	    // indicator is cleared.
	    int indIndex = indicatorIndex(index);
	    int length = indicators.length;
	    for (int j = 0; j < length; j++) {
	        // A highlight needs three things at once: the position matches, it equals the current
	        // language state, and playback is active.
	        boolean enabled =((indIndex == j) && (indIndex == RegisterState.getLanguageState()) && Application.getPlaybackManager().isActive());
	        ((Indicator)indicators[j]).setState(enabled ? 1 : 0);
	        // Secondary indicators are read with the same j, so that array must be at least as
	        // long as indicators.
	        if (this.hasSecondaryIndicators())
	        	((Indicator)secondaryIndicators[j]).setState(enabled ? 1 : 0);
	    }
	}

    /** This method is used to move a cursor to the appropriate position for
     *  the specified indicator. */
	protected void moveIndicator(int index, int nextX) {
	    if (indicators == null)
	        return;
	    int indIndex = indicatorIndex(index);
	    Log.write(2, "EMG - initializeCursors - index = " + index);
	    Log.write(2, "EMG - initializeCursors - indIndex = " + indIndex);
	    Log.write(2, "EMG - initializeCursors - indicators.length = " + indicators.length);
	    Log.write(2, "EMG - initializeCursors - nextX = " + nextX);
	    // first check if the indicated position is a valid location for a cursor move
	    if (index < indicators.length) {
	        // The indicator moves nextX pixels from the sequence's current X, and its top stays
	        // unchanged.
	        indicators[indIndex].setPosition(((Sequence)indicators[indIndex]).getX() + nextX,
	            indicators[indIndex].getTop());
	        Log.write(2, "EMG - initializeCursors - indicator moved to  = " + (((Sequence)indicators[indIndex]).getX() + nextX));
	    }
	}

    /**
     * This counts only IndicatorGlyph entries. It returns position when more than position such
     * entries exist, and -1 otherwise. With three indicators, 1 gives 1 and 3 gives -1.
     */
    private int indicatorIndex(int position) {
        int found = -1;
	    for (int k = 0; k < items.length; k++)
	        if (items[k] instanceof IndicatorGlyph && ++found == position)
	            return found;
        return -1;
    }
    
    
    /** Start the animation sequence on the cursor. */
    public void startAnimation(int menuLevel, boolean rapidChange) {
        // create the cursor sequence control if it doesn't exist
        if (animator == null) {
            // The animator is created only once. rapidChange matters only on that first call;
            // later calls just retarget. With rapidChange true, no offsets are set.
            animator = new OffsetSequenceControl(renderer, Integer.MAX_VALUE);
            if (!rapidChange) {
            	animator.setAlphas(cosineRamp(100, 50, 30));
            }
            
        }	
        // attach the animation to the cursor of the given level
        animator.setTarget(getCursor(menuLevel));
    }
    
    /** Instantly brightens the specified cursor to full brightness without animation. */
    public void fadeIn(int level) {
		// set the new cursor directly to 100% alpha
        getCursor(level).setAlpha(100);
    }

    /** Starts or stops the cursor animation. */
    public void setAnimating(boolean enable) {
        // Nothing happens before startAnimation has created the animator. Starting a running
        // animator or stopping a stopped one is a no-op.
        if (animator != null) {
            if (enable && animator.isRunning())
                return;
            if (!enable && !animator.isRunning())
                return;
            if (enable) {
                // Seeking to 0 on both start and stop means every run begins from the first
                // offset.
                animator.seek(0);
                animator.start();
            } else {
            	animator.stop();
            	animator.seek(0);
            }
        }
    }
    
    /** Creates an array of cosine-shaped samples that ramp from "start" to "end"
     *  over the first half of the array and back towards "start" over the second half.
     */
    public static int[] cosineRamp(int start, int end, int samples) {
    	// samples must be at least 4, so that samples / 2 - 1 is not zero. For example,
    	// cosineRamp(100, 50, 30) gives 100 at index 0, 50 at 14, 51 at 15 and 100 at 28.
    	int[] results = new int[samples];
        // first half of ramp
    	for (int i = 0; i < samples / 2; i++)
    		results[i] = (int)Math.round((double)(start - end) * Math.cos(Math.PI * ((double)i / ((double)(samples / 2) - 1))) / 2 + (double)(start + end) / 2);
        // second half of ramp
    	for (int i = samples / 2; i < samples; i++)
    		results[i] = (int)Math.round((double)start + (double)(end - start) * (1 - Math.cos((double)i / ((double)(samples / 2) - 1) * Math.PI)) / 2);
    	return results;
    }
    
}
