package unnamed;

import java.util.function.IntUnaryOperator;

import org.apache.commons.compress.harmony.unpack200.bytecode.OperandManager;
import org.apache.commons.compress.harmony.unpack200.bytecode.forms.LookupSwitchForm;
import org.apache.commons.compress.harmony.unpack200.bytecode.forms.TableSwitchForm;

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
    target = this.manager;return LookupSwitchForm.a(target, value);
  case 1:
    target = this.manager;return LookupSwitchForm.b(target, value);
}
    target = this.manager;return TableSwitchForm.a(target, value);
}
}
