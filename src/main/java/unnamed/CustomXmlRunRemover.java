/*
 * Consumer that removes the child at an Integer position from one of four repeated lists of a
 * CTCustomXmlRunImpl, with the list chosen once by the mode byte.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlRunImpl;

public final class CustomXmlRunRemover implements Consumer {
  public final byte mode;
  public final CTCustomXmlRunImpl impl;

  public CustomXmlRunRemover(CTCustomXmlRunImpl target, byte b) {
    this.mode = b;
    this.impl = target;
  }

  @Override
  public final void accept(Object obj) {
    byte b = this.mode;
    CTCustomXmlRunImpl target = this.impl;
    // A null position fails here on unboxing, before any removal.
    int intValue = ((Integer) obj).intValue();
    switch (b) {
      case 0:
        target.removeSubDoc(intValue);
        break;
      case 1:
        target.removeMoveFromRangeEnd(intValue);
        break;
      case 2:
        target.removeOMathPara(intValue);
        break;
      // Any mode other than 0, 1 or 2 removes from the moveToRangeStart list.
      default:
        target.removeMoveToRangeStart(intValue);
        break;
    }
  }
}
