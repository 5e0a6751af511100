/*
 * Drives the main screen: the user picks a storage target and a wipe mode, sees a pie chart of
 * that storage's free and used space, and presses one button to start or stop a wipe run by
 * AlgorithmService. Progress arrives as ProcessReceiver broadcasts and is shown in two progress
 * bars. The screen switches between an idle state, with chart and spinners enabled, and a running
 * state, with the progress panel shown and the spinners locked. At most one receiver is kept in
 * processReceiver: it is registered on start and on resume, and unregistered on pause. Every
 * storage read goes through App.getInstance().getStorageInfo(), so App.onCreate must have run
 * first.
 */
package com.ixvelio.secureeraser.activities;

import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.gms.ads.AdRequest;
import com.ixvelio.secureeraser.App;
import com.ixvelio.secureeraser.databinding.ActivityMainBinding;
import com.ixvelio.secureeraser.models.ProgressInfo;
import com.ixvelio.secureeraser.receivers.ProcessReceiver;
import com.ixvelio.secureeraser.services.AlgorithmService;
import com.ixvelio.secureeraser.utils.PathUtils;

import e.a.a.b_2;

import io.presage.IADHandler;
import io.presage.Presage;

import it.mls.secureeraser.R;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements ProcessReceiver.ProgressListener, b_2, IADHandler {
    /**
     * Package-private so MainClickListener can read the resource spinner and call back into this
     * activity.
     */
    ActivityMainBinding binding;
    /**
     * Null while nothing is registered; startWipe, onPause and onResume keep it pointing at the
     * single live registration.
     */
    private ProcessReceiver processReceiver;

    /**
     * @param free space free for filling
     * @param used space used for filling
     */
    private void updatePieChart(float free, float used) {
        // Percent mode makes the slices shares of free plus used, so the units only need to match:
        // free 3 and used 1 show as 75% and 25%.
        binding.chart.setUsePercentValues(true);

        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(free, getString(R.string.free_space)));
        entries.add(new PieEntry(used, getString(R.string.used_space)));

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setValueTextColor(Color.WHITE);
        dataSet.setValueTextSize(16f);

        // Colours apply in entry order, so the first entry (free) is blue and the second (used) is
        // red.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.BLUE);
        colors.add(Color.RED);

        dataSet.setColors(colors);

        Description description = new Description();
        description.setText(getString(R.string.disk_utilization));

        PieData data = new PieData(dataSet);

        binding.chart.setTouchEnabled(false);
        binding.chart.setDrawEntryLabels(false);
        binding.chart.setDescription(description);
        binding.chart.setData(data);
        binding.chart.invalidate();
    }

    private void setupModeSpinner() {
        // The position of each entry in this array is the case number that startWipe switches on,
        // so entries 0 to 3 must keep their order.
        String[] modes = getResources().getStringArray(R.array.modes);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(MainActivity.this,
                android.R.layout.simple_spinner_dropdown_item,
                android.R.id.text1,
                modes);
        binding.modeSpinner.setAdapter(adapter);
    }

    private void setupResourceSpinner() {
        // Divides by 1024² for the megabyte label, so 2147483648 becomes 2048.0.
        float internalSize = (float) (App.getInstance().getStorageInfo().getInternalTotalSize() / Math.pow(1024, 2));
        // Without external storage the second entry still exists but shows a size of 0.
        float externalSize = App.getInstance().getStorageInfo().hasExternalStorage() ?
                (float) (App.getInstance().getStorageInfo().getExternalTotalSize() / Math.pow(1024, 2)) :
                0;

        // Position 0 is internal and position 1 is external; onItemSelected, startWipe and
        // MainClickListener all rely on this order.
        String[] resources = new String[] {getString(R.string.internal_storage, getString(R.string.mb_size, internalSize)),
                getString(R.string.external_storage, getString(R.string.mb_size, externalSize))};

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(MainActivity.this,
                android.R.layout.simple_spinner_dropdown_item,
                android.R.id.text1,
                resources);

        binding.resourceSpinner.setAdapter(adapter);

        binding.resourceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Any position other than 0 or 1 leaves both values at zero, which gives an empty
                // chart.
                float free = 0;
                float used = 0;
                if(i == 0) {
                    free = App.getInstance().getStorageInfo().getInternalFreeSize();
                    used = App.getInstance().getStorageInfo().getInternalUsedSize();
                } else if(i == 1) {
                    free = App.getInstance().getStorageInfo().getExternalFreeSize();
                    used = App.getInstance().getStorageInfo().getExternalUsedSize();
                }
                updatePieChart(free, used);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Disabling the spinner without external storage keeps the selection at position 0, so
        // external paths are never chosen.
        if(App.getInstance().getStorageInfo().hasExternalStorage()) {
            binding.resourceSpinner.setEnabled(true);
        } else {
            binding.resourceSpinner.setEnabled(false);
        }
    }

    /**
     * Restores the controls for choosing and starting a wipe
     */
    final void showIdleState() {
        binding.button.setText(getString(R.string.btn_start));

        binding.layoutInfo.root.setVisibility(View.GONE);
        binding.chart.setVisibility(View.VISIBLE);

        binding.modeSpinner.setEnabled(true);
        // The resource spinner is only re-enabled when external storage exists, which keeps the
        // rule set up in setupResourceSpinner.
        if(App.getInstance().getStorageInfo().hasExternalStorage()) {
            binding.resourceSpinner.setEnabled(true);
        }

        // In landscape, equal weights place chart and options side by side; showRunningState
        // reverses this by giving the options all the width.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.containerChart.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            binding.containerOptions.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            binding.containerChart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the progress views while a wipe is running
     */
    private void showRunningState() {
        binding.button.setText(getString(R.string.btn_stop));

        binding.layoutInfo.root.setVisibility(View.VISIBLE);
        binding.chart.setVisibility(View.GONE);

        binding.resourceSpinner.setEnabled(false);
        binding.modeSpinner.setEnabled(false);

        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.containerChart.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0f));
            binding.containerOptions.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2f));
            binding.containerChart.setVisibility(View.GONE);
        }
    }

    /**
     * Start service choosed by user
     */
    final void startWipe() {
        // Removes any earlier receiver so that repeated starts do not deliver each broadcast
        // twice.
        if(processReceiver != null) {
            LocalBroadcastManager.getInstance(MainActivity.this).unregisterReceiver(processReceiver);
        }
        // The receiver is registered before the service is started, so broadcasts sent early in
        // the run are not missed.
        processReceiver = ProcessReceiver.register(MainActivity.this);
        processReceiver.setListener(MainActivity.this);

        // Position 0 writes into the app's cache directory and any other position writes to the
        // external path; size is the free space of that same storage.
        String directory = (binding.resourceSpinner.getSelectedItemPosition() == 0) ? getCacheDir().getAbsolutePath() : PathUtils.getExternalStoragePath();
        long size = (binding.resourceSpinner.getSelectedItemPosition() == 0) ? App.getInstance().getStorageInfo().getInternalFreeSize() : App.getInstance().getStorageInfo().getExternalFreeSize();

        // There is no default case: a position outside 0–3 starts no service, but the screen still
        // switches to the running state.
        switch(binding.modeSpinner.getSelectedItemPosition()) {
            case 0:
                AlgorithmService.startFirstMode(MainActivity.this, directory, size);
                break;

            case 1:
                AlgorithmService.startSecondMode(MainActivity.this, directory, size);
                break;

            case 2:
                AlgorithmService.startThirdMode(MainActivity.this, directory, size);
                break;

            case 3:
                AlgorithmService.startFourthMode(MainActivity.this, directory, size);
                break;
        }

        showRunningState();
    }

    @Override
    public void onWipeProgress(ProgressInfo progressInfo) {
        // These megabyte values are only used for the step text; the percentages below are
        // computed from the raw sizes.
        float sizeMb = (float) (progressInfo.getWrittenSize() / Math.pow(1024, 2));
        float fileSizeMb = (float) (progressInfo.getFileSize() / Math.pow(1024, 2));

        int currentRun = progressInfo.getCurrentRun();
        int sumRun = progressInfo.getRunCount();

        binding.layoutInfo.stepText.setText(getString(R.string.txt_step, sizeMb, fileSizeMb));
        // currentRun is shown plus one, so the first run appears as 1 of N.
        binding.layoutInfo.overallText.setText(getString(R.string.txt_overall, currentRun + 1, sumRun));

        // Percent of the current file written, for example 50 of 200 gives 25. If the file size is
        // 0, 0/0 is NaN and the cast gives 0.
        int step = (int) ((progressInfo.getWrittenSize() / (float)progressInfo.getFileSize()) * 100);
        // Counts the finished runs as whole files plus the current part. With a file size of 200,
        // currentRun 1, 3 runs and 50 written: (200 + 50) / 600 = 0.416, which gives 41.
        int overall = (int) (((progressInfo.getFileSize() * currentRun + progressInfo.getWrittenSize()) / (float)(sumRun * progressInfo.getFileSize())) * 100);

        binding.layoutInfo.stepProgress.setProgress(step);
        binding.layoutInfo.overallProgress.setProgress(overall);
    }

    @Override
    public void j() {

    }

    @Override
    public void k() {
        showIdleState();
        Presage.getInstance().showInterstitial(this);
    }

    @Override
    public void l() {
        startWipe();
    }

    @Override
    public void onAdClosed() {
        Log.i("PRESAGE", "ad closed");
    }

    @Override
    public void onAdDisplayed() {
        Log.i("PRESAGE", "ad displayed");
    }

    @Override
    public void onAdError(int error) {
        Log.i("PRESAGE", String.format("error with code %d", error));
    }

    @Override
    public void onAdFound() {
        Log.i("PRESAGE", "ad found");
    }

    @Override
    public void onAdNotFound() {
        Log.i("PRESAGE", "ad not found");

        AdRequest request = new AdRequest.Builder().build();
        binding.adView.loadAd(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // Loaded early so that k() has an interstitial ready to show.
        Presage.getInstance().loadInterstitial(this);

        setupResourceSpinner();
        setupModeSpinner();

        binding.button.setOnClickListener(MainClickListener.create(this));
    }

    @Override
    protected void onPause() {
        // Detaching the listener and then unregistering stops progress updates from reaching a
        // paused screen; nulling the field lets onResume and startWipe register again.
        if(processReceiver != null) {
            processReceiver.setListener(null);
            LocalBroadcastManager.getInstance(MainActivity.this).unregisterReceiver(processReceiver);
            processReceiver = null;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reattaches only while a task is running; if there is no service instance, neither branch
        // runs and the layout keeps its current state.
        if(AlgorithmService.getInstance() != null &&
                AlgorithmService.getInstance().getTask().isRunning()) {
            processReceiver = ProcessReceiver.register(MainActivity.this);
            processReceiver.setListener(MainActivity.this);
            showRunningState();
        }

        if(AlgorithmService.getInstance() != null &&
                !AlgorithmService.getInstance().getTask().isRunning()) {
            showIdleState();
        }
    }

}
