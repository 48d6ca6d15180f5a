/*
 * Routes a text field's editor action to one of four screens chosen by kind, casting owner to that
 * screen's type; true consumes the action, false leaves default handling. Kind 0 searches the
 * event log, 1 drops focus and keyboard, 2 starts a barcode lookup, and others apply the record
 * filter at once.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.ixmetec.hxhapp.EventLogActivity;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
  public final byte kind;
  public final Object owner;

  public EditorActionHandler(Object owner, byte kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    byte kind = this.kind;
    Object target = this.owner;
    switch (kind) {
      case 0:
        EventLogActivity activity = (EventLogActivity) target;
        // event is null for plain IME actions, hence the check. Matching only ACTION_DOWN of Enter
        // means the key-up returns false and the search runs once.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
          activity.onSearch();
          return true;
        }
        return false;
      case 1:
        ProductsFragment fragment = (ProductsFragment) target;
        // Unlike the other kinds, a hardware Enter key does not trigger this branch.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
          v.clearFocus();
          fragment.hideKeyboard(v);
          return true;
        }
        return false;
      case 2:
        BarcodeEntryFragment fragment3 = (BarcodeEntryFragment) target;
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
          String barcode = CommonUtils.getTrimmedText(fragment3.barcodeInput);
          if (!barcode.isEmpty()) {
            fragment3.startLookup(barcode);
          }
          // An empty trimmed barcode still consumes the action but starts no lookup.
          return true;
        }
        return false;
      default:
        ProductRecordFragment fragment2 = (ProductRecordFragment) target;
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
          if (fragment2.pendingFilter != null) {
            // Cancels the queued filter runnable so it does not run again after the immediate
            // applyFilter below.
            fragment2.handler.removeCallbacks(fragment2.pendingFilter);
            fragment2.pendingFilter = null;
          }
          fragment2.applyFilter();
          // getActivity is checked first because requireActivity throws when the fragment is not
          // attached.
          if (fragment2.searchInput != null && fragment2.getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) fragment2.requireActivity().getSystemService("input_method");
            if (imm != null) {
              imm.hideSoftInputFromWindow(fragment2.searchInput.getWindowToken(), 0);
            }
            fragment2.searchInput.clearFocus();
          }
          return true;
        }
        return false;
    }
  }
}
