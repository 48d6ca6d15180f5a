/*
 * Reads each reported document fully into memory to count its bytes, and builds the output line
 * from the path components joined with slashes, followed by the document name.
 */
package unnamed;

import java.io.IOException;
import org.apache.poi.poifs.eventfilesystem.POIFSReaderEvent;
import org.apache.poi.poifs.eventfilesystem.POIFSReaderListener;
import org.apache.poi.poifs.filesystem.DocumentInputStream;
import org.apache.poi.poifs.filesystem.POIFSDocumentPath;
import org.apache.poi.util.IOUtils;

/**
 * This listener holds no state and prints the path, name and byte count of every document the
 * POIFS reader reports.
 */
public final class PoifsReaderEventListener implements POIFSReaderListener {
    @Override
    public final void processPOIFSReaderEvent(POIFSReaderEvent event) {
        POIFSDocumentPath path = event.getPath();
        StringBuilder line = new StringBuilder();
        // The stream is closed whether reading succeeds or fails.
        try (DocumentInputStream stream = event.getStream()) {
            for (int i = 0; i < path.length(); i++) {
                line.append('/').append(path.getComponent(i));
            }
            // The whole document is buffered just to take its length, so memory use grows with
            // document size.
            byte[] data = IOUtils.toByteArray(stream);
            line.append('/').append(event.getName()).append(": ").append(data.length).append(" bytes read");
            System.out.println(line);
        } catch (IOException e) {
            // On failure the partial line is dropped, and the path's own toString is used instead
            // of the joined components.
            System.err.println(path + "/" + event.getName() + ": read failed: " + e.getMessage());
        }
    }
}
