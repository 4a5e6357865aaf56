package unnamed;

/**
 * Makes the sound objects for audio files: short clips and music tracks.
 */
public final class AudioFactory {

    public SoundClip createClip(AudioFile file) {
        return new SoundClip(new TrackPlayer(file));
    }

    public TrackPlayer createTrack(AudioFile file) {
        return new TrackPlayer(file);
    }
}
