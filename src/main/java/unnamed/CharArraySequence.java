/*
 * Presents a char array as a CharSequence and builds its String form at most once, caching it.
 */
package unnamed;

public final class CharArraySequence implements CharSequence {

  public char[] chars;
  /**
   * Filled on the first toString call and reused afterwards. Set chars before that first call,
   * because later changes to the array do not reach the cached string.
   */
  public String cachedString;

  public CharArraySequence() {
  }

  @Override
  public final char charAt(int index) {
    return chars[index];
  }

  @Override
  public final int length() {
    return chars.length;
  }

  @Override
  public final CharSequence subSequence(int start, int end) {
    // end is exclusive, so (2, 5) copies three chars, indexes 2 to 4, into a new String.
    return new String(chars, start, end - start);
  }

  @Override
  public final String toString() {
    String result = this.cachedString;
    if (result == null) {
      result = new String(this.chars);
      this.cachedString = result;
    }
    return result;
  }
}
