/*
 * Binds the main layout variant whose content container is a LinearLayout, filling the same base
 * fields as the RelativeLayout variant but from different slots. Slot 0 is the root
 * CoordinatorLayout, slot 1 is the LinearLayout content, slot 2 is the included progress panel,
 * and slots 3 to 11 follow this layout's view order. Flag handling and rebinding work the same as
 * in the other variant.
 */
package com.ixvelio.secureeraser.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import it.mls.secureeraser.R;

public class ActivityMainLinearBindingImpl extends ActivityMainBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 slots, with the progress panel included under slot 1 and stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[] {"layout_info"}, new int[] {2}, new int[] {R.layout.layout_info});
        sViewsWithIds = new SparseIntArray();
        // The slot numbers follow this layout's view order, chart container first, so they differ
        // from the RelativeLayout variant.
        sViewsWithIds.put(R.id.containerChart, 3);
        sViewsWithIds.put(R.id.chart, 4);
        sViewsWithIds.put(R.id.containerOptions, 5);
        sViewsWithIds.put(R.id.txt_resource, 6);
        sViewsWithIds.put(R.id.resource, 7);
        sViewsWithIds.put(R.id.txt_mode, 8);
        sViewsWithIds.put(R.id.mode, 9);
        sViewsWithIds.put(R.id.button, 10);
        sViewsWithIds.put(R.id.adView, 11);
    }
    /**
     * -1 marks every bit dirty before the constructor finishes; invalidateAll then narrows it to
     * 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout contentLayout;

    public ActivityMainLinearBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMainLinearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow this layout's slot numbers: slot 4 is the chart, slot 9 is modeSpinner
        // and slot 7 is resourceSpinner.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[11]
            , (android.widget.Button) bindings[10]
            , (com.github.mikephil.charting.charts.PieChart) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.Spinner) bindings[9]
            , (LayoutInfoBinding) bindings[2]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.coordinatorLayout.setTag(null);
        // Unlike the other variant, the content container here is a LinearLayout.
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind for this layout and its included panel.
        invalidateAll();
    }

    /*
     * (non-Javadoc)
     * @see android.databinding.ViewDataBinding#executeBindings()
     */
    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock. Nothing is bound here, so only the included
        // layout is executed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutInfo);
    }

    /*
     * (non-Javadoc)
     * @see android.databinding.ViewDataBinding#hasPendingBindings()
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports work still to do while own flags are set, or while the progress panel has
            // pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * @see android.databinding.ViewDataBinding#invalidateAll()
     */
    public void invalidateAll() {
        synchronized(this) {
            // Dirties this layout with bit 0x2, then invalidates the child before requesting a
            // rebind.
            mDirtyFlags = 0x2L;
        }
        layoutInfo.invalidateAll();
        requestRebind();
    }
}
