package unnamed;

import java.security.GeneralSecurityException;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class KmsClientRegistry
{
    public static final CopyOnWriteArrayList<KeystoreClient> clients = new CopyOnWriteArrayList<>();

    /**
     * Returns the first registered client that supports the given key URI.
     */
    public static KeystoreClient getClient(String str) throws GeneralSecurityException {
        for (KeystoreClient kmsClient : clients) {
            boolean supported;
            // A client supports only Android Keystore key URIs
            synchronized (kmsClient) {
                supported = str.toLowerCase(Locale.US).startsWith("android-keystore://");
            }
            if (supported) {
                return kmsClient;
            }
        }
        throw new GeneralSecurityException(CommonUtils.concat("No KMS client does support: ", str));
    }
}
