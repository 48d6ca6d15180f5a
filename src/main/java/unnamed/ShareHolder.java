package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The authenticator list: one row an account, showing the code of the current time step. A tap on
 * a row copies its code.
 */
public final class ShareHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<ShareRecord> items = new ArrayList<>();

    public ShareHolder(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView codeView = new TextView(parent.getContext());
        int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
        codeView.setPadding(padding, padding, padding, padding);
        codeView.setTextSize(24f);
        codeView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(codeView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShareRecord record = items.get(position);
        ActivityEntity account = record.activity;
        ((TextView) holder.itemView).setText(ShareTextFormatter.format(record.data, account.activityId, account.activityName, account.resultText, System.currentTimeMillis()));
        holder.itemView.setOnClickListener(new ClickDispatchListener(this, record, (byte) 23));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
