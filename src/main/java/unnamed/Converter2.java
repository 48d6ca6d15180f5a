/*
 * Turns a metadata key into a value, either alone or together with a tag bundle.
 */
package unnamed;

public interface Converter2 {

    Object convert(MetadataKey key);

    Object convertWith(MetadataKey key, TagBundle rawJson);
}
