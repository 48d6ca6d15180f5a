package unnamed;

/** A view model kept in a store; clear() is called once when the store lets it go. */
public abstract class ManagedViewModel {
    protected void onCleared() {
    }

    public final void clear() {
        onCleared();
    }
}
