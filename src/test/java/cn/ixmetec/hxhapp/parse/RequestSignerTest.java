/*
 * Checks that RequestSigner adds signing fields to a request parameter map and that the signature
 * verifies against the public key it attaches. The verifies helper rebuilds the signed text on its
 * own terms: keys sorted, signature and sessionToken skipped, and pairs joined as key=value with
 * '&'. It then checks that text with SHA256withRSA. Each test clears the static singleton so
 * getInstance builds a new signer, which lets the second test show the device id survives a
 * rebuild.
 */
package cn.ixmetec.hxhapp.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.Base64;

import hxh.stubs.keystore.AndroidKeyStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestSignerTest {
    private Context context;

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        context = RuntimeEnvironment.getApplication();
        // Clearing the singleton makes every test obtain its signer through getInstance from
        // scratch.
        RequestSigner.instance = null;
    }

    private static boolean verifies(Map<String, Object> signed) throws Exception {
        StringBuilder payload = new StringBuilder();
        // A TreeMap gives sorted key order, so count comes before teamId, matching the order the
        // signer is expected to sign in.
        for (Map.Entry<String, Object> e : new TreeMap<>(signed).entrySet()) {
            if (e.getKey().equals("signature") || e.getKey().equals("sessionToken")) {
                continue;
            }
            if (payload.length() > 0) {
                payload.append('&');
            }
            payload.append(e.getKey()).append('=').append(e.getValue());
        }
        String pem = (String) signed.get("publicKey");
        // Removes the PEM armour lines, leaving the Base64 body of the X.509-encoded public key.
        String b64 = pem.replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "").trim();
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(b64, Base64.DEFAULT)));
        Signature sig = Signature.getInstance("SHA256withRSA");
        sig.initVerify(key);
        sig.update(payload.toString().getBytes(StandardCharsets.UTF_8));
        return sig.verify(Base64.decode((String) signed.get("signature"), Base64.DEFAULT));
    }

    @Test
    public void attachSignatureSignsSortedParamsExceptSessionToken() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("teamId", "t1");
        params.put("count", 3);
        params.put("sessionToken", "r:abc");
        RequestSigner.attachSignature(context, params);

        assertEquals("t1", params.get("teamId"));
        assertEquals("SHA256withRSA", params.get("sigAlgo"));
        assertNotNull(params.get("nonce"));
        assertNotNull(params.get("timestamp"));
        assertEquals(RequestSigner.instance.getDeviceId(), params.get("deviceId"));
        assertTrue(verifies(params));

        // sessionToken is outside the signed text, so replacing it keeps the signature valid,
        // while changing teamId breaks it.
        params.put("sessionToken", "r:other");
        assertTrue(verifies(params));
        params.put("teamId", "t2");
        assertFalse(verifies(params));
    }

    @Test
    public void eachRequestGetsAFreshNonceAndTheDeviceIdIsKept() {
        // signRequest accepts null as well as an empty map, and both results carry a nonce.
        Map<String, Object> first = RequestSigner.getInstance(context).signRequest(null);
        Map<String, Object> second = RequestSigner.getInstance(context).signRequest(new HashMap<>());
        assertFalse(first.get("nonce").equals(second.get("nonce")));

        String deviceId = RequestSigner.instance.getDeviceId();
        // Dropping the singleton and fetching again shows the device id is reloaded rather than
        // regenerated.
        RequestSigner.instance = null;
        assertEquals(deviceId, RequestSigner.getInstance(context).getDeviceId());
    }
}
