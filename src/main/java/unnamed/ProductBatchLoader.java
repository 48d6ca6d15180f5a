/*
 * Background work for the product batch round list screen, which hands its results to the UI
 * thread through ActionRunner. Mode 0 loads the local rounds, adds the current team's rounds when
 * a team id is stored, refills the activity's rounds list and formats one display label per round.
 * Any other mode creates a local archive on the calling thread and passes it on.
 */
package unnamed;

import androidx.room.RoomDatabase;

import android.content.SharedPreferences;

import cn.ixmetec.hxhapp.ProductBatchRoundListActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ProductBatchLoader implements Runnable {
    public final byte mode;
    public final ProductBatchRoundListActivity activity;

    public ProductBatchLoader(ProductBatchRoundListActivity productBatchRoundListActivity, byte mode) {
        this.mode = mode;
        this.activity = productBatchRoundListActivity;
    }

    @Override
    public final void run() {
        String teamName;
        switch (this.mode) {
            case 0:
                int roundCode = ProductBatchRoundListActivity.defaultCode;
                ProductBatchRoundListActivity productBatchRoundListActivity = this.activity;
                ArrayList<SyncRecord> rounds = productBatchRoundListActivity.rounds;
                String teamId = "";
                // If reading preferences throws, teamName falls back to empty and teamId keeps its
                // empty default.
                try {
                    SharedPreferences preferences = PreferenceHelper.getPreferences(productBatchRoundListActivity);
                    teamId = preferences.getString("current_team_id", "");
                    teamName = preferences.getString("current_team_name", "");
                } catch (Exception e) {
                    teamName = "";
                }
                // Local rounds are always loaded, and the copy gives a list separate from the one
                // the query returned.
                List records = new ArrayList((List) DbTransactions.execute((RoomDatabase) ((MemberHost) productBatchRoundListActivity.dataHelper.dataDao).database, true, false, new RetailReportQuery((byte) 0, "LOCAL", "")));
                // Team rounds are queried only when the stored id is non-blank, and the id is
                // trimmed before it is bound.
                if (teamId != null && !teamId.trim().isEmpty()) {
                    MemberHost memberHost = (MemberHost) productBatchRoundListActivity.dataHelper.dataDao;
                    String trimmedTeamId = teamId.trim();
                    List teamRecords = (List) DbTransactions.execute((RoomDatabase) memberHost.database, true, false, new RetailReportQuery((byte) 0, "TEAM", trimmedTeamId));
                    // Inserting the local list at index 0 puts local rounds ahead of team rounds;
                    // with 2 local and 3 team rounds the result is L1, L2, T1, T2, T3.
                    teamRecords.addAll(0, records);
                    records = teamRecords;
                }
                // The activity's list is cleared and refilled in place, so any object already
                // holding that list sees the new contents.
                rounds.clear();
                rounds.addAll(records);
                ArrayList labels = new ArrayList();
                // Times are shown to the minute. Because no time zone is set, startTime, taken as
                // epoch milliseconds, is formatted in the device default zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                Iterator<SyncRecord> it = rounds.iterator();
                while (it.hasNext()) {
                    SyncRecord next = it.next();
                    String noteName = next.note;
                    // Only TEAM rounds get a prefix. ExceptionFactory.concat receives 「, the team
                    // name, or the team id when the name is blank, then 」 and the note. teamId is
                    // overwritten with the name here, and it keeps that value for later rounds.
                    if ("TEAM".equals(next.name)) {
                        if (teamName != null && !teamName.trim().isEmpty()) {
                            teamId = teamName;
                        }
                        noteName = ExceptionFactory.concat("「", teamId, "」", noteName);
                    }
                    Object[] args = new Object[3];
                    args[0] = noteName;
                    args[1] = Integer.valueOf(next.count);
                    args[2] = simpleDateFormat.format(new Date(next.startTime));
                    // The string resource takes three arguments in order: the display name, the
                    // batch count and the formatted start time.
                    labels.add(productBatchRoundListActivity.getString(2131887936, args));
                }
                productBatchRoundListActivity.runOnUiThread(new ActionRunner(productBatchRoundListActivity, labels, (byte) 0));
                return;
            default:
                int recordCode = ProductBatchRoundListActivity.defaultCode;
                ProductBatchRoundListActivity roundListActivity = this.activity;
                // createLocalArchive runs on this thread, and only its result is posted to the UI
                // thread.
                roundListActivity.runOnUiThread(new ActionRunner(roundListActivity, roundListActivity.dataHelper.createLocalArchive("LOCAL", 0L, ""), (byte) 1));
                return;
        }
    }
}
