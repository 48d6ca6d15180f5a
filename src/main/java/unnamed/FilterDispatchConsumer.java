package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOSpliterator;
import org.apache.commons.io.input.ObservableInputStream;
import org.apache.commons.io.input.ProxyInputStream;
import org.apache.commons.io.input.XmlStreamReader;
import org.apache.commons.io.output.FilterCollectionWriter;
import org.apache.commons.io.output.ProxyOutputStream;
import org.apache.commons.io.output.ProxyWriter;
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
            FilterCollectionWriter.a((String)target, (Writer)value);
            return;
         case 1:
            FilterCollectionWriter.v((CharSequence)target, (Writer)value);
            return;
         case 2:
            FilterCollectionWriter.e((char[])target, (Writer)value);
            return;
         case 3:
            ObservableInputStream.e((IOException)target, (ObservableInputStream.Observer)value);
            return;
         case 4:
            ((ProxyInputStream)target).handleIOException((IOException)value);
            return;
         case 5:
            ((ProxyOutputStream)target).handleIOException((IOException)value);
            return;
         case 6:
            ((ProxyWriter)target).handleIOException((IOException)value);
            return;
         case 7:
            UncheckedFilterOutputStream.e((UncheckedFilterOutputStream)target, (byte[])value);
            return;
         case 8:
            ((Consumer)target).accept(value);
            return;
         case 9:
            ((IOSpliterator)target).forEachRemaining((IOConsumer)value);
            return;
         default:
            XmlStreamReader.a((StringBuilder)target, (String)value);
      }
   }
}
