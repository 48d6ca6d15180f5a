/*
 * Turns an integer index into an element access on one CTOMathImpl math node. The kind selects
 * which child element list is used and whether to read the element at that index or insert a new
 * one there. This lets one Function class serve as the index accessor for many element lists of
 * the same node.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathImpl;

public final class OMathDispatcher implements Function {
   public final byte kind;
   public final CTOMathImpl math;

   public OMathDispatcher(CTOMathImpl math, byte kind) {
      this.kind = kind;
      this.math = math;
   }

   @Override
   public final Object apply(Object value) {
      byte kind = this.kind;
      CTOMathImpl math = this.math;
      // The value must be an Integer; a null one throws NullPointerException on unboxing.
      int index = (Integer)value;
      // Most kinds pair a read with an insert on the same list, such as 0 and 1 for move-from
      // range starts. Kind 6 only inserts hyperlinks, 19 reads and 28 inserts move-from elements,
      // and any unlisted kind reads the sPre list.
      switch(kind) {
         case 0:
            // The generated XMLBeans getters throw IndexOutOfBoundsException for an index past the
            // end of the list.
            return math.getMoveFromRangeStartArray(index);
         case 1:
            return math.insertNewMoveFromRangeStart(index);
         case 2:
            return math.getNaryArray(index);
         case 3:
            return math.insertNewNary(index);
         case 4:
            return math.getSdtArray(index);
         case 5:
            return math.insertNewSdt(index);
         case 6:
            return math.insertNewHyperlink(index);
         case 7:
            return math.getCommentRangeStartArray(index);
         case 8:
            return math.insertNewCommentRangeStart(index);
         case 9:
            return math.getBarArray(index);
         case 10:
            return math.insertNewBar(index);
         case 11:
            return math.getLimLowArray(index);
         case 12:
            return math.insertNewLimLow(index);
         case 13:
            return math.getFArray(index);
         case 14:
            return math.insertNewF(index);
         case 15:
            return math.getSSubSupArray(index);
         case 16:
            return math.insertNewSSubSup(index);
         case 17:
            return math.getRArray(index);
         case 18:
            return math.insertNewR(index);
         case 19:
            return math.getMoveFromArray(index);
         case 20:
            return math.getSmartTagArray(index);
         case 21:
            return math.insertNewSmartTag(index);
         case 22:
            return math.getCustomXmlMoveFromRangeStartArray(index);
         case 23:
            return math.insertNewCustomXmlMoveFromRangeStart(index);
         case 24:
            return math.getPermStartArray(index);
         case 25:
            return math.insertNewPermStart(index);
         case 26:
            return math.getOMathArray(index);
         case 27:
            return math.insertNewOMath(index);
         case 28:
            return math.insertNewMoveFrom(index);
         default:
            return math.getSPreArray(index);
      }
   }
}
