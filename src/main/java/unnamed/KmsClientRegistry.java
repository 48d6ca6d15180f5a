package unnamed;

import com.google.crypto.tink.integration.android.AndroidKeystoreKmsClient;

import java.security.GeneralSecurityException;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class KmsClientRegistry
{
    public static final CopyOnWriteArrayList<AndroidKeystoreKmsClient> clients = new CopyOnWriteArrayList<>();

    /**
     * Returns the first registered client that supports the given key URI.
     */
    public static AndroidKeystoreKmsClient getClient(String str) throws GeneralSecurityException {
        for (AndroidKeystoreKmsClient kmsClient : clients) {
            boolean supported;
            // A client bound to a key supports only that key's URI
            synchronized (kmsClient) {
                supported = kmsClient.doesSupport(str);
            }
            if (supported) {
                return kmsClient;
            }
        }
        throw new GeneralSecurityException(CommonUtils.concat("No KMS client does support: ", str));
    }
}
