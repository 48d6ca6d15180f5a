/*
 * A final, concrete ExtensionBase that adds nothing beyond a public no-argument constructor.
 */
package unnamed;

public final class BaseExtension
  extends ExtensionBase
{
  public BaseExtension() {}
}
