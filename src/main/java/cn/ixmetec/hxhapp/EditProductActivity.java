/*
 * Edit screen for one existing product. onCreate builds the form, fills the unit and category
 * dropdowns with their first entries, and reads a product id from the launching intent. With a
 * usable id it starts a one-off background load for that product; without one it shows a message
 * and finishes. computeExpiryDate derives the expiry field from the start date, quantity and unit,
 * and recordProductChange passes the original and edited items, with operator details from
 * preferences, to productSaver. onDestroy shuts down productSaver's executor.
 */
package cn.ixmetec.hxhapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.ClickDispatchListener;
import unnamed.DispatchRunnable;
import unnamed.EditProductClickListener;
import unnamed.InventoryItem;
import unnamed.ItemClickListener;
import unnamed.MultiTextWatcher;
import unnamed.PreferenceHelper;
import unnamed.ProductSyncManager;
import unnamed.ToastUtil;

public class EditProductActivity extends BaseActivity {

    public static final int NO_PRODUCT_ID = 0;

    public EditText productNameInput;
    public AutoCompleteTextView categoryDropdown;
    public EditText barcodeInput;
    public EditText priceInput;
    public AutoCompleteTextView unitDropdown;
    public EditText startDateInput;
    public EditText quantityInput;
    public EditText expiryDateInput;
    public EditText locationInput;
    public EditText remarkInput;
    public EditText noteInput;
    public InventoryItem firstPicker;
    public InventoryItem secondPicker;
    /**
     * Created in onCreate; recordProductChange does nothing while it is null, and onDestroy shuts
     * down its executor.
     */
    public ProductSyncManager productSaver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 开启 Activity 过渡动画和淡入淡出
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        getWindow().setEnterTransition(new android.transition.Fade());
        getWindow().setReturnTransition(new android.transition.Fade());

        setContentView(R.layout.activity_edit_product);

        // 软键盘弹出时平移窗口
        getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        productNameInput = findViewById(R.id.et_product_name);
        barcodeInput = findViewById(R.id.et_barcode);
        startDateInput = findViewById(R.id.et_start_date);
        quantityInput = findViewById(R.id.et_shelf_life_months);
        quantityInput.addTextChangedListener(new MultiTextWatcher(this, (byte) 4));
        unitDropdown = findViewById(R.id.dd_expire_unit);
        expiryDateInput = findViewById(R.id.et_expiry_date);
        noteInput = findViewById(R.id.et_note);
        priceInput = findViewById(R.id.et_price);
        locationInput = findViewById(R.id.et_location);
        remarkInput = findViewById(R.id.et_remark);

        // 配置到期日单位下拉菜单
        ArrayAdapter<CharSequence> unitAdapter = ArrayAdapter.createFromResource(this,
                R.array.units_array, 2131493013);
        unitDropdown.setAdapter(unitAdapter);

        categoryDropdown = findViewById(R.id.dd_category);
        // 配置分类下拉菜单
        ArrayAdapter<CharSequence> categoryAdapter = ArrayAdapter.createFromResource(this,
                R.array.categories_array, 2131493013);
        categoryDropdown.setAdapter(categoryAdapter);
        // 默认选中第一项
        categoryDropdown.setText(categoryAdapter.getItem(0), false);

        // 日期选择器拦截点击事件弹窗
        startDateInput.setOnClickListener(new ClickDispatchListener(this, startDateInput, (byte) 1));
        expiryDateInput.setOnClickListener(new ClickDispatchListener(this, expiryDateInput, (byte) 1));

        unitDropdown.setText(unitAdapter.getItem(0), false);

        unitDropdown.setOnItemClickListener(new ItemClickListener(this, (byte) 0));

        // 注入共享元素过渡名称
        if (productNameInput != null) {
            productNameInput.setTransitionName("hxh_product_name");
        }

        // 初始化商品保存助手
        productSaver = new ProductSyncManager(this);

        // 获取传递过来的商品ID，缺失或无效时提示并关闭页面
        Intent intent = getIntent();
        // getLongExtra falls back to -1 when the extra is absent or not a long, so -1 covers both
        // a bad type and an explicit -1 id.
        if (intent != null && intent.hasExtra("product_id")) {
            long productId = intent.getLongExtra("product_id", -1);
            if (productId != -1) {
                // 后台异步查询并填充初始数据
                java.util.concurrent.ExecutorService loader = java.util.concurrent.Executors.newSingleThreadExecutor();
                loader.execute(new DispatchRunnable(this, productId, (byte) 2));
                loader.shutdown();
            } else {
                // 异常
                ToastUtil.show(this, getString(R.string.msg_invalid_product_id));
                finish();
            }
        } else {
            // 异常
            ToastUtil.show(this, getString(R.string.msg_missing_product_info));
            finish();
        }

        // 顶部导航返回点击
        View btnCloseEdit = findViewById(R.id.btn_close_edit);
        btnCloseEdit.setOnClickListener(new EditProductClickListener(this, (byte) 0));

        // 底部按钮保存
        View btnSaveProduct = findViewById(R.id.btn_save_product);
        btnSaveProduct.setOnClickListener(new EditProductClickListener(this, (byte) 1));

    }

    /**
     * Returns silently when any of the three inputs is empty. A start date that cannot be parsed,
     * or a quantity that is not an integer, shows a toast and leaves the expiry field as it was.
     */
    public final void computeExpiryDate() {
        String unit = unitDropdown.getText().toString();
        String startDate = startDateInput.getText().toString();
        String qtyStr = quantityInput.getText().toString();

        if (startDate.isEmpty() || qtyStr.isEmpty() || unit.isEmpty()) {
            return;
        }

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(startDate));

            // Calendar.add adjusts the larger fields and clamps the day. For example, a start on
            // day 31 plus 1 month in a 30-day month gives day 30, and 12 months equals 1 year.
            int q = Integer.parseInt(qtyStr);
            if (unit.equals("天")) {
                cal.add(Calendar.DAY_OF_YEAR, q);
            } else if (unit.equals("个月")) {
                cal.add(Calendar.MONTH, q);
            } else if (unit.equals("年")) {
                // A unit other than the three labels adds nothing, so the start date itself is
                // written as the expiry date.
                cal.add(Calendar.YEAR, q);
            }
            expiryDateInput.setText(sdf.format(cal.getTime()));
        } catch (Exception e) {
            ToastUtil.show(this, getString(R.string.msg_date_error));
        }
    }

    /**
     * The operator name defaults to 未知用户 when no user_name is stored.
     */
    public final void recordProductChange(InventoryItem original, InventoryItem item) {
        if (productSaver == null) return;

        SharedPreferences prefs = PreferenceHelper.getPreferences(this);
        String operatorName = prefs.getString("user_name", "未知用户");
        boolean isAdmin = prefs.getBoolean("is_admin", false);
        String teamId = prefs.getString("current_team_id", "");
        // Without a team, the role is always 队员 and the team id is empty, whatever is_admin says.
        // Only with a team does is_admin choose between 管理员 and 队员.
        if (teamId.isEmpty()) {
            productSaver.syncModification(original, item, operatorName, "队员", "");
        } else {
            String operatorRole = isAdmin ? "管理员" : "队员";
            productSaver.syncModification(original, item, operatorName, operatorRole, teamId);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdown stops new submissions but does not interrupt tasks already running, so a sync
        // in progress can still complete after the screen closes.
        if (productSaver != null) {
            java.util.concurrent.ExecutorService executor = productSaver.mExecutor;
            if (executor != null && !executor.isShutdown()) {
                executor.shutdown();
            }
        }
    }
}
