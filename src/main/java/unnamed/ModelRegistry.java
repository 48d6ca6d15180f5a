package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A keyed store of models (CacheHolder's cache entries by model name), or a holder of one value;
 * getInstance() is the shared one that also keeps the analytics context. As a task listener: kind 25
 * hands the finished task on to the registry it wraps, kind 27 cancels the CompletionSource it wraps.
 */
public final class ModelRegistry implements OnCompleteListener {
    private static final ModelRegistry INSTANCE = new ModelRegistry((byte) 0);

    public final byte kind;
    public ConcurrentHashMap entries = new ConcurrentHashMap();
    public Object value;
    public Context context;

    public ModelRegistry(byte kind) {
        this.kind = kind;
    }

    public ModelRegistry(Object value) {
        this.kind = 1;
        this.value = value;
    }

    public ModelRegistry(Object value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 25:
                ((ModelRegistry) value).onComplete(task);
                break;
            case 27:
                ((CompletionSource) value).trySetException(new CancellationException());
                break;
            default:
                break;
        }
    }

    public static ModelRegistry getInstance() {
        return INSTANCE;
    }
}
