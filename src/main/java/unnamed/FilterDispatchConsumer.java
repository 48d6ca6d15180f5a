/*
 * An IOConsumer whose kind decides whether it acts on the consumed value using the captured target
 * or on the target using the value. The actions are writing a string, chars or a char array to a
 * Writer, reporting an error to an input-stream observer, writing bytes through an unchecked
 * output stream, forwarding to a Consumer, draining a spliterator, and appending words to a
 * StringBuilder.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOSpliterator;
import org.apache.commons.io.input.ObservableInputStream;
import org.apache.commons.io.output.UncheckedFilterOutputStream;

public final class FilterDispatchConsumer implements IOConsumer {
   public final byte kind;
   public final Object target;

   public FilterDispatchConsumer(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object value) throws IOException {
      byte kind = this.kind;
      Object target = this.target;
      switch(kind) {
         case 0:
            ((Writer)value).write((String)target);
            return;
         case 1:
            ((Writer)value).append((CharSequence)target);
            return;
         case 2:
            ((Writer)value).write((char[])target);
            return;
         case 3:
            ((ObservableInputStream.Observer)value).error((IOException)target);
            return;
         // Kinds 4 to 6 treat the consumed value itself as the IOException to rethrow, so any
         // other value fails with ClassCastException.
         case 4:
         case 5:
         case 6:
            // the proxies' handleIOException is protected; their default handling rethrows
            throw (IOException)value;
         case 7:
            ((UncheckedFilterOutputStream)target).write((byte[])value);
            return;
         case 8:
            ((Consumer)target).accept(value);
            return;
         case 9:
            ((IOSpliterator)target).forEachRemaining((IOConsumer)value);
            return;
         // Each value is followed by a space, so the built string ends with a trailing space.
         default:
            ((StringBuilder)target).append((String)value).append(' ');
      }
   }
}
