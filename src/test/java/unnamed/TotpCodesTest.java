/*
 * Parses otpauth links with ShareTextFormatter and checks the one-time codes it formats. parse
 * yields the account, issuer, secret, algorithm, digits and period. decode turns the secret into
 * key bytes. format computes the code for a time given in milliseconds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An account read from a scanned otpauth link gives the RFC 6238 codes. */
@RunWith(RobolectricTestRunner.class)
public class TotpCodesTest {

    @Test
    public void scannedAccountGivesRfc6238Codes() {
        // The issuer is taken from the part of the label before the colon, and digits=8 sets the
        // code length.
        DeviceInfo sha1 = ShareTextFormatter.parse("otpauth://totp/ACME:alice?secret=GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ&digits=8");
        assertEquals("alice", sha1.accountName);
        assertEquals("ACME", sha1.issuer);
        byte[] key = ShareTextFormatter.decode(sha1.secret);
        // The link gives no period, yet parse supplies one. Times are in milliseconds, so 59_000
        // is 59 seconds.
        assertEquals("94287082", ShareTextFormatter.format(key, sha1.algorithm, sha1.digits, sha1.period, 59_000L));
        assertEquals("07081804", ShareTextFormatter.format(key, sha1.algorithm, sha1.digits, sha1.period, 1_111_111_109_000L));
        assertEquals("65353130", ShareTextFormatter.format(key, sha1.algorithm, sha1.digits, sha1.period, 20_000_000_000_000L));

        // This label has no colon, so the issuer comes from the issuer parameter, and
        // algorithm=SHA256 selects that hash.
        DeviceInfo sha256 = ShareTextFormatter.parse("otpauth://totp/bob?secret=GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZA====&algorithm=SHA256&digits=8&issuer=Shop");
        assertEquals("Shop", sha256.issuer);
        assertEquals("46119246", ShareTextFormatter.format(ShareTextFormatter.decode(sha256.secret), sha256.algorithm, sha256.digits, sha256.period, 59_000L));
    }
}
