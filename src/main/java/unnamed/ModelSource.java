/*
 * Two constants with no fields or behavior of their own.
 */
package unnamed;

public enum ModelSource {
  UNKNOWN,
  ANDROID_FIREBASE;

}
