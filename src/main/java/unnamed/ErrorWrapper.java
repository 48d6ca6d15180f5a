package unnamed;

/** Whether the constraints of a piece of work are met; a subclass says which, and why not. */
public abstract class ErrorWrapper {
}
