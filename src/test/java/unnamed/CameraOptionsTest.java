/*
 * Checks camera option handling, with dynamic proxies standing in for the camera interfaces:
 * ConfigHolder reading a required option, and SurfaceSizeSelector trimming a list of candidate
 * sizes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Rect;
import android.util.Size;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import org.junit.Test;

public class CameraOptionsTest {

    @Test
    public void configHolderReadsThePreferredCountAndRefusesAMissingOption() {
        HashMap map = new HashMap();
        map.put(OptionKeys.PREFERRED_COUNT, 6);
        assertEquals(6, new ConfigHolder(Config.from(map)).getPreferredCount());
        // An empty config has no preferred count, and this is reported as IllegalArgumentException
        // instead of a default.
        assertThrows(IllegalArgumentException.class, () -> new ConfigHolder(Config.from(new HashMap())).getPreferredCount());
    }

    @Test
    public void resolutionsKeepTheStandardAndWideSizesAChildCanBeCroppedFrom() {
        // The image source answers getBounds with 4000x3000 and getItemsAt with three sizes; any
        // other method returns null.
        Object source = Proxy.newProxyInstance(ImageSource.class.getClassLoader(), new Class[]{ImageSource.class},
                (proxy, method, args) -> method.getName().equals("getBounds") ? new Rect(0, 0, 4000, 3000)
                        : method.getName().equals("getItemsAt") ? Arrays.asList(new Size(1920, 1080), new Size(1280, 720), new Size(640, 480)) : null);
        // Every method of the camera returns the same source.
        SyncKey camera = (SyncKey) Proxy.newProxyInstance(SyncKey.class.getClassLoader(), new Class[]{SyncKey.class},
                (proxy, method, args) -> source);
        HashSet children = new HashSet();
        children.add((ConfigProvider) () -> Config.from(new HashMap()));
        SurfaceSizeSelector selector = new SurfaceSizeSelector(camera, children);
        // 4000x3000 equals the source's bounds and 1920x1080 is one of the listed sizes. 3840x2160
        // is neither, and it is dropped.
        assertEquals(Arrays.asList(new Size(4000, 3000), new Size(1920, 1080)),
                selector.getResolutions(Arrays.asList(new Size(4000, 3000), new Size(3840, 2160), new Size(1920, 1080)), false));
    }
}
