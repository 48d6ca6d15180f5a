/*
 * A process-wide client that queues IPC requests on its current connection object. getInstance
 * lazily creates the single shared instance backed by a one-thread scheduled executor. sendMessage
 * hands each request to the connection and swaps in a fresh connection when the current one
 * refuses it.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class MessengerIpcClient {
    public static MessengerIpcClient instance;
    public Object connection;
    public final Object executor;
    public final Object appContext;
    public int state;

    public MessengerIpcClient(Context context, ScheduledExecutorService scheduledExecutorService) {
        this.connection = new IpcConnection(this);
        this.state = 1;
        this.executor = scheduledExecutorService;
        this.appContext = context.getApplicationContext();
    }

    /**
     * The method is synchronized, so concurrent first calls create one instance. Only the first
     * caller's context is used, and contexts passed later are ignored.
     */
    public static synchronized MessengerIpcClient getInstance(Context context) {
        if (instance == null) {
            instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
        }
        return instance;
    }

    public synchronized CallbackHolder sendMessage(IpcRequest ipcRequest) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            int length = String.valueOf(ipcRequest).length() + 9;
            new StringBuilder(length);
        }
        // When the current connection refuses the request, a new connection replaces it and
        // receives the request, so later sends go to the new one.
        if (!((IpcConnection) this.connection).enqueue(ipcRequest)) {
            IpcConnection ipcConnection = new IpcConnection(this);
            this.connection = ipcConnection;
            ipcConnection.enqueue(ipcRequest);
        }
        // The caller gets the task of the request's completion holder rather than a direct result.
        return ipcRequest.completion.task;
    }

    /**
     * This constructor stores a resolver, a task source and an execution context in the same
     * Object-typed fields, so code that reads them must know which constructor built the instance.
     */
    public MessengerIpcClient(int i, TaskSource taskSource, ExecutionContext executionContext, Resolver resolver) {
        this.appContext = resolver;
        this.state = i;
        this.executor = taskSource;
        this.connection = executionContext;
    }
}
