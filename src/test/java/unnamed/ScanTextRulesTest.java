/*
 * Pins the rules applied to scanned and typed text. These are UrlTextUtils cleaning and barcode
 * checks, BarcodeText space removal, UrlBuilder's address check, numeric worksheet ordering and
 * the price calculator's evaluator. Each test uses static calls or freshly built objects, so the
 * tests share no state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanTextRulesTest {

    @Test
    public void scannedTextIsCleanedAndOnlyShortPrintableCodesCountAsBarcodes() {
        // A byte order mark, a zero-width space, outer spaces and the trailing line break are all
        // removed, leaving only the digits.
        assertEquals("6901234567892", UrlTextUtils.clean("\ufeff 6901234567892\u200b\r\n"));
        assertEquals("", UrlTextUtils.clean(null));
        assertTrue(UrlTextUtils.isUsable(" 6901234567892 "));
        // Leading Chinese characters make the text unusable even though digits follow.
        assertFalse(UrlTextUtils.isUsable("商品6901234567892"));
        // 49 characters fails while 48 passes, so 48 is the longest usable length.
        assertFalse(UrlTextUtils.isUsable(new String(new char[49]).replace('\0', '1')));
        assertTrue(UrlTextUtils.isUsable(new String(new char[48]).replace('\0', '1')));
        // MainActivity reads the first 13 schemes to tell a QR link from a product code.
        assertTrue(UrlTextUtils.SCHEMES.length >= 13);
        // Inner spaces are dropped as well as outer ones.
        assertEquals("6901234567892", BarcodeText.normalize(" 6901 2345 67892 "));
    }

    @Test
    public void catalogAddressMustBeAnAbsoluteWebAddress() {
        // Surrounding spaces are trimmed before parsing, and build returns the address otherwise
        // unchanged.
        assertEquals("https://catalog.example/a.zip", new UrlBuilder((byte) 0).parse(null, " https://catalog.example/a.zip ").build().url);
        // A non-web scheme, a missing scheme, a missing host and a host containing a space are
        // each refused with IllegalArgumentException.
        for (String bad : new String[]{"ftp://catalog.example/a.zip", "catalog.example/a.zip", "https://", "http://exa mple"}) {
            try {
                new UrlBuilder((byte) 0).parse(null, bad);
                fail(bad);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void worksheetsSortByTheirNumber() {
        ArrayList<String> paths = new ArrayList<>(Arrays.asList("xl/worksheets/sheet10.xml", "xl/worksheets/sheet2.xml", "xl/worksheets/sheet1.xml"));
        paths.sort(new SheetNameComparator());
        // Ordering by the number in the name puts sheet10 last, where plain string order would put
        // it before sheet2.
        assertEquals(Arrays.asList("xl/worksheets/sheet1.xml", "xl/worksheets/sheet2.xml", "xl/worksheets/sheet10.xml"), paths);
    }

    @Test
    public void priceCalculatorFollowsPrecedenceAndRefusesBadSums() {
        // Multiplication binds first: 3.5*4 is 14, and plus 2 gives 16. compareTo is used so that
        // a result of 16.0 versus 16 does not fail on scale.
        assertEquals(0, new BigDecimal("16").compareTo(CalcDialogFragment.evaluate("3.5*4+2")));
        assertEquals(0, new BigDecimal("21").compareTo(CalcDialogFragment.evaluate("(3.5+3.5)×3")));
        // The ÷ sign divides without truncating: 10 ÷ 4 gives 2.5, not 2.
        assertEquals(0, new BigDecimal("2.5").compareTo(CalcDialogFragment.evaluate("10÷4")));
        assertEquals(0, new BigDecimal("-1").compareTo(CalcDialogFragment.evaluate("-3+2")));
        // Division by zero, a dangling operator, an unclosed bracket and empty input each give
        // null rather than throwing.
        assertNull(CalcDialogFragment.evaluate("1/0"));
        assertNull(CalcDialogFragment.evaluate("2+"));
        assertNull(CalcDialogFragment.evaluate("(2+3"));
        assertNull(CalcDialogFragment.evaluate(""));
    }
}
