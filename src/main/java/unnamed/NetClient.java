package unnamed;

import okhttp3.OkHttpClient;

/**
 * The network kit's HTTP client: its requests go over an OkHttp client that uses the given connection pool.
 */
public final class NetClient {
    public final SocketPool connectionPool;
    public final Object callback;
    public final OkHttpClient httpClient;

    public NetClient(NetClientBuilder builder) {
        this.connectionPool = builder.connectionPool;
        this.callback = builder.callback;
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        if (connectionPool != null) {
            httpBuilder.connectionPool(connectionPool.pool);
        }
        this.httpClient = httpBuilder.build();
    }
}
