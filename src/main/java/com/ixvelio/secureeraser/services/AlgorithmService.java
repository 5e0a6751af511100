/*
 * Runs wipes as a started service, not a bound one. Each static start method puts a mode index, a
 * directory and a size into an intent. onStartCommand turns these into an AlgorithmTask with that
 * mode's pass list and runs it on a new thread. The task's end callback stops the service for that
 * start. The static instance set in onCreate lets screens and tests reach the latest task through
 * getTask.
 */
package com.ixvelio.secureeraser.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import static com.ixvelio.secureeraser.services.AlgorithmTask.RANDOM;

/**
 * Runs a wipe on a thread of its own. The instance is kept after the service stops, so that a screen
 * that comes back finds the finished task.
 */
public class AlgorithmService extends Service {
    private static final String EXTRA_MODE = "mode";
    private static final String EXTRA_DIRECTORY = "directory";
    private static final String EXTRA_SIZE = "size";

    /** The passes of each mode, in the order of R.array.modes. */
    private static final int[][] MODES = {
            {0x00},
            {RANDOM},
            {0x00, 0xFF, RANDOM},
            {0x00, 0xFF, RANDOM, RANDOM, 0x00, 0xFF, RANDOM}
    };

    /**
     * Set in onCreate and never cleared, so it still refers to the last service object after that
     * service has stopped.
     */
    private static AlgorithmService instance;
    private AlgorithmTask task;

    public static AlgorithmService getInstance() {
        return instance;
    }

    public static void startFirstMode(Context context, String directory, long size) {
        start(context, 0, directory, size);
    }

    public static void startSecondMode(Context context, String directory, long size) {
        start(context, 1, directory, size);
    }

    public static void startThirdMode(Context context, String directory, long size) {
        start(context, 2, directory, size);
    }

    public static void startFourthMode(Context context, String directory, long size) {
        start(context, 3, directory, size);
    }

    private static void start(Context context, int mode, String directory, long size) {
        context.startService(new Intent(context, AlgorithmService.class)
                .putExtra(EXTRA_MODE, mode)
                .putExtra(EXTRA_DIRECTORY, directory)
                .putExtra(EXTRA_SIZE, size));
    }

    public AlgorithmTask getTask() {
        return task;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A missing mode extra gives 0, a single zero pass, and a missing size gives 0, so no
        // bytes are written. Each start replaces task, so getTask returns only the newest.
        // stopSelf(startId) stops the service only if no later start has arrived since.
        task = new AlgorithmTask(this, MODES[intent.getIntExtra(EXTRA_MODE, 0)],
                intent.getStringExtra(EXTRA_DIRECTORY), intent.getLongExtra(EXTRA_SIZE, 0),
                () -> stopSelf(startId));
        new Thread(task).start();
        // Not sticky, so the system does not restart the service with a null intent after the
        // process dies.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; they use getInstance instead.
        return null;
    }
}
