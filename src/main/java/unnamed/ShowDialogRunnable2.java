/*
 * Runs one step of a team screen on a TeamFragment for a given Team, with the kind choosing the
 * step. Kind 0 reshapes the layout, fills in team details, schedules kind 1 after 300 ms and
 * refreshes MainActivity. Kind 1 loads members and starts a background TeamRunnable. Kinds 2 to 4
 * save the team. Any other kind builds the invite dialog, wiring a scan task and a deferred
 * updater to shared state.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixmetec.hxhapp.MainActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ShowDialogRunnable2 implements Runnable {
   public final byte kind;
   public final TeamFragment owner;
   public final Team item;

   public ShowDialogRunnable2(TeamFragment owner, Team item, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.item = item;
   }

   public final void run() {
      byte kind = this.kind;
      Team team = this.item;
      TeamFragment fragment = this.owner;
      switch (kind) {
         case 0:
            fragment.dismissProgress();
            // 8 is View.GONE and 0 is View.VISIBLE. The password status and the edit, scan and
            // hidden buttons are hidden, while the options layout and the add-member, extra,
            // refresh and status buttons are shown.
            fragment.passwordStatusText.setVisibility(8);
            fragment.layoutOptions.setVisibility(0);
            fragment.btnEditTeam.setVisibility(8);
            fragment.btnEditAdmin.setVisibility(8);
            fragment.btnScan.setVisibility(8);
            fragment.btnHidden.setVisibility(8);
            fragment.btnAddMember.setVisibility(0);
            fragment.btnExtraA.setVisibility(0);
            fragment.btnExtraB.setVisibility(0);
            fragment.btnRefresh.setVisibility(0);
            fragment.btnStatus.setVisibility(0);
            fragment.tvTeamName.setText((CharSequence)team.getName());
            fragment.tvInviteCode.setText((CharSequence)team.getInviteCode());
            fragment.tvAdminName.setText((CharSequence)fragment.getString(2131888415));
            (new Handler(Looper.getMainLooper())).postDelayed(new ShowDialogRunnable2(fragment, team, (byte)1), 300L);
            // Sync and refresh happen only when the host is MainActivity. A null teamSync skips
            // the sync but not the refresh.
            if (fragment.getActivity() instanceof MainActivity) {
               MainActivity mainActivity = (MainActivity) fragment.getActivity();
               SyncTimeStore syncStore = mainActivity.teamSync;
               if (syncStore != null) {
                  syncStore.sync();
               }

               mainActivity.refreshTeam();
            }
            break;
         case 1:
            fragment.loadMembers();
            // Only the team id is handed to the background task.
            TeamFragment.runInBackground(new TeamRunnable(fragment, team.getId(), (byte) 9));
            break;
         case 2:
            // Kinds 2 to 4 are identical: any exception from the update is caught and logged.
            try {
               fragment.teamDao.update(team);
            } catch (Exception e) {
               Log.e("ShowDialogRunnable2", "Team update failed", e);
            }
            break;
         case 3:
            try {
               fragment.teamDao.update(team);
            } catch (Exception e) {
               Log.e("ShowDialogRunnable2", "Team update failed", e);
            }
            break;
         case 4:
            try {
               fragment.teamDao.update(team);
            } catch (Exception e) {
               Log.e("ShowDialogRunnable2", "Team update failed", e);
            }
            break;
         default:
            // A one-element array lets the scan task receive a reference to itself before it is
            // constructed. TeamInviteTask and the neutral button both read scanRunnable[0] later.
            final Runnable[] scanRunnable = new Runnable[1];
            Context context = fragment.getContext();
            // With no context, as when the fragment is not attached, no dialog is shown.
            if (context != null) {
               LayoutInflater inflater = LayoutInflater.from(context);
               View dialogView = inflater.inflate(2131492995, null);
               TextView tvTitle = (TextView) dialogView.findViewById(2131297111);
               TextView tvCode = (TextView) dialogView.findViewById(2131297107);
               ImageView ivQr = (ImageView) dialogView.findViewById(2131297109);
               TextView tvStatus = (TextView) dialogView.findViewById(2131297108);
               // Each view is null-checked, so a layout lacking one of these ids still shows the
               // dialog.
               if (tvTitle != null) {
                  tvTitle.setText(team.getName());
               }

               if (tvCode != null) {
                  tvCode.setText(team.getInviteCode());
               }

               if (tvStatus != null) {
                  String scanPrompt = fragment.getString(2131888359);
                  tvStatus.setText(scanPrompt);
               }

               AlertBuilder builder = new AlertBuilder(context, 2131951970);
               String title = fragment.getString(2131888358);
               ((AlertParams) builder.params).title = title;
               builder.setView(dialogView);
               builder.setPositiveButton(fragment.getString(2131888357), new ClickHandler2(fragment, context, team, (byte)6));
               builder.setNeutralButton(fragment.getString(2131888370), null);
               builder.setNegativeButton(fragment.getString(2131887989), new DismissListener((byte)13));
               AlertDialog2 dialog = builder.create();
               Handler handler = new Handler(Looper.getMainLooper());
               ExecutorService executorService = Executors.newSingleThreadExecutor();
               // State shared between the scan task and the deferred updater.
               long[] lastTick = new long[]{0L};
               boolean[] stopped = new boolean[]{false};
               boolean[] checking = new boolean[]{false};
               boolean[] finished = new boolean[]{false};
               // countdownRunnable is passed to TeamInviteTask while still empty, and its element
               // is filled on the next line. The task therefore must not run before then.
               Runnable[] countdownRunnable = new Runnable[1];
               scanRunnable[0] = new TeamInviteTask(fragment, stopped, team, finished, checking, tvStatus, context, executorService, scanRunnable, countdownRunnable, handler, dialog, lastTick, ivQr);
               countdownRunnable[0] = new DeferredUpdater(fragment, dialog, lastTick, tvStatus, scanRunnable, handler);
               // The dismiss listener receives the same handler and executor that the scan task
               // uses.
               dialog.setOnDismissListener(new DismissCleanupListener(handler, executorService, (byte)1));
               dialog.show();
               fragment.styleDialogButtons(dialog);
               // -3 is the neutral button id. Its listener is set here, after show, so a neutral
               // click goes to ClickActionListener2 with the scan runnable instead of the null
               // listener given to the builder.
               View neutralButton = dialog.getButton(-3);
               if (neutralButton != null) {
                  neutralButton.setOnClickListener(new ClickActionListener2(scanRunnable, (byte) 19));
               }

               // The first scan runs at once on this thread, after the dialog is shown.
               Runnable firstRun = scanRunnable[0];
               if (firstRun != null) {
                  firstRun.run();
               }
            }
      }

   }
}
