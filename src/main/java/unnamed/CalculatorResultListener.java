package unnamed;

import java.math.BigDecimal;

/**
 * Receives the value computed in the calculator dialog.
 */
public interface CalculatorResultListener {
    void onCalculatorResult(BigDecimal result);
}
