package unnamed;

import androidx.emoji2.text.EmojiCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The process's emoji support: the configured EmojiCompat and the init callbacks waiting on it,
 * guarded by one lock.
 */
public final class EmojiCompatHolder {
    private static EmojiCompatHolder instance;

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final List<EmojiCompat.InitCallback> initCallbacks = new ArrayList<>();

    public static synchronized EmojiCompatHolder getInstance() {
        if (instance == null) {
            instance = new EmojiCompatHolder();
        }
        return instance;
    }

    public EmojiCompat getEmojiCompat() {
        return EmojiCompat.get();
    }
}
