/*
 * Chooses, applies and records the audio and subtitle streams for one playlist entry, vam, and
 * reacts to its playback events. setVamStreams or applyStreams must run first: they set vam, which
 * the stream lookups read, and setVamStreams also stores the initial streams that onStopping and
 * onMediaEnd compare against. Languages are matched as ControlId constants, widening to a language
 * family or to the default-language group when no exact stream exists. When the application syncs
 * streams, changes are copied into the application, the current playlist item and PlaybackState.
 * suspend and resume turn this syncing off and on.
 */
package unnamed;

public class VamPlaylistListener extends EmptyEventHandler {

	/**
	 * Set by suspend and cleared by resume, onStopping and onMediaEnd. While true,
	 * onSubtitlesStreamChanged copies nothing into the application.
	 */
	protected boolean hidingSubtitles = false;
	/**
	 * While true, onSubtitlesStreamChanged returns right after its first log line.
	 */
	protected boolean suspended = false;

	/** the saved playlist position */
	protected int lastPosition;
	/** the saved timestamp */
	protected long savedTimestamp;

	/**
	 * The entry whose stream lists the lookups read. It is null until setVam, setVamStreams or
	 * applyStreams runs, and any lookup before then throws NullPointerException.
	 */
	protected MenuItem vam;
	protected BaseMenuXlet application;
	protected boolean enabled;

	/**
	 * Passed as the second argument of selectSubtitleStream by applySubtitleStream.
	 */
	protected int pendingStream;

	/**
	 * Streams chosen by setVamStreams. At stop or media end, only player values that differ from
	 * these are persisted.
	 */
	protected int initialAudioStream;
	protected int initialSubtitleStream;
	protected boolean initialShowingSubtitles;

	public VamPlaylistListener(BaseMenuXlet application)
	{
		super();
		this.application = application;
		this.enabled = false;
	}

	/**
	 * Stored streams for this playlist number are asked for only when the application is not
	 * syncing streams. When it is syncing, or when none are stored, selectDefaultStreams picks
	 * them. The result is audio, subtitle, and 1 or 0 for visibility; it is applied to vam and
	 * kept as the initial values. A stored array must have at least three elements.
	 */
	public void setVamStreams(MenuItem vam)
	{
		this.setVam(vam);

		int[] streams = null;
		if (!application.isSyncingStreams())
		{
			streams = getStreamsForIndex(vam.getNumber());
		}

		// no stored streams for this playlist: pick them by language
		if (streams == null)
		{
			streams = selectDefaultStreams();
		}

		vam.setStreams(streams[0], streams[1], streams[2] == 1);

		Log.write(2, "VamPlaylistListener - setVamStreams - vam = " + vam.getStartTime());
		Log.write(2, "VamPlaylistListener - setVamStreams - initialAudioStream = " + streams[0]);
		Log.write(2, "VamPlaylistListener - setVamStreams - initialSubtitleStream = " + streams[1]);
		Log.write(2, "VamPlaylistListener - setVamStreams - initialShowingSubtitles = " + (streams[2] == 1));

		initialAudioStream = streams[0];
		initialSubtitleStream = streams[1];
		initialShowingSubtitles = (streams[2] == 1);

	}

	/**
	 * Asks the controller for the streams saved for this playlist number. A null result makes
	 * setVamStreams choose default streams.
	 */
	protected int[] getStreamsForIndex(int vamNum)
	{
		return ( (WBController) this.application.getPlayer()).getStreamsForPlaylist(vamNum);
	}

	/**
	 * Picks audio stream, subtitle stream and subtitle visibility (1 or 0)
	 * from the feature's language settings.
	 */
	protected int[] selectDefaultStreams()
	{
		// The starting values are the language of the application's current audio stream, the
		// language of its menu-off subtitle stream, and that stream's visibility as 1 or 0.
		ControlId audioLanguage = getCurrentAudioLanguage();
		ControlId subtitleLanguage = getFeatureSubtitleLanguage();
		int showingFlag = getSubtitleShowingFlag();

		Log.write(2, "****feature subtitle stream = " + application.getSubtitleStream_MenuOff());
		Log.write(2, "****feature subtitle stream showing = " + ((WBController) application.getPlayer()).getCurrentStreamState().isPrimaryTrack(application.getSubtitleStream_MenuOff()));

		// Hide subtitles when the feature subtitle stream is flagged
		if (((WBController) application.getPlayer()).getCurrentStreamState().isPrimaryTrack(application.getSubtitleStream_MenuOff()))
		{
			Log.write(2, "****feature subs are forced");
			showingFlag=0;
		}

		// Each language is widened within its family to one that exists in this entry, audio
		// against audio streams and subtitle against subtitle streams. A language with no
		// available family member stays as it was.
		audioLanguage = resolveLanguage(audioLanguage, 0);
		subtitleLanguage = resolveLanguage(subtitleLanguage, 1);

		// The cases are tried in order and the first that fits wins. If both languages are
		// present, the computed visibility is kept. If only the audio is present, the default
		// subtitle is used, hidden. Otherwise default audio is used with one of these, in order:
		// special-language subtitles shown if preferred, subtitles in the audio's language shown,
		// the feature subtitle language with its flag, or the default subtitle hidden.
		if (hasAudioLanguage(audioLanguage) && hasSubtitleLanguage(subtitleLanguage))
		{
			//force primary subtitles off
			if (subtitleLanguage == ControlId.SPECIAL_LANGUAGE && ((WBController) application.getPlayer()).getCurrentStreamState().isPrimaryTrack(application.getSubtitleStream_MenuOff()))
			{
				showingFlag = 0;
			}
			return new int[]{audioIndexOf(audioLanguage), subtitleIndexOf(subtitleLanguage), showingFlag};
		}

		if (hasAudioLanguage(audioLanguage) && showingFlag == 0)
		{
			return new int[]{audioIndexOf(audioLanguage), subtitleIndexOf(ControlId.DEFAULT_LANGUAGE), showingFlag};
		}
		if (hasAudioLanguage(audioLanguage))
		{
			return new int[]{audioIndexOf(audioLanguage), subtitleIndexOf(ControlId.DEFAULT_LANGUAGE), 0};
		}
		// Reached only when the audio language has no audio stream in this entry.
		if (application.getPreferredSubtitleLanguage() == ControlId.SPECIAL_LANGUAGE)
		{
			return new int[]{audioIndexOf(ControlId.DEFAULT_LANGUAGE), subtitleIndexOf(ControlId.SPECIAL_LANGUAGE), 1};
		}
		// Resolves the audio language again, this time against the subtitle streams. For example,
		// SECOND_LANGUAGE_VARIANT audio that has no audio stream can still find a SECOND_LANGUAGE
		// subtitle stream, which is then shown with default audio.
		audioLanguage = resolveLanguage(audioLanguage, 1);
		if (hasSubtitleLanguage(audioLanguage))
		{
			return new int[]{audioIndexOf(ControlId.DEFAULT_LANGUAGE), subtitleIndexOf(audioLanguage), 1};
		}
		if (hasSubtitleLanguage(subtitleLanguage))
		{
			return new int[]{audioIndexOf(ControlId.DEFAULT_LANGUAGE), subtitleIndexOf(subtitleLanguage), showingFlag};
		}
		// The last resort: default-language audio and subtitle, with subtitles hidden.
		return new int[]{audioIndexOf(ControlId.DEFAULT_LANGUAGE), subtitleIndexOf(ControlId.DEFAULT_LANGUAGE), 0};
	}

	/**
	 * Returns the language itself if available, else the first available
	 * language of the same family, else the language unchanged.
	 * @param streamKind 0 to look in the audio streams, otherwise in the subtitle streams
	 */
	protected ControlId resolveLanguage(ControlId languageCode, int streamKind)
	{
		if (!isLanguageAvailable(languageCode, streamKind))
		{
			// Each family is checked in a fixed order, and the first available member wins. For
			// example, THIRD_LANGUAGE_DIALECT, if missing, becomes THIRD_LANGUAGE if that is
			// present, otherwise THIRD_LANGUAGE_VARIANT. Codes outside these four families,
			// including the default group, come back unchanged.
			if (languageCode == ControlId.THIRD_LANGUAGE || languageCode == ControlId.THIRD_LANGUAGE_VARIANT || languageCode == ControlId.THIRD_LANGUAGE_REGIONAL || languageCode == ControlId.THIRD_LANGUAGE_DIALECT || languageCode == ControlId.THIRD_LANGUAGE_LOCALE)
			{
				if (isLanguageAvailable(ControlId.THIRD_LANGUAGE, streamKind)) languageCode = ControlId.THIRD_LANGUAGE;
				else if (isLanguageAvailable(ControlId.THIRD_LANGUAGE_VARIANT, streamKind)) languageCode = ControlId.THIRD_LANGUAGE_VARIANT;
				else if (isLanguageAvailable(ControlId.THIRD_LANGUAGE_REGIONAL, streamKind)) languageCode = ControlId.THIRD_LANGUAGE_REGIONAL;
				else if (isLanguageAvailable(ControlId.THIRD_LANGUAGE_DIALECT, streamKind)) languageCode = ControlId.THIRD_LANGUAGE_DIALECT;
				else if (isLanguageAvailable(ControlId.THIRD_LANGUAGE_LOCALE, streamKind)) languageCode = ControlId.THIRD_LANGUAGE_LOCALE;
			}
			else if (languageCode == ControlId.SECOND_LANGUAGE || languageCode == ControlId.SECOND_LANGUAGE_VARIANT || languageCode == ControlId.SECOND_LANGUAGE_REGIONAL)
			{
				if (isLanguageAvailable(ControlId.SECOND_LANGUAGE, streamKind)) languageCode = ControlId.SECOND_LANGUAGE;
				else if (isLanguageAvailable(ControlId.SECOND_LANGUAGE_VARIANT, streamKind)) languageCode = ControlId.SECOND_LANGUAGE_VARIANT;
				else if (isLanguageAvailable(ControlId.SECOND_LANGUAGE_REGIONAL, streamKind)) languageCode = ControlId.SECOND_LANGUAGE_REGIONAL;
			}
			else if (languageCode == ControlId.FOURTH_LANGUAGE || languageCode == ControlId.FOURTH_LANGUAGE_VARIANT)
			{
				if (isLanguageAvailable(ControlId.FOURTH_LANGUAGE, streamKind)) languageCode = ControlId.FOURTH_LANGUAGE;
				else if (isLanguageAvailable(ControlId.FOURTH_LANGUAGE_VARIANT, streamKind)) languageCode = ControlId.FOURTH_LANGUAGE_VARIANT;
			}
			else if (languageCode == ControlId.FIFTH_LANGUAGE_VARIANT || languageCode == ControlId.FIFTH_LANGUAGE || languageCode == ControlId.FIFTH_LANGUAGE_REGIONAL || languageCode == ControlId.FIFTH_LANGUAGE_DIALECT)
			{
				if (isLanguageAvailable(ControlId.FIFTH_LANGUAGE, streamKind)) languageCode = ControlId.FIFTH_LANGUAGE;
				else if (isLanguageAvailable(ControlId.FIFTH_LANGUAGE_VARIANT, streamKind)) languageCode = ControlId.FIFTH_LANGUAGE_VARIANT;
				else if (isLanguageAvailable(ControlId.FIFTH_LANGUAGE_REGIONAL, streamKind)) languageCode = ControlId.FIFTH_LANGUAGE_REGIONAL;
				else if (isLanguageAvailable(ControlId.FIFTH_LANGUAGE_DIALECT, streamKind)) languageCode = ControlId.FIFTH_LANGUAGE_DIALECT;
			}
		}
		return languageCode;
	}

	/**
	 * A streamKind of 0 means audio; any other value, not only 1, means subtitles.
	 */
	protected boolean isLanguageAvailable(ControlId languageCode, int streamKind)
	{
		if (streamKind == 0) return hasAudioLanguage(languageCode);
		return hasSubtitleLanguage(languageCode);
	}

	/**
	 * True when any audio stream's language matches under languagesMatch, so the three
	 * default-language codes count as one. An empty list gives false.
	 */
	protected boolean hasAudioLanguage(ControlId languageCode)
	{
		CodingTypeSegment[] audioList = getAudioStreams();
		for (int i = 0; i < audioList.length; i++) {
			if (languagesMatch(audioList[i].getLanguage(), languageCode)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Same rule as hasAudioLanguage, applied to the subtitle streams.
	 */
	protected boolean hasSubtitleLanguage(ControlId languageCode)
	{
		Stream[] streamList = getSubtitleStreams();
		for (int i = 0; i < streamList.length; i++) {
			if (languagesMatch(streamList[i].getLanguage(), languageCode)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns a 1-based list position, not a stream number. The first match gives its position;
	 * failing that, the last default-language stream's position; failing that, 1. With [SECOND,
	 * DEFAULT, THIRD], THIRD gives 3 and FOURTH gives 2. An empty list also gives 1.
	 */
	protected int audioIndexOf(ControlId languageCode)
	{
		int fallbackIndex = 0;
		CodingTypeSegment[] audioList = getAudioStreams();
		for (int i = 0; i < audioList.length; i++) {
			if (languagesMatch(audioList[i].getLanguage(), languageCode)) {
				return i + 1;
			}
			if (languagesMatch(audioList[i].getLanguage(), ControlId.DEFAULT_LANGUAGE)) {
				fallbackIndex = i;
			}
		}
		return fallbackIndex + 1;
	}

	/**
	 * Same rule as audioIndexOf, applied to the subtitle list.
	 */
	protected int subtitleIndexOf(ControlId languageCode)
	{
		int fallbackIndex = 0;
		Stream[] streamList = getSubtitleStreams();
		for (int i = 0; i < streamList.length; i++) {
			if (languagesMatch(streamList[i].getLanguage(), languageCode)) {
				return i + 1;
			}
			if (languagesMatch(streamList[i].getLanguage(), ControlId.DEFAULT_LANGUAGE)) {
				fallbackIndex = i;
			}
		}
		return fallbackIndex + 1;
	}

	/**
	 * Compares by reference, not with equals. The only match between different codes is within the
	 * default-language group.
	 */
	protected boolean languagesMatch(ControlId code1, ControlId code2)
	{
		if (code1 == code2) {
			return true;
		}
		// the default language and its two aliases count as one
		if (((code1 == ControlId.DEFAULT_LANGUAGE) || (code1 == ControlId.DEFAULT_LANGUAGE_VARIANT) || (code1 == ControlId.DEFAULT_LANGUAGE_REGIONAL)) && ((code2 == ControlId.DEFAULT_LANGUAGE) || (code2 == ControlId.DEFAULT_LANGUAGE_VARIANT) || (code2 == ControlId.DEFAULT_LANGUAGE_REGIONAL))) {
			return true;
		}
		return false;
	}

	/**
	 * Sets vam and writes an audio stream, a subtitle stream and a visibility flag into it. A
	 * newAudio of zero or less means automatic choice: subtitles of any type, and audio from
	 * findDefaultAudioIndex. A positive newAudio is kept, and only commentary-type subtitles are
	 * searched. Subtitles show when a subtitle was found for non-default audio, or when the
	 * application has subtitles on.
	 */
	public void applyStreams(MenuItem vam, int newAudio)
	{
		this.setVam(vam);
		int newSubtitle = -1;
		boolean newEnabled = false;
		if(newAudio <= 0)
		{
			ControlId languageCode = getCurrentAudioLanguage();
			// Only DEFAULT_LANGUAGE and DEFAULT_LANGUAGE_VARIANT audio look up subtitles by the
			// feature subtitle language. All other audio, including DEFAULT_LANGUAGE_REGIONAL,
			// looks them up by the audio language.
			if ((languageCode == ControlId.DEFAULT_LANGUAGE) || (languageCode == ControlId.DEFAULT_LANGUAGE_VARIANT)) {
				newSubtitle = findFeatureSubtitleIndexAny();
			}
			else {
				newSubtitle = findCurrentSubtitleIndexAny();
			}
			newEnabled = ((getCurrentAudioLanguage() != ControlId.DEFAULT_LANGUAGE) && (getCurrentAudioLanguage() != ControlId.DEFAULT_LANGUAGE_VARIANT) && (newSubtitle != -1) ) || ( application.isSubtitleOn() );
			// With no match, the first listed stream's number is used, hidden. For example,
			// streams numbered 4 and 5 give 4, disabled. With an empty list, newSubtitle stays -1.
			if (newSubtitle == -1) {
				Stream[] streamList = getSubtitleStreams();
				if (streamList.length >= 1) {
					newSubtitle = streamList[0].getNumber();
				}
				newEnabled = false;
			}
			// Audio is picked only after the subtitle search, which used the application's current
			// audio language.
			newAudio = findDefaultAudioIndex();
		} else {
			ControlId languageCode = getCurrentAudioLanguage();
			if ((languageCode == ControlId.DEFAULT_LANGUAGE) || (languageCode == ControlId.DEFAULT_LANGUAGE_VARIANT)) {
				newSubtitle = findFeatureSubtitleIndex();
			}
			else {
				newSubtitle = findCurrentSubtitleIndex();
			}
			newEnabled = ((getCurrentAudioLanguage() != ControlId.DEFAULT_LANGUAGE) && (getCurrentAudioLanguage() != ControlId.DEFAULT_LANGUAGE_VARIANT) && (newSubtitle != -1)) || ( application.isSubtitleOn() );
			if (newSubtitle == -1) {
				Stream[] streamList = vam.getData().getSubtitleStreams();
				if (streamList.length >= 1) {
					newSubtitle = streamList[0].getNumber();
				}
				newEnabled = false;
			}
		}

		vam.setStreams(newAudio, newSubtitle, newEnabled);
	}

	/**
	 * Returns a stream number from getNumber, not a list position, or -1. It gives -1 when the
	 * feature's first track is primary or the feature subtitle language is null. Among
	 * commentary-type streams, an exact language match is preferred first, then a match on
	 * LanguageResolver base languages compared with ==.
	 */
	protected int findFeatureSubtitleIndex()
	{
		StreamState feature = ((WBController) application.getPlayer()).getCurrentStreamState();

		//If feature subs are explicitly disabled, don't return a matching subtitle stream
		if (feature.isPrimaryTrack(feature.findFirstTrackId()))
		{
			return -1;
		}
		ControlId languageCode = getFeatureSubtitleLanguage();

		Stream[] streamList = getSubtitleStreams();
		// The list is read before this null check, so vam must be set even when the language is
		// null.
		if (languageCode == null) return -1;

		for (int i = 0; i < streamList.length; i++) {
			if ((streamList[i].getLanguage() == languageCode) && (streamList[i].getType() == TrackType.commentary)) {
				return streamList[i].getNumber();
			}
		}

		for (int i = 0; i < streamList.length; i++) {
			if ((LanguageResolver.getBaseLanguage(streamList[i].getLanguage().toString()) == LanguageResolver.getBaseLanguage(getFeatureSubtitleLanguage().toString())) && (streamList[i].getType() == TrackType.commentary)) {
				return streamList[i].getNumber();
			}
		}
		return -1;
	}

	/**
	 * The same two-pass, commentary-only search as findFeatureSubtitleIndex, but keyed on the
	 * current audio language and without the primary-track check.
	 */
	protected int findCurrentSubtitleIndex()
	{
		ControlId languageCode = getCurrentAudioLanguage();

		Stream[] streamList = getSubtitleStreams();
		if (languageCode == null) return -1;

		for (int i = 0; i < streamList.length; i++) {
			if ((streamList[i].getLanguage() == languageCode) && (streamList[i].getType() == TrackType.commentary)) {
				return streamList[i].getNumber();
			}
		}

		for (int i = 0; i < streamList.length; i++) {
			if ((LanguageResolver.getBaseLanguage(streamList[i].getLanguage().toString()) == LanguageResolver.getBaseLanguage(getCurrentAudioLanguage().toString())) && (streamList[i].getType() == TrackType.commentary)) {
				return streamList[i].getNumber();
			}
		}
		return -1;
	}

	/**
	 * Like findFeatureSubtitleIndex, but without the commentary-type filter.
	 */
	protected int findFeatureSubtitleIndexAny()
	{
		StreamState feature = ((WBController) application.getPlayer()).getCurrentStreamState();

		//If feature subs are explicitly disabled, don't return a matching subtitle stream
		if (feature.isPrimaryTrack(feature.findFirstTrackId()))
		{
			return -1;
		}
		ControlId languageCode = getFeatureSubtitleLanguage();

		Stream[] streamList = getSubtitleStreams();
		if (languageCode == null) return -1;

		for (int i = 0; i < streamList.length; i++) {
			if (streamList[i].getLanguage() == languageCode) {
				return streamList[i].getNumber();
			}
		}

		for (int i = 0; i < streamList.length; i++) {
			if (LanguageResolver.getBaseLanguage(streamList[i].getLanguage().toString()) == LanguageResolver.getBaseLanguage(getFeatureSubtitleLanguage().toString())) {
				return streamList[i].getNumber();
			}
		}
		return -1;
	}

	/**
	 * Like findCurrentSubtitleIndex, but without the commentary-type filter.
	 */
	protected int findCurrentSubtitleIndexAny()
	{

		ControlId languageCode = getCurrentAudioLanguage();
		Stream[] streamList = getSubtitleStreams();
		if (languageCode == null) return -1;

		for (int i = 0; i < streamList.length; i++) {
			if (streamList[i].getLanguage() == languageCode) {
				return streamList[i].getNumber();
			}
		}

		for (int i = 0; i < streamList.length; i++) {
			if (LanguageResolver.getBaseLanguage(streamList[i].getLanguage().toString()) == LanguageResolver.getBaseLanguage(getCurrentAudioLanguage().toString())) {
				return streamList[i].getNumber();
			}
		}
		return -1;
	}

	/**
	 * Returns a stream number. It is the first stream whose language is exactly the current audio
	 * language; failing that, the last non-commentary DEFAULT_LANGUAGE stream; failing that, 1.
	 * Unlike audioIndexOf it compares with ==, so variant codes are not a fallback.
	 */
	protected int findDefaultAudioIndex()
	{
		ControlId languageCode = getCurrentAudioLanguage();
		int fallbackIndex = 1;
		CodingTypeSegment[] audioList = getAudioStreams();
		for (int i = 0; i < audioList.length; i++) {
			if (audioList[i].getLanguage() == languageCode) {
				return audioList[i].getNumber();
			}
			if ((audioList[i].getLanguage() == ControlId.DEFAULT_LANGUAGE) && (audioList[i].getType() != TrackType.commentary)) {
				fallbackIndex = audioList[i].getNumber();
			}
		}
		return fallbackIndex;
	}

	protected Stream[] getSubtitleStreams()
	{
		return vam.getData().getSubtitleStreams();
	}

	protected CodingTypeSegment[] getAudioStreams()
	{
		return vam.getData().getAudioStreams();
	}

	/**
	 * Records nothing while suspended. When the application syncs streams and subtitles are not
	 * being hidden, the new stream and visibility go to the application's menu-off settings, the
	 * current playlist item and PlaybackState.
	 */
	public void onSubtitlesStreamChanged(int newStream, boolean newEnabled)
	{
		Log.write(2, "VamPlaylistListener - onSubtitlesStreamChanged - start");
		if(suspended) return;

		Log.write(2, "VamPlaylistListener - onSubtitlesStreamChanged - newStream = " + newStream);
		Log.write(2, "VamPlaylistListener - onSubtitlesStreamChanged - showing = " + newEnabled);
		Log.write(2, "VamPlaylistListener - onSubtitlesStreamChanged - hidingSubtitles = " + hidingSubtitles);
		Log.write(2, "VamPlaylistListener - onSubtitlesStreamChanged - xlet.getFeatureSubtitles() = " + application.getCurrentChapter());
		Log.write(2, "VamPlaylistListener - onSubtitlesStreamChanged - xlet.isShowingFeatureSubtitles() = " + application.isSubtitleOn());
		Log.write(2, "VamPlaylistListener - onSubtitlesStreamChanged - xlet.getSubtitleStream_MenuOff() = " + application.getSubtitleStream_MenuOff());
		Log.write(2, "VamPlaylistListener - onSubtitlesStreamChanged - xlet.getSubtitleStreamShowing_MenuOff() = " + application.getSubtitleStreamShowing_MenuOff());

		if(application.isSyncingStreams() && !hidingSubtitles)
		{
			application.setSubtitleStream_MenuOff(newStream);
			application.setSubtitleStreamShowing_MenuOff(newEnabled);
			application.getPlaylistManager().getCurrentItem().setSubtitleIndex(newStream);
			application.getPlaylistManager().getCurrentItem().setSubtitleEnabled(newEnabled);

			PlaybackState.getInstance().setSubtitleIndex(newStream);
			PlaybackState.getInstance().setSubtitleVisible(newEnabled);
		}

		Log.write(2, "VamPlaylistListener - onSubtitlesStreamChanged - after - xlet.getFeatureSubtitles() = " + application.getCurrentChapter());
		Log.write(2, "VamPlaylistListener - onSubtitlesStreamChanged - after - xlet.isShowingFeatureSubtitles() = " + application.isSubtitleOn());
		Log.write(2, "VamPlaylistListener - onSubtitlesStreamChanged - after - xlet.getSubtitleStream_MenuOff() = " + application.getSubtitleStream_MenuOff());
		Log.write(2, "VamPlaylistListener - onSubtitlesStreamChanged - after - xlet.getSubtitleStreamShowing_MenuOff() = " + application.getSubtitleStreamShowing_MenuOff());
	}

	/**
	 * Acts only while the application syncs streams, and passes pendingStream along with the
	 * stream. streamNumber must be from 1 to the subtitle list length.
	 */
	public void applySubtitleStream(int streamNumber)
	{
		if(application.isSyncingStreams())
		{
			// Force the subtitles off if they are disabled in this playlist
			if (isSubtitleStreamEnabled(streamNumber))
			{
				application.getPlayer().selectSubtitleStream(streamNumber, this.getPendingStream());
			}
			else {
				application.getPlayer().selectSubtitleStream(0, this.getPendingStream());
			}
		}
	}

	public void onPlay() {
		super.onPlay();

		// The state under key 3 is checked for null before its data is asked whether it is
		// interactive.
		if(application.getPlayer().getStateByKey( (byte) 3) != null) {
			if (application.getPlayer().getStateByKey( (byte) 3).getData().isInteractive()) {
				application.enableMenu(true, false);
			}
		}
	}

	/**
	 * An empty override: prepare events take no action here.
	 */
	public void onPrepare() {
	}

	/**
	 * Clears suspension. When syncing, it persists each player value that differs from its initial
	 * value: audio and subtitle only when in range, visibility whenever it changed. Afterwards the
	 * player's chapter and time are kept for getLastPosition and getSavedTimestamp.
	 */
	public void onStopping()
	{
		suspended = false;
		hidingSubtitles = false;

		if (application.isSyncingStreams())
		{
			Log.write(2, "VamPlaylistListener - onStopping - initialAudioStream = " + initialAudioStream);
			Log.write(2, "VamPlaylistListener - onStopping - initialSubtitleStream = " + initialSubtitleStream);
			Log.write(2, "VamPlaylistListener - onStopping - initialShowingSubtitles = " + initialShowingSubtitles);

			Log.write(2, "VamPlaylistListener - onStopping - vam.getAudioStream() = " + vam.getAudioStream());
			Log.write(2, "VamPlaylistListener - onStopping -  vam.getSubtitleStream() = " + vam.getSubtitleStream());
			Log.write(2, "VamPlaylistListener - onStopping - vam.isShowingSubtitles() = " + vam.isShowingSubtitles());

			Log.write(2, "VamPlaylistListener - onStopping - BlurayPlayer.getCurrentAudio() = " + Bluray.getCurrentAudio());
			Log.write(2, "VamPlaylistListener - onStopping -  BlurayPlayer.getCurrentSubtitle() = " + Bluray.getSubtitleStream());
			Log.write(2, "VamPlaylistListener - onStopping - BlurayPlayer.isShowingSubtitles() = " + Bluray.isSubtitleShowing());

			int bluPlayerAudio = Bluray.getCurrentAudio();
			int bluPlayerSubtitle = Bluray.getSubtitleStream();
			boolean bluPlayerShowingSubtitles = Bluray.isSubtitleShowing();

			// A changed stream is kept only if it is from 1 to the list length; with 4 audio streams
			// that is 1 to 4.
			if (bluPlayerAudio != initialAudioStream && bluPlayerAudio > 0 && bluPlayerAudio <= application.getPlaylistManager().getCurrentItem().getData().getAudioStreams().length)
			{
				PlaybackState.getInstance().setAudioIndex(bluPlayerAudio);
			}

			// A subtitle change also updates the application's menu-off stream. For example, an
			// initial 1 and a player value of 2, with three streams, stores 2 in both places.
			if (bluPlayerSubtitle != initialSubtitleStream && bluPlayerSubtitle > 0 && bluPlayerSubtitle <= application.getPlaylistManager().getCurrentItem().getData().getSubtitleStreams().length)
			{
				PlaybackState.getInstance().setSubtitleIndex(bluPlayerSubtitle);
				application.setSubtitleStream_MenuOff(bluPlayerSubtitle);
			}

			if (bluPlayerShowingSubtitles != initialShowingSubtitles)
			{
				PlaybackState.getInstance().setSubtitleVisible(bluPlayerShowingSubtitles);
				application.setSubtitleStreamShowing_MenuOff(bluPlayerShowingSubtitles);
			}

		}

		application.setPlaybackActive(false);

		lastPosition = Bluray.getCurrentChapter();
		savedTimestamp = Bluray.getCurrentTime();
	}

	/**
	 * Persists streams the same way as onStopping, but first resets the position to 0 and the
	 * timestamp to -1, the value resetTimestamp also uses. Unlike onStopping, it does not mark
	 * playback inactive.
	 */
	public void onMediaEnd()
	{
		suspended = false;
		hidingSubtitles = false;
		lastPosition = 0;
		savedTimestamp = -1L;

		if (application.isSyncingStreams())
		{
			Log.write(2, "VamPlaylistListener - onMediaEnd - initialAudioStream = " + initialAudioStream);
			Log.write(2, "VamPlaylistListener - onMediaEnd - initialSubtitleStream = " + initialSubtitleStream);
			Log.write(2, "VamPlaylistListener - onMediaEnd - initialShowingSubtitles = " + initialShowingSubtitles);

			Log.write(2, "VamPlaylistListener - onMediaEnd - vam.getAudioStream() = " + vam.getAudioStream());
			Log.write(2, "VamPlaylistListener - onMediaEnd -  vam.getSubtitleStream() = " + vam.getSubtitleStream());
			Log.write(2, "VamPlaylistListener - onMediaEnd - vam.isShowingSubtitles() = " + vam.isShowingSubtitles());

			Log.write(2, "VamPlaylistListener - onMediaEnd - BlurayPlayer.getCurrentAudio() = " + Bluray.getCurrentAudio());
			Log.write(2, "VamPlaylistListener - onMediaEnd -  BlurayPlayer.getCurrentSubtitle() = " + Bluray.getSubtitleStream());
			Log.write(2, "VamPlaylistListener - onMediaEnd - BlurayPlayer.isShowingSubtitles() = " + Bluray.isSubtitleShowing());

			int bluPlayerAudio = Bluray.getCurrentAudio();
			int bluPlayerSubtitle = Bluray.getSubtitleStream();
			boolean bluPlayerShowingSubtitles = Bluray.isSubtitleShowing();

			if (bluPlayerAudio != initialAudioStream && bluPlayerAudio > 0 && bluPlayerAudio <= application.getPlaylistManager().getCurrentItem().getData().getAudioStreams().length)
			{
				PlaybackState.getInstance().setAudioIndex(bluPlayerAudio);
			}

			if (bluPlayerSubtitle != initialSubtitleStream && bluPlayerSubtitle > 0 && bluPlayerSubtitle <= application.getPlaylistManager().getCurrentItem().getData().getSubtitleStreams().length)
			{
				PlaybackState.getInstance().setSubtitleIndex(bluPlayerSubtitle);
				application.setSubtitleStream_MenuOff(bluPlayerSubtitle);
			}

			if (bluPlayerShowingSubtitles != initialShowingSubtitles)
			{
				PlaybackState.getInstance().setSubtitleVisible(bluPlayerShowingSubtitles);
				application.setSubtitleStreamShowing_MenuOff(bluPlayerShowingSubtitles);
			}
		}
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public void setVam(MenuItem vam)
	{
		this.vam = vam;
	}

	/**
	 * Both language getters read the controller's current stream state, not vam, using the
	 * application's current audio stream and its menu-off subtitle stream.
	 */
	protected ControlId getCurrentAudioLanguage()
	{
		return ((WBController) application.getPlayer()).getCurrentStreamState().getAudioLanguage( application.getAudioStream());
	}

	protected ControlId getFeatureSubtitleLanguage()
	{
		return ((WBController) application.getPlayer()).getCurrentStreamState().getSubtitleLanguage(application.getSubtitleStream_MenuOff());
	}

	/**
	 * Encodes visibility as 1 or 0, the same form as the third slot of a stream array.
	 */
	protected int getSubtitleShowingFlag()
	{
		return application.getSubtitleStreamShowing_MenuOff() ? 1 : 0;
	}

	public void setPendingStream(int stream)
	{
		pendingStream = stream;
	}

	public int getPendingStream()
	{
		return pendingStream;
	}

	public int getLastPosition() { return lastPosition; }

	public void resetTimestamp() { savedTimestamp = -1; }

	public long getSavedTimestamp() { return savedTimestamp; }

	/**
	 * Takes a 1-based stream number and reads list index streamNum - 1. It is true only for
	 * commentary-type streams. A number outside 1 to the list length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public boolean isSubtitleStreamEnabled(int streamNum)
	{
		return (getSubtitleStreams()[streamNum - 1].getType() == TrackType.commentary);
	}

	/**
	 * Sets both flags, so subtitle events are ignored until resume. When vam is an
	 * InteractivePlaylist, its interactivity is suspended too; a null vam only sets the flags.
	 */
	public void suspend()
	{
		hidingSubtitles = true;
		suspended = true;
		if ( (this.vam != null) && ((vam instanceof InteractivePlaylist)) ) {
			( (InteractivePlaylist) vam).suspendInteractive();
		}
	}

	/**
	 * The reverse of suspend: clears both flags and resumes an interactive vam.
	 */
	public void resume()
	{
		hidingSubtitles = false;
		suspended = false;
		if ( (this.vam != null) && ((vam instanceof InteractivePlaylist)) ) {
			( (InteractivePlaylist) vam).resume();
		}
	}

}
