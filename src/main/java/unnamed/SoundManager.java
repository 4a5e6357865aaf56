/*
 * Plays and stops game sound by slot index, loading each slot's audio file the first time it is
 * asked for. Each slot is either a clip or a stream player, as the static initializer decides
 * through the streamed flags. The loadedFlags, players and clips arrays are allocated together on
 * the first load and cleared together by releaseAll. canPlay gates the public playback calls, and
 * currentPlayer holds the stream most recently started by setPlayerVolume.
 */
package unnamed;

public final class SoundManager {
   /**
    * Module id that ModuleRegistry must report as current for playback to be allowed; it is set at
    * the end of the static initializer.
    */
   public static int audioState;
   private static final String[] soundFiles;
   /**
    * True marks a slot that loadSound opens as a SoundClip; false slots get a TrackPlayer instead.
    */
   private static final boolean[] streamed;
   /**
    * Null until the first successful allocation in loadSound; every method tests it to tell
    * whether the three slot arrays exist.
    */
   private static boolean[] loadedFlags;
   private static TrackPlayer[] players;
   private static SoundClip[] clips;
   private static TrackPlayer bgmPlayer;
   private static TrackPlayer ambientPlayer;
   private static TrackPlayer currentPlayer;
   /**
    * Integer lookup table that every other initializer reads, so initConstants must run first in
    * the static block.
    */
   private static int[] constants;
   public static final int sfxSlot2;
   public static final int sfxSlot3;
   public static final int sfxSlot4;
   public static final int sfxSlot5;
   public static final int sfxSlot6;
   public static final int sfxSlot7;
   public static final int sfxSlot8;
   public static final int sfxSlot9;
   public static final int sfxSlot10;
   public static final int sfxSlot11;
   public static final int sfxSlot12;
   public static final int sfxSlot13;
   public static final int sfxSlot14;
   public static final int sfxSlot15;
   public static final int sfxSlot16;
   public static final int sfxSlot17;
   public static final int sfxSlot18;
   public static final int sfxSlot19;
   public static final int sfxSlot20;
   public static final int sfxSlot21;
   public static final int sfxSlot22;
   public static final int sfxSlot23;
   public static final int sfxSlot24;
   public static final int sfxSlot25;
   public static final int sfxSlot26;
   public static final int sfxSlot27;
   public static final int sfxSlot28;
   public static final int sfxSlot29;
   public static final int sfxSlot30;
   public static final int sfxSlot31;
   public static final int sfxSlot32;
   public static final int sfxSlot33;
   public static final int sfxSlot34;
   public static final int sfxSlot35;
   /**
    * Sound is playable only when this is true and soundFallback is false, as checked in canPlay.
    */
   public static boolean soundOn;
   public static boolean soundFallback;

   private static void initConstants() {
      constants = new int[52];
      constants[0] = 1;
      constants[1] = 262;
      constants[2] = 0;
      constants[3] = 2;
      constants[4] = 7;
      constants[5] = 13;
      constants[6] = 26;
      constants[7] = 16;
      constants[8] = 6;
      constants[9] = 14;
      constants[10] = 23;
      constants[11] = 17;
      constants[12] = 34;
      constants[13] = 18;
      constants[14] = 10;
      constants[15] = 68;
      constants[16] = 69;
      constants[17] = 30;
      constants[18] = 42;
      constants[19] = 11;
      constants[20] = 70;
      constants[21] = 31;
      constants[22] = 71;
      constants[23] = 72;
      constants[24] = 8;
      constants[25] = 73;
      constants[26] = 5;
      constants[27] = 66;
      constants[28] = 39;
      constants[29] = 74;
      constants[30] = 38;
      constants[31] = 75;
      constants[32] = 15;
      constants[33] = 76;
      constants[34] = 9;
      constants[35] = 77;
      constants[36] = 657;
      constants[37] = 3;
      constants[38] = 4;
      constants[39] = 12;
      constants[40] = 658;
      constants[41] = 19;
      constants[42] = 20;
      constants[43] = 21;
      constants[44] = 22;
      constants[45] = 24;
      constants[46] = 25;
      constants[47] = 27;
      constants[48] = 28;
      constants[49] = 29;
      constants[50] = 32;
      constants[51] = 33;
   }

   /**
    * Allocates the slot arrays on first use, but only when both platform services exist; otherwise
    * it sets soundFallback and leaves loadedFlags null, so later canPlay calls return false.
    */
   private static void loadSound(int index) {
      if (isNull(loadedFlags)) {
         if (notNull(Platform.audioFactory) && notNull(Platform.assets)) {
            loadedFlags = new boolean[soundFiles.length];
            players = new TrackPlayer[soundFiles.length];
            clips = new SoundClip[soundFiles.length];
         } else {
            soundFallback = constants[0] != 0;
            return;
         }
      }

      if (isNonZero(loadedFlags[index] ? 1 : 0)) {
         return;
      } else {
         // The slot is marked as attempted before opening, so a missing file or a thrown error is
         // never retried until releaseAll clears the flags.
         loadedFlags[index] = constants[0] != 0;

         try {
            // The asset path is the fixed folder, then the slot number, then a configured
            // separator key, then the slot's file name.
            AudioFile file = Platform.assets.open("NSO/music/" + index + RemoteConfig.keys[constants[1]] + soundFiles[index]);
            // A missing file leaves both arrays empty for this slot, so later playback calls find
            // null and do nothing.
            if (isZero(file.exists() ? 1 : 0)) {
               return;
            }

            if (isNonZero(streamed[index] ? 1 : 0)) {
               clips[index] = Platform.audioFactory.createClip(file);
            } else {
               players[index] = Platform.audioFactory.createStream(file);
            }
         } catch (Throwable e) {
         }

      }
   }

   public static void loadSoundSetting() {
      if (notNull(Platform.audioFactory) && notNull(Platform.assets)) {
         try {
            // a stored value of 2 means sound is switched off
            int setting = ConfigStore.readInt("isSound");
            if (isEqual(setting, constants[3])) {
               soundOn = constants[2] != 0;
               soundFallback = constants[0] != 0;
            } else {
               soundOn = constants[0] != 0;
               soundFallback = constants[2] != 0;
            }
         } catch (Throwable e) {
         }

      } else {
         soundFallback = constants[0] != 0;
      }
   }

   /**
    * Sets soundFallback first, so canPlay refuses later playback. It then runs playSound on each
    * slot, which plays loaded clips and stops any stream that is playing.
    */
   public static void reloadSounds() {
      soundFallback = constants[0] != 0;
      if (isNull(loadedFlags)) {
         return;
      }

      int i = constants[2];
      while (true) {
         if (isLess(i, soundFiles.length)) {
            playSound(i);
            ++i;
            continue;
         }

         return;
      }
   }

   /**
    * Runs the same per-slot pass as reloadSounds without touching the flags, then stops the three
    * tracked stream players.
    */
   public static void loadAll() {
      if (isNull(loadedFlags)) {
         return;
      }

      int i = constants[2];
      while (true) {
         if (isLess(i, soundFiles.length)) {
            playSound(i);
            ++i;
            continue;
         }

         stopMusic(constants[2]);
         stopBgm();
         stopLoop(constants[2]);
         return;
      }
   }

   /**
    * Releases each native clip and player separately, so one failure does not skip the rest.
    */
   public static void releaseAll() {
      if (isNull(loadedFlags)) {
         return;
      }

      int i = constants[2];
      while (true) {
         if (isLess(i, soundFiles.length)) {
            if (notNull(clips[i])) {
               try {
                  clips[i].release();
               } catch (Throwable e) {
               }
            }

            if (notNull(players[i])) {
               try {
                  players[i].release();
               } catch (Throwable e) {
               }
            }

            ++i;
            continue;
         }

         // Nulling loadedFlags makes the next loadSound allocate fresh arrays and reopen files
         // from scratch.
         clips = null;
         players = null;
         loadedFlags = null;
         ambientPlayer = null;
         bgmPlayer = null;
         currentPlayer = null;
         return;
      }
   }

   /**
    * Checks run in order: a running job, a muted module, sound off or fallback set, then a bad
    * index; only after all of them pass is the slot loaded. The final test catches loadSound
    * failing to allocate because platform services are missing.
    */
   private static boolean canPlay(int index) {
      if (isNonZero(JobRunner.isRunning() ? 1 : 0)) {
         return constants[2] != 0;
      } else if (isNonZero(isAudioMuted() ? 1 : 0)) {
         return constants[2] != 0;
      } else if (!isZero(soundFallback ? 1 : 0) || isZero(soundOn ? 1 : 0)) {
         return constants[2] != 0;
      } else if (!isNonNegative(index) || isAtLeast(index, soundFiles.length)) {
         return constants[2] != 0;
      } else {
         loadSound(index);
         return notNull(loadedFlags) ? constants[0] != 0 : constants[2] != 0;
      }
   }

   /**
    * For a clip slot this only changes the clip's volume. For a stream slot it starts the player
    * once, not looping, through createPlayer, without changing currentPlayer.
    */
   public static void setVolume(int index, float volume) {
      if (isZero(canPlay(index) ? 1 : 0)) {
         return;
      }

      if (isNonZero(streamed[index] ? 1 : 0)) {
         SoundClip clip = clips[index];
         if (isNull(clip)) {
            return;
         }

         try {
            clip.setVolume(volume);
         } catch (Throwable e) {
         }

      } else {
         createPlayer(index, volume, constants[2] != 0);
      }
   }

   public static void setPlayerVolume(int index, float volume) {
      if (isZero(canPlay(index) ? 1 : 0)) {
         return;
      }

      if (isNonZero(streamed[index] ? 1 : 0)) {
         SoundClip clip = clips[index];
         if (isNull(clip)) {
            return;
         }

         try {
            clip.setVolume(volume);
         } catch (Throwable e) {
         }

      } else {
         // The old current stream is stopped only when it is a different player, so calling again
         // for the same slot restarts it in place through createPlayer.
         if (notNull(players) && notNull(currentPlayer) && notSame(currentPlayer, players[index])) {
            try {
               currentPlayer.stop();
            } catch (Throwable e) {
               // Whether or not stop throws, the new slot's player becomes currentPlayer.
               currentPlayer = createPlayer(index, volume, constants[2] != 0);
               return;
            }
         }

         currentPlayer = createPlayer(index, volume, constants[2] != 0);
      }
   }

   /**
    * Does not go through canPlay, so it works even when sound is off. Slots never loaded are
    * skipped because their array entries are null.
    */
   public static void playSound(int index) {
      if (notNull(loadedFlags)) {
         if (!isNonNegative(index) || isAtLeast(index, soundFiles.length)) {
            return;
         }

         SoundClip clip = clips[index];
         if (notNull(clip)) {
            try {
               clip.play();
            } catch (Throwable e) {
            }
         }

         TrackPlayer player = players[index];
         if (notNull(player)) {
            try {
               // Stream slots are stopped here rather than started.
               if (isNonZero(player.isPlaying() ? 1 : 0)) {
                  player.stop();
               }
            } catch (Throwable e) {
            }

         }
      }
   }

   public static void stopBgm() {
      if (notNull(currentPlayer)) {
         try {
            currentPlayer.stop();
         } catch (Throwable e) {
            // Returning here and falling through end the method the same way; a failed stop is
            // ignored.
            return;
         }
      }
   }

   public static void stopMusic(int channel) {
      if (notNull(ambientPlayer)) {
         try {
            ambientPlayer.stop();
         } catch (Throwable e) {
            return;
         }
      }
   }

   public static void stopLoop(int channel) {
      if (notNull(bgmPlayer)) {
         try {
            bgmPlayer.stop();
         } catch (Throwable e) {
            return;
         }
      }
   }

   /**
    * Reports false when no stream has been started through setPlayerVolume or when querying the
    * player throws.
    */
   public static boolean isMusicPlaying() {
      if (isNull(currentPlayer)) {
         return constants[2] != 0;
      } else {
         try {
            return currentPlayer.isPlaying();
         } catch (Throwable e) {
            return constants[2] != 0;
         }
      }
   }

   /**
    * Returns null when the arrays are not allocated or the slot has no player. Otherwise it
    * returns the player even if a configuration or play call threw, so callers may hold a player
    * that is not playing.
    */
   private static TrackPlayer createPlayer(int index, float volume, boolean looping) {
      if (isNull(players)) {
         return null;
      } else {
         TrackPlayer player = players[index];
         if (isNull(player)) {
            return null;
         }

         try {
            player.setLooping(looping);
            player.setVolume(volume);
            // An already playing player gets fade(0.0F) instead of a second play call.
            if (isNonZero(player.isPlaying() ? 1 : 0)) {
               player.fade(0.0F);
            } else {
               player.play();
            }
         } catch (Throwable e) {
         }

         return player;
      }
   }

   /**
    * Audio counts as muted whenever the module identified by audioState is not the current one.
    */
   private static boolean isAudioMuted() {
      return isZero(ModuleRegistry.isCurrent(audioState) ? 1 : 0) ? constants[0] != 0 : constants[2] != 0;
   }

   static {
      // Must come first because the field initializers below all index the constants table.
      initConstants();
      soundOn = RemoteConfig.flags[constants[0]];
      soundFallback = RemoteConfig.flags[constants[2]];
      sfxSlot2 = RemoteConfig.ids[constants[2]];
      sfxSlot3 = RemoteConfig.ids[constants[3]];
      sfxSlot4 = RemoteConfig.ids[constants[4]];
      sfxSlot5 = RemoteConfig.ids[constants[5]];
      sfxSlot6 = RemoteConfig.ids[constants[6]];
      sfxSlot7 = RemoteConfig.ids[constants[7]];
      sfxSlot8 = RemoteConfig.ids[constants[8]];
      sfxSlot9 = RemoteConfig.ids[constants[9]];
      sfxSlot10 = RemoteConfig.ids[constants[10]];
      sfxSlot11 = RemoteConfig.ids[constants[11]];
      sfxSlot12 = RemoteConfig.ids[constants[12]];
      sfxSlot13 = RemoteConfig.ids[constants[13]];
      sfxSlot14 = RemoteConfig.ids[constants[14]];
      sfxSlot15 = RemoteConfig.ids[constants[15]];
      sfxSlot16 = RemoteConfig.ids[constants[16]];
      sfxSlot17 = RemoteConfig.ids[constants[17]];
      sfxSlot18 = RemoteConfig.ids[constants[18]];
      sfxSlot19 = RemoteConfig.ids[constants[19]];
      sfxSlot20 = RemoteConfig.ids[constants[20]];
      sfxSlot21 = RemoteConfig.ids[constants[21]];
      sfxSlot22 = RemoteConfig.ids[constants[22]];
      sfxSlot23 = RemoteConfig.ids[constants[23]];
      sfxSlot24 = RemoteConfig.ids[constants[24]];
      sfxSlot25 = RemoteConfig.ids[constants[25]];
      sfxSlot26 = RemoteConfig.ids[constants[26]];
      sfxSlot27 = RemoteConfig.ids[constants[27]];
      sfxSlot28 = RemoteConfig.ids[constants[28]];
      sfxSlot29 = RemoteConfig.ids[constants[29]];
      sfxSlot30 = RemoteConfig.ids[constants[30]];
      sfxSlot31 = RemoteConfig.ids[constants[31]];
      sfxSlot32 = RemoteConfig.ids[constants[32]];
      sfxSlot33 = RemoteConfig.ids[constants[33]];
      sfxSlot34 = RemoteConfig.ids[constants[34]];
      sfxSlot35 = RemoteConfig.ids[constants[35]];
      soundFiles = new String[]{RemoteConfig.keys[constants[36]]
         , RemoteConfig.keys[constants[36]]
         , RemoteConfig.keys[constants[36]]
         , RemoteConfig.keys[constants[36]]
         , RemoteConfig.keys[constants[36]]
         , RemoteConfig.keys[constants[36]]
         , RemoteConfig.keys[constants[36]]
         , RemoteConfig.keys[constants[36]]
         , RemoteConfig.keys[constants[36]]
         , RemoteConfig.keys[constants[36]]
         , RemoteConfig.keys[constants[36]]
         , RemoteConfig.keys[constants[36]]
         , RemoteConfig.keys[constants[36]]
         , RemoteConfig.keys[constants[36]]
         , RemoteConfig.keys[constants[36]]
         , RemoteConfig.keys[constants[36]]
         , RemoteConfig.keys[constants[36]]
         , RemoteConfig.keys[constants[40]]
         , RemoteConfig.keys[constants[36]]
         , RemoteConfig.keys[constants[40]]
         , RemoteConfig.keys[constants[40]]
         , RemoteConfig.keys[constants[40]]
         , RemoteConfig.keys[constants[40]]
         , RemoteConfig.keys[constants[40]]
         , RemoteConfig.keys[constants[40]]
         , RemoteConfig.keys[constants[40]]
         , RemoteConfig.keys[constants[40]]
         , RemoteConfig.keys[constants[40]]
         , RemoteConfig.keys[constants[40]]
         , RemoteConfig.keys[constants[40]]
         , RemoteConfig.keys[constants[40]]
         , RemoteConfig.keys[constants[40]]
         , RemoteConfig.keys[constants[40]]
         , RemoteConfig.keys[constants[40]]};
      // Sized from soundFiles, so each slot index used by the other arrays is also valid here.
      // Entries default to false, meaning stream.
      streamed = new boolean[soundFiles.length];
      // sound slots that are loaded as clips instead of streams
      final int[] clipSlots = new int[constants[43]];
      clipSlots[constants[2]] = sfxSlot4;
      clipSlots[constants[0]] = sfxSlot15;
      clipSlots[constants[3]] = sfxSlot16;
      clipSlots[constants[37]] = sfxSlot17;
      clipSlots[constants[38]] = sfxSlot20;
      clipSlots[constants[26]] = sfxSlot21;
      clipSlots[constants[8]] = sfxSlot22;
      clipSlots[constants[4]] = sfxSlot3;
      clipSlots[constants[24]] = sfxSlot23;
      clipSlots[constants[34]] = sfxSlot24;
      clipSlots[constants[14]] = sfxSlot25;
      clipSlots[constants[19]] = sfxSlot26;
      clipSlots[constants[39]] = sfxSlot27;
      clipSlots[constants[5]] = sfxSlot28;
      clipSlots[constants[9]] = sfxSlot29;
      clipSlots[constants[32]] = sfxSlot30;
      clipSlots[constants[7]] = sfxSlot31;
      clipSlots[constants[11]] = sfxSlot32;
      clipSlots[constants[13]] = sfxSlot33;
      clipSlots[constants[41]] = sfxSlot34;
      clipSlots[constants[42]] = sfxSlot35;
      int i = constants[2];
      while (true) {
         if (!isLess(i, clipSlots.length)) {
            audioState = RemoteConfig.ids[constants[2]];
            break;
         }

         // Each configured sfxSlot id must be a valid soundFiles index, or class initialization
         // fails with an out-of-bounds error.
         streamed[clipSlots[i]] = constants[0] != 0;
         ++i;
      }
   }

   /**
    * These one-line predicates wrap primitive comparisons and null checks; boolean values are
    * passed in as 1 or 0.
    */
   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean notNull(Object value) {
      return value != null;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean isAtLeast(int value, int limit) {
      return value >= limit;
   }

   private static boolean notSame(Object first, Object second) {
      return first != second;
   }

   private static boolean isLess(int value, int limit) {
      return value < limit;
   }

   private static boolean isEqual(int first, int second) {
      return first == second;
   }
}
