package unnamed;

/**
 * Edits go to instance. ensureMutable swaps in a fresh m(4) copy whenever k() reports false.
 */
public abstract class AbstractMessageBuilder implements Cloneable, e37 {

    public final oz6 defaultInstance;
    public oz6 instance;

    public AbstractMessageBuilder(oz6 defaultInstance) {
        this.defaultInstance = defaultInstance;
        // The constructor rejects a default instance for which k() is true.
        if (defaultInstance.k()) {
            Logger5.fail("Default instance must be immutable.");
            throw null;
        }
        this.instance = (oz6) defaultInstance.m(4, null);
    }

    @Override
    public final boolean a() {
        oz6 gml = this.instance;
        return oz6.j(gml, false);
    }

    public final oz6 build() {
        oz6 result = buildPartial();
        // build throws d77 when the j(result, true) check fails. buildPartial skips that check.
        if (!oz6.j(result, true)) {
            d77 exc = new d77();
            throw exc;
        }
        return result;
    }

    public oz6 buildPartial() {
        // An instance whose k() is false is returned as is. Otherwise the schema's a() and then
        // g() run on it before it is returned.
        boolean mutable = this.instance.k();
        oz6 built = this.instance;
        if (!mutable) {
            return built;
        }
        d47.c.a(built.getClass()).a(built);
        built.g();
        return this.instance;
    }

    @Override
    public final Object clone() {
        oz6 proto = this.defaultInstance;
        // The new builder comes from m(5) and receives this builder's built instance.
        AbstractMessageBuilder builder = (AbstractMessageBuilder) proto.m(5, null);
        oz6 copy = buildPartial();
        builder.instance = copy;
        return builder;
    }

    public uu6 buildMessage() {
        return buildPartial();
    }

    public final void ensureMutable() {
        boolean mutable = this.instance.k();
        if (!mutable) {
            makeMutableCopy();
        }
    }

    public void makeMutableCopy() {
        oz6 proto = this.defaultInstance;
        oz6 newInstance = (oz6) proto.m(4, null);
        oz6 old = this.instance;
        d47.c.a(newInstance.getClass()).e(newInstance, old);
        this.instance = newInstance;
    }
}
