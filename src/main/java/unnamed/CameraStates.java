package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a status and an error code to a {@link CombinedCameraState} and a {@link CameraError2}.
 */
public abstract class CameraStates {

    /**
     * Determines a state from the given status and error.
     *
     * @param status the current status
     * @param un     if set and an error is given, the state is pending open
     * @param error  the current camera error
     * @return the camera state, or null if none applies
     */
    public static CombinedCameraState stateFor(final TextLabel status, final boolean un,
                                               final CameraError2 error) {
        // This check runs first, so a set flag with a non-null error gives PENDING_OPEN whatever
        // the status is.
        if (un && error != null) {
            return new CombinedCameraState(CameraState2.PENDING_OPEN, error);
        }
        if (Intrinsics.areEqual(status, ClosingState.INSTANCE)) {
            return new CombinedCameraState(CameraState2.CLOSING, error);
        }
        if (Intrinsics.areEqual(status, GraphStoppedStatus.GRAPH_STOPPED)) {
            return new CombinedCameraState(CameraState2.CLOSED, error);
        }
        // Null is returned when the status matches neither state and the flag/error pair does not
        // apply.
        return null;
    }

    /**
     * Creates a {@link CombinedCameraState} from the given {@link CameraStatus}.
     *
     * @param state the camera status
     * @return a new {@link CombinedCameraState}
     */
    public static CombinedCameraState stateFromStatus(final CameraStatus state) {
        int dyadSide = state.errorCode;
        boolean isOpening = state.opening;
        // Codes 6, 1, 2 and 4, or an opening status, lead to an opening-type state. Every other
        // code gives CLOSING below.
        if (dyadSide == 6 || dyadSide == 1 || dyadSide == 2 || dyadSide == 4 || isOpening) {
            CameraError2 error;
            // When opening with a code outside that set, the error is always CameraError2(3) and
            // errorFromCode is not used.
            if (isOpening && dyadSide != 6 && dyadSide != 1 && dyadSide != 2 && dyadSide != 4) {
                error = new CameraError2(3);
            } else {
                error = errorFromCode(dyadSide);
            }
            // The opening flag gives OPENING. Without it, only the four listed codes reach here,
            // and they give PENDING_OPEN.
            CameraState2 camState = isOpening ? CameraState2.OPENING : CameraState2.PENDING_OPEN;
            return new CombinedCameraState(camState, error);
        }
        // The error is null for a code errorFromCode does not know, so callers must handle a null
        // error.
        return new CombinedCameraState(CameraState2.CLOSING, errorFromCode(dyadSide));
    }

    /**
     * Maps an error code to a {@link CameraError2}, or returns null for an unknown code.
     */
    public static CameraError2 errorFromCode(int dyadSide) {
        // Several codes share a result: 0, 5, 7, 8, 11, 12 and 13 all give 6, and 1 and 6 both
        // give 2.
        switch (dyadSide) {
            case 0:
                return new CameraError2(6);
            case 1:
                return new CameraError2(2);
            case 2:
                return new CameraError2(1);
            case 3:
                return new CameraError2(5);
            case 4:
                return new CameraError2(3);
            case 5:
                return new CameraError2(6);
            case 6:
                return new CameraError2(2);
            case 7:
            case 8:
                return new CameraError2(6);
            case 9:
                return new CameraError2(4);
            case 10:
                return new CameraError2(7);
            case 11:
            case 12:
            case 13:
                return new CameraError2(6);
            default:
                // An unknown code is logged and yields null instead of throwing.
                Logger5.warn("Unexpected CameraError: ".concat(CameraError.nameOf(dyadSide)));
                return null;
        }
    }

}
