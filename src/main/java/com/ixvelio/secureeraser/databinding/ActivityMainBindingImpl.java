/*
 * Binds the main layout variant whose content container is a RelativeLayout. mapBindings places
 * each view into a 12-slot array: slot 0 is the root CoordinatorLayout, slot 1 is the content
 * container, slot 2 is the included progress panel, and slots 3 to 11 are the views with ids. The
 * private constructor casts each slot into the base class fields. No variables are bound, so a
 * rebind only clears the dirty flags and runs the included binding.
 */
package com.ixvelio.secureeraser.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import it.mls.secureeraser.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 matches the slot count passed to mapBindings; the include lives inside slot 1 and its
        // binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[] {"layout_info"}, new int[] {2}, new int[] {R.layout.layout_info});
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot, for example R.id.mode to 6, which becomes modeSpinner.
        sViewsWithIds.put(R.id.txt_resource, 3);
        sViewsWithIds.put(R.id.resource, 4);
        sViewsWithIds.put(R.id.txt_mode, 5);
        sViewsWithIds.put(R.id.mode, 6);
        sViewsWithIds.put(R.id.chart, 7);
        sViewsWithIds.put(R.id.button, 8);
        sViewsWithIds.put(R.id.adView, 9);
        sViewsWithIds.put(R.id.containerChart, 10);
        sViewsWithIds.put(R.id.containerOptions, 11);
    }
    /**
     * All bits are set at the start, so a binding is pending until the first executeBindings; the
     * initializer runs after super() and before the rest of the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout contentLayout;

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-to-field pairing here must follow the base constructor's parameter order, for
        // example slot 4 (R.id.resource) becomes resourceSpinner.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[9]
            , (android.widget.Button) bindings[8]
            , (com.github.mikephil.charting.charts.PieChart) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.Spinner) bindings[6]
            , (LayoutInfoBinding) bindings[2]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the root and content views once they have been mapped to slots.
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Marks the layout dirty and requests the first rebind.
        invalidateAll();
    }

    /*
     * (non-Javadoc)
     * @see android.databinding.ViewDataBinding#executeBindings()
     */
    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock. This layout binds no variables, so only the
        // included layout is executed.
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
            // Pending if this layout's own flags are dirty, or if the included panel reports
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
            // Sets bit 0x2 and invalidates the child as well, so one invalidateAll refreshes both
            // levels.
            mDirtyFlags = 0x2L;
        }
        layoutInfo.invalidateAll();
        requestRebind();
    }
}
