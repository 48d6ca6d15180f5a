/*
 * Adapts one run-properties XML bean into a Function from an Integer index to one child accessor,
 * with the kind byte picking which get or insert method runs.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrOriginalImpl;

public final class CTRPrAccessFunction
  implements Function
{
  public final byte kind;
  public final CTRPrOriginalImpl target;

  public CTRPrAccessFunction(CTRPrOriginalImpl paramCTRPrOriginalImpl, byte paramByte)
  {
    kind = paramByte;
    target = paramCTRPrOriginalImpl;
  }

  public final Object apply(Object paramObject)
  {
    // The argument must be an Integer: null fails on unboxing and any other type fails the cast.
    int j = ((Integer)paramObject).intValue();
    CTRPrOriginalImpl localImpl = target;
    // Kind 5 with argument 2 returns getRFontsArray(2); kind 16 leaves the switch and reaches
    // getColorArray, while any kind above 16 or below 0 inserts a new color.
    switch (kind)
    {
    default:
      return localImpl.insertNewColor(j);
    case 0:
      return localImpl.getStrikeArray(j);
    case 1:
      return localImpl.getOutlineArray(j);
    case 2:
      return localImpl.insertNewOutline(j);
    case 3:
      return localImpl.getBCsArray(j);
    case 4:
      return localImpl.insertNewBCs(j);
    case 5:
      return localImpl.getRFontsArray(j);
    case 6:
      return localImpl.insertNewRFonts(j);
    case 7:
      return localImpl.getRtlArray(j);
    case 8:
      return localImpl.insertNewRtl(j);
    case 9:
      return localImpl.insertNewStrike(j);
    case 10:
      return localImpl.getShdArray(j);
    case 11:
      return localImpl.insertNewShd(j);
    case 12:
      return localImpl.getSnapToGridArray(j);
    case 13:
      return localImpl.insertNewSnapToGrid(j);
    case 14:
      return localImpl.getEmArray(j);
    case 15:
      return localImpl.insertNewEm(j);
    case 16:
    }
    return localImpl.getColorArray(j);
  }
}
