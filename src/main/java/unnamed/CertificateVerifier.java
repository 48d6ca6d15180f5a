/*
 * Cleans a certificate chain by reflectively calling a stored method on a stored target, passing
 * the chain as an X509Certificate array, the fixed string "RSA" and the caller's string. An
 * exception thrown inside that method comes back unchecked as SSLPeerUnverifiedException with the
 * original as cause; an access failure is reported to Logger5 and yields null.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertificateVerifier extends CertificateChainFilter {
    public final Object target;
    public final Method method;

    public CertificateVerifier(Object obj, Method method) {
        this.target = obj;
        this.method = method;
    }

    @Override
    public final List cleanCertificateChain(String str, List list) {
        try {
            // The reflected method must take exactly these three arguments in this order.
            Object[] objArr = new Object[]{(X509Certificate[]) list.toArray(new X509Certificate[list.size()]), "RSA", str};
            return (List) this.method.invoke(this.target, objArr);
        } catch (InvocationTargetException e) {
            SSLPeerUnverifiedException sSLPeerUnverifiedException = new SSLPeerUnverifiedException(e.getMessage());
            sSLPeerUnverifiedException.initCause(e);
            // sneakyThrow throws by itself, so the outer throw only satisfies the compiler.
            throw sneakyThrow(sSLPeerUnverifiedException);
        } catch (IllegalAccessException e2) {
            Logger5.report(e2);
            return null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // All instances are equal to each other and hash to 0, whatever their target or method.
        return obj instanceof CertificateVerifier;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
