/*
 * Click handler for a product batch round list screen. Kind 0 finishes the activity. Any other
 * kind shows a confirmation dialog whose title, message and button labels come from string
 * resources, with DialogClickHandler kind 4 on the positive button and no listener on the negative
 * one.
 */
package unnamed;

import android.view.View;

import cn.ixmetec.hxhapp.ProductBatchRoundListActivity;

public final class RoundListClickListener implements View.OnClickListener {
   public final byte kind;
   public final ProductBatchRoundListActivity activity;

   public RoundListClickListener(ProductBatchRoundListActivity activity, byte kind) {
      super();
      this.kind = kind;
      this.activity = activity;
   }

   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         int code = ProductBatchRoundListActivity.defaultCode;
         this.activity.finish();
         break;
      default:
         int defaultCode = ProductBatchRoundListActivity.defaultCode;
         AlertBuilder builder = new AlertBuilder(this.activity);
         String title = this.activity.getString(2131887938);
         // The title and message are set on the builder's params directly rather than through
         // setters.
         AlertParams params = (AlertParams)builder.params;
         params.title = title;
         params.message = this.activity.getString(2131887937);
         builder.setPositiveButton(this.activity.getString(2131886909), new DialogClickHandler(this.activity, (byte)4));
         builder.setNegativeButton(this.activity.getString(2131887124), null);
         builder.show();
      }

   }
}
