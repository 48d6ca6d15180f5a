/*
 * Consumer that carries an int and a kind. Kind 0 passes the int to attenuateRanges on an opencsv
 * PositionToBeanField. Any other kind trims a Deque from its front until its size is at most the
 * int.
 */
package unnamed;

import com.opencsv.bean.PositionToBeanField;

import java.util.Deque;
import java.util.function.Consumer;


public final class IntArgConsumer implements Consumer {
   // selects which library callback receives the value
   public final byte kind;
   public final int value;

   public IntArgConsumer(int value, byte kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final void accept(Object argument) {
      switch(this.kind) {
         case 0:
            ((PositionToBeanField)argument).attenuateRanges(this.value);
            break;
         default:
            // Removes from the head, keeping the last value elements. For example, value 3 on a
            // deque of 5 removes the first two, and value 0 empties it.
            while (((Deque)argument).size() > this.value) {
                ((Deque)argument).removeFirst();
            }
      }

   }
}
