package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Theme switch reveal: the old theme's snapshot is moved behind the content, which then grows in
 * a circle from the touch point; the snapshot is dropped when the circle has covered the view.
 */
public final class RevealRunnable implements Runnable {
    public final View view;
    public final float centerX;
    public final float centerY;
    public final float radius;
    public final ViewGroup decor;
    public final ImageView overlay;
    public final Bitmap bitmap;

    public RevealRunnable(View view, float centerX, float centerY, float radius, ViewGroup decor, ImageView overlay, Bitmap bitmap) {
        this.view = view;
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.decor = decor;
        this.overlay = overlay;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        this.decor.removeView(this.overlay);
        this.decor.addView(this.overlay, 0, new ViewGroup.LayoutParams(-1, -1));
        Animator reveal = ViewAnimationUtils.createCircularReveal(this.view, (int) this.centerX, (int) this.centerY, 0.0f, this.radius);
        reveal.setDuration(400L);
        reveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                RevealRunnable.this.decor.removeView(RevealRunnable.this.overlay);
                RevealRunnable.this.bitmap.recycle();
            }
        });
        reveal.start();
    }
}
