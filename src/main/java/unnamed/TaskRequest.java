package unnamed;

/** A request for a piece of work handed to a TypedHolder's executor. */
public interface TaskRequest {
}
