/*
 * Searches products by typed text or by scanned barcode and lists the results. onCreate sets up
 * the input with a clear icon, gets the product DAO from AppDatabase, and attaches a
 * MixedListAdapter whose items are set to the empty results list. It then hooks a
 * SearchTextWatcher for typing and runs a LoadTask with an empty query. A camera grant for request
 * 202 opens the scanner with request code 2. A scan result of RESULT_OK with a non-empty cleaned
 * barcode fills the input and runs a LoadTask with it; any other result on code 2 shows a failure
 * toast.
 */
package cn.ixmetec.hxhapp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.ClearTouchListener;
import unnamed.DiffCalculator;
import unnamed.DiffResult;
import unnamed.FragmentStore;
import unnamed.LoadTask;
import unnamed.MixedListAdapter;
import unnamed.MultiTextWatcher;
import unnamed.PermissionRequester;
import unnamed.RevisionDiffCallback;
import unnamed.ScanButtonListener;
import unnamed.SearchTextWatcher;
import unnamed.ToastUtil;
import unnamed.UrlTextUtils;

public class SearchActivity extends BaseActivity {

    public EditText searchInput;

    public Button scanButton;

    public RecyclerView resultList;

    public ArrayList results;

    public MixedListAdapter resultAdapter;
    public FragmentStore dao;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_search_activity);

        EditText editText;
        searchInput = (EditText) findViewById(R.id.searchInput);
        if (searchInput != null) {
            editText = searchInput;
            editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, android.R.drawable.ic_menu_close_clear_cancel, 0);
            // Keeps any positive padding the layout gives; otherwise uses 12 pixels.
            editText.setCompoundDrawablePadding(editText.getCompoundDrawablePadding() > 0 ? searchInput.getCompoundDrawablePadding() : 12);
            // Replaces the icon set just above, so the clear icon shows only while the input has
            // text: empty text gives 0, which hides it.
            int i = editText.getText() != null && searchInput.getText().length() > 0 ? android.R.drawable.ic_menu_close_clear_cancel : 0;
            searchInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, i, 0);
            searchInput.setOnTouchListener(new ClearTouchListener(searchInput, (byte) 0));
            searchInput.addTextChangedListener(new MultiTextWatcher(searchInput, (byte) 2));
        }
        scanButton = (Button) findViewById(R.id.scanButton);
        this.resultList = (RecyclerView) findViewById(R.id.resultList);
        results = new ArrayList();
        AppDatabase appDatabase = AppDatabase.getInstance(this);
        this.dao = appDatabase.productDao();
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new MixedListAdapter(this);
        resultList.setAdapter(resultAdapter);
        MixedListAdapter mixedListAdapter = resultAdapter;
        ArrayList arrayList = results;
        // If the adapter already has items, the change to the empty results list is computed as a
        // diff and dispatched; with no items the whole list is just refreshed.
        List list = (List) mixedListAdapter.items;
        if (list != null) {
            DiffResult calculateDiff = DiffCalculator.calculateDiff(new RevisionDiffCallback(list, arrayList, (byte) 0));
            mixedListAdapter.items = arrayList;
            calculateDiff.dispatchUpdatesTo(mixedListAdapter);
        } else {
            mixedListAdapter.items = arrayList;
            mixedListAdapter.notifyDataSetChanged();
        }
        scanButton.setOnClickListener(new ScanButtonListener(this, (byte) 11));
        searchInput.addTextChangedListener(new SearchTextWatcher(this, appDatabase));
        // The empty query runs the first load as soon as the screen opens.
        new LoadTask(this, appDatabase).execute(new String[]{""});
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // 202 is the camera request code, and 0 in the grant array means PERMISSION_GRANTED.
        if (i == 202) {
            if (iArr.length > 0 && iArr[0] == 0) {
                // The permission is checked again; if it is still not granted it is requested once
                // more, and otherwise the scanner opens with request code 2.
                if (PermissionRequester.checkPermission(this, "android.permission.CAMERA") != 0) {
                    PermissionRequester.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 202);
                } else {
                    startActivityForResult(SmartBarcodeScannerActivity.createIntent(this), 2);
                }
            } else {
                ToastUtil.show(this, getString(R.string.msg_camera_permission_denied));
            }
        }
    }

    @Override
    public final void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);
        // results and dao are reset for every returned result, before the request code is checked.
        this.results = new ArrayList();
        AppDatabase instance = AppDatabase.getInstance(this);
        this.dao = instance.productDao();
        if (i == 2) {
            // -1 is RESULT_OK; a cancelled scan, a missing intent or a barcode that is empty after
            // cleaning all lead to the failure toast.
            if (i1 == -1 && intent != null) {
                String cleanBarcode = UrlTextUtils.clean(intent.getStringExtra("barcode"));
                if (!cleanBarcode.isEmpty()) {
                    this.searchInput.setText(cleanBarcode);
                    // The return skips the failure toast after a good scan.
                    new LoadTask(this, instance).execute(new String[]{cleanBarcode});
                    return;
                }
            }
            ToastUtil.show(this, getString(R.string.search_msg_scan_failed));
        }
    }

}
