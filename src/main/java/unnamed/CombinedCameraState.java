/*
 * Immutable value that pairs a camera state with an optional error, with equality, hashing and
 * text output over both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CombinedCameraState {
    public final CameraState2 state;
    public final CameraError2 error;

    public CombinedCameraState(CameraState2 state, CameraError2 error) {
        this.state = state;
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CombinedCameraState)) return false;
        CombinedCameraState combinedState = (CombinedCameraState) other;
        // The state is compared by reference, so it matches only the very same object. The error
        // uses a null-tolerant equals.
        if (this.state != combinedState.state) return false;
        return Intrinsics.areEqual(this.error, combinedState.error);
    }

    @Override
    public final int hashCode() {
        // The state must be non-null here, or this throws. A null error adds 0: a state hash of 5
        // with no error gives 31 * 5 + 0 = 155.
        int stateHash = this.state.hashCode();
        int errorHash = error == null ? 0 : error.hashCode();
        return 31 * stateHash + errorHash;
    }

    @Override
    public final String toString() {
        return "CombinedCameraState(state=" + state + ", error=" + error + ")";
    }
}
