/*
 * Holds five immutable limits for an event store and gives them value semantics. equals compares
 * all five fields, hashCode mixes them in a fixed order, and toString prints them by name. DEFAULT
 * is built once in the static initializer and can be shared because every field is final.
 */
package unnamed;

public final class EventStoreConfig {
    public static final EventStoreConfig DEFAULT;

    static {
        // In argument order: 10485760 bytes is 10 × 1024 × 1024, 200 is the load batch size, 10000
        // is the critical-section timeout in milliseconds, 604800000 is 7 × 24 × 3600 × 1000, and
        // 81920 is 80 × 1024 bytes per row.
        DEFAULT = new EventStoreConfig(10485760L, 200, 10000, 604800000L, 81920);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventStoreConfig) {
            EventStoreConfig eventStoreConfig = (EventStoreConfig) obj;
            return this.maxStorageSizeInBytes == eventStoreConfig.maxStorageSizeInBytes && this.loadBatchSize == eventStoreConfig.loadBatchSize && this.criticalSectionEnterTimeoutMs == eventStoreConfig.criticalSectionEnterTimeoutMs && this.eventCleanUpAge == eventStoreConfig.eventCleanUpAge && this.maxBlobByteSizePerRow == eventStoreConfig.maxBlobByteSizePerRow;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by xoring its high and low 32 bits. The running value is
        // then multiplied by 1000003 and xored with the next field, so configs that are equal by
        // equals always hash equally.
        int i = ((int) (this.maxStorageSizeInBytes ^ (this.maxStorageSizeInBytes >>> 32))) ^ 1000003;
        return (((((((i * 1000003) ^ this.loadBatchSize) * 1000003) ^ this.criticalSectionEnterTimeoutMs) * 1000003) ^ ((int) ((this.eventCleanUpAge >>> 32) ^ this.eventCleanUpAge))) * 1000003) ^ this.maxBlobByteSizePerRow;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=");
        sb.append(this.maxStorageSizeInBytes);
        sb.append(", loadBatchSize=");
        sb.append(this.loadBatchSize);
        sb.append(", criticalSectionEnterTimeoutMs=");
        sb.append(this.criticalSectionEnterTimeoutMs);
        sb.append(", eventCleanUpAge=");
        sb.append(this.eventCleanUpAge);
        sb.append(", maxBlobByteSizePerRow=");
        return sb.append(this.maxBlobByteSizePerRow).append("}").toString();
    }

    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

}
