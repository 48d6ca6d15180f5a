/*
 * Round-trips one retail order through a Room database. A write transaction inserts the order
 * header and takes its generated id. It stamps that id on two line items and one payment, then
 * inserts those. Two read transactions then fetch the lines and payments back by that id. The
 * order of steps matters because the children need the id that only the header insert returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.sqlite.SQLiteConnection;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetailOrderStoreTest {

    @Test
    public void aSavedOrdersLinesAndPaymentsComeBackByItsId() {
        DatabaseBuilder builder = DatabaseBuilderFactory.databaseBuilder(RuntimeEnvironment.getApplication(), CheckTestDatabase.class, "check.db");
        // Lets the transactions below run on the test thread.
        builder.allowMainThreadQueries();
        BaseRoomDatabase db = builder.b();

        ContactEntity order = new ContactEntity();
        order.orderNo = "R1";
        order.paymentMethod = "cash";
        order.itemCount = 2;
        order.totalQuantity = 3;
        order.totalAmount = 7.5;
        order.createdAt = "2025-01-02 10:00:00";
        order.status = "PAID";
        RetailOrderItem milk = new RetailOrderItem();
        milk.barcode = "690";
        milk.quantity = 2;
        milk.unitPrice = 3.0;
        milk.lineAmount = 6.0;
        RetailOrderItem bread = new RetailOrderItem();
        bread.barcode = "691";
        bread.quantity = 1;
        bread.unitPrice = 1.5;
        bread.lineAmount = 1.5;
        RetailOrderPayment cash = new RetailOrderPayment();
        cash.paymentMethod = "cash";
        cash.amount = 7.5;
        // Runs with the flags false, true, as every write in these tests does. The lambda's return
        // value becomes run's result, here the new order id.
        long orderId = (Long) DbTransactions.run(db, false, true, connection -> {
            // insertAndReturnId hands back the generated row id, which each child row must carry
            // before it is inserted.
            long id = new EntityDao((byte) 9).insertAndReturnId((SQLiteConnection) connection, order);
            milk.orderId = id;
            bread.orderId = id;
            cash.orderId = id;
            // Both lines go in through one call as a list, milk before bread.
            new EntityDao((byte) 10).insert((SQLiteConnection) connection, Arrays.asList(milk, bread));
            new EntityDao((byte) 11).insert((SQLiteConnection) connection, cash);
            return id;
        });

        List lines = (List) DbTransactions.run(db, true, false, new DatabaseQuery(orderId, (byte) 5));
        assertEquals(2, lines.size());
        // Index 1 is bread, so the lines come back in the order they were inserted here.
        assertEquals("691", ((RetailOrderItem) lines.get(1)).barcode);
        assertEquals(1.5, ((RetailOrderItem) lines.get(1)).lineAmount, 0.0);
        List payments = (List) DbTransactions.run(db, true, false, new DatabaseQuery(orderId, (byte) 6));
        // The single payment carries the whole 7.5 total.
        assertEquals(7.5, ((RetailOrderPayment) payments.get(0)).amount, 0.0);
    }
}
