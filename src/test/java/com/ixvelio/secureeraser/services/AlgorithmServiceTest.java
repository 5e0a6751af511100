/*
 * Runs each wipe mode from end to end, and holds the helpers that MainActivityTest reuses.
 * startRecordedService plays the system's part: it takes the intent the app passed to startService
 * and builds and starts the service with it. await polls a condition and idles the main looper on
 * each round, because LocalBroadcastManager delivers on that looper. Without the idling, the
 * progress and end broadcasts would never arrive.
 */
package com.ixvelio.secureeraser.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.ixvelio.secureeraser.models.ProgressInfo;
import com.ixvelio.secureeraser.receivers.ProcessReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import it.mls.secureeraser.R;

@RunWith(RobolectricTestRunner.class)
public class AlgorithmServiceTest {

    /** Builds the service from the intent that the app started, as the system would, and runs it. */
    public static AlgorithmTask startRecordedService() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("no wipe was started", intent);
        // Flags 0 and startId 1. startCommand creates the task and its thread, so the wipe is
        // already running on return.
        Robolectric.buildService(AlgorithmService.class, intent).create().startCommand(0, 1);
        // The static instance belongs to the service just created, so this is the task for that
        // intent.
        return AlgorithmService.getInstance().getTask();
    }

    /** Waits, delivering the main looper's messages, until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 6000 rounds of 10 ms give about 60 seconds before the assertion reports a timeout.
        for (int i = 0; !condition.getAsBoolean() && i < 6000; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits until the task has ended and its broadcasts are delivered. */
    public static void awaitEnd(AlgorithmTask task) throws InterruptedException {
        await(() -> !task.isRunning());
        // A final idle delivers the broadcasts that are queued once the task reports it is no
        // longer running.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private interface Starter {
        void start(Context context, String directory, long size);
    }

    @Test
    public void eachModeRunsItsPassesOverTheWholeSize() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // The labels' order has to match the rows of MODES, since the mode index selects the row.
        assertArrayEquals(new String[] {"Zeros (1 pass)", "Random (1 pass)", "DoD 5220.22-M (3 passes)",
                "DoD 5220.22-M ECE (7 passes)"}, context.getResources().getStringArray(R.array.modes));

        Starter[] starters = {AlgorithmService::startFirstMode, AlgorithmService::startSecondMode,
                AlgorithmService::startThirdMode, AlgorithmService::startFourthMode};
        int[] passes = {1, 1, 3, 7};
        // 2 MiB plus 5 bytes splits into chunks of 1 MiB, 1 MiB and 5 bytes. That is 3 progress
        // broadcasts per pass, hence the 3 * passes count at the end.
        long size = 2 * 1024 * 1024 + 5;
        for (int mode = 0; mode < starters.length; mode++) {
            List<ProgressInfo> progress = new ArrayList<>();
            // A new receiver for each mode, unregistered after the mode's run, keeps each mode's
            // progress list separate.
            ProcessReceiver receiver = ProcessReceiver.register(context);
            receiver.setListener(new ProcessReceiver.ProgressListener() {
                public void onWipeProgress(ProgressInfo progressInfo) {
                    progress.add(progressInfo);
                }

                public void j() {
                }

                public void k() {
                }

                public void l() {
                }
            });
            starters[mode].start(context, context.getCacheDir().getAbsolutePath(), size);
            awaitEnd(startRecordedService());
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);

            ProgressInfo last = progress.get(progress.size() - 1);
            assertEquals(passes[mode], last.getRunCount());
            // currentRun is zero-based, so the last report of a 7-pass mode has currentRun 6.
            assertEquals(passes[mode] - 1, last.getCurrentRun());
            assertEquals(size, last.getWrittenSize());
            assertEquals(size, last.getFileSize());
            assertEquals(3 * passes[mode], progress.size());
        }
    }
}
