/*
 * Consumer that removes one child from a schema redefine element at an Integer index, with kind
 * choosing whether an attribute group, complex type, group, annotation or simple type is removed.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.xb.xsdschema.impl.RedefineDocumentImpl;

public final class RedefineRemover implements Consumer
{
  public final byte kind;
  public final RedefineDocumentImpl.RedefineImpl redefine;
  
  public RedefineRemover(RedefineDocumentImpl.RedefineImpl redefine, byte kind)
  {
    this.kind = kind;
    this.redefine = redefine;
  }
  
  @Override
  public final void accept(Object value)
  {
    int index = ((Integer)value).intValue();
    switch (kind) {
      case 0: 
        redefine.removeAttributeGroup(index);
        return;
      case 1: 
        redefine.removeComplexType(index);
        return;
      case 2: 
        redefine.removeGroup(index);
        return;
      case 3: 
        redefine.removeAnnotation(index);
        return;
      }
    // Any kind outside 0 to 3 removes a simple type.
    redefine.removeSimpleType(index);
  }
}
