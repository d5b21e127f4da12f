/*
 * Maps data binding ids for this module. Binding requests are checked against an internal layout
 * table and return null. Tags become layout ids through an empty map, and binding-resource ids 0
 * to 21 are turned back into their property names. collectDependencies names five more mappers
 * from other modules for the data binding library to consult as well.
 */
package com.jallenex.mobile.payment.service;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import errors.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Created with capacity 0 and given no entries in the shown code, so get returns the default 0
     * for every layout id.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 5 matches the five mappers added below, and a new list is built on each call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.jallenex.cxmobile.lrp.DataBinderMapperImpl());
        result.add(new com.jallenex.cxmobile.lrp_profile_aos.DataBinderMapperImpl());
        result.add(new com.jallenex.mobile.appconfig.DataBinderMapperImpl());
        result.add(new com.jallenex.mobile.uicomponent.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an absent key, so only a positive mapped id runs the tag
        // check; with an empty table this block is skipped.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                ErrorReporter.report("view must have a tag");
            }
        }
        // Every path returns null, whether or not the tag check ran.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns here, before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                ErrorReporter.report("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get gives null for an unknown tag, which is turned into 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry; for example, 21 gives "viewModel"
        // and 22 gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }


    public static class InnerBrLookup {
        /**
         * Ids run densely from 0 to 21, so the initial capacity of 22 holds every entry, with id 0
         * naming "_all".
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(22);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "actionListener");
            sKeys.put(2, "countStrList");
            sKeys.put(3, "currency");
            sKeys.put(4, "defCount");
            sKeys.put(5, "description");
            sKeys.put(6, "detailcontentvm");
            sKeys.put(7, "detailtitlevm");
            sKeys.put(8, "detailvm");
            sKeys.put(9, "dialog");
            sKeys.put(10, "index");
            sKeys.put(11, "itemText");
            sKeys.put(12, "onInfoIconClickListener");
            sKeys.put(13, "onSelectionFieldClickListener");
            sKeys.put(14, "priceStrList");
            sKeys.put(15, "purchaseCallback");
            sKeys.put(16, "remarkBarCallback");
            sKeys.put(17, "remarkBarModel");
            sKeys.put(18, "remarkPanelEventListener");
            sKeys.put(19, "summaryvm");
            sKeys.put(20, "textFieldEventListener");
            sKeys.put(21, "viewModel");
        }
    }

    public static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
