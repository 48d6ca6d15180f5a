/*
 * Resolves a scanned barcode in one of two ways, chosen by the mode byte that both call and
 * onSuccess switch on. In call, mode 0 fetches a single product from recordDao, and any other mode
 * runs a database query for related barcodes, pairing each with its product name. In onSuccess,
 * mode 1 treats the result as one product: it fills the fragment's result card, or switches to
 * manual entry and sends a remote name lookup. Any other mode treats the result as a list of
 * choices and shows it as suggestions, but only while the fragment is attached and its input still
 * matches.
 */
package unnamed;

import androidx.room.RoomDatabase;

import cn.ixmetec.hxhapp.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public final class BarcodeLookupTask implements Function2, SuccessListener {
    /**
     * Selects the branch in both call and onSuccess, though the two methods single out different
     * values (0 in call, 1 in onSuccess).
     */
    public final byte mode;
    public final BarcodeEntryFragment owner;
    /**
     * The code being resolved; the suggestion branch compares it against the current input text to
     * drop stale results.
     */
    public final String barcode;

    public BarcodeLookupTask(BarcodeEntryFragment fragment, String barcode, byte mode) {
        this.mode = mode;
        this.owner = fragment;
        this.barcode = barcode;
    }

    @Override
    public Object call() {
        byte mode = this.mode;
        String barcode = this.barcode;
        BarcodeEntryFragment owner = this.owner;
        switch (mode) {
            case 0:
                // May yield null when nothing matches; the product branch of onSuccess handles
                // null by falling back to manual entry and a remote lookup.
                return owner.recordDao.findByBarcode(barcode);
            default:
                RoomDatabase db = (RoomDatabase) owner.recordDao.database;
                // The query result is used as a list of barcode strings, and a null result is
                // treated as no matches, giving an empty list.
                List barcodes = (List) DbTransactions.runQuery(db, true, false, new CountTask(barcode, (byte) 28));
                ArrayList results = new ArrayList();
                if (barcodes != null) {
                    Iterator it = barcodes.iterator();
                    while (it.hasNext()) {
                        String otherBarcode = (String) it.next();
                        ProductInfo product = owner.recordDao.findByBarcode(otherBarcode);
                        // A barcode with no stored product still becomes a choice, with an empty
                        // name.
                        String name = product != null ? product.name : "";
                        // Each choice also carries the queried barcode as its third argument, so
                        // it stays tied to the query that produced it.
                        results.add(new Choice(otherBarcode, name, barcode));
                    }
                }
                return results;
        }
    }

    @Override
    public void onSuccess(Object o) {
        byte mode = this.mode;
        switch (mode) {
            case 1: {
                BarcodeEntryFragment owner = this.owner;
                String barcode = this.barcode;
                ProductInfo product = (ProductInfo) o;
                if (product != null) {
                    owner.beginLookup();
                    // If the result views are not bound, filling the card is skipped, but the
                    // amount input below is still reset and focused.
                    if (owner.resultCard != null && owner.resultNameText != null) {
                        owner.resultNameText.setText(product.name);
                        owner.resultSpecText.setText(product.spec);
                        owner.resultPriceText.setText(owner.getString(R.string.barcode_result_price) + product.price);
                        owner.resultCard.setVisibility(View.VISIBLE);
                        owner.manualInputPanel.setVisibility(View.GONE);
                        owner.resultPanel.setVisibility(View.VISIBLE);
                        owner.statusText.setVisibility(View.GONE);
                        if (owner.quantityModeRow != null) {
                            Context ctx = owner.requireContext();
                            // Defaults are applied before the preferences are read. The quantity
                            // row shows only when the save mode is exactly "overwrite"; "add",
                            // which is also used when the key is missing, hides it.
                            CheckSettingsMigration.applyDefaults(ctx);
                            android.content.SharedPreferences prefs = CheckSettingsMigration.getMigratedPreferences(ctx);
                            String saveMode = prefs.getString("check_quantity_save_mode", "add");
                            boolean isOverwrite = "overwrite".equals(saveMode);
                            owner.quantityModeRow.setVisibility(isOverwrite ? View.VISIBLE : View.GONE);
                        }
                    }
                    owner.amountInput.setText("");
                    owner.amountInput.requestFocus();
                    // Both actions are posted after the focus request, 150 ms and 200 ms later, so
                    // the second one (only when autoOpenCalculator is set) runs after the first.
                    owner.amountInput.postDelayed(new FragmentRunnable(owner, (byte) 2), 150L);
                    if (owner.autoOpenCalculator) {
                        owner.amountInput.postDelayed(new FragmentRunnable(owner, (byte) 3), 200L);
                    }
                } else {
                    // No local product: the fields are cleared and manual entry is shown before
                    // the remote lookup starts.
                    owner.showManualInput();
                    owner.setBarcodeText("");
                    owner.codeInput.setText("");
                    owner.amountInput.setText("");

                    String trimmed = BarcodeUtils.normalize(barcode);
                    if (!TextUtils.isEmpty(trimmed)) {
                        AtomicInteger pending = owner.pendingLookups;
                        // Each remote lookup takes a new number from the fragment's shared
                        // counter, and that number goes into the callback together with the
                        // trimmed code.
                        int seq = pending.incrementAndGet();
                        PaintSource callback = new PaintSource(owner, seq, trimmed);
                        String normalized = BarcodeUtils.normalize(trimmed);
                        if (!TextUtils.isEmpty(normalized)) {
                            try {
                                // The request body carries the normalized barcode, a fixed device
                                // id and includeShelfLife set to false.
                                JSONObject body = new JSONObject();
                                body.put("barcode", normalized);
                                body.put("deviceId", "feature_check_android");
                                body.put("includeShelfLife", false);

                                Request.Builder request = new Request.Builder();
                                request.url("https://backend.example/parse/functions/lookupProductNameByBarcode");
                                // The static flag is set before logging, so this warning is
                                // written at most once while the flag stays true.
                                if (!ApiConfig.defaultKeyWarned) {
                                    ApiConfig.defaultKeyWarned = true;
                                    Log.w("ApiConfig", "\u26a0 \u4f7f\u7528\u9ed8\u8ba4 Parse API \u51ed\u8bc1\uff0c\u751f\u4ea7\u73af\u5883\u8bf7\u901a\u8fc7 ApiConfig.init() \u6ce8\u5165\u771f\u5b9e\u5bc6\u94a5");
                                }
                                request.header("X-Parse-Application-Id", "");
                                if (!ApiConfig.defaultKeyWarned) {
                                    ApiConfig.defaultKeyWarned = true;
                                    Log.w("ApiConfig", "\u26a0 \u4f7f\u7528\u9ed8\u8ba4 Parse API \u51ed\u8bc1\uff0c\u751f\u4ea7\u73af\u5883\u8bf7\u901a\u8fc7 ApiConfig.init() \u6ce8\u5165\u771f\u5b9e\u5bc6\u94a5");
                                }
                                request.header("X-Parse-Client-Key", "");
                                request.post(RequestBody.create(BarcodeUtils.jsonMediaType, body.toString()));
                                // The call is enqueued asynchronously and its response goes to
                                // MultiTypeHandler with the normalized code. An exception while
                                // building the body or request is swallowed, so in that case no
                                // lookup is sent.
                                BarcodeUtils.httpClient.newCall(request.build()).enqueue(new MultiTypeHandler(callback, normalized));
                            } catch (Exception ignored) {}
                        }
                    }
                }
                return;
            }
            default: {
                BarcodeEntryFragment owner = this.owner;
                String barcode = this.barcode;
                List choices = (List) o;
                ArrayList scannedCodes = owner.scannedCodes;
                TextView barcodeInput = owner.barcodeInput;
                // Results can arrive after the fragment has been detached; in that case nothing is
                // touched.
                if (owner.isAdded()) {
                    View suggestionPanel = owner.suggestionList;
                    if (suggestionPanel != null) {
                        String currentText = barcodeInput.getText().toString().trim();
                        // Suggestions apply only if the trimmed input still equals the queried
                        // code. For example, results for "123" that arrive after the user has
                        // typed "1234" clear the list instead, and so do empty results.
                        if (currentText.equals(barcode) && !choices.isEmpty()) {
                            // The shared list is replaced in place and then handed to the adapter,
                            // so the adapter and the fragment see the same contents.
                            scannedCodes.clear();
                            scannedCodes.addAll(choices);
                            owner.suggestionAdapter.replaceItems(scannedCodes);
                            owner.suggestionList.setVisibility(View.VISIBLE);
                        } else {
                            owner.clearSuggestions();
                        }
                    }
                }
            }
        }
    }
}
