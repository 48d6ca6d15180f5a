package cn.ixmetec.hxhapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Fade;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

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

    public InventoryItem product;

    public TextView nameText;
    public TextView codeText;
    public TextView priceText;
    public TextView stockText;
    public TextView brandText;
    public TextView categoryText;
    public TextView specText;
    public TextView unitText;
    public TextView remarkText;
    public TextView supplierText;
    public TextView updatedText;
    public Button toggleButton;
    public Button shareButton;
    public Button deleteButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        getWindow().setEnterTransition(new Fade());
        getWindow().setExitTransition(new Fade());
        getWindow().setReenterTransition(new Fade());
        setContentView(R.layout.product_detail_activity);

        nameText = (TextView) findViewById(R.id.detailName);
        if (nameText != null) {
            // Shared element transitions pair views by this name, so it has to match the name used
            // on the launching screen.
            nameText.setTransitionName("hxh_product_name");
        }
        codeText = (TextView) findViewById(R.id.detailCode);
        priceText = (TextView) findViewById(R.id.detailPrice);
        stockText = (TextView) findViewById(R.id.detailStock);
        brandText = (TextView) findViewById(R.id.detailBrand);
        categoryText = (TextView) findViewById(R.id.detailCategory);
        specText = (TextView) findViewById(R.id.detailSpec);
        unitText = (TextView) findViewById(R.id.detailUnit);
        remarkText = (TextView) findViewById(R.id.detailRemark);
        supplierText = (TextView) findViewById(R.id.detailSupplier);
        updatedText = (TextView) findViewById(R.id.detailUpdated);
        toggleButton = (Button) findViewById(R.id.detailToggle);
        shareButton = (Button) findViewById(R.id.detailShare);
        deleteButton = (Button) findViewById(R.id.detailDelete);

        findViewById(R.id.btn_back).setOnClickListener(new ProductDetailClickListener(this, (byte) 1));
        findViewById(R.id.detailEdit).setOnClickListener(new ProductDetailClickListener(this, (byte) 2));
        deleteButton.setOnClickListener(new ProductDetailClickListener(this, (byte) 3));
        toggleButton.setOnClickListener(new ProductDetailClickListener(this, (byte) 4));

        Intent intent = getIntent();
        if (intent == null || !intent.hasExtra("product_id")) {
            ToastUtil.show(this, getString(R.string.msg_no_payload));
            finish();
            return;
        }
        // The default -1 doubles as the invalid marker. An extra that is present but equal to -1
        // is rejected the same way.
        long targetProductId = intent.getLongExtra("product_id", -1L);

        if (targetProductId == -1L) {
            ToastUtil.show(this, getString(R.string.msg_invalid_id));
            finish();
            return;
        }
        // Each load gets its own new single-thread executor, and none of them is shut down here.
        Executors.newSingleThreadExecutor().execute(new ProductDetailLoader(this, targetProductId, (byte) 3));
    }

    /**
     * Requires product to be loaded. The label offers the opposite of the current checked state.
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
        // Reloads only after request 1001 returns RESULT_OK and a product is already loaded.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && product != null) {
            long productId = product.getId();
            Executors.newSingleThreadExecutor().execute(new ProductDetailLoader(this, productId, (byte) 3));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // At first start product is still null, so nothing reloads here. After a successful 1001
        // result, onResume follows onActivityResult, so two loads are queued.
        if (product != null) {
            long productId = product.getId();
            Executors.newSingleThreadExecutor().execute(new ProductDetailLoader(this, productId, (byte) 3));
        }
    }
}
