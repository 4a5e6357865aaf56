package unnamed;

/**
 * A short sound: each setVolume plays it from the start at that volume; update stops it.
 */
public final class SoundClip {

    private final TrackPlayer player;

    public SoundClip(TrackPlayer player) {
        this.player = player;
    }

    public void setVolume(float volume) throws Exception {
        player.stop();
        player.fadeTo(0.0F);
        player.setVolume(volume);
        player.start();
    }

    public void update() {
        player.stop();
    }

    public void release() {
        player.release();
    }
}
