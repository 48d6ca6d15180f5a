package unnamed;

/** The system bar operations a screen asks of its window, done one way per API level by the subclasses. */
public abstract class SystemBarsController {

    public abstract void hideBars(int types);

    public abstract void showBars(int types);

    public abstract void setLightNavigationBars(boolean isLight);

    public abstract void setLightStatusBars(boolean isLight);

    public abstract void setImmersiveMode();
}
