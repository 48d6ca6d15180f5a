/*
 * Holds one camera's status state and runs a background task for it from construction until close.
 * The constructor builds its own scope from the supervisor's context. It then creates a status
 * holder that starts idle, a status channel with a read-only view of each, and a status flow, and
 * launches the monitoring task in that scope last. close() cancels that task and then the scope,
 * and only its first call has any effect.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

public final class CameraStatusMonitor implements AutoCloseable {
    public final StatusHolderView statusFlowReader;
    public final StatusEventView statusReceiver;
    public final MutableStatusHolder statusFlow;
    public final AsyncStream cameraStatusFlow;
    public final VolatileFlag closeState;
    public final RequestConfig scope;
    public final StatusEventChannel statusChannel;
    public final String cameraId;
    public final CameraManager cameraManager;
    public final ScopeHandle monitorScope;
    public final ExecutorHost monitorJob;

    public CameraStatusMonitor(final CameraManagerProvider cameraManager,
                               final RequestConfig supervisorScope,
                               final String cameraId,
                               final ScopeErrorHandler scopeExceptionHandler) {
        this.scope = supervisorScope;
        this.cameraId = cameraId;
        this.cameraManager = (CameraManager) cameraManager.get();
        // The new scope layers a fixed label and the supplied error handler, wrapped in
        // IgnoreErrorHandler, on top of the supervisor's context.
        monitorScope = Scopes.create(
                ContextElements.plus(
                        new IgnoreErrorHandler(scopeExceptionHandler),
                        ContextElements.plus(
                                supervisorScope.context,
                                new ScopeLabel("CXCP-CameraStatusMonitor")
                        )
                )
        );
        closeState = ValueFactory.ofBoolean(false);
        statusFlow = StateHolders.create(IdleStatus.INSTANCE);
        statusFlowReader = new StatusHolderView(statusFlow);
        statusChannel = EventChannels.create(0, 0, OverflowMode.SUSPEND);
        statusReceiver = new StatusEventView(statusChannel);
        cameraStatusFlow = FlowFactory.create(new SourceSubscriber(this, null, (byte) 2));
        // Launched last because the helper is given this object, so every other field is already
        // assigned before the task starts.
        monitorJob = TaskLauncher.launch(
                monitorScope,
                null,
                null,
                new StatusMonitorHelper(this, null, (byte) 1),
                3
        );
    }

    @Override
    public final void close() {
        final VolatileFlag closeState = this.closeState;
        // Compare-and-set from 0 to 1 lets exactly one caller, even among racing threads, go on to
        // cancel; every later call returns at once.
        if (!VolatileFlag.STATE_UPDATER.compareAndSet(closeState, 0, 1)) {
            return;
        }
        monitorJob.cancel(null);
        Scopes.cancel(monitorScope);
    }
}
