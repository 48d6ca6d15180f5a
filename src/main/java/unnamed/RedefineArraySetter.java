/*
 * Adapts one of a redefine element's indexed array setters to a BiConsumer that takes an Integer
 * index and a new value. Kind 0 sets attribute groups, 1 complex types, 2 annotations, 3 groups
 * and any other value simple types.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.xb.xsdschema.AnnotationDocument;
import org.apache.xmlbeans.impl.xb.xsdschema.NamedAttributeGroup;
import org.apache.xmlbeans.impl.xb.xsdschema.NamedGroup;
import org.apache.xmlbeans.impl.xb.xsdschema.TopLevelComplexType;
import org.apache.xmlbeans.impl.xb.xsdschema.TopLevelSimpleType;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.RedefineDocumentImpl;

public final class RedefineArraySetter implements BiConsumer {
  public final byte kind;
  public final RedefineDocumentImpl.RedefineImpl redefine;

  public RedefineArraySetter(RedefineDocumentImpl.RedefineImpl redefine, byte putResult) {
    kind = putResult;
    this.redefine = redefine;
  }

  @Override
  public void accept(Object t, Object u) {
    byte i = kind;
    RedefineDocumentImpl.RedefineImpl redefine = this.redefine;
    // t must be an Integer: a null throws NullPointerException when unboxed, and any other type
    // throws ClassCastException.
    int index = (Integer) t;
    switch (i) {
      // u is cast to the chosen array's element type, so a value of the wrong type throws before
      // any setter runs.
      case 0:
        redefine.setAttributeGroupArray(index, (NamedAttributeGroup) u);
        break;
      case 1:
        redefine.setComplexTypeArray(index, (TopLevelComplexType) u);
        break;
      case 2:
        redefine.setAnnotationArray(index, (AnnotationDocument.Annotation) u);
        break;
      case 3:
        redefine.setGroupArray(index, (NamedGroup) u);
        break;
      default:
        redefine.setSimpleTypeArray(index, (TopLevelSimpleType) u);
        break;
    }
  }
}
