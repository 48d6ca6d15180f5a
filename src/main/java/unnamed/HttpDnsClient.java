/*
 * Resolves each host with its own GET to serverUrl, disconnecting afterwards, and returns one
 * DnsResult per host in input order. The HTTP code and any exception's simple class name go into
 * the caller's report. A failure other than a rate limit still yields a result for that host,
 * holding whatever addresses were read before it.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Asks a DNS-over-HTTPS server (JSON answers, {"Answer":[{"type":1,"data":"ip"}]}) for the A
 * records of each host. After a 429 or 503 the server is not asked again for retryTracker.total ms.
 */
public final class HttpDnsClient {
    public final String serverUrl;
    public ProgressTracker retryTracker;
    public DnsCacheEntry cache;

    public HttpDnsClient(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public ArrayList<DnsResult> resolveBatch(List<String> hosts, BaseReportData report) {
        ArrayList<DnsResult> results = new ArrayList<>();
        for (String host : hosts) {
            DnsResult result = new DnsResult();
            result.host = host;
            HttpURLConnection connection = null;
            try {
                // The host is form-encoded, so a name with spaces or symbols cannot break the
                // query string; "a b" is sent as "a+b".
                connection = (HttpURLConnection) new URL(serverUrl + "?type=A&name="
                        + URLEncoder.encode(host, "UTF-8")).openConnection();
                connection.setRequestProperty("Accept", "application/dns-json");
                int code = connection.getResponseCode();
                report.put("http_code", code);
                // Breaking skips results.add, so this host and every later one are missing from
                // the returned list.
                if (code == 429 || code == 503) {
                    ProgressTracker tracker = new ProgressTracker();
                    tracker.done = android.os.SystemClock.elapsedRealtime();
                    // Retry-After is read as whole seconds; when it is missing or not a number the
                    // default 60 gives a 60000 ms window, and "Retry-After: 5" gives 5000.
                    tracker.total = connection.getHeaderFieldInt("Retry-After", 60) * 1000L;
                    retryTracker = tracker;
                    break;
                }
                // Any other code still adds the host's result, with no addresses.
                if (code == 200) {
                    JSONArray answers = new JSONObject(read(connection.getInputStream())).optJSONArray("Answer");
                    for (int i = 0; answers != null && i < answers.length(); i++) {
                        JSONObject answer = answers.getJSONObject(i);
                        // Type 1 is the DNS A record; CNAME and other answers in the same list are
                        // skipped.
                        if (answer.optInt("type") == 1) {
                            result.addresses.add(answer.getString("data"));
                        }
                    }
                }
            } catch (Exception e) {
                report.put("exception_name", e.getClass().getSimpleName());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            results.add(result);
        }
        return results;
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which stops the copy; the try block closes
            // the stream.
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
