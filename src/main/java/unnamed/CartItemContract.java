/*
 * Combines the Converter2 and ItemLike contracts and exposes one shared DefaultValues instance as
 * a constant.
 */
package unnamed;

public abstract interface CartItemContract extends Converter2, ItemLike {

    DefaultValues defaults = DefaultValues.INSTANCE;
}
