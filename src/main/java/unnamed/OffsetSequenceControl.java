package unnamed;

public class OffsetSequenceControl extends SequenceControl {

    private int[] offsets;

    public OffsetSequenceControl(MenuHost menuHost, int duration)
    {
        super(menuHost, duration);
    }

    public void setOffsets (int[] offsets)
    {
        // Keeps the array itself rather than a copy, so later changes by the caller show up in
        // next() and seek().
        super.setOffsets(offsets);
        this.offsets = offsets;
    }

    public void next(int direction)
    {
        if (offsets != null) 
		{
            index++;
            if (index >= offsets.length) 
			{
                index = 0;
            }
            target.setAlpha(offsets[index]);
        }
		else 
		{
            index++;
            // With no offsets, the index cycles 0..99 and the state flips every ten steps: 0-9
            // give 1, 10-19 give 0, and so on.
            if (index >= 100) 
			{
                index = 0;
            }
            ((Indicator)target).setState(index/10 % 2 == 0 ? 1 : 0);
        }
    }

    public void seek (int offset)
    {
        if (offsets != null) 
		{
            index = offset;
            // Any offset at or past the end starts again from the first entry.
            if (index >= offsets.length) 
			{
                index = 0;
            }
            target.setAlpha(offsets[index]);        
		}
		else 
		{
            index = offset;
            if (index >= 100) 
			{
                index = 0;
            }
            ((Indicator)target).setState(index/10 % 2 == 0 ? 1 : 0);
        } 
    }
}
