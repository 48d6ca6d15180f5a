package unnamed;

/**
 * What new quirk settings change: kind 5 reloads the quirks RegistryHolder2 serves, kind 4 those
 * of SharedHolder. The quirks come from this device's quirk list.
 */
public final class TypeTag {
    public final byte kind;

    public TypeTag(byte kind) {
        this.kind = kind;
    }

    public void accept(Object settings) {
        if (kind == 5) {
            RegistryHolder2.registry = QuirkRegistry.getQuirks();
        } else {
            SharedHolder.instance = QuirkRegistry.getQuirks();
        }
    }
}
