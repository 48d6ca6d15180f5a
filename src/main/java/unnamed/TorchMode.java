/*
 * Value holder for one final int, with equality, hashing and string form all based on that int
 * alone.
 */
package unnamed;

public final class TorchMode
{
  public final int value;

  public TorchMode(int i)
  {
    value = i;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    boolean result;
    if ((other instanceof TorchMode))
    {
      int otherValue = ((TorchMode)other).value;
      int ownValue = value;
      if (ownValue == otherValue) {
        result = true;
      } else {
        result = false;
      }
      return result;
    }
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    // Integer.hashCode returns the value itself, so equal modes hash alike; TorchMode(3) hashes to
    // 3.
    return Integer.hashCode(value);
  }
  
  @Override
  public final String toString()
  {
    return "TorchMode(value=" + value + ")";
  }
}
