/*
 * Shows one product's details and offers edit, delete and check-toggle actions. onCreate turns on
 * fade window transitions, binds the views and listeners, then checks the intent for a usable
 * product_id and closes the screen if it finds none. Loading runs through runLoader, which runs a
 * ProductDetailLoader on a throwaway executor. The load is repeated on resume once product is set,
 * and after request 1001 returns RESULT_OK. updateToggleButton sets the toggle's text and
 * background from product's checked state.
 */
package cn.ixmetec.hxhapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Fade;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BaseActivity;
import unnamed.InventoryItem;
import unnamed.ProductDetailClickListener;
import unnamed.ProductDetailLoader;
import unnamed.ToastUtil;

/**
 * 商品详情页。
 */
public class ProductDetailActivity extends BaseActivity {
    public static final int defaultCode = 0;

    public InventoryItem product;

    public TextView nameView;
    public TextView barcodeView;
    public TextView productionDateView;
    public TextView shelfLifeView;
    public TextView expiryDateView;
    public TextView categoryView;
    public TextView quantityView;
    public TextView locationView;
    public TextView noteView;
    public TextView remainingDaysView;
    public TextView statusBadgeView;
    public Button toggleButton;
    public Button adminActionButton;
    public Button deleteButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws an exception.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        getWindow().setEnterTransition(new Fade());
        getWindow().setExitTransition(new Fade());
        getWindow().setReenterTransition(new Fade());
        setContentView(R.layout.product_detail_activity);

        nameView = (TextView) findViewById(R.id.detailName);
        // The transition name lets a shared-element transition animate the name view, and it must
        // match the name set on the launching screen.
        if (nameView != null) {
            nameView.setTransitionName("hxh_product_name");
        }
        barcodeView = (TextView) findViewById(R.id.detailCode);
        productionDateView = (TextView) findViewById(R.id.detailPrice);
        shelfLifeView = (TextView) findViewById(R.id.detailStock);
        expiryDateView = (TextView) findViewById(R.id.detailBrand);
        categoryView = (TextView) findViewById(R.id.detailCategory);
        quantityView = (TextView) findViewById(R.id.detailSpec);
        locationView = (TextView) findViewById(R.id.detailUnit);
        noteView = (TextView) findViewById(R.id.detailRemark);
        remainingDaysView = (TextView) findViewById(R.id.detailSupplier);
        statusBadgeView = (TextView) findViewById(R.id.detailUpdated);
        toggleButton = (Button) findViewById(R.id.detailToggle);
        adminActionButton = (Button) findViewById(R.id.detailShare);
        deleteButton = (Button) findViewById(R.id.detailDelete);

        // The listeners are attached before the intent is checked, so they exist even when the
        // screen closes right away.
        findViewById(R.id.btn_back).setOnClickListener(new ProductDetailClickListener(this, (byte) 1));
        findViewById(R.id.detailEdit).setOnClickListener(new ProductDetailClickListener(this, (byte) 2));
        deleteButton.setOnClickListener(new ProductDetailClickListener(this, (byte) 3));
        toggleButton.setOnClickListener(new ProductDetailClickListener(this, (byte) 4));

        Intent intent = getIntent();
        // A missing extra and an extra equal to -1 are separate cases with separate messages.
        if (intent == null || !intent.hasExtra("product_id")) {
            ToastUtil.show(this, getString(R.string.msg_no_payload));
            finish();
            return;
        }
        // getLongExtra also returns the -1 default when the extra holds a non-long value, so that
        // case ends as an invalid id.
        long targetProductId = intent.getLongExtra("product_id", -1L);

        if (targetProductId == -1L) {
            ToastUtil.show(this, getString(R.string.msg_invalid_id));
            finish();
            return;
        }
        // Each load gets its own single-thread executor, which is shut down once the load is queued.
        runLoader(new ProductDetailLoader(this, targetProductId, (byte) 3));
    }

    /**
     * Needs product to be non-null; calling it before the first load sets product would throw.
     */
    public final void updateToggleButton() {
        if (product.isChecked()) {
            toggleButton.setText(getString(R.string.action_mark_unchecked));
            toggleButton.setBackgroundResource(R.drawable.bg_button_marked_unchecked);
        } else {
            toggleButton.setText(getString(R.string.action_mark_checked));
            toggleButton.setBackgroundResource(R.drawable.bg_button_marked_checked);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the screen started with code 1001 reports success and a product has
        // already been loaded, since its id is needed.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && product != null) {
            long productId = product.getId();
            runLoader(new ProductDetailLoader(this, productId, (byte) 3));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading is skipped while product is null; onCreate has already queued the first load.
        if (product != null) {
            long productId = product.getId();
            runLoader(new ProductDetailLoader(this, productId, (byte) 3));
        }
    }

    /**
     * Each call makes a new one-thread executor; shutdown right after execute lets the task finish
     * and then frees the thread, so no executor is kept for onDestroy to close.
     */
    private void runLoader(Runnable loader) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(loader);
        executor.shutdown();
    }
}
