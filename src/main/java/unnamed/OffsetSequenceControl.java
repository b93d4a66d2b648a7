package unnamed;

public class OffsetSequenceControl extends SequenceControl {

    private int[] alphas;

    public OffsetSequenceControl(MenuHost menuHost, int duration)
    {
        super(menuHost, duration);
    }

    public void setAlphas (int[] alphas)
    {
        // Keeps the array itself rather than a copy, so later changes by the caller show up in
        // next() and seek().
        super.setAlphas(alphas);
        this.alphas = alphas;
    }

    public void next(int direction)
    {
        if (alphas != null) 
		{
            index++;
            if (index >= alphas.length) 
			{
                index = 0;
            }
            target.setAlpha(alphas[index]);
        }
		else 
		{
            index++;
            // With no alphas, the index cycles 0..99 and the state flips every ten steps: 0-9
            // give 1, 10-19 give 0, and so on.
            if (index >= 100) 
			{
                index = 0;
            }
            ((Indicator)target).setState(index/10 % 2 == 0 ? 1 : 0);
        }
    }

    public void seek (int position)
    {
        if (alphas != null) 
		{
            index = position;
            // Any position at or past the end starts again from the first entry.
            if (index >= alphas.length) 
			{
                index = 0;
            }
            target.setAlpha(alphas[index]);        
		}
		else 
		{
            index = position;
            if (index >= 100) 
			{
                index = 0;
            }
            ((Indicator)target).setState(index/10 % 2 == 0 ? 1 : 0);
        } 
    }
}
