package unnamed;

import cn.ixmetec.hxhapp.parse.ParseManager;

import java.util.concurrent.Callable;

/** A cloud lookup run off the main thread, chosen by kind: 4 asks whether a text holds banned words. */
public final class LookupCallable implements Callable<Boolean> {
    public final String text;
    public final byte kind;

    public LookupCallable(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Boolean call() {
        switch (kind) {
            default:
                return ParseManager.getInstance().checkSensitiveWords(text);
        }
    }
}
