/*
 * Maps an int index to a value in one of three ways chosen by kind, using the names array and the
 * argument object given at construction.
 */
package unnamed;

import java.io.Serializable;
import java.util.function.IntFunction;

import org.apache.commons.compress.harmony.pack200.ClassBands;
import org.apache.commons.compress.harmony.pack200.CpBands;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.reflect.FieldUtils;

public final class ClassBandsFunction implements IntFunction {
   /**
    * 0 indexes names through an int[] argument, 1 resolves a constant-pool class through
    * ClassBands, and any other value strips the argument string's characters from a name.
    */
   public final byte kind;
   public final Object argument;
   public final String[] names;

   public ClassBandsFunction(String[] names, Serializable argument, byte kind) {
      this.kind = kind;
      this.names = names;
      this.argument = argument;
   }

   public ClassBandsFunction(ClassBands classBands, String[] names) {
      this.kind = 1;
      this.argument = classBands;
      this.names = names;
   }

   @Override
   public final Object apply(int index) {
      byte kind = this.kind;
      Object argument = this.argument;
      String[] names = this.names;
      switch(kind) {
      case 0:
         // Indirect lookup: with argument {2, 0} and names {"a", "b", "c"}, apply(0) returns "c".
         return names[((int[])argument)[index]];
      case 1:
         // the class bands keep their constant pool in a private field
         try {
            // Access is forced and repeated on every call; a failed read surfaces as
            // IllegalStateException.
            return ((CpBands)FieldUtils.readField(argument, "cpBands", true)).getCPClass(names[index]);
         } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
         }
      default:
         // Strips any of the argument's characters from both ends, so "--x-" with "-" gives "x".
         return StringUtils.strip(names[index], (String)argument);
      }
   }
}
