/*
 * Value key pairing a work spec id with a generation number; two keys are equal only when both
 * parts match.
 */
package unnamed;

public final class WorkGenerationalId {
    public final String workSpecId;
    public final int generation;

    public WorkGenerationalId(String workSpecId, int generation) {
        // Throws NullPointerException at once on a null id, so equals and hashCode can rely on a
        // non-null id.
        workSpecId.getClass();
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WorkGenerationalId)) return false;
        WorkGenerationalId that = (WorkGenerationalId) o;
        if (!java.util.Objects.equals(workSpecId, that.workSpecId)) return false;
        return generation == that.generation;
    }

    @Override
    public final int hashCode() {
        // For an id that hashes to h and a generation of 2, the result is 31 * h + 2.
        return 31 * workSpecId.hashCode() + Integer.hashCode(generation);
    }

    @Override
    public final String toString() {
        return "WorkGenerationalId(workSpecId=" + workSpecId + ", generation=" + generation + ")";
    }
}
