package com.ixvelio.secureeraser.utils;

import android.os.Environment;

public final class PathUtils {

    private PathUtils() {
    }

    /**
     * @return the absolute path of the external storage directory
     */
    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
