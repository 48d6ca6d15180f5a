/*
 * Declares an empty final subclass that adds nothing to LegacyStubBase.
 */
package unnamed;

public final class LegacyStub extends LegacyStubBase {
}
