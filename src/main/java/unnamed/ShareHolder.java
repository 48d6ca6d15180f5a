/*
 * reload reads the team's rows into ShareRecord objects, decoding each secret once. It then swaps
 * them into items on the UI thread and shows or hides the activity's empty view. Rows are built in
 * code as three stacked texts. Binding fills them by child index and computes the current code
 * from the decoded secret, algorithm, digits and period. items is the only data the adapter reads,
 * and it changes only inside the UI-thread callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.ui.authenticator.AuthenticatorActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The authenticator list: one row an account, showing its issuer, its name and the code of the
 * current time step. A tap on a row copies its code.
 */
public final class ShareHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<ShareRecord> items = new ArrayList<>();

    public ShareHolder(Context context) {
        this.context = context;
    }

    /**
     * Reads the stored accounts of the screen's team again, off the main thread, and shows them;
     * the empty view shows when there are none.
     */
    public void reload() {
        // The adapter must be built with an AuthenticatorActivity as its context, and any other
        // context fails this cast.
        AuthenticatorActivity activity = (AuthenticatorActivity) context;
        String teamId = activity.teamId;
        List rows = (List) DbTransactions.run(AppDatabase.getInstance(activity), true, false, (ConnectionFunction) connection -> {
            // Columns are found by name, so a schema missing one of them throws instead of reading
            // the wrong index. teamId is bound at index 1, the first '?'.
            SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM totp_accounts WHERE teamId = ? ORDER BY id");
            try {
                statement.bindText(1, teamId);
                int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "model");
                int issuerColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "brand");
                int algorithmColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "activityId");
                int digitsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "activityName");
                int periodColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "resultText");
                int secretColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "macHash");
                ArrayList found = new ArrayList();
                while (statement.step()) {
                    ShareRecord record = new ShareRecord();
                    record.activity = new ActivityEntity();
                    record.activity.id = statement.getLong(idColumn);
                    record.activity.teamId = teamId;
                    record.activity.model = statement.isNull(nameColumn) ? null : statement.getText(nameColumn);
                    record.activity.brand = statement.isNull(issuerColumn) ? null : statement.getText(issuerColumn);
                    record.activity.activityId = statement.isNull(algorithmColumn) ? null : statement.getText(algorithmColumn);
                    // These integer columns are read with no null check, and SQLite reads NULL as
                    // 0. format treats 0 digits or period as unusable and returns an empty code.
                    record.activity.activityName = (int) statement.getLong(digitsColumn);
                    record.activity.resultText = (int) statement.getLong(periodColumn);
                    record.activity.macHash = statement.isNull(secretColumn) ? null : statement.getText(secretColumn);
                    // The secret is decoded once here rather than on every bind. A null secret
                    // leaves data null, while an empty or malformed one throws
                    // IllegalArgumentException out of the read.
                    record.data = record.activity.macHash == null ? null : ShareTextFormatter.decode(record.activity.macHash);
                    found.add(record);
                }
                return found;
            } finally {
                statement.close();
            }
        });
        // The rows are collected first, then the list is replaced in one step on the UI thread,
        // where RecyclerView expects its data to change.
        activity.runOnUiThread(() -> {
            items.clear();
            items.addAll(rows);
            notifyDataSetChanged();
            activity.emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp of padding to pixels, for example 32 px at density 2.0.
        int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(new TextView(context));
        row.addView(new TextView(context));
        TextView codeView = new TextView(context);
        codeView.setTextSize(24f);
        row.addView(codeView);
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Children 0, 1 and 2 are the issuer, name and code texts, in the order onCreateViewHolder
        // added them. The code uses the time of binding, so it stays as shown until the row is
        // bound again.
        ShareRecord record = items.get(position);
        ActivityEntity account = record.activity;
        LinearLayout row = (LinearLayout) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(account.brand);
        ((TextView) row.getChildAt(1)).setText(account.model);
        ((TextView) row.getChildAt(2)).setText(ShareTextFormatter.format(record.data, account.activityId, account.activityName, account.resultText, System.currentTimeMillis()));
        // A new listener is set on every bind, so a recycled row acts on its current record.
        holder.itemView.setOnClickListener(new ClickDispatchListener(this, record, (byte) 23));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
