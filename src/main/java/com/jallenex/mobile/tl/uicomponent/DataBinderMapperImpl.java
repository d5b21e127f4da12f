/*
 * Resolves generated binding classes for the three layouts of this module and lists the mappers of
 * the modules it depends on. getDataBinder turns a layout resource id into a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before building the matching
 * binding. getLayoutId goes from a tag back to the layout resource through LayoutKeys, and
 * convertBrIdToString reads names from BindingKeys. Layouts not listed here produce null or 0 from
 * these methods.
 */
package com.jallenex.mobile.tl.uicomponent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.tl.uicomponent.databinding.CustomDialogBinding;
import com.jallenex.mobile.tl.uicomponent.databinding.DialogExitBookingConfirmBinding;
import com.jallenex.mobile.tl.uicomponent.databinding.LayoutGenericPopUpWindowBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not one of this module's.
     */
    private static final int LAYOUT_CUSTOMDIALOG = 1;

    private static final int LAYOUT_DIALOGEXITBOOKINGCONFIRM = 2;

    private static final int LAYOUT_LAYOUTGENERICPOPUPWINDOW = 3;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog, LAYOUT_CUSTOMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(
                R.layout.dialog_exit_booking_confirm, LAYOUT_DIALOGEXITBOOKINGCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(
                R.layout.layout_generic_pop_up_window, LAYOUT_LAYOUTGENERICPOPUPWINDOW);
    }

    @Override
    public ViewDataBinding getDataBinder(
            DataBindingComponent component, View view, int layoutId) {
        // For example, a layout id from another module gets 0, skips the block and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // A view with a known layout id but no tag throws instead of returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_CUSTOMDIALOG:
                    {
                        // Only this exact tag string is accepted; any other tag, for example one
                        // with a different suffix, throws with the received value in the message.
                        if ("layout/custom_dialog_0".equals(tag)) {
                            return new CustomDialogBinding(component, view);
                        }
                        throw new IllegalArgumentException(
                                "The tag for custom_dialog is invalid. Received: " + tag);
                    }
                case LAYOUT_DIALOGEXITBOOKINGCONFIRM:
                    {
                        if ("layout/dialog_exit_booking_confirm_0".equals(tag)) {
                            return new DialogExitBookingConfirmBinding(component, view);
                        }
                        throw new IllegalArgumentException(
                                "The tag for dialog_exit_booking_confirm is invalid. Received: "
                                        + tag);
                    }
                case LAYOUT_LAYOUTGENERICPOPUPWINDOW:
                    {
                        if ("layout/layout_generic_pop_up_window_0".equals(tag)) {
                            return new LayoutGenericPopUpWindowBinding(component, view);
                        }
                        throw new IllegalArgumentException(
                                "The tag for layout_generic_pop_up_window is invalid. Received: "
                                        + tag);
                    }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0, the same not-found value that INTERNAL_LAYOUT_ID_LOOKUP
        // uses.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutKeys.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids here are the local 0 to 21 of BindingKeys, not BrConstants values; an id outside
        // that range gives null from SparseArray.get.
        String tmpVal = BindingKeys.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Three mappers are returned in a fixed order: the androidx base adapters mapper, then
        // those of the appconfig and uicomponent modules.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.jallenex.mobile.appconfig.DataBinderMapperImpl());
        result.add(new com.jallenex.mobile.uicomponent.DataBinderMapperImpl());
        return result;
    }

    public static class BindingKeys {
        /**
         * Holds twenty-two names with consecutive ids 0 to 21, with the capacity sized to match.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(22);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "actionListener");
            sKeys.put(2, "builder");
            sKeys.put(3, "countStrList");
            sKeys.put(4, "currency");
            sKeys.put(5, "defCount");
            sKeys.put(6, "description");
            sKeys.put(7, "detailcontentvm");
            sKeys.put(8, "detailtitlevm");
            sKeys.put(9, "detailvm");
            sKeys.put(10, "dialog");
            sKeys.put(11, "handler");
            sKeys.put(12, "index");
            sKeys.put(13, "onInfoIconClickListener");
            sKeys.put(14, "onSelectionFieldClickListener");
            sKeys.put(15, "priceStrList");
            sKeys.put(16, "purchaseCallback");
            sKeys.put(17, "remarkBarCallback");
            sKeys.put(18, "remarkPanelEventListener");
            sKeys.put(19, "summaryvm");
            sKeys.put(20, "textFieldEventListener");
            sKeys.put(21, "viewModel");
        }
    }

    public static class LayoutKeys {
        /**
         * Each key here must equal the tag string checked in getDataBinder for the same layout;
         * changing one without the other makes getLayoutId and getDataBinder disagree.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/custom_dialog_0", R.layout.custom_dialog);
            sKeys.put(
                    "layout/dialog_exit_booking_confirm_0", R.layout.dialog_exit_booking_confirm);
            sKeys.put(
                    "layout/layout_generic_pop_up_window_0",
                    R.layout.layout_generic_pop_up_window);
        }
    }
}
