package com.huawei.hms.ml.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

import hxh.stubs.camera.FrameScanActivity;

/** Stand-in for the scan kit's entry points: the scan screen is FrameScanActivity and decoding is ZXing's. */
public class ScanUtil {
    public static final String RESULT = "SCAN_RESULT";
    public static final String SCAN_TYPES = "SCAN_TYPES";

    private static final BarcodeFormat[] FORMATS = {
            BarcodeFormat.QR_CODE, BarcodeFormat.AZTEC, BarcodeFormat.DATA_MATRIX, BarcodeFormat.PDF_417,
            BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.EAN_13,
            BarcodeFormat.EAN_8, BarcodeFormat.ITF, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.CODABAR};

    /** Opens the scan screen; its result comes back to the activity under requestCode, with the HmsScan under RESULT. */
    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        Intent intent = new Intent(activity, FrameScanActivity.class);
        intent.putExtra(SCAN_TYPES, options == null ? HmsScanBase.ALL_SCAN_TYPE : options.scanTypes);
        activity.startActivityForResult(intent, requestCode);
        // Always 0 here, with no permission check first; the scan kit's startScan returns an error
        // code when it can't start.
        return 0;
    }

    /** Decodes the codes of the wanted types in the bitmap: none found gives an empty array. */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        int types = options == null ? HmsScanBase.ALL_SCAN_TYPE : options.scanTypes;
        ArrayList<BarcodeFormat> wanted = new ArrayList<>();
        for (int i = 0; i < FORMATS.length; i++) {
            if ((types & (1 << i)) != 0) wanted.add(FORMATS[i]);
        }
        if (bitmap == null || wanted.isEmpty()) return new HmsScan[0];
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        Result result;
        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            try {
                result = reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
            } catch (ReaderException again) {
                return new HmsScan[0];
            }
        }
        int type = 1 << java.util.Arrays.asList(FORMATS).indexOf(result.getBarcodeFormat());
        HmsScan scan = new HmsScan(result.getText(), type);
        ResultPoint[] points = result.getResultPoints();
        if (points != null && points.length > 0) {
            Rect border = new Rect((int) points[0].getX(), (int) points[0].getY(), (int) points[0].getX(), (int) points[0].getY());
            for (ResultPoint point : points) border.union((int) point.getX(), (int) point.getY());
            if (border.height() == 0) barsExtent(pixels, width, height, border);
            scan.borderRect = border;
        }
        return new HmsScan[]{scan};
    }

    /** A linear code is read along one row: grows the border up and down over the rows whose bars match that row. */
    private static void barsExtent(int[] pixels, int width, int height, Rect border) {
        int row = Math.min(Math.max(border.top, 0), height - 1);
        int left = Math.max(border.left, 0);
        int right = Math.min(border.right, width - 1);
        int top = row;
        while (top > 0 && sameBars(pixels, width, row, top - 1, left, right)) top--;
        int bottom = row;
        while (bottom < height - 1 && sameBars(pixels, width, row, bottom + 1, left, right)) bottom++;
        border.top = top;
        border.bottom = bottom + 1;
    }

    private static boolean sameBars(int[] pixels, int width, int row, int other, int left, int right) {
        int differ = 0;
        for (int x = left; x <= right; x++) {
            if (dark(pixels[row * width + x]) != dark(pixels[other * width + x])) differ++;
        }
        return differ * 10 <= right - left + 1;
    }

    private static boolean dark(int color) {
        return ((color >> 16 & 0xff) * 299 + (color >> 8 & 0xff) * 587 + (color & 0xff) * 114) / 1000 < 128;
    }
}
