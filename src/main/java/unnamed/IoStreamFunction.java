/*
 * Exposes an IOBiFunction as a plain BiFunction. Kind 0 delegates to the library's own
 * asBiFunction adapter, while any other kind calls the function directly and rethrows its
 * IOException unchecked.
 */
package unnamed;

import java.io.IOException;
import java.util.function.BiFunction;

import org.apache.commons.io.function.IOBiFunction;
import org.apache.commons.lang3.exception.ExceptionUtils;

//this class is used for function dispatching with diffrent mothod index

public final class IoStreamFunction implements BiFunction
{
  public final byte kind;
  
  public final IOBiFunction function;
  
  public IoStreamFunction(IOBiFunction iOBiFunction, byte idx) {
	 this.kind = idx;
    this.function = iOBiFunction;
  }
  
  @Override
  public final Object apply(Object o, Object o2) {
    byte b = this.kind; // function index
    IOBiFunction field = this.function;
    switch (b) {
      case 0: return field.asBiFunction().apply(o, o2);
      default:
        try {
          return field.apply(o, o2);
        } catch (IOException e) {
          // asRuntimeException throws the checked exception itself without wrapping it. The throw
          // keyword only lets the method end without a return statement.
          throw ExceptionUtils.asRuntimeException(e);
        }
    } 
  }

}
