/*
 * Abstract message base giving subclasses a shared protected ProtoList field.
 */
package unnamed;

public abstract class AbstractDelegatingHolder extends ProtoMessageBase implements MessageLiteOrBuilder {
    protected ProtoList holder;
}
