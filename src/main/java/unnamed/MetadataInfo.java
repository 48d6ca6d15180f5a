package unnamed;

/** Metadata found in a media stream while it plays. */
public interface MetadataInfo {
}
