/*
 * Serves the inventory snapshot rows through an embedded HTTP server protected by Basic
 * authentication. serve checks the Authorization header and compares only the password half of the
 * decoded credentials with the trimmed password given at construction. It then routes the request
 * to an HTML summary page, a file download in one of three formats, or a JSON listing. Each of
 * these handlers loads the full row list again through a blocking read on the snapshot DAO's
 * database, so every response reflects the table at request time. Text fields go through
 * escapeHtml or escapeJson before they are embedded.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import cn.ixmetec.hxhcheck.AppDatabase;
import cn.ixmetec.hxhcheck.AppDatabase_Impl;

import java.io.File;
import java.io.FileInputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;

public final class ExportHttpHandler extends HttpServeHandler {
    public final Context context;
    /**
     * Stored trimmed, so a request must send the password without surrounding spaces; it is
     * compared only with the part after the first colon of the credentials.
     */
    public final String password;
    public final ArchiveRepository dao;
    
    /**
     * A blank password is rejected before any field is set; px goes unchanged to the base server.
     */
    public ExportHttpHandler(Context context, int px, String password) {
        super(px);
        if (password.trim().isEmpty()) {
            Logger5.fail("");
            throw null;
        }
        this.context = context;
        this.password = password.trim();
        this.dao = AppDatabase.getInstance(context).inventorySnapshotDao();
    }
    
    @Override
    public final HttpResponse serve(HttpRequest session) {
        String path = session.uri;

        // 认证检查
        String authHeader = (String) session.headers.get("authorization");
        // A missing header or a non-Basic header gets textResponse code 14 plus a WWW-Authenticate
        // challenge, which is the header that makes a browser show its login prompt.
        if (authHeader == null || !authHeader.startsWith("Basic ")) {
            HttpResponse response = textResponse(14, "text/plain", "需要认证才能访问");
            response.addHeader("WWW-Authenticate", "Basic realm=\"HXHcheckAPP\"");
            return response;
        }
        
        // 验证密码
        String base64Credentials = authHeader.substring(6);
        String credentials = new String(Base64.decode(base64Credentials, 0), StandardCharsets.UTF_8);
        // A limit of 2 splits only at the first colon, so a password containing colons stays
        // whole: "admin:a:b" gives ["admin", "a:b"].
        String[] parts = credentials.split(":", 2);
        
        // Credentials without a colon yield one part and are refused in the same way as a wrong
        // password.
        if (parts.length != 2 || !password.equals(parts[1])) {
            HttpResponse response = textResponse(14, "text/plain", "需要认证才能访问");
            response.addHeader("WWW-Authenticate", "Basic realm=\"HXHcheckAPP\"");
            return response;
        }
        
        // 根据路径返回不同内容
        if ("/".equals(path) || "/index.html".equals(path)) return serveHomePage();
        else if (path.startsWith("/download/")) return handleDownload(path);
        else if ("/api/data".equals(path)) return handleApiRequest();
        else return textResponse(16, "text/plain", "404 Not Found");
    }
    
    private HttpResponse serveHomePage() {
        // 获取数据摘要
        List<BatchSummary> products = (List<BatchSummary>) DbTransactions.performBlocking(
                (AppDatabase_Impl) dao.database, true, false, new BatchQueryTask((byte) 14));
        
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html><html lang='zh-CN'><head><meta charset='UTF-8'><meta name='viewport' content='width=device-width, initial-scale=1.0'>");
        html.append("<title>HXH 盘点数据下载</title><style>* { margin: 0; padding: 0; box-sizing: border-box; }");
        html.append("body { font-family: 'Microsoft YaHei', Arial, sans-serif; background: linear-gradient(135deg, #667eea 0%, #764ba2 100%); min-height: 100vh; padding: 20px; }");
        html.append(".container { max-width: 1200px; margin: 0 auto; }");
        html.append(".header { background: white; border-radius: 15px; padding: 30px; margin-bottom: 20px; box-shadow: 0 10px 30px rgba(0,0,0,0.2); }");
        html.append("h1 { color: #667eea; text-align: center; margin-bottom: 10px; }");
        html.append(".info { text-align: center; color: #666; margin-bottom: 20px; }");
        html.append(".stats { display: flex; justify-content: space-around; flex-wrap: wrap; gap: 15px; }");
        html.append(".stat-box { background: #f8f9fa; padding: 15px 30px; border-radius: 10px; text-align: center; }");
        html.append(".stat-number { font-size: 32px; font-weight: bold; color: #667eea; }");
        html.append(".stat-label { color: #666; margin-top: 5px; }");
        html.append(".download-section { background: white; border-radius: 15px; padding: 30px; box-shadow: 0 10px 30px rgba(0,0,0,0.2); }");
        html.append("h2 { color: #667eea; margin-bottom: 20px; }");
        html.append(".download-grid { display: grid; grid-template-columns: repeat(auto-fit, minmax(250px, 1fr)); gap: 20px; }");
        html.append(".download-card { background: linear-gradient(135deg, #667eea 0%, #764ba2 100%); border-radius: 10px; padding: 20px; text-align: center; transition: transform 0.3s; cursor: pointer; }");
        html.append(".download-card:hover { transform: translateY(-5px); }");
        html.append(".download-icon { font-size: 48px; margin-bottom: 10px; }");
        html.append(".download-title { color: white; font-size: 18px; font-weight: bold; margin-bottom: 10px; }");
        html.append(".download-btn { background: white; color: #667eea; border: none; padding: 12px 30px; border-radius: 25px; font-size: 16px; font-weight: bold; cursor: pointer; transition: all 0.3s; text-decoration: none; display: inline-block; }");
        html.append(".download-btn:hover { transform: scale(1.05); box-shadow: 0 5px 15px rgba(0,0,0,0.3); }");
        html.append(".table-container { margin-top: 30px; overflow-x: auto; }");
        html.append("table { width: 100%; border-collapse: collapse; background: white; }");
        html.append("th { background: #667eea; color: white; padding: 12px; text-align: left; font-weight: bold; }");
        html.append("td { padding: 12px; border-bottom: 1px solid #eee; }");
        html.append("tr:hover { background: #f8f9fa; }");
        html.append(".footer { text-align: center; color: white; margin-top: 30px; padding: 20px; }");
        html.append("@media (max-width: 768px) { .download-grid { grid-template-columns: 1fr; } }");
        html.append("</style></head><body><div class='container'>");
        
        // 头部
        html.append("<div class='header'>");
        html.append("<h1>🎯 HXH 盘点数据下载中心</h1>");
        html.append("<div class='info'>在线访问和下载您的盘点记录</div>");
        html.append("<div class='stats'>");
        html.append("<div class='stat-box'><div class='stat-number'>").append(products.size()).append("</div><div class='stat-label'>总记录数</div></div>");
        // Quantities are summed as an int over every row, not only the ten preview rows.
        int totalQuantity = 0;
        for (BatchSummary p : products) {
            totalQuantity += p.quantity;
        }
        html.append("<div class='stat-box'><div class='stat-number'>").append(totalQuantity).append("</div><div class='stat-label'>总数量</div></div>");
        // The third figure counts the distinct values that SelectorFunction produces for each row.
        html.append("<div class='stat-box'><div class='stat-number'>").append(products.stream().map(new SelectorFunction((byte) 12)).distinct().count()).append("</div><div class='stat-label'>商品种类</div></div>");
        html.append("</div></div>");
        
        // 下载区域
        html.append("<div class='download-section'>");
        html.append("<h2>📥 选择下载格式</h2>");
        html.append("<div class='download-grid'>");
        html.append("<div class='download-card'><div class='download-icon'>📊</div><div class='download-title'>Excel 格式</div>");
        html.append("<a href='/download/xlsx' class='download-btn'>下载 XLSX</a></div>");
        html.append("<div class='download-card'><div class='download-icon'>📋</div><div class='download-title'>CSV 格式</div>");
        html.append("<a href='/download/csv' class='download-btn'>下载 CSV</a></div>");
        html.append("<div class='download-card'><div class='download-icon'>📄</div><div class='download-title'>文本格式</div>");
        html.append("<a href='/download/txt' class='download-btn'>下载 TXT</a></div>");
        html.append("</div>");
        
        // 数据预览表格
        html.append("<h2 style='margin-top: 30px;'>📋 数据预览（最新10条）</h2>");
        html.append("<div class='table-container'><table>");
        html.append("<tr><th>商品编码</th><th>产品名称</th><th>规格</th><th>数量</th><th>区域</th><th>盘点时间</th></tr>");
        
        int cl = 0;
        for (BatchSummary p : products) {
            // cl is checked before it is incremented, so at most the first 10 rows, in the order
            // the query returns them, go into the preview.
            if (cl++ >= 10) break;
            html.append("");
            // Text fields pass through escapeHtml, which turns null into an empty cell; quantity
            // is numeric and appended as it is.
            html.append(escapeHtml(p.barcode)).append("");
            html.append(escapeHtml(p.productName)).append("");
            html.append(escapeHtml(p.specification)).append("");
            html.append(String.valueOf(p.quantity)).append("");
            html.append(escapeHtml(p.area)).append("");
            html.append(escapeHtml(p.saveTime)).append("");
        }
        
        html.append("</table></div>");
        html.append("</div>");
        
        // 底部
        html.append("<div class='footer'>");
        html.append("<p>HXH 盘点系统 © 2025</p>");
        html.append("<p style='margin-top: 10px; font-size: 14px;'>支持跨设备访问和下载</p>");
        html.append("</div>");
        
        html.append("</div></body></html>");
        
        // Code 2 is also what the download and API success paths use.
        return textResponse(2, "text/html; charset=utf-8", html.toString());
    }
    
    private HttpResponse handleDownload(String path) {
        try {
            // The rows are read before the format is checked, so an unsupported format still runs
            // the full query.
            List<BatchSummary> products = (List<BatchSummary>) DbTransactions.performBlocking(
                    (AppDatabase_Impl) dao.database, true, false, new BatchQueryTask((byte) 14));
            
            // 确定格式
            int type;
            String extension;
            String fileName;
            
            // The branches are tested in order with contains, so for a path that matches several,
            // the first branch wins.
            if (path.contains("")) {
                type = 3;
                extension = "";
                fileName = "" + DateTimeParser.TIMESTAMP_FORMATTER.format(LocalDateTime.now()) + extension;
            } else if (path.contains("csv")) {
                type = 1;
                extension = ".csv";
                fileName = "" + DateTimeParser.TIMESTAMP_FORMATTER.format(LocalDateTime.now()) + extension;
            } else if (path.contains("txt")) {
                type = 4;
                extension = ".txt";
                fileName = "" + DateTimeParser.TIMESTAMP_FORMATTER.format(LocalDateTime.now()) + extension;
            } else return textResponse(13, "text/plain", "不支持的格式");
            
            // 导出文件
            List<CsvColumn> columns = Arrays.asList(
                new CsvColumn("barcode", ""),
                new CsvColumn("productName", ""),
                new CsvColumn("specification", ""),
                new CsvColumn("quantity", ""),
                new CsvColumn("area", ""),
                new CsvColumn("saveTime", "")
            );
            
            // The export is written to a file in the app's cache directory and then streamed back
            // from that file.
            File file = new File(context.getCacheDir(), fileName);
            ExportWriter.export(products, columns, file, type);
            
            // 创建响应
            FileInputStream inputStream = new FileInputStream(file);
            // The open stream is handed to the response and is not closed in this method.
            HttpResponse response = new HttpResponse(2, ExportWriter.mimeTypeFor(type), inputStream, -1L);
            
            // 对文件名进行URL编码
            String encodedFileName = URLEncoder.encode(fileName, "UTF-8").replace("+", "%20");
            // Both the plain filename and the UTF-8 filename* form are sent, so clients that read
            // filename* can show non-ASCII names.
            response.addHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"; filename*=UTF-8''" + encodedFileName);
            
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            // A failure in the query, the export or the file open comes back as code 29 with the
            // exception message.
            return textResponse(29, "text/plain", "" + e.getMessage());
        }
    }
    
    private HttpResponse handleApiRequest() {
        try {
            List<BatchSummary> products = (List<BatchSummary>) DbTransactions.performBlocking(
                    (AppDatabase_Impl) dao.database, true, false, new BatchQueryTask((byte) 14));
            
            StringBuilder json = new StringBuilder();
            // count is the size of the whole list, and every row is emitted, unlike the ten-row
            // HTML preview.
            json.append("{\"success\":true,\"count\":").append(products.size()).append(",\"data\":[");
            
            for (int i = 0; i < products.size(); i++) {
                BatchSummary p = products.get(i);
                // A comma goes before every object except the first, so the array never ends with
                // a trailing comma.
                if (i > 0) json.append(",");
                json.append("{");
                json.append("\"barcode\":\"").append(escapeJson(p.barcode)).append("\",");
                json.append("\"productName\":\"").append(escapeJson(p.productName)).append("\",");
                json.append("\"specification\":\"").append(escapeJson(p.specification)).append("\",");
                // quantity is written unquoted as a JSON number; all the other fields are strings.
                json.append("\"quantity\":").append(p.quantity).append(",");
                json.append("\"area\":\"").append(escapeJson(p.area)).append("\",");
                json.append("\"saveTime\":\"").append(escapeJson(p.saveTime)).append("\"");
                json.append("}");
            }
            
            json.append("]}");
            
            return textResponse(2, "application/json; charset=utf-8", json.toString());
        } catch (Exception e) {
            // Failures still return a JSON body with success false; escapeJson turns a null
            // message into an empty string.
            return textResponse(29, "application/json", "{\"success\":false,\"error\":\"" + escapeJson(e.getMessage()) + "\"}");
        }
    }
    
    // HTML转义
    public static String escapeHtml(String text) {
        // null becomes an empty string, so a missing field renders as an empty cell.
        if (text == null) return "";
        return text.replace("&", "").replace("<", "").replace(">", "")
                   .replace("\"", "&quot;").replace("'", "&#39;");
    }
    
    // JSON转义
    public static String escapeJson(String text) {
        if (text == null) return "";
        // Backslashes are doubled first so that the backslash added for each quote is not doubled
        // again; in the reverse order, a quote would end up as two backslashes and a quote.
        return text.replace("\\", "\\\\").replace("\"", "\\\"")
                   .replace("\n", "").replace("\r", "").replace("\t", "");
    }
}
