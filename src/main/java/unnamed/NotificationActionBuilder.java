/*
 * Holds the parts of a notification action: a fixed resource icon, a length-limited title, a
 * pending intent, an empty extras bundle and auto-cancel switched on.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationActionBuilder {
   public final Bundle extras;
   public IconCompat icon;
   public final CharSequence title;
   public final PendingIntent contentIntent;
   public boolean autoCancel;
   public int iconResource;

   public NotificationActionBuilder(String title, PendingIntent contentIntent) {
      IconCompat icon = IconCompat.createWithResource(null, "", 2131230979);
      Bundle extras = new Bundle();
      this.autoCancel = true;
      this.icon = icon;
      // Type 2 is a resource-backed icon
      if (icon != null && icon.getType() == 2) {
         this.iconResource = icon.getResId();
      }

      // The title passes through NotificationTextUtil.limitLength before it is stored, so the
      // field may differ from the argument.
      this.title = NotificationTextUtil.limitLength(title);
      this.contentIntent = contentIntent;
      this.extras = extras;
      this.autoCancel = true;
   }
}
