/*
 * A callback that takes float values by index, one int value and a mode.
 */
package unnamed;

public interface ValueSetter {
   void setFloatValue(int index, float value);

   void setIntValue(int value);

   void setModeValue(int mode);
}
