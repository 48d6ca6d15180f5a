package unnamed;

/** Logged details of the Android device a client runs on. */
public abstract class AndroidDescriptor {
}
