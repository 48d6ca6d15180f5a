package unnamed;

/** Takes the entries of a map one by one (TaskRunnable5 kind 8 through MemberHost.applyEntry). */
public interface RecordTarget {
    void put(Object key, Object value);
}
