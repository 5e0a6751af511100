/*
 * Robolectric tests of the main screen, checked through its data binding fields. The tests cover
 * storage sizes faked with ShadowStatFs, the chart's drawn areas, a wipe's progress display,
 * stopping, leaving and returning, the external storage permission flow and the landscape layout.
 * Wipes write real files on a worker thread. The tests start the service from the intent the app
 * recorded, then poll while idling the main looper so the task's broadcasts reach the screen.
 */
package com.ixvelio.secureeraser.activities;

import static com.ixvelio.secureeraser.services.AlgorithmServiceTest.awaitEnd;
import static com.ixvelio.secureeraser.services.AlgorithmServiceTest.await;
import static com.ixvelio.secureeraser.services.AlgorithmServiceTest.startRecordedService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvelio.secureeraser.App;
import com.ixvelio.secureeraser.databinding.ActivityMainBinding;
import com.ixvelio.secureeraser.databinding.ActivityMainBindingImpl;
import com.ixvelio.secureeraser.databinding.ActivityMainLinearBindingImpl;
import com.ixvelio.secureeraser.databinding.LayoutInfoBinding;
import com.ixvelio.secureeraser.services.AlgorithmTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * How many shadow blocks make one MiB, so the counts below read directly in MB.
     */
    private static final int MB_BLOCKS = 1024 * 1024 / ShadowStatFs.BLOCK_SIZE;
    private Application app;
    private File cacheDir;
    private File externalDir;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        cacheDir = app.getCacheDir();
        externalDir = Environment.getExternalStorageDirectory();
        // Mounted, so the external storage entry is usable, as StorageInfoTest shows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Internal: 4 MB, 1 free. External: 8 MB, 6 free.
        ShadowStatFs.registerStats(cacheDir, 4 * MB_BLOCKS, MB_BLOCKS, MB_BLOCKS);
        // The arguments are total, free and available blocks. StorageInfo reports available as
        // free, so the third count is the one the screen sees.
        ShadowStatFs.registerStats(externalDir, 8 * MB_BLOCKS, 6 * MB_BLOCKS, 6 * MB_BLOCKS);
    }

    private static ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The state the screen should show before a wipe and after one ends or is stopped.
     */
    private static void assertIdle(MainActivity activity) {
        assertEquals("Start", activity.binding.button.getText().toString());
        assertEquals(View.GONE, activity.binding.layoutInfo.root.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.chart.getVisibility());
        assertTrue(activity.binding.modeSpinner.isEnabled());
    }

    @Test
    public void startBindsTheMainScreenAndAsksForTheBanner() throws IllegalAccessException {
        MainActivity activity = start().get();

        assertTrue(app instanceof App);
        assertNotNull(App.getInstance().getStorageInfo());
        assertNotNull(App.getInstance().getNativeModel());
        // Portrait inflates the root tagged "layout/activity_main_0", which DataBinderMapper maps
        // to this class.
        assertTrue(activity.binding instanceof ActivityMainBindingImpl);
        // Reflection over every public field catches any view that mapBindings left null because
        // its tag or id did not map.
        for (Field field : ActivityMainBinding.class.getFields()) {
            assertNotNull(field.getName(), field.get(activity.binding));
        }
        // The same check for the included layout_info binding.
        for (Field field : LayoutInfoBinding.class.getFields()) {
            assertNotNull(field.getName(), field.get(activity.binding.layoutInfo));
        }
        // Four entries, one per row of AlgorithmService.MODES.
        assertEquals(4, activity.binding.modeSpinner.getCount());
        assertIdle(activity);
        // No interstitial is found, so the banner is requested.
        assertTrue(activity.binding.adView.isLoading());
    }

    /**
     * Native graphics makes chart.draw rasterize into the bitmap, so its pixels can be counted.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void choosingAStorageDrawsItsFreeAndUsedSpace() {
        MainActivity activity = start().get();

        activity.binding.resourceSpinner.setSelection(0);
        idle();
        float internal = freeToUsed(activity);
        // Internal storage is 1 MB free to 3 MB used, so the ratio is about 0.33. The band leaves
        // room for the shape's edge pixels.
        assertTrue("internal 1 free to 3 used, was " + internal, internal > 0.25f && internal < 0.45f);

        activity.binding.resourceSpinner.setSelection(1);
        idle();
        float external = freeToUsed(activity);
        // External storage is 6 MB free to 2 MB used, about 3.
        assertTrue("external 6 free to 2 used, was " + external, external > 2.2f && external < 4f);
    }

    /** The chart's free (blue) area over its used (red) area. */
    private static float freeToUsed(MainActivity activity) {
        View chart = activity.binding.chart;
        Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int free = 0;
        int used = 0;
        for (int pixel : pixels) {
            free += pixel == Color.BLUE ? 1 : 0;
            used += pixel == Color.RED ? 1 : 0;
        }
        // With no red pixels this gives Infinity, or NaN if there is no blue either, and either
        // value fails the range checks.
        return free / (float) used;
    }

    @Test
    public void wipeOfInternalStorageShowsProgressAndEndsIdle() throws InterruptedException {
        MainActivity activity = start().get();
        // Index 2 selects the three-pass mode.
        activity.binding.modeSpinner.setSelection(2);
        activity.binding.button.performClick();
        assertEquals("Stop", activity.binding.button.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.layoutInfo.root.getVisibility());

        awaitEnd(startRecordedService());

        // 1 MB is free internally, so each pass writes 1.00 MB. The last pass has currentRun 2,
        // which shows as Pass 3 of 3.
        assertEquals("1.00 of 1.00 MB", activity.binding.layoutInfo.stepText.getText().toString());
        assertEquals("Pass 3 of 3", activity.binding.layoutInfo.overallText.getText().toString());
        assertEquals(100, activity.binding.layoutInfo.stepProgress.getProgress());
        assertEquals(100, activity.binding.layoutInfo.overallProgress.getProgress());
        // The task's finally block deletes its temp file, so the cache dir is empty again.
        assertEquals(0, cacheDir.listFiles().length);
        assertIdle(activity);
    }

    @Test
    public void stopEndsTheRunningWipeAndDeletesItsFile() throws InterruptedException {
        // 1024 MB free keeps the wipe running long enough to stop it midway.
        ShadowStatFs.registerStats(cacheDir, 2048 * MB_BLOCKS, 1024 * MB_BLOCKS, 1024 * MB_BLOCKS);
        MainActivity activity = start().get();
        activity.binding.button.performClick();
        AlgorithmTask task = startRecordedService();
        // Waiting for the temp file makes sure the stop lands while a pass is writing.
        await(() -> cacheDir.listFiles().length > 0);

        activity.binding.button.performClick();
        // The screen is already idle right after the click, before the task has ended.
        assertIdle(activity);
        awaitEnd(task);

        // Below 100 shows the pass ended early rather than completing.
        assertTrue(activity.binding.layoutInfo.stepProgress.getProgress() < 100);
        assertEquals(0, cacheDir.listFiles().length);
        assertIdle(activity);
    }

    @Test
    public void leavingAndComingBackReattachesProgressThenShowsIdle() throws InterruptedException {
        ShadowStatFs.registerStats(cacheDir, 2048 * MB_BLOCKS, 1024 * MB_BLOCKS, 1024 * MB_BLOCKS);
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        activity.binding.button.performClick();
        AlgorithmTask task = startRecordedService();

        // Pause and resume stand for leaving and returning. Clearing stepText and then waiting for
        // it to fill again proves progress still reaches the screen after the resume.
        controller.pause().resume();
        activity.binding.layoutInfo.stepText.setText("");
        await(() -> activity.binding.layoutInfo.stepText.length() > 0);
        assertEquals("Stop", activity.binding.button.getText().toString());

        // The task ends while the activity is paused. The resume must still bring the screen back
        // to idle.
        controller.pause();
        task.stop();
        awaitEnd(task);
        controller.resume();
        assertIdle(activity);
    }

    @Test
    public void externalStorageIsWipedOnlyOnceThePermissionIsGranted() throws InterruptedException {
        ShadowStatFs.registerStats(externalDir, 2048 * MB_BLOCKS, 1024 * MB_BLOCKS, 1024 * MB_BLOCKS);
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        activity.binding.resourceSpinner.setSelection(1);

        // With the permission not granted, the first click only requests it.
        activity.binding.button.performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Resuming without a grant makes a_2 report a refusal through j(), so no service is
        // started.
        controller.pause().resume();
        assertNull(shadowOf(app).getNextStartedService());
        assertIdle(activity);

        activity.binding.button.performClick();
        // Granting before the resume lets a_2's check pass and call l(), which starts the wipe on
        // external storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller.pause().resume();
        AlgorithmTask task = startRecordedService();
        await(() -> externalDir.listFiles().length > 0);
        task.stop();
        awaitEnd(task);
        // The stopped wipe still deletes its file from external storage.
        assertEquals(0, externalDir.listFiles().length);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeGivesTheOptionsTheWholeWidthWhileRunning() {
        MainActivity activity = start().get();
        assertTrue(activity.binding instanceof ActivityMainLinearBindingImpl);

        activity.binding.button.performClick();
        assertEquals(View.GONE, activity.binding.containerChart.getVisibility());
        // While a wipe runs, the chart container is gone with weight 0, and the options take
        // weight 2.
        assertEquals(0f, ((LinearLayout.LayoutParams) activity.binding.containerChart.getLayoutParams()).weight, 0);
        assertEquals(2f, ((LinearLayout.LayoutParams) activity.binding.containerOptions.getLayoutParams()).weight, 0);
    }
}
