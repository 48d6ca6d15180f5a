/*
 * Builds an XLSX workbook in memory with four sheets, then writes it to the given file in one
 * step. The row helper fills every sheet, turning numbers into numeric cells and everything else
 * into text. The list arguments are raw lists whose elements are cast to PaymentMethodTotal,
 * ProductSalesRow and OrderItemRow, and a null list leaves its sheet with only a header row.
 */
package unnamed;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Writes the retail report workbook: a summary sheet, totals by payment method, sales by product
 * and the order lines.
 */
public final class ExcelWriter {
    private ExcelWriter() {}

    public static void writeWorkbook(File file, int orderCount, double totalSales, double cashAmount,
            double nonCashAmount, int voidedCount, int reversedCount, List paymentTotals,
            List productSales, List itemRows) throws IOException {
        // The output stream opens first, which creates or empties the file before any sheet
        // exists. Both resources close on exit, so a failure before the final write leaves the
        // file behind empty.
        try (Workbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet summary = workbook.createSheet("汇总");
            row(summary, 0, "订单数", orderCount);
            row(summary, 1, "销售总额", totalSales);
            row(summary, 2, "现金", cashAmount);
            row(summary, 3, "非现金", nonCashAmount);
            row(summary, 4, "作废订单", voidedCount);
            row(summary, 5, "冲正订单", reversedCount);

            Sheet payments = workbook.createSheet("支付方式");
            row(payments, 0, "支付方式", "订单数", "金额");
            // r counts data rows below the header in row 0 and is reset to 1 for each sheet.
            int r = 1;
            if (paymentTotals != null) {
                for (Object o : paymentTotals) {
                    // An element of another type throws ClassCastException, and the workbook is
                    // never written.
                    PaymentMethodTotal p = (PaymentMethodTotal) o;
                    row(payments, r++, p.paymentMethod, p.orderCount, p.totalAmount);
                }
            }

            Sheet products = workbook.createSheet("商品销售");
            row(products, 0, "条码", "商品名称", "规格", "数量", "均价", "金额");
            r = 1;
            if (productSales != null) {
                for (Object o : productSales) {
                    ProductSalesRow s = (ProductSalesRow) o;
                    row(products, r++, s.barcode, s.productName, s.specification, s.totalQuantity, s.avgUnitPrice, s.totalAmount);
                }
            }

            Sheet items = workbook.createSheet("订单明细");
            row(items, 0, "订单号", "时间", "支付方式", "状态", "状态原因", "备注", "条码", "商品名称", "规格", "数量", "单价", "金额");
            r = 1;
            if (itemRows != null) {
                for (Object o : itemRows) {
                    OrderItemRow i = (OrderItemRow) o;
                    row(items, r++, i.orderNo, i.createdAt, i.paymentMethod, i.status, i.statusReason, i.note,
                            i.barcode, i.productName, i.specification, i.quantity, i.unitPrice, i.lineAmount);
                }
            }
            workbook.write(out);
        }
    }

    /**
     * Fills cells 0, 1, 2 and on of a new row at index. For example, row(summary, 0, label, 7)
     * gives a text cell and the number 7.0 in a numeric cell, and a null value becomes an empty
     * text cell.
     */
    private static void row(Sheet sheet, int index, Object... values) {
        Row row = sheet.createRow(index);
        for (int c = 0; c < values.length; c++) {
            Object value = values[c];
            if (value instanceof Number) {
                row.createCell(c).setCellValue(((Number) value).doubleValue());
            } else {
                row.createCell(c).setCellValue(value == null ? "" : value.toString());
            }
        }
    }
}
