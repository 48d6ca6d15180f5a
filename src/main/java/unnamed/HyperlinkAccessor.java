/*
 * Function that takes an Integer index and, depending on kind, either fetches the hyperlink at
 * that index or inserts a new one there.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTHyperlinksImpl;

public final class HyperlinkAccessor
  implements Function
{
  public final byte kind;
  public final CTHyperlinksImpl hyperlinks;
  
  public HyperlinkAccessor(CTHyperlinksImpl hyperlinks, byte kind)
  {
    this.kind = kind;
    this.hyperlinks = hyperlinks;
  }
  
  @Override
  public final Object apply(Object value)
  { int index = ((Integer)value).intValue();
    
    switch (kind) {
    case 0: 
      return hyperlinks.getHyperlinkArray(index);
    }
    // Every kind other than 0 inserts.
    return hyperlinks.insertNewHyperlink(index);
  }
}
