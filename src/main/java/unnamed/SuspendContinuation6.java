/*
 * Coroutine continuation for SuspendingOperation.run that holds the resumed result and label for
 * run to read.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation6 extends ContinuationImpl
{
	public Object result;
	public int label;
	public final SuspendingOperation owner2;
	public SuspendingOperation owner;
	
	public SuspendContinuation6(final SuspendingOperation owner2, final Continuation continuation) {
		super(continuation);
		this.owner2 = owner2;
	}
	
	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// Sets the sign bit of label and keeps its lower bits, then re-enters run with null and
		// this continuation.
		this.label |= Integer.MIN_VALUE;
		return this.owner2.run(null, this);
	}
}
