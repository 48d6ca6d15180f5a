package unnamed;

import android.view.DisplayCutout;

import java.util.Objects;

/** The display cutout that the copied insets classes hand on; equal when the platform cutouts are. */
public final class CutoutCompat {
    public final DisplayCutout cutout;

    public CutoutCompat(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CutoutCompat && Objects.equals(this.cutout, ((CutoutCompat) obj).cutout);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.cutout);
    }
}
