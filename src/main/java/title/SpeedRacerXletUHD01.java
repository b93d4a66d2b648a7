package title;

import unnamed.BaseMenuXlet;
import unnamed.ControlId;
import unnamed.DataNode;
import unnamed.DelayedEffect;
import unnamed.MainMenuPlayer;
import unnamed.ModuleRegistry;
import unnamed.PlaylistControl;
import unnamed.SubtitleMenuPlayer;
import unnamed.TrackSelector;
import unnamed.TrackTable;
import unnamed.WBController;
import unnamed.ChoiceMenuScreen;

/**
 * A DVB-J menu Xlet for this title.
 */
public class SpeedRacerXletUHD01 extends BaseMenuXlet {


	protected PlaylistControl createController() {
		// The controller gets the shared TrackTable.playlists array, since getTrackStreams ignores
		// the control ID.
		return new WBController(this, getTrackStreams(getPrimaryControlId()));
	}


	public DataNode[] getTrackStreams(ControlId primaryId) {
		return TrackTable.playlists;
	}

	/**
	 * Any ID other than the module or subtitle menu gets the main menu handler set. The new set
	 * replaces the field before start is called.
	 */
	protected void selectHandlerSet(ControlId id) throws InterruptedException {
		if (id.equals(ControlId.MODULE_MENU)) {
			handlerSet = new ModuleRegistry(menuHost);
		} else if (id.equals(ControlId.SUBTITLE_MENU)) {
			handlerSet = new SubtitleMenuPlayer(menuHost);
		} else {
			handlerSet = new MainMenuPlayer(menuHost);
		}
		handlerSet.start();
	}

	public ControlId[] getSupportedTypes()
	{
		// A new array is built on every call, so changing the returned array does not affect later
		// calls.
		return new ControlId[] {ControlId.MAIN_MENU, ControlId.MODULE_MENU, ControlId.SUBTITLE_MENU};
	}

	public boolean hasPictureInPicture()
	{
		return false;
	}
	
	public boolean hasSecondaryVideo()
	{
		return false;
	}
	
	public boolean hasSubtitleSupport()
	{
		return false;
	}
	
	public boolean isLiveStream()
	{
		return false;
	}
	
	public boolean usesSlideTransitions()
	{
		return true;
	}
	
	public boolean hasExtraMenu()
	{
		return false;
	}
	
	public int getTitleIndex()
	{
		return 0;
	}
	
	public int getFirstChapter()
	{
		return 1;
	}
	
	public int getDefaultLanguage()
	{
		return 0;
	}

	protected void registerButtons()
	{	
		//Register GUI buttons.
		registerMenu(ControlId.EXTRA_MENU, ControlId.EXTRA_MENU_OPEN, ControlId.EXTRA_MENU_CLOSE, getMenuButton(2));
		// Buttons 2 and 3 of the menu screen are bound to the extra and module menus.
		registerMenu(ControlId.MODULE_MENU, ControlId.MODULE_MENU_OPEN, ControlId.MODULE_MENU_CLOSE, getMenuButton(3));

		// registerEffects dereferences extrasMenu, so this assignment has to happen before it runs.
		extrasMenu = new ChoiceMenuScreen(this, menuLayer, getMenuScreen(1), "SlideIn", "SlideOut");

	}

	protected void registerEffects()
	{
		// Six selectors with IDs 201 to 206, each built with true as its last argument.
		extrasMenu.setTrackSelectors(new TrackSelector[] {
				new DelayedEffect(this, 201, true),
				new DelayedEffect(this, 202, true),
				new DelayedEffect(this, 203, true),
				new DelayedEffect(this, 204, true),
				new DelayedEffect(this, 205, true),
				new DelayedEffect(this, 206, true),
		});
	}
	
}
