/*
 * Manages a fixed set of 34 music tracks, indexed 0 to 33, and loads each one lazily from disk the
 * first time playback is asked for, either as a preloaded clip or as a stream, depending on
 * trackReady. The static initializer reads track ids, file-name suffixes and the two enable flags
 * from RemoteConfig through index values held in constantTable, so initConstantTable has to run
 * before anything else. Every playback request goes through canPlay, which checks for a running
 * job, the current module and the musicEnabled/soundEnabled pair, then calls ensureTrack to
 * allocate the shared per-track arrays and open the file. playTrack and setVolume then drive the
 * clip or stream at that index. stopAll, loadTrack and loadAll stop tracks, and release frees them
 * and resets all per-track state so the tracks can be loaded again.
 */
package unnamed;

public final class MusicManager
{
   /**
    * One clip per track index, filled only for tracks whose trackReady flag is true and whose file
    * opened and was valid; the array is allocated lazily in ensureTrack with musicPaths.length
    * (34) slots.
    */
   private static SoundClip[] musicTracks;
   /**
    * One stream per track index for tracks not marked in trackReady; it is allocated together with
    * musicTracks and trackQueued, so all three always have the same length or are all null.
    */
   private static TrackPlayer[] musicPlayers;
   /**
    * Per-track flag set before a load is attempted; a null array means nothing is allocated yet,
    * and stopAll, release, loadAll and loadTrack use that as their "not initialized" check.
    */
   private static boolean[] trackQueued;
   /**
    * True for the track indices that load as clips rather than streams; it is sized to musicPaths
    * and filled in the static block from the 21 clip track ids.
    */
   private static final boolean[] trackReady;
   /**
    * Per-track file-name suffix, appended after the index and a RemoteConfig separator when
    * ensureTrack builds the path.
    */
   private static final String[] musicPaths;
   /**
    * The stream most recently chosen by playTrack; isPlaying reports on this one only, and it can
    * be null if that track's stream never loaded.
    */
   private static TrackPlayer activePlayer;
   private static TrackPlayer musicPlayer;
   private static TrackPlayer fadingPlayer;
   /**
    * canPlay lets playback through only when soundEnabled is false and musicEnabled is true;
    * refreshSoundSettings, loadAll and ensureTrack all rewrite these two flags.
    */
   public static boolean musicEnabled;
   public static boolean soundEnabled;
   /**
    * Track ids read from RemoteConfig.ids at class initialization; 21 of them are also used as
    * indices into trackReady, so those ids must lie in 0 to 33.
    */
   public static final int musicTrackId01;
   public static final int musicTrackId02;
   public static final int musicTrackId03;
   public static final int musicTrackId04;
   public static final int musicTrackId05;
   public static final int musicTrackId06;
   public static final int musicTrackId07;
   public static final int musicTrackId09;
   public static final int musicTrackId11;
   public static final int musicTrackId12;
   public static final int musicTrackId13;
   public static final int musicTrackId14;
   public static final int musicTrackId15;
   public static final int musicTrackId16;
   public static final int musicTrackId17;
   public static final int musicTrackId18;
   public static final int musicTrackId19;
   public static final int musicTrackId20;
   /**
    * Not final, and it gets the same RemoteConfig.ids[0] value as musicTrackId13; isSilenced
    * passes it to ModuleRegistry.isCurrent.
    */
   public static int musicTrackId28;
   public static final int musicTrackId33;
   public static final int musicTrackId34;
   public static final int musicTrackId21;
   public static final int musicTrackId10;
   public static final int musicTrackId22;
   public static final int musicTrackId30;
   public static final int musicTrackId31;
   public static final int musicTrackId23;
   public static final int musicTrackId35;
   public static final int musicTrackId26;
   public static final int musicTrackId29;
   public static final int musicTrackId24;
   public static final int musicTrackId25;
   public static final int musicTrackId27;
   public static final int musicTrackId08;
   public static final int musicTrackId32;
   /**
    * 52 int values that the static block and every method use as array indices and as 0/1
    * booleans; for example entry 0 is 1, entry 2 is 0 and entry 3 is 2.
    */
   private static int[] constantTable;

   static
   {
      // Must come first, because every following line indexes constantTable, which is still null
      // until this call fills it.
      initConstantTable();
      // constantTable[0] is 1 and constantTable[2] is 0, so musicEnabled takes flags[1] and
      // soundEnabled takes flags[0].
      MusicManager.musicEnabled = RemoteConfig.flags[MusicManager.constantTable[0]];
      MusicManager.soundEnabled = RemoteConfig.flags[MusicManager.constantTable[2]];
      // Each id is RemoteConfig.ids at a table value; for example constantTable[4] is 7, so
      // musicTrackId07 reads ids[7], and musicTrackId19 goes through constantTable[3] = 2 to read
      // ids[2].
      musicTrackId13 = RemoteConfig.ids[MusicManager.constantTable[2]];
      musicTrackId07 = RemoteConfig.ids[MusicManager.constantTable[4]];
      musicTrackId10 = RemoteConfig.ids[MusicManager.constantTable[5]];
      musicTrackId24 = RemoteConfig.ids[MusicManager.constantTable[6]];
      musicTrackId05 = RemoteConfig.ids[MusicManager.constantTable[7]];
      musicTrackId06 = RemoteConfig.ids[MusicManager.constantTable[8]];
      musicTrackId18 = RemoteConfig.ids[MusicManager.constantTable[9]];
      musicTrackId20 = RemoteConfig.ids[MusicManager.constantTable[10]];
      musicTrackId21 = RemoteConfig.ids[MusicManager.constantTable[11]];
      musicTrackId03 = RemoteConfig.ids[MusicManager.constantTable[12]];
      musicTrackId23 = RemoteConfig.ids[MusicManager.constantTable[13]];
      musicTrackId30 = RemoteConfig.ids[MusicManager.constantTable[14]];
      musicTrackId26 = RemoteConfig.ids[MusicManager.constantTable[15]];
      musicTrackId14 = RemoteConfig.ids[MusicManager.constantTable[16]];
      musicTrackId35 = RemoteConfig.ids[MusicManager.constantTable[17]];
      musicTrackId08 = RemoteConfig.ids[MusicManager.constantTable[18]];
      musicTrackId31 = RemoteConfig.ids[MusicManager.constantTable[19]];
      musicTrackId12 = RemoteConfig.ids[MusicManager.constantTable[20]];
      musicTrackId33 = RemoteConfig.ids[MusicManager.constantTable[21]];
      musicTrackId16 = RemoteConfig.ids[MusicManager.constantTable[22]];
      musicTrackId19 = RemoteConfig.ids[MusicManager.constantTable[3]];
      musicTrackId27 = RemoteConfig.ids[MusicManager.constantTable[23]];
      musicTrackId15 = RemoteConfig.ids[MusicManager.constantTable[24]];
      musicTrackId32 = RemoteConfig.ids[MusicManager.constantTable[25]];
      musicTrackId25 = RemoteConfig.ids[MusicManager.constantTable[26]];
      musicTrackId34 = RemoteConfig.ids[MusicManager.constantTable[27]];
      musicTrackId22 = RemoteConfig.ids[MusicManager.constantTable[28]];
      musicTrackId04 = RemoteConfig.ids[MusicManager.constantTable[29]];
      musicTrackId01 = RemoteConfig.ids[MusicManager.constantTable[30]];
      musicTrackId02 = RemoteConfig.ids[MusicManager.constantTable[31]];
      musicTrackId29 = RemoteConfig.ids[MusicManager.constantTable[32]];
      musicTrackId09 = RemoteConfig.ids[MusicManager.constantTable[33]];
      musicTrackId11 = RemoteConfig.ids[MusicManager.constantTable[34]];
      musicTrackId17 = RemoteConfig.ids[MusicManager.constantTable[35]];
      // constantTable[12] is 34, and the lines below fill all 34 slots: slots 17 and 19 to 33 get
      // RemoteConfig.keys[658], and every other slot gets keys[657], so no entry is left null.
      final String[] paths = new String[MusicManager.constantTable[12]];
      paths[MusicManager.constantTable[2]] = RemoteConfig.keys[MusicManager.constantTable[36]];
      paths[MusicManager.constantTable[0]] = RemoteConfig.keys[MusicManager.constantTable[36]];
      paths[MusicManager.constantTable[3]] = RemoteConfig.keys[MusicManager.constantTable[36]];
      paths[MusicManager.constantTable[37]] = RemoteConfig.keys[MusicManager.constantTable[36]];
      paths[MusicManager.constantTable[38]] = RemoteConfig.keys[MusicManager.constantTable[36]];
      paths[MusicManager.constantTable[26]] = RemoteConfig.keys[MusicManager.constantTable[36]];
      paths[MusicManager.constantTable[8]] = RemoteConfig.keys[MusicManager.constantTable[36]];
      paths[MusicManager.constantTable[4]] = RemoteConfig.keys[MusicManager.constantTable[36]];
      paths[MusicManager.constantTable[24]] = RemoteConfig.keys[MusicManager.constantTable[36]];
      paths[MusicManager.constantTable[34]] = RemoteConfig.keys[MusicManager.constantTable[36]];
      paths[MusicManager.constantTable[14]] = RemoteConfig.keys[MusicManager.constantTable[36]];
      paths[MusicManager.constantTable[19]] = RemoteConfig.keys[MusicManager.constantTable[36]];
      paths[MusicManager.constantTable[39]] = RemoteConfig.keys[MusicManager.constantTable[36]];
      paths[MusicManager.constantTable[5]] = RemoteConfig.keys[MusicManager.constantTable[36]];
      paths[MusicManager.constantTable[9]] = RemoteConfig.keys[MusicManager.constantTable[36]];
      paths[MusicManager.constantTable[32]] = RemoteConfig.keys[MusicManager.constantTable[36]];
      paths[MusicManager.constantTable[7]] = RemoteConfig.keys[MusicManager.constantTable[36]];
      paths[MusicManager.constantTable[11]] = RemoteConfig.keys[MusicManager.constantTable[40]];
      paths[MusicManager.constantTable[13]] = RemoteConfig.keys[MusicManager.constantTable[36]];
      paths[MusicManager.constantTable[41]] = RemoteConfig.keys[MusicManager.constantTable[40]];
      paths[MusicManager.constantTable[42]] = RemoteConfig.keys[MusicManager.constantTable[40]];
      paths[MusicManager.constantTable[43]] = RemoteConfig.keys[MusicManager.constantTable[40]];
      paths[MusicManager.constantTable[44]] = RemoteConfig.keys[MusicManager.constantTable[40]];
      paths[MusicManager.constantTable[10]] = RemoteConfig.keys[MusicManager.constantTable[40]];
      paths[MusicManager.constantTable[45]] = RemoteConfig.keys[MusicManager.constantTable[40]];
      paths[MusicManager.constantTable[46]] = RemoteConfig.keys[MusicManager.constantTable[40]];
      paths[MusicManager.constantTable[6]] = RemoteConfig.keys[MusicManager.constantTable[40]];
      paths[MusicManager.constantTable[47]] = RemoteConfig.keys[MusicManager.constantTable[40]];
      paths[MusicManager.constantTable[48]] = RemoteConfig.keys[MusicManager.constantTable[40]];
      paths[MusicManager.constantTable[49]] = RemoteConfig.keys[MusicManager.constantTable[40]];
      paths[MusicManager.constantTable[17]] = RemoteConfig.keys[MusicManager.constantTable[40]];
      paths[MusicManager.constantTable[21]] = RemoteConfig.keys[MusicManager.constantTable[40]];
      paths[MusicManager.constantTable[50]] = RemoteConfig.keys[MusicManager.constantTable[40]];
      paths[MusicManager.constantTable[51]] = RemoteConfig.keys[MusicManager.constantTable[40]];
      musicPaths = paths;
      // Same length as musicPaths, so a track index that passes canPlay's range check is also
      // valid here.
      trackReady = new boolean[musicPaths.length];
      // constantTable[43] is 21, so clipTrackIds has slots 0 to 20, and each slot holds one track
      // id that is to be loaded as a clip.
      final int index = MusicManager.constantTable[43];
      final int[] clipTrackIds = new int[index];
      clipTrackIds[MusicManager.constantTable[2]] = musicTrackId07;
      clipTrackIds[MusicManager.constantTable[0]] = musicTrackId26;
      clipTrackIds[MusicManager.constantTable[3]] = musicTrackId14;
      clipTrackIds[MusicManager.constantTable[37]] = musicTrackId35;
      clipTrackIds[MusicManager.constantTable[38]] = musicTrackId12;
      clipTrackIds[MusicManager.constantTable[26]] = musicTrackId33;
      clipTrackIds[MusicManager.constantTable[8]] = musicTrackId16;
      clipTrackIds[MusicManager.constantTable[4]] = musicTrackId19;
      clipTrackIds[MusicManager.constantTable[24]] = musicTrackId27;
      clipTrackIds[MusicManager.constantTable[34]] = musicTrackId15;
      clipTrackIds[MusicManager.constantTable[14]] = musicTrackId32;
      clipTrackIds[MusicManager.constantTable[19]] = musicTrackId25;
      clipTrackIds[MusicManager.constantTable[39]] = musicTrackId34;
      clipTrackIds[MusicManager.constantTable[5]] = musicTrackId22;
      clipTrackIds[MusicManager.constantTable[9]] = musicTrackId04;
      clipTrackIds[MusicManager.constantTable[32]] = musicTrackId01;
      clipTrackIds[MusicManager.constantTable[7]] = musicTrackId02;
      clipTrackIds[MusicManager.constantTable[11]] = musicTrackId29;
      clipTrackIds[MusicManager.constantTable[13]] = musicTrackId09;
      clipTrackIds[MusicManager.constantTable[41]] = musicTrackId11;
      clipTrackIds[MusicManager.constantTable[42]] = musicTrackId17;
      final int[] clipTracks = clipTrackIds;
      // these tracks are loaded as clips instead of streams
      for (int i = MusicManager.constantTable[2]; isLess(i, clipTracks.length); ++i) {
         // Marks each listed id as a clip track; an id outside 0 to 33 would throw during class
         // initialization, while a repeated id simply sets the same flag twice.
         trackReady[clipTracks[i]] = (MusicManager.constantTable[0] != 0);
      }
      // Set after the loop, so it is ids[0] once more, the same value as musicTrackId13.
      MusicManager.musicTrackId28 = RemoteConfig.ids[MusicManager.constantTable[2]];
   }

   /**
    * Fills all 52 entries; the three string-length lines yield 1, 2 and 3, and the rest are
    * literal ints, for example entry 43 is 21 and entry 36 is 657.
    */
   private static void initConstantTable() {
      (MusicManager.constantTable = new int[52])[0] = " ".length();
      MusicManager.constantTable[1] = 262;
      MusicManager.constantTable[2] = 0;
      MusicManager.constantTable[3] = "  ".length();
      MusicManager.constantTable[4] = 7;
      MusicManager.constantTable[5] = 13;
      MusicManager.constantTable[6] = 26;
      MusicManager.constantTable[7] = 16;
      MusicManager.constantTable[8] = 6;
      MusicManager.constantTable[9] = 14;
      MusicManager.constantTable[10] = 23;
      MusicManager.constantTable[11] = 17;
      MusicManager.constantTable[12] = 34;
      MusicManager.constantTable[13] = 18;
      MusicManager.constantTable[14] = 10;
      MusicManager.constantTable[15] = 68;
      MusicManager.constantTable[16] = 69;
      MusicManager.constantTable[17] = 30;
      MusicManager.constantTable[18] = 42;
      MusicManager.constantTable[19] = 11;
      MusicManager.constantTable[20] = 70;
      MusicManager.constantTable[21] = 31;
      MusicManager.constantTable[22] = 71;
      MusicManager.constantTable[23] = 72;
      MusicManager.constantTable[24] = 8;
      MusicManager.constantTable[25] = 73;
      MusicManager.constantTable[26] = 5;
      MusicManager.constantTable[27] = 66;
      MusicManager.constantTable[28] = 39;
      MusicManager.constantTable[29] = 74;
      MusicManager.constantTable[30] = 38;
      MusicManager.constantTable[31] = 75;
      MusicManager.constantTable[32] = 15;
      MusicManager.constantTable[33] = 76;
      MusicManager.constantTable[34] = 9;
      MusicManager.constantTable[35] = 77;
      MusicManager.constantTable[36] = 657;
      MusicManager.constantTable[37] = "   ".length();
      MusicManager.constantTable[38] = 4;
      MusicManager.constantTable[39] = 12;
      MusicManager.constantTable[40] = 658;
      MusicManager.constantTable[41] = 19;
      MusicManager.constantTable[42] = 20;
      MusicManager.constantTable[43] = 21;
      MusicManager.constantTable[44] = 22;
      MusicManager.constantTable[45] = 24;
      MusicManager.constantTable[46] = 25;
      MusicManager.constantTable[47] = 27;
      MusicManager.constantTable[48] = 28;
      MusicManager.constantTable[49] = 29;
      MusicManager.constantTable[50] = 32;
      MusicManager.constantTable[51] = 33;
   }

   /**
    * These helpers each return the bare comparison of their arguments and add no other behavior;
    * the methods below use them for every null, range and flag test.
    */
   private static boolean isNull(final Object o) {
      return o == null;
   }

   private static boolean isNonNegative(final int n) {
      return n >= 0;
   }

   private static boolean isLess(final int n, final int n2) {
      return n < n2;
   }

   private static boolean isNonZero(final int n) {
      return n != 0;
   }

   private static boolean areEqual(final int n, final int n2) {
      return n == n2;
   }

   private static boolean isNotNull(final Object o) {
      return o != null;
   }

   private static boolean isNotSame(final Object o, final Object o2) {
      return o != o2;
   }

   private static boolean isGreaterOrEqual(final int n, final int n2) {
      return n >= n2;
   }

   private static boolean isZero(final int n) {
      return n == 0;
   }

   /**
    * Returns false both when no stream has been made active and when asking the player throws, so
    * callers never see an exception from here.
    */
   public static boolean isPlaying() {
      if (isNull(MusicManager.activePlayer)) {
         return MusicManager.constantTable[2] != 0;
      }
      try {
         return MusicManager.activePlayer.isPlaying();
      }
      catch (Throwable t) {
         return MusicManager.constantTable[2] != 0;
      }
   }

   /**
    * True when ModuleRegistry.isCurrent(musicTrackId28) is false, which makes canPlay refuse every
    * request.
    */
   private static boolean isSilenced() {
      return isZero(ModuleRegistry.isCurrent(MusicManager.musicTrackId28) ? 1 : 0);
   }

   /**
    * Reuses the stream that ensureTrack already opened for index n instead of building a new one,
    * and returns null if the arrays or that slot are missing; each caller in this file passes
    * looping as false.
    */
   private static TrackPlayer createPlayer(final int n, final float volume, final boolean looping) {
      if (isNull(MusicManager.musicPlayers)) {
         return null;
      }
      final TrackPlayer trackPlayer = MusicManager.musicPlayers[n];
      if (isNull(trackPlayer)) {
         return null;
      }
      // Failures from the player are swallowed, so the player is returned even if setting looping,
      // volume or playback threw partway through.
      try {
         trackPlayer.setLooping(looping);
         trackPlayer.setVolume(volume);
         // A stream that is already playing is faded to 0.0f instead of being restarted; a stopped
         // one is started with play().
         if (isNonZero(trackPlayer.isPlaying() ? 1 : 0)) {
            trackPlayer.fadeTo(0.0f);
         }
         else {
            trackPlayer.play();
         }
      }
      catch (Throwable t) {}
      return trackPlayer;
   }

   /**
    * Opens the file for one track at most once per allocation cycle, storing it as a clip or a
    * stream by trackReady.
    */
   private static void ensureTrack(final int index) {
      // Only applies before the arrays exist: if the platform factory or file system is missing,
      // soundEnabled is forced to true, which blocks canPlay, and trackQueued stays null.
      if (isNull(MusicManager.trackQueued) && (!isNotNull(Platform.factory) || isNull(Platform.files))) {
         MusicManager.soundEnabled = (MusicManager.constantTable[0] != 0);
         return;
      }
      if (isNull(MusicManager.trackQueued)) {
         // The three arrays are allocated together with the same length, so an index valid for one
         // is valid for all of them.
         MusicManager.trackQueued = new boolean[MusicManager.musicPaths.length];
         MusicManager.musicPlayers = new TrackPlayer[MusicManager.musicPaths.length];
         MusicManager.musicTracks = new SoundClip[MusicManager.musicPaths.length];
      }
      if (isNonZero(MusicManager.trackQueued[index] ? 1 : 0)) {
         return;
      }
      // Set before the file is opened, so a missing, invalid or failing file is not tried again
      // until release clears trackQueued.
      MusicManager.trackQueued[index] = (MusicManager.constantTable[0] != 0);
      try {
         // For index 5 the path is "NSO/music/5", then RemoteConfig.keys[262], then musicPaths[5];
         // any exception from opening or decoding is swallowed and the slot stays null.
         final AudioFile open = Platform.files.openFile(new StringBuilder().append("NSO/music/").append(index).append(RemoteConfig.keys[MusicManager.constantTable[1]]).append(MusicManager.musicPaths[index]).toString());
         if (isZero(open.isValid() ? 1 : 0)) {
            return;
         }
         // Exactly one of the two arrays gets an entry for this index, chosen by the flag set in
         // the static block.
         if (isNonZero(MusicManager.trackReady[index] ? 1 : 0)) {
            MusicManager.musicTracks[index] = Platform.factory.createClip(open);
         }
         else {
            MusicManager.musicPlayers[index] = Platform.factory.createStream(open);
         }
      }
      catch (Throwable t) {}
   }

   /**
    * Decides whether a request for track n may go ahead and, as a side effect, triggers the lazy
    * load of that track.
    */
   private static boolean canPlay(final int n) {
      if (isNonZero(JobRunner.isRunning() ? 1 : 0)) {
         return MusicManager.constantTable[2] != 0;
      }
      if (isNonZero(isSilenced() ? 1 : 0)) {
         return MusicManager.constantTable[2] != 0;
      }
      // Playback needs soundEnabled false and musicEnabled true; any other combination returns
      // false without loading.
      if (isZero(MusicManager.soundEnabled ? 1 : 0) && !isZero(MusicManager.musicEnabled ? 1 : 0)) {
         // An index outside 0 to 33 returns false, which also keeps playTrack and setVolume from
         // indexing trackReady out of range.
         if (isNonNegative(n) && !isGreaterOrEqual(n, MusicManager.musicPaths.length)) {
            ensureTrack(n);
            // Becomes true once the arrays exist, even if this track's file failed to load, so
            // callers still check their slot for null.
            return isNotNull(MusicManager.trackQueued);
         }
         return MusicManager.constantTable[2] != 0;
      }
      return MusicManager.constantTable[2] != 0;
   }

   /**
    * Despite its name, stops the clip and stops the stream of track n if it is playing; before
    * initialization or for an index out of range it does nothing.
    */
   public static void loadTrack(final int n) {
      if (isNotNull(MusicManager.trackQueued) && isNonNegative(n) && !isGreaterOrEqual(n, MusicManager.musicPaths.length)) {
         final SoundClip soundClip = MusicManager.musicTracks[n];
         if (isNotNull(soundClip)) {
            try {
               soundClip.stop();
            }
            catch (Throwable t) {}
         }
         final TrackPlayer trackPlayer = MusicManager.musicPlayers[n];
         if (isNotNull(trackPlayer)) {
            try {
               if (isNonZero(trackPlayer.isPlaying() ? 1 : 0)) {
                  trackPlayer.stop();
               }
            }
            catch (Throwable t2) {
               // Returning here skips nothing, since the stream was the last thing to stop.
               return;
            }
         }
      }
   }

   /**
    * Needs canPlay to pass; a clip track only has its volume changed, while a stream track becomes
    * activePlayer after any different active stream is stopped.
    */
   public static void playTrack(final int track, final float volume) {
      if (isZero(canPlay(track) ? 1 : 0)) {
         return;
      }
      // The clip is neither started nor stopped here, and activePlayer stays as it was.
      if (isNonZero(MusicManager.trackReady[track] ? 1 : 0)) {
         final SoundClip soundClip;
         if (isNull(soundClip = MusicManager.musicTracks[track])) {
            return;
         }
         try {
            soundClip.setVolume(volume);
         }
         catch (Throwable t) {}
         return;
      }
      // Only a different stream is stopped; if the same stream is asked for again, it keeps
      // playing and createPlayer fades it.
      if (isNotNull(MusicManager.musicPlayers) && isNotNull(MusicManager.activePlayer) && isNotSame(MusicManager.activePlayer, MusicManager.musicPlayers[track])) {
         try {
            MusicManager.activePlayer.stop();
         }
         catch (Throwable t2) {
            // Even if stopping the old stream throws, the new track still becomes active, the same
            // as on the normal path below.
            MusicManager.activePlayer = createPlayer(track, volume, MusicManager.constantTable[2] != 0);
            return;
         }
      }
      // May set activePlayer to null when this track's stream never loaded, after which isPlaying
      // returns false.
      MusicManager.activePlayer = createPlayer(track, volume, MusicManager.constantTable[2] != 0);
   }

   /**
    * Same checks as playTrack, but for a stream it goes through createPlayer, so a stopped stream
    * also starts, and activePlayer is not updated.
    */
   public static void setVolume(final int track, final float volume) {
      if (isZero(canPlay(track) ? 1 : 0)) {
         return;
      }
      if (isNonZero(MusicManager.trackReady[track] ? 1 : 0)) {
         final SoundClip soundClip;
         if (isNull(soundClip = MusicManager.musicTracks[track])) {
            return;
         }
         try {
            soundClip.setVolume(volume);
         }
         catch (Throwable t) {}
      }
      else {
         createPlayer(track, volume, MusicManager.constantTable[2] != 0);
      }
   }

   /**
    * Stops every track through loadTrack, then the three single-player references; each stop
    * swallows its own exception, so one failure does not block the rest.
    */
   public static void stopAll() {
      if (isNull(MusicManager.trackQueued)) {
         return;
      }
      for (int i = MusicManager.constantTable[2]; isLess(i, MusicManager.musicPaths.length); ++i) {
         loadTrack(i);
      }
      stopPlayer(MusicManager.constantTable[2]);
      stopActive();
      stopFade(MusicManager.constantTable[2]);
   }

   public static void stopPlayer(final int n) {
      if (isNotNull(MusicManager.musicPlayer)) {
         try {
            MusicManager.musicPlayer.stop();
         }
         catch (Throwable t) {}
      }
   }

   public static void stopActive() {
      if (isNotNull(MusicManager.activePlayer)) {
         try {
            MusicManager.activePlayer.stop();
         }
         catch (Throwable t) {}
      }
   }

   public static void stopFade(final int n) {
      if (isNotNull(MusicManager.fadingPlayer)) {
         try {
            MusicManager.fadingPlayer.stop();
         }
         catch (Throwable t) {}
      }
   }

   /**
    * Frees every loaded clip and stream before dropping the references; afterwards trackQueued is
    * null, so the next allowed request reallocates and reloads from disk.
    */
   public static void release() {
      if (isNull(MusicManager.trackQueued)) {
         return;
      }
      for (int i = MusicManager.constantTable[2]; isLess(i, MusicManager.musicPaths.length); ++i) {
         if (isNotNull(MusicManager.musicTracks[i])) {
            try {
               MusicManager.musicTracks[i].release();
            }
            catch (Throwable t) {}
         }
         if (isNotNull(MusicManager.musicPlayers[i])) {
            try {
               MusicManager.musicPlayers[i].release();
            }
            catch (Throwable t2) {}
         }
      }
      // Clearing trackQueued resets every queued flag, so tracks whose load failed earlier get
      // another attempt.
      MusicManager.musicTracks = null;
      MusicManager.musicPlayers = null;
      MusicManager.trackQueued = null;
      MusicManager.musicPlayer = null;
      MusicManager.fadingPlayer = null;
      MusicManager.activePlayer = null;
   }

   /**
    * Re-reads the stored "isSound" setting; without a platform factory or file system it only
    * forces soundEnabled to true, which blocks playback.
    */
   public static void refreshSoundSettings() {
      if (!isNotNull(Platform.factory) || isNull(Platform.files)) {
         MusicManager.soundEnabled = (MusicManager.constantTable[0] != 0);
         return;
      }
      try {
         // A stored value of 2 sets musicEnabled false and soundEnabled true, so canPlay refuses;
         // any other value sets the reverse, which lets playback through.
         if (areEqual(Storage.getSetting("isSound"), MusicManager.constantTable[3])) {
            MusicManager.musicEnabled = (MusicManager.constantTable[2] != 0);
            MusicManager.soundEnabled = (MusicManager.constantTable[0] != 0);
         }
         else {
            MusicManager.musicEnabled = (MusicManager.constantTable[0] != 0);
            MusicManager.soundEnabled = (MusicManager.constantTable[2] != 0);
         }
      }
      catch (Throwable t) {}
   }

   /**
    * Sets soundEnabled to true before the initialization check, so playback stays blocked until
    * refreshSoundSettings flips it back, even when nothing was loaded.
    */
   public static void loadAll() {
      MusicManager.soundEnabled = (MusicManager.constantTable[0] != 0);
      if (isNull(MusicManager.trackQueued)) {
         return;
      }
      // Despite the loadTrack name, each call stops that track's clip and stream, so this loop
      // silences everything that is loaded.
      for (int i = MusicManager.constantTable[2]; isLess(i, MusicManager.musicPaths.length); ++i) {
         loadTrack(i);
      }
   }
}
