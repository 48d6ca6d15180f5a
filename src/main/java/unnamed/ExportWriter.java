/*
 * Writes a list of batch summaries to a file in one of four formats chosen by an integer code: 2
 * JSON, 3 XLSX, 4 tab-separated text, any other value CSV. write picks the writer for the code.
 * Each writer takes its header text from headerOf and its cell text from valueOf, which cast
 * columns to CsvColumn and records to BatchSummary. extensionFor and mimeTypeFor use the same
 * codes, so a name and type match what write produces.
 */
package unnamed;

import com.opencsv.CSVWriter;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Writes batch records to a file in one of the export formats: 1 CSV, 2 JSON, 3 Excel (XLSX),
 * 4 plain text with tab-separated columns. Each column names the record field it reads and the
 * header it is written under.
 */
public final class ExportWriter {
    /**
     * Unknown codes fall through to .csv, like write's default branch, so 0 and 1 both mean CSV.
     */
    public static String extensionFor(int format) {
        switch (format) {
            case 2:
                return ".json";
            case 3:
                return ".xlsx";
            case 4:
                return ".txt";
            default:
                return ".csv";
        }
    }

    public static String mimeTypeFor(int format) {
        switch (format) {
            case 2:
                return "application/json";
            case 3:
                return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            case 4:
                return "text/plain";
            default:
                return "text/csv";
        }
    }

    public static void export(List records, List columns, File file, int format) throws IOException {
        write(records, columns, file, format);
    }

    public static void write(List records, List columns, File file, int format) throws IOException {
        switch (format) {
            case 2:
                writeJson(records, columns, file);
                return;
            case 3:
                writeXlsx(records, columns, file);
                return;
            case 4:
                writeText(records, columns, file);
                return;
            default:
                writeCsv(records, columns, file);
        }
    }

    /**
     * The record's value for a column key; unknown keys give "".
     */
    public static String valueOf(Object record, String key) {
        // A record that is not a BatchSummary makes this cast throw ClassCastException.
        BatchSummary summary = (BatchSummary) record;
        String value;
        switch (key) {
            case "barcode":
                value = summary.barcode;
                break;
            case "productName":
                value = summary.productName;
                break;
            case "specification":
                value = summary.specification;
                break;
            case "quantity":
                // quantity is the only field that is not text; it becomes its decimal string.
                value = String.valueOf(summary.quantity);
                break;
            case "area":
                value = summary.area;
                break;
            case "saveTime":
                value = summary.saveTime;
                break;
            default:
                value = "";
        }
        // Null fields and unknown keys both become "", so no writer ever gets a null cell.
        return value == null ? "" : value;
    }

    public static String headerOf(Object column) {
        CsvColumn csvColumn = (CsvColumn) column;
        // A column whose label is null or empty is headed by its key: key "barcode" with label ""
        // gives the header "barcode".
        return csvColumn.label == null || csvColumn.label.isEmpty() ? csvColumn.key : csvColumn.label;
    }

    public static void writeCsv(List records, List columns, File file) throws IOException {
        // Output is UTF-8 whatever the platform default is. try-with-resources closes the writer
        // and the stream even when a write throws.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
             CSVWriter writer = new CSVWriter(out)) {
            // One array is refilled for the header and for each record, and writeNext is called on
            // it before the next fill.
            String[] line = new String[columns.size()];
            for (int i = 0; i < line.length; i++) {
                line[i] = headerOf(columns.get(i));
            }
            writer.writeNext(line);
            for (Object record : records) {
                for (int i = 0; i < line.length; i++) {
                    line[i] = valueOf(record, ((CsvColumn) columns.get(i)).key);
                }
                writer.writeNext(line);
            }
        }
    }

    public static void writeText(List records, List columns, File file) throws IOException {
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < columns.size(); i++) {
                // A tab goes before every column but the first, and each line ends with a newline.
                line.append(i > 0 ? "\t" : "").append(headerOf(columns.get(i)));
            }
            out.write(line.append('\n').toString());
            for (Object record : records) {
                // Clears the previous line so the builder can be reused for this record.
                line.setLength(0);
                for (int i = 0; i < columns.size(); i++) {
                    line.append(i > 0 ? "\t" : "").append(valueOf(record, ((CsvColumn) columns.get(i)).key));
                }
                out.write(line.append('\n').toString());
            }
        }
    }

    /**
     * The whole array is built in memory before the file is opened, so a JSON failure throws
     * before the file is created.
     */
    public static void writeJson(List records, List columns, File file) throws IOException {
        JSONArray array = new JSONArray();
        try {
            for (Object record : records) {
                JSONObject object = new JSONObject();
                for (Object column : columns) {
                    String key = ((CsvColumn) column).key;
                    // JSON property names are column keys, not labels. Every value is a string,
                    // quantity included.
                    object.put(key, valueOf(record, key));
                }
                array.put(object);
            }
        } catch (JSONException e) {
            // JSONException is wrapped so that callers deal only with IOException.
            throw new IOException(e);
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            out.write(array.toString());
        }
    }

    public static void writeXlsx(List records, List columns, File file) throws IOException {
        // Both resources are closed after writing, even when it fails.
        try (Workbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            // One sheet with a default name. Row 0 holds the headers and records start at row 1.
            Sheet sheet = workbook.createSheet();
            Row header = sheet.createRow(0);
            for (int i = 0; i < columns.size(); i++) {
                header.createCell(i).setCellValue(headerOf(columns.get(i)));
            }
            int rowIndex = 1;
            for (Object record : records) {
                Row row = sheet.createRow(rowIndex++);
                for (int i = 0; i < columns.size(); i++) {
                    row.createCell(i).setCellValue(valueOf(record, ((CsvColumn) columns.get(i)).key));
                }
            }
            workbook.write(out);
        }
    }
}
