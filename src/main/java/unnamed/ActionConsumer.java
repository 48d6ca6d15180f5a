/*
 * Adapts one fixed target object to a raw Consumer. The byte opType chosen at construction decides
 * which operation each accept call performs on the target with the consumed value. Most codes
 * remove the entry at the consumed Integer index from one of the target's repeated XML elements.
 * The others add to a bag or file filter, copy a protected error locale onto the consumed object,
 * or register a processor through reflection. Both fields are final, so an instance performs the
 * same kind of operation on every call.
 */
package unnamed;

import com.microsoft.schemas.compatibility.impl.AlternateContentDocumentImpl;
import com.opencsv.bean.BeanField;
import com.opencsv.bean.ComplexFieldMapEntry;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.function.Consumer;

import org.apache.commons.collections4.bag.AbstractMapBag;
import org.apache.commons.io.filefilter.AndFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.lang3.ArchUtils;
import org.apache.commons.lang3.arch.Processor;
import org.apache.commons.lang3.reflect.FieldUtils;
import org.etsi.uri.x01903.v13.impl.CRLRefsTypeImpl;
import org.etsi.uri.x01903.v13.impl.CRLValuesTypeImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTConnectionSiteListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCommentAuthorListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAuthorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAutoFilterImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBookViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBordersImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCalcChainImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellStyleXfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellWatchesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellXfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCfRuleImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCommentListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTConditionalFormattingImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTControlsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTAbstractNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTColumnsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentsImpl;

public final class ActionConsumer implements Consumer {
   /**
    * Selects the branch in accept. Codes 0 to 28 each have their own case, and every other value,
    * including negatives, falls to the default branch.
    */
   public final byte opType;
   /**
    * Its expected type depends on opType: for codes 0 and 2 it is the object whose errorLocale
    * field is read, and for code 5 it must be a Processor.
    */
   public final Object target;

   public ActionConsumer(Object target, byte opType) {
      this.opType = opType;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      // For example, opType 9 with value Integer 2 calls removeAuthor(2) on a CTAuthorsImpl
      // target. A target or value of another type throws ClassCastException at the cast.
      switch(this.opType) {
      case 0:
         // Hands the map's error locale (a protected field) on to the entry.
         ((ComplexFieldMapEntry)value).setErrorLocale((Locale)readField(this.target, "errorLocale"));
         return;
      case 1:
         ((AbstractMapBag)this.target).add(value);
         return;
      case 2:
         // Hands the strategy's error locale (a protected field) on to the field.
         ((BeanField)value).setErrorLocale((Locale)readField(this.target, "errorLocale"));
         return;
      case 3:
         ((AlternateContentDocumentImpl.AlternateContentImpl)this.target).removeChoice((Integer)value);
         return;
      case 4:
         ((AndFileFilter)this.target).addFileFilter((IOFileFilter)value);
         return;
      case 5:
         // Value must be a String for this case. ArchUtils registers processors in a private method.
         try {
            // The method is looked up again on every call; nothing is cached between calls.
            Method addProcessor = ArchUtils.class.getDeclaredMethod("addProcessor", String.class, Processor.class);
            addProcessor.setAccessible(true);
            // addProcessor is static, so the receiver is null. The consumed value is passed as the
            // String key and the target as the Processor.
            addProcessor.invoke(null, value, this.target);
         } catch (ReflectiveOperationException e) {
            // InvocationTargetException is also a ReflectiveOperationException, so an exception
            // thrown inside addProcessor surfaces here wrapped, as do lookup and access failures.
            throw new IllegalStateException(e);
         }
         return;
      case 6:
         ((CRLRefsTypeImpl)this.target).removeCRLRef((Integer)value);
         return;
      case 7:
         ((CRLValuesTypeImpl)this.target).removeEncapsulatedCRLValue((Integer)value);
         return;
      case 8:
         ((CTAbstractNumImpl)this.target).removeLvl((Integer)value);
         return;
      case 9:
         ((CTAuthorsImpl)this.target).removeAuthor((Integer)value);
         return;
      case 10:
         ((CTAutoFilterImpl)this.target).removeFilterColumn((Integer)value);
         return;
      case 11:
         ((CTBookViewsImpl)this.target).removeWorkbookView((Integer)value);
         return;
      case 12:
         ((CTBordersImpl)this.target).removeBorder((Integer)value);
         return;
      case 13:
         ((CTCacheFieldImpl)this.target).removeMpMap((Integer)value);
         return;
      case 14:
         ((CTCacheFieldsImpl)this.target).removeCacheField((Integer)value);
         return;
      case 15:
         ((CTCalcChainImpl)this.target).removeC((Integer)value);
         return;
      case 16:
         ((CTCellStyleXfsImpl)this.target).removeXf((Integer)value);
         return;
      case 17:
         ((CTCellWatchesImpl)this.target).removeCellWatch((Integer)value);
         return;
      case 18:
         ((CTCellXfsImpl)this.target).removeXf((Integer)value);
         return;
      case 19:
         ((CTCfRuleImpl)this.target).removeFormula((Integer)value);
         return;
      case 20:
         ((CTColFieldsImpl)this.target).removeField((Integer)value);
         return;
      case 21:
         ((CTColsImpl)this.target).removeCol((Integer)value);
         return;
      case 22:
         ((CTColumnsImpl)this.target).removeCol((Integer)value);
         return;
      case 23:
         ((CTCommentAuthorListImpl)this.target).removeCmAuthor((Integer)value);
         return;
      case 24:
         ((CTCommentListImpl)this.target).removeComment((Integer)value);
         return;
      case 25:
         ((org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCommentListImpl)this.target).removeCm((Integer)value);
         return;
      case 26:
         ((CTCommentsImpl)this.target).removeComment((Integer)value);
         return;
      case 27:
         ((CTConditionalFormattingImpl)this.target).removeCfRule((Integer)value);
         return;
      case 28:
         ((CTConnectionSiteListImpl)this.target).removeCxn((Integer)value);
         return;
      // Catches 29 and any unlisted code, so a mistyped opType removes a control instead of
      // failing fast.
      default:
         ((CTControlsImpl)this.target).removeControl((Integer)value);
      }
   }

   /**
    * Passing true forces access, so protected or private fields can be read. The checked
    * IllegalAccessException is rethrown unchecked because accept cannot declare it.
    */
   private static Object readField(Object target, String name) {
      try {
         return FieldUtils.readField(target, name, true);
      } catch (IllegalAccessException e) {
         throw new IllegalStateException(e);
      }
   }
}
