package unnamed;

import java.util.function.IntFunction;

import org.apache.commons.lang3.ClassUtils;

/**
 * kind 0 maps the captured class at the index to its wrapper and any other value to its
 * primitive.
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
        return ClassUtils.primitiveToWrapper(classes[value]);
      default:
        return ClassUtils.wrapperToPrimitive(classes[value]);
    }
  }
}
