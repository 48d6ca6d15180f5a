package unnamed;

/** A unit of work handed on with a priority to a TypedHolder's executor. */
public interface TaskWork extends TaskRequest {
}
