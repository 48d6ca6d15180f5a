/*
 * Each call builds a new pool that runs submitted tasks one at a time, in FIFO order, on at most
 * one thread made by NamedThreadFactory; that thread ends after 30 idle seconds.
 */
package unnamed;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorFactory
{
  public static ThreadPoolExecutor createExecutor()
  {
    TimeUnit unit = TimeUnit.SECONDS;
    LinkedBlockingQueue queue = new LinkedBlockingQueue();
    ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 30L, unit, queue, new NamedThreadFactory("firebase-iid-executor"));
    return executor;
  }
}
