/*
 * Sets one element of one of four typed arrays on an XMLBeans config element, picking the array by
 * selector. The first accept argument is the index and the second is the new element. Selectors 0,
 * 1 and 2 pick the namespace, extension and user-type arrays.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.xb.xmlconfig.Extensionconfig;
import org.apache.xmlbeans.impl.xb.xmlconfig.Nsconfig;
import org.apache.xmlbeans.impl.xb.xmlconfig.Qnameconfig;
import org.apache.xmlbeans.impl.xb.xmlconfig.Usertypeconfig;
import org.apache.xmlbeans.impl.xb.xmlconfig.impl.ConfigDocumentImpl;

public final class ConfigArraySetter implements BiConsumer {
   public final byte selector;
   public final ConfigDocumentImpl.ConfigImpl config;

   public ConfigArraySetter(ConfigDocumentImpl.ConfigImpl config, byte selector) {
      this.selector = selector;
      this.config = config;
   }

   public final void accept(Object indexObject, Object value) {
      byte selector = this.selector;
      ConfigDocumentImpl.ConfigImpl config = this.config;
      // Unboxing throws NullPointerException on a null index, and the casts below throw
      // ClassCastException when the value's type does not match the chosen array.
      int index = (Integer)indexObject;
      switch(selector) {
      case 0:
         config.setNamespaceArray(index, (Nsconfig)value);
         return;
      case 1:
         config.setExtensionArray(index, (Extensionconfig)value);
         return;
      case 2:
         config.setUsertypeArray(index, (Usertypeconfig)value);
         return;
      // Every selector other than 0 to 2 lands here and writes the qname array.
      default:
         config.setQnameArray(index, (Qnameconfig)value);
      }
   }
}
