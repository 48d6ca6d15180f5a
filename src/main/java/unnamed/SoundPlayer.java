package unnamed;

import android.media.SoundPool;

/**
 * Plays the short sound loaded into its pool (soundId) when a scan finds nothing.
 */
public final class SoundPlayer {
    public SoundPool pool;
    public int soundId;

    public void play(int soundId) {
        if (this.pool != null && soundId != 0) {
            this.pool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }
}
