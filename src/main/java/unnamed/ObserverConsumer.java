/*
 * Turns one FileAlterationObserver into a Consumer whose type byte picks the event: 0 reports a
 * whole FileEntry tree as created, 1 calls a listener's onStart and any other value its onStop,
 * each with the observer.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.commons.io.monitor.FileAlterationListener;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.io.monitor.FileEntry;

public final class ObserverConsumer
  implements Consumer
{
  public final byte accessorType;
  public final FileAlterationObserver observer;

  public ObserverConsumer(FileAlterationObserver observer, byte type)
{
  this.accessorType = type;
  this.observer = observer;
}

  @Override
  public final void accept(Object value)
{
FileAlterationObserver target;
  switch (this.accessorType)
{
  case 0:
    target = this.observer;fireOnCreate(target, (FileEntry)value);return;
  case 1:
    target = this.observer;((FileAlterationListener)value).onStart(target);return;
}
    target = this.observer;((FileAlterationListener)value).onStop(target);
}

  private static void fireOnCreate(FileAlterationObserver observer, FileEntry entry)
  {
    // Every listener hears about an entry before any of its children; directories get
    // onDirectoryCreate and files onFileCreate.
    for (FileAlterationListener listener : observer.getListeners()) {
      if (entry.isDirectory()) {
        listener.onDirectoryCreate(entry.getFile());
      } else {
        listener.onFileCreate(entry.getFile());
      }
    }
    // Recurses depth-first, e.g. a directory holding a.txt is reported to all listeners first,
    // then a.txt.
    for (FileEntry child : entry.getChildren()) {
      fireOnCreate(observer, child);
    }
  }
}
