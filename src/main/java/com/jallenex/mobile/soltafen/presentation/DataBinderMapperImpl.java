/*
 * Resolves data binding objects for three layouts of this module and lists, in
 * collectDependencies, the mappers of three other modules. getDataBinder turns a layout resource
 * id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the expected "layout/<name>_0" string and only then builds the matching Impl class.
 * getLayoutId goes the other way, from such a tag string back to the resource id, and
 * convertBrIdToString maps a local property id to its name.
 */
package com.jallenex.mobile.soltafen.presentation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.soltafen.presentation.databinding.SoltafenActivityMainBindingImpl;
import com.jallenex.mobile.soltafen.presentation.databinding.SoltafenViewholderFooterBindingImpl;
import com.jallenex.mobile.soltafen.presentation.databinding.SoltafenViewholderHeaderBindingImpl;

import errors.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of these three.
   */
  private static final int LAYOUT_IFEPUBACTIVITYMAIN = 1;

  private static final int LAYOUT_IFEPUBVIEWHOLDERFOOTER = 2;

  private static final int LAYOUT_IFEPUBVIEWHOLDERHEADER = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.soltafen.presentation.R.layout.soltafen_activity_main, LAYOUT_IFEPUBACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.soltafen.presentation.R.layout.soltafen_viewholder_footer, LAYOUT_IFEPUBVIEWHOLDERFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.soltafen.presentation.R.layout.soltafen_viewholder_header, LAYOUT_IFEPUBVIEWHOLDERHEADER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.appconfig.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.uicomponent.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, skips the block and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout variant, so the error is reported and
      // null is returned.
      if(tag == null) {
        ErrorReporter.report("view must have a tag");
        return null;
      }
      switch(localizedLayoutId) {
        case  LAYOUT_IFEPUBACTIVITYMAIN: {
          // The tag must equal the expected string exactly. For example, a tag of
          // "layout/soltafen_viewholder_footer_0" on the main layout fails here, and null is
          // returned after the message call.
          if ("layout/soltafen_activity_main_0".equals(tag)) {
            return new SoltafenActivityMainBindingImpl(component, view);
          }
          org.jmrtd.e_2.a("The tag for soltafen_activity_main is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_IFEPUBVIEWHOLDERFOOTER: {
          if ("layout/soltafen_viewholder_footer_0".equals(tag)) {
            return new SoltafenViewholderFooterBindingImpl(component, view);
          }
          org.jmrtd.e_2.a("The tag for soltafen_viewholder_footer is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_IFEPUBVIEWHOLDERHEADER: {
          if ("layout/soltafen_viewholder_header_0".equals(tag)) {
            return new SoltafenViewholderHeaderBindingImpl(component, view);
          }
          org.jmrtd.e_2.a("The tag for soltafen_viewholder_header is invalid. Received: ", tag);
          return null;
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as a tag that is missing from InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For the three known layouts, only the first view's tag is checked.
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
    // SparseArray.get returns null for an id outside 0 to 20, so the result can be null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Holds 21 names under ids 0 to 20, numbered independently of the BR class.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actionListener");
      sKeys.put(2, "bannerVisibility");
      sKeys.put(3, "countStrList");
      sKeys.put(4, "currency");
      sKeys.put(5, "defCount");
      sKeys.put(6, "description");
      sKeys.put(7, "detailcontentvm");
      sKeys.put(8, "detailtitlevm");
      sKeys.put(9, "detailvm");
      sKeys.put(10, "dialog");
      sKeys.put(11, "index");
      sKeys.put(12, "onInfoIconClickListener");
      sKeys.put(13, "onSelectionFieldClickListener");
      sKeys.put(14, "priceStrList");
      sKeys.put(15, "purchaseCallback");
      sKeys.put(16, "remarkBarCallback");
      sKeys.put(17, "remarkPanelEventListener");
      sKeys.put(18, "summaryvm");
      sKeys.put(19, "textFieldEventListener");
      sKeys.put(20, "viewModel");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, so a tag accepted there
     * resolves here to its layout resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/soltafen_activity_main_0", com.jallenex.mobile.soltafen.presentation.R.layout.soltafen_activity_main);
      sKeys.put("layout/soltafen_viewholder_footer_0", com.jallenex.mobile.soltafen.presentation.R.layout.soltafen_viewholder_footer);
      sKeys.put("layout/soltafen_viewholder_header_0", com.jallenex.mobile.soltafen.presentation.R.layout.soltafen_viewholder_header);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
