/*
 * Decides whether a view's text is acceptable. A password field passes, a card-like digit string
 * that passes the Luhn check passes, certain exact input types pass, and otherwise the text must
 * be a full email address. A view that is not a TextView always fails.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

public abstract class InputValidator {
    public static boolean isValidInput(View view) {
        String inputString = "";
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Both tests use exact equality, so an input type that combines this value with other
            // flag bits does not match here.
            if (textView.getInputType() == 128 || textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                return true;
            }
            inputString = TextExtractor.getText(textView);
            // Whitespace is removed before the length and digit tests, so digits typed in spaced
            // groups still count.
            inputString = inputString.replaceAll("\\s", "");
            int length = inputString.length();
            // Luhn check for card numbers; any non-digit skips it
            luhn:
            if (length >= 12 && length <= 19) {
                boolean doubleDigit = false;
                int sum = 0;
                for (int i = length - 1; i >= 0; i--) {
                    // Characters outside '0' to '9' (codes 48 to 57) leave the labeled block. The
                    // sum test is skipped and the input-type checks below still run.
                    int n = inputString.charAt(i);
                    if (n < 48 || n > 57) {
                        break luhn;
                    }
                    n -= 48;
                    if (doubleDigit) {
                        n *= 2;
                        // Doubling every second digit from the right can pass 9. For example, 7
                        // doubles to 14, and 14 % 10 + 1 = 5, which is the same as 1 + 4.
                        if (n > 9) n = n % 10 + 1;
                    }
                    sum = sum + n;
                    doubleDigit = !doubleDigit;
                }
                // A sum that is not a multiple of 10 does not fail the input; it falls through to
                // the other checks.
                if (sum % 10 == 0) return true;
            }
            if (textView.getInputType() == 96 || textView.getInputType() == 112 || textView.getInputType() == 3) return true;
            if (textView.getInputType() == 32) return true;
            // The text is read again without whitespace removal, so the email pattern sees the
            // original string. The pattern must match all of it.
            inputString = TextExtractor.getText(textView);
            if (inputString == null || inputString.length() == 0) return false;
            return Patterns.EMAIL_ADDRESS.matcher(inputString).matches();
        }
        return false;
    }
}
