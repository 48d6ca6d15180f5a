package unnamed;

public class ScopeEventSink extends ScopeEventSinkBase {
    public ScopeEventSink(bk5 source) {
        super(source);
    }

    public ScopeEventSink() {
        super();
    }

    // Passes the value for the mapped type on to the underlying builder.
    @Override
    public void apply(int type, DimensionPair value) {
        SinkBridge.apply(this.builder, TypeMapper.map(type), value.toPlatform());
    }
}
