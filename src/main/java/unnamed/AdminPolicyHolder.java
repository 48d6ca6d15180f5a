/*
 * Holds a DevicePolicyManager in a final field so it can be passed around as one object.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;

public final class AdminPolicyHolder {
    public final DevicePolicyManager policyManager;

    public AdminPolicyHolder(DevicePolicyManager policyManager) {
        this.policyManager = policyManager;
    }
}
