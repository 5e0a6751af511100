/*
 * Passes the wipe's local broadcasts on to one listener. register creates a receiver, subscribes
 * it to both actions on the LocalBroadcastManager and returns it. The caller then sets the
 * listener and later unregisters the receiver through the same manager. onReceive calls the
 * listener with no null check, so setListener has to come before the first broadcast.
 */
package com.ixvelio.secureeraser.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.ixvelio.secureeraser.models.ProgressInfo;

import e.a.a.b_2;

/**
 * Receives the wipe's local broadcasts: progress goes to onWipeProgress, the end to k().
 */
public class ProcessReceiver extends BroadcastReceiver {
    public static final String ACTION_PROGRESS = "com.ixvelio.secureeraser.PROGRESS";
    public static final String ACTION_END = "com.ixvelio.secureeraser.END";
    public static final String EXTRA_PROGRESS = "progress";

    /**
     * Because it extends b_2, one object also receives the permission results j() and l(); this
     * receiver itself calls only k(), on the end action.
     */
    public interface ProgressListener extends b_2 {
        void onWipeProgress(ProgressInfo progressInfo);
    }

    private ProgressListener listener;

    public static ProcessReceiver register(Context context) {
        ProcessReceiver receiver = new ProcessReceiver();
        IntentFilter filter = new IntentFilter(ACTION_PROGRESS);
        filter.addAction(ACTION_END);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        return receiver;
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_PROGRESS.equals(intent.getAction())) {
            // The extra is the ProgressInfo that AlgorithmTask puts under EXTRA_PROGRESS with each
            // written chunk.
            listener.onWipeProgress((ProgressInfo) intent.getSerializableExtra(EXTRA_PROGRESS));
        } else if (ACTION_END.equals(intent.getAction())) {
            listener.k();
        }
    }
}
