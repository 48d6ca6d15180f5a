package unnamed;

/**
 * Base of the callbacks that are told of changes and captures; each change notice does nothing
 * unless a subclass acts on it.
 */
public abstract class ExecutorBase {

    public void onItemRangeChanged(int positionStart, int itemCount) {
    }

    public void onItemChanged(int position) {
    }

    public void deliver(WorkResult result, int reason) {
    }

    public void dispatchCamera(int captureConfigId, CameraStateReader result) {
    }

    public void dispatchProtocol(int captureConfigId, ProtocolDispatcher failure) {
    }
}
