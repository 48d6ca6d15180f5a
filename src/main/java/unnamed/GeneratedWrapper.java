/*
 * LiteMessage builder that adds no behavior, passing the message to AbstractMessageBuilder.
 */
package unnamed;

public final class GeneratedWrapper
extends AbstractMessageBuilder
implements MessageLiteOrBuilder {
    public GeneratedWrapper(LiteMessage message) {
        super(message);
    }
}
