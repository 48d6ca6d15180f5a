package unnamed;

import androidx.core.graphics.Insets;

public class ScopeEventSink extends InsetsConsumer30 {
    public ScopeEventSink(WindowInsetsCompat source) {
        super(source);
    }

    public ScopeEventSink() {
        super();
    }

    // Passes the value for the mapped type on to the underlying builder.
    @Override
    public void apply(int type, Insets value) {
        this.builder.setInsets(TypeMapper.map(type), value.toPlatformInsets());
    }
}
