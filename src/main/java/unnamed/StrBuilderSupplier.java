package unnamed;

import java.util.function.Supplier;

import org.apache.commons.lang3.text.StrBuilder;

/**
 * action 0 yields a char array of the builder's length; any other value yields the builder's null text, read when
 * get runs.
 */
public final class StrBuilderSupplier implements Supplier
{
    public final byte action;
    public final StrBuilder builder;
    
    public StrBuilderSupplier(final StrBuilder builder, final byte action) {
        this.action = action;
        this.builder = builder;
    }
    
    @Override
    public final Object get() {
        final byte action = this.action;
        final StrBuilder builder = this.builder;
        switch (action) {
            default: {
                return builder.getNullText();
            }
            case 0: {
                return new char[builder.length()];
            }
        }
    }
}
