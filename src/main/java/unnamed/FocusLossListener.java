/*
 * Calls the adapter's onQuantityEdited with the stored holder and summary only when the watched
 * view loses focus; gaining focus does nothing.
 */
package unnamed;

import android.view.View;

public final class FocusLossListener implements View.OnFocusChangeListener {
  public final ItemAdapter presenter;
  public final ItemViewHolder6 inputField;
  public final BatchSummary validator;

  public FocusLossListener(
      ItemAdapter presenter, ItemViewHolder6 inputField, BatchSummary validator) {
    this.presenter = presenter;
    this.inputField = inputField;
    this.validator = validator;
  }

  @Override
  public final void onFocusChange(View v, boolean hasFocus) {
    if (!hasFocus) {
      presenter.onQuantityEdited(inputField, validator);
    }
  }
}
