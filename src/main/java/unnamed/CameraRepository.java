package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The cameras in use, each entry with the provider that owns it.
 */
public final class CameraRepository {
    public final CopyOnWriteArrayList entries = new CopyOnWriteArrayList();
}
