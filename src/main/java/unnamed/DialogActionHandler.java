package unnamed;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

/**
 * Two roles. Built on a database it is the products DAO: insertAll writes product rows through
 * the products insert adapter of that database (the app's or the check app's), replacing rows
 * with the same id. Built on a class name it
 * describes an object as "Name{value, value}", source being the last of the linked value
 * holders (primary the value, secondary the next holder).
 */
public final class DialogActionHandler implements ProductSink {
    public final BaseRoomDatabase database;
    public final EntityDao insertAdapter;
    public final ItemDao updateAdapter;
    public final String className;
    public final CompositeHandler head;
    public Object source;

    public DialogActionHandler(BaseRoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityDao(database instanceof cn.ixmetec.hxhcheck.AppDatabase ? (byte) 1 : (byte) 0);
        this.updateAdapter = new ItemDao((byte) 4);
        this.className = null;
        this.head = null;
    }

    public DialogActionHandler(String className) {
        this.database = null;
        this.insertAdapter = null;
        this.updateAdapter = null;
        this.className = className;
        this.head = new CompositeHandler();
        this.source = head;
    }

    /** The check app's product with this barcode, or null. */
    public ProductInfo findByBarcode(String barcode) {
        return (ProductInfo) DbTransactions.run(database, true, false, new CountTask(barcode, (byte) 27));
    }

    /** The app's product with this barcode, or null. */
    @Override
    public Product findRecordByName(String barcode) {
        return (Product) DbTransactions.run(database, true, false, new CountTask(barcode, (byte) 29));
    }

    /** Up to five products whose name contains the text. */
    @Override
    public List searchByName(String name) {
        return (List) DbTransactions.run(database, true, false, new DatabaseQuery2(name, (byte) 1));
    }

    /** Up to three barcodes that contain the text. */
    @Override
    public List searchBarcodes(String barcode) {
        return (List) DbTransactions.run(database, true, false, new DatabaseQuery2(barcode, (byte) 2));
    }

    public void insertAll(List products) {
        DbTransactions.run(database, false, true, connection -> {
            insertAdapter.insert((SQLiteConnection) connection, (Iterable<?>) products);
            return null;
        });
    }

    @Override
    public String toString() {
        if (className == null) {
            return super.toString();
        }
        StringBuilder builder = new StringBuilder(className).append('{');
        String separator = "";
        for (CompositeHandler holder = (CompositeHandler) head.secondary; holder != null; holder = (CompositeHandler) holder.secondary) {
            builder.append(separator).append(holder.primary);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
