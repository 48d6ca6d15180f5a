package unnamed;

/** The client description of an Android client, with its Android details. */
public final class ClientDescriptorValue extends ClientDescriptor {
    public final AndroidDescriptor androidInfo;

    public ClientDescriptorValue(AndroidDescriptor androidInfo) {
        this.androidInfo = androidInfo;
    }
}
