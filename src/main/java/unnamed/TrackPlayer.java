package unnamed;

import java.io.BufferedInputStream;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;

/**
 * Plays one audio file through javax.sound (formats the system reads, such as WAV). The file is
 * opened on the first start.
 */
public final class TrackPlayer {

    private final AudioFile file;
    private Clip clip;
    private boolean loop;
    private float volume = 1.0F;

    public TrackPlayer(AudioFile file) {
        this.file = file;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /** Volume from 0 (silent) to 1 (full). */
    public void setVolume(float volume) {
        this.volume = volume;
        applyVolume();
    }

    public void start() throws Exception {
        if (clip == null) {
            try (AudioInputStream in = AudioSystem.getAudioInputStream(new BufferedInputStream(file.open()))) {
                clip = AudioSystem.getClip();
                clip.open(in);
            }
        }
        applyVolume();
        if (clip.getFramePosition() >= clip.getFrameLength()) {
            // a finished track starts again from the beginning
            clip.setFramePosition(0);
        }
        if (loop) {
            clip.loop(Clip.LOOP_CONTINUOUSLY);
        } else {
            clip.start();
        }
    }

    public boolean isPlaying() {
        return clip != null && clip.isRunning();
    }

    public void stop() {
        if (clip != null) {
            clip.stop();
        }
    }

    /** Moves the play position to the given second. */
    public void fadeTo(float seconds) {
        if (clip != null) {
            clip.setMicrosecondPosition((long) (seconds * 1000000L));
        }
    }

    public void release() {
        if (clip != null) {
            clip.close();
            clip = null;
        }
    }

    private void applyVolume() {
        if (clip != null && clip.isControlSupported(FloatControl.Type.MASTER_GAIN)) {
            FloatControl gain = (FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN);
            float db = (float) (20.0 * Math.log10(Math.max(volume, 0.0001F)));
            gain.setValue(Math.max(gain.getMinimum(), Math.min(gain.getMaximum(), db)));
        }
    }
}
