package unnamed;

import java.util.function.IntFunction;

import org.apache.commons.lang3.ClassUtils;

/**
 * kind 0 calls ClassUtils.d and any other value ClassUtils.i, each with the captured array and the
 * int argument.
 */
public final class ClassArrayGenerator implements IntFunction {
  public final byte kind;
  public final Class[] classes;

  public ClassArrayGenerator(Class[] classes, byte putResult) {
    kind = putResult;
    this.classes = classes;
  }

  @Override
  public Object apply(int value) {
    byte i = kind;
    Class[] classes = this.classes;
    switch (i) {
      case 0:
        return ClassUtils.d(classes, value);
      default:
        return ClassUtils.i(classes, value);
    }
  }
}
