/*
 * Applies TLS options to sockets through android.net.ssl.SSLSockets in two flavours chosen by
 * mode: mode 0 sets ALPN and reports itself supported from API 29, while any other mode also
 * installs an Encrypted Client Hello config list and needs SDK 37. Both flavours accept only
 * sockets that SSLSockets.isSupportedSocket approves, and both return null when no protocol was
 * negotiated.
 */
package unnamed;

import android.net.ssl.EchConfigList;
import android.net.ssl.InvalidEchDataException;
import android.net.ssl.SSLSockets;
import android.os.Build;

import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

/**
 * 基于 android.net.ssl.SSLSockets 的 TLS 套接字适配：ALPN，mode 非 0 时另配置 ECH。
 */
public final class SocketAlpnPlatform implements TlsSocketAdapter {
    public final byte mode;

    public SocketAlpnPlatform(byte b) {
        mode = b;
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
       byte mode = this.mode;
       switch (mode) {
           case 0:
               try {
                   String applicationProtocol = sslSocket.getApplicationProtocol();
                   // An empty or null protocol means none was negotiated and becomes null; mode 0
                   // also turns UnsupportedOperationException from the socket into null.
                   if (applicationProtocol == null || applicationProtocol.equals("")) {
                       return null;
                   }
                   return applicationProtocol;
               } catch (UnsupportedOperationException e) {
                   return null;
               }
           default:
               // In this flavour UnsupportedOperationException is not caught and reaches the
               // caller.
               String applicationProtocol = sslSocket.getApplicationProtocol();
               if (applicationProtocol == null || applicationProtocol.equals("")) {
                   return null;
               }
               return applicationProtocol;
       }
    }

    @Override
    public boolean isSupported() {
       byte mode = this.mode;
       switch (mode) {
           case 0:
           {
               AndroidVersion androidVersion = AndroidVersion.INSTANCE;
               // API 29 is the first level where the SSLSockets class used here exists.
               return Build.VERSION.SDK_INT >= 29;
           }
           default:
           {
               AndroidVersion androidVersion = AndroidVersion.INSTANCE;
               return Build.VERSION.SDK_INT >= 37;
           }
       }
    }

    @Override
    public boolean matchesSocket(SSLSocket socket) {
      byte mode = this.mode;
      switch (mode) {
          case 0:
              return SSLSockets.isSupportedSocket(socket);
          default:
              return SSLSockets.isSupportedSocket(socket);
      }    }

    @Override
    public void configureTlsExtensions(SSLSocket socket, String hostname, List protocols, EchConfigProvider echConfigProvider) {
      byte mode = this.mode;
      switch (mode) {
          case 0:
              // In mode 0 an IllegalArgumentException anywhere in preparing or configuring the
              // socket is reported, and configuration stops at the step that failed.
              try {
                  SocketSupport.prepare(socket);
                  SSLParameters sSLParameters = socket.getSSLParameters();
                  AndroidVersion androidVersion = AndroidVersion.INSTANCE;
                  // Protocols are converted to name strings and set as the ALPN list, then the
                  // parameters are written back with setSSLParameters so the socket uses them.
                  sSLParameters.setApplicationProtocols((String[]) ProtocolList.toNames(protocols).toArray(new String[0]));
                  socket.setSSLParameters(sSLParameters);
              } catch (IllegalArgumentException e2) {
                  Logger3.report("Android internal error", e2);
              }
              return;
          default:
          {
              SocketSupport.prepare(socket);
              SSLParameters sSLParameters;
              // In this flavour only reading the parameters is guarded; a failure there is
              // reported and skips all configuration, ECH included.
              try {
                  sSLParameters = socket.getSSLParameters();
              } catch (IllegalArgumentException e) {
                  Logger3.report("Android internal error", e);
                  return;
              }
              AndroidVersion androidVersion = AndroidVersion.INSTANCE;
              sSLParameters.setApplicationProtocols((String[]) ProtocolList.toNames(protocols).toArray(new String[0]));
              socket.setSSLParameters(sSLParameters);
              // ECH is configured only when both a hostname and a config provider are present;
              // ALPN has already been set either way.
              if (hostname == null || echConfigProvider == null) {
                  return;
              }
              EchConfigList echConfigList = null;
              try {
                  // Parses the provider's serialized config bytes with the platform parser before
                  // attaching them to the socket.
                  echConfigList = EchConfigList.fromBytes(echConfigProvider.toByteArray());
              } catch (InvalidEchDataException e) {
                  // 无效的 ECH 数据：不设置 ECH
              }
              if (echConfigList != null) {
                  SSLSockets.setEchConfigList(socket, echConfigList);
              }
              return;
          }
      }    }

}
