package unnamed;

/** Stand-in for the camera library's pipeline provider: scope holds its state callback and camera state store. */
public final class CameraPipeProvider {
    public final PoiSheetRows scope;

    public CameraPipeProvider(PoiSheetRows scope) {
        this.scope = scope;
    }
}
