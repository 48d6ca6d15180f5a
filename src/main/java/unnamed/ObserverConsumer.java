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
    target = this.observer;FileAlterationObserver.a(target, (FileEntry)value);return;
  case 1:
    target = this.observer;FileAlterationObserver.b(target, (FileAlterationListener)value);return;
}
    target = this.observer;FileAlterationObserver.c(target, (FileAlterationListener)value);
}
}
