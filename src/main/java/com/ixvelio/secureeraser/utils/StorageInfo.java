package com.ixvelio.secureeraser.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

/**
 * Live sizes in bytes of the places a wipe writes to: internal is the app's cache dir, external the
 * external storage directory. Each call reads the file system again.
 */
public class StorageInfo {
    private final Context context;

    public StorageInfo(Context context) {
        this.context = context;
    }

    private StatFs internal() {
        return new StatFs(context.getCacheDir().getAbsolutePath());
    }

    private StatFs external() {
        return new StatFs(PathUtils.getExternalStoragePath());
    }

    public long getInternalTotalSize() {
        return internal().getTotalBytes();
    }

    public long getInternalFreeSize() {
        return internal().getAvailableBytes();
    }

    public long getInternalUsedSize() {
        StatFs statFs = internal();
        return statFs.getTotalBytes() - statFs.getAvailableBytes();
    }

    public boolean hasExternalStorage() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public long getExternalTotalSize() {
        return external().getTotalBytes();
    }

    public long getExternalFreeSize() {
        return external().getAvailableBytes();
    }

    public long getExternalUsedSize() {
        StatFs statFs = external();
        return statFs.getTotalBytes() - statFs.getAvailableBytes();
    }
}
