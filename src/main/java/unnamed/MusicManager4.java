/*
 * Plays a fixed table of audio tracks and loads each one lazily from platform file storage the
 * first time it is asked for. Ids flagged in clipTracks load as SoundClips and play once per
 * request. The rest load as streaming TrackPlayers, and playTrack keeps one current music stream,
 * stopping the previous one when the track changes. The arrays started, players and volumeTracks
 * are created together and indexed by track id; a null started means nothing is loaded, and
 * release returns to that state. playTrack and playEffect both pass through canPlayTrack, which
 * checks JobRunner, AudioGate and the soundEnabled and audioDisabled flags.
 */
package unnamed;

public final class MusicManager4 {
    public static final int trackId01 = RemoteConfig.ids[0];
    public static final int trackId02 = RemoteConfig.ids[7];
    public static final int trackId03 = RemoteConfig.ids[13];
    public static final int trackId04 = RemoteConfig.ids[26];
    public static final int trackId05 = RemoteConfig.ids[16];
    public static final int trackId06 = RemoteConfig.ids[6];
    public static final int trackId07 = RemoteConfig.ids[14];
    public static final int trackId08 = RemoteConfig.ids[23];
    public static final int trackId09 = RemoteConfig.ids[17];
    public static final int trackId10 = RemoteConfig.ids[34];
    public static final int trackId11 = RemoteConfig.ids[18];
    public static final int trackId12 = RemoteConfig.ids[10];
    public static final int trackId13 = RemoteConfig.ids[68];
    public static final int trackId14 = RemoteConfig.ids[69];
    public static final int trackId15 = RemoteConfig.ids[30];
    public static final int trackId16 = RemoteConfig.ids[42];
    public static final int trackId17 = RemoteConfig.ids[11];
    public static final int trackId18 = RemoteConfig.ids[70];
    public static final int trackId19 = RemoteConfig.ids[31];
    public static final int trackId20 = RemoteConfig.ids[71];
    public static final int trackId21 = RemoteConfig.ids[2];
    public static final int trackId22 = RemoteConfig.ids[72];
    public static final int trackId23 = RemoteConfig.ids[8];
    public static final int trackId24 = RemoteConfig.ids[73];
    public static final int trackId25 = RemoteConfig.ids[5];
    public static final int trackId26 = RemoteConfig.ids[66];
    public static final int trackId27 = RemoteConfig.ids[39];
    public static final int trackId28 = RemoteConfig.ids[74];
    public static final int trackId29 = RemoteConfig.ids[38];
    public static final int trackId30 = RemoteConfig.ids[75];
    public static final int trackId31 = RemoteConfig.ids[15];
    public static final int trackId32 = RemoteConfig.ids[76];
    public static final int trackId33 = RemoteConfig.ids[9];
    public static final int trackId34 = RemoteConfig.ids[77];
    /**
     * Set for an id before its file is opened, so a missing or failing file is not retried until
     * release; the array itself being null marks the whole manager as unloaded.
     */
    private static boolean[] started;
    /**
     * Filled only at ids flagged in clipTracks; stays null for streamed ids or when loading
     * failed.
     */
    private static SoundClip[] volumeTracks;
    private static final String[] trackNames;
    // Tracks that are loaded as short clips instead of streams
    private static final boolean[] clipTracks;
    /**
     * Filled only at ids not flagged in clipTracks, holding the stream created for that id.
     */
    private static TrackPlayer[] players;
    /**
     * Set only by playTrack from createPlayer's result, so it is null when the requested id has no
     * loaded stream.
     */
    private static TrackPlayer musicPlayer;
    private static TrackPlayer sfxPlayer;
    public static boolean soundEnabled = RemoteConfig.flags[1];
    public static boolean audioDisabled = RemoteConfig.flags[0];
    private static TrackPlayer backgroundPlayer;
    /**
     * Passed to AudioGate by isMuted, whatever id is being requested.
     */
    public static int currentTrack = RemoteConfig.ids[0];
    static {
        // Gives the file name suffix appended in loadTrack; its length sets the size of every
        // per-track array and the valid id range 0 to length minus one.
        trackNames = new String[]{RemoteConfig.keys[657], RemoteConfig.keys[657], RemoteConfig.keys[657], RemoteConfig.keys[657], RemoteConfig.keys[657], RemoteConfig.keys[657], RemoteConfig.keys[657], RemoteConfig.keys[657], RemoteConfig.keys[657], RemoteConfig.keys[657], RemoteConfig.keys[657], RemoteConfig.keys[657], RemoteConfig.keys[657], RemoteConfig.keys[657], RemoteConfig.keys[657], RemoteConfig.keys[657], RemoteConfig.keys[657], RemoteConfig.keys[658], RemoteConfig.keys[657], RemoteConfig.keys[658], RemoteConfig.keys[658], RemoteConfig.keys[658], RemoteConfig.keys[658], RemoteConfig.keys[658], RemoteConfig.keys[658], RemoteConfig.keys[658], RemoteConfig.keys[658], RemoteConfig.keys[658], RemoteConfig.keys[658], RemoteConfig.keys[658], RemoteConfig.keys[658], RemoteConfig.keys[658], RemoteConfig.keys[658], RemoteConfig.keys[658]};
        // Sized to trackNames so that any id passing the range checks can be looked up.
        clipTracks = new boolean[MusicManager4.trackNames.length];
        // These ids become clips and every other id stays false and is streamed; each must be
        // below trackNames.length or the static initializer throws.
        final int[] indices = new int[]{trackId02, trackId13, trackId14, trackId15, trackId18, trackId19, trackId20, trackId21, trackId22, trackId23, trackId24, trackId25, trackId26, trackId27, trackId28, trackId29, trackId30, trackId31, trackId32, trackId33, trackId34};
        for (int i = 0; isLess(i, indices.length); i++) {
            MusicManager4.clipTracks[indices[i]] = true;
        }
    }

    /**
     * Stops sfxPlayer if it is set and ignores any error from the player.
     */
    public static void stopSfx(final int length) {
        if (!isNotNull(MusicManager4.sfxPlayer)) {
            return;
        }
        try {
            MusicManager4.sfxPlayer.stop();
        } catch (Throwable t) {
        }
    }

    public static void stopMusic() {
        if (!isNotNull(MusicManager4.musicPlayer)) {
            return;
        }
        try {
            MusicManager4.musicPlayer.stop();
        } catch (Throwable t) {
        }
    }

    /**
     * canPlayTrack also triggers the lazy load, so a first call both loads and plays; a clip whose
     * file was absent or failed to load is skipped silently.
     */
    public static void playTrack(final int trackId, final float volume) {
        if (isZero(canPlayTrack(trackId) ? 1 : 0)) {
            return;
        }
        if (isNonZero(MusicManager4.clipTracks[trackId] ? 1 : 0)) {
            final SoundClip s = MusicManager4.volumeTracks[trackId];
            if (isNull(s)) {
                return;
            }
            try {
                s.play(volume);
            } catch (Throwable t) {
            }
        }
        else {
            // Stop the previous music player before switching tracks
            if (isNotNull(MusicManager4.players) && isNotNull(MusicManager4.musicPlayer) && isDifferent(MusicManager4.musicPlayer, MusicManager4.players[trackId])) {
                try {
                    MusicManager4.musicPlayer.stop();
                } catch (Throwable t2) {
                }
            }
            // Not looped; if no stream exists for this id, musicPlayer becomes null and
            // isMusicPlaying then reports false.
            MusicManager4.musicPlayer = createPlayer(trackId, volume, false);
        }
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    /**
     * The flag is set first so later play requests are refused even when nothing has loaded yet;
     * musicPlayer keeps its reference after the tracks are stopped.
     */
    public static void disableSound() {
        MusicManager4.audioDisabled = true;
        if (isNull(MusicManager4.started)) {
            return;
        }
        for (int i = 0; isLess(i, MusicManager4.trackNames.length); i++) {
            stopTrack(i);
        }
    }

    /**
     * After this, the next allowed play call sees started as null, rebuilds the arrays and reopens
     * files, because the per-track started flags are gone too.
     */
    public static void release() {
        if (isNull(MusicManager4.started)) {
            return;
        }
        for (int i = 0; isLess(i, MusicManager4.trackNames.length); i++) {
            if (isNotNull(MusicManager4.volumeTracks[i])) {
                try {
                    MusicManager4.volumeTracks[i].dispose();
                } catch (Throwable t) {
                }
            }
            if (isNotNull(MusicManager4.players[i])) {
                try {
                    MusicManager4.players[i].dispose();
                } catch (Throwable t2) {
                }
            }
        }
        MusicManager4.volumeTracks = null;
        MusicManager4.players = null;
        MusicManager4.started = null;
        MusicManager4.sfxPlayer = null;
        MusicManager4.backgroundPlayer = null;
        MusicManager4.musicPlayer = null;
    }

    public static void stopTrack(final int trackId) {
        // Before the first load, or for an out-of-range id, this does nothing; the stream is
        // stopped only while it reports that it is playing.
        if (isNotNull(MusicManager4.started) && isNonNegative(trackId) && !isAtLeast(trackId, MusicManager4.trackNames.length)) {
            final SoundClip s = MusicManager4.volumeTracks[trackId];
            if (isNotNull(s)) {
                try {
                    s.stop();
                } catch (Throwable t) {
                }
            }
            final TrackPlayer player = MusicManager4.players[trackId];
            if (isNotNull(player)) {
                try {
                    if (isNonZero(player.isPlaying() ? 1 : 0)) {
                        player.stop();
                    }
                } catch (Throwable t2) {
                    return;
                }
            }
        }
    }

    private static boolean isDifferent(final Object o, final Object o2) {
        return o != o2;
    }

    /**
     * A stored isSound value of 2 turns sound off and any other value turns it on; if reading
     * throws, both flags keep their old values, and without platform factory and files only
     * audioDisabled is set.
     */
    public static void refreshSoundSettings() {
        if (isNotNull(Platform.factory) && !isNull(Platform.files)) {
            try {
                if (isEqual(Storage2.readSetting("isSound"), 2)) {
                    MusicManager4.soundEnabled = false;
                    MusicManager4.audioDisabled = true;
                }
                else {
                    MusicManager4.soundEnabled = true;
                    MusicManager4.audioDisabled = false;
                }
            } catch (Throwable t) {
            }
        }
        else {
            MusicManager4.audioDisabled = true;
        }
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    /**
     * Same gate and clip handling as playTrack, but a streamed effect does not stop or replace
     * musicPlayer, and the player it starts is not kept.
     */
    public static void playEffect(final int trackId, final float volume) {
        if (isZero(canPlayTrack(trackId) ? 1 : 0)) {
            return;
        }
        if (isNonZero(MusicManager4.clipTracks[trackId] ? 1 : 0)) {
            final SoundClip s = MusicManager4.volumeTracks[trackId];
            if (isNull(s)) {
                return;
            }
            try {
                s.play(volume);
            } catch (Throwable t) {
            }
        }
        else {
            createPlayer(trackId, volume, false);
        }
    }

    /**
     * Any error from the player counts as not playing.
     */
    public static boolean isMusicPlaying() {
        if (isNull(MusicManager4.musicPlayer)) {
            return false;
        }
        try {
            return MusicManager4.musicPlayer.isPlaying();
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Stops backgroundPlayer if it is set and ignores any error from it.
     */
    public static void stopBackground(final int bk) {
        if (!isNotNull(MusicManager4.backgroundPlayer)) {
            return;
        }
        try {
            MusicManager4.backgroundPlayer.stop();
        } catch (Throwable t) {
        }
    }

    /**
     * True when AudioGate refuses currentTrack, which mutes every request whatever its id.
     */
    private static boolean isMuted() {
        return isZero(AudioGate.isAllowed(MusicManager4.currentTrack) ? 1 : 0);
    }

    /**
     * Returns the stream for index, or null when the arrays or that entry are missing; looping and
     * volume are applied on each call, and p is returned even if a call on it throws.
     */
    private static TrackPlayer createPlayer(final int index, final float vol, final boolean loop) {
        if (isNull(MusicManager4.players)) {
            return null;
        }
        final TrackPlayer p = MusicManager4.players[index];
        if (isNull(p)) {
            return null;
        }
        try {
            p.setLooping(loop);
            p.setVolume(vol);
            // Restart from the beginning if it is already playing
            if (isNonZero(p.isPlaying() ? 1 : 0)) {
                p.seek(0.0f);
            }
            else {
                p.start();
            }
        } catch (Throwable t) {
            return p;
        }
        return p;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    /**
     * Checks run in order: JobRunner busy, muted, flags, then range, and only then loadTrack. For
     * example, with sound on and trackId -1, it returns false without loading anything. It returns
     * true once the arrays exist, even if this id's file was missing, so callers must still handle
     * a null clip or stream.
     */
    private static boolean canPlayTrack(final int trackId) {
        if (isNonZero(JobRunner.isRunning() ? 1 : 0)) {
            return false;
        }
        if (isNonZero(isMuted() ? 1 : 0)) {
            return false;
        }
        if (isZero(MusicManager4.audioDisabled ? 1 : 0) && !isZero(MusicManager4.soundEnabled ? 1 : 0)) {
            if (isNonNegative(trackId) && !isAtLeast(trackId, MusicManager4.trackNames.length)) {
                loadTrack(trackId);
                return isNotNull(MusicManager4.started);
            }
            return false;
        }
        return false;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    /**
     * Stops every per-track clip and stream, then the three shared players; nothing is disposed,
     * so tracks can play again.
     */
    public static void stopAll() {
        if (isNull(MusicManager4.started)) {
            return;
        }
        for (int i = 0; isLess(i, MusicManager4.trackNames.length); i++) {
            stopTrack(i);
        }
        stopSfx(0);
        stopMusic();
        stopBackground(0);
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    /**
     * On the first call the arrays are created only if Platform factory and files both exist;
     * otherwise audioDisabled is set so later requests are refused before loading.
     */
    private static void loadTrack(final int trackId) {
        if (isNull(MusicManager4.started)) {
            if (!isNotNull(Platform.factory) || isNull(Platform.files)) {
                MusicManager4.audioDisabled = true;
                return;
            }
            MusicManager4.started = new boolean[MusicManager4.trackNames.length];
            MusicManager4.players = new TrackPlayer[MusicManager4.trackNames.length];
            MusicManager4.volumeTracks = new SoundClip[MusicManager4.trackNames.length];
        }
        if (isNonZero(MusicManager4.started[trackId] ? 1 : 0)) {
            return;
        }
        // Marked before the open attempt, so an absent file or a thrown error leaves this id
        // unloaded until release clears the flags.
        MusicManager4.started[trackId] = true;
        try {
            // The path joins "NSO/music/", the numeric id, a shared configured key and this id's
            // name suffix; for id 5 it starts "NSO/music/5".
            final AudioFile f = Platform.files.open("NSO/music/" + trackId + RemoteConfig.keys[262] + MusicManager4.trackNames[trackId]);
            if (isZero(f.exists() ? 1 : 0)) {
                return;
            }
            if (isNonZero(MusicManager4.clipTracks[trackId] ? 1 : 0)) {
                MusicManager4.volumeTracks[trackId] = Platform.factory.createClip(f);
            }
            else {
                MusicManager4.players[trackId] = Platform.factory.createStream(f);
            }
        } catch (Throwable t) {
        }
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }
}
