/*
 * Shows a splash page whose logo fades and scales in, then checks a stored privacy-policy flag.
 * When the flag is set, a task is posted to open the main page after 550 ms. Otherwise a
 * non-cancelable privacy dialog is shown, and its buttons are handled by a show listener.
 * navigateToMain opens MainActivity at most once, and onDestroy drops pending posts and the
 * dialog.
 */
package cn.ixmetec.hxhapp;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.BaseActivity;
import unnamed.DeferredTask2;
import unnamed.DialogShowListener2;
import unnamed.LegacyLoadCallback;

/**
 * 启动引导页
 * 1. 展示品牌首屏并做入场动画
 * 2. 未同意隐私协议时弹出协议对话框
 * 3. 已同意则延迟后进入 MainActivity
 */
public class SplashScreenActivity extends BaseActivity {

    public AlertDialog privacyDialog;//隐私协议弹窗
    /**
     * Bound to the main looper; onDestroy clears every pending post so the 550 ms task cannot fire
     * after the page is gone.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by navigateToMain so MainActivity is started only once.
     */
    public boolean navigated = false;//是否已跳转

    /**
     * 初始页面
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Logo 淡入缩放动画
        ImageView appLogo = findViewById(R.id.app_logo);
        if (appLogo != null) {
            appLogo.setAlpha(0f);
            appLogo.setScaleX(1.06f);
            appLogo.setScaleY(1.06f);
            // The logo starts invisible at 1.06 scale and settles to full opacity and 1x over 500
            // ms.
            appLogo.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(500).setInterpolator(new DecelerateInterpolator(1.6f)).start();
        }
        


        SharedPreferences prefs = (SharedPreferences) LegacyLoadCallback.getInstance(this).prefs;
        // A missing flag counts as not accepted.
        boolean accepted = prefs.getBoolean("privacy_policy_accepted", false);
        if (accepted) {//已经同意就跳转到主页面
            // Deferred task code 16 runs on the main looper after 550 ms.
            mainHandler.postDelayed(  new DeferredTask2(this, (byte) 16), 550);
            return;
        }else {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_policy, null);
            ((TextView) dialogView.findViewById(R.id.privacy_message)).setText(Html.fromHtml(getString(R.string.privacy_policy_message), Html.FROM_HTML_MODE_LEGACY));
            privacyDialog = new AlertDialog.Builder(this, R.style.PrivacyDialogTheme)
                    .setView(dialogView)
                    .setPositiveButton(getString(R.string.privacy_policy_agree), null)
                    .setNegativeButton(getString(R.string.privacy_policy_disagree), null)
                    .setCancelable(false)
                    .create();
            if (privacyDialog.getWindow() != null) {
                privacyDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_modal_dialog);
            }
            privacyDialog.setOnShowListener(  new DialogShowListener2(this, (byte) 1));

            privacyDialog.show();
        }
    }

    @Override
    public final void onDestroy() {//销毁时移除延时跳转任务，避免泄漏
        super.onDestroy();
        // A null token removes every callback and message posted to this handler.
        mainHandler.removeCallbacksAndMessages(null);
        if (privacyDialog != null && privacyDialog.isShowing()) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }
    }

    /**
     * 跳转主页
     */
    public final void navigateToMain() {
        // Runs at most once, and never on a page that is finishing or destroyed.
        if (navigated || isFinishing() || isDestroyed()) return;
        navigated = true;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

}
