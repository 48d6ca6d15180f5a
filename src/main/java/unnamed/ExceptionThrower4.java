/*
 * Gathers static helpers that each build a message from their arguments and throw one specific
 * exception, so callers can raise it with a single call. Checked exceptions are thrown either by
 * declaration or through sneakyThrow, which lets EOFException and ProtocolException escape
 * undeclared. One instance also serves as four callbacks. Its reset does nothing, its shape filter
 * admits non-deleted shapes, and its width failover returns its first argument. Only isMatch reads
 * the mode.
 */
package unnamed;

import java.io.EOFException;
import java.io.InvalidObjectException;
import java.net.ProtocolException;
import java.security.GeneralSecurityException;

import org.apache.commons.codec.language.bm.Rule;
import org.apache.commons.math3.exception.NoDataException;
import org.apache.commons.math3.exception.NullArgumentException;
import org.apache.commons.math3.exception.NumberIsTooSmallException;
import org.apache.commons.math3.exception.OutOfRangeException;
import org.apache.commons.math3.exception.util.Localizable;
import org.apache.commons.math3.geometry.euclidean.threed.CardanEulerSingularityException;
import org.apache.poi.ss.util.SheetUtil;
import org.apache.poi.xdgf.usermodel.XDGFShape;
import org.apache.poi.xdgf.usermodel.shape.ShapeVisitorAcceptor;
import org.apache.xmlbeans.impl.values.XmlValueOutOfRangeException;

public final class ExceptionThrower4 implements Rule.RPattern, ResetAware, ShapeVisitorAcceptor, SheetUtil.Function5Arity {
   /**
    * Read only by isMatch, where the value 15 is singled out.
    */
   public final byte mode;

   public ExceptionThrower4(byte mode) {
      this.mode = mode;
   }

   public static void $throwXmlValueOutOfRangeException() {
      throw new XmlValueOutOfRangeException();
   }

   public static void $throwCardanEulerSingularity(int toEven) {
      // Any nonzero int, such as 1 or -1, becomes true for the exception's boolean flag, and 0
      // becomes false.
      throw new CardanEulerSingularityException(toEven != 0);
   }

   public static void throwIllegalArgumentAppended(Object value, String suffix, String prefix) {
      // The message order is prefix, value, suffix, not the parameter order. For example, ("x",
      // ")", "bad (") gives "bad (x)".
      throw new IllegalArgumentException(prefix + value + suffix);
   }

   public static void $throwIllegalStateException(int value, String prefix) {
      throw new IllegalStateException((new StringBuilder(prefix)).append(value).toString());
   }

   public static void $throwIllegalArgumentException(int rightAngle, String prefix, Object suffix) {
      // The int is appended as a char, not as digits. For example, ("a", "b") with 41 gives "ab)".
      throw new IllegalArgumentException((new StringBuilder(prefix)).append(suffix).append((char)rightAngle).toString());
   }

   public static void $throwEOFException(long maxLength, Object incomplete) {
      // The text holds a literal backslash followed by n, not a line break, and ends with an
      // ellipsis character after the content.
      String message = "\\n not found: limit=" + maxLength + " content=" + incomplete + "\u2026";
      // sneakyThrow never returns. The outer throw only ends the method, so the EOFException
      // leaves it even though nothing declares it.
      throw sneakyThrow(new EOFException(message));
   }

   public static void $throwIllegalStateException(Object first, Object second, Object third, Throwable cause) {
      // The leading empty string makes the whole expression a String concatenation, so null
      // arguments appear as "null".
      String message = "" + first + second + third;

      throw new IllegalStateException(message, cause);
   }

   public static void $throwIllegalStateException2(Object first, Object second, String prefix) {
      throw new IllegalStateException((new StringBuilder(prefix)).append(first).append(second).toString());
   }

   public static void $throwProtocolException(String msg) {
      throw sneakyThrow(new ProtocolException(msg));
   }

   public static void $throwIllegalArgumentException(String prefix, Object first, Object second, Object third, Object fourth) {
      throw new IllegalArgumentException((new StringBuilder(prefix)).append(first).append(second).append(third).append(fourth).toString());
   }

   public static void $throwIllegalArgumentException(String prefix, Object first, Object second, Throwable cause) {
      // The cause is both appended to the message through its toString and chained as the
      // exception's cause.
      throw new IllegalArgumentException((new StringBuilder(prefix)).append(first).append(second).append(cause).toString(), cause);
   }

   public static void $throwIllegalStateException3(String prefix, Object value, Throwable cause) {
      throw new IllegalStateException((new StringBuilder(prefix)).append(value).toString(), cause);
   }

   public static void $throwArrayIndexOutOfBoundsException(StringBuilder prefix, int entryIndex, Object suffix) {
      // The caller's StringBuilder is modified in place before the throw, so it still holds the
      // full message afterwards.
      prefix.append(entryIndex);
      prefix.append(suffix);
      throw new ArrayIndexOutOfBoundsException(prefix.toString());
   }

   public static void $throwNoDataException(Localizable pattern) {
      throw new NoDataException(pattern);
   }

   public static void $throwNumberIsTooSmallException(Localizable pattern, Number wrong, Number min, int boundIsAllowed) {
      // As with the Cardan helper, a nonzero int becomes true for whether the bound itself is
      // allowed.
      throw new NumberIsTooSmallException(pattern, wrong, min, boundIsAllowed != 0);
   }

   public static void $throwOutOfRangeException(Localizable pattern, Number wrong, Number lo, Number hi) {
      throw new OutOfRangeException(pattern, wrong, lo, hi);
   }

   public static void $throwNullArgumentException(Localizable pattern, Object[] args) {
      throw new NullArgumentException(pattern, args);
   }

   public static void $throwIllegalArgumentException2() {
      throw new IllegalArgumentException();
   }

   public static void $throwIllegalStateException4(int value, String prefix) {
      throw new IllegalStateException((new StringBuilder(prefix)).append(value).toString());
   }

   public static void $throwGeneralSecurityException(Object first, Object second, String prefix) throws GeneralSecurityException {
      throw new GeneralSecurityException((new StringBuilder(prefix)).append(first).append(second).toString());
   }

   public static void $throwError(String msg) {
      throw new Error(msg);
   }

   public static void $throwInvalidObjectException(int value, String prefix) throws InvalidObjectException {
      // A period is always appended after the number. For example, ("count ", 3) gives "count 3.".
      throw new InvalidObjectException((new StringBuilder(prefix)).append(value).append('.').toString());
   }

   public static void $throwWrappedRuntimeException(Object first, Object second, String prefix) {
      throw new WrappedRuntimeException((new StringBuilder(prefix)).append(first).append(second).toString());
   }

   public static void $throwStringIndexOutOfBoundsException(String msg) {
      throw new StringIndexOutOfBoundsException(msg);
   }

   public static void $throwIllegalArgumentException3(Object first, Object second, String prefix) {
      throw new IllegalArgumentException((new StringBuilder(prefix)).append(first).append(second).toString());
   }

   public static void $throwIllegalArgumentException4(Object first, Object second, String prefix) {
      throw new IllegalArgumentException((new StringBuilder(prefix)).append(first).append(second).toString());
   }

   @Override
   public void reset() {
   }

   @Override
   public boolean accept(XDGFShape shape) {
      // Lets a visitor pass over shapes marked as deleted.
      return !shape.isDeleted();
   }

   @Override
   public Object apply(Object bits, Object numDigits, Object roundingMode, Object n, Object attributedString) {
      // SheetUtil's default failover keeps the width it was given; the first argument must be a
      // Float.
      return (Float)bits;
   }

   @Override
   public boolean isMatch(CharSequence sequence) {
      boolean matched;
      // The mode is set once in the constructor, so an instance's matching rule never changes.
      switch(this.mode) {
      // Mode 15 matches only the empty sequence, and every other mode matches anything.
      case 15:
         matched = sequence.length() == 0;
         break;
      default:
         matched = true;
      }

      return matched;
   }

   // Throws a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at run time, so the original checked throwable
      // propagates unchanged. The RuntimeException return type only lets callers write throw
      // sneakyThrow(...).
      throw (T) thrown;
   }
}
