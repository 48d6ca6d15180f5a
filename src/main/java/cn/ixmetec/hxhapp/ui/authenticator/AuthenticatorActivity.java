/*
 * Shows the authenticator account list and blocks screen capture for it. It reads an optional team
 * id from the launching intent, fills a RecyclerView through a ShareHolder adapter, and registers
 * an AuthenticatorListener with the shared EventDispatcher until onDestroy. While the activity is
 * resumed, refreshTask is posted to a main-thread handler, and pausing removes any pending post.
 * Accounts come in two ways: a QR scan, whose text returns under request code 9001 and is parsed
 * by ShareTextFormatter and confirmed in a dialog, or a manual-entry dialog whose three fields go
 * to DialogClickHandler3.
 */
package cn.ixmetec.hxhapp.ui.authenticator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixmetec.hxhapp.R;
import cn.ixmetec.hxhapp.SmartQRCodeScannerActivity;

import unnamed.ActivityMatchTask;
import unnamed.AlertBuilder;
import unnamed.AlertParams;
import unnamed.AuthenticatorListener;
import unnamed.BaseActivity;
import unnamed.ClickActionListener;
import unnamed.ClickActionListener2;
import unnamed.DeviceInfo;
import unnamed.DialogClickHandler3;
import unnamed.EventDispatcher;
import unnamed.ShareHolder;
import unnamed.ShareTextFormatter;
import unnamed.ToastManager;

public class AuthenticatorActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    public ShareHolder adapter;
    public RecyclerView recyclerView;
    public View emptyView;
    /**
     * Starts empty and is set in onCreate to the trimmed intent extra, or to empty when the extra
     * is absent, so it is never null.
     */
    public String teamId = "";

    /**
     * Bound to the main looper, so refreshTask runs on the UI thread whichever thread posts it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single shared instance, so the removeCallbacks in onPause cancels exactly what onResume
     * posted.
     */
    public final ActivityMatchTask refreshTask = new ActivityMatchTask(this, (byte) 3);

    /**
     * Held so onDestroy can unregister the same instance, then set to null so the null check
     * prevents a second unregister.
     */
    private AuthenticatorListener authenticatorListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 防截屏
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE,
                android.view.WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_authenticator);

        // Get teamId passed in the launching intent
        String intentTeamId = getIntent().getStringExtra("teamId");
        // A missing extra gives an empty string, and surrounding whitespace is stripped, e.g. " T1
        // " becomes "T1".
        this.teamId = intentTeamId != null ? intentTeamId.trim() : "";

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, hence the check before enabling the up arrow.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        emptyView = findViewById(R.id.empty_view);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ShareHolder(this);
        recyclerView.setAdapter(adapter);

        // The floating button's clicks go to ClickActionListener2, built with this activity and
        // mode byte 0.
        findViewById(R.id.fab).setOnClickListener(new ClickActionListener2(this, (byte) 0));

        authenticatorListener = new AuthenticatorListener(this, (byte) 0);
        // This registration pairs with the unregister in onDestroy; without that, the dispatcher
        // would keep a reference to this activity after it is destroyed.
        EventDispatcher.getInstance().register(authenticatorListener);
    }

    @Override
    public void onDestroy() {
        if (authenticatorListener != null) {
            EventDispatcher.getInstance().unregister(authenticatorListener);
            authenticatorListener = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Posting instead of running directly defers the task to a later main-loop pass, after
        // onResume has returned.
        handler.post(refreshTask);
    }

    @Override
    public final void onPause() {
        // Drops a pending post of refreshTask so it does not run while the screen is paused.
        handler.removeCallbacks(refreshTask);
        super.onPause();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_authenticator, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.action_qr_scan) {
            // Scan a QR code to import a TOTP secret
            String hint = getString(R.string.authenticator_scan_hint);
            Intent qrIntent = new Intent(this, SmartQRCodeScannerActivity.class);
            qrIntent.putExtra("hint", hint);
            // onActivityResult uses 9001 to recognise this scanner's result.
            startActivityForResult(qrIntent, 9001);
            return true;
        } else if (id == R.id.action_add) {
            // Manual 2FA secret entry
            final View dialogView = getLayoutInflater().inflate(R.layout.dialog_authenticator_manual, null);
            final EditText etName = (EditText) dialogView.findViewById(R.id.et_account_name);
            final EditText etSecret = (EditText) dialogView.findViewById(R.id.et_manual_secret);
            final EditText etIssuer = (EditText) dialogView.findViewById(R.id.et_issuer);
            AlertBuilder builder = new AlertBuilder(this, 0);
            builder.setTitle(R.string.authenticator_manual_title);
            builder.setView(dialogView);
            // The handler is given this activity, the three input views and mode byte 0.
            builder.setPositiveButton(R.string.authenticator_add, new DialogClickHandler3(this, etName, etSecret, etIssuer, (byte) 0));
            builder.setNegativeButton(R.string.common_cancel, null);
            builder.show();
            return true;
        } else if (id == R.id.action_guide) {
            // Security guide
            AlertBuilder builder = new AlertBuilder(this, 0);
            builder.setTitle(R.string.authenticator_guide_title);
            builder.setMessage(R.string.authenticator_guide_message);
            builder.setPositiveButton(R.string.authenticator_got_it, null);
            builder.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001
                && resultCode == Activity.RESULT_OK && data != null) {
            // Looks for the scanned text under qrContent first, then under barcode when that is
            // missing or blank; if both are blank the result is silently dropped.
            String raw = data.getStringExtra("qrContent");
            if (raw == null || raw.trim().isEmpty()) {
                raw = data.getStringExtra("barcode");
            }
            if (raw == null || raw.trim().isEmpty()) {
                return;
            }
            raw = raw.trim();
            DeviceInfo info;
            try {
                // A parse failure arrives as IllegalArgumentException; its message is toasted, or
                // a generic invalid-format string when the exception carries none.
                info = ShareTextFormatter.parse(raw);
            } catch (IllegalArgumentException e) {
                String message = e.getMessage() == null ? getString(R.string.authenticator_invalid_format) : e.getMessage();
                ToastManager.getInstance().show(this, message);
                return;
            }
            final DeviceInfo accepted = info;
            // An empty account name is shown as a dash, so the confirmation text has no blank
            // slot.
            String displayName = accepted.accountName.isEmpty() ? "-" : accepted.accountName;
            AlertBuilder builder = new AlertBuilder(this, 0);
            builder.setTitle(R.string.authenticator_scan_confirm_title);
            ((AlertParams) builder.params).message = getString(R.string.authenticator_scan_confirm_message,
                    displayName, accepted.issuer, accepted.algorithm, accepted.digits, accepted.period);
            // The parsed DeviceInfo reaches ClickActionListener (mode byte 1) only through the
            // positive button; cancelling discards it.
            builder.setPositiveButton(R.string.authenticator_add, new ClickActionListener(this, accepted, (byte) 1));
            builder.setNegativeButton(R.string.common_cancel, null);
            builder.show();
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation ends the activity, the same as the home item in onOptionsItemSelected.
        finish();
        return true;
    }
}
