/*
 * Serves the app's inventory batch data over HTTP behind password authentication, as an HTML
 * summary page, CSV, tab-separated text, XLSX and JSON. Each request enters serve, which sweeps
 * stale per-IP failure records, rejects IPs that are still locked out, and checks an Authorization
 * header (Bearer token or Basic password) before it routes by path. Every data route reads its
 * rows through loadProducts, which tries the current team's batches first and then falls back to
 * global queries. The password, its SHA-256 hex and a salted token are fixed at construction,
 * while the loginAttempts map is shared by all request threads and the static scheduler by all
 * instances. XLSX exports are written to temporary cache files; a DeleteFileRunnable is scheduled
 * for each one five minutes later, and the constructor deletes .xlsx cache files older than an
 * hour.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.AppDatabase_Impl;
import cn.ixmetec.hxhapp.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

/**
 * Implements serve, where each request passes the lockout check and then authentication before any
 * data is read or any route is chosen.
 */
public final class DataWebServer extends HttpServeHandler {
  private static final String TAG = "DataWebServer";
  /**
   * Used for string resources, preferences, database access and the cache directory.
   */
  public final Context context;
  /**
   * The trimmed plain password, compared directly against the password part of Basic credentials.
   */
  public final String password;
  /**
   * SHA-256 hex of the trimmed password, 64 lowercase characters; it is also mixed into authToken.
   */
  public final String passwordHash;
  /**
   * Accepted as a Bearer value or as the Basic password. Its form is salt + ":" + hash, where salt
   * is 32 hex characters from 16 random bytes, so it is 97 characters long and differs for each
   * instance.
   */
  public final String authToken;

  /**
   * Failure state per client IP, or per "unknown" when the request has no IP. startTime holds the
   * latest failure, count holds the failures since the last lock, and endTime holds the lock
   * expiry, or 0 if the IP was never locked.
   */
  public final ConcurrentHashMap<String, VolatileCounters> loginAttempts =
      new ConcurrentHashMap<String, VolatileCounters>();
  /**
   * Time of the last stale-entry sweep in serve; the initial value of 0 makes the first request
   * run a sweep.
   */
  public volatile long lastCleanupTime = 0L;
  /**
   * Static, so one scheduler serves every instance; it runs the delayed tasks queued for XLSX
   * export files.
   */
  public static final ScheduledExecutorService scheduler =
      Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory((byte) 0));

  public DataWebServer(Context context, int port, String password) {
    super(port);
    // A null or whitespace-only password is replaced with a 16-character random alphanumeric one;
    // the warning only says that one was generated and does not log its value.
    if (password == null || password.trim().isEmpty()) {
      password = generatePassword();
      Log.w(TAG, "未设置访问密码，已自动生成随机密码（请在启动界面密码框中查看）");
    }
    // 存储密码并生成认证令牌
    this.context = context;
    // Trimming happens after the blank check, so " abc " is stored as "abc" and clients must send
    // it without the spaces.
    this.password = password.trim();
    // 存储密码哈希，用于 Basic 认证时比对
    this.passwordHash = sha256Hex(this.password);
    // 生成随机令牌用于 Bearer 认证
    final byte[] tokenBytes = new byte[16];
    new java.security.SecureRandom().nextBytes(tokenBytes);
    final String saltHex = toHex(tokenBytes);
    // The hash part covers both the random salt and passwordHash, so the token changes with each
    // new instance even when the password stays the same.
    this.authToken = saltHex + ":" + sha256Hex(saltHex + ":" + this.passwordHash);

    // 清理残留的导出临时文件（超过1小时的文件视为废弃）
    try {
      // Removes .xlsx files that earlier exports left in the cache directory. A file modified 61
      // minutes ago is deleted, one modified 59 minutes ago is kept, and files of other types are
      // never touched.
      File cacheDir = context.getCacheDir();
      File[] leftovers = cacheDir.listFiles(new FileFilter() {
        public boolean accept(File f) {
          return f.getName().endsWith(".xlsx");
        }
      });
      // listFiles returns null when the directory cannot be listed, and then nothing is deleted;
      // any exception only logs a warning, so construction still succeeds.
      if (leftovers != null) {
        long cutoff = System.currentTimeMillis() - 3600000L;
        for (File f : leftovers) {
          if (f.isFile() && f.lastModified() < cutoff) {
             f.delete();
          }
        }
      }
    } catch (Exception e) {
      Log.w(TAG, "清理历史导出临时文件失败: " + e.getMessage());
    }
  }

  // 字节数组转16进制字符串
  public static String toHex(byte[] bytes) {
    // Formats each byte as two lowercase hex digits. Formatter treats a negative byte as unsigned,
    // so -1 becomes "ff", and a 32-byte hash gives 64 characters.
    StringBuilder sb = new StringBuilder();
    for (byte b : bytes) {
      sb.append(String.format("%02x", b));
    }
    return sb.toString();
  }

  // 安全比较两个字符串（防止时序攻击）
  public static boolean secureEquals(String a, String b) {
    // A null on either side counts as a mismatch, so a null token or hash can never authenticate.
    if (a == null || b == null) { 
      return false;
    }
    final byte[] aBytes = a.getBytes(StandardCharsets.UTF_8);
    final byte[] bBytes = b.getBytes(StandardCharsets.UTF_8);
    // Compares the UTF-8 bytes: differing lengths return at once, and equal lengths go to
    // MessageDigest.isEqual.
    if (aBytes.length != bBytes.length) {
      return false;
    }
    return MessageDigest.isEqual(aBytes, bBytes);
  }

  // CSV 字段引用，防止逗号/换行/双引号导致的解析错位
  public static String quoteCsv(String value) {
    // Null becomes an empty quoted field, so every row keeps its twelve columns.
    if (value == null) {
      return "\"\"";
    }
    // Inner quotes are doubled by CSV convention, so a"b becomes "a""b".
    return "\"" + value.replace("\"", "\"\"") + "\"";
  }

  // HTML 实体转义，防止存储型 XSS
  public static String escapeHtml(String value) {
    // Null yields an empty cell rather than the text "null".
    if (value == null) {
      return "";
    }
    // The ampersand must be replaced first; otherwise the "&" inside "&lt;" would be escaped a
    // second time. For example, <a&b> becomes &lt;a&amp;b&gt;.
    return value.replace("&", "&amp;")
        .replace("<", "&lt;")
        .replace(">", "&gt;")
        .replace("\"", "&quot;")
        .replace("'", "&#39;");
  }

  // JSON 字符串转义，防止 JSON 格式破坏
  public static String escapeJson(String value) {
    // Null becomes an empty string, so the field is emitted as "".
    if (value == null) {
      return "";
    }
    // Backslash is replaced first so that the backslashes added for quotes and control characters
    // are not doubled. For example, He said "hi" becomes He said \"hi\".
    return value.replace("\\", "\\\\")
        .replace("\"", "\\\"")
        .replace("\n", "\\n")
        .replace("\r", "\\r")
        .replace("\t", "\\t");
  }

  // 生成随机密码（字母数字字符集）
  public static String generatePassword() {
    // 62 symbols; 16 uniform draws from SecureRandom pick the characters of the generated
    // password.
    final String charset = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    final java.security.SecureRandom random = new java.security.SecureRandom();
    final StringBuilder sb = new StringBuilder(16);
    for (int idx = 0; idx < 16; ++idx) {
      sb.append(charset.charAt(random.nextInt(charset.length())));
    }
    return sb.toString();
  }

  // SHA-256 哈希转16进制字符串
  public static String sha256Hex(String input) {
    try {
      final java.security.MessageDigest digest =
          java.security.MessageDigest.getInstance("SHA-256");
      final byte[] hash = digest.digest(input.getBytes(StandardCharsets.UTF_8));
      return toHex(hash);
    } catch (Exception e) {
      // Any exception, including one from a null input, returns null instead of throwing; the
      // comparisons use secureEquals, which treats null as a mismatch.
      return null;
    }
  }

  // ========== HTTP 请求处理 ==========

  @Override
  public final HttpResponse serve(HttpRequest request) {
    final String uri = request.path;
    final java.util.HashMap<String, String> headers = request.headers;
    final java.util.HashMap<String, String> params = new java.util.HashMap<String, String>();
    // Keeps only the first value of each query parameter.
    for (String key : request.parameters.keySet()) {
      params.put(key, request.parameters.get(key).get(0));
    }
    // Requests without a known address share the "unknown" key, and so share one failure counter
    // and one lockout.
    String clientIp = request.clientIp;
    if (clientIp == null || clientIp.isEmpty()) {
      clientIp = "unknown";
    }
    final long now = System.currentTimeMillis();

    // 惰性清理过期的登录尝试记录（每 60 秒执行一次）
    if (now - this.lastCleanupTime >= 60000L) {
      this.lastCleanupTime = now;
      Iterator<Map.Entry<String, VolatileCounters>> it =
          loginAttempts.entrySet().iterator();
      // ConcurrentHashMap iterators are weakly consistent and support remove, so the sweep can run
      // while other threads update the map.
      while (it.hasNext()) {
        Map.Entry<String, VolatileCounters> e = it.next();
        VolatileCounters v = e.getValue();
        if (v.endTime <= now && now - v.startTime > 300000L) {
          it.remove();
        }
      }
    }

    // 检查 IP 是否被临时锁定
    VolatileCounters attempts = loginAttempts.get(clientIp);
    // The lock check runs before authentication, so even correct credentials get the lock response
    // until endTime passes.
    if (attempts != null) {
      long currentTime = System.currentTimeMillis();
      // An expired lock removes the whole entry, so counting restarts from zero. An entry that was
      // never locked (endTime 0) is kept, and its count keeps growing.
      if (attempts.endTime > currentTime) {
        Log.w(TAG, "IP 已被临时锁定: " + clientIp);
        int c = 0;
        // Picks the first index from ExceptionFactory.statusCodes(32) whose STATUS_CODES entry is
        // 429; c stays 0 if none matches.
        for (int code : ExceptionFactory.statusCodes(32)) {
          if (HttpServeHandler.STATUS_CODES[code] == 429) {
            c = code;
            break;
          }
        }
        HttpResponse locked = textResponse(
            c, "text/plain", context.getString(R.string.web_locked_too_many));
        // Retry-After is the remaining lock time in whole seconds plus one, and at least 1: with
        // 59500 ms left, 59500/1000 + 1 = 60. The entry is read again because another thread may
        // have removed it, and then the default of 1 is sent.
        long lockSec = 1L;
        VolatileCounters cur = loginAttempts.get(clientIp);
        if (cur != null && cur.endTime > System.currentTimeMillis()) {
          lockSec = Math.max(1L, (cur.endTime - System.currentTimeMillis()) / 1000L + 1L);
        }
        locked.addHeader("Retry-After", String.valueOf(lockSec));
        return locked;
      } else if (attempts.endTime != 0L) {
        // 锁定已过期，清除记录
        loginAttempts.remove(clientIp);
      }
    }

    // Basic 认证或 Bearer 令牌认证
    String basicAuth = headers.get("authorization");
    // Only a valid Bearer token or a valid Basic password leaves basicAuth non-null. Any other
    // scheme, a wrong token or a missing header ends with null and is counted as a failure below.
    if (basicAuth != null) {
      // A Bearer header with a wrong token also fails the "Basic " test and lands in the final
      // else, so it counts as a failure.
      if (basicAuth.startsWith("Bearer ")
          && secureEquals(this.authToken, basicAuth.substring(7))) {
        loginAttempts.remove(clientIp);
      } else if (basicAuth.startsWith("Basic ")) {
        try {
          // Malformed Base64 throws IllegalArgumentException, which is caught below as a failure.
          byte[] decoded = Base64.decode(basicAuth.substring(6), Base64.DEFAULT);
          String credentials = new String(decoded, StandardCharsets.UTF_8);
          // A limit of 2 splits at the first colon only, so "user:a:b" yields the password "a:b".
          // The user name is ignored, and text with no colon fails.
          String[] parts = credentials.split(":", 2);
          // 检查凭证格式：必须包含用户名和密码
          if (parts.length != 2) {
            basicAuth = null;
          } else {
            String providedAuth = parts[1];
            // 验证密码（明文、令牌或哈希）
            String expectedAuth = null;
            // Three forms are accepted: the plain password, the auth token, or a string whose
            // SHA-256 hex equals passwordHash. On success, the matched value serves only as a
            // non-null marker.
            if (providedAuth == null) {
              expectedAuth = null;
            } else if (secureEquals(password, providedAuth)) {
              expectedAuth = providedAuth;
            } else if (secureEquals(authToken, providedAuth)) {
              expectedAuth = providedAuth;
            } else {
              String expectedHash = this.passwordHash;
              expectedAuth = expectedHash != null
                  && secureEquals(expectedHash, sha256Hex(providedAuth))
                  ? expectedHash : null;
            }
            if (expectedAuth == null) {
              basicAuth = null;
            } else {
              // Success clears this IP's failure record, so earlier failures do not carry over to
              // later wrong attempts.
              loginAttempts.remove(clientIp);
              basicAuth = expectedAuth;
            }
          }
        } catch (Exception e) {
          Log.w(TAG, "Basic 凭据解码失败: " + e.getMessage());
          basicAuth = null;
        }
      } else {
        basicAuth = null;
      }
    }
    // Every failed or absent credential updates the record, including a browser's first request
    // before it prompts for the password. For example, the fifth counted failure from one IP sets
    // endTime to that time + 60000 and resets count to 0, so requests in the next minute get the
    // lock response.
    if (basicAuth == null) {
      // 认证失败，记录尝试次数
      long failNow = System.currentTimeMillis();
      // computeIfAbsent creates the record atomically, and synchronizing on it keeps concurrent
      // failures from the same IP from losing increments.
      VolatileCounters state = loginAttempts.computeIfAbsent(clientIp, (k) -> new VolatileCounters());
      synchronized (state) {
        state.startTime = failNow;
        state.count++;
        if (state.count >= 5) {
          // 5 次失败触发 60 秒锁定
          state.endTime = failNow + 60000L;
          state.count = 0; // 重置计数，下次重新累计
          Log.w(TAG, "IP 认证失败次数过多，锁定 60 秒: " + clientIp);
        }
      }
      HttpResponse authReq = textResponse(
          14, "text/html", context.getString(R.string.web_auth_required));
      // This challenge header makes browsers show a Basic login prompt; the realm text is only a
      // label.
      authReq.addHeader("WWW-Authenticate", "Basic realm=\"HXH Data Backup\"");
      return authReq;
    }

    // 路由分发
    if ("/".equals(uri) || "/index.html".equals(uri)) {
      return buildHtmlResponse();
    } else if ("/download/xlsx".equals(uri) || "/download".equals(uri)) {
      return buildExcelResponse();
    } else if ("/download/csv".equals(uri)) {
      // 下载 CSV 文件
      try {
        // Row order and contents come from loadProducts. An exception anywhere in the export
        // returns the error text with the exception message instead.
        List<InventoryItem> products = loadProducts();
        String timestamp =
            new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String fileName = "商品数据_" + timestamp + ".csv";

        // The three bytes written below form the UTF-8 byte order mark. They go straight into the
        // buffer before the writer exists, so they come first and spreadsheet programs detect
        // UTF-8.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // 写入 UTF-8 BOM 头
        buffer.write(0xEF);
        buffer.write(0xBB);
        buffer.write(0xBF);

        // The writer must be flushed before toByteArray, because OutputStreamWriter buffers
        // encoded bytes internally.
        OutputStreamWriter writer = new OutputStreamWriter(buffer, StandardCharsets.UTF_8);
        // CSV 表头
        writer.write("条码,商品名称,生产日期,保质期,到期日期,退货属性,数量,区域,分类,保存时间,备注,是否检查\n");

        for (InventoryItem product : products) {
          // 每个字段用引号引用，防止逗号/换行破坏格式
          writer.write(quoteCsv(product.getBarcode()) + ",");
          writer.write(quoteCsv(product.getProductName()) + ",");
          writer.write(quoteCsv(product.getManufactureDate()) + ",");
          // Shelf life and its unit share one column: 12 with the unit "月" gives "12 月", and a
          // null unit leaves "12 " with a trailing space.
          writer.write(
              quoteCsv(product.getShelfLife() + " " + (product.getShelfLifeUnit() != null ? product.getShelfLifeUnit() : "")) + ",");
          writer.write(quoteCsv(product.getExpirationDate()) + ",");
          writer.write(quoteCsv(product.getReturnable()) + ",");
          // Quantity is written unquoted as a number and the checked flag as 是 or 否, so neither
          // needs quoting.
          writer.write(product.getQuantity() + ",");
          writer.write(quoteCsv(product.getArea()) + ",");
          writer.write(quoteCsv(product.getCategory()) + ",");
          writer.write(quoteCsv(product.getSaveTime()) + ",");
          writer.write(quoteCsv(product.getNote()) + ",");
          writer.write((product.isChecked() ? "是" : "否") + "\n");
        }
        writer.flush();

        byte[] csvData = buffer.toByteArray();
        HttpResponse response = new HttpResponse(
            2, "text/csv; charset=utf-8", new ByteArrayInputStream(csvData), csvData.length);
        // Sends a quoted plain filename plus an RFC 5987 filename* form. URLEncoder encodes spaces
        // as "+", which is changed to %20 for the header form.
        response.addHeader(
            "Content-Disposition",
            "attachment; filename=\""
                + fileName + "\"; filename*=UTF-8''"
                + URLEncoder.encode(fileName, "UTF-8").replace("+", "%20"));
        return response;
      } catch (Exception ex) {
        Log.e(TAG, "生成CSV失败", ex);
        return textResponse(29, "text/plain", context.getString(R.string.web_export_csv_error, ex.getMessage()));
      }
    } else if ("/download/txt".equals(uri)) {
      // 下载 TXT 文件（制表符分隔）
      try {
        List<InventoryItem> products = loadProducts();
        String timestamp =
            new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String fileName = "商品数据_" + timestamp + ".txt";
        // Tab-separated with CRLF line endings and no quoting. Nulls become empty fields, and
        // shelf life is joined with its unit as in the CSV.
        StringBuilder content = new StringBuilder();
        content.append("条码\t商品名称\t生产日期\t保质期\t到期日期\t退货属性\t数量\t区域\t分类\t保存时间\t备注\t是否检查\r\n");
        for (InventoryItem product : products) {
          content.append(product.getBarcode() != null ? product.getBarcode() : "")
              .append("\t")
              .append(product.getProductName() != null ? product.getProductName() : "")
              .append("\t")
              .append(product.getManufactureDate() != null ? product.getManufactureDate() : "")
              .append("\t")
              .append(product.getShelfLife())
              .append(" ")
              .append(product.getShelfLifeUnit() != null ? product.getShelfLifeUnit() : "")
              .append("\t")
              .append(product.getExpirationDate() != null ? product.getExpirationDate() : "")
              .append("\t")
              .append(product.getReturnable() != null ? product.getReturnable() : "")
              .append("\t")
              .append(product.getQuantity())
              .append("\t")
              .append(product.getArea() != null ? product.getArea() : "")
              .append("\t")
              .append(product.getCategory() != null ? product.getCategory() : "")
              .append("\t")
              .append(product.getSaveTime() != null ? product.getSaveTime() : "")
              .append("\t")
              .append(product.getNote() != null ? product.getNote() : "")
              .append("\t")
              .append(product.isChecked() ? "是" : "否")
              .append("\r\n");
        }
        // The length passed to HttpResponse is the UTF-8 byte count, not the character count; the
        // two differ because of the Chinese headers.
        byte[] txtData = content.toString().getBytes(StandardCharsets.UTF_8);
        HttpResponse response = new HttpResponse(
            2, "text/plain; charset=utf-8", new ByteArrayInputStream(txtData), txtData.length);
        response.addHeader(
            "Content-Disposition",
            "attachment; filename=\""
                + fileName + "\"; filename*=UTF-8''"
                + URLEncoder.encode(fileName, "UTF-8").replace("+", "%20"));
        return response;
      } catch (Exception e) {
        Log.e(TAG, "生成TXT失败", e);
        return textResponse(29, "text/plain",
            context.getString(R.string.web_export_txt_error, e.getMessage()));
      }
    } else if ("/api/data".equals(uri)) {
      return buildJsonResponse();
    } else if ("/api/info".equals(uri)) {
      try {
        // Reports the number of loaded rows and the device's local time; any exception yields a
        // fixed JSON error body.
        List<InventoryItem> products = loadProducts();
        String ts = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        // Locale.US keeps the count in ASCII digits whatever the device locale is.
        String info = String.format(Locale.US, "{\"count\":%d,\"time\":\"%s\"}", products.size(), ts);
        return textResponse(2, "application/json; charset=utf-8", info);
      } catch (Exception ex) {
        return textResponse(29, "application/json", "{\"error\":\"服务器错误\"}");
      }
    }

    // Reached for any path not matched above, and only after authentication has succeeded.
    return textResponse(16, "text/plain", context.getString(R.string.web_not_found));
  }

  // ========== 数据加载辅助方法 ==========

  /** 加载当前团队的批次数据，失败或为空时回退到全局查询。 */
  public final List<InventoryItem> loadProducts() {
    // A failure to read the team id is logged and leaves teamId empty, which skips the team query.
    AppDatabase db = AppDatabase.getInstance(context);
    String teamId = "";
    try {
      android.content.SharedPreferences prefs = PreferenceHelper.getPrefs(context);
      teamId = prefs.getString("current_team_id", "");
    } catch (Exception e) {
      Log.e(TAG, "获取当前团队ID失败", e);
    }
    // 优先按当前团队查询
    if (teamId != null && !teamId.isEmpty()) {
      try {
        // Runs a CountTask for the team inside DbTransactions.withTransaction on the DAO's
        // database, then casts the result to the item list.
        List<InventoryItem> products = (List<InventoryItem>) DbTransactions.withTransaction(
            (AppDatabase_Impl) db.productDao().source, true, false, new CountTask(teamId, (byte) 24));
        // An empty team result falls through to the global queries, so a team with no batches gets
        // the global rows instead.
        if (products != null && !products.isEmpty()) {
          return products;
        }
      } catch (Exception e) {
        Log.w(TAG, "按团队查询失败，回退到全局查询: " + e.getMessage());
      }
    }
    // 回退：查询全局活跃批次，或全部批次
    try {
      // findActiveBatches is tried first. Only an exception, not an empty list, leads to
      // findAllBatches, and an exception there propagates to the caller.
      return db.productDao().findActiveBatches();
    } catch (Exception e) {
      Log.w(TAG, "查询活跃批次失败，查询所有批次: " + e.getMessage());
      return db.productDao().findAllBatches();
    }
  }

  // ========== 响应构建方法 ==========

  private HttpResponse buildHtmlResponse() {
    // There is no try/catch here, so a failure in loadProducts propagates out of serve.
    List<InventoryItem> products = loadProducts();
    int totalQuantity = 0;
    // Worked example: rows with barcodes "A", "A" and "" and quantities 2, 3 and 5 give 3 rows, a
    // total of 10 and 1 barcode kind, because null or empty barcodes are not counted.
    java.util.HashSet<String> uniqueBarcodes = new java.util.HashSet<String>();
    for (InventoryItem product : products) {
      totalQuantity += product.getQuantity();
      if (product.getBarcode() != null && !product.getBarcode().isEmpty()) {
        uniqueBarcodes.add(product.getBarcode());
      }
    }

    StringBuilder html = new StringBuilder();
    html.append("<!DOCTYPE html><html lang='zh-CN'><head><meta charset='UTF-8'>")
        .append("<meta name='viewport' content='width=device-width, initial-scale=1.0'>")
        .append("<title>").append(context.getString(R.string.web_html_title)).append("</title>")
        .append("<style>")
        .append("* { margin: 0; padding: 0; box-sizing: border-box; }")
        .append("body { font-family: 'Microsoft YaHei', Arial, -apple-system, sans-serif; ")
        .append("background: linear-gradient(135deg, #008577 0%, #056158 100%); ")
        .append("min-height: 100vh; padding: 20px; color: #333; }")
        .append(".container { max-width: 1200px; margin: 0 auto; }")
        .append(".header { background: white; border-radius: 15px; padding: 30px; ")
        .append("margin-bottom: 20px; box-shadow: 0 10px 30px rgba(0,0,0,0.2); }")
        .append("h1 { color: #008577; text-align: center; margin-bottom: 10px; font-size: 26px; }")
        .append(".info { text-align: center; color: #666; margin-bottom: 20px; font-size: 14px; }")
        .append(".stats { display: flex; justify-content: space-around; flex-wrap: wrap; gap: 15px; }")
        .append(".stat-box { background: #f4fbf9; border: 1px solid #d3f0e7; padding: 15px 30px; ")
        .append("border-radius: 10px; text-align: center; min-width: 140px; }")
        .append(".stat-number { font-size: 30px; font-weight: bold; color: #008577; }")
        .append(".stat-label { color: #666; margin-top: 5px; font-size: 13px; }")
        .append(".download-section { background: white; border-radius: 15px; padding: 30px; ")
        .append("box-shadow: 0 10px 30px rgba(0,0,0,0.2); }")
        .append("h2 { color: #008577; margin-bottom: 20px; font-size: 20px; }")
        .append(".download-grid { display: grid; grid-template-columns: repeat(auto-fit, minmax(240px, 1fr)); ")
        .append("gap: 20px; }")
        .append(".download-card { background: linear-gradient(135deg, #008577 0%, #056158 100%); ")
        .append("border-radius: 12px; padding: 24px; text-align: center; ")
        .append("transition: transform 0.2s, box-shadow 0.2s; }")
        .append(".download-card:hover { transform: translateY(-4px); box-shadow: 0 8px 24px rgba(0,0,0,0.25); }")
        .append(".download-icon { font-size: 44px; margin-bottom: 12px; }")
        .append(".download-title { color: white; font-size: 18px; font-weight: bold; margin-bottom: 14px; }")
        .append(".download-btn { background: white; color: #008577; border: none; ")
        .append("padding: 10px 24px; border-radius: 20px; font-size: 15px; font-weight: bold; ")
        .append("cursor: pointer; text-decoration: none; display: inline-block; transition: all 0.2s; }")
        .append(".download-btn:hover { background: #d3f0e7; transform: scale(1.04); }")
        .append(".table-container { margin-top: 25px; overflow-x: auto; border-radius: 8px; border: 1px solid #e0e0e0; }")
        .append("table { width: 100%; border-collapse: collapse; background: white; min-width: 800px; font-size: 13px; }")
        .append("th { background: #008577; color: white; padding: 12px 10px; text-align: left; font-weight: bold; }")
        .append("td { padding: 10px; border-bottom: 1px solid #f0f0f0; }")
        .append("tr:hover { background: #f8fcfa; }")
        .append(".footer { text-align: center; color: rgba(255,255,255,0.85); margin-top: 25px; padding: 15px; font-size: 13px; }")
        .append("@media (max-width: 768px) { .download-grid { grid-template-columns: 1fr; } }")
        .append("</style></head><body><div class='container'><div class='header'>");

    html.append("<h1>").append(context.getString(R.string.web_header_title)).append("</h1>");
    html.append("<div class='info'>").append(context.getString(R.string.web_header_info)).append("</div>");

    html.append("<div class='stats'><div class='stat-box'><div class='stat-number'>")
        .append(products.size())
        .append("</div>");
    html.append("<div class='stat-label'>").append(context.getString(R.string.web_stat_products)).append("</div>");
    html.append("</div><div class='stat-box'><div class='stat-number'>")
        .append(totalQuantity)
        .append("</div>");
    html.append("<div class='stat-label'>").append(context.getString(R.string.web_stat_total_qty)).append("</div>");
    html.append("</div><div class='stat-box'><div class='stat-number'>")
        .append(uniqueBarcodes.size())
        .append("</div>");
    html.append("<div class='stat-label'>").append(context.getString(R.string.web_stat_barcode_types)).append("</div>");
    html.append("</div></div></div>");

    html.append("<div class='download-section'>");
    html.append("<h2>").append(context.getString(R.string.web_download_section_title)).append("</h2>");
    html.append("<div class='download-grid'>");
    html.append("<div class='download-card'><div class='download-icon'>📊</div>");
    html.append("<div class='download-title'>").append(context.getString(R.string.web_download_excel_title)).append("</div>");
    html.append("<a href='/download/xlsx' class='download-btn'>")
        .append(context.getString(R.string.web_download_excel_btn)).append("</a>");
    html.append("</div>");
    html.append("<div class='download-card'><div class='download-icon'>📋</div>");
    html.append("<div class='download-title'>").append(context.getString(R.string.web_download_csv_title)).append("</div>");
    html.append("<a href='/download/csv' class='download-btn'>").append(context.getString(R.string.web_download_csv_btn)).append("</a>");
    html.append("</div>");
    html.append("<div class='download-card'><div class='download-icon'>📄</div>");
    html.append("<div class='download-title'>").append(context.getString(R.string.web_download_txt_title)).append("</div>");
    html.append("<a href='/download/txt' class='download-btn'>").append(context.getString(R.string.web_download_txt_btn)).append("</a>");
    html.append("</div>");
    html.append("</div>");

    html.append("<h2 style='margin-top: 30px;'>").append(context.getString(R.string.web_preview_title)).append("</h2>");
    html.append("<div class='table-container'><table>");
    html.append("<tr><th>").append(context.getString(R.string.web_th_barcode)).append("</th><th>").append(context.getString(R.string.web_th_name)).append("</th><th>").append(context.getString(R.string.web_th_manufacture)).append("</th><th>").append(context.getString(R.string.web_th_shelf_life)).append("</th><th>").append(context.getString(R.string.web_th_expiration)).append("</th><th>").append(context.getString(R.string.web_th_qty)).append("</th>")
        .append("<th>").append(context.getString(R.string.web_th_area)).append("</th><th>").append(context.getString(R.string.web_th_category)).append("</th><th>").append(context.getString(R.string.web_th_save_time)).append("</th></tr>");

    // The preview shows at most the first 10 rows in loadProducts order. All text fields go
    // through escapeHtml, numbers are appended directly, and returnable, note and the checked flag
    // are left out.
    int displayCount = 0;
    for (InventoryItem product : products) {
      if (displayCount >= 10) {
        break;
      }
      // 对 HTML 输出进行转义，防止存储型 XSS
      html.append("<tr><td>")
          .append(escapeHtml(product.getBarcode()))
          .append("</td><td>")
          .append(escapeHtml(product.getProductName()))
          .append("</td><td>")
          .append(escapeHtml(product.getManufactureDate()))
          .append("</td><td>")
          .append(product.getShelfLife())
          .append(" ")
          .append(escapeHtml(product.getShelfLifeUnit()))
          .append("</td><td>")
          .append(escapeHtml(product.getExpirationDate()))
          .append("</td><td>")
          .append(product.getQuantity())
          .append("</td><td>")
          .append(escapeHtml(product.getArea()))
          .append("</td><td>")
          .append(escapeHtml(product.getCategory()))
          .append("</td><td>")
          .append(escapeHtml(product.getSaveTime()))
          .append("</td></tr>");
      ++displayCount;
    }
    html.append("</table></div></div><div class='footer'>");
    html.append("<p>").append(context.getString(R.string.web_footer_text)).append("</p>");
    html.append("</div></div></body></html>");
    return textResponse(2, "text/html; charset=utf-8", html.toString());
  }

  /**
   * Builds the JSON by hand: string fields pass through escapeJson, shelf life is a string such as
   * "12 月", quantity is a number and isChecked is a boolean. count always equals the length of
   * data.
   */
  public final HttpResponse buildJsonResponse() {
    try {
      List<InventoryItem> products = loadProducts();
      StringBuilder json = new StringBuilder();
      json.append("{\"success\":true,\"count\":").append(products.size()).append(",\"data\":[");
      for (int i = 0; i < products.size(); i++) {
        InventoryItem p = products.get(i);
        // A comma goes before every element except the first, so an empty list gives "data":[].
        if (i > 0) json.append(",");
        json.append("{")
            .append("\"barcode\":\"").append(escapeJson(p.getBarcode())).append("\",")
            .append("\"productName\":\"").append(escapeJson(p.getProductName())).append("\",")
            .append("\"manufactureDate\":\"").append(escapeJson(p.getManufactureDate())).append("\",")
            .append("\"shelfLife\":\"").append(p.getShelfLife()).append(" ").append(escapeJson(p.getShelfLifeUnit())).append("\",")
            .append("\"expirationDate\":\"").append(escapeJson(p.getExpirationDate())).append("\",")
            .append("\"returnable\":\"").append(escapeJson(p.getReturnable())).append("\",")
            .append("\"quantity\":").append(p.getQuantity()).append(",")
            .append("\"area\":\"").append(escapeJson(p.getArea())).append("\",")
            .append("\"category\":\"").append(escapeJson(p.getCategory())).append("\",")
            .append("\"saveTime\":\"").append(escapeJson(p.getSaveTime())).append("\",")
            .append("\"note\":\"").append(escapeJson(p.getNote())).append("\",")
            .append("\"isChecked\":").append(p.isChecked())
            .append("}");
      }
      json.append("]}");
      return textResponse(2, "application/json; charset=utf-8", json.toString());
    } catch (Exception e) {
      Log.e(TAG, "生成JSON失败", e);
      // The error body carries the escaped exception message; a null message becomes an empty
      // string.
      return textResponse(29, "application/json",
              "{\"success\":false,\"error\":\"" + escapeJson(e.getMessage()) + "\"}");
    }
  }

  /**
   * Writes all rows to a streamed workbook, saves it to a temporary cache file and returns a
   * response that reads that file.
   */
  public final HttpResponse buildExcelResponse() {
    File excelFile = null;
    try {
      List<InventoryItem> products = loadProducts();
      String timestamp =
          new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
      // This is the download name shown to the client. The cache file created below has an extra
      // unique part, so the two names differ.
      String fileName = "商品数据_" + timestamp + ".xlsx";
      // The cache file gets a unique name in the cache directory, so concurrent exports never share it.
      excelFile = File.createTempFile("商品数据_" + timestamp + "_", ".xlsx", context.getCacheDir());

      // SXSSFWorkbook keeps a window of 100 rows in memory and flushes older rows to its own
      // temporary files, so a large export does not hold every row at once.
      SXSSFWorkbook workbook = new SXSSFWorkbook(100);
      try {
        Sheet sheet = workbook.createSheet("商品批次数据");
        String[] headers =
            new String[] {
              "条码",
              "商品名称",
              "生产日期",
              "保质期",
              "到期日期",
              "退货属性",
              "数量",
              "区域",
              "分类",
              "保存时间",
              "备注",
              "是否检查"
            };

        Row headerRow = sheet.createRow(0);
        for (int i = 0; i < headers.length; i++) {
          headerRow.createCell(i).setCellValue(headers[i]);
        }

        // Row 0 holds the headers, so data rows start at index 1.
        int rowIdx = 1;
        for (InventoryItem product : products) {
          Row row = sheet.createRow(rowIdx++);
          row.createCell(0).setCellValue(product.getBarcode() != null ? product.getBarcode() : "");
          row.createCell(1)
              .setCellValue(product.getProductName() != null ? product.getProductName() : "");
          row.createCell(2)
              .setCellValue(
                  product.getManufactureDate() != null ? product.getManufactureDate() : "");
          row.createCell(3)
              .setCellValue(
                  product.getShelfLife()
                      + " "
                      + (product.getShelfLifeUnit() != null ? product.getShelfLifeUnit() : ""));
          row.createCell(4)
              .setCellValue(
                  product.getExpirationDate() != null ? product.getExpirationDate() : "");
          row.createCell(5)
              .setCellValue(product.getReturnable() != null ? product.getReturnable() : "");
          // Quantity is set as a numeric cell; every other column is set as text.
          row.createCell(6).setCellValue(product.getQuantity());
          row.createCell(7).setCellValue(product.getArea() != null ? product.getArea() : "");
          row.createCell(8).setCellValue(product.getCategory() != null ? product.getCategory() : "");
          row.createCell(9)
              .setCellValue(product.getSaveTime() != null ? product.getSaveTime() : "");
          row.createCell(10).setCellValue(product.getNote() != null ? product.getNote() : "");
          row.createCell(11).setCellValue(product.isChecked() ? "是" : "否");
        }

        // try-with-resources closes the file stream even if write fails, and the finally block
        // below still closes the workbook.
        try (FileOutputStream fos = new FileOutputStream(excelFile)) {
          workbook.write(fos);
        }
      } finally {
        // 关闭并释放 SXSSFWorkbook 的临时资源
        try {
          workbook.close();
        } catch (Exception ignore) {
        }
        // dispose removes the workbook's own temporary files. It runs even when close threw,
        // because that exception is swallowed.
        workbook.dispose();
      }

      // 以缓存文件流作为响应体
      InputStream inputStream = new CacheFileStream(excelFile);
      // The response body reads the saved file through CacheFileStream; -1 is passed where the
      // other responses pass the byte count.
      HttpResponse response = new HttpResponse(
          2,
          "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
          inputStream,
          -1);
      response.addHeader(
          "Content-Disposition",
          "attachment; filename=\""
              + fileName + "\"; filename*=UTF-8''"
              + URLEncoder.encode(fileName, "UTF-8").replace("+", "%20"));
      try {
        // A DeleteFileRunnable for this file is queued to run 300000 ms (5 minutes) later. If
        // scheduling throws, the file stays until the constructor's one-hour sweep on a later
        // start.
        scheduler.schedule(new DeleteFileRunnable(excelFile, (byte) 0), 300000L, TimeUnit.MILLISECONDS);
      } catch (Exception ignore) {
      }
      return response;
    } catch (Exception e) {
      Log.e(TAG, "生成Excel失败", e);
      // On failure, the partly written file is deleted at once; excelFile is null if the error
      // came before createTempFile.
      if (excelFile != null && excelFile.exists()) {
        excelFile.delete();
      }
      return textResponse(29, "text/plain",
              context.getString(R.string.web_export_excel_error, e.getMessage()));
    }
  }
}
