package unnamed;

public final class SettableValueFuture extends SettableFutureBase {
    @Override
    public final boolean failInternal(Throwable failure) {
        throw null;
    }

    public final boolean completeWithValue(Object value) {
        Object cachedValue = value;
        if(cachedValue == null) { cachedValue = SettableFutureBase.NULL_VALUE ; }
        if(SettableFutureBase.atomicHelper.casValue(this, null, cachedValue)) {
            SettableFutureBase.complete(this);
            return true;
        }
        return false;
    }
}
