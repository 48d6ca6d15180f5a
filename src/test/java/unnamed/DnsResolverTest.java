/*
 * Checks the two DNS lookups: the kit-backed resolver with an empty service holder, and the system
 * resolver on a local name and an unresolvable one.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.UnknownHostException;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DnsResolverTest {

    @Test
    public void kitResolverRejectsEmptyHostsAndAnswersNullWithoutTheKitsDnsService() throws Exception {
        HuaweiDnsResolver resolver = new HuaweiDnsResolver();
        resolver.resolverHolder = new DnsServiceRef();
        // An empty host raises UnknownHostException, while a real name with the empty holder
        // answers null instead of throwing.
        assertThrows(UnknownHostException.class, () -> resolver.lookup(""));
        assertNull(resolver.lookup("localhost"));
    }

    @Test
    public void systemResolverFindsLocalhostAndFailsOnAnUnknownHost() {
        assertFalse(SystemDnsResolver.INSTANCE.lookup("localhost").isEmpty());
        // The .invalid top-level domain is reserved and never resolves, so this lookup must fail.
        assertThrows(UnknownHostException.class, () -> SystemDnsResolver.INSTANCE.lookup("no-such-host.invalid"));
    }
}
