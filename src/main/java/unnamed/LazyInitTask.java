/*
 * Bundles one of three deferred jobs behind Producer.produce, and the constructor used picks which
 * one. Kind 0 builds an AppComponent from a context, a thread config, the environment's lazily
 * held camera pipe and other parts. Kind 1 creates a CameraPipeInstance on the application context
 * and the thread config's executor. Kind 2 moves a running work item into a foreground service and
 * posts its notification. The three untyped slots hold different types for each kind and are cast
 * back in produce, so each branch relies on the exact objects its own constructor stored.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import androidx.work.ForegroundInfo;
import androidx.work.Logger;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;
import androidx.work.impl.utils.WakeLocks;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.CoroutineDispatcher;

public final class LazyInitTask implements Producer {
    /**
     * Only the constructors set this, to 0, 1 or 2. produce treats every value other than 0 and 1
     * as kind 2.
     */
    public final byte kind;
    public final Context context;
    /**
     * Holds a ThreadConfig for kinds 0 and 1 and a ForegroundUpdater for kind 2.
     */
    public final Object first;
    /**
     * Holds a CameraPipeEnvironment for kind 0, a CameraPipeProvider for kind 1 and a UUID for
     * kind 2.
     */
    public final Object second;
    /**
     * Holds PoiSheetRows for kind 0, a DurationUtil for kind 1 and a ForegroundInfo for kind 2.
     */
    public final Object third;

    public LazyInitTask(Context context, ThreadConfig threadConfig, CameraPipeEnvironment environment, PoiSheetRows poiSheetRows) {
        this.kind = (byte) 0;
        this.context = context;
        this.first = threadConfig;
        this.second = environment;
        this.third = poiSheetRows;
    }

    public LazyInitTask(CameraPipeProvider provider, Context context, ThreadConfig threadConfig, DurationUtil timing) {
        this.kind = (byte) 1;
        this.second = provider;
        this.context = context;
        this.first = threadConfig;
        this.third = timing;
    }

    public LazyInitTask(ForegroundUpdater updater, UUID uuid, ForegroundInfo foregroundNotification, Context context) {
        this.kind = (byte) 2;
        this.first = updater;
        this.second = uuid;
        this.third = foregroundNotification;
        this.context = context;
    }

    @Override
    public final Object produce() {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                ThreadConfig threadConfig = (ThreadConfig) this.first;
                CameraPipeEnvironment environment = (CameraPipeEnvironment) this.second;
                PoiSheetRows poiSheetRows = (PoiSheetRows) this.third;
                Trace.beginSection("");
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // Getting the Lazy's value creates the camera pipe on first use and reuses it
                // afterwards, so that cost can fall inside this timed section.
                CameraPipeInstance cameraPipe = (CameraPipeInstance) ((Lazy) environment.cameraPipe).getValue();
                CameraComponents components = environment.components;
                EnvironmentSettings settings = environment.settings;
                // The builder carries all six inputs into the AppComponent constructor, with
                // poiSheetRows stored as its scope.
                AppComponentBuilder builder = new AppComponentBuilder();
                builder.context = context;
                builder.threadConfig = threadConfig;
                builder.cameraPipe = cameraPipe;
                builder.scope = poiSheetRows;
                builder.components = components;
                builder.settings = settings;
                AppComponent appComponent = new AppComponent(builder);
                // Level 3 is Log.DEBUG. The elapsed time is the difference of two
                // elapsedRealtimeNanos readings turned into a Duration. For example, a start of
                // 1,000,000 and an end of 4,000,000 give 3 ms.
                if (Log.isLoggable("", 3)) {
                    Object[] args = new Object[1];
                    long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
                    int defaultValue = DurationUtil.DEFAULT_VALUE;
                    args[0] = DurationUtil.format(DurationKt.toDuration(elapsedRealtimeNanos1 - elapsedRealtimeNanos, DurationUnit.NANOSECONDS));
                    String.format(null, "", Arrays.copyOf(args, 1));
                }
                // Must pair with the beginSection at the start of this branch, on the same thread,
                // before the component is returned.
                Trace.endSection();
                return appComponent;
            case 1:
                CameraPipeProvider provider = (CameraPipeProvider) this.second;
                Context context2 = this.context;
                ThreadConfig threadConfig2 = (ThreadConfig) this.first;
                DurationUtil timing = (DurationUtil) this.third;
                // The finally block ends the "Create CameraPipe" trace section even if creating
                // the pipe throws, so begin and end stay balanced.
                try {
                    Trace.beginSection("Create CameraPipe");
                    long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
                    // The pipe is given the application context rather than the context that was
                    // passed in, which may be shorter-lived.
                    Context resolvedContext = context2.getApplicationContext();
                    Executor executor = threadConfig2.executor;
                    // The thread config's executor is wrapped as a coroutine dispatcher so
                    // PipeThreads can run its work there.
                    CoroutineDispatcher dispatcher = ExecutorAdapters.fromExecutor(executor);
                    PipeThreads pipeThreads = new PipeThreads(dispatcher, 119);
                    PoiSheetRows poiSheetRows2 = provider.scope;
                    // Both fields of the provider's scope must already hold these exact types, or
                    // the casts throw ClassCastException.
                    CompositeStateCallback compositeStateCallback = (CompositeStateCallback) poiSheetRows2.stateCallback;
                    CameraStateStore stateStore = (CameraStateStore) poiSheetRows2.stateStore;
                    // The composite callback placed in this config forwards each device event to
                    // every callback in its holder's list.
                    CameraBackendConfig backendConfig = new CameraBackendConfig(compositeStateCallback, stateStore, timing, 8);
                    PipeOptions pipeOptions = new PipeOptions();
                    CameraPipeInstance cameraPipeInstance = CameraPipeFactory.create(new CameraPipeConfig(resolvedContext, pipeThreads, backendConfig, pipeOptions));
                    if (Log.isLoggable("", 3)) {
                        Object[] objArr = new Object[1];
                        long elapsedRealtimeNanos3 = SystemClock.elapsedRealtimeNanos();
                        int i = DurationUtil.DEFAULT_VALUE;
                        objArr[0] = DurationUtil.format(DurationKt.toDuration(elapsedRealtimeNanos3 - elapsedRealtimeNanos2, DurationUnit.NANOSECONDS));
                        String.format(null, "", Arrays.copyOf(objArr, 1));
                    }
                    return cameraPipeInstance;
                } finally {
                    Trace.endSection();
                }
            // Kind 2 runs when a work item asks to be promoted to a foreground service with the
            // given notification.
            default:
                ForegroundUpdater updater = (ForegroundUpdater) this.first;
                UUID uuid = (UUID) this.second;
                ForegroundInfo foregroundNotification = (ForegroundInfo) this.third;
                Context context3 = this.context;
                String uuid2 = uuid.toString();
                // The lookup uses the UUID's string form. A missing spec or one in a finished
                // state skips all of the work below and goes to ErrorReporter.fail.
                WorkSpec workSpec = updater.workSpecs.getWorkSpec(uuid2);
                if (workSpec != null && !workSpec.state.isFinished()) {
                    WorkProcessor processor = updater.processor;
                    // processor.lock guards runners, foregroundWorkers and wakeLock together.
                    // Holding it makes the move from runners into foregroundWorkers atomic for
                    // anyone else who takes the same lock.
                    synchronized (processor.lock) {
                        Logger.get();
                        // remove returns null when this processor has no runner under that id. In
                        // that case nothing is moved and no service is started here, but the
                        // ACTION_NOTIFY intent below is still sent.
                        WorkRunner runner = (WorkRunner) processor.runners.remove(uuid2);
                        if (runner != null) {
                            // One wake lock is created and acquired lazily, on the first
                            // promotion, and later promoted workers share it.
                            if (processor.wakeLock == null) {
                                processor.wakeLock = WakeLocks.newWakeLock(processor.appContext, "ProcessorForegroundLck");
                                processor.wakeLock.acquire();
                            }
                            processor.foregroundWorkers.put(uuid2, runner);
                            // The start intent carries the runner's generational id and the
                            // notification, so the foreground service can bind the notification to
                            // that work item.
                            processor.appContext.startForegroundService(SystemForegroundDispatcher.createStartForegroundIntent(processor.appContext, WorkSpecKt.generationalId(runner.workSpec), foregroundNotification));
                        }
                    }
                    // After the lock is released, ACTION_NOTIFY goes to SystemForegroundService
                    // with the notification id, service type, notification, work spec id and
                    // generation, so the service can show or update that notification.
                    WorkGenerationalId convert = ModelConverter.convert(workSpec);
                    String str = Logger.tagWithPrefix("SystemFgDispatcher");
                    Intent intent = new Intent(context3, SystemForegroundService.class);
                    intent.setAction("ACTION_NOTIFY");
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundNotification.getNotificationId());
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundNotification.getForegroundServiceType());
                    intent.putExtra("KEY_NOTIFICATION", foregroundNotification.getNotification());
                    intent.putExtra("KEY_WORKSPEC_ID", convert.workSpecId);
                    intent.putExtra("KEY_GENERATION", convert.generation);
                    context3.startService(intent);
                    return null;
                }
                // The message states the rule this path enforces: setForegroundAsync must finish
                // before the worker returns a Result.
                ErrorReporter.fail("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                return null;
        }
    }
}
