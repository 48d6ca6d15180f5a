package unnamed;

import androidx.work.Constraints;
import androidx.work.impl.model.WorkSpec;

import kotlinx.coroutines.flow.Flow;

/**
 * A WorkManager constraint that a work spec may carry, and a flow of whether the device meets it.
 */
public interface FlowPublisher {
    Flow toFlow(Constraints constraints);

    boolean isConstrained(WorkSpec spec);
}
