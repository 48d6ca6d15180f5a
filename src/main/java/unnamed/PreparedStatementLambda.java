/*
 * Suspendable one-argument lambda with two behaviors chosen by kind. Kind 0 clears a ResultHolder;
 * when a second holder has a value, it also releases the Releasable and returns a ResultValue
 * wrapping a CameraError. Kind 1 prepares the SQL string on the wrapped connection, hands the
 * statement to the action and closes it. invoke always runs a fresh copy built by create, which
 * recasts the captured fields for its kind.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jdk7.AutoCloseableKt;

import java.io.Serializable;

public final class PreparedStatementLambda extends SuspendLambda implements ConnectionFunction {
   public final byte kind;
   public final Object target;
   public final Serializable argument;
   public final Object action;

   public PreparedStatementLambda(Object target, Serializable argument, Object action, Continuation continuation, byte kind) {
      super(1, continuation);
      this.kind = kind;
      this.target = target;
      this.argument = argument;
      this.action = action;
   }

   public final Continuation create(Continuation continuation) {
      switch(this.kind) {
      case 0:
         return (Continuation)(new PreparedStatementLambda((ResultHolder)this.target, (ResultHolder)this.argument, (Releasable)this.action, continuation, (byte)0));
      default:
         return (Continuation)(new PreparedStatementLambda((ConnectionWrapper)this.target, (String)this.argument, (ConnectionFunction)this.action, continuation, (byte)1));
      }
   }

   public final Object invoke(Object continuation) {
      switch(this.kind) {
      case 0:
         return ((PreparedStatementLambda)this.create((Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      default:
         return ((PreparedStatementLambda)this.create((Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      }
   }

   public final Object invokeSuspend(Object result) {
      Object action = this.action;
      Serializable argument = this.argument;
      Object target = this.target;
      byte kind = this.kind;
      // Stays null unless a branch sets it, so kind 0 returns null when the second holder is
      // empty.
      Object value = null;
      switch(kind) {
      case 0:
         // Rethrows the failure if the resumed result holds one.
         ResultKt.throwOnFailure(result);
         ((ResultHolder)target).value = null;
         if (((ResultHolder)argument).value != null) {
            ((Releasable)action).release();
            value = new ResultValue((Object)null, new CameraError(13), 1);
         }
         break;
      default:
         ResultKt.throwOnFailure(result);
         SQLiteStatement statement = ((ConnectionWrapper)target).connection.prepare((String)argument);

         // Run the action on the prepared statement and always close the statement afterwards.
         try {
            value = ((ConnectionFunction)action).invoke(statement);
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               AutoCloseableKt.closeFinally(statement, e);
            }
         }

         // On success the statement is closed with no cause, so an error from close propagates to
         // the caller.
         AutoCloseableKt.closeFinally(statement, null);
      }

      return value;
   }
}
