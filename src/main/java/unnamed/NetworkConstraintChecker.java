package unnamed;

import android.net.ConnectivityManager;

public final class NetworkConstraintChecker implements yc1 {

    public final ConnectivityManager connectivityManager;

    public NetworkConstraintChecker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    // Tracked when a network request or a network type other than NOT_REQUIRED is set.
    @Override
    public final boolean b(gl5 spec) {
        nd1 constraints = spec.j;
        return constraints.a() != null || constraints.a != mk3.NOT_REQUIRED;
    }

    @Override
    public final wq0 a(nd1 constraints) {
        return sg7.a(new mr0(constraints, this, null, (byte) 8));
    }
}
