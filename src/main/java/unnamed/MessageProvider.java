package unnamed;

/** Gives the message info of the message classes it supports. */
public interface MessageProvider {
    boolean supports(Class cls);

    RawMessageInfo2 create(Class cls);
}
