package unnamed;

import com.opencsv.bean.FieldMapByPosition;
import com.opencsv.bean.PositionToBeanField;

import java.util.Deque;
import java.util.function.Consumer;

import org.apache.commons.collections4.bloomfilter.LayerManager;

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
            FieldMapByPosition.f(this.value, (PositionToBeanField)argument);
            break;
         default:
            LayerManager.Cleanup.d(this.value, (Deque)argument);
      }

   }
}
