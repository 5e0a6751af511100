/*
 * Checks that StorageInfo reads each place's StatFs separately and computes used as total minus
 * available. It also checks that the main screen's storage spinner labels and enabled state follow
 * the external storage state. Each activity is built after the state is set, because the spinner
 * is filled when the activity is created.
 */
package com.ixvelio.secureeraser.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.Spinner;

import com.ixvelio.secureeraser.App;
import com.ixvelio.secureeraser.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import it.mls.secureeraser.R;

@RunWith(RobolectricTestRunner.class)
public class StorageInfoTest {
    private static final long BLOCK = ShadowStatFs.BLOCK_SIZE;

    @Test
    public void sizesComeFromEachPlaceAndExternalFollowsItsState() {
        StorageInfo info = App.getInstance().getStorageInfo();
        // The counts are total 1000, free 400 and available 300. StorageInfo reports available as
        // free, so the expected values are 300 free and 700 used, not 400 and 600.
        ShadowStatFs.registerStats(App.getInstance().getCacheDir(), 1000, 400, 300);
        ShadowStatFs.registerStats(PathUtils.getExternalStoragePath(), 2000, 1500, 1200);

        assertEquals(1000 * BLOCK, info.getInternalTotalSize());
        assertEquals(300 * BLOCK, info.getInternalFreeSize());
        assertEquals(700 * BLOCK, info.getInternalUsedSize());
        assertEquals(2000 * BLOCK, info.getExternalTotalSize());
        assertEquals(1200 * BLOCK, info.getExternalFreeSize());
        assertEquals(800 * BLOCK, info.getExternalUsedSize());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(info.hasExternalStorage());
        Spinner mounted = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.resource);
        // The labels show total size: 1000 blocks of 4096 bytes over 1024 * 1024 gives 3.91, and
        // 2000 blocks gives 7.81.
        assertEquals("Internal storage (3.91 MB)", mounted.getItemAtPosition(0));
        assertEquals("External storage (7.81 MB)", mounted.getItemAtPosition(1));
        assertTrue(mounted.isEnabled());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertFalse(info.hasExternalStorage());
        // With the state MEDIA_REMOVED, a new screen shows external storage as 0.00 MB and
        // disables the spinner.
        Spinner removed = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.resource);
        assertEquals("External storage (0.00 MB)", removed.getItemAtPosition(1));
        assertFalse(removed.isEnabled());
    }
}
