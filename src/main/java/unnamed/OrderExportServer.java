/*
 * Serves retail order data over HTTP, and checks Basic-auth credentials on every request before
 * any routing. serve maps the exact request URI to a builder method, and each builder calls
 * loadStats. loadStats queries the three DAOs taken from the app database singleton in the
 * constructor, so every request reads the database afresh and nothing is kept between calls. The
 * HTML and JSON views also fetch an order list through DbTransactions.perform with a
 * RetailOrderQuery. Download responses are named through setAttachmentName, and free text passes
 * through the matching escape helper before it is embedded.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import cn.ixmetec.hxhcheck.AppDatabase;
import cn.ixmetec.hxhcheck.AppDatabase_Impl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 轻量级 HTTP 服务（基于 {@link HttpServeHandler}）：
 * <ul>
 *     <li>Basic Auth 鉴权（缺失或错误时要求认证）</li>
 *     <li>GET / → 返回 HTML 看板（订单列表 + 统计）</li>
 *     <li>GET /download/xlsx → 返回新生成的 .xlsx</li>
 *     <li>GET /download/csv → 返回 CSV 数据</li>
 *     <li>GET /download/txt → 返回纯文本汇总</li>
 *     <li>GET /api/data → JSON 格式数据</li>
 * </ul>
 */
public final class OrderExportServer extends HttpServeHandler {

    /**
     * Holds the application context rather than the caller's context, so a short-lived caller such
     * as an Activity is not kept alive; it supplies the cache directory for workbook files.
     */
    public final Context context;
    /**
     * Stored trimmed and never blank; authorize compares it only with the password half of the
     * Basic credentials, so any username is accepted.
     */
    public final String password;
    /**
     * Supplies the order counts and sales total in loadStats, and its database field runs the
     * order-list query for the HTML and JSON views.
     */
    public final CompositeHandler orderDao;
    /**
     * Its database field runs the product-sales and item-row reports in loadStats.
     */
    public final TokenStore detailDao;
    /**
     * Its database field runs the cash, non-cash and per-method payment reports in loadStats.
     */
    public final ContactListWriter paymentDao;

    /**
     * super(port) runs first; a null, empty or whitespace-only password then throws
     * IllegalArgumentException before the context is touched. context itself must be non-null
     * because getApplicationContext is called on it.
     */
    public OrderExportServer(Context context, int port, String password) {
        super(port);
        if (password == null || password.trim().isEmpty()) {
            throw new IllegalArgumentException("");
        }
        this.context = context.getApplicationContext();
        this.password = password.trim();
        AppDatabase db = AppDatabase.getInstance(this.context);
        this.orderDao = db.retailOrderDao();
        this.detailDao = db.retailOrderItemDao();
        this.paymentDao = db.retailOrderPaymentDao();
    }

    @Override
    public final HttpResponse serve(HttpRequest req) {
        String uri = req.uri;
        // Authorization is checked before routing, so every path, the 404 fallback included, needs
        // valid credentials.
        if (!authorize(req)) {
            HttpResponse resp = textResponse(14, "text/plain",
                    "需要认证才能访问");
            // This header on the unauthenticated response is what makes a browser show its login
            // prompt for Basic auth.
            resp.addHeader("WWW-Authenticate", "Basic realm=\"HXHcheckAPP Retail\"");
            return resp;
        }

        // URIs must match exactly; "/" and "/index.html" both give the dashboard, and "/download"
        // is an alias of the xlsx export.
        if ("/".equals(uri) || "/index.html".equals(uri)) {
            return textResponse(2, "text/html; charset=utf-8", buildHtml());
        }
        if ("/download/xlsx".equals(uri) || "/download".equals(uri)) {
            return buildXlsxDownload();
        }
        if ("/download/csv".equals(uri)) {
            return buildCsvDownload();
        }
        if ("/download/txt".equals(uri)) {
            return buildTxtDownload();
        }
        if ("/api/data".equals(uri)) {
            return buildJsonData();
        }
        return textResponse(16, "text/plain", "404 Not Found");
    }

    private boolean authorize(HttpRequest req) {
        // The lookup uses the lowercase key, so it relies on the request headers being stored
        // under lowercase names. The scheme prefix check below is case-sensitive.
        String auth = (String) req.headers.get("authorization");
        if (auth == null || !auth.startsWith("Basic ")) {
            return false;
        }
        String encoded = auth.substring("Basic ".length());
        // The limit of 2 keeps colons inside the password: "admin:se:cret" splits into "admin" and
        // "se:cret". A value with no colon gives one part and fails the length check.
        String[] parts = new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8).split(":", 2);
        return parts.length == 2 && password.equals(parts[1]);
    }

    /**
     * Locale.CHINA fixes the number formatting, so amounts look the same whatever the device's
     * default locale is. Every amount shown in HTML, CSV and TXT goes through here.
     */
    public static String formatAmount(double val) {
        return String.format(Locale.CHINA, "", val);
    }

    /**
     * 生成带时间戳的文件名
     */
    public static String fileTimestamp() {
        // A new SimpleDateFormat is made on each call instead of sharing one, because
        // SimpleDateFormat is not thread-safe. Locale.US pins the digits used.
        return new SimpleDateFormat("", Locale.US).format(new Date());
    }

    private String buildHtml() {
        // Stats and the order list are two separate reads. The header boxes and the table below
        // them come from different queries.
        SummaryStats summary = loadStats();
        List<ContactEntity> orders = (List<ContactEntity>) DbTransactions.perform((BaseRoomDatabase) orderDao.database, true, false,
                new RetailOrderQuery(10));

        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html><html lang='zh-CN'><head><meta charset='UTF-8'>");
        html.append("<meta name='viewport' content='width=device-width, initial-scale=1.0'>");
        html.append("<title>HXH 零售收银数据中心</title>");
        html.append("<style>");
        html.append("* { margin: 0; padding: 0; box-sizing: border-box; }");
        html.append("body { font-family: 'Microsoft YaHei', Arial, sans-serif; background: linear-gradient(135deg, #2D7468 0%, #245A52 100%); min-height: 100vh; padding: 20px; }");
        html.append(".container { max-width: 1200px; margin: 0 auto; }");
        html.append(".header { background: white; border-radius: 15px; padding: 30px; margin-bottom: 20px; box-shadow: 0 10px 30px rgba(0,0,0,0.2); }");
        html.append("h1 { color: #2D7468; text-align: center; margin-bottom: 10px; }");
        html.append(".info { text-align: center; color: #666; margin-bottom: 20px; }");
        html.append(".stats { display: flex; justify-content: space-around; flex-wrap: wrap; gap: 15px; }");
        html.append(".stat-box { background: #F8F7F3; padding: 15px 30px; border-radius: 10px; text-align: center; }");
        html.append(".stat-number { font-size: 32px; font-weight: bold; color: #2D7468; }");
        html.append(".stat-label { color: #666; margin-top: 5px; }");
        html.append(".download-section { background: white; border-radius: 15px; padding: 30px; box-shadow: 0 10px 30px rgba(0,0,0,0.2); }");
        html.append("h2 { color: #2D7468; margin-bottom: 20px; }");
        html.append(".download-grid { display: grid; grid-template-columns: repeat(auto-fit, minmax(250px, 1fr)); gap: 20px; }");
        html.append(".download-card { background: linear-gradient(135deg, #2D7468 0%, #245A52 100%); border-radius: 10px; padding: 20px; text-align: center; transition: transform 0.3s; cursor: pointer; }");
        html.append(".download-card:hover { transform: translateY(-5px); }");
        html.append(".download-icon { font-size: 48px; margin-bottom: 10px; }");
        html.append(".download-title { color: white; font-size: 18px; font-weight: bold; margin-bottom: 10px; }");
        html.append(".download-desc { color: rgba(255,255,255,0.85); font-size: 13px; margin-bottom: 12px; }");
        html.append(".download-btn { background: white; color: #2D7468; border: none; padding: 12px 30px; border-radius: 25px; font-size: 16px; font-weight: bold; cursor: pointer; transition: all 0.3s; text-decoration: none; display: inline-block; }");
        html.append(".download-btn:hover { transform: scale(1.05); box-shadow: 0 5px 15px rgba(0,0,0,0.3); }");
        html.append(".api-box { background: #F8F7F3; border-left: 4px solid #2D7468; padding: 12px 16px; margin-top: 20px; border-radius: 6px; font-size: 14px; color: #555; }");
        html.append(".api-box code { background: #E5F1EC; padding: 2px 8px; border-radius: 4px; color: #245A52; }");
        html.append(".table-container { margin-top: 30px; overflow-x: auto; }");
        html.append("table { width: 100%; border-collapse: collapse; background: white; }");
        html.append("th { background: #2D7468; color: white; padding: 12px; text-align: left; font-weight: bold; white-space: nowrap; }");
        html.append("td { padding: 12px; border-bottom: 1px solid #eee; white-space: nowrap; }");
        html.append("tr:hover { background: #F8F7F3; }");
        html.append(".status-normal { color: #2E7D65; font-weight: bold; }");
        html.append(".status-voided { color: #B94B55; font-weight: bold; }");
        html.append(".footer { text-align: center; color: white; margin-top: 30px; padding: 20px; }");
        html.append("@media (max-width: 768px) { .download-grid { grid-template-columns: 1fr; } .stat-box { padding: 12px 18px; } .stat-number { font-size: 24px; } }");
        html.append("</style></head><body><div class='container'>");

        // 头部
        html.append("<div class='header'>");
        html.append("<h1>\uD83C\uDFAF HXH 零售收银数据中心</h1>");
        html.append("<div class='info'>在线查看收银统计与订单明细，多格式下载报表</div>");
        html.append("<div class='stats'>");
        // Counts and formatted amounts go in without escaping, because they are numbers rather
        // than stored text.
        html.append("<div class='stat-box'><div class='stat-number'>").append(summary.orderCount).append("</div><div class='stat-label'>有效订单数</div></div>");
        html.append("<div class='stat-box'><div class='stat-number'>￥").append(formatAmount(summary.totalSales)).append("</div><div class='stat-label'>收银总额</div></div>");
        html.append("<div class='stat-box'><div class='stat-number'>￥").append(formatAmount(summary.cashAmount)).append("</div><div class='stat-label'>现金收入</div></div>");
        html.append("<div class='stat-box'><div class='stat-number'>￥").append(formatAmount(summary.nonCashAmount)).append("");

        // Each order becomes one table row. Order number, time, payment method and note go through
        // htmlEscape, while amount and quantity are appended as they are.
        for (ContactEntity order : orders) {
            String status = statusLabel(order.status);
            // status-normal is chosen only when the label equals the literal tested here; any
            // other label gets status-voided.
            String statusClass = "".equals(status) ? "status-normal" : "status-voided";
            html.append("").append(htmlEscape(order.orderNo));
            html.append("").append(htmlEscape(order.createdAt));
            html.append("").append(htmlEscape(order.paymentMethod));
            html.append("").append(formatAmount(order.totalAmount));
            html.append("");
            html.append(order.totalQuantity).append("").append(statusClass).append("'>");
            html.append(status);
            // A null note is swapped for the literal before escaping.
            html.append("").append(htmlEscape(order.note == null ? "" : order.note));
            html.append("");
        }

        html.append("");
        return html.toString();
    }

    /**
     * 下载 .xlsx：在缓存目录生成新文件
     */
    private HttpResponse buildXlsxDownload() {
        try {
            SummaryStats stats = loadStats();
            if (stats.itemRows == null || stats.itemRows.isEmpty()) {
                return textResponse(2, "text/plain", "暂无收银记录可导出");
            }
            String fileName = "" + fileTimestamp() + "";
            File xlsxFile = new File(context.getCacheDir(), fileName);

            // Removes any leftover file of the same name, so the writer starts from nothing
            // instead of meeting an existing file.
            if (xlsxFile.exists()) {
                xlsxFile.delete();
            }

            // Arguments are positional and must stay in this order: counts and amounts first, then
            // the payment, product and item lists.
            ExcelWriter.writeWorkbook(xlsxFile,
                    stats.orderCount,
                    stats.totalSales,
                    stats.cashAmount,
                    stats.nonCashAmount,
                    stats.voidedCount,
                    stats.reversedCount,
                    stats.paymentTotals,
                    stats.productSales,
                    stats.itemRows);

            // The open stream is handed to the response and not closed here, so the response body
            // reads the file after this method returns.
            FileInputStream fis = new FileInputStream(xlsxFile);
            HttpResponse resp = new HttpResponse(
                    2,
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    fis,
                    -1L);
            setAttachmentName(resp, fileName);
            return resp;
        } catch (IOException exp) {
            exp.printStackTrace();
            return textResponse(29, "text/plain",
                    "" + exp.getMessage());
        }
    }

    /**
     * 下载 .csv
     */
    private HttpResponse buildCsvDownload() {
        SummaryStats stats = loadStats();
        StringBuilder csv = new StringBuilder();

        csv.append("");
        if (stats.itemRows != null) {
            // Each item row gives twelve comma-separated fields. Text goes through csvEscape and
            // quantities and amounts are not quoted. Rows end with CRLF, as in RFC 4180 CSV.
            for (OrderItemRow row : (List<OrderItemRow>) stats.itemRows) {
                csv.append(csvEscape(row.orderNo)).append(',');
                csv.append(csvEscape(row.createdAt)).append(',');
                csv.append(csvEscape(row.paymentMethod)).append(',');
                // The status label is escaped too, so every text column is treated the same way.
                csv.append(csvEscape(statusLabel(row.status))).append(',');
                csv.append(csvEscape(row.note == null ? "" : row.note)).append(',');
                csv.append(csvEscape(row.statusReason == null ? "" : row.statusReason)).append(',');
                csv.append(csvEscape(row.productName)).append(',');
                csv.append(csvEscape(row.barcode)).append(',');
                csv.append(csvEscape(row.specification)).append(',');
                csv.append(row.quantity).append(',');
                csv.append(formatAmount(row.unitPrice)).append(',');
                csv.append(formatAmount(row.lineAmount));
                csv.append("\r\n");
            }
        }

        HttpResponse resp = textResponse(2,
                "text/csv; charset=utf-8", csv.toString());
        setAttachmentName(resp, "" + fileTimestamp() + ".csv");
        return resp;
    }

    /**
     * 下载 .txt
     */
    private HttpResponse buildTxtDownload() {
        SummaryStats stats = loadStats();
        StringBuilder txt = new StringBuilder();
        txt.append("");
        // The generation time uses its own full date-time pattern, separate from the one used for
        // file names.
        txt.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())).append("");
        txt.append(stats.orderCount).append("");
        txt.append(formatAmount(stats.totalSales)).append("");
        txt.append(formatAmount(stats.cashAmount)).append("");
        txt.append(formatAmount(stats.nonCashAmount)).append("");
        txt.append(stats.voidedCount).append("");
        txt.append(stats.reversedCount).append("");
        txt.append(String.format(Locale.CHINA, "", "", "", ""));
        if (stats.paymentTotals != null) {
            for (PaymentMethodTotal p : (List<PaymentMethodTotal>) stats.paymentTotals) {
                txt.append(String.format(Locale.CHINA, "",
                        p.paymentMethod, p.orderCount, formatAmount(p.totalAmount)));
            }
        }
        txt.append("");
        txt.append(String.format(Locale.CHINA, "", "", "", "", "", ""));
        if (stats.productSales != null) {
            for (ProductSalesRow s : (List<ProductSalesRow>) stats.productSales) {
                // Each product line holds name, barcode, total quantity, average unit price and
                // total amount, with both prices passed through formatAmount first.
                txt.append(String.format(Locale.CHINA, "",
                        s.productName, s.barcode, s.totalQuantity, formatAmount(s.avgUnitPrice), formatAmount(s.totalAmount)));
            }
        }
        txt.append("");

        HttpResponse resp = textResponse(2,
                "text/plain; charset=utf-8", txt.toString());
        setAttachmentName(resp, "" + fileTimestamp() + ".txt");
        return resp;
    }

    /**
     * JSON 接口
     */
    private HttpResponse buildJsonData() {
        try {
            SummaryStats stats = loadStats();
            List<ContactEntity> orders = (List<ContactEntity>) DbTransactions.perform((BaseRoomDatabase) orderDao.database, true, false,
                    new RetailOrderQuery(10));

            StringBuilder json = new StringBuilder();
            json.append("{\"success\":true,");
            json.append("\"stats\":{");
            json.append("\"orderCount\":").append(stats.orderCount).append(",");
            json.append("\"totalSales\":").append(stats.totalSales).append(",");
            json.append("\"cashAmount\":").append(stats.cashAmount).append(",");
            json.append("\"nonCashAmount\":").append(stats.nonCashAmount).append(",");
            json.append("\"voidedCount\":").append(stats.voidedCount).append(",");
            json.append("\"reversedCount\":").append(stats.reversedCount);
            json.append("},");
            // This top-level orderCount is the size of the fetched order list, not
            // stats.orderCount. It is 0 when the query returns null.
            json.append("\"orderCount\":").append(orders == null ? 0 : orders.size()).append(",");
            json.append("\"orders\":[");

            if (orders != null) {
                for (int i = 0; i < orders.size(); i++) {
                    ContactEntity o = orders.get(i);
                    // A comma goes before every element except the first, so three orders give
                    // {…},{…},{…}.
                    if (i > 0) json.append(",");
                    json.append("{");
                    json.append("\"orderNo\":\"").append(jsonEscape(o.orderNo)).append("\",");
                    json.append("\"createdAt\":\"").append(jsonEscape(o.createdAt)).append("\",");
                    json.append("\"paymentMethod\":\"").append(jsonEscape(o.paymentMethod)).append("\",");
                    json.append("\"totalAmount\":").append(o.totalAmount).append(",");
                    json.append("\"totalQuantity\":").append(o.totalQuantity).append(",");
                    json.append("\"itemCount\":").append(o.itemCount).append(",");
                    // The status label is not passed through jsonEscape.
                    json.append("\"status\":\"").append(statusLabel(o.status)).append("\",");
                    json.append("\"note\":\"").append(jsonEscape(o.note == null ? "" : o.note)).append("\"");
                    json.append("}");
                }
            }
            json.append("]}");

            return textResponse(2, "application/json; charset=utf-8", json.toString());
        } catch (Exception exp) {
            return textResponse(29, "application/json",
                    "{\"success\":false,\"error\":\"" + jsonEscape(exp.getMessage()) + "\"}");
        }
    }

    /**
     * 加载完整的统计与订单项数据
     */
    public final SummaryStats loadStats() {
        SummaryStats s = new SummaryStats();
        s.orderCount = orderDao.queryIntOne("", "");
        s.totalSales = orderDao.queryDouble("", "");
        s.cashAmount = (Double) DbTransactions.perform((AppDatabase_Impl) paymentDao.database, true, false, new RetailReportQuery((byte) 8, "", ""));
        s.nonCashAmount = (Double) DbTransactions.perform((AppDatabase_Impl) paymentDao.database, true, false, new RetailReportQuery((byte) 10, "", ""));
        s.voidedCount = orderDao.queryIntThree("", "");
        s.reversedCount = orderDao.queryIntTwo("", "");
        s.paymentTotals = (List) DbTransactions.perform((AppDatabase_Impl) paymentDao.database, true, false,
                new RetailReportQuery((byte) 9, "", ""));
        s.productSales = (List) DbTransactions.perform((AppDatabase_Impl) detailDao.database, true, false,
                new RetailReportQuery((byte) 6, "", ""));
        s.itemRows = (List) DbTransactions.perform((AppDatabase_Impl) detailDao.database, true, false,
                new RetailReportQuery((byte) 7, "", ""));
        return s;
    }

    /**
     * URLEncoder does form encoding, which writes a space as '+', so '+' is turned into %20 for
     * the filename* parameter: "a b.csv" becomes "a+b.csv", then "a%20b.csv". The plain filename
     * is sent next to the encoded one.
     */
    public static void setAttachmentName(HttpResponse resp, String fileName) {
        try {
            String enc = URLEncoder.encode(fileName, "UTF-8").replace("+", "%20");
            resp.addHeader("Content-Disposition",
                    "attachment; filename=\"" + fileName + "\"; filename*=UTF-8''" + enc);
        } catch (UnsupportedEncodingException e) {
            resp.addHeader("Content-Disposition",
                    "attachment; filename=\"retail_export\"");
        }
    }

    /**
     * Quotes a value only when it holds a comma, a double quote, CR or LF, and doubles any quotes
     * inside. For example, 5" pipe becomes "5"" pipe" with outer quotes. null becomes an empty
     * field.
     */
    public static String csvEscape(String v) {
        if (v == null) return "";
        if (v.contains(",") || v.contains("\"") || v.contains("\n") || v.contains("\r")) {
            return "\"" + v.replace("\"", "\"\"") + "\"";
        }
        return v;
    }

    /**
     * equals is called on the literal, so a null status falls through to the last branch instead
     * of throwing.
     */
    public static String statusLabel(String status) {
        if ("VOIDED".equals(status)) {
            return "";
        }
        if ("REVERSED".equals(status)) {
            return "";
        }
        return "";
    }

    /**
     * null becomes an empty string. Double and single quotes become entities, so values can sit
     * inside quoted attribute values.
     */
    public static String htmlEscape(String v) {
        if (v == null) return "";
        return v.replace("&", "").replace("<", "")
                .replace(">", "").replace("\"", "&quot;").replace("'", "&#39;");
    }

    /**
     * Backslashes are replaced first, so the backslashes added for quotes are not doubled again:
     * say "hi" becomes say \"hi\". Newline, CR and tab are then replaced.
     */
    public static String jsonEscape(String v) {
        if (v == null) return "";
        return v.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "").replace("\r", "").replace("\t", "");
    }

}
