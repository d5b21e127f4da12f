/*
 * Maps layout ids and view tags to generated bindings for ifecatalog_activity_main, this module's
 * one bound layout, and maps variable ids back to names. A layout id is first turned into a local
 * number through INTERNAL_LAYOUT_ID_LOOKUP, then the root view's tag must match the expected
 * string before an ActivityMainBinding is built. Anything unknown yields null or 0, and
 * collectDependencies names three more mappers from other modules.
 */
package com.jallenex.mobile.ifecatalog.presentation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.ifecatalog.presentation.databinding.ActivityMainBinding;

import errors.ErrorReporter;
import org.jmrtd.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local number for the layout; it must be above 0, because 0 is what the lookup gives for an
   * unknown layout id.
   */
  private static final int LAYOUT_IFECATALOGACTIVITYMAIN = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ifecatalog_activity_main, LAYOUT_IFECATALOGACTIVITYMAIN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.appconfig.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.uicomponent.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so a layout from another module skips the
    // block and ends at the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Missing or unexpected tags are reported and no binding is created
      if(tag == null) {
        ErrorReporter.report("view must have a tag");
        return null;
      }
      switch(localizedLayoutId) {
        case  LAYOUT_IFECATALOGACTIVITYMAIN: {
          // Only the exact tag "layout/ifecatalog_activity_main_0" builds a binding; any other tag
          // goes to e_2.a and null is returned.
          if ("layout/ifecatalog_activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          e_2.a("The tag for ifecatalog_activity_main is invalid. Received: ", tag);
          return null;
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, so callers get one value for no match.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This view-array form returns null on every path; for a known layout it only reports a first
    // view that has no tag.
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
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it lacks, so ids outside 0 to 19 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

    /**
     * Its ids 0 to 19 are numbered apart from BindingVariables: here 19 is viewModel, while
     * BindingVariables.viewModel is 156.
     */
    public static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(20);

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
            sKeys.put(11, "onInfoIconClickListener");
            sKeys.put(12, "onSelectionFieldClickListener");
            sKeys.put(13, "priceStrList");
            sKeys.put(14, "purchaseCallback");
            sKeys.put(15, "remarkBarCallback");
            sKeys.put(16, "remarkPanelEventListener");
            sKeys.put(17, "summaryvm");
            sKeys.put(18, "textFieldEventListener");
            sKeys.put(19, "viewModel");
        }
    }

    public static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/ifecatalog_activity_main_0", R.layout.ifecatalog_activity_main);
        }
    }
}
