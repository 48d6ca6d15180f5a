/*
 * Four outcome constants with no fields or behavior of their own.
 */
package unnamed;

public enum RegistrationResult {
  SUCCESSFUL,
  REREGISTER,
  CANCELLED,
  ALREADY_SELECTED;

}
