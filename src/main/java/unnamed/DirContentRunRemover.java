/*
 * Adapts the removal methods of a Word run content element to a Consumer over an Integer index.
 * Each call drops the element at that index from the child list that kind names. Kinds 0 to 28
 * each pick one list; every other byte value, including negatives, removes a smart tag.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

public final class DirContentRunRemover implements Consumer {
  /**
   * Selects the child list. It never changes after construction, so one instance always removes
   * from the same list.
   */
  public final byte kind;
  public final CTDirContentRunImpl target;

  public DirContentRunRemover(CTDirContentRunImpl target, byte kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(Object object) {
    byte kind = this.kind;
    CTDirContentRunImpl target = this.target;
    // Unboxing means a null argument throws NullPointerException and a non-Integer throws
    // ClassCastException, both before target is touched.
    int intValue = (Integer) object;
    switch (kind) {
      case 0:
        target.removePermEnd(intValue);
        return;
      case 1:
        target.removeCustomXml(intValue);
        return;
      case 2:
        target.removeMoveFrom(intValue);
        return;
      case 3:
        target.removeBdo(intValue);
        return;
      case 4:
        target.removeCustomXmlInsRangeEnd(intValue);
        return;
      case 5:
        target.removeCustomXmlMoveFromRangeStart(intValue);
        return;
      case 6:
        target.removeCommentRangeStart(intValue);
        return;
      case 7:
        target.removeDel(intValue);
        return;
      case 8:
        target.removeHyperlink(intValue);
        return;
      case 9:
        target.removeProofErr(intValue);
        return;
      case 10:
        target.removeCustomXmlDelRangeEnd(intValue);
        return;
      case 11:
        target.removeBookmarkStart(intValue);
        return;
      case 12:
        target.removeBookmarkEnd(intValue);
        return;
      case 13:
        target.removeMoveToRangeStart(intValue);
        return;
      case 14:
        target.removePermStart(intValue);
        return;
      case 15:
        target.removeMoveToRangeEnd(intValue);
        return;
      case 16:
        target.removeSubDoc(intValue);
        return;
      case 17:
        // Example: with kind 17, accept(3) removes the fourth r element, since indexes start at
        // zero.
        target.removeR(intValue);
        return;
      case 18:
        target.removeFldSimple(intValue);
        return;
      case 19:
        target.removeSdt(intValue);
        return;
      case 20:
        target.removeMoveFromRangeEnd(intValue);
        return;
      case 21:
        target.removeMoveFromRangeStart(intValue);
        return;
      case 22:
        target.removeCustomXmlDelRangeStart(intValue);
        return;
      case 23:
        target.removeCustomXmlInsRangeStart(intValue);
        return;
      case 24:
        target.removeCustomXmlMoveToRangeEnd(intValue);
        return;
      case 25:
        target.removeOMathPara(intValue);
        return;
      case 26:
        target.removeCustomXmlMoveToRangeStart(intValue);
        return;
      case 27:
        target.removeDir(intValue);
        return;
      case 28:
        target.removeMoveTo(intValue);
        return;
      // Default covers every value outside 0 to 28, so an unexpected kind removes a smart tag
      // rather than failing.
      default:
        target.removeSmartTag(intValue);
        return;
    }
  }
}
