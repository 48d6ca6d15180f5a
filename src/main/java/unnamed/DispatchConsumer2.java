/*
 * Runs one side effect on its argument, with kind choosing which. The effects include normalizing
 * a DOM node, running or closing an object, clearing a map, polling a file observer, releasing a
 * log factory or resource, and unsetting one side of a table's cell margins or borders. The
 * argument is cast to the type that branch expects, so a mismatch throws ClassCastException.
 */
package unnamed;

import java.io.Closeable;
import java.util.Deque;
import java.util.concurrent.ConcurrentMap;
import java.util.function.Consumer;

import org.apache.commons.collections4.bloomfilter.LayerManager;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableRunnable;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.impl.store.DomImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblBorders;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblCellMar;

public final class DispatchConsumer2 implements Consumer {
    /**
     * Fixed at construction; accept switches on it every call.
     */
    public final byte kind;

    public DispatchConsumer2(byte b) {
        this.kind = b;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                DomImpl.node_normalize((DomImpl.Dom) obj);
                return;
            case 1:
                Failable.j((FailableRunnable) obj);
                return;
            case 2:
                ((ConcurrentMap) obj).clear();
                return;
            case 3:
                ((FileAlterationObserver) obj).checkAndNotify();
                return;
            case 4:
                // closeQuietly ignores an IOException thrown by close.
                IOUtils.closeQuietly((Closeable) obj);
                return;
            case 5:
                LayerManager.Cleanup.c((Deque) obj);
                return;
            case 6:
                LayerManager.Cleanup.b((Deque) obj);
                return;
            case 7:
                ((LogFactory) obj).release();
                return;
            case 8:
                ResourceReleaser.release((ReleasableResource) obj);
                return;
            case 9:
                // Kind 9 runs the task synchronously on the calling thread.
                Runnable thisRunnable = (Runnable) obj;
                thisRunnable.run();
                return;
            // Kinds 10, 11, 18 and the default act on table cell margins, and kinds 12 to 17 act
            // on table borders.
            case 10:
                ((CTTblCellMar) obj).unsetTop();
                return;
            case 11:
                ((CTTblCellMar) obj).unsetLeft();
                return;
            case 12:
                ((CTTblBorders) obj).unsetBottom();
                return;
            case 13:
                ((CTTblBorders) obj).unsetInsideH();
                return;
            case 14:
                ((CTTblBorders) obj).unsetInsideV();
                return;
            case 15:
                ((CTTblBorders) obj).unsetLeft();
                return;
            case 16:
                ((CTTblBorders) obj).unsetTop();
                return;
            case 17:
                ((CTTblBorders) obj).unsetRight();
                return;
            case 18:
                ((CTTblCellMar) obj).unsetBottom();
                return;
            // Any kind not listed, including 19 and above and negative values, unsets the right
            // cell margin.
            default:
                ((CTTblCellMar) obj).unsetRight();
                return;
        }
    }
}
