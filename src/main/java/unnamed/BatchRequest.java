package unnamed;

import java.util.ArrayList;

/** Server requests sent together, and who is told when the whole batch is done. */
public final class BatchRequest {
    public final ArrayList<ServerRequest> requests = new ArrayList<>();
    public final ArrayList<CompletionCallback2> callbacks = new ArrayList<>();
}
