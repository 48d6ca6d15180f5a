package unnamed;

/** A logged error report: the error code that ErrorCodeEncoder writes. */
public final class ServiceManager {
    public final Integer errorCode;

    public ServiceManager(Integer errorCode) {
        this.errorCode = errorCode;
    }
}
