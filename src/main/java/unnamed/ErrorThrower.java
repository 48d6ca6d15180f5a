/*
 * Holds static helpers that each build a message and throw, plus one singleton that implements
 * three unrelated callbacks: an empty-result factory, a package-part constructor that produces
 * XWPFNumbering parts, and an OkHttp Dns lookup. Checked exceptions such as IOException and
 * SSLPeerUnverifiedException are raised through sneakyThrow, so those helpers need no throws
 * clause. Each message is formed by appending the arguments to the given prefix. For example,
 * throwDimensionMismatch(3, 4, "size ") throws IllegalArgumentException("size 3x4").
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipException;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Dns;

import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.ooxml.POIXMLRelation;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.xwpf.usermodel.XWPFNumbering;

public final class ErrorThrower implements POIXMLRelation.PackagePartConstructor, EmptyResultFactory, Dns {
    public static final ErrorThrower INSTANCE;

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwUnknownParcelableId(int i) {
        StringBuilder sb = new StringBuilder("Unknown SafeParcelable id=");
        sb.append(i);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwDimensionMismatch(int i, int i2, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append('x');
        sb.append(i2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwNullSubfield(int i, Object obj) {
        // A null obj makes toString() throw NullPointerException before the IllegalStateException
        // is built.
        String str = "Source subfield " + i + " is present but null: " + obj.toString();
        throw new IllegalStateException(str);
    }

    public static void throwStateWithIndex(int i, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwArgumentWithBuilder(int i, StringBuilder sb) {
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwArgumentWithLong(long j, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(j);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwStateWithPair(Object obj, Object obj2, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIOExceptionWithValue(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        // sneakyThrow never returns. The throw keyword only tells the compiler that this method
        // ends here.
        throw sneakyThrow(new IOException(sb.toString()));
    }

    public static void throwZipException(String str) throws ZipException {
        throw new ZipException(str);
    }

    public static void throwEmptyState() {
        throw new IllegalStateException();
    }

    public static void throwArgumentWithChar(int i, String str) {
        StringBuilder sb = new StringBuilder(str);
        // The int is appended as a character, so 65 appends 'A' rather than "65".
        sb.append((char) i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwStateWithObjects(Object obj, Object obj2, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwSslPeerUnverified(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw sneakyThrow(new SSLPeerUnverifiedException(sb.toString()));
    }

    public static void throwCustomException(String str) {
        throw sneakyThrow(new ChainedIOException(str));
    }

    public static void throwIOExceptionWithIndex(int i, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        throw sneakyThrow(new IOException(sb.toString()));
    }

    public static void throwArgumentWithPair(Object obj, Object obj2, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwSubtypeFailure(String str) throws InvalidMessageException {
        throw new InvalidMessageException(str);
    }

    public static void throwOtherFailure(String str) throws ParseFailureException {
        throw new ParseFailureException(str);
    }

    @Override
    public PartResult createEmpty(PartRequest partRequest) {
        // Every request gets the same shared EMPTY result.
        return PartResult.EMPTY;
    }

    @Override
    public POIXMLDocumentPart init(PackagePart packagePart) {
        // Each call wraps the given package part in a new XWPFNumbering.
        return new XWPFNumbering(packagePart);
    }

    /**
     * A null hostname becomes UnknownHostException. A NullPointerException from the system
     * resolver is converted into UnknownHostException with the original as its cause. The outer
     * catch rethrows every throwable unchanged through sneakyThrow, so the checked exception
     * escapes without being wrapped.
     */
    @Override
    public List lookup(String str) {
        try {
            if (str == null) {
                throw new UnknownHostException("hostname == null");
            }
            try {
                return Arrays.asList(InetAddress.getAllByName(str));
            } catch (NullPointerException e) {
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(str));
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable keeps its real type while the
        // compiler treats it as unchecked.
        throw (T) thrown;
    }

    static {
        final ErrorThrower errorThrower = new ErrorThrower();
        INSTANCE = errorThrower;
    }
}
