/*
 * Runnable that performs one of two actions on a RecyclerView, chosen by a byte kind. Kind 0 may
 * request or perform a layout pass, depending on the view's flags. Any other kind starts the
 * animator's pending removal, move, addition and change animations and then clears the view's v1
 * flag. Move, addition and change batches are copied out of the pending lists and recorded on the
 * animator. Each batch is then run at once or posted on a view with a delay, so it starts after
 * the animations it follows.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class RecyclerViewTask implements java.lang.Runnable
{
  public final byte type;
  public final RecyclerView recyclerView;

  public RecyclerViewTask(RecyclerView recyclerView, byte kind)
  {
    this.type = kind;
    this.recyclerView = recyclerView;
  }
  
  @Override
  public final void run()
  {
    byte kind = this.type;
    RecyclerView recyclerView = this.recyclerView;
    switch (kind) {
      case 0: 
        // Nothing happens unless u is set and no layout is already requested. Then s false asks
        // for a new layout, s and x both true only set w, and s true with x false calls p()
        // directly.
        if ((recyclerView.u) && (!recyclerView.isLayoutRequested())) {
          if (!recyclerView.s) {
            recyclerView.requestLayout();
          } else if (recyclerView.x) {
            recyclerView.w = true;
          } else {
            recyclerView.p();
          }
        }
        return;
      default: 
        ItemAnimatorBase itemAnimator = recyclerView.U;
        if (itemAnimator != null)
        {
          // Starts the pending removals first, then moves and additions after the removals, then changes last.
          DefaultAnimator defaultAnimator = (DefaultAnimator)itemAnimator;
          ArrayList pendingRemovals = defaultAnimator.pendingRemovals;
          // The four emptiness flags are captured before any list is cleared, so later checks
          // still see what was pending at the start, even after pendingRemovals is emptied.
          boolean noRemovals = pendingRemovals.isEmpty();
          ArrayList pendingMoves = defaultAnimator.pendingMoves;
          boolean noMoves = pendingMoves.isEmpty();
          ArrayList pendingAdditions = defaultAnimator.pendingAdditions;
          boolean noAdditions = pendingAdditions.isEmpty();
          ArrayList pendingChanges = defaultAnimator.pendingChanges;
          boolean noChanges = pendingChanges.isEmpty();
          if ((!noRemovals) || (!noMoves) || (!noChanges) || (!noAdditions))
          {
            Iterator iterator = pendingRemovals.iterator();
            while (iterator.hasNext())
            {
              androidx.recyclerview.widget.RecyclerView.ViewHolder holder = (androidx.recyclerview.widget.RecyclerView.ViewHolder)iterator.next();
              View view = holder.a;
              ViewPropertyAnimator viewPropertyAnimator = view.animate();
              ArrayList animations = defaultAnimator.removeAnimations;
              // Each removed holder is tracked in removeAnimations while its view fades to alpha 0
              // over removeDuration.
              animations.add(holder);
              viewPropertyAnimator.setDuration(defaultAnimator.removeDuration).alpha(0.0F).setListener(new RemoveAnimatorListener(defaultAnimator, holder, viewPropertyAnimator, view)).start();
            }
            pendingRemovals.clear();
            if (!noMoves)
            {
              ArrayList moves = new ArrayList();
              // Copying into a new list lets the pending list be cleared and reused, while the
              // batch kept in moveBatches is dispatched later.
              moves.addAll(pendingMoves);
              defaultAnimator.moveBatches.add(moves);
              pendingMoves.clear();
              DispatchTask1 dispatchTask1 = new DispatchTask1(defaultAnimator, moves, (byte)0);
              if (!noRemovals)
              {
                // get(0) always finds an element here because noMoves was false; the post waits
                // removeDuration so moves begin when removals end.
                View view = ((MoveEntry)moves.get(0)).owner.a;
                long animationDuration = defaultAnimator.removeDuration;
                WeakHashMap viewMap = ViewSupport.weakMap;
                view.postOnAnimationDelayed(dispatchTask1, animationDuration);
              }
              else
              {
                dispatchTask1.run();
              }
            }
            if (!noAdditions)
            {
              ArrayList additions = new ArrayList();
              additions.addAll(pendingAdditions);
              defaultAnimator.additionBatches.add(additions);
              pendingAdditions.clear();
              DispatchTask31 task = new DispatchTask31((byte)10, defaultAnimator, additions, false);
              if (!noRemovals)
              {
                View view = ((AdditionEntry)additions.get(0)).owner.a;
                long animationDuration = defaultAnimator.removeDuration;
                WeakHashMap viewMap = ViewSupport.weakMap;
                // Additions wait only removeDuration, not the move duration, so they run alongside
                // moves.
                view.postOnAnimationDelayed(task, animationDuration);
              }
              else
              {
                task.run();
              }
            }
            if (!noChanges)
            {
              ArrayList changes = new ArrayList();
              changes.addAll(pendingChanges);
              defaultAnimator.changeBatches.add(changes);
              pendingChanges.clear();
              DispatchTask1 dispatchTask1 = new DispatchTask1(defaultAnimator, changes, (byte)1);
              if ((noRemovals) && (noMoves) && (noAdditions))
              {
                dispatchTask1.run();
              }
              else
              {
                long removeDelay;
                if (!noRemovals)
                {
                  removeDelay = defaultAnimator.removeDuration;
                }
                else
                {
                  removeDelay = 0L;
                }
                long moveDelay;
                if (!noMoves) {
                  moveDelay = defaultAnimator.moveDuration;
                } else {
                  moveDelay = 0L;
                }
                long addDelay = 0L;
                if (!noAdditions) {
                  addDelay = defaultAnimator.addDuration;
                }
                // Changes wait for removals plus the longer of moves and additions. For example,
                // removeDuration 120, moveDuration 250 and addDuration 120, all pending, give 120
                // + max(250, 120) = 370 ms. With only moves pending the delay is 0 + 250 = 250 ms.
                long totalDelay = Math.max(moveDelay, addDelay) + removeDelay;
                View view2 = ((androidx.recyclerview.widget.RecyclerView.ViewHolder)changes.get(0)).a;
                WeakHashMap viewMap = ViewSupport.weakMap;
                view2.postOnAnimationDelayed(dispatchTask1, totalDelay);
              }
            }
          }
        }
        // Runs whether or not an animator exists or anything was pending.
        recyclerView.v1 = false;
        return;
    }
  }
}
