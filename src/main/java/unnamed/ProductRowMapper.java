/*
 * Wraps one CTClientDataImpl and one fixed selector code so that an indexed operation on that XML
 * client-data object can be passed around as a plain Function. apply unboxes its argument as an
 * int index and uses the selector to pick which operation runs. The xget methods return the
 * XmlBeans-typed element at that index, the get methods return its plain value, and the insertNew
 * methods insert a new element there and return it.
 */
package unnamed;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

public final class ProductRowMapper implements Function {
  /**
   * The selector is fixed at construction; codes 0 to 28 each map to one operation, and any other
   * value falls to the default branch.
   */
  public final byte type;
  public final CTClientDataImpl target;

  public ProductRowMapper(CTClientDataImpl clientData, byte type) {
    this.type = type;
    this.target = clientData;
  }

  @Override
  public final Object apply(Object value) {
    // The argument must be an Integer: another type throws ClassCastException, and null throws
    // NullPointerException on unboxing.
    int index = (Integer) value;
    switch (type) {
      case 0:
        return target.xgetDefaultSizeArray(index);
      case 1:
        return target.insertNewDefaultSize(index);
      case 2:
        return target.getFmlaMacroArray(index);
      case 3:
        return target.getTextHAlignArray(index);
      case 4:
        return target.getJustLastXArray(index);
      case 5:
        return target.insertNewWidthMin(index);
      case 6:
        return target.xgetPageArray(index);
      case 7:
        return target.insertNewPage(index);
      case 8:
        return target.getCameraArray(index);
      case 9:
        return target.xgetRowArray(index);
      case 10:
        return target.insertNewRow(index);
      case 11:
        return target.getColumnArray(index);
      case 12:
        return target.xgetColHiddenArray(index);
      case 13:
        return target.insertNewColHidden(index);
      case 14:
        return target.xgetLCTArray(index);
      case 15:
        return target.insertNewLCT(index);
      case 16:
        return target.getVTEditArray(index);
      case 17:
        return target.getFmlaLinkArray(index);
      case 18:
        return target.xgetUIObjArray(index);
      case 19:
        return target.xgetCameraArray(index);
      case 20:
        return target.insertNewUIObj(index);
      case 21:
        return target.xgetColoredArray(index);
      case 22:
        return target.insertNewColored(index);
      case 23:
        return target.getAutoScaleArray(index);
      case 24:
        return target.getFirstButtonArray(index);
      case 25:
        return target.xgetSecretEditArray(index);
      case 26:
        return target.insertNewSecretEdit(index);
      case 27:
        return target.getHorizArray(index);
      case 28:
        return target.xgetSelArray(index);
      // Reached for code 29 and for any other unlisted code, including negative ones.
      default:
        return target.insertNewCamera(index);
    }
  }
}
