/*
 * Names three image formats: unknown, a default format and YUV.
 */
package unnamed;

public enum ImageFormat2 {
  UNKNOWN, DEFAULT, YUV;

  private ImageFormat2() {
  }
}
