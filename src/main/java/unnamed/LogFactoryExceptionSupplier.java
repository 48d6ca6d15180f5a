package unnamed;

import java.util.function.Supplier;

import org.apache.commons.logging.LogFactory;

/**
 * kind 0 passes the exception to LogFactory.H, any other value to LogFactory.f; the result is
 * returned unchanged.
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
        return LogFactory.H(exception);
      default:
        return LogFactory.f(exception);
    }
  }
}
