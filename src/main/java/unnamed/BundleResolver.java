/*
 * Maps Bundle.getState() to the name of the matching Bundle constant, for use as a label in log
 * messages.
 */
package unnamed;

import org.osgi.framework.Bundle;

/**
 * Names an OSGi bundle's state for log messages.
 */
public final class BundleResolver {

    public static String resolve(Bundle bundle) {
        switch (bundle.getState()) {
            case Bundle.UNINSTALLED:
                return "UNINSTALLED";
            case Bundle.INSTALLED:
                return "INSTALLED";
            case Bundle.RESOLVED:
                return "RESOLVED";
            case Bundle.STARTING:
                return "STARTING";
            case Bundle.STOPPING:
                return "STOPPING";
            case Bundle.ACTIVE:
                return "ACTIVE";
            // Any state outside the six constants, such as a combined bit mask, yields UNKNOWN
            // instead of throwing.
            default:
                return "UNKNOWN";
        }
    }
}
