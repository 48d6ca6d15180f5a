package unnamed;

/** An animation that DeferredTask2 steps once per posted frame. */
public interface IonAnimator {
    void update();
}
