/*
 * Serves three unrelated roles over four untyped public fields. It is a reflective fragment store
 * that tracks added fragments and per-id fragment state managers. It is a callback that renders a
 * product lookup result into an ItemFragment. It is also a set of inventory database calls run
 * through DbTransactions. Each method casts the fields to the type its role needs, so source is an
 * ArrayList, a String code or an AppDatabase_Impl, and an instance works only with the methods
 * that match how it was filled. Fragment internals such as mWho and mAdded are reached through the
 * read, write and invoke helpers at the end.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixmetec.hxhapp.AppDatabase_Impl;

import com.google.android.material.button.MaterialButton;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.apache.commons.lang3.reflect.MethodUtils;

public final class FragmentStore implements ActionListener {
    /**
     * The added-fragment list for the fragment methods, the scanned code for onSuccess, or the
     * database for the entity methods.
     */
    public Object source;
    /**
     * HashMap from fragment id to state manager for the fragment-store methods, or the expiry
     * String shown by onSuccess.
     */
    public Object fragmentMap;
    /**
     * Activity that onError uses to show the error toast.
     */
    public Object callback;
    /**
     * The ItemFragment for the lookup callbacks, or the object that receives addRetainedFragment
     * and removeRetainedFragment calls.
     */
    public Object host;

    public FragmentStore(Object source, Object fragmentMap, Object callback, Object host) {
        this.source = source;
        this.fragmentMap = fragmentMap;
        this.callback = callback;
        this.host = host;
    }

    // Derives a 256-bit key with PBKDF2, salted with the SHA-256 digest of the input.
    public static byte[] deriveKey(String password) {
        // Null or empty input yields null, and so does a missing algorithm or a rejected key spec,
        // after logging.
        if (password != null && !password.isEmpty()) {
            try {
                SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
                // The salt is a digest of the password itself, so the same password always
                // produces the same 32-byte key after 120000 iterations.
                byte[] salt = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
                PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 120000, 256);
                byte[] key = factory.generateSecret(spec).getEncoded();
                // Clears the password characters held by the spec once the key has been produced.
                spec.clearPassword();
                return key;
            } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
                Log.e("WiFiHotspotManager", "PBKDF2 密钥派生失败", e);
            }
        }
        return null;
    }

    public void addFragment(androidx.fragment.app.Fragment fragment) {
        // The duplicate check runs before the lock is taken, and only the add itself is
        // synchronized on the list. A fragment that is already present makes the method throw
        // instead of being added twice.
        if (!((ArrayList) this.source).contains(fragment)) {
            ArrayList added = (ArrayList) this.source;
            synchronized (added) {
                ((ArrayList) this.source).add(fragment);
            }

            // Marks the fragment as added through its private mAdded field once it is in the list.
            write(fragment, "mAdded", true);
            return;
        }

        throw new IllegalStateException("Fragment already added: " + fragment);
    }

    @Override
    public void onSuccess(Map result) {
        // The loading flag is cleared first. The button is restored and the content rebuilt only
        // while the fragment is still active.
        ItemFragment fragment = (ItemFragment) this.host;
        fragment.loading = false;
        if (fragment.isActive()) {
            fragment.actionButton.setEnabled(true);
            fragment.actionButton.setText(2131886949);
            String code = (String) this.source;
            String expiry = (String) this.fragmentMap;
            Context context = fragment.getContext();
            // Without a context no views can be built, so the result is dropped after the button
            // has been restored.
            if (context == null) {
                return;
            }

            // Old content is removed before two cards are added: a status card for the code and a
            // card listing its print tokens.
            fragment.contentContainer.removeAllViews();
            String productName = BarcodeRules.getString(result, "productName", "");
            Map stateInfo = BarcodeRules.asMap(result.get("state"));
            boolean disabled = BarcodeRules.getBoolean("disabled", stateInfo, false);
            String reason = BarcodeRules.getString(stateInfo, "reason", "");
            String updatedAt = BarcodeRules.formatDate(BarcodeRules.getString(stateInfo, "updatedAt", ""));
            String updatedBy = BarcodeRules.getString(stateInfo, "updatedBy", "");
            Map printed = BarcodeRules.asMap(result.get("printed"));
            int printCount = BarcodeRules.getInt(printed, "count", 0);
            String lastPrintedAt = BarcodeRules.formatDate(BarcodeRules.getString(printed, "lastPrintedAt", ""));
            List tokens = BarcodeRules.asList(printed.get("tokens"));
            ViewGroup card = ViewFactory.createCard(context);
            ViewGroup column = ViewFactory.createColumn(context);
            LinearLayout header = new LinearLayout(context);
            // Orientation 0 is horizontal and gravity 16 centers children vertically, so the title
            // and badge sit on one line.
            header.setOrientation(0);
            header.setGravity(16);
            TextView titleView = new TextView(context);
            // Falls back to the scanned code when the result carries no product name.
            titleView.setText(productName.isEmpty() ? code : productName);
            titleView.setTextColor(context.getColor(2131100866));
            // Size unit 2 is scaled pixels, and typeface style 1 on the next line is bold.
            titleView.setTextSize(2, 15f);
            titleView.setTypeface(titleView.getTypeface(), 1);
            // A width of 0 with weight 1 lets the title take all the space the badge leaves.
            header.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1f));
            // The badge text and both colours switch on the disabled state, as do the button label
            // and tint below.
            header.addView(ViewFactory.createBadgeView(context, fragment.getString(disabled ? 2131886942 : 2131886943),
                    disabled ? 2131099844 : 2131100849, disabled ? 2131099907 : 2131099909));
            column.addView(header);
            column.addView(ViewFactory.createCaptionView(context, code + " · 到期 " + expiry));
            column.addView(ViewFactory.createCaptionView(context, fragment.getString(2131886939, Integer.valueOf(printCount), lastPrintedAt)));
            // A disabled code gets an extra line with its reason, or "—" when none is given. The
            // updater follows only if present, and the formatted update time comes last.
            if (disabled) {
                column.addView(ViewFactory.createCaptionView(context, "原因：" + (reason.isEmpty() ? "—" : reason)
                        + (updatedBy.isEmpty() ? "" : " · ".concat(updatedBy)) + " · " + updatedAt));
            }

            MaterialButton button = new MaterialButton(context);
            button.setText(disabled ? 2131886934 : 2131886932);
            button.setBackgroundTintList(PermissionRequester.getTintList(context, disabled ? 2131099681 : 2131099710));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            params.topMargin = ViewFactory.dpToPx(context, 10);
            button.setLayoutParams(params);
            // The listener receives the current disabled flag together with the code, expiry and
            // context, so its action can depend on the state shown.
            button.setOnClickListener(new ActionClickListener3(fragment, disabled, code, expiry, context));
            column.addView(button);
            card.addView(column);
            fragment.contentContainer.addView(card);
            ViewGroup tokenCard = ViewFactory.createCard(context);
            ViewGroup tokenColumn = ViewFactory.createColumn(context);
            tokenColumn.addView(ViewFactory.createTitleView(context, fragment.getString(2131886945, Integer.valueOf(tokens.size()))));
            // An empty token list shows a single caption under the title that reports the count.
            if (tokens.isEmpty()) {
                tokenColumn.addView(ViewFactory.createCaptionView(context, fragment.getString(2131886944)));
            } else {
                for (int i = 0; i < tokens.size(); i++) {
                    // Dividers go only between token rows, never before the first one.
                    if (i > 0) {
                        tokenColumn.addView(ViewFactory.createDivider(context));
                    }

                    Map tokenInfo = (Map) tokens.get(i);
                    String token = BarcodeRules.getString(tokenInfo, "token", "");
                    boolean active = BarcodeRules.getBoolean("active", tokenInfo, false);
                    String createdAt = BarcodeRules.formatDate(BarcodeRules.getString(tokenInfo, "createdAt", ""));
                    LinearLayout row = new LinearLayout(context);
                    row.setOrientation(0);
                    row.setGravity(16);
                    TextView tokenView = new TextView(context);
                    // Long tokens are shortened to their first 12 and last 6 characters.
                    String shortToken = "";
                    if (token != null) {
                        shortToken = token.trim();
                        // Only trimmed tokens longer than 20 characters are cut. A 30-character
                        // token becomes 12 + 1 + 6 = 19 characters, while a 20-character token
                        // stays whole.
                        if (shortToken.length() > 20) {
                            shortToken = shortToken.substring(0, 12) + "…" + shortToken.substring(shortToken.length() - 6);
                        }
                    }

                    tokenView.setText(shortToken);
                    tokenView.setTextColor(context.getColor(2131100866));
                    tokenView.setTextSize(2, 12f);
                    tokenView.setTypeface(Typeface.MONOSPACE);
                    row.addView(tokenView, new LinearLayout.LayoutParams(0, -2, 1f));
                    row.addView(ViewFactory.createBadgeView(context, fragment.getString(active ? 2131887088 : 2131887090),
                            active ? 2131100849 : 2131099844, active ? 2131099909 : 2131099907));
                    tokenColumn.addView(row);
                    tokenColumn.addView(ViewFactory.createCaptionView(context, createdAt));
                    ViewGroup actions = ViewFactory.createRow(context);
                    // Active tokens get two actions and inactive tokens get one. The
                    // ItemClickListener uses differ only by their kind byte.
                    if (active) {
                        actions.addView(ItemFragment.createActionButton(context, fragment.getString(2131887089), new ClickHandler3(fragment, context, token, code, expiry, (byte) 0)));
                        actions.addView(ItemFragment.createActionButton(context, fragment.getString(2131887092), new ItemClickListener(fragment, token, code, expiry, (byte) 0)));
                    } else {
                        actions.addView(ItemFragment.createActionButton(context, fragment.getString(2131887095), new ItemClickListener(fragment, token, code, expiry, (byte) 1)));
                    }

                    tokenColumn.addView(actions);
                }
            }

            tokenCard.addView(tokenColumn);
            fragment.contentContainer.addView(tokenCard);
        }
    }

    /**
     * Writes call DbTransactions.run with the flags false and true, and reads use true and false.
     * The task object and its kind byte choose the statement.
     */
    public void deleteById(long id) {
        DbTransactions.run((AppDatabase_Impl) this.source, false, true, new DatabaseQuery(id, (byte) 2));
    }

    public void deleteEntity(InventoryItem item) {
        DbTransactions.run((AppDatabase_Impl) this.source, false, true, new ProductInsertTask(this, item, (byte) 0));
    }

    public androidx.fragment.app.Fragment findFragment(String who) {
        // Ids cleared by removeFragmentState stay in the map with a null value, so they return
        // null here just like unknown ids.
        Object stateManager = ((HashMap) this.fragmentMap).get(who);
        if (stateManager != null) {
            return fragmentOf(stateManager);
        }

        return null;
    }

    public androidx.fragment.app.Fragment findFragmentDeep(String who) {
        // For each live state manager, the fragment's own mWho is checked first, and then its
        // child manager's store is asked by reflection. The first non-null match in HashMap
        // iteration order is returned.
        Iterator iterator = ((HashMap) this.fragmentMap).values().iterator();
        while (iterator.hasNext()) {
            Object stateManager = iterator.next();
            if (stateManager != null) {
                androidx.fragment.app.Fragment fragment = fragmentOf(stateManager);
                if (!who.equals(read(fragment, "mWho"))) {
                    fragment = (androidx.fragment.app.Fragment) invoke(read(fragment.getChildFragmentManager(), "mFragmentStore"), "findFragmentByWho", who);
                }

                if (fragment != null) {
                    return fragment;
                }
            }
        }

        return null;
    }

    /**
     * Returns the state managers themselves and skips slots that were cleared to null.
     */
    public ArrayList getActiveFragments() {
        ArrayList list = new ArrayList();
        Iterator iterator = ((HashMap) this.fragmentMap).values().iterator();
        while (iterator.hasNext()) {
            Object stateManager = iterator.next();
            if (stateManager != null) {
                list.add(stateManager);
            }
        }

        return list;
    }

    /**
     * Unlike getActiveFragments, keeps one entry per map slot, with null for cleared slots, so the
     * list size equals the map size.
     */
    public ArrayList getFragmentStates() {
        ArrayList list = new ArrayList();
        Iterator iterator = ((HashMap) this.fragmentMap).values().iterator();
        while (iterator.hasNext()) {
            Object stateManager = iterator.next();
            if (stateManager != null) {
                list.add(fragmentOf(stateManager));
            } else {
                list.add(null);
            }
        }

        return list;
    }

    public List getAllEntities() {
        // Uses a different BatchQueryTask kind from getAllEntries and getAllDeleted, and the cast
        // requires the task to return a List.
        return (List) DbTransactions.run((AppDatabase_Impl) this.source, true, false, new BatchQueryTask((byte) 17));
    }

    public List getAllEntries() {
        return (List) DbTransactions.run((AppDatabase_Impl) this.source, true, false, new BatchQueryTask((byte) 27));
    }

    /**
     * This method and each list method after it, up to queryAllLegacy, return exactly what
     * getAllEntries returns.
     */
    public List findActiveBatches() {
        return getAllEntries();
    }

    public List getAllFinalProducts() {
        return getAllEntries();
    }

    public List getAllItems() {
        return getAllEntries();
    }

    public List findAllBatches() {
        return getAllEntries();
    }

    public List getAll() {
        return getAllEntries();
    }

    public List queryAll() {
        return getAllEntries();
    }

    public List queryAllLegacy() {
        return getAllEntries();
    }

    public List getAllDeleted() {
        return (List) DbTransactions.run((AppDatabase_Impl) this.source, true, false, new BatchQueryTask((byte) 19));
    }

    public List getAllPending() {
        // The only list read that is built from a QuerySpec rather than a BatchQueryTask.
        return (List) DbTransactions.run((AppDatabase_Impl) this.source, true, false, new QuerySpec((byte) 1));
    }

    public List getAddedFragments() {
        // An empty list returns the shared immutable empty list. Otherwise a copy is taken under
        // the list's lock, so callers can iterate it while others add.
        if (((ArrayList) this.source).isEmpty()) {
            return Collections.emptyList();
        }

        ArrayList added = (ArrayList) this.source;
        synchronized (added) {
            return new ArrayList((ArrayList) this.source);
        }
    }

    public InventoryItem getById(long id) {
        return (InventoryItem) DbTransactions.run((AppDatabase_Impl) this.source, true, false, new DatabaseQuery(id, (byte) 3));
    }

    public long insertEntity(InventoryItem item) {
        // Unboxes the task's Long result, so a null result would throw NullPointerException.
        return (Long) DbTransactions.run((AppDatabase_Impl) this.source, false, true, new ProductInsertTask(this, item, (byte) 1));
    }

    @Override
    public void onError(String error) {
        // Like onSuccess, clears loading even for an inactive fragment, but touches the button and
        // shows the toast only while the fragment is active.
        ItemFragment fragment = (ItemFragment) this.host;
        fragment.loading = false;
        if (!fragment.isActive()) {
            return;
        }

        fragment.actionButton.setEnabled(true);
        fragment.actionButton.setText(2131886949);
        ToastUtil.showError((FragmentActivity) this.callback, error);
    }

    public void addFragmentState(Object stateManager) {
        // The fragment's mWho is the map key. An existing non-null entry means the state is
        // already tracked and the call returns early, while a null slot left by removal is filled
        // again.
        androidx.fragment.app.Fragment fragment = fragmentOf(stateManager);
        String who = (String) read(fragment, "mWho");
        if (((HashMap) this.fragmentMap).get(who) != null) {
            return;
        }

        ((HashMap) this.fragmentMap).put(who, stateManager);
        // A retain-instance change made while detached is applied to the host now, adding or
        // removing the fragment to match its current setting. The flag is then reset so the change
        // is applied only once.
        if ((Boolean) read(fragment, "mRetainInstanceChangedWhileDetached")) {
            invoke(this.host, fragment.getRetainInstance() ? "addRetainedFragment" : "removeRetainedFragment", fragment);
            write(fragment, "mRetainInstanceChangedWhileDetached", false);
        }

        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
            fragment.toString();
        }
    }

    public void removeFragmentState(Object stateManager) {
        androidx.fragment.app.Fragment fragment = fragmentOf(stateManager);
        // Retained fragments are dropped from the host before their slot is cleared.
        if (fragment.getRetainInstance()) {
            invoke(this.host, "removeRetainedFragment", fragment);
        }

        // The slot is set to null rather than removed, so the id stays in the map and
        // getFragmentStates reports null for it.
        if (((HashMap) this.fragmentMap).put(read(fragment, "mWho"), null) != null && androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
            fragment.toString();
        }
    }

    public void removeById(long id) {
        DbTransactions.run((AppDatabase_Impl) this.source, false, true, new DatabaseQuery(id, (byte) 4));
    }

    public void updateEntity(InventoryItem item) {
        DbTransactions.run((AppDatabase_Impl) this.source, false, true, new ProductInsertTask(this, item, (byte) 5));
    }

    public void save(InventoryItem item) {
        updateEntity(item);
    }

    /** Inserts the batch, or replaces the row with its id. */
    public long upsert(InventoryItem item) {
        return insertEntity(item);
    }

    /**
     * Leaves all four fields null. They are public and not final, so they must be assigned before
     * any method that uses them is called.
     */
    public FragmentStore() {
    }

    /** The fragment that a library fragment state manager holds. */
    public static androidx.fragment.app.Fragment fragmentOf(Object stateManager) {
        // Reflectively calls getFragment on the manager, which this class handles only as a plain
        // Object.
        return (androidx.fragment.app.Fragment) invoke(stateManager, "getFragment");
    }

    /**
     * The field helpers force access to private fields and turn IllegalAccessException into
     * IllegalStateException, so callers need no checked handling.
     */
    public static Object read(Object target, String field) {
        try {
            return FieldUtils.readField(target, field, true);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void write(Object target, String field, Object value) {
        try {
            FieldUtils.writeField(target, field, value, true);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Invokes by name with forced access. Any reflective failure, including an exception thrown by
     * the target method, surfaces as IllegalStateException.
     */
    public static Object invoke(Object target, String method, Object... args) {
        try {
            return MethodUtils.invokeMethod(target, true, method, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
