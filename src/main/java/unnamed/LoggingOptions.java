/*
 * Value object pairing a library name with a flag; equality, hashing and the text form are all
 * built from those two fields.
 */
package unnamed;

public final class LoggingOptions {
    public final String libraryName;
    public final boolean eventType;

    public LoggingOptions(String str, int i) {
        this.libraryName = str;
        // Any nonzero int sets the flag, so 1 and 5 build equal objects. A null name is accepted
        // here, but equals and hashCode then throw NullPointerException.
        this.eventType = i != 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof LoggingOptions) {
                LoggingOptions loggingOptions = (LoggingOptions) obj;
                if (this.libraryName.equals(loggingOptions.libraryName) && this.eventType == loggingOptions.eventType) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Mixes the name hash, a fixed constant and the flag using the multiplier 1000003. Equal
        // objects get equal hashes because equals compares the same two fields.
        return ((((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ 1231) * 1000003) ^ (this.eventType ? 1 : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("MLKitLoggingOptions{libraryName=");
        sb.append(this.libraryName);
        sb.append(", enableFirelog=");
        // The middle entry is printed as the literal true whatever the object holds, and the flag
        // is printed as 1 or 0.
        sb.append(true);
        sb.append(", firelogEventType=");
        return sb.append(this.eventType ? 1 : 0).append("}").toString();
    }
}
