/*
 * One click listener class serves several WebServerActivity buttons, with the action chosen by the
 * mode byte. Mode 0 closes the screen, 1 starts or stops the embedded DataWebServer, 2 copies the
 * shown URL to the clipboard, and any other value opens an info dialog. Starting a server tries
 * successive ports from 8080 and records the server, port and running state back on the activity
 * before refreshing its UI.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.View;

import cn.ixmetec.hxhapp.WebServerActivity;

import java.io.IOException;

public final class WebServerClickListener implements View.OnClickListener {
    public final byte mode;
    public final WebServerActivity activity;

    public WebServerClickListener(WebServerActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                int DEFAULT_CODE = WebServerActivity.DEFAULT_CODE;
                activity.finish();
                return;
            case 1:
                int i = WebServerActivity.DEFAULT_CODE;
                // Stopping clears the server reference and the running flag before updateUi, so
                // the UI shows the stopped state.
                if (activity.running) {
                    if (activity.server != null) {
                        activity.server.stop();
                        activity.server = null;
                    }
                    activity.running = false;
                    activity.updateUi();
                    ToastUtil.show(activity, activity.getString(2131889046));
                } else {
                    Exception error = null;
                    // The trimmed field text becomes lastHost and is passed to DataWebServer as
                    // its third argument. When the field is blank, a generated password replaces
                    // it and is written back into the field so the user can see it.
                    activity.lastHost = CommonUtils.getTrimmedText(activity.portInput);
                    if (activity.lastHost.isEmpty()) {
                        activity.lastHost = DataWebServer.generatePassword();
                        activity.portInput.setText(activity.lastHost);
                        ToastUtil.show(activity, activity.getString(2131889029));
                    }
                    boolean started = false;
                    int port = 8080;
                    // Tries up to ten ports, moving on while the current one is taken.
                    for (int attempt = 0; attempt < 10; attempt++) {
                        try {
                            // Each attempt builds a fresh server. If 8080 and 8081 are taken, the
                            // server starts on 8082, and the toast gets both 8080 and 8082 as
                            // arguments.
                            activity.server = new DataWebServer(activity, port, activity.lastHost);
                            activity.server.start(true);
                            activity.port = port;
                            activity.running = true;
                            started = true;
                            int portToCheck = 8080;
                            if (port == portToCheck) {
                                ToastUtil.show(activity, activity.getString(2131889038));
                            } else {
                                ToastUtil.show(activity, activity.getString(2131889039, portToCheck, Integer.valueOf(port)));
                            }
                            activity.updateUi();
                            break;
                        } catch (IOException e) {
                            error = e;
                            // Only messages mentioning "Address already in use" or "bind" count as
                            // port conflicts. The failed server is stopped and cleared before the
                            // next port, and any other IOException ends the loop without trying
                            // further ports.
                            if (error.getMessage() != null && (error.getMessage().contains("Address already in use") || error.getMessage().contains("bind"))) {
                                Log.w("WebServerActivity", "" + port + " 被占用，尝试下一个端口");
                                port++;

                                if (activity.server != null) {
                                    try {
                                        activity.server.stop();
                                    } catch (Exception ignored) {
                                    }

                                    activity.server = null;
                                }
                            } else {

                                Log.e("WebServerActivity", "启动服务器失败（非端口占用问题）", error);
                                break;
                            }
                        } catch (Exception e) {
                            error = e;

                            Log.e("WebServerActivity", "启动服务器失败", error);
                            break;
                        }
                    }
                    // Reached when all ten ports failed or a non-conflict error stopped the loop.
                    // The 8080–8089 range message is shown only for an "Address already in use"
                    // error. A bare "bind" message gets the generic text with the error message
                    // instead.
                    if (!started) {
                        String message = activity.getString(2131889036);
                        if (error != null) {
                            if (error.getMessage() != null && error.getMessage().contains("Address already in use")) {
                                message = activity.getString(2131889033, 8080, Integer.valueOf(8089));
                            } else {
                                message = activity.getString(2131889037, error.getMessage());
                            }
                        }

                        ToastUtil.show(activity, message);
                        Log.e("WebServerActivity", message, error);
                    }
                }
                return;
            case 2:
                int code = WebServerActivity.DEFAULT_CODE;
                String url = activity.urlText.getText().toString();
                // An empty URL copies nothing and shows no toast.
                if (!url.isEmpty()) {
                    ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(activity.getString(2131889006), url));
                    ToastUtil.show(activity, activity.getString(2131886882));
                }
                return;
            default: {

                int defaultCode = WebServerActivity.DEFAULT_CODE;
                // The title and message are written straight into the builder's params before
                // show. The single positive button is given a null listener.
                AlertBuilder builder = new AlertBuilder(activity, 2131951970);
                String title = activity.getString(2131889031);

                ((AlertParams) builder.params).title = title;
                ((AlertParams) builder.params).message = activity.getString(2131889030);

                builder.setPositiveButton(activity.getString(2131887185), null);
                builder.show();
            }
        }
    }
}
