/*
 * Click handler that calls the owner's moveBy on its target, with the direction code picking a
 * step of -1 or +1.
 */
package unnamed;

import android.view.View;

public final class StepClickListener2 implements ClickListener {
    public final byte direction;
    public final FabOwner owner;
    public final FabTarget target;

    public StepClickListener2(FabOwner owner, FabTarget target, byte direction) {
        this.direction = direction;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final boolean onClick(View view) {
        byte direction = this.direction;
        FabTarget fabTarget = this.target;
        FabOwner fabOwner = this.owner;
        // Direction 0 steps by -1 and every other value by +1; both paths return true.
        switch (direction) {
            case 0:
                fabOwner.moveBy(fabTarget, -1);
                return true;
            default:
                fabOwner.moveBy(fabTarget, 1);
                return true;
        }
    }
}
