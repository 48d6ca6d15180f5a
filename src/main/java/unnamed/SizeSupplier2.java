/*
 * Reports how many elements one chosen child list of a block-level content bean holds, and boxes
 * the count as an Integer. The kind fixed at construction picks the list, so a supplier always
 * counts the same list of the same bean. The count is read fresh each time get runs.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtContentBlockImpl;

public final class SizeSupplier2 implements Supplier {
  /**
   * Values 0 to 27 each pick a different list. Values of 28 and above, and negative values, pick
   * the PermEnd list.
   */
  public final byte kind;
  public final CTSdtContentBlockImpl content;

  // Returns the size of the content array selected by kind
  @Override
  public final Object get() {
    int sizeOfDelArray;
    // Examples: kind 0 counts via sizeOfDelArray, kind 1 via sizeOfTblArray and kind 10 via
    // sizeOfPArray. The local variable keeps the name sizeOfDelArray whichever list was counted.
    switch (this.kind) {
      case 0:
        sizeOfDelArray = this.content.sizeOfDelArray();
        break;
      case 1:
        sizeOfDelArray = this.content.sizeOfTblArray();
        break;
      case 2:
        sizeOfDelArray = this.content.sizeOfPermStartArray();
        break;
      case 3:
        sizeOfDelArray = this.content.sizeOfCustomXmlMoveToRangeEndArray();
        break;
      case 4:
        sizeOfDelArray = this.content.sizeOfProofErrArray();
        break;
      case 5:
        sizeOfDelArray = this.content.sizeOfMoveToRangeEndArray();
        break;
      case 6:
        sizeOfDelArray = this.content.sizeOfCustomXmlDelRangeEndArray();
        break;
      case 7:
        sizeOfDelArray = this.content.sizeOfOMathArray();
        break;
      case 8:
        sizeOfDelArray = this.content.sizeOfBookmarkStartArray();
        break;
      case 9:
        sizeOfDelArray = this.content.sizeOfMoveToRangeStartArray();
        break;
      case 10:
        sizeOfDelArray = this.content.sizeOfPArray();
        break;
      case 11:
        sizeOfDelArray = this.content.sizeOfCustomXmlInsRangeStartArray();
        break;
      case 12:
        sizeOfDelArray = this.content.sizeOfCustomXmlInsRangeEndArray();
        break;
      case 13:
        sizeOfDelArray = this.content.sizeOfMoveFromArray();
        break;
      case 14:
        sizeOfDelArray = this.content.sizeOfCommentRangeEndArray();
        break;
      case 15:
        sizeOfDelArray = this.content.sizeOfCustomXmlDelRangeStartArray();
        break;
      case 16:
        sizeOfDelArray = this.content.sizeOfCustomXmlMoveToRangeStartArray();
        break;
      case 17:
        sizeOfDelArray = this.content.sizeOfMoveFromRangeStartArray();
        break;
      case 18:
        sizeOfDelArray = this.content.sizeOfMoveFromRangeEndArray();
        break;
      case 19:
        sizeOfDelArray = this.content.sizeOfBookmarkEndArray();
        break;
      case 20:
        sizeOfDelArray = this.content.sizeOfCustomXmlArray();
        break;
      case 21:
        sizeOfDelArray = this.content.sizeOfCommentRangeStartArray();
        break;
      case 22:
        sizeOfDelArray = this.content.sizeOfInsArray();
        break;
      case 23:
        sizeOfDelArray = this.content.sizeOfMoveToArray();
        break;
      case 24:
        sizeOfDelArray = this.content.sizeOfCustomXmlMoveFromRangeEndArray();
        break;
      case 25:
        sizeOfDelArray = this.content.sizeOfCustomXmlMoveFromRangeStartArray();
        break;
      case 26:
        sizeOfDelArray = this.content.sizeOfSdtArray();
        break;
      case 27:
        sizeOfDelArray = this.content.sizeOfOMathParaArray();
        break;
      default:
        sizeOfDelArray = this.content.sizeOfPermEndArray();
        break;
    }
    // The value is an element count, so it can serve as the exclusive upper bound for indexes into
    // that list.
    return Integer.valueOf(sizeOfDelArray);
  }

  /**
   * Stores the bean and kind without checks; an out-of-range kind falls through to the PermEnd
   * count.
   */
  public SizeSupplier2(CTSdtContentBlockImpl cTSdtContentBlockImpl, byte b) {
    this.kind = b;
    this.content = cTSdtContentBlockImpl;
  }
}
