/*
 * Handles clicks for a batch-selection screen. One listener class serves several buttons, and the
 * kind code fixed at construction decides what a click does. Kind 0 closes the screen and kind 2
 * selects every item. Kind 1 asks for confirmation before acting on the selected items, and any
 * other kind inverts the selection. Each selection change refreshes the screen's count through
 * updateCount and announces the new selected count for accessibility. The confirm path passes a
 * snapshot of the selection and team details to BatchOperationClickListener2 through the dialog's
 * positive button.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import cn.ixmetec.hxhapp.AppDatabase;
import cn.ixmetec.hxhapp.BatchOperationActivity;

import java.util.ArrayList;

public final class BatchOperationClickListener implements View.OnClickListener
{
    public final byte kind;
    public final BatchOperationActivity activity;

    public BatchOperationClickListener(final BatchOperationActivity activity, final byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final byte kind = this.kind;
        final BatchOperationActivity activity = this.activity;
        // Kinds are matched by value, so every kind other than 0, 1 and 2, negative ones included,
        // falls to the invert branch.
        switch (kind) {
            case 2: {
                final int mode = BatchOperationActivity.DEFAULT_MODE;
                activity.productAdapter.selectAll();
                activity.updateCount();
                // The size is read after selectAll and updateCount, so the announced count matches
                // what the adapter now holds.
                view.announceForAccessibility((CharSequence)activity.getString(2131886211, new Object[] { activity.productAdapter.selectedItems.size() }));
                break;
            }
            case 1: {
                final int mode = BatchOperationActivity.DEFAULT_MODE;
                final BatchOperationActivity screen = this.activity;
                final BatchAdapter adapter = screen.productAdapter;
                // The selection is copied into a new list, so the dialog's action works on the
                // items chosen when the button was pressed even if the adapter's selection changes
                // while the dialog is open.
                final ArrayList<Object> selected = new ArrayList<Object>(adapter.selectedItems);
                // With nothing selected, only a toast is shown: no dialog is built and no
                // preferences or database are read.
                if (selected.isEmpty()) {
                    ToastUtil.show((Context)screen, screen.getString(2131886223));
                }
                else {
                    final Context applicationContext = screen.getApplicationContext();
                    String teamId = null;
                    // A failure while reading the preference leaves teamId null, which the next
                    // line treats as not being in a team.
                    try {
                        teamId = PreferenceHelper.get(applicationContext).getString("current_team_id", (String)null);
                    }
                    catch (final Exception ex) {}
                    // A blank id such as spaces counts as no team, so only a non-blank id leads to
                    // the member lookup.
                    final boolean inTeam = teamId != null && !teamId.trim().isEmpty();
                    boolean emptyRole = false;
                    String name = "";
                    if (inTeam) {
                        try {
                            final AppDatabase database = AppDatabase.getInstance(applicationContext);
                            final String userId = PreferenceHelper.getDefaultPreferences(applicationContext).getString("user_id", "");
                            // If the lookup throws or finds no member, emptyRole stays false and
                            // name stays empty, so the last of the three messages below is used.
                            final TeamMember member = database.productBatchRoundDao().findMember(userId, teamId);
                            if (member != null) {
                                // Only a role equal to the empty string sets the flag; a null role
                                // leaves it false.
                                emptyRole = "".equals(member.getRole());
                                // A blank name is ignored, so name stays the empty string rather
                                // than whitespace.
                                if (member.getName() != null && !member.getName().trim().isEmpty()) {
                                    name = member.getName();
                                }
                            }
                        }
                        catch (final Exception ex2) {}
                    }
                    String message;
                    // Outside a team the message is formatted with the selected count. Inside a
                    // team, an empty role picks one fixed message and any other role picks
                    // another.
                    if (!inTeam) {
                        message = screen.getString(2131886215, new Object[] { selected.size() });
                    }
                    else if (emptyRole) {
                        message = screen.getString(2131886213);
                    }
                    else {
                        message = screen.getString(2131886214);
                    }
                    final AlertBuilder builder = new AlertBuilder((Context)screen);
                    final String title = screen.getString(2131886216);
                    final AlertParams params = (AlertParams)builder.params;
                    params.title = title;
                    params.message = message;
                    // The positive button's listener receives the snapshot, the application
                    // context and the team results, so the state worked out here carries through
                    // to the confirmed action.
                    builder.setPositiveButton(screen.getString(2131887126), new BatchOperationClickListener2(screen, applicationContext, selected, inTeam, emptyRole, name));
                    builder.setNegativeButton(applicationContext.getString(2131887127), null);
                    DialogManager.show(builder.create());
                }
                break;
            }
            case 0: {
                final int mode = BatchOperationActivity.DEFAULT_MODE;
                activity.finish();
                break;
            }
            default: {
                final int mode = BatchOperationActivity.DEFAULT_MODE;
                final BatchAdapter productAdapter = activity.productAdapter;
                // Invert the selection: every item that was not selected becomes selected
                final ArrayList<InventoryItem> inverted = new ArrayList<InventoryItem>();
                // For example, items A, B and C with B selected yield the new selection A and C.
                for (final InventoryItem inventoryItem : (ArrayList<InventoryItem>)productAdapter.items) {
                    if (!productAdapter.isSelected(inventoryItem)) {
                        inverted.add(inventoryItem);
                    }
                }
                // The adapter's selection is replaced by a new list object rather than edited in
                // place.
                productAdapter.selectedItems = inverted;
                // uptimeMillis counts from boot and does not follow wall-clock changes, so the
                // stamp is not moved by a clock adjustment.
                productAdapter.selectAllTimestamp = SystemClock.uptimeMillis();
                // With no items, the range notification is skipped rather than sent with a count
                // of zero.
                if (!productAdapter.items.isEmpty()) {
                    final int size = productAdapter.items.size();
                    productAdapter.notifyItemRangeChanged(0, size);
                }
                if (productAdapter.selectionListener != null) {
                    productAdapter.selectedItems.size();
                    final BatchOperationActivity hostActivity = productAdapter.selectionListener.batchOperationActivity;
                    final int hostMode = BatchOperationActivity.DEFAULT_MODE;
                    hostActivity.updateCount();
                }
                activity.updateCount();
                // The announcement uses the count after inversion, for example 2 in the A, B, C
                // case.
                view.announceForAccessibility((CharSequence)activity.getString(2131886212, new Object[] { activity.productAdapter.selectedItems.size() }));
                break;
            }
        }
    }
}
