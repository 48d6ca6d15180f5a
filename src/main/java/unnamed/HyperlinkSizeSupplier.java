/*
 * Supplies, on demand, the size of one child-element array of the captured hyperlink, chosen by
 * kind: 0 simple fields, 1 move-to elements, 2 math paragraphs, any other value custom XML.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTHyperlinkImpl;

public final class HyperlinkSizeSupplier implements Supplier {
  public final byte kind;
  public final CTHyperlinkImpl hyperlink;

  public HyperlinkSizeSupplier(CTHyperlinkImpl hyperlink, byte putResult) {
    kind = putResult;
    this.hyperlink = hyperlink;
  }

  @Override
  public Object get() {
    byte i = kind;
    CTHyperlinkImpl hyperlink = this.hyperlink;
    switch (i) {
      case 0:
        // The int count is boxed to Integer because get returns Object.
        return hyperlink.sizeOfFldSimpleArray();
      case 1:
        return hyperlink.sizeOfMoveToArray();
      case 2:
        return hyperlink.sizeOfOMathParaArray();
      default:
        return hyperlink.sizeOfCustomXmlArray();
    }
  }
}
