/*
 * Maps this module's layout resource ids to their binding classes for Android data binding, and
 * converts between binding variable ids, layout tags and layout ids. Finding a binding for a view
 * takes two steps. First, INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a local number from
 * 1 to 36. Then the switch in getDataBinder picks a binding class for that number, but only when
 * the view's tag string matches the one expected for that layout. getLayoutId goes the other way
 * through InnerLayoutIdLookup, from tag string to R.layout id, and convertBrIdToString resolves
 * variable ids through InnerBrLookup; all three tables are static, filled once in static
 * initializers and only read afterwards.
 */
package com.jallenex.mobile.uicomponent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.databinding.ActivityCxNativeContentPageBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.ActivityNoNetworkConnectionBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxActionSheetContentBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxBottomSheetSelectItemBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxCtaCheckboxBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxCtaRadioButtonBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxCustomButtonBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxGroupFieldBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxListViewBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxPopUpDialogBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxPurchaseSelectorBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxRatingFlowBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxRemarkBarBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxRemarkPanelBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxSelectionFieldBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxSelectorBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxSocialButtonBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxStoredPanelDetailContentBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxStoredPanelDetailLayoutBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxStoredPanelDetailProfileLayoutBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxStoredPanelDetailTitleBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxStoredPanelEmptyLayoutBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxStoredPanelLayoutBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxStoredPanelSummaryItemBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxStoredPanelSummaryTitleBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxStoredPanelSummaryUseNewBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxSwipeMenuDeleteBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.CxTextFieldBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.FragmentCxBottomSheetWebViewBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.ItemCxActionSheetContentBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.ItemListViewContentBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.LayoutBottomSheetSelectListBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.LayoutCardPublicationSecondaryViewHolderBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.LayoutCardPublicationViewHolderBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.LayoutCarouselPublicationPrimaryBindingImpl;
import com.jallenex.mobile.uicomponent.databinding.LayoutCarouselPublicationSecondaryBindingImpl;

import errors.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every method reads only the static tables in this class, so all
 * instances give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run without gaps from 1 to 36, one per layout. 0 is never used, because
   * SparseIntArray.get returns 0 for a key it lacks and getDataBinder treats only values above 0
   * as known. A new layout needs a positive number here, a put in the static block, a case in the
   * switch and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCXNATIVECONTENTPAGE = 1;

  private static final int LAYOUT_ACTIVITYNONETWORKCONNECTION = 2;

  private static final int LAYOUT_CXACTIONSHEETCONTENT = 3;

  private static final int LAYOUT_CXBOTTOMSHEETSELECTITEM = 4;

  private static final int LAYOUT_CXCTACHECKBOX = 5;

  private static final int LAYOUT_CXCTARADIOBUTTON = 6;

  private static final int LAYOUT_CXCUSTOMBUTTON = 7;

  private static final int LAYOUT_CXGROUPFIELD = 8;

  private static final int LAYOUT_CXLISTVIEW = 9;

  private static final int LAYOUT_CXPOPUPDIALOG = 10;

  private static final int LAYOUT_CXPURCHASESELECTOR = 11;

  private static final int LAYOUT_CXRATINGFLOW = 12;

  private static final int LAYOUT_CXREMARKBAR = 13;

  private static final int LAYOUT_CXREMARKPANEL = 14;

  private static final int LAYOUT_CXSELECTIONFIELD = 15;

  private static final int LAYOUT_CXSELECTOR = 16;

  private static final int LAYOUT_CXSOCIALBUTTON = 17;

  private static final int LAYOUT_CXSTOREDPANELDETAILCONTENT = 18;

  private static final int LAYOUT_CXSTOREDPANELDETAILLAYOUT = 19;

  private static final int LAYOUT_CXSTOREDPANELDETAILPROFILELAYOUT = 20;

  private static final int LAYOUT_CXSTOREDPANELDETAILTITLE = 21;

  private static final int LAYOUT_CXSTOREDPANELEMPTYLAYOUT = 22;

  /**
   * The numbers follow the character order of the layout names, so cx_stored_panel_layout gets 23:
   * it sorts after cx_stored_panel_empty_layout at 22 and before cx_stored_panel_summary_item at
   * 24.
   */
  private static final int LAYOUT_CXSTOREDPANELLAYOUT = 23;

  private static final int LAYOUT_CXSTOREDPANELSUMMARYITEM = 24;

  private static final int LAYOUT_CXSTOREDPANELSUMMARYTITLE = 25;

  private static final int LAYOUT_CXSTOREDPANELSUMMARYUSENEW = 26;

  private static final int LAYOUT_CXSWIPEMENUDELETE = 27;

  private static final int LAYOUT_CXTEXTFIELD = 28;

  private static final int LAYOUT_FRAGMENTCXBOTTOMSHEETWEBVIEW = 29;

  private static final int LAYOUT_ITEMCXACTIONSHEETCONTENT = 30;

  private static final int LAYOUT_ITEMLISTVIEWCONTENT = 31;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETSELECTLIST = 32;

  private static final int LAYOUT_LAYOUTCARDPUBLICATIONSECONDARYVIEWHOLDER = 33;

  private static final int LAYOUT_LAYOUTCARDPUBLICATIONVIEWHOLDER = 34;

  private static final int LAYOUT_LAYOUTCAROUSELPUBLICATIONPRIMARY = 35;

  /**
   * The highest local number, 36, equals the number of layouts and the initial capacity given to
   * both INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_LAYOUTCAROUSELPUBLICATIONSECONDARY = 36;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above. It is built once when the
   * class loads and only read afterwards; a capacity of 36 holds every entry put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Each put pairs one layout resource with its local number, and the pairing must agree with
    // the switch in getDataBinder. Under the wrong number, a layout would meet another layout's
    // tag check, fail it and yield null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.activity_cx_native_content_page, LAYOUT_ACTIVITYCXNATIVECONTENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.activity_no_network_connection, LAYOUT_ACTIVITYNONETWORKCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.cx_action_sheet_content, LAYOUT_CXACTIONSHEETCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.cx_bottom_sheet_select_item, LAYOUT_CXBOTTOMSHEETSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.cx_cta_checkbox, LAYOUT_CXCTACHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.cx_cta_radio_button, LAYOUT_CXCTARADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.cx_custom_button, LAYOUT_CXCUSTOMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.cx_group_field, LAYOUT_CXGROUPFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.cx_list_view, LAYOUT_CXLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.cx_pop_up_dialog, LAYOUT_CXPOPUPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.cx_purchase_selector, LAYOUT_CXPURCHASESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.cx_rating_flow, LAYOUT_CXRATINGFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.cx_remark_bar, LAYOUT_CXREMARKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.cx_remark_panel, LAYOUT_CXREMARKPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.cx_selection_field, LAYOUT_CXSELECTIONFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.cx_selector, LAYOUT_CXSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.cx_social_button, LAYOUT_CXSOCIALBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.cx_stored_panel_detail_content, LAYOUT_CXSTOREDPANELDETAILCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.cx_stored_panel_detail_layout, LAYOUT_CXSTOREDPANELDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.cx_stored_panel_detail_profile_layout, LAYOUT_CXSTOREDPANELDETAILPROFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.cx_stored_panel_detail_title, LAYOUT_CXSTOREDPANELDETAILTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.cx_stored_panel_empty_layout, LAYOUT_CXSTOREDPANELEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.cx_stored_panel_layout, LAYOUT_CXSTOREDPANELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.cx_stored_panel_summary_item, LAYOUT_CXSTOREDPANELSUMMARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.cx_stored_panel_summary_title, LAYOUT_CXSTOREDPANELSUMMARYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.cx_stored_panel_summary_use_new, LAYOUT_CXSTOREDPANELSUMMARYUSENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.cx_swipe_menu_delete, LAYOUT_CXSWIPEMENUDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.cx_text_field, LAYOUT_CXTEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.fragment_cx_bottom_sheet_web_view, LAYOUT_FRAGMENTCXBOTTOMSHEETWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.item_cx_action_sheet_content, LAYOUT_ITEMCXACTIONSHEETCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.item_list_view_content, LAYOUT_ITEMLISTVIEWCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.layout_bottom_sheet_select_list, LAYOUT_LAYOUTBOTTOMSHEETSELECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.layout_card_publication_secondary_view_holder, LAYOUT_LAYOUTCARDPUBLICATIONSECONDARYVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.layout_card_publication_view_holder, LAYOUT_LAYOUTCARDPUBLICATIONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.layout_carousel_publication_primary, LAYOUT_LAYOUTCAROUSELPUBLICATIONPRIMARY);
    // Keys come only from this module's R.layout, so a layout id that is not put here reads back
    // as 0 in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenex.mobile.uicomponent.R.layout.layout_carousel_publication_secondary, LAYOUT_LAYOUTCAROUSELPUBLICATIONSECONDARY);
  }

  /**
   * Builds a new list on each call holding two mappers, the one from
   * androidx.databinding.library.baseAdapters and the one from the appconfig package. The list is
   * sized for exactly those two entries, and this class keeps no reference to it after returning.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jallenex.mobile.appconfig.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding variable id to its name through InnerBrLookup.sKeys. Ids 0 to 19 map to
   * names, for example 12 gives "onSelectionFieldClickListener". Any other id, negative or 20 and
   * above, is missing from the SparseArray and yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Creates the binding object for a single inflated root view. A layout id not in
   * INTERNAL_LAYOUT_ID_LOOKUP gives 0, and the method returns null without reading the view. For a
   * known layout, the view's tag must be non-null and equal that layout's tag string. A matching
   * tag yields a new binding instance on every call, since nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A missing key reads as 0, which skips the whole block below and reaches the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known here, so views of other layouts are
      // never inspected.
      final Object tag = view.getTag();
      // A null tag is passed to ErrorReporter.report and gives null before any case runs. The
      // message is the same for every layout, so it does not say which layout was requested.
      if(tag == null) {
        ErrorReporter.report("view must have a tag");
        return null;
      }
      // Every case follows one pattern: compare the tag with the exact string for that layout,
      // then build the matching BindingImpl from bindingComponent and view. On a mismatch it
      // instead passes a message naming the layout and the received tag to org.jmrtd.e_2.a. The
      // switch has no default, but each value stored in INTERNAL_LAYOUT_ID_LOOKUP has its own
      // case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCXNATIVECONTENTPAGE: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, simply compares false and leads to the mismatch branch.
          if("layout/activity_cx_native_content_page_0".equals(tag)) {
            return new ActivityCxNativeContentPageBindingImpl(bindingComponent, view);
          }
          // If this call returns, the next line gives null, so a view whose tag names some other
          // layout is never bound with this layout's class.
          org.jmrtd.e_2.a("The tag for activity_cx_native_content_page is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ACTIVITYNONETWORKCONNECTION: {
          if("layout/activity_no_network_connection_0".equals(tag)) {
            return new ActivityNoNetworkConnectionBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for activity_no_network_connection is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CXACTIONSHEETCONTENT: {
          if("layout/cx_action_sheet_content_0".equals(tag)) {
            return new CxActionSheetContentBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for cx_action_sheet_content is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CXBOTTOMSHEETSELECTITEM: {
          if("layout/cx_bottom_sheet_select_item_0".equals(tag)) {
            return new CxBottomSheetSelectItemBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for cx_bottom_sheet_select_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CXCTACHECKBOX: {
          if("layout/cx_cta_checkbox_0".equals(tag)) {
            return new CxCtaCheckboxBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for cx_cta_checkbox is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CXCTARADIOBUTTON: {
          if("layout/cx_cta_radio_button_0".equals(tag)) {
            return new CxCtaRadioButtonBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for cx_cta_radio_button is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CXCUSTOMBUTTON: {
          if("layout/cx_custom_button_0".equals(tag)) {
            return new CxCustomButtonBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for cx_custom_button is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CXGROUPFIELD: {
          if("layout/cx_group_field_0".equals(tag)) {
            return new CxGroupFieldBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for cx_group_field is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CXLISTVIEW: {
          if("layout/cx_list_view_0".equals(tag)) {
            return new CxListViewBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for cx_list_view is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CXPOPUPDIALOG: {
          if("layout/cx_pop_up_dialog_0".equals(tag)) {
            return new CxPopUpDialogBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for cx_pop_up_dialog is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CXPURCHASESELECTOR: {
          if("layout/cx_purchase_selector_0".equals(tag)) {
            return new CxPurchaseSelectorBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for cx_purchase_selector is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CXRATINGFLOW: {
          if("layout/cx_rating_flow_0".equals(tag)) {
            return new CxRatingFlowBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for cx_rating_flow is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CXREMARKBAR: {
          if("layout/cx_remark_bar_0".equals(tag)) {
            return new CxRemarkBarBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for cx_remark_bar is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CXREMARKPANEL: {
          if("layout/cx_remark_panel_0".equals(tag)) {
            return new CxRemarkPanelBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for cx_remark_panel is invalid. Received: ", tag);
          return null;
        }
        // Worked example: R.layout.cx_selection_field reads back as 15 and lands here. A view
        // tagged "layout/cx_selection_field_0" then yields a new CxSelectionFieldBindingImpl.
        case  LAYOUT_CXSELECTIONFIELD: {
          if("layout/cx_selection_field_0".equals(tag)) {
            return new CxSelectionFieldBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for cx_selection_field is invalid. Received: ", tag);
          return null;
        }
        // The check is a full string comparison, not a prefix test, so
        // "layout/cx_selection_field_0", which shares the start "layout/cx_sel", is rejected here.
        case  LAYOUT_CXSELECTOR: {
          if("layout/cx_selector_0".equals(tag)) {
            return new CxSelectorBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for cx_selector is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CXSOCIALBUTTON: {
          if("layout/cx_social_button_0".equals(tag)) {
            return new CxSocialButtonBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for cx_social_button is invalid. Received: ", tag);
          return null;
        }
        // Cases 18 through 26 cover the nine cx_stored_panel layouts. Their tags all begin
        // "layout/cx_stored_panel_", so only the full comparison tells them apart.
        case  LAYOUT_CXSTOREDPANELDETAILCONTENT: {
          if("layout/cx_stored_panel_detail_content_0".equals(tag)) {
            return new CxStoredPanelDetailContentBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for cx_stored_panel_detail_content is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CXSTOREDPANELDETAILLAYOUT: {
          if("layout/cx_stored_panel_detail_layout_0".equals(tag)) {
            return new CxStoredPanelDetailLayoutBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for cx_stored_panel_detail_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CXSTOREDPANELDETAILPROFILELAYOUT: {
          if("layout/cx_stored_panel_detail_profile_layout_0".equals(tag)) {
            return new CxStoredPanelDetailProfileLayoutBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for cx_stored_panel_detail_profile_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CXSTOREDPANELDETAILTITLE: {
          if("layout/cx_stored_panel_detail_title_0".equals(tag)) {
            return new CxStoredPanelDetailTitleBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for cx_stored_panel_detail_title is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CXSTOREDPANELEMPTYLAYOUT: {
          if("layout/cx_stored_panel_empty_layout_0".equals(tag)) {
            return new CxStoredPanelEmptyLayoutBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for cx_stored_panel_empty_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CXSTOREDPANELLAYOUT: {
          if("layout/cx_stored_panel_layout_0".equals(tag)) {
            return new CxStoredPanelLayoutBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for cx_stored_panel_layout is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CXSTOREDPANELSUMMARYITEM: {
          if("layout/cx_stored_panel_summary_item_0".equals(tag)) {
            return new CxStoredPanelSummaryItemBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for cx_stored_panel_summary_item is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CXSTOREDPANELSUMMARYTITLE: {
          if("layout/cx_stored_panel_summary_title_0".equals(tag)) {
            return new CxStoredPanelSummaryTitleBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for cx_stored_panel_summary_title is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CXSTOREDPANELSUMMARYUSENEW: {
          if("layout/cx_stored_panel_summary_use_new_0".equals(tag)) {
            return new CxStoredPanelSummaryUseNewBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for cx_stored_panel_summary_use_new is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_CXSWIPEMENUDELETE: {
          if("layout/cx_swipe_menu_delete_0".equals(tag)) {
            return new CxSwipeMenuDeleteBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for cx_swipe_menu_delete is invalid. Received: ", tag);
          return null;
        }
        // Worked example: R.layout.cx_text_field gives local number 28. A view tagged
        // "layout/cx_text_field_0" gets a new CxTextFieldBindingImpl, while one tagged
        // "layout/cx_remark_bar_0" goes to the invalid-tag branch.
        case  LAYOUT_CXTEXTFIELD: {
          if("layout/cx_text_field_0".equals(tag)) {
            return new CxTextFieldBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for cx_text_field is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_FRAGMENTCXBOTTOMSHEETWEBVIEW: {
          if("layout/fragment_cx_bottom_sheet_web_view_0".equals(tag)) {
            return new FragmentCxBottomSheetWebViewBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for fragment_cx_bottom_sheet_web_view is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMCXACTIONSHEETCONTENT: {
          if("layout/item_cx_action_sheet_content_0".equals(tag)) {
            return new ItemCxActionSheetContentBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for item_cx_action_sheet_content is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_ITEMLISTVIEWCONTENT: {
          if("layout/item_list_view_content_0".equals(tag)) {
            return new ItemListViewContentBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for item_list_view_content is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_LAYOUTBOTTOMSHEETSELECTLIST: {
          if("layout/layout_bottom_sheet_select_list_0".equals(tag)) {
            return new LayoutBottomSheetSelectListBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for layout_bottom_sheet_select_list is invalid. Received: ", tag);
          return null;
        }
        // This tag and the one in the next case differ only by "secondary_", so equals keeps a
        // view of one layout from being bound with the other layout's class.
        case  LAYOUT_LAYOUTCARDPUBLICATIONSECONDARYVIEWHOLDER: {
          if("layout/layout_card_publication_secondary_view_holder_0".equals(tag)) {
            return new LayoutCardPublicationSecondaryViewHolderBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for layout_card_publication_secondary_view_holder is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_LAYOUTCARDPUBLICATIONVIEWHOLDER: {
          if("layout/layout_card_publication_view_holder_0".equals(tag)) {
            return new LayoutCardPublicationViewHolderBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for layout_card_publication_view_holder is invalid. Received: ", tag);
          return null;
        }
        case  LAYOUT_LAYOUTCAROUSELPUBLICATIONPRIMARY: {
          if("layout/layout_carousel_publication_primary_0".equals(tag)) {
            return new LayoutCarouselPublicationPrimaryBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for layout_carousel_publication_primary is invalid. Received: ", tag);
          return null;
        }
        // Last case, local number 36. A layout appended after it would take 37 and need matching
        // entries in INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.
        case  LAYOUT_LAYOUTCAROUSELPUBLICATIONSECONDARY: {
          if("layout/layout_carousel_publication_secondary_0".equals(tag)) {
            return new LayoutCarouselPublicationSecondaryBindingImpl(bindingComponent, view);
          }
          org.jmrtd.e_2.a("The tag for layout_carousel_publication_secondary is invalid. Received: ", tag);
          return null;
        }
      }
    }
    // Every case above returns, so only a layout id that read back as 0 reaches this line.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. A null tag returns 0 before the map is
   * touched. An unknown tag, such as one with a different name or suffix, also returns 0, which
   * Android never uses as a resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. The next line turns that into 0, because
    // unboxing the null straight into the int return would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout whose root is several views. Only the first view's tag is read, and only
   * when layoutId is in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null at once, so views[0] below is read only when at least one
    // element exists.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A null tag on the first view goes to ErrorReporter.report with the same message the
      // single-view method uses.
      if(tag == null) {
        ErrorReporter.report("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the names of binding variables by id, 20 entries numbered 0 to 19. convertBrIdToString
   * reads its static sKeys.
   */
  public static class InnerBrLookup {
    /**
     * Sized 20 to match the 20 puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Ids are consecutive, and the names ascend in character order, with '_' sorting before
      // lowercase letters and "onInfo" before "onSelection" because 'I' precedes 'S'.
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

    /**
     * The private constructor keeps code outside DataBinderMapperImpl from creating instances;
     * only the static sKeys is used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps each layout's tag string to its R.layout id, the reverse of the tag check in
   * getDataBinder, and getLayoutId reads it. Its 36 keys are the same strings the switch compares,
   * so a tag accepted there resolves here to the layout id that led to that case.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 36 up to 64 buckets. With the default load factor of 0.75 the
     * resize threshold is 48, so the 36 entries below fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Each key must equal the string the matching case in getDataBinder compares against, for
      // example "layout/cx_text_field_0" here and in case LAYOUT_CXTEXTFIELD. Changing one without
      // the other makes that layout fail the tag check or read as 0 in getLayoutId.
      sKeys.put("layout/activity_cx_native_content_page_0", com.jallenex.mobile.uicomponent.R.layout.activity_cx_native_content_page);
      sKeys.put("layout/activity_no_network_connection_0", com.jallenex.mobile.uicomponent.R.layout.activity_no_network_connection);
      sKeys.put("layout/cx_action_sheet_content_0", com.jallenex.mobile.uicomponent.R.layout.cx_action_sheet_content);
      sKeys.put("layout/cx_bottom_sheet_select_item_0", com.jallenex.mobile.uicomponent.R.layout.cx_bottom_sheet_select_item);
      sKeys.put("layout/cx_cta_checkbox_0", com.jallenex.mobile.uicomponent.R.layout.cx_cta_checkbox);
      sKeys.put("layout/cx_cta_radio_button_0", com.jallenex.mobile.uicomponent.R.layout.cx_cta_radio_button);
      sKeys.put("layout/cx_custom_button_0", com.jallenex.mobile.uicomponent.R.layout.cx_custom_button);
      sKeys.put("layout/cx_group_field_0", com.jallenex.mobile.uicomponent.R.layout.cx_group_field);
      sKeys.put("layout/cx_list_view_0", com.jallenex.mobile.uicomponent.R.layout.cx_list_view);
      sKeys.put("layout/cx_pop_up_dialog_0", com.jallenex.mobile.uicomponent.R.layout.cx_pop_up_dialog);
      sKeys.put("layout/cx_purchase_selector_0", com.jallenex.mobile.uicomponent.R.layout.cx_purchase_selector);
      sKeys.put("layout/cx_rating_flow_0", com.jallenex.mobile.uicomponent.R.layout.cx_rating_flow);
      sKeys.put("layout/cx_remark_bar_0", com.jallenex.mobile.uicomponent.R.layout.cx_remark_bar);
      sKeys.put("layout/cx_remark_panel_0", com.jallenex.mobile.uicomponent.R.layout.cx_remark_panel);
      sKeys.put("layout/cx_selection_field_0", com.jallenex.mobile.uicomponent.R.layout.cx_selection_field);
      sKeys.put("layout/cx_selector_0", com.jallenex.mobile.uicomponent.R.layout.cx_selector);
      sKeys.put("layout/cx_social_button_0", com.jallenex.mobile.uicomponent.R.layout.cx_social_button);
      sKeys.put("layout/cx_stored_panel_detail_content_0", com.jallenex.mobile.uicomponent.R.layout.cx_stored_panel_detail_content);
      sKeys.put("layout/cx_stored_panel_detail_layout_0", com.jallenex.mobile.uicomponent.R.layout.cx_stored_panel_detail_layout);
      sKeys.put("layout/cx_stored_panel_detail_profile_layout_0", com.jallenex.mobile.uicomponent.R.layout.cx_stored_panel_detail_profile_layout);
      sKeys.put("layout/cx_stored_panel_detail_title_0", com.jallenex.mobile.uicomponent.R.layout.cx_stored_panel_detail_title);
      sKeys.put("layout/cx_stored_panel_empty_layout_0", com.jallenex.mobile.uicomponent.R.layout.cx_stored_panel_empty_layout);
      sKeys.put("layout/cx_stored_panel_layout_0", com.jallenex.mobile.uicomponent.R.layout.cx_stored_panel_layout);
      sKeys.put("layout/cx_stored_panel_summary_item_0", com.jallenex.mobile.uicomponent.R.layout.cx_stored_panel_summary_item);
      sKeys.put("layout/cx_stored_panel_summary_title_0", com.jallenex.mobile.uicomponent.R.layout.cx_stored_panel_summary_title);
      sKeys.put("layout/cx_stored_panel_summary_use_new_0", com.jallenex.mobile.uicomponent.R.layout.cx_stored_panel_summary_use_new);
      sKeys.put("layout/cx_swipe_menu_delete_0", com.jallenex.mobile.uicomponent.R.layout.cx_swipe_menu_delete);
      sKeys.put("layout/cx_text_field_0", com.jallenex.mobile.uicomponent.R.layout.cx_text_field);
      sKeys.put("layout/fragment_cx_bottom_sheet_web_view_0", com.jallenex.mobile.uicomponent.R.layout.fragment_cx_bottom_sheet_web_view);
      sKeys.put("layout/item_cx_action_sheet_content_0", com.jallenex.mobile.uicomponent.R.layout.item_cx_action_sheet_content);
      sKeys.put("layout/item_list_view_content_0", com.jallenex.mobile.uicomponent.R.layout.item_list_view_content);
      sKeys.put("layout/layout_bottom_sheet_select_list_0", com.jallenex.mobile.uicomponent.R.layout.layout_bottom_sheet_select_list);
      sKeys.put("layout/layout_card_publication_secondary_view_holder_0", com.jallenex.mobile.uicomponent.R.layout.layout_card_publication_secondary_view_holder);
      sKeys.put("layout/layout_card_publication_view_holder_0", com.jallenex.mobile.uicomponent.R.layout.layout_card_publication_view_holder);
      sKeys.put("layout/layout_carousel_publication_primary_0", com.jallenex.mobile.uicomponent.R.layout.layout_carousel_publication_primary);
      sKeys.put("layout/layout_carousel_publication_secondary_0", com.jallenex.mobile.uicomponent.R.layout.layout_carousel_publication_secondary);
    }

    /**
     * Private constructor as in InnerBrLookup; the class is used only through its static map.
     */
    private InnerLayoutIdLookup() {}
  }
}
