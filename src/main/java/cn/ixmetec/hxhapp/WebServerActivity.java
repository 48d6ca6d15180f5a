/*
 * Screen that shows the state of a local web server and, while it runs, the device's LAN IPv4
 * address, the port and the resulting http URL. onCreate binds the views, blocks screenshots and
 * attaches one WebServerClickListener per button, with codes 0 to 3 for back, toggle, secondary
 * and rules. It then draws the stopped state. The fields running, port and server are the shared
 * state: updateUi reads running and port, so it has to be called again after either one changes.
 * onDestroy stops and drops the server, clears running and redraws before showing a stopped toast.
 */
package cn.ixmetec.hxhapp;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.BaseActivity;
import unnamed.DataWebServer;
import unnamed.ExceptionFactory;
import unnamed.ToastUtil;
import unnamed.WebServerClickListener;

public class WebServerActivity extends BaseActivity {

    /**
     * Kept so onDestroy can stop it; null when no server is held.
     */
    public DataWebServer server;
    /**
     * Chooses which of the two branches updateUi draws.
     */
    public boolean running = false;
    public String lastHost = "";
    /**
     * Defaults to 8080; updateUi shows this value as a plain number and any other port through the
     * port-changed message.
     */
    public int port = 8080;
    public TextView statusText, ipText, portText, urlText;
    public android.widget.Button toggleButton, secondaryButton;
    public View runningPanel;
    public View portLayout;
    public EditText portInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_web_server);

        statusText = findViewById(R.id.statusText);
        ipText = findViewById(R.id.ipText);
        portText = findViewById(R.id.portText);
        urlText = findViewById(R.id.urlText);
        toggleButton = findViewById(R.id.toggleButton);
        secondaryButton = findViewById(R.id.secondaryButton);
        runningPanel = findViewById(R.id.runningPanel);
        portLayout = findViewById(R.id.portLayout);
        portInput = findViewById(R.id.portInput);

        // Every button gets its own WebServerClickListener, told apart only by the byte code
        // passed with the activity.
        findViewById(R.id.backBtn).setOnClickListener(new WebServerClickListener(this, (byte) 0));

        // Default state: hide info panel
        runningPanel.setVisibility(View.GONE);
        // running is still false here, so this draws the stopped state before the toggle listener
        // exists.
        updateUi();

        toggleButton.setOnClickListener(new WebServerClickListener(this, (byte) 1));

        secondaryButton.setOnClickListener(new WebServerClickListener(this, (byte) 2));

        findViewById(R.id.btnRules).setOnClickListener(new WebServerClickListener(this, (byte) 3));
    }

    public final void updateUi() {
        if (running) {
            statusText.setText(getString(R.string.web_server_running));
            statusText.setTextColor(getColor(R.color.md_theme_primary));
            toggleButton.setText(getString(R.string.web_server_stop));
            toggleButton.setBackgroundTintList(
                    ColorStateList.valueOf(getColor(R.color.md_theme_error)));

            // Show info panel, disable port controls
            runningPanel.setVisibility(View.VISIBLE);
            portLayout.setEnabled(false);
            portInput.setEnabled(false);

            // Detect the device's LAN address: Wi-Fi first, then any non-loopback IPv4 interface
            String ip = null;

            try {
                WifiManager wifiManager = (WifiManager) getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    // WifiInfo reports the IPv4 address as an int with the first octet in the
                    // lowest byte; 0 means Wi-Fi has no address.
                    int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
                    if (ipAddress != 0) {
                        String wifiIp = String.format("%d.%d.%d.%d",
                                (ipAddress & 0xff),
                                (ipAddress >> 8 & 0xff),
                                (ipAddress >> 16 & 0xff),
                                (ipAddress >> 24 & 0xff));
                        if (!wifiIp.equals("0.0.0.0")) {
                            ip = wifiIp;
                        }
                    }
                }

                // Without a usable Wi-Fi address, the first non-loopback IPv4 address on any
                // interface is used instead.
                if (ip == null) {
                    java.util.Enumeration<java.net.NetworkInterface> en = java.net.NetworkInterface
                            .getNetworkInterfaces();
                    while (en.hasMoreElements()) {
                        java.net.NetworkInterface intf = en.nextElement();
                        java.util.Enumeration<java.net.InetAddress> enumIpAddr = intf.getInetAddresses();
                        while (enumIpAddr.hasMoreElements()) {
                            java.net.InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof java.net.Inet4Address) {
                                String detectedIp = inetAddress.getHostAddress();
                                // Addresses in 0.x.x.x are skipped and the search goes on to the
                                // next address.
                                if (detectedIp != null && !detectedIp.startsWith("0.")) {
                                    ip = detectedIp;
                                    break;
                                }
                            }
                        }
                        // The inner break only leaves the address loop, so this stops the
                        // interface loop once an address has been found.
                        if (ip != null)
                            break;
                    }
                }
            } catch (Exception e) {
                // Fall back to the error message
            }
            // Both a failed lookup and an exception from it end up here, and the same text then
            // also goes into the URL below.
            if (ip == null) {
                ip = getString(R.string.web_server_get_ip_failed);
            }

            ipText.setText(ip);
            if (port == 8080) {
                portText.setText(String.valueOf(port));
            } else {
                portText.setText(getString(R.string.web_server_port_changed, port));
            }
            String url = ExceptionFactory.concatBuilder("http://", ip, ":").append(port)
                .toString();
            urlText.setText(url);

        } else {
            statusText.setText(getString(R.string.web_server_status_stopped));
            statusText.setTextColor(getColor(R.color.md_theme_onSurfaceVariant));
            toggleButton.setText(getString(R.string.web_server_start));
            toggleButton.setBackgroundTintList(
                    ColorStateList.valueOf(getColor(R.color.md_theme_primary)));

            // Hide info panel, enable port controls
            runningPanel.setVisibility(View.GONE);
            // The port can be edited only while the server is stopped; the running branch disables
            // both controls.
            portLayout.setEnabled(true);
            portInput.setEnabled(true);
        }
    }

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onDestroy() {
        // The server is nulled after stop so a later call does not stop it again. The stopped
        // toast appears on every destroy, even when no server was held.
        super.onDestroy();
        if (server != null) {
            server.stop();
            server = null;
        }
        running = false;
        updateUi();
        ToastUtil.show(this, getString(R.string.web_server_stopped));
    }

    }
