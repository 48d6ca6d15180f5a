/*
 * Wraps one XML Schema document element as a Function from an Integer index to a child list
 * accessor, so callers can read or insert components such as elements, imports or groups by
 * position.
 */
package unnamed;

import java.util.function.Function;

import org.apache.xmlbeans.impl.xb.xsdschema.impl.SchemaDocumentImpl;

public final class SchemaAccessFunction implements Function
{
  public final byte kind;
  public final SchemaDocumentImpl.SchemaImpl target;

  /**
   * The kind byte is fixed here and alone decides which accessor apply calls.
   */
  public SchemaAccessFunction(SchemaDocumentImpl.SchemaImpl paramSchemaImpl, byte paramByte)
  {
    kind = paramByte;
    target = paramSchemaImpl;
  }

  public final Object apply(Object paramObject)
  {
    // Passing null or a non-Integer fails here, before any schema access.
    int j = ((Integer)paramObject).intValue();
    SchemaDocumentImpl.SchemaImpl localSchema = target;
    // Kind 7 with argument 3 returns getElementArray(3); kind 20 falls out of the switch to
    // getGroupArray, and any kind not listed, such as 21 or a negative one, inserts a new group.
    switch (kind)
    {
    default:
      return localSchema.insertNewGroup(j);
    case 0:
      return localSchema.getComplexTypeArray(j);
    case 1:
      return localSchema.getAttributeArray(j);
    case 2:
      return localSchema.insertNewAttribute(j);
    case 3:
      return localSchema.getAnnotationArray(j);
    case 4:
      return localSchema.insertNewAnnotation(j);
    case 5:
      return localSchema.getSimpleTypeArray(j);
    case 6:
      return localSchema.insertNewSimpleType(j);
    case 7:
      return localSchema.getElementArray(j);
    case 8:
      return localSchema.insertNewElement(j);
    case 9:
      return localSchema.insertNewComplexType(j);
    case 10:
      return localSchema.getIncludeArray(j);
    case 11:
      return localSchema.insertNewInclude(j);
    case 12:
      return localSchema.getAttributeGroupArray(j);
    case 13:
      return localSchema.insertNewAttributeGroup(j);
    case 14:
      return localSchema.getImportArray(j);
    case 15:
      return localSchema.insertNewImport(j);
    case 16:
      return localSchema.getRedefineArray(j);
    case 17:
      return localSchema.insertNewRedefine(j);
    case 18:
      return localSchema.getNotationArray(j);
    case 19:
      return localSchema.insertNewNotation(j);
    case 20:
    }
    return localSchema.getGroupArray(j);
  }
}
