/*
 * Holds the last camera error as a value: equality compares the wrapped error, the hash uses its
 * code, and the text form wraps it in Error(...).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CameraErrorState implements ErrorStateContract {
    public final CameraError state;

    public CameraErrorState(CameraError lastCameraError) {
        state = lastCameraError;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CameraErrorState)) {
            return false;
        }
        CameraErrorState that = (CameraErrorState) o;
        // Intrinsics.areEqual treats two null states as equal.
        if (!Intrinsics.areEqual(state, that.state)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CameraError state = this.state;
        // A null state hashes to 0; otherwise only the code field feeds the hash.
        return state != null ? Integer.hashCode(state.code) : 0;
    }

    @Override
    public final String toString() {
        return "Error(lastCameraError=" + state + ")";
    }
}
