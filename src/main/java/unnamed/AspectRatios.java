package unnamed;

import android.util.Rational;

public abstract class AspectRatios {

    public static final Rational ASPECT_16_9 = new Rational(16, 9);

}
