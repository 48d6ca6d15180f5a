/*
 * Shows an inventory expiry dashboard. onCreateView binds the count texts, card grid, trend and
 * list layouts, gets the product DAO and queues two background tasks. onResume queues one more
 * task unless a refresh happened within the last 300 ms. classifyItems splits items into expired,
 * expiring and normal groups by the days left until their expiration date. updateTrendChart draws
 * one bar per day of the configured window, starting tomorrow, and addSummaryCard appends a count
 * card to the grid. These two view helpers draw nothing while the fragment is detached or before
 * onCreateView has bound their views.
 */
package unnamed;

import cn.ixmetec.hxhapp.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ixmetec.hxhapp.AppDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ExpenseStatsFragment extends androidx.fragment.app.Fragment {
    public GridLayout cardGrid;
    public LinearLayout expiredLayout;
    public LinearLayout normalLayout;
    public LinearLayout trendLayout;
    public TextView emptyText;
    public TextView detailText;
    public TextView updatedText;
    public TextView statusText;
    public TextView normalCountText;
    public TextView summaryText;
    public TextView expiredCountText;
    public TextView expiringCountText;
    public TextView totalCountText;
    public LinearLayout listLayout;
    public FragmentStore dao;
    public SwipeRefreshLayout refreshLayout;
    /**
     * onResume reads this together with lastRefreshTime, which holds epoch milliseconds because it
     * is compared with System.currentTimeMillis, to suppress a reload inside 300 ms.
     */
    public boolean pendingRefresh = false;
    public long lastRefreshTime = 0;
    
    public final java.util.ArrayList<TextView> expiredItems = new java.util.ArrayList<>();
    public final java.util.ArrayList<String> expiringItems = new java.util.ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expense_stats, container, false);
        
        // 初始化控件
        totalCountText = view.findViewById(R.id.total_count_text);
        expiredCountText = view.findViewById(R.id.expired_count_text);
        expiringCountText = view.findViewById(R.id.expiring_count_text);
        normalCountText = view.findViewById(R.id.normal_count_text);
        emptyText = view.findViewById(R.id.empty_text);
        detailText = view.findViewById(R.id.detail_text);
        statusText = view.findViewById(R.id.status_text);
        updatedText = view.findViewById(R.id.updated_text);
        
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.secondary);
        // Pull-to-refresh goes through a SwitchingDelegate2 of kind 15 that holds this fragment.
        refreshLayout.setOnRefreshListener(new SwitchingDelegate2(this, (byte)15));

        cardGrid = view.findViewById(R.id.card_grid);
        HorizontalScrollView cardScroll = view.findViewById(R.id.card_scroll);
        expiredLayout = view.findViewById(R.id.expired_layout);
        trendLayout = view.findViewById(R.id.trend_layout);
        summaryText = view.findViewById(R.id.summary_text);
        normalLayout = view.findViewById(R.id.normal_layout);
        listLayout = view.findViewById(R.id.list_layout);
        
        dao = AppDatabase.getInstance(getContext()).productDao();
        
        // Both jobs are queued only after every view field and dao are assigned, so any field they
        // read through this fragment is already set. Kind 0 is the same job that onResume queues.
        BackgroundExecutor.getInstance().execute(new TaskRunnable(this, (byte)1));
        
        BackgroundExecutor.getInstance().execute(new TaskRunnable(this, (byte)0));
        
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        
        // 检查是否需要刷新数据，避免多次刷新
        long currentTime = System.currentTimeMillis();
        // Both conditions must hold to skip. With lastRefreshTime 1000 and a current time of 1250,
        // the gap is 250, which is under 300, so nothing is queued; at 1300 or later the reload
        // runs.
        if (pendingRefresh && currentTime - lastRefreshTime < 300) {
            // 如果已经在短时间内刷新过，就不再刷新
            return;
        }
        
        BackgroundExecutor.getInstance().execute(new TaskRunnable(this, (byte)0));
    }

    /**
     * Inflates a card with the label, the count and a color bar filled from colorResId, and
     * appends it to cardGrid. It returns early when the fragment is detached, has no context, or
     * cardGrid is not bound yet.
     */
    public final void addSummaryCard(int count, int colorResId, String label) {
        // 确保Fragment已附加到Activity
        if (!isAdded() || getContext() == null || cardGrid == null) return;
        
        // The card is inflated against cardGrid but not attached, so it can take its own
        // GridLayout params before the addView call below.
        View card = LayoutInflater.from(getContext()).inflate(R.layout.item_summary_card, cardGrid, false);
        TextView labelText = card.findViewById(R.id.card_label);
        TextView countText = card.findViewById(R.id.card_count);
        View colorBar = card.findViewById(R.id.card_color_bar);
        
        labelText.setText(label);
        countText.setText(String.valueOf(count));
        
        colorBar.setBackgroundColor(getResources().getColor(colorResId, null));
        
        // 设置布局参数，确保对齐
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        // A zero width plus a column spec of weight 1.0 makes GridLayout share spare row width
        // equally among weighted cards; UNDEFINED lets the grid choose the column index.
        params.width = 0;  // 使用weight时宽度必须为0
        params.height = GridLayout.LayoutParams.WRAP_CONTENT;
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1.0f);  // 平均分配列空间
        params.setMargins(0, 0, 0, 0);
        
        card.setLayoutParams(params);
        cardGrid.addView(card);
    }

    /**
     * Compares only the calendar year and the day of the year, in the default time zone, so the
     * time of day is ignored.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Rebuilds trendLayout from scratch with one bar per configured day and sets the title to that
     * day count.
     */
    public final void updateTrendChart(List<InventoryItem> allItems) {
        // 确保Fragment已附加到Activity
        if (!isAdded() || getContext() == null || trendLayout == null) return;
        
        trendLayout.removeAllViews();
        
        // 获取配置的天数
        int configuredDays = ExpiryDaysConfig.getDays(getContext());
        
        // 更新标题文本
        if (summaryText != null) {
            summaryText.setText(getString(R.string.expiry_trend_title, configuredDays));
        }
        
        // Slot i counts items that expire i + 1 days from today, so slot 0 is tomorrow; items
        // expiring today, earlier, or after the window are not counted.
        int[] dailyCounts = new int[configuredDays];
        
        // Expiration strings must be yyyy-MM-dd. A parse failure falls into the catch below, and
        // that item is skipped without stopping the loop.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar today = Calendar.getInstance();
        Date todayDate = today.getTime();
        
        int totalMatchedItems = 0;
        
        // 计算每一天的到期数量
        for (InventoryItem item : allItems) {
            try {
                String expirationDateStr = item.getExpirationDate();
                if (expirationDateStr == null || expirationDateStr.trim().isEmpty()) {
                    continue;
                }
                
                Date expirationDate = sdf.parse(expirationDateStr);
                if (expirationDate == null) continue;
                
                // 重置为当前时间
                today.setTime(todayDate);
                
                // 检查是否是接下来configuredDays天内的到期物品
                // 从明天开始检查，不包括今天
                for (int i = 0; i < configuredDays; i++) {
                    // today moves forward one day per step, so it is reset to todayDate before
                    // each item; the break stops any item from being counted in two slots.
                    today.add(Calendar.DATE, 1);
                    Date day = today.getTime();
                    
                    if (isSameDay(expirationDate, day)) {
                        dailyCounts[i]++;
                        totalMatchedItems++;
                        break;
                    }
                }
                
                // 重置today为当前日期，为下一个物品做准备
                today.setTime(todayDate);
            } catch (Exception e) {
                // 日期解析错误，忽略
            }
        }
        
        // 创建从明天开始的趋势条
        for (int i = 0; i < configuredDays; i++) {
            // 设置为明天开始
            today.setTime(todayDate);
            // The bar's date is recomputed from todayDate as i + 1 days ahead, which matches slot
            // i of dailyCounts.
            today.add(Calendar.DATE, i + 1);
            
            View trendItem = LayoutInflater.from(getContext()).inflate(R.layout.item_trend_bar, trendLayout, false);
            
            TextView dayText = trendItem.findViewById(R.id.day_text);
            TextView countText = trendItem.findViewById(R.id.count_text);
            View progressBar = trendItem.findViewById(R.id.progress_bar);
            
            // 设置日期显示
            SimpleDateFormat dayFormat = new SimpleDateFormat("E", Locale.CHINA);
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("MM/dd", Locale.getDefault());
            
            String dayName = dayFormat.format(today.getTime());
            String dateStr = dateFormat2.format(today.getTime());
            
            // The label reads as the weekday name, in the Chinese locale, followed by the date as
            // MM/dd in the default locale, in parentheses.
            dayText.setText(dayName + "(" + dateStr + ")");
            countText.setText(String.valueOf(dailyCounts[i]));
            
            // 即使数量为0，也确保进度条有基本大小
            // 计算进度条高度百分比（基于dailyCounts[i]在totalMatchedItems中的占比）
            if (totalMatchedItems > 0) {
                // 使用直接计算，确保最小可见高度
                int barPercentage = Math.max(5, (dailyCounts[i] * 100) / totalMatchedItems);
                
                // Height in pixels is density × share × 1.5, where share is this day's percentage
                // of all matched items with integer division, floored at 5. For example, counts 2,
                // 0 and 3 give a total of 5 and shares of 40, 5 and 60; at density 2.0 the heights
                // are 120, 15 and 180. When no item matched, every bar keeps its inflated height.
                ViewGroup.LayoutParams params = progressBar.getLayoutParams();
                // 按占比设置进度条高度
                params.height = (int) (getResources().getDisplayMetrics().density * barPercentage * 1.5f);
                progressBar.setLayoutParams(params);
            }
            
            trendLayout.addView(trendItem);
        }
    }

    /**
     * Sorts items into three lists, keeping the input order within each list.
     */
    public final HashMap<String, List<InventoryItem>> classifyItems(List<InventoryItem> items) {
        ArrayList<InventoryItem> expiredList = new ArrayList<>();
        ArrayList<InventoryItem> expiringList = new ArrayList<>();
        ArrayList<InventoryItem> normalList = new ArrayList<>();
        
        for (InventoryItem item : items) {
            try {
                String dateStr = item.getExpirationDate();
                // An item with a missing or blank date goes to normal.
                if (dateStr == null || dateStr.trim().isEmpty()) {
                    normalList.add(item);
                    continue;
                }
                
                // A negative day count means expired. A count from 0 up to the configured days,
                // inclusive, means expiring, so unlike the trend chart an item due today counts
                // here. With 7 configured days, -1 is expired, 0 and 7 are expiring, and 8 is
                // normal.
                int days = DateParser2.daysUntil(dateStr);
                if (days < 0) {
                    expiredList.add(item);
                } else {
                    Context context = getContext();
                    int remainingDays = DateParser2.daysUntil(dateStr);
                    if (remainingDays >= 0 && remainingDays <= ExpiryDaysConfig.getDays(context)) {
                        expiringList.add(item);
                    } else {
                        normalList.add(item);
                    }
                }
            } catch (Exception e) {
                // 日期解析错误，视为正常物品
                normalList.add(item);
            }
        }
        
        // All three keys are always present, each mapping to a list that may be empty.
        HashMap<String, List<InventoryItem>> result = new HashMap<>();
        result.put("expired", expiredList);
        result.put("expiring", expiringList);
        result.put("normal", normalList);
        return result;
    }
}
