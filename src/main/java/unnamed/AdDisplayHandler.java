/*
 * Contract for registering a surface consumer and showing an ad.
 */
package unnamed;

import android.app.Activity;

public interface AdDisplayHandler {
    void setCallback(SurfaceConsumer surfaceConsumer);

    void showAd(Activity activity, AdSettings settings, AdCallback callback);
}
