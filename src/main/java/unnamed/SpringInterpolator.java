package unnamed;

/**
 * Simulates a damped spring that pulls position toward target. Each getInterpolation call
 * integrates only the time since the previous call, split into substeps. Optional reflection at 0
 * and 1 can bounce the value back, and the value snaps to target once isSettled holds. All state
 * lives in mutable fields, so each instance follows one sequence of times.
 */
public final class SpringInterpolator implements StoppableInterpolator {
    public int bounceMode;
    public float mass;
    public double stiffness;
    public double damping;
    public double target;
    public float startTime;
    public float position;
    public float velocity;
    public float threshold;

    // <Interpolator> interface methods
    @Override
	public final float getInterpolation(final float time) {
        final double dt = time - startTime;
        // On the first call, or when time goes backwards, the clock is reset and no integration
        // happens.
        if (dt <= 0D) startTime = time;
        else {
            // Substep count: with stiffness 100 and mass 1 (omega 10) and dt 0.1, 9/(10*0.1*4)+1 =
            // 3.25 truncates to 3 steps; a dt of 1 gives 1 step.
            final int cmp = (int)(9D / (Math.sqrt(stiffness / mass) * dt * 4D) + 1D);
            final double dt3 = dt / cmp;

            for (int i = 0; i < cmp; i++) {
                final double pos = position, vel = velocity;
                // velocity at the half step, then the velocity change over the whole step taken from it
                final double halfVel = (-stiffness * (pos - target) - damping * vel) / mass * dt3 / 2D + vel,
                    deltaVel = (-(dt3 * halfVel / 2D + pos - target) * stiffness - halfVel * damping) / mass * dt3;

                velocity += (float)deltaVel;
                // Position advances by the mean of the start and end velocity over the substep.
                position += (float)((deltaVel / 2D + vel) * dt3);
                // Bit 1 reflects below 0 and bit 2 reflects above 1; for example, -0.1 becomes 0.1
                // and 1.2 becomes 0.8, and the velocity is negated in each case.
                if (bounceMode > 0) {
                    if (position < 0 && (bounceMode & 1) == 1) {
                        position = -position;
                        velocity = -velocity;
                    }
                    if (position > 1 && (bounceMode & 2) == 2) {
                        position = 2 - position;
                        velocity = -velocity;
                    }
                }
            }
            startTime = time;
        }
        if (isSettled())
            position = (float)target;

        return position;
    }

    @Override
	public final float getOffset() { return 0F; }

    @Override
    public final boolean isSettled() {
        final double velocitySquared = (double)velocity * velocity;
        final double res = position - target;
        final double energy = stiffness * res * res + velocitySquared * mass;
        // Settles when sqrt((k*x² + m*v²)/k) is at most threshold; for example, k 100, m 1, x 0.01
        // and v 0.1 give sqrt(0.0002) ≈ 0.014.
        return Math.sqrt(energy / stiffness) <= threshold;
    }
}
