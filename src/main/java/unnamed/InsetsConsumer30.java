package unnamed;

import androidx.core.graphics.Insets;

/** Builds window insets on the platform's insets builder, which takes them by type (API 30). */
public class InsetsConsumer30 extends InsetsConsumer29 {
    public InsetsConsumer30() {
    }

    public InsetsConsumer30(WindowInsetsCompat host) {
        super(host);
    }

    @Override
    public void apply(int type, Insets insets) {
        this.builder.setInsets(TypeMapper.map(type), insets.toPlatformInsets());
    }
}
