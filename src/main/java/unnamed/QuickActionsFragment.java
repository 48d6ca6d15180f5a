/*
 * Fragment for a home screen with count tiles and reorderable quick actions. onCreateView binds
 * the layout's views and gets the DAO from AppDatabase. It then restores a saved action order from
 * shared preferences into the adapter of a grid RecyclerView with drag support, and starts a load.
 * Background work goes to EventBus.getDefault().execute as small runnables tagged with a mode
 * byte. saveQuickActionOrder writes the adapter's order back under the same key that onCreateView
 * reads.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixmetec.hxhapp.AppDatabase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class QuickActionsFragment extends androidx.fragment.app.Fragment {
   public FragmentStore database;
   public TextView titleView;
   public TextView subtitleView;
   public TextView countView;
   public TextView labelView;
   public TextView footerView;
   public ProgressBar progressBar;
   public ImageButton settingsButton;
   public GridLayout gridLayout;
   public LinearLayout containerLayout;
   public RecyclerView quickActionList;
   public FabOwner quickActionAdapter;
   public int pendingCount = 0;
   public final ArrayList actionList = new ArrayList<>();
   public String searchQuery = "";
   /**
    * Works with lastRefreshTime to gate onResume: a reload is skipped only while this is true and
    * fewer than 300 ms have passed.
    */
   public boolean needsRefresh = false;
   /**
    * Wall-clock milliseconds, compared with System.currentTimeMillis in onResume.
    */
   public long lastRefreshTime = 0L;
   public final ArrayList availableActions = new ArrayList<>();

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(2131493018, container, false);
      this.titleView = (TextView)view.findViewById(2131297634);
      this.subtitleView = (TextView)view.findViewById(2131297010);
      this.countView = (TextView)view.findViewById(2131297007);
      this.labelView = (TextView)view.findViewById(2131297371);
      this.footerView = (TextView)view.findViewById(2131296899);
      this.progressBar = (ProgressBar)view.findViewById(2131297740);
      this.settingsButton = (ImageButton)view.findViewById(2131297481);
      this.gridLayout = (GridLayout)view.findViewById(2131296524);
      HorizontalScrollView scrollView = (HorizontalScrollView)view.findViewById(2131296525);
      this.containerLayout = (LinearLayout)view.findViewById(2131296526);
      // The DAO may be null; the load task is queued only when it is not, and onResume checks
      // again.
      this.database = AppDatabase.getInstance(this.getContext()).productDao();
      if (this.database != null) {
         EventBus.getDefault().execute(new CallbackRunnable(this, (byte)25));
      }

      this.settingsButton.setOnClickListener(new ViewClickListener(this, (byte)6));
      ViewFeedback.attach(this.settingsButton);
      this.quickActionList = (RecyclerView)view.findViewById(2131297393);
      LegacyLoadCallback settings = LegacyLoadCallback.getInstance(this.requireContext());
      // Starts empty, so a missing preference gives an adapter with no saved order.
      ArrayList savedOrder = new ArrayList<>();
      String orderJson = ((SharedPreferences)settings.prefs).getString("home_quick_action_order", null);
      if (orderJson != null) {
         // A parse error part-way keeps the entries already read, because the exception is caught
         // and discarded.
         try {
            JSONArray array = new JSONArray(orderJson);

            for (int i = 0; i < array.length(); i++) {
               String action = array.getString(i);
               // Blank and whitespace-only names and repeats are skipped, keeping the first
               // occurrence: ["a", " ", "a", "b"] gives [a, b].
               if (action != null && !action.trim().isEmpty() && !savedOrder.contains(action)) {
                  savedOrder.add(action);
               }
            }
         } catch (JSONException e) {
         }
      }

      this.quickActionAdapter = new FabOwner(savedOrder, new HotspotCallback(this, (byte)13));
      // Span sizes per item come from QuickActionSpanLookup, set against its SPAN_COUNT columns.
      GridLayoutManager layoutManager = new GridLayoutManager(this.requireContext(), QuickActionSpanLookup.SPAN_COUNT);
      layoutManager.setSpanSizeLookup(new QuickActionSpanLookup(this));
      this.quickActionList.setLayoutManager(layoutManager);
      this.quickActionList.setAdapter(this.quickActionAdapter);
      // With reduced motion the item animator is removed, so list changes are not animated.
      boolean reducedMotion = ActivityChecks.isReducedMotion(this.requireContext());
      if (reducedMotion) {
         this.quickActionList.setItemAnimator(null);
      } else {
         this.quickActionList.setItemAnimator(new DefaultItemAnimator());
      }

      this.quickActionList.addItemDecoration(new QuickActionListCallback(this));
      // Drag handling is delegated to QuickActionDragCallback through ItemTouchHelper.
      new ItemTouchHelper(new QuickActionDragCallback(this)).attachToRecyclerView(this.quickActionList);
      View[] views = new View[]{view.findViewById(2131297394)};
      views[0].setOnClickListener(new ClickActionHandler(this, (byte)1));
      ViewFeedback.attach(views);
      // The load starts only after the adapter, layout manager and decorations are in place.
      this.refreshQuickActions();
      return view;
   }

   @Override
   public final void onResume() {
      super.onResume();
      if (this.database != null) {
         EventBus.getDefault().execute(new CallbackRunnable(this, (byte)25));
      }

      long now = System.currentTimeMillis();
      // With needsRefresh true and the last refresh 120 ms ago, this returns early; at 300 ms or
      // more, or with needsRefresh false, it reloads.
      if (this.needsRefresh && now - this.lastRefreshTime < 300L) {
         return;
      }

      this.refreshQuickActions();
   }

   public final void addQuickActionView(int count, int colorRes, String label) {
      // Does nothing when the fragment is detached, has no context, or onCreateView has not yet
      // bound the grid.
      if (this.isAdded() && this.getContext() != null && this.gridLayout != null) {
         View item = LayoutInflater.from(this.getContext()).inflate(2131493043, this.gridLayout, false);
         TextView labelText = (TextView)item.findViewById(2131297538);
         TextView countText = (TextView)item.findViewById(2131297539);
         View indicator = item.findViewById(2131296822);
         labelText.setText(label);
         countText.setText(String.valueOf(count));
         indicator.setBackgroundColor(this.getResources().getColor(colorRes, null));
         GridLayout.LayoutParams params = new GridLayout.LayoutParams();
         // Width 0 with weight 1.0 in the column spec lets the items share the free column space
         // evenly. Integer.MIN_VALUE as the start is GridLayout's undefined index, so the layout
         // places each item itself.
         params.width = 0;
         params.height = -2;
         params.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1, 1.0F);
         params.setMargins(0, 0, 0, 0);
         item.setLayoutParams(params);
         this.gridLayout.addView(item);
      }
   }

   public final void showMessage(String message) {
      // Skipped without notice when the fragment has no context.
      Context context = this.getContext();
      if (context != null) {
         EventBus.getDefault().execute(new SwitchTask(this, context, message, (byte)17));
      }
   }

   public final void refreshQuickActions() {
      Context context = this.getContext();
      if (context != null) {
         EventBus.getDefault().execute(new QuickActionLoader(this, context, (byte)3));
      }
   }

   public final void saveQuickActionOrder() {
      if (this.quickActionAdapter != null && this.getContext() != null) {
         LegacyLoadCallback settings = LegacyLoadCallback.getInstance(this.getContext());
         ArrayList items = this.quickActionAdapter.getItems();
         JSONArray array = new JSONArray();

         // Items are cast to String, and the array keeps adapter order, matching what onCreateView
         // parses. apply writes the preference asynchronously.
         for (String action : (ArrayList<String>)items) {
            array.put(action);
         }

         ((SharedPreferences)settings.prefs).edit().putString("home_quick_action_order", array.toString()).apply();
      }
   }

   public final void setLoadingState(boolean loading) {
      if (this.getActivity() != null) {
         // The flag is applied on the UI thread, so this can be called from background work;
         // without an activity the call is dropped.
         this.getActivity().runOnUiThread(new DeferredAction2(this, loading, (byte)1));
      }
   }

   /**
    * Maps null to an empty string and trims any other value.
    */
   public static String trimOrEmpty(String value) {
      return value == null ? "" : value.trim();
   }
}
