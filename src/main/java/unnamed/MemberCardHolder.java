package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixmetec.hxhapp.R;

import com.google.android.material.button.MaterialButton;

/**
 * Card row of the device list; its column is refilled on every bind.
 */
public final class MemberCardHolder extends RecyclerView.ViewHolder {
    public final MemberListAdapter adapter;
    public final LinearLayout container;

    public MemberCardHolder(MemberListAdapter adapter, View card, LinearLayout container) {
        super(card);
        this.adapter = adapter;
        this.container = container;
    }

    /**
     * An outlined button that takes an equal share of its row.
     */
    public static MaterialButton createActionButton(Context context, String label, View.OnClickListener listener) {
        MaterialButton button = new MaterialButton(context, null, R.attr.materialButtonOutlinedStyle);
        button.setText(label);
        button.setOnClickListener(listener);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        return button;
    }
}
