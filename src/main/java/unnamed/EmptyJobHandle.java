package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

/** A job with no body of its own, completed or cancelled from outside; a child of parent when given. */
public class EmptyJobHandle extends JobImpl {

    public EmptyJobHandle(Job parent) {
        super(parent);
    }
}
