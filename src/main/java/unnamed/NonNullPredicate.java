/*
 * Passes any non-null value; a non-null object that is not a DistributionPointName throws
 * ClassCastException.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Predicate;

import org.bouncycastle.asn1.x509.DistributionPointName;

public final class NonNullPredicate implements Predicate {

	@Override
	public final boolean test(Object obj) {
		return Objects.nonNull((DistributionPointName) obj);
	}
}
