package unnamed;

public final class Sample extends al6 {
    private int index_;
    private double weight_;
    private double scale_;
    private static final Sample DEFAULT_INSTANCE;

    // Dispatches the generated-message operations by their code.
    @Override
    public Object i(int operation, al6 input) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new yl6(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Sample();
            case 4:
                return new DefaultInstanceMessage(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        Sample defaultInstance = new Sample();
        DEFAULT_INSTANCE = defaultInstance;
        d(Sample.class, DEFAULT_INSTANCE);
    }
}
