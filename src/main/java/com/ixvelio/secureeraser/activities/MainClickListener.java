/*
 * Handles the main button: a running task is stopped and the screen returns to idle; otherwise,
 * when external storage is selected and a_2.a returns true for the write-storage permission,
 * control passes to the three-argument a_2.a with the activity, and in every other case the wipe
 * starts at once.
 */
package com.ixvelio.secureeraser.activities;

import android.Manifest;
import android.view.View;

import com.ixvelio.secureeraser.services.AlgorithmService;

import e.a.a.a_2;

final class MainClickListener implements View.OnClickListener {
    private final MainActivity activity;

    private MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MainActivity activity) {
        return new MainClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Both the instance and its running flag are checked, because the service may be absent
        // before the first start.
        if(AlgorithmService.getInstance() != null &&
                AlgorithmService.getInstance().getTask().isRunning()) {
            AlgorithmService.getInstance().getTask().stop();
            activity.showIdleState();
        } else if(activity.binding.resourceSpinner.getSelectedItemPosition() == 1 // external storage
                && a_2.a(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            a_2.a(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, activity);
        } else {
            activity.startWipe();
        }
    }
}
