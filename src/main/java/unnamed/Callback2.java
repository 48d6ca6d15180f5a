package unnamed;

/** What a back subscription was made for: the handler and the owner whose lifecycle it follows. */
public interface Callback2 {
}
