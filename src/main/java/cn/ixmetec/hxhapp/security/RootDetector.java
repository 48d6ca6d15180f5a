/*
 * Decides whether the device looks rooted from four independent signals: known su file paths,
 * installed root-manager packages, output of `which su`, and "test-keys" in Build.TAGS.
 * detectRootWithDetails runs all four checks and records each flag, plus their OR, in a
 * RootDetectionResult. isDeviceRooted runs the same checks in the same order but stops at the
 * first positive one. The two constant arrays are the only shared state.
 */
package cn.ixmetec.hxhapp.security;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import unnamed.RootDetectionResult;

/**
 * 统一的 Root 检测工具类
 */
public class RootDetector {

    // 常见的 Root 可执行文件路径
    public static final String[] suPaths = {
        "/system/app/Superuser.apk",
        "/sbin/su",
        "/system/bin/su",
        "/system/xbin/su",
        "/data/local/xbin/su",
        "/data/local/bin/su",
        "/system/sd/xbin/su",
        "/system/bin/failsafe/su",
        "/data/local/su",
        "/su/bin/su"
    };

    // 常见的 Root 管理应用包名
    public static final String[] superuserPackages = {
        "com.noshufou.android.su",
        "com.noshufou.android.su.elite",
        "eu.chainfire.supersu",
        "com.koushikdutta.superuser",
        "com.thirdparty.superuser",
        "com.yellowes.su",
        "com.topjohnwu.magisk" // Magisk 管理器
    };

    /**
     * 检查常见的 su 二进制文件是否存在
     */
    public static boolean hasSuBinary() {
        // Returns true at the first path that exists. An exception on one path is swallowed, so a
        // path that cannot be read does not stop the scan of the rest.
        for (String path : suPaths) {
            try {
                if (new File(path).exists()) {
                    return true;
                }
            } catch (Exception ignored) {
                // 忽略权限异常等，继续检查
            }
        }
        return false;
    }

    /**
     * 检查 PATH 中是否存在 su 命令
     */
    public static boolean isSuInPath() {
        Process process = null;
        try {
            // Spawns a child process. `which` prints a resolved path only when su is found on
            // PATH, so any stdout line counts as a hit.
            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
            BufferedReader in = new BufferedReader(
                new InputStreamReader(process.getInputStream()));
            // Only the first line is read. With empty output readLine yields null, which gives
            // false.
            return in.readLine() != null;
        } catch (Exception e) {
            // 执行 which 命令失败，返回 false
            return false;
        } finally {
            // The child is destroyed whether readLine succeeded or threw, so no process is left
            // running.
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * 详细检测设备是否已被 Root
     * 返回详细的检测结果
     */
    public static RootDetectionResult detectRootWithDetails(Context context) {
        RootDetectionResult result = new RootDetectionResult();

        // 检查 su 二进制文件
        result.suBinary = hasSuBinary();

        // 检查常见的 Superuser 应用
        boolean hasSuperuserApp = false;
        // getPackageInfo throws NameNotFoundException for a package that is not installed, so
        // reaching the next line means the package is present.
        PackageManager pm = context.getPackageManager();
        for (String packageName : superuserPackages) {
            try {
                pm.getPackageInfo(packageName, 0);
                hasSuperuserApp = true;
                // One installed manager is enough, so the remaining packages are skipped.
                break;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        result.superuserApp = hasSuperuserApp;

        // 检查 PATH 中是否有 su
        result.suInPath = isSuInPath();

        // 检查 test-keys（非正式签名的系统版本）
        String tags = Build.TAGS;
        // Build.TAGS can be null, which is treated as not test-keys.
        result.testKeys = (tags != null && tags.contains("test-keys"));

        // 综合判断
        result.rooted = result.suBinary || result.superuserApp || result.suInPath || result.testKeys;

        // rooted is the OR of the four flags. Because every check still runs, each flag reports
        // its own check even when an earlier one already found root.
        return result;
    }

    /**
     * 简化检测方法
     * 返回 true 表示设备可能已被 Root
     */
    public static boolean isDeviceRooted(Context context) {
        // 检查 su 二进制文件
        if (hasSuBinary()) {
            // The early returns mean the costlier process spawn in isSuInPath only runs when the
            // file and package checks found nothing.
            return true;
        }

        // 检查常见的 Superuser 应用
        PackageManager pm = context.getPackageManager();
        for (String packageName : superuserPackages) {
            try {
                pm.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }

        // 检查 PATH 中是否有 su
        if (isSuInPath()) {
            return true;
        }

        // 检查 test-keys（非正式签名的系统版本）
        String tags = Build.TAGS;
        // Reached only when the three earlier checks all failed, so this tag check alone decides
        // the result.
        return tags != null && tags.contains("test-keys");
    }
}
