/*
 * Holds typed references to the main screen's views and to the nested progress-panel binding. Two
 * layout-specific subclasses fill these fields from their own view arrays, so MainActivity uses
 * the same fields whichever layout is inflated. All fields are final and are set once in the
 * constructor.
 */
package com.ixvelio.secureeraser.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.ads.AdView;

public abstract class ActivityMainBinding extends ViewDataBinding {

    public final AdView adView;
    public final Button button;
    public final PieChart chart;
    public final LinearLayout containerChart;
    public final LinearLayout containerOptions;
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Binding for the included progress panel; MainActivity reaches the step and overall views
     * through it.
     */
    public final LayoutInfoBinding layoutInfo;
    /**
     * Subclasses pass views in this parameter order, each cast from its own slot index, so any
     * reordering here must be matched in both implementations.
     */
    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AdView adView, Button button, PieChart chart, LinearLayout containerChart, LinearLayout containerOptions, CoordinatorLayout coordinatorLayout, Spinner modeSpinner, LayoutInfoBinding layoutInfo, Spinner resourceSpinner, TextView txtMode, TextView txtResource
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.button = button;
        this.chart = chart;
        this.containerChart = containerChart;
        this.containerOptions = containerOptions;
        this.coordinatorLayout = coordinatorLayout;
        this.modeSpinner = modeSpinner;
        this.layoutInfo = layoutInfo;
        // Registers the included binding as a child so that binding passes on this parent reach
        // it.
        setContainedBinding(this.layoutInfo);
        this.resourceSpinner = resourceSpinner;
        this.txtMode = txtMode;
        this.txtResource = txtResource;
    }
    public final Spinner modeSpinner;
    public final Spinner resourceSpinner;
    public final TextView txtMode;
    public final TextView txtResource;
}
