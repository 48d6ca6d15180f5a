/*
 * Holds the metadata of one cached HTTP response and moves it between memory, a line-based text
 * file and a CachedResponse. One constructor copies it from a live response, and the other reads
 * it back from the file that writeTo produces. toResponse rebuilds a response whose body streams
 * from the entry's second file. The file holds the url, code, message, sent and received times,
 * final url and header count, then one name:value line per header, each on its own UTF-8 line.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.network.base.common.Headers;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.Response;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.TimeZone;

public final class HttpCacheEntry {
    public final String url;
    public final int code;
    public final String message;
    public final long sentMillis;
    public final long receivedMillis;
    public final String finalUrl;
    public final Headers headers;

    public HttpCacheEntry(CachedResponse cached) {
        // The request URL is stored normalized, while finalUrl keeps the response's own URL.
        this.url = UrlUtils.normalizeUrl(cached.request.getUrl());
        Response response = cached.response;
        this.code = response.getCode();
        this.message = response.getMessage();
        this.headers = Headers.of(response.getHeaders());
        this.sentMillis = cached.sentMillis;
        this.receivedMillis = cached.receivedMillis;
        this.finalUrl = response.getUrl();
    }

    public HttpCacheEntry(File file) {
        try {
            // A null file is rejected through Checks.fail. If that call returns, throw null raises
            // a NullPointerException instead.
            if (file == null) {
                Checks.fail("Cached file is empty");
                throw null;
            }
            FileInputStream inputStream = null;
            InputStreamReader streamReader = null;
            BufferedReader reader = null;
            try {
                inputStream = new FileInputStream(file);
                streamReader = new InputStreamReader(inputStream, Charset.forName("UTF-8"));
                reader = new BufferedReader(streamReader);
                this.url = reader.readLine();
                String line = reader.readLine();
                TimeZone timeZone = DateUtils.UTC;
                // A blank or non-numeric code line leaves the code at -1 after a warning instead
                // of failing the read.
                int parsedCode = -1;
                if (!TextUtils.isEmpty(line)) {
                    try {
                        parsedCode = Integer.parseInt(line);
                    } catch (NumberFormatException e) {
                        Logger.w("HttpHeadersUtils", "String to Integer catch NumberFormatException.", e);
                    }
                }
                this.code = parsedCode;
                this.message = reader.readLine();
                this.sentMillis = DateUtils.parseMillis(reader.readLine());
                this.receivedMillis = DateUtils.parseMillis(reader.readLine());
                this.finalUrl = reader.readLine();
                Headers.Builder headersBuilder = new Headers.Builder();
                String headerSizeStr = reader.readLine();
                // A missing or bad count stays at -1, and then no header lines are read. In a file
                // cut short, the missing lines come back as null and are skipped, so fewer headers
                // are kept than the count says.
                int headerSize = -1;
                if (!TextUtils.isEmpty(headerSizeStr)) {
                    try {
                        headerSize = Integer.parseInt(headerSizeStr);
                    } catch (NumberFormatException e) {
                        Logger.w("HttpHeadersUtils", "String to Integer catch NumberFormatException.", e);
                    }
                }
                for (int j = 0; j < headerSize; j++) {
                    String headerLine = reader.readLine();
                    if (headerLine != null) {
                        // Each line is added leniently, in the name:value form that writeTo
                        // produces.
                        headersBuilder.addLenient(headerLine);
                    }
                }
                this.headers = headersBuilder.build();
            } finally {
                // Closes in reverse order of opening, including when reading fails.
                IoUtils.closeSecure(reader);
                IoUtils.closeSecure(streamReader);
                IoUtils.closeSecure(inputStream);
            }
        } catch (Throwable t) {
            // Every failure, including IOException, is rethrown unchanged through rethrow, so the
            // constructor declares no checked exception.
            throw rethrow(t);
        }
    }

    public final void writeTo(CacheFiles cachedEntry) throws IOException {
        Headers headers = this.headers;
        BufferedWriter bufferedWriter = null;
        try {
            // Metadata goes to the entry's file 0, while the body lives in file 1, which
            // toResponse reads.
            FileOutputStream stream = new FileOutputStream(cachedEntry.getFile(0));
            OutputStreamWriter streamWriter = new OutputStreamWriter(stream, Charset.forName("UTF-8"));
            bufferedWriter = new BufferedWriter(streamWriter);
            bufferedWriter.write(this.url + "\n");
            bufferedWriter.write(this.code + "\n");
            bufferedWriter.write(this.message + "\n");
            bufferedWriter.write(this.sentMillis + "\n");
            bufferedWriter.write(this.receivedMillis + "\n");
            bufferedWriter.write(this.finalUrl + "\n");
            // The count is written before the header lines so the reader knows how many lines to
            // consume.
            int size = headers.size();
            bufferedWriter.write(size + "\n");
            for (int i = 0; i < size; i++) {
                bufferedWriter.write(headers.name(i) + ":" + headers.value(i) + "\n");
            }
            bufferedWriter.flush();
        } finally {
            // Closing the outer writer also closes the wrapped writer and the file stream.
            IoUtils.closeSecure(bufferedWriter);
        }
    }

    public final CachedResponse toResponse(Request request, TransferOptions hCRequestInterceptor, CacheFiles cacheFile) throws FileNotFoundException {
        String contentType = this.headers.get("Content-Type");
        // The Content-Length header is turned into the body length through DateUtils.parseMillis.
        long contentLength = DateUtils.parseMillis(this.headers.get("Content-Length"));
        File[] fileArr = (File[]) cacheFile.fileArray;
        String str = this.url;
        File content = fileArr[1];
        // Opening the body file here throws FileNotFoundException when the file is absent, before
        // any response is built.
        FileInputStream stream = new FileInputStream(content);
        StreamSource streamSource = new StreamSource();
        streamSource.buffer = new byte[8192];
        streamSource.scratch = new byte[8192 + 28];
        streamSource.stream = stream;
        streamSource.options = hCRequestInterceptor;
        streamSource.url = str;
        BodyInfo bodyInfo = new BodyInfo();
        bodyInfo.contentType = contentType;
        bodyInfo.contentLength = contentLength;
        bodyInfo.streamSource = streamSource;
        bodyInfo.charSet = null;
        BodyParser convertResponseBody = new BodyParser(bodyInfo);
        ResponseBuilder responseBuilder = new ResponseBuilder();
        responseBuilder.body = convertResponseBody;
        responseBuilder.trailers = null;
        responseBuilder.headers = this.headers.toMultimap();
        responseBuilder.code = this.code;
        responseBuilder.message = this.message;
        responseBuilder.url = this.finalUrl;
        // The builder is finished before it is wrapped in the CachedResponse together with the
        // stored send and receive times.
        responseBuilder.finish();
        return new CachedResponse(this.sentMillis, this.receivedMillis, request, responseBuilder);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
