package unnamed;

import java.util.function.Supplier;
import org.apache.commons.lang3.StringUtils;


/**
 * Builds LogFactory's diagnostic message for a SecurityException: kind 0 the one of the factory
 * lookup, any other value the one of the compatibility check.
 */
public final class LogFactoryExceptionSupplier implements Supplier {
  public final byte kind;
  public final SecurityException exception;

  public LogFactoryExceptionSupplier(SecurityException exception, byte putResult) {
    kind = putResult;
    this.exception = exception;
  }

  @Override
  public Object get() {
    byte i = kind;
    SecurityException exception = this.exception;
    switch (i) {
      case 0:
        return "[LOOKUP] A security exception occurred while trying to create an instance of the custom factory class: ["
            + StringUtils.trim(exception.getMessage()) + "]. Trying alternative implementations...";
      default:
        return "[CUSTOM LOG FACTORY] SecurityException caught trying to determine whether the compatibility was caused by a class loader conflict: "
            + exception.getMessage();
    }
  }
}
