package unnamed;

import org.apache.poi.poifs.eventfilesystem.POIFSReader;
import org.apache.poi.poifs.eventfilesystem.POIFSReaderEvent;
import org.apache.poi.poifs.eventfilesystem.POIFSReaderListener;

/**
 * This listener holds no state and forwards every POIFS reader event as-is to the static
 * POIFSReader.a.
 */
public final class PoifsReaderEventListener implements POIFSReaderListener {
    @Override
    public final void processPOIFSReaderEvent(POIFSReaderEvent event) {
        POIFSReader.a(event);
    }
}
