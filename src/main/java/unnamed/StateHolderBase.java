package unnamed;

/** Base of the holders of a piece of state that compare by that state. */
public abstract class StateHolderBase {
}
