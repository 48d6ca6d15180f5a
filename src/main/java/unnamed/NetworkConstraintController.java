/*
 * Represents one of five work constraints chosen by constraintType: 0 charging, 1 battery not low,
 * 2 connected network, 3 unmetered network, and any other value storage not low. Three overridden
 * hooks each switch on that same byte, so the kinds line up across them.
 */
package unnamed;

import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

public final class NetworkConstraintController extends AbstractFlowSource {
    public final byte constraintType;



    public NetworkConstraintController(LiveValueStore l , byte constraintType ) {
        super(l);
        this.constraintType = constraintType;
    }

    @Override
    public final boolean isConstrained(WorkSpec t) {
        switch(this.constraintType) {
            case 0: {
                return t.constraints.requiresCharging();
            }
            case 1: {
                return t.constraints.requiresBatteryNotLow();
            }
            case 2: {
                return t.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
            }
            case 3: {
                return t.constraints.getRequiredNetworkType() == NetworkType.UNMETERED;
            }
            default: {
                return t.constraints.requiresStorageNotLow();
            }
        }
    }

    @Override
    public final int getBufferSize() {
        switch(this.constraintType) {
            case 0: {
                return 6;
            }
            case 1: {
                return 5;
            }
            case 2: {
                return 7;
            }
            case 3: {
                return 7;
            }
            default: {
                return 9;
            }
        }
    }

    @Override
    public final boolean isReady(Object j) {
        switch(this.constraintType) {
            case 0: {
                return ((Boolean)j).booleanValue() ^ true;
            }
            case 1: {
                return ((Boolean)j).booleanValue() ^ true;
            }
            case 2: {
                NetworkState v0 = (NetworkState)j;
                // A connected, validated, unblocked state gives false here. The same state with
                // isMetered set still gives false here, but true under kind 3.
                return v0.isBlocked || !v0.isConnected || !v0.isValidated;
            }
            case 3: {
                NetworkState v0_2 = (NetworkState)j;
                return !v0_2.isConnected || v0_2.isMetered || v0_2.isBlocked;
            }
            default: {
                return ((Boolean)j).booleanValue() ^ true;
            }
        }
    }
}
