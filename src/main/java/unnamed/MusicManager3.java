/*
 * Manages a fixed table of 34 audio tracks. Each track is loaded lazily from internal files,
 * either as a short sound clip or as a music player, depending on streamingFlags. The static
 * initializer fills the track id constants, file suffixes and clip markers from RemoteConfig
 * before any method runs. Play requests go through canPlay, which checks the global gates and
 * calls loadTrack to allocate the shared parallel arrays and open the file on first use; the
 * request then plays the clip or starts the player through createPlayer. setVolume keeps a single
 * current music player, while the stop methods and releaseAll halt or dispose whatever has been
 * loaded.
 */
package unnamed;

public final class MusicManager3 {
   /**
    * Track indices into trackPaths, read from RemoteConfig.ids in the static block; the SOUND_
    * ones also mark which indices load as clips.
    */
   public static final int MUSIC_1;
   public static final int MUSIC_2;
   public static final int MUSIC_3;
   public static final int MUSIC_4;
   public static final int MUSIC_5;
   public static final int MUSIC_6;
   public static final int MUSIC_7;
   public static final int MUSIC_8;
   public static final int MUSIC_9;
   public static final int MUSIC_10;
   public static final int MUSIC_11;
   public static final int MUSIC_12;
   public static final int MUSIC_13;

   public static final int SOUND_1;
   public static final int SOUND_2;
   public static final int SOUND_3;
   public static final int SOUND_4;
   public static final int SOUND_5;
   public static final int SOUND_6;
   public static final int SOUND_7;
   public static final int SOUND_8;
   public static final int SOUND_9;
   public static final int SOUND_10;
   public static final int SOUND_11;
   public static final int SOUND_12;
   public static final int SOUND_13;
   public static final int SOUND_14;
   public static final int SOUND_15;
   public static final int SOUND_16;
   public static final int SOUND_17;
   public static final int SOUND_18;
   public static final int SOUND_19;
   public static final int SOUND_20;
   public static final int SOUND_21;

   /**
    * Parallel arrays with one slot per track, all null until the first loadTrack call allocates
    * them; releaseAll nulls them again.
    */
   private static TrackPlayer[] players;
   private static boolean[] loadedFlags;
   public static boolean musicDisabled;
   public static boolean soundEnabled;
   // file extension of each track, indexed by track id
   private static final String[] trackPaths;

   /**
    * Passed to MusicGate.isOpen; while the gate reports it closed, canPlay refuses every track.
    */
   public static int activeTrack;
   // tracks that are loaded as sound clips instead of music players
   private static final boolean[] streamingFlags;

   private static SoundClip[] clips;
   private static TrackPlayer fadePlayer;
   /**
    * The player started by setVolume, so the next setVolume call can stop it before switching;
    * isPlaying and stopCurrent read it.
    */
   private static TrackPlayer currentPlayer;
   private static TrackPlayer loopPlayer;


   private static boolean isMusicBlocked() {
      return !MusicGate.isOpen(activeTrack);
   }

   /**
    * Stops every track's clip and player through playTrack, then stops the fade, current and loop
    * players; it does nothing while the arrays are unallocated.
    */
   public static void updateAll() {
      if (isNull(loadedFlags))
         return;

      for (int i = 0; isLess(i, trackPaths.length); i++) {
         playTrack(i);
      }

      MusicManager3.stopTrack(0);
      stopCurrent();
      stopPlayer(0);
   }

   /**
    * Returns null when the arrays or the slot are empty; otherwise it applies looping and volume
    * and, for a player already playing, rewinds to 0 instead of calling play again. Errors from
    * the player are swallowed and the player is still returned.
    */
   private static TrackPlayer createPlayer(int lastTileY, float useInterpolation, boolean  isReversed) {
      if (isNull(players)) return null;
      TrackPlayer player = players[lastTileY];
      if (isNull(player)) return null;

      try {
         player.setLooping(isReversed);
         player.setVolume(useInterpolation);

         if(isNonZero((player.isPlaying()? 1:0))) {
            player.setPosition(0f);
         } else {
            player.play();
         }
      } catch (Throwable ignore) { }
      return player;
   }

   public static void setVolume(int lastTileY, float useInterpolation) {
      // canPlay both checks the gates and loads the track, so the array lookups below stay in
      // range.
      if(isZero(canPlay(lastTileY)? 1:0)) return;

      if(isNonZero((streamingFlags[lastTileY]? 1:0))) {
         SoundClip clip = clips[lastTileY];
         if (isNull(clip)) return;

         try {
            clip.play(useInterpolation);
         } catch (Throwable ignore) {
         }
         return;
      }

      // Stops the previous music player only when switching to a different one; replaying the same
      // player falls through to createPlayer, which rewinds it. If stop throws, the new player is
      // still started.
      if (isNotNull(players) && isNotNull(currentPlayer)) {
         if (isNotSame(currentPlayer, players[lastTileY])) {
            try {
               currentPlayer.stop();
            } catch (Throwable t) {
               currentPlayer = createPlayer(lastTileY, useInterpolation, false);
               return;
            }
         }
      }

      // currentPlayer becomes null if the file was missing, so isPlaying then reports false.
      currentPlayer = createPlayer(lastTileY, useInterpolation, false);
   }

   private static boolean isNonNegative(int  lastTileY) {
      return lastTileY >= 0;
   }

   private static void loadTrack(int lastTileY) {
      // First call allocates all three arrays at trackPaths.length (34); without the platform
      // audio or file services, music is switched off instead.
      if (isNull(loadedFlags)) {
         if (isNotNull(Platform.audio) && isNotNull(Platform.files)) {
            loadedFlags = new boolean[trackPaths.length];
            players = new TrackPlayer[trackPaths.length];
            clips = new SoundClip[trackPaths.length];
         } else {
            musicDisabled = true;
            return;
         }
      }

      if(isNonZero((loadedFlags[lastTileY]? 1:0))) return;
      // Marked before the load attempt, so a missing file or a failed load is not retried until
      // releaseAll resets the flags.
      loadedFlags[lastTileY] = true;

      try {
         // For track 5 the path starts with "NSO/music/5", followed by the RemoteConfig key and
         // that track's suffix.
         AudioFile audioFile = Platform.files.internal("NSO/music/" + lastTileY + RemoteConfig.keys[262] + trackPaths[lastTileY]);
         if(isZero((audioFile.exists()? 1:0))) return;

         if(isNonZero((streamingFlags[lastTileY]? 1:0))) {
            clips[lastTileY] = Platform.audio.newSound(audioFile);
         } else {
            players[lastTileY] = Platform.audio.newMusic(audioFile);
         }
      } catch (Throwable ignore) { }
   }

   /**
    * A stored "isSound" value of 2 turns off both sound and music; any other value turns both on.
    * If reading the preference throws, the static block's values stay.
    */
   public static void initEngine() {
      if (!isNotNull(Platform.audio) || (isNull(Platform.files))) {
         musicDisabled = true;
         return;
      }

      try {
         int pref = Preferences.getInt("isSound");
         if (isEqual(pref, 2)) {
            soundEnabled = false;
            musicDisabled = true;
         } else {
            soundEnabled = true;
            musicDisabled = false;
         }
      } catch (Throwable ignore) { }
   }

   // loads the track on demand; true when it may be played now
   private static boolean canPlay(int  lastTileY) {
      // Refuses while a job is running or the gate for activeTrack is closed, then requires music
      // enabled, sound enabled and an index from 0 to 33.
      if(isNonZero((JobRunner.isRunning()? 1:0)) || isNonZero((isMusicBlocked() ? 1:0))) return false;

      if(isZero((musicDisabled? 1:0)) && !isZero((soundEnabled? 1:0))) {
         if(isNonNegative(lastTileY) && !isAtLeast(lastTileY, trackPaths.length)) {

            loadTrack(lastTileY);

            // True here means only that the arrays exist, not that this track's file was found, so
            // callers still check the slot for null.
            return isNotNull(loadedFlags);
         }
         return false;
      }
      return false;
   }

   private static boolean isAtLeast(int a, int b) {
      return a >= b;
   }


   /**
    * Despite the name, this stops the track: its clip, and its player if that player is playing.
    * Out-of-range indices and unallocated arrays are ignored.
    */
   public static void playTrack(int lastTileY) {
      if (isNotNull(loadedFlags) && isNonNegative(lastTileY) && !isAtLeast(lastTileY, trackPaths.length)) {
         SoundClip clip = clips[lastTileY];

         if (isNotNull(clip)) {
            try {
               clip.stop();
            } catch (Throwable ignore) {
            }
         }

         TrackPlayer player = players[lastTileY];
         if (isNotNull(player)) {
            try {
               if(isNonZero((player.isPlaying()? 1:0))) {
                  player.stop();
               }
            } catch (Throwable ignore) {
            }
         }
      }
   }

   public static void stopTrack(int lastTileY) {
      // Stops fadePlayer whatever index is passed.
      if (isNotNull(fadePlayer)) {
         try {
            fadePlayer.stop();
         } catch (Throwable ignore) {
         }
      }
   }

   public static void stopCurrent() {
      if (isNotNull(currentPlayer)) {
         try {
            currentPlayer.stop();
         } catch (Throwable ignore) {
         }
      }
   }

   /**
    * Unlike setVolume, this neither stops nor records the current player, so several music players
    * can sound at once.
    */
   public static void setClipVolume(int lastTileY, float useInterpolation) {
      if(isZero((canPlay(lastTileY)? 1:0))) return;

      if (isNonZero((streamingFlags[lastTileY]? 1:0))) {
         SoundClip clip = clips[lastTileY];
         if (isNull(clip))
            return;

         try {
            clip.play(useInterpolation);
         } catch (Throwable ignore) {
         }
         return;
      }
      createPlayer(lastTileY,useInterpolation, false);
   }

   public static void stopPlayer(int lastTileY) {
      if (isNotNull(loopPlayer)) {
         try {
            loopPlayer.stop();
         } catch (Throwable ignore) {
         }
      }

   }

   /**
    * Sets musicDisabled even when nothing is loaded, so canPlay refuses all tracks until
    * initEngine turns music back on.
    */
   public static void resumeAll() {
      musicDisabled = true;
      if (isNull(loadedFlags))
         return;

      for (int i = 0; isLess(i, trackPaths.length); i++) {
         playTrack(i);
      }
   }

   /**
    * Disposes every loaded clip and player, then drops all references so the next play request
    * reallocates and reloads from disk.
    */
   public static void releaseAll() {
      if(isNull(loadedFlags)) return;

      for (int i = 0; isLess(i, trackPaths.length); i++) {
         if (isNotNull(clips[i])) {
            try {
               clips[i].dispose();
            } catch (Throwable ignore) {
            }
         }

         if (isNotNull(players[i])) {
            try {
               players[i].dispose();
            } catch (Throwable ignore) {
            }
         }
      }

      clips = null;
      players = null;
      loadedFlags = null;
      fadePlayer = null;
      loopPlayer = null;
      currentPlayer = null;
   }

   public static boolean isPlaying() {
      if (isNull(currentPlayer))
         return false;

      try {
         return currentPlayer.isPlaying();
      } catch (Throwable ignore) {
      }

      return false;
   }

   /**
    * Small predicate wrappers that the methods above use for comparisons and null tests.
    */
   private static boolean isZero(int lastTileY) {
      return lastTileY == 0;
   }

   private static boolean isLess(int a, int b) {
      return a < b;
   }

   private static boolean isNonZero(int lastTileY) {
      return lastTileY != 0;
   }


   private static boolean isNotNull(Object o) {
      return o != null;
   }
   private static boolean isEqual(int a, int b) {
      return a == b;
   }
   private static boolean isNull(Object o) {
      return o == null;
   }
   private static boolean isNotSame(Object a, Object b) {
      return a != b;
   }

   static {
      // Starting values for the gates; initEngine can later overwrite them from preferences.
      soundEnabled  = RemoteConfig.flags[1];
      musicDisabled = RemoteConfig.flags[0];

      MUSIC_1   = RemoteConfig.ids[0];
      SOUND_1   = RemoteConfig.ids[7];
      MUSIC_2   = RemoteConfig.ids[13];
      MUSIC_3   = RemoteConfig.ids[26];
      MUSIC_4   = RemoteConfig.ids[16];
      MUSIC_5   = RemoteConfig.ids[6];
      MUSIC_6   = RemoteConfig.ids[14];
      MUSIC_7   = RemoteConfig.ids[23];
      MUSIC_8   = RemoteConfig.ids[17];
      MUSIC_9   = RemoteConfig.ids[34];
      MUSIC_10  = RemoteConfig.ids[18];
      MUSIC_11  = RemoteConfig.ids[10];
      SOUND_2   = RemoteConfig.ids[68];
      SOUND_3   = RemoteConfig.ids[69];
      SOUND_4   = RemoteConfig.ids[30];
      MUSIC_12  = RemoteConfig.ids[42];
      MUSIC_13  = RemoteConfig.ids[11];
      SOUND_5   = RemoteConfig.ids[70];
      SOUND_6   = RemoteConfig.ids[31];
      SOUND_7   = RemoteConfig.ids[71];
      SOUND_8   = RemoteConfig.ids[2];
      SOUND_9   = RemoteConfig.ids[72];
      SOUND_10  = RemoteConfig.ids[8];
      SOUND_11  = RemoteConfig.ids[73];
      SOUND_12  = RemoteConfig.ids[5];
      SOUND_13  = RemoteConfig.ids[66];
      SOUND_14  = RemoteConfig.ids[39];
      SOUND_15  = RemoteConfig.ids[74];
      SOUND_16  = RemoteConfig.ids[38];
      SOUND_17  = RemoteConfig.ids[75];
      SOUND_18  = RemoteConfig.ids[15];
      SOUND_19  = RemoteConfig.ids[76];
      SOUND_20  = RemoteConfig.ids[9];
      SOUND_21  = RemoteConfig.ids[77];

      trackPaths = new String[34];
      // Indices 0 to 16 and 18 take key 657, while 17 and 19 to 33 take key 658.
      trackPaths[0]  = RemoteConfig.keys[657];
      trackPaths[1]  = RemoteConfig.keys[657];
      trackPaths[2]  = RemoteConfig.keys[657];
      trackPaths[3]  = RemoteConfig.keys[657];
      trackPaths[4]  = RemoteConfig.keys[657];
      trackPaths[5]  = RemoteConfig.keys[657];
      trackPaths[6]  = RemoteConfig.keys[657];
      trackPaths[7]  = RemoteConfig.keys[657];
      trackPaths[8]  = RemoteConfig.keys[657];
      trackPaths[9]  = RemoteConfig.keys[657];
      trackPaths[10] = RemoteConfig.keys[657];
      trackPaths[11] = RemoteConfig.keys[657];
      trackPaths[12] = RemoteConfig.keys[657];
      trackPaths[13] = RemoteConfig.keys[657];
      trackPaths[14] = RemoteConfig.keys[657];
      trackPaths[15] = RemoteConfig.keys[657];
      trackPaths[16] = RemoteConfig.keys[657];
      trackPaths[17] = RemoteConfig.keys[658];
      trackPaths[18] = RemoteConfig.keys[657];
      trackPaths[19] = RemoteConfig.keys[658];
      trackPaths[20] = RemoteConfig.keys[658];
      trackPaths[21] = RemoteConfig.keys[658];
      trackPaths[22] = RemoteConfig.keys[658];
      trackPaths[23] = RemoteConfig.keys[658];
      trackPaths[24] = RemoteConfig.keys[658];
      trackPaths[25] = RemoteConfig.keys[658];
      trackPaths[26] = RemoteConfig.keys[658];
      trackPaths[27] = RemoteConfig.keys[658];
      trackPaths[28] = RemoteConfig.keys[658];
      trackPaths[29] = RemoteConfig.keys[658];
      trackPaths[30] = RemoteConfig.keys[658];
      trackPaths[31] = RemoteConfig.keys[658];
      trackPaths[32] = RemoteConfig.keys[658];
      trackPaths[33] = RemoteConfig.keys[658];

      streamingFlags = new boolean[trackPaths.length];

      // An id outside 0 to 33 would throw here during class initialization, which makes the class
      // unusable.
      for (int i : new int[] {SOUND_1, SOUND_2, SOUND_3, SOUND_4,
            SOUND_5, SOUND_6, SOUND_7, SOUND_8, SOUND_9, SOUND_10,
            SOUND_11, SOUND_12, SOUND_13, SOUND_14, SOUND_15,
            SOUND_16, SOUND_17, SOUND_18, SOUND_19, SOUND_20, SOUND_21}) {
         streamingFlags[i] = true;
      }

      // activeTrack starts at the same id as MUSIC_1.
      activeTrack = RemoteConfig.ids[0];
   }

}
