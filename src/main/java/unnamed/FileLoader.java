/*
 * Imports products from the first sheet of an Excel workbook read with Apache POI and stores them
 * in the app database. Each row after the header becomes a ProductInfo of name, tag, unit and
 * price, taken from columns 0 to 3; missing rows and rows with an empty name are skipped. Progress
 * runs from 0 to 70 while parsing, then reads 70 while saving and 100 when done. A null stream, an
 * encrypted file, a runtime failure or a sheet with no usable rows shows or logs a message and
 * returns 0; otherwise the method returns the number of rows parsed.
 */
package unnamed;

import cn.ixmetec.hxhapp.R;

import android.content.Context;
import android.text.TextUtils;

import cn.ixmetec.hxhcheck.AppDatabase;
import cn.ixmetec.hxhcheck.SplashScreenActivity;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.EncryptedDocumentException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

public abstract class FileLoader {
    /**
     * Matches a whole value of digits followed by non-digits, for example "12box" with groups "12"
     * and "box".
     */
    public static final Pattern numberUnitPattern = Pattern.compile("(\\d+)(\\D+)");
    /**
     * Matches integers rendered with a zero fraction, for example "1001.00", capturing "1001".
     */
    public static final Pattern trailingZeroPattern = Pattern.compile("^(\\d+)\\.0+$");

    /**
     * Returns the cell's text as it is displayed, with formulas evaluated, trimmed; a missing cell
     * or null text yields "".
     */
    public static String formatCellText(Cell cell, DataFormatter formatter, FormulaEvaluator evaluator) {
        if (cell == null) {
            return "";
        }
        String value = formatter.formatCellValue(cell, evaluator);
        return value == null ? "" : value.trim();
    }


    public static int importProducts(Context context, InputStream inputStream, ProgressListener callback) {
        if (inputStream == null) {
            SplashScreenActivity.showMessage(context, context.getString(R.string.error_file_not_found));
            return 0;
        }
        if (callback != null) callback.updateProgress(0, context.getString(R.string.reading_excel_file));
        List<ProductInfo> infos;
        try (Workbook workbook = WorkbookFactory.create(inputStream)) {
            Sheet sheet = workbook.getSheetAt(0);
            DataFormatter formatter = new DataFormatter();
            FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();
            infos = new ArrayList<>();

            // getLastRowNum is zero-based, hence the inclusive bound; r starts at 1 to skip the
            // header.
            int lastRow = sheet.getLastRowNum();
            // Row 0 is the header row
            for (int r = 1; r <= lastRow; r++) {
                String unit, price;
                Row row = sheet.getRow(r);
                if (row == null) continue;

                String name = formatCellText(row.getCell(0), formatter, evaluator);
                if (TextUtils.isEmpty(name)) continue;
                // Numeric name cells such as "1001.0" are cut back to "1001".
                Matcher matcher = trailingZeroPattern.matcher(name);
                if (matcher.matches()) {
                    name = matcher.group(1);
                }

                String tag = formatCellText(row.getCell(1), formatter, evaluator);
                // Price example: "￥1,234.5" loses the symbol and the comma, becomes "1234.5", then
                // HALF_UP rounding to two places gives "1234.50"; empty or unparseable text gives
                // "0.00".
                if (!TextUtils.isEmpty(price = formatCellText(row.getCell(2), formatter, evaluator))) {
                    price = price.replace(",", "").replace("￥", "").trim();
                    // Text made only of symbols and commas becomes "0.00" here instead of reaching
                    // BigDecimal.
                    price = TextUtils.isEmpty(price) ? "0.00" : price;
                    try {
                        price = new BigDecimal(price).setScale(2, RoundingMode.HALF_UP).toPlainString();
                    }
                    catch (NumberFormatException ignored) {
                        price = "0.00";
                    }
                } else {
                    price = "0.00";
                }

                // Column 3 feeds unit: "5.0" becomes "5", and other text is kept as it is.
                String count = formatCellText(row.getCell(3), formatter, evaluator);
                if (TextUtils.isEmpty(count)) {
                    unit = "";
                } else {
                    Matcher m = trailingZeroPattern.matcher(count);
                    unit = m.matches() ? m.group(1) : count;
                }
                if (!TextUtils.isEmpty(unit)) {
                    Matcher m = numberUnitPattern.matcher(unit);
                    unit = m.matches() ? m.group(1) + m.group(2) : unit;
                }
                infos.add(new ProductInfo(name, tag, unit, price));
                // Progress is reported every 200 rows, scaled into 0 to 70: row 400 with a lastRow
                // of 1000 gives (400/1000)*70 = 28. Here lastRow is at least r, so the division
                // never uses zero.
                if (callback != null && r % 200 == 0) {
                    int progress = (int) (((float) r / (float) lastRow) * 70.0f);
                    callback.updateProgress(progress, context.getString(R.string.processing_progress, new Object[]{r, lastRow}));
                }
            }
        } catch (EncryptedDocumentException e) {
            Logger3.error(context.getString(R.string.file_encrypted_or_corrupt), e);
            return 0;
        } catch (IOException e) {
            // Rethrown unchecked, so I/O failures reach the caller instead of returning 0.
            throw sneakyThrow(e);
        } catch (RuntimeException e) {
            Logger3.error(context.getString(R.string.file_processing_error), e);
            return 0;
        }

        // Nothing is written when every row was skipped.
        if (infos.isEmpty()) {
            SplashScreenActivity.showMessage(context, context.getString(R.string.error_no_valid_products));
            return 0;
        }
        if (callback != null) callback.updateProgress(70, context.getString(R.string.saving_to_database));

        AppDatabase db = AppDatabase.getInstance(context.getApplicationContext());
        DialogActionHandler productDao = db.productDao();
        // The save task runs inside runInTransaction, so all the inserts commit or roll back
        // together.
        TaskRunner2 saveTask = new TaskRunner2(productDao, infos, callback, context, (byte) 14);
        db.runInTransaction(saveTask);

        if (callback != null) callback.updateProgress(100, context.getString(R.string.import_completed));
        // The count is of parsed rows, not a figure read back from the database.
        return infos.size();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original checked exception is thrown unchanged;
        // the RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
