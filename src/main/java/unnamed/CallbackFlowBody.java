/*
 * Builds a NetworkRequest from the work's constraints, registers a callback on the checker's
 * ConnectivityManager that turns network events into constraint states on the producer, and
 * suspends in awaitClose until the flow is no longer collected, then unregisters the callback.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.ConstraintsState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * The body of a flow, chosen by kind: 8 follows the network the work's constraints ask for through
 * a ConnectivityManager callback, sending met when a matching network is there and not met when it
 * is lost, until the flow is no longer collected.
 */
public final class CallbackFlowBody implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final Continuation continuation;
    public final byte kind;

    public CallbackFlowBody(Object first, Object second, Continuation continuation, byte kind) {
        this.first = first;
        this.second = second;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Constraints constraints = (Constraints) this.first;
        ConnectivityManager connectivityManager = ((NetworkConstraintChecker) this.second).connectivityManager;
        ProducerScope producer = (ProducerScope) scope;
        // The internet capability is always required; only the two network types below add a
        // second capability.
        NetworkRequest.Builder request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // UNMETERED also needs a not-metered network and NOT_ROAMING a not-roaming one; any other
        // required type matches any network with internet.
        if (constraints.getRequiredNetworkType() == NetworkType.UNMETERED) {
            request.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        } else if (constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING) {
            request.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
        }
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                // Each capability change on a matching network sends met again, so the same state
                // can be sent several times in a row.
                producer.offer(ConstraintsState.ConstraintsMet.INSTANCE);
            }

            @Override
            public void onLost(Network network) {
                // Any matching network being lost sends not met at once.
                producer.offer(new ConstraintsState.ConstraintsNotMet(7));
            }
        };
        // The callback is registered before awaitClose suspends, so no event is missed between
        // registering and waiting.
        connectivityManager.registerNetworkCallback(request.build(), callback);
        // awaitClose suspends until the channel is closed or the collector cancels, then runs the
        // block, which unregisters the callback so it doesn't outlive the flow.
        return ProduceKt.awaitClose(producer, () -> {
            connectivityManager.unregisterNetworkCallback(callback);
            return Unit.INSTANCE;
        }, (Continuation) continuation);
    }
}
