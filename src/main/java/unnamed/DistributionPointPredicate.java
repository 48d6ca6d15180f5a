package unnamed;

import java.util.function.Predicate;

import org.bouncycastle.asn1.x509.DistributionPointName;

/**
 * Elements that are not a DistributionPointName throw ClassCastException. Only full names pass.
 */
public final class DistributionPointPredicate implements Predicate {
    @Override
    public boolean test(Object obj) {
        DistributionPointName distributionPointName = (DistributionPointName) obj;

        return distributionPointName.getType() == DistributionPointName.FULL_NAME;
    }
}
