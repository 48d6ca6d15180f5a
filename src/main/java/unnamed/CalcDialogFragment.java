/*
 * Parses the typed sum with a recursive-descent parser: sum handles + and -, product handles * and
 * /, and factor handles unary minus, parentheses and numbers. All three advance one shared cursor.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A small calculator for the price field: the user types a sum such as "3.5*4+2" and the result
 * goes to the activity, which must be a CalcResultListener, or to the target fragment, which must
 * be a CalculatorResultListener.
 */
public class CalcDialogFragment extends DialogFragment {

    /** What the calculator opens with and whether it hands its result on. */
    public static class Options {
        /**
         * Gates only the activity delivery; the target fragment gets a valid result whether or not
         * this is set.
         */
        public boolean enabled;
        public BigDecimal initialValue = BigDecimal.ZERO;
    }

    public final Options config = new Options();
    /**
     * The same object as config, so a change through either name is seen by the other.
     */
    public final Options settings = config;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText input = new EditText(requireContext());
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        BigDecimal initial = settings.initialValue == null ? BigDecimal.ZERO : settings.initialValue;
        // Zero opens an empty field; otherwise trailing zeros are dropped and the plain form
        // avoids exponents, so 12.50 shows "12.5" and 100 shows "100", not "1E+2".
        input.setText(initial.signum() == 0 ? "" : initial.stripTrailingZeros().toPlainString());
        return new AlertDialog.Builder(requireContext())
                .setView(input)
                .setPositiveButton("=", (dialog, which) -> {
                    BigDecimal result = evaluate(input.getText().toString());
                    // A null result, from an invalid sum, reaches neither listener.
                    if (result != null && config.enabled && getActivity() instanceof CalcResultListener) {
                        ((CalcResultListener) getActivity()).showPrice(result);
                    }
                    if (result != null && getTargetFragment() instanceof CalculatorResultListener) {
                        ((CalculatorResultListener) getTargetFragment()).onCalculatorResult(result);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    /** Evaluates + - * / with the usual precedence and parentheses; null for an empty or invalid sum or a division by zero. */
    public static BigDecimal evaluate(String text) {
        if (text == null) {
            return null;
        }
        // Maps the × and ÷ keys to * and / and drops all whitespace, so " 3 × 2 " becomes "3*2".
        String expression = text.replace('×', '*').replace('÷', '/').replaceAll("\\s+", "");
        if (expression.isEmpty()) {
            return null;
        }
        // A one-element array, so the nested parsers can move the same position forward.
        int[] position = {0};
        try {
            BigDecimal value = sum(expression, position);
            // Input left over after a full parse rejects the sum: in "3)" parsing stops at
            // position 1 of 2, so the result is null.
            return position[0] == expression.length() ? value : null;
        } catch (ArithmeticException | NumberFormatException e) {
            return null;
        }
    }

    public static BigDecimal sum(String s, int[] pos) {
        BigDecimal value = product(s, pos);
        while (pos[0] < s.length() && (s.charAt(pos[0]) == '+' || s.charAt(pos[0]) == '-')) {
            char op = s.charAt(pos[0]++);
            BigDecimal next = product(s, pos);
            // The loop folds left to right, so "8-2-1" gives 5, not 7.
            value = op == '+' ? value.add(next) : value.subtract(next);
        }
        return value;
    }

    public static BigDecimal product(String s, int[] pos) {
        BigDecimal value = factor(s, pos);
        while (pos[0] < s.length() && (s.charAt(pos[0]) == '*' || s.charAt(pos[0]) == '/')) {
            char op = s.charAt(pos[0]++);
            BigDecimal next = factor(s, pos);
            // Quotients are rounded half-up to 10 decimal places, so 1/3 gives 0.3333333333
            // instead of throwing on a non-terminating decimal.
            value = op == '*' ? value.multiply(next) : value.divide(next, 10, RoundingMode.HALF_UP).stripTrailingZeros();
        }
        return value;
    }

    public static BigDecimal factor(String s, int[] pos) {
        if (pos[0] < s.length() && s.charAt(pos[0]) == '-') {
            pos[0]++;
            // Unary minus recurses, so "--2" is 2, and it binds tighter than *: "-2*3" is -6.
            return factor(s, pos).negate();
        }
        if (pos[0] < s.length() && s.charAt(pos[0]) == '(') {
            pos[0]++;
            BigDecimal value = sum(s, pos);
            if (pos[0] >= s.length() || s.charAt(pos[0]) != ')') {
                throw new NumberFormatException("missing )");
            }
            pos[0]++;
            return value;
        }
        int start = pos[0];
        while (pos[0] < s.length() && (Character.isDigit(s.charAt(pos[0])) || s.charAt(pos[0]) == '.')) {
            pos[0]++;
        }
        // An empty run, as in "3+" or "*2", makes new BigDecimal("") throw NumberFormatException.
        return new BigDecimal(s.substring(start, pos[0]));
    }
}
