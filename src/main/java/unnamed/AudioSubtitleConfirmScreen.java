/*
 * Builds a confirmation panel on a full-screen 1920x1080 canvas and registers its parts with the
 * screen under five names. The panel has a background bar, an audio header, a subtitle header,
 * eight audio buttons and eight subtitle buttons. Each button takes three images: the empty
 * sprite, then one confirmation image given twice. All audio buttons share one position and all
 * subtitle buttons share another, so each set overlaps on screen. The same objects appear in
 * several groups, so changing an element through one group affects it in the others.
 */
package unnamed;

public class AudioSubtitleConfirmScreen extends Screen {

	public AudioSubtitleConfirmScreen(MenuHost menuHost) 
	{
		super(menuHost);

        // This canvas spans the full 1920x1080 frame and is the parent of every glyph and button
        // below.
        Canvas c = new Canvas(menuHost, 0, 0, 1920, 1080, 6);

        ImageGlyph background = new ImageGlyph(c, ImageAssets.confirmationBar01, 199, 537, 100, 1);
        ImageGlyph audioHeader = new ImageGlyph(c, ImageAssets.confirmationAud, 239, 563, 1);
        ImageGlyph subtitleHeader = new ImageGlyph(c, ImageAssets.confirmationSub, 212, 696, 1);

		// The eight audio buttons use identical coordinates and differ only in their confirmation
		// image, audConfirm01 to audConfirm08.
		Button aud1 = new Button(c, new ButtonImage[] { ImageAssets.emptySprite, ImageAssets.audConfirm01, ImageAssets.audConfirm01 }, 377, 576, 100, 9);
        Button aud2 = new Button(c, new ButtonImage[] { ImageAssets.emptySprite, ImageAssets.audConfirm02, ImageAssets.audConfirm02 }, 377, 576, 100, 9);
        Button aud3 = new Button(c, new ButtonImage[] { ImageAssets.emptySprite, ImageAssets.audConfirm03, ImageAssets.audConfirm03 }, 377, 576, 100, 9);
        Button aud4 = new Button(c, new ButtonImage[] { ImageAssets.emptySprite, ImageAssets.audConfirm04, ImageAssets.audConfirm04 }, 377, 576, 100, 9);
        Button aud5 = new Button(c, new ButtonImage[] { ImageAssets.emptySprite, ImageAssets.audConfirm05, ImageAssets.audConfirm05 }, 377, 576, 100, 9);
        Button aud6 = new Button(c, new ButtonImage[] { ImageAssets.emptySprite, ImageAssets.audConfirm06, ImageAssets.audConfirm06 }, 377, 576, 100, 9);
        Button aud7 = new Button(c, new ButtonImage[] { ImageAssets.emptySprite, ImageAssets.audConfirm07, ImageAssets.audConfirm07 }, 377, 576, 100, 9);
        Button aud8 = new Button(c, new ButtonImage[] { ImageAssets.emptySprite, ImageAssets.audConfirm08, ImageAssets.audConfirm08 }, 377, 576, 100, 9);

        // The subtitle buttons sit at 378,705, about 129 pixels below the audio row; sub1 passes 9
        // as its last argument, sub2 passes 5 and the rest pass 7.
        Button sub1 = new Button(c, new ButtonImage[] { ImageAssets.emptySprite, ImageAssets.subConfirm01, ImageAssets.subConfirm01 }, 378, 705, 100, 9);
        Button sub2 = new Button(c, new ButtonImage[] { ImageAssets.emptySprite, ImageAssets.subConfirm02, ImageAssets.subConfirm02 }, 378, 705, 100, 5);
        Button sub3 = new Button(c, new ButtonImage[] { ImageAssets.emptySprite, ImageAssets.subConfirm03, ImageAssets.subConfirm03 }, 378, 705, 100, 7);
        Button sub4 = new Button(c, new ButtonImage[] { ImageAssets.emptySprite, ImageAssets.subConfirm04, ImageAssets.subConfirm04 }, 378, 705, 100, 7);
        Button sub5 = new Button(c, new ButtonImage[] { ImageAssets.emptySprite, ImageAssets.subConfirm05, ImageAssets.subConfirm05 }, 378, 705, 100, 7);
        Button sub6 = new Button(c, new ButtonImage[] { ImageAssets.emptySprite, ImageAssets.subConfirm06, ImageAssets.subConfirm06 }, 378, 705, 100, 7);
        Button sub7 = new Button(c, new ButtonImage[] { ImageAssets.emptySprite, ImageAssets.subConfirm07, ImageAssets.subConfirm07 }, 378, 705, 100, 7);
        // The eighth subtitle button uses the subConfirmOff image instead of a numbered one.
        Button sub8 = new Button(c, new ButtonImage[] { ImageAssets.emptySprite, ImageAssets.subConfirmOff, ImageAssets.subConfirmOff }, 378, 705, 100, 7);

	    // The canvas is also listed under "glyphs" below, so it is registered twice.
	    addElement("group", c);

		addElements("buttons", new Element[] 
		                                {
							aud1, aud2, aud3, aud4, aud5, aud6, aud7, aud8, sub1, sub2, sub3, sub4, sub5, sub6, sub7, sub8,
		                                });

		// Position i in this array holds the button built from audConfirm asset i+1, so index 0 is
		// audConfirm01.
		addElements("audioIndicators", new Element[] 
		                                         {
							aud1, aud2, aud3, aud4, aud5, aud6, aud7, aud8
		                                         });

		// Index 7 is the button showing subConfirmOff.
		addElements("subtitleIndicators", new Element[] 
		                                           {
							sub1, sub2, sub3, sub4, sub5, sub6, sub7, sub8
		                                           });


		// The canvas comes first, then the background, the sixteen buttons and the two headers.
		addElements("glyphs", new Element[] 
		                               {
							c, background, aud1, aud2, aud3, aud4, aud5, aud6, aud7, aud8, sub1, sub2, sub3 ,sub4 ,sub5 , sub6, sub7, sub8, audioHeader, subtitleHeader
		                               });
	}
}
