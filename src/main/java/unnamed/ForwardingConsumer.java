/*
 * Collects values passed to accept in one of two ways chosen by kind: kind 0 gathers the methods
 * of a given class that carry an annotation into a list, and any other kind files a schema type
 * into a map and registers its Java class name with the owning schema state.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.Consumer;

import org.apache.commons.lang3.reflect.MethodUtils;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.schema.StscState;

public final class ForwardingConsumer implements Consumer {
   public final byte kind;
   public final Object owner;
   /**
    * In kind 0 picks declared methods of that class alone over public methods including inherited
    * ones; otherwise picks the first property's name over the type's name as the map key.
    */
   public final boolean flag;
   public final Object extras;

   /**
    * owner is the annotation type that methods must carry.
    */
   public ForwardingConsumer(boolean flag, Class owner, ArrayList extras) {
      this.kind = 0;
      this.flag = flag;
      this.owner = owner;
      this.extras = extras;
   }

   public ForwardingConsumer(StscState owner, boolean flag, Map extras) {
      this.kind = 1;
      this.owner = owner;
      this.flag = flag;
      this.extras = extras;
   }

   @Override
   public final void accept(Object value) {
      switch(this.kind) {
      case 0:
         for (Method method : this.flag ? ((Class)value).getDeclaredMethods() : ((Class)value).getMethods()) {
            if (method.isAnnotationPresent((Class)this.owner)) {
               ((ArrayList)this.extras).add(method);
            }
         }
         return;
      default:
         // With flag set the type needs at least one property, or indexing throws
         // ArrayIndexOutOfBoundsException; a repeated key replaces the earlier type.
         SchemaType type = (SchemaType)value;
         ((Map)this.extras).put(this.flag ? type.getProperties()[0].getName() : type.getName(), type);
         if (type.getFullJavaName() != null) {
            // StscState.addClassname is package-private
            try {
               MethodUtils.invokeMethod(this.owner, true, "addClassname", type.getFullJavaName(), type);
            } catch (ReflectiveOperationException e) {
               // Reflection errors are rethrown unchecked because Consumer.accept cannot throw
               // checked exceptions.
               throw new IllegalStateException(e);
            }
         }
      }
   }
}
