package unnamed;

public abstract class SegmentUtils {
    public static final QueueSegment asSegment(Object obj) {
        if (obj != SegmentSymbols.SENTINEL) {
            return (QueueSegment) obj;
        }
        Logger5.error("Does not contain segment");
        return null;
    }

    public static final boolean isSentinel(Object obj) {
        return obj == SegmentSymbols.SENTINEL;
    }
}
