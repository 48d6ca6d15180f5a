package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.HashMap;

import org.junit.Test;

public class CameraOptionsTest {

    @Test
    public void configHolderReadsThePreferredCountAndRefusesAMissingOption() {
        HashMap map = new HashMap();
        map.put(OptionKeys.PREFERRED_COUNT, 6);
        assertEquals(6, new ConfigHolder(Config.from(map)).getPreferredCount());
        assertThrows(IllegalArgumentException.class, () -> new ConfigHolder(Config.from(new HashMap())).getPreferredCount());
    }
}
