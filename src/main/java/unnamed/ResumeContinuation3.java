/*
 * Coroutine continuation for Repository2.execute. On resume it keeps the result, sets the sign bit
 * of label and calls execute again with itself and a null first argument.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation3 extends ContinuationImpl {
  public Object result;
  public int label;
  public final Repository2 outer;

  public ResumeContinuation3(Repository2 repository,
      ContinuationImpl completion) {
    super(completion);
    outer = repository;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return outer.execute(null, this);
  }
}
