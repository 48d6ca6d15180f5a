/*
 * One class serves three roles, each chosen by its constructor: a Gson codec, a wrapper over
 * LocalBroadcastManager, and a lazily created shared executor with a main-thread Handler. Each
 * instance fills only the fields of its own role and leaves the rest null, so a method works only
 * on an instance of the matching role.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Kind 4 is the app's JSON codec (Gson); getInstance(Context) is the in-process broadcast bus;
 * getInstance() and getDefault() run work on a shared background pool or post it to the main
 * thread.
 */
public final class EventBus {
    /**
     * Created on the first getInstance() call; because that method is synchronized, two threads
     * cannot each build one.
     */
    public static EventBus shared;

    public final byte kind;
    public final Gson gson;
    public final Object executor;
    public final Handler mainHandler;
    public final LocalBroadcastManager broadcasts;

    public EventBus(byte kind) {
        this.kind = kind;
        this.gson = new Gson();
        this.executor = null;
        this.mainHandler = null;
        this.broadcasts = null;
    }

    private EventBus(Context context) {
        this.kind = 1;
        this.gson = null;
        this.executor = null;
        this.mainHandler = null;
        this.broadcasts = LocalBroadcastManager.getInstance(context);
    }

    private EventBus() {
        this.kind = 0;
        this.gson = null;
        // A cached pool starts threads as tasks arrive and reuses idle ones, so tasks are not
        // queued behind busy threads.
        this.executor = Executors.newCachedThreadPool();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.broadcasts = null;
    }

    public static synchronized EventBus getInstance() {
        if (shared == null) {
            shared = new EventBus();
        }
        return shared;
    }

    public static EventBus getDefault() {
        return getInstance();
    }

    /**
     * Each call returns a new wrapper; it uses the application context, so the wrapper holds no
     * reference to the caller's activity.
     */
    public static EventBus getInstance(Context context) {
        return new EventBus(context.getApplicationContext());
    }

    /**
     * Only an instance from getInstance(Context) has broadcasts; on any other instance the field
     * is null and this call throws NullPointerException.
     */
    public void register(BroadcastReceiver receiver, IntentFilter filter) {
        broadcasts.registerReceiver(receiver, filter);
    }

    public void unregister(BroadcastReceiver receiver) {
        broadcasts.unregisterReceiver(receiver);
    }

    public void execute(Runnable task) {
        ((ExecutorService) executor).execute(task);
    }

    /**
     * Unlike execute, this hands back a Future through which the caller can wait for the task or
     * cancel it.
     */
    public Future<?> submit(Runnable task) {
        return ((ExecutorService) executor).submit(task);
    }

    public void post(Runnable task) {
        mainHandler.post(task);
    }

    public Object fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public Object fromJsonToken(String json, TypeToken token) {
        return gson.fromJson(json, token.type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    /** The codec's adapter for a type, as a JsonTypeAdapter. */
    public JsonTypeAdapter getAdapter(TypeToken token) {
        // The adapter is looked up once here and captured by the returned wrapper, whose read and
        // write only delegate to it.
        TypeAdapter adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(token.type));
        return new JsonTypeAdapter() {
            @Override
            public Object read(JsonReader reader) throws IOException {
                return adapter.read(reader);
            }

            @Override
            public void write(JsonWriter writer, Object value) throws IOException {
                adapter.write(writer, value);
            }
        };
    }
}
