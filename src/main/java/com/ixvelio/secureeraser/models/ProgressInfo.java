package com.ixvelio.secureeraser.models;

import java.io.Serializable;

/**
 * Progress of a wipe: bytes written in this pass, bytes a pass writes, the zero-based pass and the
 * number of passes.
 */
public class ProgressInfo implements Serializable {
    private final long writtenSize;
    private final long fileSize;
    private final int currentRun;
    private final int runCount;

    public ProgressInfo(long writtenSize, long fileSize, int currentRun, int runCount) {
        this.writtenSize = writtenSize;
        this.fileSize = fileSize;
        this.currentRun = currentRun;
        this.runCount = runCount;
    }

    public long getWrittenSize() {
        return writtenSize;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getCurrentRun() {
        return currentRun;
    }

    public int getRunCount() {
        return runCount;
    }
}
