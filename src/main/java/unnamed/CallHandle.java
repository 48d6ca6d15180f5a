package unnamed;

/** The call handed to HttpCall.onFailure with its IOException. */
public final class CallHandle {
}
