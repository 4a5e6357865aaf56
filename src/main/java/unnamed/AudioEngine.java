/*
 * Loads and controls a fixed set of 34 music tracks on demand, each as either a SoundClip or a
 * TrackPlayer. The static initializer fills the constant table, the state codes and the per-track
 * name parts, then marks 21 indices as clip tracks. fadeTrack and setTrackVolume first pass
 * through canPlayTrack, which checks global state and the two sound flags and calls loadTrack.
 * Loaded objects live in three parallel arrays that are created together on first load and dropped
 * together by releaseAll. Every call into a player or clip swallows Throwable, so a failing track
 * never raises an error to the caller.
 */
package unnamed;

public final class AudioEngine {

	public static final int stateCodeA;
	// Tracks flagged here are loaded as sound clips; the others as track players.
	private static final boolean[] playedFlags;
	public static final int stateCodeB;
	public static final int stateCodeC;
	public static final int stateCodeD;
	public static int stateCodeE;
	public static final int stateCodeF;
	public static final int stateCodeG;
	private static TrackPlayer fadeTrack;
	public static final int stateCodeH;
	public static final int stateCodeI;
	public static final int stateCodeJ;
	/**
	 * Filled once by initConstants; its entries serve as table indices and, through != 0, as
	 * booleans: entry 0 is 1 (true) and entry 2 is 0 (false).
	 */
	private static int[] intConstants;
	public static final int stateCodeK;
	public static final int stateCodeL;
	public static final int stateCodeM;
	public static final int stateCodeN;
	public static final int stateCodeO;
	public static final int stateCodeP;
	public static final int stateCodeQ;
	private static TrackPlayer[] musicPlayers;
	public static final int stateCodeR;
	private static final String[] encodedStrings;
	private static SoundClip[] musicVoices;
	public static final int stateCodeS;
	public static final int stateCodeT;
	private static boolean[] loadedFlags;
	public static final int stateCodeU;
	public static final int stateCodeV;
	private static TrackPlayer currentPlayer;
	public static final int stateCodeW;
	public static final int stateCodeX;
	public static final int stateCodeY;
	public static final int stateCodeZ;
	/**
	 * Must be true, with musicAllowed false, for canPlayTrack to allow anything.
	 */
	public static boolean soundEnabled;
	private static TrackPlayer backgroundPlayer;
	/** Track of the local player's footsteps (GameState3 plays it while walking). */
	public static int walkSound;
	public static final int stateCodeAA;
	public static final int stateCodeAB;
	public static final int stateCodeAC;
	public static final int stateCodeAD;
	/**
	 * While true, canPlayTrack always returns false; loadTrack and refreshAllTracks set it, and
	 * only initSoundSetting clears it.
	 */
	public static boolean musicAllowed;
	public static final int stateCodeAE;
	public static final int stateCodeAF;
	public static final int stateCodeAG;
	public static final int stateCodeAH;
	public static final int stateCodeAI;

	static {
		// Must run first, because every later initializer indexes intConstants.
		initConstants();
		// These read RemoteConfig.flags[1] and RemoteConfig.flags[0] as the startup values of the two flags.
		soundEnabled = RemoteConfig.flags[intConstants[0]];
		musicAllowed = RemoteConfig.flags[intConstants[2]];

		// Each state code is an entry of RemoteConfig.ids chosen through intConstants; stateCodeAD and
		// stateCodeE both read RemoteConfig.ids[0].
		stateCodeAD = RemoteConfig.ids[intConstants[2]];
		stateCodeF = RemoteConfig.ids[intConstants[4]];
		stateCodeQ = RemoteConfig.ids[intConstants[5]];
		stateCodeAG = RemoteConfig.ids[intConstants[6]];
		stateCodeAH = RemoteConfig.ids[intConstants[7]];
		stateCodeAI = RemoteConfig.ids[intConstants[8]];
		stateCodeB = RemoteConfig.ids[intConstants[9]];
		stateCodeL = RemoteConfig.ids[intConstants[10]];
		stateCodeZ = RemoteConfig.ids[intConstants[11]];
		stateCodeR = RemoteConfig.ids[intConstants[12]];
		stateCodeAE = RemoteConfig.ids[intConstants[13]];
		stateCodeP = RemoteConfig.ids[intConstants[14]];
		stateCodeM = RemoteConfig.ids[intConstants[15]];
		stateCodeO = RemoteConfig.ids[intConstants[16]];
		stateCodeK = RemoteConfig.ids[intConstants[17]];
		stateCodeD = RemoteConfig.ids[intConstants[18]];
		stateCodeV = RemoteConfig.ids[intConstants[19]];
		stateCodeX = RemoteConfig.ids[intConstants[20]];
		stateCodeS = RemoteConfig.ids[intConstants[21]];
		stateCodeW = RemoteConfig.ids[intConstants[22]];
		stateCodeAC = RemoteConfig.ids[intConstants[3]];
		stateCodeN = RemoteConfig.ids[intConstants[23]];
		stateCodeG = RemoteConfig.ids[intConstants[24]];
		stateCodeY = RemoteConfig.ids[intConstants[25]];
		stateCodeAF = RemoteConfig.ids[intConstants[26]];
		stateCodeJ = RemoteConfig.ids[intConstants[27]];
		stateCodeU = RemoteConfig.ids[intConstants[28]];
		stateCodeC = RemoteConfig.ids[intConstants[29]];
		stateCodeA = RemoteConfig.ids[intConstants[30]];
		stateCodeI = RemoteConfig.ids[intConstants[31]];
		stateCodeH = RemoteConfig.ids[intConstants[32]];
		stateCodeT = RemoteConfig.ids[intConstants[33]];
		stateCodeAA = RemoteConfig.ids[intConstants[34]];
		stateCodeAB = RemoteConfig.ids[intConstants[35]];
		// 34 entries: positions 0 to 16 and 18 take RemoteConfig.keys[657], position 17 and 19 to 33
		// take RemoteConfig.keys[658]. This length fixes the track count and the size of every per-track
		// array.
		encodedStrings = new String[] {
				RemoteConfig.keys[intConstants[36]], RemoteConfig.keys[intConstants[36]], RemoteConfig.keys[intConstants[36]],
				RemoteConfig.keys[intConstants[36]], RemoteConfig.keys[intConstants[36]],
				RemoteConfig.keys[intConstants[36]], RemoteConfig.keys[intConstants[36]], RemoteConfig.keys[intConstants[36]],
				RemoteConfig.keys[intConstants[36]], RemoteConfig.keys[intConstants[36]],
				RemoteConfig.keys[intConstants[36]], RemoteConfig.keys[intConstants[36]], RemoteConfig.keys[intConstants[36]],
				RemoteConfig.keys[intConstants[36]], RemoteConfig.keys[intConstants[36]],
				RemoteConfig.keys[intConstants[36]], RemoteConfig.keys[intConstants[36]], RemoteConfig.keys[intConstants[40]],
				RemoteConfig.keys[intConstants[36]], RemoteConfig.keys[intConstants[40]],
				RemoteConfig.keys[intConstants[40]], RemoteConfig.keys[intConstants[40]], RemoteConfig.keys[intConstants[40]],
				RemoteConfig.keys[intConstants[40]], RemoteConfig.keys[intConstants[40]],
				RemoteConfig.keys[intConstants[40]], RemoteConfig.keys[intConstants[40]], RemoteConfig.keys[intConstants[40]],
				RemoteConfig.keys[intConstants[40]], RemoteConfig.keys[intConstants[40]],
				RemoteConfig.keys[intConstants[40]], RemoteConfig.keys[intConstants[40]], RemoteConfig.keys[intConstants[40]],
				RemoteConfig.keys[intConstants[40]] };
		playedFlags = new boolean[encodedStrings.length];

		// These state codes are used as track indices, so each must lie in 0..33 or class
		// initialization fails with ArrayIndexOutOfBoundsException; a duplicate just sets the same
		// flag twice.
		int[] indexList = new int[] {
				stateCodeF, stateCodeM, stateCodeO, stateCodeK, stateCodeX, stateCodeS, stateCodeW, stateCodeAC,
				stateCodeN, stateCodeG, stateCodeY, stateCodeAF, stateCodeJ, stateCodeU, stateCodeC, stateCodeA,
				stateCodeI, stateCodeH, stateCodeT, stateCodeAA, stateCodeAB };

		for (int index = intConstants[2]; intLess(index, indexList.length); index++)
			playedFlags[indexList[index]] = intConstants[0] != 0;

		// stateCodeE is the only non-final state code, and isMuted reads it.
		stateCodeE = RemoteConfig.ids[intConstants[2]];

	}

	private static boolean intEquals(int a, int b) {
		return a == b;
	}

	/**
	 * Returns the negation of ModuleRegistry.isCurrent(stateCodeE): when isCurrent is false the first
	 * branch gives (1 & 1) != 0, true; otherwise (0 & 1) != 0, false.
	 */
	public static boolean isMuted() {
		return isZero(ModuleRegistry.isCurrent(stateCodeE) ? 1 : 0) ? (intConstants[0] & 1) != 0
				: (intConstants[2] & 1) != 0;
	}

	private static boolean intLess(int a, int b) {
		return a < b;
	}

	/**
	 * The argument is not read; a Throwable from stop() is swallowed and the reference stays set.
	 */
	public static void stopBackgroundTrack(int i) {
		if (isNotNull(backgroundPlayer)) {
			try {
				backgroundPlayer.stop();
			} catch (Throwable exception) {
				return;
			}

		}
	}

	/**
	 * True only when AudioState is not running, ModuleRegistry.isCurrent(stateCodeE) is true,
	 * musicAllowed is false, soundEnabled is true, the index is in 0..33 and the arrays exist
	 * after loadTrack.
	 */
	private static boolean canPlayTrack(int index) {
		if (isNonZero(AudioState.isRunning() ? 1 : 0))
			return intConstants[2] != 0;
		if (isNonZero(isMuted() ? 1 : 0))
			return intConstants[2] != 0;
		if (isZero(musicAllowed ? 1 : 0) && !isZero(soundEnabled ? 1 : 0)) {
			// This range check protects loadTrack and the array reads that callers make after a
			// true result.
			if (isNonNegative(index) && !intAtLeast(index, encodedStrings.length)) {
				loadTrack(index);
				// loadedFlags stays null when loadTrack found no factory or storage. A true result
				// does not promise that the slot holds a clip or player, so callers still check
				// for null.
				return isNotNull(loadedFlags) ? (intConstants[0] & 1) != 0
						: (intConstants[2] & 1) != 0;
			}
			return intConstants[2] != 0;
		}
		return intConstants[2] != 0;
	}

	private static boolean isNonNegative(int i) {
		return i >= 0;
	}

	private static void initConstants() {
		intConstants = new int[52];
		intConstants[0] = 1;
		intConstants[1] = 262;
		intConstants[2] = 0;
		intConstants[3] = 2;
		intConstants[4] = 7;
		intConstants[5] = 13;
		intConstants[6] = 26;
		intConstants[7] = 16;
		intConstants[8] = 6;
		intConstants[9] = 14;
		intConstants[10] = 23;
		intConstants[11] = 17;
		intConstants[12] = 34;
		intConstants[13] = 18;
		intConstants[14] = 10;
		intConstants[15] = 68;
		intConstants[16] = 69;
		intConstants[17] = 30;
		intConstants[18] = 42;
		intConstants[19] = 11;
		intConstants[20] = 70;
		intConstants[21] = 31;
		intConstants[22] = 71;
		intConstants[23] = 72;
		intConstants[24] = 8;
		intConstants[25] = 73;
		intConstants[26] = 5;
		intConstants[27] = 66;
		intConstants[28] = 39;
		intConstants[29] = 74;
		intConstants[30] = 38;
		intConstants[31] = 75;
		intConstants[32] = 15;
		intConstants[33] = 76;
		intConstants[34] = 9;
		intConstants[35] = 77;
		intConstants[36] = 657;
		intConstants[37] = 3;
		intConstants[38] = 4;
		intConstants[39] = 12;
		intConstants[40] = 658;
		intConstants[41] = 19;
		intConstants[42] = 20;
		intConstants[43] = 21;
		intConstants[44] = 22;
		intConstants[45] = 24;
		intConstants[46] = 25;
		intConstants[47] = 27;
		intConstants[48] = 28;
		intConstants[49] = 29;
		intConstants[50] = 32;
		intConstants[51] = 33;
	}

	/**
	 * False when fadeTrack has never stored a player or isPlaying throws.
	 */
	public static boolean isCurrentPlaying() {
		if (isNull(currentPlayer))
			return intConstants[2] != 0;
		else {
			try {
				return currentPlayer.isPlaying();
			} catch (Throwable throwable) {
				return intConstants[2] != 0;
			}
		}
	}

	private static boolean isNotNull(Object obj) {
		return obj != null;
	}

	private static boolean intAtLeast(int a, int b) {
		return a >= b;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	/**
	 * Allocates the three parallel arrays on first use, but only when both Platform.factory and
	 * Platform.fileResolver exist; otherwise it sets musicAllowed, which blocks all later playback.
	 */
	private static void loadTrack(int index) {
		if (isNull(loadedFlags)) {
			if (!isNotNull(Platform.factory)) {
				musicAllowed = intConstants[0] != 0;
				return;
			} else {
				if (isNull(Platform.fileResolver)) {
					musicAllowed = intConstants[0] != 0;
					return;
				}
				loadedFlags = new boolean[encodedStrings.length];
				musicPlayers = new TrackPlayer[encodedStrings.length];
				musicVoices = new SoundClip[encodedStrings.length];
			}
		}
		if (isNonZero(loadedFlags[index] ? 1 : 0))
			return;

		// Marked before the attempt, so a file that is not ready or a thrown Throwable leaves the
		// slot empty, and the index is not retried until releaseAll resets loadedFlags.
		loadedFlags[index] = intConstants[0] != 0;

		try {

			// For index 5 the path is "NSO/music/5" followed by RemoteConfig.keys[262] and
			// encodedStrings[5].
			AudioFile audioFile = Platform.fileResolver.lookup(
					String.valueOf(
							new StringBuilder().append("NSO/music/")
									.append(index)
									.append(RemoteConfig.keys[intConstants[1]])
									.append(encodedStrings[index])));

			if (isZero(audioFile.exists() ? 1 : 0))
				return;

			if (isNonZero(playedFlags[index] ? 1 : 0))
				musicVoices[index] = Platform.factory.createClip(audioFile);

			else
				musicPlayers[index] = Platform.factory.createTrack(audioFile);

		} catch (Throwable throwable) {
			return;
		}
	}

	public static void stopCurrentTrack() {
		if (isNotNull(currentPlayer)) {
			try {
				currentPlayer.stop();
			} catch (Throwable throwable) {
				return;
			}

		}
	}

	/**
	 * Each release is wrapped separately, so one failure does not stop the rest of the loop.
	 */
	public static void releaseAll() {
		if (isNull(loadedFlags))
			return;

		for (int index = intConstants[2]; intLess(index, encodedStrings.length); index++) {
			if (isNotNull(musicVoices[index]))
				try {
					musicVoices[index].release();
				} catch (Throwable throwable) {
					// ignored, the player of this index is still released
				}
			if (isNotNull(musicPlayers[index]))
				try {
					musicPlayers[index].release();
				} catch (Throwable throwable) {
					// ignored
				}
		}

		// With loadedFlags null, the next loadTrack reallocates the arrays and loads each track
		// again; playedFlags is static and survives.
		musicVoices = null;
		musicPlayers = null;
		loadedFlags = null;
		backgroundPlayer = null;
		fadeTrack = null;
		currentPlayer = null;
	}

	/**
	 * Same pattern as stopBackgroundTrack: the argument is not read and failures are swallowed.
	 */
	public static void stopFadeTrack(int i) {
		if (isNotNull(fadeTrack)) {
			try {
				fadeTrack.stop();
			} catch (Throwable throwable) {
				return;
			}

		}
	}

	/**
	 * Out-of-range indices and an unloaded engine are ignored silently. The clip gets update(),
	 * and the player is stopped only if it reports playing.
	 */
	public static void updateTrack(int trackIndex) {
		if (isNotNull(loadedFlags)) {
			if (isNonNegative(trackIndex) && !intAtLeast(trackIndex, encodedStrings.length)) {
				SoundClip soundClip;
				soundClip = musicVoices[trackIndex];
				if (isNotNull(soundClip)) {
					try {
						soundClip.update();
					} catch (Throwable throwable) {
						// ignored, the track player is still handled
					}
				}
				TrackPlayer trackPlayer = musicPlayers[trackIndex];
				if (isNotNull(trackPlayer)) {
					try {
						boolean playing = trackPlayer.isPlaying();
						if (isNonZero(playing ? 1 : 0))
							trackPlayer.stop();

					} catch (Throwable throwable) {
						// This return leaves only this call, so updateAllTracks and
						// refreshAllTracks move on to the next index.
						return;
					}
				}
			}
		}
	}

	private static boolean isNull(Object obj) {
		return obj == null;
	}

	/**
	 * Without a factory or storage it only sets musicAllowed, matching what loadTrack does in the
	 * same case.
	 */
	public static void initSoundSetting() {
		if (!isNotNull(Platform.factory)) {
			musicAllowed = intConstants[0] != 0;
			return;
		}
		if (isNull(Platform.fileResolver)) {
			musicAllowed = intConstants[0] != 0;
			return;
		}
		try {

			// A stored byte of 2 disables playback (soundEnabled false, musicAllowed true); any
			// other value enables it. If readByte throws, both flags keep their previous values.
			if (intEquals(DataStore.readByte("isSound"), intConstants[3])) {

				soundEnabled = intConstants[2] != 0;
				musicAllowed = intConstants[0] != 0;
			} else {
				soundEnabled = intConstants[0] != 0;
				musicAllowed = intConstants[2] != 0;
			}
		} catch (Throwable throwable) {
			return;
		}

	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	public static void updateAllTracks() {
		if (isNull(loadedFlags))
			return;

		for (int trackIndex = intConstants[2]; intLess(trackIndex, encodedStrings.length); trackIndex++) {
			updateTrack(trackIndex);
		}

		// These stops run only when the arrays exist. currentPlayer, when set, is one of the
		// musicPlayers entries, so the loop may already have stopped it.
		stopBackgroundTrack(intConstants[2]);
		stopCurrentTrack();
		stopFadeTrack(intConstants[2]);
	}

	private static boolean isNotSame(Object obj, Object obj2) {
		return obj != obj2;
	}

	/**
	 * Does no range check and relies on the caller having passed canPlayTrack. Looping is always
	 * off here, because both callers pass intConstants[2] != 0, which is false. A player that is
	 * already playing gets fadeTo(0.0F) instead of start().
	 */
	private static TrackPlayer createPlayer(int i, float f, boolean flag) {
		if (isNull(musicPlayers))
			return null;
		TrackPlayer trackPlayer = musicPlayers[i];
		if (isNull(trackPlayer))
			return null;
		try {
			trackPlayer.setLoop(flag);
			trackPlayer.setVolume(f);
			boolean playing = trackPlayer.isPlaying();
			if (isNonZero(playing ? 1 : 0))
				trackPlayer.fadeTo(0.0F);
			else
				trackPlayer.start();
		} catch (Throwable throwable) {
			// Returns the player even if a call failed, so the caller may keep a player that never
			// started.
			return trackPlayer;
		}
		return trackPlayer;
	}

	/**
	 * Clip tracks only get a new volume. For a player track, the previous currentPlayer is stopped
	 * when it is a different player, and then the new one becomes currentPlayer; it becomes null
	 * when the slot is empty.
	 */
	public static void fadeTrack(int trackIndex, float volume) {
		if (isZero(canPlayTrack(trackIndex) ? 1 : 0))
			return;

		if (isNonZero(playedFlags[trackIndex] ? 1 : 0)) {
			SoundClip soundClip = musicVoices[trackIndex];
			if (isNull(soundClip))
				return;
			try {
				soundClip.setVolume(volume);
			} catch (Throwable throwable) {
				return;
			}

		} else {
			if (isNotNull(musicPlayers))
				if (isNotNull(currentPlayer))
					if (isNotSame(currentPlayer, musicPlayers[trackIndex])) {
						try {
							currentPlayer.stop();
						} catch (Throwable throwable) {
							// A failed stop still replaces currentPlayer, so the new track starts
							// anyway.
							currentPlayer = createPlayer(trackIndex, volume, intConstants[2] != 0);
							return;
						}
					}
			currentPlayer = createPlayer(trackIndex, volume, intConstants[2] != 0);
		}
	}

	/**
	 * Unlike fadeTrack, this does not record the player in currentPlayer and does not stop the
	 * previous one, so a later fadeTrack will not stop a track started here.
	 */
	public static void setTrackVolume(int trackIndex, float volume) {
		if (isZero(canPlayTrack(trackIndex) ? 1 : 0))
			return;

		if (isNonZero(playedFlags[trackIndex] ? 1 : 0)) {
			SoundClip soundClip = musicVoices[trackIndex];
			if (isNull(soundClip))
				return;
			try {
				soundClip.setVolume(volume);
			} catch (Throwable throwable) {
				return;
			}

		} else {
			createPlayer(trackIndex, volume, intConstants[2] != 0);
		}
	}

	public static void refreshAllTracks() {
		// Set before the null check, so playback stays blocked through canPlayTrack even when
		// nothing was loaded, until initSoundSetting clears the flag.
		musicAllowed = intConstants[0] != 0;
		if (isNull(loadedFlags)) {
			return;
		}
		for (int index = intConstants[2]; intLess(index, encodedStrings.length); index++)
			updateTrack(index);

	}

}
