/*
 * Checks maskSensitiveWords. Each masked character becomes one asterisk, and Chinese words are
 * matched anywhere in the text. Latin words are matched only as whole words, in any letter case.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SensitiveWordFilterTest {

    @Test
    public void chineseWordsAreMaskedInsideTextAndLongerWordsFirst() {
        // Only the three-character word is starred, and the surrounding xx and 1 stay.
        assertEquals("xx***1", SensitiveWordFilter.maskSensitiveWords("xx密码是1"));
        assertEquals("****", SensitiveWordFilter.maskSensitiveWords("颠覆政府"));
    }

    @Test
    public void latinWordsAreMaskedOnlyAsWholeWordsInAnyCase() {
        assertEquals("**-**", SensitiveWordFilter.maskSensitiveWords("sb-sb"));
        // sb inside sbx is not a whole word, so nothing is masked.
        assertEquals("sbx", SensitiveWordFilter.maskSensitiveWords("sbx"));
        assertEquals("my ******** is x", SensitiveWordFilter.maskSensitiveWords("my PassWord is x"));
    }

    @Test
    public void nullBecomesEmptyAndCleanTextStays() {
        // null gives the empty string, not null.
        assertEquals("", SensitiveWordFilter.maskSensitiveWords(null));
        assertEquals("", SensitiveWordFilter.maskSensitiveWords(""));
        assertEquals("批次A 12盒", SensitiveWordFilter.maskSensitiveWords("批次A 12盒"));
    }
}
