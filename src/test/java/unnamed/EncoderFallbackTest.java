package unnamed;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EncoderFallbackTest {

    @Test
    public void fallbackEncodersRefuseEveryValueNamingItsType() {
        ThrowingBiConsumer[] encoders = {ErrorThrowingConsumer.INSTANCE, ThrowingHandler2.INSTANCE, ChainedThrower.INSTANCE};
        for (ThrowingBiConsumer encoder : encoders) {
            IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> encoder.accept(42, null));
            assertTrue(e.getMessage().endsWith("java.lang.Integer"));
        }
    }
}
