/*
 * Request task whose client is rebuilt around one static pool shared by every instance, with a
 * callback carrying the request, and whose call is bound to that rebuilt client.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class PooledConnectionRequest extends RequestTask {

  public static final SocketPool connectionPool = new SocketPool(0, 1L, TimeUnit.MILLISECONDS);

  public PooledConnectionRequest(NetClient client, MutableRequest request) {
    super(client, request);
    // Throws NullPointerException early for a null client, before the builder copies it.
    client.getClass();
    NetClientBuilder builder = new NetClientBuilder(client);
    SocketPool pool = connectionPool;
    if (pool == null) {
      CrashReporter.fail("connectionPool == null");
      throw null;
    }
    builder.connectionPool = pool;
    HotspotCallback callback = new HotspotCallback((byte) 27, false);
    callback.payload = request;
    builder.callback = callback;
    NetClient wrapped = new NetClient(builder);
    // Replaces the client set by super, so the call and any later clone use the pooled client.
    this.client = wrapped;
    this.call = new NetCall(wrapped, this);
  }

  @Override
  public final void addTasks() {
    RequestAction task = new RequestAction(this, (byte) 2);
    this.tasks.add(task);
  }

  @Override
  public final Object clone() {
    return new PooledConnectionRequest(this.client, this.request);
  }

  @Override
  public final MutableRequest getRequest() {
    return this.request;
  }
}
