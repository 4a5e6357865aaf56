package unnamed;

/**
 * Stand-in for the host state AudioEngine asks before it plays: the host never holds
 * playback back, so isRunning is false.
 */
public final class AudioState {

    private AudioState() {
    }

    public static boolean isRunning() {
        return false;
    }
}
