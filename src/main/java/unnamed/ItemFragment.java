package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.datebarcode.DateBarcodeManageActivity;

import com.google.android.material.button.MaterialButton;

import java.util.HashMap;
import java.util.Map;

/**
 * The batch tab of the date barcode screen: a barcode and an expiry date, typed or scanned, look up
 * that batch's date barcode state, how often it was printed and the tokens printed for it. The
 * batch can be disabled (with a reason) or enabled again, and each of its tokens revoked or
 * restored; after each change the batch is looked up again.
 */
public class ItemFragment extends Fragment implements RecordsView {
    public EditText primaryInput;
    public EditText secondaryInput;
    public MaterialButton actionButton;
    public LinearLayout contentContainer;
    public boolean loading;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        int padding = ViewFactory.dpToPx(context, 12);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, 0);
        primaryInput = new EditText(context);
        primaryInput.setHint(R.string.barcode);
        primaryInput.setSingleLine(true);
        root.addView(primaryInput);
        secondaryInput = new EditText(context);
        secondaryInput.setHint(R.string.label_expiry_date);
        secondaryInput.setSingleLine(true);
        secondaryInput.setInputType(InputType.TYPE_CLASS_DATETIME);
        root.addView(secondaryInput);
        LinearLayout buttons = ViewFactory.createRow(context);
        buttons.addView(createActionButton(context, getString(R.string.scan_type_camera), new BarcodeActionClickListener(this, (byte) 0)));
        actionButton = createActionButton(context, getString(2131886949), new BarcodeActionClickListener(this, (byte) 1));
        buttons.addView(actionButton);
        root.addView(buttons);
        ScrollView scroll = new ScrollView(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(contentContainer);
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        return root;
    }

    public static MaterialButton createActionButton(Context context, String text, View.OnClickListener listener) {
        MaterialButton button = new MaterialButton(context);
        button.setText(text);
        button.setOnClickListener(listener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2, 1.0f);
        params.setMarginEnd(ViewFactory.dpToPx(context, 8));
        button.setLayoutParams(params);
        return button;
    }

    /** Whether the tab is still shown, so that a late answer may change its views. */
    public final boolean isActive() {
        return isAdded() && getView() != null;
    }

    public final String o(int resId) {
        return getString(resId);
    }

    /** The date barcode screen's holder, or null when the tab sits on another screen. */
    public final MultiTypeHolder getHolder() {
        FragmentActivity host = getActivity();
        return host instanceof DateBarcodeManageActivity ? ((DateBarcodeManageActivity) host).backPressedCallback : null;
    }

    public final void performDefaultAction() {
        submit();
    }

    /** Looks the entered batch up again when one has been entered. */
    @Override
    public final void refresh() {
        if (isActive() && !CommonUtils.getTrimmedText(primaryInput).isEmpty()) {
            submit();
        }
    }

    /**
     * Looks up the batch of the entered barcode and expiry date. Nothing is sent while a lookup runs
     * or when the date is not a valid one.
     */
    public final void submit() {
        MultiTypeHolder holder = getHolder();
        FragmentActivity host = getActivity();
        if (holder == null || host == null || loading) {
            return;
        }
        String code = CommonUtils.getTrimmedText(primaryInput);
        String expiry = CommonUtils.getTrimmedText(secondaryInput);
        if (code.isEmpty() || !BarcodeRules.isValidDate(expiry)) {
            ToastUtil.show(host, getString(2131886937));
            return;
        }
        loading = true;
        actionButton.setEnabled(false);
        actionButton.setText(2131887003);
        HashMap params = new HashMap();
        params.put("barcode", code);
        params.put("expirationDate", expiry);
        String teamId = ((DateBarcodeManageActivity) holder.target).teamId;
        ApiClient.call(host, "getDateBarcodeBatch", teamId, params, true, new FragmentStore(code, expiry, host, this));
    }

    /** Disables the batch for the given reason, or enables it again. */
    public final void processItem(String code, String expiry, String reason, boolean disable) {
        HashMap params = new HashMap();
        params.put("action", disable ? "disable" : "enable");
        params.put("barcode", code);
        params.put("expirationDate", expiry);
        params.put("reason", reason == null ? "" : reason.trim());
        send("setDateBarcodeBatchState", params);
    }

    /** Changes the state of one printed token of the batch, such as "revoke" with a reason. */
    public final void submitStatusChange(String action, String token, String code, String expiry, String reason) {
        HashMap params = new HashMap();
        params.put("action", action);
        params.put("token", token);
        params.put("barcode", code);
        params.put("expirationDate", expiry);
        params.put("reason", reason == null ? "" : reason.trim());
        send("setDateBarcodeTokenState", params);
    }

    private void send(String functionName, HashMap params) {
        MultiTypeHolder holder = getHolder();
        FragmentActivity host = getActivity();
        if (holder == null || host == null) {
            return;
        }
        String teamId = ((DateBarcodeManageActivity) holder.target).teamId;
        ApiClient.call(host, functionName, teamId, params, true, new ActionListener() {
            @Override
            public void onSuccess(Map result) {
                if (isActive()) {
                    submit();
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.showError(host, error);
            }
        });
    }
}
