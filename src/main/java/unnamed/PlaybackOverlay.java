/*
 * Builds a playback overlay screen on a 1920 by 1080 canvas: a timeline plate image, three text
 * overlays that start empty, a bar image, a mask holding the fill image, and a background strip.
 * Each part is registered by name, and all but the strip are also registered together as one array
 * under glyphs.
 */
package unnamed;

public class PlaybackOverlay extends Screen
{

	public PlaybackOverlay(MenuHost menuHandler)
	{
		super(menuHandler);
		Canvas group = new Canvas(menuHandler, 0, 0, 1920, 1080, 6);
		// Timeline plate with the time marker image
		BoundedOverlay plate =
				new ImageGlyph(group,
						SpriteSheetRegistry.ssTimelineTimeMarkerFilmSprite, 655,
						664, 100, 3);
		Overlay currentTimeText =
				new Overlay(group, FontStyle.DEFAULT, "", 1, 409, 719, 120,
						43, 14);
		Overlay plateTimeText =
				new Overlay(group, FontStyle.DEFAULT, "", 1, 0, 678,
						101, 44, 1, 0, 14);
		Overlay endTimeText =
				new Overlay(group, FontStyle.DEFAULT, "", 1, 1413, 720, 130, 44,
						14);
		int progBarLeft = 514;
		int progBarTop = 725;
		BoundedOverlay progressBarPlate =
				new ImageGlyph(group, SpriteSheetRegistry.ssTimelineBarSprite,
						389, 705, 100, 2);
		// The fill image is drawn inside a mask of the same size
		MaskGlyph progressBarMask =
				new MaskGlyph(group, progBarLeft, progBarTop,
						SpriteSheetRegistry.ssTimelineFillSprite.getWidth(),
						SpriteSheetRegistry.ssTimelineFillSprite.getHeight(), 8);
		ImageGlyph progressBar =
				new ImageGlyph(progressBarMask, SpriteSheetRegistry.ssTimelineFillSprite,
						progBarLeft, progBarTop, 2);
		// The strip spans the full width from the plate's top down to the bottom of the bar plate,
		// because its height is the bar plate's top minus the plate's top plus the bar plate's
		// height; it takes the group's z-order.
		Canvas menuBackground =
				new Canvas(group, 0, plate.getTop(), 1920, progressBarPlate
						.getTop()
						- plate.getTop() + progressBarPlate.getHeight(), group
						.getZOrder());
		addElement("group", group);
		addElement("menuBackground", menuBackground);
		addElement("plate", plate);
		addElement("currentTimeText", currentTimeText);
		addElement("plateTimeText", plateTimeText);
		addElement("endTimeText", endTimeText);
		addElement("progressBar", progressBar);
		addElement("progressBarMask", progressBarMask);
		addElement("glyphs", new Glyph[] { group, plate, currentTimeText, plateTimeText,
				endTimeText, progressBarPlate, progressBarMask, progressBar });
	}
}
