package unnamed;

/** Base of the legacy stubs. */
public abstract class LegacyStubBase {
}
