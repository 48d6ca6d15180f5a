package unnamed;

/** A LayoutConfigurer that takes the layout's settings from its target, such as a TextInputLayout. */
public class TargetHolder implements LayoutConfigurer {
    public final Object target;

    public TargetHolder(Object target) {
        this.target = target;
    }
}
