/*
 * Checks two encoder behaviours. The fallback encoders reject any value with an
 * IllegalArgumentException whose message ends in the value's class name. ErrorCodeEncoder hands a
 * ServiceManager's code to the writer as exactly one writeObject call, under a field named
 * errorCode and tagged 1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EncoderFallbackTest {

    @Test
    public void fallbackEncodersRefuseEveryValueNamingItsType() {
        // The writer argument is null below, so each encoder must throw before it touches the
        // writer.
        ThrowingBiConsumer[] encoders = {ErrorThrowingConsumer.INSTANCE, ThrowingHandler2.INSTANCE, ChainedThrower.INSTANCE};
        for (ThrowingBiConsumer encoder : encoders) {
            IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> encoder.accept(42, null));
            // Only the suffix is checked: an Integer 42 must give a message ending in
            // java.lang.Integer, whatever text comes before it.
            assertTrue(e.getMessage().endsWith("java.lang.Integer"));
        }
    }

    @Test
    public void errorCodeEncoderWritesTheCodeUnderFieldNumberOne() throws Exception {
        List<Object[]> written = new ArrayList<>();
        // Only writeObject records its call, and every other writer method throws AssertionError,
        // so the encoder may use no other write path.
        ChainedWriter writer = new ChainedWriter() {
            @Override
            public ChainedWriter writeObject(EventField field, Object value) {
                written.add(new Object[]{field, value});
                return this;
            }

            @Override
            public ChainedWriter writeLong(EventField field, long value) {
                throw new AssertionError();
            }

            @Override
            public ChainedWriter writeNamed(Object value, String name) {
                throw new AssertionError();
            }

            @Override
            public ChainedWriter writeInt(int value, String name) {
                throw new AssertionError();
            }
        };
        ErrorCodeEncoder.INSTANCE.accept(new ServiceManager(7), writer);
        assertEquals(1, written.size());
        EventField field = (EventField) written.get(0)[0];
        assertEquals("errorCode", field.name);
        // The tag is read from the field's properties map, keyed by the FieldNumber class.
        assertEquals(1, ((FieldNumber) field.properties.get(FieldNumber.class)).tag);
        // This compares as objects, so the code 7 given to ServiceManager must arrive boxed as an
        // Integer; a Long 7 would fail.
        assertEquals(7, written.get(0)[1]);
    }
}
