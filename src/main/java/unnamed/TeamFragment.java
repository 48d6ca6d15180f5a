/*
 * Shows the current team's name, invite code, admin name and member list, and runs the team's
 * lifecycle actions: creating a team on the server and copying it into the local database,
 * handling scanned invite and member codes, renaming members, wiping local team data, and clearing
 * product batch rounds before a new round starts. onCreateView binds the views, gets the DAOs and
 * the shared toast, scheduler and sync-tracker singletons, and wires each control to a
 * TeamMenuClickListener chosen by a byte code. Most methods first check the teamId field and read
 * userId, which ensureUserId fills. Background work goes through runInBackground and results
 * return to the UI through the activity or the main-looper handler. The status button is driven by
 * updateStatus: states 2 to 5 disable it, and states 6 to 8 schedule an automatic return to state
 * 1.
 */
package unnamed;

import cn.ixmetec.hxhapp.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.AppDatabase_Impl;
import cn.ixmetec.hxhapp.TeamInviteScannerActivity;
import cn.ixmetec.hxhapp.WebLoginScannerActivity;
import cn.ixmetec.hxhapp.parse.ChunkUploadStore;
import cn.ixmetec.hxhapp.parse.OfflineOperationQueue;
import cn.ixmetec.hxhapp.parse.ParseManager;
import cn.ixmetec.hxhapp.parse.ParseSyncManager;
import cn.ixmetec.hxhapp.parse.SessionManager;

import com.google.android.material.snackbar.Snackbar;
import com.parse.ParseUser;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * View fields stay null until onCreateView assigns them, and several methods check a view for null
 * before touching it; teamId and userId are the shared identity state that most actions read.
 */
public class TeamFragment extends androidx.fragment.app.Fragment {
    public static final int REQUEST_NONE = 0;
    public Button btnSubmit;
    public TextView passwordStatusText;
    public View layoutOptions;
    public AlertDialog2 editDialog;
    public EditText teamNameInput;
    public EditText teamPasswordInput;
    public EditText adminNameInput;
    public View createTeamForm;
    public View joinTeamForm;
    public TextView formErrorText;
    public String inviteCodeCache;
    public String teamNameCache;
    public Button btnJoin;
    public Dialog dialog;
    public EditText etTeamName;
    public EditText etAdminName;
    public EditText etPassword;
    public View viewDivider;
    public View viewEmpty;
    public TextView tvNotice;
    public Button btnCreate;
    public Button btnInvite;
    public View syncStatusHeader;
    public View layoutProgress;
    public ImageView imgArrow;
    public TextView syncStatusDetailText;
    public TeamDao teamDao;
    public ProductSyncer memberDao;
    public FragmentStore productStore;
    public String userId;
    public String teamId;
    public Bound userIdProvider;
    public TeamActionRunnable statusResetTask;
    public AlertDialog2 teamInfoDialog;
    public AlertDialog2 trackedDialog;
    public ToastManager toastManager;
    public TaskScheduler2 taskScheduler;
    public SyncTracker syncTracker;
    public Button dialogPrimaryButton;
    public Button dialogSecondaryButton;
    public Button dialogTertiaryButton;
    public TextView tvTeamName;
    public AlertDialog2 loadingDialog;
    public TextView tvInviteCode;
    public AlertDialog2 progressDialog;
    public TextView tvAdminName;
    public RecyclerView membersRecyclerView;
    public TeamMemberAdapter memberAdapter;
    public Button btnEditTeam;
    public Button btnEditAdmin;
    public Button btnRefresh;
    public Button leaveTeamButton;
    public Button compareCloudButton;
    public Button btnStatus;
    public TextView lastSyncText;
    public CharSequence defaultStatusText;
    public Button btnScan;
    public Button copyInviteCodeButton;
    public Button btnAddMember;
    public Button btnExtraA;
    public Button btnExtraB;
    public Button btnShare;
    public Button btnHidden;
    /**
     * Reset to false each time onCreateView builds a new view.
     */
    public boolean hasShownStatus = false;
    /**
     * Last state passed to updateStatus; it starts at 1, and onResume reads it to decide whether a
     * busy or waiting label should be cleared.
     */
    public int currentStatus;
    /**
     * Main-looper handler that posts and removes statusResetTask; it is final and is created once
     * per fragment instance.
     */
    public final Handler handler;

    public TeamFragment() {
        new ArrayList<>();
        // The status starts at 1, the idle state that updateStatus shows with the default label.
        this.currentStatus = 1;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * A Number goes through longValue, which truncates a fraction, so 3.9 gives 3. Anything else
     * is parsed from String.valueOf, so "42" gives 42, while "4.2" and null (which becomes "null")
     * both throw NumberFormatException and give 0.
     */
    public static long toLong(Object obj) {
        if (obj instanceof Number) {
            return ((Number) obj).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(obj));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Hands the runnable to the shared EventBus executor; if that call throws, the runnable runs
     * on a new plain thread instead, so the work runs in either case.
     */
    public static void runInBackground(Runnable runnable) {
        try {
            EventBus.getInstance().execute(runnable);
        } catch (Exception e) {
            new Thread(runnable).start();
        }
    }

    /**
     * Each run of whitespace in the model becomes one underscore, so a model "My Phone  X1" gives
     * "android_app_My_Phone_X1".
     */
    public static String deviceModelId() {
        return "android_app_" + Build.MODEL.replaceAll("\\s+", "_");
    }

    private static final String UPPER = "ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final String LOWER = "abcdefghjkmnpqrstuvwxyz";
    private static final String DIGIT = "23456789";
    private static final String ALL = UPPER + LOWER + DIGIT;

    /**
     * Asks the server first and returns its inviteCode when the JSON response has that key; any
     * exception or a missing key drops to the local eight-character code below.
     */
    public static String generateInviteCode() {
        try {
            JSONObject result = ParseManager.getInstance().generateSafeInviteCode();
            if (result.has("inviteCode")) {
                return result.getString("inviteCode");
            }
        } catch (Exception e) {
        }

        // Local fallback: a lowercase letter and a digit, six more mixed characters, then shuffled.
        StringBuilder code = new StringBuilder();
        // SecureRandom supplies every character and every swap of the local code.
        Random rnd = new SecureRandom();
        code.append(LOWER.charAt(rnd.nextInt(LOWER.length())));
        code.append(DIGIT.charAt(rnd.nextInt(DIGIT.length())));
        // Positions 2 to 7 fill the code to eight characters from all 55 symbols, so each code has
        // at least one lowercase letter and one digit.
        for (int i = 2; i < 8; i++) {
            code.append(ALL.charAt(rnd.nextInt(ALL.length())));
        }

        // A Fisher-Yates shuffle: for each i from 7 down to 1, j is drawn from 0..i and the two
        // slots swap, so the guaranteed lowercase letter and digit do not stay in the first two
        // positions.
        char[] chars = code.toString().toCharArray();
        for (int i = chars.length - 1; i > 0; i--) {
            int j = rnd.nextInt(i + 1);
            char tmp = chars[j];
            chars[j] = chars[i];
            chars[i] = tmp;
        }
        return new String(chars);
    }

    /**
     * Builds five characters from ALL with a plain Random, giving 55^5 = 503,284,375 possible
     * suffixes.
     */
    public static String randomSuffix() {
        StringBuilder sb = new StringBuilder();
        Random rnd = new Random();
        for (int i = 0; i < 5; i++) sb.append(ALL.charAt(rnd.nextInt(ALL.length())));
        return sb.toString();
    }

    /**
     * A null map, a missing key or a null value gives 0. A Number is truncated, so 1.7 gives 1,
     * and any other value is parsed from its string form, with 0 when parsing fails.
     */
    public static long getLongValue(String key, Map map) {
        if (map != null && map.get(key) != null) {
            Object value = map.get(key);
            if (value instanceof Number) {
                return ((Number) value).longValue();
            }
            try {
                return Long.parseLong(String.valueOf(value));
            } catch (Exception e) {
                return 0L;
            }
        }
        return 0L;
    }

    /**
     * Key of the stored cutoff time for a team; runPendingCleanup reads it and clearPendingCleanup
     * removes it.
     */
    public static String pendingCutoffKey(String teamId) {
        return StringUtil.concat("product_batch_round_pending_cutoff_", teamId);
    }

    /**
     * A null map, a missing key or a null value gives the empty string; any other value goes
     * through String.valueOf, so a Long 5 gives "5".
     */
    public static String getStringValue(String key, Map map) {
        if (map != null && map.containsKey(key) && map.get(key) != null) {
            return String.valueOf(map.get(key));
        }
        return "";
    }

    /**
     * True when the text contains a fixed non-ASCII marker or, ignoring case in the default
     * locale, "cancel": "User Cancelled" gives true, and null or empty gives false.
     */
    public static boolean isCancelMessage(String str) {
        if (!TextUtils.isEmpty(str)) {
            String lower = str.toLowerCase(Locale.getDefault());
            if (str.contains("\u53d6\u6d88") || lower.contains("cancel")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks only the length, counted in UTF-16 units, from 2 to 60 inclusive: "A" fails and "AB"
     * passes. A null argument throws.
     */
    public static boolean isValidName(String str) {
        return str.length() >= 2 && str.length() <= 60;
    }

    // 8 to 16 characters with at least one uppercase and one lowercase letter.
    public static boolean isValidPassword(String str) {
        // The loop returns as soon as both cases have been seen, and digits and symbols set
        // neither flag: "abcdefgh" fails, "Abcdefgh" passes, and a 17-character string fails
        // before the loop.
        if (str.length() >= 8 && str.length() <= 16) {
            boolean hasUpper = false;
            boolean hasLower = false;
            for (char c : str.toCharArray()) {
                if (Character.isUpperCase(c)) {
                    hasUpper = true;
                } else if (Character.isLowerCase(c)) {
                    hasLower = true;
                }
                if (hasUpper && hasLower) {
                    return true;
                }
            }
        }
        return false;
    }

    // Inflates the team screen and wires up its controls.
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is inflated with attachToRoot false because the fragment returns it and the
        // framework attaches it.
        View view = layoutInflater.inflate(2131493022, viewGroup, false);
        this.tvTeamName = (TextView) view.findViewById(2131297593);
        this.tvInviteCode = (TextView) view.findViewById(2131297590);
        this.tvAdminName = (TextView) view.findViewById(2131297209);
        this.membersRecyclerView = (RecyclerView) view.findViewById(2131297592);
        this.btnEditTeam = (Button) view.findViewById(2131296849);
        this.btnEditAdmin = (Button) view.findViewById(2131297123);
        this.btnRefresh = (Button) view.findViewById(2131297143);
        this.leaveTeamButton = (Button) view.findViewById(2131297104);
        this.compareCloudButton = (Button) view.findViewById(2131297129);
        this.copyInviteCodeButton = (Button) view.findViewById(2131297174);
        this.btnAddMember = (Button) view.findViewById(2131297595);
        this.passwordStatusText = (TextView) view.findViewById(2131297284);
        View findViewById = view.findViewById(2131297591);
        this.layoutOptions = findViewById;
        // btnExtraA and btnExtraB are created in code, and only when this
        // container is a LinearLayout.
        if (findViewById instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) findViewById;
            Context context = view.getContext();
            this.btnExtraA = new Button(context);
            this.btnExtraA.setText(getString(2131888495));
            this.btnExtraA.setTextColor(context.getColor(2131099720));
            this.btnExtraA.setBackgroundTintList(ColorStateList.valueOf(context.getColor(2131100839)));
            this.btnExtraA.setVisibility(8);
            // Width -1 is MATCH_PARENT; the height is 56dp and the bottom margin 16dp, both turned
            // into pixels by dpToPx.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, dpToPx(56.0f));
            layoutParams.setMargins(0, 0, 0, dpToPx(16.0f));
            this.btnExtraA.setLayoutParams(layoutParams);
            // The button goes just before btnAddMember. If that button is not a child here, the
            // index is -1 and the button is added at the end.
            int indexOfChild = linearLayout.indexOfChild(this.btnAddMember);
            if (indexOfChild < 0) {
                indexOfChild = linearLayout.getChildCount();
            }
            linearLayout.addView(this.btnExtraA, indexOfChild);
            Context context2 = view.getContext();
            this.btnExtraB = new Button(context2);
            this.btnExtraB.setText(getString(2131887436));
            this.btnExtraB.setTextColor(context2.getColor(2131099720));
            this.btnExtraB.setBackgroundTintList(ColorStateList.valueOf(context2.getColor(2131100839)));
            this.btnExtraB.setVisibility(8);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, dpToPx(56.0f));
            layoutParams2.setMargins(0, 0, 0, dpToPx(16.0f));
            this.btnExtraB.setLayoutParams(layoutParams2);
            // Inserted at indexOfChild + 1, so btnExtraB sits just after btnExtraA, and both sit
            // before btnAddMember when that button is in this container.
            linearLayout.addView(this.btnExtraB, indexOfChild + 1);
        }

        this.btnStatus = (Button) view.findViewById(2131296819);
        this.lastSyncText = (TextView) view.findViewById(2131296820);
        Button button = this.btnStatus;
        // The layout's own label is saved before the first updateStatus call, so state 1 can later
        // restore it; without a status button the fallback string is used.
        this.defaultStatusText = button != null ? button.getText() : getString(2131888530);
        // Sets the idle state at once; while teamId is empty, lastSyncText is hidden.
        updateStatus(1, null);
        this.btnScan = (Button) view.findViewById(2131296340);
        this.btnShare = (Button) view.findViewById(2131296369);
        this.btnSubmit = (Button) view.findViewById(2131296859);
        // btnSubmit is not null-checked, so the layout must contain this view.
        this.btnSubmit.setOnClickListener(new TeamMenuClickListener(this, (byte) 1));
        this.btnHidden = (Button) view.findViewById(2131297780);
        this.btnHidden.setVisibility(8);
        this.syncStatusHeader = view.findViewById(2131297210);
        this.layoutProgress = view.findViewById(2131297207);
        this.imgArrow = (ImageView) view.findViewById(2131297206);
        this.syncStatusDetailText = (TextView) view.findViewById(2131297205);
        // Each new view starts with the detail section collapsed: progress hidden and the arrow
        // unrotated.
        this.hasShownStatus = false;
        if (this.layoutProgress != null) {
            this.layoutProgress.setVisibility(8);
        }
        if (this.imgArrow != null) {
            this.imgArrow.setRotation(0.0f);
        }
        AppDatabase database = AppDatabase.getInstance(getContext());
        this.teamDao = database.teamMemberDao();
        this.memberDao = database.productBatchRoundDao();
        // userIdProvider is assigned before ensureUserId runs because ensureUserId falls back to
        // it.
        this.userIdProvider = Bound.getInstance(getContext());
        ensureUserId();
        this.productStore = database.productDao();
        this.toastManager = ToastManager.getInstance();
        TaskScheduler2 scheduler;
        // Lazily creates the shared TaskScheduler2 under its class lock, with a main-looper
        // handler and two concurrent maps, so every fragment instance reuses the same scheduler.
        synchronized (TaskScheduler2.class) {
            scheduler = TaskScheduler2.instance;
            if (scheduler == null) {
                scheduler = new TaskScheduler2();
                scheduler.handler = new Handler(Looper.getMainLooper());
                scheduler.pendingTasks = new ConcurrentHashMap<>();
                scheduler.lastRunTimes = new ConcurrentHashMap<>();
                TaskScheduler2.instance = scheduler;
            }
        }
        this.taskScheduler = scheduler;
        SyncTracker tracker;
        // Same lazy, class-locked singleton pattern for SyncTracker.
        synchronized (SyncTracker.class) {
            tracker = SyncTracker.instance;
            if (tracker == null) {
                tracker = new SyncTracker((byte) 0);
                SyncTracker.instance = tracker;
            }
        }
        this.syncTracker = tracker;
        ensureUserId();
        this.membersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.memberAdapter = new TeamMemberAdapter(this);
        this.membersRecyclerView.setAdapter(this.memberAdapter);
        // The member list loads in the background once the adapter is attached.
        loadMembers();

        // Each listener gets this fragment and a byte code that selects the action it runs on
        // click.
        this.btnEditTeam.setOnClickListener(new TeamMenuClickListener(this, (byte) 8));
        this.btnEditAdmin.setOnClickListener(new TeamMenuClickListener(this, (byte) 9));
        this.btnRefresh.setOnClickListener(new TeamMenuClickListener(this, (byte) 10));
        this.leaveTeamButton.setOnClickListener(new TeamMenuClickListener(this, (byte) 11));
        this.tvAdminName.setOnClickListener(new TeamMenuClickListener(this, (byte) 12));
        this.btnScan.setOnClickListener(new TeamMenuClickListener(this, (byte) 13));
        this.btnShare.setOnClickListener(new TeamMenuClickListener(this, (byte) 14));
        this.btnHidden.setOnClickListener(new TeamMenuClickListener(this, (byte) 15));
        this.copyInviteCodeButton.setOnClickListener(new TeamMenuClickListener(this, (byte) 16));
        this.btnAddMember.setOnClickListener(new TeamMenuClickListener(this, (byte) 2));
        this.btnExtraA.setOnClickListener(new TeamMenuClickListener(this, (byte) 3));
        this.btnExtraB.setOnClickListener(new TeamMenuClickListener(this, (byte) 4));
        this.syncStatusHeader.setOnClickListener(new TeamMenuClickListener(this, (byte) 5));
        this.compareCloudButton.setOnClickListener(new TeamMenuClickListener(this, (byte) 6));
        this.btnStatus.setOnClickListener(new TeamMenuClickListener(this, (byte) 7));
        // Long presses on the status button and on the invite code use TeamLongClickListener with
        // codes 0 and 1.
        this.btnStatus.setOnLongClickListener(new TeamLongClickListener(this, (byte) 0));
        this.tvInviteCode.setOnLongClickListener(new TeamLongClickListener(this, (byte) 1));
        return view;
    }

    public final void checkTeamId() {
        if (getContext() != null) {
            TextUtils.isEmpty(this.teamId);
        }
    }

    // Releases toasts, scheduled tasks and tracked operations when the view goes away.
    @Override
    public final void onDestroy() {
        // Each singleton is reset inside its own try block, so a failure in the toast cleanup does
        // not stop the scheduler or tracker cleanup.
        super.onDestroy();
        try {
            ToastManager toastManager = this.toastManager;
            if (toastManager != null) {
                try {
                    Toast currentToast = (Toast) toastManager.currentToast;
                    if (currentToast != null) {
                        currentToast.cancel();
                        toastManager.currentToast = null;
                    }
                    ((ConcurrentHashMap) toastManager.recentMessages).clear();
                    toastManager.shownCount = 0;
                } catch (Exception e) {
                }
            }
            TaskScheduler2 scheduler = this.taskScheduler;
            if (scheduler != null) {
                try {
                    ConcurrentHashMap pendingTasks = (ConcurrentHashMap) scheduler.pendingTasks;
                    try {
                        // Every pending runnable is removed from the handler before the map is
                        // cleared, so no debounced task fires after destruction.
                        for (Runnable runnable : (Collection<Runnable>) pendingTasks.values()) {
                            ((Handler) scheduler.handler).removeCallbacks(runnable);
                        }
                        pendingTasks.clear();
                    } catch (Exception e) {
                    }
                    ((ConcurrentHashMap) scheduler.lastRunTimes).clear();
                } catch (Exception e) {
                }
            }
            SyncTracker tracker = this.syncTracker;
            if (tracker != null) {
                try {
                    // Each tracked key is cancelled through the tracker itself, after which its
                    // timestamps and counter are reset to zero.
                    for (Object key : ((ConcurrentHashMap) tracker.pending).keySet()) {
                        tracker.cancel((String) key);
                    }
                } catch (Exception e) {
                }
                ((ConcurrentHashMap) tracker.lastRun).clear();
                ((AtomicInteger) tracker.count).set(0);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unposts the delayed status reset so it cannot run against the destroyed view's status
        // button.
        TeamActionRunnable runnable = this.statusResetTask;
        if (runnable != null) {
            this.handler.removeCallbacks(runnable);
            this.statusResetTask = null;
        }
    }

    /**
     * Width fills the parent and height wraps content; the top margin is 0 and the bottom margin
     * is i dp, so 12 gives 12dp in pixels.
     */
    public final LinearLayout.LayoutParams buildParams(int i) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(0, dpToPx(0.0f), 0, dpToPx(i));
        return layoutParams;
    }

    // Moves products without a team into the given team and merges duplicates; returns the number moved.
    public final int migrateUnassignedProducts(String teamId) {
        // A blank teamId returns 0 without reading any products.
        boolean empty = TextUtils.isEmpty(teamId);
        int migrated = 0;
        if (!empty) {
            List list = this.productStore.getAll();
            if (list != null && !list.isEmpty()) {
                LinkedHashMap map = new LinkedHashMap<>();
                HashSet set = new HashSet<>();
                // Products of other teams are skipped; products with no team are taken over by
                // this team, their objectId cleared and their version set to 0, and each of these
                // counts toward the return value.
                for (InventoryItem product : (List<InventoryItem>) list) {
                    if (product == null) {
                        continue;
                    }
                    String productTeamId = product.getTeamId();
                    if (!TextUtils.isEmpty(productTeamId) && !teamId.equals(productTeamId)) {
                        continue;
                    }
                    if (TextUtils.isEmpty(productTeamId)) {
                        product.setTeamId(teamId);
                        product.setObjectId(null);
                        product.setVersion(0L);
                        migrated++;
                    }
                    // Products with the same merge key are duplicates. The UNKEYED_ fallback makes
                    // the key unique per row id, so keyless products never merge with each other.
                    String key = ProductMerger.keyOf(product, teamId);
                    if (TextUtils.isEmpty(key)) {
                        key = "UNKEYED_" + product.getId();
                    }
                    InventoryItem existing = (InventoryItem) map.get(key);
                    if (existing == null) {
                        map.put(key, product);
                        continue;
                    }
                    // pickPreferred picks the survivor of the two. If it is the earlier product,
                    // the newer one's id goes into the removal set; otherwise the earlier one's id
                    // does and the survivor replaces it in the map. Example: ids 5 and 9 share a
                    // key and 9 wins, so the set holds 5 and the map keeps 9.
                    InventoryItem preferred = ProductMerger.pickPreferred(existing, product);
                    preferred.setTeamId(teamId);
                    if (preferred == existing) {
                        // Rows with id 0 have no database row, so they are never added to the
                        // removal set.
                        if (product.getId() > 0L) {
                            set.add(product.getId());
                        }
                        continue;
                    }
                    if (existing.getId() > 0L) {
                        set.add(existing.getId());
                    }
                    map.put(key, preferred);
                }
                BaseRoomDatabase database = AppDatabase.getInstance(getContext());
                // ProductMergeAction receives the removal set and the surviving products and
                // applies both inside one database transaction.
                ProductMergeAction action = new ProductMergeAction(this, set, map, teamId, (byte) 17);
                database.runInTransaction(new RunnableAdapter(action, (byte) 17));
            }
        }
        // The count covers only adopted unassigned products; merges do not change it.
        return migrated;
    }

    public final Team saveCreatedTeamLocally(String oldTeamId, String oldUserId, String cloudTeamId, String cloudUserId,
            String teamName, String inviteCode, String teamPassword, String adminPassword, String adminName) {
        // Returns null when getContext() is null or either cloud id is null or blank. Otherwise it returns
        // whatever CreateTeamLocalTask left in holder[0], which can itself be null.
        if (getContext() != null) {
            if (cloudTeamId != null && !cloudTeamId.trim().isEmpty()) {
                if (cloudUserId != null && !cloudUserId.trim().isEmpty()) {
                    // The invite code is the given code trimmed, otherwise the old team's stored
                    // code, otherwise the empty string when there is no old team or it is not
                    // found.
                    String resolvedInviteCode = inviteCode != null && !inviteCode.trim().isEmpty() ? inviteCode.trim()
                            : oldTeamId != null && !oldTeamId.trim().isEmpty() && this.teamDao.findById(oldTeamId) != null
                                    ? this.teamDao.findById(oldTeamId).getInviteCode() : "";
                    String resolvedAdminName;
                    if (adminName != null && !adminName.trim().isEmpty()) {
                        resolvedAdminName = adminName.trim();
                    } else {
                        // A blank admin name becomes a fixed role string.
                        resolvedAdminName = "\u7ba1\u7406\u5458";
                    }
                    // The one-slot array lets the transaction task hand back the saved Team, which
                    // is read after runInTransaction returns.
                    Team[] holder = new Team[1];
                    BaseRoomDatabase database = AppDatabase.getInstance(getContext());
                    CreateTeamLocalTask task = new CreateTeamLocalTask(this, cloudTeamId, oldTeamId, teamName,
                            resolvedInviteCode, cloudUserId, teamPassword, adminPassword, oldUserId, resolvedAdminName, holder);
                    database.runInTransaction(new RunnableAdapter(task, (byte) 17));
                    List list = this.productStore.getAll();
                    // Products of the previous team (or of the first other team found) move to the new cloud team.
                    String sourceTeamId = oldTeamId;
                    // Example: with no old team id, product team ids "", "A" and the cloud id "C",
                    // the loop picks "A"; then the products in "" and "A" both move to "C".
                    if ((oldTeamId == null || oldTeamId.trim().isEmpty()) && !list.isEmpty()) {
                        for (Object item : list) {
                            String productTeamId = ((InventoryItem) item).getTeamId();
                            if (productTeamId != null && !productTeamId.isEmpty() && !productTeamId.equals(cloudTeamId)) {
                                sourceTeamId = productTeamId;
                                break;
                            }
                        }
                    }
                    // A product moves when it has no team or belongs to the chosen source team;
                    // products of the new cloud team and of any other team stay as they are.
                    for (Object item : list) {
                        InventoryItem product = (InventoryItem) item;
                        String productTeamId = product.getTeamId();
                        boolean matches = productTeamId == null || productTeamId.isEmpty();
                        if (!matches && sourceTeamId != null && !sourceTeamId.trim().isEmpty()) {
                            matches = sourceTeamId.equals(productTeamId);
                        }
                        if (matches) {
                            product.setTeamId(cloudTeamId);
                            this.productStore.updateEntity(product);
                        }
                    }
                    // The fields and preferences switch to the cloud ids so later calls act on the
                    // new team; the role is a fixed string and is_admin is set to true.
                    this.userId = cloudUserId;
                    this.teamId = cloudTeamId;
                    PreferenceHelper.getPreferences(getContext()).edit().putString("user_id", cloudUserId)
                            .putString("user_name", resolvedAdminName).putString("current_team_id", cloudTeamId)
                            .putString("current_team_name", teamName)
                            .putString("current_user_role", "\u7ba1\u7406\u5458").putBoolean("is_admin", true).apply();
                    return holder[0];
                }
                TeamLog.warn("\u7f3a\u5c11\u4e91\u7aef\u7528\u6237ID");
                return null;
            }
            TeamLog.warn("\u7f3a\u5c11\u4e91\u7aef\u56e2\u961fID");
            return null;
        }
        TeamLog.error("\u4e0a\u4e0b\u6587\u4e0d\u53ef\u7528");
        return null;
    }

    /**
     * Debounces the refresh: any runnable still pending under "refresh_team_status" is unposted
     * before a new one is posted 500 ms later, so three calls within 500 ms lead to one refresh.
     */
    public final void scheduleTeamStatusRefresh() {
        TaskScheduler2 scheduler = this.taskScheduler;
        TeamActionRunnable task = new TeamActionRunnable(this, (byte) 3);
        Handler schedulerHandler = (Handler) scheduler.handler;
        ConcurrentHashMap pendingTasks = (ConcurrentHashMap) scheduler.pendingTasks;
        try {
            Runnable previous = (Runnable) pendingTasks.get("refresh_team_status");
            if (previous != null) {
                schedulerHandler.removeCallbacks(previous);
            }
            TeamStatusRefresher scheduled = new TeamStatusRefresher(scheduler, task, (byte) 0);
            pendingTasks.put("refresh_team_status", scheduled);
            schedulerHandler.postDelayed(scheduled, 500L);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The pause work (action code 11) runs off the main thread.
        runInBackground(new ActionRunnable(this, (byte) 11));
    }

    public final void runPendingCleanup(Runnable nextAction, CancelAction cancelAction, String reason) {
        // Order of checks: with no team or when getContext() is null, nextAction runs at once. With no
        // pending-cleanup flag, the server round is queried asynchronously. With the flag set but
        // no cutoff, the user picks in a dialog. With a cutoff, cleanup runs in the background.
        if (!TextUtils.isEmpty(this.teamId) && getContext() != null) {
            String currentTeamId = this.teamId;
            SharedPreferences prefs = PreferenceHelper.getPreferences(getContext());
            // Without the per-team pending-cleanup flag, the server is asked for the current
            // round, and ParseRoundCallback gets nextAction, the reason and cancelAction to decide
            // what follows.
            if (!prefs.getBoolean("product_batch_round_pending_cleanup_" + currentTeamId, false)) {
                if (getContext() == null) {
                    nextAction.run();
                    return;
                }
                ToastUtil.show(getContext(), getString(2131888302));
                ParseSyncManager instance = ParseSyncManager.getInstance(getContext());
                ParseRoundCallback roundCallback = new ParseRoundCallback(this, currentTeamId, nextAction, reason, cancelAction);
                if (currentTeamId != null && !currentTeamId.trim().isEmpty()) {
                    // The query runs on the sync manager's own executor, not through
                    // runInBackground.
                    instance.executor.execute(new TaskRunnable5(instance, currentTeamId, roundCallback, (byte) 2));
                    return;
                }
                roundCallback.onError(instance.context.getString(2131888171));
                return;
            }
            long cutoff = prefs.getLong(pendingCutoffKey(currentTeamId), 0L);
            // A cutoff of 0 or less means none is known. Both the positive and the neutral buttons
            // get nextAction, with codes 0 and 1; the negative button only closes the dialog.
            if (cutoff <= 0L) {
                AlertBuilder alertBuilder = new AlertBuilder(getContext());
                AlertParams params = (AlertParams) alertBuilder.params;
                params.title = getString(2131888452);
                params.message = getString(2131888451);
                alertBuilder.setPositiveButton(getString(2131888275), new DialogClickListener6(this, nextAction, (byte) 0));
                alertBuilder.setNeutralButton(getString(2131888582), new DialogClickListener6(this, nextAction, (byte) 1));
                alertBuilder.setNegativeButton(getString(2131887124), null);
                alertBuilder.show();
                return;
            }
            ToastUtil.show(getContext(), getString(2131888303));
            // With a known cutoff, the round is cleared in the background with mode 1, and
            // nextAction goes along with it.
            runInBackground(new ClearRoundTask(this, cutoff, nextAction, (byte) 1));
            return;
        }
        nextAction.run();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        // Request 501 leads to the web login scanner; a grant means the first result is 0,
        // PERMISSION_GRANTED. An empty result array counts as a denial and shows a message.
        if (i == 501) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                Context context = getContext();
                if (context != null) {
                    startActivity(new Intent(context, WebLoginScannerActivity.class));
                    return;
                }
            } else {
                Context context = getContext();
                if (context != null) {
                    ToastUtil.show(context, getString(2131888285));
                    return;
                }
            }
        } else if (i == 502) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                Context context = getContext();
                if (context != null) {
                    // The invite scanner is started with request 503, and its result is handled in
                    // onActivityResult.
                    startActivityForResult(new Intent(context, TeamInviteScannerActivity.class), 503);
                    return;
                }
            } else {
                Context context = getContext();
                if (context != null) {
                    ToastUtil.show(context, getString(2131888283));
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On resume: background action 12, the debounced status refresh, any pending
        // personal-cloud migration, and then the sync state.
        runInBackground(new ActionRunnable(this, (byte) 12));
        scheduleTeamStatusRefresh();
        if (getContext() != null) {
            SharedPreferences preferences = PreferenceHelper.getPreferences(getContext());
            String string = preferences.getString("personal_cloud_migration_pending_team", "");
            String string2 = preferences.getString("personal_cloud_migration_pending_user", "");
            // The migration runs only when both the pending team and the pending user are stored;
            // otherwise it is skipped.
            if (!TextUtils.isEmpty(string) && !TextUtils.isEmpty(string2)) {
                runInBackground(new TaskRunnable5(preferences, string, string2));
            }
        }

        ParseSyncManager syncManager = ParseSyncManager.getInstance(getContext());
        if (syncManager != null) {
            // The sync state is refreshed before isSyncing is read; an active sync shows state 4
            // with a sync message and returns.
            syncManager.refreshSyncState();
            if (syncManager.isSyncing) {
                updateStatus(4, getString(2131888568));
                return;
            }
        }
        // Only the busy or waiting states 3, 4 and 5 are reset to idle; states 6 to 8 keep their
        // own timers, and state 2 stays as it is.
        int current = this.currentStatus;
        if (current != 4 && current != 3 && current != 5) {
            return;
        }
        updateStatus(1, null);
    }

    /**
     * A null or empty value shows as the fixed unknown string.
     */
    public final String orUnknown(String str) {
        return TextUtils.isEmpty(str) ? getString(2131888511) : str;
    }

    public final void autoResetStatus(long delay) {
        // Does nothing unless isAdded() holds and the status button exists. An earlier reset is unposted
        // first, so only the latest delay applies.
        if (isAdded() && this.btnStatus != null) {
            TeamActionRunnable runnable = this.statusResetTask;
            if (runnable != null) {
                this.handler.removeCallbacks(runnable);
            }
            // Posts TeamActionRunnable code 6 after the delay and keeps it in statusResetTask, so
            // updateStatus and onDestroyView can unpost it.
            this.statusResetTask = new TeamActionRunnable(this, (byte) 6);
            this.handler.postDelayed(this.statusResetTask, delay);
        }
    }

    /**
     * The text is always set; its color is set only while getContext() is non-null, using one
     * color for success and another for failure.
     */
    public final void setStatusText(ServiceClient views, String text, boolean success) {
        ((TextView) views.statusView).setText(text);
        if (getContext() != null) {
            ((TextView) views.statusView).setTextColor(getContext().getColor(success ? 2131100830 : 2131100867));
        }
    }

    public final void updateStatus(int status, String str) {
        if (this.btnStatus == null) {
            return;
        }
        // Any pending auto-reset is unposted first, so an earlier timer cannot overwrite the new
        // state.
        this.currentStatus = status;
        TeamActionRunnable runnable = this.statusResetTask;
        if (runnable != null) {
            this.handler.removeCallbacks(runnable);
            this.statusResetTask = null;
        }
        boolean z = true;
        // States 2 to 5 disable the button and dim it to 70% alpha; every other state enables it
        // at full alpha.
        if (status != 2 && status != 3 && status != 4 && status != 5) {
            z = false;
        }
        this.btnStatus.setEnabled(!z);
        this.btnStatus.setAlpha(z ? 0.7f : 1.0f);
        CharSequence currentStatus;
        // State 1 uses the saved default label when it exists. Every other state, or state 1
        // without a default, maps through ExceptionFactory.statusIndex to a string, and an
        // unmapped index falls back to the default label or a fixed string.
        if (status != 1 || (currentStatus = this.defaultStatusText) == null) {
            switch (ExceptionFactory.statusIndex(status)) {
                case 1:
                    currentStatus = getString(2131888564);
                    break;
                case 2:
                    currentStatus = getString(2131888569);
                    break;
                case 3:
                    currentStatus = getString(2131888535);
                    break;
                case 4:
                    currentStatus = getString(2131888565);
                    break;
                case 5:
                    currentStatus = getString(2131888533);
                    break;
                case 6:
                    currentStatus = getString(2131888536);
                    break;
                case 7:
                    currentStatus = getString(2131888537);
                    break;
                default:
                    currentStatus = this.defaultStatusText;
                    if (currentStatus == null) {
                        currentStatus = getString(2131888530);
                    }
                    break;
            }
        }

        this.btnStatus.setText(currentStatus);
        if (this.lastSyncText != null) {
            // A non-empty detail string is shown as given; otherwise the line shows the last sync
            // time for the current team, or is hidden when there is none.
            if (!TextUtils.isEmpty(str)) {
                this.lastSyncText.setText(str);
                this.lastSyncText.setVisibility(0);
            } else {
                String ct = "";
                try {
                    if (getContext() != null && !TextUtils.isEmpty(this.teamId)) {
                        SyncTimeStore store = SyncTimeStore.getInstance(getContext());
                        String currentTeamId = this.teamId;
                        String lastSync;
                        try {
                            long time = store.lastSyncDao.getLastSyncVersion(currentTeamId);
                            // A stored value of 0 becomes a fixed marker, and the check below
                            // filters that marker out, so a team that never synced shows no line.
                            if (time == 0L) {
                                lastSync = "\u4ece\u672a\u540c\u6b65";
                            } else {
                                // The stored value is treated as epoch milliseconds and formatted
                                // with seconds in the default locale; a read failure gives a
                                // fallback string from the store's context.
                                lastSync = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                                        .format(new Date(time));
                            }
                        } catch (Exception e) {
                            lastSync = store.context.getString(2131888226);
                        }
                        if (!TextUtils.isEmpty(lastSync) && !"\u4ece\u672a\u540c\u6b65".equals(lastSync)) {
                            ct = String.format(getString(2131888388), lastSync);
                        }
                    }
                } catch (Exception e) {
                }
                if (!TextUtils.isEmpty(ct)) {
                    this.lastSyncText.setText(ct);
                    this.lastSyncText.setVisibility(0);
                } else {
                    this.lastSyncText.setVisibility(8);
                }
            }
        }

        // States 7, 8 and 6 return to idle after 6, 8 and 5 seconds; every other state has no
        // timer.
        if (status == 7) {
            autoResetStatus(6000L);
        } else if (status == 8) {
            autoResetStatus(8000L);
        } else if (status == 6) {
            autoResetStatus(5000L);
        }
    }

    public final void styleDialogButtons(AlertDialog2 dialog) {
        if (dialog == null) {
            return;
        }
        // -1 and -2 are the positive and negative buttons; either may be null, and each is styled
        // only if present.
        Button positive = dialog.getButton(-1);
        if (positive != null) {
            positive.setTextSize(16.0f);
            positive.setTypeface(positive.getTypeface(), 1);
            int color = getContext().getColor(2131099818);
            // The disabled color keeps the RGB and scales the alpha by 0.4, rounded: an opaque
            // color with alpha 255 becomes alpha 102.
            int disabledColor = Color.argb(Math.round(Color.alpha(color) * 0.4f), Color.red(color), Color.green(color),
                    Color.blue(color));
            GradientDrawable enabledBackground = new GradientDrawable();
            enabledBackground.setShape(0);
            enabledBackground.setColor(color);
            enabledBackground.setCornerRadius(dpToPx(20.0f));
            GradientDrawable disabledBackground = new GradientDrawable();
            disabledBackground.setShape(0);
            disabledBackground.setColor(disabledColor);
            disabledBackground.setCornerRadius(dpToPx(20.0f));
            StateListDrawable stateBackground = new StateListDrawable();
            // The enabled state comes first because an empty state set matches any state, so it
            // must be the last entry.
            stateBackground.addState(new int[]{android.R.attr.state_enabled}, enabledBackground);
            stateBackground.addState(new int[0], disabledBackground);
            positive.setBackground(stateBackground);
            WeakHashMap viewMap = ViewCompatState.views;
            // Clearing the tint list and mode keeps any theme tint from recoloring the state
            // backgrounds.
            positive.setBackgroundTintList(null);
            positive.setBackgroundTintList(null);
            positive.setBackgroundTintMode(null);
            int[] colors = {getContext().getColor(2131099720), getContext().getColor(2131099901)};
            int[][] states = {{android.R.attr.state_enabled}, new int[0]};
            positive.setTextColor(new ColorStateList(states, colors));
            positive.setPadding(dpToPx(16.0f), dpToPx(8.0f), dpToPx(16.0f), dpToPx(8.0f));
            // The cast needs button layout params that already exist, which holds because callers
            // run this after show().
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) positive.getLayoutParams();
            layoutParams.setMargins(dpToPx(8.0f), dpToPx(4.0f), dpToPx(8.0f), dpToPx(4.0f));
            positive.setLayoutParams(layoutParams);
        }
        Button negative = dialog.getButton(-2);
        if (negative != null) {
            negative.setTextColor(getContext().getColor(2131100866));
            negative.setTextSize(16.0f);
            GradientDrawable background = new GradientDrawable();
            background.setShape(0);
            background.setColor(getContext().getColor(2131099923));
            background.setStroke(dpToPx(1.0f), getContext().getColor(2131100709));
            background.setCornerRadius(dpToPx(20.0f));
            negative.setBackground(background);
            negative.setPadding(dpToPx(16.0f), dpToPx(8.0f), dpToPx(16.0f), dpToPx(8.0f));
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) negative.getLayoutParams();
            layoutParams.setMargins(dpToPx(8.0f), dpToPx(4.0f), dpToPx(8.0f), dpToPx(4.0f));
            negative.setLayoutParams(layoutParams);
        }
        // DialogButtonStyler is set as the show listener with both buttons; callers run this after
        // show(), so it takes effect on a later show.
        dialog.setOnShowListener(new DialogButtonStyler(this, positive, negative));
    }

    public final void showInviteDialog() {
        AlertBuilder alertBuilder = new AlertBuilder(getContext(), 2131951970);
        String title = getString(2131888386);
        ((AlertParams) alertBuilder.params).title = title;
        View inflate = LayoutInflater.from(getContext()).inflate(2131492998, null);
        alertBuilder.setView(inflate);
        alertBuilder.setNegativeButton(getString(2131887124), null);
        AlertDialog2 create = alertBuilder.create();
        // The close and copy views both get the dialog, through codes 1 and 2.
        View closeButton = inflate.findViewById(2131296971);
        View copyButton = inflate.findViewById(2131297525);
        closeButton.setOnClickListener(new QrDialogClickListener(this, create, (byte) 1));
        copyButton.setOnClickListener(new QrDialogClickListener(this, create, (byte) 2));
        DialogManager.prepare(create);
        // The dialog is tracked before it is shown, so dismissInviteDialog can close it from then
        // on.
        trackDialog(create);
        create.show();
        styleDialogButtons(create);
    }

    /** Keeps the dialog that dismissInviteDialog closes once its work is done. */
    public final void trackDialog(AlertDialog2 dialog) {
        this.trackedDialog = dialog;
    }

    public final void dismissInviteDialog() {
        // The field is cleared before dismiss, so a second call finds null and does nothing.
        AlertDialog2 dialog = this.trackedDialog;
        this.trackedDialog = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public final void showLeaveConfirm() {
        AlertBuilder alertBuilder = new AlertBuilder(getContext());
        String title = getString(2131888559);
        AlertParams params = (AlertParams) alertBuilder.params;
        params.title = title;
        params.message = getString(2131888522);
        // The confirm button runs ConfirmListener code 6; the negative button only closes.
        alertBuilder.setPositiveButton(getString(2131886909), new ConfirmListener(this, (byte) 6));
        alertBuilder.setNegativeButton(getString(2131887124), null);
        alertBuilder.show();
    }

    public final void showLoadingDialog(String str) {
        // Nothing is shown when the activity is gone or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            AlertBuilder builder = new AlertBuilder(getActivity());
            View inflate = LayoutInflater.from(getActivity()).inflate(2131492999, null);
            ((TextView) inflate.findViewById(2131297160)).setText(str);
            builder.setView(inflate);
            ((AlertParams) builder.params).cancelable = false;
            this.loadingDialog = builder.create();
            this.loadingDialog.show();
        }
    }

    public final void showMessage(String str) {
        try {
            Activity activity = getActivity();
            View view = getView();
            // Tries the fragment's view, then the activity's content view, then a toast; any exception
            // also ends in a toast.
            if (view == null && activity != null) {
                view = activity.findViewById(android.R.id.content);
            }
            if (view != null) {
                // -1 is Snackbar.LENGTH_SHORT; when the activity has the anchor view, the snackbar
                // appears above it.
                Snackbar snackbar = Snackbar.make(view, str, -1);
                if (activity != null) {
                    View anchor = activity.findViewById(2131296396);
                    if (anchor != null) {
                        snackbar.setAnchorView(anchor);
                    }
                }
                snackbar.show();
                return;
            }
            ToastUtil.show(getContext(), str);
        } catch (Exception e) {
            ToastUtil.show(getContext(), str);
        }
    }

    public final void showMessageOnUi(String str) {
        try {
            // The message is dropped silently when getActivity() is null.
            if (getActivity() != null) {
                // The message is delivered to the UI thread through TeamRunnable code 3.
                getActivity().runOnUiThread(new TeamRunnable(this, str, (byte) 3));
            }
        } catch (Exception e) {
        }
    }

    public final void showProgressDialog(String str) {
        // Skipped when getActivity() is null or the fragment is being removed.
        if (getActivity() != null && !isRemoving()) {
            AlertBuilder builder = new AlertBuilder(getContext(), 2131951970);
            View inflate = LayoutInflater.from(getContext()).inflate(2131493000, null);
            ProgressBar progressBar = (ProgressBar) inflate.findViewById(2131297161);
            TextView messageView = (TextView) inflate.findViewById(2131297160);
            TextView titleView = (TextView) inflate.findViewById(2131297162);
            if (titleView != null) {
                titleView.setText(getString(2131888563));
            }
            if (messageView != null) {
                messageView.setText(str);
            }
            if (progressBar != null) {
                progressBar.setIndeterminate(true);
            }
            builder.setView(inflate);
            ((AlertParams) builder.params).cancelable = true;
            builder.setNegativeButton(getString(2131887124), new ConfirmListener(this, (byte) 5));
            this.progressDialog = builder.create();
            this.progressDialog.setOnCancelListener(new SyncCancelListener(this));
            this.progressDialog.show();
        }
    }

    public final void showPendingRoundDialog(String str, int count, int uploadCount, long cutoff, Runnable runnable,
            CancelAction cancelAction) {
        View view = LayoutInflater.from(getContext()).inflate(2131493007, null);
        ((TextView) view.findViewById(2131296918)).setText(getString(2131888456));
        LinearLayout group = (LinearLayout) view.findViewById(2131297325);
        TextView summary = new TextView(getContext());
        // The summary line is formatted from count and the round text str.
        summary.setText(getString(2131888450, Integer.valueOf(count), str));
        summary.setTextColor(getContext().getColor(2131100867));
        summary.setTextSize(15.0f);
        summary.setPadding(0, 0, 0, dpToPx(12.0f));
        group.addView(summary);
        // Each row is an icon and a label; only the first label takes uploadCount.
        String[][] options = {{"\ud83d\udce4", getString(2131888455, uploadCount)}, {"\ud83d\udce6", getString(2131888454)},
                {"\u26a0\ufe0f", getString(2131888453)}};
        // The listeners are built before the dialog exists, so they get this holder and must read
        // holder[0] when clicked, after it is filled below.
        AlertDialog2[] dialogHolder = new AlertDialog2[1];
        // The bound of 3 must match the number of rows in options; each row passes its index (0 to
        // 2) to DialogClickListener4.
        for (int index = 0; index < 3; index++) {
            View item = LayoutInflater.from(getContext()).inflate(2131493042, group, false);
            TextView iconView = (TextView) item.findViewById(2131297321);
            TextView labelView = (TextView) item.findViewById(2131297323);
            iconView.setText(options[index][0]);
            labelView.setText(options[index][1]);
            item.setOnClickListener(new DialogClickListener4(this, dialogHolder, index, cancelAction, cutoff, runnable, count));
            group.addView(item);
        }
        AlertBuilder builder = new AlertBuilder(getContext(), 2131951970);
        builder.setView(view);
        builder.setNegativeButton(getString(2131887124), null);
        AlertDialog2 dialog = builder.create();
        // Filled after create and before show, so any click finds the dialog in place.
        dialogHolder[0] = dialog;
        DialogManager.prepare(dialog);
        dialog.show();
        styleDialogButtons(dialog);
    }

    public final void startNewBatchRound(long boundary) {
        showProgressDialog(getString(2131888523));
        // The round label formats the current time as yyyy-MM-dd HH:mm in the China locale.
        String label = getString(2131888274, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        String currentTeamId = this.teamId;
        String deviceId = deviceModelId();
        BatchRoundCallback callback = new BatchRoundCallback(this, boundary, (byte) 5);
        if (currentTeamId != null && !currentTeamId.trim().isEmpty()) {
            HashMap map = new HashMap<>();
            map.put("teamId", currentTeamId);
            // A blank device id becomes "android_app"; boundaryMs is sent only when the boundary
            // is positive.
            map.put("deviceId", deviceId.trim().isEmpty() ? "android_app" : deviceId);
            if (label != null && !label.trim().isEmpty()) {
                map.put("label", label);
            }
            if (boundary > 0L) {
                map.put("boundaryMs", boundary);
            }
            CloudUtils.callCloudFunction("startNewProductBatchRound", map, callback, 2131886852);
            return;
        }
        // With no team, the callback's error path runs directly with an app string, so results
        // reach the same callback as a server reply.
        callback.onError(CloudUtils.getAppString(2131886843));
    }

    public final void updateStatusFromMessage(String str) {
        String trim = str != null ? str.trim() : "";
        int i;
        // The first marker phrase wins and gives state 5; any of the other three phrases gives
        // state 4; anything else gives state 3, and an empty message is replaced by a fixed
        // string. A message holding both the first and the second phrase gives 5.
        if (trim.contains("自动重试")) {
            i = 5;
        } else if (!trim.contains("后台") && !trim.contains("处理中") && !trim.contains("等待")) {
            if (trim.length() == 0) {
                trim = getString(2131888571);
            }
            i = 3;
        } else {
            i = 4;
        }
        updateStatus(i, trim);
    }

    public final void updateSyncText(String str) {
        if (getActivity() != null) {
            // Only the loading dialog's message view changes, and only while that dialog is
            // showing and the activity exists.
            Dialog dialog = this.loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                TextView textView = (TextView) this.loadingDialog.findViewById(2131297160);
                if (textView != null) {
                    textView.setText(str);
                }
            }
        }
    }

    public final void processInviteResult(String memberId, String teamPassword, String adminPassword, String adminName,
            Map map) {
        // Nothing happens without a result map or a current team.
        if (map != null && !TextUtils.isEmpty(this.teamId)) {
            String name = getStringValue("teamName", map);
            String code = getStringValue("inviteCode", map);
            if (TextUtils.isEmpty(adminName)) {
                adminName = getStringValue("adminName", map);
            }
            Team team = this.teamDao.findById(this.teamId);
            if (team != null) {
                if (!TextUtils.isEmpty(name)) {
                    team.setName(name);
                }
                if (!TextUtils.isEmpty(code)) {
                    team.setInviteCode(code);
                }
                // A given password overwrites the stored one; a missing one is read back from the
                // team, so the credentials saved below still hold it. If the team row is missing,
                // the arguments stay as passed.
                if (!TextUtils.isEmpty(teamPassword)) {
                    team.setPassword(teamPassword);
                } else {
                    teamPassword = team.getPassword();
                }
                if (!TextUtils.isEmpty(adminPassword)) {
                    team.setAdminPassword(adminPassword);
                } else {
                    adminPassword = team.getAdminPassword();
                }
                this.teamDao.update(team);
            }
            if (!TextUtils.isEmpty(adminName)) {
                // Only a member whose role equals the fixed admin role string is renamed.
                TeamMember member = this.memberDao.findMember(memberId, this.teamId);
                if (member != null && "\u7ba1\u7406\u5458".equals(member.getRole())) {
                    member.setName(adminName);
                    this.memberDao.updateMember(member);
                }
            }
            if (getContext() != null) {
                SharedPreferences.Editor edit = PreferenceHelper.getPreferences(getContext()).edit();
                if (!TextUtils.isEmpty(name)) edit.putString("current_team_name", name);
                if (!TextUtils.isEmpty(adminName)) edit.putString("user_name", adminName);
                edit.apply();
            }
            // Credentials are saved only when the team name and the admin password are both known;
            // null passwords become empty strings and a blank admin name becomes the fixed role
            // string.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(adminPassword)) {
                ParseManager instance = ParseManager.getInstance();
                if (teamPassword == null) {
                    teamPassword = "";
                }
                if (TextUtils.isEmpty(adminName)) {
                    adminName = "\u7ba1\u7406\u5458";
                }
                if (adminPassword == null) {
                    adminPassword = "";
                }
                SessionManager sessionManager = instance.sessionManager;
                if (sessionManager != null) {
                    sessionManager.saveCredentials(name, teamPassword, adminName, adminPassword);
                }
            }
        }
    }

    public final void updateProgressText(String str) {
        Dialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            TextView textView = (TextView) this.progressDialog.findViewById(2131297160);
            if (textView != null) {
                textView.setText(str);
            }
        }
    }

    public final void validateCreateTeamForm(EditText teamNameField, EditText teamPasswordField, EditText adminNameField,
            EditText adminPasswordField, Button button) {
        if (button == null) {
            return;
        }
        String teamName = StringUtil.textOf(teamNameField);
        String teamPassword = StringUtil.textOf(teamPasswordField);
        String adminName = StringUtil.textOf(adminNameField);
        String adminPassword = StringUtil.textOf(adminPasswordField);
        boolean teamNameValid = isValidName(teamName);
        boolean teamPasswordValid = isValidPassword(teamPassword);
        boolean adminNameValid = isValidName(adminName);
        boolean adminPasswordValid = isValidPassword(adminPassword);
        // An error appears only on a non-empty invalid field, so an empty form shows no errors
        // while the button stays disabled: a team password "abc" shows an error, and "" shows
        // none.
        if (!teamName.isEmpty() && !teamNameValid) {
            teamNameField.setError(getString(2131888346));
        } else {
            teamNameField.setError(null);
        }
        if (!teamPassword.isEmpty() && !teamPasswordValid) {
            teamPasswordField.setError(getString(2131888519));
        } else {
            teamPasswordField.setError(null);
        }
        if (!adminName.isEmpty() && !adminNameValid) {
            adminNameField.setError(getString(2131888345));
        } else {
            adminNameField.setError(null);
        }
        if (!adminPassword.isEmpty() && !adminPasswordValid) {
            adminPasswordField.setError(getString(2131888494));
        } else {
            adminPasswordField.setError(null);
        }
        // All four fields must be valid to enable the button.
        button.setEnabled(teamNameValid && teamPasswordValid && adminNameValid && adminPasswordValid);
    }

    public final void updateDisplay(ServiceClient views, Map map) {
        TextView textView = (TextView) views.messageView;
        String text;
        // A null map shows text built from the current header views instead.
        if (map == null) {
            text = buildDefaultTeamInfo();
        } else {
            long creationDate = getLongValue("creationDate", map);
            // A creation date of 0 or below, which includes a missing one, shows a fixed string.
            String format = creationDate > 0L
                    ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(creationDate))
                    : getString(2131886911);
            boolean hasTeamPassword = false;
            if (map.get("hasTeamPassword") != null) {
                Object value = map.get("hasTeamPassword");
                // A Boolean is used as it is, anything else through Boolean.parseBoolean, so
                // "TRUE" gives true and "yes" gives false.
                hasTeamPassword = value instanceof Boolean ? ((Boolean) value).booleanValue()
                        : Boolean.parseBoolean(String.valueOf(value));
            }
            boolean hasAdminPassword = false;
            if (map.get("hasAdminPassword") != null) {
                Object value = map.get("hasAdminPassword");
                hasAdminPassword = value instanceof Boolean ? ((Boolean) value).booleanValue()
                        : Boolean.parseBoolean(String.valueOf(value));
            }
            text = getString(2131888506) + orUnknown(getStringValue("teamName", map)) + "\n"
                    + getString(2131888507) + orUnknown(getStringValue("teamId", map)) + "\n"
                    + getString(2131888504) + orUnknown(getStringValue("inviteCode", map)) + "\n"
                    + getString(2131888501) + orUnknown(getStringValue("adminName", map)) + "\n"
                    + getString(2131888505) + getLongValue("memberCount", map) + "\n"
                    + getString(2131888508) + (hasTeamPassword ? getString(2131888510) : getString(2131888511)) + "\n"
                    + getString(2131888502) + (hasAdminPassword ? getString(2131888510) : getString(2131888511)) + "\n"
                    + getString(2131888503) + format;
        }
        textView.setText(text);

        // getStringValue returns "" for a null map, so with no map the header views and user_name
        // stay as they are.
        String name = getStringValue("teamName", map);
        String code = getStringValue("inviteCode", map);
        String admin = getStringValue("adminName", map);

        if (!TextUtils.isEmpty(name)) this.tvTeamName.setText(name);
        if (!TextUtils.isEmpty(code)) this.tvInviteCode.setText(code);
        if (!TextUtils.isEmpty(admin) && getContext() != null) {
            SharedPreferences.Editor edit = PreferenceHelper.getPreferences(getContext()).edit();
            edit.putString("user_name", admin);
            edit.apply();
        }
    }

    public final void clearPendingRound(Runnable runnable, long cutoff) {
        // Without a team, or when getContext() is null, nothing happens and runnable never runs.
        if (!TextUtils.isEmpty(this.teamId) && getContext() != null) {
            // The progress dialog opens first, and the round is then cleared in the background
            // with mode 1 before runnable goes on.
            showProgressDialog(getString(2131888277));
            runInBackground(new ClearRoundTask(this, cutoff, runnable, (byte) 1));
        }
    }

    public final String buildDefaultTeamInfo() {
        TextView nameView = this.tvTeamName;
        String name = nameView != null ? nameView.getText().toString() : "";
        TextView codeView = this.tvInviteCode;
        String code = codeView != null ? codeView.getText().toString() : "";
        // The admin name comes from the stored user_name, and both password lines show one fixed
        // string because no server data is at hand.
        String admin = getContext() != null ? PreferenceHelper.getPreferences(getContext()).getString("user_name", "") : "";

        return getString(2131888506) + orUnknown(name) + "\n" +
                getString(2131888507) + orUnknown(this.teamId) + "\n" +
                getString(2131888504) + orUnknown(code) + "\n" +
                getString(2131888501) + orUnknown(admin) + "\n" +
                getString(2131888508) + getString(2131888509) + "\n" +
                getString(2131888502) + getString(2131888509);
    }

    public final void loadMembers() {
        // TeamActionRunnable code 7 loads the members off the main thread.
        runInBackground(new TeamActionRunnable(this, (byte) 7));
    }

    /** Saves the member's new nickname on the server, then in the local row; runs off the main thread. */
    public final void setMemberNickname(String userId, String nickname) {
        try {
            // A member missing for this team gives a failure message and no upload.
            TeamMember member = this.memberDao.findEntityByKeys(userId, this.teamId);
            if (member == null) {
                showMessageOnUi(getString(R.string.team_nickname_update_failed, getString(R.string.common_operation_failed)));
                return;
            }
            member.setName(nickname);
            // The upload happens before the local update, so if the upload throws, the local row
            // keeps its old name and the exception text is shown.
            ParseManager.getInstance().uploadMemberWithRetry(member);
            this.memberDao.update(member);
            // When the renamed member is the current user, user_name in the preferences is updated
            // as well.
            if (TextUtils.equals(userId, this.userId) && getContext() != null) {
                PreferenceHelper.getPreferences(getContext()).edit().putString("user_name", nickname).apply();
            }
            showMessageOnUi(getString(R.string.team_nickname_updated, nickname));
        } catch (Exception e) {
            showMessageOnUi(getString(R.string.team_nickname_update_failed,
                    e.getMessage() != null ? e.getMessage() : getString(R.string.common_operation_failed)));
        }
    }

    // Removes every local trace of the team: sync state, session, products, queues, members and preferences.
    public final void clearLocalTeamData(String teamId) {
        // Each cleanup step has its own try block, so one failing step does not stop the later
        // ones.
        try {
            SyncTimeStore.getInstance(getContext()).clear();
            ParseSyncManager.getInstance(getContext()).reset();
        } catch (Exception e) {
        }
        try {
            ParseUser.logOut();
        } catch (Exception e) {
        }
        try {
            // Product rows for the team are removed through CountTask code 11 in a database
            // transaction call.
            DbTransactions.execute((AppDatabase_Impl) this.productStore.source, false, true,
                    new CountTask(teamId, (byte) 11));
        } catch (Exception e) {
        }
        try {
            OfflineOperationQueue queue = OfflineOperationQueue.getInstance(getContext());
            // Queued offline operations are dropped only for a non-blank team id; the chunk upload
            // store is reset in either case.
            if (teamId != null && !teamId.trim().isEmpty()) {
                queue.queueExecutor.execute(new OfflineOperationTask2(queue, teamId, (byte) 2));
            }
            ChunkUploadStore uploadStore = ChunkUploadStore.getInstance(getContext());
            uploadStore.executor.execute(new UploadStoreTask(uploadStore, (byte) 3));
        } catch (Exception e) {
        }
        try {
            Context context = getContext();
            context.getApplicationContext();
            SharedPreferences sharedPreferences = context.getSharedPreferences("kafka_sync_state", 0);
            AppDatabase.getInstance(context).productDao();
            Executors.newSingleThreadExecutor();
            // Removes this team's last_sync_version_ key from the kafka_sync_state preferences.
            sharedPreferences.edit().remove("last_sync_version_" + teamId).apply();
        } catch (Exception e) {
        }
        try {
            MemberHost changeLogDao = AppDatabase.getInstance(getContext()).teamDao();
            // Records of type "TEAM" for this team are looked up, and their codes are passed to
            // replaceMembers and then refreshMembers.
            List list = (List) DbTransactions.execute((BaseRoomDatabase) changeLogDao.database, true, false,
                    new RetailReportQuery((byte) 0, "TEAM", teamId));
            if (list != null && !list.isEmpty()) {
                ArrayList ids = new ArrayList<>();
                for (SyncRecord entry : (List<SyncRecord>) list) {
                    ids.add(entry.code);
                }
                changeLogDao.replaceMembers(ids);
                changeLogDao.refreshMembers(ids);
            }
        } catch (Exception e) {
        }
        try {
            // Member rows go first, then the team row if it exists.
            this.memberDao.deleteAllForTeam(teamId);
            Team team = this.teamDao.findById(teamId);
            if (team != null) {
                this.teamDao.delete(team);
            }
        } catch (Exception e) {
        }
        // teamId is cleared even if earlier steps failed, so the fragment no longer treats itself
        // as being in a team.
        this.teamId = null;
        try {
            // The team keys are removed from the helper's preferences and from the package's
            // default preferences file.
            PreferenceHelper.getPreferences(getContext()).edit().remove("current_team_id").remove("current_team_name")
                    .remove("current_user_role").remove("is_admin").remove("user_name").apply();
            Context context = getContext();
            if (context != null) {
                context.getSharedPreferences(context.getPackageName() + "_preferences", 0).edit()
                        .remove("current_team_id").remove("user_name").apply();
            }
        } catch (Exception e) {
        }
    }

    public final void clearPendingCleanup(String teamId) {
        if (getContext() != null && !TextUtils.isEmpty(teamId)) {
            // The flag is set to false and the cutoff removed, so the next runPendingCleanup
            // queries the server again.
            PreferenceHelper.getPreferences(getContext()).edit()
                    .putBoolean("product_batch_round_pending_cleanup_" + teamId, false)
                    .remove(pendingCutoffKey(teamId)).apply();
        }
    }

    public final void showRoundCleanupConfirm(Runnable runnable, int count) {
        // A positive count adds a formatted count phrase to the message; 0 or less adds nothing.
        String countText = count > 0 ? getString(2131888316, Integer.valueOf(count)) : "";
        AlertBuilder alertBuilder = new AlertBuilder(getContext());
        AlertParams params = (AlertParams) alertBuilder.params;
        params.title = getString(2131888313);
        params.message = getString(2131888312, countText);
        // Confirming runs DialogClickListener6 code 2 with runnable; cancelling only closes.
        alertBuilder.setPositiveButton(getString(2131888581), new DialogClickListener6(this, runnable, (byte) 2));
        alertBuilder.setNegativeButton(getString(2131887124), null);
        alertBuilder.show();
    }

    public final void limitScrollHeight(View view, int count) {
        // Up to four items leave the height as it is; more cap the scroll view at 55% of the
        // screen height, so 2000 px gives 1100 px.
        if (count > 4) {
            View scrollView = (ScrollView) view.findViewById(2131297326);
            if (scrollView != null) {
                int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.55f);
                ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                layoutParams.height = height;
                scrollView.setLayoutParams(layoutParams);
            }
        }
    }

    public final boolean handleRemovedTeam(String str) {
        // Returns true whenever the team is reported removed, even when getActivity() is null and no UI
        // follow-up is posted; an exception counts as not removed.
        try {
            if (ParseManager.getInstance().checkTeamRemoved(str)) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new TeamActionRunnable(this, (byte) 10));
                }
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public final EditText createInput(Context context, String hint, boolean password) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        editText.setSingleLine(true);
        editText.setTextSize(15.0f);
        editText.setTextColor(context.getColor(2131100866));
        editText.setHintTextColor(context.getColor(2131100867));
        editText.setPadding(dpToPx(12.0f), dpToPx(8.0f), dpToPx(12.0f), dpToPx(8.0f));
        editText.setBackgroundResource(2131231298);
        // 129 is TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD (1 | 128), which masks the
        // input; 1 is plain text.
        editText.setInputType(password ? 129 : 1);
        return editText;
    }

    // Returns null on success, otherwise an error message.
    public final String createTeamOnServer(String teamName, String inviteCode, String teamPassword, String adminPassword,
            String adminName) {
        try {
            // userId is read before saveCreatedTeamLocally overwrites it, so the old id still
            // reaches the local save.
            String previousUserId = this.userId;
            ParseManager.CreateTeamResult result = ParseManager.getInstance().createTeam(teamName, teamPassword,
                    adminName, adminPassword, inviteCode);
            if (!result.success) {
                String error = result.error;
                Log.e("TeamFragment", "createTeamOnServer: \u4e91\u7aef\u521b\u5efa\u5931\u8d25: " + error);
                if (error != null && !error.trim().isEmpty()) {
                    return error;
                }
                // A failure with no server message returns a fixed string.
                return getString(2131888321);
            }
            String previousTeamId = this.teamId;
            String cloudTeamId = result.teamId;
            String cloudUserId = result.userId;
            String cloudInviteCode = result.inviteCode;
            Team team = saveCreatedTeamLocally(previousTeamId, previousUserId, cloudTeamId, cloudUserId, teamName,
                    cloudInviteCode != null ? cloudInviteCode : inviteCode, teamPassword, adminPassword, adminName);
            if (team == null) {
                Log.e("TeamFragment",
                        "createTeamOnServer: \u672c\u5730\u4fdd\u5b58\u56e2\u961f\u72b6\u6001\u5931\u8d25");
                return getString(2131888395);
            }
            SessionManager sessionManager = ParseManager.getInstance().sessionManager;
            if (sessionManager != null) {
                sessionManager.saveCredentials(teamName, teamPassword, adminName, adminPassword);
            }
            // By now this.userId holds the cloud user id set by saveCreatedTeamLocally. A failed
            // temporary session is only logged and still counts as success.
            if (!ParseManager.getInstance().startTemporarySession(team.getTeamId(), this.userId)) {
                Log.w("TeamFragment",
                        "createTeamOnServer: \u56e2\u961f\u5df2\u521b\u5efa\uff0c\u4f46\u4e34\u65f6\u4f1a\u8bdd\u5efa\u7acb\u5931\u8d25\uff08\u4e0d\u5f71\u54cd\u5efa\u56e2\u7ed3\u679c\uff09");
            }
            return null;
        } catch (Exception e) {
            Log.e("TeamFragment", "createTeamOnServer: \u521b\u5efa\u56e2\u961f\u5f02\u5e38: " + e.getMessage(), e);
            String message = e.getMessage();
            // An exception with a blank message gives a fixed string.
            return message == null || message.trim().isEmpty() ? getString(2131888320) : message;
        }
    }

    public final void dismissProgress() {
        if (getActivity() != null) {
            Dialog dialog = this.loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                // The dismiss is posted to the UI thread, so this can be called from a background
                // thread; progressDialog is not affected.
                getActivity().runOnUiThread(dialog::dismiss);
            }
        }
    }

    public final void dismissProgressDialog() {
        Dialog dialog = this.progressDialog;
        // The reference is cleared only when the dialog was showing.
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    public final int dpToPx(float f) {
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 1.5, 15dp gives
        // 22.5 + 0.5 = 23.
        return (int) (f * getResources().getDisplayMetrics().density + 0.5f);
    }

    // Loads the stored user id, falling back to the provider and finally to a generated temporary id.
    public final void ensureUserId() {
        try {
            SharedPreferences preferences = PreferenceHelper.getPreferences(getContext());
            String string = preferences.getString("user_id", null);
            if (string != null && !string.isEmpty()) {
                this.userId = string;
                return;
            }
            // An id from the provider is used as it is and is not written to the preferences, so
            // later calls ask the provider again.
            String providedId = this.userIdProvider.getUserId();
            if (providedId != null) {
                this.userId = providedId;
                return;
            }
            // The generated id joins the current time with a hex number from 0 to 65535, for
            // example a draw of 0.5 gives "8000", and it is stored so later calls reuse it.
            this.userId = "temp_user_" + System.currentTimeMillis() + "_"
                    + Integer.toHexString((int) (Math.random() * 65536.0));
            preferences.edit().putString("user_id", this.userId).apply();
        } catch (Exception e) {
            SharedPreferences preferences = PreferenceHelper.getPreferences(getContext());
            // After any exception, the stored id is tried again, and a new temporary id is made
            // and stored only when none exists.
            if ((this.userId = preferences.getString("user_id", null)) == null) {
                this.userId = "temp_user_" + System.currentTimeMillis() + "_"
                        + Integer.toHexString((int) (Math.random() * 65536.0));
                preferences.edit().putString("user_id", this.userId).apply();
            }
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request 503 with RESULT_OK (-1) and a result intent is handled.
        if (i == 503 && i2 == -1 && intent != null) {
            if ("member".equals(intent.getStringExtra("scanType"))) {
                String stringExtra = intent.getStringExtra("memberIdentityToken");
                if (stringExtra == null || stringExtra.trim().isEmpty()) {
                    // A blank member token shows a fixed error message.
                    showMessage(getString(2131888490));
                    return;
                }
                String str = stringExtra.trim();
                // Work starts only when getActivity() is non-null and isAdded() holds; otherwise the scanned token
                // is dropped without a message.
                if (getActivity() != null && isAdded()) {
                    showLoadingDialog(getString(2131888353));
                    // TeamRunnable code 6 processes the member token and code 1 the invite token,
                    // both in the background after a loading dialog opens.
                    runInBackground(new TeamRunnable(this, str, (byte) 6));
                }
            } else {
                String stringExtra2 = intent.getStringExtra("inviteToken");
                if (stringExtra2 != null && !stringExtra2.trim().isEmpty()) {
                    String str2 = stringExtra2.trim();
                    if (getActivity() != null && isAdded()) {
                        showLoadingDialog(getString(2131888449));
                        runInBackground(new TeamRunnable(this, str2, (byte) 1));
                    }
                } else {
                    showMessage(getString(2131888490));
                }
            }
        }
    }

    public final void validateInputs(EditText name, EditText code, EditText nickname, EditText email, Button button) {
        if (button != null) {
            // The email field is not read; the other three are passed as trimmed text.
            button.setEnabled(canSubmit(CommonUtils.getTrimmedText(name), CommonUtils.getTrimmedText(code), CommonUtils.getTrimmedText(nickname)));
        }
    }

    public final boolean canSubmit(String teamName, String inviteCode, String nickname) {
        // A team name counts as present when given or cached. An invite code counts as present
        // when given, cached, or when a team name is cached (an invite scan fills both).
        boolean hasTeamName = !(TextUtils.isEmpty(teamName) && TextUtils.isEmpty(this.teamNameCache));
        boolean hasInviteCode = !(TextUtils.isEmpty(inviteCode) && TextUtils.isEmpty(this.inviteCodeCache)
                && TextUtils.isEmpty(this.teamNameCache));
        // isValidName throws on a null nickname.
        return hasTeamName && hasInviteCode && isValidName(nickname);
    }
}
