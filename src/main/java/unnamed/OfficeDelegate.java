/*
 * One class answers four callback interfaces, with kind and an untyped target deciding what each
 * callback does, so an instance is meaningful only for the callback its target fits. The POI
 * callbacks cast target to the type kind implies and forward their arguments to static helpers on
 * XWPFSignatureLine, XSSFSheet and XSLFTextParagraph. The image callback treats target as a
 * LatestImageCollector. It acquires the newest camera image, drops frames that have not settled,
 * and keeps the rest in a shared buffer capped at three, closing any image pushed out.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.function.Consumer;
import java.util.function.Function;

import org.apache.poi.common.usermodel.PictureType;
import org.apache.poi.poifs.crypt.dsig.SignatureLine;
import org.apache.poi.ss.usermodel.Name;
import org.apache.poi.ss.usermodel.Table;
import org.apache.poi.ss.util.AreaReference;
import org.apache.poi.xslf.model.ParagraphPropertyFetcher;
import org.apache.poi.xslf.usermodel.XSLFTextParagraph;
import org.apache.poi.xssf.usermodel.XSSFPivotTable;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFSignatureLine;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraphProperties;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTWorksheetSource;

public final class OfficeDelegate implements ParagraphPropertyFetcher.ParaPropFetcher, XSSFPivotTable.PivotTableReferenceConfigurator, SignatureLine.AddPictureData, ImageAvailableListener{
   public final byte kind;
    public final Object target;
    public OfficeDelegate(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
  
    @Override // org.apache.poi.poifs.crypt.dsig.SignatureLine.AddPictureData
    public String addPictureData(byte[] bArr, PictureType pictureType) {
        return XWPFSignatureLine.a((XWPFParagraph) this.target, bArr, pictureType);
    }

    @Override // org.apache.poi.xssf.usermodel.XSSFPivotTable.PivotTableReferenceConfigurator
    public void configureReference(CTWorksheetSource cTWorksheetSource) {
        // Kind 2 expects a Name, kind 3 a Table, and every other kind an AreaReference as target.
        switch(kind){
    case 2:
        XSSFSheet.Q((Name) this.target, cTWorksheetSource);
        break;
    case 3:
        XSSFSheet.X((Table) this.target, cTWorksheetSource);
        break;

         default:
            XSSFSheet.j((AreaReference) this.target, cTWorksheetSource);
             break;
          }
    }

    @Override // org.apache.poi.xslf.model.ParagraphPropertyFetcher.ParaPropFetcher
    public void fetch(CTTextParagraphProperties cTTextParagraphProperties, Consumer consumer) {
        // Kind 0 expects an XSLFTextParagraph as target, and any other kind treats it as a
        // Function.
        switch(kind){
        case 0:
            XSLFTextParagraph.C((XSLFTextParagraph) this.target, cTTextParagraphProperties, consumer);
            break;
        default:
            XSLFTextParagraph.p((Function) this.target, cTTextParagraphProperties, consumer);
            break;

        }
    }

    @Override
    public void onImageAvailable(ImageReaderSource reader) {
        LatestImageCollector collector = (LatestImageCollector) this.target;
        try {
            ClosePolicy image = reader.acquireLatestImage();
            // A null image means no frame is ready, and the callback returns without touching the
            // buffer.
            if (image != null) {
                PoiSheetRows buffer = collector.imageBuffer;
                ImageInfo info = image.getImageInfo();
                boolean hasCaptureResult = info instanceof CaptureResultInfo;
                Object evicted = null;
                CaptureResultData result;
                if (hasCaptureResult) {
                    result = ((CaptureResultInfo) info).captureResult;
                } else {
                    result = null;
                }
                // only keep frames whose focus, exposure and auto state have settled
                if (result == null || (result.focusState() != FocusState.LOCKED_FOCUSED && result.focusState() != FocusState.PASSIVE_FOCUSED
                        || (result.exposureState() != ExposureState.CONVERGED || result.autoFocusState() != AutoFocusState.CONVERGED))) {
                    // Rejected frames are closed at once because they are not stored anywhere.
                    image.close();
                    return;
                }
                synchronized (buffer.lock) {
                    // The buffer is checked and changed under its lock. With three images held,
                    // one is polled out before the new image is pushed to the front, so a fourth
                    // settled frame still leaves three.
                    if (((ArrayDeque) buffer.items).size() >= 3) {
                        evicted = buffer.pollOldest();
                    }
                    ((ArrayDeque) buffer.items).addFirst(image);
                }
                // The evicted image is closed after the lock is released.
                if (evicted != null) {
                    ((ClosePolicy) evicted).close();
                    return;
                }
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from anywhere in the try block is logged at error priority
            // 6 with tag CXCP when LogGate allows, and it is not rethrown.
            if (LogGate.isLoggable(6, "CXCP")) {
                Log.e("CXCP", "Failed to acquire latest image");
            }
        }
   
    }
}
