/*
 * Recomputes the sum of the amounts typed into each row of a container and shows it, together with
 * what remains of a fixed total, in a text view. Each run rereads every row, so it can be posted
 * after any row changes.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.NumberFormat;

public final class SumUpdater implements Runnable {

  public final ExpenseEntryFragment owner;
  public final double total;
  public final LinearLayout container;
  public final TextView totalView;

  public SumUpdater(ExpenseEntryFragment owner, LinearLayout container, TextView totalView, double total) {
    this.owner = owner;
    this.container = container;
    this.totalView = totalView;
    this.total = total;
  }

  @Override
  public final void run() {
    double sum = 0.0;

    for (int i = 0; i < this.container.getChildCount(); ++i) {
      // Each child row must hold an EditText under this id; a row without one makes field null and
      // fails with a NullPointerException.
      EditText field = (EditText) this.container.getChildAt(i).findViewById(2131296632);
      String text = field.getText() == null ? "" : CommonUtils.getTrimmedText(field);
      sum += ExpenseEntryFragment.parseAmount(text);
    }

    NumberFormat format = ExpenseEntryFragment.MONEY_FORMAT;
    // With a total of 100 and rows holding 30 and 20, the arguments are 50 formatted as the sum
    // and 50 formatted as the remainder.
    Object[] args = new Object[]{format.format(sum), format.format(this.total - sum)};
    String summary = this.owner.formatString(2131886324, args);
    this.totalView.setText(summary);
  }
}
