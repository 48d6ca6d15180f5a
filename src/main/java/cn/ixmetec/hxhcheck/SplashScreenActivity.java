/*
 * Splash screen that applies default settings, then branches on the check_isFirstRun preference.
 * On a first run it clears that flag at once, posts a welcome message, runs a background task on a
 * single-thread executor, sets downloading, and schedules a follow-up after 8000 ms; otherwise it
 * schedules a follow-up after 500 ms. onDestroy drops every pending handler post and shuts down
 * the executor, if one was created. openMainActivity starts the main navigation screen and removes
 * the splash.
 */
package cn.ixmetec.hxhcheck;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ActionRunner;
import unnamed.BaseActivity;
import unnamed.CheckSettingsMigration;
import unnamed.ClickActionListener2;
import unnamed.TaskMessageHandler;
import unnamed.TaskRunnable3;
import unnamed.ToastRunnable;

/**
 * 启动Activity
 *
 * 首次运行时在后台执行初始化任务，否则短暂延迟后继续。
 */
public class SplashScreenActivity extends BaseActivity {

    /**
     * 进度条指示器
     */
    public LinearProgressIndicator progressBar;

    /**
     * 消息文本视图
     */
    public TextView messageText;
    public Button retryButton;
    /**
     * 主线程Handler
     */
    public final Handler handler = new Handler(android.os.Looper.getMainLooper());

    public final String downloadUrl = "https://files.example/uploads/data.xls";
    public ExecutorService executor;
    /**
     * Volatile because it is set on the main thread while the background task runs on the executor
     * thread.
     */
    public volatile boolean downloading = false;
    public static final int INITIAL_STATE = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults are applied before the preferences are read below, so the reads see migrated
        // values.
        CheckSettingsMigration.applyDefaults(this);
        setContentView(R.layout.activity_splash_screen);
        progressBar = findViewById(R.id.progress_bar);
        messageText = findViewById(R.id.message_text);
        retryButton = findViewById(R.id.retry_button);
        // The listener is attached only if the layout provides a retry button.
        if (retryButton != null) {
            retryButton.setOnClickListener(new ClickActionListener2(this, (byte) 16));
        }

        // 获取SharedPreferences
        SharedPreferences prefs = CheckSettingsMigration.getMigratedPreferences(this);

        // 检查是否是第一次运行
        boolean isFirstRun = prefs.getBoolean("check_isFirstRun", true);
        // The default of true makes a missing key count as a first run. The flag is cleared before
        // the background task starts, so every later launch takes the 500 ms path, whatever that
        // task's outcome.
        if (isFirstRun) {
            // 标记为非首次运行
            prefs.edit().putBoolean("check_isFirstRun", false).apply();
            // 显示欢迎消息
            Context context = this.getApplicationContext();
            String message = getString(R.string.first_run_welcome);
            handler.post(new TaskRunnable3(this, message, 0, (byte) 6));
            // The executor exists only on a first run; on other launches it stays null.
            executor = Executors.newSingleThreadExecutor();
            executor.execute(new ActionRunner(this, context, (byte) 18));

            downloading = true;
            // Scheduled on the same handler, so onDestroy cancels it if the activity goes away
            // first.
            handler.postDelayed(new TaskMessageHandler(this, (byte) 0), 8000L);
        } else {

            handler.postDelayed(new TaskMessageHandler(this, (byte) 1), 500L);
        }
    }

    /**
     * Static and posted to the main looper, so it can be called with any context from any thread.
     */
    public static void showMessage(Context context, String message) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ToastRunnable(context, message, (byte) 1));
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 移除所有待处理的消息回调
        handler.removeCallbacksAndMessages(null);
        // Null on launches that are not first runs; isShutdown avoids a second shutdown.
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
    }

    /**
     * 启动主Activity
     */
    public final void openMainActivity() {
        // Once the activity is finishing, further calls are ignored, so the main activity cannot
        // be started twice.
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, MainActivityWithNav.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish();
    }
}
