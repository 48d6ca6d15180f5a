package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/** Builds the content handed to a view on paste or drop. */
public interface ContentBuilder {
    void setFlags(int flags);

    void setUri(Uri uri);

    void setExtras(Bundle extras);

    ContentInfoCompat build();
}
