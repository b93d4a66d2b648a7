/*
 * Lays out a menu screen's item glyphs from left to right and drives a scrolling cursor, per-item
 * states, entry and exit animations, scale effects and timed descriptor boxes. The constructor
 * reads every glyph array from the screen the factory returns and sets fade effects as the
 * defaults. When hasGlyphs() holds, it runs layoutItems, which places the items and their attached
 * glyphs and then builds copies of them inside a selection box added to the screen's glyph list.
 * Calls such as show, onItemSelected and selectItem all lead into applyState. applyState starts
 * animations, sets state on both originals and copies, and schedules the descriptor timer that
 * onTimerFired later acts on.
 */
package unnamed;

import java.util.ArrayList;

public class MenuLayout implements Tickable {
	/**
	 * Used for both entry and exit whenever the host uses no slide transitions; the constructor
	 * builds it with this layout, the scheduler and 1.
	 */
	protected Animation introAnimation;
    protected BaseMenuXlet host;
	protected MenuHost renderer;
	/**
	 * Shared by every layout; when true, scrollStepCount returns 100.
	 */
	public static boolean fastMode = false;
	/**
	 * Cursor x positions running from its current left to the target item's x, rebuilt by each
	 * initScroll call.
	 */
	protected int[] slideSteps;
	/**
	 * The first cursor glyph; it is cast to PositionTracker for its scroll range and offset, so
	 * the screen's first cursor must be one.
	 */
	protected Glyph cursor;
	protected ScrollEffect effect;
	/**
	 * The menu backdrop when present, else the element named mask; its left edge decides leftSide
	 * and its centre gives maskCenterX.
	 */
	protected Glyph mask;
	protected int maskCenterX;
	/**
	 * Set on every moveCursorTo call; true puts the selection box to the left of the cursor.
	 */
	protected boolean leftSide = true;
	/**
	 * Left x of the first column and margin added to the scroll range; moveCursorTo also shifts
	 * the box by twice this.
	 */
	public static int spacing = 300;
	
	/**
	 * Read only in layoutItems, so it stays null when hasGlyphs() fails at construction;
	 * applyState indexes it by item.
	 */
	protected Glyph[] chapterHighlights;
	
	/**
	 * Copies made by buildGlyphLists, one per source glyph and in the same order, so an item index
	 * also indexes its copy.
	 */
	protected Glyph[] itemCopies;
	protected Glyph[] leftMarkerCopies;
	protected Glyph[] rightMarkerCopies;
	protected Glyph[] indicatorCopies;
	protected Glyph[] thumbCopies;
	protected Glyph[] chapterHighlightCopies;
	/**
	 * One copy array per extra row, indexed [row][item] like extraRows.
	 */
	protected Glyph[][] rowCopies;
	/**
	 * Canvas with the cursor's geometry that holds every copy; moveCursorTo moves it beside the
	 * cursor, and onItemEnter and onItemLeave swap its x with the cursor's.
	 */
	protected Canvas selectionBox;
	
	/**
	 * Screen for screenID and source of every glyph array; buildGlyphLists stores the combined
	 * glyph list back into it.
	 */
	public final Screen glyphSet;
	
	public final Glyph[] items;
	
	/**
	 * Glyph rows indexed [row][item]; each one is positioned and given state together with the
	 * item in the same column.
	 */
	public final Glyph[][] extraRows;
	
	public final Glyph[] cursors;
	
	public final Glyph[] indicators;
	
	public final Glyph[] leftMarkers;
	
	public final Glyph[] rightMarkers;
	
	public final Glyph[] thumbGlyphs;
	
	public final Glyph[] backgroundGlyphs;
	
	public final Glyph[] overlayGlyphs;
	
	public final Glyph[] arrowGlyphs;
	
	public final Glyph frame;
	
	public final Glyph menuBackdrop;
	
	/** The fill of the progress bar a slider control moves ("progressBar"), or null. */
	public final Glyph sliderArea;
	
	/**
	 * Indexed by item; every state change other than 2 hides them all, and the timer later shows
	 * the one at descriptorIndex.
	 */
	protected Glyph[] descriptorBoxes;
	
	public final PanelContext factory;
	
	/**
	 * One per extra row, built by loadInAnimations; while null, applyState starts none.
	 */
	public Animation[] inAnimations;
	public Animation[] outAnimations;
	
	/**
	 * One per item, built by loadScaleUp together with a 10-step size table for each item.
	 */
	public Animation[] scaleUpAnimations;
	public Animation[] scaleDownAnimations;
	/** The effect names loadScaleUp and loadScaleDown loaded. */
	public String scaleUpEffectName;
	public String scaleDownEffectName;
	
	/**
	 * Created by name in setInAnimation; used when no slideInTransition is set.
	 */
	public Animation slideInEffect;
	public Animation slideOutEffect;
	/**
	 * When non-null it takes precedence over slideInEffect in playInAnimation.
	 */
	public InTransition slideInTransition;
	public OutTransition slideOutTransition;
	/**
	 * Frame y values spread over the slide-in effect's frame count, set only when setInAnimation
	 * gets SlideIn and a frame exists.
	 */
	public int[] slideInOffsets;
	public int[] slideOutOffsets;
	public int[] slideInHorizontalOffsets;
	public int[] slideOutHorizontalOffsets;
	
	/**
	 * Indexed [item][step] with 10 steps, filled by prepareScaleUp and handed to the effect only
	 * when its name is ScaleUp.
	 */
	public int[][] scaleUpWidths;
	public int[][] scaleUpHeights;
	public int[][] scaleDownWidths;
	public int[][] scaleDownHeights;
	
	/**
	 * Item whose descriptor box the next timer shows; scheduleDescriptor sets it, and it indexes
	 * descriptorBoxes.
	 */
	protected int descriptorIndex = 0;
	
	public MenuLayout(PanelContext factory, int screenID, BaseMenuXlet host) {
	    // renderer and introAnimation both take the host's scheduler.
	    this.renderer = host.getScheduler();
        this.host = host;
        this.factory = factory;
        
        this.glyphSet = factory.getHandler(screenID);
        this.items = glyphSet.getButtons();
        this.extraRows = glyphSet.getRows();
        this.frame = glyphSet.getFrame();
        // Null when the screen has no menuBackground element; mask and getSlideInEnd then fall
        // back to other glyphs.
        this.menuBackdrop = glyphSet.getElement("menuBackground");
        
        this.cursors = glyphSet.getCursors();
        this.backgroundGlyphs = glyphSet.getBackgrounds();
        this.arrowGlyphs = glyphSet.getArrows();
        this.overlayGlyphs = glyphSet.getOverlays();
        this.descriptorBoxes = glyphSet.getElements("descriptorBoxes");
        // Starts with every descriptor box hidden.
        clearDescriptors();
        this.indicators = glyphSet.getIndicators();
        this.leftMarkers = glyphSet.getLeftMarkers();
        this.rightMarkers = glyphSet.getRightMarkers();
        this.thumbGlyphs = glyphSet.getElements("thumbs");
        this.sliderArea = glyphSet.getElement("progressBar");
        // Default fades; setInAnimation and setOutAnimation compute offsets only for slide names,
        // so these leave all offset arrays null.
        setInAnimation("FadeIn");
        setOutAnimation("FadeOut");
        this.introAnimation = new IntroAnimation(this, host.getScheduler(), 1);
        // Layout, the selection box and the glyph copies are built only when every arrow glyph is
        // present with non-zero height; otherwise they stay null and callers check hasGlyphs()
        // first.
        if (this.hasGlyphs())
        {
        	this.layoutItems();
        }
        
	}
	
	/**
	 * The cursor moves first; then all glyphs are shown and every item is reset to 0, which runs
	 * their out and scale-down animations. The default item goes to 1, the entry animation plays,
	 * and its progress indicator is lit. Each applyState cancels and reschedules the descriptor
	 * timer, so the last call leaves descriptorIndex at defaultIndex.
	 */
	public void show(int defaultIndex) {
	    if (this.hasGlyphs()) {
		    this.moveCursor(defaultIndex);
		}
		this.setGlyphsVisible(true);
		this.setAllState(0);
	    this.applyState(defaultIndex, 1);
		this.playInAnimation();
		this.onItemSelectedWithProgress(defaultIndex);
	}
	
	public void transitionIn(int activeItem) {
	    if (this.hasGlyphs()) {
		    this.moveCursor(activeItem);
		}
		// When host.hasExtraMenu() is true the active item enters in state 2 instead of 1; otherwise this is
		// the same as show.
		if (host.hasExtraMenu()) {
			this.setGlyphsVisible(true);
			this.setAllState(0);
			this.applyState(activeItem, 2);
			this.playInAnimation();
			this.onItemSelectedWithProgress(activeItem);
		}
		else
		{
			this.show(activeItem);
		}
	}
	
	/**
	 * Episode columns are used when host.hasExtraMenu() is true and an EpisodeButton exists, pairs when
	 * isWide(), and a single row otherwise. buildGlyphLists must run last so the copies take the
	 * final positions.
	 */
	protected void layoutItems() {
		// Left edge of the first item in the single-row case.
		int nextX = spacing;
		
		this.chapterHighlights = glyphSet.getElements("chapterHighlight");
        
        if (this.menuBackdrop != null)
        {
        	this.mask = this.menuBackdrop;
        }
        else
        {
        	this.mask = this.findGlyph("mask");
        }
        
		// E.g. mask left 100 and width 600 give a centre of 400; cursorXFor centres items on this
		// x.
		this.maskCenterX = this.mask.getLeft() + this.mask.getWidth() / 2;
		this.cursor = this.getCursor(0);
		// Puts the cursor at x 0, keeping its y, before setScrollRange sets its range.
		this.cursor.setPosition(0, this.cursor.getTop());
		if (host.hasExtraMenu() && this.hasEpisodeButtons()) {
			layoutEpisodeButtons();
			// Walks back from the last item and checks only the last host.episodesPerColumn() episode
			// buttons for the furthest right edge. If host.episodesPerColumn() is not positive, the
			// count never reaches 0 and every button is checked.
			int episodicLimit = host.episodesPerColumn();
			// Seeds the furthest right edge with the last item's, which may be a descriptor rather
			// than an episode button.
			int maxX = (this.items[this.items.length - 1]).getLeft() + (this.items[this.items.length - 1]).getWidth();
			for (int i = this.items.length - 1; i >= 0; --i) {
				if (this.items[i] instanceof EpisodeButton) {
					--episodicLimit;
					if (maxX < (this.items[i]).getLeft() + (this.items[i]).getWidth()) {
						maxX = (this.items[i]).getLeft() + (this.items[i]).getWidth();
					}
					if (episodicLimit == 0) {
						// Forces the loop to end once enough episode buttons have been checked.
						i = -1;
					}
				}
			}
			this.setScrollRange(maxX);
		}
		else if (isWide())
		{
			layoutPairs();
			// In the paired layout the last two items can share a column, so the range ends at the
			// further of their right edges, e.g. 900 and 950 give 950.
			int maxX = (this.items[this.items.length - 1]).getLeft() + (this.items[this.items.length - 1]).getWidth();
			if ((this.items.length > 1) && (this.items[this.items.length - 2]).getLeft() + (this.items[this.items.length - 2]).getWidth() > maxX)
			{
				maxX = this.items[this.items.length - 2].getLeft() + this.items[this.items.length - 2].getWidth();
			}
			this.setScrollRange(maxX);
		}
		else {
			// Descriptor items are skipped here and keep their x, so they take no room in the row.
			for (int i = 0; i < this.items.length; i++) {
			    if (!(this.items[i] instanceof PlaceholderScreen))
			    {
					this.items[i].setPosition(nextX, this.items[i].getTop());
					this.positionGlyphs(i, nextX);
					// E.g. x 300, width 200 and gap getItemGap() 20 put the next item at 520.
					nextX = this.items[i].getLeft() + this.items[i].getWidth() + this.glyphSet.getItemGap();
			    }
			}
			// The range ends at the last item's right edge, whatever kind of item it is.
			this.setScrollRange((this.items[this.items.length - 1]).getLeft() + (this.items[this.items.length - 1]).getWidth());
		}
		this.buildGlyphLists();
    }
    
    // places each descriptor right after the item before it
    protected void stackDescriptors() {
        for (int i = 0; i < this.items.length; i++) {
            if (this.isDescriptor(i)) {
                // A descriptor must not be item 0, and the item before it must be a Sequence,
                // since neither the index nor the cast is checked. E.g. previous x 300, width 200
                // and descriptor gap 10 put the descriptor at 510.
                Sequence button = (Sequence) this.items[i - 1];
                (this.items[i]).setPosition(
                    button.getLeft() + button.getWidth()
                        + this.glyphSet.getDescriptorGap(),
                    (this.items[i]).getTop());
            }
        }
    }
    
	/**
	 * True as soon as any item is an EpisodeButton.
	 */
	protected boolean hasEpisodeButtons() {
		for (int i = 0; i < this.items.length; i++) {
			if (this.items[i] instanceof EpisodeButton) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Items that are PlaceholderScreen glyphs count as descriptors.
	 */
	public boolean isDescriptor(int activeButton) {
        return (this.items[activeButton] instanceof PlaceholderScreen);
    }
	
	public boolean isEpisodeButton(int activeButton) {
		return (this.items[activeButton] instanceof EpisodeButton);
	}
	
	/**
	 * Each attached glyph sits at its own offset getX() from the item's left edge, e.g. getX() 15 and
	 * nextX 300 give 315. Arrays shorter than index are left alone.
	 */
	protected void positionGlyphs(int index, int nextX) {
        if (this.leftMarkers != null && index < this.leftMarkers.length) {
            this.leftMarkers[index].setPosition(
                ((Sequence) this.leftMarkers[index]).getX() + nextX,
                this.leftMarkers[index].getTop());
        }
        if (this.rightMarkers != null && index < this.rightMarkers.length) {
            this.rightMarkers[index].setPosition(
                ((Sequence) this.rightMarkers[index]).getX() + nextX,
                this.rightMarkers[index].getTop());
        }
        
        if (this.indicators != null && index < this.indicators.length) {
            this.indicators[index].setPosition(
            	((Sequence) this.indicators[index]).getX() + nextX,
                this.indicators[index].getTop());
			Log.write(2, "MG - initializeCursors - index = " + index);
			Log.write(2, "MG - initializeCursors - ((WBImageSequenceGlyph) indicators[index]).getXOffset() + nextX = " + (((Sequence) this.indicators[index]).getX() + nextX));
        }

        if (this.thumbGlyphs != null && index < this.thumbGlyphs.length) {
            this.thumbGlyphs[index].setPosition(
                ((Sequence) this.thumbGlyphs[index]).getX() + nextX,
                this.thumbGlyphs[index].getTop());
        }
        if (this.chapterHighlights != null && index < this.chapterHighlights.length) {
            this.chapterHighlights[index].setPosition((
                (Sequence) this.chapterHighlights[index]).getX() + nextX,
                this.chapterHighlights[index].getTop());
        }
        // Each row is bounds-checked on its own because rows may be shorter than the item array.
        if (this.extraRows != null) {
            // for each extra row
            for (int j = 0; j < this.extraRows.length; j++) {
                // position column index
                if (index < this.extraRows[j].length) (this.extraRows[j][index]).setPosition(
                    ((Sequence) this.extraRows[j][index]).getX() + nextX,
                    this.extraRows[j][index].getTop());
            }
        }
    }
    
    /**
     * The selection box copies the cursor's geometry and must exist before collectGlyphs copies
     * glyphs relative to it. Each array of copies keeps the index order of its source array.
     */
    protected void buildGlyphLists() {
        // create the selection box
        selectionBox = new Canvas(this.cursor.getParent(),this.cursor.getLeft(),this.cursor.getTop(),this.cursor.getWidth(),this.cursor.getHeight(),this.cursor.getZOrder());
        // Gathers every copy in build order: items, left markers, right markers, indicators,
        // thumbs, chapter highlights, then the rows.
        ArrayList glyphs = new ArrayList<>();
        itemCopies = collectGlyphs(glyphs,this.items);
        leftMarkerCopies = collectGlyphs(glyphs,this.leftMarkers);
        rightMarkerCopies = collectGlyphs(glyphs,this.rightMarkers);
        indicatorCopies = collectGlyphs(glyphs,this.indicators);
        thumbCopies = collectGlyphs(glyphs,this.thumbGlyphs);
        chapterHighlightCopies = collectGlyphs(glyphs,this.chapterHighlights);
        
        // With no extra rows, rowCopies stays null, and applyState only reads it when extraRows is
        // non-null.
        if (this.extraRows != null && this.extraRows.length > 0) {
            rowCopies = new Glyph[this.extraRows.length][this.extraRows.length];
            for (int i = 0; i < this.extraRows.length; i++) {
                rowCopies[i] = collectGlyphs(glyphs,this.extraRows[i]);
            }
        }
        
        // One extra slot so the selection box follows all the copies.
        Glyph[] glyphBuffer = new Glyph[glyphs.size() + 1];
        for (int i = 0; i < glyphs.size(); i++) {
            glyphBuffer[i] = (Sequence)glyphs.get(i);
        }
        glyphBuffer[glyphs.size()] = selectionBox; 
        // Stores the copies, then the box, then the screen's previous glyphs under the name
        // glyphs.
        glyphSet.addElement("glyphs",concatGlyphs(glyphBuffer, glyphSet.getGlyphs()));
    }
    
    // copies each glyph relative to the selection box and adds the copies to the list
    protected Glyph[] collectGlyphs(ArrayList glyphs, Glyph[] source) {
        // A null source gives a null copy array, which is why the marker and indicator setters
        // check their copy arrays.
        if (source == null) {
            return null;
        }
        Glyph[] newGlyphs = new Glyph[source.length];
        
        for (int i = 0; i < source.length; i++) {
            // Every source glyph must be a Sequence; each copy is made relative to selectionBox,
            // so the box must already exist.
            Sequence g = (((Sequence) source[i]).copyTo(selectionBox));
            glyphs.add(g);
            newGlyphs[i] = g;
        }
        return newGlyphs;
    }
    
    /**
     * Neither array may be null; s1 comes first, e.g. lengths 3 and 5 give 8 slots with s2
     * starting at index 3.
     */
    protected Glyph[] concatGlyphs(Glyph[] s1, Glyph[] s2) {
        Glyph[] result = new Glyph[s1.length + s2.length];
        for (int i = 0; i < s1.length; i++) {
            result[i] = s1[i];
        }
        for (int i = 0; i < s2.length; i++) {
            result[i + s1.length] = s2[i];
        }
        return result;
    }
	
	/**
	 * E.g. a furthest right edge of 1500 with spacing 300 gives a range of 0 to 1800.
	 */
	protected void setScrollRange(int maxX) 
	{
		((PositionTracker) this.cursor).setRangeStart(0);
		((PositionTracker) this.cursor).setRangeEnd(maxX + spacing);
	}
	
	/**
	 * Keeps the cursor's current y.
	 */
	public void moveCursor(int item) {
	    this.moveCursorTo(this.cursorXFor(item), this.cursor.getTop());
	}
	
	/**
	 * x left of the mask's x sets leftSide false, and the box goes after the cursor's right edge.
	 * Otherwise it ends getCursorGap() before x. Both positions are offset by 2*spacing, e.g. x 500, gap 10,
	 * box width 400 and spacing 300 give 500-10-400+600 = 690.
	 */
	protected void moveCursorTo(int x, int y) {
	    this.cursor.setPosition(x, y);
	    
	    if (x < this.mask.getLeft()) {
	        leftSide = false;
	    } else {
	        leftSide = true;
	    }
	        
	    if (leftSide) {
            selectionBox.setPosition((x - glyphSet.getCursorGap() - selectionBox.getWidth() + (2 * spacing)), y);
        } else {
	        // E.g. x 50, cursor width 100, gap 10 and spacing 300 give 50+100+10-600 = -440.
	        selectionBox.setPosition((x + cursor.getWidth() + glyphSet.getCursorGap() - (2 * spacing)), y);
	    }
	}
	
	/**
	 * Cursor x that centres the item on maskCenterX. BasePanel subclasses add getPanelOffset(). E.g.
	 * centre 400, width 200, item x 700, getScrollOffset() 0 and cursor x 0 give -400.
	 */
	protected int cursorXFor(int item) {
	    return maskCenterX - ((items[item]).getWidth() / 2)
	        - (items[item].getLeft() +        
	        ((PositionTracker) this.cursor).getScrollOffset() - this.cursor.getLeft()) + (this instanceof BasePanel ? this.glyphSet.getPanelOffset() : 0);
	}
	
	/**
	 * Leaving the last item, or either of the last two in a wide layout, swaps the x of the cursor
	 * and selection box (both take the cursor's y) before scrolling toward item.
	 */
	public void onItemLeave(int item) {
	    if (item == (this.items.length - 1) || (this.isWide() && item == (this.items.length - 2))) {
	        int c1 = this.cursor.getLeft();
	        int c2 = this.selectionBox.getLeft();
	        this.cursor.setPosition(c2, this.cursor.getTop());
	        this.selectionBox.setPosition(c1, this.cursor.getTop());
	    }
	    this.initScroll(item);
	}
	
	public void onItemEnter(int item) {
	    // Entering item 0, or item 1 in a wide layout, does the same swap as onItemLeave.
	    if (item == 0 || (this.isWide() && item == 1)) {
	        int c1 = this.cursor.getLeft();
	        int c2 = this.selectionBox.getLeft();
	        this.cursor.setPosition(c2, this.cursor.getTop());
	        this.selectionBox.setPosition(c1, this.cursor.getTop());
	    }
		this.initScroll(item);
	}
	
	/**
	 * Builds scrollStepCount() positions between the cursor's current left and the target x, then
	 * plays a new DefaultScrollEffect over them from its first frame to its last.
	 */
	protected void initScroll(int item) {
		int nextX = this.cursorXFor(item);
		this.slideSteps = ArrayUtils.linearSpread(this.cursor.getLeft(), nextX, this.scrollStepCount());
		this.effect = new DefaultScrollEffect(this, this.renderer, this.slideSteps.length);
		this.effect.play(0, this.effect.getFrameCount() - 1, this.effect.getFrameCount() - 1);
	}
	
	/**
	 * 100 steps in fastMode, 1 (a jump) when the host uses no slide transitions, 9 otherwise.
	 */
	protected int scrollStepCount() {
	    if (fastMode) {
	        return 100;
	    } else if (!this.host.usesSlideTransitions()) {
			return 1;
		} else {
			return 9;
		}
	}
	
	/**
	 * chapterHighlights must be non-null and have an entry for the index; the copy getter below
	 * needs the same of chapterHighlightCopies.
	 */
	protected Indicator getChapterHighlight(int i) {
	    return (Indicator) this.chapterHighlights[i];
	}
	
	protected Indicator getChapterHighlightCopy(int i) {
	    return (Indicator) this.chapterHighlightCopies[i];
	}
	
	/**
	 * Returns null out of range; rowCopies itself must be non-null.
	 */
	protected Indicator getRowCopy(int row, int index) {
	    if (row < this.rowCopies.length && index < this.rowCopies[row].length) {
	        return (Indicator) this.rowCopies[row][index];
	    } else {
	        return null;
	    }
	}
	
	/**
	 * Same test as hasGlyphs().
	 */
	public boolean hasProgressGlyphs() {
	    return this.hasGlyphs();
	}
	
	/**
	 * Episode buttons are grouped in item order into columns of host.episodesPerColumn(). Each
	 * column is as wide as its widest button, and narrower buttons are centred in it.
	 * host.episodesPerColumn() is the loop stride, so it must be positive.
	 */
	protected void layoutEpisodeButtons() {
		int nextX = spacing; 
		// Ascending item indexes of the episode buttons; columns are formed over these positions,
		// not over all items.
		ArrayList episodicIndexes = new ArrayList<>();		
		for (int i =0; i < this.items.length; i++) {
			if (this.isEpisodeButton(i)) {
				episodicIndexes.add(new Integer(i));
			}			
		}
		
		Log.write(2, "MG - setupEpisodicButtonXs - episode buttons = " + episodicIndexes);	
		Log.write(2, "MG - setupEpisodicButtonXs - nextX = " + nextX);	
		
		for (int i=0; i < episodicIndexes.size(); i += host.episodesPerColumn()) { 
			
			//find largest button
			int largestForColumn = (this.items[((Integer) episodicIndexes.get(i)).intValue()]).getWidth();
			int indexForLargest = 0;
			Log.write(2, "MG - setupEpisodicButtonXs - indexForLargest = " + indexForLargest);	
			Log.write(2, "MG - setupEpisodicButtonXs - largestForColumn = " + largestForColumn);	
			Log.write(2, "MG - setupEpisodicButtonXs - i loop - nextX = " + nextX);	
			
			for (int j=0; j < host.episodesPerColumn(); j++) {
				// Guards the last column, which may hold fewer buttons than
				// host.episodesPerColumn().
				if (episodicIndexes.size() > i + j)
				{
					if (largestForColumn < (this.items[((Integer) episodicIndexes.get(i + j)).intValue()]).getWidth())
					{
						largestForColumn = (this.items[((Integer) episodicIndexes.get(i + j)).intValue()]).getWidth();
						indexForLargest = j;
					}
				}
			}
			Log.write(2, "MG - setupEpisodicButtonXs - after - indexForLargest = " + indexForLargest);	
			Log.write(2, "MG - setupEpisodicButtonXs - after - largestForColumn = " + largestForColumn);	
			
			for (int j=0; j < host.episodesPerColumn(); j++) {
				if (episodicIndexes.size() > i+j)
				{
					Log.write(2, "MG - setupEpisodicButtonXs - button - (i + j) = " + (i + j));	
					// Centring offset, e.g. column width 300 and button width 240 give 30.
					int space = (largestForColumn - (this.items[((Integer) episodicIndexes.get(i + j)).intValue()]).getWidth())/2;
					this.items[((Integer) episodicIndexes.get(i+j)).intValue()].setPosition(nextX + space, (this.items[((Integer) episodicIndexes.get(i+j)).intValue()]).getTop());
					Log.write(2, "MG - setupEpisodicButtonXs - extraSpace = " + space);	
					Log.write(2, "MG - setupEpisodicButtonXs - nextX + extraSpace = " + (nextX+space));	
					positionGlyphs(i + j, nextX + space);
				}
			}
			// The next column starts after this column's first button, measured from its placed x,
			// plus the gap getItemGap().
			nextX = (this.items[((Integer) episodicIndexes.get(i)).intValue()]).getLeft() + largestForColumn + this.glyphSet.getItemGap();
			Log.write(2, "MG - setupEpisodicButtonXs - after - nextX = " + nextX);
		}
		// Descriptors are placed only now, after their preceding items have final x values.
		stackDescriptors();
	}
	
	/**
	 * Items are taken two at a time, (0,1), (2,3) and so on, and an odd last item is placed alone;
	 * e.g. five items give pairs 0-1 and 2-3 and a single 4.
	 */
	protected void layoutPairs() {
		int nextX = spacing;

		for (int i = 0; i < this.items.length; i = i + 2) {
			if ((i+1) >= this.items.length)
			{
				nextX = placeSingle(i,nextX);
			}
			else 
			{
				nextX = placePair(i,i+1,nextX);
			}
		}
		stackDescriptors();
	}

	/**
	 * Returns the next column's x: this item's right edge plus getItemGap().
	 */
	protected int placeSingle(int index, int nextX) {
		this.items[index].setPosition(nextX, (this.items[index]).getTop());
		positionGlyphs(index, nextX);
		return this.items[index].getLeft() + this.items[index].getWidth() + this.glyphSet.getItemGap();
	}
	
	// the wider item starts at nextX, the narrower one is centred beneath it
	protected int placePair(int firstIndex, int secondIndex, int nextX) {
		int lIndex = firstIndex;
		int sIndex = secondIndex;
		if ((this.items[firstIndex]).getWidth() < (this.items[secondIndex]).getWidth()) {
			lIndex = secondIndex;
			sIndex = firstIndex;
		}
		
		// E.g. widths 300 and 200 give an offset of 50, so the narrower spans 350 to 550 under the
		// wider's 300 to 600.
		int offset = ((this.items[lIndex]).getWidth() - (this.items[sIndex]).getWidth()) / 2;
		
		this.items[lIndex].setPosition(nextX, (this.items[lIndex]).getTop());
		this.items[sIndex].setPosition(nextX + offset, (this.items[sIndex]).getTop());
		positionGlyphs(lIndex,nextX);
		positionGlyphs(sIndex,nextX + offset);

		// The next column starts after the wider item; on equal widths the first index is treated
		// as the wider.
		return this.items[lIndex].getLeft() + this.items[lIndex].getWidth() + this.glyphSet.getItemGap();
	}

	/**
	 * Order of steps: clear the progress indicators and the shown descriptor, play the exit
	 * animation, hide the glyphs, then cancel any pending descriptor timer so it cannot show a box
	 * on a hidden menu.
	 */
	public void hide(){
	    this.clearIndicators();
		this.clearCurrentDescriptor();
		this.playOutAnimation();
		this.setGlyphsVisible(false);
		this.host.cancel(this);

	}
	
	/**
	 * The previous item goes to 0 before the selected one goes to 1; when they match, only the 1
	 * is applied, so the item plays no out or scale-down animation.
	 */
	public void onItemSelected(int previousIndex, int selectedIndex) {
	    this.clearIndicators();
	    if (previousIndex != selectedIndex) {
	        this.applyState(previousIndex, 0);
	        this.applyState(selectedIndex, 1);
	    } else {
	        this.applyState(selectedIndex, 1);
	    }
		this.onItemSelectedWithProgress(selectedIndex);
	}
	
	
	/**
	 * State 2 marks the chosen item; applyState starts no in, out or scale animation for it and
	 * leaves the descriptor timer alone.
	 */
	public void selectItem(int selectedIndex) {
	    this.clearIndicators();
		this.applyState(selectedIndex, 2);
	}
	
	/**
	 * Acts on each glyph the screen returns from getGlyphs().
	 */
	public void setGlyphsVisible(boolean visible) {
		Glyph[] glyphArray = this.glyphSet.getGlyphs();
		int rootGlyphs = glyphArray.length;
		for (int i = 0; i < rootGlyphs; i++) glyphArray[i].setVisible(visible);
	}
	
	/**
	 * Each item goes through applyState, so its animations and descriptor rescheduling run once
	 * per item.
	 */
	public void setAllState(int newState){
		for (int i = 0; i < this.items.length; i++)  this.applyState(i, newState);
		this.clearIndicators();
	}
	
	protected Glyph[] getGlyphSet(){
		return this.glyphSet.getGlyphs();
	}

	/**
	 * When the host uses no slide transitions the intro animation is used instead. Otherwise a
	 * slide-in transition wins, then an effect that is an InTransition, which gets only its setGlyphs
	 * and start calls, then a plain effect fed with any offset arrays.
	 */
	protected void playInAnimation() {
		if (!this.host.usesSlideTransitions())
		{
			// With no slide transitions, the frame is first moved to the last entry of any
			// slide-in offset arrays before the intro runs.
			this.introAnimation.setTarget(this.frame);
	    	if (this.slideInOffsets != null) frame.setPosition(frame.getLeft(), this.slideInOffsets[this.slideInOffsets.length - 1]);
	    	if (this.slideInHorizontalOffsets != null) frame.setPosition(this.slideInHorizontalOffsets[this.slideInHorizontalOffsets.length - 1], frame.getTop());
			this.runAnimation(this.introAnimation);

		}
			else
			{
				if (this.slideInTransition != null)
				{
					if (this.frame != null)
					{
						// A transition receives the screen and its glyph list so it can animate
						// the whole set rather than only the frame.
						this.slideInTransition.setGlyphs(this.glyphSet,getGlyphSet());
						this.slideInTransition.start();
						this.runAnimation(this.slideInTransition);
					}
				}
				else if (this.slideInEffect instanceof InTransition)
				{
					if (this.frame != null)
					{
						((InTransition)this.slideInEffect).setGlyphs(this.glyphSet,getGlyphSet());
						((InTransition)this.slideInEffect).start();
					}
				}
				else
				{
		    		if (this.frame != null)
		    		{
			    		this.slideInEffect.setTarget(frame);
		    	    	if (this.slideInOffsets != null)
		    	    	{
		    	    		this.slideInEffect.setYOffsets(this.slideInOffsets);
		    	    	}
		    	    	if (this.slideInHorizontalOffsets != null)
		    	    	{
		    	    		this.slideInEffect.setXOffsets(this.slideInHorizontalOffsets);
		    	    	}
						this.runAnimation(this.slideInEffect);
		    		}
				}
			}
	}
	
	/**
	 * Mirrors playInAnimation using the out fields; with no slide transitions it also runs the
	 * intro animation and positions the frame from the slide-in offsets.
	 */
	protected void playOutAnimation() {
		if (!this.host.usesSlideTransitions())
		{

			this.introAnimation.setTarget(this.frame);
	    	if (this.slideInOffsets != null) frame.setPosition(frame.getLeft(), this.slideInOffsets[this.slideInOffsets.length - 1]);
	    	if (this.slideInHorizontalOffsets != null) frame.setPosition(this.slideInHorizontalOffsets[this.slideInHorizontalOffsets.length - 1], frame.getTop());
			this.runAnimation(this.introAnimation);

		}
		else
		{
				if (this.slideOutTransition != null)
				{
					if (this.frame != null)
					{
						this.slideOutTransition.setGlyphs(this.glyphSet,getGlyphSet());
						this.slideOutTransition.start();
						this.runAnimation(this.slideOutTransition);
					}
				}
				else if (this.slideOutEffect instanceof OutTransition)
				{
					if (this.frame != null)
					{
						((OutTransition)this.slideOutEffect).setGlyphs(this.glyphSet,getGlyphSet());
						((OutTransition)this.slideOutEffect).start();
					}
				}
				else
				{
					if (this.frame != null)
					{
			    		this.slideOutEffect.setTarget(frame);
		    	    	if (this.slideOutOffsets != null)
		    	    	{
		    	    		this.slideOutEffect.setYOffsets(this.slideOutOffsets);
		    	    	}
		    	    	if (this.slideOutHorizontalOffsets != null)
		    	    	{
		    	    		this.slideOutEffect.setXOffsets(this.slideOutHorizontalOffsets);
		    	    	}
						this.runAnimation(this.slideOutEffect);
					}
				}
		}
	}

	/**
	 * For each extra row, retargets that row's animation to the glyph at activeButton and starts
	 * it, skipping rows that are too short or hold null there; inAnimations needs one entry per
	 * row, as loadInAnimations builds.
	 */
	protected void startInAnimations(int activeButton){
        if (this.inAnimations == null || this.extraRows == null) return;
        for(int i = 0; i < this.extraRows.length; i++) {
            if (activeButton < this.extraRows[i].length && this.extraRows[i][activeButton] != null) {
            	this.inAnimations[i].setTarget(this.extraRows[i][activeButton]);
            	  this.inAnimations[i].start();
            }
        }
    }
	
	/**
	 * Same as startInAnimations, using outAnimations.
	 */
	protected void startOutAnimations(int activeButton){
        if (this.outAnimations == null || this.extraRows == null) return;
        for(int i = 0; i < this.extraRows.length; i++) {
            if (activeButton < this.extraRows[i].length && this.extraRows[i][activeButton] != null) {
            	this.outAnimations[i].setTarget(this.extraRows[i][activeButton]);
            	  this.outAnimations[i].start();
            }
        }
    }
	
	/**
	 * One effect per extra row, created by name from the factory root; with no rows it returns
	 * early and inAnimations keeps its value.
	 */
	public void loadInAnimations(String effectName){
        if (this.extraRows == null) return;
        this.inAnimations = new Animation[this.extraRows.length];
        for (int i = 0; i < this.inAnimations.length; i++) {
        	this.inAnimations[i] = this.factory.getRoot().createEffect(effectName);
        }
    }
	
	public void loadOutAnimations(String effectName){
        if (this.extraRows == null) return;
        this.outAnimations = new Animation[this.extraRows.length];
        for (int i = 0; i < this.outAnimations.length; i++) {
        	this.outAnimations[i] = this.factory.getRoot().createEffect(effectName);
        }
    }
	
	/**
	 * Only the pass where i equals activeButton acts; the width and height tables are applied only
	 * when the effect is named ScaleUp.
	 */
	protected void scaleUpItem(int activeButton){
        if (this.scaleUpAnimations == null || this.items == null) return;
        for(int i = 0; i < this.items.length; i++) 
        {
        	if ((i == activeButton) && (this.items[activeButton] != null))
            {	
        		this.scaleUpAnimations[i].setTarget(this.items[activeButton]);
				if ("ScaleUp".equals(this.scaleUpEffectName))
				{
					this.scaleUpAnimations[i].setWidths(this.scaleUpWidths[i]);
					this.scaleUpAnimations[i].setHeights(this.scaleUpHeights[i]);
				}
                this.scaleUpAnimations[i].start();
            }
        }
    }

	protected void scaleDownItem(int activeButton){
        if (this.scaleDownAnimations == null || this.items == null) return;
        for(int i = 0; i < this.items.length; i++) 
        {
        	if ((i == activeButton) && (this.items[activeButton] != null))
            {	
        		this.scaleDownAnimations[i].setTarget(this.items[activeButton]);
				if ("ScaleDown".equals(this.scaleDownEffectName))
				{
					this.scaleDownAnimations[i].setWidths(this.scaleDownWidths[i]);
					this.scaleDownAnimations[i].setHeights(this.scaleDownHeights[i]);
				}
                this.scaleDownAnimations[i].start();
            }
        }
    }

	/**
	 * Records the effect name, then for each item creates an effect and fills a 10-step size table
	 * between 70% and full size, e.g. width 200 gives values between 140 and 200.
	 */
	public void loadScaleUp(String effectName) {
        if (this.items == null) {
        	return;
        }
        this.scaleUpEffectName = effectName;
        this.scaleUpAnimations = new Animation[this.items.length];
        this.scaleUpWidths = new int[this.items.length][10];
        this.scaleUpHeights = new int[this.items.length][10];
        for (int i = 0; i < this.scaleUpAnimations.length; i++) {
        	this.scaleUpAnimations[i] = this.factory.getRoot().createEffect(effectName);
        	prepareScaleUp(10, i, .70);
        }
    }

	/**
	 * Same as loadScaleUp, but with the table spread from full size down to 70%.
	 */
	public void loadScaleDown(String effectName) {
        if (this.items == null) {
        	return;
        }
        this.scaleDownEffectName = effectName;
        this.scaleDownAnimations = new Animation[this.items.length];
        this.scaleDownWidths = new int[this.items.length][10];
        this.scaleDownHeights = new int[this.items.length][10];
        for (int i = 0; i < this.scaleDownAnimations.length; i++) {
        	this.scaleDownAnimations[i] = this.factory.getRoot().createEffect(effectName);
        	prepareScaleDown(10, i, .70);
        }
    }
	
	protected void prepareScaleUp(int steps,int activeButton, double size){
		// The cast truncates, e.g. height 45 * .70 = 31.5 gives 31; steps must not exceed the
		// table's 10 columns.
		int[] width = ArrayUtils.linearSpread((int) ((this.items[activeButton]).getWidth() * size), (this.items[activeButton]).getWidth(), steps);
		int[] height = ArrayUtils.linearSpread((int) ((this.items[activeButton]).getHeight() * size), (this.items[activeButton]).getHeight(), steps);
		for (int i=0; i < steps; i++) {
			this.scaleUpWidths[activeButton][i] = width[i];
			this.scaleUpHeights[activeButton][i] = height[i];			
		}
	}
	
	protected void prepareScaleDown(int steps,int activeButton, double size){
		// The spread always uses 10 points, running from full size to the scaled size.
		int[] width = ArrayUtils.linearSpread((this.items[activeButton]).getWidth(),(int) ((this.items[activeButton]).getWidth() * size), 10);
		int[] height = ArrayUtils.linearSpread((this.items[activeButton]).getHeight(),(int) ((this.items[activeButton]).getHeight() * size), 10);
		for (int i=0; i < steps; i++) {
			this.scaleDownWidths[activeButton][i] = width[i];
			this.scaleDownHeights[activeButton][i] = height[i];
		}
	}
	
	/**
	 * States used are 0, 1 and 2. In and scale-up animations fire only on 1 and only when the item
	 * is not already at 2; out and scale-down fire on 0. They run before the state is set, so getState()
	 * still reads the old state.
	 */
	protected void applyState(int activeButton, int newState) {
		if (this.inAnimations != null)
		{
			if ((newState == 1) && !(getItem(activeButton).getState() == 2))
			{
				this.startInAnimations(activeButton);
			}
		}
		if (this.outAnimations != null)
		{
			if (newState == 0)
			{
				this.startOutAnimations(activeButton);
			}
		}
		if (this.scaleUpAnimations != null)
		{
			if ((newState == 1) && !(getItem(activeButton).getState() == 2))
			{
				this.scaleUpItem(activeButton);
			}
		}
		if (this.scaleDownAnimations != null)
		{
			if (newState == 0)
			{
				this.scaleDownItem(activeButton);
			}
		}
		
		// Item state is set only for indexes inside items; the copy at the same index exists only
		// when hasGlyphs() held at construction.
		if ((activeButton) < this.items.length) {
		    getItem(activeButton).setState(newState);
			if (this.hasGlyphs()) {
			    ( (Indicator) this.itemCopies[activeButton]).setState(newState);
			}
		}
		
		// chapterHighlights is indexed without a bounds check, so it needs an entry for every item
		// passed here.
		if (this.chapterHighlights != null) {
		    this.getChapterHighlight(activeButton).setState(newState);
		    if (this.hasGlyphs()) {
		        this.getChapterHighlightCopy(activeButton).setState(newState);
		    }
		}
		
		if (this.extraRows != null) {
	        for (int i = 0; i < this.extraRows.length; i++) {
        		if (this.getGridGlyph(i, activeButton) != null) this.getGridGlyph(i, activeButton).setState(newState);
        		if (this.hasGlyphs() && this.getRowCopy(i, activeButton) != null) {
		            this.getRowCopy(i, activeButton).setState(newState);
	        	}
	        }
	    }
	    // Any state other than 2 hides all descriptor boxes and restarts the one-second timer for
	    // this item; state 2 leaves both the boxes and the timer alone.
	    if (this.descriptorBoxes != null && newState != 2) {
	        for (int i = 0; i < this.descriptorBoxes.length; i++) {
	        	if (this.descriptorBoxes[i] != null) this.descriptorBoxes[i].setVisible(false);
	        }
	        this.scheduleDescriptor(activeButton);
	    }
	}

	/**
	 * Returns null when the row or index is out of range; extraRows must be non-null.
	 */
	protected Indicator getGridGlyph(int row, int index) {
	    if (row < this.extraRows.length && index < this.extraRows[row].length) {
	        return (Indicator) this.extraRows[row][index];
	    } else {
	        return null;
	    }
	}
	
	/**
	 * 0 when items is null.
	 */
	public int itemCount(){
		return this.items == null ? 0: this.items.length;
	}
	
	protected Indicator getItem(int index) {
		return (Indicator) this.items[index];
	}
	
	protected Glyph getGlyph(int index) {
		return this.items[index];
	}
	
	protected Glyph getCursor(int index) {
		return this.cursors[index];
	}
	
	protected Glyph findGlyph(String imageName) 
	{
		return this.glyphSet.getElement(imageName);
	}
	
	/**
	 * Only the marker at index gets state 1 and all others get 0; an index out of range sets every
	 * marker to 0. Copies follow when they exist.
	 */
	public void selectLeftMarker(int index) {
	    if (this.leftMarkers != null) {
    	    int markerCount = this.leftMarkers.length;
    	    for (int i = 0; i < markerCount; i++) {
    	        ((Indicator) this.leftMarkers[i]).setState(index == i
    	            ? 1
    	            : 0);
    	        if (this.hasGlyphs() && this.leftMarkerCopies != null) {
                    ( (Indicator) this.leftMarkerCopies[i]).setState(index == i
                        ? 1
                        : 0);
    	        }
    	    }
    	}
	}
	
	/**
	 * As selectLeftMarker, for the right markers and their copies.
	 */
	public void selectRightMarker(int index) {
        if (this.rightMarkers != null) {
            int markerCount = this.rightMarkers.length;
            for (int i = 0; i < markerCount; i++) {
                ((Indicator) this.rightMarkers[i]).setState(index == i
                    ? 1
                    : 0);
                if (this.hasGlyphs() && this.rightMarkerCopies != null) {
                    ( (Indicator) this.rightMarkerCopies[i]).setState(index == i
                        ? 1
                        : 0);
                }
            }
        }
	}

    /**
     * As selectLeftMarker, for the indicators and their copies; returns early when there are none.
     */
    public void selectIndicator(int index) {
		if (this.indicators == null) return;
        int markerCount = this.indicators.length;
    	for (int i = 0; i < markerCount; i++) {
    		((Indicator) this.indicators[i]).setState(index == i
    		    ? 1
    		    : 0);
            if (this.hasGlyphs() && this.indicatorCopies != null) {
    	        ( (Indicator) this.indicatorCopies[i]).setState(index == i
        	        ? 1
        	        : 0);
        	}
    	}
	}
    
    /**
     * Plays from the first frame to the last. A replayable animation whose isInstant() is true is replayed
     * at once.
     */
    protected void runAnimation(Animation animation) {
        // E.g. 12 frames play 0 through 11, with 11 also passed as the third argument.
        int last = animation.getFrameCount() - 1;
		animation.play(0, last, last);
		
		//If this is a replayable animation and it needs to be replayed
		//then run it.
		if (animation instanceof ReplayableAnimation && animation.isInstant())
			((ReplayableAnimation)animation).finishNow();
    }
    
    /**
     * Creates the effect by name. Only SlideIn and SlideInHorizontal, and only when a frame
     * exists, also set offsets; other names leave the offset arrays unchanged. E.g.
     * SlideInHorizontal with frame left 100 and width 800 spreads x between 900 and 100 over the
     * effect's frames.
     */
    public void setInAnimation(String effect) {
		this.slideInEffect = this.factory.getRoot().createEffect(effect);
		if (this.frame != null) {
			if (effect.equals("SlideIn")) {
				this.slideInOffsets = ArrayUtils.linearSpread(this
						.getSlideInEnd(), this.getSlideOutStart(),
						this.slideInEffect.getFrameCount());
			} else if (effect.equals("SlideInHorizontal")) {
				this.slideInHorizontalOffsets = ArrayUtils
						.linearSpread(frame.getLeft()
								+ frame.getWidth(), frame.getLeft(), this.slideInEffect.getFrameCount());
			}
		}
    }
    
    /**
     * Mirror of setInAnimation: SlideOut spreads y from the frame's top to getSlideInEnd(), and
     * SlideOutHorizontal spreads x from the frame's left edge to its right.
     */
    public void setOutAnimation(String effect) {
		this.slideOutEffect = this.factory.getRoot().createEffect(effect);
		if (this.frame != null) {
			if (effect.equals("SlideOut")) {
				this.slideOutOffsets = ArrayUtils.linearSpread(this
						.getSlideOutStart(), this.getSlideInEnd(),
						this.slideOutEffect.getFrameCount());
			} else if (effect.equals("SlideOutHorizontal")) {
				this.slideOutHorizontalOffsets = ArrayUtils
						.linearSpread(frame.getLeft(), frame.getLeft()
								+ frame.getWidth(), this.slideOutEffect.getFrameCount());
			}
		}
    }

	/**
	 * Frame top plus the backdrop height when a backdrop exists, else plus the frame height, e.g.
	 * top 600 and height 120 give 720.
	 */
	protected int getSlideInEnd() 
	{
	    if (this.menuBackdrop != null) {
	        return (this.frame.getTop() + this.menuBackdrop.getHeight());
	    } else {
	        return (this.frame.getTop() + this.frame.getHeight());
	    }
	}
	
	protected int getSlideOutStart() {
		return frame.getTop();
	}
	
	/**
	 * Null entries are skipped.
	 */
	public void clearDescriptors() {
	    if (descriptorBoxes == null)
	    {
	    	return;
	    }
        for (int i = 0; i < this.descriptorBoxes.length; i++) {
        	if (descriptorBoxes[i] != null) descriptorBoxes[i].setVisible(false);
        }
	}

	protected void clearCurrentDescriptor() {
		if (descriptorBoxes == null)
		{
			return;
		}
		// descriptorIndex must be within descriptorBoxes.
		if (descriptorBoxes[descriptorIndex] != null)
			descriptorBoxes[descriptorIndex].setVisible(false);
	}

    // shows the selected descriptor only while this layout owns the active node
    protected void highlightCurrentDescriptor() {
        // Returns early when the host's active node is not a LayoutMenu or its getLayout() is some
        // other layout, so a timer from a screen that is not active shows nothing.
        if (descriptorBoxes == null) return;
        LayoutMenu b = null;
        if (host.getActiveNode() instanceof LayoutMenu)
        	b = (LayoutMenu) host.getActiveNode();
        if (b == null) return;
        if (b.getLayout() != this) return;
        if (descriptorBoxes[descriptorIndex] != null)
			descriptorBoxes[descriptorIndex].setVisible(true);

    }

	/**
	 * Cancelling first leaves at most one pending timer for this layout, so quick moves show only
	 * the last item's descriptor, 1000 ms after the last move.
	 */
	protected void scheduleDescriptor(int activeButton) {
		this.host.cancel(this);
	    this.descriptorIndex = activeButton;
		this.host.schedule(1000L, this);
	}
	
	/**
	 * Fires when the timer set by scheduleDescriptor or hide's cancel window runs out.
	 */
	public void onTimerFired() {
        this.highlightCurrentDescriptor();
    }
	
    public void onDetach() {
    }
/**
     * Returns true if this layout has its scroll arrows available for use; false
     * otherwise.
     */
    public boolean hasGlyphs() {
        if (this.arrowGlyphs == null || this.arrowGlyphs.length <= 0) {
            return false;
        } 
        for (int i = 0; i < this.arrowGlyphs.length; i++) {
            if (this.arrowGlyphs[i] == null) {
                return false;
            }
            // A zero-height arrow counts as absent.
            if (this.arrowGlyphs[i].getHeight() == 0) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Returns true if the first two items are placed more than 85 pixels apart vertically.
     */
    public boolean isWide() {
        if (this.items.length > 1 && (this.items[0]) != null && (this.items[1]) != null) {
            // E.g. tops 400 and 500 differ by 100, so the layout is wide; tops 400 and 480 are
            // not.
            return ((this.items[1]).getTop() - (this.items[0]).getTop()) > 85;
        } else
            return false;
    }
    
    /**
     * Clears every indicator first, so only the selected item's indicator ends in state 1.
     */
    public void onItemSelectedWithProgress(int selectedIndex){
        this.clearIndicators();
        // Items without a getProgressIndicator() glyph are skipped.
        if ((this.items[selectedIndex]) instanceof ProgressButton && ((ProgressButton) this.items[selectedIndex]).getProgressIndicator() != null) {
            ((ProgressButton) this.items[selectedIndex]).getProgressIndicator().setState(1);
        }
    }

    /**
     * Sets state 0 on the progress indicator of each ProgressButton item that has one.
     */
    public void clearIndicators() {
        for(int i=0; i<this.items.length; i++) {
            if ((this.items[i]) instanceof ProgressButton && ((ProgressButton)this.items[i]).getProgressIndicator() != null) {
                ((ProgressButton) this.items[i]).getProgressIndicator().setState(0);
            }     
        }
    }
}
