package unnamed;

public final class MessageBuilder2 extends uk6 {

    public MessageBuilder2(al6 defaultInstance) {
        super(defaultInstance);
    }
}
