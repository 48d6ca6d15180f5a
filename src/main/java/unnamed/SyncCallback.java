/*
 * Logs the outcome of a background product sync under the tag ProductSync. Each line includes kind
 * so separate syncs can be told apart, and nothing else is done with the outcome.
 */
package unnamed;

import android.util.Log;

import cn.ixmetec.hxhapp.parse.ParseSyncManager;

/**
 * Outcome of a background product sync that no screen waits for; it is logged under kind.
 */
public final class SyncCallback implements ParseSyncManager.SyncCallback {
    public final byte kind;

    public SyncCallback() {
        // The no-argument constructor logs as kind 0.
        this((byte) 0);
    }

    public SyncCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess() {
        Log.d("ProductSync", "sync " + kind + " done");
    }

    public final void onSuccess(int applied) {
        Log.d("ProductSync", "sync " + kind + " applied " + applied + " changes");
    }

    @Override
    public final void onError(String error) {
        Log.w("ProductSync", "sync " + kind + " failed: " + error);
    }

    public final void onError() {
        // Each no-argument failure form goes through onError with an empty message, so the logged
        // line ends in "failed: ".
        onError("");
    }

    public final void onFailure() {
        onError("");
    }

    public final void fail() {
        onError("");
    }
}
