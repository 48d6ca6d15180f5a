package unnamed;

import java.util.function.Predicate;

import org.apache.poi.poifs.crypt.dsig.services.TSPTimeStampService;
import org.bouncycastle.asn1.x509.DistributionPointName;

/**
 * Elements that are not a DistributionPointName throw ClassCastException. The decision is left to
 * TSPTimeStampService.b.
 */
public final class DistributionPointPredicate implements Predicate {
    @Override
    public boolean test(Object obj) {
        DistributionPointName distributionPointName = (DistributionPointName) obj;

        return TSPTimeStampService.b(distributionPointName);
    }
}
