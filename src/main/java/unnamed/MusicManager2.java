/*
 * Keeps a fixed table of 34 audio slots and loads each slot lazily from the platform file system
 * the first time it is requested. A slot is cached as a one-shot clip or as a streamed track,
 * depending on the preloaded table. isTrackReady gates every play or volume request and calls
 * prepareTrack, which allocates the shared loaded, streams and effects arrays together on first
 * use. fadeTrack keeps one currentStream, so switching slots stops the previous stream, while
 * releaseAll frees everything and nulls the arrays so the next request rebuilds them. Platform
 * audio calls are wrapped so that their failures are swallowed rather than propagated.
 */
package unnamed;

public final class MusicManager2 {
	/**
	 * Each constant is read once from RemoteConfig.ids at class initialisation; those copied into
	 * the static block's index list are used as slot indices, so each must fall in 0..33 or class
	 * initialisation fails.
	 */
	public static final int volumeStep = RemoteConfig.ids[0];
	public static final int ambientLevel = RemoteConfig.ids[7];
	public static final int playbackStart = RemoteConfig.ids[13];
	public static final int introLength = RemoteConfig.ids[26];
	public static final int panLeft = RemoteConfig.ids[16];
	public static final int repeatMode = RemoteConfig.ids[6];
	public static final int fadeInDuration = RemoteConfig.ids[14];
	public static final int channelCount = RemoteConfig.ids[23];
	public static final int tailLength = RemoteConfig.ids[17];
	public static final int gainDb = RemoteConfig.ids[34];
	public static final int fadeSteps = RemoteConfig.ids[18];
	public static final int tempo = RemoteConfig.ids[10];
	public static final int trackIndex = RemoteConfig.ids[68];
	public static final int startOffset = RemoteConfig.ids[69];
	public static final int sampleCount = RemoteConfig.ids[30];
	public static final int crossfadeTime = RemoteConfig.ids[42];
	public static final int bufferSize = RemoteConfig.ids[11];
	public static final int loopEnd = RemoteConfig.ids[70];
	public static final int queueIndex = RemoteConfig.ids[31];
	public static final int loopStart = RemoteConfig.ids[71];
	public static final int outroLength = RemoteConfig.ids[2];
	public static final int seekPosition = RemoteConfig.ids[72];
	public static final int stopDelay = RemoteConfig.ids[8];
	public static final int maxStreams = RemoteConfig.ids[73];
	public static final int pauseDelay = RemoteConfig.ids[5];
	public static final int masterVolume = RemoteConfig.ids[66];
	public static final int markerOffset = RemoteConfig.ids[39];
	public static final int reverbLevel = RemoteConfig.ids[74];
	public static final int duckLevel = RemoteConfig.ids[38];
	public static final int panRight = RemoteConfig.ids[75];
	public static final int loopCount = RemoteConfig.ids[15];
	public static final int pitchShift = RemoteConfig.ids[76];
	public static final int volumeRamp = RemoteConfig.ids[9];
	public static final int sampleRate = RemoteConfig.ids[77];
	/**
	 * The length of 34 fixes the slot count that every loop and bounds check uses; each entry is
	 * the file-name suffix that prepareTrack appends to the path.
	 */
	private static final String[] musicNames = new String[34];
	/**
	 * Parallel to musicNames: true routes the slot to effects as a clip, and false routes it to
	 * streams as a track.
	 */
	private static final boolean[] preloaded = new boolean[musicNames.length];
	/**
	 * These are only initial values; enableSound and resetLoop overwrite them, and isTrackReady
	 * needs soundEnabled true and musicPaused false.
	 */
	public static boolean soundEnabled = RemoteConfig.flags[1];
	public static boolean musicPaused = RemoteConfig.flags[0];
	/**
	 * streams, effects and loaded stay null until the first prepareTrack call and are nulled again
	 * by releaseAll, so loaded == null is the shared "not initialised" test.
	 */
	private static MusicTrack[] streams;
	private static MusicTrack pendingStream;
	private static MusicTrack fallbackStream;
	/**
	 * Only fadeTrack assigns this field; pauseMusic and isPlaying read it.
	 */
	private static MusicTrack currentStream;
	private static SoundClip[] effects;
	private static boolean[] loaded;

	static {
		musicNames[0] = RemoteConfig.keys[657];
		musicNames[1] = RemoteConfig.keys[657];
		musicNames[2] = RemoteConfig.keys[657];
		musicNames[3] = RemoteConfig.keys[657];
		musicNames[4] = RemoteConfig.keys[657];
		musicNames[5] = RemoteConfig.keys[657];
		musicNames[6] = RemoteConfig.keys[657];
		musicNames[7] = RemoteConfig.keys[657];
		musicNames[8] = RemoteConfig.keys[657];
		musicNames[9] = RemoteConfig.keys[657];
		musicNames[10] = RemoteConfig.keys[657];
		musicNames[11] = RemoteConfig.keys[657];
		musicNames[12] = RemoteConfig.keys[657];
		musicNames[13] = RemoteConfig.keys[657];
		musicNames[14] = RemoteConfig.keys[657];
		musicNames[15] = RemoteConfig.keys[657];
		musicNames[16] = RemoteConfig.keys[657];
		musicNames[17] = RemoteConfig.keys[658];
		musicNames[18] = RemoteConfig.keys[657];
		musicNames[19] = RemoteConfig.keys[658];
		musicNames[20] = RemoteConfig.keys[658];
		musicNames[21] = RemoteConfig.keys[658];
		musicNames[22] = RemoteConfig.keys[658];
		musicNames[23] = RemoteConfig.keys[658];
		musicNames[24] = RemoteConfig.keys[658];
		musicNames[25] = RemoteConfig.keys[658];
		musicNames[26] = RemoteConfig.keys[658];
		musicNames[27] = RemoteConfig.keys[658];
		musicNames[28] = RemoteConfig.keys[658];
		musicNames[29] = RemoteConfig.keys[658];
		musicNames[30] = RemoteConfig.keys[658];
		musicNames[31] = RemoteConfig.keys[658];
		musicNames[32] = RemoteConfig.keys[658];
		musicNames[33] = RemoteConfig.keys[658];
		// tracks that are loaded as clips instead of streams
		int[] indices = new int[21];
		indices[0] = ambientLevel;
		indices[1] = trackIndex;
		indices[2] = startOffset;
		indices[3] = sampleCount;
		indices[4] = loopEnd;
		indices[5] = queueIndex;
		indices[6] = loopStart;
		indices[7] = outroLength;
		indices[8] = seekPosition;
		indices[9] = stopDelay;
		indices[10] = maxStreams;
		indices[11] = pauseDelay;
		indices[12] = masterVolume;
		indices[13] = markerOffset;
		indices[14] = reverbLevel;
		indices[15] = duckLevel;
		indices[16] = panRight;
		indices[17] = loopCount;
		indices[18] = pitchShift;
		indices[19] = volumeRamp;
		indices[20] = sampleRate;
		// Flags each listed slot as a clip slot; every other slot keeps false and is loaded as a
		// stream.
		int i = 0;
		while (i < indices.length) {
			preloaded[indices[i]] = true;
			i++;
		}
		// The later declaration of lastError has no initializer, so it keeps the value assigned
		// here.
		lastError = RemoteConfig.ids[0];
	}

	/**
	 * Stops every slot, then the fallback, current and pending streams, but keeps all loaded
	 * objects for reuse; it does nothing before the first load.
	 */
	public static void stopAll() {
		if (loaded != null) {
			int i = 0;
			while (i < musicNames.length) {
				playTrack(i);
				i++;
			}
			stopFallback(0);
			pauseMusic();
			stopMusic(0);
		}
	}

	/**
	 * The reference is kept, so a later fadeTrack call to a different slot calls stop on it again.
	 */
	public static void pauseMusic() {
		if (currentStream != null) {
			try {
				currentStream.stop();
			} catch (Throwable ignored) {
			}
		}
	}

	/**
	 * When the device or file system is missing, the arrays stay null and musicPaused is set, so
	 * later isTrackReady calls return false without another attempt.
	 */
	private static void prepareTrack(int index) {
		if (loaded == null) {
			if (Platform.device == null || Platform.fileSystem == null) {
				musicPaused = true;
				return;
			}
			loaded = new boolean[musicNames.length];
			streams = new MusicTrack[musicNames.length];
			effects = new SoundClip[musicNames.length];
		}
		if (!loaded[index]) {
			// The slot is marked before the file is opened, so a missing or failing file is never
			// retried and its slot stays null until releaseAll clears the flags.
			loaded[index] = true;
			try {
				// The path is "NSO/music/", the slot number, a configured separator and the slot's
				// name; for example, slot 5 begins "NSO/music/5".
				AudioFile file = Platform.fileSystem.openFile(String.valueOf(new StringBuilder().append("NSO/music/").append(index).append(RemoteConfig.keys[262]).append(musicNames[index])));
				if (!file.exists()) {
					return;
				}
				if (preloaded[index]) {
					effects[index] = Platform.device.createClip(file);
				} else {
					streams[index] = Platform.device.createTrack(file);
				}
			} catch (Throwable ignored) {
			}
		}
	}

	public static boolean isPlaying() {
		if (currentStream == null) {
			return false;
		} else {
			try {
				return currentStream.isPlaying();
			} catch (Throwable ignored) {
				return false;
			}
		}
	}

	/**
	 * On a clip slot this only changes the volume and does not play the clip; on a stream slot it
	 * starts the track through createStream without recording it in currentStream.
	 */
	public static void setTrackVolume(int index, float volume) {
		if (!isTrackReady(index)) return;
		if (preloaded[index]) {
			SoundClip clip = effects[index];
			if (clip == null) {
				return;
			}
			try {
				clip.setVolume(volume);
			} catch (Throwable ignored) {
			}
		} else {
			createStream(index, volume, false);
		}
	}

	public static void stopFallback(int index) {
		if (fallbackStream != null) {
			try {
				fallbackStream.stop();
			} catch (Throwable ignored) {
			}
		}
	}

	public static void stopMusic(int volume) {
		if (pendingStream != null) {
			try {
				pendingStream.stop();
			} catch (Throwable ignored) {
			}
		}
	}

	/**
	 * Returns null when the arrays were released or the slot never loaded. An already playing
	 * track is not restarted; instead resetVolume(0.0F) runs after the new volume is set. The
	 * track is returned even if a call throws, so the caller can still hold it.
	 */
	private static MusicTrack createStream(int index, float volume, boolean loop) {
		if (streams == null) return null;
		MusicTrack track = streams[index];
		if (track == null) return null;
		try {
			track.setLooping(loop);
			track.setVolume(volume);
			if (track.isPlaying()) {
				track.resetVolume(0.0F);
			} else {
				track.play();
			}
			return track;
		} catch (Throwable ignored) {
			return track;
		}
	}

	/**
	 * Repeats the bounds check because stopAll and resetLoop call it directly, bypassing
	 * isTrackReady.
	 */
	public static void playTrack(int index) {
		if (loaded != null && index >= 0 && !(index >= musicNames.length)) {
			SoundClip clip = effects[index];
			if (clip != null) {
				try {
					clip.stop();
				} catch (Throwable ignored) {
				}
			}
			MusicTrack track = streams[index];
			if (track != null) {
				try {
					if (track.isPlaying()) {
						track.stop();
					}
				} catch (Throwable ignored) {
				}
			}
		}
	}

	public static void fadeTrack(int index, float volume) {
		if (!isTrackReady(index)) return;
		if (preloaded[index]) {
			SoundClip clip = effects[index];
			if (clip == null) {
				return;
			}
			try {
				clip.setVolume(volume);
			} catch (Throwable ignored) {
			}
		} else {
			// For example, with slot 3 current, fadeTrack(7, v) stops slot 3 and makes slot 7
			// current. If stopping throws, slot 7 still becomes current. Calling fadeTrack(7, v)
			// again does not stop slot 7.
			if (streams != null) {
				if (currentStream != null) {
					if (currentStream != streams[index]) {
						try {
							currentStream.stop();
						} catch (Throwable ignored) {
							currentStream = createStream(index, volume, false);
							return;
						}
					}
				}
			}
			currentStream = createStream(index, volume, false);
		}
	}

	/**
	 * Unlike stopAll, this releases every loaded clip and track and nulls every reference.
	 */
	public static void releaseAll() {
		if (loaded != null) {
			for (int i = 0; i < musicNames.length; i++) {
				if (effects[i] != null) {
					try {
						effects[i].release();
					} catch (Throwable ignored) {
					}
				}
				if (streams[i] != null) {
					try {
						streams[i].release();
					} catch (Throwable ignored) {
					}
				}
			}
			effects = null;
			streams = null;
			// Clearing loaded drops every per-slot flag, so the next request reallocates the
			// arrays and reopens each file.
			loaded = null;
			fallbackStream = null;
			pendingStream = null;
			currentStream = null;
		}
	}

	/**
	 * Reports muted whenever ModuleRegistry does not treat lastError as current.
	 */
	private static boolean isMusicMuted() {
		return !ModuleRegistry.isCurrent(lastError);
	}

	public static int lastError;

	// loads the track on first use; true once it can be played
	private static boolean isTrackReady(int index) {
		// These checks run before prepareTrack, so no file is opened while a job runs or the
		// module is muted.
		if (JobRunner.isRunning()) return false;
		if (isMusicMuted()) return false;
		if (!musicPaused && soundEnabled) {
			if (index >= 0 && index < musicNames.length) {
				prepareTrack(index);
				// This is true even when the file was missing, so callers must still null-check
				// the slot's clip or stream.
				return loaded != null;
			}
			return false;
		}
		return false;
	}

	/**
	 * musicPaused is set before the early return, so new requests are refused even when nothing
	 * was loaded yet.
	 */
	public static void resetLoop() {
		musicPaused = true;
		if (loaded == null) {
			return;
		}
		int i = 0;
		while (i < musicNames.length) {
			playTrack(i);
			i++;
		}
	}

	/**
	 * A stored "isSound" value of 2 turns sound off, and any other value turns it on. If reading
	 * the value throws, both flags stay unchanged. Without a device or file system, only
	 * musicPaused is set.
	 */
	public static void enableSound() {
		if (Platform.device != null && Platform.fileSystem != null) {
			try {
				if (ResourceStore.readFlag("isSound") == 2) {
					soundEnabled = false;
					musicPaused = true;
				} else {
					soundEnabled = true;
					musicPaused = false;
				}
			} catch (Throwable ignored) {
			}
		} else {
			musicPaused = true;
		}
	}
}
