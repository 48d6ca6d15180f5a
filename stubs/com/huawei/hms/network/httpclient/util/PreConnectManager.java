package com.huawei.hms.network.httpclient.util;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the Huawei network kit's pre-connect: opens and closes a TCP connection to the domain's port 443. */
public class PreConnectManager {
    private static final PreConnectManager INSTANCE = new PreConnectManager();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static PreConnectManager getInstance() {
        return INSTANCE;
    }

    public void connect(String domain, ConnectCallBack callBack) {
        executor.execute(() -> {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(domain, 443), 5000);
                callBack.onConnected(domain);
            } catch (IOException | RuntimeException e) {
                callBack.onFailure(domain, e);
            }
        });
    }

    /** Told how a pre-connect ended; the default one ignores both outcomes. */
    public static class ConnectCallBack {
        public void onConnected(String domain) {
        }

        public void onFailure(String domain, Exception error) {
        }
    }
}
