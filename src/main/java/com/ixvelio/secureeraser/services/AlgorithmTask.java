package com.ixvelio.secureeraser.services;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.ixvelio.secureeraser.models.ProgressInfo;
import com.ixvelio.secureeraser.receivers.ProcessReceiver;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * One wipe: each pass rewrites one file in the directory from its start up to the size, chunk by
 * chunk, with the pass's byte or fresh random bytes. At the end, done or stopped, the file is deleted.
 */
public class AlgorithmTask implements Runnable {
    /** A pass that writes random bytes. */
    static final int RANDOM = -1;
    private static final int CHUNK_SIZE = 1024 * 1024;

    private final LocalBroadcastManager broadcastManager;
    private final int[] passes;
    private final File file;
    private final long size;
    private final Runnable onEnd;
    private volatile boolean running = true;
    private volatile boolean stopped;

    AlgorithmTask(Context context, int[] passes, String directory, long size, Runnable onEnd) {
        this.broadcastManager = LocalBroadcastManager.getInstance(context);
        this.passes = passes;
        this.file = new File(directory, "secure_eraser.tmp");
        this.size = size;
        this.onEnd = onEnd;
    }

    public boolean isRunning() {
        return running;
    }

    /** Ends the work after the current chunk. */
    public void stop() {
        stopped = true;
    }

    @Override
    public void run() {
        SecureRandom random = new SecureRandom();
        byte[] chunk = new byte[CHUNK_SIZE];
        try {
            for (int run = 0; run < passes.length && !stopped; run++) {
                if (passes[run] != RANDOM) {
                    Arrays.fill(chunk, (byte) passes[run]);
                }
                try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                    long written = 0;
                    while (written < size && !stopped) {
                        int length = (int) Math.min(CHUNK_SIZE, size - written);
                        if (passes[run] == RANDOM) {
                            random.nextBytes(chunk);
                        }
                        try {
                            out.write(chunk, 0, length);
                        } catch (IOException full) {
                            // The storage is full: this pass has filled the free space.
                            break;
                        }
                        written += length;
                        broadcastManager.sendBroadcast(new Intent(ProcessReceiver.ACTION_PROGRESS)
                                .putExtra(ProcessReceiver.EXTRA_PROGRESS,
                                        new ProgressInfo(written, size, run, passes.length)));
                    }
                    out.getFD().sync();
                }
            }
        } catch (IOException e) {
            Log.e("AlgorithmTask", "wipe failed", e);
        } finally {
            file.delete();
            running = false;
            broadcastManager.sendBroadcast(new Intent(ProcessReceiver.ACTION_END));
            onEnd.run();
        }
    }
}
