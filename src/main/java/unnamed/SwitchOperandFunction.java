/*
 * Exposes one OperandManager as an IntUnaryOperator whose int argument is ignored: type 0 returns
 * the manager's next case value, and every other type its next label.
 */
package unnamed;

import java.util.function.IntUnaryOperator;

import org.apache.commons.compress.harmony.unpack200.bytecode.OperandManager;

public final class SwitchOperandFunction
  implements IntUnaryOperator
{
  public final byte accessorType;
  public final OperandManager manager;

  public SwitchOperandFunction(OperandManager manager, byte type)
{
  this.accessorType = type;
  this.manager = manager;
}

  @Override
  public final int applyAsInt(int value)
{
OperandManager target;
  switch (this.accessorType)
{
  case 0:
    target = this.manager;return target.nextCaseValues();
  case 1:
    target = this.manager;return target.nextLabel();
}
    target = this.manager;return target.nextLabel();
}
}
