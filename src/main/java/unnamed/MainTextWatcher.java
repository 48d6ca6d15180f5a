/*
 * Feeds text edits from the entry screen into MainActivity state, with the constructor mode naming
 * the field: 0 default category, 1 production date, 2 expiration date, 3 barcode, 4 batch name,
 * any other value shelf life. Date and shelf-life edits validate and recompute the opposite date,
 * with activeDateField remembering the date typed last; barcode and name edits start catalog
 * lookups, debounced 300 ms through Handler tasks kept on the activity so a newer keystroke
 * cancels the older task. While programmaticEdit, programmaticBarcodeFill or suppressTextWatch is
 * set, the matching branch skips its lookup or recalculation.
 */
package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.ixmetec.hxhapp.MainActivity;

/**
 * 录入页各输入框共用的 TextWatcher，mode 区分所监听的输入框。
 */
public final class MainTextWatcher implements TextWatcher {
    public final byte mode;
    public final MainActivity activity;

    public MainTextWatcher(MainActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0:
            {
                // The category is stored trimmed; a blank entry becomes the empty string.
                String text = s.toString().trim();
                activity.defaultCategory = text.isEmpty() ? "" : text;
                break;
            }
            case 1:
            {
                // Edits made while programmaticEdit is set are ignored, so the activity can write
                // a date without re-running validation and recalculation.
                if (activity.programmaticEdit) {
                    break;
                }

                // Records production as the date typed last, which the shelf-life branch uses to
                // pick a direction.
                activity.activeDateField = 1;

                if (s.length() > 0) {
                    activity.hideDateHelper();
                }

                // A null result means the text passed validation; anything else is the message
                // shown on the field.
                String error = MainActivity.validateProductionDate(s.toString());

                if (error == null) {
                    activity.productionDateInput.setError(null);
                    String shelfText = activity.shelfLifeInput.getText().toString();
                    if (!shelfText.isEmpty()) {
                        // With a valid date and a non-empty shelf life, expiration is derived from
                        // production using the unit checked in the radio group.
                        activity.calculateExpirationDate(
                                activity.shelfLifeUnitGroup.getCheckedRadioButtonId(),
                                shelfText
                        );
                    }
                } else {
                    activity.productionDateInput.setError(error);
                    // An invalid production date blanks the expiration field through
                    // setTextSilently rather than leave a value derived from the old date.
                    activity.setTextSilently(activity.expirationDateInput, "");
                }

                break;
            }
            case 2:
            {
                if (activity.programmaticEdit) {
                    break;
                }

                activity.activeDateField = 2;

                if (s.length() > 0) {
                    activity.hideDateHelper();
                }

                String error = MainActivity.validateExpirationDate(s.toString());

                if (error == null) {
                    activity.expirationDateInput.setError(null);
                    String shelfText = activity.shelfLifeInput.getText().toString();
                    if (!shelfText.isEmpty()) {
                        activity.calculateProductionDate(
                                activity.shelfLifeUnitGroup.getCheckedRadioButtonId(),
                                shelfText
                        );
                    }
                } else {
                    // Unlike the production branch, an invalid expiration date leaves the
                    // production field as it is.
                    activity.expirationDateInput.setError(error);
                }

                break;
            }
            default:
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
            case 1:
                break;
            case 2:
                // Expiration-date edits also refresh the batch summary once the text has settled.
                activity.updateBatchSummary();
                break;
            case 3:
            {
                String value = s.toString().trim();

                if (!value.isEmpty()) {
                    activity.barcodeInput.setError(null);
                    activity.hintText.setVisibility(View.GONE);
                }

                // programmaticBarcodeFill is raised around setBarcodeText below, so a callback
                // during that fill returns here after clearing the error, without starting a
                // second lookup.
                if (activity.programmaticBarcodeFill) return;

                activity.beginRequest();
                // Marks the barcode field as the source of the current lookup; the name branch
                // writes "name" instead.
                activity.lastBarcode = "barcode";

                // A pending name search on delayHandler is cancelled, so typing a barcode
                // supersedes it.
                if (activity.scanTask != null) {
                    activity.delayHandler.removeCallbacks(activity.scanTask);
                    activity.scanTask = null;
                }

                activity.clearHistoryItems();

                String barcode = value.trim();

                if (barcode.isEmpty()) {
                    activity.clearCatalogItems();
                    return;
                }

                String displayBarcode = barcode;
                // When parseScanResult recognises the text, its primary value becomes the barcode
                // to display and look up.
                Bound scanResult = MainActivity.parseScanResult(barcode);

                if (scanResult != null) {
                    displayBarcode = (String) scanResult.primary;
                }

                // Only when decoding changed the text is the field rewritten, the parsed dates
                // applied to both date fields and a toast shown; a parse returning the same string
                // changes nothing else.
                if (scanResult != null && !displayBarcode.equals(barcode)) {
                    activity.programmaticBarcodeFill = true;
                    activity.setBarcodeText(displayBarcode);
                    activity.programmaticBarcodeFill = false;
                    activity.parsedBarcode = scanResult;
                    activity.applyProductionFromScan(scanResult);
                    activity.applyExpiryFromScan(scanResult);
                    ToastUtil.show(
                            activity,
                            "已解码日期条码，已填入原始条码"
                    );
                }

                // Length picks the lookup: six or more characters load at once ("123456"), three
                // to five wait 300 ms on mainHandler and replace any earlier pending lookup
                // ("12345"), and shorter text only clears the catalog list.
                if (displayBarcode.length() >= 6) {
                    activity.clearCatalogItems();
                    new LoadTask(activity).execute(displayBarcode);
                } else if (displayBarcode.length() >= 3) {
                    Handler handler = activity.mainHandler;
                    if (activity.lookupTask != null) {
                        handler.removeCallbacks(activity.lookupTask);
                    }
                    DelayedTask task = new DelayedTask(
                            activity,
                            displayBarcode,
                            (byte) 2
                    );
                    activity.lookupTask = task;
                    handler.postDelayed(task, 300L);
                } else {
                    activity.clearCatalogItems();
                }

                break;
            }
            case 4:
            {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    activity.batchNameInput.setError(null);
                }

                // With suppressTextWatch set the name search is skipped, but the summary below is
                // still refreshed; the search is also skipped while guideShown is set.
                if (!activity.suppressTextWatch) {
                    activity.beginRequest();

                    String target = s.toString();

                    if (!activity.guideShown) {
                        String value = target == null ? "" : target.trim();
                        activity.lastBarcode = "name";

                        // Cancels a pending barcode lookup on mainHandler so only the name search
                        // fills the list.
                        if (activity.lookupTask != null) {
                            activity.mainHandler.removeCallbacks(activity.lookupTask);
                            activity.lookupTask = null;
                        }

                        activity.clearCatalogItems();

                        if (value.isEmpty()) {
                            activity.clearHistoryItems();
                        } else {
                            // A non-blank name restarts the 300 ms debounce on delayHandler,
                            // replacing any earlier pending name search.
                            Handler handler = activity.delayHandler;
                            if (activity.scanTask != null) {
                                handler.removeCallbacks(activity.scanTask);
                            }
                            DelayedTask task = new DelayedTask(
                                    activity,
                                    value,
                                    (byte) 1
                            );
                            activity.scanTask = task;
                            handler.postDelayed(task, 300L);
                        }
                    }
                }

                activity.updateBatchSummary();
                break;
            }
            default:
            {
                if (activity.programmaticEdit) {
                    break;
                }

                String value = s.toString().trim();

                if (!value.isEmpty()) {
                    activity.hideDateHelper();
                }

                // 仅当保质期为正整数时清除错误提示
                if (!TextUtils.isEmpty(value)) {
                    boolean positive;
                    try {
                        // Non-numeric text and values such as 0 or -3 leave the existing error in
                        // place.
                        positive = Integer.parseInt(value.trim()) > 0;
                    } catch (NumberFormatException e) {
                        positive = false;
                    }
                    if (positive) {
                        activity.shelfLifeInput.setError(null);
                    }
                }

                String productionText = CommonUtils.getTrimmedText(activity.productionDateInput);
                String expirationText = CommonUtils.getTrimmedText(activity.expirationDateInput);

                // The date typed last wins if it is filled; otherwise production is preferred over
                // expiration. Example: activeDateField 2 with an empty expiration field but a
                // filled production date falls through to computing expiration. A blank shelf life
                // recomputes nothing.
                if (!value.isEmpty()) {
                    if (activity.activeDateField == 1 && !productionText.isEmpty()) {
                        activity.calculateExpirationDate(
                                activity.shelfLifeUnitGroup.getCheckedRadioButtonId(),
                                value
                        );
                    } else if (activity.activeDateField == 2 && !expirationText.isEmpty()) {
                        activity.calculateProductionDate(
                                activity.shelfLifeUnitGroup.getCheckedRadioButtonId(),
                                value
                        );
                    } else if (!productionText.isEmpty()) {
                        activity.calculateExpirationDate(
                                activity.shelfLifeUnitGroup.getCheckedRadioButtonId(),
                                value
                        );
                    } else if (!expirationText.isEmpty()) {
                        activity.calculateProductionDate(
                                activity.shelfLifeUnitGroup.getCheckedRadioButtonId(),
                                value
                        );
                    }
                }

                break;
            }
        }
    }
}
