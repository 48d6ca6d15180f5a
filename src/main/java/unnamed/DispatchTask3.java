/*
 * Runs one of many small deferred actions chosen by the kind byte, with receiver and arg holding
 * the two operands that action casts them to. The actions include passing a finished future's
 * outcome to a listener, opening an overflow popup, queueing and flushing analytics events,
 * bridging futures to coroutines or task sources, draining a parallelism limiter's queue,
 * animating list item changes, and feeding request timings into URL prediction models. A caller
 * builds the task with the constructor that fits its kind and hands it to an executor, handler or
 * dispatcher, which calls run(). Only kind 15 reassigns receiver, and only kind 15 re-dispatches
 * itself.
 */
package unnamed;

import android.app.Application;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import androidx.appcompat.view.menu.MenuBuilder;

import com.facebook.login.widget.LoginButton;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Uninterruptibles;
import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;
import com.huawei.hms.framework.common.hianalytics.InitReport;
import com.huawei.hms.network.ComposedNetworkKit;
import com.huawei.hms.network.inner.api.RequestContext;
import com.huawei.hms.network.netdiag.tools.NetDetectAndPolicy;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.android.HandlerDispatcher;

public final class DispatchTask3 implements Runnable {
   /**
    * Selects the branch of run(): 0 through 28 each have their own case, and any other value takes
    * the default request-window branch.
    */
   public final byte kind;
   /**
    * Not final because kind 15 replaces it with each next task it pulls from the limiter.
    */
   public Object receiver;
   public final Object arg;

   /**
    * Builds a kind 11 task; the controller is not stored, only the operation list and the
    * operation to take out of it.
    */
   public DispatchTask3(EffectsController controller, ArrayList operations, EffectOperation operation) {
      this.kind = 11;
      this.receiver = operations;
      this.arg = operation;
   }

   /**
    * receiver and arg must have the types that the chosen kind's case casts them to, or run()
    * throws ClassCastException.
    */
   public DispatchTask3(Object receiver, Object arg, byte kind) {
      this.kind = kind;
      this.receiver = receiver;
      this.arg = arg;
   }

   /**
    * Same as the general constructor with the arguments reordered; marker is ignored and only
    * tells the overloads apart.
    */
   public DispatchTask3(byte kind, Object arg, Object receiver, boolean marker) {
      this.kind = kind;
      this.arg = arg;
      this.receiver = receiver;
   }

   @Override
   public String toString() {
      // Only kind 0 names its listener in the text; every other kind falls back to
      // Object.toString().
      switch(this.kind) {
      case 0:
         StringBuilder builder = (new StringBuilder(DispatchTask3.class.getSimpleName())).append(",");
         return builder.append((ResultListener)this.arg).toString();
      default:
         return super.toString();
      }
   }

   /**
    * The first completion wins: a later result or failure leaves the task unchanged. Any
    * exception from call() fails the task instead.
    */
   private void completeFuture() {
      try {
         TaskCompletionSource task = (TaskCompletionSource)this.receiver;
         // The callable runs on the current thread, so a slow call holds whatever thread runs a
         // kind 27 task.
         Object value = ((Callable)this.arg).call();
         task.trySetResult(value);
      } catch (Exception e) {
         ((TaskCompletionSource)this.receiver).trySetException(e);
      }
   }

   @Override
   public void run() {
      switch(this.kind) {
      // Kind 0 requires the future in receiver to be complete already; Futures.getDone throws
      // IllegalStateException otherwise, and that is caught below and passed to onFailure like any
      // other runtime failure.
      case 0: {
         ResultListener listener = (ResultListener)this.arg;
         Object value;
         try {
            value = Futures.getDone((Future)this.receiver);
         } catch (ExecutionException e) {
            // Unwraps the ExecutionException so the listener sees the task's own failure; the
            // wrapper itself is passed only when it carries no cause.
            Throwable cause = e.getCause();
            if (cause == null) {
               listener.onFailure(e);
               return;
            }

            listener.onFailure(cause);
            return;
         } catch (RuntimeException e) {
            listener.onFailure(e);
            return;
         } catch (Error e) {
            listener.onFailure(e);
            return;
         }

         listener.onSuccess(value);
         return;
      }
      case 1: {
         // Kind 1 opens a popup posted earlier, but only once the presenter's menu view is
         // attached to a window, shown by a non-null window token.
         AnchoredPopup popup = (AnchoredPopup)this.receiver;
         OverflowPresenter presenter = (OverflowPresenter)this.arg;
         MenuBuilder menu = presenter.menu;
         if (menu != null) {
            // Runs before the attachment check, so the menu mode changes even when the popup ends
            // up not shown.
            menu.changeMenuMode();
         }

         View menuView = presenter.menuView;
         if (menuView != null && menuView.getWindowToken() != null) {
            // A popup already showing is only recorded; one not yet showing is shown and recorded
            // when it has an anchor, and left unrecorded otherwise.
            if (!popup.isShowing()) {
               if (popup.anchor != null) {
                  popup.show(0, 0, false, false);
                  presenter.overflowPopup = popup;
               }
            } else {
               presenter.overflowPopup = popup;
            }
         }

         // Cleared on every path, so the posted open request counts as consumed even when nothing
         // was shown.
         presenter.postedOpenRunnable = null;
         return;
      }
      // Kind 2 detaches the activity tracker from the application's lifecycle callbacks.
      case 2:
         ((Application)this.receiver).unregisterActivityLifecycleCallbacks((ActivityTracker)this.arg);
         return;
      case 3: {
         // Objects listed in crashingObjects are skipped, and any Throwable goes to
         // ErrorReporter2.reportError instead of reaching the caller. Kinds 4, 12, 16, 18, 23 and 24
         // follow the same rule.
         if (!ErrorReporter2.reportedObjects.contains(this)) {
            try {
               BatchingCallback events = EventQueue.events;
               SerializableKeyPair key = (SerializableKeyPair)this.receiver;
               PendingEvent event = (PendingEvent)this.arg;
               // Locks the shared events object so concurrent kind 3 tasks do not interleave while
               // adding to a key's state.
               synchronized(events) {
                  events.stateFor(key).addEvent(event);
               }

               EventQueue.checkFlush();
               // More than 100 queued events flush at once with argument 5; otherwise a flush is
               // scheduled 15 seconds out unless one is already pending, so a burst of events
               // shares one timer.
               if (EventQueue.events.eventCount() > 100) {
                  EventQueue.flush(5);
               } else if (EventQueue.scheduledFlush == null) {
                  EventQueue.scheduledFlush = EventQueue.scheduler.schedule(EventQueue.flushRunnable, 15L, TimeUnit.SECONDS);
               }
            } catch (Throwable e) {
               ErrorReporter2.reportError(this, e);
            }
         }

         return;
      }
      case 4: {
         if (!ErrorReporter2.reportedObjects.contains(this)) {
            try {
               Bundle bundle = new Bundle();
               // classNames and keys are parallel arrays: index i in both describes the same
               // module, and i is also that module's bit in bitmask.
               String[] classNames = new String[]{"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService"};
               String[] keys = new String[]{"core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included"};
               int bitmask = 0;

               for(int i = 0; i < classNames.length; ++i) {
                  String className = classNames[i];
                  String key = keys[i];

                  try {
                     Class.forName(className);
                     bundle.putInt(key, 1);
                     // For example, if only the first and third classes load, bitmask becomes 1 |
                     // 4 = 5 and the bundle holds those two keys set to 1.
                     bitmask |= 1 << i;
                  } catch (ClassNotFoundException ex) {
                     // library not present
                  }
               }

               Context context = (Context)this.receiver;
               SharedPreferences pref = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
               // The initialize event is logged only when the set of loadable classes differs from
               // the stored mask; with a stored default of 0, a run where no class loads logs
               // nothing.
               if (pref.getInt("kitsBitmask", 0) != bitmask) {
                  pref.edit().putInt("kitsBitmask", bitmask).apply();
                  ((EventLogger)this.arg).logEvent(bundle, "fb_sdk_initialize");
               }
            } catch (Throwable e) {
               ErrorReporter2.reportError(this, e);
            }
         }

         return;
      }
      case 5:
         // Kind 5 copies the source future's outcome into the holder's sink; getUninterruptibly
         // blocks until the source completes, and the finally clause clears the holder's source
         // reference on every outcome.
         try {
            FutureHolderBase holder = (FutureHolder)this.arg;
            Object value = Uninterruptibles.getUninterruptibly((ListenableFuture)this.receiver);
            FutureResult sink = holder.resultSink;
            if (sink != null) {
               sink.set(value);
            }
         } catch (CancellationException e) {
            ((FutureHolder)this.arg).cancel(false);
         } catch (ExecutionException e) {
            FutureHolderBase holder = (FutureHolder)this.arg;
            // Only the cause is forwarded; the sink is checked for null on this path too, since
            // the holder may have none.
            Throwable cause = e.getCause();
            FutureResult sink = holder.resultSink;
            if (sink != null) {
               sink.setException(cause);
            }
         } finally {
            ((FutureHolder)this.arg).source = null;
         }

         return;
      // Kinds 6 and 7 forward an update or a state change to the relay's target on whichever
      // thread runs this task.
      case 6:
         ((EventRelay)this.receiver).target.onUpdate((UpdateEvent)this.arg);
         return;
      case 7:
         ((EventRelay)this.receiver).target.onStateChange((StateChange)this.arg);
         return;
      case 8: {
         DeferredProvider provider = (DeferredProvider)this.receiver;
         ProvidedValue value = (ProvidedValue)this.arg;
         // Kind 8 accepts a value only while the provider is still UNSET; a later call logs an
         // error and keeps the first value.
         if (provider.value == DeferredProvider.UNSET) {
            TypedDispatcher pending;
            // The pending handler is detached and the value stored under the provider's lock, so
            // both changes happen together.
            synchronized(provider) {
               pending = provider.pending;
               provider.pending = null;
               provider.value = value;
            }

            // null check on the pending handler
            pending.getClass();
            return;
         }

         Logger5.error("provide() can be called only once.");
         return;
      }
      case 9: {
         // Kind 9 installs a crash handler in front of the current default handler, registers a
         // network-change listener and a connectivity broadcast receiver, then waits on the kit's
         // init barrier.
         CrashReportData crashHandler = new CrashReportData();
         crashHandler.previousHandler = null;
         crashHandler.context = ContextHolder.getAppContext();
         // The old default handler is read before the new one is installed; reading it afterwards
         // would return the crash handler itself.
         crashHandler.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
         Thread.setDefaultUncaughtExceptionHandler(crashHandler);
         InitReport.reportWhenInit(new TaskDispatcher(crashHandler, (byte)22));
         ListenerRegistry2 registry = ListenerRegistry2.INSTANCE;
         NetworkChangeReceiver listener = new NetworkChangeReceiver((byte)0);
         registry.listeners.add(listener);
         Context context = (Context)this.receiver;
         int receiverStatus = ConnectivityReceiver.status;
         if (context == null) {
            Logger.w("NetworkStateReceiver", "invalid parameter");
         } else {
            String action = "android.net.conn.CONNECTIVITY_CHANGE";
            IntentFilter filter = new IntentFilter();
            filter.addAction(action);

            try {
               // A failed registration is only logged and the task carries on to the barrier wait.
               context.registerReceiver(new ConnectivityReceiver(), filter);
            } catch (RuntimeException e) {
               Logger.w("NetworkStateReceiver", "the broadcast register failed!");
            }

            Logger.v("NetworkStateReceiver", "Register Network State Listen Success!");
         }

         // The barrier wait is bounded to one second; a broken barrier, an interrupt and a timeout
         // each log the same message and return.
         try {
            ((ComposedNetworkKit)this.arg).initBarrier.await(1L, TimeUnit.SECONDS);
            return;
         } catch (BrokenBarrierException e) {
            Logger.w("ComposedNetworkKit", "cyclicBarrier  await error!");
            return;
         } catch (InterruptedException e) {
            Logger.w("ComposedNetworkKit", "cyclicBarrier  await error!");
            return;
         } catch (TimeoutException e) {
            Logger.w("ComposedNetworkKit", "cyclicBarrier  await error!");
            return;
         }
      }
      case 10: {
         ItemChangeAnimator itemAnimator = (ItemChangeAnimator)this.arg;
         // Kind 10 starts change animations for a batch of item pairs: the old view fades to alpha
         // 0 while moving by the change offset, and the new view fades to alpha 1 while returning
         // to zero translation.
         ArrayList changes = (ArrayList)this.receiver;

         for(ItemChangeInfo change : (ArrayList<ItemChangeInfo>)changes) {
            ArrayList running = itemAnimator.changeAnimations;
            androidx.recyclerview.widget.RecyclerView.ViewHolder oldHolder = change.oldHolder;
            View oldView;
            if (oldHolder == null) {
               oldView = null;
            } else {
               oldView = oldHolder.itemView;
            }

            androidx.recyclerview.widget.RecyclerView.ViewHolder newHolder = change.newHolder;
            View newView;
            if (newHolder != null) {
               newView = newHolder.itemView;
            } else {
               newView = null;
            }

            if (oldView != null) {
               ViewPropertyAnimator oldAnimation = oldView.animate();
               oldAnimation.setDuration(itemAnimator.getChangeDuration());
               // The holder is added to changeAnimations before its animation starts.
               running.add(change.oldHolder);
               // The offset is the difference of positions, e.g. fromX 10 and toX 40 move the old
               // view 30 pixels right.
               oldAnimation.translationX(change.toX - change.fromX);
               oldAnimation.translationY(change.toY - change.fromY);
               oldAnimation.alpha(0.0F).setListener(new ChangeAnimListener(itemAnimator, change, oldAnimation, oldView, (byte)0)).start();
            }

            if (newView != null) {
               ViewPropertyAnimator newAnimation = newView.animate();
               running.add(change.newHolder);
               newAnimation.translationX(0.0F).translationY(0.0F).setDuration(itemAnimator.getChangeDuration()).alpha(1.0F).setListener(new ChangeAnimListener(itemAnimator, change, newAnimation, newView, (byte)1)).start();
            }
         }

         // The batch is emptied and dropped from changesList only after every pair has been
         // started.
         changes.clear();
         itemAnimator.changesList.remove(changes);
         return;
      }
      case 11: {
         ArrayList operations = (ArrayList)this.receiver;
         EffectOperation operation = (EffectOperation)this.arg;
         // Kind 11 applies an operation's final state only while it is still in the list, removing
         // it first; an operation already removed elsewhere is ignored, so each list entry is
         // applied at most once.
         if (operations.contains(operation)) {
            operations.remove(operation);
            ViewStateApplier.apply(operation.fragment.view, operation.finalState);
            return;
         }

         return;
      }
      case 12: {
         if (!ErrorReporter2.reportedObjects.contains(this)) {
            try {
               // Kind 12 passes the context and string to AppContext.publishInstall under the same
               // reporting guard as kind 3.
               AppContext.publishInstall((Context)this.receiver, (String)this.arg);
            } catch (Throwable e) {
               ErrorReporter2.reportError(this, e);
            }
         }

         return;
      }
      case 13:
         ((CancellableContinuation)this.receiver).resumeUndispatched((HandlerDispatcher)this.arg, Unit.INSTANCE);
         return;
      case 14: {
         JobService service = (JobInfoSchedulerService)this.receiver;
         JobParameters params = (JobParameters)this.arg;
         // Kind 14 reports the job as done; false asks the scheduler not to reschedule it.
         service.jobFinished(params, false);
         return;
      }
      case 15: {
         // Kind 15 is a limiter worker: receiver holds the current task, and the loop keeps taking
         // tasks from the limiter until its queue is empty.
         ParallelismLimiter limiter = (ParallelismLimiter)this.arg;
         CoroutineDispatcher dispatcher = limiter.dispatcher;
         int count = 0;

         // runs queued tasks in a batch, yielding to the dispatcher after 16 when it needs a dispatch
         do {
            try {
               ((Runnable)this.receiver).run();
            } catch (Throwable e) {
               // A failing task goes to the coroutine exception handler, so the tasks after it
               // still run.
               CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
            }

            Runnable next = limiter.nextTask();
            if (next == null) {
               return;
            }

            this.receiver = next;
         } while(++count < 16 || !dispatcher.isDispatchNeeded(limiter));

         // Re-posts this same worker with receiver holding the next task, giving the thread back
         // while the queue keeps draining. For example, with 20 queued tasks and a dispatcher that
         // needs a dispatch, 16 run in this pass and the 17th starts the next one.
         dispatcher.dispatch(limiter, this);
         return;
      }
      case 16: {
         if (!ErrorReporter2.reportedObjects.contains(this)) {
            try {
               // Kind 16 queries settings for the string in receiver on the current thread, then
               // passes the result to the button's activity UI thread through a kind 11
               // DispatchTask4.
               SessionState2 settings = AppSettingsManager.querySettings((String)this.receiver, false);
               SdkButton button = (LoginButton)this.arg;
               button.getActivity().runOnUiThread(new DispatchTask4((byte)11, this, settings, false));
            } catch (Throwable e) {
               ErrorReporter2.reportError(this, e);
            }
         }

         return;
      }
      case 17:
         ((NetDetectAndPolicy)this.arg).onDetectResult(this.receiver);
         return;
      case 18: {
         if (!ErrorReporter2.reportedObjects.contains(this)) {
            try {
               HashSet behaviors = AppContext.loggingBehaviors;
               // Kind 18 makes sure initialization has run, then logs the named event with the
               // bundle through a new EventLogger on the application context.
               NsdInitializer.ensureInitialized();
               Context context = AppContext.applicationContext;
               EventLogger logger = new EventLogger(context, null);
               String eventName = (String)this.receiver;
               logger.logEvent((Bundle)this.arg, eventName);
            } catch (Throwable e) {
               ErrorReporter2.reportError(this, e);
            }
         }

         return;
      }
      case 19:
         ((Consumer)this.receiver).accept(this.arg);
         return;
      case 20:
         // Kind 20 runs one task of a sequential runner; the finally clause starts the next one
         // under the runner's lock even when this task throws, so one failure does not stall the
         // queue.
         try {
            ((Runnable)this.arg).run();
         } finally {
            synchronized(((SequentialRunner)this.receiver).lock) {
               ((SequentialRunner)this.receiver).runNext();
            }
         }

         return;
      case 21: {
         EffectsController controller = (EffectsController)this.arg;
         // Kind 21 drops a finished operation from both the pending and the running list; removing
         // an absent element leaves that list unchanged.
         ArrayList pending = controller.pendingOperations;
         EffectOperation operation = (EffectOperation)this.receiver;
         pending.remove(operation);
         controller.runningOperations.remove(operation);
         return;
      }
      case 22: {
         // Kind 22 bridges a completed future into a coroutine: a cancelled future cancels the
         // continuation, a failure resumes it with the cause, and a success resumes it with the
         // value.
         FutureAwaiter awaiter = (FutureAwaiter)this.receiver;
         boolean cancelled = awaiter.isCancelled();
         CancellableContinuation continuation = (CancellableContinuation)this.arg;
         if (cancelled) {
            continuation.cancel(null);
            return;
         }

         Object value;
         boolean interrupted = false;
         try {
            try {
               // waits uninterruptibly, restoring the interrupt flag afterwards
               while(true) {
                  try {
                     value = awaiter.future.get();
                     break;
                  } catch (InterruptedException e) {
                     interrupted = true;
                  }
               }
            } finally {
               if (interrupted) {
                  Thread.currentThread().interrupt();
               }
            }
         } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // Throws NullPointerException when the ExecutionException has no cause.
            cause.getClass();
            // The cause is wrapped in FailureResult, while a success value below is passed to
            // resumeWith bare.
            continuation.resumeWith(new FailureResult(cause));
            return;
         }

         continuation.resumeWith(value);
         return;
      }
      case 23: {
         // Kind 23 swaps the scheduler's timer: it cancels the old one, clears the task reference,
         // installs a new Timer and runs the indexing task on it every 1000 ms, starting at once.
         IndexingScheduler scheduler = (IndexingScheduler)this.arg;
         Set crashing = ErrorReporter2.reportedObjects;
         if (!crashing.contains(this)) {
            try {
               try {
                  if (IndexingScheduler.timerOf(scheduler) != null) {
                     IndexingScheduler.timerOf(scheduler).cancel();
                  }

                  // Each field write has its own guard keyed on IndexingScheduler.class, so a
                  // failure there is reported against the class and the remaining steps still run.
                  if (!crashing.contains(IndexingScheduler.class)) {
                     try {
                        scheduler.scheduledTask = null;
                     } catch (Throwable e) {
                        ErrorReporter2.reportError(IndexingScheduler.class, e);
                     }
                  }

                  Timer timer = new Timer();
                  if (!crashing.contains(IndexingScheduler.class)) {
                     try {
                        scheduler.timer = timer;
                     } catch (Throwable e) {
                        ErrorReporter2.reportError(IndexingScheduler.class, e);
                     }
                  }

                  IndexingScheduler.timerOf(scheduler).scheduleAtFixedRate((IndexingTask)this.receiver, 0L, 1000L);
               } catch (Exception e) {
                  Log.e(IndexingScheduler.tag(), "Error scheduling indexing job", e);
               }
            } catch (Throwable e) {
               ErrorReporter2.reportError(this, e);
            }
         }

         return;
      }
      case 24: {
         Set crashing = ErrorReporter2.reportedObjects;
         if (!crashing.contains(this)) {
            try {
               // Kind 24 sends a view event with the two strings and an empty value array, guarded
               // both for this task and for ViewReporter as a whole.
               String first = (String)this.receiver;
               String second = (String)this.arg;
               float[] values = new float[0];
               if (!crashing.contains(ViewReporter.class)) {
                  try {
                     ViewReporter.sendEvent(first, second, values);
                  } catch (Throwable e) {
                     ErrorReporter2.reportError(ViewReporter.class, e);
                  }
               }
            } catch (Throwable e) {
               ErrorReporter2.reportError(this, e);
            }
         }

         return;
      }
      case 25: {
         Long time = (Long)this.receiver;
         String value = (String)this.arg;
         // Kind 25 builds a network-switch system event and hands it to the analytics helper; the
         // LinkedHashMap keeps the keys in insertion order, so the logged form lists them as put.
         LinkedHashMap event = new LinkedHashMap();
         event.put("sdk_type", "UxPP");
         event.put("sdk_name", "networkkit");
         event.put("sdk_version", "8.0.1.316");
         StringBuilder builder = new StringBuilder();
         // time is appended as decimal text, e.g. 1700 becomes "1700", and a null time becomes
         // "null".
         event.put("time", builder.append(time).toString());
         event.put("sysevent_type", "netswitch");
         event.put("sysevent_value", value);
         String appName;
         // Without an app context the app name becomes the fixed text "null context" rather than
         // failing.
         if (ContextHolder.getAppContext() != null) {
            appName = ContextHolder.getAppContext().getPackageName();
         } else {
            appName = "null context";
         }

         event.put("app_name", appName);
         HianalyticsHelper.getInstance().onEvent(event, "sysevent");
         Logger.v("SysEventData", "%s", event);
         return;
      }
      case 26: {
         // Kind 26 feeds one request into the init model: requests inside the training window
         // after startTime are tallied, and the first request past it ends training, reports
         // accuracy metrics and merges the tallies into the cached scores.
         InitModel model = (InitModel)this.arg;
         ApiCallback request = (ApiCallback)this.receiver;
         long timestamp = request.timestamp;
         LinkedHashMap dnsRecords = model.dnsRecords;
         HashMap trainData = model.trainData;
         // Once training has ended, every later request only logs.
         if (model.trainFinished) {
            Logger.d("InitModel", "Initmodel train finished");
            return;
         }

         String url = (String)request.url;
         // Example: with startTime 1000 and trainWindow 500, timestamp 1300 gives 300 < 500 and is
         // trained, while timestamp 1600 gives 600 and ends training.
         if (timestamp - model.startTime < model.trainWindow) {
            model.requestCount += 1;
            // Only URLs already in dnsRecords are marked as hit; new URLs are not added to it.
            if (dnsRecords.containsKey(url)) {
               dnsRecords.put(url, Boolean.TRUE);
            }

            Logger.d("InitModel", "add a train url " + url);
            long count;
            // trainData maps a URL to {count, first offset}: the count grows with each hit and the
            // offset from startTime of the first hit is kept, e.g. hits at offsets 40 and 90 leave
            // {2, 40}.
            if (trainData.containsKey(url)) {
               count = ((long[])trainData.get(url))[0] + 1L;
            } else {
               count = 1L;
            }

            if (trainData.containsKey(url)) {
               trainData.put(url, new long[]{count, ((long[])trainData.get(url))[1]});
               return;
            }

            trainData.put(url, new long[]{count, timestamp - model.startTime});
            return;
         }

         Logger.d("InitModel", "update train data");
         model.trainFinished = true;
         // Metrics are built only when dnsRecords has entries; the score merge further down runs
         // either way.
         if (dnsRecords.size() != 0) {
            HashMap domainRecords = model.domainRecords;
            // Only the first limit entries in dnsRecords' insertion order count toward
            // connectHits.
            int limit = Math.min(dnsRecords.size(), model.connectLimit);
            float dnsHits = 0.0F;
            float connectHits = 0.0F;
            int index = 0;

            for(Map.Entry record : (Set<Map.Entry>)dnsRecords.entrySet()) {
               if ((Boolean)record.getValue()) {
                  dnsHits += 1.0F;
                  if (index < limit) {
                     connectHits += 1.0F;
                  }
               }

               ++index;
            }

            float domainHits = 0.0F;

            for(Map.Entry record : (Set<Map.Entry>)domainRecords.entrySet()) {
               if ((Boolean)record.getValue()) {
                  domainHits += 1.0F;
               }
            }

            // Each ratio is rounded to two decimals and is 0 when its denominator is 0, e.g. 3
            // hits with limit 4 gives round(75.0) / 100 = 0.75.
            float[] accuracy = new float[]{
                  limit > 0 ? Math.round(connectHits / limit * 100.0F) / 100.0F : 0.0F,
                  dnsRecords.size() > 0 ? Math.round(dnsHits / dnsRecords.size() * 100.0F) / 100.0F : 0.0F,
                  domainRecords.size() > 0 ? Math.round(domainHits / domainRecords.size() * 100.0F) / 100.0F : 0.0F};
            HashMap metrics = new HashMap();
            metrics.put("model_type", "init.model");
            metrics.put("request_accuracy", String.valueOf(accuracy[0]));
            metrics.put("dns_accuracy", String.valueOf(accuracy[1]));
            metrics.put("domain_accuracy", String.valueOf(accuracy[2]));
            metrics.put("connect_count", String.valueOf(Math.min(dnsRecords.size(), model.connectLimit)));
            metrics.put("dns_count", String.valueOf(dnsRecords.size()));
            int requestCount = model.requestCount;
            String realAccuracy;
            if (requestCount == 0) {
               realAccuracy = "0";
            } else {
               // e.g. hitCount 2 and requestCount 3 give round(66.67) / 100 = 0.67.
               realAccuracy = String.valueOf(Math.round((float)model.hitCount / requestCount * 100.0F) / 100.0F);
            }

            metrics.put("real_request_accuracy", realAccuracy);
            ModelReporter.report(metrics);
         }

         // The "init.model" score map is loaded, updated in place and saved back; each value is
         // {score, streak}, where the streak grows for each training round that saw the key and
         // resets to 0 otherwise.
         CacheEntry cacheEntry = (CacheEntry)((ConcurrentHashMap)CacheHolder.cache.entries).get("init.model");
         Map scores = (Map)cacheEntry.load();

         for(Map.Entry item : (Set<Map.Entry>)scores.entrySet()) {
            String key = (String)item.getKey();
            boolean trained = trainData.containsKey(key);
            int[] value = (int[])item.getValue();
            if (trained) {
               ++value[1];
            } else {
               value[1] = 0;
            }

            float score;
            if (trainData.containsKey(key)) {
               score = model.score(key, scores);
            } else {
               score = 0.0F;
            }

            int previous = ((int[])scores.get(key))[0];
            int[] values = (int[])scores.get(key);
            float decay = model.decay;
            // The score is a blend truncated to int, e.g. decay 0.5, previous 60 and score 40 give
            // (int)(30 + 20) = 50; keys not trained this round blend toward 0.
            values[0] = (int)(decay * previous + (1.0F - decay) * score);
         }

         for(String key : (Set<String>)trainData.keySet()) {
            if (!scores.containsKey(key)) {
               int[] values = new int[2];
               float score = model.score(key, scores);
               float decay = model.decay;
               // New keys start from a base of 50, e.g. decay 0.5 and score 80 give (int)(25 + 40)
               // = 65, with the streak set to 1.
               values[0] = (int)(decay * 50.0F + (1.0F - decay) * score);
               values[1] = 1;
               scores.put(key, values);
            }
         }

         cacheEntry.save(scores);
         return;
      }
      case 27:
         // Kind 27 completes the task source with the callable's result or exception.
         this.completeFuture();
         return;
      case 28: {
         DomainModel model = (DomainModel)this.arg;
         RequestContext context = (RequestContext)this.receiver;
         // Kind 28 counts requests whose connect end and start times are equal, i.e. a connect
         // phase of zero length.
         if (context.requestFinishedInfo().getMetricsRealTime().getConnectEndTime() - context.requestFinishedInfo().getMetricsRealTime().getConnectStartTime() == 0L) {
            ++model.zeroConnectCount;
            return;
         }

         return;
      }
      default: {
         // Any other kind updates the domain model's snapshot list for one request, with new
         // snapshots inserted at index 0.
         DomainModel model = (DomainModel)this.arg;
         ApiCallback request = (ApiCallback)this.receiver;
         String url = (String)request.url;
         long timestamp = request.timestamp;
         int keep = model.snapshots.size();
         // The list is reworked unless it is non-empty, its head has this URL and the head is no
         // more than window older than this request.
         if (model.snapshots.size() <= 0 || !((Snapshot)model.snapshots.get(0)).key.equals(url) || timestamp - ((Snapshot)model.snapshots.get(0)).timestamp > model.window) {
            int matchIndex = -1;

            // The scan stops at the first snapshot older than window and records its index in
            // keep; each younger snapshot with a different key counts this URL once, storing the
            // time of its first count.
            for(int i = 0; i < model.snapshots.size(); ++i) {
               Snapshot snapshot = (Snapshot)model.snapshots.get(i);
               long snapshotTime = snapshot.timestamp;
               HashMap values = snapshot.values;
               if (timestamp - snapshotTime > model.window) {
                  keep = i;
                  break;
               }

               if (url.equals(snapshot.key)) {
                  matchIndex = i;
               } else {
                  if (!values.containsKey(url)) {
                     values.put(url, new AbstractMap.SimpleEntry<>(Long.valueOf(timestamp), Integer.valueOf(0)));
                  }

                  ((Map.Entry)values.get(url)).setValue(((Integer)((Map.Entry)values.get(url)).getValue()).intValue() + 1);
               }
            }

            List snapshots;
            // Every snapshot from keep onward is committed to the model and then cut off, so only
            // the scanned younger ones stay.
            int i = keep;
            while(true) {
               int size = model.snapshots.size();
               snapshots = model.snapshots;
               if (i >= size) {
                  break;
               }

               model.commit((Snapshot)snapshots.get(i));
               ++i;
            }

            if (keep < snapshots.size()) {
               model.snapshots = model.snapshots.subList(0, keep);
            }

            // A younger snapshot that already had this URL is committed and removed before the new
            // head is added.
            if (matchIndex > 0) {
               model.commit((Snapshot)model.snapshots.get(matchIndex));
               model.snapshots.remove(matchIndex);
            }

            Snapshot snapshot = new Snapshot();
            snapshot.key = url;
            snapshot.timestamp = timestamp;
            snapshot.values = new HashMap();
            model.snapshots.add(0, snapshot);
         }

         if (!model.events.isEmpty()) {
            // Events are walked from the end of the list backward, stopping at the first one at
            // least window older than this request; each event passed on the way whose domain is
            // this URL is marked matched.
            for(int i = model.events.size() - 1; i >= 0; --i) {
               DomainEvent event = (DomainEvent)model.events.get(i);
               if (timestamp - event.timestamp >= model.window) {
                  break;
               }

               if (event.domain.equals(url)) {
                  event.matched = true;
               }
            }
         }

         // Counts every request, including those that left the snapshots unchanged.
         ++model.requestCount;
         return;
      }
      }
   }
}
