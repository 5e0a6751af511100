/*
 * Binds the progress panel: a root LinearLayout with a text view and a progress bar for the
 * current step and another pair for the overall run. mapBindings fills a 5-slot array with the
 * root in slot 0 and the four views in slots 1 to 4. The binding has no variables, so
 * executeBindings only clears the dirty flag, and the parent binding drives it through
 * invalidateAll and executeBindingsOn.
 */
package com.ixvelio.secureeraser.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import it.mls.secureeraser.R;

public class LayoutInfoBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The panel includes no other layouts, so there is no include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.step, 1);
        sViewsWithIds.put(R.id.stepProgress, 2);
        sViewsWithIds.put(R.id.overall, 3);
        sViewsWithIds.put(R.id.overallProgress, 4);
    }
    // views
    public final LinearLayout root;

    public LayoutInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: root plus four views with ids; slots 1 and 2 are the step pair, and 3 and 4 are
        // the overall pair.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.overallText = (android.widget.TextView) bindings[3];
        this.overallProgress = (android.widget.ProgressBar) bindings[4];
        this.stepText = (android.widget.TextView) bindings[1];
        this.stepProgress = (android.widget.ProgressBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public final android.widget.TextView overallText;
    public final android.widget.ProgressBar overallProgress;
    public final android.widget.TextView stepText;
    public final android.widget.ProgressBar stepProgress;

    /**
     * Although it is declared after the constructor, this initializer runs right after super(), so
     * invalidateAll in the constructor body overwrites it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public static LayoutInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries the tag this layout expects, so a view from another
        // layout cannot be bound here.
        if (!"layout/layout_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutInfoBinding(bindingComponent, view);
    }

    /*
     * (non-Javadoc)
     * @see android.databinding.ViewDataBinding#executeBindings()
     */
    @Override
    protected void executeBindings() {
        // Only clears the flag, because this panel has nothing to bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /*
     * (non-Javadoc)
     * @see android.databinding.ViewDataBinding#hasPendingBindings()
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * @see android.databinding.ViewDataBinding#invalidateAll()
     */
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single dirty bit and schedules a rebind, which executeBindings then clears.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
