package android.databinding;

import android.view.View;

import com.ixvelio.secureeraser.databinding.ActivityMainBindingImpl;
import com.ixvelio.secureeraser.databinding.ActivityMainLinearBindingImpl;
import com.ixvelio.secureeraser.databinding.LayoutInfoBinding;

import it.mls.secureeraser.R;

/**
 * The layout-to-binding mapper that the data binding compiler generates for this app: the root's tag
 * tells which variant of a layout was inflated.
 */
class DataBinderMapper {

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.activity_main) {
            if ("layout/activity_main_0".equals(tag)) {
                return new ActivityMainBindingImpl(bindingComponent, view);
            }
            if ("layout-land/activity_main_0".equals(tag)) {
                return new ActivityMainLinearBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.layout_info) {
            return LayoutInfoBinding.bind(view, bindingComponent);
        }
        return null;
    }
}
