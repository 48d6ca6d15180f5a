package unnamed;

import java.math.BigDecimal;

/** Receives the value the calculator dialog worked out. */
public interface CalcResultListener {
    void showPrice(BigDecimal value);
}
