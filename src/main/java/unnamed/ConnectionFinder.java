/*
 * Holds two unrelated sets of state, chosen by constructor. With a Context it serves dialog
 * methods whose updates reach the UI through a main-looper Handler; with a RealCall and a pool it
 * finds connections for that call. Many fields change type between the roles: for example,
 * mainHandler is either a Handler or the StateSource address, and dialog is either an AlertDialog2
 * or the ConnectionEventListener. Each method casts to its own role's types, so it works only on
 * an instance built by the matching constructor.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;
import java.net.Proxy;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConnectionFinder
{
  public final Object call;
  public Object pool;
  public final Object mainHandler;
  public int progress;
  public int maxProgress;
  public boolean finished;
  public Object statusText;
  public Object dialog;
  public Object routeSelection;
  public Object progressText;
  public Object routeSelector;
  public Object connectingConnection;
  public Object nextConnection;
  public Object pendingPlan;
  public String title;

  /**
   * In the dialog role, call keeps the Context and progress starts at 0 out of a maximum of 100.
   */
  public ConnectionFinder(Context context, boolean finished) {
    this.mainHandler = new Handler(Looper.getMainLooper());
    this.maxProgress = 100;
    this.progress = 0;
    this.call = context;
    this.finished = finished;
  }
  
  /**
   * The last two ints are kept in maxProgress and progress and are later handed to setCandidates
   * for fast-fallback connections.
   */
  public ConnectionFinder(RealCall call, RealConnectionPool pool, StateSource address, NetworkCall callHandle, ConnectionEventListener eventListener,
          int maxProgress, int progress)
  {
    this.call = call;
    this.pool = pool;
    this.mainHandler = address;
    this.statusText = callHandle;
    this.dialog = eventListener;
    RouteSelector selector = new RouteSelector(address, pool.routeDatabase, callHandle, eventListener);
    ClientSettings client = call.client;
    boolean optionEnabled = selector.fastFallback = client.fastFallback;
    selector.i = client.h;
    // Fast fallback starts from the client setting. An empty proxy list also keeps it on, while
    // two proxies or one non-direct proxy turn it off.
    if (optionEnabled)
    {
      Object proxies = selector.proxies;
      // Only a single direct proxy keeps the option enabled.
      if (((List) proxies).size() > 1
              || ((List) proxies).size() == 1 && ((Proxy) ((List) proxies).get(0)).type() != Proxy.Type.DIRECT)
        selector.fastFallback = false;
    }
    this.routeSelector = selector;
    this.maxProgress = maxProgress;
    this.progress = progress;
  }

  /**
   * Loops until it returns a connection for the call. Each pass may release the call's connection,
   * reuse it, borrow one from the pool or connect a new one, and a connection that fails the final
   * checks is stopped before the loop retries. Cancellation throws IOException("Canceled") at
   * either locked checkpoint, and every throwable, checked or not, leaves through sneakyThrow.
   */
  public RealConnection findConnection(int connectTimeout, int readTimeout, int writeTimeout, int pingInterval, int attemptTimeout, boolean retryOnFailure, boolean extensiveChecks)
  {
	  try
	  {		  
		  while (true)
	      {
	        RealConnection releasedConnection;
	        Socket socketToClose;
	        Socket releasedSocket;
	        int foundPooled;
	        Route selectedRoute;
	        RealConnection result;
	        synchronized ((RealConnectionPool) this.pool)
	        {
	          if (((RealCall) this.call).isCanceled())
	            throw new IOException("Canceled");
	          finished = false;
	          RealCall activeCall = (RealCall) this.call;
	          releasedConnection = activeCall.connection;
	          socketToClose = null;
	          // A connection flagged noNewCalls is detached from the call here; the socket that
	          // releaseConnection returns is closed only after the lock is left.
	          releasedSocket = releasedConnection != null && releasedConnection.noNewCalls ? activeCall.releaseConnection() : null;
	          RealCall currentCall = (RealCall) this.call;
	          result = currentCall.connection;
	          // If the call still holds a connection, it is reused and releasedConnection is
	          // cleared, so no release event is reported.
	          if (result != null)
	            releasedConnection = null;
	          else
	            result = null;
	          if (result == null)
	          {
	            // The first pool lookup passes no routes and false. If it fails, a route saved by
	            // an earlier pass in nextConnection is tried, and the RouteSelection saved in
	            // progressText is restored with it.
	            if (((RealConnectionPool) this.pool).acquirePooledConnection((StateSource) this.mainHandler, currentCall, null, false))
	            {
	              result = ((RealCall) this.call).connection;
	              selectedRoute = null;
	              foundPooled = 1;
	            }
	            else
	            {
	              selectedRoute = (Route) nextConnection;
	              if (selectedRoute != null)
	              {
	                nextConnection = null;
	                RouteSelection lastSelection = (RouteSelection) this.progressText;
	                if (lastSelection != null)
	                  this.routeSelection = lastSelection;
	                foundPooled = 0;
	              }
	              else if (!isConnectionUsable())
	              {
	                foundPooled = 0;
	                selectedRoute = null;
	              }
	              else
	              {
	                selectedRoute = ((RealCall) this.call).connection.route;
	                foundPooled = 0;
	              }
	            }
	          }
	          else
	          {
	            foundPooled = 0;
	            selectedRoute = null;
	          }
	        }
	        // Socket closing and listener callbacks run outside the pool lock.
	        NetworkUtils.closeQuietly(releasedSocket);
	        if (releasedConnection != null)
	          ((ConnectionEventListener) dialog).connectionReleased();
	        if (foundPooled != 0)
	          ((ConnectionEventListener) dialog).connectionAcquired(result);
	        RouteSelection reusedSelection;
	        // A connection that carries a RouteSelection is kept and its selection saved in
	        // progressText, which skips the connect step.
	        if (result != null && (reusedSelection = ((RealCall) this.call).connection.routeSelection) != null)
	        {
	          this.progressText = reusedSelection;
	        }
	        else
	        {
	          int newSelection;
	          // A new RouteSelection is pulled from the selector only when no route is pending and
	          // the current selection is missing or used up; newSelection carries this into the
	          // locked step.
	          if (selectedRoute == null)
	          {
	            RouteSelection selection = (RouteSelection) this.routeSelection;
	            if (selection == null || !selection.hasNext())
	            {
	              this.routeSelection = ((RouteSelector) routeSelector).next();
	              newSelection = 1;
	            }
	            else
	              newSelection = 0;
	          }
	          else
	            newSelection = 0;
	          ArrayList routes;
	          synchronized ((RealConnectionPool) this.pool)
	          {
	            if (((RealCall) this.call).isCanceled())
	              throw new IOException("Canceled");
	            if (newSelection != 0)
	            {
	              RouteSelection selection = (RouteSelection) this.routeSelection;
	              selection.getClass();
	              routes = new ArrayList<>(selection.routes);
	              // With a fresh selection, the pool is asked again, now with a copy of that
	              // selection's routes.
	              if (((RealConnectionPool) this.pool).acquirePooledConnection((StateSource) this.mainHandler, (RealCall) this.call, routes, false))
	              {
	                result = ((RealCall) this.call).connection;
	                foundPooled = 1;
	              }
	            }
	            else
	              routes = null;
	            if (foundPooled == 0)
	            {
	              // Otherwise a new RealConnection is made for the pending route or the
	              // selection's next route. It is linked to its selection and published in
	              // connectingConnection until the connect finishes.
	              if (selectedRoute == null)
	                selectedRoute = ((RouteSelection) this.routeSelection).next();
	              result = new RealConnection((RealConnectionPool) this.pool, selectedRoute);
	              RouteSelection selection = (RouteSelection) this.routeSelection;
	              result.routeSelection = selection;
	              // With fast fallback, the socket addresses of every route in the selection
	              // become the connection's candidates, along with maxProgress, attemptTimeout and
	              // progress from the constructor.
	              if (selection.fastFallback)
	              {
	                CopyOnWriteArrayList candidates = new CopyOnWriteArrayList<>();
	                for (Route route : (CopyOnWriteArrayList<Route>) selection.routes)
	                  candidates.add(route.socketAddress);
	                result.setCandidates(candidates, maxProgress, attemptTimeout, this.progress);
	              }
	              connectingConnection = result;
	            }
	          }
	          if (foundPooled == 0)
	          {
	            // connect does network I/O, so it runs with no lock held.
	            result.connect(connectTimeout, readTimeout, writeTimeout, pingInterval, attemptTimeout, retryOnFailure, (NetworkCall) statusText, (ConnectionEventListener) dialog);
	            RouteSelection selection = (RouteSelection) this.routeSelection;
	            Route connectedRoute = result.route;
	            HotspotCallback routeDatabase = selection.routeDatabase;
	            // The connected route is removed from routeDatabase's set b. Without fast fallback
	            // this always happens; with it, only when selection.h is set, and h is then
	            // cleared.
	            if (!selection.fastFallback)
	            {
	              synchronized (routeDatabase)
	              {
	                ((LinkedHashSet) routeDatabase.b).remove(connectedRoute);
	              }
	            }
	            else if (selection.h != null)
	            {
	              synchronized (routeDatabase)
	              {
	                ((LinkedHashSet) routeDatabase.b).remove(connectedRoute);
	              }
	              selection.h = null;
	            }
	            synchronized ((RealConnectionPool) this.pool)
	            {
	              connectingConnection = null;
	              // A last lookup with true may find another pooled connection. In that case the
	              // new connection is marked noNewCalls, its socket is closed after the lock, the
	              // pooled one is used, and the route is kept in nextConnection for a later
	              // attempt. Otherwise the new connection joins the pool and is attached to the
	              // call.
	              if (((RealConnectionPool) this.pool).acquirePooledConnection((StateSource) this.mainHandler, (RealCall) this.call, routes, true))
	              {
	                result.noNewCalls = true;
	                socketToClose = result.socket;
	                result = ((RealCall) this.call).connection;
	                nextConnection = selectedRoute;
	              }
	              else
	              {
	                ((RealConnectionPool) this.pool).put(result);
	                ((RealCall) this.call).acquireConnection(result);
	              }
	            }
	            NetworkUtils.closeQuietly(socketToClose);
	          }
	          ((ConnectionEventListener) dialog).connectionAcquired(result);
	        }
	        synchronized ((RealConnectionPool) this.pool)
	        {
	          // A connection with callCount 0 that is not multiplexed is returned without a health
	          // check. Any other connection must pass isHealthy; one that fails is stopped and the
	          // loop starts over.
	          if (result.callCount == 0 && !result.isMultiplexed())
	            return result;
	        }
	        if (result.isHealthy(extensiveChecks))
	          return result;
	        result.stopNewCalls();
	      }
	  }
	  catch (Throwable error)
	  {
		  throw sneakyThrow(error);
	  }
  }
 
  /**
   * Returns true when a route is pending, when the current connection is usable (its route is then
   * saved as pending), or when the current selection has an unused route. Otherwise only untried
   * proxies or postponed routes in the selector keep it true. For example, with no selection,
   * nextProxyIndex 2 of 2 proxies and no postponed routes, it returns false.
   */
  public boolean hasMoreRoutes()
  {
    synchronized ((RealConnectionPool)this.pool)
    {
      Route pendingRoute = (Route) this.nextConnection;
      boolean hasMore = true;
      if (pendingRoute == null)
      {
        if (isConnectionUsable())
        {
          this.nextConnection = ((RealCall)this.call).connection.route;
        }
        else
        {
          RouteSelection selection = (RouteSelection) this.routeSelection;
          if (selection == null || !selection.hasNext())
          {
            RouteSelector selector = (RouteSelector) this.routeSelector;
            if (!(selector.nextProxyIndex < ((List) selector.proxies).size() || !((ArrayList) selector.postponedRoutes).isEmpty()))
              hasMore = false;
          }
        }
        return hasMore;
      }
    }
    return true;
  }

  public void notifyRetry()
  {
	  runOnMainThread(new DialogTask(this, (byte) 2));
  }

  /**
   * True only when the call holds a connection with routeFailureCount 0 whose route address a may
   * share a connection with the stored address a, as NetworkUtils.canShareConnection decides.
   */
  public boolean isConnectionUsable()
  {
    RealConnection connection = ((RealCall)this.call).connection;
    return (connection != null) && (connection.routeFailureCount == 0) && (NetworkUtils.canShareConnection(connection.route.address.a, ((StateSource) this.mainHandler).a));
  }
  
  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
  {
      throw (T) t;
  }
  

  public boolean isDialogShowing()
  {
    // Dialog role only: dialog must be null or an AlertDialog2, and null counts as not showing.
    Dialog shownDialog = (AlertDialog2) this.dialog;
    return (shownDialog != null) && (shownDialog.isShowing());
  }

  public void runOnMainThread(Runnable runnable)
  {
    // On the main thread the task runs before this method returns; on any other thread it is
    // posted to the main-looper Handler and runs later.
    if (Looper.myLooper() == Looper.getMainLooper())
    {
      runnable.run();
      return;
    }
    ((Handler) this.mainHandler).post(runnable);
  }

  public void setStatusText(String text)
  {
    // The field is set at once on the calling thread, while the view update goes through
    // runOnMainThread; setProgress follows the same order.
    this.statusText = text;
    runOnMainThread(new TitleOrTextSetter(this, text, (byte) 1));
  }

  public void setProgress(int progress)
  {
    this.progress = progress;
    runOnMainThread(new DialogProgressTask(this, progress, (byte) 0));
  }

  public void dismissDialog()
  {
    runOnMainThread(new DialogTask(this, (byte) 1));
  }

  public void updateProgressText()
  {
    // Shows progress as a whole percent using integer division: progress 37 of max 50 gives 3700 /
    // 50 = 74%. A max of 0 or less shows 0% instead of dividing by zero, and nothing changes
    // unless both the TextView and the ProgressBar are set.
    if ((TextView) this.progressText != null)
    {
      ProgressBar bar = (ProgressBar) this.routeSelector;
      if (bar != null)
      {
        int max = bar.getMax();
        int percent;
        if (max > 0)
          percent = ((ProgressBar) this.routeSelector).getProgress() * 100 / max;
        else
          percent = 0;
        ((TextView) this.progressText).setText(percent + "%");
      }
    }
  }
}
