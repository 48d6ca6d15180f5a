/*
 * Network constraint tracker for WorkManager. It decides whether a work spec needs network
 * tracking, and for given constraints it builds a callback flow whose body receives the
 * constraints and this checker.
 */
package unnamed;

import android.net.ConnectivityManager;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class NetworkConstraintChecker implements FlowPublisher {

    public final ConnectivityManager connectivityManager;

    public NetworkConstraintChecker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    // Tracked when a network type other than NOT_REQUIRED is set.
    @Override
    public final boolean isConstrained(WorkSpec spec) {
        Constraints constraints = spec.constraints;
        return constraints.getRequiredNetworkType() != NetworkType.NOT_REQUIRED;
    }

    @Override
    public final Flow toFlow(Constraints constraints) {
        // callbackFlow is cold, so its body runs only once the returned flow is collected.
        return FlowKt.callbackFlow(new CallbackFlowBody(constraints, this, null, (byte) 8));
    }
}
