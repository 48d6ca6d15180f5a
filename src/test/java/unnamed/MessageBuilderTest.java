/*
 * Checks MessageBuilder over PointMessage. dynamicMethod(6) gives the default instance and
 * dynamicMethod(5) gives a builder, and build yields a new immutable, initialized message. A clone
 * shares the built message until ensureMutable copies it, and a builder refuses a mutable default.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MessageBuilderTest {

    private static PointMessage defaultPoint() {
        // A freshly constructed PointMessage is mutable and the builder refuses it, so the default
        // instance is obtained through dynamicMethod code 6 instead.
        return (PointMessage) new PointMessage().dynamicMethod(6, null);
    }

    @Test
    public void builderBuildsAFreshImmutableMessage() {
        PointMessage defaultInstance = defaultPoint();
        MessageBuilder builder = (MessageBuilder) defaultInstance.dynamicMethod(5, null);
        assertSame(defaultInstance, builder.getDefaultInstanceForType());
        ProtoMessageBase built = builder.build();
        assertTrue(built instanceof PointMessage);
        assertNotSame(defaultInstance, built);
        assertFalse(built.isMutable());
        assertTrue(built.isInitialized());
    }

    @Test
    public void clonedBuilderStartsFromTheBuiltMessage() {
        MessageBuilder builder = new MessageBuilder(defaultPoint());
        MessageBuilder copy = (MessageBuilder) builder.clone();
        assertNotSame(builder, copy);
        // The clone's instance is the very object that buildPartial returns on the original, so
        // nothing is copied at clone time.
        assertSame(builder.buildPartial(), copy.instance);
        copy.ensureMutable();
        // ensureMutable replaces the shared instance with a separate mutable one, so the clone
        // stops sharing the original's message.
        assertNotSame(builder.instance, copy.instance);
        assertTrue(copy.instance.isMutable());
    }

    @Test
    public void builderRefusesAMutableDefaultInstance() {
        assertThrows(IllegalArgumentException.class, () -> new MessageBuilder(new PointMessage()));
    }
}
