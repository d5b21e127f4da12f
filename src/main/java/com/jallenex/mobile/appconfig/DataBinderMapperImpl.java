/*
 * Maps data-binding layout ids and tags to binding classes for the one layout this module binds,
 * `layout_choose_env_fragment`. A public layout id is first translated to a small local constant,
 * and a view's tag is then checked before an `EnvSwitchBindingImpl` is built. `getLayoutId` and
 * `convertBrIdToString` read the static key tables in `LayoutKeys` and `BrKeys`.
 * `collectDependencies` adds the base adapters mapper so its bindings are also found.
 */
package com.jallenex.mobile.appconfig;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.EnvSwitchBindingImpl;

import errors.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_LAYOUTCHOOSEENVFRAGMENT = 1;

    /**
     * `SparseIntArray.get` returns 0 for an unknown id, so local constants start at 1 and callers
     * test for values above 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_choose_env_fragment, LAYOUT_LAYOUTCHOOSEENVFRAGMENT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The binding is chosen by the root view's tag, so an untagged view cannot be matched
            // and yields null.
            final Object tag = view.getTag();
            if(tag == null) {
                ErrorReporter.reportError("view must have a tag");
                return null;
            }
            switch(localizedLayoutId) {
                case LAYOUT_LAYOUTCHOOSEENVFRAGMENT: {
                    // Only the exact tag string listed in `LayoutKeys` produces a binding; if the
                    // call below returns, control leaves the switch and the method returns null.
                    if("layout/layout_choose_env_fragment_0".equals(tag)) {
                        return new EnvSwitchBindingImpl(bindingComponent, view);
                    }
                    org.jmrtd.e_2.a("The tag for layout_choose_env_fragment is invalid. Received: ", tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Null or unknown tags give 0, which matches the "not found" value used by the lookup
        // above.
        Integer tmpVal = LayoutKeys.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // `SparseArray.get` returns null for any id other than 0.
        String tmpVal = BrKeys.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before the first view is read, which avoids an index
        // error on `views[0]`.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                ErrorReporter.reportError("view must have a tag");
                return null;
            }
        }
        return null;
    }

    /**
     * Has one entry: id 0 maps to "_all".
     */
    public static class BrKeys {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Maps the tag string of the env chooser layout back to its resource id.
     */
    public static class LayoutKeys {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/layout_choose_env_fragment_0", R.layout.layout_choose_env_fragment);
        }
    }
}
