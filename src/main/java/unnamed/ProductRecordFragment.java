/*
 * Lists saved product records with a search box, a collapsible panel of actions, CSV export
 * columns and a local HTTP export server. onViewCreated sets the repository, adapter, click and
 * text listeners, export columns and file picker; the listeners are small helper objects, tagged
 * by byte kind, that hold this fragment. applyFilter turns allItems and the current query into
 * filteredItems, updates the adapter with a diff, and refreshes the empty state and the count
 * text. The server is started through startServer and stopped in onDestroy; the pending filter and
 * the panel animator are cleared in onDestroyView.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixmetec.hxhcheck.AppDatabase;

import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

public class ProductRecordFragment extends androidx.fragment.app.Fragment {

    public TextView countText;
    public RecyclerView recyclerView;
    public View emptyView;
    public ItemAdapter adapter;
    public TextInputEditText searchInput;
    public ArchiveRepository repository;
    /**
     * The debounced filter run posted on handler; applyFilter clears the field when it runs, and
     * onDestroyView removes it from the queue.
     */
    public DebounceRunnable pendingFilter;
    /**
     * The full, unfiltered list that applyFilter reads; being final, it is refilled in place,
     * never replaced.
     */
    public final ArrayList allItems = new ArrayList();
    public ArrayList exportColumns;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public View actionsToggle;
    public View actionsPanel;
    public ImageView actionsArrow;
    public ValueAnimator actionsAnimator;

    /**
     * The last applyFilter result; each run replaces the list rather than editing it.
     */
    public ArrayList filteredItems = new ArrayList();
    public List pendingItems;
    /**
     * While this is 1, showDuplicateToast shows nothing.
     */
    public int mode = 1;

    public ActivityResultLauncher<String> filePicker;
    public ExportHttpHandler server;
    /**
     * Set true after startServer binds a port and false after it fails; updateServerUi reads it to
     * choose between its two UI states.
     */
    public boolean serverRunning = false;

    @Override
    public final void onResume() {
        super.onResume();

        if (repository != null) {

            // Skipped until onViewCreated has set the repository; then two WifiConnectTask kinds,
            // 0 and 6, are handed to AsyncTasks on each resume.
            AsyncTasks.execute(new WifiConnectTask(this, (byte) 0), new WifiConnectTask(this, (byte) 6), null);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131492930, container, false);
    }

    /**
     * Animates the panel's height when asked and when the parent has been laid out; otherwise it
     * jumps straight to the final state. Either way, the arrow turns to 180 degrees when expanded
     * and 0 when collapsed, and the toggle's content description is switched to match.
     */
    public final void setActionsExpanded(boolean expanded, boolean animate) {
        final View panel = this.actionsPanel;
        if (panel == null) {
            return;
        }
        final ViewGroup parent = (panel.getParent() instanceof ViewGroup) ? (ViewGroup) panel.getParent() : null;
        final ViewGroup.LayoutParams lp = panel.getLayoutParams();

        // A parent width of 0 means no layout yet, and the panel could not be measured against it,
        // so the non-animated path is used.
        if (animate && parent != null && parent.getWidth() > 0) {
            // Read before any running animation is cancelled, so a collapse that interrupts an
            // expansion starts from the height shown now.
            final int currentVisibleHeight = (panel.getVisibility() == View.VISIBLE) ? panel.getHeight() : 0;

            if (this.actionsAnimator != null) {
                this.actionsAnimator.cancel();
                this.actionsAnimator = null;
            }
            // The panel is measured at the parent's inner width with unlimited height to get its
            // natural height; for example, a 1080 px parent with 24 px padding on each side gives
            // an exact 1032 px width.
            final int availW = Math.max(0, parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd());
            final int wSpec = View.MeasureSpec.makeMeasureSpec(availW, View.MeasureSpec.EXACTLY);
            final int hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            panel.measure(wSpec, hSpec);
            final int fullHeight = panel.getMeasuredHeight();

            final int startHeight;
            final int endHeight;
            if (expanded) {
                panel.setVisibility(View.VISIBLE);
                // The panel becomes visible at height 0 first, so it grows from nothing instead of
                // flashing at full size for a frame.
                lp.height = 0;
                panel.setLayoutParams(lp);
                startHeight = 0;
                endHeight = fullHeight;
            } else {
                // A panel that reports 0 height, for example one that is hidden, collapses from
                // its measured full height.
                startHeight = (currentVisibleHeight > 0) ? currentVisibleHeight : fullHeight;
                endHeight = 0;
            }

            ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
            animator.setDuration(200L);
            animator.setInterpolator(new DecelerateInterpolator());
            // Both the per-frame listener and the end listener get the same layout params object
            // that the animation drives.
            animator.addUpdateListener(new PanelHeightUpdater(this, lp, (byte) 3));
            animator.addListener(new AnimatorEndListener(this, lp, expanded));

            // Kept so a later call or onDestroyView can cancel it before it touches the panel
            // again.
            this.actionsAnimator = animator;
            animator.start();

            View arrow = this.actionsArrow;
            if (arrow != null) {
                arrow.animate().rotation(expanded ? 180f : 0f).setDuration(200L).start();
            }
            View toggle = this.actionsToggle;
            if (toggle != null) {
                int resId = expanded ? 2131886775 : 2131886774;
                toggle.setContentDescription(getString(resId));
            }
        } else {
            if (this.actionsAnimator != null) {
                this.actionsAnimator.cancel();
                this.actionsAnimator = null;
            }
            // Wrap-content undoes any fixed height left behind by an earlier animation.
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            panel.setLayoutParams(lp);
            panel.setVisibility(expanded ? View.VISIBLE : View.GONE);

            View arrow = this.actionsArrow;
            if (arrow != null) {
                arrow.setRotation(expanded ? 180f : 0f);
            }
            View toggle = this.actionsToggle;
            if (toggle != null) {
                int resId = expanded ? 2131886775 : 2131886774;
                toggle.setContentDescription(getString(resId));
            }
        }
    }

    // Recursively deletes every file below dir whose name matches the regex
    public static void deleteMatching(File dir, String regex) {
        // listFiles gives null for a path that is not a directory, or on an I/O error, and then
        // nothing is deleted. String.matches must match the whole name, so ".*\\.tmp" matches
        // "a.tmp" but "\\.tmp" does not. Directories are searched but never deleted, and the
        // result of each delete is not checked.
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                deleteMatching(f, regex);
            } else {
                if (f.getName().matches(regex)) {
                    //noinspection ResultOfMethodCallIgnored
                    f.delete();
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Must be set here, before onResume's null check lets its background tasks run.
        this.repository = AppDatabase.getInstance(requireContext()).inventorySnapshotDao();

        this.recyclerView = view.findViewById(2131296692);
        this.emptyView = view.findViewById(2131296627);
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        Context context = requireContext();
        ItemAdapter adapter = new ItemAdapter();
        adapter.formatterOrContext = context;
        // The adapter's selectedItems field gets the same inventory snapshot DAO that backs the
        // repository.
        adapter.selectedItems = AppDatabase.getInstance(context).inventorySnapshotDao();
        this.adapter = adapter;
        adapter.listener = new WifiConnectTask(this, (byte) 11);
        this.recyclerView.setAdapter(adapter);
        this.countText = view.findViewById(2131296768);
        TextInputEditText findViewById = view.findViewById(2131296629);
        this.searchInput = findViewById;
        if (findViewById != null) {
            // Each text change goes to a MultiTextWatcher of kind 14, and keyboard editor actions
            // go to an EditorActionHandler of kind 3.
            findViewById.addTextChangedListener(new MultiTextWatcher(this, (byte) 14));
            this.searchInput.setOnEditorActionListener(new EditorActionHandler(this, (byte) 3));
        }


        this.actionsToggle = view.findViewById(2131296672);
        this.actionsPanel = view.findViewById(2131296671);
        this.actionsArrow = view.findViewById(2131296654);

        // The panel is wired only when both the toggle and the panel exist; its saved state is
        // restored without animation, so the screen opens already in its final layout.
        if (this.actionsToggle != null && this.actionsPanel != null) {
            View allAction5 = view.findViewById(2131296574);
            if (allAction5 != null) {
                allAction5.setOnClickListener(new DialogClickListener3(this, (byte) 0));
            }

            allAction5 = view.findViewById(2131296575);
            if (allAction5 != null) {
                allAction5.setOnClickListener(new DialogClickListener3(this, (byte) 1));
            }


            // Defaults to false, so the panel starts collapsed until a state has been saved.
            boolean expanded = CheckSettingsMigration.getMigratedPreferences(requireContext()).getBoolean("vb_actions_expanded", false);
            setActionsExpanded(expanded, false);

            this.actionsToggle.setOnClickListener(new DialogClickListener3(this, (byte) 2));
        }


        // These five buttons are looked up without a null check, so the layout must contain each
        // one, or setOnClickListener throws.
        Button actionButton = view.findViewById(2131296558);
        actionButton.setOnClickListener(new DialogClickListener3(this, (byte) 3));
        actionButton = view.findViewById(2131296586);
        actionButton.setOnClickListener(new DialogClickListener3(this, (byte) 4));
        actionButton = view.findViewById(2131296550);
        actionButton.setOnClickListener(new DialogClickListener3(this, (byte) 5));
        actionButton = view.findViewById(2131296557);
        actionButton.setOnClickListener(new DialogClickListener3(this, (byte) 6));
        actionButton = view.findViewById(2131296601);
        actionButton.setOnClickListener(new DialogClickListener3(this, (byte) 7));

        // Each column pairs a record field key with a localized header text.
        this.exportColumns = new ArrayList();
        this.exportColumns.add(new CsvColumn("barcode", getString(2131886351)));
        this.exportColumns.add(new CsvColumn("productName", getString(2131886352)));
        this.exportColumns.add(new CsvColumn("specification", getString(2131886354)));
        this.exportColumns.add(new CsvColumn("quantity", getString(2131886353)));


        this.exportColumns.add(new CsvColumn("area", getString(2131886659)));
        this.exportColumns.add(new CsvColumn("saveTime", getString(2131886355)));


        ContentPickerContract contract = new ContentPickerContract("*/*");
        // Accepts any MIME type and sends the chosen content to a WifiConnectTask of kind 3.
        // Activity result registration has to happen before the fragment is started, which holds
        // here.
        this.filePicker = registerForActivityResult(contract, (ActivityResultCallback) new WifiConnectTask(this, (byte) 3));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For request 1, an empty result, as when the request is cancelled, or a first result
        // other than 0 (PERMISSION_GRANTED) shows a short toast.
        if (requestCode == 1 && (grantResults.length <= 0 || grantResults[0] != 0)) {
            Toast.makeText(getContext(), getString(2131886524), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDestroyView() {
        // Removing the queued filter keeps it from running against a destroyed view.
        if (pendingFilter != null) {
            handler.removeCallbacks(pendingFilter);
            pendingFilter = null;
        }
        if (actionsAnimator != null) {

            actionsAnimator.cancel();
            actionsAnimator = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The server is stopped on fragment destroy rather than in onDestroyView, so it keeps
        // running when only the view is recreated.
        HttpServeHandler server = this.server;
        if (server != null) {
            server.stop();
            this.server = null;

        }
    }

    public final void applyFilter() {

        // Cleared first, so the debounced run counts as spent even when the checks below return
        // early.
        pendingFilter = null;




        // Nothing is updated while detached or without a view, because the views and string
        // resources below need both.
        if (!isAdded() || getView() == null || this.adapter == null) return;


        // The query is trimmed, so a blank search shows everything; with no search field, the
        // query is empty.
        String query = searchInput == null ? "" : searchInput.getText().toString().trim();
        ArrayList out = new ArrayList();
        if (allItems != null && !allItems.isEmpty()) {
            if (query == null || query.isEmpty()) {
                out.addAll(allItems);
            } else {
                // Matching is a case-insensitive substring test, on the barcode first and then the
                // product name; Locale.ROOT keeps case rules the same in every locale. For
                // example, "ABC" matches the barcode "x-abc-1".
                String low = query.toLowerCase(Locale.ROOT);
                for (Object o : allItems) {
                    BatchSummary it = (BatchSummary) o;
                    // Null entries are dropped from search results, though an empty query copies
                    // allItems, nulls included, with addAll.
                    if (it == null) continue;
                    boolean match = false;
                    if (it.barcode != null && !it.barcode.isEmpty()) {
                        if (it.barcode.toLowerCase(Locale.ROOT).contains(low)) {
                            match = true;
                        }
                    }
                    if (!match && it.productName != null && !it.productName.isEmpty()) {
                        if (it.productName.toLowerCase(Locale.ROOT).contains(low)) {
                            match = true;
                        }
                    }
                    if (match) out.add(it);
                }
            }
        }




        filteredItems = out;

        // Hand the adapter only the changes between the shown list and the new one
        ArrayList newItems = new ArrayList(out);
        // A null adapter list counts as empty, so the diff reports every new item as an insert.
        ArrayList oldItems = adapter.items == null ? new ArrayList() : adapter.items;
        DiffResult diff = DiffCalculator.calculate(new AdapterDataTask(oldItems, newItems, (byte) 1));
        // The new list is set before the diff is dispatched, so the adapter already holds it when
        // the change notifications arrive.
        adapter.items = newItems;
        diff.dispatchTo(adapter);

        if (emptyView != null && recyclerView != null) {
            boolean hasOriginal = allItems != null && !allItems.isEmpty();
            boolean hasFiltered = filteredItems != null && !filteredItems.isEmpty();
            // Whether to show the empty view depends only on the filtered result; hasOriginal then
            // picks the message, either no records at all or no match for the search.
            boolean isEmpty = !hasFiltered;

            emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

            if (isEmpty) {
                TextView title = emptyView.findViewById(2131296750);
                TextView subtitle = emptyView.findViewById(2131296749);
                ImageView emptyIcon = emptyView.findViewById(2131296651);
                if (!hasOriginal) {
                    if (title != null) title.setText(getString(2131886385));
                    if (subtitle != null) subtitle.setText(getString(2131886386));
                    if (emptyIcon != null) emptyIcon.setImageResource(2131230929);
                } else {
                    if (title != null) title.setText(getString(2131886784));
                    if (subtitle != null) subtitle.setText(getString(2131886783));
                    if (emptyIcon != null) emptyIcon.setImageResource(2131230937);
                }
            }
        }

        int resultCount = filteredItems.size();
        int totalCount = allItems.size();
        if (countText != null) {
            // No records gives blank text, no query shows the total, and a query shows both
            // counts, for example 3 of 20.
            if (totalCount <= 0) {
                countText.setText("");
            } else {
                if (query == null || query.isEmpty()) {
                    countText.setText(getString(2131886781, totalCount));
                } else {
                    countText.setText(getString(2131886782, resultCount, totalCount));
                }
            }
        }
        // Scrolls back to the top only after a search that found something, so a new match list is
        // shown from its first row.
        if (query != null && !query.isEmpty() && !filteredItems.isEmpty() && recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * The first button closes the dialog with no other effect; the second hands the radio group,
     * the dialog, the items and isSelected to an ActionClickListener3 of kind 2.
     */
    public final void showSaveDialog(List items, boolean isSelected) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext(), 2131953223);


        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(2131492933, null);


        builder.setView(dialogView);


        AlertDialog dialog = builder.create();


        RadioGroup constraintLayout = dialogView.findViewById(2131296695);
        Button button = dialogView.findViewById(2131296542);
        Button button2 = dialogView.findViewById(2131296568);


        button.setOnClickListener(new DismissDialogListener(dialog, (byte) 3));
        button2.setOnClickListener(new ActionClickListener3(this, constraintLayout, dialog, items, isSelected, (byte) 2));


        dialog.show();
    }

    public final int startServer(int port, String pwd) {
        try {
            // Any running server is stopped before a new one is bound.
            if (server != null) {
                server.stop();
            }

            // Tries up to 10 consecutive ports, starting at the given one
            int currentPort = port;
            boolean started = false;
            IOException lastException = null;

            // For example, with port 8080 where 8080 and 8081 are busy but 8082 binds, 8082 is
            // returned; if all ten fail, currentPort ends at 8090 and the error names the range
            // 8080-8089.
            for (int i = 0; i < 10; i++) {
                try {
                    server = new ExportHttpHandler(requireContext(), currentPort, pwd);
                    server.start(true);
                    started = true;
                    break;
                } catch (IOException e) {
                    lastException = e;
                    currentPort++;
                    if (server != null) {
                        try { server.stop(); } catch (Exception ex) {}
                        server = null;
                    }
                }
            }

            if (!started) {
                throw new Exception("无法启动服务器，端口 " + port + "-" + (currentPort - 1) + "", lastException);
            }

            serverRunning = true;

            if (ContextUtils.getLocalIpAddress(requireContext()) == null) {
                getString(2131886531);
            }

            // Returns the port actually bound, which can be higher than the one requested.
            return currentPort;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the server state is reset, a long toast shows the message, and 0 is
            // returned in place of a port.
            serverRunning = false;
            server = null;

            String msg = getString(2131886509, e.getMessage());
            if (e.getMessage() != null && e.getMessage().contains("")) {
                msg = CommonUtils.newBuilder(msg).append(getString(2131886468)).toString();
            }

            Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show();
            return 0;
        }
    }

    public final void showStatus(String text) {
        if (countText != null) {
            countText.setText(text);
        }
    }

    /**
     * Shows one of two states from serverRunning: in the running state, start is disabled and stop
     * and the info panel are enabled; in the stopped state, it is the reverse.
     */
    public final void updateServerUi(TextView statusText, Button startButton, Button stopButton, ViewGroup infoPanel) {
        if (serverRunning) {
            statusText.setText(getString(2131886507));
            statusText.setTextColor(getResources().getColor(2131099753, null));
            startButton.setEnabled(false);
            stopButton.setEnabled(true);
            infoPanel.setVisibility(View.VISIBLE);
        } else {
            statusText.setText(getString(2131886748));
            statusText.setTextColor(getResources().getColor(2131099752, null));
            startButton.setEnabled(true);
            stopButton.setEnabled(false);
            infoPanel.setVisibility(View.GONE);
        }
    }

    public final void showDuplicateToast(List changedItems) {
        // Mode 1 suppresses the toast entirely.
        if (mode == 1) return;

        int duplicateCount = 0;
        if (!changedItems.isEmpty()) {
            for (Object obj : changedItems) {
                // Null entries are skipped; every other entry must be a BatchSummary, and those
                // flagged as duplicate are counted.
                if (obj != null && ((BatchSummary) obj).duplicate) duplicateCount++;
            }
        }

        if (duplicateCount > 0) {
            // Shown only when at least one duplicate was found; for example, 2 flagged items give
            // a toast that reports 2.
            Toast.makeText(requireContext(), getString(2131886308, duplicateCount), Toast.LENGTH_LONG).show();
        }
    }

}
