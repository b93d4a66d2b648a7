package unnamed;

/*
 * This screen displays the progress bar together with the time text boxes.
 */

public class ProgressScreen extends Screen {
    /** Create the Progress screen instance. */
    public ProgressScreen(MenuContext menu) {
        super(menu);
        // create the topmost layer for grouping all components on this screen
        Canvas group = new Canvas(menu, 0, 0, 1920, 1080, 6);
        // create the plate glyph
        // The plate's top edge is also the top of the background band built further down, so
        // moving the plate vertically resizes that band.
        BoundedOverlay plate = new ImageGlyph(group, ImageAssets.ssTimelineTimeMarkerFilm, 655, 938, 100, 3);
        // create a text box for the current time
        Overlay currentTimeText = new Overlay(group, FontStyle.DEFAULT, "", 1, 409, 993, 120, 43, 14);
        // create a text box for the plate time
        Overlay plateTimeText = new Overlay(group, FontStyle.DEFAULT, "", 1,
                0,	// xpos
                951,	// ypos
                101,	// width
                44,	// height
                1,		// horizontal align
                0,		// vertical align
                14);	// zorder
        // create a text box for the end time
        Overlay endTimeText = new Overlay(group, FontStyle.DEFAULT, "", 1, 1413, 994, 130, 44, 14);
        // create the timeline bar
        int barX = 514;	// Progress bar displacement in x coordinate
        // The mask and the fill share this origin, and the mask takes the fill image's own size,
        // so the mask covers exactly the area the fill occupies.
        int barY = 999;	// Progress bar displacement in y coordinate
        // The background band spans from the plate's top to this bar's bottom edge across the full
        // 1920 width, so moving or resizing this bar changes it.
        BoundedOverlay timelineBar = new ImageGlyph(group, ImageAssets.ssTimelineBar, 389, 979, 100, 2);
        // create the mask layer for the timeline bar fill
        MaskLayer progressBarMask = new MaskLayer(group, barX, barY, ImageAssets.ssTimelineFill.getWidth(),
                ImageAssets.ssTimelineFill.getHeight(), 8);
        // create the timeline fill within the mask layer
        ImageGlyph progressBar = new ImageGlyph(progressBarMask, ImageAssets.ssTimelineFill, barX, barY, 2);
        // create the background for this menu below the timeline bar
        Canvas menuBackground = new Canvas(group, 0, plate.getTop(), 1920, timelineBar.getTop() - plate.getTop() + timelineBar.getHeight(), group.getZOrder());


        // register the named elements of this screen
        addElement("group", group);
        addElement("menuBackground", menuBackground);
        addElement("plate", plate);
        addElement("currentTimeText", currentTimeText);
        addElement("plateTimeText", plateTimeText);
        addElement("endTimeText", endTimeText);
        addElement("progressBar", progressBar);
        // The fill is a child of this mask, not of group, so the two are registered separately.
        addElement("progressBarMask", progressBarMask);
        // add all of the glyphs from this screen into a "glyphs" linear array.
        addElement("glyphs", new Glyph[] { group, plate, currentTimeText, plateTimeText, endTimeText, timelineBar, progressBarMask, progressBar });
    }
}
