/*
 * One click listener holds up to three untyped targets and a type byte. onClick casts the targets
 * by that byte and runs one of ten actions: expanding or collapsing a section, toggling or marking
 * a list item on a background thread, copying text to the clipboard, adding an expense row, saving
 * an edited expiry rule, confirming a date-barcode action, updating a team text view, or toggling
 * a group in a selection set. Callers must pass targets whose types match the byte they choose, or
 * the casts throw ClassCastException.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixmetec.hxhapp.SettingsActivity;
import cn.ixmetec.hxhapp.datebarcode.DateBarcodeManageActivity;
import cn.ixmetec.hxhapp.settings.TeamLegacyWatchActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DispatchingClickListener
  implements View.OnClickListener
{
  public final byte accessorType;
  public final Object target1;
  public final Object target2;
  public final Object target3;

  /**
   * The type picks the onClick branch; any value outside 0 to 8, negative ones included, falls to
   * the selection toggle.
   */
  public DispatchingClickListener(Object first, Object second, Object third, byte type)
{
    this.accessorType = type;
    this.target1 = first;
    this.target2 = second;
  this.target3 = third;
}

  @Override
  public final void onClick(View view)
{
  switch (this.accessorType)
{
  case 0:
  {
    View header = (View)this.target1;
    View content = (View)this.target2;
    View arrow = (ImageView)this.target3;
    DecelerateInterpolator interpolator = ActivityChecks.INTERPOLATOR;
    // The header's tag holds the expanded flag; a missing or non-Boolean tag counts as collapsed.
    boolean expanded = Boolean.TRUE.equals(header.getTag());
    // With animations disabled the state flips at once: the content goes GONE or VISIBLE and the
    // arrow snaps to 0 or 180 degrees.
    if (ActivityChecks.isAnimationDisabled(header.getContext()))
    {
      header.setTag(Boolean.valueOf(!expanded));
      content.setVisibility(expanded ? 8 : 0);
      arrow.setRotation(expanded ? 0.0F : 180.0F);
}
    else
{
      // The tag flips before any animation starts, so a second click during it reads the new state
      // and goes the other way.
      header.setTag(Boolean.valueOf(!expanded));
      if (expanded)
{
        // Collapse animates from the current height down to 1 pixel, not 0, over 220 ms.
        ValueAnimator collapse = ValueAnimator.ofInt(content.getHeight(), 1);
        collapse.setDuration(220L);
        collapse.setInterpolator(interpolator);
        collapse.addUpdateListener(new HeightUpdateListener(content, (byte)0));
        collapse.addListener(new HeightAnimatorListener(content, (byte)2));
        collapse.start();
        arrow.animate().rotation(0.0F).setDuration(220L).setInterpolator(interpolator).start();
}
else
{
        content.setVisibility(0);
        // A view not yet laid out reports width 0, so the parent's inner width stands in, e.g. a
        // 400 px parent with 16 px padding on each side gives 368.
        int width = content.getWidth();
        if ((width <= 0) && (content.getParent() instanceof View))
{
          View parent = (View)content.getParent();
          width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
}
        // Measures at that exact width with unbounded height to get the natural height; Math.max
        // keeps the width spec at least 1 pixel.
        content.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 1), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
        int[] heights = { 1, content.getMeasuredHeight() };
      // Shrinks to 1 pixel before the first frame so the view starts from the animation's first
      // value rather than showing at full height.
      content.getLayoutParams().height = 1;
        content.requestLayout();
        // Expand runs 260 ms from 1 pixel to the measured height, while the arrow still turns in
        // 220 ms.
        ValueAnimator expand = ValueAnimator.ofInt(heights);
        expand.setDuration(260L);
        expand.setInterpolator(interpolator);
        expand.addUpdateListener(new HeightUpdateListener(content, (byte)1));
        expand.addListener(new HeightAnimatorListener(content, (byte)1));
        expand.start();
        arrow.animate().rotation(180.0F).setDuration(220L).setInterpolator(interpolator).start();
}
}
    break;
  }
  case 1:
  {
    BatchAdapter adapter = (BatchAdapter)this.target1;
    InventoryItem record = (InventoryItem)this.target2;
    // Only the holder's second action button is handed to the task.
    Button button = ((ListItemViewHolder)this.target3).actionButton2;
    // A fresh single-thread executor per click runs the task off the UI thread; shutdown lets the
    // queued task finish and then frees the thread.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    executor.execute(new FavoriteToggler(adapter, record, button, (byte)0));
    executor.shutdown();
    break;
  }
  case 2:
  {
    String[] values = (String[])this.target1;
  FragmentActivity host = (FragmentActivity)this.target2;
  Runnable onCopied = (Runnable)this.target3;
  String text = values[0];
  // Nothing happens when the first value is null or empty or no clipboard service exists; onCopied
  // runs only after a copy and its toast.
  if ((text != null) && (!text.isEmpty()))
{
    ClipboardManager clipboard = (ClipboardManager)host.getSystemService("clipboard");
  if (clipboard != null)
{
    clipboard.setPrimaryClip(ClipData.newPlainText(host.getString(2131887005), text));
    ToastUtil.showText(host, host.getString(2131887008));
    onCopied.run();
}
}
    break;
  }
  case 3:
  {
    ExpenseEntryFragment expenseEntryFragment = (ExpenseEntryFragment)this.target1;
    LinearLayout container = (LinearLayout)this.target2;
    SumUpdater sumUpdater = (SumUpdater)this.target3;
    DecimalFormat moneyFormat = ExpenseEntryFragment.MONEY_FORMAT;
    // Adds a row labelled with the fragment's cash label at amount 0.0, then reruns the sum so the
    // total includes it.
    expenseEntryFragment.addItemRow(container, new ItemEntry(expenseEntryFragment.cashLabel, 0.0D), sumUpdater);
    sumUpdater.run();
    break;
  }
  case 4:
  {
    MixedListAdapter adapter = (MixedListAdapter)this.target1;
    InventoryItem record = (InventoryItem)this.target2;
    ItemViewHolder5 holder = (ItemViewHolder5)this.target3;
    ExecutorService executor = Executors.newSingleThreadExecutor();
    executor.execute(new MarkTaskRunnable(adapter, record, holder, (byte)0));
    executor.shutdown();
    break;
  }
  case 5:
  {
    SettingsController controller = (SettingsController)this.target1;
    ExpiryRule entry = (ExpiryRule)this.target2;
    String title = (String)this.target3;
    String rawItems = controller.valuesInput.getText().toString().trim();

    ArrayList items = new ArrayList<>();
    // Blank option text leaves the list empty, and pieces that trim to empty are dropped.
    if (!rawItems.isEmpty())
{
      for (String part : rawItems.split(""))
{
        String item = part.trim();
        if (!item.isEmpty())
        {
          items.add(item);
        }
      }
    }

    // Days fall back to 7 when the limit field is not a whole number, e.g. empty text or "7.5".
    int limit = 7;
    try
{
    limit = Integer.parseInt(controller.limitInput.getText().toString().trim());
}
  catch (NumberFormatException ignored)
{
}
    // The entry is changed in place before saving, so the caller's object holds the edit even when
    // nothing is saved.
    entry.name = title;
    entry.options = items;
    entry.days = limit;

    // Saving needs the owner's callback; when it is null the edit stays only in memory.
    AnimationHolder activityRef = (AnimationHolder)controller.owner.callback;
    if (activityRef != null)
{
    Context context = (SettingsActivity)activityRef.activity;
    ArrayList entries = DateParser2.loadEntries(context);
    // Replaces the first stored entry with the same id; when none matches, the list is saved
    // unchanged.
    for (int i = 0; i < entries.size(); i++)
{
    if (((ExpiryRule)entries.get(i)).id.equals(entry.id))
{
      entries.set(i, entry);
      break;
}
}
    DateParser2.saveEntries(context, entries);
    ToastUtil.showNotice(context, context.getString(2131888058));
}
    break;
  }
  case 6:
  {
    MultiTypeAdapter actions = (MultiTypeAdapter)this.target1;
    String first = (String)this.target2;
    String second = (String)this.target3;
    EventFragment fragment = (EventFragment)actions.owner;
    FragmentActivity host = fragment.getActivity();
    // The confirm dialog shows only when the host is a DateBarcodeManageActivity with a non-null
    // callback and the fragment still has an activity.
    MultiTypeHolder holder = null;
    if (host instanceof DateBarcodeManageActivity)
{
      holder = ((DateBarcodeManageActivity)host).backPressedCallback;
    }
    FragmentActivity activity = fragment.getActivity();
    if ((holder != null) && (activity != null))
      {
        ViewFactory.showConfirmDialog(activity, fragment.getString(2131887098), fragment.getString(2131887099), new BackgroundTask2(fragment, activity, holder, first, second));
      }
    break;
  }
  case 7:
  {
    TeamFragment teamFragment = (TeamFragment)this.target1;
    String[] values = (String[])this.target2;
    Context context = (Context)this.target3;
    // A null or empty value shows a message instead of copying.
    if (TextUtils.isEmpty(values[0]))
    {
      teamFragment.showMessage(teamFragment.getString(2131888403));
    }
    else
    {
      ((ClipboardManager)context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(teamFragment.getString(2131888308), values[0]));
      teamFragment.showMessage(teamFragment.getString(2131888398));
    }
    break;
  }
  case 8:
  {
    androidx.fragment.app.Fragment fragment = (TeamFragment)this.target1;
    TextView textView = (TextView)this.target2;
    Runnable[] runnables = (Runnable[])this.target3;
    if (textView != null)
      textView.setText(fragment.getString(2131888413));
    // The first runnable runs even when the text view is null.
    runnables[0].run();
    break;
  }
  default:
  {
    TeamLegacyWatchActivity teamLegacyWatchActivity = (TeamLegacyWatchActivity)this.target1;
    ArrayList<Map> selectedItemsForLegend = (ArrayList<Map>)this.target2;
    int defaultFlag = TeamLegacyWatchActivity.DEFAULT_FLAG;

    HashSet hashSet = teamLegacyWatchActivity.currentSelectedKeys;

    // true when every item of the list is already selected
    boolean allSelected = true;

    for (Map map : selectedItemsForLegend) {
      if (!hashSet.contains(TeamLegacyWatchActivity.buildItemKey(map))) {
        allSelected = false;
        break;
      }
    }

    // Acts as select all or clear all for one group: keys {a,b} with selection {a} become {a,b},
    // and with selection {a,b} become {}. An empty list counts as all selected, so nothing
    // changes.
    if (!allSelected) {
      // Not all selected -> mark all as selected
      for (Map map : selectedItemsForLegend) {
        hashSet.add(TeamLegacyWatchActivity.buildItemKey(map));
      }
} else {
    // All were already selected -> remove all of these keys
    for (Map map : selectedItemsForLegend) {
      hashSet.remove(TeamLegacyWatchActivity.buildItemKey(map));
    }
}

    // Redraws with the third target after the selection set has been changed in place.
    teamLegacyWatchActivity.renderResult(this.target3);
  }
}
}
}
