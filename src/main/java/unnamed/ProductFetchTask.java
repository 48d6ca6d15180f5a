package unnamed;

import android.util.Log;

import java.util.ArrayList;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.MainActivity;

/**
 * Keeps a product that the cloud lookup found for a scanned barcode in the local catalog, so the
 * next scan of it is answered on the device.
 */
public final class ProductFetchTask implements Runnable {
    public final MainActivity activity;
    public final String barcode;
    public final String productName;
    public final int shelfLifeDays;
    public final String returnable;
    public final String category;

    public ProductFetchTask(MainActivity activity, String barcode, String productName, int shelfLifeDays,
            String returnable, String category) {
        this.activity = activity;
        this.barcode = barcode;
        this.productName = productName;
        this.shelfLifeDays = shelfLifeDays;
        this.returnable = returnable;
        this.category = category;
    }

    @Override
    public void run() {
        try {
            ArrayList products = new ArrayList();
            products.add(new Product(barcode, shelfLifeDays, productName, returnable, category));
            ((DialogActionHandler) AppDatabase.getInstance(activity).totpAccountDao()).insertAll(products);
        } catch (Exception e) {
            Log.w("MainActivity", "保存云端商品失败", e);
        }
    }
}
