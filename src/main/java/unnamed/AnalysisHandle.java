package unnamed;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.huawei.hms.ml.scan.ScanUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A barcode scanner made from its options. Closing it releases it; it is not used after that.
 */
public final class AnalysisHandle {
    /**
     * Pairs of the options' format bits and the scan kit's code types that decode them.
     */
    private static final int[][] FORMAT_TYPES = {
            {1, HmsScanBase.CODE128_SCAN_TYPE}, {2, HmsScanBase.CODE39_SCAN_TYPE}, {4, HmsScanBase.CODE93_SCAN_TYPE},
            {8, HmsScanBase.CODABAR_SCAN_TYPE}, {16, HmsScanBase.DATAMATRIX_SCAN_TYPE}, {32, HmsScanBase.EAN13_SCAN_TYPE},
            {64, HmsScanBase.EAN8_SCAN_TYPE}, {128, HmsScanBase.ITF14_SCAN_TYPE}, {256, HmsScanBase.QRCODE_SCAN_TYPE},
            {512, HmsScanBase.UPCCODE_A_SCAN_TYPE}, {1024, HmsScanBase.UPCCODE_E_SCAN_TYPE},
            {2048, HmsScanBase.PDF417_SCAN_TYPE}, {4096, HmsScanBase.AZTEC_SCAN_TYPE}};

    public final AnalyzerConfig config;
    public boolean closed;

    public AnalysisHandle(AnalyzerConfig config) {
        this.config = config;
    }

    /**
     * Decodes the frame with the scan kit's decoder and returns the codes of the wanted formats,
     * with their bounds in frame coordinates.
     */
    public List<ScanResult2> process(FrameProxy frame) {
        int types = 0;
        for (int[] pair : FORMAT_TYPES) {
            if ((config.formats & pair[0]) != 0) types |= pair[1];
        }
        List<ScanResult2> found = new ArrayList<>();
        if (closed || types == 0) return found;
        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(types).create();
        for (HmsScan scan : ScanUtil.decodeWithBitmap(null, frame.bitmap, options)) {
            int format = 0;
            for (int[] pair : FORMAT_TYPES) {
                if (pair[1] == scan.scanType) format = pair[0];
            }
            ScanResult2 result = new ScanResult2();
            result.barcode = new DetectedBarcode(scan.originalValue, format);
            result.bounds = scan.borderRect;
            result.code = scan.originalValue;
            found.add(result);
        }
        return found;
    }

    public void close() {
        closed = true;
    }
}
